/*
 * Binds the views of the continue-fill opening screen to OpenContinueFillActivity through
 * ButterKnife. The constructor looks up each view by id in the source view, casts it and stores it
 * in a field of the target. For eleven of the views it also installs a debounced click listener,
 * and every listener routes the click to the single target.click method. The views that carry a
 * listener are kept in private fields so unbind can detach them later. The constructor must run
 * before the activity touches any bound field, and unbind may run only once, after which the
 * target's fields are null.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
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

import com.zcw.togglebutton.ToggleButton;

/**
 * T is the activity type being bound; the instance is held in target until unbind clears it, and
 * that null is also how unbind detects a second call.
 */
public class OpenContinueFillActivity_ViewBinding<T extends OpenContinueFillActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field from here down keeps one view that got a click listener, so unbind can remove
   * that listener; views bound only as fields are not kept.
   */
  private View view2131296391;

  private View view2131297721;

  private View view2131297720;

  private View view2131297043;

  private View view2131297046;

  private View view2131297044;

  private View view2131297045;

  private View view2131297060;

  private View view2131297061;

  private View view2131297059;

  private View view2131299300;

  /**
   * Binds in layout-id order; a missing id or a view of the wrong class makes ButterKnife's Utils
   * throw IllegalStateException naming the field, so a layout change that drops or retypes one of
   * these views fails at bind time rather than later as a null field.
   */
  public OpenContinueFillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw view is also needed for the listener and for the stored field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296391 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previously accepted click
    // has been handled, so a double tap does not call click twice in a row; target is final so the
    // anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners pass the clicked view itself, so click must branch on the view's id
        // to tell them apart.
        target.click(p0);
      }
    });
    // Display-only fields use findRequiredViewAsType, which finds and casts in one call and
    // installs no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tv_merchantNo, "field 'tvMerchantNo'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.tvSfzStartTime = Utils.findRequiredViewAsType(source, R.id.tv_sfz_start_time, "field 'tvSfzStartTime'", TextView.class);
    // The LinearLayout row is the clickable part, while the TextView inside it was bound
    // separately without a listener; the end-time row below follows the same split.
    view = Utils.findRequiredView(source, R.id.ll_sfz_start_time, "field 'llSfzStartTime' and method 'click'");
    target.llSfzStartTime = Utils.castView(view, R.id.ll_sfz_start_time, "field 'llSfzStartTime'", LinearLayout.class);
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSfzEndTime = Utils.findRequiredViewAsType(source, R.id.tv_sfz_end_time, "field 'tvSfzEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sfz_end_time, "field 'llSfzEndTime' and method 'click'");
    target.llSfzEndTime = Utils.castView(view, R.id.ll_sfz_end_time, "field 'llSfzEndTime'", LinearLayout.class);
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggleButton'", ToggleButton.class);
    // Each image button from here on follows one pattern: the button takes clicks, and the
    // FrameLayout bound after it is a field only.
    view = Utils.findRequiredView(source, R.id.ib_identiy_front, "field 'ibIdentiyFront' and method 'click'");
    target.ibIdentiyFront = Utils.castView(view, R.id.ib_identiy_front, "field 'ibIdentiyFront'", ImageButton.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flIdentiyFront = Utils.findRequiredViewAsType(source, R.id.fl_identiy_front, "field 'flIdentiyFront'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_identiy_side, "field 'ibIdentiySide' and method 'click'");
    target.ibIdentiySide = Utils.castView(view, R.id.ib_identiy_side, "field 'ibIdentiySide'", ImageButton.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flIdentiySide = Utils.findRequiredViewAsType(source, R.id.fl_identiy_side, "field 'flIdentiySide'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_identiy_person, "field 'ibIdentiyPerson' and method 'click'");
    target.ibIdentiyPerson = Utils.castView(view, R.id.ib_identiy_person, "field 'ibIdentiyPerson'", ImageButton.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flIdentiyPerson = Utils.findRequiredViewAsType(source, R.id.fl_identiy_person, "field 'flIdentiyPerson'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_identiy_person_2, "field 'ibIdentiyPerson2' and method 'click'");
    target.ibIdentiyPerson2 = Utils.castView(view, R.id.ib_identiy_person_2, "field 'ibIdentiyPerson2'", ImageButton.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.flIdentiyPerson2 = Utils.findRequiredViewAsType(source, R.id.fl_identiy_person_2, "field 'flIdentiyPerson2'", FrameLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    // These three are declared as ImageView rather than ImageButton; castView checks against the
    // declared class, so the layout views must be ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId' and method 'click'");
    target.ib_shopFrontImgId = Utils.castView(view, R.id.ib_shopFrontImgId, "field 'ib_shopFrontImgId'", ImageView.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId' and method 'click'");
    target.ib_shopIndoorImgId = Utils.castView(view, R.id.ib_shopIndoorImgId, "field 'ib_shopIndoorImgId'", ImageView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId' and method 'click'");
    target.ib_shopCashierImgId = Utils.castView(view, R.id.ib_shopCashierImgId, "field 'ib_shopCashierImgId'", ImageView.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_shopNameSample = Utils.findRequiredViewAsType(source, R.id.tv_shopNameSample, "field 'tv_shopNameSample'", TextView.class);
    target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
    // tv_mcc is a TextView that also takes clicks, so it goes through the findRequiredView path
    // like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_mcc, "field 'tv_mcc' and method 'click'");
    target.tv_mcc = Utils.castView(view, R.id.tv_mcc, "field 'tv_mcc'", TextView.class);
    view2131299300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the null check and the field clears work on one reference while
    // this.target is cleared last.
    T target = this.target;
    // A second unbind call lands here, since the final step sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from referencing the old view tree; any code
    // that reads these fields after unbind sees null.
    target.btnNext = null;
    target.tvPhone = null;
    target.tvMerchantNo = null;
    target.tvMerchantName = null;
    target.etIdcard = null;
    target.tvSfzStartTime = null;
    target.llSfzStartTime = null;
    target.tvSfzEndTime = null;
    target.llSfzEndTime = null;
    target.toggleButton = null;
    target.ibIdentiyFront = null;
    target.flIdentiyFront = null;
    target.ibIdentiySide = null;
    target.flIdentiySide = null;
    target.ibIdentiyPerson = null;
    target.flIdentiyPerson = null;
    target.ibIdentiyPerson2 = null;
    target.flIdentiyPerson2 = null;
    target.sc = null;
    target.tvErrorMsg = null;
    target.ib_shopFrontImgId = null;
    target.ib_shopIndoorImgId = null;
    target.ib_shopCashierImgId = null;
    target.tv_shopNameSample = null;
    target.et_shopName = null;
    target.tv_mcc = null;

    // Listeners are removed before the stored views are dropped; each anonymous listener captures
    // target, so leaving it on the view would keep the activity reachable from that view.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131299300.setOnClickListener(null);
    view2131299300 = null;

    this.target = null;
  }
}
