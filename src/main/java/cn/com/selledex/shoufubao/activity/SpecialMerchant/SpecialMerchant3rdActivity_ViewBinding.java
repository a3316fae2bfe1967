/*
 * Binds the activity's layout to its fields using Butter Knife: the constructor finds each
 * required view in the source tree by resource id, casts it to the declared widget type, and
 * stores it in the target. Eight views also get debounced click listeners, and all of them forward
 * to the single target.click method. Those eight raw views are kept in private fields so that
 * unbind can detach their listeners later. The intended order is one constructor call followed by
 * exactly one unbind call; a second unbind fails because the target reference is already null.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * The bound on T lets the binding accept this activity or any subclass of it. Because the binding
 * writes the target's widget fields directly from another class, those fields cannot be private.
 */
public class SpecialMerchant3rdActivity_ViewBinding<T extends SpecialMerchant3rdActivity> implements Unbinder {
  /**
   * This reference is set in the constructor and cleared at the end of unbind, and unbind uses
   * null here to detect a repeated call.
   */
  protected T target;

  /**
   * This and the fields below exist only so unbind can remove the listener from each clickable
   * view, and each one is assigned exactly once in the constructor.
   */
  private View viewBtnNext;

  private View viewLlJingyingLeimu;

  private View viewLl2thTitle;

  private View viewLl4thTitle;

  private View viewLl3thTitle;

  private View viewLlZhengshuleixing;

  private View viewTvDwzmhChoose;

  private View viewTvDwzmhLook;

  /**
   * The quoted description passed to each lookup is used in the error Butter Knife raises when the
   * id is absent from source or the view has the wrong type. If the constructor fails partway, the
   * fields assigned before the failing lookup stay set on the target.
   */
  public SpecialMerchant3rdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This local is reused for every view that needs both a field and a listener, or a listener
    // alone.
    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The view is looked up once without a type so the same reference can be cast for the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Butter Knife's debouncing listener uses one enabled flag shared by every instance and
    // re-enables it on the next posted frame. So if btnNext and ll_2th_title are tapped in the
    // same frame, only the first tap reaches click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same click(View), so the activity must
        // distinguish the source by the id of p0.
        target.click(p0);
      }
    });
    target.tvJingyingLeimu = Utils.findRequiredViewAsType(source, R.id.tv_jingying_leimu, "field 'tvJingyingLeimu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingying_leimu, "field 'llJingyingLeimu' and method 'click'");
    target.llJingyingLeimu = Utils.castView(view, R.id.ll_jingying_leimu, "field 'llJingyingLeimu'", LinearLayout.class);
    viewLlJingyingLeimu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These plain lookups attach no listener, so unbind only has to null the fields they set.
    target.et1th0 = Utils.findRequiredViewAsType(source, R.id.et_1th_0, "field 'et1th0'", EditText.class);
    target.et1th1 = Utils.findRequiredViewAsType(source, R.id.et_1th_1, "field 'et1th1'", EditText.class);
    target.et1th2 = Utils.findRequiredViewAsType(source, R.id.et_1th_2, "field 'et1th2'", EditText.class);
    target.et2th00Jianlianzhiying = Utils.findRequiredViewAsType(source, R.id.et_2th_0_0_jianlianzhiying, "field 'et2th00Jianlianzhiying'", EditText.class);
    target.et2th01 = Utils.findRequiredViewAsType(source, R.id.et_2th_0_1, "field 'et2th01'", EditText.class);
    target.et2th02 = Utils.findRequiredViewAsType(source, R.id.et_2th_0_2, "field 'et2th02'", EditText.class);
    target.llJianlianZhiying = Utils.findRequiredViewAsType(source, R.id.ll_jianlian_zhiying, "field 'llJianlianZhiying'", LinearLayout.class);
    target.et2th00Jianlian = Utils.findRequiredViewAsType(source, R.id.et_2th_0_0_jianlian, "field 'et2th00Jianlian'", EditText.class);
    target.rlJianlian = Utils.findRequiredViewAsType(source, R.id.rl_jianlian, "field 'rlJianlian'", RelativeLayout.class);
    target.et2th1 = Utils.findRequiredViewAsType(source, R.id.et_2th_1, "field 'et2th1'", EditText.class);
    // This view is bound as a plain View, and no cast is applied because the field's type is View.
    target.viewLineRb1 = Utils.findRequiredView(source, R.id.view_line_rb1, "field 'viewLineRb1'");
    target.et_t1_wxzfb = Utils.findRequiredViewAsType(source, R.id.et_t1_wxzfb, "field 'et_t1_wxzfb'", EditText.class);
    target.et_d0_wxzfb = Utils.findRequiredViewAsType(source, R.id.et_d0_wxzfb, "field 'et_d0_wxzfb'", EditText.class);
    target.et_t1_yl = Utils.findRequiredViewAsType(source, R.id.et_t1_yl, "field 'et_t1_yl'", EditText.class);
    target.et_d0_yl = Utils.findRequiredViewAsType(source, R.id.et_d0_yl, "field 'et_d0_yl'", EditText.class);
    target.et_t1_yl_below_1000 = Utils.findRequiredViewAsType(source, R.id.et_t1_yl_below_1000, "field 'et_t1_yl_below_1000'", EditText.class);
    target.et_d0_yl_below_1000 = Utils.findRequiredViewAsType(source, R.id.et_d0_yl_below_1000, "field 'et_d0_yl_below_1000'", EditText.class);
    target.llFuwuFeilv = Utils.findRequiredViewAsType(source, R.id.ll_fuwu_feilv, "field 'llFuwuFeilv'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_2th_title, "field 'll2thTitle' and method 'click'");
    target.ll2thTitle = Utils.castView(view, R.id.ll_2th_title, "field 'll2thTitle'", LinearLayout.class);
    viewLl2thTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_4th_title, "field 'll4thTitle' and method 'click'");
    target.ll4thTitle = Utils.castView(view, R.id.ll_4th_title, "field 'll4thTitle'", LinearLayout.class);
    viewLl4thTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll4th = Utils.findRequiredViewAsType(source, R.id.ll4th, "field 'll4th'", LinearLayout.class);
    target.cb_T1_yl = Utils.findRequiredViewAsType(source, R.id.cb_T1_yl, "field 'cb_T1_yl'", CheckBox.class);
    target.cb_D0_yl = Utils.findRequiredViewAsType(source, R.id.cb_D0_yl, "field 'cb_D0_yl'", CheckBox.class);
    target.cb_D0_wxzfb = Utils.findRequiredViewAsType(source, R.id.cb_D0_wxzfb, "field 'cb_D0_wxzfb'", CheckBox.class);
    target.cb_T1_wxzfb = Utils.findRequiredViewAsType(source, R.id.cb_T1_wxzfb, "field 'cb_T1_wxzfb'", CheckBox.class);
    target.et_ec_t1_wxzfb = Utils.findRequiredViewAsType(source, R.id.et_ec_t1_wxzfb, "field 'et_ec_t1_wxzfb'", EditText.class);
    target.et_ec_d0_wxzfb = Utils.findRequiredViewAsType(source, R.id.et_ec_d0_wxzfb, "field 'et_ec_d0_wxzfb'", EditText.class);
    target.cb_ec_D0_wxzfb = Utils.findRequiredViewAsType(source, R.id.cb_ec_D0_wxzfb, "field 'cb_ec_D0_wxzfb'", CheckBox.class);
    target.cb_ec_T1_wxzfb = Utils.findRequiredViewAsType(source, R.id.cb_ec_T1_wxzfb, "field 'cb_ec_T1_wxzfb'", CheckBox.class);
    target.et_dc_t1_wxzfb = Utils.findRequiredViewAsType(source, R.id.et_dc_t1_wxzfb, "field 'et_dc_t1_wxzfb'", EditText.class);
    target.et_dc_d0_wxzfb = Utils.findRequiredViewAsType(source, R.id.et_dc_d0_wxzfb, "field 'et_dc_d0_wxzfb'", EditText.class);
    target.cb_dc_D0_wxzfb = Utils.findRequiredViewAsType(source, R.id.cb_dc_D0_wxzfb, "field 'cb_dc_D0_wxzfb'", CheckBox.class);
    target.cb_dc_T1_wxzfb = Utils.findRequiredViewAsType(source, R.id.cb_dc_T1_wxzfb, "field 'cb_dc_T1_wxzfb'", CheckBox.class);
    target.cb_T1_yl_below_1000 = Utils.findRequiredViewAsType(source, R.id.cb_T1_yl_below_1000, "field 'cb_T1_yl_below_1000'", CheckBox.class);
    target.cb_D0_yl_below_1000 = Utils.findRequiredViewAsType(source, R.id.cb_D0_yl_below_1000, "field 'cb_D0_yl_below_1000'", CheckBox.class);
    target.rl_dwzmh = Utils.findRequiredViewAsType(source, R.id.rl_dwzmh, "field 'rl_dwzmh'", RelativeLayout.class);
    // The two text views at tv_dwzmh_choose and tv_dwzmh_look are both stored in target fields and
    // made clickable, with both routing through click.
    view = Utils.findRequiredView(source, R.id.tv_dwzmh_choose, "field 'tv_dwzmh_choose' and method 'click'");
    target.tv_dwzmh_choose = Utils.castView(view, R.id.tv_dwzmh_choose, "field 'tv_dwzmh_choose'", TextView.class);
    viewTvDwzmhChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dwzmh_look, "field 'tv_dwzmh_look' and method 'click'");
    target.tv_dwzmh_look = Utils.castView(view, R.id.tv_dwzmh_look, "field 'tv_dwzmh_look'", TextView.class);
    viewTvDwzmhLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_zhengshuleixing = Utils.findRequiredViewAsType(source, R.id.tv_zhengshuleixing, "field 'tv_zhengshuleixing'", TextView.class);
    // ll_3th_title and ll_zhengshuleixing receive only a listener and no target field, so this
    // binding holds their only references here.
    view = Utils.findRequiredView(source, R.id.ll_3th_title, "method 'click'");
    viewLl3thTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is likewise listener-only, and its reference is needed solely for detaching the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_zhengshuleixing, "method 'click'");
    viewLlZhengshuleixing = view;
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
    // This guard runs before anything is cleared, so a second call throws instead of dereferencing
    // listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding on to the view tree after unbinding.
    // Any later access to a widget through the activity will then see null.
    target.llTop = null;
    target.btnNext = null;
    target.tvJingyingLeimu = null;
    target.llJingyingLeimu = null;
    target.et1th0 = null;
    target.et1th1 = null;
    target.et1th2 = null;
    target.et2th00Jianlianzhiying = null;
    target.et2th01 = null;
    target.et2th02 = null;
    target.llJianlianZhiying = null;
    target.et2th00Jianlian = null;
    target.rlJianlian = null;
    target.et2th1 = null;
    target.viewLineRb1 = null;
    target.et_t1_wxzfb = null;
    target.et_d0_wxzfb = null;
    target.et_t1_yl = null;
    target.et_d0_yl = null;
    target.et_t1_yl_below_1000 = null;
    target.et_d0_yl_below_1000 = null;
    target.llFuwuFeilv = null;
    target.iv2 = null;
    target.ll2thTitle = null;
    target.iv3 = null;
    target.iv4 = null;
    target.ll4thTitle = null;
    target.ll4th = null;
    target.cb_T1_yl = null;
    target.cb_D0_yl = null;
    target.cb_D0_wxzfb = null;
    target.cb_T1_wxzfb = null;
    target.et_ec_t1_wxzfb = null;
    target.et_ec_d0_wxzfb = null;
    target.cb_ec_D0_wxzfb = null;
    target.cb_ec_T1_wxzfb = null;
    target.et_dc_t1_wxzfb = null;
    target.et_dc_d0_wxzfb = null;
    target.cb_dc_D0_wxzfb = null;
    target.cb_dc_T1_wxzfb = null;
    target.cb_T1_yl_below_1000 = null;
    target.cb_D0_yl_below_1000 = null;
    target.rl_dwzmh = null;
    target.tv_dwzmh_choose = null;
    target.tv_dwzmh_look = null;
    target.tv_zhengshuleixing = null;

    // The listener has to be removed before the field is nulled, because the reversed order would
    // throw a NullPointerException. Detaching the listener also drops the anonymous listener's
    // captured reference to target.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlJingyingLeimu.setOnClickListener(null);
    viewLlJingyingLeimu = null;
    viewLl2thTitle.setOnClickListener(null);
    viewLl2thTitle = null;
    viewLl4thTitle.setOnClickListener(null);
    viewLl4thTitle = null;
    viewTvDwzmhChoose.setOnClickListener(null);
    viewTvDwzmhChoose = null;
    viewTvDwzmhLook.setOnClickListener(null);
    viewTvDwzmhLook = null;
    // The two listener-only views are detached last. Their order relative to the others does not
    // matter.
    viewLl3thTitle.setOnClickListener(null);
    viewLl3thTitle = null;
    viewLlZhengshuleixing.setOnClickListener(null);
    viewLlZhengshuleixing = null;
    // Clearing the target last marks the binding as spent, and the null check at the start of
    // unbind relies on this value.
    this.target = null;
  }
}
