/*
 * Assigns devices to a subordinate agent when flag is "1", and withdraws them when flag is "2".
 * The agent comes from the "listItem" extra. Two tabs switch the way devices are given: a serial
 * range typed as start and end numbers, or a set chosen in SelectDeviceListActivity and returned
 * as a comma-separated "sninfo" string. Submit checks the inputs of the current mode, adds the
 * account and sub-account, and sends termDistribute or termWithdraw according to flag. onSuccess
 * shows the response description for either request.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.content.Intent;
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
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankMerchEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p/>
 * 设备划拨
 * flag：1分配
 * 2撤回
 */
public class DeviceProcessActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_directlyAccount)
    TextView tv_directlyAccount;//直属账户
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;//下级代理商
    @BindView(R.id.tv_input_sn)
    TextView tv_input_sn;//输入sn
    @BindView(R.id.tv_select_sn)
    TextView tv_select_sn;//选择sn
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.tv_number_title)
    TextView tv_number_title;//数量
    @BindView(R.id.tv_selectDevice)
    TextView tv_selectDevice;//已选设备
    @BindView(R.id.et_startDevice)
    EditText et_startDevice;//开始设备编号
    @BindView(R.id.et_endDevice)
    EditText et_endDevice;//结束设备编号
    @BindView(R.id.et_deviceNum)
    EditText et_deviceNum;//设备数量
    @BindView(R.id.btn_next)
    Button btn_next;//确定
    @BindView(R.id.ll_input_sn)
    LinearLayout ll_input_sn;//输入sn编号
    @BindView(R.id.ll_select_termial)
    LinearLayout ll_select_termial;//选择终端
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    /**
     * onCreate sets this to true through setSelectView, so the screen opens in range-input mode.
     */
    private boolean isInputSN = true;//记录切换，true输入sn
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Comes from the launch intent; it selects both the title and the request sent on submit.
     */
    private String flag;
    /**
     * Number of serials in sninfo, shown only in tv_selectDevice.
     */
    private int total;
    private PowerBankMerchEntity.ResultBeanBean.ListBean listItem;
    /**
     * Comma-separated serial numbers from the selection screen. It is required in selection mode
     * and sent as "terStr".
     */
    private String sninfo;

    @Override
    public void onSuccess(JSONObject resultBean, String ek) {
        super.onSuccess(resultBean, ek);
        // Both requests share the same response shape and handling.
        if (TextUtils.equals("termWithdraw", ek) || TextUtils.equals("termDistribute", ek)) {
            BaseResponseEntity entity = new Gson().fromJson(resultBean.toString(), BaseResponseEntity.class);
            if ("0000".equals(entity.getCode())) {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String ek) {

    }

    private void initView() {
        if ("1".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "设备分配");
        } else if ("2".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "终端撤回");
        }
        // Without listItem, the account and agent labels stay blank.
        if (listItem != null) {
            tv_directlyAccount.setText(listItem.getSubAccountNo());
            tv_agentName.setText(listItem.getRealName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deviceprocess);
        ButterKnife.bind(this);
        // flag and listItem are read before initView, which uses both of them.
        flag = getIntent().getStringExtra("flag");
        listItem = (PowerBankMerchEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("listItem");
        initView();
        setLeftPreShow(true);
        setIvRightShow(false);
        setSelectView(true);
    }

    /**
     * Keeps isInputSN, the two tab states and the two panels in step; the input panel and the
     * selection panel are never visible together.
     */
    private void setSelectView(boolean isInputSelect) {
        isInputSN = isInputSelect;
        tv_input_sn.setSelected(isInputSelect);
        tv_select_sn.setSelected(!isInputSN);
        if (isInputSN) {
            ll_input_sn.setVisibility(View.VISIBLE);
            ll_select_termial.setVisibility(View.GONE);
        } else {
            ll_input_sn.setVisibility(View.GONE);
            ll_select_termial.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_input_sn, R.id.tv_select_sn, R.id.btn_next, R.id.ll_select})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_input_sn:
                setSelectView(true);
                break;
            case R.id.tv_select_sn:
                setSelectView(false);
                break;
            case R.id.btn_next:
                // In range mode all three fields must be filled, and only the start and end
                // numbers are added, as snStart and snEnd.
                if (isInputSN) {
                    if (TextUtils.isEmpty(et_startDevice.getText())) {
                        showToast("请输入开始设备编号", false);
                        return;
                    }
                    if (TextUtils.isEmpty(et_endDevice.getText())) {
                        showToast("请输入结束设备编号", false);
                        return;
                    }
                    if (TextUtils.isEmpty(et_deviceNum.getText())) {
                        showToast(et_deviceNum.getHint().toString(), false);
                        return;
                    } else {
                        addParams("snStart", et_startDevice.getText().toString());
                        addParams("snEnd", et_endDevice.getText().toString());
                    }
                } else {
                    if (TextUtils.isEmpty(sninfo)) {
                        showToast("请选择设备列表", false);
                        return;
                    }
                    addParams("terStr", sninfo);
                    LogUtils.loge("terStr=" + sninfo);
                }
                // The common parameters come after the mode-specific ones. The sub-account number
                // is read from listItem.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("subAccountNo", listItem.getSubAccountNo());
                // A flag other than "1" or "2" sends no request.
                if("1".equals(flag)){
                    sendRequestForCallback("termDistribute", R.string.progress_dialog_text_loading);
                }else if("2".equals(flag)){
                    sendRequestForCallback("termWithdraw", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.ll_select:
                Intent intent = new Intent();
                // flag and listItem are forwarded to the selection screen; request code 100 is
                // matched in onActivityResult.
                intent.putExtra("flag", flag);
                intent.putExtra("listItem", listItem);
                intent.setClass(DeviceProcessActivity.this, SelectDeviceListActivity.class);
                startActivityForResult(intent, 100);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from request 100 replaces sninfo; a cancelled selection keeps
        // the previous one.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            sninfo = data.getStringExtra("sninfo");
            if(!TextUtils.isEmpty(sninfo)){
                // Example: "A1,A2,A3" splits into 3 parts, so total is 3 and the label reads
                // "已选择3台".
                String[] sngroup = sninfo.split(",");
                total = sngroup.length;
                tv_selectDevice.setText("已选择" + total + "台");
            }else{
                tv_selectDevice.setText("已选择0台");
            }
        }
    }
}
