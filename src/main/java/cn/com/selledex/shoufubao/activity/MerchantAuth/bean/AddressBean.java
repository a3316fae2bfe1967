package cn.com.selledex.shoufubao.activity.MerchantAuth.bean;

import cn.com.selledex.shoufubao.activity.MerchantAuth.popu.SelectAddressPopup;

import java.io.Serializable;
import java.util.List;

/**
 * One level of an address field (type 5: province, city or area), and an entry of the address
 * tree the field's query answers, with its sub-entries in list.
 */
public class AddressBean implements Serializable, SelectAddressPopup.IDataInfo<AddressBean> {

    private String authName;
    private String placeHolder;
    private String code;
    private String name;
    private List<AddressBean> list;

    public String getAuthName() {
        return authName;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<AddressBean> getSonList() {
        return list;
    }

    /**
     * Forgets the choice (code and name).
     */
    public void clearBean() {
        code = null;
        name = null;
    }
}
