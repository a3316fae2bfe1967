/*
 * Lists merchants for a province, city and MCC type, and lets the user search, page through and
 * bind one. The first page comes from the Intent's "jsonData" extra, parsed in initData. Searches
 * and later pages go through queryData under the tag "queryMerByCityHandle", and onBack appends
 * their results to the shared datas list. Confirming a row's dialog calls bindMcht, which may
 * refresh the location first and then sends "bindMechHandler"; onSimpleBack handles the result.
 * The flags isRefresh and isLoad are set before a request and read when its response arrives.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.content.Intent;
import android.content.SharedPreferences;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserAuth.CardAuthActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.dialog.ProtocolDialog;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.SharedPreferenceManger;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 *
 * 商户列表页
 *
 */
public class MerchantListActivity extends AbstractBaseActivity implements LoadMoreListView.OnUpdateDateListener {

    @BindView(R.id.lv_merchant_discount_list)
    LoadMoreListView lvMerchantDiscountList;
    @BindView(R.id.et_merchant_discount_list)
    EditText etMerchantDiscountList;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.framLayout)
    FrameLayout frameLayout;
    private MerchantListAdapater merchAdapater;
    private String provinceName;
    private String provinceId;
    private String cityId;
    /**
     * Sent with every list query and copied into each Merchant built from a response.
     */
    private String mccType;
    // 当前页
    private int curPageNum = 1;
    // 分页数
    private int pageSize = 30;

    /**
     * Set by onLoadMoreData before a next-page request; while true, onBack resets the list footer
     * to tap-to-load after each list response.
     */
    private boolean isLoad = false;

    /**
     * Total across all pages, read from "totalNum"; it drives the empty view in initView and the
     * page count in onLoadMoreData.
     */
    private int totalNums;
    /**
     * Entry count of the last parsed page, from "num"; zero skips reading "dataList".
     */
    private int nums;

    /**
     * Shared with the adapter. User entries (isUser true) are kept on refresh; non-user entries
     * are replaced.
     */
    private List<Merchant> datas = new ArrayList<>();

    /**
     * True means onBack must drop the non-user entries before appending the new page.
     */
    private boolean isRefresh = false;

    /**
     * Minimum gap in milliseconds between text-change searches.
     */
    public static final int MIN_CLICK_DELAY_TIME = 600;
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_discount_list);
        ButterKnife.bind(this);

        String title = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
        } else {
            title = "优惠商户列表";
        }
        initCustomActionBar(R.layout.include_header, title);
        setLeftPreShow(true);
        setIvRightShow(false);
        // The right icon opens the protocol dialog, handled in the click stream in initView.
        setRightIconDrawable(R.drawable.icon_notice);

        // initData must run first so that datas and totalNums are filled before the adapter is
        // created and the empty state is chosen.
        initData();
        initView();

    }

    private void initData() {
        provinceName = getIntent().getStringExtra("provinceName");
        provinceId = getIntent().getStringExtra("provinceId");
        cityId= getIntent().getStringExtra("cityId");
        mccType = getIntent().getStringExtra("mccType");
        String jsonData = getIntent().getStringExtra("jsonData");
        try {
            parseJson(new JSONObject(jsonData));
        } catch (JSONException e) {
            // If the extra cannot be parsed, the error is only logged and the list starts empty.
            e.printStackTrace();
        }
    }

    private void initView() {
        merchAdapater = new MerchantListAdapater(this, datas);
        merchAdapater.setOnDialogClick(new MerchantListAdapater.OnViewClick() {
            @Override
            public void clickBtn(final List<Merchant> data, final int index) {
                setDialogCallback(new DialogCallback() {
                    @Override
                    public void onDialogClick() {
                        // Runs only after the user confirms; index refers to the list the adapter
                        // passed in.
                        bindMcht(data.get(index).getMchtCd());
                    }
                });
                showDialogStrMsg("您确定使用\n\t" + data.get(index).getNameBusi() + "?");
            }
        });
        lvMerchantDiscountList.setAdapter(merchAdapater);
        lvMerchantDiscountList.setUpdateDateListener(this);
        // The empty state is chosen once from the first page's total; list responses do not change
        // these visibilities later.
        if (totalNums <= 0){
            tvEmpty.setVisibility(View.VISIBLE);
            lvMerchantDiscountList.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.GONE);
            lvMerchantDiscountList.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
        }

        // The notice icon and the search button share one stream; throttleFirst keeps the first
        // tap and drops any further taps within 500 ms.
        RxUtils.clickView(iv_right,btnSearch)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        if (view.equals(iv_right)){
                            ProtocolDialog dialog = new ProtocolDialog(MerchantListActivity.this,"《用户须知》", R.raw.merchant_fee_protocol, true, true);
                            dialog.setProtocolMode(ProtocolDialog.ProtocolMode.Single,"确认","").show();
                        }else if (view.equals(btnSearch)){
                            queryData(etMerchantDiscountList.getText().toString(),true);
                        }
                    }
                });

        etMerchantDiscountList.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on an Enter key event; a non-null event
                // is acted on only at ACTION_UP, so a key press does not query twice.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 软键盘的搜索动作不带按键事件，按释放按键处理
                    switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {                         //获取事件的属性
                        case KeyEvent.ACTION_UP:   //如果释放按键
                            queryData(v.getText().toString(), true);
                            break;
                        default:
                            break;
                    }
                    return true;
                }

                return false;
            }

        });

        etMerchantDiscountList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches at most once per 600 ms. An edit inside that window sends nothing and
                // schedules nothing, so the next search waits for a later edit or an explicit
                // search.
                long currentTime = System.currentTimeMillis();
                if(currentTime - lastClickTime > MIN_CLICK_DELAY_TIME){
                    lastClickTime = currentTime;
                    queryData(etMerchantDiscountList.getText().toString(), true);
                }
            }
        });

    }

    private void bindMcht(final String mchtCd) {
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0l);
        // Locates again when no postCode is stored or the last fix is older than 10*60*1000 =
        // 600000 ms.
        if (TextUtils.isEmpty(postCode) || System.currentTimeMillis() - lastLocationTimeStamp > 10 * 60 * 1000) {   //距离上次定位超过10分钟，就再定位
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean success) {
                    if (success) {                    //继续请求
                        // Calls itself after a successful location, so the postCode and timestamp
                        // checks run again before the bind request.
                        bindMcht(mchtCd);
                    } else {
                        showToast("获取位置信息失败，无法绑定该商户", false);
                    }
                }
            }, true);

            return;
        }

        // Sends the chosen merchant code; the reply is handled under this tag in onSimpleBack.
        addParams("backMechNo", mchtCd);
        sendRequestForCallback("bindMechHandler", R.string.text_loading_more);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 请求商户数据
     *
     * @param merchName
     */
    private void queryData(String merchName, boolean isRefresh) {
        // A refresh restarts paging at page 1 with 30 per page; a load-more keeps the page already
        // advanced by onLoadMoreData.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPageNum = 1;
            pageSize = 30;
        }
        addParams("provCd", provinceId);
        addParams("cityCd", cityId);
        addParams("mccType", mccType);
        addParams("pageNum", "" + curPageNum);
        addParams("pageSize", "" + pageSize);
        addParams("merchName", merchName);
        if (isRefresh) {
            // Refresh requests run with the progress flag cleared; onBack sets it back to true
            // once the refresh is handled.
            setShowProgress(false);
        }
        sendRequestForCallback("queryMerByCityHandle", R.string.text_loading_more);
    }

    /**
     * 解析数据
     *
     * @param resultBean
     */
    private void parseJson(JSONObject resultBean) {
        try {
            // Missing keys count as 0. Parsed entries are appended to datas, and missing names
            // default to a placeholder text.
            totalNums = resultBean.has("totalNum") ? resultBean.getInt("totalNum") : 0;
            nums = resultBean.has("num") ? resultBean.getInt("num") : 0;
            if (nums > 0) {
                JSONArray ja = resultBean.getJSONArray("dataList");
                for (int i = 0; i < ja.length(); i++) {
                    Merchant mc = new Merchant();
                    mc.setMchtCd(ja.getJSONObject(i).has("mchtCd") ? ja.getJSONObject(i).getString("mchtCd") : "");
                    mc.setNameBusi(ja.getJSONObject(i).has("mchtName") ? ja.getJSONObject(i).getString("mchtName") : "商户名称");
                    // Marks list entries as non-user so that a refresh removes them while keeping
                    // the user's own merchant.
                    mc.setUser(false);
                    mc.setMccType(mccType);
                    datas.add(mc);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryMerByCityHandle".equals(tag)) {
                // On refresh, every non-user entry is collected first and then removed, which
                // avoids changing the list while looping over it.
                if (isRefresh) {
                    if (datas != null) {
                        if (datas.size() > 0) {
                            ArrayList<Merchant> removeAll = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if (!datas.get(i).isUser()) {
                                    removeAll.add(datas.get(i));
                                }
                            }
                            datas.removeAll(removeAll);
                        }
                        setShowProgress(true);
                        isRefresh = false;
                    }
                }
                // The new page is appended after the removal, so a refresh shows the user entry
                // followed by the fresh results.
                parseJson(resultBean);
                merchAdapater.notifyDataSetChanged(datas);

                // After a load-more response, the footer goes back to tap-to-load for the next
                // page.
                if (isLoad) {
                    if (lvMerchantDiscountList.getUpdateDateListener() != null) {
                        lvMerchantDiscountList.hideFooterView();
                        lvMerchantDiscountList.setLoadStatus(LoadMoreListView.LoadStatus.TAP_TO_LOAD);
                    }
                }


            } else if ("queryRouteMchtHandle".equals(tag)) {
                // Builds the user's own merchant and puts it at index 0, replacing any user entry
                // already there.
                Merchant mc = new Merchant();
                mc.setMchtCd(resultBean.has("mchtCd") ? resultBean.getString("mchtCd") : "");
                mc.setNameBusi(resultBean.has("mchtName") ? resultBean.getString("mchtName") : "商户名称");
                mc.setUser(true);
                mc.setMccType(mccType);
                if (datas != null) {
                    if (datas.size() > 0) {
                        if (datas.get(0).isUser()) {
                            datas.remove(0);
                        }
                    }
                    datas.add(0, mc);
                }
                merchAdapater.notifyDataSetChanged(datas);

                // Shows the list even when the first page was empty, because there is now at least
                // one entry.
                tvEmpty.setVisibility(View.GONE);
                lvMerchantDiscountList.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            if ("bindMechHandler".equals(tag)) {
                // getString throws if "code" or "desc" is missing; the catch below only logs it
                // and shows nothing.
                String code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")) {
                    // On success, stores the account and region in the MERCHANT_CITY preferences;
                    // each put is committed separately.
                    SharedPreferences mSharedPreferences = SharedPreferenceManger
                            .getInstance(MerchantListActivity.this, SharedPreferenceManger.SPName.MERCHANT_CITY).getPreferences();
                    mSharedPreferences.edit().putString("user", SfbApplication.mUser.getAccountNo()).commit();
                    mSharedPreferences.edit().putString("provinceId", provinceId).commit();
                    mSharedPreferences.edit().putString("provinceName", provinceName).commit();
                    mSharedPreferences.edit().putString("cityId", cityId).commit();
                    mSharedPreferences.edit().putString("cityName", provinceName).commit();

                    showDialogStrMsgAndFinish("您已成功绑定",true);
                } else if ("7059".equals(code)) {
                    setDialogCallback(new DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent(MerchantListActivity.this, CardAuthActivity.class);
                            startActivity(intent);
                        }
                    });
                    showDialogStrMsg(desc);
                } else {
                    showDialogStrMsgAndFinish(desc,false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreData() {
        // Advances the page first and steps back if it goes past the last one.
        lvMerchantDiscountList.setLoadStatus(LoadMoreListView.LoadStatus.LOADING);
        curPageNum += 1;
        int yu;
        // Page count rounds up. Example: totalNums 65 and pageSize 30 give 2 full pages with
        // remainder 5, so count is 3, and asking for page 4 shows the no-more view. With totalNums
        // 0, count is 0 and page 2 is refused.
        int count = totalNums / pageSize;
        if ((yu = totalNums % pageSize) != 0 && count < totalNums) {
            count += 1;
        }
        if (curPageNum > count) {
            curPageNum -= 1;
            lvMerchantDiscountList.showNoMoreView();
        } else {
            // Sends the next page with the current search text and without a refresh, so the
            // results are appended to datas.
            isLoad = true;
            queryData(etMerchantDiscountList.getText().toString(), false);
        }
    }
}
