/*
 * Shows a paged list of POS terminals with their rate settings and lets the user filter it by SN
 * range, brand, binding state and policy type. onCreate builds the views and requests page 1, then
 * asks for the brand list; when brands arrive, onBack asks for the policy list. Every request goes
 * out through addParams and sendRequestForCallback with a tag, and onSuccess or onBack branches on
 * that tag. The filter fields (snCdStart, snCdEnd, brandCd, isBind, policyType) and pageNum are
 * shared state. Each filter action resets pageNum to 1, and the adapter's load-more callback
 * increments it.
 */
package cn.com.selledex.shoufubao.activity.TerminalRate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.TerminalBrand;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row taps read from the list field by adapter position. That list must therefore hold exactly the
 * rows the adapter shows, which is why onSuccess updates both together.
 */
public class TerminalRateListActivity extends AbstractBaseActivity {

    RelativeLayout rlSelect;
    TextView tvEmpty;
    private TextView tv_title, tv_policy;
    private ImageView iv_finish;
    TextView tv_no, tv_yes, tv_nolimit;
    RecyclerView rv;
    TextView tv_type, btnBatchSet;
    /**
     * Mirror of the adapter's data: cleared and refilled on page 1, appended on later pages. It is
     * used to build the Bundles for the detail and set screens.
     */
    List<TerminalRateListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    LinearLayout llEtSn, ll_policy;
    View view_policy;
    /**
     * pageNum is the page last requested. pageSize is sent with every request and is also the
     * threshold that decides whether more pages may exist.
     */
    private int pageNum = 1, pageSize = 10;
    private ListAdapter adapter;
    EditText etStartSerial, etEndSerial;
    /**
     * Current filter values sent with each request; an empty string leaves that filter unset.
     * isBind is "00" for the 是 choice, "01" for 否 and "" for 不限/全部.
     */
    private String snCdStart = "", snCdEnd = "", brandCd = "", isBind = "", policyType = "";
    /**
     * Filled by initBrand; it is created in onCreate only after the first list request has been
     * sent.
     */
    private ArrayList<TerminalBrand> brandArray;
    /**
     * brandNames/brandCodes and policyNames/policyCodes are parallel lists. A picker index selects
     * the same position in both lists of a pair.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();
    private List<String> policyNames = new ArrayList<>();
    private List<String> policyCodes = new ArrayList<>();
    /**
     * Lets the list stop scrolling while the filter panel rlSelect covers it.
     */
    private ScrollLinearLayoutManager mLayoutManager;

    /**
     * Tracks whether the SN input row llEtSn is expanded; it is toggled by the ll_sn click.
     */
    private boolean flag_is_show = false;
    /**
     * Last picked indexes, used to preselect the picker when it is reopened.
     */
    private int selectBrand = 0;
    private int selectPolicy = 0;

    /**
     * Handles two tags: the terminal page ("queryZsPosFeeHandle"), parsed with Gson, and the
     * policy list ("queryAgentPolicySnHandler"), read with org.json.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryZsPosFeeHandle".equals(tag)) {
            LogUtils.loge("json=" + jsonData.toString());
            Gson gson = new Gson();
            TerminalRateListEntity terminalRateListEntity = gson.fromJson(jsonData.toString(), TerminalRateListEntity.class);
            String code = terminalRateListEntity.getCode();
            // Only code "0000" counts as success; any other code shows the server's desc in the
            // empty view.
            if (code.equals("0000")) {
                TerminalRateListEntity.ResultBeanBean resultBean = terminalRateListEntity.getResultBean();
                if (resultBean != null) {
                    List<TerminalRateListEntity.ResultBeanBean.DataListBean> dataList =
                            resultBean.getDataList();
                    if (dataList != null) {
                        int size = dataList.size();
                        // An empty first page shows the empty view. An empty later page falls to
                        // the else branch with size 0 < pageSize, so it is appended as nothing and
                        // load-more ends.
                        if (size == 0 && pageNum == 1) {
                            rv.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.INVISIBLE);
                            // A short page means no more data. Example with pageSize 10: page 1
                            // returning 7 rows calls setNewData and loadMoreEnd(true); page 3
                            // returning 10 rows calls addData and loadMoreComplete, so the list
                            // grows to 30 and another load may follow.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    // loadMoreEnd(true) on page 1 passes true, while later pages
                                    // pass false, so the footer is handled differently when
                                    // everything fit in one page.
                                    adapter.loadMoreEnd(true);
                                    list.clear();
                                    list.addAll(dataList);
                                } else {
                                    adapter.addData(dataList);
                                    // The last later page still gets loadMoreEnd(false), so
                                    // scrolling further sends no more requests.
                                    adapter.loadMoreEnd(false);
                                    list.addAll(dataList);
                                }
                            } else {
                                if (pageNum == 1) {
                                    adapter.setNewData(dataList);
                                    adapter.loadMoreComplete();
                                    list.clear();
                                    list.addAll(dataList);
                                } else {
                                    adapter.addData(dataList);
                                    adapter.loadMoreComplete();
                                    list.addAll(dataList);
                                }
                            }
                        }
                    } else {
                        // A missing dataList shows the server's desc on page 1, or just ends
                        // loading on later pages.
                        if (pageNum == 1) {
                            rv.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText(terminalRateListEntity.getDesc());
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                // A non-success code also rolls back a later page before the empty view replaces
                // the list.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                rv.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(terminalRateListEntity.getDesc());
                // Only the SN range is cleared after a failed query; brandCd, isBind and
                // policyType keep their values.
                snCdStart = "";
                snCdEnd = "";
            }
        }else if("queryAgentPolicySnHandler".equals(tag)){
            try {
                if("0000".equals(jsonData.getString("code"))){
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    if(resultBean!=null){
                        JSONArray datalist = resultBean.getJSONArray("datalist");
                        // An empty datalist leaves the policy lists empty, and showOptionsView3
                        // then refuses to open.
                        if(datalist!=null&&datalist.length()>0){
                            for(int i=0;i<datalist.length();i++){
                                JSONObject jsonObject = (JSONObject) datalist.get(i);
                                policyNames.add(jsonObject.getString("policyTypeStr"));
                                policyCodes.add(jsonObject.getString("policyType"));
                            }
                        }
                    }
                }else{
                    showToast(jsonData.getString("desc"),false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Receives the brand list under "queryBrandModelHandler". It then chains the policy request
     * and builds the brand picker lists from brandArray.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        try {
            if ("queryBrandModelHandler".equals(tag)) {
                initBrand(resultBean);
                getPolicyList();
                // Runs after initBrand, so the trailing 不限 entry with code "" becomes the last
                // picker choice. Example: two server brands give three choices, and picking index
                // 2 sets brandCd to "".
                for (TerminalBrand brand : brandArray) {
                    brandNames.add(brand.getName());
                    brandCodes.add(brand.getCode() + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Turns each brandList entry into a TerminalBrand, using "" when dicName or dicCode is absent.
     */
    private void initBrand(JSONObject jsonStr) {
        try {
            JSONArray jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonBrand = jsonArray.getJSONObject(i);
                TerminalBrand brand = new TerminalBrand();
                brand.setName(jsonBrand.has("dicName") ? jsonBrand.getString("dicName") : "");
                brand.setCode(jsonBrand.has("dicCode") ? jsonBrand.getString("dicCode") : "");
                // A JSONException midway keeps the brands added so far but skips the 不限 entry.
                brandArray.add(brand);
            }
            // Extra "no limit" entry with an empty brand code
            TerminalBrand brand_buxian = new TerminalBrand();
            brand_buxian.setName("不限");
            brand_buxian.setCode("");
            brandArray.add(brand_buxian);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the views, requests page 1 with empty filters, then starts the brand request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rate_list);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        initView();
        pageNum = 1;
        // All filter fields are still "" here, so the first page is unfiltered.
        requestData(1, snCdStart, snCdEnd, brandCd, isBind, policyType);
        brandArray = new ArrayList<>();
        initBrandData();
        // For activityType "0" the policy row and its divider are hidden, and policyType stays "".
        if ("0".equals(SfbApplication.mUser.getActivityType())) {
            ll_policy.setVisibility(View.GONE);
            view_policy.setVisibility(View.GONE);
        }

    }


    /**
     * Single click handler for the filter panel and header controls, dispatched by view id.
     */
    public void click(View v) {
        // Clicks are dropped whenever AntiShake.check returns true for this view id.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_search:
                String start_serial = etStartSerial.getText().toString().trim();
                String end_serial = etEndSerial.getText().toString().trim();
                // The search icon needs both ends of the SN range. It stores them, restarts at
                // page 1 and queries with the other filters unchanged.
                if (!TextUtils.isEmpty(start_serial) && !TextUtils.isEmpty(end_serial)) {
                    snCdStart = start_serial;
                    snCdEnd = end_serial;
                    pageNum = 1;
                    requestData(1, start_serial, end_serial, brandCd, isBind, policyType);
                } else {
                    showToast("请输入SN号段", false);
                }
                break;
            // Brand and policy pickers only update the filter fields and labels; a query is sent
            // later by the confirm button.
            case R.id.ll_brand:
                showOptionsView2(brandNames, selectBrand);
                break;
            case R.id.ll_policy:
                showOptionsView3(policyNames, selectPolicy);
                break;
            case R.id.btn_batch_set:
                startActivity(TerminalRateBatch1Activity.class);
                break;
            // tv_yes, tv_no and tv_nolimit act as one radio group. Each sets isBind and restyles
            // all three buttons so that only the chosen one is highlighted.
            case R.id.tv_yes:
                isBind = "00";
                tv_yes.setBackgroundResource(R.drawable.miaojie_set_select);
                tv_yes.setTextColor(Color.parseColor("#ff3096ff"));
                tv_no.setTextColor(Color.parseColor("#ff333333"));
                tv_no.setBackgroundResource(R.drawable.miaojie_set_noselect);
                tv_nolimit.setTextColor(Color.parseColor("#ff333333"));
                tv_nolimit.setBackgroundResource(R.drawable.miaojie_set_noselect);
                break;
            case R.id.tv_no:
                isBind = "01";
                tv_no.setBackgroundResource(R.drawable.miaojie_set_select);
                tv_no.setTextColor(Color.parseColor("#ff3096ff"));
                tv_nolimit.setTextColor(Color.parseColor("#ff333333"));
                tv_nolimit.setBackgroundResource(R.drawable.miaojie_set_noselect);
                tv_yes.setTextColor(Color.parseColor("#ff333333"));
                tv_yes.setBackgroundResource(R.drawable.miaojie_set_noselect);
                break;
            // 不限 clears isBind, so no binding filter is sent.
            case R.id.tv_nolimit:
                tv_nolimit.setBackgroundResource(R.drawable.miaojie_set_select);
                tv_nolimit.setTextColor(Color.parseColor("#ff3096ff"));
                tv_no.setTextColor(Color.parseColor("#ff333333"));
                tv_no.setBackgroundResource(R.drawable.miaojie_set_noselect);
                tv_yes.setTextColor(Color.parseColor("#ff333333"));
                tv_yes.setBackgroundResource(R.drawable.miaojie_set_noselect);
                isBind = "";
                break;
            // Reset: clears every filter, restores the placeholder labels and the 不限 highlight,
            // closes the panel, re-enables scrolling and reloads page 1.
            case R.id.tv_again_set:
                pageNum = 1;
                rlSelect.setVisibility(View.GONE);
                pageNum = 1;
                snCdStart = "";
                snCdEnd = "";
                brandCd = "";
                isBind = "";
                policyType = "";
                etStartSerial.setText("");
                etEndSerial.setText("");
                tv_policy.setText("请选择政策类型");
                tv_type.setText("请选择终端品牌");
                tv_nolimit.setBackgroundResource(R.drawable.miaojie_set_select);
                tv_nolimit.setTextColor(Color.parseColor("#ff3096ff"));
                tv_no.setTextColor(Color.parseColor("#ff333333"));
                tv_no.setBackgroundResource(R.drawable.miaojie_set_noselect);
                tv_yes.setTextColor(Color.parseColor("#ff333333"));
                tv_yes.setBackgroundResource(R.drawable.miaojie_set_noselect);
                // Scrolling must be turned back on here because opening the panel through tv_right
                // disabled it.
                mLayoutManager.setmCanVerticalScroll(true);
                requestData(pageNum, snCdStart, snCdEnd, brandCd, isBind, policyType);
                break;
            // Shows or hides the SN input row without changing any filter.
            case R.id.ll_sn:
                if (flag_is_show) {
                    flag_is_show = false;
                    llEtSn.setVisibility(View.GONE);
                } else {
                    flag_is_show = true;
                    llEtSn.setVisibility(View.VISIBLE);
                }
                break;
            // Confirm applies the panel's filters. Scrolling is re-enabled even when the toast
            // keeps the panel open.
            case R.id.tv_comfirm_set:
                String start_sn = etStartSerial.getText().toString().trim();
                String end_sn = etEndSerial.getText().toString().trim();
                mLayoutManager.setmCanVerticalScroll(true);
                // Two empty SN fields clear the range and query with the remaining filters.
                if (TextUtils.isEmpty(start_sn) && TextUtils.isEmpty(end_sn)) {
                    snCdStart = "";
                    snCdEnd = "";
                    pageNum = 1;
                    requestData(1, "", "", brandCd, isBind, policyType);
                    rlSelect.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(start_sn) || TextUtils.isEmpty(end_sn)) {
                    showToast("请输入SN号段", false);
                } else {
                    snCdStart = start_sn;
                    snCdEnd = end_sn;
                    pageNum = 1;
                    rlSelect.setVisibility(View.GONE);

                    requestData(pageNum, snCdStart, snCdEnd, brandCd, isBind, policyType);
                }
                break;
            // Offers the binding choice as a list dialog. Positions 0, 1 and 2 map to "00", "01"
            // and "", the same codes as the tv_yes/tv_no/tv_nolimit buttons, but the dialog leaves
            // those buttons unstyled and sends no query.
            case R.id.ll_set:
                final String[] mStringItems = {"是", "否", "全部"};
                final NormalListDialog dialog = new NormalListDialog(this, mStringItems);

                dialog.titleBgColor(Color.parseColor("#3096FF"));
                dialog.title("请选择")
                        .show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                isBind = "00";
                                break;
                            case 1:
                                isBind = "01";
                                break;
                            case 2:
                                isBind = "";
                                break;
                        }
                        dialog.dismiss();
                    }
                });


                break;


            default:
                break;
        }
    }

    /**
     * Opens a single-column picker over the brand names and preselects selectBrand. Picking a
     * brand sets brandCd from brandCodes at the same index.
     */
    private void showOptionsView2(final List<String> list, int select) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectBrand = options1;
                pageNum = 1;
                // Relies on brandCodes being index-aligned with the list passed in, which holds
                // because both are filled together in onBack.
                brandCd = brandCodes.get(options1);
                tv_type.setText(list.get(options1));

            }
        }).setTitleText("选择品牌")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.setSelectOptions(selectBrand);
        pvOptions.show();
    }

    /**
     * Same as the brand picker, but for policy names. It sets policyType from policyCodes at the
     * picked index.
     */
    private void showOptionsView3(final List<String> list, int select) {
        // Returns without opening while no policies have arrived.
        if (list.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectPolicy = options1;
                pageNum = 1;
                policyType = policyCodes.get(options1);
                tv_policy.setText(list.get(options1));

            }
        }).setTitleText("选择政策")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.setSelectOptions(selectPolicy);
        pvOptions.show();
    }

    /**
     * Its response arrives in onBack under the same tag, and that response triggers the policy
     * request.
     */
    private void initBrandData() {
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);

    }


    /**
     * Creates the layout manager before the header listener so the filter toggle can lock
     * scrolling. It then wires the adapter's row clicks and load-more.
     */
    private void initView() {
        mLayoutManager = new ScrollLinearLayoutManager(this);

        iv_finish = (ImageView) findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_policy = (TextView) findViewById(R.id.tv_policy);
        tv_title.setText("终端费率");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("筛选");
        // The 筛选 header button toggles the filter panel and locks list scrolling while the panel
        // is visible.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlSelect.getVisibility() != View.VISIBLE) {
                    rlSelect.setVisibility(View.VISIBLE);
                    mLayoutManager.setmCanVerticalScroll(false);
                } else {
                    rlSelect.setVisibility(View.GONE);
                    mLayoutManager.setmCanVerticalScroll(true);
                }
            }
        });


        // The adapter starts with no data; the first onSuccess supplies rows through setNewData.
        adapter = new ListAdapter();
        rv.setLayoutManager(mLayoutManager);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_chakan:
                        Bundle bundle = new Bundle();
                        // The "" + prefix turns null fields into the text "null" instead of
                        // storing null in the Bundle.
                        bundle.putString("serialNum", "" + list.get(position).getSerialNum());
                        bundle.putString("brandCd", "" + list.get(position).getPosBrand());
                        bundle.putString("posBrandName", "" + list.get(position).getPosName());
                        startActivity(TerminalRateDetailNewActivity.class, bundle);
                        break;
                    // tv_set clicks only arrive for rows whose isBind is "N", because convert
                    // registers the listener just for those rows.
                    case R.id.tv_set:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("serialNum", "" + list.get(position).getSerialNum());
                        bundle1.putString("brandCd", "" + list.get(position).getPosBrand());
                        bundle1.putString("flag", "0");
                        // lockstatu is passed without the "" + prefix, so a null flag stays null.
                        bundle1.putString("lockstatu", list.get(position).getLimitBizFeeFlag());
                        startActivity(TerminalRateSetNewActivity.class, bundle1);

                        break;
                    default:
                        break;

                }

            }
        });
        // Each load-more advances pageNum before requesting. onSuccess undoes the step when the
        // page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                requestData(pageNum, snCdStart, snCdEnd, brandCd, isBind, policyType);
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Does nothing beyond the superclass; returning to the screen does not refresh the list.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * The parameters shadow the fields of the same names, so callers decide which values are sent.
     * pageSize and accountNo are always added.
     */
    private void requestData(int pageNum, String snCdStart, String snCdEnd, String brandCd, String isBind, String policyTypeStr) {
        LogUtils.loge("snCdStart=" + snCdStart+",snCdEnd="+snCdEnd);
        addParams("snCdStart", "" + snCdStart);
        addParams("snCdEnd", "" + snCdEnd);
        addParams("brandCd", "" + brandCd);
        addParams("isBind", "" + isBind);
        addParams("pageNum", "" + pageNum);
        // policyType is added as given rather than prefixed with "", so the caller's string is
        // sent unchanged.
        addParams("policyType", policyTypeStr);
        addParams("pageSize", "" + pageSize);
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryZsPosFeeHandle", R.string.progress_dialog_text_loading);

    }


    /**
     * Binds one terminal per row: brand name, SN, whether setting is allowed, and the lock status
     * text.
     */
    class ListAdapter extends BaseQuickAdapter<TerminalRateListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_terminal_rate_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TerminalRateListEntity.ResultBeanBean.DataListBean item) {
            // Registers tv_chakan so that its taps reach the item-child listener set up in
            // initView.
            helper.addOnClickListener(R.id.tv_chakan);
            helper.setText(R.id.tv_brand, "品牌：" + item.getPosName());
            helper.setText(R.id.tv_sn, item.getSerialNum());
            TextView tv_set = helper.getView(R.id.tv_set);
            String isBind = item.getIsBind();
            String isLocked = item.getLimitBizFeeFlag();
            // For first-level agents ("1") the lock row is hidden; otherwise its visibility is
            // left as it is.
            if ("1".equals(SfbApplication.mUser.getFirstLevelAgent())) {
                helper.setGone(R.id.rl_locked, true);
            }

            // Only unbound terminals ("N") get the active background and a registered click; any
            // other value greys out tv_set and makes it non-clickable.
            if ("N".equals(isBind)) {
                helper.setBackgroundRes(R.id.tv_set, R.drawable.biankuang_chakan);
                helper.addOnClickListener(R.id.tv_set);
                tv_set.setClickable(true);
            } else {
                helper.setBackgroundRes(R.id.tv_set, R.drawable.biankuang_chakan1);
                tv_set.setClickable(false);

            }
            // Flag "1" shows lock on and "0" shows lock off; any other value leaves the text as it
            // was.
            if("1".equals(isLocked)){
                helper.setText(R.id.tv_lock_statu,"锁定开启");
            }else if("0".equals(isLocked)){
                helper.setText(R.id.tv_lock_statu,"锁定关闭");
            }

        }
    }


    // Layout manager whose vertical scrolling can be switched off while the filter panel is open
    class ScrollLinearLayoutManager extends LinearLayoutManager {
        /**
         * true by default, so the list scrolls normally until the filter panel opens.
         */
        private boolean mCanVerticalScroll = true;

        public ScrollLinearLayoutManager(Context context) {
            super(context);
        }

        /**
         * Reports false while the lock is set, which blocks vertical scrolling even when the
         * content overflows.
         */
        @Override
        public boolean canScrollVertically() {
            if (!mCanVerticalScroll) {
                return false;
            }
            return super.canScrollVertically();
        }

        public void setmCanVerticalScroll(boolean b) {
            this.mCanVerticalScroll = b;
        }
    }

    /**
     * Requests the policies with type "TR"; the result is appended in onSuccess.
     */
    public void getPolicyList() {
        addParams("type", "TR");
        sendRequestForCallback("queryAgentPolicySnHandler", R.string.text_loading_more);

    }


}
