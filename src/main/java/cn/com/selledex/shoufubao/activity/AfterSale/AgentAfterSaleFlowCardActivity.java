/*
 * Shows one after-sale record whose details arrive as Intent extras and, while the record is still
 * open, lets the user pick a feedback type and submit it. onCreate binds the views with
 * ButterKnife and then getData fills them and decides, from the statu extra, whether the feedback
 * controls or the stored result are shown. onResume attaches the click listeners: the feedback row
 * opens a popup whose item click writes handleFlag, and the commit button sends that flag with the
 * record id. onSuccess handles the reply tagged updateSalesServiceFlagHandler and, on success,
 * returns result code 11 to the caller once the dialog is clicked. handleFlag is the state shared
 * between the popup and the commit listener.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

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

public class AgentAfterSaleFlowCardActivity extends AbstractBaseActivity {

    private String snNo;
    private String snActivationDate;
    private String orderNumber;
    private String salesServiceType;
    private String useNumber;
    private String id;
    private String problemDetail;
    /**
     * Stays empty until a popup row is picked, and the commit listener refuses to send while it is
     * empty; rows 0, 1 and 2 set "1", "2" and "3".
     */
    private String handleFlag = "";
    /**
     * Only "0" keeps the feedback controls; any other value, null included, takes the
     * already-handled branch in getData.
     */
    private String statu;
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("updateSalesServiceFlagHandler".equals(tag)) {
            try {
                // Only code "0000" counts as success; any other code shows the server's desc text,
                // and a missing key throws a JSONException that is caught and printed.
                if ("0000".equals(jsonData.getString("code"))) {
                    // The callback is registered before the dialog is shown so that clicking the
                    // dialog runs it.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent();
                            // Reports result code 11 with an empty Intent to the starting
                            // activity, then closes this screen.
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
     * These view fields are not private because the generated binding class assigns them directly.
     */
    CommondItemView tv_agentsale_base_number;
    CommondItemView tv_agentsale_base_name;
    CommondItemView tv_agentsale_base_phone;
    CommondItemView tv_agentsale_base_agentnumber;
    CommondItemView tv_agentsale_base_sn;
    CommondItemView tv_agentsale_base_active_date;
    CommondItemView2 tv_agentsale_deal_back;
    TextView tv_commit;
    LinearLayout ll_parent;
    CommondItemView tv_agentsale_dealtime;
    CommondItemView tv_agentsale_dealresult;
    View v_line;
    private String mchtName;
    private String mobileNo;
    private String mchtCd;

    /**
     * Left empty, so nothing the base class routes here is acted on.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_flowcard);
        initCustomActionBar(R.layout.include_header, "售后处理");
        // Binding must come before getData, which reads these view fields and would find them null
        // if unbound.
        ButterKnife.bind(this);
        getData();
        setLeftPreShow(true);
        setIvRightShow(false);
    }

    private void getData() {
        statu = getIntent().getStringExtra("statu");
        if ("0".equals(statu)) {

        } else {
            // Already handled: show the result instead of the feedback controls
            tv_commit.setVisibility(View.GONE);
            String update = getIntent().getStringExtra("update");
            v_line.setVisibility(View.GONE);
            tv_agentsale_deal_back.setVisibility(View.GONE);
            tv_agentsale_dealtime.setVisibility(View.VISIBLE);
            tv_agentsale_dealresult.setVisibility(View.VISIBLE);
            // A missing update extra leaves the time row's text as the layout set it.
            if (update!=null) {
                tv_agentsale_dealtime.setRightTitleText(update);

            }
            // Same codes that the popup writes into handleFlag, in the same order; a value outside
            // 1 to 3 leaves the result row's text unchanged.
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


        // Each guard skips only a value that is exactly one space; a missing extra is null, passes
        // the check, and is handed to setRightTitleText.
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
        // Unlike the other rows, a one-space activation date is shown as "_".
        if (!" ".equals(snActivationDate)) {
            tv_agentsale_base_active_date.setRightTitleText(snActivationDate);

        }else {
            tv_agentsale_base_active_date.setRightTitleText("_");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set on every resume, each replacing the previous one on the same view.
        tv_agentsale_deal_back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // The row's current text is passed so the popup can mark the matching label as
                // selected.
                showSetAndModifyPopup(tv_agentsale_deal_back.getRightTag().getText().toString());
            }
        });
        tv_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                if (TextUtils.isEmpty(handleFlag)) {
                    showToast("请选择反馈类型", false);
                    return;
                }
                // The tag must match the one checked in onSuccess, or the reply is not handled
                // there.
                addParams("id", id);
                addParams("handleFlag", handleFlag);
                sendRequestForCallback("updateSalesServiceFlagHandler", R.string.text_loading_more);
            }
        });
    }

    private void showSetAndModifyPopup(String currentflag) {
        // The popup spans the full screen width and half the screen height, cast down to an int.
        int ScreenWidth = Utils.getScreenWidth(this);
        int Screenheigth = Utils.getScreenHight(this);
        final ArrayList<RateBean> bean_list = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        list.add("电话服务");
        list.add("上门服务");
        list.add("物流服务");

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView1 = mLayoutInflater.inflate(R.layout.popuwindow_rate_modify, null);
        TextView tv_rateset_title = (TextView) contentView1.findViewById(R.id.tv_rateset_title);
        tv_rateset_title.setText("您的需求是");
        final Button btn_back = (Button) contentView1.findViewById(R.id.btn_back);
        final ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        btn_ok.setVisibility(View.GONE);
        final RateSetAdapter adapter = new RateSetAdapter(this, true);
        // Only a label equal to currentflag is marked open; before any pick the row text matches
        // no label, so nothing starts selected.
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

        final PopupWindow popuWindow1 = new PopupWindow(contentView1,
                ScreenWidth, (int) (Screenheigth * 0.5));
        // 0x000000 has zero alpha bits, so the background is fully transparent; together with
        // outside-touchable and focusable it lets a tap outside dismiss the popup.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popuWindow1.setBackgroundDrawable(cd);
        // Dims the activity while the popup is up; the dismiss listener below restores 1.0.
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM,
                0, 0);
        btn_back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow1.dismiss();
            }
        });

        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long rowId) {
                // Single selection: every row is cleared first, then only the tapped one is
                // marked.
                for (RateBean bean : bean_list) {
                    bean.setOpen(false);
                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();
                tv_agentsale_deal_back.getRightTag().setText(bean_list.get(position).getRate());
                popuWindow1.dismiss();
                // Row position maps to the flag sent on commit: row 0 gives "1", row 1 gives "2",
                // row 2 gives "3".
                if (position==0) {
                    handleFlag="1";
                }else if (position==1){
                    handleFlag="2";
                }else if (position==2){
                    handleFlag="3";
                }
            }
        });
        popuWindow1.update();
        // Every dismissal path, whether back button, item pick or outside tap, runs this listener
        // and undoes the dimming.
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
            }
        });
    }

}
