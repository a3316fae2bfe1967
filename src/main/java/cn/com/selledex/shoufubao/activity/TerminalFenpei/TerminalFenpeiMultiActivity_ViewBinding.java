/*
 * Binds TerminalFenpeiMultiActivity's views with ButterKnife. Five views get fields in the
 * activity, and five others, ll_brand, ll_chuku, iv_search, btn_fenpei and ll_sn, get only a
 * debounced listener that calls the activity's click(View). Those five are held here alone, so
 * unbind() is what removes their listeners; it then releases the target, and a second call throws.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalFenpeiMultiActivity_ViewBinding<T extends TerminalFenpeiMultiActivity> implements Unbinder {
  protected T target;

  /**
   * The activity has no field for these views; this binding is the only holder, and unbind() needs
   * them to detach the listeners.
   */
  private View viewLlBrand;

  private View viewLlChuku;

  private View viewIvSearch;

  private View viewBtnFenpei;

  private View viewLlSn;

  public TerminalFenpeiMultiActivity_ViewBinding(T target) {
    // Roots the lookups at the decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalFenpeiMultiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etEndSerial = Utils.findRequiredViewAsType(source, R.id.et_end_serial, "field 'etEndSerial'", EditText.class);
    target.etStartSerial = Utils.findRequiredViewAsType(source, R.id.et_start_serial, "field 'etStartSerial'", EditText.class);
    target.llEtSn = Utils.findRequiredViewAsType(source, R.id.ll_et_sn, "field 'llEtSn'", LinearLayout.class);
    // The "method 'click'" text goes into the exception message if ll_brand is missing, naming the
    // handler that needed it.
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'click'");
    viewLlBrand = view;
    // Each debounced listener drops a tap that arrives before the previous tap's re-enable step
    // has run on the main thread, so fast repeats reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chuku, "method 'click'");
    viewLlChuku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'click'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fenpei, "method 'click'");
    viewBtnFenpei = view;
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmpty = null;
    target.rv = null;
    target.etEndSerial = null;
    target.etStartSerial = null;
    target.llEtSn = null;

    // Clearing listeners stops these views, which the activity does not hold, from keeping it
    // reachable through target.
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewLlChuku.setOnClickListener(null);
    viewLlChuku = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewBtnFenpei.setOnClickListener(null);
    viewBtnFenpei = null;
    viewLlSn.setOnClickListener(null);
    viewLlSn = null;

    this.target = null;
  }
}
