/*
 * Shows one device's details from the list row bean that the list screen passes as the
 * serializable extra "bean", copying its fields into bound text views without making any request.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.lotteryTicket.entity.TicketTermListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import org.json.JSONObject;

/**
 * 我的终端-设备详情
 */
public class TicketMyTermDetailActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_deviceId)
    TextView tv_deviceId;
    @BindView(R.id.tv_deviceStatusMsg)
    TextView tv_deviceStatusMsg;
    @BindView(R.id.tv_deviceBoxNum)
    TextView tv_deviceBoxNum;
    @BindView(R.id.tv_deviceBoxInfo)
    TextView tv_deviceBoxInfo;
    @BindView(R.id.tv_networkName)
    TextView tv_networkName;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_contactsName)
    TextView tv_contactsName;
    @BindView(R.id.tv_contactsPhone)
    TextView tv_contactsPhone;

    /**
     * Left empty because this screen sends no requests.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_myterm_detail);
        // Binding has to come before the fields below are written.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "我的终端");
        setLeftPreShow(true);
        setIvRightShow(false);

        // The key "bean" must match the list screen's putExtra; if it is missing, the views keep
        // their layout defaults.
        TicketTermListEntity.ResultBeanBean.ListBean itemBean = (TicketTermListEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("bean");
        if (itemBean != null) {
            tv_deviceId.setText(itemBean.getDeviceId());
            // The status color is a resource id that is resolved before it is applied.
            tv_deviceStatusMsg.setTextColor(getResources().getColor(itemBean.getDeviceStatusColor()));
            tv_deviceStatusMsg.setText(itemBean.getDeviceStatusMsg());

            tv_deviceBoxNum.setText(itemBean.getDeviceBoxNum());
            tv_deviceBoxInfo.setText(itemBean.getDeviceBoxInfo());
            tv_networkName.setText(itemBean.getNetworkName());
            tv_address.setText(itemBean.getAddress());
            tv_contactsName.setText(itemBean.getContactsName());
            tv_contactsPhone.setText(itemBean.getContactsPhone());
        }
    }
}
