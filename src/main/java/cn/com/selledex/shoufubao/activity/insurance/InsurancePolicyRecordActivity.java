/*
 * Shows the signed-in account's insurance policy records as a paged list, fetched from the server
 * under the handler name in QUERY_POLICY_RECORD. requestData sends the current pageNum and
 * pageSize. onBack parses the reply with Gson and appends its list to the adapter. Scrolling to
 * the end raises pageNum and requests again, and onSimpleBack steps pageNum back when it is above
 * 1 so the same page can be asked for again. Each row can open PolicyDetailsActivity or a dial
 * dialog for the insurer's phone, and tvEmpty replaces the list when no rows have been loaded.
 */
package cn.com.selledex.shoufubao.activity.insurance;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.InsurancePolicyRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 保单记录
 */

public class InsurancePolicyRecordActivity extends AbstractBaseActivity {
    /**
     * Used both as the request name in sendRequestForCallback and as the tag onBack matches, so
     * the two must stay the same string.
     */
    private static final String QUERY_POLICY_RECORD = "queryMchtPgTrnListHandler";

    private Unbinder unbinder;
    private RecordAdapter mAdapter;
    /**
     * 1-based page counter shared by requestData, the load-more listener, onBack and onSimpleBack.
     */
    private int pageNum = 1;
    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Given to the adapter as its initial list, so rows are read back through mAdapter.getData().
     */
    private List<InsurancePolicyRecordBean.InsurancePolicy> mData = new ArrayList<>();
    /**
     * Overwritten by every reply, so it only ever holds the most recent page.
     */
    private InsurancePolicyRecordBean.ResultBean result;

    @BindView(R.id.rv_insurance_policy_record)
    RecyclerView rvInsurancePolicyRecord;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    public static void launch(Context context) {
        Intent intent = new Intent(context, InsurancePolicyRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_policy_record);
        initCustomActionBar(R.layout.include_header, "保单记录");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Views must be bound before initView, which uses rvInsurancePolicyRecord.
        unbinder = ButterKnife.bind(this);
        initView();
        // The first request goes out with pageNum still 1.
        requestData();
    }

    private void initView() {
        rvInsurancePolicyRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordAdapter(R.layout.item_insurance_policy_list, mData);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two buttons registered in RecordAdapter.convert reach this listener;
                // position indexes the adapter's current data.
                switch (view.getId()) {
                    case R.id.tv_view_policy://查看保单
                        PolicyDetailsActivity.launch(InsurancePolicyRecordActivity.this, mAdapter.getData().get(position));
                        break;
                    case R.id.tv_claim_settlement://理赔
                        // With no phone number the claim button does nothing.
                        if (TextUtils.isEmpty(mAdapter.getData().get(position).getInsurancePhone())) {
                            return;
                        }
                        showPhoneDialog(mAdapter.getData().get(position).getInsurancePhone());
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before requestData because requestData reads pageNum when it builds
                // its parameters. If the request fails, onSimpleBack undoes the increment.
                pageNum++;
                requestData();
            }
        }, rvInsurancePolicyRecord);
        rvInsurancePolicyRecord.setAdapter(mAdapter);
    }

    /**
     * Uses the inherited dialog builder. The button labelled for calling opens the dialer with the
     * number filled in through ACTION_DIAL and a "tel:" URI, which does not place the call itself.
     */
    public void showPhoneDialog(final String phone) {
        dialog.setMessage(phone)
                .setNegativeButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(1)
                .show();
    }

    private void requestData() {
        // Parameters are added again on every call, each time with the current pageNum.
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("pageNum", pageNum + "");
        addParams("pageSize", pageSize + "");
        sendRequestForCallback(QUERY_POLICY_RECORD, R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        if (TextUtils.equals(QUERY_POLICY_RECORD, tag)) {
            // The whole response object is mapped onto ResultBean; only its data list is used
            // here.
            result = new Gson().fromJson(resultBean.toString(), InsurancePolicyRecordBean.ResultBean.class);
            if (result != null) {
                List<InsurancePolicyRecordBean.InsurancePolicy> list = result.getDataList();
                if (list != null) {
                    // Rows are appended, never replaced, so pages accumulate in order.
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    // With pageSize 10, seven rows on page 1 call loadMoreEnd(true), ten rows
                    // leave load-more open, and four rows on page 3 call loadMoreEnd(false).
                    if (list.size() < pageSize) {
                        mAdapter.loadMoreEnd(pageNum == 1 ? true : false);
                    }
                }
            }
            // The empty view is shown only when no rows at all have been loaded. Nothing in this
            // class hides it again.
            if (mAdapter.getData().size() <= 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvInsurancePolicyRecord.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        // Runs whatever the reply code is. For example, a failed request for page 3 leaves pageNum
        // at 2, so the next load-more asks for page 3 again. A failure on page 1 leaves the
        // counter alone.
        if (pageNum > 1) {
            pageNum--;
            mAdapter.loadMoreFail();
        }
        String code = jsonData.optString("code");
        String desc = jsonData.optString("desc");
        // A toast appears only for a code other than "0000" that comes with a non-empty desc.
        if (!TextUtils.equals(code, "0000") && !TextUtils.isEmpty(desc)) {
            showToast(desc, false);
            if (mAdapter.getData().size() <= 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvInsurancePolicyRecord.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    /**
     * Static, so it holds no reference to the activity. Clicks go through the listener set in
     * initView.
     */
    private static class RecordAdapter extends BaseQuickAdapter<InsurancePolicyRecordBean.InsurancePolicy, BaseViewHolder> {

        public RecordAdapter(@LayoutRes int layoutResId, @Nullable List<InsurancePolicyRecordBean.InsurancePolicy> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, InsurancePolicyRecordBean.InsurancePolicy item) {
            // Registering these two child views routes their taps to onItemChildClick.
            helper.addOnClickListener(R.id.tv_claim_settlement);
            helper.addOnClickListener(R.id.tv_view_policy);
            // Only the insurer name inside "由…承保" is coloured blue. With no name the view's text
            // is cleared.
            if (!TextUtils.isEmpty(item.getInsuranceName())) {
                String company = item.getInsuranceName();
                String companyStr = String.format("由%s承保", company);
                SpannableString companyss = new SpannableString(companyStr);
                ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#3095FD"));
                // For a name "X" the text is "由X承保" and the span covers index 1 to 2, just the
                // name.
                companyss.setSpan(blueColorSpan, companyStr.indexOf(company), companyStr.indexOf(company) + company.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_accept_insurance_company, companyss);
            } else {
                helper.setText(R.id.tv_accept_insurance_company, "");
            }
            // The policy number gets a "NO. " prefix, or the view is cleared when the number is
            // empty.
            helper.setText(R.id.tv_insurance_policy_NO, TextUtils.isEmpty(item.getPgOrderNum()) ? "" : "NO. " + item.getPgOrderNum());
            helper.setText(R.id.tv_transaction_date, item.getTrnTxDate() + " " + item.getTrnTxTime());
            helper.setText(R.id.tv_transaction_type, item.getTxPosType());
            helper.setText(R.id.tv_transaction_amount, item.getTxOrderAmount());
            boolean free = item.isFree();
            String amount = item.getTxFee();
            // A free record shows the fee struck through, then two spaces, then a zero amount with
            // its own colour. For fee "5.00" the text is 11 characters long: the strike and colour
            // cover 0 to 4 and the zero amount covers 6 to 11.
            if (free) {
                String freeStr = "\u00a50.00";
                String content = amount + "  " + freeStr;
                SpannableString ss = new SpannableString(content);
                ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                ForegroundColorSpan redColorSpan = new ForegroundColorSpan(Color.parseColor("#FF6261"));
                ss.setSpan(grayColorSpan, content.indexOf(amount), content.indexOf(amount) + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StrikethroughSpan(), content.indexOf(amount), content.indexOf(amount) + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(redColorSpan, content.indexOf(freeStr), content.indexOf(freeStr) + freeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_insurance_amount, ss);
            } else {
                // Otherwise the fee is shown as plain text.
                helper.setText(R.id.tv_insurance_amount, amount);
            }
        }
    }

}
