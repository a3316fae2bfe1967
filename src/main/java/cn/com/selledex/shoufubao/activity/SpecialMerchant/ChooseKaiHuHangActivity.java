/*
 * Searches a bank list by name and lets the user pick one entry. Text typed into the search box is
 * debounced by 300 ms and sent as "nameLike" in a "queryTyBankInfoHandle" request, and onSuccess
 * fills the shared list and the adapter from the reply. Tapping a row goes one of two ways, chosen
 * by the "changeInfo" extra. One way posts the entry's key and value through mRxManager and closes
 * the screen. The other opens ChooseZhiHangActivity with the key and passes its successful result
 * back to this screen's caller.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.KaiHuHangEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class ChooseKaiHuHangActivity extends AbstractBaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private ListAdapter adapter;
    /**
     * Read once from the launching intent and false when the extra is absent. It decides where a
     * row tap leads.
     */
    private boolean changeInfo;
    private Subscription searchSubscription;

    /**
     * Mirrors the adapter's rows. The click handler looks up the tapped entry in it by position.
     */
    List<KaiHuHangEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        // Only one request is ever sent from this screen, so the reply is parsed without checking
        // the tag.
        KaiHuHangEntity mKaiHuHangEntity = new Gson().fromJson(jsonData.toString(), KaiHuHangEntity.class);
        String code = mKaiHuHangEntity.getCode();
        if ("0000".equals(code)) {
            KaiHuHangEntity.ResultBeanBean resultBean = mKaiHuHangEntity.getResultBean();
            if(resultBean!=null){
                List<KaiHuHangEntity.ResultBeanBean.DataListBean> resArray = resultBean.getDataList();
                // A null data list leaves both the list and the views unchanged.
                if(resArray!=null){
                    list.clear();
                    list.addAll(resArray);
                }
                if(resArray!=null){
                    //列表无数据时
                    if (resArray.size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        adapter.setNewData(list);
                    }
                }
            }

        } else {
            showToast(mKaiHuHangEntity.getDesc(), false);
        }
    }

    /**
     * An empty search string is still sent, as an empty "nameLike" value.
     */
    private void initData(String searchMerName) {
        addParams("nameLike", "" + searchMerName);
        sendRequestForCallback("queryTyBankInfoHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_kaihuhang);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择开户行");
        setLeftPreShow(true);
        setIvRightShow(false);
        changeInfo = getIntent().getBooleanExtra("changeInfo", false);
        // The adapter is created before the listener subscribes. The text event emitted on
        // subscription triggers the first search, and that reply needs the adapter to exist.
        initView();
        initListener();
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (changeInfo) {
                    Intent intent = new Intent(ChooseKaiHuHangActivity.this, ChooseZhiHangActivity.class);
                    intent.putExtra("changeInfo", true);
                    intent.putExtra("code", list.get(position).getKey());
                    // Request code 1001 is checked in onActivityResult to pass the chosen result
                    // back to the caller.
                    startActivityForResult(intent, 1001);
                } else {
                    String code = list.get(position).getKey();
                    String value = list.get(position).getValue();
                    // The selection is posted under two tags for any subscriber on mRxManager. No
                    // activity result is set on this path.
                    mRxManager.post("KAIHUHANG_CODE", code);
                    mRxManager.post("KAIHUHANG_VALUE", value);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data closes this screen. Cancelling the next screen returns
        // the user here so that another entry can be picked.
        if (requestCode == 1001 && RESULT_OK == resultCode) {
            if (data != null) {
                // The same Intent is forwarded, so the caller receives the extras that the next
                // screen set.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    private void initListener() {
        // A request goes out only after typing pauses for 300 ms. observeOn returns the callback
        // to the main thread after debounce.
        searchSubscription = RxTextView.textChangeEvents(etName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String searchMerName = textViewTextChangeEvent.text().toString().trim();
                        initData(searchMerName);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the debounced stream so that no search fires after the screen is destroyed.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Each row shows only the entry's value text.
     */
    public class ListAdapter extends BaseQuickAdapter<KaiHuHangEntity.ResultBeanBean.DataListBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, KaiHuHangEntity.ResultBeanBean.DataListBean item) {
            helper.setText(R.id.tv, item.getValue());
        }
    }
}
