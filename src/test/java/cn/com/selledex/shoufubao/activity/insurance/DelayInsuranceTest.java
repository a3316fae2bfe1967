package cn.com.selledex.shoufubao.activity.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 of the deals part, insurance: the fund-delay insurance opens by itself when the screen
 * comes from a terminal bind's insurance prompt (立即开通 of TerminalBindActivity and
 * VipTermBindActivity, started here as they start it), closes only after a confirmation, and
 * opens again only with the notice agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayInsuranceTest {

    static {
        App.server();
    }

    @Test
    public void opensFromATerminalBindAndClosesOnConfirmation() {
        App.signIn("17");
        Intent fromBind = new Intent(SfbApplication.getAppContext(), DelayInsuranceActivity.class).putExtra("isTermBind", true);
        DelayInsuranceActivity insurance = App.start(fromBind, DelayInsuranceActivity.class);
        TextView submit = insurance.findViewById(R.id.bt_submit);
        assertEquals("立即关闭", submit.getText().toString());
        assertTrue(((TextView) insurance.findViewById(R.id.tv_last_operation_time)).getText().toString().contains("已开通"));

        App.click(insurance, R.id.bt_submit);
        App.clickDialog("确定");
        assertEquals("立即开通", submit.getText().toString());

        App.click(insurance, R.id.bt_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("请阅读并勾选"));
    }
}
