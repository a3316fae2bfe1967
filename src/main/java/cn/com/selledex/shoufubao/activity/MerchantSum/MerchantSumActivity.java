/*
 * Runs a search screen for merchant trade statistics: three text fields plus two pickers, one for
 * activation state and one for a policy. When the search button is tapped, the field values and
 * picker choices are passed as Intent extras to MerchantSumListActivity. Policy options come from
 * one of two sources chosen in onCreate. For a user whose activity type is "0" there is a single
 * fixed entry; otherwise a "queryAgentPolicyHandler" request runs, and its reply in onSuccess
 * fills policyNames and policyCodes. Those two lists stay index-aligned, so one picker position
 * indexes both.
 */
package cn.com.selledex.shoufubao.activity.MerchantSum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantSumActivity extends AbstractBaseActivity {


    @BindView(R.id.rl_isactive)
    LinearLayout rlIsactive;
    @BindView(R.id.rl_termial_policy)
    LinearLayout rlTermialPolicy;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_merchant_no)
    EditText etMerchantNo;
    @BindView(R.id.et_terminal_no)
    EditText etTerminalNo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_termial_policy)
    TextView tvTermialPolicy;
    @BindView(R.id.tv_isactive)
    TextView tv_isactive;

    /**
     * policyNames and policyCodes are parallel: index i of one matches index i of the other, which
     * is how a picker position in showOptionsView3 maps to a code. Adding to one without the other
     * would shift every later code.
     */
    private ArrayList<String> policyNames = new ArrayList<>();
    private ArrayList<String> policyCodes = new ArrayList<>();
    /**
     * Labels for the activation picker. The chosen position itself, not a value from this list,
     * becomes isActive.
     */
    private List<String> isActList = new ArrayList<>();

    /**
     * Last picker positions, used to preselect the previous choice when a picker reopens. Both
     * start at 0, the first entry.
     */
    private int selectPolicy = 0;
    private int selectActive = 0;

    /**
     * Empty until the user picks something. Search sends these as they stand, so an untouched
     * picker sends an empty string.
     */
    private String policyCode = "";
    private String isActive = "";
    private String terminalNo = "";
    private String merchantNo = "";
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the policy request is handled here; replies under other tags go no further than the
        // base class call.
        if ("queryAgentPolicyHandler".equals(tag)){
            try {
                // Code "0000" takes the data branch. Any other code shows desc as a toast and
                // leaves the policy lists as they were.
                if ("0000".equals(jsonData.getString("code"))){

                    JSONObject resultBean = jsonData.getJSONObject("resultBean");

                    if (resultBean != null){

                        JSONArray datalist = resultBean.getJSONArray("datalist");
                        if (datalist != null){
                            // The extra entry with an empty code is appended only after a
                            // non-empty list, so it always sits last. For example, two server
                            // policies give three names with codes [p1, p2, ""].
                            if (datalist.length() > 0) {

                                for (int i = 0; i < datalist.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) datalist.get(i);
                                    policyNames.add(jsonObject.getString("policyTypeStr"));
                                    policyCodes.add(jsonObject.getString("policyType"));

                                }
                                policyNames.add("不限");
                                policyCodes.add("");
                            }
                        }

                    }
                }else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantsum);
        initCustomActionBar(R.layout.include_header, "商户交易统计");
        ButterKnife.bind(this);


        setLeftPreShow(true);
        setIvRightShow(false);


        // Activity type "0" gets one fixed policy with an empty code and sends no request. Any
        // other value fetches the list, which arrives later in onSuccess, so the policy picker
        // holds nothing if opened before the reply.
        if ("0".equals(SfbApplication.mUser.getActivityType())){
            policyNames.add("2018老政");
            policyCodes.add("");
        }else {
            getPolicyList();
        }
        // Order matters because the picker position becomes isActive: entry 0 sends "0", entry 1
        // sends "1", entry 2 sends "2".
        isActList.add("不限");
        isActList.add("已激活");
        isActList.add("未激活");

        btnSearch.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                    // Text inputs are read and trimmed at tap time. policyCode and isActive hold
                    // whatever the pickers last set.
                    merchantNo = etMerchantNo.getText().toString().trim();
                    terminalNo = etTerminalNo.getText().toString().trim();
                    String phone = etPhone.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("merchantNo",merchantNo);
                intent.putExtra("serialNum",terminalNo);
                intent.putExtra("cellphone",phone);
                intent.putExtra("policyCode",policyCode);
                intent.putExtra("isActive",isActive);
                intent.setClass(MerchantSumActivity.this,MerchantSumListActivity.class);
                startActivity(intent);

            }
        });

    }



    public void click(View v) {
        // A true result from AntiShake.check skips the tap, so a quick second press does not open
        // a second picker.
        if (AntiShake.check(v.getId()))     //判断是否多次点击
            return;
        switch (v.getId()) {
            case R.id.rl_isactive:
              showOptionsView1(isActList,selectPolicy);
                break;
            case R.id.rl_termial_policy:
                showOptionsView3(policyNames,selectPolicy);
                break;
        }
    }

    private void showOptionsView1(final List<String> list, int select){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectActive = options1;
                // The position is sent as text; for example, choosing the third entry stores "2".
                isActive = options1+"";
                tv_isactive.setText(list.get(options1));
                tv_isactive.setTextColor(getResources().getColor(R.color.item_role_name_color));
            }
        })
                .setTitleText("是否激活")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        pvOptions.setPicker(list);
        //隐藏键盘
        hideInputMethod();

        // Reopens on the activation position chosen last time.
        pvOptions.setSelectOptions(selectActive);
        pvOptions.show();

    }
    private void showOptionsView3(final List<String> list, int select){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectPolicy = options1;
                // Reads policyCodes at the same position as the label shown from list, which
                // relies on the two lists staying aligned.
                policyCode = policyCodes.get(options1);
                tvTermialPolicy.setText(list.get(options1));
                tvTermialPolicy.setTextColor(getResources().getColor(R.color.item_role_name_color));
            }
        })
                .setTitleText("选择政策")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        pvOptions.setPicker(list);
        //隐藏键盘
        hideInputMethod();

        // Reopens on the policy position chosen last time.
        pvOptions.setSelectOptions(selectPolicy);
        pvOptions.show();
    }

    private void getPolicyList() {
        // No parameters are added before sending; the reply comes back to onSuccess under this
        // same tag.
        sendRequestForCallback("queryAgentPolicyHandler",R.string.progress_dialog_text_loading);

    }

}
