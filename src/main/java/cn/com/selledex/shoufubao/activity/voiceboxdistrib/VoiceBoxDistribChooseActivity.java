/*
 * Lets the user assign terminals of one of two types to the agent passed in the intent, either by
 * entering a start and end SN or by picking terminals on a list screen. onCreate binds the views,
 * reads agentItem and fills the type list. defaultView and dealSelectStatu then keep the mode tabs
 * and texts in step with isInputSelect and selectTermType. In input mode, "next" queries the SN
 * range, and a success reply in onSuccess opens VoiceBoxDistribSetActivity; in choose mode it
 * posts the picked serials straight away. The terminal type is changed through a layered popup
 * that reports back through PopCallbackListener.
 */
package cn.com.selledex.shoufubao.activity.voiceboxdistrib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.CordListEntity;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.mcssdk.utils.LogUtil;
import com.x.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class VoiceBoxDistribChooseActivity  extends AbstractBaseActivity {

    @BindView(R.id.tv_terminal_type)
    TextView tv_terminal_type;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.tv_accountNo)
    TextView tv_accountNo;

    @BindView(R.id.tv_inputcode)
    TextView tv_inputcode;
    @BindView(R.id.tv_choosecode)
    TextView tv_choosecode;
    @BindView(R.id.ll_inputcode)
    LinearLayout ll_inputcode;
    @BindView(R.id.rl_choosecode)
    RelativeLayout rl_choosecode;
    @BindView(R.id.et_merchant_sn_start)
    EditText et_merchant_sn_start;
    @BindView(R.id.tv_list)
    TextView tv_list;//列表名称 聚合码--云音箱列表
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.et_merchant_sn_end)
    EditText et_merchant_sn_end;
    @BindView(R.id.tv_waring)
    TextView tv_waring;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Read once in initData and used only to size the popup: full width and half height.
     */
    private int ScreenWidth, Screenheigth;
    /**
     * After initData this always holds an entry of mTermType. It drives the labels, the "type"
     * request parameter and the isCode extra.
     */
    private String selectTermType;
    private AgentListEntity.ResultBeanBean.ListBean agentItem;
    private List<String> mTermType = new ArrayList<>();
    /**
     * Filled from the list screen's result in onActivityResult. It stays null until the first pick
     * and is emptied when the type changes.
     */
    List<CordListEntity.ResultBeanBean.ListBean> mSelectList;
    /**
     * True means range-input mode. It is written only by defaultView and decides which branch
     * btn_next takes.
     */
    private boolean isInputSelect=true;


    /**
     * Rewrites every type-dependent text from selectTermType, so it must run again after each
     * change of that field, as initData and onCompleted do.
     */
    private void dealSelectStatu(){
        et_merchant_sn_start.setHint("请输入"+selectTermType+"SN号");
        et_merchant_sn_end.setHint("请输入"+selectTermType+"SN号");
        tv_inputcode.setText("输入"+selectTermType);
        tv_choosecode.setText("选择"+selectTermType);
        tv_list.setText(selectTermType+"列表");
        tv_waring.setText("提示：若分配单个的"+selectTermType+"，可输入两个相同的SN号");
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // These tags are the ones passed to sendRequestForCallback in getTermList and in the
        // btn_next branch of click.
        if (tag.equals("queryJhmList")) {
            LogUtils.loge("查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            CordListEntity cordListEntity = gson.fromJson(jsonData.toString(), CordListEntity.class);
            String code = cordListEntity.getCode();
            // "0000" is treated as success; any other code only shows the response's desc.
            if (code.equals("0000")) {
                Intent intent = new Intent(this, VoiceBoxDistribSetActivity.class);
                intent.putExtra("agentItem", agentItem);
                // The SN range is read again from the fields, trimmed the same way as in
                // getTermList. termNum carries the total of the range query, even though only page
                // 1 was requested.
                intent.putExtra("startCode", et_merchant_sn_start.getText().toString().trim());
                intent.putExtra("endCode", et_merchant_sn_end.getText().toString().trim());
                // isCode is true only while the first type entry is selected. The list screen gets
                // the same flag in click.
                intent.putExtra("isCode",TextUtils.equals("聚合码",selectTermType));
                intent.putExtra("termNum",cordListEntity.getResultBean().getTotal());
                startActivity(intent);
            } else {
                showToast(cordListEntity.getDesc(), false);
            }
        }else if ("saveJhmBySn".equals(tag)){
            Gson gson=new Gson();
            BaseResponseEntity entity=gson.fromJson(jsonData.toString(),BaseResponseEntity.class);
            // Both outcomes only show desc; the boolean passed to showToast is what tells success
            // from failure.
            if (entity.getCode().equals("0000")){
                showToast(entity.getDesc(),true);
            }else {
                showToast(entity.getDesc(),false);
            }
        }
    }



    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voicebox_distrib_choose);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码云音箱分配");
        setLeftPreShow(true);
        setIvRightShow(false);
        agentItem = (AgentListEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("agentItem");
        // initData must run first so that selectTermType and the labels exist before defaultView
        // switches to input mode.
        initData();
        defaultView(true);
    }



    /**
     * Switching modes only changes the tab highlight and which panel is visible. Entered SNs and
     * mSelectList are kept across switches.
     */
    private void defaultView(boolean isinput){
        isInputSelect=isinput;
        tv_inputcode.setSelected(isinput);
        tv_choosecode.setSelected(!isinput);
        ll_inputcode.setVisibility(isinput?View.VISIBLE:View.GONE);
        rl_choosecode.setVisibility(isinput?View.GONE:View.VISIBLE);
    }

    private void initData() {
        // A null agentItem only leaves the name and account blank here. The request and
        // list-screen paths call agentItem.getId() directly, so they need it to be set.
        if (agentItem != null) {
            tv_realName.setText(agentItem.getRealName());
            tv_accountNo.setText(agentItem.getAccountNo());
        }
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
        mTermType.add("聚合码");
        mTermType.add("云音箱");
        // The first entry is the default type, so type "0" is sent until the user picks another.
        selectTermType=mTermType.get(0);
        tv_terminal_type.setText(selectTermType);
        dealSelectStatu();
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_inputcode:
                defaultView(true);
                break;
            case R.id.tv_choosecode:
                defaultView(false);
                break;
            case R.id.btn_next:
                // The two SNs are checked only for emptiness. Entering the same SN twice targets a
                // single terminal, as the warning text says.
                if (isInputSelect){
                    if (TextUtils.isEmpty(et_merchant_sn_start.getText())) {
                        showToast("请输入起始的SN", false);
                        return;
                    }
                    if (TextUtils.isEmpty(et_merchant_sn_end.getText())) {
                        showToast("请输入结尾的SN", false);
                        return;
                    }
                    getTermList(et_merchant_sn_start.getText().toString().trim(), et_merchant_sn_end.getText().toString().trim());
                }else {
                    if (mSelectList == null || mSelectList.size() == 0) {
                        showToast("请选择"+selectTermType+"列表", false);
                        return;
                    }
                    // Joins the serials with commas and no trailing comma. For example, A1, A2, A3
                    // become "A1,A2,A3".
                    StringBuffer sb=new StringBuffer();
                    for (int i=0;i<mSelectList.size();i++){
                        if (i==mSelectList.size()-1){
                            sb.append(""+mSelectList.get(i).getTermSerial());
                        }else {
                            sb.append(mSelectList.get(i).getTermSerial()+",");
                        }
                    }
                    addParams("accountNo", SfbApplication.mUser.getAccountNo());
                    addParams("agentId", agentItem.getId());
                    addParams("snList",sb.toString());
                    // "0" is sent for the first type entry and "1" for any other; getTermList uses
                    // the same mapping.
                    addParams("type", TextUtils.equals("聚合码", selectTermType)?"0":"1");
                    sendRequestForCallback("saveJhmBySn", R.string.progress_dialog_text_loading);
                }
                break;
            case R.id.tv_terminal_type:
                // Uses a single-layer popup: the currently shown type is the preselection, and
                // mTermType is layer 0. With one layer, the OK button stays visible and tapping a
                // row only marks it.
                showChoseValuePopup("终端类型", false,  Arrays.asList(new String[]{tv_terminal_type.getText().toString()}), Arrays.asList(new List[]{mTermType}), new PopCallbackListener() {
                    @Override
                    public void onNext(int position, String result) {
                        // Only stores the candidate. The label still shows the old type, so
                        // onCompleted can tell whether it changed.
                        selectTermType = result;
                    }

                    @Override
                    public void onCompleted() {
                        // A new type invalidates the earlier list pick and the entered SNs, so all
                        // of them are cleared before the label is updated.
                        if (!TextUtils.equals(selectTermType,tv_terminal_type.getText())){
                            tv_choose.setText("");
                            if (mSelectList!=null)mSelectList.clear();
                            et_merchant_sn_start.setText("");
                            et_merchant_sn_end.setText("");
                        }
                        tv_terminal_type.setText(selectTermType);
                        dealSelectStatu();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            break;
            case R.id.tv_choose:
                // Request code 1000 must match the check in onActivityResult.
                Intent intent=new Intent(this,AggCordDistribListChooseActivity.class);
                intent.putExtra("isCode",TextUtils.equals("聚合码",selectTermType));
                intent.putExtra("agentId", agentItem.getId());
                startActivityForResult(intent,1000);
                break;
        }
    }

    /**
     * Asks for the first page of 20 terminals in the range, with removeFlag "0". The reply arrives
     * in onSuccess under "queryJhmList".
     */
    private void getTermList(String startCode, String endCode) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentId", agentItem.getId());
        addParams("removeFlag", "0");
        addParams("type", TextUtils.equals("聚合码", selectTermType)?"0":"1");
        addParams("endCode", endCode);
        addParams("startCode", startCode);
        addParams("pageSize", "20");
        addParams("pageNum", "1");
        sendRequestForCallback("queryJhmList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the list screen counts, and data is then read without a
        // null check.
        if (requestCode==1000&&resultCode== Activity.RESULT_OK){
            String selectDatasSerial=data.getStringExtra("selectDatasSerial");
            // The picks arrive as a JSON string. The TypeToken keeps the element type, so the
            // items are parsed as ListBean rather than generic maps.
            mSelectList=new Gson().fromJson(selectDatasSerial,new TypeToken<List<CordListEntity.ResultBeanBean.ListBean>>() {
            }.getType());
            if (mSelectList!=null){
                LogUtil.e("debug","mSelectList=="+mSelectList.size());
                // For example, three picked terminals show as "已选择3台".
                tv_choose.setText("已选择"+mSelectList.size()+"台");
            }
        }
    }

    private void showChoseValuePopup(String title,boolean modify,List<String> currentRates, List<List<String>> data, PopCallbackListener callback) {
        // Always starts at the first layer.
        showChoseValuePopup(title,modify, currentRates, data, callback, 0);
    }

    /**
     * Shows one layer of a chain of option lists at the bottom of the screen. data.get(layer)
     * gives the options and currentRates.get(layer) gives the preselected value. Tapping a row on
     * a non-last layer opens the next layer; the last layer needs OK. currentRates must support
     * set.
     */
    private void showChoseValuePopup(String title,    boolean modify,  List<String> currentRates, List<List<String>> data, PopCallbackListener callback, int layer) {
        // A layer beyond the data shows a toast and returns without calling the callback at all.
        if (data == null || data.size() < layer + 1) {
            Toast.makeText(this,"未获取到数据",Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> mData = data.get(layer);
        String currentRate = "";
        if (currentRates.size() >= layer + 1) {
            currentRate = currentRates.get(layer);
        }
        DisplayUtil.hideKeyboard(et_merchant_sn_end);
        //取得popupwindow的view
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.popuwindow_rate_modify, null);
        //获取popupwindow的控件
        TextView tv_rateset_title = (TextView) contentView.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        Button back = (Button) contentView.findViewById(R.id.back);
        final PopupWindow popuWindow = new PopupWindow(contentView, ScreenWidth, (int) (Screenheigth * 0.5));//popupwindow中的内容占50%的高度
        ColorDrawable cd = new ColorDrawable(0x0000);
        popuWindow.setBackgroundDrawable(cd);
        // Dims the screen while the popup is open; onDismiss restores full alpha.
        changeAlpha(0.4f);
        popuWindow.setOutsideTouchable(true);//窗口外点击能关闭窗口
        popuWindow.setFocusable(true);


        //显示窗口
        popuWindow.showAtLocation((View)ll_parent.getParent(), Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                //关闭窗口
                popuWindow.dismiss();
            }
        });
        tv_rateset_title.setText(title);
        btn_ok.setText(modify?"修改":"确定");
        btn_ok.setEnabled(false);
        // On non-last layers a tap already moves on, so OK is hidden there.
        if (data.size() > layer + 1) {
            btn_ok.setVisibility(View.GONE);
        }
        // Back is shown only from layer 1 onward.
        if (layer > 0) {
            back.setVisibility(View.VISIBLE);
        }
        RateSetAdapter adapter = new RateSetAdapter(this,false);
        ArrayList<RateBean> bean_list = new ArrayList<>();
        // Atomic holders give the listeners mutable state through final references. callCancel
        // starts true so that closing the popup by outside touch or by btn_cha reports onCancel.
        // Every path that moves on sets it false before dismissing.
        AtomicBoolean callCancel = new AtomicBoolean(true);
        // -1 means nothing is chosen yet. OK stays disabled until a row is set, so get(-1) is
        // never reached through OK.
        AtomicInteger currentChose = new AtomicInteger(-1);
        for (int i = 0; i < mData.size(); i++) {
            String item = mData.get(i);
            RateBean bean;
            // Preselection example: if the current value is "云音箱" at index 1, that row is marked,
            // OK is enabled and currentChose becomes 1.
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
        lv_rate.setOnItemClickListener((parent, view, position, id) -> {
            for (RateBean data1 : bean_list) {
                data1.setOpen(false);
            }
            bean_list.get(position).setOpen(true);
            adapter.notifyDataSetChanged();
            // The next layer opens only when a callback exists. Without one, the popup just
            // closes.
            if (data.size() > layer + 1) {
                callCancel.set(false);
                popuWindow.dismiss();
                if (callback != null) {
                    //递归显示下一层弹框
                    callback.onNext(layer, bean_list.get(position).getRate());
                    // Stores this layer's pick so that coming back to this layer shows it
                    // preselected.
                    currentRates.set(layer, bean_list.get(position).getRate());
                    showChoseValuePopup(title,modify, currentRates, data, callback, layer + 1);
                }
            } else {
                //缓存当前选择的item
                currentChose.set(position);
                btn_ok.setEnabled(true);

            }

        });
        popuWindow.update();

        PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
                if (callCancel.get() && callback != null) {
                    callback.onCancel();
                }
            }
        };
        popuWindow.setOnDismissListener(onDismissListener);

        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                callCancel.set(false);
                popuWindow.dismiss();
                if (callback != null) {
                    // Reports the last layer's pick first, then completion.
                    callback.onNext(layer, bean_list.get(currentChose.get()).getRate());
                    callback.onCompleted();
                }
            }
        });
        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                callCancel.set(false);
                popuWindow.dismiss();
                // Saves this layer's pick, if there is one, before reopening the previous layer.
                // The clamp keeps the index at 0 or above.
                if (currentChose.get() >= 0) {
                    currentRates.set(layer, bean_list.get(currentChose.get()).getRate());
                }
                showChoseValuePopup(title,modify, currentRates, data, callback, layer - 1 < 0 ? 0 : layer - 1);
            }
        });
    }

    /**
     * onNext fires once per chosen layer with its index and value, onCompleted fires after OK on
     * the last layer, and onCancel fires on any other dismissal.
     */
    public interface PopCallbackListener {
        void onNext(int position, String result);

        void onCompleted();

        void onCancel();
    }



}
