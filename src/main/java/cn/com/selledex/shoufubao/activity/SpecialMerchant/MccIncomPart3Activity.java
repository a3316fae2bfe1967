/*
 * Last level of the category picker. It lists entries for the stairName and moversName chosen
 * earlier, filtered by text typed into etMcc. No request is sent in onCreate. The text-change
 * subscription made in onResume issues the queryBusinessCategory request with businesslevel "3"
 * and the current filter, and RxTextView emits the current text when subscribed. Tapping a row
 * returns that entry as "MCCBean" with RESULT_OK and finishes, ending the chain back through the
 * earlier levels.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MccIncomEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MccIncomPart3Activity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_mcc)
    EditText etMcc;

    private ListAdapter adapter;
    /**
     * Holds the latest response list. Clicks index into it, so it must be the list the adapter was
     * given.
     */
    private List<MccIncomEntity.ResultBeanBean.DataListBean> dataList;
    private String stairName;
    private String moversName;
    private String merchantsType;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("Mcc3Activity=" + jsonData.toString());
        // Only the queryBusinessCategory response is handled; "0000" is the only success code.
        if ("queryBusinessCategory".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            MccIncomEntity entity = new Gson().fromJson(jsonData.toString(), MccIncomEntity.class);
            if (entity != null && "0000".equals(entity.getCode())) {
                if (entity.getResultBean() != null) {
                    tvEmpty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    dataList = entity.getResultBean().getBusinessCategoryList();
                    adapter.setNewData(dataList);
                } else {
                    showToast("请求失败，请稍后重试", false);
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(entity.getDesc());
                    rv.setVisibility(View.GONE);
                }
            } else {
                showToast(entity.getDesc(), false);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
                rv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc2);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择类目");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // These extras are read in onCreate, before onResume makes the first request that sends
        // them.
        stairName = getIntent().getStringExtra("stairName");
        moversName = getIntent().getStringExtra("moversName");
        merchantsType = getIntent().getStringExtra("merchantsType");
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                // The caller reads this back with getSerializableExtra under the same key.
                mIntent.putExtra("MCCBean", dataList.get(position));
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
    }

    /**
     * Every call sends all five parameters again with the given filter; a blank field gives an
     * empty flyersName after trim.
     */
    private void initData(String flyersName) {
        addParams("stairName", stairName);
        addParams("moversName", moversName);
        addParams("merchantsType", merchantsType);
        // "3" selects the third level of categories.
        addParams("businesslevel", "3");
        addParams("flyersName", flyersName);
        sendRequestForCallback("queryBusinessCategory", R.string.progress_dialog_text_loading);
    }

    /**
     * Last trimmed filter text, stored before each request.
     */
    private String flyersName;
    /**
     * Created in onResume and released in onPause, so only one subscription is active and none
     * runs while paused.
     */
    private Subscription textChangeSubscription;

    @Override
    protected void onResume() {
        super.onResume();
        //等同于原生设置TextWatcher
        textChangeSubscription = RxTextView.textChangeEvents(etMcc)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Runs only after 300 ms without a further change; typing three letters
                        // quickly produces one request carrying all three.
                        flyersName = textViewTextChangeEvent.text().toString().trim();
                        initData(flyersName);
                    }
                });
    }

    @Override
    protected void onPause() {
        // Unsubscribing before super.onPause stops debounced events from firing requests once the
        // screen is paused; nulling allows the next onResume to subscribe again.
        if (textChangeSubscription != null) {
            textChangeSubscription.unsubscribe();
            textChangeSubscription = null;
        }
        super.onPause();
    }

    public class ListAdapter extends BaseQuickAdapter<MccIncomEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            // Starts empty until the first filtered response arrives.
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MccIncomEntity.ResultBeanBean.DataListBean item) {
            // Rows at this level show flyersName.
            helper.setText(R.id.tv, item.getFlyersName());
        }
    }
}
