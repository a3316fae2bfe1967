/*
 * Connects each of the detail activity's 16 view fields to a view in the activity layout by id,
 * and later clears them again. The constructor looks up every id under source and casts it to the
 * field's type. unbind sets each field to null and drops the target, so one instance can unbind
 * only once.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView;

public class VipTaskProgressDetailActivity_ViewBinding<T extends VipTaskProgressDetailActivity>
        implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    public VipTaskProgressDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is not found under source
        // or the view is not of the expected type, so a layout missing any of these ids fails at
        // bind time.
        target.tv_agentsale_base_number = Utils.findRequiredViewAsType(source,
                R.id.tv_agentsale_base_number, "field 'tv_agentsale_base_number'", CommondItemView.class);
        target.tv_agentsale_base_name = Utils.findRequiredViewAsType(source,
                R.id.tv_agentsale_base_name, "field 'tv_agentsale_base_name'", CommondItemView.class);
        target.tv_agentsale_base_phone = Utils.findRequiredViewAsType(source,
                R.id.tv_agentsale_base_phone, "field 'tv_agentsale_base_phone'", CommondItemView.class);
        target.tv_agentsale_base_agentnumber = Utils.findRequiredViewAsType(source,
                R.id.tv_agentsale_base_agentnumber, "field 'tv_agentsale_base_agentnumber'", CommondItemView.class);
        target.tv_agentsale_base_sn = Utils.findRequiredViewAsType(source,
                R.id.tv_agentsale_base_sn, "field 'tv_agentsale_base_sn'", CommondItemView.class);
        target.tv_agentsale_base_active_date = Utils.findRequiredViewAsType(source,
                R.id.tv_agentsale_base_active_date, "field 'tv_agentsale_base_active_date'", CommondItemView.class);
        target.tv_taskdetail_num = Utils.findRequiredViewAsType(source,
                R.id.tv_taskdetail_num, "field 'tv_taskdetail_num'", CommondItemView.class);
        target.tv_taskdetail_handletime = Utils.findRequiredViewAsType(source,
                R.id.tv_taskdetail_handletime, "field 'tv_taskdetail_handletime'", CommondItemView.class);
        target.tv_taskdetail_handleresult = Utils.findRequiredViewAsType(source,
                R.id.tv_taskdetail_handleresult, "field 'tv_taskdetail_handleresult'", CommondItemView.class);
        target.ll_toolfault = Utils.findRequiredViewAsType(source,
                R.id.ll_toolfault, "field 'll_toolfault'", LinearLayout.class);
        target.tv_describe = Utils.findRequiredViewAsType(source,
                R.id.tv_describe, "field 'tv_describe'", TextView.class);
        target.ll_vip_noaccount = Utils.findRequiredViewAsType(source,
                R.id.ll_vip_noaccount, "field 'll_vip_noaccount'", LinearLayout.class);
        target.tv_vipsale_deal_time = Utils.findRequiredViewAsType(source,
                R.id.tv_vipsale_deal_time, "field 'tv_vipsale_deal_time'", CommondItemView.class);
        target.tv_taskdetail_cardnum = Utils.findRequiredViewAsType(source,
                R.id.tv_taskdetail_cardnum, "field 'tv_taskdetail_cardnum'", TextView.class);
        target.tv_taskdetail_total = Utils.findRequiredViewAsType(source,
                R.id.tv_taskdetail_total, "field 'tv_taskdetail_total'", CommondItemView.class);
        target.tv_taskdetail_type = Utils.findRequiredViewAsType(source,
                R.id.tv_taskdetail_type, "field 'tv_taskdetail_type'", CommondItemView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field releases the activity's references to its views.
        target.tv_agentsale_base_number = null;
        target.tv_agentsale_base_name = null;
        target.tv_agentsale_base_phone = null;
        target.tv_agentsale_base_agentnumber = null;
        target.tv_agentsale_base_sn = null;
        target.tv_agentsale_base_active_date = null;
        target.tv_taskdetail_num = null;
        target.tv_taskdetail_handletime = null;
        target.tv_taskdetail_handleresult = null;
        target.ll_toolfault = null;
        target.tv_describe = null;
        target.ll_vip_noaccount = null;
        target.tv_vipsale_deal_time = null;
        target.tv_taskdetail_cardnum = null;
        target.tv_taskdetail_total = null;
        target.tv_taskdetail_type = null;

        // Clearing the target is what makes a later unbind call fail.
        this.target = null;
    }
}
