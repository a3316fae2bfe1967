/*
 * Shows a paged, searchable list of merchants for one city, filtered by one of six category tabs,
 * and lets the user bind one of them. Tab clicks, the debounced search box and the adapter's
 * load-more callback all change the shared cityId, mccType, pageNum and searchMerName fields and
 * then call requestData. Its reply comes back through onSuccess under the tag
 * queryMerByCityHandle, and onSuccess rebuilds or extends both the adapter and the parallel list
 * field. Item button clicks index that list to find the merchant to bind. Binding first makes sure
 * a recent location is stored, then sends bindMechHandler, whose reply in onSimpleBack saves the
 * city and reloads page one.
 */
package cn.com.selledex.shoufubao.activity.VipCoupon;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserAuth.CardAuthActivity;
import cn.com.selledex.shoufubao.activity.newversion.ChooseProvinceCityAtivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.VipCouponEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.SharedPreferenceManger;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class VipCouponActivity1 extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll0)
    LinearLayout ll0;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.tv_empty)
    TextView     tvEmpty;
    @BindView(R.id.et_merchant_name)
    EditText     etMerchantName;
    /**
     * Created in initView, which onCreate calls, so it exists before any request can return to
     * onSuccess.
     */
    private ListAdapter     adapter;
    @BindView(R.id.tv0)
    TextView                tv0;
    @BindView(R.id.tv1)
    TextView                tv1;
    @BindView(R.id.tv2)
    TextView                tv2;
    @BindView(R.id.tv3)
    TextView                tv3;
    @BindView(R.id.tv4)
    TextView                tv4;
    @BindView(R.id.tv5)
    TextView                tv5;
    @BindView(R.id.tv00)
    TextView                tv00;
    @BindView(R.id.tv01)
    TextView                tv01;
    @BindView(R.id.tv02)
    TextView                tv02;
    @BindView(R.id.tv03)
    TextView                tv03;
    @BindView(R.id.tv04)
    TextView                tv04;
    @BindView(R.id.tv05)
    TextView                tv05;
    private SharedPreferences         mSharedPreferences;


    /**
     * Mirrors the rows the adapter shows: onSuccess clears it on page one and appends each page to
     * it, so an adapter position also indexes this list when an item's button is clicked.
     */
    List<VipCouponEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    /**
     * City code sent as cityCd. onCreate derives it from postCode, a CITY_CD event from the picker
     * screen replaces it, and onResume cuts six-digit codes down to city level.
     */
    String cityId = "";
    /**
     * Category code of the selected tab; "01" belongs to tab ll0, which initView shows as selected
     * at start.
     */
    String mccType = "01";
    /**
     * One-based page number shared by all request paths. Load-more increments it before asking,
     * and failed pages step it back so the next load-more asks for the same page again.
     */
    int pageNum = 1;
    /**
     * Trimmed search box text, sent as merchName; load-more reuses it so later pages keep the same
     * filter.
     */
    String searchMerName = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        if ("queryMerByCityHandle".equals(tag)) {
            Gson gson = new Gson();
            VipCouponEntity entity = gson.fromJson(jsonData.toString(), VipCouponEntity.class);
            String code = entity.getCode();
            // "0000" is the success code; any other code reaches the else branch, which shows the
            // reply's desc as a toast.
            if (code.equals("0000")) {
                VipCouponEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    List<VipCouponEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // A first page replaces the earlier results, so the mirror list is cleared
                    // before the new rows are appended.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (dataList != null) {
                        list.addAll(dataList);
                        int size = dataList.size();
                        // An empty first page shows the empty message in place of the list; an
                        // empty later page only closes load-more.
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                // false keeps the load-end footer visible below the rows already
                                // shown.
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // Fewer rows than the pageSize of 10 sent by requestData marks the
                            // last page. For example, page 3 with 4 rows is appended and ends
                            // load-more with the footer shown, while page 1 with 4 rows is set as
                            // new data and ends with the footer hidden.
                            if (size < 10) {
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
                                    // Full pages of 10 reset the loading footer so scrolling to
                                    // the end can trigger the next page.
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreComplete();
                                }
                            }
                        }
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                // The same rollback applies when the server returns an error code; a failing first
                // page changes neither pageNum nor the rows.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToast(entity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            if ("bindMechHandler".equals(tag)) {
                String code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")) {
                    // Stores the city code current at bind time in the MERCHANT_CITY preferences;
                    // commit writes it synchronously before the list reloads.
                    SharedPreferences mSharedPreferences = SharedPreferenceManger.getInstance(VipCouponActivity1.this, SharedPreferenceManger.SPName.MERCHANT_CITY).getPreferences();
                    mSharedPreferences.edit().putString("cityId", cityId).commit();

                    showToast("成功绑定", false);

                    // Reloads from page one so the list reflects the merchant just bound.
                    pageNum = 1;
                    requestData(cityId, mccType, 1, searchMerName);

                } else if ("7059".equals(code)) {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent(context, CardAuthActivity.class);
                            startActivity(intent);
                        }
                    });
                    showDialogStrMsg(desc);
                } else {
                    // Any other failure shows desc in a dialog and then closes this screen.
                    showDialogStrMsgAndFinish(desc, false);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Receives the city code sent back by the city picker opened from tv_right; empty codes
        // are ignored, so the previous cityId stays.
        mRxManager.on("CITY_CD", new Action1<String>() {
            @Override
            public void call(String cityCd) {
                if (!TextUtils.isEmpty(cityCd)) {
                    cityId = cityCd;
                    LogUtils.loge("返回过来的" + cityCd);
                }
            }
        });

        // a 6-digit code is reduced to its city level by replacing the last two digits with "00"
        if (!TextUtils.isEmpty(cityId) && cityId.length() == 6) {
            // For example "310115" becomes "310100"; codes of any other length pass through
            // unchanged.
            String s = cityId.substring(0, cityId.length() - 2) + "00";
            cityId = s;
        }

        // Runs after cityId is settled because the new subscription emits the current search text
        // at once, which issues a page-one request with the updated city.
        initListener();
    }

    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Stops the search subscription so debounced events can't call requestData after the
        // activity is gone.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // onResume calls this each time, so the previous subscription is released first.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // Emits on every edit and once on subscription; debounce waits for 100 ms without typing
        // and then passes on only the last text. subscribeOn the main thread is needed because the
        // binding registers a listener on the view.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        //发送请求
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        LogUtils.loge("textChangeEvents");
                        // Each new search text starts over from page one, which also makes
                        // onSuccess clear the old rows.
                        pageNum = 1;
                        requestData(cityId, mccType, pageNum, searchMerName);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcoupon1);
        ButterKnife.bind(this);
        // Pan mode moves the window instead of resizing it when the keyboard opens over the search
        // box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Runs after ButterKnife.bind, since initView uses the bound views and creates the
        // adapter.
        initView();
        mSharedPreferences = SharedPreferenceManger.getInstance(this, SharedPreferenceManger.SPName.MERCHANT_CITY).getPreferences();

        // postCode is an inherited field; its edited form becomes the starting city before
        // onResume applies the six-digit rule.
        this.cityId = Utils.editPostCode(postCode);
    }

    @OnClick({R.id.fl_left_prev, R.id.ll0, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.tv_right})
    public void click(View v) {
        // Ignores the click when AntiShake.check returns true for this view id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {

            case R.id.fl_left_prev:
                finish();
                break;
            case R.id.tv_right:
                // The chosen city comes back as a CITY_CD event, handled by the listener
                // registered in onResume.
                startActivity(ChooseProvinceCityAtivity.class);

                break;
            case R.id.ll0:
                // Each tab case sets its mccType, shows its own label at size 16 in its color with
                // its underline view, resets the other five to size 14 in #434343, scrolls to the
                // top and resets pageNum. Clearing the search box fires the text listener from
                // initListener, which then requests page one with the new mccType.
                mccType = "01";
                tv0.setTextColor(Color.parseColor("#A9BCFF"));
                tv0.setTextSize(16);
                tv00.setVisibility(View.VISIBLE);

                tv1.setTextColor(Color.parseColor("#434343"));
                tv1.setTextSize(14);
                tv01.setVisibility(View.INVISIBLE);

                tv2.setTextColor(Color.parseColor("#434343"));
                tv2.setTextSize(14);
                tv02.setVisibility(View.INVISIBLE);

                tv3.setTextColor(Color.parseColor("#434343"));
                tv3.setTextSize(14);
                tv03.setVisibility(View.INVISIBLE);

                tv4.setTextColor(Color.parseColor("#434343"));
                tv4.setTextSize(14);
                tv04.setVisibility(View.INVISIBLE);

                tv5.setTextColor(Color.parseColor("#434343"));
                tv5.setTextSize(14);
                tv05.setVisibility(View.INVISIBLE);
                rv.smoothScrollToPosition(0);

                pageNum = 1;

                etMerchantName.setText("");
                break;
            case R.id.ll1:
                mccType = "06";
                tv0.setTextColor(Color.parseColor("#434343"));
                tv0.setTextSize(14);
                tv00.setVisibility(View.INVISIBLE);

                // This highlight color is the same one ListAdapter.convert uses for rows whose
                // group is 06.
                tv1.setTextColor(Color.parseColor("#FF7B4D"));
                tv1.setTextSize(16);
                tv01.setVisibility(View.VISIBLE);

                tv2.setTextColor(Color.parseColor("#434343"));
                tv2.setTextSize(14);
                tv02.setVisibility(View.INVISIBLE);

                tv3.setTextColor(Color.parseColor("#434343"));
                tv3.setTextSize(14);
                tv03.setVisibility(View.INVISIBLE);

                tv4.setTextColor(Color.parseColor("#434343"));
                tv4.setTextSize(14);
                tv04.setVisibility(View.INVISIBLE);

                tv5.setTextColor(Color.parseColor("#434343"));
                tv5.setTextSize(14);
                tv05.setVisibility(View.INVISIBLE);
                rv.smoothScrollToPosition(0);
                etMerchantName.setText("");
                pageNum = 1;
                break;
            case R.id.ll2:
                mccType = "05";
                tv0.setTextColor(Color.parseColor("#434343"));
                tv0.setTextSize(14);
                tv00.setVisibility(View.INVISIBLE);

                tv1.setTextColor(Color.parseColor("#434343"));
                tv1.setTextSize(14);
                tv01.setVisibility(View.INVISIBLE);

                tv2.setTextColor(Color.parseColor("#FF5555"));
                tv2.setTextSize(16);
                tv02.setVisibility(View.VISIBLE);

                tv3.setTextColor(Color.parseColor("#434343"));
                tv3.setTextSize(14);
                tv03.setVisibility(View.INVISIBLE);

                tv4.setTextColor(Color.parseColor("#434343"));
                tv4.setTextSize(14);
                tv04.setVisibility(View.INVISIBLE);

                tv5.setTextColor(Color.parseColor("#434343"));
                tv5.setTextSize(14);
                tv05.setVisibility(View.INVISIBLE);
                rv.smoothScrollToPosition(0);
                pageNum = 1;
                etMerchantName.setText("");
                break;
            case R.id.ll3:
                mccType = "04";
                tv0.setTextColor(Color.parseColor("#434343"));
                tv0.setTextSize(14);
                tv00.setVisibility(View.INVISIBLE);

                tv1.setTextColor(Color.parseColor("#434343"));
                tv1.setTextSize(14);
                tv01.setVisibility(View.INVISIBLE);

                tv2.setTextColor(Color.parseColor("#434343"));
                tv2.setTextSize(14);
                tv02.setVisibility(View.INVISIBLE);

                tv3.setTextColor(Color.parseColor("#4AE5FF"));
                tv3.setTextSize(16);
                tv03.setVisibility(View.VISIBLE);

                tv4.setTextColor(Color.parseColor("#434343"));
                tv4.setTextSize(14);
                tv04.setVisibility(View.INVISIBLE);

                tv5.setTextColor(Color.parseColor("#434343"));
                tv5.setTextSize(14);
                tv05.setVisibility(View.INVISIBLE);
                rv.smoothScrollToPosition(0);
                pageNum = 1;
                etMerchantName.setText("");
                break;
            case R.id.ll4:
                mccType = "03";
                tv0.setTextColor(Color.parseColor("#434343"));
                tv0.setTextSize(14);
                tv00.setVisibility(View.INVISIBLE);

                tv1.setTextColor(Color.parseColor("#434343"));
                tv1.setTextSize(14);
                tv01.setVisibility(View.INVISIBLE);

                tv2.setTextColor(Color.parseColor("#434343"));
                tv2.setTextSize(14);
                tv02.setVisibility(View.INVISIBLE);

                tv3.setTextColor(Color.parseColor("#434343"));
                tv3.setTextSize(14);
                tv03.setVisibility(View.INVISIBLE);

                tv4.setTextColor(Color.parseColor("#80C9FF"));
                tv4.setTextSize(16);
                tv04.setVisibility(View.VISIBLE);

                tv5.setTextColor(Color.parseColor("#434343"));
                tv5.setTextSize(14);
                tv05.setVisibility(View.INVISIBLE);
                rv.smoothScrollToPosition(0);
                pageNum = 1;
                etMerchantName.setText("");
                break;
            case R.id.ll5:
                mccType = "07";
                tv0.setTextColor(Color.parseColor("#434343"));
                tv0.setTextSize(14);
                tv00.setVisibility(View.INVISIBLE);

                tv1.setTextColor(Color.parseColor("#434343"));
                tv1.setTextSize(14);
                tv01.setVisibility(View.INVISIBLE);

                tv2.setTextColor(Color.parseColor("#434343"));
                tv2.setTextSize(14);
                tv02.setVisibility(View.INVISIBLE);

                tv3.setTextColor(Color.parseColor("#434343"));
                tv3.setTextSize(14);
                tv03.setVisibility(View.INVISIBLE);

                tv4.setTextColor(Color.parseColor("#434343"));
                tv4.setTextSize(14);
                tv04.setVisibility(View.INVISIBLE);

                tv5.setTextColor(Color.parseColor("#F4CA6C"));
                tv5.setTextSize(16);
                tv05.setVisibility(View.VISIBLE);
                rv.smoothScrollToPosition(0);
                pageNum = 1;
                etMerchantName.setText("");
                break;
        }
    }

    /**
     * Adds the five query parameters and sends them under the tag queryMerByCityHandle, so the
     * reply is handled by onSuccess. The parameters shadow the fields of the same names, so
     * callers pass the field values explicitly.
     */
    private void requestData(String cityId, String mccType, int pageNum, String merchName) {

        LogUtils.loge("cityId=" + cityId + ",mccType=" + mccType + ",pageNum=" + pageNum+",merchName="+merchName);

        addParams("cityCd", cityId);
        addParams("mccType", mccType);
        addParams("pageNum", pageNum + "");
        // Fixed page size; onSuccess treats any page with fewer rows than this as the last one.
        addParams("pageSize", "10");
        addParams("merchName", merchName);

        sendRequestForCallback("queryMerByCityHandle", R.string.text_loading_more);
    }


    /**
     * Sets the tab row to the same state as selecting ll0, then builds the adapter with its
     * footer, load-more and button-click wiring.
     */
    private void initView() {
        tv0.setTextColor(Color.parseColor("#A9BCFF"));
        tv0.setTextSize(16);
        tv00.setVisibility(View.VISIBLE);

        tv1.setTextColor(Color.parseColor("#434343"));
        tv1.setTextSize(14);
        tv01.setVisibility(View.INVISIBLE);

        tv2.setTextColor(Color.parseColor("#434343"));
        tv2.setTextSize(14);
        tv02.setVisibility(View.INVISIBLE);

        tv3.setTextColor(Color.parseColor("#434343"));
        tv3.setTextSize(14);
        tv03.setVisibility(View.INVISIBLE);

        tv4.setTextColor(Color.parseColor("#434343"));
        tv4.setTextSize(14);
        tv04.setVisibility(View.INVISIBLE);

        tv5.setTextColor(Color.parseColor("#434343"));
        tv5.setTextSize(14);
        tv05.setVisibility(View.INVISIBLE);

        // The adapter starts with no rows; the first reply in onSuccess fills it through
        // setNewData.
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Footer layout whose child views serve as the loading, failed and ended states for
        // load-more.
        adapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.activity_load_end;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.ll_load_end;
            }
        });
        // Called by the adapter when the list is scrolled to its end while load-more is still
        // open.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; onSuccess decrements it again if the page fails.
                pageNum++;
                LogUtils.loge("触发加载更多");
                requestData(cityId, mccType, pageNum, searchMerName);
            }
        });
        rv.setAdapter(adapter);

        // The position comes from the adapter and is used to index the list field, which onSuccess
        // keeps in the same order as the adapter's data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_item_list_merchant_merchant_click:
                        // The dialog's confirm button binds the merchant at this position, found
                        // through its code in the list field.
                        setDialogCallback(new BaseActivity.DialogCallback() {
                            @Override
                            public void onDialogClick() {
                                //绑定商户
                                bindMcht(list.get(position).getMchtCd());
                            }
                        });
                        showDialogStrMsg("您确定使用\n\t" + list.get(position).getMchtName()+"?");
                        break;
                }
            }
        });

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

    /**
     * Binding needs a stored location. When none is usable it asks for one and, on success, calls
     * itself again so the checks run once more against the stored values. Otherwise it sends the
     * merchant code under bindMechHandler, handled in onSimpleBack.
     */
    private void bindMcht(String mchtCd) {
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        // A default of 0 means no location time was stored; the age then counts from the epoch,
        // which always exceeds the ten-minute limit.
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);
        // locate again when there is no post code or the last location is older than ten minutes
        if (TextUtils.isEmpty(postCode) || System.currentTimeMillis() - lastLocationTimeStamp > 10 * 60 * 1000) {
            // On failure a toast is shown and no bind request is sent.
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean success) {
                    if (success) {
                        bindMcht(mchtCd);
                    } else {
                        showToast("获取位置信息失败，无法绑定该商户", false);
                    }
                }
            }, true);
        } else {
            // backMechNo carries the merchant code taken from the clicked row.
            addParams("backMechNo", mchtCd);
            sendRequestForCallback("bindMechHandler", R.string.text_loading_more);
        }
    }

    /**
     * Binds one merchant row: its name, its bind button, and a background and coupon text color
     * chosen by the row's mccGroup.
     */
    public class ListAdapter extends BaseQuickAdapter<VipCouponEntity.ResultBeanBean.DataListBean, BaseViewHolder> {
        public ListAdapter() {
            // The layout is used for every row; passing null data makes the library start from an
            // empty list.
            super(R.layout.item_rv_vipcoupon, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marks every holder as not recyclable, so RecyclerView does not reuse it for other
            // positions; it builds a fresh holder instead.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipCouponEntity.ResultBeanBean.DataListBean item) {
            // Routes clicks on the bind button to the OnItemChildClickListener set in initView.
            helper.addOnClickListener(R.id.btn_item_list_merchant_merchant_click);

            TextView tv_coupon = helper.getView(R.id.tv_item_list_merchant_coupon);
            TextView tv_name = helper.getView(R.id.tv_item_list_merchant_merchant_name);
            TextView view = helper.getView(R.id.btn_item_list_merchant_merchant_click);
            ImageView view1 = helper.getView(R.id.iv_item_list_merchant_merchant_over);

            LinearLayout ll_bg = helper.getView(R.id.ll_bg);


            tv_name.setText(item.getMchtName());

            String mccGroup = item.getMccGroup();

            // Each known group code from 01 to 07 has its own background drawable and coupon text
            // color.
            switch (mccGroup) {
                case "05":
                    ll_bg.setBackgroundResource(R.drawable.item_bg_list_merchant_lift);
                    tv_coupon.setTextColor(Color.parseColor("#FF5555"));

                    break;
                case "01":
                    ll_bg.setBackgroundResource(R.drawable.item_bg_list_merchant_hours);
                    tv_coupon.setTextColor(Color.parseColor("#92A4FF"));

                    break;
                case "02":
                    ll_bg.setBackgroundResource(R.drawable.item_bg_list_merchant_wholesale);
                    tv_coupon.setTextColor(Color.parseColor("#83DFFF"));
                    break;
                case "04":
                    ll_bg.setBackgroundResource(R.drawable.item_bg_list_merchant_car);
                    tv_coupon.setTextColor(Color.parseColor("#4AE5FF"));
                    break;
                case "03":
                    ll_bg.setBackgroundResource(R.drawable.item_bg_list_merchant_money);
                    tv_coupon.setTextColor(Color.parseColor("#69B8FF"));
                    break;
                case "06":
                    ll_bg.setBackgroundResource(R.drawable.item_bg_list_merchant_happy);
                    tv_coupon.setTextColor(Color.parseColor("#FF7B4D"));
                    break;

                case "07":
                    ll_bg.setBackgroundResource(R.drawable.item_bg_list_merchant_spaceil);
                    tv_coupon.setTextColor(Color.parseColor("#FFDA73"));
                    break;

                // Unknown group codes use the same background and color as group 07.
                default:
                    ll_bg.setBackgroundResource(R.drawable.item_bg_list_merchant_spaceil);
                    tv_coupon.setTextColor(Color.parseColor("#FFDA73"));
                    break;
            }
        }
    }
}
