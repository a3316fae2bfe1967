/*
 * Shows the terminal serial numbers that fall in a start/end range passed in the launching Intent,
 * as a RecyclerView list. onCreate stores the Intent extras, and each onResume calls requestData,
 * which uses the flag extra to choose one of two requests. The reply comes back to onSuccess under
 * that request's tag. onSuccess parses it with Gson, refills dataList, and then either builds the
 * adapter through initView or shows tvEmpty with a message.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShowSelectTerminalActivity extends AbstractBaseActivity {

    /**
     * Rows shown by the list. onSuccess clears and refills it, and initView hands this list object
     * to the adapter.
     */
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Stays null until the first non-empty reply, and is replaced by a new adapter on each later
     * non-empty reply.
     */
    private TerminalFenpeiSnAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    private String startsn;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private String endsn;
    /**
     * Decides the request in requestData: "1" or "2" sends a query, and any other value sends
     * nothing. It is also given to the adapter.
     */
    private String flag;
    private String terAccountNo;
    private String agentId;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the two list requests from requestData are handled here; other tags get only the
        // base class handling.
        if (tag.equals("queryTermSnTerInfoHandler")||tag.equals("queryRevSNListHandler")) {
            //已分配给下级终端的sn数组
            LogUtils.loge("列表json数据="+jsonData.toString());
            TerminalFenpeiMultiEntity terminalFenpeiMultiEntity = new Gson().fromJson(jsonData
                    .toString(), TerminalFenpeiMultiEntity.class);
            String code = terminalFenpeiMultiEntity.getCode();
            // "0000" counts as success; any other code hides the list and shows the server's desc
            // text instead.
            if ("0000".equals(code)) {
                TerminalFenpeiMultiEntity.ResultBeanBean resultBean = terminalFenpeiMultiEntity.getResultBean();
                if (resultBean != null) {
                    // Cleared before the new list is checked so that an empty reply leaves no old
                    // rows; the existing adapter is notified below so it redraws empty.
                    dataList.clear();
                    List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> list = resultBean.getDataList();
                    if (list == null || list.size() == 0) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        rv.setVisibility(View.INVISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        return;
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.INVISIBLE);
                    }
                    dataList.addAll(list);
                    // Builds a fresh layout manager and adapter on every non-empty reply rather
                    // than notifying the current adapter.
                    initView();
                } else {
                    // Success code but no resultBean: the desc text is shown, but rv keeps
                    // whatever visibility it had.
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(terminalFenpeiMultiEntity.getDesc());
                }
            } else {
                rv.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(terminalFenpeiMultiEntity.getDesc());
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showselect_termianl);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端列表");
        setLeftPreShow(true);
        setIvRightShow(false);
        startsn = getIntent().getStringExtra("startsn");
        endsn = getIntent().getStringExtra("endsn");
        flag = getIntent().getStringExtra("flag");
        terAccountNo = getIntent().getStringExtra("terAccountNo");
        agentId = getIntent().getStringExtra("agentId");
    }

    /**
     * Runs the query on every resume, so the list is fetched again whenever the screen comes back
     * into view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //回显已经分配给终端的sn
        requestData(startsn, endsn);
    }

    /**
     * 获取已分配给终端的sn
     */
    private void requestData(String seachBeginSerialNum, String seachEndSerialNum) {
        LogUtils.loge("seachBeginSerialNum" + seachBeginSerialNum + ",seachEndSerialNum=" + seachEndSerialNum);
        // Only page 1 with a page size of 1000 is ever requested; no later page is asked for.
        addParams("pageNum", "1");
        addParams("pageSize", "1000");
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        if ("1".equals(flag)) {
            // The "" + prefix turns a null extra into the text "null" instead of passing null.
            addParams("seachBeginSerialNum", "" + seachBeginSerialNum);
            addParams("seachEndSerialNum", "" + seachEndSerialNum);
            sendRequestForCallback("queryTermSnTerInfoHandler", R.string.progress_dialog_text_loading);
        }else if ("2".equals(flag)) {
            // Unlike the serial bounds, agentId is passed without the "" + conversion.
            addParams("agentId",agentId);
            addParams("snCdStart", "" + seachBeginSerialNum);
            addParams("snCdEnd", "" + seachEndSerialNum);
            sendRequestForCallback("queryRevSNListHandler", R.string.progress_dialog_text_loading);
        }
    }

    private void initView() {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TerminalFenpeiSnAdapter(dataList,flag);
        rv.setAdapter(mAdapter);

        // Attached only once a non-empty list has arrived; it closes the screen the same way the
        // back button does.
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToNextActivity();
            }
        });
    }

    private void backToNextActivity() {
        finish();
    }

    /**
     * super is not called; back always ends the activity through finish().
     */
    @Override
    public void onBackPressed() {
        backToNextActivity();
    }

}
