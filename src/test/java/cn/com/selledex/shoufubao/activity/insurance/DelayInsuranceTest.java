package cn.com.selledex.shoufubao.activity.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.RxTools.InsuranceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5 of the deals part, insurance: the fund-delay insurance opens from a terminal bind's
 * insurance prompt (立即开通 of VipTermBindActivity, after the member binds its terminal from the
 * home menu's 终端信息), closes only after a confirmation, and opens again only with the notice
 * agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayInsuranceTest {

    static {
        App.server();
    }

    /** At 320x470, by touch: the last operation, the notice's box and 立即开通 lie on the screen under the picture. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void opensFromATerminalBindAndClosesOnConfirmation() {
        Activity terminals = TerminalOpeningHome.menu(TerminalOpeningHome.home("17"), "终端信息");
        RecyclerView rows = terminals.findViewById(R.id.rv_list);
        rows.scrollToPosition(5);
        App.idle();
        App.touch(rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_termBind));
        Activity bind = App.follow(terminals);
        ((EditText) bind.findViewById(R.id.et_sersn)).setText("TS00000003");
        App.touch(bind, R.id.btn_confirm);
        assertTrue(App.dialogText(), App.dialogText().contains("立即开通"));
        App.touch(((InsuranceDialog) ShadowDialog.getLatestDialog()).getIv_immopen());
        DelayInsuranceActivity insurance = (DelayInsuranceActivity) App.follow(bind);
        TextView submit = insurance.findViewById(R.id.bt_submit);
        TextView time = insurance.findViewById(R.id.tv_last_operation_time);
        assertEquals("立即关闭", submit.getText().toString());
        assertTrue(time.getHeight() > 0 && time.getText().toString().contains("已开通"));

        App.touch(submit);
        App.clickDialog("确定");
        assertEquals("立即开通", submit.getText().toString());

        App.touch(submit);
        assertTrue(App.dialogText(), App.dialogText().contains("请阅读并勾选"));
        App.clickDialog("确定");
        App.touch(insurance, R.id.cb_agree);
        App.touch(submit);
        assertEquals("立即关闭", submit.getText().toString());
        assertTrue(time.getText().toString().contains("已开通"));
    }
}
