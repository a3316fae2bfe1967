/*
 * A reply holder of code, desc and a ResultBeanBean; the nested class declares no members, so
 * every field it has comes from LegalCardResultEntity.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

/**
 * 身份证照片上传识别（queryOCRAuthNewHandler 等）的应答：resultBean 为身份证识别结果
 */
public class PictureUpLoadEntity {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean extends LegalCardResultEntity {
    }
}
