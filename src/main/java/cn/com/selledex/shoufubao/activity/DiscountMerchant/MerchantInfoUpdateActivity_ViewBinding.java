/*
 * Binds MerchantInfoUpdateActivity's annotated view fields. The constructor looks up each view by
 * id under the source view and assigns it to the target, and unbind sets those fields back to
 * null.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class MerchantInfoUpdateActivity_ViewBinding<T extends MerchantInfoUpdateActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MerchantInfoUpdateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or its view is of another type. The
        // quoted field name is used in that error message.
        target.mlineViewMerchno = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_merchno, "field 'mlineViewMerchno'", LineView.class);
        target.mlineViewName = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_mechName, "field 'mlineViewName'", LineView.class);
        target.mlineViewPhone = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_phone, "field 'mlineViewPhone'", LineView.class);
        target.mlineViewPersonNo = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_personNo, "field 'mlineViewPersonNo'", LineView.class);
        target.mlineViewCardno = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_cardno, "field 'mlineViewCardno'", LineView.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target last means a second unbind call fails with IllegalStateException instead
        // of running twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mlineViewMerchno = null;
        target.mlineViewName = null;
        target.mlineViewPhone = null;
        target.mlineViewPersonNo = null;
        target.mlineViewCardno = null;
        target.llList = null;

        this.target = null;
    }
}
