/*
 * Binds the detail activity's view fields to the views in its layout and clears them again. The
 * constructor looks up each view by id under the given root and assigns it to the matching field
 * of target, and unbind sets those same fields and the held target back to null, so it can be
 * called only once per binding.
 */
package cn.com.selledex.shoufubao.activity.VipDealQuery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * The type parameter lets the same binding serve the activity or a subclass of it.
 */
public class VipDealQueryDetailHisActivity_ViewBinding<T extends VipDealQueryDetailHisActivity> implements Unbinder {
	/**
	 * Holds the bound activity until unbind, which sets it to null as its last step.
	 */
	protected T target;

	/**
	 * ButterKnife's findRequiredViewAsType throws when a view with the id is missing or has
	 * another type, so each id must exist in the layout and match the field's declared type.
	 */
	public VipDealQueryDetailHisActivity_ViewBinding(T target, View source) {
		this.target = target;
		target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
		target.tv_mchtCd = Utils.findRequiredViewAsType(source, R.id.tv_mchtCd, "field 'tv_mchtCd'", TextView.class);
		target.tv_transAt = Utils.findRequiredViewAsType(source, R.id.tv_transAt, "field 'tv_transAt'", TextView.class);
		target.rl_failReason = Utils.findRequiredViewAsType(source, R.id.rl_failReason, "field 'rl_failReason'", RelativeLayout.class);
		target.tv_statusCd = Utils.findRequiredViewAsType(source, R.id.tv_statusCd, "field 'tv_statusCd'", TextView.class);
		target.rl_statusCd = Utils.findRequiredViewAsType(source, R.id.rl_statusCd, "field 'rl_statusCd'", RelativeLayout.class);
		target.tv_failReason = Utils.findRequiredViewAsType(source, R.id.tv_failReason, "field 'tv_failReason'", TextView.class);
		target.tv_deal_type = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tv_deal_type'", TextView.class);
		target.rl_settlestatus = Utils.findRequiredViewAsType(source, R.id.rl_settlestatus, "field 'rl_settlestatus'", RelativeLayout.class);
		target.tv_settlestatus = Utils.findRequiredViewAsType(source, R.id.tv_settlestatus, "field 'tv_settlestatus'", TextView.class);
		target.rl_bankname = Utils.findRequiredViewAsType(source, R.id.rl_bankname, "field 'rl_bankname'", RelativeLayout.class);
		target.tv_deal_bankname = Utils.findRequiredViewAsType(source, R.id.tv_deal_bankname, "field 'tv_deal_bankname'", TextView.class);
		target.rl_deal_bankcard = Utils.findRequiredViewAsType(source, R.id.rl_deal_bankcard, "field 'rl_deal_bankcard'", RelativeLayout.class);
		target.tv_deal_bankcard = Utils.findRequiredViewAsType(source, R.id.tv_deal_bankcard, "field 'tv_deal_bankcard'", TextView.class);
		target.tv_deal_date = Utils.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'tv_deal_date'", TextView.class);
		target.tv_deal_ser = Utils.findRequiredViewAsType(source, R.id.tv_deal_ser, "field 'tv_deal_ser'", TextView.class);
		target.rl_service = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
		target.tv_deal_service = Utils.findRequiredViewAsType(source, R.id.tv_deal_service, "field 'tv_deal_service'", TextView.class);
		target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
		target.rl_qs = Utils.findRequiredViewAsType(source, R.id.rl_qs, "field 'rl_qs'", RelativeLayout.class);
		target.tv_deal_qs_service = Utils.findRequiredViewAsType(source, R.id.tv_deal_qs_service, "field 'tv_deal_qs_service'", TextView.class);
		target.rl_tx = Utils.findRequiredViewAsType(source, R.id.rl_tx, "field 'rl_tx'", RelativeLayout.class);
		target.tv_deal_tx_service = Utils.findRequiredViewAsType(source, R.id.tv_deal_tx_service, "field 'tv_deal_tx_service'", TextView.class);
		target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
		// This lookup uses LinearLayout, not RelativeLayout, to match the rl_moneydelay field,
		// which is declared as a LinearLayout.
		target.rl_moneydelay = Utils.findRequiredViewAsType(source, R.id.rl_moneydelay, "field 'rl_moneydelay'", LinearLayout.class);
		target.tv_money_delay = Utils.findRequiredViewAsType(source, R.id.tv_money_delay, "field 'tv_money_delay'", TextView.class);
		target.tv_money_free= Utils.findRequiredViewAsType(source, R.id.tv_money_free, "field 'tv_money_free'", TextView.class);
		target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
		target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
		target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
	}

	/**
	 * Releases the views so the activity stops holding them once the layout is gone.
	 */
	@Override
	public void unbind() {
		T target = this.target;
		// A second call finds target already null and throws, because the first call cleared it.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Every field assigned in the constructor is cleared here; a field added to one list must
		// also be added to the other.
		target.ll = null;
		target.tv_mchtCd = null;
		target.tv_transAt = null;
		target.rl_failReason = null;
		target.tv_statusCd = null;
		target.rl_statusCd = null;
		target.tv_failReason = null;
		target.tv_deal_type = null;
		target.rl_settlestatus = null;
		target.tv_settlestatus = null;
		target.rl_bankname = null;
		target.tv_deal_bankname = null;
		target.rl_deal_bankcard = null;
		target.tv_deal_bankcard = null;
		target.tv_deal_date = null;
		target.tv_deal_ser = null;
		target.rl_service = null;
		target.tv_deal_service = null;
		target.iv_arrow = null;
		target.rl_qs = null;
		target.tv_deal_qs_service = null;
		target.rl_tx = null;
		target.tv_deal_tx_service = null;
		target.rl_check = null;
		target.rl_moneydelay = null;
		target.tv_money_delay = null;
		target.tv_money_free = null;
		target.tv_check = null;
		target.rl_remark = null;
		target.tv_remark = null;
		// Clearing target last is what makes any later unbind call fail the null check above.
		this.target = null;
	}
}
