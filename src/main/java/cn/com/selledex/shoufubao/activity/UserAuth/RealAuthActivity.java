/*
 * Runs the real-name verification screen: it shows the user's masked name and ID number, takes ID
 * photos with the camera and, for role type 17, shop photos, and submits them with the ID validity
 * dates. On start it either reads the global user or asks the server for user info, and onBack
 * then shows or hides panels by the returned status and role type. ID photo files are kept by
 * request code in a Uri map that survives recreation, and onActivityResult turns them into
 * rotated, scaled bitmaps. Shop photos are uploaded one at a time and only their returned ids are
 * kept. The confirm tap checks the inputs in a fixed order and sends one verifiedNameHandler
 * request.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.greendao.dao.UserDaoOpt;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.OneClickOpening.OneClickOpeningMccActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UploadSimpleActivity;
import cn.com.selledex.shoufubao.activity.UserManager.LoginActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipBindDebitCardActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.SerializMap;
import cn.com.selledex.shoufubao.bean.User;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.CryptoUtils;
import cn.com.selledex.shoufubao.utils.FormatUtil;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CountDownButton;
import cn.com.selledex.shoufubao.views.LineView;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.TimePickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding.view.RxView;
import com.zcw.togglebutton.ToggleButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements the countdown callbacks so the SMS code button can show the remaining seconds and
 * then a retry label.
 */
public class RealAuthActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {
    /**
     * Filled either from the user-info reply in onBack or from the global user in
     * requestQueryUserInfo, and saved across recreation. For role type 17 the confirm request
     * sends realName and cardNo from these fields, not from the edit texts.
     */
    private String realName;
    private String cardNo;
    private String status;
    private EditText et_user_name;
    private EditText et_identiy;
    private Button btn_confirm;
    private TextView tv_empty;
    /**
     * Rebuilt on each capture by takePhoto(int); the Uri that outlives the call is the copy kept
     * in uris.
     */
    private Uri imageUri;
    private String filename;
    /**
     * Set only after a RESULT_OK camera return or a state restore; confirm refuses to submit while
     * mFront, mSide or mPerson is null or has zero row bytes.
     */
    private Bitmap mFront;
    private Bitmap mSide;
    private Bitmap mPerson;
    /**
     * Both hold the picker's yyyy-MM-dd text; the dashes are stripped only when the request is
     * built.
     */
    private String startDate;
    private String endDate;
    private LineView line_begin_data;
    private LineView line_end_data;
    private LinearLayout layout_begin_data;
    private LinearLayout layout_end_data;
    /**
     * Shown under the same condition that makes confirm require a phone number and SMS code
     * (daityKnotsFlag 01 or role type 16), so the two checks must change together.
     */
    @BindView(R.id.ll_dls)
    LinearLayout llDls;
    private LinearLayout ll_switch_container;
    /**
     * Maps each ID photo request code (TAKE_PHOTO_FRONT to TAKE_PHOTO_PERSON_2) to the file Uri
     * given to the camera. It is created lazily on the first granted capture and written to the
     * saved state, so savePhoto and setPhotoToView can find the files after recreation.
     */
    private SerializMap<Integer, Uri> uris;
    private ImageButton ib_identiy_front;
    private ImageButton ib_identiy_side;
    private ImageButton ib_identiy_person;
    private ImageButton ib_identiy_person_2;
    private TextView tv_realauth_sample;
    private LinearLayout ll_user_info_container;
    private LinearLayout ll_upload_user_img;
    private ToggleButton tb;
    /**
     * Read from the secondRegister extra in requestQueryUserInfo and consulted again in onBack to
     * pick the screen after a successful submit.
     */
    private boolean isSecondRegister;

    /**
     * Handles parsed replies by tag: verifiedNameHandler navigates onward, and the user-info tag
     * refreshes the stored user and sets which panels are visible.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        LogUtils.loge(resultBean.toString());
        // During registration a successful verification goes back to login so the user data is
        // fetched again.
        if (tag.equals("verifiedNameHandler")) {
            if (isSecondRegister) {  //实名成功，跳到登录，重新获取用户信息
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isRelogin", false);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so the user cannot
                // return to this screen once login opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                // For role type 17 the reply replaces the global user, and home opens only when
                // its new status is 03; for any other status the screen stays open.
                if ("17".equals(SfbApplication.mUser.getRoleType())) {
                    Gson g = new Gson();
                    SfbApplication.mUser = g.fromJson(resultBean.toString(), User.class);
                    String status = SfbApplication.mUser.getStatus();
                    if (status.equals("03")) {
                        startActivity(TabHomeActivity.class);
                    }
                } else {
                    startActivity(TabHomeActivity.class);
                }
            }
        } else if (ReqName.QueryUserInfo.getName().equals(tag)) {
            // JSONObject.getString throws when a key is missing or null, so a reply lacking
            // status, realName or cardNo skips every visibility change below; the catch only logs
            // it.
            try {
                RspUtils.getInstance(this).QueryUserInfo(resultBean);
//            刷新保存的user信息
                status = resultBean.getString("status");
                realName = resultBean.getString("realName");
                cardNo = resultBean.getString("cardNo");
                // Role type 17 with status 00 shows only the masked name and ID, read-only, and
                // hides the photo, date and long-term toggle sections.
                if ("17".equals(SfbApplication.mUser.getRoleType())) {
                    if (status.equals("00")) {  //已完成注册
//                    把信息展示给用户，但不可修改
                        ll_user_info_container.setVisibility(View.VISIBLE);
                        ll_upload_user_img.setVisibility(View.GONE);
                        layout_begin_data.setVisibility(View.GONE);
                        layout_end_data.setVisibility(View.GONE);
                        ll_switch_container.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.GONE);
                        String name = "";
                        String card = "";
                        if (!TextUtils.isEmpty(realName)) {
                            // Only the first character of the name is kept, so a two- or
                            // three-character name shows as that character followed by **.
                            name = realName.substring(0, 1) + "**";
                        }
                        // An 18-character number keeps characters 0 to 7 and 16 to 17, with eight
                        // asterisks between, so it stays 18 characters long. A 15-character number
                        // keeps 0 to 6 and 13 to 14, with six asterisks. Any other length leaves
                        // card empty.
                        if (cardNo.length() == 18) {
                            card = cardNo.substring(0, 8) + "********" + cardNo.substring(16, cardNo.length());
                        } else if (cardNo.length() == 15) {
                            card = cardNo.substring(0, 7) + "******" + cardNo.substring(13, cardNo.length());
                        }
                        et_user_name.setText(name);
                        et_identiy.setText(card);
                        // Disabled so the masked text cannot be edited; it is never sent for role
                        // type 17, because confirm uses the cardNo and realName fields.
                        et_user_name.setEnabled(false);
                        et_identiy.setEnabled(false);
                    } else if ("01".equals(status)) {  //已提交审核
//                    把信息展示给用户，但不可修改
                        String name = "";
                        String card = "";
                        if (!TextUtils.isEmpty(realName)) {
                            name = realName.substring(0, 1) + "**";
                        }
                        if (cardNo.length() == 18) {
                            card = cardNo.substring(0, 8) + "********" + cardNo.substring(16, cardNo.length());
                        } else if (cardNo.length() == 15) {
                            card = cardNo.substring(0, 7) + "******" + cardNo.substring(13, cardNo.length());
                        }
                        et_user_name.setText(name);
                        et_identiy.setText(card);
                        et_user_name.setEnabled(false);
                        et_identiy.setEnabled(false);
                        // Status 01 keeps the masked identity read-only but shows the photo, date
                        // and toggle sections again, so a new submission can be built.
                        ll_upload_user_img.setVisibility(View.VISIBLE);
                        layout_begin_data.setVisibility(View.VISIBLE);
                        layout_end_data.setVisibility(View.VISIBLE);
                        ll_switch_container.setVisibility(View.VISIBLE);
                        ll_user_info_container.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                    } else if ("03".equals(status)) {  //未实名
//                    不展示信息，提示用户填写信息
                        ll_user_info_container.setVisibility(View.GONE);
                        ll_upload_user_img.setVisibility(View.GONE);
                        layout_begin_data.setVisibility(View.GONE);
                        layout_end_data.setVisibility(View.GONE);
                        ll_switch_container.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For other role types, status 00 and 01 only change section visibility; the
                    // masked strings built here are not written to the edit texts.
                    if (status.equals("00")) {  //已完成注册
//                    把信息展示给用户，但不可修改
                        ll_user_info_container.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                        String name = "";
                        String card = "";
                        if (!TextUtils.isEmpty(realName)) {
                            name = realName.substring(0, 1) + "**";
                        }
                        if (cardNo.length() == 18) {
                            card = cardNo.substring(0, 8) + "********" + cardNo.substring(16, cardNo.length());
                        } else if (cardNo.length() == 15) {
                            card = cardNo.substring(0, 7) + "******" + cardNo.substring(13, cardNo.length());
                        }
                    } else if ("01".equals(status)) {  //已提交审核
//                    把信息展示给用户，但不可修改
                        String name = "";
                        String card = "";
                        if (!TextUtils.isEmpty(realName)) {
                            name = realName.substring(0, 1) + "**";
                        }
                        if (cardNo.length() == 18) {
                            card = cardNo.substring(0, 8) + "********" + cardNo.substring(16, cardNo.length());
                        } else if (cardNo.length() == 15) {
                            card = cardNo.substring(0, 7) + "******" + cardNo.substring(13, cardNo.length());
                        }
                        ll_upload_user_img.setVisibility(View.VISIBLE);
                        layout_begin_data.setVisibility(View.VISIBLE);
                        layout_end_data.setVisibility(View.VISIBLE);
                        ll_switch_container.setVisibility(View.VISIBLE);
                        ll_user_info_container.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so the keyboard is hidden even when parsing fails.
            hideInputMethod();
        }


    }

    /**
     * Handles the shop photo upload reply. The id goes into whichever shop field choose_pic_code
     * names when the reply arrives, so a second pick before the reply would redirect it.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("fileImgUpload".equals(tag)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            Gson gson = new Gson();
            ChoosePhotoEntity entity = gson.fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            // Only code 0000 stores the id and loads the preview; any other code shows the
            // server's code and description instead.
            if (TextUtils.equals("0000", entity.getCode())) {
                String picUrl = entity.getResultBean().getPicUrl();
                String picId = entity.getResultBean().getPicId();

                ImageView tempIb = null;
                switch (choose_pic_code) {
                    case TAKE_PHOTO_SHOPFROUTIMG:
                        tempIb = ib_shopFrontImgId;
                        shopFrontImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPINDOORIMG:
                        tempIb = ib_shopIndoorImgId;
                        shopIndoorImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPCASHIERIMG:
                        tempIb = ib_shopCashierImgId;
                        shopCashierImgId = picId;
                        break;
                }
                // tempIb stays null when choose_pic_code holds none of the three shop codes, for
                // example before any shop image was tapped, and then nothing is displayed.
                if (tempIb != null) {
                    picUtils.loadImgToView(picUrl, tempIb, R.drawable.icon_upload_scanimg);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }

    }

    /**
     * The order matters: ButterKnife must bind before initView touches the bound views, and the
     * user must be restored before initView reads its role type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_auth);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_real_auth);
        setLeftPreShow(true);
        setIvRightShow(false);
        // After process death the global user is gone: it is reloaded from the local database by
        // the saved account number before initView reads it.
        if (SfbApplication.mUser == null && savedInstanceState != null) {
            String accountNo = SfbApplication.APP_INFO.getString("accountNo", "");
            if (!"".equals(accountNo)) {
                SfbApplication.mUser = UserDaoOpt.queryForId(this, accountNo);
            }
        }
        // initView dereferences SfbApplication.mUser without a check, so it must be set by this
        // point.
        initView();
        hideInputMethod();
        requestQueryUserInfo();
    }

    /**
     * Called on each countdown tick with the seconds left, which are shown on the button itself.
     */
    @Override
    public void onCountDown(int time) {
        if (null != btnCountdown) {
            btnCountdown.setText(time + "");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    /**
     * Restores a retry label once the countdown ends; the button colour is the same as during the
     * countdown.
     */
    @Override
    public void onCountDownonFinished() {
        if (null != btnCountdown) {
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    /**
     * Captures one ID photo into a new file in the image cache directory and starts the camera
     * with that file as output. The request code doubles as the key under which the Uri is stored,
     * and onActivityResult passes it back to savePhoto.
     */
    public void takePhoto(final int requestCode) {
        //权限申请
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The camera starts only when every requested permission was granted; a
                        // partial grant does nothing here.
                        if (all) {
                            if (uris == null) {
                                // Created lazily because onRestoreInstanceState may already have
                                // put the saved map back.
                                uris = new SerializMap<>(new HashMap());
                            }
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
                            Date date = new Date(System.currentTimeMillis());
                            filename = format.format(date);

                            File path = new File(Contants.imageCachePath);
                            if (!path.exists()) {
                                path.mkdirs();
                            }
                            // The name joins the dy_sfb_ prefix, the request code, a tag and the
                            // timestamp: a front photo gives
                            // dy_sfb_1_real_auth_<yyyyMMdd_HHmmss>.jpg. Retakes within the same
                            // second reuse the name.
                            filename = packageName + requestCode + "_real_auth_" + filename + ".jpg";
                            File outputImage = new File(path, filename);
                            try {
                                // An existing file of that name is removed first so the camera
                                // writes into an empty file; an IOException is only logged.
                                if (outputImage.exists()) {
                                    outputImage.delete();
                                }
                                outputImage.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // From API 24 on, a file Uri cannot be passed to another app, so the
                            // FileProvider content Uri is used; getBitmapDegree reads that Uri
                            // through the resolver for the same reason.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(RealAuthActivity.this, getPackageName() + ".fileprovider", outputImage);
                            } else {
                                imageUri = Uri.fromFile(outputImage);
                            }
                            // The Uri is stored before the camera starts, so the result handler
                            // can still find the file after the activity is recreated.
                            uris.getMap().put(requestCode, imageUri);
                            Intent tTntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            tTntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            RealAuthActivity.this.startActivityForResult(tTntent, requestCode);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the permission was permanently denied, so only the system
                        // settings page can grant it; the dialog opens it through XXPermissions.
                        if (never) {
                            showActionDialog("请前往设置打开相机权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(RealAuthActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(RealAuthActivity.this, "请前往设置打开相机权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows a two-item sheet for a shop photo: item 0 uses the camera, item 1 picks from the
     * gallery. choose_pic_code must already be set by click.
     */
    private void choosePic() {
        final String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5);
        dialog.itemHeight(45);
        dialog.itemTextSize(14);
        dialog.cancelTextSize(14);
        dialog.isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"));
        dialog.dividerColor(Color.parseColor("#434343"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    applyPermissionTakePhone(true);
                } else if (position == 1) {
                    applyPermissionTakePhone(false);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests the same permissions as takePhoto(int), then opens the camera or the gallery for a
     * shop photo; nothing happens unless all are granted.
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
        //权限申请
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (isTakePhone) {
                                takePhoto();
                            } else {
                                openAlbum();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(RealAuthActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(RealAuthActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shop photos always go to one fixed file on external storage, which onActivityResult reads
     * back under TAKEPHOTO_CODE, so each capture overwrites the previous one.
     */
    public void takePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(RealAuthActivity.this, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }

        Intent tTntent = new Intent("android.media.action.IMAGE_CAPTURE");
        tTntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        RealAuthActivity.this.startActivityForResult(tTntent, TAKEPHOTO_CODE);
    }

    /**
     * The gallery result returns a content Uri in data, which onActivityResult turns into a file
     * path through PicUtils.
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.PICK", (Uri) null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, OPENALBUM_CODE);
    }

    /**
     * During registration no request is sent: the identity comes from the global user and is shown
     * masked and read-only. Otherwise the server query is sent, and its reply is handled in
     * onBack.
     */
    public void requestQueryUserInfo() {
        isSecondRegister = getIntent().getBooleanExtra("secondRegister", false);
        if (isSecondRegister) { //注册过程走的实名认证
            if (SfbApplication.mUser != null) {
                status = SfbApplication.mUser.getStatus();
                realName = SfbApplication.mUser.getRealName();
                cardNo = SfbApplication.mUser.getCardNo();
                // Both values must be present before masking, because realName.substring(0, 1)
                // would throw on an empty name.
                if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(cardNo)) {  //已完成注册
                    //                把信息展示给用户，但不可修改
                    String card = "";
                    if (cardNo.length() == 18) {
                        card = cardNo.substring(0, 8) + "********" + cardNo.substring(16, cardNo.length());
                    } else if (cardNo.length() == 15) {
                        card = cardNo.substring(0, 7) + "******" + cardNo.substring(13, cardNo.length());
                    }
                    et_user_name.setText(realName.substring(0, 1) + "**");
                    et_identiy.setText(card);
                    et_user_name.setEnabled(false);
                    et_identiy.setEnabled(false);
                }
            }
        } else {
            if (SfbApplication.mUser != null) {
                ReqUtils.getInstance(this).QueryUserInfo();
            }
        }
    }


    /**
     * Views bound by ButterKnife in onCreate; those found with findViewById are set up in
     * initView.
     */
    @BindView(R.id.btnCountdown)
    CountDownButton btnCountdown;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.et_shopName)
    EditText et_shopName;
    @BindView(R.id.tv_mcc)
    TextView tv_mcc;
    @BindView(R.id.ib_shopFrontImgId)
    ImageView ib_shopFrontImgId;
    /**
     * Server ids of the uploaded shop photos, set in onSuccess; confirm requires all three while
     * ll_vipPlugImg is visible.
     */
    private String shopFrontImgId;
    private String shopIndoorImgId;
    private String shopCashierImgId;
    private PicUtils picUtils;
    @BindView(R.id.ib_shopIndoorImgId)
    ImageView ib_shopIndoorImgId;
    @BindView(R.id.ib_shopCashierImgId)
    ImageView ib_shopCashierImgId;
    @BindView(R.id.ll_vipPlugImg)
    LinearLayout ll_vipPlugImg;
    @BindView(R.id.ll_vipPlugInfo)
    LinearLayout ll_vipPlugInfo;

    /**
     * Sets up the visible sections, click handlers and photo buttons. Section visibility here
     * decides which checks confirm applies later, since confirm tests visibility rather than role
     * type.
     */
    public void initView() {
        // Role type 17 shows the shop photo and shop info sections, which makes the shop photo ids
        // and the MCC required at confirm.
        if ("17".equals(SfbApplication.mUser.getRoleType())) {
            ll_vipPlugImg.setVisibility(View.VISIBLE);
            ll_vipPlugInfo.setVisibility(View.VISIBLE);
        } else {
            ll_vipPlugImg.setVisibility(View.GONE);
            ll_vipPlugInfo.setVisibility(View.GONE);
        }
        picUtils = new PicUtils(this);
//        店铺名称规范
        tv_shopNameSample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_shopNameSample.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                dialogshowToast.setMessage(getString(R.string.shopname_tips))
                        .setTitle("店铺名称规范")
                        .setTitleVisible(true)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create(2).show();
            }
        });
        if ("01".equals(SfbApplication.mUser.getDaityKnotsFlag()) || "16".equals(SfbApplication.mUser.getRoleType())) {
            llDls.setVisibility(View.VISIBLE);
        } else {
            llDls.setVisibility(View.GONE);
        }
        //        添加倒计时
        btnCountdown.setOnCountListener(this);

        // throttleFirst keeps only the first tap in any 2-second window, so repeated taps cannot
        // send duplicate SMS requests.
        RxView.clicks(btnCountdown)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String phone = etPhone.getText().toString().trim();
                        if (FormatUtil.isStringEmpty(phone)) {
                            showToast("请输入手机号码", false);
                            return;
                        }
                        // The phone must be exactly 11 characters after trimming; no digit check
                        // is made.
                        if (phone.length() != 11) {
                            showToast("请输入11位手机号", false);
                            return;
                        }
                        // The countdown starts before the request is sent, so the button counts
                        // down even if sending fails.
                        btnCountdown.countDown();
                        addParams("accountNo", phone);
                        sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);
                    }
                });
        ll_user_info_container = findViewById(R.id.ll_user_info_container);
        ll_upload_user_img = findViewById(R.id.ll_upload_user_img);
        ib_identiy_front = findViewById(R.id.ib_identiy_front);
        ib_identiy_side = findViewById(R.id.ib_identiy_side);
        ib_identiy_person = findViewById(R.id.ib_identiy_person);
        ib_identiy_person_2 = findViewById(R.id.ib_identiy_person_2);

        et_user_name = findViewById(R.id.et_user_name);
        et_identiy = findViewById(R.id.et_identiy);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_empty = findViewById(R.id.tv_empty);
        tv_empty.setVisibility(View.GONE);
        line_begin_data = findViewById(R.id.line_begin_data);
        line_end_data = findViewById(R.id.line_end_data);
        layout_begin_data = findViewById(R.id.layout_begin_data);
        layout_end_data = findViewById(R.id.layout_end_data);
        ll_switch_container = findViewById(R.id.ll_switch_container);
        tb = findViewById(R.id.toggle_button);
        // Turning the toggle on hides the end date and sets flag_is_long, so confirm needs only a
        // start date and sends the long-term literal as the end date.
        tb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    layout_end_data.setVisibility(View.GONE);
                    flag_is_long = true;
                } else {
                    layout_end_data.setVisibility(View.VISIBLE);
                    flag_is_long = false;
                }

            }
        });
        // 建立样式对象
        SpannableString spannableString = new SpannableString("<<实名认证示例>>");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources()
                .getColor(R.color.color_auth_has_pass));

        spannableString.setSpan(colorSpan, 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each ID photo button passes its own request code, which becomes the key in uris and the
        // code savePhoto sees.
        ib_identiy_front.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                takePhoto(TAKE_PHOTO_FRONT);
            }
        });
        ib_identiy_side.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                takePhoto(TAKE_PHOTO_SIDE);
            }
        });
        ib_identiy_person.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                takePhoto(TAKE_PHOTO_PERSON);
            }
        });
        ib_identiy_person_2.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                takePhoto(TAKE_PHOTO_PERSON_2);
            }
        });
        // The confirm button and both date rows share one click stream throttled to 3 seconds, so
        // a tap on any of them within 3 seconds of the previous accepted tap is dropped.
        RxUtils.clickView(btn_confirm, line_begin_data.getRightLayout(), line_end_data.getRightLayout())
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        realAuthOnClick(view);
                    }
                });
        tv_realauth_sample = findViewById(R.id.tv_realauth_sample);
        tv_realauth_sample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_realauth_sample.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                startActivity(new Intent(RealAuthActivity.this, UploadSimpleActivity.class));
            }
        });
    }

    /**
     * choose_pic_code holds the shop slot (1005 to 1007) chosen in click. The shop codes are never
     * passed to startActivityForResult; the camera and gallery use 1001 and 1002.
     */
    private int choose_pic_code = 0;
    private final int TAKEPHOTO_CODE = 1001;
    private final int OPENALBUM_CODE = 1002;
    private final int TAKE_PHOTO_SHOPFROUTIMG = 1005;
    private final int TAKE_PHOTO_SHOPINDOORIMG = 1006;
    private final int TAKE_PHOTO_SHOPCASHIERIMG = 1007;

    /**
     * Handles plain replies using the inherited code and desc: on 0000, verification opens debit
     * card binding and an SMS send shows a toast; any other code shows desc.
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        if (code.equals("0000")) {
            if (tag.equals("verifiedNameHandler")) {
                Intent it = new Intent(RealAuthActivity.this, VipBindDebitCardActivity.class);
                startActivity(it);
            } else if (tag.equals("sendMSGHandler")) {
                showToast("发送成功", false);
            }
        } else {
            showToast(desc, false);
        }
    }

    /**
     * Dispatches the three throttled views: the date rows open a picker, and only the confirm
     * button reaches the switch case, where inputs are checked in order and the first failure
     * shows a toast and returns.
     */
    private void realAuthOnClick(View v) {
        super.onClick(v);
        if (v.equals(line_begin_data.getRightLayout())) {
            Calendar c = Calendar.getInstance();
            // The start date may be picked from 100 years before today up to today.
            c.set(c.get(Calendar.YEAR) - 100, c.get(Calendar.MONTH), c.get(Calendar.DATE));
            selectionDate(c, Calendar.getInstance(), true);
        } else if (v.equals(line_end_data.getRightLayout())) {
            try {
                Calendar sCalendar = Calendar.getInstance();
                Calendar eCalendar = Calendar.getInstance();
                // Without a start date the end range begins today; otherwise it begins at the
                // start date and runs to 100 years after today.
                if (!TextUtils.isEmpty(startDate)) {
                    sCalendar.setTime(sdf.parse(startDate));
                }
                eCalendar.set(eCalendar.get(Calendar.YEAR) + 100, eCalendar.get(Calendar.MONTH), eCalendar.get(Calendar.DATE));
                selectionDate(sCalendar, eCalendar, false);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Only non-17 roles are checked for typed name and ID, since role type 17 sends
                // the values from the user-info reply.
                if (!"17".equals(SfbApplication.mUser.getRoleType())) {
                    if (TextUtils.isEmpty(et_user_name.getText().toString())) {
                        showToast("请输入姓名", false);
                        return;
                    }
                    if (et_user_name.getText().toString().trim().length() > 15) {
                        showToast("姓名长度不能超过15位", false);
                        return;
                    }
                    if (TextUtils.isEmpty(et_identiy.getText().toString().trim().toUpperCase())) {
                        showToast("请输入身份证号", false);
                        return;
                    }
                    // The uppercase trimmed length must be 18, or the untrimmed length 15; for
                    // example a 17-character input is rejected.
                    if (et_identiy.getText().toString().trim().toUpperCase().length() != 18 && et_identiy.getText().toString().length() != 15) {
                        showToast("身份证号只能为15或18位", false);
                        return;
                    }
                }
                // getRowBytes() == 0 is treated as an empty image, the same as null.
                if (mFront == null || mFront.getRowBytes() == 0) {
                    showToast("身份证正面为空", false);
                    return;
                }
                if (mSide == null || mSide.getRowBytes() == 0) {
                    showToast("身份证背面为空", false);
                    return;
                }
                if (mPerson == null || mPerson.getRowBytes() == 0) {
                    showToast("手持身份证照片为空", false);
                    return;
                }
                // Tied to the section's visibility, not the role type; each id is added to the
                // params as soon as it passes.
                if (ll_vipPlugImg.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(shopFrontImgId)) {
                        showToast("请拍摄完整的门头招牌", false);
                        return;
                    } else {
                        addParams("shopFrontImgId", shopFrontImgId);
                    }
                    if (TextUtils.isEmpty(shopIndoorImgId)) {
                        showToast("请拍摄室内的场所环境", false);
                        return;
                    } else {
                        addParams("shopIndoorImgId", shopIndoorImgId);
                    }
                    if (TextUtils.isEmpty(shopCashierImgId)) {
                        showToast("请拍摄收银台照", false);
                        return;
                    } else {
                        addParams("shopCashierImgId", shopCashierImgId);
                    }
                }
                // With the long-term toggle on only startDate is needed; otherwise both dates are
                // needed and a compare_date result of 1 is treated as the start being later than
                // the end.
                if (flag_is_long) {
                    if (TextUtils.isEmpty(startDate)) {
                        showToast("请选择身份证有效期", false);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                        showToast("请选择身份证有效期", false);
                        return;
                    } else {
                        int comDate1 = TimeUtil.compare_date(startDate, endDate);
                        if (comDate1 == 1) {
                            showToast("身份证起始日期应早于结束日期", false);
                            return;
                        }
                    }
                }
                // Same condition that shows llDls in initView; the phone must be 11 characters and
                // the SMS code non-empty.
                if ("01".equals(SfbApplication.mUser.getDaityKnotsFlag()) || "16".equals(SfbApplication.mUser.getRoleType())) {
                    String mobileNo = etPhone.getText().toString().trim();
                    if (FormatUtil.isStringEmpty(mobileNo)) {
                        showToast("请输入手机号码", false);
                        return;
                    }
                    if (mobileNo.length() != 11) {
                        showToast("请输入11位手机号", false);
                        return;
                    }
                    addParams("agentAuthPhone", mobileNo + "");
                    String code = etCode.getText().toString().trim();
                    if (FormatUtil.isStringEmpty(code)) {
                        showToast("请输入验证码", false);
                        return;
                    }
                    addParams("authCode", code + "");
                }
                // The shop name is optional, but an MCC must have been chosen; its code comes from
                // the tag set in onActivityResult.
                if (ll_vipPlugInfo.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(et_shopName.getText())) {
                        addParams("shopName", et_shopName.getText().toString());
                    }
                    if (TextUtils.isEmpty(tv_mcc.getText())) {
                        showToast("请选择MCC", false);
                        return;
                    } else {
                        addParams("mccCode", tv_mcc.getTag().toString());
                        addParams("mccName", tv_mcc.getText().toString());
                    }
                }
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                // For role type 17 the edit texts may hold only masked values, so the fields
                // loaded from the reply are sent instead.
                if ("17".equals(SfbApplication.mUser.getRoleType())) {
                    addParams("cardNo", cardNo.trim().toUpperCase());
                    addParams("realName", realName);
                    LogUtils.loge("realName=" + realName);
                } else {
                    addParams("cardNo", et_identiy.getText().toString().trim().toUpperCase());
                    addParams("realName", et_user_name.getText().toString());
                    LogUtils.loge("realName=" + et_user_name.getText().toString());
                    LogUtils.loge("realName=" + realName);
                }
                LogUtils.loge("realName1=" + realName);
                // Dashes are removed, so a start date of 2020-05-01 is sent as 20200501.
                addParams("startDateStr", startDate.replace("-", ""));
                if (flag_is_long) {
                    addParams("endDateStr", "长期");
                } else {
                    addParams("endDateStr", endDate.replace("-", ""));
                }

                // Each photo is encoded twice, once for the Base64 image and once for its digest,
                // so each pass rescales and recompresses the bitmap again.
                addParams("frontImage", Base64Utils.encode(getContent(mFront)));
                addParams("frontImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(mFront)));
                addParams("revereImage", Base64Utils.encode(getContent(mSide)));
                addParams("revereImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(mSide)));
                addParams("handleImage", Base64Utils.encode(getContent(mPerson)));
                addParams("handleImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(mPerson)));
                sendRequestForCallback("verifiedNameHandler", R.string.progress_dialog_text_loading);
                break;
        }
    }

    /**
     * Digests the bytes with MD5 and decodes the raw digest as UTF-8 text; any exception gives
     * null.
     */
    public String md5(byte[] buf) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            return new String(messagedigest.digest(buf), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shared by the picker, which formats dates, and by the end date range, which parses
     * startDate, so both use yyyy-MM-dd.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Opens a year-month-day picker limited to start..end; isStart decides whether the choice goes
     * to startDate or endDate and to which row's text.
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    startDate = sdf.format(date);
                    line_begin_data.getRightTextView().setText(startDate);
                } else {
                    endDate = sdf.format(date);
                    line_end_data.getRightTextView().setText(endDate);
                }
            }
        }).setRangDate(start, end)
                .setTitleText("请选择时间")
                .setCancelColor(Color.parseColor("#3096ff"))
                .setTitleColor(Color.parseColor("#3096ff"))
                .setSubmitColor(Color.parseColor("#3096ff"))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();
    }

    /**
     * Scales the bitmap so its longer side is at most 600 pixels, then compresses it as JPEG at
     * quality 75; null input gives null.
     */
    private byte[] getContent(Bitmap bit) {
        if (bit == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bm = corpBitmap(bit);
        bm.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        return baos.toByteArray();
    }

    /**
     * Starts the camera without an output file, and only when external storage is mounted;
     * otherwise it does nothing.
     */
    public void getPhoto(int requesetCode) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {    //判断手机有没有sd卡
            Intent intent = new Intent(
                    "android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, requesetCode);
        }
    }

    /**
     * Shop image taps set choose_pic_code before the picker opens, so the upload reply can find
     * its slot; the MCC row opens the MCC list for a result.
     */
    public void click(View v) {
        // A click whose id AntiShake.check reports is dropped.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_shopFrontImgId:
                choose_pic_code = TAKE_PHOTO_SHOPFROUTIMG;
                choosePic();
                break;
            case R.id.ib_shopIndoorImgId:
                choose_pic_code = TAKE_PHOTO_SHOPINDOORIMG;
                choosePic();
                break;
            case R.id.ib_shopCashierImgId:
                choose_pic_code = TAKE_PHOTO_SHOPCASHIERIMG;
                choosePic();
                break;
            case R.id.tv_mcc:
                hideInputMethod();
                Intent type = new Intent(this, OneClickOpeningMccActivity.class);
                startActivityForResult(type, CODE_MCC_REQUEST);
                break;
        }

    }

    /**
     * Request code for the MCC list, checked first in onActivityResult.
     */
    private final int CODE_MCC_REQUEST = 1000;

    /**
     * Every result other than RESULT_OK is ignored. Codes 1000, 1001 and 1002 handle MCC, shop
     * camera and shop gallery; every other code goes to savePhoto, which acts only on the four ID
     * photo codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CODE_MCC_REQUEST) {
            // The chosen MCC's name is shown as text and its code is kept in the view tag, which
            // confirm sends as mccCode.
            OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
            if (itemBean != null) {
                tv_mcc.setText(itemBean.getMccName());
                tv_mcc.setTag(itemBean.getMccCode());
            }
        } else if (requestCode == TAKEPHOTO_CODE) {
            // Reads back the fixed file passed as EXTRA_OUTPUT by takePhoto().
            File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
            String filePath = Uri.fromFile(temp).getPath();
            fileImgUploadMethod(filePath);

        } else if (requestCode == OPENALBUM_CODE) {
            //获取图片的绝对路径
            if (data != null) {
                // A null Intent means nothing was picked, and nothing is uploaded.
                String realPathFromURI = picUtils.getRealPathFromURI(data.getData());
                fileImgUploadMethod(realPathFromURI);
            }
        } else {
            savePhoto(requestCode, resultCode);
        }
    }

    /**
     * Loads and scales the file through ImageFactory.ratio2, then sends it Base64-encoded under
     * picStr; the reply reaches onSuccess with the fileImgUpload tag.
     */
    public void fileImgUploadMethod(String filePath) {
        Bitmap bitmap = ImageFactory.ratio2(filePath);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bitmap)));
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }


    /*
     * 根据Uri读取图片，失败时返回null
     * */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a rotated copy and recycles the source, so callers must use only the returned
     * bitmap. If createBitmap runs out of memory, or returns the source itself as it may for 0
     * degrees, the source is returned and kept.
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * 读取图片Exif信息中的旋转角度
     */
    private int getBitmapDegree(Uri uri) {
        int degree = 0;
        // From API 24 the camera's Uri is the file provider's content Uri, whose path is no file
        // path: its EXIF is read through the resolver.
        try (InputStream in = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getContentResolver().openInputStream(uri) : null) {
            ExifInterface exifInterface = in != null ? new ExifInterface(in) : new ExifInterface(uri.getPath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are mapped; mirrored, transposed or missing
            // orientations leave degree at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Request codes 1 to 4 for the ID photos; they are the keys in uris and are distinct from the
     * 1000-range codes.
     */
    private int TAKE_PHOTO_FRONT = 0x001;
    private int TAKE_PHOTO_SIDE = 0x002;
    private int TAKE_PHOTO_PERSON = 0x003;
    private int TAKE_PHOTO_PERSON_2 = 0x004;
    /**
     * Prefix for the capture file names built in takePhoto(int).
     */
    private String packageName = "dy_sfb_";
    @BindView(R.id.tv_shopNameSample)
    TextView tv_shopNameSample;


    /**
     * Saves the Uri map and the identity fields. The bitmaps are not saved; they are rebuilt from
     * the Uris on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("muris", uris);
        outState.putString("realName", realName);
        outState.putString("cardNo", cardNo);
        outState.putString("status", status);
    }

    /**
     * 屏幕方向改变,相机程序运行时，长时间不进行拍照处理或程序被系统回收时，Activity会被系统回收
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getParcelable("muris") != null) {
            uris = savedInstanceState.getParcelable("muris");
        }
        // The current value is the default, so a key that is missing from the bundle leaves the
        // field unchanged.
        realName = savedInstanceState.getString("realName", realName);
        cardNo = savedInstanceState.getString("cardNo", cardNo);
        status = savedInstanceState.getString("status", status);
        // The ID photos are rebuilt from their saved Uris (onCreate has reloaded the user).
        setPhotoToView(ib_identiy_front, TAKE_PHOTO_FRONT);
        setPhotoToView(ib_identiy_side, TAKE_PHOTO_SIDE);
        setPhotoToView(ib_identiy_person, TAKE_PHOTO_PERSON);
        setPhotoToView(ib_identiy_person_2, TAKE_PHOTO_PERSON_2);
    }

    /**
     * Rebuilds one ID photo bitmap from its saved Uri with the same rotate and scale steps as
     * savePhoto. A missing map, key or unreadable file leaves both the field and the view
     * unchanged.
     */
    private void setPhotoToView(ImageView iv, int requesetCode) {
        if (uris == null) {
            return;
        }
        Uri uri = uris.getMap().get(requesetCode);
        if (null != uri) {
            uri = uris.getMap().get(requesetCode);
            Bitmap bmp = getBitmapFromUri(uri);
            if (bmp != null) {
                Bitmap us = rotateBitmapByDegree(bmp, getBitmapDegree(uri));
                Bitmap photo = ImageFactory.ratio(us, 480, 800);
                if (requesetCode == TAKE_PHOTO_FRONT) {
                    mFront = photo;
                } else if (requesetCode == TAKE_PHOTO_SIDE) {
                    mSide = photo;
                } else if (requesetCode == TAKE_PHOTO_PERSON) {
                    mPerson = photo;
                } else if (requesetCode == TAKE_PHOTO_PERSON_2) {
                    mPerson_2 = photo;
                }
                iv.setBackgroundDrawable(new BitmapDrawable(photo));
            }
        }
    }

    /**
     * Turns a finished capture into the matching bitmap field and button background, choosing both
     * by request code.
     */
    public void savePhoto(int requestCode, int resultCode) {
        // onActivityResult has already returned for any result other than RESULT_OK.
        if (requestCode == TAKE_PHOTO_FRONT && resultCode == RESULT_OK) {
            Uri uri = uris.getMap().get(TAKE_PHOTO_FRONT);
            Bitmap bmp = getBitmapFromUri(uri);
            // An unreadable file, for example when the camera was closed without saving, keeps the
            // earlier photo.
            if (bmp == null) {
                return;
            }
            // EXIF rotation is applied before scaling, so portrait shots stay upright in the 480
            // by 800 bound given to ImageFactory.ratio.
            Bitmap bm = rotateBitmapByDegree(bmp, getBitmapDegree(uri));
            mFront = ImageFactory.ratio(bm, 480, 800);
            ib_identiy_front.setBackgroundDrawable(new BitmapDrawable(mFront));
        } else if (requestCode == TAKE_PHOTO_SIDE && resultCode == RESULT_OK) {
            Uri uri = uris.getMap().get(TAKE_PHOTO_SIDE);
            Bitmap bmp = getBitmapFromUri(uri);
            if (bmp == null) {
                return;
            }
            Bitmap bm = rotateBitmapByDegree(bmp, getBitmapDegree(uri));
            mSide = ImageFactory.ratio(bm, 480, 800);
            ib_identiy_side.setBackgroundDrawable(new BitmapDrawable(mSide));
        } else if (requestCode == TAKE_PHOTO_PERSON && resultCode == RESULT_OK) {
            Uri uri = uris.getMap().get(TAKE_PHOTO_PERSON);
            Bitmap bmp = getBitmapFromUri(uri);
            if (bmp == null) {
                return;
            }
            Bitmap bm = rotateBitmapByDegree(bmp, getBitmapDegree(uri));
            mPerson = ImageFactory.ratio(bm, 480, 800);
            ib_identiy_person.setBackgroundDrawable(new BitmapDrawable(mPerson));
        } else if (requestCode == TAKE_PHOTO_PERSON_2 && resultCode == RESULT_OK) {
            Uri uri = uris.getMap().get(TAKE_PHOTO_PERSON_2);
            Bitmap bmp = getBitmapFromUri(uri);
            if (bmp == null) {
                return;
            }
            Bitmap bm = rotateBitmapByDegree(bmp, getBitmapDegree(uri));
            mPerson_2 = ImageFactory.ratio(bm, 480, 800);
            ib_identiy_person_2.setBackgroundDrawable(new BitmapDrawable(mPerson_2));
        }
    }


    /***
     * 图片的缩放方法
     *
     * @param bitmap ：源图片资源
     * @return
     */
    private Bitmap corpBitmap(Bitmap bitmap) {
        //获取图片的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float newWidth;
        float newHeight;
        // Images whose sides are both at most 600 pixels are returned as they are, without a copy.
        float scale = 600;
        if (width <= scale && height <= scale) {
            return bitmap;
        }
        // 创建操作图片用的矩阵对象
        Matrix matrix = new Matrix();
        // The aspect ratio is kept: a 480 by 800 image has scaleW 0.6, so newHeight is 600 and
        // newWidth 360, a factor of 0.75 on both axes. An 800 by 480 image gives 600 by 360.
        float scaleW = (float) width / height;
        if (width > height) {
            newWidth = 600;
            newHeight = newWidth / scaleW;
        } else {
            newHeight = 600;
            newWidth = newHeight * scaleW;
        }
        // 计算缩放比例
        float scaleWidth = newWidth / width;
        float scaleHeight = newHeight / height;
        // 设置缩放比例
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering smooths the downscale.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Filled by savePhoto and setPhotoToView for the second handheld photo; it is not part of the
     * confirm request.
     */
    private Bitmap mPerson_2;
    /**
     * Set by the long-term toggle; while true the end date is neither required nor read.
     */
    private boolean flag_is_long = false;
}
