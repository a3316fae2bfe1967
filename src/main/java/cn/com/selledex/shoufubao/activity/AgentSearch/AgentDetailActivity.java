/*
 * Shows one agent's policies, fetched by account number. onCreate reads the "account" extra and
 * binds the views. onResume sends the policy query each time the screen comes back. onSuccess
 * turns the response into one rate list and one split text per recognised policy name. Four tab
 * labels then swap those stored lists into a single shared RecyclerView adapter: the 2019Q1 data
 * is shown as soon as it arrives, while the other three tabs load their data only when clicked.
 * The price-share ("tijia") row is hidden by the other three tabs and shown again by the 2019Q1
 * tab once a response has carried a price-share list.
 */
package cn.com.selledex.shoufubao.activity.AgentSearch;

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
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class AgentDetailActivity extends AbstractBaseActivity {
    /**
     * Comes from the intent extra "account"; while it is null or empty, onResume sends no request.
     */
    private String account;
    private RecyclerView rvq1;
    private ListAdapter0 adapterQ1;
    /**
     * Set to true once any policy in a response has a non-null price-share list, and never set
     * back to false, so later 2019Q1 clicks keep re-showing the row.
     */
    private boolean isShowTijia = false;
    private RelativeLayout rl_2019q1, rl_2019q4, rl_2019qr, rl_2019yxb, rl_tijia;
    private TextView tv_2019q1, tv_2019q4, tv_2019qr, tv_2019yxb, tv_fenrun, tv_tijia;
    /**
     * One rate list per recognised policy name. Each stays null until a response contains that
     * policy, and a null list makes that tab's click do nothing.
     */
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateq4, rateq1, rateqr, rateyxb;
    private View v_2019q1, v_2019q4, v_2019qr, v_2019yxb;
    /**
     * First entry of each policy's percent list, put into tv_fenrun when its tab is selected; it
     * stays null if the response had no list for that policy.
     */
    private String renfunQ1, renfunQ4, renfunQr, renfunyxb;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Only the policy query tag is handled here; responses with any other tag get only the
        // base-class handling.
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString());
        if ("queryMyPolicyByPolicyTypeHandler".equals(tag)) {
            AgentDetailEntry entity = new Gson().fromJson(jsonData.toString(), AgentDetailEntry.class);
            // "0000" is the only code treated as success; any other code shows the response's
            // description as a toast instead.
            if ("0000".equals(entity.getCode())) {
                List<AgentDetailEntry.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();
                if (dataList != null) {
                    // Entries are matched by exact policy name, and an unmatched name changes
                    // nothing except through the price-share check. A repeated name overwrites the
                    // earlier entry's stored data.
                    for (int i = 0; i < dataList.size(); i++) {
                        AgentDetailEntry.ResultBeanBean.DataListBean dataListBean = dataList.get(i);
                        AgentDetailEntry.ResultBeanBean.DataListBean.PercentBean percent = dataListBean.getPercent();
                        List<String> lists = percent.getLists();
                        String policyName = dataListBean.getPolicyName();
                        AgentDetailEntry.ResultBeanBean.DataListBean.PriceSharePercentBean priceSharePercent = dataListBean.getPriceSharePercent();
                        // This check runs for every entry, whatever its policy name, so the row
                        // shows the first price-share text of the last entry that carried a list.
                        if (priceSharePercent != null) {
                            List<String> lists1 = priceSharePercent.getLists();
                            if (lists1 != null) {
                                isShowTijia = true;
                                rl_tijia.setVisibility(View.VISIBLE);
                                tv_tijia.setText(priceSharePercent.getLists().get(0));
                            }
                        }
                        if (!TextUtils.isEmpty(policyName)) {
                            // The 2019Q1 branch selects its tab at once: blue text and visible
                            // underline for it, grey and hidden underline for the other three, its
                            // rates in the adapter and its split text in tv_fenrun. The screen
                            // therefore opens on this tab.
                            if ("2019Q1".equals(policyName)) {
                                rl_2019q1.setVisibility(View.VISIBLE);
                                tv_2019q1.setTextColor(Color.parseColor("#3096ff"));
                                v_2019q1.setVisibility(View.VISIBLE);
                                v_2019q4.setVisibility(View.INVISIBLE);
                                tv_2019q4.setTextColor(Color.parseColor("#333333"));
                                v_2019qr.setVisibility(View.INVISIBLE);
                                tv_2019qr.setTextColor(Color.parseColor("#333333"));
                                v_2019yxb.setVisibility(View.INVISIBLE);
                                tv_2019yxb.setTextColor(Color.parseColor("#333333"));
                                rateq1 = dataListBean.getRate();
                                if (rateq1 != null) {
                                    adapterQ1.setNewData(rateq1);
                                }
                                if (lists != null) {
                                    renfunQ1 = lists.get(0);
                                    tv_fenrun.setText(lists.get(0));
                                }
                            }
                            // The other three policies only make their tab visible and store their
                            // rates and split text; nothing is displayed for them until their tab
                            // is clicked.
                            if ("2019Q4".equals(policyName)) {
                                rl_2019q4.setVisibility(View.VISIBLE);
                                v_2019q4.setVisibility(View.INVISIBLE);
                                rateq4 = dataListBean.getRate();
                                if (lists != null) {
                                    renfunQ4 = lists.get(0);
                                }
                            }
                            if ("扫码终端".equals(policyName)) {
                                rl_2019qr.setVisibility(View.VISIBLE);
                                v_2019qr.setVisibility(View.INVISIBLE);
                                rateqr = dataListBean.getRate();
                                if (lists != null) {
                                    renfunQr = lists.get(0);
                                }
                            }
                            if ("云小宝".equals(policyName)) {
                                rl_2019yxb.setVisibility(View.VISIBLE);
                                v_2019yxb.setVisibility(View.INVISIBLE);
                                rateyxb = dataListBean.getRate();
                                if (lists != null) {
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
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Must run from onCreate before any response arrives, because onSuccess writes straight into
     * the views bound here.
     */
    private void initView() {
        rl_2019q1 = (RelativeLayout) findViewById(R.id.rl_2019q1);
        rl_2019q4 = (RelativeLayout) findViewById(R.id.rl_2019q4);
        rl_2019qr = (RelativeLayout) findViewById(R.id.rl_2019qr);
        rl_2019yxb = (RelativeLayout) findViewById(R.id.rl_2019yxb);

        // A single adapter serves all four tabs; each tab click replaces its whole data set with
        // that tab's stored list.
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
        // Each tab follows the same pattern: if its stored list is null the click is ignored.
        // Otherwise its label turns #3096ff with a visible underline, the other three turn #333333
        // with hidden underlines, and tv_fenrun shows its split text.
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
                    adapterQ1.notifyDataSetChanged();
                    tv_fenrun.setText(renfunQ1);
                    // Only this tab brings the price-share row back, and only if a response has
                    // ever carried one. The three tabs below always hide it.
                    if (isShowTijia) {
                        rl_tijia.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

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
                    adapterQ1.notifyDataSetChanged();
                    tv_fenrun.setText(renfunQ4);
                }
            }
        });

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
                    adapterQ1.notifyDataSetChanged();
                    tv_fenrun.setText(renfunQr);
                    rl_tijia.setVisibility(View.GONE);
                }
            }
        });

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
                    v_2019yxb.setVisibility(View.VISIBLE);
                    tv_2019yxb.setTextColor(Color.parseColor("#3096ff"));
                    adapterQ1.notifyDataSetChanged();
                    tv_fenrun.setText(renfunyxb);
                    rl_tijia.setVisibility(View.GONE);
                }

            }
        });
        // Bound after the listeners are created. That works because the listeners read rl_tijia
        // only when clicked, and onSuccess uses it only after initView has finished.
        rl_tijia = (RelativeLayout) findViewById(R.id.rl_tijia);
        tv_tijia = (TextView) findViewById(R.id.tv_tijia);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first showing as well as on every return to the screen, so the policy data
        // is re-queried each time.
        if (!TextUtils.isEmpty(account)) {
            // The account parameter is added before the request is sent under the same tag that
            // onSuccess checks.
            addParams("accountNo", account);
            sendRequestForCallback("queryMyPolicyByPolicyTypeHandler", R.string.progress_dialog_text_loading);
        }
    }

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentdetail);
        initCustomActionBar(R.layout.include_header, "代理商查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Read before the first onResume, so the first request already has the account number.
        account = getIntent().getStringExtra("account");

        initView();
    }

    /**
     * Each row shows an item's title above one inflated text view per string in that item's list.
     */
    public class ListAdapter0 extends BaseQuickAdapter<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean, BaseViewHolder> {

        public ListAdapter0() {
            // Starts with no data; onSuccess and the tab clicks fill it through setNewData.
            super(R.layout.item_policy0_agentdatail, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentDetailEntry.ResultBeanBean.DataListBean.RateBean item) {

            String str = item.getTitle();
            List<String> lists = item.getLists();
            helper.setText(R.id.tv_title, str);
            LinearLayout ll = helper.getView(R.id.ll0);

            // convert only appends children to ll0 and never removes any. Keeping this holder out
            // of the recycle pool stops a reused holder from showing a previous item's lines as
            // well.
            helper.setIsRecyclable(false);
            // For example, an item whose list holds three strings gets three item_tv rows under
            // its title; an empty list adds none.
            for (int i = 0; i < lists.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText(lists.get(i));
                ll.addView(view);
            }
        }
    }

}
