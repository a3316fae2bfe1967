/*
 * Shows the terminals found for a brand and serial-number range passed in the intent, and lets the
 * user pick some of them for a batch fee change. onCreate reads the intent extras and calls
 * requestData. The reply arrives in onSuccess under the tag queryWaitDoPosFeeHandle, and a
 * successful non-empty list builds the RecyclerView adapter in initView. Row taps and the
 * select-all row keep the adapter's isSelected map and the selectDatas list of SN codes in step.
 * The commit button hands that list, serialized, to TerminalRateSetNewActivity, and the select-all
 * handler uses mAdapter, which exists only after a non-empty list has loaded.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.OnItemClickLitener;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 批量修改费率2
 */
public class TerminalRateBatch2Activity  extends AbstractBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_has_data)
    RelativeLayout rlHasData;
    @BindView(R.id.rl_choose_all)
    RelativeLayout rlChooseAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_mount)
    TextView tvMount;
    @BindView(R.id.btn_commit)
    TextView btnCommit;

    /**
     * Rows of the last successful query, emptied and refilled on each reply and shared with the
     * adapter, so adapter positions index this list.
     */
    private List<TerminalRateBatch2Entity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    private MultiAdapter mAdapter;
    private String brandCd;
    private String snCdStart;
    private String snCdEnd;
    /**
     * SN codes of the selected rows, added and removed together with the adapter's isSelected
     * flags.
     */
    private List<String> selectDatas = new ArrayList<>();
    private String lockstatu;//判断是否锁定0，1
    /**
     * True after select-all was turned on; the next tap on the select-all row clears every
     * selection instead.
     */
    private boolean flag_choose = false;//判断是否全选
    /**
     * Taken from the intent, sent with the query and passed to the next screen under the key
     * lockstatu.
     */
    private String setLimitFlag;
    private String policyType;//模式标记


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryWaitDoPosFeeHandle")){
            LogUtils.loge("列表json数据=" + jsonData.toString());
            TerminalRateBatch2Entity mEntity = new Gson().fromJson(jsonData.toString(), TerminalRateBatch2Entity.class);

            // A code of 0000 means the query succeeded; any other code shows the server's desc
            // text in the empty view.
            if ("0000".equals(mEntity.getCode())) {
                TerminalRateBatch2Entity.ResultBeanBean resultBean = mEntity.getResultBean();
                if (resultBean!=null){
                    // dataList is emptied before filling so a repeated reply does not append
                    // duplicates.
                    dataList.clear();
                    List<TerminalRateBatch2Entity.ResultBeanBean.DataListBean> list = resultBean.getDataList();
                    if (list == null || list.size() == 0) {//暂无数据
                        rlHasData.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.INVISIBLE);
                        rlHasData.setVisibility(View.VISIBLE);

                        dataList.addAll(list);
                        tvMount.setText("当前查询"+list.size()+"个终端SN");
                        // initView builds a new adapter over dataList on each successful load.
                        initView();
                    }
                }else {
                    // A success reply without a resultBean shows desc as the empty-state text.
                    rlHasData.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(mEntity.getDesc());
                }
            } else {//失败
                rv.setVisibility(View.INVISIBLE);
                rlHasData.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(mEntity.getDesc());
            }
        } else if (tag.equals("")) {

        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void initView() {

        rv.setHasFixedSize(true);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置布局管理器
        rv.setLayoutManager(layoutManager);
        // 创建Adapter，并指定数据集
        mAdapter = new MultiAdapter(dataList);
        // 设置Adapter
        rv.setAdapter(mAdapter);

        //点击事件
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // Toggles the tapped row: an unselected row is marked and its SN appended, and a
                // selected one is unmarked and its SN removed. List.remove(Object) drops the first
                // equal string.
                if (!mAdapter.isSelected.get(position)) {
                    mAdapter.isSelected.put(position, true);

                    mAdapter.notifyItemChanged(position);
                    selectDatas.add(dataList.get(position).getSnCd());
                } else {
                    mAdapter.isSelected.put(position, false);

                    mAdapter.notifyItemChanged(position);
                    selectDatas.remove(dataList.get(position).getSnCd());
                }
                LogUtils.loge("已选中" + selectDatas.size() + "项");


            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rate_batch2);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端费率");
        setLeftPreShow(true);
        setIvRightShow(false);

        // The extras are kept in fields because requestData and the commit handler read them
        // later.
        brandCd = getIntent().getStringExtra("brandCd");
        snCdStart = getIntent().getStringExtra("snCdStart");
        snCdEnd = getIntent().getStringExtra("snCdEnd");
        setLimitFlag = getIntent().getStringExtra("setLimitFlag");
        policyType = getIntent().getStringExtra("policyType");

        requestData(brandCd, snCdStart, snCdEnd);
    }


    public void click(View view) {

        // Repeated fast taps on the same id are ignored.
        if (AntiShake.check(view.getId())) { //判断是否多次点击
            return;
        }

        switch (view.getId()) {
            case R.id.btn_commit:

                // The brand passed on is read from the first result row, not from the intent.
                String brandCd = dataList.get(0).getBrandCd();

                if (selectDatas != null && selectDatas.size() > 0) {//请选择
                    Bundle bundle = new Bundle();
                    // The selected SNs travel as one serialized string, with flag 1, the brand,
                    // the lock setting and the policy type.
                    bundle.putString("serialNum", JsonUtils.serialize(selectDatas));
                    bundle.putString("brandCd", brandCd);
                    bundle.putString("flag", "1");
                    bundle.putString("lockstatu", setLimitFlag);//是否锁定
                    bundle.putString("policyType", policyType);
                    startActivity(TerminalRateSetNewActivity.class, bundle);
                } else {
                    showToast("请选择", false);
                }
                break;

            case R.id.rl_choose_all://一键全选
                // Turning select-all off resets the adapter's flags, greys the icon and empties
                // selectDatas.
                if (flag_choose) {//去除全选
                    mAdapter.init();
                    mAdapter.notifyDataSetChanged();
                    flag_choose = false;
                    ivAll.setImageResource(R.mipmap.icon_choose_gray);
                    selectDatas.clear();
                    LogUtils.loge("已选中" + selectDatas.size() + "项");
                } else {//全选
                    mAdapter.initChooseAll();
                    mAdapter.notifyDataSetChanged();
                    flag_choose = true;
                    ivAll.setImageResource(R.mipmap.icon_choose_blue);

                    // selectDatas is rebuilt from dataList so it holds each SN once, in list
                    // order, even if some rows were tapped before.
                    selectDatas.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        TerminalRateBatch2Entity.ResultBeanBean.DataListBean d = dataList.get(i);
                        selectDatas.add(d.getSnCd());
                    }
                    LogUtils.loge("已选中" + selectDatas.size() + "项");
                }

                break;


        }
    }


    private void requestData(String brandCd, String snCdStart, String snCdEnd) {
        // The account number comes from the logged-in user held in SfbApplication.
        addParams("accountNo", ""+SfbApplication.mUser.getAccountNo());
        addParams("brandCd", ""+brandCd);
        addParams("snCdStart", ""+snCdStart);
        addParams("snCdEnd", ""+snCdEnd);
        addParams("setLimitFlag", setLimitFlag);
        // policyType is sent only when the user's activity type is 1.
        if ("1".equals(SfbApplication.mUser.getActivityType())) {
            addParams("policyType", policyType);
        }
        // This tag must match the one onSuccess checks, or the reply is not handled.
        sendRequestForCallback("queryWaitDoPosFeeHandle",R.string.progress_dialog_text_loading);
    }

}
