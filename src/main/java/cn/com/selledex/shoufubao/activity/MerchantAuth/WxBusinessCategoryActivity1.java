/*
 * Second level of the WeChat business category picker. It reads the list sent under the key user1
 * and shows each entry's name. A tap passes that entry's own child list under user2 to
 * WxBusinessCategoryActivity2 with request code 100. When that screen returns RESULT_OK, this
 * screen sets RESULT_OK and finishes, so the first screen closes in turn. It makes no network
 * request of its own.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.WxBussinessCategoryEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 微信经营类目选择
 */

public class WxBusinessCategoryActivity1 extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tvEmpty1;

    private ListAdapter adapter;
    private List<WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxbusiness_category);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "微信经营类目");
        setLeftPreShow(true);
        setIvRightShow(false);

        // Must come before the data is read below, because the null check uses the adapter and
        // views that initView prepares.
        initView();

        // The key must match the one the first screen puts in its bundle. A missing extra gives
        // null and leads to the empty branch.
        dataList = (List<WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX>)getIntent().getSerializableExtra("user1");

        // Only a null list shows the text 暂无数据. An empty but non-null list shows an empty list
        // view instead.
        if (dataList != null) {

            tvEmpty1.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            adapter.setNewData(dataList);
        } else {
            tvEmpty1.setVisibility(View.VISIBLE);
            tvEmpty1.setText("暂无数据");
            rv.setVisibility(View.GONE);
        }

    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX.ListBean> list = dataList.get(position).getList();
                Bundle bundle = new Bundle();
                // The key user2 is the one WxBusinessCategoryActivity2 reads. The cast needs the
                // runtime list to be Serializable.
                bundle.putSerializable("user2", (Serializable) list);
                startActivityResult(WxBusinessCategoryActivity2.class, bundle, 100);

            }
        });
    }
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK up so that the first screen, waiting on its own code 100, also
        // finishes.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    public class ListAdapter extends BaseQuickAdapter<WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX item) {
            helper.setText(R.id.tv, item.getName());
        }
    }
}
