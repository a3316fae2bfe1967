/*
 * Loads and shows the fee details of one terminal. onCreate reads serialNum, brandCd and
 * posBrandName from the intent and posts them with the account number under queryPosFeeInfoHandle.
 * onSuccess parses the reply into TerminalRateDetailEntity and fills the brand, serial,
 * service-fee, policy, limit and lock-fee rows, plus up to three blocks of four fee values. A
 * block is shown only when its list has more than three entries, and block titles appear only when
 * more than one block is visible. onSuccess ignores its tag, so every reply this screen receives
 * is handled as a detail reply.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.FeeLowBean;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * 终端费率
 */
public class TerminalRateDetailNewActivity extends AbstractBaseActivity {

    /**
     * First fee block, filled from entries 0 to 3 of fee in the order these four fields are
     * declared; the two blocks below follow the same pattern.
     */
    @BindView(R.id.tv_t1_jieji)
    TextView tv_t1_jieji;
    @BindView(R.id.tv_t1_daiji)
    TextView tv_t1_daiji;
    @BindView(R.id.tv_t0_jiejie)
    TextView tv_t0_jiejie;
    @BindView(R.id.tv_t0_daiji)
    TextView tv_t0_daiji;

    @BindView(R.id.tv_t1_jieji_L)
    TextView tv_t1_jieji_L;
    @BindView(R.id.tv_t1_daiji_L)
    TextView tv_t1_daiji_L;
    @BindView(R.id.tv_t0_jiejie_L)
    TextView tv_t0_jiejie_L;
    @BindView(R.id.tv_t0_daiji_L)
    TextView tv_t0_daiji_L;

    @BindView(R.id.tv_t1_jieji_zh)
    TextView tv_t1_jieji_zh;
    @BindView(R.id.tv_t1_daiji_zh)
    TextView tv_t1_daiji_zh;
    @BindView(R.id.tv_t0_jiejie_zh)
    TextView tv_t0_jiejie_zh;
    @BindView(R.id.tv_t0_daiji_zh)
    TextView tv_t0_daiji_zh;


    @BindView(R.id.ll_highTitle)
    LinearLayout ll_highTitle;
    @BindView(R.id.ll_highLayout)
    LinearLayout ll_highLayout;
    @BindView(R.id.ll_commTitle)
    LinearLayout ll_commTitle;
    @BindView(R.id.ll_commLayout)
    LinearLayout ll_commLayout;
    @BindView(R.id.ll_zhTitle)
    LinearLayout ll_zhTitle;
    @BindView(R.id.ll_zhLayout)
    LinearLayout ll_zhLayout;


    @BindView(R.id.tv_brandname)
    TextView tv_brandname;
    @BindView(R.id.tv_sn)
    TextView tv_sn;

    @BindView(R.id.tv_lockrate)
    TextView tv_lockrate;

    @BindView(R.id.rl_secendto)
    RelativeLayout rl_secendto;

    @BindView(R.id.rl_terminalType)
    RelativeLayout rl_terminalType;

    @BindView(R.id.text_secendtovalue)
    TextView text_secendtovalue;

    @BindView(R.id.text_policyType)
    TextView text_policyType;



    @BindView(R.id.rl_limitBizFeeFlag)
    RelativeLayout rl_limitBizFeeFlag;

    @BindView(R.id.tv_limitBizFeeFlag)
    TextView tv_limitBizFeeFlag;

    @BindView(R.id.rl_limitFlag)
    RelativeLayout rl_limitFlag;

    @BindView(R.id.tv_limitFlag)
    TextView tv_limitFlag;



    /**
     * Intent values, sent back to the server as request parameters.
     */
    private String serialNum = "";
    private String brandCd = "";
    private String posBrandName = "";

    // 示例响应数据
    String json = "{\"resultBean\":{\n\"feeLow\":[\n{\"mchtFeeMd\":\"T1境内借记卡手续费:0.49% - 30.0元封顶\"},\n{\"mchtFeeMd\":\"T1境内贷记卡手续费:0.48%\"},\n{\"mchtFeeMd\":\"T0境内借记卡手续费:0.47%\"},\n{\"mchtFeeMd\":\"T0境内贷记卡手续费:0.46%\"}],\n\"serialNum\":\"YZH238\",\n\"fee\":[\n{\"mchtFeeMd\":\"T1境内借记卡手续费:0.55% - 20.0元封顶\"},\n{\"mchtFeeMd\":\"T1境内贷记卡手续费:0.55%\"},\n{\"mchtFeeMd\":\"T0境内借记卡手续费:0.55%\"},\n{\"mchtFeeMd\":\"T0境内贷记卡手续费:0.53%\"}],\n\"policyType\":\"云商宝A版\",\"posBrandName\":\"魔方\"},\"code\":\"0000\",\"desc\":\"交易成功！\"}";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("详情=" + jsonData.toString());
        TerminalRateDetailEntity mEntity = new Gson().fromJson(jsonData.toString(), TerminalRateDetailEntity.class);

        // Only code 0000 fills the screen; any other code shows desc in a toast and leaves the
        // views as laid out.
        if ("0000".equals(mEntity.getCode())) {//成功

            // getResultBean() is read without a null check, so a 0000 reply is expected to carry a
            // resultBean.
            List<TerminalRateDetailEntity.ResultBeanBean.FeeBean> feeBeans = mEntity.getResultBean().getFee();//优惠
            List<FeeLowBean> feeLowBeans = mEntity.getResultBean().getFeeLow();//低费率
            List<TerminalRateDetailEntity.ResultBeanBean.FeeBean> feeZh = mEntity.getResultBean().getFeeZh();//直联

            tv_brandname.setText(mEntity.getResultBean().getPosBrandName());//终端类型
            tv_sn.setText(mEntity.getResultBean().getSerialNum());//序列号

            // The service fee row appears only when showSnServFee is exactly 1, and the amount
            // gets a 元 suffix.
            if (mEntity.getResultBean().isShowSnServFee()) {
                rl_secendto.setVisibility(View.VISIBLE);
                text_secendtovalue.setText(mEntity.getResultBean().getSnServFee()+"元");
            } else {
                rl_secendto.setVisibility(View.GONE);
            }

            // 第一个显示的费率区块的标题先隐藏，多于一个区块时再显示
            View lastView = null;
            // Counts how many fee blocks are shown; lastView remembers the title of the first one.
            int lastViewPos = 0;
            // A list needs at least four entries because indexes 0 to 3 are read below. With three
            // or fewer entries, or a null list, the whole block is hidden.
            if (feeBeans == null || 3 >= feeBeans.size()) {//优惠费率
                ll_highLayout.setVisibility(View.GONE);
            } else {
                lastViewPos++;
                // Only the first visible block has its title hidden here, since a lone block needs
                // no heading.
                if (lastViewPos == 1) {
                    lastView = ll_highTitle;
                    ll_highTitle.setVisibility(View.GONE);
                }
                // Each entry shows the text after its first colon, up to any second colon. So
                // T1境内借记卡手续费:0.55% - 20.0元封顶 shows as 0.55% - 20.0元封顶, and each entry is expected
                // to contain a colon.
                tv_t1_jieji.setText(feeBeans.get(0).getMchtFeeMd().split(":")[1]);
                tv_t1_daiji.setText(feeBeans.get(1).getMchtFeeMd().split(":")[1]);
                tv_t0_jiejie.setText(feeBeans.get(2).getMchtFeeMd().split(":")[1]);
                tv_t0_daiji.setText(feeBeans.get(3).getMchtFeeMd().split(":")[1]);
            }

            if (feeLowBeans == null || 3 >= feeLowBeans.size()) {//普通费率
                ll_commLayout.setVisibility(View.GONE);
            } else {
                lastViewPos++;
                if (lastViewPos == 1) {
                    lastView = ll_commTitle;
                    ll_commTitle.setVisibility(View.GONE);
                }
                ll_commLayout.setVisibility(View.VISIBLE);
                tv_t1_jieji_L.setText(feeLowBeans.get(0).getMchtFeeMd().split(":")[1]);
                tv_t1_daiji_L.setText(feeLowBeans.get(1).getMchtFeeMd().split(":")[1]);
                tv_t0_jiejie_L.setText(feeLowBeans.get(2).getMchtFeeMd().split(":")[1]);
                tv_t0_daiji_L.setText(feeLowBeans.get(3).getMchtFeeMd().split(":")[1]);
            }

            if (feeZh == null || 3 >= feeZh.size()) {//直联费率
                ll_zhLayout.setVisibility(View.GONE);
            } else {
                lastViewPos++;
                if (lastViewPos == 1) {
                    lastView = ll_zhTitle;
                    ll_zhTitle.setVisibility(View.GONE);
                }
                ll_zhLayout.setVisibility(View.VISIBLE);
                tv_t1_jieji_zh.setText(feeZh.get(0).getMchtFeeMd().split(":")[1]);
                tv_t1_daiji_zh.setText(feeZh.get(1).getMchtFeeMd().split(":")[1]);
                tv_t0_jiejie_zh.setText(feeZh.get(2).getMchtFeeMd().split(":")[1]);
                tv_t0_daiji_zh.setText(feeZh.get(3).getMchtFeeMd().split(":")[1]);
            }
            // With two or more blocks shown, the first title is made visible again. For example,
            // fee and feeLow with four entries each give lastViewPos 2, so ll_highTitle reappears,
            // while a single block keeps its title hidden.
            if (null != lastView && lastViewPos > 1) {
                lastView.setVisibility(View.VISIBLE);
            }
            text_policyType.setText(mEntity.getResultBean().getPolicyType());
            tv_limitBizFeeFlag.setText(mEntity.getResultBean().getLimitBizFeeFlag());
            tv_limitFlag.setText(mEntity.getResultBean().getLimitFlag());

            // getLockFee() adds the percent sign unless the value is -.
            tv_lockrate.setText(mEntity.getResultBean().getLockFee());



        } else {
            showToast(mEntity.getDesc(), false);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rate_detail_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端费率");
        setLeftPreShow(true);
        setIvRightShow(false);

        serialNum = getIntent().getStringExtra("serialNum");
        brandCd = getIntent().getStringExtra("brandCd");
        posBrandName = getIntent().getStringExtra("posBrandName");

        // Users with activity type 0 do not see the terminal type row.
        if ("0".equals(SfbApplication.mUser.getActivityType())) {
            rl_terminalType.setVisibility(View.GONE);
        }

        // The parameters are collected first and sent together by sendRequestForCallback, whose
        // reply reaches onSuccess.
        addParams("serialNum", "" + serialNum);
        addParams("brandCd", "" + brandCd);
        addParams("posBrandName", "" + posBrandName);
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryPosFeeInfoHandle", R.string.progress_dialog_text_loading);
    }
}
