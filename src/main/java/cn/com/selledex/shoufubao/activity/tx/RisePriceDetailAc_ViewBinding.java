/*
 * Binds the view fields of RisePriceDetailAc to its inflated layout and releases them again. The
 * constructor resolves each id in the source view and writes the result straight into the target's
 * package-visible fields, and unbind later nulls those same fields. Both lists must stay in step
 * with the fields RisePriceDetailAc reads in onCreate, and each id must exist in its layout.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * 分润服务费提现详情-视图绑定注入
 */
public class RisePriceDetailAc_ViewBinding<T extends RisePriceDetailAc> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    protected T target;

    public RisePriceDetailAc_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name goes into that error message. A layout change that drops one of
        // these ids therefore fails here at bind time, not later in onCreate.
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_accountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tv_accountName'", TextView.class);
        target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
        target.tv_statusDesc = Utils.findRequiredViewAsType(source, R.id.tv_statusDesc, "field 'tv_statusDesc'", TextView.class);
        target.tv_respCd = Utils.findRequiredViewAsType(source, R.id.tv_respCd, "field 'tv_respCd'", TextView.class);
        target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
        target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);

        target.ll_tax_money = Utils.findRequiredViewAsType(source, R.id.ll_tax_money, "field 'll_tax_money'", LinearLayout.class);
        target.tv_tax_money = Utils.findRequiredViewAsType(source, R.id.tv_tax_money, "field 'tv_tax_money'", TextView.class);
        target.ll_vat_money = Utils.findRequiredViewAsType(source, R.id.ll_vat_money, "field 'll_vat_money'", LinearLayout.class);
        target.tv_vat_money = Utils.findRequiredViewAsType(source, R.id.tv_vat_money, "field 'tv_vat_money'", TextView.class);
        target.ll_vat_add_money = Utils.findRequiredViewAsType(source, R.id.ll_vat_add_money, "field 'll_vat_add_money'", LinearLayout.class);
        target.tv_vat_add_money = Utils.findRequiredViewAsType(source, R.id.tv_vat_add_money, "field 'tv_vat_add_money'", TextView.class);
        target.tv_received_money = Utils.findRequiredViewAsType(source, R.id.tv_received_money, "field 'tv_received_money'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from keeping its views reachable after unbinding.
        target.tv_date = null;
        target.tv_money = null;
        target.tv_accountName = null;
        target.tv_cardNo = null;
        target.tv_statusDesc = null;
        target.tv_respCd = null;
        target.tv_bankName = null;
        target.tv_fee = null;

        target.ll_tax_money = null;
        target.tv_tax_money = null;
        target.ll_vat_money = null;
        target.tv_vat_money = null;
        target.ll_vat_add_money = null;
        target.tv_vat_add_money = null;
        target.tv_received_money = null;

        this.target = null;
    }
}
