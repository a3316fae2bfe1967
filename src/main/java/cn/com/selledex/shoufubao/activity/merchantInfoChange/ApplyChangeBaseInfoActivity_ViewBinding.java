/*
 * Looks up every view the merchant base-info change screen uses in the given root view and stores
 * each one in the activity's fields. It also wires eight clickable views to the activity's single
 * click(View) method: the registration area, four validity-date labels, two long-term checkboxes
 * and the next button. The constructor does all lookups at once, so the layout passed as source
 * must contain every listed id, or binding fails straight away. unbind() reverses this: it nulls
 * the activity's fields, detaches the listeners and drops the target, and it may be called only
 * once.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class ApplyChangeBaseInfoActivity_ViewBinding<T extends ApplyChangeBaseInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind() sets it to null, which is how a second
   * unbind() is detected.
   */
  protected T target;

  /**
   * Holds the clickable view so unbind() can remove its listener later. There is one such field
   * per view wired to click, including nextView, which has no matching activity field.
   */
  private View regAreaView;

  private View legalInDateStartView;

  private View legalInDateEndView;

  private View busInDateStartView;

  private View busInDateEndView;

  private View busLicenseLongTimeView;

  private View certificateLongTimeView;

  private View nextView;

  /**
   * Each lookup throws IllegalStateException when the id is absent from source or the view has
   * another type, and the quoted description names the field or method in that error message.
   * target is final because the anonymous listeners capture it.
   */
  public ApplyChangeBaseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The activity field name differs from the layout id here: the NestedScrollView with id
    // nsv_view lands in target.view.
    target.view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'view'", NestedScrollView.class);
    target.tv_reg_area_tip = Utils.findRequiredViewAsType(source, R.id.tv_reg_area_tip, "field 'tv_reg_area_tip'", TextView.class);
    // Reused for each clickable view: the view is found untyped, cast to the field's type, and
    // kept in its own field before its listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reg_area, "field 'tv_reg_area' and method 'click'");
    target.tv_reg_area = Utils.castView(view, R.id.tv_reg_area, "field 'tv_reg_area'", TextView.class);
    regAreaView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click,
    // before clicking is re-enabled on the main thread, so a quick double tap does not run click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same click method, so the activity must branch on v.getId() to
        // tell the views apart.
        target.click(v);
      }
    });
    target.et_regName = Utils.findRequiredViewAsType(source, R.id.et_regName, "field 'et_regName'", EditText.class);
    target.et_regAddress = Utils.findRequiredViewAsType(source, R.id.et_regAddress, "field 'et_regAddress'", EditText.class);
    target.et_legalName = Utils.findRequiredViewAsType(source, R.id.et_legalName, "field 'et_legalName'", EditText.class);
    target.et_legalCertNo = Utils.findRequiredViewAsType(source, R.id.et_legalCertNo, "field 'et_legalCertNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_legalInDateStart, "field 'tv_legalInDateStart' and method 'click'");
    target.tv_legalInDateStart = Utils.castView(view, R.id.tv_legalInDateStart, "field 'tv_legalInDateStart'", TextView.class);
    legalInDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legalInDateEnd, "field 'tv_legalInDateEnd' and method 'click'");
    target.tv_legalInDateEnd = Utils.castView(view, R.id.tv_legalInDateEnd, "field 'tv_legalInDateEnd'", TextView.class);
    legalInDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busInDateStart, "field 'tv_busInDateStart' and method 'click'");
    target.tv_busInDateStart = Utils.castView(view, R.id.tv_busInDateStart, "field 'tv_busInDateStart'", TextView.class);
    busInDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_busInDateEnd, "field 'tv_busInDateEnd' and method 'click'");
    target.tv_busInDateEnd = Utils.castView(view, R.id.tv_busInDateEnd, "field 'tv_busInDateEnd'", TextView.class);
    busInDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Bound as a RelativeLayout, so changing the element's type in the layout makes this cast fail
    // at bind time.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    // The two checkboxes also route to click; as with any CheckBox, the checked state has already
    // toggled when the listener runs.
    view = Utils.findRequiredView(source, R.id.cb_busLicenselongtime, "field 'cb_busLicenselongtime' and method 'click'");
    target.cb_busLicenselongtime = Utils.castView(view, R.id.cb_busLicenselongtime, "field 'cb_busLicenselongtime'", CheckBox.class);
    busLicenseLongTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_certificatelongtime, "field 'cb_certificatelongtime' and method 'click'");
    target.cb_certificatelongtime = Utils.castView(view, R.id.cb_certificatelongtime, "field 'cb_certificatelongtime'", CheckBox.class);
    certificateLongTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.et_shortName = Utils.findRequiredViewAsType(source, R.id.et_shortName, "field 'et_shortName'", EditText.class);
    target.et_contactName = Utils.findRequiredViewAsType(source, R.id.et_contactName, "field 'et_contactName'", EditText.class);
    target.ll_isXwNationality = Utils.findRequiredViewAsType(source, R.id.ll_isXwNationality, "field 'll_isXwNationality'", LinearLayout.class);
    target.tv_nationalCode = Utils.findRequiredViewAsType(source, R.id.tv_nationalCode, "field 'tv_nationalCode'", TextView.class);
    target.tv_careerTypeCode = Utils.findRequiredViewAsType(source, R.id.tv_careerTypeCode, "field 'tv_careerTypeCode'", TextView.class);
    target.tv_workUnitCode = Utils.findRequiredViewAsType(source, R.id.tv_workUnitCode, "field 'tv_workUnitCode'", TextView.class);
    target.et_contactNumber = Utils.findRequiredViewAsType(source, R.id.et_contactNumber, "field 'et_contactNumber'", EditText.class);
    target.rc_enclosure = Utils.findRequiredViewAsType(source, R.id.rc_enclosure, "field 'rc_enclosure'", RecyclerView.class);
    target.ll_busInDate = Utils.findRequiredViewAsType(source, R.id.ll_busInDate, "field 'll_busInDate'", LinearLayout.class);
    target.ll_regName = Utils.findRequiredViewAsType(source, R.id.ll_regName, "field 'll_regName'", LinearLayout.class);
    target.ll_regAddress = Utils.findRequiredViewAsType(source, R.id.ll_regAddress, "field 'll_regAddress'", LinearLayout.class);
    target.tv_certificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificateName, "field 'tv_certificateName'", TextView.class);
    target.tv_certificateNoName = Utils.findRequiredViewAsType(source, R.id.tv_certificateNoName, "field 'tv_certificateNoName'", TextView.class);
    target.tv_certificateTimeName = Utils.findRequiredViewAsType(source, R.id.tv_certificateTimeName, "field 'tv_certificateTimeName'", TextView.class);
    // The next button is bound only for its click, so the description names just the method and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 28 view fields so the activity no longer holds its views; any of them read after
    // unbinding is null.
    target.view = null;
    target.tv_reg_area_tip = null;
    target.tv_reg_area = null;
    target.et_regName = null;
    target.et_regAddress = null;
    target.et_legalName = null;
    target.et_legalCertNo = null;
    target.tv_legalInDateStart = null;
    target.tv_legalInDateEnd = null;
    target.tv_busInDateStart = null;
    target.tv_busInDateEnd = null;
    target.llTop = null;
    target.cb_busLicenselongtime = null;
    target.cb_certificatelongtime = null;
    target.et_shortName = null;
    target.et_contactName = null;
    target.ll_isXwNationality = null;
    target.tv_nationalCode = null;
    target.tv_careerTypeCode = null;
    target.tv_workUnitCode = null;
    target.et_contactNumber = null;
    target.rc_enclosure = null;
    target.ll_busInDate = null;
    target.ll_regName = null;
    target.ll_regAddress = null;
    target.tv_certificateName = null;
    target.tv_certificateNoName = null;
    target.tv_certificateTimeName = null;

    // Removing each listener drops the anonymous object that captures target, so views that
    // outlive the activity no longer keep it reachable.
    regAreaView.setOnClickListener(null);
    regAreaView = null;
    legalInDateStartView.setOnClickListener(null);
    legalInDateStartView = null;
    legalInDateEndView.setOnClickListener(null);
    legalInDateEndView = null;
    busInDateStartView.setOnClickListener(null);
    busInDateStartView = null;
    busInDateEndView.setOnClickListener(null);
    busInDateEndView = null;
    busLicenseLongTimeView.setOnClickListener(null);
    busLicenseLongTimeView = null;
    certificateLongTimeView.setOnClickListener(null);
    certificateLongTimeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    // Cleared last; the null value marks the binding as spent for the check above.
    this.target = null;
  }
}
