/*
 * Binds the card-bind layout's views to fields of CordCardBindActivity and sends clicks on the
 * submit button and the scan icon to its click method. Both clickable views are kept in private
 * fields so unbind can remove their listeners. unbind nulls the activity fields, removes the
 * listeners and clears target, so calling it twice throws.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CordCardBindActivity_ViewBinding<T extends CordCardBindActivity> implements Unbinder {
    protected T target;

    private View btnSubmitView;
    private View ivScanView;

    public CordCardBindActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.et_merchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchantNo, "field 'et_merchantNo'", TextView.class);
        target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", TextView.class);
        target.et_cordcard_sn = Utils.findRequiredViewAsType(source, R.id.et_cordcard_sn, "field 'et_cordcard_sn'", EditText.class);
        // Bound like the other fields: if this id is missing from the layout, the constructor
        // throws.
        target.et_cordcard_sn_confirm = Utils.findRequiredViewAsType(source, R.id.et_cordcard_sn_confirm, "field 'et_cordcard_sn_confirm'", EditText.class);
        // iv_scan has no field on the activity and is bound only so its clicks reach click(View).
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this check catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_content = null;
        target.btn_submit = null;
        target.et_merchantNo = null;
        target.et_shopName = null;
        target.et_cordcard_sn = null;
        target.et_cordcard_sn_confirm = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;

        this.target = null;
    }
}
