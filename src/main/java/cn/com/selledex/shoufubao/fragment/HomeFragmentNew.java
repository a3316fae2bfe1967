/*
 * Builds the home menu grid from the signed-in user's permission labels and icons, and opens the
 * screen that matches the tapped label. onCreateView stores both arrays in fields that MenuAdapter
 * and the click listener read by position, so the arrays must line up index by index. It also
 * sends a version-update request, whose answer returns through onBack. openMenu dispatches on the
 * label text; several entries pick a different screen for members (isVip) than for other users.
 */
package cn.com.selledex.shoufubao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ActivateTerminalSearch.ActivateTerminalSearchActivity;
import cn.com.selledex.shoufubao.activity.AfterSale.VipAfterSaleActivity;
import cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt.MergeReceiptQueryActivity;
import cn.com.selledex.shoufubao.activity.BecameAgent.BecameAgentVip;
import cn.com.selledex.shoufubao.activity.Calculator.CalculatorActivity;
import cn.com.selledex.shoufubao.activity.ComServiceSet.ComServiceSetListActivity;
import cn.com.selledex.shoufubao.activity.CommomServerSet.CommServerSetHomeActivity;
import cn.com.selledex.shoufubao.activity.DealRecordActivity4Agent;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.CordCardApplyActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.SmallMicroMerchantWxAuthorActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.VipSuppleAuthInfoActivity;
import cn.com.selledex.shoufubao.activity.FenrunDetail.FenrunDetailSearch1Activity;
import cn.com.selledex.shoufubao.activity.HistoryDealSearch.HistoryDealSearchActivity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.MerchantAuthActivity;
import cn.com.selledex.shoufubao.activity.MerchantIntoActivity;
import cn.com.selledex.shoufubao.activity.MerchantRateModify.MerchantRateModifyActivity;
import cn.com.selledex.shoufubao.activity.MerchantReturnMoneySearch.MerchantReturnMoneySearchActivity;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleQueryListActivity;
import cn.com.selledex.shoufubao.activity.MerchantSum.MerchantSumActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TransQueryEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.termInfo.MultiTermListActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.transInfo.TransQueryMchListActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.transInfo.VipHisSearchActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.transInfo.VipTransQueryActivity;
import cn.com.selledex.shoufubao.activity.MyMerchant.MyMerchantActivity;
import cn.com.selledex.shoufubao.activity.MyReward.MyRewardActivity;
import cn.com.selledex.shoufubao.activity.Priceset.PriceSetActivity;
import cn.com.selledex.shoufubao.activity.ProfitQueryActivity;
import cn.com.selledex.shoufubao.activity.ReferrerShareActivity;
import cn.com.selledex.shoufubao.activity.ScanCodeApply.ScanCodeApplyListActivity;
import cn.com.selledex.shoufubao.activity.ServiceType.ServiceTypeListActivity;
import cn.com.selledex.shoufubao.activity.T1AndRepayQuery.RepayQueryActivity;
import cn.com.selledex.shoufubao.activity.T1AndRepayQuery.T1PayqueryActivity;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei.TerminalFenpeiNewActivity;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei.TerminalWithdrawNewActivity;
import cn.com.selledex.shoufubao.activity.TerminalInfo.TerminalPushActivity;
import cn.com.selledex.shoufubao.activity.TerminalLaidIn.TerminalLaidInQueryActivity;
import cn.com.selledex.shoufubao.activity.TerminalRate.TerminalRateListActivity;
import cn.com.selledex.shoufubao.activity.TerminalSerach.TerminalSearchActivity;
import cn.com.selledex.shoufubao.activity.agentNewAdd.AgentNewAddListActivity2;
import cn.com.selledex.shoufubao.activity.aggCodeVoiceboxQuery.AggregateCodeVoiceBoxQueryActivity;
import cn.com.selledex.shoufubao.activity.aggregateCodeRealTimeArrival.AggregateCodeRealTimeArrivalQueryActivity;
import cn.com.selledex.shoufubao.activity.aggregateCodeTrans.AggregateCodeTransQueryActivity;
import cn.com.selledex.shoufubao.activity.communicationwithhold.CommunicationWithholdActivity;
import cn.com.selledex.shoufubao.activity.gas.GasStationListActivity;
import cn.com.selledex.shoufubao.activity.gas.VipGasCardActivity;
import cn.com.selledex.shoufubao.activity.insurance.ClaimSettlementActivity;
import cn.com.selledex.shoufubao.activity.mernoreword.MerNoRewordSearchActivity;
import cn.com.selledex.shoufubao.activity.miaojie.MiaoJieSetNewActivity;
import cn.com.selledex.shoufubao.activity.phonepos.PhonePosActivity;
import cn.com.selledex.shoufubao.activity.policyswitch.PolicySwitchActivity;
import cn.com.selledex.shoufubao.activity.terminalUbind.TerminalUbindAc;
import cn.com.selledex.shoufubao.activity.terminalservicetype.TerminalServiceTypeSetActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.HomePermission;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;

import org.json.JSONObject;

/**
 * 首页: the signed-in user's menu (User.getUserPermission: the names and icons of the role's
 * entries); an entry opens its screen. On opening it checks for a newer version of the app.
 */
public class HomeFragmentNew extends BaseFragment {

    /**
     * Menu labels in display order; each label is both the visible text and the key that openMenu
     * switches on.
     */
    private String[] permission;
    /**
     * Top-drawable resource ids, matched to permission by index.
     */
    private int[] icons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Read once per view creation, so the grid shows the permissions as they stood at the last
        // onCreateView.
        HomePermission homePermission = SfbApplication.mUser.getUserPermission(getActivity());
        permission = homePermission.getPermission();
        icons = homePermission.getIcons();
        GridView gv_home = (GridView) view.findViewById(R.id.gv_home);
        // The arrays are assigned before the adapter is attached, so the first layout pass already
        // sees the full menu.
        gv_home.setAdapter(new MenuAdapter());
        gv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes straight into permission, so a tap opens the entry whose
                // label the adapter drew in that cell.
                openMenu(permission[position]);
            }
        });
        // 检查版本升级
        ReqUtils.getInstance(this).VersionUpdate();
        return view;
    }

    /**
     * Matches the exact label text and has no default branch, so a label without a case here does
     * nothing when tapped. Labels must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private void openMenu(String name) {
        // Member status is read on each tap, not cached with the menu.
        boolean isVip = SfbApplication.mUser.isVip();
        switch (name) {
            case "交易查询":
                // flag "1": today's deals (DealRecordInfoActivity/DealRecordDeatilActivity read it);
                // the member's search takes its title and POS-type row from transQuery
                Bundle today = new Bundle();
                today.putString("flag", "1");
                today.putSerializable("transQuery", new TransQueryEntity(true, name));
                // Members get VipTransQueryActivity and other users DealRecordActivity4Agent; both
                // receive the same bundle.
                startActivity(isVip ? VipTransQueryActivity.class : DealRecordActivity4Agent.class, today);
                break;
            case "历史交易":
                // The same member/other split as the deal query, but the screen opens without
                // extras.
                startActivity(isVip ? VipHisSearchActivity.class : HistoryDealSearchActivity.class);
                break;
            case "终端信息":
                startActivity(MultiTermListActivity.class);
                break;
            case "手机POS":
                startActivity(PhonePosActivity.class);
                break;
            case "售后服务":
                startActivity(VipAfterSaleActivity.class);
                break;
            case "加油卡":
                startActivity(VipGasCardActivity.class);
                break;
            case "乐享加油":
                startActivity(GasStationListActivity.class);
                break;
            case "申请理赔":
                startActivity(ClaimSettlementActivity.class);
                break;
            case "聚合码牌":
                startActivity(CordCardApplyActivity.class);
                break;
            case "微信认证":
                startActivity(SmallMicroMerchantWxAuthorActivity.class);
                break;
            case "实名信息":
                startActivity(VipSuppleAuthInfoActivity.class);
                break;
            case "成为代理":
                startActivity(BecameAgentVip.class);
                break;
            case "我的商户":
                startActivity(MyMerchantActivity.class);
                break;
            case "商户入网":
                startActivity(MerchantIntoActivity.class);
                break;
            case "商户认证":
                startActivity(MerchantAuthActivity.class);
                break;
            case "入驻查询":
                startActivity(MerchantSettleQueryListActivity.class);
                break;
            case "商户交易统计":
                startActivity(MerchantSumActivity.class);
                break;
            case "聚合码交易":
                startActivity(AggregateCodeTransQueryActivity.class);
                break;
            case "实时到账":
                startActivity(AggregateCodeRealTimeArrivalQueryActivity.class);
                break;
            case "返现查询":
                startActivity(MerchantReturnMoneySearchActivity.class);
                break;
            case "合并到账":
                startActivity(MergeReceiptQueryActivity.class);
                break;
            case "终端查询":
                startActivity(TerminalSearchActivity.class);
                break;
            case "激活查询":
                startActivity(ActivateTerminalSearchActivity.class);
                break;
            case "终端导入":
                startActivity(TerminalPushActivity.class);
                break;
            case "入库确认":
                startActivity(TerminalLaidInQueryActivity.class);
                break;
            case "终端解绑":
                startActivity(TerminalUbindAc.class);
                break;
            case "终端费率":
                startActivity(TerminalRateListActivity.class);
                break;
            case "云音箱查询":
                startActivity(AggregateCodeVoiceBoxQueryActivity.class);
                break;
            case "扫码申请":
                startActivity(ScanCodeApplyListActivity.class);
                break;
            case "分润明细":
                startActivity(FenrunDetailSearch1Activity.class);
                break;
            case "收益查询":
                startActivity(ProfitQueryActivity.class);
                break;
            case "我的奖励":
                startActivity(MyRewardActivity.class);
                break;
            case "无奖励查询":
                startActivity(MerNoRewordSearchActivity.class);
                break;
            case "计算器":
                startActivity(CalculatorActivity.class);
                break;
            case "费率调整":
                startActivity(PriceSetActivity.class);
                break;
            case "费率变更":
                startActivity(MerchantRateModifyActivity.class);
                break;
            case "秒结设置":
                startActivity(MiaoJieSetNewActivity.class);
                break;
            case "服务类型设置":
                startActivity(TerminalServiceTypeSetActivity.class);
                break;
            case "通讯服务费":
                startActivity(ComServiceSetListActivity.class);
                break;
            case "通讯费代扣":
                startActivity(CommunicationWithholdActivity.class);
                break;
            case "政策切换":
                startActivity(PolicySwitchActivity.class);
                break;
            case "服务类型":
                startActivity(ServiceTypeListActivity.class);
                break;
            case "推荐分享":
                startActivity(ReferrerShareActivity.class);
                break;
            case "终端分配":
                // Allocation passes flag "1" under the same key that withdrawal below fills with
                // "2".
                Bundle allocation = new Bundle();
                allocation.putString("flag", "1");
                startActivity(TerminalFenpeiNewActivity.class, allocation);
                break;
            case "终端撤回":
                Bundle withdrawal = new Bundle();
                withdrawal.putString("flag", "2");
                startActivity(TerminalWithdrawNewActivity.class, withdrawal);
                break;
            case "普通服务设置":
                startActivity(CommServerSetHomeActivity.class);
                break;
            case "代理商新增":
                startActivity(AgentNewAddListActivity2.class);
                break;
            // Two labels share this branch. Members go through the merchant list, with the label
            // carried in a TransQueryEntity. Other users get a screen picked by the label.
            case "T1到账查询":
            case "实时到账查询":
                if (isVip) {
                    // TransQueryMchListActivity opens the query of this title for the merchant chosen
                    Bundle query = new Bundle();
                    query.putSerializable("transQuery", new TransQueryEntity(name));
                    startActivity(TransQueryMchListActivity.class, query);
                } else {
                    // Only the two labels above reach this line, so any label other than "T1到账查询"
                    // means "实时到账查询" and opens RepayQueryActivity.
                    startActivity(name.equals("T1到账查询") ? T1PayqueryActivity.class : RepayQueryActivity.class);
                }
                break;
            case "更多":
                // The fully qualified name lets this class be used without an import line.
                startActivity(cn.com.selledex.shoufubao.activity.MoreActivity.class);
                break;
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // Only the answer tagged as the version-update request is handled, by passing it to
        // RspUtils; any other tag is ignored here.
        if (ReqName.VersionUpdate.getName().equals(tag)) {
            RspUtils.getInstance(this).VersionUpdate(resultBean);
        }
    }

    /**
     * Holds no data of its own: it reads the fragment's permission and icons fields whenever the
     * grid asks, so it reflects whatever those fields hold at that moment.
     */
    private class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null label array gives an empty grid. The icons array is not checked, so it must
            // be at least as long as permission.
            return permission == null ? 0 : permission.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the label itself, the same string that openMenu receives.
            return permission[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when the grid offers one. Both branches cast to TextView,
            // so the root of item_home_menu must be a TextView.
            TextView tv = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu, parent, false));
            tv.setText(permission[position]);
            // Puts the icon above the text at its intrinsic size; 0 in the other slots means no
            // drawable there.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
            return tv;
        }
    }
}
