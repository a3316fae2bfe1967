/*
 * Runs one step of a merchant application form: it fills fee, capping and scan-type inputs from an
 * ApplyQueryEntity passed in the Intent, then on the next button checks the required fields and
 * sends them with the request tag "merchantsApplyFour". The string fields prefixed sb hold the
 * option codes that are sent. Checkbox clicks update those codes and then rebuild section
 * visibility through notifyLayoutStatus. A successful response opens ApplyMerchant5Activity with
 * data from the response. View fields must be bound before dealData runs, because dealData writes
 * into them.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryFourEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The view fields below are assigned by ApplyMerchant4Activity_ViewBinding and set back to null by
 * its unbind, so they may only be used between binding and unbinding.
 */
public class ApplyMerchant4Activity extends AbstractBaseActivity {


    CheckBox cb_tOneDebitCardFlag;
    EditText et_tOneDebitCardFee;
    EditText et_tOneDebitCardCapping;
    EditText et_tOneDebitCardAward;
    EditText et_tOneCreditCardFee;
    CheckBox cb_tZeroDebitCardFlag;
    EditText et_tZeroDebitCardFee;
    EditText et_tZeroCreditCardFee;
    CheckBox cb_unionScanType_t1;
    CheckBox cb_unionScanType_d0;
    EditText et_unionScanBelow;
    EditText et_unionScanAbove;
    CheckBox cb_onlineScanType_d0;
    CheckBox cb_onlineScanType_t1;
    EditText et_onlineScanFee;
    EditText et_onlineScanTeach;
    EditText et_onlineScanPrefer;

    //信用卡封顶
    EditText et_tZeroCreditCardCapping;
    //信用卡交易奖励
    EditText et_tZeroCreditCardAward;

    LinearLayout ll_cardpay;
    LinearLayout ll_unionpay_scancode;
    LinearLayout ll_wechat_alipay;
    LinearLayout ll_education;
    /**
     * Shown or hidden by notifyLayout from showtOneDebitCardAwardFlag; when shown,
     * et_tOneDebitCardAward becomes required on submit.
     */
    LinearLayout ll_showtOneDebitCardAwardFlag;//T+1 借记卡奖励
    /**
     * Its visibility follows showtZeroCreditCardAwardFlag, not a debit-card flag.
     */
    LinearLayout ll_showtZeroDebitCardAwardFlag;//T+0 贷记卡奖励

    /**
     * Read from the Intent in onCreate and always sent as the first request parameter.
     */
    private String tmpMerNo;
    private String resultDetail;

    /**
     * Each sb field holds the code sent to the server. The flags use "1"/"0"; the scan types use
     * "0" or "1" for the two options and "2" for none. dealData overwrites these defaults when
     * saved data exists.
     */
    private String sbTOneDebitCardFlag = "1";//T+1 是否开通借记卡
    private String sbTZeroDebitCardFlag = "0";//T+0 是否开通
    private String sbOnlineScanType = "2";//微信支付宝扫码类型 d0/t1 2:不开通
    private String sbUnionScanType = "2";//银联扫码类型 d0/t1 2:不开通
    private String sbPosTransfer = "0";//pos是否有划款功能
    private String sbFlagD1 = "0";

    /**
     * Controls both whether ll_education is shown and whether et_onlineScanTeach and
     * et_onlineScanPrefer are required on submit.
     */
    private boolean educationFlag;
    CheckBox cb_openDayOne;

    /**
     * Copied from the result bean in dealData. If the bean is null they stay false, which hides
     * both award rows and keeps the T+1 award optional.
     */
    private boolean showtOneDebitCardAwardFlag;
    private boolean showtZeroCreditCardAwardFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_merchant4);
        // Binding must come before dealData, which reads every bound view. The ButterKnife.bind
        // return value is not kept.
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header_right_textview, "商户申请");
        setRightTextCharacter("首页");
        setLeftPreShow(true);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TabHomeActivity.class);
            }
        });
        // tmpMerNo may be null if the extra is absent; it is still passed to addParams on submit.
        tmpMerNo = getIntent().getStringExtra("tmpMerNo");
        ApplyQueryEntity queryEntity = (ApplyQueryEntity) getIntent().getSerializableExtra("queryEntity");

        // queryEntity is cast from a serializable extra and dereferenced at once in dealData, so
        // the caller has to supply it.
        dealData(queryEntity);

    }

    /**
     * Prefills the form when the code is "0000" and otherwise shows the server's desc. With no
     * result bean, or no step-four DTO, it returns early: the sb defaults stay and
     * notifyLayoutStatus is never called, so sections keep their layout visibility.
     */
    private void dealData(ApplyQueryEntity queryEntity) {
        if (TextUtils.equals("0000", queryEntity.getCode())) {
            ApplyQueryFourEntity applyQueryFourEntity = null;
            if (queryEntity.getResultBean() != null) {
                showtOneDebitCardAwardFlag = queryEntity.getResultBean().showtOneDebitCardAwardFlag();
                showtZeroCreditCardAwardFlag = queryEntity.getResultBean().showtZeroCreditCardAwardFlag();
                educationFlag = queryEntity.getResultBean().isEducationFlag();
                // Runs before the capping text is set below, so the text watcher it attaches
                // already sees that setText and enables or disables the award field to match the
                // saved capping.
                notifyLayout();
                applyQueryFourEntity = queryEntity.getResultBean().getMerchantsApplyFourDto();
            }

            if (applyQueryFourEntity == null)
                return;
            et_tOneDebitCardFee.setText(applyQueryFourEntity.gettOneDebitCardFee());
            et_tOneDebitCardCapping.setText(applyQueryFourEntity.gettOneDebitCardCapping());
            et_tOneDebitCardAward.setText(applyQueryFourEntity.gettOneDebitCardAward());
            et_tOneCreditCardFee.setText(applyQueryFourEntity.gettOneCreditCardFee());

            cb_tZeroDebitCardFlag.setChecked(applyQueryFourEntity.gettZeroDebitCardFlag());
            et_tZeroDebitCardFee.setText(applyQueryFourEntity.gettZeroDebitCardFee());
            et_tZeroCreditCardFee.setText(applyQueryFourEntity.gettZeroCreditCardFee());
            et_tZeroCreditCardCapping.setText(applyQueryFourEntity.gettZeroCreditCardCapping());
            et_tZeroCreditCardAward.setText(applyQueryFourEntity.gettZeroCreditCardAward());

            // A stored "1" checks t1 and "0" checks d0. Any other value, such as "2", leaves both
            // unchecked.
            cb_unionScanType_t1.setChecked(TextUtils.equals("1", applyQueryFourEntity.getUnionScanType()));
            cb_unionScanType_d0.setChecked(TextUtils.equals("0", applyQueryFourEntity.getUnionScanType()));
            et_unionScanBelow.setText(applyQueryFourEntity.getUnionScanBelow());
            et_unionScanAbove.setText(applyQueryFourEntity.getUnionScanAbove());

            cb_onlineScanType_d0.setChecked(TextUtils.equals("0", applyQueryFourEntity.getOnlineScanType()));
            cb_onlineScanType_t1.setChecked(TextUtils.equals("1", applyQueryFourEntity.getOnlineScanType()));
            et_onlineScanFee.setText(applyQueryFourEntity.getOnlineScanFee());
            et_onlineScanTeach.setText(applyQueryFourEntity.getOnlineScanTeach());
            et_onlineScanPrefer.setText(applyQueryFourEntity.getOnlineScanPrefer());

            //采用保存数据
            sbTOneDebitCardFlag = applyQueryFourEntity.gettOneDebitCardFlag();//T+1 是否开通借记卡
            sbTZeroDebitCardFlag = applyQueryFourEntity.gettZeroDebitCardFlag2();//T+0 是否开通
            sbOnlineScanType = applyQueryFourEntity.getOnlineScanType();
            sbUnionScanType = applyQueryFourEntity.getUnionScanType();
            cb_openDayOne.setChecked(TextUtils.equals("1", applyQueryFourEntity.getFlagD1()));
            sbFlagD1 = applyQueryFourEntity.getFlagD1();

            notifyLayoutStatus(applyQueryFourEntity);

        } else {
            showToast(queryEntity.getDesc(), false);
        }
    }


    /**
     * Adds a new TextWatcher on every call; dealData calls it once per onCreate.
     */
    private void notifyLayout() {
        ll_showtOneDebitCardAwardFlag.setVisibility(showtOneDebitCardAwardFlag ? View.VISIBLE : View.GONE);
        ll_showtZeroDebitCardAwardFlag.setVisibility(showtZeroCreditCardAwardFlag ? View.VISIBLE : View.GONE);

        et_tZeroCreditCardCapping.addTextChangedListener(new MyTextWatcher(et_tZeroCreditCardCapping));
    }

    // 封顶金额在 20 到 999 之间时才允许填写交易奖励
    public class MyTextWatcher implements TextWatcher {
        private EditText editText;

        public MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Examples: "" gives disabled; "19.5" is below 20, so disabled; "20" and "999" are
            // enabled because both bounds are inclusive; "1000" is disabled; "abc" fails to parse,
            // becomes 0 and is disabled.
            String money = String.valueOf(s);
            double amount;
            try {
                amount = TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (TextUtils.isEmpty(money) || 20 > amount || 999 < amount) {
                et_tZeroCreditCardAward.setEnabled(false);
            } else {
                et_tZeroCreditCardAward.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Only the T+0 flag and the two scan types are read from the entity; ll_education uses the
     * activity's educationFlag. A scan type of "2" hides its section, and any other value,
     * including null, shows it.
     */
    private void notifyLayoutStatus(ApplyQueryFourEntity applyQueryFourEntity) {
        ll_cardpay.setVisibility(applyQueryFourEntity.gettZeroDebitCardFlag() ? View.VISIBLE : View.GONE);
        ll_unionpay_scancode.setVisibility(TextUtils.equals("2", applyQueryFourEntity.getUnionScanType()) ? View.GONE : View.VISIBLE);
        ll_wechat_alipay.setVisibility(TextUtils.equals("2", applyQueryFourEntity.getOnlineScanType()) ? View.GONE : View.VISIBLE);
        ll_education.setVisibility(educationFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("merchantsApplyFour".equals(tag)) {
            LogUtils.loge("four下一步" + jsonData.toString());
            Gson gson = new Gson();
            ApplyQueryEntity applyQueryEntity = gson.fromJson(jsonData.toString(), ApplyQueryEntity.class);
            if (applyQueryEntity != null && TextUtils.equals("0000", applyQueryEntity.getCode())) {
                if (applyQueryEntity.getResultBean() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tmpMerNo", applyQueryEntity.getResultBean().getTmpMerNo());
                    bundle.putBoolean("existMutilTerminal", applyQueryEntity.getResultBean().isExistShopTerminalNumber());
                    bundle.putSerializable("merchantsApplyFiveDto", applyQueryEntity.getResultBean().getMerchantsApplyFiveDto());
                    startActivity(ApplyMerchant5Activity.class, bundle);
                } else {
                    showToast("暂无数据", false);
                }
            } else {
                showToast(applyQueryEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onResume() {
        // The extra is read on every resume, so its toast repeats each time the screen returns to
        // the foreground while the Intent still carries it.
        super.onResume();
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) showToast(resultDetail, false);
    }

    /**
     * Every bound clickable view routes here through the binding's debounced listeners.
     */
    public void click(View view) {

        switch (view.getId()) {

            case R.id.btn_next://下一步

                // Parameters are added in order as each group passes its check. A failed check
                // shows a toast and returns before sendRequestForCallback.
                addParams("tmpMerNo", tmpMerNo);
                //T+1执行
                addParams("tOneDebitCardFlag", sbTOneDebitCardFlag);
                // The T+1 award is required only when its row is shown.
                if (showtOneDebitCardAwardFlag) {
                    if (dealEditTextEmpty(et_tOneDebitCardFee, et_tOneDebitCardCapping, et_tOneDebitCardAward, et_tOneCreditCardFee))
                        return;
                } else {
                    if (dealEditTextEmpty(et_tOneDebitCardFee, et_tOneDebitCardCapping, et_tOneCreditCardFee))
                        return;
                }

                //T+0执行
                addParams("tZeroDebitCardFlag", sbTZeroDebitCardFlag);
                // The T+0 fee fields are required only while the T+0 checkbox is checked, though
                // the flag code is sent either way.
                if (cb_tZeroDebitCardFlag.isChecked()) {
                    if (dealEditTextEmpty(et_tZeroDebitCardFee, et_tZeroCreditCardFee)) return;
                }
                //信用卡封顶  有值时才提交
                if (!TextUtils.isEmpty(et_tZeroCreditCardCapping.getText())) {
                    if (dealEditTextEmpty(et_tZeroCreditCardCapping)) return;
                }
                //信用卡交易奖励  可编辑且有值时才提交
                if (et_tZeroCreditCardAward.isEnabled()) {
                    if (!TextUtils.isEmpty(et_tZeroCreditCardAward.getText())) {
                        if (dealEditTextEmpty(et_tZeroCreditCardAward)) return;
                    }
                }
                //T+1执行 银联扫码类型 d0t1 && 单笔费率 && 单笔封顶
                addParams("unionScanType", sbUnionScanType);
                // Either scan type being checked makes both union fields required.
                if (cb_unionScanType_t1.isChecked() || cb_unionScanType_d0.isChecked()) {
                    if (dealEditTextEmpty(et_unionScanBelow, et_unionScanAbove)) return;
                }
                //T+1执行 微信支付宝费率 d0t1 && 老师 && 有小惠助手
                addParams("onlineScanType", sbOnlineScanType);
                if (cb_onlineScanType_d0.isChecked() || cb_onlineScanType_t1.isChecked()) {
                    if (dealEditTextEmpty(et_onlineScanFee)) return;
                    // The teach and prefer fields are extra required fields only when
                    // educationFlag is set and an online scan type is chosen.
                    if (educationFlag) {
                        if (dealEditTextEmpty(et_onlineScanTeach, et_onlineScanPrefer)) return;
                    }
                }
                addParams("flagD1", sbFlagD1);
                // The reply comes back through onSuccess with this same tag.
                sendRequestForCallback("merchantsApplyFour", R.string.progress_dialog_text_loading);
                break;

            case R.id.cb_tZeroDebitCardFlag://T+0是否开通借记卡
                sbTZeroDebitCardFlag = cb_tZeroDebitCardFlag.isChecked() ? "1" : "0";
                dealViewCheckStatus(false);
                break;
            case R.id.cb_unionScanType_t1://银联扫码类型
                // Checking t1 gives "1" and unchecking it gives "2" (none); dealViewCheckStatus
                // then clears d0, so only one type stays selected.
                sbUnionScanType = cb_unionScanType_t1.isChecked() ? "1" : "2";
                dealViewCheckStatus(true, cb_unionScanType_t1, cb_unionScanType_d0);
                break;
            case R.id.cb_unionScanType_d0:
                sbUnionScanType = cb_unionScanType_d0.isChecked() ? "0" : "2";
                dealViewCheckStatus(true, cb_unionScanType_d0, cb_unionScanType_t1);
                break;
            case R.id.cb_onlineScanType_d0://T+1 微信支付宝费率类型
                sbOnlineScanType = cb_onlineScanType_d0.isChecked() ? "0" : "2";
                dealViewCheckStatus(true, cb_onlineScanType_d0, cb_onlineScanType_t1);
                break;
            case R.id.cb_onlineScanType_t1:
                sbOnlineScanType = cb_onlineScanType_t1.isChecked() ? "1" : "2";
                dealViewCheckStatus(true, cb_onlineScanType_t1, cb_onlineScanType_d0);
                break;
            case R.id.cb_openDayOne:
                sbFlagD1 = cb_openDayOne.isChecked() ? "1" : "0";
                break;
        }
    }

    /**
     * Walks the fields in order. Each non-empty field adds a parameter keyed by its view tag. At
     * the first empty field it shows that field's content description and returns true. It returns
     * false only if every field is filled. Example (a filled, b empty): a's parameter is added,
     * b's description is shown, and the result is true.
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {

        boolean resultBean = true;
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
                showToast(editTexts[i].getContentDescription().toString(), false);
                resultBean = true;
                break;
            }
            resultBean = false;
            addParams(editTexts[i].getTag().toString(), editTexts[i].getText().toString());
        }
        return resultBean;

    }

    /**
     * When isType is true, checkBoxes[0] is the box just clicked and checkBoxes[1] is its partner;
     * the partner is cleared only if the clicked box ended up checked. Visibility is then rebuilt
     * from the current sb codes through a three-argument ApplyQueryFourEntity.
     */
    private void dealViewCheckStatus(boolean isType, CheckBox... checkBoxes) {

        if (isType) {
            if (checkBoxes[0].isChecked()) {
                checkBoxes[1].setChecked(false);
            }
        }
        notifyLayoutStatus(new ApplyQueryFourEntity(sbTZeroDebitCardFlag, sbUnionScanType, sbOnlineScanType));
    }

}
