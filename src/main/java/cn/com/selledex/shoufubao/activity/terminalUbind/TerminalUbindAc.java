/*
 * Lists an agent's terminals that have had no transactions and lets the user narrow them by typed
 * merchant text and by a no-transaction type. A terminal can be unbound after a confirmation
 * dialog. Text changes (debounced) and picker choices both reset to page 1 and call initData,
 * which posts the current searchMerName, mchtStatus and page, while load-more advances pageNum and
 * posts the next page. onSuccess routes responses by tag: list responses fill the adapter and
 * drive its load-more state, and any other tag is handled as an unbind result. On code "0000" that
 * result reloads page 1 with the same filters, and pageNum, searchMerName and mchtStatus are the
 * state all these paths share.
 */
package cn.com.selledex.shoufubao.activity.terminalUbind;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.share.RxUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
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

public class TerminalUbindAc extends AbstractBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.tv_type_merchant)
    TextView tvTypeMerchant;
    @BindView(R.id.ll_type_merchant)
    LinearLayout llTypeMerchant;

    /**
     * Filter value sent as seachNoTranType; empty means no type filter, and showOptionsView1 sets
     * it from the picker index.
     */
    private String mchtStatus = "";
    /**
     * Trimmed text from the merchant search box, sent as seachMore; it is kept so load-more and
     * the reload after an unbind reuse the last search.
     */
    private String searchMerName = "";

    /**
     * Holds every loaded row and is cleared on page 1, but the adapter is fed from dataList
     * directly, so this list does not decide what is shown.
     */
    List<TerminalUbindEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    private ListAdapter adapter;
    /**
     * pageNum is the page last requested, not the last one received: load-more increments it
     * before the request, and the failure paths decrement it back.
     */
    private int pageNum = 1, pageSize = 10;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        // Any tag other than the list query falls to the else branch, which is where the unbind
        // responses sent from ListAdapter land.
        if ("queryAgentActTermNoTranInfoHandler".equals(tag)) {//搜索商户列表
            Gson gson = new Gson();
            TerminalUbindEntity terminalUbindEntity = gson.fromJson(jsonData.toString(), TerminalUbindEntity.class);
            String code = terminalUbindEntity.getCode();
            if (code.equals("0000")) {
                TerminalUbindEntity.ResultBeanBean resultBean = terminalUbindEntity.getResultBean();
                if (resultBean != null) {
                    List<TerminalUbindEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // A page-1 response replaces earlier rows, so a new search or filter starts
                    // fresh instead of appending to old results.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    LogUtils.loge("size=" + list.size());

                    if (dataList != null) {
                        int size = dataList.size();

                        // An empty first page shows the empty text and hides the list. An empty
                        // later page changes no view and only ends load-more paging.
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
                            //分页
                            if (size < pageSize) {

                                if (pageNum == 1) {
                                    // BaseQuickAdapter's loadMoreEnd(gone) flag is true only for a
                                    // single short first page, so there the end footer is hidden;
                                    // later short pages pass false and keep it visible.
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
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }

            } else if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
        } else {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            // On success paging is reset and page 1 is fetched again with the current search and
            // filter, instead of keeping the rows already shown.
            if ("0000".equals(baseEntity.getCode())) {
                showToast("成功", false);
                pageNum = 1;
                initData(1, searchMerName, mchtStatus);
            } else {
                showToast("" + baseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * The values go into the pending request through addParams and are sent by
     * sendRequestForCallback, whose tag is the one onSuccess matches. The pageNum parameter
     * shadows the field, and every caller passes the field's value.
     */
    private void initData(int pageNum, String searchMerName, String mchtStatus) {

        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("seachMore", "" + searchMerName);
        addParams("seachNoTranType", "" + mchtStatus);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("queryAgentActTermNoTranInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Picker labels whose index order showOptionsView1 maps to mchtStatus values, so reordering
     * them changes the filter that is sent.
     */
    private List<String> list_type = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_terminal_ubind);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端解绑");
        setLeftPreShow(true);
        setIvRightShow(false);

        // onCreate sends no request itself; the first page is loaded by the text-change
        // subscription set up in initListener.
        initView();
        initListener();
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; onSuccess decrements it again if this page
                // fails.
                pageNum++;
                initData(pageNum, searchMerName, mchtStatus);

            }
        });
        rv.setAdapter(adapter);
        list_type.add("全部");
        list_type.add("激活45天以上无交易");
        list_type.add("达标60天以上无交易");
        list_type.add("有过交易但90天以上无交易");
    }

    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Stops the debounced search stream so a pending text event cannot call initData after the
        // activity is destroyed.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {

        // RxBinding's textChangeEvents emits the current text on subscribe, so this also triggers
        // the first page-1 load about 300 ms after onCreate. debounce then collapses rapid typing
        // into one request per 300 ms pause.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)//延时
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        pageNum = 1;
                        initData(pageNum, searchMerName, mchtStatus);
                    }
                });
    }


    public void click(View v) {
        // Returns early when AntiShake.check reports the click should be ignored; otherwise every
        // view routed here opens the same type picker, whatever its id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        showOptionsView1("无交易类型", list_type);
    }

    /**
     * Only the labels shown come from the argument; the selected index is looked up in list_type,
     * so callers must pass list_type, as click does.
     */
    private void showOptionsView1(String message, List<String> list) {
//选项选择器
        OptionsPickerView pvOptions = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = list_type.get(options1);
                // Index 0 sends an empty filter and indices 1 to 3 send "0", "1" and "2"; any
                // selection restarts from page 1 with the current search text.
                if (options1 == 0) {
                    mchtStatus = "";
                } else if (options1 == 1) {
                    mchtStatus = "0";
                }else if(options1 ==2){
                    mchtStatus = "1";
                }else if(options1 ==3){
                    mchtStatus = "2";
                }
                pageNum = 1;
                initData(pageNum, searchMerName, mchtStatus);
            }
        }).setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        pvOptions.setPicker(list);//一级选择器
        // Hides the soft keyboard that may still be open from the search box before the picker
        // appears.
        hideInputMethod();
        pvOptions.show();
    }

    /**
     * Rows arrive through setNewData and addData in onSuccess; the constructor starts the adapter
     * with no data.
     */
    public class ListAdapter extends BaseQuickAdapter<TerminalUbindEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_terminal_ubind, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TerminalUbindEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_no, item.getMchtCd())
                    .setText(R.id.tv_name, item.getMchtNameBusi())
                    .setText(R.id.tv_sn, item.getSerialNum())
                    .setText(R.id.tv_type, item.getNoTranTypeName());

            // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick
            // double tap opens only one dialog.
            RxUtils.clickView(helper.getView(R.id.tv_unbind))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<View>() {
                        @Override
                        public void call(View view) {

                            BounceTopEnter mBasIn = new BounceTopEnter();
                            SlideBottomExit mBasOut = new SlideBottomExit();
                            final NormalDialog dialog =
                                    new NormalDialog(mContext);

                            dialog.content("您确定要解绑 " + item.getMchtCd() + " 的终端吗？")
                                    .style(1)
                                    .widthScale(0.7f)
                                    .btnText("确定", "取消")
                                    .isTitleShow(false)
                                    .showAnim(mBasIn)
                                    .dismissAnim(mBasOut)
                                    .show();
                            // Both cancel paths are turned off, so the dialog closes only through
                            // its two buttons.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            // The first listener goes with the first button text (confirm) and the
                            // second with the cancel button, matching the order given to btnText.
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {

                                    dialog.dismiss();

                                    // The request is built from this row's item, captured through
                                    // the final parameter. Its response reaches onSuccess under
                                    // the unbind tag and reloads the list on success.
                                    addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                                    addParams("mchtCd", "" + item.getMchtCd());
                                    addParams("termId", "" + item.getTermId());
                                    addParams("brand", "" + item.getPosBrand());
                                    addParams("serialNum", "" + item.getSerialNum());
                                    sendRequestForCallback("unbindAgentActTermNoTranHandler", R.string.progress_dialog_text_loading);

                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }
                            );
                        }
                    });
        }
    }
}
