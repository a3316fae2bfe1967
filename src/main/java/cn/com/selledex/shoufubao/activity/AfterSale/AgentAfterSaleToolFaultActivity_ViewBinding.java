/*
 * Connects the views of AgentAfterSaleToolFaultActivity's layout to that activity's
 * package-private fields and clears them again. The constructor looks up each id under source and
 * assigns the view to the matching field on target. unbind nulls the same fields and then drops
 * target, so it can succeed only once. The Utils used here is ButterKnife's internal helper, not
 * the app's own Utils class.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.CommondItemView2;

/**
 * The type parameter lets this binding serve AgentAfterSaleToolFaultActivity or any subclass,
 * since it touches only fields declared on that class.
 */
public class AgentAfterSaleToolFaultActivity_ViewBinding<T extends AgentAfterSaleToolFaultActivity> implements Unbinder {

    /**
     * Holds the bound activity until unbind; afterwards it is null, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call throws, naming the field, if the id is absent under source
     * or the view is not of the given class, so a layout change that drops or retypes one of these
     * ids fails at bind time.
     */
    public AgentAfterSaleToolFaultActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tv_agentsale_base_number = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_number, "field 'tv_agentsale_base_number'", CommondItemView.class);
        target.tv_agentsale_base_name = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_name, "field 'tv_agentsale_base_name'", CommondItemView.class);
        target.tv_agentsale_base_phone = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_phone, "field 'tv_agentsale_base_phone'", CommondItemView.class);
        target.tv_agentsale_base_agentnumber = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_agentnumber, "field 'tv_agentsale_base_agentnumber'", CommondItemView.class);
        target.tv_agentsale_base_sn = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_sn, "field 'tv_agentsale_base_sn'", CommondItemView.class);
        target.tv_agentsale_base_active_date = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_active_date, "field 'tv_agentsale_base_active_date'", CommondItemView.class);
        target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", TextView.class);
        target.tv_agentsale_deal_back = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_deal_back, "field 'tv_agentsale_deal_back'", CommondItemView2.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        // v_line is looked up with findRequiredView, so any View type is accepted and only its
        // presence is checked.
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.tv_agentsale_dealtime = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_dealtime, "field 'tv_agentsale_dealtime'", CommondItemView.class);
        target.tv_agentsale_dealresult = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_dealresult, "field 'tv_agentsale_dealresult'", CommondItemView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Every field assigned in the constructor is reset here; a field added to one list has to
        // be added to the other as well.
        target.ll_parent = null;
        target.tv_agentsale_base_number = null;
        target.tv_agentsale_base_name = null;
        target.tv_agentsale_base_phone = null;
        target.tv_agentsale_base_agentnumber = null;
        target.tv_agentsale_base_sn = null;
        target.tv_agentsale_base_active_date = null;
        target.et_describe = null;
        target.tv_agentsale_deal_back = null;
        target.tv_commit = null;
        target.v_line = null;
        target.tv_agentsale_dealtime = null;
        target.tv_agentsale_dealresult = null;

        this.target = null;
    }
}
