/*
 * Wires OpenFragment's layout by looking up views by id and assigning them to the fragment's
 * fields. It attaches a debouncing click listener to 18 views, and each of these listeners calls
 * the fragment's single click(View), which must tell them apart by the view it receives. Each
 * clickable view is also kept in a private field, so that unbind can remove its listener after
 * clearing the fragment's fields. unbind nulls target at the end, so it works once and a second
 * call throws.
 */
package cn.com.selledex.shoufubao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class OpenFragment_ViewBinding<T extends OpenFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here as well as in the fragment. Six of them (market detail, after
   * sale, dls apply query, weijihuo set, weijihuo detail, mer active query) have no fragment
   * field, and unbind still needs every one to detach its listener.
   */
  private View viewLlKsjj;

  private View viewLlHydb;

  private View viewLlZdbd;

  private View viewLlZdydj0;

  private View viewLlMarketSet;

  private View viewLlMarketSubsidy;

  private View viewLlZdcg;

  private View viewLlZdcgOld;

  private View viewLlWyzy;

  private View viewLlRewardDistribution;

  private View viewLlWeekreport;

  private View viewLlBversion;

  private View viewLlMarketDetail;

  private View viewLlAfterSale;

  private View viewLlDlsApplyQuery;

  private View viewLlWeijihuoSet;

  private View viewLlWeijihuoDetail;

  private View viewLlMerActiveQuery;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment directly,
   * not through this.target, so nulling this.target alone would not stop them; this is why unbind
   * also removes each listener.
   */
  public OpenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found untyped first and then cast for the
    // field, so the listener goes on the same instance the field holds.
    View view;
    // The description names both the field and the click method; findRequiredView puts it into the
    // exception it throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_ksjj, "field 'llKsjj' and method 'click'");
    target.llKsjj = Utils.castView(view, R.id.ll_ksjj, "field 'llKsjj'", LinearLayout.class);
    viewLlKsjj = view;
    // The debouncing listener ignores a repeat tap in the same instant, so a quick double tap
    // reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hydb, "field 'llHydb' and method 'click'");
    target.llHydb = Utils.castView(view, R.id.ll_hydb, "field 'llHydb'", LinearLayout.class);
    viewLlHydb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdbd, "field 'llZdbd' and method 'click'");
    target.llZdbd = Utils.castView(view, R.id.ll_zdbd, "field 'llZdbd'", LinearLayout.class);
    viewLlZdbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A layout-only view with no click, bound by type; a wrong type or missing id fails here at
    // bind time.
    target.ll_zdyzdzc = Utils.findRequiredViewAsType(source, R.id.ll_zdyzdzc, "field 'll_zdyzdzc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zdydj0, "field 'll_zdydj0' and method 'click'");
    target.ll_zdydj0 = Utils.castView(view, R.id.ll_zdydj0, "field 'll_zdydj0'", LinearLayout.class);
    viewLlZdydj0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_maeket = Utils.findRequiredViewAsType(source, R.id.ll_maeket, "field 'll_maeket'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_market_set, "field 'll_market_set' and method 'click'");
    target.ll_market_set = Utils.castView(view, R.id.ll_market_set, "field 'll_market_set'", LinearLayout.class);
    viewLlMarketSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_market_subsidy, "field 'll_market_subsidy' and method 'click'");
    target.ll_market_subsidy = Utils.castView(view, R.id.ll_market_subsidy, "field 'll_market_subsidy'", LinearLayout.class);
    viewLlMarketSubsidy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_wyzy_group = Utils.findRequiredViewAsType(source, R.id.ll_wyzy_group, "field 'll_wyzy_group'", LinearLayout.class);
    // The id ll_zdcg fills the field ll_zdcg1; the names differ, so search by the id when tracing
    // this view.
    view = Utils.findRequiredView(source, R.id.ll_zdcg, "field 'll_zdcg1' and method 'click'");
    target.ll_zdcg1 = Utils.castView(view, R.id.ll_zdcg, "field 'll_zdcg1'", LinearLayout.class);
    viewLlZdcg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdcg_old, "field 'll_zdcg_old' and method 'click'");
    target.ll_zdcg_old = Utils.castView(view, R.id.ll_zdcg_old, "field 'll_zdcg_old'", LinearLayout.class);
    viewLlZdcgOld = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wyzy, "field 'll_wyzy' and method 'click'");
    target.ll_wyzy = Utils.castView(view, R.id.ll_wyzy, "field 'll_wyzy'", LinearLayout.class);
    viewLlWyzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These six RecyclerViews and the layouts after them are bound as fields only; no listener is
    // attached to them here.
    target.rc_vipmade = Utils.findRequiredViewAsType(source, R.id.rc_vipmade, "field 'rc_vipmade'", RecyclerView.class);
    target.rc_directMerchant = Utils.findRequiredViewAsType(source, R.id.rc_directMerchant, "field 'rc_directMerchant'", RecyclerView.class);
    target.rc_aggcord = Utils.findRequiredViewAsType(source, R.id.rc_aggcord, "field 'rc_aggcord'", RecyclerView.class);
    target.rc_promote = Utils.findRequiredViewAsType(source, R.id.rc_promote, "field 'rc_promote'", RecyclerView.class);
    target.rc_ticket = Utils.findRequiredViewAsType(source, R.id.rc_ticket, "field 'rc_ticket'", RecyclerView.class);
    target.rc_powerBank = Utils.findRequiredViewAsType(source, R.id.rc_powerBank, "field 'rc_powerBank'", RecyclerView.class);
    target.ll_codeManege = Utils.findRequiredViewAsType(source, R.id.ll_codeManege, "field 'll_codeManege'", LinearLayout.class);
    target.ll_ticketManege = Utils.findRequiredViewAsType(source, R.id.ll_ticketManege, "field 'll_ticketManege'", LinearLayout.class);
    target.ll_powerBankManege = Utils.findRequiredViewAsType(source, R.id.ll_powerBankManege, "field 'll_powerBankManege'", LinearLayout.class);
    target.ll_occupy_position = Utils.findRequiredViewAsType(source, R.id.ll_occupy_position, "field 'll_occupy_position'", LinearLayout.class);
    target.ll_occupy_position2 = Utils.findRequiredViewAsType(source, R.id.ll_occupy_position2, "field 'll_occupy_position2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reward_distribution, "field 'll_reward_distribution' and method 'click'");
    target.ll_reward_distribution = Utils.castView(view, R.id.ll_reward_distribution, "field 'll_reward_distribution'", LinearLayout.class);
    viewLlRewardDistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weekreport, "field 'll_weekreport' and method 'click'");
    target.ll_weekreport = Utils.castView(view, R.id.ll_weekreport, "field 'll_weekreport'", LinearLayout.class);
    viewLlWeekreport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bversion, "field 'll_bversion' and method 'click'");
    target.ll_bversion = Utils.castView(view, R.id.ll_bversion, "field 'll_bversion'", LinearLayout.class);
    viewLlBversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, views are bound for the click only. No fragment field exists for them, so the
    // private field is their only reference in this class.
    view = Utils.findRequiredView(source, R.id.ll_market_detail, "method 'click'");
    viewLlMarketDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "method 'click'");
    viewLlAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dls_apply_query, "method 'click'");
    viewLlDlsApplyQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weijihuo_set, "method 'click'");
    viewLlWeijihuoSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weijihuo_detail, "method 'click'");
    viewLlWeijihuoDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mer_active_query, "method 'click'");
    viewLlMerActiveQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears the fragment's 26 view fields first, then detaches and drops each of the 18 held
   * clickable views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes unbind one-shot: a second call fails instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llKsjj = null;
    target.llHydb = null;
    target.llZdbd = null;
    target.ll_zdyzdzc = null;
    target.ll_zdydj0 = null;
    target.ll_maeket = null;
    target.ll_market_set = null;
    target.ll_market_subsidy = null;
    target.ll_wyzy_group = null;
    target.ll_zdcg1 = null;
    target.ll_zdcg_old = null;
    target.ll_wyzy = null;
    target.rc_vipmade = null;
    target.rc_directMerchant = null;
    target.rc_aggcord = null;
    target.rc_promote = null;
    target.rc_ticket = null;
    target.rc_powerBank = null;
    target.ll_codeManege = null;
    target.ll_ticketManege = null;
    target.ll_powerBankManege = null;
    target.ll_occupy_position = null;
    target.ll_occupy_position2 = null;
    target.ll_reward_distribution = null;
    target.ll_weekreport = null;
    target.ll_bversion = null;

    // Clearing each listener breaks the link from the view back to the fragment, because every
    // listener captured target.
    viewLlKsjj.setOnClickListener(null);
    viewLlKsjj = null;
    viewLlHydb.setOnClickListener(null);
    viewLlHydb = null;
    viewLlZdbd.setOnClickListener(null);
    viewLlZdbd = null;
    viewLlZdydj0.setOnClickListener(null);
    viewLlZdydj0 = null;
    viewLlMarketSet.setOnClickListener(null);
    viewLlMarketSet = null;
    viewLlMarketSubsidy.setOnClickListener(null);
    viewLlMarketSubsidy = null;
    viewLlZdcg.setOnClickListener(null);
    viewLlZdcg = null;
    viewLlZdcgOld.setOnClickListener(null);
    viewLlZdcgOld = null;
    viewLlWyzy.setOnClickListener(null);
    viewLlWyzy = null;
    viewLlRewardDistribution.setOnClickListener(null);
    viewLlRewardDistribution = null;
    viewLlWeekreport.setOnClickListener(null);
    viewLlWeekreport = null;
    viewLlBversion.setOnClickListener(null);
    viewLlBversion = null;
    viewLlMarketDetail.setOnClickListener(null);
    viewLlMarketDetail = null;
    viewLlAfterSale.setOnClickListener(null);
    viewLlAfterSale = null;
    viewLlDlsApplyQuery.setOnClickListener(null);
    viewLlDlsApplyQuery = null;
    viewLlWeijihuoSet.setOnClickListener(null);
    viewLlWeijihuoSet = null;
    viewLlWeijihuoDetail.setOnClickListener(null);
    viewLlWeijihuoDetail = null;
    viewLlMerActiveQuery.setOnClickListener(null);
    viewLlMerActiveQuery = null;

    // Nulling target last is what arms the check at the top for any later call.
    this.target = null;
  }
}
