/*
 * Binds the add-terminal form: a count input, two RecyclerViews, a base frame and an area text.
 * Taps on reduce, add, next and the area text go to click. Only the two-argument constructor
 * exists, so the caller supplies the root view, and the layout must already be inflated under it.
 * Each tapped view is kept so unbind can detach all four listeners before dropping target.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyAddTerminalActivity_ViewBinding<T extends ApplyAddTerminalActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view; each is set during construction and cleared at unbind.
   */
  private View viewTvReduce;
  private View viewTvAdd;
  private View viewBtnNext;
  private View viewTvZhuangjiArea;

  public ApplyAddTerminalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_termNums = Utils.findRequiredViewAsType(source, R.id.et_termNums, "field 'et_termNums'", EditText.class);
    target.rc_termNumsList = Utils.findRequiredViewAsType(source, R.id.rc_termNumsList, "field 'rc_termNumsList'", RecyclerView.class);
    target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
    // rl_base is typed FrameLayout, so the layout's view with this id must be a FrameLayout or a
    // subclass, or the lookup throws.
    target.rl_base = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'rl_base'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'click'");
    viewTvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The area text is both a field and a click source, so one lookup feeds both castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_zhuangji_area, "field 'tv_zhuangji_area' and method 'click'");
    target.tv_zhuangji_area = Utils.castView(view, R.id.tv_zhuangji_area, "field 'tv_zhuangji_area'", TextView.class);
    viewTvZhuangjiArea = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_termNums = null;
    target.rc_termNumsList = null;
    target.rc_enclosure = null;
    target.rl_base = null;
    target.tv_zhuangji_area = null;

    // Listeners are removed first because the listener objects hold target; leaving one would keep
    // the activity reachable from its view.
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvZhuangjiArea.setOnClickListener(null);
    viewTvZhuangjiArea = null;

    this.target = null;
  }
}
