/*
 * Binds the twelve display views of PowerBankMerchDetailActivity to its fields and clears them
 * again. The constructor looks up each id in the source view, casts it and assigns the field;
 * unbind nulls the same fields and may run only once. No listeners are installed, so unbind has
 * nothing else to release.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class PowerBankMerchDetailActivity_ViewBinding<T extends PowerBankMerchDetailActivity> implements Unbinder {
	protected T target;


	/**
	 * Every lookup is required: a missing id or a view of the wrong class throws
	 * IllegalStateException naming the field, and fields assigned before the throw stay set.
	 */
	public PowerBankMerchDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.tv_merchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tv_merchantName'", TextView.class);
		target.tv_merchantAddress = Utils.findRequiredViewAsType(source, R.id.tv_merchantAddress, "field 'tv_merchantAddress'", TextView.class);
		target.tv_merchantAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_merchantAddressDetail, "field 'tv_merchantAddressDetail'", TextView.class);
		target.tv_industryCategory = Utils.findRequiredViewAsType(source, R.id.tv_industryCategory, "field 'tv_industryCategory'", TextView.class);
		target.tv_openingHours = Utils.findRequiredViewAsType(source, R.id.tv_openingHours, "field 'tv_openingHours'", TextView.class);
		target.iv_doorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_doorPhoto, "field 'iv_doorPhoto'", ImageView.class);
		target.tv_billingMode = Utils.findRequiredViewAsType(source, R.id.tv_billingMode, "field 'tv_billingMode'", TextView.class);
		target.tv_billingSetting = Utils.findRequiredViewAsType(source, R.id.tv_billingSetting, "field 'tv_billingSetting'", TextView.class);
		target.tv_billingCaps = Utils.findRequiredViewAsType(source, R.id.tv_billingCaps, "field 'tv_billingCaps'", TextView.class);
		target.tv_contactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tv_contactName'", TextView.class);
		target.tv_contactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactPhone, "field 'tv_contactPhone'", TextView.class);
		target.tv_profitScale = Utils.findRequiredViewAsType(source, R.id.tv_profitScale, "field 'tv_profitScale'", TextView.class);
	}

	/**
	 * A second call throws because the first one nulled target; fields are cleared in the same
	 * order they were bound.
	 */
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.tv_merchantName = null;
		target.tv_merchantAddress = null;
		target.tv_merchantAddressDetail = null;
		target.tv_industryCategory = null;
		target.tv_openingHours = null;
		target.iv_doorPhoto = null;
		target.tv_billingMode = null;
		target.tv_billingSetting = null;
		target.tv_billingCaps = null;
		target.tv_contactName = null;
		target.tv_contactPhone = null;
		target.tv_profitScale = null;


		// Dropping the target marks this binder as used, so a later unbind fails at the check
		// above.
		this.target = null;
	}
}
