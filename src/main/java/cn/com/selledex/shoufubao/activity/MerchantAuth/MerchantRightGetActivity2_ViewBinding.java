/*
 * Stores eight views of a MerchantRightGetActivity2 in its fields: a Gallery, three TextViews for
 * left, centre and right, a commit Button, and EditTexts for name, phone and address. No click
 * handlers are bound, so unbind() only nulls the eight fields and the target.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantRightGetActivity2_ViewBinding<T extends MerchantRightGetActivity2> implements Unbinder {
  protected T target;

  public MerchantRightGetActivity2_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantRightGetActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // The field vGallery is found under the id gallery_user_manuals, while
    // MerchantRightGetActivity's binding uses the id vGallery for its field of that name.
    target.vGallery = Utils.findRequiredViewAsType(source, R.id.gallery_user_manuals, "field 'vGallery'", Gallery.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind() already ran, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vGallery = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_center = null;
    target.btn_commit = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;

    this.target = null;
  }
}
