/*
 * Serializable holder for a shop's terminal details (shop name, terminal type, install address and
 * terminal name), so the whole record can be written out as one object.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;

public class ApplyMerchantTermEntity implements Serializable {
    private String shopName;
    private String terminalType;
    private String installAddress;//安装地址
    private String terminalName;


    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    /**
     * Sets only the shop and terminal names; terminalType and installAddress stay null until their
     * setters run.
     */
    public ApplyMerchantTermEntity(String shopName, String terminalName) {
        this.shopName = shopName;
        this.terminalName = terminalName;
    }

    /**
     * Leaves every field null; used when fields are filled one by one through the setters.
     */
    public ApplyMerchantTermEntity() {}
    public String getInstallAddress() {
        return installAddress;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
