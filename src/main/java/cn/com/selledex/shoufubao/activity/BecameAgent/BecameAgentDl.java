/*
 * Shows the agent applications tied to the logged-in user as a paged list, filtered by contact
 * status, and lets the user mark an uncontacted applicant as contacted. Each load stacks paging
 * and filter parameters through addParams and sends them under the tag queryApplyAgentHandler.
 * onSuccess then either replaces the adapter data (page 1) or appends to it (later pages), and
 * tells the adapter whether more pages may follow. The fields pageNum, applyFlag and position are
 * shared by the popup filter, the load-more listener and the status-update flow. Any change of
 * filter or status resets pageNum to 1 before reloading.
 */
package cn.com.selledex.shoufubao.activity.BecameAgent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 成为代理商的 点击查看
 */
public class BecameAgentDl extends AbstractBaseActivity {

    ImageView ivLeft;
    TextView tvType;
    RecyclerView rv;
    TextView tvNothing;
    /**
     * Adapter built in initView; onSuccess and the load-more callback both depend on it existing,
     * so initView must run before the first response arrives.
     */
    private ListAdapter adapter;
    /**
     * One-based page of the next or last request; incremented by load-more, reset to 1 on filter
     * or status change, and decremented again when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server and compared with each response size to decide whether more
     * pages may exist.
     */
    private int pageSize = 10;
    /**
     * Index (0 all, 1 contacted, 2 uncontacted) of the filter row highlighted when the popup
     * opens.
     */
    private int position = 0;
    /**
     * Starts true and is set false by the contacted or uncontacted rows; the "all" row only
     * reloads while it is false.
     */
    private boolean isselect7 = true;
    /**
     * Filter value sent as applyFlag: "" for all, "1" for contacted, "0" for uncontacted, matching
     * the labels set in ShowPopupDate.
     */
    private String applyFlag = "";

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Both this screen's request tags end up here: queryApplyAgentHandler fills the list, and any
     * other tag is treated as the status update.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
       /*pageNum 页数
        pageSize 每店条数
        * */
        //查询 申请人
        if ("queryApplyAgentHandler".equals(tag)) {
            Gson gson = new Gson();
            BeacameAgentDlEntity beacameAgentDlEntity = gson.fromJson(jsonData.toString(), BeacameAgentDlEntity.class);
            String code = beacameAgentDlEntity.getCode();
            // Only code "0000" counts as a successful query; a null resultBean yields no UI change
            // at all.
            if (code.equals("0000")) {

                BeacameAgentDlEntity.ResultBeanBean resultBean = beacameAgentDlEntity.getResultBean();
                if (resultBean != null) {
                    List<BeacameAgentDlEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    if (dataList != null) {
                        int size = dataList.size();
                        //没有数据
                        if (size == 0 && pageNum == 1) {
                            rv.setVisibility(View.GONE);
                            tvNothing.setVisibility(View.VISIBLE);
                            tvNothing.setText("暂无数据");
                            return;
                        }
                        rv.setVisibility(View.VISIBLE);
                        tvNothing.setVisibility(View.GONE);

                        //不到10条
                        if (size < pageSize) {
                            if (pageNum == 1) {
                                adapter.setNewData(dataList);
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.addData(dataList);
                                adapter.loadMoreEnd(false);
                            }
                        }
                        //刚到到10,不知道没了
                        else {
                            if (pageNum == 1) {
                                adapter.setNewData(dataList);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.addData(dataList);
                                adapter.loadMoreComplete();
                            }
                        }

                    } else {
                        //返回 json 是null
                        if (pageNum == 1) {
                            tvNothing.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            adapter.loadMoreEnd(false);
                        }

                    }

                }
            } else {
                tvNothing.setVisibility(View.VISIBLE);
                // Rolling pageNum back means the retry from the fail view asks for the same page
                // again instead of skipping it.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }

            }

        } else {
            //改状态
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            // After a status change succeeds, the list reloads from page 1 with the current filter
            // so the changed row shows its new state.
            if ("0000".equals(baseEntity.getCode())) {
                showToast("成功", false);
                pageNum = 1;
                initData(pageNum, applyFlag);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_beacme_agent_dl);
        ButterKnife.bind(this);
        initView();
        pageNum = 1;
        // First load uses page 1 and the initial empty filter, i.e. all applications.
        initData(1, applyFlag);

        tvType.setOnClickListener(new BaseOnClickListener(context) {
            @Override
            public void OnAnimClick(View view) {
                ShowPopupDate(tvType);

            }
        });
    }

    /**
     * 处理点击事件
     *
     * @param view
     */
    public void click(View view) {
        // AntiShake.check on the view id drops repeated taps it reports as too fast.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 选择联系状态的弹框
     *
     * @param rl_select_day
     */
    private void ShowPopupDate(TextView rl_select_day) {
        ArrayList<TextView> list_tv = new ArrayList<>();
        ArrayList<ImageView> list_iv = new ArrayList<>();
        View contentView1 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popuwindow_select_contact, null);
        TextView tv1 = contentView1.findViewById(R.id.tv1);
        TextView tv2 = contentView1.findViewById(R.id.tv2);
        TextView tv3 = contentView1.findViewById(R.id.tv3);
        list_tv.add(tv1);
        list_tv.add(tv2);
        list_tv.add(tv3);
        ImageView iv1 = contentView1.findViewById(R.id.iv1);
        ImageView iv2 = contentView1.findViewById(R.id.iv2);
        ImageView iv3 = contentView1.findViewById(R.id.iv3);
        list_iv.add(iv1);
        list_iv.add(iv2);
        list_iv.add(iv3);

        RelativeLayout rl_1 = contentView1.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = contentView1.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = contentView1.findViewById(R.id.rl_3);

        PopupWindow popuWindow1 = new PopupWindow(contentView1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable plus outside-touchable and focusable lets a touch outside the
        // popup dismiss it.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow1.setBackgroundDrawable(cd);
        // Keeps the window at full opacity; the dismiss listener sets the same value again.
        changeAlpha(1.0f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        /**获取自身的长宽高*/
        popuWindow1.getContentView().measure(makeDropDownMeasureSpec(popuWindow1.getWidth()), makeDropDownMeasureSpec(popuWindow1.getHeight()));
        // Right-aligns the popup with the anchor: an anchor 300 px wide and content measured at
        // 120 px gives offsetX 180.
        int offsetX = rl_select_day.getWidth() - popuWindow1.getContentView().getMeasuredWidth();

        PopupWindowCompat.showAsDropDown(popuWindow1, rl_select_day, offsetX, 0, Gravity.START);
        popuWindow1.update();

        changTvAndIv(position, list_tv, list_iv);
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });
        // Each row click updates the highlight, closes the popup, stores the filter in position
        // and applyFlag, resets to page 1, scrolls to the top and reloads.
        rl_3.setOnClickListener(new BaseOnClickListener(context) {
            @Override
            public void OnAnimClick(View view) {
                isselect7 = false;
                changTvAndIv(2, list_tv, list_iv);
                popuWindow1.dismiss();
                position = 2;
                tvType.setText("未联系");
                applyFlag = "0";
                pageNum = 1;
                // Scrolling back to the top goes with the reload, since page 1 replaces the list
                // contents.
                rv.smoothScrollToPosition(0);
                initData(pageNum, applyFlag);

            }
        });
        rl_2.setOnClickListener(new BaseOnClickListener(context) {
            @Override
            public void OnAnimClick(View view) {
                isselect7 = false;
                changTvAndIv(1, list_tv, list_iv);
                popuWindow1.dismiss();
                position = 1;
                tvType.setText("已联系");
                applyFlag = "1";
                pageNum = 1;
                rv.smoothScrollToPosition(0);
                initData(pageNum, applyFlag);
            }
        });
        rl_1.setOnClickListener(new BaseOnClickListener(context) {
            @Override
            public void OnAnimClick(View view) {
                // Before either other row has been chosen, selecting "all" does nothing, because
                // the list already shows all.
                if (!isselect7) {
                    position = 0;
                    changTvAndIv(0, list_tv, list_iv);
                    popuWindow1.dismiss();
                    tvType.setText("全部");
                    applyFlag = "";
                    pageNum = 1;
                    rv.smoothScrollToPosition(0);
                    initData(pageNum, applyFlag);
                }
            }
        });
    }

    /**
     * Highlights entry position in the parallel text and icon lists and greys the rest; the two
     * lists must be the same length and in the same order.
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

    }


    @Override
    public void changeAlpha(float alpha) {
        // Casts context to Activity, so context must be this activity or another Activity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);

    }

    //初始化 列表
    private void initView() {
        adapter = new ListAdapter();
        // Custom load-more footer; the ids returned must exist in the activity_load_end1 layout so
        // the adapter can switch between loading, failed and end views.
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
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Scrolling to the footer bumps pageNum before the request, so a failed page is undone in
        // onSuccess by decrementing it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum, applyFlag);

            }
        });


        rv.setAdapter(adapter);


    }

    /**
     * The parameter shadows the pageNum field, so the caller chooses the page; the response comes
     * back in onSuccess under tag queryApplyAgentHandler.
     */
    private void initData(int pageNum, String type) {
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        // SfbApplication.mUser must be set, or this line throws before the request is sent.
        addParams("id", SfbApplication.mUser.getId() + "");
        addParams("applyFlag", type + "");
        sendRequestForCallback("queryApplyAgentHandler", R.string.progress_dialog_text_loading);

    }


    /**
     * Binds one application per row and, for uncontacted rows only, wires the status label to a
     * confirm dialog that sends the status update.
     */
    private class ListAdapter extends BaseQuickAdapter<BeacameAgentDlEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_became_dl, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Stops the holder from being recycled, so a row view that got a click subscription in
            // convert is not reused for another item.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, BeacameAgentDlEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_name, "名称： " + item.getRealName())
                    .setText(R.id.tv_num, "意向采购： " + item.getBuyNumber() + "台")
                    .setText(R.id.tv_phone, "电话号： " + item.getPhoneNo())
                    .setText(R.id.tv_time, item.getCreateDt() + "");

            // Only "1" counts as contacted; any other value, null included, shows the uncontacted
            // style and the clickable label.
            String applyFlag = item.getApplyFlag();
            TextView tv_status = helper.getView(R.id.tv_status);
            if ("1".equals(applyFlag)) {
                tv_status.setText("已联系");
                tv_status.setBackground(getResources().getDrawable(R.drawable.biankuang_lianxi_gray));
            } else {

                tv_status.setText("未联系");
                tv_status.setBackground(getResources().getDrawable(R.drawable.biankuang_lianxi));
                // throttleFirst lets only the first tap in each 500 ms window through, so a quick
                // double tap opens one dialog.
                RxUtils.clickView(helper.getView(R.id.tv_status)).throttleFirst(500, TimeUnit.MILLISECONDS).
                        subscribe(new Action1<View>() {
                            @Override
                            public void call(View view) {

                                BounceTopEnter mBasIn = new BounceTopEnter();
                                SlideBottomExit mBasOut = new SlideBottomExit();

                                final NormalDialog dialog = new NormalDialog(mContext);
                                dialog.content("您确定已联系申请人")
                                        .style(1)
                                        .btnText("确定", "取消")
                                        .isTitleShow(false)
                                        .showAnim(mBasIn)
                                        .dismissAnim(mBasOut)
                                        .show();
                                // Cancel on back and on outside touch is turned off, so the dialog
                                // closes only through its two buttons.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setOnBtnClickL(
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {

                                                dialog.dismiss();
                                                //去改状态
                                                addParams("id", item.getId() + "");
                                                sendRequestForCallback("updateApplyAgentHandler", R.string.progress_dialog_text_loading);
                                            }
                                        },
                                        new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                dialog.dismiss();
                                            }
                                        });
                            }


                        });
            }


        }

    }


}
