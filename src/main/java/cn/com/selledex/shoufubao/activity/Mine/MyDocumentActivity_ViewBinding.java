/*
 * Connects MyDocumentActivity's @BindView fields to the views of its layout and later releases
 * them. The constructor looks up each id under source, checks the view's type and stores it in the
 * matching field of target. unbind sets the same fields to null and drops target, so each binding
 * is bound once and unbound once. The ButterKnife.bind(this) call in the activity's onCreate is
 * what leads to this object being created.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * The type bound T lets the same class serve subclasses of the activity, filling their inherited
 * fields the same way.
 */
public class MyDocumentActivity_ViewBinding<T extends MyDocumentActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * source is the view tree searched for every id. Every lookup here is required, so a layout that
   * lacks any of these ids, or holds a different view type under one, fails during construction
   * rather than on first use.
   */
  public MyDocumentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the failure message, which shows which id is missing
    // from the layout.
    target.mTvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'mTvUserAccount'", TextView.class);
    target.mTvUserAccountType = Utils.findRequiredViewAsType(source, R.id.tv_user_account_type, "field 'mTvUserAccountType'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_open_date = Utils.findRequiredViewAsType(source, R.id.tv_user_open_date, "field 'tv_user_open_date'", TextView.class);
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.rl_ktrq = Utils.findRequiredViewAsType(source, R.id.rl_ktrq, "field 'rl_ktrq'", RelativeLayout.class);
    target.rl_dlslx = Utils.findRequiredViewAsType(source, R.id.rl_dlslx, "field 'rl_dlslx'", RelativeLayout.class);
    // The id here is fenrun, not rl_fenrun, while the field is rlfenrun. Ids and field names do
    // not always match, so renaming one means checking the other.
    target.rlfenrun = Utils.findRequiredViewAsType(source, R.id.fenrun, "field 'rlfenrun'", RelativeLayout.class);
    target.rl_fenrun_date_rate = Utils.findRequiredViewAsType(source, R.id.rl_fenrun_date_rate, "field 'rl_fenrun_date_rate'", RelativeLayout.class);
    target.tv_day_fenrun = Utils.findRequiredViewAsType(source, R.id.tv_day_fenrun, "field 'tv_day_fenrun'", TextView.class);
    target.tv_fenrun_day_rate = Utils.findRequiredViewAsType(source, R.id.tv_fenrun_day_rate, "field 'tv_fenrun_day_rate'", TextView.class);
    target.rl_jhfx = Utils.findRequiredViewAsType(source, R.id.rl_jhfx, "field 'rl_jhfx'", RelativeLayout.class);
    target.rl_jfmc = Utils.findRequiredViewAsType(source, R.id.rl_jfmc, "field 'rl_jfmc'", RelativeLayout.class);
    target.tv_jhfx = Utils.findRequiredViewAsType(source, R.id.tv_jhfx, "field 'tv_jhfx'", TextView.class);
    target.rl_dzj_rate = Utils.findRequiredViewAsType(source, R.id.rl_dzj_rate, "field 'rl_dzj_rate'", RelativeLayout.class);
    target.tv_jhfx_dzj_rate = Utils.findRequiredViewAsType(source, R.id.tv_jhfx_dzj_rate, "field 'tv_jhfx_dzj_rate'", TextView.class);
    target.rl_fdzj_rate = Utils.findRequiredViewAsType(source, R.id.rl_fdzj_rate, "field 'rl_fdzj_rate'", RelativeLayout.class);
    target.tv_fdzj_rate = Utils.findRequiredViewAsType(source, R.id.tv_fdzj_rate, "field 'tv_fdzj_rate'", TextView.class);
    target.rl_dbfx = Utils.findRequiredViewAsType(source, R.id.rl_dbfx, "field 'rl_dbfx'", RelativeLayout.class);
    target.rl_dbfx_rate = Utils.findRequiredViewAsType(source, R.id.rl_dbfx_rate, "field 'rl_dbfx_rate'", RelativeLayout.class);
    target.tv_dbfx_statu = Utils.findRequiredViewAsType(source, R.id.tv_dbfx_statu, "field 'tv_dbfx_statu'", TextView.class);
    target.tv_dbfx_rate = Utils.findRequiredViewAsType(source, R.id.tv_dbfx_rate, "field 'tv_dbfx_rate'", TextView.class);
    // Row containers and their TextViews are bound in separate groups. The order of lookups has no
    // effect on the result.
    target.rl_effActBonumSwt = Utils.findRequiredViewAsType(source, R.id.rl_effActBonumSwt, "field 'rl_effActBonumSwt'", RelativeLayout.class);
    target.rl_mthTransBonumSwt = Utils.findRequiredViewAsType(source, R.id.rl_mthTransBonumSwt, "field 'rl_mthTransBonumSwt'", RelativeLayout.class);
    target.rl_halfYearTransBonumSwt = Utils.findRequiredViewAsType(source, R.id.rl_halfYearTransBonumSwt, "field 'rl_halfYearTransBonumSwt'", RelativeLayout.class);
    target.rl_actPosBonumSwt = Utils.findRequiredViewAsType(source, R.id.rl_actPosBonumSwt, "field 'rl_actPosBonumSwt'", RelativeLayout.class);
    target.rl_comServFeeSwt = Utils.findRequiredViewAsType(source, R.id.rl_comServFeeSwt, "field 'rl_comServFeeSwt'", RelativeLayout.class);
    target.rl_servFeePercent = Utils.findRequiredViewAsType(source, R.id.rl_servFeePercent, "field 'rl_servFeePercent'", RelativeLayout.class);
    target.rl_servFeeAmt = Utils.findRequiredViewAsType(source, R.id.rl_servFeeAmt, "field 'rl_servFeeAmt'", RelativeLayout.class);
    target.tv_effActBonumSwt = Utils.findRequiredViewAsType(source, R.id.tv_effActBonumSwt, "field 'tv_effActBonumSwt'", TextView.class);
    target.tv_mthTransBonumSwt = Utils.findRequiredViewAsType(source, R.id.tv_mthTransBonumSwt, "field 'tv_mthTransBonumSwt'", TextView.class);
    target.tv_halfYearTransBonumSwt = Utils.findRequiredViewAsType(source, R.id.tv_halfYearTransBonumSwt, "field 'tv_halfYearTransBonumSwt'", TextView.class);
    target.tv_actPosBonumSwt = Utils.findRequiredViewAsType(source, R.id.tv_actPosBonumSwt, "field 'tv_actPosBonumSwt'", TextView.class);
    target.tv_comServFeeSwt = Utils.findRequiredViewAsType(source, R.id.tv_comServFeeSwt, "field 'tv_comServFeeSwt'", TextView.class);
    target.tv_servFeePercent = Utils.findRequiredViewAsType(source, R.id.tv_servFeePercent, "field 'tv_servFeePercent'", TextView.class);
    target.tv_servFeeAmt = Utils.findRequiredViewAsType(source, R.id.tv_servFeeAmt, "field 'tv_servFeeAmt'", TextView.class);
    // The naked* rows interleave layouts and TextViews, following the field declaration order in
    // the activity.
    target.rl_nakedComSwt = Utils.findRequiredViewAsType(source, R.id.rl_nakedComSwt, "field 'rl_nakedComSwt'", RelativeLayout.class);
    target.tv_nakedComSwt = Utils.findRequiredViewAsType(source, R.id.tv_nakedComSwt, "field 'tv_nakedComSwt'", TextView.class);
    target.tv_nakedServAmt = Utils.findRequiredViewAsType(source, R.id.tv_nakedServAmt, "field 'tv_nakedServAmt'", TextView.class);
    target.rl_nakedServAmt = Utils.findRequiredViewAsType(source, R.id.rl_nakedServAmt, "field 'rl_nakedServAmt'", RelativeLayout.class);
    target.rl_nakedComPercent = Utils.findRequiredViewAsType(source, R.id.rl_nakedComPercent, "field 'rl_nakedComPercent'", RelativeLayout.class);
    target.tv_nakedComPercent = Utils.findRequiredViewAsType(source, R.id.tv_nakedComPercent, "field 'tv_nakedComPercent'", TextView.class);
  }

  /**
   * Nulls every bound field of target and then target itself. It may be called only once per
   * binding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added to one list must be added
    // to the other, or it keeps its view reference after unbind.
    target.mTvUserAccount = null;
    target.mTvUserAccountType = null;
    target.tv_user_name = null;
    target.tv_user_open_date = null;
    target.tv_user_type = null;
    target.rl_ktrq = null;
    target.rl_dlslx = null;
    target.rlfenrun = null;
    target.rl_fenrun_date_rate = null;
    target.tv_day_fenrun = null;
    target.tv_fenrun_day_rate = null;
    target.rl_jhfx = null;
    target.rl_jfmc = null;
    target.tv_jhfx = null;
    target.rl_dzj_rate = null;
    target.tv_jhfx_dzj_rate = null;
    target.rl_fdzj_rate = null;
    target.tv_fdzj_rate = null;
    target.rl_dbfx = null;
    target.rl_dbfx_rate = null;
    target.tv_dbfx_statu = null;
    target.tv_dbfx_rate = null;
    target.rl_effActBonumSwt = null;
    target.rl_mthTransBonumSwt = null;
    target.rl_halfYearTransBonumSwt = null;
    target.rl_actPosBonumSwt = null;
    target.rl_comServFeeSwt = null;
    target.rl_servFeePercent = null;
    target.rl_servFeeAmt = null;
    target.tv_effActBonumSwt = null;
    target.tv_mthTransBonumSwt = null;
    target.tv_halfYearTransBonumSwt = null;
    target.tv_actPosBonumSwt = null;
    target.tv_comServFeeSwt = null;
    target.tv_servFeePercent = null;
    target.tv_servFeeAmt = null;
    target.rl_nakedComSwt = null;
    target.tv_nakedComSwt = null;
    target.tv_nakedServAmt = null;
    target.rl_nakedServAmt = null;
    target.rl_nakedComPercent = null;
    target.tv_nakedComPercent = null;

    // Cleared last, so the guard above trips on any later unbind.
    this.target = null;
  }
}
