/*
 * Connects MerchantAuthComitActivity's view fields to the views under a source view and sends
 * clicks on ten of those views to the activity's click(View) method. The constructor looks up each
 * id, checks its type, assigns it to the target field and, for clickable views, keeps the view and
 * attaches a listener. unbind undoes all of this and may run only once after construction. Between
 * the two calls the binding holds the target activity and the ten clickable views.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * Being generic over T lets a subclass of MerchantAuthComitActivity reuse the same binding.
 */
public class MerchantAuthComitActivity_ViewBinding<T extends MerchantAuthComitActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well, because unbind nulls the target's fields before it
   * detaches the listeners.
   */
  private View llProvinceCityAreaView;

  private View llJingyingFanweiView;

  private View ibYyzzView;

  private View ibJycszView;

  private View ibMentouzhaoView;

  private View ibShouyintaizView;

  private View llZhuangjiAreaView;

  private View llJyssqView;

  private View tvXieyiView;

  private View tvSelectHangyeView;

  /**
   * Must be called on the UI thread because it attaches listeners to views.
   */
  @UiThread
  public MerchantAuthComitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary holder for views that need both a field assignment and a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted description names the field in that message.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.etMerchantJiancheng = Utils.findRequiredViewAsType(source, R.id.et_merchant_jiancheng, "field 'etMerchantJiancheng'", EditText.class);
    target.etFarenName = Utils.findRequiredViewAsType(source, R.id.et_faren_name, "field 'etFarenName'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", TextView.class);
    target.etYyzzh = Utils.findRequiredViewAsType(source, R.id.et_yyzzh, "field 'etYyzzh'", EditText.class);
    target.tvProvinceCityArea = Utils.findRequiredViewAsType(source, R.id.tv_province_city_area, "field 'tvProvinceCityArea'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses of
    // it.
    view = Utils.findRequiredView(source, R.id.ll_province_city_area, "field 'llProvinceCityArea' and method 'click'");
    // castView checks the view already found, so the id is looked up only once.
    target.llProvinceCityArea = Utils.castView(view, R.id.ll_province_city_area, "field 'llProvinceCityArea'", LinearLayout.class);
    llProvinceCityAreaView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same click(View); the activity must tell the views apart by
        // p0.
        target.click(p0);
      }
    });
    target.etYyzzhDizhi = Utils.findRequiredViewAsType(source, R.id.et_yyzzh_dizhi, "field 'etYyzzhDizhi'", EditText.class);
    target.tvJingyingFanwei = Utils.findRequiredViewAsType(source, R.id.tv_jingying_fanwei, "field 'tvJingyingFanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingying_fanwei, "field 'llJingyingFanwei' and method 'click'");
    target.llJingyingFanwei = Utils.castView(view, R.id.ll_jingying_fanwei, "field 'llJingyingFanwei'", LinearLayout.class);
    llJingyingFanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_yyzz, "field 'ibYyzz' and method 'click'");
    target.ibYyzz = Utils.castView(view, R.id.ib_yyzz, "field 'ibYyzz'", ImageButton.class);
    ibYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_jycsz, "field 'ibJycsz' and method 'click'");
    target.ibJycsz = Utils.castView(view, R.id.ib_jycsz, "field 'ibJycsz'", ImageButton.class);
    ibJycszView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_mentouzhao, "field 'ibMentouzhao' and method 'click'");
    target.ibMentouzhao = Utils.castView(view, R.id.ib_mentouzhao, "field 'ibMentouzhao'", ImageButton.class);
    ibMentouzhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shouyintaiz, "field 'ibShouyintaiz' and method 'click'");
    target.ibShouyintaiz = Utils.castView(view, R.id.ib_shouyintaiz, "field 'ibShouyintaiz'", ImageButton.class);
    ibShouyintaizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The scroll view and the plain text and edit views are bound without listeners.
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    target.tvZhuangjiArea = Utils.findRequiredViewAsType(source, R.id.tv_zhuangji_area, "field 'tvZhuangjiArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuangji_area, "field 'llZhuangjiArea' and method 'click'");
    target.llZhuangjiArea = Utils.castView(view, R.id.ll_zhuangji_area, "field 'llZhuangjiArea'", LinearLayout.class);
    llZhuangjiAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvJyssq = Utils.findRequiredViewAsType(source, R.id.tv_jyssq, "field 'tvJyssq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jyssq, "field 'llJyssq' and method 'click'");
    target.llJyssq = Utils.castView(view, R.id.ll_jyssq, "field 'llJyssq'", LinearLayout.class);
    llJyssqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etDianpuDizhi = Utils.findRequiredViewAsType(source, R.id.et_dianpu_dizhi, "field 'etDianpuDizhi'", EditText.class);
    // The protocol checkbox gets no listener here; only tvXieyi beside it routes clicks.
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'click'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvJiesuanAccount = Utils.findRequiredViewAsType(source, R.id.tv_jiesuan_account, "field 'tvJiesuanAccount'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The click target is the same shared click method used by the other nine views.
    view = Utils.findRequiredView(source, R.id.tv_select_hangye, "field 'tv_select_hangye' and method 'click'");
    target.tv_select_hangye = Utils.castView(view, R.id.tv_select_hangye, "field 'tv_select_hangye'", TextView.class);
    tvSelectHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, so whoever owns the Unbinder must call unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields releases its references to the views after unbinding.
    target.btnNext = null;
    target.etMerchantName = null;
    target.etMerchantJiancheng = null;
    target.etFarenName = null;
    target.etIdcard = null;
    target.etYyzzh = null;
    target.tvProvinceCityArea = null;
    target.llProvinceCityArea = null;
    target.etYyzzhDizhi = null;
    target.tvJingyingFanwei = null;
    target.llJingyingFanwei = null;
    target.ibYyzz = null;
    target.ibJycsz = null;
    target.ibMentouzhao = null;
    target.ibShouyintaiz = null;
    target.sc = null;
    target.tvZhuangjiArea = null;
    target.llZhuangjiArea = null;
    target.tvJyssq = null;
    target.llJyssq = null;
    target.etDianpuDizhi = null;
    target.cbProtocol = null;
    target.tvXieyi = null;
    target.tvJiesuanAccount = null;
    target.etPhone = null;
    target.tv_select_hangye = null;

    // Each listener is an anonymous class holding target. Removing it stops the views from keeping
    // the activity reachable, and nulling the retained view drops this object's reference.
    llProvinceCityAreaView.setOnClickListener(null);
    llProvinceCityAreaView = null;
    llJingyingFanweiView.setOnClickListener(null);
    llJingyingFanweiView = null;
    ibYyzzView.setOnClickListener(null);
    ibYyzzView = null;
    ibJycszView.setOnClickListener(null);
    ibJycszView = null;
    ibMentouzhaoView.setOnClickListener(null);
    ibMentouzhaoView = null;
    ibShouyintaizView.setOnClickListener(null);
    ibShouyintaizView = null;
    llZhuangjiAreaView.setOnClickListener(null);
    llZhuangjiAreaView = null;
    llJyssqView.setOnClickListener(null);
    llJyssqView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvSelectHangyeView.setOnClickListener(null);
    tvSelectHangyeView = null;

    // Cleared last: this releases the activity and also marks the binding as cleared for the check
    // at the top.
    this.target = null;
  }
}
