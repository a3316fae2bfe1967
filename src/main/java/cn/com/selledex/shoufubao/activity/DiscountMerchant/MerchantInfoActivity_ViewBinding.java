/*
 * Connects the merchant info screen's five LineView rows and its list container to the activity's
 * fields by view id. Each lookup throws if the view is missing or has another type. unbind nulls
 * the same fields and throws IllegalStateException if the binding has already been cleared.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class MerchantInfoActivity_ViewBinding<T extends MerchantInfoActivity> implements Unbinder {
    protected T target;

    public MerchantInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mlineViewMerchno = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_merchno, "field 'mlineViewMerchno'", LineView.class);
        target.mlineViewName = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_mechName, "field 'mlineViewName'", LineView.class);
        target.mlineViewPhone = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_phone, "field 'mlineViewPhone'", LineView.class);
        target.mlineViewPersonNo = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_personNo, "field 'mlineViewPersonNo'", LineView.class);
        target.mlineViewCardno = Utils.findRequiredViewAsType(source, R.id.line_merchant_info_cardno, "field 'mlineViewCardno'", LineView.class);
        // llList is the container that MerchantInfoActivity appends the product and fee rows to.
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mlineViewMerchno = null;
        target.mlineViewName = null;
        target.mlineViewPhone = null;
        target.mlineViewPersonNo = null;
        target.mlineViewCardno = null;
        target.llList = null;

        // Clearing target makes the guard at the top of unbind reject a second call.
        this.target = null;
    }
}
