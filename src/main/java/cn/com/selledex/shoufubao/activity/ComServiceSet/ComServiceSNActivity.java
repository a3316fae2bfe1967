/*
 * Collects a serial-number range, a terminal policy and one mode-specific choice, then opens
 * ComServiceSetSnListActivity with them as extras. The "status" extra picks the mode: "0" shows
 * the see-directly row and sends agentOnly, while "1" shows the terminal-status row and sends
 * servFeeSwt. Policy choices come from the queryAgentPolicyHandler request started during
 * onCreate, and onSuccess fills two parallel arrays that the policy dialog reads. When the list
 * screen returns result code 1, this screen sets result 1 and finishes. A static field exposes the
 * live instance and is cleared on destroy.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯服务费按SN设置
 */
public class ComServiceSNActivity extends AbstractBaseActivity {
    EditText et_merchant_sn_start;             //商户SN号
    EditText et_merchant_sn_end;             //商户SN号
    RelativeLayout rl_terminal_statu;             //终端状态的状态
    RelativeLayout rl_terminal_policy;             //选择终端政策
    TextView tv_terminal_policy;             //选择终端政策
    TextView tv_next;             //下一步
    TextView tv_terminal_statu;             //终端状态
    RelativeLayout rl_seedirectly;             //查看直属
    TextView tv_seedirectly;             //查看直属
    /**
     * Read again from the inputs on every next click; both may stay empty, but one alone is
     * rejected.
     */
    private String sn_start = "";
    private String sn_end = "";
    /**
     * Mode from the "status" extra, possibly null; on next click any value other than "1" takes
     * the see-directly path.
     */
    private String status = "";
    /**
     * Index into statusLists: 0 is "开启", which sets servFeeSwt "1"; 1 is "关闭", which sets "0". The
     * picker uses it to preselect the last choice.
     */
    private int selectStatu = 0;
    /**
     * Display names (mStringData) and policy codes (mStrinPlicyType) share indexes and stay null
     * until a successful response with a non-empty datalist.
     */
    private String[] mStringData;
    private String[] mStrinPlicyType;
    private ArrayList<String> statusLists = new ArrayList<>();
    /**
     * Set only by the policy dialog; while it is empty, the next click is blocked.
     */
    private String selectPolicyType;
    /**
     * Empty until a terminal status is picked, then "1" or "0"; mode "1" cannot proceed while it
     * is empty.
     */
    private String servFeeSwt;
    /**
     * "是" maps to agentOnly "1" and anything else to "0"; index 0 is the preset value in mode "0".
     */
    private String[] mDirectlyData = {"是", "否"};
    /**
     * Set in onCreate and cleared in onDestroy only if it still refers to the same instance.
     */
    public static ComServiceSNActivity mComServiceSNActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comservice_sn);
        // Must run before initview, which reads the bound row and text views.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "通讯服务费设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initview();
        statusLists.add("开启");
        statusLists.add("关闭");
        // Reset to empty so that in mode "1" a status must be chosen on this screen before
        // proceeding.
        servFeeSwt = "";
        setOnclick();
        mComServiceSNActivity = this;
    }

    private void setOnclick() {
        rl_terminal_statu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsView3(statusLists, selectStatu);
            }
        });
        rl_terminal_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrays are filled only by the async policy response, so a tap before it
                // arrives, or after an empty datalist, just shows a toast.
                if (null == mStringData || mStringData.length < 1) {
                    showToast("获取终端政策数据失败", false);
                    return;
                }
                final NormalListDialog dialog = new NormalListDialog(context, mStringData);
                dialog.title("请选择").show();
                dialog.titleBgColor(Color.parseColor("#3096FF"));
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The tapped row i selects both arrays at once: the code is kept for the
                        // extra and the name is shown.
                        selectPolicyType = mStrinPlicyType[i];
                        tv_terminal_policy.setText(mStringData[i]);
                        dialog.dismiss();
                    }
                });
            }
        });
        tv_seedirectly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final NormalListDialog dialog = new NormalListDialog(context, mDirectlyData);
                dialog.title("请选择").show();
                dialog.titleBgColor(Color.parseColor("#3096FF"));
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        tv_seedirectly.setText(mDirectlyData[i]);
                        dialog.dismiss();
                    }
                });
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sn_start = et_merchant_sn_start.getText().toString().trim();
                sn_end = et_merchant_sn_end.getText().toString().trim();
                // The SN range is all or nothing: start "A1" with an empty end is refused, while
                // both empty passes through with empty extras.
                if (!TextUtils.isEmpty(sn_start) && TextUtils.isEmpty(sn_end)) {
                    showToast("请输入结束SN号", false);
                    return;
                } else if (!TextUtils.isEmpty(sn_end) && TextUtils.isEmpty(sn_start)) {
                    showToast("请输入起始SN号", false);
                    return;
                }
                if (TextUtils.isEmpty(selectPolicyType)) {
                    showToast("请选择终端政策", false);
                    return;
                }
                if ("1".equals(status)) {
                    if (TextUtils.isEmpty(servFeeSwt)) {
                        showToast("请选择终端状态", false);
                        return;
                    }
                } else {
                    // In mode "0", initview presets this text to "是", so this check normally
                    // passes.
                    if (TextUtils.isEmpty(tv_seedirectly.getText())) {
                        showToast("请选择查看直属", false);
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("serialNumStart", sn_start);
                intent.putExtra("serialNumEnd", sn_end);
                intent.putExtra("status", status);
                if ("1".equals(status)) {
                    intent.putExtra("servFeeSwt", servFeeSwt);
                } else {
                    // Only the exact text "是" yields "1"; every other text yields "0".
                    intent.putExtra("agentOnly", !TextUtils.equals("是", tv_seedirectly.getText().toString()) ? "0" : "1");
                }
                intent.putExtra("policyCode", selectPolicyType);
                intent.setClass(ComServiceSNActivity.this, ComServiceSetSnListActivity.class);
                // Request code 2 is the one onActivityResult checks for.
                startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the list screen is passed up and closes this screen too.
        if (requestCode == 2 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    /**
     * 条件选择器
     */
    private void showOptionsView3(final List<String> list, int selectNum) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ComServiceSNActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 0 ("开启") gives servFeeSwt "1"; any other row gives "0".
                selectStatu = options1;
                tv_terminal_statu.setText(list.get(options1));
                tv_terminal_statu.setTextColor(getResources().getColor(R.color.item_role_name_color));
                if (options1 == 0) {
                    servFeeSwt = "1";
                } else {
                    servFeeSwt = "0";
                }
            }
        }).setTitleText("选择终端状态")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        // Closes the soft keyboard opened by the SN fields before the picker appears.
        hideInputMethod();
        // Restores the previously picked row so a reopened picker starts on it.
        pvOptions.setSelectOptions(selectStatu);
        pvOptions.show();
    }

    private void initview() {
        // A null or unexpected value leaves both rows at their layout visibility.
        status = getIntent().getStringExtra("status");
        if ("0".equals(status)) {
            rl_seedirectly.setVisibility(View.VISIBLE);
            rl_terminal_statu.setVisibility(View.GONE);
            // Presets "是" so mode "0" sends agentOnly "1" unless the user changes it.
            tv_seedirectly.setText(mDirectlyData[0]);
        } else if ("1".equals(status)) {
            rl_seedirectly.setVisibility(View.GONE);
            rl_terminal_statu.setVisibility(View.VISIBLE);
        }
        getpolicyData();
    }

    /**
     * 获取政策数据
     */
    private void getpolicyData() {
        // Sends the logged-in user's account number with type "TPA"; the request tag must match
        // the one checked in onSuccess.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("type", "TPA");
        sendRequestForCallback("queryAgentPolicyHandler", R.string.text_loading_more);
    }

    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
        if ("queryAgentPolicyHandler".equals(tag)) {
            try {
                // Only code "0000" counts as success; any other code shows the server's desc text.
                if ("0000".equals(resultBean.getString("code"))) {
                    JSONObject json = new JSONObject(resultBean.toString());
                    JSONObject resultJson = json.getJSONObject("resultBean");
                    JSONArray datalist = resultJson.getJSONArray("datalist");
                    // An empty or absent list leaves any earlier arrays untouched.
                    if (datalist != null && datalist.length() > 0) {
                        mStringData = new String[datalist.length()];
                        mStrinPlicyType = new String[datalist.length()];
                        for (int i = 0; i < datalist.length(); i++) {
                            JSONObject jsonObject = datalist.getJSONObject(i);
                            mStringData[i] = jsonObject.getString("policyTypeStr");
                            mStrinPlicyType[i] = jsonObject.getString("policyType");
                        }
                    }
                } else {
                    showToast(resultBean.getString("desc"), false);
                }
            } catch (JSONException e) {
                // A parse error is only printed; arrays allocated before the failure keep null
                // entries from that index onward.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onDestroy() {
        // Compared with this so that a newer instance already stored in the field is not wiped.
        if (mComServiceSNActivity == this) {
            mComServiceSNActivity = null;
        }
        super.onDestroy();
    }
}
