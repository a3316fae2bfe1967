/*
 * Shows two rows, one for VIP authentication status and one leading to bank card authentication.
 * Each time the screen resumes, it queries VIP status under tag queryMerFourHandle and colours the
 * VIP row from the reply. Tapping the bank row queries card history under tag queryCardHisHandle,
 * then opens either the card list or the add-card screen depending on the total count. onSuccess
 * only shows the server's desc as a toast when code is not "0000". onBack handles the result body
 * for the same two tags.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.AllCapTransformationMethod;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LineView;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class CardAuthActivity extends AbstractBaseActivity {

    @BindView(R.id.line_card_auth_vip)
    LineView lineVip;
    @BindView(R.id.line_card_auth_bank)
    LineView lineBank;
    private boolean isVip=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "卡认证");
        setContentView(R.layout.activity_card_auth);
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private void initView() {
        // Text in the bank row's edit field is displayed through AllCapTransformationMethod,
        // constructed with true.
        lineBank.getEditView().setTransformationMethod(new AllCapTransformationMethod(true));
        // Both rows share one click stream. throttleFirst passes the first click and drops any
        // further click from either row for the next 500 ms, so a double tap does not start two
        // screens or send two requests.
        RxUtils.clickView(lineBank,lineVip).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                if (view.equals(lineVip)){
                    Intent intent=new Intent();
                    intent.setClass(CardAuthActivity.this,CardVipAuthActivity.class);
                    // resultBean is the inherited field, not a parameter here. When it is null,
                    // CardVipAuthActivity is opened without the INTENT_JSON extra.
                    if (resultBean!=null){
                        intent.putExtra(INTENT_JSON,resultBean.toString());
                    }
                    startActivity(intent);
                }else if (view.equals(lineBank)){
                    requestBankAuth();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying in onResume refreshes the VIP row whenever the user returns to this screen, for
        // example from CardVipAuthActivity.
        requestVipAuth();
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
            if ("queryMerFourHandle".equals(tag)){//vip认证返回

                try {
                    // getString throws JSONException when code or desc is missing; the exception
                    // is caught and only printed, so no toast appears.
                    if (!"0000".equals(jsonData.getString("code"))){
                        showToast(jsonData.getString("desc"), false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if ("queryCardHisHandle".equals(tag)){//银行信息返回

                try {
                    if (!"0000".equals(jsonData.getString("code"))){
                        showToast(jsonData.getString("desc"), false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

        try {
            if ("queryMerFourHandle".equals(tag)){//vip认证返回
                String bank,id;
                // Missing keys become empty strings, so the check below treats absent and empty
                // fields alike.
                if (resultBean.has("settleAccount")){
                    bank=resultBean.getString("settleAccount");
                }else {
                    bank="";
                }
                if (resultBean.has("k2workflowid")){
                    id=resultBean.getString("k2workflowid");
                }else {
                    id="";
                }
                // isVip is true when either settleAccount or k2workflowid is empty. For example,
                // settleAccount present but k2workflowid absent gives isVip true and a red "未认证".
                // Only when both are non-empty is the row shown as passed.
                isVip=!(!TextUtils.isEmpty(bank)&&!TextUtils.isEmpty(id));
                if (isVip){
                    lineVip.getRightTextView().setText("未认证");
                    lineVip.getRightTextView().setTextColor(getResources().getColor(R.color.color_red_text));
                }else {
                    lineVip.getRightTextView().setText("已认证");
                    lineVip.getRightTextView().setTextColor(getResources().getColor(R.color.color_auth_has_pass));
                }
            }else if ("queryCardHisHandle".equals(tag)){//银行信息返回
                // A reply without totalNum counts as zero cards and leads to
                // CardBankAuthAddActivity.
                int total=0;
                if (resultBean.has("totalNum")) {
                    total=resultBean.getInt("totalNum");
                }
                Intent intent=new Intent();
                if (total>0){
                    intent.setClass(CardAuthActivity.this,CardBankAuthActivity.class);
                    // The full reply is passed on, and CardBankAuthActivity parses it in initData
                    // as its first page.
                    intent.putExtra(INTENT_JSON,resultBean.toString());
                    startActivity(intent);
                }else {
                    intent.setClass(CardAuthActivity.this,CardBankAuthAddActivity.class);
                    startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求vip认证接口
     */
    private void requestVipAuth(){
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("roleType", SfbApplication.mUser.getRoleType());
        sendRequestForCallback("queryMerFourHandle", R.string.text_loading_more);
    }

    /**
     * 请求银行账户
     */
    private void requestBankAuth(){
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // Asks for page 1 with 20 rows, the same page size CardBankAuthActivity uses. The reply it
        // receives through INTENT_JSON therefore matches that screen's first page.
        addParams("pageNum", "1");
        addParams("pageSize", "20");
        sendRequestForCallback("queryCardHisHandle", R.string.text_loading_more);
    }
}
