/*
 * Shows the terminal details for the merchant code passed in the "mchtCd" extra, and lets the user
 * bind or unbind the terminal, its aggregate code and its speaker. Each onResume sends a
 * "queryTerminalHandler" request. onSuccess takes only the first terminal in the reply:
 * dealTermData fills the terminal section and rebuilds snInfoVo, and dealAgregataData shows the
 * aggregate section from cordBean. The click handlers read these two fields when clicked and open
 * other screens with request code 1000. A RESULT_OK from any of them, or a "speakersBind" reply
 * with code "0000", sends the query again so the labels stay current.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.termInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.CordCardBindActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.ElectronicsCordCardActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.LoudspeakerBoxBindActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.MyMerchantCodeCardBindActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.SnInfoVoBean;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TermInfoEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TerminalListBean;
import cn.com.selledex.shoufubao.activity.UserAuth.CardVipAuthActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;
import cn.com.selledex.shoufubao.utils.share.RxUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

public class VipTermInfoActivity extends AbstractBaseActivity {
    @BindView(R.id.num_terminal_info_merchant)
    TextView numMerchantView;   //商户编码
    @BindView(R.id.name_terminal_info_merchant)
    TextView nameMerchantView;  //商户名称

    @BindView(R.id.tv_refuseReason)
    TextView tv_refuseReason;

    //一类终端信息相关
    @BindView(R.id.no_terminal_info_terminal_one)
    TextView noTerminalOneView;         //终端号
    @BindView(R.id.btn_terminal_info_terminal_one)
    TextView btnTerminalOneView;        //绑定按钮
    @BindView(R.id.sn_terminal_info_terminal_one)
    TextView snTerminalOneView;         //sn号
    @BindView(R.id.ll_aggregate_cord)
    LinearLayout ll_aggregate_cord; //合码信息
    @BindView(R.id.tv_sn)
    TextView tv_sn;//sn
    @BindView(R.id.tv_electronicscord)
    TextView tv_electronicscord;//电子码牌链接


    @BindView(R.id.tv_cordBindStatus)
    TextView tv_cordBindStatus;//绑定/未绑定码状态

    @BindView(R.id.tv_connet)
    TextView tv_connet;// 关联喇叭 或者已关联喇叭状态
    @BindView(R.id.tv_cancleconnet)
    TextView tv_cancleconnet;
    @BindView(R.id.tv_deviceNo)
    TextView tv_deviceNo;

    /**
     * Built by dealTermData from the first terminal of the latest query, and passed to the bind
     * and unbind screens; it stays null until a query returns at least one terminal.
     */
    private SnInfoVoBean snInfoVo;
    /**
     * Read once from the launching intent in onCreate and sent with every terminal query.
     */
    private String mchtCd;
    /**
     * Aggregate-terminal part of the first terminal, replaced on every query that returns a
     * terminal (it may become null); the click handlers read it when clicked, not when they are
     * set up.
     */
    private AggregateCordEntity.ResultBeanBean cordBean;

    @Override
    protected void onBack(JSONObject resultBean, String callbackTag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Lets the base class handle the reply first; the tag checks below match the tag strings
        // passed to sendRequestForCallback.
        super.onSuccess(jsonData, tag);
        if ("queryTerminalHandler".equals(tag)) {
            TermInfoEntity en = new Gson().fromJson(jsonData.toString(), TermInfoEntity.class);
            if (en != null && "0000".equals(en.getCode())) {

                if (en.getResultBean() != null) {
                    List<TerminalListBean> terminalList = en.getResultBean().getTerminalList();
                    // An empty or missing list changes nothing, so the views, snInfoVo and
                    // cordBean keep the values from the previous reply.
                    if (terminalList != null && terminalList.size() > 0) {
                        dealTermData(terminalList.get(0));

                        // Assigned before dealAgregataData runs, because that method reads the
                        // field rather than taking a parameter.
                        cordBean = terminalList.get(0).getAggregateTerminal();

                        dealAgregataData();

                    }
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);           }
        } else if ("speakersBind".equals(tag)) {
            // Reply to the speaker unbind sent from the tv_cancleconnet dialog.
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();

                // Queries again so the speaker fields and buttons show the new bind state.
                requestQusetTerminalInfo();
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }

    }

    /**
     * Shows the aggregate section only when cordBean is present and isPass() is true, then sets
     * each control's visibility from its own flag. The label and colour of tv_cancleconnet come
     * from changeButtonState, and are then overwritten with "取消关联" when a speaker is bound.
     */
    private void dealAgregataData() {
        if (cordBean != null && cordBean.isPass()) {
            ll_aggregate_cord.setVisibility(View.VISIBLE);
            tv_sn.setText(cordBean.getSn());
            tv_deviceNo.setText(cordBean.getSpeakersSn());

            // The bind-code button is shown only while no aggregate code is bound.
            tv_cordBindStatus.setVisibility(cordBean.isBindAggregateCode() ? View.GONE : View.VISIBLE);

            tv_electronicscord.setVisibility(cordBean.isShowJhmUrlVisible() ? View.VISIBLE : View.GONE);
            tv_connet.setVisibility(cordBean.couldBindSpeakerBox() ? View.VISIBLE : View.GONE);

            tv_cancleconnet.setVisibility(cordBean.couldUnBindSpeakerBox() ? View.VISIBLE : View.GONE);
            // Passing true gives the bind-terminal label, which the next block replaces; passing
            // false leaves the unbind-terminal label in blue.
            changeButtonState(tv_cancleconnet, cordBean.isBindSpeakerBox());
            if (cordBean.isBindSpeakerBox()) {
                tv_cancleconnet.setText("取消关联");
                tv_cancleconnet.setSelected(true);
                tv_cancleconnet.setTextColor(getResources().getColor(R.color.white));
            }

            // Runs only in the same case that makes tv_cordBindStatus visible at the line above,
            // so the visible button always shows the bind label.
            if (!cordBean.isBindAggregateCode()) {
                tv_cordBindStatus.setText(getResources().getString(R.string.text_btn_bind_terminal));
                tv_cordBindStatus.setSelected(true);
                tv_cordBindStatus.setTextColor(getResources().getColor(R.color.white));
            }
            // Only the label is set here; whether tv_connet is shown was already decided by
            // couldBindSpeakerBox().
            if (!cordBean.isBindSpeakerBox()) {
                tv_connet.setText("关联");
                tv_connet.setSelected(true);
                tv_connet.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            // Only the container is hidden; the child views keep whatever text they had before.
            ll_aggregate_cord.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header, "终端信息");
        // setContentView must come before ButterKnife.bind, because bind looks up the views in the
        // content just set.
        setContentView(R.layout.activity_vipterminfo);
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(false);
        // The merchant code must be set before the first query, which is sent from onResume and
        // not from here.
        this.mchtCd = getIntent().getStringExtra("mchtCd");
        initView();
    }

    /**
     * Fills the terminal section from one terminal. isBind is true when the serial number is empty
     * or equals "YJ", and in that case the button offers binding and the SN view is cleared.
     * Example: serial "" gives isBind true, the bind-terminal label and a blank SN; serial "S1"
     * gives isBind false, the unbind-terminal label and "S1" shown.
     */
    private void dealTermData(TerminalListBean termInfo) {
        if (termInfo != null) {
            this.nameMerchantView.setText(termInfo.getName());
            this.numMerchantView.setText("商户编号：" + termInfo.getMchtCd());
            this.noTerminalOneView.setText(termInfo.getTermId());
            boolean isBind = TextUtils.isEmpty(termInfo.getSerialNum()) || TextUtils.equals("YJ", termInfo.getSerialNum()) ? true : false;
            this.changeButtonState(this.btnTerminalOneView, isBind);
            // Visibility is set apart from the label, so a hidden button can still hold a label.
            this.btnTerminalOneView.setVisibility(termInfo.isTermShowFlag() ? View.VISIBLE : View.GONE);
            this.tv_refuseReason.setText(termInfo.getXwYlRejected());
            // The rejection reason is shown only when it is not empty.
            this.tv_refuseReason.setVisibility(TextUtils.isEmpty(termInfo.getXwYlRejected()) ? View.GONE : View.VISIBLE);

            if (!isBind) this.snTerminalOneView.setText(termInfo.getSerialNum());
            else this.snTerminalOneView.setText("");

            // Rebuilt on every call from the merchant code in the intent and this terminal's
            // fields.
            this.snInfoVo = new SnInfoVoBean(mchtCd, termInfo.getYlMchtCd(), termInfo.getTermId(), termInfo.getSerialNum());
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so the data is also
        // refreshed when the user comes back from another screen.
        requestQusetTerminalInfo();
        super.onResume();
    }

    private void requestQusetTerminalInfo() {
        // Parameters are added just before the send, for the request that uses them.
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("queryTerminalHandler", R.string.text_loading_more);
    }

    private void initView() {
        // throttleFirst lets the first click through and drops any other click within 500 ms, so
        // one tap cannot start the same screen twice; the same is done for each button below.
        RxUtils.clickView(btnTerminalOneView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                bindClick(view);
            }
        });

        RxUtils.clickView(tv_cordBindStatus).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                // Does nothing if no aggregate data has loaded or its merchant code is empty.
                if (cordBean == null || TextUtils.isEmpty(cordBean.getMchtCd())) return;
                // The merchant-code prefix chooses between two bind screens; both receive cordBean
                // and use request code 1000, so either can trigger a refresh.
                if (cordBean.getMchtCd().startsWith("850")){
                    Intent it = new Intent(VipTermInfoActivity.this, MyMerchantCodeCardBindActivity.class);
                    it.putExtra("bean", cordBean);
                    startActivityForResult(it, 1000);
                }else {
                    Intent it = new Intent(VipTermInfoActivity.this, CordCardBindActivity.class);
                    it.putExtra("bean", cordBean);
                    startActivityForResult(it, 1000);
                }

            }
        });

        RxUtils.clickView(tv_electronicscord).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                Intent it = new Intent(VipTermInfoActivity.this, ElectronicsCordCardActivity.class);
                // Reads cordBean when clicked; the button is only visible when dealAgregataData
                // found isShowJhmUrlVisible() true.
                it.putExtra("jhmUrl", cordBean.getJhmUrl());
                startActivity(it);

            }
        });

        RxUtils.clickView(tv_connet).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                Intent it = new Intent(VipTermInfoActivity.this, LoudspeakerBoxBindActivity.class);
                it.putExtra("bean", cordBean);
                // Binding is done by the other screen with flag "B", while unbinding is sent from
                // this screen with flag "U".
                it.putExtra("bindFlag", "B");
                startActivityForResult(it, 1000);
            }
        });

        RxUtils.clickView(tv_cancleconnet).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                // Asks for confirmation first, using the message from cordBean; only the positive
                // button sends the unbind request.
                dialogshowToast.setMessage("提示")
                        .setTips(cordBean.getYlbMsg())
                        .setMsgColor(getResources().getColor(R.color.blue))
                        .setPositiveButtonColor(getResources().getColor(R.color.blue))
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }})
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();

                            // The merchant code and speaker SN are read from cordBean when the
                            // user confirms, so they match the latest query.
                            VipTermInfoActivity.this.addParams("mchtCd",cordBean.getMchtCd());
                            VipTermInfoActivity.this.addParams("sn",cordBean.getSpeakersSn());
                            VipTermInfoActivity.this.addParams("bindFlag","U");
                            VipTermInfoActivity.this.sendRequestForCallback("speakersBind",R.string.progress_dialog_text_loading);

                        }).create(3).show();


            }
        });
    }

    /**
     * Picks the action by comparing the button's current text with the two labels set by
     * changeButtonState. Any other text does nothing. For the bind label, a user whose ysbXgFlag
     * is "01" is sent to the auth screen through a dialog; anyone else goes to
     * VipTermBindActivity.
     */
    private void bindClick(View view) {
        TextView textView = (TextView) view;
        String btnStr = textView.getText().toString();
        if (btnStr.equals(getResources().getString(R.string.text_btn_bind_terminal))) { //点击的是绑定终端
            // Reads the user held in the static SfbApplication.mUser field.
            if (TextUtils.equals(SfbApplication.mUser.getYsbXgFlag(),"01")) {
                Intent intent = new Intent(this, CardVipAuthActivity.class);
                showDialogIntMsgIntent(R.string.dialog_goto_vip_auth, intent);
            } else {
                Intent it = new Intent(this, VipTermBindActivity.class);
                it.putExtra("snInfoVo", this.snInfoVo);
                startActivityForResult(it, 1000);
            }
        } else if (btnStr.equals(getResources().getString(R.string.text_btn_unbind_terminal))) {
            Intent it = new Intent(this, VipTermUnBindActivity.class);
            it.putExtra("snInfoVo", snInfoVo);
            startActivityForResult(it, 1000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens started with code 1000 that return RESULT_OK cause a refresh; a cancelled
        // screen leaves the data as it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            requestQusetTerminalInfo();
        }
    }

    /**
     * true gives the bind-terminal label, selected, with white text; false gives the
     * unbind-terminal label, not selected, with blue text. bindClick compares against these same
     * two strings, so any change here must be matched there.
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


}
