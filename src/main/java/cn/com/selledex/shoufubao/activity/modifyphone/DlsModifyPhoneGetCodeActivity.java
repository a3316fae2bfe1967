/*
 * Drives the SMS check for a new phone number: on open it asks the server to send a code to that
 * number, runs a resend countdown on the resend label, and submits the code as soon as the code
 * field reports it is complete. A TimerUtils sends message 273 to mHandler, and each message moves
 * authCodeSecond and updates the label. A successful send starts these messages, and several error
 * replies stop them. The update reply then picks the next step: face capture after camera and
 * storage permissions, the ID check in ModifyMoreAuthActivity when the face count is used up, or a
 * message on this screen.
 */
package cn.com.selledex.shoufubao.activity.modifyphone;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.ScreenListener;
import cn.com.selledex.shoufubao.utils.TimerUtils;
import cn.com.selledex.shoufubao.views.CodeEditText;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.facefr.activity.PictureActivityFacefr;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换手机号验证码验证界面
 *
 */
public class DlsModifyPhoneGetCodeActivity extends AbstractBaseActivity {
    @BindView(R.id.et_sms_code)
    CodeEditText codeEditText;
    @BindView(R.id.tv_new_phone)
    TextView tv_new_phone;
    @BindView(R.id.tv_againget_phone)
    TextView tv_againget_phone;
    String oldPhoneNum;
    String newphone;
    /**
     * Created at field initialisation with this activity; begin in onCreate registers it and
     * onDestroy unregisters it.
     */
    ScreenListener screenListener = new ScreenListener(this);
    private TimerUtils timerUtils;
    /**
     * Seconds left on the resend label; changed only by the 273 case of mHandler and zeroed in
     * onDestroy.
     */
    private int authCodeSecond = 60;//验证码的时间60s
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so handleMessage may touch the views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 273:
                    // One message per step: the first shows 60 and leaves 59, the one showing 1
                    // leaves 0, and the next takes the else branch, so a full run is 61 messages
                    // with the label disabled for the first 60.
                    if (authCodeSecond >= 1) {
                        tv_againget_phone.setText("重新获取(" + authCodeSecond + ")s");
                        tv_againget_phone.setClickable(false);
                        tv_againget_phone.setEnabled(false);
                        --authCodeSecond;
                    } else {
                        tv_againget_phone.setText("获取验证码");
                        tv_againget_phone.setClickable(true);
                        tv_againget_phone.setEnabled(true);
                        // Reset before stopping so the next start counts down from 60 again.
                        authCodeSecond = 60;
                        timerUtils.stop();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dls_modifyphone_getcode);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "更换手机号");
        setLeftPreShow(true);
        setIvRightShow(false);
        newphone = getIntent().getStringExtra("newphone");
        oldPhoneNum = getIntent().getStringExtra("oldPhoneNum");
        if(!TextUtils.isEmpty(newphone)){
            tv_new_phone.setText(newphone);
        }
        // The what set here must equal the case in mHandler, or the messages are ignored and the
        // label never changes.
        timerUtils = new TimerUtils(mHandler);
        timerUtils.setWhat(273);

        // Fires once the code field reports the input is finished, so there is no submit button;
        // the four parameters go out under the updateUserPhoneHandler tag that onSuccess matches.
        codeEditText.setOnTextFinishListener(new CodeEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(CharSequence text, int count) {
                String authCode = text.toString();
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("newPhoneNum", newphone);
                addParams("oldPhoneNum", oldPhoneNum);
                addParams("authCode", authCode);
                sendRequestForCallback("updateUserPhoneHandler", R.string.progress_dialog_text_loading);
            }
        });

        //来自屏幕锁
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onUserPresent() {
                Logger.e("onUserPresent", "onUserPresent");
            }

            @Override
            public void onScreenOn() {
                Logger.e("onScreenOn", "onScreenOn");
            }

            @Override
            public void onScreenOff() {
                Logger.e("onScreenOff", "onScreenOff");
                timerUtils.restart();
            }
        });


        // The first code is requested on open, with the new number sent as accountNo; if no number
        // was passed, nothing is sent and the countdown never starts.
        if(!TextUtils.isEmpty(newphone)){
            addParams("accountNo", newphone);
            sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);
        }

        // This handler only runs while the label is enabled, that is before the first successful
        // send or after a countdown ends.
        tv_againget_phone.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                //重新发送验证码
                if(!TextUtils.isEmpty(newphone)){
                    addParams("accountNo", newphone);
                    sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);
                }
            }
        });
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("sendMSGHandler")) {
            try {
                // Only 0000 starts the countdown; for any other code the desc is shown and the
                // label stays clickable for another try.
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    timerUtils.start();
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if ("updateUserPhoneHandler".equals(tag)) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    // If ocrNum is absent, optString returns an empty string and the count check
                    // is skipped.
                    String ocrNum=resultBean.optString("ocrNum");//人脸识别次数
                    if(!TextUtils.isEmpty(ocrNum)){
                        int ocr=Integer.parseInt(ocrNum);
                        // A count of 3 stops here: role 03 only sees a toast, other roles get a
                        // dialog whose button opens ModifyMoreAuthActivity with both numbers, and
                        // the return skips the permission request.
                        if(ocr==3){
                            if(SfbApplication.mUser.getRoleType().equals("03")){
                                showToast("验证次数超限，请联系市场人员", true);
                            }else{
                                setDialogCallback(new BaseActivity.DialogCallback() {
                                    @Override
                                    public void onDialogClick() {
                                        Intent intent = new Intent();
                                        intent.putExtra("newPhoneNum", newphone);
                                        intent.putExtra("oldPhoneNum", oldPhoneNum);
                                        intent.setClass(DlsModifyPhoneGetCodeActivity.this, ModifyMoreAuthActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                showDialogStrMsgAndReQuest("人脸认证次数已达上限");
                            }
                            return;
                        }
                    }
                    // Camera and both storage permissions must all be granted; a partial grant
                    // does nothing and the user stays on this screen.
                    XXPermissions.with(this)
                            .permission("android.permission.CAMERA")
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .permission("android.permission.READ_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all){
                                        Intent intent = new Intent();
                                        intent.setClass(DlsModifyPhoneGetCodeActivity.this.getApplicationContext(), PictureActivityFacefr.class);
                                        intent.putExtra("flag", "1");//1：更换手机号
                                        intent.putExtra("newPhoneNum", newphone);
                                        intent.putExtra("oldPhoneNum", oldPhoneNum);
                                        intent.putExtra("time",1);
                                        // The capture screen receives both numbers and time 1, and
                                        // this screen finishes so that Back does not return to
                                        // code entry.
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never means the permissions were denied permanently; the
                                    // dialog either opens the app's permission settings or closes
                                    // this screen, while a plain denial only shows a toast.
                                    if (never) {
                                        showActionDialog("请前往设置打开相机权限和存储权限", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                XXPermissions.startPermissionActivity(DlsModifyPhoneGetCodeActivity.this, permissions);
                                            }
                                        },new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                                    } else {
                                        showToast("请前往设置打开拍照权限和存储权限", true);
                                    }
                                }
                            });
                } else if ("7098".equals(code)) {
                    // Hiding and disabling the label and stopping the countdown, here and for
                    // 8056, leaves no way to request another code from this screen.
                    tv_againget_phone.setVisibility(View.GONE);
                    tv_againget_phone.setClickable(false);
                    tv_againget_phone.setEnabled(false);
                    timerUtils.stop();
                    showToast("该手机号已被注册", true);
                }  else if ("8056".equals(code)) {
                    tv_againget_phone.setVisibility(View.GONE);
                    tv_againget_phone.setClickable(false);
                    tv_againget_phone.setEnabled(false);
                    timerUtils.stop();
                    showToast("手机号每月只能更新一次", true);
                } else if ("7037".equals(code)) {
                    // A wrong code leaves the countdown and label as they are, so the user can
                    // correct the code while the countdown runs on.
                    showToast("验证码不正确", false);
                } else if ("8057".equals(code)) {
                    // 8057 takes the same role-based route as a face count of 3, without reading
                    // ocrNum.
                    if(SfbApplication.mUser.getRoleType().equals("03")){
                        showToast("验证次数超限，请联系市场人员", true);
                    }else{
                        setDialogCallback(new BaseActivity.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                Intent intent = new Intent();
                                intent.putExtra("newPhoneNum", newphone);
                                intent.putExtra("oldPhoneNum", oldPhoneNum);
                                intent.setClass(DlsModifyPhoneGetCodeActivity.this, ModifyMoreAuthActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        showDialogStrMsgAndReQuest("人脸次数已达上限");
                    }
                } else {
                    // Any other code also shuts the resend label. With a resultBean whose ocrNum
                    // is 3, the role-based route runs. With a resultBean and any other count or
                    // none, nothing is shown; for example, code 9999 with ocrNum 2 leaves a hidden
                    // label and no message. Only when there is no resultBean is desc shown.
                    tv_againget_phone.setVisibility(View.GONE);
                    tv_againget_phone.setClickable(false);
                    tv_againget_phone.setEnabled(false);
                    timerUtils.stop();
                    JSONObject resultBean = null;
                    if (jsonData.has("resultBean")) {
                        resultBean = jsonData.getJSONObject("resultBean");
                    }
                    if (resultBean!=null) {
                        String desc="";
                        if(resultBean.has("ocrNum")){
                            desc= resultBean.getString("ocrNum");
                        }
                        if(!TextUtils.isEmpty(desc)){
                            int ocr=Integer.parseInt(desc);
                            if(ocr==3){
                                if(SfbApplication.mUser.getRoleType().equals("03")){
                                    showToast("验证次数超限，请联系市场人员", true);
                                }else{
                                    setDialogCallback(new BaseActivity.DialogCallback() {
                                        @Override
                                        public void onDialogClick() {
                                            Intent intent = new Intent();
                                            intent.putExtra("newPhoneNum", newphone);
                                            intent.putExtra("oldPhoneNum", oldPhoneNum);
                                            intent.setClass(DlsModifyPhoneGetCodeActivity.this, ModifyMoreAuthActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    showDialogStrMsgAndReQuest("人脸认证次数已达上限");
                                }
                                return;
                            }
                        }
                    } else {
                        showToast(jsonData.getString("desc"), false);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any message delivered after this sees 0, takes the reset branch and stops timerUtils.
        authCodeSecond=0;
        // Pairs with begin so the screen listener is released together with the activity.
        screenListener.unregisterListener();
    }

    /**
     * Left empty, so this screen acts on no onBack callback.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
