/*
 * Shows the signed-in agent's own marketing settings in a header, plus a paged, searchable list of
 * sub-agent marketing activities that can be set, modified or closed. onCreate builds the views
 * and asks for the agent's own info. Only when that reply arrives is the first list page
 * requested, because the row binder reads header values such as dlsRaisePriceMarkFlag and
 * my_market. Every reply comes through onSuccess and is routed by its request mark. pageNum and
 * searchKey are shared by the load-more listener, the search box and the reply handler, while
 * clickItem carries the row being edited or closed across dialogs, child screens and
 * onActivityResult.
 */
package cn.com.selledex.shoufubao.activity.marketSet;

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
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentMarketListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketActiveActivity extends AbstractBaseActivity {
    /**
     * pageNum starts at 1. Load-more raises it, a failed list reply rolls it back, and each search
     * edit resets it to 1. pageSize is sent with every list request.
     */
    private int pageNum = 1, pageSize = 10;
    private RecyclerView rv;
    private MarketSetListAdapter adapter;
    private EditText et_search;
    private String searchKey;
    private List<AgentMarketListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private TextView tv_market_Settlement, tv_original_policy, tv_my_market, tv_market_rate, tv_active_date;
    /**
     * Header values copied from the agent-info reply. They are null until that reply arrives, and
     * they are later forwarded to the remark, set and modify screens.
     */
    private String original_policy, my_market, market_rate, market_Settlement;
    /**
     * The row whose set, modify or close action was started last, so the close reply and
     * onActivityResult can update that row in place without refetching.
     */
    private AgentMarketListEntity.ResultBeanBean.DataListBean clickItem;
    private TextView tvEmpty;
    /**
     * The agent's own activity window, flags and remark from the agent-info reply. Rows read
     * dlsRaisePriceMarkFlag while binding, and the set and modify screens receive the rest.
     */
    private String dlsDeginDate;
    private String dlsEndDate;
    private String dlsaFlag;
    private String dlsRaisePriceMarkFlag;
    private String dlsRemark;

    @Override
    public void onSuccess(JSONObject resultBean, String strRequstMark) {
        super.onSuccess(resultBean, strRequstMark);
        // The list reply is parsed with Gson into the entity type. The other two replies are read
        // directly as JSONObject.
        if (strRequstMark.equals("queryAgentMarketingHandler")) {
            Gson gson = new Gson();
            AgentMarketListEntity agentMarketListEntity = gson.fromJson(resultBean.toString(), AgentMarketListEntity.class);
            String code = agentMarketListEntity.getCode();
            if (code.equals("0000")) {
                AgentMarketListEntity.ResultBeanBean resultBean1 = agentMarketListEntity.getResultBean();
                if (resultBean1 != null) {
                    List<AgentMarketListEntity.ResultBeanBean.DataListBean> dataList = resultBean1.getDataList();
                    // A first-page reply replaces the kept rows, and later pages append to them.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        if (size == 0) {
                            // An empty first page means there is nothing to show. An empty later
                            // page only means the end was reached, so the end footer is shown
                            // while the existing rows stay.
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
                            // A page shorter than 10 rows, the same as pageSize, is taken as the
                            // last one. On page 1, loadMoreEnd(true) hides the end footer for a
                            // list that fits one page. Later pages keep it visible with false. A
                            // full page calls loadMoreComplete so the next scroll can request
                            // pageNum + 1.
                            if (size < 10) {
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
                    // A missing resultBean undoes the pageNum increment made by the load-more
                    // listener, so a retry asks for the same page again. Both the list and the
                    // empty text stay visible here.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else {
                // Any code other than "0000" rolls back the page the same way. It then hides the
                // list and shows the server's desc text in the empty view.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(agentMarketListEntity.getDesc());
            }
        } else if ("agentMarketingSetRHandler".equals(strRequstMark)) {
            try {
                if ("0000".equals(resultBean.getString("code"))) {
                    // The callback is set before the dialog is shown so the dialog's button runs
                    // it. On that click the closed row is marked status "0" and aFlag "0".
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            clickItem.setStatus("0");
                            clickItem.setAFlag("0");
                            adapter.notifyDataSetChanged();
                        }
                    });
                    showDialogStrMsgAndReQuest("成功关闭");
                    // The pattern ends in a space, and the dashes are then removed. The stored
                    // closeTime is therefore the year, month and day digits run together, followed
                    // by that space.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd ");
                    clickItem.setCloseTime(df.format(new Date()).replace("-", ""));
                    adapter.notifyDataSetChanged();
                } else {
                    // A failed close leaves the row unchanged and only shows the server's desc
                    // text.
                    showToast(resultBean.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("queryMarketingAgentInfoByIdHandler".equals(strRequstMark)) {
            try {
                if ("0000".equals(resultBean.getString("code"))) {
                    JSONObject resultBean1 = resultBean.getJSONObject("resultBean");
                    if (resultBean1 != null) {
                        // optString returns an empty string for a missing key, so the
                        // TextUtils.isEmpty checks below treat absent fields as empty.
                        // original_policy has no fallback text, so its view keeps its layout text
                        // when the field is empty.
                        original_policy = resultBean1.optString("agentLevel");
                        my_market = resultBean1.optString("upLevel");
                        market_rate = resultBean1.optString("upPercent");
                        market_Settlement = resultBean1.optString("upRule");
                        dlsDeginDate = resultBean1.optString("beginDate");
                        dlsEndDate = resultBean1.optString("endDate");
                        dlsaFlag = resultBean1.optString("aFlag");
                        dlsRemark = resultBean1.optString("remarks");
                        dlsRaisePriceMarkFlag = resultBean1.optString("raisePriceMarkFlag");

                        if (!TextUtils.isEmpty(original_policy)) {
                            tv_original_policy.setText("原政策：" + original_policy);
                        }

                        if (!TextUtils.isEmpty(my_market)) {
                            tv_my_market.setText("我的营销：" + my_market);
                        } else {
                            tv_my_market.setText("我的营销：-");
                        }

                        if (!TextUtils.isEmpty(market_rate)) {
                            tv_market_rate.setText("营销比例：" + doubleChange(market_rate));
                        } else {
                            tv_market_rate.setText("营销比例：-");
                        }

                        if (!TextUtils.isEmpty(market_Settlement)) {
                            tv_market_Settlement.setText("营销结算：" + market_Settlement + "%");
                        } else {
                            tv_market_Settlement.setText("营销结算：-");
                        }

                        // The date line covers four cases. With both dates it reads begin-end.
                        // With only the begin date the second check replaces the dash with begin
                        // followed by a dash. With only the end date the third check gives a dash
                        // followed by end. With neither date it stays a single dash.
                        if (!TextUtils.isEmpty(dlsDeginDate) && !TextUtils.isEmpty(dlsEndDate)) {
                            tv_active_date.setText("活动日期：" + dlsDeginDate + "-" + dlsEndDate);
                        } else {
                            tv_active_date.setText("活动日期：-");
                        }
                        if (!TextUtils.isEmpty(dlsDeginDate) && TextUtils.isEmpty(dlsEndDate)) {
                            tv_active_date.setText("活动日期：" + dlsDeginDate + "-");
                        }

                        if (TextUtils.isEmpty(dlsDeginDate) && !TextUtils.isEmpty(dlsEndDate)) {
                            tv_active_date.setText("活动日期：" + "-" + dlsEndDate);
                        }
                        // The header's right icon does nothing useful until this reply arrives.
                        // After that it opens DlsRemarkActicity with the header values loaded
                        // here.
                        iv_right.setOnClickListener(new BaseOnClickListener(this) {
                            @Override
                            public void OnAnimClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra("original_policy", original_policy);
                                intent.putExtra("my_market", my_market);
                                intent.putExtra("market_rate", market_rate);
                                intent.putExtra("market_Settlement", market_Settlement);
                                intent.putExtra("dlsDeginDate", dlsDeginDate);
                                intent.putExtra("dlsEndDate", dlsEndDate);
                                intent.putExtra("dlsRemark", dlsRemark);
                                intent.setClass(MarketActiveActivity.this, DlsRemarkActicity.class);
                                startActivity(intent);
                            }
                        });
                        // The list is loaded only after the header values are set, because binding
                        // rows reads dlsRaisePriceMarkFlag and the set and modify buttons forward
                        // the dls* fields.
                        initData(pageNum);
                    }
                } else {
                    showToast(resultBean.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String strRequstMark) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_active);
        // initview must run before getDlsData, because the agent-info reply writes into the header
        // TextViews that initview looks up.
        initCustomActionBar(R.layout.include_header, "营销活动设置");
        initview();
        setLeftPreShow(true);
        setIvRightShow(true);
        getDlsData();
    }

    private void getDlsData() {
        addParams("id", "" + SfbApplication.mUser.getId());
        // The request mark sends the reply to the agent-info branch of onSuccess.
        sendRequestForCallback("queryMarketingAgentInfoByIdHandler", R.string.progress_dialog_text_loading);
    }

    private void initview() {
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MarketSetListAdapter();
        // pageNum is raised before the request. The failure branches in onSuccess lower it again,
        // so the counter matches the last page that loaded.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum += 1;
                initData(pageNum);
            }
        });

        rv.setAdapter(adapter);
        et_search = findViewById(R.id.et_search);
        //上啦的时候脚布局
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

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke clears the rows, resets to page 1 and sends a fresh list request
                // filtered by the typed text.
                searchKey = s.toString();
                list.clear();
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                pageNum = 1;
                initData(pageNum);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tv_original_policy = (TextView) findViewById(R.id.tv_original_policy);
        tv_my_market = (TextView) findViewById(R.id.tv_my_market);
        tv_market_rate = (TextView) findViewById(R.id.tv_market_rate);
        tv_market_Settlement = (TextView) findViewById(R.id.tv_market_Settlement);
        tv_active_date = (TextView) findViewById(R.id.tv_active_date);


    }

    private void initData(int pageNum) {
        addParams("id", "" + SfbApplication.mUser.getId());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        // searchKey stays null until the search box is first edited, so the first list request
        // sends it as null.
        addParams("accountAndName", searchKey);
        sendRequestForCallback("queryAgentMarketingHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Binds one activity row. Status "0" rows are greyed and offer Set, which opens
     * MarketSetActivity with request code 9. Status "1" rows offer Modify, which opens
     * MarketModifyActivity with request code 10, and a Close button that asks for confirmation
     * before sending the close request. Rows with any other status get neither button wired.
     */
    class MarketSetListAdapter extends BaseQuickAdapter<AgentMarketListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public MarketSetListAdapter() {
            // The adapter starts with no data. Rows arrive later through setNewData and addData in
            // onSuccess.
            super(R.layout.item_maeket_set_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are kept out of recycling. convert leaves some views and listeners untouched
            // in several branches, such as an empty account or an unknown status, so a reused
            // holder could otherwise keep another row's values.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentMarketListEntity.ResultBeanBean.DataListBean item) {

            // The whole raise-price block is hidden when the agent's own flag is "0" and shown
            // when it is "1". Any other value leaves it as the layout defines it.
            if ("0".equals(dlsRaisePriceMarkFlag)) {
                helper.setGone(R.id.rl_tijia, false);
            } else if ("1".equals(dlsRaisePriceMarkFlag)) {
                helper.setVisible(R.id.rl_tijia, true);
            }

            final String account = item.getAccountNo();
            if (!TextUtils.isEmpty(account)) {
                helper.setText(R.id.tv_account, account);
            }

            final String name = item.getRealName();
            if (!TextUtils.isEmpty(name)) {
                // Long names are cut to their first 10 characters. A 12-character name shows those
                // 10 characters followed by "......".
                if (name.length() > 10) {
                    helper.setText(R.id.tv_name, name.substring(0, 10) + "......");
                } else {
                    helper.setText(R.id.tv_name, name);
                }
            }

            String agentPercent = item.getAgentPercent();
            final String originalLevel = item.getAgentLevel();
            // In this binder a single space marks an absent field. Any other value, including
            // empty or null, takes the display branch. The original-policy cell shows the level
            // text and the percentage joined by a comma.
            if (!" ".equals(agentPercent)) {
                if (!" ".equals(originalLevel)) {
                    String str = getAgentLevel(originalLevel);
                    helper.setText(R.id.tv_original_policy, str + "," + doubleChange(agentPercent));
                } else {
                    helper.setText(R.id.tv_original_policy, "_，" + doubleChange(agentPercent));
                }
            } else {
                helper.setText(R.id.tv_original_policy, "—,_");
            }

            final String upLevel = item.getUpLevel();
            if (!" ".equals(upLevel)) {
                helper.setText(R.id.tv_market_policy, getAgentLevel(upLevel));
            } else {
                helper.setText(R.id.tv_market_policy, "—");
            }

            String tv_market_Settlement = item.getUpRule();
            // This local String shares its name with the header TextView field and hides it inside
            // convert. The row shows the value with a percent sign, for example 30 becomes 30%.
            if (!" ".equals(tv_market_Settlement)) {
                helper.setText(R.id.tv_market_Settlement, tv_market_Settlement+ "%");
            } else {
                helper.setText(R.id.tv_market_Settlement, "—");
            }

            String upPercent = item.getUpPercent();
            if (!" ".equals(upPercent)) {
                helper.setText(R.id.tv_market_rate, doubleChange(upPercent));
                // The rate is drawn blue when present and grey when absent. A closed row later
                // overrides this with its grey.
                helper.setTextColor(R.id.tv_market_rate, Color.parseColor("#3096FF"));
            } else {
                helper.setText(R.id.tv_market_rate, "—");
                helper.setTextColor(R.id.tv_market_rate, Color.parseColor("#666666"));
            }

            String raisePriceMarkFlag = item.getRaisePriceMarkFlag();
            // The flag "0" shows 关闭 (off), "1" shows 开启 (on), and a single space shows an
            // underscore. Any other value leaves the text unchanged.
            if ("0".equals(raisePriceMarkFlag)) {
                helper.setText(R.id.tv_market_rate_add, "关闭");
            } else if ("1".equals(raisePriceMarkFlag)) {
                helper.setText(R.id.tv_market_rate_add, "开启");
            } else if (" ".equals(raisePriceMarkFlag)) {
                helper.setText(R.id.tv_market_rate_add, "_");
            }

            String beginDate = item.getBeginDate();
            String endDate = item.getEndDate();
            // Only the begin date is checked, so a row with a begin date but an absent end date
            // still shows both joined by a dash.
            if (!" ".equals(beginDate)) {
                helper.setText(R.id.tv_activedate, beginDate + "—" + endDate);
            } else {
                helper.setText(R.id.tv_activedate, "—");
            }

            String closeTime = item.getCloseTime();
            final String remark = item.getRemarks();
            // When a remark exists, the text is swapped for an icon, and tapping the remark area
            // opens RemarkActivity with the full remark.
            if (!" ".equals(remark)) {
                helper.setVisible(R.id.tv_remark, false);
                helper.setVisible(R.id.iv_remark, true);
                helper.setOnClickListener(R.id.rl_remark, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(MarketActiveActivity.this, RemarkActivity.class);
                        intent.putExtra("remark", remark);
                        startActivity(intent);
                    }
                });
            } else {
                helper.setVisible(R.id.tv_remark, true);
                helper.setVisible(R.id.iv_remark, false);
                helper.setText(R.id.tv_remark, "—");
            }

            final String statu = item.getStatus();
            if ("0".equals(statu)) {//关闭
                // Closed rows show their close time, which for a row closed in this session is the
                // value set by the close reply.
                if (!" ".equals(closeTime)) {
                    helper.setText(R.id.tv_closeddate, closeTime);
                } else {
                    helper.setText(R.id.tv_closeddate, "—");
                }

                helper.setTextColor(R.id.tv_account, Color.parseColor("#B3B3B3"));
                helper.setTextColor(R.id.tv_name, Color.parseColor("#B3B3B3"));
                helper.setTextColor(R.id.tv_original_policy, Color.parseColor("#B3B3B3"));
                helper.setTextColor(R.id.tv_market_policy, Color.parseColor("#B3B3B3"));
                helper.setTextColor(R.id.tv_market_rate, Color.parseColor("#B3B3B3"));
                helper.setTextColor(R.id.tv_activedate, Color.parseColor("#B3B3B3"));
                helper.setTextColor(R.id.tv_market_Settlement, Color.parseColor("#B3B3B3"));
                helper.setTextColor(R.id.tv_market_rate_add, Color.parseColor("#B3B3B3"));
                helper.setTextColor(R.id.tv_remark, Color.parseColor("#B3B3B3"));

                helper.setText(R.id.tv_setormodify, "设置");
                // The close button in a closed row gets the inactive background, and this branch
                // attaches no close listener to it.
                helper.setBackgroundRes(R.id.tv_set_closed, R.drawable.market_nosetormodify_bg);
                helper.setOnClickListener(R.id.tv_setormodify, new BaseOnClickListener(MarketActiveActivity.this) {
                    @Override
                    public void OnAnimClick(View v) {
                        // Remember the row before leaving so the result in onActivityResult
                        // updates this item.
                        clickItem = item;
                        Intent intent = new Intent();
                        intent.putExtra("account", account);
                        intent.putExtra("name", name);
                        intent.putExtra("agentPercent", agentPercent);
                        intent.putExtra("originalLevel", originalLevel);
                        intent.putExtra("upLevel", upLevel);
                        intent.putExtra("upPercent", upPercent);
                        intent.putExtra("beginDate", beginDate);
                        intent.putExtra("endDate", endDate);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("upRule",item.getUpRule());

                        intent.putExtra("marketLevel", my_market);
                        intent.putExtra("originalpolicy", original_policy);
                        intent.putExtra("dlsDeginDate", dlsDeginDate);
                        intent.putExtra("dlsEndDate", dlsEndDate);
                        intent.putExtra("dlsaFlag", dlsaFlag);
                        intent.putExtra("raisePriceMarkFlag", raisePriceMarkFlag);
                        intent.putExtra("dlsRaisePriceMarkFlag", dlsRaisePriceMarkFlag);

                        intent.setClass(MarketActiveActivity.this, MarketSetActivity.class);
                        // Request code 9 pairs with result code 10 in onActivityResult.
                        startActivityForResult(intent, 9);
                    }
                });
            } else if ("1".equals(statu)) {//开启
                helper.setText(R.id.tv_closeddate, "—");

                helper.setText(R.id.tv_setormodify, "修改");
                helper.setBackgroundRes(R.id.tv_set_closed, R.drawable.market_close_bg);
                helper.setOnClickListener(R.id.tv_setormodify, new BaseOnClickListener(MarketActiveActivity.this) {
                    @Override
                    public void OnAnimClick(View v) {
                        clickItem = item;
                        Intent intent = new Intent();
                        intent.putExtra("account", account);
                        intent.putExtra("name", name);
                        intent.putExtra("originalLevel", originalLevel);
                        intent.putExtra("upLevel", upLevel);
                        intent.putExtra("agentPercent", agentPercent);
                        intent.putExtra("upPercent", upPercent);
                        intent.putExtra("beginDate", beginDate);
                        intent.putExtra("endDate", endDate);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("upRule",item.getUpRule());
                        intent.putExtra("marketLevel", my_market);
                        intent.putExtra("originalpolicy", original_policy);
                        intent.putExtra("dlsaFlag", dlsaFlag);
                        intent.putExtra("raisePriceMarkFlag", raisePriceMarkFlag);
                        intent.putExtra("strRemark", item.getRemarks());
                        intent.putExtra("dlsRaisePriceMarkFlag", dlsRaisePriceMarkFlag);
                        intent.setClass(MarketActiveActivity.this, MarketModifyActivity.class);
                        // Request code 10 pairs with result code 11 in onActivityResult.
                        startActivityForResult(intent, 10);
                    }
                });


                helper.setOnClickListener(R.id.tv_set_closed, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation dialog asks whether to end the current marketing
                        // activity. The close request is sent only from its callback, and only
                        // then does this row become clickItem.
                        setDialogCallback(new BaseActivity.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                clickItem = item;
                                addParams("superId", "" + SfbApplication.mUser.getId());
                                addParams("id", item.getId());
                                // type "C" is sent with this close request. The reply returns
                                // under agentMarketingSetRHandler, whose success branch marks
                                // clickItem closed.
                                addParams("type", "C");
                                addParams("version", Contants.APP_VERSION);
                                sendRequestForCallback("agentMarketingSetRHandler", R.string.progress_dialog_text_loading);
                            }
                        });
                        showDialogStrMsg("确认结束当前营销活动？");
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful set copies the chosen window, rate, level, rule, flag and remark onto the
        // remembered row and marks it open with status "1". The list is redrawn in place without a
        // new request. Results with other code pairs are ignored.
        if (requestCode == 9 && resultCode == 10) {
            String select_end_date = data.getStringExtra("select_end_date");
            String select_start_date = data.getStringExtra("select_start_date");
            String rate = data.getStringExtra("rate");
            String upLevel = data.getStringExtra("upLevel");
            String upRule=data.getStringExtra("upRule");
            String raisePriceMarkFlag = data.getStringExtra("raisePriceMarkFlag");

            clickItem.setStatus("1");
            String Remark = data.getStringExtra("remark");
            clickItem.setRemarks(Remark);
            clickItem.setBeginDate(select_start_date);
            clickItem.setEndDate(select_end_date);
            clickItem.setUpPercent(rate);
            clickItem.setUpLevel(upLevel);
            clickItem.setUpRule(upRule);
            clickItem.setRaisePriceMarkFlag(raisePriceMarkFlag);
            adapter.notifyDataSetChanged();
        }
        // A successful modify updates the same fields in the same way and also forces status "1",
        // so the row keeps its Modify and Close buttons.
        if (requestCode == 10 && resultCode == 11) {
            String select_end_date = data.getStringExtra("select_end_date");
            String select_start_date = data.getStringExtra("select_start_date");
            String rate = data.getStringExtra("rate");
            String upLevel = data.getStringExtra("upLevel");
            String upRule=data.getStringExtra("upRule");
            String raisePriceMarkFlag = data.getStringExtra("raisePriceMarkFlag");
            String Remark = data.getStringExtra("remark");
            clickItem.setRemarks(Remark);

            clickItem.setStatus("1");
            clickItem.setBeginDate(select_start_date);
            clickItem.setEndDate(select_end_date);
            clickItem.setUpPercent(rate);
            clickItem.setUpLevel(upLevel);
            clickItem.setUpRule(upRule);
            clickItem.setRaisePriceMarkFlag(raisePriceMarkFlag);
            adapter.notifyDataSetChanged();
        }

    }
}
