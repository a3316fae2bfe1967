/*
 * Lets the logged-in agent place a terminal purchase. It shows the account, name and phone from
 * SfbApplication.mUser, lets the user pick one of four terminal types and set a quantity by typing
 * or with the minus and plus buttons, then posts all of these under terminalPurchasingHandler.
 * onSuccess shows a success toast for code "0000" and otherwise the server's desc. The header's
 * right text opens OrderListAc.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TerminalApplyAc extends AbstractBaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * Filled in onCreate. Its order must match the index branches in showOptionsView1.
     */
    private List<String> list_type = new ArrayList<>();
    /**
     * Defaults to the first option, so submitting without using the picker sends that type.
     */
    private String type="传统POS wifi版";
    /**
     * Holds the last trimmed text read from etNum by any button.
     */
    private String num;
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // This BaseEntity comes from the bean package. Every reply on this screen is read the same
        // way, since only one request is sent.
        BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
        if ("0000".equals(baseEntity.getCode())) {
            showToast("采购成功", true);
        }else {
           showToast(baseEntity.getDesc(), false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_teminal_apply);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "终端采购");
        setLeftPreShow(true);
        setIvRightShow(false);
        setRightTextCharacter("订单查询");
        // tv_right is set up by initCustomActionBar, so this must come after that call.
        tv_right.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderListAc.class);
            }
        });
        tvAccount.setText(SfbApplication.mUser.getAccountNo());
        tvName.setText(SfbApplication.mUser.getRealName());
        tvPhone.setText(SfbApplication.mUser.getMobile());
        list_type.add("传统POS wifi版");
        list_type.add("传统POS 非wifi版");
        list_type.add("电签POS wifi版");
        list_type.add("电签POS 非wifi版");
    }

    @OnClick({R.id.tv_type,R.id.tv_jian, R.id.tv_jia, R.id.btn_apply})
    public void click(View v) {
        //连续点击处理,防止指令频繁发送
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_type:
                showOptionsView1("商品类型", list_type);
                break;
            case R.id.tv_jian:
                num = etNum.getText().toString().trim();
                // Exactly "1" is left as it is. Text that is not an integer is ignored. Example:
                // "5" becomes "4".
                if(num.equals("1")){
                    return;
                }
                Integer int_num2;
                try {
                    int_num2 = Integer.valueOf(num);
                } catch (NumberFormatException e) {
                    return;
                }
                String num2 =(int_num2 - 1)+"";
                etNum.setText(num2);
                break;
            case R.id.tv_jia:
                // Example: "5" becomes "6". Empty or non-numeric text does nothing.
                num = etNum.getText().toString().trim();
                Integer int_num1;
                try {
                    int_num1 = Integer.valueOf(num);
                } catch (NumberFormatException e) {
                    return;
                }
                String num1 =(int_num1 + 1)+"";
                etNum.setText(num1);
                break;
            case R.id.btn_apply:
                // Empty text, a leading zero ("0" or "012"), text that is not an int, and values
                // below 1 (such as "-3") all show the same toast and stop. "12" passes and is sent
                // as the trimmed text.
                num=etNum.getText().toString().trim();
                if(TextUtils.isEmpty(num)){
                    showToast("请输入合法数量",false);
                    return;
                }
                String index = num.substring(0,1);
                if("0".equals(index)){
                    showToast("请输入合法数量",false);
                    return;
                }
                Integer int_n;
                try {
                    int_n = Integer.valueOf(num);
                } catch (NumberFormatException e) {
                    showToast("请输入合法数量",false);
                    return;
                }
                if(int_n<1){
                    showToast("请输入合法数量",false);
                    return;
                }
                // The profile fields come from SfbApplication.mUser, and the quantity and type
                // from the form.
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                addParams("agentId", "" + SfbApplication.mUser.getId());
                addParams("realName", "" + SfbApplication.mUser.getRealName());
                addParams("phoneNo", "" + SfbApplication.mUser.getMobile());
                addParams("terminalNumber", "" + num);
                addParams("terminalType", "" + type);
                sendRequestForCallback("terminalPurchasingHandler", R.string.progress_dialog_text_loading);
                break;
        }
    }
    /**
     * Builds a one-level picker over list. Picking index options1 updates the tvType label and
     * sets type.
     */
    private void showOptionsView1(String message, List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String o1 = list_type.get(options1);
                tvType.setText(o1);
                tvType.setTextColor(getResources().getColor(R.color.item_role_name_color));
                // Each branch sets type to the same string list_type holds at that index.
                if (options1 == 0) {
                    type="传统POS wifi版";
                }else if(options1 == 1){
                    type="传统POS 非wifi版";
                }else if(options1 == 2){
                    type="电签POS wifi版";
                }else if(options1 == 3){
                    type="电签POS 非wifi版";
                }
            }
        }).setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);//一级选择器
        // Hides the keyboard so it does not cover the picker while etNum has focus.
        hideInputMethod();
        pvOptions.show();
    }
}
