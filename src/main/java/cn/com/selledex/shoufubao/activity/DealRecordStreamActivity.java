/*
 * Shows a paged list of transaction records that a server query returns for the date range and
 * search filters passed in the launching intent. onCreate reads those extras and sends the first
 * "queryTradingHandle" request, and onBack turns each returned dataList entry into a Merchant
 * appended to mMerchants, which the inner adapter renders. Reaching the end of the list calls
 * onLoadMoreData, which advances pageNum and repeats the same query until the server's totalNum is
 * used up. For role type "03", each onResume also sends "queryAllTradingHandle", whose sums fill
 * the totals bar. Tapping a row opens DealRecordInfoActivity with the chosen record, the same date
 * range and the same flag.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DealRecordStreamActivity extends AbstractBaseActivity implements
        LoadMoreListView.OnUpdateDateListener {
    LoadMoreListView iv_load_more;
    TextView mTvEmpty;
    LinearLayout ll_total;
    TextView tv_total_money;//交易总额
    TextView tv_total_stroke;//交易总笔数
    private RealCord1Adapter mRealCord1Adapter;
    public static final String CHECK_MERCHANT = "checkMerchant";
    /**
     * Rows shown by the adapter. Each page's records are appended and the list is never cleared
     * here, so page two follows page one in the same list.
     */
    private List<Merchant> mMerchants = new ArrayList<>();
    private String startDate;
    private String endDate;
    private String merchantNo;
    private String merchantName;
    private String terminalNo;
    private String flag;
    private String phone;
    /**
     * Page size and the page to request next. pageNum starts at 1, only onLoadMoreData advances
     * it, and both query builders send its current value.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    private TextView tv_empty;
    /**
     * Total record count from the last list response; onLoadMoreData divides it by pageSize to
     * know when paging ends.
     */
    private int totalNum;
    /**
     * Set when the first load-more request is sent and never reset, so every later list response
     * puts the footer back to tap-to-load.
     */
    private boolean isLoad;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
    }

    /**
     * Dispatches parsed responses by request tag: totals go straight into the two summary
     * TextViews, and list pages are appended to mMerchants. Any JSON error, such as a missing
     * required key, is caught and printed, and whatever was already applied stays.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryAllTradingHandle".equals(tag)) {
                String allSumTransAt = resultBean.getString("allSumTransAt");
                tv_total_money.setText(allSumTransAt);
                String allSumTransCount = resultBean.getString("allSumTransCount");
                tv_total_stroke.setText(allSumTransCount);
            } else if ("queryTradingHandle".equals(tag)) {
                JSONArray dataList = resultBean.getJSONArray("dataList");
                int count = dataList.length();
                // Kept for paging. For role "03" it also decides whether the totals bar shows: the
                // bar is hidden when no records match.
                totalNum = resultBean.getInt("totalNum");
                if ("03".equals(SfbApplication.mUser.getRoleType())) {
                    if (totalNum > 0) {
                        ll_total.setVisibility(View.VISIBLE);
                    } else {
                        ll_total.setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < count; i++) {
                    JSONObject object = dataList.getJSONObject(i);
                    Merchant m = new Merchant();
                    // mchtCd is read without a has() check, so an entry lacking it throws and
                    // stops the loop there; the optional keys below are copied only when present.
                    m.setMchtCd(object.getString("mchtCd"));
                    if (object.has("nameBusi")) {//商户名称
                        m.setNameBusi(object.getString("nameBusi"));
                    }
                    if (object.has("sumTransAt")) {//交易金额
                        m.setSumTransAt(object.getString("sumTransAt"));
                    }
                    if (object.has("transDt")) {//交易开始日期
                        m.setTransDt(object.getString("transDt"));
                    }
                    if (object.has("pmtNo")) {//sn，伪
                        m.setPmtNo(object.getString("pmtNo"));
                    }
                    if (object.has("transDtEnd")) {//交易结束日期
                        m.setTransDtEnd(object.getString("transDtEnd"));
                    }
                    if (object.has("posType")) {//机具名称
                        m.setPosType(object.getString("posType"));
                    }
                    if (object.has("tradeType")) {
                        m.setTradeType(object.getString("tradeType"));
                    }
                    mMerchants.add(m);
                }
                // The footer is reset only after a load-more request, so the list can ask for the
                // next page again.
                if (isLoad) {
                    if (iv_load_more.getUpdateDateListener() != null) {
                        iv_load_more.hideFooterView();
                        iv_load_more
                                .setLoadStatus(LoadMoreListView.LoadStatus.TAP_TO_LOAD);
                    }
                }
                // Runs after appending, so the adapter count covers every page loaded so far.
                mRealCord1Adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the base class's result code is anything but "0000", its description is put in the
     * empty view and shown, so a failed first page shows a message instead of a blank list.
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        if (!code.equals("0000")) {
            mTvEmpty.setText(desc);
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record_stream);
        // Binding must come before every view access below, because the generated binding class
        // fills the view fields.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "交易流水");
        setLeftPreShow(true);
        setIvRightShow(false);
        mRealCord1Adapter = new RealCord1Adapter();
        iv_load_more.setAdapter(mRealCord1Adapter);
        iv_load_more.setUpdateDateListener(this);
        // A null address is treated as no connectivity, and the empty view then shows the
        // network-error text with its icon on top. The drawable gets bounds from its own minimum
        // size because setCompoundDrawables needs explicit bounds.
        String string = getIPAddress(this);
        flag = getIntent().getStringExtra("flag");
        if (string == null) {
            mTvEmpty.setText(R.string.text_network_error);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_network_error);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvEmpty.setCompoundDrawables(null, drawable, null, null);
            mTvEmpty.setCompoundDrawablePadding(24);
        }
        // The list shows mTvEmpty only while the adapter has no rows.
        iv_load_more.setEmptyView(mTvEmpty);
        iv_load_more
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Clicks are ignored while there is no network address, and positions at
                        // or past mMerchants.size() are ignored, so only real records open the
                        // detail screen.
                        String s = getIPAddress(DealRecordStreamActivity.this);
                        if (s == null) {
                            return;
                        }
                        if (position < mMerchants.size()) {
                            Merchant merchant = mMerchants.get(position);
                            Intent intent = new Intent(DealRecordStreamActivity.this, DealRecordInfoActivity.class);
                            intent.putExtra(CHECK_MERCHANT, merchant);
                            intent.putExtra("startDate", startDate);
                            intent.putExtra("endDate", endDate);
                            intent.putExtra("flag", flag);
                            intent.putExtra("tradeType",merchant.getTradeType());
                            startActivity(intent);
                        }

                    }
                });
        // The search extras must be read before queryTransaction, which puts them into the
        // request.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        merchantNo = getIntent().getStringExtra("merchantNo");
        merchantName = getIntent().getStringExtra("merchantName");
        terminalNo = getIntent().getStringExtra("terminalNo");
        phone = getIntent().getStringExtra("phone");
        queryTransaction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Totals are refreshed on every resume, but only for role "03", the same role for which
        // onBack toggles the totals bar.
        if ("03".equals(SfbApplication.mUser.getRoleType())) {
            getTotalData();
        }
    }

    /**
     * Builds the totals request with the same parameters as queryTransaction, current page fields
     * included, and sends it under the tag "queryAllTradingHandle". Search fields are added only
     * when non-empty. Role types "17", "03" and "16" send the user id, role "15" sends the account
     * number as mchtCd, and other roles send neither.
     */
    private void getTotalData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        //分页参数
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("roleType", SfbApplication.mUser.getRoleType());
        if (!TextUtils.isEmpty(merchantNo)) {
            addParams("searchMchtCd", merchantNo);
        }
        if (!TextUtils.isEmpty(merchantName)) {
            addParams("searchNameBusi", merchantName);
        }
        if (!TextUtils.isEmpty(terminalNo)) {
            addParams("searchSn", terminalNo);
        }
        if (!TextUtils.isEmpty(phone)) {
            addParams("phNo", phone);
        }

        if (SfbApplication.mUser.getRoleType().equals(
                "17") || SfbApplication.mUser.getRoleType().equals("03") || SfbApplication.mUser.getRoleType().equals("16")) {
            addParams("id", "" + SfbApplication.mUser.getId());
        } else if (SfbApplication.mUser.getRoleType().equals("15")) {
            //商户主营机具时，传入商户号
            addParams("mchtCd", SfbApplication.mUser.getAccountNo());
        }
        addParams("transDt", startDate);
        addParams("transDtEnd", endDate);
        sendRequestForCallback("queryAllTradingHandle",
                R.string.progress_dialog_text_loading);
    }

    /**
     * Sends the list request for page pageNum under the tag "queryTradingHandle"; onBack handles
     * the response and appends the rows.
     */
    private void queryTransaction() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        //分页参数
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("roleType", SfbApplication.mUser.getRoleType());
        if (!TextUtils.isEmpty(merchantNo)) {
            addParams("searchMchtCd", merchantNo);
        }
        if (!TextUtils.isEmpty(merchantName)) {
            addParams("searchNameBusi", merchantName);
        }
        if (!TextUtils.isEmpty(terminalNo)) {
            addParams("searchSn", terminalNo);
        }
        if (!TextUtils.isEmpty(phone)) {
            addParams("phNo", phone);
        }

        if (SfbApplication.mUser.getRoleType().equals("17") || SfbApplication.mUser.getRoleType().equals("03") || SfbApplication.mUser.getRoleType().equals("16")) {
            addParams("id", "" + SfbApplication.mUser.getId());
        } else if (SfbApplication.mUser.getRoleType().equals("15")) {
            //商户主营机具时，传入商户号
            addParams("mchtCd", SfbApplication.mUser.getAccountNo());
        }
        addParams("transDt", startDate);
        addParams("transDtEnd", endDate);
        sendRequestForCallback("queryTradingHandle",
                R.string.progress_dialog_text_loading);
    }

    /**
     * Called by the list when it needs more rows. It marks the footer as loading, advances
     * pageNum, and rounds totalNum / pageSize up to a page count. For example, totalNum 45 with
     * pageSize 20 gives 2 with remainder 5, so 3 pages: requests go out for pages 2 and 3, and the
     * next call, at page 4, shows the no-more view instead.
     */
    @Override
    public void onLoadMoreData() {
        iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.LOADING);
        pageNum = pageNum + 1;
        int pageCount = totalNum / pageSize;//总页数
        int rem = totalNum % pageSize;// 取余数
        if (rem != 0) {// 有余数的时候,分页数加1
            pageCount++;
        }
        if (pageNum > pageCount) {
            iv_load_more.showNoMoreView();
            return;
        }
        // Makes onBack reset the footer when this page arrives.
        isLoad = true;
        // The paging request sends the same search and role fields as the first page.
        queryTransaction();
    }

    /**
     * Adapts mMerchants to rows of item_deal_record2; item ids are just the positions.
     */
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
         * Reuses recycled rows through the ViewHolder stored as the view's tag, so it inflates the
         * layout and looks up the four TextViews only for new rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_deal_record2, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_mercht_name = (TextView) convertView
                        .findViewById(R.id.tv_mercht_name);
                viewHolder.tv_trans_date = (TextView) convertView
                        .findViewById(R.id.tv_trans_date);
                viewHolder.tv_trans_amt = (TextView) convertView.findViewById(R.id.tv_trans_amt);
                viewHolder.tv_sn = (TextView) convertView
                        .findViewById(R.id.tv_sn);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_mercht_name.setText(getItem(position).getNameBusi());
            // The date shows as transDt-transDtEnd, the amount gets 元 appended, and the terminal
            // shows as "posType: pmtNo".
            viewHolder.tv_trans_date.setText(getItem(position).getTransDt() + "-" + getItem(position).getTransDtEnd());
            viewHolder.tv_trans_amt.setText(getItem(position).getSumTransAt() + "元");
            viewHolder.tv_sn.setText(getItem(position).getPosType() + ": " + getItem(position).getPmtNo());
            return convertView;
        }

    }

    /**
     * Holds a row's four TextViews so getView avoids repeated findViewById calls.
     */
    static class ViewHolder {
        private TextView tv_mercht_name;
        private TextView tv_trans_date;
        private TextView tv_trans_amt;
        private TextView tv_sn;
    }
}
