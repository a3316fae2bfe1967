/*
 * Mutable record of pcode, name and code, each null until set. pcode is kept apart from code, and
 * nothing here relates one model to another through it.
 */
package cn.com.selledex.shoufubao.bean;

public class TerminalModel {

    private String pcode;
    private String name;
    private String code;

    public String getPcode() {
        return pcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getCode() {
        return code;
    }
}
