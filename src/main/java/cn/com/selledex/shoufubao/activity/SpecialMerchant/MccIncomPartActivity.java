/*
 * First level of the category picker. In onCreate it requests queryBusinessCategory with
 * merchantsType from the intent and businesslevel "1", then lists the entries by stairName.
 * Tapping a row opens MccIncomPart2Activity with request code 1000, which in turn opens
 * MccIncomPart3Activity. A chosen "MCCBean" returned with RESULT_OK is passed to this activity's
 * caller, and this activity finishes.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MccIncomEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class MccIncomPartActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private ListAdapter adapter;
    /**
     * Filled from each successful response and used both by the adapter and by clicks, so
     * positions line up.
     */
    private List<MccIncomEntity.ResultBeanBean.DataListBean> dataList;
    private String merchantsType;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Logs every response before the tag check.
        LogUtils.loge("Mcc1Activity=" + jsonData.toString());
        if ("queryBusinessCategory".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            MccIncomEntity entity = new Gson().fromJson(jsonData.toString(), MccIncomEntity.class);
            // "0000" is the only success code; otherwise desc is shown as a toast and in the empty
            // view.
            if (entity != null && "0000".equals(entity.getCode())) {
                if (entity.getResultBean() != null) {
                    tvEmpty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    dataList = entity.getResultBean().getBusinessCategoryList();
                    adapter.setNewData(dataList);
                } else {
                    showToast("请求失败，请稍后重试", false);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(entity.getDesc());
                    rv.setVisibility(View.GONE);
                }
            } else {
                showToast(entity.getDesc(), false);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
                rv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择类目");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // merchantsType must be read before it is added as a parameter and before any click passes
        // it to the next level.
        merchantsType = getIntent().getStringExtra("merchantsType");
        addParams("merchantsType", merchantsType);
        // "1" selects the top level of categories.
        addParams("businesslevel", "1");
        // The request is sent once, in onCreate; the list is not refreshed when the user returns
        // from the next level.
        sendRequestForCallback("queryBusinessCategory", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(MccIncomPartActivity.this, MccIncomPart2Activity.class);
                mIntent.putExtra("merchantsType", merchantsType);
                // The tapped row's stairName becomes the filter for the second level.
                mIntent.putExtra("stairName", dataList.get(position).getStairName());
                startActivityForResult(mIntent, 1000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves this screen open so another top-level category can be
        // picked.
        if (requestCode == 1000 && Activity.RESULT_OK == resultCode && data != null) {
            MccIncomEntity.ResultBeanBean.DataListBean mccBean
                    = (MccIncomEntity.ResultBeanBean.DataListBean) data.getSerializableExtra("MCCBean");
            Intent mIntent = new Intent();
            // Reusing the "MCCBean" key means this screen's caller reads the bean exactly as the
            // lower levels return it.
            mIntent.putExtra("MCCBean", mccBean);
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
    }

    public class ListAdapter extends BaseQuickAdapter<MccIncomEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            // Starts with no data until setNewData runs on a successful response.
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MccIncomEntity.ResultBeanBean.DataListBean item) {
            // Top-level rows show stairName.
            helper.setText(R.id.tv, item.getStairName());
        }
    }
}
