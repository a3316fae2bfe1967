/*
 * Drives the first step of a withdrawal. On creation it requests the two withdrawable balances
 * (riseCashTradePage) and the settlement cards (queryAgentAllCardHandler), and onSuccess routes
 * each response by its tag. The user picks rb_fenrun or rb_fanxian, types an amount, chooses a
 * card in a bottom popup and accepts the protocol. btnNext checks all of these, builds wdEntity
 * and requests the service fee (acquireServiceAmt). That response fills the fee fields of the same
 * wdEntity and opens ZjTxSecondAc with request code 1000; this screen closes when that step
 * returns RESULT_OK.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.BindJieSuanKaAc;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.JiesuankaListEntity;
import cn.com.selledex.shoufubao.activity.tx.entity.ServiceFeeEntity;
import cn.com.selledex.shoufubao.activity.tx.entity.WithdrawalEntity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 提现
 */
public class ZjTxFirstAc extends AbstractBaseActivity {

    /**
     * Its listener keeps isfenrun, typeFlag and the tip text in step with the checked button.
     */
    @BindView(R.id.rg_top)
    RadioGroup rg_top;
    @BindView(R.id.rb_fenrun)
    RadioButton rb_fenrun;
    @BindView(R.id.rb_fanxian)
    RadioButton rb_fanxian;
    @BindView(R.id.tv_fenrunkt)
    TextView tv_fenrunkt;
    @BindView(R.id.tv_fanxiankt)
    TextView tv_fanxiankt;

    @BindView(R.id.tv_detailRecord)
    TextView tv_detailRecord;
    @BindView(R.id.tv_discountSum)
    TextView tv_discountSum;
    @BindView(R.id.tv_tipmoney)
    TextView tv_tipmoney;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.check_protocol)
    CheckBox check_protocol;
    //结算卡信息域
    @BindView(R.id.ll_cardinfo)
    RelativeLayout ll_cardinfo;

    @BindView(R.id.tv_shoukuanCard)
    TextView tvShoukuanCard;
    @BindView(R.id.kaihuhang)
    TextView tvKaihuhang;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.et_withdrawMoney)
    EditText etWihtdrawMoney;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Screen size is read once in onCreate and used to make the card popup full width and half the
     * screen high.
     */
    private int ScreenWidth;
    private int Screenheigth;
    /**
     * "01" goes with rb_fenrun and "02" with rb_fanxian; outgoing requests and wdEntity compute
     * the flag from isfenrun instead of reading this field.
     */
    private String typeFlag="01";
    /**
     * Refilled by every card response, and handed to the popup adapter as the same list, so
     * selection flags set here show directly in the popup.
     */
    private List<JiesuankaListEntity.ResultBeanBean.DataListBean> cardList = new ArrayList<>();
    /**
     * Starts true to match the initial typeFlag "01"; it chooses which balance the amount is
     * checked against and which type is sent.
     */
    private boolean isfenrun = true;

    /**
     * Created fresh on each valid btnNext click, then completed by the acquireServiceAmt response
     * before being passed to ZjTxSecondAc.
     */
    private WithdrawalEntity wdEntity;//提现信息

    /**
     * Both balances default to "0" so the Double.parseDouble checks on btnNext still work before
     * riseCashTradePage has answered; with "0", any positive amount is refused.
     */
    private String withDrawBalanceStr = "0";
    private String rebackWithdrawStr = "0";
    /**
     * Set just before opening BindJieSuanKaAc so onResume reloads balances and cards on return;
     * cleared when a card response arrives.
     */
    private boolean isBindCard;
    /**
     * Holds either the server's status "2" card or the card picked in the popup; btnNext refuses
     * to continue while it is null.
     */
    private JiesuankaListEntity.ResultBeanBean.DataListBean selectCardBean;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Rebuilds cardList from the response; if the code is not "0000" or resultBean is null,
        // the old list and selection stay as they were.
        if ("queryAgentAllCardHandler".equals(tag)) {
            Logger.e("devlog", "queryAgentAllCardHandler===查询结算卡....");
            LogUtils.loge(jsonData.toString());
            Gson gson = new Gson();
            JiesuankaListEntity entity = gson.fromJson(jsonData.toString(), JiesuankaListEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                JiesuankaListEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    List<JiesuankaListEntity.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();
                    cardList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        JiesuankaListEntity.ResultBeanBean.DataListBean bean = dataList.get(i);
                        String status = bean.getStatus();
                        // Each card with status "2" is flagged selected and shown, so if several
                        // come back the last one becomes selectCardBean.
                        if ("2".equals(status)) {
                            bean.setSelect(true);
                            selectCardBean = bean;
                            notifyCardInfo(bean.getAccountName(), bean.getBankName(), bean.getCardNo());
                        }
                        cardList.add(bean);
                    }
                }
            }
            // Cleared whatever the response code, so a later onResume does not reload again unless
            // the add-card entry is used again.
            isBindCard = false;


        } else if ("riseCashTradePage".equals(tag)) {
            // The balances stored here are the limits btnNext validates against; the tip uses
            // whichever of the two matches the current isfenrun.
            ServiceFeeEntity baseEntity = new Gson().fromJson(jsonData.toString(), ServiceFeeEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                ServiceFeeEntity.ResultBeanBean resultBean = baseEntity.getResultBean();
                if (resultBean != null) {
                    withDrawBalanceStr = resultBean.getWithDrawBalanceStr();
                    rebackWithdrawStr = resultBean.getRebackWithdrawStr();
                    tv_fenrunkt.setText("￥" + withDrawBalanceStr);
                    tv_fanxiankt.setText("￥" + rebackWithdrawStr);
                    tv_discountSum.setText("￥" + resultBean.getDiscountSum());
                    tv_tipmoney.setText("可提现金额"+(isfenrun ? withDrawBalanceStr : rebackWithdrawStr)+"元");
                }
            } else {
                showToastComm(baseEntity.getCode(), baseEntity.getDesc(), true);
            }
        }else if (tag.equals("acquireServiceAmt")){
            // Only reached after btnNext has built wdEntity, so wdEntity is expected to be
            // non-null here.
            ServiceFeeEntity baseEntity = new Gson().fromJson(jsonData.toString(), ServiceFeeEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                ServiceFeeEntity.ResultBeanBean resultBean = baseEntity.getResultBean();
                if (resultBean != null) {
                    wdEntity.setDeductAmt(resultBean.getDeductAmt());
                    wdEntity.setFreeAmt(resultBean.getFreeAmt());
                    // Request code 1000 must match the check in onActivityResult that closes this
                    // screen on success.
                    Intent intent = new Intent(this, ZjTxSecondAc.class);
                    intent.putExtra("wdEntity", wdEntity);
                    startActivityForResult(intent,1000);
                }
            } else {
                showToastComm(baseEntity.getCode(), baseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_zjtx_first);
        // Binding must happen before initEvent, because the listeners set up there use the bound
        // views.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "提现");
        setLeftPreShow(true);
        setRightIconDrawable(R.drawable.icon_notice);
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
        initEvent();
        initData();
    }

    /**
     * Also called from onResume after a card may have been added, so both the balances and the
     * card list are refreshed together.
     */
    private void initData() {
        requestData();
        requestCards();
    }

    private void initEvent() {
        tv_detailRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rg_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Switching tabs only swaps the stored balance into the tip; no new request is
                // made.
                if (checkedId == rb_fenrun.getId()) {
                    isfenrun = true;
                    typeFlag = "01";
                    tv_tipmoney.setText("可提现金额"+withDrawBalanceStr+"元");
                } else if (checkedId == rb_fanxian.getId()) {
                    isfenrun = false;
                    typeFlag = "02";
                    tv_tipmoney.setText("可提现金额"+rebackWithdrawStr+"元");
                }
            }
        });
        // throttleFirst handles the first click in each 500 ms window and drops the rest, so a
        // double tap on btnNext sends a single fee request.
        RxUtils.clickView(iv_right, btnNext, ll_cardinfo, tv_detailRecord)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        if (view.equals(iv_right)) {
                            startActivity(TxNeedAc.class);
                        } else if (view.equals(ll_cardinfo)) {
                            // The card popup is not opened until a card response has filled
                            // cardList.
                            if (cardList == null || cardList.size() == 0) {
                                showToast("当前结算卡为空", false);
                                return;
                            }
                            showSetAndModifyPopup();
                        } else if (view.equals(tv_detailRecord)) {
                            startActivity(RisePriceIncomeListActivity.class);
                        } else if (view.equals(btnNext)) {
                            // Checks run in order: amount entered, amount within the selected
                            // balance, card chosen, protocol accepted; the first failure shows a
                            // toast and stops.
                            String withDrawMoney = etWihtdrawMoney.getText().toString().trim();
                            if (TextUtils.isEmpty(withDrawMoney)) {
                                showToast("请输入金额", false);
                                return;
                            }

                            String txname = "";
                            if (isfenrun) {
                                txname = "分润快速提现";
                                String withdrawBalance = withDrawBalanceStr;
                                // Example: with withDrawBalanceStr "50.00", an input of "60"
                                // parses to 60.0 > 50.0 and is refused, while "50" passes.
                                double v = Double.parseDouble(withdrawBalance);
                                double i = Double.parseDouble(withDrawMoney);
                                if (i > v) {
                                    showToast("提现金额不可大于分润可提金额", false);
                                    return;
                                }

                            } else {
                                txname = "返现快速提现";
                                String withdrawBalance = rebackWithdrawStr;
                                double v = Double.parseDouble(withdrawBalance);
                                double i = Double.parseDouble(withDrawMoney);
                                if (i > v) {
                                    showToast("提现金额不可大于返现可提金额", false);
                                    return;
                                }
                            }
                            if (selectCardBean == null) {
                                showToast("请选择结算卡", false);
                                return;
                            }
                            if (!check_protocol.isChecked()) {
                                showToast("请阅读《提现协议》并同意", false);
                                return;
                            }

                            // typeFlag is written from isfenrun here and again in
                            // requestWithdrawlAmount, so both agree with the tab checked when the
                            // button was pressed.
                            wdEntity = new WithdrawalEntity();
                            wdEntity.setTypeName(txname);
                            wdEntity.setTypeFlag(isfenrun?"01":"02");
                            wdEntity.setName(selectCardBean.getAccountName());
                            wdEntity.setBankName(selectCardBean.getBankName());
                            wdEntity.setCardNo(selectCardBean.getCardNo());
                            wdEntity.setWithdrawlAmount(withDrawMoney);
                            // The second screen is not opened here; it opens only when the fee
                            // response succeeds.
                            requestWithdrawlAmount(withDrawMoney);

                        }
                    }
                });

        // The drawable is set by hand to the unchecked image, and the listener below swaps it on
        // every change.
        check_protocol.setButtonDrawable(R.drawable.register_noagree);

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
            public void OnAnimClick(View view) {
                // OK in the dialog checks the protocol box and Err clears it; either way the
                // dialog is dismissed.
                final ProtocolDialog dialog = new ProtocolDialog(ZjTxFirstAc.this, "《提现协议》", R.raw.tx, false, false);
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
                }).show();
            }
        });


        etWihtdrawMoney.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入金额控制
                selectionStart = etWihtdrawMoney.getSelectionStart();
                selectionEnd = etWihtdrawMoney.getSelectionEnd();
                // When the new text no longer matches, the character before the cursor is removed.
                // Example: "12.345" plus a typed "6" fails the pattern, the "6" is deleted and the
                // cursor moves to the end. setText runs this watcher again, but the shortened text
                // matches, so it stops there.
                if (!isOnlyPointNumber(etWihtdrawMoney.getText().toString())) {
                    if (s.length() > 0 && selectionStart > 0) {
                        s.delete(selectionStart - 1, selectionEnd);
                        etWihtdrawMoney.setText(s);
                        etWihtdrawMoney.setSelection(s.length());
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ZjTxSecondAc, started with request code 1000, reports success, this screen closes
        // as well.
        if (requestCode==1000&&resultCode==RESULT_OK){
            finish();
        }
    }


    /**
     * Accepts digits with an optional point and at most three decimals: "100", "100." and "0.125"
     * match; ".5", "1.2345" and "" do not.
     */
    public boolean isOnlyPointNumber(String number) {
        Pattern pattern = Pattern.compile("^\\d+\\.?\\d{0,3}$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Hides the keyboard, then shows the card list in a popup anchored at the bottom of
     * ll_parent's parent, dimming the screen while it is open.
     */
    private void showSetAndModifyPopup() {
        DisplayUtil.hideKeyboard(etWihtdrawMoney);

        View contentView;
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.popuwindow_jiesuanka, null);
        TextView view = (TextView) contentView.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView.findViewById(R.id.btn_back);
        LinearLayout tv_addcard = (LinearLayout) contentView.findViewById(R.id.tv_addcard);

        RecyclerView lv_rate = (RecyclerView) contentView.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        Button back = (Button) contentView.findViewById(R.id.back);
        final PopupWindow popuWindow = new PopupWindow(contentView,
                ScreenWidth,
                (int) (Screenheigth * 0.5));
        // The popup is given a background drawable along with setOutsideTouchable so that touches
        // outside it can dismiss it.
        final ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow.setBackgroundDrawable(cd);

        // The 0.4 dim is undone by changeAlpha(1f) in the dismiss listener, which runs on every
        // dismiss path.
        changeAlpha(0.4f);

        popuWindow.setOutsideTouchable(true);
        popuWindow.setFocusable(true);
        popuWindow.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);

        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow.dismiss();
            }
        });

        JieSuanAdapter adapter = new JieSuanAdapter();
        lv_rate.setLayoutManager(new LinearLayoutManager(context));
        lv_rate.setAdapter(adapter);
        // The adapter receives cardList itself, so changes to the beans' select flags are what it
        // draws after notifyDataSetChanged.
        adapter.setNewData(cardList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every card is cleared, then only the tapped one is flagged,
                // stored as selectCardBean and shown in the header before the popup closes.
                for (JiesuankaListEntity.ResultBeanBean.DataListBean bean : cardList) {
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
            public void OnAnimClick(View view) {
                popuWindow.dismiss();
                // Set before leaving so onResume reloads the data and a newly added card appears.
                isBindCard = true;
                startActivity(BindJieSuanKaAc.class);
            }
        });


        // Both the OK and the back buttons only close the popup; the selection is already applied
        // when an item is tapped.
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow.dismiss();
            }
        });

        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow.dismiss();
            }
        });
    }

    /**
     * 更新卡显示
     */
    private void notifyCardInfo(String accountName, String bankName, String cardNo) {
        // An empty value leaves the previous text in its view rather than blanking it.
        if (!TextUtils.isEmpty(bankName)) {
            tvKaihuhang.setText(bankName);
        }

        if (!TextUtils.isEmpty(accountName)) {
            try {
                // The name keeps its first character and masks each remaining one, so a
                // three-character name becomes the first character plus "**".
                String first = accountName.substring(0, 1);
                StringBuffer sb = new StringBuffer();
                sb.append(first);
                for (int j = 0; j < accountName.length() - 1; j++) {
                    sb.append("*");
                }
                tvName.setText(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
                tvName.setText(accountName);
            }
        }

        if (!TextUtils.isEmpty(cardNo)) {
            tvShoukuanCard.setText(Utils.jiamiCard(cardNo));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume only reloads after the add-card entry set isBindCard, so ordinary returns to
        // this screen do not refetch.
        if (isBindCard) {
            initData();
        }


    }

    /**
     * Parameters are added one by one and then sent under the tag acquireServiceAmt, which
     * onSuccess uses to pick the fee branch.
     */
    private void requestWithdrawlAmount(String withdrawlAmount) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("typeFlag", isfenrun?"01":"02");
        // A whole amount is sent with ".00" appended, so "100" goes out as "100.00".
        addParams("withdrawlAmount", withdrawlAmount.endsWith(".") ? withdrawlAmount + "00"
                : withdrawlAmount.contains(".") ? withdrawlAmount : withdrawlAmount + ".00");
        // An amount ending in a point gets "00", so "100." goes out as "100.00"; one that already
        // has decimals, such as "12.5", is sent unchanged.
        sendRequestForCallback("acquireServiceAmt", R.string.progress_dialog_text_loading);
    }

    private void requestData() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("riseCashTradePage", R.string.progress_dialog_text_loading);
    }

    /**
     * Unlike the balance request, the card query also sends the user's id as operatorId.
     */
    private void requestCards() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("operatorId", "" + SfbApplication.mUser.getId());
        sendRequestForCallback("queryAgentAllCardHandler", R.string.progress_dialog_text_loading);
    }



}
