/*
 * Drives the merchant settlement screens under Robolectric the way an agent uses them. The first
 * case opens the 入驻查询 list from the home menu, completes a 待完善 merchant across two form screens
 * and submits it. It then opens the list again to check that the submitted values come back in the
 * read-only detail. The second case opens the list directly and checks its status filter. Both
 * cases rely on App.server() running once for the class, and on the MerchantSettleScreens helpers
 * to read views and fill them in.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.choose;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.clickRow;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.forgetTaps;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.photo;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.pickPath;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.row;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.rows;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.text;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;
import com.flyco.dialog.widget.ActionSheetDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Merchant settlement (MerchantSettle/*) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSettleJobTest {

    /**
     * Runs once before either case, so both cases read the same data.
     */
    @BeforeClass
    public static void server() {
        App.server();
    }

    /**
     * Job 2: the home menu's 入驻查询 lists the merchants; one to complete takes its licence, addresses, type,
     * legal person and shop pictures, then its settlement account with bank and branch, and is
     * submitted and waits for review; a settled one opens its detail.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void settlementCompletesAMerchantInTwoStepsAndTheListOpensADetail() throws Exception {
        // Opens the list the way a user does, through the home screen for role "03" and its 入驻查询
        // menu entry, and casts to the list activity so a wrong target fails here.
        MerchantSettleQueryListActivity list = (MerchantSettleQueryListActivity) TerminalOpeningHome.menu(
                TerminalOpeningHome.home("03"), "入驻查询");
        // Waits 400 ms, then calls App.idle, before any row is read; the first-row asserts below
        // depend on the list having been filled by then.
        Thread.sleep(400);
        App.idle();
        View first = row(list, R.id.rv, 0);
        assertEquals("北京示例面馆有限公司", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待完善", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        // The 待完善 row's 查看 link opens the first form screen; App.follow returns the activity it
        // started.
        first.findViewById(R.id.tv_look).performClick();
        MerchantSettleActivity one = (MerchantSettleActivity) App.follow(list);
        assertEquals("示例面馆", text(one, R.id.et_shortName));

        // Uploading the licence photo is what fills in the registered name checked next, so the
        // order of these two lines matters.
        photo(one, R.id.ivyyzz);
        assertEquals("北京示例餐饮有限公司", text(one, R.id.et_regName));
        App.click(one, R.id.tv_reg_area);
        // Taking index 0 at each of the three levels gives province, city and district, which the
        // field shows joined with no separator, e.g. "北京市" + "北京市" + "朝阳区".
        pickPath(one, R.id.rv, 0, 0, 0);
        assertEquals("北京市北京市朝阳区", text(one, R.id.tv_reg_area));
        App.click(one, R.id.tv_categoryId);
        // The category picker has a single level, so one index (0) is enough and gives "餐饮".
        pickPath(one, R.id.rv, 0);
        assertEquals("餐饮", text(one, R.id.tv_categoryId));
        photo(one, R.id.ivfrzm);
        photo(one, R.id.ivfrfm);
        assertEquals("110101198001010011", text(one, R.id.et_legalCertNo));
        type(one, R.id.et_contactNumber, App.AGENT);
        // 经营场所照, the row's third, opens the photo sheet by a touch at its centre
        App.touch(one, R.id.iv_businessSiteId);
        // The sheet must be an ActionSheetDialog that is showing; it is dismissed so the photo
        // calls below start with no sheet open.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ActionSheetDialog && sheet.isShowing());
        sheet.dismiss();
        // The shop-door, cashier and site pictures are uploaded here, with the site picture
        // included again now that its sheet is closed.
        for (int id : new int[]{R.id.iv_shopDoorId, R.id.iv_cashierId, R.id.iv_businessSiteId}) {
            photo(one, id);
        }
        App.click(one, R.id.btn_next);

        MerchantSettle2Activity two = (MerchantSettle2Activity) App.follow(one);
        App.click(two, R.id.tv_isLegalSettle);
        // Confirming 确定 sets settlement to the legal person: the field reads 是, the
        // non-legal-person block is hidden, and the account name comes prefilled.
        App.clickDialog("确定");
        assertEquals("是", text(two, R.id.tv_isLegalSettle));
        assertEquals(View.GONE, two.findViewById(R.id.ll_nolegal_info).getVisibility());
        assertEquals("示例代理商", text(two, R.id.et_accountName));
        photo(two, R.id.iv_settleBankCardImg);
        type(two, R.id.et_accountCardNo, "6222020000000301");
        App.click(two, R.id.tv_openingBank);
        // The opening-bank field opens a picker activity; row 0 is chosen after the same
        // pause-then-idle wait, which later shows as 中国工商银行 in the detail.
        Activity bank = App.follow(two);
        Thread.sleep(400);
        App.idle();
        clickRow(bank, R.id.rv, 0);
        // The branch picker is opened only after the bank is chosen, and its row 0 is stored as
        // 中国工商银行北京东城支行.
        App.click(two, R.id.tv_openingBankName);
        Activity branch = App.follow(two);
        Thread.sleep(400);
        App.idle();
        clickRow(branch, R.id.rv, 0);
        App.click(two, R.id.btn_next);
        // The dialog text is passed as the failure message, so a wrong reply shows what the screen
        // actually said.
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功,等待审核"));

        // A new list is opened from home instead of reusing the old one, so the status is read
        // after the submit: the first row is now 待审核.
        MerchantSettleQueryListActivity again = (MerchantSettleQueryListActivity) TerminalOpeningHome.menu(
                TerminalOpeningHome.home("03"), "入驻查询");
        Thread.sleep(400);
        App.idle();
        assertEquals("待审核", ((TextView) row(again, R.id.rv, 0).findViewById(R.id.tv_status)).getText().toString());
        row(again, R.id.rv, 0).findViewById(R.id.tv_look).performClick();
        // The detail of the submitted merchant must echo every value entered across both steps,
        // including the agent phone number typed as the contact.
        MerchantSettleQueryActivity submitted = (MerchantSettleQueryActivity) App.follow(again);
        assertEquals("北京市北京市朝阳区", text(submitted, R.id.tv_reg_area));
        assertEquals("餐饮", text(submitted, R.id.tv_categoryId));
        assertEquals(App.AGENT, text(submitted, R.id.tv_contactNumber));
        assertEquals("110101198001010011", text(submitted, R.id.tv_legalCertNo));
        assertEquals("6222020000000301", text(submitted, R.id.tv_accountCardNo));
        assertEquals("中国工商银行", text(submitted, R.id.tv_openingBank));
        assertEquals("中国工商银行北京东城支行", text(submitted, R.id.tv_openingBankName));
        // The second row is the already settled 花店 merchant; its detail hides the settlement
        // section until the tv_settleinfo tab is clicked.
        row(again, R.id.rv, 1).findViewById(R.id.tv_look).performClick();
        MerchantSettleQueryActivity detail = (MerchantSettleQueryActivity) App.follow(again);
        assertEquals("北京示例花店有限公司", text(detail, R.id.tv_regName));
        App.click(detail, R.id.tv_settleinfo);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nv_settleinfo).getVisibility());
        assertEquals("中国工商银行北京朝阳支行", text(detail, R.id.tv_openingBankName));
    }

    /**
     * The list's status choice asks for that status only: 正常 (status 1) leaves out the one to
     * complete; the list holds the settling merchants alone (no payout records of another screen).
     */
    @Test
    public void theStatusChoiceListsOnlyThatStatus() throws Exception {
        // App.start opens the list directly for role "03", skipping the home menu.
        MerchantSettleQueryListActivity list = App.start("03", MerchantSettleQueryListActivity.class);
        Thread.sleep(400);
        App.idle();
        // forgetTaps is called right before the click that opens the status choice, as in the
        // other flows that use choose.
        forgetTaps();
        App.click(list, R.id.tv_type_merchant);
        choose("正常");
        RecyclerView rv = rows(list, R.id.rv);
        // Walks every item the adapter holds, not only the first, so one stray 待完善 row anywhere in
        // the filtered list fails the case.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            assertNotEquals("北京示例面馆有限公司", ((TextView) row(list, R.id.rv, i).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("正常", ((TextView) row(list, R.id.rv, i).findViewById(R.id.tv_status)).getText().toString());
        }
        // Under 正常 the 花店 merchant moves to the top, since the 面馆 row is filtered out.
        assertEquals("北京示例花店有限公司", ((TextView) row(list, R.id.rv, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}
