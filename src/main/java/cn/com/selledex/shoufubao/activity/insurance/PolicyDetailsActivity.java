/*
 * Shows one policy record in detail, using the InsurancePolicy that launch stores in the Intent
 * under the key "insurancePolicy". onCreate binds the views and then initView reads that extra and
 * fills each field, with the same company and fee formatting as the record list. The screen sends
 * no requests, so onBack is left empty.
 */
package cn.com.selledex.shoufubao.activity.insurance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.InsurancePolicyRecordBean;

import org.json.JSONObject;

/**
 * 保单详情
 */

public class PolicyDetailsActivity extends AbstractBaseActivity {
    private Unbinder unbinder;
    /**
     * Read from the launching Intent in initView.
     */
    private InsurancePolicyRecordBean.InsurancePolicy insurancePolicy;

    @BindView(R.id.tv_accept_company)
    TextView tvAcceptCompany;
    @BindView(R.id.tv_policy_NO)
    TextView tvPolicyNO;
    @BindView(R.id.tv_insured)
    TextView tvInsured;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_transaction_date)
    TextView tvTransactionDate;
    @BindView(R.id.tv_transaction_type)
    TextView tvTransactionType;
    @BindView(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @BindView(R.id.tv_insurance_expiration)
    TextView tvInsuranceExpiration;
    @BindView(R.id.tv_insurance_explain)
    TextView tvInsuranceExplain;
    @BindView(R.id.tv_insurance_amount)
    TextView tvInsuranceAmount;

    public static void launch(Context context, InsurancePolicyRecordBean.InsurancePolicy insurancePolicy) {
        Intent intent = new Intent(context, PolicyDetailsActivity.class);
        // Stored as a Serializable extra and read back with getSerializableExtra under the same
        // key.
        intent.putExtra("insurancePolicy", insurancePolicy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_details);
        initCustomActionBar(R.layout.include_header, "保单详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Binding must come before initView, which writes into the bound views.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // With no extra the cast yields null, and every view keeps its layout text.
        insurancePolicy = (InsurancePolicyRecordBean.InsurancePolicy) getIntent().getSerializableExtra("insurancePolicy");
        if (insurancePolicy != null) {
            // Unlike the list row, an empty insurer name leaves this view untouched rather than
            // clearing it.
            if (!TextUtils.isEmpty(insurancePolicy.getInsuranceName())) {
                String company = insurancePolicy.getInsuranceName();
                String companyStr = String.format("由%s承保", company);
                SpannableString companyss = new SpannableString(companyStr);
                ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#3095FD"));
                // For a name "X" the text "由X承保" gets its colour span at index 1 to 2, so only the
                // name is coloured.
                companyss.setSpan(blueColorSpan, companyStr.indexOf(company), companyStr.indexOf(company) + company.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAcceptCompany.setText(companyss);
            }
            // Same rule as the list: "NO. " plus the number, or empty text.
            tvPolicyNO.setText(TextUtils.isEmpty(insurancePolicy.getPgOrderNum()) ? "" : "NO. " + insurancePolicy.getPgOrderNum());
            // The value from getCertif is shown in the insured field.
            tvInsured.setText(insurancePolicy.getCertif());
            tvTransactionDate.setText(insurancePolicy.getTrnTxDate() + " " + insurancePolicy.getTrnTxTime());
            tvTransactionType.setText(insurancePolicy.getTxPosType());
            tvTransactionAmount.setText(insurancePolicy.getTxOrderAmount());
            tvInsuranceExpiration.setText(insurancePolicy.getInsurancePeriod());
            tvInsuranceExplain.setText(insurancePolicy.getInsuranceDesc());
            boolean free = insurancePolicy.isFree();
            String amount = insurancePolicy.getTxFee();
            // A free policy shows the fee struck through, then two spaces, then a zero amount in
            // another colour. For fee "12.50" the strike covers 0 to 5 and the zero amount covers
            // 7 to 12.
            if (free) {
                String freeStr = "\u00a50.00";
                String content = amount + "  " + freeStr;
                SpannableString ss = new SpannableString(content);
                ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                ForegroundColorSpan redColorSpan = new ForegroundColorSpan(Color.parseColor("#FF6261"));
                ss.setSpan(grayColorSpan, content.indexOf(amount), content.indexOf(amount) + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StrikethroughSpan(), content.indexOf(amount), content.indexOf(amount) + amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(redColorSpan, content.indexOf(freeStr), content.indexOf(freeStr) + freeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvInsuranceAmount.setText(ss);
            } else {
                // A policy that is not free shows the fee unchanged.
                tvInsuranceAmount.setText(amount);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the ButterKnife binding made in onCreate.
        unbinder.unbind();
    }
}
