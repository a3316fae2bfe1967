/*
 * Shows a paged list of terminals that match the search filters passed in the intent, and opens
 * the bind or unbind screen for a row. Each onResume resets to page 1 and requests it; scrolling
 * to the end raises pageNum and requests the next page. onSuccess merges each page into both the
 * list field and the adapter and sets the load-more footer. A tap on a row's status text picks the
 * screen by the row's serial number and passes mchtCd, serialNum and termId.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalBindListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TerminalBindListActivity extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tvEmpty;
    /**
     * Mirrors the adapter's rows so the click handler can look up a row by position; page 1
     * replaces it and later pages append.
     */
    List<TerminalBindListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * Page of the last request: load-more raises it before requesting, a failed later page lowers
     * it back, and onResume resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String mchtCd;
    private String mchtName;
    private String idCard;
    private String phoneNo;
    private ListAdapter adapter;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        Gson gson = new Gson();
        TerminalBindListEntity terminalBindListEntity = gson.fromJson(jsonData.toString(), TerminalBindListEntity.class);
        String code = terminalBindListEntity.getCode();
        if (code.equals("0000")) {
            TerminalBindListEntity.ResultBeanBean resultBean = terminalBindListEntity.getResultBean();
            if (resultBean != null) {
                List<TerminalBindListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();

                if (pageNum == 1) list.clear();
                if (dataList != null) list.addAll(dataList);
                if (dataList != null) {
                    int size = dataList.size();
                    // An empty page 1 swaps the list for the empty text; an empty later page only
                    // ends loading.
                    if (size == 0) {
                        if (pageNum == 1) {//第1页数据为空
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);

                        // A short page is the last one. With pageSize 10, page 1 holding 4 rows
                        // hides the end footer through loadMoreEnd(true), while page 3 holding 4
                        // rows appends them and shows the end footer through loadMoreEnd(false).
                        if (size < pageSize) {
                            //第一页如果不够一页就不显示没有更多数据布局
                            if (pageNum == 1) {
                                adapter.setNewData(dataList);
                                adapter.loadMoreEnd(true);
                            } else {
                                //以后的页都算作最后一页
                                adapter.addData(dataList);
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            // A full page of 10 rows leaves loading open so the next scroll asks
                            // for the following page.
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
            }
        } else {
            // On an error code a later page's increment is undone, so a retry asks for the same
            // page again; an error on page 1 only shows the toast.
            if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
            showToastComm(code, terminalBindListEntity.getDesc(), true);
        }
    }

    /**
     * Nothing is done here; replies are handled in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Reloading from page 1 on every resume refreshes the rows after returning from the bind or
     * unbind screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        initData(pageNum);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = R.layout.activity_terminal_bind_list;
        setContentView(layoutResID);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端绑定");
        setLeftPreShow(true);
        setIvRightShow(false);
        mchtCd = getIntent().getStringExtra("mchtCd");
        mchtName = getIntent().getStringExtra("mchtName");
        idCard = getIntent().getStringExtra("idCard");
        phoneNo = getIntent().getStringExtra("phoneNo");
        initView();
    }

    /**
     * The pageNum parameter shadows the field. Empty filters are left out, so blank fields, which
     * the search screen sends as empty strings, do not restrict the query.
     */
    private void initData(int pageNum) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        if (!TextUtils.isEmpty(mchtCd))
            addParams("mchtCd", "" + mchtCd);
        if (!TextUtils.isEmpty(mchtName))
            addParams("mchtName", "" + mchtName);
        if (!TextUtils.isEmpty(idCard))
            addParams("idCard", "" + idCard);
        if (!TextUtils.isEmpty(phoneNo))
            addParams("phoneNo", "" + phoneNo);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryTerminalByAgentHandler", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });

        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_status_dsc is registered as a child click in convert. A serial number
                // that is non-empty and not "YJ" opens the unbind screen; otherwise the bind
                // screen opens, reading mchtCd and termId from this bundle.
                if (view.getId() == R.id.tv_status_dsc) {
                    String sn = list.get(position).getSerialNum();
                    String mchtCd = list.get(position).getMchtCd();

                    Bundle bundle = new Bundle();
                    bundle.putString("mchtCd", mchtCd);
                    bundle.putString("serialNum", sn);
                    bundle.putString("termId", list.get(position).getTermId());

                    if (!TextUtils.isEmpty(sn) && !"YJ".equals(sn))
                        startActivity(TerminalUnbindActivity.class, bundle);//解除绑定
                    else
                        startActivity(TerminalBindActivity.class, bundle);//绑定
                }
            }
        });
    }

    /**
     * Starts with no data; onSuccess fills it through setNewData and addData.
     */
    public class ListAdapter extends BaseQuickAdapter<TerminalBindListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_terminal_bind_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TerminalBindListEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            String name = item.getName();
            // Names over 11 characters are cut to their first 11 plus "...", so a 14-character
            // name shows 11 characters and the dots.
            if (name.length() > 11) {
                name = name.substring(0, 11) + "...";
            }
            helper.setText(R.id.tv_name, name);
            helper.setText(R.id.tv_phone, "手机账号: " + Utils.hidePhoneNo(item.getPhoneNo()));
            helper.setText(R.id.tv_terminal_no, "终端号: " + item.getTermId());
            helper.addOnClickListener(R.id.tv_status_dsc);
            String sn = item.getSerialNum();
            TextView tv_status_dsc = helper.getView(R.id.tv_status_dsc);
            // Same unbound test as the click handler, so the label matches the screen it opens; an
            // unbound row shows an empty SN.
            if (TextUtils.isEmpty(sn) || "YJ".equals(sn)) {//没绑定
                tv_status_dsc.setText("终端绑定");
                tv_status_dsc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tv_status_dsc.getPaint().setAntiAlias(true);
                helper.setText(R.id.tv_sn, "SN: ");
            } else {
                tv_status_dsc.setText("解除绑定");
                tv_status_dsc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tv_status_dsc.getPaint().setAntiAlias(true);
                helper.setText(R.id.tv_sn, "SN: " + sn);
            }

        }

    }

}
