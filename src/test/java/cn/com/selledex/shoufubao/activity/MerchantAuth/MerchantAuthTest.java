package cn.com.selledex.shoufubao.activity.MerchantAuth;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.RxTools.MerchanGiveDialog;
import cn.com.selledex.shoufubao.utils.RxTools.MerchanGiveSuccessDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Merchant authentication (MerchantAuth/*) from its menu screen against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantAuthTest {

    @BeforeClass
    public static void server() {
        App.server();
    }

    /** Job 1: fill the form, pick the areas, trade and category, submit, and the status shows it. */
    @Test
    public void agentFillsTheAuthFormSubmitsAndTheStatusShowsPending() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        MerchantAuthActivity status = (MerchantAuthActivity) TerminalOpeningHome.menu(home, "商户认证");
        TextView tvStatus = status.findViewById(R.id.tv_status);
        assertEquals("添加商户认证", tvStatus.getText().toString());
        App.click(status, R.id.tv_status);
        MerchantAuthComitActivity form = (MerchantAuthComitActivity) App.follow(status);
        assertEquals("1101******0011", text(form, R.id.et_idcard));

        type(form, R.id.et_merchant_name, "北京示例餐饮有限公司");
        type(form, R.id.et_merchant_jiancheng, "示例餐饮朝阳店铺");
        type(form, R.id.et_yyzzh, "91110105MA0000003X");
        type(form, R.id.et_yyzzh_dizhi, "北京市朝阳区示例路3号");
        type(form, R.id.et_dianpu_dizhi, "北京市朝阳区示例路3号一层");

        // trade: the list of SelectTradeActivity, handed back after its short delay
        App.click(form, R.id.tv_select_hangye);
        SelectTradeActivity trade = (SelectTradeActivity) App.follow(form);
        ListView lv = trade.findViewById(R.id.lv);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        giveBack(form, trade);
        assertEquals("餐饮美食类", text(form, R.id.tv_select_hangye));

        // business scope: category, then the category's MCC (after the search box's debounce)
        App.click(form, R.id.ll_jingying_fanwei);
        Activity mcc1 = App.follow(form);
        clickRow(mcc1, R.id.rv, 0);
        Activity mcc2 = App.follow(mcc1);
        debounce();
        clickRow(mcc2, R.id.rv, 0);
        assertEquals("5812__餐厅", text(form, R.id.tv_jingying_fanwei));

        // business province, city and area through the part's own pickers
        App.click(form, R.id.ll_jyssq);
        Activity province = App.follow(form);
        clickRow(province, R.id.rv, 0);
        Activity city = App.follow(province);
        clickRow(city, R.id.rv, 0);
        Activity area = App.follow(city);
        clickRow(area, R.id.rv, 1);
        assertEquals("北京市北京市朝阳区", text(form, R.id.tv_jyssq));

        // licence and installation areas come back from the shared area picker (SelectFirstActivity)
        App.click(form, R.id.ll_province_city_area);
        pick(form, 0x10, new Intent().putExtra("provinceAndCityGB", province("110000", "北京市", "110100", "北京市", "110105", "朝阳区")));
        App.click(form, R.id.ll_zhuangji_area);
        pick(form, 0x04, new Intent().putExtra("provinceAndCityUnion", province("110000", "北京市", "1000", "北京市", null, null)));
        assertEquals("北京市,北京市", text(form, R.id.tv_zhuangji_area));

        // four photos from the album
        Uri photo = photo();
        for (int id : new int[]{R.id.ib_yyzz, R.id.ib_jycsz, R.id.ib_mentouzhao, R.id.ib_shouyintaiz}) {
            App.click(form, id);
            album(form, photo);
        }

        App.click(form, R.id.cb_protocol);
        App.click(form, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));

        assertEquals("待审核", text(TerminalOpeningHome.menu(home, "商户认证"), R.id.tv_status));
    }

    /**
     * Job 1, the certification list: the licence photo fills the form by recognition, the address
     * popup and the category picker fill theirs, the agreement is ticked, and it is submitted.
     * On 张三面包店, which has sent none yet: 张三便利店's refused form is another test's.
     */
    @Test
    public void memberFillsTheCertificationListFromTheLicenceAndSubmits() throws Exception {
        MerchantAuthListActivity list = certificationList(2);

        row(list, "营业执照").findViewById(R.id.iv_echoPic).performClick();
        album(list, photo());
        assertEquals("张三便利店", ((EditText) row(list, "企业全称").findViewById(R.id.et_content)).getText().toString());
        // the uploaded licence shows in its row and in 预览, as does a shop photo in its row
        assertTrue(App.showsPicture(row(list, "营业执照").findViewById(R.id.iv_echoPic)));
        row(list, "营业执照").findViewById(R.id.iv_echoPic).performClick();
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildAt(0), 0, 0);
        View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(App.showsPicture(preview.findViewById(R.id.iv_icon)));
        preview.findViewById(R.id.btn_go_back).performClick();
        shopPhoto(list).performClick();
        album(list, photo());
        assertTrue(App.showsPicture(shopPhoto(list)));

        row(list, R.id.tv_provinceName).findViewById(R.id.tv_provinceName).performClick();
        App.idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickRow(popup.findViewById(R.id.rv_list), 1);
        clickRow(popup.findViewById(R.id.rv_list), 1);
        clickRow(popup.findViewById(R.id.rv_list), 1);
        assertEquals("南山区", ((TextView) row(list, R.id.tv_areaName).findViewById(R.id.tv_areaName)).getText().toString());

        row(list, "经营类目").findViewById(R.id.ll_authType6).performClick();
        Activity category = App.follow(list);
        debounce();
        clickRow(category.findViewById(R.id.rv), 1);
        giveBack(list, category);
        assertEquals("超市", ((TextView) row(list, "经营类目").findViewById(R.id.tv_content)).getText().toString());

        row(list, R.id.cb_protocol).findViewById(R.id.cb_protocol).performClick();
        row(list, R.id.btn_submit).findViewById(R.id.btn_submit).performClick();
        App.idle();
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));

        // reopened, the list shows what was submitted and that it waits for review, as does the
        // scan-code authorization's data row
        MerchantAuthListActivity again = certificationList(2);
        assertTrue(App.dialogText(), App.dialogText().contains("商户认证资料已提交，请等待审核"));
        assertEquals("张三便利店", ((EditText) row(again, "企业全称").findViewById(R.id.et_content)).getText().toString());
        assertEquals("超市", ((TextView) row(again, "经营类目").findViewById(R.id.tv_content)).getText().toString());
        assertTrue(App.showsPicture(row(again, "营业执照").findViewById(R.id.iv_echoPic)) && App.showsPicture(shopPhoto(again)));
        App.click(again, R.id.tv_right);
        RecyclerView auths = App.follow(again).findViewById(R.id.rv);
        layout(auths);
        assertEquals("待审核", ((TextView) auths.getChildAt(3).findViewById(R.id.tv_status)).getText().toString());
    }

    /**
     * Job 3, scan-code authentication: the list's next step lists the authorizations by status; one
     * to do shows its code to scan, and one to resubmit opens the form with the last submission.
     */
    @Test
    public void scanCodeAuthorizationShowsTheCodeAndResubmitsTheLastAuth() throws Exception {
        MerchantAuthListActivity list = certificationList();
        App.click(list, R.id.tv_right);
        ScanCodeAuthActivity auth = (ScanCodeAuthActivity) App.follow(list);
        RecyclerView rv = auth.findViewById(R.id.rv);
        layout(rv);
        assertEquals("已授权", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.btn_status).performClick();
        ToAuthActivity code = (ToAuthActivity) App.follow(auth);
        assertEquals("请使用商户法人微信扫描下方二维码", text(code, R.id.tv_text1));
        assertTrue(((ImageView) code.findViewById(R.id.iv_code)).getDrawable() != null);

        rv.getChildAt(2).findViewById(R.id.btn_status).performClick();
        App.idle();
        MerchantAuthComitActivity form = (MerchantAuthComitActivity) App.follow(auth);
        assertEquals("北京示例便利店有限公司", text(form, R.id.et_merchant_name));
        assertEquals("北京市北京市东城区", text(form, R.id.tv_jyssq));
    }

    /**
     * At 320x470 the gift pack's close is seen and closes it; 张三便利店's refused form reads back
     * what was sent (the licence picture, texts, dates, area and the refused 餐饮); the text rows
     * show no scan, 示例 or empty rows, and the field with an error (经营类目) alone shows its icon,
     * and a touch on it tells the error.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aFieldWithAnErrorShowsItsIconWhichTellsTheError() throws Exception {
        MerchantAuthListActivity list = certificationList();
        MerchanGiveDialog give = (MerchanGiveDialog) ShadowDialog.getLatestDialog();
        assertTrue(give.getIv_close().getDrawable() != null);
        App.touch(give.getIv_close());
        assertFalse(give.isShowing());
        assertTrue(App.showsPicture(seen(list, "营业执照").findViewById(R.id.iv_echoPic)));
        String[][] sent = {{"企业全称", "张三便利店"}, {"统一社会信用代码", "92110101MA0000017X"},
                {"营业地址", "北京市东城区示例路1号"}, {"法人姓名", "张三"}, {"法人身份证号", "110101199503030033"}};
        for (String[] field : sent) {
            assertEquals(field[0], field[1], shown(seen(list, field[0]), R.id.et_content));
        }
        assertEquals("2019-03-15 长期", shown(seen(list, "营业执照有效期"), R.id.tv_startDate, R.id.tv_endDate));
        assertEquals("北京市 北京市 东城区", shown(seen(list, R.id.tv_areaName), R.id.tv_provinceName, R.id.tv_cityName, R.id.tv_areaName));
        assertEquals("餐饮", shown(seen(list, "经营类目"), R.id.tv_content));
        for (String text : new String[]{"企业全称", "统一社会信用代码", "营业地址", "法人姓名", "法人身份证号"}) {
            View row = seen(list, text);
            for (int id : new int[]{R.id.iv_scan, R.id.tv_sample, R.id.tv_city, R.id.tv_mcc}) {
                assertFalse(text, row.findViewById(id).isShown());
            }
        }
        assertFalse(seen(list, "企业全称").findViewById(R.id.iv_error).isShown());
        ImageView error = seen(list, "经营类目").findViewById(R.id.iv_error);
        assertTrue(error.isShown() && error.getDrawable() != null);
        App.touch(error);
        assertTrue(App.dialogText(), App.dialogText().contains("经营类目与营业执照不符"));
        App.clickDialog("取消");

        // resubmitted with 超市 and new values, it reopens under review with them and no refusal
        App.touch(seen(list, "营业执照").findViewById(R.id.iv_echoPic));
        album(list, photo());
        ((EditText) seen(list, "企业全称").findViewById(R.id.et_content)).setText("张三便利超市");
        ((EditText) seen(list, "营业地址").findViewById(R.id.et_content)).setText("北京市朝阳区示例路86号");
        App.touch(seen(list, R.id.tv_provinceName).findViewById(R.id.tv_provinceName));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int position : new int[]{0, 0, 1}) {
            clickRow(popup.findViewById(R.id.rv_list), position);
        }
        App.touch(seen(list, "经营类目").findViewById(R.id.ll_authType6));
        Activity categories = App.follow(list);
        debounce();
        clickRow(categories.findViewById(R.id.rv), 1);
        giveBack(list, categories);
        App.touch(seen(list, R.id.cb_protocol).findViewById(R.id.cb_protocol));
        App.touch(seen(list, R.id.btn_submit).findViewById(R.id.btn_submit));
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));

        MerchantAuthListActivity again = certificationList();
        assertTrue(App.dialogText(), App.dialogText().contains("商户认证资料已提交，请等待审核"));
        assertEquals("张三便利超市", ((EditText) seen(again, "企业全称").findViewById(R.id.et_content)).getText().toString());
        assertEquals("北京市朝阳区示例路86号", ((EditText) seen(again, "营业地址").findViewById(R.id.et_content)).getText().toString());
        assertEquals("朝阳区", ((TextView) seen(again, R.id.tv_areaName).findViewById(R.id.tv_areaName)).getText().toString());
        assertEquals("超市", ((TextView) seen(again, "经营类目").findViewById(R.id.tv_content)).getText().toString());
        assertEquals("[]", refused(again).toString());
        App.touch(seen(again, "经营类目"));
        assertFalse(App.dialogText(), App.dialogText().contains("经营类目有误"));
    }

    /** The certification list's row with the title (or holding the view of that id), scrolled to as a user would. */
    private static View seen(Activity activity, Object title) {
        RecyclerView rv = activity.findViewById(R.id.rv_auth);
        for (int position = 0; position < rv.getAdapter().getItemCount(); position++) {
            rv.scrollToPosition(position);
            App.idle();
            View row = rv.findViewHolderForAdapterPosition(position).itemView;
            TextView name = row.findViewById(R.id.tv_authName);
            if (title instanceof Integer ? row.findViewById((Integer) title) != null
                    : name != null && title.equals(name.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The texts of the row's views, space-separated. */
    private static String shown(View row, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /**
     * The list's gift pack is offered while the member has not claimed it: claimed with the
     * address, the list reopens without the offer.
     */
    @Test
    public void giftPackIsOfferedUntilItIsClaimed() throws Exception {
        MerchantAuthListActivity list = certificationList("13800000047", 0);
        assertEquals("M0000000047", list.getIntent().getStringExtra("mchtCd"));
        MerchanGiveDialog give = (MerchanGiveDialog) ShadowDialog.getLatestDialog();
        assertTrue(give.isShowing());
        give.getTv_imm_give().performClick();
        App.idle();
        MerchantRightGetActivity rights = (MerchantRightGetActivity) App.follow(list);
        type(rights, R.id.et_name, "钱小满");
        type(rights, R.id.et_phone, "13800000047");
        type(rights, R.id.et_address, "北京市西城区示例胡同47号");
        App.click(rights, R.id.btn_commit);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MerchanGiveSuccessDialog);

        certificationList("13800000047", 0);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest instanceof MerchanGiveDialog && latest.isShowing());
    }

    /**
     * 张三水果店's 商户认证, with nothing sent for it yet, opens its form, blank and with no refused
     * field: 经营类目 prompts 请选择 as a hint, and once picked by a touch reads the pick; sent, it
     * reopens with what was sent, still with no refused field.
     */
    @Test
    public void anotherMerchantsCertificationOpensItsBlankForm() throws Exception {
        MerchantAuthListActivity list = certificationList(1);
        assertEquals("M0000000018", list.getIntent().getStringExtra("mchtCd"));
        assertEquals("[]", refused(list).toString());
        assertEquals("", ((EditText) row(list, "企业全称").findViewById(R.id.et_content)).getText().toString());
        assertEquals("提交认证", ((TextView) row(list, R.id.btn_submit).findViewById(R.id.btn_submit)).getText().toString());

        TextView category = seen(list, "经营类目").findViewById(R.id.tv_content);
        assertEquals("", category.getText().toString());
        assertEquals("请选择", String.valueOf(category.getHint()));
        App.touch(seen(list, "经营类目").findViewById(R.id.ll_authType6));
        Activity categories = App.follow(list);
        debounce();
        clickRow(categories.findViewById(R.id.rv), 0);
        giveBack(list, categories);
        assertEquals("餐饮", ((TextView) seen(list, "经营类目").findViewById(R.id.tv_content)).getText().toString());

        row(list, "营业执照").findViewById(R.id.iv_echoPic).performClick();
        album(list, photo());
        ((EditText) row(list, "企业全称").findViewById(R.id.et_content)).setText("张三水果店");
        row(list, R.id.tv_provinceName).findViewById(R.id.tv_provinceName).performClick();
        App.idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int position : new int[]{1, 0, 1}) {
            clickRow(popup.findViewById(R.id.rv_list), position);
        }
        row(list, R.id.cb_protocol).findViewById(R.id.cb_protocol).performClick();
        row(list, R.id.btn_submit).findViewById(R.id.btn_submit).performClick();
        App.idle();
        assertTrue(App.dialogText(), App.dialogText().contains("提交成功"));

        MerchantAuthListActivity again = certificationList(1);
        assertEquals("张三水果店", ((EditText) row(again, "企业全称").findViewById(R.id.et_content)).getText().toString());
        assertEquals("天河区", ((TextView) row(again, R.id.tv_areaName).findViewById(R.id.tv_areaName)).getText().toString());
        assertEquals("[]", refused(again).toString());
    }

    /** The titles of the certification list's rows that show the refused icon, scrolled to as a user would. */
    private static List<String> refused(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_auth);
        List<String> refused = new ArrayList<>();
        for (int position = 0; position < rv.getAdapter().getItemCount(); position++) {
            rv.scrollToPosition(position);
            App.idle();
            View row = rv.findViewHolderForAdapterPosition(position).itemView;
            View error = row.findViewById(R.id.iv_error);
            if (error != null && error.isShown()) {
                refused.add(((TextView) row.findViewById(R.id.tv_authName)).getText().toString());
            }
        }
        return refused;
    }

    /** The certification list of the member's first merchant. */
    static MerchantAuthListActivity certificationList() throws InterruptedException {
        return certificationList(0);
    }

    /** The certification list of the seed member's merchant in that row. */
    static MerchantAuthListActivity certificationList(int merchant) throws InterruptedException {
        return certificationList(App.MEMBER, merchant);
    }

    /**
     * The certification list as a member reaches it: home, 我的 tab, 我的商户, then the 商户认证 button
     * of the merchant in that row.
     */
    static MerchantAuthListActivity certificationList(String member, int merchant) throws InterruptedException {
        App.signIn(member, App.PASSWORD, "17");
        TabHomeActivity home = App.start(new Intent(RuntimeEnvironment.getApplication(), TabHomeActivity.class).putExtra("isshowdialog", "1"), TabHomeActivity.class);
        ((LinearLayout) home.findViewById(R.id.ll_bottom)).getChildAt(2).performClick();
        App.click(home, R.id.comm_mineMch);
        Activity merchants = App.follow(home);
        debounce();
        RecyclerView rows = merchants.findViewById(R.id.rv_list);
        layout(rows);
        RecyclerView buttons = rows.getChildAt(merchant).findViewById(R.id.rc_btn);
        layout(buttons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if ("商户认证".equals(((TextView) buttons.getChildAt(i).findViewById(R.id.tv_btnManage)).getText().toString())) {
                buttons.getChildAt(i).performClick();
            }
        }
        return (MerchantAuthListActivity) App.follow(merchants);
    }

    /** The certification list's row with the title. */
    static View row(Activity activity, String title) {
        RecyclerView rv = activity.findViewById(R.id.rv_auth);
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_authName);
            if (name != null && title.equals(name.getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The 门店照片 row's first picture, the 门头照. */
    static ImageView shopPhoto(Activity activity) {
        RecyclerView pics = row(activity, R.id.rv_mutilPic).findViewById(R.id.rv_mutilPic);
        layout(pics);
        return pics.getChildAt(0).findViewById(R.id.iv_echoPic);
    }

    /** The certification list's row that holds the view. */
    static View row(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(R.id.rv_auth);
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(id) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + id);
    }
}
