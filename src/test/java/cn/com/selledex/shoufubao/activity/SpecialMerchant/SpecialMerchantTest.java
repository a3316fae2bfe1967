/*
 * Walks an agent through merchant intake and the special-merchant application, from the home
 * screen's entries to the screens they start, and checks the texts and dialogs each screen shows.
 * Each test signs in and opens home through TerminalOpeningHome, then gets each next screen with
 * App.follow on the screen that started it. Picker results come back through the OnboardingScreens
 * helpers (pick, album, giveBack, clickRow). The two helpers at the end serve the tests: row lays
 * out a list and returns one row's view, and sign feeds the signature pad one touch stroke.
 * App.server() runs once, before any test of the class.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import static cn.com.selledex.shoufubao.activity.OnboardingScreens.album;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.clickRow;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.debounce;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.find;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.giveBack;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.layout;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.photo;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.pick;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.province;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.text;
import static cn.com.selledex.shoufubao.activity.OnboardingScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.ApplyMerchantActivity;
import cn.com.selledex.shoufubao.activity.MerchantIntoActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.TestServer;

/**
 * Merchant intake and the special-merchant application (SpecialMerchant/*) against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialMerchantTest {

    /**
     * Runs once, before the first test, so every test below can sign in and reach the server.
     */
    @BeforeClass
    public static void server() {
        App.server();
    }

    /**
     * Job 2: from 商户入网 the new draft goes through basic info, qualification, products and
     * settlement to the signed protocol.
     */
    @Test
    public void intakeGoesThroughTheFourStepsToTheSignedProtocol() throws Exception {
        // menu looks up the 商户入网 entry in the home grid and follows the screen it starts. The cast
        // holds only if that entry opens MerchantIntoActivity.
        MerchantIntoActivity into = (MerchantIntoActivity) TerminalOpeningHome.menu(TerminalOpeningHome.home("03"), "商户入网");
        // A merchant type must be picked before btn_next. intakeNeedsAMerchantType shows that
        // without it a dialog asks for one and nothing is sent.
        App.click(into, R.id.rb_company);
        App.click(into, R.id.btn_next);
        SpecialMerchantActivity basic = (SpecialMerchantActivity) App.follow(into);
        // The basic-info screen opens with the business-merchant type already checked and 间联 as
        // the belong-to value.
        assertTrue(((RadioButton) basic.findViewById(R.id.rb_bussiness_merchant)).isChecked());
        assertEquals("间联", text(basic, R.id.tv_mer_belongto));

        // This ticket name, 示例烘焙坊, is the name the 商户待办 row must show at the end of the test.
        type(basic, R.id.et_xiaopiao_name, "示例烘焙坊");
        type(basic, R.id.et_merchant_contacter, "示例代理商");
        type(basic, R.id.et_phone, App.AGENT);
        // btn_countdown has the server send a code to App.AGENT. TestServer.smsCode can only read
        // that code back after this click, so the order of these two lines matters.
        App.click(basic, R.id.btn_countdown);
        type(basic, R.id.et_code, TestServer.smsCode(App.AGENT));
        type(basic, R.id.et_busiMain, "面包糕点");
        App.click(basic, R.id.ll_zhuangji_area);
        // The area pickers differ by request code and extra key. This one is 4 with
        // provinceAndCityUnion and no district. Registration uses 16 with provinceAndCityGB and
        // operating address uses 32 with provinceAndCityJYDZ, so a code and its key must stay
        // paired.
        pick(basic, 4, new Intent().putExtra("provinceAndCityUnion", province("110000", "北京市", "1000", "北京市", null, null)));
        type(basic, R.id.et_zhuangji_dizhi, "北京市朝阳区示例路8号");
        App.click(basic, R.id.btn_next);

        SpecialMerchant2thActivity qualification = (SpecialMerchant2thActivity) App.follow(basic);
        type(qualification, R.id.tv_merchantName, "北京示例烘焙有限公司");
        type(qualification, R.id.et_zhizhaohao, "91110105MA0000008X");
        App.click(qualification, R.id.ll_reg_area);
        pick(qualification, 16, new Intent().putExtra("provinceAndCityGB", province("110000", "北京市", "110100", "北京市", "110105", "朝阳区")));
        type(qualification, R.id.et_reg_dizhi, "北京市朝阳区示例路8号");
        App.click(qualification, R.id.ll_jingyingdizhi);
        pick(qualification, 32, new Intent().putExtra("provinceAndCityJYDZ", province("110000", "北京市", "110100", "北京市", "110105", "朝阳区")));
        type(qualification, R.id.et_faren_name, "示例代理商");
        type(qualification, R.id.et_faren_phone, App.AGENT);
        type(qualification, R.id.et_faren_sfz, "110101198001010011");
        App.click(qualification, R.id.rb_personal_merchant);
        // One photo Uri serves all eight upload slots. Each click opens that slot's chooser, and
        // album hands it the Uri.
        Uri photo = photo();
        for (int id : new int[]{R.id.tv_yyzz_choose, R.id.tv_frsfzzm_choose, R.id.tv_frsfzfm_choose, R.id.tv_jskzm_choose,
                R.id.tv_jycsmtz_choose, R.id.tv_jycssyt_choose, R.id.tv_jycsz_choose, R.id.tv_shsqxy_choose}) {
            App.click(qualification, id);
            album(qualification, photo);
        }
        // The look link of the last slot (tv_shsqxy_choose) turns visible only once its album
        // result has reached the screen.
        assertEquals(View.VISIBLE, qualification.findViewById(R.id.tv_shsqxy_look).getVisibility());
        App.click(qualification, R.id.btn_next);

        SpecialMerchant3rdActivity products = (SpecialMerchant3rdActivity) App.follow(qualification);
        // The certificate-type list is a separate screen. Its row 0 is picked, and giveBack hands
        // the result to the products screen.
        App.click(products, R.id.ll_zhengshuleixing);
        Activity certType = App.follow(products);
        clickRow(certType, R.id.rv, 0);
        giveBack(products, certType);
        App.click(products, R.id.ll_jingying_leimu);
        Activity category = App.follow(products);
        // Category row 1 opens a second list of codes. debounce lets that list settle before its
        // row 0 is picked.
        clickRow(category, R.id.rv, 1);
        Activity mcc = App.follow(category);
        debounce();
        clickRow(mcc, R.id.rv, 0);
        // The code list's choice lands on the products screen here with no giveBack call. The
        // field reads the code and the name joined by two underscores.
        assertEquals("5411__超市", text(products, R.id.tv_jingying_leimu));
        // The three fields of the first rate line: a percentage, a cap amount and a second
        // percentage.
        type(products, R.id.et_1th_0, "0.55");
        type(products, R.id.et_1th_1, "25");
        type(products, R.id.et_1th_2, "0.60");
        App.click(products, R.id.btn_next);

        SpecialMerchant4thActivity settlement = (SpecialMerchant4thActivity) App.follow(products);
        type(settlement, R.id.et_account_name, "示例代理商");
        type(settlement, R.id.et_bank_number, "6222020000000000008");
        type(settlement, R.id.et_phone, App.AGENT);
        // a branch picked under one bank is dropped when another bank is picked
        App.touch(settlement, R.id.ll_kaihuhang);
        // The first bank is chosen by touch on row 1 of its list. The row helper at the end of
        // this class lays that row out first.
        Activity firstBank = App.follow(settlement);
        debounce();
        App.touch(row(firstBank, 1));
        App.touch(settlement, R.id.ll_zhihang);
        Activity firstBranch = App.follow(settlement);
        debounce();
        App.touch(row(firstBranch, 0));
        // A branch under the first bank fills tv_zhihang.
        assertEquals("中国农业银行北京朝阳支行", text(settlement, R.id.tv_zhihang));
        // Picking another bank, row 0 of a fresh list, must empty the branch field to "".
        App.click(settlement, R.id.ll_kaihuhang);
        Activity bank = App.follow(settlement);
        debounce();
        clickRow(bank, R.id.rv, 0);
        assertEquals("", text(settlement, R.id.tv_zhihang));
        // With no branch, btn_next stops at the 请选择支行 dialog. Its 确定 must be clicked before the
        // branch picker is opened again.
        App.touch(settlement, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("请选择支行"));
        App.clickDialog("确定");
        App.click(settlement, R.id.ll_zhihang);
        Activity branch = App.follow(settlement);
        debounce();
        // Branch row 1 under the newly chosen bank replaces the dropped branch.
        clickRow(branch, R.id.rv, 1);
        assertEquals("中国工商银行北京西城支行", text(settlement, R.id.tv_zhihang));
        App.click(settlement, R.id.btn_next);

        ProtocolActivity protocol = (ProtocolActivity) App.follow(settlement);
        // The agreement box is checked before the pad is signed and the form confirmed.
        App.click(protocol, R.id.cb_protocol);
        sign(protocol.findViewById(R.id.cgov_sign_content));
        App.click(protocol, R.id.btn_confirm);
        // Half a second of wall-clock time passes before App.idle. Only after both is the result
        // dialog read.
        Thread.sleep(500);
        App.idle();
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功,等待审核"));

        // the signed application waits for review in 商户待办
        Activity backlog = TerminalOpeningHome.tile(TerminalOpeningHome.home("03"), R.id.rc_directMerchant, "商户待办");
        // Lets the backlog list's loading settle before layout, so row 0 exists when it is read.
        debounce();
        RecyclerView applications = backlog.findViewById(R.id.rv);
        layout(applications);
        // Row 0 is the application just signed. It carries the ticket name typed on the basic-info
        // screen and the status 待审核.
        assertEquals("示例烘焙坊", ((TextView) applications.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待审核", ((TextView) applications.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    /**
     * Job 2, search and backlog: 商户查询 lists the merchants with their authorizations (one to do
     * shows its code); 商户待办 lists the applications, filters them by status and continues one.
     */
    @Test
    public void searchAndBacklogListTheApplications() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity search = TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户查询");
        // In 商户查询 the list id is rv_, not rv.
        RecyclerView rows = search.findViewById(R.id.rv_);
        layout(rows);
        assertEquals("示例餐厅朝阳店", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The second merchant shows no WeChat status button.
        assertFalse(rows.getChildAt(1).findViewById(R.id.btn_wx_status).isShown());
        // The Alipay status button of row 0 opens a screen whose tv_text1 asks for a scan with the
        // legal person's Alipay.
        rows.getChildAt(0).findViewById(R.id.btn_zfb_status).performClick();
        assertEquals("请使用商户法人支付宝扫描二维码", text(App.follow(search), R.id.tv_text1));
        // tv_detail opens that merchant's detail screen, which shows its number and shop name.
        rows.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        Activity merchant = App.follow(search);
        assertEquals("M2000000001", text(merchant, R.id.tv_merchantsNo));
        assertEquals("示例餐厅朝阳店", text(merchant, R.id.tv_shopName));

        Activity backlog = TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户待办");
        debounce();
        RecyclerView applications = backlog.findViewById(R.id.rv);
        layout(applications);
        // Before filtering, the backlog holds more than one application.
        assertTrue(applications.getChildCount() > 1);
        App.click(backlog, R.id.ll_type_merchant);
        // The status filter is a dialog. find walks its decor view for the first ListView, and
        // item 1 is the status chosen.
        ListView statuses = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        statuses.performItemClick(statuses.getChildAt(1), 1, 1);
        App.idle();
        layout(applications);
        // The filter leaves exactly one application, whose action reads 修改信息.
        assertEquals(1, applications.getChildCount());
        assertEquals("修改信息", ((TextView) applications.getChildAt(0).findViewById(R.id.tv_info)).getText().toString());
        applications.getChildAt(0).findViewById(R.id.tv_info).performClick();
        App.idle();
        // getNextStartedActivity reads the intent that tv_info asked for without starting it. Its
        // auditResults extra carries the refusal reason on to ApplyMerchantActivity.
        Intent next = shadowOf(backlog).getNextStartedActivity();
        assertEquals(ApplyMerchantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("结算卡照片不清晰", next.getStringExtra("auditResults"));
    }

    /** 商户查询's 重新提交 opens the form of that merchant; once sent, its row reads 审核中. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void resubmittedAuthorizationWaitsForReview() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity search = TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户查询");
        App.idle();
        // Row 0's WeChat button reads 重新提交 before the resubmission.
        TextView resubmit = ((RecyclerView) search.findViewById(R.id.rv_)).getChildAt(0).findViewById(R.id.btn_wx_status);
        assertEquals("重新提交", resubmit.getText().toString());
        App.touch(resubmit);
        Activity form = App.follow(search);
        RecyclerView fields = form.findViewById(R.id.rv_auth);
        EditText number = fields.getChildAt(1).findViewById(R.id.et_content);
        assertEquals("M2000000001", number.getText().toString());
        // A null key listener means the merchant-number field shows the value but takes no typing.
        assertNull(number.getKeyListener());
        View shortName = fields.getChildAt(2);
        assertEquals("示例餐厅朝阳店", ((TextView) shortName.findViewById(R.id.et_content)).getText().toString());
        // the refused field carries the error icon, and a touch on it gives the reason
        App.touch(shortName.findViewById(R.id.iv_error));
        assertTrue(App.dialogText(), App.dialogText().contains("商户简称须与门头招牌一致"));
        App.clickDialog("我知道了");
        // btn_submit sits in child 3. Its confirm dialog is accepted, then giveBack returns the
        // form's result to the search screen.
        App.touch(fields.getChildAt(3).findViewById(R.id.btn_submit));
        App.clickDialog("确定");
        giveBack(search, form);

        // A freshly opened 商户查询 reads the server again. Row 0 now says 审核中 and hides the resubmit
        // button.
        Activity again = TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户查询");
        App.idle();
        View row = ((RecyclerView) again.findViewById(R.id.rv_)).getChildAt(0);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_wx_status)).getText().toString());
        assertFalse(row.findViewById(R.id.btn_wx_status).isShown());
    }

    /** Job 2, an intake left at its type screen: the nameless draft shows in no 商户待办 row. */
    @Test
    public void intakeLeftAtItsTypeShowsInNoList() throws Exception {
        MerchantIntoActivity into = (MerchantIntoActivity) TerminalOpeningHome.menu(TerminalOpeningHome.home("03"), "商户入网");
        App.click(into, R.id.rb_company);
        App.click(into, R.id.btn_next);
        // Opens the basic-info screen and leaves it with every field empty.
        App.follow(into);

        Activity backlog = TerminalOpeningHome.tile(TerminalOpeningHome.home("03"), R.id.rc_directMerchant, "商户待办");
        debounce();
        RecyclerView applications = backlog.findViewById(R.id.rv);
        layout(applications);
        // Every row must have a non-empty name. If the list is empty, the loop checks nothing and
        // the test passes.
        for (int i = 0; i < applications.getChildCount(); i++) {
            assertTrue(((TextView) applications.getChildAt(i).findViewById(R.id.tv_name)).getText().length() > 0);
        }
    }

    /** Job 3, merchant intake: without a merchant type nothing is sent. */
    @Test
    public void intakeNeedsAMerchantType() {
        MerchantIntoActivity into = (MerchantIntoActivity) TerminalOpeningHome.menu(TerminalOpeningHome.home("03"), "商户入网");
        // With no type picked, btn_next only shows the 请选择商户类型 dialog.
        App.click(into, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("请选择商户类型"));
    }

    /** Job 2, the protocol: when the signature's file can't be made, the screen says so. */
    @Test
    public void protocolSaysWhenTheSignatureCannotBeSaved() throws Exception {
        App.signIn("03");
        // createNewFile returns true only if nothing had that name. The assert therefore proves
        // that a plain file named dy_sfb sits at the top of external storage before the protocol
        // screen saves.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "dy_sfb").createNewFile());
        // The protocol screen is started directly, with the tmpMerNo extra, instead of through the
        // four intake steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class).putExtra("tmpMerNo", "T0001");
        ProtocolActivity protocol = App.start(intent, ProtocolActivity.class);
        App.click(protocol, R.id.cb_protocol);
        sign(protocol.findViewById(R.id.cgov_sign_content));
        App.click(protocol, R.id.btn_confirm);
        Thread.sleep(500);
        App.idle();
        // With that file in place, confirming the signed protocol ends in the 签名图片保存失败 dialog.
        assertTrue(App.dialogText(), App.dialogText().contains("签名图片保存失败"));
    }

    /** The row of the screen's list at the position, laid out. */
    static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Idles first so the adapter has bound its rows. findViewHolderForAdapterPosition returns
        // null for a position with no holder, and .itemView then throws.
        App.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Draws a stroke on the signature pad. */
    static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        // The stroke starts at (20,20). Each of the ten moves comes 20 ms after the last and steps
        // 25 px right and 15 px down, so move 10 at t+200 reaches (270,170). The up at t+240 lifts
        // the finger there.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 25, 20 + i * 15, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 270, 170, 0));
        // Idles so the pad handles the stroke before the caller confirms.
        App.idle();
    }
}
