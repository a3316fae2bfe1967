/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a NormalDialog button
 * was tapped.
 */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
