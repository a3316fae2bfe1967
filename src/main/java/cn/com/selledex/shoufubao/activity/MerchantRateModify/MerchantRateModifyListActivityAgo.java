/*
 * Lists merchants that match search filters and opens a rate change screen for the tapped row. The
 * merchant number starts as the "merchantNo" extra and is then overwritten by every edit of the
 * search box. initData sends a "queryZsMerchantHandle" request with that number, the other three
 * extras exactly as they arrived, and the logged-in user's account number. onSuccess parses the
 * reply with Gson. On code "0000" it attaches a fresh adapter and shows either the rows or the
 * empty label; any other code shows the empty label. The tap listener reads the dataList field, so
 * that field must hold the rows being shown.
 */
package cn.com.selledex.shoufubao.activity.MerchantRateModify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.RateModifyNewActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantRateModifyEntity;
import cn.com.selledex.shoufubao.adapter.MerchantRateModifyAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MerchantRateModifyListActivityAgo extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Both start empty and are replaced in onSuccess, once a response with code "0000" arrives.
     */
    private MerchantRateModifyAdapter merchantRateModifyAdapter = new MerchantRateModifyAdapter();
    private List<MerchantRateModifyEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Shared by onCreate, the text watcher and initData; initData sends it as "mchtCd" only when
     * it is non-empty.
     */
    private String merchantNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_rate_modify_list);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "商户费率变更");
        setLeftPreShow(true);
        setIvRightShow(false);

        merchantNo = getIntent().getStringExtra("merchantNo");

        initData();

        tv_search.setOnClickListener(new BaseOnClickListener(this)
        {
            @Override
            public void OnAnimClick(View view)
            {
                // The old rows are cleared and the adapter notified before the new request;
                // onSuccess then replaces both the list and the adapter.
                dataList.clear();
                merchantRateModifyAdapter.notifyDataSetChanged();
                initData();
            }
        });

        et_search.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every keystroke overwrites merchantNo with the untrimmed text. A non-empty value
                // only recolours the search label, while clearing the box re-queries at once with
                // no merchant number filter.
                merchantNo = s.toString();
                if (!TextUtils.isEmpty(merchantNo)){
                    tv_search.setTextColor(Color.parseColor("#3096FF"));
                }else {
                    dataList.clear();
                    merchantRateModifyAdapter.notifyDataSetChanged();
                    initData();
                    tv_search.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag)
    {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("商户费率变更:" + jsonData.toString());

        Gson gson = new Gson();
        // The whole reply is mapped, and the success check uses the top-level code.
        MerchantRateModifyEntity merchantRateModifyEntity = gson.fromJson(jsonData.toString(), MerchantRateModifyEntity.class);
        String code = merchantRateModifyEntity.getCode();
        if ("0000".equals(code)){
            tvEmpty.setVisibility(View.INVISIBLE);
            rv.setVisibility(View.VISIBLE);

            // Each successful reply builds a new adapter and sets its listener again, replacing
            // the adapter created by the field initialiser.
            merchantRateModifyAdapter = new MerchantRateModifyAdapter();
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(merchantRateModifyAdapter);

            merchantRateModifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    Intent intent = new Intent(context, RateModifyNewActivity.class);
                    Merchant merchant = new Merchant();
                    // position indexes dataList, which is reassigned a few lines below. Only the
                    // merchant code is copied into a new Merchant, which is sent as the
                    // "checkMerchant" extra.
                    merchant.setMchtCd(dataList.get(position).getMchtCd());
                    intent.putExtra("checkMerchant",merchant);
                    startActivity(intent);
                }
            });

            dataList = merchantRateModifyEntity.getResultBean().getDataList();
            // For an empty list, setNewData is skipped, so the new adapter stays empty and only
            // the empty label shows.
            if (dataList.size() == 0){
                tvEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }else {
                merchantRateModifyAdapter.setNewData(dataList);
            }
        }else {
            // Any code other than "0000" hides the list but leaves dataList unchanged.
            tvEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag)
    {

    }

    private void initData()
    {
        // These three filters always come from the launching intent, so only the merchant number
        // can change after the screen opens.
        String merchantName = getIntent().getStringExtra("merchantName");
        String terminalNo = getIntent().getStringExtra("terminalNo");
        String phone = getIntent().getStringExtra("phone");

        // Each optional filter is added only when non-empty, so a blank value sends no parameter
        // at all rather than an empty one.
        if (!TextUtils.isEmpty(merchantNo)) {
            addParams("mchtCd", "" + merchantNo);
        }
        if (!TextUtils.isEmpty(merchantName)) {
            addParams("mchtName", "" + merchantName);
        }
        if (!TextUtils.isEmpty(terminalNo)) {
            addParams("serialNum", "" + terminalNo);
        }
        if (!TextUtils.isEmpty(phone)) {
            addParams("phoneNo", "" + phone);
        }
        // accountNo is sent on every request; SfbApplication.mUser must be set by this point.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());

        sendRequestForCallback("queryZsMerchantHandle", R.string.progress_dialog_text_loading);
    }
}
