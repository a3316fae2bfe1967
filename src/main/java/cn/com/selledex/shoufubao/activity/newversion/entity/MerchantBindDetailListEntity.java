/*
 * Holds a response listing merchant bindings with a total. Each row gives merchant numbers, a type
 * name, serials and a message. soundSn and scanSoundSn can be replaced after receipt, and
 * bindedSund derives a yes-or-no answer from soundSn.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

public class MerchantBindDetailListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * total is a string and needs parsing before use as a number.
         */
        private String total;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String unCertMchtNo;
            private String typeName;
            private String aggcodeSn;
            private String soundSn;
            private String scanSoundSn;
            private String ylbMsg;
            private String mchtNo;

            public String getUnCertMchtNo() {
                return unCertMchtNo;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getAggcodeSn() {
                return aggcodeSn;
            }

            public String getSoundSn() {
                return soundSn;
            }

            public String getScanSoundSn() {
                return scanSoundSn;
            }

            public String getYlbMsg() {
                return ylbMsg;
            }

            public String getMchtNo() {
                return mchtNo;
            }

            /**
             * Replacing scanSoundSn leaves bindedSund unchanged; only setSoundSn below affects it.
             */
            public void setScanSoundSn(String scanSoundSn) {
                this.scanSoundSn = scanSoundSn;
            }

            public void setSoundSn(String soundSn) {
                this.soundSn = soundSn;
            }

            /**
             * True when soundSn is non-empty, so after setSoundSn(null) or setSoundSn("") it
             * returns false.
             */
            public boolean bindedSund() {
                return !TextUtils.isEmpty(soundSn);
            }
        }
    }
}
