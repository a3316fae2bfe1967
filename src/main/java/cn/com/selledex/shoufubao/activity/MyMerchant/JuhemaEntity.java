/*
 * Holds the reply as plain mutable properties. The picture URL sits one level down, so callers
 * read getResultBean().getScanCodePicUrl() and must expect the nested object to be null until it
 * is set.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

/**
 * Reply of getScanCodePicHandler: code, desc and the URL of the collection code picture.
 */
public class JuhemaEntity {

    private String code;
    private String desc;
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Nested holder for the picture URL; its only field stays null until setScanCodePicUrl is
     * called.
     */
    public static class ResultBean {

        private String scanCodePicUrl;

        public String getScanCodePicUrl() {
            return scanCodePicUrl;
        }

        public void setScanCodePicUrl(String scanCodePicUrl) {
            this.scanCodePicUrl = scanCodePicUrl;
        }
    }
}
