/*
 * Binds the views of a transaction query screen into fields of a VipTransQueryActivity and routes
 * clicks on five of them to its onClickView method. The constructor looks up each view by id in
 * the source view, casts it and stores it on the target. Clickable views are also kept in private
 * fields so that unbind can detach their listeners. unbind clears every target field and listener
 * and then drops the target, so it can run only once per binding.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.transInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class VipTransQueryActivity_ViewBinding<T extends VipTransQueryActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  private View llTranstypeView;

  private View btnSearchView;

  private View rlDateStartView;

  private View rlDateEndView;

  /**
   * ll_mch has a click listener but no field on the target, so this reference is the only handle
   * unbind has to it.
   */
  private View llMchView;

  /**
   * Every lookup is required. If an id is absent from source, or a view is not of the expected
   * class, the ButterKnife helpers throw IllegalStateException with the quoted description, so a
   * layout that loses one of these ids fails here rather than later with a null field.
   */
  public VipTransQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_transtype, "field 'll_transtype' and method 'onClickView'");
    target.ll_transtype = Utils.castView(view, R.id.ll_transtype, "field 'll_transtype'", LinearLayout.class);
    llTranstypeView = view;
    // DebouncingOnClickListener shares one gate across all its instances. After a click on any
    // bound view, further clicks are ignored until the main thread runs its reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_mch = Utils.findRequiredViewAsType(source, R.id.tv_mch, "field 'tv_mch'", TextView.class);
    target.tv_transtype = Utils.findRequiredViewAsType(source, R.id.tv_transtype, "field 'tv_transtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClickView'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date_start, "field 'rl_date_start' and method 'onClickView'");
    target.rl_date_start = Utils.castView(view, R.id.rl_date_start, "field 'rl_date_start'", RelativeLayout.class);
    rlDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date_end, "field 'rl_date_end' and method 'onClickView'");
    target.rl_date_end = Utils.castView(view, R.id.rl_date_end, "field 'rl_date_end'", RelativeLayout.class);
    rlDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The description names only the method because this view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_mch, "method 'onClickView'");
    llMchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_transtype = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_mch = null;
    target.tv_transtype = null;
    target.btn_search = null;
    target.rl_date_start = null;
    target.rl_date_end = null;
    target.iv_arrow = null;
    target.iv_arrow2 = null;
    target.tv_tip = null;

    // Each anonymous listener captures target, so removing the listeners stops views that outlive
    // the activity from keeping it reachable.
    llTranstypeView.setOnClickListener(null);
    llTranstypeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    rlDateStartView.setOnClickListener(null);
    rlDateStartView = null;
    rlDateEndView.setOnClickListener(null);
    rlDateEndView = null;
    llMchView.setOnClickListener(null);
    llMchView = null;

    this.target = null;
  }
}
