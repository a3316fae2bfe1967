/*
 * Lets the user pick terminals of one agent to recall, either by typing a start and end SN or by
 * choosing items on a list screen, for one of the two terminal types in mTermType. onCreate reads
 * the agent from the intent, fills the labels and selects the first type. click handles every
 * bound tap. In SN-range mode the Next button sends queryJhmList, and onSuccess then opens
 * VoiceBoxRecallSetActivity with the range and the returned total. In list mode Next sends
 * removeJhmBySn with the joined serials. selectTermType drives the labels, the request type flag
 * and what is cleared when the type changes.
 */
package cn.com.selledex.shoufubao.activity.voiceboxrecall;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.CordListEntity;
import cn.com.selledex.shoufubao.activity.voiceboxdistrib.VoiceBoxDistribChooseActivity;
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

public class VoiceBoxRecallChooseActivity extends AbstractBaseActivity {
    /**
     * Agent passed in under the "agentItem" extra. Its id goes into each request and the object is
     * forwarded to the next screen; only initData checks it for null.
     */
    private AgentListEntity.ResultBeanBean.ListBean agentItem;
    LinearLayout ll_parent;
    EditText et_merchant_sn_start;
    EditText et_merchant_sn_end;
    TextView tv_accountNo;
    TextView tv_realName;
    TextView tv_terminal_type;

    /**
     * Terminal types offered by the type popup, filled in initData; index 0 is the default.
     */
    private List<String> mTermType = new ArrayList<>();
    /**
     * Currently chosen type label; requests send type "0" when it equals "聚合码", otherwise "1".
     */
    private String selectTermType;
    TextView tv_inputcode;
    TextView tv_choosecode;
    LinearLayout ll_inputcode;
    RelativeLayout rl_choosecode;
    TextView tv_list;
    TextView tv_waring;
    /**
     * True while SN-range entry is shown and false while list choice is shown; the Next button
     * branches on it.
     */
    private boolean isInputSelect = true;
    TextView tv_choose;
    /**
     * Items returned from AggregateCordListChooseActivity. It is null until a result arrives and
     * is cleared when the type changes.
     */
    private List<CordListEntity.ResultBeanBean.ListBean> mSelectList;

    /**
     * Rewrites every hint and label that embeds selectTermType, so it must run after each type
     * change.
     */
    private void dealSelectStatu() {
        et_merchant_sn_start.setHint("请输入"+selectTermType+"SN号");
        et_merchant_sn_end.setHint("请输入"+selectTermType+"SN号");
        tv_inputcode.setText("输入" + selectTermType);
        tv_choosecode.setText("选择" + selectTermType);
        tv_list.setText(selectTermType + "列表");
        tv_waring.setText("提示：若撤回单个的" +
                selectTermType+"，可输入两个相同的SN号");
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Tags match the names passed to sendRequestForCallback in getTermList and in the Next
        // handler.
        if (tag.equals("queryJhmList")) {
            LogUtils.loge("查询列表json=" + jsonData.toString());
            Gson gson = new Gson();
            CordListEntity cordListEntity = gson.fromJson(jsonData.toString(), CordListEntity.class);
            String code = cordListEntity.getCode();
            // Only code "0000" moves on. The start and end codes are read from the inputs when the
            // response arrives, not taken from the request.
            if (code.equals("0000")) {
                Intent intent = new Intent(this, VoiceBoxRecallSetActivity.class);
                intent.putExtra("agentItem", agentItem);
                intent.putExtra("startCode", et_merchant_sn_start.getText().toString().trim());
                intent.putExtra("endCode", et_merchant_sn_end.getText().toString().trim());
                intent.putExtra("isCode", TextUtils.equals("聚合码",selectTermType));
                // termNum carries the total reported by the query, not the size of the single page
                // that was requested.
                intent.putExtra("termNum",cordListEntity.getResultBean().getTotal());
                startActivity(intent);
            } else {
                showToast(cordListEntity.getDesc(), false);
            }
        }else if("removeJhmBySn".equals(tag)){
            Gson gson = new Gson();
            BaseResponseEntity entity = gson.fromJson(jsonData.toString(), BaseResponseEntity.class);
            // The second toast argument follows the result code: true only for "0000".
            if(entity.getCode().equals("0000")){
                showToast(entity.getDesc(),true);
            }else{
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
        setContentView(R.layout.activity_voicebox_recall_choose);
        // Views must be bound before initData and defaultView, because both write to them.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码云音箱撤回");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Read before initData, which shows the agent's name and account number when it is
        // present.
        agentItem = (AgentListEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("agentItem");
        initData();
        defaultView(true);
    }

    /**
     * Shows exactly one of the two entry panels and marks the matching tab selected; isinput true
     * means SN-range entry.
     */
    private void defaultView(boolean isinput) {
        isInputSelect = isinput;
        tv_inputcode.setSelected(isinput);
        tv_choosecode.setSelected(!isinput);
        ll_inputcode.setVisibility(isinput ? View.VISIBLE : View.GONE);
        rl_choosecode.setVisibility(isinput ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        if (agentItem != null) {
            tv_realName.setText(agentItem.getRealName());
            tv_accountNo.setText(agentItem.getAccountNo());
        }
        // Screen size is cached for the popup, which sizes itself from these values, so the popup
        // needs initData to have run.
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);

        // Order matters: index 0 becomes the default type, and the popup lists the types in this
        // order.
        mTermType.add("聚合码");
        mTermType.add("云音箱");
        selectTermType = mTermType.get(0);
        tv_terminal_type.setText(selectTermType);
        dealSelectStatu();
    }

    /**
     * Single handler for every view bound in the ViewBinding class, dispatched by view id.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_terminal_type:
                // Passes the shown label as the preselected value and one layer of choices, so the
                // popup has a single page. For example, with "聚合码" shown, index 0 is pre-checked
                // and confirm starts enabled.
                showChoseValuePopup("终端类型",false,Arrays.asList(tv_terminal_type.getText().toString()),
                        Arrays.asList(mTermType), new VoiceBoxDistribChooseActivity.PopCallbackListener() {
                    @Override
                    public void onNext(int position, String result) {
                        // With one layer, onNext runs only from the confirm button, right before
                        // onCompleted, so cancelling leaves selectTermType unchanged.
                        selectTermType = result;
                    }

                    @Override
                    public void onCompleted() {
                        // The label still holds the old type here. On a real change, the picked
                        // list and typed SNs are dropped because they belong to the previous type.
                        if (!TextUtils.equals(selectTermType, tv_terminal_type.getText())) {
                            tv_choose.setText("");
                            if (mSelectList != null) {
                                mSelectList.clear();
                            }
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
            case R.id.tv_inputcode:
                defaultView(true);
                break;
            case R.id.tv_choosecode:
                defaultView(false);
                break;
            case R.id.tv_choose:
                // Request code 1000 is matched in onActivityResult.
                Intent intent = new Intent(this, AggregateCordListChooseActivity.class);
                intent.putExtra("isCode", TextUtils.equals("聚合码", selectTermType));
                intent.putExtra("agentId", agentItem.getId());
                startActivityForResult(intent, 1000);
                break;
            case R.id.btn_next:
                if (isInputSelect) {
                    // Both ends are required; the warning text tells the user to enter the same SN
                    // twice to recall a single item.
                    if (TextUtils.isEmpty(et_merchant_sn_start.getText())) {
                        showToast("请输入起始的SN", false);
                        return;
                    }
                    if (TextUtils.isEmpty(et_merchant_sn_end.getText())) {
                        showToast("请输入结尾的SN", false);
                        return;
                    }
                    getTermList(et_merchant_sn_start.getText().toString().trim(),
                            et_merchant_sn_end.getText().toString().trim());
                } else {
                    if (mSelectList == null || mSelectList.size() == 0) {
                        showToast("请选择"+selectTermType+"列表", false);
                        return;
                    }
                    // Joins serials with commas and no trailing comma: serials A, B, C give
                    // "A,B,C".
                    StringBuffer sb = new StringBuffer();
                    for(int i=0;i<mSelectList.size();i++){
                        if(i==mSelectList.size()-1){
                            sb.append(""+mSelectList.get(i).getTermSerial());
                        }else {
                            sb.append(mSelectList.get(i).getTermSerial()+",");
                        }
                    }
                    addParams("accountNo", SfbApplication.mUser.getAccountNo());
                    addParams("agentId",agentItem.getId());
                    addParams("snList",sb.toString());
                    // Same type flag as in getTermList: "0" for "聚合码", "1" otherwise.
                    addParams("type", TextUtils.equals("聚合码", selectTermType) ? "0" : "1");
                    sendRequestForCallback("removeJhmBySn",R.string.progress_dialog_text_loading);
                }
                break;
        }
    }

    /**
     * Queries page 1 with page size 20 for the SN range. onSuccess uses only the code and the
     * reported total, while the range itself is forwarded to the next screen.
     */
    private void getTermList(String startCode, String endCode) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("agentId", agentItem.getId());
        addParams("removeFlag", "1");
        addParams("type", (TextUtils.equals("聚合码",selectTermType) ? "0" : "1")+"");//0表示聚合码 1云音箱
        addParams("endCode", endCode);
        addParams("startCode", startCode);
        addParams("pageSize", "20");
        addParams("pageNum", "1");
        sendRequestForCallback("queryJhmList", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // The chooser returns its selection as a JSON array string. The TypeToken gives Gson
            // the generic list type, which it cannot infer from a plain class.
            String selectDatasSerial = data.getStringExtra("selectDatasSerial");
            Gson gson = new Gson();
            mSelectList = gson.fromJson(selectDatasSerial, new TypeToken<List<CordListEntity.ResultBeanBean.ListBean>>() {
            }.getType());
            // Gson returns null for a null or empty JSON string, so the label is updated only when
            // a list came back.
            if (mSelectList != null) {
                LogUtil.e("xlee", "mSelectList==" + mSelectList.size());
                tv_choose.setText("已选择" + mSelectList.size() + "台");
            }
        }
    }

    /**
     * Set in initData and zero until then; used for the popup's width and height.
     */
    private int ScreenWidth;
    private int Screenheigth;

    /**
     * Declares the same three callbacks as VoiceBoxDistribChooseActivity.PopCallbackListener,
     * which is the type showChoseValuePopup actually takes.
     */
    public interface PopCallbackListener {
        void onNext(int position, String result);

        void onCompleted();

        void onCancel();
    }

    /**
     * Starts the layered chooser at its first layer.
     */
    private void showChoseValuePopup(String title,boolean modify, List<String> currentRates, List<List<String>> data, VoiceBoxDistribChooseActivity.PopCallbackListener callback) {
        showChoseValuePopup(title,modify,currentRates, data, callback, 0);
    }

    /**
     * Shows one bottom popup per layer: data.get(layer) holds the choices, and
     * currentRates.get(layer), when present, is pre-checked. A pick on a non-final layer reports
     * onNext, stores the pick in currentRates and reopens the popup for the next layer. On the
     * final layer, confirm reports onNext and then onCompleted. currentRates is written with set,
     * so it must support set for every layer index reached.
     */
    private void showChoseValuePopup(String title,boolean modify, List<String> currentRates, List<List<String>> data, VoiceBoxDistribChooseActivity.PopCallbackListener callback, int layer) {
        // If there are fewer layers than needed, it shows a toast and reports nothing to the
        // callback.
        if (data == null || data.size() < layer + 1) {
            Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> mData = data.get(layer);
        // currentRates may be shorter than data; the layer then gets a fallback value instead of
        // an index error.
        String currentRate = currentRates.size() >= layer + 1 ? currentRates.get(layer) : "";
        DisplayUtil.hideKeyboard(et_merchant_sn_end);
        LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView1 = inflater1.inflate(R.layout.popuwindow_rate_modify, null);
        TextView tv_rateset_title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView1.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        Button back = (Button) contentView1.findViewById(R.id.back);
        // Full screen width and half the screen height, from the sizes cached in initData.
        PopupWindow popuWindow1 = new PopupWindow(contentView1, ScreenWidth, (int) (Screenheigth * 0.5));
        ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow1.setBackgroundDrawable(cd);
        // Dims the window; onDismiss restores alpha 1 however the popup closes.
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);

        // Closes without clearing callCancel, so onDismiss reports onCancel.
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow1.dismiss();
            }
        });

        tv_rateset_title.setText(title);

        btn_ok.setText(modify?"修改":"确定");
        // Confirm starts disabled and is enabled only once currentChose holds a real index, set by
        // preselection or a tap, so its handler never reads index -1.
        btn_ok.setEnabled(false);
        // Non-final layers advance on tap and so have no confirm button; back appears from the
        // second layer on.
        if (data.size() > layer + 1) {
            btn_ok.setVisibility(View.GONE);
        }
        if (layer > 0) {
            back.setVisibility(View.VISIBLE);
        }

        RateSetAdapter adapter = new RateSetAdapter(this, false);
        ArrayList<RateBean> bean_list = new ArrayList<>();
        // Atomic holders give the listeners below mutable state, because anonymous classes can
        // only capture effectively final locals. callCancel stays true unless a handler moves on,
        // and onDismiss uses it to tell whether this close is a cancel.
        AtomicBoolean callCancel = new AtomicBoolean(true);
        AtomicInteger currentChose = new AtomicInteger(-1);
        for (int i = 0; i < mData.size(); i++) {
            String item = mData.get(i);
            RateBean bean;
            // Pre-checks the item equal to the current value and remembers its index. For example,
            // current "云音箱" in ["聚合码", "云音箱"] sets currentChose to 1.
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

        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps exactly one bean marked open, so the adapter shows a single checked item.
                for (RateBean data : bean_list) {
                    data.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                if (data.size() > layer + 1) {
                    // Cleared before dismiss because dismiss runs onDismiss, which would otherwise
                    // report onCancel while moving to the next layer.
                    callCancel.set(false);
                    popuWindow1.dismiss();
                    if (callback != null) {
                        callback.onNext(layer, bean_list.get(position).getRate());
                        currentRates.set(layer, bean_list.get(position).getRate());
                        showChoseValuePopup(title,modify, currentRates, data, callback, layer + 1);
                    }
                } else {
                    currentChose.set(position);
                    btn_ok.setEnabled(true);
                }
            }
        });

        popuWindow1.update();
        PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
                if (callCancel.get() && callback != null) {
                    callback.onCancel();
                }
            }
        };
        popuWindow1.setOnDismissListener(dismissListener);
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                callCancel.set(false);
                popuWindow1.dismiss();
                if (callback != null) {
                    // Reports the final layer's value; earlier layers were reported as they were
                    // tapped.
                    callback.onNext(layer, bean_list.get(currentChose.get()).getRate());
                    callback.onCompleted();
                }
            }
        });

        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                callCancel.set(false);
                popuWindow1.dismiss();
                // Keeps this layer's choice in currentRates so it is pre-checked if the user comes
                // forward again. It then reopens the previous layer, clamped at 0.
                if (currentChose.get() >= 0) {
                    currentRates.set(layer, bean_list.get(currentChose.get()).getRate());
                }
                showChoseValuePopup(title,modify,currentRates, data, callback, layer - 1 < 0 ? 0 : layer - 1);
            }
        });
    }
}
