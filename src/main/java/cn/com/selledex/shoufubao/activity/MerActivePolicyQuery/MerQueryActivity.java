/*
 * Shows a paged, searchable list of records fetched with the effectiveActivationHandler request.
 * It also fills four count labels from the first reply that carries data. Every load goes through
 * initData, which sends the account number, the phoneNo filter and the page to the shared request
 * helper; the reply returns to onSuccess under the same tag. onResume, the keyboard search action,
 * clearing the search box and the adapter's load-more callback all set pageNum and call initData.
 * onSuccess reads that same pageNum to decide whether to replace or append rows and which
 * load-more state to set.
 */
package cn.com.selledex.shoufubao.activity.MerActivePolicyQuery;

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
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerQueryActivity extends AbstractBaseActivity {
    RecyclerView rv;
    TextView tvEmpty;
    EditText et_search;
    TextView tv_bindnum;
    TextView tv_dbnum;
    TextView tv_nodbnum;
    TextView tv_nodbnum1;
    /**
     * Page to request next. A value of 1 means the reply replaces the list, and higher values
     * append to it. Load-more raises it before sending, and a failed reply lowers it again.
     */
    private int pageNum = 1;
    /**
     * Rows per page; a reply shorter than this ends paging. For example, a first page of 3 rows
     * shows all 3 and stops load-more, while a full page of 5 lets the next scroll request page 2.
     */
    private int pageSize = 5;
    List<MerWaringListEntity.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();
    /**
     * Search filter sent with each request. It is set from the box only by the search action and
     * reset to empty when the box is cleared.
     */
    private String phoneNo = "";
    /**
     * Sent with every request; no code in this class changes it from its initial value.
     */
    private String agentNo = "";
    private MerWaringAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mer_query);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "有效激活商户查询");
        setLeftPreShow(true);
        setIvRightShow(false);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads page 1 at once. Non-empty text is stored in phoneNo
                // only by the keyboard's search action, so a load-more keeps the last filter.
                if (TextUtils.isEmpty(s)){
                    phoneNo="";
                    pageNum=1;
                    list.clear();
                    initData(pageNum);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int arg1, KeyEvent arg2) {
                // Only the search key runs a query. Returning false lets the editor's default
                // handling continue.
                if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
                    list.clear();
                    pageNum = 1;
                    phoneNo = et_search.getText().toString() ;
                    initData(pageNum);
                }
                return false;
            }
        });
        initAdapter();
    }

    private void  initAdapter(){
        adapter=new MerWaringAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the reply fails, onSuccess lowers it
                // so the next load-more asks for the same page again.
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);

        // Replaces the adapter's footer with activity_load_end1. The three ids must exist in that
        // layout for the loading, failed and end states to show.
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also fires right after onCreate, so this is the first load. It always
        // restarts from page 1, which replaces the rows already shown.
        pageNum = 1;
        initData(pageNum);
    }
    /**
     * Set once the count labels have been filled from a reply with data, so later pages and
     * searches leave the counts alone. A reply without data writes zeros but leaves this false, so
     * a later reply can still fill in the real counts.
     */
    private boolean isshow=false;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
    /**
     * The parameter shadows the field: the request sends the argument, while onSuccess later reads
     * the field. Every caller passes the field itself, so the two match.
     */
    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("phoneNo",phoneNo );
        addParams("agentNo", agentNo);
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        addParams("searchflag", "1");
        // onSuccess compares against this tag to pick out this reply.
        sendRequestForCallback("effectiveActivationHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Base handling runs first; replies with other tags are ignored below.
        super.onSuccess(jsonData, tag);
        if ("effectiveActivationHandler".equals(tag)) {
            try {
                // The code is checked on the raw JSON first. A non-"0000" reply shows its desc as a
                // toast and, for a later page, fails the load-more.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson=new Gson();
                    MerWaringListEntity merWaringListEntity = gson.fromJson(jsonData.toString(), MerWaringListEntity.class);
                    String code = merWaringListEntity.getCode();
                    if (code.equals("0000")) {  //查询无该商户流水时，resultBean为空回调
                        MerWaringListEntity.ResultBeanBean resultBean=merWaringListEntity.getResultBean();
                        if (resultBean!=null){
                            // An empty getDataList() or a null first element is treated as no
                            // data. Only JSONException is caught here.
                            MerWaringListEntity.ResultBeanBean.DataListBean dataListBean=resultBean.getDataList().isEmpty() ? null : resultBean.getDataList().get(0);
                            // Null when there is no first element, which sends the row logic down
                            // the empty path.
                            List<MerWaringListEntity.ResultBeanBean.DataListBean.DataBean>  dataList=dataListBean != null ? dataListBean.getData() : null;
                            if (!isshow){
                                if (dataListBean!=null){
                                    isshow=true;
                                    // Appending "" turns the value into text, and a null becomes
                                    // the text "null". So the "0台" fallback is used only when the
                                    // getter returns empty text.
                                    String sumNum=dataListBean.getSumNum()+"";
                                    if (!TextUtils.isEmpty(sumNum)){
                                        tv_bindnum.setText(sumNum+"台");
                                    }else {
                                        tv_bindnum.setText("0台");
                                    }

                                    String DbSumNum=dataListBean.getDbSumNum()+"";
                                    if (!TextUtils.isEmpty(DbSumNum)){
                                        tv_dbnum.setText(DbSumNum+"台");
                                    }else {
                                        tv_dbnum.setText("0台");
                                    }

                                    String wDbSumNum=dataListBean.getWdbSumNum()+"";
                                    if (!TextUtils.isEmpty(wDbSumNum)){
                                        tv_nodbnum.setText(wDbSumNum+"台");
                                    }else {
                                        tv_nodbnum.setText("0台");
                                    }

                                    String zDbSumNum=dataListBean.getZwdbSumNum()+"";
                                    if (!TextUtils.isEmpty(zDbSumNum)){
                                        tv_nodbnum1.setText(zDbSumNum+"台");
                                    }else {
                                        tv_nodbnum1.setText("0台");
                                    }

                                }else {
                                    // No summary element: all four labels show zero, and isshow
                                    // stays false.
                                    tv_bindnum.setText("0台");
                                    tv_dbnum.setText("0台");
                                    tv_nodbnum.setText("0台");
                                    tv_nodbnum1.setText("0台");
                                }
                            }

                             // A first page always starts from an empty list, whatever an earlier
                             // search left in it.
                             if (pageNum == 1) {
                                 list.clear();
                             }

                             if (dataList!=null){
                                 list.addAll(dataList);
                             }else {
                                 // A null dataList takes this path on any page and skips the
                                 // paging block below, so the adapter's load-more state is not
                                 // changed for that reply.
                                 tvEmpty.setVisibility(View.VISIBLE);
                                 tvEmpty.setText("暂无数据");
                                 rv.setVisibility(View.GONE);
                             }

                            if (dataList!=null){
                                int size = dataList.size();
                                // Empty page: on page 1 the empty message replaces the list. On a
                                // later page, loadMoreEnd(false) keeps the rows already shown and
                                // displays the end footer.
                                if (size==0){
                                    if (pageNum == 1) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        tvEmpty.setText("暂无数据");
                                        rv.setVisibility(View.GONE);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                }else {
                                    tvEmpty.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    // Worked cases with pageSize 5: page 1 with 3 rows sets them
                                    // as the data and calls loadMoreEnd(true), which hides the end
                                    // footer. Page 2 with 2 rows appends them and shows the
                                    // footer. Any page with 5 rows completes the load, so another
                                    // load-more can fire.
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

                        }else {
                            // No resultBean at all: the message is shown, but the list stays
                            // visible with its current rows.
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        }


                    } else {
                        // The parsed code disagrees with the raw one, and its desc is shown in the
                        // empty-state text.
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(merWaringListEntity.getDesc());
                    }
                } else {
                    // Only later pages roll back. For example, a failed page 3 puts pageNum back
                    // to 2 and marks load-more failed, so the retry asks for page 3 again. A
                    // failed page 1 keeps the current rows and only shows the toast.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds one item_merquery_list row per record. It starts empty and receives rows through
     * setNewData and addData.
     */
    class  MerWaringAdapter extends BaseQuickAdapter<MerWaringListEntity.ResultBeanBean.DataListBean.DataBean,BaseViewHolder>{

        public MerWaringAdapter() {
            super(R.layout.item_merquery_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Holders are not reused. convert sets remark2 only when it is present and changes
            // view visibility only for one status, so a recycled holder could keep another row's
            // values.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerWaringListEntity.ResultBeanBean.DataListBean.DataBean item) {
            helper.setText(R.id.tv_mchtCd,item.getMchtCd());
            String phone=item.getRemark2();
            // With no phone text, the view keeps whatever its layout shows.
            if (!TextUtils.isEmpty(phone)){
                helper.setText(R.id.tv_remark2, Utils.hidePhoneNo(phone));
            }
            helper.setText(R.id.tv_name,item.getName());
            String statu=item.getIsSuccess();
            helper.setText(R.id.tv_isSuccess,statu);
            // Exact match on the status text. Matching rows hide rl_db and show the end date and
            // amount. Other rows only get the activation date, and their remaining views stay as
            // the layout declares them.
            if ("未达标".equals(statu)){
                helper.setGone(R.id.rl_db,false);
                helper.setVisible(R.id.rl_enddate,true);
                helper.setVisible(R.id.rl_transAmount,true);
                helper.setText(R.id.tv_endDate,item.getEndDate());
                helper.setText(R.id.tv_transAmount,"￥ "+item.getTransAmount());

            }else {
                helper.setText(R.id.tv_dbDate,item.getActivateDate());
            }

            helper.setText(R.id.tv_serialNum,item.getSerialNum());
            helper.setText(R.id.tv_policyType,item.getPolicyType());
            helper.setText(R.id.tv_snType,item.getSnType());
            helper.setText(R.id.tv_bindDate,item.getBeginDate());

        }
    }



}
