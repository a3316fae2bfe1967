/*
 * Lets the logged-in user apply to become an agent by entering an intended purchase count, then
 * sends the request under tag applyAgentHandler. The name and account number shown come from
 * SfbApplication.mUser, and the same values go out with the application. The plus and minus
 * buttons change the count in place, and the apply button checks it before anything is sent.
 */
package cn.com.selledex.shoufubao.activity.BecameAgent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 成为代理商
 */

public class BecameAgentVip extends AbstractBaseActivity {

    EditText etNum;
    TextView tvName;
    TextView tvPhone;
    TextView tvJian;
    TextView tvJia;
    Button btnApply;
    /**
     * Last trimmed text read from etNum; each click branch reads it again before use.
     */
    private String num;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString());
        // Only the applyAgentHandler response is handled; a "0000" code shows success, and any
        // other code shows the server's desc text.
        if ("applyAgentHandler".equals(tag)) {

            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("成功", true);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_became_agent_vip);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "成为代理");
        setLeftPreShow(true);
        setIvRightShow(false);

        //初始化数据
        tvName.setText(SfbApplication.mUser.getRealName());
        tvPhone.setText(SfbApplication.mUser.getAccountNo());

    }

    /**
     * 处理点击事件
     *
     * @param view
     */
    public void click(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {

            //意向采购
            case R.id.tv_jia:
                // Text that is not an integer, empty or outside int range, makes Integer.valueOf
                // throw, so a toast shows and the count is left unchanged.
                num = etNum.getText().toString().trim();
                Integer int_num;
                try {
                    int_num = Integer.valueOf(num);
                } catch (NumberFormatException e) {
                    showToast("请输入合法数量", false);
                    return;
                }
                String num_new = (int_num + 1) + "";
                etNum.setText(num_new);
                break;
            case R.id.tv_jian:
                num = etNum.getText().toString().trim();
                // The count "1" stops here so minus does not go to 0; other values, e.g. "5",
                // become "4".
                if (num.equals("1")) {
                    return;
                }
                Integer int_num1;
                try {
                    int_num1 = Integer.valueOf(num);
                } catch (NumberFormatException e) {
                    showToast("请输入合法数量", false);
                    return;
                }
                String num_new1 = (int_num1 - 1) + "";
                etNum.setText(num_new1);
                break;

            case R.id.btn_apply:

                num = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入合法数量", false);
                    return;
                }
                //0开头
                String index = num.substring(0, 1);
                if ("0".equals(index)) {
                    showToast("请输入合法数量", false);
                    return;
                }
                //小于1
                Integer int_n;
                try {
                    int_n = Integer.valueOf(num);
                } catch (NumberFormatException e) {
                    showToast("请输入合法数量", false);
                    return;
                }
                // Catches what the checks above let through, e.g. "-3", which does not start with
                // "0" and parses to a value below 1.
                if (int_n < 1) {
                    showToast("请输入合法数量", false);
                    return;
                }

                addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
                addParams("realName", SfbApplication.mUser.getRealName() + "");
                // The trimmed text is sent as buyNumber, not the parsed number; the checks above
                // make sure it parses to 1 or more.
                addParams("buyNumber", num + "");
                sendRequestForCallback("applyAgentHandler", R.string.progress_dialog_text_loading);
                break;
            default:
                break;
        }
    }


}
