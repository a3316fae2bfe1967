/*
 * Shows a terminal serial-number list fetched from the server, lets the user filter it by brand
 * and bind status, tick up to 100 rows, and hand the choice back to the caller as an activity
 * result. The intent extra flag picks the mode. With "1" it queries queryTermSnTerInfoHandler and
 * returns comma-joined serial_brandCode pairs; with "2" it queries queryRevSNListHandler for an
 * agent and returns a JSON array. Brand options arrive through onBack on each resume, and terminal
 * rows through onSuccess, which rebuilds the adapter over dataList. Selection lives in the
 * adapter's isSelected map keyed by row position, while checkTotal, the select-all checkbox and
 * the counter text are kept in step by hand; every filter change resets all three.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei.TerminalFenpeiNewTerminalAdapter2;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;
import cn.com.selledex.shoufubao.adapter.CommServerSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端列表 品牌\sn\出库状态\绑定状态
 */
public class TermianlListNewActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_canfenpei)
    TextView tv_canfenpei;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.tv_select_brand)
    TextView tv_select_brand;
    @BindView(R.id.ll_select_brand)
    LinearLayout ll_select_brand;
    @BindView(R.id.tv_termstatu)
    TextView tv_termstatu;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_loadnum)
    TextView tv_loadnum;
    @BindView(R.id.cb)
    CheckBox cb;
    /**
     * Row count reported by the server through getTotalNum, not the size of dataList. Select-all
     * walks isSelected from index 0 to total-1, and the row-tap logic compares checkTotal against
     * it. It is set to 0 when a query returns no rows.
     */
    private int total;
    /**
     * brandNames and brandCodes are parallel lists: index i of brandNames is shown in the picker,
     * and index i of brandCodes is sent as the brand filter. Both are refilled from brandArray on
     * every brand response.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();

    /**
     * Rows currently shown. It is filled in onSuccess and handed to each new adapter, so positions
     * here match the keys of mAdapter.isSelected.
     */
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Scratch list for the flag 1 result, rebuilt from isSelected each time Done is pressed.
     */
    private List<String> selectDatas = new ArrayList<>();
    private TerminalFenpeiNewTerminalAdapter2 mAdapter;
    /**
     * Index into brandNames of the last picked brand, used to reopen the picker on it.
     */
    private int selectBrand = 0;
    private String flag;
    private String agentId;
    private int selectChuku = 0;
    private String seachPosBrand = "";
    private String seachIsUsed = "";
    private String terAccountNo = "";
    /**
     * Kept by hand: moved by one per row tap, set to 100 or total by select-all, zeroed on any
     * filter change, and recomputed from isSelected when Done is pressed.
     */
    private int checkTotal = 0;//已选择的个数
    /**
     * True while the select-all box is checked; it is only read when building the result.
     */
    private boolean isCheckAll = false;
    /**
     * Bind-status filter set from the status popup: "" means no filter, "Y" bound and "N" unbound.
     * Only flag 1 queries send it.
     */
    private String seachIsBind = "";
    private int ScreenWidth, Screenheigth;
    private String selectStatu;
    private List<String> termStatusList = new ArrayList<>();
    /**
     * Row picked in the status popup, -1 before any pick. Because it is a field and is never
     * reset, it keeps the last pick between popup openings.
     */
    private int adapterSelectPosition = -1;
    private JSONObject jsonObject;
    private JSONArray jsonArray;
    private List<String> termBrandList = new ArrayList<>();

    /**
     * Handles both terminal list queries with one parser. A "0000" code with rows replaces
     * dataList, takes total from the server count and rebuilds the adapter through initView. A
     * null or empty list shows the empty hint with total 0 and returns before initView. Any other
     * code, or a missing resultBean, shows the server's desc text.
     */
    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
        if (tag.equals("queryTermSnTerInfoHandler") || tag.equals("queryRevSNListHandler")) {
            LogUtils.loge("SN列表json数据=" + resultBean.toString());
            // Both tags decode into TerminalFenpeiMultiEntity, so both modes fill the same row
            // type.
            TerminalFenpeiMultiEntity result = new Gson().fromJson(resultBean.toString(), TerminalFenpeiMultiEntity.class);
            if ("0000".equals(result.getCode())) {
                TerminalFenpeiMultiEntity.ResultBeanBean resultBeanBean = result.getResultBean();
                if (resultBeanBean != null) {
                    // dataList is cleared before the empty check, so an empty reply also leaves it
                    // empty.
                    dataList.clear();
                    List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList2 = resultBeanBean.getDataList();
                    if (dataList2==null||dataList2.size() == 0) {
                        total = 0;
                        rv.setVisibility(View.INVISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        tv_loadnum.setText("已加载" + total + "个");
                        return;
                    }
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.INVISIBLE);
                    dataList.addAll(dataList2);
                    total = resultBeanBean.getTotalNum();
                    tv_loadnum.setText("已加载" + total + "个");
                    initView();
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(result.getDesc());
                }
            } else {
                rv.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(result.getDesc());
            }
        }
    }

    /**
     * Rebuilds the brand lists on each brand response. brandArray must be cleared first because
     * initBrand only appends, and onResume asks for brands again every time the screen comes back.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if ("queryBrandModelHandler".equals(tag)) {
            brandArray.clear();
            brandNames.clear();
            brandCodes.clear();
            initBrand(resultBean);
            for (TerminalBrand terminalBrand : brandArray) {
                brandNames.add(terminalBrand.getName());
                brandCodes.add(terminalBrand.getCode() + "");
            }
        }
    }

    /**
     * initView runs once here on the still-empty dataList, so mAdapter exists before the
     * select-all checkbox or Done can touch it. The first query goes out with no filters.
     * brandArray is created here, before onResume sends the brand request whose reply fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_list_new);
        initCustomActionBar(R.layout.include_header_right_textview, "终端列表");
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(true);
        tv_right.setText("完成");
        // flag selects both the query and the result format; a value other than "1" or "2" sends
        // no list query.
        flag = getIntent().getStringExtra("flag");
        agentId = getIntent().getStringExtra("agentId");
        if ("2".equals(flag)) {
            tv_waring.setText("提示最多可撤销终端100台");
        }
        initView();
        setonClick();
        terAccountNo = getIntent().getStringExtra("terAccountNo");
        getData("", "", "", "");
        brandArray = new ArrayList<>();
        // The back arrow, like onBackPressed, returns result code 1 with total 0 and an empty
        // sninfo, so the caller sees no selection.
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("total", 0);
                intent.putExtra("sninfo", "");
                setResult(1, intent);
                finish();
            }
        });
        // The order matters: showCollectionType maps popup index 0, 1 and 2 to the bind filters
        // "", "Y" and "N".
        termStatusList.add("不限");
        termStatusList.add("已绑定");
        termStatusList.add("未绑定");
        ScreenWidth = Utils.getScreenWidth(TermianlListNewActivity.this);
        Screenheigth = Utils.getScreenHight(TermianlListNewActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBrandData();
    }

    /**
     * Always asks for page 1 with up to 1000 rows. The brand and used parameters shadow the fields
     * of the same name, so callers pass the field values in, while the bind filter is read
     * straight from the seachIsBind field. Flag 1 sends the serial range, brand, used and bind
     * filters. Flag 2 sends the agent id, serial range and brand under different parameter names.
     */
    private void getData(String seachBeginSerialNum, String seachEndSerialNum, String seachPosBrand, String seachIsUsed) {
        addParams("pageNum", "1");
        addParams("pageSize", "1000");//最多展示1000台
        LogUtils.loge("seachBeginSerialNum" + seachBeginSerialNum + ",seachEndSerialNum=" + seachEndSerialNum);
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        if ( "1".equals(flag) ) {
            addParams("seachBeginSerialNum", seachBeginSerialNum + "");
            addParams("seachEndSerialNum", seachEndSerialNum + "");
            addParams("seachPosBrand", seachPosBrand + "");
            addParams("seachIsUsed", seachIsUsed + "");
            addParams("seachIsBind", seachIsBind + "");
            sendRequestForCallback("queryTermSnTerInfoHandler", R.string.progress_dialog_text_loading);
        }else if ("2".equals(flag)) {
            addParams("agentId", agentId);
            addParams("snCdStart", seachBeginSerialNum + "");
            addParams("snCdEnd", seachEndSerialNum + "");
            addParams("posBrand", seachPosBrand + "");
            sendRequestForCallback("queryRevSNListHandler", R.string.progress_dialog_text_loading);
        }
    }

    /**
     * onBack acts on replies carrying this tag.
     */
    private void initBrandData() {
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
    }

    private void setonClick() {
        ll_select_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsView1("选择品牌", brandNames, selectBrand);
            }
        });
        tv_termstatu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCollectionType(termStatusList, tv_termstatu);
            }
        });
        // Select-all never ticks more than 100 rows. With total 250 it marks indexes 0-99 true and
        // 100-249 false and sets checkTotal to 100. With total 40 it marks 0-39 and sets 40.
        // Unchecking clears every index below total, empties selectDatas and zeroes the count.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckAll = true;
                    // Only taken when total exceeds 100. With total exactly 100, the branch below
                    // runs and marks all 100 rows.
                    if (total > 100 && checkTotal == 100) {
                        return;
                    }
                    int number = 0;
                    if (total >= 100) {
                        if (isChecked) {
                            showToast("最多分配100台终端", false);
                        }
                        for (int i = 0; i < 100; i++) {
                            mAdapter.isSelected.put(i, true);
                        }
                        for (int i = 100; i < total; i++) {
                            mAdapter.isSelected.put(i, false);
                        }
                        number = 100;
                    } else {
                        for (int i = 0; i < total; i++) {
                            mAdapter.isSelected.put(i, true);
                        }
                        number = total;
                    }
                    mAdapter.notifyDataSetChanged();
                    checkTotal = number;
                    tv_canfenpei.setText("已选择" + checkTotal + "台");
                } else {
                    isCheckAll = false;
                    for (int i = 0; i < total; i++) {
                        mAdapter.isSelected.put(i, false);
                    }
                    mAdapter.notifyDataSetChanged();
                    selectDatas.clear();
                    tv_canfenpei.setText("已选择" + 0 + "台");
                    checkTotal = 0;
                }
            }
        });
        // Done rebuilds the selection from isSelected over dataList rather than trusting
        // checkTotal. It rejects 0 or more than 100 with a toast and stays open. Otherwise it
        // returns result code 1 with sninfo and with total set to the count.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDatas.clear();
                Intent intent = new Intent();
                if ("1".equals(flag)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (mAdapter.isSelected.get(i)) {
            // Flag 1 entry format is serial_brandCode. Two rows with serials A and B and codes 1
            // and 2 become "A_1,B_2" after the join below.
            selectDatas.add(dataList.get(i).getSerialNum() + "_" + dataList.get(i).getPosBrandCode());
                        }
                    }
                    checkTotal = selectDatas.size();
                    if (checkTotal > 100) {
                        showToast("最多只能选择100台终端", false);
                        return;
                    }
                    if (checkTotal <= 0) {
                        showToast("请选择终端", false);
                        return;
                    }
                    if (checkTotal > 0) {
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
                }
                if ("2".equals(flag)) {
                    // Flag 2 sends each selected row as an object with serialNum, agentId and
                    // brand. A row whose put throws is not added to the array and so is not
                    // counted.
                    jsonArray = new JSONArray();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (mAdapter.isSelected.get(i)) {
                            jsonObject = new JSONObject();
                            try {
                                jsonObject.put("serialNum",dataList.get(i).getSerialNum());
                                jsonObject.put("agentId",dataList.get(i).getAgentId());
                                jsonObject.put("brand",dataList.get(i).getPosBrand());
                                jsonArray.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    checkTotal = jsonArray.length();
                    if (checkTotal > 100) {
                        showToast("最多只能选择100台终端", false);
                        return;
                    }
                    if (checkTotal <= 0) {
                        showToast("请选择终端", false);
                        return;
                    }
                    if (checkTotal > 0) {
                        intent.putExtra("sninfo", jsonArray.toString());
                    } else {
                        intent.putExtra("sninfo", "");
                    }
                }
                if (isCheckAll) {
                    intent.putExtra("total", checkTotal);
                } else {
                    if ("1".equals(flag)) {
                        intent.putExtra("total", checkTotal);
                    }else if ("2".equals(flag)) {
                        intent.putExtra("total", checkTotal);
                    }
                }
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * Opens a bottom popup, full width and half the screen high, listing the given options, with
     * the one equal to the TextView's current text pre-marked. Tapping a row only moves the mark;
     * the OK button applies it. With termStatusList, index 1 sets the bind filter to "Y", reloads
     * with the current brand filter, and zeroes the count and the select-all box. The cancel
     * button only closes the popup and clears selectStatu.
     */
    private void showCollectionType(final List<String> bean_list, final TextView curTextView) {
        final ArrayList<RateBean> bean_list2 = new ArrayList<>();
        LayoutInflater center_inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View contentView1 = center_inflater.inflate(R.layout.popuwindow_rate_modify, null);

        TextView tv_rateset_title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView1.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        final Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        Button btn_back = (Button) contentView1.findViewById(R.id.back);
        final PopupWindow popuWindow1 = new PopupWindow(contentView1,
                ScreenWidth, (int) (Screenheigth * 0.5));
        // Together with outside-touchable and focusable, the background drawable lets a tap
        // outside close the popup, and the dismiss listener then undoes the 0.4 dimming.
        ColorDrawable cd = new ColorDrawable(0000);
        popuWindow1.setBackgroundDrawable(cd);
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        popuWindow1.showAtLocation(((View) ll_parent.getParent()), Gravity.BOTTOM, 0, 0);//在某控件位置

        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow1.dismiss();
                selectStatu = "";
            }
        });
        final CommServerSetAdapter adapter = new CommServerSetAdapter(TermianlListNewActivity.this, false);
        tv_rateset_title.setText("调整值");
        btn_ok.setText("确定");
        for (int i = 0; i < bean_list.size(); i++) {
            String tx = bean_list.get(i);
            // If no option matches the current text, adapterSelectPosition keeps its earlier value
            // instead of returning to -1.
            if (tx.equals(curTextView.getText().toString())) {
                adapterSelectPosition = i;
            }
            RateBean bean = new RateBean(tx, tx.equals(curTextView.getText().toString()) ? true : false);
            bean_list2.add(bean);
        }
        adapter.setList(bean_list2);
        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RateBean rateBean : bean_list2) {
                    rateBean.setOpen(false);
                }
                bean_list2.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                adapterSelectPosition = position;
            }
        });
        popuWindow1.update();
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });

        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                if ("确定".equals(btn_ok.getText().toString())) {
                    if (adapterSelectPosition == -1) {
                        showToast("请选择调整值", false);
                        return;
                    }
                    try {
                        selectStatu = bean_list.get(adapterSelectPosition);
                        if (adapterSelectPosition == 0) {//不限
                            seachIsBind = "";
                        }else if (adapterSelectPosition == 1) {//已绑定
                            seachIsBind = "Y";
                        }else if (adapterSelectPosition == 2) {//未绑定
                            seachIsBind = "N";
                        }
                    curTextView.setText(bean_list2.get(adapterSelectPosition).getRate());
                    // The reload keeps the current brand and used filters. The selection is reset
                    // right after because the reply rebuilds the list.
                    getData("", "", seachPosBrand, seachIsUsed);
                    checkTotal = 0;
                    selectDatas.clear();
                    tv_canfenpei.setText("已选择" + checkTotal + "台");
                    cb.setChecked(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                popuWindow1.dismiss();
            }
        });
    }

    /**
     * Returns the same empty result as the back arrow, without calling super.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("total", 0);
        intent.putExtra("sninfo", "");
        setResult(1, intent);
        finish();
    }

    /**
     * Builds a new adapter over dataList on each call, so the list is redrawn after every query. A
     * row tap toggles that row's isSelected entry and moves checkTotal by one. Reaching zero
     * unchecks select-all; reaching 100 when total exceeds 100, or reaching total otherwise,
     * checks it. Taps are not capped here, so more than 100 rows can be ticked, and Done rejects
     * that.
     */
    private void initView() {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TerminalFenpeiNewTerminalAdapter2(dataList,flag);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!mAdapter.isSelected.get(position)) {//选中
                    checkTotal++;
                    mAdapter.isSelected.put(position, true);
                    mAdapter.notifyItemChanged(position);
                } else {//从选中转化为未选中
                    checkTotal--;
                    mAdapter.isSelected.put(position, false);
                    mAdapter.notifyItemChanged(position);
                }
                if (checkTotal == 0) {
                    cb.setChecked(false);
                }
                if (total > 100) {//总数大于100
                    if (checkTotal == 100) {//只针对100台全选
                        // setChecked(true) ticks the box; the checkbox listener keeps the rows
                        // the user chose.
                        cb.setChecked(true);
                    }
                } else {
                    // With total 100 this checks the box, and the listener then marks all 100 rows
                    // true.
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

    private ArrayList<TerminalBrand> brandArray;

    /**
     * Appends one TerminalBrand per brandList entry, using "" for a missing dicName or dicCode,
     * then appends "不限" with code "" last. Picking the last brand therefore sends an empty brand
     * filter. If brandList is absent, the JSONException skips everything, the "不限" entry included.
     */
    private void initBrand(JSONObject jsonStr) {
        LogUtils.loge("分配品牌json数据=" + jsonStr.toString());
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length()-0; i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand brand = new TerminalBrand();
                brand.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                brand.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                brandArray.add(brand);
            }
            //加上“不限”选项
            TerminalBrand brand_buxian=new TerminalBrand();
            brand_buxian.setName("不限");
            brand_buxian.setCode("");
            brandArray.add(brand_buxian);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a wheel picker over list, opened on selectBrand for the brand title. For that title, a
     * pick stores its index and takes the code at the same index from brandCodes. It then reloads
     * with that brand and the current used filter, updates the label, and zeroes the selection and
     * the select-all box.
     */
    private void showOptionsView1(final String message, List<String> list, int select) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("选择品牌".equals(message)) {
                    selectBrand = options1;
                    seachPosBrand = brandCodes.get(options1);
                    LogUtils.loge("seachPosBrand="+seachPosBrand+",options1="+options1);
                    getData("", "", seachPosBrand, seachIsUsed);
                    tv_select_brand.setText(brandNames.get(options1));
                    checkTotal = 0;
                    selectDatas.clear();
                    tv_canfenpei.setText("已选择" + checkTotal + "台");
                    cb.setChecked(false);
                }
            }
        }).setTitleText(message).setSubCalSize(14).setTitleSize(18)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.white))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))//标题背景颜色
                .build();
        //初始化数据
        pvOptions.setPicker(list);
        hideInputMethod();
        if (message.equals("选择品牌")) {
            pvOptions.setSelectOptions(selectBrand);
            pvOptions.show();
        }else if (message.equals("是否出库")) {
            pvOptions.show();
        pvOptions.setSelectOptions(selectChuku);
        }
    }
}
