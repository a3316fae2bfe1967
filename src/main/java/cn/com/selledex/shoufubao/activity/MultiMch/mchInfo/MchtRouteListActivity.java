/*
 * Lists the merchants tied to the logged-in account and opens one of two detail screens from each
 * row. onCreate maps the "title" extra to titleFlag, builds the adapter, then sends
 * queryXwInfoList with the account number. onSuccess parses the reply with Gson and either fills
 * the adapter or replaces the list with a message. Each row's detail view reads titleFlag at click
 * time and starts MerchantInfoNewPolicyActivity for 0 or PdfLoadActivity for 1, passing the row's
 * mchtCd.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.mchInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.MerchantInfoNewPolicyActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.MultiMchEntity;
import cn.com.selledex.shoufubao.activity.UserManager.PdfLoadActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MchtRouteListActivity extends AbstractBaseActivity {


    RecyclerView rv_list;
    TextView tvEmpty;
    private List<MultiMchEntity.ResultBean.ListBean> merchantList = new ArrayList<>();
    /**
     * Only 0 or 1 is ever assigned; a title matching neither case leaves 0, so rows open the
     * merchant info screen.
     */
    private int titleFlag = 0;//0-商户信息 1-电子协议

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryXwInfoList".equals(tag)) {
            MultiMchEntity bean = new Gson().fromJson(jsonData.toString(), MultiMchEntity.class);
            // Only code "0000" shows data; any other code puts the reply's desc in the empty view.
            if ("0000".equals(bean.getCode())) {
                if (bean.getResultBean() != null) {
                    if (bean.getResultBean().getList() == null) {
                        showEmptyView("暂无数据");
                    } else {
                        // A non-null but empty list still goes to the adapter, so the screen shows
                        // no rows and no message.
                        merchantList = bean.getResultBean().getList();
                        adapter.setNewData(merchantList);
                    }
                } else {
                    showEmptyView("暂无数据");
                }
            } else {
                showEmptyView(bean.getDesc());
            }
        }
    }

    /**
     * Nothing here makes the list visible again, so once shown the message stays for the life of
     * this screen.
     */
    private void showEmptyView(String desc) {
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(desc);
        rv_list.setVisibility(View.GONE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void requestData() {
        getData();
    }

    private void getData() {
        // SfbApplication.mUser must already be set or this line throws; the "" prefix turns a null
        // account number into the text "null".
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryXwInfoList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mch_routelist);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        initCustomActionBar(R.layout.include_header, title);
        setLeftPreShow(true);
        setIvRightShow(false);
        // A switch on a String throws NullPointerException when it is null, so callers must always
        // pass the "title" extra.
        switch (title) {
            case "商户信息":
                titleFlag = 0;
                break;
            case "特约商户电子协议":
                titleFlag = 1;
                break;
        }
        // initView must run before requestData because onSuccess calls adapter.setNewData.
        initView();
        requestData();
    }

    private void initView() {
        adapter = new RouteListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
    }

    private RouteListAdapter adapter;

    private class RouteListAdapter extends BaseQuickAdapter<MultiMchEntity.ResultBean.ListBean, BaseViewHolder> {

        public RouteListAdapter() {
            // Passing null starts the adapter with no rows until onSuccess supplies a list.
            super(R.layout.item_mchroute_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiMchEntity.ResultBean.ListBean item) {
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_mchName, item.getMchtName());
            helper.setText(R.id.tv_mchCd, item.getMchtCd());
            helper.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (titleFlag) {
                        case 0:
                            // 商户信息
                            Intent it6 = new Intent(MchtRouteListActivity.this, MerchantInfoNewPolicyActivity.class);
                            it6.putExtra("mchtCd", item.getMchtCd());
                            startActivity(it6);
                            break;
                        case 1:
                            // 电子协议
                            Intent it7 = new Intent(MchtRouteListActivity.this, PdfLoadActivity.class);
                            it7.putExtra("mchtCd", item.getMchtCd());
                            startActivity(it7);
                            break;
                    }
                }
            });
        }
    }
}
