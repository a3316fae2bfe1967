/*
 * Binds the activity's views through ButterKnife: the constructor looks up each view by id in the
 * source view and stores it, cast to its type, in the matching activity field. unbind sets those
 * fields back to null and drops the target, so a second unbind call throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SelectDeviceListActivity_ViewBinding<T extends SelectDeviceListActivity> implements Unbinder {
    protected T target;

    public SelectDeviceListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; the quoted field name is
        // used in the error message when it does not.
        target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
        target.tv_loadnum = Utils.findRequiredViewAsType(source, R.id.tv_loadnum, "field 'tv_loadnum'", TextView.class);
        target.tv_canfenpei = Utils.findRequiredViewAsType(source, R.id.tv_canfenpei, "field 'tv_canfenpei'", TextView.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_brand = null;
        target.tv_model = null;
        target.tv_loadnum = null;
        target.tv_canfenpei = null;
        target.cb = null;
        target.rv = null;
        target.tvEmpty = null;
        target.tv_waring = null;
        target.ll_parent = null;

        this.target = null;
    }
}
