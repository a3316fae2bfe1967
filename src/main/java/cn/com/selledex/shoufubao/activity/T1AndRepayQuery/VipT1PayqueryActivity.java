/*
 * Queries T1 settlement records for the logged-in account page by page, filtered by terminal type,
 * a date range within one month, and a settlement flag chosen by two status tabs. initView sets
 * the defaults (first terminal option, first day of the month through the current day), and
 * initData builds the request from the shared filter fields and sends it under the tag
 * querySettleItemHandler. onSuccess parses the reply with Gson and either replaces or appends rows
 * according to pageNum, ending load-more when a page comes back short. Every filter change resets
 * pageNum to 1 and queries again, and tapping a row opens T1PayDetailActivity with that row and
 * the current flag.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.PopupListEntity;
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

/**
 * T1到账查询
 */
public class VipT1PayqueryActivity extends AbstractBaseActivity {

    /*终端类型*/
    @BindView(R.id.ll_termType)
    LinearLayout ll_termType;
    @BindView(R.id.tv_termType)
    TextView tv_termType;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Options for the terminal-type popup; after a pick, only the chosen entry is marked selected,
     * and its show code becomes termType.
     */
    private List<PopupListEntity> popupList = new ArrayList<>();

    /*起始日期*/
    @BindView(R.id.rl_date_start)
    RelativeLayout rl_date_start;
    @BindView(R.id.tv_start)
    TextView tv_start_date;
    @BindView(R.id.rl_date_end)
    RelativeLayout rl_date_end;
    @BindView(R.id.tv_end)
    TextView tv_end_date;


    /*交易状态*/
    @BindView(R.id.rl_pay_success)
    RelativeLayout rl_pay_success;
    @BindView(R.id.view_pay_success)
    View view_pay_success;
    @BindView(R.id.tv_pay_success)
    TextView tv_pay_success;
    @BindView(R.id.rl_pay_fail)
    RelativeLayout rl_pay_fail;
    @BindView(R.id.view_pay_fail)
    View view_pay_fail;
    @BindView(R.id.tv_pay_fail)
    TextView tv_pay_fail;

    /*列表*/
    @BindView(R.id.rv_load_more)
    RecyclerView rv;
    private T1PayQueryListAdapter adapter;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * True while the success tab is active; only the success tab checks it, so tapping an
     * already-active success tab does nothing.
     */
    private boolean issuccess = true;

    /**
     * The ...1 fields keep the dashed form shown on screen, which isDateOK slices by position;
     * str_start_date and str_end_date hold the values sent as settleStartDate and settleEndDate.
     */
    private String str_start_date1;
    private String str_end_date1;
    private String termType;
    /**
     * Sent as settleFlag: "5" while the success tab is active, "6" while the fail tab is active.
     */
    private String settleflag = "5";
    private String mchtCdOrAccount = "";
    /**
     * Also the short-page threshold in onSuccess: a page with fewer than 30 rows is treated as the
     * last one.
     */
    private int pageSize = 30;
    /**
     * Shared paging state: load-more raises it, filter changes reset it to 1, and a failed later
     * page lowers it again; onSuccess reads this field, not the argument passed to initData.
     */
    private int pageNum = 1;
    private List<T1PayQueryBean.ResultBeanBean.DataListBean> list = new ArrayList<>();

    private String str_start_date;
    private String str_end_date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header_right_textview, "T1到账查询");
        setContentView(R.layout.activity_vip_t1payquery);
        setLeftPreShow(true);
        ButterKnife.bind(this);
        // initView must run first, because initData reads the dates and termType that it sets.
        initView();
        initData(pageNum);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initView() {
        // The codes "0", "1" and "2" are what gets sent as termType; only the first entry starts
        // out selected.
        popupList.add(new PopupListEntity("全部", "0", true));
        popupList.add(new PopupListEntity("POS终端", "1", false));
        popupList.add(new PopupListEntity("聚合码牌", "2", false));

        tv_termType.setText(popupList.get(0).getShowText());
        termType = popupList.get(0).getShowCode();

        String current_date = TimeUtil.getOldDate(0);
        tv_end_date.setText(current_date);
        str_end_date1 = current_date;
        // The request form drops the dashes; initView fills the start date the same way below.
        str_end_date = current_date.replace("-", "");

        String current_month_first_day = TimeUtil.getCurrentMonthFirstDay();
        tv_start_date.setText(current_month_first_day);
        str_start_date1 = current_month_first_day;
        str_start_date = current_month_first_day.replace("-", "");

        adapter = new T1PayQueryListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Raises pageNum before requesting, so the reply is handled as the next page; onSuccess
        // lowers it again if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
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
                return R.id.ll_load_end1;   //此处不能返回0，否则底部无法显示已经全部加载完毕
            }
        });
    }

    /**
     * The parameter shadows the pageNum field, so callers set the field first. Paging and account
     * params are added before the date checks, and the method returns without a request when
     * either request date is empty, as it is after a new start date is chosen.
     */
    private void initData(int pageNum) {

        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        // Reads SfbApplication.mUser, so a logged-in user must already be set.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());

        if (TextUtils.isEmpty(str_start_date)) {
            showToast("请选择起始日期", false);
            return;
        }
        addParams("settleStartDate", "" + str_start_date);

        if (TextUtils.isEmpty(str_end_date)) {
            showToast("请选择结束日期", false);
            return;
        }
        addParams("settleEndDate", "" + str_end_date);
        addParams("settleFlag", "" + settleflag);
        addParams("mchtCdOrAccount", "" + mchtCdOrAccount);
        addParams("termType", termType);
        // The tag sent here is the one onSuccess matches to handle the reply.
        sendRequestForCallback("querySettleItemHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("querySettleItemHandler")) {
            LogUtils.loge("会员：T1出款查询：列表json=" + jsonData.toString());
            Gson gson = new Gson();
            T1PayQueryBean t1PayQueryBean = gson.fromJson(jsonData.toString(), T1PayQueryBean.class);
            // Only the code "0000" leads to the row handling below; any other code hides the list
            // and shows the reply's desc text.
            if (t1PayQueryBean.getCode().equals("0000")) {
                T1PayQueryBean.ResultBeanBean resultBean = t1PayQueryBean.getResultBean();
                if (resultBean != null) {
                    List<T1PayQueryBean.ResultBeanBean.DataListBean> data_list = resultBean.getDataList();
                    // Page 1 replaces earlier results, so its local list is cleared before new
                    // rows are added.
                    if (pageNum == 1)
                        list.clear();
                    // A null data list on page 1 shows the empty text; on a later page it only
                    // ends load-more.
                    if (data_list != null)
                        list.addAll(data_list);
                    else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                    // Worked cases: 30 rows on page 1 call setNewData and loadMoreComplete, so
                    // more can load; 12 rows on page 3 call addData and loadMoreEnd(false),
                    // showing the end footer; a short page 1 calls loadMoreEnd(true), which hides
                    // that footer.
                    if (data_list != null) {
                        int size = data_list.size();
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
                                    adapter.setNewData(data_list);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(data_list);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                if (pageNum == 1) {
                                    adapter.setNewData(data_list);
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(data_list);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                } else {
                    // A missing result body on a later page rolls pageNum back so the same page is
                    // asked for again, then shows the empty text in place of the list.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            } else {
                // The same rollback happens when the code is not "0000"; the server's desc text is
                // shown instead of a fixed message.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(t1PayQueryBean.getDesc());
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Reached through the view binding's debounced listeners; it dispatches on the id of the
     * tapped view.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case  R.id.ll_termType:
                showPopup(popupList, iv_arrow);
                break;
            case R.id.rl_date_start:
                //选择起始日期
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date_st) {
                        String current_day = TimeUtil.getOldDate(0);
                        // A result of -1 from compare_date(today, picked) is taken to mean the
                        // picked day is after today, which is rejected.
                        if (TimeUtil.compare_date(current_day, date_st) == -1) {
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        // A new start date clears the end date and sends no request; the user must
                        // then pick an end date, which runs the query.
                        str_start_date1 = date_st;
                        str_start_date = date;
                        tv_start_date.setText(date_st);
                        tv_end_date.setText("请选择结束日期");
                        str_end_date1 = "";
                        str_end_date = "";

                    }
                }, true);
                break;
            case R.id.rl_date_end:
                //选择结束日期
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date_st) {
                        String current_day = TimeUtil.getOldDate(0);
                        if (TimeUtil.compare_date(current_day, date_st) == -1) {
                            showToast("不可选择当日之后的日期", false);
                            return;
                        }
                        // The end date is stored and the query re-run only when isDateOK accepts
                        // the range; otherwise the previous end date stays.
                        if (isDateOK(str_start_date1, date_st)) {
                            str_end_date = date;
                            str_end_date1 = date_st;
                            tv_end_date.setText(date_st);
                            updatData();
                        }
                    }
                }, true);
                break;
            case R.id.rl_pay_success:
                //交易成功
                if (!issuccess) {
                    if (TextUtils.isEmpty(str_end_date)) {
                        showToast("请选择结束日期", false);
                        return;
                    }
                    settleflag = "5";
                    issuccess = true;
                    tv_pay_success.setTextColor(Color.parseColor("#3096FF"));
                    view_pay_success.setBackgroundColor(Color.parseColor("#3096FF"));
                    view_pay_fail.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
                    tv_pay_fail.setTextColor(Color.parseColor("#ffb3b3b3"));
                    updatData();
                }

                break;
            case R.id.rl_pay_fail:
                //预计失败
                if (TextUtils.isEmpty(str_end_date)) {
                    showToast("请选择结束日期", false);
                    return;
                }
                settleflag = "6";
                issuccess = false;
                tv_pay_fail.setTextColor(Color.parseColor("#3096FF"));
                view_pay_fail.setBackgroundColor(Color.parseColor("#3096FF"));
                view_pay_success.setBackgroundColor(Color.parseColor("#ffb3b3b3"));
                tv_pay_success.setTextColor(Color.parseColor("#ffb3b3b3"));
                updatData();
                break;

        }
    }

    /**
     * Builds a single-choice popup over the terminal types and marks showView as selected while it
     * is open. The item handler reads the popupList field rather than the list parameter, so the
     * two must be the same list.
     */
    private void showPopup(List<PopupListEntity> list, View showView) {
        View view = getLayoutInflater().inflate(R.layout.show_sn_popuwindow, null);
        RecyclerView rc_snlist = (RecyclerView) view.findViewById(R.id.rc_snlist);
        SNListAdapter snListAdapter = new SNListAdapter();
        snListAdapter.setNewData(list);
        rc_snlist.setLayoutManager(new LinearLayoutManager(this));
        rc_snlist.setAdapter(snListAdapter);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);
        // Clears the anchor's selected state however the popup closes.
        popupWindow.setOnDismissListener(() -> showView.setSelected(false));
        showView.setSelected(true);
        snListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one option selected before the list redraws.
                for (int i = 0; i < popupList.size(); i++) {
                    popupList.get(i).setSelect(false);
                }
                popupList.get(position).setSelect(true);
                snListAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                tv_termType.setText(popupList.get(position).getShowText());
                termType = popupList.get(position).getShowCode();
                // A new terminal type restarts paging from page 1.
                pageNum = 1;
                initData(pageNum);
            }
        });
        // Worked case: the anchor is iv_arrow, so with the arrow at x=600 the offset is -600,
        // which moves the popup's left edge to x=0.
        int[] location = new int[2];
        iv_arrow.getLocationOnScreen(location);
        // The popup is shifted left by the arrow's x position on screen, already in pixels.
        popupWindow.showAsDropDown(showView, -location[0], 0);
    }

    /**
     * Resets paging and queries page 1; the reply then replaces the adapter's rows through
     * setNewData.
     */
    private void updatData() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        initData(pageNum);
    }

    /**
     * Expects dashed dates laid out like yyyy-MM-dd: chars 0–4 give the year and chars 5–7 the
     * month. Example: start month "03" and end month "04" fail the month check. Equal dates pass,
     * because only a compare_date result of 1 is rejected.
     */
    private boolean isDateOK(String str_start_date, String str_end_date) {
        String m_start = str_start_date.substring(5, 7);
        String m_end = str_end_date.substring(5, 7);
        String y_start = str_start_date.substring(0, 4);
        String y_end = str_end_date.substring(0, 4);
        if (!y_start.equals(y_end)) {
            showToast("不可跨年查询", false);
            return false;
        }
        if (!m_start.equals(m_end)) {
            showToast("不可跨月查询", false);
            return false;
        }
        if (TimeUtil.compare_date(str_start_date, str_end_date) == 1) {
            showToast("起始日期应早于结束日期", false);
            return false;
        }
        return true;
    }

    /**
     * An inner class, not static, so each row's click handler can read the activity's settleflag
     * and start activities.
     */
    class T1PayQueryListAdapter extends BaseQuickAdapter<T1PayQueryBean.ResultBeanBean.DataListBean, BaseViewHolder> {

        public T1PayQueryListAdapter() {
            super(R.layout.item_t1pay_vipquery_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, T1PayQueryBean.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mchCd, item.getMchtCd());
            helper.setText(R.id.tv_settleDate, item.getSettleDate());
            helper.setText(R.id.tv_transAmt, item.getTransAmt());
            helper.setText(R.id.tv_unFreezeAmt, item.getUnFreezeAmt());
            helper.setText(R.id.tv_mchtFee, item.getMchtFee());

            helper.setOnClickListener(R.id.rl_more_detail, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(VipT1PayqueryActivity.this, T1PayDetailActivity.class);
                    // putExtra accepts the row, so the row type is Serializable or Parcelable.
                    intent.putExtra("bean", item);
                    // Read at tap time, so the detail screen gets the tab that is active then.
                    intent.putExtra("settleflag", settleflag);
                    intent.putExtra("flag", "2");
                    startActivity(intent);
                }
            });
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Turns off recycling for every bound row holder.
            holder.setIsRecyclable(false);
        }
    }

    /**
     * Draws each option's label and check box from its select flag, so a notifyDataSetChanged
     * after changing the flags redraws the choice.
     */
    private static class SNListAdapter extends BaseQuickAdapter<PopupListEntity, BaseViewHolder> {

        public SNListAdapter() {
            super(R.layout.item_data_sn_list_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PopupListEntity item) {
            helper.setText(R.id.tv_snNo, item.getShowText());
            helper.getView(R.id.tv_snNo).setSelected(item.isSelect());
            helper.setChecked(R.id.cb_item, item.isSelect());
        }
    }
}
