package cn.com.selledex.shoufubao.activity.UserManager;

import cn.com.selledex.shoufubao.activity.gas.MarketH5Activity;

/**
 * An H5 page from the "url" extra (agreements, privacy policy, week report), shown as
 * MarketH5Activity shows it.
 */
public class WeekReportActivity extends MarketH5Activity {
}
