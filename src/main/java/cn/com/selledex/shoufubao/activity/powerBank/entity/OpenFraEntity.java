/*
 * Holds a response with a code, a description and a result carrying one flag string, which
 * showPowerBank turns into a boolean.
 */
package cn.com.selledex.shoufubao.activity.powerBank.entity;

/**
 * 代理的授权 (queryAgentAuth): whether the agent runs power banks.
 */
public class OpenFraEntity {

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

        private String powerBankFlag;

        /**
         * "1" shows the 设备管理 section.
         */
        public boolean showPowerBank() {
            // Calls equals on the literal, so a null or missing flag gives false instead of
            // throwing.
            return "1".equals(powerBankFlag);
        }
    }
}
