/*
 * Runs the withdrawal entry screen: it shows the agent's card and available balance, checks the
 * amount the user types, and hands it to TxSecondAc in a Bundle. Each onResume sends two tagged
 * requests, and onSuccess routes each reply by its tag. One reply fills the holder name, card
 * number and bank; the other may open one or two chained full-screen popups showing amounts. The
 * radio buttons switch a mode held in isfenrun, txmode and typeFlag, which decides which balance
 * is shown, checked and forwarded. Popups dim the window through bgAlpha, and the last one opened
 * is kept in shownPopup so onDestroy can dismiss it.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MyJieSuanKa.JiesuankaListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TxEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.dialog.ProtocolDialog;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

public class TxFirstAc extends AbstractBaseActivity {
  TextView tvName;
  TextView tvKaihuhang;
  TextView tvShoukuanCard;
  TextView tvWihtdrawMoney;
  EditText etWihtdrawMoney;
  Button btnNext;
  RadioButton rb_fanxian;
  RadioButton rb_fenrun;
  CheckBox check_protocol;
  TextView tv_protocol;

  LinearLayout ll;

  /**
   * isfenrun, txmode and typeFlag change together in each radio branch of the click handler. These
   * defaults match the rb_fenrun branch, so the balance shown in onCreate and the submit check
   * agree before any radio is clicked.
   */
  private boolean isfenrun = true;
  private String txmode = "分润提现";
  private String typeFlag = "01";
  /**
   * bankName and name stay null until a card reply with status "2" arrives. They are forwarded to
   * TxSecondAc as they are, null included.
   */
  private String bankName;
  private String name;
  /**
   * Only the most recently shown popup is kept. The chained second popup replaces the first here
   * after the first has already been dismissed.
   */
  private PopupWindow shownPopup;

  @Override public void onSuccess(JSONObject resultBean, String tag) {
    super.onSuccess(resultBean, tag);
    // The tags match the first argument passed to sendRequestForCallback in requestData and
    // requestData1.
    if ("queryAgentAllCardHandler".equals(tag)) {
      LogUtils.loge(resultBean.toString());
      Gson gson = new Gson();
      JiesuankaListEntity resultBean1 = gson.fromJson(resultBean.toString(), JiesuankaListEntity.class);
      String code = resultBean1.getCode();
      if ("0000".equals(code)) {
        JiesuankaListEntity.ResultBeanBean resultBean2 = resultBean1.getResultBean();
        if (resultBean2 != null) {
          // Every entry with status "2" overwrites the fields and labels, so when several qualify
          // the last one in the list wins. An empty value leaves the earlier label text in place.
          List<JiesuankaListEntity.ResultBeanBean.DataListBean> dataList = resultBean1.getResultBean().getDataList();
          for (int i = 0; i < dataList.size(); i++) {
            JiesuankaListEntity.ResultBeanBean.DataListBean dataListBean = dataList.get(i);
            String status = dataListBean.getStatus();
            if ("2".equals(status)) {
              name = dataListBean.getAccountName();
              if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
              }

              String card = dataListBean.getCardNo();
              if (!TextUtils.isEmpty(card)) {
                // The card number is displayed only through Utils.jiamiCard and is not kept in a
                // field.
                tvShoukuanCard.setText(Utils.jiamiCard(card));
              }

              bankName = dataListBean.getBankName();
              if (!TextUtils.isEmpty(bankName)) {
                tvKaihuhang.setText(bankName);
              }
            }
          }
        }
      }
    } else if ("agentSendersDeatilHandler".equals(tag)) {
      LogUtils.loge(resultBean.toString());
      Gson gson = new Gson();
      TxEntity txEntity = gson.fromJson(resultBean.toString(), TxEntity.class);
      String code = txEntity.getCode();
      if ("0000".equals(code)) {
        TxEntity.ResultBeanBean resultBean1 = txEntity.getResultBean();
        if (resultBean1 != null) {
          String balanceAmt = resultBean1.getBalanceAmt();
          String goodsBalanceAmt = resultBean1.getGoodsBalanceAmt();
          String balaceAmtDesc = "您有一份上级设置的终端未激活补差账单";
          String goodsBalaceAmtDesc = "您有一份上级设置的终端补货款账单";
          // The goods amount and its flag are only carried along. They appear after the user taps
          // OK on the first popup, and nothing shows when isShowBalanceTip is false, even if
          // isShowGoodsBalanceTip is true.
          if (resultBean1.isShowBalanceTip()) {
            showPopuDialog(balaceAmtDesc, balanceAmt, goodsBalaceAmtDesc, goodsBalanceAmt, resultBean1.isShowGoodsBalanceTip());
          }
        }
      } else {
        // Only this reply shows a toast for a code other than "0000"; the card branch ignores such
        // codes.
        showToast(txEntity.getDesc(), false);
      }
    }
  }

  /**
   * The first two arguments build this popup's text as desc:money元; for example, desc "A" with
   * money "120" gives "A:120元". The next two are held for the chained popup, which opens on OK
   * only when showBalanceTip is true.
   */
  private void showPopuDialog(String desc, String money, String balaceAmtDesc,
      String balanceAmt, boolean showBalanceTip) {
    PopupWindow popupWindow = new PopupWindow(context);
    // 设置宽高
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    // 设置布局
    popupWindow.setContentView(
        LayoutInflater.from(context).inflate(R.layout.popup_sort, null));
    View view = popupWindow.getContentView();
    TextView tv_ok = view.findViewById(R.id.tv_ok);
    TextView tv_dsc = view.findViewById(R.id.tv_dsc);
    tv_dsc.setText(desc + ":" + money + "元");
    tv_ok.setOnClickListener(v -> {
      bgAlpha(1f);
      popupWindow.dismiss();

      if (showBalanceTip) {
        showPopuDialog2(balaceAmtDesc,balanceAmt);
      }
    });
    // With a transparent background, outside touches ignored and no focus, the OK handler is what
    // undims the window and dismises the popup. The popup is anchored below btnNext but sized to
    // fill the screen.
    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    popupWindow.setOutsideTouchable(false);
    popupWindow.setFocusable(false);
    popupWindow.showAsDropDown(btnNext);
    shownPopup = popupWindow;
    // The window is dimmed after the popup is shown; the OK handler restores alpha to 1 before
    // dismissing.
    bgAlpha(0.5f);
  }

  /**
   * Builds the same popup as showPopuDialog but with no follow-up, so it ends the chain.
   */
  private void showPopuDialog2(String desc, String money) {
    PopupWindow popupWindow = new PopupWindow(context);
    // 设置宽高
    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    // 设置布局
    popupWindow.setContentView(
        LayoutInflater.from(context).inflate(R.layout.popup_sort, null));
    View view = popupWindow.getContentView();
    TextView tv_ok = view.findViewById(R.id.tv_ok);
    TextView tv_dsc = view.findViewById(R.id.tv_dsc);
    tv_dsc.setText(desc + ":" + money + "元");
    tv_ok.setOnClickListener(v -> {
      bgAlpha(1f);
      popupWindow.dismiss();

    });
    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    popupWindow.setOutsideTouchable(false);
    popupWindow.setFocusable(false);
    popupWindow.showAsDropDown(btnNext);
    shownPopup = popupWindow;
    bgAlpha(0.5f);
  }


  @Override protected void onBack(JSONObject resultBean, String tag) {

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_tx_first);
    ButterKnife.bind(this);
    initCustomActionBar(R.layout.include_header, "提现");
    setLeftPreShow(true);
    setRightIconDrawable(R.drawable.icon_notice);
    tvWihtdrawMoney.setText(SfbApplication.mUser.getWithdrawBalance());
    // throttleFirst lets only the first click in each 500 ms window through, so a quick double tap
    // on btnNext starts TxSecondAc once.
    RxUtils.clickView(iv_right, btnNext, rb_fenrun,rb_fanxian).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
      @Override public void call(View view) {
        if (view.equals(iv_right)){
          startActivity(TxNeedAc.class);
        }else if (view.equals(btnNext)){

          // The checks run in order and stop at the first failure: protocol accepted, amount
          // entered, amount from 5 to 50000 inclusive, then amount not above the current mode's
          // balance.
          if (!check_protocol.isChecked()) {
            showToast("请阅读《提现协议》并同意", false);
            return;
          }

          final String withDrawMoney = etWihtdrawMoney.getText().toString().trim();
          if (TextUtils.isEmpty(withDrawMoney)) {
            showToast("请输入金额", false);
            return;
          }
          // The range check parses the entry as an integer: "5" and "50000" pass, while "4" and
          // "50001" are rejected.
          if (Integer.parseInt(withDrawMoney) < 5) {
            showToast("请输入5以上的金额", false);
            return;
          }
          if (Integer.parseInt(withDrawMoney) > 50000) {
            showToast("请输入50000以下的金额", false);
            return;
          }
          // The balance comparison uses doubles. For example, an entry of "30" against a balance
          // of "20.50" gives 30 > 20.5 and is rejected.
          if (isfenrun) {
            String withdrawBalance = SfbApplication.mUser.getWithdrawBalance();
            double v = Double.parseDouble(withdrawBalance);
            double i = Double.parseDouble(withDrawMoney);
            if (i > v) {
              showToast("提现金额不可大于分润可提金额", false);
              return;
            }
          } else {

            String withdrawBalance = SfbApplication.mUser.getRebackWithdraw();
            double v = Double.parseDouble(withdrawBalance);
            double i = Double.parseDouble(withDrawMoney);

            if (i > v) {
              showToast("提现金额不可大于返现可提金额", false);
              return;
            }
          }

          // The amount is forwarded as the trimmed string typed, together with the mode label and
          // flag and the holder and bank from the last card reply.
          Bundle bundle = new Bundle();
          bundle.putString("withDrawMoney", withDrawMoney);
          bundle.putString("txmode", txmode);
          bundle.putString("typeFlag", typeFlag);
          bundle.putString("name", name);
          bundle.putString("bankName", bankName);
          startActivity(TxSecondAc.class, bundle);

        }else if (view.equals(rb_fenrun)){
          // Switching mode also swaps the displayed balance, so the figure on screen is the one
          // the amount is checked against at submit.
          txmode = "分润提现";
          isfenrun = true;
          typeFlag = "01";
          tvWihtdrawMoney.setText(SfbApplication.mUser.getWithdrawBalance());
        }else if (view.equals(rb_fanxian)){
          txmode = "返现提现";
          isfenrun = false;
          typeFlag = "02";
          tvWihtdrawMoney.setText(SfbApplication.mUser.getRebackWithdraw());
        }
      }
    });

    check_protocol.setButtonDrawable(R.drawable.register_agree);
    // The checkbox icon follows the checked state, including changes made by the protocol dialog
    // below.
    check_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          check_protocol.setButtonDrawable(R.drawable.register_agree);
        } else {
          check_protocol.setButtonDrawable(R.drawable.register_noagree);
        }
      }
    });

    tv_protocol.setOnClickListener(new BaseOnClickListener(this) {
      @Override public void OnAnimClick(View v) {
        // Accepting the dialog ticks the box and declining clears it, so reading the protocol can
        // satisfy the first submit check.
        ProtocolDialog dialog = new ProtocolDialog(TxFirstAc.this, "《提现协议》", R.raw.tx, false, false);
        dialog.setOnDialogClick(new ProtocolDialog.OnDialogClick() {
          @Override public void clickOK() {
            check_protocol.setChecked(true);
            dialog.dismiss();
          }

          @Override public void clickErr() {
            check_protocol.setChecked(false);
            dialog.dismiss();
          }
        }).show();

      }
    });

  }

  @Override protected void onDestroy() {
    // Dismissing here keeps a popup that is still open from staying attached to the window of a
    // finishing activity.
    if (shownPopup != null && shownPopup.isShowing()) {
      shownPopup.dismiss();
    }
    super.onDestroy();
  }

  /**
   * Changes the alpha of the whole activity window. context is cast to TxFirstAc, so it must be
   * this activity.
   */
  private void bgAlpha(float alpha) {
    WindowManager.LayoutParams layoutParams = ((TxFirstAc) context).getWindow().getAttributes();
    layoutParams.alpha = alpha;
    ((TxFirstAc) context).getWindow().setAttributes(layoutParams);
  }


  /**
   * Both requests go out on every resume, so card and amount data refresh each time the screen
   * returns, and the popups can appear again.
   */
  @Override protected void onResume() {
    super.onResume();
    requestData1();
    requestData();
  }

  /**
   * Each request adds its parameters right before its own send, with the same accountNo in both.
   */
  private void requestData1() {
    addParams("accountNo", SfbApplication.mUser.getAccountNo()+"");
    sendRequestForCallback("agentSendersDeatilHandler", R.string.progress_dialog_text_loading);
  }

  private void requestData() {
    addParams("accountNo", SfbApplication.mUser.getAccountNo()+"");
    addParams("operatorId", SfbApplication.mUser.getId()+"");
    sendRequestForCallback("queryAgentAllCardHandler", R.string.progress_dialog_text_loading);
  }
}
