/*
 * Holds a name and an mccGroup fixed at construction, plus a select flag. Only select can change
 * afterwards, through setSelect, so one object can be toggled in place.
 */
package cn.com.selledex.shoufubao.bean;

public class SelectTradeBean {

    private String name;
    private boolean select;
    private String mccGroup;

    public SelectTradeBean(String name, boolean select, String mccGroup) {
        this.name = name;
        this.select = select;
        this.mccGroup = mccGroup;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getMccGroup() {
        return mccGroup;
    }

    public boolean isSelect() {
        return select;
    }
}
