/*
 * Binds the views of SecondRealAuthActivity's layout into the activity's fields and routes eight
 * clickable views to its single click(View) method. The constructor runs once per binding: it
 * looks up each view in source and assigns it to the matching field on target, and it attaches a
 * debouncing click listener to each clickable view. unbind() reverses this by clearing every field
 * and detaching every listener. A second unbind() call throws because target is already null.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class SecondRealAuthActivity_ViewBinding<T extends SecondRealAuthActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It is reset to null by unbind(), and that null is the
   * only marker that the bindings were cleared.
   */
  protected T target;

  /**
   * Each *View field keeps its own reference to a clickable view so unbind() can still remove the
   * listener after the activity's typed field has been set to null.
   */
  private View ibSc1View;

  private View ibSc2View;

  private View tvXieyiView;

  private View btnCommitView;

  private View ibShopFrontImgIdView;

  private View ibShopIndoorImgIdView;

  private View ibShopCashierImgIdView;

  private View tvMccView;

  /**
   * Every required lookup throws IllegalStateException if the id is missing from source, using the
   * quoted description in the message. A layout missing any of these ids therefore fails here
   * rather than later with a null field.
   */
  public SecondRealAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.ibZm = Utils.findRequiredViewAsType(source, R.id.ib_zm, "field 'ibZm'", ImageButton.class);
    target.flZm = Utils.findRequiredViewAsType(source, R.id.fl_zm, "field 'flZm'", FrameLayout.class);
    target.ibFm = Utils.findRequiredViewAsType(source, R.id.ib_fm, "field 'ibFm'", ImageButton.class);
    target.flFm = Utils.findRequiredViewAsType(source, R.id.fl_fm, "field 'flFm'", FrameLayout.class);
    View view;
    // The lookup and the cast are done in two steps so the untyped View can be stored in ibSc1View
    // for listener removal while the field gets its concrete ImageButton type.
    view = Utils.findRequiredView(source, R.id.ib_sc1, "field 'ibSc1' and method 'click'");
    target.ibSc1 = Utils.castView(view, R.id.ib_sc1, "field 'ibSc1'", ImageButton.class);
    ibSc1View = view;
    // DebouncingOnClickListener drops further clicks that arrive while a click is still being
    // delivered. All eight listeners call the same target.click, so that method must tell the
    // views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flSc1 = Utils.findRequiredViewAsType(source, R.id.fl_sc1, "field 'flSc1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_sc2, "field 'ibSc2' and method 'click'");
    target.ibSc2 = Utils.castView(view, R.id.ib_sc2, "field 'ibSc2'", ImageButton.class);
    ibSc2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flSc2 = Utils.findRequiredViewAsType(source, R.id.fl_sc2, "field 'flSc2'", FrameLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'click'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    target.ll_vipPlugImg = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugImg, "field 'll_vipPlugImg'", LinearLayout.class);
    target.ll_vipPlugInfo = Utils.findRequiredViewAsType(source, R.id.ll_vipPlugInfo, "field 'll_vipPlugInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId' and method 'click'");
    // This view is bound as an ImageView, not an ImageButton, so the activity field must be
    // declared with a compatible type or the cast throws.
    target.ib_shopFrontImgId = Utils.castView(view, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId'", ImageView.class);
    ibShopFrontImgIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId' and method 'click'");
    target.ib_shopIndoorImgId = Utils.castView(view, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId'", ImageView.class);
    ibShopIndoorImgIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId' and method 'click'");
    target.ib_shopCashierImgId = Utils.castView(view, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId'", ImageView.class);
    ibShopCashierImgIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_shopNameSample = Utils.findRequiredViewAsType(source, R.id.tv_shopNameSample, "field 'tv_shopNameSample'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    // tv_mcc is the last clickable view wired. Any new clickable view needs its own stored View
    // field here and a matching detach step in unbind().
    view = Utils.findRequiredView(source, R.id.tv_mcc, "field 'tv_mcc' and method 'click'");
    target.tv_mcc = Utils.castView(view, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    tvMccView = view;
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
    // unbind() may run at most once per binding instance. A repeat call fails here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvIdcard = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.ibZm = null;
    target.flZm = null;
    target.ibFm = null;
    target.flFm = null;
    target.ibSc1 = null;
    target.flSc1 = null;
    target.ibSc2 = null;
    target.flSc2 = null;
    target.cb = null;
    target.tvXieyi = null;
    target.btnCommit = null;
    target.llXieyi = null;
    target.ll_vipPlugImg = null;
    target.ll_vipPlugInfo = null;
    target.ib_shopFrontImgId = null;
    target.ib_shopIndoorImgId = null;
    target.ib_shopCashierImgId = null;
    target.tv_shopNameSample = null;
    target.et_shopName = null;
    target.tv_mcc = null;

    // Listeners are detached through the saved View references, because the typed fields were
    // nulled just above. Without this step the views would keep a listener that calls back into
    // the activity.
    ibSc1View.setOnClickListener(null);
    ibSc1View = null;
    ibSc2View.setOnClickListener(null);
    ibSc2View = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ibShopFrontImgIdView.setOnClickListener(null);
    ibShopFrontImgIdView = null;
    ibShopIndoorImgIdView.setOnClickListener(null);
    ibShopIndoorImgIdView = null;
    ibShopCashierImgIdView.setOnClickListener(null);
    ibShopCashierImgIdView = null;
    tvMccView.setOnClickListener(null);
    tvMccView = null;

    // Clearing target last makes any later unbind() call hit the exception above.
    this.target = null;
  }
}
