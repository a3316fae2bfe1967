/*
 * Binds the two search fields of MerchantInfoChangeCheckActivity and routes taps on the query
 * button to its click method. unbind undoes both and can run only once.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * 商户信息变更查询
 */
public class MerchantInfoChangeCheckActivity_ViewBinding<T extends MerchantInfoChangeCheckActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener from the button later.
     */
    private View view2131296398;

    public MerchantInfoChangeCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.et_merNo = Utils.findRequiredViewAsType(source, R.id.et_merNo, "field 'et_merNo'", EditText.class);
        target.et_merName = Utils.findRequiredViewAsType(source, R.id.et_merName, "field 'et_merName'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_query, "method 'click'");
        view2131296398 = view;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession after
        // the first, so a fast double tap sends one query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.et_merNo = null;
        target.et_merName = null;
        // Removing the listener drops the button's hold on the activity, which the listener
        // captured, before the references are cleared.
        this.view2131296398.setOnClickListener((View.OnClickListener) null);
        this.view2131296398 = null;
        this.target = null;
    }
}
