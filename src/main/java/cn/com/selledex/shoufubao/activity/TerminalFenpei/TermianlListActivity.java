/*
 * Shows a list of terminals loaded by one of two server queries chosen by the "flag" intent extra,
 * lets the user pick rows or select all (capped at 100), and returns the picks to the caller
 * through setResult. onCreate binds views, wires listeners and sends the first unfiltered request,
 * and onSuccess refills dataList and rebuilds the adapter. onResume fetches brands, which onBack
 * turns into index-aligned name and code lists for the picker. Selection lives in the adapter's
 * static isSelected map keyed by position, with checkTotal and isCheckAll mirroring it here.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei.TerminalFenpeiNewTerminalAdapter;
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

public class TermianlListActivity extends AbstractBaseActivity
{
    /**
     * These views are assigned by TermianlListActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are null before that call and after unbind.
     */
    TextView tv_select_brand;
    TextView tv_canfenpei;
    LinearLayout ll_select_brand;
    CheckBox cb;
    RecyclerView rv;
    TextView tvEmpty;
    TextView tv_waring;
    TextView tv_loadnum;

    /**
     * Created in onCreate, then cleared and refilled in onBack; after a successful parse its last
     * entry is 不限 with an empty code.
     */
    private ArrayList<TerminalBrand> brandArray;
    /**
     * Kept in the same order as brandArray, so the picker index options1 gives both the label
     * shown and the code sent as the brand filter.
     */
    private List<String> brandNames = new ArrayList<>();
    private List<String> brandCodes = new ArrayList<>();

    /**
     * The adapter is given this same list in initView, and a row's index here is its key in the
     * adapter's isSelected map.
     */
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    private TerminalFenpeiNewTerminalAdapter mAdapter;

    /**
     * Only "1" and "2" lead getData to send a request and lead the done button to build sninfo;
     * any other value, including a missing extra, sends nothing.
     */
    private String flag;
    private String agentId;
    private List<String> selectDatas = new ArrayList<String>();
    /**
     * Index of the last picked brand, used to preselect the picker when it is reopened.
     */
    private int selectBrand = 0;
    private int selectChuku = 0;

    /**
     * Empty until a brand is picked; choosing the 不限 entry sets it back to empty. seachIsUsed is
     * only ever the empty string in this class.
     */
    private String seachPosBrand = "";
    private String seachIsUsed = "";

    private String terAccountNo = "";
    /**
     * Running count of selected rows, moved by item clicks, the select-all listener and brand
     * changes; the done button recomputes it from isSelected.
     */
    private int checkTotal = 0;

    private boolean isCheckAll = false;

    private JSONArray jsonArray;
    private JSONObject jsonObject;
    /**
     * The server's totalNum rather than dataList.size(); select-all and the item-click cap both
     * use it as their bound.
     */
    private int total;

    /**
     * Handles both list-query tags by parsing the reply with Gson. A code other than "0000", a
     * null result or an empty list shows the empty text; otherwise dataList is replaced and the
     * adapter rebuilt. Other tags are left to the superclass.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag)
    {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryTermSnTerInfoHandler") || tag.equals("queryRevSNListHandler"))
        {
            //通过SN查询设备
            LogUtils.loge("SN列表json数据=" + jsonData.toString());
            TerminalFenpeiMultiEntity terminalFenpeiEntity = new Gson().fromJson(jsonData.toString(), TerminalFenpeiMultiEntity.class);
            if ("0000".equals(terminalFenpeiEntity.getCode()))
            {
                TerminalFenpeiMultiEntity.ResultBeanBean resultBean = terminalFenpeiEntity.getResultBean();
                if (resultBean != null)
                {
                    // Cleared before the empty check so that an empty reply also drops the old
                    // rows, while rv is hidden.
                    dataList.clear();
                    List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> list = resultBean.getDataList();
                    if (list == null || list.size() == 0)
                    {
                        //初始化成0
                        total = 0;
                        rv.setVisibility(View.INVISIBLE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        tv_loadnum.setText("已加载" + total + "个");
                        return;
                    }
                    rv.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.INVISIBLE);
                    dataList.addAll(list);
                    //总的终端数量
                    total = resultBean.getTotalNum();
                    tv_loadnum.setText("已加载" + total + "个");
                    // A new adapter is built on each non-empty load instead of notifying the old
                    // one, so the item listener is registered again too.
                    initView();
                } else
                {
                    // With a null result the visibility of rv is left as it was; only the message
                    // changes.
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(terminalFenpeiEntity.getDesc());
                }
            } else
            {
                rv.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(terminalFenpeiEntity.getDesc());
            }
        }
    }

    /**
     * All three brand lists are cleared before parsing, so the brand request that each onResume
     * sends does not pile up duplicate entries; names and codes are then read in brandArray order.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag)
    {
        if ("queryBrandModelHandler".equals(tag))
        {
            brandArray.clear();
            brandNames.clear();
            brandCodes.clear();
            initBrand(resultBean);
            for (TerminalBrand bean : brandArray)
            {
                brandNames.add(bean.getName());
                brandCodes.add(bean.getCode() + "");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_list);
        initCustomActionBar(R.layout.include_header_right_textview, "终端列表");
        ButterKnife.bind(this);
        setLeftPreShow(true);
        setIvRightShow(true);
        tv_right.setText("完成");

        // flag is read before initView, because the adapter is built with it.
        flag = getIntent().getStringExtra("flag");
        agentId = getIntent().getStringExtra("agentId");
        if ("2".equals(flag))
        {
            tv_waring.setText("提示最多可撤销终端100台");
        }

        // Gives rv an adapter over the still-empty dataList before any reply arrives; onSuccess
        // later replaces it.
        initView();
        setonClick();
        terAccountNo = getIntent().getStringExtra("terAccountNo");
        // The first load uses no serial range and no brand or used filter.
        getData("", "", "", "");
        // Created before onResume sends the brand request, so onBack finds it ready to clear.
        brandArray = new ArrayList<>();
        // The header arrow returns the same empty result as onBackPressed: result code 1, total 0
        // and an empty sninfo.
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("total",0);
                intent.putExtra("sninfo", "");
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Brands are requested again on every resume, not only once.
        initBrandData();
    }

    private void getData(String seachBeginSerialNum, String seachEndSerialNum, String seachPosBrand, String seachIsUsed)
    {
        addParams("pageNum", "1");
        addParams("pageSize", "1000");
        LogUtils.loge("seachBeginSerialNum" + seachBeginSerialNum + ",seachEndSerialNum=" + seachEndSerialNum);
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        if ("1".equals(flag))
        {
            addParams("seachBeginSerialNum", seachBeginSerialNum + "");
            addParams("seachEndSerialNum", seachEndSerialNum + "");
            addParams("seachPosBrand", seachPosBrand + "");
            addParams("seachIsUsed", seachIsUsed + "");
            sendRequestForCallback("queryTermSnTerInfoHandler", R.string.progress_dialog_text_loading);
        } else if ("2".equals(flag))
        {
            addParams("agentId", agentId);
            addParams("snCdStart", seachBeginSerialNum + "");
            addParams("snCdEnd", seachEndSerialNum + "");
            addParams("posBrand", seachPosBrand + "");
            sendRequestForCallback("queryRevSNListHandler", R.string.progress_dialog_text_loading);
        }


    }

    /*
     * 查询品牌
     * */
    private void initBrandData()
    {
        // The reply is handled in onBack under this tag.
        sendRequestForCallback("queryBrandModelHandler", R.string.text_loading_more);
    }

    /*
     * 设置品牌、全选、完成点击事件
     * */
    private void setonClick()
    {
        ll_select_brand.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Until the brand reply arrives, brandNames is empty, so the picker has no
                // options.
                showOptionsView1("选择品牌", brandNames, selectBrand);
            }
        });
        //全选按钮
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                if (isChecked)
                {
                    isCheckAll = true;
                    int tag;
                    //全选情况
                    if (total >= 100)
                    {
                        tag = 100;
                        if (isChecked)
                        {
                            // This toast appears each time the box becomes checked with total at
                            // 100 or more, including when an item click checks it.
                            showToast("最多分配100台终端", false);
                        }
                        if (checkTotal != tag)
                        {
                            for (int position = 0; position < tag; position++)
                                TerminalFenpeiNewTerminalAdapter.isSelected.put(position, true);
                            for (int position = tag; position < total; position++)
                                TerminalFenpeiNewTerminalAdapter.isSelected.put(position, false);
                        }
                    } else
                    {
                        tag = total;
                        for (int position = 0; position < tag; position++)
                            TerminalFenpeiNewTerminalAdapter.isSelected.put(position, true);
                    }
                    mAdapter.notifyDataSetChanged();
                    // checkTotal becomes the capped count, not any earlier manual count.
                    checkTotal = tag;
                    tv_canfenpei.setText("已选择" + tag + "台");
                } else
                {
                    // The clear branch also fires when an item click brings the count to 0 and
                    // after a brand change, since both of those uncheck the box.
                    isCheckAll = false;
                    //全不选情况
                    int tag = total;
                    for (int position = 0; position < tag; position++)
                        TerminalFenpeiNewTerminalAdapter.isSelected.put(position, false);
                    mAdapter.notifyDataSetChanged();
                    selectDatas.clear();
                    tv_canfenpei.setText("已选择0台");
                    checkTotal = 0;
                }
            }
        });
        //完成
        tv_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The count is rebuilt from isSelected instead of trusting checkTotal, so the
                // limit and empty checks see the real selection.
                selectDatas.clear();
                Intent intent = new Intent();
                if ("1".equals(flag))
                {
                    for (int i = 0; i < dataList.size(); i++)
                    {
                        if (TerminalFenpeiNewTerminalAdapter.isSelected.get(i))
                        {
                            //选中情况
                            selectDatas.add(dataList.get(i).getSerialNum() + "_" + dataList.get(i).getPosBrandCode());
                        }
                    }
                    checkTotal = selectDatas.size();
                    // Each failed check shows a toast and returns, leaving the screen open with
                    // nothing returned.
                    if (checkTotal > 100)
                    {
                        showToast("最多只能选择100台终端", false);
                        return;
                    }
                    if (checkTotal <= 0)
                    {
                        showToast("请选择终端", false);
                        return;
                    }
                    if (checkTotal > 0)
                    {
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < selectDatas.size(); i++)
                        {
                            // A comma goes only between items, never after the last one.
                            if (i == selectDatas.size() - 1)
                            {
                                buffer.append(selectDatas.get(i) + "");
                            } else
                            {
                                buffer.append(selectDatas.get(i) + ",");
                            }
                        }
                        intent.putExtra("sninfo", buffer.toString());
                    } else
                    {
                        intent.putExtra("sninfo", "");
                    }
                }
                //2撤销
                if ("2".equals(flag))
                {
                    //构建json
                    jsonArray = new JSONArray();
                    for (int i = 0; i < dataList.size(); i++)
                    {
                        if (TerminalFenpeiNewTerminalAdapter.isSelected.get(i))
                        {
                            jsonObject = new JSONObject();
                            try
                            {
                                jsonObject.put("serialNum", dataList.get(i).getSerialNum());
                                jsonObject.put("agentId", dataList.get(i).getAgentId());
                                jsonObject.put("brand", dataList.get(i).getPosBrand());
                                jsonArray.put(jsonObject);
                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }
                    checkTotal = jsonArray.length();
                    if (checkTotal > 100)
                    {
                        showToast("最多只能选择100台终端", false);
                        return;
                    }
                    if (checkTotal <= 0)
                    {
                        showToast("请选择终端", false);
                        return;
                    }
                    if (checkTotal > 0)
                    {
                        intent.putExtra("sninfo", jsonArray.toString());
                    } else
                    {
                        intent.putExtra("sninfo", "");
                    }
                }
                // Every branch that sets total uses checkTotal. With a flag other than "1" or "2"
                // and the box unchecked, neither total nor sninfo is put.
                if (isCheckAll)
                {
                    //点击的是全选
                    intent.putExtra("total", checkTotal);
                } else
                {
                    if ("1".equals(flag))
                    {
                        intent.putExtra("total", checkTotal);
                    } else if ("2".equals(flag))
                    {
                        intent.putExtra("total", checkTotal);
                    }
                }
                // Done, the header arrow and system back all use result code 1, so the caller
                // tells them apart by total and sninfo.
                setResult(1, intent);
                finish();

            }
        });
    }

    /**
     * 重写手机自带返回销毁
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent();
        intent.putExtra("total", 0);
        intent.putExtra("sninfo", "");
        setResult(1, intent);
        finish();
    }


    /**
     * Runs from onCreate and after every non-empty load, each time creating a fresh adapter over
     * dataList and flag and attaching the toggle listener.
     */
    private void initView()
    {
        //构建rv
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TerminalFenpeiNewTerminalAdapter(dataList, flag);
        //设置Adapter
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new OnItemClickLitener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // Each click flips the row's entry in isSelected, moves checkTotal by one, and
                // redraws only that row.
                if (!TerminalFenpeiNewTerminalAdapter.isSelected.get(position))
                {
                    checkTotal++;
                    //选中
                    TerminalFenpeiNewTerminalAdapter.isSelected.put(position, true);
                    mAdapter.notifyItemChanged(position);
                } else
                {
                    //未被选中
                    checkTotal--;
                    TerminalFenpeiNewTerminalAdapter.isSelected.put(position, false);
                    mAdapter.notifyItemChanged(position);
                }
                if (checkTotal == 0)
                {
                    // Unchecking here fires the select-all listener's clear branch, which also
                    // clears selectDatas.
                    cb.setChecked(false);
                }
                // Setting the box checked fires the select-all listener, which keeps a full manual
                // selection of 100 and otherwise selects the first min(total, 100) positions. With
                // total over 100 this happens at exactly 100 picks; otherwise at total.
                if (total > 100)
                {
                    if (checkTotal == 100)
                    {
                        cb.setChecked(true);
                    }
                } else
                {
                    if (checkTotal == total)
                    {
                        cb.setChecked(true);
                    }
                }
                // Uses the label 已选…个, while select-all and brand changes write 已选择…台.
                tv_canfenpei.setText("已选" + checkTotal + "个");
            }

            @Override
            public void onItemLongClick(View view, int position)
            {
            }
        });
    }


    /*
   * 终端品牌
   * */
    private void initBrand(JSONObject jsonStr)
    {
        LogUtils.loge("分配品牌json数据=" + jsonStr.toString());
        try
        {
            // A missing brandList throws, and the exception is only logged, so no brands and no 不限
            // entry are added. Entries that lack dicName or dicCode get empty strings instead.
            JSONArray jsonArray = jsonStr.getJSONArray("brandList");
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TerminalBrand d = new TerminalBrand();
                d.setName(jsonObject.has("dicName") ? jsonObject.getString("dicName") : "");
                d.setCode(jsonObject.has("dicCode") ? jsonObject.getString("dicCode") : "");
                brandArray.add(d);
            }
            // 不限 is appended last with an empty code, so choosing it reloads the list with an
            // empty brand filter.
            TerminalBrand d = new TerminalBrand();
            d.setName("不限");
            d.setCode("");
            brandArray.add(d);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The message text both titles the picker and selects its behaviour: only "选择品牌" has a
     * selection handler here.
     */
    private void showOptionsView1(final String message, List<String> list, int select)
    {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
        {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                if ("选择品牌".equals(message))
                {
                    selectBrand = options1;
                    seachPosBrand = brandCodes.get(options1);
                    LogUtils.loge("seachPosBrand=" + seachPosBrand + ",options1=" + options1);
                    // A brand change also resets the serial range to empty and reloads from page
                    // 1.
                    getData("", "", seachPosBrand, seachIsUsed);
                    tv_select_brand.setText(brandNames.get(options1));
                    //每次只要选择了品牌，终端数量就为0了
                    checkTotal = 0;
                    selectDatas.clear();
                    tv_canfenpei.setText("已选择" + checkTotal + "台");
                    // setChecked(false) fires the select-all listener only if the box was checked.
                    // That listener then clears isSelected up to the old total, before the new
                    // reply arrives.
                    cb.setChecked(false);
                }
            }
        }).setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        pvOptions.setPicker(list);
        hideInputMethod();
        if (message.equals("选择品牌"))
        {
            // For brands the preselection is set before show; for the other title it is set after.
            pvOptions.setSelectOptions(selectBrand);
            pvOptions.show();
        } else if (message.equals("是否出库"))
        {
            pvOptions.show();
            pvOptions.setSelectOptions(selectChuku);
        }


    }

}
