/*
 * Lists merchants from a paged history query, lets the user search them by name, and binds a
 * chosen merchant after a confirmation dialog. queryData adds the account number, page, page size
 * and name as request parameters and sends them under the tag queryRouteMchtHisHandle. onBack
 * takes that reply, parses it into the shared datas list through parseJson, and switches between
 * the list and the empty view. When the list reaches its end, onLoadMoreData advances the page and
 * queries without a refresh. Binding runs through bindMcht, which first makes sure a recent postal
 * code is stored, and onSimpleBack handles its reply; isRefresh, isLoad, curPageNum and totalNums
 * carry state from each request to its reply.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserAuth.CardAuthActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.dialog.ProtocolDialog;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MerchantHistoryActivity extends AbstractBaseActivity
        implements LoadMoreListView.OnUpdateDateListener{

    /**
     * Holds the search text, which every query reads, including the ones sent on resume and on
     * load more.
     */
    EditText etHistory;
    ImageView btnSearch;
    LoadMoreListView lvHistory;
    TextView tvEmpty;
    FrameLayout frameLayout;

    /**
     * The 1-based page to request; a refresh resets it to 1 and onLoadMoreData advances it.
     */
    private int curPageNum = 1;
    private int pageSize = 30;

    /**
     * The total row count the server reports; it drives both the empty view and the page count in
     * onLoadMoreData.
     */
    private int totalNums;
    /**
     * The number of rows in the latest page; parseJson reads dataList only when this is positive.
     */
    private int nums;

    /**
     * Becomes true on the first load-more request and stays true, so every later reply also hides
     * the footer and re-arms tap-to-load.
     */
    private boolean isLoad = false;

    /**
     * The backing list shared with the adapter; replies append to it, and a refresh clears it
     * first.
     */
    private List<Merchant> datas = new ArrayList<>();
    private MerchantListAdapater merchAdapater;

    private boolean isRefresh = false;   //是否是下拉刷新

    /**
     * The time of the last query triggered by typing, used to skip queries from edits less than
     * MIN_CLICK_DELAY_TIME ms apart.
     */
    private long lastClickTime = 0 ;
    public static final int MIN_CLICK_DELAY_TIME = 100;

    /**
     * On a refresh the old rows are dropped before the new page is appended, while a load-more
     * reply extends the list instead.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if ("queryRouteMchtHisHandle".equals(tag)) {
            if (isRefresh && datas != null) {
                if (datas.size() > 0)
                    datas.clear();
                // Turns the progress indicator back on, since queryData turned it off for refresh
                // requests.
                setShowProgress(true);
            }
            parseJson(resultBean);
            merchAdapater.notifyDataSetChanged(datas);
            if (isLoad && lvHistory.getUpdateDateListener() != null) {
                lvHistory.hideFooterView();
                lvHistory.setLoadStatus(LoadMoreListView.LoadStatus.TAP_TO_LOAD);
            }

            // A totalNum of 0, or none at all, shows the empty text; any positive total shows the
            // list, even when this page added no rows.
            if (totalNums<=0) {
                tvEmpty.setVisibility(View.VISIBLE);
                lvHistory.setVisibility(View.GONE);
            }else{
                tvEmpty.setVisibility(View.GONE);
                lvHistory.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * A bind reply with code 0000 shows success and finishes the screen. Code 7059 shows desc with
     * a dialog callback that opens card authentication. Any other code goes through
     * showDialogStrMsgAndFinish with desc. A reply lacking code or desc throws JSONException,
     * which is only printed.
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);

        try {
            if ("bindMechHandler".equals(tag)) {
                String code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")) {
                    showDialogStrMsgAndFinish("你已经成功绑定该商户", true);
                }
                else if ("7059".equals(code)) {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent(MerchantHistoryActivity.this,CardAuthActivity.class);
                            startActivity(intent);

                        }
                    });
                    showDialogStrMsg(desc);
                }
                else {
                    showDialogStrMsgAndFinish(desc, false);
                }
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchant_history);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header,"我的优惠劵");
        setLeftPreShow(true);
        setIvRightShow(false);
        setRightIconDrawable(R.drawable.icon_notice);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again on every resume with the current search text, as a refresh from page 1.
        queryData(etHistory.getText().toString(), true);
    }

    /**
     * Wires each row's button to a confirmation dialog whose callback binds that row's merchant.
     * It also sets up the query triggers: the search icon, the keyboard search or Enter action,
     * and text changes.
     */
    private void initView() {
        merchAdapater = new MerchantListAdapater(this, datas,true);
        merchAdapater.setOnDialogClick(new MerchantListAdapater.OnViewClick() {
            @Override
            public void clickBtn(final List<Merchant> data, final int index) {
                setDialogCallback(new BaseActivity.DialogCallback() {
                    @Override
                    public void onDialogClick() {
                        bindMcht(data.get(index).getMchtCd());
                    }
                });
                showDialogStrMsg("您确定使用\n\t" + data.get(index).getNameBusi() + "?");
            }
        });
        lvHistory.setAdapter(merchAdapater);
        lvHistory.setUpdateDateListener(this);

        // The right header icon and the search icon share one click stream. throttleFirst keeps
        // only the first click in each 500 ms window, so a double tap sends one query.
        RxUtils.clickView(iv_right,btnSearch)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        if (view.equals(iv_right))
                            new ProtocolDialog(MerchantHistoryActivity.this,"《用户须知》", R.raw.merchant_fee_protocol, true, true)
                                    .setProtocolMode(ProtocolDialog.ProtocolMode.Single,"确认","").show();
                        else if (view.equals(btnSearch)) {
                            queryData(etHistory.getText().toString(),true);
                        }
                    }
                });

        etHistory.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The soft keyboard's search action may arrive without a key event
                    if (event == null) {
                        queryData(v.getText().toString(),true);
                        return true;
                    }
                    // For a key event only ACTION_UP queries, so the down and up of one Enter
                    // press send a single request, while both are still consumed.
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_UP:
                            queryData(v.getText().toString(),true);
                            break;
                    }
                    return true;
                }
                return false;
            }
        });

        etHistory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With the 100 ms gap, keystrokes at 0, 50 and 150 ms query at 0 and 150 only. The
                // text typed at 50 ms is included in the query at 150 ms.
                long currentTime = System.currentTimeMillis();
                if ( currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    queryData(etHistory.getText().toString(),true);
                }

            }
        });

    }

    //    绑定商户
    private void bindMcht(final String mchtCd) {

        // A postal code is needed and counts as stale after 10 minutes (10*60*1000 ms). If it is
        // missing or stale, the device is located first, and on success bindMcht runs again,
        // rereading the stored code and timestamp.
        postCode = SfbApplication.APP_INFO.getString("postCode","");
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp",0);
        if (TextUtils.isEmpty(postCode) || System.currentTimeMillis()-lastLocationTimeStamp>10*60*1000) {
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean isSuccess) {
                    if (isSuccess) {
                        bindMcht(mchtCd);
                    }else{
                        showToast("获取位置信息失败，无法绑定该商户",false);
                    }
                }
            }, true);
        }else{
            // backMechNo carries the merchant code; the reply arrives in onSimpleBack under the
            // same tag.
            addParams("backMechNo",mchtCd);
            sendRequestForCallback("bindMechHandler", R.string.text_loading_more);
        }

    }

    /**
     * A refresh restarts at page 1 with 30 rows. A load-more keeps the curPageNum that
     * onLoadMoreData has already advanced.
     */
    private void queryData(String merchName, boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPageNum = 1;
            pageSize = 30;
        }

        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pageNum",""+curPageNum);
        addParams("pageSize",""+pageSize);
        addParams("merchName",merchName);

        if (isRefresh)
            setShowProgress(false);

        sendRequestForCallback("queryRouteMchtHisHandle",R.string.text_loading_more);
    }

    /**
     * Appends rows to datas instead of replacing them. Missing fields get defaults: an empty code,
     * a placeholder name and mccGroup 07. A row counts as in use only when its status is 01, and a
     * missing status counts as 02. A JSONException stops parsing and leaves any rows already added
     * in the list.
     */
    private void parseJson(JSONObject resultBean) {
        try {
            totalNums = resultBean.has("totalNum") ? resultBean.getInt("totalNum"): 0;
            nums = resultBean.has("num")? resultBean.getInt("num") : 0;
            if (nums > 0 ) {
                JSONArray ja = resultBean.getJSONArray("dataList");
                for(int i=0; i<ja.length(); i++) {
                    Merchant mc = new Merchant();
                    mc.setMchtCd(ja.getJSONObject(i).has("mchtCd")? ja.getJSONObject(i).getString("mchtCd") : "");
                    mc.setNameBusi(ja.getJSONObject(i).has("mchtName") ? ja.getJSONObject(i).getString("mchtName") : "未知商户名称");
                    mc.setMccType(ja.getJSONObject(i).has("mccGroup") ? ja.getJSONObject(i).getString("mccGroup") : "07");
                    boolean isUser = (ja.getJSONObject(i).has("status") ? ja.getJSONObject(i).getString("status") : "02" ).equals("01");
                    mc.setUser(isUser);

                    datas.add(mc);
                }
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreData() {
        lvHistory.setLoadStatus(LoadMoreListView.LoadStatus.LOADING);

        // For example, totalNums 75 and pageSize 30 give ceil(2.5) = 3 pages. From page 3 the
        // increment reaches 4, is undone, and the no-more view shows without a request.
        int pageTotal = (int) Math.ceil(totalNums * 1.0 / pageSize);

        if (++curPageNum > pageTotal) {
            curPageNum--;
            lvHistory.showNoMoreView();
        }else {
            isLoad = true;
            queryData(etHistory.getText().toString(),false);
        }
    }
}
