/*
 * Shows the electronic protocol text, takes a finger-drawn signature, and submits the merchant's
 * settlement details once the signature is uploaded. The text comes from a raw UTF-8 resource, and
 * gesture callbacks keep the current stroke in mGesture and toggle the clear button. Confirm needs
 * the checkbox ticked and a stroke present. It then snapshots the signing frame, writes it as a
 * PNG under external storage on a worker thread, and uploads it from the UI thread as
 * "merchantElectAgreementHandler". When onBack sees eleFlag "0", request sends the settlement
 * fields from the launch extras as "merchantEntrySettleInfoHandler", and success finishes with
 * RESULT_E_PROTOCOL_CODE.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.views.CustomGestureOverlayView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class EProtocolActivity extends AbstractBaseActivity implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener {
    TextView tvContent;
    CustomGestureOverlayView cgovSignContent;
    Button btnConfirm;
    CheckBox cbProtocol;
    TextView tvSignInfo;
    LinearLayout llBottom;
    FrameLayout flSignFrame;
    /**
     * Mirrors the checkbox through its change listener; confirm refuses to go on while it is
     * false.
     */
    private boolean cbChecked = false;
    public static final String HIDE_BOTTOM = "hideBottom";
    /**
     * Last completed stroke. It is null before any signing and after clearing, and confirm
     * requires it to be non-null.
     */
    Gesture mGesture;
    private Bitmap signBitmap;
    private String temMerNo;
    private Bitmap temBitmap;
    public boolean isHideBottom;
    /**
     * Result code, 3, handed to the finishing dialog after the settlement info is accepted.
     */
    public static int RESULT_E_PROTOCOL_CODE = 3;
    private String settleAccount;
    private String settleProvince;
    private String settleCity;
    private String settleBankCode;
    private String settleBankName;
    private String settleName;
    private String reservePhone;
    /**
     * Launch extras kept for request, which reads tmpMerNo from them again.
     */
    private Bundle bundle;

    /**
     * Both requests report here. Settlement success shows a message and finishes with
     * RESULT_E_PROTOCOL_CODE and an empty intent, and a settlement failure only toasts the server
     * description. An upload failure also toasts the description.
     */
    @Override
    public void onSimpleBack(JSONObject json, String tag) {//网络请求完成
        super.onSimpleBack(json, tag);
        if (tag.equals("merchantEntrySettleInfoHandler")) {
            if (code.equals("0000")) {
                Intent intent = new Intent();
                showDialogStrMsgfinishIntentResultcode("提交信息成功", true,
                        intent, RESULT_E_PROTOCOL_CODE);
            } else {
                showToast(desc, false);
            }
        } else if (tag.equals("merchantElectAgreementHandler")) {
            if (!code.equals("0000")) {
                showToast(desc, false);
            }
        }


    }

    /**
     * Chains the two requests: an upload answer with eleFlag "0" triggers the settlement request,
     * and any other flag shows a retry message and finishes. A missing eleFlag key is caught and
     * printed, and nothing further happens.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (tag.equals("merchantElectAgreementHandler")) {
            try {
                if (resultBean.getString("eleFlag").equals("0")) {
                    request();
                } else {
                    showDialogStrMsgAndFinish("签名图片上传失败\n请重新提交", true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends the settlement fields captured by initData. reservePhone is added only when non-empty;
     * every other field is added in every case.
     */
    public void request() {
        temMerNo = bundle.getString("tmpMerNo");
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("tmpMerNo", temMerNo);
        addParams("settleName", settleName);
        addParams("settleAccount", settleAccount);
        addParams("settleProvince", settleProvince);
        addParams("settleCity", settleCity);
        addParams("settleBankCode", settleBankCode);
        addParams("settleBankName", settleBankName);
        if (!TextUtils.isEmpty(reservePhone)){
            addParams("reservePhone",reservePhone);
        }
        sendRequestForCallback("merchantEntrySettleInfoHandler",
                R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eprotocol);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, R.string.text_e_protocol);
        setLeftPreShow(true);
        setRightTextCharacter(R.string.text_clear);
        // The protocol text is loaded synchronously on the UI thread; if reading fails, readText
        // returns null.
        tvContent.setText(readText());
        // The clear button starts hidden and appears once a stroke begins.
        tv_right.setVisibility(View.INVISIBLE);
        cgovSignContent.addOnGestureListener(this);
        // Confirm clicks are handled in onClick below.
        btnConfirm.setOnClickListener(this);
        isHideBottom = getIntent().getBooleanExtra(HIDE_BOTTOM, false);
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbChecked = isChecked;
            }
        });
        // initData reads the extras last. It needs the intent to carry extras, because it calls
        // getString on getExtras without a null check.
        initData();
    }

    public void initData() {
        bundle = getIntent().getExtras();
        temMerNo = bundle.getString("tmpMerNo");
        settleAccount = bundle.getString("settleAccount");
        settleProvince = bundle.getString("settleProvince");
        settleCity = bundle.getString("settleCity");
        settleBankCode = bundle.getString("settleBankCode");
        settleBankName = bundle.getString("settleBankName");
        settleName = bundle.getString("settleName");
        reservePhone = bundle.getString("reservePhone");
    }


    /**
     * Reads the raw e_protocol resource line by line as UTF-8 and ends each line with a newline,
     * so non-empty text always ends in one. Any error is printed and null is returned, and
     * try-with-resources closes all three readers.
     */
    public String readText() {
        try (InputStream in = getResources().openRawResource(R.raw.e_protocol);
             InputStreamReader isr = new InputStreamReader(in, "UTF-8");
             BufferedReader br = new BufferedReader(isr)) {
            String str;
            StringBuffer buffer = new StringBuffer("");
            while ((str = br.readLine()) != null) {
                buffer.append(str).append("\n");
            }
            return buffer.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Clearing first sets the fade offset to 10 ms so that clear(true) fades the strokes almost at
     * once. It then restores one hour (60*60*1000 = 3,600,000 ms) so new strokes stay on screen,
     * hides the clear button and shows the signing hint again.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right) {
            tv_right.setVisibility(View.INVISIBLE);
            tv_right.setOnClickListener(null);
            cgovSignContent.setFadeOffset(10);
            cgovSignContent.clear(true);
            cgovSignContent.setFadeOffset(60 * 60 * 1000);
            tvSignInfo.setVisibility(View.VISIBLE);
            if (mGesture != null) {
                mGesture = null;
            }

        } else if (v.getId() == R.id.btn_confirm) {
            //保存
            if (!cbChecked) {
                showToast("请勾选协议!", false);
                return;
            }

            if (mGesture == null) {
                showToast("请先完成签名!", false);

                return;
            }
            saveMyBitmap();
        }
    }

    /**
     * A new stroke hides the hint, drops the previous gesture until this stroke ends, and enables
     * the clear button.
     */
    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        tvSignInfo.setVisibility(View.INVISIBLE);
        mGesture = null;//先清除上一次的
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        // The overlay's gesture is captured when the stroke ends, and confirm relies on it.
        mGesture = overlay.getGesture();
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
    }

    /**
     * Captures the signing frame, overlay included, from its drawing cache. The returned bitmap is
     * the view's cache, also kept in temBitmap.
     */
    public Bitmap saveCurrentImage() {
        flSignFrame.setDrawingCacheEnabled(true);
        flSignFrame.buildDrawingCache();
        temBitmap = flSignFrame.getDrawingCache();
        return temBitmap;
    }

    // 保存到sdcard
    private void saveMyBitmap() {
        // The signature is taken here on the UI thread, and the file is written off it. The request
        // parameters are added and sent back on the UI thread through runOnUiThread.
        signBitmap = saveCurrentImage();
        // The worker thread creates the dy_sfb directory under external storage if it is missing
        // and writes the snapshot there.
        new Thread(new Runnable() {
            public void run() {
                // 获取内置SD卡路径
                String path = Environment.getExternalStorageDirectory().toString() + "/" + "dy_sfb" + "/";
                File f = null;
                File file = new File(path);
                // 判断文件目录是否存在
                if (!file.exists()) {
                    file.mkdirs();
                }
                // In DateFormat, hh is a 12-hour clock, so the file name carries the hour in 01–12
                // form.
                String formart = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)).toString();
                String img_name = "sign_" + formart + ".png";
                f = new File(path + img_name);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(f);
                    // PNG is lossless, so compress ignores the quality value 50.
                    signBitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    if (signBitmap != null) {
                        // Request parameters are built and sent on the UI thread. The upload
                        // encodes a separate JPEG of the same bitmap, not the PNG file written
                        // above.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                                addParams("tmpMerNo", temMerNo);
                                addParams("picStr", Base64Utils.encode(getContent(signBitmap)));
                                String formart = DateFormat.format("yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)).toString();
                                // picName is a fresh timestamp with a .jpg suffix, matching the
                                // JPEG bytes in picStr.
                                String pic_name = formart + ".jpg";
                                addParams("picName", pic_name);
                                sendRequestForCallback("merchantElectAgreementHandler",
                                        R.string.progress_dialog_text_loading);
                            }
                        });
                    } else {
                        showToast("请先完成签名!", false);
                    }

                } catch (FileNotFoundException e) {
                    // Only a file that cannot be opened is reported, and the toast is posted to
                    // the UI thread.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("签名图片保存失败", false);
                        }
                    });
                }


            }
        }).start();

    }

    /**
     * Compresses the bitmap to JPEG at quality 75 in memory; a null bitmap gives null.
     */
    private byte[] getContent(Bitmap bitmap) {
        byte[] buff = null;
        if (null != bitmap) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);

            buff = baos.toByteArray();

        }
        return buff;

    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        // The gesture is also recorded when the overlay reports it as performed.
        mGesture = overlay.getGesture();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cgovSignContent.removeOnGesturePerformedListener(this);
    }
}
