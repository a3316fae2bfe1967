/*
 * Links each view field of ProductInfoFragment to the view with the matching id in a given root
 * view, and later sets those fields back to null. The constructor looks up every id under source
 * and assigns the result to the target's field. unbind clears the same fields and then its own
 * target reference. The fragment keeps the Unbinder from ButterKnife.bind and calls it in
 * onDestroyView, so the lookups happen once per created view and the clearing once per destroyed
 * view.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * The type parameter lets the same binding serve subclasses of ProductInfoFragment, whose fields
 * it reaches through T.
 */
public class ProductInfoFragment_ViewBinding<T extends ProductInfoFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public ProductInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. It
    // throws if the view is missing or has another type, and the quoted string names the field in
    // that error.
    target.tvJingyingLeimu = Utils.findRequiredViewAsType(source, R.id.tv_jingying_leimu, "field 'tvJingyingLeimu'", TextView.class);
    target.llJingyingLeimu = Utils.findRequiredViewAsType(source, R.id.ll_jingying_leimu, "field 'llJingyingLeimu'", LinearLayout.class);
    target.tvZhengShuLeiXing = Utils.findRequiredViewAsType(source, R.id.tv_zhengshuleixing, "field 'tvZhengShuLeiXing'", TextView.class);
    target.et1th0 = Utils.findRequiredViewAsType(source, R.id.et_1th_0, "field 'et1th0'", EditText.class);
    target.et1th1 = Utils.findRequiredViewAsType(source, R.id.et_1th_1, "field 'et1th1'", EditText.class);
    target.et1th2 = Utils.findRequiredViewAsType(source, R.id.et_1th_2, "field 'et1th2'", EditText.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.ll2thTitle = Utils.findRequiredViewAsType(source, R.id.ll_2th_title, "field 'll2thTitle'", LinearLayout.class);
    target.et2th00Jianlianzhiying = Utils.findRequiredViewAsType(source, R.id.et_2th_0_0_jianlianzhiying, "field 'et2th00Jianlianzhiying'", EditText.class);
    target.et2th01 = Utils.findRequiredViewAsType(source, R.id.et_2th_0_1, "field 'et2th01'", EditText.class);
    target.et2th02 = Utils.findRequiredViewAsType(source, R.id.et_2th_0_2, "field 'et2th02'", EditText.class);
    target.llFuwuFeilv = Utils.findRequiredViewAsType(source, R.id.ll_fuwu_feilv, "field 'llFuwuFeilv'", LinearLayout.class);
    target.llJianlianZhiying = Utils.findRequiredViewAsType(source, R.id.ll_jianlian_zhiying, "field 'llJianlianZhiying'", LinearLayout.class);
    target.et2th00Jianlian = Utils.findRequiredViewAsType(source, R.id.et_2th_0_0_jianlian, "field 'et2th00Jianlian'", EditText.class);
    target.rlJianlian = Utils.findRequiredViewAsType(source, R.id.rl_jianlian, "field 'rlJianlian'", RelativeLayout.class);
    target.et2th1 = Utils.findRequiredViewAsType(source, R.id.et_2th_1, "field 'et2th1'", EditText.class);
    target.ll2th = Utils.findRequiredViewAsType(source, R.id.ll_2th, "field 'll2th'", LinearLayout.class);
    // viewLineRb1 is a plain View field, so the lookup needs no cast. view_ec and view_dc below
    // are bound the same way.
    target.viewLineRb1 = Utils.findRequiredView(source, R.id.view_line_rb1, "field 'viewLineRb1'");
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.et3th = Utils.findRequiredViewAsType(source, R.id.et_3th, "field 'et3th'", EditText.class);
    target.et4th = Utils.findRequiredViewAsType(source, R.id.et_4th, "field 'et4th'", EditText.class);
    target.ll3th = Utils.findRequiredViewAsType(source, R.id.ll_3th, "field 'll3th'", LinearLayout.class);
    target.ll4th = Utils.findRequiredViewAsType(source, R.id.ll_4th, "field 'll4th'", LinearLayout.class);
    target.ll3thTitle = Utils.findRequiredViewAsType(source, R.id.ll_3th_title, "field 'll3thTitle'", LinearLayout.class);
    // Each id must exist in the inflated layout, even for blocks that initView later hides. Hiding
    // only changes visibility, so these lookups still succeed.
    target.iv3ec = Utils.findRequiredViewAsType(source, R.id.iv3_ec, "field 'iv3ec'", ImageView.class);
    target.et3thec = Utils.findRequiredViewAsType(source, R.id.et_3th_ec, "field 'et3thec'", EditText.class);
    target.ll3thec = Utils.findRequiredViewAsType(source, R.id.ll_3th_ec, "field 'll3thec'", LinearLayout.class);
    target.ll3thTitleec = Utils.findRequiredViewAsType(source, R.id.ll_3th_title_ec, "field 'll3thTitleec'", LinearLayout.class);
    target.tv_title_zfb_ec = Utils.findRequiredViewAsType(source, R.id.tv_title_zfb_ec, "field 'tv_title_zfb_ec'", TextView.class);
    target.view_ec = Utils.findRequiredView(source, R.id.view_ec, "field 'view_ec'");
    target.iv3dc = Utils.findRequiredViewAsType(source, R.id.iv3_dc, "field 'iv3dc'", ImageView.class);
    target.et3thdc = Utils.findRequiredViewAsType(source, R.id.et_3th_dc, "field 'et3thdc'", EditText.class);
    target.ll3thdc = Utils.findRequiredViewAsType(source, R.id.ll_3th_dc, "field 'll3thdc'", LinearLayout.class);
    target.ll3thTitledc = Utils.findRequiredViewAsType(source, R.id.ll_3th_title_dc, "field 'll3thTitledc'", LinearLayout.class);
    target.tv_title_zfb_dc = Utils.findRequiredViewAsType(source, R.id.tv_title_zfb_dc, "field 'tv_title_zfb_dc'", TextView.class);
    target.view_dc = Utils.findRequiredView(source, R.id.view_dc, "field 'view_dc'");
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.ll4thTitle = Utils.findRequiredViewAsType(source, R.id.ll_4th_title, "field 'll4thTitle'", LinearLayout.class);
    target.tv_title_yl = Utils.findRequiredViewAsType(source, R.id.tv_title_yl, "field 'tv_title_yl'", TextView.class);
    target.tv_title_zfb = Utils.findRequiredViewAsType(source, R.id.tv_title_zfb, "field 'tv_title_zfb'", TextView.class);
    target.ll5th = Utils.findRequiredViewAsType(source, R.id.ll_5th, "field 'll5th'", LinearLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.ll5thTitle = Utils.findRequiredViewAsType(source, R.id.ll_5th_title, "field 'll5thTitle'", LinearLayout.class);
    target.tv_title_yl_below_1000 = Utils.findRequiredViewAsType(source, R.id.tv_title_yl_below_1000, "field 'tv_title_yl_below_1000'", TextView.class);
    target.et5th = Utils.findRequiredViewAsType(source, R.id.et_5th, "field 'et5th'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws. This is why the fragment nulls its
    // unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the fragment's references to the destroyed view hierarchy, so the
    // views can be collected while the fragment instance lives on.
    target.tvJingyingLeimu = null;
    target.llJingyingLeimu = null;
    target.tvZhengShuLeiXing = null;
    target.et1th0 = null;
    target.et1th1 = null;
    target.et1th2 = null;
    target.iv2 = null;
    target.ll2thTitle = null;
    target.et2th00Jianlianzhiying = null;
    target.et2th01 = null;
    target.et2th02 = null;
    target.llFuwuFeilv = null;
    target.llJianlianZhiying = null;
    target.et2th00Jianlian = null;
    target.rlJianlian = null;
    target.et2th1 = null;
    target.ll2th = null;
    target.viewLineRb1 = null;
    target.iv3 = null;
    target.et3th = null;
    target.et4th = null;
    target.ll3th = null;
    target.ll4th = null;
    target.ll3thTitle = null;
    target.iv3ec = null;
    target.et3thec = null;
    target.ll3thec = null;
    target.ll3thTitleec = null;
    target.tv_title_zfb_ec = null;
    target.view_ec = null;
    target.iv3dc = null;
    target.et3thdc = null;
    target.ll3thdc = null;
    target.ll3thTitledc = null;
    target.tv_title_zfb_dc = null;
    target.view_dc = null;
    target.iv4 = null;
    target.ll4thTitle = null;
    target.tv_title_yl = null;
    target.tv_title_zfb = null;
    target.ll5th = null;
    target.iv5 = null;
    target.ll5thTitle = null;
    target.tv_title_yl_below_1000 = null;
    target.et5th = null;

    // Cleared last, because the fields above are reached through target.
    this.target = null;
  }
}
