/*
 * Serializable description of one command APDU to send: the command text, the status words
 * accepted as its result, and its position in a sequence. It is read and written only through
 * plain getters and setters, with no validation.
 */
package com.jalsania.pos.nfc.bean;

import java.io.Serializable;
import java.util.List;

public class CAPDU implements Serializable {
    private String apdu;//发送的APDU
    private List<String> expSW;   //期望返回结果，比如9000:返回执行成功   61 xx：下次通信需要增加的长度
    private Integer apduIndex;  //apdu序号

    public String getApdu() {
        return apdu;
    }

    public void setApduIndex(Integer apdIndex) {
        this.apduIndex = apdIndex;
    }

    public void setApdu(String apdu) {
        this.apdu = apdu;
    }

    public void setExpSW(List<String> expSW) {
        this.expSW = expSW;
    }

    public List<String> getExpSW() {
        return expSW;
    }

    public Integer getApduIndex() {
        return apduIndex;
    }
}
