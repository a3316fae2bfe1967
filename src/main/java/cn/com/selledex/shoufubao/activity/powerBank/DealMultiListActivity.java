/*
 * Picks a category from a tree by opening one screen per level. The root instance, launched
 * without "itemBean", requests the categories for the account. Each deeper level is a new instance
 * of this same activity, launched with the tapped item and the path so far serialized into
 * "selectData". Tapping a leaf returns it as "multiItem" with RESULT_OK. Each parent that receives
 * RESULT_OK forwards the same intent and finishes, so the whole chain closes and the root's caller
 * gets the leaf.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.powerBank.entity.MultiListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <p/>
 * 多层列表
 */

public class DealMultiListActivity extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.etMcc)
    EditText etMcc;

    private ListAdapter adapter;
    /**
     * Rows for this level. The root fills it from the response, and a child level points it at the
     * tapped parent's children. The adapter shares this list.
     */
    private List<MultiListEntity.ResultBean.ListBean> mCurDataList = new ArrayList<>();
    /**
     * Items chosen from the root down to this level's parent; an empty list at the root.
     */
    private List<MultiListEntity.ResultBean.ListBean> selectData = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject resultBean, String ek) {
        super.onSuccess(resultBean, ek);
        if (TextUtils.equals("queryIndustryCategory", ek)) {
            MultiListEntity en = new Gson().fromJson(resultBean.toString(), MultiListEntity.class);
            if (en != null) {
                if ("0000".equals(en.getCode())) {
                    // A success with no result shows "暂无数据" in place of the list.
                    if (en.getResultBean() != null) {
                        tvEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);

                        mCurDataList.addAll(en.getResultBean().getList());
                        adapter.setNewData(mCurDataList);
                    } else {
                        tvEmpty.setText("暂无数据");
                        tvEmpty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                } else {
                    // On a failure code, the server's description is shown in the empty view.
                    tvEmpty.setText(en.getDesc());
                    tvEmpty.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mCurDataList, which is the same list the adapter displays.
                MultiListEntity.ResultBean.ListBean itemBean = mCurDataList.get(position);
                // A copy is made, so tapping several siblings in turn does not pile their items
                // into this level's selectData.
                List<MultiListEntity.ResultBean.ListBean> path = new ArrayList<>(selectData);
                path.add(itemBean);

                // An item with children opens another level under request code 1. An item without
                // children is a leaf and ends the selection.
                if (itemBean.getList() != null && itemBean.getList().size() != 0) {
                    Intent intent1 = new Intent(DealMultiListActivity.this, DealMultiListActivity.class);
                    intent1.putExtra("itemBean", itemBean);
                    intent1.putExtra("selectData", JsonUtils.serialize(path));
                    startActivityForResult(intent1, 1);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("multiItem", itemBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (RESULT_OK == resultCode) {
                // The leaf's intent is passed up unchanged, so every level in the chain returns
                // the same "multiItem".
                setResult(RESULT_OK, data);
                finish();
            } else if (resultCode == 200) {
                String selectDataStr = getIntent().getStringExtra("selectData");
                selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<MultiListEntity.ResultBean.ListBean>>() {
                }.getType());
                if (selectData == null) {
                    selectData = new ArrayList<>();
                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String ek) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutillist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择类目");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // A non-null itemBean marks this instance as a child level, which needs no request.
        MultiListEntity.ResultBean.ListBean itemBean = (MultiListEntity.ResultBean.ListBean) getIntent().getSerializableExtra("itemBean");
        String selectDataStr = getIntent().getStringExtra("selectData");
        selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<MultiListEntity.ResultBean.ListBean>>() {
        }.getType());
        // The root is launched without "selectData", so the parse yields null here.
        if (selectData == null) {
            selectData = new ArrayList<>();
        }
        if (itemBean != null) {
            mCurDataList.clear();
            // The field now refers to the parent item's own child list, and that list is what the
            // adapter and the click handler use.
            mCurDataList = itemBean.getList();
            adapter.setNewData(mCurDataList);
        } else {
            initData();
        }
    }

    private void initData() {
        // Only the root level makes a request; deeper levels reuse data already loaded.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryIndustryCategory", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public class ListAdapter extends BaseQuickAdapter<MultiListEntity.ResultBean.ListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiListEntity.ResultBean.ListBean item) {
            helper.setText(R.id.tv, item.getName());
        }
    }
}
