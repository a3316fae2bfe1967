/*
 * Forwards every item click in a popup list to VoiceBoxRecallChooseActivity, together with the
 * popup state captured when the listener was built. The constructor stores the references it is
 * given, so the AtomicBoolean, AtomicInteger, lists, adapter and views are the same objects the
 * caller holds. Changes made through them during a click are therefore visible to the caller and
 * to later clicks. The class holds no logic of its own.
 */
package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import cn.com.selledex.shoufubao.activity.voiceboxdistrib.VoiceBoxDistribChooseActivity;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class VoiceBoxRecallChooseItemClickListener implements AdapterView.OnItemClickListener {
  public final VoiceBoxRecallChooseActivity activity;

  public final ArrayList assets;

  public final RateSetAdapter adapter;

  public final List allDataList;

  public final int index;

  /**
   * Mutable holder shared by reference with the creator, so a value set during one click persists
   * for the next click and for the creator.
   */
  public final AtomicBoolean isRangePass;

  public final PopupWindow popupWindow;

  public final VoiceBoxDistribChooseActivity.PopCallbackListener popupWindowSelectInstance;

  public final List postCodeList;

  public final String tip;

  public final boolean transTypeShow;

  /**
   * Shared counter object, not a snapshot, so increments survive across clicks.
   */
  public final AtomicInteger warnTipNum;

  public final Button yn;

  public VoiceBoxRecallChooseItemClickListener(VoiceBoxRecallChooseActivity activity, ArrayList assets, RateSetAdapter adapter, List allDataList, int index, AtomicBoolean isRangePass, PopupWindow popupWindow, VoiceBoxDistribChooseActivity.PopCallbackListener popupWindowSelectInstance, List postCodeList, String tip, boolean transTypeShow, AtomicInteger warnTipNum, Button yn) {
    super();
    this.activity = activity;
    this.assets = assets;
    this.adapter = adapter;
    this.allDataList = allDataList;
    this.index = index;
    this.isRangePass = isRangePass;
    this.popupWindow = popupWindow;
    this.popupWindowSelectInstance = popupWindowSelectInstance;
    this.postCodeList = postCodeList;
    this.tip = tip;
    this.transTypeShow = transTypeShow;
    this.warnTipNum = warnTipNum;
    this.yn = yn;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // Passes the captured values in constructor order, followed by the four AdapterView arguments;
    // the order must match the activity method's parameter list exactly.
    this.activity._lambda$showChoseValuePopup$0$VoiceBoxRecallChooseActivity(this.assets, this.adapter, this.allDataList, this.index, this.isRangePass, this.popupWindow, this.popupWindowSelectInstance, this.postCodeList, this.tip, this.transTypeShow, this.warnTipNum, this.yn, parent, view, position, id);
  }
}
