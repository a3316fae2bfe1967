/*
 * Collects a start and end terminal serial number, validates and upper-cases them, and then asks
 * the server how many terminals fall in that range. If the count is positive, it opens
 * CommServerSetOpenOrCloseActivity with a CommServerEntry that carries the range and the count.
 * The click handler builds the entry before sending the request, and onSuccess later fills in the
 * total and forwards that same entry, so the entry field links the two steps. Requests go out
 * through the base class's addParams and sendRequestForCallback. The reply is matched by the tag
 * string "queryTerminalServiceHandler".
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

public class CommServerSetOpenFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView, so these view fields are
     * only usable between those two calls.
     */
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_merchant_sn_end)
    EditText et_merchant_sn_end;
    @BindView(R.id.et_merchant_sn_start)
    EditText et_merchant_sn_start;

    /**
     * SN终端
     */
    private String SN_START;
    private String SN_END;

    private List<ReceivablesListEntry.ResultBeanBean.DataListBean.Data> list=new ArrayList<>();
    private String sn_start,sn_end;   //输入的SN
    private String json;  //基本信息

    /**
     * Built on each valid click and completed in onSuccess, which relies on it already being set
     * when the reply arrives; a later click replaces it.
     */
    private CommServerEntry entry;   //用于传递数据的实体类
    private Unbinder unbinder;

    /**
     * Attaches an empty argument bundle, so getArguments in onCreate is non-null but holds no
     * "json" key.
     */
    public static CommServerSetOpenFragment newInstance() {
        CommServerSetOpenFragment fragment = new CommServerSetOpenFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "json" key leaves json null; it is only logged here.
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
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View mRootView = inflater.inflate(R.layout.activity_commserverset_open, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference after unbinding keeps a repeated onDestroyView from unbinding a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick({R.id.btn_next})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Both inputs are trimmed, so input made only of spaces counts as empty and stray
                // spaces never reach the format check.
                sn_end = et_merchant_sn_end.getText().toString().trim();
                sn_start = et_merchant_sn_start.getText().toString().trim();
                // An empty start is reported before an empty end; each failed check shows one
                // toast and returns without sending anything.
                if (TextUtils.isEmpty(sn_start)) {
                    Toast.makeText(getActivity(), "请输入起始的SN", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(sn_end)) {
                    Toast.makeText(getActivity(), "请输入结尾的SN", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(sn_end) && !TextUtils.isEmpty(sn_start)) {
                    // The end is format-checked before the start, so when both are invalid only
                    // the end-SN toast appears.
                    if (!Utils.checkSnCode(sn_end)) {
                        Toast.makeText(getActivity(), "结尾的SN格式输入有误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!Utils.checkSnCode(sn_start)) {
                        Toast.makeText(getActivity(), "起始的SN格式输入有误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // From here on only the converted values are used; sn_start and sn_end are not
                    // read again.
                    SN_START = Utils.changeCharUpperCase(sn_start);
                    SN_END = Utils.changeCharUpperCase(sn_end);
                }
                entry =new CommServerEntry(SN_START,SN_END,1); //开通
                requestData(SN_START, SN_END);
                break;
        }
    }


    private void initView() {

    }


    /**
     * Queries the first page of 10 terminals in the range, with searchflag and switchs both "1"
     * and an empty single sn. Only totalNum from the reply is used, so pageSize only bounds the
     * returned list, not the count.
     */
    private void requestData(String seachBeginSerialNum, String seachEndSerialNum) {
        LogUtils.loge("seachBeginSerialNum" + seachBeginSerialNum + "," + "seachEndSerialNum=" + seachEndSerialNum);
        // Needs a logged-in user in SfbApplication.mUser; the empty-string prefix turns the
        // account number into text.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("snCdStart", seachBeginSerialNum);
        addParams("snCdEnd", seachEndSerialNum);
        addParams("searchflag", "1");
        addParams("switchs", "1");
        addParams("sn", "");
        addParams("pageNum", "1");
        addParams("pageSize", "10");
        sendRequestForCallback("queryTerminalServiceHandler", R.string.progress_dialog_text_loading);
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryTerminalServiceHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    CommServerListEntry entity = gson.fromJson(jsonData.toString(), CommServerListEntry.class);
                    if (entity.getCode().equals("0000")) {
                        CommServerListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            if (resultBean.getTotalNum()>0){
                                //跳转到分配界面
                                Intent intent=new Intent(getActivity(),CommServerSetOpenOrCloseActivity.class);
                                // Example: if the server reports 25 terminals in the range,
                                // sn_total becomes 25, which the next screen shows as the terminal
                                // count.
                                entry.setSn_total(resultBean.getTotalNum());
                                intent.putExtra("commServerEntry",entry);
                                startActivity(intent);
                            }else{
                                showToast("请输入有效SN号段");
                            }
                        } else {
                            showToast("请输入有效SN号段");
                        }
                    } else {
                        showToast(jsonData.getString("desc"));
                    }
                } else {
                    showToast(jsonData.getString("desc"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
