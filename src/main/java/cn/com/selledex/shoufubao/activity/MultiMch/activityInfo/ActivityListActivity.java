/*
 * Shows a list of activity records for the logged-in account. onCreate binds the views, builds the
 * title bar and the RecyclerView adapter, then sends one "queryTransSumHandler" request carrying
 * the account number. onSuccess parses that reply with Gson. It either swaps the returned list
 * into the adapter or, for any code other than "0000", hides the list and shows the reply's
 * description in the empty-state text. Each row shows merchant number, terminal serial, activation
 * date, policy name and terminal fee.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.activityInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.ActivityBean;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.ActivityEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActivityListActivity extends AbstractBaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private List<ActivityBean> merchantList = new ArrayList<>();
    private RouteListAdapter adapter;
    private int titleFlag = 0;
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryTransSumHandler".equals(tag)) {

            // Parses the whole reply. Code "0000" is taken as success, and a success without a
            // result bean leaves the current rows as they are.
            ActivityEntity entity = new Gson().fromJson(jsonData.toString(), ActivityEntity.class);
            if ("0000".equals(entity.getCode())) {
                if (entity.getResultBean() != null) {
                    merchantList = entity.getResultBean().getList();
                    // setNewData replaces the adapter's rows rather than appending, so a repeated
                    // request does not duplicate rows.
                    adapter.setNewData(merchantList);
                }
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
                rv_list.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    private void requestData() {

        getData();
    }

    private void getData() {
        // The empty-string prefix turns the account number into a String, so a null value is sent
        // as the text "null".
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryTransSumHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mch_routelist);
        ButterKnife.bind(this);
        getIntent().getStringExtra("title");
        initCustomActionBar(R.layout.include_header, "活动详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        // initView must run before requestData, since onSuccess calls adapter.setNewData and the
        // adapter is only created in initView.
        initView();

        requestData();
    }




    private void initView() {
        adapter = new RouteListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(ActivityListActivity.this));
        rv_list.setAdapter(adapter);
    }

    private class RouteListAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {

        public RouteListAdapter() {
            // Starts with no data; rows only appear after setNewData in onSuccess.
            super(R.layout.item_activity_adapter, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, ActivityBean item) {
            // A non-recyclable holder is not reused for another position, so each row keeps the
            // text set for its own item.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_mchCd,"商户号："+item.getMchtCd());
            helper.setText(R.id.tv_serialNum,"终端编号："+item.getSerialNum());
            helper.setText(R.id.tv_beginDate,"激活日期："+item.getBeginDate());
            helper.setText(R.id.tv_zcName,"用户政策："+item.getZcName());
            helper.setText(R.id.tv_servFeeAmt,"终端使用费："+item.getFreezeInfMoney());
        }
    }
}
