/*
 * Runs one form for registering a merchant. It gathers personal, identity, area, shop, MCC and
 * settlement-bank details plus seven photos, checks them in a fixed order and sends them as one
 * "openYshMchtByAgentHandler" request. Province, city and bank lists are fetched on first tap,
 * arrive in onBack by tag and are shown through showOptionsView, whose selection stores the codes
 * that submit reads. Every photo slot shares one path: a tap records choose_pic_code, then
 * choosePic, the permission request, onActivityResult and upPhoto use that code to fill the slot.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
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
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.SelectBankActivity;
import cn.com.selledex.shoufubao.activity.UploadSimpleActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Bank;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.CryptoUtils;
import cn.com.selledex.shoufubao.utils.FormatUtil;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zcw.togglebutton.ToggleButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OneClickOpeningActivity extends AbstractBaseActivity {

    /**
     * Request code for the MCC picker. onActivityResult checks it before the generic OK test, so
     * the picked item is applied and the method returns early.
     */
    private static final int MCC_REQUEST_CODE = 1000;
    private View bankInfoView;
    private ViewStub stub;

    /**
     * ID start date in compact yyyyMMdd form. Empty means not chosen yet, and submit refuses to
     * send.
     */
    private String startDateStr = "";
    /**
     * ID end date in compact yyyyMMdd form, or the literal "长期" while the long-term toggle is on.
     * Empty blocks submit.
     */
    private String endDateStr = "";
    /**
     * startDate and endDate keep the dashed yyyy-MM-dd form from the picker; they feed the
     * start-before-end check and seed the end picker's lower bound. bankId and bankBranchId are
     * written by the bank pickers.
     */
    private String startDate, endDate, bankAcctNo, bankAcctName,
            bankId, bankBranchId, bankBranchName, cityName, provinceName;

    LinearLayout llKaihushengshi, llKaihuZhihang, llKaihuhang, llSfzStartTime, llSfzEndTime, llAtProvinceCity;
    TextView tvKaihushengshi, tvKaihuhang, tvKaihuZhihang, tvSfzStartTime, tvSfzEndTime, tvAtProvinceCity;
    EditText etPhone, etName, etIdcard, etAccount;
    ImageButton ibIdentiyFront, ibIdentiySide, ibIdentiyPerson, ibIdentiyPerson2;
    ImageView ib_shopFrontImgId, ib_shopIndoorImgId, ib_shopCashierImgId;
    /**
     * Long-term switch for the ID end date. The listener set in onCreate mirrors its state into
     * endDateStr and into the end-date row's clickability.
     */
    ToggleButton toggleButton;

    NestedScrollView sc;
    @BindView(R.id.tv_shopNameSample)
    TextView tv_shopNameSample;
    @BindView(R.id.et_shopName)
    EditText et_shopName;

    @BindView(R.id.tv_mcc)
    TextView tv_mcc;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.et_detail_area)
    EditText etDetailArea;

    TextView tv_realauth_sample;      //上传身份证照片示例

    /**
     * Image helper: upPhoto(String) uses it to turn a bitmap into upload bytes, and onSuccess uses
     * it to load an uploaded shop photo into its view.
     */
    private PicUtils picUtils;
    /**
     * Scratch lists rebuilt for each province while parsing the "queryArea32Handle" reply. Each
     * finished list is handed on to a Province or to _cityNames.
     */
    private List<City> _cities = null;
    private List<String> _c = new ArrayList<>();

    /**
     * Picker data for the member's own province and city (picker tag 0). It is kept apart from the
     * bank-area lists further down so the two choices never overwrite each other.
     * _provinceNames.get(i) and _cityNames.get(i) line up with _mProvinces.get(i).
     */
    private List<String> _provinceNames = new ArrayList<>();
    private List<List<String>> _cityNames = new ArrayList<>();
    /**
     * Null until the first load. The ll_at_province_city tap uses null or empty to decide whether
     * to fetch.
     */
    private List<Province> _mProvinces;
    /**
     * Handles replies that are not list lookups, dispatching on the request tag. A code of "0000"
     * is taken as success; anything else toasts the server's description. The SMS reply only
     * reports failures and the submit reply reports both. The ID scan fills name and ID number,
     * and the shop-photo upload stores the returned picture id.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("sendYshCodeByAgentHandler".equals(tag)) {
            LogUtils.loge("发送短信json" + jsonData.toString());
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            if (!"0000".equals(baseEntity.getCode())) {
                showToast(baseEntity.getDesc(), false);
            }

        } else if ("openYshMchtByAgentHandler".equals(tag)) {
            LogUtils.loge("提交json" + jsonData.toString());
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("操作成功", true);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        } else if ("queryIdCardInfoHandler".equals(tag)) {
            Gson gson = new Gson();
            PictureUpLoadEntity entity = gson.fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            // The ID scan is requested only for the front photo (side "0") in upPhoto. Its result
            // pre-fills the name and ID fields, which stay editable before submit.
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                etName.setText(resultBean.getName());
                etIdcard.setText(resultBean.getCitizenIdNumber());
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("fileImgUpload".equals(tag)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            Gson gson = new Gson();
            ChoosePhotoEntity entity = gson.fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            // choose_pic_code is read when this reply arrives, not when the upload started. So the
            // id lands in whichever shop slot was tapped last, and ID slot codes leave tempIb null
            // so no image is loaded.
            if (TextUtils.equals("0000", entity.getCode())) {
                String picUrl = entity.getResultBean().getPicUrl();
                String picId = entity.getResultBean().getPicId();
                ImageView tempIb = null;
                switch (choose_pic_code) {
                    case TAKE_PHOTO_SHOPFROUTIMG:
                        tempIb = ib_shopFrontImgId;
                        // This id, not the image, is what submit sends as shopFrontImgId; an empty
                        // id blocks submit.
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
                if (tempIb != null)
                    picUtils.loadImgToView(picUrl, tempIb, R.drawable.icon_upload_scanimg);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }
    /**
     * Parses the lookup lists returned for area and bank requests, keyed by tag, into parallel
     * lists: objects plus names at matching indexes, because the picker reports only positions.
     * Each branch then opens the matching picker and re-enables the row that click disabled while
     * the request ran. A JSONException in the member-area branch is caught by the outer try and
     * stops parsing midway.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            // Member's own area. Each "dataList" entry is a province holding a "list" of cities;
            // name and code are copied only when present, so a missing key leaves that field
            // unset.
            if ("queryArea32Handle".equals(tag)) {
                _mProvinces = new ArrayList<>();
                JSONArray provinceArray = resultBean.getJSONArray("dataList");
                int provinceCount = provinceArray.length();
                for (int i = 0; i < provinceCount; i++) {
                    JSONObject province = provinceArray.getJSONObject(i);
                    Province p = new Province();
                    if (province.has("name")) p.setName(province.getString("name"));
                    if (province.has("code")) p.setCode(province.getString("code"));

                    // A fresh city list and name list for each province keep every province's
                    // cities separate inside Province and _cityNames.
                    JSONArray array = province.getJSONArray("list");
                    _cities = new ArrayList<>();
                    int cityCount = array.length();
                    _c = new ArrayList<>();
                    for (int j = 0; j < cityCount; j++) {
                        JSONObject o = array.getJSONObject(j);
                        City city = new City();
                        if (o.has("name")) city.setName(o.getString("name"));
                        if (o.has("code")) city.setCode(o.getString("code"));
                        _cities.add(city);
                        _c.add(city.getName());
                    }
                    // _cityNames gets one inner list per province, in the same order as
                    // _provinceNames, to feed the two-level picker. For example, picker position
                    // (2, 5) maps to _mProvinces.get(2).getCities().get(5).
                    _cityNames.add(_c);
                    p.setCities(_cities);
                    _mProvinces.add(p);
                    _provinceNames.add(p.getName());
                }
                hideInputMethod();
                showOptionsView(0,"选择省市");
                // Re-enables the row that click made unclickable while this request was in flight.
                llAtProvinceCity.setClickable(true);
                setShowProgress(true);
            } else if (tag.equals("queryBankAreaHandle")) {
                // 省市区返回
                mProvinces = new ArrayList<Province>();
                // Same parsing as the member-area branch, but into the bank-area lists used by
                // picker tag 1. A JSONException is caught here, so the picker still opens with
                // whatever was parsed.
                try {
                    JSONArray provinceArray = resultBean.getJSONArray("dataList");
                    int provinceCount = provinceArray.length();
                    for (int i = 0; i < provinceCount; i++) {
                        JSONObject province = provinceArray.getJSONObject(i);
                        Province p = new Province();
                        if (province.has("name")) p.setName(province.getString("name"));
                        if (province.has("code")) p.setCode(province.getString("code"));

                        JSONArray array = province.getJSONArray("list");
                        cities = new ArrayList<City>();
                        int cityCount = array.length();
                        c = new ArrayList<String>();
                        for (int j = 0; j < cityCount; j++) {
                            JSONObject o = array.getJSONObject(j);
                            City city = new City();
                            if (o.has("name")) city.setName(o.getString("name"));
                            if (o.has("code")) city.setCode(o.getString("code"));
                            cities.add(city);
                            c.add(city.getName());
                        }
                        cityNames.add(c);
                        p.setCities(cities);
                        mProvinces.add(p);
                        provinceNames.add(p.getName());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideInputMethod();
                showOptionsView(1,"选择省市");
                llKaihushengshi.setClickable(true);
                setShowProgress(true);
            } else if (tag.equals("queryHeadBankHandler")) {
                // Head-office banks for the chosen bank province and city. banks and bankNames are
                // replaced, not appended, so each fetch shows only the latest reply.
                bankNames = new ArrayList<>();
                banks = new ArrayList<>();
                try {
                    JSONArray array = resultBean.getJSONArray("dataList");
                    int count = array.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject object = array.getJSONObject(i);
                        Bank bank = new Bank();
                        if (object.has("bankId")) bank.setBankId(object.getString("bankId"));
                        if (object.has("bankName")) bank.setBankName(object.getString("bankName"));
                        banks.add(bank);
                        bankNames.add(bank.getBankName());
                    }
                    hideInputMethod();
                    showOptionsView(2,"选择开户行");
                    llKaihuhang.setClickable(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setShowProgress(true);
            } else if (tag.equals("queryBranchBankHandler")) {
                // Branch objects and names, index-aligned, for picker tag 3.
                mBranches = new ArrayList<>();
                bankBranchNames = new ArrayList<>();
                try {
                    JSONArray array = resultBean.getJSONArray("dataList");
                    int count = array.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject object = array.getJSONObject(i);
                        BankBranch bank = new BankBranch();
                        if (object.has("bankBranchId"))
                            bank.setBranchBankId(object.getString("bankBranchId"));
                        if (object.has("bankBranchName"))
                            bank.setBranchBankName(object.getString("bankBranchName"));
                        mBranches.add(bank);
                        bankBranchNames.add(bank.getBranchBankName());
                    }
                    showOptionsView(3,"选择开户支行");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setShowProgress(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the layout, header, sample links and the long-term toggle, then shows the notice
     * dialog every time the screen is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneclickopening);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "快速进件");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Turning the toggle on disables the end-date row and stores "长期" as the end date; submit
        // recognises that value and skips the date-order check. Turning it off clears the end
        // date, so a new one must be picked.
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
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

        // The underlined sample link opens UploadSimpleActivity.
        tv_realauth_sample = (TextView) findViewById(R.id.tv_realauth_sample);
        tv_realauth_sample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_realauth_sample.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                startActivity(new Intent(OneClickOpeningActivity.this, UploadSimpleActivity.class));
            }
        });
        picUtils = new PicUtils(this);
        tv_shopNameSample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Shows the shop-name rules from R.string.shopname_tips in a dialog whose only button
        // dismisses it.
        tv_shopNameSample.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                dialogshowToast.setMessage(getString(R.string.shopname_tips)).setTitle("店铺名称规范").setTitleVisible(true).
                        setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create(2).show();
            }
        });
        // Notice text passed to showDiyHeightDialog at the end of onCreate.
        String tips = "1、根据国家相关规定，为了规范会员真实身份信息登记活动，保障会员的合法权益，新会员注册入网时需如实登记用户提供的真实身份信息，如登记无效手机号，产生的一切问题由服务商及会员自行承担。\n" +
                "2、请根据基本信息中的会员姓名填写结算信息，仔细核对确认输入的信息无误。\n" +
                "3、会员实名认证通过后，登陆的初始密码为注册手机的后六位。服务商可协助会员完成高级认证，具体操作请点击会员待办。";
        showDiyHeightDialog(tips, "温馨提示", "我已阅读");
    }

    /**
     * One handler for every tappable control. AntiShake.check drops a repeated tap on the same id
     * before the switch runs.
     */
    @OnClick({R.id.ib_identiy_front, R.id.ib_identiy_person, R.id.ib_identiy_person_2, R.id.ib_identiy_side, R.id.tv_mcc,
            R.id.ll_kaihu_zhihang, R.id.ll_kaihuhang, R.id.ll_kaihushengshi, R.id.ll_sfz_end_time, R.id.ll_sfz_start_time,
            R.id.btn_next, R.id.ib_shopFrontImgId, R.id.ib_shopIndoorImgId, R.id.ib_shopCashierImgId, R.id.ll_at_province_city})
    public void click(View v) {
        if (AntiShake.check(v.getId())) {//判断是否多次点击
            return;
        }
        switch (v.getId()) {
            // Submit. Fields are checked in form order, and the first failure shows a toast and
            // returns without sending. Values that pass are added with addParams as they go, and
            // sendRequestForCallback runs only after every check has passed.
            case R.id.btn_next:
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                String mobileNo = etPhone.getText().toString().trim();
                if (FormatUtil.isStringEmpty(mobileNo)) {
                    showToast("请输入手机号码", false);
                    return;
                } else if (mobileNo.length() != 11) {
                    showToast("请输入11位手机号", false);
                    return;
                }
                addParams("mobileNo", "" + mobileNo);

                String realName = etName.getText().toString().trim();
                if (FormatUtil.isStringEmpty(realName)) {
                    showToast("请输入会员姓名", false);
                    return;
                }
                addParams("realName", "" + realName);

                // Upper-cased so a trailing lowercase x in an ID number is sent as X.
                String idCardNo = etIdcard.getText().toString().trim().toUpperCase();
                if (FormatUtil.isStringEmpty(idCardNo)) {
                    showToast("请输入会员身份证号", false);
                    return;
                }
                addParams("idCardNo", "" + idCardNo);


                if (FormatUtil.isStringEmpty(startDateStr)) {
                    showToast("请选择身份证起始日", false);
                    return;
                }
                addParams("startDateStr", "" + startDateStr);

                if (FormatUtil.isStringEmpty(endDateStr)) {
                    showToast("请选择身份证到期日", false);
                    return;
                }
                addParams("endDateStr", "" + endDateStr);

                // The order check runs only for a real end date. With the long-term marker,
                // endDate may be empty or left over from an earlier pick, so the check is skipped.
                if (!"长期".equals(endDateStr)) {
                    // Both arguments are dashed yyyy-MM-dd strings; a result of 1 is taken as the
                    // start falling after the end.
                    int jugeDate = TimeUtil.compare_date(startDate, endDate);
                    if (jugeDate == 1) {
                        showToast("起始日应早于到期日", false);
                        return;
                    }
                }

                // _cityId is set only by picker tag 0, so an empty value means no member area was
                // chosen.
                if (FormatUtil.isStringEmpty(_cityId)) {
                    showToast("请选择所在省市区", false);
                    return;
                }
                addParams("areaCode", "" + _cityId);

                String address = etDetailArea.getText().toString().trim();
                if (FormatUtil.isStringEmpty(address)) {
                    showToast("请输入用户详细地址", false);
                    return;
                }
                addParams("address", "" + address);


                // The shop name is optional and is sent only when typed.
                if (!TextUtils.isEmpty(et_shopName.getText())) {
                    addParams("shopName", et_shopName.getText().toString());
                }
                // tv_mcc's text and tag are set together from the MCC picker result, so non-empty
                // text means the tag holds the MCC code.
                if (TextUtils.isEmpty(tv_mcc.getText())) {
                    showToast("请选择MCC", false);
                    return;
                }
                addParams("mccCode", tv_mcc.getTag().toString());
                addParams("mccName", tv_mcc.getText().toString());


                // ID photos are kept as bitmaps and encoded only now. getContent shrinks the
                // longer side to at most 600 px and writes JPEG at quality 75; the bytes go out as
                // Base64, and a digest of the same bytes is sent in the matching Sign field.
                if (mFront == null) {
                    showToast("请上传身份证正面照片", false);
                    return;
                }
                addParams("frontImage", "" + Base64Utils.encode(getContent(mFront)));
                addParams("frontImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mFront)));
                if (mSide == null) {
                    showToast("请上传身份证反面照片", false);
                    return;
                }
                addParams("revereImage", "" + Base64Utils.encode(getContent(mSide)));
                addParams("revereImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mSide)));
                if (mPerson == null) {
                    showToast("请上传本人手持身份证照片", false);
                    return;
                }
                addParams("handleImage", "" + Base64Utils.encode(getContent(mPerson)));
                addParams("handleImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mPerson)));

                // The second hand-held photo reuses the first one's prompt text.
                if (mPerson_2 == null) {
                    showToast("请上传本人手持身份证照片", false);
                    return;
                }
                addParams("handleTwoImage", "" + Base64Utils.encode(getContent(mPerson_2)));
                addParams("handleTwoImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mPerson_2)));

                // Shop photos were uploaded when picked, so only their returned ids are sent.
                if (TextUtils.isEmpty(shopFrontImgId)) {
                    showToast("请拍摄完整的门头招牌", false);
                    return;
                }
                addParams("shopFrontImgId", shopFrontImgId);

                if (TextUtils.isEmpty(shopIndoorImgId)) {
                    showToast("请拍摄室内的场所环境", false);
                    return;
                }
                addParams("shopIndoorImgId", shopIndoorImgId);

                if (TextUtils.isEmpty(shopCashierImgId)) {
                    showToast("请拍摄收银台照", false);
                    return;
                }
                addParams("shopCashierImgId", shopCashierImgId);

                // This local bankAcctNo shadows the field of the same name; only the typed value
                // is sent.
                String bankAcctNo = etAccount.getText().toString().trim();
                if (FormatUtil.isStringEmpty(bankAcctNo)) {
                    showToast("请输入用户结算账号", false);
                    return;
                }
                addParams("bankAcctNo", "" + bankAcctNo);
                // bankBranchId is cleared whenever the bank area or the bank changes, so a
                // non-empty value means a branch was chosen for the current bank.
                if (FormatUtil.isStringEmpty(bankBranchId)) {
                    showToast("请选择银行信息", false);
                    return;
                }
                // bankDeposit holds the branch name that came back with the branch selection.
                addParams("bankDeposit", "" + bankDeposit);
                addParams("bankBranchId", "" + bankBranchId);
                sendRequestForCallback("openYshMchtByAgentHandler", R.string.progress_dialog_text_loading);
                break;
            // Each photo slot stores its code in choose_pic_code before opening the chooser; that
            // value later decides which bitmap or id the image fills.
            case R.id.ib_identiy_front:
                choose_pic_code = TAKE_PHOTO_FRONT;
                choosePic();
                break;
            case R.id.ib_identiy_person:
                choose_pic_code = TAKE_PHOTO_PERSON;
                choosePic();
                break;
            case R.id.ib_identiy_person_2:
                choose_pic_code = TAKE_PHOTO_PERSON_2;
                choosePic();
                break;
            case R.id.ib_identiy_side:
                choose_pic_code = TAKE_PHOTO_SIDE;
                choosePic();
                break;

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

            // The MCC is picked in OneClickOpeningMccActivity, and the result comes back under
            // MCC_REQUEST_CODE.
            case R.id.tv_mcc:
                hideInputMethod();
                Intent type = new Intent(OneClickOpeningActivity.this, OneClickOpeningMccActivity.class);
                startActivityForResult(type, MCC_REQUEST_CODE);
                break;
            // The first tap fetches the area list and disables the row until onBack re-enables it;
            // later taps reuse the cached list.
            case R.id.ll_at_province_city:
                if (_mProvinces == null || _mProvinces.size() == 0) {
                    llAtProvinceCity.setClickable(false);
                    addParams("", "");
                    sendRequestForCallback("queryArea32Handle", R.string.progress_dialog_text_loading);
                } else {
                    llAtProvinceCity.setClickable(true);
                    hideInputMethod();
                    showOptionsView(0,"选择省市");
                }
                break;
            // A branch needs a bank, so an empty bank label stops here. SelectBankActivity gets
            // the bank province, city and bank ids and returns the branch under REQUEST_BRANCH_ID.
            case R.id.ll_kaihu_zhihang:
                String kaihuhang = tvKaihuhang.getText().toString().trim();
                if (FormatUtil.isStringEmpty(kaihuhang)) {
                    showToast("请先选择开户行", false);
                    return;
                }
                Intent intent = new Intent(this, SelectBankActivity.class);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("bankId", bankId);
                intent.putExtra("cityId", cityId);
                startActivityForResult(intent, REQUEST_BRANCH_ID);
                break;
            // Banks are fetched on every tap for the chosen bank province and city, as page 1 with
            // up to 200 entries; no bank list is cached.
            case R.id.ll_kaihuhang:
                String kaihushengshi = tvKaihushengshi.getText().toString().trim();
                if (FormatUtil.isStringEmpty(kaihushengshi)) {
                    showToast("请先选择开户省市", false);
                    return;
                }
                addParams("provinceId", provinceId);
                addParams("cityId", cityId);
                addParams("pageNum", "" + curPageNum);
                addParams("pageSize", "" + pageSize);
                sendRequestForCallback("queryHeadBankHandler", R.string.progress_dialog_text_loading);
                break;
            // Works like the member-area row, but with its own lists, so the two selections stay
            // independent.
            case R.id.ll_kaihushengshi:
                if (mProvinces == null || mProvinces.size() == 0) {
                    llKaihushengshi.setClickable(false);
                    addParams("", "");
                    sendRequestForCallback("queryBankAreaHandle", R.string.progress_dialog_text_loading);
                } else {
                    llKaihushengshi.setClickable(true);
                    hideInputMethod();
                    showOptionsView(1,"选择省市");
                }
                break;
            // The end-date range runs from the chosen start date (or today when none is set) up to
            // 100 years from today.
            case R.id.ll_sfz_end_time:
                hideInputMethod();
                try {
                    Calendar start1 = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    if (!TextUtils.isEmpty(startDate)) {
                        // sdf parses the stored dashed start date; if parsing fails, the error is
                        // logged and no picker opens.
                        start1.setTime(sdf.parse(startDate));
                    }
                    end.set(end.get(Calendar.YEAR) + 100, end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
                    selectionDate(start1, end, false);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // The start date may be any day from 100 years ago up to today.
            case R.id.ll_sfz_start_time:
                hideInputMethod();
                Calendar start = Calendar.getInstance();//开始日期
                start.set(start.get(Calendar.YEAR) - 100, start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
                selectionDate(start, Calendar.getInstance(), true);
                break;
        }
    }


    /**
     * Slot codes stored in choose_pic_code. Codes 1 to 4 are ID photos kept as bitmaps; 5 to 7 are
     * shop photos uploaded at once. They are separate from the request codes 1 (camera) and 2
     * (album) used with startActivityForResult.
     */
    private int TAKE_PHOTO_FRONT = 1;
    private int TAKE_PHOTO_SIDE = 2;
    private int TAKE_PHOTO_PERSON = 3;
    private int TAKE_PHOTO_PERSON_2 = 4;
    private final int TAKE_PHOTO_SHOPFROUTIMG = 5;
    private final int TAKE_PHOTO_SHOPINDOORIMG = 6;
    private final int TAKE_PHOTO_SHOPCASHIERIMG = 7;

    /**
     * 0 means no slot chosen; upPhoto then matches no branch and the image is ignored.
     */
    private int choose_pic_code = 0;

    /**
     * Opens a two-item action sheet. Item 0 leads to the camera and item 1 to the album, both
     * through the permission request; the sheet closes after either choice.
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
                if (position == 0) {//拍照
                    applyPermissionTakePhone(true);
                } else if (position == 1) {//相册
                    applyPermissionTakePhone(false);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 拍照以及选取相片---权限
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
        // Camera and both storage permissions are requested together. The camera or album opens
        // only when all are granted, so a partial grant does nothing. A permanent denial offers to
        // open the app's permission settings; any other denial shows a toast.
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
                                    XXPermissions.startPermissionActivity(OneClickOpeningActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(OneClickOpeningActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void takePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(captureIntent, 1);
    }

    /**
     * The album pick uses request code 2; the chosen image comes back as the result Intent's data
     * URI.
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Returns JPEG bytes of the bitmap at quality 75, after corpBitmap's downsizing; a null bitmap
     * gives null.
     */
    private byte[] getContent(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap bitmap1 = corpBitmap(bitmap);
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            return baos.toByteArray();
        } else return null;
    }

    /**
     * Scales so the longer side becomes 600 px, keeping the aspect ratio; an image with both sides
     * at most 600 px is returned unchanged. For example, 1200x800 has ratio 1.5, a 600x400 target
     * and a 0.5 scale both ways; 900x1800 has ratio 0.5, a 300x600 target and a 1/3 scale.
     */
    private Bitmap corpBitmap(Bitmap bitmap) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();
        if (bWidth <= 600 && bHeight <= 600) return bitmap;
        float wh_per = (float) bWidth / (float) bHeight;
        float w_s, h_s;
        if (bWidth > bHeight) {
            w_s = 600;
            h_s = w_s / wh_per;
        } else {
            h_s = 600;
            w_s = h_s * wh_per;
        }
        float scaleWidth = w_s / bWidth;
        float scaleHeight = h_s / bHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight, matrix, true);
    }

    /**
     * ID photos after rotation and resizing in upPhoto. Each is null until picked, and submit
     * refuses to send while any is null.
     */
    private Bitmap mFront, mSide, mPerson, mPerson_2;

    /**
     * Bank-area, bank and branch lists for picker tags 1 to 3, index-aligned like the member-area
     * lists.
     */
    private List<Province> mProvinces;
    private List<City> cities = null;
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<Bank> banks;
    private List<String> bankNames;
    private List<BankBranch> mBranches;
    private List<String> bankBranchNames;
    private List<String> c = new ArrayList<>();

    private String shopFrontImgId, shopIndoorImgId, shopCashierImgId;//门头、室内、收银台图片id
    /**
     * Fixed page parameters for the head-bank query; the page number is never advanced in this
     * class.
     */
    private int curPageNum = 1;
    private int pageSize = 200;
    /**
     * Request code for SelectBankActivity. onActivityResult checks it together with
     * SelectBankActivity.RETURN_BRANCH_ID.
     */
    private int REQUEST_BRANCH_ID = 1;

    //根据传进来的Code显示对应的PickerView并接收返回的Item值
    private void showOptionsView(final int tag, String message) {
        // Tags 0 and 1 use two-level province and city data, and tag 2 a single bank list. The
        // selection comes back as indexes, which are looked up in the same-order object lists to
        // get codes. Tag 0 shows "province,city". Tag 1 joins the two names without a separator
        // and clears bank and branch. Tag 2 clears the branch, so an old branch cannot pass the
        // submit check.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx;
                if (tag == 0) {  //所在省市
                    tx = _provinceNames.get(options1) + "," + _cityNames.get(options1).get(option2);
                    tvAtProvinceCity.setText(tx);
                    _provinceId = _mProvinces.get(options1).getCode();
                    _cityId = _mProvinces.get(options1).getCities().get(option2).getCode();
                } else if (tag == 1) {
                    tx = provinceNames.get(options1) + cityNames.get(options1).get(option2);
                    tvKaihushengshi.setText(tx);
                    provinceId = mProvinces.get(options1).getCode();
                    cityId = mProvinces.get(options1).getCities().get(option2).getCode();
                    bankBranchId = "";
                    tvKaihuhang.setText("");
                    tvKaihuZhihang.setText("");
                } else if (tag == 2) {
                    tx = bankNames.get(options1);
                    tvKaihuhang.setText(tx);
                    bankId = banks.get(options1).getBankId();
                    bankBranchId = "";
                    tvKaihuZhihang.setText("");
                }
            }
        }).setTitleText(message).setSubCalSize(14).setTitleSize(18).setTitleColor(getResources().getColor(R.color.white)).
                setSubmitColor(getResources().getColor(R.color.white)).setCancelColor(getResources().getColor(R.color.white)).
                setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        // Data is bound after build, using the list set chosen by tag.
        if (tag == 0) {
            pvOptions.setPicker(_provinceNames, _cityNames);
        } else if (tag == 1) {
            pvOptions.setPicker(provinceNames, cityNames);
        } else if (tag == 2) {
            pvOptions.setPicker(bankNames);
        } else if (tag == 3) {
            pvOptions.setPicker(bankBranchNames);
        }
        pvOptions.show();
    }

    /**
     * Last branch returned by SelectBankActivity; bankBranchId and bankDeposit are copied from it.
     */
    private BankBranch checkBranch;
    /**
     * provinceId and cityId belong to the bank area (tag 1), while _provinceId and _cityId belong
     * to the member area (tag 0). Only _cityId is submitted, as areaCode.
     */
    private String provinceId, cityId, bankDeposit, _provinceId, _cityId;

    /**
     * Branch and MCC results are handled first. After that, any result that is not OK is dropped,
     * and camera (1) or album (2) images go to upPhoto.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BRANCH_ID && resultCode == SelectBankActivity.RETURN_BRANCH_ID) {
            checkBranch = (BankBranch) data.getSerializableExtra("branchBank");
            tvKaihuZhihang.setText(checkBranch.getBranchBankName());
            bankBranchId = checkBranch.getBranchBankId();
            bankDeposit = checkBranch.getBranchBankName();
        }else if(requestCode == MCC_REQUEST_CODE && resultCode == RESULT_OK){
            // The MCC name is shown and the code kept in the view's tag for submit; a null item
            // leaves the previous choice in place.
            OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
            if(itemBean != null){
                tv_mcc.setText(itemBean.getMccName());
                tv_mcc.setTag(itemBean.getMccCode());
            }
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The camera result Intent may carry no data when EXTRA_OUTPUT was given, so the
                // image is read back from the same fixed file takePhoto used.
                File temp = new File(Environment.getExternalStorageDirectory() + "/" + "sb_choose.jpg");
                Uri photoURI = Uri.fromFile(temp);
                upPhoto(requestCode, resultCode, photoURI);
                break;
            case 2:
                Uri uri = null;
                // An album result without data is ignored.
                if (data != null) {
                    uri = data.getData();
                    upPhoto(requestCode, resultCode, uri);
                }
                break;
        }
    }

    /**
     * 扫描身份证头像面
     */
    private void dealOrcSfz(String side, Bitmap bm) {
        // Sends the side code and the Base64 JPEG of the bitmap for ID recognition. The
        // "queryIdCardInfoHandler" reply fills the name and ID fields in onSuccess.
        addParams("side", "" + side);
        addParams("picStr", "" + Base64Utils.encode(getContent(bm)));
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Routes a picked image by choose_pic_code. ID slots decode the URI and undo EXIF rotation
     * using a file path: the file URI's own path for the camera, or the media-store path for the
     * album. The result then goes through ImageFactory.ratio and is shown as the button
     * background; only the front photo also starts recognition. Shop slots skip decoding and
     * upload straight from the file path.
     */
    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        if (resultCode == Activity.RESULT_OK) {
            if (choose_pic_code == TAKE_PHOTO_FRONT) {
                Bitmap littleBitmap = getBitmapFromUri(uri);
                // A failed decode returns without touching the slot, so any earlier photo stays.
                if (littleBitmap == null) return;
                if (requestCode == 1) {
                    mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));//对图片进行旋转处理
                } else if (requestCode == 2) {
                    mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
                }
                mFront = ImageFactory.ratio(mFront, 480f, 800f);
                ibIdentiyFront.setBackgroundDrawable(new BitmapDrawable(mFront));
                dealOrcSfz("0", mFront);
            } else if (choose_pic_code == TAKE_PHOTO_SIDE) {
                Bitmap littleBitmap = getBitmapFromUri(uri);
                if (littleBitmap == null) return;
                if (requestCode == 1) {
                    mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));//对图片进行旋转处理
                } else if (requestCode == 2) {
                    mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
                }
                mSide = ImageFactory.ratio(mSide, 480f, 800f);
                ibIdentiySide.setBackgroundDrawable(new BitmapDrawable(mSide));
            } else if (choose_pic_code == TAKE_PHOTO_PERSON) {
                Bitmap littleBitmap = getBitmapFromUri(uri);
                if (littleBitmap == null) return;
                if (requestCode == 1) {
                    mPerson = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));//对图片进行旋转处理
                } else if (requestCode == 2) {
                    mPerson = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
                }
                mPerson = ImageFactory.ratio(mPerson, 480f, 800f);
                ibIdentiyPerson.setBackgroundDrawable(new BitmapDrawable(mPerson));
            } else if (choose_pic_code == TAKE_PHOTO_PERSON_2) {
                Bitmap littleBitmap = getBitmapFromUri(uri);
                if (littleBitmap == null) return;
                if (requestCode == 1) {
                    mPerson_2 = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));//对图片进行旋转处理
                } else if (requestCode == 2) {
                    int bitmapDegree = getBitmapDegree(getRealPathFromURI(context, uri));
                    mPerson_2 = rotateBitmapByDegree(littleBitmap,bitmapDegree);
                }
                mPerson_2 = ImageFactory.ratio(mPerson_2, 480f, 800f);
                ibIdentiyPerson2.setBackgroundDrawable(new BitmapDrawable(mPerson_2));
            } else if (choose_pic_code == TAKE_PHOTO_SHOPFROUTIMG || choose_pic_code == TAKE_PHOTO_SHOPINDOORIMG || choose_pic_code == TAKE_PHOTO_SHOPCASHIERIMG) {
                // Camera results use the file URI's path and album results the media-store path;
                // any other request code leaves the path empty.
                String filePath = "";
                if (requestCode == 1) {
                    filePath = uri.getPath();
                } else if (requestCode == 2) {
                    filePath = getRealPathFromURI(this, uri);
                }
                upPhoto(filePath);
            }
        }
    }

    /**
     * Loads a reduced bitmap from the path with ImageFactory.ratio2 and sends it Base64-encoded
     * under the tag "fileImgUpload". The reply in onSuccess stores the picture id for the current
     * slot.
     */
    public void upPhoto(String filePath) {
        Bitmap littleBitmap = ImageFactory.ratio2(filePath);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }

    /**
     * 通过uri获取文件真实路径
     */
    public static String getRealPathFromURI(Context context, Uri contentURI) {
        String result;

        // Asks the content resolver for the DATA column. When no cursor comes back, the URI's own
        // path is returned instead.
        Cursor cursor = context.getContentResolver().query(
                contentURI, new String[]{MediaStore.Images.ImageColumns.DATA},
                null, null, null);

        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            try {
                // Reads only the first row; the cursor is closed in finally even when reading
                // throws.
                cursor.moveToFirst();
                int index = cursor
                        .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(index);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Decodes the full image from the URI. Any exception is logged and turned into null, which
     * upPhoto treats as nothing picked.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rotates by the given degrees with a matrix; if createBitmap runs out of memory, the original
     * is returned unrotated. When a new bitmap was made, the source is recycled, so callers must
     * not reuse it. At 0 degrees createBitmap can return the source itself, and the identity check
     * keeps it from being recycled.
     */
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
     * Maps the EXIF orientation tag to 90, 180 or 270. Any other value, a missing tag or an
     * IOException gives 0, leaving the image as is.
     */
    private int getBitmapDegree(String path) {
        LogUtils.loge("获取旋转角度");
        int degree = 0;
        try {
            LogUtils.loge("进try");

            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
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
     * Dashed yyyy-MM-dd format shared by both date pickers and by the parse of the stored start
     * date in click.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Opens a year-month-day picker limited to the start and end bounds. The pick is stored twice:
     * dashed in startDate or endDate for display and the order check, and without dashes in
     * startDateStr or endDateStr for submit, so yyyy-MM-dd becomes yyyyMMdd.
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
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
        }).setRangDate(start, end).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        pvTime.show();
    }
}
