package cn.com.selledex.shoufubao.activity.gas;

/**
 * A plain H5 page from the "url" extra (the settlement card's face sign page), shown as
 * MarketH5Activity shows it.
 */
public class CommH5Activity extends MarketH5Activity {
}
