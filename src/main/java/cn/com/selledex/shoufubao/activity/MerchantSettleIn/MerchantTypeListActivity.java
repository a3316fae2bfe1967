/*
 * Lets the user pick a merchant type by walking a tree of ChildrenBean nodes one level per screen,
 * stacking a new instance of this activity for each level. The top instance fetches the tree with
 * a "queryMchtType" request and lists its root nodes, while deeper instances get their node as
 * "itemBean" and show its children. Each tap appends the node to selectData, the path so far,
 * which travels down as JSON in "selectData". A leaf, or any tap when "needLevel" is "1", returns
 * the node as "merchTypeEntity" with RESULT_OK, and onActivityResult passes that result up through
 * every level to the first caller.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.ChildrenBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.MerchTypeEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 逐级选择商户类型
 */
public class MerchantTypeListActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private ListAdapter adapter;
    /**
     * Nodes shown on this level; click positions from the adapter index into this list.
     */
    private List<ChildrenBean> mCurDataList = new ArrayList<>();
    /**
     * Path of chosen nodes from the root down to this level; onCreate replaces it with the list
     * decoded from the intent.
     */
    private List<ChildrenBean> selectData = new ArrayList();
    /**
     * Read from the intent; "1" makes any tap final, whether or not the node has children.
     */
    private String needLevel;
    /**
     * JSON of selectData, refreshed on each tap.
     */
    private String serialize;

    @Override
    protected void onBack(JSONObject resultBean, String functionType) {
    }

    @Override
    public void onSuccess(JSONObject response, String functionType) {
        super.onSuccess(response, functionType);
        if ("queryMchtType".equals(functionType)) {
            LogUtils.loge("下一步" + response.toString());
            MerchTypeEntity en = new Gson().fromJson(response.toString(), MerchTypeEntity.class);
            // "0000" counts as success; with a non-null result bean its list is shown, otherwise
            // the empty view shows the response's desc.
            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    tvEmpty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    // addAll appends, so on the top level the list starts empty and ends up
                    // holding only the roots.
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
        // The header's back icon behaves like system back, popping the last path entry.
        iv_left_prev.setOnClickListener(view -> removeSelectData());
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The lambda parameter named adapter shadows the field; position indexes mCurDataList, the
        // same list handed to setNewData.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ChildrenBean itemBean = mCurDataList.get(position);
            selectData.add(itemBean);
            serialize = JsonUtils.serialize(selectData);
            // Example: needLevel is null and the tapped node has three children, so the else
            // branch opens another level; with needLevel "1" the same tap returns at once.
            if (TextUtils.equals("1", needLevel) || itemBean.getList() == null || itemBean.getList().size() == 0) {
                Intent intent = new Intent();
                // Sent as a Serializable extra, matching the getSerializableExtra read in
                // onCreate.
                intent.putExtra("merchTypeEntity", itemBean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent(MerchantTypeListActivity.this, MerchantTypeListActivity.class);
                intent.putExtra("itemBean", itemBean);
                // The child level receives the path including this tap; "filterType" is set here
                // but not read by this class.
                intent.putExtra("selectData", JsonUtils.serialize(selectData));
                intent.putExtra("filterType", "1");
                startActivityForResult(intent, 1);
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Drops the last path entry, sets result 200 and finishes before the base back handling
        // runs.
        removeSelectData();
        super.onBackPressed();
    }

    //移除最后一个子集内容 返回上一层
    private void removeSelectData() {
        // On an empty path nothing is removed, and an empty list is still returned.
        if (selectData != null && selectData.size() > 0) {
            selectData.remove(selectData.size() - 1);
        }
        Intent intent = new Intent();
        intent.putExtra("selectData", JsonUtils.serialize(selectData));
        // 200 is a custom result code that the parent level's onActivityResult checks for.
        setResult(200, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "请选择");
        setLeftPreShow(true);
        setIvRightShow(false);
        // initView must run before the extras are read, so the adapter exists when setNewData is
        // called below.
        initView();
        needLevel = getIntent().getStringExtra("needLevel");
        ChildrenBean itemBean = (ChildrenBean) getIntent().getSerializableExtra("itemBean");
        String selectDataStr = getIntent().getStringExtra("selectData");
        // Gson returns null for a missing string, so the next check turns that into an empty path.
        selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<ChildrenBean>>() {
        }.getType());
        if (selectData == null) {
            selectData = new ArrayList<>();
        }
        // With an itemBean this level shows that node's children without a request; only the level
        // opened without one calls initData.
        if (itemBean != null) {
            mCurDataList.clear();
            mCurDataList = itemBean.getList();
            adapter.setNewData(mCurDataList);
        } else {
            initData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored.
        if (data != null) {
            if (RESULT_OK == resultCode) {
                // Forwarding the child's data with RESULT_OK and finishing makes each level unwind
                // in turn, so the chosen node reaches the first caller.
                setResult(RESULT_OK, data);
                finish();
            } else if (resultCode == 200) {
                // For code 200 the path is decoded from this activity's own launch intent, as it
                // stood when this level opened, rather than from the returned data.
                String selectDataStr = getIntent().getStringExtra("selectData");
                selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<ChildrenBean>>() {
                }.getType());
                if (selectData == null) {
                    selectData = new ArrayList<>();
                }
            }
        }
    }

    public class ListAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChildrenBean item) {
            // Each row's holder is kept out of the recycled pool.
            helper.setIsRecyclable(false);
            // A row shows only the node's name, in the tv view of item_rv_bank.
            helper.setText(R.id.tv, item.getName());
        }
    }


    private void initData() {
        // The base class sends the request, and its answer arrives in onSuccess tagged
        // "queryMchtType".
        sendRequestForCallback("queryMchtType", R.string.progress_dialog_text_loading);

    }
}
