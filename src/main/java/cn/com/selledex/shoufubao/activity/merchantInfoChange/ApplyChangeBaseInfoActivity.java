/*
 * Lets a merchant edit and resubmit basic registration details (short name, contact, legal
 * representative ID and its validity dates, registered name, address and area, business licence
 * dates and three photos) prefilled from the ApplyChangeBasicInfoDtoBean passed in the launching
 * intent. On load, the text of each tagged field and each photo ID is snapshotted in mOldData,
 * keyed by view tag or photo key. On submit, validation walks the fields in order and adds a
 * request parameter only for values that differ from that snapshot, then posts under the tag
 * "applyChangeBasicInfo". Merchant type "2" hides the licence section and its photo and locks the
 * name and ID number. Photo uploads and area picking return through onActivityResult, which can
 * also fill fields from OCR results.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrResultEntity;
import cn.com.selledex.shoufubao.activity.SelectFirstActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeBasicInfoDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ApplyChangeBaseInfoActivity extends AbstractBaseActivity {

    /**
     * Passed as the "requestType" extra to SelectFirstActivity; the chosen area comes back under
     * "provinceAndCityGB" with request code 3.
     */
    public static final String BUSSPROVINCE_GB = "bussProvinceGB";


    @BindView(R.id.rl_top)
    RelativeLayout llTop;
    @BindView(R.id.view)
    NestedScrollView view;
    @BindView(R.id.et_shortName)
    EditText et_shortName;
    @BindView(R.id.tv_nationalCode)
    TextView tv_nationalCode;
    @BindView(R.id.tv_careerTypeCode)
    TextView tv_careerTypeCode;
    @BindView(R.id.tv_workUnitCode)
    TextView tv_workUnitCode;
    @BindView(R.id.et_contactName)
    EditText et_contactName;
    @BindView(R.id.et_contactNumber)
    EditText et_contactNumber;
    @BindView(R.id.et_legalName)
    EditText et_legalName;
    @BindView(R.id.et_legalCertNo)
    EditText et_legalCertNo;
    @BindView(R.id.tv_legalInDateStart)
    TextView tv_legalInDateStart;
    @BindView(R.id.tv_legalInDateEnd)
    TextView tv_legalInDateEnd;
    @BindView(R.id.cb_certificatelongtime)
    CheckBox cb_certificatelongtime;
    @BindView(R.id.et_regName)
    EditText et_regName;
    @BindView(R.id.tv_reg_area)
    TextView tv_reg_area;
    @BindView(R.id.et_regAddress)
    EditText et_regAddress;
    @BindView(R.id.tv_busInDateStart)
    TextView tv_busInDateStart;
    @BindView(R.id.tv_busInDateEnd)
    TextView tv_busInDateEnd;
    @BindView(R.id.cb_busLicenselongtime)
    CheckBox cb_busLicenselongtime;
    @BindView(R.id.rc_enclosure)
    RecyclerView rc_enclosure;
    @BindView(R.id.ll_isXwNationality)
    LinearLayout ll_isXwNationality;
    @BindView(R.id.ll_busInDate)
    LinearLayout ll_busInDate;
    @BindView(R.id.ll_regName)
    LinearLayout ll_regName;
    @BindView(R.id.ll_regAddress)
    LinearLayout ll_regAddress;
    @BindView(R.id.tv_reg_area_tip)
    TextView tv_reg_area_tip;
    @BindView(R.id.tv_certificateName)
    TextView tv_certificateName;
    @BindView(R.id.tv_certificateNoName)
    TextView tv_certificateNoName;
    @BindView(R.id.tv_certificateTimeName)
    TextView tv_certificateTimeName;
    //变量
    private boolean isXwMerch;
    /**
     * Same object as baseEntity once dealData has run; the photo row click reads mchtCd from it.
     */
    ApplyChangeBasicInfoDtoBean baseInfo;
    private String resultDetail;
    public RxPermissions rxPermissions;
    private Province mGbCheckedProvince;
    /**
     * Area codes submitted only when the area text changed; they start from the loaded entity and
     * are replaced by the area picker result.
     */
    private String sbGbProvCd = "";
    private String sbGbCityCd = "";
    private String sbGbAreaCd = "";
    /**
     * Request code for PicLoadCommActivity; results with this code update mInsertIcons and may
     * trigger OCR prefill.
     */
    private final int REQUEST_UPLOADPIC = 1000;
    private EnclosureAdapter adapter;
    private List<PicImgBean> mAdapterList = new ArrayList<>();
    /**
     * Snapshot of loaded values keyed by view tag or photo key; dealTextEmpty and dealPic add a
     * parameter only when the current value differs from the entry here.
     */
    private Map<String, String> mOldData = new HashMap<>();//请求新增参数用
    /**
     * Insertion order (licence, ID front, ID back) fixes both the row order in the list and the
     * order dealPic checks for missing photos.
     */
    private LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();//存放上传图片相关信息
    private UploadPicEntity ulEntity;
    private ApplyChangeBasicInfoDtoBean baseEntity;
    /**
     * Holds the last date picked by any start picker, legal or licence, and bounds the next end
     * picker; dates loaded from the entity or OCR never set it.
     */
    private String startDate_yyzz;
    private String endDate_yyzz;
    private String sbBusInDateFlag;//工商营业执照有效期 是否长期,0 否1 是标识
    private String sbLegalInDateFlag;//法人证件有效期是否长期标识,0 否   1 是  标识
    private String busInDateFlagKey = "busInDateFlag";
    private String legalInDateFlagKey = "legalInDateFlag";
    /**
     * yyyy-MM-dd is zero-padded, so comparing these strings as text orders them by date, which the
     * end-after-start checks in click depend on.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString() + "");
        // Only the submit response is handled here; a "0000" code is passed to showToastComm as
        // success, any other code as failure.
        if ("applyChangeBasicInfo".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }
    }


    // 回显地址
    private void echoDefault(ApplyChangeBasicInfoDtoBean baseEntity) {

        // Seeds the area codes and long-term flags from the loaded entity so an untouched form
        // resubmits the same values, and records the flags as old data.
        sbGbProvCd = baseEntity.getRegProvinceCode();
        sbGbCityCd = baseEntity.getRegCityCode();
        sbGbAreaCd = baseEntity.getRegAreaCode();
        sbBusInDateFlag = baseEntity.getBusInDateFlag();
        sbLegalInDateFlag = baseEntity.getLegalInDateFlag();

        mOldData.put(busInDateFlagKey, sbBusInDateFlag);
        mOldData.put(legalInDateFlagKey, sbLegalInDateFlag);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_change_baseinfo);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "申请变更基本信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The entity arrives as a serializable extra; if it is missing, dealData returns early and
        // the form stays empty.
        baseInfo = (ApplyChangeBasicInfoDtoBean) getIntent().getSerializableExtra("baseInfo");
        // initView must run first because dealData calls setNewData on the adapter it creates.
        initView();
        dealData(baseInfo);
    }

    private void dealData(ApplyChangeBasicInfoDtoBean baseEntity) {
        if (baseEntity == null) {
            return;
        }
        this.baseEntity = baseEntity;
        // Merchant type "2" switches the form to the reduced layout applied in dealXwMerch and
        // drops the licence photo requirement.
        isXwMerch = TextUtils.equals("2", baseEntity.getMerchantsType());
        //缩写
        et_shortName.setText(baseEntity.getShortName());
        tv_nationalCode.setText(baseEntity.getNationalCode());
        tv_careerTypeCode.setText(baseEntity.getCareerTypeName());
        tv_workUnitCode.setText(baseEntity.getWorkUnitCode());
        et_contactName.setText(baseEntity.getContactName());
        et_contactNumber.setText(baseEntity.getContactNumber());
        et_legalName.setText(baseEntity.getLegalName());
        et_legalCertNo.setText(baseEntity.getLegalCertNo());
        tv_legalInDateStart.setText(baseEntity.getLegalInDateStart());
        tv_legalInDateEnd.setText(baseEntity.getLegalInDateEnd());
        cb_certificatelongtime.setChecked(baseEntity.islegalInDateLong());
        et_regName.setText(baseEntity.getRegName());
        tv_reg_area.setText(baseEntity.getRegProvinceName() + baseEntity.getRegCityName() + baseEntity.getRegAreaName());
        et_regAddress.setText(baseEntity.getRegAddress());
        tv_busInDateStart.setText(baseEntity.getBusInDateStart());
        tv_busInDateEnd.setText(baseEntity.getBusInDateEnd()); // 工商营业执照有效期
        cb_busLicenselongtime.setChecked(baseEntity.isBusinessLicenseLong());
        echoDefault(baseEntity); //回显地址
        if (!isXwMerch) {
            // The licence photo is registered only for merchants not of type "2", so dealPic never
            // asks those merchants for it.
            mInsertIcons.put(Contants.licenceIdKey, new PicImgBean("营业执照照片", "营业执照", baseEntity.getLicenceId()));
        }
        mInsertIcons.put(Contants.legalFrontIdKey, new PicImgBean("法人身份证照片", "法人身份证正面", baseEntity.getLegalFrontId()));
        mInsertIcons.put(Contants.legalReverseIdKey, new PicImgBean("法人身份证照片", "法人身份证反面", baseEntity.getLegalReverseId()));
        // Snapshots the text just filled in, keyed by each view's String tag, before any user
        // edits; a view whose tag repeats would overwrite the earlier entry.
        dealOldData(et_shortName, et_contactName, et_contactNumber, et_legalName, et_legalCertNo, tv_legalInDateStart, tv_legalInDateEnd, et_regName, tv_reg_area, et_regAddress, tv_busInDateStart, tv_busInDateEnd);
        // Each bean learns its own map key so the upload result can be matched back, and the
        // adapter list holds the same bean objects, so later ID updates show in the list without
        // rebuilding it.
        for (Map.Entry<String, PicImgBean> en : mInsertIcons.entrySet()) {
            PicImgBean value = en.getValue();
            value.setSbPicIdKey(en.getKey());
            mAdapterList.add(value);
            mOldData.put(en.getKey(), value.getSbPicId());
        }
        adapter.setNewData(mAdapterList);
        dealXwMerch();
    }

    private void dealXwMerch() {
        //小微商户显示国籍
        ll_isXwNationality.setVisibility(isXwMerch ? View.VISIBLE : View.GONE);
        //小微商户隐藏营业执照等
        ll_regName.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        ll_busInDate.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        ll_regAddress.setVisibility(isXwMerch ? View.GONE : View.VISIBLE);
        tv_reg_area_tip.setText(isXwMerch ? "省市区" : "工商注册地址");
        // For merchants of type "2" the name and ID number can't be typed, only filled from ID
        // card OCR.
        et_legalName.setEnabled(!isXwMerch);
        et_legalCertNo.setEnabled(!isXwMerch);
        tv_certificateName.setText(isXwMerch ? "姓名" : "法人姓名");
        tv_certificateNoName.setText(isXwMerch ? "身份证号" : "法人身份证号");
        tv_certificateTimeName.setText(isXwMerch ? "证件有效期" : "法人证件有效期");
    }


    private void dealOldData(TextView... views) {
        for (int i = 0; i < views.length; i++) {
            // Tags must be Strings; the cast fails otherwise.
            mOldData.put((String) views[i].getTag(), views[i].getText().toString());
        }
    }

    private void initView() {
        rxPermissions = new RxPermissions(this);
        adapter = new EnclosureAdapter();
        rc_enclosure.setLayoutManager(new LinearLayoutManager(this));
        rc_enclosure.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read from the launching intent on every resume, so a non-empty "resultDetail" is shown
        // again each time the screen returns to the foreground.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * 判断输入框或者选择框，请求数据是否为空，及修改是否为空，
     */
    private boolean dealTextEmpty(TextView... tvList) {
        // Returns true, after toasting the view's content description, at the first view with
        // empty text; views before it have already had their changed values added as parameters.
        // With no views passed it also returns true.
        boolean isEmpty = true;
        for (int i = 0; i < tvList.length; i++) {
            if (TextUtils.isEmpty(tvList[i].getText())) {
                showToast(tvList[i].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            }
            // Every view passed here needs a tag, since the tag is both the snapshot key and the
            // parameter name.
            switch (tvList[i].getTag().toString()) {
                case "reg_area":
                    // A changed area sends the three stored codes rather than the display text;
                    // for example, after picking a new area the text differs from the snapshot, so
                    // regProvinceCode, regCityCode and regAreaCode are added.
                    if (!TextUtils.equals(mOldData.get(tv_reg_area.getTag()), tv_reg_area.getText().toString())) { //地址修改
                        addParams("regProvinceCode", sbGbProvCd);
                        addParams("regCityCode", sbGbCityCd);
                        addParams("regAreaCode", sbGbAreaCd);
                    }
                    break;
                default:
                    if (!TextUtils.equals(mOldData.get(tvList[i].getTag()), tvList[i].getText().toString())) {
                        addParams(tvList[i].getTag().toString(), tvList[i].getText().toString());
                    }
                    break;
            }
            isEmpty = false;
        }
        return isEmpty;
    }

    @OnClick({R.id.tv_reg_area, R.id.tv_legalInDateStart, R.id.tv_legalInDateEnd, R.id.cb_certificatelongtime, R.id.tv_busInDateStart, R.id.tv_busInDateEnd, R.id.cb_busLicenselongtime, R.id.btn_next})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_reg_area: {
                Intent intent = new Intent(this, SelectFirstActivity.class);
                intent.putExtra("requestType", BUSSPROVINCE_GB);
                // The result is accepted only when this request code 3 comes back with result code
                // 16.
                startActivityForResult(intent, 3);
            }
            break;
            case R.id.tv_legalInDateStart: //法人证件有效期开始时间
                showStartTime("1");
                break;
            case R.id.tv_legalInDateEnd:
                // While the long-term box is checked the end field holds "长期" and its picker is
                // not opened.
                if (cb_certificatelongtime.isChecked()) {
                    return;
                } else {
                    showEndTime("1");
                }

                break;
            case R.id.cb_certificatelongtime:
                // The flag is kept as "1" or "0" for the request; unchecking clears the end date
                // so a real date has to be chosen.
                sbLegalInDateFlag = cb_certificatelongtime.isChecked() ? "1" : "0";
                tv_legalInDateEnd.setText(cb_certificatelongtime.isChecked() ? "长期" : "");
                break;
            case R.id.tv_busInDateStart://工商营业执照有效期开始时间
                showStartTime("0");
                break;
            case R.id.tv_busInDateEnd://工商营业执照有效期终止时间
                if (cb_busLicenselongtime.isChecked()) {
                    return;
                } else {
                    showEndTime("0");
                }
                break;
            case R.id.cb_busLicenselongtime://是否长期
                //0 否   1 是  标识
                sbBusInDateFlag = cb_busLicenselongtime.isChecked() ? "1" : "0";
                tv_busInDateEnd.setText(cb_busLicenselongtime.isChecked() ? "长期" : "");
                break;
            case R.id.btn_next://下一步
                // Parameters are added as each check passes, so a failed check leaves the earlier
                // ones already added.
                addParams("mchtCd", baseEntity.getMchtCd());
                //基本信息非空验证
                if (dealTextEmpty(et_shortName, et_contactName, et_contactNumber, et_legalName, et_legalCertNo))
                    return;
                //法人证件有效期验证
                addParams(legalInDateFlagKey, sbLegalInDateFlag);
                if (dealTextEmpty(tv_legalInDateStart)) return;
                if (!cb_certificatelongtime.isChecked() && dealTextEmpty(tv_legalInDateEnd))
                    return;
                // Plain string comparison: "2030-05-01" against "2020-05-01" is positive and
                // passes; equal dates give 0 and fail. With long-term set, "长期" starts with a
                // character above any digit, so it always compares greater.
                if (tv_legalInDateEnd.getText().toString().compareTo(tv_legalInDateStart.getText().toString()) <= 0) {
                    showToast("身份证有效期终止日期需大于起始日期", false);
                    return;
                }
                // Registered name, address and licence dates are checked only for merchants not of
                // type "2", matching the sections dealXwMerch hides.
                if (!isXwMerch) {
                    //注册地址验证
                    if (dealTextEmpty(et_regName, et_regAddress))
                        return;
                    //营业执照有效期
                    addParams(busInDateFlagKey, sbBusInDateFlag);
                    if (dealTextEmpty(tv_busInDateStart)) return;
                    if (!cb_busLicenselongtime.isChecked() && dealTextEmpty(tv_busInDateEnd))
                        return;
                    if (tv_busInDateEnd.getText().toString().compareTo(tv_busInDateStart.getText().toString()) <= 0) {
                        showToast("营业执照有效期终止日期需大于起始日期", false);
                        return;
                    }
                }

                //地址
                if (dealTextEmpty(tv_reg_area))
                    return;
                //处理图片
                if (dealPic())
                    return;
                // Sent only after every field and photo check has passed.
                addParams("old", baseEntity.getOld());
                sendRequestForCallback("applyChangeBasicInfo", R.string.progress_dialog_text_loading);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//营业执照照片识别结果，加载结束重设页面
        // The picture activity returns a UploadPicEntity whose key names the slot in mInsertIcons
        // to update.
        if (requestCode == REQUEST_UPLOADPIC && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ulEntity = (UploadPicEntity) data.getSerializableExtra("ulEntity");//返回参数实体类
                if (ulEntity != null && !TextUtils.isEmpty(ulEntity.getSmPicId())) {
                    PicImgBean picImgBean = mInsertIcons.get(ulEntity.getSmPicKey());
                    // Replacing the ID on the shared bean is enough for the list;
                    // notifyDataSetChanged redraws the row as "已上传".
                    picImgBean.setSbPicId(ulEntity.getSmPicId());
                    mInsertIcons.put(ulEntity.getSmPicKey(), picImgBean);
                    adapter.notifyDataSetChanged();
                }
                //如果是营业执照照片的返回 解析ocr结果 并显示到页面上
                if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.licenceIdKey)) {
                    YyzzOcrResultEntity yyzzOcrResult = ulEntity.getYyzzOcrResult();
                    if (yyzzOcrResult != null) {
                        et_regName.setText(yyzzOcrResult.getCompany_name());//获得工商注册机构名称
                        et_regAddress.setText(yyzzOcrResult.getAddress());//获得工商注册地址
                        tv_busInDateStart.setText(yyzzOcrResult.getBussiStartDate());//获得营业开始时间
                        tv_busInDateEnd.setText(yyzzOcrResult.getBussiEndDate());//获得营业结束时间
                        //是否是长期营业执照  1 长期，0非长期
                        cb_busLicenselongtime.setChecked(yyzzOcrResult.isBussiLongCheck());
                        // setChecked does not fire the @OnClick handler, so the long-term flag has
                        // to be set here as well.
                        sbBusInDateFlag = yyzzOcrResult.isBussiLongCheck() ? "1" : "0";
                    }
                } else if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.legalFrontIdKey)) {
                    //身份证正面照识别结果
                    LegalCardResultEntity legalFrontResult = ulEntity.getLegalOrcResult();
                    if (legalFrontResult != null) {
                        et_legalName.setText(legalFrontResult.getName());//设置法人姓名
                        et_legalCertNo.setText(legalFrontResult.getCitizenIdNumber());//设置法人身份证号
                    }
                } else if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.legalReverseIdKey)) {
                    //身份证反面照识别结果
                    LegalCardResultEntity legalBackResult = ulEntity.getLegalOrcResult();
                    if (legalBackResult != null) {
                        LegalCardResultEntity.DataBeanBean dataBean = legalBackResult.getDataBean();
                        // Without the back-side data block the method returns and the ID validity
                        // fields keep their values.
                        if (dataBean == null) return;
                        tv_legalInDateStart.setText(dataBean.getCertifStartDate());//设置法人证件有效期开始时间
                        tv_legalInDateEnd.setText(dataBean.getCertifEndDate());//设置法人证件有效期结束时间
                        cb_certificatelongtime.setChecked(dataBean.iscertiLongCheck());//是否是长期身份证  1 长期，0非长期
                        sbLegalInDateFlag = dataBean.iscertiLongCheck() ? "1" : "0";
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == 16) {
            // The picker returns one province holding the chosen city and area as the first
            // entries of its nested lists, so index 0 is the selection at each level.
            if (data != null) {
                mGbCheckedProvince = (Province) data.getSerializableExtra("provinceAndCityGB");//省 ->市-> 区
                sbGbProvCd = mGbCheckedProvince.getCode();
                sbGbCityCd = mGbCheckedProvince.getCities().get(0).getCode();
                sbGbAreaCd = mGbCheckedProvince.getCities().get(0).getAreas().get(0).getCode();
                tv_reg_area.setText(mGbCheckedProvince.getName() + mGbCheckedProvince.getCities().get(0).getName() + mGbCheckedProvince.getCities().get(0).getAreas().get(0).getName());
            }
        }
    }

    /**
     * 照片验证
     */
    private boolean dealPic() {
        // Returns true at the first photo with no ID, after asking for that photo; changed IDs
        // seen before it are already added. An empty map also returns true and blocks submit.
        boolean isEmpty = true;
        Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
        for (Map.Entry<String, PicImgBean> entry : entries) {
            String key = entry.getKey();
            PicImgBean value = entry.getValue();
            if (TextUtils.isEmpty(value.getSbPicId())) {
                showToast("请上传" + value.getHintText(), false);
                isEmpty = true;
                break;
            }
            isEmpty = false;
            // Only photo IDs that differ from the loaded ones are sent, under the photo key as
            // parameter name.
            if (!TextUtils.equals(mOldData.get(key), value.getSbPicId())) {
                addParams(key, value.getSbPicId());
            }
        }
        return isEmpty;
    }

    private void showStartTime(final String type) {
        hideInputMethod();
        Calendar startDate = Calendar.getInstance();
        // Start dates can be picked from 100 years before today up to today.
        startDate.set(startDate.get(Calendar.YEAR) - 100, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        selectionDate(startDate, Calendar.getInstance(), true, type);
    }

    private void showEndTime(final String type) {
        hideInputMethod();
        try {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // The end picker starts at the last picked start date (of either type) if there is
            // one, else today, and runs to 100 years ahead.
            if (!TextUtils.isEmpty(startDate_yyzz)) {
                startDate.setTime(sdf.parse(startDate_yyzz));
            }
            endDate.set(endDate.get(Calendar.YEAR) + 100, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
            //时间选择器
            selectionDate(startDate, endDate, false, type);
        } catch (ParseException e) {
            // An unparsable stored start date means no picker is shown.
            e.printStackTrace();
        }
    }

    /**
     * 选择日期并进行事件分发
     *
     * @param startDate 起始日期
     * @param endDate   终止日期
     * @param isStart   是否为开始时间标记
     */
    public void selectionDate(final Calendar startDate, final Calendar endDate, final boolean isStart, final String type) {
        // type "0" targets the licence dates and "1" the legal ID dates; any other value makes a
        // selection change nothing. Both branches also store the formatted date in startDate_yyzz
        // or endDate_yyzz.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if ("0".equals(type)) {  //0 营业执照照时间
                    if (isStart) {
                        startDate_yyzz = sdf.format(date);
                        tv_busInDateStart.setText(startDate_yyzz);
                    } else {
                        endDate_yyzz = sdf.format(date);
                        tv_busInDateEnd.setText(endDate_yyzz);
                    }
                } else if ("1".equals(type)) { // 1 法人证件

                    if (isStart) {
                        startDate_yyzz = sdf.format(date);
                        tv_legalInDateStart.setText(startDate_yyzz);
                    } else {
                        endDate_yyzz = sdf.format(date);
                        tv_legalInDateEnd.setText(endDate_yyzz);
                    }
                }
            }
        }).setRangDate(startDate, endDate).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        pvTime.show();
    }

    /**
     * 照片选择上传
     */
    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {

        public EnclosureAdapter() {

            // Starts with no rows; dealData supplies the list through setNewData.
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PicImgBean item) {

            // Rows are not recycled, so each click listener stays bound to its own bean.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_left, item.getHintText());
            helper.setText(R.id.tv_right, TextUtils.isEmpty(item.getSbPicId()) ? "" : "已上传");
            helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent licenceIn = new Intent(ApplyChangeBaseInfoActivity.this, PicLoadCommActivity.class);
                    // The current ID is passed as the echo value and the map key as smPicKey so
                    // onActivityResult can find which bean to update.
                    UploadPicEntity entity = new UploadPicEntity(baseInfo.getMchtCd(), item.getTitle(), item.getHintText());
                    entity.setEchoUrl(item.getSbPicId());
                    entity.setSmPicKey(item.getSbPicIdKey());
                    licenceIn.putExtra("ulEntity", entity);
                    startActivityForResult(licenceIn, REQUEST_UPLOADPIC);
                }
            });

        }
    }
}
