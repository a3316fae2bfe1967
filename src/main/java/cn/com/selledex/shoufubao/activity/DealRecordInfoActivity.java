/*
 * Shows a paged list of transactions for a date range and, for role type 17, the range's total
 * amount and count. onCreate reads the range, flag, tradeType and optional merchant from the
 * intent, then requests page one through queryMchntSeqs. Flag 1 selects the current-trade request
 * and flag 2 the history request. onBack appends each list page's rows to mDealInfos, records
 * totalNum, and triggers the totals request once on a page with more than one row. onSuccess fills
 * the totals or shows the server's error text, and onLoadMoreData asks for the next page until
 * totalNum is covered.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.HistoryDealSearch.AgentTransAndHisTransDeatilActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.DealInfo;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealRecordInfoActivity extends AbstractBaseActivity implements LoadMoreListView.OnUpdateDateListener {

    /**
     * Reads mDealInfos directly, so the list shows whatever has been appended so far.
     */
    private RealCord2Adapter mRealCord2Adapter;
    LoadMoreListView iv_load_more;
    TextView mTvEmpty;
    RelativeLayout rl;
    TextView tv_allSumTransAt;
    TextView tv_allSumTransCount;

    /**
     * Null when the intent carries no checkMerchant; the title then shows a fixed label instead of
     * the merchant name.
     */
    private Merchant mCheckMerchant;
    private String startDate;
    private String endDate;
    private String tradeType;
    //交易流水
    public static final String CHECK_DEAL_INFO = "checkDealInfo";

    /**
     * Used both as the request's page size and to work out the page count in onLoadMoreData.
     */
    private int pageSize = 20;
    /**
     * One-based page number, raised before each load-more request and never reset.
     */
    private int pageNum = 1;

    /**
     * Rows from every page accumulate here; the shown code only appends to it.
     */
    private List<DealInfo> mDealInfos = new ArrayList<>();
    /**
     * The server's total row count, overwritten by each page response.
     */
    private int totalNum;
    /**
     * Becomes true on the first load-more and stays true, after which every page response resets
     * the footer.
     */
    private boolean isLoad;
    private String flag;
    /**
     * Keeps the totals request to at most one per screen.
     */
    private boolean isrequest = false;

    @Override
    public void onSuccess(JSONObject jsonData, String flag) {
        super.onSuccess(jsonData, flag);
        // Totals responses: a code of 0000 fills the two labels, and an empty or missing value
        // leaves a label as it was.
        if ("queryAllMchntTradingHandle".equals(flag) || "queryHisAllMchntTradingHandle".equals(flag)) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    JSONObject resultBean = jsonData.has("resultBean") ? jsonData.getJSONObject("resultBean") : null;
                    if (resultBean != null) {
                        String allSumTransAt = resultBean.has("allSumTransAt") ? resultBean.getString("allSumTransAt") : "";
                        String allSumTransCount = resultBean.has("allSumTransCount") ? resultBean.getString("allSumTransCount") : "";
                        if (!TextUtils.isEmpty(allSumTransAt)) {
                            tv_allSumTransAt.setText(allSumTransAt);
                        }
                        if (!TextUtils.isEmpty(allSumTransCount)) {
                            tv_allSumTransCount.setText(allSumTransCount);
                        }
                    }
                } else {
                    // Any other code shows the server's desc; a JSON error is swallowed and
                    // nothing changes.
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
            }
        } else if ("queryMerchantHisTradeHandle".equals(flag) || "queryMerchantTradeHandle".equals(flag)) {
            try {
                String code = jsonData.getString("code");
                if (!"0000".equals(code)) {
                    mTvEmpty.setText(jsonData.getString("desc"));
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            // A missing dataList or totalNum throws and is caught below, so that page adds no
            // rows.
            JSONArray dataList = resultBean.getJSONArray("dataList");
            totalNum = resultBean.getInt("totalNum");
            int length = dataList.length();
            // A page with a single row does not trigger the totals request; a later page with two
            // or more rows still can.
            if (length > 1) {
                if (!isrequest) {
                    isrequest = true;
                    //合计笔数
                    if (flag.equals("1")) {
                        queryAllCountAndTransAt();
                    }
                    if (flag.equals("2")) {
                        queryAllCountAndTransAt();
                    }
                }
            }

            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = dataList.getJSONObject(i);
                DealInfo dealInfo = new DealInfo();
                // Each key is copied only if present, so an absent key leaves that DealInfo field
                // unset.
                if (jsonObject.has("maTransCd")) {
                    String merchantNO = jsonObject.getString("maTransCd");
                    dealInfo.setMaTransCd(merchantNO);
                }
                if (jsonObject.has("mchtCd")) {
                    String mchtCd = jsonObject.getString("mchtCd");
                    dealInfo.setMchtCd(mchtCd);
                }
                if (jsonObject.has("nameBusi")) {
                    String nameBusi = jsonObject.getString("nameBusi");
                    dealInfo.setNameBusi(nameBusi);
                }
                if (jsonObject.has("transMt")) {
                    String transMt = jsonObject.getString("transMt");
                    dealInfo.setTransMt(transMt);
                }
                if (jsonObject.has("respCd")) {
                    String respCd = jsonObject.getString("respCd");
                    dealInfo.setRespCd(respCd);
                }
                if (jsonObject.has("respCdDesc")) {
                    String respCdDesc = jsonObject.getString("respCdDesc");
                    dealInfo.setRespCdDesc(respCdDesc);
                }
                if (jsonObject.has("maTransSeq")) {
                    String maTransSeq = jsonObject.getString("maTransSeq");
                    dealInfo.setMaTransSeq(maTransSeq);
                }
                if (jsonObject.has("transDt")) {
                    String transDt = jsonObject.getString("transDt");
                    dealInfo.setTransDt(transDt);
                }
                if (jsonObject.has("transAt")) {
                    String transAt = jsonObject.getString("transAt");
                    dealInfo.setTransAt(transAt);
                }
                if (jsonObject.has("transAtDesc")) {
                    String transAtDesc = jsonObject.getString("transAtDesc");
                    dealInfo.setTransAtDesc(transAtDesc);
                }
                if (jsonObject.has("status")) {
                    String status = jsonObject.getString("status");
                    dealInfo.setStatus(status);
                }
                if (jsonObject.has("tradeType")) {
                    String tradeType = jsonObject.getString("tradeType");
                    dealInfo.setTradeType(tradeType);
                }
                if (jsonObject.has("tfrInAcctTp")) {
                    String tfrInAcctTp = jsonObject.getString("tfrInAcctTp");
                    dealInfo.setTfrInAcctTp(tfrInAcctTp);
                }
                mDealInfos.add(dealInfo);
            }

            // The footer is reset to tap-to-load only once paging has started.
            if (isLoad && iv_load_more.getUpdateDateListener() != null) {
                iv_load_more.hideFooterView();
                iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.TAP_TO_LOAD);
            }
            mRealCord2Adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the range and role parameters. Only role type 17 adds id and tradeType, shows the
     * totals row and sends a request, tagged by flag 1 or 2.
     */
    private void queryAllCountAndTransAt() {
        addParams("roleType", SfbApplication.mUser.getRoleType());
        addParams("transDt", startDate);
        addParams("transDtEnd", endDate);
        if (SfbApplication.mUser.getRoleType().equals("17")) {
            rl.setVisibility(View.VISIBLE);
            addParams("id", "" + SfbApplication.mUser.getId());
            addParams("tradeType", tradeType);
            if (flag.equals("1")) {
                sendRequestForCallback("queryAllMchntTradingHandle", R.string.progress_dialog_text_loading);
            }
            if (flag.equals("2")) {
                sendRequestForCallback("queryHisAllMchntTradingHandle", R.string.progress_dialog_text_loading);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record_info);

        ButterKnife.bind(this);

        //从商户列表传递过来的
        mCheckMerchant = (Merchant) getIntent().getSerializableExtra("checkMerchant");
        // Names longer than ten characters are cut for the title: a 12-character name keeps its
        // first 10 and gains six dots.
        String cusName = "";
        if (mCheckMerchant != null) {
            cusName = mCheckMerchant.getNameBusi();
            if (!TextUtils.isEmpty(cusName) && cusName.length() > 10) {
                cusName = cusName.substring(0, 10) + "......";
            }
        }
        initCustomActionBar(R.layout.include_header, mCheckMerchant == null ? "交易流水" : cusName);
        setLeftPreShow(true);
        setIvRightShow(false);
        flag = getIntent().getStringExtra("flag");
        tradeType = getIntent().getStringExtra("tradeType");

        mRealCord2Adapter = new RealCord2Adapter();
        iv_load_more.setAdapter(mRealCord2Adapter);
        iv_load_more.setEmptyView(mTvEmpty);
        iv_load_more.setUpdateDateListener(this);
        // The click position is used directly as an index into mDealInfos, the same list the
        // adapter renders.
        iv_load_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DealInfo dealInfo = mDealInfos.get(position);
                Intent intent = new Intent(DealRecordInfoActivity.this, AgentTransAndHisTransDeatilActivity.class);
                intent.putExtra(CHECK_DEAL_INFO, dealInfo);
                // The detail screen gets the row, the flag, and the row's response code and
                // description.
                intent.putExtra("flag", flag);
                intent.putExtra("respCd", dealInfo.getRespCd());
                intent.putExtra("RespCdDesc", dealInfo.getRespCdDesc());
                startActivity(intent);
            }
        });

        // These keys match DealRecordActivity4Agent.START_DATE and END_DATE, whose values arrive
        // without dashes. That screen puts no tradeType extra, so from there tradeType is null.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        // The dates must be read before this call, since queryMchntSeqs sends them as transDt and
        // transDtEnd.
        queryMchntSeqs();

    }

    /**
     * Builds the list request for the current pageNum. Role 17 adds its own id; roles 03 and 16
     * add id plus the merchant's pmtNo and mchtCd; role 15 adds only mchtCd. Other roles add
     * nothing beyond accountNo and roleType.
     */
    private void queryMchntSeqs() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("roleType", SfbApplication.mUser.getRoleType());
        addParams("transDt", startDate);
        addParams("transDtEnd", endDate);
        if (SfbApplication.mUser.getRoleType().equals("17")) {
            addParams("id", "" + SfbApplication.mUser.getId());
        } else if (SfbApplication.mUser.getRoleType().equals("03")
                || SfbApplication.mUser.getRoleType().equals("16")) {

            addParams("id", "" + SfbApplication.mUser.getId());
            addParams("pmtNo", "" + mCheckMerchant.getPmtNo());
            addParams("mchtCd", mCheckMerchant.getMchtCd());
        } else if (SfbApplication.mUser.getRoleType().equals("15")) {
            addParams("mchtCd", mCheckMerchant.getMchtCd());
        }

        addParams("tradeType", tradeType);
        // A flag other than 1 or 2 adds parameters but sends nothing.
        if (flag.equals("1")) {
            sendRequestForCallback("queryMerchantTradeHandle", R.string.progress_dialog_text_loading);
        } else if (flag.equals("2")) {
            sendRequestForCallback("queryMerchantHisTradeHandle", R.string.progress_dialog_text_loading);
        }
    }

    @Override
    public void onLoadMoreData() {
        iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.LOADING);
        // pageNum is raised before the check, so repeated calls past the last page keep raising it
        // and keep failing the check.
        pageNum++;
        // Pages are totalNum / pageSize rounded up. For example, 45 rows at 20 per page gives 2,
        // plus 1 for the remainder of 5, so 3 pages; the call that raises pageNum to 4 shows the
        // no-more view instead of requesting.
        int pageCount = totalNum / pageSize;
        int remainder = totalNum % pageSize;
        if (remainder != 0)
            pageCount++;

        if (pageNum > pageCount) {
            iv_load_more.showNoMoreView();
            return;
        }
        // From here on, onBack resets the footer after each page.
        isLoad = true;
        queryMchntSeqs();
    }

    /**
     * Renders mDealInfos rows; item ids are simply positions.
     */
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
            ViewHolder holder;
            // Each row view is inflated once and reused, and the ViewHolder stored as its tag
            // avoids repeated lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_deal_record3, null);
                holder = new ViewHolder();
                holder.tv_maTransCd = ((TextView) convertView.findViewById(R.id.tv_maTransCd));
                holder.tv_trans_mt_dt = ((TextView) convertView.findViewById(R.id.tv_trans_mt_dt));
                holder.tv_trans_amt = ((TextView) convertView.findViewById(R.id.tv_trans_amt));
                holder.tv_respCd = ((TextView) convertView.findViewById(R.id.tv_respCd));
                holder.tv_trans_name = ((TextView) convertView.findViewById(R.id.tv_trans_name));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_maTransCd.setText(getItem(position).getMaTransCd());
            holder.tv_trans_mt_dt.setText(getItem(position).getTransDt() + " "
                    + getItem(position).getTransMt());
            holder.tv_trans_amt.setText(getItem(position).getTransAtDesc());

            String status = getItem(position).getStatus();
            // Status 00 is shown in blue; any other value uses the alternate color.
            if ("00".equals(status)) {
                holder.tv_respCd.setTextColor(getResources().getColor(R.color.blue));
            } else {
                holder.tv_respCd.setTextColor(getResources().getColor(R.color.color_auth_none_pass));
            }
            holder.tv_respCd.setText(getItem(position).getRespCdDesc());
            // The tfrInAcctTp label is hidden when its value is empty rather than left as a blank
            // line.
            holder.tv_trans_name.setVisibility(TextUtils.isEmpty(getItem(position).getTfrInAcctTp()) ? View.GONE : View.VISIBLE);
            holder.tv_trans_name.setText(getItem(position).getTfrInAcctTp());
            return convertView;
        }
    }

    /**
     * Caches one row's looked-up views and is stored as the row view's tag.
     */
    static class ViewHolder {
        private TextView tv_maTransCd;
        private TextView tv_trans_mt_dt;
        private TextView tv_trans_amt;
        private TextView tv_respCd;
        private int textColor;
        private TextView tv_trans_name;
    }
}
