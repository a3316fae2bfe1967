/*
 * Collects a new member's phone, name, ID-card number and validity dates, home area and address,
 * four ID photos and settlement bank details, then submits them in one tagged request. click()
 * validates each field in a fixed order and adds it as a request parameter, stopping at the first
 * gap with a toast. Lookup data for the two area pickers and the head-bank picker is fetched on
 * demand, and onBack parses each reply into parallel name and object lists before opening an
 * options picker. Photos come from the camera or the gallery through onActivityResult and upPhoto,
 * which store the image in whichever of four Bitmap slots choose_pic_code names. Bank choices are
 * chained: a new bank area clears the head bank and branch, a new head bank clears the branch, and
 * the branch itself comes back from SelectBankActivity.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.Manifest;
import android.content.Context;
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
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.SelectBankActivity;
import cn.com.selledex.shoufubao.activity.UploadSimpleActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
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
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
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

import rx.functions.Action1;

/**
 * Request building and dispatch come from AbstractBaseActivity: parameters are queued with
 * addParams, sent with sendRequestForCallback under a tag string, and replies are routed back to
 * onSuccess or onBack, which branch on that same tag.
 */
public class OneClickOpeningActivityAgo extends AbstractBaseActivity {
    /**
     * When this toggle is on, the ID end date is the long-term marker instead of a picked date,
     * and the end-date row stops taking clicks.
     */
    @BindView(R.id.toggle_button)
    ToggleButton toggleButton;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.tv_sfz_start_time)
    TextView tvSfzStartTime;
    @BindView(R.id.ll_sfz_start_time)
    LinearLayout llSfzStartTime;
    @BindView(R.id.tv_sfz_end_time)
    TextView tvSfzEndTime;
    @BindView(R.id.ll_sfz_end_time)
    LinearLayout llSfzEndTime;
    @BindView(R.id.tv_at_province_city)
    TextView tvAtProvinceCity;
    @BindView(R.id.ll_at_province_city)
    LinearLayout llAtProvinceCity;
    @BindView(R.id.et_detail_area)
    EditText etDetailArea;
    @BindView(R.id.ib_identiy_front)
    ImageButton ibIdentiyFront;
    @BindView(R.id.ib_identiy_side)
    ImageButton ibIdentiySide;
    @BindView(R.id.ib_identiy_person)
    ImageButton ibIdentiyPerson;
    @BindView(R.id.ib_identiy_person_2)
    ImageButton ibIdentiyPerson2;
    @BindView(R.id.tv_kaihushengshi)
    TextView tvKaihushengshi;
    @BindView(R.id.ll_kaihushengshi)
    LinearLayout llKaihushengshi;
    @BindView(R.id.tv_kaihuhang)
    TextView tvKaihuhang;
    @BindView(R.id.ll_kaihuhang)
    LinearLayout llKaihuhang;
    @BindView(R.id.tv_kaihu_zhihang)
    TextView tvKaihuZhihang;
    @BindView(R.id.ll_kaihu_zhihang)
    LinearLayout llKaihuZhihang;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.sc)
    NestedScrollView sc;
    @BindView(R.id.et_account)
    EditText etAccount;
    /**
     * bankInfoView and stub are not referenced by any method in this class.
     */
    private View bankInfoView;
    private ViewStub stub;
    /**
     * startDate and endDate hold the yyyy-MM-dd text shown to the user; endDate feeds the
     * date-order check at submit, and startDate becomes the lower bound of the end-date picker.
     */
    private String startDate;
    private String endDate;
    //身份证有效期
    private String startDateStr = "";
    /**
     * These hold the digits-only yyyyMMdd form sent to the server; endDateStr may instead hold the
     * long-term marker set by the toggle. An empty value means nothing has been chosen yet, and
     * submit rejects it.
     */
    private String endDateStr = "";
    /**
     * Fields starting with an underscore back the member's own area picker (picker tag 0); _cityId
     * is sent as areaCode.
     */
    private String _cityId;
    private String _provinceId;
    private List<Province> _mProvinces = null;
    private List<City> _cities = null;
    /**
     * _c is the city-name list of the province being parsed. It is replaced for each province and
     * appended to _cityNames, so _cityNames.get(i) holds the cities of _provinceNames.get(i).
     */
    private List<String> _c = new ArrayList<>();
    private List<String> _provinceNames = new ArrayList<>();
    private List<List<String>> _cityNames = new ArrayList<>();
    //开户省市
    private String cityName;
    /**
     * These unprefixed area fields back the bank-account area picker (tag 1); provinceId and
     * cityId are sent with the head-bank query and passed on to SelectBankActivity.
     */
    private List<Province> mProvinces;
    private List<City> cities = null;
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<String> currentCityNames = new ArrayList<>();
    private String provinceName;
    private String cityId;
    private String provinceId;

    //开户行
    private List<String> bankNames;
    /**
     * banks and bankNames are filled together, so the index the picker returns selects both the
     * shown name and the bankId.
     */
    private List<Bank> banks;
    private String bankId;
    //开户支行
    private List<BankBranch> mBranches;
    /**
     * Filled from replies tagged queryBranchBankHandler and shown by the tag 3 picker.
     */
    private List<String> bankBranchNames;
    private String bankBranchId;
    private String bankBranchName;
    //分页参数
    private int curPageNum = 1;
    /**
     * Paging values sent with the head-bank query; curPageNum stays 1 within this class, so only
     * the first page of up to 200 banks is asked for.
     */
    private int pageSize = 200;
    //开户账户名 开户账号 开户银行
    private String bankAcctName;
    /**
     * bankDeposit is set to the chosen branch's name in onActivityResult and sent under the
     * bankDeposit key at submit.
     */
    private String bankAcctNo;
    private String bankDeposit;
    //最终选择的支行
    private BankBranch checkBranch;
    /**
     * Request code used when starting SelectBankActivity; a result counts as a branch choice only
     * if it also carries SelectBankActivity.RETURN_BRANCH_ID.
     */
    private int REQUEST_BRANCH_ID = 1;

    /**
     * Names the photo slot the next camera or gallery image goes to. click() sets it just before
     * choosePic and upPhoto reads it; while it is still 0, no slot matches and upPhoto stores
     * nothing.
     */
    private int choose_pic_code = 0;

    /**
     * The four photos the user picked, already rotated and resized by upPhoto; a null slot blocks
     * submit.
     */
    private Bitmap mFront;    //正面
    private Bitmap mSide;   //反面
    private Bitmap mPerson;    //本人手持
    private Bitmap mPerson_2;

    /**
     * Slot ids compared against choose_pic_code. They are a separate number space from the request
     * codes 1 (camera) and 2 (gallery) passed to startActivityForResult.
     */
    private int TAKE_PHOTO_FRONT = 1;
    private int TAKE_PHOTO_SIDE = 2;
    private int TAKE_PHOTO_PERSON = 3;
    private int TAKE_PHOTO_PERSON_2 = 4;
    /**
     * Formats picked dates and parses startDate back for the end-date picker range.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    public RxPermissions rxPermissions;

    /**
     * Handles replies for the SMS-code tag and the submit tag. Each reply is parsed into
     * BaseEntity; code "0000" counts as success, and any other code shows the server's desc text.
     * The SMS branch reports failures only and stays silent on success.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("sendYshCodeByAgentHandler".equals(tag)) {
            //发送短信回调
            LogUtils.loge("发送短信json" + jsonData.toString());
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if (!"0000".equals(baseEntity.getCode())) {
                showToast(baseEntity.getDesc(), false);
            }
        } else if ("openYshMchtByAgentHandler".equals(tag)) {
            //提交回调
            LogUtils.loge("提交json" + jsonData.toString());
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("操作成功", true);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    @BindView(R.id.tv_realauth_sample)
    TextView tv_realauth_sample;

    /**
     * Binds views, sets up the header, creates the RxPermissions instance that choosePic needs,
     * and wires the long-term toggle and the sample link. The tips dialog appears on every
     * creation of the activity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneclickopening_ago);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "快速进件");
        setLeftPreShow(true);
        setIvRightShow(false);
        rxPermissions = new RxPermissions(this);
        // Either way the end-date text is cleared. Turning it on stores the long-term marker and
        // disables the row so the picker cannot overwrite it. Turning it off empties endDateStr,
        // so submit refuses the form until a real end date is picked again.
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
        tv_realauth_sample = (TextView) findViewById(R.id.tv_realauth_sample);
        // The underline flag makes the sample text look like a link; its click opens
        // UploadSimpleActivity.
        tv_realauth_sample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_realauth_sample.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                startActivity(new Intent(OneClickOpeningActivityAgo.this, UploadSimpleActivity.class));
            }
        });


        // Three numbered notices shown in one dialog, whose confirm button carries the
        // already-read label.
        String tips = "1、根据国家相关规定，为了规范会员真实身份信息登记活动，保障会员的合法权益，新会员注册入网时需如实登记用户提供的真实身份信息，如登记无效手机号，产生的一切问题由服务商及会员自行承担。\n" +
                "2、请根据基本信息中的会员姓名填写结算信息，仔细核对确认输入的信息无误。\n" +
                "3、会员实名认证通过后，登陆的初始密码为注册手机的后六位。服务商可协助会员完成高级认证，具体操作请点击会员待办。";
        //提示弹窗
        showDiyHeightDialog(tips, "温馨提示", "我已阅读");
    }

    /**
     * One handler for submit, the four photo buttons, both area rows, the head-bank and branch
     * rows and both date rows.
     */
    @OnClick({R.id.btn_next, R.id.ll_sfz_start_time, R.id.ll_sfz_end_time, R.id.ll_at_province_city, R.id.ib_identiy_front, R.id.ib_identiy_side, R.id.ib_identiy_person, R.id.ib_identiy_person_2, R.id.ll_kaihushengshi, R.id.ll_kaihuhang, R.id.ll_kaihu_zhihang})
    public void click(View v) {
        // When AntiShake.check returns true for this view id, the click is dropped before any work
        // happens.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_next:
                //提交
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                // Submit path: fields are checked in screen order and each is added as a parameter
                // right after it passes, so the first empty or invalid field stops the flow with
                // its own toast and nothing is sent.
                String mobileNo = etPhone.getText().toString().trim();
                if (FormatUtil.isStringEmpty(mobileNo)) {
                    showToast("请输入手机号码", false);
                    return;
                }
                // Only the length is checked here, so any 11-character text passes this step.
                if (mobileNo.length() != 11) {
                    showToast("请输入11位手机号", false);
                    return;
                }
                addParams("mobileNo", "" + mobileNo);
                String realName = etName.getText().toString().trim();
                if (FormatUtil.isStringEmpty(realName)) {
                    showToast("请输入用户姓名", false);
                    return;
                }
                addParams("realName", "" + realName);
                // Upper-casing turns a lowercase check letter at the end of the ID number into the
                // uppercase form before it is sent.
                String idCardNo = etIdcard.getText().toString().trim().toUpperCase();
                if (FormatUtil.isStringEmpty(idCardNo)) {
                    showToast("请输入用户身份证号", false);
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
                // The date-order check runs only for a real end date; the long-term marker has no
                // endDate to compare. A compare_date result of 1 is treated as the start falling
                // after the end.
                if (!"长期".equals(endDateStr)) {
                    int jugeDate = TimeUtil.compare_date(startDate, endDate);
                    if (jugeDate == 1) {
                        showToast("起始日应早于到期日", false);
                        return;
                    }
                }

                // _cityId is set only by the tag 0 picker, so it stays empty until the user picks
                // a province and city there.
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

                // Photos are checked in the order front, reverse, first handheld, second handheld.
                // For each one getContent runs twice, once for the Base64 body and once for the
                // digest, and both calls scale and JPEG-encode the same bitmap.
                if (mFront == null) {
                    showToast("请上传身份证正面照片", false);
                    return;
                }
                //身份证正面照片
                addParams("frontImage", "" + Base64Utils.encode(getContent(mFront)));
                //图片签名数据
                addParams("frontImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mFront)));

                if (mSide == null) {
                    showToast("请上传身份证反面照片", false);
                    return;
                }
                //身份证反面照片
                addParams("revereImage", "" + Base64Utils.encode(getContent(mSide)));
                //图片签名数据
                addParams("revereImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mSide)));

                if (mPerson == null) {
                    showToast("请上传本人手持身份证照片", false);
                    return;
                }
                //手持身份证照片
                addParams("handleImage", "" + Base64Utils.encode(getContent(mPerson)));
                //图片签名数据
                addParams("handleImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mPerson)));

                if (mPerson_2 == null) {
                    showToast("请上传本人手持身份证照片", false);
                    return;
                }
                //第二张手持身份证照片
                addParams("handleTwoImage", "" + Base64Utils.encode(getContent(mPerson_2)));
                //图片签名数据
                addParams("handleTwoImageSign", "" + CryptoUtils.getInstance().EncodeDigest(getContent(mPerson_2)));

                //结算信息
                String bankAcctNo = etAccount.getText().toString().trim();
                if (FormatUtil.isStringEmpty(bankAcctNo)) {
                    showToast("请输入用户结算账号", false);
                    return;
                }
                // The branch check that follows depends on bankBranchId, which a new bank area or
                // head bank resets to empty, so any upstream change forces a new branch choice
                // before submit goes through.
                addParams("bankAcctNo", "" + bankAcctNo);

                //银行信息

                if (FormatUtil.isStringEmpty(bankBranchId)) {
                    showToast("请选择银行信息", false);
                    return;
                }
                addParams("bankDeposit", "" + bankDeposit);
                addParams("bankBranchId", "" + bankBranchId);


                // Sends every queued parameter under the submit tag; the outcome is reported in
                // onSuccess.
                sendRequestForCallback("openYshMchtByAgentHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.ib_identiy_front:
                // Each photo button records its slot before the source sheet opens, because the
                // image only arrives later in onActivityResult.
                choose_pic_code = TAKE_PHOTO_FRONT;
                choosePic();
                break;
            case R.id.ib_identiy_side:
                choose_pic_code = TAKE_PHOTO_SIDE;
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
            case R.id.ll_at_province_city:
                // The first tap disables the row and fetches the areas; the reply in onBack builds
                // the lists, opens the picker and enables the row again. Later taps reuse the
                // cached lists without a new request.
                if (_mProvinces == null || _mProvinces.size() == 0) {
                    llAtProvinceCity.setClickable(false);
                    addParams("", "");
                    sendRequestForCallback("queryArea32Handle", R.string.progress_dialog_text_loading);
                } else {
                    llAtProvinceCity.setClickable(true);
                    hideInputMethod();
                    showOptionsView(0, "选择省市");
                }
                break;
            case R.id.ll_kaihushengshi:
                // Same fetch-once pattern as the home area, but for the bank-account area lists
                // and picker tag 1.
                if (mProvinces == null || mProvinces.size() == 0) {
                    llKaihushengshi.setClickable(false);
                    addParams("", "");
                    sendRequestForCallback("queryBankAreaHandle", R.string.progress_dialog_text_loading);
                } else {
                    llKaihushengshi.setClickable(true);
                    hideInputMethod();
                    showOptionsView(1, "选择省市");
                }
                break;
            case R.id.ll_kaihuhang:
                // The head-bank query needs the bank area, so it is refused while that text is
                // empty; its reply opens picker tag 2.
                if (FormatUtil.isStringEmpty(tvKaihushengshi.getText().toString().trim())) {
                    showToast("请先选择开户省市", false);
                    return;
                }
                addParams("provinceId", provinceId);
                addParams("cityId", cityId);
                addParams("pageNum", "" + curPageNum);
                addParams("pageSize", "" + pageSize);
                sendRequestForCallback("queryHeadBankHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.ll_kaihu_zhihang:
                if (FormatUtil.isStringEmpty(tvKaihuhang.getText().toString().trim())) {
                    showToast("请先选择开户行", false);
                    return;
                }
                // Branch choice is handed to SelectBankActivity with the chosen province, city and
                // bank; the picked BankBranch comes back in onActivityResult.
                Intent intent = new Intent(OneClickOpeningActivityAgo.this, SelectBankActivity.class);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("bankId", bankId);
                intent.putExtra("cityId", cityId);
                startActivityForResult(intent, REQUEST_BRANCH_ID);
                break;
            case R.id.ll_sfz_start_time:
                hideInputMethod();
                // The start-date picker allows dates from the same day 50 years back up to today.
                Calendar start = Calendar.getInstance();
                start.set(start.get(Calendar.YEAR) - 50, start.get(Calendar.MONTH), start.get(Calendar.DATE));
                selectionDate(start, Calendar.getInstance(), true);
                break;
            case R.id.ll_sfz_end_time:
                hideInputMethod();

                try {
                    // The end-date picker starts at the chosen start date, or today if none is
                    // set, and runs to 50 years after today. If startDate cannot be parsed, the
                    // stack trace is printed and no picker opens.
                    start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    if (!TextUtils.isEmpty(startDate)) start.setTime(sdf.parse(startDate));
                    end.set(end.get(Calendar.YEAR) + 50, end.get(Calendar.MONTH), end.get(Calendar.DATE));
                    selectionDate(start, end, false);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Shows a two-item sheet: take a photo or pick from the gallery. Each choice first asks for
     * its permissions, and the matching capture starts only when they are granted. The sheet is
     * dismissed at once, while the permission answer arrives later through the subscription.
     */
    private void choosePic() {
        String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5f)
                .itemHeight(45)
                .itemTextSize(14)
                .cancelTextSize(14)
                .isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the camera item and needs the CAMERA permission.
                if (position == 0) {
                    rxPermissions
                            .request(Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        takePhoto();
                                    } else {
                                        showToast("请打开拍照权限", false);
                                    }
                                }
                            });

                } else if (position == 1) {
                    // With two permissions requested, RxPermissions emits true only when both are
                    // granted.
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        openAlbum();
                                    } else {
                                        showToast("请打开读取内存权限", false);
                                    }
                                }
                            });

                }

                dialog.dismiss();
            }
        });
    }

    public void takePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    getPackageName() + ".fileprovider",
                    new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent tTntent = new Intent("android.media.action.IMAGE_CAPTURE");
        tTntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(tTntent, 1);

    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Request code 2 tells onActivityResult to take the image from the returned data URI.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Produces the upload bytes: the bitmap is first limited to 600 pixels on its long side, then
     * JPEG-encoded at quality 75. A null bitmap gives null.
     */
    private byte[] getContent(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            corpBitmap(bitmap).compress(Bitmap.CompressFormat.JPEG, 75, baos);//把数据写入baos;
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Shrinks the bitmap so its longer side is 600 while keeping its aspect ratio; bitmaps with
     * both sides at or under 600 are returned unchanged.
     */
    private Bitmap corpBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > 600 || height > 600) {
            float scale = (float) width / height;
            float newWidth, newHeight;
            // Example: 1200x800 gives scale 1.5, newWidth 600 and newHeight 400, so both factors
            // are 0.5. A portrait 800x1000 gives scale 0.8, newHeight 600 and newWidth 480, so
            // both factors are 0.6.
            if (width > height) {
                newWidth = 600;
                newHeight = newWidth / scale;
            } else {
                newHeight = 600;
                newWidth = newHeight * scale;
            }
            float scaleWidth = newWidth / width;
            float scaleHeight = newHeight / height;

            Matrix matrix = new Matrix();         // CREATE A MATRIX FOR THE MANIPULATION
            matrix.postScale(scaleWidth, scaleHeight); // RESIZE THE BIT MAP
            // "RECREATE" THE NEW BITMAP
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        return bitmap;
    }

    /**
     * Builds one options picker whose meaning depends on tag: 0 is the home area, 1 the bank area,
     * 2 the head bank and 3 the branch. Selections write the matching text view and ids, and the
     * index-aligned lists let the picked positions select both the name and its object.
     */
    private void showOptionsView(final int tag, String message) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx;
                if (tag == 0) {
                    // The home area text joins province and city with a comma; the bank area text
                    // below joins them with no separator.
                    tx = _provinceNames.get(options1) + "," + _cityNames.get(options1).get(option2);
                    tvAtProvinceCity.setText(tx);
                    // Codes are read from the Province objects, not the name lists; both were
                    // built in the same loop, so the indexes match.
                    _provinceId = _mProvinces.get(options1).getCode();
                    _cityId = _mProvinces.get(options1).getCities().get(option2).getCode();
                } else if (tag == 1) {
                    tx = provinceNames.get(options1) + cityNames.get(options1).get(option2);
                    tvKaihushengshi.setText(tx);
                    provinceId = mProvinces.get(options1).getCode();
                    cityId = mProvinces.get(options1).getCities().get(option2).getCode();
                    // A new bank area makes the earlier head bank and branch invalid, so their ids
                    // and texts are cleared.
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
        }).setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        // Tags 0 and 1 use two-level province and city lists; tags 2 and 3 use a single list.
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
     * Parses the lookup replies. The area tags expect dataList to be an array of provinces, each
     * holding a list array of cities; the bank tags expect a dataList of objects with id and name
     * keys. Entries missing a name or code key keep that field unset, while a missing array throws
     * and is caught.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            // A JSONException here is caught at the end of onBack, so neither the picker nor the
            // re-enabled row is reached.
            if ("queryArea32Handle".equals(tag)) {//查城市
                _mProvinces = new ArrayList<>();
                JSONArray provinceArray = resultBean.getJSONArray("dataList");
                int provinceCount = provinceArray.length();
                JSONObject province;
                JSONArray array;
                JSONObject o;
                for (int i = 0; i < provinceCount; i++) {
                    // 依次取得JSONObject
                    province = provinceArray.getJSONObject(i);
                    Province p = new Province();
                    if (province.has("name")) {
                        p.setName(province.getString("name"));
                    }
                    if (province.has("code")) {
                        p.setCode(province.getString("code"));
                    }
                    array = province.getJSONArray("list");
                    _cities = new ArrayList<>();
                    int cityCount = array.length();
                    _c = new ArrayList<>();
                    for (int j = 0; j < cityCount; j++) {
                        o = array.getJSONObject(j);
                        City city = new City();
                        if (o.has("name")) {
                            city.setName(o.getString("name"));
                        }
                        if (o.has("code")) {
                            city.setCode(o.getString("code"));
                        }
                        _cities.add(city);
                        _c.add(city.getName());
                    }
                    // Adding the city names and the province together keeps _cityNames and
                    // _provinceNames aligned index by index.
                    _cityNames.add(_c);
                    p.setCities(_cities);
                    _mProvinces.add(p);
                    _provinceNames.add(p.getName());
                }
                hideInputMethod();
                showOptionsView(0, "选择省市");
                llAtProvinceCity.setClickable(true);
                setShowProgress(true);
            } else if (tag.equals("queryBankAreaHandle")) {
                //处理银行地区省市
                mProvinces = new ArrayList<>();
                // This inner catch covers parse errors, so the picker still opens with whatever
                // provinces were parsed before the failure.
                try {
                    JSONArray provinceArray = resultBean.getJSONArray("dataList");
                    int provinceCount = provinceArray.length();
                    JSONObject province;
                    JSONArray array;
                    JSONObject o;
                    for (int i = 0; i < provinceCount; i++) {
                        // 依次取得JSONObject
                        province = provinceArray.getJSONObject(i);
                        Province p = new Province();
                        if (province.has("name")) {
                            p.setName(province.getString("name"));
                        }
                        if (province.has("code")) {
                            p.setCode(province.getString("code"));
                        }
                        array = province.getJSONArray("list");
                        cities = new ArrayList<>();
                        int cityCount = array.length();
                        currentCityNames = new ArrayList<>();
                        for (int j = 0; j < cityCount; j++) {
                            o = array.getJSONObject(j);
                            City city = new City();
                            if (o.has("name")) {
                                city.setName(o.getString("name"));
                            }
                            if (o.has("code")) {
                                city.setCode(o.getString("code"));
                            }
                            cities.add(city);
                            currentCityNames.add(city.getName());
                        }
                        cityNames.add(currentCityNames);
                        p.setCities(cities);
                        mProvinces.add(p);
                        provinceNames.add(p.getName());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideInputMethod();
                showOptionsView(1, "选择省市");
                llKaihushengshi.setClickable(true);
                setShowProgress(true);
            } else if (tag.equals("queryHeadBankHandler")) {
                // The picker opens and the row is enabled only after the whole list parses; a
                // parse error leaves both undone.
                bankNames = new ArrayList<>();
                banks = new ArrayList<>();
                try {
                    JSONArray array = resultBean.getJSONArray("dataList");
                    int count = array.length();
                    JSONObject object;
                    for (int i = 0; i < count; i++) {
                        object = array.getJSONObject(i);
                        Bank bank = new Bank();
                        if (object.has("bankId")) {
                            bank.setBankId(object.getString("bankId"));
                        }
                        if (object.has("bankName")) {
                            bank.setBankName(object.getString("bankName"));
                        }
                        banks.add(bank);
                        bankNames.add(bank.getBankName());
                    }
                    hideInputMethod();
                    showOptionsView(2, "选择开户行");
                    llKaihuhang.setClickable(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setShowProgress(true);
            } else if (tag.equals("queryBranchBankHandler")) {
                // Branch replies fill the branch lists and open picker tag 3.
                mBranches = new ArrayList<>();
                bankBranchNames = new ArrayList<>();
                try {
                    JSONArray array = resultBean.getJSONArray("dataList");
                    int count = array.length();
                    JSONObject object;
                    for (int i = 0; i < count; i++) {
                        object = array.getJSONObject(i);
                        BankBranch bank = new BankBranch();
                        if (object.has("bankBranchId")) {
                            bank.setBranchBankId(object.getString("bankBranchId"));
                        }
                        if (object.has("bankBranchName")) {
                            bank.setBranchBankName(object.getString("bankBranchName"));
                        }
                        mBranches.add(bank);
                        bankBranchNames.add(bank.getBranchBankName());
                    }
                    showOptionsView(3, "选择开户支行");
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
     * Handles both the branch result from SelectBankActivity and the photo results from the camera
     * (code 1) and gallery (code 2).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch extra is read only on the branch result code; its id and name become
        // bankBranchId and bankDeposit for submit.
        if (requestCode == REQUEST_BRANCH_ID && resultCode == SelectBankActivity.RETURN_BRANCH_ID) {
            checkBranch = (BankBranch) data.getSerializableExtra("branchBank");
            tvKaihuZhihang.setText(checkBranch.getBranchBankName());
            bankBranchId = checkBranch.getBranchBankId();
            bankDeposit = checkBranch.getBranchBankName();
        }

        // Code 1 re-reads the fixed camera file by path; code 2 uses the URI the gallery returned,
        // when data is present.
        switch (requestCode) {
            case 1:
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                upPhoto(requestCode, resultCode, Uri.fromFile(temp));
                break;
            case 2:
                if (data != null) upPhoto(requestCode, resultCode, data.getData());

                break;
            default:
                break;
        }
    }

    /**
     * Decodes the image, rotates it by its EXIF orientation, passes it through ImageFactory.ratio
     * with 480 and 800, stores it in the slot named by choose_pic_code and shows it as that
     * button's background. Any result other than RESULT_OK, or a failed decode, leaves the slot
     * unchanged.
     */
    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap littleBitmap;
        if (choose_pic_code == TAKE_PHOTO_FRONT && resultCode == RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) return;
            // Camera images are read by file path directly; gallery images first need the content
            // URI turned into a file path so ExifInterface can open them.
            if (requestCode == 1) {
                mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            mFront = ImageFactory.ratio(mFront, 480f, 800f);
            ibIdentiyFront.setBackgroundDrawable(new BitmapDrawable(mFront));
        } else if (choose_pic_code == TAKE_PHOTO_SIDE && resultCode == RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) return;
            if (requestCode == 1) {
                mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            mSide = ImageFactory.ratio(mSide, 480f, 800f);
            ibIdentiySide.setBackgroundDrawable(new BitmapDrawable(mSide));
        } else if (choose_pic_code == TAKE_PHOTO_PERSON && resultCode == RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) return;
            if (requestCode == 1) {
                mPerson = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                mPerson = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            mPerson = ImageFactory.ratio(mPerson, 480f, 800f);
            ibIdentiyPerson.setBackgroundDrawable(new BitmapDrawable(mPerson));
        } else if (choose_pic_code == TAKE_PHOTO_PERSON_2 && resultCode == RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) return;
            if (requestCode == 1) {
                mPerson_2 = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                int bitmapDegree = getBitmapDegree(getRealPathFromURI(context, uri));
                mPerson_2 = rotateBitmapByDegree(littleBitmap, bitmapDegree);
            }
            mPerson_2 = ImageFactory.ratio(mPerson_2, 480f, 800f);
            ibIdentiyPerson2.setBackgroundDrawable(new BitmapDrawable(mPerson_2));
        }
    }

    /**
     * Looks up the file path behind a media URI through the MediaStore DATA column. When the query
     * gives no cursor, no row or no such column, the URI's own path is returned instead. The
     * cursor is closed once read.
     */
    public static String getRealPathFromURI(Context context, Uri contentURI) {
        Cursor cursor = context.getContentResolver()
                .query(contentURI, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        String result;
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = (cursor.moveToFirst() && index >= 0) ? cursor.getString(index) : contentURI.getPath();
            cursor.close();
        }
        return result;
    }

    /**
     * Any decoding error is logged with the URI and turned into null, which upPhoto treats as no
     * image.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rotates by the given degrees and returns a new bitmap, recycling the input if a new one was
     * made. If createBitmap runs out of memory, the original bitmap is returned unrotated.
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        // createBitmap can return the source itself, for example at 0 degrees with an immutable
        // source, so recycling only when the two differ keeps the returned bitmap usable.
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * Reads the EXIF orientation tag and maps it to a clockwise rotation; a rotate-90 tag gives
     * 90. Normal, mirrored or unknown values, and any IOException, give 0.
     */
    private int getBitmapDegree(String path) {
        int degree = 0;
        LogUtils.loge("获取旋转角度");
        try {
            LogUtils.loge("进try");
            // 从指定路径下读取图片，并获取其EXIF信息 
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息 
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
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.loge("return旋转角度" + degree);
        return degree;
    }


    /**
     * Opens a year-month-day picker bounded by start and end; isStart chooses whether the picked
     * day fills the start or the end fields. Picking a new start does not clear an existing end
     * date, because their order is only checked at submit.
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(OneClickOpeningActivityAgo.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    startDate = sdf.format(date);
                    // Removing the hyphens turns the yyyy-MM-dd text into the eight-digit yyyyMMdd
                    // form that submit sends.
                    startDateStr = startDate.replace("-", "");

                    tvSfzStartTime.setText(startDate);

                } else {
                    // Picking an end date here replaces the value cleared by turning the long-term
                    // toggle off.
                    endDate = sdf.format(date);
                    endDateStr = endDate.replace("-", "");

                    tvSfzEndTime.setText(endDate);
                }

            }
        }).setRangDate(start, end)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        pvTime.show();
    }
}
