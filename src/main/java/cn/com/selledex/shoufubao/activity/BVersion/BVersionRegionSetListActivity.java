/*
 * Lists the agent's B-version terminals page by page and lets the user filter them by SN and open
 * one of two batch screens. initData queues the account, SN filter and paging params and sends a
 * request tagged "agentQueryHighListHandler". onSuccess parses the reply with Gson and either
 * replaces the adapter's rows (first page) or appends them, then sets the adapter's load-more
 * state. The load-more listener, the search watcher and onActivityResult share pageNum and
 * searchSnCd, and each sets pageNum before calling initData. A toggle flag decides which batch
 * screen the left button opens, and an OK result from either screen reloads the first page.
 */
package cn.com.selledex.shoufubao.activity.BVersion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BVersionEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//B版设置区间跳转
public class BVersionRegionSetListActivity extends AbstractBaseActivity {


    /**
     * Left batch button; the screen it opens depends on isset.
     */
    @BindView(R.id.btn_batch_set)
    TextView btn_batch_set;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Right-hand toggle that flips isset and swaps the backgrounds of both buttons.
     */
    @BindView(R.id.btn_batch_set_right)
    TextView btn_batch_set_right;
    /**
     * Current page, counted from 1; page 1 means the adapter's rows are replaced, and any higher
     * page means they are appended.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server, also used as the threshold that decides whether more pages
     * exist.
     */
    private int pageSize = 10;
    private ListAdapter adapter;
    /**
     * true makes the batch button open BVersionRegionSetActivity and false makes it open
     * BVersionRegionSwitchActivity; starts true.
     */
    private boolean isset = true;
    /**
     * SN filter kept from the search box so that load-more requests stay filtered; an empty string
     * means no filter.
     */
    private String searchSnCd = "";

    /**
     * Running copy of all rows received, cleared on page 1; the adapter is fed each page's
     * dataList directly, not this list.
     */
    private List<BVersionEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Callers must set the pageNum field first, because onSuccess reads the field, not this
     * parameter, to decide between replacing and appending.
     */
    private void initData(int pageNum, String snCd) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("snCd", snCd);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        // The reply comes back through onSuccess with this same tag.
        sendRequestForCallback("agentQueryHighListHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("agentQueryHighListHandler".equals(tag)) {
            LogUtils.loge("json2=" + jsonData.toString());
            Gson gson = new Gson();
            BVersionEntity entity = gson.fromJson(jsonData.toString(), BVersionEntity.class);
            // Any code other than "0000" goes to the failure branch, which rolls back the page
            // counter.
            if (entity.getCode().equals("0000")) {//成功
                BVersionEntity.ResultBeanBean result = entity.getResultBean();
                if (result != null) {
                    List<BVersionEntity.ResultBeanBean.DataListBean> dataList = result.getDataList();
                // Cleared before adding, so a new search or reload does not stack on the old rows.
                if(pageNum==1){
                    list.clear();
                }
                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    LogUtils.loge("size=" + list.size());
                    if (dataList != null) {
                            int size = dataList.size();
                            // An empty page after the first only ends load-more, so the rows
                            // already shown stay.
                            if (size == 0) {//没数据
                                if (pageNum == 1) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据");
                                    rv.setVisibility(View.GONE);
                                } else {
                                    adapter.loadMoreEnd(false);
                                }
                            } else {//有数据
                                tvEmpty.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                                // A short page means the server has no more rows. With pageSize
                                // 10, a first page of 7 rows is set and load-more ends with its
                                // footer hidden. A third page of 7 rows is appended and load-more
                                // ends with the footer shown.
                                if (size < pageSize) {
                                    if (pageNum == 1) {
                                        adapter.setNewData(dataList);
                                        adapter.loadMoreEnd(true);
                                    } else {
                                        adapter.addData(dataList);
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    // A full page of 10 leaves load-more open, so scrolling to the
                                    // bottom asks for the next page.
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
                        // A null dataList on the first page shows the empty state.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                }
            } else {
                // Undoes the increment made by the load-more listener. If page 3 fails, pageNum
                // goes back to 2 and the next load-more asks for page 3 again; a failed first page
                // needs no rollback.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                try {
                    // If the reply has no "desc" field, the exception is only printed and no toast
                    // shows.
                    showToast(jsonData.getString("desc"), true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bversion_regionset_list);
        ButterKnife.bind(this);
        // Runs after setContentView and bind so that the header and the bound views exist;
        // initView then sends the first request.
        initCustomActionBar(R.layout.include_header, "B版调整区间设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        setOnclick();
        initListener();

    }

    private void setOnclick() {
        btn_batch_set_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mode and swaps the backgrounds so the two buttons show which screen
                // the batch button will open.
                if(isset){
                    isset=false;
                    btn_batch_set.setBackgroundResource(R.drawable.icom_batch_off);
                    btn_batch_set_right.setBackgroundResource(R.drawable.icom_batch_set_right);
                }else{
                    isset=true;
                    btn_batch_set.setBackgroundResource(R.drawable.icom_batch_set);
                    btn_batch_set_right.setBackgroundResource(R.drawable.icom_batch_offon_right);
                }
            }
        });

        btn_batch_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isset){
                    Intent intent=new Intent(BVersionRegionSetListActivity.this,BVersionRegionSetActivity.class);
                    // Both screens use request code 100, which onActivityResult handles in the
                    // same way.
                    startActivityForResult(intent,100);
                }else{
                    Intent intent=new Intent(BVersionRegionSetListActivity.this,BVersionRegionSwitchActivity.class);
                    startActivityForResult(intent,100);
                }
            }
        });

    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("sfbdebug", "textChangeEvents....");
                // Advances before requesting; onSuccess rolls this back if the server reports a
                // failure.
                pageNum++;
                initData(pageNum, searchSnCd);
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Reset so that the first response replaces rows rather than appending them.
        pageNum = 1;
        initData(pageNum, searchSnCd);


    }

    private void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every text change, including clearing the box, restarts from page 1 with the new
                // filter and sends a request at once.
                searchSnCd = charSequence.toString();
                pageNum = 1;
                initData(pageNum, searchSnCd);

            }

            @Override
            public void afterTextChanged(Editable charSequence) {


            }
        });

    }

    /**
     * Binds each row's SN, values, type, dates, policy and limit into item_bversion_regionset; it
     * starts with no data until onSuccess supplies a page.
     */
    public class ListAdapter extends BaseQuickAdapter<BVersionEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_bversion_regionset, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, BVersionEntity.ResultBeanBean.DataListBean item) {
            // Only the serial gets the "SN:" prefix; the other fields are shown as returned.
            helper.setText(R.id.tv_snCd, "SN:" + item.getSnCd())
                    .setText(R.id.tv_highValue, item.getHighValue())
                    .setText(R.id.tv_highDay, item.getHighDay())
                    .setText(R.id.tv_posType, item.getPosType())
                    .setText(R.id.tv_activeDateStr, item.getActiveDateStr())
                    .setText(R.id.tv_posPolicy, item.getPosPolicy())

                    .setText(R.id.tv_runDateStr, item.getRunDateStr())
                    .setText(R.id.tv_high_limit, item.getHighLimit())
            ;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 100:
                // Only a confirmed change from the child screen reloads the list; cancelling
                // leaves it as it is.
                if (resultCode == RESULT_OK) {
                     pageNum = 1;
                    // Reloads page 1 with an empty SN filter.
                    initData(pageNum, "");

                }
                break;

            default:

                break;
        }
    }


}
