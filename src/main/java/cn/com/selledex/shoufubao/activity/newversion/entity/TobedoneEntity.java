/*
 * Models a response whose resultBean carries a totalNum string and a list of pending items, each
 * with contact, identity, phone, merchant and status strings plus a list of buttons. Each button
 * has a name, a click flag and a type. DataListBean and ButtonListBean both implement
 * Serializable, so one item with its buttons can be written through Java serialization, while
 * ResultBeanBean does not implement it.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.io.Serializable;
import java.util.List;

public class TobedoneEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * A String kept beside dataList; nothing checks it against dataList.size(), so "25" may
         * come with a list of 10.
         */
        private String totalNum;
        private List<DataListBean> dataList;

        public String getTotalNum() {
            return totalNum;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean implements Serializable {

            /**
             * Fields come in pairs such as desContactName and contactName, desPid and pid,
             * desMobileNo and mobileNo; each has its own getter and nothing here derives one from
             * the other, so a screen must choose which to read.
             */
            private String desContactName;
            private String desPid;
            private String contactName;
            private String pid;
            private String mobileNo;
            private String mchtName;
            private String mchtCd;
            private String desMobileNo;
            private String statusName;
            private String status;
            /**
             * ButtonListBean must stay Serializable: serializing a DataListBean also writes this
             * list's elements, and a non-serializable element would raise
             * NotSerializableException.
             */
            private List<ButtonListBean> buttonList;
            private String applyId;
            private String realName;
            private String idCardNo;

            public String getDesContactName() {
                return desContactName;
            }

            public String getDesPid() {
                return desPid;
            }

            public String getContactName() {
                return contactName;
            }

            public String getPid() {
                return pid;
            }

            public String getMobileNo() {
                return mobileNo;
            }

            public String getMchtName() {
                return mchtName;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public String getDesMobileNo() {
                return desMobileNo;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getStatus() {
                return status;
            }

            public List<ButtonListBean> getButtonList() {
                return buttonList;
            }

            public String getApplyId() {
                return applyId;
            }

            public String getRealName() {
                return realName;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public static class ButtonListBean implements Serializable {

                private String buttonName;
                /**
                 * clickFlag is a String, not a boolean, so deciding whether a button is active is
                 * a text comparison that must allow for null.
                 */
                private String clickFlag;
                private String buttonType;

                public String getButtonName() {
                    return buttonName;
                }

                public String getClickFlag() {
                    return clickFlag;
                }

                public String getButtonType() {
                    return buttonType;
                }
            }
        }
    }
}
