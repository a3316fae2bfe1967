/*
 * Turns an item click in a popup list into a single call on
 * MiaoJieSetNewActivity1.onSetAndModifyPopupItemClick, passing the twelve values captured when the
 * listener was built, followed by the four click arguments. The listener holds no logic of its
 * own. The AtomicBoolean and AtomicInteger it carries are shared references, so whatever the
 * activity method does to them on one click is seen on the next click and by the code that created
 * them.
 */
package cn.com.selledex.shoufubao.activity.miaojie;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.com.selledex.shoufubao.adapter.RateSetAdapter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShowSetAndModifyPopupItemClickListener implements AdapterView.OnItemClickListener {
        public final MiaoJieSetNewActivity1 activity;
        public final ArrayList list;
        public final RateSetAdapter adapter;
        public final ArrayList list1;
        public final int index;
        public final AtomicBoolean modified;
        public final PopupWindow popupWindow;
        public final MiaoJieSetNewActivity1.PopCallbackListener popCallbackListener;
        public final ArrayList items;
        public final String value;
        public final boolean flag;
        public final AtomicInteger count;
        public final Button button;

        /**
         * Stores references only, with no copies or null checks, so the lists, adapter, popup and
         * button stay shared with the caller.
         */
        public ShowSetAndModifyPopupItemClickListener(MiaoJieSetNewActivity1 activity, ArrayList list, RateSetAdapter adapter, ArrayList list1, int index, AtomicBoolean modified, PopupWindow popupWindow, MiaoJieSetNewActivity1.PopCallbackListener popCallbackListener, ArrayList items, String value, boolean flag, AtomicInteger count, Button button) {
            this.activity = activity;
            this.list = list;
            this.adapter = adapter;
            this.list1 = list1;
            this.index = index;
            this.modified = modified;
            this.popupWindow = popupWindow;
            this.popCallbackListener = popCallbackListener;
            this.items = items;
            this.value = value;
            this.flag = flag;
            this.count = count;
            this.button = button;
        }

        @Override
        public final void onItemClick(AdapterView parent, View view, int position, long id) {
            // The captured values keep their constructor order and the AdapterView arguments come
            // last; position is the clicked row's index in the adapter.
            activity.onSetAndModifyPopupItemClick(list, adapter, list1, index, modified, popupWindow, popCallbackListener, items, value, flag, count, button, parent, view, position, id);
        }
    }
