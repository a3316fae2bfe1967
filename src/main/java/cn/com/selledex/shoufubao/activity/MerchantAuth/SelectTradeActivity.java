/*
 * Shows a fixed list of eight trade categories and returns the one the user taps to the calling
 * activity. Each category is a SelectTradeBean holding a display name, a selected flag and a group
 * code. A tap clears every flag, sets the tapped row's flag and redraws the list, so only that row
 * shows its check image. After a half-second delay the activity sets result code 100, with the
 * name under "selectname" and the code under "mccGroup", and then finishes.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.SelectTradeBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectTradeActivity extends AbstractBaseActivity {

    private ListView lv;
    /**
     * Backs the adapter. It is filled once in initData, and after that only the selected flags
     * change.
     */
    private ArrayList<SelectTradeBean> list = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecttrade);
        initCustomActionBar(R.layout.include_header, "我的商户");
        setLeftPreShow(true);
        setIvRightShow(false);
        lv = (ListView) findViewById(R.id.lv);
        initData();
        myAdapter = new MyAdapter();
        lv.setAdapter(myAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The Handler is bound to the looper of the thread running this click listener, so
                // the delayed result runs on that thread.
                Handler handler = new Handler();
                // Clearing every flag first keeps the selection to a single row; without it, rows
                // from earlier taps would stay checked.
                for (SelectTradeBean bean:list){
                    bean.setSelect(false);
                }
                list.get(position).setSelect(true);
                myAdapter.notifyDataSetChanged();
                // The 500 ms delay keeps the refreshed list, with its check mark, on screen before
                // finishing. position is final so the runnable reads the same row. A second tap
                // within the delay schedules a second result.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("selectname",list.get(position).getName());
                        intent.putExtra("mccGroup",list.get(position).getMccGroup());
                        setResult(100,intent);
                        finish();
                    }
                },500);
            }
        });
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * The order here is the display order. The third argument is the group code returned as
     * mccGroup, and it does not follow the display order.
     */
    private void initData() {
        list.add(new SelectTradeBean("餐饮美食类", false,"02"));
        list.add(new SelectTradeBean("酒店住宿类", false,"03"));
        list.add(new SelectTradeBean("休闲娱乐类", false,"04"));
        list.add(new SelectTradeBean("百货零售类", false,"08"));
        list.add(new SelectTradeBean("珠宝首饰类", false,"01"));
        list.add(new SelectTradeBean("家具家电类", false,"05"));
        list.add(new SelectTradeBean("汽车服务类", false,"06"));
        list.add(new SelectTradeBean("商业服务类", false,"07"));
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public SelectTradeBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and their views cached in a ViewHolder tag. A reused row
            // keeps the previous row's state, so both branches below must set visibility.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_selecttrade, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_select_name = (TextView) convertView.findViewById(R.id.tv_select_name);
                viewHolder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
               convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_select_name.setText(getItem(position).getName());
            if (getItem(position).isSelect()) {
                viewHolder.iv_select.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv_select.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    static class ViewHolder {
        private TextView tv_select_name;
        private ImageView iv_select;
    }
}
