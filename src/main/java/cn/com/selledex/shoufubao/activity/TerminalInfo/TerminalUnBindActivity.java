/*
 * Shows a bound terminal's merchant code, terminal id, serial number, brand name and model name,
 * which it reads from a JSON string passed in the launching intent. When the confirm button is
 * tapped, it sends an unbind request. onCreate binds the views before initData fills them, and
 * initView wires the button. The request is tagged "terminalUnbundledHandler", and onSimpleBack
 * reacts only to responses with that tag, showing the server's description in a dialog.
 */
package cn.com.selledex.shoufubao.activity.TerminalInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

//终端解绑

public class TerminalUnBindActivity extends AbstractBaseActivity {
    LineView mlineViewMerNo;
    LineView mlineViewTerminalNo;
    LineView mlineViewSn;
    LineView mlineViewBrand;
    LineView mlineViewModel;
    Button btnConfirm;
    String mchtCd;
    String termId;
    String serialNum;
    String brandName;
    String modelName;
    String brand;
    String model;
    /**
     * Intent extra key under which callers pass the terminal JSON that initData parses.
     */
    protected static final String INTENT_UNBIND_JSON = "INTENT_UNBIND_JSON";

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            if ("terminalUnbundledHandler".equals(tag)) {
                String respCd = jsonData.getString("code");
                String respDesc = jsonData.getString("desc");
                if (respCd.equals("0000")) {
                    showDialogStrMsgAndFinish(respDesc, true);
                } else {
                    showDialogStrMsgAndFinish(respDesc, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "终端信息");
        setContentView(R.layout.activity_terminal_unbind);
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        initData();
        initView();
    }

    /**
     * Each key missing from the JSON becomes an empty string, so absent fields show as blank rows.
     * A malformed string stops at the JSONException before any row is set. It writes into the
     * bound views, which is why onCreate calls it after ButterKnife.bind.
     */
    private void initData() {
        String unBindData = getIntent().getStringExtra(INTENT_UNBIND_JSON);
        try {
            JSONObject jsonBind = new JSONObject(unBindData);
            termId = jsonBind.has("termId") ? jsonBind.getString("termId") : "";
            serialNum = jsonBind.has("serialNum") ? jsonBind.getString("serialNum") : "";
            mchtCd = jsonBind.has("mchtCd") ? jsonBind.getString("mchtCd") : "";
            brandName = jsonBind.has("brandName") ? jsonBind.getString("brandName") : "";
            modelName = jsonBind.has("modelName") ? jsonBind.getString("modelName") : "";
            model = jsonBind.has("model") ? jsonBind.getString("model") : "";
            brand = jsonBind.has("brand") ? jsonBind.getString("brand") : "";
            mlineViewMerNo.getRightTextView().setText(mchtCd);
            mlineViewTerminalNo.getRightTextView().setText(termId);
            mlineViewSn.getRightTextView().setText(serialNum);
            mlineViewBrand.getRightTextView().setText(brandName);
            mlineViewModel.getRightTextView().setText(modelName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        // throttleFirst passes the first tap and drops any further taps for 500 ms, so a quick
        // double tap sends one unbind request, not two. Only mchtCd, termId and serialNum are
        // sent, holding whatever initData parsed, empty strings included.
        RxUtils.clickView(btnConfirm)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        addParams("mchtCd", mchtCd);
                        addParams("termId", termId);
                        addParams("serialNum", serialNum);
                        sendRequestForCallback("terminalUnbundledHandler", R.string.text_loading_more);
                    }
                });

    }
}
