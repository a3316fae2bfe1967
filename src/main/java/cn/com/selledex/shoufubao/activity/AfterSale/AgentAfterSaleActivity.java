/*
 * Shows the logged-in agent's after-sale requests as a paged list that loads more rows as the user
 * scrolls. Three filters feed one request: the handled/unhandled tabs set handleFlag, the search
 * box sets orderNumber, and the popup sets salesServiceType. Each filter change clears the rows,
 * resets pageNum to 1 and calls initData. The server reply arrives in onSuccess under the
 * "querySalesServiceListHandler" tag, which fills the adapter and the parallel list. Tapping a row
 * opens one of four detail screens chosen by its type, and a return with result code 11 reloads
 * page 1.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.AgentAfterSaleBean;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgentAfterSaleActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private AfterSaleListAdapter adapter;
    /**
     * Index (0–4) of the highlighted row in the type popup; changTvAndIv writes it so the popup
     * shows the same choice when it is opened again.
     */
    private int position = 0;
    /**
     * Rows gathered across all loaded pages, added in the same order as the adapter's rows, so a
     * tapped adapter position can index straight into this list.
     */
    private List<AgentAfterSaleBean.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * 1-based page number for the next request: load-more raises it, a failed load-more lowers it
     * again, and every filter change resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set to true by the handled tab and never set back to false here; the unhandled tab only
     * reacts while it is true.
     */
    private boolean ishandle = false;
    /**
     * Sent as the handleFlag request parameter: "-1" at start and after the unhandled tab, "1"
     * after the handled tab.
     */
    private String handleFlag = "-1";
    /**
     * Current search box text, sent as orderNumber; empty until the user types.
     */
    private String orderNumber = "";
    /**
     * Empty for the first popup row, or "1" to "4" for the others; sent as salesServiceType and so
     * narrows the list to one type.
     */
    private String salesServiceType = "";
    private String tag = "全部";
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_handle)
    TextView tv_handle;
    @BindView(R.id.tv_nohandle)
    TextView tv_nohandle;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only the list request from initData is handled; replies with other tags are left to the
        // superclass call above.
        if (tag.equals("querySalesServiceListHandler")){
            Gson gson = new Gson();
            AgentAfterSaleBean agentAfterSaleBean = gson.fromJson(jsonData.toString(), AgentAfterSaleBean.class);
            // Only the code "0000" takes the success path; any other code falls to the final else,
            // which shows the server's desc text in the empty view.
            if (agentAfterSaleBean.getCode().equals("0000")){
                AgentAfterSaleBean.ResultBeanBean resultBean = agentAfterSaleBean.getResultBean();
                if (resultBean != null) {
                    List<AgentAfterSaleBean.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();

                    // A page-1 reply belongs to a fresh query, so rows from an earlier query or
                    // filter are dropped before new ones are added.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    // A null dataList on page 1 shows the empty view; on a later page it ends
                    // load-more. Non-null lists are handled by the size checks below.
                    if (dataList != null){
                        list.addAll(dataList);
                    }else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }else {
                        adapter.loadMoreEnd(false);
                    }

                    // Example with pageSize 10: page 1 with 10 rows keeps load-more open; page 1
                    // with 7 rows is also the last page; page 3 with 0 rows ends paging, with the
                    // rows already loaded still shown.
                    if (dataList != null){
                        int size = dataList.size();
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
                            // Fewer rows than pageSize means no further page exists. On page 1,
                            // loadMoreEnd(true) hides the end footer; on later pages,
                            // loadMoreEnd(false) shows it.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                // A full page may have more rows after it. loadMoreComplete lets
                                // the adapter ask for the next page when the user scrolls to the
                                // end.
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
                    // Undoing the increment from onLoadMoreRequested means a retry asks for the
                    // same page: a failed page 3 sets pageNum back to 2, and the next load-more
                    // requests 3 again.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            }else {
                // Same rollback as above for a non-success code; on page 1 nothing is rolled back
                // and only the server's desc is shown.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(agentAfterSaleBean.getDesc());
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_aftersale);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        initView();
        initData(pageNum);
    }

    /**
     * The parameter hides the field of the same name. Callers pass the field itself, after first
     * setting or incrementing it.
     */
    private void initData(int pageNum) {
        // Reads the user id from the application-wide SfbApplication.mUser, so a user must be
        // stored there before this screen loads.
        addParams("agentId", "" + SfbApplication.mUser.getId());
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("handleFlag", handleFlag);
        addParams("orderNumber", orderNumber);
        addParams("salesServiceType", salesServiceType);
        // The tag passed here must match the string checked in onSuccess, or the reply is never
        // parsed.
        sendRequestForCallback("querySalesServiceListHandler", R.string.text_loading_more);
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AfterSaleListAdapter();
        // Raises pageNum before requesting; onSuccess lowers it again if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });

        // The custom footer layout must contain all three view ids returned below, one each for
        // the loading, failed and ended states.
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

        rv.setAdapter(adapter);

        iv_finish.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                finish();
            }
        });

        tvRight.setText("问题类型");
        rl_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                ShowPopupDate(rl_right);
            }
        });

        // setCompoundDrawables draws a drawable at its current bounds, so the arrow is given its
        // own minimum size first to make it visible.
        Drawable nav_up2 = getResources().getDrawable(R.drawable.white_down_arrow);
        nav_up2.setBounds(0, 0, nav_up2.getMinimumWidth(), nav_up2.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, nav_up2, null);
        tvRight.setCompoundDrawablePadding(10);

        tv_handle.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                // Picks the handled tab: restyles both tabs, then runs the same reset as flashData
                // with handleFlag "1".
                handleFlag = "1";
                ishandle = true;
                tv_handle.setTextColor(Color.WHITE);
                tv_nohandle.setTextColor(Color.parseColor("#ff3096ff"));
                tv_nohandle.setBackgroundResource(R.drawable.icon_nohandler_right);
                tv_handle.setBackgroundResource(R.drawable.icon_handler_left);


                list.clear();
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                pageNum = 1;
                initData(pageNum);
            }
        });

        tv_nohandle.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                // Does nothing until the handled tab has been chosen, so the first tap on the
                // unhandled tab makes no request.
                if (ishandle) {
                    handleFlag = "-1";

                    tv_nohandle.setTextColor(Color.WHITE);
                    tv_handle.setTextColor(Color.parseColor("#ff3096ff"));
                    tv_nohandle.setBackgroundResource(R.drawable.icon_handler_right);
                    tv_handle.setBackgroundResource(R.drawable.icon_nohandler_left);
                    list.clear();
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    pageNum = 1;
                    initData(pageNum);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the activity's list rather than the adapter's data; this works because
                // both hold the same rows in the same order.
                AgentAfterSaleBean.ResultBeanBean.DataListBean dataListBean = list.get(position);
                String salesServiceType = dataListBean.getSalesServiceType();
                Intent intent = new Intent();
                intent.putExtra("statu", dataListBean.getHandleFlag());
                intent.putExtra("mchtName", dataListBean.getMchtName());
                intent.putExtra("mobileNo", dataListBean.getMobileNo());
                intent.putExtra("mchtCd", dataListBean.getMchtCd());
                intent.putExtra("snNo", dataListBean.getSnNo());
                intent.putExtra("snActivationDate", dataListBean.getSnActivationDate());
                intent.putExtra("orderNumber", dataListBean.getOrderNumber());
                intent.putExtra("salesServiceType", salesServiceType);
                intent.putExtra("useNumber", dataListBean.getUseNumber());
                intent.putExtra("id", dataListBean.getId());
                intent.putExtra("update", dataListBean.getUpdateTime());

                // Picks the detail screen from the row's type. Types "3" and "4" carry extra
                // fields. Any other value leaves the intent with no target class.
                if ("1".equals(salesServiceType)) {
                    intent.setClass(AgentAfterSaleActivity.this, AgentAfterSalePapertActivity.class);
                } else if ("2".equals(salesServiceType)) {
                    intent.setClass(AgentAfterSaleActivity.this, AgentAfterSaleFlowCardActivity.class);

                } else if ("3".equals(salesServiceType)) {
                    intent.putExtra("problemDetail", dataListBean.getProblemDetail());
                    intent.setClass(AgentAfterSaleActivity.this, AgentAfterSaleToolFaultActivity.class);
                } else if ("4".equals(salesServiceType)) {
                    intent.putExtra("transDate", dataListBean.getTransDate());
                    intent.putExtra("transBankNo", dataListBean.getTransBankNo());
                    intent.putExtra("transAmount", dataListBean.getTransAmount());
                    intent.putExtra("transType", dataListBean.getTransType());
                    intent.setClass(AgentAfterSaleActivity.this, AgentAfterSaleNoAccountActivity.class);
                }
                // Request code 0 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 0);
            }
        });


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each character change clears the list and requests page 1 again with the new
                // text as the order-number filter.
                orderNumber = s.toString();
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
    }

    class AfterSaleListAdapter extends BaseQuickAdapter<AgentAfterSaleBean.ResultBeanBean.DataListBean, BaseViewHolder> {

        public AfterSaleListAdapter() {
            // Starts with no data; rows arrive later through setNewData and addData from
            // onSuccess.
            super(R.layout.item_vip_aftersale_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Bound holders are marked not recyclable, so a row's views are never reused for
            // another row. Fields skipped below for empty values keep the layout's text instead of
            // another row's.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentAfterSaleBean.ResultBeanBean.DataListBean item) {
            // Empty names or times are not set, so the layout's own text stays in those views.
            String type = item.getSalesServiceName();
            if (!TextUtils.isEmpty(type)) {
                helper.setText(R.id.tv_aftersale_style, type);
            }
            String date = item.getCreateTime();
            if (!TextUtils.isEmpty(date)) {
                helper.setText(R.id.tv_aftersale_time, date);
            }

            String handleFlag = item.getHandleFlag();
            // Only "0" gets the first label and the orange color; every other value, null
            // included, gets the second label and the blue color.
            if ("0".equals(handleFlag)) {
                helper.setText(R.id.tv_aftersale_statu, "待处理");
                helper.setTextColor(R.id.tv_aftersale_statu, Color.parseColor("#FFA358"));
            } else {
                helper.setText(R.id.tv_aftersale_statu, "已处理");
                helper.setTextColor(R.id.tv_aftersale_statu, Color.parseColor("#3096FF"));
            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when a detail screen started with request code 0 returns result
        // code 11; other results leave the list as it is.
        if (requestCode == 0 && resultCode == 11) {
            list.clear();
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            pageNum = 1;
            initData(pageNum);
        }
    }

    /**
     * 显示问题类型筛选的PopupWindow
     */
    private void ShowPopupDate(RelativeLayout rl_right) {

        // Parallel lists: index i covers rl_(i+1), so rl_1 is index 0 and rl_5 is index 4, which
        // matches the indices passed to changTvAndIv.
        final ArrayList<TextView> list_tv = new ArrayList<>();
        final ArrayList<ImageView> list_iv = new ArrayList<>();

        LayoutInflater layoutInflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView1 = layoutInflater1.inflate(R.layout.popuwindow_after_salel, null);
        TextView tv1 = (TextView) contentView1.findViewById(R.id.tv1);
        TextView tv2 = (TextView) contentView1.findViewById(R.id.tv2);
        TextView tv3 = (TextView) contentView1.findViewById(R.id.tv3);
        TextView tv4 = (TextView) contentView1.findViewById(R.id.tv4);
        TextView tv5 = (TextView) contentView1.findViewById(R.id.tv5);
        list_tv.add(tv1);
        list_tv.add(tv2);
        list_tv.add(tv3);
        list_tv.add(tv4);
        list_tv.add(tv5);

        ImageView iv1 = (ImageView) contentView1.findViewById(R.id.iv1);
        ImageView iv2 = (ImageView) contentView1.findViewById(R.id.iv2);
        ImageView iv3 = (ImageView) contentView1.findViewById(R.id.iv3);
        ImageView iv4 = (ImageView) contentView1.findViewById(R.id.iv4);
        ImageView iv5 = (ImageView) contentView1.findViewById(R.id.iv5);
        list_iv.add(iv1);
        list_iv.add(iv2);
        list_iv.add(iv3);
        list_iv.add(iv4);
        list_iv.add(iv5);

        RelativeLayout rl_1 = (RelativeLayout) contentView1.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = (RelativeLayout) contentView1.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = (RelativeLayout) contentView1.findViewById(R.id.rl_3);
        RelativeLayout rl_4 = (RelativeLayout) contentView1.findViewById(R.id.rl_4);
        RelativeLayout rl_5 = (RelativeLayout) contentView1.findViewById(R.id.rl_5);

        // A new popup is inflated on each opening. The transparent ColorDrawable gives it a
        // background, which the outside-touch dismissal relies on.
        final PopupWindow popuWindow1 = new PopupWindow(contentView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popuWindow1.setBackgroundDrawable(cd);

        // Called with 0.4 here and paired with 1.0 in the dismiss listener, so every way of
        // closing the popup restores the value.
        changeAlpha(0.4f);

        // 设置点击popupWindow外屏幕其它地方消失
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        // The content is measured before showing, so getMeasuredWidth below has a value before the
        // popup has been laid out.
        popuWindow1.getContentView().measure(makeDropDownMeasureSpec(popuWindow1.getWidth()),
                makeDropDownMeasureSpec(popuWindow1.getHeight()));

        int buttonWidth = rl_right.getWidth();
        int popupwindowWidth = popuWindow1.getContentView().getMeasuredWidth();
        // Lines up the popup's right edge with the button's: a 200px button and a 320px popup give
        // xOff -120, shifting the popup left from the button's start.
        int xOff = buttonWidth - popupwindowWidth;

        // The -20 vertical offset pulls the popup up, overlapping the bottom of the title bar
        // slightly.
        PopupWindowCompat.showAsDropDown(popuWindow1, rl_right, xOff, -20, Gravity.START);
        popuWindow1.update();
        // Re-highlights the previously chosen row stored in the position field, so reopening shows
        // the current filter.
        changTvAndIv(position, list_tv, list_iv);
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
            }
        });

        // The last row sets type "4" and highlights index 4; the rows above follow the same
        // pattern down to rl_2 with type "1".
        rl_5.setOnClickListener(new BaseOnClickListener(this){
            @Override
            public void OnAnimClick(View v) {
                salesServiceType = "4";
                changTvAndIv(4, list_tv, list_iv);
                popuWindow1.dismiss();
                flashData();
            }
        });

        rl_4.setOnClickListener(new BaseOnClickListener(this){
            @Override
            public void OnAnimClick(View v) {
                salesServiceType = "3";
                changTvAndIv(3, list_tv, list_iv);
                popuWindow1.dismiss();
                flashData();
            }
        });

        rl_3.setOnClickListener(new BaseOnClickListener(this){
            @Override
            public void OnAnimClick(View v) {
                salesServiceType = "2";
                changTvAndIv(2, list_tv, list_iv);
                popuWindow1.dismiss();
                flashData();
            }
        });

        rl_2.setOnClickListener(new BaseOnClickListener(this){
            @Override
            public void OnAnimClick(View v) {
                salesServiceType = "1";
                changTvAndIv(1, list_tv, list_iv);
                popuWindow1.dismiss();
                flashData();
            }
        });

        // The first row clears the type filter, so the request sends an empty salesServiceType.
        rl_1.setOnClickListener(new BaseOnClickListener(this){
            @Override
            public void OnAnimClick(View v) {
                salesServiceType = "";
                changTvAndIv(0, list_tv, list_iv);
                popuWindow1.dismiss();
                flashData();
            }
        });

    }

    /**
     * Shared reset for a filter change: empties the rows, hands the now-empty list to the adapter
     * so the screen clears at once, then requests page 1.
     */
    private void flashData() {
        list.clear();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        pageNum = 1;
        initData(pageNum);
    }


    /**
     * Loops over the image list's size, so both lists must have the same length. One row gets the
     * selected color and icon, the rest the unselected ones; an out-of-range position leaves all
     * rows unselected but is still stored.
     */
    private void changTvAndIv(int position, ArrayList<TextView> list_tv, ArrayList<ImageView> list_iv) {
        for (int i = 0; i < list_iv.size(); i++) {
            if (i == position) {
                list_tv.get(i).setTextColor(Color.parseColor("#333333"));
                list_iv.get(i).setImageResource(R.drawable.yejifenxi_day_select);
            } else {
                list_tv.get(i).setTextColor(Color.parseColor("#999999"));
                list_iv.get(i).setImageResource(R.drawable.yejifenxi_day_noselect);
            }
        }
        this.position = position;

    }

}
