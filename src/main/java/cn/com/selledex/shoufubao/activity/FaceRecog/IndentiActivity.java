/*
 * Runs the identity verification screen, where the user photographs both sides of an ID card,
 * fills in personal, address and, depending on role, agent or shop details, and submits them. Each
 * ID photo is downscaled, Base64-encoded and stored as the tag of its ImageButton. It is then sent
 * for recognition, and the response fills in the name and ID number or the validity period.
 * Requests are tagged through sendRequestForCallback, and onSuccess branches on that tag to parse
 * the reply and move to the next screen. currentImage decides which card side a capture belongs
 * to, and choose_pic_code decides which of the three shop photo slots an upload result fills.
 * submit needs a postal code no older than ten minutes; without one it fetches the location first
 * and then calls itself again.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.OneClickOpening.OneClickOpeningMccActivity;
import cn.com.selledex.shoufubao.activity.PerfectUserInfo.PerfectUserBaseInfoActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthActivity;
import cn.com.selledex.shoufubao.activity.UserManager.WeekReportActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipBindDebitCardActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ResultBaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.FormatUtil;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.ImageUtil;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CountDownButton;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.epay.impay.base.BuildTypesUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding.view.RxView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements the CountDownButton delegate so the SMS button's label can be updated on each
 * countdown tick and when the countdown ends.
 */
public class IndentiActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {

    /**
     * Set by the ivzm or ivfm click handler before the camera opens. upPhoto, doUpCheckImage and
     * the queryIdCardInfoHandler branch compare it by identity against ivzm and ivfm to decide
     * which side a photo or recognition result is for. It keeps its value until the other side is
     * tapped.
     */
    ImageView currentImage;     //当前修改的身份证正反面
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_idcard)
    EditText etIdcard;
    @Bind(R.id.tv_youxiaoqi)
    TextView tvYouxiaoqi;
    @Bind(R.id.cb)
    CheckBox cb;
    @Bind(R.id.ivzm)
    ImageButton ivzm;
    @Bind(R.id.ivfm)
    ImageButton ivfm;
    @Bind(R.id.cdb)
    CountDownButton btnCountdown;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btnNext)
    Button btnNext;
    private ByteArrayOutputStream baos = new ByteArrayOutputStream();
    private String facePath = "";
    private String backPath = "";
    @Bind(R.id.ll_dls)
    LinearLayout llDls;
    @Bind(R.id.ll_xieyi)
    LinearLayout llXieyi;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.tv_mcc)
    TextView tv_mcc;
    @Bind(R.id.ll_vip_plug_info)
    LinearLayout ll_vipPlugInfo;
    @Bind(R.id.tv_provinces_city)
    TextView tv_provinces_city;
    @Bind(R.id.ll_provinces_city)
    LinearLayout ll_provinces_city;
    @Bind(R.id.et_detail_ads)
    TextView et_detail_ads;


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    /**
     * Each branch matches the tag string given to sendRequestForCallback, and most branches parse
     * jsonData with Gson into a typed entity before reading its code.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (jsonData != null) {
            LogUtils.loge("json=" + jsonData.toString());
        }
        // Response to doUpCheckImage. With "0000", a front-side result fills the name and ID
        // number and a back-side result fills the validity period. Any other code shows the server
        // description and clears that side's data.
        if ("queryIdCardInfoHandler".equals(tag)) {
            PictureUpLoadEntity entity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (currentImage == ivzm) {
                    String citizenIdNumber = resultBean.getCitizenIdNumber();
                    String name = resultBean.getName();
                    etName.setText(name);
                    etIdcard.setText(citizenIdNumber);
                } else if (currentImage == ivfm) {
                    // Back side: the card's validity period goes into tvYouxiaoqi, which submit
                    // sends as dateStr.
                    tvYouxiaoqi.setText(resultBean.getVaildPriod());
                }
            } else {
                showToast(entity.getDesc(), false);
                // Removing the tag makes submit treat this side as not yet photographed, so a card
                // the server could not read must be photographed again before submitting.
                currentImage.setTag(null);
                if (currentImage == ivzm) {
                    etName.setText("");
                    etIdcard.setText("");
                } else {
                    tvYouxiaoqi.setText("");
                }
            }
        } else if ("queryOCRAuthNewHandler".equals(tag)) {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            BaseEntity.ResultBeanBean resultBean = null;
            if (baseEntity != null) {
                resultBean = baseEntity.getResultBean();
            }
            if ("0000".equals(baseEntity.getCode())) {//身份证信息认证成功
                //跳转去活体认证
                startActivity(FaceRecogActivity.class);
                finish();
            } else if ("7084".equals(baseEntity.getCode())) {//认证失败，可重试或选择人工审核
                // Code 7084 lets the user retry. The left button only closes the dialog and leaves
                // the form as it is, and the right button opens manual review.
                BounceTopEnter mBasIn = new BounceTopEnter();
                SlideBottomExit mBasOut = new SlideBottomExit();
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("身份证信息认证失败")
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(23)
                        .btnText("重试", "人工审核")
                        .showAnim(mBasIn)
                        .dismissAnim(mBasOut)
                        .show();
                // The dialog cannot be dismissed by back or an outside tap, so the user has to
                // pick one of the two buttons.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnBtnClickL(
                        new OnBtnClickL() {//左边按钮的点击事件
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {//右边按钮的点击事件
                            @Override
                            public void onBtnClick() {//人工审核
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(context, RealAuthActivity.class);
                                // Role "17" goes through goToNext, which checks the user's status
                                // first and may show a toast or dialog instead. Other roles go
                                // straight to RealAuthActivity.
                                if ("17".equals(SfbApplication.mUser.getRoleType())) {
                                    goToNext(intent);
                                } else {
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
            } else if ("7088".equals(baseEntity.getCode())) {    //认证失败
                // Code 7088 offers no retry. The left button returns to the home tab, and the
                // right button starts manual review.
                BounceTopEnter mBasIn = new BounceTopEnter();
                SlideBottomExit mBasOut = new SlideBottomExit();
                final NormalDialog dialog = new NormalDialog(this);
                dialog.content("身份证信息认证失败")
                        .style(NormalDialog.STYLE_TWO)
                        .titleTextSize(23)
                        .btnText("返回", "人工审核")
                        .showAnim(mBasIn)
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
                        new OnBtnClickL() {     //人工审核
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                // Roles "16" and "03" open RealAuthActivity directly. Other roles
                                // first ask the server for their current step, and the reply is
                                // routed by the queryStepHandler branch.
                                if ("16".equals(SfbApplication.mUser.getRoleType())
                                        || "03".equals(SfbApplication.mUser.getRoleType())) {
                                    startActivity(RealAuthActivity.class);
                                } else {
                                    addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                                    sendRequestForCallback("queryStepHandler", R.string.progress_dialog_text_loading);
                                }
                            }
                        });
            } else if ("7086".equals(baseEntity.getCode())) {//身份证已过期
                showToast("身份证已过期", false);
            } else {    //其他失败原因
                // For any other code, toManFlag set to true sends the user to manual entry of
                // their details. Otherwise only the server description is shown.
                if (resultBean != null && resultBean.isToManFlag()) {  //resultBean.isToManFlag() true:跳转到手工录入页面
                    Intent intent = new Intent();
                    intent.setClass(context, PerfectUserBaseInfoActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(baseEntity.getDesc(), false);
                }
            }
        } else if ("queryStepHandler".equals(tag)) {
            ResultBaseEntity resultBaseEntity = new Gson().fromJson(jsonData.toString(), ResultBaseEntity.class);
            if ("0000".equals(resultBaseEntity.getCode())) {
                String step = resultBaseEntity.getResultBean().getStep();
                if ("01".equals(step)) {
                    return;
                } else if ("02".equals(step)) {
                    startActivity(IndentiActivity.class);
                } else if ("03".equals(step)) {
                    startActivity(PerfectUserBaseInfoActivity.class);
                } else if ("04".equals(step)) {
                    startActivity(FaceRecogActivity.class);//活体认证页面
                    finish();
                } else if ("05".equals(step)) {
                    startActivity(VipBindDebitCardActivity.class);
                } else if ("06".equals(step)) {
                    startActivity(PerfectUserBaseInfoActivity.class);
                } else if ("07".equals(step)) {
                    startActivity(SecondRealAuthActivity.class);
                } else if ("08".equals(step)) {
                    showToast("待审核", false);
                }
            } else {
                showToast(resultBaseEntity.getDesc(), false);
            }
        } else if ("queryArea32Handle".equals(tag)) {
            mProvinces = new ArrayList<>();
            try {
                JSONArray provinceArray = resultBean.getJSONArray("dataList");
                int provinceCount = provinceArray.length();
                for (int i = 0; i < provinceCount; i++) {
                    JSONObject province = provinceArray.getJSONObject(i);
                    Province p = new Province();
                    // name and code are optional and read only when present, but a province
                    // without a "list" array makes getJSONArray throw. The catch below then
                    // abandons the rest of the parse.
                    if (province.has("name")) {
                        p.setName(province.getString("name"));
                    }
                    if (province.has("code")) {
                        p.setCode(province.getString("code"));
                    }
                    JSONArray array = province.getJSONArray("list");
                    // A new list is made for each province so that every Province keeps its own
                    // cities rather than sharing one list.
                    cities = new ArrayList<>();
                    int cityCount = array.length();
                    currentCityNames = new ArrayList<>();
                    for (int j = 0; j < cityCount; j++) {
                        JSONObject cityObject = array.getJSONObject(j);
                        City city = new City();
                        if (cityObject.has("name")) {
                            city.setName(cityObject.getString("name"));
                        }
                        if (cityObject.has("code")) {
                            city.setCode(cityObject.getString("code"));
                        }
                        cities.add(city);
                        // 遍历构造城市列表
                        currentCityNames.add(city.getName());
                    }
                    // 遍历构造省市列表
                    cityNames.add(currentCityNames);
                    p.setCities(cities);
                    mProvinces.add(p);
                    // 遍历构造省份列表
                    provinceNames.add(p.getName());
                }
                // Once the data is parsed, the picker opens at once and the row that the onResume
                // handler disabled is made tappable again.
                hideInputMethod();
                showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                ll_provinces_city.setClickable(true);
                setShowProgress(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("fileImgUpload".equals(tag)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                String picUrl = entity.getResultBean().getPicUrl();
                String picId = entity.getResultBean().getPicId();
                ImageView tempIb = null;
                switch (choose_pic_code) {
                    case TAKE_PHOTO_SHOPFROUTIMG:
                        tempIb = ib_shopFrontImgId;
                        this.shopFrontImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPINDOORIMG:
                        tempIb = ib_shopIndoorImgId;
                        this.shopIndoorImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPCASHIERIMG:
                        tempIb = ib_shopCashierImgId;
                        this.shopCashierImgId = picId;
                        break;
                    default:
                        break;
                }
                if (tempIb != null) {
                    picUtils.loadImgToView(picUrl, tempIb, R.drawable.icon_upload_scanimg);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    /**
     * Only the SMS request has simple-callback handling here, and it just confirms that the code
     * was sent.
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        if (tag.equals("sendMSGHandler")) {
            showToast("发送成功", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initView, because initView uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_ocr_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "实名认证");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    /**
     * Handles taps on the three shop photo slots and the MCC row. AntiShake.check returning true
     * for the view id drops the tap. The slot code is stored before choosePic so that the later
     * upload response lands in the right slot.
     */
    public void click(View v) {
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_shopFrontImgId:
                // 门头照
                choose_pic_code = TAKE_PHOTO_SHOPFROUTIMG;
                choosePic();
                break;
            case R.id.ib_shopIndoorImgId:
                // 室内照
                choose_pic_code = TAKE_PHOTO_SHOPINDOORIMG;
                choosePic();
                break;
            case R.id.ib_shopCashierImgId:
                // 收银台照
                choose_pic_code = TAKE_PHOTO_SHOPCASHIERIMG;
                choosePic();
                break;
            case R.id.tv_mcc:
                // MCC
                hideInputMethod();
                Intent mccIntent = new Intent(this, OneClickOpeningMccActivity.class);
                // The chosen MCC comes back in onActivityResult under MCC_REQUEST_CODE.
                startActivityForResult(mccIntent, MCC_REQUEST_CODE);
                break;
        }
    }

    /**
     * Action sheet with two items. Position 0 takes a photo and position 1 picks from the album,
     * and both go through the permission request first.
     */
    private void choosePic() {
        String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // 拍照
                    applyPermissionTakePhone(true);
                } else if (position == 1) {
                    // 从相册中取
                    applyPermissionTakePhone(false);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 应用申请开启打开拍照权限和存储权限
     *
     * @param isTakePhone
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
        // Requests camera, write-storage and read-storage permissions in one call. onGranted acts
        // only when all three were granted. onDenied offers the system settings page when denial
        // is permanent and shows a toast otherwise.
        XXPermissions.with(this)
                // 拍照权限
                .permission(Manifest.permission.CAMERA)
                // 写入外部存储卡
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // 读外部存存储权限
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (isTakePhone) {
                                // 拍照
                                takePhoto();
                            } else {
                                // 相册
                                openAlbum();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface
                                    .OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(IndentiActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(IndentiActivity.this, "请前往设置打开拍照权限和存储权限", Toast
                                    .LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 拍照
    public void takePhoto() {
        // The shop photo is written to a fixed file, sb_choose.jpg, at the root of external
        // storage. onActivityResult case 1 reads the same path. On Android 7.0 and later, the
        // camera app has to receive a FileProvider content Uri instead of a file Uri, and the
        // authority must match the app's declared provider.
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果在Android7.0以上,使用FileProvider获取Uri
            //参数2:provider的authorities ; 参数3:共享的文件,即名为sb_choose.jpg的文件
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //将uri设置为intent传递的extra参数
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1 sends the result to the shop photo upload in onActivityResult.
        startActivityForResult(captureIntent, 1);
    }

    //拍照
    public void takePhoto(int requestCode) {
        // The ID card photo file in the app's external pictures directory is created on first use
        // and then reused, so each capture overwrites the one before. onActivityResult reads it
        // back under SFZ_CODE_TAKE_PHOTO.
        if (tempFile == null) {
            //拍照后图片的存储路径
            tempFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "choose.temp");
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
        } else {
            uri = Uri.fromFile(tempFile);
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(captureIntent, requestCode);
    }

    // 相册
    private void openAlbum() {
        // Opens the gallery with request code 2. The returned Uri is turned into a file path by
        // picUtils.getRealPathFromURI before upload.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Province and city data is loaded lazily on the first tap of the area row. provinceId and
     * cityId are set from the picker, and cityId is sent as areaCode.
     */
    private List<Province> mProvinces;
    private List<City> cities = null;
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<String> currentCityNames = new ArrayList<>();
    private String provinceId;
    private String cityId;
    private static final int SHOW_PROVINCE_CITY = 0;//展示省市选择
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled camera, returns here, so a stale photo
        // file is not uploaded.
        if (resultCode != RESULT_OK) return;
        if (requestCode == MCC_REQUEST_CODE) {
            // The MCC name becomes the visible text and the MCC code is kept as the view's tag.
            // submit reads the tag for mccCode.
            OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
            if (itemBean != null) {
                tv_mcc.setText(itemBean.getMccName());
                tv_mcc.setTag(itemBean.getMccCode());
            }
            return;
        }
        // Codes 1 (camera) and 2 (album) are shop photo uploads, and SFZ_CODE_TAKE_PHOTO (100) is
        // an ID card capture that goes to recognition.
        switch (requestCode) {
            case 1:
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                String filePath = Uri.fromFile(temp).getPath(); // 图片路径
                fileImgUploadMethod(filePath);
                break;
            case SFZ_CODE_TAKE_PHOTO:
                upPhoto(tempFile.getPath());
                break;
            case 2:
                if (data != null) {
                    String realPathFromURI = picUtils.getRealPathFromURI(data.getData());
                    fileImgUploadMethod(realPathFromURI);
                }
                break;
        }
    }

    /**
     * 图片上传
     */
    public void fileImgUploadMethod(String filePath) {
        // The image is downscaled, turned into bytes by picUtils and Base64-encoded as picStr. The
        // server's reply arrives under the "fileImgUpload" tag.
        Bitmap littleBitmap = ImageFactory.ratio2(filePath);

        String encodePic = Base64Utils.encode(picUtils.getContent(littleBitmap));

        addParams("picStr", encodePic);
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The area row's listener is set again on every resume. Without data loaded, the row is
        // disabled and the area list is requested, which keeps repeated taps from sending more
        // requests until the parse re-enables the row. With data loaded, the picker opens
        // directly.
        ll_provinces_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvinces == null || mProvinces.size() == 0) {
                    ll_provinces_city.setClickable(false);
                    setShowProgress(false);
                    addParams("", "");
                    sendRequestForCallback("queryArea32Handle", R.string.progress_dialog_text_loading);
                } else {
                    ll_provinces_city.setClickable(true);
                    hideInputMethod();
                    showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                }
            }
        });
    }

    /**
     * 打开省市选择弹出框
     */
    private void showOptionsView(final int tag, String message) {
        @SuppressWarnings("deprecation")
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (tag == SHOW_PROVINCE_CITY) {
                    //返回的分别是三个级别的选中位置
                    String tx = provinceNames.get(options1) +
                            "," +
                            cityNames.
                                    get(options1)
                                    .get(option2);
                    tv_provinces_city.setText(tx);
                    tv_provinces_city.setTextColor(getResources().getColor(R.color.item_role_name_color));
                    provinceId = mProvinces.get(options1).getCode();
                    cityId = mProvinces.get(options1).getCities().get(option2).getCode();
                    isSelectCity = true;
                }
            }
        })
                .setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        if (tag == SHOW_PROVINCE_CITY) {
            pvOptions.setPicker(provinceNames, cityNames);
        }
        pvOptions.show();
    }

    @Override
    public void onCountDown(int secondFinished) {
        if (btnCountdown!=null){
            btnCountdown.setText(secondFinished + "");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    @Override
    public void onCountDownonFinished() {
        if (btnCountdown!=null) {
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    @Bind(R.id.ll_vip_plug_img)
    LinearLayout ll_vipPlugImg;
    @Bind(R.id.ib_shopFrontImgId)
    ImageView ib_shopFrontImgId;
    private String shopFrontImgId;
    @Bind(R.id.ib_shopIndoorImgId)
    ImageView ib_shopIndoorImgId;
    private String shopIndoorImgId;
    @Bind(R.id.tv_shopName_sample)
    TextView tv_shopNameSample;
    @Bind(R.id.et_shopName)
    EditText et_shopName;
    @Bind(R.id.ib_shopCashierImgId)
    ImageView ib_shopCashierImgId;
    private String shopCashierImgId;
    PicUtils picUtils;
    /**
     * Request codes kept apart from 1 and 2, so that onActivityResult can tell MCC selection and
     * ID capture from shop photo results.
     */
    private static final int MCC_REQUEST_CODE = 1000;//MCC RequestCode
    private static final int SFZ_CODE_TAKE_PHOTO = 100;  //身份证拍照的requestCode
    private File tempFile;
    /**
     * Holds 5, 6 or 7 to say which shop photo slot the current pick is for. It is read when the
     * fileImgUpload response arrives.
     */
    private int choose_pic_code = 0;
    private final int TAKE_PHOTO_SHOPFROUTIMG = 5;   //门头照
    private final int TAKE_PHOTO_SHOPINDOORIMG = 6;  //室内照
    private final int TAKE_PHOTO_SHOPCASHIERIMG = 7; //收银台照

    /**
     * Sets section visibility from the user's role. submit later tests these visibilities rather
     * than the role, so changing a rule here also changes what submit requires.
     */
    private void initView() {
        //VIP用户展示门头照、室内照、收银台照、MCC等VIP信息
        if ("17".equals(SfbApplication.mUser.getRoleType())) {
            ll_vipPlugImg.setVisibility(View.VISIBLE);
            ll_vipPlugInfo.setVisibility(View.VISIBLE);
        } else {
            ll_vipPlugImg.setVisibility(View.GONE);
            ll_vipPlugInfo.setVisibility(View.GONE);
        }
        picUtils = new PicUtils(IndentiActivity.this);

        //店铺名称示例文字带下划线设置
        tv_shopNameSample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_shopNameSample.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                dialogshowToast
                        .setMessage(getString(R.string.shopname_tips))
                        .setTitle("店铺名称规范")
                        .setTitleVisible(true)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create(2)
                        .show();
            }
        });

        // The agent section appears when daityKnotsFlag is "01" or the role is "16". submit uses
        // the same condition to require the agent phone and SMS code. The agreement row shows only
        // when the user is neither an agent under that rule nor role "17".
        if ("01".equals(SfbApplication.mUser.getDaityKnotsFlag()) || "16".equals(SfbApplication.mUser.getRoleType())) {     //添加代理人信息
            llDls.setVisibility(View.VISIBLE);
            llXieyi.setVisibility(View.GONE);
        } else {
            llDls.setVisibility(View.GONE);
            if ("17".equals(SfbApplication.mUser.getRoleType())) {    //VIP用户 不显示协议
                llXieyi.setVisibility(View.GONE);
            } else {
                llXieyi.setVisibility(View.VISIBLE);
            }
        }
        tvCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   // 底部横线
        tvCheck.getPaint().setAntiAlias(true); // 抗锯齿

        // Each card side records itself in currentImage before the capture starts, so the later
        // result is attached to that side.
        ivzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = ivzm;
                sfzTakePhoto();
            }
        });
        ivfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = ivfm;
                sfzTakePhoto();
            }
        });

        // The manual review link acts like the 7084 dialog's right button: role "17" goes through
        // the status checks in goToNext, and other roles leave directly.
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, RealAuthActivity.class);
                if ("17".equals(SfbApplication.mUser.getRoleType())) {
                    goToNext(intent);
                } else {
                    startActivity(intent);
                    finish();
                }
            }
        });
        btnCountdown.setOnCountListener(this);
        // throttleFirst(2 seconds) ignores taps that come within two seconds of the last accepted
        // one. The phone must be exactly 11 characters after trimming. The countdown starts before
        // the request is sent, and the phone is sent as accountNo.
        RxView.clicks(btnCountdown)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        String phone = etPhone.getText().toString().trim();
                        if (FormatUtil.isStringEmpty(phone)) {
                            showToast("请输入手机号码", false);
                        } else if (phone.length() != 11) {
                            showToast("请输入11位手机号", false);
                        } else {
                            btnCountdown.countDown();
                            addParams("accountNo", phone);
                            sendRequestForCallback("sendMSGHandler", R.string.progress_dialog_text_loading);
                        }
                    }
                });
        // Taps on Next are throttled to one every 2500 ms, so a double tap does not submit twice.
        RxUtils.clickView(btnNext)
                .throttleFirst(2500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        submit();
                    }
                });
        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent reportIntent = new Intent(IndentiActivity.this, WeekReportActivity.class);
                // The agreement page address is the build-specific report base URL followed by a
                // fixed path, and it opens in WeekReportActivity.
                String url = BuildTypesUtils.getWeekReportUrl() + "user/userRegisterAgreementTwo";
                reportIntent.putExtra("url", url);
                startActivity(reportIntent);
            }
        });
    }

    private void sfzTakePhoto() {
        // Only the camera permission is requested for the ID card capture. When it is granted, the
        // capture uses SFZ_CODE_TAKE_PHOTO, and the denial handling matches the shop photo flow.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            takePhoto(SFZ_CODE_TAKE_PHOTO);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showActionDialog("请前往设置打开相机权限", new DialogInterface
                                    .OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(IndentiActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(IndentiActivity.this, "请前往设置打开相机权限", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private void submit() {
        // Submission is gated on location: the saved postal code must be non-empty and the last
        // fix no more than 600000 ms (10 minutes) old. For example, a fix 540000 ms old passes,
        // while one 660000 ms old goes to the else branch, which refreshes the location.
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);
        //当定位信息为空或者超过10分钟时，获取设备最新的定位信息
        if (!TextUtils.isEmpty(postCode) && System.currentTimeMillis() - lastLocationTimeStamp <= 600000L) {
            // The tags hold the Base64 images that upPhoto set and that a failed recognition
            // cleared. Both sides must be present before anything else is checked.
            Object frontImage = ivzm.getTag();
            Object revereImage = ivfm.getTag();
            if (frontImage == null) {
                showToast("请拍摄身份证人像面", false);
                return;
            } else if (revereImage == null) {
                showToast("请拍摄身份证国徽面", false);
                return;
            }

            // The checks run in a fixed order, and each failure stops submit with a toast. Request
            // parameters are added as each check passes, so the request is sent only after every
            // check below has succeeded.
            if (ll_vipPlugImg.getVisibility() == View.VISIBLE) {//VIP用户需要上传门头招牌照、室内照、收银台照
                if (TextUtils.isEmpty(shopFrontImgId)) {
                    showToast("请拍摄完整的门头招牌", false);
                    return;
                } else {
                    addParams("shopFrontImgId", shopFrontImgId);  //门头照Id
                }
                if (TextUtils.isEmpty(shopIndoorImgId)) {
                    showToast("请拍摄室内的场所环境", false);
                    return;
                } else {
                    addParams("shopIndoorImgId", shopIndoorImgId);  //室内照Id
                }
                if (TextUtils.isEmpty(shopCashierImgId)) {
                    showToast("请拍摄收银台照", false);
                    return;
                } else {
                    addParams("shopCashierImgId", shopCashierImgId);  //收银台照Id
                }
            }

            String realName = etName.getText().toString();
            if (TextUtils.isEmpty(realName)) {
                showToast("姓名不能为空！", false);
                return;
            }
            // The ID number is trimmed and upper-cased, so a lowercase x check character is sent
            // as X.
            String idcardno = etIdcard.getText().toString().trim().toUpperCase();
            if (TextUtils.isEmpty(idcardno)) {
                showToast("身份证号不能为空！", false);
                return;
            }
            // Only lengths 15 and 18 pass. For example, 17 and 19 are rejected and 15 and
            // 18 pass.
            if (idcardno.length() != 18 && idcardno.length() != 15) {
                showToast("身份证号只能为15或18位", false);
                return;
            }

            // The agreement checkbox is required only when the agreement row is visible, as
            // decided in initView.
            if (llXieyi.getVisibility() == View.VISIBLE) {//vip用户选择性显示用户协议
                if (!cb.isChecked()) {
                    showToast("请阅读《示例支付用户注册服务协议》并同意", false);
                    return;
                }
            }
            // The validity period comes from the back-side recognition result and is cleared when
            // that recognition fails.
            String dateStr = tvYouxiaoqi.getText().toString();
            if (TextUtils.isEmpty(dateStr)) {
                showToast("有效期为空", false);
                return;
            }

            // Agent users must give an 11-character phone number and the SMS code sent through the
            // countdown button.
            if ("01".equals(SfbApplication.mUser.getDaityKnotsFlag()) || "16".equals(SfbApplication.mUser.getRoleType())) { //需要填写代理人信息
                String mobileNo = etPhone.getText().toString().trim();
                if (FormatUtil.isStringEmpty(mobileNo)) {
                    showToast("请输入手机号码", false);
                    return;
                } else if (mobileNo.length() != 11) {
                    showToast("请输入11位手机号", false);
                    return;
                } else {
                    addParams("agentAuthPhone", mobileNo + "");  //代理人手机号
                }

                String code = etCode.getText().toString().trim();
                if (FormatUtil.isStringEmpty(code)) {
                    showToast("请输入验证码", false);
                    return;
                }
                addParams("authCode", code + ""); //代理人手机验证码
            }

            addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
            addParams("frontImage", frontImage.toString());   //身份证人像面
            addParams("revereImage", revereImage.toString());   //身份证国徽面
            addParams("realName", realName + "");
            addParams("cardNo", idcardno + "");
            // Every '.' is removed from the validity text before it is sent.
            addParams("dateStr", dateStr.replace(".", "") + "");
            // isSelectCity is set only by the province and city picker, so a user who never made a
            // selection cannot submit.
            if (!isSelectCity) {    //是否选择省市地址
                showToast("请选择省市", false);
                return;
            }
            addParams("areaCode", cityId);  //地区地址

            String address = et_detail_ads.getText().toString();    //详细地址
            if (TextUtils.isEmpty(address)) {
                showToast("请输入详细地址", false);
                return;
            }
            addParams("address", address);

            if (TextUtils.isEmpty(postCode)) {
                showToast("请开启手机的定位权限和定位服务", false);
                return;
            }
            // The postal code is passed through Utils.editPostCode before it is sent as
            // locationCode.
            addParams("locationCode", Utils.editPostCode(postCode) + "");   //邮政编码

            if (TextUtils.isEmpty(city)) {
                showToast("获取城市地址失败，不能执行此操作", false);
                return;
            }
            addParams("locationName", city);    //城市名称

            // For VIP users, the shop name is optional but an MCC must be chosen. mccCode is read
            // from the tag set in onActivityResult.
            if (ll_vipPlugInfo.getVisibility() == View.VISIBLE) {   //VIP信息
                if (!TextUtils.isEmpty(et_shopName.getText())) {
                    addParams("shopName", et_shopName.getText().toString());  //店铺名称
                }

                if (TextUtils.isEmpty(tv_mcc.getText())) {
                    showToast("请选择MCC", false);
                    return;
                } else {
                    addParams("mccCode", tv_mcc.getTag().toString()); //店铺业务：mcc码
                    addParams("mccName", tv_mcc.getText().toString());
                }
            }
            // The reply is handled by the queryOCRAuthNewHandler branch of onSuccess.
            sendRequestForCallback("queryOCRAuthNewHandler", R.string.progress_dialog_text_loading);
        } else {
            // When the location fails the gate, a fresh location is requested. On success submit
            // runs again and repeats the gate and all the checks, and on failure only a toast is
            // shown.
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean isSuccess) {
                    if (isSuccess) {
                        submit();
                    } else {
                        Toast.makeText(IndentiActivity.this, "获取位置信息失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }, true);
        }
    }


    // 处理身份证拍照后的图片
    public void upPhoto(String filepath) {

        // A null bitmap from ImageUtil.ratio2 leaves the view and its tag unchanged. Otherwise the
        // downscaled image is shown and Base64-encoded with NO_WRAP, so the string has no line
        // breaks. The string becomes the view's tag, which both recognition and submit read, and
        // recognition is requested at once.
        Bitmap littleBitmap = ImageUtil.ratio2(filepath);
        // 显示图片
        if (littleBitmap != null) {
            LogUtils.loge("操作后的图片大小:" + littleBitmap.getByteCount() + "," + littleBitmap.getWidth()
                    + "," + littleBitmap.getHeight());
            if (currentImage != null) {
                currentImage.setImageBitmap(littleBitmap);
                String base64Content = Base64.encodeToString(ImageUtil.getBitmapByteArray(littleBitmap), Base64.NO_WRAP);

                currentImage.setTag(base64Content);
                doUpCheckImage();
            }
        }
    }

    /**
     * side is "0" for the portrait side and "1" for the emblem side. picStr is the Base64 string
     * that upPhoto has just stored in the tag.
     */
    private void doUpCheckImage() {
        String side = "";
        String picStr = "";
        if (currentImage == ivzm) {
            side = "0";
            picStr = ivzm.getTag().toString();
        } else if (currentImage == ivfm) {
            side = "1";
            picStr = ivfm.getTag().toString();
        }
        addParams("side", side + "");  //核实照片所在位置 0正面 1反面
        addParams("picStr", picStr + "");
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Routes by user status. "00" and "01" open the given intent and close this screen. "03" only
     * reports that review is pending. "04" asks for confirmation and then sends the same intent to
     * PerfectUserBaseInfoActivity. "06" shows a restriction message, and any other status does
     * nothing.
     */
    public void goToNext(Intent intent) {
        if (SfbApplication.mUser.getStatus().equals("00")) {
            startActivity(intent);
            finish();
        } else if (SfbApplication.mUser.getStatus().equals("01")) {
            startActivity(intent);
            finish();
        } else if (SfbApplication.mUser.getStatus().equals("03")) {
            showToast("请等待实名审核通过!", false);
            return;
        } else if (SfbApplication.mUser.getStatus().equals("04")) {
            setDialogCallback(new BaseActivity.DialogCallback() {
                @Override
                public void onDialogClick() {
                    intent.setClass(context, PerfectUserBaseInfoActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            showDialogStrMsg(getResources().getString(R.string.dialog_goto_userinfo_perfect));
            return;
        } else if (SfbApplication.mUser.getStatus().equals("06")) {
            showToast(getResources().getString(R.string.text_user_info_limit_error), false);
            return;
        }
    }

}
