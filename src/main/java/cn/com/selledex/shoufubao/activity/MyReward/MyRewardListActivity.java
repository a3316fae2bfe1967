/*
 * Requests the user's reward details for the date range passed in and shows the first record
 * returned. onCreate reads the actBeginDate and actEndDate extras and adds them as request
 * parameters, together with the account number, before sending queryTermActMyRewardInfoHandler.
 * The reply arrives in onSuccess, which parses it with Gson into MyRewardEntity. It then fills six
 * text views that MyRewardListActivity_ViewBinding binds.
 */
package cn.com.selledex.shoufubao.activity.MyReward;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MyRewardEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class MyRewardListActivity extends AbstractBaseActivity {

    /**
     * These six fields are filled by MyRewardListActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate. The Custom and Carry groups each show one record's SN, date and reward amount.
     */
    TextView tvCustomSN;
    TextView tvCustomStaDate;
    TextView tvCustomRewardAmt;//奖励金额
    TextView tvCarrySN;
    TextView tvCarryStaDate;
    TextView tvCarryRewardAmt;//奖励金额

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "我的奖励");
        setLeftPreShow(true);
        setIvRightShow(false);
        String actBeginDate = getIntent().getStringExtra("actBeginDate");
        String actEndDate = getIntent().getStringExtra("actEndDate");
        // Prefixing with "" turns a missing extra or account number into the text "null" rather
        // than a null value. All three parameters must be added before sendRequestForCallback
        // sends them.
        addParams("actBeginDate", "" + actBeginDate);
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("actEndDate", "" + actEndDate);
        sendRequestForCallback("queryTermActMyRewardInfoHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("我的奖励详情json=" + jsonData.toString());
        Gson gson = new Gson();
        MyRewardEntity myRewardEntity = gson.fromJson(jsonData.toString(), MyRewardEntity.class);
        String code = myRewardEntity.getCode();
        // Only "0000" counts as success; any other code shows the reply's desc as a toast and
        // leaves the views unchanged.
        if ("0000".equals(code)) {
            //成功
            if (myRewardEntity.getResultBean() == null) {
                return;
            }
            List<MyRewardEntity.ResultBeanBean.DataListBean> dataList = myRewardEntity.getResultBean().getDataList();
            // A success with no resultBean or with an empty list returns early, and the views keep
            // their layout text.
            if (dataList == null || dataList.isEmpty()) {
                return;
            }
            // Only the first entry is shown; any later entries in dataList are ignored.
            MyRewardEntity.ResultBeanBean.DataListBean dataListBean = dataList.get(0);
            // Concatenating with "" shows any value as text, including numbers and null.
            tvCustomSN.setText("" + dataListBean.getCustomSN());
            tvCustomStaDate.setText("" + dataListBean.getCustomStaDate());
            tvCustomRewardAmt.setText("" + dataListBean.getCustomRewardAmt());
            tvCarrySN.setText("" + dataListBean.getCarrySN());
            tvCarryStaDate.setText("" + dataListBean.getCarryStaDate());
            tvCarryRewardAmt.setText("" + dataListBean.getCarryRewardAmt());
        } else {
            showToast(myRewardEntity.getDesc(), false);
        }
    }
}
