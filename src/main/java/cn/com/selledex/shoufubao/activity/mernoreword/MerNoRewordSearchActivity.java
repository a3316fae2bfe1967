/*
 * Collects up to four search criteria (phone, merchant code, ID card, terminal number) and opens
 * the result list screen with them. Tapping the search button with all four fields empty shows a
 * toast and stops there. Otherwise only the non-empty fields go into the Bundle, trimmed, so the
 * list screen reads any omitted key as a missing extra. Network callbacks are not used here beyond
 * the base class.
 */
package cn.com.selledex.shoufubao.activity.mernoreword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

public class MerNoRewordSearchActivity extends AbstractBaseActivity {


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_merNo)
    EditText et_merNo;
    @BindView(R.id.et_merIdcard)
    EditText et_merIdcard;
    @BindView(R.id.et_termNo)
    EditText et_termNo;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the four bound EditTexts would stay
        // null.
        setContentView(R.layout.activity_menoreword_search);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户无奖励查询");
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    @OnClick({R.id.btn_select})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_select:
                //至少输入一项
                if (TextUtils.isEmpty(et_phone.getText())&TextUtils.isEmpty(et_merNo.getText())&TextUtils.isEmpty(et_merIdcard.getText())&TextUtils.isEmpty(et_termNo.getText())) {
                    // Reached only when every field is empty; the early return keeps the list
                    // screen from opening with no criteria at all.
                    showToast("查询条件必输入1项",false);
                    return;
                }

                Bundle bundle = new Bundle();
                // Each key is added only when its field has text, so absent criteria never reach
                // the list screen. Emptiness is tested before trimming, so a field holding only
                // spaces is stored as an empty string, not skipped.
                if(!TextUtils.isEmpty(et_phone.getText()))
                bundle.putString("mobileNo", et_phone.getText().toString().trim());
                if(!TextUtils.isEmpty(et_merNo.getText()))
                bundle.putString("mchtCd", et_merNo.getText().toString().trim());
                if(!TextUtils.isEmpty(et_merIdcard.getText()))
                bundle.putString("cardNo", et_merIdcard.getText().toString().trim());
                if(!TextUtils.isEmpty(et_termNo.getText()))
                bundle.putString("snNo", et_termNo.getText().toString().trim());
                // The list screen reads these same four keys back with getStringExtra.
                startActivity(MerNoRewordSearchListActivity.class, bundle);
                break;
        }
    }


}
