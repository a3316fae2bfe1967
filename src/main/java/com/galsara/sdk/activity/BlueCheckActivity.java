package com.galsara.sdk.activity;

/**
 * 描述信息：SDK默认的蓝牙刷卡器检查页面(ConfigUtils.blueCheckClass)
 */
public class BlueCheckActivity extends AbsBlueCheckActivity {
}
