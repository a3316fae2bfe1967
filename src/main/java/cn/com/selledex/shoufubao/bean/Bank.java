/*
 * Bank id and name pair that a picker view can show, displaying bankName.
 */
package cn.com.selledex.shoufubao.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class Bank implements IPickerViewData {

    private String bankId;
    private String bankName;

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Returns bankName as it is, so a bank with no name set gives the picker null.
     */
    @Override
    public String getPickerViewText() {
        return bankName;
    }
}
