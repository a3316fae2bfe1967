/*
 * Wires DeviceActiveActivity's fields to views in the layout and routes taps on four views to its
 * click method. The constructor looks up each required view, casts it to the field's type and
 * stores it on the target. The four clickable views also get a DebouncingOnClickListener and are
 * kept in this object's own fields so that unbind can remove those listeners. unbind clears every
 * field it set and then the target, so a second call throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class DeviceActiveActivity_ViewBinding<T extends DeviceActiveActivity> implements Unbinder {
  protected T target;

  private View view2131299578;

  private View view2131297176;

  private View view2131298683;

  private View view2131298837;

  public DeviceActiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when source lacks the id.
    target.et_branchName = Utils.findRequiredViewAsType(source, R.id.et_branchName, "field 'et_branchName'", EditText.class);
    target.et_business = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'et_business'", EditText.class);
    target.et_contactName = Utils.findRequiredViewAsType(source, R.id.et_contactName, "field 'et_contactName'", EditText.class);
    target.et_contactPhone = Utils.findRequiredViewAsType(source, R.id.et_contactPhone, "field 'et_contactPhone'", EditText.class);
    // tv_selectProCity is both a field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_selectProCity, "field 'tv_selectProCity' and method 'click'");
    target.tv_selectProCity = Utils.castView(view, R.id.tv_selectProCity, "field 'tv_selectProCity'", TextView.class);
    view2131299578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_detailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'et_detailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_frontImgId, "field 'iv_frontImgId' and method 'click'");
    target.iv_frontImgId = Utils.castView(view, R.id.iv_frontImgId, "field 'iv_frontImgId'", ImageView.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // tv_active and tv_cancle only take clicks and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_active, "method 'click'");
    view2131298683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
    view2131298837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_branchName = null;
    target.et_business = null;
    target.et_contactName = null;
    target.et_contactPhone = null;
    target.tv_selectProCity = null;
    target.et_detailAddress = null;
    target.iv_frontImgId = null;
    target.ll_content = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131299578.setOnClickListener(null);
    view2131299578 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131298683.setOnClickListener(null);
    view2131298683 = null;
    view2131298837.setOnClickListener(null);
    view2131298837 = null;

    this.target = null;
  }
}
