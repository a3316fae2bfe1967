/*
 * Draws a five-step progress header for a merchant application. The current step is read once from
 * a styled attribute in the constructor, before initView runs, because initView uses it twice: to
 * pick the single visible hint text and to choose each step's icon and connector colour. Nothing
 * changes the step after construction.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

import java.util.ArrayList;
import java.util.List;

public class ExtraApplyMerchantTopLayout extends LinearLayout {

    /**
     * Receives one created item per step, added in order from step 1 to step 5.
     */
    private LinearLayout ll_center;
    //画面提示
    private TextView tvTop1,tvTop2,tvTop3,tvTop4,tvTop5;
    private final int Nums = 5;
    private final Context mContext;
    /**
     * Read from attribute index 0 with a default of 0; with 0 no hint is shown and every step is
     * drawn as not yet reached.
     */
    private final int curNums;  //行非的步骤 1,2,3,4,5

    public ExtraApplyMerchantTopLayout(Context context) {
        this(context, null);
    }

    public ExtraApplyMerchantTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //行非的步骤
    public ExtraApplyMerchantTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExtraApplyMerchantTopLayout);
        curNums = array.getInt(0, 0);
        array.recycle();

        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.activity_apply_merchant_top, this);
        ll_center = view.findViewById(R.id.ll_center);

        tvTop1 = view.findViewById(R.id.tvTop1);
        tvTop2 = view.findViewById(R.id.tvTop2);
        tvTop3 = view.findViewById(R.id.tvTop3);
        tvTop4 = view.findViewById(R.id.tvTop4);
        tvTop5 = view.findViewById(R.id.tvTop5);

        // Order matters: list index i holds the hint for step i+1, which TextHideOrShow relies on.
        List<TextView> list = new ArrayList<>();
        list.add(tvTop1);
        list.add(tvTop2);
        list.add(tvTop3);
        list.add(tvTop4);
        list.add(tvTop5);

        //画面上，向上提示，只显示当前行非的提示
        TextHideOrShow(list,curNums);

        //画面提示
        for (int nums=1;nums<=Nums; nums++) {
            // Example with curNums 3: steps 1 and 2 get the pass icon and a blue connector, step 3
            // the in-progress icon, and steps 4 and 5 the normal icon with the plain line colour.
            if (curNums == nums) {
                ll_center.addView(createView(R.drawable.icon_applymer_top_ing, false, nums == Nums));
            } else if (curNums < nums) {
                ll_center.addView(createView(R.drawable.icon_applymer_top_normal, false, nums == Nums));
            } else if (curNums > nums) {
                ll_center.addView(createView(R.drawable.icon_applymer_top_pass, true, nums == Nums));
            }
        }
    }

    //画面上，向上提示，只显示当前行非的提示
    private void TextHideOrShow(List<TextView> list, int curNums) {

        for (int i = 0; i<list.size();i++)
        {
            // Only index curNums-1 is shown, so a step outside 1 to 5 hides every hint; INVISIBLE
            // keeps the hidden hints' space in the layout.
            if (i == curNums - 1) {
                list.get(i).setVisibility(View.VISIBLE);
            } else {
                list.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    private View createView(int resId, boolean blueLine, boolean isLast) {
        View view = null;
        View view_line;
        // The last step uses a separate item layout with no connector line, so view_line is only
        // looked up and coloured for steps 1 to 4.
        if(isLast){
            //最后一行
            view = LayoutInflater.from(mContext).inflate(R.layout.apply_merchant_top_item2, ll_center, false);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.apply_merchant_top_item, ll_center, false);
            view_line = view.findViewById(R.id.view_line);
            view_line.setBackgroundResource(blueLine ? R.color.blue : R.color.line_color);
        }

        ImageView iv_top = view.findViewById(R.id.iv_top);
        iv_top.setImageResource(resId);
        return view;
    }
}
