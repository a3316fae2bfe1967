/*
 * Shows a merchant's POS terminals and aggregate payment code, and routes taps to bind, unbind or
 * speaker screens. On every resume it sends two tagged requests. onBack fills up to two terminal
 * rows from the queryTerminalHandler result, while onSuccess fills the aggregate-code panel and
 * handles the speaker unbind reply. Button labels set by changeButtonState are later read back by
 * bindClick to choose which screen to open, so the labels and the click behaviour must stay in
 * step. The last aggregate result is kept in cordBean and shared by the click handlers, which
 * initView wires up once.
 */
package cn.com.selledex.shoufubao.activity.TerminalInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.CordCardBindActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.ElectronicsCordCardActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.LoudspeakerBoxBindActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.CardVipAuthActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;
import cn.com.selledex.shoufubao.utils.share.RxUtils;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class TerminalInfoActivity extends AbstractBaseActivity {
    /**
     * View fields are assigned by ButterKnife.bind in onCreate and must not be used before it
     * runs.
     */
    TextView numMerchantView;
    TextView nameMerchantView;
    TextView tv_refuseReason;
    TextView noTerminalOneView;
    TextView btnTerminalOneView;
    TextView snTerminalOneView;
    TextView noTerminalTwoView;
    TextView btnTerminalTwoView;
    TextView snTerminalTwoView;
    LinearLayout ll_aggregate_cord;
    TextView tv_sn;
    TextView tv_electronicscord;
    TextView tv_cordBindStatus;
    TextView tv_connet;
    TextView tv_cancleconnet;
    TextView tv_deviceNo;


    /**
     * Holds the whole queryTerminalHandler response object as a string, not just the list, and is
     * handed unchanged to the bind screen together with the row index.
     */
    String jsonArray;
    /**
     * Latest aggregate-code result, null until a query returns code 0000 with a result; every
     * aggregate click handler reads it at tap time, so it reflects the most recent refresh.
     */
    private AggregateCordEntity.ResultBeanBean cordBean;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            // Only the terminal query tag is handled here; other tags are ignored.
            if ("queryTerminalHandler".equals(tag)) {
                // Saved before any parsing, so the bind screen still gets the response even if a
                // later field throws.
                jsonArray = resultBean.toString();
                JSONArray terminalList = resultBean.getJSONArray("terminalList");
                for (int i = 0; i < terminalList.length(); i++) {
                    JSONObject tm = terminalList.getJSONObject(i);
                    // Missing keys become empty strings, so the label logic below never sees null.
                    String name = tm.has("name") ? tm.getString("name") : "";
                    String mchtCd = tm.has("mchtCd") ? tm.getString("mchtCd") : "";
                    String termId = tm.has("termId") ? tm.getString("termId") : "";
                    String serialNum = tm.has("serialNum") ? tm.getString("serialNum") : "";
                    String xwYlRejected = tm.has("xwYlRejected") ? tm.getString("xwYlRejected") : "";

                    boolean isBind = false;
                    // isBind true means the row is offered for binding. A serial shorter than two
                    // characters, including an absent one, counts as unbound; otherwise only a
                    // serial starting with "YJ" does. Example: "" gives true, "YJ123" gives true,
                    // "AB123" gives false.
                    if (serialNum.length() < 2) {
                        isBind = true;
                    } else {
                        String prefix = serialNum.substring(0, 2);
                        isBind = !("YJ".equals(prefix)) ? false : true;
                    }

                    // The merchant fields are rewritten on each pass, so with several terminals
                    // the last one's values stay on screen.
                    tv_refuseReason.setText(xwYlRejected);
                    tv_refuseReason.setVisibility(TextUtils.isEmpty(xwYlRejected) ? View.GONE : View.VISIBLE);
                    nameMerchantView.setText(name);
                    numMerchantView.setText("商户编号：" + mchtCd);
                    // Only the first two list entries fill rows; any further entries only touch
                    // the merchant fields above.
                    if (i == 0) {
                        noTerminalOneView.setText(termId);
                        // The terminal's JSON is stored as the button tag so that the unbind
                        // screen can receive it.
                        btnTerminalOneView.setTag(tm.toString());
                        changeButtonState(btnTerminalOneView, isBind);
                        // Only row one's button is made visible here; row two keeps the visibility
                        // from its layout.
                        btnTerminalOneView.setVisibility(View.VISIBLE);

                        // The serial is shown only when isBind is false; otherwise it is cleared
                        // so that a value from an earlier refresh does not stay.
                        if (!isBind) {
                            snTerminalOneView.setText(serialNum);
                        } else {
                            snTerminalOneView.setText("");
                        }

                    } else if (i == 1) {
                        noTerminalTwoView.setText(termId);
                        btnTerminalTwoView.setTag(tm.toString());
                        changeButtonState(btnTerminalTwoView, isBind);
                        if (!isBind) {
                            snTerminalTwoView.setText(serialNum);
                        } else {
                            snTerminalTwoView.setText("");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed field stops the loop, so rows already filled keep their new values and
            // the rest keep their old ones.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        Gson gson = new Gson();
        if ("queryAggregateTerminal".equals(tag)) {//查询聚合收款码信息
            AggregateCordEntity entity = gson.fromJson(jsonData.toString(), AggregateCordEntity.class);
            // Any code other than 0000 shows the server description in a toast and hides the
            // panel.
            if ("0000".equals(entity.getCode())) {
                cordBean = entity.getResultBean();
                // A missing result, or one that does not pass, hides the panel and leaves the
                // earlier button states untouched.
                if (cordBean != null && cordBean.isPass()) {
                    ll_aggregate_cord.setVisibility(View.VISIBLE);
                    tv_sn.setText(cordBean.getSn());
                    tv_deviceNo.setText(cordBean.getSpeakersSn());
                    // Each action's visibility comes from its own flag on the result; the
                    // bind-code button shows only while no aggregate code is bound.
                    tv_cordBindStatus.setVisibility(cordBean.isBindAggregateCode() ? View.GONE : View.VISIBLE);
                    tv_electronicscord.setVisibility(cordBean.isShowJhmUrlVisible() ? View.VISIBLE : View.GONE);
                    tv_connet.setVisibility(cordBean.couldBindSpeakerBox() ? View.VISIBLE : View.GONE);
                    tv_cancleconnet.setVisibility(cordBean.couldUnBindSpeakerBox() ? View.VISIBLE : View.GONE);

                    // Order matters: changeButtonState first sets a base label, and a bound
                    // speaker then overrides the text with the cancel label. When no speaker is
                    // bound, the button keeps the blue unbind-terminal label but shows only if
                    // couldUnBindSpeakerBox allows it.
                    changeButtonState(tv_cancleconnet,cordBean.isBindSpeakerBox());
                    if (cordBean.isBindSpeakerBox()) {
                        tv_cancleconnet.setText("取消关联");
                        tv_cancleconnet.setSelected(true);
                        tv_cancleconnet.setTextColor(getResources().getColor(R.color.white));
                    }

                    //根据商户是否绑定聚合码判断按钮状态
                    if (!cordBean.isBindAggregateCode()) {
                        tv_cordBindStatus.setText(getResources().getString(R.string.text_btn_bind_terminal));
                        tv_cordBindStatus.setSelected(true);
                        tv_cordBindStatus.setTextColor(getResources().getColor(R.color.white));
                    }

                    //根据商户是否绑定音箱判断按钮状态
                    if (!cordBean.isBindSpeakerBox()) {
                        tv_connet.setText("关联");
                        tv_connet.setSelected(true);
                        tv_connet.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    ll_aggregate_cord.setVisibility(View.GONE);
                }

            } else {
                showToast(entity.getDesc(), true);
                ll_aggregate_cord.setVisibility(View.GONE);
            }
        } else if ("speakersBind".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // Success refreshes the aggregate panel so the speaker buttons reflect the new state;
            // a null parse shows a fixed unknown-error text.
            if (en != null && "0000".equals(en.getCode())) {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                queryAggregateTerminal();
            } else {
                showToast(en != null ? en.getDesc() : "未知错误", false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "终端信息");
        setContentView(R.layout.activity_terminal_info);
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    @Override
    protected void onResume() {
        // Both queries run on every resume, so returning from the bind, unbind or speaker screens
        // refreshes the page.
        requestQusetTerminalInfo();
        queryAggregateTerminal();
        super.onResume();
    }

    private void requestQusetTerminalInfo() {
        sendRequestForCallback("queryTerminalHandler", R.string.text_loading_more);
    }

    /**
     * 查询商户聚合支付终端信息
     */
    private void queryAggregateTerminal() {
        sendRequestForCallback("queryAggregateTerminal", R.string.text_loading_more);
    }

    /**
     * Each handler uses throttleFirst to drop taps within 500 ms of an accepted one, so a double
     * tap opens only one screen.
     */
    private void initView() {
        RxUtils.clickView(btnTerminalOneView, btnTerminalTwoView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                bindClick(view);
            }
        });
        RxUtils.clickView(tv_cordBindStatus).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                Intent it = new Intent(TerminalInfoActivity.this, CordCardBindActivity.class);
                // cordBean is read when the button is tapped, not when the handler is subscribed,
                // so the latest query result is passed on.
                it.putExtra("bean", cordBean);
                startActivity(it);
            }
        });
        RxUtils.clickView(tv_electronicscord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                //电签码详情
                Intent it = new Intent(TerminalInfoActivity.this, ElectronicsCordCardActivity.class);
                it.putExtra("jhmUrl", cordBean.getJhmUrl());
                startActivity(it);
            }
        });
        RxUtils.clickView(tv_connet).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                Intent it = new Intent(TerminalInfoActivity.this, LoudspeakerBoxBindActivity.class);
                it.putExtra("bean", cordBean);
                // B is sent for binding; the cancel dialog below sends U through the speakersBind
                // request.
                it.putExtra("bindFlag", "B");
                startActivity(it);
            }
        });
        RxUtils.clickView(tv_cancleconnet).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                // The dialog's tip text comes from the server result, and nothing is sent unless
                // the positive button is pressed.
                dialogshowToast.setMessage("提示")
                        .setTips(cordBean.getYlbMsg())
                        .setMsgColor(getResources().getColor(R.color.blue))
                        .setPositiveButtonColor(getResources().getColor(R.color.blue))
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The parameters must be added before sendRequestForCallback,
                                // which sends them under the speakersBind tag that onSuccess
                                // handles.
                                addParams("mchtCd", cordBean.getMchtCd());
                                addParams("sn", cordBean.getSpeakersSn());
                                addParams("bindFlag", "U");//操作标识：B-绑定 U-解绑
                                sendRequestForCallback("speakersBind", R.string.progress_dialog_text_loading);
                            }
                        }).create(3).show();

            }
        });
    }

    /**
     * Chooses the action by comparing the button's current text with the bind and unbind strings
     * set by changeButtonState; any other text does nothing.
     */
    private void bindClick(View view) {
        String btnStr = ((TextView) view).getText().toString();
        // Any view other than row one's button maps to index 1.
        int num = view.equals(btnTerminalOneView) ? 0 : 1;
        if (btnStr.equals(getResources().getString(R.string.text_btn_bind_terminal))) {// 绑定终端认证判断
            // A ysbXgFlag of 01 leads to a dialog pointing to CardVipAuthActivity instead of the
            // bind screen.
            if (TextUtils.equals(SfbApplication.mUser.getYsbXgFlag(), "01")) {
                Intent intent = new Intent(this, CardVipAuthActivity.class);
                showDialogIntMsgIntent(R.string.dialog_goto_vip_auth, intent);
            } else {
                Intent it = new Intent(this, TerminalBindActivity.class);
                it.putExtra(TerminalBindActivity.INTENT_JSON_ARRAY, jsonArray);
                it.putExtra(TerminalBindActivity.INTENT_TERMINAL_NUM, num);
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(it, 1000);
            }
        } else if (btnStr.equals(getResources().getString(R.string.text_btn_unbind_terminal))) {// 解绑终端
            Intent it = new Intent(this, TerminalUnBindActivity.class);
            // The tag holds the terminal's JSON set in onBack.
            it.putExtra("INTENT_UNBIND_JSON", (String) view.getTag());
            startActivity(it);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful bind closes this screen; any other result returns here, and onResume
        // refreshes the page.
        if (requestCode == 1000 && resultCode == RESULT_OK) {//绑定终端成功
            finish();
        }
    }

    /**
     * true gives the selected bind label in white, and false gives the unselected unbind label in
     * blue; bindClick depends on these exact texts.
     */
    private void changeButtonState(TextView tv, boolean isSelect) {
        if (isSelect) {
            tv.setText(getResources().getString(R.string.text_btn_bind_terminal));
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv.setText(getResources().getString(R.string.text_btn_unbind_terminal));
            tv.setSelected(false);
            tv.setTextColor(getResources().getColor(R.color.color_btn_blue_on));
        }
    }

}// end class
