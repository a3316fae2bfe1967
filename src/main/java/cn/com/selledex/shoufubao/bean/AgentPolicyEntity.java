/*
 * Holds one titled group of rate policy entries for display, together with a flag and two text
 * values. The flag is read through isShowTijia and written through setShowTijia, and every other
 * field has a plain getter and setter.
 */
package cn.com.selledex.shoufubao.bean;

import cn.com.selledex.shoufubao.activity.newversion.entity.AgentModifyEntry;

import java.util.List;

public class AgentPolicyEntity {
    private String policyTitle;
    /**
     * Holds the DateBean entries nested in AgentModifyEntry's result data, so this class depends
     * on that structure. The list is kept as given and stays null until setRatepolicy is called.
     */
    private List<AgentModifyEntry.ResultBeanBean.DataListBean.DateBean> ratepolicy;
    private boolean isShowTijia;
    private String tijiaContent;
    private String percentContent;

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

    public List<AgentModifyEntry.ResultBeanBean.DataListBean.DateBean> getRatepolicy() {
        return ratepolicy;
    }

    public void setRatepolicy(List<AgentModifyEntry.ResultBeanBean.DataListBean.DateBean> ratepolicy) {
        this.ratepolicy = ratepolicy;
    }
}
