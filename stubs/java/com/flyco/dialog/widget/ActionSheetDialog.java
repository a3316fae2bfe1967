/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a sheet at the bottom of
 * the screen with an optional title, the given items (a ListView: a tap goes to
 * OnOperItemClickL with the item's position) and a cancel button below them that closes it.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * The fluent setters only store values. onCreateView reads them when it builds the sheet, so
 * changes made after that do not show. The title and list share one rounded background colour:
 * with the title hidden, the list takes the top corners as well, and the cancel row is a separate
 * rounded block set a little below.
 */
public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final String[] mItems;
    private OnOperItemClickL mOnOperItemClickL;
    private String mCancelText = "取消";
    private int mCancelTextColor = Color.parseColor("#44A2FF");
    private float mCancelTextSize = 17.5f;
    private float mItemHeight = 48;
    private int mItemTextColor = Color.parseColor("#44A2FF");
    private float mItemTextSize = 17.5f;
    private int mLvBgColor = Color.parseColor("#ddffffff");

    /**
     * animateView is ignored in this stub, unlike FlycoDialog, whose version animates that view
     * behind the sheet as it opens and closes.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
        mWidthScale = 0.95f;
        mTitle = "提示";
        mTitleBgColor = mLvBgColor;
        mCornerRadius = 5;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public ActionSheetDialog cancelText(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
        return this;
    }

    public ActionSheetDialog cancelTextSize(float cancelTextSize) {
        mCancelTextSize = cancelTextSize;
        return this;
    }

    public ActionSheetDialog itemHeight(float itemHeight) {
        mItemHeight = itemHeight;
        return this;
    }

    public ActionSheetDialog itemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        return this;
    }

    public ActionSheetDialog itemTextSize(float itemTextSize) {
        mItemTextSize = itemTextSize;
        return this;
    }

    public ActionSheetDialog lvBgColor(int lvBgColor) {
        mLvBgColor = lvBgColor;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    protected int windowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, 0, 0, dp(8));
        if (mIsTitleShow) {
            TextView title = text(mTitle, 14, Color.parseColor("#8F8F8F"), Gravity.CENTER);
            title.setBackground(rounded(mLvBgColor, true, true, false, false));
            title.setPadding(dp(10), dp(10), dp(10), dp(10));
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ListView list = new ListView(mContext);
        list.setBackground(rounded(mLvBgColor, !mIsTitleShow, !mIsTitleShow, true, true));
        list.setDivider(new ColorDrawable(mDividerColor));
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<String>(mContext, 0, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = convertView instanceof TextView ? (TextView) convertView
                        : text("", mItemTextSize, mItemTextColor, Gravity.CENTER);
                item.setText(getItem(position));
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mItemHeight)));
                return item;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = text(mCancelText, mCancelTextSize, mCancelTextColor, Gravity.CENTER);
        cancel.setBackground(rounded(mLvBgColor, true, true, true, true));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mItemHeight));
        params.topMargin = dp(7);
        root.addView(cancel, params);
        return root;
    }
}
