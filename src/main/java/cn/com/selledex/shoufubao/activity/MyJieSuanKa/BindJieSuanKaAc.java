package cn.com.selledex.shoufubao.activity.MyJieSuanKa;

import cn.com.selledex.shoufubao.activity.BindCardActivity;

/**
 * 绑定结算卡: the settlement card form of BindCardActivity.
 */
public class BindJieSuanKaAc extends BindCardActivity {
}
