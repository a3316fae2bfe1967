/*
 * Binds the views of TerminalRateBatch1Activity's layout to its fields and sends clicks on the
 * search button, the policy-type row and the brand row to the activity's single click(View)
 * method. The constructor looks up every view by id and throws if one is missing, so the layout
 * must contain all of them. unbind() reverses that work: it nulls the activity's fields and
 * detaches the three listeners this binding kept references to. unbind() may run only once per
 * binding.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalRateBatch1Activity_ViewBinding<T extends TerminalRateBatch1Activity> implements Unbinder {
    /**
     * Activity whose fields are filled; unbind() sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove the click listener from the search button.
     */
    private View view2131296406;

    /**
     * Kept for the same reason, for the policy-type row.
     */
    private View view2131297691;

    /**
     * Kept for the same reason, for the brand row, which has a listener but no field in the
     * activity.
     */
    private View view2131297490;

    public TerminalRateBatch1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.etStartSerial = Utils.findRequiredViewAsType(source, R.id.et_start_serial, "field 'etStartSerial'", EditText.class);
        target.etEndSerial = Utils.findRequiredViewAsType(source, R.id.et_end_serial, "field 'etEndSerial'", EditText.class);
        target.llEtSn = Utils.findRequiredViewAsType(source, R.id.ll_et_sn, "field 'llEtSn'", LinearLayout.class);
        // findRequiredView comes before castView here because the same view is both a field and a
        // click source.
        View view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'click'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        view2131296406 = view;
        // ButterKnife's debouncing listener drops clicks that arrive while an earlier one is still
        // being handled. It then forwards the view to click(), which tells the three sources apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.ll_locked = Utils.findRequiredViewAsType(source, R.id.ll_locked, "field 'll_locked'", LinearLayout.class);
        target.tv_lock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tv_policyType = Utils.findRequiredViewAsType(source, R.id.tv_policyType, "field 'tv_policyType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_policyType, "field 'll_policyType' and method 'click'");
        target.ll_policyType = Utils.castView(view, R.id.ll_policyType, "field 'll_policyType'", LinearLayout.class);
        view2131297691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // The brand row is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_brand, "method 'click'");
        view2131297490 = view;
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
        // A second call finds target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBrand = null;
        target.etStartSerial = null;
        target.etEndSerial = null;
        target.llEtSn = null;
        target.btnSearch = null;
        target.ll_locked = null;
        target.tv_lock = null;
        target.view1 = null;
        target.tv_policyType = null;
        target.ll_policyType = null;
        target.view = null;

        // Clearing the listeners stops the views from keeping the activity reachable through the
        // anonymous listeners after unbind.
        view2131296406.setOnClickListener(null);
        view2131296406 = null;
        view2131297691.setOnClickListener(null);
        view2131297691 = null;
        view2131297490.setOnClickListener(null);
        view2131297490 = null;

        this.target = null;
    }
}
