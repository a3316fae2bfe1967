/*
 * Binds each agent search result to a row showing identity fields, a detail button and a set of
 * reward and profit-share settings, each shown or hidden by a visibility value computed in the row
 * entity. The logged-in user's activity type in SfbApplication.mUser decides whether the
 * add-policy area and the detail button appear, and a value of "0" hides both. Tapping add-policy
 * opens AgentPolicyManagerActivity for that agent. The detail tap goes through the adapter's
 * child-click mechanism to whichever listener was registered.
 */
package cn.com.selledex.shoufubao.adapter;

import android.content.Intent;
import android.view.View;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.AgentSearch.AgentPolicyManagerActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentSerachListEntity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AgentSearchListAdapter extends BaseQuickAdapter<AgentSerachListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

    public AgentSearchListAdapter() {
        super(R.layout.item_agent_search_list, null);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Marking the holder non-recyclable keeps it out of the RecyclerView pool, so the
        // visibilities and listener set in convert stay with this row and are not handed to
        // another position.
        holder.setIsRecyclable(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentSerachListEntity.ResultBeanBean.DataListBean item) {
        String dtCreate = item.getDtCreate();
        String realName = item.getRealName();
        // Names of 10 or more characters keep their first 10 plus "...".
        if (realName.length() > 9) {
            realName = item.getRealName().substring(0, 10) + "...";
        }
        if ("0".equals(SfbApplication.mUser.getActivityType())) {
            helper.getView(R.id.ll_addpolicy).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_addpolicy).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_realName, realName)
                .setText(R.id.tv_accountNumber, "" + item.getAccountNumber())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_cardNo, item.getCardNo())
                .setText(R.id.tv_dtCreate, dtCreate)
                .setText(R.id.tv_type, item.getActivity());
        // Registers the detail view for the adapter's item-child click callback instead of
        // handling it here, so the hosting screen reacts to the tap.
        helper.addOnClickListener(R.id.tv_detailinfo);
        if ("0".equals(SfbApplication.mUser.getActivityType())) {
            helper.setGone(R.id.tv_detailinfo, false);
        }
        // A new listener is attached on every bind and captures this row's item, so the started
        // screen receives this agent's account number under the "agentNo" extra.
        helper.getView(R.id.tv_addpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext,AgentPolicyManagerActivity.class);
                intent.putExtra("agentNo",item.getAccountNumber());
                mContext.startActivity(intent);
            }
        });
        //返润日利率状态
        helper.setText(R.id.tv_fenrunday_statu, item.getDailyProfit());
        // Each *Gone() method on the entity returns the visibility constant to apply, so the
        // entity's data decides whether each setting row shows, not this adapter.
        helper.getView(R.id.rl_frrj).setVisibility(item.dailyProfitGone());
        //返润比例
        helper.setText(R.id.tv_fenrunday_rate, item.getProfit());
        helper.getView(R.id.rl_fenrun).setVisibility(item.profitGone());

        helper.setText(R.id.tv_jhfx_statu, item.getDailyReback());
        helper.getView(R.id.rl_jhfx).setVisibility(item.dailyRebackGone());

        //直达机比例
        helper.setText(R.id.tv_zdj_rate, item.getReback());
        helper.getView(R.id.rl_dzzd).setVisibility(item.rebackGone());
        //副直达机比例
        helper.setText(R.id.tv_fzdj_rate, item.getRebackCarryMach());
        helper.getView(R.id.rl_fdzzd).setVisibility(item.rebackCarryMachGone());
        //底包分销比例
        helper.setText(R.id.tv_dbfx_statu, item.getPassRackFlag());
        // The flag and percentage for this setting are toggled further down, together with the
        // other reward rows, rather than next to their text.
        helper.setText(R.id.tv_dbfx_rate, item.getPassRabackPercent());
        //有效激活奖
        helper.setText(R.id.tv_effActBonumSwt, item.getEffActBonumSwt());
        //月交易量奖励
        helper.setText(R.id.tv_mthTransBonumSwt, item.getMthTransBonumSwt());
        //半年交易量奖励
        helper.setText(R.id.tv_halfYearTransBonumSwt, item.getHalfYearTransBonumSwt());
        //活动机具达标奖励
        helper.setText(R.id.tv_actPosBonumSwt, item.getActPosBonumSwt());
        //商服费
        helper.setText(R.id.tv_comServFeeSwt, item.getComServFeeSwt());
        //商服费累计办理比例
        helper.setText(R.id.tv_servFeePercent, item.getServFeePercent());
        helper.setText(R.id.tv_servFeeAmt, item.getServFeeAmt());
        //裸办代理商服费
        helper.setText(R.id.tv_nakedServAmt, item.getNakedServAmt());
        helper.getView(R.id.rl_nakedComSwt).setVisibility(item.nakedServAmtGone());
        //裸机时商服费奖励
        helper.setText(R.id.tv_nakedComSwt, item.getNakedComSwt());
        helper.getView(R.id.rl_nakedComSwt2).setVisibility(item.nakedComSwtGone());
        //裸机时商服费累计办理比例
        helper.setText(R.id.tv_nakedComPercent, item.getNakedComPercent());
        helper.getView(R.id.rl_nakedComPercent).setVisibility(item.nakedComPercentGone());

        //判断各种奖励的显示隐藏
        helper.getView(R.id.rl_dbfanxian).setVisibility(item.passRackFlagGone());
        helper.getView(R.id.rl_dbfx).setVisibility(item.passRabackPercentGone());

        helper.getView(R.id.rl_effActBonumSwt).setVisibility(item.effActBonumSwtGone());
        helper.getView(R.id.rl_mthTransBonumSwt).setVisibility(item.mthTransBonumSwtGone());
        helper.getView(R.id.rl_halfYearTransBonumSwt).setVisibility(item.halfYearTransBonumSwtGone());
        helper.getView(R.id.rl_actPosBonumSwt).setVisibility(item.actPosBonumSwtGone());
        helper.getView(R.id.rl_comServFeeSwt).setVisibility(item.comServFeeSwtGone());
        helper.getView(R.id.rl_servFeePercent).setVisibility(item.servFeePercentGone());
        helper.getView(R.id.rl_servFeeAmt).setVisibility(item.servFeeAmtGone());
        // rl_tijia and rl_tijiarate are hidden for every item, whatever its data.
        helper.setGone(R.id.rl_tijia, false);
        helper.setGone(R.id.rl_tijiarate, false);

    }
}
