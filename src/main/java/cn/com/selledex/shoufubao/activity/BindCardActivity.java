/*
 * Drives a screen for binding or changing the user's settlement bank card. On creation it asks the
 * server whether a card is already bound; the reply either shows a masked read-only summary with a
 * modify button or opens the input form. The form's location and bank fields come from a chain of
 * lookups: province and city, then head bank, then branch. Each lookup reply is parsed into
 * parallel lists, and the picked ids are kept in fields that the confirm button sends. Server
 * replies come back through onBack and onSimpleBack, both dispatched by request tag, and isUpdate
 * decides which submit tag and success message are used.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.insurance.ShowProtocolActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Bank;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.DataCheckUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CommondItemView2;

import com.bigkoo.pickerview.OptionsPickerView;
import com.epay.impay.base.BuildTypesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class BindCardActivity extends AbstractBaseActivity {

    /**
     * Picker mode tags passed to showOptionsView. The picker listener compares the mode against
     * the literals 0, 1 and 2, so these values must stay in step with that listener.
     */
    private static final int SHOW_PROVINCE_CITY = 0;
    private static final int SHOW_BANK_NAME = 1;
    private static final int SHOW_BANK_BRANCH_NAME = 2;

    Button mBtnConfirm;
    CheckBox checkProtocol;
    TextView tvBindCardProtocol;
    CommondItemView2 mCommAccountName;
    CommondItemView2 mCommAccountType;
    CommondItemView2 mCommAccountCardNumber;
    CommondItemView2 mCommAccountBankName;
    CommondItemView2 mCommAccountBankBranch;
    CommondItemView2 mCommAccountProvinceCity;
    CommondItemView2 mCommAccountTypeShow;
    CommondItemView2 mCommAccountBankNameShow;
    CommondItemView2 mCommAccountBankNumberShow;

    private View bankInfoView;
    private String accountType;
    private String accountName;
    private String cardNumber;
    private String bankBranch;
    private String bankProvinceCity;
    private String bankName;
    private String bankBranchName;
    private String provinceName;
    private String cityName;
    private List<City> cities = null;
    /**
     * mProvinces, provinceNames and cityNames are filled together, so index i of each refers to
     * the same province. Within a province, cityNames.get(i).get(j) matches
     * mProvinces.get(i).getCities().get(j). The picker depends on this alignment to turn selected
     * indexes back into codes.
     */
    private List<Province> mProvinces;
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<String> currentCityNames = new ArrayList<>();
    private String provinceId;
    private String cityId;
    private List<Bank> banks;
    private List<String> bankNames;
    /**
     * Sent as strings with the head-bank query. curPageNum is never changed in this class, so only
     * the first page of up to 200 banks is requested.
     */
    private int curPageNum = 1;
    private int pageSize = 200;
    private String bankId;
    private String bankBranchId;
    private List<String> bankBranchNames;
    private List<BankBranch> mBranches;
    /**
     * Request code for SelectBankActivity, checked again in onActivityResult.
     */
    private int REQUEST_BRANCH_ID = 1;
    private BankBranch checkBranch;
    /**
     * Details of the already-bound card, taken from the queryBindCardHandler reply.
     * showBindCardForm copies them into the form.
     */
    private String bankAcctName;
    private String bankDeposit;
    private String bankAcctNo;
    /**
     * Set true once an existing card reply has been parsed in onBack, and false in onSimpleBack.
     * The confirm button uses it to pick the update tag or the first-bind tag, and the success
     * branch uses it to pick the message.
     */
    private boolean isUpdate;
    LinearLayout mLlInputInfo;
    LinearLayout mLlShowCardInfo;
    private ViewStub stub;
    private String isFinish;//根据该参数返回时确定是销毁该页面还是返回至主页

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            String code = jsonData.getString("code");
            String desc = jsonData.getString("desc");
            // Both submit tags share this branch, and "0000" means success. An update shows a
            // delay notice and finishes. A first bind shows the resource message and marks the
            // global user as bound, so other screens reading SfbApplication.mUser see the new
            // state.
            if (tag.equals("bindBankCardHandler") || tag.equals("bindBankCard")) {
                if (code.equals("0000")) {
                    if (isUpdate) {
                        showDialogStrMsgAndFinish("修改成功，新的结算卡10分钟后生效。", true);
                    } else {
                        showDialogIntMsgAndFinish(R.string.text_bind_success, true);
                        SfbApplication.mUser.setBindCard(true);
                    }
                } else {
                    showToast(desc, false);
                }
            } else if (tag.equals("queryBindCardHandler")) {
                // This path clears isUpdate, so a later confirm sends the first-bind tag. On
                // "0000" the form opens, prefilled from whatever card fields are already set.
                isUpdate = false;
                if (code.equals("0000")) {
                    showBindCardForm();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (tag.equals("queryBankByCardHandler")) {
            showToast("查询成功", false);
            try {
                // Fills the bank name label from the reply's insIdNm. A missing key is caught and
                // only printed, after the success toast has already been shown.
                mCommAccountBankName.getRightTag().setText(resultBean.getString("insIdNm"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("queryBankAreaHandle")) {
            // Each province gets a fresh cities list and a fresh currentCityNames list. That names
            // list is appended to cityNames at the same index the province takes in mProvinces,
            // which keeps the picker's two columns aligned.
            mProvinces = new ArrayList<>();
            try {
                JSONArray provinceArray = resultBean.getJSONArray("dataList");
                int provinceCount = provinceArray.length();
                for (int i = 0; i < provinceCount; i++) {
                    JSONObject province = provinceArray.getJSONObject(i);
                    Province p = new Province();
                    if (province.has("name")) {
                        p.setName(province.getString("name"));
                    }
                    if (province.has("code")) {
                        p.setCode(province.getString("code"));
                    }
                    // getJSONArray throws when a province has no "list". That ends parsing at that
                    // province, and the provinces parsed before it stay.
                    JSONArray array = province.getJSONArray("list");
                    cities = new ArrayList<>();
                    int cityCount = array.length();
                    currentCityNames = new ArrayList<>();
                    for (int j = 0; j < cityCount; j++) {
                        JSONObject o = array.getJSONObject(j);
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
            // Runs even after a parse error, so the picker opens with whatever was parsed. It also
            // undoes the steps taken before the request: onClick disabled the province item and
            // turned progress display off.
            hideInputMethod();
            showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
            mCommAccountProvinceCity.setClickable(true);
            setShowProgress(true);
        } else if (tag.equals("queryHeadBankHandler")) {
            // Rebuilt on every reply, and banks and bankNames share indexes. If any entry fails to
            // parse, the picker is skipped, but progress display is still restored below.
            bankNames = new ArrayList<>();
            banks = new ArrayList<>();
            try {
                JSONArray array = resultBean.getJSONArray("dataList");
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject object = array.getJSONObject(i);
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
                showOptionsView(SHOW_BANK_NAME, "选择开户行");
                mCommAccountProvinceCity.setClickable(true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setShowProgress(true);
        } else if (tag.equals("queryBranchBankHandler")) {
            // Same pattern as the head-bank branch, producing the parallel lists mBranches and
            // bankBranchNames that the branch picker mode reads.
            mBranches = new ArrayList<>();
            bankBranchNames = new ArrayList<>();
            try {
                JSONArray array = resultBean.getJSONArray("dataList");
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject object = array.getJSONObject(i);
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
                showOptionsView(SHOW_BANK_BRANCH_NAME, "选择开户支行");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setShowProgress(true);
        } else if (tag.equals("queryBindCardHandler")) {
            LogUtils.loge("進入結算卡" + resultBean.toString());
            // Marks the screen as an update and swaps the input layout for the read-only summary.
            isUpdate = true;

            try {
                bankAcctNo = resultBean.getString("bankAcctNo");
                bankAcctName = resultBean.getString("realName");
                bankDeposit = resultBean.getString("bankDeposit");
                mLlInputInfo.setVisibility(View.GONE);
                mLlShowCardInfo.setVisibility(View.VISIBLE);
                mCommAccountBankNameShow.getRightTag().setText(bankAcctName);

                // Keeps everything except the last 8 characters, adds four stars, then appends the
                // last 4. For "6222000011112222333" (19 chars) this gives "62220000111" + "****" +
                // "2333", hiding the 4 digits at indexes 11 to 14. The number needs at least 8
                // characters, because substring throws on anything shorter.
                String s = bankAcctNo.substring(0, bankAcctNo.length() - 8);
                String showBankNum = s + "****" + bankAcctNo.substring(bankAcctNo.length() - 4, bankAcctNo.length());
                mCommAccountBankNumberShow.getRightTag().setText(showBankNum);
                // Optional keys are read only when present, so a missing key leaves the field's
                // earlier value. These ids are what a later confirm sends if the user does not
                // pick again.
                if (resultBean.has("provinceId")) {
                    provinceId = resultBean.getString("provinceId");
                }
                if (resultBean.has("cityId")) {
                    cityId = resultBean.getString("cityId");
                }
                if (resultBean.has("bankBranchId")) {
                    bankBranchId = resultBean.getString("bankBranchId");
                }
                if (resultBean.has("bankId")) {
                    bankId = resultBean.getString("bankId");
                }
                if (resultBean.has("provinceName")) {
                    provinceName = resultBean.getString("provinceName");
                }
                if (resultBean.has("cityName")) {
                    cityName = resultBean.getString("cityName");
                }
                if (resultBean.has("bankName")) {
                    bankName = resultBean.getString("bankName");
                }
                // Shows bankName even when the reply lacked it, in which case the label gets the
                // earlier value, which starts as null.
                mCommAccountTypeShow.getRightTag().setText(bankName);
                if (resultBean.has("bankBranchName")) {
                    bankBranchName = resultBean.getString("bankBranchName");
                }
                // Turns the header's right text into the modify button, handled by the tv_right
                // case in onClick.
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("修改");
                tv_right.setOnClickListener(this);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
    }


    /**
     * Builds a new picker on every call. The listener maps the chosen indexes back through the
     * parallel lists filled by onBack, so those lists must not change between show and select.
     */
    private void showOptionsView(final int tag, String message) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx;
                // Builds the label as the province name directly followed by the city name, and
                // stores both codes. The bank and branch labels go back to the placeholder and
                // their ids are cleared, because the bank list depends on the area. That
                // placeholder is the text onClick checks before allowing the next lookup.
                if (tag == 0) {
                    tx = provinceNames.get(options1) + cityNames.get(options1).get(option2);
                    mCommAccountProvinceCity.getRightTag().setText(tx);
                    mCommAccountProvinceCity.getRightTag().setTextColor(getResources().getColor(R.color.item_role_name_color));
                    provinceId = mProvinces.get(options1).getCode();
                    cityId = mProvinces.get(options1).getCities().get(option2).getCode();
                    mCommAccountBankName.getRightTag().setText("请选择");
                    mCommAccountBankBranch.getRightTag().setText("请选择");
                    bankId = null;
                    bankBranchId = null;
                } else if (tag == 1) {
                    tx = bankNames.get(options1);
                    mCommAccountBankName.getRightTag().setText(tx);
                    mCommAccountBankName.getRightTag().setTextColor(getResources().getColor(R.color.item_role_name_color));
                    bankId = banks.get(options1).getBankId();
                    mCommAccountBankBranch.getRightTag().setText("请选择");
                    bankBranchId = null;
                } else if (tag == 2) {
                    // Sets the branch label and id from the branch list, without changing the
                    // label colour as the other modes do.
                    tx = bankBranchNames.get(options1);
                    mCommAccountBankBranch.getRightTag().setText(tx);
                    bankBranchId = mBranches.get(options1).getBranchBankId();
                }
            }


        })
                .setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        if (tag == SHOW_PROVINCE_CITY) {
            // Two-level linked picker: the second column shows cityNames.get(first column index).
            pvOptions.setPicker(provinceNames, cityNames);//二级选择器
        } else if (tag == SHOW_BANK_NAME) {
            pvOptions.setPicker(bankNames);//一级选择器
        } else if (tag == SHOW_BANK_BRANCH_NAME) {
            pvOptions.setPicker(bankBranchNames);//一级选择器
        }
        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        initCustomActionBar(R.layout.include_header_right_textview, "我的结算卡");
        setLeftPreShow(true);
        setIvRightShow(false);
        ButterKnife.bind(this);
        // A value of "no" makes the fl_left_prev back action open TabHomeActivity instead of
        // finishing.
        isFinish = getIntent().getStringExtra("isFinish");
        tv_right.setVisibility(View.INVISIBLE);
        // Starts on the input layout. The queryBindCardHandler reply may switch it to the summary.
        mLlInputInfo.setVisibility(View.VISIBLE);
        mLlShowCardInfo.setVisibility(View.GONE);
        mCommAccountProvinceCity.setOnClickListener(this);
        mCommAccountBankBranch.setOnClickListener(this);
        mCommAccountBankName.setOnClickListener(this);
        mCommAccountName.getRightTag().setText(SfbApplication.mUser.getRealName());
        mBtnConfirm.setOnClickListener(this);
        tvBindCardProtocol.setOnClickListener(this);

        //获取用户是否含有结算卡
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // The reply arrives in onBack or onSimpleBack and decides between the summary and the
        // form.
        sendRequestForCallback("queryBindCardHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The back arrow finishes directly. The fl_left_prev case in onClick instead honours
        // isFinish.
        RxUtils.clickView(iv_left_prev).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                finish();
            }
        });
    }

    /**
     * Prefills the form from the stored card fields, so a modification starts from the current
     * values. The province and city label joins the two names with no separator.
     */
    public void showBindCardForm() {
        mLlInputInfo.setVisibility(View.VISIBLE);
        mLlShowCardInfo.setVisibility(View.GONE);
        mCommAccountName.getRightTag().setText(bankAcctName);
        mCommAccountCardNumber.getRightEdit().setText(bankAcctNo);
        mCommAccountProvinceCity.getRightTag().setText(provinceName + cityName);
        mCommAccountProvinceCity.getRightTag().setTextColor(getResources().getColor(R.color.item_role_name_color));
        mCommAccountBankName.getRightTag().setText(bankName);
        mCommAccountBankName.getRightTag().setTextColor(getResources().getColor(R.color.item_role_name_color));
        mCommAccountBankBranch.getRightTag().setText(bankBranchName);
        mCommAccountBankBranch.getRightTag().setTextColor(getResources().getColor(R.color.item_role_name_color));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left_prev:
                if ("no".equals(isFinish)) {
                    startActivity(TabHomeActivity.class);
                } else {
                    finish();
                }
                break;

            case R.id.tv_right:
                // Hides and disables modify so the form is not refilled again, which would
                // overwrite the user's edits.
                tv_right.setVisibility(View.INVISIBLE);
                showBindCardForm();
                tv_right.setClickable(false);
                break;
            case R.id.tv_bind_card_protocol:
                ShowProtocolActivity.launch(this, tvBindCardProtocol.getText().toString(), BuildTypesUtils.getWeekReportUrl() + "settleCard/userAgreement");
                break;
            case R.id.btn_confirm:
                // Reads the current label texts. The branch label text is later sent as
                // bankDeposit.
                accountName = mCommAccountName.getRightTag().getText().toString();
                accountType = mCommAccountType.getRightTag().getText().toString();
                cardNumber = mCommAccountCardNumber.getRightEdit().getText().toString();
                bankBranch = mCommAccountBankBranch.getRightTag().getText().toString();
                bankProvinceCity = mCommAccountProvinceCity.getRightTag().getText().toString();
                bankName = mCommAccountBankName.getRightTag().getText().toString();

                // isNull means "passed so far", and each chained check runs only if the previous
                // one passed. The length and protocol checks run regardless and can flip it to
                // false. For example, a 15-digit number with the protocol unchecked shows two
                // toasts.
                boolean isNull = DataCheckUtils.checkIsNull(mCommAccountType.getRightTag(), BindCardActivity.this, "账户类型");
                if (isNull) {
                    isNull = DataCheckUtils.checkIsNull(mCommAccountName.getRightTag(), BindCardActivity.this, "账户名");
                }
                if (isNull) {
                    isNull = DataCheckUtils.checkIsNull(mCommAccountCardNumber.getRightEdit(), BindCardActivity.this, "银行卡号");
                }
                if (mCommAccountCardNumber.getRightEdit().getText().toString().length() < 16) {
                    showToast("银行卡号长度最少为16位", false);
                    isNull = false;
                }

                if (!checkProtocol.isChecked()) {
                    showToast("请阅读并同意《用户授权协议》", false);
                    isNull = false;
                }

                if (isNull) {
                    // These selection checks run only when every earlier check passed, including
                    // card length and protocol.
                    isNull = DataCheckUtils.checkValid(mCommAccountProvinceCity.getRightTag(), BindCardActivity.this, "开户省市");
                }

                if (isNull) {
                    isNull = DataCheckUtils.checkValid(mCommAccountBankBranch.getRightTag(), BindCardActivity.this, "开户支行");
                }

                if (isNull) {
                    isNull = DataCheckUtils.checkValid(mCommAccountBankName.getRightTag(), BindCardActivity.this, "开户行");
                }
                if (isNull) {

                    // address carries only provinceId. bankBranchId may come from the
                    // existing-card reply, the branch picker or SelectBankActivity, whichever set
                    // it last.
                    addParams("accountNo", SfbApplication.mUser.getAccountNo());
                    addParams("bankDeposit", bankBranch);
                    addParams("bankBranchId", bankBranchId);
                    addParams("bankAcctName", accountName);
                    addParams("address", provinceId);
                    addParams("bankAcctNo", cardNumber);
                    if (isUpdate) {
                        sendRequestForCallback("bindBankCardHandler", R.string.progress_dialog_text_loading);
                    } else {
                        sendRequestForCallback("bindBankCard", R.string.progress_dialog_text_loading);
                    }
                }
                break;
            case R.id.comm_account_bank_branch:
                // Compares the label's CharSequence with the placeholder that the picker writes
                // when the area changes. The branch screen receives the area and bank ids it needs
                // to filter branches.
                if (mCommAccountBankName.getRightTag().getText().equals("请选择")) {
                    showToast("请先选择开户行", false);
                    return;
                }
                Intent intent = new Intent(BindCardActivity.this, SelectBankActivity.class);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("bankId", bankId);
                intent.putExtra("cityId", cityId);
                startActivityForResult(intent, REQUEST_BRANCH_ID);
                break;
            case R.id.comm_account_bank_name:
                if (mCommAccountProvinceCity.getRightTag().getText().equals("请选择")) {
                    showToast("请先选择开户省市", false);
                    return;
                }
                // Progress display is turned off here and restored in the queryHeadBankHandler
                // branch of onBack. The request sends area and paging parameters.
                setShowProgress(false);
                addParams("provinceId", provinceId);
                addParams("cityId", cityId);
                addParams("pageNum", "" + curPageNum);
                addParams("pageSize", "" + pageSize);
                sendRequestForCallback("queryHeadBankHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.comm_account_province_city:
                // The area list is fetched only while mProvinces is empty. The item stays
                // unclickable until the reply is handled, which stops duplicate requests from
                // repeated taps.
                if (mProvinces == null || mProvinces.size() == 0) {
                    mCommAccountProvinceCity.setClickable(false);
                    setShowProgress(false);
                    addParams("", "");
                    sendRequestForCallback("queryBankAreaHandle", R.string.progress_dialog_text_loading);
                } else {
                    mCommAccountProvinceCity.setClickable(true);
                    hideInputMethod();
                    showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code SelectBankActivity.RETURN_BRANCH_ID carries a branch. Its
        // "branchBank" extra is read as a serializable BankBranch and supplies the label and
        // bankBranchId.
        if (requestCode == REQUEST_BRANCH_ID) {
            if (resultCode == SelectBankActivity.RETURN_BRANCH_ID) {
                checkBranch = (BankBranch) data.getSerializableExtra("branchBank");
                mCommAccountBankBranch.getRightTag().setText(checkBranch.getBranchBankName());
                mCommAccountBankBranch.getRightTag().setTextColor(getResources().getColor(R.color.item_role_name_color));
                bankBranchId = checkBranch.getBranchBankId();
            }
        }
    }
}
