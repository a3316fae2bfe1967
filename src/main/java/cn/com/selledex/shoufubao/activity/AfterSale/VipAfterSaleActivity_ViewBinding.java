/*
 * Binds the views of VipAfterSaleActivity's layout to its fields when constructed and releases
 * them in unbind. The constructor resolves twenty-five ids under source and writes each view into
 * the matching field on target. unbind nulls those same twenty-five fields in the same order and
 * then forgets target, so it may run only once per binding. The Utils here is ButterKnife's
 * internal helper.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.CommondItemView2;

/**
 * The type parameter lets the same binding serve VipAfterSaleActivity or any subclass, since it
 * only writes fields declared on that class.
 */
public class VipAfterSaleActivity_ViewBinding<T extends VipAfterSaleActivity> implements Unbinder {

    /**
     * Kept only so unbind can reach the fields; set to null once unbind has finished.
     */
    protected T target;

    /**
     * Each lookup throws, naming the field, if its id is missing under source or the view has a
     * different class, so the whole binding fails at the first layout mismatch rather than leaving
     * a field null.
     */
    public VipAfterSaleActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tv_agentsale_demand = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_demand, "field 'tv_agentsale_demand'", CommondItemView2.class);
        target.tv_agentsale_base_number = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_number, "field 'tv_agentsale_base_number'", CommondItemView.class);
        target.tv_agentsale_base_name = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_name, "field 'tv_agentsale_base_name'", CommondItemView.class);
        target.tv_agentsale_base_phone = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_phone, "field 'tv_agentsale_base_phone'", CommondItemView.class);
        target.tv_agentsale_base_agentnumber = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_agentnumber, "field 'tv_agentsale_base_agentnumber'", CommondItemView.class);
        target.tv_agentsale_base_sn = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_sn, "field 'tv_agentsale_base_sn'", CommondItemView.class);
        target.tv_agentsale_base_active_date = Utils.findRequiredViewAsType(source, R.id.tv_agentsale_base_active_date, "field 'tv_agentsale_base_active_date'", CommondItemView.class);
        // The fields take several view types (layouts, images, edit texts, buttons and the two
        // custom item views), and each lookup checks against the exact class given here.
        target.rl_paper = Utils.findRequiredViewAsType(source, R.id.rl_paper, "field 'rl_paper'", RelativeLayout.class);
        target.iv_jian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'iv_jian'", ImageView.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        target.iv_jia = Utils.findRequiredViewAsType(source, R.id.iv_jia, "field 'iv_jia'", ImageView.class);
        target.ll_toolfault = Utils.findRequiredViewAsType(source, R.id.ll_toolfault, "field 'll_toolfault'", LinearLayout.class);
        target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
        // The include field is filled from the id incilde with findRequiredView, so only its
        // presence is checked and any View type is accepted.
        target.include = Utils.findRequiredView(source, R.id.incilde, "field 'include'");
        target.ll_vip_noaccount = Utils.findRequiredViewAsType(source, R.id.ll_vip_noaccount, "field 'll_vip_noaccount'", LinearLayout.class);
        target.tv_vipsale_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_vipsale_deal_time, "field 'tv_vipsale_deal_time'", CommondItemView2.class);
        // The card number, pay amount and description are bound as EditText, so a layout that
        // declares them as plain TextView would fail the type check.
        target.et_deal_cardnum = Utils.findRequiredViewAsType(source, R.id.et_deal_cardnum, "field 'et_deal_cardnum'", EditText.class);
        target.et_deal_paymoney = Utils.findRequiredViewAsType(source, R.id.et_deal_paymoney, "field 'et_deal_paymoney'", EditText.class);
        target.tv_vipsale_deal_style = Utils.findRequiredViewAsType(source, R.id.tv_vipsale_deal_style, "field 'tv_vipsale_deal_style'", CommondItemView2.class);
        target.iv_photo1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'iv_photo1'", ImageView.class);
        target.iv_photo2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'iv_photo2'", ImageView.class);
        target.iv_photo3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'iv_photo3'", ImageView.class);
        target.tv_waring = Utils.findRequiredViewAsType(source, R.id.tv_waring, "field 'tv_waring'", TextView.class);
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; after the first call target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The nulling order mirrors the constructor; any field added there needs a matching line
        // here or it keeps its view after unbind.
        target.ll_parent = null;
        target.tv_agentsale_demand = null;
        target.tv_agentsale_base_number = null;
        target.tv_agentsale_base_name = null;
        target.tv_agentsale_base_phone = null;
        target.tv_agentsale_base_agentnumber = null;
        target.tv_agentsale_base_sn = null;
        target.tv_agentsale_base_active_date = null;
        target.rl_paper = null;
        target.iv_jian = null;
        target.et_number = null;
        target.iv_jia = null;
        target.ll_toolfault = null;
        target.et_describe = null;
        target.include = null;
        target.ll_vip_noaccount = null;
        target.tv_vipsale_deal_time = null;
        target.et_deal_cardnum = null;
        target.et_deal_paymoney = null;
        target.tv_vipsale_deal_style = null;
        target.iv_photo1 = null;
        target.iv_photo2 = null;
        target.iv_photo3 = null;
        target.tv_waring = null;
        target.btn_commit = null;

        // Dropping target last makes the null check above reject any later unbind.
        this.target = null;
    }
}
