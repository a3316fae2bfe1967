/*
 * Loads a merchant's saved onboarding record by merchant code, fills the form with it, lets the
 * user correct ID data, photos, shop name and MCC, and sends the whole form back. onCreate binds
 * views, then initData sends the query, and onSuccess routes every server reply by its tag. A
 * photo click stores the target slot in choose_pic_code, then goes through choosePic, the
 * permission request, and the camera (request code 1) or album (request code 2) into
 * onActivityResult and upPhoto. The four ID photos stay in memory as Bitmaps and are encoded only
 * at submit. The three shop photos are uploaded at once, and only their returned picture IDs are
 * kept. Submit needs a stored postCode and a location no older than ten minutes; otherwise it
 * fetches a location first and then calls itself again.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OpenContinueFillEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.CryptoUtils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.TimePickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zcw.togglebutton.ToggleButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Description: 一键开通   商户继续填写
 */
public class OpenContinueFillActivity extends AbstractBaseActivity {

    /**
     * Request code for the MCC picker. onActivityResult handles it before the switch on 1 and 2,
     * so it must stay distinct from the camera and album request codes.
     */
    private static final int MCC_REQUEST_CODE = 1000;

    @BindView(R.id.tv_merchantNo)
    TextView tvMerchantNo;

    @BindView(R.id.tv_merchantName)
    TextView tvMerchantName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_sfz_start_time)
    TextView tvSfzStartTime;

    @BindView(R.id.tv_sfz_end_time)
    TextView tvSfzEndTime;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    @BindView(R.id.et_idcard)
    EditText etIdcard;

    /**
     * When on, the ID end date counts as "长期" and the end-date row stops taking clicks; when off,
     * a concrete end date must be picked.
     */
    @BindView(R.id.toggleButton)
    ToggleButton toggleButton;

    @BindView(R.id.ib_identiy_front)
    ImageButton ibIdentiyFront;
    @BindView(R.id.fl_identiy_front)
    FrameLayout flIdentiyFront;

    @BindView(R.id.ib_identiy_side)
    ImageButton ibIdentiySide;
    @BindView(R.id.fl_identiy_side)
    FrameLayout flIdentiySide;

    @BindView(R.id.ib_identiy_person)
    ImageButton ibIdentiyPerson;
    @BindView(R.id.fl_identiy_person)
    FrameLayout flIdentiyPerson;

    @BindView(R.id.ib_identiy_person_2)
    ImageButton ibIdentiyPerson2;
    @BindView(R.id.fl_identiy_person_2)
    FrameLayout flIdentiyPerson2;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.ib_shopFrontImgId)
    ImageView ib_shopFrontImgId;
    @BindView(R.id.ib_shopIndoorImgId)
    ImageView ib_shopIndoorImgId;
    @BindView(R.id.ib_shopCashierImgId)
    ImageView ib_shopCashierImgId;
    @BindView(R.id.et_shopName)
    EditText et_shopName;
    @BindView(R.id.tv_shopNameSample)
    TextView tv_shopNameSample;
    /**
     * Shows the MCC name as text and carries the MCC code in its tag. onSuccess and
     * onActivityResult always set both together, and submit reads both.
     */
    @BindView(R.id.tv_mcc)
    TextView tv_mcc;

    @BindView(R.id.ll_sfz_start_time)
    LinearLayout llSfzStartTime;
    @BindView(R.id.ll_sfz_end_time)
    LinearLayout llSfzEndTime;
    @BindView(R.id.sc)
    NestedScrollView sc;

    /**
     * Slot the current pick is for; 0 until a photo button is clicked. It is read twice: in
     * upPhoto when the picture returns, and in onSuccess when a fileImgUpload reply arrives. The
     * slot active at reply time decides where the picId lands.
     */
    private int choose_pic_code = 0;  //当前选择的照片类型
    /**
     * Slots 1 to 4 are the ID photos kept as Bitmaps. These values share numbers with the request
     * codes 1 and 2, but they are compared only with choose_pic_code, not with requestCode.
     */
    private int TAKE_PHOTO_FRONT = 1;//身份证正面
    private int TAKE_PHOTO_SIDE = 2;//身份证反面
    private int TAKE_PHOTO_PERSON = 3;//手持身份证正面
    private int TAKE_PHOTO_PERSON_2 = 4;//手持身份证反面

    /**
     * Shop photo slots; they are final so they can serve as case labels in the switch in
     * onSuccess, which needs constant expressions.
     */
    private final int TAKE_PHOTO_SHOPFROUTIMG = 5;//门头照
    private final int TAKE_PHOTO_SHOPINDOORIMG = 6;//室内场所照
    private final int TAKE_PHOTO_SHOPCASHIERIMG = 7;//收银台照片

    /**
     * Server picture IDs of the three shop photos. They come from the query reply or from a later
     * fileImgUpload reply, and submit refuses to send while any of them is empty.
     */
    private String shopFrontImgId, shopIndoorImgId, shopCashierImgId;

    /**
     * Taken from the query reply and sent back unchanged on submit; the empty defaults are what
     * gets sent if no query reply has filled them.
     */
    private String mobileNo = "", realName = "";

    /**
     * ID photo Bitmaps. Each is null until the query reply decodes one or the user picks one, and
     * submit stops at the first that is still null.
     */
    private Bitmap mFront, mSide, mPerson, mPerson_2;

    private String mchtCd;

    /**
     * startDate/endDate hold yyyy-MM-dd for display, for the picker lower bound and for the date
     * comparison. The ...Str fields hold the same date without dashes (yyyyMMdd), which is what is
     * sent. endDateStr may instead hold "长期".
     */
    private String startDate, startDateStr;
    private String endDate, endDateStr;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Created in initView. It resolves album file paths, encodes shop photos for upload and loads
     * remote images into views.
     */
    private PicUtils picUtils;

    /**
     * Views must be bound before initView uses them. initView runs before initData so that
     * picUtils exists before the query reply reaches onSuccess.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_continue_fill);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "快速进件");
        setLeftPreShow(true);
        setIvRightShow(false);

        mchtCd = getIntent().getStringExtra("mchtCd");

        initView();

        initData();
    }

    /**
     * Sends the merchant code under the tag queryYsbMchtBaseInfoHandle; the matching branch in
     * onSuccess fills the whole form.
     */
    private void initData() {
        addParams("mchtCd", mchtCd + "");
        sendRequestForCallback("queryYsbMchtBaseInfoHandle", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Both branches clear the shown end date. The "on" branch stores "长期", which
                // submit sends as is and which skips the date comparison. The "off" branch empties
                // endDateStr, so submit forces a new end-date pick; endDate keeps its old value,
                // but it is only read after a new pick has overwritten it.
                if (on) {
                    //长期不可选
                    llSfzEndTime.setClickable(false);
                    tvSfzEndTime.setText("");
                    tvSfzEndTime.setHint("请选择");
                    endDateStr = "长期";

                } else {
                    llSfzEndTime.setClickable(true);
                    tvSfzEndTime.setText("");
                    tvSfzEndTime.setHint("请选择");
                    endDateStr = "";
                }
            }
        });
        picUtils = new PicUtils(this);

        // Draws the sample link underlined; clicking it opens a dialog with the shop-name rules
        // and a single button that only closes it.
        tv_shopNameSample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // 商户名 样例区域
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
                        }).create(2).show();
            }
        });
    }


    /**
     * Single click handler for every view id in the switch. A click returns at once whenever
     * AntiShake.check reports true for that id.
     */
    public void click(View v) {
        if (AntiShake.check(v.getId()))
            return;

        switch (v.getId()) {
            case R.id.btn_next:
                submit();
                break;
            // Each photo case sets choose_pic_code before choosePic, because the slot is read only
            // later, when the picture or the upload reply comes back.
            case R.id.ib_identiy_front://正面
                choose_pic_code = TAKE_PHOTO_FRONT;
                choosePic();
                break;
            case R.id.ib_identiy_person://手持身份证正面
                choose_pic_code = TAKE_PHOTO_PERSON;
                choosePic();
                break;
            case R.id.ib_identiy_person_2://手持身份证反面
                choose_pic_code = TAKE_PHOTO_PERSON_2;
                choosePic();
                break;
            case R.id.ib_identiy_side://背面
                choose_pic_code = TAKE_PHOTO_SIDE;
                choosePic();
                break;

            case R.id.ll_sfz_start_time://身份证开始时间
                hideInputMethod();
                // Start-date range runs from the same month and day one hundred years back up to
                // today. For example, if this is year Y, the earliest choice is in year Y-100, and
                // no future start date can be chosen.
                Calendar start = Calendar.getInstance();
                start.set(start.get(Calendar.YEAR) - 100, start.get(Calendar.MONTH), start.get(Calendar.DATE));
                selectionDate(start, Calendar.getInstance(), true);
                break;
            case R.id.ll_sfz_end_time://身份证到期时间
                hideInputMethod();
                try {
                    // The end-date range starts at the chosen start date, or at today when none is
                    // set, and ends one hundred years after today. A ParseException can arise only
                    // if startDate is not yyyy-MM-dd; it is logged and no picker opens.
                    Calendar cal_start = Calendar.getInstance();//起始日期
                    Calendar cal_end = Calendar.getInstance();//终止日期
                    if (!TextUtils.isEmpty(startDate))
                        cal_start.setTime(sdf.parse(startDate));
                    cal_end.set(cal_end.get(Calendar.YEAR) + 100, cal_end.get(Calendar.MONTH), cal_end.get(Calendar.DATE));
                    selectionDate(cal_start, cal_end, false);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ib_shopFrontImgId://   门头照的点击事件
                choose_pic_code = TAKE_PHOTO_SHOPFROUTIMG;
                choosePic();
                break;
            case R.id.ib_shopIndoorImgId://  室内场所照的点击事件
                choose_pic_code = TAKE_PHOTO_SHOPINDOORIMG;
                choosePic();
                break;
            case R.id.ib_shopCashierImgId://  收银台照片的点击事件
                choose_pic_code = TAKE_PHOTO_SHOPCASHIERIMG;
                choosePic();
                break;
            case R.id.tv_mcc:
                hideInputMethod();

                Intent type = new Intent(this, OneClickOpeningMccActivity.class);
                // The chosen item comes back through onActivityResult under MCC_REQUEST_CODE.
                startActivityForResult(type, MCC_REQUEST_CODE);
                break;
        }
    }


    /**
     * 提交信息
     */
    private void submit() {
        // Location freshness gate: 10 * 60 * 1000 = 600000 ms. A fix taken 540000 ms ago passes;
        // one taken 660000 ms ago, or a missing postCode, sends control to the else branch.
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);
        //如果postCode 为空 或者 上次获取的地址记录超过10分钟 则重新获取一次地址,再提交  ,10分钟  10*60*1000
        if (!TextUtils.isEmpty(postCode) && System.currentTimeMillis() - lastLocationTimeStamp <= 10 * 60 * 1000) {
            // Parameters are added one at a time as each check passes. A failed check shows a
            // toast and returns before sendRequestForCallback, so no request goes out.
            addParams("mobileNo", mobileNo);
            addParams("realName", realName);

            //***************************************获取身份证号码 开始 *******************************************
            String idCardNo = etIdcard.getText().toString().trim();
            if (TextUtils.isEmpty(idCardNo)) {
                showToast("请输入身份证号码", false);
                return;
            }
            addParams("idCardNo", idCardNo);
            //************************************获取身份证号码 结束 *****************************************************

            //************************************获取身份证开始日 *****************************************************
            //身份证有效开始日期,格式YYYYMMDD
            if (TextUtils.isEmpty(startDateStr)) {
                showToast("请选择身份证起始日", false);
                return;
            }
            addParams("startDateStr", startDateStr);

            //************************************获取身份证 截止日 *****************************************************
            //身份证有效截止日期,格式YYYYMMDD；若是长期,endDateStr=“长期”
            if (TextUtils.isEmpty(endDateStr)) {
                showToast("请选择身份证到期日", false);
                return;
            }
            addParams("endDateStr", endDateStr);
            // Ordering is checked only for a concrete end date. A result of 1 from
            // TimeUtil.compare_date on the two yyyy-MM-dd strings is treated as the start date
            // lying after the end date.
            if (!"长期".equals(endDateStr)) {
                int jugeDate = TimeUtil.compare_date(startDate, endDate);
                if (jugeDate == 1) {
                    showToast("起始日应早于到期日", false);
                    return;
                }
            }

            //店铺名称 与 MCC
            if (!TextUtils.isEmpty(et_shopName.getText())) {
                addParams("shopName", et_shopName.getText().toString());
            }
            if (TextUtils.isEmpty(tv_mcc.getText())) {
                showToast("请选择MCC", false);
                return;
            }
            addParams("mccCode", tv_mcc.getTag().toString());
            addParams("mccName", tv_mcc.getText().toString());

//********************************************************身份证正面照片 开始 *******************************************
            if (mFront == null) {
                showToast("请上传身份证正面照片", false);
                return;
            }
            // getContent runs separately for the image and for its sign, so each ID photo is
            // scaled and JPEG-compressed twice per submit.
            addParams("frontImage", "" + Base64Utils.encode(getContent(mFront)));
            addParams("frontImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mFront)));

//********************************************************身份证正面照片 结束 *******************************************

//********************************************************身份证背面照图片 开始 *******************************************
            if (mSide == null) {
                showToast("请上传身份证反面照片", false);
                return;
            }
            addParams("revereImage", "" + Base64Utils.encode(getContent(mSide)));
            addParams("revereImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mSide)));
//********************************************************身份证背面照图片 结束 *******************************************

//********************************************************本人手持身份证照图片 开始 *******************************************
            if (mPerson == null) {
                showToast("请上传本人手持身份证照片", false);
                return;
            }
            addParams("handleImage", "" + Base64Utils.encode(getContent(mPerson)));
            addParams("handleImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mPerson)));
//********************************************************本人手持身份证照图片 结束 *******************************************

//********************************************************本人手持身份证照图片2 开始 *******************************************
            if (mPerson_2 == null) {
                showToast("请上传本人手持身份证照片", false);
                return;
            }
            addParams("handleTwoImage", "" + Base64Utils.encode(getContent(mPerson_2)));
            addParams("handleTwoImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mPerson_2)));
//********************************************************本人手持身份证照图片2 结束 *******************************************
            //上传图片ID
            if (TextUtils.isEmpty(shopFrontImgId)) {// 门头照
                showToast("请拍摄完整的门头招牌", false);
                return;
            }
            addParams("shopFrontImgId", shopFrontImgId);
            if (TextUtils.isEmpty(shopIndoorImgId)) {//室内场所照
                showToast("请拍摄室内的场所环境", false);
                return;
            }
            addParams("shopIndoorImgId", shopIndoorImgId);
            if (TextUtils.isEmpty(shopCashierImgId)) {//收银台照片
                showToast("请拍摄收银台照", false);
                return;
            }
            addParams("shopCashierImgId", shopCashierImgId);
            // The reply comes back to onSuccess under this tag.
            sendRequestForCallback("updateYshMchtByAgentHandler", R.string.progress_dialog_text_loading);

        } else {
            // On success submit runs again from the top, re-reading postCode and the timestamp; on
            // failure the form stays unsent and a toast explains why.
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean success) {
                    if (success) {
                        submit();
                    } else {
                        showToast("获取位置信息失败,无法提交", false);
                    }
                }
            }, true);
        }
    }

    /**
     * 获取图片
     */
    private void choosePic() {
        // Item 0 opens the camera and item 1 the album, each after the permission check; the sheet
        // is dismissed after either choice.
        final String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14)
                .cancelTextSize(14).isTitleShow(false);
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
     * Camera and both storage permissions are requested together. The photo flow continues only
     * when all are granted; a partial grant does nothing. A permanent denial offers the system
     * settings page, and any other denial just shows a toast.
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (isTakePhone)
                                takePhoto();
                            else
                                openAlbum();
                        }
                    }

                    @Override
                    public void onDenied(final List<String> permissions, boolean never) {
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(OpenContinueFillActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(OpenContinueFillActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        // 启动相机
        Intent tTntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes to the file and returns no image data, so
        // onActivityResult rebuilds the same path itself. Request code 1 marks a camera result.
        tTntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(tTntent, 1);

    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 2 marks an album result; the chosen content URI arrives in the result
        // Intent's data.
        startActivityForResult(intent, 2);
    }

    /**
     * 图片转为二进制
     *
     * @param bitmap
     * @return
     */
    private byte[] getContent(Bitmap bitmap) {
        // Scales with corpBitmap, then encodes as JPEG at quality 75; a null bitmap yields null
        // instead of bytes.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            corpBitmap(bitmap).compress(Bitmap.CompressFormat.JPEG, 75, baos);
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 按照需求逻辑得到新的缩放图
     *
     * @param bitmap
     * @return
     */
    private Bitmap corpBitmap(Bitmap bitmap) {
        // Fits the longer side to 600 px and keeps the aspect ratio. For 1200x800: scale is 1.5,
        // so the width becomes 600 and the height 600/1.5 = 400, giving 600x400. For 800x1600:
        // scale is 0.5, so the height becomes 600 and the width 300. A square becomes 600x600.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Images already within 600x600 are returned as the same object, not copied.
        if (width <= 600 && height <= 600)
            return bitmap;

        float scale = (float) width / height;

        // 按照固定宽高进行按比例缩放
        float fixedSize = 600;
        float newWidth = fixedSize;
        float newHeight = fixedSize;

        if (width > height) {
            newHeight = newWidth / scale;
        } else {
            newWidth = newHeight * scale;
        }

        float w = newWidth;
        float h = newHeight;

        // Per-axis factors; they are equal up to float rounding because the aspect ratio was kept
        // above. For 1200x800 both are 0.5.
        float scaleWidth = w / width;
        float scaleHeight = h / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // The last argument turns on filtering, so the downscale is smoothed rather than
        // nearest-pixel.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 获取选择照片
     *
     * @param requestCode 请求码 1 拍照 2 选择图片
     * @param resultCode
     * @param uri
     */
    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        // For slots 1 to 4, camera shots and album picks are rotated by their EXIF angle (an album
        // pick's file path comes from MediaStore). Both are then passed to ImageFactory.ratio with
        // 480 and 800.
        // Slots 5 to 7 are turned into a file path and uploaded.
        if (resultCode == RESULT_OK) {
            if (choose_pic_code == TAKE_PHOTO_FRONT) {// 身份证正面
                Bitmap littleBitmap = getBitmapFromUri(uri);
                if (littleBitmap == null) return;
                if (requestCode == 1) {// 拍照返回处理  被拍摄的照片是横向的  需要旋转到与手机一致
                    mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                } else if (requestCode == 2) {//若是从相册被选的图片
                    mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(picUtils.getRealPathFromURI(uri)));
                }
                // The scaled bitmap is both the preview and the exact object submit later encodes
                // and uploads.
                mFront = ImageFactory.ratio(mFront, 480f, 800f);// 压缩
                ibIdentiyFront.setBackgroundDrawable(new BitmapDrawable(mFront));
            } else if (choose_pic_code == TAKE_PHOTO_SIDE) {//身份证背面照
                Bitmap littleBitmap = getBitmapFromUri(uri);
                if (littleBitmap == null) return;
                if (requestCode == 1) {
                    mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));// 拍照返回处理
                } else if (requestCode == 2) {
                    mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(picUtils.getRealPathFromURI(uri)));
                }
                mSide = ImageFactory.ratio(mSide, 480f, 800f);// 压缩
                ibIdentiySide.setBackgroundDrawable(new BitmapDrawable(mSide));
            } else if (choose_pic_code == TAKE_PHOTO_PERSON) {//手持身份证正面照
                Bitmap littleBitmap = getBitmapFromUri(uri);
                if (littleBitmap == null) return;
                if (requestCode == 1) {
                    mPerson = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));// 拍照返回处理
                } else if (requestCode == 2) {
                    mPerson = rotateBitmapByDegree(littleBitmap, getBitmapDegree(picUtils.getRealPathFromURI(uri)));
                }
                mPerson = ImageFactory.ratio(mPerson, 480f, 800f);// 压缩
                ibIdentiyPerson.setBackgroundDrawable(new BitmapDrawable(mPerson));
            } else if (choose_pic_code == TAKE_PHOTO_PERSON_2) {//手持身份证反面照
                Bitmap littleBitmap = getBitmapFromUri(uri);
                if (littleBitmap == null) return;
                if (requestCode == 1) {
                    mPerson_2 = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));// 拍照返回处理
                } else if (requestCode == 2) {
                    mPerson_2 = rotateBitmapByDegree(littleBitmap, getBitmapDegree(picUtils.getRealPathFromURI(uri)));
                }
                mPerson_2 = ImageFactory.ratio(mPerson_2, 480f, 800f);// 压缩
                ibIdentiyPerson2.setBackgroundDrawable(new BitmapDrawable(mPerson_2));
            } else if (choose_pic_code == TAKE_PHOTO_SHOPFROUTIMG || choose_pic_code == TAKE_PHOTO_SHOPINDOORIMG || choose_pic_code == TAKE_PHOTO_SHOPCASHIERIMG) {
                String filePath = "";
                if (requestCode == 1) {//拍照
                    filePath = uri.getPath();
                } else if (requestCode == 2) {//从相册选
                    filePath = picUtils.getRealPathFromURI(uri);
                }

                upPhoto(filePath);
            }
        }
    }

    /**
     * 图片上传
     *
     * @param path
     */
    public void upPhoto(String path) {
        // Scales the file with ImageFactory.ratio2, encodes it with picUtils.getContent (not this
        // class's getContent) and sends it as picStr under fileImgUpload. Which shop slot the
        // reply fills is decided by choose_pic_code when onSuccess runs.
        Bitmap littleBitmap = ImageFactory.ratio2(path);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }

    /**
     * 获取照片对象
     *
     * @param uri
     * @return
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        // Any failure to read the image is logged with its URI and turned into null; callers then
        // return and leave the slot unchanged.
        try {
            // 根据uri获取图片
            return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 旋转图片
     *
     * @param bm
     * @param orientationDegree
     * @return
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int orientationDegree) {
        // On OutOfMemoryError, or if no new bitmap is made, the original is returned unrotated.
        // Bitmap.createBitmap may hand back the source itself, so the source is recycled only when
        // a distinct bitmap came out; otherwise the result would be recycled.
        Matrix m = new Matrix();
        m.postRotate(orientationDegree);

        Bitmap returnBm = null;
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        try {
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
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
     * 获取图片的旋转角度
     *
     * @param path
     * @return
     */
    private int getBitmapDegree(String path) {
        // Only the three pure rotation values of the EXIF orientation tag map to an angle; every
        // other value, a missing tag or an IOException gives 0, which means no rotation.
        int degree = 0;
        try {
            // 从指定的路径获取图片的exif
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: // 顺时针旋转90度
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180: // 顺时针旋转180度
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270: // 顺时针旋转270度
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }


    /**
     * 选择开始 结束
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart) {
        // isStart picks which date pair is written. A date formatted as yyyy-MM-dd is shown as is,
        // and the dashes are dropped to get the yyyyMMdd value that is sent. Picking a start date
        // does not clear or recheck the end date; submit compares them.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    startDate = sdf.format(date);
                    startDateStr = startDate.replace("-", "");
                    tvSfzStartTime.setText(startDate);
                } else {
                    endDate = sdf.format(date);
                    endDateStr = endDate.replace("-", "");
                    tvSfzEndTime.setText(endDate);
                }
            }
        }).setRangDate(start, end)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        LogUtils.loge("" + jsonData.toString());
        // Every reply passes through here, and the tag given to sendRequestForCallback picks the
        // branch; code "0000" means the server accepted the call.
        if ("queryYsbMchtBaseInfoHandle".equals(tag)) {
            OpenContinueFillEntity entity = new Gson().fromJson(jsonData.toString(), OpenContinueFillEntity.class);
            if ("0000".equals(entity.getCode())) {
                OpenContinueFillEntity.ResultBeanBean resultBean = entity.getResultBean();

                String resultDetail = resultBean.getResultDetail();//错误说明

                // The server's explanation is shown with a leading asterisk, and only when
                // present; otherwise the label keeps its layout text.
                if (!TextUtils.isEmpty(resultDetail)) {
                    tvErrorMsg.setText("*" + resultDetail);
                }
                mobileNo = resultBean.getMobileNo();//手机号码
                realName = resultBean.getRealName();//真实姓名

                tvPhone.setText(resultBean.getMobileNo());//手机号码
                tvMerchantNo.setText(resultBean.getMchtCd());//商户号
                tvMerchantName.setText(resultBean.getRealName());//商户名称
                etIdcard.setText(resultBean.getIdCardNo());//商户身份证

                startDateStr = resultBean.getStartDateStr();//格　式“yyyyMMdd”
                endDateStr = resultBean.getEndDateStr();//有效期至,格式“yyyyMMdd”,如果长期填写“长期”

                // startDateStr must be at least eight characters of yyyyMMdd: characters 0-4 are
                // the year, 4-6 the month and 6-8 the day, joined with dashes to match the sdf
                // format used for the picker bound and the comparison. A shorter or null value
                // throws here.
                startDate = startDateStr.substring(0, 4) + "-" + startDateStr.substring(4, 6) + "-" + startDateStr.substring(6, 8);
                tvSfzStartTime.setText(startDate);
                // This mirrors the toggle listener. For "长期", endDate stays unset, which is fine
                // because submit skips the comparison in that case.
                if ("长期".equals(endDateStr)) {
                    toggleButton.setToggleOn();
                    llSfzEndTime.setClickable(false);
                    tvSfzEndTime.setText("");
                } else {
                    toggleButton.setToggleOff();
                    llSfzEndTime.setClickable(true);
                    endDate = endDateStr.substring(0, 4) + "-" + endDateStr.substring(4, 6) + "-" + endDateStr.substring(6, 8);
                    tvSfzEndTime.setText(endDate);
                }

                // Each stored image is Base64-decoded and decoded to a Bitmap, and replaces its
                // slot only when decoding gives a bitmap. The front image is scaled with
                // ImageFactory.ratio1, the other three with ratio. All four share one try, so an
                // UnsupportedEncodingException stops the images after it.
                try {
                    byte[] picByte = Base64Utils.decode(resultBean.getFrontImage());
                    Bitmap frontImg = BitmapFactory.decodeByteArray(picByte, 0, picByte.length);
                    if (frontImg != null) {
                        mFront = ImageFactory.ratio1(frontImg, 480f, 800f);// 压缩
                        ibIdentiyFront.setBackgroundDrawable(new BitmapDrawable(mFront));
                    }
                    byte[] picByteSide = Base64Utils.decode(resultBean.getRevereImage());
                    Bitmap sideImg = BitmapFactory.decodeByteArray(picByteSide, 0, picByteSide.length);
                    if (sideImg != null) {
                        mSide = ImageFactory.ratio(sideImg, 480f, 800f);// 压缩
                        ibIdentiySide.setBackgroundDrawable(new BitmapDrawable(mSide));
                    }
                    byte[] picByteHandle = Base64Utils.decode(resultBean.getHandleImage());
                    Bitmap handleImg = BitmapFactory.decodeByteArray(picByteHandle, 0, picByteHandle.length);
                    if (handleImg != null) {
                        mPerson = ImageFactory.ratio(handleImg, 480f, 800f);// 压缩
                        ibIdentiyPerson.setBackgroundDrawable(new BitmapDrawable(mPerson));
                    }
                    byte[] picByteHandle2 = Base64Utils.decode(resultBean.getHandleTwoImage());
                    Bitmap handleImg2 = BitmapFactory.decodeByteArray(picByteHandle2, 0, picByteHandle2.length);
                    if (handleImg2 != null) {
                        mPerson_2 = ImageFactory.ratio(handleImg2, 480f, 800f);// 压缩
                        ibIdentiyPerson2.setBackgroundDrawable(new BitmapDrawable(mPerson_2));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                // The existing picture IDs are kept so submit can send them back unchanged unless
                // the user uploads replacements; the remote images are shown with the upload icon
                // as placeholder.
                shopFrontImgId = resultBean.getShopFrontImgId();//门头全景照
                shopIndoorImgId = resultBean.getShopIndoorImgId();//室内场所照
                shopCashierImgId = resultBean.getShopCashierImgId();//收银台照片
                picUtils.loadImgToView(resultBean.getShopFrontImg(), ib_shopFrontImgId, R.drawable.icon_upload_scanimg);//门头全景照
                picUtils.loadImgToView(resultBean.getShopIndoorImg(), ib_shopIndoorImgId, R.drawable.icon_upload_scanimg);//室内场所照
                picUtils.loadImgToView(resultBean.getShopCashierImg(), ib_shopCashierImgId, R.drawable.icon_upload_scanimg);//收银台照片

                et_shopName.setText(resultBean.getShopName());//  店铺名称
                // The name and code are stored as a pair, matching the text/tag split that submit
                // reads.
                tv_mcc.setText(resultBean.getMccName());//MCC展示名称
                tv_mcc.setTag(resultBean.getMccCode());
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("updateYshMchtByAgentHandler".equals(tag)) {
            BaseEntity entity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(entity.getCode())) {
                showToast("提交成功,等待审核", true);
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("fileImgUpload".equals(tag)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                String picUrl = entity.getResultBean().getPicUrl();
                String picId = entity.getResultBean().getPicId();
                ImageView tempIb = null;

                // The slot is read when the reply arrives, not when the upload was started. For
                // any value other than a shop slot, tempIb stays null, no ID is stored and nothing
                // is shown.
                switch (choose_pic_code) {
                    case TAKE_PHOTO_SHOPFROUTIMG://门头照
                        tempIb = ib_shopFrontImgId;
                        shopFrontImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPINDOORIMG://室内场所照
                        tempIb = ib_shopIndoorImgId;
                        shopIndoorImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPCASHIERIMG://收银台照
                        tempIb = ib_shopCashierImgId;
                        shopCashierImgId = picId;
                        break;
                }
                if (tempIb != null) {
                    picUtils.loadImgToView(picUrl, tempIb, R.drawable.icon_upload_scanimg);
                }
            } else {
                // Failures pass the server code as well as the text to showToastComm.
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    /**
     * Required override; this activity does nothing here.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, so nothing below runs without RESULT_OK.
        if (RESULT_OK != resultCode) {
            // 如果操作是取消了
            return;
        }
        // The MCC picker returns the chosen item as a serializable extra "itemBean". If it is
        // absent, the current MCC stays, and the method returns before the photo switch.
        if (requestCode == MCC_REQUEST_CODE) {
            OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
            if (itemBean != null) {
                tv_mcc.setText(itemBean.getMccName());
                tv_mcc.setTag(itemBean.getMccCode());
            }
            return;
        }
        switch (requestCode) {
            case 1:
                // 拍照
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                upPhoto(requestCode, resultCode, Uri.fromFile(temp));
                break;
            case 2:
                // 从相册中选择
                if (data != null) {
                    upPhoto(requestCode, resultCode, data.getData());
                }
                break;
            default:
                break;
        }
    }
}
