/*
 * Shows one terminal serial range, lets the user pick a new service type for it and sends the
 * change. onCreate reads the range entry from the "ServiceEntry" intent extra and passes it to
 * initView. initView fills the labels, builds the option list and wires three handlers: open the
 * range's terminal list, open the picker, and submit. The picker is a bottom popup that can step
 * through several layers of options; here it always gets one layer, so a tap marks an item and the
 * confirm button writes it into tv_service_type. The submit request is tagged
 * "agentGeneralServiceTypeHandler", and onSuccess handles its reply under that tag.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.miaojie.MiaoJieSetNewActivity1;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.terminalservicetype.entry.TerminalServiceTypeEntry;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminalServiceTypeSetOpenActivity extends AbstractBaseActivity {
    /**
     * Terminal range being edited, read from the intent. It may be null, and then the labels stay
     * blank and every click handler except the picker returns at once.
     */
    private TerminalServiceTypeEntry entry;
    /**
     * When the current service type text equals this value, the popup's confirm button is labelled
     * for modify instead of confirm.
     */
    private static final String FLAG_UPDATE = "U";
    LinearLayout ll_parent;
    /**
     * Screen width and height, read once in onCreate. The popup is this full width and half this
     * height.
     */
    private int ScreenWidth;
    private int Screenheigth ;
    TextView tv_select_merchant_name;
    TextView tv_merchant_sn_start;
    TextView tv_merchant_sn_end;
    TextView tv_termial_mumber;
    LinearLayout ll_showterminal;
    Button btn_open;
    LinearLayout ll_change_servicetype;
    TextView tv_service_type;

    /**
     * Options offered in the picker. initView fills it once, and the popup keeps a reference to it
     * instead of copying it.
     */
    private List<String> statusLists = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("agentGeneralServiceTypeHandler")) {
            try {
                LogUtils.loge("分配json数据=" + jsonData.toString());
                Gson gson = new Gson();
                BaseResponseEntity entity = gson.fromJson(jsonData.toString(),  BaseResponseEntity.class);
                String code = entity.getCode();
                if("0000".equals(code)){
                    JSONObject resultBean = jsonData.getJSONObject("resultBean");
                    String resultBean1 = resultBean.getString("resultBean");
                    setResult(1);
                    showToast(resultBean1, true);

                }else{
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_servicetype_set_open);
        ButterKnife.bind(this);
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
        // getSerializableExtra returns null when the extra is absent, and initView handles that
        // case.
        entry = (TerminalServiceTypeEntry) getIntent().getSerializableExtra("ServiceEntry");
        initCustomActionBar(R.layout.include_header, "终端服务类型设置");
        initView(entry);
        setLeftPreShow(true);
        setIvRightShow(false);
    }


    /**
     * The options start with the first fixed label. The second is added only when the policy type
     * is exactly "14". The entry's current service type is then removed, so the user cannot pick
     * the value the range already has. Example: policy type "14" with current type equal to the
     * second label leaves one option; with any other policy type and the same current type, the
     * one option stays because nothing matches.
     */
    private void initView(final  TerminalServiceTypeEntry  entry) {
        if(entry!=null){
            tv_merchant_sn_start.setText(entry.getSnCdStart());
            tv_merchant_sn_end.setText(entry.getSnCdEnd());
            tv_termial_mumber.setText(entry.getSn_total()+"");
            statusLists.add("高端");
            if(TextUtils.equals("14",entry.getPolicyType())){
                statusLists.add("综合");
            }
            // List.remove(Object) drops the first equal element and does nothing when there is no
            // match.
            statusLists.remove(entry.getServiceType());
        }
        ll_showterminal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == entry) return;
                Intent intent = new Intent();
                intent.putExtra("ServiceEntry",entry);
                intent.setClass(TerminalServiceTypeSetOpenActivity.this,TerminalServiceTypeSeeListActivity.class);
                // Request code 100. onActivityResult only passes the result to super, so nothing
                // returned from the list screen is used here.
                TerminalServiceTypeSetOpenActivity.this.startActivityForResult(intent, 100);
            }
        });
        btn_open.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (null == entry) return;
                // tv_service_type stays empty until the picker's confirm writes a choice, so this
                // blocks a submit with no choice.
                if(TextUtils.isEmpty(tv_service_type.getText())){
                    showToast("请选择服务类型", false);
                    return;
                }
                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                addParams("snCdStart", entry.getSnCdStart());
                addParams("snCdEnd", entry.getSnCdEnd());
                addParams("policyType", entry.getPolicyTypeSm());
                // The new type is taken from the label text, and both it and the range's current
                // type go through getServiceTypeSm before they are sent.
                addParams("serviceType", entry.getServiceTypeSm(tv_service_type.getText().toString()));
                addParams("serviceTypeBefore", entry.getServiceTypeSm(entry.getServiceType()));
                sendRequestForCallback("agentGeneralServiceTypeHandler", R.string.progress_dialog_text_loading);
            }
        });
        ll_change_servicetype.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showSetTXRatePopup("服务类型",tv_service_type,statusLists);
            }
        });
    }
    /**
     * Wraps the single option list as a one-layer popup and passes the label's current text as the
     * preselected value. The callback's onNext writes the confirmed choice back into that label,
     * and onCompleted and onCancel do nothing.
     */
    private void showSetTXRatePopup(final String title, final TextView curText, List<String> curList){
        final ArrayList<String> currentRates = new ArrayList<>();
        currentRates.add(curText.getText().toString());
        final ArrayList<List<String>> data = new ArrayList<>();
        data.add(curList);

        showSetAndModifyPopup(title, TextUtils.equals(curText.getText(), FLAG_UPDATE), currentRates, data, new MiaoJieSetNewActivity1.PopCallbackListener() {
            @Override
            public void onNext(int layer,int position,String result) {
                curText.setText(result);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Starts the popup at the first layer.
     */
    private void showSetAndModifyPopup(final String title, final boolean modify, final ArrayList<String> currentRates,
                                       final ArrayList<List<String>> data, final MiaoJieSetNewActivity1.PopCallbackListener callback){
        showSetAndModifyPopup(title, modify, currentRates, data, callback ,0);
    }
    /**
     * data holds one option list per layer, and currentRates holds the chosen value per layer. On
     * a layer that is not the last, tapping an item closes the popup and opens the next layer. On
     * the last layer, a tap only marks the item and the confirm button finishes. Dismissing
     * restores the window alpha and calls onCancel, unless a button or item tap cleared callCancel
     * first.
     */
    private void showSetAndModifyPopup(final String title, final boolean modify, final ArrayList<String> currentRates,
                                       final ArrayList<List<String>> data, final MiaoJieSetNewActivity1.PopCallbackListener callback,
                                       final int layer){
        // The layer must index into data. With one list and layer 0 the check is 1 < 1, which is
        // false, so the popup opens.
        if(data == null || data.size() < layer + 1){
            Toast.makeText(this,"未获取到数据",Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> mData = data.get(layer);
        // A layer without a stored value uses "", so no row is preselected.
        String currentRate = currentRates.size() < layer + 1 ? "" : currentRates.get(layer);


        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popuwindow_rate_modify, null);

        TextView tv_rateset_title = (TextView) contentView.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView.findViewById(R.id.lv_rate);
        final Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        Button back = (Button) contentView.findViewById(R.id.back);

        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(contentView, ScreenWidth,(int) (Screenheigth*0.5));


        //必须设置BackgroundDrawable后setOutsideTouchable(true)才会有效
        ColorDrawable cd = new ColorDrawable( 0x00000000 );
        popupWindow.setBackgroundDrawable(cd);
        // popupwindow以外的区域灰暗
        changeAlpha(0.4f);
        popupWindow.setOutsideTouchable(true);

        //获取焦点
        popupWindow.setFocusable(true);

        // Shown at the bottom of ll_parent's parent view.
        popupWindow.showAtLocation((View)ll_parent.getParent(), Gravity.BOTTOM, 0, 0);
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popupWindow.dismiss();
            }
        });

        tv_rateset_title.setText(title);
        btn_ok.setText(modify?"修改":"确定");
        // Confirm starts disabled. The loop below enables it if the stored value matches an
        // option, and otherwise the first tap on the last layer enables it.
        btn_ok.setEnabled(false);

        // Confirm is hidden on every layer except the last, and back appears only on layers after
        // the first.
        if(data.size() > layer + 1) btn_ok.setVisibility(View.GONE);
        if(layer > 0) back.setVisibility(View.VISIBLE);

        final RateSetAdapter adapter = new RateSetAdapter(this, false);
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        // callCancel tells the dismiss listener whether the popup closed from outside (true) or
        // from a button or an item tap that moves on (false).
        final AtomicBoolean callCancel = new AtomicBoolean(true);
        // Index of the chosen row, where -1 means none. Confirm is enabled only after it is set,
        // so the confirm handler can use it as an index.
        final AtomicInteger currentChose = new AtomicInteger(-1);

        for(int i = 0; i < mData.size(); i++) {
            String item = mData.get(i);
            RateBean bean;
            if(TextUtils.equals(item,currentRate)) {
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
        lv_rate.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selection is kept in each RateBean's open flag: all are cleared and only the
                // tapped row is set before the list is redrawn.
                for(RateBean rateBean: bean_list) rateBean.setOpen(false);
                bean_list.get(i).setOpen(true);
                adapter.notifyDataSetChanged();

                if(data.size() > layer + 1){
                    callCancel.set(false);
                    popupWindow.dismiss();
                    if(callback != null) {
                        callback.onNext(layer,i,bean_list.get(i).getRate());
                        // set() needs currentRates to already hold an entry for this layer. onNext
                        // gets the choice before it is stored.
                        currentRates.set(layer,bean_list.get(i).getRate());
                        showSetAndModifyPopup(title,modify,currentRates,data,callback,layer  + 1);
                    }
                } else {
                    currentChose.set(i);
                    btn_ok.setEnabled(true);
                }
            }
        });
        // Repositions the popup that is already showing.
        popupWindow.update();
        final PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
                if(callCancel.get() && callback != null) callback.onCancel();
            }
        };
        popupWindow.setOnDismissListener(dismissListener);
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                callCancel.set(false);
                popupWindow.dismiss();
                if(callback != null) {
                    // Passes the last-layer choice to onNext and then signals onCompleted.
                    callback.onNext(layer,currentChose.get(),bean_list.get(currentChose.get()).getRate());
                    callback.onCompleted();
                }
            }
        });
        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                callCancel.set(false);
                popupWindow.dismiss();
                // Saves this layer's choice, if any, so the earlier layer keeps it when revisited.
                // The layer number is then lowered by one but never below 0.
                if(currentChose.get() >= 0) currentRates.set(layer,bean_list.get(currentChose.get()).getRate());
                final int last = layer - 1 < 0 ? 0 : layer - 1;
                showSetAndModifyPopup(title,modify,currentRates,data,callback,last);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
