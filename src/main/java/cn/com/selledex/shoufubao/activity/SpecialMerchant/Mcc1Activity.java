/*
 * Lists the top-level merchant categories and opens Mcc2Activity for the one the user chooses.
 * onCreate picks one of two request tags from the "from" extra. onSuccess either fills the list or
 * shows the reply's desc. A click passes the entry's categoryType, plus "from" when it is set, on
 * to the next screen.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.Mcc1Entity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class Mcc1Activity extends AbstractBaseActivity {


    RecyclerView rv;
    TextView tvEmpty;
    private ListAdapter adapter;
    /**
     * Holds the rows from the last successful reply, and click positions index into it; it is set
     * only when the code is "0000".
     */
    private List<Mcc1Entity.ResultBeanBean.DataListBean> dataList;
    private String from;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("Mcc1Activity=" + jsonData.toString());
        Gson gson = new Gson();
        Mcc1Entity mcc1Entity = gson.fromJson(jsonData.toString(), Mcc1Entity.class);
        // On any other code the desc is shown both as a toast and in the empty view, and the list
        // is hidden.
        if ("0000".equals(mcc1Entity.getCode())) {
            tvEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            dataList = mcc1Entity.getResultBean().getDataList();
            adapter.setNewData(dataList);
        } else {
            showToast(mcc1Entity.getDesc(), false);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(mcc1Entity.getDesc());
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
                // categoryType is both the row label and the key Mcc2Activity sends as its
                // mccGroup filter.
                String categoryType = dataList.get(position).getCategoryType();
                Bundle bundle=new Bundle();
                bundle.putString("categoryType",categoryType);
                //由于两套接口,所以多加一个from
                if (!TextUtils.isEmpty(from)){
                    bundle.putString("from",from);
                }
                startActivity(Mcc2Activity.class,bundle);

            }
        });
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择类目");
        setLeftPreShow(true);
        setIvRightShow(false);
        // initView runs before the request is sent, so the adapter exists when the reply arrives;
        // "from" is only read when a row is clicked, after it has been set.
        initView();
        from = getIntent().getStringExtra("from");
        // Only a caller of "MerchantAuthComitActivity" uses queryBigYSBMccHandle; any other value,
        // including a missing extra, uses queryBigMccHandle.
        if ("MerchantAuthComitActivity".equals(from)) {
            sendRequestForCallback("queryBigYSBMccHandle", R.string.progress_dialog_text_loading);
        } else {
            sendRequestForCallback("queryBigMccHandle", R.string.progress_dialog_text_loading);
        }
    }

    public class ListAdapter extends BaseQuickAdapter<Mcc1Entity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Mcc1Entity.ResultBeanBean.DataListBean item) {
            // Each row shows only its categoryType.
            helper.setText(R.id.tv, item.getCategoryType());

        }
    }
}
