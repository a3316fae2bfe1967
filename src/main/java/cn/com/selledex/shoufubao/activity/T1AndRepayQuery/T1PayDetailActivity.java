/*
 * Shows the details of one T1 payout record that another screen passes in its Intent. onCreate
 * inflates the layout and binds the views, then applies two display switches. The "flag" extra can
 * hide the frozen-amount row, and the separate "settleflag" extra can reveal the failure-reason
 * row. The record's own values fill the right-hand text of each row.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.views.CommondItemView;

import org.json.JSONObject;

public class T1PayDetailActivity extends AbstractBaseActivity{

    //商户号
    CommondItemView comm_mchtCd;
    //状态
    CommondItemView comm_statu;
    //出款金额
    CommondItemView comm_pay;
    //费率
    CommondItemView comm_fee;
    //冻结金额
    CommondItemView comm_freezeAmt;
    //实际结算金额
    CommondItemView comm_unFreezeAmt;
    //收款人
    CommondItemView comm_accountName;
    //银行卡号
    CommondItemView comm_account;
    //时间
    CommondItemView comm_date;
    //终端类型
    CommondItemView comm_termType;
    //失败原因
    TextView tv_failreason;
    //商户名称
    TextView tv_mchtName;
    //失败原因
    RelativeLayout rl_failreason;
    /**
     * The list row sent under the "bean" extra. When it is null, every row stays blank.
     */
    private T1PayQueryBean.ResultBeanBean.DataListBean item;
    /**
     * Holds the "flag" extra. Only "2" changes the layout; the query screen in this document sends
     * "1".
     */
    String falg;

    /**
     * This screen sends no request of its own, so there is no reply to handle.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header_right_textview, "T1出款详情");
        setContentView(R.layout.activity_t1pay_detail);
        setLeftPreShow(true);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout. Every field used below is null until this runs.
        ButterKnife.bind(this);
        falg = getIntent().getStringExtra("flag");
        // For flag "2", the frozen amount is hidden and the payee row is relabelled as a
        // settlement name.
        if("2".equals(falg)){
            comm_freezeAmt.setVisibility(View.GONE);
            comm_accountName.setLeftTitleText("结算名称");
        }
        String settleflag = getIntent().getStringExtra("settleflag");
        item = (T1PayQueryBean.ResultBeanBean.DataListBean) getIntent().getSerializableExtra("bean");
        if(item != null){
            comm_mchtCd.setRightTitleText(item.getMchtCd());
            tv_mchtName.setText(item.getMchtName());
            comm_statu.setRightTitleText(item.getSettleFlag());
            comm_pay.setRightTitleText(item.getTransAmt());
            comm_fee.setRightTitleText(item.getMchtFee());
            comm_freezeAmt.setRightTitleText(item.getFreezeAmt());
            comm_unFreezeAmt.setRightTitleText(item.getUnFreezeAmt());
            comm_accountName.setRightTitleText(item.getAccountName());
            comm_account.setRightTitleText(item.getAccount());
            comm_date.setRightTitleText(item.getSettleDate());
            comm_termType.setRightTitleText(item.getTermName());
        }
        // The failure row depends on the "settleflag" extra, not on item.getSettleFlag(). "6" is
        // the value the query screen's failure tab sends. An empty reason is shown as "---".
        if("6".equals(settleflag)){
            rl_failreason.setVisibility(View.VISIBLE);
            String failReason = item.getFailReason();
            if(TextUtils.isEmpty(failReason)){
                tv_failreason.setText("---");
            }else{
                tv_failreason.setText(failReason);
            }
        }
    }
}
