/*
 * Builds a compound row with a left image and two stacked texts. All three values come from styled
 * attributes at construction and are written into the inflated layout once. Attributes are read by
 * raw index: 1 for the image, 2 for the upper text and 0 for the lower text.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

public class ExtraProfitDetailLayout extends LinearLayout {
    ImageView iv_left;
    TextView tv_top;
    TextView tv_buttom;

    private Drawable mImg;
    private String topText;
    private String buttomText;

    public ExtraProfitDetailLayout(Context context) {
        this(context, null);
    }

    public ExtraProfitDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraProfitDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExtraProfitDetail, 0, 0);
        mImg = array.getDrawable(1);
        topText = array.getString(2);
        buttomText = array.getString(0);
        // Recycling is safe here because the values are already copied into fields, and initView
        // reads only those fields.
        array.recycle();

        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.extra_profitdetail_linearview, this);
        iv_left = view.findViewById(R.id.iv_left);
        tv_top = view.findViewById(R.id.tv_top);
        tv_buttom = view.findViewById(R.id.tv_buttom);

        //单个独自使用功能
        iv_left.setImageDrawable(mImg);
        tv_top.setText(topText);
        tv_buttom.setText(buttomText);

    }

    /**
     * Updates only the displayed text; the topText field keeps the value that came from the
     * attribute.
     */
    public void setTopText(String topText) {
        if(tv_top != null) {
            tv_top.setText(topText);
        }
    }

}
