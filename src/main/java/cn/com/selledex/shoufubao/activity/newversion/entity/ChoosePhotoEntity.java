/*
 * Carries the result of a picture request: the id, name, URL and type of one picture, all
 * read-only strings. Callers reach them through resultBean, which is null when the response has
 * none.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class ChoosePhotoEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String picId;
        private String picName;
        private String picUrl;
        private String picType;

        public String getPicId() {
            return picId;
        }

        public String getPicName() {
            return picName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPicType() {
            return picType;
        }
    }
}
