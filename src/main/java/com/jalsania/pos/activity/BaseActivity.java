/*
 * Base screen that stores itself in activity during onCreate, so the field is null before that.
 */
package com.jalsania.pos.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 读卡页面的父类：activity为当前页面
 */
public class BaseActivity extends Activity {
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }
}
