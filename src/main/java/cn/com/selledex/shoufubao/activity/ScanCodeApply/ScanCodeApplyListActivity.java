/*
 * Shows the user's scan-code application status as two fixed rows, Alipay (支付宝) and WeChat (微信),
 * with an apply button that leads to ScanCodeApplyActivity. onCreate binds views and attaches the
 * adapter. onResume clears the rows and sends the "queryMchtZfbWxSmHandler" query, so the status
 * is fetched again each time the screen returns to the foreground, including after the form.
 * onSuccess turns the single result object into the two rows and decides whether the apply button
 * stays visible.
 */
package cn.com.selledex.shoufubao.activity.ScanCodeApply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ServiceType.entity.ServiceTypeListEntry;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeApplyListActivity extends AbstractBaseActivity {
    /**
     * 扫码申请状态列表
     */
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;

    @BindView(R.id.btn_apply)
    Button btn_apply;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private int pageNum = 1;
    private int pageSize = 10;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;

    private ReceivablesAdapter adapter;
    /**
     * Holds at most the two rows built in onSuccess, and is cleared on each resume and each
     * successful response.
     */
    private List<ServiceTypeListEntry.ResultBeanBean> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if (tag.equals("queryMchtZfbWxSmHandler")) {
            try {
                // The raw JSON code is checked first and the Gson-parsed code again below. Both
                // must be "0000" before rows are built.
                if ("0000".equals(jsonData.getString("code"))) {
                    Gson gson = new Gson();
                    String str = jsonData.toString();
                    ServiceTypeListEntry entity = gson.fromJson(str, ServiceTypeListEntry.class);
                    String code = entity.getCode();
                    if (code.equals("0000")) {
                        ServiceTypeListEntry.ResultBeanBean resultBean = entity.getResultBean();
                        if (resultBean != null) {
                            ll_list.setVisibility(View.VISIBLE);
                            list.clear();
                            // Each row takes its matching remark and status color: remark1 for
                            // Alipay, remark2 for WeChat.
                            list.add(new ServiceTypeListEntry.ResultBeanBean("支付宝", resultBean.getRemark1(), resultBean.getRemark1StatusColor()));
                            list.add(new ServiceTypeListEntry.ResultBeanBean("微信", resultBean.getRemark2(), resultBean.getRemark2StatusColor()));
                            adapter.setNewData(list);
                            // When isNoCanApply is true, the apply button is hidden.
                            btn_apply.setVisibility(resultBean.isNoCanApply() ? View.GONE : View.VISIBLE);
                        } else {
                            // A null resultBean hides the list and shows the no-data text.
                            ll_list.setVisibility(View.GONE);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText("暂无数据");
                        }
                    } else {
                        // Here the shown error is the parsed desc. In the outer branch the raw
                        // desc is shown and also toasted.
                        ll_list.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(entity.getDesc());
                    }
                } else {
                    ll_list.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                    tv_empty.setText(jsonData.getString("desc"));
                    showToast(jsonData.getString("desc"), true);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @OnClick({R.id.btn_apply})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                String isAuthFlag = SfbApplication.mUser.getIsAuthFlag();
                // Only flags "04" and "05" open the form. Any other value, including null, gets a
                // toast asking the user to finish advanced authentication first.
                if (TextUtils.equals("04", isAuthFlag) || TextUtils.equals("05", isAuthFlag)) {
                    startActivity(new Intent(this, ScanCodeApplyActivity.class));
                } else {
                    showToast("请先完成高级认证", true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancodeapply_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "扫码申请");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the request removes the old rows while the query is in flight. The
        // adapter exists here because initView ran in onCreate first.
        list.clear();
        adapter.notifyDataSetChanged();
        initData();
    }

    private void initData() {
        // Appending "" turns the account number into a string, so a null value goes out as "null".
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        sendRequestForCallback("queryMchtZfbWxSmHandler", R.string.progress_dialog_text_loading);
    }

    private void initView() {

        adapter = new ReceivablesAdapter();
        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        rcv_list.setAdapter(adapter);
    }


    /**
     * Binds ResultBeanBean rows to item_scancode_apply_list: the name, the status text, the status
     * color and an icon chosen by the row name.
     */
    public class ReceivablesAdapter extends BaseQuickAdapter<ServiceTypeListEntry.ResultBeanBean, BaseViewHolder> {

        public ReceivablesAdapter() {
            super(R.layout.item_scancode_apply_list, null);
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Marks each holder as not recyclable, so each row keeps its own views instead of
            // being reused for another position.
            holder.setIsRecyclable(false);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceTypeListEntry.ResultBeanBean item) {
            helper.setText(R.id.tv_name, item.getRemarkName());
            TextView tv_status = helper.getView(R.id.tv_status);
            tv_status.setText(item.getRemarkStatus());
            // Both branches apply the same color and differ only in the icon. Any name other than
            // 支付宝 gets the WeChat icon.
            if (TextUtils.equals("支付宝", item.getRemarkName())) {
                tv_status.setTextColor(getColor(item.getRemarkColor()));
                helper.getView(R.id.iv_icon).setBackgroundResource(R.drawable.icon_scancode_zhifubao);
            } else {
                tv_status.setTextColor(getColor(item.getRemarkColor()));
                helper.getView(R.id.iv_icon).setBackgroundResource(R.drawable.icon_scancode_weixin);
            }
        }
    }
}
