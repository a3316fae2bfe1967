/*
 * Runs the first step of a withdrawal: the user picks the fenrun, fanxian or (when allowed)
 * kaipiao balance with the top radio group, types an amount and taps next. On create it fills the
 * balance labels from SfbApplication.mUser and sends two requests, one for back-payment bills and
 * one for settlement cards. onSuccess matches each response by its request tag and fills cardList,
 * selectCardBean and dialogBean, which the next button then checks. A passing check either opens
 * TxSecondAc with a bundle, sends the invoiced-withdrawal request, or goes through the service
 * agreement and hand-signature flow, which fetches the cards again and keeps the same card
 * selected.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.BindJieSuanKaAc;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.JiesuankaListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TxEntity;
import cn.com.selledex.shoufubao.activity.tx.entity.CashOrderBankEntity;
import cn.com.selledex.shoufubao.adapter.JieSuanAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.dialog.ProtocolDialog;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.x.util.DisplayUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class TxFirstNewAc extends AbstractBaseActivity {


    RadioGroup rg_top;
    RadioButton rb_fenrun;
    RadioButton rb_fanxian;
    EditText etWihtdrawMoney;
    Button btnNext;
    RelativeLayout ll_cardinfo;
    TextView tvName;
    TextView tvKaihuhang;
    TextView tvShoukuanCard;
    CheckBox check_protocol;
    TextView tv_protocol;
    LinearLayout ll_parent;
    PopupWindow popuAuth;
    /**
     * The back-payment bill popup, held so onDestroy can dismiss it if it is still on screen when
     * the activity goes away.
     */
    private PopupWindow shownPopup;
    private int ScreenWidth;
    private int Screenheigth;
    /**
     * Built fresh on every tap of the next button; the invoicingWithdrawalFirst response handler
     * adds to this same instance, so it relies on the bundle from the most recent tap.
     */
    private Bundle bundle;

    /**
     * True while the fenrun radio is the checked mode; picks which balance the amount is checked
     * against and the txname sent to the next screen.
     */
    private boolean isfenrun = true;
    TextView tv_fenrunkt;
    TextView tv_fanxiankt;
    TextView tv_tipmoney;
    TextView tv_tixianrecord;
    /**
     * Set when the user leaves to bind a new card; onResume then reloads both requests, and the
     * card list response clears it again.
     */
    private boolean isBindCard;
    //分润发票

    @BindView(R.id.rg_buttom)
    RadioGroup rg_buttom;

    /**
     * Mode label passed on to TxSecondAc; starts as the fenrun mode to match the initial isfenrun
     * and typeFlag values.
     */
    private String txmode = "分润提现";

    @BindView(R.id.rb_fpsd)
    RadioButton rb_fpsd;
    @BindView(R.id.rb_fpsd1)
    RadioButton rb_fpsd1;
    @BindView(R.id.rb_fpsd2)
    RadioButton rb_fpsd2;

    @BindView(R.id.tv_fpsd_monery)
    TextView tv_fpsd_monery;

    @BindView(R.id.tv_fpsd_monery1)
    TextView tv_fpsd_monery1;

    /**
     * Server type code for the chosen mode: "01" for fenrun, "02" for fanxian.
     */
    private String typeFlag = "01";
    @BindView(R.id.tv_kaipiaokt)
    TextView tv_kaipiaokt;

    @BindView(R.id.rb_kaipiao)
    RadioButton rb_kaipiao;

    @BindView(R.id.fl_kaipiaosd)
    FrameLayout fl_kaipiaosd;

    /**
     * Copied from the user's kptx permission in onCreate; decides whether the kaipiao radio, its
     * balance and the invoice section are shown at all.
     */
    private boolean isShowKaipiao = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_tx_first_new);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header,"提现");
        setLeftPreShow(true);
        setRightIconDrawable(R.drawable.icon_notice);

        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
        // Setting the paint flag underlines the record link without needing a span or styled
        // string.
        tv_tixianrecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线

        // Must be read before showKaiPiaoLayout, which switches the visibility of the kaipiao
        // views on this flag.
        isShowKaipiao = SfbApplication.mUser.isCanOperationKptx();
        LogUtils.loge("txlog","isShowKaipiao=="+isShowKaipiao);
        showKaiPiaoLayout();

        tv_fenrunkt.setText("￥"+SfbApplication.mUser.getWithdrawBalance());

        tv_fanxiankt.setText("￥"+SfbApplication.mUser.getRebackWithdraw());

        tv_kaipiaokt.setText("￥"+SfbApplication.mUser.getKaipiaoBalance());

        // The hint starts on the fenrun balance because the fenrun mode is the default selection.
        tv_tipmoney.setText("可提现金额"+SfbApplication.mUser.getWithdrawBalance()+"元");

        // Only an account with kaipiao rights can have the kaipiao radio checked, so the
        // visibility refinement is skipped otherwise and the layout from showKaiPiaoLayout stands.
        if (isShowKaipiao){
           isCheckKaipiao();
        }
        // Listeners are attached before the requests go out, so the card and bill responses land
        // on a screen that already reacts to input.
        initEvent();
        initData();
    }


    private void initData() {
        // Sends the agentSendersDeatilHandler request; its response fills dialogBean and may show
        // the bill popup.
        requestData1();//补差价信息
        // Sends queryAgentAllCardHandler; its response rebuilds cardList and picks selectCardBean.
        requestCards();//结算卡

    }

    private void initEvent() {
        rg_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each branch updates the amount hint to the matching balance and calls
                // isCheckKaipiao, which swaps the invoice section and the card row depending on
                // whether the kaipiao radio is now checked.
                if (i == rb_fenrun.getId()) {
                    txmode = "分润提现";
                    isfenrun = true;
                    typeFlag = "01";
                    tv_tipmoney.setText("可提现金额" + SfbApplication.mUser.getWithdrawBalance() + "元");
                    isCheckKaipiao();
                } else if (i == rb_fanxian.getId()) {
                    txmode = "返现提现";
                    isfenrun = false;
                    typeFlag = "02";
                    tv_tipmoney.setText("可提现金额" + SfbApplication.mUser.getRebackWithdraw() + "元");
                    isCheckKaipiao();
                }else if(i == rb_kaipiao.getId()){
                    tv_tipmoney.setText("可提现金额" + SfbApplication.mUser.getKaipiaoBalance() + "元");
                    isCheckKaipiao();
                }
            }
        });
        //选择发票寄送地址
        rg_buttom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_fpsd.getId()) {//商品发票寄送地址
                } else if (checkedId == rb_fpsd2.getId()) {//自提
                }
            }
        });
        // throttleFirst lets only the first click through in each 500 ms window, so a double tap
        // cannot open two screens or send two requests.
        RxUtils.clickView(iv_right, btnNext, tv_tixianrecord, ll_cardinfo).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                if (view.equals(iv_right)) {
                    // 提现须知
                    startActivity(TxNeedAc.class);
                } else if (view.equals(ll_cardinfo)) {
                    // 结算卡
                    if(cardList==null||cardList.size()==0){
                        showToast("当前结算卡为空",false);
                        return;
                    }
                    showSetAndModifyPopup();                    //选择结算卡
                } else if (view.equals(btnNext)) {
                    //下一步
                    bundle = new Bundle();

                    if(rb_kaipiao.isChecked()){
                        // Stripping dots first makes an input of only "." count as empty, so
                        // parseDouble below is not reached with it.
                        if(TextUtils.isEmpty(etWihtdrawMoney.getText().toString().replace(".", ""))){
                            showToast("请输入金额",false);
                            return;
                        }
                        String withdrawMoney = etWihtdrawMoney.getText().toString().trim();
                        // Without a known kaipiao balance there is nothing to compare against, so
                        // the tap does nothing.
                        if(TextUtils.isEmpty(SfbApplication.mUser.getKaipiaoBalance())||TextUtils.equals("",SfbApplication.mUser.getKaipiaoBalance())){
                            return;
                        }
                        double sfm = Double.parseDouble(SfbApplication.mUser.getKaipiaoBalance());
                        double twm = Double.parseDouble(withdrawMoney);
                        if (twm > sfm) {
                            showToast("提现金额不可大于开票可提金额", false);
                            return;
                        }
                        if (!check_protocol.isChecked()){
                            showToast("请阅读《提现协议》并同意", false);
                            return;
                        }
                        bundle.putString("kaipiaoMoney",  withdrawMoney);

                        // Invoice type from the bottom radio group: rb_fpsd1 gives "2", rb_fpsd
                        // gives "0", and any other state, such as rb_fpsd2 or nothing checked,
                        // gives "1".
                        String taxPointType = "0" ;
                        if(rb_fpsd1.isChecked()){
                            taxPointType = "2" ;
                        }else if(!rb_fpsd.isChecked()){
                            taxPointType = "1";
                        }
                        Log.e("txlog","taxPointType.."+taxPointType);

                        bundle.putString("taxPointType",  taxPointType);

                        // The kaipiao path does not open a screen directly; the
                        // invoicingWithdrawalFirst response chooses the next screen and carries
                        // this bundle.
                        invoicingWithdrawalFirstRequest(withdrawMoney);
                        return;

                    }else {

                        // For the fenrun and fanxian paths the agreement is checked before the
                        // amount, the reverse of the kaipiao path's order.
                        if (!check_protocol.isChecked()){
                            showToast("请阅读《提现协议》并同意", false);
                            return;
                        }
                        String withDrawMoney = etWihtdrawMoney.getText().toString().trim();
                        if (TextUtils.isEmpty(withDrawMoney.replace(".", ""))) {
                            showToast("请输入金额", false);
                            return;
                        }
                        // Accepted range is 50 to 50000 inclusive; for example 49.99 and 50000.01
                        // are both rejected.
                        if (Double.parseDouble(withDrawMoney) < 50) {
                            showToast("请输入50以上的金额", false);
                            return;
                        }
                        if (Double.parseDouble(withDrawMoney) > 50000) {
                            showToast("请输入50000以下的金额", false);
                            return;
                        }

                        String txname;
                        // The amount is compared with the balance of the active mode, both parsed
                        // from strings held on mUser.
                        if (isfenrun == true) {
                            txname = "分润快速提现";
                            String fenrunMoney = SfbApplication.mUser.getWithdrawBalance();
                            double sfm = Double.parseDouble(fenrunMoney);
                            double twm = Double.parseDouble(withDrawMoney);
                            if (twm > sfm) {
                                showToast("提现金额不可大于分润可提金额", false);
                                return;
                            }
                        } else {
                            txname = "返现快速提现";
                            String fenrunMoney = SfbApplication.mUser.getRebackWithdraw();
                            double sfm = Double.parseDouble(fenrunMoney);
                            double twm = Double.parseDouble(withDrawMoney);
                            if (twm > sfm) {
                                showToast("提现金额不可大于返现可提金额", false);
                                return;
                            }
                        }

                        // selectCardBean is set only by the card response or by picking a card in
                        // the popup, so no card means no withdrawal.
                        if (selectCardBean == null) {
                            showToast("请选择结算卡", false);
                            return;
                        }

                        // authFlag "2" stops the withdrawal outright, "1" sends the user to
                        // IdentityMsgSupplementActivity and closes this screen, and any other
                        // value moves on.
                        if(TextUtils.equals("2",selectCardBean.getAuthFlag())){
                            showToast("当日身份信息验证次数超限",false);
                            return;
                        }

                        if (TextUtils.equals("1",selectCardBean.getAuthFlag())) {
                            dialogshowToast
                                    .setMessage("\n请补充身份信息\n")
                                    .setTitle("提示")
                                    .setMessageCenter(true)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.putExtra("authName", selectCardBean.getAccountName());
                                            intent.putExtra("authPid", selectCardBean.getIdCard());
                                            intent.setClass(context, IdentityMsgSupplementActivity.class);
                                            startActivity(intent);//启动新
                                            // This screen is finished after the identity screen is
                                            // launched, so returning comes back to an earlier
                                            // screen, not here.
                                            finish();
                                        }

                                    }).create(2).show();
                            return;
                        }
                        // A card that still needs the agreement goes through showPupoAgree, then
                        // the signature screen, then a card refresh; the user must tap next again
                        // afterwards.
                        if (selectCardBean.showAgree()){
                            showPupoAgree("服务协议",R.raw.auth_agree,false);
                            return;
                        }

                        bundle.putString("withDrawMoney", withDrawMoney);
                        bundle.putString("txmode", txmode);
                        bundle.putString("typeFlag", typeFlag);
                        bundle.putString("name", selectCardBean.getAccountName());
                        bundle.putString("bankName", selectCardBean.getBankName());
                        bundle.putString("cardNo", selectCardBean.getCardNo());
                        bundle.putString("txname", txname);
                        // billMoney is the amount times the deduction ratio, capped at goods
                        // balance plus balance; for 1000 at ratio 0.1 with balances 30 and 50 the
                        // cap 80 wins and "80.0" is sent, while without bill data "0" is sent.
                        if (dialogBean != null) {
                            double decutionMoney = Double.parseDouble(withDrawMoney) * Double.parseDouble(dialogBean.getDeductionRatio());   //比例扣除
                            String billMoney;
                            double sum = Double.parseDouble(dialogBean.getGoodsBalanceAmt()) + Double.parseDouble(dialogBean.getBalanceAmt());
                            if (decutionMoney >= sum) {  //比例扣除超过余额 取余额
                                // Concatenating a double with "" uses Double.toString, so the
                                // value carries at least one decimal digit, such as "80.0".
                                billMoney = "" + sum;
                            } else {
                                billMoney = "" + decutionMoney; //比例扣除小于余额
                            }
                            bundle.putString("billMoney", billMoney);
                        } else {

                            bundle.putString("billMoney", "0");
                        }
                        startActivity(TxSecondAc.class, bundle);
                    }

                }else if (view.equals(tv_tixianrecord)){
                    startActivity(CashOrderAct.class);
                }
            }
        });


        //提现协议
        check_protocol.setButtonDrawable(R.drawable.register_noagree);
        // The checkbox icon is swapped by hand on every change so it follows the box state whether
        // the user taps it or the protocol dialog sets it.
        check_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_protocol.setButtonDrawable(R.drawable.register_agree);
                } else {
                    check_protocol.setButtonDrawable(R.drawable.register_noagree);
                }
            }
        });

        tv_protocol.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                //查看提现协议
                ProtocolDialog dialog = new ProtocolDialog(TxFirstNewAc.this, "《提现协议》", R.raw.tx,false,false);
                // Accepting in the protocol dialog checks the agreement box and declining unchecks
                // it, so the dialog can change the agreement either way.
                dialog.setOnDialogClick(new ProtocolDialog.OnDialogClick() {
                    @Override
                    public void clickOK() {
                        check_protocol.setChecked(true);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickErr() {
                        check_protocol.setChecked(false);
                        dialog.dismiss();
                    }
                })
                        .show();
            }
        });


        // Keeps the amount field to the pattern in isOnlyPointNumber and refreshes the three
        // invoice amounts as the user types.
        etWihtdrawMoney.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is read before any edit so the character just typed can be found and
                // removed.
                selectionStart = etWihtdrawMoney.getSelectionStart();
                selectionEnd = etWihtdrawMoney.getSelectionEnd();
                //小数位处理
                if (!isOnlyPointNumber(etWihtdrawMoney.getText().toString()) && s.length() > 0 && selectionStart > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    etWihtdrawMoney.setText(s);
                    etWihtdrawMoney.setSelection(s.length());
                    if (s.length() > 0) dealTaxPoine(s.toString());
                } else if (!TextUtils.isEmpty(s.toString().replace(".", ""))) {
                    dealTaxPoine(s.toString());
                }else {
                    tv_fpsd_monery1.setText("￥0.00");
                    tv_fpsd_monery.setText("￥0.00");
                    tv_fpsd_monery2.setText("￥0.00");
                }
            }
        });
    }

    /**
     * The amount is sent as typed; the response is handled under the invoicingWithdrawalFirst tag
     * in onSuccess.
     */
    private void invoicingWithdrawalFirstRequest(String withdrawMoney) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("amount", withdrawMoney );
        sendRequestForCallback("invoicingWithdrawalFirst",R.string.progress_dialog_text_loading);
    }

    /**
     * 打开手写签名页面
     */
    private void todealHandSign() {
        // Cleared before the signature screen opens so a failed or abandoned signing cannot make
        // the next card refresh behave as a successful one.
        isSignSuccess = false;
        Intent intent = new Intent();
        intent.setClass(this, TxHandSignActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used by todealHandSign; any other result or a cancelled
        // signature is ignored.
        if (requestCode==0 && resultCode == Activity.RESULT_OK) {
            Toast.makeText(this, "签名成功", Toast.LENGTH_SHORT).show();
            Bundle b = data.getExtras();
            byte[] bytes = b.getByteArray("bitmap");
            String signImg = b.getString("signImg");
            Bitmap signPic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            LogUtils.loge("txlog", "signPic==>" + signPic);

            // The signature string is saved against the currently selected card, so selectCardBean
            // must still be set when the signature screen returns.
            addParams("accountNo",SfbApplication.mUser.getAccountNo());
            addParams("cardNo",selectCardBean.getCardNo());
            addParams("signImg",signImg);
            sendRequestForCallback("saveAgentCashSignHandler",R.string.progress_dialog_text_loading);

        }
    }

    /**
     * Bill data from agentSendersDeatilHandler; it stays null until that response succeeds, and
     * the next button then sends a billMoney of "0".
     */
    private TxEntity.ResultBeanBean dialogBean;
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        //结算卡
        if ("queryAgentAllCardHandler".equals(tag)) {//查询结算卡
            Logger.e("txlog", "queryAgentAllCardHandler===查询结算卡....");
            LogUtils.loge(jsonData.toString());
            Gson gson = new Gson();
            JiesuankaListEntity entity = gson.fromJson(jsonData.toString(), JiesuankaListEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                JiesuankaListEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    List<JiesuankaListEntity.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();


                    // The list is cleared and refilled in place because the picker adapter is
                    // handed this same list object.
                    cardList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        JiesuankaListEntity.ResultBeanBean.DataListBean bean = dataList.get(i);
                        String status = bean.getStatus();
                        // After a successful signature the previously chosen card is re-selected
                        // by card number; otherwise every card with status "2" is marked, and the
                        // last such card in the list becomes selectCardBean.
                        if (isSignSuccess) {
                            if (selectCardBean!=null&&TextUtils.equals(bean.getCardNo(),selectCardBean.getCardNo())) {
                                bean.setSelect(true);
                                selectCardBean = bean;
                                notifyCardInfo(bean.getAccountName(), bean.getBankName(), bean.getCardNo());
                            }
                        }else {
                            if ("2".equals(status)) {//展示
                                bean.setSelect(true);
                                selectCardBean = bean;
                                notifyCardInfo(bean.getAccountName(), bean.getBankName(), bean.getCardNo());
                            }
                        }
                        cardList.add(bean);
                    }
                }
            }
            // Cleared here, on any card response, so onResume stops reloading once the
            // post-binding refresh has come back.
            isBindCard = false;
        } else if ("agentSendersDeatilHandler".equals(tag)) {//分润提现补差价信息


            LogUtils.loge(jsonData.toString());
            Gson gson1 = new Gson();
            TxEntity txEntity = gson1.fromJson(jsonData.toString(), TxEntity.class);
            if ("0000".equals(txEntity.getCode())) {

                dialogBean = txEntity.getResultBean();
                if (dialogBean != null) {
                    String balanceAmt = dialogBean.getBalanceAmt();
                    String goodsBalanceAmt = dialogBean.getGoodsBalanceAmt();
                    String falseBalanceAmt = dialogBean.getFalseBalanceAmt();

                    // Each message is added only when its show flag is set, so the popup may hold
                    // zero to three messages in the order plain, false activation, goods.
                    String balaceAmtDesc = "您有一份终端未激活补差价账单:%1$s元。";
                    String balaceAmtDescFormat = String.format(balaceAmtDesc, balanceAmt);
                    String goodsBalaceAmtDesc = "您有一份终端补货款账单:%1$s元。";
                    String goodsBalaceAmtDescFormat = String.format(goodsBalaceAmtDesc, goodsBalanceAmt);
                    String falseBalaceAmtDesc = "您有一份终端伪激活补差账单:%1$s元。";
                    String falseBalaceAmtDescFormat = String.format(falseBalaceAmtDesc, falseBalanceAmt);
                    List<String> list = new ArrayList<>();
                    if (dialogBean.isShowBalanceTip()) {//普通补差价|
                        list.add(balaceAmtDescFormat);
                    }
                    if (dialogBean.isShowFalseBalanceAmtTip()) {//伪激活
                        list.add(falseBalaceAmtDescFormat);
                    }
                    if (dialogBean.isShowGoodsBalanceTip()) {//补货款补差价
                        list.add(goodsBalaceAmtDescFormat);
                    }
                    showPopuDialog(list);
                }
            } else {
                showToast(txEntity.getDesc(), true);
            }
        }else if (tag.equals("saveAgentCashSignHandler")){

            try {
                String  code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")){
                    Toast.makeText(this, "签名成功", Toast.LENGTH_SHORT).show();
                    // A saved signature triggers a card refresh; with isSignSuccess now true the
                    // card response keeps the same card selected.
                    isSignSuccess = true;
                    requestCards();
                }else {
                    isSignSuccess = false;
                    showToast(desc,false);
                }

            } catch (JSONException e) {
                // A response without code or desc counts as a failed signature.
                isSignSuccess = false;
                e.printStackTrace();
            }
        }else if(tag.equals("invoicingWithdrawalFirst")){
            CashOrderBankEntity baseEntity = new Gson().fromJson(jsonData.toString(), CashOrderBankEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                CashOrderBankEntity.ResultBeanBean resultBean = baseEntity.getResultBean();
                // The invoice order result is added to the bundle built by the last next tap;
                // status "01" opens the bank apply screen, "00" opens the account-opening screen,
                // and any other status opens nothing.
                bundle.putSerializable("cashOrderBank", resultBean);
                if (TextUtils.equals("01", resultBean.getStatus())) {
                    startActivity(CashOrderForBankApplyAc.class, bundle);
                } else if (TextUtils.equals("00", resultBean.getStatus())) {
                    //开通提现账户
                    startActivity(CashOrderApplyAc.class, bundle);
                }
            } else {
                showToastComm(baseEntity.getCode(), baseEntity.getDesc(), false);
            }
        }

    }

    /**
     * Shows the bill messages one at a time in a full-screen popup; each tap on OK drops the head
     * of the list, and the popup closes and the window brightness returns once the list is empty.
     */
    private void showPopuDialog(List<String> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        String first = list.get(0);
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.popup_sort, null));
        View view = popupWindow.getContentView();
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_dsc = (TextView) view.findViewById(R.id.tv_dsc);
        tv_dsc.setText(first);
        tv_ok.setOnClickListener(v -> {
            // The list passed in is changed in place, so the caller's list is empty after the last
            // tap.
            list.remove(0);
            if (list.size() == 0) {
                bgAlpha(1f);
                popupWindow.dismiss();
            } else {
                tv_dsc.setText(list.get(0));
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        // Not focusable and not outside-touchable, so the popup closes only through its OK button.
        popupWindow.showAsDropDown(btnNext);
        shownPopup = popupWindow;
        bgAlpha(0.5f);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {


    }

    @BindView(R.id.tv_fpsd_monery2)
    TextView tv_fpsd_monery2;

    /**
     * Recomputes the three invoice amounts. For an input of 106 the goods invoice is 1.03 × 106 /
     * 1.06 = 103.00, the cloud-pay invoice is 1.01 × 106 / 1.06 = 101.00, and the self-pickup
     * invoice is the amount itself, 106.00.
     */
    private void dealTaxPoine(String text) {
        //商品发票

        double withDraw = Double.parseDouble(text);
        double f = Double.parseDouble("" + 1.03 * withDraw / 1.06);
        // Rounding half up to two places before formatting gives one fixed rounding rule for the
        // displayed figure.
        BigDecimal bg = new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP);
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(bg.doubleValue());
        tv_fpsd_monery.setText("￥" + format);
        //云闪付发票
        double fmoney1 = Double.parseDouble("" + 1.01 * withDraw / 1.06);
        BigDecimal fmoney1bg = new BigDecimal(fmoney1).setScale(2, BigDecimal.ROUND_HALF_UP);
        DecimalFormat dff = new DecimalFormat("0.00");
        String format1 = dff.format(fmoney1bg.doubleValue());
        tv_fpsd_monery1.setText("￥" + format1);
        //自提发票
        DecimalFormat dfff = new DecimalFormat("#.00");
        String format3 = dfff.format(withDraw);
        tv_fpsd_monery2.setText("￥" + format3);
    }

    /**
     * Accepts one or more digits, an optional dot, then up to three digits: "12", "12." and
     * "12.345" pass, while ".5" and "12.3456" fail.
     */
    public boolean isOnlyPointNumber(String number) {
        String regex = "^\\d+\\.?\\d{0,3}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }


    /**
     * Reads the raw resource fully in 8 KB chunks into memory, decodes it as UTF-8 and turns CRLF
     * line ends into LF; the text goes into protocolStr for showPupoAgree to display.
     */
    private void initProtocol(int v) {
        InputStream is = context.getResources().openRawResource(v);
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] data = new byte[8192];
        int count;
        try {
            while ((count = bis.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        protocolStr = EncodingUtils.getString(buffer.toByteArray(), "UTF8").replaceAll("\r\n", "\n");
    }

    private String protocolStr;
    private boolean isSignSuccess;

    /**
     * 弹出服务协议
     */
    private void showPupoAgree(String title , int raw,boolean isHtml) {
        DisplayUtil.hideKeyboard(etWihtdrawMoney);
        final View dialog_context = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_auth_protocol, null);

        TextView tvTitle = (TextView) dialog_context.findViewById(R.id.tv_dialog_protocol_title);
        ScrollView view = (ScrollView) dialog_context.findViewById(R.id.scroll_dialog_protocol_centenr);
        TextView tvCentenr = (TextView) dialog_context.findViewById(R.id.tv_dialog_protocol_centenr);
        final TextView btnArgee = (TextView) dialog_context.findViewById(R.id.tv_argee);
        final TextView btnDisargee = (TextView) dialog_context.findViewById(R.id.tv_disargee);
        CheckBox cbprotocol = (CheckBox) dialog_context.findViewById(R.id.check_protocol);
        tvTitle.setText(title);
        // The file must be loaded before either setText branch reads protocolStr.
        initProtocol(raw);
        if (isHtml){
            tvCentenr.setText(Html.fromHtml(protocolStr));
        }else {
            tvCentenr.setText(protocolStr);
        }

        popuAuth = new PopupWindow(dialog_context, (int) (ScreenWidth * 0.8),
                (int) (Screenheigth * 0.72));
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popuAuth.setBackgroundDrawable(cd);
        changeAlpha(0.4f);
        popuAuth.setOutsideTouchable(false);
        // A non-focusable popup that ignores outside touches; dispatchTouchEvent blocks the screen
        // behind it while it shows.
        popuAuth.setFocusable(false);
        popuAuth.showAtLocation(((View)ll_parent.getParent()), Gravity.CENTER, 0, 0);
        popuAuth.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });

        RxUtils.clickView(btnArgee, btnDisargee).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {

                if (view.equals(btnArgee)){
                    if (cbprotocol.isChecked()){
                        popuAuth.dismiss();
                        todealHandSign();
                    }else {
                        showToast("请先阅读并勾选服务协议",false);
                    }
                }else if (view.equals(btnDisargee)){
                    popuAuth.dismiss();
                }
            }
        });

        cbprotocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateStatus(isChecked,btnArgee);
            }
        });
        // Sets the agree button's selected state once so it matches the checkbox before the user
        // touches it.
        updateStatus(cbprotocol.isChecked(),btnArgee);
    }

    /**
     * 阻挡事件外传
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the agreement popup shows, touches on this activity's window are swallowed; the
        // popup lives in its own window, so its buttons still get their touches.
        if (popuAuth != null && popuAuth.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private void updateStatus(boolean isChecked, TextView positiveBn) {
        if (isChecked) {
            positiveBn.setSelected(true);
        } else {
            positiveBn.setSelected(false);
        }

    }


    /**
     * The card used for the withdrawal, chosen by the card response or by the picker.
     */
    private JiesuankaListEntity.ResultBeanBean.DataListBean selectCardBean;
    private List<JiesuankaListEntity.ResultBeanBean.DataListBean> cardList = new ArrayList<>();

    /**
     * Opens a bottom card picker at full width and half screen height, listing cardList. Tapping a
     * row makes it the only selected card, updates the card row and closes the popup; the add-card
     * entry sets isBindCard before opening the bind screen.
     */
    private void showSetAndModifyPopup() {

        DisplayUtil.hideKeyboard(etWihtdrawMoney);
        View contentView = ((LayoutInflater) TxFirstNewAc.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popuwindow_jiesuanka, null);


        TextView view = (TextView) contentView.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView.findViewById(R.id.btn_back);
        LinearLayout tv_addcard = (LinearLayout) contentView.findViewById(R.id.tv_addcard);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        final Button back = (Button) contentView.findViewById(R.id.back);
        final PopupWindow popuWindow = new PopupWindow(contentView, ScreenWidth,
                (int) (Screenheigth * 0.5));
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popuWindow.setBackgroundDrawable(cd);
        changeAlpha(0.4f);
        popuWindow.setOutsideTouchable(true);
        popuWindow.setFocusable(true);
        popuWindow.showAtLocation(((View)ll_parent.getParent()), Gravity.BOTTOM, 0, 0);

        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow.dismiss();
            }
        });
        final JieSuanAdapter adapter = new JieSuanAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(cardList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击后设置为true ，其他为false
                for (JiesuankaListEntity.ResultBeanBean.DataListBean bean : cardList) {
                    // All flags are cleared first so at most one card is marked selected after the
                    // tap.
                    bean.setSelect(false);
                }
                cardList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                selectCardBean = cardList.get(position);
                notifyCardInfo(selectCardBean.getAccountName(), selectCardBean.getBankName(), selectCardBean.getCardNo());
                popuWindow.dismiss();
            }
        });
        popuWindow.update();
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });
        tv_addcard.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow.dismiss();
                isBindCard = true;
                startActivity(BindJieSuanKaAc.class);//绑定结算卡
            }
        });
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow.dismiss();
            }
        });
        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow.dismiss();
            }
        });

    }

    /**
     * Empty values leave the matching label unchanged. The name keeps its first character and
     * stars the rest, so "ABC" shows as "A**".
     */
    private void notifyCardInfo(String accountName, String bankName, String cardNo) {
        if (!TextUtils.isEmpty(bankName)) {
            tvKaihuhang.setText(bankName);
        }
        if (!TextUtils.isEmpty(accountName)) {
            try {
                String sx = accountName.substring(0, 1);
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(sx);
                for (int i = 0; i < accountName.length() - 1; i++) {
                    sBuffer.append("*");
                }
                tvName.setText(sBuffer.toString());
            } catch (Exception e) {
                e.printStackTrace();
                tvName.setText(accountName);
            }
        }
        if (!TextUtils.isEmpty(cardNo)) {
            tvShoukuanCard.setText(Utils.jiamiCard(cardNo));
        }

    }


    /**
     * Sets the starting layout from isShowKaipiao: with rights the invoice section, kaipiao radio,
     * balance and record link show and the card row hides, and without rights the reverse.
     */
    private void showKaiPiaoLayout() {

        if (isShowKaipiao){//有开票资格
            //提现记录
            tv_tixianrecord.setVisibility(View.VISIBLE);

            fl_kaipiaosd.setVisibility(View.VISIBLE);

            rb_kaipiao.setVisibility(View.VISIBLE);

            tv_kaipiaokt.setVisibility(View.VISIBLE);

            //结算卡信息--隐藏：
            ll_cardinfo.setVisibility(View.GONE);

        }else {
            //提现记录
            tv_tixianrecord.setVisibility(View.GONE);

            fl_kaipiaosd.setVisibility(View.GONE);

            rb_kaipiao.setVisibility(View.GONE);

            tv_kaipiaokt.setVisibility(View.GONE);

            //结算卡信息--
            ll_cardinfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called on each top-mode change; the invoice section and record link show only while the
     * kaipiao radio is checked, and the card row shows otherwise.
     */
    private void isCheckKaipiao(){
        Log.e("txlog","isCheckKaipiao...");
        if (rb_kaipiao.isChecked()){
            fl_kaipiaosd.setVisibility(View.VISIBLE);
            ll_cardinfo.setVisibility(View.GONE);
            tv_tixianrecord.setVisibility(View.VISIBLE);
        }else {
            fl_kaipiaosd.setVisibility(View.GONE);
            ll_cardinfo.setVisibility(View.VISIBLE);
            tv_tixianrecord.setVisibility(View.GONE);
        }
    }


    /**
     * Dims or restores the whole activity window by setting its alpha; 0.5 while the bill popup
     * shows, and 1 when it closes.
     */
    private void bgAlpha(float alpha){
        WindowManager.LayoutParams lp = ((TxFirstNewAc)context).getWindow().getAttributes();
        lp.alpha=alpha;
        ((TxFirstNewAc)context).getWindow().setAttributes(lp);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are reloaded so a card bound on the other screen appears here.
        if (isBindCard){ //代表绑定后回来的,重新请求
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Popups still on screen are dismissed before the window goes away, so Android does not
        // report a leaked window.
        if (shownPopup != null && shownPopup.isShowing()) {
            shownPopup.dismiss();
        }
        if (popuAuth != null && popuAuth.isShowing()) {
            popuAuth.dismiss();
        }
        super.onDestroy();
    }

    private void requestData1() {
        // The same account number is sent on each request; the response is matched by the
        // agentSendersDeatilHandler tag.
        addParams("accountNo",""+  SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("agentSendersDeatilHandler", R.string.progress_dialog_text_loading);
    }

    private void requestCards() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        // Both the account number and the operator id are sent; the response is handled under the
        // queryAgentAllCardHandler tag.
        addParams("operatorId", "" + SfbApplication.mUser.getId());
        sendRequestForCallback("queryAgentAllCardHandler", R.string.progress_dialog_text_loading);
    }


}
