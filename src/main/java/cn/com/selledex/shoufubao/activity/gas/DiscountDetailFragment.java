/*
 * Shows the current user's gas discount records from one request, with no paging. Each resume
 * clears the list and sends "gasGetOrderInfoHandler" with the account number. onSuccess parses the
 * outer reply, then parses its resultBean data string as a second JSON document. It then either
 * shows the empty text or attaches a new adapter holding the order list. It reuses the bound-card
 * list layout and its rcv_list and tv_empty views.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.gas.entity.GasStationOrder2Entry;
import cn.com.selledex.shoufubao.activity.gas.entity.GasStationOrderEntry;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 加油优惠金额明细
 */
public class DiscountDetailFragment extends BaseFragment {
    private GasStaionAdapter adapter;
    private Unbinder unbinder;
    RecyclerView rcv_list;
	TextView tv_empty;

    /**
     * onSuccess replaces this reference with the list from the response, which can be null.
     */
    private List<GasStationOrder2Entry.OrderDataBean> list = new ArrayList<>();

    public static DiscountDetailFragment newInstance() {
        DiscountDetailFragment fragment = new DiscountDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 刷新数据
        reloadData();
    }

    public void reloadData() {
        // The null check covers the case where the last response had no order list. The adapter is
        // null until the first non-empty reply creates one.
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定到butterknife
        View mRootView = inflater.inflate(R.layout.activity_bindcard_detail_list, null);
        // There is no separate view setup here; the layout manager and adapter are attached only
        // in onSuccess.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    /**
     * 成功回调
     *
     * @param jsonData
     * @param tag
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("gasGetOrderInfoHandler")) {
            Gson gson = new Gson();
            GasStationOrderEntry entity = gson.fromJson(jsonData.toString(),GasStationOrderEntry.class);
            if(entity != null){
                if(TextUtils.equals("0000",entity.getCode())){
                    GasStationOrderEntry.ResultBeanBean resultBean = entity.getResultBean();
                    // data 字段本身是一段 JSON 字符串，需再解析一次
                    GasStationOrder2Entry entity2 = gson.fromJson(resultBean.getData(),GasStationOrder2Entry.class);
                    // Gson returns null here when the data string is null, so that case shows the
                    // empty text instead of the list.
                    if(entity2 == null){
                        tv_empty.setText("暂无数据");
						tv_empty.setVisibility(View.VISIBLE);
						rcv_list.setVisibility(View.GONE);
                        return;
                    }
                    list = entity2.getOrder_data();
                    if(list == null || list.size() == 0){
                        tv_empty.setText("暂无数据");
						tv_empty.setVisibility(View.VISIBLE);
						rcv_list.setVisibility(View.GONE);
                        return;
                    }
                    // Every non-empty reply builds a new adapter and layout manager, which replace
                    // the ones from the previous load.
                    adapter = new GasStaionAdapter();
                    tv_empty.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    rcv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rcv_list.setAdapter(adapter);
                    adapter.setNewData(list);
                }else{
                    // On a non-"0000" code, the description goes into the empty text and the
                    // list's visibility is left as it was.
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText(entity.getDesc());
                }
            }else{
                // A reply that parses to no entity gets only a toast; the list and empty views
                // stay unchanged.
                showToast("暂无数据");
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    public void initData(){
        // Concatenating with an empty string passes the account number as a String.
        addParams("accountNo",""+ SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("gasGetOrderInfoHandler",R.string.progress_dialog_text_loading);
    }

    public class GasStaionAdapter extends BaseQuickAdapter<GasStationOrder2Entry.OrderDataBean, BaseViewHolder> {
        public GasStaionAdapter(){
            super(R.layout.item_discount_detail, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // As in the bound-card list, holders are marked non-recyclable on every bind, so
            // RecyclerView does not reuse them.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, GasStationOrder2Entry.OrderDataBean item) {
            helper.setText(R.id.tv_time,item.getPay_time());
            // The discount amount is shown with a yuan sign in front.
            helper.setText(R.id.tv_money,"￥"+item.getDiscount_amountReplace());
        }

    }
}
