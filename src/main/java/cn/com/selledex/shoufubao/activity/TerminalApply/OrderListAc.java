/*
 * Shows the logged-in agent's terminal orders as a paged list, filtered by a status tab and
 * switched between two request handlers by the rb1 and rb2 buttons. Every load goes through
 * initData, which posts pageNum, pageSize, agentId and orderType and picks the handler from isMy.
 * The reply comes back in onSuccess under that tag, where it fills the three count badges and
 * either replaces or appends the adapter's rows. The load-more listener raises pageNum before it
 * asks for the next page, and onSuccess lowers it again when that page fails, so pageNum stays on
 * the last page that arrived. Any other tag is the reply to a receipt confirmation sent from a
 * row, and a success there reloads from page 1.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.share.RxUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

public class OrderListAc extends AbstractBaseActivity {

    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tvState0)
    TextView tvState0;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tvState1)
    TextView tvState1;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.tvState2)
    AppCompatTextView tvState2;
    @BindView(R.id.tv_state_count0)
    AppCompatTextView tvStateCount0;
    @BindView(R.id.tv_state_count1)
    AppCompatTextView tvStateCount1;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.tv_state_count2)
    TextView tvStateCount2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;
    /**
     * Created in initView, which onCreate runs before onResume sends the first request, so
     * onSuccess always finds it set.
     */
    private ListAdapter adapter;
    /**
     * 1-based page being requested. Tab clicks and onResume reset it to 1, load-more increments
     * it, and a failed later page decrements it.
     */
    private int pageNum = 1;
    /**
     * Sent with each request and compared with the returned row count: fewer than 10 rows marks
     * the last page.
     */
    private int pageSize = 10;
    private String isFahuo = "";
    /**
     * Filter sent as the orderType parameter: "" for the first tab, "1" or "2" for the other two.
     * It survives switching between rb1 and rb2.
     */
    private String orderType = "";
    /**
     * Selects the request handler in initData and the row layout in convert. rb1 sets it to false
     * and rb2 sets it to true.
     */
    private boolean isMy=false;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        // Both list handlers reply in the ApplyEntity shape. Every other tag is handled as a
        // receipt-confirmation reply.
        if ("terminalOrderQueryHandler".equals(tag)||"terminalMyOrderHandler".equals(tag)) {
            Gson gson = new Gson();
            ApplyEntity applyEntity = gson.fromJson(jsonData.toString(), ApplyEntity.class);
            String code = applyEntity.getCode();
            if (code.equals("0000")) {
                ApplyEntity.ResultBeanBean resultBean = applyEntity.getResultBean();
                if (resultBean != null) {
                    // The page's rows and all three counters come from the first element of
                    // dataList.
                    ApplyEntity.ResultBeanBean.DataListBean dataListBean = resultBean.getDataList().get(0);
                    List<ApplyEntity.ResultBeanBean.DataListBean.DataBean> dataList = dataListBean.getData();
                    String orderTotalNumber = dataListBean.getOrderTotalNumber();
                    String orderSendNumber = dataListBean.getOrderSendNumber();
                    String orderHaveNumber = dataListBean.getOrderHaveNumber();
                    // A count of "0" clears the badge instead of showing a zero.
                    if (!"0".equals(orderTotalNumber)) {
                        tvStateCount0.setText( orderTotalNumber);
                    } else {
                        tvStateCount0.setText("");
                    }
                    if (!"0".equals(orderSendNumber)) {
                        tvStateCount1.setText(orderSendNumber);
                        // Relabels rb1 whenever the second count is non-zero. The else branch does
                        // not change the label back.
                        rb1.setText("申请查询");
                    } else {
                        tvStateCount1.setText("");
                    }
                    if (!"0".equals(orderHaveNumber)) {
                        tvStateCount2.setText( orderHaveNumber);
                    }   else {
                        tvStateCount2.setText("");
                    }
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty first page returns before the adapter is touched, so the
                        // previous rows stay in the adapter but are hidden behind the empty text.
                        if (size == 0 && pageNum == 1) {
                            rv.setVisibility(View.GONE);
                            tv_nothing.setVisibility(View.VISIBLE);
                            tv_nothing.setText("暂无数据");
                            return;
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            tv_nothing.setVisibility(View.GONE);
                        }
                        // Example with pageSize 10: page 1 returns 7 rows, so setNewData is called
                        // and loadMoreEnd(true) hides the end footer; page 3 returns 4 rows, so
                        // they are appended and the end footer is shown. A full page of 10 keeps
                        // load-more open, and the next page may then come back short or empty.
                        if (size < pageSize) {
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
                    } else {
                        // A null list on page 1 hides the list and shows the empty text; on later
                        // pages it ends load-more so the footer stops asking for pages.
                        if (pageNum == 1) {
                            rv.setVisibility(View.GONE);
                            tv_nothing.setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter.loadMoreEnd(false);
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                // The same undo applies to a non-"0000" code. The empty text is also shown, but rv
                // keeps its current visibility.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                tv_nothing.setVisibility(View.VISIBLE);
            }
        } else {
            // This BaseEntity comes from the newversion.entity package. The only shown sender of
            // another tag is the confirm button in the row dialog.
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("成功", false);
                // Reloads the first page with the current filter so the confirmed order shows its
                // new status.
                pageNum = 1;
                initData(1, orderType);
            } else {
                showToast("" + baseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_list);
        // Binding must come before initView, which uses rv.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "订单查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and every time the screen comes back to the front, for example after
        // OrderDetailAc closes, so the list and counts are fetched again from page 1.
        pageNum = 1;
        initData(1, orderType);
    }

    @OnClick({R.id.rb1, R.id.rb2,            R.id.tvState0, R.id.tvState1, R.id.tvState2,})
    public void click(View v) {
        //连续点击处理,防止指令频繁发送
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rb1:
                // rb1 and rb2 switch only the handler and keep the current orderType filter.
                isMy=false;
                pageNum=1;
                // Scrolling to the top before reloading means the new first page is shown from its
                // start.
                rv.smoothScrollToPosition(0);
                initData(pageNum, orderType);
                break;
            case R.id.rb2:
                isMy=true;
                pageNum=1;
                rv.smoothScrollToPosition(0);
                initData(pageNum, orderType);
                break;
            // Each status tab shows only its own underline, colours its label with
            // item_role_name_color1 and the other labels with item_role_name_color, stores its
            // filter, then reloads page 1.
            case R.id.tvState0:
                isFahuo = "";
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.INVISIBLE);
                tvLine3.setVisibility(View.INVISIBLE);
                tvState0.setTextColor(getResources().getColor(R.color.item_role_name_color1));
                tvState1.setTextColor(getResources().getColor(R.color.item_role_name_color));
                tvState2.setTextColor(getResources().getColor(R.color.item_role_name_color));
                orderType = "";
                pageNum=1;
                rv.smoothScrollToPosition(0);
                initData(pageNum, orderType);
                break;
            case R.id.tvState1:
                isFahuo = "1";
                tvLine1.setVisibility(View.INVISIBLE);
                tvLine2.setVisibility(View.VISIBLE);
                tvLine3.setVisibility(View.INVISIBLE);
                tvState0.setTextColor(getResources().getColor(R.color.item_role_name_color));
                tvState1.setTextColor(getResources().getColor(R.color.item_role_name_color1));
                tvState2.setTextColor(getResources().getColor(R.color.item_role_name_color));
                orderType = "1";
                pageNum=1;
                rv.smoothScrollToPosition(0);
                initData(pageNum, orderType);
                break;
            case R.id.tvState2:
                isFahuo = "2";
                tvLine1.setVisibility(View.INVISIBLE);
                tvLine2.setVisibility(View.INVISIBLE);
                tvLine3.setVisibility(View.VISIBLE);
                tvState0.setTextColor(getResources().getColor(R.color.item_role_name_color));
                tvState1.setTextColor(getResources().getColor(R.color.item_role_name_color));
                tvState2.setTextColor(getResources().getColor(R.color.item_role_name_color1));
                orderType = "2";
                pageNum=1;
                rv.smoothScrollToPosition(0);
                initData(pageNum, orderType);
                break;
        }
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Maps the adapter's loading, failed and ended footer states to views inside
        // activity_load_end1.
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
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments the field, not a copy, so onSuccess can undo it if this page fails.
                pageNum++;
                initData(pageNum, orderType);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Queues the parameters with addParams and sends them with sendRequestForCallback, whose reply
     * reaches onSuccess with the same tag. The pageNum parameter hides the field, and every caller
     * passes the field. SfbApplication.mUser must be set.
     */
    private void initData(int pageNum, String orderType) {
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("agentId", "" + SfbApplication.mUser.getId());
        addParams("orderType", orderType);
        // Either handler's reply is handled by the same list branch in onSuccess.
        if(isMy){
            sendRequestForCallback("terminalMyOrderHandler", R.string.progress_dialog_text_loading);
        }else{
            sendRequestForCallback("terminalOrderQueryHandler", R.string.progress_dialog_text_loading);
        }

    }

    /**
     * Binds DataBean rows to item_order_list. It starts with no data, and onSuccess fills it.
     */
    private class ListAdapter extends BaseQuickAdapter<ApplyEntity.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_order_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Stops the RecyclerView from reusing this row view for another item. convert
            // subscribes a new click handler each time it binds, and this keeps those handlers on
            // the view of a single item.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyEntity.ResultBeanBean.DataListBean.DataBean item) {
            // Shows only the first ten characters of createDt, so that string must be at least ten
            // characters long.
            helper.setText(R.id.tv_time, "下单时间： "+item.getCreateDt().substring(0,10))
                   .setText(R.id.tv_type, "机具类型： "+item.getTerminalType())
                  .setText(R.id.tv_num, "机具数量："+item.getTerminalNumber());
            String status=item.getStatus();
            // For rb2's list, only status "2" shows the receipt button. Statuses "1" and "3" hide
            // it, and any other status leaves the status text and button as the layout has them.
            if(isMy){
                if("1".equals(status)){
                    helper.setText(R.id.tv_status, "待发货");
                    TextView tv_switch = helper.getView(R.id.tv_switch);
                    tv_switch.setVisibility(View.GONE);
                }else if("2".equals(status)){
                    helper.setText(R.id.tv_status, "待收货");
                    TextView tv_switch = helper.getView(R.id.tv_switch);
                    tv_switch.setVisibility(View.VISIBLE);
                    tv_switch.setText("收货");
                }else if("3".equals(status)){
                    helper.setText(R.id.tv_status, "订单完成");
                    TextView tv_switch = helper.getView(R.id.tv_switch);
                    tv_switch.setVisibility(View.GONE);
                }
                // Takes at most one click per 500 ms. The click opens a confirmation dialog that
                // cannot be dismissed by back or an outside touch, so one of its two buttons must
                // be pressed.
                RxUtils.clickView(helper.getView(R.id.tv_switch))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<View>() {
                            @Override
                            public void call(View view) {
                                    BounceTopEnter mBasIn = new BounceTopEnter();
                                    SlideBottomExit mBasOut = new SlideBottomExit();final NormalDialog dialog = new NormalDialog(mContext);
                                    dialog.content("您要确认收货吗？")
                                            .style(1)
                                            .btnText("确定", "取消")
                                            .isTitleShow(false)
                                            .showAnim(mBasIn)
                                            .dismissAnim(mBasOut)
                                            .show();
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.setOnBtnClickL(
                                            new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    dialog.dismiss();
                                                    // The parameters are added to the activity's
                                                    // request, and the reply reaches the non-list branch
                                                    // of onSuccess.
                                                    addParams("orderNo", "" + item.getOrderNo());
                                                    addParams("agentId", "" + item.getAgentId());
                                                    sendRequestForCallback("terminalConfirmOrderHandler", R.string.progress_dialog_text_loading);
                                                }
                                            }, new OnBtnClickL() {
                                                @Override
                                                public void onBtnClick() {
                                                    dialog.dismiss();
                                                }
                                            });
                            }
                            });
            }else{
                // For rb1's list, only status "1" shows the button, labelled as shipping, and it
                // opens OrderDetailAc with the row's orderNo.
                if("1".equals(status)){
                    helper.setText(R.id.tv_status, "待发货");
                    TextView tv_switch = helper.getView(R.id.tv_switch);
                    tv_switch.setVisibility(View.VISIBLE);
                    tv_switch.setText("发货");
                }else if("2".equals(status)){
                    helper.setText(R.id.tv_status, "待收货");
                    TextView tv_switch = helper.getView(R.id.tv_switch);
                    tv_switch.setVisibility(View.GONE);
                }else if("3".equals(status)){
                    helper.setText(R.id.tv_status, "订单完成");
                    TextView tv_switch = helper.getView(R.id.tv_switch);
                    tv_switch.setVisibility(View.GONE);
                }
                RxUtils.clickView(helper.getView(R.id.tv_switch))
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<View>() {
                            @Override
                            public void call(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", item.getOrderNo());
                                startActivity(OrderDetailAc.class, bundle);
                            }
                        });
            }
        }
    }
}
