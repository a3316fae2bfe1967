/*
 * Wires the four TextView fields of ModifyPhoneFailActivity to their layout views and clears them
 * again on unbind.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ModifyPhoneFailActivity_ViewBinding<T extends ModifyPhoneFailActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if the id is missing or the view is not a TextView, so the layout must
     * contain all four.
     */
    public ModifyPhoneFailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_goon_face = Utils.findRequiredViewAsType(source, R.id.tv_goon_face, "field 'tv_goon_face'", TextView.class);
        target.tv_more_auth = Utils.findRequiredViewAsType(source, R.id.tv_more_auth, "field 'tv_more_auth'", TextView.class);
        target.tv_checklimit = Utils.findRequiredViewAsType(source, R.id.tv_checklimit, "field 'tv_checklimit'", TextView.class);
        target.tv_failreson = Utils.findRequiredViewAsType(source, R.id.tv_failreson, "field 'tv_failreson'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_goon_face = null;
        target.tv_more_auth = null;
        target.tv_checklimit = null;
        target.tv_failreson = null;

        this.target = null;
    }
}
