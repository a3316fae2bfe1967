/*
 * Loads and shows the agent's terminals with their fee and freeze settings, 20 rows per page,
 * optionally filtered by a serial number typed into the search box. Each load goes through
 * initData, and its reply returns to onSuccess under the same tag. onSuccess shows or hides the
 * batch panel and the limit icon from server flags, then fills the adapter and either completes or
 * ends load-more. pageNum and serialNum are shared by the search box, the load-more listener,
 * onResume and onSuccess, and every entry point except load-more resets pageNum to 1 first. The
 * buttons open the freeze-limit screen, or the batch SN screen with a status picked by a two-state
 * toggle.
 */
package cn.com.selledex.shoufubao.activity.Openzdydj;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AutoDjEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc 终端使用费设置
 */
public class AutoDjActivity extends AbstractBaseActivity {

    /**
     * Shown only while the server's freezeLimitFlag is "1"; tapping it opens the freeze-limit
     * screen.
     */
    ImageView iv_limitAmountSet;
    TextView tvEmpty;
    RecyclerView rv;
    EditText et_search;
    TextView btn_batch_set, btn_batch_set_right;
    RelativeLayout rl_operrate;
    /**
     * Page last requested: load-more raises it before sending, and a failed later page lowers it
     * back so a retry asks for the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Serial filter sent with every request, where "" means no filter; it changes only on a search
     * action or when the box is emptied.
     */
    private String serialNum = "";
    private AutoDjListAdapter adapter;
    List<AutoDjEntry.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();
    /**
     * Toggle state for batch setting: true sends status "0" and starts the SN screen for a result,
     * false sends status "1" with a plain start.
     */
    private boolean isset = true;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only replies to the list request are handled here; other tags are left to the base
        // class.
        if ("queryAgentCusFreeReturnAmtSnHandler".equals(tag)) {
            Gson gson = new Gson();
            AutoDjEntry entity = gson.fromJson(jsonData.toString(), AutoDjEntry.class);
            // "0000" is the success code; any other code goes to the failure branches at the
            // bottom, which use the reply's desc text.
            if (entity.getCode().equals("0000")) {
                AutoDjEntry.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    List<AutoDjEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // Only the first element of dataList is read, for both the switch flags and
                    // the rows.
                    if (dataList != null && dataList.size() > 0) {
                        List<AutoDjEntry.ResultBeanBean.DataListBean.DataBean> data = dataList.get(0).getData();
                        String switchFalg = dataList.get(0).getSwitchFalg();//批量设置开关
                        String freezeLimitFlag = dataList.get(0).getFreezeLimitFlag();//冻结限额设置开关
                        // Exactly "1" shows the batch panel; any other value, null included, hides
                        // it.
                        if ("1".equals(switchFalg)) {
                            if (rl_operrate.getVisibility() != View.VISIBLE)
                                rl_operrate.setVisibility(View.VISIBLE);
                        } else {
                            rl_operrate.setVisibility(View.GONE);
                        }
                        if ("1".equals(freezeLimitFlag)) {
                            if (iv_limitAmountSet.getVisibility() != View.VISIBLE)
                                iv_limitAmountSet.setVisibility(View.VISIBLE);
                        } else {
                            iv_limitAmountSet.setVisibility(View.GONE);
                        }
                        // Clearing on the first page keeps rows from an earlier search or resume
                        // from mixing with the new result.
                        if (pageNum == 1)
                            list.clear();
                        // A null row list shows the empty text and hides the list on the first
                        // page, and ends paging on a later page.
                        if (data != null)
                            list.addAll(data);
                        else if (pageNum > 1)
                            adapter.loadMoreEnd(false);
                        else {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        }
                        // Page size decides paging: with pageSize 20, a page of 20 rows completes
                        // load-more so scrolling asks for the next page, while 7 rows mean the
                        // last page and end load-more.
                        if (data != null) {//返回列表不为null
                            int size = data.size();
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
                                if (size < pageSize) {//当前返回数据小于每页数据
                                    if (pageNum == 1) {
                                        adapter.setNewData(data);
                                        // Passing true hides the end footer when the whole result
                                        // fits in the first page.
                                        adapter.loadMoreEnd(true);//隐藏加载更多条
                                    } else {
                                        adapter.addData(data);
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    if (pageNum == 1) {
                                        adapter.setNewData(data);
                                        // loadMoreComplete keeps load-more enabled, so reaching
                                        // the bottom requests pageNum + 1.
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.addData(data);
                                        adapter.loadMoreComplete();
                                    }

                                }
                            }
                        }
                    } else {
                        // An empty dataList shows the empty text but leaves the list view visible,
                        // unlike the other empty paths.
                        rv.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                    }
                } else {
                    // A missing resultBean shows the server's desc and leaves the list view as it
                    // was.
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(entity.getDesc());
                }
            } else if (pageNum > 1) {
                // Undoing the increment from onLoadMoreRequested keeps pageNum on the last loaded
                // page, so the fail footer's retry asks for the same page again.
                pageNum--;
                adapter.loadMoreFail();
            } else {
                // A failed first page hides the list and shows the server's desc in place of rows.
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_autodj_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端使用费设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initview();
        setOnclick();
    }

    /**
     * Wires the three buttons; clicking the right button only flips isset and the two backgrounds,
     * and the left button acts on the current state.
     */
    private void setOnclick() {
        //设置冻结限额
        iv_limitAmountSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AutoDjActivity.this, AutoDjLimitAmountSetActivity.class);
                startActivity(intent);
            }
        });
        //设置批量设置操作 开启和关闭
        btn_batch_set_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between the two states and swaps the drawables, so the
                // backgrounds always match isset.
                if (isset) {
                    isset = false;
                    btn_batch_set.setBackgroundResource(R.drawable.icon_left_closed);
                    btn_batch_set_right.setBackgroundResource(R.drawable.icon_right_set);
                } else {
                    isset = true;
                    btn_batch_set.setBackgroundResource(R.drawable.icon_left_set);
                    btn_batch_set_right.setBackgroundResource(R.drawable.icon_right_closed);
                }
            }
        });
        //设置批量设置提交跳转页面
        btn_batch_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result from request code 1 is not read here; onResume reloads the list when
                // the SN screen closes.
                if (isset) {
                    Intent intent = new Intent();
                    intent.putExtra("status", "0");
                    intent.setClass(AutoDjActivity.this, AutoDjSNActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("status", "1");
                    intent.setClass(AutoDjActivity.this, AutoDjSNActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds the adapter with its paging listener and footer, then hooks search submit and
     * clearing to a first-page reload.
     */
    private void initview() {
        adapter = new AutoDjListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before sending, so onSuccess sees the new page number; a failure lowers
                // it again.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);

        et_search = (EditText) findViewById(R.id.et_search);
        // Replaces the default load-more footer with a custom layout; the three ids must exist in
        // activity_load_end1.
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
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // Only the keyboard's search action submits; the typed text becomes the filter and
                // the first page is reloaded.
                if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    pageNum = 1;
                    serialNum = et_search.getText().toString();
                    initData(pageNum);
                }
                // Returning false lets the default editor action handling continue.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // serialNum changes only on search or when the box is cleared, so a load-more keeps
                // the filter of the loaded rows. Only clearing the box triggers a reload, and it loads
                // the unfiltered first page.
                if (TextUtils.isEmpty(charSequence)) {
                    serialNum = "";
                    pageNum = 1;
                    list.clear();
                    initData(pageNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    /**
     * Runs after onCreate and on every return to this screen, so changes made on the limit or SN
     * screens show up in a fresh first page that keeps the current filter.
     */
    protected void onResume() {
        super.onResume();
        list.clear();
        pageNum = 1;
        initData(pageNum);
    }

    /**
     * The parameter shadows the field; callers pass the field's current value. The reply arrives
     * in onSuccess under the tag "queryAgentCusFreeReturnAmtSnHandler".
     */
    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("serialNum", serialNum);
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        sendRequestForCallback("queryAgentCusFreeReturnAmtSnHandler", R.string.progress_dialog_text_loading);
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Binds one terminal per row; starts with no data, and onSuccess supplies every page through
     * setNewData or addData.
     */
    class AutoDjListAdapter extends BaseQuickAdapter<AutoDjEntry.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {

        public AutoDjListAdapter() {
            super(R.layout.item_autodj_listnew, null);
        }
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // convert only ever hides rows and never shows them again, so holders are not
            // recycled; otherwise a row hidden for one terminal could stay hidden for another.
            holder.setIsRecyclable(false);
        }
        @Override
        protected void convert(BaseViewHolder helper, AutoDjEntry.ResultBeanBean.DataListBean.DataBean item) {
            // Each field follows the same rule: a non-empty value is shown with its unit suffix,
            // and an empty or null value hides its whole row.
            String serialNum = item.getSerialNum();
            if (!TextUtils.isEmpty(serialNum)) {
                helper.setText(R.id.tv_sn, "SN:" + serialNum);
            } else {
                helper.setGone(R.id.rl_sn, false);
            }
            String backFlag = item.getBackFlag();
            if (!TextUtils.isEmpty(backFlag)) {
                helper.setText(R.id.tv_backFlag, backFlag);
            } else {
                helper.setGone(R.id.rl_backFlag, false);
            }
            String freezeAmt = item.getFreezeAmt();
            if (!TextUtils.isEmpty(freezeAmt)) {
                helper.setText(R.id.tv_freezeAmt, freezeAmt + "元");
            } else {
                helper.setGone(R.id.rl_freezeAmt, false);
            }
            String limitAmount = item.getLimitFreezeAmt();
            if (!TextUtils.isEmpty(limitAmount)) {
                helper.setText(R.id.tv_limitAmount, limitAmount + "元");
            } else {
                helper.setGone(R.id.rl_limitAmount, false);
            }
            String posBrand = item.getPosBrand();
            if (!TextUtils.isEmpty(posBrand)) {
                helper.setText(R.id.tv_posBrand, posBrand);
            } else {
                helper.setGone(R.id.rl_posBrand, false);
            }
            String termPolicy = item.getTermPolicy();
            if (!TextUtils.isEmpty(termPolicy)) {
                helper.setText(R.id.tv_termPolicy, termPolicy);
            } else {
                helper.setGone(R.id.rl_termPolicy, false);
            }
            String termType = item.getTermType();
            if (!TextUtils.isEmpty(termType)) {
                helper.setText(R.id.tv_termType, termType);
            } else {
                helper.setGone(R.id.rl_termType, false);
            }
            String clearAmt = item.getClearAmt();
            if (!TextUtils.isEmpty(clearAmt)) {
                helper.setText(R.id.tv_clearAmt, clearAmt +"元");
            }  else {
                helper.setGone(R.id.rl_clearAmt, false);
            }
            String d0Amt = item.getD0Amt();
            if (!TextUtils.isEmpty(d0Amt)) {
                helper.setText(R.id.tv_d0Amt, d0Amt + "元");
            } else {
                helper.setGone(R.id.rl_d0Amt, false);
            }
            String transDay = item.getTransDay();
            if (!TextUtils.isEmpty(transDay)) {
                helper.setText(R.id.tv_transDay, transDay + "天");
            } else {
                helper.setGone(R.id.rl_transDay, false);
            }
            // For this backFlag value, the clearing, D0 and transaction-day rows are hidden even
            // when they hold values.
            if ("返代理商".equals(backFlag)) {
                helper.setGone(R.id.rl_clearAmt, false);
                helper.setGone(R.id.rl_d0Amt, false);
                helper.setGone(R.id.rl_transDay, false);
            }
        }
    }
}
