/*
 * Shows the signed-in agent's policies as tabs. Each tab has a list of rate rows and a
 * profit-share text, and the data is loaded from the backend each time the screen resumes.
 * onCreate reads the account number and wires the views and tab listeners in initView. onResume
 * sends the query, and onSuccess parses the reply with Gson, stores one rate list and one share
 * string per known policy name, reveals the matching tab rows, then clicks a default tab. Each tab
 * listener swaps its stored list into one shared adapter, highlights its own tab, greys the rest
 * and sets the share text.
 */
package cn.com.selledex.shoufubao.activity;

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
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds per-policy state in parallel fields: for each of six policies there is a rate list, a
 * share string, a tab row, a tab label and a marker view, while all six tabs share one
 * RecyclerView and one adapter.
 */
public class MyPolicyNewActivity2 extends AbstractBaseActivity {


    /**
     * Rate lists per policy, filled by onSuccess from bean.getRate(). Each stays null until a
     * reply names that policy, and a tab click does nothing while its list is null.
     */
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateq4;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateq1;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateqr;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxb;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxba;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxbb;
    private RecyclerView rvq1;
    private TextView tv_fenrun;
    private TextView tv_2019q4;
    private TextView tv_2019q1;
    private TextView tv_2019qr;
    private TextView tv_2019yxb;
    private TextView tv_2019yxba;
    private TextView tv_2019yxbb;
    /**
     * Single adapter shared by every tab; switching tabs replaces its data instead of swapping
     * adapters.
     */
    private ListAdapter0 adapterQ1;
    /**
     * Account number read once in onCreate; when it is empty, onResume sends no request at all.
     */
    private String account;
    /**
     * First string of each policy's percent list, shown in tv_fenrun when that tab is selected; it
     * stays null if the reply had no such string, which leaves tv_fenrun blank.
     */
    private String renfunQ1;
    private String renfunQ4;
    private String renfunQr;
    private String renfunyxb;
    private String renfunyxba;
    private String renfunyxbb;
    /**
     * Tab rows start as the layout defines them; onSuccess only ever sets them VISIBLE, so a tab
     * shown by one reply stays shown after later replies.
     */
    private RelativeLayout rl_2019q1;
    private RelativeLayout rl_2019q4;
    private RelativeLayout rl_2019qr;
    private RelativeLayout rl_2019yxb;
    private RelativeLayout rl_2019yxba;
    private RelativeLayout rl_2019yxbb;
    /**
     * Marker views: the selected tab's marker is VISIBLE and all others are INVISIBLE, so they
     * keep their space in the layout.
     */
    private View v_2019q1;
    private View v_2019q4;
    private View v_2019qr;
    private View v_2019yxb;
    private View v_2019yxba;
    private View v_2019yxbb;
    /**
     * Row and text for the first priceSharePercent string; assigned at the end of initView, before
     * any reply can arrive.
     */
    private RelativeLayout rl_tijia;
    private TextView tv_tijia;
    /**
     * Set true when any policy in a reply carries a non-empty priceSharePercent list; nothing
     * resets it, and only the 2019Q1 tab re-shows rl_tijia from it.
     */
    private boolean isShowTijia=false;

    /**
     * 接口返回结果的成功处理
     *
     * @param jsonData 后台返回的json串
     * @param tag      请求接口的标示
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Handles only the queryMyPolicyByPolicyTypeHandler reply; for any other tag only the base
        // handler and the log run.
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString());
        if ("queryMyPolicyByPolicyTypeHandler".equals(tag)) {
            // The reply object is turned back into a string so Gson can map it onto
            // AgentDetailEntry.
            AgentDetailEntry entity = new Gson().fromJson(jsonData.toString(), AgentDetailEntry.class);
            // Code "0000" means success; any other code shows the reply's desc as a toast and
            // leaves all stored lists, strings and tab states as they were.
            if ("0000".equals(entity.getCode())) {
                // A null data list skips both the parsing loop and the default-tab click below.
                List<AgentDetailEntry.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        AgentDetailEntry.ResultBeanBean.DataListBean bean = dataList.get(i);
                        AgentDetailEntry.ResultBeanBean.DataListBean.PercentBean percentBean = bean.getPercent();
                        // percent may be absent, so lists is null-guarded here and again before
                        // each get(0).
                        List<String> lists = percentBean != null ? percentBean.getLists() : null;
                        String policyName = bean.getPolicyName();
                        AgentDetailEntry.ResultBeanBean.DataListBean.PriceSharePercentBean priceSharePercent = bean.getPriceSharePercent();
                        // Any entry with a non-empty priceSharePercent list reveals rl_tijia with
                        // its first string; if several entries have one, the last in the list
                        // wins.
                        if(priceSharePercent!=null){
                            List<String> lists1 = priceSharePercent.getLists();
                            if(lists1!=null && lists1.size() > 0){
                                // Remembered so the 2019Q1 tab can show rl_tijia again after
                                // another tab has hidden it.
                                isShowTijia=true;
                                rl_tijia.setVisibility(View.VISIBLE);
                                tv_tijia.setText(priceSharePercent.getLists().get(0));
                            }
                        }
                        // Names are matched exactly; an entry matching none of the six strings is
                        // ignored, and an empty or null name skips all six checks.
                        if (!TextUtils.isEmpty(policyName)) {
                            // Unlike the other policies, 云小宝A pushes its rates into the adapter
                            // and sets tv_fenrun at once, and its marker is not hidden here.
                            if ("云小宝A".equals(policyName)) {
                                rl_2019yxba.setVisibility(View.VISIBLE);
                                rateyxba = bean.getRate();
                                if (rateyxba != null) {
                                    adapterQ1.setNewData(rateyxba);
                                }
                                if (lists != null && lists.size() > 0) {
                                    renfunyxba = lists.get(0);
                                    // Only 云小宝A writes tv_fenrun during parsing; the other share
                                    // strings wait in their fields until their tab is clicked.
                                    tv_fenrun.setText(renfunyxba);
                                }
                            }
                            // The remaining five cases only store rates and share text and show
                            // the tab row with its marker hidden; the list itself changes only
                            // when a tab is clicked.
                            if ("云小宝B".equals(policyName)) {
                                rl_2019yxbb.setVisibility(View.VISIBLE);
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
                    // Picks the default tab in the order 云小宝A, then 云小宝B, then 2019Q1, reading row
                    // visibility, which may also come from an earlier reply. Example: a reply with
                    // 2019Q1 and 云小宝B clicks the 云小宝B tab. If its rate list is non-null, that
                    // tab's rates, colours and share text are applied and rl_tijia is hidden.
                    if (rl_2019yxba.getVisibility() == View.VISIBLE) {
                        Log.e("jdoe", "2019云小宝A...");
                        tv_2019yxba.performClick();
                    }else if(rl_2019yxbb.getVisibility()==View.VISIBLE){
                        Log.e("jdoe", "2019云小宝B...");
                        tv_2019yxbb.performClick();
                    } else {
                        Log.e("jdoe", "2019Q1...");
                        tv_2019q1.performClick();
                    }

                }
            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }

    /**
     * Empty override; this screen takes no action in the onBack callback.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since every findViewById there reads from
        // this layout.
        setContentView(R.layout.activity_mypolicynew2);
        initCustomActionBar(R.layout.include_header, "我的政策");
        setLeftPreShow(true);
        setIvRightShow(false);
        // SfbApplication.mUser must already hold the signed-in user here; the account is read once
        // and reused on every resume.
        account = SfbApplication.mUser.getAccountNo();
        initView();
    }

    private void initView() {
        rl_2019q1 = findViewById(R.id.rl_2019q1);
        rl_2019q4 = findViewById(R.id.rl_2019q4);
        rl_2019qr = findViewById(R.id.rl_2019qr);
        rl_2019yxb = findViewById(R.id.rl_2019yxb);


        rl_2019yxba = findViewById(R.id.rl_2019yxba);
        rl_2019yxbb = findViewById(R.id.rl_2019yxbb);
        // Adapter starts empty and is filled only by onSuccess or by a tab click.
        adapterQ1 = new ListAdapter0();
        rvq1 = findViewById(R.id.rvq1);
        rvq1.setLayoutManager(new LinearLayoutManager(context));
        rvq1.setAdapter(adapterQ1);
        tv_2019q1 = findViewById(R.id.tv_2019q1);
        tv_2019q4 = findViewById(R.id.tv_2019q4);
        tv_2019qr = findViewById(R.id.tv_2019qr);
        tv_2019yxb = findViewById(R.id.tv_2019yxb);
        tv_2019yxba = findViewById(R.id.tv_2019yxba);
        tv_2019yxbb = findViewById(R.id.tv_2019yxbb);
        v_2019q1 = findViewById(R.id.v_2019q1);
        v_2019q4 = findViewById(R.id.v_2019q4);
        v_2019qr = findViewById(R.id.v_2019qr);
        v_2019yxb = findViewById(R.id.v_2019yxb);
        v_2019yxba = findViewById(R.id.v_2019yxba);
        v_2019yxbb = findViewById(R.id.v_2019yxbb);

        tv_2019qr = findViewById(R.id.tv_2019qr);
        tv_fenrun = findViewById(R.id.tv_fenrun);
        // Each tab listener follows one pattern. If its rate list is loaded, it sets that list
        // into the shared adapter, colours its own label #3096ff and shows its marker. It then
        // colours every other label #333333, hides their markers and puts its share string in
        // tv_fenrun.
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
                    // 2019Q1 is the only tab that brings rl_tijia back, and only after some reply
                    // set isShowTijia; every other tab hides it.
                    if(isShowTijia){
                        rl_tijia.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        tv_2019q4.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (rateq4 != null) {
                    // Hides the extra-price row on this tab; the 2019Q1 handler is the one that
                    // can re-show it.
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
        // 扫码终端 tab: same pattern as the others, with rl_tijia hidden after the data swap.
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
                    rl_tijia.setVisibility(View.GONE);
                }
            }
        });
        // 云小宝 tab (no letter suffix); its own marker and colour are set after the others are
        // cleared, and since each view is set once, the order does not change the result.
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

        // Also run by onSuccess through performClick when the 云小宝A row is visible.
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

        // Run by onSuccess through performClick when the 云小宝B row is visible but the 云小宝A row is
        // not.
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

        // Looked up last, yet the listeners above touch these only when clicked, which is after
        // initView has returned.
        rl_tijia = findViewById(R.id.rl_tijia);
        tv_tijia = findViewById(R.id.tv_tijia);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only once, so returning to the screen reloads the policies;
        // the tag is the one onSuccess checks.
        if (!TextUtils.isEmpty(account)) {
            addParams("accountNo", account);
            sendRequestForCallback("queryMyPolicyByPolicyTypeHandler", R.string.progress_dialog_text_loading);
        }
    }


    /**
     * Inner adapter; each RateBean becomes one row showing its title, with one added text line per
     * value in ll0.
     */
    public class ListAdapter0 extends BaseQuickAdapter<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean, BaseViewHolder> {
        public ListAdapter0() {
            // Every row uses the item_policy0_agentdatail layout; the null data argument leaves
            // the list empty until setNewData is called.
            super(R.layout.item_policy0_agentdatail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentDetailEntry.ResultBeanBean.DataListBean.RateBean item) {
            String title = item.getTitle();
            List<String> lists = item.getLists();
            helper.setText(R.id.tv_title, title);

            LinearLayout ll0 = helper.getView(R.id.ll0);
            // Rows are marked non-recyclable because the loop below appends children to ll0 on
            // every bind. A reused holder would keep the previous row's lines and gain new ones on
            // top.
            helper.setIsRecyclable(false);
            // One item_tv view is inflated per string in item.getLists(), which must be non-null;
            // an empty list leaves only the title. Example: a list [a, b, c] adds three text lines
            // under the title, in that order.
            for (int i = 0; i < lists.size(); i++) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
                TextView tv = itemView.findViewById(R.id.tv);
                tv.setText(lists.get(i));
                ll0.addView(itemView);
            }
        }
    }

}
