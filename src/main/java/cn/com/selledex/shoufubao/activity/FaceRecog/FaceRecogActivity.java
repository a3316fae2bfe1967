/*
 * Runs a face-verification step. The check button opens the PictureActivityFacefr capture screen
 * once camera and storage permissions are granted, and each time this screen resumes it looks for
 * a shared-preferences marker that the capture screen leaves behind. If the capture succeeded, the
 * Base64 photo and the account number go to one of two server requests, chosen by the user's VIP
 * flag; if it failed, a dialog offers retry or manual review. The server reply arrives in
 * onSuccess, which branches on the response code to continue to merchant certification, stay here
 * for a retry, go home or switch to manual review.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.YlXwMchtCertActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.SharedPreferenceManger;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;

import com.facefr.activity.PictureActivityFacefr;
import com.facefr.server.in.CollectInfoInstance;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets addParams, sendRequestForCallback and the dialog and toast helpers from
 * AbstractBaseActivity; server replies reach this class through the overridden onSuccess.
 */
public class FaceRecogActivity extends AbstractBaseActivity {


    @BindView(R.id.btn_check)
    Button btnCheck;


    private final int START_LIVEDETECT = 1005;

    /**
     * QueryUserInfo replies are read as raw JSON. All other replies, including the face-auth
     * requests sent from onResume, are parsed into a BaseEntity and dispatched on its code.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String requestName) {
        super.onSuccess(jsonData, requestName);
        // The request name tells the two reply kinds apart, because this one callback receives
        // both.
        if (ReqName.QueryUserInfo.getName().equals(requestName)) {
            try {
                // getString throws JSONException when the key is absent, and the catch below only
                // logs it, so such a reply gives the user no feedback.
                if ("0000".equals(jsonData.getString("code"))) {
                    RspUtils.getInstance(this).QueryUserInfo(resultBean);
                    // Role type "17" moves on to YlXwMchtCertActivity with showReview set; any
                    // other role just finishes this screen.
                    if ("17".equals(SfbApplication.mUser.getRoleType())){
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("showReview", true);
                        startActivity(YlXwMchtCertActivity.class, bundle);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Gson maps the JSON text onto BaseEntity, so the code comes from its code field;
            // jsonData itself is still read later for the fallback desc.
            Gson gson = new Gson();
            BaseEntity bean = gson.fromJson(jsonData.toString(), BaseEntity.class);
            final String code = bean.getCode();
            if ("0000".equals(code)) {
                // With no user loaded, or a role other than "17", only showToastComm is called
                // with the success text.
                if (SfbApplication.mUser != null && TextUtils.equals("17", SfbApplication.mUser.getRoleType())) {
                    dialogshowToast.setMessage("操作成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Navigation waits until the user confirms, and dismissing first keeps
                            // the dialog window from outliving the activity once finish runs.
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("showReview", true);
                            startActivity(YlXwMchtCertActivity.class, bundle);

                            finish();
                        }
                    }).create(0).show();
                } else {
                    showToastComm(code, "操作成功", true);
                }
            } else if ("7083".equals(bean.getCode())) {
                // 7083：信息采集失败，重新认证，转人工
                final BounceTopEnter mBasIn = new BounceTopEnter();
                final SlideBottomExit mBasOut = new SlideBottomExit();
                // The left button ("重试") only dismisses, which leaves the user here to tap the
                // check button and capture again; the right button leads to manual review.
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("信息采集失败,请重新认证").style(1).titleTextSize(23)
                        .btnText("重试", "人工审核").showAnim(mBasIn)
                        .show();
                // Back key and outside taps are both disabled, so the dialog can be left only
                // through one of its two buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // VIP users go to YlXwMchtCertActivity with authType "2" and all
                                // others go to SecondRealAuthActivity; in both cases this screen
                                // finishes afterwards.
                                if (SfbApplication.mUser.isVip()){
                                    Intent intent = new Intent(FaceRecogActivity.this, YlXwMchtCertActivity.class);
                                    intent.putExtra("authType", "2");
                                    startActivity(intent);
                                }else {
                                    startActivity(SecondRealAuthActivity.class);
                                }

                                FaceRecogActivity.this.finish();
                            }
                        });
            } else if ("7089".equals(bean.getCode())) {
                // 7089：信息采集失败，返回首页或转人工
                final BounceTopEnter mBasIn = new BounceTopEnter();
                final SlideBottomExit mBasOut = new SlideBottomExit();
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("信息采集失败,请重新认证").style(1).titleTextSize(23)
                        .btnText("返回", "人工审核").showAnim(mBasIn)
                        .show();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // finish is not called here, unlike on the manual-review button,
                                // so this activity is not closed when the home tab starts.
                                startActivity(TabHomeActivity.class);
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // In this branch manual review always goes to
                                // SecondRealAuthActivity, with no VIP check.
                                startActivity(SecondRealAuthActivity.class);
                                FaceRecogActivity.this.finish();
                            }
                        });
            } else if ("8888".equals(bean.getCode())) {

                final BounceTopEnter mBasIn = new BounceTopEnter();
                final NormalDialog dialog = new NormalDialog(this);
                // Shows the server's own desc instead of a fixed message. The left button acts as
                // in the 7089 case and the right button as in the 7083 case.
                dialog.content(bean.getDesc()).style(1).titleTextSize(23)
                        .btnText("返回", "人工审核").showAnim(mBasIn)
                        .show();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                startActivity(TabHomeActivity.class);
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                if (SfbApplication.mUser.isVip()){
                                    Intent intent = new Intent(FaceRecogActivity.this, YlXwMchtCertActivity.class);
                                    intent.putExtra("authType", "2");
                                    startActivity(intent);
                                }else {
                                    startActivity(SecondRealAuthActivity.class);
                                }
                                FaceRecogActivity.this.finish();
                            }
                        });
            } else {
                // optString returns an empty string when desc is missing, so this fallback cannot
                // throw.
                showToast(jsonData.optString("desc"), false);
            }
        }
    }

    /**
     * Sends the QueryUserInfo request, whose reply is handled by the first branch of onSuccess.
     */
    public void requestQueryUserInfo() {
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    /**
     * Left empty, so this callback does nothing on this screen.
     */
    @Override
    protected void onBack(JSONObject resultBean, String requestName) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The marker is stored in the MERCHANT_CITY preferences under the key "AuthActivityFacefr"
        // and counts only when its value is that same string.
        SharedPreferences mSharedPreferences = SharedPreferenceManger.getInstance(FaceRecogActivity.this,
                SharedPreferenceManger.SPName.MERCHANT_CITY).getPreferences();

        String AuthActivityFacefr = mSharedPreferences.getString("AuthActivityFacefr", "");
        LogUtils.loge("onResume=" +AuthActivityFacefr);
        // The face capture screen leaves this marker when it returns
        if ("AuthActivityFacefr".equals(AuthActivityFacefr)){
            // The marker is cleared first, with the synchronous commit, so a later onResume does
            // not upload the same capture a second time.
            mSharedPreferences.edit().putString("AuthActivityFacefr", "").commit();

            // CollectInfoInstance is a singleton that holds the result of the last capture;
            // isBodySuccess decides between uploading and showing the retry dialog.
            if (CollectInfoInstance.getInstance().isBodySuccess()){
                String picbyte = CollectInfoInstance.getInstance().getStrPhotoBase64();
                // A successful capture with a null photo does nothing at all: no request is sent
                // and no dialog is shown.
                if (picbyte != null) {
                    String bye = CollectInfoInstance.getInstance().getStrPhotoBase64();

                    // The "" + prefix turns a null account number into the text "null" rather than
                    // passing null.
                    addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                    addParams("faceStr", "" + bye);


                    // VIP users are checked with faceAuthXw and others with
                    // queryFaceAuthNewHandler; either reply is handled by the non-QueryUserInfo
                    // branch of onSuccess.
                    String requestName = "queryFaceAuthNewHandler";
                    if (SfbApplication.mUser.isVip()) {
                        requestName = "faceAuthXw";
                    }
                    sendRequestForCallback(requestName, R.string.progress_dialog_text_loading);
                }
            }else {
                final BounceTopEnter mBasIn = new BounceTopEnter();
                final SlideBottomExit mBasOut = new SlideBottomExit();
                // Offers the same choices as the 7083 reply. Retry dismisses and waits for another
                // tap on the check button, while manual review routes by the VIP flag and then
                // finishes.
                final NormalDialog dialog = new NormalDialog(context);
                dialog.content("未通过人脸识别,请重试或人工审核").style(1).titleTextSize(23)
                        .btnText("重试", "人工审核").showAnim(mBasIn)
                        .show();
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                if (SfbApplication.mUser.isVip()){
                                    Intent intent = new Intent(FaceRecogActivity.this, YlXwMchtCertActivity.class);
                                    intent.putExtra("authType", "2");
                                    startActivity(intent);
                                }else {
                                    startActivity(SecondRealAuthActivity.class);
                                }
                                FaceRecogActivity.this.finish();
                            }
                        });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView so that btn_check exists in the inflated
        // layout.
        setContentView(R.layout.activity_face_recog);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "人脸识别");
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    @OnClick(R.id.btn_check)
    public void click(View view) {
        // When AntiShake.check reports the tap as a repeat, the tap is dropped, so the permission
        // request and the capture screen are not started twice.
        if (AntiShake.check(view.getId())) {
            return;
        }
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some of the three permissions were granted; in
                        // that case nothing is launched here.
                        if (all) {
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), PictureActivityFacefr.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when a permission is permanently denied, so only the
                        // system settings page opened by startPermissionActivity can grant it;
                        // otherwise a toast asks the user to do so.
                        if (never) {
                            showActionDialog("请前往设置打开相机权限和存储权限", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            XXPermissions.startPermissionActivity(FaceRecogActivity.this, permissions);
                                        }
                                    },
                                    null);
                        } else {
                            Toast.makeText(FaceRecogActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    // Returns the bytes Base64-encoded and then URL-encoded
    public String bytesToHexString(byte[] src) {
        // Stays the empty string if the UTF-8 encoding throws, after the stack trace is printed.
        String result = "";
        try {
            result = URLEncoder.encode(Base64Utils.encode(src), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        return result;
    }
}
