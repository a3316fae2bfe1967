/*
 * Loads one agent's profit rules for a single policy, lets the user edit them and submits them
 * back. onCreate reads the agent number, policy name, policy number and add/modify flag from the
 * intent, then queries "queryAgentProfitRuleByOneHandler". The first entry of the reply fills a
 * list of category rows and the percent field (et_fenrun). Text watchers write each edit straight
 * into the row beans, with -1 for an empty or unparsable value. The commit button's onClickView
 * turns those same beans into maps, serializes them and sends "updateProfitInfoByAgentHandler",
 * whose reply shows in a toast.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentModifyEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 政策修改
 */
public class AgentPolicyModifyActivity extends AbstractBaseActivity {

    TextView tv_accountNO;

    NestedScrollView nsv_layout;
    RecyclerView rvq1;
    EditText et_fenrun;
    TextView tv_fenruntitle;
    TextView tv_empty;

    TextView tv_policyName;


    /**
     * Rebuilt from allList on each commit and serialized as the profitRuleList parameter. Raw
     * HashMap values mix numbers and empty strings.
     */
    private ArrayList<HashMap> profitRuleList = new ArrayList<>();

    /**
     * Holds the same DateBean objects the adapter shows, so the row watchers' edits are here when
     * onClickView builds the request.
     */
    private List<AgentModifyEntry.ResultBeanBean.DataListBean.DateBean> allList = new ArrayList<>();


    /**
     * percent starts as the server's value and then follows the percent field's text. setFlag ("0"
     * add, "1" modify) and policyNo go into the update request unchanged.
     */
    private String agentNo, setFlag, percent, policyNo;

    private ListAdapter0 adapterQ1;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Logs the whole reply for every tag under the PolicyModify log tag.
        Log.e("PolicyModify", "jsonData==" + jsonData);
        super.onSuccess(jsonData, tag);
        if ("queryAgentProfitRuleByOneHandler".equals(tag)) {
            AgentModifyEntry entity = new Gson().fromJson(jsonData.toString(), AgentModifyEntry.class);
            if ("0000".equals(entity.getCode())) {

                List<AgentModifyEntry.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();

                // A null or empty data list, like a null first entry below, hides the form and
                // shows the empty view.
                if (dataList != null && dataList.size() > 0) {

                    // Only the first data entry is used; any later entries are ignored.
                    AgentModifyEntry.ResultBeanBean.DataListBean dataListBean = dataList.get(0);

                    if (dataListBean != null) {

                        nsv_layout.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);

                        // Takes the reply's row list itself, without copying, so the adapter and
                        // the commit code share one list.
                        allList = dataListBean.getDate();
                        adapterQ1.setNewData(allList);

                        //分润
                        AgentModifyEntry.ResultBeanBean.DataListBean.PercentBean percentBean = dataListBean.getPercent();
                        if (percentBean != null) {
                            // Range title built from two amounts, e.g. limitAmt 0 and maxAmt 5000
                            // give "0元-5000元".
                            tv_fenruntitle.setText(percentBean.getLimitAmt() + "元-" + percentBean.getMaxAmt() + "元");
                            // Seeding percent here lets an untouched field submit the server's
                            // value. With no percent bean, percent stays null until the field is
                            // edited, and onClickView rejects it.
                            percent = percentBean.getPercent();
                            et_fenrun.setText(percentBean.getPercent());
                        }

                        // Only policy type "1" makes the percent field editable and attaches its
                        // input watcher; for other types the field stays disabled and shows the
                        // server's value.
                        boolean isEnableFenrun = TextUtils.equals("1", dataListBean.getPolicyType());
                        et_fenrun.setEnabled(isEnableFenrun);
                        if (isEnableFenrun) {
                            addFenRunEvent();
                        }

                    } else {

                        nsv_layout.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);

                    }

                } else {

                    nsv_layout.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);

                }

            } else {
                // Any code other than "0000" shows the server's desc text and leaves the form as
                // laid out.
                showToast(entity.getDesc(), true);
            }

        } else if (tag.equals("updateProfitInfoByAgentHandler")) {
            //更新结束之后的回调
            try {
                // The update reply is read directly from the JSON. A missing code or desc throws
                // JSONException, which is only printed, so no toast appears.
                if ("0000".equals(jsonData.getString("code"))) {
                    showToast("提交成功", true);
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Keeps percent in step with the field and limits its text to whole numbers without a leading
     * zero.
     */
    private void addFenRunEvent() {
        et_fenrun.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // onTextChanged runs before afterTextChanged, so percent can briefly hold text
                    // that the correction below removes. The setText there runs this watcher again
                    // and stores the corrected text.
                    percent = s.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_fenrun.getSelectionStart();
                selectionEnd = et_fenrun.getSelectionEnd();

                // Invalid text loses the character just before the cursor, or the selected range.
                // Example: a first "0" fails the pattern with the cursor at 1, so range 0 to 1 is
                // deleted and the field becomes empty. An empty field is left alone because of the
                // length check.
                if (!isOnlyNumber(et_fenrun.getText().toString())) {
                    if (s.length() > 0 && selectionStart > 0) {
                        s.delete(selectionStart - 1, selectionEnd);
                        et_fenrun.setText(s);
                        // setText moves the cursor, so it is put back at the end.
                        et_fenrun.setSelection(s.length());
                    }
                }
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_policy_modify);
        ButterKnife.bind(this);

        //作为传过去的值
        agentNo = getIntent().getStringExtra("agentNo");
        setFlag = getIntent().getStringExtra("setFlag");

        String policyName = getIntent().getStringExtra("policyName");
        policyNo = getIntent().getStringExtra("policyNo");

        initCustomActionBar(R.layout.include_header, "政策管理");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView(agentNo, policyName);

        initData(agentNo, policyNo);
    }

    /**
     * Handles the commit button: rejects an empty percent, otherwise builds one map per row and
     * sends the update. The current user's account number goes out as both terAccountNo and
     * accountNo.
     */
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (TextUtils.isEmpty(percent)) {
                    Toast.makeText(this, "分润比例不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Cleared first so that repeated commits do not add the rows again.
                profitRuleList.clear();
                // allList is empty until a query succeeds, so a commit before that sends an empty
                // rule list.
                for (int i = 0; i < allList.size(); i++) {
                    final AgentModifyEntry.ResultBeanBean.DataListBean.DateBean smBean = allList.get(i);

                    final int finalI = i;
                    HashMap map = new HashMap<String, Object>();

                    map.put("agentId", smBean.getAgentId());
                    map.put("policyType", smBean.getPolicyType());
                    // The -1 value that the row watchers store for an empty or unparsable field is
                    // sent as an empty string. For example, a cleared max fee field gives
                    // "maxFee": "", while 2.5 stays 2.5.
                    map.put("profitFee", smBean.getProfitFee() == -1 ? ""
                            : smBean.getProfitFee());
                    map.put("maxFee", smBean.getMaxFee() == -1 ? ""
                            : smBean.getMaxFee());
                    map.put("merchantMinFee", smBean.getMerchantMinFee() == -1 ? ""
                            : smBean.getMerchantMinFee());
                    map.put("profitSettleRate", smBean.getProfitSettleRate() == -1 ? ""
                            : smBean.getProfitSettleRate());
                    map.put("mccTypeCode", smBean.getMccTypeCode());
                    map.put("mccTypeName", smBean.getMccTypeName());


                    // The list was just cleared, so index i always equals its current size and
                    // this appends in row order.
                    profitRuleList.add(finalI, map);
                }

                String profitRuleLists = JsonUtils.serialize(profitRuleList);


                Log.e("PolicyModify", "percent==" + percent);

                Log.e("PolicyModify", "serialize==" + profitRuleLists);

                addParams("terAccountNo", SfbApplication.mUser.getAccountNo());
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("setAccountNo", agentNo);
                // percent is the field's raw text, e.g. "35", not a parsed number.
                addParams("percent", String.valueOf(percent));
                addParams("setFlag", setFlag); //0-添加，1-修改
                // The policy number goes out under the key policyType, the same key initData uses
                // for the query.
                addParams("policyType", policyNo);
                addParams("profitRuleList", profitRuleLists);

                sendRequestForCallback("updateProfitInfoByAgentHandler", R.string.progress_dialog_text_loading);


                break;
        }

    }

    /**
     * Runs before initData in onCreate, so adapterQ1 exists when the query reply fills it.
     */
    private void initView(String agentNo, String policyName) {
        tv_accountNO.setText(agentNo);

        tv_policyName.setText(policyName);
        adapterQ1 = new ListAdapter0();
        rvq1.setLayoutManager(new LinearLayoutManager(context));
        rvq1.setAdapter(adapterQ1);

    }

    /**
     * Sends the query only for a non-empty agent number; otherwise nothing loads and the screen
     * stays as laid out.
     */
    public void initData(String agentNo, String policyType) {
        if (!TextUtils.isEmpty(agentNo)) {
            addParams("accountNo", agentNo);
            addParams("policyType", policyType);
            sendRequestForCallback("queryAgentProfitRuleByOneHandler", R.string.progress_dialog_text_loading);
        }

    }


    /**
     * One row per category (mccTypeName) with four fee fields. Their watchers write parsed values
     * into that row's bean, which onClickView later reads.
     */
    public class ListAdapter0 extends BaseQuickAdapter<AgentModifyEntry.ResultBeanBean.DataListBean.DateBean, BaseViewHolder> {

        public ListAdapter0() {
            super(R.layout.item_agent_policy_modify_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentModifyEntry.ResultBeanBean.DataListBean.DateBean item) {

            String title = item.getMccTypeName();

            helper.setText(R.id.tv_title, title);

            // Not recyclable, so each row keeps its own fields and watchers instead of taking over
            // another row's.
            helper.setIsRecyclable(false);
            final EditText et_profitFee = (EditText) helper.getView(R.id.et_profitFee);
            final EditText et_maxFee = (EditText) helper.getView(R.id.et_maxFee);
            final EditText et_profitSettleRate = (EditText) helper.getView(R.id.et_profitSettleRate);
            final EditText et_merchantMinFee = (EditText) helper.getView(R.id.et_merchantMinFee);

            // Each value is shown only when its isShow flag is set. Concatenation turns the double
            // into text: 0.6 shows "0.6" and 3 shows "3.0". The text is set before the watchers
            // below are added, so filling the fields does not run them.
            if (item.isShowProfitSettleRate())
                et_profitSettleRate.setText("" + item.getProfitSettleRate());
            if (item.isShowMaxFee())
                et_maxFee.setText("" + item.getMaxFee());
            if (item.isShowProfitFee())
                et_profitFee.setText("" + item.getProfitFee());
            if (item.isShowMerchantMinFee())
                et_merchantMinFee.setText("" + item.getMerchantMinFee());

            // The mark views and the fields' enabled state both follow the isEnable flags.
            // et_maxFee gets no input type here and keeps the one from its layout.
            helper.getView(R.id.et_profitFeeMark).setVisibility(item.isEnableProfitFeeFlag() ? View.VISIBLE : View.GONE);
            helper.getView(R.id.et_maxFeeMark).setVisibility(item.isEnableMaxFeeFlag() ? View.VISIBLE : View.GONE);
            helper.getView(R.id.et_profitSettleRateMark).setVisibility(item.isEnableProfitSettleRateFlag() ? View.VISIBLE : View.GONE);
            helper.getView(R.id.et_merchantMinFeeMark).setVisibility(item.isEnableMerchantMinFeeFlag() ? View.VISIBLE : View.GONE);

            et_profitFee.setEnabled(item.isEnableProfitFeeFlag());
            et_profitFee.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et_maxFee.setEnabled(item.isEnableMaxFeeFlag());
            et_profitSettleRate.setEnabled(item.isEnableProfitSettleRateFlag());
            et_profitSettleRate.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et_merchantMinFee.setEnabled(item.isEnableMerchantMinFeeFlag());
            et_merchantMinFee.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            et_profitFee.addTextChangedListener(new TextWatcher() {
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Parses on every change: "1.25" stores 1.25, an empty field stores -1, and text
                // that parseDouble rejects, such as ".", also stores -1.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            double v = Double.parseDouble(s.toString());
                            item.setProfitFee(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                            item.setProfitFee(-1);
                        }
                    } else {
                        item.setProfitFee(-1);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = et_profitFee.getSelectionStart();
                    selectionEnd = et_profitFee.getSelectionEnd();

                    // Allows digits with an optional point and at most three decimals. Typing a
                    // fourth decimal into "1.234" gives "1.2345", which fails, so the character
                    // before the cursor is deleted and "1.234" is restored.
                    if (!isOnlyPointNumber(et_profitFee.getText().toString())) {
                        if (s.length() > 0 && selectionStart > 0) {
                            s.delete(selectionStart - 1, selectionEnd);
                            et_profitFee.setText(s);
                            et_profitFee.setSelection(s.length());
                        }
                    }


                }
            });

            et_maxFee.addTextChangedListener(new TextWatcher() {
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Same parse rule as the profit fee, writing maxFee; -1 marks an empty or
                // unparsable field.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            double v = Double.parseDouble(s.toString());
                            item.setMaxFee(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                            item.setMaxFee(-1);
                        }

                    } else {
                        item.setMaxFee(-1);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = et_maxFee.getSelectionStart();
                    selectionEnd = et_maxFee.getSelectionEnd();

                    if (!isOnlyPointNumber(et_maxFee.getText().toString())) {
                        if (s.length() > 0 && selectionStart > 0) {
                            s.delete(selectionStart - 1, selectionEnd);
                            et_maxFee.setText(s);
                            et_maxFee.setSelection(s.length());
                        }
                    }


                }
            });

            et_profitSettleRate.addTextChangedListener(new TextWatcher() {
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Same parse rule, writing profitSettleRate.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            double v = Double.parseDouble(s.toString());
                            item.setProfitSettleRate(v);
                        } catch (Exception e) {
                            item.setProfitSettleRate(-1);
                            e.printStackTrace();
                        }
                    } else {
                        item.setProfitSettleRate(-1);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = et_profitSettleRate.getSelectionStart();
                    selectionEnd = et_profitSettleRate.getSelectionEnd();

                    if (!isOnlyPointNumber(et_profitSettleRate.getText().toString())) {
                        if (s.length() > 0 && selectionStart > 0) {
                            s.delete(selectionStart - 1, selectionEnd);
                            et_profitSettleRate.setText(s);
                            et_profitSettleRate.setSelection(s.length());
                        }
                    }


                }
            });

            et_merchantMinFee.addTextChangedListener(new TextWatcher() {
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Same parse rule, writing merchantMinFee.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            double v = Double.parseDouble(s.toString());
                            item.setMerchantMinFee(v);
                        } catch (Exception e) {
                            item.setMerchantMinFee(-1);
                            e.printStackTrace();
                        }
                    } else {
                        item.setMerchantMinFee(-1);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = et_merchantMinFee.getSelectionStart();
                    selectionEnd = et_merchantMinFee.getSelectionEnd();

                    if (!isOnlyPointNumber(et_merchantMinFee.getText().toString())) {
                        if (s.length() > 0 && selectionStart > 0) {
                            s.delete(selectionStart - 1, selectionEnd);
                            et_merchantMinFee.setText(s);
                            et_merchantMinFee.setSelection(s.length());
                        }
                    }


                }
            });
        }
    }


    /**
     * 判断是否全是数字(不以0开头)
     *
     * @param number 待校验的字符串
     * @return true全是数字
     */
    public static boolean isOnlyNumber(String number) {
        // Needs at least one digit and a non-zero first digit: "12" matches, "012" and "" do not.
        // No sign or point is allowed.
        Pattern pattern = Pattern
                .compile("^[1-9]\\d*$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * 判断是否带小数点的数字(最多三位小数)
     *
     * @param number 待校验的字符串
     * @return true是小数点类型的数字
     */
    public static boolean isOnlyPointNumber(String number) {
        // "12", "12." and "12.345" match; ".5", "12.3456", "-1" and "" do not.
        Pattern pattern = Pattern
                .compile("^\\d+\\.?\\d{0,3}$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }


}
