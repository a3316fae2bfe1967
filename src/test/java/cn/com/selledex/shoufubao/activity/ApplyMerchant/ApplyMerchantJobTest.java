/*
 * Two Robolectric tests drive the merchant application for home "16" through its screens. The long
 * test fills steps one to five by typing, clicking and picking rows in follow-on activities, whose
 * results `giveBack` or `answer` hand back to the step. It leaves at step five and reopens the
 * draft twice from 商户待办 to check that picks, pictures and supplement tiles were kept. It then
 * submits, and reads the detail's pager. The helpers `sheet` and `preview` open a picture's action
 * sheet and read the bitmap its preview popup shows. The other test scrolls the bank picker to
 * make it load a second page.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.answer;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.area;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.clickRow;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.find;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.giveBack;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.photo;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.pickPath;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.row;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.rows;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.text;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.BackLogActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyMerchantEntity;
import cn.com.selledex.shoufubao.testing.App;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The merchant application (ApplyMerchant/*) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplyMerchantJobTest {

    @BeforeClass
    public static void server() {
        App.server();
    }

    /**
     * Job 1: 商户申请 in five steps (merchant with career, banks and pictures; settlement with bank
     * and branch; terminals; products; pictures), from the 展业 tab's 商户申请; left at its
     * pictures, it is continued from 商户待办 with what was picked and uploaded (the 商户证书 a
     * school's category asks for, a 补充资料 picture retaken, under the application's own name),
     * then waits for review and its detail shows the names of what was picked.
     */
    @Test
    public void applicationGoesThroughTheFiveStepsAndShowsInItsDetail() throws Exception {
        // `tile` opens the 商户申请 tile of `rc_directMerchant` on a fresh home, and the cast fails if
        // another screen opens.
        ApplyMerchantActivity one = (ApplyMerchantActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("16"), R.id.rc_directMerchant, "商户申请");
        // A dialog is up when step one opens, and it is closed first so that later clicks reach
        // the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(((android.widget.RadioButton) one.findViewById(R.id.rb_enterprise)).isChecked());
        assertEquals("购销人员", text(one, R.id.tv_careerTypeCode));
        App.click(one, R.id.tv_careerTypeCode);
        Activity careers = App.follow(one);
        ((ListView) careers.findViewById(R.id.lv_career)).performItemClick(null, 0, 0);
        Activity subCareers = App.follow(careers);
        ((ListView) subCareers.findViewById(R.id.lv_career)).performItemClick(null, 1, 1);
        // Results go back innermost first: `subCareers` to `careers`, then `careers` to `one`, the
        // order in which the screens would close.
        giveBack(careers, subCareers);
        giveBack(one, careers);
        // The two list picks change the career from the default 购销人员 to 教学人员.
        assertEquals("教学人员", text(one, R.id.tv_careerTypeCode));
        assertEquals("身份证", text(one, R.id.tv_certificateType));
        App.click(one, R.id.tv_developPerson);
        App.clickDialog("确定");
        assertEquals("示例业务员", text(one, R.id.tv_developPerson));
        App.click(one, R.id.tv_workBank);
        Activity banks = App.follow(one);
        clickRow(banks, R.id.rv, 0);
        // The bank picker set its result before finishing, and `answer` delivers that code and
        // intent to step one as its activity result.
        answer(one, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        App.click(one, R.id.tv_workBank2);
        Activity branches = App.follow(one);
        // The branch picker gets the number of the bank picked in row 0 as its `bankNum` extra.
        assertEquals("102100099996", branches.getIntent().getStringExtra("bankNum"));
        clickRow(branches, R.id.rv, 1);
        answer(one, shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("中国工商银行北京海淀支行", text(one, R.id.tv_workBank2));

        photo(one, R.id.ivyyzz);
        App.clickDialog("确定");
        type(one, R.id.et_shopName, "示例烧烤店");
        type(one, R.id.et_businessRegisterName, "北京示例烧烤有限公司");
        type(one, R.id.et_businessLicenseNo, "91110105MA0000016X");
        type(one, R.id.et_businessDetailedAddress, "北京市朝阳区示例路16号");
        App.click(one, R.id.tv_businessLicenseBegin);
        App.clickDialog("确定");
        App.click(one, R.id.cb_busLicenselongtime);
        App.click(one, R.id.tv_reg_area);
        // Both area pickers take indexes 0, 0, 0, yet this one gives 东城区 and the business address
        // gives 朝阳区, so each assert checks what the picker put rather than anything derived from
        // the indexes.
        area(one, 0, 0, 0);
        assertEquals("北京市北京市东城区", text(one, R.id.tv_reg_area));
        App.click(one, R.id.tv_merchantsBusinessBegin);
        App.clickDialog("确定");
        App.click(one, R.id.tv_merchantsBusinessEnd);
        App.clickDialog("确定");
        App.click(one, R.id.tv_merchantsBusinessAddress);
        area(one, 0, 0, 0);
        assertEquals("北京市北京市朝阳区", text(one, R.id.tv_merchantsBusinessAddress));
        type(one, R.id.et_merchantsBusinessDetailAddress, "北京市朝阳区示例路16号");
        App.click(one, R.id.tv_merchantsBusinessMCC);
        Activity categories = App.follow(one);
        // The real 400 ms sleep and then `idle` let the category list load before row 1 is
        // clicked.
        Thread.sleep(400);
        App.idle();
        clickRow(categories, R.id.rv, 1);
        giveBack(one, categories);
        // Row 1 is 学校, and the test relies on that category asking for a 商户证书.
        assertEquals("学校", text(one, R.id.tv_merchantsBusinessMCC));
        App.click(one, R.id.tv_merchantsCertificateType);
        Activity certTypes = App.follow(one);
        Thread.sleep(400);
        App.idle();
        assertEquals("事业单位法人证书", ((TextView) row(certTypes, R.id.rv, 0).findViewById(R.id.tv)).getText().toString());
        // A school's category offers exactly two certificate types here.
        assertEquals(2, rows(certTypes, R.id.rv).getChildCount());
        clickRow(certTypes, R.id.rv, 0);
        giveBack(one, certTypes);
        assertEquals("事业单位法人证书", text(one, R.id.tv_merchantsCertificateType));
        photo(one, R.id.ivShzs);
        // previewed, retaken with another picture and previewed again: the preview shows the new one
        assertEquals(40, preview(one, R.id.ivShzs).getWidth());
        // Item 2 of the sheet takes a picture from the album, and the intent answered below
        // carries the new file's Uri.
        sheet(one, R.id.ivShzs, 2);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The new picture is 64 wide, so the preview's width tells it apart from the first
            // picture, which was 40 wide.
            Bitmap.createBitmap(64, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(one, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(App.showsPicture(one.findViewById(R.id.ivShzs)));
        assertEquals(64, preview(one, R.id.ivShzs).getWidth());
        photo(one, R.id.ivfrzm);
        photo(one, R.id.ivfrfm);
        // These two fields were never typed, so their values must have come from the ID pictures.
        assertEquals("示例业务员", text(one, R.id.et_certificateName));
        assertEquals("2035-03-03", text(one, R.id.tv_certificateEnd));
        type(one, R.id.et_corporateMobile, App.SALESMAN);
        App.click(one, R.id.btn_next);

        ApplyMerchant2Activity two = (ApplyMerchant2Activity) App.follow(one);
        App.click(two, R.id.rb_enterprise_account);
        // Choosing an enterprise account fills the account name with step one's registered name.
        assertEquals("北京示例烧烤有限公司", text(two, R.id.et_accountName));
        photo(two, R.id.iv_settleBankCardImg);
        type(two, R.id.et_accountCardNo, "6222020000000016");
        App.click(two, R.id.tv_openingBank);
        Activity bank = App.follow(two);
        Thread.sleep(400);
        App.idle();
        clickRow(bank, R.id.rv, 0);
        App.click(two, R.id.tv_openingBankName);
        Activity branch = App.follow(two);
        Thread.sleep(400);
        App.idle();
        clickRow(branch, R.id.rv, 0);
        // Only a non-empty branch name is checked, since the branch list's first row is not named
        // in the test.
        assertTrue(text(two, R.id.tv_openingBankName).length() > 0);
        type(two, R.id.et_merchantsContactsName, "示例业务员");
        type(two, R.id.et_merchantsContactsPhone, App.SALESMAN);
        App.click(two, R.id.btn_next);

        ApplyMerchant3Activity three = (ApplyMerchant3Activity) App.follow(two);
        // The terminal row's shop name comes over from step one.
        EditText shop = row(three, R.id.rc_termNumsList, 0).findViewById(R.id.et_shopName);
        assertEquals("示例烧烤店", shop.getText().toString());
        ((EditText) row(three, R.id.rc_termNumsList, 0).findViewById(R.id.et_installAddress)).setText("北京市朝阳区示例路16号");
        App.click(three, R.id.tv_zhuangji_area);
        pickPath(three, R.id.rv, 0, 0, 0);
        // This picker joins the three levels with commas, unlike step one's area text.
        assertEquals("北京市,北京市,朝阳区", text(three, R.id.tv_zhuangji_area));
        App.click(three, R.id.btn_next);

        ApplyMerchant4Activity four = (ApplyMerchant4Activity) App.follow(three);
        // an enterprise: the T+1 debit award is asked for, the T+0 credit award is not, and a
        // school's education rates only once a scan type is ticked
        assertEquals(View.VISIBLE, four.findViewById(R.id.ll_showtOneDebitCardAwardFlag).getVisibility());
        // The T+0 award row and the education rates are hidden until a scan type is ticked, which
        // this test never does.
        assertEquals(View.GONE, four.findViewById(R.id.ll_showtZeroDebitCardAwardFlag).getVisibility());
        assertEquals(View.GONE, four.findViewById(R.id.ll_education).getVisibility());
        type(four, R.id.et_tOneDebitCardFee, "0.50");
        type(four, R.id.et_tOneDebitCardCapping, "20");
        type(four, R.id.et_tOneDebitCardAward, "1");
        type(four, R.id.et_tOneCreditCardFee, "0.60");
        App.click(four, R.id.btn_next);

        ApplyMerchant5Activity five = (ApplyMerchant5Activity) App.follow(four);
        assertEquals("门头照", ((TextView) row(five, R.id.rc_furtherImgList, 0).findViewById(R.id.tv_text)).getText().toString());
        // Index 3 appears twice, so the fourth tile is photographed and then retaken.
        for (int i : new int[]{0, 1, 2, 3, 3}) {
            photo(five, row(five, R.id.rc_furtherImgList, i).findViewById(R.id.iv_show));
        }
        // The `tmpMerNo` extra is kept for the picture-name check and for the detail's merchant
        // number.
        String tmpMerNo = five.getIntent().getStringExtra("tmpMerNo");

        // A fresh home is used to reach 商户待办, where the draft is listed as 待提交.
        BackLogActivity drafts = (BackLogActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("16"), R.id.rc_directMerchant, "商户待办");
        Thread.sleep(400);
        App.idle();
        assertEquals("示例烧烤店", ((TextView) row(drafts, R.id.rv, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待提交", ((TextView) row(drafts, R.id.rv, 0).findViewById(R.id.tv_status)).getText().toString());
        // `tv_info` continues the draft and opens step one with the saved values.
        row(drafts, R.id.rv, 0).findViewById(R.id.tv_info).performClick();
        App.idle();
        one = (ApplyMerchantActivity) App.follow(drafts);
        assertEquals("示例业务员", text(one, R.id.tv_developPerson));
        assertEquals("中国工商银行北京海淀支行", text(one, R.id.tv_workBank2));
        assertEquals("北京市北京市东城区", text(one, R.id.tv_reg_area));
        assertEquals("北京市北京市朝阳区", text(one, R.id.tv_merchantsBusinessAddress));
        assertEquals("学校", text(one, R.id.tv_merchantsBusinessMCC));
        assertEquals("事业单位法人证书", text(one, R.id.tv_merchantsCertificateType));
        // `ll_Shzs` is still shown because the saved category is 学校.
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_Shzs).getVisibility());
        assertEquals("身份证", text(one, R.id.tv_certificateType));
        // 营业执照 retaken, left without 下一步 and continued again: the picture it still names shows
        photo(one, R.id.ivyyzz);
        App.clickDialog("确定");
        // Step one is left without 下一步 and the draft is reopened, to check that the retaken 营业执照
        // picture was kept anyway.
        drafts = (BackLogActivity) TerminalOpeningHome.tile(TerminalOpeningHome.home("16"), R.id.rc_directMerchant, "商户待办");
        Thread.sleep(400);
        App.idle();
        row(drafts, R.id.rv, 0).findViewById(R.id.tv_info).performClick();
        App.idle();
        one = (ApplyMerchantActivity) App.follow(drafts);
        assertTrue(App.showsPicture(one.findViewById(R.id.ivyyzz)));
        App.click(one, R.id.btn_next);
        two = (ApplyMerchant2Activity) App.follow(one);
        // Steps two to four reopen with their saved values and are passed with 下一步 alone.
        assertEquals("6222020000000016", text(two, R.id.et_accountCardNo));
        App.click(two, R.id.btn_next);
        three = (ApplyMerchant3Activity) App.follow(two);
        assertEquals("北京市,北京市,朝阳区", text(three, R.id.tv_zhuangji_area));
        assertEquals("传统POS", ((TextView) row(three, R.id.rc_termNumsList, 0).findViewById(R.id.tv_terminalType)).getText().toString());
        App.click(three, R.id.btn_next);
        four = (ApplyMerchant4Activity) App.follow(three);
        App.click(four, R.id.btn_next);
        five = (ApplyMerchant5Activity) App.follow(four);
        // the supplement uploaded (and retaken) before leaving, once, then a new empty one
        BaseQuickAdapter<?, ?> tiles = (BaseQuickAdapter<?, ?>) rows(five, R.id.rc_furtherImgList).getAdapter();
        // Five tiles means the four photographed ones plus a new empty one, so retaking tile 3 did
        // not add a tile.
        assertEquals(5, tiles.getItemCount());
        // The supplement's server name ends with the application's own number; for a `tmpMerNo` of
        // X it ends "-X-12-.jpg".
        assertTrue(((ApplyMerchantEntity) tiles.getItem(3)).getServerImgUrl().endsWith("-" + tmpMerNo + "-12-.jpg"));
        App.click(five, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功,等待审核"));
        // A successful submit starts `TabHomeActivity` next.
        assertEquals(TabHomeActivity.class.getName(), shadowOf(five).getNextStartedActivity().getComponent().getClassName());

        BackLogActivity backlog = (BackLogActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("16"), R.id.rc_directMerchant, "商户待办");
        Thread.sleep(400);
        App.idle();
        assertEquals("待审核", ((TextView) row(backlog, R.id.rv, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("示例烧烤店", ((TextView) row(backlog, R.id.rv, 0).findViewById(R.id.tv_name)).getText().toString());
        // Starting at index 1, the loop checks that no other row has the shop name, so reopening
        // the draft did not add a second application.
        for (int i = 1; i < rows(backlog, R.id.rv).getAdapter().getItemCount(); i++) {
            assertNotEquals("示例烧烤店", ((TextView) row(backlog, R.id.rv, i).findViewById(R.id.tv_name)).getText().toString());
        }
        row(backlog, R.id.rv, 0).findViewById(R.id.tv_detail).performClick();
        App.idle();
        ApplyMerchantSearchActivity detail = (ApplyMerchantSearchActivity) App.follow(backlog);
        // The detail shows the application on four pager pages.
        assertEquals(4, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("示例烧烤店", text(detail, R.id.tv_shopName));
        assertEquals(tmpMerNo, text(detail, R.id.tv_merchantsNo));
        assertEquals("企业", text(detail, R.id.tv_merchantsType));
        assertEquals("示例业务员", text(detail, R.id.tv_developPerson));
        // The detail joins the bank and branch names with a hyphen.
        assertEquals("中国工商银行-中国工商银行北京海淀支行", text(detail, R.id.tv_workBank));
        assertEquals("北京市北京市东城区", text(detail, R.id.tv_reg_area));
        assertEquals("北京市北京市朝阳区", text(detail, R.id.tv_merchantsBusinessAddress));
        assertEquals("学校", text(detail, R.id.tv_merchantsBusinessMCC));
        assertEquals("事业单位法人证书", text(detail, R.id.tv_merchantsCertificateType));
        assertEquals("身份证", text(detail, R.id.tv_certificateType));
        for (int id : new int[]{R.id.ll_developPerson, R.id.ll_workBank, R.id.ll_reg_area, R.id.ll_merchantsBusinessAddress,
                R.id.ll_merchantsBusinessMCC, R.id.ll_merchantsCertificateType, R.id.ll_certificateType}) {
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2);
        // `idle` lays out page 2, so the terminal views can be found by id.
        App.idle();
        assertEquals("北京市,北京市,朝阳区", text(detail, R.id.tv_zhuangji_area));
        View terminal = row(detail, R.id.rc_termNumsList, 0);
        assertEquals("传统POS", ((TextView) terminal.findViewById(R.id.tv_terminalType)).getText().toString());
        assertEquals("北京市朝阳区示例路16号", ((TextView) terminal.findViewById(R.id.tv_installAddress)).getText().toString());
    }

    /** Taps the step's picture and picks the item of its sheet (预览, 拍照, 从相册中取). */
    private static void sheet(Activity step, int id, int item) {
        App.click(step, id);
        // The sheet's items are searched for in the latest dialog's decor view, as the first
        // `ListView` found there.
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The item index is also used as the child index, which only holds while every item is
        // laid out without scrolling.
        items.performItemClick(items.getChildAt(item), item, item);
        // `idle` runs the work that the item click queued.
        App.idle();
    }

    /** The picture that 预览 of the step's picture shows. */
    private static Bitmap preview(Activity step, int id) {
        // Item 0 of the sheet previews the picture in a popup window, not a dialog.
        sheet(step, id, 0);
        View popup = shadowOf(step.getApplication()).getLatestPopupWindow().getContentView();
        // The cast assumes the preview holds a `BitmapDrawable`, so another drawable type fails
        // here.
        return ((BitmapDrawable) ((ImageView) popup.findViewById(R.id.iv_icon)).getDrawable()).getBitmap();
    }

    /** 商户申请's bank picker lists the 21 banks twenty a page: a scroll to the end adds the 21st, once. */
    @Test
    public void theBankPickerLoadsItsNextPage() {
        ApplyMerchantActivity one = (ApplyMerchantActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("16"), R.id.rc_directMerchant, "商户申请");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        App.touch(one, R.id.tv_workBank);
        Activity banks = App.follow(one);
        ((RecyclerView) banks.findViewById(R.id.rv)).scrollToPosition(20); // to the end, as a user scrolls
        App.idle();
        // 21 rows means the 20 of the first page plus the 1 that the scroll loaded once.
        assertEquals(21, DealsScreens.rows(banks, R.id.rv));
        // Row 20 holds the bank added by the second page.
        assertEquals("中国邮政储蓄银行", ((TextView) row(banks, R.id.rv, 20).findViewById(R.id.tv)).getText().toString());
    }
}
