/*
 * Shows one level of a nested address list and lets the user walk down it, one activity instance
 * per level. The first level fetches its items with the queryDictList request, and deeper levels
 * show the child list of the item picked above. Each pick is added to a path list that is passed
 * down as JSON. When a level is final, the whole path is returned as the regBean extra with
 * RESULT_OK and relayed up through every level. Going back drops the last pick and returns result
 * code 200.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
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

public class MerchantSettleAddressActivity extends AbstractBaseActivity {


    RecyclerView rv;
    TextView tvEmpty;

    private ListAdapter adapter;

    /**
     * Both are sent as query parameters. Deeper levels are started with filterType "1", and type
     * and needLevel are not passed on to them.
     */
    private String filterType;
    private String type;
    //区分城市选择是否 需要精确到区
    private String needLevel;


    /**
     * JSON of selectData as of the last item click. It is the value returned as regBean when that
     * click ends the walk.
     */
    private String serialize;

    /**
     * Items shown at this level. The top level appends the query result here, and deeper levels
     * replace it with the picked parent's child list.
     */
    private List<AddressEntity.ResultBeanBean.DataListBean> mCurDataList= new ArrayList<>();
    /**
     * Picks made from the top level down to this one. Each click appends one, and back removes the
     * last.
     */
    private List<AddressEntity.ResultBeanBean.DataListBean> selectData = new ArrayList<>();


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
        if ("queryDictList".equals(tag)) {
            LogUtils.loge("下一步" + resultBean.toString());
            AddressEntity en = new Gson().fromJson(resultBean.toString(), AddressEntity.class);

            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    tvEmpty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    // addAll appends to the existing list, so a second successful response would
                    // show each item twice.
                    mCurDataList.addAll(en.getResultBean().getDataList());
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "请选择");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        filterType = getIntent().getStringExtra("filterType");
        type = getIntent().getStringExtra("type");
        needLevel = getIntent().getStringExtra("needLevel");
        AddressEntity.ResultBeanBean.DataListBean itemBean = (AddressEntity.ResultBeanBean.DataListBean) getIntent().getSerializableExtra("itemBean");
        String selectDataStr = getIntent().getStringExtra("selectData");
        // At the top level the extra is absent and Gson returns null for a null string, so the
        // path starts as an empty list.
        selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
        }.getType());
        if (selectData == null) {
            selectData = new ArrayList<>();
        }
        // With no parent item this is the top level and loads from the server. Otherwise the
        // children arrive with the intent and no request is sent.
        if (null == itemBean) {
            initData();
        } else {
            mCurDataList.clear();
            mCurDataList=itemBean.getList();
            adapter.setNewData(mCurDataList);
        }

    }


    private void initView() {

        //顶部左侧按钮设置
        iv_left_prev.setOnClickListener((v) -> removeSelectData());

        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mCurDataList, the list the adapter was last given.
                AddressEntity.ResultBeanBean.DataListBean itemBean = mCurDataList.get(position);
                selectData.add(itemBean);
                serialize = JsonUtils.serialize(selectData);
                // The walk ends when needLevel is "1" or the item has no children. Deeper levels
                // never receive needLevel, so below the top they end only at a leaf.
                if (TextUtils.equals("1", needLevel) || itemBean.getList() == null || itemBean.getList().size() == 0) {
                    //当前是最后一层了，或者当前就需要最后一层
                    Intent intent = new Intent();
                    intent.putExtra("regBean", serialize);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The next level starts with request code 1, and its result comes back in
                    // onActivityResult.
                    Intent intent = new Intent(MerchantSettleAddressActivity.this, MerchantSettleAddressActivity.class);
                    intent.putExtra("itemBean", itemBean);
                    intent.putExtra("selectData", JsonUtils.serialize(selectData));
                    intent.putExtra("filterType", "1");
                    startActivityForResult(intent, 1);
                }
            }
        });

    }

    /**
     * 回退
     */
    @Override
    public void onBackPressed() {
        removeSelectData();
        super.onBackPressed();

    }

    private void removeSelectData() {
        if (selectData != null && selectData.size() > 0) {
            selectData.remove(selectData.size() - 1);
        }
        // The shortened path goes back to the caller as result code 200, not a standard result
        // code.
        Intent intent = new Intent();
        intent.putExtra("selectData", JsonUtils.serialize(selectData));
        setResult(200, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns no data intent leaves this level's state as it is.
        if (data != null) {
            if (RESULT_OK == resultCode) {
                // A finished walk passes the child's intent up unchanged, so the regBean path
                // reaches the first caller.
                setResult(RESULT_OK, data);
                finish();
            } else if (resultCode == 200) {
                // On back from a child, the path is reloaded from this level's own intent. This
                // drops the pick made here, so a new click appends to the path as it was when this
                // level opened.
                String selectDataStr = getIntent().getStringExtra("selectData");
                selectData = new Gson().fromJson(selectDataStr, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
                }.getType());
                if (selectData == null) {
                    selectData = new ArrayList<>();
                }
            }
        }

    }

    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("filterType", filterType);
        addParams("type", type);
        sendRequestForCallback("queryDictList", R.string.progress_dialog_text_loading);
    }


    public class ListAdapter extends BaseQuickAdapter<AddressEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            // Starts empty. Items are supplied later through setNewData.
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressEntity.ResultBeanBean.DataListBean item) {
            // Rows are not recycled, so each bound row keeps its own view holder.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv, item.getName());
        }
    }


}
