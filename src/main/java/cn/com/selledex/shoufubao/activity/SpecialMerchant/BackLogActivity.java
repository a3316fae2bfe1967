/*
 * Shows the signed-in account's pending merchant applications, filtered by the name typed into the
 * search box and by a status picked from a dialog. Text changes (debounced 300 ms) and status
 * picks both call initData, which queues request parameters and sends
 * "queryWaitMerchantListHandle". onSuccess branches on the request tag: list responses refill the
 * shared list and the adapter, while "queryMerchantsAll" responses open an application screen. A
 * row's link click stores mchtCd and flag in fields before sending its request, and the response
 * handler reads whatever values were set last.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.ApplyMerchantActivity;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.ApplyMerchantSearchActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.SpecialMerchantSearchEntity;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class BackLogActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_type_merchant)
    LinearLayout llTypeMerchant;
    @BindView(R.id.tv_type_merchant)
    TextView tvTypeMerchant;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    private SpecialMerchantSearchListAdapter adapter;
    /**
     * Set by the row click handler just before "queryMerchantsAll" is sent. Read when the reply
     * arrives to choose which screen to open.
     */
    private int flag = -1;//0为资料补录查询，-1为详情
    /**
     * Reset to 1 whenever the search text changes. initData sends it under the "pageName"
     * parameter.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * An empty string stands for the "全部" dialog choice and is sent as is. The dialog sets "00",
     * "01" or "02" for the other three choices.
     */
    private String mchtStatus = "";//商户状态
    private String searchMerName = "";
    /**
     * Merchant code of the row tapped last. It is passed on as "tmpMerNo" when the
     * "queryMerchantsAll" reply opens the next screen.
     */
    private String mchtCd = "";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        // Each tag matches a request sent from initData or from the row click handler.
        if ("queryWaitMerchantListHandle".equals(tag)) {
            Gson gson = new Gson();
            SpecialMerchantSearchEntity specialMerchantSearchEntity = gson.fromJson(jsonData.toString(), SpecialMerchantSearchEntity.class);
            String code = specialMerchantSearchEntity.getCode();

            // Any code other than "0000" shows the reply's desc in the empty view and leaves the
            // list and the adapter as they were.
            if (code.equals("0000")) {
                SpecialMerchantSearchEntity.ResultBeanBean resultBean = specialMerchantSearchEntity.getResultBean();

                if (resultBean != null) {
                    List<SpecialMerchantSearchEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // The list is cleared before it is refilled so that its positions match the
                    // adapter's rows, because the row click handler looks up items by adapter
                    // position.
                    list.clear();
                    if (dataList != null) {
                        list.addAll(dataList);
                    }
                    if (dataList != null) {
                        //列表无数据时
                        if (dataList.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                            adapter.setNewData(dataList);
                        }
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        adapter.setNewData(null);
                    }
                }

            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(specialMerchantSearchEntity.getDesc());
            }
        } else if ("queryMerchantsAll".equals(tag)) {
            ApplyQueryEntity entity = new Gson().fromJson(jsonData.toString(), ApplyQueryEntity.class);
            // TextUtils.equals also treats a null code as a failure, so the toast with desc is
            // shown.
            if(TextUtils.equals("0000",entity.getCode())){
                if(entity.getResultBean()==null){
                    showToast("暂无数据",false);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("tmpMerNo", mchtCd);
                // flag 0 comes from the "继续填写/修改信息" link. It opens the editable application screen
                // with the audit results and the merchant DTO. Any other flag passes the raw reply
                // JSON to the search screen for viewing.
                if (flag == 0) {
                    bundle.putString("auditResults", entity.getResultBean().getAuditResults());
                    bundle.putSerializable("queryOneEntity", entity.getResultBean().getMerchantsApplyOneDto());
                    bundle.putBoolean("isContinue", true);
                    startActivity(ApplyMerchantActivity.class, bundle);
                }else {
                    bundle.putString("jsonData", jsonData.toString());
                    bundle.putBoolean("isMerchBackLog", true);
                    startActivity(ApplyMerchantSearchActivity.class, bundle);
                }
            }else {
                showToast(entity.getDesc(),false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Parameters build up through addParams and go out with the next sendRequestForCallback. The
     * account number comes from the signed-in user held by SfbApplication.
     */
    private void initData(int pageNum, String searchMerName, String mchtStatus) {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("searchMerName", "" + searchMerName);
        addParams("mchtStatus", "" + mchtStatus);
        addParams("pageSize", "" + pageSize);
        addParams("pageName", "" + pageNum);
        sendRequestForCallback("queryWaitMerchantListHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlog);
        // Views must be bound before initListener and initView run, because both use the bound
        // fields.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户待办");
        setLeftPreShow(true);
        setIvRightShow(false);
        // RxBinding's textChangeEvents emits the current text as soon as it is subscribed. After
        // the 300 ms debounce this empty-text event loads the first page, so initView has already
        // set the adapter by the time the reply arrives.
        initListener();
        initView();
    }

    private void initView() {
        adapter = new SpecialMerchantSearchListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Child clicks fire only for the two views that convert registers with addOnClickListener.
        // position indexes the shared list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String mchtCd = list.get(position).getMchtCd();
                BackLogActivity.this.mchtCd = mchtCd;
                switch (view.getId()) {
                    case R.id.tv_info:
                        // When the new-application flag is set, the full merchant record is
                        // requested with flag 0. Otherwise a dialog asks the user to complete the
                        // information.
                        if(list.get(position).isNewApplyFlag()){//是否新申请
                            flag = 0;
                            addParams("mchtCd", BackLogActivity.this.mchtCd);
                            addParams("mchtFlag", "1");
                            sendRequestForCallback("queryMerchantsAll", R.string.progress_dialog_text_loading);
                        }else { //是否进件
                            dialogshowToast.setMessage("请完善信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // This bundle carries only isContinue, not the merchant code.
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isContinue", true);
                                    startActivity(ApplyMerchantActivity.class, bundle);
                                }
                            }).create(0).show();
                        }
                        break;
                    case R.id.tv_detail:
                        if(list.get(position).isNewApplyFlag()){//是否新申请
                            flag = -1;
                            BackLogActivity.this.mchtCd = mchtCd;
                            addParams("mchtCd", BackLogActivity.this.mchtCd);
                            // The detail request is the same as the info request except that it
                            // adds step "6", and it sets flag -1 so that the reply opens the
                            // search screen.
                            addParams("step", "6");
                            addParams("mchtFlag", "1");
                            sendRequestForCallback("queryMerchantsAll", R.string.progress_dialog_text_loading);
                        }else { //是否进件
                            showToast("请完善信息",false);
                        }
                        break;
                }
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Kept so that onDestroy can stop debounced text events from reaching views that have been
     * destroyed.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // debounce waits until typing pauses for 300 ms. For example, typing "abc" quickly sends
        // one request, for "abc". debounce emits on RxJava's computation scheduler, so observeOn
        // moves the callback back to the main thread, where views and requests are handled.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        // A new search term always starts again from page 1.
                        pageNum = 1;
                        initData(pageNum, searchMerName, mchtStatus);
                    }
                });
    }

    /**
     * Mirrors the adapter's current rows. It is refilled in onSuccess and read by the row click
     * handler.
     */
    List<SpecialMerchantSearchEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @OnClick(R.id.ll_type_merchant)
    public void click(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        final String[] mStringItems = new String[]{"待提交", "未通过", "待审核", "全部"};
        final NormalListDialog dialog = new NormalListDialog(BackLogActivity.this, mStringItems);
        dialog.title("请选择").titleBgColor(getResources().getColor(R.color.ac_title_bg)).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dialog positions map in order to the status codes "00", "01" and "02". The last
                // position, "全部", clears the filter.
                if (position == 0) {
                    mchtStatus = "00";
                } else if (position == 1) {
                    mchtStatus = "01";
                } else if (position == 2) {
                    mchtStatus = "02";
                } else if (position == 3) {
                    mchtStatus = "";
                }
                tvTypeMerchant.setText(mStringItems[position]);
                // The current search text and page are kept, so changing the status only narrows
                // or widens the same search.
                initData(pageNum, searchMerName, mchtStatus);
                dialog.dismiss();
            }
        });
    }


    /**
     * Binds one application row: a shortened name, the creation time, a status label and the two
     * links, which are styled according to the status code.
     */
    private class SpecialMerchantSearchListAdapter extends BaseQuickAdapter<SpecialMerchantSearchEntity.ResultBeanBean.DataListBean, BaseViewHolder> {
        public SpecialMerchantSearchListAdapter() {
            // Starts with no data. onSuccess supplies rows through setNewData.
            super(R.layout.item_special_merchant_search_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialMerchantSearchEntity.ResultBeanBean.DataListBean item) {
            String merName = item.getMerNameBusi();
            // Names longer than 10 characters are cut to their first 10 plus "...". For example, a
            // 12-character name shows 10 characters followed by "...". Null, empty and shorter
            // names are left as they are.
            if (!TextUtils.isEmpty(merName) && merName.length() > 10) {
                merName = merName.substring(0, 10) + "...";
            }
            helper.setText(R.id.tv_name, merName)
                    .setText(R.id.tv_date, item.getRecCrtTsStr())
                    .addOnClickListener(R.id.tv_info)
                    .addOnClickListener(R.id.tv_detail);

            // This local variable holds the row's own status and hides the activity's filter field
            // of the same name.
            final String mchtStatus = item.getMchtStatus();
            TextView tv_status = helper.getView(R.id.tv_status);
            final TextView tv_info = helper.getView(R.id.tv_info);
            final TextView tv_detail = helper.getView(R.id.tv_detail);

            // Row views are recycled, so the "00" and "01" branches set tv_info back to VISIBLE
            // after a "02" row has hidden it.
            if ("00".equals(mchtStatus)) {//待提交
                tv_status.setText("待提交");
                tv_info.setVisibility(View.VISIBLE);
                tv_info.setText("继续填写");
                // setFlags replaces all of the paint's flags, including anti-aliasing, so
                // anti-aliasing has to be turned back on right after the underline is set.
                tv_info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tv_info.getPaint().setAntiAlias(true);//抗锯齿
                tv_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tv_detail.getPaint().setAntiAlias(true);//抗锯齿
                tv_status.setTextColor(Color.parseColor("#38b2e7"));
                tv_info.setTextColor(Color.parseColor("#38b2e7"));
            } else if ("01".equals(mchtStatus)) {//未通过
                tv_status.setText("未通过");
                tv_info.setVisibility(View.VISIBLE);
                tv_info.setText("修改信息");
                tv_info.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tv_info.getPaint().setAntiAlias(true);//抗锯齿
                tv_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tv_detail.getPaint().setAntiAlias(true);//抗锯齿
                tv_status.setTextColor(Color.parseColor("#ED7171"));
                tv_info.setTextColor(Color.parseColor("#ED7171"));
            } else if ("02".equals(mchtStatus)) {//待审核
                tv_status.setText("待审核");
                tv_info.setVisibility(View.GONE);
                tv_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tv_detail.getPaint().setAntiAlias(true);//抗锯齿
                tv_status.setTextColor(Color.parseColor("#F2931A"));
            }
        }
    }
}
