/*
 * Captures the state of one value-choice popup when it is built and, on each list item click,
 * hands all of it plus the click arguments to VoiceBoxDistribChooseActivity.onChoseValueItemClick,
 * which does the actual work. The listener holds no logic of its own. It only fixes which lists,
 * adapter, popup, button and callback that one popup acts on.
 */
package cn.com.selledex.shoufubao.activity.voiceboxdistrib;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.com.selledex.shoufubao.adapter.RateSetAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Forwards item clicks of the value-choice popup, together with its captured state, to the activity.
public final class ChoseValuePopupItemClickListener implements AdapterView.OnItemClickListener {
    public final VoiceBoxDistribChooseActivity activity;
    public final ArrayList list;
    public final RateSetAdapter adapter;
    public final List items;
    public final int index;
    public final AtomicBoolean clicked;
    public final PopupWindow popupWindow;
    public final VoiceBoxDistribChooseActivity.PopCallbackListener callback;
    public final List options;
    public final String code;
    public final boolean flag;
    public final AtomicInteger count;
    public final Button button;

    /**
     * All thirteen values are stored as given, with no null checks or copies. The AtomicBoolean
     * and AtomicInteger are shared mutable holders, so changes the activity makes to them persist
     * across clicks and are seen by every holder of the same instance.
     */
    public ChoseValuePopupItemClickListener(VoiceBoxDistribChooseActivity activity, ArrayList list, RateSetAdapter adapter, List items, int index, AtomicBoolean clicked, PopupWindow popupWindow, VoiceBoxDistribChooseActivity.PopCallbackListener callback, List options, String code, boolean flag, AtomicInteger count, Button button) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
        this.items = items;
        this.index = index;
        this.clicked = clicked;
        this.popupWindow = popupWindow;
        this.callback = callback;
        this.options = options;
        this.code = code;
        this.flag = flag;
        this.count = count;
        this.button = button;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The argument order must match the activity method's parameter list exactly: the captured
        // fields come first, then parent, view, position and id.
        this.activity.onChoseValueItemClick(this.list, this.adapter, this.items, this.index, this.clicked, this.popupWindow, this.callback, this.options, this.code, this.flag, this.count, this.button, parent, view, position, id);
    }
}
