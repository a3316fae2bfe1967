/*
 * Shows a paged, searchable list of bank branches for the province, city and bank IDs passed in
 * the launching intent, and returns the tapped branch to the caller. onResume requests the first
 * page, the search box's text watcher requests up to 200 matches for the typed name, and
 * onLoadMoreData requests the next page of 20. All three use the tag queryBranchBankHandler, so
 * onBack handles every reply. The flags isQuery and isLoad, set when a search or a page load is
 * sent, tell onBack whether to replace or append the rows and whether to reset the list footer.
 * mBranches is shared by the reply handler, the adapter and the click listener.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.RefreshLayout;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectBankActivity extends AbstractBaseActivity implements LoadMoreListView.OnUpdateDateListener {

    public static final String PROVINCE_ID = "provinceId";
    public static final String CITY_ID = "cityId";
    public static final String BANK_ID = "bankId";
    public static final String CHECK_BRANCH = "branchBank";
    /**
     * Passed as the result code to setResult when a branch is tapped, so the caller receives it as
     * resultCode.
     */
    public static int RETURN_BRANCH_ID = 0x1;
    @BindView(R.id.lv_branch_bank)
    ListView lv_branch_bank;
    @BindView(R.id.iv_load_more)
    LoadMoreListView iv_load_more;
    @BindView(R.id.et_input_brank_name)
    EditText mEtInputBrankName;

    RefreshLayout myRefreshListView = null;
    private BranchBankAdapter mBankAdapter;
    private List<BankBranch> mBranches;
    private String provinceId;
    private String cityId;
    private String bankId;
    /**
     * Set true by every change in the search text and false when a page load is sent; while true,
     * onBack clears the rows before adding the reply, so search results replace the list instead
     * of extending it.
     */
    private boolean isQuery;
    private String types = "选择支行";
    /**
     * curPageNum is the last page requested in the unfiltered listing, starting at 1, and pageSize
     * is that listing's page length.
     */
    private int curPageNum = 1;
    private int pageSize = 20;
    private int totalPage = 0;
    private int index;
    /**
     * Becomes true at the first onLoadMoreData request; from then on onBack resets the footer
     * after each branch reply.
     */
    private boolean isLoad;
    /**
     * Total number of branches reported in the last reply; onLoadMoreData derives the page count
     * from it.
     */
    private int totalNum;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Runs the base handling first, then logs the raw JSON of each successful reply.
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString());
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            // Only the branch query is handled here; replies under any other tag leave the list
            // untouched.
            if (tag.equals("queryBranchBankHandler")) {
                // A missing key throws JSONException, which ends the handler early in the catch
                // block.
                totalNum = resultBean.getInt("totalNum");
                JSONArray dataList = resultBean.getJSONArray("dataList");
                int count = dataList.length();

                if (isQuery) mBranches.clear(); // 发生了搜索行，将原来的消除
                for (int i = 0; i < count; i++) {
                    JSONObject object = dataList.getJSONObject(i);
                    BankBranch bb = new BankBranch();
                    bb.setBranchBankName(object.getString("bankBranchName"));
                    bb.setBranchBankId(object.getString("bankBranchId"));
                    mBranches.add(bb);
                }
                // Must come after the list changes so the list view redraws from mBranches.
                mBankAdapter.notifyDataSetChanged();

                if (isLoad) {
                    // The footer goes back to tap-to-load only while the listener set in onCreate
                    // is still attached.
                    if (iv_load_more.getUpdateDateListener() != null) {
                        iv_load_more.hideFooterView();
                        iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.TAP_TO_LOAD);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        // Binding must happen before init(), which attaches a watcher to the bound search field.
        ButterKnife.bind(this);
        init();
        initCustomActionBar(R.layout.include_header, types);
        setLeftPreShow(true);
        setIvRightShow(false);
        // Registers this activity so that reaching the footer calls onLoadMoreData.
        iv_load_more.setUpdateDateListener(this);
        mBranches = new ArrayList<BankBranch>();
        mBankAdapter = new BranchBankAdapter();
        iv_load_more.setAdapter(mBankAdapter);

        iv_load_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes mBranches directly, the same list the adapter serves its rows
                // from.
                BankBranch bankBranch = mBranches.get(position);
                Intent intent = new Intent();
                intent.putExtra(CHECK_BRANCH, bankBranch);
                // The chosen branch goes back under CHECK_BRANCH, and finish() hands control back
                // to the caller.
                setResult(RETURN_BRANCH_ID, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setShowProgress(false);
        Bundle bundle = getIntent().getExtras();
        // Read on every resume, so the three IDs come from the launching intent before any request
        // is built.
        provinceId = bundle.getString(PROVINCE_ID, "");
        cityId = bundle.getString(CITY_ID, "");
        bankId = bundle.getString(BANK_ID, "");

        // When the screen resumes with no rows shown yet, a request goes out for the current
        // curPageNum with no name filter, and the handler above processes its rows.
        if (!mBranches.isEmpty()) return;
        addParams("provinceId", provinceId);
        addParams("cityId", cityId);
        addParams("bankId", bankId);
        addParams("pageNum", curPageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("bankBranchName", "");
        sendRequestForCallback("queryBranchBankHandler", R.string.progress_dialog_text_loading);
    }

    public void init() {
        mEtInputBrankName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each change to the text, including deleting it all, sends a new search with the
                // trimmed text and marks the reply as a replacement.
                String key = s.toString().trim();
                isQuery = true;
                searchByWord(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void searchByWord(String key) {
        addParams("provinceId", provinceId);
        addParams("cityId", cityId);
        addParams("bankId", bankId);
        // A search asks for page 1 with up to 200 rows, one large page instead of the 20-row
        // listing.
        addParams("pageNum", "1");
        addParams("pageSize", "200");
        addParams("bankBranchName", key);
        sendRequestForCallback("queryBranchBankHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onLoadMoreData() {
        iv_load_more.setLoadStatus(LoadMoreListView.LoadStatus.LOADING);
        // Incremented before the bound check, so curPageNum names the page about to be requested.
        curPageNum++;
        // The page count is totalNum divided by pageSize, rounded up: for totalNum 45 and pageSize
        // 20, 45 / 20 = 2 with remainder 5, so 3 pages; pages 2 and 3 are requested, and the next
        // call, with curPageNum 4, shows the no-more footer instead.
        int temp = totalNum / pageSize;
        int yu = totalNum % pageSize;
        if (yu != 0) temp++;
        if (curPageNum > temp) {
            iv_load_more.showNoMoreView();
            return;
        }
        isLoad = true;
        // Clearing isQuery makes onBack append this page to the rows already shown.
        isQuery = false;
        addParams("provinceId", provinceId);
        addParams("cityId", cityId);
        addParams("bankId", bankId);
        addParams("pageNum", curPageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("bankBranchName", "");
        sendRequestForCallback("queryBranchBankHandler", R.string.progress_dialog_text_loading);
    }

    private class BranchBankAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Count and items come straight from mBranches, so notifyDataSetChanged is needed
            // after every change to that list.
            return mBranches.size();
        }

        @Override
        public BankBranch getItem(int position) {
            return mBranches.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows reuse the TextView cached in their tag; only new rows are inflated and
            // searched with findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_textview, null);
                viewHolder.tv_branch_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_branch_name.setText(getItem(position).getBranchBankName());
            return convertView;
        }
    }

    static class ViewHolder {
        public TextView tv_branch_name;
    }
}
