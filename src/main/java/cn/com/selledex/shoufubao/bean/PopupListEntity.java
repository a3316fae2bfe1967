/*
 * Pairs a display text with a code and a selected flag, which can be filled through the
 * three-argument constructor or through the setters.
 */
package cn.com.selledex.shoufubao.bean;

public class PopupListEntity {

    private String showText,showCode;
    private boolean isSelect;

    /**
     * This constructor leaves both strings null and isSelect false, so callers using it must set
     * the fields afterwards.
     */
    public PopupListEntity(){

    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public PopupListEntity(String showText, String showCode, boolean isSelect) {
        this.showText = showText;
        this.showCode = showCode;
        this.isSelect = isSelect;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
