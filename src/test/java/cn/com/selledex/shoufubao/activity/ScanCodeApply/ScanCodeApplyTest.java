package cn.com.selledex.shoufubao.activity.ScanCodeApply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4 of the deals part, scan-code apply (扫码申请 on the home menu): an agent applies for the
 * Alipay and WeChat scan codes, which then show as waiting for review.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeApplyTest {

    static {
        App.server();
    }

    private static String status(Activity list, int row) {
        return ((TextView) DealsScreens.row(list, R.id.rcv_list, row).findViewById(R.id.tv_status)).getText().toString();
    }

    /** At 320x470, by touch: 商户简称 and 提交申请 lie on the screen under the account's rows. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void appliesAndTheCodesThenWaitForReview() {
        Activity list = DealsScreens.fromHome("03", "扫码申请");
        assertEquals("未申请", status(list, 0));

        App.touch(list, R.id.btn_apply);
        Activity apply = App.follow(list);
        App.touch(apply, R.id.btn_confirm);
        assertTrue(App.dialogText(), App.dialogText().contains("请输入商户简称"));
        App.clickDialog("确定");

        App.touch(apply, R.id.et_account_intr);
        ((EditText) apply.findViewById(R.id.et_account_intr)).setText("晨曦文具店");
        App.touch(apply, R.id.btn_confirm);
        assertTrue(App.dialogText(), App.dialogText().contains("资料提交成功"));
        App.clickDialog("确定");
        assertTrue(apply.isFinishing());

        // back on the list, which asks for the status again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        App.idle();
        assertEquals("待审核", status(list, 0));
        assertEquals("待审核", status(list, 1));
    }
}
