/*
 * Shows the policy terms of the logged-in user, or of a sub-account when an "account" extra is
 * passed, as one tab per named policy. onCreate binds the views, picks the title by whether that
 * extra is present, wires the tab listener and list adapter in initView, then initData posts the
 * "policyQueryMyPolicy" request. onSuccess parses the reply with Gson and builds one
 * MinePolicyEntity per policy that has a name and at least one rate. It stores each entity in
 * mineList keyed by policy name and adds the name to policyTitle, then fills the tabs and shows
 * the first policy. Selecting a tab looks up its title text in mineList and refills the share
 * text, the markup row and the rate list.
 */
package cn.com.selledex.shoufubao.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentDetailEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.MinePolicyEntity;
import cn.com.selledex.shoufubao.widget.OnTabSelectListener;
import cn.com.selledex.shoufubao.widget.SlidingTabLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的政策
 */
public class MinePolicyActivity extends AbstractBaseActivity {
    RecyclerView rvq1;

    RelativeLayout rl_tijia;
    TextView tv_fenrun;
    TextView tv_tijia;
    LinearLayout ll_minepolicy;
    TextView tv_empty;

    private ListAdapter0 adapterQ1;

    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateq1;//钱包政策
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateq4;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateqr;
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> ratepolicy=new ArrayList<>();
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxb;//云销宝政策
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxba;//云销宝A版政策
    private List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rateyxbb;//云销宝B版政策

    private String account;//代理商的账号
    /**
     * Maps policy name to its prepared display data; filled in onSuccess and read by both the
     * first-tab display and the tab listener, which use the tab title text as the key, so titles
     * and keys must match.
     */
    private HashMap<String,MinePolicyEntity> mineList=new HashMap<>();
    /**
     * Tab titles in response order; a name repeated in the response is added here twice, while
     * mineList keeps only the last entity put under that name.
     */
    private List<String> policyTitle=new ArrayList<>();
    SlidingTabLayout tabPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_policy);

        ButterKnife.bind(this);
        // A non-empty extra switches the screen to querying that agent: the value is kept in the
        // field so initData adds it as subAccountNo, and the header title changes accordingly.
        String account = getIntent().getStringExtra("account");
        if (TextUtils.isEmpty(account)){
            initCustomActionBar(R.layout.include_header, "我的政策");
        }else {
            this.account=account;
            initCustomActionBar(R.layout.include_header, "代理商查询");
        }

        setLeftPreShow(true);
        setIvRightShow(false);

        initView();
        initData();
    }



    private void initView() {
        tabPolicy.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e("dev","tabPolicy.getTitleView(position).getText()=="+tabPolicy.getTitleView(position).getText());
               // Guards taps that come before any response has filled the map.
               if (mineList!=null&&mineList.size()>0){
                   MinePolicyEntity minePolicyEntity = mineList.get(tabPolicy.getTitleView(position).getText());
                   tv_fenrun.setText(minePolicyEntity.getPercentContent());
                   // The markup row is hidden unless the policy had a non-empty price-share list,
                   // and its text is only set when the row is shown.
                   rl_tijia.setVisibility(minePolicyEntity.isShowTijia()?View.VISIBLE:View.GONE);
                   if (minePolicyEntity.isShowTijia()){
                       tv_tijia.setText(minePolicyEntity.getTijiaContent());
                   }
                   // setNewData replaces the adapter's whole list with the selected policy's
                   // rates.
                   adapterQ1.setNewData(minePolicyEntity.getRatepolicy());
               }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //==============================钱包面板================================
        adapterQ1 = new ListAdapter0();
        rvq1.setLayoutManager(new LinearLayoutManager(context));
        rvq1.setAdapter(adapterQ1);
    }

    /**
     * 查询政策
     */
    public void initData() {
        // The logged-in account is always sent; subAccountNo is added only in agent-query mode, so
        // the same request serves both modes.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        if (!TextUtils.isEmpty(account)){
            addParams("subAccountNo", account);
        }
        //================政策=======================
        sendRequestForCallback("policyQueryMyPolicy", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("policyQueryMyPolicy".equals(tag)) {
            AgentDetailEntry entity = new Gson().fromJson(jsonData.toString(), AgentDetailEntry.class);
            // Only code "0000" counts as success; any other code shows the reply's desc as a toast
            // and leaves the screen as it was.
            if ("0000".equals(entity.getCode())) {
                List<AgentDetailEntry.ResultBeanBean.DataListBean> dataList = entity.getResultBean().getDataList();
                if (dataList!=null&&dataList.size()>0){
                    ll_minepolicy.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);
                    //遍历集合
                    for (int i=0;i<dataList.size();i++){
                        AgentDetailEntry.ResultBeanBean.DataListBean bean = dataList.get(i);
                        String policyName = bean.getPolicyName();//政策名称
                        MinePolicyEntity minePolicyEntity=new MinePolicyEntity();
                        // Entries with no name, or whose rate list is null or empty, are skipped
                        // entirely, so they get no tab and no map entry.
                        if (!TextUtils.isEmpty(policyName)){
                            List<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean> rate = bean.getRate();
                            // ratepolicy is reassigned on every pass; each entity keeps a
                            // reference to its own entry's rate list.
                            ratepolicy=rate;
                            if (ratepolicy!=null&&ratepolicy.size()>0){
                                //添加政策名称
                                policyTitle.add(policyName);

                                minePolicyEntity.setPolicyTitle(policyName);
                                    minePolicyEntity.setRatepolicy(ratepolicy);
                                    //转换fen-run
                                    AgentDetailEntry.ResultBeanBean.DataListBean.PercentBean percent = bean.getPercent();
                                    if (percent!=null){
                                        List<String> lists = percent.getLists();
                                       String percentContent="";
                                        // Joins the lines with a newline between them but not
                                        // after the last, e.g. ["0.5%", "0.6%"] gives
                                        // "0.5%\n0.6%". When percent or its list is null or empty,
                                        // the percent content is left at the entity's default.
                                        if (lists!=null &&lists.size()>0){
                                            for (int j=0;j<lists.size();j++){
                                                if (j!=lists.size()-1){
                                                    percentContent=percentContent+lists.get(j)+"\n";
                                                }else {
                                                    percentContent=percentContent+lists.get(j);
                                                }
                                            }
                                            minePolicyEntity.setPercentContent(percentContent);

                                        }


                                    }

                                    // 提价部分
                                    AgentDetailEntry.ResultBeanBean.DataListBean.PriceSharePercentBean priceSharePercent = bean.getPriceSharePercent();
                                    if (priceSharePercent!=null){
                                        List<String> lists = priceSharePercent.getLists();
                                        String tijiaContent="";
                                        if (lists!=null &&lists.size()>0){
                                            for (int j=0;j<lists.size();j++){
                                                if (j!=lists.size()-1){
                                                    tijiaContent=tijiaContent+lists.get(j)+"\n";
                                                }else {
                                                    tijiaContent=tijiaContent+lists.get(j);
                                                }
                                            }

                                            // The markup flag is true only with a non-empty list
                                            // and false for an empty or null list; a missing
                                            // priceSharePercent leaves the flag at the entity's
                                            // default.
                                            minePolicyEntity.setShowTijia(true);
                                            minePolicyEntity.setTijiaContent(tijiaContent);

                                        }else {
                                            minePolicyEntity.setShowTijia(false);
                                        }
                                    }
                                mineList.put(policyName,minePolicyEntity);
                            }
                        }
                    }
                    //给顶部的tab赋值
                    tabPolicy.setTabData(policyTitle.toArray(new String[policyTitle.size()]));
                    if (mineList!=null&&mineList.size()>0){
                        // Shows the first tab's policy straight away, using the same title-keyed
                        // lookup as the tab listener.
                        MinePolicyEntity p1 = mineList.get(tabPolicy.getTitleView(0).getText());
                        tv_fenrun.setText(p1.getPercentContent());
                        rl_tijia.setVisibility(p1.isShowTijia()?View.VISIBLE:View.GONE);
                        if (p1.isShowTijia()){
                            tv_tijia.setText(p1.getTijiaContent());
                        }
                        adapterQ1.setNewData(p1.getRatepolicy());//显示政策
                    }
                }else {
                    // An empty or missing data list hides the policy panel and shows the empty
                    // text instead.
                    ll_minepolicy.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                }

            } else {
                showToast(entity.getDesc(), false);
            }
        }
    }

    /**
     * 按照appPolicySeq倒序排序
     */
    private List<AgentDetailEntry.ResultBeanBean.DataListBean> getSortList(List<AgentDetailEntry.ResultBeanBean.DataListBean> dataList){
        // Sorts in place by getAppPolicySeq in descending order, because o2 is compared to o1;
        // e.g. sequences 1, 3, 2 come out as 3, 2, 1. The same list instance is returned.
        Collections.sort(dataList, new Comparator<AgentDetailEntry.ResultBeanBean.DataListBean>() {
            @Override
            public int compare(AgentDetailEntry.ResultBeanBean.DataListBean o1, AgentDetailEntry.ResultBeanBean.DataListBean o2) {
                return o2.getAppPolicySeq().compareTo(o1.getAppPolicySeq());
            }
        });
       return  dataList;
    }
    /**
     * Lists the rate blocks of one policy: each block shows its title, followed by one text row
     * for every line in its list.
     */
    public class ListAdapter0 extends BaseQuickAdapter<AgentDetailEntry.ResultBeanBean.DataListBean.RateBean, BaseViewHolder> {
        public ListAdapter0() {
            super(R.layout.item_mine_policy_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentDetailEntry.ResultBeanBean.DataListBean.RateBean item) {
            String title = item.getTitle();
            List<String> lists = item.getLists();
            helper.setText(R.id.tv_title, title);
            LinearLayout ll0 = (LinearLayout) helper.getView(R.id.ll0);
            // Each bind appends child rows to ll0, so holders are kept out of recycling; a reused
            // holder would still carry the rows added by an earlier item.
            helper.setIsRecyclable(false);
            // Inflates one item_tv row for each string, e.g. three strings add three rows under
            // the title.
            for (int i = 0; i < lists.size(); i++) {
                View view0 = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
                TextView tv = (TextView) view0.findViewById(R.id.tv);
                tv.setText(lists.get(i));
                ll0.addView(view0);
            }
        }
    }
}
