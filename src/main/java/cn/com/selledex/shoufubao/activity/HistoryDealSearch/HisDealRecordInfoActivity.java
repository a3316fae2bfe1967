/*
 * Lists a merchant's past transactions page by page and opens a detail screen for a tapped row.
 * onCreate reads the merchant and date range from the intent, sets up the list and adapter, then
 * calls queryMchntSeqs for page one; that method builds the request parameters from the logged-in
 * user's role and the merchant. onBack appends the rows of each JSON reply to mDealInfos, which
 * both the adapter and the click handler read by position. When the list asks for more,
 * onLoadMoreData advances pageNum, stops once it passes the page count derived from totalNum, and
 * otherwise requests the next page.
 */
package cn.com.selledex.shoufubao.activity.HistoryDealSearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.DealInfo;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HisDealRecordInfoActivity extends AbstractBaseActivity implements LoadMoreListView.OnUpdateDateListener {


    /**
     * Intent extra key for the chosen DealInfo; HisDealRecordDeatilActivity reads the same key.
     */
    public static final String CHECK_DEAL_INFO = "checkDealInfo";

    /**
     * May be null; then the fixed title is used and tradeType is not sent.
     */
    private Merchant mCheckMerchant;

    // 分页基础参数
    private int pageSize = 20;
    /**
     * One-based page number; only onLoadMoreData advances it and nothing resets it, so later
     * requests continue from the last page asked.
     */
    private int pageNum = 1;
    /**
     * Set by the first load-more request and never cleared; onBack uses it to reset the footer
     * after load-more replies.
     */
    private boolean isLoad;
    /**
     * Total row count from the latest reply; zero until the first reply arrives, and used for the
     * page count.
     */
    private int totalNum;
    private String startDate;
    private String endDate;
    @BindView(R.id.iv_load_more)
    LoadMoreListView iv_load_more;
    @BindView(R.id.tv_empty)
    TextView       mTvEmpty;

    private RealCord2Adapter mRealCord2Adapter;

    /**
     * Holds every row fetched so far across all pages, in list order.
     */
    private List<DealInfo> mDealInfos = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record_info);
        ButterKnife.bind(this);

        mCheckMerchant = (Merchant) getIntent().getSerializableExtra("checkMerchant");
        String title="";

        if (mCheckMerchant != null) {
            title = mCheckMerchant.getNameBusi();
            // Names over ten characters are cut to their first ten plus six dots; a 14-character
            // name shows 10 characters followed by "......".
            if (!TextUtils.isEmpty(title) && title.length() > 10) {
                title = title.substring(0, 10) + "......";
            }
        }
        initCustomActionBar(R.layout.include_header, mCheckMerchant == null ? "交易流水" : title);
        setLeftPreShow(true);
        setIvRightShow(false);

        mRealCord2Adapter = new RealCord2Adapter();

        iv_load_more.setAdapter(mRealCord2Adapter);
        // The empty view shows while the adapter reports zero rows.
        iv_load_more.setEmptyView(mTvEmpty);

        iv_load_more.setUpdateDateListener(this);

        iv_load_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the index into mDealInfos.
                DealInfo dealInfo = mDealInfos.get(position);
                Intent intent = new Intent(HisDealRecordInfoActivity.this, AgentTransAndHisTransDeatilActivity.class);
                intent.putExtra(CHECK_DEAL_INFO, dealInfo);
                intent.putExtra("isHis", true);
                startActivity(intent);
            }
        });


        // Both dates come from the launching intent and are sent unchanged as transDt and
        // transDtEnd; a missing extra gives null.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        queryMchntSeqs();
    }

    private void queryMchntSeqs() {
        // The parameters are rebuilt on each call, and pageNum is the only value that changes
        // between pages.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);

        addParams("roleType", SfbApplication.mUser.getRoleType());
        // Role 17 adds only the user id. Roles 03 and 16 add the user id plus the merchant's pmtNo
        // and mchtCd, and 15 adds only mchtCd. Other roles add none of these. The 03, 16 and 15
        // branches dereference mCheckMerchant, so those roles need the merchant extra.
        if (SfbApplication.mUser.getRoleType().equals("17")) {
            addParams("id", "" + SfbApplication.mUser.getId());
        } else if (SfbApplication.mUser.getRoleType().equals("03") || SfbApplication.mUser.getRoleType().equals("16")) {
            addParams("id", "" + SfbApplication.mUser.getId());
            addParams("pmtNo", "" + mCheckMerchant.getPmtNo());
            addParams("mchtCd",mCheckMerchant.getMchtCd());
        } else if (SfbApplication.mUser.getRoleType().equals("15")) {
            addParams("mchtCd", mCheckMerchant.getMchtCd());
        }

        addParams("transDt", startDate);
        addParams("transDtEnd", endDate);

        if (mCheckMerchant!=null && !TextUtils.isEmpty(mCheckMerchant.getTradeType())){
            addParams("tradeType",mCheckMerchant.getTradeType() );
        }
        sendRequestForCallback("queryMerchantHisTradeHandle", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            // getJSONArray and getInt throw when dataList or totalNum is missing; the catch below
            // then drops the whole reply and leaves the list as it was.
            JSONArray jsonArray = resultBean.getJSONArray("dataList");
            totalNum = resultBean.getInt("totalNum");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DealInfo merchantBatchInfo = new DealInfo();
                // Keys absent from a row are skipped, so the matching DealInfo fields are never
                // set for that row.
                if (jsonObject.has("maTransCd")) {
                    merchantBatchInfo.setMaTransCd(jsonObject.getString("maTransCd"));
                }
                if (jsonObject.has("mchtCd")) {
                    merchantBatchInfo.setMchtCd(jsonObject.getString("mchtCd"));
                }
                if (jsonObject.has("nameBusi")) {
                    merchantBatchInfo.setNameBusi(jsonObject.getString("nameBusi"));
                }
                if (jsonObject.has("transMt")) {
                    merchantBatchInfo.setTransMt(jsonObject.getString("transMt"));
                }
                if (jsonObject.has("respCd")) {
                    merchantBatchInfo.setRespCd(jsonObject.getString("respCd"));
                }
                if (jsonObject.has("respCdDesc")) {
                    merchantBatchInfo.setRespCdDesc(jsonObject.getString("respCdDesc"));
                }
                if (jsonObject.has("maTransSeq")) {
                    merchantBatchInfo.setMaTransSeq(jsonObject.getString("maTransSeq"));
                }
                if (jsonObject.has("transDt")) {
                    merchantBatchInfo.setTransDt(jsonObject.getString("transDt"));
                }
                if (jsonObject.has("transAt")) {
                    merchantBatchInfo.setTransAt(jsonObject.getString("transAt"));
                }
                if (jsonObject.has("transAtDesc")) {
                    merchantBatchInfo.setTransAtDesc(jsonObject.getString("transAtDesc"));
                }
                if (jsonObject.has("status")) {
                    merchantBatchInfo.setStatus(jsonObject.getString("status"));
                }
                if (jsonObject.has("tradeType")){
                    merchantBatchInfo.setTradeType(jsonObject.getString("tradeType"));
                }

                if (jsonObject.has("tfrInAcctTp")){
                    merchantBatchInfo.setTfrInAcctTp(jsonObject.getString("tfrInAcctTp"));
                }
                // Rows are appended rather than replaced, so each new page shows below the earlier
                // ones.
                mDealInfos.add(merchantBatchInfo);
            }

            if (isLoad) {// 当是加载更多时，隐藏掉
                // The footer goes back to its tap-to-load state only while a listener is still
                // attached.
                if (iv_load_more.getUpdateDateListener() != null) {
                    iv_load_more.hideFooterView();
                    iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.TAP_TO_LOAD);
                }
            }
            // Refreshes the list after every reply that parsed, the first page included.
            mRealCord2Adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreData() {
        // The footer shows loading first, even when the check below ends in the no-more view.
        iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.LOADING);
        pageNum++;
        // Ceiling division: totalNum 45 with pageSize 20 gives 45/20 = 2, and the remainder 5 adds
        // one, so 3 pages; asking for page 4 shows the no-more view instead.
        int totalPage = totalNum / pageSize;
        if (totalNum % pageSize != 0) {
            totalPage++;
        }
        // pageNum stays advanced when this returns, so later calls move further past totalPage and
        // keep showing the no-more view.
        if (pageNum > totalPage) {
            iv_load_more.showNoMoreView();
            return;
        }
        isLoad = true;
        queryMchntSeqs();

    }


    /**
     * Caches one row's text views in that row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    static class ViewHolder {
        private TextView tv_maTransCd;
        private TextView tv_trans_mt_dt;
        private TextView tv_trans_amt;
        private TextView tv_respCd;
        private TextView tv_trans_name;
        private int textColor;
    }

    private class RealCord2Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mDealInfos.size();
        }

        @Override
        public DealInfo getItem(int position) {
            return mDealInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled convertView already carries its ViewHolder as a tag; only new rows
            // inflate item_deal_record3 and store one.
            if (convertView == null) {
                convertView = getLayoutInflater()
                        .inflate(R.layout.item_deal_record3, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_maTransCd = (TextView) convertView.findViewById(R.id.tv_maTransCd);
                viewHolder.tv_trans_mt_dt = (TextView) convertView.findViewById(R.id.tv_trans_mt_dt);
                viewHolder.tv_trans_amt = (TextView) convertView.findViewById(R.id.tv_trans_amt);
                viewHolder.tv_respCd = (TextView) convertView.findViewById(R.id.tv_respCd);
                viewHolder.tv_trans_name = (TextView) convertView.findViewById(R.id.tv_trans_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_maTransCd.setText(getItem(position).getMaTransCd());
            // Date and time are joined by one space; a null field prints as the word null.
            viewHolder.tv_trans_mt_dt.setText(getItem(position).getTransDt() + " " + getItem(position).getTransMt());
            viewHolder.tv_trans_amt.setText(getItem(position).getTransAtDesc());
            String status = getItem(position).getStatus();
            // Status 00 colours the response text blue; any other value, null included, uses the
            // other colour.
            if ("00".equals(status)) {
                viewHolder.tv_respCd.setTextColor(getResources().getColor(R.color.blue));
            } else {
                viewHolder.tv_respCd.setTextColor(getResources().getColor(R.color.color_auth_none_pass));
            }
            viewHolder.tv_respCd.setText(getItem(position).getRespCdDesc());
            // Visibility is set both ways on every bind, so a recycled row never keeps the
            // previous row's state; the view hides when tfrInAcctTp is null or empty.
            viewHolder.tv_trans_name.setVisibility(TextUtils.isEmpty(getItem(position).getTfrInAcctTp()) ? View.GONE : View.VISIBLE);
            viewHolder.tv_trans_name.setText(getItem(position).getTfrInAcctTp());
            return convertView;
        }
    }
}
