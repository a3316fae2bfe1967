package cn.com.selledex.shoufubao.activity.gas;

/**
 * A gas station's H5 page, from the "url" extra; its payment links go to the installed app as in
 * MarketH5Activity.
 */
public class GasH5Activity extends MarketH5Activity {
}
