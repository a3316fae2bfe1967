/*
 * Models a terminal-list result: a status code and description, then a result holding an account
 * number and a list of terminals, each offering several withholding methods. Yes/no flags arrive
 * as strings and count as true only when they equal "1". getCurrentWithholdType decides which
 * method a terminal shows. It prefers the choice the app set, then the entry the server marks as
 * default, then the first entry in the list.
 */
package cn.com.selledex.shoufubao.activity.communicationwithhold.entity;

import android.text.TextUtils;

import java.util.List;

public class TermListEntity {//终端列表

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
     * Wraps the account number together with the terminals that belong to it; either may be null
     * if absent from the data.
     */
    public static class ResultBeanBean {

        private String accountNo;
        private List<TermInfo> list;

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public List<TermInfo> getList() {
            return list;
        }

        public void setList(List<TermInfo> list) {
            this.list = list;
        }

    }

    /**
     * One terminal. currentWithholdType is the only field not filled from data, and it feeds
     * getCurrentWithholdType.
     */
    public static class TermInfo {

        private String id;
        private String mchtCd;
        private String mchtName;
        private String snNo;
        private String mobileNo;
        private String terminalActivateDate;
        private String isOpen;//是否开通代扣：1为开通，其他为未开启
        private List<WithholdType> deductionTypeList;

        private WithholdType currentWithholdType;//本元素选中的代扣方式。由APP追加。

        /**
         * TextUtils.equals tolerates null, so a missing isOpen reads as not open instead of
         * throwing; "0", "" and null all give false.
         */
        public boolean isOpen() {
            return TextUtils.equals("1", isOpen);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<WithholdType> getDeductionTypeList() {
            return deductionTypeList;
        }

        public void setDeductionTypeList(List<WithholdType> deductionTypeList) {
            this.deductionTypeList = deductionTypeList;
        }

        public String getMchtName() {
            return mchtName;
        }

        public void setMchtName(String mchtName) {
            this.mchtName = mchtName;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getSnNo() {
            return snNo;
        }

        public void setSnNo(String snNo) {
            this.snNo = snNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getTerminalActivateDate() {
            return terminalActivateDate;
        }

        public void setTerminalActivateDate(String terminalActivateDate) {
            this.terminalActivateDate = terminalActivateDate;
        }

        /**
         * Computed on every call and never stored, so a later setter call or list change shows up
         * at once. With no explicit choice and types [A(ext1 "0"), B(ext1 "1"), C(ext1 "1")], the
         * loop stops at B and returns it; with none marked "1", A is returned.
         */
        public WithholdType getCurrentWithholdType() {
            if (currentWithholdType != null) {
                return currentWithholdType;
            }

            if (deductionTypeList != null && !deductionTypeList.isEmpty()) {
                WithholdType withholdType = null;
                for (WithholdType item : deductionTypeList) {
                    if (item.isDefault()) {
                        withholdType = item;
                        break;
                    }
                }
                if (withholdType == null) {
                    withholdType = deductionTypeList.get(0);
                }

                return withholdType;
            }

            // Null only when nothing was chosen and the list is null or empty, so callers must
            // handle null.
            return null;
        }

        public void setCurrentWithholdType(WithholdType currentWithholdType) {
            this.currentWithholdType = currentWithholdType;
        }
    }

    /**
     * One withholding method: a code, a display name, and ext1 flagging whether it is the default.
     */
    public static class WithholdType {//代扣方式。

        private String dictCode;
        private String dictName;
        private String ext1;//是否默认值：1为默认，其他为不默认。

        /**
         * Private, yet TermInfo can still call it because both are nested in the same outer class;
         * a null ext1 counts as not default.
         */
        private boolean isDefault() {
            return TextUtils.equals(ext1, "1");
        }

        public String getDictCode() {
            return dictCode;
        }

        public void setDictCode(String dictCode) {
            this.dictCode = dictCode;
        }

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }
    }
}
