/*
 * Lists terminals awaiting stock-in confirmation that match a date range and/or serial number
 * range handed over in the launching intent, and lets the user confirm all of them from one
 * button. The terminals load 20 per page into a RecyclerView. onCreate binds views, reads the
 * filters and builds the adapter in initView, then requests page 1; the adapter's load-more
 * callback bumps pageNum and requests again. onSuccess routes by tag: page results fill the
 * adapter and toggle the empty view, while a confirmation result shows a toast and closes the
 * screen after two seconds. pageNum is the paging state that success, failure and load-more all
 * adjust.
 */
package cn.com.selledex.shoufubao.activity.TerminalLaidIn;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.termlaidin.TermnalLaidInEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;

/**
 * 终端入库列表
 */
public class TerminalLaidInListActivity extends AbstractBaseActivity {

    RecyclerView rv;
    TextView tvEmpty;
    private TermnailListAdapter adapter;

    /**
     * Collects every page received so far; a page-1 response clears it first, so a reload does not
     * duplicate rows.
     */
    private List<TermnalLaidInEntity.ResultBeanBean.DataBean> list = new ArrayList<>();
    /**
     * 1-based page index, incremented before each load-more request and decremented again when
     * that request fails. After a failure it therefore points back at the last page that loaded.
     */
    private int pageNum = 1;


    private  int pageSize = 20;
    /**
     * Total match count from the last page response. The confirm dialog's text quotes it, and the
     * confirm button is hidden when it is empty or "0".
     */
    private String total;
    private String beginDate;
    private String endDate;
    private String beginSerialNum;
    private String endSerialNum;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("ysbQueryConfirmList")) {
            Gson gson = new Gson();
            TermnalLaidInEntity termnalLaidInEntity = gson.fromJson(jsonData.toString(), TermnalLaidInEntity.class);
            String respCd = termnalLaidInEntity.getCode();
            if (respCd.equals("0000")) {
                TermnalLaidInEntity.ResultBeanBean resultBeanBean = termnalLaidInEntity.getResultBean();



                // A missing result bean leaves total null, which TextUtils.isEmpty treats as
                // empty, so the confirm-all button is hidden just as it is for a total of "0".
                total = resultBeanBean != null ? resultBeanBean.getTotal() : null;
                if(TextUtils.isEmpty(total) || TextUtils.equals("0",total) ){
                    tv_allConfirm.setVisibility(View.GONE);
                } else{
                    tv_allConfirm.setVisibility(View.VISIBLE);

                }



                if (resultBeanBean !=null){
                    List<TermnalLaidInEntity.ResultBeanBean.DataBean> dataList = resultBeanBean.getData();

                    if (pageNum == 1){
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }

                    LogUtils.loge("size="+list.size());




                    if (dataList != null) {

                        // Example with pageSize 20: page 1 returning 20 rows calls
                        // loadMoreComplete, so scrolling can fetch page 2. Page 2 returning 7 rows
                        // appends them and calls loadMoreEnd(false), showing the end-of-list
                        // footer. A page 1 of fewer than 20 rows calls loadMoreEnd(true), which
                        // hides that footer.
                        int size = dataList.size();
                        if (size == 0) {
                            // An empty first page replaces the list with the no-data text; an
                            // empty later page just ends loading and keeps the rows already shown.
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

                        }

                    }


                }


            } else {
                // Rolling pageNum back makes the next load-more retry the same page; a failed page
                // 1 only shows the toast.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(respCd, termnalLaidInEntity.getDesc(), true);
            }
        } else if (TextUtils.equals("ysbTransferConfirmPos", tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(),
                    BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                Toast.makeText(this, en.getDesc(), Toast.LENGTH_SHORT).show();
                // timer emits once after two seconds and then completes, so finish runs from
                // onCompleted and the success toast has time to be seen.
                Observable.timer(2, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e("xlee", "onCompleted..");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("xlee", "onError..");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtil.e("xlee", "onNext..");
                    }
                });

            } else {
                // Re-enables the button that the confirm dialog disabled, so the user can retry
                // after a failed confirmation.
                tv_allConfirm.setEnabled( true );
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }




    /**
     * Sends the filters read in initView plus the current pageSize and pageNum as strings. Filters
     * the intent did not carry stay null, as happens with the dates when only a serial range was
     * given.
     */
    private void ysbQueryConfirmList() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("beginDate", beginDate);
        addParams("endDate", endDate);
        addParams("beginSerialNum", beginSerialNum);
        addParams("endSerialNum", endSerialNum);
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("ysbQueryConfirmList", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_laidin_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"待确认终端列表");
        setLeftPreShow(true);
        setIvRightShow(false);

        // initView must run before the first request because onSuccess uses the adapter it
        // creates.
        initView();
        ysbQueryConfirmList();//接口

    }

    /**
     * Confirm-all button; onSuccess shows it only when the total is non-empty and not "0", and it
     * stays disabled while a confirmation request is pending.
     */
    TextView tv_allConfirm;
    private void initView() {

        Intent intent = getIntent();
        beginDate = intent.getStringExtra("beginDate");
        endDate = intent.getStringExtra("endDate");
        beginSerialNum = intent.getStringExtra("beginSerialNum");
        endSerialNum = intent.getStringExtra("endSerialNum");
        LogUtil.e("xlee","startDate=="+beginDate+"==endDate=="+endDate+
                "==startSN=="+beginSerialNum+"===endSN=="+endSerialNum);

        adapter = new TermnailListAdapter( );
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Raises pageNum before fetching, so the response handler sees a page number above 1 and
        // appends rows instead of replacing them.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum = pageNum + 1;
                ysbQueryConfirmList();
            }
        });
        rv.setAdapter(adapter);

    }

    void  onCLick(View v){
        switch (v.getId()){
            case R.id.tv_allConfirm :
                // Shows a dialog quoting total. Confirming disables the button to block repeat
                // taps, then sends the list query's filters, without page parameters, under the
                // "ysbTransferConfirmPos" tag that onSuccess handles.
                dialogshowToast.setMessage("提示").setTips("确认当前"+total+"台终端已入库")
                        .setNegativeButtonColor(getResources().getColor(R.color.blue))
                        .setPositiveButtonColor(getResources().getColor(R.color.blue))
                        .setNegativeButton("取消",(dialog, which)->{
                            dialog.dismiss();
                        })
                        .setPositiveButton("确定",(dialog, which)->{
                            dialog.dismiss();
                            tv_allConfirm.setEnabled( false );

                            addParams("accountNo", SfbApplication.mUser.getAccountNo());
                            addParams("beginDate", beginDate);
                            addParams("endDate", endDate);
                            addParams("beginSerialNum", beginSerialNum);
                            addParams("endSerialNum", endSerialNum);
                            sendRequestForCallback("ysbTransferConfirmPos", R.string.progress_dialog_text_loading);
                        })
                        .create(3).show();
                break;
            default:
                break;
        }



    }

    /**
     * Renders one row per DataBean; it starts with no data and receives pages through setNewData
     * and addData in onSuccess.
     */
    public class TermnailListAdapter extends BaseQuickAdapter<TermnalLaidInEntity.ResultBeanBean.DataBean, BaseViewHolder> {


        public TermnailListAdapter() {
            super(R.layout.item_termliadin_list, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, TermnalLaidInEntity.ResultBeanBean.DataBean item) {
            // The serial number gets an "SN:" prefix; the other fields are shown as received.
            helper
                    .setText(R.id.tv_serialNum, "SN:" + item.getSerialNum())
                    .setText(R.id.tv_posBrand, item.getPosBrand())
                    .setText(R.id.tv_posName, item.getPosName())
                    .setText(R.id.tv_posType, item.getPosType())
                    .setText(R.id.tv_assetFlag,  item.getAssetFlag())
                    .setText(R.id.tv_policy,  item.getPolicy())
                    ;

        }

    }


}
