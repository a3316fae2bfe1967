/*
 * Shows a merchant's stored registration details in an editable form and sends the edited form
 * back to the server. onCreate calls requestMerchInfo; the reply arrives in onSuccess under the
 * tag queryScanXwInfo, and refreshData fills the views and, depending on the operation status,
 * switches to the under-review panel or opens a status dialog. For each of the four photo slots,
 * the slot code is stored in choose_pic_code before the camera or gallery opens, and upPhoto reads
 * it when the result returns to decide which Bitmap field to fill. On submit, click checks the
 * inputs and sends new bitmaps as Base64 JPEG, falling back to the image ids from the last query.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.IndentiActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.termInfo.VipTermInfoActivity;
import cn.com.selledex.shoufubao.activity.SelectFirstActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipBindDebitCardActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.bean.SmallMicroEntity;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class SmallMicroMerchantActivity extends AbstractBaseActivity {


    @BindView(R.id.iv_shopFrontImg)
    ImageView iv_shopFrontImg;//店面照片
    @BindView(R.id.iv_shopIndoorImg)
    ImageView iv_shopIndoorImg;//店内照片
    @BindView(R.id.iv_rentalAgreeImg)
    ImageView iv_rentalAgreeImg;//最新租借协议
    @BindView(R.id.iv_proveImg)
    ImageView iv_proveImg;//最新证明材料
    @BindView(R.id.et_mchtName)
    TextView et_mchtName;//商户名称
    @BindView(R.id.tv_cardNo)
    TextView tv_cardNo;//身份证号
    @BindView(R.id.et_shopName)
    EditText et_shopName;//商户简称
    @BindView(R.id.tv_selectaddress)
    TextView tv_selectaddress;//经营省市区
    /**
     * The three region codes come from the query reply in refreshData or from the region picker in
     * onActivityResult, and are only sent on submit, so the address text and the codes must always
     * be updated together.
     */
    private String provCd;//省code
    private String cityCd;//市code
    private String areaCd;//区code

    @BindView(R.id.et_shopAddress)
    EditText et_shopAddress;//经营地址

    @BindView(R.id.tv_idCardStartTime)
    TextView tv_idCardStartTime;//身份证起始日期
    @BindView(R.id.tv_idCardEndTime)
    TextView tv_idCardEndTime;//身份证结束日期
    @BindView(R.id.cb_idCardIsLong)
    CheckBox cb_idCardIsLong;//身份证是否长期
    @BindView(R.id.rl_checking)
    RelativeLayout rl_checking;//审核中
    @BindView(R.id.ll_top)
    FrameLayout llTop;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.nc_view)
    ScrollView nc_view;

    private String mchtCd;

    /**
     * Each of these stays null until the user picks a new photo for that slot; a non-null value
     * means submit uploads the new image instead of the stored image id.
     */
    private Bitmap mShop;
    private Bitmap mShopIndoor;
    private Bitmap mRentalAgreeImg;
    private Bitmap mProveImg;

    /**
     * Set only by the date picker. A start date loaded from the server does not fill it, so the
     * end-date picker then starts its range at today.
     */
    private String startDate_yyzz;
    private String endDate_yyzz;


    /**
     * The last successful query reply, kept so submit can send the ids of images the user did not
     * replace.
     */
    private SmallMicroEntity smallEntity;

    /**
     * Both requests use the same success code "0000". Query data fills the form; a submit reply
     * only shows a toast.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        Gson gson = new Gson();
        if ("queryScanXwInfo".equals(tag)) {
            smallEntity = gson.fromJson(jsonData.toString(), SmallMicroEntity.class);
            if ("0000".equals(smallEntity.getCode())) {
                refreshData(smallEntity);
            } else {
                showToast(smallEntity.getDesc(), true);
            }
        } else if ("submitScanXwInfo".equals(tag)) {
            BaseResponseEntity response = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (response != null && "0000".equals(response.getCode())) {
                showToast("操作成功", true);
            } else {
                showToast(response.getDesc(), false);
            }
        }
    }



    /**
     * With an empty URL nothing is loaded, so the view keeps whatever it already shows. The
     * placeholder and error image are both default_icon. Both caches are skipped, so every call
     * fetches the image again.
     */
    public void loadImgToView(String imgUrl, ImageView curShowView, int default_icon) { //图片加载的方法
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        RequestOptions options = new RequestOptions().error(default_icon).skipMemoryCache(true).placeholder(default_icon).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(imgUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Clearing the resource removes the add icon set earlier. Returning false still
                // lets Glide put the loaded drawable into the view.
                LogUtil.e("onResourceReady==" + imgUrl);
                curShowView.setImageResource(0);
                return false;
            }
        }).into(curShowView);

    }

    /**
     * Copies the reply into the views and the region codes. A null result bean leaves the whole
     * form as it is.
     */
    private void refreshData(SmallMicroEntity smallEntity) {
        SmallMicroEntity.ResultBeanBean bean = smallEntity.getResultBean();
        if (bean == null) {
            return;
        }
        et_mchtName.setText(bean.getMchtName());//商户名称
        tv_cardNo.setText(bean.getIdCard());//身份证
        et_shopName.setText(bean.getShopName());//商户简称

        // The shown text is province, city and area names joined with no separator, matching the
        // format onActivityResult writes after a region pick.
        tv_selectaddress.setText(bean.getProvName() + bean.getCityName() + bean.getAreaName());
        areaCd = bean.getAreaCd();
        provCd = bean.getProvCd();
        cityCd = bean.getCityCd();
        //经营省市区赋值
        et_shopAddress.setText(bean.getShopAddress());
        tv_idCardStartTime.setText(bean.getIdCardStartTime());//身份证起始
        tv_idCardEndTime.setText(bean.getIdCardEndTime());//身份证结束
        cb_idCardIsLong.setChecked(bean.idCardIsLong());// 身份证是否长期有效

        // Empty image URLs are skipped inside loadImgToView, so those slots keep the layout's
        // default image.
        loadImgToView(bean.getShopFrontImgUrl(), iv_shopFrontImg, R.drawable.icon_wx_add);
        loadImgToView(bean.getShopIndoorImgUrl(), iv_shopIndoorImg, R.drawable.icon_wx_add);
        loadImgToView(bean.getRentalAgreeImgUrl(), iv_rentalAgreeImg, R.drawable.icon_wx_add);
        loadImgToView(bean.getProveImgUrl(), iv_proveImg, R.drawable.icon_wx_add);

        // Status "2" hides the form and submit button and shows only the review panel. Any other
        // status shows the tip dialog only when the server sent a notification text.
        if (TextUtils.equals("2", bean.getOperationStatus())) {//审核中
            notifyLayout(true);
        }else{
            if (!TextUtils.isEmpty(bean.getNotify())) {
                showTip(bean);
            }
        }
    }

    /**
     * Holds the slot the next photo goes to. It must be set before choosePic, because the camera
     * or gallery result comes back later in onActivityResult with no other record of which view
     * was tapped.
     */
    private String choose_pic_code = "";
    private static final String shopFrontImgUrl_code = "00";//店面照片
    private static final String shopIndoorUrl_code = "01";//店内照片
    private static final String rentalAgreeImgUrl_code = "02";//最新租借协议
    private static final String proveImgUrl_code = "03";//最新证明材料

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * AntiShake drops a repeated tap on the same view id, so one tap on submit sends one request.
     */
    public void click(View v) {
        if(AntiShake.check(v.getId()))  return;//仿抖动

        switch (v.getId()) {
            case R.id.btn_submit://提交
                // Parameters are added step by step as each check passes. The method does not
                // remove parameters that were added before an early return.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());

                // Each EditText's tag is used as the parameter key and its content description as
                // the toast text, so both must be set in the layout.
                if (dealEditTextEmpty(et_shopName, et_shopAddress)) {
                    return;
                }

                if (TextUtils.isEmpty(tv_selectaddress.getText())) {
                    showToast("请选择经营省市区",false);
                    return;
                }
                addParams("provCd", provCd);
                addParams("cityCd", cityCd);
                addParams("areaCd", areaCd);

                // When the ID card is marked long-term, "1" is sent and the end date is neither
                // checked nor sent.
                addParams("idCardIsLong",  cb_idCardIsLong.isChecked()? "1" : "0");//身份证是否长期有效

                if (TextUtils.isEmpty(tv_idCardStartTime.getText())) {
                    showToast("请选择起始日期",false);
                    return;
                }
                addParams("idCardStartTime", tv_idCardStartTime.getText().toString());
                if (!cb_idCardIsLong.isChecked()) {
                    if (TextUtils.isEmpty(tv_idCardEndTime.getText())) {
                        showToast("请选择终止日期",false);
                        return;
                    }
                    addParams("idCardEndTime", tv_idCardEndTime.getText().toString());
                }

                // New photos are shrunk and JPEG-compressed by getContent, then Base64-encoded.
                if (mRentalAgreeImg != null) {
                    addParams("rentalAgreeImg", Base64Utils.encode(getContent(mRentalAgreeImg)));
                }

                if (mProveImg != null) {
                    addParams("proveImg", Base64Utils.encode(getContent(mProveImg)));
                }

                if (mShop != null) {
                    addParams("shopFrontImg", Base64Utils.encode(getContent(mShop)));
                }

                if (mShopIndoor != null) {
                    addParams("shopIndoorImg", Base64Utils.encode(getContent(mShopIndoor)));
                }
                //未重新选择的图片，上送已有图片的id
                if (smallEntity != null && smallEntity.getResultBean() != null) {
                    if (mShop == null) {
                        addParams("shopFrontImgId", smallEntity.getResultBean().getShopFrontImgId());
                    }
                    if (mShopIndoor == null) {
                        addParams("shopIndoorImgId", smallEntity.getResultBean().getShopIndoorImgId());
                    }
                    if (mRentalAgreeImg == null && !TextUtils.isEmpty(smallEntity.getResultBean().getRentalAgreeImgId())) {
                        addParams("rentalAgreeImgId", smallEntity.getResultBean().getRentalAgreeImgId());
                    }
                    if (mProveImg == null && !TextUtils.isEmpty(smallEntity.getResultBean().getProveImgId())) {
                        addParams("proveImgId", smallEntity.getResultBean().getProveImgId());
                    }
                }

                addParams("mchtCd", mchtCd);
                // The reply is handled in onSuccess under the tag submitScanXwInfo.
                sendRequestForCallback("submitScanXwInfo", R.string.progress_dialog_text_loading);
                break;
            case R.id.tv_know:
                finish();
                break;
            case R.id.tv_selectaddress:
                // Request code 4 is kept apart from 1 and 2, which onActivityResult uses for the
                // camera and the gallery.
                Intent intent = new Intent(SmallMicroMerchantActivity.this, SelectFirstActivity.class);
                intent.putExtra("requestType", "checkProvinceJYDZ");
                startActivityForResult(intent, REQUEST_PROVINCE_CITY_JYDZ);
                break;
            case R.id.iv_shopFrontImg:
                choose_pic_code = shopFrontImgUrl_code;
                choosePic();
                break;

            case R.id.iv_shopIndoorImg:
                choose_pic_code = shopIndoorUrl_code;
                choosePic();
                break;
            case R.id.iv_rentalAgreeImg:
                choose_pic_code = rentalAgreeImgUrl_code;
                choosePic();
                break;
            case R.id.iv_proveImg:
                choose_pic_code = proveImgUrl_code;
                choosePic();
                break;

            case R.id.tv_idCardStartTime:
                showStartTime();
                break;
            case R.id.tv_idCardEndTime:
                showEndTime();
                break;
        }
    }

    /**
     * The start-date picker spans from 100 years before today up to today, so future start dates
     * cannot be chosen.
     */
    private void showStartTime() {
        hideInputMethod();
        Calendar start_idcard = Calendar.getInstance();
        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100, start_idcard.get(Calendar.MONTH), start_idcard.get(Calendar.DAY_OF_MONTH));
        selectionDate(start_idcard, Calendar.getInstance(), true);
    }

    /**
     * The end-date range runs from the chosen start date (today if none was picked) to 100 years
     * after today. If the stored start date cannot be parsed, the exception is logged and no
     * picker opens.
     */
    private void showEndTime() {
        hideInputMethod();
        try {
            Calendar start1_yyzz = Calendar.getInstance();

            Calendar end_yyzz = Calendar.getInstance();
            if (!TextUtils.isEmpty(startDate_yyzz)) {
                start1_yyzz.setTime(sdf.parse(startDate_yyzz));
            }
            end_yyzz.set(end_yyzz.get(Calendar.YEAR) + 100, end_yyzz.get(Calendar.MONTH), end_yyzz.get(Calendar.DAY_OF_MONTH));
            selectionDate(start1_yyzz, end_yyzz, false);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Picker results are stored and shown in this form: four-digit year, two-digit month and
     * two-digit day with no separators. showEndTime parses the stored start date back with the
     * same pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    /**
     * The isStart flag decides which field and view the picked date goes to; start and end share
     * one builder.
     */
    public void selectionDate(Calendar start, Calendar end, boolean isStart) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if (isStart) {
                    startDate_yyzz = sdf.format(date);
                    tv_idCardStartTime.setText(startDate_yyzz);
                } else {
                    endDate_yyzz = sdf.format(date);
                    tv_idCardEndTime.setText(endDate_yyzz);
                }
            }
        })
                .setRangDate(start, end)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();
    }


    /**
     * The first item (position 0) takes a photo and the second (position 1) opens the gallery.
     * Both first pass through the permission request, and the sheet closes after either choice.
     */
    private void choosePic() {
        final String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));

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
     * 拍照权限
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
        // Camera and both storage permissions are requested together even for the gallery path.
        // The callback acts only when all of them are granted, so a partial grant does nothing.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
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
                        // When the user has blocked the request for good, the dialog can only send
                        // them to the app's permission settings. Otherwise a toast is shown and
                        // the user can tap again.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(SmallMicroMerchantActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(SmallMicroMerchantActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * From Android N on, a file URI passed to another app is rejected, so a FileProvider content
     * URI is used there. The camera writes to a fixed file that is overwritten each time and that
     * onActivityResult reads back under request code 1.
     */
    public void takePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider",
                    new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(captureIntent, 1);
    }

    /**
     * The gallery result comes back under request code 2, with the picked image's URI in the
     * result data.
     */
    private void openAlbum() {
        Intent localIntent = new Intent("android.intent.action.PICK", null);
        localIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(localIntent, 2);
    }

    /**
     * Returns null for a null bitmap. Otherwise the image is scaled down by corpBitmap and
     * compressed to JPEG at quality 75.
     */
    private byte[] getContent(Bitmap bitmap) {
        byte[] content = null;
        if (null != bitmap) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap = corpBitmap(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            content = baos.toByteArray();
        }
        return content;
    }

    /**
     * Scales the image so that its longer side is at most 600 pixels and keeps the aspect ratio.
     * Images that are at most 600 on both sides are returned unchanged.
     */
    private Bitmap corpBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int needWidth = 600;
        int needHeight = 600;
        //判断图片是 长 还是 高 超过600
        if (width > needWidth || height > needHeight) {
            float newRealWidth, newRealHeight;
            float whRatio = (float) width / height;//长宽比
            // For 1200 by 800: the ratio is 1.5, the width becomes 600 and the height 600 / 1.5 =
            // 400, so both scales are 0.5. For 800 by 1600: the ratio is 0.5, the height becomes
            // 600 and the width 300, so both scales are 0.375. A square image takes the else
            // branch and becomes 600 by 600.
            if (width > height) {
                newRealWidth = needWidth;
                newRealHeight = newRealWidth / whRatio;
            } else {
                newRealHeight = needHeight;
                newRealWidth = newRealHeight * whRatio;
            }
            float scaleWidth = newRealWidth / width;
            float scaleHeight = newRealHeight / height;
            // 创建操作图片用的matrix对象
            Matrix matrix = new Matrix();

            // 缩放图片动作
            matrix.postScale(scaleWidth, scaleHeight);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return bitmap;
    }

    /**
     * Walks the fields in order and stops at the first empty one, showing its content description
     * as a toast and returning true. Fields before it have already had their parameters added.
     * Returns false only when every field has text.
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {
        boolean isEmpty = true;
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
                LogUtil.e("xlee", "kong==" + i);
                showToast(editTexts[i].getContentDescription().toString(),false);
                isEmpty = true;
                break;
            } else {
                addParams(editTexts[i].getTag().toString(), editTexts[i].getText().toString());
                isEmpty = false;
            }
        }
        LogUtil.e("xlee", "isempty==" + isEmpty);

        return isEmpty;
    }


    private static final int REQUEST_PROVINCE_CITY_JYDZ = 4;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 32 marks a region choice. Only the first city and that city's first area
        // from the returned Province are used, so the picker is expected to send back a Province
        // holding just the chosen city and area.
        if (data != null && requestCode == REQUEST_PROVINCE_CITY_JYDZ
                && resultCode == 32) {
            Province checkedProvince = (Province) data
                    .getSerializableExtra("provinceAndCityJYDZ");
            // 省市名
            provCd = checkedProvince.getCode();
            cityCd = checkedProvince.getCities().get(0).getCode();
            areaCd = checkedProvince.getCities().get(0).getAreas().get(0).getCode();

            tv_selectaddress.setText(checkedProvince.getName() + checkedProvince.getCities().get(0).getName() + checkedProvince.getCities().get(0).getAreas().get(0).getName());
        } else {
            // Camera and gallery results are used only on RESULT_OK, so a cancelled pick leaves
            // the slot's earlier bitmap in place.
            if (resultCode != RESULT_OK) {
                return;
            }
            File temp;
            switch (requestCode) {
                case 1:// 调用系统相机返回
                    // No URI comes back from the camera, so the fixed file written by takePhoto is
                    // read again.
                    temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                    upPhoto(requestCode, resultCode, Uri.fromFile(temp));
                    break;

                case 2:// 直接从相册获取
                    if (data != null) {
                        upPhoto(requestCode, resultCode, data.getData());
                    }
                    break;
            }
        }
    }

    /**
     * Loads the full bitmap, turns it upright using the EXIF orientation, passes it through
     * ImageFactory.ratio with the sizes 480 and 800, then stores it in the field chosen by
     * choose_pic_code and shows it in that slot's view.
     */
    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap littleBitmap = getBitmapFromUri(uri);
        if (littleBitmap == null) {
            return;
        }
        Bitmap tempBitmap = null;
        if (requestCode == 1) {  // 调用相机返回
            // A camera result is a file URI, so its path works directly with ExifInterface. A
            // gallery URI is first turned into a file path through the media store.
            tempBitmap = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
        } else if (requestCode == 2) {  // 图片选择返回
            int bitmapDegree = getBitmapDegree(getRealPathFromURI(context, uri));
            tempBitmap = rotateBitmapByDegree(littleBitmap, bitmapDegree);
        }
        tempBitmap = ImageFactory.ratio(tempBitmap, 480, 800);
        switch (choose_pic_code) {
            case shopFrontImgUrl_code:
                mShop = tempBitmap;
                iv_shopFrontImg.setImageDrawable(new BitmapDrawable(mShop));
                break;

            case rentalAgreeImgUrl_code:
                mRentalAgreeImg = tempBitmap;
                iv_rentalAgreeImg.setImageDrawable(new BitmapDrawable(mRentalAgreeImg));
                break;

            case proveImgUrl_code:
                mProveImg = tempBitmap;
                iv_proveImg.setImageDrawable(new BitmapDrawable(mProveImg));
                break;

            case shopIndoorUrl_code:
                mShopIndoor = tempBitmap;
                iv_shopIndoorImg.setImageDrawable(new BitmapDrawable(mShopIndoor));
                break;
        }
    }

    // 旋转图片
    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                    bm.getHeight(), matrix, true);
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
     * Maps the EXIF orientation to a clockwise angle of 0, 90, 180 or 270. Any other orientation
     * value, and any error while reading the file, gives 0.
     */
    private int getBitmapDegree(String path) {
        LogUtils.loge("获取旋转角度");
        int degree = 0;
        try {
            LogUtils.loge("进try");
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息

            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            LogUtils.loge("orientation=" + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.loge("return旋转角度" + degree);
        return degree;
    }

    /**
     * Asks the content resolver for the image's DATA column. The URI's own path is used when there
     * is no cursor, no row, no such column or a null value.
     */
    public String getRealPathFromURI(Context context, Uri contentURI) {
        String result;
        Cursor cursor = context.getContentResolver().query(contentURI,
                new String[] { MediaStore.Images.ImageColumns.DATA }, null,
                null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int idx = cursor
                    .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = hasRow && idx >= 0 ? cursor.getString(idx) : null;
            if (result == null) {
                result = contentURI.getPath();
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Returns null on any failure, and upPhoto then leaves the slot unchanged.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), uri);
            return bitmap;
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before anything here uses them. mchtCd must be read from
        // the intent before requestMerchInfo, which sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_micro_merchant);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "小微扫码商户");
        setLeftPreShow(true);
        setIvRightShow(false);
        mchtCd = getIntent().getStringExtra("mchtCd");
        // Starts with the editable form shown. The query reply may later switch to the review
        // panel.
        notifyLayout(false);
        requestMerchInfo();
    }

    /**
     * True shows only the review panel. False hides the panel and shows the form and submit
     * button.
     */
    private void notifyLayout(boolean isChecked) {
        rl_checking.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        btn_submit.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        nc_view.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    private void requestMerchInfo() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        // The location codes are read from stored app info with an empty string as the default, so
        // the query is still sent when no location has been saved.
        addParams("gpsAreaCd", SfbApplication.APP_INFO.getString("postCode", ""));
        addParams("gpsCityCd", SfbApplication.APP_INFO.getString("cityCode", ""));
        sendRequestForCallback("queryScanXwInfo", R.string.text_loading_more);
    }

    /**
     * The status decides the dialog layout and its buttons. Status "4" shows the submit button and
     * every other status hides it. Status "8" uses style 3, with a close button that ends the
     * screen and a negative button for authorization. Other statuses use style 0 and only the
     * positive button.
     */
    private void showTip(final SmallMicroEntity.ResultBeanBean beanBean) {

        String notify = beanBean.getNotify();
        final String status = beanBean.getOperationStatus();
        btn_submit.setVisibility(TextUtils.equals("4", status) ? View.VISIBLE : View.GONE);

        int style = 0;
        String positiveText = "";
        if (TextUtils.equals("8", status) || TextUtils.equals("9", status)) {
            positiveText = "聚合码牌绑定";
        } else {
            positiveText = "我知道了";
        }
        String nagativeText = "";
        if (TextUtils.equals("8", status)) {
            nagativeText = "去授权";
        }
        // These flags both grey out the buttons and guard their actions. A disabled button under
        // status "8" neither navigates nor closes the dialog.
        final boolean isJhmCanClick = beanBean.isJhmCanClick();
        final boolean isToAuthCanClick = beanBean.isToAuthCanClick();

        if (TextUtils.equals("8", status)) {
            style = 3;
            if (!isToAuthCanClick) {
                nagativeText = "已授权";
            }
            if (!isJhmCanClick) {
                positiveText = "聚合码牌已绑定";
            }
            // The negative button opens the authorization screen only when it is enabled, and then
            // ends this screen.
            dialogshowToast.setShowCha(true).setChaButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButtonColor(isToAuthCanClick ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.color_gray_text)).setNegativeButton(nagativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isToAuthCanClick) {
                        dialog.dismiss();
                        Intent intent = new Intent(SmallMicroMerchantActivity.this, MerchantWxAuthorActivity.class);
                        intent.putExtra("mchtCd", mchtCd);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }

        // The positive button's colour follows isJhmCanClick for every status, even though that
        // flag only blocks the action under status "8".
        dialogshowToast
                .setMessage(notify)
                .setTips(beanBean.getTips())
                .setPositiveButtonColor(isJhmCanClick ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.color_gray_text))
                .setPositiveButton(positiveText
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (TextUtils.equals("8", status)) {//绑定码牌
                                    if (isJhmCanClick) {
                                        Intent intent = new Intent(SmallMicroMerchantActivity.this, VipTermInfoActivity.class);
                                        intent.putExtra("mchtCd", mchtCd);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    // Outside status "8", the dialog always closes. Statuses "5",
                                    // "6", "7" and "9" then each lead to finishing this screen,
                                    // and "6", "7" and "9" first open another screen. Any other
                                    // status just closes the dialog.
                                    dialog.dismiss();
                                    if (TextUtils.equals("5", status)) {//返回
                                        finish();
                                    } else if (TextUtils.equals("6", status)) {//核身
                                        startActivity(IndentiActivity.class);
                                        finish();
                                    } else if (TextUtils.equals("7", status)) {//银行卡列表
                                        startActivity(VipBindDebitCardActivity.class);
                                        finish();
                                    } else if (TextUtils.equals("9", status)) {//绑定码牌
                                        Intent intent = new Intent(SmallMicroMerchantActivity.this, VipTermInfoActivity.class);
                                        intent.putExtra("mchtCd", mchtCd);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        }).create(style).show();
    }

}
