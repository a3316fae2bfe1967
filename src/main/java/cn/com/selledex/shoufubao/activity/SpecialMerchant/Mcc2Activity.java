/*
 * Second step of choosing a category: searches the subcategories of the categoryType passed in. On
 * a click it posts the chosen code, label and enterprise code, then starts the screen named by
 * "from". Search runs only while the activity is resumed: onResume subscribes to etMcc text,
 * debounced by 300 ms. Each text event sends mccGroup and mccLike to an endpoint chosen by "from",
 * and onPause drops the subscription. Every reply replaces the whole list; there is no paging.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.ApplyMerchantActivity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.MerchantAuthComitActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.Mcc2Entity;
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

public class Mcc2Activity extends AbstractBaseActivity {
    EditText etMcc;
    RecyclerView rv;
    TextView tvEmpty;
    private ListAdapter adapter;
    /**
     * Rows from the last successful reply; click positions index into it.
     */
    private List<Mcc2Entity.ResultBeanBean.DataListBean> dataList;
    private String categoryType;
    /**
     * The last trimmed search text, sent as mccLike.
     */
    String mcc;


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("Mcc2Activity=" + jsonData.toString());
        Gson gson = new Gson();
        Mcc2Entity mcc2Entity = gson.fromJson(jsonData.toString(), Mcc2Entity.class);
        if ("0000".equals(mcc2Entity.getCode())) {
            tvEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            dataList = mcc2Entity.getResultBean().getDataList();
            adapter.setNewData(dataList);
        } else {
            showToast(mcc2Entity.getDesc(), false);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(mcc2Entity.getDesc());
            rv.setVisibility(View.GONE);
        }

    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String mcc_code = dataList.get(position).getCode();
                String mcc_name = dataList.get(position).getName();
                String enterpriseCode = dataList.get(position).getEnterpriseCode();
                mRxManager.post("mcc_code", mcc_code);
                // mcc_name is posted in the same "code__name" form as the row label; for example,
                // code "A" and name "B" give "A__B".
                mRxManager.post("mcc_name", mcc_code + "__" + mcc_name);
                mRxManager.post("enterpriseCode", enterpriseCode);
                //数据界面点击条目以后干什么
                if ("MerchantAuthComitActivity".equals(from)){
                    startActivity(MerchantAuthComitActivity.class);
                } else if ("ScanCodeOpenActivity".equals(from)){
                    startActivity(ScanCodeOpenActivity.class);
                } else if ("ApplyMerchantActivity".equals(from)){
                    startActivity(ApplyMerchantActivity.class);
                } else {
                    startActivity(SpecialMerchant3rdActivity.class);
                }

            }
        });
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    /**
     * Set in onCreate; it decides both the endpoint in initData and where a click goes.
     */
    private String from;

    private Subscription textSubscription;

    @Override
    protected void onPause() {
        super.onPause();
        // The field is cleared so that a later pause does not unsubscribe the same subscription
        // twice.
        if (textSubscription != null) {
            textSubscription.unsubscribe();
            textSubscription = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // textChangeEvents emits the current text when subscribed, so every resume, including the
        // first, reloads the list for that text after 300 ms.
        textSubscription = RxTextView.textChangeEvents(etMcc)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        mcc = textViewTextChangeEvent.text().toString().trim();
                        initData(mcc);

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcc2);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "选择类目");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // categoryType and from are read in onCreate, before onResume subscribes, so the first
        // search request already carries them.
        categoryType = getIntent().getStringExtra("categoryType");
        from = getIntent().getStringExtra("from");
    }

    private void initData(String mccLike) {
        addParams("mccGroup", "" + categoryType);
        addParams("mccLike", "" + mccLike);
        // Only a flow that started at "MerchantAuthComitActivity" uses querySomeYSBMccHandle,
        // which matches the endpoint choice in Mcc1Activity.
        if ("MerchantAuthComitActivity".equals(from)) {
            sendRequestForCallback("querySomeYSBMccHandle", R.string.progress_dialog_text_loading);
        } else {
            sendRequestForCallback("querySomeMccHandle", R.string.progress_dialog_text_loading);
        }
    }

    public class ListAdapter extends BaseQuickAdapter<Mcc2Entity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_rv_bank, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Mcc2Entity.ResultBeanBean.DataListBean item) {
            // The label uses the same "code__name" join that is posted as mcc_name.
            helper.setText(R.id.tv, item.getCode() + "__" + item.getName());

        }
    }

}
