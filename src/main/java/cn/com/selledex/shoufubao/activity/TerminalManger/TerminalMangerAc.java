/*
 * Shows a paged list of terminals for the logged-in agent, optionally narrowed by a merchant code
 * typed into the search box. Each page is requested by initData, which sends agentId, mchtCd,
 * pageNum and pageSize under the service code queryTerminalSNManagerHandler. The reply lands in
 * onSuccess, which either replaces the adapter's rows (page 1) or appends them, and sets the
 * load-more footer state. pageNum and merchantNo are shared between the listeners and initData.
 * Every reset path (search tap, clearing the box, returning from the bind or unbind screen) sets
 * pageNum to 1 and clears list before requesting, so the reply is handled as a first page. Tapping
 * a row's bind area opens a bind or unbind screen chosen by the row's bind status, and coming back
 * from it reloads the list.
 */
package cn.com.selledex.shoufubao.activity.TerminalManger;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalMangerEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminalMangerAc extends AbstractBaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv)
    RecyclerView rv;
    private TerminalListAdapter adapter;
    /**
     * One-based page counter. Load-more raises it before requesting, and a failed later page
     * lowers it again, so it names the page last asked for successfully.
     */
    private int pageNum = 1;
    /**
     * A reply with fewer rows than this is treated as the last page; for example, 7 rows on page 1
     * ends paging at once.
     */
    private int pageSize = 10;
    /**
     * Cleared on every reset and filled with each page in onSuccess; the adapter's own rows come
     * from setNewData and addData, not from this list.
     */
    List<TerminalMangerEntry.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Kept equal to the search box text on every keystroke and sent as mchtCd on every request; it
     * is an empty string when the box is empty.
     */
    private String merchantNo = "";
    private String oringSN = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_terminal_manger);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端管理");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Resets to page 1 and clears before requesting, so onSuccess takes its pageNum == 1
        // branches and replaces the rows instead of appending.
        tv_search.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                pageNum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                initData(pageNum);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only updates merchantNo and recolours the search label; a non-empty query
                // is sent only when the search label is tapped.
                merchantNo = s.toString();
                if (!TextUtils.isEmpty(merchantNo)) {
                    tv_search.setTextColor(Color.parseColor("#3096FF"));
                } else {
                    // When the box becomes empty, page 1 is reloaded straight away with an empty
                    // mchtCd and the search label goes grey.
                    pageNum = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    initData(pageNum);
                    tv_search.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // initview must run before any request or text callback, because it creates the adapter
        // that the listeners and onSuccess use.
        initview();
        list.clear();

        initData(pageNum);

    }


    private void initview() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TerminalListAdapter();
        // Load-more raises pageNum first, so the request asks for the next page; onSuccess lowers
        // it again if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        // Custom footer; the loading, fail and end view ids returned below must exist in the
        // activity_load_end1 layout.
        adapter.setLoadMoreView(new LoadMoreView() {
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
    }

    private void initData(int pageNum) {
        // Reads the agent id from SfbApplication.mUser, so a user must already be set there when a
        // page is requested.
        addParams("agentId", SfbApplication.mUser.getId() + "");
        addParams("mchtCd", merchantNo);
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        // The reply is matched in onSuccess by this same service code string.
        sendRequestForCallback("queryTerminalSNManagerHandler", R.string.progress_dialog_text_loading);
    }


    /**
     * Starts with null data; rows are supplied later by setNewData for page 1 and addData for
     * later pages.
     */
    class TerminalListAdapter extends BaseQuickAdapter<TerminalMangerEntry.ResultBeanBean.DataListBean, BaseViewHolder> {
        public TerminalListAdapter() {
            super(R.layout.item_terminal_manger_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marks each bound holder as not reusable by RecyclerView.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TerminalMangerEntry.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            TextView tv_bindstatus = helper.itemView.findViewById(R.id.tv_bindstatus);
            RelativeLayout rl_bind = helper.itemView.findViewById(R.id.rl_bind);
            // Captured as final so the click listener acts on the status the row had when it was
            // bound. "Y" shows the unbind label and icon, "N" shows the bind ones, and any other
            // value leaves the layout defaults and a click that opens nothing.
            final String bindstatu = item.getBindStatus();
            if ("Y".equals(bindstatu)) {
                tv_bindstatus.setText("解绑");
                helper.setImageResource(R.id.iv_statu, R.drawable.terminal_unbind);
            } else if ("N".equals(bindstatu)) {
                tv_bindstatus.setText("绑定");
                helper.setImageResource(R.id.iv_statu, R.drawable.terminal_bind);
            }
            rl_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unbind is started with request code 1 and bind with 0. The unbind screen
                    // also gets the device code as serialNum and the POS brand.
                    if ("Y".equals(bindstatu)) {
                        Intent intent = new Intent();
                        intent.setClass(TerminalMangerAc.this, TermainalUnBindActivity.class);
                        intent.putExtra("mchtCd", item.getMchtCd());
                        intent.putExtra("termId", item.getTermId());
                        intent.putExtra("serialNum", item.getDeviceCd());
                        intent.putExtra("posBrand", item.getPosBrand());
                        startActivityForResult(intent, 1);
                    } else if ("N".equals(bindstatu)) {
                        Intent intent = new Intent();
                        intent.setClass(TerminalMangerAc.this, TermainalBindActivity.class);
                        intent.putExtra("mchtCd", item.getMchtCd());
                        intent.putExtra("termId", item.getTermId());
                        startActivityForResult(intent, 0);
                    }
                    clickItem = item;
                }
            });
            String nameBusi = item.getNameBusi();
            if (!TextUtils.isEmpty(nameBusi)) {
                // Names longer than 10 characters are cut: a 14-character name shows its first 10
                // characters followed by "......". An empty or null name leaves the text view as
                // it was.
                if (nameBusi.length() > 10) {
                    nameBusi = nameBusi.substring(0, 10) + "......";
                }

                helper.setText(R.id.tv_nameBusi, nameBusi);
            }
            helper.setText(R.id.tv_termId, item.getTermId());
            helper.setText(R.id.tv_termTp, item.getTermTp());
            helper.setText(R.id.tv_termTp, item.getTermTp());
            TextView tv_status = helper.itemView.findViewById(R.id.tv_status);
            tv_status.setText(item.getStatusName());
            String deviceCd = item.getDeviceCd();
            if (!TextUtils.isEmpty(deviceCd)) {
                // Device codes longer than 18 characters are cut: a 20-character code shows its
                // first 18 characters plus "....". An empty or null value is passed to setText
                // unchanged.
                if (deviceCd.length() > 18) {
                    deviceCd = deviceCd.substring(0, 18) + "....";
                }
            }
            helper.setText(R.id.tv_deviceCd, deviceCd);
        }


    }

    /**
     * Set to the row whose bind area was tapped last.
     */
    private TerminalMangerEntry.ResultBeanBean.DataListBean clickItem;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 after any return from the bind or unbind screen, whatever the
        // request or result code.
        list.clear();
        pageNum = 1;
        adapter.notifyDataSetChanged();
        initData(pageNum);
    }

    @Override
    protected void onBack(JSONObject resultBean, String serviceCode) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String serviceCode) {
        super.onSuccess(jsonData, serviceCode);

        // The reply code is checked twice: once on the raw JSON and once on the Gson-parsed
        // entity.
        if (serviceCode.equals("queryTerminalSNManagerHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    TerminalMangerEntry entity = gson.fromJson(jsonData.toString(), TerminalMangerEntry.class);
                    String code = entity.getCode();
                    if (code.equals("0000")) {
                        TerminalMangerEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            List<TerminalMangerEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            // Page 1 drops earlier rows from list before this reply's rows are
                            // added.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else if (pageNum != 1) {
                                adapter.loadMoreEnd(false);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            }
                            if (dataList != null) {
                                // Worked cases: on page 1, 7 rows are set as the new data and
                                // loadMoreEnd(true) hides the end footer. On page 3, 10 rows are
                                // appended and loadMoreComplete lets another load-more fire. On
                                // page 2, 0 rows call loadMoreEnd(false).
                                int size = dataList.size();
                                if (size == 0) {
                                    if (pageNum == 1) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        tvEmpty.setText("暂无数据");
                                        rv.setVisibility(View.GONE);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    if (size < pageSize) {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                }
                            }
                        } else {
                            // A missing resultBean steps pageNum back and marks the footer failed,
                            // so the next load-more retries the same page. The empty text is shown
                            // while the list stays visible.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        }
                    } else {
                        // Shows the server's desc in the empty-text view.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(entity.getDesc());
                    }
                } else {
                    // A non-"0000" code on a later page steps pageNum back so the next load-more
                    // retries that page; the server's desc is toasted in every case.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                // A parse failure is only printed; pageNum and the footer state stay as they were.
                e.printStackTrace();
            }
        }
    }

}
