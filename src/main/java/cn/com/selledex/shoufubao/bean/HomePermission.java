/*
 * Holds an int array of icons and a String array of permissions. Both arrays are stored and
 * returned by reference, so changes made through any holder are seen by all.
 */
package cn.com.selledex.shoufubao.bean;

import java.io.Serializable;

public class HomePermission implements Serializable {

    private int[] icons;
    private String[] permission;

    public int[] getIcons() {
        return icons;
    }

    public String[] getPermission() {
        return permission;
    }

    public void setIcons(int[] icons) {
        this.icons = icons;
    }

    public void setPermission(String[] permission) {
        this.permission = permission;
    }
}
