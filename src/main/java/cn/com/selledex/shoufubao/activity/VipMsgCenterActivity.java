package cn.com.selledex.shoufubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.VipMsgBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Paged announcement list. Unread items are marked read on the server before their detail screen
 * opens.
 */
public class VipMsgCenterActivity extends AbstractBaseActivity {

    private VipMsgListAdapter adapter;
    private TextView tvEmpty;
    private RecyclerView rv;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds the unread item that was clicked, because the detail screen opens only once the
     * mark-as-read reply arrives.
     */
    private VipMsgBean.ResultBeanBean.DataListBean clickItem;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("saveAnnounceLogHandler".equals(tag)) {
            try {
                String irCode = jsonData.getString("code");
                if ("0000".equals(irCode)) {
                    Intent intent = new Intent();
                    intent.putExtra("title", clickItem.getTitle());
                    intent.putExtra("content", clickItem.getContent());
                    intent.putExtra("date", clickItem.getDtCreate());
                    intent.putExtra("id", clickItem.getId());
                    intent.setClass(VipMsgCenterActivity.this, VipMsgDetailActivity.class);
                    startActivity(intent);
                } else {
                    // On failure the raw code, not desc, is shown.
                    showToast(jsonData.getString("code"), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if ("queryAnnounceListHandler".equals(tag)) {
            Gson gson = new Gson();
            VipMsgBean vipMsgBean = gson.fromJson(jsonData.toString(), VipMsgBean.class);
            String stateCode = vipMsgBean.getCode();
            // Any code other than "0000" shows the server's desc in place of the list.
            if (stateCode.equals("0000")) {
                VipMsgBean.ResultBeanBean result = vipMsgBean.getResultBean();
                if (result != null) {
                    List<VipMsgBean.ResultBeanBean.DataListBean> dataLists = result.getDataList();
                    //第一页先清空，后续页追加
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataLists != null) {
                        list.addAll(dataLists);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    }
                    if (dataLists != null) {
                        int size = dataLists.size();
                        // An empty page 1 shows the empty text. An empty later page ends paging.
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
                            // Fewer items than the page size of 10 means this was the last page.
                            // For example, 7 items end paging, while exactly 10 allow another
                            // load.
                            if (size < pageSize) {
                                if (pageNum == 1) {   //第一页第一次加载，一页就显示完全，将适配器setNewData
                                    adapter.setNewData(dataLists);
                                    // Passing true hides the "no more" footer when everything fits
                                    // on the first page.
                                    adapter.loadMoreEnd(true);
                                } else { //不是第一页，一页就显示完全，将适配器addData
                                    adapter.addData(dataLists);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                if (pageNum == 1) { //第一页，但是未加载完，将适配器setNewData,并且可以上拉加载更多
                                    adapter.setNewData(dataLists);
                                    adapter.loadMoreComplete();
                                } else {//非第一页，可以上拉加载更多
                                    adapter.addData(dataLists);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                } else {
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(vipMsgBean.getDesc());
            }

        }
    }

    List<VipMsgBean.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCustomActionBar(R.layout.include_header_right_textview, "消息中心");
        setContentView(R.layout.activity_vipmsg);
        setLeftPreShow(true);
        initview();
    }

    private void initview() {
        rv = (RecyclerView) findViewById(R.id.rv);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new VipMsgListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is advanced before the request, so the reply is handled as a
                // later page and appended.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        //上拉加载更多的布局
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
        // Runs on every resume, so coming back from the detail screen queries the list again.
        initData(pageNum);
    }

    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("type", "1");
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        sendRequestForCallback("queryAnnounceListHandler", R.string.progress_dialog_text_loading);
    }

    class VipMsgListAdapter extends BaseQuickAdapter<VipMsgBean.ResultBeanBean.DataListBean, BaseViewHolder> {

        public VipMsgListAdapter() {
            super(R.layout.item_vipmsg_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are never reused, so each row keeps the click listener and item it was bound
            // with.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipMsgBean.ResultBeanBean.DataListBean item) {
            String readFlag = item.getReadFlag();
            // A readFlag other than "0" or "1" leaves the layout's default icon.
            if ("0".equals(readFlag)) {
                helper.setImageResource(R.id.iv_msg_statu, R.drawable.vip_msg_noread);
            } else if ("1".equals(readFlag)) {
                helper.setImageResource(R.id.iv_msg_statu, R.drawable.vip_msg_read);
            }
            String title = item.getTitle();
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_msg, title);
            }

            helper.setOnClickListener(R.id.rl_parent, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unread items ("0") go through saveAnnounceLogHandler first. Read items open
                    // the detail screen directly with the same extras.
                    if ("0".equals(item.getReadFlag())) {
                        clickItem = item;
                        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
                        addParams("contentIdList", item.getId());
                        sendRequestForCallback("saveAnnounceLogHandler", R.string.progress_dialog_text_loading);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("title", item.getTitle());
                        intent.putExtra("content", item.getContent());
                        intent.putExtra("date", item.getDtCreate());
                        intent.putExtra("id", item.getId());
                        intent.setClass(VipMsgCenterActivity.this, VipMsgDetailActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }


}
