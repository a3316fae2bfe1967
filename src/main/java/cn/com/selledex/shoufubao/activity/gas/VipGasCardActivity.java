/*
 * Shows the logged-in user's VIP gas card balance and links to card binding and the transaction
 * details. onCreate sends the "gasGetAccountInfoHandler" request, and onSuccess parses the reply
 * with Gson into VipGasEntry and shows the balance description. Binding is started for a result
 * with request code 1000, and a RESULT_OK return fetches the balance again. The detail link opens
 * GasTransDetailActivity without waiting for a result.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.gas.entity.VipGasEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

public class VipGasCardActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("gasGetAccountInfoHandler".equals(tag)) {
            LogUtils.loge(jsonData.toString());
            Gson gson = new Gson();
            // The whole response is parsed, so the code, description and result bean all come from
            // the same JSON.
            VipGasEntry entity = gson.fromJson(jsonData.toString(), VipGasEntry.class);
            String code = entity.getCode();
            // "0000" marks success; any other code shows the server's description as a toast.
            if ("0000".equals(code)) {
                // The balance text changes only when a result bean is present, so a success reply
                // without one leaves the previous text.
                if (entity != null && entity.getResultBean() != null) {
                    tv_total_money.setText(entity.getResultBean().getGasCardAmountDesc());
                }
            } else {
                showToast(entity.getDesc(), true);
            }
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_gas_card);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "VIP加油卡");
        setLeftPreShow(true);
        setIvRightShow(false);
        requestData();
    }

    private void requestData() {
        // Appending "" turns the account number into a String; a null account number becomes the
        // text "null".
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        sendRequestForCallback("gasGetAccountInfoHandler",
                R.string.progress_dialog_text_loading);
    }

    @OnClick({R.id.tv_bindcard, R.id.tv_detail})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_bindcard:
                // Code 1000 is the one onActivityResult checks to decide whether to reload.
                startActivityForResult(new Intent(VipGasCardActivity.this, VipBindCardActivity.class), 1000);
                break;
            case R.id.tv_detail:
                startActivity(new Intent(VipGasCardActivity.this, GasTransDetailActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind reloads the balance; backing out of the bind screen leaves the
        // shown amount as it was.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            requestData();
        }
    }
}
