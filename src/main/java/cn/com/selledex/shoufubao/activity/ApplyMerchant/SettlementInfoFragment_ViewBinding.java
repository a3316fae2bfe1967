/*
 * Binds the nineteen settlement-section views of a SettlementInfoFragment from its inflated
 * layout, then releases them. The constructor finds each view by id and stores it directly into
 * the fragment's package-visible fields, so those fields can be used only after construction.
 * unbind() clears every one of those fields and then its own target reference, and it may succeed
 * only once.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SettlementInfoFragment_ViewBinding<T extends SettlementInfoFragment> implements Unbinder {
	/**
	 * Fragment whose fields this binding fills; it becomes null after unbind(), which is how a
	 * repeated unbind is detected.
	 */
	protected T target;

	/**
	 * Each lookup throws if the id is missing from source or the view found there is not of the
	 * given class, and the quoted string names the field in that error. The ids and classes here
	 * must match the layout the fragment inflates.
	 */
	public SettlementInfoFragment_ViewBinding(T target, View source) {
		this.target = target;


		target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
		target.ll_settleType = Utils.findRequiredViewAsType(source, R.id.ll_settleType, "field 'll_settleType'", LinearLayout.class);
		target.tv_settleType = Utils.findRequiredViewAsType(source, R.id.tv_settleType, "field 'tv_settleType'", TextView.class);
		target.ll_personSettleFlag = Utils.findRequiredViewAsType(source, R.id.ll_personSettleFlag, "field 'll_personSettleFlag'", LinearLayout.class);
		target.tv_personSettleFlag = Utils.findRequiredViewAsType(source, R.id.tv_personSettleFlag, "field 'tv_personSettleFlag'", TextView.class);
		target.ll_noPersonCertificateNo = Utils.findRequiredViewAsType(source, R.id.ll_noPersonCertificateNo, "field 'll_noPersonCertificateNo'", LinearLayout.class);
		target.tv_noPersonCertificateNo = Utils.findRequiredViewAsType(source, R.id.tv_noPersonCertificateNo, "field 'tv_noPersonCertificateNo'", TextView.class);
		target.ll_accountName = Utils.findRequiredViewAsType(source, R.id.ll_accountName, "field 'll_accountName'", LinearLayout.class);
		target.tv_accountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tv_accountName'", TextView.class);
		target.ll_accountCardNo = Utils.findRequiredViewAsType(source, R.id.ll_accountCardNo, "field 'll_accountCardNo'", LinearLayout.class);
		target.tv_accountCardNo = Utils.findRequiredViewAsType(source, R.id.tv_accountCardNo, "field 'tv_accountCardNo'", TextView.class);
		target.ll_openingName = Utils.findRequiredViewAsType(source, R.id.ll_openingName, "field 'll_openingName'", LinearLayout.class);
		target.tv_openingName = Utils.findRequiredViewAsType(source, R.id.tv_openingName, "field 'tv_openingName'", TextView.class);
		target.ll_openingBankName = Utils.findRequiredViewAsType(source, R.id.ll_openingBankName, "field 'll_openingBankName'", LinearLayout.class);
		target.tv_openingBankName = Utils.findRequiredViewAsType(source, R.id.tv_openingBankName, "field 'tv_openingBankName'", TextView.class);

		// The contact name and phone rows are looked up under the same rules as the settlement
		// rows above, so a layout without them fails at construction.
		target.ll_merchantsContactsName = Utils.findRequiredViewAsType(source, R.id.ll_merchantsContactsName, "field 'll_merchantsContactsName'", LinearLayout.class);
		target.tv_merchantsContactsName = Utils.findRequiredViewAsType(source, R.id.tv_merchantsContactsName, "field 'tv_merchantsContactsName'", TextView.class);
		target.ll_merchantsContactsPhone = Utils.findRequiredViewAsType(source, R.id.ll_merchantsContactsPhone, "field 'll_merchantsContactsPhone'", LinearLayout.class);
		target.tv_merchantsContactsPhone = Utils.findRequiredViewAsType(source, R.id.tv_merchantsContactsPhone, "field 'tv_merchantsContactsPhone'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second call, or any call after the target was cleared, fails here rather than doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		// Every field set in the constructor is cleared here so the fragment keeps no references
		// to destroyed views, and any field added above needs a matching line below.
		target.ll_content = null;
		target.ll_settleType = null;
		target.tv_settleType = null;
		target.ll_personSettleFlag = null;
		target.tv_personSettleFlag = null;
		target.ll_noPersonCertificateNo = null;
		target.tv_noPersonCertificateNo = null;
		target.ll_accountName = null;
		target.tv_accountName = null;
		target.ll_accountCardNo = null;
		target.tv_accountCardNo = null;
		target.ll_openingName = null;
		target.tv_openingName = null;
		target.ll_openingBankName = null;
		target.tv_openingBankName = null;
		target.ll_merchantsContactsName = null;
		target.tv_merchantsContactsName = null;
		target.ll_merchantsContactsPhone = null;
		target.tv_merchantsContactsPhone = null;

		// Clearing target last makes the check at the top reject any later call.
		this.target = null;
	}
}
