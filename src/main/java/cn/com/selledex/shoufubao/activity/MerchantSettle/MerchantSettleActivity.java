/*
 * Collects a merchant onboarding form and submits it: business licence, legal representative ID,
 * registered address, category, contact number and six photos, optionally prefilled from an
 * existing record. Photos flow from clickTakePhoto through choosePic to the camera or album, come
 * back in onActivityResult, and are compressed and uploaded by uploadPhoto. The upload reply in
 * onSuccess stores the picture in mInsertIcons; for the licence and the two ID sides it also sends
 * an OCR request, whose reply fills form fields. Address and category pickers return through
 * onActivityResult into dealAddressData, which keeps their codes in fields. Every server reply
 * arrives in onSuccess and is routed by the request name it was sent under, and the next-step
 * click validates everything in a fixed order before submitting.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrResultEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantBean;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantSettleResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.InsertSettleIcon;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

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
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 商户入驻
 */
public class MerchantSettleActivity extends AbstractBaseActivity {
    /**
     * Request code for the registered-address picker. onActivityResult tells picker results 3, 4
     * and 5 apart in dealAddressData, while request codes 1 and 2 are read as camera and album
     * results.
     */
    public static final int REQUEST_GB_PROVINCE_CITY = 3;

    /**
     * Request code whose picker result fills the main business address codes in dealAddressData.
     */
    private static final int REQUEST_PROVINCE_CITY_JYDZ = 4;//经营地址
    /**
     * Request code for the merchant category picker; its result keeps only the first selected
     * entry.
     */
    private static final int REQUEST_PROVINCE_CITY_SHLX = 5;//商户类型

    //选择证件码
    private static final String frontIdCardUrl_code = "01";
    /**
     * Picture type codes. click picks one by the tapped image view, uploadPhoto sends it as
     * picType, and the server's returned picType is the key under which the picture is kept in
     * mInsertIcons.
     */
    private static final String backIdCardUrl_code = "02";
    private static final String shopDoorUrl_code = "03";
    private static final String businessSiteUrl_code = "04";
    private static final String cashierUrl_code = "05";
    private static final String busiLiceNoUrl_code = "06";

    /**
     * Scroll container that initView makes take focus when touched.
     */
    @BindView(R.id.view)
    NestedScrollView view;
    @BindView(R.id.ivyyzz)
    ImageView ivyyzz;
    @BindView(R.id.et_regName)
    EditText et_regName;
    @BindView(R.id.et_licenceNo)
    EditText et_licenceNo;
    @BindView(R.id.ivfrzm)
    ImageView ivfrzm;
    @BindView(R.id.ivfrfm)
    ImageView ivfrfm;
    @BindView(R.id.et_legalName)
    EditText et_legalName;
    @BindView(R.id.et_legalCertNo)
    EditText et_legalCertNo;
    @BindView(R.id.tv_certificateType)
    TextView tv_certificateType;
    @BindView(R.id.et_contactNumber)
    EditText et_contactNumber;
    @BindView(R.id.iv_shopDoorId)
    ImageView iv_shopDoorId;
    @BindView(R.id.iv_cashierId)
    ImageView iv_cashierId;
    @BindView(R.id.iv_businessSiteId)
    ImageView iv_businessSiteId;

    @BindView(R.id.llTop)
    RelativeLayout llTop;
    @BindView(R.id.tv_busIndateStart)
    TextView tv_busIndateStart;//营业执照开始时间 0
    @BindView(R.id.tv_busIndateEnd)
    TextView tv_busIndateEnd;//营业执照结束时间 0
    @BindView(R.id.cb_busIsForever)
    CheckBox cb_busIsForever;//营业执照是否长期 0

    @BindView(R.id.tv_legalIndateStart)
    TextView tv_legalIndateStart;//法人身份证开始时间 2
    @BindView(R.id.tv_legalIndateEnd)
    TextView tv_legalIndateEnd;//法人身份证结束时间 2
    @BindView(R.id.cb_legalIsForever)
    CheckBox cb_legalIsForever;//法人身份证是否长期 2

    /**
     * Start and end dates picked in selectionDate, as yyyyMMdd strings; showEndTime reads the
     * start ones to bound its picker. They are set only by the picker, not by OCR replies or by
     * dealData.
     */
    private String startDate_yyzz, endDate_yyzz, startDate_legal;
    @BindView(R.id.tv_reg_area)
    TextView tv_reg_area;
    @BindView(R.id.et_regDetailAddress)
    EditText et_regDetailAddress;
    @BindView(R.id.et_shortName)
    EditText et_shortName;
    TextView tv_merchantsBusinessAddress;//主要经营地址

    /**
     * Region codes for the registered address, set by dealAddressData or dealData and sent by
     * dealTextViewEmpty in place of the shown text; an unselected level stays empty.
     */
    private String sbGbProvCd = "", sbGbCityCd = "", sbGbAreaCd = ""; //工商注册地址
    private String sbMbAProvCd = "", sbMbACityCd = "", sbMbAAreaCd = ""; //主要经营地址
    /**
     * Sent as busIsForever, and it also decides in the next-step check whether an end date is
     * required; the check box click, licence OCR and dealData all update it.
     */
    private String sbBusinessLicenseFlag = "0"; //营业执照是否长期  0 否 1 是
    private String sbCertificateFlag = "0"; //法人身份证是否长期  0 否 1 是

    //商户类型Code
    private String sbCategoryId;
    /**
     * Shows the category name while sbCategoryId holds the code that is actually submitted.
     */
    @BindView(R.id.tv_categoryId)
    TextView tv_categoryId;
    /**
     * Which ID side the last upload was, "0" front or "1" back; it is set before the OCR request
     * so that the queryIdCardInfoHandler reply knows which fields to fill.
     */
    private String side = ""; //法人正反面

    /**
     * Used for the camera and storage permission prompts in choosePic.
     */
    public RxPermissions rxPermissions;
    private PicUtils picUtils;
    /**
     * Last compressed photo. uploadPhoto sets it and the upload reply reuses it for OCR, so it
     * must still hold the same picture when that reply arrives.
     */
    private Bitmap littleBitmap;
    /**
     * Uploaded pictures keyed by picture type code; the next-step click reads each picId from here
     * and clickTakePhoto reads the URL to decide whether to offer a preview.
     */
    private Map<String, InsertSettleIcon> mInsertIcons = new HashMap<>();
    /**
     * Picture type code of the image view last tapped; uploadPhoto sends it as picType and builds
     * picName from it.
     */
    private String choose_pic_code = "";
    /**
     * Eight-digit year, month, day pattern used both to show picked dates and to parse them back
     * in showEndTime.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * Set from the launching intent when an existing merchant is edited, and replaced by the code
     * in a successful submit reply; when non-empty it is sent with the submit.
     */
    private String merchantCode;


    /**
     * Binds views and sets the header. Only when a merchantCode extra was passed does it ask for
     * that merchant's saved data, which the reply hands to dealData; otherwise the form starts
     * blank.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_merchant);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户入驻");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        //查询商户信息
        merchantCode = getIntent().getStringExtra("merchantCode");
        if (!TextUtils.isEmpty(merchantCode)) {
            addParams("accountNo", SfbApplication.mUser.getAccountNo());
            addParams("merchantCode", merchantCode);
            sendRequestForCallback("queryPosMerchantSettleInfo", R.string.progress_dialog_text_loading);
        }

    }

    private void initView() {
        // With FOCUS_BEFORE_DESCENDANTS and touch focus enabled, a tap on the scroll area moves
        // focus off any EditText; returning false leaves the touch for normal scrolling.
        view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        // Both helpers are built with this activity: one for the camera and storage prompts, and
        // picUtils for capture, album, preview and bitmap bytes.
        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);

    }


    /**
     * 验证输入框
     *
     * @param editTexts EditText[] editTexts
     * @return boolean  true 为空  false 不为空
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {
        // Stops at the first empty field, shows that field's content description as the message
        // and returns true. Each filled field before it is added as a param named by its tag, and
        // false is returned only when all are filled. With no arguments the loop never runs and
        // the result stays true.
        boolean isEmpty = true;
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
                showToast(editTexts[i].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            }
            // The view's tag is the param name, so each EditText passed here needs a tag, or
            // getTag().toString() throws.
            addParams(editTexts[i].getTag().toString(), editTexts[i].getText().toString());
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * 点击时 验证TextView
     *
     * @param tvList TextView[] tverList
     * @return boolean true 为空  false 不为空
     */
    private boolean dealTextViewEmpty(TextView... tvList) {
        // Same contract as dealEditTextEmpty, but a view whose tag names an address sends the
        // three stored region codes instead of its text, because that text is only the region
        // names joined together.
        boolean isEmpty = true;
        for (int i = 0; i < tvList.length; i++) {
            if (TextUtils.isEmpty(tvList[i].getText())) {
                showToast(tvList[i].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            }
            switch (tvList[i].getTag().toString()) {
                case "regDetailAddressFlag":
                    addParams("regProvinceCode", sbGbProvCd);
                    addParams("regCityCode", sbGbCityCd);
                    addParams("regAreaCode", sbGbAreaCd);
                    break;
                case "merchantsBusinessAddress":
                    addParams("busProvinceCode", sbMbAProvCd);
                    addParams("busCityCode", sbMbACityCd);
                    addParams("busAreaCode", sbMbAAreaCd);
                    break;
                default:
                    // Any other tag is the param name and the shown text is its value, for example
                    // a date string set by the picker, by OCR or by dealData.
                    addParams(tvList[i].getTag().toString(), tvList[i].getText().toString());
                    break;
            }
            isEmpty = false;
        }
        return isEmpty;
    }


    /**
     * Dispatches by view id. The six image views open the photo menu with their picture code, the
     * check boxes toggle the long-term flags, the date views open a picker, the area and category
     * views start the picker activity, and the next button validates and submits.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivyyzz: //营业执照
                clickTakePhoto(busiLiceNoUrl_code);
                break;
            case R.id.ivfrzm: //法人正面
                clickTakePhoto(frontIdCardUrl_code);
                break;
            case R.id.ivfrfm: //法人反面
                clickTakePhoto(backIdCardUrl_code);
                break;
            case R.id.iv_shopDoorId: //门脸照
                clickTakePhoto(shopDoorUrl_code);
                break;
            case R.id.iv_cashierId: //收银台照
                clickTakePhoto(cashierUrl_code);
                break;
            case R.id.iv_businessSiteId://经营场所照
                clickTakePhoto(businessSiteUrl_code);
                break;
            case R.id.cb_busIsForever: //营业执照是否长期 0
                // Checking sets the flag to "1" and shows 长期 as the end date; unchecking clears
                // the end date, so a real one must be picked before submitting.
                sbBusinessLicenseFlag = cb_busIsForever.isChecked() ? "1" : "0";
                tv_busIndateEnd.setText(cb_busIsForever.isChecked() ? "长期" : "");
                break;
            case R.id.cb_legalIsForever: //法人身份证是否长期 2
                sbCertificateFlag = cb_legalIsForever.isChecked() ? "1" : "0";
                tv_legalIndateEnd.setText(cb_legalIsForever.isChecked() ? "长期" : "");
                break;
            case R.id.tv_busIndateStart: //营业执照起始日期 0
                showStartTime("0");
                break;
            case R.id.tv_busIndateEnd: //营业执照截至日期 0
                showEndTime("0");
                break;
            case R.id.tv_legalIndateStart: //法人身份证起始日期 2
                showStartTime("2");
                break;
            case R.id.tv_legalIndateEnd: //法人身份证截至日期 2
                showEndTime("2");
                break;
            case R.id.tv_reg_area: //工商注册地址
                // The picker's result returns under REQUEST_GB_PROVINCE_CITY and is read by
                // dealAddressData.
                Intent intent = new Intent(MerchantSettleActivity.this, MerchantSettleAddressActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("filterType", "1");
                startActivityForResult(intent, REQUEST_GB_PROVINCE_CITY);
                break;
            case R.id.tv_categoryId: //商户类型
                Intent in = new Intent(MerchantSettleActivity.this, MerchantSettleAddressActivity.class);
                in.putExtra("needLevel", "1");
                in.putExtra("type", "4");
                in.putExtra("filterType", "0");
                startActivityForResult(in, REQUEST_PROVINCE_CITY_SHLX);
                break;
            case R.id.btn_next: //下一步
                // Checks run in screen order, and the first failure shows its toast and returns
                // without submitting; params added by earlier checks are not removed here.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                if (!TextUtils.isEmpty(merchantCode)) {
                    addParams("merchantCode", merchantCode);
                }
                String licenceId = "";
                // A picture counts as present only if its entry in mInsertIcons has a non-empty
                // picId, whether that entry came from an upload reply or from dealData.
                if (mInsertIcons.get(busiLiceNoUrl_code) != null) {
                    licenceId = mInsertIcons.get(busiLiceNoUrl_code).getPicId();
                }
                if (TextUtils.isEmpty(licenceId)) {
                    showToast("请上传营业执照图片", false);
                    return;
                } else {
                    addParams("licenceId", licenceId);
                }
                if (dealEditTextEmpty(et_shortName, et_regName, et_licenceNo)) {
                    return;
                }
                if (dealTextViewEmpty(tv_reg_area)) {
                    return;
                }
                if (dealEditTextEmpty(et_regDetailAddress)) {
                    return;
                }
                // The flag is sent either way. With "0" both dates are required; with "1" only the
                // start is checked and sent, and the end view's 长期 text is not sent.
                addParams("busIsForever", sbBusinessLicenseFlag);
                if (TextUtils.equals("0", sbBusinessLicenseFlag)) {
                    if (dealTextViewEmpty(tv_busIndateStart, tv_busIndateEnd)) {
                        return;
                    }
                } else {
                    if (dealTextViewEmpty(tv_busIndateStart)) {
                        return;
                    }
                }

                // The category comes from sbCategoryId, not from tv_categoryId's text, so a
                // category name shown without a code still fails this check.
                if (TextUtils.isEmpty(sbCategoryId)) {
                    showToast("请选择商户类型", false);
                    return;
                } else {
                    addParams("categoryId", sbCategoryId);
                }
                String legalFrontId = "";
                if (mInsertIcons.get(frontIdCardUrl_code) != null) {
                    legalFrontId = mInsertIcons.get(frontIdCardUrl_code).getPicId();
                }
                if (TextUtils.isEmpty(legalFrontId)) {
                    showToast("请上传法人正面照", false);
                    return;
                } else {
                    addParams("legalFrontId", legalFrontId);
                }
                String legalReverseId = "";
                if (mInsertIcons.get(backIdCardUrl_code) != null) {
                    legalReverseId = mInsertIcons.get(backIdCardUrl_code).getPicId();
                }
                if (TextUtils.isEmpty(legalReverseId)) {
                    showToast("请上传法人国徽照", false);
                    return;
                } else {
                    addParams("legalReverseId", legalReverseId);
                }
                if (dealEditTextEmpty(et_legalName, et_legalCertNo)) {
                    return;
                }
                // Same rule as the licence dates: "0" requires both ID dates, "1" requires only
                // the start.
                addParams("legalIsForever", sbCertificateFlag);
                if (TextUtils.equals("0", sbCertificateFlag)) {
                    if (dealTextViewEmpty(tv_legalIndateStart, tv_legalIndateEnd)) {
                        return;
                    }
                } else {
                    if (dealTextViewEmpty(tv_legalIndateStart)) {
                        return;
                    }
                }
                if (dealEditTextEmpty(et_contactNumber)) {
                    return;
                }
                String shopDoorId = "";
                if (mInsertIcons.get(shopDoorUrl_code) != null) {
                    shopDoorId = mInsertIcons.get(shopDoorUrl_code).getPicId();
                }
                if (TextUtils.isEmpty(shopDoorId)) {
                    showToast("请上传店铺门头照", false);
                    return;
                } else {
                    addParams("shopDoorId", shopDoorId);
                }

                String cashierId = "";
                if (mInsertIcons.get(cashierUrl_code) != null) {
                    cashierId = mInsertIcons.get(cashierUrl_code).getPicId();
                }
                if (TextUtils.isEmpty(cashierId)) {
                    showToast("请上传收银台照", false);
                    return;
                } else {
                    addParams("cashierId", cashierId);
                }

                String businessSiteId = "";
                if (mInsertIcons.get(businessSiteUrl_code) != null) {
                    businessSiteId = mInsertIcons.get(businessSiteUrl_code).getPicId();
                }
                if (TextUtils.isEmpty(businessSiteId)) {
                    showToast("请上传店铺经营场景照", false);
                    return;
                } else {
                    addParams("businessSiteId", businessSiteId);
                }
                // Reached only when every check passed; the reply comes back to onSuccess under
                // submitPosMerchantInfo.
                sendRequestForCallback("submitPosMerchantInfo", R.string.progress_dialog_text_loading);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the given message in the shared dialog with a single button that only dismisses it.
     */
    private void showTip(String notify) {
        dialogshowToast.setMessage(notify)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(0).show();
    }


    /**
     * 起始日期
     */
    private void showStartTime(final String type) {
        // Start dates may range from the same day 100 years ago up to today, so a start date in
        // the future cannot be picked.
        hideInputMethod();
        Calendar start_idcard = Calendar.getInstance();
        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100, start_idcard.get(Calendar.MONTH),
                start_idcard.get(Calendar.DAY_OF_MONTH));

        selectionDate(start_idcard, Calendar.getInstance(), true, type);
    }

    /**
     * 结束日期
     */
    private void showEndTime(final String type) {
        hideInputMethod();
        // If a stored start date fails to parse, the exception is only printed and no picker is
        // shown.
        try {
            Calendar start1_yyzz = Calendar.getInstance();
            Calendar end_yyzz = Calendar.getInstance();
            // The earliest end date is the last picked start date, or today when none has been
            // picked. The latest end date is 100 years ahead. Each document keeps its own
            // picked start date.
            String startDate = "2".equals(type) ? startDate_legal : startDate_yyzz;
            if (!TextUtils.isEmpty(startDate)) {
                start1_yyzz.setTime(sdf.parse(startDate));
            }
            // For example, once a start date is picked, the range runs from that date to the same
            // month and day 100 years after today.
            end_yyzz.set(end_yyzz.get(Calendar.YEAR) + 100, end_yyzz.get(Calendar.MONTH),
                    end_yyzz.get(Calendar.DAY_OF_MONTH));

            selectionDate(start1_yyzz, end_yyzz, false, type);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择日期
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart, final String type) {
        // Writes the picked date to the field and text view chosen by type and isStart: "0" is the
        // business licence and "2" the legal ID, and any other type leaves everything unchanged.
        TimePickerView pvTime = new TimePickerView.Builder(MerchantSettleActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if ("0".equals(type)) { //营业执照
                    if (isStart) {
                        startDate_yyzz = sdf.format(date);
                        tv_busIndateStart.setText(startDate_yyzz);

                    } else {
                        endDate_yyzz = sdf.format(date);
                        tv_busIndateEnd.setText(endDate_yyzz);
                    }
                } else if ("2".equals(type)) { //法人身份证
                    if (isStart) {
                        startDate_legal = sdf.format(date);
                        tv_legalIndateStart.setText(startDate_legal);

                    } else {
                        endDate_yyzz = sdf.format(date);
                        tv_legalIndateEnd.setText(endDate_yyzz);
                    }
                }
            }
        }).setRangDate(start, end).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        // The picker shows years, months and days only, and the listener above runs only when the
        // user confirms a date.
        pvTime.show();
    }


    /**
     * 点击 请求权限 打开 选择
     *
     * @param urlCode 图片类型 code
     */
    private void clickTakePhoto(final String urlCode) {
        // Remembers which picture the coming photo is for, then offers a preview item only when an
        // uploaded URL for that code already exists.
        choose_pic_code = urlCode;
        String url = null;
        if (mInsertIcons.get(urlCode) != null) {
            url = mInsertIcons.get(urlCode).getPicUrl();
        }
        LogUtil.e("devuser", "choose_pic_code==" + choose_pic_code + "===url==" + url);
        if (!TextUtils.isEmpty(url)) {
            choosePic(true, url);
        } else {
            choosePic(false, url);
        }
    }

    /**
     * 选择图片
     */
    private void choosePic(final boolean isshow, final String urlShow) {
        // The menu has three items with a preview or two without; the click handler below maps
        // both layouts onto the same action indexes.
        final String[] stringItems;
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this.context, stringItems, null);
        dialog.cornerRadius(5);
        dialog.itemHeight(45);
        dialog.itemTextSize(14);
        dialog.cancelTextSize(14);
        dialog.isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 无预览项时，位置后移一位以对齐菜单
                int index = isshow ? position : position + 1;
                // Example: without preview, tapping the first item (拍照, position 0) gives index 1,
                // the camera; with preview, position 0 stays index 0 and previews urlShow.
                switch (index) {
                    case 0:
                        if (picUtils != null) {
                            picUtils.showPopupwindow(llTop, urlShow);
                        }
                        break;
                    case 1:
                        // The camera opens only if CAMERA is granted; otherwise a toast asks the
                        // user to allow it.
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    picUtils.takePhoto();
                                } else {
                                    showToast("请打开拍照权限", false);
                                }
                            }
                        });

                        break;
                    case 2:
                        // RxPermissions emits true only when every requested permission is
                        // granted, so both storage permissions are needed before the album opens.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    picUtils.openAlbum();
                                } else {
                                    showToast("请打开读取内存权限", false);
                                }
                            }
                        });
                        break;
                }
                // The dialog closes right after any item is tapped, even while a permission prompt
                // is still pending.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that carries a parseable regBean list is handled as a picker result even if its
        // request code is not a picker code.
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying a parseable "regBean" list comes from the address or category picker
        // and is handled entirely there. Anything else falls through to the photo cases below.
        if (null != data && resultCode == RESULT_OK) {
            // getResultBean returns null when there is no regBean extra, because Gson returns null
            // for a null string, so photo results pass on to the switch below.
            List<AddressEntity.ResultBeanBean.DataListBean> resultBean = getResultBean(data);
            if (null != resultBean) {
                dealAddressData(requestCode, resultBean);
                return;
            }
        }


        // Photo results: request code 1 reads the fixed camera output file and 2 resolves the
        // album URI; other codes and canceled results do nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1: //拍照
                        // The camera result is read from sb_choose.jpg in the app's external
                        // pictures directory, not from the intent, so data may be null here.
                        File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                        uploadPhoto(temp.getAbsolutePath());
                        break;
                    case 2: //调用系统相册 或其它图库
                        // The album result needs the intent's URI, which picUtils turns into a
                        // file path for uploadPhoto.
                        if (null != data) {
                            uploadPhoto(picUtils.getRealPathFromURI(data.getData()));
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 地址选择回传 区别不同type
     */
    private void dealAddressData(int requerstCode, List<AddressEntity.ResultBeanBean.DataListBean> mSelectList) {
        // An empty or missing selection leaves the stored codes and the shown text untouched.
        if (null == mSelectList || mSelectList.size() <= 0) {
            return;
        }
        String showText = "";
        switch (requerstCode) {
            case REQUEST_GB_PROVINCE_CITY: //工商注册地址
                // Three or more entries use the first three as province, city and area. For
                // example, a list of five uses entries 0 to 2, ignores the rest and shows the
                // three names joined with no separator. Two entries clear the area code; one
                // clears both city and area.
                if (mSelectList.size() == 3 || 3 < mSelectList.size()) {
                    sbGbProvCd = mSelectList.get(0).getCode();
                    sbGbCityCd = mSelectList.get(1).getCode();
                    sbGbAreaCd = mSelectList.get(2).getCode();
                    showText = mSelectList.get(0).getName() + mSelectList.get(1).getName() + mSelectList.get(2).getName();
                } else if (mSelectList.size() == 2) {
                    sbGbProvCd = mSelectList.get(0).getCode();
                    sbGbCityCd = mSelectList.get(1).getCode();
                    sbGbAreaCd = "";
                    showText = mSelectList.get(0).getName() + mSelectList.get(1).getName();
                } else if (mSelectList.size() == 1) {
                    sbGbProvCd = mSelectList.get(0).getCode();
                    sbGbCityCd = "";
                    sbGbAreaCd = "";
                    showText = mSelectList.get(0).getName();
                }

                tv_reg_area.setText(showText);

                break;
            case REQUEST_PROVINCE_CITY_JYDZ: //经营地址
                // Same level rules as the registered address, but stored in the main business
                // address fields.
                if (mSelectList.size() == 3 || 3 < mSelectList.size()) {
                    sbMbAProvCd = mSelectList.get(0).getCode();
                    sbMbACityCd = mSelectList.get(1).getCode();
                    sbMbAAreaCd = mSelectList.get(2).getCode();
                    showText = mSelectList.get(0).getName() + mSelectList.get(1).getName() + mSelectList.get(2).getName();
                } else if (mSelectList.size() == 2) {
                    sbMbAProvCd = mSelectList.get(0).getCode();
                    sbMbACityCd = mSelectList.get(1).getCode();
                    sbMbAAreaCd = "";
                    showText = mSelectList.get(0).getName() + mSelectList.get(1).getName();
                } else if (mSelectList.size() == 1) {
                    sbMbAProvCd = mSelectList.get(0).getCode();
                    sbMbACityCd = "";
                    sbMbAAreaCd = "";
                    showText = mSelectList.get(0).getName();
                }
                tv_merchantsBusinessAddress.setText(showText);
                break;
            case REQUEST_PROVINCE_CITY_SHLX: //商户类型
                // Only entry 0 counts, so the category code and name come from the first
                // selection; an empty list has already returned above.
                if (mSelectList.size() == 1 || 1 < mSelectList.size()) {
                    sbCategoryId = mSelectList.get(0).getCode();
                    showText = mSelectList.get(0).getName();
                }
                tv_categoryId.setText(showText);
                break;
            default:
                break;

        }
    }

    /**
     * 数据处理
     *
     * @param data
     * @return
     */
    private List<AddressEntity.ResultBeanBean.DataListBean> getResultBean(Intent data) {
        // regBean holds a JSON array of the selected entries; a missing extra gives null, which
        // makes onActivityResult treat the result as a photo.
        String regBean = data.getStringExtra("regBean");
        List<AddressEntity.ResultBeanBean.DataListBean> mSelectList = new Gson().fromJson(regBean, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
        }.getType());
        return mSelectList;
    }

    /**
     * @param path
     */
    public void uploadPhoto(String path) {
        // Compresses the picture with ImageFactory.ratio2 and keeps it in littleBitmap for the OCR
        // step that follows the upload reply.
        littleBitmap = ImageFactory.ratio2(path);
        LogUtils.loge("操作后的图片大小:" + littleBitmap.getByteCount() + "," + littleBitmap.getWidth() + "," + littleBitmap.getHeight());
        // The upload carries the type code of the last tapped view; for the licence code "06"
        // picName becomes "06-.jpg", and picStr is the Base64 of the bytes picUtils.getContent
        // gives for the bitmap.
        addParams("picType", choose_pic_code);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        addParams("picName", choose_pic_code + "-" + ".jpg");
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }

    /**
     * Replies are handled in onSuccess instead; this callback does nothing.
     */
    @Override
    protected void onBack(JSONObject jsonObject, String id) {

    }

    /**
     * Routes each reply by the request name it was sent under. Each branch parses the whole JSON
     * with Gson into its entity and treats code "0000" as success.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String sign) {
        super.onSuccess(jsonData, sign);
        LogUtils.loge("" + jsonData.toString());
        if ("submitPosMerchantInfo".equals(sign)) {
            LogUtils.loge("下一步" + jsonData.toString());
            MerchantSettleResponseEntity en = new Gson().fromJson(jsonData.toString(), MerchantSettleResponseEntity.class);
            // On success the returned merchantCode replaces the current one, so a later submit
            // from this screen carries it, and the result bean is handed to the second step as a
            // Serializable extra.
            if (null != en && "0000".equals(en.getCode())) {
                if (null != en.getResultBean()) {
                    if (null != en.getResultBean() && null != en.getResultBean().getMerchant()) {
                        merchantCode = en.getResultBean().getMerchant().getMerchantCode();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("merchantSettleResult", en.getResultBean());
                    startActivity(MerchantSettle2Activity.class, bundle);
                } else {
                    showToast("暂无数据，请稍后重试", false);
                }
            } else {
                showToast(en.getDesc(), false);
            }
        } else if ("fileImgUpload".equals(sign)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            // Upload reply: the returned picture is stored under its returned picType, replacing
            // any earlier one of that type, and the matching view loads its URL.
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {

                String picType = entity.getResultBean().getPicType();
                String picName = entity.getResultBean().getPicName();
                String picUrl = entity.getResultBean().getPicUrl();
                String picId = entity.getResultBean().getPicId();
                InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
                insertSettleIcon.setPicName(picName);
                insertSettleIcon.setPicType(picType);
                insertSettleIcon.setPicUrl(picUrl);
                insertSettleIcon.setPicId(picId);
                mInsertIcons.put(picType, insertSettleIcon);

                switch (picType) {
                    case busiLiceNoUrl_code: //营业执照
                        loadImgToView(picUrl, ivyyzz, R.drawable.icon_apply_yyzz);
                        // The licence and the two ID sides then go to OCR with the same compressed
                        // bitmap; the OCR reply arrives later under its own request name.
                        dealOrcYyzz(littleBitmap);
                        break;
                    case frontIdCardUrl_code: //法人正面
                        loadImgToView(picUrl, ivfrzm, R.drawable.icon_apply_zm);
                        // side is set before the OCR request so that its reply can tell a front
                        // result from a back result.
                        side = "0";
                        dealOrcSfz(side, littleBitmap);
                        break;
                    case backIdCardUrl_code: //法人反面
                        loadImgToView(picUrl, ivfrfm, R.drawable.icon_apply_fm);
                        side = "1";
                        dealOrcSfz(side, littleBitmap);
                        break;
                    case shopDoorUrl_code: //门脸照
                        loadImgToView(picUrl, iv_shopDoorId, R.drawable.icon_wx_add);
                        break;
                    case cashierUrl_code:  //收银台照
                        loadImgToView(picUrl, iv_cashierId, R.drawable.icon_wx_add);
                        break;
                    case businessSiteUrl_code: //经营场景照
                        loadImgToView(picUrl, iv_businessSiteId, R.drawable.icon_wx_add);
                        break;

                    default:
                        break;
                }
            }
        } else if ("queryPosMerchantSettleInfo".equals(sign)) {
            MerchantSettleResponseEntity entity = new Gson().fromJson(jsonData.toString(), MerchantSettleResponseEntity.class);
            // Query reply: shows any reject reason as a dialog, then fills the whole form through
            // dealData.
            if (TextUtils.equals("0000", entity.getCode())) {

                if (null != entity.getResultBean()) {
                    if (!TextUtils.isEmpty(entity.getResultBean().getRejectReason())) { //拒绝原因
                        showTip(entity.getResultBean().getRejectReason());
                    }
                    MerchantBean merchant = entity.getResultBean().getMerchant();
                    dealData(merchant);
                } else {
                    showToast("暂无数据", true);
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("queryIdCardInfoHandler".equals(sign)) {  //法人 身份证信息 OCR识别
            PictureUpLoadEntity entity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (null != resultBean) {
                    // side still holds the value from the last ID upload, so the reply fills
                    // either the name and ID number or the validity dates.
                    if (side.equals("0")) { //正面
                        et_legalName.setText(resultBean.getName());//法人姓名
                        et_legalCertNo.setText(resultBean.getCitizenIdNumber());//法人身份证号码
                    } else if (side.equals("1")) { //反面
                        if (null != resultBean.getDataBean()) {
                            tv_legalIndateStart.setText(resultBean.getDataBean().getCertifStartDateDeal());//法人 身份证年月日
                            tv_legalIndateEnd.setText(resultBean.getDataBean().getCertifEndDateDeal());//法人 身份证年月日
                            // The OCR reply sets both the sent flag and the check box, so the
                            // next-step check follows the recognised long-term state.
                            sbCertificateFlag = resultBean.getDataBean().iscertifLong(); //法人身份证是否长期 0 否 1 是
                            cb_legalIsForever.setChecked(resultBean.getDataBean().iscertiLongCheck());
                        }

                    }
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("ocrBusinessAuth".equals(sign)) { //营业执照信息识别
            YyzzOcrLoadEntity entity = new Gson().fromJson(jsonData.toString(), YyzzOcrLoadEntity.class);
            // Licence OCR fills the company name, licence number, address and dates, and it sets
            // the long-term flag and check box together.
            if ("0000".equals(entity.getCode())) {
                YyzzOcrResultEntity resultBean = entity.getResultBean();
                if (null != resultBean && null != resultBean) {
                    et_regName.setText(resultBean.getCompany_name()); //企业名称
                    et_licenceNo.setText(resultBean.getSerial_number()); //营业执照号码
                    et_regDetailAddress.setText(resultBean.getAddress()); //企业注册地址
                    tv_busIndateStart.setText(resultBean.getBussiStartDateDeal()); //营业执照开始时间 年月日
                    tv_busIndateEnd.setText(resultBean.getBussiEndDateDeal()); //营业执照结束时间 年月日
                    sbBusinessLicenseFlag = resultBean.isBussiLong(); //营业执照是否长期 0 否 1 是
                    cb_busIsForever.setChecked(resultBean.isBussiLongCheck());
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }

    /**
     * 显示商户数据
     *
     * @param oneEntity
     */
    private void dealData(MerchantBean oneEntity) {
        // A missing merchant leaves the form as it is.
        if (null == oneEntity) { //无数据返回
            return;
        }

        et_legalName.setText(oneEntity.getLegalName());
        et_shortName.setText(oneEntity.getShortName());
        et_licenceNo.setText(oneEntity.getLicenceNo());
        et_regName.setText(oneEntity.getRegName());

        // Codes are kept for submitting, while the view shows the province, city and area names
        // joined with no separator.
        sbGbProvCd = oneEntity.getRegProvinceCode();
        sbGbCityCd = oneEntity.getRegCityCode();
        sbGbAreaCd = oneEntity.getRegAreaCode();
        tv_reg_area.setText(oneEntity.getRegProvinceName() + oneEntity.getRegCityName()
                + oneEntity.getRegAreaName());

        et_regDetailAddress.setText(oneEntity.getRegDetailAddress());
        tv_busIndateStart.setText(oneEntity.getBusIndateStart());
        // When the record is long-term the end view shows 长期, matching what the check box click
        // would show.
        tv_busIndateEnd.setText(oneEntity.busIsForever() ? "长期" : oneEntity.getBusIndateEnd());

        cb_busIsForever.setChecked(oneEntity.busIsForever());
        sbBusinessLicenseFlag = oneEntity.getBusIsForever();
        tv_categoryId.setText(oneEntity.getCategoryName());
        sbCategoryId = oneEntity.getCategoryId();
        tv_certificateType.setText(oneEntity.getLegalCertName());
        et_legalCertNo.setText(oneEntity.getLegalCertNo());
        tv_legalIndateStart.setText(oneEntity.getLegalIndateStart());
        tv_legalIndateEnd.setText(oneEntity.legalIsForever() ? "长期" : oneEntity.getLegalIndateEnd());
        cb_legalIsForever.setChecked(oneEntity.legalIsForever());
        sbCertificateFlag = oneEntity.getLegalIsForever();
        et_contactNumber.setText(oneEntity.getContactNumber());

        //营业执照
        loadImgToView(oneEntity.getLicenceUrl(), ivyyzz, R.drawable.icon_apply_yyzz);
        //法人正面
        loadImgToView(oneEntity.getLegalFrontUrl(), ivfrzm, R.drawable.icon_apply_zm);

        //法人反面
        loadImgToView(oneEntity.getLegalReverseUrl(), ivfrfm, R.drawable.icon_apply_fm);

        //收银台照
        loadImgToView(oneEntity.getCashierUrl(), iv_cashierId, R.drawable.icon_wx_add);
        //门脸照
        loadImgToView(oneEntity.getShopDoorUrl(), iv_shopDoorId, R.drawable.icon_wx_add);

        //经营场所照
        loadImgToView(oneEntity.getBusinessSiteUrl(), iv_businessSiteId, R.drawable.icon_wx_add);

        // Seeds mInsertIcons from the saved record, so that the next-step check finds picture ids
        // and tapping an image offers a preview without a new upload.
        mInsertIcons.put(busiLiceNoUrl_code, new InsertSettleIcon(oneEntity.getLicenceId(), busiLiceNoUrl_code, oneEntity.getLicenceUrl())); //营业执照
        mInsertIcons.put(frontIdCardUrl_code, new InsertSettleIcon(oneEntity.getLegalFrontId(), frontIdCardUrl_code, oneEntity.getLegalFrontUrl())); //法人正面
        mInsertIcons.put(backIdCardUrl_code, new InsertSettleIcon(oneEntity.getLegalReverseId(), backIdCardUrl_code, oneEntity.getLegalReverseUrl())); //法人反面
        mInsertIcons.put(shopDoorUrl_code, new InsertSettleIcon(oneEntity.getShopDoorId(), shopDoorUrl_code, oneEntity.getShopDoorUrl())); //门脸照
        mInsertIcons.put(cashierUrl_code, new InsertSettleIcon(oneEntity.getCashierId(), cashierUrl_code, oneEntity.getCashierUrl())); //收银台照
        mInsertIcons.put(businessSiteUrl_code, new InsertSettleIcon(oneEntity.getBusinessSiteId(), businessSiteUrl_code, oneEntity.getBusinessSiteUrl())); //经营场所照

    }

    /**
     * 加载网络图片，不做缓存
     */
    public void loadImgToView(final String imgUrl, final ImageView curShowView, int default_icon) {
        // An empty URL leaves the view's current image in place.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Memory and disk caching are both off, so each call fetches the image again; the default
        // icon shows while loading and on failure.
        RequestOptions options = new RequestOptions().error(default_icon).skipMemoryCache(true)
                .placeholder(default_icon).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(imgUrl).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                LogUtil.e("onResourceReady==" + imgUrl);
                // Clears the view's source image before Glide sets the loaded drawable; returning
                // false here, and in onLoadFailed, lets Glide go on to set the drawable or the
                // error icon.
                curShowView.setImageResource(0);
                return false;
            }
        }).into(curShowView);
    }

    /**
     * ORC 上传 法人证件信息
     */
    private void dealOrcSfz(String side, Bitmap bm) {
        // side "0" asks for front-side recognition and "1" for the back; the reply is matched by
        // the side field, which holds the same value when this is called.
        addParams("side", side);
        addParams("picStr", "" + Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 营业执照识别
     *
     * @param bm bm
     */
    private void dealOrcYyzz(Bitmap bm) {
        // Sends the compressed licence bitmap as Base64 under pic; the reply returns to onSuccess
        // under ocrBusinessAuth.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pic", "" + Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("ocrBusinessAuth", R.string.progress_dialog_text_loading);
    }
}
