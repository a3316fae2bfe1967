/*
 * Builds one TextView per title inside a horizontal LinearLayout held by the scroll view, and
 * keeps the chosen index in mCurrent. A tab click goes to select, which either reports a reselect
 * or stores the new index, restyles every tab through showCurrent and then calls the listener.
 * setTabData has to run before getTitleView has anything to return.
 */
package cn.com.selledex.shoufubao.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles that scrolls sideways; the chosen one is shown in blue and bold. Tapping a
 * tab chooses it and tells the listener.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED = Color.parseColor("#1E88E5");
    private static final int UNSELECTED = Color.parseColor("#666666");

    private final LinearLayout mTabs;
    private OnTabSelectListener mListener;
    private int mCurrent;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        // The inner row wraps its content, so many titles can grow wider than the view, and the
        // scroll view lets the row slide.
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per title; the first one is chosen. */
    public void setTabData(String[] titles) {
        mTabs.removeAllViews();
        // A new title set starts again at the first tab, so an old index can't point past the end
        // of the new row.
        mCurrent = 0;
        int padding = DeviceUtils.dipToPX(16);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            // Each click listener captures its own copy of the index, because the loop variable
            // can't be used inside the anonymous class.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Restyles at once, so tab 0 shows as chosen before any tap.
        showCurrent();
    }

    public TextView getTitleView(int position) {
        // getChildAt returns null for an index outside the row, so a position with no tab yields
        // null here.
        return (TextView) mTabs.getChildAt(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void select(int position) {
        // A tap on the tab that is already chosen changes no styling and only fires onTabReselect.
        if (position == mCurrent) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        // The index is stored and the tabs restyled before onTabSelect, so the listener already
        // sees the new state.
        mCurrent = position;
        showCurrent();
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void showCurrent() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            boolean selected = i == mCurrent;
            tab.setTextColor(selected ? SELECTED : UNSELECTED);
            tab.getPaint().setFakeBoldText(selected);
            // Changing the paint's fake-bold flag doesn't redraw the view by itself, hence the
            // invalidate.
            tab.invalidate();
        }
    }
}
