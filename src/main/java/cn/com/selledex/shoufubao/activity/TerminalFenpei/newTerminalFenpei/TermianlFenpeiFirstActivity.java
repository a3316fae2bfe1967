/*
 * Lets the user choose terminals either by an SN range or from a list, then query that range or
 * send an assignment or revocation; the "flag" extra picks the mode ("1" assign, "2" revoke).
 * onCreate reads the flag and agent extras, sets titles and wires the click handlers. The two tabs
 * swap which panel is shown and relabel btn_next, and that label decides what a button click does.
 * A range query leaves through requestData, and onSuccess turns its reply into an extra for
 * TermianlFenpeiSecondActivity. The list tab instead opens TermianlListActivity for a result,
 * whose count and selection are kept in total and sninfo and sent directly on assign or revoke.
 */
package cn.com.selledex.shoufubao.activity.TerminalFenpei.newTerminalFenpei;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalFenpei.TermianlListActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.TerminalFenpeiMultiEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端的分配和撤销
 */
public class TermianlFenpeiFirstActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_select_merchant)
    TextView tv_select_merchant;//选择的代理商编号
    @BindView(R.id.tv_select_merchant_name)
    TextView tv_select_merchant_name;//选择的代理商名称
    @BindView(R.id.et_merchant_sn_start)
    EditText et_merchant_sn_start;//输入的开始SN
    @BindView(R.id.et_merchant_sn_end)
    EditText et_merchant_sn_end;//输入的结束SN
    @BindView(R.id.et_select_merchant_mumber)
    EditText et_select_merchant_mumber;//输入的终端数量
    @BindView(R.id.btn_next)
    Button btn_next;//下一步
    @BindView(R.id.tv_input_sn)
    TextView tv_input_sn;//输入SN
    @BindView(R.id.tv_select_sn)
    TextView tv_select_sn;//选择SN
    @BindView(R.id.tv_waring)
    TextView tv_waring;//温馨提示
    @BindView(R.id.tv_number_title)
    TextView tv_number_title;//分配数量或者撤销数量
    @BindView(R.id.ll_input_sn)
    LinearLayout ll_input_sn;
    @BindView(R.id.ll_select_termial)
    LinearLayout ll_select_termial;//选择终端输入的布局
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_select_termial)
    TextView tv_select_termial;//已选择的终端
    /**
     * Set true the first time the select tab is tapped and never reset; the input tab's handler
     * does nothing until it is true.
     */
    private boolean isSelectTermial = false;
    private boolean isInputSN = true;
    private String flag;
    private String agentId;//代理商id
    String terAccountNo;//代理商编号
    String agentNoName;//代理商名字
    /**
     * Count from the range query reply (resultBean num); zero stops the flow with a toast,
     * otherwise it is forwarded to the next screen.
     */
    private int sn_total_back;
    /**
     * Filled only by onActivityResult; the assign and revoke clicks refuse to send while it is
     * null or empty.
     */
    private String sninfo;//拿到后台需要的字符串集合
    /**
     * Holds "serialNum_posBrandCode" entries for an assignment, later joined with commas into the
     * "sninfo" extra.
     */
    private List<String> selectDatas = new ArrayList<>();//用于拼接字符串
    /**
     * Terminals from the range query reply; entries are appended and the list is never cleared.
     */
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Count returned by the list screen, 0 when that extra is missing; 0 makes revoke send the SN
     * range instead of revSnList.
     */
    private int total;//选择的总数量
    private JSONObject jsonObject;
    private JSONArray jsonArray;
    private String sn_total;//输入的sn总量
    /**
     * Uppercased, validated range bounds; they stay null unless the "next" path ran, and they are
     * reused by revoke and by the hand-off.
     */
    String SN_START;
    String SN_END;
    String sn_end;//输入的尾的SN
    String sn_start;//输入的开头的SN
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termialfenpei_first);
        ButterKnife.bind(this);
        flag = getIntent().getStringExtra("flag");
        agentId = getIntent().getStringExtra("agentId");
        terAccountNo = getIntent().getStringExtra("terAccountNo");
        agentNoName = getIntent().getStringExtra("agentNoName");
        // Only "1" and "2" set a header and count title; any other flag leaves both unset.
        if ("1".equals(flag)) {
            initCustomActionBar(R.layout.include_header, "终端分配");
            tv_number_title.setText("终端分配数量");
        } else if ("2".equals(flag)) {
           initCustomActionBar(R.layout.include_header, "终端撤回");
            tv_number_title.setText("终端撤销数量");
        }
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        setonClick();

    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Starts on the SN-input tab: its underline and label are highlighted, and view2 and the
        // select panel are hidden if they are showing.
        view1.setBackgroundColor(Color.parseColor("#2f95fc"));
        tv_input_sn.setTextColor(Color.parseColor("#2f95fc"));
        if (Utils.isShow(view2)) {
            view2.setVisibility(View.GONE);
            ll_select_termial.setVisibility(View.GONE);
        }
        // Agent number and name are shown only when both extras are non-empty.
        if (!TextUtils.isEmpty(terAccountNo) && !TextUtils.isEmpty(agentNoName)) {
            tv_select_merchant.setText(terAccountNo);
            // Names longer than 12 chars are cut; a 15-char name shows its first 12 chars followed
            // by "......".
            if (agentNoName.length() > 12) {
                String str=agentNoName.substring(0,12);
                tv_select_merchant_name.setText(str+"......");
            } else {
                tv_select_merchant_name.setText(agentNoName);
            }
        }
    }

    /**
     * 点击事件
     */
    private void setonClick() {
        tv_input_sn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring the "下一步" label is what makes btn_next go back to range validation,
                // because the button handler matches on that exact text.
                if (isSelectTermial) {
                    btn_next.setText("下一步");
                    isInputSN = true;
                    tv_input_sn.setTextColor(Color.parseColor("#2f95fc"));
                    tv_select_sn.setTextColor(Color.parseColor("#434343"));
                    if (Utils.isShow(view2)) {
                        view2.setVisibility(View.GONE);
                    }
                    if (!Utils.isShow(view1)) {
                        view1.setVisibility(View.VISIBLE);
                        view1.setBackgroundColor(Color.parseColor("#2f95fc"));
                    }
                    if (!Utils.isShow(ll_input_sn)) {
                        ll_input_sn.setVisibility(View.VISIBLE);
                    }
                    if (!Utils.isShow(tv_waring)) {
                        tv_waring.setVisibility(View.VISIBLE);
                    }
                    if (Utils.isShow(ll_select_termial)) {
                        ll_select_termial.setVisibility(View.GONE);
                    }
                }
            }
        });
        tv_select_sn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set here must match the "分配"/"撤销" strings checked in btn_next's
                // handler; with any other flag the label is left as it was.
                if ("1".equals(flag)) {
                    btn_next.setText("分配");
                } else if ("2".equals(flag)) {
                    btn_next.setText("撤销");
                }
                isInputSN = false;
                tv_select_sn.setTextColor(Color.parseColor("#2f95fc"));
                tv_input_sn.setTextColor(Color.parseColor("#434343"));
                isSelectTermial = true;
                if (Utils.isShow(view1)) {
                    view1.setVisibility(View.GONE);
                }
                if (!Utils.isShow(view2)) {
                    view2.setVisibility(View.VISIBLE);
                    view2.setBackgroundColor(Color.parseColor("#2f95fc"));
                }
                if (Utils.isShow(ll_input_sn)) {
                    ll_input_sn.setVisibility(View.GONE);
                }
                if (Utils.isShow(tv_waring)) {
                    tv_waring.setVisibility(View.GONE);
                }
                if (!Utils.isShow(ll_select_termial)) {
                    ll_select_termial.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_next.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                // The action is chosen by comparing the button's current text, so these literals
                // and the ones set by the tab handlers must stay identical.
                if ("下一步".equals(btn_next.getText())) {
                    sn_end = et_merchant_sn_end.getText().toString().trim();
                    sn_start = et_merchant_sn_start.getText().toString().trim();
                    sn_total = et_select_merchant_mumber.getText().toString().trim();
                    // Checks run in order: start empty, end empty, end format, start format, then
                    // count empty; the first failure shows a toast and stops.
                    if (TextUtils.isEmpty(sn_start)) {
                      showToast("请输入起始的SN",false);
                        return;
                    }
                    if (TextUtils.isEmpty(sn_end)) {
                        showToast("请输入结尾的SN",false);
                        return;
                    }
                    if (!TextUtils.isEmpty(sn_end) && !TextUtils.isEmpty(sn_start)) {
                        if (!Utils.checkSnCode(sn_end)) {

                         showToast("结尾的SN格式输入有误",false);
                            return;
                        }
                        if (!Utils.checkSnCode(sn_start)) {
                            showToast("起始的SN格式输入有误",false);
                            return;
                        }
                        // Bounds are uppercased before use, and the stored values are what
                        // requestData and the later hand-off receive.
                        SN_START = Utils.changeCharUpperCase(sn_start);
                        SN_END = Utils.changeCharUpperCase(sn_end);
                        // The count is only checked for presence; requestData does not send it.
                        if (TextUtils.isEmpty(sn_total)) {
                            showToast("请输入终端数量",false);
                            return;
                        }
                    }
                    requestData(SN_START, SN_END);//请求数据
                }
                //撤回
                else if ("撤销".equals(btn_next.getText())) {
                    // A selection string is required even when the range branch below is taken.
                    if (TextUtils.isEmpty(sninfo)) {
                        showToast("请选择需要撤回的终端",false);

                        return;
                    }
                    addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
                    addParams("agentId", agentId);
                    // With total 0 the revoke uses the SN range fields; otherwise it sends the
                    // list screen's selection as revSnList.
                    if (total == 0) {
                        addParams("snCdStart", SN_START);
                        addParams("snCdEnd", SN_END);
                    } else {
                        addParams("revSnList", sninfo);//流水号
                    }
                    sendRequestForCallback("revocableTerminalHandler", R.string.progress_dialog_text_loading);
                } else if (btn_next.getText().equals("分配")) {
                    // Assignment sends the list screen's selection string as terStr together with
                    // the agent number and the user's account.
                    if (TextUtils.isEmpty(sninfo)) {
                        showToast("请选择需要分配的终端",false);
                        return;
                    }
                    addParams("terAccountNo", terAccountNo + "");
                    addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
                    addParams("terStr", sninfo + "");//流水号
                    LogUtils.loge("terStr=" + sninfo);
                    sendRequestForCallback("terminalAllocationNewHandler", R.string.progress_dialog_text_loading);//设备分配
                }
            }

        });
        // Request code 100 is the one onActivityResult checks before reading the selection.
        ll_select.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("flag", flag);
                intent.putExtra("terAccountNo", terAccountNo);//代理商编号
                intent.putExtra("agentId", agentId);//代理商id
                intent.setClass(TermianlFenpeiFirstActivity.this, TermianlListActivity.class);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 1 is handled; any other result leaves total and sninfo
        // unchanged.
        if (requestCode == 100 && resultCode == 1) {
            total = data.getIntExtra("total", 0);
            sninfo = data.getStringExtra("sninfo");
            // An empty selection shows "0" even if a nonzero total came back.
            if (!TextUtils.isEmpty(sninfo)) {
                tv_select_termial.setText("已选择" + total + "台");
            } else {
                tv_select_termial.setText("已选择0台");
            }
        }
    }

    @Override
    protected void onBack(JSONObject data, String handlerName) {

    }

    @Override
    public void onSuccess(JSONObject resultObj, String handlerName) {
        super.onSuccess(resultObj, handlerName);
        // Both range queries share this parsing; a code other than "0000" shows the reply's desc.
        if (handlerName.equals("queryTermSnTerInfoHandler") || handlerName.equals("queryRevSNListHandler")) {
            LogUtils.loge("新的终端json数据=" + resultObj.toString());
            String result = resultObj.toString();
            TerminalFenpeiMultiEntity entity = new Gson().fromJson(result, TerminalFenpeiMultiEntity.class);
            if ("0000".equals(entity.getCode())) {
                TerminalFenpeiMultiEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> list = resultBean.getDataList();
                  sn_total_back = resultBean.getNum();
                    // Nothing matched: shows a mode-specific toast and stays on this screen.
                    if (sn_total_back == 0) {
                        if ("1".equals(flag)) {
                           showToast("没有可以分配的终端",false);

                        } else if ("2".equals(flag)) {
                            showToast("没有可以撤销的终端",false);
                        }

                    } else {
                        Intent intent = new Intent();
                        // The reply's list is appended to dataList, so the indexes below read the
                        // accumulated list.
                        dataList.addAll(list);
                        if ("1".equals(flag)) {
                            // Each entry becomes serial plus "_" plus brand code; for serials A1,
                            // A2 with codes X, Y the joined extra is "A1_X,A2_Y".
                            for (int i = 0; i < list.size(); i++) {
                                selectDatas.add(dataList.get(i).getSerialNum() + "_" + dataList.get(i).getPosBrandCode());
                            }
                            if (selectDatas.size() > 0) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < selectDatas.size(); i++) {
                                    // The last entry gets no trailing comma.
                                    if (i == selectDatas.size() - 1) {
                                        stringBuffer.append(selectDatas.get(i) + "");
                                    } else {
                                        stringBuffer.append(selectDatas.get(i) + ",");
                                    }
                                }
                                intent.putExtra("sninfo", stringBuffer.toString());//终端信息
                            }
                        } else if ("2".equals(flag)) {
                            // Revoke packs each terminal as an object with serialNum, agentId and
                            // brand into a JSON array string; an entry whose put throws
                            // JSONException is skipped.
                            jsonArray = new JSONArray();
                            for (int i = 0; i < dataList.size(); i++) {
                                jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("serialNum", dataList.get(i).getSerialNum());
                                    jsonObject.put("agentId", dataList.get(i).getAgentId());//代理商id
                                    jsonObject.put("brand", dataList.get(i).getPosBrand());//品牌
                                    jsonArray.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            intent.putExtra("sninfo", jsonArray.toString());//终端信息
                        }
                        // Range, count and agent data go to the next screen, and finish removes
                        // this screen from the back stack.
                        intent.putExtra("flag", flag);
                        intent.putExtra("sn_start", SN_START);
                        intent.putExtra("sn_end", SN_END);
                        intent.putExtra("sn_total_back", sn_total_back);
                        intent.putExtra("terAccountNo", terAccountNo);//代理商编号
                        intent.putExtra("agentNoName", agentNoName);//代理商名字
                        intent.putExtra("agentId", agentId);//代理商id
                        intent.setClass(TermianlFenpeiFirstActivity.this, TermianlFenpeiSecondActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {
               showToast(entity.getDesc(),false);
            }
        }
        // On "0000" the toast appends the reply's "desc"; if that key is missing getString throws
        // and no toast is shown, and any other code shows a fixed failure message.
        if (handlerName.equals("terminalAllocationNewHandler")) {
            LogUtils.loge("分配json数据=" + resultObj.toString());
            String result = resultObj.toString();
            BaseResponseEntity baseResponseEntity = new Gson().fromJson(result, BaseResponseEntity.class);
            if ("0000".equals(baseResponseEntity.getCode())) {
                try {
                    showToast("分配成功" + resultObj.getString("desc"),true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
               showToast("分配失败",true);
            }
        }
        // Same handling as the assignment reply, with revoke messages.
        if (handlerName.equals("revocableTerminalHandler")) {
            LogUtils.loge("撤销json数据=" + resultObj.toString());
            String result = resultObj.toString();
            BaseResponseEntity baseResponseEntity = new Gson().fromJson(result, BaseResponseEntity.class);
            if ("0000".equals(baseResponseEntity.getCode())) {
                try {
                    showToast("撤回成功" + resultObj.getString("desc"),true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showToast("撤销失败",true);
            }
        }
    }

    /**
     * 请求数据
     */
    private void requestData(String seachBeginSerialNum, String seachEndSerialNum) {
        LogUtils.loge("seachBeginSerialNum" + seachBeginSerialNum + ",seachEndSerialNum=" + seachEndSerialNum);
        // Always asks for page 1 with a page size of 1000.
        addParams("pageNum", "1");
        addParams("pageSize", "1000");
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");//用户ID
        // Assignment uses the seachBegin/EndSerialNum names and queryTermSnTerInfoHandler; revoke
        // adds agentId, uses snCdStart/End and queryRevSNListHandler.
        if ("1".equals(flag)) {//分配
            addParams("seachBeginSerialNum", seachBeginSerialNum + "");//开始流水号
            addParams("seachEndSerialNum", seachEndSerialNum + "");//结尾流水号
            sendRequestForCallback("queryTermSnTerInfoHandler", R.string.progress_dialog_text_loading);
        } else if ("2".equals(flag)) {//撤销
            addParams("agentId", agentId);//代理商id
            addParams("snCdStart", seachBeginSerialNum + "");//开始流水号
            addParams("snCdEnd", seachEndSerialNum + "");//结尾流水号
            sendRequestForCallback("queryRevSNListHandler", R.string.progress_dialog_text_loading);
        }
    }


}
