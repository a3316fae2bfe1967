/*
 * Models a response made of a code, a desc and a resultBean whose merchantList holds one
 * MerchantListBean per merchant. Each MerchantListBean carries merchant strings, an
 * AggregateCordEntity.ResultBeanBean as queryAggregateTerminalReq, and string flags. Its helpers
 * turn those flags into a boolean or into a submit value. The nested classes are static, so a
 * MerchantListBean can be created without an enclosing instance.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.bean.AggregateCordEntity;

import java.util.List;

public class MutilTermListEntity {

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
        private List<MerchantListBean> merchantList;

        /**
         * Returns null if no list was ever set, so callers need a null check before iterating.
         */
        public List<MerchantListBean> getMerchantList() {
            return merchantList;
        }

        public void setMerchantList(List<MerchantListBean> merchantList) {
            this.merchantList = merchantList;
        }

        public static class MerchantListBean {

            private AggregateCordEntity.ResultBeanBean queryAggregateTerminalReq;
            private String mchtCd;
            private String smImg;
            private String nameBusi;
//        门店商户的冻结状态（仅针对子商户模式） 0：显示 1：冻结
            private String enable;
            //1显示，0隐藏
            private String smFlag;
            private String ticketStatus;
            /**
             * xwFlag：小微业务标志  1：是 0 ：否
             */
            private String xwFlag;

            public boolean isXwFlag() {
                // A null or empty xwFlag short-circuits to false; only the exact string "1" gives
                // true.
                return !TextUtils.isEmpty(xwFlag) && TextUtils.equals("1",xwFlag);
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
             * Reads the enable field. getStatus and setStatus are its only accessors, so the name
             * "status" stands for enable throughout this class.
             */
            public String getStatus() {
                return enable;
            }

            /**
             * 提交 删除列表数据标记参数
             */
            public String getSubmitStatus() {
                // Inverts enable for submission: "0" becomes "1", and every other value, including
                // "1", null and empty, becomes "0".
                return TextUtils.equals("0",enable)?"1":"0";
            }

            /**
             * Writes into enable, so the value set here is the one getSubmitStatus later inverts.
             */
            public void setStatus(String status) {
                this.enable = status;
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
