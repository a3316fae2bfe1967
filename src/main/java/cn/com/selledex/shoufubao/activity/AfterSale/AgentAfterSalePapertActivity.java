/*
 * Shows one after-sale record passed in through Intent extras and, while it is still open, lets
 * the user pick a feedback type and submit it. onCreate binds the views and then calls getData,
 * which fills the rows from the extras; for any statu other than "0" it switches to a read-only
 * layout that shows the "update" extra and the service result instead of the submit controls.
 * onResume attaches the click handlers: the feedback row opens a bottom popup whose pick sets
 * handleFlag, and the commit button sends id and handleFlag under the tag that onSuccess later
 * matches. A successful reply returns result code 11 to the caller and closes the screen.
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

import butterknife.BindView;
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

public class AgentAfterSalePapertActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_agentsale_base_number)
    CommondItemView tv_agentsale_base_number;
    @BindView(R.id.tv_agentsale_base_name)
    CommondItemView tv_agentsale_base_name;
    @BindView(R.id.tv_agentsale_base_phone)
    CommondItemView tv_agentsale_base_phone;
    @BindView(R.id.tv_agentsale_base_agentnumber)
    CommondItemView tv_agentsale_base_agentnumber;
    @BindView(R.id.tv_agentsale_base_sn)
    CommondItemView tv_agentsale_base_sn;
    @BindView(R.id.tv_agentsale_base_active_date)
    CommondItemView tv_agentsale_base_active_date;
    @BindView(R.id.tv_agentsale_paper_number)
    CommondItemView tv_agentsale_paper_number;
    @BindView(R.id.tv_agentsale_deal_back)
    CommondItemView2 tv_agentsale_deal_back;//反馈类型
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.tv_agentsale_dealtime)
    CommondItemView tv_agentsale_dealtime;
    @BindView(R.id.tv_agentsale_dealresult)
    CommondItemView tv_agentsale_dealresult;
    /**
     * Record id, sent as the "id" parameter on commit; null when the extra is absent.
     */
    private String id;
    private String salesServiceType;
    private String mobileNo;
    private String mchtCd;
    private String snNo;
    private String snActivationDate;
    private String orderNumber;
    private String mchtName;
    private String useNumber;
    /**
     * Empty until a popup row is picked; the commit handler refuses to send while it is empty, and
     * the popup sets it to "1", "2" or "3" from the picked row's position.
     */
    private String handleFlag = "";//反馈类型  1-电话服务；2-上门服务 3-物流服务
    /**
     * Raw "statu" extra: "0" keeps the submit controls, while any other value, including null,
     * shows the read-only result rows.
     */
    private String statu;//1：电话服务；2：上门服务；3：物流服务


    /**
     * Does nothing on this screen; replies are handled in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        // Only the submit reply is handled here; the tag matches the one given to
        // sendRequestForCallback in the commit handler.
        if ("updateSalesServiceFlagHandler".equals(tag)) {

            try {
                // A code of "0000" counts as success; any other code shows the reply's "desc" text
                // as a toast and leaves the screen open.
                if ("0000".equals(jsonData.getString("code"))) {
                    // The callback is registered before the message dialog is shown; when it fires
                    // it returns result code 11 with an empty Intent and closes this screen.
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

                    showToast(jsonData.getString("desc"),false);

                }

            } catch (JSONException e) {
                // A reply without "code" (or, on failure, without "desc") ends here with only a
                // stack trace, and the screen stays open.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_paper);

        initCustomActionBar(R.layout.include_header, "售后处理");
        // Binding has to come before getData, which writes to the bound views.
        ButterKnife.bind(this);
        getData();

        setLeftPreShow(true);

        setIvRightShow(false);
    }

    private void getData() {
        statu = getIntent().getStringExtra("statu");
        // Any statu other than "0" counts as already handled: the commit button, divider and
        // feedback row are hidden and the time and result rows shown.
        if (!"0".equals(statu)) {

            tv_commit.setVisibility(View.GONE);

            String update = getIntent().getStringExtra("update");

            v_line.setVisibility(View.GONE);

            tv_agentsale_deal_back.setVisibility(View.GONE);

            tv_agentsale_dealtime.setVisibility(View.VISIBLE);

            tv_agentsale_dealresult.setVisibility(View.VISIBLE);

            // The time row keeps its layout text when no "update" extra was sent.
            if (update != null) {

                tv_agentsale_dealtime.setRightTitleText(update);
            }

            // Maps statu to a service label, e.g. "2" shows the on-site label; an unknown value
            // leaves the result row's text unchanged.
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

        // A single space acts as the no-value marker for these extras, and such rows keep their
        // layout text; null is not filtered by these checks.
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
        // Unlike the other rows, a blank activation date is shown as "_".
        if (!" ".equals(snActivationDate)) {
            tv_agentsale_base_active_date.setRightTitleText(snActivationDate);
        } else {
            tv_agentsale_base_active_date.setRightTitleText("_");
        }
        // Written without the blank check, so a single space is shown as it is.
        tv_agentsale_paper_number.setRightTitleText(useNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached on each resume, replacing earlier ones; the row's current
        // right-hand text is passed so the popup can mark the matching option.
        tv_agentsale_deal_back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                showSetAndModifyPopup(tv_agentsale_deal_back.getRightTag().getText().toString());

            }
        });
        tv_commit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {

                // Blocks the request until a popup row was picked, since handleFlag starts empty.
                if (TextUtils.isEmpty(handleFlag)) {
                    showToast("请选择反馈类型", false);
                    return;
                }
                // Parameters are queued first, then the request goes out under the tag that
                // onSuccess checks.
                addParams("id", id);
                addParams("handleFlag", handleFlag);
                sendRequestForCallback("updateSalesServiceFlagHandler", R.string.text_loading_more);
            }
        });
    }

    /**
     * 反馈类型
     */
    private void showSetAndModifyPopup(String currentflag) {
        // The popup spans the full screen width and half the screen height.
        int ScreenWidth = Utils.getScreenWidth(this);
        int Screenheigth = Utils.getScreenHight(this);
        // Each option becomes a RateBean whose flag is true only when its label equals
        // currentflag, so a row already showing the logistics label marks the third entry.
        ArrayList<RateBean> bean_list = new ArrayList<>();

        ArrayList<String> list = new ArrayList<>();
        list.add("电话服务");
        list.add("上门服务");
        list.add("物流服务");
        View contentView1 = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popuwindow_rate_modify, null);
        ((TextView) contentView1.findViewById(R.id.tv_rateset_title)).setText("您的需求是");
        Button btn_back = (Button) contentView1.findViewById(R.id.btn_back);
        ListView lv_rate = (ListView) contentView1.findViewById(R.id.lv_rate);
        Button btn_ok = (Button) contentView1.findViewById(R.id.btn_ok);
        // There is no confirm step: picking a row applies the choice at once.
        btn_ok.setVisibility(View.GONE);
        final RateSetAdapter adapter = new RateSetAdapter(this, true);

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
        final PopupWindow popuWindow1 = new PopupWindow(contentView1, ScreenWidth,
                (int) (Screenheigth * 0.5));
        // A transparent background plus outside touch and focus let a tap outside the popup
        // dismiss it.
        ColorDrawable cd = new ColorDrawable(0x0000);
        popuWindow1.setBackgroundDrawable(cd);
        // Dims the window while the popup is open; the dismiss listener below restores full alpha
        // however it closes, by back button, pick or outside tap.
        changeAlpha(0.4f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        // Anchored to the parent of ll_parent and shown along the bottom edge.
        popuWindow1.showAtLocation((View) ll_parent.getParent(), Gravity.BOTTOM, 0, 0);

        btn_back.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                popuWindow1.dismiss();

            }


        });

        lv_rate.setAdapter(adapter);
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every mark and then sets only the picked one, so at most one option is
                // marked.
                for (RateBean bean : bean_list) {

                    bean.setOpen(false);

                }
                bean_list.get(position).setOpen(true);
                adapter.notifyDataSetChanged();

                tv_agentsale_deal_back.getRightTag().setText(bean_list.get(position).getRate());
                popuWindow1.dismiss();
                // Position maps to the sent flag in the order the labels were added: 0 gives "1",
                // 1 gives "2", 2 gives "3".
                if(position==0){
                    handleFlag = "1";
                }else if(position==1){
                    handleFlag = "2";
                }else if(position==2){
                    handleFlag = "3";
                }
            }
        });
        popuWindow1.update();
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                changeAlpha(1f);
            }
        });
    }
}
