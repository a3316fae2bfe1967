/*
 * Binds six views of AuthInfoActivity (a RecyclerView, a TextView, three LinearLayouts and an
 * ImageView) and sends clicks on ll_item to onClickView through a debouncing listener. ll_item is
 * not stored on the target; the binder keeps it in viewLlItem so unbind can detach the listener
 * after nulling the six fields.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AuthInfoActivity_ViewBinding<T extends AuthInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable ll_item view only so unbind can remove its listener; it becomes null after
   * unbind.
   */
  private View viewLlItem;

  public AuthInfoActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_auth = Utils.findRequiredViewAsType(source, R.id.rv_auth, "field 'rv_auth'", RecyclerView.class);
    target.tv_updateInfo = Utils.findRequiredViewAsType(source, R.id.tv_updateInfo, "field 'tv_updateInfo'", TextView.class);
    target.ll_updateInfo = Utils.findRequiredViewAsType(source, R.id.ll_updateInfo, "field 'll_updateInfo'", LinearLayout.class);
    target.ll_showUpdate = Utils.findRequiredViewAsType(source, R.id.ll_showUpdate, "field 'll_showUpdate'", LinearLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    // The description names the handler method, so a missing ll_item reports which method needed
    // that view.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClickView'");
    viewLlItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClickView only once.
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_auth = null;
    target.tv_updateInfo = null;
    target.ll_updateInfo = null;
    target.ll_showUpdate = null;
    target.iv_arrow = null;
    target.ll_parent = null;

    viewLlItem.setOnClickListener(null);
    viewLlItem = null;

    this.target = null;
  }
}
