/*
 * Does the same forwarding as the sibling listener in this package, but for
 * TerminalServiceTypeSetOpenActivity. Its constructor captures the activity plus twelve
 * popup-related values. onItemClick hands those values and the clicked view, position and id to
 * that activity's handler.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.com.selledex.shoufubao.activity.miaojie.MiaoJieSetNewActivity1;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Because the list, AtomicBoolean and AtomicInteger references are shared with the activity,
 * changes the handler makes to them are visible outside this click.
 */
public final class _$$Lambda$TerminalServiceTypeSetOpenActivity$pqvJb682p4tP0P6FR1bY9ChnCMU implements AdapterView.OnItemClickListener {
    public final TerminalServiceTypeSetOpenActivity f$0;
    public final ArrayList f$1;
    public final RateSetAdapter f$2;
    public final ArrayList f$3;
    public final int f$4;
    public final AtomicBoolean f$5;
    public final PopupWindow f$6;
    public final MiaoJieSetNewActivity1.PopCallbackListener f$7;
    public final ArrayList f$8;
    public final String f$9;
    public final boolean f$10;
    public final AtomicInteger f$11;
    public final Button f$12;

    /**
     * Field order here fixes the argument order used in onItemClick, so adding or moving a
     * parameter means updating both places.
     */
    public _$$Lambda$TerminalServiceTypeSetOpenActivity$pqvJb682p4tP0P6FR1bY9ChnCMU(TerminalServiceTypeSetOpenActivity terminalServiceTypeSetOpenActivity, ArrayList arrayList, RateSetAdapter rateSetAdapter, ArrayList arrayList2, int i, AtomicBoolean atomicBoolean, PopupWindow popupWindow, MiaoJieSetNewActivity1.PopCallbackListener popCallbackListener, ArrayList arrayList3, String str, boolean z, AtomicInteger atomicInteger, Button button) {
        this.f$0 = terminalServiceTypeSetOpenActivity;
        this.f$1 = arrayList;
        this.f$2 = rateSetAdapter;
        this.f$3 = arrayList2;
        this.f$4 = i;
        this.f$5 = atomicBoolean;
        this.f$6 = popupWindow;
        this.f$7 = popCallbackListener;
        this.f$8 = arrayList3;
        this.f$9 = str;
        this.f$10 = z;
        this.f$11 = atomicInteger;
        this.f$12 = button;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Returns nothing and does no work itself. The popup, the adapter and the callback are all
        // handled inside the activity method.
        this.f$0._lambda$showSetAndModifyPopup$0$TerminalServiceTypeSetOpenActivity(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, adapterView, view, i, j);
    }
}
