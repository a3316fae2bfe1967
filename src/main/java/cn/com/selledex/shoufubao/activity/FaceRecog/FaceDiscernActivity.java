/*
 * Runs face recognition for password recovery. A click asks for camera and storage permissions,
 * and only when all of them are granted does it start PictureFirstActivity with request code 100.
 * On RESULT_OK, onActivityResult reads the body-check flag and the Base64 photo from the
 * CollectInfoInstance singleton and sends them with accountNo as retrievePwdFaceAuth. onSuccess
 * handles that reply. Code "0000" with a result opens ForgetPwdSetActivity. "9143" shows a dialog
 * that returns RESULT_OK to the caller and closes this screen. Any other code shows a toast.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserManager.ForgetPwdSetActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.FaceRecognBean;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;

import com.facefr.activity.commFaceOcr.PictureFirstActivity;
import com.facefr.server.in.CollectInfoInstance;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import org.json.JSONObject;

public class FaceDiscernActivity extends AbstractBaseActivity {
    public RxPermissions rxPermissions;
    /**
     * Read from the intent's "accountNo" extra in onCreate; it is sent with the face request and
     * forwarded to ForgetPwdSetActivity.
     */
    private String accountNo;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (TextUtils.equals("retrievePwdFaceAuth", tag)) {
            Gson gson = new Gson();
            FaceRecognBean entity = gson.fromJson(jsonData.toString(), FaceRecognBean.class);
            // Code "0000" forwards the parsed result bean as the "faceBean" extra together with
            // accountNo. A null result bean only shows a toast, and this screen stays open in both
            // cases.
            if (TextUtils.equals("0000", entity.getCode())) {
                FaceRecognBean.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    Log.e("dev_user", "识别成功 查询用户信息...");
                    Intent intent = new Intent(this, ForgetPwdSetActivity.class);
                    intent.putExtra("accountNo", accountNo);
                    intent.putExtra("faceBean", resultBean);
                    startActivity(intent);
                } else {
                    showToast("暂无数据", false);
                }
            } else if (TextUtils.equals("9143", code)) {
                // For code "9143", the dialog's only button sets RESULT_OK before finish(), so the
                // caller receives RESULT_OK even though no password page was opened.
                dialogshowToast.setMessage(desc)
                        .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }).create(0).show();
            } else {
                showToast(desc, false);
            }
        }
    }

    public void requestQueryUserInfo(){
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_discern);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "人脸识别");

        setLeftPreShow(true);
        setIvRightShow(false);
        accountNo = getIntent().getStringExtra("accountNo");
        rxPermissions = new RxPermissions(this);
    }

    public void click(View v) {
        // When AntiShake.check returns true for this view id, the tap is dropped before any
        // permission request is made.
        if (AntiShake.check(v.getId())) {
            return;
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
        .request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Capture starts only when all three permissions are granted; a partial grant,
                // with all set to false, does nothing further.
                if (all) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), PictureFirstActivity.class);
                    startActivityForResult(intent, 100);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When the denial is permanent, a dialog offers the system settings page for the
                // denied permissions; otherwise only a short toast is shown and the user must tap
                // again.
                if (never) {
                    showActionDialog("请前往设置打开相机权限和存储权限", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            XXPermissions.startPermissionActivity(FaceDiscernActivity.this, permissions);
                        }
                    }, null);
                } else {
                    Toast.makeText(FaceDiscernActivity.this,
                            "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. If the body check failed or the photo
        // string is null, nothing is sent and no message is shown.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            LogUtil.e("dev_user", "===FaceDis==ok....");
            boolean bodySuccess = CollectInfoInstance.getInstance().isBodySuccess();
            if (bodySuccess) {
                String picbyte = CollectInfoInstance.getInstance().getStrPhotoBase64();
                if (picbyte != null) {
                    addParams("accountNo", accountNo);
                    // faceStr carries the Base64 photo string taken from the capture SDK's
                    // singleton, unchanged.
                    addParams("faceStr", picbyte);
                    sendRequestForCallback("retrievePwdFaceAuth", R.string.progress_dialog_text_loading);
                }
            }
        }
    }
}
