/*
 * Lets the user set a communication service fee for a terminal. On creation it reads policy and
 * terminal values from the launching intent and requests the list of collection methods. That
 * reply fills collectTypeList and picks the default selectBean. Tapping the type label opens a
 * bottom popup that can replace selectBean, the yes/no dialog sets modifyFlag, and the query row
 * requests an article that is shown in a dialog. The next button checks the amount, day and range
 * inputs against fixed limits and against the selected method's min and max, then posts the
 * setting. All three server replies come back through onSuccess, keyed by request tag.
 */
package cn.com.selledex.shoufubao.activity.ComServiceSet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ComServiceSet.entry.CommunicationEntity;
import cn.com.selledex.shoufubao.activity.tx.TxNeedEntity;
import cn.com.selledex.shoufubao.adapter.CommServerSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.Gson;
import com.x.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComServiceSetActivity extends AbstractBaseActivity {

    /**
     * Intent extras read in onCreate; policyCode and serialNum are posted with the setting, and
     * status decides whether the post is sent at all.
     */
    private String policyCode;
    private String status;
    private String serialNum;
    /**
     * When true, the row for choosing whether the setting can be modified is made visible.
     */
    private boolean lockFlag;
    /**
     * Value sent as swtFlag: "1" for 是 and "0" for 否, starting at "1" so an untouched choice posts
     * "1".
     */
    private String modifyFlag = "1";
    /**
     * Screen size captured in onCreate and used to size the collection-type popup.
     */
    private int ScreenWidth, Screenheigth;
    /**
     * Dialog options; showCanModify maps the chosen index back to modifyFlag by comparing the text
     * with 是.
     */
    private String[] modifyFlagList = {"是", "否"};
    /**
     * Collection method currently applied; its value is posted as receiveCycle and its min and max
     * bound the amount. It stays null until the list arrives with a chosen item or the popup
     * confirms one, and while it is null the next button does nothing.
     */
    private CommunicationEntity.ResultBeanBean.DatalistBean selectBean;
    /**
     * Index of the row highlighted in the popup; -1 means nothing has been picked yet, and the
     * value is kept between popup openings.
     */
    private int adapterSelectPosition = -1;
    /**
     * Filled by the queryCommunicationHandler reply and passed to showCollectionType.
     */
    private List<CommunicationEntity.ResultBeanBean.DatalistBean> collectTypeList = new ArrayList<>();

    /**
     * These view fields must stay non-private because ComServiceSetActivity_ViewBinding, in the
     * same package, assigns them directly.
     */
    LinearLayout ll_can_modify;
    TextView tv_can_modify;

    RelativeLayout ql_query;
    TextView tv_gettype;
    EditText et_money;
    EditText et_day;
    EditText et_diymoney1;
    EditText et_diymoney2;
    TextView btn_next;
    LinearLayout ll_parent;

    @Override
    protected void onBack(JSONObject resultBean, String requestTag) {
    }

    /**
     * Routes every server reply by the tag given to sendRequestForCallback; in each branch a code
     * of "0000" takes the success path, and any other code shows desc as a toast.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String requestTag) {
        super.onSuccess(jsonData, requestTag);
        if ("queryUserArticleByTypeHandle".equals(requestTag)) {
            // Article reply: non-empty content is passed to showDiyHeightDialog, and empty content
            // shows nothing.
            TxNeedEntity txNeedEntity = new Gson().fromJson(jsonData.toString(), TxNeedEntity.class);
            if ("0000".equals(txNeedEntity.getCode())) {
                String content = txNeedEntity.getResultBean().getContent();
                if (!TextUtils.isEmpty(content)) {
                    showDiyHeightDialog(content);
                }
            } else {
                showToast(txNeedEntity.getDesc(), false);
            }
        } else if ("terminalCommunicationSetHandler".equals(requestTag)) {
            try {
                // getString throws JSONException when code or desc is missing; the catch below
                // only logs it, so no message appears.
                if ("0000".equals(jsonData.getString("code"))) {
                    dialogshowToast.setMessage(jsonData.getString("desc"))
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Hands result code 1 back to the launching screen, then
                                    // closes this one.
                                    setResult(1);
                                    finish();
                                }
                            }).create(0).show();
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("queryCommunicationHandler".equals(requestTag)) {
            CommunicationEntity communicationEntity = new Gson().fromJson(jsonData.toString(), CommunicationEntity.class);
            if ("0000".equals(communicationEntity.getCode())) {
                CommunicationEntity.ResultBeanBean resultBean = communicationEntity.getResultBean();
                if (resultBean != null) {
                    List<CommunicationEntity.ResultBeanBean.DatalistBean> datalist = resultBean.getDatalist();
                    if (datalist != null && datalist.size() > 0) {
                        // Items are appended rather than replacing what is already held, so each
                        // reply adds its rows to the list the popup shows.
                        collectTypeList.addAll(datalist);
                        // If several items report isChoose, the loop keeps the last one: with
                        // items 0 and 2 marked, item 2 becomes selectBean.
                        for (int i = 0; i < datalist.size(); i++) {
                            if (datalist.get(i).isChoose()) {
                                selectBean = datalist.get(i);
                            }
                        }
                        if (selectBean != null) {
                            tv_gettype.setText(selectBean.getName());
                            // The hint also serves as the range message. With min 5 and max 10 it
                            // reads 请输入5-10, and the next button shows that text as the toast for
                            // an out-of-range amount.
                            et_money.setHint("请输入" + selectBean.getMin() + "-" + selectBean.getMax());
                        }
                    }
                }
            } else {
                showToast(communicationEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comservice_set);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "通讯服务费设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Listeners are attached before the intent extras are read; none of them fires until the
        // user taps, so they see the values set below.
        setOnclick();
        policyCode = getIntent().getStringExtra("policyCode");
        status = getIntent().getStringExtra("status");
        serialNum = getIntent().getStringExtra("serialNum");
        lockFlag = getIntent().getBooleanExtra("lockFlag", false);
        ScreenWidth = Utils.getScreenWidth(this);
        Screenheigth = Utils.getScreenHight(this);
        if (lockFlag) {
            ll_can_modify.setVisibility(View.VISIBLE);
        }
        // Starts the list request; until its reply arrives, collectTypeList is empty and the next
        // button only reports that no method exists.
        queryCommunication();
    }

    /**
     * 查询通讯服务费收取方式列表
     */
    private void queryCommunication() {
        sendRequestForCallback("queryCommunicationHandler", R.string.progress_dialog_text_loading);
    }

    private void setOnclick() {

        ql_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type parameter is added just before the send that names this request, so it
                // travels with that request.
                addParams("type", "04");
                sendRequestForCallback("queryUserArticleByTypeHandle", R.string.progress_dialog_text_loading);
            }
        });

        tv_gettype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCollectionType(collectTypeList);
            }
        });

        tv_can_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCanModify();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectTypeList == null || collectTypeList.size() == 0) {
                    showToast("暂无收取方式", false);
                    return;
                }
                // With a list present but no chosen method, the click returns silently without a
                // toast.
                if (selectBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(tv_gettype.getText())) {
                    showToast("请选择收取方式", false);
                    return;
                }
                String receiveMoney = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(receiveMoney)) {
                    showToast("请输入收取金额", false);
                    return;
                }
                LogUtils.loge(" min==" + selectBean.getMin() + "===max===" + selectBean.getMax());
                // Amount bounds are inclusive and are compared as doubles parsed from the method's
                // min and max strings: with min 5 and max 10, both 5 and 10 pass while 10.5 is
                // rejected.
                if (Double.parseDouble(receiveMoney) > Double.parseDouble(selectBean.getMax())
                        || Double.parseDouble(receiveMoney) < Double.parseDouble(selectBean.getMin())) {
                    showToast((et_money.getHint()).toString(), false);
                    return;
                }
                String receiveDate = et_day.getText().toString().trim();
                if (TextUtils.isEmpty(receiveDate)) {
                    showToast("请输入收取时间", false);
                    return;
                }
                // The day count accepts 0 to 180 inclusive.
                if (Integer.parseInt(receiveDate) > 180 || Integer.parseInt(receiveDate) < 0) {
                    showToast("收取时间为0-180天后", false);
                    return;
                }
                String beginMoney = et_diymoney1.getText().toString().trim();
                if (TextUtils.isEmpty(beginMoney)) {
                    showToast("请输入起始金额", false);
                    return;
                }
                // Begin accepts 1000 to 49999 and end accepts 1001 to 50000, both inclusive; after
                // that, end must not be below begin, so begin 2000 with end 1500 is rejected.
                if (Integer.parseInt(beginMoney) > 49999 || Integer.parseInt(beginMoney) < 1000) {
                    showToast("起始金额在1000到49999区间", false);
                    return;
                }
                String endMoney = et_diymoney2.getText().toString().trim();
                if (TextUtils.isEmpty(endMoney)) {
                    showToast("请输入截止金额", false);
                    return;
                }
                if (Integer.parseInt(endMoney) > 50000 || Integer.parseInt(endMoney) < 1001) {
                    showToast("截止金额在1001到50000区间", false);
                    return;
                }
                if (Integer.parseInt(endMoney) < Integer.parseInt(beginMoney)) {
                    showToast("截止金额要大于起始金额", false);
                    return;
                }
                // The setting is posted only when status is "0" and serialNum is present;
                // accountName comes from the logged-in user held by SfbApplication.
                if ("0".equals(status)) {
                    if (TextUtils.isEmpty(serialNum)) {
                        showToast("缺少参数：serialNum", false);
                        return;
                    }
                    addParams("policyCode", policyCode);
                    addParams("serialNum", serialNum);
                    addParams("receiveCycle", selectBean.getValue());
                    addParams("receiveMoney", receiveMoney);
                    addParams("receiveDate", receiveDate);
                    addParams("beginMoney", beginMoney);
                    addParams("endMoney", endMoney);
                    addParams("accountName", SfbApplication.mUser.getAccountNo());
                    addParams("swtFlag", modifyFlag);
                    sendRequestForCallback("terminalCommunicationSetHandler", R.string.progress_dialog_text_loading);
                }

            }
        });
    }

    /**
     * 选择是否可修改
     */
    private void showCanModify() {
        // The dialog is shown before the title colour is set and the item listener is attached;
        // picking a row writes both the label and modifyFlag, then closes the dialog.
        final NormalListDialog dialog = new NormalListDialog(context, modifyFlagList);
        dialog.title("请选择").show();
        dialog.titleBgColor(Color.parseColor("#3096FF"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_can_modify.setText(modifyFlagList[position]);
                modifyFlag = (TextUtils.equals("是", modifyFlagList[position])) ? "1" : "0";
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a bottom popup that lists each method by name and marks the one matching the current
     * label. On 确定 it copies the picked row into selectBean, the label and the amount hint;
     * closing it any other way leaves selectBean unchanged.
     */
    private void showCollectionType(final List<CommunicationEntity.ResultBeanBean.DatalistBean> list) {
        // Hides the keyboard opened by the amount field so it does not cover the popup.
        DisplayUtil.hideKeyboard(et_money);
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        LayoutInflater lay1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView1 = lay1.inflate(R.layout.popuwindow_rate_modify, null);
        TextView tv_rateset_title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        Button btn_cha = (Button) contentView1.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        final Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        Button back = (Button) contentView1.findViewById(R.id.back);
        // The popup takes the full screen width and half the screen height, for example 960 pixels
        // on a 1920-pixel screen.
        final PopupWindow popuWindow1 = new PopupWindow(contentView1, ScreenWidth, (int) (Screenheigth * 0.5));
        // A background drawable is set along with outside-touchable, so a tap outside the popup
        // dismisses it.
        ColorDrawable cd = new ColorDrawable(0x0000);
        popuWindow1.setBackgroundDrawable(cd);
        // Dims the window to 40% while the popup is open; the dismiss listener below sets it back
        // to 1.
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);
        btn_cha.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                popuWindow1.dismiss();
            }
        });
        final CommServerSetAdapter adapter = new CommServerSetAdapter(this, false);
        tv_rateset_title.setText("收取方式");
        btn_ok.setText("确定");
        for (int i = 0; i < list.size(); i++) {
            CommunicationEntity.ResultBeanBean.DatalistBean datalistBean = list.get(i);
            // Rows are matched to the label by name. If none match, adapterSelectPosition keeps
            // its earlier value, and if two share the name the later index wins.
            if (datalistBean.getName().equals(tv_gettype.getText().toString())) {
                adapterSelectPosition = i;
            }
            RateBean bean = new RateBean(datalistBean.getName(), datalistBean.getName().equals(tv_gettype.getText().toString()));
            bean_list.add(bean);
        }
        adapter.setList(bean_list);
        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> aView, View v, int position, long Id) {
                // Only one row is marked at a time: every row is cleared before the tapped one is
                // set.
                for (RateBean b : bean_list) {
                    b.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                // The tapped index is recorded, but nothing is applied until 确定 is pressed.
                adapterSelectPosition = position;
            }
        });
        popuWindow1.update();
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1);// 关闭时恢复亮度
            }
        });
        btn_ok.setOnClickListener(new BaseOnClickListener(this) {

            @Override
            public void OnAnimClick(View v) {
                if ("确定".equals(btn_ok.getText().toString())) {
                    if (adapterSelectPosition == -1) {
                        showToast("请选择收取方式", false);
                        return;
                    }
                    try {
                        // bean_list was built from list in the same order, so one position gives
                        // both the bean and its displayed name.
                        selectBean = list.get(adapterSelectPosition);
                        tv_gettype.setText(bean_list.get(adapterSelectPosition).getRate());
                        et_money.setHint("请输入" + selectBean.getMin() + "-" + selectBean.getMax());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every press, so the popup closes even when the selection could not be
                // applied.
                popuWindow1.dismiss();
            }
        });
    }

}
