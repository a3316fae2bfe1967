/*
 * Shows a paged list of pending merchant items returned by the "queryWaitYsbMchtHandler" request,
 * filtered by the name typed into the search box and by a status picked from a dialog. Each filter
 * change resets pageNum to 1 and calls initData, and the adapter's load-more callback increments
 * pageNum. onSuccess then parses the reply, replaces or appends rows depending on pageNum, and
 * tells the adapter whether another page exists. Tapping a row's action link opens a follow-up
 * screen chosen by the row's status code and passes it the row's mchtCd.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.TobedoneEntity;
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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ToBeDoneActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_type_merchant)
    TextView tvTypeMerchant;
    @BindView(R.id.ll_type_merchant)
    LinearLayout llTypeMerchant;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Sent as the "status" request parameter; the empty string means no status filter, which is
     * the last choice in the picker dialog.
     */
    private String mchtStatus="";
    /**
     * Trimmed text from the name box, kept so that load-more requests reuse the current search.
     */
    private String searchMerName = "";
    /**
     * Rows received so far across all pages. It is cleared on page 1 and extended on later pages,
     * and item clicks look rows up here by adapter position, so it has to stay in step with the
     * adapter's data.
     */
    List<TobedoneEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    /**
     * 1-based page to request next. onSuccess reads this field to decide between replacing and
     * appending rows, so it must equal the page of the reply being handled.
     */
    private int pageNum =1;
    /**
     * Rows asked for per page; a reply with fewer rows than this is treated as the last page.
     */
    private int pageSize=10;

    private ListAdapter adapter;

    /**
     * Held so that onPause can cancel the text-change stream; it is null while the screen is
     * paused.
     */
    private Subscription textSubscription;


    /**
     * Only a reply whose code is "0000" and whose resultBean is non-null changes the screen; any
     * other reply leaves the list as it was.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("云商宝待办json="+jsonData.toString());
        Gson gson=new Gson();
        TobedoneEntity tobedoneEntity = gson.fromJson(jsonData.toString(), TobedoneEntity.class);
        if (tobedoneEntity.getCode().equals("0000")){
            TobedoneEntity.ResultBeanBean resultBean = tobedoneEntity.getResultBean();
            if (resultBean !=null){
                List<TobedoneEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                // A page-1 reply starts a new result set, so the rows from the previous search or
                // filter are dropped first.
                if (pageNum==1){
                    list.clear();
                }
                if (dataList != null) {
                    list.addAll(dataList);
                }
                LogUtils.loge("size="+list.size());
                if (dataList != null) {
                    int size = dataList.size();
                    // An empty page 1 swaps the list for the empty-state text, while an empty
                    // later page only stops further loading.
                    if (size==0) {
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
                        // Example with pageSize 10: a page 2 of 4 rows is appended and loadMoreEnd
                        // stops paging, whereas a full page of 10 calls loadMoreComplete so the
                        // adapter can ask for page 3.
                        if (size < pageSize) {
                            if (pageNum == 1) {
                                adapter.setNewData(dataList);
                                // The flag passed to loadMoreEnd is the adapter's gone flag, so
                                // when the whole result fits on page 1 the end-of-list footer is
                                // hidden; short later pages pass false and keep it.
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
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Starts the name watcher each time the screen comes to the front, and onPause drops it, so at
     * most one subscription is alive at a time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initListener();
    }

    @Override
    protected void onPause() {
        // Unsubscribing also drops a debounced event that is still waiting, so no request is sent
        // after the screen has left the foreground.
        if (textSubscription != null) {
            textSubscription.unsubscribe();
            textSubscription = null;
        }
        super.onPause();
    }

    /**
     * RxTextView.textChangeEvents emits the current text as soon as it is subscribed, so after the
     * 300 ms debounce each resume also loads page 1. There is no separate first request in
     * onCreate. Debounce passes on only the last text once typing has paused for 300 ms, and
     * observeOn brings that event back to the main thread before the views and fields are touched.
     */
    private void initListener() {
        //监听商户名的改变
        textSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        // A new search restarts from page 1, so onSuccess replaces the rows
                        // instead of appending them.
                        pageNum=1;
                        initData(pageNum,searchMerName,mchtStatus);

                    }
                });
    }

        /**
         * Binds the views and prepares the list only; the first data request comes from the
         * watcher started in onResume.
         */
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tobedone);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "会员待办");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();

    }

    /**
     * The pageNum parameter shadows the field. Callers set the field first, because onSuccess
     * reads the field rather than this argument. The values are queued through addParams and then
     * sent together under the handler name.
     */
    private void initData(int pageNum, String searchMerName, String mchtStatus) {
        // SfbApplication.mUser must already be set, because its account number goes into every
        // request.
        addParams("accountNo",""+SfbApplication.mUser.getAccountNo());
        addParams("realName",""+searchMerName);
        addParams("status",""+mchtStatus);
        addParams("pageSize",""+pageSize);
        addParams("pageNum",""+pageNum);
        sendRequestForCallback("queryWaitYsbMchtHandler", R.string.progress_dialog_text_loading);

    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter calls this when the user scrolls to the end after loadMoreComplete. The next
        // page keeps the current name and status filters.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum += 1;
                initData(pageNum,searchMerName,mchtStatus);
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only tv_status_dsc is registered as a child click in convert. The row status
                // picks the target: "01" opens TerminalBindActivity, "17" opens
                // OpenContinueFillActivity and "19" opens TerminalUnbindActivity. Other statuses
                // do nothing, which matches convert hiding the link for "16" and "18".
                if (id == R.id.tv_status_dsc) {
                    String status=list.get(position).getStatus();
                    if ("01".equals(status)){
                        Bundle bundle=new Bundle();
                        bundle.putString("mchtCd",""+list.get(position).getMchtCd());
                        startActivity(TerminalBindActivity.class,bundle);
                    }else if ("17".equals(status)){
                        Bundle bundle=new Bundle();
                        bundle.putString("mchtCd",""+list.get(position).getMchtCd());
                        startActivity(OpenContinueFillActivity.class,bundle);
                    }else if ("19".equals(status)){
                        Bundle bundle=new Bundle();
                        bundle.putString("mchtCd",""+list.get(position).getMchtCd());
                        startActivity(TerminalUnbindActivity.class,bundle);
                    }
                }
            }
        });

    }


    @OnClick({R.id.ll_type_merchant})
    public void click(View v) {
        // Returns without opening the dialog whenever AntiShake.check reports true for this view
        // id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        // Positions map to status codes in onOperItemClick as follows: 0 to "17", 1 to "18", 2 to
        // "01", 3 to "16" and 4 to the empty string, which means no filter. This array and those
        // branches must change together.
        final String[] mStringItems = {"未通过", "限制", "已通过","待审核", "全部"};
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.title("请选择");
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mchtStatus = "17";
                } else if (position == 1) {
                    mchtStatus = "18";
                } else if (position == 2) {
                    mchtStatus = "01";
                } else if (position == 3){
                    mchtStatus="16";
                }else if (position == 4) {
                    mchtStatus = "";
                }
                // For example, choosing position 2 sets mchtStatus to "01", shows that item's
                // label and reloads page 1 with the current name.
                tvTypeMerchant.setText(mStringItems[position]);
                pageNum=1;
                initData(pageNum,searchMerName,mchtStatus);
                dialog.dismiss();
            }
        });

    }

    /**
     * Starts with no data; rows arrive through setNewData and addData in onSuccess, and each row's
     * link reports clicks through onItemChildClick.
     */
    public class ListAdapter extends BaseQuickAdapter<TobedoneEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_to_be_done, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TobedoneEntity.ResultBeanBean.DataListBean item) {
            String name = item.getRealName();
            // Names longer than 10 characters are cut to their first 10 characters followed by
            // "......". getRealName must not return null here.
            if (name.length() > 10){
                name = name.substring(0, 10) + "......";
            }
          //商户编号
            helper.setText(R.id.tv_mchtCd, item.getMchtCd());
            //办理人姓名
            helper.setText(R.id.tv_name, name);
            // Keeps characters 0–2 and 7–10 of the mobile number, so the number needs at least 11
            // characters; for example, 12345678901 becomes 123****8901.
            String mobileNO = item.getMobileNo().substring(0, 3) + "****" + item.getMobileNo().substring(7, 11);
            // Keeps the first 6 and last 4 characters of the ID number with six asterisks between
            // them, whatever its length, so it needs at least 6 characters.
            String idcard = item.getIdCardNo().substring(0, 6)+"******"+item.getIdCardNo().substring(item.getIdCardNo().length() - 4);
            helper.setText(R.id.tv_phone, mobileNO).setText(R.id.tv_idcard, idcard);
            // Registers the link for every row; whether a click leads anywhere is decided by
            // status in the activity's click handler.
            helper.addOnClickListener(R.id.tv_status_dsc);
            //商户审核状态
            String status = item.getStatus();
            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_status_dsc = helper.getView(R.id.tv_status_dsc);
            // Row views are reused, so each matched status sets both the label text and the link's
            // visibility explicitly.
            if ("01".equals(status)){
                tv_status.setText("已通过");
                tv_status.setTextColor(Color.parseColor("#33FF33"));
                tv_status_dsc.setVisibility(View.VISIBLE);
                tv_status_dsc.setText("终端绑定");
                // setFlags replaces every paint flag with the underline flag, which is why
                // anti-aliasing is switched back on right after.
                tv_status_dsc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_status_dsc.getPaint().setAntiAlias(true);

            }else if ("16".equals(status)){
                tv_status.setText("待审核");
                tv_status.setTextColor(Color.parseColor("#CCCC00"));
                tv_status_dsc.setVisibility(View.GONE);

            }else if ("17".equals(status)){
                tv_status.setText("未通过");
                tv_status.setTextColor(Color.parseColor("#ee2b21"));
                tv_status_dsc.setVisibility(View.VISIBLE);
                tv_status_dsc.setText("继续填写");
                tv_status_dsc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_status_dsc.getPaint().setAntiAlias(true);

            }else if ("19".equals(status)){
                tv_status.setText("已通过");
                tv_status.setTextColor(Color.parseColor("#33FF33"));
                tv_status_dsc.setVisibility(View.VISIBLE);
                tv_status_dsc.setText("解除绑定");
                tv_status_dsc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tv_status_dsc.getPaint().setAntiAlias(true);
            }else if ("18".equals(status)){
                tv_status.setText("限制");
                tv_status.setTextColor(Color.parseColor("#ee2b21"));
                tv_status_dsc.setVisibility(View.GONE);

            }

        }
    }
}
