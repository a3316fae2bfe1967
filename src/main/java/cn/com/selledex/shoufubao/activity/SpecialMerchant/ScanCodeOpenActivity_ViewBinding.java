/*
 * Connects ScanCodeOpenActivity's view fields to the layout and routes clicks on its date and
 * category rows to the activity's click method. The constructor looks up each required view in
 * source and assigns it to the target's field. It gives the five clickable views a
 * DebouncingOnClickListener and keeps those five views in its own fields. unbind reverses this by
 * clearing the target's fields, detaching the listeners and dropping the target, and it can run
 * only once.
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

public class ScanCodeOpenActivity_ViewBinding<T extends ScanCodeOpenActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed on this view; the four fields
   * below serve the same purpose for the other clickable views.
   */
  private View view2131297588;

  private View view2131297587;

  private View view2131299968;

  private View view2131299966;

  private View view2131297608;

  /**
   * A missing view or a view of the wrong class makes Utils throw, naming the field in the
   * message, so a layout without any of these ids fails here rather than later with a null field.
   */
  public ScanCodeOpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    View view;
    // The view is fetched once and then cast, so the same object is stored in the target field,
    // cached for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_idCardStartDate, "field 'll_idCardStartDate' and method 'click'");
    target.ll_idCardStartDate = Utils.castView(view, R.id.ll_idCardStartDate, "field 'll_idCardStartDate'", LinearLayout.class);
    view2131297588 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so one tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_idCardStartDate = Utils.findRequiredViewAsType(source, R.id.tv_idCardStartDate, "field 'tv_idCardStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idCardEndDate, "field 'll_idCardEndDate' and method 'click'");
    target.ll_idCardEndDate = Utils.castView(view, R.id.ll_idCardEndDate, "field 'll_idCardEndDate'", LinearLayout.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_idCardEndDate = Utils.findRequiredViewAsType(source, R.id.tv_idCardEndDate, "field 'tv_idCardEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yyzz_start_time, "field 'tvYyzzStartTime' and method 'click'");
    target.tvYyzzStartTime = Utils.castView(view, R.id.tv_yyzz_start_time, "field 'tvYyzzStartTime'", TextView.class);
    view2131299968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyzz_end_time, "field 'tvYyzzEndTime' and method 'click'");
    target.tvYyzzEndTime = Utils.castView(view, R.id.tv_yyzz_end_time, "field 'tvYyzzEndTime'", TextView.class);
    view2131299966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvJingyingLeimu = Utils.findRequiredViewAsType(source, R.id.tv_jingying_leimu, "field 'tvJingyingLeimu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingying_leimu, "field 'llJingyingLeimu' and method 'click'");
    target.llJingyingLeimu = Utils.castView(view, R.id.ll_jingying_leimu, "field 'llJingyingLeimu'", LinearLayout.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_commit gets no listener here; the activity attaches its own in onCreate after binding.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_idcard = null;
    target.ll_idCardStartDate = null;
    target.tv_idCardStartDate = null;
    target.ll_idCardEndDate = null;
    target.tv_idCardEndDate = null;
    target.tvYyzzStartTime = null;
    target.tvYyzzEndTime = null;
    target.tvJingyingLeimu = null;
    target.llJingyingLeimu = null;
    target.btn_commit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity through click.
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131299968.setOnClickListener(null);
    view2131299968 = null;
    view2131299966.setOnClickListener(null);
    view2131299966 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
