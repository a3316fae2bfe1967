/*
 * Binds the settle-info change screen's views into the fields of the target activity and routes
 * clicks on seven views to that activity's click method. The constructor looks up each view by id,
 * casts it to the field's type and, for each clickable view, keeps the uncast view in a private
 * field and installs a debouncing listener. unbind undoes this in order: it nulls the target's
 * sixteen view fields, removes and drops each stored listener view, then clears target, so the
 * guard rejects a second call.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeSettleInfoActivity_ViewBinding<T extends ApplyChangeSettleInfoActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled at the end of unbind; null is what marks the bindings
   * as already cleared.
   */
  protected T target;

  /**
   * This and the six fields below keep each clickable view, so unbind can detach its listener
   * after the target's own field is nulled.
   */
  private View view2131299924;

  private View view2131298093;

  private View view2131298074;

  private View view2131298071;

  private View view2131298070;

  private View view2131298779;

  private View view2131296391;

  /**
   * Every lookup here is required: a missing id makes ButterKnife fail at once, with the quoted
   * description naming the field or method in the error.
   */
  public ApplyChangeSettleInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view, since each needs the uncast View for both
    // storing and setListener.
    View view;
    // The field named view receives the NestedScrollView with id nsv_view, so the field and id
    // names differ here.
    target.view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'view'", NestedScrollView.class);
    target.ll_upAcccdFlag = Utils.findRequiredViewAsType(source, R.id.ll_upAcccdFlag, "field 'll_upAcccdFlag'", LinearLayout.class);
    // The description names both the field and the click method because this view is bound and
    // clickable; finding and casting happen in two steps to keep the plain View.
    view = Utils.findRequiredView(source, R.id.tv_workBank, "field 'tv_workBank' and method 'click'");
    target.tv_workBank = Utils.castView(view, R.id.tv_workBank, "field 'tv_workBank'", TextView.class);
    view2131299924 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same click(View), so the activity must tell them
        // apart by p0's id.
        target.click(p0);
      }
    });
    target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
    // The radio buttons are wired to click as well, so the activity sees each selection as it
    // happens.
    view = Utils.findRequiredView(source, R.id.rb_private_account, "field 'rb_private_account' and method 'click'");
    target.rb_private_account = Utils.castView(view, R.id.rb_private_account, "field 'rb_private_account'", RadioButton.class);
    view2131298093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_enterprise_account, "field 'rb_enterprise_account' and method 'click'");
    target.rb_enterprise_account = Utils.castView(view, R.id.rb_enterprise_account, "field 'rb_enterprise_account'", RadioButton.class);
    view2131298074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dvpby_yes, "field 'rb_dvpby_yes' and method 'click'");
    target.rb_dvpby_yes = Utils.castView(view, R.id.rb_dvpby_yes, "field 'rb_dvpby_yes'", RadioButton.class);
    view2131298071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_dvpby_no, "field 'rb_dvpby_no' and method 'click'");
    target.rb_dvpby_no = Utils.castView(view, R.id.rb_dvpby_no, "field 'rb_dvpby_no'", RadioButton.class);
    view2131298070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_accountName = Utils.findRequiredViewAsType(source, R.id.et_accountName, "field 'et_accountName'", EditText.class);
    target.ll_stlmWayDesc = Utils.findRequiredViewAsType(source, R.id.ll_stlmWayDesc, "field 'll_stlmWayDesc'", LinearLayout.class);
    target.et_stlmWayDesc = Utils.findRequiredViewAsType(source, R.id.et_stlmWayDesc, "field 'et_stlmWayDesc'", EditText.class);
    target.et_settleAccountNo = Utils.findRequiredViewAsType(source, R.id.et_settleAccountNo, "field 'et_settleAccountNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bankName, "field 'tv_bankName' and method 'click'");
    target.tv_bankName = Utils.castView(view, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    view2131298779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_bankBranchId = Utils.findRequiredViewAsType(source, R.id.tv_bankBranchId, "field 'tv_bankBranchId'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.ll_dvpBy = Utils.findRequiredViewAsType(source, R.id.ll_dvpBy, "field 'll_dvpBy'", LinearLayout.class);
    // btn_next gets a listener but no target field, so the activity holds no reference to this
    // button.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view = null;
    target.ll_upAcccdFlag = null;
    target.tv_workBank = null;
    target.rc_enclosure = null;
    target.rb_private_account = null;
    target.rb_enterprise_account = null;
    target.rb_dvpby_yes = null;
    target.rb_dvpby_no = null;
    target.et_accountName = null;
    target.ll_stlmWayDesc = null;
    target.et_stlmWayDesc = null;
    target.et_settleAccountNo = null;
    target.tv_bankName = null;
    target.tv_bankBranchId = null;
    target.llTop = null;
    target.ll_dvpBy = null;

    // Removing the listener before dropping the reference stops the view from keeping the
    // anonymous listener, and through it the target, alive.
    view2131299924.setOnClickListener(null);
    view2131299924 = null;
    view2131298093.setOnClickListener(null);
    view2131298093 = null;
    view2131298074.setOnClickListener(null);
    view2131298074 = null;
    view2131298071.setOnClickListener(null);
    view2131298071 = null;
    view2131298070.setOnClickListener(null);
    view2131298070 = null;
    view2131298779.setOnClickListener(null);
    view2131298779 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
