/*
 * Fragment that checks a range of terminal SNs for terminals whose service switch is closed. The
 * button handler requires both SNs, validates each with Utils.checkSnCode, converts them with
 * Utils.changeCharUpperCase, and stores them in a CommServerEntry. It then sends
 * queryTerminalServiceHandler with switchs "0". onSuccess opens CommServerSetOpenOrCloseActivity
 * with that entry, after setting the returned totalNum on it, only when the count is positive;
 * otherwise it shows a toast.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.CommomServerSet.entry.CommServerEntry;
import cn.com.selledex.shoufubao.activity.CommomServerSet.entry.CommServerListEntry;
import cn.com.selledex.shoufubao.activity.NotActiveDetail.entity.ReceivablesListEntry;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 开关通都选
 * 关闭状态的终端
 */

public class CommServerSetCloseFragment extends BaseFragment {

    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_merchant_sn_start)
    EditText et_merchant_sn_start;
    @BindView(R.id.et_merchant_sn_end)
    EditText et_merchant_sn_end;
    @BindView(R.id.et_select_merchant_mumber)
    EditText et_select_merchant_mumber;
    private String sn_start;
    private String sn_end;
    /**
     * These hold the converted SNs; they are set only after both inputs pass checkSnCode, and only
     * they go into the entry and the request.
     */
    private String SN_START;
    private String SN_END;
    private String sn_total;
    private List<ReceivablesListEntry.ResultBeanBean.DataListBean.Data> list = new ArrayList<>();
    private String json;
    /**
     * Holds the SNs from the latest button press; onSuccess adds the total to this object, so it
     * must be set before requestData sends the request.
     */
    private CommServerEntry entry;
    private Unbinder unbinder;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * The Bundle is empty, so getArguments in onCreate is non-null but has no "json" key.
     */
    public static CommServerSetCloseFragment newInstance() {
        CommServerSetCloseFragment fragment = new CommServerSetCloseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json =getArguments().getString("json");
            LogUtils.loge("基本信息回显="+json);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.activity_commserverset_open, null);

        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field stops a repeated onDestroyView from calling unbind twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.btn_next)
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                sn_end = et_merchant_sn_end.getText().toString().trim();
                sn_start = et_merchant_sn_start.getText().toString().trim();
                sn_total = et_select_merchant_mumber.getText().toString().trim();
                // The start SN is checked first, so when both fields are empty only the start
                // prompt appears.
                if (TextUtils.isEmpty(sn_start)) {
                    Toast.makeText(getActivity(), "请输入起始的SN", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(sn_end)) {
                    Toast.makeText(getActivity(), "请输入结尾的SN", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(sn_end) && !TextUtils.isEmpty(sn_start)) {
                    //校验扫描的sn码是否有误
                    boolean b = Utils.checkSnCode(sn_end);
                    if (!b) {
                        Toast.makeText(getActivity(), "结尾的SN格式输入有误", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        //判断起始的SN格式输入是否有误
                        boolean b1 = Utils.checkSnCode(sn_start);
                        if (!b1) {
                            Toast.makeText(getActivity(), "起始的SN格式输入有误", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            //转换成大写
                            SN_START = Utils.changeCharUpperCase(sn_start);
                            SN_END = Utils.changeCharUpperCase(sn_end);
                        }
                    }
                }
                // The entry is created before the request because onSuccess completes it with
                // setSn_total rather than building a new one.
                entry =new CommServerEntry(SN_START,SN_END,0);
                requestData(SN_START ,SN_END );
                break;
            default:
                break;
        }
    }
    /**
     * Adds the account, the SN range and fixed filters: searchflag "1", switchs "0", an empty sn,
     * and page 1 with 10 rows. Only totalNum from the reply is used here.
     */
    private void requestData(String seachBeginSerialNum,String seachEndSerialNum) {
        LogUtils.loge("seachBeginSerialNum" +seachBeginSerialNum+",seachEndSerialNum="+seachEndSerialNum);
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("snCdStart",seachBeginSerialNum);//起始sn码
        addParams("snCdEnd",seachEndSerialNum);//结束sn码
        addParams("searchflag", "1");
        addParams("switchs", "0");//要查询的终端通都选开关状态：关闭
        addParams("sn", "");//终端SN号
        addParams("pageNum", "1");//页码
        addParams("pageSize", "10");//每页条数

        sendRequestForCallback("queryTerminalServiceHandler", R.string.progress_dialog_text_loading);

    }
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Replies with any other tag are ignored.
        if (tag.equals("queryTerminalServiceHandler")) {
            try {
                // The code is checked on the raw JSON and again on the Gson entity; a non-"0000"
                // code at either step shows the reply's desc.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    CommServerListEntry entity = gson.fromJson(jsonData.toString(), CommServerListEntry.class);
                    if (entity.getCode().equals("0000")) {
                        CommServerListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            // A positive totalNum is required. A zero count and a missing
                            // resultBean both show the same toast asking for a valid SN range.
                            if (resultBean.getTotalNum()>0){
                                Intent intent = new Intent(getActivity(), CommServerSetOpenOrCloseActivity.class);
                                entry.setSn_total(resultBean.getTotalNum());
                                intent.putExtra("commServerEntry",entry);
                                startActivity(intent);
                            }else {
                                showToast("请输入有效SN号段");
                            }
                        }   else{
                            showToast("请输入有效SN号段");
                        }
                    }else{
                        showToast(jsonData.getString("desc"));
                    }
                }else{
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private void initView() {

    }
}
