package cn.com.selledex.services;

import cn.jpush.android.service.JCommonService;

/**
 * 通常自定义一个类继承jpush提供的特定API类
 */
public class MyJPushService extends JCommonService {

}
