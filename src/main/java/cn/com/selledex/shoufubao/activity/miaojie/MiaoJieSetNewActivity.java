/*
 * Lists the agents under the current user, with paging and a live search box, and opens a settings
 * screen for the agent that is tapped. onCreate either shows the empty view (activity type "0") or
 * requests user info; a successful user-info reply copies the profit flags onto
 * SfbApplication.mUser and then asks for the first page of "directAgentInquiryHandler". initData
 * re-reads the filter values kept in SfbApplication.APP_INFO on every call, so filters stored
 * elsewhere apply to the next page or search. pageNum is shared between load-more, search and the
 * reply handler, and each page is handed to the adapter directly: set on page 1, appended after
 * that.
 */
package cn.com.selledex.shoufubao.activity.miaojie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentSerachListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 功能: 秒结设置，列出直属代理商
 */
public class MiaoJieSetNewActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Not bound by ButterKnife; initview looks it up with findViewById.
     */
    EditText et_search;
    private int pageNum = 1;
    private int pageSize = 10;
    private String date_start, date_end,date_start1,date_end1;
    private String fenrun, searchKey;
    private MiaojieSetListAdapter adapter;

    /**
     * Filter values, refreshed from stored settings with an empty default on every initData call.
     */
    private String realName, accountNumber, mobile, cardNo, frProfitFlag = "", jhProfitFlag = "", dbProfitFlag = "";

    /**
     * Collects the rows of every page and is cleared on page 1; the adapter is fed each page
     * directly, not this list.
     */
    List<AgentSerachListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // A user-info reply with code "0000" is handed to RspUtils, and its flags are copied onto
        // the shared user before the list is first requested. Any other code only shows a toast,
        // so no list is loaded.
        if (ReqName.QueryUserInfo.getName().equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    RspUtils.getInstance(this).QueryUserInfo(resultBean);
                    if (resultBean.has("agentLevel")) {
                        // getString throws when a key is absent; this inner catch stops such a
                        // reply from skipping the list request that follows.
                        try {
                            SfbApplication.mUser.setAgentLevel(resultBean.getString("agentLevel"));
                            SfbApplication.mUser.setFrProfitFlag(resultBean.getString("frProfitFlag"));
                            SfbApplication.mUser.setJhProfitFlag(resultBean.getString("jhProfitFlag"));
                            SfbApplication.mUser.setDbProfitFlag(resultBean.getString("dbProfitFlag"));
                            SfbApplication.mUser.setCryMchRewardSwFlag(resultBean.getString("cryMchRewardSwFlag"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    initData(pageNum);
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("directAgentInquiryHandler")) {
            try {
                // A non-"0000" code rolls a later page back and marks load-more failed, so that
                // page is retried, then shows the reply's desc.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    AgentSerachListEntity agentSerachListEntity = gson.fromJson(jsonData.toString(),
                            AgentSerachListEntity.class);
                    String code = agentSerachListEntity.getCode();
                    if (code.equals("0000")) {
                        AgentSerachListEntity.ResultBeanBean resultBean = agentSerachListEntity.getResultBean();
                        if (resultBean != null) {
                            List<AgentSerachListEntity.ResultBeanBean.DataListBean> dataListBeans = resultBean.getDataList();
                            if (pageNum == 1)
                                list.clear();

                            // A missing data list shows the placeholder and adds nothing; the size
                            // checks below are skipped in that case.
                            if (dataListBeans != null) {
                                list.addAll(dataListBeans);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            }


                            if (dataListBeans != null) {
                                // With pageSize 10: a first page of 7 rows is set and
                                // loadMoreEnd(true) hides the footer; a third page of 10 rows is
                                // appended and loadMoreComplete keeps paging on; a fourth page of
                                // 0 rows calls loadMoreEnd(false), which shows the end footer.
                                int count2 = dataListBeans.size();
                                if (count2 == 0) {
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
                                    // A page with fewer than 10 rows is taken as the last one.
                                    if (count2 < pageSize) {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataListBeans);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(dataListBeans);
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataListBeans);
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.addData(dataListBeans);
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                }
                            }


                        } else {
                            // Without a result object, a later page is rolled back and marked
                            // failed. The list stays visible with the placeholder shown as well.
                            if (pageNum > 1) {
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        }
                    } else {
                        // This branch only shows the server's desc; pageNum is not rolled back
                        // here.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(agentSerachListEntity.getDesc());
                    }
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miaojie_new);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "秒结设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initview();
        // Activity type "0" sends no request at all; the search box is hidden as well, so no
        // typing can start one.
        if ("0".equals(SfbApplication.mUser.getActivityType())) {
            rl_search.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无数据");
        } else {
            requestQueryUserInfo();
        }

    }

    private void initview() {
        adapter = new MiaojieSetListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // pageNum is raised before the request; onSuccess lowers it again on failure.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each text change sends a request right away, for the first page.
                searchKey = charSequence.toString();
                // Resetting to page 1 makes the reply take the page-1 branches, so the adapter
                // data is replaced rather than appended.
                pageNum = 1;
                initData(pageNum);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The custom footer layout must contain the three view IDs below; the adapter switches
        // between them for the loading, failed and end states.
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

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The reply arrives in onSuccess under the ReqName.QueryUserInfo tag, which then requests the
     * first list page.
     */
    public void requestQueryUserInfo() {
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    /**
     * The parameter shadows the field of the same name; every caller passes the field. searchKey
     * stays null until the user first types.
     */
    private void initData(int pageNum) {
        accountNumber = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_ACCOUNT, "");
        mobile = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_PHONE, "");
        realName = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_NAME, "");
        cardNo = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_ZJH, "");

        frProfitFlag=SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_FENRUN,"");
        jhProfitFlag = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_JH,"");
        dbProfitFlag = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DB,"");
        date_start = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DATE_START,"");
        date_end = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DATE_END, "");
        date_start1 = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DATE_START1,"");
        date_end1 = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DATE_END1, "");

        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("id", SfbApplication.mUser.getId() + "");
        addParams("nameOrNo", searchKey);
        addParams("minDate", date_start);
        addParams("maxDate", date_end);
        addParams("realName", realName);
        addParams("accountNumber", accountNumber);
        addParams("mobile", mobile);
        addParams("cardNo", cardNo);
        addParams("frProfitFlag", frProfitFlag);
        addParams("jhProfitFlag", jhProfitFlag);
        addParams("dbProfitFlag", dbProfitFlag);

        sendRequestForCallback("directAgentInquiryHandler", R.string.progress_dialog_text_loading);

    }


    class MiaojieSetListAdapter extends BaseQuickAdapter<AgentSerachListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public MiaojieSetListAdapter() {
            super(R.layout.item_mioajie_listnew, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Binding is done by the base adapter first; recycling is then turned off for this
            // holder.
            super.onBindViewHolder(holder, position);
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AgentSerachListEntity.ResultBeanBean.DataListBean item) {

            // Takes the first 10 characters of dtCreate and swaps dashes for slashes, so
            // "yyyy-MM-dd hh:mm" becomes "yyyy/MM/dd".
            String kaitong_date = item.getDtCreate().substring(0, 10).replace("-", "/");
            String realName;
            // Net effect of both checks: a name of 10 or more characters shows its first 10
            // followed by "...", and a shorter name is shown whole. For example, a 12-character
            // name is first cut to 10 plus "...." and then rebuilt as 10 plus "...".
            if (item.getRealName().length() > 10) {
                realName = item.getRealName().substring(0, 10) + "....";
            } else {
                realName = item.getRealName();
            }


            if (realName.length() > 9) {
                realName = item.getRealName().substring(0, 10) + "...";
                helper.setText(R.id.tv_realName, realName);
            } else {
                helper.setText(R.id.tv_realName, realName);
            }


            helper.setText(R.id.tv_mobile, item.getMobile());
            helper.setText(R.id.tv_personid, item.getCardNo());
            helper.setText(R.id.tv_kaitong_date, kaitong_date);
            helper.setText(R.id.tv_accountNumber, item.getAccountNumber());
            // Tapping a row's settings area opens MiaoJieSetNewActivity1 with that agent's name,
            // account and id as extras.
            helper.setOnClickListener(R.id.rl_set, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("name", item.getRealName());
                    intent.putExtra("account", item.getAccountNumber());
                    intent.putExtra("id", item.getId());

                    intent.setClass(MiaoJieSetNewActivity.this, MiaoJieSetNewActivity1.class);
                    startActivity(intent);
                }
            });


        }

    }


}
