package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One dictionary entry of the store replies (join types, store open states): the name shown in
 * the picker and the value sent back.
 */
public class DictListBean implements IPickerViewData {

    private String dictName;
    private String dictValue;

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    @Override
    public String getPickerViewText() {
        return dictName;
    }
}
