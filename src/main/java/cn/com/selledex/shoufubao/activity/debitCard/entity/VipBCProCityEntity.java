/*
 * One node of a two-level province and city tree. A province carries its cities in list, and each
 * city is the same type, so one class serves both levels. The picker shows every node by its name.
 */
package cn.com.selledex.shoufubao.activity.debitCard.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 开户省市：省（list 为其下的市）或市
 */
public class VipBCProCityEntity implements IPickerViewData {

    private String code;
    private String name;
    private List<VipBCProCityEntity> list;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<VipBCProCityEntity> getList() {
        return list;
    }

    /**
     * Returns name, the text the pickerview library draws for this row, so a null name shows as a
     * blank row.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
