/*
 * Wires a merchant-authentication form, held as the activity type MerchantAuthComitActivity1, to
 * its inflated layout with ButterKnife and later undoes that wiring. The constructor looks up each
 * required view under `source` and stores it in a matching field of the target. It attaches a
 * debouncing click listener to 29 views, and every listener forwards to the target's single
 * `click(View)` method. The binder keeps its own reference to each clickable view so that
 * `unbind()` can detach those listeners, clear the target's view fields and refuse to run a second
 * time.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Implements ButterKnife's `Unbinder`, so whoever creates this binder owns it and must call
 * `unbind()` once when the views go away. The generic `T` lets a subclass of the activity reuse
 * the binding. The binder assigns the target's fields directly, so those fields cannot be private.
 */
public class MerchantAuthComitActivity1_ViewBinding<T extends MerchantAuthComitActivity1> implements Unbinder {
  /**
   * Set in the constructor and reset to null at the end of `unbind()`. That null is what marks the
   * binding as cleared and makes a second `unbind()` throw.
   */
  protected T target;

  /**
   * Each `view…` field below holds one view that received a click listener in the constructor. It
   * is kept only so `unbind()` can pass null to `setOnClickListener` on that exact view. There is
   * one field per listener, 29 in all, and the digits in the names carry no meaning that this code
   * relies on.
   */
  private View view2131298763;

  private View view2131297697;

  private View view2131297607;

  private View view2131297843;

  private View view2131298339;

  private View view2131297610;

  private View view2131299934;

  private View view2131297619;

  private View view2131297618;

  private View view2131298245;

  private View view2131297588;

  private View view2131297587;

  private View view2131298244;

  private View view2131297644;

  private View view2131297813;

  private View view2131298234;

  private View view2131298233;

  private View view2131298399;

  private View view2131298267;

  private View view2131298282;

  private View view2131298337;

  private View view2131298299;

  private View view2131298298;

  private View view2131298296;

  private View view2131298301;

  private View view2131298297;

  private View view2131298302;

  private View view2131298300;

  private View view2131298303;

  /**
   * Runs every lookup in a single pass over `source`. If any id is missing, or a view has the
   * wrong class, ButterKnife throws `IllegalStateException` partway through. In that case the
   * target is left partly filled, listeners that were already set stay attached, and no binder is
   * returned that could undo them.
   */
  public MerchantAuthComitActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable serves each view that needs both a typed field and a listener. It is
    // overwritten before each such pair of steps and is only read right after being assigned.
    View view;
    // `findRequiredViewAsType` looks the id up under `source` and casts the result to the given
    // class. The quoted text only feeds the exception message when the lookup or cast fails, so it
    // must name the field correctly for that message to be useful.
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tv_Contacts = Utils.findRequiredViewAsType(source, R.id.tv_Contacts, "field 'tv_Contacts'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tvJiesuanAccount = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_account, "field 'tvJiesuanAccount'", TextView.class);
    target.et_faren_name = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'et_faren_name'", EditText.class);
    target.et_faren_idcard = Utils.findRequiredViewAsType(source, R.id.et_faren_idcard, "field 'et_faren_idcard'", EditText.class);
    // For a view that is both a field and clickable, the raw `View` is fetched once and then cast
    // separately. The same object can then be stored in the target, kept in the binder and given a
    // listener. The description names both uses, so an error message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_auth_style, "field 'tv_auth_style' and method 'click'");
    target.tv_auth_style = Utils.castView(view, R.id.tv_auth_style, "field 'tv_auth_style'", TextView.class);
    // Recording the view here, before the listener is attached, pairs this field with the listener
    // that `unbind()` later removes.
    view2131298763 = view;
    // ButterKnife's `DebouncingOnClickListener` drops a click that arrives before it re-enables
    // itself on the main thread. Its enable flag is shared by all instances, so a fast second tap
    // on any of these 29 views is ignored, not only a tap on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same `click` method and passes itself as `p0`. The target
        // must tell the views apart from the argument, since nothing here does so.
        target.click(p0);
      }
    });
    // Plain input and display fields get no listener. Reading or changing their contents is left
    // entirely to the target.
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etMerchantJiancheng = Utils.findRequiredViewAsType(source, R.id.et_merchant_jiancheng, "field 'etMerchantJiancheng'", EditText.class);
    target.etYyzzh = Utils.findRequiredViewAsType(source, R.id.et_yyzzh, "field 'etYyzzh'", EditText.class);
    // The area row is clickable as a whole. The text view bound just after it,
    // `tvProvinceCityArea`, is a separate field without its own listener.
    view = Utils.findRequiredView(source, R.id.ll_province_city_area, "field 'llProvinceCityArea' and method 'click'");
    target.llProvinceCityArea = Utils.castView(view, R.id.ll_province_city_area, "field 'llProvinceCityArea'", LinearLayout.class);
    view2131297697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvProvinceCityArea = Utils.findRequiredViewAsType(source, R.id.tv_province_city_area, "field 'tvProvinceCityArea'", TextView.class);
    target.etYyzzhDizhi = Utils.findRequiredViewAsType(source, R.id.et_yyzzh_dizhi, "field 'etYyzzhDizhi'", EditText.class);
    target.tvJingyingFanwei = Utils.findRequiredViewAsType(source, R.id.tv_jingying_fanwei, "field 'tvJingyingFanwei'", TextView.class);
    // The `llJingyingFanwei` row and the `tvJingyingFanwei` text view bound earlier are separate
    // views. Only the row forwards clicks.
    view = Utils.findRequiredView(source, R.id.ll_jingying_fanwei, "field 'llJingyingFanwei' and method 'click'");
    target.llJingyingFanwei = Utils.castView(view, R.id.ll_jingying_fanwei, "field 'llJingyingFanwei'", LinearLayout.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // `llZhuangjiArea` forwards clicks, while `tvZhuangjiArea` a few steps later is only stored.
    view = Utils.findRequiredView(source, R.id.ll_zhuangji_area, "field 'llZhuangjiArea' and method 'click'");
    target.llZhuangjiArea = Utils.castView(view, R.id.ll_zhuangji_area, "field 'llZhuangjiArea'", LinearLayout.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // `rl_smallamount` is bound as a `RelativeLayout` and is clickable. The matching
    // `iv_smallamount` image is bound much later, without a listener.
    view = Utils.findRequiredView(source, R.id.rl_smallamount, "field 'rl_smallamount' and method 'click'");
    target.rl_smallamount = Utils.castView(view, R.id.rl_smallamount, "field 'rl_smallamount'", RelativeLayout.class);
    view2131298339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvZhuangjiArea = Utils.findRequiredViewAsType(source, R.id.tv_zhuangji_area, "field 'tvZhuangjiArea'", TextView.class);
    target.tvJyssq = Utils.findRequiredViewAsType(source, R.id.tv_jyssq, "field 'tvJyssq'", TextView.class);
    // The `llJyssq` row forwards clicks to `click` and is stored next to the non-clickable
    // `tvJyssq` text view bound just before it.
    view = Utils.findRequiredView(source, R.id.ll_jyssq, "field 'llJyssq' and method 'click'");
    target.llJyssq = Utils.castView(view, R.id.ll_jyssq, "field 'llJyssq'", LinearLayout.class);
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The image buttons and image views in this block are only stored. Clicks for these picture
    // slots come from the separate `rl_…` container views registered near the end of the
    // constructor.
    target.etDianpuDizhi = Utils.findRequiredViewAsType(source, R.id.et_dianpu_dizhi, "field 'etDianpuDizhi'", EditText.class);
    target.ibYyzz = Utils.findRequiredViewAsType(source, R.id.ib_yyzz, "field 'ibYyzz'", ImageButton.class);
    target.ib_faren_id_tx = Utils.findRequiredViewAsType(source, R.id.ib_faren_id_tx, "field 'ib_faren_id_tx'", ImageButton.class);
    target.ib_faren_id_gh = Utils.findRequiredViewAsType(source, R.id.ib_faren_id_gh, "field 'ib_faren_id_gh'", ImageButton.class);
    target.iv_icon_morein_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_icon_morein_yyzz, "field 'iv_icon_morein_yyzz'", ImageView.class);
    target.iv_faren_id_tx = Utils.findRequiredViewAsType(source, R.id.iv_faren_id_tx, "field 'iv_faren_id_tx'", ImageView.class);
    target.iv_faren_id_gh = Utils.findRequiredViewAsType(source, R.id.iv_faren_id_gh, "field 'iv_faren_id_gh'", ImageView.class);
    target.ibMentouzhao = Utils.findRequiredViewAsType(source, R.id.ib_mentouzhao, "field 'ibMentouzhao'", ImageButton.class);
    target.iv_icon_morein_mentouzhao = Utils.findRequiredViewAsType(source, R.id.iv_icon_morein_mentouzhao, "field 'iv_icon_morein_mentouzhao'", ImageView.class);
    target.ibShouyintaiz = Utils.findRequiredViewAsType(source, R.id.ib_shouyintaiz, "field 'ibShouyintaiz'", ImageButton.class);
    target.iv_icon_morein_shouyintaiz = Utils.findRequiredViewAsType(source, R.id.iv_icon_morein_shouyintaiz, "field 'iv_icon_morein_shouyintaiz'", ImageView.class);
    target.ibJycsz = Utils.findRequiredViewAsType(source, R.id.ib_jycsz, "field 'ibJycsz'", ImageButton.class);
    target.iv_icon_morein_jycsz = Utils.findRequiredViewAsType(source, R.id.iv_icon_morein_jycsz, "field 'iv_icon_morein_jycsz'", ImageView.class);
    // The checkbox gets no listener from this binder, so its checked state changes only through
    // the widget's own behaviour or through code in the target.
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    // `tvXieyi` is a clickable text view and is kept in `view2131299934` so `unbind()` can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'click'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view2131299934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both `ll_faren` and `ll_nofaren` are required and bound together, so the layout must contain
    // both containers even if only one is shown at a time.
    target.ll_faren = Utils.findRequiredViewAsType(source, R.id.ll_faren, "field 'll_faren'", LinearLayout.class);
    target.ll_nofaren = Utils.findRequiredViewAsType(source, R.id.ll_nofaren, "field 'll_nofaren'", LinearLayout.class);
    // Each `ib_nofaren_…`/`iv_nofaren_…` pair mirrors a slot in the `ll_nofaren` group. None of
    // them is clickable here; their `rl_nofaren_…` containers receive the clicks further down.
    target.ib_nofaren_id_tx = Utils.findRequiredViewAsType(source, R.id.ib_nofaren_id_tx, "field 'ib_nofaren_id_tx'", ImageButton.class);
    target.ib_nofaren_id_gh = Utils.findRequiredViewAsType(source, R.id.ib_nofaren_id_gh, "field 'ib_nofaren_id_gh'", ImageButton.class);
    target.ib_nofaren_auth = Utils.findRequiredViewAsType(source, R.id.ib_nofaren_auth, "field 'ib_nofaren_auth'", ImageButton.class);
    target.ib_nofaren_mentouzhao = Utils.findRequiredViewAsType(source, R.id.ib_nofaren_mentouzhao, "field 'ib_nofaren_mentouzhao'", ImageButton.class);
    target.ib_nofaren_hey = Utils.findRequiredViewAsType(source, R.id.ib_nofaren_hey, "field 'ib_nofaren_hey'", ImageButton.class);
    target.ib_nofaren_shouyintaiz = Utils.findRequiredViewAsType(source, R.id.ib_nofaren_shouyintaiz, "field 'ib_nofaren_shouyintaiz'", ImageButton.class);
    target.ib_nofaren_jycsz = Utils.findRequiredViewAsType(source, R.id.ib_nofaren_jycsz, "field 'ib_nofaren_jycsz'", ImageButton.class);
    target.ib_nofaren_yyzz = Utils.findRequiredViewAsType(source, R.id.ib_nofaren_yyzz, "field 'ib_nofaren_yyzz'", ImageButton.class);
    target.iv_nofaren_id_tx = Utils.findRequiredViewAsType(source, R.id.iv_nofaren_id_tx, "field 'iv_nofaren_id_tx'", ImageView.class);
    target.iv_nofaren_id_gh = Utils.findRequiredViewAsType(source, R.id.iv_nofaren_id_gh, "field 'iv_nofaren_id_gh'", ImageView.class);
    target.iv_nofaren_auth = Utils.findRequiredViewAsType(source, R.id.iv_nofaren_auth, "field 'iv_nofaren_auth'", ImageView.class);
    target.iv_nofaren_mentouzhao = Utils.findRequiredViewAsType(source, R.id.iv_nofaren_mentouzhao, "field 'iv_nofaren_mentouzhao'", ImageView.class);
    target.iv_nofaren_hey = Utils.findRequiredViewAsType(source, R.id.iv_nofaren_hey, "field 'iv_nofaren_hey'", ImageView.class);
    target.iv_nofaren_shouyintaiz = Utils.findRequiredViewAsType(source, R.id.iv_nofaren_shouyintaiz, "field 'iv_nofaren_shouyintaiz'", ImageView.class);
    target.iv_nofaren_jycsz = Utils.findRequiredViewAsType(source, R.id.iv_nofaren_jycsz, "field 'iv_nofaren_jycsz'", ImageView.class);
    target.iv_nofaren_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_nofaren_yyzz, "field 'iv_nofaren_yyzz'", ImageView.class);
    // The licence start and end rows are clickable, and each is followed by the text view that
    // belongs to it. These four lookups must all succeed for the binding to complete.
    view = Utils.findRequiredView(source, R.id.ll_licenceValidStartDate, "field 'll_licenceValidStartDate' and method 'click'");
    target.ll_licenceValidStartDate = Utils.castView(view, R.id.ll_licenceValidStartDate, "field 'll_licenceValidStartDate'", LinearLayout.class);
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_licenceValidStartDate = Utils.findRequiredViewAsType(source, R.id.tv_licenceValidStartDate, "field 'tv_licenceValidStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_licenceValidEndDate, "field 'll_licenceValidEndDate' and method 'click'");
    target.ll_licenceValidEndDate = Utils.castView(view, R.id.ll_licenceValidEndDate, "field 'll_licenceValidEndDate'", LinearLayout.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_licenceValidEndDate = Utils.findRequiredViewAsType(source, R.id.tv_licenceValidEndDate, "field 'tv_licenceValidEndDate'", TextView.class);
    // `rl_forever_yyzz` is clickable, and the `iv_forever_yyzz` and `view_end_yyzz` views bound
    // right after it are stored without listeners.
    view = Utils.findRequiredView(source, R.id.rl_forever_yyzz, "field 'rl_forever_yyzz' and method 'click'");
    target.rl_forever_yyzz = Utils.castView(view, R.id.rl_forever_yyzz, "field 'rl_forever_yyzz'", RelativeLayout.class);
    view2131298245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_forever_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_forever_yyzz, "field 'iv_forever_yyzz'", ImageView.class);
    // `findRequiredView` with no type argument returns a plain `View`, so no cast is checked for
    // `view_end_yyzz`. It only has to exist.
    target.view_end_yyzz = Utils.findRequiredView(source, R.id.view_end_yyzz, "field 'view_end_yyzz'");
    // The ID-card start and end date rows, and `rl_forever_sfz`, repeat the same
    // clickable-row-plus-text pattern used for the licence dates above.
    view = Utils.findRequiredView(source, R.id.ll_idCardStartDate, "field 'll_idCardStartDate' and method 'click'");
    target.ll_idCardStartDate = Utils.castView(view, R.id.ll_idCardStartDate, "field 'll_idCardStartDate'", LinearLayout.class);
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_idCardStartDate = Utils.findRequiredViewAsType(source, R.id.tv_idCardStartDate, "field 'tv_idCardStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idCardEndDate, "field 'll_idCardEndDate' and method 'click'");
    target.ll_idCardEndDate = Utils.castView(view, R.id.ll_idCardEndDate, "field 'll_idCardEndDate'", LinearLayout.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_idCardEndDate = Utils.findRequiredViewAsType(source, R.id.tv_idCardEndDate, "field 'tv_idCardEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_forever_sfz, "field 'rl_forever_sfz' and method 'click'");
    target.rl_forever_sfz = Utils.castView(view, R.id.rl_forever_sfz, "field 'rl_forever_sfz'", RelativeLayout.class);
    view2131298244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_forever_sfz = Utils.findRequiredViewAsType(source, R.id.iv_forever_sfz, "field 'iv_forever_sfz'", ImageView.class);
    target.iv_smallamount = Utils.findRequiredViewAsType(source, R.id.iv_smallamount, "field 'iv_smallamount'", ImageView.class);
    // `view_end_sfz` is bound as a plain `View` in the same untyped way as `view_end_yyzz`.
    target.view_end_sfz = Utils.findRequiredView(source, R.id.view_end_sfz, "field 'view_end_sfz'");
    // `ll_merchant_type` forwards clicks, and `tv_Merchant_type` next to it is only stored.
    view = Utils.findRequiredView(source, R.id.ll_merchant_type, "field 'll_merchant_type' and method 'click'");
    target.ll_merchant_type = Utils.castView(view, R.id.ll_merchant_type, "field 'll_merchant_type'", LinearLayout.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_Merchant_type = Utils.findRequiredViewAsType(source, R.id.tv_Merchant_type, "field 'tv_Merchant_type'", TextView.class);
    // `ll_wxjingying_fanwei` is clickable. `view_wxjingying_fanwei` is a plain `View` and
    // `tv_wxjingying_fanwei` is a `TextView`, and both are stored without listeners.
    view = Utils.findRequiredView(source, R.id.ll_wxjingying_fanwei, "field 'll_wxjingying_fanwei' and method 'click'");
    target.ll_wxjingying_fanwei = Utils.castView(view, R.id.ll_wxjingying_fanwei, "field 'll_wxjingying_fanwei'", LinearLayout.class);
    view2131297813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.view_wxjingying_fanwei = Utils.findRequiredView(source, R.id.view_wxjingying_fanwei, "field 'view_wxjingying_fanwei'");
    target.tv_wxjingying_fanwei = Utils.findRequiredViewAsType(source, R.id.tv_wxjingying_fanwei, "field 'tv_wxjingying_fanwei'", TextView.class);
    // From here on, views are bound for clicks only: the target gets no field for them. The
    // binder's private field is the only reference kept, and `unbind()` needs it to remove the
    // listener. The description mentions only the method, so a missing id is reported as a missing
    // click target.
    view = Utils.findRequiredView(source, R.id.rl_faren_id_tx, "method 'click'");
    view2131298234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_faren_id_gh, "method 'click'");
    view2131298233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // `rl_yyzz` and the `rl_…` views after it each hold a picture slot. A tap on the container,
    // not on the image button inside it, reaches `click`.
    view = Utils.findRequiredView(source, R.id.rl_yyzz, "method 'click'");
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jycsz, "method 'click'");
    view2131298267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mentouzhao, "method 'click'");
    view2131298282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouyintaiz, "method 'click'");
    view2131298337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The `rl_nofaren_…` containers match the image slots bound inside `ll_nofaren`. Like the
    // `rl_faren_…` ones, they are required, so the layout must include them all.
    view = Utils.findRequiredView(source, R.id.rl_nofaren_id_tx, "method 'click'");
    view2131298299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nofaren_id_gh, "method 'click'");
    view2131298298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nofaren_auth, "method 'click'");
    view2131298296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nofaren_mentouzhao, "method 'click'");
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nofaren_hey, "method 'click'");
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nofaren_shouyintaiz, "method 'click'");
    view2131298302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nofaren_jycsz, "method 'click'");
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This is the last listener registered. With it, all 29 stored views carry a debouncing
    // listener that forwards to `click`.
    view = Utils.findRequiredView(source, R.id.rl_nofaren_yyzz, "method 'click'");
    view2131298303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the target's view fields, removes each stored listener and
   * forgets the target. The order matters. The null check comes first, so a second call throws
   * before touching fields that are already null.
   */
  @Override
  public void unbind() {
    // The target is copied into a local variable because `this.target` is set to null only at the
    // very end, after every field has been cleared through this local.
    T target = this.target;
    // Calling `unbind()` twice throws here instead of failing with a `NullPointerException` on the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each view field the constructor assigned on the target is set back to null, so the target
    // holds no reference to the old view tree. The click-only views have no target field and are
    // not listed.
    target.sc = null;
    target.btnNext = null;
    target.tv_Contacts = null;
    target.tv_idcard = null;
    target.tvJiesuanAccount = null;
    target.et_faren_name = null;
    target.et_faren_idcard = null;
    target.tv_auth_style = null;
    target.etMerchantName = null;
    target.etMerchantJiancheng = null;
    target.etYyzzh = null;
    target.llProvinceCityArea = null;
    target.tvProvinceCityArea = null;
    target.etYyzzhDizhi = null;
    target.tvJingyingFanwei = null;
    target.llJingyingFanwei = null;
    target.llZhuangjiArea = null;
    target.rl_smallamount = null;
    target.tvZhuangjiArea = null;
    target.tvJyssq = null;
    target.llJyssq = null;
    target.etDianpuDizhi = null;
    target.ibYyzz = null;
    target.ib_faren_id_tx = null;
    target.ib_faren_id_gh = null;
    target.iv_icon_morein_yyzz = null;
    target.iv_faren_id_tx = null;
    target.iv_faren_id_gh = null;
    target.ibMentouzhao = null;
    target.iv_icon_morein_mentouzhao = null;
    target.ibShouyintaiz = null;
    target.iv_icon_morein_shouyintaiz = null;
    target.ibJycsz = null;
    target.iv_icon_morein_jycsz = null;
    target.cbProtocol = null;
    target.tvXieyi = null;
    target.ll_faren = null;
    target.ll_nofaren = null;
    target.ib_nofaren_id_tx = null;
    target.ib_nofaren_id_gh = null;
    target.ib_nofaren_auth = null;
    target.ib_nofaren_mentouzhao = null;
    target.ib_nofaren_hey = null;
    target.ib_nofaren_shouyintaiz = null;
    target.ib_nofaren_jycsz = null;
    target.ib_nofaren_yyzz = null;
    target.iv_nofaren_id_tx = null;
    target.iv_nofaren_id_gh = null;
    target.iv_nofaren_auth = null;
    target.iv_nofaren_mentouzhao = null;
    target.iv_nofaren_hey = null;
    target.iv_nofaren_shouyintaiz = null;
    target.iv_nofaren_jycsz = null;
    target.iv_nofaren_yyzz = null;
    target.ll_licenceValidStartDate = null;
    target.tv_licenceValidStartDate = null;
    target.ll_licenceValidEndDate = null;
    target.tv_licenceValidEndDate = null;
    target.rl_forever_yyzz = null;
    target.iv_forever_yyzz = null;
    target.view_end_yyzz = null;
    target.ll_idCardStartDate = null;
    target.tv_idCardStartDate = null;
    target.ll_idCardEndDate = null;
    target.tv_idCardEndDate = null;
    target.rl_forever_sfz = null;
    target.iv_forever_sfz = null;
    target.iv_smallamount = null;
    target.view_end_sfz = null;
    target.ll_merchant_type = null;
    target.tv_Merchant_type = null;
    target.ll_wxjingying_fanwei = null;
    target.view_wxjingying_fanwei = null;
    target.tv_wxjingying_fanwei = null;

    // Each stored view has its listener set to null and is then forgotten. This breaks the link
    // from the view to the anonymous listener, which holds the target. Without this step, a view
    // that outlives the binding could still call `click` on the target.
    view2131298763.setOnClickListener(null);
    view2131298763 = null;
    view2131297697.setOnClickListener(null);
    view2131297697 = null;
    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131298339.setOnClickListener(null);
    view2131298339 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    view2131299934.setOnClickListener(null);
    view2131299934 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131298244.setOnClickListener(null);
    view2131298244 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
    view2131298234.setOnClickListener(null);
    view2131298234 = null;
    view2131298233.setOnClickListener(null);
    view2131298233 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
    view2131298267.setOnClickListener(null);
    view2131298267 = null;
    view2131298282.setOnClickListener(null);
    view2131298282 = null;
    view2131298337.setOnClickListener(null);
    view2131298337 = null;
    view2131298299.setOnClickListener(null);
    view2131298299 = null;
    view2131298298.setOnClickListener(null);
    view2131298298 = null;
    view2131298296.setOnClickListener(null);
    view2131298296 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131298302.setOnClickListener(null);
    view2131298302 = null;
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298303.setOnClickListener(null);
    view2131298303 = null;

    // Clearing `target` last is what makes a later `unbind()` hit the `IllegalStateException`
    // check above.
    this.target = null;
  }
}
