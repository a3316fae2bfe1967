/*
 * Binds and releases the two views of PhonePosNfcTipActivity: the constructor looks them up in the
 * given source view and stores them in the activity's fields, and unbind clears them again.
 */
package cn.com.selledex.shoufubao.activity.phonepos;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PhonePosNfcTipActivity_ViewBinding<T extends PhonePosNfcTipActivity> implements Unbinder {
    protected T target;

    public PhonePosNfcTipActivity_ViewBinding(T target, View source) {
        this.target = target;

        // If a view is missing or has another type, findRequiredViewAsType throws, naming the
        // field in its message.
        target.iconEmptyWait = Utils.findRequiredViewAsType(source, R.id.iconEmptyWait, "field 'iconEmptyWait'", AppCompatImageView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iconEmptyWait = null;
        target.ll_parent = null;

        this.target = null;
    }
}
