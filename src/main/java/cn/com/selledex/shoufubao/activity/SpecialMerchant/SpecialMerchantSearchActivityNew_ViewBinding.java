/*
 * Binds the search screen's views into SpecialMerchantSearchActivityNew and routes taps on the
 * merchant-type row to the activity's click method. Other views, including the search icon, are
 * only bound and get no listener here. unbind nulls the activity fields, detaches the one listener
 * and drops the activity. It throws if called again.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SpecialMerchantSearchActivityNew_ViewBinding<T extends SpecialMerchantSearchActivityNew> implements Unbinder {
  protected T target;

  /**
   * The only view with a listener here, kept so unbind can remove that listener.
   */
  private View viewLlTypeMerchant;

  /**
   * Relies on the decor view, so it must run after the activity's content view is set.
   */
  public SpecialMerchantSearchActivityNew_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialMerchantSearchActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llTypeMerchant, "field 'llTypeMerchant' and method 'click'");
    target.llTypeMerchant = Utils.castView(view, R.id.llTypeMerchant, "field 'llTypeMerchant'", LinearLayout.class);
    viewLlTypeMerchant = view;
    // Debounced, so a rapid repeat tap on the type row is ignored while a click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTypeMerchant = Utils.findRequiredViewAsType(source, R.id.tvTypeMerchant, "field 'tvTypeMerchant'", TextView.class);
    // iv_search gets no listener from this binding.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    // The field rv is filled from the id rv_; the two names differ, so renaming either one needs
    // care.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTypeMerchant = null;
    target.tvTypeMerchant = null;
    target.iv_search = null;
    target.rv = null;
    target.tvEmpty = null;
    target.etMerchantName = null;

    // Removing the listener releases the reference the anonymous listener holds to target.
    viewLlTypeMerchant.setOnClickListener(null);
    viewLlTypeMerchant = null;

    this.target = null;
  }
}
