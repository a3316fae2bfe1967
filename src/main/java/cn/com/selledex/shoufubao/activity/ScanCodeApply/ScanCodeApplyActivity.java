/*
 * Collects a merchant short name and submits it, with the logged-in user's account number, as a
 * "mchtOpenZfbWxSmHandler" request. ButterKnife.bind in onCreate runs
 * ScanCodeApplyActivity_ViewBinding, which fills the view fields. The name and phone rows are then
 * filled from SfbApplication.mUser. Confirm clicks go to onClick, which validates the input and
 * sends the request, and onSuccess reports the outcome by toast. Back navigation is handled both
 * by an Rx click subscription on the header's back view in onStart and by the fl_left_prev case in
 * onClick.
 */
package cn.com.selledex.shoufubao.activity.ScanCodeApply;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CommondItemView2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 扫码申请
 */
public class ScanCodeApplyActivity extends AbstractBaseActivity {
    /**
     * Assigned by ScanCodeApplyActivity_ViewBinding during ButterKnife.bind. They are null before
     * that call and after unbind.
     */
    CommondItemView2 mCommAccountType;
    CommondItemView2 mCommAccountName;
    EditText et_account_intr;
    CommondItemView2 mCommAccountPhone;
    Button mBtnConfirm;
    private List<City> cities = null;
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<String> tempNames = new ArrayList<>();
    private int curPageNum = 1;
    private int pageSize = 200;


    private String accountName;
    private String bankName;
    private String isFinish;    //为"no"时返回跳转首页，否则正常返回
    private int REQUEST_BRANCH_ID = 0X01;//开户行支行id
    private String accountType;
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String bankDeposit;
    private BankBranch checkBranch;
    private String bankBranchId;
    private String bankBranchName;
    private String bankAcctNo;
    private String bankAcctName;

    private ViewStub stub;
    private boolean isUpdate = false;
    private View bankInfoView;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        Log.e("scanapply", "onSuccess.." + jsonData + "===tag==" + tag);
        // Only the submit tag is handled here. A "0000" code gives a success toast, and any other
        // code toasts the server's desc.
        if (tag.equals("mchtOpenZfbWxSmHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    showToast("资料提交成功", true);
                } else {
                    showToast(jsonData.getString("desc"), false);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancode_apply);
        // Must come before the lines below, since it assigns mCommAccountName, mCommAccountPhone
        // and mBtnConfirm.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "扫码申请");
        setLeftPreShow(true);
        setIvRightShow(false);

        // Read once here. A value of "no" makes the fl_left_prev case open TabHomeActivity instead
        // of finishing.
        isFinish = getIntent().getStringExtra("isFinish");

        // INVISIBLE hides the header's right text but keeps its space in the layout.
        tv_right.setVisibility(View.INVISIBLE);

        // Assumes SfbApplication.mUser is already set when this screen opens.
        mCommAccountName.getRightTag().setText(SfbApplication.mUser.getRealName());
        mCommAccountPhone.getRightTag().setText(SfbApplication.mUser.getMobile());

        mBtnConfirm.setOnClickListener(this);


    }


    @Override
    protected void onStart() {
        super.onStart();

        // Subscribed each time onStart runs. A click on iv_left_prev just finishes, without the
        // isFinish check used in onClick.
        RxUtils.clickView(iv_left_prev).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left_prev:
                if ("no".equals(isFinish)) {
                    startActivity(TabHomeActivity.class);
                } else
                    finish();
                break;

            case R.id.btn_confirm://提交资料
                // An empty short name stops here with the toast 请输入商户简称 (enter the merchant short
                // name), and nothing is sent.
                if (TextUtils.isEmpty(et_account_intr.getText().toString())) {
                    showToast("请输入商户简称", false);
                    return;
                }
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("zfbName", et_account_intr.getText().toString());
                sendRequestForCallback("mchtOpenZfbWxSmHandler", R.string.progress_dialog_text_loading);

                break;
        }
    }
}
