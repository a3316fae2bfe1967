/*
 * Binds SpecialMerchant2thActivity's 64 view fields from the layout with ButterKnife and wires 46
 * clickable views, including ll_jingyingdizhi, to the activity's single click(View) method. The
 * constructor walks the layout in a fixed order: for a tappable view it looks up the untyped view,
 * casts it into the target field, keeps its own copy and attaches a debouncing listener; for a
 * plain view it does only a typed lookup. unbind reverses this by nulling every target field,
 * detaching all 46 listeners and finally clearing target, after which another unbind throws.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.view.View;
import android.widget.Button;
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

public class SpecialMerchant2thActivity_ViewBinding<T extends SpecialMerchant2thActivity> implements Unbinder {
  protected T target;

  /**
   * This and each view* field below hold the same object that the constructor gave a listener, so
   * unbind can remove that listener from the right view even after the matching target field has
   * been set to null.
   */
  private View viewBtnNext;

  private View viewIvyyzz;

  private View viewRbYyzzLong;

  private View viewRbYyzzShort;

  private View viewTvYyzzStartTime;

  private View viewTvYyzzEndTime;

  private View viewRbSfzLong;

  private View viewRbSfzShort;

  private View viewTvSfzStartTime;

  private View viewTvSfzEndTime;

  private View viewIvfrzm;

  private View viewIvfrfm;

  /**
   * The two merchant radio buttons each get their own handle and listener, and both route to the
   * same click method as every other tappable view.
   */
  private View viewRbBussinessMerchant;

  private View viewRbPersonalMerchant;

  private View viewLlRegArea;

  /**
   * The choose handles from here down and the look handles after them come in matching pairs of
   * views with the same stem, for example tv_yyzz_choose and tv_yyzz_look; the hy pair comes last.
   */
  private View viewTvYyzzChoose;

  private View viewTvFrsfzzmChoose;

  private View viewTvFrsfzfmChoose;

  private View viewTvJskzmChoose;

  private View viewTvJycsmtzChoose;

  private View viewTvJycssytChoose;

  private View viewTvJycszChoose;

  private View viewTvShsqxyChoose;

  private View viewTvShrwxyzChoose;

  private View viewTvFfrsfzzmChoose;

  private View viewTvFfrsfzfmChoose;

  private View viewTvFfrsfzscChoose;

  private View viewTvFrsqjssChoose;

  private View viewTvKhxkzChoose;

  private View viewTvYyzzLook;

  private View viewTvFrsfzzmLook;

  private View viewTvFrsfzfmLook;

  private View viewTvJskzmLook;

  private View viewTvJycsmtzLook;

  private View viewTvJycssytLook;

  private View viewTvJycszLook;

  private View viewTvShsqxyLook;

  private View viewTvShrwxyzLook;

  private View viewTvFfrsfzzmLook;

  private View viewTvFfrsfzfmLook;

  private View viewTvFfrsfzscLook;

  private View viewTvFrsqjssLook;

  private View viewTvKhxkzLook;

  private View viewTvHyChoose;

  private View viewTvHyLook;

  /**
   * The only reference this binding has to ll_jingyingdizhi, because the activity has no field for
   * that view; without it unbind could not detach its listener.
   */
  private View viewLlJingyingdizhi;

  /**
   * Uses the activity's decor view as the search root, so the activity must have called
   * setContentView before it binds; otherwise the first lookup, btn_next, throws.
   */
  public SpecialMerchant2thActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run strictly in the written order. If one throws, for example because ll_reg_area is
   * missing, the fields and listeners set before it stay in place, but the constructor never
   * returns, so no Unbinder exists to undo them.
   */
  public SpecialMerchant2thActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each tappable view, so it holds the one just looked up only until the next
    // findRequiredView call replaces it.
    View view;
    // Looking up first and casting second keeps an untyped View for the listener and the private
    // handle, while the activity's field gets the typed Button. If btn_next were, say, a TextView
    // in the layout, castView would throw IllegalStateException quoting the field 'btnNext'.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'click'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // ButterKnife's debouncing listener turns off clicks for every debouncing listener after one
    // tap and turns them on again from a task posted to the main thread. A double tap on Next, or
    // a tap on Next followed by a tap on another bound view in the same pass, therefore reaches
    // click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view as p0; it is the only way click can tell the 46
        // sources apart, since they all share this one method.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivyyzz, "field 'ivyyzz' and method 'click'");
    target.ivyyzz = Utils.castView(view, R.id.ivyyzz, "field 'ivyyzz'", ImageView.class);
    viewIvyyzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // For these RadioButtons, CompoundButton.performClick changes the checked state before the
    // click listener runs, so click sees the button already checked; a tap dropped by debouncing
    // still checks the button.
    view = Utils.findRequiredView(source, R.id.rb_yyzz_long, "field 'rbYyzzLong' and method 'click'");
    target.rbYyzzLong = Utils.castView(view, R.id.rb_yyzz_long, "field 'rbYyzzLong'", RadioButton.class);
    viewRbYyzzLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yyzz_short, "field 'rbYyzzShort' and method 'click'");
    target.rbYyzzShort = Utils.castView(view, R.id.rb_yyzz_short, "field 'rbYyzzShort'", RadioButton.class);
    viewRbYyzzShort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The start and end time TextViews are tappable as well, so taps on them reach click like any
    // button.
    view = Utils.findRequiredView(source, R.id.tv_yyzz_start_time, "field 'tvYyzzStartTime' and method 'click'");
    target.tvYyzzStartTime = Utils.castView(view, R.id.tv_yyzz_start_time, "field 'tvYyzzStartTime'", TextView.class);
    viewTvYyzzStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyzz_end_time, "field 'tvYyzzEndTime' and method 'click'");
    target.tvYyzzEndTime = Utils.castView(view, R.id.tv_yyzz_end_time, "field 'tvYyzzEndTime'", TextView.class);
    viewTvYyzzEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // llYyzzTime has no listener, so it takes the single typed lookup; it still has to exist and
    // be a LinearLayout, or binding stops here.
    target.llYyzzTime = Utils.findRequiredViewAsType(source, R.id.ll_yyzz_time, "field 'llYyzzTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_sfz_long, "field 'rbSfzLong' and method 'click'");
    target.rbSfzLong = Utils.castView(view, R.id.rb_sfz_long, "field 'rbSfzLong'", RadioButton.class);
    viewRbSfzLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sfz_short, "field 'rbSfzShort' and method 'click'");
    target.rbSfzShort = Utils.castView(view, R.id.rb_sfz_short, "field 'rbSfzShort'", RadioButton.class);
    viewRbSfzShort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sfz_start_time, "field 'tvSfzStartTime' and method 'click'");
    target.tvSfzStartTime = Utils.castView(view, R.id.tv_sfz_start_time, "field 'tvSfzStartTime'", TextView.class);
    viewTvSfzStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sfz_end_time, "field 'tvSfzEndTime' and method 'click'");
    target.tvSfzEndTime = Utils.castView(view, R.id.tv_sfz_end_time, "field 'tvSfzEndTime'", TextView.class);
    viewTvSfzEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llSfzTime = Utils.findRequiredViewAsType(source, R.id.ll_sfz_time, "field 'llSfzTime'", LinearLayout.class);
    // Both ImageViews are tappable and route to click; their fields are assigned through the same
    // cast step as the buttons.
    view = Utils.findRequiredView(source, R.id.ivfrzm, "field 'ivfrzm' and method 'click'");
    target.ivfrzm = Utils.castView(view, R.id.ivfrzm, "field 'ivfrzm'", ImageView.class);
    viewIvfrzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivfrfm, "field 'ivfrfm' and method 'click'");
    target.ivfrfm = Utils.castView(view, R.id.ivfrfm, "field 'ivfrfm'", ImageView.class);
    viewIvfrfm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bussiness_merchant, "field 'rbBussinessMerchant' and method 'click'");
    target.rbBussinessMerchant = Utils.castView(view, R.id.rb_bussiness_merchant, "field 'rbBussinessMerchant'", RadioButton.class);
    viewRbBussinessMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal_merchant, "field 'rbPersonalMerchant' and method 'click'");
    target.rbPersonalMerchant = Utils.castView(view, R.id.rb_personal_merchant, "field 'rbPersonalMerchant'", RadioButton.class);
    viewRbPersonalMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvMerchantName is cast to EditText, as named here, so the layout must declare an EditText at
    // tv_merchantName regardless of the field's prefix.
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchantName, "field 'tvMerchantName'", EditText.class);
    target.etZhizhaohao = Utils.findRequiredViewAsType(source, R.id.et_zhizhaohao, "field 'etZhizhaohao'", EditText.class);
    // tvRegArea is only read or written through the field, while taps on the area are caught by
    // llRegArea, which is bound below with a listener.
    target.tvRegArea = Utils.findRequiredViewAsType(source, R.id.tv_reg_area, "field 'tvRegArea'", TextView.class);
    target.etRegDizhi = Utils.findRequiredViewAsType(source, R.id.et_reg_dizhi, "field 'etRegDizhi'", EditText.class);
    target.tvJingYingDiZhi = Utils.findRequiredViewAsType(source, R.id.tv_jingyingdizhi, "field 'tvJingYingDiZhi'", TextView.class);
    target.etFarenName = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'etFarenName'", EditText.class);
    target.etFarenPhone = Utils.findRequiredViewAsType(source, R.id.et_faren_phone, "field 'etFarenPhone'", EditText.class);
    target.etFarenSfz = Utils.findRequiredViewAsType(source, R.id.et_faren_sfz, "field 'etFarenSfz'", EditText.class);
    // llRegArea is tappable while its child text view tvRegArea has no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_reg_area, "field 'llRegArea' and method 'click'");
    target.llRegArea = Utils.castView(view, R.id.ll_reg_area, "field 'llRegArea'", LinearLayout.class);
    viewLlRegArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These four containers are bound only as fields, with no listeners.
    target.llJianlianZhiyingYyzz = Utils.findRequiredViewAsType(source, R.id.ll_jianlian_zhiying_yyzz, "field 'llJianlianZhiyingYyzz'", LinearLayout.class);
    target.llJianlianZhiyingSfz = Utils.findRequiredViewAsType(source, R.id.ll_jianlian_zhiying_sfz, "field 'llJianlianZhiyingSfz'", LinearLayout.class);
    target.llDuisiJiesuanType = Utils.findRequiredViewAsType(source, R.id.ll_duisi_jiesuan_type, "field 'llDuisiJiesuanType'", LinearLayout.class);
    target.ll_jianlian_duigong_kaihuxekezheng = Utils.findRequiredViewAsType(source, R.id.ll_jianlian_duigong_kaihuxekezheng, "field 'll_jianlian_duigong_kaihuxekezheng'", LinearLayout.class);
    // The choose views below are bound one after another, each with the same three steps of
    // lookup, cast and listener.
    view = Utils.findRequiredView(source, R.id.tv_yyzz_choose, "field 'tvYyzzChoose' and method 'click'");
    target.tvYyzzChoose = Utils.castView(view, R.id.tv_yyzz_choose, "field 'tvYyzzChoose'", TextView.class);
    viewTvYyzzChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frsfzzm_choose, "field 'tvFrsfzzmChoose' and method 'click'");
    target.tvFrsfzzmChoose = Utils.castView(view, R.id.tv_frsfzzm_choose, "field 'tvFrsfzzmChoose'", TextView.class);
    viewTvFrsfzzmChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frsfzfm_choose, "field 'tvFrsfzfmChoose' and method 'click'");
    target.tvFrsfzfmChoose = Utils.castView(view, R.id.tv_frsfzfm_choose, "field 'tvFrsfzfmChoose'", TextView.class);
    viewTvFrsfzfmChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jskzm_choose, "field 'tvJskzmChoose' and method 'click'");
    target.tvJskzmChoose = Utils.castView(view, R.id.tv_jskzm_choose, "field 'tvJskzmChoose'", TextView.class);
    viewTvJskzmChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jycsmtz_choose, "field 'tvJycsmtzChoose' and method 'click'");
    target.tvJycsmtzChoose = Utils.castView(view, R.id.tv_jycsmtz_choose, "field 'tvJycsmtzChoose'", TextView.class);
    viewTvJycsmtzChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jycssyt_choose, "field 'tvJycssytChoose' and method 'click'");
    target.tvJycssytChoose = Utils.castView(view, R.id.tv_jycssyt_choose, "field 'tvJycssytChoose'", TextView.class);
    viewTvJycssytChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jycsz_choose, "field 'tvJycszChoose' and method 'click'");
    target.tvJycszChoose = Utils.castView(view, R.id.tv_jycsz_choose, "field 'tvJycszChoose'", TextView.class);
    viewTvJycszChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The quoted description uses the field name exactly as declared, tv_shsqxy_choose, and
    // failure messages repeat it; renaming the activity field means changing it here, in the cast
    // and in unbind alike.
    view = Utils.findRequiredView(source, R.id.tv_shsqxy_choose, "field 'tv_shsqxy_choose' and method 'click'");
    target.tv_shsqxy_choose = Utils.castView(view, R.id.tv_shsqxy_choose, "field 'tv_shsqxy_choose'", TextView.class);
    viewTvShsqxyChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shrwxyz_choose, "field 'tvShrwxyzChoose' and method 'click'");
    target.tvShrwxyzChoose = Utils.castView(view, R.id.tv_shrwxyz_choose, "field 'tvShrwxyzChoose'", TextView.class);
    viewTvShrwxyzChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ffrsfzzm_choose, "field 'tvFfrsfzzmChoose' and method 'click'");
    target.tvFfrsfzzmChoose = Utils.castView(view, R.id.tv_ffrsfzzm_choose, "field 'tvFfrsfzzmChoose'", TextView.class);
    viewTvFfrsfzzmChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ffrsfzfm_choose, "field 'tvFfrsfzfmChoose' and method 'click'");
    target.tvFfrsfzfmChoose = Utils.castView(view, R.id.tv_ffrsfzfm_choose, "field 'tvFfrsfzfmChoose'", TextView.class);
    viewTvFfrsfzfmChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ffrsfzsc_choose, "field 'tvFfrsfzscChoose' and method 'click'");
    target.tvFfrsfzscChoose = Utils.castView(view, R.id.tv_ffrsfzsc_choose, "field 'tvFfrsfzscChoose'", TextView.class);
    viewTvFfrsfzscChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // As with tv_shsqxy_choose, the description quotes the field's declared name,
    // tv_frsqjss_choose.
    view = Utils.findRequiredView(source, R.id.tv_frsqjss_choose, "field 'tv_frsqjss_choose' and method 'click'");
    target.tv_frsqjss_choose = Utils.castView(view, R.id.tv_frsqjss_choose, "field 'tv_frsqjss_choose'", TextView.class);
    viewTvFrsqjssChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khxkz_choose, "field 'tvKhxkzChoose' and method 'click'");
    target.tvKhxkzChoose = Utils.castView(view, R.id.tv_khxkz_choose, "field 'tvKhxkzChoose'", TextView.class);
    viewTvKhxkzChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The look views start here in the same order as the choose views above, so each look view's
    // handle follows its choose partner's in the field list.
    view = Utils.findRequiredView(source, R.id.tv_yyzz_look, "field 'tvYyzzLook' and method 'click'");
    target.tvYyzzLook = Utils.castView(view, R.id.tv_yyzz_look, "field 'tvYyzzLook'", TextView.class);
    viewTvYyzzLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frsfzzm_look, "field 'tvFrsfzzmLook' and method 'click'");
    target.tvFrsfzzmLook = Utils.castView(view, R.id.tv_frsfzzm_look, "field 'tvFrsfzzmLook'", TextView.class);
    viewTvFrsfzzmLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frsfzfm_look, "field 'tvFrsfzfmLook' and method 'click'");
    target.tvFrsfzfmLook = Utils.castView(view, R.id.tv_frsfzfm_look, "field 'tvFrsfzfmLook'", TextView.class);
    viewTvFrsfzfmLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jskzm_look, "field 'tvJskzmLook' and method 'click'");
    target.tvJskzmLook = Utils.castView(view, R.id.tv_jskzm_look, "field 'tvJskzmLook'", TextView.class);
    viewTvJskzmLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jycsmtz_look, "field 'tvJycsmtzLook' and method 'click'");
    target.tvJycsmtzLook = Utils.castView(view, R.id.tv_jycsmtz_look, "field 'tvJycsmtzLook'", TextView.class);
    viewTvJycsmtzLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jycssyt_look, "field 'tvJycssytLook' and method 'click'");
    target.tvJycssytLook = Utils.castView(view, R.id.tv_jycssyt_look, "field 'tvJycssytLook'", TextView.class);
    viewTvJycssytLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jycsz_look, "field 'tvJycszLook' and method 'click'");
    target.tvJycszLook = Utils.castView(view, R.id.tv_jycsz_look, "field 'tvJycszLook'", TextView.class);
    viewTvJycszLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shsqxy_look, "field 'tv_shsqxy_look' and method 'click'");
    target.tv_shsqxy_look = Utils.castView(view, R.id.tv_shsqxy_look, "field 'tv_shsqxy_look'", TextView.class);
    viewTvShsqxyLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shrwxyz_look, "field 'tvShrwxyzLook' and method 'click'");
    target.tvShrwxyzLook = Utils.castView(view, R.id.tv_shrwxyz_look, "field 'tvShrwxyzLook'", TextView.class);
    viewTvShrwxyzLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ffrsfzzm_look, "field 'tvFfrsfzzmLook' and method 'click'");
    target.tvFfrsfzzmLook = Utils.castView(view, R.id.tv_ffrsfzzm_look, "field 'tvFfrsfzzmLook'", TextView.class);
    viewTvFfrsfzzmLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ffrsfzfm_look, "field 'tvFfrsfzfmLook' and method 'click'");
    target.tvFfrsfzfmLook = Utils.castView(view, R.id.tv_ffrsfzfm_look, "field 'tvFfrsfzfmLook'", TextView.class);
    viewTvFfrsfzfmLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ffrsfzsc_look, "field 'tvFfrsfzscLook' and method 'click'");
    target.tvFfrsfzscLook = Utils.castView(view, R.id.tv_ffrsfzsc_look, "field 'tvFfrsfzscLook'", TextView.class);
    viewTvFfrsfzscLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frsqjss_look, "field 'tv_frsqjss_look' and method 'click'");
    target.tv_frsqjss_look = Utils.castView(view, R.id.tv_frsqjss_look, "field 'tv_frsqjss_look'", TextView.class);
    viewTvFrsqjssLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khxkz_look, "field 'tvKhxkzLook' and method 'click'");
    target.tvKhxkzLook = Utils.castView(view, R.id.tv_khxkz_look, "field 'tvKhxkzLook'", TextView.class);
    viewTvKhxkzLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The hy choose and look pair is bound after both groups, but it is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_hy_choose, "field 'tv_hy_choose' and method 'click'");
    target.tv_hy_choose = Utils.castView(view, R.id.tv_hy_choose, "field 'tv_hy_choose'", TextView.class);
    viewTvHyChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hy_look, "field 'tv_hy_look' and method 'click'");
    target.tv_hy_look = Utils.castView(view, R.id.tv_hy_look, "field 'tv_hy_look'", TextView.class);
    viewTvHyLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The fields from here to llTop are plain lookups without listeners, so they have no private
    // handles and unbind only nulls them.
    target.llFeifarenInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_feifaren_info_layout, "field 'llFeifarenInfoLayout'", LinearLayout.class);
    target.etFeifarenName = Utils.findRequiredViewAsType(source, R.id.et_feifaren_name, "field 'etFeifarenName'", EditText.class);
    target.etFeifarenSfz = Utils.findRequiredViewAsType(source, R.id.et_feifaren_sfz, "field 'etFeifarenSfz'", EditText.class);
    target.rl_hey = Utils.findRequiredViewAsType(source, R.id.rl_hey, "field 'rl_hey'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // ll_jingyingdizhi is looked up only for its click handler, which is why the description names
    // the method and no field. If the id is missing, the error mentions method 'click', and the
    // view is reachable only through viewLlJingyingdizhi.
    view = Utils.findRequiredView(source, R.id.ll_jingyingdizhi, "method 'click'");
    viewLlJingyingdizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three passes: it nulls the activity's 64 fields, detaches and drops
   * all 46 listeners through the private handles, and then clears target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local and checking it first makes a repeated unbind throw before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this pass every bound field in the activity is null, so activity code that runs after
    // unbind and reaches for, say, btnNext gets a NullPointerException.
    target.btnNext = null;
    target.ivyyzz = null;
    target.rbYyzzLong = null;
    target.rbYyzzShort = null;
    target.tvYyzzStartTime = null;
    target.tvYyzzEndTime = null;
    target.llYyzzTime = null;
    target.rbSfzLong = null;
    target.rbSfzShort = null;
    target.tvSfzStartTime = null;
    target.tvSfzEndTime = null;
    target.llSfzTime = null;
    target.ivfrzm = null;
    target.ivfrfm = null;
    target.rbBussinessMerchant = null;
    target.rbPersonalMerchant = null;
    target.tvMerchantName = null;
    target.etZhizhaohao = null;
    target.tvRegArea = null;
    target.etRegDizhi = null;
    target.tvJingYingDiZhi = null;
    target.etFarenName = null;
    target.etFarenPhone = null;
    target.etFarenSfz = null;
    target.llRegArea = null;
    target.llJianlianZhiyingYyzz = null;
    target.llJianlianZhiyingSfz = null;
    target.llDuisiJiesuanType = null;
    target.ll_jianlian_duigong_kaihuxekezheng = null;
    target.tvYyzzChoose = null;
    target.tvFrsfzzmChoose = null;
    target.tvFrsfzfmChoose = null;
    target.tvJskzmChoose = null;
    target.tvJycsmtzChoose = null;
    target.tvJycssytChoose = null;
    target.tvJycszChoose = null;
    target.tv_shsqxy_choose = null;
    target.tvShrwxyzChoose = null;
    target.tvFfrsfzzmChoose = null;
    target.tvFfrsfzfmChoose = null;
    target.tvFfrsfzscChoose = null;
    target.tv_frsqjss_choose = null;
    target.tvKhxkzChoose = null;
    target.tvYyzzLook = null;
    target.tvFrsfzzmLook = null;
    target.tvFrsfzfmLook = null;
    target.tvJskzmLook = null;
    target.tvJycsmtzLook = null;
    target.tvJycssytLook = null;
    target.tvJycszLook = null;
    target.tv_shsqxy_look = null;
    target.tvShrwxyzLook = null;
    target.tvFfrsfzzmLook = null;
    target.tvFfrsfzfmLook = null;
    target.tvFfrsfzscLook = null;
    target.tv_frsqjss_look = null;
    target.tvKhxkzLook = null;
    target.tv_hy_choose = null;
    target.tv_hy_look = null;
    target.llFeifarenInfoLayout = null;
    target.etFeifarenName = null;
    target.etFeifarenSfz = null;
    target.rl_hey = null;
    target.llTop = null;

    // Each anonymous listener holds the final target from the constructor, so the view would keep
    // the activity reachable until its listener is removed; setting it to null also means a tap
    // after unbind no longer reaches click.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvyyzz.setOnClickListener(null);
    viewIvyyzz = null;
    viewRbYyzzLong.setOnClickListener(null);
    viewRbYyzzLong = null;
    viewRbYyzzShort.setOnClickListener(null);
    viewRbYyzzShort = null;
    viewTvYyzzStartTime.setOnClickListener(null);
    viewTvYyzzStartTime = null;
    viewTvYyzzEndTime.setOnClickListener(null);
    viewTvYyzzEndTime = null;
    viewRbSfzLong.setOnClickListener(null);
    viewRbSfzLong = null;
    viewRbSfzShort.setOnClickListener(null);
    viewRbSfzShort = null;
    viewTvSfzStartTime.setOnClickListener(null);
    viewTvSfzStartTime = null;
    viewTvSfzEndTime.setOnClickListener(null);
    viewTvSfzEndTime = null;
    viewIvfrzm.setOnClickListener(null);
    viewIvfrzm = null;
    viewIvfrfm.setOnClickListener(null);
    viewIvfrfm = null;
    viewRbBussinessMerchant.setOnClickListener(null);
    viewRbBussinessMerchant = null;
    viewRbPersonalMerchant.setOnClickListener(null);
    viewRbPersonalMerchant = null;
    viewLlRegArea.setOnClickListener(null);
    viewLlRegArea = null;
    viewTvYyzzChoose.setOnClickListener(null);
    viewTvYyzzChoose = null;
    viewTvFrsfzzmChoose.setOnClickListener(null);
    viewTvFrsfzzmChoose = null;
    viewTvFrsfzfmChoose.setOnClickListener(null);
    viewTvFrsfzfmChoose = null;
    viewTvJskzmChoose.setOnClickListener(null);
    viewTvJskzmChoose = null;
    viewTvJycsmtzChoose.setOnClickListener(null);
    viewTvJycsmtzChoose = null;
    viewTvJycssytChoose.setOnClickListener(null);
    viewTvJycssytChoose = null;
    viewTvJycszChoose.setOnClickListener(null);
    viewTvJycszChoose = null;
    viewTvShsqxyChoose.setOnClickListener(null);
    viewTvShsqxyChoose = null;
    viewTvShrwxyzChoose.setOnClickListener(null);
    viewTvShrwxyzChoose = null;
    viewTvFfrsfzzmChoose.setOnClickListener(null);
    viewTvFfrsfzzmChoose = null;
    viewTvFfrsfzfmChoose.setOnClickListener(null);
    viewTvFfrsfzfmChoose = null;
    viewTvFfrsfzscChoose.setOnClickListener(null);
    viewTvFfrsfzscChoose = null;
    viewTvFrsqjssChoose.setOnClickListener(null);
    viewTvFrsqjssChoose = null;
    viewTvKhxkzChoose.setOnClickListener(null);
    viewTvKhxkzChoose = null;
    viewTvYyzzLook.setOnClickListener(null);
    viewTvYyzzLook = null;
    viewTvFrsfzzmLook.setOnClickListener(null);
    viewTvFrsfzzmLook = null;
    viewTvFrsfzfmLook.setOnClickListener(null);
    viewTvFrsfzfmLook = null;
    viewTvJskzmLook.setOnClickListener(null);
    viewTvJskzmLook = null;
    viewTvJycsmtzLook.setOnClickListener(null);
    viewTvJycsmtzLook = null;
    viewTvJycssytLook.setOnClickListener(null);
    viewTvJycssytLook = null;
    viewTvJycszLook.setOnClickListener(null);
    viewTvJycszLook = null;
    viewTvShsqxyLook.setOnClickListener(null);
    viewTvShsqxyLook = null;
    viewTvShrwxyzLook.setOnClickListener(null);
    viewTvShrwxyzLook = null;
    viewTvFfrsfzzmLook.setOnClickListener(null);
    viewTvFfrsfzzmLook = null;
    viewTvFfrsfzfmLook.setOnClickListener(null);
    viewTvFfrsfzfmLook = null;
    viewTvFfrsfzscLook.setOnClickListener(null);
    viewTvFfrsfzscLook = null;
    viewTvFrsqjssLook.setOnClickListener(null);
    viewTvFrsqjssLook = null;
    viewTvKhxkzLook.setOnClickListener(null);
    viewTvKhxkzLook = null;
    viewTvHyChoose.setOnClickListener(null);
    viewTvHyChoose = null;
    viewTvHyLook.setOnClickListener(null);
    viewTvHyLook = null;
    // ll_jingyingdizhi is detached here even though it has no target field, using the handle kept
    // for that purpose.
    viewLlJingyingdizhi.setOnClickListener(null);
    viewLlJingyingdizhi = null;

    // Cleared last, so the guard at the top of unbind trips on any later call.
    this.target = null;
  }
}
