/*
 * Loads the user's gas order totals and order rows each time the screen resumes and shows them in
 * a list. onResume clears the rows already shown and calls initData, which posts the account
 * number under the order tag. onSuccess parses the outer reply, then parses its embedded data
 * string into totals and rows, fills the three summary fields and binds a new adapter. An empty
 * result shows the empty text instead of the list.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.gas.entity.GasStationOrder2Entry;
import cn.com.selledex.shoufubao.activity.gas.entity.GasStationOrderEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GasStationOrderListActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_save_amount)
    TextView tv_save_amount;

    /**
     * Stays null until the first reply that has rows, and is rebuilt on each such reply.
     */
    private GasStaionAdapter adapter;

    /**
     * Replaced by the parsed rows on each reply, and becomes null when the reply has no order
     * data, which is why onResume checks for null.
     */
    private List<GasStationOrder2Entry.OrderDataBean> list = new ArrayList<>();


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("gasGetOrderInfoHandler")){
            Gson gson = new Gson();
            GasStationOrderEntry entity = gson.fromJson(jsonData.toString(),GasStationOrderEntry.class);
            if (entity != null){
                if (TextUtils.equals("0000",entity.getCode())){
                    GasStationOrderEntry.ResultBeanBean resultBean = entity.getResultBean();
                    // The result's data field holds a second JSON document as a string, so it is
                    // parsed again into totals and rows.
                    GasStationOrder2Entry entity2 = gson.fromJson(resultBean.getData(),GasStationOrder2Entry.class);
                    if (entity2 == null){
                        tv_empty.setText("暂无数据");
                        tv_empty.setVisibility(View.VISIBLE);
                        rcv_list.setVisibility(View.GONE);
                        return;
                    }

                    // Totals and order count are shown exactly as the server's strings, with no
                    // formatting.
                    tv_total_amount.setText(entity2.getTotal_amount());
                    tv_order_num.setText(entity2.getOrder_num());
                    tv_save_amount.setText(entity2.getSave_amount());

                    List<GasStationOrder2Entry.OrderDataBean> order_data = entity2.getOrder_data();
                    list = order_data;
                    if (list == null || list.size() == 0){
                        tv_empty.setText("暂无数据");
                        tv_empty.setVisibility(View.VISIBLE);
                        rcv_list.setVisibility(View.GONE);
                        return;
                    }
                    tv_empty.setVisibility(View.GONE);
                    rcv_list.setVisibility(View.VISIBLE);
                    // Each successful reply sets a new adapter and layout manager, replacing
                    // whatever the previous load bound.
                    adapter = new GasStaionAdapter();
                    rcv_list.setLayoutManager(new LinearLayoutManager(context));
                    rcv_list.setAdapter(adapter);
                    adapter.setNewData(list);
                }else{
                    // A non-0000 code shows the server's desc text and leaves the list's
                    // visibility as it was.
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText(entity.getDesc());
                }
            }else{
                showToast("暂无数据",true);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the old rows before the reload keeps stale orders off screen while the request
        // runs; the null check covers a previous reply that had no rows.
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        initData();
    }

    private void initData(){
        addParams("accountNo",""+SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("gasGetOrderInfoHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gasstation_orderlist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"乐享加油");
        
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    public class GasStaionAdapter extends BaseQuickAdapter<GasStationOrder2Entry.OrderDataBean, BaseViewHolder> {
        public GasStaionAdapter(){
            super(R.layout.item_gasstaion_orderlist,null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Every bound holder is kept out of recycling, so no row's views are reused for
            // another order.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GasStationOrder2Entry.OrderDataBean item) {
            ImageView ivGas = helper.getView(R.id.iv_station_img);
            ImageUtils.loadImageView(item.getStation_img(), ivGas);

            // Every order field is set as received, with no currency or unit formatting.
            helper.setText(R.id.tv_station_name,item.getStation_name())
            .setText(R.id.tv_pay_amount,item.getPay_amount())
            .setText(R.id.tv_order_id,item.getOrder_id())
            .setText(R.id.tv_pay_time,item.getPay_time())
            .setText(R.id.tv_oil_no,item.getOil_no())
            .setText(R.id.tv_discount_amount,item.getDiscount_amount());

        }
    }

}
