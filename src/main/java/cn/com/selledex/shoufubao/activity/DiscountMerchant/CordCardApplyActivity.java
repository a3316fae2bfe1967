/*
 * Runs a form where a merchant reviews and submits shop details for a code-card application. On
 * creation it queries saved merchant info, and onSuccess fills the form from the reply, then
 * either switches to an in-review layout or shows a status dialog. The user edits the shop name
 * and address, and picks a province, city and area through an address screen. ID card validity
 * dates come from a date picker, and two shop photos are taken or chosen, then turned to match
 * their EXIF orientation and scaled. On submit, checks run in order while addParams collects the
 * request fields, which are then sent under the tag "submitMchtXwCodeInfo". Shared fields carry
 * state between the steps: region codes, picked dates, photo bitmaps, the last query reply and the
 * photo slot in progress.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.Manifest;
import android.app.Activity;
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

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.TerminalInfo.TerminalInfoActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.YlXwMchtCertActivity;
import cn.com.selledex.shoufubao.activity.debitCard.VipBindDebitCardActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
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
import com.google.gson.reflect.TypeToken;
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

public class CordCardApplyActivity extends AbstractBaseActivity {
    /**
     * Request code matched in onActivityResult together with result code 32 to read a Province
     * from the "provinceAndCityJYDZ" extra; the address picker launched from click uses request
     * code 1 instead.
     */
    private static final int REQUEST_PROVINCE_CITY_JYDZ = 4;

    /**
     * An empty URL returns before Glide is called, so the view keeps whatever image it already
     * shows; memory and disk caching are both turned off, so each call loads the image again, with
     * default_icon used as both placeholder and error image.
     */
    public void loadImgToView(String imgUrl, ImageView curShowView, int default_icon) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        final RequestOptions options = new RequestOptions()
                .error(default_icon)
                .skipMemoryCache(true)
                .placeholder(default_icon)//加载成功之前占位图
                .diskCacheStrategy(DiskCacheStrategy.NONE);//缓存策略
        Glide.with(context).load(imgUrl).apply(options).listener(new
                                                                         RequestListener<Drawable>() {
                                                                             @Override
                                                                             public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                                                 // Returning false lets Glide go on and show the
                                                                                 // error drawable set in the options.
                                                                                 return false;
                                                                             }

                                                                             @Override
                                                                             public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean b) {
                                                                                 LogUtil.e("onResourceReady=="+imgUrl);
                                                                                 // Clears the view's current resource before Glide
                                                                                 // sets the loaded drawable; returning false below
                                                                                 // leaves that step to Glide.
                                                                                 curShowView.setImageResource(0);
                                                                                 return false;
                                                                             }
                                                                         }
        ).into(curShowView);

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        Gson gson = new Gson();
        if ("queryMchtXwCodeInfo".equals(tag)) {
            // Kept in a field because the submit step reads the stored image IDs from this reply
            // when no new photo was chosen.
            smallEntity = gson.fromJson(jsonData.toString(), SmallMicroEntity.class);
            if ("0000".equals(smallEntity.getCode())) {
                refreshData(smallEntity);
            } else {
                showToast(smallEntity.getDesc(), true);
            }
        } else if ("submitMchtXwCodeInfo".equals(tag)) {
            // A successful submit only shows a toast; the screen stays open.
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                showToast("操作成功", true);
            } else {
                showToast(en.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Last successful or failed query reply; null until the query answers, in which case submit
     * sends no image IDs.
     */
    private SmallMicroEntity smallEntity;
    /**
     * Copies the reply into the form and the region-code fields, so a submit without re-picking
     * the address still sends the stored provCd, cityCd and areaCd.
     */
    private void refreshData(SmallMicroEntity smallEntity) {
        SmallMicroEntity.ResultBeanBean bean = smallEntity.getResultBean();
        if (bean == null) {
            return;
        }
        et_mchtName.setText(bean.getMchtName());
        tv_cardNo.setText(bean.getIdCard());
        et_shopName.setText(bean.getShopName());
        // Names are joined with no separator, so province "A", city "B" and area "C" show as
        // "ABC".
        tv_selectaddress.setText(bean.getProvName() + bean.getCityName() + bean.getAreaName());

        areaCd=bean.getAreaCd();
        provCd = bean.getProvCd();
        cityCd = bean.getCityCd();

        et_shopAddress.setText(bean.getShopAddress());
        tv_idCardStartTime.setText(bean.getIdCardStartTime());
        tv_idCardEndTime.setText(bean.getIdCardEndTime());
        cb_idCardIsLong.setChecked(bean.idCardIsLong());
        loadImgToView(bean.getShopFrontImgUrl(), iv_shopFrontImg, R.drawable.icon_wx_add);
        loadImgToView(bean.getShopIndoorImgUrl(), iv_shopIndoorImg, R.drawable.icon_wx_add);

        // Status "2" switches to the in-review panel; otherwise a non-empty notify text opens the
        // status dialog, and with neither the form stays editable.
        if (TextUtils.equals("2", bean.getOperationStatus())) {
            notifyLayout(true);
        } else if(!TextUtils.isEmpty(bean.getNotify())){
            showTip(bean);
        }
    }

    /**
     * Handles every tappable view by id; when AntiShake.check returns true for the id, the click
     * is dropped.
     */
    public void click(View v) {
        if (AntiShake.check(v.getId()))
            return;
        switch (v.getId()) {
            case R.id.iv_shopIndoorImg:
                // choose_pic_code remembers which photo slot the coming camera or album result
                // belongs to; upPhoto reads it when the picture returns.
                choose_pic_code = shopIndoorUrl_code;
                choosePic();
                break;
            case R.id.iv_shopFrontImg:
                choose_pic_code = shopFrontImgUrl_code;
                choosePic();
                break;
            case R.id.tv_idCardStartTime:
                showStartTime();
                break;
            case R.id.tv_idCardEndTime:
                showEndTime();
                break;
            case R.id.tv_know:
                finish();
                break;
            case R.id.btn_submit:
                // Fields accumulate through addParams in the order below and go out together in
                // sendRequestForCallback at the end; any failed check returns before that send.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                // Adds shop name and shop address under their view tags, and returns true at the
                // first empty one after showing its content description as a toast.
                if (dealEditTextEmpty(et_shopName, et_shopAddress))
                    return;
                if (TextUtils.isEmpty(tv_selectaddress.getText())) {
                    showToast("请选择经营省市区", false);
                    return;
                }
                // With a one- or two-level address choice, the missing city or area code is an
                // empty string here.
                addParams("provCd", provCd);
                addParams("cityCd", cityCd);
                addParams("areaCd", areaCd);


                // Sent as "1" for a long-term ID card and "0" otherwise.
                addParams("idCardIsLong", cb_idCardIsLong.isChecked() ? "1" : "0");

                if (TextUtils.isEmpty(tv_idCardStartTime.getText())) {
                    showToast("请选择起始日期", false);
                    return;
                } else {
                    addParams("idCardStartTime", tv_idCardStartTime.getText().toString());

                }

                // The end date is only required, and only sent, when the card is not marked
                // long-term.
                if (!cb_idCardIsLong.isChecked()) {
                    if (TextUtils.isEmpty(tv_idCardEndTime.getText())) {
                        showToast("请选择终止日期", false);
                        return;
                    } else {
                        addParams("idCardEndTime", tv_idCardEndTime.getText().toString());
                    }
                }

                // A newly chosen photo is sent as Base64 text of the scaled JPEG bytes from
                // getContent.
                if (mShop != null) {
                    addParams("shopFrontImg", Base64Utils.encode(getContent(mShop)));
                }
                if (mShopIndoor != null) {
                    addParams("shopIndoorImg", Base64Utils.encode(getContent(mShopIndoor)));
                }
                // For a slot without a new photo, the image ID from the last query reply is sent
                // instead.
                if (smallEntity != null && smallEntity.getResultBean() != null) {
                    if (mShop == null) {
                        addParams("shopFrontImgId", smallEntity.getResultBean().getShopFrontImgId());
                    }
                    if (mShopIndoor == null) {
                        addParams("shopIndoorImgId", smallEntity.getResultBean().getShopIndoorImgId());
                    }
                }
                sendRequestForCallback("submitMchtXwCodeInfo", R.string.progress_dialog_text_loading);
                break;
            case R.id.tv_selectaddress:
                // The chosen levels come back under request code 1 in the "regBean" extra, which
                // onActivityResult uses to tell this reply from a camera result.
                Intent intent = new Intent(this, MerchantSettleAddressActivity.class);
                intent.putExtra("filterType", "1");
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Allows start dates from today minus 100 years up to today.
     */
    private void showStartTime() {
        hideInputMethod();
        Calendar startIdCard = Calendar.getInstance();
        startIdCard.set(startIdCard.get(Calendar.YEAR) - 100, startIdCard.get(Calendar.MONTH), startIdCard.get(Calendar.DATE));
        selectionDate(startIdCard, Calendar.getInstance(), true);//设置可选择的起始日期
    }

    /**
     * The range runs from the picked start date, or today when none was picked, up to today plus
     * 100 years; startDate_yyzz is set only by the picker, so a start date loaded by refreshData
     * does not limit it.
     */
    private void showEndTime() {
        hideInputMethod();
        try {
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            if (!TextUtils.isEmpty(startDate_yyzz)) {
                startCal.setTime(sdf.parse(startDate_yyzz));
            }
            endCal.set(endCal.get(Calendar.YEAR) + 100, endCal.get(Calendar.MONTH), endCal.get(Calendar.DATE));
            selectionDate(startCal, endCal, false);//设置可选择的终止日期
        } catch (ParseException e) {
            // A start text that sdf cannot parse ends here, and no picker is shown.
            e.printStackTrace();
        }
    }

    /**
     * Last dates picked in the date picker, as sdf text.
     */
    private String startDate_yyzz;
    private String endDate_yyzz;
    /**
     * Region codes sent on submit, filled by refreshData or by an address result.
     */
    private String provCd;
    private String cityCd;
    private String areaCd;

    /**
     * 选取日期
     *
     * @param start
     * @param end
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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
     * Formats dates as eight digits (year, month, day) with no separators; showEndTime parses with
     * the same pattern.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    /**
     * The first item (position 0) takes a photo and the second (position 1) opens the album; both
     * go through the permission request first.
     */
    private void choosePic() {
        String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5)
                .itemHeight(45)
                .itemTextSize(14)
                .cancelTextSize(14)
                .isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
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
     * Camera and both storage permissions are requested together, and the photo step runs only
     * when all are granted. A permanent denial offers a dialog that opens the app's permission
     * settings; otherwise only a toast is shown.
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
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
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(CordCardApplyActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(CordCardApplyActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The camera writes to the fixed file sb_choose.jpg in the external storage root, so each
     * capture overwrites the last. From Android N a FileProvider content URI with authority
     * package name + ".fileprovider" is passed, because file URIs may not be shared with other
     * apps there.
     */
    public void takePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));//传递路径
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 指定调用相机拍照
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // The picked image's content URI comes back in data.getData() under request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Empty until a photo slot is tapped; upPhoto ignores results while it matches neither slot
     * code.
     */
    private String choose_pic_code = "";
    /**
     * Scales the bitmap with corpBitmap, then encodes it as JPEG at quality 75; a null bitmap
     * gives null.
     */
    private byte[] getContent(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap corp = corpBitmap(bitmap);
        corp.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        return baos.toByteArray();
    }

    /**
     * Scales so the longer side becomes 600 and keeps the aspect ratio; images within 600x600 come
     * back unchanged. For 1200x800, ratio 1.5 gives height 400 and sx = sy = 0.5, so the result is
     * 600x400. For 800x1600, ratio 0.5 gives width 300 and scale 0.375, so the result is 300x600.
     * A square takes the else branch.
     */
    private Bitmap corpBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float new_width = 600;
        float new_height = 600;
        if (width <= new_width && height <= new_height) {
            return bitmap;
        }
        float ratio = (float) width / (float) height;
        float sx = 1;
        float sy = 1;
        if (width > height) {
            new_width = 600;
            new_height = new_width / ratio;
            sx = new_width / width;
            sy = new_height / height;
        } else {
            new_height = 600;
            new_width = new_height * ratio;
            sx = new_width / width;
            sy = new_height / height;
        }
        // 获得图片的缩放比例
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                true);
        return newbm;
    }

    /**
     * 处理edittext
     *
     * @param editTexts
     * @return
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {
        boolean isEmpty = true;
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
                LogUtil.e("xlee", "kong==" + i);
                showToast(editTexts[i].getContentDescription().toString(), false);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Request code 1 is used both by the address picker and by the camera. Only a non-null
            // data intent with RESULT_OK (-1) and a regBean extra is treated as an address reply,
            // so this branch must stay ahead of the photo switch below. A camera result with null
            // data or without regBean falls through to case 1.
            if (requestCode == REQUEST_PROVINCE_CITY_JYDZ && resultCode == 32) {
                // Only the first city and the first area of the returned Province are used for the
                // codes and the label.
                Province checkedProvince = (Province) data.getSerializableExtra("provinceAndCityJYDZ");
                provCd = checkedProvince.getCode();
                cityCd = checkedProvince.getCities().get(0).getCode();
                areaCd = checkedProvince.getCities().get(0).getAreas().get(0).getCode();
                tv_selectaddress.setText(checkedProvince.getName() + checkedProvince.getCities().get(0).getName() + checkedProvince.getCities().get(0).getAreas().get(0).getName() );
                return;
            } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data.hasExtra("regBean")) {
                String regBean = data.getStringExtra("regBean");
                // regBean is a JSON list of the chosen levels, province first. Three or more
                // entries use the first three; two clear the area; one clears city and area. An
                // empty list leaves the codes as they were and blanks the label.
                List<AddressEntity.ResultBeanBean.DataListBean> mSelectList = new Gson().fromJson(regBean, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
                }.getType());
                String showText = "";
                if (mSelectList.size() == 3 || 3 < mSelectList.size()) {
                    provCd = mSelectList.get(0).getCode();
                    cityCd = mSelectList.get(1).getCode();
                    areaCd = mSelectList.get(2).getCode();
                    showText = mSelectList.get(0).getName() + mSelectList.get(1).getName() + mSelectList.get(2).getName();
                } else if (mSelectList.size() == 2) {
                    provCd = mSelectList.get(0).getCode();
                    cityCd = mSelectList.get(1).getCode();
                    areaCd = "";
                    showText = mSelectList.get(0).getName() + mSelectList.get(1).getName();
                } else if (mSelectList.size() == 1) {
                    provCd = mSelectList.get(0).getCode();
                    cityCd = "";
                    areaCd = "";
                    showText = mSelectList.get(0).getName();
                }
                tv_selectaddress.setText(showText);
                return;
            }
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // The photo is read back from the fixed file given as EXTRA_OUTPUT in takePhoto,
                // not from the result intent.
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                upPhoto(requestCode, resultCode, Uri.fromFile(temp));
                break;
            case 2:
                if (data != null) {
                    upPhoto(requestCode, resultCode, data.getData());
                }
                break;
        }
    }

    /**
     * choose_pic_code is compared by reference, which matches because click assigns these same
     * constant strings. A failed decode returns and leaves the slot as it was. Camera photos take
     * their EXIF data from the file URI's path, while album picks first resolve the content URI to
     * a path. The rotated bitmap then goes through ImageFactory.ratio before it is shown.
     */
    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        int bitmapDegree;
        Bitmap littleBitmap;
        if (choose_pic_code == shopFrontImgUrl_code && resultCode == RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) {
                return;
            }
            if (requestCode == 1) {
                bitmapDegree = getBitmapDegree(uri.getPath());
                mShop = rotateBitmapByDegree(littleBitmap, bitmapDegree);
            } else if (requestCode == 2) {
                bitmapDegree = getBitmapDegree(getRealPathFromURI(context, uri));
                mShop = rotateBitmapByDegree(littleBitmap, bitmapDegree);
            }
            mShop = ImageFactory.ratio(mShop, 480F, 800F);
            iv_shopFrontImg.setImageDrawable(new BitmapDrawable(mShop));
        } else if (choose_pic_code == shopIndoorUrl_code && resultCode == RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) {
                return;
            }
            if (requestCode == 1) {
                bitmapDegree = getBitmapDegree(uri.getPath());
                mShopIndoor = rotateBitmapByDegree(littleBitmap, bitmapDegree);
            } else if (requestCode == 2) {
                bitmapDegree = getBitmapDegree(getRealPathFromURI(context, uri));
                mShopIndoor = rotateBitmapByDegree(littleBitmap, bitmapDegree);
            }
            mShopIndoor = ImageFactory.ratio(mShopIndoor, 480F, 800F);
            iv_shopIndoorImg.setImageDrawable(new BitmapDrawable(mShopIndoor));
        }
    }


    /**
     * Slot codes only tell the two photo slots apart through choose_pic_code.
     */
    private static final String shopFrontImgUrl_code = "00";
    private static final String shopIndoorUrl_code = "01";

    /**
     * Latest processed photos; null until one is chosen, in which case submit sends the stored
     * image ID instead.
     */
    private Bitmap mShop;
    private Bitmap mShopIndoor;

    /**
     * 旋转Bitmap
     *
     * @param bm
     * @param orientationDegree
     * @return
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int orientationDegree) {

        Bitmap returnBm = null;

        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(orientationDegree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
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
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    private int getBitmapDegree(String path) {
        LogUtils.loge("获取旋转角度");
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            LogUtils.loge("进try");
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
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.loge("return旋转角度" + degree);
        return degree;
    }


    /**
     * Decodes the whole image; any exception is logged and gives null, which makes upPhoto stop
     * without changing the slot.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            // 读取uri所在的图片
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将uri转换为图片绝对路径的方法
     *
     * @param context
     * @param contentUri
     * @return
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // With no cursor, no row or no data path the Uri's own path is used. The cursor is
            // always closed in finally.
            if (cursor == null || !cursor.moveToFirst()) {
                return contentUri.getPath();
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A missing column (index -1) or a null value also falls back to the Uri's own path.
            String path = column_index < 0 ? null : cursor.getString(column_index);
            return path != null ? path : contentUri.getPath();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    ImageView iv_shopFrontImg;
    ImageView iv_shopIndoorImg;

    Button btn_submit;
    FrameLayout llTop;
    CheckBox cb_idCardIsLong;

    TextView et_mchtName;
    EditText et_shopName;


    EditText et_shopAddress;
    TextView tv_selectaddress;

    TextView tv_cardNo;

    TextView tv_idCardStartTime;
    TextView tv_idCardEndTime;

    /**
     * 审核UI
     */
    RelativeLayout rl_checking;
    /**
     * Scrolling form, hidden while the application is under review.
     */
    ScrollView nc_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cordcard_apply);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码牌申请");
        setLeftPreShow(true);
        setIvRightShow(false);
        notifyLayout(false);
        requestMerchInfo();
    }

    /**
     * true shows the review panel and hides the form and submit button; false does the reverse.
     */
    private void notifyLayout(boolean isChecked) {
        rl_checking.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        btn_submit.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        nc_view.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * The reply arrives in onSuccess under the same tag and is passed to refreshData.
     */
    private void requestMerchInfo() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryMchtXwCodeInfo", R.string.text_loading_more);
    }

    /**
     * Builds a dialog from the operation status, and the submit button stays visible only for
     * status "4". For status "8" the dialog uses style 3, adds a close control that finishes the
     * screen and a negative authorise button. Greyed labels mark actions that cannot be used.
     */
    private void showTip(SmallMicroEntity.ResultBeanBean beanBean) {

        String notify = beanBean.getNotify();
        final String status = beanBean.getOperationStatus();
        int style = 0;
        btn_submit.setVisibility(TextUtils.equals("4", status) ? View.VISIBLE : View.GONE);
        String positiveText = "我知道了";
        String nagativeText = "";
        if (TextUtils.equals("8", status)) {
            style = 3;
            nagativeText = "去授权";
        }

        // Statuses "8" and "9" both offer code-card binding on the positive button.
        if (TextUtils.equals("8", status) || TextUtils.equals("9", status)) {
            positiveText = "聚合码牌绑定";
        }

        // For status "8" these flags grey out the buttons, and tapping a greyed button does
        // nothing. For other statuses only the positive colour follows isJhmCanClick, and its
        // action runs either way.
        boolean isJhmCanClick = beanBean.isJhmCanClick();
        boolean isToAuthCanClick = beanBean.isToAuthCanClick();
        if (TextUtils.equals("8", status)) {
            if (!isToAuthCanClick) {
                nagativeText = "已授权";
            }
            if (!isJhmCanClick) {
                positiveText = "聚合码牌已绑定";
            }
            dialogshowToast.setShowCha(true).setChaButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButtonColor(isToAuthCanClick ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.color_gray_text))
                    .setNegativeButton(nagativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isToAuthCanClick) {
                                dialog.dismiss();
                                startActivity(MerchantWxAuthorActivity.class);
                                finish();
                            }
                        }
                    });

        }
        dialogshowToast.setMessage(notify).setTips(beanBean.getTips())
                .setPositiveButtonColor(isJhmCanClick ? getResources().getColor(R.color.blue) : getResources().getColor(R.color.color_gray_text))
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Status "8" keeps the dialog open unless binding is allowed. Other
                        // statuses dismiss it first, then "5" closes the screen, "6", "7" and "9"
                        // open their next screens, and any other status only closes the dialog.
                        if (TextUtils.equals("8", status)) {
                            if (isJhmCanClick) {
                                startActivity(TerminalInfoActivity.class);
                                finish();
                            }
                        } else {
                            dialog.dismiss();
                            if (TextUtils.equals("5", status)) {
                                finish();
                            } else if (TextUtils.equals("6", status)) {
                                startActivity(YlXwMchtCertActivity.class);
                                finish();
                            } else if (TextUtils.equals("7", status)) {
                                startActivity(VipBindDebitCardActivity.class);
                                finish();
                            } else if (TextUtils.equals("9", status)) {
                                startActivity(TerminalInfoActivity.class);
                                finish();
                            }
                        }
                    }
                }).create(style).show();
    }
}
