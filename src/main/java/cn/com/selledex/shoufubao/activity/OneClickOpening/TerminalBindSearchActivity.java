/*
 * Collects merchant code, name, phone and ID card filters and opens the terminal list with them.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import org.json.JSONObject;

public class TerminalBindSearchActivity extends AbstractBaseActivity {

    Button btnSearch;
    EditText etMerchantNo;
    EditText etMerchantName;
    EditText etPhone;
    EditText etIdcard;


    /**
     * Replies are only logged; this screen sends no request of its own.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        LogUtils.loge("" + jsonData.toString());

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Only sets up the layout and header; no data is loaded here.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = R.layout.activity_terminal_bind_search;
        setContentView(layoutResID);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端绑定");
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    /**
     * Every call opens the list, whichever view was tapped. Each field is trimmed and sent as a
     * string, so a blank field arrives as an empty string, which the list leaves out of its query.
     */
    public void click(View v) {
        String mchtCd = etMerchantNo.getText().toString().trim();
        String mchtName = etMerchantName.getText().toString().trim();
        String phoneNo = etPhone.getText().toString().trim();
        String idCard = etIdcard.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("mchtCd", "" + mchtCd);
        bundle.putString("mchtName", "" + mchtName);
        bundle.putString("phoneNo", "" + phoneNo);
        bundle.putString("idCard", "" + idCard);

        startActivity(TerminalBindListActivity.class, bundle);
    }
}
