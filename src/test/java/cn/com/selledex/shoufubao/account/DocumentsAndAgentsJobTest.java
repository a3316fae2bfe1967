/*
 * Covers the agent's documents and terminal policy, agent applications from members, the agent's
 * face-contract pictures, and a member logging off. Seed accounts come from `Calls.home` by role
 * ("03" agent, "17" member); tests that change an account register their own through
 * `Calls.newMember`. RecyclerViews are measured and laid out by hand so their view holders exist.
 * Dialogs are reached through `ShadowDialog.getLatestDialog`. Server state is read back with
 * `Calls.call`.
 */
package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.BecameAgent.BecameAgentDl;
import cn.com.selledex.shoufubao.activity.LogOffActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.activity.Mine.MyDocumentActivity;
import cn.com.selledex.shoufubao.activity.Mine.MyTerminalActivity1New;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: my documents and terminal, agent applicants, the face contract, and logging the account off. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsAndAgentsJobTest {

    static {
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    /**
     * Casts to TextView, so an id of another view type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void documentAndTerminalPolicyShow() {
        // For role "03", `Calls.mine` shows tab index 3 before tapping the documents row.
        MyDocumentActivity document = (MyDocumentActivity) Calls.mine(Calls.home("03"), R.id.comm_item_my_document);
        assertEquals("示例代理商", text(document, R.id.tv_user_name));
        assertEquals("直营代理商", text(document, R.id.tv_user_type));
        // The terminal screen is started directly rather than from a row.
        MyTerminalActivity1New terminal = App.start(new Intent(SfbApplication.getAppContext(),
                MyTerminalActivity1New.class), MyTerminalActivity1New.class);
        assertTrue(text(terminal, R.id.tv_desc).contains("返还押金"));
    }

    @Test
    public void agentMarksApplicantContacted() {
        BecameAgentDl applicants = (BecameAgentDl) TerminalOpeningHome.entry(Calls.home("03"), R.id.ll_dls_apply_query);
        RecyclerView list = applicants.findViewById(R.id.rv);
        // A RecyclerView creates holders only after layout; without this 1000×2000 layout,
        // `findViewHolderForAdapterPosition(0)` returns null and the next line throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status).performClick();
        App.idle();
        // Confirms the contact mark in the dialog the status tap opened.
        Calls.tapInDialog("确定");
        // Each `opt*` returns null when a level is missing, so a changed answer shape fails here
        // with a NullPointerException rather than an assertion.
        assertEquals("1", Calls.call("queryApplyAgentHandler", "id", "1", "applyFlag", "1")
                .optJSONObject("resultBean").optJSONArray("dataList").optJSONObject(0).optString("applyFlag"));
    }

    /** A member registered here applies from the home menu's 成为代理; the agent it belongs to sees it. */
    @Test
    public void registeredMembersApplicationReachesItsAgent() {
        // A fresh number, so this member is the newest applicant the agent lists first.
        Calls.newMember("13922220004", "abc12345");
        TabHomeActivity home = Calls.home("13922220004", "abc12345", "17");
        GridView menu = home.findViewById(R.id.gv_home);
        // Items are compared to the string by `equals`, and every matching position is clicked;
        // the view passed is null.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("成为代理".equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        Activity apply = App.follow(home);
        ((TextView) apply.findViewById(R.id.et_num)).setText("3");
        App.click(apply, R.id.btn_apply);
        // Signs the seed agent in afterwards, which replaces the member's session.
        BecameAgentDl applicants = (BecameAgentDl) TerminalOpeningHome.entry(Calls.home("03"), R.id.ll_dls_apply_query);
        RecyclerView list = applicants.findViewById(R.id.rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("电话号： 13922220004", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_phone));
    }

    /** 成为代理's quantity left empty, then too big for a number: each tap is refused, not a crash. */
    @Test
    public void quantityThatIsNoNumberIsRefused() {
        TabHomeActivity home = Calls.home("17");
        GridView menu = home.findViewById(R.id.gv_home);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("成为代理".equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
            }
        }
        Activity apply = App.follow(home);
        ((TextView) apply.findViewById(R.id.et_num)).setText("");
        App.touch(apply, R.id.tv_jia);
        assertTrue(App.dialogText(), App.dialogText().contains("请输入合法数量"));
        // The first refusal is dismissed so the screen is in front for the second entry.
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) apply.findViewById(R.id.et_num)).setText("99999999999");
        App.touch(apply, R.id.btn_apply);
        assertTrue(App.dialogText(), App.dialogText().contains("请输入合法数量"));
        // The refused text stays in the field.
        assertEquals("99999999999", text(apply, R.id.et_num));
    }

    @Test
    public void agentSubmitsTheFaceContractPictures() throws Exception {
        TabHomeActivity home = Calls.home("03");
        Calls.grantCamera(home);
        Activity sign = Calls.mine(home, R.id.comm_face_sign);
        // One 40×30 PNG in the cache dir is handed back for all five pictures.
        File picture = new File(sign.getCacheDir(), "face-sign.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The five picture buttons, each opening a source sheet.
        for (int id : new int[] {R.id.ivbtn_zm, R.id.ivbtn_fm, R.id.ivbtn_sc, R.id.ivbtn_grz, R.id.ivbtn_hyz}) {
            App.click(sign, id);
            ListView items = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            // Position 1 of the sheet is picked with a null view.
            items.performItemClick(null, 1, 1);
            App.idle();
            // Returns the picture's file Uri as RESULT_OK to the intent the picked item started.
            shadowOf(sign).receiveResult(shadowOf(sign).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picture)));
            App.idle();
        }
        App.click(sign, R.id.btn_comit);
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));
    }

    /** The first list under the view: the picture source sheet's items. */
    private static View find(View view) {
        // Depth-first in child order; the loop's condition checks `ViewGroup` on each pass, so a
        // leaf yields null.
        if (view instanceof ListView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void memberLogsOff() {
        Calls.newMember("13922220002", "abc12345");
        TabHomeActivity home = Calls.home("13922220002", "abc12345", "17");
        // Tab index 3 is used here for a member, unlike `Calls.mine`'s index 2.
        Calls.tab(home, 3);
        App.click(home, R.id.comm_logoff);
        LogOffActivity logOff = (LogOffActivity) App.follow(home);
        assertTrue(text(logOff, R.id.tv_waring).contains("注销"));
        App.click(logOff, R.id.btn_next);
        Calls.tapInDialog("确认");
        assertTrue(App.dialogText(), App.dialogText().contains("注销成功"));
        // After log-off, the account's sign-in no longer answers "0000".
        assertNotEquals("0000", Calls.call("userLoginHandler", "accountNo", "13922220002", "password", "abc12345",
                "roleType", "17").optString("code"));
    }
}
