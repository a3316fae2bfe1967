/*
 * Binds a MerchantRightGetActivity: it stores twelve views in its fields and sends clicks on the
 * ImageViews iv_500 and iv_1000 to onClickView. The two clickable views are also kept here, so
 * unbind() can null all twelve fields first, then remove both listeners, then drop the target.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantRightGetActivity_ViewBinding<T extends MerchantRightGetActivity> implements Unbinder {
  protected T target;

  /**
   * Same view object as target.iv_500. It is kept apart because unbind() nulls the activity's
   * field before clearing the listener.
   */
  private View viewIv500;

  private View viewIv1000;

  public MerchantRightGetActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantRightGetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // Here the Gallery's id is vGallery; MerchantRightGetActivity2's binding uses
    // gallery_user_manuals.
    target.vGallery = Utils.findRequiredViewAsType(source, R.id.vGallery, "field 'vGallery'", Gallery.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_500 = Utils.findRequiredViewAsType(source, R.id.tv_500, "field 'tv_500'", TextView.class);
    target.tv_1000 = Utils.findRequiredViewAsType(source, R.id.tv_1000, "field 'tv_1000'", TextView.class);
    // A single lookup feeds both the field and the listener, and its description names both uses
    // in the error if iv_500 is missing.
    view = Utils.findRequiredView(source, R.id.iv_500, "field 'iv_500' and method 'onClickView'");
    // castView throws IllegalStateException when the found view is not an ImageView.
    target.iv_500 = Utils.castView(view, R.id.iv_500, "field 'iv_500'", ImageView.class);
    viewIv500 = view;
    // The debouncing listener drops a repeat click that comes before it re-enables itself, so a
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1000, "field 'iv_1000' and method 'onClickView'");
    target.iv_1000 = Utils.castView(view, R.id.iv_1000, "field 'iv_1000'", ImageView.class);
    viewIv1000 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_commit = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.vGallery = null;
    target.tv_left = null;
    target.tv_center = null;
    target.tv_right = null;
    target.tv_500 = null;
    target.tv_1000 = null;
    target.iv_500 = null;
    target.iv_1000 = null;

    // Listeners are cleared through the saved views, since target.iv_500 and target.iv_1000 were
    // set to null just above.
    viewIv500.setOnClickListener(null);
    viewIv500 = null;
    viewIv1000.setOnClickListener(null);
    viewIv1000 = null;

    this.target = null;
  }
}
