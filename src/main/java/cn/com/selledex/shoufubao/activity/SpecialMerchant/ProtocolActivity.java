/*
 * Special-merchant e-agreement screen: shows the agreement text from a raw resource and collects a
 * handwritten signature on a gesture overlay. It also holds settlement fields taken from the
 * intent extras. Confirm requires the checkbox and a stored gesture, then snapshots the signature
 * frame, writes a PNG copy to external storage on a worker thread, and posts the signature as a
 * base64 JPEG under merchantElectAgreementHandler. The gesture callbacks and the header's right
 * text view, used as a clear button, share the mGesture and isonGesture state that confirm checks.
 * A reply with code "0000" opens TabHomeActivity, and any other code toasts its description.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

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
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.CustomGestureOverlayView;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class ProtocolActivity extends AbstractBaseActivity implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener {
    /**
     * Intent extra key read into isHideBottom in onCreate.
     */
    public static final String HIDE_BOTTOM = "hideBottom";
    public static int RESULT_E_PROTOCOL_CODE = 3;

    TextView tvSignInfo;
    TextView tvContent;
    CheckBox cbProtocol;
    Button btnConfirm;
    CustomGestureOverlayView cgovSignContent;
    FrameLayout flSignFrame;
    LinearLayout llBottom;

    /**
     * Non-null only after a gesture that actually moved has ended; confirm refuses to submit while
     * it is null.
     */
    Gesture mGesture;
    public boolean isHideBottom;

    private Bundle bundle;

    /**
     * 临时商户编号
     */
    private String temMerNo;

    private String settleAccount;
    private String settleProvince;
    private String settleCity;

    private String settleBankCode;
    private String settleBankName;
    private String settleName;
    private String reservePhone;//预留手机号

    /**
     * 已勾选协议
     */
    private boolean cbChecked = false;

    /**
     * 签字板是否有签名
     */
    private boolean isonGesture = false;

    /**
     * signBitmap is the frame snapshot used for the upload; temBitmap is the view's drawing-cache
     * bitmap that saveCurrentImage returns.
     */
    private Bitmap signBitmap, temBitmap;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Every tag is handled the same way here, so any request sent from this screen that
        // succeeds jumps to the home tab.
        BaseEntity en = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
        String code = en.getCode();
        if ("0000".equals(code)) {
            startActivity(TabHomeActivity.class);
            showToast("操作成功,等待审核", false);
        } else {
            showToast(en.getDesc(), false);
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * 请求数据
     */
    public void request() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("tmpMerNo", temMerNo);
        addParams("settleName", settleName);
        addParams("settleAccount", settleAccount);
        addParams("settleProvince", settleProvince);
        addParams("settleCity", settleCity);
        addParams("settleBankCode", settleBankCode);
        addParams("settleBankName", settleBankName);
        // reservePhone is optional: it is sent only when non-empty, while the other fields are
        // sent as read from the extras, even if null.
        if (!TextUtils.isEmpty(reservePhone)) {
            addParams("reservePhone", reservePhone);
        }
        sendRequestForCallback("merchantEntrySettleInfoHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eprotocol);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header_right_textview, R.string.text_e_protocol);
        setLeftPreShow(true);
        setRightTextCharacter(R.string.text_clear);
        tvContent.setText(readText());
        // The clear button starts hidden and is shown and wired up only when a stroke begins.
        tv_right.setVisibility(View.INVISIBLE);

        cgovSignContent.addOnGestureListener(this);
        btnConfirm.setOnClickListener(this);
        isHideBottom = getIntent().getBooleanExtra(HIDE_BOTTOM, false);
        // tmpMerNo is read again from the same extras in initData, so both reads give the same
        // value.
        temMerNo = getIntent().getStringExtra("tmpMerNo");

        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbChecked = isChecked;
            }
        });
        initData();
    }

    /**
     * 获取填写信息
     */
    public void initData() {
        // Copies the settlement fields passed by the previous screen; keys missing from the bundle
        // leave the fields null.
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
     * 读取协议文档
     */
    public String readText() {
        // Reads the agreement as UTF-8 line by line and re-adds a newline after each line, so the
        // text always ends with one; any exception returns null.
        try {
            InputStream in = getResources().openRawResource(R.raw.protocol_special_merchant);
            InputStreamReader isr = new InputStreamReader(in, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String str;
            StringBuffer buffer = new StringBuffer("");
            while ((str = br.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_right) {
            tv_right.setVisibility(View.INVISIBLE);
            tv_right.setOnClickListener(null);
            // clear(true) fades the strokes using the fade offset, so the offset is dropped to 10
            // ms to make them vanish at once. It is then set back to 3600000 ms, one hour, so new
            // strokes stay on screen.
            cgovSignContent.setFadeOffset(10L);
            cgovSignContent.clear(true);
            cgovSignContent.setFadeOffset(3600000L);
            // Resetting both flags means confirm again demands a fresh stroke.
            isonGesture = false;
            tvSignInfo.setVisibility(View.VISIBLE);
            if (mGesture != null) {
                mGesture = null;
            }
        } else if (v.getId() == R.id.btn_confirm) {
            // Checked in this order, so an unticked box is reported before a missing signature.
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


    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        //将签名提示信息隐藏
        LogUtils.loge("onGestureStarted");
        // Each new stroke clears mGesture until it ends with movement, so a tap that never moves
        // leaves no signature to submit.
        tvSignInfo.setVisibility(View.INVISIBLE);
        mGesture = null;
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
    }


    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {
        LogUtils.loge("onGesture");
        // Set only while a stroke is moving; onGestureEnded uses it to ignore strokes with no
        // movement.
        isonGesture = true;
    }


    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        // Stores the overlay's accumulated gesture, which includes the earlier strokes, not only
        // this one.
        if (isonGesture) {
            mGesture = overlay.getGesture();
        }
        LogUtils.loge("onGestureEnded");
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
        LogUtils.loge("onGestureCancelled");
    }

    /** 获取签名  */
    public Bitmap saveCurrentImage() {
        // Captures the whole sign frame as drawn on screen, including anything else inside it, not
        // just the overlay strokes.
        flSignFrame.setDrawingCacheEnabled(true);
        flSignFrame.buildDrawingCache();
        temBitmap = flSignFrame.getDrawingCache();
        return temBitmap;
    }

    /**
     * 保存并压缩
     */
    private void saveMyBitmap() {
        // The signature is taken here on the UI thread, and the file is written on a new thread.
        // The request itself is built back on the UI thread, where the progress dialog passed to
        // sendRequestForCallback is shown.
        signBitmap = saveCurrentImage();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The PNG copy goes under a dy_sfb folder on external storage, created on first
                // use; the upload below is encoded from the bitmap itself, not read back from this
                // file.
                String path = Environment.getExternalStorageDirectory().toString() + "/dy_sfb/";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }
                String picName = "sign_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".png";
                File f = new File(path + picName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(f);
                    // PNG is lossless, so Android ignores the quality value of 50 here.
                    signBitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    if (signBitmap != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The upload re-encodes the same bitmap as JPEG at quality 75 and
                                // base64, and its picName is a fresh timestamp with a .jpg suffix,
                                // separate from the saved PNG's name.
                                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                                addParams("tmpMerNo", temMerNo);
                                addParams("picStr", Base64Utils.encode(getContent(signBitmap)));
                                String picName = DateFormat.format("yyyyMMdd_hhmmss",
                                        Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                addParams("picName", picName);
                                sendRequestForCallback("merchantElectAgreementHandler", R.string.progress_dialog_text_loading);
                            }
                        });
                    } else {
                        showToast("请先完成签名!", false);
                    }
                } catch (FileNotFoundException e) {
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
     * Bitmap转换为二进制流
     */
    private byte[] getContent(Bitmap bitmap) {
        // Returns null for a null bitmap instead of encoding it.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            return baos.toByteArray();
        }
        return null;
    }


    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        // Keeps mGesture set when the overlay reports a finished gesture through this listener as
        // well.
        mGesture = overlay.getGesture();
        LogUtils.loge("onGesturePerformed");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.loge("onDestroy");
        // Removes this activity as the performed-gesture listener when the screen is destroyed.
        cgovSignContent.removeOnGesturePerformedListener(this);
    }
}
