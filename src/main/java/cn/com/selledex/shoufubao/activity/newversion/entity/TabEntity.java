/*
 * Pairs a tab title with an icon resource id and has no setters; the no-argument constructor
 * leaves title null and iconRes zero.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class TabEntity{
    private String title;
    private int iconRes;

    public TabEntity(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public TabEntity() {
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
