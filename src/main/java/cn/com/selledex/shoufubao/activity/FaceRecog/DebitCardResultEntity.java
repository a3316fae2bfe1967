/*
 * A Serializable holder of three strings exposed by getters only; because it is Serializable it
 * can be put into an Intent extra or a Bundle.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import java.io.Serializable;

/**
 * 银行卡识别结果：卡号，及发卡行的代码和名称
 */
public class DebitCardResultEntity implements Serializable {

    private String card_number;
    private String insIdCd;
    private String insIdNm;

    public String getCard_number() {
        return card_number;
    }

    public String getInsIdCd() {
        return insIdCd;
    }

    public String getInsIdNm() {
        return insIdNm;
    }
}
