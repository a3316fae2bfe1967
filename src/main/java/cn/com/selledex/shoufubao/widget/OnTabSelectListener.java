package cn.com.selledex.shoufubao.widget;

/**
 * A tab of a SlidingTabLayout was chosen (onTabSelect) or chosen again (onTabReselect).
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
