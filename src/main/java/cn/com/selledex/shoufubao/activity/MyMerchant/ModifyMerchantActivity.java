/*
 * Lets the user request a new short name for a merchant. It reads the merchant code, current name
 * and change status from the launching intent and checks the typed name on click. It then posts
 * both the old and the new name under the tag changeTicketNameHandler, and onSuccess turns the
 * reply into a toast.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.FormatUtil;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class ModifyMerchantActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.et_new_merchant_name)
    EditText etNewMerchantName;
    @BindView(R.id.btnCommit)
    Button btnCommit;


    /**
     * These are copied from the intent extras in onCreate. ticketName is the current short name:
     * it is shown on screen and sent back as the old value.
     */
    private String mchtCd,ticketName,ticketStatus;
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("" + jsonData.toString());
        ModifyMerchantEntity entity = new Gson().fromJson(jsonData.toString(), ModifyMerchantEntity.class);
        // Only replies to the rename request are handled. Code "0000" counts as success, and any
        // other code shows the server's desc text.
        if ("changeTicketNameHandler".equals(tag)) {
            if ("0000".equals(entity.getCode())) {
                showToast("提交成功", true);
            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_merchant);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "修改资料");
        setLeftPreShow(true);
        setIvRightShow(false);
        mchtCd = getIntent().getStringExtra("mchtCd");
        ticketName = getIntent().getStringExtra("ticketName");
        ticketStatus = getIntent().getStringExtra("ticketStatus");
        // Status "03" only warns with a toast. The form stays usable, so a new name can still be
        // submitted.
        if("03".equals(ticketStatus)){
            showToast("变更失败",false);
        }
        tvMerchantName.setText(ticketName);
    }

    public void click(View v) {
        String ticketNameNew = etNewMerchantName.getText().toString().trim();
        // The checks run in order (blank, sensitive words, then length), and the first failure
        // shows a toast and returns without sending anything.
        if (FormatUtil.isStringEmpty(ticketNameNew)) {
            showToast("请输入新商户简称", false);
            return;
        }

        if (Utils.limitInputKeyWords(ticketNameNew)) {
            showToast("商户简称包含敏感词汇", false);
            return;
        }

        // Length counts Java chars after trimming, so a seven-character name such as "ABCDEFG" is
        // rejected while an eight-character one passes.
        if (ticketNameNew.length() < 8) {
            showToast("商户简称至少8个字符", false);
            return;
        }

        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", "" + mchtCd);
        addParams("ticketName", "" + ticketName);
        addParams("ticketNameNew", "" + ticketNameNew);
        sendRequestForCallback("changeTicketNameHandler", R.string.progress_dialog_text_loading);

    }

}
