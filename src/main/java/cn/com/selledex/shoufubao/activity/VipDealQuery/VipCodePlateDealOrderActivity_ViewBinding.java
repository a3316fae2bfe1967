/*
 * Connects VipCodePlateDealOrderActivity's view fields to views inside a source View, and later
 * clears them. The constructor looks up ten views by id and stores each one on the target. unbind
 * sets every field back to null and drops the target, so a binding can be cleared only once.
 */
package cn.com.selledex.shoufubao.activity.VipDealQuery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * T is bounded by the activity type, so a subclass of the activity can use the same binding and
 * keep its own type.
 */
public class VipCodePlateDealOrderActivity_ViewBinding<T extends VipCodePlateDealOrderActivity> implements Unbinder {
  protected T target;

  public VipCodePlateDealOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not under source or the view is not of the given
    // class; the quoted field name only appears in that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mchCd = Utils.findRequiredViewAsType(source, R.id.tv_mchCd, "field 'tv_mchCd'", TextView.class);
    target.ll_term = Utils.findRequiredViewAsType(source, R.id.ll_term, "field 'll_term'", LinearLayout.class);
    target.tv_termTitle = Utils.findRequiredViewAsType(source, R.id.tv_termTitle, "field 'tv_termTitle'", TextView.class);
    target.tv_localQrId = Utils.findRequiredViewAsType(source, R.id.tv_localQrId, "field 'tv_localQrId'", TextView.class);
    target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
    target.tv_maTransCd = Utils.findRequiredViewAsType(source, R.id.tv_maTransCd, "field 'tv_maTransCd'", TextView.class);
    target.tv_transAt = Utils.findRequiredViewAsType(source, R.id.tv_transAt, "field 'tv_transAt'", TextView.class);
    target.tv_transDt = Utils.findRequiredViewAsType(source, R.id.tv_transDt, "field 'tv_transDt'", TextView.class);
    target.tv_transMt = Utils.findRequiredViewAsType(source, R.id.tv_transMt, "field 'tv_transMt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null at its end, so a second call fails here instead of
    // writing to a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once the fields are null, any later use of them in the activity would throw.
    target.tv_name = null;
    target.tv_mchCd = null;
    target.ll_term = null;
    target.tv_termTitle = null;
    target.tv_localQrId = null;
    target.tv_orderId = null;
    target.tv_maTransCd = null;
    target.tv_transAt = null;
    target.tv_transDt = null;
    target.tv_transMt = null;

    // Dropping the reference lets the activity be garbage collected and marks this binding as used
    // up.
    this.target = null;
  }
}
