/*
 * Response holder with code, desc and one ResultBeanBean. That bean's two status codes, remark1
 * and remark2, are mapped to label text ("1" passed, "2" not applied, "3" pending, "0" failed) and
 * to color resources. The display fields remarkName, remarkStatus and remarkColor are set only
 * through their constructor or setters, never derived from the status codes.
 */
package cn.com.selledex.shoufubao.activity.ServiceType.entity;

import android.text.TextUtils;

import cn.com.selledex.shoufubao.R;

public class ServiceTypeListEntry {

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

        private String mchtCd;
        private String remark1;
        private String remark2;
        private String remarkName;
        /**
         * Color value supplied by the constructor and returned as is by getRemarkColor. It does
         * not follow remark1 or remark2.
         */
        private int remarkColor;
        private String remarkStatus;

        /**
         * True when either code is "3", "1" or "0". It is false only when neither code is one of
         * those, for example both "2" or both null. Another example: remark1 "2" with remark2 "3"
         * gives true.
         */
        public boolean isNoCanApply() {

            return TextUtils.equals("3", remark1) || TextUtils.equals("3", remark2)
                    || TextUtils.equals("1", remark1) || TextUtils.equals("1", remark2)
                    || TextUtils.equals("0", remark1) || TextUtils.equals("0", remark2);

        }

        public ResultBeanBean() {
        }

        public ResultBeanBean(String remarkName, String remarkStatus, int remark2StatusColor) {
            this.remarkName = remarkName;
            this.remarkStatus = remarkStatus;
            this.remarkColor = remark2StatusColor;
        }

        public int getRemarkColor() {
            return remarkColor;
        }

        public String getMchtCd() {
            return mchtCd;
        }

        public void setMchtCd(String mchtCd) {
            this.mchtCd = mchtCd;
        }

        public String getRemark1() {

            // Null is mapped to "" before the switch, since switching on a null String throws
            // NullPointerException. Null and unknown codes both yield an empty label.
            switch (remark1 == null ? "" : remark1) {
                case "1":

                    return "已通过";
                case "2":

                    return "未申请";
                case "3":

                    return "待审核";
                case "0":

                    return "未通过";
            }

            return "";
        }

        public void setRemark1(String remark1) {
            this.remark1 = remark1;
        }

        public String getRemark2() {
            // Uses the same code-to-label mapping as getRemark1, applied to remark2.
            switch (remark2 == null ? "" : remark2) {
                case "1":

                    return "已通过";
                case "2":

                    return "未申请";
                case "3":

                    return "待审核";
                case "0":

                    return "未通过";
            }

            return "";
        }

        public int getRemark1StatusColor() {
            // "1" maps to the pass color and "3" to yellow. "0", "2", null and any unknown code
            // all fall through to red.
            switch (remark1 == null ? "" : remark1) {
                case "1":

                    return R.color.color_auth_has_pass;
                case "2":

                    return R.color.red;
                case "3":

                    return R.color.color_yellow;
                case "0":

                    return R.color.red;
            }

            return R.color.red;
        }

        public int getRemark2StatusColor() {
            // Uses the same code-to-color mapping as getRemark1StatusColor, applied to remark2.
            switch (remark2 == null ? "" : remark2) {
                case "1":

                    return R.color.color_auth_has_pass;
                case "2":

                    return R.color.red;
                case "3":

                    return R.color.color_yellow;
                case "0":

                    return R.color.red;
            }

            return R.color.red;
        }

        public void setRemark2(String remark2) {
            this.remark2 = remark2;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public String getRemarkStatus() {
            return remarkStatus;
        }

        public void setRemarkStatus(String remarkStatus) {
            this.remarkStatus = remarkStatus;
        }
    }
}
