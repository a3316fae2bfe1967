/*
 * Connects the layout views of a MerchantInfoFragment, or a subclass of it, to that fragment's
 * fields, and later releases them. The constructor takes the fragment and a root view. It looks up
 * 72 ids in that view through ButterKnife's Utils and assigns each cast result to the matching
 * field on the fragment. unbind sets the same 72 fields to null and drops the stored fragment, so
 * the two methods must stay in step field for field. The expected order is one construction per
 * inflated view, then at most one unbind, because a second unbind throws.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Typed on T so one binding serves MerchantInfoFragment and any subclass. Because it writes the
 * fragment's fields directly, those fields must not be private and must be reachable from this
 * package.
 */
public class MerchantInfoFragment_ViewBinding<T extends MerchantInfoFragment> implements Unbinder {
  /**
   * The bound fragment while the bindings are live. It is null after unbind, and that null is what
   * unbind checks to refuse a second call.
   */
  protected T target;

  /**
   * source is the root view that every lookup searches, and it must already contain all 72 ids.
   * Each findRequiredViewAsType throws IllegalStateException when its id is absent or its view is
   * not the requested class, and the quoted field text goes into that message.
   */
  public MerchantInfoFragment_ViewBinding(T target, View source) {
    // Stored first. If any later lookup throws, construction fails and no binding object exists to
    // unbind, yet the fields assigned before the failure stay set on the fragment.
    this.target = target;

    // Most lookups come in pairs that share a suffix: a LinearLayout named ll_ and a TextView
    // named tv_, 31 pairs in all. ll_content here and nine other fields below have no partner.
    // Lookup order does not change the result, because each call is independent and depends only
    // on its id.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_merchantsNo = Utils.findRequiredViewAsType(source, R.id.ll_merchantsNo, "field 'll_merchantsNo'", LinearLayout.class);
    // tv_copy, tv_copyName and tv_copyRegName are TextViews with no matching ll_ field.
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.tv_copyName = Utils.findRequiredViewAsType(source, R.id.tv_copyName, "field 'tv_copyName'", TextView.class);
    target.tv_copyRegName = Utils.findRequiredViewAsType(source, R.id.tv_copyRegName, "field 'tv_copyRegName'", TextView.class);
    target.tv_merchantsNo = Utils.findRequiredViewAsType(source, R.id.tv_merchantsNo, "field 'tv_merchantsNo'", TextView.class);
    // These three flag layouts are bound as LinearLayouts only, with no tv_ counterpart.
    target.ll_developPersonFlag = Utils.findRequiredViewAsType(source, R.id.ll_developPersonFlag, "field 'll_developPersonFlag'", LinearLayout.class);
    target.ll_developPeopleFlag = Utils.findRequiredViewAsType(source, R.id.ll_developPeopleFlag, "field 'll_developPeopleFlag'", LinearLayout.class);
    target.ll_upAcccdFlag = Utils.findRequiredViewAsType(source, R.id.ll_upAcccdFlag, "field 'll_upAcccdFlag'", LinearLayout.class);
    target.ll_upAcccd = Utils.findRequiredViewAsType(source, R.id.ll_upAcccd, "field 'll_upAcccd'", LinearLayout.class);
    target.ll_developPerson = Utils.findRequiredViewAsType(source, R.id.ll_developPerson, "field 'll_developPerson'", LinearLayout.class);
    target.ll_ext1 = Utils.findRequiredViewAsType(source, R.id.ll_ext1, "field 'll_ext1'", LinearLayout.class);
    target.ll_workBank = Utils.findRequiredViewAsType(source, R.id.ll_workBank, "field 'll_workBank'", LinearLayout.class);
    target.tv_developPerson = Utils.findRequiredViewAsType(source, R.id.tv_developPerson, "field 'tv_developPerson'", TextView.class);
    target.tv_ext1 = Utils.findRequiredViewAsType(source, R.id.tv_ext1, "field 'tv_ext1'", TextView.class);
    target.tv_upAcccd = Utils.findRequiredViewAsType(source, R.id.tv_upAcccd, "field 'tv_upAcccd'", TextView.class);
    // tv_backup5 is bound alone, with no ll_backup5 beside it.
    target.tv_backup5 = Utils.findRequiredViewAsType(source, R.id.tv_backup5, "field 'tv_backup5'", TextView.class);
    target.tv_workBank = Utils.findRequiredViewAsType(source, R.id.tv_workBank, "field 'tv_workBank'", TextView.class);
    target.tv_merchantsType = Utils.findRequiredViewAsType(source, R.id.tv_merchantsType, "field 'tv_merchantsType'", TextView.class);
    target.ll_merchantsType = Utils.findRequiredViewAsType(source, R.id.ll_merchantsType, "field 'll_merchantsType'", LinearLayout.class);
    target.ll_shopName = Utils.findRequiredViewAsType(source, R.id.ll_shopName, "field 'll_shopName'", LinearLayout.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.ll_nationalCode = Utils.findRequiredViewAsType(source, R.id.ll_nationalCode, "field 'll_nationalCode'", LinearLayout.class);
    target.tv_nationalCode = Utils.findRequiredViewAsType(source, R.id.tv_nationalCode, "field 'tv_nationalCode'", TextView.class);
    target.ll_careerTypeCode = Utils.findRequiredViewAsType(source, R.id.ll_careerTypeCode, "field 'll_careerTypeCode'", LinearLayout.class);
    target.tv_careerTypeCode = Utils.findRequiredViewAsType(source, R.id.tv_careerTypeCode, "field 'tv_careerTypeCode'", TextView.class);
    target.ll_workUnitCode = Utils.findRequiredViewAsType(source, R.id.ll_workUnitCode, "field 'll_workUnitCode'", LinearLayout.class);
    target.tv_workUnitCode = Utils.findRequiredViewAsType(source, R.id.tv_workUnitCode, "field 'tv_workUnitCode'", TextView.class);
    target.ll_businessRegisterName = Utils.findRequiredViewAsType(source, R.id.ll_businessRegisterName, "field 'll_businessRegisterName'", LinearLayout.class);
    target.tv_businessRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_businessRegisterName, "field 'tv_businessRegisterName'", TextView.class);
    // Here the tv_ lookup comes before its ll_ partner. Swapping them changes nothing, since
    // neither call depends on the other.
    target.tv_businessLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_businessLicenseNo, "field 'tv_businessLicenseNo'", TextView.class);
    target.ll_businessLicenseNo = Utils.findRequiredViewAsType(source, R.id.ll_businessLicenseNo, "field 'll_businessLicenseNo'", LinearLayout.class);
    target.ll_reg_area = Utils.findRequiredViewAsType(source, R.id.ll_reg_area, "field 'll_reg_area'", LinearLayout.class);
    // tv_busRegAddress sits between the reg_area pair but has no layout field of its own.
    target.tv_busRegAddress = Utils.findRequiredViewAsType(source, R.id.tv_busRegAddress, "field 'tv_busRegAddress'", TextView.class);
    target.tv_reg_area = Utils.findRequiredViewAsType(source, R.id.tv_reg_area, "field 'tv_reg_area'", TextView.class);
    target.ll_businessDetailedAddress = Utils.findRequiredViewAsType(source, R.id.ll_businessDetailedAddress, "field 'll_businessDetailedAddress'", LinearLayout.class);
    target.tv_businessDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_businessDetailedAddress, "field 'tv_businessDetailedAddress'", TextView.class);
    target.ll_businessLicenseBegin = Utils.findRequiredViewAsType(source, R.id.ll_businessLicenseBegin, "field 'll_businessLicenseBegin'", LinearLayout.class);
    target.tv_businessLicenseBegin = Utils.findRequiredViewAsType(source, R.id.tv_businessLicenseBegin, "field 'tv_businessLicenseBegin'", TextView.class);
    target.ll_merchantsBusinessBegin = Utils.findRequiredViewAsType(source, R.id.ll_merchantsBusinessBegin, "field 'll_merchantsBusinessBegin'", LinearLayout.class);
    target.tv_merchantsBusinessBegin = Utils.findRequiredViewAsType(source, R.id.tv_merchantsBusinessBegin, "field 'tv_merchantsBusinessBegin'", TextView.class);
    target.ll_merchantsBusinessAddress = Utils.findRequiredViewAsType(source, R.id.ll_merchantsBusinessAddress, "field 'll_merchantsBusinessAddress'", LinearLayout.class);
    target.tv_merchantsBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_merchantsBusinessAddress, "field 'tv_merchantsBusinessAddress'", TextView.class);
    target.ll_merchantsBusinessDetailAddress = Utils.findRequiredViewAsType(source, R.id.ll_merchantsBusinessDetailAddress, "field 'll_merchantsBusinessDetailAddress'", LinearLayout.class);
    target.tv_merchantsBusinessDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_merchantsBusinessDetailAddress, "field 'tv_merchantsBusinessDetailAddress'", TextView.class);
    target.ll_merchantsBusinessMCC = Utils.findRequiredViewAsType(source, R.id.ll_merchantsBusinessMCC, "field 'll_merchantsBusinessMCC'", LinearLayout.class);
    target.tv_merchantsBusinessMCC = Utils.findRequiredViewAsType(source, R.id.tv_merchantsBusinessMCC, "field 'tv_merchantsBusinessMCC'", TextView.class);
    target.ll_merchantsCertificateType = Utils.findRequiredViewAsType(source, R.id.ll_merchantsCertificateType, "field 'll_merchantsCertificateType'", LinearLayout.class);
    target.tv_merchantsCertificateType = Utils.findRequiredViewAsType(source, R.id.tv_merchantsCertificateType, "field 'tv_merchantsCertificateType'", TextView.class);
    target.ll_certificateType = Utils.findRequiredViewAsType(source, R.id.ll_certificateType, "field 'll_certificateType'", LinearLayout.class);
    target.tv_certificateType = Utils.findRequiredViewAsType(source, R.id.tv_certificateType, "field 'tv_certificateType'", TextView.class);
    target.ll_certificateName = Utils.findRequiredViewAsType(source, R.id.ll_certificateName, "field 'll_certificateName'", LinearLayout.class);
    target.tv_certificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificateName, "field 'tv_certificateName'", TextView.class);
    target.ll_certificateNo = Utils.findRequiredViewAsType(source, R.id.ll_certificateNo, "field 'll_certificateNo'", LinearLayout.class);
    target.tv_certificateNo = Utils.findRequiredViewAsType(source, R.id.tv_certificateNo, "field 'tv_certificateNo'", TextView.class);
    target.ll_certificateBegin = Utils.findRequiredViewAsType(source, R.id.ll_certificateBegin, "field 'll_certificateBegin'", LinearLayout.class);
    target.tv_certificateBegin = Utils.findRequiredViewAsType(source, R.id.tv_certificateBegin, "field 'tv_certificateBegin'", TextView.class);
    target.ll_corporateMobile = Utils.findRequiredViewAsType(source, R.id.ll_corporateMobile, "field 'll_corporateMobile'", LinearLayout.class);
    target.tv_corporateMobile = Utils.findRequiredViewAsType(source, R.id.tv_corporateMobile, "field 'tv_corporateMobile'", TextView.class);
    target.ll_dfApply = Utils.findRequiredViewAsType(source, R.id.ll_dfApply, "field 'll_dfApply'", LinearLayout.class);
    target.tv_dfApply = Utils.findRequiredViewAsType(source, R.id.tv_dfApply, "field 'tv_dfApply'", TextView.class);
    target.ll_merchantsSelfWebsite = Utils.findRequiredViewAsType(source, R.id.ll_merchantsSelfWebsite, "field 'll_merchantsSelfWebsite'", LinearLayout.class);
    target.tv_merchantsSelfWebsite = Utils.findRequiredViewAsType(source, R.id.tv_merchantsSelfWebsite, "field 'tv_merchantsSelfWebsite'", TextView.class);
    target.ll_websiteAddress = Utils.findRequiredViewAsType(source, R.id.ll_websiteAddress, "field 'll_websiteAddress'", LinearLayout.class);
    target.tv_websiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_websiteAddress, "field 'tv_websiteAddress'", TextView.class);
    target.ll_websiteRecordsNumber = Utils.findRequiredViewAsType(source, R.id.ll_websiteRecordsNumber, "field 'll_websiteRecordsNumber'", LinearLayout.class);
    target.tv_websiteRecordsNumber = Utils.findRequiredViewAsType(source, R.id.tv_websiteRecordsNumber, "field 'tv_websiteRecordsNumber'", TextView.class);
    target.ll_shareholderFlag = Utils.findRequiredViewAsType(source, R.id.ll_shareholderFlag, "field 'll_shareholderFlag'", LinearLayout.class);
    target.tv_shareholderFlag = Utils.findRequiredViewAsType(source, R.id.tv_shareholderFlag, "field 'tv_shareholderFlag'", TextView.class);
    target.ll_shareNumber = Utils.findRequiredViewAsType(source, R.id.ll_shareNumber, "field 'll_shareNumber'", LinearLayout.class);
    target.tv_shareNumber = Utils.findRequiredViewAsType(source, R.id.tv_shareNumber, "field 'tv_shareNumber'", TextView.class);
    // This is the only RecyclerView and the last lookup, so any list setup on it must happen after
    // the constructor has returned.
    target.rc_shareholderNumsList = Utils.findRequiredViewAsType(source, R.id.rc_shareholderNumsList, "field 'rc_shareholderNumsList'", RecyclerView.class);
  }

  /**
   * Meant to be called once, when the fragment's view is torn down. Afterwards every field below
   * is null, so fragment code that touches them later gets null.
   */
  @Override
  public void unbind() {
    // Read into a local so the null check and all 72 writes use one reference.
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the fragment's hold on the old view tree. This list mirrors the
    // constructor's 72 assignments one for one: a field added there must be added here too, or its
    // view stays referenced after unbind.
    target.ll_content = null;
    target.ll_merchantsNo = null;
    target.tv_copy = null;
    target.tv_copyName = null;
    target.tv_copyRegName = null;
    target.tv_merchantsNo = null;
    target.ll_developPersonFlag = null;
    target.ll_developPeopleFlag = null;
    target.ll_upAcccdFlag = null;
    target.ll_upAcccd = null;
    target.ll_developPerson = null;
    target.ll_ext1 = null;
    target.ll_workBank = null;
    target.tv_developPerson = null;
    target.tv_ext1 = null;
    target.tv_upAcccd = null;
    target.tv_backup5 = null;
    target.tv_workBank = null;
    target.tv_merchantsType = null;
    target.ll_merchantsType = null;
    target.ll_shopName = null;
    target.tv_shopName = null;
    target.ll_nationalCode = null;
    target.tv_nationalCode = null;
    target.ll_careerTypeCode = null;
    target.tv_careerTypeCode = null;
    target.ll_workUnitCode = null;
    target.tv_workUnitCode = null;
    target.ll_businessRegisterName = null;
    target.tv_businessRegisterName = null;
    target.tv_businessLicenseNo = null;
    target.ll_businessLicenseNo = null;
    target.ll_reg_area = null;
    target.tv_busRegAddress = null;
    target.tv_reg_area = null;
    target.ll_businessDetailedAddress = null;
    target.tv_businessDetailedAddress = null;
    target.ll_businessLicenseBegin = null;
    target.tv_businessLicenseBegin = null;
    target.ll_merchantsBusinessBegin = null;
    target.tv_merchantsBusinessBegin = null;
    target.ll_merchantsBusinessAddress = null;
    target.tv_merchantsBusinessAddress = null;
    target.ll_merchantsBusinessDetailAddress = null;
    target.tv_merchantsBusinessDetailAddress = null;
    target.ll_merchantsBusinessMCC = null;
    target.tv_merchantsBusinessMCC = null;
    target.ll_merchantsCertificateType = null;
    target.tv_merchantsCertificateType = null;
    target.ll_certificateType = null;
    target.tv_certificateType = null;
    target.ll_certificateName = null;
    target.tv_certificateName = null;
    target.ll_certificateNo = null;
    target.tv_certificateNo = null;
    target.ll_certificateBegin = null;
    target.tv_certificateBegin = null;
    target.ll_corporateMobile = null;
    target.tv_corporateMobile = null;
    target.ll_dfApply = null;
    target.tv_dfApply = null;
    target.ll_merchantsSelfWebsite = null;
    target.tv_merchantsSelfWebsite = null;
    target.ll_websiteAddress = null;
    target.tv_websiteAddress = null;
    target.ll_websiteRecordsNumber = null;
    target.tv_websiteRecordsNumber = null;
    target.ll_shareholderFlag = null;
    target.tv_shareholderFlag = null;
    target.ll_shareNumber = null;
    target.tv_shareNumber = null;
    // The RecyclerView field is nulled like the other views; its adapter is not detached here.
    target.rc_shareholderNumsList = null;

    // Clearing target last drops this binding's reference to the fragment and makes the check
    // above reject any repeat call.
    this.target = null;
  }
}
