/*
 * Shows a full-screen, title-less screen where the user draws a signature, then either hands the
 * image back to the caller or uploads it for terminal authorisation. Submit works only after the
 * protocol checkbox is ticked and a signature has been drawn. The signature is then encoded as PNG
 * and Base64. If the incoming CommSignEntity asks for video, the image is sent under tag
 * "posSignAuth". A "0000" reply triggers a "posAuthStatus" query, whose authStatus then opens the
 * video check, closes with RESULT_OK, or shows an error. Otherwise the bytes and Base64 string go
 * back to the caller in a RESULT_OK intent.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TermInfo.TermPosAuthEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.sign.CommSignEntity;
import cn.com.selledex.shoufubao.activity.tx.view.SignPaintView;
import cn.com.selledex.shoufubao.base.BaseLandActivity;
import cn.com.selledex.shoufubao.dialog.LoadH5UrlDialog;

import com.epay.impay.base.BuildTypesUtils;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.galsara.sdk.ShowUtils;
import com.galsara.sdk.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/**
 * @desc : 终端手写签名
 *
 */
public class TermHandSignActivity extends BaseLandActivity {
    /**
     * Read from the "commSign" extra in onCreate and may be null. Only toSign checks for null. The
     * upload and status-query paths run only when it is non-null, because "posSignAuth" is sent
     * only in that case.
     */
    private CommSignEntity entity;
    @BindView(R.id.paintView)
    SignPaintView paintView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.iv_left_prev)
    ImageButton iv_left_prev;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_auth_protocol)
    TextView tv_auth_protocol;
    @BindView(R.id.check_protocol)
    CheckBox check_protocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature and the fullscreen flags come before setContentView, since the
        // window feature must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_term_hand_sign);
        ButterKnife.bind(this);
        entity = (CommSignEntity) getIntent().getSerializableExtra("commSign");
        if (entity != null) {
            tv_content2.setText(entity.getContent2());
        }
        ButterKnife.bind(this);
        // A single subscriber handles every listed view and dispatches by comparing the emitted
        // view with each field.
        RxUtils.clickView(true, true, btnSubmit, tv_clear, iv_left_prev, tv_auth_protocol, check_protocol)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (view.equals(btnSubmit)) {
                            // Submitting is refused with a toast until the protocol checkbox is
                            // ticked. No signature check or request happens in that case.
                            if (!check_protocol.isChecked()) {
                                Toast.makeText(TermHandSignActivity.this, "请先勾选协议", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            toSign();
                        } else if (view.equals(tv_clear)) {
                            clearPaint();
                        } else if (view.equals(iv_left_prev)) {
                            finish();
                        } else if (view.equals(tv_auth_protocol)) {
                            showProtocolH5Dialog();
                        } else if (view.equals(check_protocol)) {
                            // Ticking the box while isReaded is still -1 opens the agreement
                            // first. Once the user has pressed agree (isReaded = 1), ticking no
                            // longer reopens it. Dismissing through clickErr leaves isReaded at
                            // -1, so the next tick shows it again.
                            if (isReaded == -1) {
                                if (check_protocol.isChecked()) {
                                    showProtocolH5Dialog();
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 用户协议
     */
    private void showProtocolH5Dialog() {
        // The dialog is not cancelable and hides its close image, so it ends through its agree or
        // error callback. Only the agree path records that the protocol was read.
        final LoadH5UrlDialog dialog = new LoadH5UrlDialog(this);
        dialog.setUrl(BuildTypesUtils.getWeekReportUrl() + "term/termAgreementView");
        dialog.setCancelable(false);
        dialog.showAgreeBtn(true);
        dialog.setForceTime(3);
        dialog.showCloseImg(false);
        dialog.setOnDialogClick(new LoadH5UrlDialog.OnDialogClick() {
            @Override
            public void clickOK() {
                isReaded = 1;
                dialog.dismiss();
            }

            @Override
            public void clickErr() {
                dialog.dismiss();
            }
        }).show();
    }

    private long lastClickTime;
    private long FAST_CLICK_DELAY_TIME = 1 * 1000;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    /**
     * -1 means the agreement dialog has not been agreed to. 1 is set only in clickOK, and no code
     * resets it.
     */
    private int isReaded = -1;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("posSignAuth".equals(tag)) {
            Gson gson = new Gson();
            BaseResponseEntity base = gson.fromJson(jsonData.toString(), BaseResponseEntity.class);
            // "0000" is treated as success. A successful upload is followed immediately by a
            // status query, so the next step is decided by the reply to "posAuthStatus".
            if (TextUtils.equals("0000", base.getCode())) {
                queryPosAuthStatus();

            } else {
                showToastComm(base.getCode(), base.getDesc(), false);
            }
        } else if ("posAuthStatus".equals(tag)) {
            Gson gson = new Gson();
            TermPosAuthEntity entity = gson.fromJson(jsonData.toString(), TermPosAuthEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                TermPosAuthEntity.ResultBeanBean resultBean = entity.getResultBean();

                if (resultBean != null) {
                    // Status "03" hands off to video verification and "01" closes with RESULT_OK
                    // after the user confirms the dialog. Any other status, including an empty
                    // one, only shows the description. A null resultBean with code "0000" shows
                    // nothing at all.
                    if (TextUtils.equals(resultBean.getAuthStatus(), "03")) {
                        //处理视频
                        todealVedio(resultBean);

                    } else if(TextUtils.equals(resultBean.getAuthStatus(), "01")) {
                      //审核通过
                        dialogshowToast
                                .setMessage(entity.getDesc())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }).create(0).show();

                    }else {
                        showToastComm(entity.getCode(), entity.getDesc(), true);
                    }
                }

            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }

        }
    }

    /**
     * 处理视频认证：跳转视频认证页面
     */
    private void todealVedio(TermPosAuthEntity.ResultBeanBean resultBean) {
        Intent intent = new Intent(this, VedioCheckActivity.class);
        // Builds a new CommSignEntity from this screen's mchtCd and serialNum with true as the
        // third argument. finish() then removes this screen, so back from the video page does not
        // return here.
        CommSignEntity commSignEntity = new CommSignEntity(entity.getMchtCd(), entity.getSerialNum(),true);
        intent.putExtra("commSign", commSignEntity);
        intent.putExtra("termPosAuthEntity", resultBean);
        startActivity(intent);
        finish();

    }

    /**
     * Sends mchtCd and serialNum under tag "posAuthStatus". This is called only after a successful
     * "posSignAuth" reply, so entity is non-null here.
     */
    private void queryPosAuthStatus() {
        addParams("mchtCd", entity.getMchtCd());
        addParams("serialNum", entity.getSerialNum());
        sendRequestForCallback("posAuthStatus", R.string.progress_dialog_text_loading);
    }

    /**
     * 手写签名
     */

    public void toSign() {
        LogUtil.e("xlee", "===tosign==");
        // If nothing was drawn, only the toast below is shown and the result stays unset.
        if (paintView.isSign()) {
            Bitmap bmp = paintView.getCachebBitmap();
            LogUtil.e("xlee", "bmp==>" + bmp.getWidth() + "===" + bmp.getHeight());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. Base64.NO_WRAP yields one
            // line without newline characters, so the string can be sent as a single parameter.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            String signImg = Base64.encodeToString(bytes, Base64.NO_WRAP);

            Intent intent = new Intent();
            Bundle b = new Bundle();
            // The bundle is filled in both branches, but it is attached to the result only in the
            // non-video branch. In the upload branch the image leaves only through the picStr
            // parameter.
            b.putByteArray("bitmap", bytes);
            b.putString("signImg", signImg);
            LogUtil.e("xlee==signImg-===" + signImg);

            // With entity null or isToVedio() false, the screen returns the image to its caller at
            // once. Otherwise it stays open until the server replies.
            if (entity != null && entity.isToVedio()) {

                //上传签名
                addParams("mchtCd", entity.getMchtCd());
                addParams("serialNum", entity.getSerialNum());
                addParams("picStr", signImg);
                sendRequestForCallback("posSignAuth", R.string.progress_dialog_text_loading);
            } else {
                intent.putExtras(b);
                setResult(RESULT_OK, intent);
                finish();

            }
        } else {
            ShowUtils.showToast("为了安全校验，请您签名后提交！");
        }
    }


    /**
     * 清除画板
     */
    public void clearPaint() {
        // Resets the drawing area through SignPaintView, so the next submit reflects only strokes
        // drawn after this call.
        paintView.clear();
    }


}
