/*
 * Wraps the unlock reply's code and desc around a ResultBean that holds its payload.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket.entity;

/**
 * 开锁秘钥 (unlockLotteryPass): the pass and the seconds it holds.
 */
public class OpenLockEntity {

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

        private String pass;
        /**
         * An int, so a reply without this field reads as 0 rather than null.
         */
        private int time;

        public String getPass() {
            return pass;
        }

        public int getTime() {
            return time;
        }
    }
}
