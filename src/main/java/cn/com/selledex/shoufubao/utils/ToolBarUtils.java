/*
 * Builds a row of equally wide toolbar items from parallel title and icon arrays and forwards item
 * taps by index to an optional listener. It also highlights one item through changeColor. The
 * TextViews are kept in creation order, so after a single createToolBar call the click positions
 * and changeColor indices match.
 */
package cn.com.selledex.shoufubao.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;

import java.util.ArrayList;
import java.util.List;

public class ToolBarUtils {

    private List<TextView> textViews = new ArrayList<>();
    /**
     * Optional: taps are ignored while it is null.
     */
    OnToolBarClickListener onToobBarListener;
    private LinearLayout container;

    public void createToolBar(LinearLayout container, String[] titels, int[] icons) {
        this.container = container;
        // icons must be at least as long as titels, because both arrays are read with the same
        // index.
        for (int i = 0; i < titels.length; i++) {
            TextView tv_bar = (TextView) View.inflate(container.getContext(), R.layout.include_tool_bar, null);

            // 设置内容
            tv_bar.setText(titels[i]);
            // Puts the icon above the text; a 0 in the other slots means no drawable there.
            tv_bar.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
            // 宽度为0，按权重平分
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Zero width with weight 1 gives every item an equal share of the row; with four
            // items, each gets a quarter.
            params.weight = 1;
            container.addView(tv_bar, params);

            textViews.add(tv_bar);
            // Copied into a final local so that each click listener reports its own index.
            final int position = i;
            tv_bar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onToobBarListener) {
                        onToobBarListener.onToobBarClick(position);
                    }
                }
            });
        }
    }

    /**
     * Resets all items to unselected dark grey, then marks the item at position as selected in
     * blue. A position outside the list throws IndexOutOfBoundsException.
     */
    public void changeColor(int position) {
        // 所有item默认深灰色字体
        for (TextView tv : textViews) {
            tv.setSelected(false);
            tv.setTextColor(Color.parseColor("#333333"));
        }

        // 选中的item 变为蓝色
        textViews.get(position).setSelected(true);
        textViews.get(position).setTextColor(Color.parseColor("#1684f6"));
    }

    public void setOnToobBarListener(OnToolBarClickListener onToobBarListener) {
        this.onToobBarListener = onToobBarListener;
    }

    public interface OnToolBarClickListener{
        void onToobBarClick(int currentPage);
    }
}
