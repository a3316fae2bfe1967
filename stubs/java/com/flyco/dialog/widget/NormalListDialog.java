/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: a centred dialog with a
 * title bar and a list of choices (texts, or DialogMenuItems with an optional icon); a tap goes to
 * OnOperItemClickL with the item's position.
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

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;

/**
 * Items are copied into the dialog's own list when it is constructed; each row is a fixed-height
 * text view with the item's icon at its start, and a tap is passed on only while a listener is
 * set, without closing the dialog.
 */
public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final ArrayList<DialogMenuItem> mItems = new ArrayList<>();
    private OnOperItemClickL mOnOperItemClickL;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        for (String item : items) {
            mItems.add(new DialogMenuItem(item, 0));
        }
        mTitle = "提示";
    }

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        mItems.addAll(items);
        mTitle = "提示";
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    protected View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(rounded(mBgColor, true, true, true, true));
        if (mIsTitleShow) {
            TextView title = text(mTitle, mTitleTextSize, Color.WHITE, Gravity.CENTER_VERTICAL);
            title.setBackground(rounded(mTitleBgColor, true, true, false, false));
            title.setPadding(dp(18), dp(10), dp(18), dp(10));
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ListView list = new ListView(mContext);
        list.setDivider(new ColorDrawable(mDividerColor));
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<DialogMenuItem>(mContext, 0, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = convertView instanceof TextView ? (TextView) convertView
                        : text("", 15, Color.parseColor("#303030"), Gravity.CENTER_VERTICAL);
                DialogMenuItem menuItem = getItem(position);
                item.setText(menuItem.mOperName);
                item.setCompoundDrawablesWithIntrinsicBounds(menuItem.mResId, 0, 0, 0);
                item.setPadding(dp(18), 0, dp(18), 0);
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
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
        return root;
    }
}
