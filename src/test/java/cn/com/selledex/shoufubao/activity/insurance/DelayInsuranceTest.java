package cn.com.selledex.shoufubao.activity.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5 of the deals part, insurance: the fund-delay insurance opens only with the notice agreed,
 * and the screen then shows it open.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayInsuranceTest {

    static {
        App.server();
    }

    @Test
    public void opensTheInsuranceOnceTheNoticeIsAgreed() {
        DelayInsuranceActivity insurance = App.start("17", DelayInsuranceActivity.class);
        TextView submit = insurance.findViewById(R.id.bt_submit);
        assertEquals("立即开通", submit.getText().toString());

        App.click(insurance, R.id.bt_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("请阅读并勾选"));

        ((CheckBox) insurance.findViewById(R.id.cb_agree)).setChecked(true);
        App.click(insurance, R.id.bt_submit);
        assertEquals("立即关闭", submit.getText().toString());
        assertTrue(((TextView) insurance.findViewById(R.id.tv_last_operation_time)).getText().toString().contains("已开通"));
    }
}
