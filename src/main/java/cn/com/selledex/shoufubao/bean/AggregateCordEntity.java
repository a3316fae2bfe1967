/*
 * Answer whose resultBean has exactly the fields of CloudVoiceEntity. The nested subclass adds
 * nothing to it.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.MultiMch.entity.CloudVoiceEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;

public class AggregateCordEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean extends CloudVoiceEntity {
    }
}
