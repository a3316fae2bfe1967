/*
 * Pairs a filter label with a selected state and maps the label to a status code string.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class TodoFilterEntity {
    private String text;
    private boolean select;

    /**
     * Maps the five known labels to fixed codes, and the first of them to an empty string. Any
     * other label is returned unchanged. text must not be null, since a switch on a null String
     * throws NullPointerException.
     */
    public String getMchtStatus(){
        switch (text){
            case "全部":
                return "";
            case "审核中":
                return "16";
            case "已通过":
                return "01";
            case "待补充":
                return "17";
            case "限制":
                return "18";

            default:
                return text;
        }
    }

    public TodoFilterEntity(String text, boolean select) {
        this.text = text;
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
