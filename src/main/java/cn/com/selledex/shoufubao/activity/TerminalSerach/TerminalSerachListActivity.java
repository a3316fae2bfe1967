/*
 * Shows the terminal query results as a paged list and copies a terminal's serial number on
 * request. onCreate reads the search filters from the launching Intent, builds the adapter with a
 * load-more listener and asks for page 1. requestData adds the filters and paging values as
 * parameters and sends them under the "queryTermSnInfoHandler" tag. The reply comes back through
 * onSuccess, which parses it with Gson and either replaces or appends the list and sets the
 * adapter's load-more state. The pageNum field is shared between the load-more listener and
 * onSuccess: it is raised before each later request and lowered again when that page fails, so a
 * retry asks for the same page.
 */
package cn.com.selledex.shoufubao.activity.TerminalSerach;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalSearchListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class TerminalSerachListActivity extends AbstractBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private TerminalSearchListAdapter adapter;
    /**
     * The page to request next, starting at 1; onSuccess reads it to decide between replacing and
     * appending.
     */
    private int pageNum = 1;
    /**
     * Used both as the requested page size and as the test for the last page: a reply shorter than
     * this means no further pages.
     */
    private int pageSize = 10;
    /**
     * These filter values come unchanged from the Intent extras and may be null when the caller
     * did not set them.
     */
    private String seachIsDirectly;
    private String seachSerialNum;
    private String seachPosBrand;
    private String seachPosName;
    private String seachIsBrand;
    private String seachIsUsed;
    private String seachAccountNo;
    private String seachAccountName;
    private String searchMinDate;
    private String searchIsAct;
    private String searchMaxDate;
    private String policyCode;


    @Override
    public void onSuccess(JSONObject jsonData, String tag)  {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("终端查询json=" + jsonData.toString());
        Gson g = new Gson();
        TerminalSearchListEntity terminalSearchListEntity = g.fromJson(jsonData.toString(), TerminalSearchListEntity.class);
        // Only code "0000" reaches the list handling. Any other code shows desc in tvEmpty; on a
        // later page it marks load-more as failed.
        if (terminalSearchListEntity.getCode().equals("0000")) {
            TerminalSearchListEntity.ResultBeanBean resultBeanBean = terminalSearchListEntity.getResultBean();
            // With a null resultBean nothing is updated, but a later page marks load-more as failed.
            if (resultBeanBean != null) {
                List<TerminalSearchListEntity.ResultBeanBean.DataListBean> dataList = resultBeanBean.getDataList();
                if (dataList != null) {
                    int size = dataList.size();
                    // An empty first page shows "暂无数据" and returns early. An empty later page does
                    // not stop here: with size 0 below pageSize it appends nothing and ends
                    // load-more.
                    if (size == 0 && pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        return;
                    }
                    tvEmpty.setVisibility(View.INVISIBLE);
                    // With pageSize 10, a first page of 7 items replaces the data and calls
                    // loadMoreEnd(true), which in BaseQuickAdapter hides the end footer; a third
                    // page of 7 is appended and calls loadMoreEnd(false), which leaves the footer
                    // showing.
                    if (size < pageSize) {
                        if (pageNum == 1) {
                            adapter.setNewData(dataList);
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.addData(dataList);
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        // A full page of 10 may have more behind it, so loadMoreComplete lets the
                        // next scroll trigger another request.
                        if (pageNum == 1) {
                            adapter.setNewData(dataList);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.addData(dataList);
                            adapter.loadMoreComplete();
                        }
                    }
                } else {
                    LogUtils.loge("pageNum=" + pageNum);
                    // A missing list on the first page shows the server's desc text; on a later
                    // page it just ends load-more.
                    if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(terminalSearchListEntity.getDesc());
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                }
            } else if (pageNum > 1) {
                // Undoing the increment made in onLoadMoreRequested means the next load-more
                // retries the page that failed.
                pageNum--;
                adapter.loadMoreFail();
            }
        } else {
            if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(terminalSearchListEntity.getDesc());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_serach_list);
        ButterKnife.bind(this);
        // Sets the header layout and title, shows the back control and hides the right-hand icon.
        initCustomActionBar(R.layout.include_header, "终端查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // getData and the searchIsAct read must both happen before requestData, since requestData
        // reads those fields.
        getData();
        pageNum=1;
        searchIsAct = getIntent().getStringExtra("searchIsAct");
        // The argument shadows the field of the same name inside requestData; the value passed is
        // the current page.
        requestData( pageNum);
    }

    private void getData() {
        seachIsDirectly = getIntent().getStringExtra("seachIsDirectly");
        seachSerialNum = getIntent().getStringExtra("seachSerialNum");
        seachPosBrand = getIntent().getStringExtra("seachPosBrand");
        seachPosName = getIntent().getStringExtra("seachPosName");
        seachIsBrand = getIntent().getStringExtra("seachIsBrand");
        seachIsUsed = getIntent().getStringExtra("seachIsUsed");
        seachAccountNo = getIntent().getStringExtra("seachAccountNo");
        seachAccountName = getIntent().getStringExtra("seachAccountName");
        searchMinDate = getIntent().getStringExtra("searchMinDate");
        searchMaxDate = getIntent().getStringExtra("searchMaxDate");
        policyCode = getIntent().getStringExtra("policyCode");
    }

    /**
     * Left empty; this screen does its reply handling in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void initView() {
        adapter = new TerminalSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Each load-more raises pageNum by one before the request, so page 1 is followed by a
        // request for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is incremented before the request and goes back when that page fails.
                pageNum++;
                requestData(pageNum);
            }
        });
        rv.setAdapter(adapter);
    }

    private void requestData(int pageNum) {
       // Paging values and the user's account number go into every request; most filters are added
       // only when non-empty.
       addParams("pageNum", pageNum + "");
       addParams("pageSize", pageSize + "");
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("seachIsDirectly",seachIsDirectly);
        if(!TextUtils.isEmpty(seachIsDirectly)){
            addParams("seachIsDirectly",seachIsDirectly);
        }
        if(!TextUtils.isEmpty(seachSerialNum)){
            addParams("seachSerialNum",seachSerialNum);
        }
        // Brand and model are left out when empty or equal to "不限", the choice that applies no
        // filter.
        if(!TextUtils.isEmpty(seachPosBrand) && !"不限".equals(seachPosBrand)){
            addParams("seachPosBrand",seachPosBrand);
        }
        if(!TextUtils.isEmpty(seachPosName) && !"不限".equals(seachPosName)){
            addParams("seachPosName",seachPosName);
        }
        if(!TextUtils.isEmpty(seachIsBrand)){
            addParams("seachIsBrand",seachIsBrand);
        }
        if(!TextUtils.isEmpty(seachIsUsed)){
            addParams("seachIsUsed",seachIsUsed);
        }
        if(!TextUtils.isEmpty(seachAccountNo)){
            addParams("seachAccountNo",seachAccountNo);
        }
        if(!TextUtils.isEmpty(seachAccountName)){
            addParams("seachAccountName",seachAccountName);
        }
        // These four are added as they are, even when the Intent did not supply them and they are
        // null.
        addParams("searchIsAct",searchIsAct);
        addParams("searchMinDate",searchMinDate);
        addParams("searchMaxDate",searchMaxDate);
        addParams("policyCode",policyCode);
        // The tag passed here is the one onSuccess receives, and the string resource supplies the
        // loading text.
        sendRequestForCallback("queryTermSnInfoHandler", R.string.progress_dialog_text_loading);
    }


    /**
     * An inner, non-static class so it can call the activity's getResources and getSystemService.
     */
    class TerminalSearchListAdapter extends BaseQuickAdapter<TerminalSearchListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public TerminalSearchListAdapter() {
            // Starts with no data; onSuccess fills it with setNewData or addData.
            super(R.layout.item_terminal_search_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TerminalSearchListEntity.ResultBeanBean.DataListBean item) {
            // The agent number is joined to an empty string, so a null value shows as the text
            // "null" instead of being passed to setText as null.
            helper.setText(R.id.tv_agentName, "" + item.getAgentNo())
                    .setText(R.id.tv_mercName, item.getAgentName())
                    .setText(R.id.tv_posBrand, item.getPosBrand() + " " + item.getPosName())
                    .setText(R.id.tv_serialNum, item.getSerialNum())
                    .setText(R.id.tv_policy,item.getFlagName())
                    .setText(R.id.tv_bindactivedate, item.getActiveDate())
                    .setText(R.id.tv_binddate, item.getBrandDt())
                    .setText(R.id.tv_enddate, item.getEndCheckDateStr())
                    .setText(R.id.tv_mercCode, item.getMercCode());
            TextView tv_isBind = helper.getView(R.id.tv_isBind);
            TextView tv_isUsed = helper.getView(R.id.tv_isUsed);
            TextView tv_tekId = helper.getView(R.id.tv_tekId);
            ImageView iv_bindStatu = helper.getView(R.id.iv_bindStatu);
            ImageView iv_effectiveStatu = helper.getView(R.id.iv_effectiveStatu);
            String isBind = item.getIsBind();
            tv_isBind.setText(isBind);
            // Any value other than "未绑定", null included, gets the bound icon and red text.
            if ("未绑定".equals(isBind)) {
                iv_bindStatu.setImageResource(R.drawable.snquery_item_unbind);
                tv_isBind.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                iv_bindStatu.setImageResource(R.drawable.snquery_item_bind);
                tv_isBind.setTextColor(getResources().getColor(R.color.color_ff3333));
            }
            String tekId = item.getTekId();
            // Only "是" counts as effective; every other value, null included, shows "无效" in grey.
            if ("是".equals(tekId)) {
                tv_tekId.setText("有效");
                tv_tekId.setTextColor(getResources().getColor(R.color.color_3096ff));
                iv_effectiveStatu.setImageResource(R.drawable.snquery_item_effective);
            } else {
                tv_tekId.setText("无效");
                tv_tekId.setTextColor(getResources().getColor(R.color.color_999999));
                iv_effectiveStatu.setImageResource(R.drawable.snquery_item_uneffective);
            }
            String isUsed = item.getIsUsed();
            tv_isUsed.setText(isUsed);
            // Only "已出库" gets the green style; any other value gets red text on the red
            // background.
            if ("已出库".equals(isUsed)) {
                tv_isUsed.setTextColor(getResources().getColor(R.color.color_b4df84));
                tv_isUsed.setBackgroundResource(R.drawable.bg_green_item_terminal_search_list);
            } else {
                tv_isUsed.setTextColor(getResources().getColor(R.color.color_ff2323));
                tv_isUsed.setBackgroundResource(R.drawable.bg_red_item_terminal_search_list);
            }
            // The listener is set again on each bind so it copies the serial number of the row
            // currently shown; the item is final to be used inside it.
            helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("",item.getSerialNum());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData );
                    // The serial number is now the primary clip, and a short toast confirms the
                    // copy.
                    Toast.makeText(TerminalSerachListActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
