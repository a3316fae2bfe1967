/*
 * Holds the parsed direct-merchants reply: a code and a description, then a result bean wrapping
 * the merchant list. Each merchant keeps its values as strings, and its notice switch is exposed
 * only as a boolean through isNoticeOpen.
 */
package cn.com.selledex.shoufubao.activity.Runmerchar.entity;

import java.util.List;

/**
 * Reply of queryDirectMerchants: the agent's direct merchants, with their voice-notice switch.
 */
public class DirectMerchants {

    private String code;
    private String desc;
    private ResultBean resultBean;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean {

        /**
         * Stays null if the reply carried no list, so getMerchantList may return null.
         */
        private List<MerchantInfo> merchantList;

        public List<MerchantInfo> getMerchantList() {
            return merchantList;
        }
    }

    public static class MerchantInfo {

        private String mchtCd;
        private String mchtName;
        private String mchtCard;
        private String mchtMobile;
        /**
         * "1" when the merchant's voice notice is on, as modifyMerchantsNoticeFlag sets it.
         */
        private String noticeFlag;

        public String getMchtCd() {
            return mchtCd;
        }

        public String getMchtName() {
            return mchtName;
        }

        public String getMchtCard() {
            return mchtCard;
        }

        public String getMchtMobile() {
            return mchtMobile;
        }

        public boolean isNoticeOpen() {
            // Compares against the constant first, so a null flag gives false. Only exactly "1"
            // counts as open; "0", an empty string or " 1" all read as closed.
            return "1".equals(noticeFlag);
        }
    }
}
