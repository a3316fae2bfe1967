/*
 * Reads the amount typed on the screen and, when btn_next is tapped, places a phone-POS order for
 * the logged-in user's mobile number. When the SDK reports the order in onNext, the order's amount
 * in yuan and the payment parameters go as Intent extras to the next screen. This screen then
 * finishes, so Back does not return to it. An empty amount stops the flow and shows the field's
 * hint as the toast.
 */
package cn.com.selledex.shoufubao.activity.phonepos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.galsara.sdk.PaySDK;
import com.galsara.sdk.bean.PayMode;
import com.galsara.sdk.excute.ExcuteListener;
import com.galsara.sdk.excute.SdkYSBPhonePosPay;
import com.galsara.sdk.excute.TAG;
import com.galsara.sdk.excute.respose.KeyYSBPayPhonePOS;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 手机POS 收款金额: the order for the amount is placed with the payment SDK, then the card is read
 * on PhonePosNfcTipActivity.
 */
public class PhonePosTransMoneyActivity extends AbstractBaseActivity {

    /** 小额免密金额 (元): at or under it the card pays without its password. */
    private static final String FREE_AMT = "1000";
    /**
     * Payment mode sent with the order and passed on as the paymode extra, so both steps use the
     * same mode.
     */
    private static final PayMode PAY_MODE = PayMode.PayYSBPhonePOSJXT0;

    EditText et_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonepos_transmoney);
        initCustomActionBar(R.layout.include_header, "手机POS");
        setLeftPreShow(true);
        setIvRightShow(false);
        et_money = (EditText) findViewById(R.id.et_money);
        findViewById(R.id.btn_next).setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                placeOrder();
            }
        });
    }

    private void placeOrder() {
        String money = et_money.getText().toString().trim();
        // Only an empty or all-blank entry is refused here. Any other text, including a
        // non-number, goes to the SDK as typed.
        if (TextUtils.isEmpty(money)) {
            showToast(et_money.getHint().toString(), false);
            return;
        }
        // SfbApplication.mUser must already be set, or this dereference throws before any order is
        // placed.
        PaySDK.ysbnet(SdkYSBPhonePosPay.class).phoneNo(SfbApplication.mUser.getMobile()).money(money)
                .payType(PAY_MODE).excute(this, new ExcuteListener<KeyYSBPayPhonePOS>() {
            @Override
            public void onNext(TAG tag, KeyYSBPayPhonePOS order) {
                Intent intent = new Intent(PhonePosTransMoneyActivity.this, PhonePosNfcTipActivity.class);
                // transMoney and txtAmt both carry the yuan value read back from the order, not
                // the typed text.
                intent.putExtra("transMoney", order.moneyOrderToYuan());
                intent.putExtra("txtAmt", order.moneyOrderToYuan());
                // the card's unpredictable number and the time the result shows
                intent.putExtra("txtTime", new SimpleDateFormat("MMddHHmmss").format(new Date()));
                intent.putExtra("FreeAmt", FREE_AMT);
                // str_psd starts empty, so the card-reading screen gets no password from here.
                intent.putExtra("str_psd", "");
                intent.putExtra("paymode", PAY_MODE);
                intent.putExtra("transType", "消费");
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
