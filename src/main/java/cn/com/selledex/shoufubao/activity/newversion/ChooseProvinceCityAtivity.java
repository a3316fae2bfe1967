/*
 * Province and city picker that leads into ChooseCityActivity. onCreate asks for fine-location
 * permission and shows a location line, requests the user's history of bound provinces, and builds
 * a sectioned province list topped by a header of nine fixed hot-province buttons. A history row,
 * a non-header list row or a hot button each start ChooseCityActivity with a CITY_CODE extra,
 * which that screen sends as proCodeSix. Tapping the location line just closes this screen. The
 * location client is stopped in onStop and released in onDestroy.
 */
package cn.com.selledex.shoufubao.activity.newversion;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.CitySectionEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.HistoryCityEntity;
import cn.com.selledex.shoufubao.adapter.HistoryCityAdapter;
import cn.com.selledex.shoufubao.adapter.SectionProvinceAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.amap.api.location.AMapLocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 地址组件
 */
public class ChooseProvinceCityAtivity extends AbstractBaseActivity {

    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.rvHistoryCity)
    RecyclerView rvHistoryCity;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Tied to this activity; its permission request is answered through the subscriber in initLoc.
     */
    private RxPermissions rxPermissions;
    /**
     * Created in initLoc; onStop and onDestroy stop and release it when it is non-null.
     */
    private AMapLocationClient aMapLocationClient;
    /**
     * Section rows from DataServer with header rows mixed in; item clicks index this list
     * directly.
     */
    private List<CitySectionEntity> provinceData;
    private SectionProvinceAdapter sectionProvinceAdapter;
    private HistoryCityAdapter historyCityAdapter;
    /**
     * History rows behind historyCityAdapter, reused across replies.
     */
    private List<HistoryCityEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();

    @Override
    protected void onBack(JSONObject resultBean, String httpUrl) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String httpUrl) {
        super.onSuccess(jsonData, httpUrl);
        if ("queryBindMerHisProHandle".equals(httpUrl)) {
            // A new adapter, layout manager and click listener are installed on each history
            // reply, replacing any earlier ones. Until a reply arrives, rvHistoryCity has no
            // adapter and shows nothing.
            historyCityAdapter = new HistoryCityAdapter();
            rvHistoryCity.setLayoutManager(new LinearLayoutManager(context));
            rvHistoryCity.setAdapter(historyCityAdapter);
            historyCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The row's getDicCodeSix value is passed as text; appending "" turns it into
                    // a String whatever its type.
                    bundle.putString("CITY_CODE", dataList.get(position).getDicCodeSix() + "");
                    startActivity(ChooseCityActivity.class, bundle);
                }
            });
            Gson gson = new Gson();
            HistoryCityEntity historyCityEntity = gson.fromJson(jsonData.toString(), HistoryCityEntity.class);
            HistoryCityEntity.ResultBeanBean resultBean = historyCityEntity.getResultBean();
            // If the reply has no resultBean or no data list, the adapter stays empty. Otherwise
            // dataList is cleared first so rows do not pile up.
            if (resultBean != null && resultBean.getDataList() != null) {
                dataList.clear();
                dataList.addAll(resultBean.getDataList());
                // setNewData receives the same dataList instance, so positions in the click
                // listener above match the rows.
                historyCityAdapter.setNewData(dataList);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_province_city);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "请选择省市");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Order matters: initLoc and the list setup use views bound above, and provinceData must
        // be loaded before initView because the adapter is built from it.
        initLoc();
        initHistoryCity();
        provinceData = DataServer.getProvinceData();
        initView();
    }

    private void initHistoryCity() {
        // With no logged-in user the history request is skipped, and the history list never gets
        // an adapter.
        if (SfbApplication.mUser != null) {
            addParams("accountNo", SfbApplication.mUser.getAccountNo());
            sendRequestForCallback("queryBindMerHisProHandle", R.string.progress_dialog_text_loading);
        }
    }

    private void initLoc() {
        aMapLocationClient = new AMapLocationClient(getApplicationContext());
        rxPermissions = new RxPermissions(this);
        // The Boolean reports whether the permission was granted; a denial shows a failure text
        // and a toast.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) {
                            tvCity.setText("定位失败");
                            showToast("请开启定位权限", false);
                        } else {
                            // On grant, the line shows the inherited provice and city fields
                            // joined by a comma.
                            tvCity.setText(provice + "," + city);
                        }
                    }
                });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the location line only closes the picker and returns to the previous
                // screen.
                finish();
            }
        });
    }

    private void initView() {
        sectionProvinceAdapter = new SectionProvinceAdapter(R.layout.item_city_section_content, R.layout.item_city_section_head, provinceData);
        sectionProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no city data, so only content rows open the city screen,
                // passing t's getCity_code value.
                CitySectionEntity citySectionEntity = provinceData.get(position);
                if (!citySectionEntity.isHeader) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CITY_CODE", citySectionEntity.t.getCity_code() + "");
                    startActivity(ChooseCityActivity.class, bundle);
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(sectionProvinceAdapter);
        addHeader();
    }

    private void addHeader() {
        // Inflated with a null parent because the adapter attaches it as a list header at the end
        // of this method.
        View layout_header_rv_hotcity = LayoutInflater.from(this).inflate(R.layout.layout_header_rv_hotcity, null);
        TextView tv1 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv1);
        TextView tv2 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv2);
        TextView tv3 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv3);
        TextView tv4 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv4);
        TextView tv5 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv5);
        TextView tv6 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv6);
        TextView tv7 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv7);
        TextView tv8 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv8);
        TextView tv9 = (TextView) layout_header_rv_hotcity.findViewById(R.id.tv9);
        // Each of the nine buttons passes one fixed code as CITY_CODE, the same extra that the
        // history and list rows send.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE", "310000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE", "350000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE", "440000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE", "320000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE", "330000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE","410000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        tv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE","130000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        tv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE","420000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        tv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CITY_CODE","510000");
                startActivity(ChooseCityActivity.class, bundle);
            }
        });
        // Added after the adapter is set on rv, so the header sits above the province sections.
        sectionProvinceAdapter.addHeaderView(layout_header_rv_hotcity);
    }
}
