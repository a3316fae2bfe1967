/*
 * Shows merchant search results in a paged RecyclerView. init reads the search filters from the
 * launching Intent and wires a BaseQuickAdapter whose load-more callback increments pageNum and
 * calls initData. initData builds the request from the filters, the page and the user's role, and
 * sends it tagged queryMerchantDetailInfoOne. onSuccess parses the reply with Gson, then replaces
 * the adapter's data on page 1 or appends to it on later pages, and tells the adapter whether more
 * pages may follow. On an error it rolls pageNum back so the next load-more asks for the same
 * page. onCreate runs init first and then requests page 1.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSearch.MerchantSearchDetailActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.MerchantNew;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.LineView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MerchantQueryListNewActivity2 extends AbstractBaseActivity {
    /**
     * Has the same text as the key in MerchantQueryListActivity, but this screen passes the
     * merchant's fields as separate extras instead.
     */
    public static final String CHECK_MERCHANT = "checkMerchant";
    RecyclerView rv;
    TextView tvEmpty;
    private boolean isQuery;
    private MerchantListAdapter mAdapter;
    /**
     * The last page requested, starting at 1. The load-more listener, initData and onSuccess all
     * use it, and onSuccess compares it with 1 to choose between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server; a reply with fewer entries than this is taken as the last
     * page.
     */
    private int pageSize = 10;
    /**
     * Collects every page received, apart from the adapter's own data. It is read only by
     * onSimpleBack, to decide whether an error may show the empty message.
     */
    List<MerchantNew.ResultBeanBean.DataListBean> merchants = new ArrayList<>();
    private String merchantNo = "";
    private String merchantName = "";
    private String terminalNo = "";
    private String phone = "";
    /**
     * Date bounds from the Intent; initData sends them only for the id-scoped roles.
     */
    private String searchMaxDate = "";
    private String searchMinDate = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the reply to initData's request is handled. Gson maps the whole response, code and
        // desc included, onto MerchantNew.
        if (tag.equals("queryMerchantDetailInfoOne")) {
            Gson gson = new Gson();
            MerchantNew merchantNew = gson.fromJson(jsonData.toString(), MerchantNew.class);
            if (merchantNew.getCode().equals("0000")) {
                MerchantNew.ResultBeanBean resultBean = merchantNew.getResultBean();
                if (resultBean != null) {
                    List<MerchantNew.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // A page-1 reply starts the accumulated list over; later pages add to it.
                    if (pageNum == 1) {
                        merchants.clear();
                    }
                    if (dataList != null) {
                        merchants.addAll(dataList);
                    } else {
                        // A null dataList shows the empty message and hides the list on any page.
                        // The block below is then skipped, so the load-more state is left
                        // unchanged.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty page 1 means there are no results at all. An empty later page
                        // means the previous page was exactly full and nothing follows, so the end
                        // footer is shown.
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // With pageSize 10: a 7-entry page 1 becomes the data and load-more
                            // ends with the footer hidden, while a 7-entry page 3 is appended and
                            // ends with the footer shown. A full 10-entry page leaves load-more
                            // open, so scrolling to the bottom requests the next page.
                            if (size < pageSize) {
                                //第一页如果不够一页就不显示没有更多数据布局
                                if (pageNum == 1) {
                                    mAdapter.setNewData(dataList);
                                    mAdapter.loadMoreEnd(true);
                                } else {
                                    mAdapter.addData(dataList);
                                    mAdapter.loadMoreEnd(false);
                                }
                            } else {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(dataList);
                                    mAdapter.loadMoreComplete();
                                } else {
                                    mAdapter.addData(dataList);
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                } else {
                    // With no resultBean the list stays visible and the empty message is shown as
                    // well.
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(merchantNew.getDesc());
                // Undo the increment made by the load-more listener, so the next load-more request
                // asks for the same page again. A page-1 failure only shows the error text.
                if (pageNum > 1) {
                    pageNum--;
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        // On a non-0000 code the inherited desc becomes the empty message, but only while nothing
        // has been accumulated, so pages already shown stay visible.
        if (!code.equals("0000")) {
            if (merchants.size() == 0) {
                tvEmpty.setText(desc);
                tvEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_query_list_new);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, R.string.text_merchant_query);
        setLeftPreShow(true);
        setIvRightShow(false);
        init();
        // init must run first: it creates the adapter that onSuccess updates and reads the filters
        // that initData sends.
        initData(pageNum);
    }

    public void init() {
        merchantNo = getIntent().getStringExtra("MerchantNo");
        merchantName = getIntent().getStringExtra("MerchantName");
        terminalNo = getIntent().getStringExtra("TerminalNo");
        phone = getIntent().getStringExtra("Phone");
        searchMaxDate = getIntent().getStringExtra("searchMaxDate");
        searchMinDate = getIntent().getStringExtra("searchMinDate");
        LogUtils.loge("merchantNo=" + merchantNo + "," + "merchantName=" + merchantName + "," + "terminalNo" + terminalNo + "," + "phone=" + phone);
        // Replaces the list created at field initialization; both start empty.
        merchants = new ArrayList<>();
        mAdapter = new MerchantListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced before sending, so onSuccess sees the page number of the
                // reply it is handling, as long as one request is in flight at a time.
                pageNum++;
                initData(pageNum);
            }
        });
        // Custom footer layout; the three ids must exist in activity_load_end1 for the loading,
        // failed and ended states.
        mAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.activity_load_end1;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view1;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view1;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.ll_load_end1;
            }
        });

        rv.setAdapter(mAdapter);
    }

    private void initData(int pageNum) {
        // The pageNum parameter shadows the field, and callers pass the field itself. Filters are
        // added only when non-empty, and the paging values follow them.
        addParams("roleType", SfbApplication.mUser.getRoleType());
        if (!TextUtils.isEmpty(merchantName)) {
            addParams("searchMerName", "" + merchantName);
        }
        if (!TextUtils.isEmpty(merchantNo)) {
            addParams("searchMchtCd", merchantNo + "");
        }
        if (!TextUtils.isEmpty(terminalNo)) {
            addParams("searchSn", terminalNo + "");
        }
        if (!TextUtils.isEmpty(phone)) {
            addParams("phNo", phone + "");
        }
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        // Role types 17, 03 and 16 send the user id and the date range; 15 sends the account
        // number as mchtCd. Other roles send neither.
        if (SfbApplication.mUser.getRoleType().equals("17") || SfbApplication.mUser.getRoleType().equals("03") || SfbApplication.mUser.getRoleType().equals("16")) {
            addParams("id", SfbApplication.mUser.getId() + "");
            addParams("searchMaxDate", searchMaxDate);
            addParams("searchMinDate", searchMinDate);
        } else if (SfbApplication.mUser.getRoleType().equals("15")) {
            addParams("mchtCd", SfbApplication.mUser.getAccountNo());
        }


        sendRequestForCallback("queryMerchantDetailInfoOne", R.string.progress_dialog_text_loading);
    }

    class MerchantListAdapter extends BaseQuickAdapter<MerchantNew.ResultBeanBean.DataListBean, BaseViewHolder> {
        public MerchantListAdapter() {
            // Starts without a data list; items arrive through setNewData and addData in
            // onSuccess.
            super(R.layout.item_merchant_query_list_new2, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are never recycled, so each row binds into fresh views. This matters because
            // convert only ever hides the line_merchant_termno and line_merchant_cordno rows and
            // never makes them visible again.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MerchantNew.ResultBeanBean.DataListBean item) {


            String nameBusi = item.getNameBusi() == null ? "" : item.getNameBusi();
            // Names over 10 characters keep the first 10 plus "...", one fewer than the older list
            // screen keeps; a null name becomes empty.
            if (nameBusi.length() > 10) {
                nameBusi = nameBusi.substring(0, 10) + "...";
            }

            String StatusDesc = item.getStatusDesc();

            helper.<LineView>getView(R.id.line_merchant_info_merchno).getRightTextView().setText(item.getMchtCd());  //商户编码
            helper.<TextView>getView(R.id.tv_status).setText(StatusDesc); //商户状态
            helper.<LineView>getView(R.id.line_merchant_info_mechName).getCenterTextView().setText(nameBusi);  //商户名称
            // A row whose value is empty is hidden, though its text is still set below.
            if (TextUtils.isEmpty(item.getSerialNum())) {
                helper.getView(R.id.line_merchant_termno).setVisibility(View.GONE);
            }
            helper.<LineView>getView(R.id.line_merchant_termno).getRightTextView().setText(item.getSerialNum());
            if (TextUtils.isEmpty(item.getAggregateSn())) {
                helper.getView(R.id.line_merchant_cordno).setVisibility(View.GONE);
            }
            helper.<LineView>getView(R.id.line_merchant_cordno).getRightTextView().setText(item.getAggregateSn());
            helper.<LineView>getView(R.id.line_merchant_time).getRightTextView().setText(item.getDateDesc());


            // A null status, or one containing 正常, gets blue text and icon_todo_process; any other
            // status gets red text and icon_error.
            if (StatusDesc != null && !StatusDesc.contains("正常")) {
                helper.<TextView>getView(R.id.tv_status).setTextColor(Color.parseColor("#ff4343"));
                helper.<ImageView>getView(R.id.iv).setImageResource(R.drawable.icon_error);
            } else {
                helper.<TextView>getView(R.id.tv_status).setTextColor(Color.parseColor("#3096FF"));
                helper.<ImageView>getView(R.id.iv).setImageResource(R.drawable.icon_todo_process);
            }

            //详情文字加下划线
            TextView tv_show_detail = (TextView) helper.itemView.findViewById(R.id.tv_show_detail);
            // setFlags replaces every paint flag, so anti-aliasing is re-enabled after the
            // underline is set.
            tv_show_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_show_detail.getPaint().setAntiAlias(true);
            tv_show_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MerchantQueryListNewActivity2.this, MerchantSearchDetailActivity.class);
                    // The detail screen receives flag 1 and the merchant's date, name and code as
                    // separate string extras rather than one object.
                    intent.putExtra("flag", "1");
                    intent.putExtra("getDateDesc", item.getDateDesc());
                    intent.putExtra("getNameBusi", item.getNameBusi());
                    intent.putExtra("getMchtCd", item.getMchtCd());
                    startActivity(intent);
                }
            });
            helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final and captured at bind time, so this check only guards against a
                    // null entry in the data list.
                    if (item == null) {
                        return;
                    }
                    // Copies the merchant code to the clipboard as plain text with an empty label,
                    // then confirms with a short toast.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的内容）
                    ClipData mClipData = ClipData.newPlainText("", item.getMchtCd());
                    // 把剪贴数据集设置（复制）到剪贴板
                    cm.setPrimaryClip(mClipData);

                    Toast.makeText(MerchantQueryListNewActivity2.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
