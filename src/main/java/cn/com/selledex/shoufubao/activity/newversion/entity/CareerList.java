/*
 * Describes one career category as a name, a code and a default flag. secondCategory nests
 * subcategories as more CareerList nodes, so the list forms a tree, and it is null where a node
 * has none.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class CareerList implements Serializable {

    private List<CareerList> secondCategory;
    private String dictName;
    private boolean isDefault;
    private String dictCode;

    public List<CareerList> getSecondCategory() {
        return secondCategory;
    }

    public String getDictName() {
        return dictName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getDictCode() {
        return dictCode;
    }
}
