/*
 * Collects the settlement (payout) account details for a merchant being onboarded and submits
 * them. onCreate reads the account type, the dvpBy flag and the temporary merchant number from the
 * intent, shows either the corporate or the personal section, and requests any saved data. onBack
 * fills the form and the bank ids from that reply. onResume listens for results from the bank and
 * branch pickers, and click checks the form and sends it. onSuccess opens ProtocolActivity when
 * the server accepts. bankCode, branchBankId and branchBankName are shared by the prefill, the
 * picker listeners and the submission.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MchtInfoPoJo;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Bank;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 商户入网模块 -- 结算信息
 */
public class SpecialMerchant4thActivity extends AbstractBaseActivity {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.et_duigong_account_name)
    EditText etDuigongAccountName;
    @BindView(R.id.et_duigong_account_no)
    EditText etDuigongAccountNo;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_kaihuhang)
    TextView tvKaihuhang;
    @BindView(R.id.tv_zhihang)
    TextView tvZhihang;
    @BindView(R.id.btn_next)
    Button btnNext;
    LinearLayout ll_duisi_phone;
    LinearLayout llKaihuhang;
    LinearLayout llZhihang;
    LinearLayout llKaihushengshi;
    TextView tvKaihushengshi;
    LinearLayout llDuigongAccountPart;
    LinearLayout llDuisiAccountPart;
    LinearLayout llAccountNameTx;
    LinearLayout llAccountNameInput;
    LinearLayout llDuisiBankcard;

    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<String> items = new ArrayList<>();
    private static final int SHOW_PROVINCE_CITY = 0;
    private static final int SHOW_BANK_NAME = 1;
    private int curPageNum = 1;
    private int pageSize = 200;
    private int REQUEST_BRANCH_ID = 1;
    /**
     * Replaced in onCreate by the "dvpBy" intent extra, which is null if the extra is absent. "0"
     * means the personal account name comes from the intent and is shown read-only instead of
     * typed.
     */
    private String dvpBy = "0";
    private String bankId;
    /**
     * Filled by the prefill reply or by the branch picker, cleared when a different bank is
     * picked, and sent as settleBankCode.
     */
    private String branchBankId;
    private String cityId;
    private String provinceId;
    private String branchBankName;
    /**
     * "1" selects the corporate path everywhere in this class. Any other value, null included,
     * takes the personal path.
     */
    private String accountType = "";
    private String tmpMerNo = "";
    private String accountName = "";
    /**
     * Bank id from the prefill or the bank picker. It must be non-empty before the branch picker
     * opens and before submission, but it is not sent itself.
     */
    private String bankCode = "";
    private String bankName = "";
    private List<Province> mProvinces;
    private List<City> cities = null;
    private List<Bank> banks;
    private List<String> bankNames;
    private List<BankBranch> mBranches;
    private BankBranch checkBranch;
    private List<String> bankBranchNames;


    /**
     * Handles only the submission reply. The prefill reply is handled in onBack.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        if ("merchantEntrySettleInfoHandler".equals(tag)) {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            String code = baseEntity.getCode();
            // Only a code equal to "0000" moves on. Anything else shows the server's description
            // and keeps the user on this page.
            if ("0000".equals(code)) {
                Bundle bundle = new Bundle();
                // ProtocolActivity receives the same temporary merchant number, so the next step
                // continues the same application.
                bundle.putString("tmpMerNo", tmpMerNo);
                startActivity(ProtocolActivity.class, bundle);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    /**
     * Handles the bank picker, the branch picker and the submit button. Picker results come back
     * through the events registered in onResume, not through an activity result.
     */
    @OnClick({R.id.ll_kaihuhang, R.id.ll_zhihang, R.id.btn_next})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String duigong_account_name = etDuigongAccountName.getText().toString().trim();
                String duigong_account_no = etDuigongAccountNo.getText().toString().trim();
                String account_name = etAccountName.getText().toString().trim();
                String bank_num = etBankNumber.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();

                // These two are added before any field is checked, so they are set even when a
                // check below returns early.
                addParams("tmpMerNo", "" + tmpMerNo);//商户编号
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());

                //上报对公开户名
                if ("1".equals(accountType)) {
                    // Corporate path: the account name and the account number are both required.
                    // The phone check further down is skipped for this path.
                    if (TextUtils.isEmpty(duigong_account_name)) {
                        showToast("请输入开户名称", false);
                        return;
                    }
                    addParams("settleAccountName", "" + duigong_account_name);

                    if (TextUtils.isEmpty(duigong_account_no)) {
                        showToast("请输入对公账号", false);
                        return;
                    }
                    addParams("settleAccount", "" + duigong_account_no);
                } else {
                    // With dvpBy "0", the name is the one taken from the intent, and it is sent
                    // without an emptiness check. Only the card number is checked.
                    if ("0".equals(dvpBy)) {
                        //上报对私开户名
                        addParams("settleAccountName", "" + accountName);
                        //上报对私储蓄卡号
                        if (TextUtils.isEmpty(bank_num)) {
                            showToast("请输入银行卡号", false);
                            return;
                        }
                        addParams("settleAccount", "" + bank_num);
                    } else {
                        //上报对私开户名
                        if (TextUtils.isEmpty(account_name)) {
                            showToast("请输入账户名", false);
                            return;
                        }
                        addParams("settleAccountName", "" + account_name);
                        //上报对私储蓄卡号
                        if (TextUtils.isEmpty(bank_num)) {
                            showToast("请输入银行卡号", false);
                            return;
                        }
                        addParams("settleAccount", "" + bank_num);
                    }
                }

                //校验账户开户行行号
                if (TextUtils.isEmpty(bankCode)) {
                    // The bank is checked first, so with neither bank nor branch chosen the user
                    // is asked for the bank.
                    showToast("请选择开户行", false);
                    return;
                }
                //上报账户支行行号
                if (TextUtils.isEmpty(branchBankId)) {
                    showToast("请选择支行", false);
                    return;
                }
                // The branch id and name are sent, not bankCode. For example, a prefilled branch
                // id is accepted without opening the picker again.
                addParams("settleBankCode", "" + branchBankId);
                addParams("settleBankName", "" + branchBankName);

                // The reserved phone is required and sent only for non-corporate accounts,
                // matching the phone row that onCreate shows for them.
                if (!"1".equals(accountType)) {
                    //银行预留手机号
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入银行预留手机号", false);
                        return;
                    }
                    addParams("reservePhone", "" + phone);
                }


                // The reply comes back to onSuccess with this same tag.
                sendRequestForCallback("merchantEntrySettleInfoHandler", R.string.progress_dialog_text_loading);

                break;
            //选择开户行
            case R.id.ll_kaihuhang:
                // The chosen bank arrives later as KAIHUHANG_CODE and KAIHUHANG_VALUE events.
                startActivity(ChooseKaiHuHangActivity.class);
                break;
            case R.id.ll_zhihang:

                // The branch list depends on the bank, so the bank code is passed as "code" and
                // the picker is refused until a bank is set.
                if (!TextUtils.isEmpty(bankCode)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", bankCode);
                    startActivity(ChooseZhiHangActivity.class,bundle);

                } else {
                    showToast("请先选择开户行", false);
                }
                break;
        }
    }

    /**
     * Fills the form from the saved-data reply. Each value is applied only when it is non-empty,
     * so blank server fields leave the defaults and typed text alone.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if ("queryWaitMerchantInfoHandle".equals(tag)) {
            LogUtils.loge("回显" + resultBean.toString());

            Gson gson = new Gson();
            MchtInfoPoJo en = gson.fromJson(resultBean.toString(), MchtInfoPoJo.class);

            //开户行行号
            if (!TextUtils.isEmpty(en.getCardBankId())) {
                // Storing the ids here lets a returning user submit without picking the bank and
                // branch again.
                bankCode = en.getCardBankId();
            }
            //开户支行行号
            if (!TextUtils.isEmpty(en.getSettleBankCode())) {
                branchBankId = en.getSettleBankCode();
            }
            //结算支行名称
            if (!TextUtils.isEmpty(en.getSettleBankName())) {
                branchBankName = en.getSettleBankName();
            }

            //开户类型（1对公 0对私）
            if ("1".equals(accountType)) {
                // The corporate fields are filled into the corporate inputs. Otherwise the saved
                // name goes to both the editable and the read-only name views.
                llDuigongAccountPart.setVisibility(View.VISIBLE);
                //对公开户名称
                if (!TextUtils.isEmpty(en.getSettleName())) {
                    etDuigongAccountName.setText(en.getSettleName());
                }
                //对公账号
                if (!TextUtils.isEmpty(en.getSettleAccount())) {
                    etDuigongAccountNo.setText(en.getSettleAccount());
                }
            } else {
                //对私账户名
                if (!TextUtils.isEmpty(en.getSettleName())) {
                    etAccountName.setText(en.getSettleName());
                    tvAccountName.setText(en.getSettleName());
                }
                //结算卡银行预留手机号
                if (!TextUtils.isEmpty(en.getReservePhone())) {
                    etPhone.setText(en.getReservePhone());
                }
                //对私账户卡号
                if (!TextUtils.isEmpty(en.getSettleAccount())) {
                    etBankNumber.setText(en.getSettleAccount());
                }
            }
            // With dvpBy "0", the intent's account name replaces any saved name shown above,
            // keeping the displayed name equal to what click submits.
            if ("0".equals(dvpBy)) {
                accountName = getIntent().getStringExtra("accountName");
                tvAccountName.setText(accountName);
            }
            //开户行名称
            if (!TextUtils.isEmpty(en.getCardBankName())) {
                // Only the names shown on screen are set here. The matching ids were stored above.
                tvKaihuhang.setText(en.getCardBankName());
            }
            //支行名称
            if (!TextUtils.isEmpty(en.getSettleBankName())) {
                tvZhihang.setText(en.getSettleBankName());
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Results from the bank and branch pickers arrive as separate CODE and VALUE events. The
        // CODE events only update the ids, except that a different bank clears the chosen branch;
        // the VALUE events also update the shown names.
        mRxManager.on("KAIHUHANG_CODE", new Action1<String>() {
            @Override
            public void call(String s) {
                // For example, with bankCode "A", an event "B" clears the branch id, the branch
                // name and its text, so submission asks for a branch again. A repeated "A" keeps
                // the current branch.
                if (!TextUtils.equals(bankCode, s)) {
                    branchBankId = null;
                    branchBankName = null;
                    tvZhihang.setText("");
                }
                bankCode = s;
            }
        });
        mRxManager.on("KAIHUHANG_VALUE", new Action1<String>() {
            @Override
            public void call(String s) {
                bankName = s;
                tvKaihuhang.setText(bankName);
            }
        });
        mRxManager.on("ZHIHANG_CODE", new Action1<String>() {
            @Override
            public void call(String s) {
                // Only the id changes here. The shown branch name waits for the ZHIHANG_VALUE
                // event.
                branchBankId = s;
            }
        });
        mRxManager.on("ZHIHANG_VALUE", new Action1<String>() {
            @Override
            public void call(String s) {
                branchBankName = s;
                tvZhihang.setText(branchBankName);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the annotated views, or the bindings
        // would find nothing.
        setContentView(R.layout.activity_special_merchant_clearing_info1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "商户申请");
        setLeftPreShow(true);
        setIvRightShow(false);
        setRightTextCharacter("首页");
        // The right header text leaves the flow and opens the home tab.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TabHomeActivity.class);
            }
        });

        // All three extras can be null. The string comparisons below then fall through to the
        // personal layout and the editable name input.
        dvpBy = getIntent().getStringExtra("dvpBy");
        accountType = getIntent().getStringExtra("accountType");
        tmpMerNo = getIntent().getStringExtra("tmpMerNo");
        LogUtils.loge("accountType=" + accountType);

        //根据开户类型动态显示对公对私界面 0对私 1对公
        if ("1".equals(accountType)) {
            llDuigongAccountPart.setVisibility(View.VISIBLE);
            llDuisiAccountPart.setVisibility(View.GONE);
            ll_duisi_phone.setVisibility(View.GONE);
            llDuisiBankcard.setVisibility(View.GONE);
        } else {
            llDuigongAccountPart.setVisibility(View.GONE);
            llDuisiAccountPart.setVisibility(View.VISIBLE);
            ll_duisi_phone.setVisibility(View.VISIBLE);
            llDuisiBankcard.setVisibility(View.VISIBLE);
        }

        // The read-only name row and the editable name input are mutually exclusive. Which one is
        // visible decides which name click sends.
        if ("0".equals(dvpBy)) {
            accountName = getIntent().getStringExtra("accountName");
            tvAccountName.setText(accountName);
            llAccountNameTx.setVisibility(View.VISIBLE);
            llAccountNameInput.setVisibility(View.GONE);
        } else {
            llAccountNameTx.setVisibility(View.GONE);
            llAccountNameInput.setVisibility(View.VISIBLE);
        }

        //获取页面初始化数据
        addParams("mchtCd", tmpMerNo);
        // The application is looked up by mchtCd, the same temporary merchant number. The reply is
        // handled in onBack under this tag.
        sendRequestForCallback("queryWaitMerchantInfoHandle", R.string.progress_dialog_text_loading);

    }
}
