/*
 * Binds six views of the electronic code card layout to fields of ElectronicsCordCardActivity and
 * clears them again in unbind; no click handlers are attached. Each lookup throws if its id is
 * missing or the view has the wrong type, and unbind throws if the bindings were already cleared.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ElectronicsCordCardActivity_ViewBinding<T extends ElectronicsCordCardActivity> implements Unbinder {
    protected T target;

    /**
     * target does not need to be final here because no listener captures it, unlike in the other
     * bindings.
     */
    public ElectronicsCordCardActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.iv_left_prev = Utils.findRequiredViewAsType(source, R.id.iv_left_prev, "field 'iv_left_prev'", ImageView.class);
        target.tv_save_in_galley = Utils.findRequiredViewAsType(source, R.id.tv_save_in_galley, "field 'tv_save_in_galley'", TextView.class);
        target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_content = null;
        target.iv_left_prev = null;
        target.tv_save_in_galley = null;
        target.iv_code = null;
        target.ll_bottom = null;
        target.ll_top = null;

        // Nulling target last is what makes a second unbind fail the guard above.
        this.target = null;
    }
}
