package com.galsara.sdk.activity;

/**
 * 描述信息：SDK默认的刷卡页面(ConfigUtils.swipeCardClass)
 */
public class SwipeCardActivity extends AbsSwipeCardActivity {
}
