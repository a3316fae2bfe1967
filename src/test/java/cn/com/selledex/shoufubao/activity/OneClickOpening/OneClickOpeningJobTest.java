/*
 * Drives the terminal-opening screens end to end under Robolectric, each test signing in as "03"
 * through the shared App and TerminalOpeningHome helpers and then clicking, typing and following
 * started screens the way a user would. A static block runs once per class load, before any test.
 * @Before empties AntiShake's static tap map so a guarded tap is never swallowed because of an
 * earlier test. @After drops the location property that one test sets. Private helpers find rows
 * by their shown text, read a picker's values and reopen 会员待办 after its 400 ms wait, which is why
 * several assertions reopen a screen instead of reusing the one already held.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.OnboardingScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import standin.server.TestServer;

/**
 * 会员待办 (展业 tab): a passed member's terminal is bound to a machine by its SN; a member to
 * supplement gets the super authorisation with the code sent to the card's phone, and goes to
 * review. 快速进件 (展业 tab) picks the member's MCC through two levels. The older to-do list
 * (ToBeDoneActivity) fills an unpassed member in again and submits it where the device is.
 */
@RunWith(RobolectricTestRunner.class)
public class OneClickOpeningJobTest {

    static {
        // Placed in a static initializer so it runs once when the class loads, before the runner
        // builds any test instance or calls @Before.
        App.server();
    }

    /**
     * The screens' double-tap guard (AntiShake) keeps each view id's last tap in a static map,
     * while every test starts the clock anew: taps of earlier tests are forgotten.
     */
    /** The device's position (the location stand-in's setting). */
    private static final String POSITION = "39.9163,116.3972,北京市,北京市,东城区,010,110101,北京市东城区景山前街4号";

    @After
    public void noPosition() {
        // @After runs even when a test fails, so the position set in the resubmission test never
        // leaks into a later test's submission.
        System.clearProperty("shoufubao.location");
    }

    @Before
    public void forgetEarlierTaps() throws Exception {
        // The field is read by reflection; if it is renamed, getDeclaredField throws and every
        // test fails here before it starts.
        Field taps = AntiShake.class.getDeclaredField("LAST_CLICKS");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
    }

    /**
     * The Activity overload; the View overload further down reads a field inside a single row
     * instead.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void passedMemberGetsItsTerminalBound() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        ToBeDoneNewActivity todo = todo(home);
        RecyclerView rows = todo.findViewById(R.id.rv);
        TextView action = rows.getChildAt(0).findViewById(R.id.tv_todoBtn);
        assertEquals("绑定终端", action.getText().toString());
        action.performClick();
        // The cast also checks the screen type: a ClassCastException fails the test if the button
        // opened any other screen.
        TerminalBindActivity bind = (TerminalBindActivity) App.follow(todo);
        assertEquals("10000101", ((TextView) bind.findViewById(R.id.tv_terminal_no)).getText().toString());

        MerchantSettleScreens.scan(bind, R.id.iv_scan, "XDL0000501");
        App.click(bind, R.id.btn_bind);
        assertTrue(App.dialogText(), App.dialogText().startsWith("绑定成功"));

        // the member's next step is its unbind, which shows the machine now on its terminal with
        // the brand and model of its stock record; unbound, the member is to be bound again
        todo = todo(home);
        // A fresh to-do screen is opened because the held one still shows the rows fetched before
        // binding.
        TextView next = button(todo, "赵六的小店");
        assertEquals("解绑终端", next.getText().toString());
        next.performClick();
        TerminalUnbindActivity terminal = (TerminalUnbindActivity) App.follow(todo);
        assertEquals("XDL0000501", text(terminal, R.id.tv_sn));
        assertEquals("新大陆", text(terminal, R.id.tv_brand));
        assertEquals("ME31", text(terminal, R.id.tv_xinghao));
        App.click(terminal, R.id.btn_unbind);
        assertEquals("绑定终端", button(todo(home), "赵六的小店").getText().toString());

        // a member's terminal without trade, unbound here, leaves 终端解绑
        todo = todo(home);
        button(todo, "陈十四的小店").performClick();
        App.click(App.follow(todo), R.id.btn_unbind);
        // A new home is started so the menu entry opens on the current server state, not the
        // earlier tab.
        Activity idle = TerminalOpeningHome.menu(TerminalOpeningHome.home("03"), "终端解绑");
        ((EditText) idle.findViewById(R.id.et_merchant_name)).setText("陈十四");
        // 400 ms outlasts the search box's 300 ms debounce, as in OnboardingScreens.debounce, and
        // App.idle then handles the answer.
        Thread.sleep(400);
        App.idle();
        assertEquals("暂无数据", text(idle, R.id.tv_empty));
    }

    @Test
    public void quickOpeningPicksTheMccThroughTwoLevels() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        OneClickOpeningActivity fill = (OneClickOpeningActivity) TerminalOpeningHome.entry(home, R.id.ll_ksjj);
        // 店铺名称规范 shows the rules of a shop's name
        assertEquals("店铺名称规范", text(fill, R.id.tv_shopNameSample));
        App.touch(fill, R.id.tv_shopNameSample);
        assertTrue(App.dialogText(), App.dialogText().contains(fill.getString(R.string.shopname_tips)));
        // each level is started for a result and hands the picked leaf back
        App.click(fill, R.id.tv_mcc);
        // Popping the started intent gives both the intent to start the first level with and the
        // request code its result must come back under.
        ShadowActivity.IntentForResult pick = shadowOf(fill).getNextStartedActivityForResult();
        OneClickOpeningMccActivity kinds = App.start(pick.intent, OneClickOpeningMccActivity.class);
        ((RecyclerView) kinds.findViewById(R.id.rv)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(kinds).getNextStartedActivityForResult();
        OneClickOpeningMccActivity retail = App.start(next.intent, OneClickOpeningMccActivity.class);
        ((RecyclerView) retail.findViewById(R.id.rv)).getChildAt(1).performClick();
        // Results are delivered innermost first: kinds can only set its own result after it
        // receives retail's, so swapping these two lines would hand fill nothing.
        shadowOf(kinds).callOnActivityResult(next.requestCode, Activity.RESULT_OK, shadowOf(retail).getResultIntent());
        shadowOf(fill).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, shadowOf(kinds).getResultIntent());
        assertEquals("便利店", text(fill, R.id.tv_mcc));
    }

    @Test
    public void terminalWithAMachineOrAnSnNotInStockIsNotBound() throws Exception {
        App.signIn("03");
        // One intent serves both attempts; the second putExtra overwrites mchtCd on the same
        // object.
        Intent intent = new Intent(SfbApplication.getAppContext(), TerminalBindActivity.class).putExtra("mchtCd", "M0000000102");
        TerminalBindActivity bind = App.start(intent, TerminalBindActivity.class);
        ((EditText) bind.findViewById(R.id.et_terminal_no)).setText("TS00000004");
        App.click(bind, R.id.btn_bind);
        // TS00000004 already has a machine, so binding stops before any SN check.
        assertTrue(App.dialogText(), App.dialogText().startsWith("该终端已绑定机具"));

        bind = App.start(intent.putExtra("mchtCd", "M0000000101"), TerminalBindActivity.class);
        ((EditText) bind.findViewById(R.id.et_terminal_no)).setText("QQ0000000777");
        App.click(bind, R.id.btn_bind);
        assertTrue(App.dialogText(), App.dialogText().contains("SN不在库存或已绑定"));
    }

    /** 终端绑定's 解除绑定 on a merchant's second terminal shows and unbinds that terminal; its 绑定 shows it again. */
    @Test
    public void unbindOnAMerchantsSecondTerminalUnbindsThatOne() {
        Activity search = TerminalOpeningHome.entry(TerminalOpeningHome.home("03"), R.id.ll_zdbd);
        ((EditText) search.findViewById(R.id.et_merchant_no)).setText("M0000000109");
        App.click(search, R.id.btn_search);
        Activity list = App.follow(search);
        // The SN text keeps its "SN: " prefix, so the match must include it.
        row(list.findViewById(R.id.rv), R.id.tv_sn, "SN: TS00000092").findViewById(R.id.tv_status_dsc).performClick();
        TerminalUnbindActivity unbind = (TerminalUnbindActivity) App.follow(list);
        assertEquals("10000110", text(unbind, R.id.tv_terminal_no));
        assertEquals("TS00000092", text(unbind, R.id.tv_sn));
        App.click(unbind, R.id.btn_unbind);
        // Searching again on the held search screen fetches the list fresh after the unbind.
        App.click(search, R.id.btn_search);
        Activity again = App.follow(search);
        View unbound = row(again.findViewById(R.id.rv), R.id.tv_terminal_no, "终端号: 10000110");
        // Only the prefix is left, meaning the terminal now has no SN.
        assertEquals("SN: ", text(unbound, R.id.tv_sn));
        unbound.findViewById(R.id.tv_status_dsc).performClick();
        assertEquals("10000110", text(App.follow(again), R.id.tv_terminal_no));
    }

    /** Back on 终端绑定 from another screen, its picker lists each brand once, as before. */
    @Test
    public void brandPickerListsEachBrandOnceAfterAReturn() {
        App.signIn("03");
        Intent intent = new Intent(SfbApplication.getAppContext(), TerminalBindActivity.class).putExtra("mchtCd", "M0000000101");
        // setup() carries the screen through create, start and resume, as a real launch would.
        ActivityController<TerminalBindActivity> bind = Robolectric.buildActivity(TerminalBindActivity.class, intent).setup();
        App.idle();
        String[] brands = brands(bind.get(), R.id.ll_brand);
        // Pause through resume mimics coming back from another screen without recreating the
        // activity.
        bind.pause().stop().restart().start().resume();
        App.idle();
        // The second read opens its picker from the ll_xinghao row and must show exactly the same
        // values, in the same order, as the first.
        assertArrayEquals(brands, brands(bind.get(), R.id.ll_xinghao));
    }

    /** The brands that the picker opened by the row shows. */
    private static String[] brands(Activity bind, int row) {
        App.touch(bind, row);
        // The NumberPicker's displayed values are the labels the user scrolls through.
        String[] brands = MerchantSettleScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getDisplayedValues();
        // Dismissing keeps the next getLatestDialog call from returning this dialog again.
        ShadowDialog.getLatestDialog().dismiss();
        return brands;
    }

    /** The row whose view with the id shows the text (all rows laid out). */
    private static View row(RecyclerView rows, int id, String value) {
        // An exact 4000 px height lets the RecyclerView lay out enough children that the searched
        // row is among getChildCount; rows beyond that height would not be found.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (value.equals(text(rows.getChildAt(i), id))) {
                return rows.getChildAt(i);
            }
        }
        // Failing with the searched text makes a missing row obvious in the report.
        throw new AssertionError("no " + value);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first button of the member's row in 会员待办. */
    private static TextView button(ToBeDoneNewActivity todo, String shop) {
        View row = row(todo.findViewById(R.id.rv), R.id.tv_merchname, shop);
        // rv_autoBtn is the row's own list of action buttons; child 0 is the first button shown.
        return ((RecyclerView) row.findViewById(R.id.rv_autoBtn)).getChildAt(0).findViewById(R.id.tv_todoBtn);
    }

    private static ToBeDoneNewActivity todo(TabHomeActivity home) throws Exception {
        // Every call builds a new to-do screen, so its rows always reflect what the server holds
        // at that moment.
        ToBeDoneNewActivity todo = (ToBeDoneNewActivity) TerminalOpeningHome.entry(home, R.id.ll_hydb);
        Thread.sleep(400);
        App.idle();
        return todo;
    }

    @Test
    public void superAuthorisationWithTheCardPhonesCodeSendsTheMemberToReview() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        ToBeDoneNewActivity todo = todo(home);
        View row = row(todo.findViewById(R.id.rv), R.id.tv_merchname, "吴十的小店");
        assertEquals("待补充", text(row, R.id.tv_todostatu));
        TextView button = ((RecyclerView) row.findViewById(R.id.rv_autoBtn)).getChildAt(0).findViewById(R.id.tv_todoBtn);
        assertEquals("超级认证", button.getText().toString());
        button.performClick();
        SuperAuthActivity auth = (SuperAuthActivity) App.follow(todo);
        // Name and card number are shown masked, keeping only the first character or the outer
        // digits.
        assertEquals("吴*", auth.comm_account_name.getRightTag().getText().toString());
        assertEquals("110101********0205", auth.comm_account_cardno.getRightTag().getText().toString());

        ((EditText) auth.findViewById(R.id.et_card_no)).setText("6222020000000205");
        ((EditText) auth.findViewById(R.id.et_card_no_phone)).setText("13900000299");
        // The countdown button sends the code, which TestServer.smsCode then reads for that phone
        // number.
        App.click(auth, R.id.btn_countdown);
        ((EditText) auth.findViewById(R.id.et_code)).setText(TestServer.smsCode("13900000299"));
        ((CheckBox) auth.findViewById(R.id.check_protocol)).setChecked(true);
        // Confirming needs the card, its phone, the code and the ticked protocol; all four are set
        // above.
        App.click(auth, R.id.btn_confirm);
        assertTrue(App.dialogText(), App.dialogText().startsWith("资料提交成功"));

        // Reopening the to-do list shows the member's status after the submission.
        assertEquals("审核中", text(row(todo(home).findViewById(R.id.rv), R.id.tv_merchname, "吴十的小店"), R.id.tv_todostatu));
    }

    @Test
    public void unpassedMemberFilledInAgainIsSubmittedWhereTheDeviceIs() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        // The older to-do list is started directly, not from a home entry, then given the same 400
        // ms wait.
        ToBeDoneActivity older = App.start(new Intent(SfbApplication.getAppContext(), ToBeDoneActivity.class), ToBeDoneActivity.class);
        Thread.sleep(400);
        App.idle();
        TextView action = row(older.findViewById(R.id.rv), R.id.tv_name, "孙八").findViewById(R.id.tv_status_dsc);
        assertEquals("继续填写", action.getText().toString());
        action.performClick();
        OpenContinueFillActivity fill = (OpenContinueFillActivity) App.follow(older);
        assertEquals("*身份证照片不清晰，请重新上传", text(fill, R.id.tv_error_msg));

        // Set just before 下一步 so the submission carries this position; @After clears it.
        System.setProperty("shoufubao.location", POSITION);
        App.click(fill, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().startsWith("提交成功,等待审核"));
        View row = row(todo(home).findViewById(R.id.rv), R.id.tv_merchname, "孙八的小店");
        assertEquals("审核中", text(row, R.id.tv_todostatu));
        // A member under review has no action buttons left, so the button list's adapter is empty.
        assertEquals(0, ((RecyclerView) row.findViewById(R.id.rv_autoBtn)).getAdapter().getItemCount());
    }

    /** An upright ID card photo picked from the album stays upright when filled in again. */
    @Test
    public void albumPhotoFilledInAgainKeepsItsOrientation() throws Exception {
        App.signIn("03");
        Intent intent = new Intent(SfbApplication.getAppContext(), OpenContinueFillActivity.class).putExtra("mchtCd", "M0000000103");
        OpenContinueFillActivity fill = App.start(intent, OpenContinueFillActivity.class);
        // A 30x40 bitmap is portrait: narrower than tall, so any rotation would show as 40x30.
        File file = File.createTempFile("upright", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the size that the album's picture is read at here
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(file), 30, 40);
        // Touching the front-side image opens the photo sheet, which album then answers with the
        // file.
        App.touch(fill, R.id.ib_identiy_front);
        OnboardingScreens.album(fill, Uri.fromFile(file));
        Bitmap front = ((BitmapDrawable) fill.findViewById(R.id.ib_identiy_front).getBackground()).getBitmap();
        // Comparing width and height as one string shows both sides in a failure message.
        assertEquals("30x40", front.getWidth() + "x" + front.getHeight());
    }
}
