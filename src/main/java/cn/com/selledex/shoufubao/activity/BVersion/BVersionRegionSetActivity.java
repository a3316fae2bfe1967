/*
 * Lets an agent enter a terminal SN range, pick a terminal policy, an adjustment range (highLimit)
 * and an adjustment value, and type a day term, then sends these as request parameters under the
 * tag "agentHighSetHandler". The reply arrives in onSuccess, which either shows the server's
 * description with a confirm dialog that finishes the screen, or shows a toast. Each choice is
 * made in a bottom popup built by showChoseValuePopup, which reports back through
 * PopCallbackListener. The lists offered depend on the chosen policy, so the policy must be picked
 * first, and changing it resets the two dependent fields to "请选择".
 */
package cn.com.selledex.shoufubao.activity.BVersion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.adapter.CommServerSetAdapter;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.x.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class BVersionRegionSetActivity extends AbstractBaseActivity {
    @BindView(R.id.et_merchant_sn_start)
    EditText et_merchant_sn_start;//sn开始
    @BindView(R.id.et_merchant_sn_end)
    EditText et_merchant_sn_end;//sn结束
    @BindView(R.id.tv_terminal_policy)
    TextView tv_terminal_policy;//终端政策
    @BindView(R.id.tv_high_limit)
    TextView tvHighLimit;//调整区间

    @BindView(R.id.tv_gettype)
    TextView tv_gettype;//选择调整值
    @BindView(R.id.et_day)
    EditText et_day;//期限设置
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    /**
     * Popups use this as their width and half of Screenheigth as their height; both are filled in
     * initData.
     */
    private int ScreenWidth;//屏幕的宽度
    private int Screenheigth;
    /**
     * The selected range, adjustment value and policy are written by the popup callbacks and
     * re-read from their TextViews on submit, so the TextView text is what actually gets sent.
     */
    private String selectHighLimit;
    private String selectStatu;
    private String selectTermPolicy;
    /**
     * Adjustment values for the ordinary policy: "0" followed by "0.01" to "0.05", six entries in
     * all.
     */
    private List<String> collectTypeList = new ArrayList<>();
    /**
     * Adjustment values for the "20携机入网裸政" policy: the six ordinary entries plus "0.06" to "0.09"
     * and "0.10" to "0.12", thirteen entries.
     */
    private List<String> lzcollectTypeList = new ArrayList<>();
    /**
     * Range values are "0.01" to "0.05" for the ordinary policy; the lz list extends them to
     * "0.12", twelve entries.
     */
    private List<String> highLimitList = new ArrayList<>();
    private List<String> lzhighLimitList = new ArrayList<>();
    private List<String> mTermPolicy = new ArrayList<>();
    /**
     * Index of the chosen adjustment value, or -1 when none; written by the tv_gettype callbacks
     * and by showCollectionType.
     */
    private int adapterSelectPosition = -1;

    /**
     * Inclusive bounds for the day term, used both in the input hint and in the submit check, so
     * 30 and 365 pass while 29 and 366 are rejected.
     */
    private int dayLimitMin = 30;
    private int dayLimitMax = 365;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("agentHighSetHandler".equals(tag)) {
            try {
                // Code "0000" means success: confirming the dialog returns RESULT_OK to the caller
                // and closes the screen, while any other code only shows the server's desc as a
                // toast.
                if ("0000".equals(jsonData.getString("code"))) {
                    dialogshowToast.setMessage(jsonData.getString("desc"))
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            })
                            .create(0).show();
                } else {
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
        setContentView(R.layout.activity_bversion_set);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "B版调整区间设置");
        // With the default bounds the hint reads "请输入30-365".
        et_day.setHint(String.format(Locale.getDefault(), "请输入%1$d-%2$d", dayLimitMin, dayLimitMax));
        setLeftPreShow(true);
        setIvRightShow(false);

        initData();
    }

    /**
     * The two-digit suffix is built from a literal "0" plus i, so i = 3 gives "0.03", while i from
     * 10 to 12 is appended without the zero, giving "0.10".
     */
    private void initData() {
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
        collectTypeList.add("0");
        for (int i = 1; i < 6; i++) {
            collectTypeList.add("0." + "0" + i);
            highLimitList.add("0." + "0" + i);
        }
        // The lz lists are copies of the ordinary lists with extra values appended, so the
        // ordinary values keep the same positions in both lists.
        lzcollectTypeList.addAll(collectTypeList);
        lzhighLimitList.addAll(highLimitList);
        for (int i = 6; i < 10; i++) {
            lzcollectTypeList.add("0." + "0" + i);
            lzhighLimitList.add("0." + "0" + i);
        }
        for (int i = 10; i < 13; i++) {
            lzcollectTypeList.add("0." + i);
            lzhighLimitList.add("0." + i);
        }
        mTermPolicy.add("20携机入网裸政");
        mTermPolicy.add("其他B版政策");
    }

    /**
     * Dispatches every clickable view on the screen by id; the submit branch validates the fields
     * in screen order and stops at the first failure with a toast.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String sn_end = et_merchant_sn_end.getText().toString().trim();
                String sn_start = et_merchant_sn_start.getText().toString().trim();
                // Emptiness is checked for start before end, but format is checked for end before
                // start, so an input with both SNs malformed reports the end SN first.
                if (TextUtils.isEmpty(sn_start)) {
                    showToast("请输入起始的SN", false);
                    return;
                }
                if (TextUtils.isEmpty(sn_end)) {
                    showToast("请输入结尾的SN", false);
                    return;
                }
                String SN_START = "";
                String SN_END = "";
                if (!TextUtils.isEmpty(sn_end) && !TextUtils.isEmpty(sn_start)) {
                    if (!Utils.checkSnCode(sn_end)) {
                        showToast("结尾的SN格式输入有误", false);
                        return;
                    }
                    if (!Utils.checkSnCode(sn_start)) {
                        showToast("起始的SN格式输入有误", false);
                        return;
                    }
                    //sn号转为大写
                    SN_START = Utils.changeCharUpperCase(sn_start);
                    SN_END = Utils.changeCharUpperCase(sn_end);
                }
                selectTermPolicy = tv_terminal_policy.getText().toString();
                // "请选择" is the placeholder text of an unpicked selector, so it counts as no
                // choice.
                if (TextUtils.isEmpty(selectTermPolicy) || "请选择".equals(selectTermPolicy)) {
                    showToast("请选择终端政策", false);
                    return;
                }
                selectHighLimit = tvHighLimit.getText().toString();
                if (TextUtils.isEmpty(selectHighLimit) || "请选择".equals(selectHighLimit)) {
                    showToast("请选择调整区间", false);
                    return;
                }
                selectStatu = tv_gettype.getText().toString();
                if (TextUtils.isEmpty(selectStatu) || "请选择".equals(selectStatu)) {
                    showToast("请选择调整值", false);
                    return;
                }
                if (TextUtils.isEmpty(et_day.getText())) {
                    showToast("请输入期限设置", false);
                    return;
                }

                String highDay = et_day.getText().toString();
                // The entered day count is parsed and compared inclusively with dayLimitMin and
                // dayLimitMax; for example, "20" fails and the toast reads "期限设置范围为30-365天".
                if (Integer.parseInt(highDay) < dayLimitMin || Integer.parseInt(highDay) > dayLimitMax) {
                    showToast(String.format(Locale.getDefault(), "期限设置范围为%1$d-%2$d天", dayLimitMin, dayLimitMax), false);
                    return;
                }

                // highValue carries the adjustment value text and highLimit the range text exactly
                // as shown; policy is "2" for "20携机入网裸政" and "1" for any other policy.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("snStart", SN_START);
                addParams("snEnd", SN_END);
                addParams("highDay", highDay);
                addParams("highValue", selectStatu);
                addParams("highLimit", selectHighLimit);
                addParams("policy", TextUtils.equals(selectTermPolicy, "20携机入网裸政") ? "2" : "1");
                // The reply comes back through onSuccess with this same tag.
                sendRequestForCallback("agentHighSetHandler", R.string.progress_dialog_text_loading);
                break;
            case R.id.iv_tip:
                // The help text explains the three settings; its example says a range of 0.05%
                // caps rates at 0.58% for high-end and 0.55% for ordinary merchants.
                String tips = "1、调整区间：商户或者终端的费率最高值根据调整区间进行限制，如果调整区间设置的值是0.05%，则费率调整的最高值为高端0.58%，普通0.55%。\r\n" +
                        "2、调整值：商户的调整费率根据调整值执行。\r\n" +
                        "3、期限设置：超过期限设置的天数，用户的费率根据调整值进行调整。";
                showDiyHeightDialog(tips);
                break;

            // Opening the value picker requires a policy, because the policy decides which list of
            // values is offered.
            case R.id.tv_gettype:
                selectTermPolicy = tv_terminal_policy.getText().toString();
                if (TextUtils.isEmpty(selectTermPolicy) || "请选择".equals(selectTermPolicy)) {
                    showToast("请选择终端政策", false);
                    return;
                }
                List<List<String>> tpList;
                List<String> mList = new ArrayList<>();
                if (TextUtils.equals(selectTermPolicy, "20携机入网裸政")) {
                    // Wrapping one list in an outer list gives the popup a single layer, so the
                    // picker shows the OK button instead of moving on to another layer.
                    tpList = Arrays.asList(lzcollectTypeList);
                } else {
                    tpList = Arrays.asList(collectTypeList);
                }
                // The current text is passed in as the preselected value, so an earlier choice
                // that appears in the list opens already ticked and with OK enabled.
                showChoseValuePopup("调整值", false, Arrays.asList(tv_gettype.getText().toString()), tpList, new PopCallbackListener() {

                    @Override
                    public void onNext(int position, String result) {
                        // Called only from OK on this single-layer picker, just before onCompleted
                        // copies the value into the TextView.
                        selectStatu = result;
                        adapterSelectPosition = position;
                    }

                    @Override
                    public void onCompleted() {
                        tv_gettype.setText(selectStatu);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling clears the field but leaves the TextView text unchanged;
                        // submit re-reads the text, so an earlier pick still counts.
                        selectStatu = "";
                        adapterSelectPosition = -1;
                    }
                });
                break;
            // Works the same way as the value picker, using the range lists for the chosen policy.
            case R.id.tv_high_limit:
                selectTermPolicy = tv_terminal_policy.getText().toString();
                if (TextUtils.isEmpty(selectTermPolicy) || "请选择".equals(selectTermPolicy)) {
                    showToast("请选择终端政策", false);
                    return;
                }

                List<String> tempList = new ArrayList<>();
                List<List<String>> tpLists;
                if (TextUtils.equals(selectTermPolicy, "20携机入网裸政")) {
                    tpLists = Arrays.asList(lzhighLimitList);
                } else {
                    tpLists = Arrays.asList(highLimitList);
                }
                showChoseValuePopup("调整区间值", false, Arrays.asList(tvHighLimit.getText().toString()), tpLists, new PopCallbackListener() {

                    @Override
                    public void onNext(int position, String result) {
                        selectHighLimit = result;
                    }

                    @Override
                    public void onCompleted() {
                        tvHighLimit.setText(selectHighLimit);
                    }

                    @Override
                    public void onCancel() {
                        selectHighLimit = "";
                    }
                });
                break;
            case R.id.tv_terminal_policy:
                showChoseValuePopup("终端政策", false, Arrays.asList(tv_terminal_policy.getText().toString()),
                        Arrays.asList(mTermPolicy), new PopCallbackListener() {

                            @Override
                            public void onNext(int position, String result) {
                                // A change from one policy to another clears both dependent
                                // fields, because a value taken from the longer lz list, such as
                                // "0.08", is not in the ordinary list. On the first pick
                                // selectTermPolicy can still be null, so nothing is reset.
                                if (!TextUtils.isEmpty(selectTermPolicy)
                                        && !TextUtils.equals(selectTermPolicy, result)) {
                                    tvHighLimit.setText("请选择");
                                    tv_gettype.setText("请选择");
                                }
                                selectTermPolicy = result;
                            }

                            @Override
                            public void onCompleted() {
                                tv_terminal_policy.setText(selectTermPolicy);
                            }

                            @Override
                            public void onCancel() {
                                // On cancel the field is restored from the label, keeping it in
                                // step with what is displayed.
                                selectTermPolicy = tv_terminal_policy.getText().toString();
                            }
                        });
                break;
        }
    }

    /**
     * Shows a single-layer picker for the given list in which the tapped row is recorded in
     * adapterSelectPosition and OK copies that row into tv_gettype.
     */
    private void showCollectionType(final List<String> list) {
        // The keyboard is hidden first so that it does not cover the bottom popup.
        DisplayUtil.hideKeyboard(et_merchant_sn_end);
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载弹出框布局
        View contentView = inflater.inflate(R.layout.popuwindow_rate_modify, null);

        TextView tv_rateset_title = (TextView) contentView.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView.findViewById(R.id.lv_rate);
        final Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        Button back = (Button) contentView.findViewById(R.id.back);

        // Full screen width and half the screen height, for example 1080 by 960 on a 1080x1920
        // screen.
        final PopupWindow popuWindow1 = new PopupWindow(contentView, ScreenWidth, (int) (Screenheigth * 0.5));
        //点击popuWindow之外的区域，popuWindow消失
        final ColorDrawable cd = new ColorDrawable(0x00000000);
        popuWindow1.setBackgroundDrawable(cd);

        //设置背景色
        changeAlpha(0.4f);

        //默认设置为false，当为true的时候setFocus（false）无效
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);

        //显示在屏幕底部
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow1.dismiss();
                selectStatu = "";
            }
        });
        final CommServerSetAdapter adapter = new CommServerSetAdapter(this, false);
        tv_rateset_title.setText("调整值");
        btn_ok.setText("确定");
        for (int i = 0; i < list.size(); i++) {
            String tx = list.get(i);
            // The row whose text equals the current label is preselected, and its index also seeds
            // adapterSelectPosition.
            if (tx.equals(tv_gettype.getText().toString())) {
                adapterSelectPosition = i;
            }
            RateBean bean = new RateBean(tx, tx.equals(tv_gettype.getText().toString()));
            bean_list.add(bean);
        }
        adapter.setList(bean_list);
        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long Id) {
                // Only one row stays ticked: all rows are cleared before the tapped one is set,
                // and notifyDataSetChanged redraws them.
                for (RateBean bean : bean_list) {
                    bean.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                adapterSelectPosition = position;
            }
        });
        //刷新弹出框
        popuWindow1.update();

        //设置让popuWindow消失的事件
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
            }
        });
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if ("确定".equals(btn_ok.getText().toString())) {
                    if (adapterSelectPosition == -1) {
                        showToast("请选择调整值", false);
                        return;
                    }
                    try {
                        // selectStatu is read from collectTypeList at the same index as the tapped
                        // row, while the label uses the row's own text; an index out of range is
                        // caught and printed.
                        selectStatu = collectTypeList.get(adapterSelectPosition);
                        tv_gettype.setText(bean_list.get(adapterSelectPosition).getRate());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                popuWindow1.dismiss();
            }
        });
    }

    /**
     * @param title         标题内容
     * @param modify        为true时确定按钮显示为“修改”
     * @param currentRates  当前的费率
     * @param data          数据源
     * @param callback      回调
     */
    private void showChoseValuePopup(String title, boolean modify, List<String> currentRates, final List<List<String>> data, final PopCallbackListener callback) {
        // Starts the picker at layer 0.
        showChoseValuePopup(title, modify, currentRates, data, callback, 0);
    }

    /**
     * @param title         标题内容
     * @param modify        为true时确定按钮显示为“修改”
     * @param currentRates  当前的费率
     * @param data          数据源
     * @param callback      回调
     * @param layer         数据的层级，根据数据动态获取，根据层级获取数据
     */
    private void showChoseValuePopup(String title, boolean modify, List<String> currentRates, final List<List<String>> data, final PopCallbackListener callback, final int layer) {
        // Each entry of data is one layer of choices; a request for a layer beyond the list, or
        // null data, ends with a "未获取到数据" toast and shows no popup.
        if (data == null || data.size() < layer + 1) {
            Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> mData = data.get(layer);
        // currentRates holds one preselected value per layer; a missing entry means nothing is
        // preselected on this layer.
        String currentRate = currentRates.size() >= layer + 1 ? currentRates.get(layer) : "";
        DisplayUtil.hideKeyboard(et_merchant_sn_end);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载弹出框布局
        View contentView = inflater.inflate(R.layout.popuwindow_rate_modify, null);

        TextView tv_rateset_title = (TextView) contentView.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView.findViewById(R.id.lv_rate);
        final Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        Button back = (Button) contentView.findViewById(R.id.back);

        final PopupWindow popuWindow = new PopupWindow(contentView, ScreenWidth, (int) (Screenheigth * 0.5));
        //点击popuWindow之外的区域，popuWindow消失
        final ColorDrawable cd = new ColorDrawable(0x00000000);
        popuWindow.setBackgroundDrawable(cd);

        //设置背景色
        changeAlpha(0.4f);

        //默认设置为false，当为true的时候setFocus（false）无效
        popuWindow.setOutsideTouchable(true);
        popuWindow.setFocusable(true);

        //显示在屏幕底部
        popuWindow.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow.dismiss();
            }
        });
        tv_rateset_title.setText(title);
        btn_ok.setText(modify ? "修改" : "确定");
        // OK stays disabled until a row is preselected or tapped, so currentChose is at least 0
        // whenever OK can be pressed.
        btn_ok.setEnabled(false);
        // Only the last layer has an OK button; on earlier layers a tap moves straight on to the
        // next layer.
        if (data.size() > layer + 1) {
            btn_ok.setVisibility(View.GONE);
        }
        // Back is offered only above layer 0, since it reopens the previous layer.
        if (layer > 0) {
            back.setVisibility(View.VISIBLE);
        }
        final RateSetAdapter adapter = new RateSetAdapter(this, false);
        final ArrayList<RateBean> bean_list = new ArrayList<>();


        // Flags whether closing the popup counts as a cancel; closes by an outside tap or by
        // btn_back leave it true, so onCancel fires.
        final AtomicBoolean callCancel = new AtomicBoolean(true);
        // Index of the chosen row on this layer, -1 when none.
        final AtomicInteger currentChose = new AtomicInteger(-1);

        for (int i = 0; i < mData.size(); i++) {
            String item = mData.get(i);
            RateBean bean;

            // A matching row is ticked, enables OK and becomes the current choice; if several rows
            // match, the last one wins.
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
                for (RateBean data : bean_list) {
                    data.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();

                // On an intermediate layer the tap is final: the choice is reported with onNext,
                // stored in currentRates so Back can preselect it, and the next layer opens. For
                // example, with two layers a tap on layer 0 opens layer 1.
                if (data.size() > layer + 1) {
                    // Must be cleared before dismiss, because dismiss runs the dismiss listener,
                    // which would otherwise call onCancel.
                    callCancel.set(false);
                    popuWindow.dismiss();
                    if (callback != null) {
                        callback.onNext(layer, bean_list.get(position).getRate());
                        currentRates.set(layer, bean_list.get(position).getRate());
                        showChoseValuePopup(title, modify, currentRates, data, callback, layer + 1);
                    }
                } else {
                    // On the last layer a tap only records the row and enables OK; nothing is
                    // reported until OK is pressed.
                    currentChose.set(position);
                    btn_ok.setEnabled(true);
                }
            }
        });

        //刷新弹出框
        popuWindow.update();

        //设置让popuWindow消失的事件
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
                // onCancel fires only for closes that did not clear callCancel first, such as an
                // outside tap or btn_back.
                if (callCancel.get() && callback != null) {
                    callback.onCancel();
                }
            }
        });
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Cleared before dismiss for the same reason as on intermediate taps; the listener
                // then sees onNext with the chosen row, followed by onCompleted.
                callCancel.set(false);
                popuWindow.dismiss();
                if (callback != null) {
                    callback.onNext(layer, bean_list.get(currentChose.get()).getRate());
                    callback.onCompleted();
                }
            }
        });

        back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Back is not a cancel: the current choice is saved into currentRates and the
                // previous layer reopens, clamped at 0, with its earlier choice preselected.
                callCancel.set(false);
                popuWindow.dismiss();
                if (currentChose.get() >= 0) {
                    currentRates.set(layer, bean_list.get(currentChose.get()).getRate());
                }
                showChoseValuePopup(title, modify, currentRates, data, callback, layer - 1 < 0 ? 0 : layer - 1);
            }
        });
    }

    /**
     * 数据选择回调
     */
    public interface PopCallbackListener {

        /**
         * 当用户选择了值
         *
         * @param layer  当前数据选择的层级
         * @param result 选择的结果
         */
        void onNext(int layer, String result);

        /**
         * 确定事件
         */
        void onCompleted();

        /**
         * 选择取消事件
         */
        void onCancel();
    }
}
