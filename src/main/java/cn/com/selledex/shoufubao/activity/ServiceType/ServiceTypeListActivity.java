/*
 * Screen that loads the account's current service type and lets the user pick and submit a new
 * one. Every onResume sends the "operatorServiceTypeHandler" request. onSuccess turns the response
 * into one expandable title holding two options, with the current flag preselected, and hands it
 * to the adapter. Picking an option through the adapter callback updates both the title text and
 * fjxString. The submit button maps fjxString to type "0" or "1" and sends
 * "operatorUpdateServiceTypeHandler". detailList is the list the adapter was built with, and each
 * load clears and refills it.
 */
package cn.com.selledex.shoufubao.activity.ServiceType;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ServiceType.entity.AboutDetails;
import cn.com.selledex.shoufubao.activity.ServiceType.entity.AboutTitle;
import cn.com.selledex.shoufubao.activity.ServiceType.entity.ServiceTypeEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceTypeListActivity extends AbstractBaseActivity {
    RecyclerView rcv_list;
    TextView tv_empty;
    RelativeLayout rl_list;
    private int pageNum = 1;
    private int pageSize = 10;
    private List<ServiceTypeEntry.ResultBeanBean> list = new ArrayList<>();
    private List<MultiItemEntity> detailList = new ArrayList<>();
    private String agentNo;
    private AboutVersionAdapter aboutVersionAdapter;
    /**
     * Name of the currently chosen service type. It is null until a load succeeds, and the submit
     * button refuses to send while it is null or empty.
     */
    private String fjxString;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        Log.e("xlee", "onSuccess.." + jsonData + "===tag==" + tag);
        // Responses are routed by the tag string given to sendRequestForCallback.
        if (tag.equals("operatorServiceTypeHandler")) {
            try {
                // "0000" is the success code; it is checked on the raw JSON and again on the
                // parsed entry.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    ServiceTypeEntry entry = gson.fromJson(jsonData.toString(), ServiceTypeEntry.class);
                    String code = entry.getCode();
                    if (code.equals("0000")) {

                        ServiceTypeEntry.ResultBeanBean resultBean = entry.getResultBean();
                        if (resultBean != null) {
                            ArrayList<ServiceTypeEntry.ResultBeanBean> updateLogList = new ArrayList<>();
                            fjxString = resultBean.getFjxflag();
                            // Each option is preselected only when its name equals the server
                            // flag. For example, fjxflag "普通服务" gives false for the first option
                            // and true for the second. A flag matching neither leaves both
                            // unselected.
                            updateLogList.add(new ServiceTypeEntry.ResultBeanBean("高端服务", TextUtils.equals("高端服务", fjxString)));
                            updateLogList.add(new ServiceTypeEntry.ResultBeanBean("普通服务", TextUtils.equals("普通服务", fjxString)));
                            // The title row shows the current flag text until the user picks an
                            // option.
                            AboutTitle aboutTitle = new AboutTitle(fjxString);
                            aboutTitle.addSubItem(new AboutDetails(updateLogList));
                            // Reloaded on every resume, so drop the previous title first
                            detailList.clear();
                            detailList.add(aboutTitle);
                            aboutVersionAdapter.setNewData(detailList);
                        } else {
                            // A success response without resultBean hides the list and shows the
                            // empty message instead.
                            rl_list.setVisibility(View.GONE);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");
                        }
                    } else {

                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(entry.getDesc());
                    }


                } else if ("7219".equals(jsonData.getString("code")) || "7221".equals(jsonData.getString("code"))) {
                    rl_list.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText("无此功能权限");
                } else {
                    // Any other code only shows the server's desc as a toast and leaves the screen
                    // unchanged.
                    showToast(jsonData.getString("desc"), true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("operatorUpdateServiceTypeHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    showToast("提交成功",true);
                } else {
                    // On a failed submit, the server's desc is shown as the toast text.
                    showToast(jsonData.getString("desc"),false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        // Reloads on every resume, which is why onSuccess clears detailList before adding the
        // title.
        initData(pageNum);
    }

    /**
     * Sends the logged-in account number under the load tag; the answer arrives in onSuccess.
     */
    private void initData(int page) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("operatorServiceTypeHandler", R.string.progress_dialog_text_loading);
    }
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Blocks submitting before a load or a pick has set fjxString.
                if (null!=fjxString&&!TextUtils.isEmpty(fjxString)){
                    addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                    // "普通服务" maps to type "0", and any other non-empty name maps to "1". For
                    // example, "高端服务" is sent as "1".
                    addParams("type", TextUtils.equals("普通服务",fjxString)?"0":"1");
                    sendRequestForCallback("operatorUpdateServiceTypeHandler", R.string.progress_dialog_text_loading);
                }else {
                    showToast("请选择服务类型",false);
                }

                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicetype_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "服务类型");
        setLeftPreShow(true);
        setIvRightShow(false);

        // Runs after setContentView, because it configures rcv_list, which must refer to the
        // inflated view by then.
        initAdapter();
    }

    private void initAdapter() {
        aboutVersionAdapter = new AboutVersionAdapter(detailList);
        // The list itself never scrolls vertically. Nested scrolling and focus are also turned off
        // for it.
        rcv_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcv_list.setNestedScrollingEnabled(false);
        rcv_list.setFocusable(false);
        rcv_list.setAdapter(aboutVersionAdapter);

        aboutVersionAdapter.setClickCallBack(new AboutVersionAdapter.onItemClickCallBack() {
            @Override
            public void onClickCallBack(int position, ServiceTypeEntry.ResultBeanBean dataListBean) {
                Log.e("xlee", "position==" + position + "==" + dataListBean.getName());
                // The title is the first entry that onSuccess adds, so index 0 is read as the
                // AboutTitle.
                AboutTitle title = (AboutTitle) detailList.get(0);
                title.setAboutTitle(dataListBean.getName());
                fjxString = dataListBean.getName();
                // A full rebind refreshes both the title text and the option checkmarks drawn from
                // the shared flags.
                aboutVersionAdapter.notifyDataSetChanged();
            }

        });
    }


}
