package cn.com.selledex.shoufubao.yejifenxi;

/**
 * The point a chart's marker was moved to: its index in the shown window and its value.
 */
public interface SlideListener {

    void getYValue(String x, String y);
}
