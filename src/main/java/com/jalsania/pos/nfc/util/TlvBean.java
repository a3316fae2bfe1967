/*
 * Decodes and encodes one TLV element held as a hex string. parseTlv reads the tag, length and
 * value at a character index into this bean and returns the index just after the element. encode
 * rebuilds the tag, length and value text from the fields. Tags are one or two bytes, and the
 * constructed flag comes from bit 0x20 of the first tag byte.
 */
package com.jalsania.pos.nfc.util;

import java.io.Serializable;

/**
 * TLV 数据元
 */
public class TlvBean implements Serializable {
    private String stag;
    private String value;
    private int lengh;
    private boolean isRecombinationgData; //数据不是recombination: 0 recombination:1

    /**
     * Indexes count hex characters, two per byte. Returns 0 when any substring or parse throws; a
     * successful parse never returns 0, because tag and length take at least four characters.
     * Example: 9F0206000000001000 at 0 gives tag 9F02, primitive, lengh 6, a 12-character value,
     * and returns 18.
     */
    public int parseTlv(String srcData, int index) {
        int ret = 0;
        try {
            stag = srcData.substring(index, index + 2);
            int iStag = Integer.parseInt(stag, 16);
            if ((iStag & 0x1f) == 0x1f) { //第一个字节的后5位全为1时，Tag 字段是2个字节
                stag = srcData.substring(index, index + 4);
            }

            if ((iStag & 0x20) == 0x20) { //Tag 第6位为1表示结构数据对象
                isRecombinationgData = true;
            } else {
                isRecombinationgData = false;
            }
            ret = index + stag.length();
            lengh = Integer.parseInt(srcData.substring(ret, ret + 2), 16);
            ret += 2;

            // A zero length returns before value is assigned, so value keeps whatever it held,
            // which is null on a fresh bean.
            if (lengh == 0) {  //长度为0，没有值
                return ret;
            } else if ((lengh & 0x80) == 0x80) { //后续字节数由低7位给出
                int lenghTmp = lengh & 0x7f;
                lengh = Integer.parseInt(srcData.substring(ret, ret + 2 * lenghTmp), 16);
                ret += 2 * lenghTmp;
            }

            value = srcData.substring(ret, ret + 2 * lengh);
            ret += 2 * lengh;

        } catch (Exception e) {
            ret = 0;
            e.printStackTrace();
        }
        return ret;
    }

    public TlvBean() {

    }

    public String getStag() {
        return stag;
    }

    public void setLengh(int lengh) {
        this.lengh = lengh;
    }

    public void setStag(String stag) {
        this.stag = stag;
    }

    public void setRecombinationgData(boolean recombinationgData) {
        isRecombinationgData = recombinationgData;
    }

    public int getLengh() {
        return lengh;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isRecombinationgData() {
        return isRecombinationgData;
    }

    /**
     * A length up to 0x7F is written as one byte. A longer one gets a prefix of 0x80 plus the
     * count of length bytes, so 200 gives c8 and then 81c8. Zero length gives the tag plus 00 with
     * no value. Length digits are lowercase.
     */
    public String encode() {
        String strLen = Integer.toString(lengh, 16);
        if (strLen.length() % 2 != 0) {
            strLen = "0" + strLen;
        }
        if (lengh > 0x7f) {
            strLen = Integer.toString(0x80 | (strLen.length() / 2), 16) + strLen;
        }
        return stag + ((lengh == 0) ? strLen : (strLen + value));
    }

    @Override
    public String toString() {
        return "TlvBean [stag=" + stag + ", lengh=" + lengh + ", value="
                + value + ", isRecombinationgData=" + isRecombinationgData
                + "]\r\n";
    }
}
