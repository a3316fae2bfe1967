/*
 * Shows a paged list of SN rows for one agent, either aggregation codes or cloud speakers
 * depending on the boolean "isCode" extra, and lets the user tick up to 100 of them. The list can
 * be filtered by brand, model and binding status. The selected rows are returned as JSON under
 * "selectDatasSerial". onCreate requests the first page and the brand/model dictionary, and
 * onSuccess routes each response by its tag. The shared field list holds every loaded row, and
 * each row's select flag is the selection itself. Every filter change resets pageNum to 1 and
 * queries again.
 */
package cn.com.selledex.shoufubao.activity.voiceboxdistrib;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.CordListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;
import cn.com.selledex.shoufubao.adapter.CommServerSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AggCordDistribListChooseActivity extends AbstractBaseActivity {
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv_select_brand)
    TextView tv_select_brand;
    @BindView(R.id.tv_termmodel)
    TextView tv_termmodel;
    @BindView(R.id.tv_bindstatus)
    TextView tv_bindstatus;
    @BindView(R.id.tv_loadnum)
    TextView tv_loadnum;
    @BindView(R.id.tv_canfenpei)
    TextView tv_canfenpei;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cbAll)
    CheckBox cbAll;
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Brand chosen in the picker; its getList() supplies the model options. It is null while "不限"
     * is chosen, which blocks the model picker.
     */
    private AddressEntity.ResultBeanBean.DataListBean mSelectBrand;
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Rebuilt from list when "完成" is tapped and cleared on filter changes, so it never carries
     * rows across queries.
     */
    private List<CordListEntity.ResultBeanBean.ListBean> selectDatas = new ArrayList<>();
    /**
     * Picker index where 0 means no brand filter; a real entry sits one lower in brandCodes and
     * brandDatas, e.g. position 2 reads brandCodes.get(1). selectModelPos follows the same offset
     * with modelCodes.
     */
    private int selectBrandPos = 0;
    private int selectModelPos = 0;
    /**
     * Row index chosen in the status popup, -1 until a row is set. As a field it keeps its value
     * between popup openings.
     */
    private int adapterSelectPosition = -1;
    private List<String> brandNames = new ArrayList<String>();
    private List<String> brandCodes = new ArrayList<String>();
    private List<String> modelNames = new ArrayList<String>();
    private List<String> modelCodes = new ArrayList<String>();
    private List<String> termStatusList = new ArrayList<String>();
    /**
     * One-based page number. Load-more increments it before requesting, and a failed later page
     * decrements it again so the next load-more retries the same page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private AggCodeListAdapter codeAdapter;
    private int ScreenWidth;
    private int Screenheigth;
    /**
     * Rows accumulated over all loaded pages. The counting loops, the select-all box and the "完成"
     * button all read selection from each row's select flag.
     */
    private List<CordListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    private int total;
    /**
     * Filled by the queryDictList response. Until that arrives it is empty, and the brand picker
     * then offers only "不限".
     */
    private List<AddressEntity.ResultBeanBean.DataListBean> brandDatas = new ArrayList<>();
    private String agentId;
    private boolean isCode;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Page response: Gson maps the JSON to CordListEntity, and only code "0000" counts as
        // success.
        if (tag.equals("queryJhmList")) {
            LogUtils.loge("查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            CordListEntity cordListEntity = gson.fromJson(jsonData.toString(), CordListEntity.class);
            String code = cordListEntity.getCode();
            if (code.equals("0000")) {
                CordListEntity.ResultBeanBean resultBean = cordListEntity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotal();
                    // totalNum stays -1 when total is missing or unparsable. Both -1 and 0 fall to
                    // the else branch, which clears list and shows the empty label.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum != -1 && totalNum != 0) {
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<CordListEntity.ResultBeanBean.ListBean> dataList;
                        dataList = resultBean.getList();
                        // Page 1 replaces the loaded rows; later pages append to them.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {//没有数据显示暂无数据
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {
                            codeAdapter.setNewData(list);
                            if (pageNum == 1) {
                                codeAdapter.loadMoreEnd(true);
                            } else {
                                codeAdapter.loadMoreEnd(false);
                            }
                        } else {
                            codeAdapter.setNewData(list);
                            codeAdapter.loadMoreComplete();
                        }
                    } else {
                        if (list != null) {
                            list.clear();
                        }
                        showEmpty(true);
                    }
                    // The selected count on the label is recounted from the loaded rows after every page response.
                    int checkTotal = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            checkTotal++;
                        }
                    }
                    notifyData(checkTotal);
                } else if (pageNum > 1) {
                    pageNum--;
                    codeAdapter.loadMoreFail();
                }
            } else {
                // Error code: a later page is rolled back for retry in the same way, and the
                // server's desc is shown.
                if (pageNum > 1) {
                    pageNum--;
                    codeAdapter.loadMoreFail();
                }
                showToast(cordListEntity.getDesc(), true);
            }
        } else if ("queryDictList".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            Gson gson = new Gson();
            AddressEntity en = gson.fromJson(jsonData.toString(), AddressEntity.class);
            // A non-"0000" code shows the server's desc. Success appends every returned brand to
            // brandDatas.
            if (en == null || !"0000".equals(en.getCode())) {
                showToast(en.getDesc(), false);
            } else {
                List<AddressEntity.ResultBeanBean.DataListBean> brandModelDatas = en.getResultBean().getDataList();
                if (null != brandModelDatas && brandModelDatas.size() > 0) {
                    for (int i = 0; i < brandModelDatas.size(); i++) {
                        brandDatas.add(brandModelDatas.get(i));
                    }
                }
            }
        }
    }

    /**
     * Switches between the empty label and the recycler; exactly one of the two is visible.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    /**
     * Refreshes the loaded-count and selected-count labels. The caller supplies checkTotal, so
     * this method does no counting itself.
     */
    private void notifyData(int checkTotal) {
        tv_loadnum.setText("已加载" + list.size() + "个");
        tv_canfenpei.setText("已选择" + checkTotal + "台");
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcord_distrib_list_choose);
        // isCode decides the title, the request type and filterType ("0" for codes, "1" for
        // speakers) and the wording of labels and toasts.
        isCode = getIntent().getBooleanExtra("isCode", false);
        agentId = getIntent().getStringExtra("agentId");
        initCustomActionBar(R.layout.include_header_right_textview, isCode ? "聚合码列表" : "云音箱列表");
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(true);
        // tv_right, from the base class's header, acts as the finish button that returns the
        // selection.
        tv_right.setText("完成");
        initView();
        setonClick();
        // The page request and the dictionary request both go out here; each is matched by its tag
        // in onSuccess.
        initData(pageNum);
        queryBrandModel();
    }

    private void initView() {
        codeAdapter = new AggCodeListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Load-more advances pageNum first, so a failed page must be rolled back in onSuccess.
        codeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(codeAdapter);
        tv_waring.setText("提示：最多可分配100个" + (isCode ? "聚合码" : "云音箱") + "SN号");
        // These three texts are matched against tv_bindstatus in initData to pick the status
        // value, so they must stay in step with that mapping.
        termStatusList.add("不限");
        termStatusList.add("已绑定");
        termStatusList.add("未绑定");
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
    }

    /**
     * Builds the query from the current filters and sends it under tag "queryJhmList". Brand and
     * model are added only when their picker position is not 0. Status maps "不限" to "", "已绑定" to
     * "1" and anything else to "0", and it is omitted while the label is empty.
     */
    private void initData(int pageNum) {
        if (selectBrandPos != 0) {
            String brand = brandCodes.get(selectBrandPos - 1);
            addParams("brand", brand);
        }
        if (selectModelPos != 0) {
            String model = modelCodes.get(selectModelPos - 1);
            addParams("model", model);
        }
        if (!TextUtils.isEmpty(tv_bindstatus.getText())) {
            String status;
            if (TextUtils.equals("不限", tv_bindstatus.getText())) {
                status = "";
            } else if (TextUtils.equals("已绑定", tv_bindstatus.getText())) {
                status = "1";
            } else {
                status = "0";
            }
            addParams("status", status);
        }
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentId", agentId);
        addParams("removeFlag", "0");
        addParams("type", isCode ? "0" : "1");
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("queryJhmList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Dictionary query with type "5", filtered by the same code/speaker flag as the list query.
     */
    private void queryBrandModel() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("filterType", isCode ? "0" : "1");
        addParams("type", "5");
        sendRequestForCallback("queryDictList", R.string.progress_dialog_text_loading);
    }


    /**
     * Binds each row's checkbox to its select flag and enforces the 100-row cap on single taps.
     */
    public class AggCodeListAdapter extends BaseQuickAdapter<CordListEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public AggCodeListAdapter() {
            super(R.layout.item_aggcord_distrib_list_choose_adapter, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CordListEntity.ResultBeanBean.ListBean item) {
            // Holders are excluded from recycling, so each bound checkbox and its listener stay
            // with one row.
            helper.setIsRecyclable(false);
            CheckBox ivCheck = helper.getView(R.id.iv_check);
            ivCheck.setChecked(item.isSelect());
            helper.setText(R.id.tv_termSerial, "SN：" + item.getTermSerial());
            final CheckBox checkBox = helper.getView(R.id.iv_check);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts the selected rows before this tap's flag flips. By the time onClick
                    // runs, the checkbox already shows its new state.
                    int checkTotal = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            checkTotal++;
                        }
                    }
                    if (checkBox.isChecked()) {
                        // With 100 rows already selected, a new check is undone: the row's flag is
                        // forced false and the redraw unticks the box.
                        if (checkTotal > 99) {
                            showToast("最多分配100个SN", false);
                            list.get(helper.getAdapterPosition()).setSelect(false);
                            codeAdapter.notifyDataSetChanged();
                            return;
                        } else {
                            checkTotal++;
                        }
                    } else {
                        checkTotal--;
                    }
                    // Flips the tapped row's flag. The list row and item are the same object at
                    // this adapter position.
                    list.get(helper.getAdapterPosition()).setSelect(!item.isSelect());

                    // The select-all box is ticked only when every loaded row is selected; an
                    // empty list also leaves it ticked.
                    boolean isCheckAll = true;
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isSelect()) {
                            isCheckAll = false;
                            break;
                        }
                    }
                    cbAll.setChecked(isCheckAll);
                    codeAdapter.notifyDataSetChanged();
                    notifyData(checkTotal);
                }
            });
        }
    }

    /**
     * Wires the filter labels, the select-all box and the finish button.
     */
    private void setonClick() {
        tv_select_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brandDatas == null) {
                    showToast("暂无数据", false);
                    return;
                }
                // Names get "不限" prepended but codes do not, so picker index i maps to brandCodes
                // index i-1.
                brandNames.clear();
                brandCodes.clear();
                brandNames.add("不限");
                for (int i = 0; i < brandDatas.size(); i++) {
                    brandNames.add(brandDatas.get(i).getName());
                    brandCodes.add(brandDatas.get(i).getCode());
                }
                showOptionsView1("选择品牌", brandNames);
            }
        });
        tv_termmodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model picker needs a chosen brand, because models come from that brand's own
                // list.
                if (mSelectBrand == null) {
                    showToast("请选择品牌", false);
                    return;
                }
                List<AddressEntity.ResultBeanBean.DataListBean> list = mSelectBrand.getList();
                modelNames.clear();
                modelCodes.clear();
                modelNames.add("不限");
                for (int i = 0; i < list.size(); i++) {
                    modelNames.add(list.get(i).getName());
                    modelCodes.add(list.get(i).getCode());
                }
                showOptionsView1("选择型号", modelNames);
            }
        });
        tv_bindstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCollectionType(termStatusList, tv_bindstatus);
            }
        });
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking selects at most the first 100 loaded rows and clears the rest. With 130
                // loaded rows, rows 0–99 become true and rows 100–129 false, a toast is shown and
                // the label reads 100. Unchecking leaves tempListSize at list.size(), so every row
                // becomes false and the count is 0.
                int tempListSize = list.size();
                int checkTotal = 0;
                if (cbAll.isChecked()) {
                    if (list.size() > 100) {
                        checkTotal = 100;
                    } else {
                        checkTotal = list.size();
                    }
                    tempListSize = checkTotal;
                    if (list.size() > 100) {
                        showToast("最多分配100个SN", false);
                    }
                }

                for (int i = 0; i < list.size(); i++) {
                    if (i < tempListSize) {
                        list.get(i).setSelect(cbAll.isChecked());
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                notifyData(checkTotal);
                codeAdapter.notifyDataSetChanged();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects selected rows in load order, serializes them through JsonUtils and
                // returns RESULT_OK; with no selection it only shows a toast.
                selectDatas.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        selectDatas.add(list.get(i));
                    }
                }
                if (selectDatas.size() == 0) {
                    showToast("请选择" + (isCode ? "聚合码" : "云音箱"), false);
                    return;
                }
                String serialize = JsonUtils.serialize(selectDatas);
                Intent intent = new Intent();
                intent.putExtra("selectDatasSerial", serialize);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Opens a bottom popup of half the screen height listing the status options, and dims the
     * window to 0.4 until dismissal restores 1.0. The option matching the label's current text
     * starts marked, and its index goes into adapterSelectPosition.
     */
    private void showCollectionType(List<String> list, TextView curTextView) {
        ArrayList<RateBean> bean_list = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView1 = inflater.inflate(R.layout.popuwindow_rate_modify, null);

        TextView tv_rateset_title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView1.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);

        final PopupWindow popuWindow1 = new PopupWindow(contentView1, ScreenWidth, (int) (Screenheigth * 0.5));
        ColorDrawable cd = new ColorDrawable(0);
        popuWindow1.setBackgroundDrawable(cd);

        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);

        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow1.dismiss();
            }
        });

        CommServerSetAdapter adapter = new CommServerSetAdapter(this, false);

        tv_rateset_title.setText("绑定状态");
        btn_ok.setText("确定");

        for (int i = 0; i < list.size(); i++) {
            String tx = list.get(i);
            if(tx.equals(curTextView.getText().toString())){
                adapterSelectPosition = i;
            }
            RateBean bean = new RateBean(tx, tx.equals(curTextView.getText().toString()));
            bean_list.add(bean);
        }

        adapter.setList(bean_list);
        lv_rate.setAdapter(adapter);
        // A tap only moves the mark and records the position; the label changes when "确定" is
        // pressed.
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RateBean bean : bean_list) {
                    bean.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                adapterSelectPosition = position;
            }
        });
        popuWindow1.update();
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
            }
        });

        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Confirming writes the chosen text to the label, restarts at page 1 and clears
                // the selection state. The page 1 response then replaces list. If no row is
                // chosen, the popup just closes.
                if ("确定".equals(btn_ok.getText().toString()) && adapterSelectPosition >= 0) {

                    curTextView.setText(bean_list.get(adapterSelectPosition).getRate());
                    pageNum = 1;
                    initData(pageNum);
                    selectDatas.clear();
                    cbAll.setChecked(false);
                }

                popuWindow1.dismiss();
            }
        });
    }

    /**
     * Back returns RESULT_FIRST_USER with total 0 and an empty sninfo instead of finishing with
     * the default result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("total", 0);
        intent.putExtra("sninfo", "");
        setResult(RESULT_FIRST_USER, intent);
        finish();
    }

    /**
     * Shared by both pickers; the title text decides whether a pick updates brand or model state.
     */
    private void showOptionsView1(String message, List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A new brand resets the model to "不限" and position 0, since models belong to the
                // brand. Index 0 clears mSelectBrand.
                if ("选择品牌".equals(message)) {
                    selectBrandPos = options1;
                    if (options1 != 0) {
                        mSelectBrand = brandDatas.get(options1 - 1);
                        selectModelPos = 0;
                        tv_termmodel.setText("不限");
                    } else {
                        mSelectBrand = null;
                        selectModelPos = 0;
                        tv_termmodel.setText("不限");
                    }
                    tv_select_brand.setText(brandNames.get(options1));
                    clearData();
                } else {
                    // The stored model index is read in initData as modelCodes.get(selectModelPos
                    // - 1).
                    selectModelPos = options1;
                    tv_termmodel.setText(modelNames.get(options1));
                    clearData();
                }
            }
        }).setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);//添加数据
        hideInputMethod();
        // Opens the picker on the position chosen last time.
        if (message.equals("选择品牌")) {
            pvOptions.setSelectOptions(selectBrandPos);
        } else {
            pvOptions.setSelectOptions(selectModelPos);
        }
        pvOptions.show();
    }

    /**
     * Drops loaded rows and selection and reloads page 1 with the current filters.
     */
    void clearData() {
        list.clear();
        selectDatas.clear();
        pageNum = 1;
        initData(pageNum);
    }
}
