/*
 * Lets the user pick an MCC entry by drilling down a tree one level per screen. The top level
 * fetches its list with the fixed request tag "queryXwMcc", and each deeper level receives the
 * tapped parent item in "itemBean" and lists that item's children. Tapped items are collected in
 * selectData and handed to the next level as JSON. A leaf is returned with RESULT_OK and forwarded
 * by every parent level, which each finish in turn. Backing out trims the path and reports code
 * 200.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OneClickOpeningMccActivity extends AbstractBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private String serialize;
    /**
     * Backs the adapter, so the position of a click is an index into this list.
     */
    private List<OneClickOpenMccEntity.ResultBean.ListBean> mCurDataList = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Path of tapped items, seeded from the parent's "selectData" extra and extended on each tap
     * at this level.
     */
    private List<OneClickOpenMccEntity.ResultBean.ListBean> selectData = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only answers to the "queryXwMcc" request sent by initData are handled here.
        if ("queryXwMcc".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            OneClickOpenMccEntity en = new Gson().fromJson(jsonData.toString(), OneClickOpenMccEntity.class);
            // A response counts as success only with code "0000"; otherwise the server's desc
            // replaces the list.
            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    tvEmpty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    // Items are appended, so a second answer would add to what is already shown.
                    mCurDataList.addAll(en.getResultBean().getList());
                    adapter.setNewData(mCurDataList);

                } else {
                    showToast("暂无数据，请稍后重试", false);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(en.getDesc());
                    rv.setVisibility(View.GONE);
                }
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(en.getDesc());
                rv.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        // The header's left button shares the back path, sending the trimmed selectData with code
        // 200.
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeSelectData();
            }
        });

        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OneClickOpenMccEntity.ResultBean.ListBean itemBean = mCurDataList.get(position);
                // For example, tapping A on the top level makes the path [A] before the next level
                // opens.
                selectData.add(itemBean);
                serialize = JsonUtils.serialize(selectData);

                // Items with children open the next level, leaf items are returned to the caller
                if (itemBean.getList() != null && itemBean.getList().size() != 0) {
                    Intent intent = new Intent(OneClickOpeningMccActivity.this, OneClickOpeningMccActivity.class);
                    intent.putExtra("itemBean", itemBean);
                    // The child parses this JSON in its onCreate to continue the path.
                    intent.putExtra("selectData", JsonUtils.serialize(selectData));
                    intent.putExtra("filterType", "1");
                    // Request code 1; the child's result is handled in onActivityResult.
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent();
                    // The result carries the chosen leaf only, not the path.
                    intent.putExtra("itemBean", itemBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // removeSelectData sets the result and finishes first, and then the default back handling
        // runs.
        removeSelectData();
        super.onBackPressed();
    }

    private void removeSelectData() {
        // Takes off the last entry, e.g. [A, B] becomes [A]; an empty path stays empty.
        if (selectData != null && selectData.size() > 0) selectData.remove(selectData.size() - 1);
        Intent intent = new Intent();
        intent.putExtra("selectData", JsonUtils.serialize(selectData));
        // Code 200 is distinct from RESULT_OK and RESULT_CANCELED and marks a back-out for the
        // parent.
        setResult(200, intent);
        finish();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "请选择");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();

        OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) getIntent().getSerializableExtra("itemBean");
        String selectDataStr = getIntent().getStringExtra("selectData");
        // Gson yields null for a null string, as at the top level where no "selectData" extra is
        // passed, so an empty list is used instead.
        selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<OneClickOpenMccEntity.ResultBean.ListBean>>() {
        }.getType());
        if (selectData == null) selectData = new ArrayList<>();
        if (itemBean != null) {
            mCurDataList.clear();
            // Child levels show the tapped item's children at once and make no request.
            mCurDataList = itemBean.getList();
            adapter.setNewData(mCurDataList);
        } else initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data from the child, this level stays open as it is.
        if (data == null) return;
        if (RESULT_OK == resultCode) {
            // Forwards the leaf's intent as this level's own result, so the choice reaches the
            // first caller through every level.
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == 200) {
            // Re-reads this level's own launch extra, which drops items tapped here: [A] plus
            // tapped B is [A, B], and after the child returns 200 it is [A].
            String selectDataStr = getIntent().getStringExtra("selectData");
            selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<OneClickOpenMccEntity.ResultBean.ListBean>>() {
            }.getType());
            if (selectData == null) selectData = new ArrayList<>();
        }
    }

    private void initData() {
        // The current user's account number is added before sending "queryXwMcc", whose answer
        // arrives in onSuccess.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryXwMcc", R.string.progress_dialog_text_loading);
    }


    public class ListAdapter extends BaseQuickAdapter<OneClickOpenMccEntity.ResultBean.ListBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, OneClickOpenMccEntity.ResultBean.ListBean item) {
            // Holders are kept from recycling; each row shows the item's MCC name.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv, item.getMccName());
        }
    }
}
