/*
 * Lists agent records one page at a time and lets the user switch several per-agent settings on or
 * off or change their rate, using a right-side filter popup and bottom rate pickers. For activity
 * type "1", onCreate sends a rate-option query. Its success starts a user-info query that stores
 * permission flags in SfbApplication.mUser, and that success starts the paged agent query whose
 * rows the inner adapter binds. Filters are kept in SfbApplication preferences and re-read by
 * initData before every agent query. Each settings change records statu, type and clickItem before
 * it is sent, so the shared reply branch can edit that row in place.
 */
package cn.com.selledex.shoufubao.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentSerachListEntity;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.TimeUtil;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.network.ReqName;
import cn.com.selledex.shoufubao.utils.network.ReqUtils;
import cn.com.selledex.shoufubao.utils.network.RspUtils;
import cn.com.selledex.shoufubao.views.datepicker.getDateLisener;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every reply comes back through onSuccess, which branches on the handler tag. The fields below
 * carry state from a request to its reply. Because statu, type and clickItem can hold only one
 * pending change, only one settings request should be outstanding at a time.
 */
public class MiaoJieSetActivity extends AbstractBaseActivity {

    private EditText et_search;
    private EditText et_miaojie_account, et_miaojie_name, et_miaojie_phone, et_miaojie_zjhao;
    private LinearLayout rl_miaojie_start, rl_miaojie_end;
    private TextView tv_miaojie_start, tv_miaojie_end;
    private String date_start, date_end;
    private String date_start1, date_end1;
    private RecyclerView rv;
    /**
     * The current list page, counted from 1. Load-more raises it before the request is sent, and a
     * failed later page lowers it again, so after a failure it names the last page that loaded.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rate option labels from queryPercentHandler, split into these five lists by their type codes
     * 1 to 5. They are only ever appended to, never cleared, and they supply the choices shown in
     * the rate popups.
     */
    private ArrayList<String> list_fenrun = new ArrayList<>();
    private ArrayList<String> list_jh_dzj = new ArrayList<>();
    private ArrayList<String> list_jh_fdzj = new ArrayList<>();
    private ArrayList<String> list_db = new ArrayList<>();
    private ArrayList<String> list_tj = new ArrayList<>();
    /**
     * These are rewritten each time any row binds, so they only reflect the most recently bound
     * row.
     */
    private boolean isfenrun = false;
    private boolean isjh = false;
    private boolean isdb = false;
    /**
     * The rows collected so far. The list is cleared when page 1 arrives or a new filter is
     * confirmed, and grows with each later page. The adapter's own data is set separately with
     * setNewData and addData.
     */
    List<AgentSerachListEntity.ResultBeanBean.DataListBean> list = new ArrayList<>();
    private LinearLayout ll_miaojie_popup_select;
    private TextView tv_comfirm_set;
    private TextView tv_again_set;
    /**
     * Rate choices come in pairs. The plain field holds the chosen percent as a decimal string for
     * the request, and the _show field keeps the label for display. Each set method empties the
     * plain value after sending it; the _show value stays so the reply can write it into the row.
     */
    private String selectrate_db = "";
    private String selectrate_db_show = "";
    private String select_dzj_rate;
    private String select_dzj_rate_show;
    private String select_fdzj_rate;
    private String select_fdzj_rate_show;
    private String selectrate_fenrun = "";
    private String selectrate_tijia_show = "";
    private String selectrate_fenrun_show = "";
    /**
     * The filter popup's button triples for the profit, activation and pass groups. They are
     * filled in all/yes/no order so that each list index matches changeBtnColor's position, and
     * they are emptied when the popup closes.
     */
    private ArrayList<TextView> list_btn1 = new ArrayList<>();
    private ArrayList<TextView> list_btn2 = new ArrayList<>();
    private ArrayList<TextView> list_btn3 = new ArrayList<>();
    /**
     * These start as true, and a yes or no tap sets them false. The matching all button only
     * resets its flag while its isall value is false.
     */
    private boolean fenrun_isall = true;
    private boolean jh_isall = true;
    private boolean db_isall = true;
    /**
     * Filter values sent as frProfitFlag, jhProfitFlag and dbProfitFlag: empty means all, "1"
     * means yes and "0" means no, as set by the popup buttons.
     */
    private String frProfitFlag = "";
    private String jhProfitFlag = "";
    private String dbProfitFlag = "";
    private LinearLayout rl_alpha;
    /**
     * The rates and agent id of the row whose activation settings are being edited. They are kept
     * so the two activation steps can reopen each other with that row's current rates.
     */
    private String click_jh_dzj_rate;
    private String click_jh_fdzj_rate;
    private String click_jh_agent_Id;
    /**
     * searchKey is set only by the search box and is never saved to preferences. The other four
     * values are overwritten from preferences on every initData call.
     */
    private String searchKey, accountNumber, realName, mobile, cardNo;
    private AgentSetListAdapter adapter;
    private LinearLayout ll_parent;
    private PopupWindow popuWindow1;
    private int ScreenWidth;
    private int Screenheigth;
    private int lastOffset;
    private int lastPosition;
    /**
     * Set when the filter popup opens; onResume checks it and clears it when it closes that popup.
     */
    private boolean isshowPop = false;
    /**
     * Names the settings request that is waiting for its reply: 0 for none, then 1 to 5 for
     * setFenrunRate, serJhRate, setDbRate, setTijia and setjl, which matches the status parameter
     * each one sends. type holds that request's C, O or U action. Both are reset only after a
     * successful reply.
     */
    private int statu = 0;
    private String type = "";
    private String fenrun;
    private TextView tv_jh_all, tv_jh_yes, tv_jh_no;
    private TextView tv_db_all, tv_db_yes, tv_db_no;
    private TextView tv_fenrun_all, tv_fenrun_yes, tv_fenrun_no;
    private TextView tvEmpty;
    /**
     * The row the pending request changes. Every row click handler sets it before sending, and the
     * agentOperateProfitRHandler reply edits this object directly instead of reloading the list.
     */
    private AgentSerachListEntity.ResultBeanBean.DataListBean clickItem;

    /**
     * The reply comes back tagged with ReqName.QueryUserInfo's name. On success it stores the
     * permission flags and then starts the agent list query.
     */
    public void requestQueryUserInfo() {
        ReqUtils.getInstance(this).QueryUserInfo();
    }

    /**
     * Each branch treats code "0000" as success and otherwise shows desc as a toast. The list
     * loads only at the end of a chain: queryPercentHandler success, then QueryUserInfo success,
     * then directAgentInquiryHandler.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (ReqName.QueryUserInfo.getName().equals(tag)) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    // 成功
                    RspUtils.getInstance(this).QueryUserInfo(resultBean);
                    // The five flags are copied only when agentLevel is present. If a later key is
                    // absent, the JSONException is caught here; flags set before it stay set, and
                    // the list still loads.
                    if (resultBean.has("agentLevel")) {
                        try {
                            SfbApplication.mUser.setAgentLevel(resultBean.getString("agentLevel"));
                            SfbApplication.mUser.setFrProfitFlag(resultBean.getString("frProfitFlag"));
                            SfbApplication.mUser.setJhProfitFlag(resultBean.getString("jhProfitFlag"));
                            SfbApplication.mUser.setDbProfitFlag(resultBean.getString("dbProfitFlag"));
                            SfbApplication.mUser.setCryMchRewardSwFlag(resultBean.getString("cryMchRewardSwFlag"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The list is loaded only now because the adapter's convert reads these mUser
                    // flags for every row it binds.
                    initData(pageNum);
                    return;
                } else {
                    //  失败
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (tag.equals("queryPercentHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    // The next request is sent before parsing starts. If the loop below throws,
                    // the catch runs after that request is already out, so the list still loads
                    // with partly filled option lists.
                    requestQueryUserInfo();
                    // 成功
                    JSONArray jsonArray = jsonData.getJSONObject("resultBean").getJSONArray("dataList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String type = jsonObject.getString("type");
                        String rate = jsonObject.getString("percentName");
                        // The type code chooses the list, and entries with any other code are
                        // dropped. For example, an entry with type "4" and percentName "50%" is
                        // added to list_db.
                        if ("1".equals(type)) {
                            //分润
                            list_fenrun.add(rate);
                        } else if ("2".equals(type)) {
                            //激活定制
                            list_jh_dzj.add(rate);
                        } else if ("3".equals(type)) {
                            //激活非定制
                            list_jh_fdzj.add(rate);
                        } else if ("4".equals(type)) {
                            //达标
                            list_db.add(rate);
                        } else if ("5".equals(type)) {
                            //提价
                            list_tj.add(rate);
                        }
                    }
                    return;
                } else {
                    //  失败
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("directAgentInquiryHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    // The same reply is parsed a second time, by Gson, into the entity, and that
                    // entity's own code is checked again below.
                    AgentSerachListEntity agentSearchListEntity = gson.fromJson(jsonData.toString(), AgentSerachListEntity.class);
                    if (agentSearchListEntity.getCode().equals("0000")) {
                        //获取数据列表集合
                        AgentSerachListEntity.ResultBeanBean resultBean = agentSearchListEntity.getResultBean();

                        if (resultBean != null) {
                            List<AgentSerachListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                            // Page 1 replaces the collected rows; later pages add to them.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            // A null dataList shows the empty text even on a later page, and in
                            // that case the adapter gets no load-more end call.
                            if (dataList != null) {
                                list.addAll(dataList);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            }
                            // An empty page 1 shows the empty text, while an empty later page ends
                            // load-more with the footer still visible.
                            if (dataList != null) {
                                int size = dataList.size();
                                if (size == 0) {
                                    if (pageNum == 1) {
                                        tvEmpty.setVisibility(View.VISIBLE);
                                        tvEmpty.setText("暂无数据");
                                        rv.setVisibility(View.GONE);
                                    } else {
                                        adapter.loadMoreEnd(false);
                                    }
                                } else {
                                    tvEmpty.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    // A page shorter than pageSize is taken as the last one. On
                                    // page 1, loadMoreEnd(true) hides the end footer; on later
                                    // pages it stays visible.
                                    if (size < pageSize) {
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreEnd(true);
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreEnd(false);
                                        }
                                    } else {
                                        // A full page, for example 10 rows when pageSize is 10,
                                        // leaves load-more open, so reaching the end asks for
                                        // pageNum + 1.
                                        if (pageNum == 1) {
                                            adapter.setNewData(dataList);
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.addData(dataList);
                                            adapter.loadMoreComplete();
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no resultBean, both the list and the empty text are made
                            // visible, and rows already shown stay in place.
                            rv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                        }
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText(agentSearchListEntity.getDesc());
                    }
                } else {
                    //  失败
                    showToast(jsonData.getString("desc"), false);
                    // After a failed later page, pageNum is rolled back so that the retry from
                    // loadMoreFail's footer, which raises it again, asks for the same page. A
                    // failed page 1 leaves pageNum at 1.
                    if (pageNum > 1) {
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that cannot be read is handled like a failed page.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        } else if (tag.equals("agentOperateProfitRHandler")) {
            try {
                if ("0000".equals(jsonData.getString("code"))) {
                    // statu and type, set by whichever method sent this request, decide which
                    // fields of clickItem change. C writes the closed state; O and U write the
                    // open state plus the chosen _show labels. For example, after setDbRate(id,
                    // 2), statu 3 and type "O" set passRackFlag to "1" and store
                    // selectrate_db_show as the pass percent.
                    if (1 == statu) /*分润*/ {
                        if ("C".equals(type)) {
                            clickItem.setDailyProfit("未开通");
                        } else if ("O".equals(type)) {
                            clickItem.setDailyProfit("已开通");
                            clickItem.setProfit(selectrate_fenrun_show);
                        } else if ("U".equals(type)) {
                            clickItem.setDailyProfit("已开通");
                            clickItem.setProfit(selectrate_fenrun_show);
                        }

                    } else if (2 == statu) /*激活*/ {
                        if ("C".equals(type)) {
                            clickItem.setDailyReback("未开通");
                        } else if ("O".equals(type)) {
                            clickItem.setDailyReback("已开通");
                            clickItem.setReback(select_dzj_rate_show);
                            clickItem.setRebackCarryMach(select_fdzj_rate_show);
                        } else if ("U".equals(type)) {
                            clickItem.setDailyReback("已开通");
                            clickItem.setReback(select_dzj_rate_show);
                            clickItem.setRebackCarryMach(select_fdzj_rate_show);
                        }
                    } else if (3 == statu) /*达标*/ {
                        if ("C".equals(type)) {
                            clickItem.setPassRackFlag("0");
                        } else if ("O".equals(type)) {
                            clickItem.setPassRackFlag("1");
                            clickItem.setPassRabackPercent(selectrate_db_show);
                        } else if ("U".equals(type)) {
                            clickItem.setPassRackFlag("1");
                            clickItem.setPassRabackPercent(selectrate_db_show);
                        }
                    } else if (4 == statu)/*提价分成*/ {
                        // For statu 4 and 5 only C and O are handled, which matches setTijia and
                        // setjl: those two send nothing else.
                        if ("C".equals(type)) {
                            clickItem.setRaisePriceFlag("未开通");
                        } else if ("O".equals(type)) {
                            clickItem.setRaisePriceFlag("已开通");
                            clickItem.setRaisePricePercent(selectrate_tijia_show);
                        }
                    } else if (5 == statu)/*浮动机具*/ {
                        if ("C".equals(type)) {
                            clickItem.setCryMchRewardSwFlag("0");
                        } else if ("O".equals(type)) {
                            clickItem.setCryMchRewardSwFlag("1");
                        }
                    }
                    // All rows are redrawn from the edited items without reloading the list. If
                    // the reply fails, statu, type and clickItem are left unchanged and the row
                    // keeps its old state.
                    adapter.notifyDataSetChanged();
                    statu = 0;
                    type = "";
                } else {
                    //  失败
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for the rate options using the current paging values. It is called only from onCreate,
     * so the option lists are filled once per activity.
     */
    private void getRateData() {
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        sendRequestForCallback("queryPercentHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String methodName) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only activity type "1" builds the list, reads the screen size used by both popups and
        // starts the request chain. Type "0" shows the older layout with its header and loads
        // nothing, and any other value does neither.
        if (SfbApplication.mUser.getActivityType().equals("1")) {
            //新伙伴活动
            initCustomActionBar(R.layout.include_header_right_textview, "秒结设置");
            setContentView(R.layout.activity_miaojieset);
            initview();
            setLeftPreShow(true);
            ScreenWidth = Utils.getScreenWidth(MiaoJieSetActivity.this);
            Screenheigth = Utils.getScreenHight(MiaoJieSetActivity.this);
            getRateData();
        } else if (SfbApplication.mUser.getActivityType().equals("0")) {
            //普通态
            setContentView(R.layout.activity_miaojieset_old);
            initCustomActionBar(R.layout.include_header_right_textview, "秒结设置");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a filter popup that is still marked open when the activity resumes. popuWindow1
        // is created only by the type "1" layout's filter button, and the type check matches that.
        if ("1".equals(SfbApplication.mUser.getActivityType()) && isshowPop) {
            isshowPop = false;
            popuWindow1.dismiss();
        }
    }

    private void initview() {
        tv_right.setText("筛选");
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        rv = (RecyclerView) findViewById(R.id.rv);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new AgentSetListAdapter();
        tv_right.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                initPopuWindow1(ll_parent);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter exists before this listener is attached. Each load-more request raises
        // pageNum and fetches that page using the saved filters.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
        et_search = (EditText) findViewById(R.id.et_search);
        // The filter reset leaves searchKey alone, so search text keeps applying to every later
        // filtered query.
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int start, int i2) {
                // Every change to the search text sends a new query for page 1 at once.
                searchKey = charSequence.toString();
                pageNum = 1;
                initData(pageNum);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A custom footer layout whose three view ids the adapter switches between for the
        // loading, failed and ended states.
        adapter.setLoadMoreView((new LoadMoreView() {

            @Override
            public int getLayoutId() {
                return R.layout.activity_load_end1;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view1;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view1;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.ll_load_end1;

            }
        }));
    }


    /**
     * Builds a new filter popup on every tap, fills it from the current filter values and wires up
     * its buttons. Choices take effect only when confirm saves them and reloads page 1.
     */
    private void initPopuWindow1(final View parent) {
        isshowPop = true;
        final View contentView1 = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popuwindow_select, null);
        // The popup's width is 85% of the screen; on a screen 1080 pixels wide, 1080 * 0.85 gives
        // 918.
        if (Utils.checkDeviceHasNavigationBar(MiaoJieSetActivity.this)) {
            popuWindow1 = new PopupWindow(contentView1, (int) (ScreenWidth * (0.85)), Screenheigth - Utils.getNavigationBarHeight(MiaoJieSetActivity.this));
        }
        if (Utils.isLiuHai(MiaoJieSetActivity.this)) {
            popuWindow1 = new PopupWindow(contentView1, (int) (ScreenWidth * (0.85)), Screenheigth);
        } else {
            popuWindow1 = new PopupWindow(contentView1, (int) (ScreenWidth * (0.85)), Screenheigth);
        }
        //键盘遮挡输入框
        popuWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popuWindow1.setClippingEnabled(false);
        ColorDrawable cd = new ColorDrawable(0000000000);
        popuWindow1.setBackgroundDrawable(cd);
        // Dims the activity while the popup is shown; the dismiss listener below undoes this with
        // changeAlpha(1f).
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        // When a navigation bar is present, the popup is anchored at the bottom right and raised
        // by the bar's height.
        if (Utils.checkDeviceHasNavigationBar(MiaoJieSetActivity.this)) {
            popuWindow1.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT | Gravity.BOTTOM, 0, 0 + Utils.getNavigationBarHeight(MiaoJieSetActivity.this));
        } else {
            popuWindow1.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
        }

        popuWindow1.update();
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Every time the popup opens, three new views are added per group. Without this
                // clear, indexes 0 to 2 would keep pointing at the buttons of an already closed
                // popup.
                list_btn1.clear();
                list_btn2.clear();
                list_btn3.clear();
                changeAlpha(1f);
            }
        });
        rl_miaojie_start = (LinearLayout) contentView1.findViewById(R.id.rl_miaojie_start);
        rl_miaojie_end = (LinearLayout) contentView1.findViewById(R.id.rl_miaojie_end);
        tv_miaojie_start = (TextView) contentView1.findViewById(R.id.tv_miaojie_start);
        // An empty saved date shows a prompt instead of a date.
        if (TextUtils.isEmpty(date_start)) {
            tv_miaojie_start.setText("选择起始日期");
        } else {
            tv_miaojie_start.setText(date_start);

        }

        tv_miaojie_end = (TextView) contentView1.findViewById(R.id.tv_miaojie_end);
        if (TextUtils.isEmpty(date_end)) {
            tv_miaojie_end.setText("选择结束日期");
        } else {
            tv_miaojie_end.setText(date_end);
        }

        // These four values change only on confirm or in initData, so text typed into a popup that
        // was dismissed is not shown again. The flag buttons below, by contrast, reflect every tap
        // since the last initData.
        et_miaojie_account = (EditText) contentView1.findViewById(R.id.et_miaojie_account);
        et_miaojie_account.setText(accountNumber);
        et_miaojie_name = (EditText) contentView1.findViewById(R.id.et_miaojie_name);
        et_miaojie_name.setText(realName);
        et_miaojie_phone = (EditText) contentView1.findViewById(R.id.et_miaojie_phone);
        et_miaojie_phone.setText(mobile);
        et_miaojie_zjhao = (EditText) contentView1.findViewById(R.id.et_miaojie_zjhao);
        et_miaojie_zjhao.setText(cardNo);

        //分润
        tv_fenrun_all = (TextView) contentView1.findViewById(R.id.tv_fenrun_all);
        tv_fenrun_yes = (TextView) contentView1.findViewById(R.id.tv_fenrun_yes);
        tv_fenrun_no = (TextView) contentView1.findViewById(R.id.tv_fenrun_no);
        list_btn1.add(tv_fenrun_all);
        list_btn1.add(tv_fenrun_yes);
        list_btn1.add(tv_fenrun_no);

        // Highlights the button for the current flag: empty selects all (0), "1" selects yes (1)
        // and "0" selects no (2). Any other value leaves all three buttons styled as the layout
        // defines them.
        if (frProfitFlag.equals("")) {
            changeBtnColor(0, 1);
        } else if (frProfitFlag.equals("0")) {
            fenrun_isall = false;
            changeBtnColor(2, 1);
        } else if (frProfitFlag.equals("1")) {
            fenrun_isall = false;
            changeBtnColor(1, 1);
        }
        tv_fenrun_all.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                if (!fenrun_isall) {
                    changeBtnColor(0, 1);
                    frProfitFlag = "";
                }
            }
        });
        tv_fenrun_yes.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                fenrun_isall = false;
                changeBtnColor(1, 1);
                frProfitFlag = "1";
            }
        });
        tv_fenrun_no.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                fenrun_isall = false;
                frProfitFlag = "0";
                changeBtnColor(2, 1);
            }
        });

        //激活
        tv_jh_all = (TextView) contentView1.findViewById(R.id.tv_jh_all);
        tv_jh_yes = (TextView) contentView1.findViewById(R.id.tv_jh_yes);
        tv_jh_no = (TextView) contentView1.findViewById(R.id.tv_jh_no);
        list_btn2.add(tv_jh_all);
        list_btn2.add(tv_jh_yes);
        list_btn2.add(tv_jh_no);
        if (jhProfitFlag.equals("")) {
            changeBtnColor(0, 2);
        } else if (jhProfitFlag.equals("0")) {
            jh_isall = false;
            changeBtnColor(2, 2);
        } else if (jhProfitFlag.equals("1")) {
            jh_isall = false;
            changeBtnColor(1, 2);
        }
        tv_jh_all.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                if (!jh_isall) {
                    jhProfitFlag = "";
                    changeBtnColor(0, 2);
                }
            }
        });
        tv_jh_yes.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                jh_isall = false;
                jhProfitFlag = "1";
                changeBtnColor(1, 2);
            }
        });
        tv_jh_no.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                jh_isall = false;
                jhProfitFlag = "0";
                changeBtnColor(2, 2);
            }
        });

        //达标
        tv_db_all = (TextView) contentView1.findViewById(R.id.tv_db_all);
        tv_db_yes = (TextView) contentView1.findViewById(R.id.tv_db_yes);
        tv_db_no = (TextView) contentView1.findViewById(R.id.tv_db_no);
        list_btn3.add(tv_db_all);
        list_btn3.add(tv_db_yes);
        list_btn3.add(tv_db_no);
        if (dbProfitFlag.equals("")) {
            changeBtnColor(0, 3);
        } else if (dbProfitFlag.equals("0")) {
            db_isall = false;
            changeBtnColor(2, 3);
        } else if (dbProfitFlag.equals("1")) {
            db_isall = false;
            changeBtnColor(1, 3);
        }
        tv_db_all.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                if (!db_isall) {
                    dbProfitFlag = "";
                    changeBtnColor(0, 3);
                }
            }
        });
        tv_db_yes.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                db_isall = false;
                dbProfitFlag = "1";
                changeBtnColor(1, 3);
            }
        });
        tv_db_no.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                db_isall = false;
                dbProfitFlag = "0";
                changeBtnColor(2, 3);
            }
        });

        tv_comfirm_set = (TextView) contentView1.findViewById(R.id.tv_comfirm_set);
        tv_comfirm_set.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The typed values are read before the date checks, so when a check fails they
                // remain in the fields but are not saved.
                accountNumber = et_miaojie_account.getText().toString();
                realName = et_miaojie_name.getText().toString();
                mobile = et_miaojie_phone.getText().toString();
                cardNo = et_miaojie_zjhao.getText().toString();
                // The two dates must be given together or left out together.
                if (!TextUtils.isEmpty(date_start) && TextUtils.isEmpty(date_end)) {
                    showToast("请选择结束日期", false);
                    return;
                }
                if (!TextUtils.isEmpty(date_end) && TextUtils.isEmpty(date_start)) {
                    showToast("请选择起始日期", false);
                    return;
                }
                // date_start1 and date_end1, the second values from the date pickers, are what
                // gets compared. The shown strings date_start and date_end are what initData sends
                // as minDate and maxDate.
                if (TimeUtil.compare_date(date_start1, date_end1) == 1) {
                    showToast("起始日期应早于结束日期", false);
                    return;
                }


                // The shown rows are emptied before the reload, so old results do not stay on
                // screen while page 1 of the new filter is fetched.
                popuWindow1.dismiss();
                //清空list
                list.clear();
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
                //保存筛选条件并重新查询
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_ACCOUNT, accountNumber);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_NAME, realName);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_PHONE, mobile);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_ZJH, cardNo);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_FENRUN, frProfitFlag);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_JH, jhProfitFlag);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_DB, dbProfitFlag);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_DATE_START, date_start);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_DATE_END, date_end);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_DATE_START1, date_start1);
                SfbApplication.APP_INFO_EDIT.putString(Contants.MIAOJIESET_DATE_END1, date_end1);

                SfbApplication.APP_INFO_EDIT.commit();
                pageNum = 1;
                initData(pageNum);

            }
        });

        tv_again_set = (TextView) contentView1.findViewById(R.id.tv_again_set);
        tv_again_set.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                // Clears the fields and the popup's controls, but saves nothing and sends no
                // query. Unless confirm is pressed next, the following initData brings the old
                // saved filters back.
                cleanData();
                tv_miaojie_start.setText("请选择起始日期");
                tv_miaojie_end.setText("请选择结束日期");
                et_miaojie_account.setText("");
                et_miaojie_name.setText("");
                et_miaojie_phone.setText("");
                et_miaojie_zjhao.setText("");
                changeBtnColor(0, 1);
                changeBtnColor(0, 2);
                changeBtnColor(0, 3);
            }
        });

        rl_alpha = (LinearLayout) contentView1.findViewById(R.id.rl_alpha);
        ll_miaojie_popup_select = (LinearLayout) contentView1.findViewById(R.id.ll_miaojie_popup_select);
        rl_miaojie_start.setOnClickListener(new BaseOnClickListener(this) {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void OnAnimClick(View view) {
                showDatePicker(1, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        // The picker callback supplies two strings: the first is shown and sent,
                        // and the second is kept only for the start/end comparison on confirm.
                        date_start = date;
                        date_start1 = date1;
                        tv_miaojie_start.setText(date);
                    }

                }, true);
            }
        });
        rl_miaojie_end.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View view) {
                showDatePicker(2, new getDateLisener() {
                    @Override
                    public void getDate(String date, String date1) {
                        date_end = date;
                        date_end1 = date1;
                        tv_miaojie_end.setText(date);
                    }


                }, true);
            }
        });

    }

    /**
     * Empties every filter value, which means all for the three flags. searchKey and the three
     * isall flags are left as they are.
     */
    private void cleanData() {
        date_start = "";
        date_start1 = "";
        date_end = "";
        date_end1 = "";
        realName = "";
        accountNumber = "";
        mobile = "";
        cardNo = "";
        date_end = "";
        date_start = "";
        date_end1 = "";
        date_start1 = "";
        frProfitFlag = "";
        jhProfitFlag = "";
        dbProfitFlag = "";
    }

    /**
     * @param position 选中按钮的下标 0 全部  1 是  2 否
     * @param falg     1 分润  2 激活  3 达标
     */
    private void changeBtnColor(int position, int falg) {
        // Marks the button at position as selected and resets the others in the group chosen by
        // falg. A falg outside 1 to 3, or a list emptied by dismiss, changes nothing. For example,
        // changeBtnColor(2, 1) styles tv_fenrun_no as selected and the all and yes buttons as not
        // selected.
        if (falg == 1) {
            for (int i = 0; i < list_btn1.size(); i++) {
                TextView tv = list_btn1.get(i);
                if (position == i) {
                    tv.setTextColor(Color.parseColor("#ff3096ff"));
                    tv.setBackgroundResource(R.drawable.miaojie_set_select);
                } else {
                    tv.setTextColor(Color.parseColor("#ff333333"));
                    tv.setBackgroundResource(R.drawable.miaojie_set_noselect);
                }

            }
        } else if (2 == falg) {
            for (int i = 0; i < list_btn2.size(); i++) {
                TextView tv = list_btn2.get(i);
                if (position == i) {
                    tv.setTextColor(Color.parseColor("#ff3096ff"));
                    tv.setBackgroundResource(R.drawable.miaojie_set_select);
                } else {
                    tv.setTextColor(Color.parseColor("#ff333333"));
                    tv.setBackgroundResource(R.drawable.miaojie_set_noselect);
                }

            }
        } else if (3 == falg) {
            for (int i = 0; i < list_btn3.size(); i++) {
                TextView tv = list_btn3.get(i);
                if (position == i) {
                    tv.setTextColor(Color.parseColor("#ff3096ff"));
                    tv.setBackgroundResource(R.drawable.miaojie_set_select);
                } else {
                    tv.setTextColor(Color.parseColor("#ff333333"));
                    tv.setBackgroundResource(R.drawable.miaojie_set_noselect);
                }

            }
        }
    }


    /**
     * Sends one page of the agent query with all filters. The page number comes from the
     * parameter, but onSuccess reads the field, so callers pass the field. Every filter except
     * searchKey is reloaded from preferences first, which discards any unsaved value held in the
     * fields.
     */
    private void initData(int pageNum) {
        accountNumber = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_ACCOUNT, "");
        mobile = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_PHONE, "");
        realName = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_NAME, "");
        cardNo = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_ZJH, "");
        frProfitFlag = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_FENRUN, "");
        jhProfitFlag = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_JH, "");
        dbProfitFlag = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DB, "");
        date_start = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DATE_START, "");
        date_end = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DATE_END, "");
        date_start1 = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DATE_START1, "");
        date_end1 = SfbApplication.APP_INFO.getString(Contants.MIAOJIESET_DATE_END1, "");
        addParams("pageNum", "" + pageNum);
        addParams("pageSize", "" + pageSize);
        // id is the current user's id, and searchKey is sent as nameOrNo.
        addParams("id", "" + SfbApplication.mUser.getId());
        addParams("nameOrNo", searchKey);
        addParams("minDate", date_start);
        addParams("maxDate", date_end);
        addParams("realName", realName);
        addParams("accountNumber", accountNumber);
        addParams("mobile", mobile);
        addParams("cardNo", cardNo);
        addParams("frProfitFlag", frProfitFlag);
        addParams("jhProfitFlag", jhProfitFlag);
        addParams("dbProfitFlag", dbProfitFlag);
        sendRequestForCallback("directAgentInquiryHandler", R.string.progress_dialog_text_loading);

    }

    /**
     * 设置分润
     **/
    private void setFenrunRate(String agentId, int falg) {
        // The set methods share one pattern. Each records statu and type for onSuccess, sends the
        // user and agent ids with status equal to statu, and then sends the action: falg 1 closes
        // (C), 2 opens (O) and 3 updates (U), the last two with the chosen percent.
        statu = 1;
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentId", agentId);
        addParams("status", "1");
        addParams("id", "" + SfbApplication.mUser.getId());
        if (1 == falg) {
            //关闭
            type = "C";
            addParams("type", "C");
        } else if (2 == falg) {
            addParams("type", "O");
            type = "O";
            addParams("percent", selectrate_fenrun);
        } else if (3 == falg) {
            addParams("type", "U");
            type = "U";
            addParams("percent", selectrate_fenrun);
        }
        // Assigning a new value to the field does not change the value already handed to
        // addParams. Emptying it means the next popup starts with no choice, and its OK check
        // fails until a rate is tapped.
        selectrate_fenrun = "";
        sendRequestForCallback("agentOperateProfitRHandler", R.string.progress_dialog_text_loading);

    }

    /**
     * 设置激活
     **/
    private void serJhRate(String agentId, int falg) {
        // Activation sends two rates: percent, from the first (custom terminal) step, and
        // cryMachPercent, from the second (non-custom) step.
        statu = 2;
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentId", agentId);
        addParams("status", "2");
        addParams("id", "" + SfbApplication.mUser.getId());
        if (1 == falg) {
            //关闭
            type = "C";
            addParams("type", "C");
        } else if (2 == falg) {
            type = "O";
            addParams("type", "O");
            addParams("percent", select_dzj_rate);
            addParams("cryMachPercent", select_fdzj_rate);
        } else if (3 == falg) {
            type = "U";
            addParams("type", "U");
            addParams("percent", select_dzj_rate);
            addParams("cryMachPercent", select_fdzj_rate);
        }
        // Both choices are emptied so the next activation popup requires a fresh pick in each
        // step.
        select_fdzj_rate = "";
        select_dzj_rate = "";
        sendRequestForCallback("agentOperateProfitRHandler", R.string.progress_dialog_text_loading);

    }

    /**
     * 设置达标
     **/
    private void setDbRate(String agentId, int falg) {
        statu = 3;
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentId", agentId);
        addParams("status", "3");
        addParams("id", "" + SfbApplication.mUser.getId());
        if (1 == falg) {
            //关闭
            type = "C";
            addParams("type", "C");
        } else if (2 == falg) {
            type = "O";
            addParams("type", "O");
            addParams("percent", selectrate_db);
        } else if (3 == falg) {
            type = "U";
            addParams("type", "U");
            addParams("percent", selectrate_db);
        }
        selectrate_db = "";

        sendRequestForCallback("agentOperateProfitRHandler", R.string.progress_dialog_text_loading);

    }

    /**
     * 提价分成
     **/
    private void setTijia(String agentId, int falg) {
        // Only close (falg 1) and open (falg 2) are handled here, and no percent is sent.
        statu = 4;
        addParams("agentId", agentId);
        addParams("status", "4");
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("id", "" + SfbApplication.mUser.getId());
        if (1 == falg) {
            type = "C";
            addParams("type", "C");
        } else if (2 == falg) {
            type = "O";
            addParams("type", "O");
        }
        sendRequestForCallback("agentOperateProfitRHandler", R.string.progress_dialog_text_loading);

    }

    /**
     * 设置奖励
     **/
    private void setjl(String agentId, int falg) {
        // Works like setTijia but with status 5; its reply switches the row's cryMchRewardSwFlag
        // between "0" and "1".
        statu = 5;
        addParams("agentId", agentId);
        addParams("status", "5");
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("id", "" + SfbApplication.mUser.getId());
        if (1 == falg) {
            type = "C";
            addParams("type", "C");
        } else if (2 == falg) {
            type = "O";
            addParams("type", "O");
        }
        sendRequestForCallback("agentOperateProfitRHandler", R.string.progress_dialog_text_loading);

    }

    /**
     * @param flag   1 分润设置  2激活设置  3达标返现设置  4提价分成设置
     * @param jhfalg 激活设置时 1 定制机  2 非定制机
     */
    private void showSetAndModifyPopup(int flag, boolean isadd, String currentRate, String agentId, int jhfalg) {
        // Opens a bottom popup that lists one group's rate options for a single choice. flag picks
        // the group. isadd sets the OK label to "修改" when true or "确定" when false, and that label
        // later decides between update (3) and open (2). For activation, jhfalg 1 is the first
        // step and jhfalg 2 the second.
        ArrayList<RateBean> bean_list = new ArrayList<>();
        View contentView1 = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popuwindow_rate_modify, null);
        TextView tv_rateset_title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView1.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        Button back = (Button) contentView1.findViewById(R.id.back);
        // This local popuWindow1 hides the field of the same name, so onResume never dismisses it.
        // The popup is full width and half the screen tall; a 1920-pixel screen gives 1920 * 0.5 =
        // 960.
        final PopupWindow popuWindow1 = new PopupWindow(contentView1, ScreenWidth, (int) (Screenheigth * (0.5)));
        ColorDrawable cd = new ColorDrawable(0000000000);
        popuWindow1.setBackgroundDrawable(cd);
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);

        popuWindow1.showAtLocation(((View) ll_parent.getParent()), Gravity.BOTTOM | Gravity.NO_GRAVITY, 0, 0);
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow1.dismiss();
                // The close button dismisses the popup and forgets only the current step's choice,
                // so in activation step 2 the step-1 rate remains chosen.
                if (flag == 1) {
                    selectrate_fenrun = "";
                } else if (flag == 2) {
                    if (jhfalg == 1) {
                        select_dzj_rate = "";
                    } else if (jhfalg == 2) {
                        select_fdzj_rate = "";
                    }
                } else if (flag == 3) {
                    selectrate_db = "";
                }

            }
        });
        // This local adapter hides the activity's list adapter, so inside this method adapter
        // always refers to the rate list.
        RateSetAdapter adapter = new RateSetAdapter(MiaoJieSetActivity.this, 0 != 0 ? true : false);
        if (1 == flag) {
            tv_rateset_title.setText("分润设置");
            if (isadd) {
                btn_ok.setText("修改");
            } else {
                btn_ok.setText("确定");
            }
            // Each option becomes a RateBean that starts unselected, in the order the server sent
            // the options.
            for (int i = 0; i < list_fenrun.size(); i++) {
                String fr = list_fenrun.get(i);
                if (fr.equals(currentRate)) {

                    RateBean bean = new RateBean(fr, 0 != 0 ? true : false);
                    bean_list.add(bean);

                } else {
                    RateBean bean = new RateBean(fr, 0 != 0 ? true : false);
                    bean_list.add(bean);
                }
            }
            adapter.setList(bean_list);
        } else if (2 == flag) {
            if (jhfalg == 1) {
                //定制机
                for (int i = 0; i < list_jh_dzj.size(); i++) {
                    String jh_dzj = list_jh_dzj.get(i);
                    if (jh_dzj.equals(currentRate)) {

                        RateBean bean = new RateBean(jh_dzj, 0 != 0 ? true : false);
                        bean_list.add(bean);

                    } else {
                        RateBean bean = new RateBean(jh_dzj, 0 != 0 ? true : false);
                        bean_list.add(bean);
                    }
                }
                tv_rateset_title.setText("激活定制终端设置");
                // Step 1 has no OK button; choosing a rate is what moves on to step 2.
                btn_ok.setVisibility(View.GONE);

            } else if (jhfalg == 2) {
                //非定制机 显示返回按钮
                back.setVisibility(View.VISIBLE);
                // Step 2 shows a back button to step 1 and the OK button that sends both rates.
                for (int i = 0; i < list_jh_fdzj.size(); i++) {
                    String jh_fdzj = list_jh_fdzj.get(i);
                    if (jh_fdzj.equals(currentRate)) {
                        RateBean bean = new RateBean(jh_fdzj, 0 != 0 ? true : false);
                        bean_list.add(bean);

                    } else {
                        RateBean bean = new RateBean(jh_fdzj, 0 != 0 ? true : false);
                        bean_list.add(bean);
                    }
                }
                tv_rateset_title.setText("激活非定制终端设置");
                btn_ok.setVisibility(View.VISIBLE);
                if (isadd) {
                    btn_ok.setText("修改");
                } else {
                    btn_ok.setText("确定");
                }
            }
            adapter.setList(bean_list);
        } else if (flag == 3) {
            tv_rateset_title.setText("达标设置");
            if (isadd) {
                btn_ok.setText("修改");
            } else {
                btn_ok.setText("确定");
            }
            for (int i = 0; i < list_db.size(); i++) {
                String db = list_db.get(i);
                if (db.equals(currentRate)) {
                    RateBean bean = new RateBean(db, 0 != 0 ? true : false);
                    bean_list.add(bean);
                } else {
                    RateBean bean = new RateBean(db, 0 != 0 ? true : false);
                    bean_list.add(bean);
                }

            }
            adapter.setList(bean_list);

        } else if (flag == 4) {
            tv_rateset_title.setText("提价分成设置");
            for (int i = 0; i < list_tj.size(); i++) {
                String db = list_tj.get(i);
                if (db.equals(currentRate)) {
                    RateBean bean = new RateBean(db, 0 != 0 ? true : false);
                    bean_list.add(bean);
                } else {
                    RateBean bean = new RateBean(db, 0 != 0 ? true : false);
                    bean_list.add(bean);
                }

            }
            adapter.setList(bean_list);
        }
        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                //全部设置为false
                for (RateBean bean : bean_list) {
                    // Single choice: every bean is cleared, only the tapped one is set open, and
                    // then the rate list is redrawn.
                    bean.setOpen(false);
                }
                //设置点击的为 true
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                //记录所选费率
                try {
                    // The label is parsed as a percent in the default locale. For example, "60%"
                    // parses to 0.6, so the request value becomes "0.6" while "60%" is kept for
                    // display. A label the percent format cannot read throws ParseException, which
                    // is caught below, and nothing is recorded.
                    NumberFormat nf = NumberFormat.getPercentInstance();
                    String rate = bean_list.get(position).getRate();
                    Number m = nf.parse(rate);
                    double dd = m.doubleValue();
                    if (flag == 1) {
                        selectrate_fenrun_show = rate;
                        selectrate_fenrun = dd + "";
                    } else if (flag == 2) {
                        if (jhfalg == 1) {
                            // Choosing a custom-terminal rate closes step 1 and opens step 2 with
                            // the row's current non-custom rate and the remembered agent id.
                            popuWindow1.dismiss();
                            select_dzj_rate = dd + "";
                            select_dzj_rate_show = rate;
                            showSetAndModifyPopup(2, isadd, click_jh_fdzj_rate, click_jh_agent_Id, 2);
                        } else if (jhfalg == 2) {
                            select_fdzj_rate = dd + "";
                            select_fdzj_rate_show = rate;
                        }
                    } else if (flag == 3) {
                        selectrate_db = dd + "";
                        selectrate_db_show = rate;
                    } else if (flag == 4) {
                        selectrate_tijia_show = rate;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        popuWindow1.update();
        // Undoes the dimming however the popup closes, including when it is closed to switch
        // between activation steps.
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (1 == flag) {

                    // The button's own label tells open from update: "确定" sends falg 2 (O), and
                    // any other label sends falg 3 (U). An empty choice shows a toast and returns
                    // before the dismiss, so the popup stays open.
                    if ("确定".equals(btn_ok.getText().toString())) {

                        if (TextUtils.isEmpty(selectrate_fenrun)) {
                            showToast("请选择开通分润的费率", false);
                            return;
                        }
                        setFenrunRate(agentId, 2);
                    } else {
                        if (TextUtils.isEmpty(selectrate_fenrun)) {
                            showToast("请选择修改分润的费率", false);
                            return;
                        }
                        setFenrunRate(agentId, 3);
                    }
                } else if (2 == flag) {

                    if ("确定".equals(btn_ok.getText().toString())) {

                        // Activation needs a rate from each step. Step 1's choice survives the
                        // switch into step 2, so both are set only if the user picked in both
                        // steps.
                        if (TextUtils.isEmpty(select_dzj_rate)) {
                            showToast("请选择开通定制机的费率", false);
                            return;
                        }
                        if (TextUtils.isEmpty(select_fdzj_rate)) {
                            showToast("请选择开通非定制机的费率", false);
                            return;
                        }
                        serJhRate(agentId, 2);
                    } else {
                        if (TextUtils.isEmpty(select_dzj_rate)) {
                            showToast("请选择修改定制机的费率", false);
                            return;
                        }
                        if (TextUtils.isEmpty(select_fdzj_rate)) {
                            showToast("请选择修改非定制机的费率", false);
                            return;
                        }
                        serJhRate(agentId, 3);
                    }

                } else if (3 == flag) {
                    if ("确定".equals(btn_ok.getText().toString())) {

                        if (TextUtils.isEmpty(selectrate_db)) {
                            showToast("请选择开通达标返现的费率", false);
                            return;
                        }
                        setDbRate(agentId, 2);
                    } else {
                        if (TextUtils.isEmpty(selectrate_db)) {
                            showToast("请选择修改达标返现的费率", false);
                            return;
                        }
                        setDbRate(agentId, 3);
                    }
                }
                // Closes the popup after a request has been sent, and also for any flag without a
                // branch above.
                popuWindow1.dismiss();
            }
        });
        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow1.dismiss();
                // Back reopens step 1 with the row's current custom rate and keeps any step-2
                // choice made so far.
                showSetAndModifyPopup(2, isadd, click_jh_dzj_rate, click_jh_agent_Id, 1);
            }
        });

    }


    /**
     * Binds one agent row. It shows or hides each settings section according to the user's flags
     * and the row's state, and connects switch and row taps to the set methods or to the rate
     * popup.
     */
    class AgentSetListAdapter extends BaseQuickAdapter<AgentSerachListEntity.ResultBeanBean.DataListBean, BaseViewHolder> {

        public AgentSetListAdapter() {
            // Starts with no data; rows arrive through setNewData and addData in onSuccess.
            super(R.layout.item_agent_set_list, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // A holder marked not recyclable is not reused for other rows. This matters because
            // convert hides several sections with setGone and never makes them visible again.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AgentSerachListEntity.ResultBeanBean.DataListBean item) {
            /** 判断是哪个代理商权限*/
            if (SfbApplication.mUser.getFrProfitFlag().equals("0")) {
                // A user-level flag of "0" hides the whole matching section.
                helper.setGone(R.id.rl_fr, false);
            }
            if (SfbApplication.mUser.getJhProfitFlag().equals("0")) {
                helper.setGone(R.id.rl_jh, false);
            }
            if (SfbApplication.mUser.getDbProfitFlag().equals("0")) {
                helper.setGone(R.id.rl_db, false);
            }
            //判断是否具有提价分成权限
            if ("0".equals(item.getRaiseFlag())) {
                // Whether the raise-share section shows depends on the row's raiseFlag, not on the
                // user.
                helper.setGone(R.id.tijia, false);
            } else {
                helper.setVisible(R.id.tijia, true);
            }

            if (SfbApplication.mUser.getCryMchRewardSwFlag().equals("0")) {
                //不具有额外奖励权限
                helper.setGone(R.id.rl_fdzzdlj, false);
            } else {
                helper.setVisible(R.id.rl_fdzzdlj, true);
            }
            // These values are captured when the row binds, and the click handlers below compare
            // against them. The notifyDataSetChanged after a reply rebinds the row, so they pick
            // up the new state.
            final String raisePriceFlag = item.getRaisePriceFlag();
            final String cryMchRewardSwFlag = item.getCryMchRewardSwFlag();
            // Values other than "0" and "1" leave the icon as the layout defines it; the same
            // applies to raisePriceFlag below.
            if ("0".equals(cryMchRewardSwFlag)) {
                helper.setBackgroundRes(R.id.iv_fdzzdlj, R.drawable.miaojie_closed);
            } else if ("1".equals(cryMchRewardSwFlag)) {
                helper.setBackgroundRes(R.id.iv_fdzzdlj, R.drawable.miaojie_open);
            }

            //判断其提价分成开通状态
            if ("已开通".equals(raisePriceFlag)) {
                helper.setText(R.id.tv_tijia_rate, item.getRaisePricePercent());
                helper.setBackgroundRes(R.id.iv_tijia, R.drawable.miaojie_open);
            } else if ("未开通".equals(raisePriceFlag)) {
                helper.setBackgroundRes(R.id.iv_tijia, R.drawable.miaojie_closed);

            }
            // Keeps the first ten characters and replaces each '-' with '/', so a value shaped
            // like yyyy-MM-dd HH:mm:ss shows as yyyy/MM/dd. A value shorter than ten characters
            // throws StringIndexOutOfBoundsException.
            String dtCreate = item.getDtCreate().substring(0, 10).replace("-", "/");
            String realName;

            if (item.getRealName().length() > 10) {
                realName = item.getRealName().substring(0, 10) + "....";
            } else {
                realName = item.getRealName();
            }

            String fenrun_statu = item.getDailyProfit();
            String jhfx_statu = item.getDailyReback();
            String dbfx_statu = item.getPassRackFlag();

            helper.setText(R.id.tv_mobile, item.getMobile());
            helper.setText(R.id.tv_personid, item.getCardNo());
            helper.setText(R.id.tv_kaitong_date, dtCreate);
            helper.setText(R.id.tv_kaitong_date, dtCreate);
            helper.setText(R.id.tv_accountNumber, item.getAccountNumber());
            // After the first cut, a long name is 14 characters, so this branch cuts it again to
            // the first ten plus "...". A name of ten characters or fewer is shown whole. For
            // example, a 12-character name shows 10 characters and "...".
            if (realName.length() > 10) {
                realName = item.getRealName().substring(0, 10) + "...";
                helper.setText(R.id.tv_realName, realName);
            } else {
                helper.setText(R.id.tv_realName, realName);
            }
            //判断其分润开通状态
            if ("已开通".equals(fenrun_statu)) {
                // An open switch shows the saved rate. A closed one hides rl_fenrun, the row whose
                // tap opens the change popup.
                fenrun = item.getProfit();
                isfenrun = true;
                helper.setBackgroundRes(R.id.iv_fenrun, R.drawable.miaojie_open);
                helper.setText(R.id.tv_fenrun_rate, fenrun);
            } else {
                isfenrun = false;
                helper.setBackgroundRes(R.id.iv_fenrun, R.drawable.miaojie_closed);
                helper.setText(R.id.tv_fenrun_rate, item.getProfit());
                helper.setGone(R.id.rl_fenrun, false);
            }

            //判断激活开通状态
            if ("已开通".equals(jhfx_statu)) {
                // The activation text joins the two rates as getReback() + "/" +
                // getRebackCarryMach().
                isjh = true;
                helper.setBackgroundRes(R.id.iv_jihuo, R.drawable.miaojie_open);
                helper.setText(R.id.tv_jh_rate, item.getReback() + "/" + item.getRebackCarryMach());
            } else {
                isjh = false;
                helper.setBackgroundRes(R.id.iv_jihuo, R.drawable.miaojie_closed);
                helper.setGone(R.id.rl_jihuo, false);

            }
            //判断达标开通状态
            if ("1".equals(dbfx_statu)) {
                // Pass state uses "1" and "0" instead of the text labels used for profit and
                // activation; any other value leaves both the switch and its row untouched.
                isdb = true;
                helper.setBackgroundRes(R.id.iv_dabiao, R.drawable.miaojie_open);
                helper.setText(R.id.tv_dbfx_rate, item.getPassRabackPercent());
            } else if ("0".equals(dbfx_statu)) {
                isdb = false;
                helper.setBackgroundRes(R.id.iv_dabiao, R.drawable.miaojie_closed);
                helper.setGone(R.id.rl_dabiao, false);

            }
            helper.setOnClickListener(R.id.iv_fenrun, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickItem = item;
                    // Tapping the switch when profit is open closes it at once, with no
                    // confirmation. When it is closed, the tap opens the rate popup in open mode
                    // (isadd false); jhfalg is read only for activation.
                    if (item.getDailyProfit().equals("已开通")) {
                        //更改为关闭
                        setFenrunRate(item.getId(), 1);
                    } else {
                        //弹出popuwindow开通分润
                        showSetAndModifyPopup(1, false, item.getProfit(), item.getId(), 0);
                    }
                }
            });
            helper.setOnClickListener(R.id.iv_jihuo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickItem = item;
                    if (item.getDailyReback().equals("已开通")) {
                        //更改为关闭
                        serJhRate(item.getId(), 1);
                    } else {
                        //弹出popuwindow开通激活返现
                        click_jh_dzj_rate = item.getReback();
                        // Remembering both rates and the id lets the two activation steps reopen
                        // each other for this row.
                        click_jh_fdzj_rate = item.getRebackCarryMach();
                        click_jh_agent_Id = item.getId();
                        showSetAndModifyPopup(2, false, click_jh_dzj_rate, item.getId(), 1);
                    }
                }
            });
            helper.setOnClickListener(R.id.iv_dabiao, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickItem = item;
                    if (item.getPassRackFlag().equals("1")) {
                        //更改为关闭
                        setDbRate(item.getId(), 1);
                    } else {
                        //弹出popuwindow开通达标返现
                        showSetAndModifyPopup(3, false, item.getPassRabackPercent(), item.getId(), 0);

                    }
                }
            });
            //设置一行的点击事件
            helper.setOnClickListener(R.id.rl_fenrun, new BaseOnClickListener(MiaoJieSetActivity.this) {
                @Override
                public void OnAnimClick(View view) {
                    // Every row tap opens the popup in change mode (isadd true), so OK sends U.
                    // These rows are hidden while their switch is closed.
                    clickItem = item;
                    showSetAndModifyPopup(1, true, item.getProfit(), item.getId(), 0);
                }
            });


            helper.setOnClickListener(R.id.rl_jihuo, new BaseOnClickListener(MiaoJieSetActivity.this) {
                @Override
                public void OnAnimClick(View view) {
                    clickItem = item;
                    click_jh_dzj_rate = item.getReback();
                    click_jh_fdzj_rate = item.getRebackCarryMach();
                    click_jh_agent_Id = item.getId();
                    showSetAndModifyPopup(2, true, item.getReback(), item.getId(), 1);
                }
            });

            helper.setOnClickListener(R.id.rl_dabiao, new BaseOnClickListener(MiaoJieSetActivity.this) {
                @Override
                public void OnAnimClick(View view) {
                    clickItem = item;
                    showSetAndModifyPopup(3, true, item.getPassRabackPercent(), item.getId(), 0);
                }
            });

            helper.setOnClickListener(R.id.iv_tijia, new BaseOnClickListener(MiaoJieSetActivity.this) {
                @Override
                public void OnAnimClick(View view) {
                    clickItem = item;
                    // Raise share switches directly with no popup: "未开通" opens (falg 2) and "已开通"
                    // closes (falg 1). Any other captured value does nothing.
                    if ("未开通".equals(raisePriceFlag)) {
                        //更改为开通
                        setTijia(item.getId(), 2);
                    } else if ("已开通".equals(raisePriceFlag)) {
                        //关闭
                        setTijia(item.getId(), 1);
                    }
                }
            });
            helper.setOnClickListener(R.id.iv_fdzzdlj, new BaseOnClickListener(MiaoJieSetActivity.this) {
                @Override
                public void OnAnimClick(View view) {
                    clickItem = item;
                    // The reward switch also changes directly: "0" opens and "1" closes, and any
                    // other captured value does nothing.
                    if ("0".equals(cryMchRewardSwFlag)) {
                        //未开通
                        setjl(item.getId(), 2);
                    } else if ("1".equals(cryMchRewardSwFlag)) {
                        //关闭
                        setjl(item.getId(), 1);
                    }
                }
            });


        }
    }
}
