/*
 * Shows a list of terminal serial numbers fetched from the server, lets the user narrow it by
 * brand and model through bottom pickers, tick rows one by one or with a select-all checkbox, and
 * returns the ticked serial numbers comma-joined under "sninfo". onCreate reads the "flag" and
 * "listItem" extras, sets every filter to the no-limit entry, builds the adapter, wires listeners
 * and only then requests data. Every response comes back through onSuccess and is dispatched by
 * request tag: the two serial-number tags refill the shared row list, while the option tags fill a
 * picker list and open the picker. Row selection lives in the static
 * PowerTerminalListAdapter.isSelected store, keyed by row position and shared by item clicks, the
 * checkbox and submit, with checkTotal as the running count.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.OnItemClickLitener;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankBrandModelEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankMerchEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerTermListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectDeviceListActivity extends AbstractBaseActivity {

    //参数
    private String flag;
    /**
     * Read from the "listItem" extra; only its sub-account number is used, and only when flag is
     * "2".
     */
    private PowerBankMerchEntity.ResultBeanBean.ListBean listItem;

    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_loadnum)
    TextView tv_loadnum;
    @BindView(R.id.tv_canfenpei)
    TextView tv_canfenpei;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Rows shown by the adapter; row index i is the key i in PowerTerminalListAdapter.isSelected,
     * and the list is cleared and refilled in place on each serial-number response.
     */
    private List<PowerTermListEntity.ResultBean.ListBean> list = new ArrayList<>();
    private PowerTerminalListAdapter adapter;
    private List<String> selectDatas = new ArrayList<>();
    /**
     * Adjusted by one on each item click, set by the checkbox, reset on a filter change and
     * recomputed from the selection store on submit.
     */
    private int checkTotal = 0; //已选择个数
    private boolean isCheckAll = false;
    /**
     * Taken from the response's totalNum and set to 0 on an empty result; an empty or unparsable
     * totalNum leaves the previous value in place. The checkbox loops run up to this value, not up
     * to list.size().
     */
    private int total;
    private int pageNum = 1;
    private int pageSize = 100;
    //默认品牌
    private PowerBankBrandModelEntity.ResultBean.ListBean selectBrand, selectModle, selectStatus;
    /**
     * Its empty code is what getData sends as the search value while a filter is unset, and it is
     * put first in every option list so picker index 0 means no filter.
     */
    private PowerBankBrandModelEntity.ResultBean.ListBean noLimitBean = new PowerBankBrandModelEntity.ResultBean.ListBean("", "不限");
    /**
     * Loaded lazily: an empty list makes the next tap request it instead of opening the picker.
     */
    private List<PowerBankBrandModelEntity.ResultBean.ListBean> brandList = new ArrayList<>(), modelList = new ArrayList<>(), statusList = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Both modes return the same entity shape, so assignable and withdrawable lists share this
        // parsing.
        if (tag.equals("queryAssignableTermSn") || tag.equals("queryWithdrawTermSn")) {
            LogUtils.loge("SN列表json数据=" + jsonData.toString());
            PowerTermListEntity entity = new Gson().fromJson(jsonData.toString(), PowerTermListEntity.class);
            // Any code other than "0000" hides the list and shows the server's desc text.
            if ("0000".equals(entity.getCode())) {
                PowerTermListEntity.ResultBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    // Clearing and notifying before refilling makes stale rows disappear even when
                    // the new result turns out empty.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    List<PowerTermListEntity.ResultBean.ListBean> tempList = resultBean.getList();
                    // Empty result: the method returns before initView, so the current adapter
                    // stays bound to the now-empty list.
                    if (tempList == null || tempList.size() == 0) {
                        total = 0;
                        rv.setVisibility(View.INVISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        tv_loadnum.setText("已加载" + total + "个");
                        return;
                    }
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.INVISIBLE);
                    list.addAll(tempList);
                    String num = resultBean.getTotalNum();
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            total = Integer.parseInt(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Counts rows actually loaded, which can be fewer than total; with totalNum
                    // 250 and pageSize 100 this shows 100 while total is 250.
                    tv_loadnum.setText("已加载" + list.size() + "个");
                    // Rebuilds the adapter over the same list object each time a non-empty page
                    // arrives.
                    initView();
                } else {
                    // A null result shows desc but leaves the RecyclerView visibility as it was.
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(entity.getDesc());
                }
            } else {
                rv.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
            }
        } else if (TextUtils.equals("queryPosBrand", tag)) {
            PowerBankBrandModelEntity entity = new Gson().fromJson(jsonData.toString(), PowerBankBrandModelEntity.class);
            if ("0000".equals(entity.getCode())) {
                // The no-limit entry is added first so the picker's options1 index maps straight
                // into brandList.
                brandList.add(noLimitBean);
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
                modelList.add(noLimitBean);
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
                statusList.add(noLimitBean);
                if (entity.getResultBean() != null) {
                    statusList.addAll(entity.getResultBean().getList());
                }
                dealShowDialog(2);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before setDefaultData writes to them, and initView must run before
        // getData so the adapter exists when onSuccess calls notifyDataSetChanged.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_devicelist);
        initCustomActionBar(R.layout.include_header_right_textview, "设备列表");
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(true);
        tv_right.setText("完成");
        // "1" selects the assign request and "2" the withdraw request; any other value makes
        // getData send nothing.
        flag = getIntent().getStringExtra("flag");
        setDefaultData();
        initView();
        setonClick();
        getData();
    }

    private void setDefaultData() {
        listItem = (PowerBankMerchEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("listItem");
        //1=分配,2=撤回
        if ("2".equals(flag)) {
            tv_waring.setText("提示最多可撤销终端100台");
        }
        // All three filters start at the no-limit entry, so the first request carries empty brand,
        // model and status codes.
        selectModle = selectBrand = selectStatus = noLimitBean;
        tv_brand.setText(noLimitBean.getName());
        tv_model.setText(selectModle.getName());
    }

    private void getData() {
        // Only page 1 with up to 100 rows is requested, and tv_loadnum shows how many rows were
        // actually loaded into the list.
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        addParams("accountNo", SfbApplication.mUser.getAccountNo());

        // The null checks fall back to an empty code, the same value the no-limit entry carries.
        addParams("seachPosBrand", selectBrand == null ? "" : selectBrand.getCode());
        addParams("seachPosModel", selectModle == null ? "" : selectModle.getCode());
        addParams("seachIsBind", selectStatus != null ? selectStatus.getCode() : "");

        //1=分配,2=撤回
        if ("1".equals(flag)) {
            sendRequestForCallback("queryAssignableTermSn", R.string.progress_dialog_text_loading);
        } else if ("2".equals(flag)) {
            // Withdraw mode needs the listItem extra to be present, since its sub-account number
            // is added here.
            addParams("subAccountNo", listItem.getSubAccountNo());
            sendRequestForCallback("queryWithdrawTermSn", R.string.progress_dialog_text_loading);
        }
    }

    private void initBrandData() {
        // The reply is handled by the "queryPosBrand" branch of onSuccess, which fills brandList
        // and opens the picker.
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

    private void setonClick() {
        //品牌
        tv_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After one successful load the list holds at least the no-limit entry, so later
                // taps open the picker without a request; a failed load leaves it empty and the
                // next tap retries.
                if (brandList == null || brandList.size() == 0) {
                    initBrandData();
                } else {
                    dealShowDialog(0);
                }

            }
        });
        tv_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelList == null || modelList.size() == 0) {
                    initModelData();
                } else {
                    dealShowDialog(1);
                }

            }
        });
        //checkBox
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Select-all caps at 100: with total 250, positions 0 to 99 become true, 100 to
                // 249 false and checkTotal 100; with total 40, positions 0 to 39 become true and
                // checkTotal 40.
                if (isChecked) {
                    isCheckAll = true;
                    if (total >= 100) {
                        int number = 100;
                        if (isChecked) {
                            showToast("最多分配100台终端", false);
                        }

                        for (int i = 0; i < number; i++) {
                            PowerTerminalListAdapter.isSelected.put(i, true);
                        }
                        for (int i = number; i < total; i++) {
                            PowerTerminalListAdapter.isSelected.put(i, false);
                        }
                        adapter.notifyDataSetChanged();
                        checkTotal = number;//加载多条时提示最多100条
                        tv_canfenpei.setText("已选择" + number + "台");
                    } else {
                        for (int i = 0; i < total; i++) {
                            PowerTerminalListAdapter.isSelected.put(i, true);
                        }
                        adapter.notifyDataSetChanged();
                        checkTotal = total;
                        tv_canfenpei.setText("已选择" + total + "台");
                    }
                } else {
                    // Unchecking clears every position up to total, the gathered serial numbers
                    // and the count. This listener also runs when item clicks or a filter change
                    // call cb.setChecked and the checked state actually changes.
                    isCheckAll = false;
                    for (int i = 0; i < total; i++) {
                        PowerTerminalListAdapter.isSelected.put(i, false);
                    }
                    adapter.notifyDataSetChanged();
                    selectDatas.clear();
                    tv_canfenpei.setText("已选择0台");
                    checkTotal = 0;
                }
            }
        });
        //提交
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is rebuilt from the store over the loaded rows, so the submitted
                // count does not depend on the running counter.
                selectDatas.clear();
                Intent intent = new Intent();
                for (int i = 0; i < list.size(); i++) {
                    if (PowerTerminalListAdapter.isSelected.get(i)) {
                        selectDatas.add(list.get(i).getSerialNum());
                    }
                }
                checkTotal = selectDatas.size();
                if (checkTotal > 100) {
                    showToast("最多只能选择100台终端", false);
                    return;
                } else if (checkTotal <= 0) {
                    showToast("请选择终端", false);
                    return;
                } else {
                    if (checkTotal > 0) {
                        // Serial numbers are joined with commas and no trailing comma, e.g. A, B
                        // and C give "A,B,C".
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < selectDatas.size(); i++) {
                            if (i == selectDatas.size() - 1) {
                                sb.append("" + selectDatas.get(i));
                            } else {
                                sb.append(selectDatas.get(i) + ",");
                            }
                        }
                        intent.putExtra("sninfo", sb.toString());
                    } else {
                        intent.putExtra("sninfo", "");
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        //返回
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow returns result code 1 with total 0 and an empty "sninfo".
                Intent intent = new Intent();
                intent.putExtra("total", 0);
                intent.putExtra("sninfo", "");
                //结果码：1
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key returns RESULT_OK with an empty "sninfo", unlike the back arrow,
        // which returns code 1.
        Intent intent = new Intent();
        intent.putExtra("sninfo", "");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        // Called from onCreate and after each non-empty load, each time installing a new layout
        // manager and a new adapter that share the list field.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PowerTerminalListAdapter(list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //条目点击切换选中状态
                if (!PowerTerminalListAdapter.isSelected.get(position)) {
                    checkTotal += 1;
                    PowerTerminalListAdapter.isSelected.put(position, true);
                    adapter.notifyItemChanged(position);
                } else {
                    checkTotal -= 1;
                    PowerTerminalListAdapter.isSelected.put(position, false);
                    adapter.notifyItemChanged(position);
                }
                // Keeps the checkbox in step: a count of zero unchecks it, which clears the store
                // through the checkbox listener.
                if (checkTotal == 0) {
                    cb.setChecked(false);
                }
                // The cap is 100 when total exceeds 100, otherwise total. Reaching it checks the
                // box, and the listener then rewrites the store to its select-all pattern; with
                // total 30, the thirtieth click marks positions 0 to 29 and sets checkTotal to 30.
                if (total > 100) {
                    if (checkTotal == 100) {
                        cb.setChecked(true);
                    }
                } else {
                    if (checkTotal == total) {
                        cb.setChecked(true);
                    }
                }
                tv_canfenpei.setText("已选" + checkTotal + "个");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void showEmpty(boolean isempty) {
        // Uses GONE for the hidden view, whereas onSuccess uses INVISIBLE.
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    /**
     * 底部弹出的selectView
     *
     * @param popuFlag 0=品牌,1=型号,2=状态
     */
    private void dealShowDialog(int popuFlag) {
        // Flag values other than 1 and 2 fall back to the brand title and list; the title text is
        // what showOptionsView1 later matches to decide which filter to update.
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


    /**
     * The selection listener tells the categories apart by title text, so these titles must match
     * those set in dealShowDialog. A pick stores the chosen entry, requests the list again with
     * the new filter, resets the count and unchecks the checkbox.
     */
    private void showOptionsView1(String message, List<PowerBankBrandModelEntity.ResultBean.ListBean> list) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("选择品牌".equals(message)) {
                    selectBrand = brandList.get(options1);
                    tv_brand.setText(selectBrand.getName());
                    getData();
                    checkTotal = 0;
                    selectDatas.clear();
                    tv_canfenpei.setText("已选择" + checkTotal + "台");
                    cb.setChecked(false);
                } else if ("选择型号".equals(message)) {
                    selectModle = modelList.get(options1);
                    tv_model.setText(selectModle.getName());
                    getData();
                    checkTotal = 0;
                    selectDatas.clear();
                    tv_canfenpei.setText("已选择" + checkTotal + "台");
                    cb.setChecked(false);
                }
            }
        }).setTitleText(message)//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))//标题背景颜色
                .build();
        // Here list is the parameter, the picker's option list, which hides the field holding the
        // serial-number rows.
        pvOptions.setPicker(list);
        // The soft keyboard is hidden before the picker opens from the bottom.
        hideInputMethod();
        pvOptions.show();
    }
}
