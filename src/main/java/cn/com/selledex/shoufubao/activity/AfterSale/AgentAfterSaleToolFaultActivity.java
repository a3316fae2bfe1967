/*
 * Shows one after-sale ticket built from the extras of the launching Intent. While the ticket is
 * still open, the user can pick one of three handling types and submit it. getData runs once in
 * onCreate, after ButterKnife has bound the views; it fills the read-only rows and uses the statu
 * extra to choose between the editable and the handled layout. onResume wires the selector row to
 * showSetAndModifyPopup, whose item clicks store the choice in handleFlag, and wires the commit
 * button to send id plus handleFlag under the flag updateSalesServiceFlagHandler. onSuccess
 * answers that same flag: on code 0000 it shows a dialog whose click returns result 11 and closes
 * the screen, otherwise it toasts the server's desc.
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

public class AgentAfterSaleToolFaultActivity extends AbstractBaseActivity {
    /**
     * These package-private view fields are assigned by
     * AgentAfterSaleToolFaultActivity_ViewBinding during ButterKnife.bind and set to null by its
     * unbind, so they hold views only between those two calls.
     */
    LinearLayout ll_parent;
    CommondItemView tv_agentsale_base_number;
    CommondItemView tv_agentsale_base_name;
    CommondItemView tv_agentsale_base_phone;
    CommondItemView tv_agentsale_base_agentnumber;
    CommondItemView tv_agentsale_base_sn;
    CommondItemView tv_agentsale_base_active_date;

    TextView et_describe;
    CommondItemView2 tv_agentsale_deal_back;
    TextView tv_commit;
    View v_line;
    CommondItemView tv_agentsale_dealtime;
    CommondItemView tv_agentsale_dealresult;

    /**
     * Filled from Intent extras in getData; id goes out with the commit request and statu picks
     * the layout mode. Any extra that was not supplied stays null.
     */
    private String orderNumber, mchtCd, mchtName, mobileNo, snNo, snActivationDate, salesServiceType, problemDetail, useNumber, id, statu;
    /**
     * Handling code "1", "2" or "3", set only by a popup row tap; it starts empty so the commit
     * button refuses to send until a row has been chosen.
     */
    private String handleFlag = "";


    @Override
    public void onSuccess(JSONObject resultBean, String flag) {
        super.onSuccess(resultBean, flag);
        // Only the reply to the commit request is acted on here; replies under other flags get
        // only the superclass handling.
        if ("updateSalesServiceFlagHandler".equals(flag)) {
            try {
                // Code 0000 counts as success; any other code shows the desc text instead, and a
                // missing key throws JSONException, which is only printed.
                if ("0000".equals(resultBean.getString("code"))) {
                    // The callback is registered before the dialog is shown, so tapping the dialog
                    // returns result code 11 with an empty Intent to the launching screen and then
                    // finishes this one.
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
                    showToast(resultBean.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String flag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before getData, because
        // getData writes into the bound view fields; in any other order those fields would still
        // be null.
        setContentView(R.layout.activity_aftersale_toolfault);
        initCustomActionBar(R.layout.include_header, "售后处理");
        ButterKnife.bind(this);
        getData();
        setLeftPreShow(true);
        setIvRightShow(false);

    }

    private void getData() {
        // Any statu other than "0", including a missing extra (null), switches to handled mode:
        // the commit button, divider and selector are hidden and the handled time and result rows
        // are shown.
        statu = getIntent().getStringExtra("statu");
        if (!"0".equals(statu)) {
            tv_commit.setVisibility(View.GONE);
            String update = getIntent().getStringExtra("update");
            v_line.setVisibility(View.GONE);
            tv_agentsale_deal_back.setVisibility(View.GONE);
            tv_agentsale_dealtime.setVisibility(View.VISIBLE);
            tv_agentsale_dealresult.setVisibility(View.VISIBLE);
            // The handled time is written only when the update extra is present; otherwise the row
            // keeps its layout text.
            if (update != null) {
                tv_agentsale_dealtime.setRightTitleText(update);
            }

            // Statu "1", "2" and "3" map to the same labels, in the same order, as popup rows 0 to
            // 2; any other value leaves the result row as laid out.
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

        // Each value is written only when it is not a single space; a null extra is not equal to "
        // " and is passed to setRightTitleText as it is.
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
        // For the activation date and the description, a single space is replaced by a placeholder
        // character instead of being skipped.
        if (!" ".equals(snActivationDate)) {
            tv_agentsale_base_active_date.setRightTitleText(snActivationDate);
        } else {
            tv_agentsale_base_active_date.setRightTitleText("_");
        }
        if (!" ".equals(problemDetail)) {
            et_describe.setText(problemDetail);
        } else {
            et_describe.setText("-");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tv_agentsale_deal_back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The selector's current right-hand text is passed as the flag to preselect, so
                // reopening the popup marks whichever label was chosen last.
                showSetAndModifyPopup(tv_agentsale_deal_back.getRightTag().getText().toString());
            }
        });

        tv_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Stops here until the popup has set handleFlag; the id sent is whatever the id
                // extra held.
                if (TextUtils.isEmpty(handleFlag)) {
                    showToast("请选择反馈类型", false);
                    return;
                }
                addParams("id", id);
                addParams("handleFlag", handleFlag);
                // This flag string is the one onSuccess matches to react to the reply.
                sendRequestForCallback("updateSalesServiceFlagHandler", R.string.text_loading_more);

            }
        });

    }

    /**
     * Builds a bottom popup listing the three handling labels, marks the one equal to currentflag,
     * and on a tap writes the choice into both the selector text and handleFlag.
     */
    private void showSetAndModifyPopup(String currentflag) {

        final int ScreenWidth = Utils.getScreenWidth(this);
        final int Screenheigth = Utils.getScreenHight(this);
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        list.add("电话服务");
        list.add("上门服务");
        list.add("物流服务");

        LayoutInflater inflater = (LayoutInflater) getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popuwindow_rate_modify,
                null);
        TextView tv_rateset_title = (TextView) contentView.findViewById(R.id.tv_rateset_title);
        tv_rateset_title.setText("您的需求是");
        Button btn_back = (Button) contentView.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        // The confirm button is hidden because a row tap both applies the choice and closes the
        // popup.
        btn_ok.setVisibility(View.GONE);
        final RateSetAdapter adapter = new RateSetAdapter(this, true);
        // Each label becomes a RateBean, open only if it equals currentflag; with currentflag
        // equal to the second label, bean_list holds false, true, false.
        for (int i = 0; i < list.size(); i++) {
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
        // Width is the full screen width; height is the screen height times 0.5, truncated to int,
        // so 1920 gives 960 and 1281 gives 640.
        final PopupWindow popuWindow = new PopupWindow(contentView, ScreenWidth, (int) (Screenheigth * 0.5));
        ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow.setBackgroundDrawable(cd);
        // The activity is dimmed while the popup is open; the dismiss listener set below restores
        // alpha 1.
        changeAlpha(0.4f);
        // Outside touches and focus let a tap outside or the back key dismiss the popup, and that
        // also runs the dismiss listener.
        popuWindow.setOutsideTouchable(true);
        popuWindow.setFocusable(true);
        // Anchored to the parent of ll_parent, at the bottom, with no offset.
        popuWindow.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);
        btn_back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow.dismiss();
            }
        });
        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // All beans are closed first so that only the tapped one is left open before the
                // adapter redraws.
                for (RateBean bean : bean_list) {
                    bean.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                tv_agentsale_deal_back.getRightTag().setText(bean_list.get(position).getRate());
                popuWindow.dismiss();
                // Positions 0, 1 and 2 become handleFlag "1", "2" and "3", the same codes getData
                // reads from statu for the same labels.
                if (position == 0) {
                    handleFlag = "1";//1电话, 2上门 ,3物流
                } else if (position == 1) {
                    handleFlag = "2";
                } else if (position == 2) {
                    handleFlag = "3";
                }
            }
        });
        popuWindow.update();
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.4 dimming applied when the popup opened, however it was closed.
                changeAlpha(1f);
            }
        });
    }
}
