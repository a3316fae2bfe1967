/*
 * Shows one terminal order that is waiting to ship and sends its shipment. onCreate requests
 * "terminalOrderDetailHandler" with orderNo, and onSuccess branches on the tag: a "0000" detail
 * reply fills the labels and stores agentId, and a send reply only shows a toast. The radio
 * buttons set isHaveExpress, which decides whether the send carries the chosen carrier, tracking
 * number and note, or empty values. The note is edited in NoteAc and comes back through the "note"
 * channel that onResume subscribes to.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class OrderDetailAc extends AbstractBaseActivity {
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_xiadan_time)
    TextView tvXiadanTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_crete_time)
    TextView tvCreteTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_choose_express)
    TextView tvChooseExpress;
    @BindView(R.id.rbtHasExpress)
    RadioButton rbtHasExpress;
    @BindView(R.id.et_express_no)
    EditText etExpressNo;
    @BindView(R.id.rbtNotExpress)
    RadioButton rbtNotExpress;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Taken from the intent and sent as the key in both the detail request and the send request.
     */
    private String orderNo;
    /**
     * Holds the full, untruncated note from the last "note" event, and is passed to NoteAc so it
     * opens prefilled.
     */
    private String orderNote = "";
    /**
     * The picker's options; their order must match the index chain in showOptionsView1, which
     * gives type the same strings.
     */
    private List<String> list_type = new ArrayList<>();

    //是否有物流
    private boolean isHaveExpress = true;
    /**
     * Empty until a carrier is picked; a send with logistics is refused while it is empty.
     */
    private String type = "";
    /**
     * Null until a detail reply with code "0000" arrives; the send button checks it to stop sends
     * before the order has loaded.
     */
    private String agentId;

    @Override
    protected void onBack(JSONObject resultBean, String flag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString());
        if ("terminalOrderDetailHandler".equals(tag)) {
            OrderDetailEntity orderDetailEntity = new Gson().fromJson(jsonData.toString(), OrderDetailEntity.class);
            // "0000" is the only code treated as success; any other code shows the reply's desc
            // and leaves the labels and agentId unchanged.
            if ("0000".equals(orderDetailEntity.getCode())) {
                tvAccount.setText("账号： " + orderDetailEntity.getResultBean().getAccountNo());
                tvName.setText("名称： " + orderDetailEntity.getResultBean().getRealName());
                tvPhone.setText("手机号： " + orderDetailEntity.getResultBean().getPhoneNo());
                // Shows only the first ten characters of createDt here, while the creation-time
                // line below shows the full value.
                tvXiadanTime.setText("下单时间： " + orderDetailEntity.getResultBean().getCreateDt().substring(0, 10));
                tvType.setText("机具类型： " + orderDetailEntity.getResultBean().getTerminalType());
                tvNum.setText("机具数量： " + orderDetailEntity.getResultBean().getTerminalNumber());
                tvOrderNo.setText("订单编号： " + orderDetailEntity.getResultBean().getOrderNo());
                tvCreteTime.setText("创建时间： " + orderDetailEntity.getResultBean().getCreateDt());
                agentId = orderDetailEntity.getResultBean().getAgentId();
            } else {
                showToast(orderDetailEntity.getDesc(), false);
            }
        } else if ("terminalOrderSendHandler".equals(tag)) {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            // The send result is only reported with a toast; the screen stays open and no fields
            // are reset.
            if ("0000".equals(baseEntity.getCode())) {
                showToast("发货成功", true);
            } else {
                showToast("" + baseEntity.getDesc(), false);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // NoteAc posts the trimmed note on "note" before it finishes, so this handler runs when
        // the user comes back. A note longer than 12 characters shows its first 11 plus "...": a
        // 13-character note shows 11 characters, while a 12-character note is shown in full.
        mRxManager.on("note", new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.length() > 12) {
                    tvNote.setText(s.substring(0, 11) + "...");
                } else {
                    tvNote.setText(s);
                }
                orderNote = s;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_detail);
        ButterKnife.bind(this);
        this.initCustomActionBar(R.layout.include_header, "待发货");
        this.setLeftPreShow(true);
        this.setIvRightShow(false);
        list_type.add("圆通快递");
        list_type.add("中通快递");
        list_type.add("顺丰快递");
        list_type.add("邮政快递");
        list_type.add("天天快递");
        list_type.add("百世快递");
        list_type.add("其他快递");
        orderNo = getIntent().getStringExtra("orderNo");
        addParams("orderNo", orderNo);
        sendRequestForCallback("terminalOrderDetailHandler", R.string.progress_dialog_text_loading);
    }

    @OnClick({R.id.tv_choose_express, R.id.tv_note, R.id.btn_send, R.id.rbtHasExpress, R.id.rbtNotExpress})
    public void click(View view) {
        // When AntiShake.check reports this view id, the tap is dropped before any branch runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_choose_express:
                showOptionsView1("选择物流", list_type);
                break;
            case R.id.tv_note:
                Bundle bundle = new Bundle();
                bundle.putString("orderNote", orderNote);
                startActivity(NoteAc.class, bundle);
                break;
            case R.id.btn_send:
                if (agentId == null) {
                    showToast("订单详情未加载", false);
                    return;
                }
                // The with-logistics branch needs both a carrier and a tracking number and returns
                // early with a toast if either is missing.
                if (isHaveExpress) {//有物流
                    if (TextUtils.isEmpty(type)) {
                        showToast("请选择物流", false);
                        return;
                    }
                    String expressNo = etExpressNo.getText().toString().trim();
                    if (TextUtils.isEmpty(expressNo)) {
                        showToast("请输入物流单号", false);
                        return;
                    }
                    addParams("orderNo", orderNo);
                    addParams("logisticsNo", expressNo);
                    addParams("logisticsName", type);
                    // Appending "" to orderNote and agentId sends their current values as strings.
                    addParams("orderNote", orderNote + "");
                    // agentId is only set by a successful detail response. Before that, the send
                    // stops above.
                    addParams("agentId", agentId + "");
                    sendRequestForCallback("terminalOrderSendHandler", R.string.progress_dialog_text_loading);
                } else {//暂时无物流
                    addParams("orderNo", orderNo);
                    addParams("agentId", agentId + "");
                    addParams("logisticsNo", "");
                    addParams("logisticsName", "");
                    addParams("orderNote", "");
                    sendRequestForCallback("terminalOrderSendHandler", R.string.progress_dialog_text_loading);
                }
                break;
            // Turns the carrier picker, tracking number field and note back on; isHaveExpress =
            // true sends the next click down the with-logistics branch.
            case R.id.rbtHasExpress:
                tvChooseExpress.setTextColor(getResources().getColor(R.color.item_role_name_color));
                tvChooseExpress.setClickable(true);
                etExpressNo.setFocusableInTouchMode(true);
                etExpressNo.setFocusable(true);
                etExpressNo.requestFocus();
                tvNote.setClickable(true);
                tvNote.setTextColor(getResources().getColor(R.color.item_role_name_color));
                isHaveExpress = true;
                break;
            // Greys out and disables the carrier, tracking number and note inputs and clears any
            // typed tracking number; the chosen type is kept but is not sent in this mode.
            case R.id.rbtNotExpress:
                tvChooseExpress.setTextColor(getResources().getColor(R.color.color_gray1));
                tvChooseExpress.setClickable(false);
                etExpressNo.setFocusable(false);
                etExpressNo.setFocusableInTouchMode(false);
                tvNote.setClickable(false);
                isHaveExpress = false;
                etExpressNo.setText("");
                tvNote.setTextColor(getResources().getColor(R.color.color_gray1));
                break;
        }
    }

    /**
     * Builds a new picker on every call. The selected index is mapped to type through a chain that
     * repeats list_type's strings: index 2 gives "顺丰快递", and the label shows list_type.get(2).
     */
    private void showOptionsView1(String optionsPickerTitle, List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // Reads from the list_type field, not from the list parameter, so the list passed
                // in must be list_type for the label and type to agree.
                String o1 = list_type.get(option1);
                tvChooseExpress.setText(o1);
                tvType.setTextColor(getResources().getColor(R.color.item_role_name_color));
                if (option1 == 0) {
                    type = "圆通快递";
                } else if (option1 == 1) {
                    type = "中通快递";
                } else if (option1 == 2) {
                    type = "顺丰快递";
                } else if (option1 == 3) {
                    type = "邮政快递";
                } else if (option1 == 4) {
                    type = "天天快递";
                } else if (option1 == 5) {
                    type = "百世快递";
                } else if (option1 == 6) {
                    type = "其他快递";
                }
            }
        })
                .setTitleText(optionsPickerTitle)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        // Hides the soft keyboard first so it does not cover the picker when the tracking number
        // field has focus.
        hideInputMethod();
        pvOptions.show();
    }

}
