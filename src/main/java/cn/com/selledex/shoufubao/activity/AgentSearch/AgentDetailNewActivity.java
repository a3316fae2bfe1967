/*
 * Shows an agent's policy details as a row of tabs, one per policy type the server returns, above
 * one shared list of rate rows, a profit-share line and an optional markup row. onCreate reads the
 * account from the intent and wires the views and tab listeners in initView, and onResume sends
 * the queryMyPolicyByPolicyTypeHandler request for that account. onSuccess parses the reply with
 * Gson, stores each policy's rate list and first share string in per-tab fields, reveals the
 * matching tabs and then clicks a default tab in code. Each tab handler swaps the adapter to its
 * stored list, highlights itself, dims the other tabs and updates the share and markup rows.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentDetailEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class AgentDetailNewActivity extends AbstractBaseActivity {
    private RelativeLayout rl_2019q1;
    private RelativeLayout rl_2019q4;
    private RelativeLayout rl_2019qr;
    private RelativeLayout rl_2019yxb;
    private RelativeLayout rl_2019yxba;
    private RelativeLayout rl_2019yxbb;
    /**
     * One adapter serves every tab. Switching tabs only replaces the list it holds, so rvq1 keeps
     * the same adapter for the life of the screen.
     */
    private ListAdapter0 adapterQ1;
    private RecyclerView rvq1;
    /**
     * Taken from the "account" intent extra. If it is null or empty, onResume sends no request,
     * and the tabs, list and share text stay as the layout defines them.
     */
    private String account;
    private TextView tv_2019q1;
    private TextView tv_2019q4;
    private TextView tv_2019qr;
    private TextView tv_2019yxb;
    private TextView tv_2019yxba;
    private TextView tv_2019yxbb;
    /**
     * Indicator under each tab: VISIBLE marks the selected tab and INVISIBLE the others. INVISIBLE
     * keeps the space, so the tab row does not shift when the selection changes.
     */
    private View v_2019q1;
    private View v_2019q4;
    private View v_2019qr;
    private View v_2019yxb;
    private View v_2019yxba;
    private View v_2019yxbb;
    /**
     * Rate lists per policy, filled in onSuccess from entries with the matching name. Each tab
     * handler does nothing while its list is null, so a tab can be selected only after data for it
     * has arrived.
     */
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateq1;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateq4;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateqr;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxb;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxba;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxbb;
    private TextView tv_fenrun;
    /**
     * First string of each policy's percent list. It stays null when that list is null or empty,
     * and setText(null) then shows empty text in tv_fenrun.
     */
    private String renfunQ1;
    private String renfunQ4;
    private String renfunQr;
    private String renfunyxb;
    private String renfunyxba;
    private String renfunyxbb;
    private RelativeLayout rl_tijia;
    /**
     * Set true once any policy in a reply has a non-empty price-share list and never reset here.
     * Only the 2019Q1 handler reads it, to decide whether to show rl_tijia.
     */
    private boolean isShowTijia = false;
    /**
     * Holds the first price-share string of the last policy in the reply that had one, because
     * each matching entry overwrites the text.
     */
    private TextView tv_tijia;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString());
        // Only the response for the request sent in onResume is handled; other tags just go
        // through the superclass.
        if ("queryMyPolicyByPolicyTypeHandler".equals(tag)) {
            AgentDetailEntry entity = new Gson().fromJson(jsonData.toString(), AgentDetailEntry.class);
            // Any code other than "0000" skips all parsing and shows the reply's description as a
            // toast instead.
            if ("0000".equals(entity.getCode())) {
                List<AgentDetailEntry.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();
                // When dataList is null, no tab is revealed and no default click happens.
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        AgentDetailEntry.ResultBeanBean.DataListBean bean = dataList.get(i);
                        AgentDetailEntry.ResultBeanBean.DataListBean.PercentBean percentBean = bean.getPercent();
                        List<String> lists = percentBean.getLists();
                        String policyName = bean.getPolicyName();

                        //获取提价分润
                        AgentDetailEntry.ResultBeanBean.DataListBean.PriceSharePercentBean priceSharePercent = bean.getPriceSharePercent();
                        if (priceSharePercent!=null) {
                            List<String> lists1 = priceSharePercent.getLists();
                            if (lists1!=null && lists1.size() > 0) {
                                isShowTijia = true;
                                // This is shown straight away, but it is hidden again before the
                                // default tab click below, which shows it only if 2019Q1 ends up
                                // selected, because only the Q1 tab shows rl_tijia.
                                rl_tijia.setVisibility(View.VISIBLE);
                                tv_tijia.setText(priceSharePercent.getLists().get(0));
                            }
                        }

                        // Names are matched exactly, and each branch is independent. A name
                        // matching none leaves every field unchanged. If a name appears twice, the
                        // later entry overwrites that tab's list and share string.
                        if (!TextUtils.isEmpty(policyName)) {
                            // Unlike the other branches, this one loads the adapter and share text
                            // at once and leaves its own indicator as it is. The default click
                            // below then redraws this tab as selected anyway.
                            if ("云小宝A".equals(policyName)) {
                                rl_2019yxba.setVisibility(View.VISIBLE);
                                rateyxba = bean.getRate();
                                if (rateyxba != null) {
                                    adapterQ1.setNewData(rateyxba);
                                }
                                if (lists != null && lists.size() > 0) {
                                    renfunyxba = lists.get(0);
                                    tv_fenrun.setText(renfunyxba);
                                }
                            }

                            if ("云小宝B".equals(policyName)) {
                                rl_2019yxbb.setVisibility(View.VISIBLE);
                                // The indicator starts hidden so the tab looks unselected until a
                                // click handler marks it.
                                v_2019yxbb.setVisibility(View.INVISIBLE);
                                rateyxbb = bean.getRate();
                                if (lists != null && lists.size() > 0) {
                                    renfunyxbb = lists.get(0);
                                }
                            }

                            if ("2019Q1".equals(policyName)) {
                                rl_2019q1.setVisibility(View.VISIBLE);
                                v_2019q1.setVisibility(View.INVISIBLE);
                                rateq1 = bean.getRate();
                                if (lists != null && lists.size() > 0) {
                                    renfunQ1 = lists.get(0);
                                }
                            }

                            if ("2019Q4".equals(policyName)) {
                                rl_2019q4.setVisibility(View.VISIBLE);
                                v_2019q4.setVisibility(View.INVISIBLE);
                                rateq4 = bean.getRate();
                                if (lists != null && lists.size() > 0) {
                                    renfunQ4 = lists.get(0);
                                }
                            }

                            if ("扫码终端".equals(policyName)) {
                                rl_2019qr.setVisibility(View.VISIBLE);
                                v_2019qr.setVisibility(View.INVISIBLE);
                                rateqr = bean.getRate();
                                if (lists != null && lists.size() > 0) {
                                    renfunQr = lists.get(0);
                                }
                            }

                            if ("云小宝".equals(policyName)) {
                                rl_2019yxb.setVisibility(View.VISIBLE);
                                v_2019yxb.setVisibility(View.INVISIBLE);
                                rateyxb = bean.getRate();
                                if (lists != null && lists.size() > 0) {
                                    renfunyxb = lists.get(0);
                                }
                            }

                        }

                    }
                    // Hides the markup row before the default selection. Only the 2019Q1 handler
                    // can show it again, so it appears only when Q1 is the tab selected.
                    rl_tijia.setVisibility(View.GONE);
                    // Picks the default tab in this order: 云小宝A, then 云小宝B, then 2019Q1. For
                    // example, a reply with only 2019Q4 and 扫码终端 falls through to the Q1 click.
                    // Because rateq1 is null, that handler does nothing, so no tab is highlighted
                    // and the list shows what it held before, which is empty on the first load.
                    if (rl_2019yxba.getVisibility() == View.VISIBLE) {
                        Log.e("agentlog", "2019云小宝A...");
                        // performClick runs the same listener a user tap would, so the default tab
                        // gets the full selection styling.
                        tv_2019yxba.performClick();
                    } else if (rl_2019yxbb.getVisibility() == View.VISIBLE) {
                        Log.e("agentlog", "2019云小宝B...");
                        tv_2019yxbb.performClick();
                    } else {
                        Log.e("agentlog", "2019Q1...");
                        tv_2019q1.performClick();
                    }
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Has to run before any reply arrives, since onSuccess uses all of these views and the
     * adapter. onCreate calls it, and the request is sent later in onResume.
     */
    private void initView() {
        rl_2019q1 = (RelativeLayout) findViewById(R.id.rl_2019q1);
        rl_2019q4 = (RelativeLayout) findViewById(R.id.rl_2019q4);
        rl_2019qr = (RelativeLayout) findViewById(R.id.rl_2019qr);
        rl_2019yxb = (RelativeLayout) findViewById(R.id.rl_2019yxb);
        rl_2019yxba = (RelativeLayout) findViewById(R.id.rl_2019yxba);
        rl_2019yxbb = (RelativeLayout) findViewById(R.id.rl_2019yxbb);

        adapterQ1 = new ListAdapter0();
        rvq1 = (RecyclerView) findViewById(R.id.rvq1);
        rvq1.setLayoutManager(new LinearLayoutManager(context));
        rvq1.setAdapter(adapterQ1);

        tv_2019q1 = (TextView) findViewById(R.id.tv_2019q1);
        tv_2019q4 = (TextView) findViewById(R.id.tv_2019q4);
        tv_2019qr = (TextView) findViewById(R.id.tv_2019qr);
        tv_2019yxb = (TextView) findViewById(R.id.tv_2019yxb);
        tv_2019yxba = (TextView) findViewById(R.id.tv_2019yxba);
        tv_2019yxbb = (TextView) findViewById(R.id.tv_2019yxbb);

        v_2019q1 = findViewById(R.id.v_2019q1);
        v_2019q4 = findViewById(R.id.v_2019q4);
        v_2019qr = findViewById(R.id.v_2019qr);
        v_2019yxb = findViewById(R.id.v_2019yxb);
        v_2019yxba = findViewById(R.id.v_2019yxba);
        v_2019yxbb = findViewById(R.id.v_2019yxbb);

        tv_2019qr = (TextView) findViewById(R.id.tv_2019qr);
        tv_fenrun = (TextView) findViewById(R.id.tv_fenrun);

        // Each tab handler follows one pattern: load its list into the adapter, color its own
        // label #3096ff with a visible indicator, set every other label to #333333 with a hidden
        // indicator, and show its stored share string.
        tv_2019q1.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (rateq1 != null) {
                    adapterQ1.setNewData(rateq1);

                    tv_2019q1.setTextColor(Color.parseColor("#3096ff"));
                    v_2019q1.setVisibility(View.VISIBLE);

                    v_2019q4.setVisibility(View.INVISIBLE);
                    tv_2019q4.setTextColor(Color.parseColor("#333333"));

                    v_2019qr.setVisibility(View.INVISIBLE);
                    tv_2019qr.setTextColor(Color.parseColor("#333333"));

                    v_2019yxb.setVisibility(View.INVISIBLE);
                    tv_2019yxb.setTextColor(Color.parseColor("#333333"));

                    v_2019yxba.setVisibility(View.INVISIBLE);
                    tv_2019yxba.setTextColor(Color.parseColor("#333333"));

                    v_2019yxbb.setVisibility(View.INVISIBLE);
                    tv_2019yxbb.setTextColor(Color.parseColor("#333333"));
                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunQ1);

                    // This is the only tab that can show the markup row, and only after some
                    // policy in a reply carried price-share data.
                    if (isShowTijia) {
                        rl_tijia.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Same pattern for 2019Q4. The markup row is hidden first because it belongs only to the
        // Q1 tab.
        tv_2019q4.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (rateq4 != null) {
                    rl_tijia.setVisibility(View.GONE);
                    adapterQ1.setNewData(rateq4);
                    v_2019q1.setVisibility(View.INVISIBLE);
                    tv_2019q1.setTextColor(Color.parseColor("#333333"));

                    v_2019q4.setVisibility(View.VISIBLE);
                    tv_2019q4.setTextColor(Color.parseColor("#3096ff"));

                    v_2019qr.setVisibility(View.INVISIBLE);
                    tv_2019qr.setTextColor(Color.parseColor("#333333"));

                    v_2019yxb.setVisibility(View.INVISIBLE);
                    tv_2019yxb.setTextColor(Color.parseColor("#333333"));

                    v_2019yxba.setVisibility(View.INVISIBLE);
                    tv_2019yxba.setTextColor(Color.parseColor("#333333"));

                    v_2019yxbb.setVisibility(View.INVISIBLE);
                    tv_2019yxbb.setTextColor(Color.parseColor("#333333"));
                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunQ4);
                }


            }
        });
        // Same pattern for the 扫码终端 policy, whose data is kept in rateqr and renfunQr.
        tv_2019qr.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (rateqr != null) {
                    adapterQ1.setNewData(rateqr);
                    v_2019q1.setVisibility(View.INVISIBLE);
                    tv_2019q1.setTextColor(Color.parseColor("#333333"));

                    v_2019q4.setVisibility(View.INVISIBLE);
                    tv_2019q4.setTextColor(Color.parseColor("#333333"));

                    v_2019qr.setVisibility(View.VISIBLE);
                    tv_2019qr.setTextColor(Color.parseColor("#3096ff"));

                    v_2019yxb.setVisibility(View.INVISIBLE);
                    tv_2019yxb.setTextColor(Color.parseColor("#333333"));

                    v_2019yxba.setVisibility(View.INVISIBLE);
                    tv_2019yxba.setTextColor(Color.parseColor("#333333"));

                    v_2019yxbb.setVisibility(View.INVISIBLE);
                    tv_2019yxbb.setTextColor(Color.parseColor("#333333"));
                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunQr);

                    // Hidden after the tab switch, so a row left visible by the Q1 tab does not
                    // stay under this one.
                    rl_tijia.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for the 云小宝 policy, whose data is kept in rateyxb and renfunyxb.
        tv_2019yxb.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (rateyxb != null) {
                    adapterQ1.setNewData(rateyxb);
                    v_2019q1.setVisibility(View.INVISIBLE);
                    tv_2019q1.setTextColor(Color.parseColor("#333333"));

                    v_2019q4.setVisibility(View.INVISIBLE);
                    tv_2019q4.setTextColor(Color.parseColor("#333333"));

                    v_2019qr.setVisibility(View.INVISIBLE);
                    tv_2019qr.setTextColor(Color.parseColor("#333333"));

                    v_2019yxba.setVisibility(View.INVISIBLE);
                    tv_2019yxba.setTextColor(Color.parseColor("#333333"));

                    v_2019yxbb.setVisibility(View.INVISIBLE);
                    tv_2019yxbb.setTextColor(Color.parseColor("#333333"));

                    v_2019yxb.setVisibility(View.VISIBLE);
                    tv_2019yxb.setTextColor(Color.parseColor("#3096ff"));
                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunyxb);

                    rl_tijia.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for 云小宝A. This is the first choice for the default selection after a reply.
        tv_2019yxba.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (rateyxba != null) {
                    adapterQ1.setNewData(rateyxba);
                    v_2019q1.setVisibility(View.INVISIBLE);
                    tv_2019q1.setTextColor(Color.parseColor("#333333"));

                    v_2019q4.setVisibility(View.INVISIBLE);
                    tv_2019q4.setTextColor(Color.parseColor("#333333"));

                    v_2019qr.setVisibility(View.INVISIBLE);
                    tv_2019qr.setTextColor(Color.parseColor("#333333"));

                    v_2019yxb.setVisibility(View.INVISIBLE);
                    tv_2019yxb.setTextColor(Color.parseColor("#333333"));

                    v_2019yxbb.setVisibility(View.INVISIBLE);
                    tv_2019yxbb.setTextColor(Color.parseColor("#333333"));

                    v_2019yxba.setVisibility(View.VISIBLE);
                    tv_2019yxba.setTextColor(Color.parseColor("#3096ff"));
                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunyxba);

                    rl_tijia.setVisibility(View.GONE);
                }
            }
        });

        // Same pattern for 云小宝B. It becomes the default selection only when the 云小宝A tab is not
        // visible.
        tv_2019yxbb.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (rateyxbb != null) {
                    adapterQ1.setNewData(rateyxbb);
                    v_2019q1.setVisibility(View.INVISIBLE);
                    tv_2019q1.setTextColor(Color.parseColor("#333333"));

                    v_2019q4.setVisibility(View.INVISIBLE);
                    tv_2019q4.setTextColor(Color.parseColor("#333333"));

                    v_2019qr.setVisibility(View.INVISIBLE);
                    tv_2019qr.setTextColor(Color.parseColor("#333333"));

                    v_2019yxb.setVisibility(View.INVISIBLE);
                    tv_2019yxb.setTextColor(Color.parseColor("#333333"));

                    v_2019yxba.setVisibility(View.INVISIBLE);
                    tv_2019yxba.setTextColor(Color.parseColor("#333333"));

                    v_2019yxbb.setVisibility(View.VISIBLE);
                    tv_2019yxbb.setTextColor(Color.parseColor("#3096ff"));
                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunyxbb);

                    rl_tijia.setVisibility(View.GONE);

                }
            }
        });

        // Looked up after the listeners are registered. This works because the handlers and
        // onSuccess read these fields only when they run, later.
        rl_tijia = (RelativeLayout) findViewById(R.id.rl_tijia);
        tv_tijia = (TextView) findViewById(R.id.tv_tijia);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Coming back to the screen sends the request again, and onSuccess
        // then overwrites the stored lists and redoes the default selection. Tabs revealed by an
        // earlier reply stay visible, since nothing here sets them back to GONE.
        if (!TextUtils.isEmpty(account)) {
            // The account parameter is added before the request is sent under the tag that
            // onSuccess matches.
            addParams("accountNo", account);
            sendRequestForCallback("queryMyPolicyByPolicyTypeHandler", R.string.progress_dialog_text_loading);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentdetail_new);
        initCustomActionBar(R.layout.include_header, "代理商查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Read before the first onResume, which comes after onCreate, so the request always sees
        // this value.
        account = getIntent().getStringExtra("account");
        initView();
    }

    /**
     * Renders one rate entry per row: its title plus one inflated text line for each string in its
     * list.
     */
    public class ListAdapter0 extends BaseQuickAdapter<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean, BaseViewHolder> {

        public ListAdapter0() {
            // Starts with no data. Rows appear only when a tab handler, or the 云小宝A branch in
            // onSuccess, passes a list to setNewData.
            super(R.layout.item_policy0_agentdatail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentDetailEntry.ResultBeanBean.DataListBean.RateBean item) {
            String title = item.getTitle();
            List<String> lists = item.getLists();

            helper.setText(R.id.tv_title, title);
            LinearLayout ll0 = helper.getView(R.id.ll0);

            // convert appends children to ll0 without removing any. If this holder were reused,
            // the rows of the earlier item would stay and the new ones would be added after them.
            helper.setIsRecyclable(false);

            // One item_tv view per string, in list order. An entry whose list holds three strings
            // shows three lines under its title, and an empty list shows only the title.
            for (int i = 0; i < lists.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText(lists.get(i));

                ll0.addView(view);
            }
        }
    }
}
