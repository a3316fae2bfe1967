/*
 * Holds one flag, lottery, which is false unless the answer sets it.
 */
package cn.com.selledex.shoufubao.bean;

public class AuthDic {

    private boolean lottery;

    public boolean isLottery() {
        return lottery;
    }
}
