/*
 * Collects merchant authentication details in one form and submits them to the server. On creation
 * it fills the form from an intent extra and then requests the last saved record, whose reply runs
 * initData again. The licence region, install area and trade choices return through
 * onActivityResult, while business scope and business area arrive as RxManager events subscribed
 * in onResume. Each of the four photos goes from camera or gallery through upPhoto, which rotates
 * and shrinks it into a field that commit later encodes as Base64 JPEG. commit checks the fields
 * in form order and sends at most one submission, guarded by the isCick flag.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.SelectFirstActivity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.Mcc1Activity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Area;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * addParams, sendRequestForCallback, showToast, mRxManager, context, postCode and city are not
 * declared here and come from AbstractBaseActivity.
 */
public class MerchantAuthComitActivity extends AbstractBaseActivity {
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_select_hangye)
    TextView tv_select_hangye;
    @BindView(R.id.sc)
    NestedScrollView sc;
    @BindView(R.id.et_merchant_name)//商户名称
    EditText etMerchantName;
    @BindView(R.id.et_merchant_jiancheng)//商户简称
    EditText etMerchantJiancheng;
    @BindView(R.id.et_idcard)//法人身份证号
    TextView etIdcard;
    @BindView(R.id.et_faren_name)//法人姓名
    TextView etFarenName;
    @BindView(R.id.et_yyzzh)//营业执照号
    EditText etYyzzh;
    @BindView(R.id.ll_province_city_area)//营业执照省市区
    LinearLayout llProvinceCityArea;
    @BindView(R.id.tv_province_city_area)//营业执照省市区
    TextView tvProvinceCityArea;
    @BindView(R.id.et_yyzzh_dizhi)//营业执照地址
    EditText etYyzzhDizhi;
    @BindView(R.id.ll_jingying_fanwei)//经营范围
    LinearLayout llJingyingFanwei;
    @BindView(R.id.tv_jingying_fanwei)
    TextView tvJingyingFanwei;
    @BindView(R.id.ll_zhuangji_area)//装机区域
    LinearLayout llZhuangjiArea;
    @BindView(R.id.tv_zhuangji_area)
    TextView tvZhuangjiArea;
    @BindView(R.id.ll_jyssq)//经营省市区
    LinearLayout llJyssq;
    @BindView(R.id.tv_jyssq)
    TextView tvJyssq;
    @BindView(R.id.et_dianpu_dizhi)//店铺地址
    EditText etDianpuDizhi;
    @BindView(R.id.ib_yyzz)//营业执照电子版
    ImageButton ibYyzz;
    @BindView(R.id.ib_jycsz)//店铺经营场所电子版
    ImageButton ibJycsz;
    @BindView(R.id.ib_mentouzhao)//门头照
    ImageButton ibMentouzhao;
    @BindView(R.id.ib_shouyintaiz)//收银台照
    ImageButton ibShouyintaiz;
    @BindView(R.id.et_phone)//联系方式
    EditText etPhone;
    @BindView(R.id.tv_jiesuan_account)//结算账号
    TextView tvJiesuanAccount;
    @BindView(R.id.cb_protocol)//协议
    CheckBox cbProtocol;
    @BindView(R.id.tv_xieyi)//协议
    TextView tvXieyi;
    /**
     * Business-scope code sent as mccCode. It is set by initData or the mcc_code event, and commit
     * stops while it is empty.
     */
    private String mcc = "";
    /**
     * Photo slot that the next picture result fills. It is 0 until a photo button is tapped, and
     * upPhoto matches no branch while it is 0.
     */
    private int choose_pic_code = 0;
    /**
     * These slot codes are compared only with choose_pic_code. They are not request codes, even
     * though FIRST and SECONED reuse the values 1 and 2.
     */
    private int TAKE_PHOTO_FRONT = 1;
    private int TAKE_PHOTO_SIDE = 2;
    private int TAKE_PHOTO_PERSON = 3;
    private int TAKE_PHOTO_PERSON_2 = 4;
    /**
     * Filled in commit from tvZhuangjiArea only to check that an install area was picked. The
     * value actually sent is ucBcCd.
     */
    String zhuangjiArea = "";
    public RxPermissions rxPermissions;
    /**
     * The trade picker's result is accepted only when both the request code and the result code
     * equal this value.
     */
    public int REQUEST_SELECTTRADE = 100; //选择所属行业
    private String resultbean;
    private String certifNo;
    private String certif;
    private String mccGroupName;
    private String mccGroup;
    private String status;
    private String busName;
    private String resultDetail = "";
    /**
     * Set when the submission request is sent, and nothing in this class clears it, so later taps
     * on the button only show the duplicate-submit toast.
     */
    private boolean isCick = false;
    /**
     * Mirrors cbProtocol through its change listener. commit reads this flag, not the checkbox.
     */
    private boolean cbChecked = false;
    private String name;
    private String busNo;
    private String regAddr;
    String type = "0";
    /**
     * Licence region codes. They come from initData or from the region picker result, and commit
     * needs all three to be non-empty.
     */
    private String gbProvCd = "";  //营业执照省市区code
    private String gbCityCd = "";
    private String gbAreaCd = "";
    /**
     * Business-area codes. They come from initData or from the smProvCd, smCityCd and smAreaCd
     * events, and commit needs all three.
     */
    private String smProvCd = "";
    private String smCityCd = "";
    private String smAreaCd = "";
    /**
     * Holds only the code of the first city in the picked Province and is sent as ucBcCd.
     */
    private String ucBcCd = "";  //装机区域
    /**
     * Set in onCreate from the inherited postCode through Utils.editPostCode, with the matching
     * name taken from the inherited city.
     */
    private String locationCityCd;
    private String locationCityName;
    private String zhuangji_quyu = "";//装机区域的省市名称

    /**
     * Replies are routed by tag. The query reply refills the form, and both submit tags show the
     * same toasts. Only the code "0000" counts as success.
     */
    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
        LogUtils.loge(resultBean.toString());
        if ("queryLastMchtAuthHandler".equals(tag)) {
            try {
                if ("0000".equals(resultBean.getString("code"))) {
                    // A missing resultBean key makes getJSONObject throw, which the catch below
                    // only logs, so the form keeps whatever it already shows.
                    JSONObject jsonObject = resultBean.getJSONObject("resultBean");
                    if (jsonObject != null) {
                        initData(jsonObject.toString());
                    }
                } else {
                    showToast(resultBean.getString("desc"), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("operatorBusAuthNewHandler".equals(tag)) {
            // The submit replies are parsed with Gson into BaseEntity instead of being read field
            // by field from the JSONObject.
            BaseEntity baseEntity = new Gson().fromJson(resultBean.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("提交成功", true);
            } else {
                showToast(baseEntity.getDesc(), false);
            }

        } else if ("operatorBusAuthHandler".equals(tag)) {
            BaseEntity baseEntity = new Gson().fromJson(resultBean.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("提交成功", true);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The business-scope and business-area pickers are started with plain startActivity and no
        // request code, so these events are how their choices reach mcc, the sm codes and the two
        // labels.
        mRxManager.on("mcc_code", new Action1<String>() {
            @Override
            public void call(String s) {
                mcc = s;
            }
        });
        mRxManager.on("mcc_name", new Action1<String>() {
            @Override
            public void call(String s) {
                tvJingyingFanwei.setText(s);
            }
        });
        // These three events fill the codes that commit checks. The dsc event below only changes
        // the visible text, so the label and the codes can come from separate events.
        mRxManager.on("smProvCd", new Action1<String>() {
            @Override
            public void call(String s) {
                smProvCd = s;
                LogUtils.loge("smProvCd" + smProvCd);
            }
        });
        mRxManager.on("smCityCd", new Action1<String>() {
            @Override
            public void call(String s) {
                smCityCd = s;
                LogUtils.loge("smCityCd" + smCityCd);

            }
        });
        mRxManager.on("smAreaCd", new Action1<String>() {
            @Override
            public void call(String s) {
                smAreaCd = s;
                LogUtils.loge("smAreaCd" + smAreaCd);

            }
        });
        mRxManager.on("dsc", new Action1<String>() {
            @Override
            public void call(String s) {
                tvJyssq.setText(s);
            }
        });
    }

    /**
     * The licence and install-area pickers each return a Province whose city at index 0 and area
     * at index 0 are read as the choice.
     */
    private Province mGbCheckedProvince;   //营业执照的省市区
    private Province mUnionCheckedProvince;  //装机区域的省市区

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_auth_comit);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户认证");
        setLeftPreShow(true);
        setIvRightShow(false);
        rxPermissions = new RxPermissions(this);
        // Extras come first so the form shows something before the query reply arrives.
        // initData(resultbean) may overwrite certifNo, certif, status and resultDetail.
        resultbean = getIntent().getStringExtra("resultbean");
        certifNo = getIntent().getStringExtra("certifNo");
        resultDetail = getIntent().getStringExtra("resultDetail");
        status = getIntent().getStringExtra("status");
        if (!TextUtils.isEmpty(certifNo)) {
            // Masks the number to its first and last four characters. For example, an 18-character
            // number shows 4 characters, six asterisks, then 4 characters. Values shorter than
            // four characters make substring throw.
            String substring = certifNo.substring(0, 4) + "******" + certifNo.substring(certifNo.length() - 4, certifNo.length());
            etIdcard.setText(substring);
        }
        certif = getIntent().getStringExtra("certif");
        if (!TextUtils.isEmpty(certif)) {
            etFarenName.setText("" + certif);
        }
        if (!TextUtils.isEmpty(resultbean)) {
            initData(resultbean);
        }
        // The settlement account is masked the same way, four characters on each side, and is
        // display-only. commit never sends it.
        String bankAcctNo = SfbApplication.mUser.getBankAcctNo();
        if (!TextUtils.isEmpty(bankAcctNo)) {
            tvJiesuanAccount.setText(bankAcctNo.substring(0, 4) + "******" + bankAcctNo.substring(bankAcctNo.length() - 4, bankAcctNo.length()));
        }
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbChecked = isChecked;
            }
        });

        // getInfo runs after the extras are applied, so its reply, handled in onSuccess, can
        // replace the values taken from the extras.
        getInfo();
        locationCityCd = Utils.editPostCode(postCode);
        locationCityName = city;
        // The read-only locking uses the status known at this point. A status that arrives later
        // through the query reply does not change focusability or clickability.
        if ("02".equals(status)) {
            etMerchantName.setFocusable(false);
            etMerchantJiancheng.setFocusable(false);
            etYyzzh.setFocusable(false);
            llProvinceCityArea.setClickable(false);
            etYyzzhDizhi.setFocusable(false);
            llJingyingFanwei.setClickable(false);
            llZhuangjiArea.setClickable(false);
            llJyssq.setClickable(false);
            etDianpuDizhi.setFocusable(false);
            ibYyzz.setClickable(false);
            ibJycsz.setClickable(false);
            ibMentouzhao.setClickable(false);
            ibShouyintaiz.setClickable(false);
            cbProtocol.setVisibility(View.GONE);
            tvXieyi.setVisibility(View.GONE);
        } else if ("03".equals(status)) {
            if (!TextUtils.isEmpty(resultDetail)) {
                showToast(resultDetail, false);
            }
        }

        // The status is read at tap time, so a "02" set later by initData still blocks submission
        // even though the fields stayed editable.
        btnNext.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if ("02".equals(status)) {
                    showToast("商户认证通过不可再做提交操作", false);
                } else {
                    commit();
                }
            }
        });

    }

    /**
     * Keys that are missing leave most fields untouched. certifNo, certif, mccGroupName, mccGroup,
     * status, busName and resultDetail fall back to an empty string instead.
     */
    private void initData(String resultbean) {
        try {
            if (!TextUtils.isEmpty(resultbean)) {
                JSONObject jsonObject = new JSONObject(resultbean);
                certifNo = jsonObject.has("certifNo") ? jsonObject.getString("certifNo") : "";
                if (!TextUtils.isEmpty(certifNo)) {
                    String substring = certifNo.substring(0, 4) + "******" + certifNo.substring(certifNo.length() - 4, certifNo.length());
                    etIdcard.setText(substring);
                }
                certif = jsonObject.has("certif") ? jsonObject.getString("certif") : "";
                // Unlike certifNo, this is applied even when it is empty, which clears any name
                // taken from the intent extra.
                etFarenName.setText(certif);
                mccGroupName = jsonObject.has("mccGroupName") ? jsonObject.getString("mccGroupName") : "";
                mccGroup = jsonObject.has("mccGroup") ? jsonObject.getString("mccGroup") : "";
                status = jsonObject.has("status") ? jsonObject.getString("status") : "";
                busName = jsonObject.has("busName") ? jsonObject.getString("busName") : "";
                resultDetail = jsonObject.has("resultDetail") ? jsonObject.getString("resultDetail") : "";
                etMerchantName.setText(busName);
                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                    etMerchantJiancheng.setText(name);
                }
                if (jsonObject.has("busNo")) {
                    busNo = jsonObject.getString("busNo");
                    etYyzzh.setText(busNo);
                }
                if (jsonObject.has("provCd")) {
                    gbProvCd = jsonObject.getString("provCd");
                }
                if (jsonObject.has("cityCd")) {
                    gbCityCd = jsonObject.getString("cityCd");
                }
                if (jsonObject.has("areaCd")) {
                    gbAreaCd = jsonObject.getString("areaCd");
                }
                // The names are joined with no separator, and only the levels that are present are
                // shown. With only provCdName and cityCdName present, the label shows those two
                // names back to back.
                if (jsonObject.has("provCdName")) {
                    if (jsonObject.has("cityCdName")) {
                        if (jsonObject.has("areaCdName")) {
                            tvProvinceCityArea.setText(jsonObject.getString("provCdName") + jsonObject.getString("cityCdName") + jsonObject.getString("areaCdName"));
                        } else {
                            tvProvinceCityArea.setText(jsonObject.getString("provCdName") + jsonObject.getString("cityCdName"));
                        }
                    } else {
                        tvProvinceCityArea.setText(jsonObject.getString("provCdName"));
                    }
                }
                if (jsonObject.has("regAddr")) {
                    regAddr = jsonObject.getString("regAddr");
                    etYyzzhDizhi.setText(regAddr);
                }
                if (jsonObject.has("mccCode")) {
                    mcc = jsonObject.getString("mccCode");
                }
                if (jsonObject.has("mccName")) {
                    tvJingyingFanwei.setText(jsonObject.getString("mccName"));
                }
                // The install-area label is set only when both name keys exist. Its code is read
                // separately below, so a label and a code can come from different keys.
                if (jsonObject.has("ucBcCdProvName")) {
                    if (jsonObject.has("ucBcCdName")) {
                        tvZhuangjiArea.setText(jsonObject.getString("ucBcCdProvName") + jsonObject.getString("ucBcCdName"));
                    }
                }
                if (jsonObject.has("ucBcCd")) {
                    ucBcCd = jsonObject.getString("ucBcCd");
                }
                if (jsonObject.has("smProvCd")) {
                    smProvCd = jsonObject.getString("smProvCd");
                }
                if (jsonObject.has("smCityCd")) {
                    smCityCd = jsonObject.getString("smCityCd");
                }
                if (jsonObject.has("smAreaCd")) {
                    smAreaCd = jsonObject.getString("smAreaCd");
                }
                if (jsonObject.has("smProvCdName")) {
                    if (jsonObject.has("smCityCdName")) {
                        if (jsonObject.has("smAreaCdName")) {
                            tvJyssq.setText(jsonObject.getString("smProvCdName") + jsonObject.getString("smCityCdName") + jsonObject.getString("smAreaCdName"));
                        } else {
                            tvJyssq.setText(jsonObject.getString("smProvCdName") + jsonObject.getString("smCityCdName"));
                        }
                    } else {
                        tvJyssq.setText(jsonObject.getString("smProvCdName"));
                    }
                }
                if (jsonObject.has("smRegAddr")) {
                    etDianpuDizhi.setText(jsonObject.getString("smRegAddr"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value is checked in form order, and the first failure shows a toast and returns before
     * the request is sent. The legal name is sent from SfbApplication.mUser's real name, not from
     * the certif field.
     */
    private void commit() {
        // The account number is added before any check, so it is the first parameter even on
        // attempts that stop early.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        //商户名称
        busName = etMerchantName.getText().toString().trim();
        if (TextUtils.isEmpty(busName)) {
            showToast("请输入商户名称", false);
            return;
        } else if (Utils.limitInputKeyWords(busName)) {
            showToast("商户名称包含敏感词汇", false);
            return;
        }
        addParams("busName", "" + busName);
        //商户简称
        name = etMerchantJiancheng.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入商户简称", false);
            return;
        } else if (name.length() < 8) {
            showToast("商户简称不少于8个字符", false);
            return;
        } else if (Utils.limitInputKeyWords(name)) {
            showToast("商户简称包含敏感词汇", false);
            return;
        }
        addParams("name", "" + name);
        //法人姓名
        addParams("certif", "" + SfbApplication.mUser.getRealName());
        //法人身份证
        addParams("certifNo", "" + certifNo);
        //营业执照号
        busNo = etYyzzh.getText().toString().trim();
        if (TextUtils.isEmpty(busNo)) {
            showToast("请输入营业执照号", false);
            return;
        }
        addParams("busNo", "" + busNo);
        //营业执照省市区
        if (TextUtils.isEmpty(gbProvCd) || TextUtils.isEmpty(gbCityCd) || TextUtils.isEmpty(gbAreaCd)) {
            showToast("请选择营业执照省市区", false);
            return;
        }
        // The three codes are sent only after all three are known to be non-empty. A picker result
        // always sets all three together.
        addParams("provCd", "" + gbProvCd);
        addParams("cityCd", "" + gbCityCd);
        addParams("areaCd", "" + gbAreaCd);
        //营业执照地址
        regAddr = etYyzzhDizhi.getText().toString().trim();
        if (TextUtils.isEmpty(regAddr)) {
            showToast("请输入营业执照地址", false);
            return;
        }
        addParams("regAddr", "" + regAddr);
        //经营范围
        if (TextUtils.isEmpty(mcc)) {
            showToast("请选择经营范围", false);
            return;
        }
        addParams("mccCode", "" + mcc);
        //装机区域
        zhuangjiArea = tvZhuangjiArea.getText().toString().trim();
        if (TextUtils.isEmpty(zhuangjiArea)) {
            showToast("请选择装机区域", false);
            return;
        }
        // The emptiness check uses the label text, but the parameter sent is ucBcCd.
        addParams("ucBcCd", "" + ucBcCd);
        //经营省市区
        if (TextUtils.isEmpty(smProvCd) || TextUtils.isEmpty(smCityCd) || TextUtils.isEmpty(smAreaCd)) {
            showToast("请选择经营省市区", false);
            return;
        }
        addParams("smProvCd", "" + smProvCd);
        addParams("smCityCd", "" + smCityCd);
        addParams("smAreaCd", "" + smAreaCd);
        //店铺地址
        String dianpu_dizhi = etDianpuDizhi.getText().toString().trim();
        if (TextUtils.isEmpty(dianpu_dizhi)) {
            showToast("请输入店铺地址", false);
            return;
        }
        addParams("smRegAddr", "" + dianpu_dizhi);
        //营业执照电子版
        if (mFront == null) {
            // Each photo must have gone through upPhoto. The four checks run in the order licence,
            // premises, shop front, cashier.
            showToast("请上传营业执照", false);
            return;
        }
        // getContent scales the bitmap down to at most 2400 px on its longer side, JPEG-compresses
        // it, and Base64Utils turns the bytes into the string sent.
        addParams("busImg", "" + Base64Utils.encode(getContent(mFront)));

        //店铺经营场所电子版
        if (mSide == null) {
            showToast("请上传营业场所照", false);
            return;
        }
        addParams("busAddrImg", "" + Base64Utils.encode(getContent(mSide)));

        //门头照
        if (mPerson == null) {
            showToast("请上传门头照", false);
            return;
        }
        addParams("busAddrDoorImg", "" + Base64Utils.encode(getContent(mPerson)));

        //收银台照电子版
        if (mPerson_2 == null) {
            showToast("请上传收银台照", false);
            return;
        }
        addParams("busCashierImg", "" + Base64Utils.encode(getContent(mPerson_2)));

        //协议勾选
        if (cbProtocol.getVisibility() == View.VISIBLE) {
            // The agreement check applies only while the checkbox is visible. Status "02" hides it
            // in onCreate, and such forms are blocked at the button anyway.
            if (!cbChecked) {
                showToast("请阅读并同意协议", false);
                return;
            }
        }
        // The flag is set before the request goes out, so a second call, even after a failed
        // reply, only shows the toast.
        if (!isCick) {
            isCick = true;
            sendRequestForCallback("operatorBusAuthHandler", R.string.progress_dialog_text_loading);
        } else {
            showToast("已经提交了，不可重复提交", false);
        }
    }

    /**
     * Sends only the account number under the query tag. The reply is handled in onSuccess under
     * the same tag.
     */
    private void getInfo() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryLastMchtAuthHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * A single handler serves all pickers and photo buttons. Each photo button records its slot in
     * choose_pic_code before opening the source chooser.
     */
    @OnClick({R.id.tv_select_hangye, R.id.ll_province_city_area, R.id.ll_zhuangji_area, R.id.ib_yyzz, R.id.ib_jycsz, R.id.ib_mentouzhao, R.id.ib_shouyintaiz, R.id.ll_jingying_fanwei, R.id.ll_jyssq, R.id.tv_xieyi})
    public void click(View view) {
        // AntiShake.check decides by view id whether this tap comes too soon after the last one,
        // and if so the tap is dropped.
        if (AntiShake.check(view.getId()))     //判断是否多次点击
            return;
        switch (view.getId()) {
            case R.id.tv_select_hangye://选择行业 弹框
                startActivityForResult(new Intent(this, SelectTradeActivity.class), REQUEST_SELECTTRADE);
                break;
            case R.id.ll_jingying_fanwei:
                Bundle bundle = new Bundle();
                bundle.putString("from", "MerchantAuthComitActivity");
                startActivity(Mcc1Activity.class, bundle);
                break;
            case R.id.ib_yyzz://营业执照
                choose_pic_code = TAKE_PHOTO_FRONT;
                choosePic();
                break;
            case R.id.ib_jycsz://店铺经营场所
                choose_pic_code = TAKE_PHOTO_SIDE;
                choosePic();
                break;
            case R.id.ib_mentouzhao:  //门头照
                choose_pic_code = TAKE_PHOTO_PERSON;
                choosePic();
                break;
            case R.id.ib_shouyintaiz:
                choose_pic_code = TAKE_PHOTO_PERSON_2;//收银台照
                choosePic();
                break;
            // Region picker for the licence address. Its result is accepted in onActivityResult
            // only with gb_request_code and result code 0x10.
            case R.id.ll_province_city_area://营业执照省市区
                type = "0";
                Intent intent1 = new Intent(MerchantAuthComitActivity.this, SelectFirstActivity.class);
                intent1.putExtra("requestType", "checkProvinceGB");
                startActivityForResult(intent1, gb_request_code);
                break;
            // Install-area picker. It shares SelectFirstActivity with the licence picker, and the
            // requestType extra tells the two uses apart.
            case R.id.ll_zhuangji_area://装机区域
                Intent intent2 = new Intent(this, SelectFirstActivity.class);
                intent2.putExtra("requestType", "checkProvinceUnion");
                startActivityForResult(intent2, UNION_REQUEST_CODE);
                break;
            // Started without a request code. The choice comes back through the smProvCd,
            // smCityCd, smAreaCd and dsc events.
            case R.id.ll_jyssq://经营省市区
                startActivity(SelectProvinceAc.class);
                break;
            case R.id.tv_xieyi:
                startActivity(XieyiAc.class);
                break;
        }
    }

    /**
     * Offers camera at position 0 and album at position 1. Each path first asks for the permission
     * it needs and opens its source only if the permission is granted.
     */
    private void choosePic() {
        final String tiems[] = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, tiems, null);
        dialog.cornerRadius(5);
        dialog.itemHeight(45);
        dialog.itemTextSize(14);
        dialog.cancelTextSize(14);
        dialog.isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"));
        dialog.dividerColor(Color.parseColor("#434343"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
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
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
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
                // The dialog closes right after the permission request is issued, without waiting
                // for the user's answer.
                dialog.dismiss();
            }
        });
    }

    /**
     * The camera writes to sb_choose.jpg in the external storage root. From Android N on, the file
     * is shared through a FileProvider content Uri, and older versions pass a plain file Uri.
     */
    public void takePhoto() {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //将拍照结果保存至指定的Uri中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // onActivityResult rebuilds a file Uri to the same path under FIRST, because no extra
        // about the file comes back. Each capture overwrites the previous file.
        startActivityForResult(intent, FIRST);
    }

    //打开相册
    private void openAlbum() {
        // The result carries the picked image's content Uri in data, which onActivityResult reads
        // under SECONED.
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, SECONED);
    }

    /**
     * Quality depends on choose_pic_code at call time, which holds the slot of the most recent
     * pick: 100 when that is TAKE_PHOTO_FRONT and 75 otherwise. A null bitmap yields null.
     */
    private byte[] getContent(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (choose_pic_code == TAKE_PHOTO_FRONT) {
                corpBitmap1(bitmap).compress(Bitmap.CompressFormat.JPEG, 100, baos);
            } else {
                corpBitmap1(bitmap).compress(Bitmap.CompressFormat.JPEG, 75, baos);
            }
            return baos.toByteArray();
        } else {
            return null;
        }
    }

    //营业执照、经营场所、门头、收银台照片
    private Bitmap mFront;
    /**
     * Each stays null until upPhoto fills it for its slot, and commit refuses to submit while any
     * of the four is null.
     */
    private Bitmap mSide;
    private Bitmap mPerson;
    private Bitmap mPerson_2;

    /**
     * Bitmaps no larger than 2400 px on either side are returned as they are. Otherwise the longer
     * side is scaled to 2400 and the aspect ratio is kept.
     */
    private Bitmap corpBitmap1(Bitmap bm) {
        Bitmap newbm;
        int width = bm.getWidth();
        int height = bm.getHeight();
        if (width <= 2400 && height <= 2400) {     //原图小于目标图片不进行缩放
            return bm;
        }
        // For 4000x3000, the proportion is 1.333, the new size is 2400x1800 and both scales are
        // 0.6. For 3000x6000, the height becomes 2400, the width 1200 and both scales are 0.4.
        float proportion = (float) width / (float) height;
        float newWidth;
        float newHeight;
        if (width > height) {
            newWidth = 2400;
            newHeight = newWidth / proportion;
        } else {
            newHeight = 2400;
            newWidth = newHeight * proportion;
        }
        float scaleWidht = newWidth / width;
        float scaleHeight = newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleHeight);
        // Scaling through a Matrix with filtering creates a new bitmap. The source is left as it
        // is and not recycled here.
        newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        LogUtils.loge("上传的营业执照的大小：" + getBitmapSize(newbm));
        return newbm;
    }

    /**
     * Uses the most precise byte count the running API level offers. Below API 12 it falls back to
     * row bytes times height.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //api >= 19
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) { //api >= 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();                //earlier version
    }

    /**
     * FIRST and SECONED are the camera and album request codes. FIRST equals UNION_REQUEST_CODE,
     * because both are 1.
     */
    private static final int FIRST = 1;
    private static final int SECONED = 2;
    /**
     * The licence region picker uses 3, the install-area picker 1, and the trade picker
     * REQUEST_SELECTTRADE, which is 100.
     */
    private int gb_request_code = 0x03;
    private int UNION_REQUEST_CODE = 0x01;

    /**
     * The picker checks and the photo switch are independent. Because the install-area code equals
     * FIRST, its result also reaches the camera case, where upPhoto returns since 0x04 is not
     * RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0x10 counts as a licence region choice, and it sets all three codes and
        // the label together.
        if (requestCode == gb_request_code && resultCode == 0x10) {
            mGbCheckedProvince = (Province) data.getSerializableExtra("provinceAndCityGB");
            gbProvCd = mGbCheckedProvince.getCode();
            // The choice is taken from index 0 of cities and of areas. A Province without them
            // would throw here.
            gbCityCd = mGbCheckedProvince.getCities().get(0).getCode();
            gbAreaCd = mGbCheckedProvince.getCities().get(0).getAreas().get(0).getCode();

            tvProvinceCityArea.setText(
                    mGbCheckedProvince.getName() +
                            mGbCheckedProvince.getCities().get(0).getName() +
                            mGbCheckedProvince.getCities().get(0).getAreas().get(0).getName());
        }
        // The install area is stored as the first city's code. The label joins province and city
        // names with a comma, for example "P,C".
        if (requestCode == UNION_REQUEST_CODE && resultCode == 0x04) {
            mUnionCheckedProvince = (Province) data.getSerializableExtra("provinceAndCityUnion");
            ucBcCd = mUnionCheckedProvince.getCities().get(0).getCode();
            zhuangji_quyu = mUnionCheckedProvince.getName() + "," + mUnionCheckedProvince.getCities().get(0).getName();
            tvZhuangjiArea.setText(zhuangji_quyu);
            LogUtils.loge(zhuangji_quyu + "," + ucBcCd);
        }
        // mccGroup is updated only here and is not added to the submission in commit.
        if (requestCode == REQUEST_SELECTTRADE && resultCode == REQUEST_SELECTTRADE) {
            String selectname = data.getStringExtra("selectname");
            mccGroup = data.getStringExtra("mccGroup");
            if (!TextUtils.isEmpty(selectname)) {
                tv_select_hangye.setText(selectname);
            }
        }
        // Both photo cases pass on resultCode, and upPhoto drops anything that is not RESULT_OK,
        // such as a cancelled camera.
        switch (requestCode) {
            case FIRST:
                // Rebuilds a file Uri to the fixed capture path, so the camera result is read back
                // from the file takePhoto named.
                File file = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                upPhoto(requestCode, resultCode, Uri.fromFile(file));
                break;
            case SECONED:
                // A cancelled or empty album pick can return no data, and in that case nothing is
                // updated.
                if (data != null) {
                    upPhoto(requestCode, resultCode, data.getData());
                }
                break;
        }
    }

    //从Uri读取图片
    private Bitmap getBitmapFromUri(Uri uri) {
        // Any failure to decode, such as a missing file or an unreadable stream, is logged and
        // turned into null, which makes upPhoto skip the slot.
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
     * If createBitmap runs out of memory, the original bitmap is returned unrotated. The source is
     * recycled only when a different bitmap came back, so a caller must not use bm afterwards.
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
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

    //读取图片属性：旋转的角度
    private int getBitmapDegree(String path) {
        // Maps only the three plain EXIF rotations to degrees. Normal, flipped or missing
        // orientation, and any IOException, give 0.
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
     * A null cursor, an empty result or a missing DATA column falls back to the Uri's own path.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        // Asks the content resolver for the file path column so that EXIF data can be read from
        // disk for album picks.
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            // 查询不到时直接使用Uri的路径
            return contentUri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (!cursor.moveToFirst() || idx < 0) {
                    return contentUri.getPath();
                }
                return cursor.getString(idx);
            } finally {
                // The cursor is closed on every path after it was opened, including the early
                // return of the Uri path.
                cursor.close();
            }
        }
    }

    /**
     * Every slot follows the same pipeline: decode the Uri, rotate by the EXIF angle read from a
     * file path, shrink through ImageFactory with 480 and 800, then show the result as the
     * button's background.
     */
    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        Bitmap littleBitmap;
        Bitmap bitmap;
        // Anything other than RESULT_OK, including the picker result codes that reach this method,
        // stops here, so the resultCode checks in the branches below always hold.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (choose_pic_code == TAKE_PHOTO_FRONT && resultCode == Activity.RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) {
                return;
            }
            if (requestCode == FIRST) {
                // For the camera, uri.getPath() is the capture file's path, so the EXIF angle is
                // read straight from that file.
                bitmap = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                mFront = bitmap;
            } else if (requestCode == SECONED) {
                // For the album, the content Uri is first resolved to a file path through the
                // media store, and the Uri's own path is used if that fails.
                bitmap = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
                mFront = bitmap;
            }
            //压缩图片
            mFront = ImageFactory.ratio1(mFront, 480f, 800f);
            // The licence photo is the only one shrunk with ratio1. The other three slots use
            // ratio with the same 480 and 800 arguments.
            ibYyzz.setBackgroundDrawable(new BitmapDrawable(mFront));

        } else if (choose_pic_code == TAKE_PHOTO_SIDE && resultCode == Activity.RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) {
                return;
            }
            if (requestCode == FIRST) {
                bitmap = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                mSide = bitmap;
            } else if (requestCode == SECONED) {
                bitmap = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
                mSide = bitmap;
            }
            // The preview and the later upload both use this shrunken bitmap. commit encodes
            // exactly what is shown here.
            mSide = ImageFactory.ratio(mSide, 480f, 800f);
            ibJycsz.setBackgroundDrawable(new BitmapDrawable(mSide));
        } else if (choose_pic_code == TAKE_PHOTO_PERSON && resultCode == Activity.RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) {
                return;
            }
            if (requestCode == FIRST) {
                bitmap = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                mPerson = bitmap;
            } else if (requestCode == SECONED) {
                bitmap = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
                mPerson = bitmap;
            }
            mPerson = ImageFactory.ratio(mPerson, 480f, 800f);
            ibMentouzhao.setBackgroundDrawable(new BitmapDrawable(mPerson));
        } else if (choose_pic_code == TAKE_PHOTO_PERSON_2 && resultCode == Activity.RESULT_OK) {
            littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) {
                return;
            }
            if (requestCode == FIRST) {
                bitmap = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                mPerson_2 = bitmap;
            } else if (requestCode == SECONED) {
                int bitmapDegree = getBitmapDegree(getRealPathFromURI(context, uri));
                bitmap = rotateBitmapByDegree(littleBitmap, bitmapDegree);
                mPerson_2 = bitmap;
            }
            mPerson_2 = ImageFactory.ratio(mPerson_2, 480f, 800f);
            ibShouyintaiz.setBackgroundDrawable(new BitmapDrawable(mPerson_2));
        }
    }
}
