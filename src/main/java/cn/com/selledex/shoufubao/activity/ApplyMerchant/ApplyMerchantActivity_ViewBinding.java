/*
 * Connects an already inflated ApplyMerchantActivity layout to the activity's view fields and
 * routes taps on many of those views to the activity's click method, then undoes all of it on
 * request. The constructor looks up each view under the given source by its R.id, casts it to the
 * field's declared widget type and assigns it into the target's field. Views that also need a tap
 * handler are kept in private fields of this binder so their listeners can be removed later. Every
 * listener is a ButterKnife DebouncingOnClickListener that forwards the tapped view to
 * target.click, so one method on the activity serves all of them. unbind reverses this: it nulls
 * the target's view fields, detaches and forgets each listener view, and clears target, so it can
 * succeed only once per binding.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Kept by the activity for as long as its views live. Bounding T by ApplyMerchantActivity lets
 * this code serve that class or a subclass, since every access goes through fields and the click
 * method declared on it.
 */
public class ApplyMerchantActivity_ViewBinding<T extends ApplyMerchantActivity> implements Unbinder {
	/**
	 * Set in the constructor and reset to null by unbind, which uses null here as its "already
	 * unbound" marker.
	 */
	protected T target;
	/**
	 * Each of these fields holds a view that received a click listener in the constructor. unbind
	 * reads them, not the target's fields, to clear the listeners. That matters because it nulls
	 * the target's fields first, and because btn_next, tv_reduce and tv_add have no field on the
	 * target at all.
	 */
	private View view2131299536;
	private View view2131299337;
	private View view2131299341;
	private View view2131299342;
	private View view2131297330;
	private View view2131297327;
	private View view2131297326;
	private View view2131297123;
	private View view2131298106;
	private View view2131298094;
	private View view2131298073;
	private View view2131298825;
	private View view2131298826;
	private View view2131299338;
	private View view2131299340;
	private View view2131298855;
	private View view2131298856;
	private View view2131298861;
	private View view2131296450;
	private View view2131296451;
	private View view2131298100;
	private View view2131298099;
	private View view2131298090;
	private View view2131298089;
	private View view2131298082;
	private View view2131298081;
	private View view2131298103;
	private View view2131298105;
	private View view2131298104;
	private View view2131298980;
	private View view2131299029;
	private View view2131299924;
	private View view2131299925;
	private View view2131298848;
	private View view2131296391;
	private View view2131299528;
	private View view2131298692;
	/**
	 * Holds the ll_top view for the same reason as the fields above. It is set in the constructor
	 * and cleared last in unbind, exactly like them.
	 */
	private View viewLlTop;

	/**
	 * Call this only once the activity's layout is in place, because every lookup is required. If
	 * an id is not found under source, or the found view is not of the expected widget class,
	 * ButterKnife's Utils throws IllegalStateException quoting the description string, and binding
	 * stops with the earlier fields already assigned. target is final so the anonymous listeners
	 * can capture it.
	 */
	public ApplyMerchantActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// Scratch reference reused for each view that needs both a field and a listener. That view
		// is looked up once, cast into the target's field, saved in this binder's own field, then
		// given its listener, so all three steps act on the same object.
		View view;
		// Views that need only a field use findRequiredViewAsType, which does the lookup and the
		// cast in one call. The layout id nsv_view lands in the field named view, and the
		// description string names the field, not the id.
		target.view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'view'", NestedScrollView.class);
		target.et_shareholderNums = Utils.findRequiredViewAsType(source, R.id.et_shareholderNums, "field 'et_shareholderNums'", EditText.class);
		target.rc_shareholderNumsList = Utils.findRequiredViewAsType(source, R.id.rc_shareholderNumsList, "field 'rc_shareholderNumsList'", RecyclerView.class);
		// Lookup and cast are split here because the same object is needed below as a plain View
		// for setOnClickListener. The description names both the field and the method 'click', so
		// a failure message points at both bindings.
		view = Utils.findRequiredView(source, R.id.tv_reg_area, "field 'tv_reg_area' and method 'click'");
		target.tv_reg_area = Utils.castView(view, R.id.tv_reg_area, "field 'tv_reg_area'", TextView.class);
		// Saved so unbind can detach this listener. The same find, cast, store and listen sequence
		// repeats for each clickable field below.
		view2131299536 = view;
		// ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
		// instances. A click clears the flag, posts a re-enable to the main thread and then calls
		// doClick, so a second tap on this or any other debounced view before that post runs is
		// dropped. For example, a quick double tap on btn_next reaches click once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every listener calls this same method, so click gets the tapped view and has to
				// tell the sources apart itself. A new clickable view bound here must also be
				// handled there.
				target.click(p0);
			}
		});
		// The field on the target and view2131299337 here reference the same object, so nulling
		// one does not release the other; unbind clears both.
		view = Utils.findRequiredView(source, R.id.tv_merchantsBusinessAddress, "field 'tv_merchantsBusinessAddress' and method 'click'");
		target.tv_merchantsBusinessAddress = Utils.castView(view, R.id.tv_merchantsBusinessAddress, "field 'tv_merchantsBusinessAddress'", TextView.class);
		view2131299337 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// The six EditText fields that follow have no listener, so this binder keeps no reference
		// to them and unbind only nulls them on the target.
		target.et_merchantsBusinessDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_merchantsBusinessDetailAddress, "field 'et_merchantsBusinessDetailAddress'", EditText.class);
		target.et_businessRegisterName = Utils.findRequiredViewAsType(source, R.id.et_businessRegisterName, "field 'et_businessRegisterName'", EditText.class);
		target.et_businessLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseNo, "field 'et_businessLicenseNo'", EditText.class);
		target.et_businessDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_businessDetailedAddress, "field 'et_businessDetailedAddress'", EditText.class);
		target.et_certificateName = Utils.findRequiredViewAsType(source, R.id.et_certificateName, "field 'et_certificateName'", EditText.class);
		target.et_certificateNo = Utils.findRequiredViewAsType(source, R.id.et_certificateNo, "field 'et_certificateNo'", EditText.class);
		// Clickable like tv_reg_area; its listener view is stored as view2131299341 so unbind can
		// reach it.
		view = Utils.findRequiredView(source, R.id.tv_merchantsBusinessMCC, "field 'tv_merchantsBusinessMCC' and method 'click'");
		target.tv_merchantsBusinessMCC = Utils.castView(view, R.id.tv_merchantsBusinessMCC, "field 'tv_merchantsBusinessMCC'", TextView.class);
		view2131299341 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// ll_education and ll_Shzs are bound only as LinearLayout fields. Any showing or hiding of
		// them happens in the activity, not here.
		target.ll_education = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'll_education'", LinearLayout.class);
		target.ll_Shzs = Utils.findRequiredViewAsType(source, R.id.ll_Shzs, "field 'll_Shzs'", LinearLayout.class);
		// tv_merchantsCertificateType is a different field from tv_certificateType bound further
		// down. Both are clickable and both send the tap to the same click method.
		view = Utils.findRequiredView(source, R.id.tv_merchantsCertificateType, "field 'tv_merchantsCertificateType' and method 'click'");
		target.tv_merchantsCertificateType = Utils.castView(view, R.id.tv_merchantsCertificateType, "field 'tv_merchantsCertificateType'", TextView.class);
		view2131299342 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// The four image views ivyyzz, ivfrzm, ivfrfm and ivShzs are cast to ImageView and also
		// routed to click, so a tap on an image takes the same debounced path as the buttons.
		view = Utils.findRequiredView(source, R.id.ivyyzz, "field 'ivyyzz' and method 'click'");
		target.ivyyzz = Utils.castView(view, R.id.ivyyzz, "field 'ivyyzz'", ImageView.class);
		view2131297330 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Same pattern as ivyyzz; the stored view view2131297327 is what unbind uses to clear this
		// listener.
		view = Utils.findRequiredView(source, R.id.ivfrzm, "field 'ivfrzm' and method 'click'");
		target.ivfrzm = Utils.castView(view, R.id.ivfrzm, "field 'ivfrzm'", ImageView.class);
		view2131297327 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivfrfm, "field 'ivfrfm' and method 'click'");
		target.ivfrfm = Utils.castView(view, R.id.ivfrfm, "field 'ivfrfm'", ImageView.class);
		view2131297326 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ivShzs, "field 'ivShzs' and method 'click'");
		target.ivShzs = Utils.castView(view, R.id.ivShzs, "field 'ivShzs'", ImageView.class);
		view2131297123 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// For rb_xwMerch, rb_selfperson and rb_enterprise, a RadioButton's performClick updates
		// its checked state before calling its OnClickListener. So by the time click runs, the
		// tapped button already shows as checked.
		view = Utils.findRequiredView(source, R.id.rb_xwMerch, "field 'rb_xwMerch' and method 'click'");
		target.rb_xwMerch = Utils.castView(view, R.id.rb_xwMerch, "field 'rb_xwMerch'", RadioButton.class);
		view2131298106 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Second of the three radio buttons above; its listener is kept in view2131298094.
		view = Utils.findRequiredView(source, R.id.rb_selfperson, "field 'rb_selfperson' and method 'click'");
		target.rb_selfperson = Utils.castView(view, R.id.rb_selfperson, "field 'rb_selfperson'", RadioButton.class);
		view2131298094 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Third radio button of the group; a tap on any of the three reaches click separately,
		// with that button as the argument.
		view = Utils.findRequiredView(source, R.id.rb_enterprise, "field 'rb_enterprise' and method 'click'");
		target.rb_enterprise = Utils.castView(view, R.id.rb_enterprise, "field 'rb_enterprise'", RadioButton.class);
		view2131298073 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// The date text views come in begin and end pairs for the business licence, the merchant
		// business and the certificate. Each view has its own listener, so click can see which end
		// of which range was tapped.
		view = Utils.findRequiredView(source, R.id.tv_businessLicenseBegin, "field 'tv_businessLicenseBegin' and method 'click'");
		target.tv_businessLicenseBegin = Utils.castView(view, R.id.tv_businessLicenseBegin, "field 'tv_businessLicenseBegin'", TextView.class);
		view2131298825 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// End of the licence pair; it is not linked to tv_businessLicenseBegin here, so any check
		// that end follows begin must live in the activity.
		view = Utils.findRequiredView(source, R.id.tv_businessLicenseEnd, "field 'tv_businessLicenseEnd' and method 'click'");
		target.tv_businessLicenseEnd = Utils.castView(view, R.id.tv_businessLicenseEnd, "field 'tv_businessLicenseEnd'", TextView.class);
		view2131298826 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Begin and end of the merchant business range, bound the same way as the licence pair.
		view = Utils.findRequiredView(source, R.id.tv_merchantsBusinessBegin, "field 'tv_merchantsBusinessBegin' and method 'click'");
		target.tv_merchantsBusinessBegin = Utils.castView(view, R.id.tv_merchantsBusinessBegin, "field 'tv_merchantsBusinessBegin'", TextView.class);
		view2131299338 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_merchantsBusinessEnd, "field 'tv_merchantsBusinessEnd' and method 'click'");
		target.tv_merchantsBusinessEnd = Utils.castView(view, R.id.tv_merchantsBusinessEnd, "field 'tv_merchantsBusinessEnd'", TextView.class);
		view2131299340 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Begin and end of the certificate range, bound the same way.
		view = Utils.findRequiredView(source, R.id.tv_certificateBegin, "field 'tv_certificateBegin' and method 'click'");
		target.tv_certificateBegin = Utils.castView(view, R.id.tv_certificateBegin, "field 'tv_certificateBegin'", TextView.class);
		view2131298855 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_certificateEnd, "field 'tv_certificateEnd' and method 'click'");
		target.tv_certificateEnd = Utils.castView(view, R.id.tv_certificateEnd, "field 'tv_certificateEnd'", TextView.class);
		view2131298856 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Last of this run of clickable text views; tv_certificateTypeName bound later is a
		// separate, field-only view.
		view = Utils.findRequiredView(source, R.id.tv_certificateType, "field 'tv_certificateType' and method 'click'");
		target.tv_certificateType = Utils.castView(view, R.id.tv_certificateType, "field 'tv_certificateType'", TextView.class);
		view2131298861 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// The website fields are plain EditTexts with no listener.
		target.et_websiteAddress = Utils.findRequiredViewAsType(source, R.id.et_websiteAddress, "field 'et_websiteAddress'", EditText.class);
		target.et_websiteRecordsNumber = Utils.findRequiredViewAsType(source, R.id.et_websiteRecordsNumber, "field 'et_websiteRecordsNumber'", EditText.class);
		// ll_top is cast to RelativeLayout although its field is named llTop. If the layout used
		// another container type here, this cast would throw at bind time.
		view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'click'");
		target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
		// Stored under viewLlTop rather than a numbered field; unbind still clears it, as the last
		// listener.
		viewLlTop = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Like the radio buttons, a CheckBox toggles its checked state before its OnClickListener
		// runs. So click sees cb_busLicenselongtime and cb_certificatelongtime already in their
		// new state.
		view = Utils.findRequiredView(source, R.id.cb_busLicenselongtime, "field 'cb_busLicenselongtime' and method 'click'");
		target.cb_busLicenselongtime = Utils.castView(view, R.id.cb_busLicenselongtime, "field 'cb_busLicenselongtime'", CheckBox.class);
		view2131296450 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cb_certificatelongtime, "field 'cb_certificatelongtime' and method 'click'");
		target.cb_certificatelongtime = Utils.castView(view, R.id.cb_certificatelongtime, "field 'cb_certificatelongtime'", CheckBox.class);
		view2131296451 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// et_shopName, et_corporateMobile, ll_merchselfbuild and ll_inputshareholder are
		// field-only bindings.
		target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
		target.et_corporateMobile = Utils.findRequiredViewAsType(source, R.id.et_corporateMobile, "field 'et_corporateMobile'", EditText.class);
		target.ll_merchselfbuild = Utils.findRequiredViewAsType(source, R.id.ll_merchselfbuild, "field 'll_merchselfbuild'", LinearLayout.class);
		target.ll_inputshareholder = Utils.findRequiredViewAsType(source, R.id.ll_inputshareholder, "field 'll_inputshareholder'", LinearLayout.class);
		// The six radio buttons below come in open/close and yes/no pairs. Each side has its own
		// listener and its own stored view, so unbind clears both sides of every pair.
		view = Utils.findRequiredView(source, R.id.rb_small_amount_open, "field 'rb_small_amount_open' and method 'click'");
		target.rb_small_amount_open = Utils.castView(view, R.id.rb_small_amount_open, "field 'rb_small_amount_open'", RadioButton.class);
		view2131298100 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_small_amount_close, "field 'rb_small_amount_close' and method 'click'");
		target.rb_small_amount_close = Utils.castView(view, R.id.rb_small_amount_close, "field 'rb_small_amount_close'", RadioButton.class);
		view2131298099 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// The merchselfbuild pair; its listeners are kept in view2131298090 and view2131298089.
		view = Utils.findRequiredView(source, R.id.rb_merchselfbuild_yes, "field 'rb_merchselfbuild_yes' and method 'click'");
		target.rb_merchselfbuild_yes = Utils.castView(view, R.id.rb_merchselfbuild_yes, "field 'rb_merchselfbuild_yes'", RadioButton.class);
		view2131298090 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_merchselfbuild_no, "field 'rb_merchselfbuild_no' and method 'click'");
		target.rb_merchselfbuild_no = Utils.castView(view, R.id.rb_merchselfbuild_no, "field 'rb_merchselfbuild_no'", RadioButton.class);
		view2131298089 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// The inputshareholder pair; its listeners are kept in view2131298082 and view2131298081.
		view = Utils.findRequiredView(source, R.id.rb_inputshareholder_yes, "field 'rb_inputshareholder_yes' and method 'click'");
		target.rb_inputshareholder_yes = Utils.castView(view, R.id.rb_inputshareholder_yes, "field 'rb_inputshareholder_yes'", RadioButton.class);
		view2131298082 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_inputshareholder_no, "field 'rb_inputshareholder_no' and method 'click'");
		target.rb_inputshareholder_no = Utils.castView(view, R.id.rb_inputshareholder_no, "field 'rb_inputshareholder_no'", RadioButton.class);
		view2131298081 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// rb_upAcccdAll, rb_upAcccdLoan and rb_upAcccdDebit form a set of three radio buttons.
		// Each one forwards to click independently.
		view = Utils.findRequiredView(source, R.id.rb_upAcccdAll, "field 'rb_upAcccdAll' and method 'click'");
		target.rb_upAcccdAll = Utils.castView(view, R.id.rb_upAcccdAll, "field 'rb_upAcccdAll'", RadioButton.class);
		view2131298103 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_upAcccdLoan, "field 'rb_upAcccdLoan' and method 'click'");
		target.rb_upAcccdLoan = Utils.castView(view, R.id.rb_upAcccdLoan, "field 'rb_upAcccdLoan'", RadioButton.class);
		view2131298105 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_upAcccdDebit, "field 'rb_upAcccdDebit' and method 'click'");
		target.rb_upAcccdDebit = Utils.castView(view, R.id.rb_upAcccdDebit, "field 'rb_upAcccdDebit'", RadioButton.class);
		view2131298104 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// ll_developPersonFlag is field-only; the tv_developPerson and tv_ext1 text views right
		// after it are clickable.
		target.ll_developPersonFlag = Utils.findRequiredViewAsType(source, R.id.ll_developPersonFlag, "field 'll_developPersonFlag'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_developPerson, "field 'tv_developPerson' and method 'click'");
		target.tv_developPerson = Utils.castView(view, R.id.tv_developPerson, "field 'tv_developPerson'", TextView.class);
		view2131298980 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Its listener view is kept in view2131299029 for unbind.
		view = Utils.findRequiredView(source, R.id.tv_ext1, "field 'tv_ext1' and method 'click'");
		target.tv_ext1 = Utils.castView(view, R.id.tv_ext1, "field 'tv_ext1'", TextView.class);
		view2131299029 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// ll_developPeopleFlag, et_backup5 and ll_upAcccdFlag need no tap handling, so they are
		// only assigned.
		target.ll_developPeopleFlag = Utils.findRequiredViewAsType(source, R.id.ll_developPeopleFlag, "field 'll_developPeopleFlag'", LinearLayout.class);
		target.et_backup5 = Utils.findRequiredViewAsType(source, R.id.et_backup5, "field 'et_backup5'", EditText.class);
		target.ll_upAcccdFlag = Utils.findRequiredViewAsType(source, R.id.ll_upAcccdFlag, "field 'll_upAcccdFlag'", LinearLayout.class);
		// tv_workBank and tv_workBank2 each get their own listener and stored view, so click
		// receives whichever of the two was tapped.
		view = Utils.findRequiredView(source, R.id.tv_workBank, "field 'tv_workBank' and method 'click'");
		target.tv_workBank = Utils.castView(view, R.id.tv_workBank, "field 'tv_workBank'", TextView.class);
		view2131299924 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_workBank2, "field 'tv_workBank2' and method 'click'");
		target.tv_workBank2 = Utils.castView(view, R.id.tv_workBank2, "field 'tv_workBank2'", TextView.class);
		view2131299925 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// A long run of field-only views follows: the layouts with the Xw suffix and several label
		// TextViews. With no listener, this binder keeps no reference to them and unbind only
		// nulls them on the target.
		target.ll_yyzzXw = Utils.findRequiredViewAsType(source, R.id.ll_yyzzXw, "field 'll_yyzzXw'", LinearLayout.class);
		target.ll_businessRegisterNameXw = Utils.findRequiredViewAsType(source, R.id.ll_businessRegisterNameXw, "field 'll_businessRegisterNameXw'", LinearLayout.class);
		target.ll_businessLicenseNoXw = Utils.findRequiredViewAsType(source, R.id.ll_businessLicenseNoXw, "field 'll_businessLicenseNoXw'", LinearLayout.class);
		target.ll_reg_areaXw = Utils.findRequiredViewAsType(source, R.id.ll_reg_areaXw, "field 'll_reg_areaXw'", LinearLayout.class);
		target.tv_reg_area_tip = Utils.findRequiredViewAsType(source, R.id.tv_reg_area_tip, "field 'tv_reg_area_tip'", TextView.class);
		target.ll_businessDetailedAddressXw = Utils.findRequiredViewAsType(source, R.id.ll_businessDetailedAddressXw, "field 'll_businessDetailedAddressXw'", LinearLayout.class);
		target.ll_businessLicenseTimeXw = Utils.findRequiredViewAsType(source, R.id.ll_businessLicenseTimeXw, "field 'll_businessLicenseTimeXw'", LinearLayout.class);
		target.ll_corporateMobileXw = Utils.findRequiredViewAsType(source, R.id.ll_corporateMobileXw, "field 'll_corporateMobileXw'", LinearLayout.class);
		// These TextViews end in Name and are bound only as fields, with no click handling.
		target.tv_certificateTypeName = Utils.findRequiredViewAsType(source, R.id.tv_certificateTypeName, "field 'tv_certificateTypeName'", TextView.class);
		target.tv_frzmName = Utils.findRequiredViewAsType(source, R.id.tv_frzmName, "field 'tv_frzmName'", TextView.class);
		target.tv_frfmName = Utils.findRequiredViewAsType(source, R.id.tv_frfmName, "field 'tv_frfmName'", TextView.class);
		target.tv_certificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificateName, "field 'tv_certificateName'", TextView.class);
		target.tv_certificateNoName = Utils.findRequiredViewAsType(source, R.id.tv_certificateNoName, "field 'tv_certificateNoName'", TextView.class);
		target.tv_certificateTimeName = Utils.findRequiredViewAsType(source, R.id.tv_certificateTimeName, "field 'tv_certificateTimeName'", TextView.class);
		target.ll_isXwNationality = Utils.findRequiredViewAsType(source, R.id.ll_isXwNationality, "field 'll_isXwNationality'", LinearLayout.class);
		target.tv_nationalCode = Utils.findRequiredViewAsType(source, R.id.tv_nationalCode, "field 'tv_nationalCode'", TextView.class);
		// tv_careerTypeCode is the last clickable field. tv_nationalCode just above and
		// tv_workUnitCode just after are field-only, so taps on them never reach click.
		view = Utils.findRequiredView(source, R.id.tv_careerTypeCode, "field 'tv_careerTypeCode' and method 'click'");
		target.tv_careerTypeCode = Utils.castView(view, R.id.tv_careerTypeCode, "field 'tv_careerTypeCode'", TextView.class);
		view2131298848 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		target.tv_workUnitCode = Utils.findRequiredViewAsType(source, R.id.tv_workUnitCode, "field 'tv_workUnitCode'", TextView.class);
		// btn_next, tv_reduce and tv_add are looked up only for their listeners, which is why the
		// description names just the method. The activity has no field for them, so this binder's
		// reference is the only one unbind can use to detach the listener.
		view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
		view2131296391 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Bound the same way as btn_next: a listener with no target field. The debounce flag is
		// shared, so a tap here right after a tap on tv_add is dropped.
		view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'click'");
		view2131299528 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Last listener set by the constructor; view2131298692 is what unbind clears for it.
		view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
		view2131298692 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}

	/**
	 * Reverses the constructor in three steps: null the target's fields, remove and forget each
	 * stored listener view, then drop target. Call it at most once per binding.
	 */
	@Override
	public void unbind() {
		// Copied to a local so the null check and every assignment below use the same single read
		// of the field.
		T target = this.target;
		// A second unbind throws IllegalStateException instead of passing silently, because the
		// first call leaves this.target null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// After this, the activity's fields read null. Any later activity code that uses them,
		// such as a callback arriving after unbind, gets null rather than a detached view.
		target.view = null;
		target.et_shareholderNums = null;
		target.rc_shareholderNumsList = null;
		target.tv_reg_area = null;
		target.tv_merchantsBusinessAddress = null;
		target.et_merchantsBusinessDetailAddress = null;
		target.et_businessRegisterName = null;
		target.et_businessLicenseNo = null;
		target.et_businessDetailedAddress = null;
		target.et_certificateName = null;
		target.et_certificateNo = null;
		target.tv_merchantsBusinessMCC = null;
		target.ll_education = null;
		target.ll_Shzs = null;
		target.tv_merchantsCertificateType = null;
		target.ivyyzz = null;
		target.ivfrzm = null;
		target.ivfrfm = null;
		target.ivShzs = null;
		target.rb_xwMerch = null;
		target.rb_selfperson = null;
		target.rb_enterprise = null;
		target.tv_businessLicenseBegin = null;
		target.tv_businessLicenseEnd = null;
		target.tv_merchantsBusinessBegin = null;
		target.tv_merchantsBusinessEnd = null;
		target.tv_certificateBegin = null;
		target.tv_certificateEnd = null;
		target.tv_certificateType = null;
		target.et_websiteAddress = null;
		target.et_websiteRecordsNumber = null;
		target.llTop = null;
		target.cb_busLicenselongtime = null;
		target.cb_certificatelongtime = null;
		target.et_shopName = null;
		target.et_corporateMobile = null;
		target.ll_merchselfbuild = null;
		target.ll_inputshareholder = null;
		target.rb_small_amount_open = null;
		target.rb_small_amount_close = null;
		target.rb_merchselfbuild_yes = null;
		target.rb_merchselfbuild_no = null;
		target.rb_inputshareholder_yes = null;
		target.rb_inputshareholder_no = null;
		target.rb_upAcccdAll = null;
		target.rb_upAcccdLoan = null;
		target.rb_upAcccdDebit = null;
		target.ll_developPersonFlag = null;
		target.tv_developPerson = null;
		target.tv_ext1 = null;
		target.ll_developPeopleFlag = null;
		target.et_backup5 = null;
		target.ll_upAcccdFlag = null;
		target.tv_workBank = null;
		target.tv_workBank2 = null;
		target.ll_yyzzXw = null;
		target.ll_businessRegisterNameXw = null;
		target.ll_businessLicenseNoXw = null;
		target.ll_reg_areaXw = null;
		target.tv_reg_area_tip = null;
		target.ll_businessDetailedAddressXw = null;
		target.ll_businessLicenseTimeXw = null;
		target.ll_corporateMobileXw = null;
		target.tv_certificateTypeName = null;
		target.tv_frzmName = null;
		target.tv_frfmName = null;
		target.tv_certificateName = null;
		target.tv_certificateNoName = null;
		target.tv_certificateTimeName = null;
		target.ll_isXwNationality = null;
		target.tv_nationalCode = null;
		target.tv_careerTypeCode = null;
		target.tv_workUnitCode = null;

		// Each listener view is detached and then forgotten. The listener objects capture target,
		// so clearing them stops these views from keeping the activity reachable through them.
		view2131299536.setOnClickListener(null);
		view2131299536 = null;
		view2131299337.setOnClickListener(null);
		view2131299337 = null;
		view2131299341.setOnClickListener(null);
		view2131299341 = null;
		view2131299342.setOnClickListener(null);
		view2131299342 = null;
		view2131297330.setOnClickListener(null);
		view2131297330 = null;
		view2131297327.setOnClickListener(null);
		view2131297327 = null;
		view2131297326.setOnClickListener(null);
		view2131297326 = null;
		view2131297123.setOnClickListener(null);
		view2131297123 = null;
		view2131298106.setOnClickListener(null);
		view2131298106 = null;
		view2131298094.setOnClickListener(null);
		view2131298094 = null;
		view2131298073.setOnClickListener(null);
		view2131298073 = null;
		view2131298825.setOnClickListener(null);
		view2131298825 = null;
		view2131298826.setOnClickListener(null);
		view2131298826 = null;
		view2131299338.setOnClickListener(null);
		view2131299338 = null;
		view2131299340.setOnClickListener(null);
		view2131299340 = null;
		view2131298855.setOnClickListener(null);
		view2131298855 = null;
		view2131298856.setOnClickListener(null);
		view2131298856 = null;
		view2131298861.setOnClickListener(null);
		view2131298861 = null;
		view2131296450.setOnClickListener(null);
		view2131296450 = null;
		view2131296451.setOnClickListener(null);
		view2131296451 = null;
		view2131298100.setOnClickListener(null);
		view2131298100 = null;
		view2131298099.setOnClickListener(null);
		view2131298099 = null;
		view2131298090.setOnClickListener(null);
		view2131298090 = null;
		view2131298089.setOnClickListener(null);
		view2131298089 = null;
		view2131298082.setOnClickListener(null);
		view2131298082 = null;
		view2131298081.setOnClickListener(null);
		view2131298081 = null;
		view2131298103.setOnClickListener(null);
		view2131298103 = null;
		view2131298105.setOnClickListener(null);
		view2131298105 = null;
		view2131298104.setOnClickListener(null);
		view2131298104 = null;
		view2131298980.setOnClickListener(null);
		view2131298980 = null;
		view2131299029.setOnClickListener(null);
		view2131299029 = null;
		view2131299924.setOnClickListener(null);
		view2131299924 = null;
		view2131299925.setOnClickListener(null);
		view2131299925 = null;
		view2131298848.setOnClickListener(null);
		view2131298848 = null;
		// btn_next, tv_reduce and tv_add are cleared here too. Their stored references were the
		// only handle this binder had on them.
		view2131296391.setOnClickListener(null);
		view2131296391 = null;
		view2131299528.setOnClickListener(null);
		view2131299528 = null;
		view2131298692.setOnClickListener(null);
		view2131298692 = null;
		// ll_top's listener is removed last, through viewLlTop.
		viewLlTop.setOnClickListener(null);
		viewLlTop = null;

		// Marks the binding as cleared, so the check at the top throws on any further unbind.
		this.target = null;
	}
}
