/*
 * Collects filter criteria for a power bank device query and opens
 * PowerBankDeviceQueryListActivity with them. The brand, model and status choices are fetched from
 * the server on the first tap, using the request tags queryPosBrand, queryPosModel and
 * queryDeviceStatus. onSuccess caches each result list behind a shared placeholder entry and then
 * opens an options picker through dealShowDialog; later taps reuse the cached list without a new
 * request. The picker callback stores the picked entry in selectBrand, selectModel or
 * selectStatus. The search button packs their codes, the two date texts, the device number and the
 * shop name into an OrderQueryEntity.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.powerBank.entity.OrderQueryEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankBrandModelEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.bean.TerminalModel;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeviceQueryConditionActivity extends AbstractBaseActivity {

    /**
     * Responses are routed by request tag, and for each tag a code of "0000" means success while
     * any other code is shown as a toast. On success the placeholder listBean is added before the
     * server entries, so index 0 of the picker is that placeholder. A null result bean leaves the
     * placeholder as the only choice.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (TextUtils.equals("queryPosBrand", tag)) {
            PowerBankBrandModelEntity entity = new Gson().fromJson(jsonData.toString(), PowerBankBrandModelEntity.class);
            if ("0000".equals(entity.getCode())) {
                brandList.add(listBean);
                if (entity.getResultBean() != null) {
                    brandList.addAll(entity.getResultBean().getList());
                }
                dealShowDialog(0);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        } else if (TextUtils.equals("queryPosModel", tag)) {
            PowerBankBrandModelEntity entity = new Gson().fromJson(jsonData.toString(), PowerBankBrandModelEntity.class);
            if ("0000".equals(entity.getCode())) {
                modelList.add(listBean);
                if (entity.getResultBean() != null) {
                    modelList.addAll(entity.getResultBean().getList());
                }
                dealShowDialog(1);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        } else if (TextUtils.equals("queryDeviceStatus", tag)) {
            PowerBankBrandModelEntity entity = new Gson().fromJson(jsonData.toString(), PowerBankBrandModelEntity.class);
            if ("0000".equals(entity.getCode())) {
                statusList.add(listBean);
                if (entity.getResultBean() != null) {
                    statusList.addAll(entity.getResultBean().getList());
                }
                dealShowDialog(2);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        }
    }

    /**
     * Each of the three loaders sends the account number under its own tag; the reply comes back
     * through onSuccess, which fills the matching list and opens the picker.
     */
    private void initBrandData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryPosBrand", R.string.text_loading_more);
    }

    private void initModelData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryPosModel", R.string.text_loading_more);
    }

    private void initStatusData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryDeviceStatus", R.string.text_loading_more);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * These are filled by the date picker callbacks: the *Str_ fields hold the same text shown in
     * the date views, while startDate and endDate receive the callback's first argument.
     */
    private String startDate;
    private String endDate;
    private String startDateStr_;
    private String endDateStr_;

    private ArrayList<TerminalBrand> brandArray;
    private ArrayList<TerminalModel> modelArray;
    private PowerBankBrandModelEntity.ResultBean.ListBean selectBrand;
    private PowerBankBrandModelEntity.ResultBean.ListBean selectModel;
    private PowerBankBrandModelEntity.ResultBean.ListBean selectStatus;
    /**
     * A single placeholder object is shared by all three lists; after each list loads, this same
     * instance sits at its index 0.
     */
    private PowerBankBrandModelEntity.ResultBean.ListBean listBean = new PowerBankBrandModelEntity.ResultBean.ListBean("", "不限");
    /**
     * These lists double as caches: an empty list means its data has not been loaded yet, which
     * makes the tap handler request it. Once filled, a list is reused for the life of the
     * activity.
     */
    private List<PowerBankBrandModelEntity.ResultBean.ListBean> brandList = new ArrayList<>();
    private List<PowerBankBrandModelEntity.ResultBean.ListBean> modelList = new ArrayList<>();
    private List<PowerBankBrandModelEntity.ResultBean.ListBean> statusList = new ArrayList<>();
    @BindView(R.id.et_shopName)
    EditText et_shopName;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.et_deviceNum)
    EditText et_deviceNum;
    @BindView(R.id.tv_deviceStatus)
    TextView tv_deviceStatus;
    @BindView(R.id.tv_disGoodsTime)
    TextView tv_disGoodsTime;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.btn_search)
    Button btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_search_condition);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "设备查询");
        setLeftPreShow(true);
        setIvRightShow(false);
        initData();
    }

    private void initData() {
        brandArray = new ArrayList<>();
        modelArray = new ArrayList<>();
    }

    /**
     * Maps a flag to a picker title and list: 1 selects model, 2 selects status, and 0 or any
     * other value falls back to brand. The title is also the key showOptionsView1 uses to decide
     * which selection to update, so these three strings must match the ones checked there.
     */
    private void dealShowDialog(int popuFlag) {
        String tempMsg = "选择品牌";
        List<PowerBankBrandModelEntity.ResultBean.ListBean> tempList = brandList;
        if (popuFlag == 1) {
            tempMsg = "选择型号";
            tempList = modelList;
        } else if (popuFlag == 2) {
            tempMsg = "选择状态";
            tempList = statusList;
        }
        showOptionsView1(tempMsg, tempList);
    }

    @OnClick({R.id.tv_brand, R.id.tv_model, R.id.tv_deviceStatus, R.id.tv_disGoodsTime, R.id.rl_start_time, R.id.rl_end_time, R.id.btn_search})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                Bundle bundle = new Bundle();
                // Empty inputs become empty strings rather than null in the entity. For example,
                // with no brand picked and a blank shop name, both the brand code and the shop
                // name are sent as "".
                OrderQueryEntity entity = new OrderQueryEntity(TextUtils.isEmpty(tv_start_date.getText()) ? "" : tv_start_date.getText().toString(),
                        TextUtils.isEmpty(tv_end_date.getText()) ? "" : tv_end_date.getText().toString(),
                        selectBrand==null?"":selectBrand.getCode(),
                        selectModel==null?"":selectModel.getCode(),
                        TextUtils.isEmpty(et_deviceNum.getText()) ? "" : et_deviceNum.getText().toString(),
                        selectStatus==null?"":selectStatus.getCode(),
                        TextUtils.isEmpty(et_shopName.getText()) ? "" : et_shopName.getText().toString()
                );
                // The criteria travel to the list screen as a Serializable extra under the key
                // orderEntity.
                bundle.putSerializable("orderEntity", entity);
                startActivity(PowerBankDeviceQueryListActivity.class, bundle);
                break;
            case R.id.rl_end_time:
                // The callback's second argument, end, is both displayed and stored in
                // endDateStr_; the first argument is kept separately in endDate.
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String start, String end) {
                        tv_end_date.setText(end);
                        endDateStr_ = end;
                        endDate = start;
                    }
                }, true);
                break;
            case R.id.rl_start_time:
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String start, String end) {
                        tv_start_date.setText(end);
                        startDateStr_ = end;
                        startDate = start;
                    }
                }, true);
                break;
            case R.id.tv_brand:
                // If the data is not loaded, the first tap sends a request and the picker opens
                // later from onSuccess. A failed request leaves the list empty, so the next tap
                // tries again.
                if (brandList == null || brandList.size() == 0) {
                    initBrandData();
                } else {
                    dealShowDialog(0);
                }
                break;
            case R.id.tv_model:
                if (modelList == null || modelList.size() == 0) {
                    initModelData();
                } else {
                    dealShowDialog(1);
                }
                break;
            case R.id.tv_deviceStatus:
                if (statusList == null || statusList.size() == 0) {
                    initStatusData();
                } else {
                    dealShowDialog(2);
                }
                break;
            // Only the view's text changes here; the search button does not read tv_disGoodsTime
            // when it builds the entity.
            case R.id.tv_disGoodsTime:
                showDatePicker(3, new getDateLisener() {
                    @Override
                    public void getDate(String start, String end) {
                        tv_disGoodsTime.setText(end);
                    }
                }, true);
                break;
        }
    }

    /**
     * options1 is an index into the list passed to setPicker, and the callback looks it up in the
     * field list that matches the title. This works because dealShowDialog hands over brandList,
     * modelList or statusList themselves.
     */
    private void showOptionsView1(final String message, List<PowerBankBrandModelEntity.ResultBean.ListBean> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("选择品牌".equals(message)) {
                    selectBrand = brandList.get(options1);
                    tv_brand.setText(selectBrand.getName());
                } else if ("选择型号".equals(message)) {
                    selectModel = modelList.get(options1);
                    tv_model.setText(selectModel.getName());
                } else if ("选择状态".equals(message)) {
                    selectStatus = statusList.get(options1);
                    tv_deviceStatus.setText(selectStatus.getName());
                }
            }
        }).setTitleText(message).setSubCalSize(14).setTitleSize(18).setTitleColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.white)).setCancelColor(getResources().getColor(R.color.white)).setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        pvOptions.setPicker(list);
        // The input method is hidden before the picker is shown.
        hideInputMethod();
        pvOptions.show();

    }
}
