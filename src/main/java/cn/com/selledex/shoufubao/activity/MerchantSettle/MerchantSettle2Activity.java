/*
 * Collects a merchant's settlement account details (account type, whether the legal person
 * settles, card or account number, bank and branch, and up to four photos) and submits them for
 * review. initView reads a serialized result from the intent and either restores the form through
 * dealData and echoDefault or applies defaults; dealEtAccountNameEnableStatus and the two
 * hideOrShow methods keep the visible rows in step with the radio buttons and the yes/no text in
 * tv_isLegalSettle. Tapping an image runs clickTakePhoto, choosePic, the camera or album, then
 * onActivityResult and uploadPhoto; the "fileImgUpload" reply in onSuccess records the picture in
 * mInsertIcons and, for ID sides, sends a "queryIdCardInfoHandler" recognition request. Bank and
 * branch choices arrive from other screens as mRxManager events subscribed in onResume. The next
 * button validates fields in a fixed order, adding each value as a request parameter, then sends
 * "submitPosMerchantSettleInfo".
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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.ChooseKaiHuHangActivity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.ChooseZhiHangActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerSettleResultBeanBean;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantBean;
import cn.com.selledex.shoufubao.activity.newversion.entity.SettleAccountBean;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.InsertSettleIcon;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.bigkoo.pickerview.OptionsPickerView;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

import rx.functions.Action1;

public class MerchantSettle2Activity extends AbstractBaseActivity {
    /**
     * The four picture codes key mInsertIcons, are sent as the picType parameter on upload, and
     * come back as picType in the upload reply, where onSuccess switches on them to choose the
     * ImageView to refresh.
     */
    private static final String frontIdCardUrl_code = "09";
    private static final String backIdCardUrl_code = "10";
    private static final String settleAuthImgUrl_code = "11";
    private static final String settleBankCardImgUrl_code = "07";
    /**
     * Options for the legal-settle picker; the chosen string is written into tv_isLegalSettle, and
     * the rest of the class compares that text literally with "是" and "否", so these strings and
     * those comparisons must stay identical.
     */
    private final String[] cardNameLists = {"是", "否"};
    @Bind(R.id.tv_settletip)
    TextView tv_settletip;
    @Bind(R.id.tv_isLegalSettle)
    TextView tv_isLegalSettle;
    @Bind(R.id.tv_openingBank)
    TextView tv_openingBank;
    @Bind(R.id.tv_openingBankName)
    TextView tv_openingBankName;
    @Bind(R.id.ivnofrzm)
    ImageView ivnofrzm;
    @Bind(R.id.ivnofrfm)
    ImageView ivnofrfm;
    @Bind(R.id.iv_settleAuthImg)
    ImageView iv_settleAuthImg;
    @Bind(R.id.iv_settleBankCardImg)
    ImageView iv_settleBankCardImg;
    @Bind(R.id.rb_private_account)
    RadioButton rb_private_account;
    @Bind(R.id.rb_enterprise_account)
    RadioButton rb_enterprise_account;
    @Bind(R.id.ll_seize)
    LinearLayout ll_seize;//占用间距1
    @Bind(R.id.ll_seize2)
    LinearLayout ll_seize2;//占用间距2
    @Bind(R.id.ll_enterprise_account)
    LinearLayout ll_enterprise_account;
    /**
     * Shown only when the settler is not the legal person; see hideOrShowNoLegalLayout.
     */
    @Bind(R.id.ll_nolegal_info)
    LinearLayout ll_nolegal_info;
    /**
     * Visible only while the private account type is selected; see hideOrShowAccountAttrLayout.
     */
    @Bind(R.id.ll_self)
    LinearLayout ll_self;
    @Bind(R.id.ll_settleNo)
    LinearLayout ll_settleNo;//结算账号
    @Bind(R.id.ll_accountCardNo)
    LinearLayout ll_accountCardNo;//银行卡号
    @Bind(R.id.ll_accountName)
    LinearLayout ll_accountName;//户名

    @Bind(R.id.llTop)
    RelativeLayout llTop;
    /**
     * Like the other EditTexts below, its view tag becomes the request parameter name and its
     * content description becomes the toast text when it is empty; see dealEditTextEmpty.
     */
    @Bind(R.id.et_accountCardNo)
    EditText et_accountCardNo;//银行卡号
    @Bind(R.id.et_ffraccountName)
    EditText et_ffraccountName;//户名
    @Bind(R.id.et_accountName)
    EditText et_accountName;//户名
    @Bind(R.id.et_settleCertNo)
    EditText et_settleCertNo;//结算人号码
    @Bind(R.id.et_settleAccountNo)
    EditText et_settleAccountNo;//银行卡号
    /**
     * Set by the "KAIHUHANG_CODE" event or restored by echoDefault; sent as bankId and passed as
     * "code" when opening ChooseZhiHangActivity.
     */
    String sbBankCode;
    /**
     * Set by the "ZHIHANG_CODE" event or restored by echoDefault; sent as bankBranchId.
     */
    String sbBranchBankId;

    /**
     * One entry per picture code. btn_next treats a picture as present only when its entry has a
     * non-empty picId, and clickTakePhoto offers a preview only when the entry has a picUrl.
     */
    Map<String, InsertSettleIcon> mInsertIcons = new HashMap<>();


    /**
     * Code of the image slot tapped last; uploadPhoto sends it as picType, so clickTakePhoto must
     * set it before the camera or album result comes back.
     */
    private String choose_pic_code = "";
    public RxPermissions rxPermissions;

    String busRegisteName = "";// 营业执照公司名  当前账户类型是对公的户名
    String certificateName = "";// 身份证名字 当前账户类型是对私的户名
    /**
     * Filled from the front-side ID recognition or from a restored account name, and written back
     * into et_ffraccountName whenever the non-legal private layout is applied.
     */
    String noCertificateName = "";//  身份证名字  非法人
    private String merchantCode;
    private String resultDetail;
    /**
     * Which ID side the latest recognition request was for, "0" for front and "1" for back; it is
     * read when the "queryIdCardInfoHandler" reply arrives.
     */
    private String side;
    private WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<>();
    /**
     * Compressed bitmap of the most recently chosen picture; uploadPhoto sends it, and the upload
     * reply reuses it for ID recognition.
     */
    private Bitmap littleBitmap;
    /**
     * Created in initView; used for base64 content, camera, album, URI resolution and preview.
     */
    private PicUtils picUtils;
    /**
     * Sends the side flag and the base64 bitmap content to recognition; the reply is handled in
     * the "queryIdCardInfoHandler" branch of onSuccess.
     */
    private void dealOrcSfz(final String side, Bitmap bm) {

        addParams("side", side);
        addParams("picStr", "" + Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);

    }



    /**
     * Dispatches on the request tag; each branch parses the whole JSON with Gson into its entity
     * type and treats code "0000" as success.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("" + jsonData.toString());
        if ("submitPosMerchantSettleInfo".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            ApplyResponseEntity applyResponseEntity = new Gson().fromJson(jsonData.toString(), ApplyResponseEntity.class);
            String code = applyResponseEntity.getCode();
            // On success, a confirmation dialog is shown and its button opens TabHomeActivity; on
            // any other code, the server's desc is shown as a toast.
            if ("0000".equals(code)) {//提交商户入驻已完成
                dialogshowToast.setMessage("操作成功,等待审核").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(TabHomeActivity.class);
                    }
                }).create(0).show();
            } else {
                showToast(applyResponseEntity.getDesc(), false);
            }
        } else if ("fileImgUpload".equals(tag)) {

            LogUtils.loge("选择图片 json=" + jsonData.toString());
            ChoosePhotoEntity choosePhotoEntity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            String code = choosePhotoEntity.getCode();
            // Only a "0000" reply records the picture; any other code leaves mInsertIcons and the
            // ImageView unchanged and shows no message.
            if ("0000".equals(code)) {
                String picType = choosePhotoEntity.getResultBean().getPicType();
                String picName = choosePhotoEntity.getResultBean().getPicName();
                String picUrl = choosePhotoEntity.getResultBean().getPicUrl();
                String picId = choosePhotoEntity.getResultBean().getPicId();

                InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
                insertSettleIcon.setPicName(picName);
                insertSettleIcon.setPicType(picType);
                insertSettleIcon.setPicUrl(picUrl);
                insertSettleIcon.setPicId(picId);

                // Keying by picType makes a repeat upload for the same slot replace the earlier
                // entry, so btn_next reads the latest picId.
                mInsertIcons.put(picType, insertSettleIcon);

                // Codes not listed here are only stored. For ID sides, the bitmap just uploaded is
                // sent again for recognition, so littleBitmap must still hold that picture.
                switch (picType) {
                    case backIdCardUrl_code://反面
                        loadImgToView(picUrl, ivnofrfm, R.drawable.icon_apply_fm);
                        // The side field is set before the request so the recognition reply can be
                        // read against it; for example, uploading the back side sets "1", and that
                        // reply then changes nothing in the form.
                        side = "1";
                        dealOrcSfz("1", littleBitmap);

                        break;
                    case frontIdCardUrl_code://正面
                        loadImgToView(picUrl, ivnofrzm, R.drawable.icon_apply_zm);
                        side = "0";
                        dealOrcSfz("0", littleBitmap);

                        break;
                    case settleAuthImgUrl_code://授权图
                        loadImgToView(picUrl, iv_settleAuthImg, R.drawable.icon_img_upload_default);
                        break;
                    case settleBankCardImgUrl_code://银行卡图
                        loadImgToView(picUrl, iv_settleBankCardImg, R.drawable.icon_img_upload_default);
                        break;
                }
            }
        } else if ("queryIdCardInfoHandler".equals(tag)) {

            PictureUpLoadEntity pictureUpLoadEntity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(pictureUpLoadEntity.getCode())) {
                LegalCardResultEntity legalCardResultEntity = pictureUpLoadEntity.getResultBean();


                // Only a front-side result fills the name and certificate number; the back-side
                // branch is empty.
                if (side.equals("0")) {
                    noCertificateName = legalCardResultEntity.getName();
                    et_ffraccountName.setText(noCertificateName);
                    et_settleCertNo.setText(legalCardResultEntity.getCitizenIdNumber());
                } else if (side.equals("1")) {

                }
            } else {
                showToast(pictureUpLoadEntity.getDesc(), false);
            }

        }

    }


    /**
     * Rebuilds mInsertIcons from the saved account, so restored photos count as uploaded during
     * validation and can be previewed. It also restores the bank and branch ids, so btn_next can
     * send them without a new selection.
     */
    private void echoDefault(SettleAccountBean twoEntity) {
        mInsertIcons.put(frontIdCardUrl_code, new InsertSettleIcon(twoEntity.getSettleCertFrontId(), frontIdCardUrl_code, twoEntity.getSettleCertFrontUrl()));
        mInsertIcons.put(backIdCardUrl_code, new InsertSettleIcon(twoEntity.getSettleCertReverseId(), backIdCardUrl_code, twoEntity.getSettleCertReverseUrl()));
        mInsertIcons.put(settleBankCardImgUrl_code, new InsertSettleIcon(twoEntity.getSettleAccountId(), settleBankCardImgUrl_code, twoEntity.getSettleAccountUrl()));
        mInsertIcons.put(settleAuthImgUrl_code, new InsertSettleIcon(twoEntity.getSettleAuthId(), settleAuthImgUrl_code, twoEntity.getSettleAuthUrl()));

        sbBranchBankId = twoEntity.getBankBranchId();
        sbBankCode = twoEntity.getBankId();
    }

    /**
     * Loads a picture URL with memory and disk caching both disabled, so each call fetches the
     * image again; default_icon serves as both placeholder and error image.
     */
    public void loadImgToView(final String imgUrl, final ImageView curShowView, int default_icon) {
        RequestOptions requestOptions = new RequestOptions()
                .error(default_icon)

                .skipMemoryCache(true)
                .placeholder(default_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(imgUrl)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.e("onResourceReady==" + imgUrl);
                        // Clears any resource set on the view; because false is returned, Glide
                        // then sets the loaded drawable itself.
                        curShowView.setImageResource(0);
                        return false;
                    }
                })
                .into(curShowView);

    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_merchant2);
        // Binding must follow setContentView so the annotated views exist, and initView must come
        // after binding because it writes into those views.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户入驻");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();


    }

    /**
     * Compresses the file at path with ImageFactory.ratio2, keeps the result in littleBitmap for
     * later recognition, and uploads it as base64. Example: after tapping the bank card image,
     * picType is "07" and picName is "07-.jpg".
     */
    public void uploadPhoto(String path) {
        //利用压缩算法获取到小图
        littleBitmap = ImageFactory.ratio2(path);
        LogUtils.loge("操作后的图片大小:" + littleBitmap.getByteCount() + "," + littleBitmap.getWidth() + "," + littleBitmap.getHeight());
        addParams("picType", choose_pic_code);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        addParams("picName", choose_pic_code + "-.jpg");
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);

    }

    /**
     * The "merchantSettleResult" extra supplies the merchant code and the two names used for
     * account names; a saved settle account restores the form, otherwise defaults are applied. The
     * rxPermissions and picUtils objects are created here for use by later taps.
     */
    private void initView() {
        MerSettleResultBeanBean entity = (MerSettleResultBeanBean) getIntent().getSerializableExtra("merchantSettleResult");
        if (entity != null) {
            MerchantBean merchant = entity.getMerchant();
            // If merchant is missing, merchantCode stays null and is sent that way by btn_next.
            if (merchant != null) {
                merchantCode = merchant.getMerchantCode();
                busRegisteName = merchant.getRegName();
                certificateName = merchant.getLegalName();
            }
            SettleAccountBean settleAccount = entity.getSettleAccount();
            if (settleAccount != null) {
                dealData(settleAccount);
            } else {
                setDefaultValue();
            }
        } else {
            setDefaultValue();
        }

        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);
    }

    /**
     * Restores the form from a saved account, falling back to defaults on null.
     */
    private void dealData(SettleAccountBean twoEntity) {
        if (twoEntity == null) {
            setDefaultValue();
        } else {
            rb_private_account.setChecked(twoEntity.isSelf());
            rb_enterprise_account.setChecked(twoEntity.isBusi());
            hideOrShowAccountAttrLayout(twoEntity.isSelf());
            tv_isLegalSettle.setText(twoEntity.getIsLegalSettleShow());
            et_settleCertNo.setText(twoEntity.getSettleCertNo());
            // Passes the negation: when isLegalPersonNo() is true, hideOrShowNoLegalLayout
            // receives false and shows ll_nolegal_info.
            hideOrShowNoLegalLayout(!twoEntity.isLegalPersonNo());
            // The same saved number goes into both number fields; dealEtAccountNameEnableStatus
            // decides which row is visible.
            et_accountCardNo.setText(twoEntity.getSettleAccountNo());
            tv_openingBank.setText(twoEntity.getBankName());
            tv_openingBankName.setText(twoEntity.getBankBranchName());
            et_settleAccountNo.setText(twoEntity.getSettleAccountNo());
            loadImgToView(twoEntity.getSettleCertFrontUrl(), ivnofrzm, R.drawable.icon_apply_zm);
            loadImgToView(twoEntity.getSettleCertReverseUrl(), ivnofrfm, R.drawable.icon_apply_fm);
            loadImgToView(twoEntity.getSettleAuthUrl(), iv_settleAuthImg, R.drawable.icon_img_upload_default);
            loadImgToView(twoEntity.getSettleAccountUrl(), iv_settleBankCardImg, R.drawable.icon_img_upload_default);
            echoDefault(twoEntity);
            // A private account without legal-person settlement keeps its name in
            // et_ffraccountName and noCertificateName; otherwise, the name goes into
            // et_accountName.
            if (twoEntity.isSelf() && twoEntity.isLegalPersonNo()) {
                noCertificateName = twoEntity.getAccountName();
                et_ffraccountName.setText(noCertificateName);
            } else {
                et_accountName.setText(twoEntity.getAccountName());
            }

            // This call may then overwrite et_accountName with busRegisteName for enterprise
            // accounts, or with certificateName when tv_isLegalSettle reads "是".
            dealEtAccountNameEnableStatus();
        }
    }

    /**
     * 设置默认值
     */
    private void setDefaultValue() {//默认对私账户
        // Must run before dealEtAccountNameEnableStatus, which reads the radio state and the text
        // set there.
        dealLayoutStatus();
        dealEtAccountNameEnableStatus();
    }

    /**
     * First resets to a base state (enterprise block hidden, both spacers visible, et_accountName
     * disabled), then applies one branch, so repeated calls give the same result for the same
     * inputs. Enterprise: company name and settle-number row. Private "是": legal name and
     * card-number row. Private "否": enterprise block and settle-number row, with spacers and the
     * name row hidden.
     */
    private void dealEtAccountNameEnableStatus() {
        ll_enterprise_account.setVisibility(View.GONE);
        ll_seize2.setVisibility(View.VISIBLE);
        ll_seize.setVisibility(View.VISIBLE);
        et_accountName.setEnabled(false);
        if (rb_enterprise_account.isChecked()) {//对公
            et_accountName.setText(busRegisteName);
            tv_settletip.setText("开户证明照");
            ll_settleNo.setVisibility(View.VISIBLE);
            ll_accountCardNo.setVisibility(View.GONE);
            ll_accountName.setVisibility(View.VISIBLE);
        } else {//对私
            tv_settletip.setText("结算银行卡照");
            // With empty legal-settle text, only the tip text changes, and the three rows keep
            // their previous visibility.
            if (!TextUtils.isEmpty(tv_isLegalSettle.getText())) {
                if (TextUtils.equals("是", tv_isLegalSettle.getText().toString())) {
                    et_accountName.setText(certificateName);
                    ll_settleNo.setVisibility(View.GONE);
                    ll_accountCardNo.setVisibility(View.VISIBLE);
                    ll_accountName.setVisibility(View.VISIBLE);
                } else {
                    et_ffraccountName.setText(noCertificateName);
                    ll_enterprise_account.setVisibility(View.VISIBLE);
                    ll_seize2.setVisibility(View.GONE);
                    ll_seize.setVisibility(View.GONE);
                    ll_settleNo.setVisibility(View.VISIBLE);
                    ll_accountCardNo.setVisibility(View.GONE);
                    ll_accountName.setVisibility(View.GONE);
                }
            }
        }
    }

    private void dealLayoutStatus() {//默认对私账户
        rb_private_account.setChecked(true);
        hideOrShowAccountAttrLayout(true);
        tv_isLegalSettle.setText("否");
        // False shows ll_nolegal_info, which matches the "否" set above.
        hideOrShowNoLegalLayout(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty "resultDetail" extra is shown as a toast on every resume.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }

        // Each bank and each branch arrives as a CODE event, which stores the id sent on submit,
        // and a VALUE event, which sets the text checked during validation. Both events of a pair
        // are needed for a consistent submit.
        mRxManager.on("KAIHUHANG_CODE", new Action1<String>() {
            @Override
            public void call(String str) {
                sbBankCode = str;
            }
        });
        mRxManager.on("KAIHUHANG_VALUE", new Action1<String>() {
            @Override
            public void call(String str) {
                tv_openingBank.setText(str);
            }
        });
        mRxManager.on("ZHIHANG_CODE", new Action1<String>() {
            @Override
            public void call(String str) {
                sbBranchBankId = str;
            }
        });
        mRxManager.on("ZHIHANG_VALUE", new Action1<String>() {
            @Override
            public void call(String str) {
                tv_openingBankName.setText(str);
            }
        });
    }

    @OnClick({R.id.btn_next,//下一步
            R.id.tv_isLegalSettle,
            R.id.rb_private_account,
            R.id.rb_enterprise_account,
            R.id.tv_openingBank,
            R.id.tv_openingBankName,
            R.id.ivnofrzm, R.id.ivnofrfm,
            R.id.iv_settleAuthImg,
            R.id.iv_settleBankCardImg})
    public void click(View v) {
        switch (v.getId()) {
            // Validation order: account type, account photo, then type-specific fields, bank and
            // branch. The first failure shows a toast and returns without sending.
            case R.id.btn_next:
                // Requires SfbApplication.mUser to be set, since it is dereferenced here.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("merchantCode", merchantCode);
                if (rb_private_account.isChecked()) {
                    addParams("settleAccountType", "P");
                } else if (rb_enterprise_account.isChecked()) {
                    addParams("settleAccountType", "C");
                } else {
                    showToast("请选择结算信息类型", false);
                    return;
                }
                String settleBankCardImgId = "";
                // Entries restored by echoDefault count here too, so a previously saved photo
                // passes without being uploaded again.
                if (mInsertIcons.get(settleBankCardImgUrl_code) != null) {
                    settleBankCardImgId = mInsertIcons.get(settleBankCardImgUrl_code).getPicId();
                }
                if (TextUtils.isEmpty(settleBankCardImgId)) {
                    // The message reuses the current tip text, so it names the account-opening
                    // photo for enterprise accounts and the bank card photo for private ones.
                    showToast("请上传" + tv_settletip.getText().toString(), false);
                    return;
                } else {
                    addParams("settleAccountId", settleBankCardImgId);
                }
                if (rb_private_account.isChecked()) {
                    if (TextUtils.isEmpty(tv_isLegalSettle.getText())) {
                        showToast(tv_isLegalSettle.getContentDescription().toString(), false);
                        return;
                    } else {
                        String isLegalSettleFlag = tv_isLegalSettle.getText().toString();
                        // "是" sends "Y"; any other text sends "N".
                        addParams("isLegalSettle", TextUtils.equals("是", isLegalSettleFlag) ? "Y" : "N");
                        // Only "否" requires both ID sides, name and certificate number, an
                        // authorization image and a settle account number; every other value goes
                        // to the else branch and needs only name and card number.
                        if (TextUtils.equals("否", isLegalSettleFlag)) {
                            String frontIdCardId = "";
                            if (mInsertIcons.get(frontIdCardUrl_code) != null) {
                                frontIdCardId = mInsertIcons.get(frontIdCardUrl_code).getPicId();
                            }
                            if (TextUtils.isEmpty(frontIdCardId)) {
                                showToast("请上传结算人证件人像面", false);
                                return;
                            } else {
                                addParams("settleCertFrontId", frontIdCardId);
                            }
                            String backIdCardId = "";
                            if (mInsertIcons.get(backIdCardUrl_code) != null) {
                                backIdCardId = mInsertIcons.get(backIdCardUrl_code).getPicId();
                            }
                            if (TextUtils.isEmpty(backIdCardId)) {
                                showToast("请上传结算人证件国徽面", false);
                                return;
                            } else {
                                addParams("settleCertReverseId", backIdCardId);
                            }
                            // On success, both values are added under their view tags.
                            if (dealEditTextEmpty(et_ffraccountName, et_settleCertNo)) {
                                return;
                            }

                            String settleAuthId = "";//授权委托书
                            if (mInsertIcons.get(settleAuthImgUrl_code) != null) {
                                settleAuthId = mInsertIcons.get(settleAuthImgUrl_code).getPicId();
                            }
                            if (TextUtils.isEmpty(settleAuthId)) {
                                showToast("请上传" + "结算授权书", false);
                                return;
                            } else {
                                addParams("settleAuthId", settleAuthId);
                            }
                            //非法人 结算账号
                            if (dealEditTextEmpty(et_settleAccountNo)) {
                                return;
                            }
                        } else {//是法人
                            if (dealEditTextEmpty(et_accountName, et_accountCardNo)) {
                                return;
                            }
                        }
                    }

                } else {
                    // For enterprise accounts et_accountName is disabled and prefilled with
                    // busRegisteName, so an empty company name stops validation here.
                    if (dealEditTextEmpty(et_accountName, et_settleAccountNo)) {
                        return;
                    }
                }
                // The displayed bank text is checked, but the stored code is sent; the two are set
                // separately by events or by restore.
                if (TextUtils.isEmpty(tv_openingBank.getText())) {
                    showToast("请选择开户行", false);
                    return;
                } else {
                    addParams("bankId", sbBankCode);
                }
                if (TextUtils.isEmpty(tv_openingBankName.getText())) {
                    showToast("请选择开户支行", false);
                    return;
                } else {
                    addParams("bankBranchId", sbBranchBankId);
                }
                sendRequestForCallback("submitPosMerchantSettleInfo", R.string.progress_dialog_text_loading);

                break;
            case R.id.iv_settleAuthImg:

                clickTakePhoto(settleAuthImgUrl_code);

                break;
            case R.id.iv_settleBankCardImg:

                clickTakePhoto(settleBankCardImgUrl_code);

                break;
            case R.id.ivnofrfm:

                //反面
                clickTakePhoto(backIdCardUrl_code);

                break;
            case R.id.ivnofrzm:
                //正面
                clickTakePhoto(frontIdCardUrl_code);

                break;
            case R.id.rb_enterprise_account:
                // By the time onClick fires, the radio button is already checked, so this call
                // takes the enterprise branch.
                dealEtAccountNameEnableStatus();
                hideOrShowAccountAttrLayout(false);
                break;
            case R.id.rb_private_account:
                hideOrShowAccountAttrLayout(true);
                dealEtAccountNameEnableStatus();
                // If no legal-settle choice exists yet, "否" is set and the layout recomputed, so
                // the non-legal rows appear.
                if (TextUtils.isEmpty(tv_isLegalSettle.getText())) {
                    tv_isLegalSettle.setText("否");
                    hideOrShowNoLegalLayout(false);//非法人是否展示
                    dealEtAccountNameEnableStatus();//账户名称
                }
                break;
            case R.id.tv_isLegalSettle:
                showListPopu("法人结算", Arrays.asList(cardNameLists));
                break;
            case R.id.tv_openingBank:
                // The bank is chosen on another screen and comes back through the KAIHUHANG
                // events.
                startActivity(ChooseKaiHuHangActivity.class);
                break;
            case R.id.tv_openingBankName://开户支行
                // Branch selection needs the bank code, so it is refused until the bank text is
                // set.
                if (!TextUtils.isEmpty(tv_openingBank.getText())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", sbBankCode);
                    startActivity(ChooseZhiHangActivity.class, bundle);
                } else {
                    showToast("请先选择开户行", false);
                }

                break;
        }

    }

    /**
     * Opens a single-column picker with index 0 preselected. On selection, the text is set first
     * because dealEtAccountNameEnableStatus reads it; the non-legal section is then hidden when
     * "是" is picked.
     */
    private void showListPopu(String title, List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_isLegalSettle.setText(list.get(options1));
                dealEtAccountNameEnableStatus();
                hideOrShowNoLegalLayout(TextUtils.equals("是", tv_isLegalSettle.getText().toString()));
            }
        }).setTitleText(title)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);//一级选择器
        hideInputMethod();
        pvOptions.setSelectOptions(0);//选择的位置
        pvOptions.show();
    }

    /**
     * Walks the fields in order, adding each non-empty value under its view tag, and stops at the
     * first empty one with its content description as the toast. Returns false only if every field
     * is filled; with no arguments it returns true. Example: filled et_accountName and empty
     * et_accountCardNo adds the name parameter, toasts the card description and returns true.
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {
        boolean isempty = true;
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
                showToast(editTexts[i].getContentDescription().toString(), false);
                isempty = true;
                break;
            } else {
                addParams(editTexts[i].getTag().toString(), editTexts[i].getText().toString());
                isempty = false;
            }
        }
        return isempty;
    }

    /**
     * Records the slot so uploadPhoto tags the result correctly, then offers a preview only when
     * that slot already has a picture URL.
     */
    private void clickTakePhoto(String urlCode) {
        choose_pic_code = urlCode;
        String url = null;
        if (mInsertIcons.get(choose_pic_code) != null) {
            url = mInsertIcons.get(choose_pic_code).getPicUrl();
        }
        LogUtil.e("devtag", "choose_pic_code==" + choose_pic_code + "===url==" + url);
        if (!TextUtils.isEmpty(url)) {
            choosePic(true, url);
        } else {
            choosePic(false, url);
        }

    }

    /**
     * Builds a three-item sheet with preview, or two items without it.
     */
    private void choosePic(boolean isshow, String urlShow) {
        final String[] items;
        if (isshow) {
            items = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            items = new String[]{"拍照", "从相册中取"};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, items, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();


        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the preview item, positions shift up by one (0 becomes 1 for camera, 1
                // becomes 2 for album), so the switch always uses three-item numbering.
                if (!isshow) {
                    position++;
                }
                switch (position) {
                    case 0://预览
                        if (picUtils != null) {
                            // Previews the already uploaded URL, anchored on llTop.
                            picUtils.showPopupwindow(llTop, urlShow);
                        }
                        break;
                    case 1://拍照
                        // The photo is taken only after camera permission is granted; its result
                        // arrives in onActivityResult.
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            picUtils.takePhoto();
                                        } else {
                                            MerchantSettle2Activity.this.showToast("请打开拍照权限", false);
                                        }
                                    }
                                });

                        break;
                    case 2://从相册中取
                        // The album opens only if both storage permissions are granted; otherwise,
                        // a toast asks for permission.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            picUtils.openAlbum();
                                        } else {
                                            MerchantSettle2Activity.this.showToast("请打开读取内存权限", false);
                                        }
                                    }
                                });

                        break;
                }
                // The sheet is dismissed right away; permission callbacks run later, independent
                // of the dialog.
                dialog.dismiss();
            }
        });
    }

    /**
     * 非法人信息
     */
    private void hideOrShowNoLegalLayout(boolean legal) {
        // True hides the non-legal section; false shows it.
        ll_nolegal_info.setVisibility((legal) ? View.GONE : View.VISIBLE);
    }

    /**
     * 具体账户属性
     */
    private void hideOrShowAccountAttrLayout(boolean isPrivateAccount) {
        // True shows the private-account rows; false hides them.
        ll_self.setVisibility((isPrivateAccount) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and choose_pic_code keeps its slot for the next
        // attempt.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1://拍照
                // The camera result is read from the fixed file sb_choose.jpg in the app's
                // external pictures directory, not from the returned intent.
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "sb_choose.jpg");
                uploadPhoto(temp.getAbsolutePath());
                break;
            case 2://相册
                // The album result needs the returned URI, resolved to a file path by picUtils
                // before compression and upload.
                if (data != null) {
                    uploadPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
        }

    }
}
