/*
 * Wraps one name string, fixed at construction since there is no setter; the class is
 * Serializable.
 */
package cn.com.selledex.shoufubao.bean.merchantChange;

import java.io.Serializable;

public class SelectAddressBean implements Serializable {

    private String name;

    public SelectAddressBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
