/*
 * Drives a settings screen where the current user manages switches and rates for the agent whose
 * id arrives in the intent. onCreate sends a "policyQuerySwitch" query and a "queryPercentHandler"
 * rate-list query. onSuccess routes each reply by its tag: query replies fill the fixed sections
 * through the process* methods and the generic policy list through PolicyAdapter. Clicks either
 * send a close request at once or open a picker popup whose callbacks store the choice and call a
 * set* method. Each set* method ends in CommonOpenOrClose, which records the switch number in
 * statu and the flag in type. When "agentSwitchOperationHandler" returns, onSuccess reads those
 * two fields to decide which views to update.
 */
package cn.com.selledex.shoufubao.activity.miaojie;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MiaojieCommEntry;
import cn.com.selledex.shoufubao.activity.newversion.entity.MiaojieNewEntry;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.views.CustomKeyboardEditText;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.x.util.DisplayUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each fixed setting keeps its own set of members: a flag field holding the server's label
 * (ACTIVATED, INACTIVATED or HIDE), usually a rate field, a selected value with a display copy,
 * and the row, switch icon and rate text views. The fields are shared between the loaders, the
 * click handler and onSuccess, so a change to one setting has to stay consistent across all of
 * them.
 */
public class MiaoJieSetNewActivity1 extends AbstractBaseActivity {

    RelativeLayout rl_fenrun, rl_fr;    // 分润设置
    ImageView iv_fenrun;    //开关
    TextView tv_fenrun_rate;    //当前费率
    RelativeLayout rl_jh, rl_jhfx;    // 激活定制终端设置
    ImageView iv_jh_open;
    TextView tv_jh_rate;
    RelativeLayout rl_db, rl_dbfx;    //达标设置
    TextView tv_dbfx_rate;
    ImageView iv_dbfx_open;
    RelativeLayout rl_tijia;
    TextView tv_tijia_rate;
    ImageView iv_tijia_openclosed;
    RelativeLayout rl_txfw;        //通讯服务费
    RelativeLayout rl_tx_select;
    ImageView iv_tx_openclosed;
    TextView tv_txfwf_rate;
    TextView tv_dls_account;
    TextView tv_dls_name;

    RelativeLayout rl_secendto;    //秒到服务费成本值
    EditText et_secendto;            //秒到服务费成本值
    TextView tv_comfirm_secendto;    //秒到服务费成本值 确定

    PopupWindow popuWindow1;
    /**
     * The rate lists are filled only by the "queryPercentHandler" reply, keyed by its type code.
     * getRateData runs once, in onCreate, and nothing clears the lists, so they hold whatever that
     * single reply delivered. The pickers show them as the choices for each setting.
     */
    private ArrayList<String> list_fenrun = new ArrayList<>();
    private ArrayList<String> list_jh_dzj = new ArrayList<>();
    private ArrayList<String> list_jh_fdzj = new ArrayList<>();
    private ArrayList<String> list_db = new ArrayList<>();
    private ArrayList<String> list_tj = new ArrayList<>();
    private ArrayList<String> list_tx = new ArrayList<>();
    private ArrayList<String> list_lz_tx = new ArrayList<>();
    private ArrayList<String> list_yxb_tjfx = new ArrayList<>();
    private ArrayList<String> list_ysb_tjfx = new ArrayList<>();
    private ArrayList<String> list_ysb_txfzbj = new ArrayList<>();
    private int statu = 0;    // 当前操作的开关编号，对应 onSuccess 中的各个分支
    private String type = ""; //O 开启，C 关闭，U 修改
    /**
     * Read from the intent extra "id" in onCreate. The query sends it as "id", addCommonParams
     * sends it as "agentId", and CommonOpenOrClosePolicySetSwitch sends it as "id" again.
     */
    private String id;
    private String account;
    private String name;
    private String jhflag;
    private String dzj_rate;
    private String dbfxFlag;
    private String dbfxRate;
    private String fdzj_rate;
    private String DailyProfit;
    private String Profit;
    private String tijiaFlag;
    private String tijiaRate;
    private String txflag;
    private String tx_rate;
    private String secendToValue;
    LinearLayout ll_content; //内容布局
    private String fdzzdjlFlag;
    private String fdzzdjlRate;
    RelativeLayout rl_fdzzdjl_0;
    RelativeLayout rl_tijia0;
    ImageView iv_tv_fdzzd_open;
    TextView tv_fdzzd_rate;
    private String selectrate_fenrun = "";
    private String selectrate_db = "";
    private String selectrate_tx = "";
    private String select_dzj_rate;
    private String select_fdzj_rate;
    private String selectrate_fenrun_show = "";
    private String selectrate_db_show = "";
    private String selectrate_tijia_show = "";
    private String selectrate_tx_show = "";
    private String select_dzj_rate_show;
    private String select_fdzj_rate_show;

    // 容器
    LinearLayout ll_parent;
    ImageView iv_bversion_openclosed;
    RelativeLayout rl_bversion;
    private boolean isOpenBVersion;
    LinearLayout ll_two;

    ImageView iv_lz_txfwf_switch; //拉趴通讯服务费
    RelativeLayout rl_lz_txfwf;
    private String lzTxRate;
    private String lzTxFlag;
    private String selectRate_lz_tx;
    private String selectRate_lz_tx_show;

    RelativeLayout rl_lz_seconds_to;            //秒到服务费成本值
    EditText et_lz_seconds_to;            //秒到服务费成本值
    TextView tv_lz_confirm_seconds_to;    //秒到服务费成本值 确定
    private String lzSecondsToValue;

    /**
     * Guards the two seconds-to EditTexts so each gets exactly one MyTextWatcher. processFenRun
     * and processLZ run again on every re-query, and without these flags every refresh would stack
     * another watcher on the same field.
     */
    private boolean isFirstSecend = true;
    private boolean isFirstLZSecend = true;

    LinearLayout ll_lz;
    TextView tv_lz_policy_type; //拉趴政策类型
    TextView tv_lz_txfwf; //拉趴通讯服务费

    LinearLayout ll_yxb;
    RelativeLayout rl_yxb1, rl_yxb2, rl_yxb3, rl_yxb4;
    ImageView iv_yxb1_open, iv_yxb2_open, iv_yxb3_open, iv_yxb4_open;
    private String yxbFlag1, yxbFlag2, yxbFlag3, yxbFlag4;
    TextView tv_yxbpolicyType;

    private String yxb2021Q1EffFlag;
    private String yxb2021Q1EffXJFlag;
    private String yxb2021Q1MonthFlag;
    private String yxb2021Q1HalfYearFlag;
    private String yxb2021Q1ActTermFlag;
    LinearLayout ll_yxb_2021Q1;
    TextView tv_yxb2021q1policyType;
    RelativeLayout rl_yxb2021q1_cusmachine_open;    // 2021Q1优选版  通讯服务费有效激活定制机
    ImageView iv_yxb2021q1_cusmachine_open;
    RelativeLayout rl_yxb2021q1_monthtrans_open;    // 2021Q1优选版  通讯服务费自购机月度交易奖励
    ImageView iv_yxb2021q1_monthtrans_open;
    RelativeLayout rl_yxb2021q1_halfyeartrans_open;    // 2021Q1优选版  通讯服务费自购机半年度交易奖励
    ImageView iv_yxb2021q1_halfyeartrans_open;
    RelativeLayout rl_yxb2021q1_acterm_open;    // 2021Q1优选版  通讯服务费有效活动机具奖励
    ImageView iv_yxb2021q1_acterm_open;
    RelativeLayout rl_yxb2021q1_selfmachine_open;    // 2021Q1优选版  通讯服务费有效激活自购机
    ImageView iv_yxb2021q1_selfmachine_open;

    LinearLayout ll_ysb;
    RelativeLayout rl_ysb1, rl_ysb2, rl_ysb3;
    ImageView iv_ysb1_open, iv_ysb2_open, iv_ysb3_open;
    private String ysbFlag1, ysbFlag2, ysbFlag3;
    TextView tv_ysbpolicyType;
    LinearLayout ll_ysb_2021Q1;

    private String ysb2021Q1MonthFlag;
    private String ysb2021Q1HalfYearFlag;
    private String ysb2021Q1ActTermFlag;
    TextView tv_ysb2021q1policyType;
    RelativeLayout rl_ysb2021q1_monthtrans_open;    // 2021Q1转让  通讯服务费自购机月度交易奖励
    ImageView iv_ysb2021q1_monthtrans_open;
    RelativeLayout rl_ysb2021q1_halfyeartrans_open;    // 2021Q1转让  通讯服务费自购机半年度交易奖励
    ImageView iv_ysb2021q1_halfyeartrans_open;
    RelativeLayout rl_ysb2021q1_acterm_open;    // 2021Q1转让  通讯服务费有效活动机具奖励
    ImageView iv_ysb2021q1_acterm_open;

    RelativeLayout rl_ysb_tjfc;            //通讯服务费提价分成
    ImageView iv_ysb_tjfc_switch;
    TextView tv_ysb_tjfc;
    private String selectRate_ysb_tjfc, selectRate_ysb_tjfc_show;
    private String ysbTjfcFlag;
    private String ysbTjfcRate;

    private String ysb2021Q4AActFlag;
    private String ysb2021Q4HalfYearATransFlag;
    RelativeLayout rl_ysb2021q4A_cusmachine_open;    // 2021Q4A  通讯服务费有效激活定制机
    RelativeLayout rl_ysb2021q4A_halfyeartrans_open;    // 2021Q4A  通讯服务费自购机半年度交易奖励
    private String q4APtyyfFlag;
    private String q4APtyyfRate;
    private String ysb21Q4AbusiPercentMin;
    private String ysb21Q4AbusiPercentMax;

    private String q4AJjdzzFlag;
    private String q4AJjdzzRate;
    private String ysb21Q4AcommdAmtMin;
    private String ysb21Q4AcommdAmtMax;

    private String q4AJjzbjFlag;
    private String q4AJjzbjRate;
    private String selectRate_q4APtyyf;
    private String selectRate_q4APtyyf_show;
    private String selectRate_q4AJjdzz;
    private String selectRate_q4AJjdzz_show;
    private String selectRate_q4AJjzbj;
    private String selectRate_q4AJjzbj_show;

    LinearLayout ll_ysb_2021Q4A;
    TextView tv_ysb2021q4ApolicyType;
    ImageView iv_ysb2021q4A_cusmachine_open;
    ImageView iv_ysb2021q4A_halfyeartrans_open;
    RelativeLayout rl_ysb2021q4A_ppyyf; // 2021Q4A  平台运营费
    ImageView iv_ysb2021q4A_ppyyf_switch;
    TextView tv_ysb2021q4A_ppyyf;
    RelativeLayout rl_ysb2021q4A_jjdzj; // 2021Q4A 经纪定制机
    ImageView iv_ysb2021q4A_jjdzj_switch;
    TextView tv_ysb2021q4A_jjdzj;
    RelativeLayout rl_ysb2021q4A_jjzbj; // 2021Q4A 经纪自备机
    ImageView iv_ysb2021q4A_jjzbj_switch;
    TextView tv_ysb2021q4A_jjzbj;

    private PolicyAdapter policyAdapter;
    RecyclerView rc_commpolicy;
    private List<MiaojieCommEntry> policyList;

    private String dispatchSetFlag;
    private String limitAmountSetFlag;
    RelativeLayout rl_dispatchset;//派奖设置
    RelativeLayout rl_limitAmountset;//冻结额度设置
    ImageView iv_dispatchset_openclosed;
    ImageView iv_limitAmountSet_openclosed;

    RelativeLayout rl_service_type;
    ImageView iv_service_type_openclosed;
    private String serviceTypeFlag;
    LinearLayout ll_q1q4;

    // Q1Q4
    RelativeLayout rl_fdzzd;
    TextView tv_q1q4policyType;
    /**
     * The O/C/U strings go to the server as the "type" parameter. The three Chinese labels are
     * compared with the switch values the query returns: ACTIVATED means on, HIDE hides the row or
     * section, and setUIWithStatus treats any other value, null included, as off.
     */
    private static final String FLAG_OPEN = "O";
    private static final String FLAG_CLOSE = "C";
    private static final String FLAG_UPDATE = "U";
    private static final String INACTIVATED = "未开通";
    private static final String ACTIVATED = "已开通";
    private static final String HIDE = "隐藏";

    /**
     * Measured in onCreate after the first requests are sent. They are read only when a popup is
     * built, by which time they are set. The list picker is full width and half the screen height;
     * the input popup is 40% of the screen height wide.
     */
    private int ScreenWidth;
    private int Screenheigth;

    // 20Q4
    LinearLayout ll_ysb_20q4;

    TextView tv_ysb20q4policyType;
    RelativeLayout rl_ysb_20q4_1;
    RelativeLayout rl_ysb_20q4_2;
    RelativeLayout rl_ysb_20q4_3;
    private String ysb20Q4Flag1;
    private String ysb20Q4Flag2;
    private String ysb20Q4Flag3;
    ImageView iv_ysb_20q4_1_open;
    ImageView iv_ysb_20q4_2_open;
    ImageView iv_ysb_20q4_3_open;

    // yxb_tjfc   通讯服务费提价分成
    RelativeLayout rl_yxb_tjfc;
    ImageView iv_yxb_tjfc_switch;
    TextView tv_yxb_tjfc;
    private String selectRate_yxb_tjfc;
    private String selectRate_yxb_tjfc_show;
    private String yxbTjfcFlag;
    private String yxbTjfcRate;

    @Override
    protected void onBack(org.json.JSONObject resultBean, String tag) {

    }

    /**
     * Each reply is dispatched by its request tag. The Gson-mapped query reply builds the screen;
     * a "policySetSwitch" success triggers a full re-query. The rate-group reply fills the picker
     * lists, and a switch-operation reply updates one setting locally, without a re-query, based
     * on statu and type.
     */
    @Override
    public void onSuccess(org.json.JSONObject jsonObject, String tag) {
        super.onSuccess(jsonObject, tag);
        if ("policyQuerySwitch".equals(tag)) {
            Gson gson = new Gson();
            MiaojieNewEntry entity = gson.fromJson(jsonObject.toString(), MiaojieNewEntry.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                // 明细
                ll_content.setVisibility(View.VISIBLE);

                // Every section is read from the first entry of dataList, so a "0000" reply must
                // carry at least one entry. Each process* method then looks only at index 0 of its
                // own list.
                List<MiaojieNewEntry.ResultBeanBean.DataListBean.FrDataBean> frlist = entity.getResultBean().getDataList().get(0).getFrData();
                processFenRun(frlist);

                List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataQ1Q4Bean> q1Q4list = entity.getResultBean().getDataList().get(0).getDataQ1Q4();
                processQ1Q4(q1Q4list);

                List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYXBBean> yxblist = entity.getResultBean().getDataList().get(0).getDataYXB();
                processYXB(yxblist);

                List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSBBean> ySblist = entity.getResultBean().getDataList().get(0).getDataYSB();
                processYSB(ySblist);

                List<MiaojieNewEntry.ResultBeanBean.DataListBean.LzDataBean> lzList = entity.getResultBean().getDataList().get(0).getDataLZ();
                processLZ(lzList);

                List<MiaojieNewEntry.ResultBeanBean.DataListBean.Data20Q4> data20Q4List = entity.getResultBean().getDataList().get(0).getData20Q4();
                process20Q4(data20Q4List);

                List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYXB2021Q1> dataYXB21Q1 = entity.getResultBean().getDataList().get(0).getDataYXB21Q1();
                yxb2021Q1(dataYXB21Q1);

                List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSB2021Q1> dataYSB21Q1 = entity.getResultBean().getDataList().get(0).getDataYSB21Q1();
                ysb2021Q1(dataYSB21Q1);

                List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSB2021Q4> dataYSB21Q4A = entity.getResultBean().getDataList().get(0).getDataYSB21Q4();
                ysb2021Q4A(dataYSB21Q4A);

                // policyList is the list of generic policies from the reply, and setNewData hands
                // it to the adapter. A successful "policySetSwitch" clears it before re-querying,
                // and the next query reply supplies the replacement.
                policyList = entity.getResultBean().getPolicyList();
                policyAdapter.setNewData(policyList);
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("policySetSwitch".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonObject.toString(), BaseResponseEntity.class);
            // A generic policy switch is not patched locally. After a "0000" reply the whole
            // screen is reloaded by initData, so the toggled bean state is replaced by what the
            // server reports.
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                if (policyList != null) {
                    policyList.clear();
                }
                initData();
            } else {
                showToast(en.getDesc(), false);
            }

        } else if (tag.equals("queryPercentHandler")) {    //获取费率组
            try {
                if ("0000".equals(jsonObject.getString("code"))) {
                    JSONArray datalist = jsonObject.getJSONObject("resultBean").getJSONArray("dataList");
                    // Sorts each rate entry by its "type" code into the picker list for one
                    // setting: 1 is profit share, 2 and 3 are the two activation layers, 4 is the
                    // pass setting, 5 is the mark-up and service fee, 6 is the LZ service fee, and
                    // 7 to 9 are the three later lists. Entries with any other code are dropped.
                    for (int i = 0; i < datalist.length(); i++) {
                        JSONObject rateItem = datalist.getJSONObject(i);
                        String type = rateItem.getString("type");
                        String rate = rateItem.getString("percentName");
                        if ("1".equals(type)) {
                            list_fenrun.add(rate);
                        } else if ("2".equals(type)) {
                            list_jh_dzj.add(rate);
                        } else if ("3".equals(type)) {
                            list_jh_fdzj.add(rate);
                        } else if ("4".equals(type)) {
                            list_db.add(rate);
                        } else if ("5".equals(type)) {
                            list_tj.add(rate);
                            list_tx.add(rate);
                        } else if ("6".equals(type)) {
                            list_lz_tx.add(rate);
                        } else if ("7".equals(type)) {
                            list_yxb_tjfx.add(rate);
                        } else if ("8".equals(type)) {
                            list_ysb_tjfx.add(rate);
                        } else if ("9".equals(type)) {
                            list_ysb_txfzbj.add(rate);
                        }
                    }
                } else {
                    showToast(jsonObject.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if ("agentSwitchOperationHandler".equals(tag)) {        //开启关闭
            try {
                if ("0000".equals(jsonObject.getString("code"))) {
                    // The statu values come from CommonOpenOrClose callers in click and the set*
                    // methods: 1 to 3 and 13 carry rates, 14 and 17 carry amounts, and the rest
                    // are plain switches. A new caller needs a matching case here, or the success
                    // reply is ignored apart from the reset below.
                    switch (statu) {
                        // For a close, the rate is cleared. For an open or update, the display
                        // label picked in the popup (for example "12%") becomes the shown rate.
                        // DailyProfit is set to the same label the query uses, so the next icon
                        // click takes the right branch.
                        case 1:
                            if (FLAG_CLOSE.equals(type)) {
                                Profit = "";
                                DailyProfit = INACTIVATED;
                                iv_fenrun.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type) || FLAG_UPDATE.equals(type)) {
                                DailyProfit = ACTIVATED;
                                iv_fenrun.setImageResource(R.drawable.miaojie_open);
                                Profit = selectrate_fenrun_show;
                            }
                            tv_fenrun_rate.setText(Profit);
                            break;
                        // Two-layer setting: both rates come from the two-step picker. They are
                        // shown as "first/second", for example "10%/20%", and on close both are
                        // cleared together so the row decision in click sees them as unset.
                        case 2:
                            if (FLAG_CLOSE.equals(type)) {
                                jhflag = INACTIVATED;
                                dzj_rate = "";
                                fdzj_rate = "";
                                tv_jh_rate.setText("");
                                iv_jh_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type) || FLAG_UPDATE.equals(type)) {
                                jhflag = ACTIVATED;
                                dzj_rate = select_dzj_rate_show;
                                fdzj_rate = select_fdzj_rate_show;
                                tv_jh_rate.setText(String.format("%1$s/%2$s", dzj_rate, fdzj_rate));
                                iv_jh_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 3:
                            if (FLAG_CLOSE.equals(type)) {
                                dbfxFlag = INACTIVATED;
                                dbfxRate = "";
                                iv_dbfx_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type) || FLAG_UPDATE.equals(type)) {
                                dbfxFlag = ACTIVATED;
                                dbfxRate = selectrate_db_show;
                                iv_dbfx_open.setImageResource(R.drawable.miaojie_open);
                            }
                            tv_dbfx_rate.setText(dbfxRate);

                            break;
                        // Unlike cases 5 to 12 below, this mark-up switch also treats U as an
                        // open. The icon only ever sends O or C for it, because click toggles
                        // between the two labels.
                        case 4:
                            if (FLAG_CLOSE.equals(type)) {
                                tijiaFlag = INACTIVATED;
                                iv_tijia_openclosed.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type) || FLAG_UPDATE.equals(type)) {
                                tijiaFlag = ACTIVATED;
                                iv_tijia_openclosed.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        // Cases 5 to 12, 20 to 35 and 15 react only to O and C. A U for one of
                        // these numbers would leave the flag and icon unchanged, though statu and
                        // type are still reset after the switch.
                        case 5:
                            if (FLAG_CLOSE.equals(type)) {
                                fdzzdjlFlag = INACTIVATED;
                                iv_tv_fdzzd_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                fdzzdjlFlag = ACTIVATED;
                                iv_tv_fdzzd_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 6:
                            if (FLAG_CLOSE.equals(type)) {
                                yxbFlag1 = INACTIVATED;
                                iv_yxb1_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxbFlag1 = ACTIVATED;
                                iv_yxb1_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 7:
                            if (FLAG_CLOSE.equals(type)) {
                                yxbFlag2 = INACTIVATED;
                                iv_yxb2_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxbFlag2 = ACTIVATED;
                                iv_yxb2_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 8:
                            if (FLAG_CLOSE.equals(type)) {
                                yxbFlag3 = INACTIVATED;
                                iv_yxb3_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxbFlag3 = ACTIVATED;
                                iv_yxb3_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 9:
                            if (FLAG_CLOSE.equals(type)) {
                                yxbFlag4 = INACTIVATED;
                                iv_yxb4_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxbFlag4 = ACTIVATED;
                                iv_yxb4_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 10:
                            if (FLAG_CLOSE.equals(type)) {
                                ysbFlag1 = INACTIVATED;
                                iv_ysb1_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysbFlag1 = ACTIVATED;
                                iv_ysb1_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 11:
                            if (FLAG_CLOSE.equals(type)) {
                                ysbFlag2 = INACTIVATED;
                                iv_ysb2_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysbFlag2 = ACTIVATED;
                                iv_ysb2_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 12:
                            if (FLAG_CLOSE.equals(type)) {
                                ysbFlag3 = INACTIVATED;
                                iv_ysb3_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysbFlag3 = ACTIVATED;
                                iv_ysb3_open.setImageResource(R.drawable.miaojie_open);

                            }
                            break;
                        case 13:
                            if (FLAG_CLOSE.equals(type)) {
                                txflag = INACTIVATED;
                                tx_rate = "";
                                iv_tx_openclosed.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type) || FLAG_UPDATE.equals(type)) {
                                txflag = ACTIVATED;
                                tx_rate = selectrate_tx_show;
                                iv_tx_openclosed.setImageResource(R.drawable.miaojie_open);
                            }
                            tv_txfwf_rate.setText(tx_rate);
                            break;
                        // Seconds-to amount saved. The edited text becomes the committed value,
                        // the confirm button is disabled until the next edit re-enables it through
                        // MyTextWatcher, and focus leaves the field.
                        case 14:
                            tv_comfirm_secendto.setEnabled(false);
                            secendToValue = et_secendto.getText().toString();
                            et_secendto.clearFocus();
                            break;
                        // The B-version switch keeps a boolean rather than a label. click flips it
                        // by sending O when it is false and C when it is true.
                        case 15:
                            if (FLAG_CLOSE.equals(type)) {
                                iv_bversion_openclosed.setImageResource(R.drawable.miaojie_closed);
                                isOpenBVersion = false;
                            } else if (FLAG_OPEN.equals(type)) {
                                iv_bversion_openclosed.setImageResource(R.drawable.miaojie_open);
                                isOpenBVersion = true;
                            }
                            break;
                        // Any type other than C counts as open here, so both O and U take the else
                        // branch. The same holds for cases 18, 19 and 36 to 38.
                        case 16:    // 拉趴通讯服务费
                            if (FLAG_CLOSE.equals(type)) {
                                iv_lz_txfwf_switch.setImageResource(R.drawable.miaojie_closed);
                                lzTxFlag = INACTIVATED;
                                lzTxRate = "";
                            } else {
                                iv_lz_txfwf_switch.setImageResource(R.drawable.miaojie_open);
                                lzTxFlag = ACTIVATED;
                                lzTxRate = selectRate_lz_tx_show;
                            }
                            tv_lz_txfwf.setText(lzTxRate);
                            break;
                        case 17:    // 拉趴 秒到服务费
                            lzSecondsToValue = et_lz_seconds_to.getText().toString();
                            tv_lz_confirm_seconds_to.setEnabled(false);
                            et_lz_seconds_to.clearFocus();
                            break;
                        case 18:    // 优选版提价分成
                            if (FLAG_CLOSE.equals(type)) {
                                iv_yxb_tjfc_switch.setImageResource(R.drawable.miaojie_closed);
                                yxbTjfcFlag = INACTIVATED;
                                yxbTjfcRate = "";
                            } else {
                                iv_yxb_tjfc_switch.setImageResource(R.drawable.miaojie_open);
                                yxbTjfcFlag = ACTIVATED;
                                yxbTjfcRate = selectRate_yxb_tjfc_show;
                            }
                            tv_yxb_tjfc.setText(yxbTjfcRate);
                            break;
                        case 19:    // 转让提价分成
                            if (FLAG_CLOSE.equals(type)) {
                                iv_ysb_tjfc_switch.setImageResource(R.drawable.miaojie_closed);
                                ysbTjfcFlag = INACTIVATED;
                                ysbTjfcRate = "";
                            } else {
                                iv_ysb_tjfc_switch.setImageResource(R.drawable.miaojie_open);
                                ysbTjfcFlag = ACTIVATED;
                                ysbTjfcRate = selectRate_ysb_tjfc_show;
                            }
                            tv_ysb_tjfc.setText(ysbTjfcRate);
                            break;
                        // The three 20Q4 switches follow the plain O/C pattern. Each case updates
                        // only its own flag and icon.
                        case 20:    // 20Q4
                            if (FLAG_CLOSE.equals(type)) {
                                ysb20Q4Flag1 = INACTIVATED;
                                iv_ysb_20q4_1_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysb20Q4Flag1 = ACTIVATED;
                                iv_ysb_20q4_1_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 21:
                            if (FLAG_CLOSE.equals(type)) {
                                ysb20Q4Flag2 = INACTIVATED;
                                iv_ysb_20q4_2_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysb20Q4Flag2 = ACTIVATED;
                                iv_ysb_20q4_2_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 22:
                            if (FLAG_CLOSE.equals(type)) {
                                ysb20Q4Flag3 = INACTIVATED;
                                iv_ysb_20q4_3_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysb20Q4Flag3 = ACTIVATED;
                                iv_ysb_20q4_3_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        // The service-type, dispatch and freeze-limit switches (cases 23, 32 and
                        // 33) are driven by ternaries in click. A flag that is not ACTIVATED,
                        // including null, produces an O request.
                        case 23:
                            if (FLAG_CLOSE.equals(type)) {
                                iv_service_type_openclosed.setImageResource(R.drawable.miaojie_closed);
                                serviceTypeFlag = INACTIVATED;
                            } else if (FLAG_OPEN.equals(type)) {
                                iv_service_type_openclosed.setImageResource(R.drawable.miaojie_open);
                                serviceTypeFlag = ACTIVATED;
                            }
                            break;
                        // Cases 24 to 31 and 34 to 35 are the 2021 Q1 and Q4A reward switches.
                        // Each maps one statu number to one flag field and one icon, mirroring the
                        // click cases that send them.
                        case 24:    // 优选版  21Q1  通讯服务费有效激活定制机
                            if (FLAG_CLOSE.equals(type)) {
                                yxb2021Q1EffFlag = INACTIVATED;
                                iv_yxb2021q1_cusmachine_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxb2021Q1EffFlag = ACTIVATED;
                                iv_yxb2021q1_cusmachine_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 25:
                            if (FLAG_CLOSE.equals(type)) {
                                yxb2021Q1EffXJFlag = INACTIVATED;
                                iv_yxb2021q1_selfmachine_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxb2021Q1EffXJFlag = ACTIVATED;
                                iv_yxb2021q1_selfmachine_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 26:
                            if (FLAG_CLOSE.equals(type)) {
                                yxb2021Q1MonthFlag = INACTIVATED;
                                iv_yxb2021q1_monthtrans_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxb2021Q1MonthFlag = ACTIVATED;
                                iv_yxb2021q1_monthtrans_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 27:
                            if (FLAG_CLOSE.equals(type)) {
                                yxb2021Q1HalfYearFlag = INACTIVATED;
                                iv_yxb2021q1_halfyeartrans_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxb2021Q1HalfYearFlag = ACTIVATED;
                                iv_yxb2021q1_halfyeartrans_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 28:
                            if (FLAG_CLOSE.equals(type)) {
                                yxb2021Q1ActTermFlag = INACTIVATED;
                                iv_yxb2021q1_acterm_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                yxb2021Q1ActTermFlag = ACTIVATED;
                                iv_yxb2021q1_acterm_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 29:    // 转让  21Q1  通讯服务费自购机月度交易奖励
                            if (FLAG_CLOSE.equals(type)) {
                                ysb2021Q1MonthFlag = INACTIVATED;
                                iv_ysb2021q1_monthtrans_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysb2021Q1MonthFlag = ACTIVATED;
                                iv_ysb2021q1_monthtrans_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 30:    // 转让  21Q1  通讯服务费自购机半年度交易奖励
                            if (FLAG_CLOSE.equals(type)) {
                                ysb2021Q1HalfYearFlag = INACTIVATED;
                                iv_ysb2021q1_halfyeartrans_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysb2021Q1HalfYearFlag = ACTIVATED;
                                iv_ysb2021q1_halfyeartrans_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 31:    // 转让  21Q1  通讯服务费有效活动机具奖励
                            if (FLAG_CLOSE.equals(type)) {
                                ysb2021Q1ActTermFlag = INACTIVATED;
                                iv_ysb2021q1_acterm_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysb2021Q1ActTermFlag = ACTIVATED;
                                iv_ysb2021q1_acterm_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 32:
                            if (FLAG_CLOSE.equals(type)) {
                                iv_dispatchset_openclosed.setImageResource(R.drawable.miaojie_closed);
                                dispatchSetFlag = INACTIVATED;
                            } else if (FLAG_OPEN.equals(type)) {
                                iv_dispatchset_openclosed.setImageResource(R.drawable.miaojie_open);
                                dispatchSetFlag = ACTIVATED;
                            }
                            break;
                        case 33:
                            if (FLAG_CLOSE.equals(type)) {
                                iv_limitAmountSet_openclosed.setImageResource(R.drawable.miaojie_closed);
                                limitAmountSetFlag = INACTIVATED;
                            } else if (FLAG_OPEN.equals(type)) {
                                iv_limitAmountSet_openclosed.setImageResource(R.drawable.miaojie_open);
                                limitAmountSetFlag = ACTIVATED;
                            }
                            break;
                        case 34:
                            if (FLAG_CLOSE.equals(type)) {
                                ysb2021Q4AActFlag = INACTIVATED;
                                iv_ysb2021q4A_cusmachine_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysb2021Q4AActFlag = ACTIVATED;
                                iv_ysb2021q4A_cusmachine_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        case 35:
                            if (FLAG_CLOSE.equals(type)) {
                                ysb2021Q4HalfYearATransFlag = INACTIVATED;
                                iv_ysb2021q4A_halfyeartrans_open.setImageResource(R.drawable.miaojie_closed);
                            } else if (FLAG_OPEN.equals(type)) {
                                ysb2021Q4HalfYearATransFlag = ACTIVATED;
                                iv_ysb2021q4A_halfyeartrans_open.setImageResource(R.drawable.miaojie_open);
                            }
                            break;
                        // The platform operating fee comes from showPopupwindow, whose popup stays
                        // open after submit. Only this successful reply closes it, so on a server
                        // error the user can correct the value in place.
                        case 36:    // Q4A 平台运营费
                            if (FLAG_CLOSE.equals(type)) {
                                iv_ysb2021q4A_ppyyf_switch.setImageResource(R.drawable.miaojie_closed);
                                q4APtyyfFlag = INACTIVATED;
                                q4APtyyfRate = "";
                            } else {
                                iv_ysb2021q4A_ppyyf_switch.setImageResource(R.drawable.miaojie_open);
                                q4APtyyfFlag = ACTIVATED;
                                q4APtyyfRate = selectRate_q4APtyyf_show;
                            }
                            tv_ysb2021q4A_ppyyf.setText(q4APtyyfRate);
                            if (popuWindow1 != null && popuWindow1.isShowing()) {
                                popuWindow1.dismiss();
                            }
                            break;
                        case 37:    // Q4A   经纪定制机
                            if (FLAG_CLOSE.equals(type)) {
                                iv_ysb2021q4A_jjdzj_switch.setImageResource(R.drawable.miaojie_closed);
                                q4AJjdzzFlag = INACTIVATED;
                                q4AJjdzzRate = "";
                            } else {
                                iv_ysb2021q4A_jjdzj_switch.setImageResource(R.drawable.miaojie_open);
                                q4AJjdzzFlag = ACTIVATED;
                                q4AJjdzzRate = selectRate_q4AJjdzz_show;
                            }
                            tv_ysb2021q4A_jjdzj.setText(q4AJjdzzRate);
                            if (popuWindow1 != null && popuWindow1.isShowing()) {
                                popuWindow1.dismiss();
                            }
                            break;
                        // The self-owned-machine rate uses the list picker, which has already
                        // dismissed itself on OK, so unlike 36 and 37 there is no popup to close
                        // here.
                        case 38:    // Q4A   经纪自备机
                            if (FLAG_CLOSE.equals(type)) {
                                iv_ysb2021q4A_jjzbj_switch.setImageResource(R.drawable.miaojie_closed);
                                q4AJjzbjFlag = INACTIVATED;
                                q4AJjzbjRate = "";
                            } else {
                                iv_ysb2021q4A_jjzbj_switch.setImageResource(R.drawable.miaojie_open);
                                q4AJjzbjFlag = ACTIVATED;
                                q4AJjzbjRate = selectRate_q4AJjzbj_show;
                            }
                            tv_ysb2021q4A_jjzbj.setText(q4AJjzbjRate);
                            break;
                        default:

                            break;
                    }
                    // Reset after every successful switch reply so a later unrelated reply cannot
                    // reuse the old switch number. CommonOpenOrClosePolicySetSwitch also sends
                    // these values, so after a success it carries 0 and "".
                    statu = 0;
                    type = "";
                } else {
                    showToast(jsonObject.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the 20Q4 section only when the first entry exists and its flag is not HIDE. A null or
     * empty list hides the whole block. If the first entry itself is null, the section's
     * visibility is left as it was.
     */
    private void process20Q4(List<MiaojieNewEntry.ResultBeanBean.DataListBean.Data20Q4> data20Q4List) {
        if (data20Q4List != null && data20Q4List.size() > 0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.Data20Q4 data20Q4 = data20Q4List.get(0);
            if (data20Q4 != null) {
                String isShow = data20Q4.getFlag();
                if (HIDE.equals(isShow)) {
                    ll_ysb_20q4.setVisibility(View.GONE);
                } else {
                    ll_ysb_20q4.setVisibility(View.VISIBLE);
                    tv_ysb20q4policyType.setText(data20Q4.getPolicyType());
                    // 月度交易奖励
                    ysb20Q4Flag1 = data20Q4.getYsb20Q4MthTransBonumSwt();
                    setUIWithStatus(ysb20Q4Flag1, null, null, iv_ysb_20q4_1_open, rl_ysb_20q4_1);
                    // 半年度交易奖励
                    ysb20Q4Flag2 = data20Q4.getYsb20Q4HalfYearTransBonumSwt();
                    setUIWithStatus(ysb20Q4Flag2, null, null, iv_ysb_20q4_2_open, rl_ysb_20q4_2);
                    // 有效活动机具奖励
                    ysb20Q4Flag3 = data20Q4.getYsb20Q4ActPosBonumSwt();
                    setUIWithStatus(ysb20Q4Flag3, null, null, iv_ysb_20q4_3_open, rl_ysb_20q4_3);
                }
            }
        } else {
            ll_ysb_20q4.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the optimised-version 2021Q1 rewards: five independent switches, each
     * copied into its flag field so click can later choose O or C, and rendered with no rate text.
     */
    private void yxb2021Q1(List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYXB2021Q1> data20Q4List) {
        if (data20Q4List != null && data20Q4List.size() > 0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.DataYXB2021Q1 yxb2021Q1 = data20Q4List.get(0);
            if (yxb2021Q1 != null) {
                String isShow = yxb2021Q1.getFlag();
                if (HIDE.equals(isShow)) {
                    ll_yxb_2021Q1.setVisibility(View.GONE);
                } else {
                    ll_yxb_2021Q1.setVisibility(View.VISIBLE);
                    tv_yxb2021q1policyType.setText(yxb2021Q1.getPolicyType());
                    // 有效激活定制机
                    yxb2021Q1EffFlag = yxb2021Q1.getYxb21Q1EffBonumSwt();
                    setUIWithStatus(yxb2021Q1EffFlag, null, null, iv_yxb2021q1_cusmachine_open, rl_yxb2021q1_cusmachine_open);
                    // 有效激活自购机
                    yxb2021Q1EffXJFlag = yxb2021Q1.getYxb21Q1EffXjBonumSwt();
                    setUIWithStatus(yxb2021Q1EffXJFlag, null, null, iv_yxb2021q1_selfmachine_open, rl_yxb2021q1_selfmachine_open);
                    // 自购机月度交易奖励
                    yxb2021Q1MonthFlag = yxb2021Q1.getYxb21Q1MthBonumSwt();
                    setUIWithStatus(yxb2021Q1MonthFlag, null, null, iv_yxb2021q1_monthtrans_open, rl_yxb2021q1_monthtrans_open);
                    // 自购机半年度交易奖励
                    yxb2021Q1HalfYearFlag = yxb2021Q1.getYxb21Q1HalfYearBonumSwt();
                    setUIWithStatus(yxb2021Q1HalfYearFlag, null, null, iv_yxb2021q1_halfyeartrans_open, rl_yxb2021q1_halfyeartrans_open);
                    // 有效活动机具奖励
                    yxb2021Q1ActTermFlag = yxb2021Q1.getYxb21Q1ActPosBonum();
                    setUIWithStatus(yxb2021Q1ActTermFlag, null, null, iv_yxb2021q1_acterm_open, rl_yxb2021q1_acterm_open);
                }
            }
        } else {
            ll_yxb_2021Q1.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the transfer-version 2021Q1 rewards, with three switches and no rate text.
     */
    private void ysb2021Q1(List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSB2021Q1> data20Q4List) {
        if (data20Q4List != null && data20Q4List.size() > 0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSB2021Q1 ysb2021Q1 = data20Q4List.get(0);
            if (ysb2021Q1 != null) {
                String isShow = ysb2021Q1.getFlag();
                if (HIDE.equals(isShow)) {
                    ll_ysb_2021Q1.setVisibility(View.GONE);
                } else {
                    ll_ysb_2021Q1.setVisibility(View.VISIBLE);
                    tv_ysb2021q1policyType.setText(ysb2021Q1.getPolicyType());
                    // 自购机月度交易奖励
                    ysb2021Q1MonthFlag = ysb2021Q1.getYsb21Q1MthBonumSwt();
                    setUIWithStatus(ysb2021Q1MonthFlag, null, null, iv_ysb2021q1_monthtrans_open, rl_ysb2021q1_monthtrans_open);
                    // 自购机半年度交易奖励
                    ysb2021Q1HalfYearFlag = ysb2021Q1.getYsb21Q1HalfYearBonumSwt();
                    setUIWithStatus(ysb2021Q1HalfYearFlag, null, null, iv_ysb2021q1_halfyeartrans_open, rl_ysb2021q1_halfyeartrans_open);
                    // 有效活动机具奖励
                    ysb2021Q1ActTermFlag = ysb2021Q1.getYsb21Q1ActPosBonumSwt();
                    setUIWithStatus(ysb2021Q1ActTermFlag, null, null, iv_ysb2021q1_acterm_open, rl_ysb2021q1_acterm_open);
                }
            }
        } else {
            ll_ysb_2021Q1.setVisibility(View.GONE);
        }
    }

    /**
     * Besides two plain switches, the Q4A section carries three rated settings. Their current
     * values are shown only while the flag is ACTIVATED; otherwise setUIWithStatus blanks the
     * text.
     */
    private void ysb2021Q4A(List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSB2021Q4> data20Q4List) {
        if (data20Q4List != null && data20Q4List.size() > 0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSB2021Q4 ysb2021Q4A = data20Q4List.get(0);
            if (ysb2021Q4A != null) {
                String isShow = ysb2021Q4A.getFlag();
                if (HIDE.equals(isShow)) {
                    ll_ysb_2021Q4A.setVisibility(View.GONE);
                } else {
                    ll_ysb_2021Q4A.setVisibility(View.VISIBLE);
                    tv_ysb2021q4ApolicyType.setText(ysb2021Q4A.getPolicyType());
                    // 有效激活定制机奖励
                    ysb2021Q4AActFlag = ysb2021Q4A.getYsb21Q4AactSwt();
                    setUIWithStatus(ysb2021Q4AActFlag, null, null, iv_ysb2021q4A_cusmachine_open, rl_ysb2021q4A_cusmachine_open);
                    // 自购机半年度交易奖励
                    ysb2021Q4HalfYearATransFlag = ysb2021Q4A.getYsb21Q4AtradeSwt();
                    setUIWithStatus(ysb2021Q4HalfYearATransFlag, null, null, iv_ysb2021q4A_halfyeartrans_open, rl_ysb2021q4A_halfyeartrans_open);
                    // 平台运营费
                    q4APtyyfFlag = ysb2021Q4A.getYsb21Q4AbusiSwt();
                    q4APtyyfRate = ysb2021Q4A.getYsb21Q4AbusiPercent();
                    setUIWithStatus(q4APtyyfFlag, q4APtyyfRate, tv_ysb2021q4A_ppyyf, iv_ysb2021q4A_ppyyf_switch, rl_ysb2021q4A_ppyyf);
                    // The min and max bounds are kept for showPopupwindow. They bound submit only
                    // when present, and the range line in the popup is hidden if either one is
                    // missing.
                    ysb21Q4AbusiPercentMin = ysb2021Q4A.getYsb21Q4AbusiPercentMin();
                    ysb21Q4AbusiPercentMax = ysb2021Q4A.getYsb21Q4AbusiPercentMax();
                    // 经纪定制机
                    q4AJjdzzFlag = ysb2021Q4A.getYsb21Q4AcommdSwt();
                    q4AJjdzzRate = ysb2021Q4A.getYsb21Q4AcommdAmt();
                    setUIWithStatus(q4AJjdzzFlag, q4AJjdzzRate, tv_ysb2021q4A_jjdzj, iv_ysb2021q4A_jjdzj_switch, rl_ysb2021q4A_jjdzj);
                    ysb21Q4AcommdAmtMin = ysb2021Q4A.getYsb21Q4AcommdAmtMin();
                    ysb21Q4AcommdAmtMax = ysb2021Q4A.getYsb21Q4AcommdAmtMax();
                    // 经纪自备机
                    q4AJjzbjFlag = ysb2021Q4A.getYsb21Q4AcommzSwt();
                    q4AJjzbjRate = ysb2021Q4A.getYsb21Q4AcommzPercent();
                    setUIWithStatus(q4AJjzbjFlag, q4AJjzbjRate, tv_ysb2021q4A_jjzbj, iv_ysb2021q4A_jjzbj_switch, rl_ysb2021q4A_jjzbj);
                }
            }
        } else {
            ll_ysb_2021Q4A.setVisibility(View.GONE);
        }
    }

    /**
     * The LZ section is driven by isHideAll and isHideSecondsTo rather than a HIDE label. A null
     * first entry returns without touching visibility, while a null or empty list hides the
     * section.
     */
    private void processLZ(List<MiaojieNewEntry.ResultBeanBean.DataListBean.LzDataBean> lzList) {
        if (lzList != null&&lzList.size()>0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.LzDataBean lzDataBean=lzList.get(0);
            if (lzDataBean==null) return;

            if (lzDataBean.isHideAll()) {
                ll_lz.setVisibility(View.GONE);
            } else {
                ll_lz.setVisibility(View.VISIBLE);

                tv_lz_policy_type.setText(lzDataBean.getPolicyType());

                // 拉趴通讯服务费
                lzTxFlag = lzDataBean.getNakedComSwt();
                lzTxRate = lzDataBean.getNakedComPercent();
                setUIWithStatus(lzTxFlag, lzTxRate, tv_lz_txfwf, iv_lz_txfwf_switch, rl_lz_txfwf);

                // 拉趴 设置秒到服务费
                if (lzDataBean.isHideSecondsTo()) {
                    rl_lz_seconds_to.setVisibility(View.GONE);
                } else {
                    lzSecondsToValue = lzDataBean.getNakedServAmt();
                    rl_lz_seconds_to.setVisibility(View.VISIBLE);

                    et_lz_seconds_to.setText(lzSecondsToValue);
                    if (isFirstLZSecend) {
                        et_lz_seconds_to.addTextChangedListener(new MyTextWatcher(et_lz_seconds_to, tv_lz_confirm_seconds_to, lzSecondsToValue));
                        isFirstLZSecend = false;
                    }
                }
            }
        } else {
            ll_lz.setVisibility(View.GONE);
        }
    }

    /**
     * Transfer-version section: three plain reward switches plus the rated mark-up share. The
     * share's rate text is shown only while its flag is ACTIVATED.
     */
    private void processYSB(List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSBBean> ySblist) {
        if (ySblist != null&&ySblist.size()>0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.DataYSBBean YSBBean=ySblist.get(0);
            if (YSBBean==null) return;

            String isshow = YSBBean.getFlag();
            if (HIDE.equals(isshow)) {
                ll_ysb.setVisibility(View.GONE);
            } else {
                ll_ysb.setVisibility(View.VISIBLE);
                tv_ysbpolicyType.setText(YSBBean.getPolicyType());
                ysbFlag1 = YSBBean.getYsbMthTransBonumSwt();
                setUIWithStatus(ysbFlag1, null, null, iv_ysb1_open, rl_ysb1);
                ysbFlag2 = YSBBean.getYsbHalfYearTransBonumSwt();
                setUIWithStatus(ysbFlag2, null, null, iv_ysb2_open, rl_ysb2);
                ysbFlag3 = YSBBean.getYsbActPosBonumSwt();
                setUIWithStatus(ysbFlag3, null, null, iv_ysb3_open, rl_ysb3);

                // 通讯服务费提价分成
                ysbTjfcFlag = YSBBean.getYsbRaiseSwt();
                ysbTjfcRate = YSBBean.getYsbRaisePercent();
                setUIWithStatus(ysbTjfcFlag, ysbTjfcRate, tv_ysb_tjfc, iv_ysb_tjfc_switch, rl_ysb_tjfc);
            }
        } else {
            ll_ysb.setVisibility(View.GONE);
        }
    }

    /**
     * Optimised-version section: four plain reward switches plus the rated mark-up share, with the
     * same rules as processYSB.
     */
    private void processYXB(List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataYXBBean> yxblist) {
        if (yxblist != null&&yxblist.size()>0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.DataYXBBean YXBBean=yxblist.get(0);
            if (YXBBean==null) return;

            String isshow = YXBBean.getFlag();
            if (HIDE.equals(isshow)) {
                ll_yxb.setVisibility(View.GONE);
            } else {
                ll_yxb.setVisibility(View.VISIBLE);
                tv_yxbpolicyType.setText(YXBBean.getPolicyType());
                yxbFlag1 = YXBBean.getEffActBonumSwt();
                setUIWithStatus(yxbFlag1, null, null, iv_yxb1_open, rl_yxb1);
                yxbFlag2 = YXBBean.getMthTransBonumSwt();
                setUIWithStatus(yxbFlag2, null, null, iv_yxb2_open, rl_yxb2);
                yxbFlag3 = YXBBean.getHalfYearTransBonumSwt();
                setUIWithStatus(yxbFlag3, null, null, iv_yxb3_open, rl_yxb3);
                yxbFlag4 = YXBBean.getActPosBonumSwt();
                setUIWithStatus(yxbFlag4, null, null, iv_yxb4_open, rl_yxb4);

                // 通讯服务费提价分成
                yxbTjfcFlag = YXBBean.getYxbRaiseSwt();
                yxbTjfcRate = YXBBean.getYxbRaisePercent();
                setUIWithStatus(yxbTjfcFlag, yxbTjfcRate, tv_yxb_tjfc, iv_yxb_tjfc_switch, rl_yxb_tjfc);
            }
        } else {
            ll_yxb.setVisibility(View.GONE);
        }
    }

    /**
     * The policy type label and the pass flag and rate are read before the HIDE check, so a hidden
     * Q1Q4 block still updates dbfxFlag and dbfxRate. Those two fields drive the pass row in
     * click.
     */
    private void processQ1Q4(List<MiaojieNewEntry.ResultBeanBean.DataListBean.DataQ1Q4Bean> q1Q4list) {
        if (q1Q4list != null&&q1Q4list.size()>0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.DataQ1Q4Bean q1Q4Bean=q1Q4list.get(0);
            if (q1Q4Bean==null) return;

            tv_q1q4policyType.setText(q1Q4Bean.getPolicyType());

            dbfxFlag = q1Q4Bean.getPassRackFlag();
            dbfxRate = q1Q4Bean.getPassRabackPercent();
            String isShow = q1Q4Bean.getFlag();
            if (HIDE.equals(isShow)) {
                ll_q1q4.setVisibility(View.GONE);
            } else {
                ll_q1q4.setVisibility(View.VISIBLE);
                String raiseFlag = q1Q4Bean.getRaiseFlag();
                // Only the exact string "1" shows the mark-up row. Any other raiseFlag, including
                // null, hides it, independent of the mark-up switch state.
                if ("1".equals(raiseFlag)) {
                    rl_tijia0.setVisibility(View.VISIBLE);
                } else {
                    rl_tijia0.setVisibility(View.GONE);
                }

                // 达标设置
                setUIWithStatus(dbfxFlag, dbfxRate, tv_dbfx_rate, iv_dbfx_open, null);
                tijiaFlag = q1Q4Bean.getRaisePriceFlag();
                tijiaRate = q1Q4Bean.getRaisePricePercent();
                setUIWithStatus(tijiaFlag, tijiaRate, tv_tijia_rate, iv_tijia_openclosed, null);
                // 发展终端奖励
                fdzzdjlFlag = q1Q4Bean.getCrymchRewardSw();
                // fdzzdjlRate is never assigned anywhere in the class, so this row's text is
                // either set to null while active or cleared while inactive.
                setUIWithStatus(fdzzdjlFlag, fdzzdjlRate, tv_fdzzd_rate, iv_tv_fdzzd_open, null);
            }
        } else {
            ll_q1q4.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other loaders, an empty or null list hides nothing, and the rows keep their
     * previous state. A null first entry also returns early, before any of the rows below are
     * touched.
     */
    private void processFenRun(List<MiaojieNewEntry.ResultBeanBean.DataListBean.FrDataBean> frlist) {
        if (frlist != null&&frlist.size()>0) {
            MiaojieNewEntry.ResultBeanBean.DataListBean.FrDataBean frDataBean=frlist.get(0);
            if (frDataBean==null) return;

            DailyProfit = frDataBean.getDailyProfit();
            Profit = frDataBean.getProfit();
            setUIWithStatus(DailyProfit, Profit, tv_fenrun_rate, iv_fenrun, null);
            dzj_rate = frDataBean.getReback();
            fdzj_rate = frDataBean.getRebackCarryMach();
            jhflag = frDataBean.getDailyReback();
            // The combined label is built only when both rates are non-empty. For example, reback
            // "10%" and carry-machine "20%" give "10%/20%", and a missing one leaves the text
            // empty.
            String content = "";
            if (!TextUtils.isEmpty(dzj_rate) && !TextUtils.isEmpty(fdzj_rate)) {
                content = dzj_rate + "/" + fdzj_rate;
            }
            setUIWithStatus(jhflag, content, tv_jh_rate, iv_jh_open, null);

            dispatchSetFlag = frDataBean.getRewardSwt();
            setUIWithStatus(dispatchSetFlag, null, null, iv_dispatchset_openclosed, rl_dispatchset);
            limitAmountSetFlag = frDataBean.getFreezeLimitsSwt();
            setUIWithStatus(limitAmountSetFlag, null, null, iv_limitAmountSet_openclosed, rl_limitAmountset);

            // isGoneTwo hides the whole second group. When it is hidden, the service fee,
            // seconds-to, B-version and service-type fields are not reloaded and keep their
            // previous values.
            if (frDataBean.isGoneTwo()) {
                ll_two.setVisibility(View.GONE);
            } else {
                ll_two.setVisibility(View.VISIBLE);
                // 通讯服务费
                txflag = frDataBean.getComServFeeSwt();
                tx_rate = frDataBean.getServFeePercent();
                setUIWithStatus(txflag, tx_rate, tv_txfwf_rate, iv_tx_openclosed, rl_txfw);
                // 秒到服务费成本值
                secendToValue = frDataBean.getServFeeAmt();
                if (frDataBean.isVisibleSecendTo()) {
                    rl_secendto.setVisibility(View.VISIBLE);
                    et_secendto.setText(secendToValue);
                    if (isFirstSecend) {
                        et_secendto.addTextChangedListener(new MyTextWatcher(et_secendto, tv_comfirm_secendto, secendToValue));
                        isFirstSecend = false;
                    }
                } else {
                    rl_secendto.setVisibility(View.GONE);
                }

                // The B-version icon is drawn from getHighFlag, but click reads the separate
                // isOpenBVersion boolean. Both come from the same bean here and are kept in step
                // by case 15 of onSuccess.
                isOpenBVersion = frDataBean.isOpenhFlag();
                setUIWithStatus(frDataBean.getHighFlag(), null, null, iv_bversion_openclosed, rl_bversion);

                serviceTypeFlag = frDataBean.getServiceTypeSwt();
                setUIWithStatus(serviceTypeFlag, null, null, iv_service_type_openclosed, rl_service_type);
            }
        }
    }

    /**
     * Shared row renderer. HIDE hides tagViewGroup if one is given and leaves the icon and text
     * alone. ACTIVATED shows the group, draws the open icon and writes data. Any other status,
     * including null, shows the group, draws the closed icon and clears the text. A null
     * tagViewGroup means visibility is managed elsewhere, as with the Q1Q4 rows.
     */
    private void setUIWithStatus(String status, String data, TextView tagTV, ImageView tagIV, ViewGroup tagViewGroup) {
        if (TextUtils.equals(status, HIDE)) {  // 隐藏
            if (tagViewGroup != null) {
                tagViewGroup.setVisibility(View.GONE);
            }
        } else {
            if (tagViewGroup != null) {
                tagViewGroup.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals(status, ACTIVATED)) {
                if (tagIV != null) {
                    tagIV.setImageResource(R.drawable.miaojie_open);
                }
                if (tagTV != null) {
                    tagTV.setText(data);
                }
            } else {  // 未开通
                if (tagIV != null) {
                    tagIV.setImageResource(R.drawable.miaojie_closed);
                }
                if (tagTV != null) {
                    tagTV.setText("");
                }
            }
        }
    }

    /**
     * Renderer for generic policy switches, whose content is "1" for on. Any other value, "0" or
     * null, draws the closed icon.
     */
    private void setUIWithStatus2(String content, ImageView tagIV) {
        if (TextUtils.equals(content, "1")) {  // 开通
            if (tagIV != null) {
                tagIV.setImageResource(R.drawable.miaojie_open);
            }
        } else {
            if (tagIV != null) {
                tagIV.setImageResource(R.drawable.miaojie_closed);
            }
        }
    }

    /**
     * Views must exist before initView sets up the RecyclerView, and the data requests start only
     * when an agent id was passed in. The user-level profit flags then hide whole rows: a value of
     * "0" removes that row no matter what the query later returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miaojie_new1);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "秒结设置");
        setLeftPreShow(true);
        setIvRightShow(false);

        initView();

        id = getIntent().getStringExtra("id");
        account = getIntent().getStringExtra("account");
        name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(account)) {
            tv_dls_account.setText(account);
        }
        if (!TextUtils.isEmpty(name)) {
            tv_dls_name.setText(name);
        }
        // Without an id, neither the query nor the rate lists are requested, so the screen keeps
        // its layout defaults and every picker reports that no data was loaded.
        if (!TextUtils.isEmpty(id)) {
            initData();
            getRateData();
        }
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);

        if (SfbApplication.mUser.getFrProfitFlag().equals("0")) {
            rl_fr.setVisibility(View.GONE);
        }
        if (SfbApplication.mUser.getJhProfitFlag().equals("0")) {
            rl_jhfx.setVisibility(View.GONE);
        }
        if (SfbApplication.mUser.getDbProfitFlag().equals("0")) {
            rl_db.setVisibility(View.GONE);
        }
        if (SfbApplication.mUser.getCryMchRewardSwFlag().equals("0")) {
            rl_fdzzdjl_0.setVisibility(View.GONE);
        }

        initEvent();
    }

    /**
     * Creates the adapter empty. Items arrive only through setNewData in the "policyQuerySwitch"
     * success branch.
     */
    private void initView() {
        policyAdapter = new PolicyAdapter();
        rc_commpolicy.setLayoutManager(new LinearLayoutManager(this));
        rc_commpolicy.setAdapter(policyAdapter);
    }

    private void initEvent() {

    }

    /**
     * 判断是否是最多1位整数加上最多两位小数的形式
     */
    public boolean isOnlyPointNumber(String number) {
        // Accepts at most one leading digit and an optional point with up to two decimals. For
        // example, "5.25", "5." and "" match, while "12" and "5.256" do not. MyTextWatcher uses it
        // to reject each keystroke that breaks this form.
        Pattern pattern = Pattern.compile("^\\d{0,1}+(\\.\\d{0,2})?$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }


    /**
     * Loads the rate groups for every picker in one page of size 10. The reply is handled under
     * "queryPercentHandler" in onSuccess.
     */
    private  void getRateData()
    {
        addParams("pageNum", "1");
        addParams("pageSize", "10");
        sendRequestForCallback("queryPercentHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Queries all switches for the target agent. The server receives the target id as "id" and the
     * current user's id as "agentId".
     */
    private void initData() {
        addParams("id", id);
        addParams("agentId", "" + SfbApplication.mUser.getId());
        sendRequestForCallback("policyQuerySwitch", R.string.progress_dialog_text_loading);
    }

    /**
     * Entry point for taps on the setting views. Switch icons that need a value open a picker when
     * the setting is off and close it directly when it is on. Rate rows reopen the picker as an
     * update once a value exists.
     */
    public void click(View v) {
        // Returns early whenever AntiShake.check reports true for this view id, so repeated taps
        // do not send duplicate requests that would compete for statu and type.
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            // The profit-share icon closes when DailyProfit is ACTIVATED and otherwise opens the
            // picker with O. The chosen rate is sent only once the picker completes.
            case R.id.iv_fenrun:
                if (ACTIVATED.equals(DailyProfit)) {
                    setFenrunRate(FLAG_CLOSE);
                } else {
                    showSetFenrunPopup(FLAG_OPEN);
                }
                break;
            // The row chooses its flag from whether a profit value exists. An empty Profit means
            // the request is an open (O); otherwise it is an update (U) and the picker's button
            // reads "修改".
            case R.id.rl_fenrun:
                showSetFenrunPopup(TextUtils.isEmpty(Profit) ? FLAG_OPEN : FLAG_UPDATE);
                break;
            case R.id.iv_jh_open:
                if (ACTIVATED.equals(jhflag)) {
                    serJhRate(FLAG_CLOSE);
                } else {
                    showSetJhRatePopup(FLAG_OPEN);
                }
                break;
            case R.id.rl_jh:
                showSetJhRatePopup(TextUtils.isEmpty(dzj_rate) || TextUtils.isEmpty(fdzj_rate) ? FLAG_OPEN : FLAG_UPDATE);
                break;
            case R.id.iv_dbfx_open:
                if (ACTIVATED.equals(dbfxFlag)) {
                    setDbRate(FLAG_CLOSE);
                } else {
                    showSetDBRatePopup(FLAG_OPEN);
                }
                break;
            case R.id.rl_dbfx:
                showSetDBRatePopup(TextUtils.isEmpty(dbfxRate) ? FLAG_OPEN : FLAG_UPDATE);
                break;
            case R.id.iv_tx_openclosed:      // 通讯服务费
                if (ACTIVATED.equals(txflag)) {
                    setTxRate(FLAG_CLOSE);
                } else {
                    showSetTXRatePopup(FLAG_OPEN);
                }
                break;
            case R.id.rl_tx_select:
                showSetTXRatePopup(TextUtils.isEmpty(tx_rate) ? FLAG_OPEN : FLAG_UPDATE);
                break;
            // The amount must be non-empty. Its format is already limited by MyTextWatcher, and
            // the text is sent with the fixed flag U under status 14.
            case R.id.tv_comfirm_secendto:    // 秒到服务费
                if (TextUtils.isEmpty(et_secendto.getText())) {
                    Toast.makeText(this, "秒到服务费成本值不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String secondsToValue = et_secendto.getText().toString();
                setSecondsToRate(secondsToValue);
                break;
            // Only the two exact labels trigger a request, so a null or unexpected mark-up flag
            // makes the icon do nothing.
            case R.id.iv_tijia_openclosed:
                if (INACTIVATED.equals(tijiaFlag)) {
                    CommonOpenOrClose(4, FLAG_OPEN);
                } else if (ACTIVATED.equals(tijiaFlag)) {
                    CommonOpenOrClose(4, FLAG_CLOSE);
                }
                break;
            case R.id.iv_tv_fdzzd_open: // 发展终端奖励
                if (ACTIVATED.equals(fdzzdjlFlag)) {
                    CommonOpenOrClose(5, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(5, FLAG_OPEN);
                }
                break;
            case R.id.iv_yxb1_open:
                if (ACTIVATED.equals(yxbFlag1)) {
                    CommonOpenOrClose(6, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(6, FLAG_OPEN);
                }
                break;
            case R.id.iv_yxb2_open:
                if (ACTIVATED.equals(yxbFlag2)) {
                    CommonOpenOrClose(7, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(7, FLAG_OPEN);
                }
                break;
            case R.id.iv_yxb3_open:
                if (ACTIVATED.equals(yxbFlag3)) {
                    CommonOpenOrClose(8, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(8, FLAG_OPEN);
                }
                break;
            case R.id.iv_yxb4_open:
                if (ACTIVATED.equals(yxbFlag4)) {
                    CommonOpenOrClose(9, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(9, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb1_open:
                if (ACTIVATED.equals(ysbFlag1)) {
                    CommonOpenOrClose(10, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(10, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb2_open:
                if (ACTIVATED.equals(ysbFlag2)) {
                    CommonOpenOrClose(11, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(11, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb3_open:
                if (ACTIVATED.equals(ysbFlag3)) {
                    CommonOpenOrClose(12, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(12, FLAG_OPEN);
                }
                break;
            // Sends O when isOpenBVersion is false and C when it is true. The boolean changes only
            // after a successful reply in case 15.
            case R.id.iv_bversion_openclosed:
                CommonOpenOrClose(15, !isOpenBVersion ? FLAG_OPEN : FLAG_CLOSE);
                break;
            case R.id.iv_lz_txfwf_switch:   // 拉趴 通讯服务费
                if (TextUtils.equals(ACTIVATED, lzTxFlag)) {
                    setLzTxRate(FLAG_CLOSE);
                } else {
                    showSetLzTxRatePopup(FLAG_OPEN);
                }
                break;
            case R.id.rl_lz_txfwf_rate: // 拉趴 服务费费率选择
                showSetLzTxRatePopup(TextUtils.isEmpty(lzTxRate) ? FLAG_OPEN : FLAG_UPDATE);
                break;
            case R.id.tv_lz_confirm_seconds_to: // 拉趴 秒到成本价 提交
                if (TextUtils.isEmpty(et_lz_seconds_to.getText())) {
                    Toast.makeText(this, "秒到服务费成本值不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                lzSecondsToValue = et_lz_seconds_to.getText().toString();
                setLzSecondsToRate(lzSecondsToValue);
                break;
            case R.id.iv_yxb_tjfc_switch:    // 优选版提价分成
                if (TextUtils.equals(ACTIVATED, yxbTjfcFlag)) {
                    setYXBTjfcRate(FLAG_CLOSE);
                } else {
                    showSetYXBTjfcRatePop(FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb_tjfc_switch:    // 转让提价分成
                if (TextUtils.equals(ACTIVATED, ysbTjfcFlag)) {
                    setYSBTjfcRate(FLAG_CLOSE);
                } else {
                    showSetYSBTjfcRatePop(FLAG_OPEN);
                }
                break;
            case R.id.rl_yxb_tjfc_rate:   // 通讯服务费提价分成  优选版
                showSetYXBTjfcRatePop(TextUtils.isEmpty(yxbTjfcRate) ? FLAG_OPEN : FLAG_UPDATE);
                break;
            case R.id.rl_ysb_tjfc_rate: // 通讯服务费提价分成  转让
                showSetYSBTjfcRatePop(TextUtils.isEmpty(ysbTjfcRate) ? FLAG_OPEN : FLAG_UPDATE);
                break;
            case R.id.iv_ysb_20q4_1_open:
                if (TextUtils.equals(ACTIVATED, ysb20Q4Flag1)) {
                    CommonOpenOrClose(20, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(20, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb_20q4_2_open:
                if (TextUtils.equals(ACTIVATED, ysb20Q4Flag2)) {
                    CommonOpenOrClose(21, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(21, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb_20q4_3_open:
                if (TextUtils.equals(ACTIVATED, ysb20Q4Flag3)) {
                    CommonOpenOrClose(22, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(22, FLAG_OPEN);
                }
                break;
            case R.id.iv_service_type_openclosed:
                CommonOpenOrClose(23, TextUtils.equals(serviceTypeFlag, ACTIVATED) ? FLAG_CLOSE : FLAG_OPEN);
                break;
            case R.id.iv_yxb2021q1_cusmachine_open:   // 优选版  21Q1  通讯服务费有效激活定制机
                if (TextUtils.equals(ACTIVATED, yxb2021Q1EffFlag)) {
                    CommonOpenOrClose(24, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(24, FLAG_OPEN);
                }
                break;
            case R.id.iv_yxb2021q1_selfmachine_open:   // 优选版  21Q1  通讯服务费有效激活自购机
                if (TextUtils.equals(ACTIVATED, yxb2021Q1EffXJFlag)) {
                    CommonOpenOrClose(25, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(25, FLAG_OPEN);
                }
                break;
            case R.id.iv_yxb2021q1_monthtrans_open:   // 优选版  21Q1  通讯服务费自购机月度交易奖励
                if (TextUtils.equals(ACTIVATED, yxb2021Q1MonthFlag)) {
                    CommonOpenOrClose(26, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(26, FLAG_OPEN);
                }
                break;
            case R.id.iv_yxb2021q1_halfyeartrans_open:   // 优选版  21Q1  通讯服务费自购机半年度交易奖励
                if (TextUtils.equals(ACTIVATED, yxb2021Q1HalfYearFlag)) {
                    CommonOpenOrClose(27, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(27, FLAG_OPEN);
                }
                break;
            case R.id.iv_yxb2021q1_acterm_open:   // 优选版  21Q1  通讯服务费有效活动机具奖励
                if (TextUtils.equals(ACTIVATED, yxb2021Q1ActTermFlag)) {
                    CommonOpenOrClose(28, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(28, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb2021q1_monthtrans_open:   // 转让  21Q1  通讯服务费自购机月度交易奖励
                if (TextUtils.equals(ACTIVATED, ysb2021Q1MonthFlag)) {
                    CommonOpenOrClose(29, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(29, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb2021q1_halfyeartrans_open:   // 转让  21Q1  通讯服务费自购机半年度交易奖励
                if (TextUtils.equals(ACTIVATED, ysb2021Q1HalfYearFlag)) {
                    CommonOpenOrClose(30, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(30, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb2021q1_acterm_open:   // 转让  21Q1  通讯服务费有效活动机具奖励
                if (TextUtils.equals(ACTIVATED, ysb2021Q1ActTermFlag)) {
                    CommonOpenOrClose(31, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(31, FLAG_OPEN);
                }
                break;
            case R.id.iv_dispatchset_openclosed:
                CommonOpenOrClose(32, TextUtils.equals(dispatchSetFlag, ACTIVATED) ? FLAG_CLOSE : FLAG_OPEN);
                break;
            case R.id.iv_limitAmountSet_openclosed:
                CommonOpenOrClose(33, TextUtils.equals(limitAmountSetFlag, ACTIVATED) ? FLAG_CLOSE : FLAG_OPEN);
                break;
            case R.id.iv_ysb2021q4A_cusmachine_open:   // 转让  21Q4A  通讯服务费有效激活定制机
                if (TextUtils.equals(ACTIVATED, ysb2021Q4AActFlag)) {
                    CommonOpenOrClose(34, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(34, FLAG_OPEN);
                }
                break;
            case R.id.iv_ysb2021q4A_halfyeartrans_open:   // 转让  21Q4A  通讯服务费自购机半年度交易奖励
                if (TextUtils.equals(ACTIVATED, ysb2021Q4HalfYearATransFlag)) {
                    CommonOpenOrClose(35, FLAG_CLOSE);
                } else {
                    CommonOpenOrClose(35, FLAG_OPEN);
                }
                break;
            // Q4A platform fee: an ACTIVATED flag closes it straight away. Otherwise the numeric
            // input popup opens, bounded by the min and max percent loaded from the query.
            case R.id.iv_ysb2021q4A_ppyyf_switch:   // Q4A 平台运营费
                if (TextUtils.equals(ACTIVATED, q4APtyyfFlag)) {
                    set2021Q4PtyyfRate(FLAG_CLOSE);
                } else {
                    showPopupwindow(0, FLAG_OPEN, ysb21Q4AbusiPercentMin, ysb21Q4AbusiPercentMax);
                }
                break;
            case R.id.rl_ysb2021q4A_ppyyf_rate:
                // These Q4A rows decide O or U by whether the flag is empty, not by whether a rate
                // exists. A flag of "未开通" is non-empty, so tapping the row then sends U.
                showPopupwindow(0, TextUtils.isEmpty(q4APtyyfFlag) ? FLAG_OPEN : FLAG_UPDATE, ysb21Q4AbusiPercentMin, ysb21Q4AbusiPercentMax);
                break;
            case R.id.iv_ysb2021q4A_jjdzj_switch:   // Q4A 经纪定制机
                if (TextUtils.equals(ACTIVATED, q4AJjdzzFlag)) {
                    set2021Q4AJjdzjRate(FLAG_CLOSE);
                } else {
                    showPopupwindow(1, FLAG_OPEN, ysb21Q4AcommdAmtMin, ysb21Q4AcommdAmtMax);
                }
                break;
            case R.id.rl_ysb2021q4A_jjdzj_rate:
                showPopupwindow(1, TextUtils.isEmpty(q4AJjdzzFlag) ? FLAG_OPEN : FLAG_UPDATE, ysb21Q4AcommdAmtMin, ysb21Q4AcommdAmtMax);
                break;
            // The self-owned-machine rate uses the list picker fed by type-9 rates rather than
            // free input.
            case R.id.iv_ysb2021q4A_jjzbj_switch:   // Q4A 经纪自备机
                if (TextUtils.equals(ACTIVATED, q4AJjzbjFlag)) {
                    set2021Q4AJjzbjRate(FLAG_CLOSE);
                } else {
                    showSet2021Q4APopup("通讯奖励自备机设置", FLAG_OPEN);
                }
                break;
            case R.id.rl_ysb2021q4A_jjzbj_rate:
                showSet2021Q4APopup("通讯奖励自备机设置", TextUtils.isEmpty(q4AJjzbjFlag) ? FLAG_OPEN : FLAG_UPDATE);
                break;

        }
    }

    /**
     * Free-input dialog for the transfer-version mark-up share. It stays open on invalid input and
     * closes only when a value of at most 50 is accepted, then sends the request with the given
     * flag.
     */
    private void showSetYSBTjfcRatePop(final String flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_input_percent, null);
        EditText finalEditText = (EditText) contentView.findViewById(R.id.et_percent);
        TextView finalButton = (TextView) contentView.findViewById(R.id.btn_confirm);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        // Pre-fills the field with the current rate without its percent sign, so "12.5%" shows as
        // "12.5".
        finalEditText.setText(ysbTjfcRate == null ? "" : ysbTjfcRate.replace("%", ""));
        finalButton.setOnClickListener(view -> {
            String input_content = finalEditText.getText().toString();
            if(!TextUtils.isEmpty(input_content)){
                // An accepted input is turned into both forms. For example, "12.5" becomes the
                // label "12.5%" and the sent value "0.125", computed by percentToDouble.
                double input_num = Double.parseDouble(input_content);
                if(input_num<=50){
                    dialog.dismiss();
                    selectRate_ysb_tjfc_show = input_content + "%";
                    selectRate_ysb_tjfc = "" + percentToDouble(selectRate_ysb_tjfc_show);
                    setYSBTjfcRate(flag);
                }else {
                    Toast.makeText(this,"A版提价分成比例范围为0-50",Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(this,"A版提价分成比例不能为空",Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog and rules for the optimised-version mark-up share, ending in setYXBTjfcRate and
     * status 18.
     */
    private void showSetYXBTjfcRatePop(final String flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_input_percent, null);
        EditText finalEditText = (EditText) contentView.findViewById(R.id.et_percent);
        TextView finalButton = (TextView) contentView.findViewById(R.id.btn_confirm);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        finalEditText.setText(yxbTjfcRate == null ? "" : yxbTjfcRate.replace("%", ""));
        finalButton.setOnClickListener(view -> {
            String input_content = finalEditText.getText().toString();
            if(!TextUtils.isEmpty(input_content)){

                double input_num = Double.parseDouble(input_content);
                if(input_num<=50){
                    dialog.dismiss();
                    selectRate_yxb_tjfc_show = input_content + "%";
                    selectRate_yxb_tjfc = "" + percentToDouble(selectRate_yxb_tjfc_show);
                    setYXBTjfcRate(flag);
                }else {
                    Toast.makeText(this,"A版提价分成比例范围为0-50",Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(this,"A版提价分成比例不能为空",Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * One-layer picker over the LZ fee list, pre-selecting the current rate. Cancelling clears
     * only the sent value, not the display label.
     */
    private void showSetLzTxRatePopup(final String flag) {
        ArrayList<String> currentRates = new ArrayList<>();
        currentRates.add(lzTxRate);
        ArrayList<List<String>> data = new ArrayList<>();
        data.add(list_lz_tx);
        showSetAndModifyPopup("通讯服务费", TextUtils.equals(flag, FLAG_UPDATE), currentRates, data, new PopCallbackListener() {
            @Override
            public void onNext(int layer,int position, String result) {
                selectRate_lz_tx_show = result;
                selectRate_lz_tx = "" + percentToDouble(result);
            }

            @Override
            public void onCompleted() {
                setLzTxRate(flag);
            }

            @Override
            public void onCancel() {
                selectRate_lz_tx = "";
            }
        });
    }

    /**
     * One-layer picker for the Q4A self-owned-machine rate. The title is passed in, and completion
     * sends status 38.
     */
    private void showSet2021Q4APopup(String title, final String flag) {
        ArrayList<String> currentRates = new ArrayList<>();
        currentRates.add(q4AJjzbjRate);
        ArrayList<List<String>> data = new ArrayList<>();
        data.add(list_ysb_txfzbj);
        showSetAndModifyPopup(title, TextUtils.equals(flag, FLAG_UPDATE), currentRates, data, new PopCallbackListener() {

            @Override
            public void onNext(int layer, int position, String result) {
                selectRate_q4AJjzbj_show = result;
                selectRate_q4AJjzbj = "" + percentToDouble(result);
            }

            @Override
            public void onCompleted() {
                set2021Q4AJjzbjRate(flag);
            }

            @Override
            public void onCancel() {
                selectRate_q4AJjzbj = "";
            }
        });

    }

    /**
     * Numeric input popup for the two bounded Q4A settings. popuFlag 0 is the platform fee in
     * percent, and 1 is the custom-machine reward in yuan. flag is the O or U passed on to the set
     * method on submit.
     */
    private void showPopupwindow(int popuFlag, String flag, String limitDown, String limitUp) {
        // 一个自定义的布局，作为显示的内容
        View contentView1 = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_set_miaojie, null);
        // Assigned to the field so onSuccess cases 36 and 37 can dismiss it after a successful
        // save. Each call replaces the previous reference.
        popuWindow1 = new PopupWindow(contentView1);
        popuWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is taken from screen height. For example, a 2000 px tall screen gives an 800
        // px wide popup, and the height wraps its content.
        popuWindow1.setWidth((int) (Screenheigth * 0.4));
        ColorDrawable cd = new ColorDrawable(0x00);
        popuWindow1.setBackgroundDrawable(cd);
        changeAlpha(0.5f);
        popuWindow1.setOutsideTouchable(true);//点击再外部是否消失。
        popuWindow1.setFocusable(true);
        //这种方式，view控制PopupWindow的显示位置
        popuWindow1.showAtLocation(((View) ll_parent.getParent()), Gravity.CENTER, 0, 0);
        popuWindow1.update();

        TextView tv_title = (TextView) contentView1.findViewById(R.id.tv_title);
        TextView tv_limit = (TextView) contentView1.findViewById(R.id.tv_limit);
        TextView tv_desc = (TextView) contentView1.findViewById(R.id.tv_desc);
        TextView tv_tip = (TextView) contentView1.findViewById(R.id.tv_tip);
        TextView tv_submit = (TextView) contentView1.findViewById(R.id.tv_submit);
        CustomKeyboardEditText et_pecent = (CustomKeyboardEditText) contentView1.findViewById(R.id.et_pecent);
        // Undoes the 0.5 dimming set by changeAlpha on every close, whether from outside touch,
        // back or onSuccess, and resets the custom keyboard field's mode.
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                et_pecent.setAddOrPlus(false);
                changeAlpha(1f);
            }
        });

        // The range line is hidden when either bound is missing. Submit checks only the bounds that are present.
        if (TextUtils.isEmpty(limitDown) || TextUtils.isEmpty(limitUp)) {
            tv_limit.setVisibility(View.GONE);
        }

        // Only flags 0 and 1 set labels. Any other value leaves the layout's default texts, and
        // submit does nothing beyond the range check.
        if (popuFlag == 0) {
            tv_title.setText("平台运营费");
            tv_desc.setText("提示：请输入下级的平台运营收益比例");
            tv_limit.setText("可输入范围（" + limitDown + "%-" + limitUp + "%)");
            tv_tip.setText("%");
        } else if (popuFlag == 1) {
            tv_title.setText("通讯费奖励定制机");
            tv_desc.setText("提示：请输入下级的通讯费奖励金额");
            tv_limit.setText("可输入范围（" + limitDown + "元-" + limitUp + "元)");
            tv_tip.setText("元");
        }

        // Keeps submit enabled only while the field has text and moves the cursor to the end after
        // every change. The try guards setSelection against failures.
        et_pecent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (TextUtils.isEmpty(charSequence)) {
                    tv_submit.setEnabled(false);
                } else {
                    LogUtil.e("popup", "onTextChanged===" + charSequence + "===" + et_pecent.getText().toString());
                    tv_submit.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable charSequence) {

                try {
                    et_pecent.setSelection(et_pecent.getText().toString().length());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Parses the text as a double and checks it only against the bounds that are present. Any
        // value outside them shows the range text as a toast and leaves the popup open.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputContent = et_pecent.getText().toString();
                double inputNum = Double.parseDouble(inputContent);
                // For example, with limits "1" and "5", an input of "6" fails the upper check and
                // "0.5" fails the lower one, while "3" passes.
                if ((!TextUtils.isEmpty(limitUp) && inputNum > Double.parseDouble(limitUp)) || (!TextUtils.isEmpty(limitDown) && inputNum < Double.parseDouble(limitDown))) {
                    showToast(tv_limit.getText().toString(), false);
                } else {
                    // The fee is sent as a fraction: "3.5" becomes "3.5%" and then 0.035. The
                    // reward amount is sent exactly as typed. The popup closes later, in
                    // onSuccess.
                    if (popuFlag == 0) {
                        selectRate_q4APtyyf_show = inputContent + "%";
                        selectRate_q4APtyyf = "" + percentToDouble(selectRate_q4APtyyf_show);
                        set2021Q4PtyyfRate(flag);
                    } else if (popuFlag == 1) {
                        selectRate_q4AJjdzz_show = inputContent;
                        selectRate_q4AJjdzz = inputContent;
                        set2021Q4AJjdzjRate(flag);
                    }
                }
            }
        });

    }

    /**
     * One-layer picker for the pass setting. OK calls setDbRate with the flag the caller chose,
     * and cancelling clears only the pending value.
     */
    private void showSetDBRatePopup(final String flag) {
        ArrayList<String> currentRates = new ArrayList<>();
        currentRates.add(dbfxRate);
        ArrayList<List<String>> data = new ArrayList<>();
        data.add(list_db);
        showSetAndModifyPopup("达标设置", TextUtils.equals(flag, FLAG_UPDATE), currentRates, data, new PopCallbackListener() {
            @Override
            public void onNext(int layer, int position, String result) {
                selectrate_db_show = result;
                selectrate_db = "" + percentToDouble(result);
            }

            @Override
            public void onCompleted() {
                setDbRate(flag);
            }

            @Override
            public void onCancel() {
                selectrate_db = "";
            }

        });
    }

    /**
     * One-layer picker over list_tx, the same rates as the mark-up list. Completion sends status
     * 13 through setTxRate.
     */
    private void showSetTXRatePopup(final String flag) {
        ArrayList<String> currentRates = new ArrayList<>();
        currentRates.add(tx_rate);
        ArrayList<List<String>> data = new ArrayList<>();
        data.add(list_tx);
        showSetAndModifyPopup("通讯服务费", TextUtils.equals(flag, FLAG_UPDATE), currentRates, data, new PopCallbackListener() {
            @Override
            public void onNext(int payer,int position, String result) {
                selectrate_tx_show = result;
                selectrate_tx = "" + percentToDouble(result);
            }

            @Override
            public void onCompleted() {
                setTxRate(flag);
            }

            @Override
            public void onCancel() {
                selectrate_tx = "";
            }

        });
    }

    /**
     * Two-layer picker. Layer 0 shows type-2 rates and layer 1 shows type-3 rates, and onNext
     * stores each pick by layer. OK appears only on layer 1, so both values are set before
     * serJhRate sends them together. The current pair pre-selects each layer.
     */
    private void showSetJhRatePopup(final String flag) {
        ArrayList<String> currentRates = new ArrayList<>();
        currentRates.add(dzj_rate);
        currentRates.add(fdzj_rate);
        ArrayList<List<String>> data = new ArrayList<>();
        data.add(list_jh_dzj);
        data.add(list_jh_fdzj);
        showSetAndModifyPopup("激活定制终端设置",TextUtils.equals(flag, FLAG_UPDATE), currentRates, data, new PopCallbackListener() {
            @Override
            public void onNext(int layer,int position, String result) {
                switch (layer) {
                    case 0:
                        select_dzj_rate_show = result;
                        select_dzj_rate = "" + percentToDouble(result);
                        break;
                    case 1:
                        select_fdzj_rate_show = result;
                        select_fdzj_rate = "" + percentToDouble(result);
                        break;
                }
            }

            @Override
            public void onCompleted() {
                serJhRate(flag);
            }

            @Override
            public void onCancel() {
                select_dzj_rate = "";
                select_fdzj_rate = "";
            }

        });
    }

    /**
     * One-layer picker for profit share. Profit pre-selects the current entry, so OK is enabled at
     * once when the current rate is in list_fenrun.
     */
    private void showSetFenrunPopup(final String flag) {
        ArrayList<String> currentProfit = new ArrayList<>();
        currentProfit.add(Profit);
        ArrayList<List<String>> profitData = new ArrayList<>();
        profitData.add(list_fenrun);
        showSetAndModifyPopup("分润设置", TextUtils.equals(flag, FLAG_UPDATE), currentProfit, profitData, new PopCallbackListener() {

            @Override
            public void onNext(int layer,int position, String result) {
                selectrate_fenrun_show = result;
                selectrate_fenrun = "" + percentToDouble(result);
            }

            @Override
            public void onCompleted() {
                setFenrunRate(flag);
            }

            @Override
            public void onCancel() {
                selectrate_fenrun = "";
            }
        });
    }

    /**
     * Picker for generic policy items of types 3 and 4. The second layer is offered only when
     * getRateList2 is non-null, and the current contents pre-select each layer.
     */
    private void showSetFenrunPopup2(MiaojieCommEntry.SwitchListBean itemBean) {
        // Picks are written to a fresh bean carrying only the code and name, so cancelling leaves
        // the displayed item unchanged. The request is sent from this copy.
        MiaojieCommEntry.SwitchListBean tempBean = new MiaojieCommEntry.SwitchListBean();
        tempBean.setSwitchCode(itemBean.getSwitchCode());
        tempBean.setName(itemBean.getName());
        ArrayList<String> currentProfit = new ArrayList<>();
        currentProfit.add(itemBean.getContent1());
        if (!TextUtils.isEmpty(itemBean.getContent2())) {
            currentProfit.add(itemBean.getContent2());
        }
        ArrayList<List<String>> profitData = new ArrayList<>();
        profitData.add(itemBean.getRateList());
        if (itemBean.getRateList2() != null) {
            profitData.add(itemBean.getRateList2());
        }
        if (profitData.size() == 0) {
            showToast("暂无数据", false);
            return;
        }
        showSetAndModifyPopup(tempBean.getName() + "设置", false, currentProfit, profitData, new PopCallbackListener() {

            @Override
            public void onNext(int layer, int position, String result) {
                if (layer == 0) {
                    tempBean.setContent1(result);
                } else {
                    tempBean.setContent2(result);
                }
            }

            // Completing the picker always enables the switch, since content "1" is sent with the
            // chosen values. The success reply then reloads the screen.
            @Override
            public void onCompleted() {
                tempBean.setContent("1");
                CommonOpenOrClosePolicySetSwitch(tempBean);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Parses a percent label with the default locale's percent format. For example, "12%" gives
     * 0.12. Text without the percent suffix fails to parse and yields NaN, which callers turn into
     * the string "NaN".
     */
    private double percentToDouble(String percentStr) {
        NumberFormat nf;
        try {
            nf = NumberFormat.getPercentInstance();
            Number m = nf.parse(percentStr);
            return m.doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Double.NaN;
    }

    /**
     * Single exit for fixed settings. It stores the switch number and flag that onSuccess reads
     * when the reply arrives, adds the common parameters and sends. Any value-specific parameter
     * must already have been added by the caller.
     */
    private void CommonOpenOrClose(int status, String flag) {
        Logger.i("CommonOpenOrClose", "status:" + status + " flag:" + flag);
        statu = status;
        type = flag;
        addCommonParams();
        sendRequestForCallback("agentSwitchOperationHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Sends the current user's id as "id" and the target agent's id as "agentId", together with
     * the switch number and flag stored just before.
     */
    private void addCommonParams() {
        addParams("id", "" + SfbApplication.mUser.getId());
        addParams("agentId", id);
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("status", statu + "");
        addParams("type", type);
    }

    /**
     * Generic policy request. Unlike addCommonParams, the current user's id goes out as "agentId"
     * and the target id as "id". statu and type are sent as they stand. content is the desired
     * on/off state, and content1/content2 are the values picked or typed.
     */
    private void CommonOpenOrClosePolicySetSwitch(MiaojieCommEntry.SwitchListBean itemBean) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentId", ""+SfbApplication.mUser.getId());
        addParams("id", id);
        addParams("status", statu + "");
        addParams("type", type);

        addParams("switchCode", itemBean.getSwitchCode()); // 开关代码
        addParams("content", itemBean.getContent()); // 是否开启
        addParams("content1", itemBean.getContent1()); // 用户选择或输入的内容1
        addParams("content2", itemBean.getContent2()); // 用户选择或输入的内容2
        sendRequestForCallback("policySetSwitch", R.string.progress_dialog_text_loading);
    }

    /**
     * The rate is attached only for O or U, so a close request carries no rate parameter.
     */
    private void setYSBTjfcRate(String flag) {
        // 如果是开启或修改，则设置值
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("ysbRaisePercent", selectRate_ysb_tjfc);
        }
        // Cleared right after use so a later close, or a reopen without a pick, cannot resend a
        // stale value.
        selectRate_ysb_tjfc = "";
        CommonOpenOrClose(19, flag);
    }

    private void setYXBTjfcRate(String flag) {
        // 如果是开启或修改，则设置值
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("yxbRaisePercent", selectRate_yxb_tjfc);
        }

        selectRate_yxb_tjfc = "";
        CommonOpenOrClose(18, flag);
    }

    /**
     * The amount is sent as typed and always as an update, under status 14's LZ counterpart 17.
     */
    private void setLzSecondsToRate(String lzSecondsToValue) {
        addParams("nakedServAmt", lzSecondsToValue);
        CommonOpenOrClose(17, FLAG_UPDATE);
    }

    /**
     * Same pattern as the other rated setters: attach the pending value for O or U, clear it, then
     * send status 16.
     */
    private void setLzTxRate(String flag) {
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("nakedServicePercent", selectRate_lz_tx);
        }

        selectRate_lz_tx = "";
        CommonOpenOrClose(16, flag);
    }

    /**
     * Attaches the fraction computed in showPopupwindow, for example 0.035, and sends status 36.
     */
    private void set2021Q4PtyyfRate(String flag) {
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("ysb21Q4AbusiPercent", selectRate_q4APtyyf);
        }

        selectRate_q4APtyyf = "";
        CommonOpenOrClose(36, flag);
    }

    /**
     * Attaches the raw yuan amount typed in showPopupwindow and sends status 37.
     */
    private void set2021Q4AJjdzjRate(String flag) {
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("ysb21Q4AcommdAmt", selectRate_q4AJjdzz);
        }

        selectRate_q4AJjdzz = "";
        CommonOpenOrClose(37, flag);
    }

    /**
     * Attaches the list picker's converted rate and sends status 38.
     */
    private void set2021Q4AJjzbjRate(String flag) {
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("ysb21Q4AcommzPercent", selectRate_q4AJjzbj);
        }

        selectRate_q4AJjzbj = "";
        CommonOpenOrClose(38, flag);
    }

    /**
     * Both layers go out together as "percent" and "cryMachPercent", then both pending values are
     * cleared before status 2 is sent.
     */
    private void serJhRate(String flag) {
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("percent", select_dzj_rate);
            addParams("cryMachPercent", select_fdzj_rate);
        }
        select_fdzj_rate = "";
        select_dzj_rate = "";
        CommonOpenOrClose(2, flag);
    }

    /**
     * Any flag other than C attaches the profit rate, so both O and U carry it.
     */
    private void setFenrunRate(String flag) {
        if (!TextUtils.equals(flag, FLAG_CLOSE)) {
            addParams("percent", selectrate_fenrun);
        }
        selectrate_fenrun = "";
        CommonOpenOrClose(1, flag);
    }

    /**
     * Attaches "servicePercent" for O or U and sends status 13.
     */
    private void setTxRate(String flag) {
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("servicePercent", selectrate_tx);
        }
        selectrate_tx = "";
        CommonOpenOrClose(13, flag);
    }

    /**
     * Sends the typed amount as "servAmt" with U under status 14. The confirm click has already
     * rejected empty text.
     */
    private void setSecondsToRate(String secondsToValue) {
        addParams("servAmt", secondsToValue);
        CommonOpenOrClose(14, FLAG_UPDATE);
    }

    /**
     * The pass setting sends its rate under the same "percent" key used by profit share,
     * distinguished only by status 3.
     */
    private void setDbRate(String flag) {
        if (TextUtils.equals(flag, FLAG_OPEN) || TextUtils.equals(flag, FLAG_UPDATE)) {
            addParams("percent", selectrate_db);
        }
        selectrate_db = "";
        CommonOpenOrClose(3, flag);
    }

    /**
     * Contract used by showSetAndModifyPopup. onNext reports each layer's pick, including the
     * final one just before onCompleted. onCancel runs only when the popup closes without an item
     * advance, OK or back.
     */
    public interface PopCallbackListener {
        void onNext(int layer, int position, String result);

        void onCompleted();

        void onCancel();
    }

    /**
     * Keeps an amount field in the isOnlyPointNumber form and ties its confirm button to non-empty
     * text. The oldValue argument is not stored.
     */
    public class MyTextWatcher implements TextWatcher {
        private EditText mCurView;
        private TextView mCurTextView;
        private int selectionStart;
        private int selectionEnd;

        public MyTextWatcher(EditText editText, TextView tv_comfirm, String oldValue) {
            mCurView = editText;
            mCurTextView = tv_comfirm;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enabling follows emptiness alone, so any non-empty text, even the saved value, lets
            // the user confirm.
            mCurTextView.setEnabled(!TextUtils.isEmpty(s));
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor span is read after the edit, so selectionStart - 1 is the character just
            // typed.
            selectionStart = mCurView.getSelectionStart();
            selectionEnd = mCurView.getSelectionEnd();
            // 不符合金额格式时删掉刚输入的字符，光标移到最后
            if (!isOnlyPointNumber(mCurView.getText().toString())) {
                if (s.length() <= 0) {
                    return;
                } else {
                    // For example, typing "1" after "5.25" gives "5.251" with the cursor at 5.
                    // delete(4, 5) removes the "1", and setText reruns the watchers on the valid
                    // "5.25" before the cursor moves to the end.
                    s.delete(selectionStart - 1, selectionEnd);
                    mCurView.setText(s);
                    mCurView.setSelection(s.length());
                }
            }
        }
    }

    /**
     * Starts the picker at layer 0. data holds one choice list per layer, and currentRates holds
     * the current value per layer for pre-selection.
     */
    private void showSetAndModifyPopup(String title, boolean modify, final ArrayList<String> currentRates, final ArrayList<List<String>> data, final PopCallbackListener callback) {
        showSetAndModifyPopup(title, modify, currentRates, data, callback, 0);
    }

    /**
     * Builds one layer as a bottom popup. A click on an item in a non-final layer reports it and
     * opens the next layer. On the final layer an item click only selects, and OK reports and
     * completes. Each layer is a new popup; currentRates carries the picks across forward and back
     * moves.
     */
    private void showSetAndModifyPopup(String title, boolean modify, final ArrayList<String> currentRates, final ArrayList<List<String>> data, final PopCallbackListener callback, final int layer) {
        // A missing or too short data list shows a toast and returns before any popup or callback,
        // so no onCancel runs.
        if (data == null || data.size() < layer + 1) {
            Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> mData = data.get(layer);
        // Layers without a current value use "", which matches no entry, so nothing is
        // pre-selected and OK stays disabled.
        String currentRate = currentRates.size() >= (layer + 1) ? currentRates.get(layer) : "";

        DisplayUtil.hideKeyboard(et_secendto);
        View contentView1 = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popuwindow_rate_modify, null);

        TextView tv_rateset_title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView1.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        Button back = (Button) contentView1.findViewById(R.id.back);

        // This local popup shadows the popuWindow1 field, so onSuccess dismissal only ever affects
        // the input popup from showPopupwindow.
        final PopupWindow popuWindow1 = new PopupWindow(contentView1, ScreenWidth, (int) (Screenheigth * 0.5));

        ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow1.setBackgroundDrawable(cd);
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);//点击再外部是否消失。
        popuWindow1.setFocusable(true);

        //这种方式，view控制PopupWindow的显示位置
        popuWindow1.showAtLocation(((View) ll_parent.getParent()), Gravity.BOTTOM, 0, 0);

        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow1.dismiss();
            }
        });

        tv_rateset_title.setText(title);

        btn_ok.setText(modify ? "修改" : "确定");

        // OK starts disabled and is enabled by a pre-selected match or by an item click, so
        // currentChose is never -1 when OK runs.
        btn_ok.setEnabled(false);

        // On non-final layers OK is hidden, because choosing an item moves forward. For example,
        // with two layers OK appears only on layer 1.
        if (data.size() > layer + 1) {
            btn_ok.setVisibility(View.GONE);
        }

        if (layer > 0) {
            back.setVisibility(View.VISIBLE);
        }
        final RateSetAdapter adapter = new RateSetAdapter(this, false);
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        // Defaults to true so outside touches and the close button count as cancel. Forward, OK
        // and back set it false before dismissing so their own dismissal does not fire onCancel.
        final AtomicBoolean callCancel = new AtomicBoolean(true);
        // Index of the selected entry on this layer. It is -1 until a pre-selection or a click
        // sets it, and back checks it before storing a value.
        final AtomicInteger currentChose = new AtomicInteger(-1);
        for (int i = 0; i < mData.size(); i++) {
            String item = mData.get(i);
            RateBean bean;
            // Matches by exact string. For example, a current rate "12%" pre-selects the "12%"
            // entry but not "12.0%".
            if (TextUtils.equals(item, currentRate)) {
                bean = new RateBean(item, true);
                btn_ok.setEnabled(true);
                currentChose.set(i);
            } else {
                bean = new RateBean(item, false);
            }
            bean_list.add(bean);
        }
        adapter.setList(bean_list);
        lv_rate.setAdapter(adapter);
        lv_rate.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Marks the clicked row as the only selected one and redraws the list before deciding
        // whether to advance or simply arm OK.
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RateBean rateBean : bean_list) {
                    rateBean.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();

                // On an intermediate layer the pick is reported at once, stored as that layer's
                // current value, and the next layer opens with it. currentRates must already have
                // an entry at this index for set to succeed.
                if (data.size() > layer + 1) {
                    callCancel.set(false);
                    popuWindow1.dismiss();
                    if (callback != null) {
                        callback.onNext(layer, position, bean_list.get(position).getRate());
                        // 设置当前选中的值
                        currentRates.set(layer, bean_list.get(position).getRate());
                        showSetAndModifyPopup(title, modify, currentRates, data, callback,layer + 1);
                    }
                } else {
                    currentChose.set(position);
                    btn_ok.setEnabled(true);
                }
            }
        });

        popuWindow1.update();
        // Restores full opacity on every close and reports a cancel only when no forward, OK or
        // back action claimed the dismissal.
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
                if (callCancel.get()) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }
        });
        // Reports the final layer's pick and then completion, in that order, because onCompleted
        // handlers send the value that onNext just stored.
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                callCancel.set(false);
                popuWindow1.dismiss();
                if (callback != null) {
                    callback.onNext(layer, currentChose.get(), bean_list.get(currentChose.get()).getRate());
                    callback.onCompleted();
                }
            }
        });
        // Saves this layer's selection into currentRates, appending if the list is too short, and
        // reopens the previous layer. Layer 0 reopens itself, since the index never goes below 0.
        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                callCancel.set(false);
                popuWindow1.dismiss();
                if (currentChose.get()>=0) {
                    if (currentRates.size() > layer) {
                        currentRates.set(layer, bean_list.get(currentChose.get()).getRate());
                    } else {
                        currentRates.add(bean_list.get(currentChose.get()).getRate());
                    }
                }
                // 上一个界面
                showSetAndModifyPopup(title, modify, currentRates, data, callback, layer - 1 < 0 ? 0 : layer - 1);
            }
        });
    }


    /**
     * Renders each generic policy as a name plus a column of child rows built by addChildLayout
     * from its switch list.
     */
    private class PolicyAdapter extends BaseQuickAdapter<MiaojieCommEntry, BaseViewHolder> {

        public PolicyAdapter() {
            super(R.layout.item_policy_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MiaojieCommEntry item) {
            // addChildLayout appends rows to ll_item on every bind. With recycling off, a holder
            // is not reused for another item, so rows from one policy are not carried into
            // another.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_policyName, item.getPolicyName());
            LinearLayout llItem = helper.getView(R.id.ll_item);
            List<MiaojieCommEntry.SwitchListBean> switchList = item.getSwitchList();
            addChildLayout(llItem, switchList);
        }
    }

    /**
     * Builds one row per switch by its type code: 1 is a switch, 2 a switch with text input, 3 a
     * switch with a rate, and 4 a switch with a rate pair. Rows with any other type are skipped.
     * Every built row gets its name, and, if its layout has one, a switch icon.
     */
    private void addChildLayout(LinearLayout llItem, List<MiaojieCommEntry.SwitchListBean> switchList) {
        if (switchList == null || switchList.size() == 0) return;
        for (int i = 0; i < switchList.size(); i++) {
            View view_type = null;
            final MiaojieCommEntry.SwitchListBean itemBean = switchList.get(i);
            if (TextUtils.equals("1", switchList.get(i).getType())) { //开关型
                view_type = LayoutInflater.from(MiaoJieSetNewActivity1.this).inflate(R.layout.item_policy_childadapter_type1, null);
            } else if (TextUtils.equals("2", switchList.get(i).getType())) { // 开关+ 文本输入型
                // Text rows show the stored content1 and the placeholder. The typed text is
                // written back into the item bean as it changes, so confirm sends the latest text.
                view_type = LayoutInflater.from(MiaoJieSetNewActivity1.this).inflate(R.layout.item_policy_childadapter_type2, null);
                EditText et_content = (EditText) view_type.findViewById(R.id.et_content);
                et_content.setHint(itemBean.getPlaceHolder());

                et_content.setText(itemBean.getContent1());
                TextView tv_comfirm = (TextView) view_type.findViewById(R.id.tv_comfirm);
                // Keeps confirm enabled only while the field has text, and mirrors the text into
                // content1 on every change.
                et_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (TextUtils.isEmpty(s.toString())) {
                            tv_comfirm.setEnabled(false);
                        } else {
                            tv_comfirm.setEnabled(true);
                        }
                        itemBean.setContent1(s.toString());
                    }
                });
                // Confirm turns the switch on with the typed value. Empty text shows the item's
                // own prompt instead of sending.
                tv_comfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(et_content.getText())) {
                            showToast(itemBean.getShowPlaceHolder(), false);
                            return;
                        }
                        itemBean.setContent("1");
                        CommonOpenOrClosePolicySetSwitch(itemBean);
                    }
                });
            } else if (TextUtils.equals("3", itemBean.getType())) {   // 开关+ 费率选择
                // Rate rows show content1 and open the picker on tap. The picker works on a copy,
                // so the row changes only after the re-query.
                view_type = LayoutInflater.from(MiaoJieSetNewActivity1.this).inflate(R.layout.item_policy_childadapter_type3, null);
                TextView tv_content_rate = (TextView) view_type.findViewById(R.id.tv_content_rate);
                tv_content_rate.setText(itemBean.getContent1());
                view_type.findViewById(R.id.rl_content1_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSetFenrunPopup2(itemBean);
                    }
                });
            } else if (TextUtils.equals("4", itemBean.getType())) {    // 开关+ 费率组选择
                // Pair rows show "content1/content2", for example "10%/20%", and tapping opens the
                // two-layer picker when the item has a second list.
                view_type = LayoutInflater.from(MiaoJieSetNewActivity1.this).inflate(R.layout.item_policy_childadapter_type4, null);
                TextView tv_content2_rate = (TextView) view_type.findViewById(R.id.tv_content2_rate);
                tv_content2_rate.setText(String.format("%1$s/%2$s", itemBean.getContent1(), itemBean.getContent2()));
                view_type.findViewById(R.id.rl_content2_rate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSetFenrunPopup2(itemBean);
                    }
                });
            }

            if (view_type != null) {
                TextView tvName1 = (TextView) view_type.findViewById(R.id.tv_name);
                tvName1.setText(itemBean.getName());
                ImageView iv_openclosed = (ImageView) view_type.findViewById(R.id.iv_openclosed);
                if (iv_openclosed != null) {
                    // 判断当前结果值是否是开启
                    setUIWithStatus2(itemBean.getContent(), iv_openclosed);
                    iv_openclosed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Turning on a rate-type row (3 or 4) from "0" opens the picker so a
                            // value is chosen first. Every other tap flips content on the item
                            // itself and sends it; on success initData reloads the list.
                            if (TextUtils.equals("0", itemBean.getContent()) && (TextUtils.equals("3", itemBean.getType()) || TextUtils.equals("4", itemBean.getType()))) {
                                showSetFenrunPopup2(itemBean);
                            } else {
                                itemBean.setContent(TextUtils.equals("1", itemBean.getContent()) ? "0" : "1");
                                CommonOpenOrClosePolicySetSwitch(itemBean);
                            }
                        }
                    });
                }
                llItem.addView(view_type);
            }
        }
    }
}
