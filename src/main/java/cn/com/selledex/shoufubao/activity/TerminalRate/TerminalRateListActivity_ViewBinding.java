/*
 * Binds the rate list screen: the filter area, three choice texts, the list, the type label, the
 * batch-set button, the SN inputs, the policy row and its marker view. Every clickable view,
 * whether held as a field or not, sends its taps to the activity's single click(View) through
 * debounced listeners, so the activity branches on the view's id. unbind() nulls the thirteen
 * fields, then detaches all eleven listeners and releases the activity. A missing or mistyped view
 * makes construction throw IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalRateListActivity_ViewBinding<T extends TerminalRateListActivity> implements Unbinder {
  protected T target;

  /**
   * Each view... field from here to viewLlSet exists only so that unbind() can remove the listener
   * from the exact view it was set on.
   */
  private View viewTvNo;

  private View viewTvYes;

  private View viewTvNolimit;

  private View viewBtnBatchSet;

  private View viewLlPolicy;

  private View viewIvSearch;

  private View viewLlBrand;

  private View viewTvAgainSet;

  private View viewLlSn;

  private View viewTvComfirmSet;

  private View viewLlSet;

  public TerminalRateListActivity_ViewBinding(T target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalRateListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // tv_no, tv_yes and tv_nolimit share one handler, so the activity can only tell them apart by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'click'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tv_yes' and method 'click'");
    target.tv_yes = Utils.castView(view, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    viewTvYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nolimit, "field 'tv_nolimit' and method 'click'");
    target.tv_nolimit = Utils.castView(view, R.id.tv_nolimit, "field 'tv_nolimit'", TextView.class);
    viewTvNolimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rv and tv_type are plain fields with no listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The batch-set button is kept as a field, as well as being a click source, so the activity
    // can also change its state.
    view = Utils.findRequiredView(source, R.id.btn_batch_set, "field 'btnBatchSet' and method 'click'");
    target.btnBatchSet = Utils.castView(view, R.id.btn_batch_set, "field 'btnBatchSet'", TextView.class);
    viewBtnBatchSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // llEtSn is a container field only and is never wired for taps.
    target.llEtSn = Utils.findRequiredViewAsType(source, R.id.ll_et_sn, "field 'llEtSn'", LinearLayout.class);
    // ll_policy is found as a View, cast, and then given a listener, so the field and the click
    // source are one instance.
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'll_policy' and method 'click'");
    target.ll_policy = Utils.castView(view, R.id.ll_policy, "field 'll_policy'", LinearLayout.class);
    viewLlPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // view_policy is kept as a plain View without a cast, because no subtype is asked for.
    target.view_policy = Utils.findRequiredView(source, R.id.view_policy, "field 'view_policy'");
    // The start and end serial inputs are fields only.
    target.etStartSerial = Utils.findRequiredViewAsType(source, R.id.et_start_serial, "field 'etStartSerial'", EditText.class);
    target.etEndSerial = Utils.findRequiredViewAsType(source, R.id.et_end_serial, "field 'etEndSerial'", EditText.class);
    // From here on, views are bound for clicks only and get no field. The activity sees them only
    // as the View passed to click.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'click'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'click'");
    viewLlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_set, "method 'click'");
    viewTvAgainSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sn, "method 'click'");
    viewLlSn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfirm_set, "method 'click'");
    viewTvComfirmSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_set is the last of the eleven click sources, and the order of listener removal in
    // unbind() follows the order used here.
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'click'");
    viewLlSet = view;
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
    // target is null after the first unbind(), so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlSelect = null;
    target.tvEmpty = null;
    target.tv_no = null;
    target.tv_yes = null;
    target.tv_nolimit = null;
    target.rv = null;
    target.tv_type = null;
    target.btnBatchSet = null;
    target.llEtSn = null;
    target.ll_policy = null;
    target.view_policy = null;
    target.etStartSerial = null;
    target.etEndSerial = null;

    // Detaching each listener before dropping its reference stops a late tap from calling click()
    // on an activity whose fields are already null.
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvYes.setOnClickListener(null);
    viewTvYes = null;
    viewTvNolimit.setOnClickListener(null);
    viewTvNolimit = null;
    viewBtnBatchSet.setOnClickListener(null);
    viewBtnBatchSet = null;
    viewLlPolicy.setOnClickListener(null);
    viewLlPolicy = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewTvAgainSet.setOnClickListener(null);
    viewTvAgainSet = null;
    viewLlSn.setOnClickListener(null);
    viewLlSn = null;
    viewTvComfirmSet.setOnClickListener(null);
    viewTvComfirmSet = null;
    viewLlSet.setOnClickListener(null);
    viewLlSet = null;

    this.target = null;
  }
}
