/*
 * Searchable, paged picker for business categories. Text typed in etMcc is debounced and sent as
 * fuzzyName, along with pageNum, pageSize and merchantsType, under the queryBusinessCategoryNew
 * tag, and onSuccess turns the reply into rows. A new search text restarts at page 1 and replaces
 * the rows, while the adapter's load-more callback raises pageNum and appends the next page. The
 * list field mirrors the adapter's rows, so a tap can hand the matching bean back to the caller
 * and finish. Searches run only while the activity sits between onResume and onPause.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MccNameEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MccTypePartNewActivity extends AbstractBaseActivity {

    /**
     * Views used by initView and onSuccess; initView dereferences rv, so these must be assigned
     * before it runs in onCreate.
     */
    EditText etMcc;
    RecyclerView rv;
    TextView tvEmpty;

    private ListAdapter adapter;
    /**
     * Rows in the same order the adapter shows them: cleared on page 1 and appended on later
     * pages, so a click position indexes straight into it.
     */
    private List<MccNameEntity.ResultBeanBean.CommMccBean> list = new ArrayList<>();

    /**
     * One-based page cursor, reset to 1 by every debounced text change and raised by load-more;
     * pageSize is both sent to the server and compared with the page length to detect the last
     * page.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Chooses which list of the reply is shown: "2" picks the public-institution list, and any
     * other value, including null, picks the general-unit list.
     */
    private String isYhMcc;
    private String merchantsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mcc2);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "选择类目");
        setLeftPreShow(true);
        setIvRightShow(false);


        initView();

        // Both extras are read after initView, which is fine because they are only used once a
        // request or its reply happens, and the first request comes from the text stream in
        // onResume.
        isYhMcc = getIntent().getStringExtra("isYhMcc");
        merchantsType = getIntent().getStringExtra("merchantsType");

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(org.json.JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        if ("queryBusinessCategoryNew".equals(tag)) {
            List<MccNameEntity.ResultBeanBean.CommMccBean> dataList;
            LogUtils.loge("下一步" + jsonData.toString());
            MccNameEntity en = new Gson().fromJson(jsonData.toString(), MccNameEntity.class);

            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    // TextUtils.equals is null-safe, so a missing isYhMcc extra falls to the
                    // general-unit branch.
                    if (TextUtils.equals("2", isYhMcc)) {
                        dataList = en.getResultBean().getPublicInstitutionList();
                    } else {
                        dataList = en.getResultBean().getGeneralUnitList();
                    }

                    // A page-1 reply starts a fresh result set, so old rows from a previous search
                    // text are dropped before the new ones are appended.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    // A null list leaves rows and footer untouched. An empty list on page 1 shows
                    // the empty hint, and on later pages it closes paging with the no-more footer.
                    if (dataList != null) {
                        int size = dataList.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                dealEmptyView(true, "暂无数据");
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            dealEmptyView(false, "");
                            // Example with pageSize 20: a first page of 20 rows keeps load-more
                            // open, a second page of 7 rows is appended and ends paging with the
                            // footer shown, and a first page of 7 ends paging with the footer
                            // hidden.
                            if (size < pageSize) {
                                // 第一页如果不够一页就不显示没有更多数据布局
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
                                    adapter
                                            .loadMoreComplete();
                                } else {
                                    adapter.addData(dataList);
                                    adapter
                                            .loadMoreComplete();
                                }

                            }
                        }
                    }
                } else {
                    dealEmptyView(true, en.getDesc());
                }
            } else if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            } else {
                dealEmptyView(true, en.getDesc());
            }
        }
    }

    private void dealEmptyView(boolean isEmpty, String desc) {
        // The hint and the list are toggled in opposite directions, so exactly one of them is
        // visible.
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        tvEmpty.setText(desc);
        rv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast to Serializable throws at runtime if the bean type does not implement
                // it; the key matches the one MerchantCertTypeActivity uses for its result.
                intent.putExtra("certType", (Serializable) list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the box's current trimmed text rather than flyersName; both hold the same
                // value once the debounce has fired.
                pageNum++;
                initData(TextUtils.isEmpty(etMcc.getText()) ? "" : etMcc.getText().toString().trim());
            }
        });


    }


    /**
     * 请求数据
     */
    private void initData(String fuzzyName) {
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("merchantsType", merchantsType);
        addParams("fuzzyName", fuzzyName);
        sendRequestForCallback("queryBusinessCategoryNew", R.string.progress_dialog_text_loading);
    }

    /**
     * Last trimmed search text delivered by the debounced stream.
     */
    private String flyersName;

    /**
     * Kept so onPause can cancel the stream; it is recreated on each onResume.
     */
    private Subscription textSubscription;

    @Override
    protected void onPause() {
        super.onPause();
        // Unsubscribing stops pending debounced events from firing requests while the activity is
        // paused.
        if (textSubscription != null) {
            textSubscription.unsubscribe();
            textSubscription = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //过滤频繁输入
        textSubscription = RxTextView.textChangeEvents(etMcc)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        flyersName = textViewTextChangeEvent.text().toString().trim();
                        pageNum = 1;
                        initData(flyersName);
                    }
                });
    }

    /**
     * item
     */
    public class ListAdapter extends BaseQuickAdapter<MccNameEntity.ResultBeanBean.CommMccBean, BaseViewHolder> {

        public ListAdapter() {
            // Starts with no rows; data arrives only through setNewData and addData in onSuccess.
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MccNameEntity.ResultBeanBean.CommMccBean item) {
            helper.setText(R.id.tv, item.getName());
        }
    }
}
