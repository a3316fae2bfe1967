/*
 * First screen of a three-level picker for the WeChat business category. It requests the category
 * tree with the tag queryWxCategorylHandler. onSuccess parses the reply with Gson and shows the
 * top-level names. A tap sends that entry's child list under the key user1 to
 * WxBusinessCategoryActivity1, using request code 100. When that screen returns RESULT_OK, this
 * one finishes as well, so the chain of screens closes after a single pick.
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
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 微信经营类目选择
 */

public class WxBusinessCategoryActivity extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tvEmpty1;

    private ListAdapter adapter;
    /**
     * Top-level entries from the last successful reply; null until onSuccess stores them. The
     * adapter is given this same list, so a click position indexes it directly.
     */
    private List<WxBussinessCategoryEntry.ResultBeanBean.DataListBean> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxbusiness_category);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "微信经营类目");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();
        // Runs after initView so that the adapter exists when the reply arrives and onSuccess
        // calls setNewData on it.
        sendRequestForCallback("queryWxCategorylHandler", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped entry's child list goes to the next screen, not the whole tree.
                List<WxBussinessCategoryEntry.ResultBeanBean.DataListBean.ListBeanX> list = dataList.get(position).getList();
                Bundle bundle = new Bundle();
                // The cast works only if the runtime list is Serializable. Gson builds an
                // ArrayList for a List field.
                bundle.putSerializable("user1", (Serializable) list);
                startActivityResult(WxBusinessCategoryActivity1.class, bundle, 100);

            }
        });
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The whole JSON reply is mapped onto the entry class, and the check below decides success
        // from its code field.
        WxBussinessCategoryEntry entity = new Gson().fromJson(jsonData.toString(), WxBussinessCategoryEntry.class);
        // Only the code "0000" counts as success. Any other code shows desc both as a toast and as
        // the text of the empty view, and the list is hidden.
        if ("0000".equals(entity.getCode())) {

            tvEmpty1.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            dataList = entity.getResultBean().getDataList();
            adapter.setNewData(dataList);
        } else {
            showToast(entity.getDesc(), false);
            tvEmpty1.setVisibility(View.VISIBLE);
            tvEmpty1.setText(entity.getDesc());
            rv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the request made on item click. This screen finishes without setting a
        // result of its own.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }

    }

    public class ListAdapter extends BaseQuickAdapter<WxBussinessCategoryEntry.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            // Starts with no data; rows appear only after onSuccess calls setNewData.
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, WxBussinessCategoryEntry.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv, item.getName());
        }
    }
}
