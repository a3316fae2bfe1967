/*
 * Binds the merchant search field, the search text, the clear icon, the list and the empty-state
 * text. Clicks on tv_search and iv_cha both go to the activity's onClickView(View), which must
 * tell them apart by id. Those two views are kept in this binding so unbind can detach their
 * listeners.
 */
package cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MergeReceiptSetActivity_ViewBinding<T extends MergeReceiptSetActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener. viewIvCha does the same for the clear icon.
   */
  private View viewTvSearch;

  private View viewIvCha;

  public MergeReceiptSetActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners call it.
   */
  public MergeReceiptSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClickView'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener ignores a click that arrives before the main thread has run since
    // the previous one, so a fast double tap searches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cha, "field 'iv_cha' and method 'onClickView'");
    target.iv_cha = Utils.castView(view, R.id.iv_cha, "field 'iv_cha'", ImageView.class);
    viewIvCha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMerchantName = null;
    target.tv_search = null;
    target.iv_cha = null;
    target.rv = null;
    target.tvEmpty = null;

    // Listeners are removed after the fields are cleared, so the views stop referencing this
    // binding and the activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvCha.setOnClickListener(null);
    viewIvCha = null;

    this.target = null;
  }
}
