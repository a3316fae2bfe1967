/*
 * Lists terminals for the current account, lets the user tick several of them, and sends the
 * ticked ones to "terminalAllocationHandler" together with the terAccountNo from the launching
 * Intent. onCreate reads terAccountNo, prepares brandArray, asks for the brand list and fills the
 * outbound options, and onResume then loads the terminal list with no filters. The brand and
 * outbound choices made in a picker are kept in seachPosBrand and seachIsUsed and are sent again,
 * with the serial range fields, through requestData. Each tick adds a "serialNum_posBrandCode"
 * entry to selectDatas, and the allocate button joins those entries with commas. After a
 * successful allocation the screen posts an event on mRxManager and opens TerminalFenpeiActivity.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端分配：多选终端
 */
public class TerminalFenpeiMultiActivity extends AbstractBaseActivity {


    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Tracks whether the serial range row llEtSn is visible; the ll_sn click flips it and the view
     * visibility together.
     */
    private boolean flag_is_show = false;
    @BindView(R.id.et_end_serial)
    EditText etEndSerial;
    @BindView(R.id.et_start_serial)
    EditText etStartSerial;
    @BindView(R.id.ll_et_sn)
    LinearLayout llEtSn;

    /**
     * Holds one "serialNum_posBrandCode" string per ticked row, in tap order; it is cleared
     * together with dataList when a successful list response with a result arrives.
     */
    private List<String> selectDatas = new ArrayList<>();
    private TerminalFenpeiMultiAdapter mAdapter;
    /**
     * brandNames and brandCodes are parallel lists filled in onBack, so a picker index into
     * brandNames is used directly as an index into brandCodes; their last entry is "不限" with an
     * empty code.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();
    /**
     * Picker options for the outbound filter; showOptionsView1 maps the chosen text to "Y", "N" or
     * "", so the three texts must match the ones checked there.
     */
    private List<String> isNOAndUnlimited = new ArrayList<>();
    /**
     * An empty value means no filter; both filters persist across requests so each new picker
     * choice is combined with the other one.
     */
    private String seachIsUsed = "";
    private String seachPosBrand = "";
    private String terAccountNo;
    private String terStr = "";
    /**
     * The same list instance is handed to the adapter in initView, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Responses are told apart only by the tag given to sendRequestForCallback.
        if (tag.equals("queryTermSnTerInfoHandler")) {
            LogUtils.loge("列表json数据=" + jsonData.toString());
            Gson gson = new Gson();
            TerminalFenpeiMultiEntity entity = gson.fromJson(jsonData.toString(), TerminalFenpeiMultiEntity.class);
            if ("0000".equals(entity.getCode())) {
                TerminalFenpeiMultiEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    // Clearing selectDatas here keeps it from holding entries for rows of a
                    // previous list.
                    dataList.clear();
                    selectDatas.clear();
                    List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> list = resultBean.getDataList();
                    if (list == null || list.size() == 0) {
                        // Notifies the old adapter so it stops drawing the rows just cleared from
                        // dataList; mAdapter is null before the first non-empty load.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        rv.setVisibility(View.INVISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        return;
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.INVISIBLE);
                    }
                    dataList.addAll(list);
                    // A new adapter and click listener are built on every non-empty load,
                    // replacing the previous mAdapter.
                    initView();
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(entity.getDesc());
                }
            } else {
                rv.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
            }
        } else if (tag.equals("terminalAllocationHandler")) {
            LogUtils.loge("分配json数据=" + jsonData.toString());
            Gson gson1 = new Gson();
            BaseResponseEntity baseResponseEntity = gson1.fromJson(jsonData.toString(), BaseResponseEntity.class);
            if ("0000".equals(baseResponseEntity.getCode())) {
                showToast("分配成功", false);
                // Broadcasts "分配成功" with true to whatever subscribes through mRxManager before
                // moving on.
                mRxManager.post("分配成功",true);
                startActivity(TerminalFenpeiActivity.class);
            } else {
                showToast("分配失败", false);
            }
        }
    }

    private void initView() {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new cn.com.selledex.shoufubao.activity.TerminalFenpei.TerminalFenpeiMultiAdapter(dataList);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the row: an unticked row gets its key added, a ticked row gets it
                // removed by equal string. For example, serial "A1" with brand code "3" gives the
                // key "A1_3".
                if (!mAdapter.isSelected.get(position)) {
                    mAdapter.isSelected.put(position, true);
                    mAdapter.notifyItemChanged(position);
                    selectDatas.add(dataList.get(position).getSerialNum() + "_" + dataList.get(position).getPosBrandCode());
                } else {
                    mAdapter.isSelected.put(position, false);
                    mAdapter.notifyItemChanged(position);
                    selectDatas.remove(dataList.get(position).getSerialNum() + "_" + dataList.get(position).getPosBrandCode());
                }
                LogUtils.loge("已选中" + selectDatas.size() + "项");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * For the brand response, initBrand first fills brandArray, then every brand's name and code
     * (code turned into a String) are appended to the picker lists in the same order.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryBrandModelHandler".equals(tag)) {
                initBrand(resultBean);
                for (TerminalBrand brand : brandArray) {
                    brandNames.add(brand.getName());
                    brandCodes.add(brand.getCode() + "");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Must be created by initList before initBrand adds to it; onCreate calls initList before
     * initBrandData sends the brand request.
     */
    private ArrayList<TerminalBrand> brandArray;

    private void initList() {
        brandArray = new ArrayList<TerminalBrand>();
    }

    /**
     * Turns each element of "brandList" into a TerminalBrand, using "" for a missing dicName or
     * dicCode, then appends "不限" with an empty code so that picking it clears the brand filter. If
     * "brandList" is absent the exception is caught and nothing is added, not even "不限".
     */
    private void initBrand(JSONObject jsonStr) {
        JSONArray jsonArray;
        try {
            jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand brand = new TerminalBrand();
                brand.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                brand.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                brandArray.add(brand);
            }
            TerminalBrand brand_buxian = new TerminalBrand();
            brand_buxian.setName("不限");
            brand_buxian.setCode("");
            brandArray.add(brand_buxian);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_fenpei_multi);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端分配");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Put into the Intent by TerminalFenpeiSingleActivity and sent as terAccountNo with the
        // allocation.
        terAccountNo = getIntent().getStringExtra("terAccountNo");
        initList();
        initBrandData();
        initChuku();
    }


    private void initEtListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with every filter empty each time the screen resumes, whatever seachPosBrand and
        // seachIsUsed currently hold.
        requestData("", "", "", "");
    }

    /**
     * Only page 1 with up to 1000 rows is asked for. The parameters shadow the fields of the same
     * names, and the reply arrives in onSuccess under the tag "queryTermSnTerInfoHandler".
     */
    private void requestData(String seachPosBrand, String seachIsUsed, String seachBeginSerialNum, String seachEndSerialNum) {
        LogUtils.loge("seachPosBrand=" + seachPosBrand + ",seachIsUsed=" + seachIsUsed + ",seachBeginSerialNum" +
                "" +
                seachBeginSerialNum + ",seachEndSerialNum=" + seachEndSerialNum);
        addParams("pageNum", "1");
        addParams("pageSize", "" + 1000);
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("seachPosBrand", "" + seachPosBrand);
        addParams("seachIsUsed", "" + seachIsUsed);
        addParams("seachBeginSerialNum", "" + seachBeginSerialNum);
        addParams("seachEndSerialNum", "" + seachEndSerialNum);
        sendRequestForCallback("queryTermSnTerInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Index order matters because selectChuku stores the picker index: 0 is "是", 1 is "否", 2 is
     * "不限".
     */
    private void initChuku() {
        isNOAndUnlimited.add("是");
        isNOAndUnlimited.add("否");
        isNOAndUnlimited.add("不限");
    }

    private void initBrandData() {
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
    }

    @OnClick({R.id.ll_brand, R.id.ll_chuku, R.id.iv_search, R.id.btn_fenpei, R.id.ll_sn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_brand:
                // brandNames stays empty until the brand response has come back through onBack.
                showOptionsView1("选择品牌", brandNames, selectBrand);
                break;
            case R.id.ll_chuku:
                showOptionsView1("是否出库", isNOAndUnlimited, selectChuku);
                break;
            case R.id.ll_sn:
                if (flag_is_show) {
                    flag_is_show = false;
                    llEtSn.setVisibility(View.GONE);
                } else {
                    flag_is_show = true;
                    llEtSn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_search:
                // The serial fields are read even when their row is hidden, so values typed
                // earlier still narrow the search.
                String end_serial = etEndSerial.getText().toString().trim();
                String start_serial = etStartSerial.getText().toString().trim();
                requestData(seachPosBrand, seachIsUsed, start_serial, end_serial);
                break;
            case R.id.btn_fenpei:
                // The allocation request carries the target agent, the current account and the
                // joined selection string.
                addParams("terAccountNo", "" + terAccountNo);
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                StringBuffer sb = new StringBuffer();
                // 以逗号分隔所选终端，最后一项后不加逗号
                for (int i = 0; i < selectDatas.size(); i++) {
                    if (i == selectDatas.size() - 1) {
                        sb.append("" + selectDatas.get(i));
                    } else {
                        sb.append(selectDatas.get(i) + ",");
                    }
                }
                // With nothing ticked, terStr is "" and the request is still sent; with entries
                // "A1_3" and "B2_3" it becomes "A1_3,B2_3".
                terStr = sb.toString();
                addParams("terStr", "" + terStr);
                LogUtils.loge("terStr=" + terStr);
                sendRequestForCallback("terminalAllocationHandler", R.string.progress_dialog_text_loading);
                break;
        }
    }

    /**
     * Remembered picker indexes, so reopening a picker starts on the previous choice.
     */
    private int selectBrand = 0;
    private int selectChuku = 0;

    /**
     * One builder serves both pickers, and the callback tells them apart by the title text in
     * message. Every choice immediately reloads the list using the current serial fields and the
     * other stored filter.
     */
    private void showOptionsView1(final String message, List<String> list, int select) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("选择品牌".equals(message)) {
                    selectBrand = options1;
                    seachPosBrand = brandCodes.get(options1);
                    LogUtils.loge("seachPosBrand=" + seachPosBrand + ",options1=" + options1);
                    String start_serial = etStartSerial.getText().toString().trim();
                    String end_serial = etEndSerial.getText().toString().trim();
                    requestData(seachPosBrand, seachIsUsed, start_serial, end_serial);
                }
                if ("是否出库".equals(message)) {
                    // The chosen text is mapped to the request value; for example index 1 gives
                    // "否", which sets seachIsUsed to "N".
                    String chuku = isNOAndUnlimited.get(options1);
                    selectChuku = options1;
                    if ("是".equals(chuku)) {
                        seachIsUsed = "Y";
                        String start_serial = etStartSerial.getText().toString().trim();
                        String end_serial = etEndSerial.getText().toString().trim();
                        requestData(seachPosBrand, seachIsUsed, start_serial, end_serial);
                    } else if ("否".equals(chuku)) {
                        seachIsUsed = "N";
                        String start_serial = etStartSerial.getText().toString().trim();
                        String end_serial = etEndSerial.getText().toString().trim();
                        requestData(seachPosBrand, seachIsUsed, start_serial, end_serial);
                    } else {
                        seachIsUsed = "";
                        String start_serial = etStartSerial.getText().toString().trim();
                        String end_serial = etEndSerial.getText().toString().trim();
                        requestData(seachPosBrand, seachIsUsed, start_serial, end_serial);
                    }
                }
            }
        }).setTitleText(message).setSubCalSize(14).setTitleSize(18).setTitleColor(getResources().getColor(R.color
                .white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white)).setTitleBgColor(getResources().getColor(R.color
                        .item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        // The brand picker sets its initial option before show, while the outbound picker sets it
        // after show.
        if (message.equals("选择品牌")) {
            pvOptions.setSelectOptions(selectBrand);
            pvOptions.show();

        } else if (message.equals("是否出库")) {
            pvOptions.show();
            pvOptions.setSelectOptions(selectChuku);
        }
    }
}
