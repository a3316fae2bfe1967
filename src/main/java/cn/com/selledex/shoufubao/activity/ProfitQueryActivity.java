/*
 * Shows a paged list of per-agent profit rows for a date range, filtered by direct (yesOrNot "1")
 * or non-direct ("0") agents and by a search text. onCreate builds the views and adapter. After
 * that, onResume and every filter change call updatData, which resets to page 1 and sends a
 * request through initData. The reply arrives in onSuccess under the tag
 * "queryProfitForDayHandler", which fills the adapter or shows the empty text, and scrolling to
 * the end asks for the next page through the load-more listener. The date pickers keep a dashed
 * copy of each date for display and checks, and an undashed copy that goes into requests and into
 * the detail screen.
 */
package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Profit;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProfitQueryActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.view_zs)
    View view_zs;
    @BindView(R.id.tv_select_zs)
    TextView tv_select_zs;
    @BindView(R.id.view_fzs)
    View view_fzs;
    @BindView(R.id.tv_select_fzs)
    TextView tv_select_fzs;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;


    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.iv_end)
    ImageView iv_end;

    /**
     * The plain names hold the undashed dates sent as createDate and maxDate and passed to the
     * detail screen; the names ending in 1 hold the dashed form shown on screen and checked by
     * isDateOK.
     */
    private String str_start_date,str_end_date,str_start_date1,str_end_date1;

    @BindView(R.id.rv)
    RecyclerView rv;
    private AgentListAdapter adapter;
    private boolean isLoad;
    private String yesOrNot = "1";//1-直属，0-非直属
    /**
     * Set from TimeUtil.getOldDate(0) in initView; isDateOK rejects a start or end that
     * compare_date finds equal to it.
     */
    private String current_date;
    /**
     * Tracks which tab is highlighted, so a tap on the direct tab while it is already active skips
     * the recoloring.
     */
    private boolean iszs = true;
    private String searchKey = "";

    /**
     * A page shorter than this is taken as the last one in onSuccess.
     */
    private int pageSize = 30;//分页加载每页条数
    /**
     * Current page: raised by the load-more listener, reset to 1 by updatData, and stepped back
     * when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Accumulates rows across pages and is cleared when page 1 arrives; the adapter is filled from
     * each page's dataList directly, not from this list.
     */
    private List<Profit.ResultBeanBean.DataListBean> list = new ArrayList<Profit.ResultBeanBean.DataListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_query);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        // initView must run here, before onResume, because updatData uses the adapter that
        // initView creates.
        initView();

    }
@Override
protected void onResume() {
    super.onResume();
    // Runs on first start and again on every return to the screen, reloading from page 1.
    updatData();
}

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if(tag.equals("queryProfitForDayHandler")){
            LogUtils.loge("分润查询：代理商列表json="+jsonData.toString());
            Gson gson = new Gson();
            Profit ProfitEntity = gson.fromJson(jsonData.toString(), Profit.class);
            // Code "0000" marks success; any other code goes to the page-dependent branches at the
            // end.
            if(ProfitEntity.getCode().equals("0000")){
                Profit.ResultBeanBean resultBean = ProfitEntity.getResultBean();
                if(resultBean != null){
                    List<Profit.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    if(pageNum == 1){
                        list.clear();
                    }
                    // A null dataList ends paging: on page 1 the empty text replaces the list, and
                    // on later pages load-more is marked as finished.
                    if(dataList != null){
                        list.addAll(dataList);
                    }else if(pageNum == 1){
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }else{
                        adapter.loadMoreEnd(false);
                    }
                    if(dataList != null){
                        int size = dataList.size();
                        if(size == 0){//无数据
                            if(pageNum == 1){
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            }else{
                                adapter.loadMoreEnd(false);
                            }
                        }else{//有数据
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // Fewer than pageSize rows means there is no further page. For
                            // example, page 1 with 12 of 30 rows replaces the data and calls
                            // loadMoreEnd(true), which hides the end footer, while page 3 with 12
                            // rows appends them and shows the end footer.
                            if(size < pageSize){
                                if(pageNum == 1){//初次加载
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                }else{
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }
                            }else{
                                // A full page of 30 rows leaves load-more enabled, so scrolling to
                                // the end requests the next page.
                                if(pageNum == 1){
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreComplete();
                                }else{
                                    adapter.addData(dataList);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                }else{
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            }
            else if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
            else {
                // Any code other than "0000" on page 1 hides the list and shows the server's
                // description.
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(ProfitEntity.getDesc());
            }

        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    public void initView() {

        current_date = TimeUtil.getOldDate(0);
        // Both ends of the default range are set to getOldDate(-1): in dashed form for display and
        // checks, and with the dashes stripped for the request.
        String beforday = TimeUtil.getOldDate(-1);
        //默认起始时间
        tv_end_date.setText(beforday);
        tv_start_date.setText(beforday);
        str_start_date1 = beforday;
        str_end_date1 = beforday;
        str_start_date = beforday.replace("-", "");
        str_end_date = beforday.replace("-", "");

        // Each text change, including every typed character, re-runs the query from page 1 with
        // the new searchKey.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String str_search = charSequence.toString();
                searchKey = str_search;
                updatData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        adapter = new AgentListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // The adapter calls this when the list is scrolled to its end; pageNum is raised before
        // the request so onSuccess knows it is appending rather than replacing.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum = pageNum + 1;
                initData(pageNum);

            }
        }

        );

        //自定义加载更多布局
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

        // Every request carries the full filter set: page, page size, the logged-in user's role
        // and id, the undashed date range, the direct flag and the search text.
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("roleType", "" + SfbApplication.mUser.getRoleType());
        addParams("id", "" + SfbApplication.mUser.getId());
        addParams("createDate", "" + str_start_date);
        addParams("maxDate", "" + str_end_date);
        addParams("yesOrNot", "" + yesOrNot);
        addParams("accountOrName", "" + searchKey);
        // The tag must match the one checked in onSuccess for the reply to be handled there.
        sendRequestForCallback("queryProfitForDayHandler", R.string.progress_dialog_text_loading);
    }

    //CLICK
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_zs:
                // Recolors only when switching over from the non-direct tab, but re-queries in
                // either case.
                if(!iszs){
                    yesOrNot = "1";
                    iszs = true;
                    tv_select_zs.setTextColor(Color.parseColor("#3096FF"));
                    view_zs.setBackgroundColor(Color.parseColor("#3096FF"));
                    view_fzs.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
                    tv_select_fzs.setTextColor(Color.parseColor("#ffb3b3b3"));
                }
                updatData();

                break;
            case R.id.rl_fzs:
                yesOrNot = "0";
                iszs = false;
                tv_select_fzs.setTextColor(Color.parseColor("#3096FF"));
                view_fzs.setBackgroundColor(Color.parseColor("#3096FF"));
                view_zs.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
                tv_select_zs.setTextColor(Color.parseColor("#ffb3b3b3"));
                updatData();
                break;
            case R.id.rl_date_start:
                // Picking a start date updates only the dashed start and its label. The end is
                // cleared so a new end must be picked, and the request dates stay unchanged until
                // then.
                showDatePicker(1,new getDateLisener()
                {
                    @Override
                    public void getDate(String date,String date1) {
                        str_start_date1 = date1;
                        tv_start_date.setText(date1);
                        tv_end_date.setText("请选择结束日期");
                        str_end_date1 = "";
                    }
                },true);
                break;
            case R.id.rl_date_end:
                showDatePicker(2,new getDateLisener()
                {
                    @Override
                    public void getDate(String date,String date1) {

                        // Only a range that passes isDateOK replaces the request dates and
                        // re-queries; the end label shows the picked date either way.
                        if(isDateOK(str_start_date1, date1)){
                            str_start_date = str_start_date1.replace("-", "");
                            // date goes into the request as given, while the start has its dashes
                            // stripped from the dashed copy.
                            str_end_date = date;
                            str_end_date1 = date1;
                            updatData();
                        }
                        tv_end_date.setText(date1);
                    }
                },true);
                break;
        }
    }
    /**
     * Shared reset used by onResume, the two tabs, the search box and a valid end date.
     */
    private void updatData() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;//重新查询要从第一页开始
        initData(1);
    }

    /**
     * Renders one row per agent from the items handed over by setNewData and addData; it starts
     * with no data.
     */
    class AgentListAdapter extends BaseQuickAdapter<Profit.ResultBeanBean.DataListBean, BaseViewHolder> {

        public AgentListAdapter() {
            super(R.layout.item_profit_query_list, null);

        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marks each holder as not recyclable, so RecyclerView does not reuse it for other
            // positions.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Profit.ResultBeanBean.DataListBean item) {
            String nickName = item.getRealName();
            // Names longer than 10 characters are cut to 10 plus "......"; for example, a
            // 12-character name shows only its first 10.
            if (nickName.length() > 10) {
                nickName = nickName.substring(0,10)+"......";
            }
            helper.setText(R.id.tv_realName, nickName);
            helper.setText(R.id.tv_sAmtStr, ""+ item.getSAmtStr());
            helper.setText(R.id.tv_tcount, ""+ item.getTCount());
            helper.setText(R.id.tv_merfeeStr, item.getMerfeeStr());

            // Opens ProfitDetailActivity for this agent with the undashed range, which is the
            // default range or the last range that passed isDateOK.
            helper.setOnClickListener(R.id.rl_more_detail, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setClass(ProfitQueryActivity.this,ProfitDetailActivity.class);
                    intent.putExtra("agentId",""+item.getId());
                    intent.putExtra("startDate",str_start_date);
                    intent.putExtra("endDate",str_end_date);
                    startActivity(intent);
                }

            });
        }
    }

    /**
     * 校验所选起止日期是否可用于查询
     */
    private boolean isDateOK(String str_start_date, String str_end_date) {
        // Checks run in order, and the first failure shows its toast and returns false: start
        // equal to today, end equal to today, different months, then compare_date returning 1 for
        // start against end.
        if(TimeUtil.compare_date(str_start_date, current_date) == 0){
            showToast("起始日不能选择当天的日期",false);
            return false;
        }else if(TimeUtil.compare_date(str_end_date, current_date) == 0){
            showToast("结束日不能选择当天的日期",false);
            return false;
        }


        // The first seven characters of a dashed yyyy-MM-dd date are its year and month, so both
        // dates must fall in the same calendar month.
        String mStart=str_start_date.substring(0,7);
        String mEnd=str_end_date.substring(0,7);
        if (!mStart.equals(mEnd)){
            showToast("不可跨月查询",false);
            return false;
        }
        if(TimeUtil.compare_date(str_start_date, str_end_date) == 1){
            showToast("起始日期应早于结束日期",false);
            return false;
        }
        return true;
    }

}
