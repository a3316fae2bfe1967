package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.BecameAgent.BecameAgentDl;
import cn.com.selledex.shoufubao.activity.LogOffActivity;
import cn.com.selledex.shoufubao.activity.Mine.MyDocumentActivity;
import cn.com.selledex.shoufubao.activity.Mine.MyTerminalActivity1New;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: my documents and terminal, agent applicants, and logging the account off. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsAndAgentsJobTest {

    static {
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void documentAndTerminalPolicyShow() {
        MyDocumentActivity document = App.start("03", MyDocumentActivity.class);
        assertEquals("示例代理商", text(document, R.id.tv_user_name));
        assertEquals("直营代理商", text(document, R.id.tv_user_type));
        MyTerminalActivity1New terminal = App.start(new Intent(SfbApplication.getAppContext(),
                MyTerminalActivity1New.class), MyTerminalActivity1New.class);
        assertTrue(text(terminal, R.id.tv_desc).contains("返还押金"));
    }

    @Test
    public void agentMarksApplicantContacted() {
        BecameAgentDl applicants = App.start("03", BecameAgentDl.class);
        RecyclerView list = applicants.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status).performClick();
        App.idle();
        Calls.tapInDialog("确定");
        assertEquals("1", Calls.call("queryApplyAgentHandler", "id", "1", "applyFlag", "1")
                .optJSONObject("resultBean").optJSONArray("dataList").optJSONObject(0).optString("applyFlag"));
    }

    @Test
    public void memberLogsOff() {
        Calls.newMember("13922220002", "abc12345");
        App.signIn("13922220002", "abc12345", "17");
        LogOffActivity logOff = App.start(new Intent(SfbApplication.getAppContext(), LogOffActivity.class), LogOffActivity.class);
        assertTrue(text(logOff, R.id.tv_waring).contains("注销"));
        App.click(logOff, R.id.btn_next);
        Calls.tapInDialog("确认");
        assertTrue(App.dialogText(), App.dialogText().contains("注销成功"));
        assertNotEquals("0000", Calls.call("userLoginHandler", "accountNo", "13922220002", "password", "abc12345",
                "roleType", "17").optString("code"));
    }
}
