/*
 * Shows a paged list of historical transaction summaries for the filters and date range passed in
 * by the search screen. onCreate reads the filters from the intent and calls queryTransaction,
 * which queues request parameters and sends "queryHisTradingHandle". The reply arrives in onBack,
 * which appends the parsed rows to mMerchants and refreshes RealCord1Adapter. When the list asks
 * for more, onLoadMoreData advances pageNum and reuses queryTransaction until the page count
 * derived from totalNum is passed. Tapping a row opens the detail screen with that row and the
 * same date range.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 历史记录查询
 */
public class HistoryDealRecordStreamActivity extends AbstractBaseActivity implements LoadMoreListView.OnUpdateDateListener{

    /**
     * Intent extra key under which a tapped row's Merchant is handed to HisDealRecordInfoActivity.
     */
    public static final String CHECK_MERCHANT = "checkMerchant";

    LoadMoreListView iv_load_more;
    TextView mTvEmpty;
    /**
     * Accumulates rows across every loaded page, and the adapter reads from it directly, so pages
     * are appended and never replaced.
     */
    private List<Merchant> mMerchants = new ArrayList<>();
    /**
     * Total row count reported by the server, overwritten on each reply and used by onLoadMoreData
     * to derive the last page number.
     */
    private int totalNum;
    private RealCord1Adapter mRealCord1Adapter;
    private TextView tv_empty;

    private String startDate;
    private String endDate;
    private String merchantNo;
    private String merchantName;
    private String terminalNo;
    private String phone;
    private int pageSize = 20;
    /**
     * One-based page index sent with each request; onLoadMoreData increments it before checking
     * whether that page exists.
     */
    private int pageNum = 1;
    /**
     * Becomes true once a further page has been requested and is never reset, so onBack only
     * restores the footer's tap-to-load state for paged replies.
     */
    private boolean isLoad;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("历史交易流水列表:" + jsonData.toString());
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // Any JSON error, for example a row without "mchtCd", ends parsing in the catch below;
        // rows already added stay in mMerchants, but the adapter is not notified on that path.
        try {
            JSONArray jsonArray = resultBean.getJSONArray("dataList");
            int lenth = jsonArray.length();

            totalNum = resultBean.getInt("totalNum");

            for (int i = 0; i < lenth; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Merchant m = new Merchant();
                m.setMchtCd(object.getString("mchtCd"));

                // Apart from mchtCd, each field is optional and is left unset on the Merchant when
                // its key is absent.
                if (object.has("nameBusi"))
                    m.setNameBusi(object.getString("nameBusi"));
                if (object.has("sumTransAt"))
                    m.setSumTransAt(object.getString("sumTransAt"));
                if (object.has("transDt"))
                    m.setTransDt(object.getString("transDt"));
                if (object.has("pmtNo"))
                    m.setPmtNo(object.getString("pmtNo"));
                if (object.has("transDtEnd"))
                    m.setTransDtEnd(object.getString("transDtEnd"));
                if (object.has("tradeType"))
                    m.setTradeType(object.getString("tradeType"));
                if(object.has("posType"))
                    m.setPosType(object.getString("posType"));

                mMerchants.add(m);
            }

            // After a load-more reply, hides the loading footer and returns it to tap-to-load so
            // the user can fetch the next page.
            if (isLoad && iv_load_more.getUpdateDateListener() != null) {
                iv_load_more.hideFooterView();
                iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.TAP_TO_LOAD);
            }

            mRealCord1Adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        // Any reply code other than "0000" shows the inherited desc text in the empty view, which
        // the list displays only while it has no rows.
        if (!code.equals("0000")) {
            mTvEmpty.setText(desc);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record_stream);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "历史交易流水");
        setLeftPreShow(true);
        setIvRightShow(false);
        mRealCord1Adapter = new RealCord1Adapter();
        iv_load_more.setAdapter(mRealCord1Adapter);
        iv_load_more.setUpdateDateListener(this);
        // With no IP address, the empty view becomes a network error message with an icon above
        // the text. setBounds is required because setCompoundDrawables draws with the bounds
        // already set on the drawable.
        String ip = getIPAddress(this);
        if (ip == null) {
            mTvEmpty.setText(R.string.text_network_error);
            Drawable nav_up = getResources().getDrawable(R.drawable.icon_network_error);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            mTvEmpty.setCompoundDrawables(null, nav_up, null, null);
            mTvEmpty.setCompoundDrawablePadding(24);
        }
        // The list shows mTvEmpty in place of rows while the adapter count is zero.
        iv_load_more.setEmptyView(mTvEmpty);
        iv_load_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String ip = getIPAddress(HistoryDealRecordStreamActivity.this);
                if (ip == null)
                    return;
                // Skips positions that have no entry in mMerchants, so only real rows open the
                // detail screen.
                if (position < mMerchants.size()) {
                    Merchant tempMerchant = mMerchants.get(position);
                    Intent intent = new Intent(HistoryDealRecordStreamActivity.this, HisDealRecordInfoActivity.class);
                    intent.putExtra(CHECK_MERCHANT, tempMerchant);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    startActivity(intent);
                }
            }
        });
        // The search screen strips the dashes, so the dates arrive as digits only; merchantNo,
        // name, terminal and phone may be empty strings.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        merchantNo = getIntent().getStringExtra("merchantNo");
        merchantName = getIntent().getStringExtra("merchantName");
        terminalNo = getIntent().getStringExtra("terminalNo");
        phone = getIntent().getStringExtra("phone");
        queryTransaction();
    }

    /**
     * Page, size, role, user id and both dates are always sent. Each search filter is added only
     * when non-empty, so an empty merchant name sends no searchNameBusi at all.
     */
    private void queryTransaction() {
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("roleType", SfbApplication.mUser.getRoleType());
        if (!TextUtils.isEmpty(merchantNo))
            addParams("searchMchtCd", merchantNo);
        if (!TextUtils.isEmpty(merchantName))
            addParams("searchNameBusi", merchantName);
        if (!TextUtils.isEmpty(terminalNo))
            addParams("searchSn", terminalNo);
        if (!TextUtils.isEmpty(phone))
            addParams("phNo", phone);
        addParams("id", SfbApplication.mUser.getId() + "");
        addParams("transDt", startDate);
        addParams("transDtEnd", endDate);
        sendRequestForCallback("queryHisTradingHandle", R.string.progress_dialog_text_loading);
    }

    private class RealCord1Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMerchants.size();
        }

        @Override
        public Merchant getItem(int position) {
            return mMerchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its ViewHolder when the list recycles a row, then fills the four
         * text views from the Merchant at this position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_deal_record2, null);
                holder = new ViewHolder();
                holder.tv_mercht_name = (TextView) convertView.findViewById(R.id.tv_mercht_name);
                holder.tv_trans_date = (TextView) convertView.findViewById(R.id.tv_trans_date);
                holder.tv_trans_amt = (TextView) convertView.findViewById(R.id.tv_trans_amt);
                holder.tv_sn = (TextView) convertView.findViewById(R.id.tv_sn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_mercht_name.setText(getItem(position).getNameBusi());
            // Joins start and end with a dash: transDt "A" and transDtEnd "B" are shown as "A-B".
            holder.tv_trans_date.setText(getItem(position).getTransDt() + "-" + getItem(position).getTransDtEnd());
            holder.tv_trans_amt.setText(getItem(position).getSumTransAt() + "元");
            holder.tv_sn.setText(getItem(position).getPosType() + ": " + getItem(position).getPmtNo());
            return convertView;
        }
    }

    /**
     * Holds a row's four text views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        private TextView tv_mercht_name;
        private TextView tv_trans_date;
        private TextView tv_trans_amt;
        private TextView tv_sn;
    }

    @Override
    public void onLoadMoreData() {
        // Puts the footer into its loading state before deciding whether a further page exists.
        iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.LOADING);
        pageNum++;
        // Ceiling division of totalNum by pageSize. With totalNum 45 and pageSize 20, 45/20 is 2
        // with remainder 5, giving 3 pages; pageNum 2 and 3 are requested, and 4 shows the no-more
        // view.
        int listmod=totalNum/pageSize;
        int listRem=totalNum%pageSize;
        if(listRem!=0){
            listmod++;
        }
        if (pageNum >listmod) {
            iv_load_more.showNoMoreView();
            return;
        }
        isLoad = true;
        // Only load-more requests queue accountNo; the first page is sent without it.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // The same search filters as the first page.
        queryTransaction();
    }
}
