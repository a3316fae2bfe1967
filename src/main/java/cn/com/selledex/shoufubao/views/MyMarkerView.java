package cn.com.selledex.shoufubao.views;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import cn.com.selledex.shoufubao.yejifenxi.SlideListener;

/**
 * The marker of the performance charts: where a touch puts it, it tells the listener the point's
 * index in the shown window and its value, and the screen shows that day's figures.
 */
public class MyMarkerView extends MarkerView {

    private final SlideListener mListener;

    public MyMarkerView(Context context, int layoutResource, SlideListener listener) {
        super(context, layoutResource);
        mListener = listener;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (mListener != null) {
            mListener.getYValue(String.valueOf((int) e.getX()), String.valueOf(e.getY()));
        }
        super.refreshContent(e, highlight);
    }
}
