package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One merchant type of the type tree: its code, its name and the types one level below it.
 */
public class ChildrenBean implements Serializable {

    private String code;
    private String name;
    private List<ChildrenBean> list;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getList() {
        return list;
    }
}
