package com.galsara.sdk.activity;

import android.app.Activity;

/**
 * 描述信息：蓝牙刷卡器检查(扫描、连接)页面的父类，宿主App的自定义页面需继承它(SwiperFactory.initDiyActivity)
 */
public abstract class AbsBlueCheckActivity extends Activity {
}
