/*
 * Shows a paged list of terminals with their communication service fee settings and lets the user
 * switch each terminal's fee on or off. Requests are built with addParams and sent with
 * sendRequestForCallback. Replies come back to onSuccess, keyed by handler tag: one tag fills the
 * paged list, the other flips one row's switch. The search box, load-more callback, onResume and
 * reply handler all share pageNum, serialNum and list, and each fresh query resets pageNum to 1
 * and clears list before calling initData. A two-part batch button picks which mode the
 * serial-number screen opens in.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ComServiceSetEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComServiceSetListActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Not bound by ButterKnife: initview assigns it with findViewById, so it stays null until
     * initview has run.
     */
    EditText et_search;
    @BindView(R.id.rl_operrate)
    RelativeLayout rl_operrate;
    @BindView(R.id.btn_batch_set)
    TextView btn_batch_set;
    @BindView(R.id.btn_batch_set_right)
    TextView btn_batch_set_right;

    private CommServiceSetListAdapter adapter;
    /**
     * One-based index of the last requested page. Load-more increments it before requesting, and
     * failed replies step it back so the next attempt asks for the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Serial-number filter sent with every list request. Search and clearing the box update it.
     */
    private String serialNum = "";
    /**
     * Holds the entries of all loaded pages in adapter order: page 1 replaces it and later pages
     * append, exactly as the adapter's data does. This lets a switch reply look up the tapped row
     * by adapter position.
     */
    List<ComServiceSetEntry.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();
    /**
     * True when the left batch half is in its first mode, which opens the serial-number screen
     * with status "0". The right half toggles it.
     */
    private boolean isset = true;
    /**
     * Taken from the first data list element of each list reply. It controls the batch bar and
     * every row's switch icon.
     */
    private boolean canOperation;
    /**
     * Adapter position of the last tapped switch icon. -1 means none has been tapped, so a switch
     * reply changes nothing locally.
     */
    private int smPosition = -1;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryServiceAmtTermListHandler".equals(tag)) {
            Gson gson = new Gson();
            // The whole reply is mapped with Gson onto the entry class, whose getters supply code,
            // desc and the nested data lists.
            ComServiceSetEntry entity = gson.fromJson(jsonData.toString(), ComServiceSetEntry.class);
            String code = entity.getCode();
            if (code.equals("0000")) {
                ComServiceSetEntry.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    List<ComServiceSetEntry.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();

                    if (dataList != null && dataList.size() > 0) {
                        // Only the first element of dataList is read. Its earnings total, data
                        // rows and operation flag drive the whole screen.
                        String earnAmt = dataList.get(0).getEarnAmt();
                        tv_total.setText("通讯服务费收益：" + earnAmt + "元");
                        List<ComServiceSetEntry.ResultBeanBean.DataListBean.DataBean> data = dataList.get(0).getData();
                        canOperation = dataList.get(0).canOperation();
                        rl_operrate.setVisibility(canOperation ? View.VISIBLE : View.GONE);
                        // A first-page reply discards earlier pages. Later pages append to what is
                        // already loaded.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        if (data != null) {
                            list.addAll(data);
                        } else if (pageNum == 1) {
                            // A missing data array is shown as empty on page 1 and ends load-more
                            // on later pages. The size checks below run only when it is present.
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                        if (data != null) {
                            // Example with pageSize 10: page 1 returning 7 rows calls setNewData
                            // and loadMoreEnd(true), hiding the end footer. Page 3 returning 10
                            // rows calls addData and loadMoreComplete, so scrolling can request
                            // page 4. Page 3 returning 4 rows appends them and shows the end
                            // footer.
                            int size = data.size();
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
                                if (size < pageSize) {
                                    if (pageNum == 1) {
                                        adapter.setNewData(data);
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.addData(data);
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    if (pageNum == 1) {
                                        adapter.setNewData(data);
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.addData(data);
                                        adapter.loadMoreComplete();
                                    }
                                }
                            }
                        }
                    } else if (pageNum == 1) {
                        rv.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                    } else {
                        adapter.loadMoreEnd(false);
                    }

                } else {
                    // Success code but no result body. Rolling pageNum back means a retried
                    // load-more requests the same page, and the desc text is shown in the empty
                    // label.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(entity.getDesc());
                }
            } else {
                // Any non-success code clears the earnings label to zero and hides the list. This
                // happens on every page, not only the first.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                tv_total.setText("通讯服务费收益：0元");
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
            }
        } else if (TextUtils.equals("terminalCommunicationSwitchHandler", tag)) {
            try {
                // On success the tapped entry's local switch value is flipped instead of reloading
                // the list: an opened entry gets "0", a closed one "1". notifyDataSetChanged then
                // redraws the icons.
                if ("0000".equals(jsonData.getString("code"))) {
                    if (smPosition != -1) {
                        list.get(smPosition).setServFeeSwt(list.get(smPosition).isOpened() ? "0" : "1");
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                // A reply without code or desc is only logged, so the row keeps its old state.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_commsetlist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "通讯服务费设置");
        setLeftPreShow(true);
        setIvRightShow(false);

        // initview must run before the watcher below is added, because it is what assigns
        // et_search.
        initview();
        setOnclick();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing only stores the filter. A request is sent only when the box becomes
                // empty, which reloads the unfiltered list from page 1. Non-empty text waits for
                // the search key.
                serialNum = charSequence.toString();
                if (TextUtils.isEmpty(serialNum)) {
                    pageNum = 1;
                    list.clear();
                    initData(pageNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setOnclick() {
        btn_batch_set_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right half only swaps modes and the backgrounds of both halves. The left
                // half acts on the current mode.
                if (isset) {
                    isset = false;
                    btn_batch_set.setBackgroundResource(R.drawable.icom_batch_off_on);
                    btn_batch_set_right.setBackgroundResource(R.drawable.icom_batch_set_right);
                } else {
                    isset = true;
                    btn_batch_set.setBackgroundResource(R.drawable.icom_batch_set);
                    btn_batch_set_right.setBackgroundResource(R.drawable.icom_batch_offon_right);
                }
            }
        });
        btn_batch_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first mode starts the serial-number screen with status "0" for a result
                // under request code 1. The other mode starts it with status "1" and expects no
                // result.
                if (isset) {
                    Intent intent = new Intent();
                    intent.putExtra("status", "0");
                    intent.setClass(ComServiceSetListActivity.this, ComServiceSNActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("status", "1");
                    intent.setClass(ComServiceSetListActivity.this, ComServiceSNActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initview() {
        adapter = new CommServiceSetListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Fired by the adapter near the list end. The page index is bumped first, so the reply
        // handler sees the page it is processing.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        et_search = findViewById(R.id.et_search);
        // Custom footer layout. Its three ids tell the adapter which child to show while loading,
        // after a failure and at the end.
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
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The search key restarts paging from page 1 with the box's current text.
                // Returning false lets the editor's default handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    pageNum = 1;
                    serialNum = et_search.getText().toString();
                    initData(pageNum);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, including back from the
        // serial-number screen, so the list is always refetched from page 1.
        list.clear();
        pageNum = 1;
        initData(1);
    }

    /**
     * The parameter shadows the field. Every caller passes the current field value or 1.
     */
    private void initData(int pageNum) {
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // An empty filter is sent as an empty string, not omitted.
        addParams("serialNum", serialNum);
        sendRequestForCallback("queryServiceAmtTermListHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * switchType is "0" for an entry that is currently opened and "1" otherwise. These are the
     * same values onSuccess writes into servFeeSwt once the server confirms. The account number is
     * sent under the accountName key.
     */
    public void openOrClose(String serialNum, String policyCode, boolean isChecked) {
        addParams("serialNum", serialNum);
        addParams("policyCode", policyCode);
        addParams("switchType", isChecked ? "0" : "1");
        addParams("accountName", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("terminalCommunicationSwitchHandler", R.string.progress_dialog_text_loading);
    }


    class CommServiceSetListAdapter extends BaseQuickAdapter<ComServiceSetEntry.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {
        public CommServiceSetListAdapter() {
            // Starts with no data. onSuccess fills it through setNewData for page 1 and addData
            // for later pages.
            super(R.layout.item_com_listnew, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // 禁止复用
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComServiceSetEntry.ResultBeanBean.DataListBean.DataBean item) {
            // The switch icon appears only when the last list reply allowed operations, and its
            // image reflects the entry's opened state.
            ImageView rb = (ImageView) helper.getView(R.id.iv_sn);
            rb.setVisibility(canOperation ? View.VISIBLE : View.GONE);
            if (item.isOpened()) {
                rb.setImageResource(R.drawable.miaojie_open);
            } else {
                rb.setImageResource(R.drawable.miaojie_closed);
            }

            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, not bind time, so it matches the row's place
                    // in list when the reply arrives.
                    smPosition = helper.getAdapterPosition();
                    openOrClose(item.getSerialNum(), item.getPolicyCode(), item.isOpened());
                }
            });
            //sn号
            helper.setText(R.id.tv_sn, item.getSerialNum());
            //商户号
            helper.setText(R.id.tv_merchno, item.getMercCode());
            //获取类型 --固定 随机
            helper.setText(R.id.tv_getstyle, item.getServFeeFlag());
            //抽取金额
            helper.setText(R.id.tv_getmoney, item.getServFeeAmt() + "元");
            // Custom amount range, shown as begin and end values joined by a dash.
            helper.setText(R.id.tv_diytime, item.getServfeeBeginamt() + "-" + item.getServfeeEndamt());
            //激活时间
            String date = item.getActiveDate();
            // Missing activation dates are shown as a dash instead of blank text.
            if (TextUtils.isEmpty(date)) {
                helper.setText(R.id.tv_acttime, "-");
            } else {
                helper.setText(R.id.tv_acttime, date);
            }
            //通讯服务费打发时间  ---激活日后几天
            String getDate = item.getServfeeDates();
            if (TextUtils.isEmpty(getDate)) {
                helper.setText(R.id.tv_gettime, "-");
            } else {
                // The stored value is a day count, so a unit suffix is added. Empty values show a
                // dash.
                helper.setText(R.id.tv_gettime, getDate + "天后");
            }
            //分润规则
            helper.setText(R.id.tv_snpolicy, item.getProfitRule());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is read from the result here. The reload in onResume picks up any changes made
        // on the serial-number screen.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
