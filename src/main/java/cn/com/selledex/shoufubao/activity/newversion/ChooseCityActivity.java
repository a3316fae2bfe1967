/*
 * Lists the cities of one province and stores the user's pick. onCreate reads a province code from
 * the CITY_CODE extra and, if it is non-empty, requests the city list with that code as
 * proCodeSix; onSuccess fills dataList and hands it to the adapter. Tapping a row saves that row's
 * getDicCodeFour value under cityId in the merchant-city preferences, posts it on the CITY_CD
 * channel of mRxManager, and opens VipCouponActivity1.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.VipCoupon.VipCouponActivity1;
import cn.com.selledex.shoufubao.activity.newversion.entity.ProvinceCityEntity;
import cn.com.selledex.shoufubao.adapter.ChooseCityAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.SharedPreferenceManger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseCityActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Backs the adapter after setNewData, so click positions index straight into it.
     */
    private List<ProvinceCityEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    private ChooseCityAdapter chooseCityAdapter;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onBack(JSONObject resultBean, String httpUrl) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String httpUrl) {
        super.onSuccess(jsonData, httpUrl);
        if ("queryCityFourByProSixHandle".equals(httpUrl)) {
            Gson gson = new Gson();
            ProvinceCityEntity provinceCityEntity = gson.fromJson(jsonData.toString(), ProvinceCityEntity.class);
            if ("0000".equals(provinceCityEntity.getCode())) {
                ProvinceCityEntity.ResultBeanBean resultBean = provinceCityEntity.getResultBean();
                if (resultBean != null) {
                    // The list is cleared before refilling so a repeated reply does not append
                    // duplicates. A null data list leaves it empty but still refreshes the
                    // adapter.
                    dataList.clear();
                    if (resultBean.getDataList() != null) {
                        dataList.addAll(resultBean.getDataList());
                    }
                    chooseCityAdapter.setNewData(dataList);
                }
            } else {
                // Any code other than "0000" leaves the current list untouched and shows the
                // server's desc.
                showToast(provinceCityEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "请选择省市");
        setLeftPreShow(true);
        setIvRightShow(false);
        chooseCityAdapter = new ChooseCityAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(chooseCityAdapter);
        chooseCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // commit writes synchronously, so the chosen city is stored before the next screen
                // opens.
                mSharedPreferences.edit().putString("cityId",dataList.get(position).getDicCodeFour()).commit();
                mRxManager.post("CITY_CD",dataList.get(position).getDicCodeFour());
                startActivity(VipCouponActivity1.class);
            }
        });
        String city_code = getIntent().getStringExtra("CITY_CODE");
        // With no code passed, no request is made and the list stays empty.
        if (!TextUtils.isEmpty(city_code)) {
            initData(city_code);
        }
        // This is assigned after the listener is set, but taps only arrive once onCreate has
        // returned, so the field is ready by then.
        mSharedPreferences = SharedPreferenceManger.getInstance(this, SharedPreferenceManger.SPName.MERCHANT_CITY).getPreferences();
    }

    private void initData(String city_code) {
        addParams("proCodeSix", city_code);
        sendRequestForCallback("queryCityFourByProSixHandle", R.string.progress_dialog_text_loading);
    }
}
