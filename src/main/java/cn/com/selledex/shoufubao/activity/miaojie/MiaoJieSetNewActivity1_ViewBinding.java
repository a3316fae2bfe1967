/*
 * Connects a MiaoJieSetNewActivity1 to its inflated layout using ButterKnife. The constructor
 * looks up each view by resource id under a root view, casts it to the declared widget type and
 * writes it into a field on the activity. Every tappable control also gets a debouncing listener
 * that passes the tapped view to the activity's single click(View) method. All lookups are
 * required, so a layout without one of these ids, or with one as a different widget class, stops
 * construction with an exception. unbind() clears the activity's fields, detaches every listener
 * and then forgets the activity; a second unbind() throws.
 */
package cn.com.selledex.shoufubao.activity.miaojie;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * The type parameter lets one binder serve MiaoJieSetNewActivity1 or any subclass, writing into
 * the fields the subclass inherits. Implementing Unbinder lets the owner release every view
 * through a single unbind() call without knowing any of the field names listed here.
 */
public class MiaoJieSetNewActivity1_ViewBinding<T extends MiaoJieSetNewActivity1> implements Unbinder {
  /**
   * The activity being filled in. It is non-null from construction until unbind() finishes, and
   * unbind() uses its null value as the sign that the binding was already released.
   */
  protected T target;

  /**
   * Each private View field from here down keeps one control that received a click listener. It is
   * assigned once in the constructor and exists only so that unbind() can find the view again,
   * detach its listener and then set the field to null.
   */
  private View rl_fenrunView;

  /**
   * rl_fenrun and iv_fenrun both receive listeners. A tap on either one reaches the same click()
   * method, and each passes its own view as the argument.
   */
  private View iv_fenrunView;

  private View rl_jhView;

  private View rl_tx_selectView;

  /**
   * iv_jh_open is clickable, but the row rl_jh is kept in its own field above. Row and icon are
   * separate listener targets that lead to one handler.
   */
  private View iv_jh_openView;

  /**
   * The _openclosed icons (tx, bversion, service_type, dispatchset, limitAmountSet, tijia) all use
   * the same pattern: a listener on the icon and no listener on the row whose name matches it.
   */
  private View iv_tx_openclosedView;

  private View iv_bversion_openclosedView;

  private View iv_service_type_openclosedView;

  private View iv_dispatchset_openclosedView;

  private View iv_limitAmountSet_openclosedView;

  private View rl_dbfxView;

  private View iv_dbfx_openView;

  private View rl_tijiaView;

  private View iv_tijia_openclosedView;

  private View rl_fdzzdView;

  private View iv_tv_fdzzd_openView;

  /**
   * The yxb and ysb tjfc groups each have two separate click sources: a switch icon here, and a
   * rate view further down. That gives four fields whose views all reach the same click() method.
   */
  private View iv_yxb_tjfc_switchView;

  private View iv_yxb1_openView;

  private View iv_yxb2_openView;

  private View iv_yxb3_openView;

  private View iv_yxb4_openView;

  private View iv_ysb_tjfc_switchView;

  private View iv_ysb1_openView;

  private View iv_ysb2_openView;

  private View iv_ysb3_openView;

  /**
   * The three 20q4 icons are kept in their own fields because the constructor wires each one
   * separately. The three matching rl_ysb_20q4 rows get no listener, so no field here holds them.
   */
  private View iv_ysb_20q4_1_openView;

  private View iv_ysb_20q4_2_openView;

  private View iv_ysb_20q4_3_openView;

  /**
   * The yxb 2021Q1 block has five clickable icons. Its five rl_ rows whose names also end in _open
   * are plain fields on the activity, and this binder attaches nothing to them.
   */
  private View iv_yxb2021q1_cusmachine_openView;

  private View iv_yxb2021q1_selfmachine_openView;

  private View iv_yxb2021q1_monthtrans_openView;

  private View iv_yxb2021q1_halfyeartrans_openView;

  private View iv_yxb2021q1_acterm_openView;

  private View iv_ysb2021q1_monthtrans_openView;

  private View iv_ysb2021q1_halfyeartrans_openView;

  private View iv_ysb2021q1_acterm_openView;

  /**
   * The ysb 2021Q4A block mixes _open icons and _switch icons. Each one is kept here because each
   * gets a listener in the constructor.
   */
  private View iv_ysb2021q4A_cusmachine_openView;

  private View iv_ysb2021q4A_halfyeartrans_openView;

  private View iv_ysb2021q4A_ppyyf_switchView;

  private View iv_ysb2021q4A_jjdzj_switchView;

  private View iv_ysb2021q4A_jjzbj_switchView;

  private View iv_lz_txfwf_switchView;

  /**
   * Both confirm controls are TextViews rather than images or layouts. A click listener works the
   * same on any View, and only the cast for the activity field depends on the widget type.
   */
  private View tv_lz_confirm_seconds_toView;

  private View tv_comfirm_secendtoView;

  /**
   * This field and the next five hold views wired for clicks only. The constructor never writes
   * them into the activity, so the binder holds the only reference to them, and unbind() is the
   * only place their listeners are removed.
   */
  private View rl_lz_txfwf_rateView;

  private View rl_yxb_tjfc_rateView;

  private View rl_ysb_tjfc_rateView;

  private View rl_ysb2021q4A_ppyyf_rateView;

  private View rl_ysb2021q4A_jjdzj_rateView;

  private View rl_ysb2021q4A_jjzbj_rateView;

  /**
   * target is final because every anonymous listener below captures it. The listeners capture this
   * parameter rather than the field, so they keep calling the same activity whatever this.target
   * later holds. source is the root under which every id is searched.
   */
  public MiaoJieSetNewActivity1_ViewBinding(final T target, View source) {
    // Stored first. unbind() checks this field for null to tell whether the binding is still live.
    this.target = target;

    // findRequiredViewAsType does the id lookup and the type check together. The quoted text is
    // only used to name the field in the exception. For example, a layout without R.id.ll_parent
    // fails at this line with a message naming field 'll_parent', and nothing after it runs.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The account and name labels are bound as fields only, with no listener. Whatever text they
    // show is set by the activity, not by this binder.
    target.tv_dls_account = Utils.findRequiredViewAsType(source, R.id.tv_dls_account, "field 'tv_dls_account'", TextView.class);
    target.tv_dls_name = Utils.findRequiredViewAsType(source, R.id.tv_dls_name, "field 'tv_dls_name'", TextView.class);
    // The rows rl_fr through rl_fdzzdjl_0 are plain fields. None of them gets a listener here, so
    // a tap on them is not passed to click() by this binder.
    target.rl_fr = Utils.findRequiredViewAsType(source, R.id.rl_fr, "field 'rl_fr'", RelativeLayout.class);
    target.rl_jhfx = Utils.findRequiredViewAsType(source, R.id.rl_jhfx, "field 'rl_jhfx'", RelativeLayout.class);
    target.rl_txfw = Utils.findRequiredViewAsType(source, R.id.rl_txfw, "field 'rl_txfw'", RelativeLayout.class);
    target.rl_secendto = Utils.findRequiredViewAsType(source, R.id.rl_secendto, "field 'rl_secendto'", RelativeLayout.class);
    target.rl_bversion = Utils.findRequiredViewAsType(source, R.id.rl_bversion, "field 'rl_bversion'", RelativeLayout.class);
    target.rl_service_type = Utils.findRequiredViewAsType(source, R.id.rl_service_type, "field 'rl_service_type'", RelativeLayout.class);
    target.rl_dispatchset = Utils.findRequiredViewAsType(source, R.id.rl_dispatchset, "field 'rl_dispatchset'", RelativeLayout.class);
    target.rl_limitAmountset = Utils.findRequiredViewAsType(source, R.id.rl_limitAmountset, "field 'rl_limitAmountset'", RelativeLayout.class);
    target.rl_db = Utils.findRequiredViewAsType(source, R.id.rl_db, "field 'rl_db'", RelativeLayout.class);
    target.rl_fdzzdjl_0 = Utils.findRequiredViewAsType(source, R.id.rl_fdzzdjl_0, "field 'rl_fdzzdjl_0'", RelativeLayout.class);
    // A view that is both an activity field and a click source takes four steps: find it as a
    // plain View, cast it for the field, keep the uncast View for unbind(), and attach the
    // listener. Its description names both the field and method 'click' because both need the
    // view. The local variable view is reused for every such control below.
    View view = Utils.findRequiredView(source, R.id.rl_fenrun, "field 'rl_fenrun' and method 'click'");
    // castView throws if the view under R.id.rl_fenrun is not a RelativeLayout. So the field
    // assignment, the saved copy and the listener below all happen only after the type check
    // passes.
    target.rl_fenrun = Utils.castView(view, R.id.rl_fenrun, "field 'rl_fenrun'", RelativeLayout.class);
    rl_fenrunView = view;
    // ButterKnife's debouncing listener calls doClick only if no other debounced click was just
    // handled. The block stays on until a re-enable runs that it posts to the main thread. Its
    // flag is shared by all such listeners, so a quick double tap on this row, or on any two of
    // these controls, reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. Every listener in this constructor calls the same click() method,
        // so this argument is the only thing that tells click() which control fired.
        target.click(p0);
      }
    });
    // Rate labels such as tv_fenrun_rate are bound as fields only. They receive no listener, so
    // taps on them are not passed to click() by this binder.
    target.tv_fenrun_rate = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_rate, "field 'tv_fenrun_rate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fenrun, "field 'iv_fenrun' and method 'click'");
    target.iv_fenrun = Utils.castView(view, R.id.iv_fenrun, "field 'iv_fenrun'", ImageView.class);
    iv_fenrunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rl_jh uses the same find, cast, keep and listen steps. All listeners in this constructor are
    // identical apart from the view they sit on. Adding a clickable control therefore means
    // repeating all four steps and adding the matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.rl_jh, "field 'rl_jh' and method 'click'");
    target.rl_jh = Utils.castView(view, R.id.rl_jh, "field 'rl_jh'", RelativeLayout.class);
    rl_jhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tx_select, "field 'rl_tx_select' and method 'click'");
    target.rl_tx_select = Utils.castView(view, R.id.rl_tx_select, "field 'rl_tx_select'", RelativeLayout.class);
    rl_tx_selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_jh_rate and tv_txfwf_rate sit between clickable controls but are plain TextView fields
    // with no listener.
    target.tv_jh_rate = Utils.findRequiredViewAsType(source, R.id.tv_jh_rate, "field 'tv_jh_rate'", TextView.class);
    target.tv_txfwf_rate = Utils.findRequiredViewAsType(source, R.id.tv_txfwf_rate, "field 'tv_txfwf_rate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jh_open, "field 'iv_jh_open' and method 'click'");
    target.iv_jh_open = Utils.castView(view, R.id.iv_jh_open, "field 'iv_jh_open'", ImageView.class);
    iv_jh_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tx_openclosed, "field 'iv_tx_openclosed' and method 'click'");
    target.iv_tx_openclosed = Utils.castView(view, R.id.iv_tx_openclosed, "field 'iv_tx_openclosed'", ImageView.class);
    iv_tx_openclosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The rows rl_bversion, rl_service_type, rl_dispatchset and rl_limitAmountset were bound
    // earlier without listeners. In these rows this binder makes only the _openclosed icon
    // clickable.
    view = Utils.findRequiredView(source, R.id.iv_bversion_openclosed, "field 'iv_bversion_openclosed' and method 'click'");
    target.iv_bversion_openclosed = Utils.castView(view, R.id.iv_bversion_openclosed, "field 'iv_bversion_openclosed'", ImageView.class);
    iv_bversion_openclosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_type_openclosed, "field 'iv_service_type_openclosed' and method 'click'");
    target.iv_service_type_openclosed = Utils.castView(view, R.id.iv_service_type_openclosed, "field 'iv_service_type_openclosed'", ImageView.class);
    iv_service_type_openclosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dispatchset_openclosed, "field 'iv_dispatchset_openclosed' and method 'click'");
    target.iv_dispatchset_openclosed = Utils.castView(view, R.id.iv_dispatchset_openclosed, "field 'iv_dispatchset_openclosed'", ImageView.class);
    iv_dispatchset_openclosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_limitAmountSet_openclosed, "field 'iv_limitAmountSet_openclosed' and method 'click'");
    target.iv_limitAmountSet_openclosed = Utils.castView(view, R.id.iv_limitAmountSet_openclosed, "field 'iv_limitAmountSet_openclosed'", ImageView.class);
    iv_limitAmountSet_openclosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_q1q4 and the other LinearLayout containers below (ll_yxb, ll_ysb and the quarter-named
    // ones) are bound as fields only. No listener is attached to any of them.
    target.ll_q1q4 = Utils.findRequiredViewAsType(source, R.id.ll_q1q4, "field 'll_q1q4'", LinearLayout.class);
    // rl_dbfx and iv_dbfx_open are both clickable, the same row and icon pairing used for fenrun.
    // A tap on either one lands in click() with its own view.
    view = Utils.findRequiredView(source, R.id.rl_dbfx, "field 'rl_dbfx' and method 'click'");
    target.rl_dbfx = Utils.castView(view, R.id.rl_dbfx, "field 'rl_dbfx'", RelativeLayout.class);
    rl_dbfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dbfx_open, "field 'iv_dbfx_open' and method 'click'");
    target.iv_dbfx_open = Utils.castView(view, R.id.iv_dbfx_open, "field 'iv_dbfx_open'", ImageView.class);
    iv_dbfx_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_dbfx_rate = Utils.findRequiredViewAsType(source, R.id.tv_dbfx_rate, "field 'tv_dbfx_rate'", TextView.class);
    // The tijia row and its _openclosed icon each get a listener. The separate rl_tijia0 row is
    // bound later as a plain field with no listener.
    view = Utils.findRequiredView(source, R.id.rl_tijia, "field 'rl_tijia' and method 'click'");
    target.rl_tijia = Utils.castView(view, R.id.rl_tijia, "field 'rl_tijia'", RelativeLayout.class);
    rl_tijiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_tijia_rate = Utils.findRequiredViewAsType(source, R.id.tv_tijia_rate, "field 'tv_tijia_rate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tijia_openclosed, "field 'iv_tijia_openclosed' and method 'click'");
    target.iv_tijia_openclosed = Utils.castView(view, R.id.iv_tijia_openclosed, "field 'iv_tijia_openclosed'", ImageView.class);
    iv_tijia_openclosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The fdzzd row and the iv_tv_fdzzd_open icon form another clickable pair. tv_fdzzd_rate,
    // between them, is a plain field.
    view = Utils.findRequiredView(source, R.id.rl_fdzzd, "field 'rl_fdzzd' and method 'click'");
    target.rl_fdzzd = Utils.castView(view, R.id.rl_fdzzd, "field 'rl_fdzzd'", RelativeLayout.class);
    rl_fdzzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_fdzzd_rate = Utils.findRequiredViewAsType(source, R.id.tv_fdzzd_rate, "field 'tv_fdzzd_rate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tv_fdzzd_open, "field 'iv_tv_fdzzd_open' and method 'click'");
    target.iv_tv_fdzzd_open = Utils.castView(view, R.id.iv_tv_fdzzd_open, "field 'iv_tv_fdzzd_open'", ImageView.class);
    iv_tv_fdzzd_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // In the yxb group, the row rl_yxb_tjfc and the label tv_yxb_tjfc are plain fields. The switch
    // icon below, and the separate rl_yxb_tjfc_rate view near the end, carry listeners.
    target.ll_yxb = Utils.findRequiredViewAsType(source, R.id.ll_yxb, "field 'll_yxb'", LinearLayout.class);
    target.rl_yxb_tjfc = Utils.findRequiredViewAsType(source, R.id.rl_yxb_tjfc, "field 'rl_yxb_tjfc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yxb_tjfc_switch, "field 'iv_yxb_tjfc_switch' and method 'click'");
    target.iv_yxb_tjfc_switch = Utils.castView(view, R.id.iv_yxb_tjfc_switch, "field 'iv_yxb_tjfc_switch'", ImageView.class);
    iv_yxb_tjfc_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_yxb_tjfc = Utils.findRequiredViewAsType(source, R.id.tv_yxb_tjfc, "field 'tv_yxb_tjfc'", TextView.class);
    // iv_yxb1_open through iv_yxb4_open are clickable, and their rows rl_yxb1 to rl_yxb4 are bound
    // further down as plain fields. Lookup order does not change the result. It only decides which
    // absent id gets reported, because the first failed lookup stops the constructor.
    view = Utils.findRequiredView(source, R.id.iv_yxb1_open, "field 'iv_yxb1_open' and method 'click'");
    target.iv_yxb1_open = Utils.castView(view, R.id.iv_yxb1_open, "field 'iv_yxb1_open'", ImageView.class);
    iv_yxb1_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yxb2_open, "field 'iv_yxb2_open' and method 'click'");
    target.iv_yxb2_open = Utils.castView(view, R.id.iv_yxb2_open, "field 'iv_yxb2_open'", ImageView.class);
    iv_yxb2_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yxb3_open, "field 'iv_yxb3_open' and method 'click'");
    target.iv_yxb3_open = Utils.castView(view, R.id.iv_yxb3_open, "field 'iv_yxb3_open'", ImageView.class);
    iv_yxb3_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yxb4_open, "field 'iv_yxb4_open' and method 'click'");
    target.iv_yxb4_open = Utils.castView(view, R.id.iv_yxb4_open, "field 'iv_yxb4_open'", ImageView.class);
    iv_yxb4_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The ysb group follows the yxb layout of container, row, switch and label, but with three
    // numbered icons instead of four.
    target.ll_ysb = Utils.findRequiredViewAsType(source, R.id.ll_ysb, "field 'll_ysb'", LinearLayout.class);
    target.rl_ysb_tjfc = Utils.findRequiredViewAsType(source, R.id.rl_ysb_tjfc, "field 'rl_ysb_tjfc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb_tjfc_switch, "field 'iv_ysb_tjfc_switch' and method 'click'");
    target.iv_ysb_tjfc_switch = Utils.castView(view, R.id.iv_ysb_tjfc_switch, "field 'iv_ysb_tjfc_switch'", ImageView.class);
    iv_ysb_tjfc_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_ysb_tjfc = Utils.findRequiredViewAsType(source, R.id.tv_ysb_tjfc, "field 'tv_ysb_tjfc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb1_open, "field 'iv_ysb1_open' and method 'click'");
    target.iv_ysb1_open = Utils.castView(view, R.id.iv_ysb1_open, "field 'iv_ysb1_open'", ImageView.class);
    iv_ysb1_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ysb2_open, "field 'iv_ysb2_open' and method 'click'");
    target.iv_ysb2_open = Utils.castView(view, R.id.iv_ysb2_open, "field 'iv_ysb2_open'", ImageView.class);
    iv_ysb2_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ysb3_open, "field 'iv_ysb3_open' and method 'click'");
    target.iv_ysb3_open = Utils.castView(view, R.id.iv_ysb3_open, "field 'iv_ysb3_open'", ImageView.class);
    iv_ysb3_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These numbered rows for yxb, ysb and tijia0 are fields only. They are looked up after their
    // icons, which is fine because no lookup depends on an earlier one.
    target.rl_yxb1 = Utils.findRequiredViewAsType(source, R.id.rl_yxb1, "field 'rl_yxb1'", RelativeLayout.class);
    target.rl_yxb2 = Utils.findRequiredViewAsType(source, R.id.rl_yxb2, "field 'rl_yxb2'", RelativeLayout.class);
    target.rl_yxb3 = Utils.findRequiredViewAsType(source, R.id.rl_yxb3, "field 'rl_yxb3'", RelativeLayout.class);
    target.rl_yxb4 = Utils.findRequiredViewAsType(source, R.id.rl_yxb4, "field 'rl_yxb4'", RelativeLayout.class);
    target.rl_ysb1 = Utils.findRequiredViewAsType(source, R.id.rl_ysb1, "field 'rl_ysb1'", RelativeLayout.class);
    target.rl_ysb2 = Utils.findRequiredViewAsType(source, R.id.rl_ysb2, "field 'rl_ysb2'", RelativeLayout.class);
    target.rl_ysb3 = Utils.findRequiredViewAsType(source, R.id.rl_ysb3, "field 'rl_ysb3'", RelativeLayout.class);
    target.rl_tijia0 = Utils.findRequiredViewAsType(source, R.id.rl_tijia0, "field 'rl_tijia0'", RelativeLayout.class);
    // The ysb 20q4 block binds its container, policy-type label and three rows as plain fields.
    // Only the three icons that follow receive listeners.
    target.ll_ysb_20q4 = Utils.findRequiredViewAsType(source, R.id.ll_ysb_20q4, "field 'll_ysb_20q4'", LinearLayout.class);
    target.tv_ysb20q4policyType = Utils.findRequiredViewAsType(source, R.id.tv_ysb20q4policyType, "field 'tv_ysb20q4policyType'", TextView.class);
    target.rl_ysb_20q4_1 = Utils.findRequiredViewAsType(source, R.id.rl_ysb_20q4_1, "field 'rl_ysb_20q4_1'", RelativeLayout.class);
    target.rl_ysb_20q4_2 = Utils.findRequiredViewAsType(source, R.id.rl_ysb_20q4_2, "field 'rl_ysb_20q4_2'", RelativeLayout.class);
    target.rl_ysb_20q4_3 = Utils.findRequiredViewAsType(source, R.id.rl_ysb_20q4_3, "field 'rl_ysb_20q4_3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb_20q4_1_open, "field 'iv_ysb_20q4_1_open' and method 'click'");
    target.iv_ysb_20q4_1_open = Utils.castView(view, R.id.iv_ysb_20q4_1_open, "field 'iv_ysb_20q4_1_open'", ImageView.class);
    iv_ysb_20q4_1_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ysb_20q4_2_open, "field 'iv_ysb_20q4_2_open' and method 'click'");
    target.iv_ysb_20q4_2_open = Utils.castView(view, R.id.iv_ysb_20q4_2_open, "field 'iv_ysb_20q4_2_open'", ImageView.class);
    iv_ysb_20q4_2_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ysb_20q4_3_open, "field 'iv_ysb_20q4_3_open' and method 'click'");
    target.iv_ysb_20q4_3_open = Utils.castView(view, R.id.iv_ysb_20q4_3_open, "field 'iv_ysb_20q4_3_open'", ImageView.class);
    iv_ysb_20q4_3_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The yxb 2021Q1 block binds its container, label and five rl_ rows as fields before attaching
    // listeners to the five matching iv_ icons. The _open suffix on the rows does not make them
    // clickable.
    target.ll_yxb_2021Q1 = Utils.findRequiredViewAsType(source, R.id.ll_yxb_2021Q1, "field 'll_yxb_2021Q1'", LinearLayout.class);
    target.tv_yxb2021q1policyType = Utils.findRequiredViewAsType(source, R.id.tv_yxb2021q1policyType, "field 'tv_yxb2021q1policyType'", TextView.class);
    target.rl_yxb2021q1_cusmachine_open = Utils.findRequiredViewAsType(source, R.id.rl_yxb2021q1_cusmachine_open, "field 'rl_yxb2021q1_cusmachine_open'", RelativeLayout.class);
    target.rl_yxb2021q1_selfmachine_open = Utils.findRequiredViewAsType(source, R.id.rl_yxb2021q1_selfmachine_open, "field 'rl_yxb2021q1_selfmachine_open'", RelativeLayout.class);
    target.rl_yxb2021q1_monthtrans_open = Utils.findRequiredViewAsType(source, R.id.rl_yxb2021q1_monthtrans_open, "field 'rl_yxb2021q1_monthtrans_open'", RelativeLayout.class);
    target.rl_yxb2021q1_halfyeartrans_open = Utils.findRequiredViewAsType(source, R.id.rl_yxb2021q1_halfyeartrans_open, "field 'rl_yxb2021q1_halfyeartrans_open'", RelativeLayout.class);
    target.rl_yxb2021q1_acterm_open = Utils.findRequiredViewAsType(source, R.id.rl_yxb2021q1_acterm_open, "field 'rl_yxb2021q1_acterm_open'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yxb2021q1_cusmachine_open, "field 'iv_yxb2021q1_cusmachine_open' and method 'click'");
    target.iv_yxb2021q1_cusmachine_open = Utils.castView(view, R.id.iv_yxb2021q1_cusmachine_open, "field 'iv_yxb2021q1_cusmachine_open'", ImageView.class);
    iv_yxb2021q1_cusmachine_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yxb2021q1_selfmachine_open, "field 'iv_yxb2021q1_selfmachine_open' and method 'click'");
    target.iv_yxb2021q1_selfmachine_open = Utils.castView(view, R.id.iv_yxb2021q1_selfmachine_open, "field 'iv_yxb2021q1_selfmachine_open'", ImageView.class);
    iv_yxb2021q1_selfmachine_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yxb2021q1_monthtrans_open, "field 'iv_yxb2021q1_monthtrans_open' and method 'click'");
    target.iv_yxb2021q1_monthtrans_open = Utils.castView(view, R.id.iv_yxb2021q1_monthtrans_open, "field 'iv_yxb2021q1_monthtrans_open'", ImageView.class);
    iv_yxb2021q1_monthtrans_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yxb2021q1_halfyeartrans_open, "field 'iv_yxb2021q1_halfyeartrans_open' and method 'click'");
    target.iv_yxb2021q1_halfyeartrans_open = Utils.castView(view, R.id.iv_yxb2021q1_halfyeartrans_open, "field 'iv_yxb2021q1_halfyeartrans_open'", ImageView.class);
    iv_yxb2021q1_halfyeartrans_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yxb2021q1_acterm_open, "field 'iv_yxb2021q1_acterm_open' and method 'click'");
    target.iv_yxb2021q1_acterm_open = Utils.castView(view, R.id.iv_yxb2021q1_acterm_open, "field 'iv_yxb2021q1_acterm_open'", ImageView.class);
    iv_yxb2021q1_acterm_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The ysb 2021Q1 block has three rows and three icons, covering monthtrans, halfyeartrans and
    // acterm. Only the icons get listeners.
    target.ll_ysb_2021Q1 = Utils.findRequiredViewAsType(source, R.id.ll_ysb_2021Q1, "field 'll_ysb_2021Q1'", LinearLayout.class);
    target.tv_ysb2021q1policyType = Utils.findRequiredViewAsType(source, R.id.tv_ysb2021q1policyType, "field 'tv_ysb2021q1policyType'", TextView.class);
    target.rl_ysb2021q1_monthtrans_open = Utils.findRequiredViewAsType(source, R.id.rl_ysb2021q1_monthtrans_open, "field 'rl_ysb2021q1_monthtrans_open'", RelativeLayout.class);
    target.rl_ysb2021q1_halfyeartrans_open = Utils.findRequiredViewAsType(source, R.id.rl_ysb2021q1_halfyeartrans_open, "field 'rl_ysb2021q1_halfyeartrans_open'", RelativeLayout.class);
    target.rl_ysb2021q1_acterm_open = Utils.findRequiredViewAsType(source, R.id.rl_ysb2021q1_acterm_open, "field 'rl_ysb2021q1_acterm_open'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb2021q1_monthtrans_open, "field 'iv_ysb2021q1_monthtrans_open' and method 'click'");
    target.iv_ysb2021q1_monthtrans_open = Utils.castView(view, R.id.iv_ysb2021q1_monthtrans_open, "field 'iv_ysb2021q1_monthtrans_open'", ImageView.class);
    iv_ysb2021q1_monthtrans_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ysb2021q1_halfyeartrans_open, "field 'iv_ysb2021q1_halfyeartrans_open' and method 'click'");
    target.iv_ysb2021q1_halfyeartrans_open = Utils.castView(view, R.id.iv_ysb2021q1_halfyeartrans_open, "field 'iv_ysb2021q1_halfyeartrans_open'", ImageView.class);
    iv_ysb2021q1_halfyeartrans_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ysb2021q1_acterm_open, "field 'iv_ysb2021q1_acterm_open' and method 'click'");
    target.iv_ysb2021q1_acterm_open = Utils.castView(view, R.id.iv_ysb2021q1_acterm_open, "field 'iv_ysb2021q1_acterm_open'", ImageView.class);
    iv_ysb2021q1_acterm_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The ysb 2021Q4A block alternates a plain row field with its clickable icon or switch,
    // instead of binding all rows first as the earlier blocks do.
    target.ll_ysb_2021Q4A = Utils.findRequiredViewAsType(source, R.id.ll_ysb_2021Q4A, "field 'll_ysb_2021Q4A'", LinearLayout.class);
    target.tv_ysb2021q4ApolicyType = Utils.findRequiredViewAsType(source, R.id.tv_ysb2021q4ApolicyType, "field 'tv_ysb2021q4ApolicyType'", TextView.class);
    target.rl_ysb2021q4A_cusmachine_open = Utils.findRequiredViewAsType(source, R.id.rl_ysb2021q4A_cusmachine_open, "field 'rl_ysb2021q4A_cusmachine_open'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb2021q4A_cusmachine_open, "field 'iv_ysb2021q4A_cusmachine_open' and method 'click'");
    target.iv_ysb2021q4A_cusmachine_open = Utils.castView(view, R.id.iv_ysb2021q4A_cusmachine_open, "field 'iv_ysb2021q4A_cusmachine_open'", ImageView.class);
    iv_ysb2021q4A_cusmachine_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_ysb2021q4A_halfyeartrans_open = Utils.findRequiredViewAsType(source, R.id.rl_ysb2021q4A_halfyeartrans_open, "field 'rl_ysb2021q4A_halfyeartrans_open'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb2021q4A_halfyeartrans_open, "field 'iv_ysb2021q4A_halfyeartrans_open' and method 'click'");
    target.iv_ysb2021q4A_halfyeartrans_open = Utils.castView(view, R.id.iv_ysb2021q4A_halfyeartrans_open, "field 'iv_ysb2021q4A_halfyeartrans_open'", ImageView.class);
    iv_ysb2021q4A_halfyeartrans_openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The ppyyf, jjdzj and jjzbj entries each bind a row field, a clickable switch and a label.
    // Each also has a separate click-only _rate view wired at the end of the constructor.
    target.rl_ysb2021q4A_ppyyf = Utils.findRequiredViewAsType(source, R.id.rl_ysb2021q4A_ppyyf, "field 'rl_ysb2021q4A_ppyyf'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb2021q4A_ppyyf_switch, "field 'iv_ysb2021q4A_ppyyf_switch' and method 'click'");
    target.iv_ysb2021q4A_ppyyf_switch = Utils.castView(view, R.id.iv_ysb2021q4A_ppyyf_switch, "field 'iv_ysb2021q4A_ppyyf_switch'", ImageView.class);
    iv_ysb2021q4A_ppyyf_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_ysb2021q4A_ppyyf = Utils.findRequiredViewAsType(source, R.id.tv_ysb2021q4A_ppyyf, "field 'tv_ysb2021q4A_ppyyf'", TextView.class);
    target.rl_ysb2021q4A_jjdzj = Utils.findRequiredViewAsType(source, R.id.rl_ysb2021q4A_jjdzj, "field 'rl_ysb2021q4A_jjdzj'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb2021q4A_jjdzj_switch, "field 'iv_ysb2021q4A_jjdzj_switch' and method 'click'");
    target.iv_ysb2021q4A_jjdzj_switch = Utils.castView(view, R.id.iv_ysb2021q4A_jjdzj_switch, "field 'iv_ysb2021q4A_jjdzj_switch'", ImageView.class);
    iv_ysb2021q4A_jjdzj_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_ysb2021q4A_jjdzj = Utils.findRequiredViewAsType(source, R.id.tv_ysb2021q4A_jjdzj, "field 'tv_ysb2021q4A_jjdzj'", TextView.class);
    target.rl_ysb2021q4A_jjzbj = Utils.findRequiredViewAsType(source, R.id.rl_ysb2021q4A_jjzbj, "field 'rl_ysb2021q4A_jjzbj'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ysb2021q4A_jjzbj_switch, "field 'iv_ysb2021q4A_jjzbj_switch' and method 'click'");
    target.iv_ysb2021q4A_jjzbj_switch = Utils.castView(view, R.id.iv_ysb2021q4A_jjzbj_switch, "field 'iv_ysb2021q4A_jjzbj_switch'", ImageView.class);
    iv_ysb2021q4A_jjzbj_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_ysb2021q4A_jjzbj = Utils.findRequiredViewAsType(source, R.id.tv_ysb2021q4A_jjzbj, "field 'tv_ysb2021q4A_jjzbj'", TextView.class);
    // The lz block follows the same row, switch and label pattern. It adds an EditText whose entry
    // is confirmed by a separate clickable text view.
    target.ll_lz = Utils.findRequiredViewAsType(source, R.id.ll_lz, "field 'll_lz'", LinearLayout.class);
    target.tv_lz_policy_type = Utils.findRequiredViewAsType(source, R.id.tv_lz_policy_type, "field 'tv_lz_policy_type'", TextView.class);
    target.rl_lz_txfwf = Utils.findRequiredViewAsType(source, R.id.rl_lz_txfwf, "field 'rl_lz_txfwf'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_lz_txfwf_switch, "field 'iv_lz_txfwf_switch' and method 'click'");
    target.iv_lz_txfwf_switch = Utils.castView(view, R.id.iv_lz_txfwf_switch, "field 'iv_lz_txfwf_switch'", ImageView.class);
    iv_lz_txfwf_switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_lz_txfwf = Utils.findRequiredViewAsType(source, R.id.tv_lz_txfwf, "field 'tv_lz_txfwf'", TextView.class);
    target.rl_lz_seconds_to = Utils.findRequiredViewAsType(source, R.id.rl_lz_seconds_to, "field 'rl_lz_seconds_to'", RelativeLayout.class);
    // et_lz_seconds_to has no listener here. Its content is only reachable when the confirm view
    // below is tapped and click() reads the field.
    target.et_lz_seconds_to = Utils.findRequiredViewAsType(source, R.id.et_lz_seconds_to, "field 'et_lz_seconds_to'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_lz_confirm_seconds_to, "field 'tv_lz_confirm_seconds_to' and method 'click'");
    target.tv_lz_confirm_seconds_to = Utils.castView(view, R.id.tv_lz_confirm_seconds_to, "field 'tv_lz_confirm_seconds_to'", TextView.class);
    tv_lz_confirm_seconds_toView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The policy-type labels for q1q4, yxb and ysb are bound here, well after the containers they
    // belong to. Binding order has no visual effect.
    target.tv_q1q4policyType = Utils.findRequiredViewAsType(source, R.id.tv_q1q4policyType, "field 'tv_q1q4policyType'", TextView.class);
    target.tv_yxbpolicyType = Utils.findRequiredViewAsType(source, R.id.tv_yxbpolicyType, "field 'tv_yxbpolicyType'", TextView.class);
    target.tv_ysbpolicyType = Utils.findRequiredViewAsType(source, R.id.tv_ysbpolicyType, "field 'tv_ysbpolicyType'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    // et_secendto is paired with tv_comfirm_secendto in the same way as the lz seconds input. Only
    // the confirm view gets a listener. The ids are used exactly as spelled in the layout.
    target.et_secendto = Utils.findRequiredViewAsType(source, R.id.et_secendto, "field 'et_secendto'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comfirm_secendto, "field 'tv_comfirm_secendto' and method 'click'");
    target.tv_comfirm_secendto = Utils.castView(view, R.id.tv_comfirm_secendto, "field 'tv_comfirm_secendto'", TextView.class);
    tv_comfirm_secendtoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rc_commpolicy is a support-library RecyclerView bound as a field only. No adapter or layout
    // manager is attached here.
    target.rc_commpolicy = Utils.findRequiredViewAsType(source, R.id.rc_commpolicy, "field 'rc_commpolicy'", RecyclerView.class);
    // From here on, each description mentions only method 'click'. The activity has no field for
    // these ids, so each View is never cast and is kept only in the binder for unbind().
    view = Utils.findRequiredView(source, R.id.rl_lz_txfwf_rate, "method 'click'");
    rl_lz_txfwf_rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A tap on rl_yxb_tjfc_rate reaches the same click() method as iv_yxb_tjfc_switch above.
    // click() can tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_yxb_tjfc_rate, "method 'click'");
    rl_yxb_tjfc_rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ysb_tjfc_rate, "method 'click'");
    rl_ysb_tjfc_rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The three Q4A _rate views wired here match the ppyyf, jjdzj and jjzbj rows above, adding a
    // second click source to each entry.
    view = Utils.findRequiredView(source, R.id.rl_ysb2021q4A_ppyyf_rate, "method 'click'");
    rl_ysb2021q4A_ppyyf_rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ysb2021q4A_jjdzj_rate, "method 'click'");
    rl_ysb2021q4A_jjdzj_rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ysb2021q4A_jjzbj_rate, "method 'click'");
    rl_ysb2021q4A_jjzbj_rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases what the constructor set up, in three stages: null the activity's view fields, detach
   * and forget each saved listener view, then forget the activity. Calling it on a binder that is
   * already unbound fails at the top rather than part-way through.
   */
  @Override
  public void unbind() {
    // Read once into a local so the check and every assignment below use the same reference. The
    // field itself is cleared only at the very end.
    T target = this.target;
    // Example: the first call passes this check and ends with this.target null. A second call
    // reads null here and throws "Bindings already cleared." before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these fields to null drops the activity's references into the view tree. Any
    // activity code that reads one of them after unbind() gets null. The six click-only views are
    // absent from this list because the activity never held them.
    target.ll_parent = null;
    target.ll_content = null;
    target.tv_dls_account = null;
    target.tv_dls_name = null;
    target.rl_fr = null;
    target.rl_jhfx = null;
    target.rl_txfw = null;
    target.rl_secendto = null;
    target.rl_bversion = null;
    target.rl_service_type = null;
    target.rl_dispatchset = null;
    target.rl_limitAmountset = null;
    target.rl_db = null;
    target.rl_fdzzdjl_0 = null;
    // The fields for clickable controls are set to null here too, but that does not remove their
    // listeners. The listeners are cleared separately below, through the binder's own saved
    // copies.
    target.rl_fenrun = null;
    target.tv_fenrun_rate = null;
    target.iv_fenrun = null;
    target.rl_jh = null;
    target.rl_tx_select = null;
    target.tv_jh_rate = null;
    target.tv_txfwf_rate = null;
    target.iv_jh_open = null;
    target.iv_tx_openclosed = null;
    target.iv_bversion_openclosed = null;
    target.iv_service_type_openclosed = null;
    target.iv_dispatchset_openclosed = null;
    target.iv_limitAmountSet_openclosed = null;
    target.ll_q1q4 = null;
    target.rl_dbfx = null;
    target.iv_dbfx_open = null;
    target.tv_dbfx_rate = null;
    target.rl_tijia = null;
    target.tv_tijia_rate = null;
    target.iv_tijia_openclosed = null;
    target.rl_fdzzd = null;
    target.tv_fdzzd_rate = null;
    target.iv_tv_fdzzd_open = null;
    target.ll_yxb = null;
    target.rl_yxb_tjfc = null;
    target.iv_yxb_tjfc_switch = null;
    target.tv_yxb_tjfc = null;
    target.iv_yxb1_open = null;
    target.iv_yxb2_open = null;
    target.iv_yxb3_open = null;
    target.iv_yxb4_open = null;
    target.ll_ysb = null;
    target.rl_ysb_tjfc = null;
    target.iv_ysb_tjfc_switch = null;
    target.tv_ysb_tjfc = null;
    target.iv_ysb1_open = null;
    target.iv_ysb2_open = null;
    target.iv_ysb3_open = null;
    target.rl_yxb1 = null;
    target.rl_yxb2 = null;
    target.rl_yxb3 = null;
    target.rl_yxb4 = null;
    target.rl_ysb1 = null;
    target.rl_ysb2 = null;
    target.rl_ysb3 = null;
    target.rl_tijia0 = null;
    target.ll_ysb_20q4 = null;
    target.tv_ysb20q4policyType = null;
    target.rl_ysb_20q4_1 = null;
    target.rl_ysb_20q4_2 = null;
    target.rl_ysb_20q4_3 = null;
    target.iv_ysb_20q4_1_open = null;
    target.iv_ysb_20q4_2_open = null;
    target.iv_ysb_20q4_3_open = null;
    target.ll_yxb_2021Q1 = null;
    target.tv_yxb2021q1policyType = null;
    target.rl_yxb2021q1_cusmachine_open = null;
    target.rl_yxb2021q1_selfmachine_open = null;
    target.rl_yxb2021q1_monthtrans_open = null;
    target.rl_yxb2021q1_halfyeartrans_open = null;
    target.rl_yxb2021q1_acterm_open = null;
    target.iv_yxb2021q1_cusmachine_open = null;
    target.iv_yxb2021q1_selfmachine_open = null;
    target.iv_yxb2021q1_monthtrans_open = null;
    target.iv_yxb2021q1_halfyeartrans_open = null;
    target.iv_yxb2021q1_acterm_open = null;
    target.ll_ysb_2021Q1 = null;
    target.tv_ysb2021q1policyType = null;
    target.rl_ysb2021q1_monthtrans_open = null;
    target.rl_ysb2021q1_halfyeartrans_open = null;
    target.rl_ysb2021q1_acterm_open = null;
    target.iv_ysb2021q1_monthtrans_open = null;
    target.iv_ysb2021q1_halfyeartrans_open = null;
    target.iv_ysb2021q1_acterm_open = null;
    target.ll_ysb_2021Q4A = null;
    target.tv_ysb2021q4ApolicyType = null;
    target.rl_ysb2021q4A_cusmachine_open = null;
    target.iv_ysb2021q4A_cusmachine_open = null;
    target.rl_ysb2021q4A_halfyeartrans_open = null;
    target.iv_ysb2021q4A_halfyeartrans_open = null;
    target.rl_ysb2021q4A_ppyyf = null;
    target.iv_ysb2021q4A_ppyyf_switch = null;
    target.tv_ysb2021q4A_ppyyf = null;
    target.rl_ysb2021q4A_jjdzj = null;
    target.iv_ysb2021q4A_jjdzj_switch = null;
    target.tv_ysb2021q4A_jjdzj = null;
    target.rl_ysb2021q4A_jjzbj = null;
    target.iv_ysb2021q4A_jjzbj_switch = null;
    target.tv_ysb2021q4A_jjzbj = null;
    target.ll_lz = null;
    target.tv_lz_policy_type = null;
    target.rl_lz_txfwf = null;
    target.iv_lz_txfwf_switch = null;
    target.tv_lz_txfwf = null;
    target.rl_lz_seconds_to = null;
    target.et_lz_seconds_to = null;
    target.tv_lz_confirm_seconds_to = null;
    target.tv_q1q4policyType = null;
    target.tv_yxbpolicyType = null;
    target.tv_ysbpolicyType = null;
    target.ll_two = null;
    target.et_secendto = null;
    target.tv_comfirm_secendto = null;
    target.rc_commpolicy = null;

    // Each anonymous listener captured target. While a listener stays on its view, that view keeps
    // the activity reachable, and a tap would still call click(). Clearing the listener breaks
    // both links. Within each pair the listener must be cleared first, because setting the field
    // to null first would leave no reference to clear it through.
    rl_fenrunView.setOnClickListener(null);
    rl_fenrunView = null;
    iv_fenrunView.setOnClickListener(null);
    iv_fenrunView = null;
    rl_jhView.setOnClickListener(null);
    rl_jhView = null;
    rl_tx_selectView.setOnClickListener(null);
    rl_tx_selectView = null;
    iv_jh_openView.setOnClickListener(null);
    iv_jh_openView = null;
    iv_tx_openclosedView.setOnClickListener(null);
    iv_tx_openclosedView = null;
    iv_bversion_openclosedView.setOnClickListener(null);
    iv_bversion_openclosedView = null;
    iv_service_type_openclosedView.setOnClickListener(null);
    iv_service_type_openclosedView = null;
    iv_dispatchset_openclosedView.setOnClickListener(null);
    iv_dispatchset_openclosedView = null;
    iv_limitAmountSet_openclosedView.setOnClickListener(null);
    iv_limitAmountSet_openclosedView = null;
    rl_dbfxView.setOnClickListener(null);
    rl_dbfxView = null;
    iv_dbfx_openView.setOnClickListener(null);
    iv_dbfx_openView = null;
    rl_tijiaView.setOnClickListener(null);
    rl_tijiaView = null;
    iv_tijia_openclosedView.setOnClickListener(null);
    iv_tijia_openclosedView = null;
    rl_fdzzdView.setOnClickListener(null);
    rl_fdzzdView = null;
    iv_tv_fdzzd_openView.setOnClickListener(null);
    iv_tv_fdzzd_openView = null;
    iv_yxb_tjfc_switchView.setOnClickListener(null);
    iv_yxb_tjfc_switchView = null;
    iv_yxb1_openView.setOnClickListener(null);
    iv_yxb1_openView = null;
    iv_yxb2_openView.setOnClickListener(null);
    iv_yxb2_openView = null;
    iv_yxb3_openView.setOnClickListener(null);
    iv_yxb3_openView = null;
    iv_yxb4_openView.setOnClickListener(null);
    iv_yxb4_openView = null;
    iv_ysb_tjfc_switchView.setOnClickListener(null);
    iv_ysb_tjfc_switchView = null;
    iv_ysb1_openView.setOnClickListener(null);
    iv_ysb1_openView = null;
    iv_ysb2_openView.setOnClickListener(null);
    iv_ysb2_openView = null;
    iv_ysb3_openView.setOnClickListener(null);
    iv_ysb3_openView = null;
    iv_ysb_20q4_1_openView.setOnClickListener(null);
    iv_ysb_20q4_1_openView = null;
    iv_ysb_20q4_2_openView.setOnClickListener(null);
    iv_ysb_20q4_2_openView = null;
    iv_ysb_20q4_3_openView.setOnClickListener(null);
    iv_ysb_20q4_3_openView = null;
    iv_yxb2021q1_cusmachine_openView.setOnClickListener(null);
    iv_yxb2021q1_cusmachine_openView = null;
    iv_yxb2021q1_selfmachine_openView.setOnClickListener(null);
    iv_yxb2021q1_selfmachine_openView = null;
    iv_yxb2021q1_monthtrans_openView.setOnClickListener(null);
    iv_yxb2021q1_monthtrans_openView = null;
    iv_yxb2021q1_halfyeartrans_openView.setOnClickListener(null);
    iv_yxb2021q1_halfyeartrans_openView = null;
    iv_yxb2021q1_acterm_openView.setOnClickListener(null);
    iv_yxb2021q1_acterm_openView = null;
    iv_ysb2021q1_monthtrans_openView.setOnClickListener(null);
    iv_ysb2021q1_monthtrans_openView = null;
    iv_ysb2021q1_halfyeartrans_openView.setOnClickListener(null);
    iv_ysb2021q1_halfyeartrans_openView = null;
    iv_ysb2021q1_acterm_openView.setOnClickListener(null);
    iv_ysb2021q1_acterm_openView = null;
    iv_ysb2021q4A_cusmachine_openView.setOnClickListener(null);
    iv_ysb2021q4A_cusmachine_openView = null;
    iv_ysb2021q4A_halfyeartrans_openView.setOnClickListener(null);
    iv_ysb2021q4A_halfyeartrans_openView = null;
    iv_ysb2021q4A_ppyyf_switchView.setOnClickListener(null);
    iv_ysb2021q4A_ppyyf_switchView = null;
    iv_ysb2021q4A_jjdzj_switchView.setOnClickListener(null);
    iv_ysb2021q4A_jjdzj_switchView = null;
    iv_ysb2021q4A_jjzbj_switchView.setOnClickListener(null);
    iv_ysb2021q4A_jjzbj_switchView = null;
    iv_lz_txfwf_switchView.setOnClickListener(null);
    iv_lz_txfwf_switchView = null;
    tv_lz_confirm_seconds_toView.setOnClickListener(null);
    tv_lz_confirm_seconds_toView = null;
    tv_comfirm_secendtoView.setOnClickListener(null);
    tv_comfirm_secendtoView = null;
    // These six pairs cover the click-only views. The activity never held them, so this is the
    // only place their listeners are removed.
    rl_lz_txfwf_rateView.setOnClickListener(null);
    rl_lz_txfwf_rateView = null;
    rl_yxb_tjfc_rateView.setOnClickListener(null);
    rl_yxb_tjfc_rateView = null;
    rl_ysb_tjfc_rateView.setOnClickListener(null);
    rl_ysb_tjfc_rateView = null;
    rl_ysb2021q4A_ppyyf_rateView.setOnClickListener(null);
    rl_ysb2021q4A_ppyyf_rateView = null;
    rl_ysb2021q4A_jjdzj_rateView.setOnClickListener(null);
    rl_ysb2021q4A_jjdzj_rateView = null;
    rl_ysb2021q4A_jjzbj_rateView.setOnClickListener(null);
    rl_ysb2021q4A_jjzbj_rateView = null;

    // Set last, after every field and listener is released. This is the marker the check at the
    // top of unbind() reads on any later call.
    this.target = null;
  }
}
