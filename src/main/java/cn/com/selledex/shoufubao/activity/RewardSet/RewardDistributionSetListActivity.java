/*
 * Shows the user's directly linked agents page by page, filtered by a search box, with an amount
 * field and a confirm button on each row. A user-info request fills tv1 with the balance and tv2
 * with the masked real phone, and the confirm checks read both. A valid confirm opens the SMS-code
 * screen with request code 100. When that screen returns, the balance and the first page load
 * again. pageNum and searchMerName are shared by search, load-more and refresh, so each request
 * uses the latest query.
 */
package cn.com.selledex.shoufubao.activity.RewardSet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentDataNewBean;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RewardDistributionSetListActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;
    private ListAdapter adapter;
    /**
     * The page index starts at 1. It goes up before a load-more request and down again if that
     * request fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String searchMerName = "";

    /**
     * Follows the rows received so far: it is cleared when page 1 arrives and each page's rows are
     * appended. The adapter is given its data separately.
     */
    private List<AgentDataNewBean.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (ReqName.QueryUserInfo.getName().equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    RspUtils.getInstance(this).QueryUserInfo(resultBean);

                    // The balance and masked phone are filled only when the reply carries
                    // "agentLevel". If the phone is empty, tv2 keeps its old text, and confirm
                    // then reports that real-name verification is needed.
                    if (resultBean.has("agentLevel")) {
                        try {
                            tv1.setText(resultBean.getString("balance"));
                            String phoneNumber = resultBean.getString("agentRealPhone");
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                tv2.setText(Utils.jiamiPhone(phoneNumber));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("queryDirectAgentHandler".equals(tag)) {
            LogUtils.loge("json2=" + jsonData.toString());
            Gson gson = new Gson();
            // The whole reply is parsed into the bean, while the user-info branch above reads the
            // JSON directly.
            AgentDataNewBean agentDataNewBean = gson.fromJson(jsonData.toString(), AgentDataNewBean.class);
            String code = agentDataNewBean.getCode();
            if (code.equals("0000")) {
                AgentDataNewBean.ResultBeanBean resultBeanBean = agentDataNewBean.getResultBean();
                if (resultBeanBean != null) {
                    List<AgentDataNewBean.ResultBeanBean.DataListBean> dataList = resultBeanBean.getDataList();
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }

                    LogUtils.loge("size=" + list.size());

                    if (dataList != null) {
                        // With pageSize 10, a page 1 reply of 4 rows replaces the data and ends
                        // loading. A page 3 reply of 10 rows is appended and marked complete, so
                        // the next scroll asks for page 4. A page 3 reply of 0 rows only ends
                        // loading.
                        int itemCounts = dataList.size();
                        if (itemCounts == 0) {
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
                            if (itemCounts < pageSize) {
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
                    } else if (pageNum == 1) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                }
            } else if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * The parameters hide the fields of the same name. The empty search text is sent as "" under
     * accountAndName.
     */
    private void initData(int pageNum, String searchMerName) {
        addParams("id", "" + SfbApplication.mUser.getId());
        addParams("accountAndName", "" + searchMerName);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("queryDirectAgentHandler", R.string.progress_dialog_text_loading);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reward_distribution_set_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "奖励发放");
        setLeftPreShow(true);
        setIvRightShow(false);
        setTvRightShow(true);
        initView();
        initListener();
        // No list request is made here. The search subscription set up in initListener sends the
        // first page request once RxBinding's initial text event clears the debounce.
        requestQueryUserInfo();
    }

    public void requestQueryUserInfo() {
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    private void initView() {

        tv_right.setText("奖励记录");

        tv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent = new Intent(RewardDistributionSetListActivity.this, RewardRecordListActivity.class);
                startActivity(intent);
            }
        });

        adapter = new ListAdapter();

        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, and onSuccess uses it to choose
                // between replacing and appending rows.
                pageNum++;
                initData(pageNum, searchMerName);
            }
        });

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            }
        });
    }

    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {

        // A request goes out only after 1000 ms with no typing, and each new query starts again at
        // page 1. observeOn brings the debounced event back to the main thread before initData and
        // the views are touched.
        searchSubscription = RxTextView.textChangeEvents(et_search)
                .debounce(1000, TimeUnit.MILLISECONDS)// default Scheduler is Computation
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        pageNum = 1;
                        initData(pageNum, searchMerName);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code used when the code screen is opened, so any return from it
        // reloads, whatever the result code.
        if (requestCode == 100) {
            refreshData();
        }
    }

    /**
     * The balance is reloaded along with page 1, so the next confirm compares against the current
     * amount.
     */
    private void refreshData() {
        requestQueryUserInfo();
        pageNum = 1;
        initData(1, searchMerName);
    }


    public class ListAdapter extends BaseQuickAdapter<AgentDataNewBean.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_reward_distribution_set_list, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final AgentDataNewBean.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv_account, item.getAccountNumber()).setText(R.id.tv_name, item.getRealName());

            final EditText et_reward_money = helper.getView(R.id.et_reward_money);

            // After each edit, if the text no longer matches the money pattern, the characters
            // from just before the cursor to the selection end are deleted. For example, "12.345"
            // with the cursor at 6 loses index 5 and becomes "12.34". Setting the text fires the
            // watcher again, and the text now matches. An empty field is never trimmed because of
            // the length check.
            et_reward_money.addTextChangedListener(new TextWatcher() {
                private int selectionStart;
                private int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = et_reward_money.getSelectionStart();
                    selectionEnd = et_reward_money.getSelectionEnd();

                    if (!isOnlyPointNumber(et_reward_money.getText().toString())) {
                        if (s.length() > 0 && selectionStart > 0) {
                            s.delete(selectionStart - 1, selectionEnd);
                            et_reward_money.setText(s);
                            et_reward_money.setSelection(s.length());
                        }
                    }
                }
            });

            // Taps within 500 ms of an accepted one are dropped. The checks run in order: phone
            // present, amount entered, amount not above the balance, amount above zero.
            RxUtils.clickView(helper.getView(R.id.btn_confirm))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<View>() {
                        @Override
                        public void call(View view) {
                            if (view.equals(helper.getView(R.id.btn_confirm))) {
                                String phoneNumber = tv2.getText().toString();

                                if (TextUtils.isEmpty(phoneNumber)) {
                                    showToast("请先实名认证", false);
                                    return;
                                }

                                if (TextUtils.isEmpty(et_reward_money.getText())) {
                                    showToast("请设置奖励金额", false);
                                    return;
                                }

                                String inputMoney = et_reward_money.getText().toString();
                                String accountMoney = tv1.getText().toString();

                                // With a balance of "100.00", an input of "150" stops here. An
                                // input of "0" passes this check and is rejected by the next one.
                                if (Double.parseDouble(inputMoney) > Double.parseDouble(accountMoney)) {
                                    showToast("设置金额不可大于可提金额", false);
                                    return;
                                }

                                if (Double.parseDouble(inputMoney) < 0 || Double.parseDouble(inputMoney) == 0) {
                                    showToast("奖励金额需大于0", false);
                                    return;
                                }

                                Intent intent = new Intent(RewardDistributionSetListActivity.this, RewardDiapatchSetGetCodeActivity.class);
                                // The intent carries the user's own account, the row's agent
                                // account, the amount text and the masked phone shown in tv2.
                                intent.putExtra("accountNo", SfbApplication.mUser.getAccountNo());
                                intent.putExtra("agentNo", item.getAccountNumber());
                                intent.putExtra("money", inputMoney);
                                intent.putExtra("phone", tv2.getText().toString());

                                startActivityForResult(intent, 100);
                            }
                        }
                    });
            // Keeps this holder from being recycled, so the watcher and click subscription added
            // above stay with this row's views.
            helper.setIsRecyclable(false);
            helper.setTag(R.id.ll, item);
        }
    }


    /**
     * The pattern accepts digits, an optional point and up to two decimals. "12", "12." and
     * "12.34" match, while "12.345", ".5" and "" do not.
     */
    public boolean isOnlyPointNumber(String number) {//判断小数点后只能输入两位
        Pattern p = Pattern.compile("^\\d+\\.?\\d{0,2}$");
        Matcher m = p.matcher(number);
        return m.matches();
    }
}
