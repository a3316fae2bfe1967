/*
 * Serializable pair of a code and a name, both settable, with only the name readable.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class Mcc implements Serializable {

    private String code;
    private String name;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
