/*
 * Shows an agent's aggregate codes or cloud speakers, chosen by the "isCode" extra, as a paged
 * checklist and returns the rows the user ticks. onCreate requests page 1 and the brand/model
 * dictionary, and onSuccess routes each response by its tag. Loaded pages pile up in the shared
 * list, which the adapter draws and which the select-all, per-row and done handlers all read and
 * change through each row's select flag. Picking a brand or model resets paging and asks for page
 * 1 again with the new filter. Done serializes the selected rows into the "selectDatasSerial"
 * result extra.
 */
package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.CordListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 聚合码、云音箱列表
 */

public class AggregateCordListChooseActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_select_brand)
    TextView tv_select_brand;
    @BindView(R.id.tv_termmodel)
    TextView tv_termmodel;
    @BindView(R.id.tv_loadnum)
    TextView tv_loadnum;
    @BindView(R.id.tv_canfenpei)
    TextView tv_canfenpei;
    @BindView(R.id.cb)
    CheckBox cbAll;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Picker labels and codes are rebuilt on each open. Labels start with "不限" (no limit) and
     * codes do not, so picker position p maps to code p-1.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();
    private List<String> modelNames = new ArrayList<>();
    private List<String> modelCodes = new ArrayList<>();
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    private List<CordListEntity.ResultBeanBean.ListBean> selectDatas = new ArrayList<>();
    /**
     * Position 0 is "不限" and adds no brand parameter to the list request.
     */
    private int selectBrandPos = 0;//选择品牌选项
    private int selectModelPos = 0;//选择型号选项
    private boolean isCode;//是否是聚合码
    private String agentId;//代理商id
    /**
     * One-based page index. Load-more raises it before requesting, and a failed page lowers it
     * again so the next retry asks for the same page.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Every row loaded so far across pages, in server order. The adapter is given this same list,
     * and each row's select flag is the only record of what is ticked.
     */
    private List<CordListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();
    private AggCodeListAdapter codeAdapter;
    /**
     * Brand entries from the dictionary response, where each entry's getList() holds that brand's
     * models. Picker position p maps to entry p-1.
     */
    private List<AddressEntity.ResultBeanBean.DataListBean> brandDatas = new ArrayList<>();
    /**
     * The brand whose models the model picker offers. It is null while the brand is "不限".
     */
    private AddressEntity.ResultBeanBean.DataListBean mSelectBrand;

    /**
     * Handles both requests by tag: "queryJhmList" pages the device rows in, and "queryDictList"
     * fills brandDatas.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryJhmList")) {//查询聚合码、云音箱列表
            LogUtils.loge("查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            CordListEntity cordListEntity = gson.fromJson(jsonData.toString(), CordListEntity.class);
            String code = cordListEntity.getCode();
            if (code.equals("0000")) {
                CordListEntity.ResultBeanBean resultBean = cordListEntity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotal();
                    // -1 marks a total that is missing or unparsable. It takes the same empty
                    // branch as a zero total.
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
                        List<CordListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                        // Page 1 replaces the rows and later pages append.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {//条目数等于全部条目数或者加载条目数大于全部条目数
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
                        // A zero or unknown total drops all loaded rows and shows the empty text.
                        if (list != null) {
                            list.clear();
                        }
                        showEmpty(true);
                    }
                    // Every load shows the selected count taken from the row flags.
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
                // A non-success code rolls back a later page the same way, then shows the server's
                // description.
                if (pageNum > 1) {
                    pageNum--;
                    codeAdapter.loadMoreFail();
                }
                showToast(cordListEntity.getDesc(), true);
            }
        } else if ("queryDictList".equals(tag)) {
            LogUtils.loge("下一步" + jsonData.toString());
            AddressEntity en = new Gson().fromJson(jsonData.toString(), AddressEntity.class);
            // New entries are appended to brandDatas and nothing is cleared first.
            if (en != null && "0000".equals(en.getCode())) {
                List<AddressEntity.ResultBeanBean.DataListBean> brandModelDatas = en.getResultBean().getDataList();
                if (brandModelDatas != null && brandModelDatas.size() > 0) {
                    for (int i = 0; i < brandModelDatas.size(); i++) {
                        brandDatas.add(brandModelDatas.get(i));
                    }
                }
            } else {
                showToast(en.getDesc(), false);
            }
        }
    }

    /**
     * The empty text and the list always take opposite visibilities.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcord_list_choose);
        ButterKnife.bind(this);
        isCode = getIntent().getBooleanExtra("isCode", false);
        agentId = getIntent().getStringExtra("agentId");
        initCustomActionBar(R.layout.include_header_right_textview, (isCode ? "聚合码" : "云音箱") + "列表");
        setLeftPreShow(true);
        setIvRightShow(true);
        tv_right.setText("完成");
        initView();
        setonClick();
        initData(pageNum);
        queryBrandModel();
    }

    /**
     * Each load-more request from the adapter moves to the next page and fetches it with the
     * current filters.
     */
    private void initView() {
        codeAdapter = new AggCodeListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        codeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(codeAdapter);
        tv_waring.setText("提示：最多可分配100个" + (isCode ? "聚合码" : "云音箱") + "SN号");
    }

    /**
     * The parameter shadows the field of the same name, and callers pass the field. Example:
     * selectBrandPos 2 sends brandCodes.get(1), the second real brand, while 0 leaves the brand
     * out.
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
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("type", isCode ? "0" : "1");//设备类型 0：聚合码，1：云音箱
        addParams("pageSize", pageSize + "");//分页大小
        addParams("pageNum", pageNum + "");//第几页
        addParams("agentId", agentId);//代理商编号
        addParams("removeFlag", "1");
        sendRequestForCallback("queryJhmList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 查询品牌型号
     */
    private void queryBrandModel() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("filterType", isCode ? "0" : "1");//过滤类型：0 聚合码 1 云音箱
        addParams("type", "5");//终端品牌/型号
        sendRequestForCallback("queryDictList", R.string.progress_dialog_text_loading);
    }

    private void setonClick() {
        //选择品牌
        tv_select_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "不限" goes first so that picker positions line up with selectBrandPos.
                if (brandDatas == null) {
                    showToast("暂无数据", false);
                    return;
                }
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
        //选择型号
        tv_termmodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Models are offered only for a chosen brand, and they use the same one-slot
                // offset for "不限".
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
        //全选
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking selects the first min(size, 100) rows and clears the rest. Unchecking
                // clears every row and reports 0. Example: with 130 loaded, rows 0–99 are
                // selected, rows 100–129 are cleared, the count shows 100 and a toast appears.
                int tempListSize = list.size();
                int checkTotal = 0;
                if (cbAll.isChecked()) {
                    tempListSize = list.size() > 100 ? 100 : list.size();
                    checkTotal = tempListSize;
                    if (list.size() > 100) {//不能大于特定数量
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
        //完成事件
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers the ticked rows in list order and refuses to finish with none. It
                // returns them as JSON with RESULT_OK and closes the screen.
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
     * The title text doubles as the mode switch: "选择品牌" runs the brand branch, and any other title
     * is treated as the model picker.
     */
    private void showOptionsView1(final String message, List<String> list) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("选择品牌".equals(message)) {
                    // A different brand, or "不限", resets the model to "不限" because the old model
                    // position belonged to the previous brand's list. Every pick then reloads from
                    // page 1 through clearData.
                    if (options1 != selectBrandPos) {
                        selectModelPos = 0;
                        tv_termmodel.setText("不限");
                    }
                    selectBrandPos = options1;
                    if (options1 != 0) {                                        //0 不限
                        mSelectBrand = brandDatas.get(options1 - 1);
                    } else {
                        mSelectBrand = null;
                        selectModelPos = 0;
                        tv_termmodel.setText("不限");
                    }
                    tv_select_brand.setText(brandNames.get(options1));
                    clearData();
                } else {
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

        pvOptions.setPicker(list);
        hideInputMethod();
        // The wheel opens on the current choice, so 0 shows "不限".
        if (message.equals("选择品牌")) {
            pvOptions.setSelectOptions(selectBrandPos);
        } else {
            pvOptions.setSelectOptions(selectModelPos);
        }
        pvOptions.show();
    }

    /**
     * Drops the loaded rows and the previous selection, then refetches page 1 with the current
     * filters. The select-all box keeps its state.
     */
    void clearData() {
        list.clear();
        selectDatas.clear();
        pageNum = 1;
        initData(1);
    }

    /**
     * "Loaded" is the list size. "Selected" is whatever count the caller passes in.
     */
    private void notifyData(int checkTotal) {
        tv_loadnum.setText("已加载" + list.size() + "个");
        tv_canfenpei.setText("已选择" + (checkTotal) + "台");
    }

    /**
     * Draws one checkbox row per loaded item. Its click listener reads and writes the activity's
     * list and cbAll directly.
     */
    public class AggCodeListAdapter extends BaseQuickAdapter<CordListEntity.ResultBeanBean.ListBean, BaseViewHolder> {

        public AggCodeListAdapter() {
            super(R.layout.item_aggcord_list_choose_adapter, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CordListEntity.ResultBeanBean.ListBean item) {
            helper.setIsRecyclable(false);
            final CheckBox checkBox = helper.getView(R.id.iv_check);
            checkBox.setChecked(item.isSelect());
            helper.setText(R.id.tv_brandName, item.getBrandName());
            helper.setText(R.id.tv_tip, isCode ? "聚合码SN号" : "云音箱SN号");
            helper.setText(R.id.tv_termSerial, item.getTermSerial());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts the rows already selected before this tap. By the time the listener
                    // runs, the CheckBox has already flipped its own state, so isChecked() gives
                    // the state being asked for.
                    int checkTotal = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            checkTotal++;
                        }
                    }
                    if (checkBox.isChecked()) {
                        // With 100 already selected, a new tick is refused. The flag is forced
                        // false and the redraw unticks the box again. Example: 100 selected, tap
                        // another row, and it stays unticked with a toast.
                        if (checkTotal > 99) {//不能大于特定数量
                            showToast("最多分配100个SN", false);
                            list.get(helper.getAdapterPosition()).setSelect(false);
                            codeAdapter.notifyDataSetChanged();
                            return;
                        }
                        checkTotal++;
                    } else {
                        checkTotal--;
                    }
                    // Flips this row's flag through its adapter position. cbAll then shows ticked
                    // only when every loaded row is selected.
                    list.get(helper.getAdapterPosition()).setSelect(!item.isSelect());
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
}
