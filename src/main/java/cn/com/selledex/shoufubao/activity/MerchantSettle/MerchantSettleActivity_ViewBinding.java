/*
 * Binds the 24 view fields of MerchantSettleActivity's form: a scroll container, image views, text
 * inputs, text views, a RelativeLayout and two check boxes. No click or change listeners are set
 * here. Unbind nulls every field and the target, so the binding serves one activity instance once.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerchantSettleActivity_ViewBinding<T extends MerchantSettleActivity> implements Unbinder {
  protected T target;

  public MerchantSettleActivity_ViewBinding(T target) {
    // Searches the window's decor view, so the activity must have set its content before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSettleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The activity field named view holds the NestedScrollView found under the id view.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", NestedScrollView.class);
    // Lookups run top to bottom, and the first missing or mistyped view aborts the constructor,
    // leaving earlier fields set.
    target.ivyyzz = Utils.findRequiredViewAsType(source, R.id.ivyyzz, "field 'ivyyzz'", ImageView.class);
    target.et_regName = Utils.findRequiredViewAsType(source, R.id.et_regName, "field 'et_regName'", EditText.class);
    target.et_licenceNo = Utils.findRequiredViewAsType(source, R.id.et_licenceNo, "field 'et_licenceNo'", EditText.class);
    target.ivfrzm = Utils.findRequiredViewAsType(source, R.id.ivfrzm, "field 'ivfrzm'", ImageView.class);
    target.ivfrfm = Utils.findRequiredViewAsType(source, R.id.ivfrfm, "field 'ivfrfm'", ImageView.class);
    target.et_legalName = Utils.findRequiredViewAsType(source, R.id.et_legalName, "field 'et_legalName'", EditText.class);
    target.et_legalCertNo = Utils.findRequiredViewAsType(source, R.id.et_legalCertNo, "field 'et_legalCertNo'", EditText.class);
    target.tv_certificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificateType, "field 'tv_certificateType'", TextView.class);
    target.et_contactNumber = Utils.findRequiredViewAsType(source, R.id.et_contactNumber, "field 'et_contactNumber'", EditText.class);
    target.iv_shopDoorId = Utils.findRequiredViewAsType(source, R.id.iv_shopDoorId, "field 'iv_shopDoorId'", ImageView.class);
    target.iv_cashierId = Utils.findRequiredViewAsType(source, R.id.iv_cashierId, "field 'iv_cashierId'", ImageView.class);
    target.iv_businessSiteId = Utils.findRequiredViewAsType(source, R.id.iv_businessSiteId, "field 'iv_businessSiteId'", ImageView.class);
    // Here llTop is typed RelativeLayout, while the query-list binding above expects a
    // LinearLayout under a different id, so each layout must match its own binding.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", RelativeLayout.class);
    target.tv_busIndateStart = Utils.findRequiredViewAsType(source, R.id.tv_busIndateStart, "field 'tv_busIndateStart'", TextView.class);
    target.tv_busIndateEnd = Utils.findRequiredViewAsType(source, R.id.tv_busIndateEnd, "field 'tv_busIndateEnd'", TextView.class);
    // The check boxes are only bound; this binding sets no listener on them, and neither does it
    // on the sibling at cb_legalIsForever.
    target.cb_busIsForever = Utils.findRequiredViewAsType(source, R.id.cb_busIsForever, "field 'cb_busIsForever'", CheckBox.class);
    target.tv_legalIndateStart = Utils.findRequiredViewAsType(source, R.id.tv_legalIndateStart, "field 'tv_legalIndateStart'", TextView.class);
    target.tv_legalIndateEnd = Utils.findRequiredViewAsType(source, R.id.tv_legalIndateEnd, "field 'tv_legalIndateEnd'", TextView.class);
    target.cb_legalIsForever = Utils.findRequiredViewAsType(source, R.id.cb_legalIsForever, "field 'cb_legalIsForever'", CheckBox.class);
    target.tv_reg_area = Utils.findRequiredViewAsType(source, R.id.tv_reg_area, "field 'tv_reg_area'", TextView.class);
    target.et_regDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_regDetailAddress, "field 'et_regDetailAddress'", EditText.class);
    target.et_shortName = Utils.findRequiredViewAsType(source, R.id.et_shortName, "field 'et_shortName'", EditText.class);
    target.tv_categoryId = Utils.findRequiredViewAsType(source, R.id.tv_categoryId, "field 'tv_categoryId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field bound above, in the same order, so the activity holds no view references
    // after unbind. The list must stay in step with the constructor when a field is added.
    target.view = null;
    target.ivyyzz = null;
    target.et_regName = null;
    target.et_licenceNo = null;
    target.ivfrzm = null;
    target.ivfrfm = null;
    target.et_legalName = null;
    target.et_legalCertNo = null;
    target.tv_certificateType = null;
    target.et_contactNumber = null;
    target.iv_shopDoorId = null;
    target.iv_cashierId = null;
    target.iv_businessSiteId = null;
    target.llTop = null;
    target.tv_busIndateStart = null;
    target.tv_busIndateEnd = null;
    target.cb_busIsForever = null;
    target.tv_legalIndateStart = null;
    target.tv_legalIndateEnd = null;
    target.cb_legalIsForever = null;
    target.tv_reg_area = null;
    target.et_regDetailAddress = null;
    target.et_shortName = null;
    target.tv_categoryId = null;

    // Dropping target makes later unbind calls throw.
    this.target = null;
  }
}
