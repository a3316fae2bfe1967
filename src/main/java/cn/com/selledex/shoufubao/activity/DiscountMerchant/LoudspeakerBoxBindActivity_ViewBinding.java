/*
 * Connects the loudspeaker-box binding screen's views to fields of its activity, and sends clicks
 * on the submit button and the scan icon to the activity's click method. The constructor looks up
 * each view in the source view with ButterKnife's required lookups, which throw if a view is
 * missing or has another type. unbind clears the same fields and listeners, and may run only once.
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

public class LoudspeakerBoxBindActivity_ViewBinding<T extends LoudspeakerBoxBindActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the submit button view so that unbind can detach its listener.
     */
    private View view2131296411;

    /**
     * Holds the scan icon view, which has no field on the target, so this is the only reference
     * kept for removing its listener.
     */
    private View view2131297243;

    public LoudspeakerBoxBindActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        View view;
        // One lookup serves both the btn_submit field and its click listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view2131296411 = view;
        // The debouncing listener filters rapid repeat clicks before calling click, which receives
        // the tapped view so both buttons can share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_merchantNo = Utils.findRequiredViewAsType(source, R.id.et_merchantNo, "field 'et_merchantNo'", TextView.class);
        target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", TextView.class);
        target.et_louds_sn = Utils.findRequiredViewAsType(source, R.id.et_louds_sn, "field 'et_louds_sn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
        view2131297243 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ll_content = null;
        target.btn_submit = null;
        target.et_merchantNo = null;
        target.et_shopName = null;
        target.et_louds_sn = null;

        view2131296411.setOnClickListener(null);
        view2131296411 = null;
        view2131297243.setOnClickListener(null);
        view2131297243 = null;

        // Clearing target last makes a second unbind call fail the guard above.
        this.target = null;
    }
}
