/*
 * Last level of the WeChat business category picker. It reads the list sent under user2 and shows
 * each entry's name. A tap publishes that entry's code and name through mRxManager under the tags
 * wxbusiness_code and wxbusiness_name. It then sets RESULT_OK and finishes, and the two screens
 * before it close in turn.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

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

import java.util.List;

import org.json.JSONObject;

/**
 * 微信经营类目选择
 */

public class WxBusinessCategoryActivity2 extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tvEmpty1;

    private ListAdapter adapter;
    private List<WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX.ListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxbusiness_category);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "微信经营类目");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();

        // A missing user2 extra gives null, which shows the text 暂无数据 in place of the list.
        dataList = (List<WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX.ListBean>)getIntent().getSerializableExtra("user2");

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
                String code = dataList.get(position).getCode();
                String name = dataList.get(position).getName();
                // Code is posted before name, so a receiver of the name event has already been
                // sent the code.
                mRxManager.post("wxbusiness_code", code);
                mRxManager.post("wxbusiness_name", name);
                // RESULT_OK is what lets WxBusinessCategoryActivity1 pass the result on and close.
                setResult(RESULT_OK);
                finish();

            }
        });
    }
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    public class ListAdapter extends BaseQuickAdapter<WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX.ListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX.ListBean item) {
            helper.setText(R.id.tv, item.getName());
        }
    }
}
