/*
 * Holds a merchant-list reply: a code and desc pair, then a result bean with a list of
 * MerchantListBean rows. Each row keeps its enable value behind getStatus/setStatus and derives
 * two things from its raw strings: whether xwFlag is "1", and the opposite value to submit for
 * enable.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.bean.AggregateCordEntity;

import java.util.List;

public class MyMerchantListEntity {

    private String code;
    private String desc;
    private ResultBeanBean resultBean;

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

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    public static class ResultBeanBean {
        /**
         * Holds whatever list reference was set; it is null until setMerchantList is called.
         */
        private List<MerchantListBean> merchantList;

        public List<MerchantListBean> getMerchantList() {
            return merchantList;
        }

        public void setMerchantList(List<MerchantListBean> merchantList) {
            this.merchantList = merchantList;
        }

        public static class MerchantListBean {

            private String enable;
            private String mchtCd;
            private String nameBusi;
            private String smImg;
            private String ticketStatus;
            private String smFlag;
            /**
             * Nested terminal data typed as AggregateCordEntity.ResultBeanBean and carried through
             * unchanged.
             */
            private AggregateCordEntity.ResultBeanBean queryAggregateTerminalReq;
            private String xwFlag;

            /**
             * xwFlag 为 "1" 时返回 true
             */
            public boolean isXwFlag() {
                // Example: xwFlag "1" gives true, while "0", "" or null give false.
                return !TextUtils.isEmpty(xwFlag) && TextUtils.equals("1",xwFlag);
            }

            /**
             * This constructor is the only one declared, so Java provides no no-argument
             * constructor for MerchantListBean.
             */
            public MerchantListBean(String enable) {
                this.enable = enable;
            }

            public AggregateCordEntity.ResultBeanBean getQueryAggregateTerminalReq() {
                return queryAggregateTerminalReq;
            }

            public void setQueryAggregateTerminalReq(AggregateCordEntity.ResultBeanBean queryAggregateTerminalReq) {
                this.queryAggregateTerminalReq = queryAggregateTerminalReq;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public String getSmImg() {
                return smImg;
            }

            public void setSmImg(String smImg) {
                this.smImg = smImg;
            }

            public String getTicketStatus() {
                return ticketStatus;
            }

            public void setTicketStatus(String ticketStatus) {
                this.ticketStatus = ticketStatus;
            }

            public String getSmFlag() {
                return smFlag;
            }

            public void setSmFlag(String smFlag) {
                this.smFlag = smFlag;
            }

            public String getNameBusi() {
                return nameBusi;
            }

            public void setNameBusi(String nameBusi) {
                this.nameBusi = nameBusi;
            }


            /**
             * Despite the name, this returns the raw enable value, the same one given to the
             * constructor.
             */
            public String getStatus() {
                return enable;
            }

            // enable 为 "0" 时提交 "1"，否则提交 "0"
            public String getSubmitStatus(){
                // Example: enable "1" gives "0", and a null enable also gives "0", since only an
                // exact "0" flips to "1".
                return TextUtils.equals("0",enable)?"1":"0";
            }

            /**
             * Overwrites enable, so later getSubmitStatus calls reflect the new value.
             */
            public void setStatus(String enable) {
                this.enable = enable;
            }

            public String getXwFlag() {
                return xwFlag;
            }

            public void setXwFlag(String xwFlag) {
                this.xwFlag = xwFlag;
            }


        }
    }
}
