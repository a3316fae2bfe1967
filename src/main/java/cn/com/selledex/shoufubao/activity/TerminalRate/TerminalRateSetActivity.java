/*
 * Lets the user view and change a terminal's fee rates. onCreate sends queryNewPosFeeDetailHandle,
 * with parameters that depend on the flag extra. The reply fills four rows, each with a label, one
 * or two editable rates and a remark. A first-level agent can also switch the lock flag, whose
 * starting value comes from the lockstatu extra. Pressing commit requires all five rate inputs,
 * then sends terminalRateSetHandler with those rates, the terminal keys and the lock flag. A
 * successful reply opens TabHomeActivity. onSuccess tells the two replies apart by tag.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 设置终端费率页面
 */
public class TerminalRateSetActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_first_0)
    TextView tvFirst0;
    @BindView(R.id.ll_locked)
    LinearLayout ll_locked;
    @BindView(R.id.tv_lock)
    TextView tv_lock;

    @BindView(R.id.et_first_1)
    EditText etFirst1;
    @BindView(R.id.et_first_2)
    EditText etFirst2;
    @BindView(R.id.tv_first_3)
    TextView tvFirst3;

    @BindView(R.id.tv_second_0)
    TextView tvSecond0;
    @BindView(R.id.et_second_1)
    EditText etSecond1;
    @BindView(R.id.tv_second_2)
    TextView tvSecond2;

    @BindView(R.id.tv_third_0)
    TextView tvThird0;
    @BindView(R.id.et_third_1)
    EditText etThird1;
    @BindView(R.id.tv_third_2)
    TextView tvThird2;

    @BindView(R.id.tv_fourth_0)
    TextView tvFourth0;
    @BindView(R.id.et_fourth_1)
    EditText etFourth1;
    @BindView(R.id.tv_fourth_2)
    TextView tvFourth2;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * When flag is "0", serialNum holds the raw extra only until the query is queued. After that
     * it holds a JSON array of that one serial, which is the form commit sends.
     */
    private String serialNum;
    private String brandCd;
    private String flag;
    private String policyType;
    /**
     * Always ends onCreate as "Y" or "N". The lock dialog may change it later, and commit sends it
     * as setLimitFlag.
     */
    private String setLimitFlag = "";
    private String lockstatu = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rate_set);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "终端费率");

        setLeftPreShow(true);
        setIvRightShow(false);

        serialNum = getIntent().getStringExtra("serialNum");
        brandCd = getIntent().getStringExtra("brandCd");
        flag = getIntent().getStringExtra("flag");
        lockstatu = getIntent().getStringExtra("lockstatu");
        policyType = getIntent().getStringExtra("policyType");
        // With flag "0" the query names a single terminal by serial and brand code.
        if ("0".equals(flag)) {
            addParams("serialNum", "" + serialNum);
            addParams("brandCd", "" + brandCd);
            addParams("flag", "" + flag);
            sendRequestForCallback("queryNewPosFeeDetailHandle", R.string.progress_dialog_text_loading);
            // This runs after the serialNum parameter was already built, so the query carries the
            // raw serial. Only the later commit sends the serialized list, for example ["SN1"] for
            // the serial SN1.
            List<String> serialNumList = new ArrayList<String>();
            serialNumList.add(serialNum);
            serialNum = JsonUtils.serialize(serialNumList);
        } else {
            addParams("flag", "" + flag);
            if ("1".equals(SfbApplication.mUser.getActivityType())) {
                addParams("policyType", policyType);
            }
            sendRequestForCallback("queryNewPosFeeDetailHandle", R.string.progress_dialog_text_loading);
        }
        // Only first-level agents see the lock row and get a click handler on it. Other users keep
        // the layout's visibility and cannot change the flag.
        if ("1".equals(SfbApplication.mUser.getFirstLevelAgent())) {
            ll_locked.setVisibility(View.VISIBLE);
            ll_locked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] mString = {"开启", "关闭"};
                    final NormalListDialog dialog = new NormalListDialog(context, mString);
                    dialog.title("请选择").titleBgColor(Color.parseColor("#3096FF")).show();
                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The order of mString decides the value: position 0 ("开启") sets "Y"
                            // and position 1 ("关闭") sets "N". The label shows the chosen item.
                            if (position == 0) {
                                setLimitFlag = "Y";
                            } else if (position == 1) {
                                setLimitFlag = "N";
                            }
                            tv_lock.setText(mString[position]);
                            dialog.dismiss();
                        }
                    });
                }
            });
        }

        // The starting flag is set for every user, including those who cannot open the dialog.
        // Only "1" gives "Y", and any other value gives "N".
        if (lockstatu.equals("1")) {
            tv_lock.setText("开启");
            setLimitFlag = "Y";
        } else {
            setLimitFlag = "N";
            tv_lock.setText("关闭");
        }
        LogUtils.loge("brandCd=" + brandCd + ",serialNum=" + serialNum);
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The tag picks the handler: the initial query fills the form, and the commit reply
        // reports the result. Other tags are ignored apart from the base class call.
        if ("queryNewPosFeeDetailHandle".equals(tag)) {
            LogUtils.loge(jsonData.toString());
            TerminalRateSetInitEntity terminalRateSetInitEntity = new Gson().fromJson(jsonData.toString(), TerminalRateSetInitEntity.class);
            if ("0000".equals(terminalRateSetInitEntity.getCode())) {
                TerminalRateSetInitEntity.ResultBeanBean resultBeanBean = terminalRateSetInitEntity.getResultBean();

                // Expects the fee list to hold at least four entries. Entry 0 fills row one with
                // its label, percent, maximum and remark. Entries 1 to 3 fill rows two to four
                // with a label, a percent and a remark.
                String headText2 = resultBeanBean.getFee().get(0).getFeeRemark();
                String t1Credit = resultBeanBean.getFee().get(0).getMchtFeeMd();
                String dt0Standard = resultBeanBean.getFee().get(0).getMchtFeePercent();
                String dt0Worth = resultBeanBean.getFee().get(0).getMchtFeePctMax();

                String t1Debit = resultBeanBean.getFee().get(1).getMchtFeeMd();
                String headText4 = resultBeanBean.getFee().get(1).getFeeRemark();
                String dt1Standard = resultBeanBean.getFee().get(1).getMchtFeePercent();

                String t0Credit = resultBeanBean.getFee().get(2).getMchtFeeMd();
                String headText6 = resultBeanBean.getFee().get(2).getFeeRemark();
                String dt1Worth = resultBeanBean.getFee().get(2).getMchtFeePercent();

                String t0Debit = resultBeanBean.getFee().get(3).getMchtFeeMd();
                String headText8 = resultBeanBean.getFee().get(3).getFeeRemark();
                String dt0Standard2 = resultBeanBean.getFee().get(3).getMchtFeePercent();

                // The "" + prefix shows the text "null" for any field the reply leaves out.
                tvFirst0.setText("" + t1Credit);
                etFirst1.setText("" + dt0Standard);
                etFirst2.setText("" + dt0Worth);
                tvFirst3.setText("" + headText2);

                tvSecond0.setText("" + t1Debit);
                etSecond1.setText("" + dt1Standard);
                tvSecond2.setText("" + headText4);

                tvThird0.setText("" + t0Credit);
                etThird1.setText("" + dt1Worth);
                tvThird2.setText("" + headText6);

                tvFourth0.setText("" + t0Debit);
                etFourth1.setText("" + dt0Standard2);
                tvFourth2.setText("" + headText8);

            } else {
                showToast(terminalRateSetInitEntity.getDesc(), false);
            }
        } else if ("terminalRateSetHandler".equals(tag)) {
            LogUtils.loge(jsonData.toString());
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            // Only code "0000" counts as saved. Any other code shows the reply's desc, and the
            // form stays open for another try.
            if ("0000".equals(baseEntity.getCode())) {
                showToast("设置成功", false);
                startActivity(TabHomeActivity.class);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @OnClick({R.id.btn_commit})
    public void click(View v) {
        // A repeated click that AntiShake reports for this button id ends the handler before any
        // input is read.
        if (AntiShake.check(v.getId())) {   //判断是否多次点击
            return;
        }
        // The inputs map to parameters as follows: etFirst1 and etFirst2 give toDebitFee and
        // toDebitMax, etSecond1 gives toCreditFee, etThird1 gives tzDebitFee, and etFourth1 gives
        // tzCreditFee.
        String toDebitFee = etFirst1.getText().toString().trim();
        String toDebitMax = etFirst2.getText().toString().trim();
        String toCreditFee = etSecond1.getText().toString().trim();
        String tzDebitFee = etThird1.getText().toString().trim();
        String tzCreditFee = etFourth1.getText().toString().trim();

        // Each of the five values must be non-empty after trimming, so an input of only spaces
        // blocks the request. The values are sent as typed, with no numeric check.
        if (!TextUtils.isEmpty(toDebitFee) && !TextUtils.isEmpty(toDebitMax) && !TextUtils.isEmpty(toCreditFee) &&
                !TextUtils.isEmpty(tzDebitFee) && !TextUtils.isEmpty(tzCreditFee)) {
            // The user id, serial and brand code come from fields set in onCreate. With flag "0",
            // serialNum here is the JSON list form.
            addParams("id", "" + SfbApplication.mUser.getId());
            addParams("serialNum", "" + serialNum);
            addParams("brandCd", "" + brandCd);
            addParams("toDebitFee", "" + toDebitFee);
            addParams("toDebitMax", "" + toDebitMax);
            addParams("toCreditFee", "" + toCreditFee);
            addParams("tzDebitFee", "" + tzDebitFee);
            addParams("tzCreditFee", "" + tzCreditFee);
            addParams("setLimitFlag", setLimitFlag);
            // policyType is sent with the commit whenever flag is "1", whatever the user's
            // activity type. The query in onCreate uses a different condition.
            if ("1".equals(flag)) {
                addParams("policyType", policyType);
            }
            sendRequestForCallback("terminalRateSetHandler", R.string.progress_dialog_text_loading);
        } else {
            showToast("请输入未填写数据", false);
        }
    }
}
