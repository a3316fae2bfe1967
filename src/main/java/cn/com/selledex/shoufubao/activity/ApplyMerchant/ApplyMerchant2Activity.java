/*
 * Drives the second step of a merchant application, the settlement account form. The form is
 * filled either from a serialized ApplyQueryTwoEntity in the launching intent or from defaults.
 * The settle type and legal-person flags then decide which name fills the account name field,
 * whether that field is editable, and whether the non-legal-person ID section and the SMS code row
 * are shown. Photos taken by camera or picked from the album are compressed, uploaded, recorded in
 * mInsertIcons by picture type, and then sent to ID card or bank card OCR, whose replies fill form
 * fields. Bank and branch choices come back from picker screens through mRxManager events
 * registered in onResume. The next button checks the fields in a fixed order, adds each value with
 * addParams, and on a "0000" reply opens the third step.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.DebitCardOcrEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.ChooseKaiHuHangActivity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.ChooseZhiHangActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryImgEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryTwoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.QueryBankEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.InsertSettleIcon;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.views.CountDownButton;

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
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements CountDownDelegateListener so btnCountdown can report each tick and its end through
 * onCountDown and onCountDownonFinished.
 */
public class ApplyMerchant2Activity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {
    /**
     * The account attribute radio pair. click() maps these ids to sbSettleType "0" or "1", and
     * enableSwithBotton can lock them.
     */
    @BindView(R.id.rb_private_account)
    RadioButton rb_private_account;
    @BindView(R.id.rb_enterprise_account)
    RadioButton rb_enterprise_account;
    /**
     * The legal-person settlement radio pair. click() maps these ids to sbPersonSettleFlag "0"
     * (yes) or "1" (no).
     */
    @BindView(R.id.rb_Legalsettle_yes)
    RadioButton rb_Legalsettle_yes;
    @BindView(R.id.rb_Legalsettle_no)
    RadioButton rb_Legalsettle_no;
    @BindView(R.id.et_accountName)
    EditText et_accountName;
    @BindView(R.id.et_accountCardNo)
    EditText et_accountCardNo;
    @BindView(R.id.tv_openingBank)
    TextView tv_openingBank;
    @BindView(R.id.tv_openingBankName)
    TextView tv_openingBankName;
    @BindView(R.id.et_merchantsContactsName)
    EditText et_merchantsContactsName;
    @BindView(R.id.et_merchantsContactsPhone)
    EditText et_merchantsContactsPhone;
    /**
     * ID number of the non-legal person. It is filled by front-side ID OCR and is required at
     * submit only when the flag is "1".
     */
    @BindView(R.id.et_noPersonCertificateNo)
    EditText et_noPersonCertificateNo;
    @BindView(R.id.ivnofrzm)
    ImageView ivnofrzm;
    @BindView(R.id.ivnofrfm)
    ImageView ivnofrfm;
    @BindView(R.id.iv_settleBankCardImg)
    ImageView iv_settleBankCardImg;
    /**
     * Holds the non-legal-person ID photos and number. It is shown only when legal-person
     * settlement is "no".
     */
    @BindView(R.id.ll_nolegal_info)
    LinearLayout ll_nolegal_info;
    @BindView(R.id.ll_self)
    LinearLayout ll_self;
    /**
     * SMS code row. dealEtAccountNameEnableStatus makes it visible only in the non-legal-person
     * branch, and submit sends messageCode only while it is visible.
     */
    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    @BindView(R.id.lltop)
    RelativeLayout llTop;
    @BindView(R.id.et_messageCode)
    EditText et_messageCode;
    @BindView(R.id.btn_countdown)
    CountDownButton btnCountdown;

    /**
     * Comes from the intent. The value "2" fixes the account as private with legal-person
     * settlement and makes the radio buttons unclickable.
     */
    private String merchantsType;
    private String sbBankCode;                //开户行code
    private String sbBranchBankId;                //开户支行code
    /**
     * Starts empty, so the next button refuses to submit until the user picks an attribute or an
     * echoed entity or merchant type "2" sets one.
     */
    private String sbSettleType = "";               //账号属性  1 对公  0 对私
    /**
     * Uses "0" for yes and "1" for no, as written by click(). It is sent only when sbSettleType is
     * "0".
     */
    private String sbPersonSettleFlag = "0";   //是否法人结算
    /**
     * Created in initView. It converts bitmaps to bytes, shows the preview popup, and starts the
     * camera or album.
     */
    private PicUtils picUtils;
    /**
     * The compressed bitmap from the most recent upPhoto. It is kept so that, once the upload
     * reply arrives, the same image is sent to ID or bank card OCR.
     */
    private Bitmap littleBitmap;
    /**
     * choose_pic_code is the picture type of the slot last tapped, and upPhoto sends it as
     * picType. side records which ID side was last sent to OCR; the OCR reply handler fills fields
     * only when it is "0".
     */
    private String choose_pic_code = "", currentViewUrl, currentViewUrlName, side;
    /**
     * Preview bitmaps keyed by picture URL. Weak keys let an entry disappear once its key string
     * is no longer strongly held, and a missing entry simply causes the preview to be fetched
     * again.
     */
    private WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<>();
    private String preview_pic_url = "";                                //预览的图片的url
    private String preview_pic_code = "";                               //预览的图片的code

    /**
     * Echoed from the entity. At submit, the matching mInsertIcons entry replaces each of these
     * when one exists, so a fresh upload wins over the echoed URL.
     */
    private String frontIdCardUrl = "", backIdCardUrl = "", settleBankCardImgUrl;
    private String frontIdCardUrlName = "", backIdCardUrlName = "", settleBankCardImgUrlName;
    /**
     * These codes are sent as picType on upload, come back as picType in the upload reply, and are
     * the keys of mInsertIcons.
     */
    private static final String frontIdCardUrl_code = "10";       //身份证证正面
    private static final String backIdCardUrl_code = "11";        //身份证反面
    private static final String settleBankCardImgUrl_code = "03"; //结算银行卡开户行照片
    /**
     * Latest picture per type. It is filled from the entity's image list and from each upload
     * reply, and a later put for the same type replaces the earlier one.
     */
    private Map<String, InsertSettleIcon> mInsertIcons = new HashMap<>();

    /**
     * Sent with both the upload and the preview requests.
     */
    private String orgCode = "48502000";
    /**
     * Temporary merchant number from the intent, sent with each upload and with the step-two
     * submission.
     */
    private String tmpMerNo = "";
    /**
     * Bank carried in from the intent. When non-empty, dealData uses it instead of the echoed bank
     * and disables the bank picker.
     */
    private String bankWorkCode;
    private String bankWorkName;
    /**
     * These three strings are the sources dealEtAccountNameEnableStatus writes into
     * et_accountName: business name for type "1", certificate name for legal-person private
     * accounts, and noCertificateName otherwise.
     */
    private String busRegisteName = "";
    private String certificateName = "";
    private String noCertificateName = "";
    /**
     * Read from the intent and only passed on to step three. dealLayoutDefaultStatus derives its
     * own local flag of the same name from merchantsType.
     */
    private boolean isXwMerch;
    public RxPermissions rxPermissions;

    /**
     * 处理身份证信息
     */
    private void dealOrcSfz(String side, Bitmap mBitmap) {
        // side is "0" for the front and "1" for the back. The reply is handled in onSuccess under
        // "queryIdCardInfoHandler", which reads the field side, not this parameter.
        addParams("side", side);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(mBitmap)) + "");
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 处理银行卡信息
     */
    private void dealOrcDebitCard(Bitmap mBitmap) {
        // The image is sent as Base64 of the bitmap's bytes. The reply is handled in onSuccess
        // under "orcDebitCard".
        addParams("picStr", Base64Utils.encode(picUtils.getContent(mBitmap)));
        sendRequestForCallback("orcDebitCard", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject obj, String mAction) {
        super.onSuccess(obj, mAction);
        LogUtils.loge(obj.toString());
        if ("merchantsApplyTwo".equals(mAction)) {
            LogUtils.loge("two下一步" + obj.toString());
            ApplyQueryEntity mEntity = new Gson().fromJson(obj.toString(), ApplyQueryEntity.class);
            if (mEntity != null && TextUtils.equals("0000", mEntity.getCode())) {
                if (mEntity.getResultBean() != null) {
                    // Carries the server's temporary merchant number, shop name and step-three DTO
                    // into ApplyMerchant3Activity.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("tmpMerNo", mEntity.getResultBean().getTmpMerNo());
                    mBundle.putString("shopName", mEntity.getResultBean().getShopName());
                    mBundle.putBoolean("isXwMerch", isXwMerch);
                    mBundle.putSerializable("merchantsApplyThreeDto", mEntity.getResultBean().getMerchantsApplyThreeDto());
                    startActivity(ApplyMerchant3Activity.class, mBundle);
                } else {
                    showToast("暂无数据", false);
                }
            } else {
                showToast(mEntity.getDesc(), false);
            }
        } else if ("merchantUploadPicHandler".equals(mAction)) {
            LogUtils.loge("选择图片 json=" + obj.toString());
            ChoosePhotoEntity mEntity = new Gson().fromJson(obj.toString(), ChoosePhotoEntity.class);
            String code = mEntity.getCode();
            if ("0000".equals(code)) {
                String picType = mEntity.getResultBean().getPicType();
                String picName = mEntity.getResultBean().getPicName();
                String picUrl = mEntity.getResultBean().getPicUrl();
                InsertSettleIcon mIcon = new InsertSettleIcon();
                mIcon.setPicName(picName);
                mIcon.setPicType(picType);
                mIcon.setPicUrl(picUrl);
                // The icon is stored before branching, so submit and preview use the new URL even
                // if the OCR request that follows fails.
                mInsertIcons.put(picType, mIcon);
                switch (picType) {
                    case backIdCardUrl_code:
                        loadImgToView(picUrl, ivnofrfm, R.drawable.icon_apply_fm);
                        // side must be set before the OCR request, because the reply handler reads
                        // it. A back-side result ("1") fills no fields.
                        side = "1";
                        dealOrcSfz("1", littleBitmap);
                        break;
                    case frontIdCardUrl_code:
                        loadImgToView(picUrl, ivnofrzm, R.drawable.icon_apply_zm);
                        side = "0";
                        dealOrcSfz("0", littleBitmap);
                        break;
                    case settleBankCardImgUrl_code:
                        loadImgToView(picUrl, iv_settleBankCardImg, R.drawable.icon_img_upload_default);
                        dealOrcDebitCard(littleBitmap);
                        break;
                }
            }
        } else if ("queryIdCardInfoHandler".equals(mAction)) {
            PictureUpLoadEntity mEntity = new Gson().fromJson(obj.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(mEntity.getCode())) {
                LegalCardResultEntity resultBean = mEntity.getResultBean();
                // Only the front side carries name and ID number. The name is written only while
                // et_accountName is enabled, so the locked legal-person certificate name is never
                // replaced. noCertificateName keeps the value so later calls to
                // dealEtAccountNameEnableStatus can restore it.
                if (resultBean != null && side.equals("0")) {
                    if (et_accountName.isEnabled()) {
                        noCertificateName = resultBean.getName();
                        et_accountName.setText(noCertificateName);
                    }
                    et_noPersonCertificateNo.setText(resultBean.getCitizenIdNumber());
                }
            } else {
                showToast(mEntity.getDesc(), false);
            }
        } else if ("fuzzyQueryBankBin".equals(mAction)) {
            QueryBankEntity mEntity = new Gson().fromJson(obj.toString(), QueryBankEntity.class);
            // Only a failed reply has an effect here: its desc is shown.
            if (!"0000".equals(mEntity.getCode())) {
                showToast(mEntity.getDesc(), false);
            }
        } else if ("orcDebitCard".equals(mAction)) {
            DebitCardOcrEntity mEntity = new Gson().fromJson(obj.toString(), DebitCardOcrEntity.class);
            if ("0000".equals(mEntity.getCode())) {
                if (mEntity.getResultBean() != null) {
                    // The card number is always filled, but the bank name and code change only
                    // while tv_openingBank is enabled, which is false once a bank was carried in
                    // through bankWorkCode.
                    et_accountCardNo.setText(mEntity.getResultBean().getCard_number());
                    if (tv_openingBank.isEnabled()) {
                        tv_openingBank.setText(mEntity.getResultBean().getInsIdNm());
                        //防止开户行改标识，出现支行错误
                        if (!TextUtils.equals(mEntity.getResultBean().getInsIdCd(), sbBankCode)) {
                            tv_openingBankName.setText("");
                        }
                        // The code is updated after the comparison so the old code is compared
                        // with the new one. For example, with old code A and OCR code B, the
                        // branch text is cleared and then sbBankCode becomes B.
                        sbBankCode = mEntity.getResultBean().getInsIdCd();
                    }
                }
            } else {
                showToast(mEntity.getDesc(), false);
            }
        } else if (mAction.equals("messageSend")) {
            BaseResponseEntity mEntity = new Gson().fromJson(obj.toString(), BaseResponseEntity.class);
            if ("0000".equals(mEntity.getCode())) {
                showToast("发送成功", false);
                // The countdown starts only after the server confirms the SMS was sent, so a
                // failed send leaves the button usable.
                btnCountdown.countDown();
            } else {
                showToast(mEntity.getDesc(), false);
            }
        }
    }

    //根据账号模糊查店开户行
    private void queryCardData(String accountCardNo) {
        LogUtil.e("xlee", "accountCardNo==" + accountCardNo.length() + "===" + "accountCardNo==" + accountCardNo);
        addParams("accountCardNo", accountCardNo);
        sendRequestForCallback("fuzzyQueryBankBin", R.string.progress_dialog_text_loading);
    }

    /**
     * A null entity means nothing to echo, so defaults apply. Otherwise echoDefault runs first,
     * because the name logic and the bank comparison below read the fields it sets.
     */
    private void dealData(ApplyQueryTwoEntity entity) {
        if (entity == null) {
            setDefaultValue();
        } else {
            echoDefault(entity);
            rb_private_account.setChecked(entity.isSelf());
            rb_enterprise_account.setChecked(entity.isBusi());

            // The private-account section is shown only when the echoed account is private.
            hideOrShowAccountAttrLayout(entity.isSelf());
            rb_Legalsettle_yes.setChecked(entity.isLegalPersonYes());
            rb_Legalsettle_no.setChecked(entity.isLegalPersonNo());


            et_noPersonCertificateNo.setText(entity.getNoPersonCertificateNo());
            ll_nolegal_info.setVisibility(entity.isLegalPersonNo() ? View.VISIBLE : View.GONE);
            et_accountCardNo.setText(entity.getAccountCardNo());

            tv_openingBank.setText(entity.getCartBankName());
            tv_openingBankName.setText(entity.getOpeningBankName());

            //带入了银行时以带入的银行为准，且开户行不可再选
            if (!TextUtils.isEmpty(bankWorkCode)) {
                // The echoed branch is cleared only when the carried-in bank differs from the
                // echoed one. For example, carried code X with echoed code X keeps the branch,
                // while echoed code Y is replaced by X with its name and an empty branch.
                if (!TextUtils.equals(bankWorkCode, entity.getCartBankCode())) {
                    tv_openingBankName.setText("");
                    tv_openingBank.setText(bankWorkName);
                    sbBankCode = bankWorkCode;
                }
                // The picker is disabled whether or not the codes matched, which also stops bank
                // card OCR from changing the bank.
                tv_openingBank.setEnabled(false);
            }

            et_merchantsContactsName.setText(entity.getMerchantsContactsName());
            et_merchantsContactsPhone.setText(entity.getMerchantsContactsPhone());
            loadImgToView(entity.getNoCertificateFacePhoto(), ivnofrzm, R.drawable.icon_apply_zm);
            loadImgToView(entity.getNoCertificateReverseSide(), ivnofrfm, R.drawable.icon_apply_fm);
            loadImgToView(entity.getSettleBankCardImg(), iv_settleBankCardImg, R.drawable.icon_img_upload_default);
            List<ApplyQueryImgEntity> mImgList = entity.getImgList();
            // Each echoed image becomes an InsertSettleIcon keyed by docType, so submit and
            // preview use these names and URLs like freshly uploaded ones.
            for (int i = 0; i < mImgList.size(); i++) {
                InsertSettleIcon mIcon = new InsertSettleIcon();
                mIcon.setPicName(mImgList.get(i).getFileName());
                mIcon.setPicType(mImgList.get(i).getDocType());
                mIcon.setPicUrl(mImgList.get(i).getUrl());
                mInsertIcons.put(mImgList.get(i).getDocType(), mIcon);
            }
            // The echoed account name goes into the source variable for its branch, so the call
            // below writes it back instead of the intent default. Private legal-person accounts
            // keep certificateName from the intent.
            if (entity.isSelf() && entity.isLegalPersonNo()) {
                noCertificateName = entity.getAccountName();
            } else if (entity.isBusi()) {
                busRegisteName = entity.getAccountName();
            }
            dealEtAccountNameEnableStatus();

            // After an echo, the radio buttons stay clickable unless merchantsType is "2".
            enableSwithBotton(!TextUtils.equals("2", merchantsType));
        }
    }

    /**
     * Copies the echoed codes and URLs into the fields that the name logic, the pickers and submit
     * read.
     */
    private void echoDefault(ApplyQueryTwoEntity entity) {
        sbSettleType = entity.getSettleTypeCode();
        sbPersonSettleFlag = entity.getPersonSettleFlagCode();
        frontIdCardUrl = entity.getNoCertificateFacePhoto();
        backIdCardUrl = entity.getNoCertificateReverseSide();
        settleBankCardImgUrl = entity.getSettleBankCardImg();
        sbBranchBankId = entity.getOpeningBankCode();
        sbBankCode = entity.getCartBankCode();
    }

    /**
     * An empty URL leaves the view as it is. Memory and disk caching are turned off so an image
     * re-uploaded under the same URL is fetched again, and default_icon serves as both placeholder
     * and error image. Both listener callbacks return false, so Glide still sets the loaded
     * drawable or the error image itself.
     */
    public void loadImgToView(final String imgUrl, final ImageView curShowView, int default_icon) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(default_icon)
                .skipMemoryCache(true)
                .placeholder(default_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.e("onResourceReady==" + imgUrl);
                        // Clears the view's resource image before Glide sets the loaded drawable.
                        curShowView.setImageResource(0);
                        return false;
                    }
                })
                .into(curShowView);
    }

    @Override
    protected void onBack(JSONObject response, String mAction) {
        if (mAction.equals("merchantShowPicHandler")) {
            try {
                String mPicAddresses = response.getString("picStr");//显示图片
                Logger.i(TAG_4, "onBack:\n\t mPicAddresses = " + mPicAddresses);

                Bitmap bitmap = null;
                try {
                    byte[] bt = Base64Utils.decode(mPicAddresses);
                    bitmap = picUtils.decodeBitmapFromByteArray(bt);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    // preview_pic_url was set in choosePic before the request, so the next preview
                    // of the same URL is served from hasCache without a request.
                    bitmapCache.put(preview_pic_url, bitmap);
                    picUtils.showPopupWindow(llTop, bitmap);
                    picUtils.lightoff();
                } else {
                    showToast("获取图片出错", false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("获取图片出错", false);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_merchant2);
        // Binding must come before initView, which uses the bound views such as btnCountdown and
        // the form fields.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "商户申请");
        setRightTextCharacter("首页");
        setLeftPreShow(true);
        // The right header text leaves the form and goes to the home tab.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TabHomeActivity.class);
            }
        });
        initView();
    }

    /**
     * Intent extras are read before dealData because dealData and the name logic depend on
     * merchantsType, bankWorkCode and the default names. picUtils and the countdown listener are
     * set before any tap can need them.
     */
    private void initView() {
        ApplyQueryTwoEntity into2ApplyQueryTwoEntity = (ApplyQueryTwoEntity) getIntent().getSerializableExtra("merchantsApplyTwoDto");
        merchantsType = getIntent().getStringExtra("merchantsType");
        bankWorkCode = getIntent().getStringExtra("bankWorkCode"); //带入的银行,回显银行信息时需要作判断
        bankWorkName = getIntent().getStringExtra("bankWorkName");
        // This default can be replaced by the echoed account name in dealData for enterprise
        // accounts.
        busRegisteName = getIntent().getStringExtra("busRegisteName"); //默认营业执照上公司名称
        certificateName = getIntent().getStringExtra("certificateName"); //默认身份证上的用户名称
        tmpMerNo = getIntent().getStringExtra("tmpMerNo");
        isXwMerch = getIntent().getBooleanExtra("isXwMerch", false);

        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);
        btnCountdown.setOnCountListener(this);
        dealData(into2ApplyQueryTwoEntity);

    }

    //一些输入框的初始化值
    private void setDefaultValue() {
        // Layout defaults run first so that, for merchant type "2", sbSettleType and
        // sbPersonSettleFlag are set before the name logic reads them.
        dealLayoutDefaultStatus();
        dealEtAccountNameEnableStatus();
    }

    /**
     * 根据账户属性和是否法人结算设置开户名称，非法人结算时显示验证码区域
     */
    private void dealEtAccountNameEnableStatus() {
        // The code row is hidden first, so only the last branch shows it. The settle type is
        // checked before the flag; for example, type "1" with flag "1" still takes the
        // business-name branch, and an empty type with flag "0" takes the certificate-name branch.
        ll_code.setVisibility(View.GONE);
        if (TextUtils.equals("1", sbSettleType)) { //对公
            et_accountName.setText(busRegisteName);//营业执照上的公司
            et_accountName.setEnabled(true);
        } else if (TextUtils.equals("0", sbPersonSettleFlag)) {
            et_accountName.setText(certificateName);//身份证上的姓名
            et_accountName.setEnabled(false);
        } else {
            et_accountName.setText(noCertificateName);//非法人的姓名
            et_accountName.setEnabled(true);
            ll_code.setVisibility(View.VISIBLE);
        }
    }


    private void dealLayoutDefaultStatus() {
        // Legal-person "yes" is checked and the non-legal section hidden for every merchant type.
        rb_Legalsettle_yes.setChecked(true);
        hideOrShowNoLegalLayout(true);
        boolean isXwMerch = TextUtils.equals("2", merchantsType);//类型为2时固定对私、法人结算，不可切换
        if (isXwMerch) {
            rb_private_account.setChecked(true);
            sbSettleType = "0"; //账户属性 ，0 对私  1 对公
            sbPersonSettleFlag = "0"; //法人结算 0 是 1 否
            enableSwithBotton(false);
        }
        // For other types the private section stays hidden and sbSettleType stays empty until the
        // user picks an account attribute.
        hideOrShowAccountAttrLayout(isXwMerch);
    }

    /**
     * Turning off clickability blocks taps on all four radio buttons but keeps their checked
     * state.
     */
    private void enableSwithBotton(boolean clickable) {
        rb_private_account.setClickable(clickable);
        rb_enterprise_account.setClickable(clickable);
        rb_Legalsettle_no.setClickable(clickable);
        rb_Legalsettle_yes.setClickable(clickable);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Picker results arrive as separate code and name events and are subscribed on every
        // resume. The code events only set the ids sent at submit; the name events update the
        // visible text.
        mRxManager.on("KAIHUHANG_CODE", new Action1<String>() {
            @Override
            public void call(String s) {
                sbBankCode = s;
            }
        });
        mRxManager.on("KAIHUHANG_VALUE", new Action1<String>() {
            @Override
            public void call(String s) {
                //防止开户行改标识，出现支行错误
                if (!TextUtils.equals(s, tv_openingBank.getText())) {
                    tv_openingBankName.setText("");
                }
                tv_openingBank.setText(s);
            }
        });
        mRxManager.on("ZHIHANG_CODE", new Action1<String>() {
            @Override
            public void call(String s) {
                sbBranchBankId = s;
            }
        });
        mRxManager.on("ZHIHANG_VALUE", new Action1<String>() {
            @Override
            public void call(String s) {
                tv_openingBankName.setText(s);
            }
        });
    }

    /**
     * Handles taps by view id. The radio cases update the flags, rerun the name logic and toggle
     * sections, while the image cases open the photo menu.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rb_private_account:
                sbSettleType = "0"; //账户属性 ，0 对私  1 对公
                dealEtAccountNameEnableStatus();
                hideOrShowAccountAttrLayout(true);

                if (!rb_Legalsettle_yes.isChecked() && !rb_Legalsettle_no.isChecked()) { //首次点击
                    // With neither option checked, legal-person settlement is chosen as the
                    // default and the name logic runs again, because its earlier call in this case
                    // saw the old flag.
                    sbPersonSettleFlag = "0"; //法人结算 0 是 1 否
                    rb_Legalsettle_yes.setChecked(true);
                    hideOrShowNoLegalLayout(true);
                    dealEtAccountNameEnableStatus();
                }

                break;
            case R.id.rb_enterprise_account:
                sbSettleType = "1"; //账户属性 ，0 对私  1 对公
                dealEtAccountNameEnableStatus();
                // The legal-person flag is kept but not sent, since submit adds personSettleFlag
                // only for type "0".
                hideOrShowAccountAttrLayout(false);


                break;
            case R.id.rb_Legalsettle_yes:
                sbPersonSettleFlag = "0"; //法人结算 0 是 1 否
                dealEtAccountNameEnableStatus();
                hideOrShowNoLegalLayout(true);
                break;
            case R.id.rb_Legalsettle_no:
                sbPersonSettleFlag = "1"; //法人结算 0 是 1 否
                dealEtAccountNameEnableStatus();
                hideOrShowNoLegalLayout(false);
                break;
            case R.id.btn_next:
                // Checks in order: account attribute, bank card photo, then for private accounts
                // the legal-person flag and, when it is "1", both ID photos and the ID number,
                // then account name and card number, bank, branch, contact name and phone. The
                // first missing item shows a toast and stops submission.
                addParams("tmpMerNo", tmpMerNo);
                //账户属性
                if (TextUtils.isEmpty(sbSettleType)) {
                    showToast("请选择账户属性", false);
                    return;
                }
                addParams("settleType", sbSettleType);
                // A picture uploaded or echoed in mInsertIcons takes priority over the URL copied
                // by echoDefault.
                if (mInsertIcons.get(settleBankCardImgUrl_code) != null) {
                    settleBankCardImgUrl = mInsertIcons.get(settleBankCardImgUrl_code).getPicUrl();
                }
                if (TextUtils.isEmpty(settleBankCardImgUrl)) {
                    showToast("请上传结算银行卡照", false);
                    return;
                }
                addParams("settleBankCardImg", settleBankCardImgUrl + "");
                //非对公则需要传法人结算标识
                if (TextUtils.equals("0", sbSettleType)) {
                    //法人结算
                    if (TextUtils.isEmpty(sbPersonSettleFlag)) {
                        showToast("请选择是否法人结算", false);
                        return;
                    }
                    addParams("personSettleFlag", sbPersonSettleFlag);
                    //非法人结算时
                    if (TextUtils.equals("1", sbPersonSettleFlag)) {

                        //非法人正面照
                        if (mInsertIcons.get(frontIdCardUrl_code) != null) {
                            frontIdCardUrl = mInsertIcons.get(frontIdCardUrl_code).getPicUrl();
                        }
                        if (TextUtils.isEmpty(frontIdCardUrl)) {
                            showToast("请上传非法人正面照", false);
                            return;
                        }
                        addParams("noCertificateFacePhoto", frontIdCardUrl + "");

                        // 非法人反面照
                        if (mInsertIcons.get(backIdCardUrl_code) != null) {
                            backIdCardUrl = mInsertIcons.get(backIdCardUrl_code).getPicUrl();
                        }
                        if (TextUtils.isEmpty(backIdCardUrl)) {
                            showToast("请上传非法人国徽照", false);
                            return;
                        }
                        addParams("noCertificateReverseSide", backIdCardUrl + "");

                        //非法人身份证号不为空
                        if (dealEditTextEmpty(et_noPersonCertificateNo)) return;

                    }
                }
                //账户名称
                if (dealEditTextEmpty(et_accountName, et_accountCardNo)) return;

                //开户行
                if (TextUtils.isEmpty(tv_openingBank.getText())) {
                    showToast("请选择开户行", false);
                    return;
                }
                addParams("cartBankCode", sbBankCode);
                addParams("cartBankName", tv_openingBank.getText().toString());
                //支行
                if (TextUtils.isEmpty(tv_openingBankName.getText())) {
                    showToast("请选择开户支行", false);
                    return;
                }
                addParams("openingBankCode", sbBranchBankId);
                addParams("openingBankName", tv_openingBankName.getText().toString());

                //联系人姓名，手机号
                if (dealEditTextEmpty(et_merchantsContactsName, et_merchantsContactsPhone))
                    return;

                //验证码区域显示时需要验证码参数
                if (ll_code.getVisibility() == View.VISIBLE) {
                    addParams("messageCode", et_messageCode.getText().toString());
                }
                sendRequestForCallback("merchantsApplyTwo", R.string.progress_dialog_text_loading);
                break;
            case R.id.ivnofrzm:
                // The view's tag decides whether the menu offers a preview. The slot's name and
                // URL are passed in case no stored icon exists for that type.
                clickTakePhoto(ivnofrzm.getTag(), frontIdCardUrlName, frontIdCardUrl, frontIdCardUrl_code);
                break;
            case R.id.ivnofrfm:
                clickTakePhoto(ivnofrfm.getTag(), backIdCardUrlName, backIdCardUrl, backIdCardUrl_code);
                break;
            case R.id.iv_settleBankCardImg:
                clickTakePhoto(iv_settleBankCardImg.getTag(), settleBankCardImgUrlName, settleBankCardImgUrl, settleBankCardImgUrl_code);
                break;
            case R.id.tv_openingBank:
                // The chosen bank comes back through the KAIHUHANG events subscribed in onResume.
                startActivity(ChooseKaiHuHangActivity.class);
                break;
            case R.id.tv_openingBankName:
                if (TextUtils.isEmpty(tv_openingBank.getText())) {
                    showToast("请先选择开户行", false);
                } else {
                    Bundle into = new Bundle();
                    // The branch picker is given the current bank code so it can list that bank's
                    // branches, and its result returns through the ZHIHANG events.
                    into.putString("code", sbBankCode);
                    startActivity(ChooseZhiHangActivity.class, into);
                }
                break;
            case R.id.btn_countdown:
                String phone = et_merchantsContactsPhone.getText().toString();
                // Inputs shorter than 11 characters are rejected. Otherwise the code request uses
                // message type "01", and the countdown starts in onSuccess.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    showToast("请输入11位手机号", false);
                } else {
                    addParams("messagePhone", phone);
                    addParams("messageType", "01");
                    sendRequestForCallback("messageSend", R.string.progress_dialog_text_loading);
                }
                break;
        }
    }

    /**
     * Walks the fields in order and adds each non-empty one under its tag string. The first empty
     * field shows its contentDescription as a toast and ends the walk with true. For example, a
     * filled name and an empty card number adds the name and returns true; false means every field
     * was filled. An empty argument list returns true.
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
        return isEmpty;
    }


    private void clickTakePhoto(Object tag, String urlName, String url, String urlCode) {
        // Remembers which slot was tapped: choose_pic_code routes the later upload, and the name
        // and URL are preview fallbacks.
        choose_pic_code = urlCode;
        currentViewUrlName = urlName;
        currentViewUrl = url;
        LogUtil.e("xlee", "choose_pic_code==" + choose_pic_code);
        if (tag == null || TextUtils.isEmpty(tag.toString())) {
            choosePic(false, choose_pic_code);
        } else {
            choosePic(true, choose_pic_code);
        }
    }

    /**
     * 检查该图片的bitmap是否存在
     *
     * @param preview_pic_url
     */
    private boolean hasCache(String preview_pic_url) {
        // On a hit the cached bitmap is shown at once and true is returned. On a miss the caller
        // requests the image from the server.
        Bitmap bitmap = null;
        if ((bitmap = bitmapCache.get(preview_pic_url)) != null) {
            picUtils.showPopupWindow(llTop, bitmap);
            picUtils.lightoff();
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param isshow 是否显示预览项
     */
    private void choosePic(final boolean isshow, final String urlCode) {
        // Without the preview item the list starts at "拍照", so the handler shifts positions by one
        // to keep 0 as preview. For example, with isshow false, tapping position 0 becomes 1,
        // which opens the camera.
        String[] stringItems;
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5);
        dialog.itemHeight(45);
        dialog.itemTextSize(14);
        dialog.cancelTextSize(14);
        dialog.isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isshow) {
                    position = position + 1;
                }
                switch (position) {
                    case 0:
                        preview_pic_code = urlCode;
                        // A stored icon for this type replaces the name and URL passed in by
                        // clickTakePhoto, so the preview shows the latest upload.
                        if (mInsertIcons.get(preview_pic_code) != null) {
                            currentViewUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                            currentViewUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                        }
                        preview_pic_url = currentViewUrl;
                        LogUtil.e("xlee", "urlCode==" + urlCode + "==orgCode==" + orgCode + "==currentViewUrlName==" + currentViewUrlName + "===preview_pic_url==" + preview_pic_url);
                        LogUtil.e("xlee", "!hasCache(preview_pic_url)===" + (bitmapCache.get(preview_pic_url) == null));
                        //检查该图片的bitmap是否存在
                        if (!hasCache(preview_pic_url)) {
                            // On a cache miss, the stored picture name is sent and the reply
                            // arrives in onBack as "merchantShowPicHandler".
                            addParams("orgCode", orgCode);
                            addParams("picName", currentViewUrlName);
                            sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                        }
                        break;
                    case 1:
                        // Camera permission is requested on each use. onActivityResult treats
                        // request code 1 as the camera result and reads sb_choose.jpg from the
                        // app's external pictures directory.
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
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
                        // Both storage permissions must be granted before the album opens, and
                        // request code 2 in onActivityResult handles the chosen image.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Boolean>() {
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
                // The sheet is dismissed after any choice, including a denied permission.
                dialog.dismiss();
            }
        });

    }

    private void hideOrShowNoLegalLayout(boolean isLegal) {
        ll_nolegal_info.setVisibility(isLegal ? View.GONE : View.VISIBLE);
    }

    private void hideOrShowAccountAttrLayout(boolean isPrivate) {
        ll_self.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Album results with no data are also ignored,
        // while camera results read the fixed file without checking data.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: //相机返回的数据
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            case 2: //相册返回的数据
                if (data != null) {
                    String picturePath = picUtils.getRealPathFromURI(data.getData());
                    upPhoto(picturePath);
                }
                break;
        }

    }


    /**
     * 直接上传图片，不弹层,调用上传图片接口同时获取图片地址
     */
    public void upPhoto(String imgPath) {
        // The compressed bitmap is kept in littleBitmap for the OCR request sent when the upload
        // succeeds. The picture name is the slot code plus "-" plus ".jpg"; for example, code "10"
        // gives "10-.jpg". The upload reply is handled under "merchantUploadPicHandler".
        littleBitmap = ImageFactory.ratio2(imgPath); //压缩
        LogUtils.loge("操作后的图片大小:" + littleBitmap.getByteCount() + "," + littleBitmap.getWidth() + "," + littleBitmap.getHeight());


        addParams("picType", choose_pic_code);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        addParams("picName", choose_pic_code + "-" + ".jpg");
        addParams("tmpMerNo", tmpMerNo);
        addParams("orgCode", orgCode);
        sendRequestForCallback("merchantUploadPicHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onCountDown(int seconds) {
        // Shows the remaining seconds as the button's text. The null check skips a tick arriving
        // with no bound button.
        if (btnCountdown != null) {
            btnCountdown.setText("" + seconds);
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }
    }

    @Override
    public void onCountDownonFinished() {
        // Replaces the seconds with a prompt so the user can request another code.
        if (btnCountdown != null) {
            btnCountdown.setText("重新获取");
            btnCountdown.setTextColor(getResources().getColor(R.color.item_role_name_color));
        }

    }
}
