/*
 * Shows the user's policies as tabs, one per recognised policy name, with one shared list that
 * switches between them. onResume sends "queryMyPolicyByPolicyTypeHandler" with the saved account
 * number. onSuccess walks the returned data list, reveals the tab matching each policyName, and
 * keeps that policy's rate list and first percent string in fields. Only the 2019Q1 entry is put
 * on screen at once; the other tabs fill adapterQ1 and tv_fenrun when tapped, and each tap
 * repaints all four labels and indicators so that only the tapped one is highlighted.
 */
package cn.com.selledex.shoufubao.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class MyPolicyNewActivity extends AbstractBaseActivity {
    /**
     * One adapter serves all four tabs; tab clicks swap its data between the stored rate lists.
     */
    private ListAdapter0 adapterQ1;
    private TextView tv_2019q1, tv_2019q4, tv_2019qr, tv_2019yxb;
    private View v_2019q1, v_2019q4, v_2019qr, v_2019yxb;
    /**
     * Rate lists per tab, filled by onSuccess; a tab click does nothing while its list is null.
     */
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateq1, rateq4, rateqr, rateyxb;
    /**
     * The renfun fields hold the first entry of each policy's percent lists and are shown in
     * tv_fenrun when that tab is selected; account is read once in onCreate and reused on every
     * resume.
     */
    private String renfunQ1, renfunQ4, renfunQr, renfunyxb, account;
    private TextView tv_fenrun;
    private RecyclerView rvq1;
    private RelativeLayout rl_2019q1, rl_2019q4, rl_2019qr, rl_2019yxb;
    private RelativeLayout rl_tijia;
    private TextView tv_tijia;
    // the price-share row is only shown again when the 2019Q1 tab is selected
    private boolean isShowTijia = false;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString());
        // Only replies with this tag are handled; a reply with any other tag goes no further than
        // the base class call.
        if ("queryMyPolicyByPolicyTypeHandler".equals(tag)) {
            AgentDetailEntry entity = new Gson().fromJson(jsonData.toString(), AgentDetailEntry.class);
            if ("0000".equals(entity.getCode())) {
                List<AgentDetailEntry.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();
                if (dataList != null) {
                    // Entries are matched by exact policyName, and names other than the four
                    // handled here are skipped. If two entries share a name, the later one
                    // overwrites the stored rate list and percent text.
                    for (int i = 0; i < dataList.size(); i++) {
                        AgentDetailEntry.ResultBeanBean.DataListBean bean = dataList.get(i);
                        AgentDetailEntry.ResultBeanBean.DataListBean.PercentBean percentBean = bean.getPercent();
                        List<String> lists = percentBean.getLists();
                        String policyName = bean.getPolicyName();
                        AgentDetailEntry.ResultBeanBean.DataListBean.PriceSharePercentBean priceSharePercent = bean.getPriceSharePercent();
                        if (priceSharePercent != null) {
                            List<String> lists1 = priceSharePercent.getLists();
                            if (lists1 != null && "2019Q1".equals(policyName)) {
                                // This flag is set only by the 2019Q1 entry's price-share lists.
                                // It is never cleared afterwards, even when onResume reloads.
                                isShowTijia = true;
                                rl_tijia.setVisibility(View.VISIBLE);
                                // The price-share text is the first string of the 2019Q1 entry's
                                // priceSharePercent lists.
                                tv_tijia.setText(priceSharePercent.getLists().get(0));
                            }
                        }

                        if (!TextUtils.isEmpty(policyName)) {
                            // This branch alone selects its tab on load: if rateq1 is non-null,
                            // the list shows it, and the Q1 label gets the highlight color while
                            // the other three get the plain one.
                            if ("2019Q1".equals(policyName)) {
                                rl_2019q1.setVisibility(View.VISIBLE);
                                rateq1 = bean.getRate();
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
                                }

                                // For example, a reply with entries "2019Q1" and "云小宝" shows both
                                // tabs, lists rateq1 with tv_fenrun showing Q1's first percent
                                // string, and keeps rateyxb and renfunyxb until the 云小宝 tab is
                                // tapped.
                                if (lists != null && lists.size() > 0) {
                                    renfunQ1 = lists.get(0);
                                    tv_fenrun.setText(renfunQ1);
                                }
                            }
                            if ("2019Q4".equals(policyName)) {
                                rl_2019q4.setVisibility(View.VISIBLE);
                                // The indicator under this tab is hidden on every load, so after a
                                // reload from onResume only the 2019Q1 tab can appear selected.
                                v_2019q4.setVisibility(View.INVISIBLE);
                                rateq4 = bean.getRate();
                                if (lists != null && lists.size() > 0) {
                                    renfunQ4 = lists.get(0);
                                }
                            }

                            // Same pattern as 2019Q4, for the "扫码终端" tab: shown, indicator hidden,
                            // data kept for a later tap.
                            if ("扫码终端".equals(policyName)) {
                                rl_2019qr.setVisibility(View.VISIBLE);
                                v_2019qr.setVisibility(View.INVISIBLE);
                                rateqr = bean.getRate();
                                if (lists != null && lists.size() > 0) {
                                    renfunQr = lists.get(0);
                                }
                            }

                            // Same pattern again, for the "云小宝" tab.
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
                }

            } else {
                showToast(entity.getDesc(), false);
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypolicynew);
        initCustomActionBar(R.layout.include_header, "我的政策");
        setLeftPreShow(true);
        setIvRightShow(false);

        // No request is sent here; the first load happens in onResume, which runs after onCreate.
        account = SfbApplication.mUser.getAccountNo();
        initView();
    }

    private void initView() {
        rl_2019q1 = (RelativeLayout) findViewById(R.id.rl_2019q1);
        rl_2019q4 = (RelativeLayout) findViewById(R.id.rl_2019q4);
        rl_2019qr = (RelativeLayout) findViewById(R.id.rl_2019qr);
        rl_2019yxb = (RelativeLayout) findViewById(R.id.rl_2019yxb);

        adapterQ1 = new ListAdapter0();
        rvq1 = (RecyclerView) findViewById(R.id.rvq1);
        rvq1.setLayoutManager(new LinearLayoutManager(context));
        rvq1.setAdapter(adapterQ1);

        tv_2019q1 = (TextView) findViewById(R.id.tv_2019q1);
        tv_2019q4 = (TextView) findViewById(R.id.tv_2019q4);
        tv_2019qr = (TextView) findViewById(R.id.tv_2019qr);
        tv_2019yxb = (TextView) findViewById(R.id.tv_2019yxb);

        v_2019q1 = findViewById(R.id.v_2019q1);
        v_2019q4 = findViewById(R.id.v_2019q4);
        v_2019qr = findViewById(R.id.v_2019qr);
        v_2019yxb = findViewById(R.id.v_2019yxb);


        tv_2019qr = (TextView) findViewById(R.id.tv_2019qr);
        tv_fenrun = (TextView) findViewById(R.id.tv_fenrun);
        // Tapping Q1 restores the price-share row only when a 2019Q1 reply has set isShowTijia;
        // the other three tabs hide that row.
        tv_2019q1.setOnClickListener(new BaseOnClickListener(MyPolicyNewActivity.this) {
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


                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunQ1);

                    if (isShowTijia) {
                        rl_tijia.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        tv_2019q4.setOnClickListener(new BaseOnClickListener(MyPolicyNewActivity.this) {
            @Override
            public void OnAnimClick(View view) {
                // Tapping a tab whose rate list never arrived leaves the screen unchanged,
                // including the price-share row.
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

                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunQ4);

                }
            }
        });
        tv_2019qr.setOnClickListener(new BaseOnClickListener(MyPolicyNewActivity.this) {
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
                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunQr);

                    rl_tijia.setVisibility(View.GONE);
                }
            }
        });
        tv_2019yxb.setOnClickListener(new BaseOnClickListener(MyPolicyNewActivity.this) {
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

                    v_2019yxb.setVisibility(View.VISIBLE);
                    tv_2019yxb.setTextColor(Color.parseColor("#3096ff"));

                    adapterQ1.notifyDataSetChanged();

                    tv_fenrun.setText(renfunyxb);

                    rl_tijia.setVisibility(View.GONE);
                }
            }
        });
        // These two are looked up after the listeners are attached; the listeners read the fields
        // only when tapped, by which time both are set.
        rl_tijia = (RelativeLayout) findViewById(R.id.rl_tijia);
        tv_tijia = (TextView) findViewById(R.id.tv_tijia);
    }

    /**
     * The request is sent on every resume, so returning to the screen refreshes the tabs; an empty
     * account skips it and leaves the tabs as they were.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(account)) {
            // The account number is added as a parameter before the send, under the tag that
            // onSuccess checks.
            addParams("accountNo", account);
            sendRequestForCallback("queryMyPolicyByPolicyTypeHandler", R.string.progress_dialog_text_loading);
        }
    }

    /**
     * Same binding as the rate adapter in MyPolicyActivity, but with item_policy0_agentdatail and
     * no background color: the title goes into tv_title, and one item_tv row is added per string
     * in lists.
     */
    public class ListAdapter0 extends BaseQuickAdapter<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean, BaseViewHolder> {
        public ListAdapter0() {
            super(R.layout.item_policy0_agentdatail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentDetailEntry.ResultBeanBean.DataListBean.RateBean item) {
            String title = item.getTitle();
            List<String> lists = item.getLists();
            helper.setText(R.id.tv_title, title);
            LinearLayout ll0 = helper.getView(R.id.ll0);
            // Rows are appended to ll0 on each bind, so this holder is never reused for another
            // item.
            helper.setIsRecyclable(false);
            for (int i = 0; i < lists.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText(lists.get(i));
                ll0.addView(view);
            }
        }
    }
}
