/*
 * Collects the first step of a merchant application, uploads its photos, and submits it to the
 * server. onCreate reads the intent extras and sends "merchantsApplyOneQuery". Its reply fills the
 * certificate and career lists and then either refills a saved draft through dealData or applies
 * defaults and generates a tmpMerNo. Photos go from the picker through onActivityResult and
 * upPhoto to "merchantUploadPicHandler"; that reply stores an InsertSettleIcon in mInsertIcons by
 * type code and, for the license and both ID sides, sends the scaled bitmap for OCR, whose reply
 * fills form fields. The next button checks fields in a fixed order, queues each passing value
 * with addParams and sends "merchantsApplyOne", and a successful reply opens
 * ApplyMerchant2Activity. Shareholder rows live in shareholderList and are edited through the
 * nested adapter and MyTextWatcher, which write back into the list by position.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrResultEntity;
import cn.com.selledex.shoufubao.activity.SelectFirstActivity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.MccIncomPartNewActivity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.MccTypePartNewActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryCardEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryImgEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryOneDeve;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryOneEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BankEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.CareerList;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MccNameEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ShareHolderNumsEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Area;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.InsertSettleIcon;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.dialog.LoadH5UrlDialog;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.epay.impay.base.BuildTypesUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户申请
 */
public class ApplyMerchantActivity extends AbstractBaseActivity {

    /**
     * Renders shareholderList as one card per shareholder. It starts with no data; initData and
     * dealData hand it the list through setNewData, and row edits are pushed back into the list by
     * MyTextWatcher and the row listeners.
     */
    private ApplyMerchantShareholderNumsListAdapter adapter;
    /**
     * Besides building the upload bytes, it decodes preview bytes, shows the preview popup and
     * starts the camera or album from applyPermissionTakePhone.
     */
    private PicUtils picUtils;// 图片处理工具类
    /**
     * Scaled bitmap of the most recent pick, set in upPhoto. When the upload reply arrives,
     * onSuccess reuses it for the OCR request rather than reloading the picture, so it must still
     * hold the picture that was just uploaded.
     */
    private Bitmap littleBitmap;
    /**
     * Date and time text views. dealTextViewEmpty sends their shown text under each view's tag,
     * except the two business-hour views, which are sent from their own text under fixed keys.
     */
    TextView tv_businessLicenseBegin, tv_businessLicenseEnd, tv_merchantsBusinessBegin, tv_merchantsBusinessEnd, tv_certificateBegin, tv_certificateEnd;
    /**
     * For these EditTexts, dealEditTextEmpty uses the view tag as the request key and the content
     * description as the toast shown when the field is empty, so both must be set in the layout.
     */
    EditText et_businessRegisterName, et_businessLicenseNo, et_businessDetailedAddress, et_certificateName, et_certificateNo, et_corporateMobile, et_merchantsBusinessDetailAddress, et_backup5;
    EditText et_websiteAddress, et_websiteRecordsNumber, et_shareholderNums, et_shopName;
    TextView tv_merchantsBusinessAddress, tv_merchantsBusinessMCC, tv_merchantsCertificateType, tv_certificateType, tv_certificateNoName, tv_certificateTimeName;
    TextView tv_certificateTypeName, tv_certificateName, tv_reg_area, tv_reg_area_tip, tv_workBank, tv_workBank2, tv_nationalCode, tv_careerTypeCode, tv_workUnitCode, tv_developPerson, tv_ext1;
    TextView tv_frzmName, tv_frfmName;
    /**
     * Merchant type radios. Their clicks go through dealRadioMerchType with "0", "1" and "2", and
     * dealData checks them from the draft.
     */
    RadioButton rb_selfperson, rb_enterprise, rb_xwMerch;
    /**
     * Radio pairs for the two yes/no flags. Their clicks set sbDfApply and
     * sbMerchantsSelfWebsiteFlag and show or hide the website section.
     */
    RadioButton rb_small_amount_close, rb_small_amount_open, rb_merchselfbuild_yes, rb_merchselfbuild_no;
    RadioButton rb_inputshareholder_yes, rb_inputshareholder_no;
    /**
     * Transaction type radios; clicks set sbUpAcCd to "0", "1" or "2", and dealData checks the one
     * that matches the draft value.
     */
    RadioButton rb_upAcccdAll, rb_upAcccdLoan, rb_upAcccdDebit;
    /**
     * Sections whose visibility dealMerchTypeLayout and the init reply switch. Several
     * visibilities also decide which checks the next button runs, such as ll_isXwNationality,
     * ll_education, ll_Shzs and the three server-driven flag rows.
     */
    LinearLayout ll_isXwNationality, ll_businessRegisterNameXw, ll_businessLicenseNoXw, ll_businessDetailedAddressXw, ll_businessLicenseTimeXw,
            ll_education, ll_corporateMobileXw, ll_yyzzXw, ll_merchselfbuild, ll_inputshareholder, ll_developPersonFlag, ll_developPeopleFlag, ll_upAcccdFlag, ll_reg_areaXw, ll_Shzs;
    /**
     * Long-term checkboxes. When checked, a click sets the matching flag to "1" and writes "长期"
     * into the end date view, so the end date check still sees text.
     */
    CheckBox cb_busLicenselongtime, cb_certificatelongtime;
    /**
     * Root scroll view. initView makes it take focus when touched, which pulls focus away from any
     * field being edited.
     */
    NestedScrollView view;
    RecyclerView rc_shareholderNumsList;
    RelativeLayout llTop;
    /**
     * The four picture views. Their tag decides whether choosePic offers the preview item, and
     * loadImgToView shows uploaded or draft pictures in them.
     */
    ImageView ivShzs, ivyyzz, ivfrzm, ivfrfm;
    /**
     * Name and URL of the picture being handled. clickTakePhoto sets them from the fields, and the
     * preview item in choosePic replaces them with the mInsertIcons entry when one exists.
     */
    private String currentViewUrl, currentViewUrlName;
    /**
     * 股东列表 集合
     */
    private List<ShareHolderNumsEntity> shareholderList = new ArrayList<>();
    /**
     * Highest shareholder count the add button allows; at this value a further add changes
     * nothing.
     */
    private int shareHolderMax = 3;
    /**
     * 0:正面 1：反面
     */
    private String side = "";
    /**
     * 是否录入股东信息
     */
    private String sbShareholderFlag = "0";
    /**
     * 小额双免开通标识
     */
    private String sbDfApply = "0";
    /**
     * 工商注册地址--省市区
     */
    private String sbGbProvCd = "", sbGbCityCd = "", sbGbAreaCd = "";
    /**
     * 经营地址--省市区
     */
    private String sbMbAProvCd = "", sbMbACityCd = "", sbMbAAreaCd = "";
    /**
     * 是否商户自建网站
     */
    private String sbMerchantsSelfWebsiteFlag = "0";
    /**
     * 经营证书名字--营业执照
     */
    private String busiLiceNoUrlName = "";
    /**
     * 经营证书名字--商户证书照片
     */
    private String merchCertificateUrlName = "";
    /**
     * 经营证书名字--证件人像面
     */
    private String frontIdCardUrlName = "";
    /**
     * 经营证书名字--证件国徽面
     */
    private String backIdCardUrlName = "";
    /**
     * 营业执照照片
     */
    private String busiLiceNoUrl = "";
    /**
     * 商户证书照片
     */
    private String merchCertificateUrl = "";
    /**
     * 证件人像面
     */
    private String frontIdCardUrl = "";
    /**
     * 证件国徽面
     */
    private String backIdCardUrl = "";
    /**
     * 营业执照是否长期
     */
    private String sbBusinessLicenseFlag = "0";
    /**
     * 证件是否长期
     */
    private String sbCertificateFlag = "0";
    /**
     * 证件list entity
     */
    private List<ApplyQueryCardEntity.ResultBeanBean.PersonCertBean> cardLists = new ArrayList<>();
    /**
     * 职业 list entity
     */
    private List<CareerList> careerLists = new ArrayList<>();
    /**
     * Latest picture per type code, filled by upload replies and by the draft's image list. The
     * next button reads an entry here before the URL fields, so a fresh upload replaces a URL
     * refilled from the draft.
     */
    private Map<String, InsertSettleIcon> mInsertIcons = new HashMap<>();
    /**
     * Key under which onBack caches the decoded preview bitmap, so hasCache can find the same
     * picture on the next preview.
     */
    private String preview_pic_url = "";
    /**
     * Type code of the picture being previewed, used to look up its mInsertIcons entry.
     */
    private String preview_pic_code = "";
    /**
     * Type code of the picture being picked; upPhoto sends it as picType and builds the picture
     * name from it.
     */
    private String choose_pic_code = "";//图片上传的编码
    /**
     * Sent as orgCode with every upload and preview request.
     */
    private String orgCode = "48502000";
    /**
     * startDate_yyzz and startDate_cert set the lowest date showEndTime offers; endDate_yyzz is
     * written by both the license and the certificate end pickers.
     */
    private String startDate_yyzz, endDate_yyzz, startDate_cert;
    /**
     * Despite the names, these hold the business hours as HH:mm, written by the type "1" picker.
     */
    private String startDate_idcard, endDate_idcard;
    /**
     * Code of the chosen certificate type, sent as certificateType. It comes from the type picker,
     * the draft, or the first cardLists entry.
     */
    private String selectCardId;//选中的法人证件类型编码
    /**
     * Preview bitmaps by URL. A WeakHashMap entry can disappear once nothing else holds its key
     * string, and then hasCache misses and the preview is fetched again.
     */
    private WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<>();
    /**
     * Shareholder maps for the request. The next button clears it and dealShareholderList2 refills
     * it with one map per complete row before it is serialized.
     */
    private ArrayList<HashMap> list = new ArrayList<>();//提交的股东信息
    /**
     * Province returned by the registered-address picker; its first city and first area supply the
     * three sbGb codes.
     */
    private Province mGbCheckedProvince;
    /**
     * Intent flag. When true, a new form skips the protocol dialog in the init reply.
     */
    boolean isContinue;

    /**
     * Taken from the intent on create and replaced by createTmpNo when there is no draft. It is
     * sent with every upload and with the final submit.
     */
    private String tmpMerNo = "";//商户入网申请编号,生成3位随机数作为后缀
    /**
     * Code sent for the career field. The view shows the name, so dealTextViewEmpty sends this
     * value for the careerTypeCode tag.
     */
    private String sbCareerTypeCode;
    /**
     * Flag from the draft or the chosen MCC, passed on to the certificate type picker.
     */
    private String isYhMcc;
    private String sbExt1;//所属机构
    private String sbDevelopPerson;//发展人
    private String sbUpAcCd;//交易类型
    /**
     * Main bank. It must be chosen before the second bank picker opens, and choosing a different
     * one clears otherBank.
     */
    private BankEntity.ResultBeanBean.WorkBankListBean mSelectFirstBank;//主办行/总行
    private BankEntity.ResultBeanBean.WorkBankListBean otherBank;//委托划扣银行
    /**
     * True when sbMerchantsType is "2". It hides the license and company sections and skips their
     * checks on submit.
     */
    private boolean isXwMerch;//商户类型是否为个人（小微商户）
    private String resultDetail;//跳转带入的提示信息
    /**
     * Row positions of the shareholder whose begin or end date picker is open; the type "3" branch
     * of selectionDate writes the chosen date into that row.
     */
    private int shareCertificateBeginIndex;
    private int shareCertificateEndIndex;
    /**
     * Chosen certificate type. It is cleared when the merchant type or the MCC changes, and the
     * next button requires it when ll_education is shown.
     */
    private MccNameEntity.ResultBeanBean.CommMccBean certTypeInfo;//商户证书类型
    private String sbMccCode, sbMerchantsType;//商户经营类目 商户类型
    /**
     * Saved draft from the intent. When present, the init reply refills the form from it instead
     * of applying defaults.
     */
    private ApplyQueryOneEntity queryEntity;
    /**
     * requestType extra for the registered-address picker, matched in onActivityResult by request
     * code 3 and result code 16.
     */
    public static final String BUSSPROVINCE_GB = "bussProvinceGB";
    /**
     * developPersonList and orgList come from the init reply and feed the type 2 and type 3
     * pickers, where the chosen position selects the id that is sent.
     */
    private List<ApplyQueryOneDeve.ResultBeanBean.DevelopPersonListBean> developPersonList;//发展人集合
    private List<ApplyQueryOneDeve.ResultBeanBean.DevelopPersonListBean> orgList;//所属机构集合
    /**
     * Both bank request codes share one branch in onActivityResult, which stores the returned bank
     * by request code.
     */
    public static final int REQUEST_BANK = 1000;//选择主办行
    public static final int REQUEST_BANK2 = 1001;//选择委托划扣银行
    private static final int REQUEST_CERT_TYPE = 1;//选择商户证书类型
    private static final int REQUEST_CAREER_TYPE = 5;//选择职业类型
    private static final int REQUEST_PROVINCE_CITY_JYDZ = 4;//选择经营地址 省市区
    /**
     * Picture type codes. They are keys of mInsertIcons, values of picType in upPhoto, and the
     * cases the upload reply switches on.
     */
    private static final String busiLiceNoUrl_code = "00";//营业执照
    private static final String frontIdCardUrl_code = "01";//证件人像面
    private static final String backIdCardUrl_code = "02";//证件国徽面
    private static final String merchCertificateUrl_code = "29";//商户证书
    /**
     * sdf formats and parses yyyy-MM-dd dates for every date picker; sdf2 formats HH:mm for the
     * business-hour picker.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"),
            sdf2 = new SimpleDateFormat("HH:mm");

    /**
     * 采用Glide 加载图片
     *
     * @param imgUrl    图片地址
     * @param icon      默认显示
     * @param curShowIv 当前显示到哪个iv上
     */
    public void loadImgToView(final String imgUrl, final ImageView curShowIv, int icon) {
        // An empty URL returns at once and leaves the view as it was, so a draft without a picture
        // keeps whatever image the view already had.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // With the memory cache skipped and disk caching off, every call loads the URL again
        // instead of reusing a copy from an earlier load.
        RequestOptions options = new RequestOptions()
                .error(icon)
                .skipMemoryCache(true)
                .placeholder(icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Both listener callbacks return false, so Glide still puts the error drawable in place on
        // failure and the loaded drawable on success.
        Glide.with(context).load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        //显示失败返回false，glide自动去设置占位图
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        LogUtil.e("onResourceReady==" + imgUrl);
                        // Clears the view's resource image before Glide sets the loaded drawable.
                        curShowIv.setImageResource(0);
                        //显示成功返回false，填充图片
                        return false;
                    }
                })
                .into(curShowIv);
    }

    @Override
    public void onSuccess(final JSONObject jsonData, final String tag) {
        // Each reply is told apart by the tag given to sendRequestForCallback; a tag not listed
        // here is ignored.
        super.onSuccess(jsonData, tag);

        LogUtils.loge("" + jsonData.toString());
        if ("merchantsApplyOne".equals(tag)) {
            //提交第一步
            LogUtils.loge("one下一步" + jsonData.toString());
            // Submit reply. A "0000" code with a result opens the second step; otherwise the
            // server's description is shown as a toast.
            ApplyQueryEntity en = new Gson().fromJson(jsonData.toString(), ApplyQueryEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                if (en.getResultBean() != null) {

                    // The second step gets the names typed here, the tmpMerNo and bound bank from
                    // the reply, the local isXwMerch flag and the second-step data object for
                    // refilling.
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantsType", en.getResultBean().getMerchantsType());
                    bundle.putString("busRegisteName", et_businessRegisterName.getText().toString());
                    bundle.putString("certificateName", et_certificateName.getText().toString());
                    bundle.putString("tmpMerNo", en.getResultBean().getTmpMerNo());
                    bundle.putString("bankWorkCode", en.getResultBean().getBankCodeBind());
                    bundle.putString("bankWorkName", en.getResultBean().getBankCodeNameBind());
                    bundle.putBoolean("isXwMerch", isXwMerch);
                    bundle.putSerializable("merchantsApplyTwoDto", en.getResultBean().getMerchantsApplyTwoDto());
                    startActivity(ApplyMerchant2Activity.class, bundle);
                } else {
                    showToast("暂无数据", false);
                }
            } else {
                showToast(en.getDesc(), false);
            }

        } else if ("merchantsApplyOneQuery".equals(tag)) {
            //报单初始化返回值
            ApplyQueryOneDeve en = new Gson().fromJson(jsonData.toString(), ApplyQueryOneDeve.class);
            // Init reply. Its flags, lists and certificate types must be in place before the form
            // is refilled or defaulted, because those steps read cardLists and careerLists.
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                if (en.getResultBean() != null) {
                    ApplyQueryOneDeve.ResultBeanBean resultBean = en.getResultBean();
                    // These rows are shown only when the server enables them, and the next button
                    // sends their values only while each row is visible.
                    ll_developPersonFlag.setVisibility(resultBean.developPersonFlagVisible());
                    ll_developPeopleFlag.setVisibility(resultBean.developPeopleFlagVisible());
                    ll_upAcccdFlag.setVisibility(resultBean.upAcccdFlagVisible());
                    developPersonList = resultBean.getDevelopPersonList();
                    orgList = resultBean.getOrgList();
                    // Appended, not replaced, so the certificate and career lists grow by one copy
                    // on each init reply.
                    cardLists.addAll(resultBean.getPersonCert());
                    careerLists.addAll(resultBean.getCareerList());
                    // With a draft the form is refilled; without one the protocol may be shown,
                    // one default shareholder row is added, defaults are set and a new tmpMerNo is
                    // generated.
                    if (queryEntity != null) {
                        dealData(queryEntity);
                    } else {
                        if (!isContinue) {
                            showProtocolH5Dialog();
                        }
                        // Runs after cardLists is filled so the default shareholder row gets the
                        // first certificate type; setDefaultValue also reads cardLists.get(0) and
                        // needs the list non-empty.
                        initData(true);
                        setDefaultValue();
                        createTmpNo();//商户号默认
                    }
                } else {
                    showToast("暂无数据", true);
                }
            } else {
                showToast(en.getDesc(), true);
            }
        } else if ("merchantUploadPicHandler".equals(tag)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            // A successful upload is recorded under its type and shown; with any other code
            // nothing happens and no message is shown.
            if (TextUtils.equals("0000", entity.getCode())) {
                String picType = entity.getResultBean().getPicType();
                String picName = entity.getResultBean().getPicName();
                String picUrl = entity.getResultBean().getPicUrl();
                InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
                insertSettleIcon.setPicName(picName);
                insertSettleIcon.setPicType(picType);
                insertSettleIcon.setPicUrl(picUrl);
                // put replaces an earlier upload of the same type, so the newest picture is the
                // one the next button sends.
                mInsertIcons.put(picType, insertSettleIcon);

                // The license and both ID sides also send the scaled bitmap to OCR; the
                // certificate picture ("29") is only shown.
                switch (picType) {
                    case busiLiceNoUrl_code:
                        //营业执照
                        loadImgToView(picUrl, ivyyzz, R.drawable.icon_apply_yyzz);
                        dealOrcYyzz(littleBitmap);
                        break;
                    case merchCertificateUrl_code:
                        loadImgToView(picUrl, ivShzs, R.drawable.icon_img_upload_default);
                        break;
                    case frontIdCardUrl_code:
                        loadImgToView(picUrl, ivfrzm, R.drawable.icon_apply_zm);
                        // side is set before the request because the ID OCR reply reads it to
                        // decide which fields to fill.
                        side = "0";
                        dealOrcSfz(side, littleBitmap);
                        break;
                    case backIdCardUrl_code:
                        loadImgToView(picUrl, ivfrfm, R.drawable.icon_apply_fm);
                        side = "1";
                        dealOrcSfz(side, littleBitmap);
                        break;
                }
            }
        } else if ("queryIdCardInfoHandler".equals(tag)) {
            // ID OCR reply. For side "0" it fills name and number; for side "1" it fills the
            // validity dates and the long-term flag and checkbox.
            PictureUpLoadEntity entity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (resultBean != null) {
                    if (side.equals("0")) {
                        et_certificateName.setText(resultBean.getName());
                        et_certificateNo.setText(resultBean.getCitizenIdNumber());
                    } else if (side.equals("1")) {
                        if (resultBean.getDataBean() != null) {
                            tv_certificateBegin.setText(resultBean.getDataBean().getCertifStartDate());
                            tv_certificateEnd.setText(resultBean.getDataBean().getCertifEndDate());
                            // The flag and checkbox come from the OCR result, so a long-term card
                            // sets them without a click on the checkbox.
                            sbCertificateFlag = resultBean.getDataBean().iscertifLong();
                            cb_certificatelongtime.setChecked(resultBean.getDataBean().iscertiLongCheck());
                        }
                    }
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("ocrBusinessAuth".equals(tag)) {
            // License OCR reply. It overwrites the company name, number, address, dates and
            // long-term flag with what the server read.
            YyzzOcrLoadEntity entity = new Gson().fromJson(jsonData.toString(), YyzzOcrLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                YyzzOcrResultEntity resultBean = entity.getResultBean();
                if (resultBean != null) {
                    et_businessRegisterName.setText(resultBean.getCompany_name());
                    et_businessLicenseNo.setText(resultBean.getSerial_number());
                    et_businessDetailedAddress.setText(resultBean.getAddress());
                    tv_businessLicenseBegin.setText(resultBean.getBussiStartDate());
                    tv_businessLicenseEnd.setText(resultBean.getBussiEndDate());
                    sbBusinessLicenseFlag = resultBean.isBussiLong();
                    cb_busLicenselongtime.setChecked(resultBean.isBussiLongCheck());
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }

    /**
     * 显示协议
     */
    private void showProtocolH5Dialog() {
        // Protocol dialog for a new form. Its URL is the base report URL with the networkRule path
        // added.
        final LoadH5UrlDialog dialog = new LoadH5UrlDialog(this);
        dialog.setUrl(BuildTypesUtils.getWeekReportUrl() + "merchant/networkRule");
        dialog.setCancelable(false);
        dialog.showAgreeBtn(true);
        dialog.setForceTime(15);
        dialog.showCloseImg(true);
        // Both callbacks only dismiss the dialog; no agreement state is stored.
        dialog.setOnDialogClick(new LoadH5UrlDialog.OnDialogClick() {
                    @Override
                    public void clickOK() {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickErr() {
                        dialog.dismiss();
                    }

                })
                .show();
    }

    /**
     * 回填值默认值
     *
     * @param oneEntity 接口返回实体
     */
    private void echoDefault(ApplyQueryOneEntity oneEntity) {
        // Restores the hidden codes behind the texts dealData shows, so the next button sends
        // codes and not display names. The merchant type is set first because dealMerchTypeLayout
        // reads it.
        sbMerchantsType = oneEntity.getMerchantsTypeCode();
        dealMerchTypeLayout();
        //工商注册地址
        sbGbProvCd = oneEntity.getBusinessGbProvCd();
        sbGbCityCd = oneEntity.getBusinessGbCityCd();
        sbGbAreaCd = oneEntity.getBusinessGbAreaCd();
        //营业执照是否长期
        sbBusinessLicenseFlag = oneEntity.getBusinessLicenseFlag();
        //经营地址
        sbMbAProvCd = oneEntity.getMerchantsGbProvCd();
        sbMbACityCd = oneEntity.getMerchantsGbCityCd();
        sbMbAAreaCd = oneEntity.getMerchantsGbAreaCd();
        sbMccCode = oneEntity.getMerchantsBusinessMCC();
        // Rebuilt from the draft's code and name so the certificate check on submit passes without
        // picking again.
        certTypeInfo = new MccNameEntity.ResultBeanBean.CommMccBean(
                oneEntity.getMerchantsCertificateType(), oneEntity.getMerchantsCertificateName());

        //证件是否长期
        sbCertificateFlag = oneEntity.getCertificateFlag();
        sbDfApply = oneEntity.getSbDfApply();
        //商户是否自建网站
        sbMerchantsSelfWebsiteFlag = oneEntity.getSbMerchantsSelfWebsite();
        //是否录入股东信息
        sbShareholderFlag = oneEntity.getSbShareholderFlag();
    }

    /**
     * 处理商户类型布局
     */
    private void dealMerchTypeLayout() {
        // Only "2" counts as individual; "0" and "1" both get the full company layout.
        isXwMerch = TextUtils.equals("2", sbMerchantsType);
        ll_isXwNationality.setVisibility(isXwMerch ? View.VISIBLE : View.GONE);
        ll_yyzzXw.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        ll_businessRegisterNameXw.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        ll_businessLicenseNoXw.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        tv_reg_area_tip.setText(isXwMerch ? "省市区" : "工商注册地址");
        tv_reg_area.setContentDescription(isXwMerch ? "请选择省市区" : "请选择工商注册地址");
        ll_businessDetailedAddressXw.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        ll_businessLicenseTimeXw.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        ll_education.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        ll_corporateMobileXw.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);

        // For type "2" the certificate type cannot be changed and is forced to the first cardLists
        // entry, which needs the list to be non-empty.
        tv_certificateType.setEnabled(!isXwMerch);
        //个人默认二代身份证--只能选自己
        if (isXwMerch) {
            tv_certificateType.setText(cardLists.get(0).getName());
            selectCardId = cardLists.get(0).getCode();
        }
        // Hint and labels swap between the individual and company wording; the request keys stay
        // the same.
        et_shopName.setHint(isXwMerch ? "用户名称+行业类别, 例:张三烧烤店" : "同为终端小票名称");
        tv_certificateTypeName.setText(isXwMerch ? "证件类型" : "法人证件类型");
        tv_certificateName.setText(isXwMerch ? "姓名" : "法人姓名");
        tv_certificateNoName.setText(isXwMerch ? "身份证号" : "法人证件号码");
        tv_certificateTimeName.setText(isXwMerch ? "证件有效期" : "法人证件有效期");
    }

    /**
     * 处理OCR身份证
     *
     * @param side 0：正面 1：反面
     * @param bm   缩小的图片
     */
    private void dealOrcSfz(String side, Bitmap bm) {
        // Adds side and the Base64 of the scaled picture's bytes, then sends the ID OCR request
        // whose reply lands in onSuccess under queryIdCardInfoHandler.
        addParams("side", side);
        addParams("picStr", "" + Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 调用营业执照OCR
     *
     * @param bm 缩小后的图片
     */
    private void dealOrcYyzz(Bitmap bm) {
        // Same pattern for the license, with the account number instead of a side.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pic", "" + Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("ocrBusinessAuth", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // Only the preview reply is handled here. Its picStr is Base64 bytes that are decoded into
        // a bitmap.
        if (tag.equals("merchantShowPicHandler")) {
            try {
                String mPicAddresses = resultBean.getString("picStr");
                Logger.i(TAG_4, "onBack:\n\t mPicAddresses = " + mPicAddresses);
                Bitmap previewBitmap = null;
                try {
                    byte[] picBytes = Base64Utils.decode(mPicAddresses);
                    previewBitmap = picUtils.decodeBitmapFromByteArray(picBytes);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (previewBitmap != null) {
                    // Cached under preview_pic_url so a second preview of the same picture opens
                    // from hasCache without a request.
                    bitmapCache.put(preview_pic_url, previewBitmap);
                    // The popup is anchored to llTop and lightoff dims the screen behind it.
                    picUtils.showPopupWindow(llTop, previewBitmap);
                    picUtils.lightoff();
                } else {
                    // A failed decode and a missing picStr both end in the same error toast.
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
        setContentView(R.layout.activity_apply_merchant);
        // ButterKnife wires the @OnClick handler. initView runs before the init request so the
        // adapter exists when the reply arrives.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户申请");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // May be null or empty here; on a new form createTmpNo replaces it once the init reply
        // arrives.
        tmpMerNo = getIntent().getStringExtra("tmpMerNo");
        String auditResults = getIntent().getStringExtra("auditResults");
        // A non-empty auditResults extra is shown once in a dialog on create.
        if (!TextUtils.isEmpty(auditResults)) {
            showTip(auditResults);
        }
        // Read before the init request because the reply uses queryEntity and isContinue to choose
        // between refilling and defaults.
        queryEntity = (ApplyQueryOneEntity) getIntent().getSerializableExtra("queryOneEntity");
        isContinue = getIntent().getBooleanExtra("isContinue", false);
        queryMerchantsApplyOneQuery();
    }


    /**
     * 调用初始化
     */
    private void queryMerchantsApplyOneQuery() {
        // Account number is the only parameter; the reply is handled under merchantsApplyOneQuery.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("merchantsApplyOneQuery", R.string.progress_dialog_text_loading);
    }

    /**
     * 显示报错提示
     *
     * @param notify 提示语
     */
    private void showTip(String notify) {
        // One-button dialog that only dismisses.
        dialogshowToast.setMessage(notify)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(0).show();
    }

    /**
     * 回填数据
     *
     * @param oneEntity 当前商户第一步的数据
     */
    private void dealData(ApplyQueryOneEntity oneEntity) {
        // Refills every view from the draft. Codes are restored afterwards by echoDefault, and the
        // images through mInsertIcons.
        if (oneEntity == null) {
            return;
        }
        isYhMcc = oneEntity.getIsYhMcc();
        // The certificate photo row appears only when the draft's MCC flag asks for it, which also
        // decides whether the next button requires that picture.
        ll_Shzs.setVisibility(oneEntity.isYhMcc() ? View.VISIBLE : View.GONE);
        sbDevelopPerson = oneEntity.getDevelopPerson();
        tv_developPerson.setText(oneEntity.getDevelopPersonName());
        sbExt1 = oneEntity.getExt1();
        tv_ext1.setText(oneEntity.getExt1Name());
        sbUpAcCd = oneEntity.getUpAcCd();
        // At most one transaction radio matches; a value other than "0", "1" or "2" leaves all
        // three unchecked.
        rb_upAcccdAll.setChecked(TextUtils.equals("0", oneEntity.getUpAcCd()));
        rb_upAcccdLoan.setChecked(TextUtils.equals("1", oneEntity.getUpAcCd()));
        rb_upAcccdDebit.setChecked(TextUtils.equals("2", oneEntity.getUpAcCd()));
        et_backup5.setText(oneEntity.getBackup5());
        // Either bank may be null in the draft; only non-null ones are shown.
        mSelectFirstBank = oneEntity.getParntBank();
        otherBank = oneEntity.getBankWork();
        if (mSelectFirstBank != null) {
            tv_workBank.setText(mSelectFirstBank.getBankName());
        }
        if (otherBank != null) {
            tv_workBank2.setText(otherBank.getBankName());
        }
        et_corporateMobile.setText(oneEntity.getCorporateMobile());
        et_certificateName.setText(oneEntity.getCertificateName());
        et_shopName.setText(oneEntity.getShopName());
        tv_nationalCode.setText(oneEntity.getNationalCode());
        tv_careerTypeCode.setText(oneEntity.getCareerTypeName());
        sbCareerTypeCode = oneEntity.getCareerTypeCode();
        tv_workUnitCode.setText(oneEntity.getWorkUnitCode());

        et_businessLicenseNo.setText(oneEntity.getBusinessLicenseNo());
        et_businessRegisterName.setText(oneEntity.getBusinessRegisterName());
        rb_xwMerch.setChecked(oneEntity.isXwMerch());
        rb_selfperson.setChecked(oneEntity.isSelf());
        rb_enterprise.setChecked(oneEntity.isBusi());

        // Region text is the province, city and area names joined with no separator; the matching
        // codes are set in echoDefault.
        tv_reg_area.setText(oneEntity.getBusinessGbProvName() + oneEntity.getBusinessGbCityName()
                + oneEntity.getBusinessGbAreaName());
        et_businessDetailedAddress.setText(oneEntity.getBusinessDetailedAddress());
        tv_businessLicenseBegin.setText(oneEntity.getBusinessLicenseBegin());
        tv_businessLicenseEnd.setText(oneEntity.getBusinessLicenseEnd());
        cb_busLicenselongtime.setChecked(oneEntity.isBusinessLicenseLong());
        tv_merchantsBusinessBegin.setText(oneEntity.getMerchantsBusinessBegin());
        tv_merchantsBusinessEnd.setText(oneEntity.getMerchantsBusinessEnd());
        tv_merchantsBusinessAddress.setText(oneEntity.getMerchantsGbProvName() + oneEntity.getMerchantsGbCityName()
                + oneEntity.getMerchantsGbAreaName());
        et_merchantsBusinessDetailAddress.setText(oneEntity.getDetailedAddress());
        tv_merchantsBusinessMCC.setText(oneEntity.getMerchantsBusinessName());

        tv_merchantsCertificateType.setText(oneEntity.getMerchantsCertificateName());
        selectCardId = oneEntity.getCertificateType();
        tv_certificateType.setText(oneEntity.getCertificateTypeName());
        et_certificateNo.setText(oneEntity.getCertificateNo());
        tv_certificateBegin.setText(oneEntity.getCertificateBegin());
        tv_certificateEnd.setText(oneEntity.getCertificateEnd());
        cb_certificatelongtime.setChecked(oneEntity.isCertificateLong());

        rb_small_amount_close.setChecked(oneEntity.isdfApplyClose());
        rb_small_amount_open.setChecked(oneEntity.isdfApplyOpen());
        rb_merchselfbuild_yes.setChecked(oneEntity.isMerchantsSelfWebsiteOpen());
        rb_merchselfbuild_no.setChecked(oneEntity.isMerchantsSelfWebsiteClose());

        et_websiteAddress.setText(oneEntity.getWebsiteAddress());
        et_websiteRecordsNumber.setText(oneEntity.getWebsiteRecordsNumber());
        // The website and shareholder sections follow the draft's flags, as a click on those
        // radios would.
        hideOrShowMerchSelfBuildLayout(oneEntity.isMerchantsSelfWebsiteOpen());
        rb_inputshareholder_yes.setChecked(oneEntity.isShareholderFlagOpen());
        rb_inputshareholder_no.setChecked(oneEntity.isShareholderFlagClose());
        et_shareholderNums.setText(oneEntity.getDefaultShareNumber());
        hideOrShowInputShareholderLayout(oneEntity.isShareholderFlagOpen());

        loadImgToView(oneEntity.getBusinessLicenseImg(), ivyyzz, R.drawable.icon_apply_yyzz);
        loadImgToView(oneEntity.getMerchantsCertificate(), ivShzs, R.drawable.icon_img_upload_default);
        loadImgToView(oneEntity.getCertificateFacePhoto(), ivfrzm, R.drawable.icon_apply_zm);
        loadImgToView(oneEntity.getCertificateReverseSide(), ivfrfm, R.drawable.icon_apply_fm);

        //营业执照照片
        busiLiceNoUrl = oneEntity.getBusinessLicenseImg();
        //商户证书照片
        merchCertificateUrl = oneEntity.getMerchantsCertificate();
        //证件人像面
        frontIdCardUrl = oneEntity.getCertificateFacePhoto();
        //证件国徽面
        backIdCardUrl = oneEntity.getCertificateReverseSide();

        // With no shareholders in the draft one default row is added; otherwise shareholderList
        // becomes the draft's own list, so later edits change that list.
        shareholderList.clear();
        if (oneEntity.getShareTerminalList() == null || oneEntity.getShareTerminalList().size() == 0) {
            shareholderList.add(getCardListDefault());
        } else {
            shareholderList = oneEntity.getShareTerminalList();
        }
        adapter.setNewData(shareholderList);
        // Runs after the texts are set. For type "2", dealMerchTypeLayout replaces the certificate
        // type shown above with the first cardLists entry.
        echoDefault(oneEntity);
        //图片加载回填
        List<ApplyQueryImgEntity> imgList = oneEntity.getImgList();
        // Draft pictures go into mInsertIcons by document type so the next button and the preview
        // find them as if they had just been uploaded; imgList must be non-null.
        for (int i = 0; i < imgList.size(); i++) {
            InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
            insertSettleIcon.setPicName(imgList.get(i).getFileName());
            insertSettleIcon.setPicType(imgList.get(i).getDocType());
            insertSettleIcon.setPicUrl(imgList.get(i).getUrl());
            mInsertIcons.put(imgList.get(i).getDocType(), insertSettleIcon);
        }
    }

    /**
     * 生成商户号 作为商户号
     */
    private void createTmpNo() {
        // 当前时间毫秒数
        int num = new Random().nextInt(900) + 100;
        // The pattern uses hh, the 12-hour clock, so at 15:05:09 the time part is 030509. Twelve
        // digits plus the three-digit number from 100 to 999 give a 15-character tmpMerNo.
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyMMddhhmmss");
        Date d1 = new Date(time);
        String t1 = format.format(d1);
        tmpMerNo = t1 + num;
        LogUtil.e("applog", "tmpMerNo==" + tmpMerNo);
    }

    private void initData(boolean isAdd) {
        // true appends a default row; false drops the last row, which throws on an empty list, so
        // tv_reduce stops at "1".
        if (isAdd) {
            shareholderList.add(getCardListDefault());
        } else {
            shareholderList.remove(shareholderList.size() - 1);
        }
        // The adapter is handed the list again after each change, so the rows match
        // shareholderList.
        adapter.setNewData(shareholderList);
    }

    /**
     * 赋默认值
     */
    private void setDefaultValue() {
        // A new form starts as type "1" with transaction type "0", the first yes/no options off,
        // both optional sections hidden and the first certificate type chosen.
        rb_enterprise.setChecked(true);
        //商户类型
        sbMerchantsType = "1";
        ll_isXwNationality.setVisibility(View.GONE);
        getCareeDefaultValue();
        rb_upAcccdAll.setChecked(true);
        sbUpAcCd = "0";
        rb_small_amount_close.setChecked(true);
        //是否自建网站赋值
        rb_merchselfbuild_no.setChecked(true);
        hideOrShowMerchSelfBuildLayout(false);
        rb_inputshareholder_no.setChecked(true);
        hideOrShowInputShareholderLayout(false);
        // Needs at least one certificate type from the init reply.
        tv_certificateType.setText(cardLists.get(0).getName());
        selectCardId = cardLists.get(0).getCode();
    }

    /**
     * 展示默认职业选择
     */
    private void getCareeDefaultValue() {
        // Empty career list: nothing is preselected.
        if (careerLists == null || careerLists.size() == 0) {
            return;
        }
        for (int i = 0; i < careerLists.size(); i++) {
            LogUtil.e("applog", "name====" + careerLists.get(i).getDictName());
            CareerList careerList = careerLists.get(i);
            // Only the first top-level entry marked default counts; later defaults are never
            // reached.
            if (careerList.isDefault()) {
                //如果此一级分类下，有二级，取二级中的默认项
                List<CareerList> secondCategory = careerList.getSecondCategory();
                // When that entry has children, the first default child is used. If no child is
                // default, the method returns with nothing selected.
                if (secondCategory != null && (!secondCategory.isEmpty())) {
                    for (CareerList category : secondCategory) {
                        if (category.isDefault()) {
                            sbCareerTypeCode = category.getDictCode();
                            tv_careerTypeCode.setText(category.getDictName());
                            return;
                        }
                    }
                    return;
                } else {
                    // An entry with no children is used itself.
                    sbCareerTypeCode = careerList.getDictCode();
                    tv_careerTypeCode.setText(careerList.getDictName());
                    break;
                }
            }
        }
    }

    private void initView() {
        // Lets the scroll view take focus before its children, so touching an empty area takes
        // focus away from an open field.
        view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);//当一个view获取焦点时，定义子控件和ScrollView的焦点情况
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);//设置为触摸时获取焦点
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still scrolls the view.
                v.requestFocusFromTouch();
                return false;
            }
        });
        picUtils = new PicUtils(this);
        adapter = new ApplyMerchantShareholderNumsListAdapter();
        rc_shareholderNumsList.setLayoutManager(new LinearLayoutManager(this));
        rc_shareholderNumsList.setAdapter(adapter);
        // For type "2", each change to the shop name is copied into the work unit field, which is
        // sent from that view by dealTextViewEmpty.
        et_shopName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isXwMerch) {
                    tv_workUnitCode.setText(s);//若个人时，所属单位赋值成一样
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra stays on the intent, so its toast shows on every resume, not only the first.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }
    }

    /**
     * Returns true, after a toast with the field's content description, at the first empty field;
     * every field before it has already been queued under its tag. Example: (name "Li", number
     * empty) queues name and returns true. No fields returns true.
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {
        boolean isEmpty = true;
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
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

    /**
     * Same contract as dealEditTextEmpty. The address tags send the three stored region codes
     * instead of the shown text, and careerTypeCode sends sbCareerTypeCode.
     */
    private boolean dealTextViewEmpty(TextView... tvList) {

        boolean isEmpty = true;
        for (int i = 0; i < tvList.length; i++) {
            if (TextUtils.isEmpty(tvList[i].getText())) {
                showToast(tvList[i].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            } else {
                String tag = tvList[i].getTag().toString();
                switch (tag) {
                    case "businessGbAddressFlag":
                        addParams("businessGbProvCd", sbGbProvCd);
                        addParams("businessGbCityCd", sbGbCityCd);
                        addParams("businessGbAreaCd", sbGbAreaCd);
                        break;
                    case "merchantsBusinessAddress":
                        addParams("merchantsGbProvCd", sbMbAProvCd);
                        addParams("merchantsGbCityCd", sbMbACityCd);
                        addParams("merchantsGbAreaCd", sbMbAAreaCd);
                        break;
                    case "merchantsBusinessBegin":
                        // Business hours go out as the shown HH:mm text under their tag.
                        addParams(tag, tv_merchantsBusinessBegin.getText().toString());
                        break;
                    case "merchantsBusinessEnd":
                        addParams(tag, tv_merchantsBusinessEnd.getText().toString());
                        break;
                    case "careerTypeCode":
                        addParams(tag, sbCareerTypeCode);
                        break;

                    default:
                        addParams(tvList[i].getTag().toString(), tvList[i].getText().toString());
                }
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    /**
     * 股东默认项 需要看证件list
     *
     * @return ShareHolderNumsEntity 实体
     */
    private ShareHolderNumsEntity getCardListDefault() {
        // Without certificate types the row gets an empty entity, so its type stays blank until
        // one is picked.
        if (cardLists == null || cardLists.size() == 0) {
            return new ShareHolderNumsEntity();
        }
        return new ShareHolderNumsEntity(cardLists.get(0).getCode(), cardLists.get(0).getName());
    }

    @OnClick({R.id.btn_next, R.id.tv_reduce, R.id.tv_add, R.id.tv_careerTypeCode, R.id.tv_certificateType,
            R.id.tv_merchantsBusinessMCC, R.id.tv_merchantsCertificateType, R.id.tv_businessLicenseBegin, R.id.tv_businessLicenseEnd,
            R.id.cb_busLicenselongtime, R.id.cb_certificatelongtime, R.id.tv_certificateBegin, R.id.tv_certificateEnd,
            R.id.tv_reg_area, R.id.tv_merchantsBusinessBegin, R.id.tv_merchantsBusinessEnd, R.id.rb_small_amount_open, R.id.rb_small_amount_close,
            R.id.rb_merchselfbuild_yes, R.id.rb_merchselfbuild_no, R.id.rb_inputshareholder_yes, R.id.rb_inputshareholder_no,
            R.id.rb_enterprise, R.id.rb_selfperson, R.id.rb_xwMerch, R.id.ivyyzz, R.id.ivfrzm, R.id.ivfrfm, R.id.tv_workBank, R.id.tv_workBank2,
            R.id.tv_merchantsBusinessAddress, R.id.ll_top, R.id.ivShzs, R.id.tv_developPerson, R.id.tv_ext1,
            R.id.rb_upAcccdAll, R.id.rb_upAcccdLoan, R.id.rb_upAcccdDebit})
    public void click(View v) {
        // One handler for every annotated view, told apart by view id.
        switch (v.getId()) {
            case R.id.tv_workBank:
                // parentFlag "1" asks the picker for main banks; the result returns under
                // REQUEST_BANK.
                Intent bankIntent = new Intent(this, MerchantSelectBankActivity.class);
                bankIntent.putExtra("parentFlag", "1");
                startActivityForResult(bankIntent, REQUEST_BANK);
                break;
            case R.id.tv_workBank2:
                // The second bank needs the main bank first, both to filter the picker by bankNum
                // and because the next button checks it.
                if (mSelectFirstBank == null) {
                    showToast(tv_workBank.getHint().toString(), false);
                    return;
                }
                Intent bankIntent2 = new Intent(this, MerchantSelectBankActivity.class);
                bankIntent2.putExtra("bankNum", mSelectFirstBank.getBankNum());
                bankIntent2.putExtra("parentFlag", "0");
                startActivityForResult(bankIntent2, REQUEST_BANK2);
                break;
            case R.id.tv_certificateType:
                if (cardLists == null) {
                    showToast("暂无证件类型", false);
                    return;
                }
                List<String> mTempCard = new ArrayList<>();
                for (int i = 0; i < cardLists.size(); i++) {
                    mTempCard.add(cardLists.get(i).getName());
                }
                // Type 0 writes the chosen card code into selectCardId; picker positions line up
                // with cardLists because the names are copied in that order.
                showListPopu("法人证件类型", mTempCard, 0, -1);
                break;
            case R.id.tv_developPerson:
                if (developPersonList == null || developPersonList.size() == 0) {
                    showToast("暂无发展人", false);
                    return;
                }
                List<String> mTemplist = new ArrayList<>();
                for (int i = 0; i < developPersonList.size(); i++) {
                    mTemplist.add(developPersonList.get(i).getRealName());
                }
                // Type 2 and type 3 pick by position from developPersonList and orgList, so the
                // name lists are built in the same order.
                showListPopu("发展人", mTemplist, 2, -1);
                break;
            case R.id.tv_ext1:
                if (orgList == null || orgList.size() == 0) {
                    showToast("暂无所属机构", false);
                    return;
                }
                List<String> mTempOrg = new ArrayList<>();
                for (int i = 0; i < orgList.size(); i++) {
                    mTempOrg.add(orgList.get(i).getRealName());
                }
                showListPopu("所属机构", mTempOrg, 3, -1);
                break;
            case R.id.ivyyzz:
                // Passes the current name and URL fields; the preview path replaces them with the
                // mInsertIcons entry when there is one.
                clickTakePhoto(ivyyzz.getTag(), busiLiceNoUrlName, busiLiceNoUrl, busiLiceNoUrl_code);
                break;
            case R.id.ivShzs:
                clickTakePhoto(ivShzs.getTag(), merchCertificateUrlName, merchCertificateUrl, merchCertificateUrl_code);
                break;
            case R.id.ivfrzm:
                clickTakePhoto(ivfrzm.getTag(), frontIdCardUrlName, frontIdCardUrl, frontIdCardUrl_code);
                break;
            case R.id.ivfrfm:
                clickTakePhoto(ivfrfm.getTag(), backIdCardUrlName, backIdCardUrl, backIdCardUrl_code);
                break;
            case R.id.rb_small_amount_close:
                sbDfApply = "0";
                break;
            // Choosing the open option also shows the small-amount notice.
            case R.id.rb_small_amount_open:
                sbDfApply = "1";
                //弹出提示
                showSmallAmountTip();
                break;
            case R.id.rb_upAcccdAll:
                sbUpAcCd = "0";
                break;
            case R.id.rb_upAcccdLoan:
                sbUpAcCd = "1";
                break;
            case R.id.rb_upAcccdDebit:
                sbUpAcCd = "2";
                break;
            case R.id.rb_merchselfbuild_yes:
                //有自建网站，显示对应的布局
                sbMerchantsSelfWebsiteFlag = "1";
                hideOrShowMerchSelfBuildLayout(true);
                break;
            case R.id.rb_merchselfbuild_no:
                sbMerchantsSelfWebsiteFlag = "0";
                hideOrShowMerchSelfBuildLayout(false);
                break;
            case R.id.rb_inputshareholder_yes:
                //录入股东信息为是，显示对应的布局
                sbShareholderFlag = "1";
                hideOrShowInputShareholderLayout(true);
                break;
            case R.id.rb_inputshareholder_no:
                sbShareholderFlag = "0";
                hideOrShowInputShareholderLayout(false);
                break;
            case R.id.cb_busLicenselongtime:
                // Checked writes "1" and "长期" into the end date; unchecked writes "0" and clears
                // it.
                sbBusinessLicenseFlag = cb_busLicenselongtime.isChecked() ? "1" : "0";
                tv_businessLicenseEnd.setText(cb_busLicenselongtime.isChecked() ? "长期" : "");
                break;
            case R.id.cb_certificatelongtime:
                sbCertificateFlag = cb_certificatelongtime.isChecked() ? "1" : "0";
                tv_certificateEnd.setText(cb_certificatelongtime.isChecked() ? "长期" : "");
                break;
            // Picker types: "0" license dates, "1" business hours, "2" certificate dates.
            case R.id.tv_businessLicenseBegin:
                showStartTime("0");
                break;
            case R.id.tv_businessLicenseEnd:
                showEndTime("0");
                break;
            case R.id.tv_merchantsBusinessEnd:
                showEndTime("1");
                break;
            case R.id.tv_certificateBegin:
                showStartTime("2");
                break;
            case R.id.tv_certificateEnd:
                showEndTime("2");
                break;
            case R.id.tv_merchantsBusinessAddress:
                Intent intent1 = new Intent(this, SelectFirstActivity.class);
                intent1.putExtra("requestType", "checkProvinceJYDZ");
                startActivityForResult(intent1, REQUEST_PROVINCE_CITY_JYDZ);
                break;
            case R.id.tv_merchantsBusinessBegin:
                showStartTime("1");
                break;
            case R.id.tv_merchantsBusinessMCC:
                // The MCC list depends on the merchant type, so a type is needed first.
                if (TextUtils.isEmpty(sbMerchantsType)) {
                    showToast("请选择商户类型", false);
                    return;
                }
                Intent in = new Intent(this, MccIncomPartNewActivity.class);
                in.putExtra("merchantsType", sbMerchantsType);
                startActivityForResult(in, 2000);
                break;
            case R.id.tv_merchantsCertificateType:
                if (TextUtils.isEmpty(sbMerchantsType)) {
                    showToast("请选择商户类型", false);
                    return;
                }
                // The certificate type picker needs both the merchant type and an MCC.
                if (TextUtils.isEmpty(sbMccCode)) {
                    showToast("请选择商户经营类目", false);
                    return;
                }
                Intent type = new Intent(this, MccTypePartNewActivity.class);
                type.putExtra("merchantsType", sbMerchantsType);
                type.putExtra("isYhMcc", isYhMcc);
                startActivityForResult(type, REQUEST_CERT_TYPE);
                break;
            case R.id.tv_add:
                // A count that does not parse as an integer adds nothing. At 3, add gives
                // 4 > shareHolderMax, so nothing is added and the list stays at three.
                int num;
                try {
                    num = Integer.parseInt(et_shareholderNums.getText().toString()) + 1;
                } catch (NumberFormatException e) {
                    return;
                }
                // At the limit, the count field is made unfocusable and nothing is added.
                if (num > shareHolderMax) {
                    et_shareholderNums.setFocusable(false);
                    return;
                }
                et_shareholderNums.setText(num + "");
                et_shareholderNums.setFocusable(true);
                initData(true);
                break;
            case R.id.tv_reduce:
                // At "1" nothing is removed, so at least one shareholder row stays. From "2" the
                // count goes to 1 and the last row is removed.
                if (TextUtils.equals("1", et_shareholderNums.getText())) {
                    et_shareholderNums.setFocusable(false);
                    return;
                }
                et_shareholderNums.setFocusable(true);
                int i;
                try {
                    i = Integer.parseInt(et_shareholderNums.getText().toString()) - 1;
                } catch (NumberFormatException e) {
                    return;
                }
                et_shareholderNums.setText(i + "");
                initData(false);

                break;
            // Request code 3 pairs with result code 16 in onActivityResult.
            case R.id.tv_reg_area:
                Intent intent = new Intent(this, SelectFirstActivity.class);
                intent.putExtra("requestType", BUSSPROVINCE_GB);
                startActivityForResult(intent, 3);
                break;
            case R.id.rb_selfperson:
                dealRadioMerchType("0");
                break;
            case R.id.rb_enterprise:
                dealRadioMerchType("1");
                break;
            case R.id.rb_xwMerch:
                dealRadioMerchType("2");
                break;
            // Empty career list gives a toast; otherwise the whole list goes to
            // SelectCareerActivity and the choice returns under REQUEST_CAREER_TYPE.
            case R.id.tv_careerTypeCode:
                if (careerLists == null || careerLists.size() == 0) {
                    showToast("暂无职业类型", false);
                    return;
                }
                List<String> tempList = new ArrayList<>();
                for (int index = 0; index < careerLists.size(); index++) {
                    tempList.add(careerLists.get(index).getDictName());
                }
                Intent selectCareer = new Intent(this, SelectCareerActivity.class);
                selectCareer.putExtra("careerLists", (Serializable) careerLists);
                startActivityForResult(selectCareer, REQUEST_CAREER_TYPE);
                break;
            case R.id.btn_next:
                // Submit path: the account number and tmpMerNo are queued first, then each check
                // queues its value as it passes and returns at the first failure.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("tmpMerNo", tmpMerNo);
                // Person and institution are optional; they are sent only when their row is
                // visible and a name is shown.
                if (ll_developPersonFlag.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(tv_developPerson.getText())) {
                        addParams("developPerson", sbDevelopPerson);
                    }
                    if (!TextUtils.isEmpty(tv_ext1.getText())) {
                        addParams("ext1", sbExt1);
                    }
                }
                if (ll_developPeopleFlag.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(et_backup5.getText())) {
                    addParams("backup5", et_backup5.getText().toString());
                }
                // With the row visible a transaction type is required, and when a main bank is
                // chosen the second bank is required and its bankNum is sent as workBank.
                if (ll_upAcccdFlag.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(sbUpAcCd)) {
                        showToast("请选择交易类型", false);
                        return;
                    } else {
                        addParams("upAcCd", sbUpAcCd);
                        if (mSelectFirstBank != null) {
                            if (otherBank == null) {
                                showToast(tv_workBank2.getHint().toString(), false);
                                return;
                            } else {
                                addParams("workBank", otherBank.getBankNum());
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(sbMerchantsType)) {
                    showToast("请选择商户类型", false);
                    return;
                }
                addParams("merchantsType", sbMerchantsType);
                // Non-individual merchants must have a license picture, taken from mInsertIcons
                // first and from the draft URL otherwise.
                if (!isXwMerch) {
                    //营业执照照片
                    if (mInsertIcons.get(busiLiceNoUrl_code) != null) {
                        busiLiceNoUrl = mInsertIcons.get(busiLiceNoUrl_code).getPicUrl();
                    }
                    if (TextUtils.isEmpty(busiLiceNoUrl)) {
                        showToast("请上传营业执照图片", false);
                        return;
                    }
                    addParams("businessLicenseImg", "" + busiLiceNoUrl);
                }
                if (dealEditTextEmpty(et_shopName)) {
                    return;
                }
                // The nationality, career and work unit fields are checked only while their
                // section is shown, which dealMerchTypeLayout ties to type "2".
                if (ll_isXwNationality.getVisibility() == View.VISIBLE) {
                    if (dealTextViewEmpty(tv_nationalCode, tv_careerTypeCode, tv_workUnitCode)) {
                        return;
                    }
                }
                if (!isXwMerch) {
                    if (dealEditTextEmpty(et_businessRegisterName, et_businessLicenseNo)) {
                        return;
                    }
                    if (dealEditTextEmpty(et_businessDetailedAddress)) {
                        return;
                    }
                    // The flag is sent before the dates; "0" needs both dates, any other value
                    // only the begin date.
                    addParams("businessLicenseFlag", sbBusinessLicenseFlag);
                    if ("0".equals(sbBusinessLicenseFlag)) {
                        if (dealTextViewEmpty(tv_businessLicenseBegin, tv_businessLicenseEnd)) {
                            return;
                        }
                    } else {
                        if (dealTextViewEmpty(tv_businessLicenseBegin)) {
                            return;
                        }
                    }
                }
                // Registered region, business hours, business region and address are required for
                // every merchant type.
                if (dealTextViewEmpty(tv_reg_area)) {
                    return;
                }

                if (dealTextViewEmpty(tv_merchantsBusinessBegin, tv_merchantsBusinessEnd)) {
                    return;
                }
                if (dealTextViewEmpty(tv_merchantsBusinessAddress)) {
                    return;
                }
                if (dealEditTextEmpty(et_merchantsBusinessDetailAddress)) {
                    return;
                }
                // The MCC code, not its shown name, is sent.
                if (TextUtils.isEmpty(sbMccCode)) {
                    showToast("请选择商户经营类目", false);
                    return;
                } else {
                    addParams("merchantsBusinessMCC", sbMccCode);
                }
                // Certificate type, and the certificate picture when ll_Shzs is shown, are needed
                // only for non-individual merchants with ll_education visible.
                if (!isXwMerch && ll_education.getVisibility() == View.VISIBLE) {
                    if (certTypeInfo == null || TextUtils.isEmpty(certTypeInfo.getCode())) {
                        showToast("请选择证书类型", false);
                        return;
                    }
                    addParams("merchantsCertificateType", certTypeInfo.getCode());
                    if (ll_Shzs.getVisibility() == View.VISIBLE) {
                        //商户证书照片
                        if (mInsertIcons.get(merchCertificateUrl_code) != null) {
                            merchCertificateUrl = mInsertIcons.get(merchCertificateUrl_code).getPicUrl();
                        }
                        if (TextUtils.isEmpty(merchCertificateUrl)) {
                            showToast("请上传商户证书图片", false);
                            return;
                        }
                        addParams("merchantsCertificate", "" + merchCertificateUrl);
                    }
                }
                if (TextUtils.isEmpty(tv_certificateType.getText())) {
                    showToast("请选择法人证件类型", false);
                    return;
                }
                // selectCardId is sent as shown; the check above only tests the type's text.
                addParams("certificateType", selectCardId);
                //身份证正面
                if (mInsertIcons.get(frontIdCardUrl_code) != null) {
                    // Both ID pictures are required; an mInsertIcons entry wins over the URL from
                    // the draft.
                    frontIdCardUrl = mInsertIcons.get(frontIdCardUrl_code).getPicUrl();
                }
                if (TextUtils.isEmpty(frontIdCardUrl)) {
                    showToast("请上传证件人像面", false);
                    return;
                }
                addParams("certificateFacePhoto", frontIdCardUrl);
                //身份证反面
                if (mInsertIcons.get(backIdCardUrl_code) != null) {
                    backIdCardUrl = mInsertIcons.get(backIdCardUrl_code).getPicUrl();
                }
                if (TextUtils.isEmpty(backIdCardUrl)) {
                    showToast("请上传证件国徽面", false);
                    return;
                }
                addParams("certificateReverseSide", backIdCardUrl);
                // Name and number come from typing, the draft or the side "0" OCR reply.
                if (dealEditTextEmpty(et_certificateName, et_certificateNo)) {
                    return;
                }

                // Same date rule as the license: flag "0" needs begin and end, other values only
                // begin.
                addParams("certificateFlag", sbCertificateFlag);
                if ("0".equals(sbCertificateFlag)) {
                    if (dealTextViewEmpty(tv_certificateBegin, tv_certificateEnd)) {
                        return;
                    }
                } else {
                    if (dealTextViewEmpty(tv_certificateBegin)) {
                        return;
                    }
                }
                // The corporate mobile is required only for non-individual merchants.
                if (!isXwMerch && dealEditTextEmpty(et_corporateMobile)) {
                    return;
                }
                // dfApply and merchantsSelfWebsite go out as the chosen flags. sbMerchantsSelfWebsiteFlag
                // also decides whether the website fields are checked.
                addParams("dfApply", sbDfApply);
                addParams("merchantsSelfWebsite", sbMerchantsSelfWebsiteFlag);
                if (TextUtils.equals("1", sbMerchantsSelfWebsiteFlag)) {
                    if (dealTextViewEmpty(et_websiteAddress, et_websiteRecordsNumber)) {
                        return;
                    }
                }
                // With shareholders enabled, the count and the rows serialized as JSON are sent;
                // any incomplete row stops the submit.
                if (TextUtils.isEmpty(sbShareholderFlag)) {
                    showToast("请选择是否录入股东信息", false);
                    return;
                }
                addParams("shareholderFlag", sbShareholderFlag);
                if (TextUtils.equals("1", sbShareholderFlag)) {

                    addParams("shareNumber", et_shareholderNums.getText().toString());
                    //股东列表
                    list.clear();
                    boolean b = dealShareholderList2(shareholderList);
                    if (b) {
                        return;
                    }
                    String serialize = JsonUtils.serialize(list);
                    LogUtil.e("applog", "shareholderList==serialize tijiao===" + serialize);
                    addParams("shareTerminalListStr", serialize);
                }
                // Reached only when every check passed; the reply is handled under
                // merchantsApplyOne.
                sendRequestForCallback("merchantsApplyOne", R.string.progress_dialog_text_loading);
                break;
        }
    }

    /**
     * 处理商户类型布局
     *
     * @param merchantsType "0":商户是个人 "1"：商户是企业 "2"：小微商户
     */
    private void dealRadioMerchType(String merchantsType) {
        // A change of type clears the MCC and certificate type because both depend on it; clicking
        // the type already chosen keeps them.
        if (!TextUtils.equals(merchantsType, sbMerchantsType)) {
            sbMccCode = "";
            tv_merchantsBusinessMCC.setText("");
            certTypeInfo = null;
            tv_merchantsCertificateType.setText("");
        }
        sbMerchantsType = merchantsType;
        // The layout is updated even when the type did not change.
        dealMerchTypeLayout();
    }

    /**
     * 股东信息
     */
    private boolean dealShareholderList2(List<ShareHolderNumsEntity> data) {
        // Returns true after a toast at the first missing value. Each complete row adds one map to
        // list, with fields checked in the order of the request.
        boolean emptyFlag = false;
        for (int i = 0; i < data.size() && !emptyFlag; i++) {
            ShareHolderNumsEntity shEntity = data.get(i);
            HashMap temp = new HashMap<>();
            //关系类型
            if (TextUtils.isEmpty(shEntity.getRelationshipType())) {
                showToast("请输入关系类型", false);
                emptyFlag = true;
                break;
            } else {
                temp.put("relationshipType", shEntity.getRelationshipType());
            }
            //关系人姓名
            if (TextUtils.isEmpty(shEntity.getRelationshipName())) {
                showToast("请输入关系人姓名", false);
                emptyFlag = true;
                break;
            } else {
                temp.put("relationshipName", shEntity.getRelationshipName());
            }
            //股东证件类型
            if (TextUtils.isEmpty(shEntity.getShareCertificateType())) {
                showToast("请选择股东证件类型", false);
                emptyFlag = true;
                break;
            } else {
                temp.put("shareCertificateType", shEntity.getShareCertificateType());
            }
            //证件类型说明
            if (TextUtils.isEmpty(shEntity.getCertificateTypeDesc())) {
                showToast("请输入证件类型说明", false);
                emptyFlag = true;
                break;
            } else {
                temp.put("certificateTypeDesc", shEntity.getCertificateTypeDesc());
            }
            //股东证件号码
            if (TextUtils.isEmpty(shEntity.getShareCertificateNo())) {
                showToast("请输入股东证件号码", false);
                emptyFlag = true;
                break;
            } else {
                temp.put("shareCertificateNo", shEntity.getShareCertificateNo());
            }
            //股东证件有效期长期标识
            if (shEntity.isShareCertificateFlagLongTime()) {
                temp.put("shareCertificateFlag", "0");//0长期 1非长期
                if (TextUtils.isEmpty(shEntity.getShareCertificateBegin())) {
                    showToast("请输入股东证件有效期起始日期", false);
                    emptyFlag = true;
                    break;
                } else {
                    temp.put("shareCertificateBegin", shEntity.getShareCertificateBegin());
                }
            } else {
                temp.put("shareCertificateFlag", "1");
                if (TextUtils.isEmpty(shEntity.getShareCertificateBegin())) {
                    showToast("请输入股东证件有效期起始日期", false);
                    emptyFlag = true;
                    break;
                } else {
                    temp.put("shareCertificateBegin", shEntity.getShareCertificateBegin());
                }
                if (TextUtils.isEmpty(shEntity.getShareCertificateEnd())) {
                    showToast("请输入股东证件有效期终止日期", false);
                    emptyFlag = true;
                    break;
                } else {
                    temp.put("shareCertificateEnd", shEntity.getShareCertificateEnd());
                }
            }
            //股东证件地址
            if (TextUtils.isEmpty(shEntity.getCertificateAddress())) {
                showToast("请输入股东证件地址", false);
                emptyFlag = true;
                break;
            } else {
                temp.put("certificateAddress", shEntity.getCertificateAddress());
            }
            //股东客户号
            if (TextUtils.isEmpty(shEntity.getShareNo())) {
                showToast("请输入股东客户号", false);
                emptyFlag = true;
                break;
            } else {
                temp.put("shareNo", shEntity.getShareNo());
            }
            //持股比例
            if (TextUtils.isEmpty(shEntity.getShareRatio())) {
                showToast("请输入持股比例", false);
                emptyFlag = true;
                break;
            } else {
                temp.put("shareRatio", shEntity.getShareRatio());
            }
            //持股金额
            if (TextUtils.isEmpty(shEntity.getShareAmount())) {
                showToast("请输入持股金额", false);
                emptyFlag = true;
            } else {
                temp.put("shareAmount", shEntity.getShareAmount());
                list.add(temp);
            }

        }
        return emptyFlag;
    }

    /**
     * 通用的dialog
     *
     * @param title    标题
     * @param stringss list 数据
     * @param type     当前选的哪个哪个list（最开始的list）
     */
    private void showListPopu(String title, List<String> stringss, int type, int shareHolderIndex) {
        // Single-level form: no second list is passed.
        showListPopu(title, stringss, null, type, shareHolderIndex);
    }

    /**
     * 通用的dialog
     *
     * @param title    标题
     * @param stringss list 数据
     * @param secon    联级list数据 所有二级集合的
     * @param type     当前选的哪个哪个list（最开始的list）
     */
    private void showListPopu(String title, List<String> stringss,
                              List<? extends List<? extends IPickerViewData>> secon,
                              int type, int shareHolderIndex) {
        // The type selects what the chosen position updates: 0 applicant card type, 1 the given
        // shareholder row, 2 person, 3 institution, 4 career from the second level. Each lookup
        // indexes the source list by the picker position, so stringss must follow its order.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 0) {
                    selectCardId = cardLists.get(options1).getCode();
                    tv_certificateType.setText(stringss.get(options1));
                } else if (type == 1) {
                    ShareHolderNumsEntity selectEntity = shareholderList.get(shareHolderIndex);
                    selectEntity.setShareCertificateType(cardLists.get(options1).getCode());
                    selectEntity.setShareCertificateTypeName(stringss.get(options1));
                    adapter.notifyDataSetChanged();
                } else if (type == 2) {
                    sbDevelopPerson = developPersonList.get(options1).getId();
                    tv_developPerson.setText(stringss.get(options1));
                } else if (type == 3) {
                    sbExt1 = orgList.get(options1).getId();
                    tv_ext1.setText(stringss.get(options1));
                } else if (type == 4) {
                    sbCareerTypeCode = careerLists.get(options1).getSecondCategory().get(option2).getDictCode();
                    tv_careerTypeCode.setText(careerLists.get(options1).getSecondCategory().get(option2).getDictName());

                }
            }
        })
                .setTitleText(title)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        // With secon null the picker shows one column.
        pvOptions.setPicker(stringss, secon);//二级选择器
        hideInputMethod();
        // The first item is preselected each time, whatever was chosen before.
        pvOptions.setSelectOptions(0);//默认选中项
        pvOptions.show();
    }

    /**
     * @param type 是身份证有效期还是营业执照有效期
     */
    private void showStartTime(final String type) {
        // Start dates range from 100 years ago to today, so a future start date cannot be picked.
        hideInputMethod();
        Calendar start_idcard = Calendar.getInstance();
        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100, start_idcard.get(Calendar.MONTH), start_idcard.get(Calendar.DAY_OF_MONTH));
        selectionDate(start_idcard, Calendar.getInstance(), true, type);
    }

    private void showEndTime(final String type) {
        hideInputMethod();
        try {
            // The lower bound is startDate_cert for type "2" and startDate_yyzz otherwise, or
            // today when none was picked. The upper bound is 100 years ahead. Types "1" and "3"
            // get the same bounds as type "0". A ParseException opens no picker.
            Calendar start1_yyzz = Calendar.getInstance();
            Calendar end_yyzz = Calendar.getInstance();
            String startDate = "2".equals(type) ? startDate_cert : startDate_yyzz;
            if (!TextUtils.isEmpty(startDate)) {
                // Example: startDate_yyzz "2020-05-01" gives a range from that day to 100 years
                // from today; an unset start begins at today.
                start1_yyzz.setTime(sdf.parse(startDate));
            }
            end_yyzz.set(end_yyzz.get(Calendar.YEAR) + 100, end_yyzz.get(Calendar.MONTH), end_yyzz.get(Calendar.DAY_OF_MONTH));
            selectionDate(start1_yyzz, end_yyzz, false, type);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param start     开始时间
     * @param end       结束时间
     * @param isStart   是否是开始时间
     * @param startType 字符串type
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart, final String startType) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // startType "0" is the license dates, "1" business hours as HH:mm, "2" certificate
                // dates, and "3" the shareholder at the stored begin or end index. Types "0" and
                // "2" share endDate_yyzz.
                if ("0".equals(startType)) {
                    if (isStart) {
                        // Also becomes the lowest date offered by the license end picker.
                        startDate_yyzz = sdf.format(date);
                        tv_businessLicenseBegin.setText(startDate_yyzz);
                    } else {
                        endDate_yyzz = sdf.format(date);
                        tv_businessLicenseEnd.setText(endDate_yyzz);
                    }
                } else if ("1".equals(startType)) {
                    if (isStart) {
                        startDate_idcard = sdf2.format(date);
                        tv_merchantsBusinessBegin.setText(startDate_idcard);
                    } else {
                        endDate_idcard = sdf2.format(date);
                        tv_merchantsBusinessEnd.setText(endDate_idcard);
                    }
                } else if ("2".equals(startType)) {
                    if (isStart) {
                        startDate_cert = sdf.format(date);
                        tv_certificateBegin.setText(startDate_cert);
                    } else {
                        endDate_yyzz = sdf.format(date);
                        tv_certificateEnd.setText(endDate_yyzz);
                    }
                } else if ("3".equals(startType)) {
                    // Type "3" writes into the row saved by the begin or end click and refreshes
                    // the list so the row shows the date.
                    String dateFormat = sdf.format(date);
                    if (isStart) {
                        ShareHolderNumsEntity shEntity = shareholderList.get(shareCertificateBeginIndex);
                        shEntity.setShareCertificateBegin(dateFormat);
                    } else {
                        ShareHolderNumsEntity shEntity = shareholderList.get(shareCertificateEndIndex);
                        shEntity.setShareCertificateEnd(dateFormat);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }).setRangDate(start, end)
                .setType("1".equals(startType) ? TimePickerView.Type.HOURS_MINS : TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        // Business hours use an hours-and-minutes picker; every other type picks a day.
        pvTime.show();
    }

    /**
     * 显示 或者隐藏 是否有自建网站
     *
     * @param isMerchSelfBuild true 显示
     */
    private void hideOrShowMerchSelfBuildLayout(boolean isMerchSelfBuild) {
        // Only the visibility changes; the typed website values are kept.
        ll_merchselfbuild.setVisibility(isMerchSelfBuild ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示 隐藏股东信息录入
     *
     * @param isInputSharehoolder true--显示
     */
    private void hideOrShowInputShareholderLayout(boolean isInputSharehoolder) {
        // Only the visibility changes; shareholder rows stay in the list.
        ll_inputshareholder.setVisibility(isInputSharehoolder ? View.VISIBLE : View.GONE);
    }

    /**
     * 证件 拍照 选取照片
     *
     * @param tag     标签的内容就是名字
     * @param urlName 当前证件的name
     * @param url     当前证件的url
     * @param urlCode 当前证件的编码
     */
    private void clickTakePhoto(Object tag, String urlName, String url, String urlCode) {
        // The code is kept for upPhoto and the preview, which run after the dialog and permission
        // callbacks.
        choose_pic_code = urlCode;
        currentViewUrlName = urlName;
        currentViewUrl = url;
        LogUtil.e("applog", "choose_pic_code==" + choose_pic_code);
        // An empty or null tag hides the preview item, leaving only camera and album.
        if (tag == null || TextUtils.isEmpty(tag.toString())) {
            choosePic(false, choose_pic_code);
        } else {//显示出来的
            choosePic(true, choose_pic_code);
        }
    }

    /**
     * 从缓存中寻找下
     *
     * @param key 当前查看的图片Url
     * @return 是否在缓存中
     */
    private boolean hasCache(String key) {
        // On a hit the cached bitmap is shown at once and true is returned, so the caller skips
        // the request.
        Bitmap cache = bitmapCache.get(key);
        if (cache != null) {
            picUtils.showPopupWindow(llTop, cache);
            picUtils.lightoff();
            return true;
        }
        return false;
    }


    /**
     * 使用系统默认 格式的 拍照选择图片dialog
     *
     * @param isshow   false 直接拍照--照片,true 预览--大图
     * @param urlCode  当前循环的url代号code
     */
    private void choosePic(final boolean isshow, final String urlCode) {
        String[] stringItems;
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the preview item the positions shift by one. Example: with isshow false,
                // position 0 maps to case 1, the camera.
                switch (!isshow ? position + 1 : position) {
                    case 0://预览
                        preview_pic_code = urlCode;
                        // The mInsertIcons entry wins over the name and URL held in the fields.
                        // With no entry, currentViewUrl is the URL passed to clickTakePhoto.
                        if (mInsertIcons.get(preview_pic_code) != null) {
                            currentViewUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                            currentViewUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                        }
                        preview_pic_url = currentViewUrl;
                        LogUtil.e("applog", "urlCode==" + urlCode + "==orgCode==" + orgCode + "==currentViewUrlName==" + currentViewUrlName +
                                "===preview_pic_url==" + preview_pic_url);

                        LogUtil.e("applog", "!hasCache(preview_pic_url)===" + (bitmapCache.get(preview_pic_url) == null));
                        // A miss asks the server for the picture by name; onBack decodes, caches
                        // and shows it.
                        if (!hasCache(preview_pic_url)) {
                            addParams("orgCode", orgCode);
                            addParams("picName", currentViewUrlName);//图片名称
                            sendRequestForCallback("merchantShowPicHandler", R.string.progress_dialog_text_loading);
                        }
                        break;
                    case 1://拍照
                        applyPermissionTakePhone(true);
                        break;
                    case 2://从相册中取
                        applyPermissionTakePhone(false);
                        break;
                }
                // The dialog closes after any item.
                dialog.dismiss();
            }
        });
    }


    /**
     * 获取权限 并拍照
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
        // Camera and both storage permissions are requested together.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The camera or album opens only when all three are granted.
                        if (all) {

                            if (isTakePhone) {
                                picUtils.takePhoto();
                            } else {
                                picUtils.openAlbum();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user has blocked a request for good, a dialog offers the
                        // settings page; otherwise a toast asks for the permissions.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(ApplyMerchantActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(ApplyMerchantActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showSmallAmountTip() {
        // One-button notice shown when the small-amount option is turned on.
        dialogshowToast.setMessage("绑定终端后5个工作日内需完成银联双免开通现场注册，逾期后无法开通，详情请咨询服务商。")
                .setTitle("提示")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(2)
                .show();
    }

    /**
     * 处理各选择页面的返回结果，以及拍照/相册选图后的上传
     *
     * @param requestCode 请求
     * @param resultCode  结果
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are matched by request and result code and return at once. Anything else
        // falls through to the photo handling below.
        if (data != null) {
            // The picker returns a province whose first city and first area carry the chosen
            // values, so index 0 is read at each level.
            if (requestCode == 3 && resultCode == 16) {
                //工商注册地址 省市区
                mGbCheckedProvince = (Province) data.getSerializableExtra("provinceAndCityGB");
                sbGbProvCd = mGbCheckedProvince.getCode();
                sbGbCityCd = mGbCheckedProvince.getCities().get(0).getCode();
                sbGbAreaCd = mGbCheckedProvince.getCities().get(0).getAreas().get(0).getCode();
                tv_reg_area.setText(mGbCheckedProvince.getName() + mGbCheckedProvince.getCities().get(0).getName()
                        + mGbCheckedProvince.getCities().get(0).getAreas().get(0).getName());
                return;
            } else if (requestCode == REQUEST_PROVINCE_CITY_JYDZ && resultCode == 32) {
                //经营地址的
                Province checkedProvince = (Province) data.getSerializableExtra("provinceAndCityJYDZ");
                sbMbAProvCd = checkedProvince.getCode();
                sbMbACityCd = checkedProvince.getCities().get(0).getCode();
                sbMbAAreaCd = checkedProvince.getCities().get(0).getAreas().get(0).getCode();
                tv_merchantsBusinessAddress.setText(checkedProvince.getName() + checkedProvince.getCities().get(0).getName()
                        + checkedProvince.getCities().get(0).getAreas().get(0).getName());
                return;
            } else if (requestCode == REQUEST_CERT_TYPE && resultCode == RESULT_OK && data.hasExtra("certType")) {
                //选择商户证书类型
                certTypeInfo = (MccNameEntity.ResultBeanBean.CommMccBean) data.getSerializableExtra("certType");
                // A null certificate type clears the shown name.
                tv_merchantsCertificateType.setText(certTypeInfo != null ? certTypeInfo.getName() : "");
                return;
            } else if (requestCode == 2000 && resultCode == RESULT_OK) {
                //mcc 选择==经营类目的
                MccNameEntity.ResultBeanBean.DataListBean mccBean = (MccNameEntity.ResultBeanBean.DataListBean) data.getSerializableExtra("MCCBean");
                sbMccCode = mccBean.getMccCode();
                // A different MCC name clears the certificate type, since it depends on the MCC;
                // the same name keeps it.
                if (!TextUtils.equals(tv_merchantsBusinessMCC.getText(), mccBean.getFlyersName())) {
                    //经营类目变化时清空商户证书类型
                    certTypeInfo = null;
                    tv_merchantsCertificateType.setText("");
                }
                tv_merchantsBusinessMCC.setText(mccBean.getFlyersName());
                isYhMcc = mccBean.getIsYhMcc();
                // The new MCC also decides whether the certificate photo row and its check apply.
                ll_Shzs.setVisibility(mccBean.isYhMcc() ? View.VISIBLE : View.GONE);
                return;
            } else if ((requestCode == REQUEST_BANK || requestCode == REQUEST_BANK2) && resultCode == RESULT_OK) {
                //选择 主办行/委托划扣银行
                BankEntity.ResultBeanBean.WorkBankListBean bankBean = (BankEntity.ResultBeanBean.WorkBankListBean) data.getSerializableExtra("bankBean");
                if (bankBean != null) {
                    if (requestCode == REQUEST_BANK) {
                        mSelectFirstBank = bankBean;
                        // A different main bank clears the second bank, which was chosen under the
                        // old main bank.
                        if (!TextUtils.equals(mSelectFirstBank.getBankName(), tv_workBank.getText())) {//主办行变化时清空委托划扣银行
                            otherBank = null;
                            tv_workBank2.setText("");
                        }
                        tv_workBank.setText(mSelectFirstBank.getBankName());

                    } else {
                        otherBank = bankBean;
                        tv_workBank2.setText(otherBank.getBankName());
                    }
                }
                return;
            } else if (requestCode == REQUEST_CAREER_TYPE && resultCode == RESULT_OK) {
                //选择 职业
                CareerList careerInfo = (CareerList) data.getSerializableExtra("careerInfo");
                // A single career entry comes back; its code is sent and its name is shown.
                sbCareerTypeCode = careerInfo.getDictCode();
                tv_careerTypeCode.setText(careerInfo.getDictName());
                return;
            }

        }
        // Cancelled photo picks stop here, so nothing is uploaded.
        if (resultCode != RESULT_OK) {//当点击返回的时候，则不能做图片选择的事情了
            return;
        }
        // Code 1 reads the fixed file sb_choose.jpg in the app's external pictures directory; code
        // 2 resolves the returned Uri to a file path.
        switch (requestCode) {
            case 1:
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            case 2:
                if (data == null) {
                    break;
                }
                Uri uri2 = data.getData();
                String path = picUtils.getRealPathFromURI(uri2);
                upPhoto(path);
                break;
        }
    }

    /**
     * 上传
     *
     * @param filePath 上传的地址
     */
    public void upPhoto(String filePath) {
        // ratio2 scales the file into littleBitmap, which stays for the OCR request sent when the
        // upload reply arrives.
        littleBitmap = ImageFactory.ratio2(filePath);//进行图片参数处理，尺寸和质量
        LogUtils.loge("操作后的图片大小:" + (littleBitmap.getByteCount()) + "," + littleBitmap.getWidth() + "," + littleBitmap.getHeight());
        // The name is the type code plus "-.jpg"; for code "01" it is "01-.jpg".
        addParams("picType", choose_pic_code);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        addParams("picName", choose_pic_code + "-" + ".jpg");//图片名称
        addParams("tmpMerNo", tmpMerNo);
        addParams("orgCode", orgCode);
        sendRequestForCallback("merchantUploadPicHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSimpleBack(JSONObject resultBean, String tag) {
        // Only passes the reply to the base class.
        super.onSimpleBack(resultBean, tag);
    }

    private class ApplyMerchantShareholderNumsListAdapter extends BaseQuickAdapter<ShareHolderNumsEntity, BaseViewHolder> {

        /**
         * Starts empty; setNewData supplies shareholderList.
         */
        public ApplyMerchantShareholderNumsListAdapter() {
            super(R.layout.item_apply_merchant_shareholder, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Holders are not reused for other positions, so the watchers and listeners bound in
            // convert stay with the row they were made for.
            holder.setIsRecyclable(false);//防止错乱
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ShareHolderNumsEntity item) {
            // Row titles number from one in Chinese numerals, so position 0 gets the numeral for
            // one.
            helper.setText(R.id.tv_title, "股东" + PicUtils.changeChineseNum(helper.getAdapterPosition() + 1));// 序号从1开始
            //关系类型
            final EditText et_relationshipType = helper.getView(R.id.et_relationshipType);
            // Each field is filled from the entity before this bind adds its watcher.
            et_relationshipType.setText(item.getRelationshipType());
            //关系人姓名
            final EditText et_relationshipName = helper.getView(R.id.et_relationshipName);
            et_relationshipName.setText(item.getRelationshipName());
            //证件类型
            helper.setText(R.id.tv_shareCertificateType, item.getShareCertificateTypeName());
            //证件类型说明
            final EditText et_certificateTypeDesc = helper.getView(R.id.et_certificateTypeDesc);
            et_certificateTypeDesc.setText(item.getCertificateTypeDesc());
            //证件号码
            final EditText et_shareCertificateNo = helper.getView(R.id.et_shareCertificateNo);
            et_shareCertificateNo.setText(item.getShareCertificateNo());
            //是否长期
            helper.setChecked(R.id.cb_shareCertificatelongtime, item.isShareCertificateFlagLongTime());
            helper.setText(R.id.tv_shareCertificateBegin, item.getShareCertificateBegin());
            helper.setText(R.id.tv_shareCertificateEnd, item.getShareCertificateEnd());
            //证件地址
            final EditText et_certificateAddress = helper.getView(R.id.et_certificateAddress);
            et_certificateAddress.setText(item.getCertificateAddress());
            //股东客户号
            final EditText et_shareNo = helper.getView(R.id.et_shareNo);
            et_shareNo.setText(item.getShareNo());
            //持股比例
            final EditText et_shareRatio = helper.getView(R.id.et_shareRatio);
            et_shareRatio.setText(item.getShareRatio());
            //持股金额
            final EditText et_shareAmount = helper.getView(R.id.et_shareAmount);
            et_shareAmount.setText(item.getShareAmount());
            //关系类型
            et_relationshipType.addTextChangedListener(new MyTextWatcher(et_relationshipType, helper.getAdapterPosition()));
            //关系人姓名
            et_relationshipName.addTextChangedListener(new MyTextWatcher(et_relationshipName, helper.getAdapterPosition()));
            //证件类型说明
            et_certificateTypeDesc.addTextChangedListener(new MyTextWatcher(et_certificateTypeDesc, helper.getAdapterPosition()));
            //股东身份证号码
            et_shareCertificateNo.addTextChangedListener(new MyTextWatcher(et_shareCertificateNo, helper.getAdapterPosition()));
            //证件地址
            et_certificateAddress.addTextChangedListener(new MyTextWatcher(et_certificateAddress, helper.getAdapterPosition()));
            //股东客户号
            et_shareNo.addTextChangedListener(new MyTextWatcher(et_shareNo, helper.getAdapterPosition()));
            //持股比例
            et_shareRatio.addTextChangedListener(new MyTextWatcher(et_shareRatio, helper.getAdapterPosition()));
            //持股金额
            et_shareAmount.addTextChangedListener(new MyTextWatcher(et_shareAmount, helper.getAdapterPosition()));

            // The row's date views are kept on the entity.
            item.setDateBeginView((TextView) helper.getView(R.id.tv_shareCertificateBegin));
            item.setDateEndView((TextView) helper.getView(R.id.tv_shareCertificateEnd));
            // Opens the picker as type 1 with this row's position, so the choice goes to this
            // shareholder.
            helper.getView(R.id.tv_shareCertificateType).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cardLists == null || cardLists.size() == 0) {
                        showToast("暂无证件类型", false);
                        return;
                    }
                    List<String> mTempCard = new ArrayList<>();
                    for (int i = 0; i < cardLists.size(); i++) {
                        mTempCard.add(cardLists.get(i).getName());
                    }
                    showListPopu("股东证件类型", mTempCard, 1, helper.getAdapterPosition());
                }
            });
            ((CheckBox) helper.getView(R.id.cb_shareCertificatelongtime)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //股东证件是否长期赋值对应的位置
                    shareholderList.get(helper.getAdapterPosition()).setShareCertificateFlag(isChecked ? "0" : "1");
                    shareholderList.get(helper.getAdapterPosition()).setShareCertificateEnd(isChecked ? "长期" : "");
                    adapter.notifyDataSetChanged();
                }
            });

            //股东证件有效期起始日期
            helper.getView(R.id.tv_shareCertificateBegin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is saved before the picker opens, because the type "3"
                    // callback reads it.
                    shareCertificateBeginIndex = helper.getAdapterPosition();
                    showStartTime("3");
                }
            });
            //股东证件有效期终止日期
            helper.getView(R.id.tv_shareCertificateEnd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same for the end date, through shareCertificateEndIndex.
                    shareCertificateEndIndex = helper.getAdapterPosition();
                    showEndTime("3");
                }
            });

        }

    }

    /**
     * 股东信息输入监听，将输入内容同步到对应位置的股东实体
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * The tag of this field picks which entity property afterTextChanged writes.
         */
        private EditText editText;
        /**
         * Row position captured at bind time; it must still be a valid index into shareholderList
         * when text changes.
         */
        private int selectIndex;

        public MyTextWatcher(EditText editText, int selectIndex) {
            this.editText = editText;
            this.selectIndex = selectIndex;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Returns when the entry at that position is null.
            if (shareholderList.get(selectIndex) == null) {
                return;
            }

            // Tags are the request key names; a field whose tag matches no case changes nothing.
            switch (editText.getTag().toString()) {
                case "relationshipType":
                    //关系类型
                    shareholderList.get(selectIndex).setRelationshipType(s.toString());
                    break;
                case "relationshipName":
                    //关系人姓名
                    shareholderList.get(selectIndex).setRelationshipName(s.toString());
                    break;
                case "certificateTypeDesc":
                    //证件类型说明
                    shareholderList.get(selectIndex).setCertificateTypeDesc(s.toString());
                    break;
                case "shareCertificateNo":
                    //股东身份证号码
                    shareholderList.get(selectIndex).setShareCertificateNo(s.toString());
                    break;
                case "certificateAddress":
                    //证件地址
                    shareholderList.get(selectIndex).setCertificateAddress(s.toString());
                    break;
                case "shareNo":
                    //股东客户号
                    shareholderList.get(selectIndex).setShareNo(s.toString());
                    break;
                case "shareRatio":
                    //持股比例
                    shareholderList.get(selectIndex).setShareRatio(s.toString());
                    break;
                case "shareAmount":
                    //持股金额
                    shareholderList.get(selectIndex).setShareAmount(s.toString());
                    break;
            }
        }
    }
}
