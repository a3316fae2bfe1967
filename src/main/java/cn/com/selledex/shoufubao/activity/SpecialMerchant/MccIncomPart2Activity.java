/*
 * Second level of a three-level category picker. It receives merchantsType and stairName from the
 * starting intent and sends them in a queryBusinessCategory request with businesslevel "2". It
 * then lists the returned entries by moversName. Tapping a row opens MccIncomPart3Activity with
 * request code 1000. When that screen returns RESULT_OK with an "MCCBean" extra, the same bean is
 * passed to this activity's caller and this activity finishes.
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

public class MccIncomPart2Activity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private ListAdapter adapter;
    /**
     * Replaced by each successful response and handed to the adapter, so a clicked position
     * indexes the same list the rows show.
     */
    private List<MccIncomEntity.ResultBeanBean.DataListBean> dataList;
    private String merchantsType;
    private String stairName;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The tag matches the one passed to sendRequestForCallback in initData, so responses to
        // other requests are ignored here.
        if ("queryBusinessCategory".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            MccIncomEntity entity = new Gson().fromJson(jsonData.toString(), MccIncomEntity.class);
            // "0000" is the only code treated as success; any other code shows the response's desc
            // as a toast and in the empty view.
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
        // Extras are read before initData, which sends them as request parameters. The click
        // listener reads the fields only at click time.
        merchantsType = getIntent().getStringExtra("merchantsType");
        stairName = getIntent().getStringExtra("stairName");
        initData();
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(MccIncomPart2Activity.this, MccIncomPart3Activity.class);
                mIntent.putExtra("merchantsType", merchantsType);
                mIntent.putExtra("stairName", stairName);
                // moversName from the tapped row, with the two values this screen received,
                // becomes the filter for the third level.
                mIntent.putExtra("moversName", dataList.get(position).getMoversName());
                // Request code 1000 is the one onActivityResult checks for.
                startActivityForResult(mIntent, 1000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, so this screen stays open for another choice.
        if (requestCode == 1000 && Activity.RESULT_OK == resultCode && data != null) {
            MccIncomEntity.ResultBeanBean.DataListBean mccBean
                    = (MccIncomEntity.ResultBeanBean.DataListBean) data.getSerializableExtra("MCCBean");
            Intent mIntent = new Intent();
            mIntent.putExtra("MCCBean", mccBean);
            // Forwarding RESULT_OK with the same "MCCBean" key lets the first-level screen apply
            // the same check and pass the bean on.
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
    }

    private void initData() {
        addParams("merchantsType", merchantsType);
        addParams("stairName", stairName);
        // "2" selects the second level of categories.
        addParams("businesslevel", "2");
        sendRequestForCallback("queryBusinessCategory", R.string.progress_dialog_text_loading);
    }

    public class ListAdapter extends BaseQuickAdapter<MccIncomEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            // Starts with no data; rows appear after setNewData in onSuccess.
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MccIncomEntity.ResultBeanBean.DataListBean item) {
            // Each row shows only the entry's moversName.
            helper.setText(R.id.tv, item.getMoversName());
        }
    }
}
