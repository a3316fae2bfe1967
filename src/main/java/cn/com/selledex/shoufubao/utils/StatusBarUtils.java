/*
 * Holds a status bar height, a top height and a text layout value, each with a plain getter and
 * setter.
 */
package cn.com.selledex.shoufubao.utils;

import android.content.Context;

public class StatusBarUtils {

    private int height; // 状态栏高度
    private float topHeight;
    private String lay;

    public StatusBarUtils(Context context, int height){
        this.height = height;
        // topHeight is still 0 at this point, so lay starts as 0.0dp, and later setTopHeight calls
        // do not update it.
        this.lay = this.topHeight + "dp";
    }

    public String getLay() {
        return lay;
    }

    public void setLay(String lay) {
        this.lay = lay;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getTopHeight() {
        return topHeight;
    }

    public void setTopHeight(float topHeight) {
        this.topHeight = topHeight;
    }
}
