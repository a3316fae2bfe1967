/*
 * Connects the activity's view fields to the inflated layout: the constructor looks up each view
 * by id and stores it in the target's field, and unbind clears those fields again.
 * ButterKnife.bind in the activity creates this object, so the layout must already be set at that
 * point.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Holds the activity between binding and unbind; a null target marks the binding as already
 * cleared.
 */
public class AudoDjSelectSetActivity_ViewBinding<T extends AudoDjSelectSetActivity>implements Unbinder{
    protected T target;
    public AudoDjSelectSetActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if the id is missing from the layout or
        // has a different view type.
        target.rl_query = Utils.findRequiredViewAsType(source, R.id.rl_query, "field 'rl_query'", RelativeLayout.class);
        target.iv_query = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'iv_query'", ImageView.class);
        target.tv_backtype = Utils.findRequiredViewAsType(source, R.id.tv_backtype, "field 'tv_backtype'", TextView.class);
        target.tv_backtype1 = Utils.findRequiredViewAsType(source, R.id.tv_backtype1, "field 'tv_backtype1'", TextView.class);
        target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        // The field name and the id name differ here, so a rename on either side must keep the two
        // in step.
        target.et_clean = Utils.findRequiredViewAsType(source, R.id.et_claen, "field 'et_clean'", EditText.class);
        target.et_db = Utils.findRequiredViewAsType(source, R.id.et_db, "field 'et_db'", EditText.class);
        target.et_date = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'et_date'", EditText.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);

        target.rl_clean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rl_clean'", RelativeLayout.class);
        target.rl_db = Utils.findRequiredViewAsType(source, R.id.rl_db, "field 'rl_db'", RelativeLayout.class);
        target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);

        }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call nulls target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the view references keeps the activity from holding onto its views after
        // unbind.
        target.rl_query = null;
        target.iv_query = null;
        target.tv_backtype = null;
        target.tv_backtype1 = null;
        target.rl_select = null;
        target.iv_select = null;
        target.et_money = null;
        target.et_clean = null;
        target.et_db = null;
        target.et_date = null;
        target.tv_next = null;
        target.rl_clean = null;
        target.rl_db = null;
        target.rl_date = null;

        this.target = null;

        }
}
