/*
 * Models a response, in a subpackage that imports BaseResponseEntity, whose resultBean carries a
 * single url string read through getUrl.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity.TermInfo;

import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

public class MerchUrlEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
