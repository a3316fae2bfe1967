/*
 * Lists the merchants returned by the direct-merchant query and lets the user filter them by
 * merchant number, remove a link, or open AddConnMercharActivity to add one. Loading goes through
 * initData, which runs in onStart, on the search icon and after each unbind reply, so the list is
 * fetched again whenever the screen comes back into view. onSuccess handles two tags: the list
 * query, which replaces all rows, and the unbind, which toasts the outcome and reloads. The list
 * field mirrors the adapter's rows so a tapped position maps back to its merchant.
 */
package cn.com.selledex.shoufubao.activity.Runmerchar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.Runmerchar.entity.DirectMerchants;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnSetListActivity extends AbstractBaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tv_addConnMerchar)
    TextView tv_addConnMerchar;
    private ListAdapter adapter;
    /**
     * Holds the same items, in the same order, as the rows last given to the adapter; the remove
     * handler indexes into it by row position.
     */
    private List<DirectMerchants.MerchantInfo> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryDirectMerchants".equals(tag)) {
            LogUtils.loge("json2=" + jsonData.toString());
            Gson gson = new Gson();
            DirectMerchants entity = gson.fromJson(jsonData.toString(), DirectMerchants.class);
            String code = entity.getCode();
            if (code.equals("0000")) {
                DirectMerchants.ResultBean resultBean = entity.getResultBean();
                // A missing result or merchant list is treated like an empty one and shows the
                // empty text.
                if (resultBean != null && resultBean.getMerchantList() != null) {
                    List<DirectMerchants.MerchantInfo> beanList = resultBean.getMerchantList();
                    // There is no paging here, so each reply replaces the whole list.
                    list.clear();
                    list.addAll(beanList);
                    if (list.size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        adapter.setNewData(list);
                    }
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            } else {
                // On an error code the rows stay as they were and the server's desc is shown; a
                // reply without desc only prints a stack trace.
                try {
                    showToast(jsonData.getString("desc"), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if ("merchantsAssociationUnbind".equals(tag)) {
            String code = jsonData.optString("code");
            String desc = jsonData.optString("desc");
            if ("0000".equals(code)) {
                showToast("解除关联成功", false);
            } else {
                showToast(desc, false);
            }
            // The list is fetched again whatever the outcome, so the rows are refreshed after each
            // unbind reply.
            initData();
        }
    }

    @Override
    protected void onBack(JSONObject json, String tag) {

    }

    private void initData() {
        // The raw, untrimmed text of the search box is sent as the merchant number filter; an
        // empty box sends an empty filter.
        addParams("mchtCd", et_search.getText().toString());
        sendRequestForCallback("queryDirectMerchants",
                R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_conn_set_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "关联设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        setOnclick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the load runs in onStart, it repeats on every return to this screen, including
        // coming back from the add screen.
        initData();
    }

    private void setOnclick() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        tv_addConnMerchar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(new Intent(ConnSetListActivity.this, AddConnMercharActivity.class), 100);
            }
        });
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Fires for the btn_remove view registered in convert; the position selects the merchant
        // from list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                unbindMerchant(list.get(position));
            }
        });
    }

    private void unbindMerchant(DirectMerchants.MerchantInfo merchantInfo) {
        // Only the merchant number is sent; the reply is handled under
        // "merchantsAssociationUnbind".
        addParams("mchtCd", merchantInfo.getMchtCd());
        sendRequestForCallback("merchantsAssociationUnbind",
                R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports RESULT_OK for request 100.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            initData();
        }
    }

    public class ListAdapter extends BaseQuickAdapter<DirectMerchants.MerchantInfo, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_conn_set_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DirectMerchants.MerchantInfo item) {
            helper.setText(R.id.tv_merchant_no, item.getMchtCd());
            helper.setText(R.id.tv_merchant_name, item.getMchtName());
            helper.setText(R.id.tv_id_card, item.getMchtCard());
            helper.setText(R.id.tv_phone_no, item.getMchtMobile());
            // Registers the remove button so that its taps reach onItemChildClick with the row
            // position.
            helper.addOnClickListener(R.id.btn_remove);
        }
    }
}
