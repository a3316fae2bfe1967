/*
 * Serializable code and name pair; both stay null until set.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class Area implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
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
}
