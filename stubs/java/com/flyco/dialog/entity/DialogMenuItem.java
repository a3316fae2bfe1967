/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: one entry of a list
 * dialog, its text and an icon (0 for none).
 */
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        this.mOperName = operName;
        this.mResId = resId;
    }
}
