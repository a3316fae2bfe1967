/*
 * Shows a paged list of merchant settlement records, filtered by a typed merchant name and a
 * status picked from a dialog. Each filter change sets pageNum to 1 and calls initData, which
 * sends a request tagged queryPosMerchantList. onSuccess parses the reply, then either replaces or
 * extends the accumulated list and sets the adapter's load-more state. When the adapter asks for
 * more rows, pageNum is raised and the same request is sent again. Tapping a row's action opens
 * one of two screens, depending on the record's status.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantSettleListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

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

public class MerchantSettleQueryListActivity extends AbstractBaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null before setContentView and
     * bind have run.
     */
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.tv_type_merchant)
    TextView tvTypeMerchant;
    LinearLayout ll_top;

    private MerchantSearchListAdapter adapter;

    /**
     * Shared by the search, the status filter and load-more; onSuccess reads it to decide whether
     * to clear the list or append to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * An empty value asks for every status; otherwise it holds the index-derived code chosen in
     * the status dialog.
     */
    private String mchtStatus = "";
    /**
     * Rows from every page loaded so far, handed whole to the adapter each time.
     */
    private List<MerchantSettleListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryPosMerchantList")){
            LogUtils.loge("入驻查询列表json="+jsonData.toString());
            Gson gson = new Gson();
            MerchantSettleListEntity merchantSettleListEntity = gson.fromJson(jsonData.toString(), MerchantSettleListEntity.class);
            // Only code 0000 is treated as success; any other code shows the reply's desc text as
            // a toast.
            if (merchantSettleListEntity.getCode().equals("0000")) {
                MerchantSettleListEntity.ResultBeanBean resultBean = merchantSettleListEntity.getResultBean();
                if (resultBean!=null) {
                    String num = resultBean.getNum();// -1 请求错误
                    // Stays -1 when num is empty or fails to parse (for example "abc"), which then
                    // takes the empty branch below.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)){
                        try {
                            totalNum = Double.parseDouble(num);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Returns before touching list, so rows already shown stay in the adapter
                    // while the empty text covers them.
                    if (totalNum == -1||totalNum==0){//请求错误、并且是后台统计的游标累计结果是0，都是不要显示任何有关结果的
                        showEmpty(true);
                        return;
                    }

                    // Brings the list back if an earlier reply had switched to the empty view.
                    if (rv.getVisibility()==View.GONE)showEmpty(false);

                    List<MerchantSettleListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                    // Page 1 means a new search or filter, so old rows are dropped; later pages
                    // append.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(dataList);//累计集合
                    LogUtils.loge("size="+list.size());
                    if (list.size() == 0) {//累计集合仍是0，就是空
                        showEmpty(true);
                    } else if (list.size() == totalNum||list.size()>totalNum) {//累计集合是不是等于 后台返回总数
                        adapter.setNewData(list);
                        if (pageNum == 1) {
                            adapter.loadMoreEnd(true);//隐藏footView
                        }else {
                            adapter.loadMoreEnd(false);//显示没有更多数据的footView
                        }

                    } else {
                        // loadMoreComplete leaves load-more enabled, so scrolling to the end calls
                        // onLoadMoreRequested for the next page.
                        adapter.setNewData(list);
                        adapter.loadMoreComplete();
                    }

                }

            } else {
                showToast(merchantSettleListEntity.getDesc(),true);
            }
        }
    }

    /**
     * Always switches the empty text and the list to opposite visibilities, so exactly one of them
     * is shown.
     */
    private void showEmpty(boolean isempty){
        tvEmpty.setVisibility(isempty?View.VISIBLE:View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty?View.GONE:View.VISIBLE);
    }



    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * The pageNum parameter shadows the field; callers pass the field's current value. The reply
     * arrives later in onSuccess under the same tag.
     */
    private void initData(int pageNum, String status, String searchMerName) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("status", status+"");
        addParams("regName", searchMerName);
        addParams("pageSize", pageSize+"");
        addParams("pageNum", pageNum+"");
        sendRequestForCallback("queryPosMerchantList", R.string.progress_dialog_text_loading);
    }


    /**
     * setContentView must come before ButterKnife.bind so the ids exist, and initView must create
     * the adapter before initListener can trigger the first request.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlequerylist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "入驻查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
    }

    /**
     * The load-more listener is registered before the adapter is attached to the RecyclerView.
     */
    private void initView() {
        adapter = new MerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the following onSuccess sees a page above 1 and
                // appends to the list.
                pageNum++;
                initData(pageNum, mchtStatus, etMerchantName.getText().toString().trim());
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Held so onDestroy can cancel the text-change stream.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending debounced event from calling initData after the activity
        // is destroyed.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * RxBinding's textChangeEvents emits the current text as soon as it is subscribed, so after
     * the 300 ms debounce this also makes the first request for page 1 with an empty name.
     */
    private void initListener() {

        // edittext 防抖处理,事件流的变换过程
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)//防抖300毫秒发射最后一次输入
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String searchMerName = textViewTextChangeEvent.text().toString().trim();
                        // Reset so the reply replaces the list instead of appending to results
                        // from an older search.
                        pageNum = 1;
                        initData(pageNum, mchtStatus, searchMerName);
                    }
                });

    }

    /**
     * Opens the status picker; AntiShake returns early on a rapid repeat tap of the same view.
     */
    public void click(View v) {
        if (AntiShake.check(v.getId()))return;
        // The order of these items sets the status code sent to the server, so reordering them
        // changes the filter.
        final String[] mStringItems = {"全部", "待完善", "正常", "待审核", "驳回", "限制"};
        final NormalListDialog dialog = new NormalListDialog(MerchantSettleQueryListActivity.this, mStringItems);
        dialog.title("请选择")
                .titleBgColor(getResources().getColor(R.color.ac_title_bg));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Item 0 means no filter; item i sends i-1, so item 4 sends "3", the status the
                // adapter colours red and opens for editing.
                if (i==0){
                    mchtStatus = "";
                }else {
                    mchtStatus = (i-1)+"";
                }

                tvTypeMerchant.setText(mStringItems[i]);
                // Uses the current search text so the status filter and the name filter apply
                // together.
                pageNum = 1;
                initData(pageNum, mchtStatus, etMerchantName.getText().toString().trim());
                dialog.dismiss();
            }
        });

    }

    /**
     * Binds each record to a row and wires its action view to the right follow-up screen.
     */
    public class MerchantSearchListAdapter extends BaseQuickAdapter<MerchantSettleListEntity.ResultBeanBean.ListBean, BaseViewHolder> {
        public MerchantSearchListAdapter() {
            // Starts with no data; rows arrive only through setNewData in onSuccess.
            super(R.layout.item_merchant_settle_search_list, null);

        }

        @Override
        protected void convert(final BaseViewHolder helper, final MerchantSettleListEntity.ResultBeanBean.ListBean item) {
            // Marks the holder as not recyclable, so it is not reused to show another record.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_name, item.getRegName());
            helper.setText(R.id.tv_time, item.getSettleDate());
            helper.setText(R.id.tv_status, item.getStatusName());
            if (TextUtils.equals("3",item.getStatus())){//被驳回变成红色
                helper.setTextColor(R.id.tv_status,getResources().getColor(R.color.red));
            }else {
                helper.setTextColor(R.id.tv_status,getResources().getColor(R.color.item_role_name_color));
            }
            helper.setText(R.id.tv_look, item.getStatusLook());
            // The listener captures the item bound in this call, so it opens the screen for that
            // row's record.
            helper.getView(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantCode", item.getMerchantCode());
                    // Status 0 or 3 passes the whole item as a Serializable to
                    // MerchantSettleActivity; status 1, 2 or 4 passes only merchantCode to the
                    // query screen. Any other status does nothing.
                    switch (item.getStatus()) {
                        case "0":
                        case "3":
                            bundle.putSerializable("itemBean", item);
                            startActivity(MerchantSettleActivity.class,bundle);
                            break;
                        case "1"://正常、待审核、限制
                        case "2":
                        case "4":
                            startActivity(MerchantSettleQueryActivity.class, bundle);
                            break;
                    }

                }
            });

        }
    }

}
