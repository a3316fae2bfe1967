/*
 * Lets the user pick a terminal policy, a service type and a start/end SN range, then checks that
 * range on the server before opening the next step. On start it requests the policy list, which
 * fills two parallel arrays of display names and policy codes. Both choices are made in a bottom
 * popup list, whose selection is written back into the TextViews, with the policy code kept as the
 * policy view's tag. The Next button validates the inputs, stores a TerminalServiceTypeEntry and
 * queries the range; only a positive total opens TerminalServiceTypeSetOpenActivity, and a result
 * of 1 from it closes this screen with result 1 too.
 */
package cn.com.selledex.shoufubao.activity.terminalservicetype;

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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.miaojie.MiaoJieSetNewActivity1;
import cn.com.selledex.shoufubao.activity.terminalservicetype.entry.TerminalServerListEntry;
import cn.com.selledex.shoufubao.activity.terminalservicetype.entry.TerminalServiceTypeEntry;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.google.gson.Gson;
import com.x.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
终端服务类型设置活动类
 */
public class TerminalServiceTypeSetActivity extends AbstractBaseActivity {
    /**
     * When the target TextView's text equals this value, the popup's confirm button reads 修改
     * instead of 确定.
     */
    private static final  String      FLAG_UPDATE              = "U";
    /**
     * Assigned in onCreate to the most recently created instance, and cleared when that instance
     * is destroyed.
     */
    public static         TerminalServiceTypeSetActivity mComServiceSNActivity;//当前实例的静态引用
    /**
     * Built by the Next button and kept so that onSuccess can add the SN total to it and pass it
     * to the next screen.
     */
    private               TerminalServiceTypeEntry entry;
    EditText                    et_merchant_sn_end;
    EditText                    et_merchant_sn_start;
    RelativeLayout              rl_parent;
    RelativeLayout              rl_service_type;
    RelativeLayout              rl_terminal_policy;
    TextView                    tv_next;
    TextView                    tv_service_type;
    TextView                    tv_terminal_policy;
    /**
     * Trimmed SN range from the two inputs, read again on each Next click.
     */
    private String sn_start       = "";
    private String sn_end         = "";
    /**
     * Screen size from onCreate, used to give the popup full width and half the height.
     */
    private int    Screenheigth;
    private int    ScreenWidth;
    /**
     * Indexes match mPlicyType: mStringData[i] is the name shown for the code mPlicyType[i]; both
     * stay null until the policy request returns a non-empty list.
     */
    private String[] mStringData;//终端政策数据
    private              String[]      mPlicyType;//政策类型
    /**
     * Index into mPlicyType of the chosen policy; -1 until the user chooses one or the list has
     * exactly one entry.
     */
    private              int           selectPolicyPosition     = -1;//记录选择的位置信息
    /**
     * Service-type options offered when the chosen policy code is "14"; any other code gets
     * statusLists.
     */
    private              String[] statusListsQ4 = {"高端", "综合"};
    private              String[] statusLists   = {"高端"};

    @Override
    public void onSuccess(JSONObject jsonData, String requestId) {
        super.onSuccess(jsonData, requestId);
        LogUtils.loge("终端导入json="+jsonData.toString());
        // Response to the policy request sent from initview.
        if ("queryAgentServicePolicyHandler".equals(requestId)) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {//请求成功
                    JSONObject           jsonObject = null;
                    JSONObject           datas      = new JSONObject(jsonData.toString());
                    JSONObject           bean       = datas.getJSONObject("resultBean");
                    JSONArray            dataList   = bean.getJSONArray("datalist");
                    // On an empty or missing list the arrays stay null, so tapping the policy row
                    // only shows a toast.
                    if (dataList != null && dataList.length() > 0) {
                        mStringData = new String[dataList.length()];
                        mPlicyType = new String[dataList.length()];
                        for (int i = 0; i < dataList.length(); i++) {
                            jsonObject = dataList.getJSONObject(i);
                            mStringData[i] = jsonObject.getString("policyTypeStr");
                            mPlicyType[i] = jsonObject.getString("policyType");
                        }
                        // With a single policy it is selected here and its row disabled, so the
                        // popup never opens for it.
                        if (mStringData.length == 1) {
                            selectPolicyPosition = 0;//记录返回里面的position
                            tv_terminal_policy.setText(mStringData[0]);//只有一个政策时直接填充
                            tv_terminal_policy.setTag(mPlicyType[selectPolicyPosition]);//标志
                            rl_terminal_policy.setEnabled(false);
                        }
                    }
                } else {
                    String desc = jsonData.getString("desc");
                    showToast(desc, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestId.equals("queryTerminalServiceTypeHandler")) {
            try {
                String code = jsonData.getString("code");
                if ("0000".equals(code)) {
                    Gson gson = new Gson();
                    TerminalServerListEntry entity = gson.fromJson(jsonData.toString(), TerminalServerListEntry.class);
                    String code1 = entity.getCode();
                    // The code is checked again after Gson mapping; either failure shows the
                    // server's desc.
                    if (code1.equals("0000")) {
                        TerminalServerListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            // Only a positive total counts as a valid range; a null result bean or
                            // zero total both show the same toast.
                            if (resultBean.getTotalNum() > 0) {
                                //请求成功
                                Intent intent = new Intent(TerminalServiceTypeSetActivity.this, TerminalServiceTypeSetOpenActivity.class);
                                entry.setSn_total(resultBean.getTotalNum());
                                intent.putExtra("ServiceEntry", entry);
                                // Request code 2 is matched in onActivityResult.
                                startActivityForResult(intent, 2);
                            } else {
                                showToast("请输入有效SN号段", false);
                            }
                        } else {
                            showToast("请输入有效SN号段", false);
                        }
                    } else {
                        String desc = jsonData.getString("desc");
                        showToast(desc, false);
                    }
                } else {
                    String desc = jsonData.getString("desc");
                    showToast(desc, false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Left empty: this screen takes no action here.
     */
    @Override
    protected void onBack(JSONObject jsonData, String requestId) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_service_type_set);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "终端服务类型设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        setTvRightShow(true);
        // initview also sends the policy request, so the list can arrive at any point after this.
        initview();
        setOnclick();
        mComServiceSNActivity = this;//将静态本身当前实例赋值给静态实例
        // These sizes must be set before any popup opens, since showSetAndModifyPopup sizes the
        // window from them.
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
    }

    private void setOnclick() {
        rl_service_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_terminal_policy.getText())) {
                    showToast("请选择终端政策", false);
                    return;
                }
                // The tag holds the policy code set when the policy was chosen; it decides which
                // service-type list is offered.
                if (TextUtils.equals("14", tv_terminal_policy.getTag().toString())) {
                    showSetTXRatePopup("服务类型", tv_service_type, Arrays.asList(statusListsQ4));
                } else {
                    showSetTXRatePopup("服务类型", tv_service_type, Arrays.asList(statusLists));
                }
            }
        });
        rl_terminal_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStringData != null && mStringData.length >= 1) {
                    showSetTXRatePopup("终端政策", tv_terminal_policy, Arrays.asList(mStringData));
                } else {
                    showToast("获取终端政策数据失败", false);
                }
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sn_start = et_merchant_sn_start.getText().toString().trim();
                sn_end = et_merchant_sn_end.getText().toString().trim();
                // Checks run in screen order and stop at the first gap, so only one toast is
                // shown.
                if (TextUtils.isEmpty(tv_terminal_policy.getText()) || TextUtils.isEmpty(tv_terminal_policy.getTag().toString())) {
                    showToast("请选择终端政策", false);
                    return;
                }
                if (TextUtils.isEmpty(tv_service_type.getText())) {
                    showToast("请选择服务类型", false);
                    return;
                }
                if (TextUtils.isEmpty(sn_start)) {
                    showToast("请输入起始SN号", false);
                    return;
                }
                if (TextUtils.isEmpty(sn_end)) {
                    showToast("请输入结束SN号", false);
                    return;
                }
                //进入下一步
                entry = new TerminalServiceTypeEntry(sn_start, sn_end, mPlicyType[selectPolicyPosition], tv_service_type.getText().toString());
                // A non-empty policy text means a policy was chosen, so selectPolicyPosition is a
                // valid index for mPlicyType here; the reply arrives in onSuccess under the same
                // request id.
                requestData(entry.getSnCdStart(), entry.getSnCdEnd(), entry.getPolicyTypeSm(), entry.getServiceTypeSm(tv_service_type.getText().toString()));//网络请求，获取总的SN号段总数
            }
        });
    }

    private void requestData(String seachBeginSerialNum, String seachEndSerialNum, String policyTtpeSm, String
            serviceTypeString) {//queryTerminalServiceTypeHandler
        // Only the first page of 10 rows is asked for, because only the total count in the reply
        // is used.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("snCdStart", seachBeginSerialNum);
        addParams("snCdEnd", seachEndSerialNum);
        addParams("searchflag", "1");
        addParams("sn", "");
        addParams("policyType", policyTtpeSm);
        addParams("serviceType", serviceTypeString);
        addParams("pageNum", "1");
        addParams("pageSize", "10");
        sendRequestForCallback("queryTerminalServiceTypeHandler", R.string.progress_dialog_text_loading);
    }


    /**
     * Wraps one option list as a single layer and passes the view's current text, so that option
     * comes up already checked.
     */
    private void showSetTXRatePopup(final String title, final TextView curText, final List<String> curList) {
        ArrayList<String> currentRates = new ArrayList<>();
        currentRates.add(curText.getText().toString());
        ArrayList<List<String>> data = new ArrayList<>();
        data.add(curList);
        // The callback writes the chosen text into curText; for the policy row it also stores the
        // code as the tag.
        showSetAndModifyPopup(title, TextUtils.equals(curText.getText(), FLAG_UPDATE),
                currentRates, data, new MiaoJieSetNewActivity1.PopCallbackListener() {
                    @Override
                    public void onNext(int layer, int selectedIndex, String content) {
                        curText.setText(content);
                        if (TextUtils.equals("终端政策", title)) {
                            // Choosing a different policy clears the service type, because the
                            // allowed service types depend on the policy.
                            if (selectPolicyPosition != selectedIndex) {
                                tv_service_type.setText("");
                            }
                            selectPolicyPosition = selectedIndex;
                            curText.setTag(mPlicyType[selectPolicyPosition]);
                        }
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
     * 显示设置和修改费率的弹框
     *
     * @param currentRates 当前数据
     */

    private void showSetAndModifyPopup(final String title, final boolean modify,
                                       final ArrayList<String> currentRates,
                                       final ArrayList<List<String>> data,
                                       MiaoJieSetNewActivity1.PopCallbackListener callback) {
        // Starts at layer 0, the first list in data.
        showSetAndModifyPopup(title, modify, currentRates, data, callback, 0);
    }


    private void showSetAndModifyPopup(final String title,
                                       final boolean modify,
                                       final ArrayList<String> currentRates,
                                       final ArrayList<List<String>> data,
                                       final MiaoJieSetNewActivity1.PopCallbackListener callback,
                                       final int layer) {
        // Fails when the requested layer has no list, e.g. layer 1 with only one list in data.
        if (data == null || data.size() < layer + 1) {
            Toast.makeText(TerminalServiceTypeSetActivity.this, "未获取到数据", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> mData = data.get(layer);

        // The previously chosen value for this layer, or "" when currentRates is shorter, in which
        // case nothing starts checked.
        final String currentRate = currentRates.size() >= layer + 1 ? currentRates.get(layer) : "";
        // Hides the soft keyboard so it does not cover the popup.
        DisplayUtil.hideKeyboard(et_merchant_sn_start);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.popuwindow_rate_modify, null);
        //初始化弹框中的空间
        TextView tv_rateset_title = (TextView) contentView.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView.findViewById(R.id.lv_rate);
        final Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        Button back = (Button) contentView.findViewById(R.id.back);

        // Full width and half the height, e.g. 960 px high on a 1920 px screen; the int cast drops
        // any fraction.
        final PopupWindow popupWindow = new PopupWindow(contentView, ScreenWidth, (int) (Screenheigth * 0.5));
        ColorDrawable cd = new ColorDrawable(0x000000); // 透明背景
        popupWindow.setBackgroundDrawable(cd); // 设置背景色
        // Dims the screen behind the popup; onDismiss sets it back to 1.0.
        changeAlpha(0.4f);
        popupWindow.setOutsideTouchable(true);//设置点击空白处其他部分可以使PopupWindow退出
        // 这个是为了点击“返回Back” 也能使其消失
        popupWindow.setFocusable(true);
        // Anchored at the bottom of the window that holds rl_parent.
        popupWindow.showAtLocation(
                (View) rl_parent.getParent(), Gravity.BOTTOM, 0, 0);
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_rateset_title.setText(title);
        btn_ok.setText(modify ? "修改" : "确定");
        btn_ok.setEnabled(false);
        // On every layer but the last, tapping an item moves on at once, so the confirm button is
        // hidden.
        if (data.size() > layer + 1) {
            //下一步
            btn_ok.setVisibility(View.GONE);
        }
        if (layer > 0) {
            //返回显示
            back.setVisibility(View.VISIBLE);
        }

        final RateSetAdapter adapter = new RateSetAdapter(this, false);
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        // Starts true so that closing by outside tap, system back or the close button reports
        // onCancel; the confirm, back and move-on paths set it to false first.
        final AtomicBoolean callCancel = new AtomicBoolean(true);
        // Stays -1 until a preset match or a tap; the confirm button stays disabled until then, so
        // its handler always gets a valid index.
        final AtomicInteger currentChose = new AtomicInteger(-1);
        RateBean bean;
        for (int i = 0; i < mData.size(); i++) {
            String s = mData.get(i);
            // Matching is by exact text, so the first option equal to the current value is checked
            // and enables confirm.
            if (TextUtils.equals(s, currentRate)) {
                bean = new RateBean(s, true);//设置默认选中
                btn_ok.setEnabled(true);
                currentChose.set(i);
            } else {
                bean = new RateBean(s, false);
            }
            bean_list.add(bean);
        }
        adapter.setList(bean_list);
        lv_rate.setAdapter(adapter);
        lv_rate.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//单选

        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击选中当前的下标
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every row first so that only one row shows as checked.
                for (RateBean rate : bean_list) {
                    rate.setOpen(false);//设置状态重置
                }
                bean_list.get(i).setOpen(true);
                adapter.notifyDataSetChanged();

                // With more layers the choice is reported, saved in currentRates so going back
                // shows it checked, and the next layer's popup opens.
                if (data.size() > layer + 1) {
                    callCancel.set(false);
                    popupWindow.dismiss();
                    if (callback != null) {
                        callback.onNext(layer, i, bean_list.get(i).getRate());
                        currentRates.set(layer, bean_list.get(i).getRate());
                        showSetAndModifyPopup(title, modify, currentRates, data, callback, layer + 1);
                    }
                } else {
                    // On the last layer a tap only records the choice; the callback runs when
                    // confirm is pressed.
                    currentChose.set(i);
                    btn_ok.setEnabled(true);
                }
            }
        });
        popupWindow.update();
        PopupWindow.OnDismissListener listener = new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
                // A dismiss that comes from confirm, back or moving on skips onCancel, because
                // callCancel was cleared before dismiss.
                if (callCancel.get() && callback != null) {
                    callback.onCancel();
                }
            }
        };
        popupWindow.setOnDismissListener(listener);

        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                callCancel.set(false);
                popupWindow.dismiss();
                if (callback != null) {
                    // onNext runs before onCompleted; for this screen onNext is what updates the
                    // TextView.
                    callback.onNext(layer, currentChose.get(), bean_list.get(currentChose.get()).getRate());
                    callback.onCompleted();
                }
            }
        });

        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                callCancel.set(false);
                popupWindow.dismiss();
                // Saves this layer's choice, if any, so it is still checked when the user returns.
                if (currentChose.get() >= 0) {
                    currentRates.set(layer, bean_list.get(currentChose.get()).getRate());
                }

                // Reopens the previous layer; the layer index never goes below 0.
                showSetAndModifyPopup(title, modify, currentRates, data, callback, (layer - 1) < 0 ? 0 : (layer - 1));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the open-service screen is passed on, and this screen closes.
        if (requestCode == 2 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, since a newer instance may
        // already have replaced it.
        if (mComServiceSNActivity == this) {
            mComServiceSNActivity = null;
        }
        super.onDestroy();
    }

    private void initview() {
        // The header's right text opens the terminal list.
        tv_right.setText("终端列表");
        tv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                //终端列表
                startActivity(new Intent(TerminalServiceTypeSetActivity.this, TerminalServiceTypeTermListActivity.class));
            }
        });
        // Fetches the policy list at startup; the reply is handled in onSuccess.
        getpolicyData();
    }

    private void getpolicyData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryAgentServicePolicyHandler", R.string.text_loading_more);
    }
}
