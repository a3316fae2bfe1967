/*
 * Reads the filters passed by TerminalStatisticsActivity, sends one terminal statistics query and
 * shows the returned rows in a RecyclerView or an empty-state text. onCreate builds the request
 * parameters and calls sendRequestForCallback. The reply arrives in onSuccess, which parses the
 * whole JSON with Gson into TerminalStatisticsDetailEntity. It then chooses what to show from the
 * entity's code and data list.
 */
package cn.com.selledex.shoufubao.activity.TerminalStatistics;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalStatisticsDetailEntity;
import cn.com.selledex.shoufubao.adapter.TerminalStatisticsDetailAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class TerminalStatisticsListActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private TerminalStatisticsDetailAdapter terminalStatisticsDetailAdapter;
    private String seachAccountNo;
    private String seachAccountName;
    private String seachIsDirectly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_statistics_detai);
        ButterKnife.bind(this);
        //初始化标题,并设置展示内容
        initCustomActionBar(R.layout.include_header, "终端统计");
        setLeftPreShow(true);
        setIvRightShow(false);

        // These keys match the ones TerminalStatisticsActivity writes; the two text filters are
        // null when that screen left them out.
        seachAccountNo = getIntent().getStringExtra("seachAccountNo");
        seachAccountName = getIntent().getStringExtra("seachAccountName");
        seachIsDirectly = getIntent().getStringExtra("seachIsDirectly");

        // The signed-in user's account number and the flag are always sent. The two search filters
        // are added only when they are non-empty.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("seachIsDirectly", seachIsDirectly);
        if (!TextUtils.isEmpty(seachAccountNo)) {
            addParams("seachAccountNo", seachAccountNo);
        }
        if (!TextUtils.isEmpty(seachAccountName)) {
            addParams("seachAccountName", seachAccountName);
        }
        sendRequestForCallback("queryTerminalStatistsNewHandler", R.string.progress_dialog_text_loading);

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The adapter and layout manager are created and attached on each successful reply, not in
        // onCreate.
        terminalStatisticsDetailAdapter = new TerminalStatisticsDetailAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(terminalStatisticsDetailAdapter);
        Gson gson = new Gson();
        TerminalStatisticsDetailEntity terminalStatisticsDetailEntity = gson.fromJson(jsonData.toString(), TerminalStatisticsDetailEntity.class);
        String code = terminalStatisticsDetailEntity.getCode();
        // Only code "0000" counts as success; any other code shows the empty text and hides the
        // list.
        if ("0000".equals(code)) {
            TerminalStatisticsDetailEntity.ResultBeanBean resultBeanBean = terminalStatisticsDetailEntity.getResultBean();
            // When code is "0000" but resultBean is absent, neither view's visibility changes, so
            // the layout's initial state remains.
            if (resultBeanBean != null) {
                List<TerminalStatisticsDetailEntity.ResultBeanBean.DataListBean> dataListBeans = terminalStatisticsDetailEntity.getResultBean().getDataList();
                // A null list and a zero-length list are both treated as no data. For example, an
                // empty dataList shows the empty text and logs "1====0".
                if (dataListBeans == null || dataListBeans.size() == 0) {

                    tvEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    LogUtils.loge("1====" + (dataListBeans == null ? 0 : dataListBeans.size()));
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    terminalStatisticsDetailAdapter.setNewData(dataListBeans);
                    LogUtils.loge("2====" + dataListBeans.size());
                }
            }
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

}
