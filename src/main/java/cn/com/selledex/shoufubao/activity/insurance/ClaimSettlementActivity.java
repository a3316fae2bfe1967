/*
 * Shows the claim-application screen with a header, a back arrow and no right icon. launch starts
 * it from any Context. It sends no requests, so onBack does nothing.
 */
package cn.com.selledex.shoufubao.activity.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

public class ClaimSettlementActivity extends AbstractBaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ClaimSettlementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_settlement);
        initCustomActionBar(R.layout.include_header, "申请理赔");
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
