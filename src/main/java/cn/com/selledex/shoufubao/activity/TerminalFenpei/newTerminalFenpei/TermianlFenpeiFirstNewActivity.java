/*
 * Lets the user choose terminals in one of two modes set by the "flag" extra: by typing a start
 * SN, end SN and count, or by picking them on TermianlListNewActivity. In SN-range mode, the "下一步"
 * button checks the inputs, upper-cases the SNs into SN_START/SN_END and calls requestData.
 * onSuccess packs the response into an "sninfo" extra, starts TermianlFenpeiSecondNewActivity and
 * finishes this screen. In pick mode, the list screen returns total and sninfo through
 * onActivityResult, and the button sends them straight to revocableTerminalHandler or
 * terminalAllocationNewHandler. The two tab labels switch the button text, and that text decides
 * what a button click does.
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
import cn.com.selledex.shoufubao.activity.TerminalFenpei.TermianlListNewActivity;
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

public class TermianlFenpeiFirstNewActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_select_merchant)
    TextView tv_select_merchant;
    @BindView(R.id.tv_select_merchant_name)
    TextView tv_select_merchant_name;
    @BindView(R.id.et_merchant_sn_start)
    EditText et_merchant_sn_start;
    @BindView(R.id.et_merchant_sn_end)
    EditText et_merchant_sn_end;
    @BindView(R.id.et_select_merchant_mumber)
    EditText et_select_merchant_mumber;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_input_sn)
    TextView tv_input_sn;
    @BindView(R.id.tv_select_sn)
    TextView tv_select_sn;
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.tv_number_title)
    TextView tv_number_title;
    @BindView(R.id.ll_input_sn)
    LinearLayout ll_input_sn;
    @BindView(R.id.ll_select_termial)
    LinearLayout ll_select_termial;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_select_termial)
    TextView tv_select_termial;
    String sn_start;
    String sn_end;
    private String sn_total;
    private String flag;//标识符，1分配，2撤销
    /**
     * Count returned by the list screen; it stays 0 until then, and while it is 0 the revoke
     * branch sends the SN range instead of sninfo.
     */
    private int total;
    /**
     * Set to true the first time the select tab is tapped and never reset here; the input tab
     * handler only acts once it is true.
     */
    private boolean isSelectTermial=false;
    private boolean isInputSN=true;

    /**
     * Holds "serialNum_posBrandCode" strings built in flag "1" mode, which are joined with commas
     * into the sninfo extra.
     */
    private List<String> selectDatas = new ArrayList<>();
    /**
     * Terminals from query responses, appended in onSuccess; in flag "2" mode the JSON array is
     * built from this field list.
     */
    private List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList=new ArrayList<>();
    /**
     * Reused for each entry of the flag "2" revoke payload built in onSuccess.
     */
    private JSONArray jsonArray;
    private JSONObject jsonObject;
    private String agentId;
    String terAccountNo;
    String agentNoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termialfenpei_first);
        ButterKnife.bind(this);

        // These extras are forwarded to the list screen and the next screen; any of them may be
        // absent.
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        agentId = intent.getStringExtra("agentId");
        terAccountNo = intent.getStringExtra("terAccountNo");
        agentNoName = intent.getStringExtra("agentNoName");


        // A flag other than "1" or "2" sets neither the custom action bar nor the number title.
        if("1".equals(flag)){
            initCustomActionBar(R.layout.include_header, "终端分配");
            tv_number_title.setText("终端分配数量");
        }else if("2".equals(flag)){
            initCustomActionBar(R.layout.include_header, "终端撤回");
            tv_number_title.setText("终端撤销数量");
        }
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        setonClick();
    }

    /**
     * Starts in SN-input state: the input tab and view1 are highlighted, and view2 and the select
     * panel are hidden. The merchant labels are filled only when terAccountNo and agentNoName are
     * both non-empty. A name longer than 12 characters is cut to its first 12 and "......" is
     * appended; for example, a 15-character name shows characters 0 to 11 plus the dots.
     */
    private void initView() {
        view1.setBackgroundColor(Color.parseColor("#2f95fc"));

        tv_input_sn.setTextColor(Color.parseColor("#2f95fc"));

        if(Utils.isShow(view2)){
            view2.setVisibility(View.GONE);
            ll_select_termial.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(terAccountNo)&&!TextUtils.isEmpty(agentNoName)){
            tv_select_merchant.setText(terAccountNo);
            if(agentNoName.length()>12){
                String substring = agentNoName.substring(0, 12);
                tv_select_merchant_name.setText(substring+"......");
            }else{
                tv_select_merchant_name.setText(agentNoName);
            }
        }
    }





    private void setonClick() {
        tv_input_sn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing until the select tab has been used, because the screen already
                // starts in the input state.
                if(isSelectTermial){
                    // Restoring this label matters because btn_next chooses its action by
                    // comparing against this exact text.
                    btn_next.setText("下一步");
                    isInputSN=true;
                    tv_input_sn.setTextColor(Color.parseColor("#2f95fc"));
                    tv_select_sn.setTextColor(Color.parseColor("#434343"));

                    if(Utils.isShow(TermianlFenpeiFirstNewActivity.this.view2)){
                        TermianlFenpeiFirstNewActivity.this.view2.setVisibility(View.GONE);
                    }

                    if(!Utils.isShow(view1)){
                        view1.setVisibility(View.VISIBLE);
                        view1.setBackgroundColor(Color.parseColor("#2f95fc"));
                    }

                    if(!Utils.isShow(ll_input_sn)){
                        ll_input_sn.setVisibility(View.VISIBLE);
                    }

                    if(!Utils.isShow(tv_waring)){
                        tv_waring.setVisibility(View.VISIBLE);
                    }

                    if(Utils.isShow(TermianlFenpeiFirstNewActivity.this.ll_select_termial)){
                        TermianlFenpeiFirstNewActivity.this.ll_select_termial.setVisibility(View.GONE);
                    }

                }


            }
        });

        tv_select_sn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The label set here is one of the values btn_next dispatches on; with an unknown
                // flag the label is left unchanged.
                if("1".equals(flag))
                {
                    btn_next.setText("分配");
                }else if("2".equals(flag)){
                    btn_next.setText("撤销");
                }

                isInputSN=false;
                tv_select_sn.setTextColor(Color.parseColor("#2f95fc"));
                tv_input_sn.setTextColor(Color.parseColor("#434343"));
                // Once set, the input tab handler is allowed to switch back.
                TermianlFenpeiFirstNewActivity.this.isSelectTermial=true;

                if(Utils.isShow(view1)){
                    view1.setVisibility(View.GONE);

                }

                if(!Utils.isShow(view2)){
                    view2.setVisibility(View.VISIBLE);
                    view2.setBackgroundColor(Color.parseColor("#2f95fc"));
                }

                if(Utils.isShow(ll_input_sn)){
                    ll_input_sn.setVisibility(View.GONE);
                }

                if(Utils.isShow(tv_waring)){
                    tv_waring.setVisibility(View.GONE);
                }

                if(!Utils.isShow(ll_select_termial)){
                    ll_select_termial.setVisibility(View.VISIBLE);


                }


            }
        });

        // Dispatches on the button's current text rather than a separate mode field, so the tab
        // handlers must keep the label matching the visible panel.
        btn_next.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {

                if(btn_next.getText().equals("下一步")){
                    //校验输入的SN区间和数量，有效则请求服务器查询终端信息
                    sn_end = et_merchant_sn_end.getText().toString().trim();
                    sn_start = et_merchant_sn_start.getText().toString().trim();
                    sn_total = et_select_merchant_mumber.getText().toString().trim();
                    // Checks run in this order: start empty, end empty, end format, start format,
                    // then count empty. The first failure shows a toast and stops.
                    if(TextUtils.isEmpty(sn_start)){
                        showToast("请输入起始的SN",false);return;
                    }

                    if(TextUtils.isEmpty(sn_end)){
                        showToast("请输入结尾的SN",false);return;
                    }else if(!TextUtils.isEmpty(sn_end)&&!TextUtils.isEmpty(sn_start)){
                        if(!Utils.checkSnCode(sn_end)){
                            showToast("结尾的SN格式输入有误",false);return;
                        }else if(!Utils.checkSnCode(sn_start)){
                            showToast("起始的SN格式输入有误",false);return;
                        }else {
                            // SN_START and SN_END are updated only after both formats pass; they
                            // hold upper-cased copies used for the query and passed on to the next
                            // screen.
                            TermianlFenpeiFirstNewActivity.this.SN_START=Utils.changeCharUpperCase(sn_start);
                            TermianlFenpeiFirstNewActivity.this.SN_END=Utils.changeCharUpperCase(sn_end);
                            // The count only has to be non-empty; its value is not parsed here.
                            if(TextUtils.isEmpty(sn_total)){
                                showToast("请输入终端数量",false);return;
                            }
                        }
                    }

                    requestData( TermianlFenpeiFirstNewActivity.this.SN_START, TermianlFenpeiFirstNewActivity.this.SN_END);
                }else if(btn_next.getText().equals("撤销")){
                    // sninfo is set only by onActivityResult, so nothing is sent until the list
                    // screen has returned a selection.
                    if(TextUtils.isEmpty(sninfo)){
                        showToast("请选择需要撤回的终端",false);  return;
                    }
                    addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                    addParams("agentId", agentId);
                    // With no count from the list screen, the last validated SN range from the
                    // input tab is sent instead of a list.
                    if(total==0){
                        addParams("snCdStart", SN_START);
                        addParams("snCdEnd", SN_END);

                    }else{
                        addParams("revSnList", sninfo);
                    }
                    // This handler name comes back as the tag that onSuccess uses to route the
                    // response.
                    sendRequestForCallback("revocableTerminalHandler", R.string.progress_dialog_text_loading);
                }else if(btn_next.getText().equals("分配")){

                    if(TextUtils.isEmpty(sninfo)){
                        showToast("请选择需要分配的终端",false);  return;
                    }
                    addParams("terAccountNo", "" + terAccountNo);
                    addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                    addParams("terStr", "" + sninfo);
                    LogUtils.loge("terStr="+sninfo);
                    sendRequestForCallback("terminalAllocationNewHandler", R.string.progress_dialog_text_loading);
                }

            }
        });

        // Opens the picker with request code 100; its result is read in onActivityResult.
        ll_select.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("flag",flag);
                intent.putExtra("terAccountNo",terAccountNo);
                intent.putExtra("agentId",agentId);
                intent.setClass(TermianlFenpeiFirstNewActivity.this,TermianlListNewActivity.class);
                startActivityForResult(intent, 100);

            }
        });
    }

    private String sninfo;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 100 is accepted; any other result keeps the previous
        // selection.
        if (requestCode == 100 && resultCode == 1) {
            total = data.getIntExtra("total",0);
            sninfo = data.getStringExtra("sninfo");
            // The label shows total only when sninfo is non-empty; otherwise it shows zero,
            // whatever total holds.
            if(!TextUtils.isEmpty(sninfo)){
                tv_select_termial.setText("已选择"+total+"台");
            }else if(TextUtils.isEmpty(sninfo)){
                tv_select_termial.setText("已选择0台");
            }

        }
    }

    private int sn_total_back;
    @Override
    public void onSuccess(JSONObject resultBean, String tag) {
        super.onSuccess(resultBean, tag);
        // Both query handlers return the same shape, so one parsing path serves allocate and
        // revoke.
        if(tag.equals("queryTermSnTerInfoHandler")||tag.equals("queryRevSNListHandler")){
            LogUtils.loge("新的终端json数据="+resultBean.toString());
            TerminalFenpeiMultiEntity entity = new Gson().fromJson(resultBean.toString(), TerminalFenpeiMultiEntity.class);
            // "0000" is the success code; any other code shows the server's desc. A success with a
            // null resultBean does nothing.
            if(("0000").equals(entity.getCode())){
                TerminalFenpeiMultiEntity.ResultBeanBean resultBeanX = entity.getResultBean();

                if(resultBeanX!=null){
                    List<TerminalFenpeiMultiEntity.ResultBeanBean.DataListBean> dataList = resultBeanX.getDataList();
                    sn_total_back = resultBeanX.getNum();
                    // A count of zero keeps the user on this screen with a toast for the current
                    // mode.
                    if(sn_total_back==0){
                        if("1".equals(flag)){
                            showToast("没有可以分配的终端",false);
                        }else if("2".equals(flag)){
                            showToast("没有可以撤销的终端",false);
                        }

                    }else{

                        Intent intent = new Intent();
                        TermianlFenpeiFirstNewActivity.this.dataList.addAll(dataList);

                        if("1".equals(flag)){
                            // Each terminal becomes serialNum + "_" + posBrandCode. For example,
                            // serial A1 with brand B gives "A1_B".
                            for (int i = 0; i <dataList.size() ; i++) {
                                selectDatas.add(TermianlFenpeiFirstNewActivity.this.dataList.get(i).getSerialNum()+"_"+TermianlFenpeiFirstNewActivity.this.dataList.get(i).getPosBrandCode());
                            }


                            if (selectDatas.size() > 0) {
                                StringBuffer stringBuffer = new StringBuffer();
                                // Joins with commas and no trailing separator; three entries x, y,
                                // z give "x,y,z".
                                for (int i = 0; i < selectDatas.size(); i++) {
                                    if (i == selectDatas.size() - 1) {
                                        stringBuffer.append("" + selectDatas.get(i));
                                    } else {
                                        stringBuffer.append(selectDatas.get(i) + ",");
                                    }
                                }
                                intent.putExtra("sninfo", stringBuffer.toString());
                            }
                        }else if("2".equals(flag)){
                            // Revoke sends a JSON array of objects with serialNum, agentId and
                            // brand for every entry in the field list.
                            jsonArray=new JSONArray();

                            for (int i = 0; i < TermianlFenpeiFirstNewActivity.this.dataList.size(); i++) {
                                jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("serialNum", TermianlFenpeiFirstNewActivity.this.dataList.get(i).getSerialNum());
                                    jsonObject.put("agentId", TermianlFenpeiFirstNewActivity.this.dataList.get(i).getAgentId());
                                    jsonObject.put("brand", TermianlFenpeiFirstNewActivity.this.dataList.get(i).getPosBrand());
                                    jsonArray.put(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            intent.putExtra("sninfo", jsonArray.toString());
                        }

                        // The range, the server count and the merchant extras are forwarded so the
                        // next screen can show and submit the same selection.
                        intent.putExtra("flag", flag);
                        intent.putExtra("sn_start",SN_START);
                        intent.putExtra("sn_end",SN_END);
                        intent.putExtra("sn_total_back",sn_total_back);
                        intent.putExtra("terAccountNo",terAccountNo);
                        intent.putExtra("agentNoName",agentNoName);
                        intent.putExtra("agentId",agentId);
                        intent.setClass(TermianlFenpeiFirstNewActivity.this, TermianlFenpeiSecondNewActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the next screen does
                        // not return here.
                        finish();
                    }

                }
            }else{
                showToast(entity.getDesc(),false);
            }

        }


        // On success the toast appends the response's desc; a missing desc makes getString throw,
        // which is caught, and then no toast is shown.
        if(tag.equals("terminalAllocationNewHandler")){
            LogUtils.loge("分配json数据="+resultBean.toString());
            Gson gson = new Gson();
            BaseResponseEntity bean = gson.fromJson(resultBean.toString(), BaseResponseEntity.class);
            if("0000".equals(bean.getCode())){
                try {
                    showToast( "分配成功"+resultBean.getString("desc"),true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                showToast( "分配失败",true);
            }

        }


        // Same handling as allocation, but for the revoke request sent from the "撤销" branch.
        if(tag.equals("revocableTerminalHandler")){
            LogUtils.loge("撤销json数据="+resultBean.toString());
            Gson gson = new Gson();
            BaseResponseEntity bean = gson.fromJson(resultBean.toString(), BaseResponseEntity.class);
            if("0000".equals(bean.getCode())){
                try {
                    showToast( "撤回成功"+resultBean.getString("desc"),true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                showToast("撤销失败",true);
            }
        }
    }

    /**
     * Set only by a successful range check in the "下一步" branch.
     */
    String SN_START;
    String SN_END;
    /**
     * Always requests page 1 with a page size of 1000, so at most that many terminals come back.
     * Flag "1" sends seachBegin/EndSerialNum to queryTermSnTerInfoHandler. Flag "2" adds agentId
     * and sends snCdStart/snCdEnd to queryRevSNListHandler. The result arrives in onSuccess under
     * the same tag.
     */
    private void requestData(String seachBeginSerialNum, String seachEndSerialNum) {

        LogUtils.loge("seachBeginSerialNum"+seachBeginSerialNum+",seachEndSerialNum="+seachEndSerialNum);
        addParams("pageNum", "1");
        addParams("pageSize", "1000");
        addParams("accountNo",""+SfbApplication.mUser.getAccountNo());
        if("1".equals(flag)){
            addParams("seachBeginSerialNum",""+seachBeginSerialNum);
            addParams("seachEndSerialNum",""+seachEndSerialNum);
            sendRequestForCallback("queryTermSnTerInfoHandler", R.string.progress_dialog_text_loading);
        }else if("2".equals(flag)){
            addParams("agentId",agentId);
            addParams("snCdStart",""+seachBeginSerialNum);
            addParams("snCdEnd",""+seachEndSerialNum);
            sendRequestForCallback("queryRevSNListHandler", R.string.progress_dialog_text_loading);
        }

    }

    /**
     * Empty override of the base activity's callback; it does nothing for any tag.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

}
