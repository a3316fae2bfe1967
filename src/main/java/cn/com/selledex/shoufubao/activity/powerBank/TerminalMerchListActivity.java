/*
 * Lists the merchant sub-accounts under the logged-in user's account, searched by account number
 * or name and loaded 20 rows per page. Each edit to the search field starts a "queryDirectAgent"
 * request for page 1, after a 300 ms pause in typing. Scrolling to the end makes the adapter's
 * load-more callback request the next page with the same text. onSuccess parses the reply with
 * Gson and either replaces or extends the shared list, then tells the adapter whether more pages
 * remain. Tapping a row opens DeviceProcessActivity with the launch flag and the tapped item.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankMerchEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankMerchEntity.ResultBeanBean;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class TerminalMerchListActivity extends AbstractBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_merchant_name)
    EditText et_merchant_name;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    private TermMerchListAdapter adapter;
    /**
     * Holds every page loaded so far for the current search text. The list is cleared only when a
     * page-1 reply arrives, so later pages append to it.
     */
    private List<ResultBeanBean.ListBean> list = new ArrayList<>();

    /**
     * The page number is 1-based. It is incremented before each load-more request and decremented
     * when that request fails, so a retry asks for the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Read from the launching intent. "1" or "2" selects the action-bar title, and the value is
     * passed on unchanged to DeviceProcessActivity.
     */
    private String flag;

    public class TermMerchListAdapter extends BaseQuickAdapter<ResultBeanBean.ListBean, BaseViewHolder> {

        public TermMerchListAdapter() {
            super(R.layout.item_term_merchlist, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ResultBeanBean.ListBean item) {
            helper.setIsRecyclable(false); // 设置item不复用
            // The row label joins the sub-account number and the real name with an underscore.
            helper.setText(R.id.tv_mchtName, item.getSubAccountNo() + "_" + item.getRealName());
            helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(TerminalMerchListActivity.this,DeviceProcessActivity.class);
                    intent.putExtra("flag",flag);
                    // putExtra with an object needs ListBean to be Serializable or Parcelable, so
                    // the whole row travels to the next screen.
                    intent.putExtra("listItem",item);
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiry_term_merchlist);
        ButterKnife.bind(this);

        flag = getIntent().getStringExtra("flag");
        // A flag other than "1" or "2" skips initCustomActionBar entirely.
        if ("1".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "设备分配");
        }else if ("2".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "终端撤回");
        }
        setLeftPreShow(true);
        setIvRightShow(false);

        // The adapter must exist before setListener subscribes. RxTextView emits the current,
        // empty text on subscription, which triggers the first page load after the debounce.
        initView();
        setListener();

    }

    /**
     * Kept so that onDestroy can unsubscribe. Without this, a pending debounced event could call
     * getData after the activity is gone.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void setListener() {

        // debounce keeps only the last change in a 300 ms quiet window, so quickly typing "abc"
        // sends one request for "abc". debounce emits off the main thread, and observeOn brings
        // the event back to it before views and fields are touched.
        searchSubscription = RxTextView.textChangeEvents(et_merchant_name)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String accountOrName = textViewTextChangeEvent.text().toString().trim();
                        // Resetting to page 1 makes onSuccess clear the list instead of appending
                        // to it.
                        pageNum = 1;
                        getData(accountOrName);
                    }
                });

    }

    private void initView() {
        adapter = new TermMerchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                // Load-more reads the field's current text directly rather than the last debounced
                // value.
                getData(et_merchant_name.getText().toString().trim());
            }
        });
        rv.setAdapter(adapter);
    }

    private void getData(String accountOrName) {
        // Every request carries the user's account number, the search text, and the page number
        // and page size converted to strings.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("accountOrName", accountOrName);
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryDirectAgent", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (TextUtils.equals("queryDirectAgent", tag)) {
            Gson gson = new Gson();
            PowerBankMerchEntity entity = gson.fromJson(jsonData.toString(), PowerBankMerchEntity.class);
            // "0000" is the only code handled as success. Any other code rolls back a load-more
            // and shows the code and description in a toast.
            if (entity.getCode().equals("0000")) {
                ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {

                    String num = resultBean.getTotalNum();

                    // -1 marks a total that is missing or unparseable. Both -1 and 0 switch to the
                    // empty view without touching the list or the adapter.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum == -1 || totalNum == 0) {
                        showEmpty(true);
                    } else {
                        // Restores the list if an earlier empty result hid it.
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<ResultBeanBean.ListBean> dataList = resultBean.getList();
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {
                            adapter.setNewData(list);
                            if (pageNum == 1) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            // While rows are still missing, loadMoreComplete lets the adapter fire
                            // onLoadMoreRequested again on the next scroll to the end.
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    }
                } else if (pageNum > 1) {
                    // A success code without a result body on a later page counts as a failed
                    // load-more, so the page number is rolled back.
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        }

    }

    /**
     * The empty text and the list are always shown opposite to each other.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }


}
