/*
 * Collects or edits the bank account that invoicing withdrawals are paid to: province and city,
 * bank, branch, account holder name and card number. The province/city and bank lists are fetched
 * on demand and shown in OptionsPickerView pickers, and the branch is picked in
 * SelectBankActivity. Each choice stores a code (provinceId, cityId, bankId, bankBranchId) beside
 * its displayed text. Choices cascade: a new province/city clears bank and branch, and a new bank
 * clears the branch. Submitting sends agentInvoicingWithdrawal; in update mode success returns
 * RESULT_OK to the caller, otherwise it opens CashOrderApplyAc to continue the application.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.SelectBankActivity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipBCBranchEntity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipBCProCityEntity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipProCityResult;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.tx.entity.CashOrderBankEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Bank;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CashOrderForBankApplyAc extends AbstractBaseActivity {

    @BindView(R.id.tv_openingProvince)
    TextView tv_openingProvince;
    @BindView(R.id.tv_bankBranch)
    TextView tv_bankBranch;
    @BindView(R.id.tv_bankBranchId)
    TextView tv_bankBranchId;
    @BindView(R.id.et_bankAcctName)
    EditText et_bankAcctName;
    @BindView(R.id.et_cardNo)
    EditText et_cardNo;

    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * 开票金额
     */
    private String kaipiaoMoney;
    private String taxPointType;

    /**
     * Province list from queryBankAreaHandle, where each entry's getList holds its cities. It is
     * loaded once and reused while it is non-empty.
     */
    private List<VipBCProCityEntity> mProvinces;
    /**
     * Branch returned by SelectBankActivity; only its name and id are copied out.
     */
    private BankBranch checkBranch;
    private List<Bank> banks;
    /**
     * Neither paging value changes in this class, so the bank query always asks for page 1 with up
     * to 200 entries.
     */
    private int curPageNum = 1;
    private int pageSize = 200;
    private String provinceId;
    private String cityId;
    private String bankBranchId;

    /**
     * Picker modes passed to showOptionsView; each mode chooses both the data shown and how a
     * selection is applied.
     */
    private static final int SHOW_PROVINCE_CITY = 0;
    private static final int SHOW_BANK_NAME = 1;
    /**
     * Request code for SelectBankActivity. Its result is matched against
     * SelectBankActivity.RETURN_BRANCH_ID, not RESULT_OK.
     */
    private int REQUEST_BRANCH_ID = 1000;
    private String bankId;

    /**
     * Parallel to mProvinces: entry i holds the city names of province i and supplies the picker's
     * second column.
     */
    private List<List<String>> cityNames = new ArrayList<>();
    /**
     * True when opened from the apply screen to edit. It decides the title, the button label and
     * what a successful save does.
     */
    private boolean isUpdate;

    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
        LogUtils.loge(resultBean.toString());
        if ("agentInvoicingWithdrawal".equals(tag)){
            BaseEntity databean = new Gson().fromJson(resultBean.toString(),BaseEntity.class);
            if (databean!=null){
                if ("0000".equals(databean.getCode())){
                    // Update mode: once the server message is acknowledged, RESULT_OK makes
                    // CashOrderApplyAc refetch the bank record.
                    if (isUpdate){
                        dialogshowToast.setMessage(databean.getDesc()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }).create(0).show();
                    }else {
                        // Add mode: continues to the apply screen with the amount and tax point
                        // forwarded. No bank record is passed, so isAddComplete makes that screen
                        // fetch the one just saved.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isAddComplete",true);
                        bundle.putString("kaipiaoMoney",kaipiaoMoney);
                        bundle.putString("taxPointType",taxPointType);
                        startActivity(CashOrderApplyAc.class,bundle);
                        finish();
                    }
                }else {
                    showToastComm(databean.getCode(),databean.getDesc(),false);
                }
            }
        }else if (tag.equals("queryBankAreaHandle")){
            VipProCityResult en = new Gson().fromJson(resultBean.toString(), VipProCityResult.class);
            if (en!=null){
                if("0000".equals(en.getCode())){
                    mProvinces = en.getResultBean().getDataList();
                    if (mProvinces != null && mProvinces.size()>0){
                        // Builds cityNames in province order so picker indexes line up. A province
                        // without cities still gets an empty list, which keeps later positions
                        // aligned.
                        for (int i = 0; i < mProvinces.size(); i++) {
                            VipBCProCityEntity p = mProvinces.get(i);
                            List<VipBCProCityEntity> cities = p.getList();
                            List<String> tempCity = new ArrayList<>();
                            if (cities!=null && cities.size()>0){
                                for (int j = 0; j < cities.size(); j++) {
                                    tempCity.add(cities.get(j).getName());
                                }
                            }
                            cityNames.add(tempCity);
                        }
                    }
                    showOptionsView(SHOW_PROVINCE_CITY,"选择省市");
                    // Re-enables the province field that was made unclickable while the list
                    // loaded; this is done on both success and failure.
                    tv_openingProvince.setClickable(true);
                    setShowProgress(true);
                }else {
                    tv_openingProvince.setClickable(true);
                    setShowProgress(true);
                    showToastComm(en.getCode(),en.getDesc(),false);
                }
            }
        }else if (tag.equals("queryHeadBankHandler")){
            VipBCBranchEntity vipBCBranchEntity = new Gson().fromJson(resultBean.toString(), VipBCBranchEntity.class);
            if (vipBCBranchEntity!=null){
                if("0000".equals(vipBCBranchEntity.getCode())){
                    // The bank list is refetched on every tap, for the provinceId and cityId
                    // current at that time.
                    banks = vipBCBranchEntity.getResultBean().getDataList();
                    showOptionsView(SHOW_BANK_NAME,"选择开户行");
                    tv_bankBranch.setClickable(true);
                    setShowProgress(true);
                }else {
                    showToastComm(vipBCBranchEntity.getCode(),vipBCBranchEntity.getDesc(),false);
                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cashorder_forbank);
        ButterKnife.bind(this);

        taxPointType = getIntent().getStringExtra("taxPointType");
        kaipiaoMoney = getIntent().getStringExtra("kaipiaoMoney");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        initCustomActionBar(R.layout.include_header, isUpdate?"修改开票提现信息":"完善开票提现信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        CashOrderBankEntity.ResultBeanBean cashOrderBank = (CashOrderBankEntity.ResultBeanBean) getIntent().getSerializableExtra("cashOrderBank");
        initData(cashOrderBank);
    }

    /**
     * Prefills every field and its stored code from an existing record. With no record the form
     * starts empty and tv_next keeps its layout label.
     */
    private void initData(CashOrderBankEntity.ResultBeanBean cashOrderBank) {
        if (cashOrderBank!=null){
            tv_openingProvince.setText(cashOrderBank.getProvCityCode());
            provinceId = cashOrderBank.getProvinceCode();
            cityId = cashOrderBank.getCityCode();
            tv_bankBranch.setText(cashOrderBank.getBankName());
            bankId = cashOrderBank.getBankCode();
            tv_bankBranchId.setText(cashOrderBank.getBankBranchName());
            bankBranchId = cashOrderBank.getBankBranchCode();

            et_bankAcctName.setText(cashOrderBank.getBankAcctName());
            et_cardNo.setText(cashOrderBank.getCardNo());

            tv_next.setText(isUpdate?"保存":"下一步");
        }
    }

    @OnClick({R.id.tv_openingProvince,R.id.tv_bankBranch,R.id.tv_bankBranchId,R.id.tv_next})
    public void click(View view){
        if (AntiShake.check(view.getId())){
            return;
        }
        switch (view.getId()){
            case R.id.tv_openingProvince:
                // The area list is requested only on first use. The field stays unclickable until
                // the reply arrives, so repeated taps cannot send duplicate requests.
                if (mProvinces == null ||mProvinces.size()==0){
                    tv_openingProvince.setClickable(false);
                    setShowProgress(false);
                    addParams("","");
                    sendRequestForCallback("queryBankAreaHandle", R.string.progress_dialog_text_loading);
                }else {
                    tv_openingProvince.setClickable(true);
                    showOptionsView(SHOW_PROVINCE_CITY,"选择省市");
                }
                break;
            case R.id.tv_bankBranch:
                // A bank can be chosen only after a province/city, because the bank query is
                // filtered by provinceId and cityId.
                if (TextUtils.isEmpty(tv_openingProvince.getText())){
                    showToast("请选择开户省市",false);
                    return;
                }
                setShowProgress(false);
                addParams("provinceId",provinceId);
                addParams("cityId",cityId);
                addParams("pageNum",""+curPageNum);
                addParams("pageSize",""+pageSize);
                sendRequestForCallback("queryHeadBankHandler",R.string.progress_dialog_text_loading);
                break;
            case R.id.tv_bankBranchId:
                if (TextUtils.isEmpty(tv_bankBranch.getText())){
                    showToast("请选择开户行",false);
                    return;
                }
                // SelectBankActivity receives the province, city and bank codes, and its choice
                // comes back through onActivityResult.
                Intent intent = new Intent(this,SelectBankActivity.class);
                intent.putExtra("provinceId",provinceId);
                intent.putExtra("bankId",bankId);
                intent.putExtra("cityId",cityId);
                startActivityForResult(intent,REQUEST_BRANCH_ID);
                break;
            case R.id.tv_next:
                // Fields are checked in screen order, and the first empty one shows its own hint
                // as the message, so each of these views needs a hint in the layout.
                if (TextUtils.isEmpty(tv_openingProvince.getText())){
                    showToast(tv_openingProvince.getHint().toString(),false);
                    return;
                }
                if (TextUtils.isEmpty(tv_bankBranch.getText())){
                    showToast(tv_bankBranch.getHint().toString(),false);
                    return;
                }
                if (TextUtils.isEmpty(tv_bankBranchId.getText())){
                    showToast(tv_bankBranchId.getHint().toString(),false);
                    return;
                }
                if (TextUtils.isEmpty(et_bankAcctName.getText())){
                    showToast(et_bankAcctName.getHint().toString(),false);
                    return;
                }
                if (TextUtils.isEmpty(et_cardNo.getText())){
                    showToast(et_cardNo.getHint().toString(),false);
                    return;
                }
                // Only the account, holder name, card number, and branch code and name are sent.
                // The province, city and bank codes serve only to narrow the pickers and the
                // branch search.
                addParams("accountNo",SfbApplication.mUser.getAccountNo());
                addParams("bankAcctName",et_bankAcctName.getText());
                addParams("cardNo",et_cardNo.getText().toString());
                addParams("bankBranchCode",bankBranchId);
                addParams("bankBranchName",tv_bankBranchId.getText().toString());
                sendRequestForCallback("agentInvoicingWithdrawal", R.string.progress_dialog_text_loading);
                break;
        }
    }

    /**
     * Shows a one- or two-column picker over the loaded lists, and the callback reads the same
     * lists by index. For example, with the province picker, options1 = 2 and option2 = 0 puts
     * province 2's name followed by its first city name into the field. It also sets provinceId
     * and cityId to the codes of those entries and clears the bank and branch texts.
     */
    private void showOptionsView(final int tag,String title) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx;
                        if (tag == SHOW_PROVINCE_CITY){
                            tx = mProvinces.get(options1).getName()
                                    + cityNames.get(options1).get(option2);
                            tv_openingProvince.setText(tx);
                            provinceId = mProvinces.get(options1).getCode();
                            cityId = mProvinces.get(options1).getList().get(option2).getCode();

                            // Clearing these texts makes the user pick bank and branch again,
                            // since the branch step and submit both check them.
                            tv_bankBranch.setText("");
                            tv_bankBranchId.setText("");
                        }else if (tag == SHOW_BANK_NAME){
                            tx = banks.get(options1).getBankName();
                            tv_bankBranch.setText(tx);
                            bankId = banks.get(options1).getBankId();

                            // A new bank clears the branch text, which submit requires, so a
                            // branch must be picked again.
                            tv_bankBranchId.setText("");
                        }
                    }
                }).setTitleText(title)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        if (tag == SHOW_PROVINCE_CITY){
            // mProvinces supplies the first column and cityNames the second.
            pvOptions.setPicker(mProvinces,cityNames);
        }else if (tag ==SHOW_BANK_NAME){
            pvOptions.setPicker(banks);
        }
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result code matches, data carries the chosen BankBranch under the branchBank
        // key.
        if (requestCode == REQUEST_BRANCH_ID && resultCode == SelectBankActivity.RETURN_BRANCH_ID){
            checkBranch = (BankBranch) data.getSerializableExtra("branchBank");
            tv_bankBranchId.setText(checkBranch.getBranchBankName());
            bankBranchId = checkBranch.getBranchBankId();
        }
    }
}
