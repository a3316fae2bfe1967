package com.galsara.sdk.activity;

import android.app.Activity;

/**
 * 描述信息：刷卡页面的父类，宿主App的自定义页面需继承它(SwiperFactory.initDiyActivity)
 */
public abstract class AbsSwipeCardActivity extends Activity {
}
