/*
 * Plain data holder for a merchant signing step: a merchant code, a serial number, an optional
 * second content string and a video flag, all fixed at construction since no setters exist; being
 * Serializable, it can be written with Java serialization.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity.sign;

import java.io.Serializable;

public class CommSignEntity implements Serializable {
    private String mchtCd;
    private String serialNum;
    private String content2;
    private boolean isToVedio;

    public CommSignEntity(String mchtCd, String serialNum,String content2, boolean isToVedio){
        this.mchtCd = mchtCd;
        this.serialNum = serialNum;
        this.content2 = content2;
        this.isToVedio = isToVedio;
    }

    /**
     * Leaves content2 null, so getContent2 returns null and toString prints content2='null'.
     */
    public CommSignEntity(String mchtCd, String serialNum, boolean isToVedio){
        this.mchtCd = mchtCd;
        this.serialNum = serialNum;
        this.isToVedio = isToVedio;
    }

    public String getContent2() {
        return content2;
    }

    public String getMchtCd() {
        return mchtCd;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public boolean isToVedio() {
        return isToVedio;
    }

    @Override
    public String toString() {
        return "CommSignEntity{" +
                "mchtCd='" + mchtCd + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", content2='" + content2 + '\'' +
                ", isToVedio=" + isToVedio +
                '}';
    }
}
