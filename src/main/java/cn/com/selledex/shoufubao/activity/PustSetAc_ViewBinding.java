/*
 * Wires PustSetAc to its layout. The constructor finds iv_switch in the source view, assigns it to
 * the activity and routes its clicks to clicKView; unbind undoes all of this and may run only
 * once.
 */
package cn.com.selledex.shoufubao.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PustSetAc_ViewBinding<T extends PustSetAc> implements Unbinder {
  protected T target;

  private View view2131297275;

  public PustSetAc_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'iv_switch' and method 'clicKView'");
    target.iv_switch = Utils.castView(view, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    view2131297275 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicKView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_switch = null;

    view2131297275.setOnClickListener(null);
    view2131297275 = null;

    this.target = null;
  }
}
