/*
 * Holds one dictionary entry of three strings (dicCode, dicPcode and name) with plain getters and
 * setters. In the sample above, dicPcode "0" sits beside dicCode "1".
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

public class ModelListBean {
    /**
     * dicCode : 1
     * dicPcode : 0
     * name : 分公司
     */

    private String dicCode;
    private String dicPcode;
    private String name;

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicPcode() {
        return dicPcode;
    }

    public void setDicPcode(String dicPcode) {
        this.dicPcode = dicPcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
