/*
 * Models a reply as code, desc and a ResultBean holding a list of ListBean merchant records. Each
 * ListBean keeps mchtCd, mchtName and the ylStatus values as strings, plus three nested value
 * objects and a select flag. getShowText and the select accessors are the only members beyond
 * plain field getters and setters, and getShowText simply returns mchtName.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of queryXwInfoList: the member's merchants. A ListBean travels in TransQueryEntity, so it is
 * Serializable.
 */
public class MultiMchEntity {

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

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Implementing Serializable lets a ListBean be written to a stream or an Intent extra.
         * This works only if MchtXwInfoVoBean, SettleCardVoBean and SnInfoVoBean are serializable
         * too; otherwise writing throws NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private String mchtCd;
            private String mchtName;
            private String ylStatus;
            private String ylStatusDesc;
            private String rejectedDesc;
            /**
             * mchtDirectInfoVo and mchtXwInfoVo share the MchtXwInfoVoBean type, so only the field
             * used tells them apart.
             */
            private MchtXwInfoVoBean mchtDirectInfoVo;
            private MchtXwInfoVoBean mchtXwInfoVo;
            private SettleCardVoBean settleCardVo;
            private SnInfoVoBean snInfoVo;
            /**
             * select is not transient, so a serialized ListBean carries its current selection
             * along with the merchant data; it starts as false.
             */
            private boolean select;

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public String getMchtName() {
                return mchtName;
            }

            public void setMchtName(String mchtName) {
                this.mchtName = mchtName;
            }

            public String getYlStatus() {
                return ylStatus;
            }

            public void setYlStatus(String ylStatus) {
                this.ylStatus = ylStatus;
            }

            public String getYlStatusDesc() {
                return ylStatusDesc;
            }

            public void setYlStatusDesc(String ylStatusDesc) {
                this.ylStatusDesc = ylStatusDesc;
            }

            public String getRejectedDesc() {
                return rejectedDesc;
            }

            public void setRejectedDesc(String rejectedDesc) {
                this.rejectedDesc = rejectedDesc;
            }

            public MchtXwInfoVoBean getMchtDirectInfoVo() {
                return mchtDirectInfoVo;
            }

            public void setMchtDirectInfoVo(MchtXwInfoVoBean mchtDirectInfoVo) {
                this.mchtDirectInfoVo = mchtDirectInfoVo;
            }

            public MchtXwInfoVoBean getMchtXwInfoVo() {
                return mchtXwInfoVo;
            }

            public void setMchtXwInfoVo(MchtXwInfoVoBean mchtXwInfoVo) {
                this.mchtXwInfoVo = mchtXwInfoVo;
            }

            public SettleCardVoBean getSettleCardVo() {
                return settleCardVo;
            }

            public void setSettleCardVo(SettleCardVoBean settleCardVo) {
                this.settleCardVo = settleCardVo;
            }

            public SnInfoVoBean getSnInfoVo() {
                return snInfoVo;
            }

            public void setSnInfoVo(SnInfoVoBean snInfoVo) {
                this.snInfoVo = snInfoVo;
            }

            /**
             * The text of the merchant's row in the merchant picker.
             */
            public String getShowText() {
                // Returns mchtName as is, so the row text is null when the reply omits the name;
                // no other field is consulted.
                return mchtName;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Sets this record alone; nothing here clears select on the other records in the list.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
