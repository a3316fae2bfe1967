/*
 * Runs a face-verification step. A tap asks for camera and storage permissions and then opens the
 * facefr capture screen. When the user comes back, onResume reads a marker in the MERCHANT_CITY
 * preferences and the shared CollectInfoInstance, and posts the captured Base64 photo. Replies
 * come back to onSuccess, keyed by request name. On a successful face-auth reply, role "17" users
 * are sent to a cleared login task and other users trigger requestQueryUserInfo. The reply to that
 * query stores the user globally, saves the account and token, and leaves the screen. State is
 * shared through SfbApplication statics and the inherited TOKEN_VALUE.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.greendao.dao.UserDaoOpt;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthNewActivity;
import cn.com.selledex.shoufubao.activity.UserManager.LoginActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.bean.User;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.SharedPreferenceManger;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;

import com.facefr.activity.PictureActivityFacefr;
import com.facefr.server.in.CollectInfoInstance;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceRecogNewActivity extends AbstractBaseActivity {

    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    private final int START_LIVEDETECT = 1006;
    public RxPermissions rxPermissions;
    /**
     * Read from the "isRelogin" intent extra in onCreate. When true, the user-info success path
     * only returns RESULT_OK instead of also opening TabHomeActivity.
     */
    private boolean isRelogin;//是否重新登录

    @Override
    protected void onBack(JSONObject resultBean, String requestName) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(JSONObject resultBean, String requestName) {
        super.onSuccess(resultBean, requestName);
        // The user-info reply has its own branch. Every other reply, face-auth included, is parsed
        // below as a BaseEntity.
        if (ReqName.QueryUserInfo.getName().equals(requestName)) {
            try {
                if ("0000".equals(resultBean.getString("code"))) {
                    // The whole reply object, not a nested field, is mapped onto User and replaces
                    // the global user.
                    SfbApplication.mUser = new Gson().fromJson(resultBean.toString(), User.class);
                    dialogshowToast.setMessage("操作成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (SfbApplication.mUser != null) {
                                // TOKEN_VALUE is updated first so that the same token is written
                                // to the preferences. commit writes synchronously before the
                                // screen finishes.
                                TOKEN_VALUE = SfbApplication.mUser.getToken();
                                SfbApplication.APP_INFO_EDIT.putString("accountNo", SfbApplication.mUser.getAccountNo());
                                SfbApplication.APP_INFO_EDIT.putString("token", TOKEN_VALUE);
                                SfbApplication.APP_INFO_EDIT.commit();
                                UserDaoOpt.insertData(FaceRecogNewActivity.this, SfbApplication.mUser);//插入到缓存表中
                            }
                            // On a re-login the caller only receives RESULT_OK. Otherwise a new
                            // home tab opens with "isshowdialog" set to "1" before this screen
                            // finishes.
                            if (!isRelogin) {//不是重新登录
                                Intent intent = new Intent(FaceRecogNewActivity.this, TabHomeActivity.class);
                                intent.putExtra("isshowdialog", "1");
                                startActivity(intent);
                            }
                            setResult(RESULT_OK);
                            finish();
                            // The login screen, if its static instance is still held, is finished
                            // too, so it does not stay under the next screen.
                            if (LoginActivity.mIntance != null) {
                                LoginActivity.mIntance.finish();
                            }
                        }
                    }).create(0).show();
                } else {
                    // Any code other than "0000" shows the server's desc text and keeps the user
                    // here.
                    showToast(resultBean.getString("desc"), false);
                }
            } catch (JSONException e) {
                // A reply missing code or desc is only logged, so no dialog appears.
                e.printStackTrace();
            }
        } else {
            BaseEntity entity = new Gson().fromJson(resultBean.toString(), BaseEntity.class);
            String code = entity.getCode();
            String msg = entity.getDesc();
            if ("0000".equals(code)) {
                // On success, users whose role type is "17" go back to login. NEW_TASK with
                // CLEAR_TASK drops every activity in the task before it starts.
                if ("17".equals(SfbApplication.mUser.getRoleType())) {
                    dialogshowToast.setMessage("操作成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(FaceRecogNewActivity.this, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }).create(0).show();
                } else {
                    // Other roles refresh their user record. The reply returns through the
                    // QueryUserInfo branch above.
                    requestQueryUserInfo();
                }
            } else if ("7083".equals(entity.getCode())) {
                // Code 7083 keeps the user on this screen so they can capture again. Code 7089
                // below sends them to real-name authentication and closes this screen.
                dialogshowToast.setMessage("采集信息失败，请重新认证").setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(0).show();
            } else if ("7089".equals(entity.getCode())) {
                dialogshowToast.setMessage("采集信息失败，请重新认证").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(RealAuthNewActivity.class);
                        finish();
                    }
                }).create(0).show();
            } else {
                showToast(msg, false);
            }
        }

    }


    /**
     * Fires the user-info query through the shared request helper. Its result comes back to
     * onSuccess under ReqName.QueryUserInfo.
     */
    public void requestQueryUserInfo() {
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recog_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "人脸识别");
        setLeftPreShow(true);
        setIvRightShow(false);
        rxPermissions = new RxPermissions(this);
        // setFlags replaces the paint's whole flag set, which is why anti-aliasing is turned back
        // on on the next line.
        tvCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCheck.getPaint().setAntiAlias(true);//抗锯齿
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The underlined link leaves face checking for real-name authentication and closes
                // this screen.
                startActivity(RealAuthNewActivity.class);
                finish();
            }
        });
        isRelogin = getIntent().getBooleanExtra("isRelogin", false);//是否重新登录

        // Sets the global isSecendRegister flag each time this screen is created. Nothing here
        // clears it.
        SfbApplication.isSecendRegister = true;

    }

    // 申请相机和存储权限后进入人脸采集页
    public void click(View v) {
        // When AntiShake.check reports true for this view id, the tap is dropped, so no second
        // capture screen is started.
        if (AntiShake.check(v.getId())) {
            return;
        }
        // All three permissions are requested together. The capture screen opens only when every
        // one of them is granted; a partial grant starts nothing.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), PictureActivityFacefr.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never is true when a permission was denied for good, so only the system settings
                // can enable it. The dialog opens that page with the denied list.
                if (never) {
                    showActionDialog("请前往设置打开相机权限和存储权限", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            XXPermissions.startPermissionActivity(FaceRecogNewActivity.this, permissions);
                        }
                    }, null);
                } else {
                    Toast.makeText(FaceRecogNewActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // A token saved at registration fills TOKEN_VALUE when no login token is set yet, so the
        // face-auth request can still carry a token.
        String registeToken = SfbApplication.APP_INFO.getString("register_token", "");
        if (TextUtils.isEmpty(TOKEN_VALUE) && !TextUtils.isEmpty(registeToken)) {
            TOKEN_VALUE = registeToken;
            Log.e("xlee", "face register..TOKEN_VALUE set");
        }
        Log.e("xlee", "face ..TOKEN_VALUE empty==" + TextUtils.isEmpty(TOKEN_VALUE));
        SharedPreferences mSharedPreferences = SharedPreferenceManger.getInstance(this, SharedPreferenceManger.SPName.MERCHANT_CITY).getPreferences();
        String authActivityFacefr = mSharedPreferences.getString("AuthActivityFacefr", "");
        LogUtils.loge("onResume=" + authActivityFacefr);
        // A capture result is handled only when the stored value equals "AuthActivityFacefr".
        // Clearing it first means a later resume with no new capture skips this block and does not
        // post the same photo again.
        if ("AuthActivityFacefr".equals(authActivityFacefr)) {
            mSharedPreferences.edit().putString("AuthActivityFacefr", "").commit();
            // isBodySuccess decides between posting the photo and showing the retry dialog.
            if (CollectInfoInstance.getInstance().isBodySuccess()) {
                String picbyte = CollectInfoInstance.getInstance().getStrPhotoBase64();
                // A null photo posts nothing and shows no message.
                if (picbyte != null) {
                    String bye = CollectInfoInstance.getInstance().getStrPhotoBase64();
                    // Parameters are staged with addParams and then sent by
                    // sendRequestForCallback. The request name given there is the one onSuccess
                    // receives.
                    addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
                    addParams("faceStr", bye + "");
                    String requestName = "queryFaceAuthNewHandler";
                    // VIP users go to faceAuthXw and everyone else to queryFaceAuthNewHandler.
                    // Both replies are handled by the BaseEntity branch of onSuccess.
                    if (SfbApplication.mUser.isVip()) {
                        requestName = "faceAuthXw";
                    }
                    sendRequestForCallback(requestName, R.string.progress_dialog_text_loading);
                }
            } else {
                dialogshowToast.setMessage("采集信息失败，请重新认证").setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(0).show();
            }
        }
    }


    /**
     * Base64-encodes the bytes with Base64Utils, then URL-encodes that text as UTF-8, so '/', '+'
     * and '=' become percent escapes. For example, "/w==" becomes "%2Fw%3D%3D". Only URLEncoder
     * can throw here, so on UnsupportedEncodingException the unescaped Base64 text is returned.
     */
    public String bytesToHexString(byte[] src) {
        String stringValue = "";
        try {
            stringValue = Base64Utils.encode(src);
            stringValue = URLEncoder.encode(stringValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return stringValue;
    }


    /**
     * Stages the global user's id as customerId along with the given device id, then posts
     * saveAuroraAndroidHandler. The reply lands in the BaseEntity branch of onSuccess.
     */
    private void sendDeviceId(String deviceId) {
        addParams("customerId", SfbApplication.mUser.getId() + "");
        addParams("mobileSerialNum", deviceId);
        sendRequestForCallback("saveAuroraAndroidHandler", R.string.progress_dialog_text_loading);
    }




    /**
     * Builds six key/value items in a fixed order. The first three get no index or label. The last
     * three get indexes 0, 1 and 2 and a display label.
     */
    private static JSONArray userInfoData(String userName, String mobile,
                                          String email, String real_name_auth,
                                          String bound_bank_card, String recent_order) {
        JSONArray data = new JSONArray();
        data.put(userInfoDataItem("real_name", userName, false, -1, null, null));
        data.put(userInfoDataItem("mobile_phone", mobile, false, -1, null, null));
        data.put(userInfoDataItem("email", email, false, -1, null, null));
        data.put(userInfoDataItem("real_name_auth", real_name_auth, false, 0, "实名认证", null));
        data.put(userInfoDataItem("bound_bank_card", bound_bank_card, false, 1, "绑定银行卡", null));
        data.put(userInfoDataItem("recent_order", recent_order, false, 2, "最近订单", null));
        return data;
    }

    /**
     * Optional fields are added only when meaningful. hidden is added only when true, and index
     * only when it is zero or more (-1 leaves it out). label and href are added only when
     * non-empty. JSONObject.put with a null value removes the key, so a null value leaves no
     * "value" entry. A JSONException is logged and the item is returned as built so far.
     */
    private static JSONObject userInfoDataItem(String key, Object value,
                                               boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        try {
            item.put("key", key);
            item.put("value", value);
            if (hidden) {
                item.put("hidden", true);
            }
            if (index >= 0) {
                item.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                item.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                item.put("href", href);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

}
