/*
 * Models a merchant search reply: a code and desc plus a resultBean holding counts and a list of
 * DataListBean rows. Each row keeps raw status strings for two scan channels, zfb and wx, and
 * turns them into booleans and into display text. A status reads as "成功" only when it is exactly
 * "1", and as "失败" otherwise. No method checks code before resultBean is read, so a caller must
 * handle a null resultBean or dataList.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

public class MerchantSearchEntity {
    /**
     * code and desc are stored as plain strings, and nothing in this class interprets them.
     */
    private String code;
    private String desc;
    /**
     * This is null until set, and getResultBean returns it as is.
     */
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

    /**
     * totalNum and num are ints, so they read 0 when never set, while dataList reads null.
     */
    public static class ResultBeanBean {
        private int totalNum;
        private int num;
        private List<DataListBean> dataList;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show in this object.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One merchant row. Each status string is read both as a boolean and as a label.
         */
        public static class DataListBean {
            private String zfbStatus;
            private String wxStatus;
            private String accessAuthorizeUrlName;
            private String belongArea;
            private String mchtCd;
            private String mchtTrueStatus;
            private String name;
            private String recCrtTsStr;

            /**
             * The AuthCodeEntity objects are stored by reference, and these accessors never look
             * inside them.
             */
            private AuthCodeEntity wxAuthStatusBean;
            private AuthCodeEntity zfbAuthStatusBean;


            /**
             * TextUtils.equals is null-safe, so a null zfbStatus gives false instead of throwing.
             * Only the exact string "1" gives true.
             */
            public boolean isZfbScanOpen() {
                return TextUtils.equals(zfbStatus, "1");
            }

            public boolean isWxScanOpen() {
                return TextUtils.equals(wxStatus, "1");
            }

            public AuthCodeEntity getWxAuthStatusBean() {
                return wxAuthStatusBean;
            }

            public void setWxAuthStatusBean(AuthCodeEntity wxAuthStatusBean) {
                this.wxAuthStatusBean = wxAuthStatusBean;
            }

            public AuthCodeEntity getZfbAuthStatusBean() {
                return zfbAuthStatusBean;
            }

            public void setZfbAuthStatusBean(AuthCodeEntity zfbAuthStatusBean) {
                this.zfbAuthStatusBean = zfbAuthStatusBean;
            }

            public String getStatusName() {
                return statusName;
            }

            private String statusName;

            /**
             * Never returns "", since the three branches cover every case. Null or "" takes the
             * first branch, any value other than "1" takes the second, and "1" takes the third.
             * For example, null and "0" give "失败", and "1" gives "成功".
             */
            public String zfbScanOpenStatusDesc() {
                String ret = "";
                if (TextUtils.isEmpty(zfbStatus)) {
                    ret = "失败";
                } else if (!isZfbScanOpen()) {
                    ret = "失败";
                } else if (isZfbScanOpen()) {
                    ret = "成功";
                }
                return ret;
            }

            /**
             * Same rule as zfbScanOpenStatusDesc, applied to wxStatus. For example, "2" gives
             * "失败".
             */
            public String wxScanOpenStatusDesc() {
                String ret = "";
                if (TextUtils.isEmpty(wxStatus)) {
                    ret = "失败";
                } else if (!isWxScanOpen()) {
                    ret = "失败";
                } else if (isWxScanOpen()) {
                    ret = "成功";
                }
                return ret;
            }

            /**
             * Returns the raw string, which may be null. Use isZfbScanOpen for the boolean
             * reading.
             */
            public String getZfbStatus() {
                return zfbStatus;
            }

            public void setZfbStatus(String zfbStatus) {
                this.zfbStatus = zfbStatus;
            }

            public String getWxStatus() {
                return wxStatus;
            }

            public void setWxStatus(String wxStatus) {
                this.wxStatus = wxStatus;
            }

            public String getAccessAuthorizeUrlName() {
                return accessAuthorizeUrlName;
            }

            public void setAccessAuthorizeUrlName(String accessAuthorizeUrlName) {
                this.accessAuthorizeUrlName = accessAuthorizeUrlName;
            }

            public String getBelongArea() {
                return belongArea;
            }

            public void setBelongArea(String belongArea) {
                this.belongArea = belongArea;
            }

            public String getMchtCd() {
                return mchtCd;
            }

            public void setMchtCd(String mchtCd) {
                this.mchtCd = mchtCd;
            }

            public String getMchtTrueStatus() {
                return mchtTrueStatus;
            }

            public void setMchtTrueStatus(String mchtTrueStatus) {
                this.mchtTrueStatus = mchtTrueStatus;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRecCrtTsStr() {
                return recCrtTsStr;
            }

            public void setRecCrtTsStr(String recCrtTsStr) {
                this.recCrtTsStr = recCrtTsStr;
            }
        }
    }
}
