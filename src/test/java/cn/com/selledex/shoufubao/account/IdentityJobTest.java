package cn.com.selledex.shoufubao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.activity.FaceRecog.FaceRecogActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.IndentiActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.TermHandSignActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.VipUpdateShopNameActivity;
import cn.com.selledex.shoufubao.activity.PerfectUserInfo.PerfectUserBaseInfoActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.YlXwMchtCertActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.sign.CommSignEntity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.views.CommondItemView;
import cn.com.selledex.shoufubao.views.LineView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 4: an agent who is to pass the face check opens the real-name row of the 我的 tab and passes
 * it with a captured face; a new member sent to complete the info (我的 tab's card row) saves the
 * base info, and the real-name screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobTest {

    /** The seed agent whose real-name stops at the face check (agentAuth 02). */
    private static final String FACE_AGENT = "13800000023";

    static {
        App.server();
    }

    @Before
    public void forgetTaps() {
        Calls.forgetTaps();
    }

    @After
    public void noPosition() {
        System.clearProperty("shoufubao.location");
    }

    @Test
    public void baseInfoIsSavedThenRealNameFollows() throws InterruptedException {
        Calls.newMember("13922220001", "abc12345");
        TabHomeActivity home = Calls.home("13922220001", "abc12345", "17");
        Calls.tab(home, 2);
        App.click(home, R.id.comm_item_bind_card);
        Calls.tapInDialog("确定");
        Activity perfect = App.follow(home);
        App.click(perfect, R.id.line_presect_inro_one);
        PerfectUserBaseInfoActivity info = (PerfectUserBaseInfoActivity) App.follow(perfect);
        assertEquals("", ((LineView) info.findViewById(R.id.line_perfect_user_baseinfo_name)).getEditString());
        assertFalse(city(info).contains("null"));
        Calls.baseInfo(info, "赵六", "110101199202020022", "北京市东城区示例路2号", "zhaoliu@example.com");
        Activity auth = App.follow(info);
        assertEquals(RealAuthActivity.class, auth.getClass());
        // the name and ID under review show masked, as a verified member's do
        assertEquals("赵**", ((TextView) auth.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("11010119********22", ((TextView) auth.findViewById(R.id.et_identiy)).getText().toString());
        JSONObject saved = Calls.call("queryUserInfoByAccountNoHandler", "accountNo", "13922220001").optJSONObject("resultBean");
        assertEquals("赵六", saved.optString("REALNAME"));
        assertEquals("110101199202020022", saved.optString("CARDNO"));
        PerfectUserBaseInfoActivity again = App.start(info.getIntent(), PerfectUserBaseInfoActivity.class);
        assertEquals("赵六", ((LineView) again.findViewById(R.id.line_perfect_user_baseinfo_name)).getEditString());
        assertEquals("北京市,北京市", city(again));
    }

    private static String city(Activity info) {
        return ((LineView) info.findViewById(R.id.line_perfect_user_baseinfo_city)).getRightTextView().getText().toString();
    }

    @Test
    public void agentPassesTheFaceCheckFromTheMineTab() {
        FaceRecogActivity face = (FaceRecogActivity) Calls.mine(Calls.home(FACE_AGENT, App.PASSWORD, "03"),
                R.id.comm_item_real_auth_dls);
        Calls.captureFace(face, R.id.btn_check);
        ReflectionHelpers.callInstanceMethod(face, "onResume");
        App.idle();
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));
    }

    /** The agent photographs the ID card's back on the real-name screen: 有效期 shows the card's validity. */
    @Test
    public void cardBackFillsTheValidity() throws IOException {
        IndentiActivity real = App.start("03", IndentiActivity.class);
        Calls.grantCamera(real);
        // one external storage that holds the app's files, as on a device, where the file provider finds its roots anew
        ShadowEnvironment.setExternalStorageDirectory(real.getExternalFilesDir(null).toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        App.touch(real, R.id.ivfm);
        Intent capture = shadowOf(real).getNextStartedActivity();
        // the camera writes the photo to the file behind the Uri it was given
        try (FileOutputStream out = new FileOutputStream(new File(real.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "choose.temp"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(real).receiveResult(capture, Activity.RESULT_OK, null);
        App.idle();
        assertEquals("2015.03.03-2035.03.03", ((TextView) real.findViewById(R.id.tv_youxiaoqi)).getText().toString());
    }

    /**
     * A new member types the small-merchant form, signs its agreement and sends it: the face check
     * follows, and until it passes 我的's 小微商户认证 sends the member to it; once passed, the form
     * shows for review, and the row reads 待审核.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void smallMerchantFormWaitsForItsFaceCheck() {
        Calls.newMember("13922220007", "abc12345");
        TabHomeActivity home = Calls.home("13922220007", "abc12345", "17");
        Activity form = Calls.mine(home, R.id.comm_item_xw_cert);
        String[] typed = {"孙九便利店", "北京市海淀区示例路9号", "6222020200188990011"};
        for (int i = 0; i < typed.length; i++) {
            ((TextView) row(form, i + 1).findViewById(R.id.et_content)).setText(typed[i]);
        }
        ((CheckBox) row(form, 4).findViewById(R.id.cb_protocol)).setChecked(true);
        View protocol = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        protocol.findViewById(R.id.iv_sign).performClick();
        Intent signing = shadowOf(form).peekNextStartedActivity();
        Activity pad = App.follow(form);
        sign(pad.findViewById(R.id.paintView));
        App.click(pad, R.id.btn_submit);
        shadowOf(form).receiveResult(signing, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        App.idle();
        App.touch(protocol.findViewById(R.id.tv_confirm)); // below the agreement and the signature
        assertFalse(shadowOf(form.getApplication()).getLatestPopupWindow().isShowing());
        System.setProperty("shoufubao.location", "39.9163,116.3972,北京市,北京市,东城区,010,110101,北京市东城区景山前街4号");
        row(form, 5).findViewById(R.id.btn_submit).performClick();
        App.idle();
        assertEquals(FaceRecogActivity.class, App.follow(form).getClass());
        YlXwMchtCertActivity again = (YlXwMchtCertActivity) Calls.mine(home, R.id.comm_item_xw_cert);
        assertTrue(again.isFinishing());
        FaceRecogActivity face = (FaceRecogActivity) App.follow(again);
        Calls.captureFace(face, R.id.btn_check);
        ReflectionHelpers.callInstanceMethod(face, "onResume");
        App.idle();
        Calls.tapInDialog("确定");
        // the form shows for review: the 审核中 panel alone, closed by its 知道了
        Activity review = App.follow(face);
        assertFalse(review.isFinishing());
        assertEquals("审核中", ((TextView) ((ViewGroup) review.findViewById(R.id.rl_review)).getChildAt(0)).getText().toString());
        assertTrue(review.findViewById(R.id.rl_review).isShown());
        assertFalse(review.findViewById(R.id.rv_auth).isShown());
        App.touch(review, R.id.tv_know);
        assertTrue(review.isFinishing());
        App.click(home, R.id.comm_item_xw_cert);
        assertTrue(App.dialogText(), App.dialogText().contains("待审核"));
        home = Calls.home("13922220007", "abc12345", "17");
        Calls.tab(home, 2);
        assertEquals("待审核", ((CommondItemView) home.findViewById(R.id.comm_item_xw_cert)).getRightTitleText());
    }

    /**
     * A member registered here has no step yet: 我的's 小微商户认证 opens the form (no 审核中 panel),
     * whose agreement popup shows its close, which closes it unsigned; and 微信认证 has no codes to
     * show.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void newMemberOpensTheSmallMerchantForm() throws Exception {
        Calls.newMember("13922220008", "abc12345");
        TabHomeActivity home = Calls.home("13922220008", "abc12345", "17");
        Activity form = Calls.mine(home, R.id.comm_item_xw_cert);
        assertEquals(YlXwMchtCertActivity.class, form.getClass());
        assertEquals("商户简称", ((TextView) shopNameRow(form).findViewById(R.id.tv_authName)).getText().toString());
        assertFalse(form.findViewById(R.id.tv_know).isShown());
        ((CheckBox) row(form, 4).findViewById(R.id.cb_protocol)).setChecked(true);
        PopupWindow protocol = shadowOf(form.getApplication()).getLatestPopupWindow();
        ImageView close = protocol.getContentView().findViewById(R.id.iv_close);
        assertTrue(close.isShown() && close.getDrawable() != null);
        App.touch(close);
        assertFalse(protocol.isShowing());
        assertFalse(((CheckBox) row(form, 4).findViewById(R.id.cb_protocol)).isChecked());
        // 结算卡号 alone shows its scan, which offers a photo of the card and fills the number it reads
        // (the member's card)
        assertFalse(shopNameRow(form).findViewById(R.id.iv_scan).isShown());
        Calls.call("saveMemberSettleCard", "accountNo", "13922220008", "cardNo", "6222020200177665544", "name", "钱八");
        RecyclerView rows = form.findViewById(R.id.rv_auth);
        rows.scrollToPosition(3); // as a user scrolls to it
        App.touch(rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_scan));
        assertTrue(App.dialogText(), App.dialogText().contains("从相册中取"));
        Calls.grantCamera(form);
        Calls.pickInSheet("从相册中取");
        Calls.photo(form);
        assertEquals("6222020200177665544", ((TextView) row(form, 3).findViewById(R.id.et_content)).getText().toString());
        Activity codes = TerminalOpeningHome.menu(home, "微信认证");
        assertTrue(codes.findViewById(R.id.tv_empty).isShown());
        assertFalse(codes.findViewById(R.id.iv_fixedCodeImg).isShown() || codes.findViewById(R.id.tv_wxMchtCd).isShown());
    }

    /** The shop name row of the member's merchant info, laid out. */
    private static View shopNameRow(Activity info) {
        return row(info, 1);
    }

    /** The row of the form or merchant info at the position, laid out. */
    private static View row(Activity form, int position) {
        RecyclerView rows = form.findViewById(R.id.rv_auth);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Draws a stroke on the signature pad. */
    private static void sign(View paint) {
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 30, 0));
    }

    /**
     * The member changes the shop name from 我的's merchant info; 我的商户's 商户信息 of the same
     * merchant (张三便利店) shows it and refuses a second change within the year.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void shopNameChangesOnceAYear() throws InterruptedException {
        TabHomeActivity home = Calls.home("17");
        Activity info = Calls.mine(home, R.id.comm_item_xw_cert);
        rename(info, "鼓楼");
        assertEquals("北京市鼓楼超市", ((TextView) shopNameRow(info).findViewById(R.id.et_content)).getText().toString());
        Activity merchant = merchantInfo(home, "便利");
        touchChange(merchant);
        assertTrue(App.dialogText(), App.dialogText().contains("您已于"));
        assertEquals("北京市鼓楼超市", ((TextView) shopNameRow(merchant).findViewById(R.id.et_content)).getText().toString());
    }

    /**
     * 我的商户's 商户信息 of 张三茶叶店 changes that merchant's name once a year and shows it with its
     * address (with no empty rows under it) and category; 我的's shows the member's, and another
     * merchant's name can still change.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void merchantInfoIsOfTheMerchantItIsOpenedFor() throws InterruptedException {
        TabHomeActivity home = Calls.home("17");
        Activity info = merchantInfo(home, "茶叶");
        rename(info, "后海");
        touchChange(info);
        assertTrue(App.dialogText(), App.dialogText().contains("您已于"));
        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            shown[i] = ((TextView) row(info, i + 1).findViewById(R.id.et_content)).getText().toString();
        }
        assertEquals("北京市后海茶叶 北京市北京市东城区示例路1号 茶叶", String.join(" ", shown));
        assertFalse(row(info, 2).findViewById(R.id.tv_city).isShown() || row(info, 2).findViewById(R.id.tv_mcc).isShown());
        Activity mine = Calls.mine(home, R.id.comm_item_xw_cert);
        assertEquals("北京市东城区示例路1号", ((TextView) row(mine, 2).findViewById(R.id.et_content)).getText().toString());
        assertFalse(((TextView) shopNameRow(mine).findViewById(R.id.et_content)).getText().toString().contains("茶叶"));
        Activity fruit = merchantInfo(home, "水果");
        touchChange(fruit);
        assertEquals(VipUpdateShopNameActivity.class, App.follow(fruit).getClass());
    }

    /** 我的商户's 商户信息 of the member's merchant whose name has the word. */
    private static Activity merchantInfo(TabHomeActivity home, String word) throws InterruptedException {
        Activity merchants = Calls.mine(home, R.id.comm_mineMch);
        Calls.type(merchants, R.id.et_mchCd, word);
        Thread.sleep(400);
        App.idle();
        App.touch(((RecyclerView) merchants.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_mchInfo));
        return App.follow(merchants);
    }

    /** Touches 修改 on the merchant info's shop name row. */
    private static void touchChange(Activity info) {
        App.touch(((RecyclerView) info.findViewById(R.id.rv_auth)).getChildAt(1).findViewById(R.id.tv_sample));
    }

    /** Types the new name from the merchant info's 修改 and confirms it; the info reloads. */
    private static void rename(Activity info, String name) {
        touchChange(info);
        Intent change = shadowOf(info).peekNextStartedActivity();
        Activity screen = App.follow(info);
        Calls.type(screen, R.id.tv_newName, name);
        App.touch(screen, R.id.btn_applyNewName);
        Calls.tapInDialog("确认修改");
        Calls.tapInDialog("确定");
        shadowOf(info).receiveResult(change, shadowOf(screen).getResultCode(), null);
        App.idle();
    }

    /**
     * A terminal whose bind asks for the hand signature (as TerminalBindActivity opens it): once
     * signed, its record's status is 01 and the screen shows it approved. An SN no free record holds is refused.
     */
    @Test
    public void handSignatureAuthorisesTheTerminal() {
        App.signIn("17");
        Intent sign = new Intent(SfbApplication.getAppContext(), TermHandSignActivity.class)
                .putExtra("commSign", new CommSignEntity("M0000000017", "TS00000002", "本人确认绑定该终端", true));
        TermHandSignActivity hand = App.start(sign, TermHandSignActivity.class);
        sign(hand.findViewById(R.id.paintView));
        ((CheckBox) hand.findViewById(R.id.check_protocol)).setChecked(true);
        App.click(hand, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("审核通过"));
        assertEquals("终端不存在或已绑定", Calls.call("posAuthStatus", "mchtCd", "M0000000017", "serialNum", "TS99999999").optString("desc"));
    }
}
