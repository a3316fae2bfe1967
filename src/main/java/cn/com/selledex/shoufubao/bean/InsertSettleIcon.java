/*
 * Serializable record of a picture: id, type, URL and name.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class InsertSettleIcon implements Serializable {

    private String picName;
    private String picType;
    private String picUrl;
    private String picId;

    public InsertSettleIcon() {
    }

    /**
     * Leaves picName null; only setPicName fills it in.
     */
    public InsertSettleIcon(String picId, String picType, String picUrl) {
        this.picId = picId;
        this.picType = picType;
        this.picUrl = picUrl;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getPicId() {
        return picId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicName() {
        return picName;
    }
}
