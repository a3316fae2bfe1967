/*
 * Wraps the licence-recognition reply in code, desc and resultBean; the nested ResultBeanBean adds
 * no members, so resultBean exposes exactly the YyzzOcrResultEntity getters.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

/**
 * 营业执照识别（ocrBusinessAuth）的应答：resultBean 为营业执照识别结果
 */
public class YyzzOcrLoadEntity {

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

    public static class ResultBeanBean extends YyzzOcrResultEntity {
    }
}
