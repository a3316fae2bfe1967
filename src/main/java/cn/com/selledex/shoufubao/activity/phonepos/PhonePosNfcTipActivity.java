/*
 * Runs the phone-as-POS card tap screen. It puts the NFC adapter into reader mode and hands a
 * tapped card to the payment SDK. It then either pays straight away or asks for a PIN and a
 * handwritten signature before paying. A timer posts messages to mHandler as a countdown that
 * closes the screen if no card arrives. Card data, PIN and amounts sit in fields shared by the NFC
 * callback, the PIN popup and onActivityResult, and each payment outcome ends in
 * toDealTransResult, which opens the result screen and finishes.
 */
package cn.com.selledex.shoufubao.activity.phonepos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimerUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.bumptech.glide.Glide;
import com.heytap.mcssdk.utils.LogUtil;
import com.galsara.sdk.PaySDK;
import com.galsara.sdk.ShowUtils;
import com.galsara.sdk.activity.HandSignActivity;
import com.galsara.sdk.bean.PayMode;
import com.galsara.sdk.excute.ExcuteListener;
import com.galsara.sdk.excute.SdkYSBPaySignature;
import com.galsara.sdk.excute.SdkYSBPhonePosMobilePay;
import com.galsara.sdk.excute.TAG;
import com.galsara.sdk.excute.respose.Key;
import com.galsara.sdk.phonePos.IposYSBConsumeListener;
import com.galsara.sdk.utils.MoneyEncoder;

import org.json.JSONObject;

public class PhonePosNfcTipActivity extends AbstractBaseActivity {

    /**
     * iconEmptyWait and ll_parent are filled in by the view binding during ButterKnife.bind in
     * onCreate, so they are null before that call.
     */
    AppCompatImageView iconEmptyWait;
    LinearLayout ll_parent;
    private NfcManager mNfcManager;
    private String transMoney;
    private String transType;
    private String FreeAmt = ""; // app设置的免密金额
    private String freeAmtCvMit = ""; // app返回的，用于判断是否需要输入密码
    private String cardIdx;
    private TimerUtils timerUtils;
    private String cardInfoStr; // 流水传送
    private String txtTime = "";
    private PayMode paymode;
    private String txtAmt = "";
    /**
     * str_psd starts with the intent value, is replaced by the PIN typed in the popup, and is
     * cleared again when the signature upload fails.
     */
    private String str_psd = "";
    private PopupWindow pwdPopupWindow;
    /**
     * Countdown steps left. Each timer message lowers it by one, and the message after it reaches
     * zero closes the screen, so starting from 90 it takes 91 messages.
     */
    private int authCodeSecond = 90;

    /**
     * Reader mode polls only for NFC-A cards and skips the NDEF check, so the tag goes straight to
     * the SDK without the platform first trying to read NDEF data from it.
     */
    private final static int READER_FLAGS =
            NfcAdapter.FLAG_READER_NFC_A |
                    NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;
    private int Screenwidth;
    private int Screenheigth;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.e("nfcdev", "authCodeSecond==" + authCodeSecond);
            // 273 is the what value that dealCountDown gives the timer, so messages with any other
            // value are ignored here.
            if (msg.what == 273) {
                if (authCodeSecond >= 1) {
                    authCodeSecond--;
                } else {
                    // Reader mode is turned off before finishing so the adapter stops delivering
                    // tags to this activity.
                    mNfcManager.getDefaultAdapter().disableReaderMode(PhonePosNfcTipActivity.this);
                    finish();
                }
            }
        }
    };
    /**
     * 手机NFC回调
     */
    private NfcAdapter.ReaderCallback mReaderCallback = new NfcAdapter.ReaderCallback() {
        @Override
        public void onTagDiscovered(Tag tag) {
            //这里调用nfc消费入口方法
            PaySDK.getInstance().ConsumePosYSB(tag, PhonePosNfcTipActivity.this, freeAmtCvMit, txtTime, txtAmt,
                    cardIdx, str_psd, new IposYSBConsumeListener() {

                        @Override
                        public void consumeYSBSuccess(String cardInfo, String cardNum) {
                            // The timer is stopped and reader mode turned off at once, so the
                            // countdown cannot close the screen and a second tap cannot start
                            // another read while the payment goes on.
                            clearTask();
                            mNfcManager.getDefaultAdapter().disableReaderMode(PhonePosNfcTipActivity.this);
                            // 获取输入的金额，与免密金额(APP端设置)比较
                            String str_iputAmt = MoneyEncoder.decode2UnitFen(transMoney);
                            // An empty free amount becomes 0 here, but the check below also tests
                            // for emptiness, so having no free amount always leads to the PIN
                            // path.
                            double freeAmtCvMitTemp = TextUtils.isEmpty(freeAmtCvMit) ? 0 : Double.parseDouble(freeAmtCvMit);
                            double intputAmt = Double.parseDouble(str_iputAmt);
                            LogUtils.loge("nfcdev", "==intputAmt > " + intputAmt + "==freeAmtCvMitTemp >" + freeAmtCvMitTemp);
                            // Both values go through decode2UnitFen, so they share one scale. For
                            // example, a decoded input of 50 against a decoded free amount of 100
                            // pays without a PIN, while 150 opens the PIN popup.
                            if (!TextUtils.isEmpty(freeAmtCvMit) && intputAmt <= freeAmtCvMitTemp) {
                                LogUtils.loge("nfcdev", "=====直接免密支付==：");
                                toNoInputPwdPay(cardInfo);

                            } else {
                                LogUtils.loge("nfcdev", "=====密码支付==");
                                // 输入密码
                                showPopupwindow(cardInfo, cardNum);
                            }
                        }

                        @Override
                        public void consumeYSBError(String errorCode, String erroMsg) {
                            clearTask();
                            mNfcManager.getDefaultAdapter().disableReaderMode(PhonePosNfcTipActivity.this);
                            // Shows the SDK's code and message in a long toast; the result screen
                            // is not opened on this path.
                            showToast("交易失败：" + errorCode + " : " + erroMsg, true);
                            LogUtils.loge("nfcdev", "consumeYSBError : errorCode===" + errorCode + "==erroMsg==" + erroMsg);
                        }

                    });
        }

    };

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
    }

    /**
     * Left empty: this screen's requests report through the SDK listeners instead.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phonepos_nfctip);
        // Binding must come before Glide loads the animated icon into iconEmptyWait, which is null
        // until bound.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "手机POS");
        setLeftPreShow(true);
        setIvRightShow(false);
        Screenheigth = Utils.getScreenHight(this);
        Screenwidth = Utils.getScreenWidth(this);

        // transMoney and txtTime are also forwarded to the result screen, while transType is used
        // only there.
        transMoney = getIntent().getStringExtra("transMoney");
        transType = getIntent().getStringExtra("transType");
        FreeAmt = getIntent().getStringExtra("FreeAmt");
        // The free amount is converted only when present; otherwise freeAmtCvMit stays empty,
        // which the NFC callback treats as having no PIN-free limit.
        if (!TextUtils.isEmpty(FreeAmt)) {
            freeAmtCvMit = MoneyEncoder.decode2UnitFen(FreeAmt);
        }
        cardIdx = getIntent().getStringExtra("cardIdx");

        txtTime = getIntent().getStringExtra("txtTime");
        txtAmt = getIntent().getStringExtra("txtAmt");
        str_psd = getIntent().getStringExtra("str_psd");
        paymode = (PayMode) getIntent().getSerializableExtra("paymode");
        Glide.with(iconEmptyWait.getContext())
                .asGif()
                .load(R.drawable.icon_nfc)
                .into(iconEmptyWait);
        // mNfcManager is read in onResume, in the countdown handler and in both reader callbacks.
        mNfcManager = (NfcManager) getSystemService(NFC_SERVICE);

        dealCountDown();
    }

    /**
     * Starts the countdown. TimerUtils gets the handler and sends it messages tagged 273, which
     * mHandler counts down.
     */
    private void dealCountDown() {
        timerUtils = new TimerUtils(mHandler);
        timerUtils.setWhat(273);
        timerUtils.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("onDestroy", "onDestroy");
        clearTask();
    }

    /**
     * Stops the countdown. It is called on destroy and as soon as a card read ends, whether it
     * succeeded or failed.
     */
    private void clearTask() {
        if (timerUtils != null) {
            timerUtils.cancle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reader mode is turned on at every resume; if NFC is switched off, only a toast is shown.
        if (mNfcManager != null) {
            if (mNfcManager.getDefaultAdapter().isEnabled()) {
                mNfcManager.getDefaultAdapter().enableReaderMode(this, mReaderCallback, READER_FLAGS, null);
            } else {
                Toast.makeText(getApplicationContext(), "开启NFC失败!", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Reads the PIN from the popup field. An empty PIN keeps the popup open with a toast;
     * otherwise the PIN is kept in str_psd and the signature screen opens.
     */
    private void todealTrans(EditText et_pwd) {

        LogUtils.loge("nfcdev", "输入密码支付...");
        str_psd = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(str_psd)) {
            ShowUtils.showToast("请输入密码");
            return;
        }
        showHandSignActivty();
    }

    /**
     * Pays without a PIN, sending str_psd as it came from the intent together with the card data
     * from the read; success and failure both lead to the result screen.
     */
    private void toNoInputPwdPay(String cardInfo) {
        LogUtils.loge("nfcdev", "免密支付...");

        PaySDK.ysbnet(SdkYSBPhonePosMobilePay.class)
                .mobileNo(SfbApplication.mUser.getMobile())
                .cardIdx(cardIdx)
                .cardPassword(str_psd)
                .cardInfo(cardInfo)
                .payType(paymode).excute(this, new ExcuteListener() {
            @Override
            public void onNext(TAG tag, Key respose) {
                LogUtils.loge("nfcdev", "免密支付成功..." + respose.toString());
                toDealTransResult(true);

            }

            @Override
            public void onError(TAG tag, String msg, String errcode) {
                LogUtils.loge("nfcdev", "免密失败...errcode==" + errcode + "==msg==" + msg);
                ShowUtils.showToast(msg);
                toDealTransResult(false);
            }
        });
    }

    private void showHandSignActivty() {
        Intent intent = new Intent();
        intent.setClass(this, HandSignActivity.class);
        // Request code 0 is the case that onActivityResult matches on.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // 999: 手写签名页返回签名图片
                if (resultCode == 999) {
                    // The signature arrives as encoded image bytes under the "bitmap" extra.
                    // decodeByteArray returns null if they cannot be decoded, and then nothing is
                    // sent; other result codes also fall through without paying.
                    Bundle b = data.getExtras();
                    byte[] bytes = b.getByteArray("bitmap");
                    Bitmap sign_pic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (null != sign_pic) {
                        // The signature is uploaded first, and only if that succeeds is the
                        // payment sent, using the cardInfoStr saved by the popup and the PIN from
                        // todealTrans.
                        new SdkYSBPaySignature().mobileNo(SfbApplication.mUser.getMobile()).payType(paymode)
                                .signPic(sign_pic).excute(this, new ExcuteListener() {
                            @Override
                            public void onNext(TAG tag, Key key) {
                                LogUtils.loge("nfcdev", "签名成功..." + key);
                                // 输入密码支付，原流水要传到后台
                                PaySDK.ysbnet(SdkYSBPhonePosMobilePay.class)
                                        .mobileNo(SfbApplication.mUser.getMobile())
                                        .cardIdx(cardIdx)
                                        .cardPassword(str_psd)
                                        .cardInfo(cardInfoStr)
                                        .payType(paymode).excute(PhonePosNfcTipActivity.this, new ExcuteListener() {
                                    @Override
                                    public void onNext(TAG tag, Key respose) {
                                        LogUtils.loge("nfcdev", "密码支付成功..");

                                        toDealTransResult(true);
                                    }

                                    @Override
                                    public void onError(TAG tag, String msg, String errcode) {
                                        LogUtils.loge("nfcdev", "密码支付失败...errcode==>" + errcode + "==msg==" + msg);
                                        ShowUtils.showToast(msg);
                                        toDealTransResult(false);
                                    }
                                });
                            }

                            @Override
                            public void onError(TAG tag, String msg, String errcode) {

                                LogUtils.loge("nfcdev", "签名...errcode==>" + errcode + "==msg==" + msg);
                                // If the upload fails, the PIN is cleared and no result screen is
                                // opened.
                                str_psd = "";
                                ShowUtils.showToast(msg);

                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared end of every payment: opens the result screen with the success flag, amount, time and
     * type, closes the PIN popup if it is showing, and finishes.
     */
    void toDealTransResult(boolean isSuccess) {
        Intent intent = new Intent(this, PhonePosTransResultActivity.class);
        intent.putExtra("transSuccess", isSuccess);
        intent.putExtra("transMoney", transMoney);
        intent.putExtra("transtime", txtTime);
        intent.putExtra("transType", transType);
        startActivity(intent);
        if (pwdPopupWindow != null && pwdPopupWindow.isShowing()) {
            pwdPopupWindow.dismiss();
        }
        finish();
    }

    //刷卡成功后 弹出密码框
    private void showPopupwindow(String cardInfo, String payCard) {
        LogUtils.loge("nfcdev", "transMoney==" + transMoney);
        // The PIN popup is built from its layout each time a card is read; it is kept in
        // pwdPopupWindow so toDealTransResult can dismiss it.
        View contentView11 = LayoutInflater.from(PhonePosNfcTipActivity.this).inflate(R.layout.popup_phonepos_trans, null);
        final PopupWindow popuWindow1 = new PopupWindow(contentView11);
        pwdPopupWindow = popuWindow1;
        popuWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is 75% of the screen width, e.g. 810 for a width of 1080, and its height
        // follows its content.
        popuWindow1.setWidth((int) (Screenwidth * 0.75));
        final ColorDrawable cd = new ColorDrawable(0x0000);
        popuWindow1.setBackgroundDrawable(cd);
        // changeAlpha(0.5f) is undone by changeAlpha(1) in the dismiss listener, so every way of
        // closing the popup restores it.
        changeAlpha(0.5f);
        popuWindow1.setOutsideTouchable(true);
        // Focusable so the PIN field can take keyboard input; with a background set and outside
        // touch on, a touch outside the popup closes it.
        popuWindow1.setFocusable(true);
        // Shown centred over the parent of ll_parent, so ll_parent must already be bound and
        // attached.
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.CENTER, 0, 0);
        popuWindow1.update();
        TextView tv_transmoney = (TextView) contentView11.findViewById(R.id.tv_transmoney);
        TextView tv_cardNo = (TextView) contentView11.findViewById(R.id.tv_cardNo);
        final EditText et_pwd = (EditText) contentView11.findViewById(R.id.et_pwd);
        TextView tv_cancle = (TextView) contentView11.findViewById(R.id.tv_cancle);
        TextView tv_confirm = (TextView) contentView11.findViewById(R.id.tv_confirm);
        tv_transmoney.setText("￥" + transMoney);
        tv_cardNo.setText(payCard);

        // The card data is saved in a field for the signed payment in onActivityResult, where this
        // parameter is out of scope.
        cardInfoStr = cardInfo;
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1);
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel turns reader mode back on before closing, so a card can be tapped again.
                mNfcManager.getDefaultAdapter().enableReaderMode(PhonePosNfcTipActivity.this, mReaderCallback, READER_FLAGS, null);
                popuWindow1.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not close the popup; it stays open until toDealTransResult
                // dismisses it or the user cancels.
                todealTrans(et_pwd);
            }
        });
    }


}
