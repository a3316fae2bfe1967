/*
 * Builds a tab label with an underline view. The text comes from attribute index 0 and starts at
 * 14sp. setSelect switches between a 15sp selected look and the 14sp normal look, and pushes the
 * selected state to both the label and the line so state-dependent styling on either view follows
 * it.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

public class ExtraProfitDetailTabLayout extends LinearLayout {
    TextView tv_top;
    View view_line;

    private String topText;

    public ExtraProfitDetailTabLayout(Context context) {
        this(context, null);
    }

    public ExtraProfitDetailTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraProfitDetailTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExtraProfitDetailTab, 0, 0);
        topText = array.getString(0);
        array.recycle();

        initView();
        // Set after initView because tv_top is only assigned there; this is the same unselected
        // size that setSelect(false) restores.
        tv_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.extra_profitdetail_tabview, this);
        view_line = view.findViewById(R.id.view_line);
        tv_top = view.findViewById(R.id.tv_top);

        tv_top.setText(topText);
    }

    public void setSelect(boolean selected) {
        if(selected) {
            tv_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            tv_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        tv_top.setSelected(selected);
        view_line.setSelected(selected);
    }

}
