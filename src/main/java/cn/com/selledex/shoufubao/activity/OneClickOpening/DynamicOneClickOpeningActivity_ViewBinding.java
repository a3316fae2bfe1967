/*
 * Looks up four required views in the source view and assigns them to the activity's fields when
 * constructed. unbind clears those fields and the held target so the views can be released.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class DynamicOneClickOpeningActivity_ViewBinding<T extends DynamicOneClickOpeningActivity> implements Unbinder {
    protected T target;

    public DynamicOneClickOpeningActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and it names the field in the message.
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", FrameLayout.class);
        target.rv_auth = Utils.findRequiredViewAsType(source, R.id.rv_auth, "field 'rv_auth'", RecyclerView.class);
        target.rl_review = Utils.findRequiredViewAsType(source, R.id.rl_review, "field 'rl_review'", RelativeLayout.class);
        target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_parent = null;
        target.rv_auth = null;
        target.rl_review = null;
        target.tv_know = null;

        this.target = null;
    }
}
