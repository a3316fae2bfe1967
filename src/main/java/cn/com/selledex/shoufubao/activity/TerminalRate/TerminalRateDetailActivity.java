/*
 * Shows the fee details of one terminal. onCreate reads the serial number, brand code and brand
 * name from the launching intent, adds them with the user's account number as request parameters,
 * and sends a query. onSuccess parses the reply into TerminalRateDetailEntity and fills in the
 * brand, serial, policy type and four rate fields. feeText turns each fee entry's mchtFeeMd into
 * the shown text. The terminal type row is hidden for users whose activity type is "0".
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * 终端费率详情页
 */
public class TerminalRateDetailActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_brandname)
    TextView tv_brandname;
    @BindView(R.id.tv_sn)
    TextView tv_sn;
    @BindView(R.id.tv_t1_jieji)
    TextView tv_t1_jieji;
    @BindView(R.id.tv_t1_daiji)
    TextView tv_t1_daiji;
    @BindView(R.id.tv_t0_jiejie)
    TextView tv_t0_jiejie;
    @BindView(R.id.tv_t0_daiji)
    TextView tv_t0_daiji;
    @BindView(R.id.text_policyType)
    TextView text_policyType;
    @BindView(R.id.rl_terminalType)
    RelativeLayout rl_terminalType;
    /**
     * These start empty, but onCreate overwrites them with the intent extras, which are null when
     * an extra is absent.
     */
    private String serialNum = "";
    private String brandCd = "";
    private String posBrandName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rate_detail);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "终端费率");

        setLeftPreShow(true);
        setIvRightShow(false);
        serialNum = getIntent().getStringExtra("serialNum");
        brandCd = getIntent().getStringExtra("brandCd");
        posBrandName = getIntent().getStringExtra("posBrandName");
        if ("0".equals(SfbApplication.mUser.getActivityType())) {
            rl_terminalType.setVisibility(View.GONE);
        }
        // The "" + prefix turns a null extra into the literal text "null" instead of passing null
        // on.
        addParams("serialNum", "" + serialNum);
        addParams("brandCd", "" + brandCd);
        addParams("posBrandName", "" + posBrandName);
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        // onSuccess below handles the reply without checking its tag.
        sendRequestForCallback("queryPosFeeInfoHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("详情=" + jsonData.toString());
        TerminalRateDetailEntity terminalRateDetailEntity = new Gson().fromJson(jsonData.toString(), TerminalRateDetailEntity.class);
        // Only code "0000" fills the screen. Any other code shows the reply's desc as a toast and
        // leaves the text from the layout in place.
        if ("0000".equals(terminalRateDetailEntity.getCode())) {
            List<TerminalRateDetailEntity.ResultBeanBean.FeeBean> detailList = terminalRateDetailEntity.getResultBean().getFee();
            tv_brandname.setText(terminalRateDetailEntity.getResultBean().getPosBrandName());
            tv_sn.setText(terminalRateDetailEntity.getResultBean().getSerialNum());
            // A null fee list leaves the four rate fields unchanged, while brand, serial and
            // policy type are still set. Entries 0 to 3 fill the four fields in the order written.
            if (null != detailList) {
                tv_t1_jieji.setText(feeText(detailList, 0));
                tv_t1_daiji.setText(feeText(detailList, 1));
                tv_t0_jiejie.setText(feeText(detailList, 2));
                tv_t0_daiji.setText(feeText(detailList, 3));
            }
            text_policyType.setText(terminalRateDetailEntity.getResultBean().getPolicyType());
        } else {
            showToast(terminalRateDetailEntity.getDesc(), false);
        }
    }

    /**
     * Text after the first ':' in the mchtFeeMd of the entry at the given position, or "" when
     * the entry or the colon is missing.
     */
    private static String feeText(List<TerminalRateDetailEntity.ResultBeanBean.FeeBean> list, int index) {
        // A list shorter than index + 1 yields "", so a two-entry list fills only the first two
        // rate fields.
        if (index >= list.size()) {
            return "";
        }
        // split keeps the piece between the first and second colon. "x:y" gives "y" and "x:y:z"
        // also gives "y". "x:" and "x" each give a single piece, so the result is "".
        String[] parts = list.get(index).getMchtFeeMd().split(":");
        return parts.length > 1 ? parts[1] : "";
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
