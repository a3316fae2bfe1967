/*
 * Lists a merchant's change requests page by page, filtered by a status picked from a
 * server-supplied list and by search text, and lets the user view a request or resubmit one.
 * onCreate sets up the adapter and asks only for the status list. When that reply arrives, the
 * first status becomes the filter and the debounced text listener starts; that listener, the
 * status dialog, load-more and returns from child screens all drive list queries. Server replies
 * come back to onSuccess and are routed by request tag. The tags share pageNum, mchtStatus and
 * mCurItem, and the resubmit reply uses the row saved in mCurItem to choose which edit screen to
 * open.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyAddTerminalDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeBankTypeDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeDataResponse;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeFeeDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.MerchantChangeListDataResponse;
import cn.com.selledex.shoufubao.bean.merchantChange.MerchantChangeStatusListResponse;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

/**
 * 商户信息变更查询页
 */

public class MerchantInfoChangeQueryActivity extends AbstractBaseActivity {

    /**
     * Placeholder that takes the place of rv when the first page comes back empty; any non-empty
     * page hides it again.
     */
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Search box; its trimmed text is sent as mchtCondition, and each debounced change restarts
     * the query from page 1.
     */
    @BindView(R.id.imageView)
    EditText etMerchantName;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * Shows the label of the status filter in use, first the server's first entry, later the one
     * picked in the dialog.
     */
    @BindView(R.id.tv_type_merchant)
    TextView tvTypeMerchant;
    /**
     * click() matches this view's id to open the status picker.
     */
    @BindView(R.id.ll_type_merchant)
    LinearLayout llTypeMerchant;

    private MerchantSearchListAdapter adapter;

    /**
     * Status key sent as "status"; empty until the status list arrives, then the key of the chosen
     * entry.
     */
    private String mchtStatus = "";

    /**
     * Collects every row loaded so far and is cleared when page 1 arrives; the adapter is fed each
     * page's own list instead.
     */
    private List<MerchantChangeListDataResponse.ResultBeanBean.ListBean> list=new ArrayList<>();
    /**
     * One-based page index; it is raised before a load-more request and lowered again when that
     * request fails, so a retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * Null until getChangeStatusList succeeds; its order matches the dialog's item positions, so a
     * clicked position indexes both lists.
     */
    private List<MerchantChangeStatusListResponse.ResultBeanBean.ListBean> statusList;
    /**
     * Row whose resubmission request is in flight, read when the applyChangeData reply arrives to
     * pick the target screen and its mchtCd.
     */
    private MerchantChangeListDataResponse.ResultBeanBean.ListBean mCurItem;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // List page reply: the JSON is parsed with Gson, then the page is merged into the list and
        // the adapter's load-more state is set.
        if (tag.equals("getMchtChangeInfoList")) {
            Gson gson = new Gson();
            MerchantChangeListDataResponse merchantChangeListDataResponse = gson.fromJson(jsonData.toString(), MerchantChangeListDataResponse.class);
            String code = merchantChangeListDataResponse.getCode();
            // "0000" is the success code. Any other code shows the server's desc, and the list is
            // left as it was; a later page marks load-more as failed.
            if (code.equals("0000")) {
                MerchantChangeListDataResponse.ResultBeanBean resultBean = merchantChangeListDataResponse.getResultBean();
                if (resultBean != null) {
                    List<MerchantChangeListDataResponse.ResultBeanBean.ListBean> dataList = resultBean.getList();

                    // Page 1 means a new search, status or refresh, so earlier rows are dropped
                    // rather than mixed with the new result.
                    if (pageNum == 1) {
                        list.clear();
                    }

                    if (dataList != null) {
                        list.addAll(dataList);
                    }

                    LogUtils.loge("size="+list.size());

                    // An empty first page swaps the list for the "暂无数据" placeholder. An empty
                    // later page ends loading.
                    if (dataList != null) {
                        if (dataList.size() == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                // In BaseQuickAdapter the boolean is a "gone" flag: false keeps
                                // the end-of-list footer visible, true hides it.
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // Example with pageSize 10: page 3 returning 4 rows is appended and
                            // loading is ended; page 1 returning 7 rows replaces the data and ends
                            // loading with the footer hidden.
                            if (dataList.size() < pageSize) {
                                //第一页如果不够pageSize
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    //不是第一页，则用add
                                    adapter.addData(dataList);
                                    adapter.loadMoreEnd(false);
                                }

                            } else {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    // loadMoreComplete re-arms the listener, so scrolling to the
                                    // bottom raises pageNum and fetches the next page.
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                } else if (pageNum > 1) {
                    // A successful code with no result on a later page is handled like a failure,
                    // undoing the page increment.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(code, merchantChangeListDataResponse.getDesc(), true);
            }
        } else if(tag.equals("getChangeStatusList")){
            Gson gson = new Gson();
            MerchantChangeStatusListResponse statusResponse = gson.fromJson(jsonData.toString(), MerchantChangeStatusListResponse.class);
            if(TextUtils.equals(statusResponse.getCode(),"0000")){
                if(statusResponse.getResultBean()!=null){
                     statusList = statusResponse.getResultBean().getList();
                    mchtStatus=statusList.get(0).getKey();
                    tvTypeMerchant.setText(statusList.get(0).getValue());
                    // Searching starts only after a status key exists, so list queries always
                    // carry one from the server's list.
                    initListener();
                }

            }else {
                showToastComm(code,statusResponse.getDesc(),true);

            }
        }else if ("applyChangeData".equals(tag)) {
            ApplyChangeDataResponse en = new Gson().fromJson(jsonData.toString(), ApplyChangeDataResponse.class);
             ApplyChangeDataResponse.ResultBeanBean resultBean = en.getResultBean();

            if (en != null && TextUtils.equals("0000", en.getCode())) {
                if (resultBean != null) {
                    String dismissDesc = en.getResultBean().getDismissDesc();
                    if (!TextUtils.isEmpty(dismissDesc)) {
                        Toast.makeText(this, dismissDesc, Toast.LENGTH_SHORT).show();
                    }
                    Intent intent = new Intent();

                    // With no dealCode no screen is opened; the dismissDesc toast has already
                    // shown.
                    if (TextUtils.isEmpty(mCurItem.getDealCode())) {
                        return;
                    }
                    String dealCode = mCurItem.getDealCode();

                    // Each case below chooses a screen and its extras; a case whose payload is
                    // missing shows a toast and returns without starting anything.
                    switch (dealCode) {

                        case "C06"://商户解约
                            intent.putExtra("mchtCd", mCurItem.getMchtCd());
                            intent.setClass(this, ApplyTerminationOfContractActivity.class);

                            break;
                        case "C07"://商户等级变更
                            intent.putExtra("mchtCd", mCurItem.getMchtCd());
                            intent.setClass(this, ApplyChangeMerchantLevelActivity.class);

                            break;

                        case "C11"://终端注销
                        case "C10"://打印小票名字修改
                        // The three terminal codes share one terminal payload, which gets the
                        // row's mchtCd before the screen is picked by code.
                        case "C03": {
                            ApplyAddTerminalDtoBean mApplyAddTerminalDtoBean = resultBean.getApplyAddTerminalDto();
                            if (mApplyAddTerminalDtoBean == null) {
                                showToast("暂无终端信息", false);
                                return;
                            } else {
                                mApplyAddTerminalDtoBean.setMchtCd(mCurItem.getMchtCd());
                                intent.putExtra("termInfo", mApplyAddTerminalDtoBean);
                                if (TextUtils.equals("C03", mCurItem.getDealCode())) {
                                    intent.setClass(this, ApplyAddTerminalActivity.class);

                                } else if (TextUtils.equals("C10", mCurItem.getDealCode())) {
                                    intent.setClass(this, ApplyChangeTermTicketPrintNameActivity.class);

                                } else if (TextUtils.equals("C11", mCurItem.getDealCode())) {
                                    intent.setClass(this, ApplyTerminalLogoutActivity.class);
                                }
                            }
                        }
                        break;
                        // Both pre-authorization codes open the same screen, set up by title, type
                        // name and the request action it should send; mchtCd here comes from the
                        // reply, not the row.
                        case "C08"://开通预授权
                        case "C12"://开通扫码交易预授权
                        {
                            String title = "";
                            if (TextUtils.equals("C08", mCurItem.getDealCode())) {
                                title = "申请预授权开通";
                            } else {
                                title = "申请扫码交易预授权开通";
                            }
                            String typeName = "";
                            if (TextUtils.equals("C08", mCurItem.getDealCode())) {
                                typeName = "开通预授权";
                            } else {
                                typeName = "开通扫码交易预授权";
                            }
                            String requestAction = "";
                            if (TextUtils.equals("C08", mCurItem.getDealCode())) {
                                requestAction = "applyPreAuthorizedOpen";
                            } else {
                                requestAction = "applyScanPreAuthorizedOpen";
                            }

                            intent.putExtra("title", title);
                            intent.putExtra("mchtCd", resultBean.getMchtCd());
                            intent.putExtra("typeName", typeName);
                            intent.putExtra("requestAction", requestAction);
                            intent.setClass(this, ApplyChangeCommDealPicActivity.class);
                        }
                        break;
                        case "C01"://基本信息变更
                            if (resultBean.getApplyChangeBasicInfoDto() == null) {
                                showToast("暂无基本信息", false);
                                return;
                            } else {
                                intent.putExtra("baseInfo", resultBean.getApplyChangeBasicInfoDto());
                                intent.setClass(this, ApplyChangeBaseInfoActivity.class);
                            }
                            break;

                        case "C02"://结算信息变更
                            if (resultBean.getApplyChangeSettleInfoDto() == null) {
                                showToast("暂无结算信息", false);
                                return;
                            } else {
                                intent.putExtra("settleInfo", resultBean.getApplyChangeSettleInfoDto());
                                intent.setClass(this, ApplyChangeSettleInfoActivity.class);
                            }
                            break;

                        // C04 and C05 read the same fee payload and pass it under the same
                        // "serviceInfo" key, but open different screens.
                        case "C04"://变更手续费
                        {
                            ApplyChangeFeeDtoBean serviceInfo = resultBean.getApplyChangeFeeDto();
                            if (serviceInfo == null) {
                                showToast("暂无变更手续费信息", false);
                                return;
                            } else {
                                serviceInfo.setMchtCd(mCurItem.getMchtCd());
                                intent.putExtra("serviceInfo", serviceInfo);
                                intent.setClass(this, ApplyChangeServiceChargeActivity.class);
                            }
                        }
                        break;
                        case "C05"://产品信息变更
                        {
                            ApplyChangeFeeDtoBean productInfo = resultBean.getApplyChangeFeeDto();
                            if (productInfo == null) {
                                showToast("暂无变更产品信息", false);
                                return;
                            } else {
                                productInfo.setMchtCd(mCurItem.getMchtCd());
                                intent.putExtra("serviceInfo", productInfo);
                                intent.setClass(this, ApplyProductOpenActivity.class);
                            }
                        }
                        break;
                        case "C09"://交易卡类型变更
                        {
                            ApplyChangeBankTypeDtoBean bankBean = resultBean.getApplyChangeBankTypeDto();
                            if (bankBean == null) {
                                showToast("暂无变更信息", false);
                                return;
                            } else {
                                bankBean.setMchtCd(mCurItem.getMchtCd());
                                intent.putExtra("bankBean", bankBean);
                                intent.setClass(this, ApplyChangeTransCardTypeActivity.class);
                            }
                        }
                        break;
                        // Any unlisted dealCode ends here without opening a screen.
                        default:
                            return;
                    }
                    // Request code 1000 ties this launch to the refresh in onActivityResult.
                    startActivityForResult(intent, 1000);
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, whether the user submitted or backed out, reloads page 1 so changed
        // statuses show.
        if (requestCode == 1000) {
            pageNum=1;
            getMchtChangeInfoList();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // do nothing
    }


    /**
     * Sends the logged-in user's account number; the reply comes back under the
     * "getChangeStatusList" tag.
     */
    private void getChangeStatusList() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("getChangeStatusList", R.string.progress_dialog_text_loading);
    }

    /**
     * Sends the search text, status key and paging as strings; the reply goes to the first branch
     * of onSuccess, which reads pageNum again, so pageNum must be set before this call.
     */
    private void getMchtChangeInfoList() {

        // An empty box sends an empty condition, which asks for rows with no name filter.
        addParams("mchtCondition", TextUtils.isEmpty(etMerchantName.getText()) ? "" : etMerchantName.getText().toString().trim());
        addParams("status", mchtStatus);
        addParams("pageSize", ""+pageSize);
        addParams("pageNum", ""+pageNum);

        sendRequestForCallback("getMchtChangeInfoList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView, which uses rv; no list query is made here, since it
        // waits for the status list reply.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantinfo_change_query);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户信息变更查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();

        getChangeStatusList();
    }


    private void initView() {
        // The load-more listener is the only place pageNum goes up.
        adapter = new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getMchtChangeInfoList();
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Text-change subscription, set up after the status list loads and released in onDestroy.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Null when the status list never loaded, so there is nothing to release.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Example: typing "abc" quickly sends one request, 300 ms after the last key. debounce emits
     * on RxJava's computation scheduler, and observeOn brings the callback back to the main thread
     * before it touches views.
     */
    private void initListener() {

        // 输入停止300毫秒后重新查询第一页
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // A new search always begins at the first page.
                        pageNum = 1;
                        getMchtChangeInfoList();
                    }
                });
    }

    /**
     * Saves the row before sending, because the reply carries no link back to the row it came
     * from.
     */
    private void applyChangeDataMethod(MerchantChangeListDataResponse.ResultBeanBean.ListBean listBean) {
        mCurItem = listBean;
        addParams("mchtCd", listBean.getMchtCd());
        addParams("id", listBean.getId());
        addParams("typeCode", listBean.getTypeCode());
        addParams("dealCode", listBean.getDealCode());
        sendRequestForCallback("applyChangeData", R.string.progress_dialog_text_loading);
    }
    /**
     * Binds change request rows; each row's action button either opens a read-only view or starts
     * a resubmission, based on status.
     */
    public class MerchantSearchListAdapter extends BaseQuickAdapter<MerchantChangeListDataResponse.ResultBeanBean.ListBean, BaseViewHolder> {

        public MerchantSearchListAdapter() {
            // Starts with no data; rows arrive through setNewData and addData.
            super(R.layout.item_merchantinfo_changequery, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantChangeListDataResponse.ResultBeanBean.ListBean item) {

            // Status "N" rows show "重新提交" and resubmit when tapped; every other status shows "查看".
            helper.setText(R.id.tv_mchtName, item.getMchtName())
                    .setText(R.id.tv_mchtCd, item.getMchtCd())
                    .setText(R.id.tv_typeDesc, item.getTypeDesc())
                    .setText(R.id.tv_look, TextUtils.equals("N", item.getStatus()) ? "重新提交" : "查看")
                    .setText(R.id.tv_statusDesc, item.getStatusDesc())
                    .setText(R.id.tv_changeDate, item.getChangeDate());
            // Listeners are set again on every bind, so a recycled view always acts on the item it
            // now shows.
            helper.getView(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals("N", item.getStatus())) {//重新提交
                        applyChangeDataMethod(item);
                    } else {
                        // Viewing passes the whole row and does not ask for a result, so returning
                        // from it does not refresh the list.
                        Intent intent = new Intent(MerchantInfoChangeQueryActivity.this, ChangeInfoLookActivity.class);
                        intent.putExtra("listBean",item);
                        startActivity(intent);
                    }
                }
            });
            helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the row's mchtCd to the clipboard with an empty label.
                    if (item == null) return;
                    ClipboardManager cm = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                    //  将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("", item.getMchtCd());
                    cm.setPrimaryClip(mClipData);

                    Toast.makeText(MerchantInfoChangeQueryActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
            TextView tv_change_status = (TextView) helper.getView(R.id.tv_statusDesc);
            // Status text color comes from the item itself.
            tv_change_status.setTextColor(item.getStatusColor(context));
        }
    }

    /**
     * Only the status picker view is handled; other ids do nothing.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_type_merchant:

                showStatusDialog();
                break;
            default:
                break;
        }
    }
        private void showStatusDialog() {
        // Before the status list arrives there are no options, so the picker does not open.
        if (statusList == null) {
            return;
        }
        // Labels are copied in the same order as statusList, so a dialog position maps straight to
        // its key.
        List<String> tempStatus = new ArrayList<>();
        for (int i=0;i<statusList.size();i++){
            tempStatus.add(statusList.get(i).getValue());
        }
            final NormalListDialog dialog = new NormalListDialog(this, tempStatus.toArray(new String[]{}));
            dialog.title("请选择").titleBgColor(getResources().getColor(R.color.ac_title_bg))
                    .show();

            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Closing the dialog, updating the label and key, then reloading page 1 keeps
                    // the shown label, the sent status and the list in step.
                    dialog.dismiss();
                    tvTypeMerchant.setText(tempStatus.get(position));
                    mchtStatus=statusList.get(position).getKey();
                    pageNum=1;
                    getMchtChangeInfoList();
                }
            });
    }
}
