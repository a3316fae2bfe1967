/*
 * Carries a policy title, two content strings, a display flag and a list of AgentDetailEntry rate
 * beans, all read and written through plain accessors.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.AgentDetailEntry;

import java.util.List;

public class MinePolicyEntity {

    private String policyTitle,tijiaContent,percentContent;
    /**
     * The getter keeps the field's own name, isShowTijia, while the setter drops the prefix and
     * becomes setShowTijia. The flag is false until it is set.
     */
    private boolean isShowTijia;
    /**
     * The element type is the RateBean nested inside AgentDetailEntry, so this class depends on
     * that nested path. The list starts as null.
     */
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> ratepolicy;

    public boolean isShowTijia() {
        return isShowTijia;
    }

    public String getPercentContent() {
        return percentContent;
    }

    public void setPercentContent(String percentContent) {
        this.percentContent = percentContent;
    }

    public void setShowTijia(boolean showTijia) {
        isShowTijia = showTijia;
    }

    public String getPolicyTitle() {
        return policyTitle;
    }

    public String getTijiaContent() {
        return tijiaContent;
    }

    public void setTijiaContent(String tijiaContent) {
        this.tijiaContent = tijiaContent;
    }

    public void setPolicyTitle(String policyTitle) {
        this.policyTitle = policyTitle;
    }

    public List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> getRatepolicy() {
        return ratepolicy;
    }

    public void setRatepolicy(List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> ratepolicy) {
        this.ratepolicy = ratepolicy;
    }
}
