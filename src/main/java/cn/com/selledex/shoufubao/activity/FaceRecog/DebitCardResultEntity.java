package cn.com.selledex.shoufubao.activity.FaceRecog;

import java.io.Serializable;

/**
 * 银行卡识别结果
 */
public class DebitCardResultEntity implements Serializable {

    private String card_number;

    public String getCard_number() {
        return card_number;
    }
}
