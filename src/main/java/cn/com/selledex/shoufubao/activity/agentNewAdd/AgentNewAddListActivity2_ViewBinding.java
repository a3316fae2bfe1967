/*
 * Binds the views of AgentNewAddListActivity2's layout to its fields and sends taps on the commit
 * button and on the invoice-rate text to the activity's click method. Each lookup is required, so
 * the constructor must run after the activity's content view is set, or it throws
 * IllegalStateException for the first missing id. unbind then clears every field and listener that
 * the constructor set, and it accepts only one call.
 */
package cn.com.selledex.shoufubao.activity.agentNewAdd;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AgentNewAddListActivity2_ViewBinding<T extends AgentNewAddListActivity2> implements Unbinder {
  /**
   * Held so that unbind can clear the same activity's fields. unbind sets it to null at the end,
   * and that is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the listener attached below; otherwise the view's listener
   * would keep a reference to the activity.
   */
  private View viewBtnCommit;

  private View viewTvFapiaoKoulv;

  /**
   * Uses the window's decor view as the search root, so every bound id must sit somewhere inside
   * the activity's window.
   */
  public AgentNewAddListActivity2_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentNewAddListActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // findRequiredView throws IllegalStateException when the id is missing, and the description
    // string is the text that appears in that message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread
    // runs the re-enable step that the first tap posted, so a quick double tap on commit reaches
    // click once. Both listeners in this class call the same click method with the tapped view,
    // and that view is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llFapiaoKoulv = Utils.findRequiredViewAsType(source, R.id.ll_fapiao_koulv, "field 'llFapiaoKoulv'", LinearLayout.class);
    target.llXuhaoBianhao = Utils.findRequiredViewAsType(source, R.id.ll_xuhao_bianhao, "field 'llXuhaoBianhao'", LinearLayout.class);
    target.etXuhaoBianhao = Utils.findRequiredViewAsType(source, R.id.et_xuhao_bianhao, "field 'etXuhaoBianhao'", EditText.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_fapiao_koulv, "field 'tvFapiaoKoulv' and method 'click'");
    target.tvFapiaoKoulv = Utils.castView(view, R.id.tv_fapiao_koulv, "field 'tvFapiaoKoulv'", TextView.class);
    viewTvFapiaoKoulv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_agant_set_moudle = Utils.findRequiredViewAsType(source, R.id.tv_agant_set_moudle, "field 'tv_agant_set_moudle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.llEmpty = null;
    target.btnCommit = null;
    target.llFapiaoKoulv = null;
    target.llXuhaoBianhao = null;
    target.etXuhaoBianhao = null;
    target.sv = null;
    target.tvFapiaoKoulv = null;
    target.tv_agant_set_moudle = null;

    // Removing the listeners breaks the link from the views, which may outlive this call, back to
    // the activity that the listeners captured.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTvFapiaoKoulv.setOnClickListener(null);
    viewTvFapiaoKoulv = null;

    this.target = null;
  }
}
