/*
 * Holds a response listing merchants with their device serials, plus a total and the bound and
 * unbound counts. Each ListBean is read-only except scanSoundSn, which can be replaced. showSound
 * derives a yes-or-no display decision from soundSn.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import android.text.TextUtils;

import java.util.List;

public class AgentVoiceListEntity extends BaseResponseEntity {

    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public static class ResultBeanBean {

        /**
         * total, bindNum and noBindNum arrive as strings, so they must be parsed before
         * arithmetic.
         */
        private String total;
        private String bindNum;
        private String noBindNum;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public String getBindNum() {
            return bindNum;
        }

        public String getNoBindNum() {
            return noBindNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String nameBusi;
            private String addShortName;
            private String address;
            private String sn;
            private String soundSn;
            private String scanSoundSn;
            private String ylbMsg;

            public String getNameBusi() {
                return nameBusi;
            }

            public String getAddShortName() {
                return addShortName;
            }

            public String getAddress() {
                return address;
            }

            public String getSn() {
                return sn;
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

            /**
             * Only scanSoundSn is writable, and writing it does not change showSound, which looks
             * at soundSn alone.
             */
            public void setScanSoundSn(String scanSoundSn) {
                this.scanSoundSn = scanSoundSn;
            }

            /**
             * True when soundSn is neither null nor empty. For example "A1" gives true, while null
             * or "" give false.
             */
            public boolean showSound() {
                return !TextUtils.isEmpty(soundSn);
            }
        }
    }
}
