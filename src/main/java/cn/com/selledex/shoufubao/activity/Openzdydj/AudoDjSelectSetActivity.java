/*
 * Lets the user set the freeze amount for the serial numbers received in the intent's "list_sn"
 * extra, choosing whether the return goes to the agent or to the user, and then sends that setting
 * to the server. onCreate reads the intent extras and, only for status "0" with backFlag "1",
 * makes the help row and the type picker clickable. The picker sets isdls, which shows or hides
 * the three extra input rows; the submit handler reads isdls to choose its validation rules and
 * parameters. Each request name passed to sendRequestForCallback is matched against mTag in
 * onSuccess to handle its reply.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.tx.TxNeedEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudoDjSelectSetActivity extends AbstractBaseActivity {

    /**
     * This field and the other view fields through rl_date are assigned by the matching
     * _ViewBinding when ButterKnife.bind runs in onCreate, so they are null before that call.
     */
    RelativeLayout rl_query;

    ImageView iv_query;

    TextView tv_backtype;

    TextView tv_backtype1;

    RelativeLayout rl_select;

    ImageView iv_select;

    EditText et_money;  //冻结金额

    EditText et_clean; //清算费

    EditText et_db;  //交易达标金额

    EditText et_date;   //交易期限

    TextView tv_next;

    RelativeLayout rl_clean;

    RelativeLayout rl_db;

    RelativeLayout rl_date;

    /**
     * Index into selectuserList of the last picked option: 0 means agent, 1 means user; the picker
     * reopens on this index.
     */
    private int selectuser=0;

    /**
     * Picker labels in index order, filled in onCreate: 0 is return to agent, 1 is return to user,
     * matching how the picker callback sets isdls.
     */
    private ArrayList<String> selectuserList = new ArrayList<>();
    /**
     * Intent extra; "1" makes the help row and the type picker clickable, but only when status is
     * "0".
     */
    private String backFlag;
    /**
     * True while returns go to the agent (the default, freeze range 1–300); false after the user
     * option is picked, which adds the clearing fee, target amount and term fields and narrows the
     * freeze range to 5–300.
     */
    private boolean isdls=true;
    /**
     * Intent extra; "0" allows the type choice and is sent as status "1", while any other value,
     * null included, is sent as "0".
     */
    private String status;
    /**
     * Serial numbers passed on unchanged as serialNumList; an empty or null value blocks
     * submission.
     */
    private String snStr;  //列表接收SN

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autodj_selectset);
        // Must follow setContentView, because the view lookups need the inflated layout.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端使用费设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        selectuserList.add("返代理商");
        selectuserList.add("返用户");
       backFlag = getIntent().getStringExtra("backFlag");
        status = getIntent().getStringExtra("status");
       snStr = getIntent().getStringExtra("list_sn");
       // For any status other than "0" neither branch runs, so the picker has no listener, isdls
       // stays true and every submission takes the agent path.
       if ("0".equals(status)){//对于未激活的点进来

           if (TextUtils.equals("1",backFlag)){
               rl_query.setOnClickListener(new BaseOnClickListener(this) {
                   @Override
                   public void OnAnimClick(View v) {
                       // Asks for the help text of type "05"; the reply is shown in a dialog by
                       // onSuccess.
                       addParams("type", "05");
                       sendRequestForCallback("queryUserArticleByTypeHandle", R.string.progress_dialog_text_loading);

                   }
               });

               rl_select.setOnClickListener(new BaseOnClickListener(this) {
                   @Override
                   public void OnAnimClick(View v) {
                       showOptionsView3(selectuserList, selectuser);
                   }
               });
           }else {
               // No type choice here: the icons are hidden and tv_backtype1 replaces tv_backtype.
               iv_query.setVisibility(View.GONE);
               tv_backtype1.setVisibility(View.VISIBLE);
               tv_backtype.setVisibility(View.GONE);
               iv_select.setVisibility(View.GONE);
           }
       }
        // Digits only, so no sign or decimal point can be typed; empty input is checked separately
        // before parsing.
        et_money.setKeyListener(DigitsKeyListener.getInstance("0123456789"));



        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, and the first failure shows a toast and returns without
                // sending the request.
                if (TextUtils.isEmpty(snStr)){
                    showToast("没有获取SN", false);
                    return;
                }
                addParams("accountNo", SfbApplication.mUser.getAccountNo());

                String money = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)){
                    showToast("请输入冻结金额", false);
                    return;
                }

                // Example: in agent mode "1" passes and "0" is rejected; in user mode "3" is
                // rejected and "5" passes; "301" fails in both modes.
                if (isdls) {
                    if (Integer.parseInt(money) > 300 || Integer.parseInt(money) < 1) {
                        showToast("冻结金额在1到300区间", false);
                        return;
                    }
                } else {
                    if (Integer.parseInt(money) > 300 || Integer.parseInt(money) < 5) {
                        showToast("冻结金额在5到300区间", false);
                        return;
                    }
                }
                addParams("freezeAmt",money);
                // isdls==false 说明返的是用户

                if (!isdls){
                    addParams("backFlag", "1");
                    String clean = et_clean.getText().toString().trim();
                    if (TextUtils.isEmpty(clean)){
                        showToast("请输入清算费金额", false);
                        return;
                    }
                    // The clearing fee must be 2–10 inclusive, so "1" and "11" are rejected.
                    if (Integer.parseInt(clean) > 10 || Integer.parseInt(clean) < 2) {
                        showToast("清算费金额在2到10区间", false);
                        return;
                    }
                    addParams("clearAmt",clean);
                    // When the freeze amount is exactly "5", the fee must also be below 5: "5"
                    // with a fee of "5" is rejected, while a fee of "4" passes.
                    if ("5".equals(money)&&(Integer.parseInt(clean) > 5 || Integer.parseInt(clean) == 5)) {
                        showToast("清算费金额需要小于5", false);
                        return;
                    }

                    String mdb = et_db.getText().toString().trim();
                    if (TextUtils.isEmpty(mdb)){
                        showToast("请输入交易达标金额", false);
                        return;
                    }
                    // Range is 1000 to 1000000 inclusive.
                    if (Integer.parseInt(mdb) > 1000000 || Integer.parseInt(mdb) < 1000) {
                        showToast("达标金额在1千到1百万区间", false);
                        return;
                    }
                    addParams("d0Amt",mdb);

                    String mdt = et_date.getText().toString().trim();
                    if (TextUtils.isEmpty(mdt)){
                        showToast("请输入交易期限", false);
                        return;
                    }
                    // Term is 1 to 180 days inclusive.
                    if (Integer.parseInt(mdt) > 180 || Integer.parseInt(mdt) < 1) {
                        showToast("交易期限在1到180天区间", false);
                        return;
                    }
                    addParams("transDay",mdt);
                }else {
                    //返代理商不需要另三个参数
                    addParams("backFlag", "2");
                }

                addParams("serialNumList", snStr);
                // The status sent is the inverse of the status received.
                if ("0".equals(status)) {
                    //未激活
                    addParams("status", "1");
                } else {
                    //已激活
                    addParams("status", "0");
                }

                // The reply arrives in onSuccess under this same tag.
                sendRequestForCallback("setAgentCusFreeReturnAmtHandler", R.string.progress_dialog_text_loading);
            }
        });
    }

    @Override
    protected void onBack(JSONObject mJsonObject, String mTag) {

    }

    @Override
    public void onSuccess(JSONObject mJsonObject, String mTag) {
        super.onSuccess(mJsonObject, mTag);
        if ("setAgentCusFreeReturnAmtHandler".equals(mTag)) {
            try {
                // "0000" means success: a dialog shows desc, and tapping it sets result code 1 and
                // closes the screen; any other code only shows desc in a toast. A JSONException is
                // printed and nothing is shown.
                if ("0000"
                        .equals(mJsonObject.getString("code"))) {

                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                           setResult(1);
                           finish();
                        }
                    });
                    showDialogStrMsgAndReQuest(mJsonObject.getString("desc"));
                } else {
                    showToast(mJsonObject.getString("desc"), false);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if ("queryUserArticleByTypeHandle".equals(mTag)) {
            // The whole reply is mapped with Gson, and its content is shown only when it is
            // non-empty.
            TxNeedEntity txneed = new Gson().fromJson(mJsonObject.toString(), TxNeedEntity.class);
            if ("0000".equals(txneed.getCode())) {
                String cotent = txneed.getResultBean().getContent();
                if (!TextUtils.isEmpty(cotent)){
                    showDiyHeightDialog(cotent);
                }
            } else {
                showToast(txneed.getDesc(), false);
            }
        }
    }


    /**
     * Builds a single-column picker over list; the choice switches the form between agent mode and
     * user mode.
     */
    private void showOptionsView3(final List<String> list, int selected) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(AudoDjSelectSetActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Saved so the next opening of the picker starts on this option.
                selectuser = options1;
                tv_backtype.setText(list.get(options1));
                tv_backtype.setTextColor(getResources().getColor(R.color.item_role_name_color));
                if (options1 == 0) {
                    isdls=true;

                    // rl_clean's visibility stands for all three extra rows, which are always
                    // shown or hidden together.
                    if (rl_clean.getVisibility()==View.VISIBLE){
                        rl_clean.setVisibility(View.GONE);
                        rl_db.setVisibility(View.GONE);
                        rl_date.setVisibility(View.GONE);

                    }

                    et_money.setHint("请输入1-300");


                } else {
                    isdls=false;
                    if (rl_clean.getVisibility()!=View.VISIBLE){
                        rl_clean.setVisibility(View.VISIBLE);
                        rl_db.setVisibility(View.VISIBLE);
                        rl_date.setVisibility(View.VISIBLE);

                    }   et_money.setHint("请输入5-300");
                    //初始化输入类型

                    et_clean.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    // These fields get their digits-only listeners only once user mode is picked,
                    // which is the only mode that reads them.
                    et_db.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    et_date.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

                }
            }
        }).setTitleText("返现类型")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        // Hides the keyboard so it does not cover the picker.
        hideInputMethod();
        pvOptions.setSelectOptions(selectuser);
        pvOptions.show();
    }
}
