/*
 * Collects a merchant type and a product-code string from the screen, posts them with the user's
 * account number and any temporary merchant number, and turns the reply into a MerchantInfoNormal
 * that is passed to the next screen. The radio group listener, the D0 checkbox listener and onBack
 * write mMerchantType, productStr and temMerNo, and next() reads them on each submit. A reply's
 * tmpMerNo is kept, so a later submit from this screen sends it back. Replies whose code is not
 * "0000" only raise a toast in onSimpleBack, while onBack handles replies tagged
 * merchantEntryHandler.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.SpecialMerchantActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Mcc;
import cn.com.selledex.shoufubao.bean.MerchantInfoNormal;
import cn.com.selledex.shoufubao.bean.Province;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of merchant entry: the user picks a merchant type and products, the choice is sent as
 * "merchantEntryHandler", and the reply opens SpecialMerchantActivity. This screen closes once
 * that screen returns RESULT_MERCHANT_CODE.
 */
public class MerchantIntoActivity extends AbstractBaseActivity {

    @BindView(R.id.rb_agent)
    RadioButton rbAgent;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rg_merchant_type)
    RadioGroup rgMerchantType;
    @BindView(R.id.cb_t1)
    CheckBox cbT1;
    @BindView(R.id.cb_d0)
    CheckBox cbD0;

    @BindView(R.id.btn_next)
    Button btnNext;

    private CbTransType mCbTransType;

    /**
     * Sent as nationCd; the radio group listener sets "0" or "1", and this default holds until it
     * runs.
     */
    private String mMerchantType = "1"; // 0代理商，1商户
    /**
     * Starts as "1000"; checking D0 makes it "1000,1171" and unchecking resets it to "1000". Only
     * cbD0 has a listener, so cbT1 never changes this value.
     */
    private StringBuffer productStr = new StringBuffer("1000");
    /**
     * Filled from replies and kept across them; stays null if no reply has more than two keys or a
     * merchant field, and is then passed on as null.
     */
    private MerchantInfoNormal mInfoNormal;
    /**
     * Empty until a reply carries tmpMerNo; next() sends whatever is stored here.
     */
    private String temMerNo = "";
    private String eleFlag = "";

    private TextView tv_middle_info;

    /**
     * onActivityResult closes this screen only when this request code comes back with
     * RESULT_MERCHANT_CODE.
     */
    public static final int REQUEST_MERCHANT_CODE = 1;
    public static final int RESULT_MERCHANT_CODE = 2;

    /**
     * Extra keys that SpecialMerchantActivity receives with the parsed reply.
     */
    public static final String MERCHANT_INFO_NORMAL = "merchantInfoNormal";
    public static final String HAS_TEMP_MER_NO = "hasTempMerNo";
    public static final String TEMP_MER_NO = "tmpMerNo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_into);
        initCustomActionBar(R.layout.include_header, R.string.text_merchant_into);
        setLeftPreShow(false);
        setRightIconDrawable(R.drawable.icon_notice);
        tv_middle_info = (TextView) findViewById(R.id.tv_middle_info);
        // Appends the bracketed hint in 12dp (the true flag makes the size device-independent)
        // after the view's existing text, so both sizes show in one TextView.
        SpannableString spannableString = new SpannableString("(可多选)");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12 , true);
        spannableString.setSpan(sizeSpan,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_middle_info.append(spannableString);
        // Must run before the listeners below, which use the bound rgMerchantType and cbD0.
        ButterKnife.bind(this);
        rgMerchantType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_agent) {
                    mMerchantType = "0";
                } else if (id == R.id.rb_company) {
                    mMerchantType = "1";
                }
            }
        });

        mCbTransType = new CbTransType();
        // The same listener object could serve other checkboxes, but it reacts only to cbD0.
        cbD0.setOnCheckedChangeListener(mCbTransType);

        // iv_right comes from the base class; its click opens UserNoticeActivity.
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MerchantIntoActivity.this, UserNoticeActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // RadioGroup reports -1 when no button is checked, so nothing is sent without a type.
        if (rgMerchantType.getCheckedRadioButtonId() == -1) {
            showToast("请选择商户类型", false);
            return;
        }
        // Params are gathered by addParams and sent by sendRequestForCallback; the reply comes
        // back to onBack under the same tag. SfbApplication.mUser must be set before this screen
        // is used.
        addParams("accountNo" , SfbApplication.mUser.getAccountNo());
        addParams("productStr", productStr.toString());
        addParams("nationCd", mMerchantType);
        // Empty on the first submit; after a reply it carries that reply's tmpMerNo.
        addParams("tmpMerNo", temMerNo);
        sendRequestForCallback("merchantEntryHandler", R.string.progress_dialog_text_loading);
    }

    private class CbTransType implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (compoundButton == cbD0) {
                if (b) {
                    // Each check appends once and each uncheck rebuilds the buffer, so "1171"
                    // never appears twice.
                    productStr.append(",1171");
                } else {
                    productStr = new StringBuffer("1000");
                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject jsonData, String tag) {
        if (tag.equals("merchantEntryHandler")) {
            try {
                Iterator<String> keyIterator = jsonData.keys();
                City city = null;
                Province p = null;
                List<City> cities = null;
                Mcc mcc = null;
                // The info object is created when the reply has more than two keys, or below when a
                // merchant field arrives. Once created, it is kept and reused across later replies.
                if ((jsonData.length() > 2) && (this.mInfoNormal == null)) {
                    this.mInfoNormal = new MerchantInfoNormal();
                }
                // Keys arrive in no fixed order, so each key is tested on its own and writes into
                // the shared locals.
                while (keyIterator.hasNext()) {
                    // The locals are made on the first key only, so an empty reply leaves them
                    // null and they are never touched.
                    if (city == null) {
                        city = new City();
                    }
                    if (p == null) {
                        p = new Province();
                    }
                    if (cities == null) {
                        cities = new ArrayList<>();
                    }
                    if (mcc == null) {
                        mcc = new Mcc();
                    }
                    String key = keyIterator.next();
                    // Only these keys write straight into mInfoNormal; mccName, city and province
                    // names touch the locals alone and do not need it yet.
                    if ((this.mInfoNormal == null) && Arrays.asList("merName", "merNameBusi", "mccCode",
                            "unionProvinceCode", "unionAreaAddress", "contactName", "mobileNo",
                            "accountType").contains(key)) {
                        this.mInfoNormal = new MerchantInfoNormal();
                    }
                    if (key.equals("tmpMerNo")) {
                        this.temMerNo = jsonData.getString("tmpMerNo");
                    }
                    if (key.equals("eleFlag")) {
                        this.eleFlag = jsonData.getString("eleFlag");
                    }
                    if (key.equals("merName")) {
                        this.mInfoNormal.setMerName(jsonData.getString("merName"));
                    }
                    if (key.equals("merNameBusi")) {
                        this.mInfoNormal.setMerNameBusi(jsonData.getString("merNameBusi"));
                    }
                    if (key.equals("mccCode")) {
                        // mInfoNormal keeps this same Mcc object, so an mccName read before or
                        // after still lands on it.
                        mcc.setCode(jsonData.getString("mccCode"));
                        this.mInfoNormal.setMcc(mcc);
                    }
                    if (key.equals("mccName")) {
                        mcc.setName(jsonData.getString("mccName"));
                    }
                    if (key.equals("unionCityCode")) {
                        city.setCode(jsonData.getString("unionCityCode"));
                    }
                    if (key.equals("unionCityName")) {
                        city.setName(jsonData.getString("unionCityName"));
                    }
                    if (key.equals("unionProvinceCode")) {
                        p.setCode(jsonData.getString("unionProvinceCode"));
                        // The province gets a one-element list holding the shared city, so city
                        // code and name read later still show up. Without unionProvinceCode,
                        // neither the province nor the city is attached.
                        cities.add(city);
                        p.setCities(cities);
                        this.mInfoNormal.setProvince(p);
                    }
                    if (key.equals("unionProvinceName")) {
                        p.setName(jsonData.getString("unionProvinceName"));
                    }
                    if (key.equals("unionAreaAddress")) {
                        this.mInfoNormal.setUnionAreaAddress(jsonData.getString("unionAreaAddress"));
                    }
                    if (key.equals("contactName")) {
                        this.mInfoNormal.setContactName(jsonData.getString("contactName"));
                    }
                    if (key.equals("mobileNo")) {
                        this.mInfoNormal.setMobileNo(jsonData.getString("mobileNo"));
                    }
                    if (key.equals("accountType")) {
                        this.mInfoNormal.setAccountType(jsonData.getString("accountType"));
                    }
                }
                // Runs after the loop whatever keys came back, so the next screen opens even with
                // a null mInfoNormal.
                Intent intent = new Intent();
                intent.putExtra(HAS_TEMP_MER_NO, true);
                intent.putExtra(TEMP_MER_NO, temMerNo);
                intent.putExtra(MERCHANT_INFO_NORMAL, mInfoNormal);
                intent.setClass(MerchantIntoActivity.this, SpecialMerchantActivity.class);
                startActivityForResult(intent, REQUEST_MERCHANT_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        // code and desc are inherited fields; any code other than "0000" is shown to the user as a
        // toast.
        if (!code.equals("0000")) {
            showToast(desc, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, such as a back press, leave this screen open so the user can submit again
        // with the stored temMerNo.
        if (requestCode == REQUEST_MERCHANT_CODE && resultCode == RESULT_MERCHANT_CODE) {
            finish();
        }
    }
}
