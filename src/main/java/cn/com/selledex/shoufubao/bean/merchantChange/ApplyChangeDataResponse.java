/*
 * Response envelope for a merchant change request. It holds a code, a description and a result
 * holding one slot for each kind of change. Unlike the DTOs it holds, it is not Serializable. Any
 * slot that is not filled stays null, so a caller must null-check the slot for the change type it
 * shows.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

public class ApplyChangeDataResponse {


    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Result body. Every field has a getter, and only applyProdOpenDto also has a setter.
     */
    public static class ResultBeanBean {
        private ApplyTerminalLogoutDtoBean applyTerminalLogoutDto;

        private ApplyChangeShortNameDtoBean applyChangeShortNameDto;
        private ApplyTerminateContractDtoBean applyTerminateContractDto;
        private ApplyChangeMchtGradeDtoBean applyChangeMchtGradeDto;

        private ApplyChangeBankTypeDtoBean applyChangeBankTypeDto;
        /**
         * The rejection reason is a plain string next to the DTO slots; it is not part of any one
         * DTO.
         */
        private String dismissDesc;//驳回理由
        /**
         * Both pre-authorization slots share the ApplyCommPicDtoBean type, so only the field name
         * tells which request the data belongs to.
         */
        private ApplyCommPicDtoBean applyPreAuthorizedOpenDto;//修改预授权
        private ApplyCommPicDtoBean applyScanPreAuthorizedOpenDto;//开通扫码预授权
        /**
         * This merchant number sits at the top level, apart from the mchtCd held inside each DTO;
         * nothing here keeps them equal.
         */
        private String mchtCd;
        /**
         * Product opening and fee change both use ApplyChangeFeeDtoBean, held in two separate
         * fields.
         */
        private ApplyChangeFeeDtoBean applyProdOpenDto;//开通产品权限
        private ApplyChangeBasicInfoDtoBean applyChangeBasicInfoDto;
        private ApplyChangeSettleInfoDtoBean applyChangeSettleInfoDto;//T1结算更改
        private ApplyAddTerminalDtoBean applyAddTerminalDto;//增机
        private ApplyChangeFeeDtoBean applyChangeFeeDto;//费率修改

        public ApplyTerminalLogoutDtoBean getApplyTerminalLogoutDto() {
            return applyTerminalLogoutDto;
        }

        public ApplyChangeShortNameDtoBean getApplyChangeShortNameDto() {
            return applyChangeShortNameDto;
        }

        public ApplyTerminateContractDtoBean getApplyTerminateContractDto() {
            return applyTerminateContractDto;
        }

        public ApplyChangeMchtGradeDtoBean getApplyChangeMchtGradeDto() {
            return applyChangeMchtGradeDto;
        }

        public ApplyChangeBankTypeDtoBean getApplyChangeBankTypeDto() {
            return applyChangeBankTypeDto;
        }

        public ApplyCommPicDtoBean getApplyPreAuthorizedOpenDto() {
            return applyPreAuthorizedOpenDto;
        }

        public ApplyCommPicDtoBean getApplyScanPreAuthorizedOpenDto() {
            return applyScanPreAuthorizedOpenDto;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public String getDismissDesc() {
            return dismissDesc;
        }

        public ApplyChangeFeeDtoBean getApplyProdOpenDto() {
            return applyProdOpenDto;
        }

        /**
         * The only setter in this class; it lets a caller replace the product-opening data on a
         * received result.
         */
        public void setApplyProdOpenDto(ApplyChangeFeeDtoBean applyProdOpenDto) {
            this.applyProdOpenDto = applyProdOpenDto;
        }

        public ApplyChangeBasicInfoDtoBean getApplyChangeBasicInfoDto() {
            return applyChangeBasicInfoDto;
        }

        public ApplyChangeSettleInfoDtoBean getApplyChangeSettleInfoDto() {
            return applyChangeSettleInfoDto;
        }

        public ApplyAddTerminalDtoBean getApplyAddTerminalDto() {
            return applyAddTerminalDto;
        }

        public ApplyChangeFeeDtoBean getApplyChangeFeeDto() {
            return applyChangeFeeDto;
        }
    }
}
