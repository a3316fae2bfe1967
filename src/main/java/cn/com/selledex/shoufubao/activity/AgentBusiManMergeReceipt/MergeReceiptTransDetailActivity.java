/*
 * Shows one merged-receipt transaction that arrives as the serializable "detailItem" extra,
 * colouring the amount by status. The text views are filled by the generated binding class when
 * onCreate calls ButterKnife.bind. onSuccess also handles an "applyChangeTypeAll" response: when
 * it carries a result, it offers a dialog that opens MerchantInfoChangeCheckListActivity with that
 * result.
 */
package cn.com.selledex.shoufubao.activity.AgentBusiManMergeReceipt;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.MerchantInfoChangeCheckListActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.merchantChange.ChangeTypeAllResponse;
import cn.com.selledex.shoufubao.bean.mergereceipt.MergeReceiptItemEntity;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Description: 合并到账交易详情
 */
public class MergeReceiptTransDetailActivity extends AbstractBaseActivity {
    /**
     * Package-private so that the binding class can assign them directly.
     */
    TextView tv_mchtCd;
    TextView tv_transAt;
    TextView tv_merName;
    TextView tv_merNameBusi;
    TextView tv_transType;
    TextView tv_transState;
    TextView tv_transDate;
    TextView tv_transTime;
    TextView tv_serialNum;
    TextView tv_sysRefNo;
    TextView tv_remark;
    private MergeReceiptItemEntity.ResultBeanBean.ListBean detailItem;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mergereceipt_transdetail);
        // Binding must run before initData, which writes into these views.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "交易详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        initData();
    }

    private void initData() {
        // When the extra is absent, the views keep their layout defaults.
        detailItem = (MergeReceiptItemEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("detailItem");
        if (detailItem != null) {
            tv_mchtCd.setText("商户号 " + detailItem.getMchtCd());
            // Status "00" shows the amount in blue, and any other status shows it in the error
            // colour.
            if (TextUtils.equals("00", detailItem.getTransStatus())) {
                tv_transAt.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tv_transAt.setTextColor(getResources().getColor(R.color.result_error));
            }
            tv_transAt.setText(detailItem.getTransAmtDesc());
            tv_merName.setText(detailItem.getMchtName());
            tv_merNameBusi.setText(detailItem.getNameBusi());
            tv_transType.setText(detailItem.getTransTypeName());
            tv_transState.setText(detailItem.getTransStatusName());
            tv_transDate.setText(detailItem.getTransDate());
            tv_transTime.setText(detailItem.getTransTime());
            tv_serialNum.setText(detailItem.getOrderNo());
            tv_sysRefNo.setText(detailItem.getSystemNo());
            tv_remark.setText(detailItem.getRemark());
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("applyChangeTypeAll".equals(tag)) {
            Gson gson = new Gson();
            final ChangeTypeAllResponse response = gson.fromJson(jsonData.toString(), ChangeTypeAllResponse.class);
            // A success code with a null result shows nothing; a non-success code shows the server
            // description.
            if(null != response && "0000".equals(response.getCode())){
                if(null != response.getResultBean()){
                    dialogshowToast.setMessage("提示")
                            .setTips("是否前往变更")
                            .setPositiveButtonColor(getResources().getColor(R.color.blue))
                            .setNegativeButtonColor(getResources().getColor(R.color.blue))
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 进入选择变更类型界面
                            Intent intent = new Intent(MergeReceiptTransDetailActivity.this,
                                    MerchantInfoChangeCheckListActivity.class);
                            // The result bean is passed on whole, and the screen is started with
                            // request code 1000.
                            intent.putExtra("mchtInfo", response.getResultBean());
                            startActivityForResult(intent, 1000);
                        }
                    }).create(3).show();
                }
            }else{
                showToast(response.getDesc(), false);
            }
        }
    }
}
