/*
 * Pairs a rate string, fixed at construction, with an open flag that setOpen can change later.
 */
package cn.com.selledex.shoufubao.bean;

public class RateBean {

    private boolean open;
    private String rate;

    public RateBean(String rate, boolean open) {
        this.rate = rate;
        this.open = open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getRate() {
        return rate;
    }

    public boolean isOpen() {
        return open;
    }
}
