/*
 * Binds ZiZhiInfoFragment's eight item rows and the non-legal container to the inflated
 * qualification layout for ButterKnife.bind. The constructor looks up and assigns each view, and
 * unbind releases them all again.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CommondItemView2;

public class ZiZhiInfoFragment_ViewBinding<T extends ZiZhiInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup finds the id in source and casts it to the requested type. A missing id throws
   * with the field name in the message, so a layout that lacks any of these rows fails at bind
   * time rather than later in initView.
   */
  public ZiZhiInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.commCompanyName = Utils.findRequiredViewAsType(source, R.id.comm_company_name, "field 'commCompanyName'", CommondItemView2.class);
    target.commBusiLiceNo = Utils.findRequiredViewAsType(source, R.id.comm_busiLiceNo, "field 'commBusiLiceNo'", CommondItemView2.class);
    target.commBusiLiceArea = Utils.findRequiredViewAsType(source, R.id.comm_busiLiceArea, "field 'commBusiLiceArea'", CommondItemView2.class);
    target.commBusiLiceAddress = Utils.findRequiredViewAsType(source, R.id.comm_busiLiceAddress, "field 'commBusiLiceAddress'", CommondItemView2.class);
    target.commLegalPersonName = Utils.findRequiredViewAsType(source, R.id.comm_legal_person_name, "field 'commLegalPersonName'", CommondItemView2.class);
    target.commLegalPersonId = Utils.findRequiredViewAsType(source, R.id.comm_legal_person_id, "field 'commLegalPersonId'", CommondItemView2.class);
    target.commNorLegalName = Utils.findRequiredViewAsType(source, R.id.comm_nor_legal_name, "field 'commNorLegalName'", CommondItemView2.class);
    target.commNorLegalId = Utils.findRequiredViewAsType(source, R.id.comm_nor_legal_id, "field 'commNorLegalId'", CommondItemView2.class);
    target.llNorLegalContainer = Utils.findRequiredViewAsType(source, R.id.ll_nor_legal_container, "field 'llNorLegalContainer'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and then the target reference. Calling it again finds target null and
   * throws IllegalStateException, so each binding can be cleared only once.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commCompanyName = null;
    target.commBusiLiceNo = null;
    target.commBusiLiceArea = null;
    target.commBusiLiceAddress = null;
    target.commLegalPersonName = null;
    target.commLegalPersonId = null;
    target.commNorLegalName = null;
    target.commNorLegalId = null;
    target.llNorLegalContainer = null;

    this.target = null;
  }
}
