/*
 * Builds a page of shortcut grids and fixed shortcut rows that open other activities, with the
 * visible parts chosen from the current user held in SfbApplication.mUser. onCreateView inflates
 * the layout once and sets section visibility from role type, activity type and permission flags.
 * It then fills six lists of icon-and-label entries and hands each list to a three-column
 * PromoteAdapter grid, whose click listener picks a screen by the tapped entry's label. Each time
 * the page becomes visible to the user, setUserVisibleHint sends two requests: a user-info query
 * answered in onBack and an agent-auth query answered in onSuccess. Both replies change section
 * visibility, so they rely on the views that onCreateView set up.
 */
package cn.com.selledex.shoufubao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.AfterSale.AgentAfterSaleActivity;
import cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt.MergeReceiptSetActivity;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.ApplyMerchantActivity;
import cn.com.selledex.shoufubao.activity.BVersion.BVersionRegionSetListActivity;
import cn.com.selledex.shoufubao.activity.BecameAgent.BecameAgentDl;
import cn.com.selledex.shoufubao.activity.HehuorenZhaomuActivity1;
import cn.com.selledex.shoufubao.activity.MerActivePolicyQuery.MerActivePolicyQueryActivity;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.MerchSettleInConditionActivity;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.MerchSettleInQueryListActivity;
import cn.com.selledex.shoufubao.activity.NotActiveDetail.NoActiveDetailListActivity;
import cn.com.selledex.shoufubao.activity.NotActiveSet.NotActiveSetListActivityNew;
import cn.com.selledex.shoufubao.activity.OneClickOpening.DynamicOneClickOpeningActivity;
import cn.com.selledex.shoufubao.activity.OneClickOpening.OneClickOpeningActivity;
import cn.com.selledex.shoufubao.activity.OneClickOpening.TerminalBindSearchActivity;
import cn.com.selledex.shoufubao.activity.OneClickOpening.ToBeDoneNewActivity;
import cn.com.selledex.shoufubao.activity.Openzdydj.AutoDjActivity;
import cn.com.selledex.shoufubao.activity.RewardSet.RewardDistributionSetListActivity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.BackLogActivity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.SpecialMerchantSearchActivityNew;
import cn.com.selledex.shoufubao.activity.TerminalApply.TerminalApplyAc;
import cn.com.selledex.shoufubao.activity.TerminalManger.TerminalMangerAc;
import cn.com.selledex.shoufubao.activity.UserManager.WeekReportActivity;
import cn.com.selledex.shoufubao.activity.aggcodebind.AgentCodeCardBindCheckActivity;
import cn.com.selledex.shoufubao.activity.aggcodemanage.AggCodeManagerActivity;
import cn.com.selledex.shoufubao.activity.goodsmanage.GoodsManagerActivity;
import cn.com.selledex.shoufubao.activity.lotteryTicket.TicketMyTermActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketActiveActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketActiveDetailActivity;
import cn.com.selledex.shoufubao.activity.marketSet.MarketSubsidyActivity;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.MerchantInfoChangeCheckActivity;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.MerchantInfoChangeQueryActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.PromoteEntity;
import cn.com.selledex.shoufubao.activity.powerBank.DeviceQueryConditionActivity;
import cn.com.selledex.shoufubao.activity.powerBank.DeviceWeaningActivity;
import cn.com.selledex.shoufubao.activity.powerBank.DistributionGoodsActivity;
import cn.com.selledex.shoufubao.activity.powerBank.PowerBankMerchQueryActivity;
import cn.com.selledex.shoufubao.activity.powerBank.PowerBankOrderQueryActivity;
import cn.com.selledex.shoufubao.activity.powerBank.TerminalMerchListActivity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.OpenFraEntity;
import cn.com.selledex.shoufubao.activity.voiceboxrecall.VoiceBoxRecallListActivity;
import cn.com.selledex.shoufubao.apicomm.Api;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.QueryUser;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenFragment extends BaseFragment {

    /**
     * Handles only replies tagged with the QueryUserInfo request name, and ignores every other
     * tag. RspUtils processes the raw reply first. The same JSON is then parsed again with Gson
     * into QueryUser so the lottery flag can be read.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (ReqName.QueryUserInfo.getName().equals(tag)) {
            RspUtils.getInstance(this).QueryUserInfo(resultBean);
            try {
                QueryUser en = new Gson().fromJson(resultBean.toString(), QueryUser.class);
                // A null parse result leaves the ticket section as it was, while a parsed user
                // with no authDict hides it.
                if (en != null) {
                    if (en.getAuthDict() != null) {
                        ll_ticketManege.setVisibility(en.getAuthDict().isLottery() ? View.VISIBLE : View.GONE);
                    } else {
                        ll_ticketManege.setVisibility(View.GONE);
                    }
                }
                // A missing faceSignStatus key stores an empty string instead of keeping the
                // previous value.
                SfbApplication.mUser.setFaceSignStatus(resultBean.has("faceSignStatus") ? resultBean.getString("faceSignStatus") : "");
                // agentLevel is written only when the key is present. For a role type other than
                // "16", level "1" shows the market section and "0" hides it, and any other level
                // leaves its visibility unchanged. Role "16" never reaches the toggle here, and
                // onCreateView has already hidden the section for that role.
                if (resultBean.has("agentLevel")) {
                    SfbApplication.mUser.setAgentLevel(resultBean.getString("agentLevel"));
                    if (!"16".equals(SfbApplication.mUser.getRoleType())) {
                        if ("1".equals(SfbApplication.mUser.getAgentLevel())) {
                            ll_maeket.setVisibility(View.VISIBLE);
                        } else if ("0".equals(SfbApplication.mUser.getAgentLevel())) {
                            ll_maeket.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                // getString is called only after has() confirms the key. An exception here means a
                // key is present but holds a JSON null. It is printed, and every step after the
                // failing call is skipped, so a failure on faceSignStatus also leaves agentLevel
                // unwritten.
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflated once and kept in the field, so a later onCreateView returns the same root instead
     * of inflating again.
     */
    private View contentView;
    /**
     * Each list backs one grid. The lists outlive the view, which is why onCreateView clears all
     * six before refilling them.
     */
    private List<PromoteEntity> vipMadeList = new ArrayList<>();
    private List<PromoteEntity> directList = new ArrayList<>();
    private List<PromoteEntity> aggCordList = new ArrayList<>();
    private List<PromoteEntity> promoteList = new ArrayList<>();
    private List<PromoteEntity> ticketList = new ArrayList<>();
    private List<PromoteEntity> powerBankList = new ArrayList<>();
    private PromoteAdapter vipAdapter;
    private PromoteAdapter directAdapter;
    private PromoteAdapter cordAdapter;
    /**
     * Shared by the power-bank, promote and ticket grids. Each of those deal methods overwrites
     * it, so after onCreateView it holds the ticket grid's adapter. Each RecyclerView still keeps
     * the adapter passed to its own setAdapter, and each listener reads its own list, so clicks
     * resolve against the right grid.
     */
    private PromoteAdapter adapter;
    /**
     * Section containers and fixed rows. onCreateView, onBack and onSuccess call setVisibility on
     * the ones they name, so those fields must be non-null before these methods run.
     */
    LinearLayout llKsjj;
    LinearLayout llHydb;
    LinearLayout llZdbd;
    LinearLayout ll_zdyzdzc;
    LinearLayout ll_zdydj0;
    LinearLayout ll_maeket;
    LinearLayout ll_market_set;
    LinearLayout ll_market_subsidy;
    LinearLayout ll_wyzy_group;
    LinearLayout ll_zdcg1;
    LinearLayout ll_zdcg_old;
    LinearLayout ll_wyzy;
    RecyclerView rc_vipmade;
    RecyclerView rc_directMerchant;
    RecyclerView rc_aggcord;
    RecyclerView rc_promote;
    RecyclerView rc_ticket;
    RecyclerView rc_powerBank;
    LinearLayout ll_codeManege;
    LinearLayout ll_ticketManege;
    LinearLayout ll_powerBankManege;
    LinearLayout ll_occupy_position;
    LinearLayout ll_occupy_position2;
    LinearLayout ll_reward_distribution;
    LinearLayout ll_weekreport;
    LinearLayout ll_bversion;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only when no root is cached. With attachToRoot false, attaching the
        // root to the container is left to the fragment framework.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_open, container, false);
        }
        // Binding runs on every call, including when the cached root is reused.
        ButterKnife.bind(this, contentView);
        // activityType "0" hides ll_zdyzdzc. Role "16" also hides ll_zdyzdzc, together with the
        // code-management and market sections, whatever the activity type is.
        if ("0".equals(SfbApplication.mUser.getActivityType())) {
            ll_zdyzdzc.setVisibility(View.GONE);
        }
        if ("16".equals(SfbApplication.mUser.getRoleType())) {
            ll_codeManege.setVisibility(View.GONE);
            ll_zdyzdzc.setVisibility(View.GONE);
            ll_maeket.setVisibility(View.GONE);
        }
        // When a permission flag is off, its row is hidden and a placeholder view is made visible
        // in its place. ll_occupy_position stands in for the B-version row and ll_occupy_position2
        // for the reward row.
        if(SfbApplication.mUser.isCanOperationBVersion()){//是否可操作B版
            ll_bversion.setVisibility(View.VISIBLE);
        }else{
            ll_bversion.setVisibility(View.GONE);
            ll_occupy_position.setVisibility(View.VISIBLE);
        }
        if(SfbApplication.mUser.isCanOperationRewardDispatch()){ //是否可操作奖励分配设置
            ll_reward_distribution.setVisibility(View.VISIBLE);
        }else{
            ll_reward_distribution.setVisibility(View.GONE);
            ll_occupy_position2.setVisibility(View.VISIBLE);
        }
        // Without clearing, each new onCreateView would append a second copy of every entry to the
        // lists kept in the fields.
        vipMadeList.clear();
        directList.clear();
        aggCordList.clear();
        promoteList.clear();
        ticketList.clear();
        powerBankList.clear();
        // Each deal method creates its adapter, sets a three-column grid, registers the click
        // listener and then supplies the filled list. The order of these six calls decides which
        // adapter the shared adapter field ends up holding.
        dealVipMadeData();
        dealDirectMerchantData();
        dealAggCordData();
        dealPromoteData();
        dealTicketData();
        dealPowerBankData();
        return contentView;
    }

    //设备管理
    private void dealPowerBankData() {
        // Seven entries in three columns lay out as rows of 3, 3 and 1.
        adapter = new PromoteAdapter();
        rc_powerBank.setLayoutManager(new GridLayoutManager(getActivity(),3));
        rc_powerBank.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes powerBankList, the list given to this adapter, and the
                // entry's label chooses the screen. A label with no matching case does nothing.
                String showText = powerBankList.get(position).getShowText();
                switch (showText) {
                    // The first two tiles open the same merchant-list screen and differ only in
                    // the flag extra: "1" for 设备分配 and "2" for 设备撤回.
                    case "设备分配":
                        Intent intent=new Intent(getActivity(),TerminalMerchListActivity.class);
                        intent.putExtra("flag","1");
                        startActivity(intent);
                        break;
                    case "设备撤回":
                        Intent intent1=new Intent(getActivity(),TerminalMerchListActivity.class);
                        intent1.putExtra("flag","2");
                        startActivity(intent1);
                        break;
                    case "设备查询":
                        startActivity(new Intent(getActivity(), DeviceQueryConditionActivity.class));
                        break;
                    case "铺货":
                        startActivity(new Intent(getActivity(), DistributionGoodsActivity.class));
                        break;
                    case "订单查询":
                        startActivity(new Intent(getActivity(), PowerBankOrderQueryActivity.class));
                        break;
                    case "撤机":
                        startActivity(new Intent(getActivity(),DeviceWeaningActivity.class));
                        break;
                    case "商户查询":
                        startActivity(new Intent(getActivity(),PowerBankMerchQueryActivity.class));
                        break;
                }
            }
        });
        // Labels added here must match the switch cases above character for character, because
        // dispatch compares text. Changing one side without the other leaves the tile with no
        // action.
        powerBankList.add(new PromoteEntity(R.drawable.icon_openpb_distru,"设备分配"));
        powerBankList.add(new PromoteEntity(R.drawable.icon_openpb_devicewean,"设备撤回"));
        powerBankList.add(new PromoteEntity(R.drawable.icon_openpb_devicequery,"设备查询"));
        powerBankList.add(new PromoteEntity(R.drawable.icon_openpb_distrgoods,"铺货"));
        powerBankList.add(new PromoteEntity(R.drawable.icon_openpb_orderquery,"订单查询"));
        powerBankList.add(new PromoteEntity(R.drawable.icon_openpb_weaning,"撤机"));
        powerBankList.add(new PromoteEntity(R.drawable.icon_openpb_mchquery,"商户查询"));
        adapter.setNewData(powerBankList);
    }

    //聚合码
    private void dealAggCordData() {
        // Two entries give a single row of two tiles in the three-column grid.
        cordAdapter = new PromoteAdapter();
        rc_aggcord.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rc_aggcord.setAdapter(cordAdapter);
        cordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter cordAdapter, View view, int position) {
                String showText = aggCordList.get(position).getShowText();
                switch (showText) {
                    // The first tile passes disFlag "1". The second opens the same
                    // VoiceBoxRecallListActivity through the base-class helper with no extra,
                    // which separates the two uses.
                    case "聚合码云音箱分配":
                        Intent intent=new Intent(getActivity(), VoiceBoxRecallListActivity.class);
                        intent.putExtra("disFlag","1");
                        startActivity(intent);
                        break;
                    case "聚合码云音箱撤回":
                        startActivity(VoiceBoxRecallListActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        aggCordList.add(new PromoteEntity(R.drawable.hykt, "聚合码云音箱分配"));
        aggCordList.add(new PromoteEntity(R.drawable.hydb, "聚合码云音箱撤回"));
        cordAdapter.setNewData(aggCordList);
    }

    //会员拓展
    private void dealVipMadeData() {
        // Four entries lay out as rows of 3 and 1.
        vipAdapter = new PromoteAdapter();
        rc_vipmade.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rc_vipmade.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter vipAdapter, View view, int position) {
                String showText = vipMadeList.get(position).getShowText();
                switch (showText) {
                    case "快速进件":
                        // This tile opens DynamicOneClickOpeningActivity. The fixed ll_ksjj row
                        // handled in click opens OneClickOpeningActivity instead.
                        startActivity(DynamicOneClickOpeningActivity.class);
                        break;
                    case "会员待办":
                        startActivity(ToBeDoneNewActivity.class);
                        break;
                    case "终端绑定":
                        startActivity(TerminalBindSearchActivity.class);
                        break;
                    case "聚合码牌绑定":
                        startActivity(AgentCodeCardBindCheckActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // Icon and label pairs. The label text is the key the listener above switches on.
        vipMadeList.add(new PromoteEntity(R.drawable.hykt, "快速进件"));
        vipMadeList.add(new PromoteEntity(R.drawable.hydb, "会员待办"));
        vipMadeList.add(new PromoteEntity(R.drawable.zdbd, "终端绑定"));
        vipMadeList.add(new PromoteEntity(R.drawable.open_cordbind, "聚合码牌绑定"));
        vipAdapter.setNewData(vipMadeList);
    }

    //商户直营
    private void dealDirectMerchantData() {
        // Seven entries give rows of 3, 3 and 1.
        directAdapter = new PromoteAdapter();
        rc_directMerchant.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rc_directMerchant.setAdapter(directAdapter);
        directAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter directAdapter, View view, int position) {
                String showText = directList.get(position).getShowText();
                switch (showText) {
                    case "商户申请":
                        startActivity(ApplyMerchantActivity.class);
                        break;
                    case "商户待办":
                        startActivity(BackLogActivity.class);
                        break;
                    // 商户查询 also appears in the power-bank grid, where it maps to a different
                    // activity. Each listener reads only its own list, so the same label resolves
                    // separately for each grid.
                    case "商户查询":
                        startActivity(SpecialMerchantSearchActivityNew.class);
                        break;
                    case "终端管理":
                        startActivity(TerminalMangerAc.class);
                        break;
                    case "商户信息变更":
                        startActivity(MerchantInfoChangeCheckActivity.class);
                        break;
                    case "商户信息变更查询":
                        startActivity(MerchantInfoChangeQueryActivity.class);
                        break;
                    case "聚合码终端管理":
                        startActivity(AggCodeManagerActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        // Order here sets tile order in the grid. Positions passed to the listener refer to this
        // order.
        directList.add(new PromoteEntity(R.drawable.shsq, "商户申请"));
        directList.add(new PromoteEntity(R.drawable.shdb, "商户待办"));
        directList.add(new PromoteEntity(R.drawable.shcx, "商户查询"));
        directList.add(new PromoteEntity(R.drawable.open_zdgl, "终端管理"));
        directList.add(new PromoteEntity(R.drawable.open_merchat_change, "商户信息变更"));
        directList.add(new PromoteEntity(R.drawable.open_merchat_change_query, "商户信息变更查询"));
        directList.add(new PromoteEntity(R.drawable.open_aggcord_manager, "聚合码终端管理"));
        directAdapter.setNewData(directList);
    }

    //宣传拓展
    private void dealPromoteData() {
        // Reassigns the shared adapter field, which until now held the power-bank grid's adapter.
        adapter = new PromoteAdapter();
        rc_promote.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rc_promote.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String showText = promoteList.get(position).getShowText();
                switch (showText) {
                    case "商户入驻":
                        startActivity(MerchSettleInConditionActivity.class);
                        break;
                    case "入驻查询":
                        startActivity(MerchSettleInQueryListActivity.class);
                        break;
                    case "极速招商":
                        startActivity(HehuorenZhaomuActivity1.class);
                        break;
                    case "合并到账设置":
                        startActivity(MergeReceiptSetActivity.class);
                        break;
                    case "商品管理":
                        startActivity(GoodsManagerActivity.class);
                        break;
                    case "售后处理":
                        startActivity(AgentAfterSaleActivity.class);
                        break;
                    case "代理申请查询":
                        startActivity(BecameAgentDl.class);
                        break;
                    case "终端采购":
                        startActivity(TerminalApplyAc.class);
                        break;
                    case "终端政策货款设置":
                        startActivity(NotActiveSetListActivityNew.class);
                        break;
                    case "终端政策货款明细":
                        startActivity(NoActiveDetailListActivity.class);
                        break;
                    case "商户活动政策查询":
                        startActivity(MerActivePolicyQueryActivity.class);
                        break;
                    // The URL is Api.WEEKREPORT_URL, then the H5 page path, then the user's
                    // account number as the accountNo query parameter. The fixed ll_weekreport row
                    // in click builds its URL with an extra path segment before H5.
                    case "云小宝业绩周报":
                        Intent intent = new Intent(getActivity(), WeekReportActivity.class);
                        String url = Api.WEEKREPORT_URL+"H5/YXBweeklyRecord/index.html#/pages/index/index?accountNo="+SfbApplication.mUser.getAccountNo();
                        intent.putExtra("url",url);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });
        // Entry count depends on role and flags. For role "03" with activityType not "0" and the
        // Yxb flag set, the list has 12 tiles in this order: 商户入驻, 入驻查询, 合并到账设置, 极速招商, 售后处理,
        // 代理申请查询, 终端采购, three policy tiles, the weekly report and 商品管理. That makes four full rows.
        if ("03".equals(SfbApplication.mUser.getRoleType())) {
            promoteList.add(new PromoteEntity(R.drawable.icon_open_merchsettlein, "商户入驻"));
            promoteList.add(new PromoteEntity(R.drawable.icon_open_merchsettlein_query, "入驻查询"));
        }
        promoteList.add(new PromoteEntity(R.drawable.icon_open_mergereceipt_set, "合并到账设置"));
        // The whole block is skipped for role "16". That user's list is then only 合并到账设置, because
        // role "16" also fails the "03" checks.
        if (!"16".equals(SfbApplication.mUser.getRoleType())) {
            if (!"0".equals(SfbApplication.mUser.getActivityType())) {
                promoteList.add(new PromoteEntity(R.drawable.wyzy, "极速招商"));
            }
            promoteList.add(new PromoteEntity(R.drawable.icon_dls_aftersale, "售后处理"));
            promoteList.add(new PromoteEntity(R.drawable.icon_dls_apply_query, "代理申请查询"));
            promoteList.add(new PromoteEntity(R.drawable.zdcg, "终端采购"));
            // activityType "0" drops 极速招商 and the three policy tiles, while the after-sale,
            // agent-query and purchase tiles stay.
            if (!"0".equals(SfbApplication.mUser.getActivityType())) {
                promoteList.add(new PromoteEntity(R.drawable.weijihuoset, "终端政策货款设置"));
                promoteList.add(new PromoteEntity(R.drawable.shcx, "终端政策货款明细"));
                promoteList.add(new PromoteEntity(R.drawable.icon_mer_active_query, "商户活动政策查询"));
            }
            if (SfbApplication.mUser.isCanOperationYxbFlag()) {
                promoteList.add(new PromoteEntity(R.drawable.icon_achieve_weekreport, "云小宝业绩周报"));
            }
        }
        // 商品管理 is appended after every other tile, so for role "03" it always comes last.
        if ("03".equals(SfbApplication.mUser.getRoleType())) {
            promoteList.add(new PromoteEntity(R.drawable.icon_open_goodsmanage, "商品管理"));
        }
        adapter.setNewData(promoteList);
    }

    //票务管理数据
    private void dealTicketData() {
        // Last reassignment of the shared adapter field. From here on it refers to the ticket
        // grid's adapter.
        adapter = new PromoteAdapter();
        rc_ticket.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rc_ticket.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String showText = ticketList.get(position).getShowText();
                // One Intent aimed at the scanner activity is prepared before the switch. The four
                // scan tiles differ only in ticketFlag, "1" to "4" in list order.
                Intent intent = new Intent();
                intent.setClass(getActivity(), ActivityScanerCode.class);
                switch (showText) {
                    case "配票":
                        intent.putExtra("ticketFlag", "1");
                        startActivity(intent);
                        break;
                    case "开锁":
                        intent.putExtra("ticketFlag", "2");
                        startActivity(intent);
                        break;
                    case "设备激活":
                        intent.putExtra("ticketFlag", "3");
                        startActivity(intent);
                        break;
                    case "清票":
                        intent.putExtra("ticketFlag", "4");
                        startActivity(intent);
                        break;
                    case "我的终端":
                        // This tile builds its own Intent to TicketMyTermActivity rather than
                        // using the scanner Intent.
                        startActivity(new Intent(getActivity(), TicketMyTermActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });
        // Five entries lay out as rows of 3 and 2.
        ticketList.add(new PromoteEntity(R.drawable.icon_open_ticketallocation, "配票"));
        ticketList.add(new PromoteEntity(R.drawable.icon_openclock, "开锁"));
        ticketList.add(new PromoteEntity(R.drawable.icon_deviceactive, "设备激活"));
        ticketList.add(new PromoteEntity(R.drawable.icon_open_clearticket, "清票"));
        ticketList.add(new PromoteEntity(R.drawable.icon_open_ticket_mytem, "我的终端"));
        adapter.setNewData(ticketList);
    }

    /**
     * The reply comes back through onBack tagged with the QueryUserInfo request name.
     */
    public void requestQueryUserInfo() {
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestQueryUserInfo();
            queryAgentAuthInfo();//查询是否授权
        }
    }

    //查询代理授权信息
    private void queryAgentAuthInfo() {
        // The account number goes in as a request parameter before sending. The tag string
        // "queryAgentAuth" must match the one onSuccess checks, so the two have to change
        // together.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryAgentAuth", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (TextUtils.equals("queryAgentAuth", tag)) {
            Gson gson = new Gson();
            OpenFraEntity base = gson.fromJson(jsonData.toString(), OpenFraEntity.class);
            // Code "0000" with a result bean sets the device-management section's visibility from
            // showPowerBank. Any other code, or a missing bean, shows the reply's desc as a toast
            // and leaves the section unchanged.
            if ((TextUtils.equals("0000", base.getCode()) && base.getResultBean() != null)) {
                ll_powerBankManege.setVisibility(base.getResultBean().showPowerBank() ? View.VISIBLE : View.GONE);
            } else {
                showToast(base.getDesc());
            }
        }
    }

    /**
     * Handles taps on the fixed rows by view id, and ids without a case are ignored. Several rows
     * lead to the same screens as grid tiles. For example, ll_wyzy and the 极速招商 tile both open
     * HehuorenZhaomuActivity1.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_ksjj:
                startActivity(OneClickOpeningActivity.class);
                break;
            case R.id.ll_hydb:
                startActivity(ToBeDoneNewActivity.class);
                break;
            case R.id.ll_zdbd:
                startActivity(TerminalBindSearchActivity.class);
                break;
            case R.id.ll_zdydj0:
                startActivity(AutoDjActivity.class);
                break;
            case R.id.ll_market_set:
                startActivity(MarketActiveActivity.class);
                break;
            case R.id.ll_market_subsidy:
                startActivity(MarketSubsidyActivity.class);
                break;
            case R.id.ll_market_detail:
                startActivity(MarketActiveDetailActivity.class);
                break;
            case R.id.ll_wyzy:
                startActivity(HehuorenZhaomuActivity1.class);
                break;
            case R.id.ll_after_sale:
                startActivity(AgentAfterSaleActivity.class);
                break;
            case R.id.ll_dls_apply_query:
                startActivity(BecameAgentDl.class);
                break;
            // Both the current and the old purchase rows share one case and open TerminalApplyAc.
            case R.id.ll_zdcg:
            case R.id.ll_zdcg_old:
                startActivity(TerminalApplyAc.class);
                break;
            case R.id.ll_weijihuo_set:
                startActivity(NotActiveSetListActivityNew.class);
                break;
            case R.id.ll_weijihuo_detail:
                startActivity(NoActiveDetailListActivity.class);
                break;
            case R.id.ll_reward_distribution:
                startActivity(RewardDistributionSetListActivity.class);
                break;
            case R.id.ll_weekreport:
                Intent intent = new Intent(getActivity(), WeekReportActivity.class);
                // Built like the grid's weekly-report URL, but with an extra path segment before
                // H5, with the account number appended as accountNo.
                String url = Api.WEEKREPORT_URL+"dysfpay-pages/H5/YXBweeklyRecord/index.html#/pages/index/index?accountNo="+SfbApplication.mUser.getAccountNo();
                intent.putExtra("url",url);
                startActivity(intent);
                break;
            case R.id.ll_bversion:
                startActivity(BVersionRegionSetListActivity.class);
                break;
            case R.id.ll_mer_active_query:
                startActivity(MerActivePolicyQueryActivity.class);
                break;
        }
    }

    /**
     * Item adapter used by every grid. Each item is laid out with item_promote_bussi and shows the
     * entry's icon and label. It starts without data until setNewData supplies a list.
     */
    private class PromoteAdapter extends BaseQuickAdapter<PromoteEntity, BaseViewHolder> {

        public PromoteAdapter() {
            super(R.layout.item_promote_bussi, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromoteEntity item) {
            // Marking each holder as not recyclable stops RecyclerView from putting it back in its
            // pool, so holders are not reused for other positions.
            helper.setIsRecyclable(false);
            helper.setImageResource(R.id.iv_promote, item.getImgRes());
            helper.setText(R.id.tv_text, item.getShowText());
        }
    }
}
