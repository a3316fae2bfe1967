/*
 * Shows one after-sale task's details, all taken from intent extras set by the list screen, with
 * no network request. getData copies the extras into fields and uses statu to show or hide the
 * handling time and result rows. It then uses salesServiceType to reveal the type-specific
 * section, and finally fills the merchant rows for every type. A value equal to a single space
 * counts as absent: its row keeps the layout default or shows a dash.
 */
package cn.com.selledex.shoufubao.activity.AfterSale;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.views.CommondItemView;

import org.json.JSONObject;

public class VipTaskProgressDetailActivity extends AbstractBaseActivity {
    CommondItemView tv_agentsale_base_name;//商户名称
    CommondItemView tv_agentsale_base_phone;//商户注册手机号
    CommondItemView tv_agentsale_base_agentnumber;//商户号
    CommondItemView tv_agentsale_base_sn;// 设备SN号
    CommondItemView tv_agentsale_base_active_date;//激活日期
    CommondItemView tv_agentsale_base_number;// 基本信息订单号
    CommondItemView tv_taskdetail_num;//可用数量
    CommondItemView tv_taskdetail_handletime;//处理时间
    CommondItemView tv_taskdetail_handleresult;//处理结果
    TextView tv_describe;//故障描述
    TextView tv_taskdetail_cardnum;//商户卡号
    CommondItemView tv_vipsale_deal_time;//交易时间
    CommondItemView tv_taskdetail_total;//交易金额
    CommondItemView tv_taskdetail_type;//交易类型
    LinearLayout ll_toolfault;
    LinearLayout ll_vip_noaccount;

    /**
     * Copies of the intent extras, filled once in getData.
     */
    private String statu;
    private String mchtName;
    private String mobileNo;
    private String mchtCd;
    private String snNo;
    private String snActivationDate;
    private String orderNumber;
    private String salesServiceType;
    private String useNumber;//可用数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_progress_datail);
        initCustomActionBar(R.layout.include_header, "任务进度");
        setLeftPreShow(true);
        setIvRightShow(false);
        ButterKnife.bind(this);
        // Runs after bind because it writes straight into the bound views.
        getData();
    }

    private void getData() {
        statu = getIntent().getStringExtra("statu");
        mchtName = getIntent().getStringExtra("mchtName");
        mobileNo = getIntent().getStringExtra("mobileNo");
        mchtCd = getIntent().getStringExtra("mchtCd");
        snNo = getIntent().getStringExtra("snNo");
        snActivationDate = getIntent().getStringExtra("snActivationDate");
        orderNumber = getIntent().getStringExtra("orderNumber");
        salesServiceType = getIntent().getStringExtra("salesServiceType");
        useNumber = getIntent().getStringExtra("useNumber");
        // statu "0" hides both handling rows. Otherwise updateTime is shown, and "1" to "3" each
        // pick a result label; any other value leaves the result row at its layout default.
        if ("0".equals(statu)) {
            tv_taskdetail_handletime.setVisibility(View.GONE);
            tv_taskdetail_handleresult.setVisibility(View.GONE);
        } else {
            String updateTime = getIntent().getStringExtra("updateTime");
            tv_taskdetail_handletime.setRightTitleText(updateTime);
            if ("1".equals(statu)) {
                tv_taskdetail_handleresult.setRightTitleText("电话服务");
            } else if ("2".equals(statu)) {
                tv_taskdetail_handleresult.setRightTitleText("上门服务");
            } else if ("3".equals(statu)) {
                tv_taskdetail_handleresult.setRightTitleText("物流服务");
            }
        }
        // Type "1" shows the available-count row, "2" changes nothing, "3" shows the fault section
        // and "4" shows the transaction section while hiding the SN and activation date rows.
        if ("1".equals(salesServiceType)) {
            tv_taskdetail_num.setVisibility(View.VISIBLE);
            // Only a value equal to a single space is skipped; null and empty strings are passed
            // on to the row.
            if (!" ".equals(useNumber)) {
                tv_taskdetail_num.setRightTitleText(useNumber);
            }
        } else if ("2".equals(salesServiceType)) {

        } else if ("3".equals(salesServiceType)) {
            ll_toolfault.setVisibility(View.VISIBLE);
            String problemDetail = getIntent().getStringExtra("problemDetail");
            if (!" ".equals(problemDetail)) {
                tv_describe.setText(problemDetail);
            } else {
                tv_describe.setText("-");
            }
        } else if ("4".equals(salesServiceType)) {
            ll_vip_noaccount.setVisibility(View.VISIBLE);
            tv_agentsale_base_sn.setVisibility(View.GONE);
            tv_agentsale_base_active_date.setVisibility(View.GONE);

            String transType = getIntent().getStringExtra("transType");
            String transAmount = getIntent().getStringExtra("transAmount");
            String transBankNo = getIntent().getStringExtra("transBankNo");
            String transDate = getIntent().getStringExtra("transDate");
            if (!" ".equals(transDate)) {
                tv_vipsale_deal_time.setRightTitleText(transDate);
            } else {
                tv_vipsale_deal_time.setRightTitleText("-");
            }
            if (!" ".equals(transBankNo)) {
                tv_taskdetail_cardnum.setText(transBankNo);
            } else {
                tv_taskdetail_cardnum.setText("-");
            }

            if (!" ".equals(transAmount)) {
                tv_taskdetail_total.setRightTitleText(transAmount);
            } else {
                tv_taskdetail_total.setRightTitleText("-");
            }

            // Maps the transaction type code to a label; any other code, or a missing extra, shows
            // "-".
            if ("0".equals(transType)) {
                tv_taskdetail_type.setRightTitleText("T0实时消费");
            } else if ("1".equals(transType)) {
                tv_taskdetail_type.setRightTitleText("T1普通消费");
            } else if ("2".equals(transType)) {
                tv_taskdetail_type.setRightTitleText("微信扫码");
            } else if ("3".equals(transType)) {
                tv_taskdetail_type.setRightTitleText("支付宝扫码");
            } else if ("4".equals(transType)) {
                tv_taskdetail_type.setRightTitleText("银联扫码");
            } else {
                tv_taskdetail_type.setRightTitleText("-");
            }
        }

        // Common merchant rows, filled the same way for every service type.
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
        // Falls back to "_" here, unlike the "-" used in the type-specific sections; for type "4"
        // this row is already hidden.
        if (!" ".equals(snActivationDate)) {
            tv_agentsale_base_active_date.setRightTitleText(snActivationDate);
        } else {
            tv_agentsale_base_active_date.setRightTitleText("_");
        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
