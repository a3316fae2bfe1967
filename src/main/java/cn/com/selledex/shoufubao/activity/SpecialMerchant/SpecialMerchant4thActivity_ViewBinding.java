/*
 * Binds the views of the SpecialMerchant4thActivity layout into that activity's fields and sends
 * taps on three of them to its click method. The constructor looks up each view by id and fails at
 * once if a required one is missing or has the wrong type. unbind undoes this. It nulls every
 * field on the activity, removes the three click listeners and then drops the activity. The two
 * calls must run in that order, and unbind may run only once per binding.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * T is bounded by the activity rather than fixed to it, so a subclass of
 * SpecialMerchant4thActivity can be bound through this same class.
 */
public class SpecialMerchant4thActivity_ViewBinding<T extends SpecialMerchant4thActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; unbind treats that null as a sign the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Kept here, apart from target.btnNext, so unbind can still reach the view and remove its
   * listener after the activity's field has been nulled.
   */
  private View viewBtnNext;

  private View viewLlKaihuhang;

  private View viewLlZhihang;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view first; otherwise the required lookups below throw.
   */
  public SpecialMerchant4thActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source, so any root that contains these ids works, not only the
   * activity window.
   */
  public SpecialMerchant4thActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // a LinearLayout; the quoted field name only feeds that error message.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.etDuigongAccountName = Utils.findRequiredViewAsType(source, R.id.et_duigong_account_name, "field 'etDuigongAccountName'", EditText.class);
    target.etDuigongAccountNo = Utils.findRequiredViewAsType(source, R.id.et_duigong_account_no, "field 'etDuigongAccountNo'", EditText.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.tvZhihang = Utils.findRequiredViewAsType(source, R.id.tv_zhihang, "field 'tvZhihang'", TextView.class);
    // Lookup and cast are split for the clickable views because the same View object is needed
    // both for the cast field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on next does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same click method, so click has to tell them apart,
        // for example by p0.getId().
        target.click(p0);
      }
    });
    target.ll_duisi_phone = Utils.findRequiredViewAsType(source, R.id.ll_duisi_phone, "field 'll_duisi_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_kaihuhang, "field 'llKaihuhang' and method 'click'");
    target.llKaihuhang = Utils.castView(view, R.id.ll_kaihuhang, "field 'llKaihuhang'", LinearLayout.class);
    viewLlKaihuhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhihang, "field 'llZhihang' and method 'click'");
    target.llZhihang = Utils.castView(view, R.id.ll_zhihang, "field 'llZhihang'", LinearLayout.class);
    viewLlZhihang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llKaihushengshi = Utils.findRequiredViewAsType(source, R.id.ll_kaihushengshi, "field 'llKaihushengshi'", LinearLayout.class);
    target.tvKaihushengshi = Utils.findRequiredViewAsType(source, R.id.tv_kaihushengshi, "field 'tvKaihushengshi'", TextView.class);
    target.llDuigongAccountPart = Utils.findRequiredViewAsType(source, R.id.ll_duigong_account_part, "field 'llDuigongAccountPart'", LinearLayout.class);
    target.llDuisiAccountPart = Utils.findRequiredViewAsType(source, R.id.ll_duisi_account_part, "field 'llDuisiAccountPart'", LinearLayout.class);
    target.llAccountNameTx = Utils.findRequiredViewAsType(source, R.id.ll_account_name_tx, "field 'llAccountNameTx'", LinearLayout.class);
    target.llAccountNameInput = Utils.findRequiredViewAsType(source, R.id.ll_account_name_input, "field 'llAccountNameInput'", LinearLayout.class);
    target.llDuisiBankcard = Utils.findRequiredViewAsType(source, R.id.ll_duisi_bankcard, "field 'llDuisiBankcard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws instead of failing later with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding view references after unbinding.
    target.llTop = null;
    target.textView3 = null;
    target.etDuigongAccountName = null;
    target.etDuigongAccountNo = null;
    target.tvAccountName = null;
    target.etAccountName = null;
    target.etBankNumber = null;
    target.etPhone = null;
    target.tvKaihuhang = null;
    target.tvZhihang = null;
    target.btnNext = null;
    target.ll_duisi_phone = null;
    target.llKaihuhang = null;
    target.llZhihang = null;
    target.llKaihushengshi = null;
    target.tvKaihushengshi = null;
    target.llDuigongAccountPart = null;
    target.llDuisiAccountPart = null;
    target.llAccountNameTx = null;
    target.llAccountNameInput = null;
    target.llDuisiBankcard = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlKaihuhang.setOnClickListener(null);
    viewLlKaihuhang = null;
    viewLlZhihang.setOnClickListener(null);
    viewLlZhihang = null;

    // Cleared last so that the null check at the top catches any later call.
    this.target = null;
  }
}
