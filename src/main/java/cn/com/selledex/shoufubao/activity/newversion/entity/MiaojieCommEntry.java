/*
 * Holds a named policy with a list of switch entries, each carrying a code, a name, two rate lists
 * and several text fields. Unlike the response classes beside it, it does not extend
 * BaseResponseEntity. Its inner SwitchListBean is partly writable: switchCode, name, content,
 * content1 and content2 have setters, while type, both placeholder fields and the rate lists can
 * only be read.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

import java.util.List;

public class MiaojieCommEntry {

    private String policyName;
    private List<SwitchListBean> switchList;

    public String getPolicyName() {
        return policyName;
    }

    public List<SwitchListBean> getSwitchList() {
        return switchList;
    }

    public static class SwitchListBean {

        private String switchCode;
        private String name;
        private String content1;
        private String content2;
        /**
         * rateList and rateList2 are separate lists; nothing here keeps their sizes or order in
         * step, and either may be null.
         */
        private List<String> rateList;
        private List<String> rateList2;
        private String content;
        private String type;
        private String placeHolder;
        private String showPlaceHolder;

        public String getSwitchCode() {
            return switchCode;
        }

        public String getName() {
            return name;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public List<String> getRateList() {
            return rateList;
        }

        public List<String> getRateList2() {
            return rateList2;
        }

        /**
         * Setters overwrite in place, so a SwitchListBean shared between holders changes for all
         * of them.
         */
        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getPlaceHolder() {
            return placeHolder;
        }

        public String getShowPlaceHolder() {
            return showPlaceHolder;
        }

        public void setSwitchCode(String switchCode) {
            this.switchCode = switchCode;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
