/*
 * Serializable data holder for a merchant's add-terminal change request. It carries the change and
 * breakdown identifiers, team, merchant, storefront and cashier identifiers, a direct-terminal
 * count and two lists. The nested ShopInfoListBean describes one terminal and can feed a picker
 * through IPickerViewData, where it shows its terminal number. No method here validates, converts
 * or links these values.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ApplyAddTerminalDtoBean implements Serializable {
    /**
     * changeApplyId and breakdownId have getters but no setters, so code using this class can read
     * them but cannot assign them directly.
     */
    private String changeApplyId;//变更记录编号
    private String breakdownId;//被分解的商户变更申请编号
    private String businessId;//团队编号
    private String mchtCd;//商户号
    private String storefrontId;//门店编号
    private String ashierId;//收银员编号
    /**
     * The count is kept as a String, so any caller that needs a number must parse it and handle
     * null or non-numeric text.
     */
    private String shopTerminalNumber;//商户直联终端个数
    /**
     * This list has a getter but no setter, so it stays null unless something fills the field
     * without a setter.
     */
    private List<TerminalTypeListBean> termTypeList;
    private List<ShopInfoListBean> shopInfoList;//终端

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<TerminalTypeListBean> getTermTypeList() {
        return termTypeList;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public void setMchtCd(String mchtCd) {
        this.mchtCd = mchtCd;
    }

    public String getChangeApplyId() {
        return changeApplyId;
    }

    public String getBreakdownId() {
        return breakdownId;
    }

    public String getAshierId() {
        return ashierId;
    }

    public void setAshierId(String ashierId) {
        this.ashierId = ashierId;
    }

    public String getShopTerminalNumber() {
        return shopTerminalNumber;
    }

    public void setShopTerminalNumber(String shopTerminalNumber) {
        this.shopTerminalNumber = shopTerminalNumber;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getStorefrontId() {
        return storefrontId;
    }

    public void setStorefrontId(String storefrontId) {
        this.storefrontId = storefrontId;
    }

    public List<ShopInfoListBean> getShopInfoList() {
        return shopInfoList;
    }

    public void setShopInfoList(List<ShopInfoListBean> shopInfoList) {
        this.shopInfoList = shopInfoList;
    }

    /**
     * One terminal row, with a selection flag for list screens and the text shown when the row is
     * used as a picker item.
     */
    public static class ShopInfoListBean implements Serializable, IPickerViewData {
        private String terminalType;//终端型号
        private String sn;
        private String statusName;

        /**
         * Defaults to false, so a freshly built row starts unselected until setCheck(true) is
         * called.
         */
        private boolean isCheck;//是否选中

        /**
         * terminalIndex and terminalNo carry the same original note, but only terminalNo is used
         * as the picker text.
         */
        private String terminalIndex;//终端编号
        private String terminalNo;//终端编号
        private String terminalName;//终端名称
        private String shopName;//门店名称
        private String installAddress;//终端详细地址 详细地址

        /**
         * Leaves every String field null and isCheck false.
         */
        public ShopInfoListBean() {

        }

        /**
         * Sets only the name, so getPickerViewText returns null for a row built this way until
         * setTerminalNo is called.
         */
        public ShopInfoListBean(String terminalName) {
            this.terminalName = terminalName;
        }

        /**
         * Sets type and name only; terminalNo stays null, so the picker text is null.
         */
        public ShopInfoListBean(String terminalType, String terminalName) {
            this.terminalType = terminalType;
            this.terminalName = terminalName;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public String getTerminalIndex() {
            return terminalIndex;
        }

        public void setTerminalIndex(String terminalIndex) {
            this.terminalIndex = terminalIndex;
        }

        public String getTerminalNo() {
            return terminalNo;
        }

        public void setTerminalNo(String terminalNo) {
            this.terminalNo = terminalNo;
        }

        public String getTerminalName() {
            return terminalName;
        }

        public void setTerminalName(String terminalName) {
            this.terminalName = terminalName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public void setInstallAddress(String installAddress) {
            this.installAddress = installAddress;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        /**
         * The picker shows terminalNo, not the name: a row with terminalNo "T01" and terminalName
         * "Front desk" is listed as "T01".
         */
        @Override
        public String getPickerViewText() {
            return terminalNo;
        }
    }
}
