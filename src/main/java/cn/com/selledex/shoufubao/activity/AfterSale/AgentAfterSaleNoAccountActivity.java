/*
 * Shows one after-sale service request, filled from intent extras, and lets the user choose and
 * submit a feedback type while the request is still open. onCreate binds the views through
 * ButterKnife, then getData fills them; a statu of "0" keeps the choice row and the commit button,
 * and any other value hides them and shows the recorded handling time and result instead. onResume
 * wires the choice row to a bottom popup whose pick sets handleFlag and relabels the row. The
 * commit button needs handleFlag, then sends id and handleFlag under the tag
 * "updateSalesServiceFlagHandler". onSuccess matches that tag and, on code "0000", shows a dialog
 * whose click sets result 11 and finishes.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.adapter.RateSetAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.bean.RateBean;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.CommondItemView2;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentAfterSaleNoAccountActivity extends AbstractBaseActivity {
    /**
     * The bound view fields stay package-private so the generated binding class, in the same
     * package, can assign and clear them directly.
     */
    LinearLayout ll_parent;
    CommondItemView tv_agentsale_base_number;
    CommondItemView tv_agentsale_base_name;
    CommondItemView tv_agentsale_base_phone;
    CommondItemView tv_agentsale_base_agentnumber;
    CommondItemView tv_agentsale_base_sn;
    CommondItemView tv_agentsale_base_active_date;
    CommondItemView2 tv_agentsale_deal_back;
    CommondItemView tv_agentsale_deal_time;
    TextView tv_agentsale_deal_cardnum;
    CommondItemView tv_agentsale_deal_money;
    CommondItemView tv_agentsale_deal_style;
    TextView tv_commit;
    View v_line;
    CommondItemView tv_agentsale_dealtime;
    CommondItemView tv_agentsale_dealresult;

    /**
     * Copied from intent extras in getData; any of them is null when its extra was not supplied.
     */
    private String mchtName;
    private String mobileNo;

    private String mchtCd;
    private String snNo;
    private String snActivationDate;
    private String orderNumber;
    private String salesServiceType;
    private String useNumber;
    private String id;
    private String problemDetail;
    private String transDate;
    private String transBankNo;
    private String transAmount;
    private String transType;
    private String statu;
    /**
     * Starts empty so commit is refused until a popup item is picked; the item listener then sets
     * it to "1", "2" or "3".
     */
    private String handleFlag = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_noaccount);
        initCustomActionBar(R.layout.include_header, "售后处理");
        // Binding must follow setContentView and come before getData, because getData reads the
        // bound view fields.
        ButterKnife.bind(this);
        getData();
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    private void getData() {
        statu = getIntent().getStringExtra("statu");
        // Any statu other than "0", including null, counts as already handled, so the choice row,
        // divider and commit button are hidden.
        if (!"0".equals(statu)) {
            tv_commit.setVisibility(View.GONE);
            String update = getIntent().getStringExtra("update");
            v_line.setVisibility(View.GONE);
            tv_agentsale_deal_back.setVisibility(View.GONE);
            tv_agentsale_dealtime.setVisibility(View.VISIBLE);
            tv_agentsale_dealresult.setVisibility(View.VISIBLE);
            // Without an "update" extra the time row keeps the text it already has.
            if (update != null) {
                tv_agentsale_dealtime.setRightTitleText(update);
            }
            // A statu outside "1" to "3" leaves the result row's text unchanged.
            if ("1".equals(statu)) {
                tv_agentsale_dealresult.setRightTitleText("电话服务");
            } else if ("2".equals(statu)) {
                tv_agentsale_dealresult.setRightTitleText("上门服务");
            } else if ("3".equals(statu)) {
                tv_agentsale_dealresult.setRightTitleText("物流服务");
            }
        }

        mchtName = getIntent().getStringExtra("mchtName");
        mobileNo = getIntent().getStringExtra("mobileNo");


        mchtCd = getIntent().getStringExtra("mchtCd");
        snNo = getIntent().getStringExtra("snNo");
        snActivationDate = getIntent().getStringExtra("snActivationDate");
        orderNumber = getIntent().getStringExtra("orderNumber");
        salesServiceType = getIntent().getStringExtra("salesServiceType");
        useNumber = getIntent().getStringExtra("useNumber");

        id = getIntent().getStringExtra("id");
        problemDetail = getIntent().getStringExtra("problemDetail");

        transDate = getIntent().getStringExtra("transDate");
        transBankNo = getIntent().getStringExtra("transBankNo");
        transAmount = getIntent().getStringExtra("transAmount");
        transType = getIntent().getStringExtra("transType");

        // Only a value of exactly one space is skipped here, and a null extra passes the check, so
        // null is handed to setRightTitleText.
        if (!" ".equals(orderNumber)) {
            tv_agentsale_base_number.setRightTitleText(orderNumber);
        }
        if (!" ".equals(mchtName)) {
            tv_agentsale_base_name.setRightTitleText(mchtName);
        }
        if (!" ".equals(mobileNo)) {
            tv_agentsale_base_phone.setRightTitleText(mobileNo);
        }
        if (!" ".equals(mchtCd)) {
            tv_agentsale_base_agentnumber.setRightTitleText(mchtCd);
        }
        if (!" ".equals(mchtCd)) {
            tv_agentsale_base_agentnumber.setRightTitleText(mchtCd);
        }
        if (!" ".equals(snNo)) {
            tv_agentsale_base_sn.setRightTitleText(snNo);
        }
        // The activation date is the only field that gets a placeholder, "_", when the extra is a
        // single space.
        if (!" ".equals(snActivationDate)) {
            tv_agentsale_base_active_date.setRightTitleText(snActivationDate);
        } else {
            tv_agentsale_base_active_date.setRightTitleText("_");
        }
        if (!" ".equals(transDate)) {
            tv_agentsale_deal_time.setRightTitleText(transDate);
        }
        if (!" ".equals(transDate)) {
            tv_agentsale_deal_time.setRightTitleText(transDate);
        }
        if (!" ".equals(transBankNo)) {
            // The card number row is a plain TextView, so it takes setText rather than
            // setRightTitleText.
            tv_agentsale_deal_cardnum.setText(transBankNo);
        }
        if (!" ".equals(transAmount)) {
            tv_agentsale_deal_money.setRightTitleText(transAmount);
        }
        // transType codes "0" to "4" map to fixed labels; any other value, or null, leaves the
        // style row unchanged.
        if ("0".equals(transType)) {
            tv_agentsale_deal_style.setRightTitleText("T0实时消费");
        } else if ("1".equals(transType)) {
            tv_agentsale_deal_style.setRightTitleText("T1普通消费");
        } else if ("2".equals(transType)) {
            tv_agentsale_deal_style.setRightTitleText("微信扫码");
        } else if ("3".equals(transType)) {
            tv_agentsale_deal_style.setRightTitleText("支付宝扫码");
        } else if ("4".equals(transType)) {
            tv_agentsale_deal_style.setRightTitleText("银联扫码");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are created again on each resume, and each one replaces the previous
        // listener. The row's current right text is passed in so the popup can preselect it.
        tv_agentsale_deal_back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                showSetAndModifyPopup(tv_agentsale_deal_back.getRightTag().getText().toString());
            }
        });


        tv_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Guards the submit: nothing is sent until a feedback type has been chosen in the
                // popup.
                if (TextUtils.isEmpty(handleFlag)) {
                    showToast("请选择反馈类型", false);
                    return;
                }
                // id comes from the intent extra. The request name doubles as the tag that
                // onSuccess matches.
                addParams("id", id);
                addParams("handleFlag", handleFlag);

                sendRequestForCallback("updateSalesServiceFlagHandler", R.string.text_loading_more);
            }
        });
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The base handling runs first; this screen reacts only to its own submit tag.
        super.onSuccess(jsonData, tag);
        if ("updateSalesServiceFlagHandler".equals(tag)) {
            try {
                // "0000" is the success code checked here, and any other code shows the server's
                // desc text. A missing key makes getString throw, and the catch only prints the
                // trace, so nothing is shown.
                if ("0000".equals(jsonData.getString("code"))) {
                    // The callback is registered before the dialog is shown, so tapping it sets
                    // result 11 with an empty intent and closes the screen.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent();
                            setResult(11, intent);
                            finish();
                        }
                    });
                    showDialogStrMsgAndReQuest("提交成功");
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new popup on each call. Its three items mirror the dealresult labels, and
     * currentflag decides which one starts selected.
     */
    private void showSetAndModifyPopup(String currentflag) {

        //窗口宽度
        final int ScreenWidth = Utils.getScreenWidth(AgentAfterSaleNoAccountActivity.this);
        final int Screenheigth = Utils.getScreenHight(AgentAfterSaleNoAccountActivity.this);
        // Shared with the item listener, which flips the open flags in place.
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        list.add("电话服务");
        list.add("上门服务");
        list.add("物流服务");
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView1 = mLayoutInflater.inflate(R.layout.popuwindow_rate_modify, null);
        TextView title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        title.setText("您的需求是");
        final Button btn_back = (Button) contentView1.findViewById(R.id.btn_back);
        final ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        btn_ok.setVisibility(View.GONE);
        final RateSetAdapter adapter = new RateSetAdapter(AgentAfterSaleNoAccountActivity.this, true);
        // For example, with currentflag "上门服务" the flags become false, true, false. Text that
        // matches no item leaves all three unselected.
        for (int i = 0; i < list.size(); i++) {
            //当前已选的类型默认选中
            String fr = list.get(i);
            if (fr.equals(currentflag)) {
                RateBean bean = new RateBean(fr, true);
                bean_list.add(bean);
            } else {
                RateBean bean = new RateBean(fr, false);
                bean_list.add(bean);
            }


        }
        adapter.setList(bean_list);
        // Full screen width and half the height, truncated, so a height of 1920 gives 960.
        final PopupWindow popuWindow1 = new PopupWindow(contentView1,
                ScreenWidth, (int) (Screenheigth * 0.5));
        // 需要设置一下此参数，点击外边可消失
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popuWindow1.setBackgroundDrawable(cd);
        // 设置点击窗口外边窗口消失
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        popuWindow1.setFocusable(true);
        // Anchored to the parent of ll_parent at the bottom, with no offset.
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);
        btn_back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow1.dismiss();
            }
        });

        // The adapter gets its data before it is attached to the list.
        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before setting the tapped one keeps exactly one item
                // selected.
                for (RateBean bean : bean_list) {
                    bean.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();

                // Writes the chosen label into the row, which becomes currentflag the next time
                // the popup opens.
                tv_agentsale_deal_back.getRightTag().setText(bean_list.get(position).getRate());
                popuWindow1.dismiss();
                // 1 电话服务, 2 上门服务, 3 物流服务
                if (position == 0) {
                    handleFlag = "1";
                } else if (position == 1) {
                    handleFlag = "2";
                } else if (position == 2) {
                    handleFlag = "3";
                }

            }
        });
        popuWindow1.update();
        // Each dismissal path (the back button, an item pick, or an outside touch) ends here and
        // undoes the dimming.
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });
    }
}
