package cn.com.selledex.shoufubao.activity.MerchantAuth.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One choice of a single-choice field (type 3); checked is "1" or "0".
 */
public class RadioBean implements Serializable {

    private String name;
    private String checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return TextUtils.equals("1", checked);
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }
}
