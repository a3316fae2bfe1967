/*
 * Drives the merchant settle-in screens reached from the home screen's rc_promote tiles, under
 * Robolectric. Adding a store starts at the 商户入驻 condition screen: a merchant code lookup leads to
 * the add form, which needs the home-page picture, uploaded through a separate activity and handed
 * back with giveBack, before it submits. The 入驻查询 list is then checked for status filters, name
 * and code search, the per-row picture strip, and paging without duplicates. Changes made in one
 * case, such as the 401 store's submission, are what later screens in that case read. The tile,
 * preview and pictures helpers read the first row's picture strip and the attachment previews.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.choose;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.forgetTaps;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.giveBack;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.photo;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.pickPath;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.row;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.rows;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.text;
import static cn.com.selledex.shoufubao.activity.MerchantSettleScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.MerSettleListEntity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Merchant settle-in (MerchantSettleIn/*) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchSettleInJobTest {

    /**
     * Runs once for the class; App.server() also returns the base that the picture URLs are built
     * on.
     */
    @BeforeClass
    public static void server() {
        App.server();
    }

    /**
     * Job 3: 商户入驻 finds the direct merchant by its code, the add screen takes the store's
     * address, type, hours and home-page picture and submits it; 入驻查询 then lists it under 审核中
     * with those pictures and opens its detail with the merchant's attachments (查看) and the
     * home-page picture, which 修改 keeps.
     */
    @Test
    public void settleInAddsTheStoreThenTheQueryListsItAndShowsItsDetail() throws Exception {
        // tile finds the 商户入驻 entry among the rc_promote tiles of the role "03" home screen and
        // returns the activity it opens.
        MerchSettleInConditionActivity condition = (MerchSettleInConditionActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("03"), R.id.rc_promote, "商户入驻");
        type(condition, R.id.et_mchtCd, "M0000000401");
        forgetTaps();
        App.click(condition, R.id.tv_query);
        // A found merchant raises a dialog whose 前往 button opens the add form for it.
        App.clickDialog("前往");
        MerchSettleInAddActivity add = (MerchSettleInAddActivity) App.follow(condition);
        assertEquals("示例烤鸭店", text(add, R.id.et_storeName));
        assertEquals("线下门店入驻", text(add, R.id.tv_joinType));
        // The licence attachment already exists for this merchant, so its row offers 查看 instead of
        // an upload.
        assertEquals("查看", ((TextView) row(add, R.id.rc_enclosure, 0).findViewById(R.id.tv_right)).getText().toString());

        type(add, R.id.et_consumeRatio, "12");
        App.click(add, R.id.tv_manageAddress);
        // Index path 0, 0, 1 takes the second district under the first city, and this field joins
        // the three levels with commas: "北京市,北京市,海淀区".
        pickPath(add, R.id.rv, 0, 0, 1);
        assertEquals("北京市,北京市,海淀区", text(add, R.id.tv_manageAddress));
        type(add, R.id.et_detailedAddress, "北京市海淀区示例路20号");
        App.click(add, R.id.tv_tradeType);
        // The trade-type path 0, 1 ends on the second entry under the first group, 快餐小吃.
        pickPath(add, R.id.rv, 0, 1);
        assertEquals("快餐小吃", text(add, R.id.tv_tradeType));
        type(add, R.id.et_linkEmail, "kaoya@example.com");
        // Each time field opens a picker dialog; 确定 accepts its preset value, which is enough to
        // fill the opening hours.
        App.click(add, R.id.tv_openBeginTime);
        App.clickDialog("确定");
        App.click(add, R.id.tv_openEndTime);
        App.clickDialog("确定");

        // The first submit is refused because the home-page picture is still missing; the dialog
        // is closed before the upload.
        App.click(add, R.id.tv_next);
        assertTrue(App.dialogText(), App.dialogText().contains("请上传店铺主页图"));
        App.clickDialog("确定");
        TextView homePage = row(add, R.id.rc_enclosure, 1).findViewById(R.id.tv_right);
        homePage.performClick();
        App.idle();
        // The upload screen is a separate activity; giveBack passes its result back to the add
        // form, and the attachment row then reads 已上传.
        Activity upload = App.follow(add);
        photo(upload, R.id.iv_pic);
        App.click(upload, R.id.btn_next);
        giveBack(add, upload);
        assertEquals("已上传", ((TextView) row(add, R.id.rc_enclosure, 1).findViewById(R.id.tv_right)).getText().toString());
        App.click(add, R.id.tv_next);
        assertTrue(App.dialogText(), App.dialogText().contains("入驻申请已提交"));
        App.clickDialog("确定");
        // A successful submit finishes the add screen once the dialog is confirmed.
        assertTrue(add.isFinishing());

        MerchSettleInQueryListActivity list = (MerchSettleInQueryListActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("03"), R.id.rc_promote, "入驻查询");
        assertEquals("审核中", text(list, R.id.tv_mchtStatus));
        assertEquals("示例烤鸭店", ((TextView) row(list, R.id.rv, 0).findViewById(R.id.tv_storeName)).getText().toString());
        List<MerSettleListEntity.ResultBeanBean.RbcStoreListBean.ImageBean> pictures = pictures(list);
        // The first strip picture is the licence, whose URL is the server base plus a path built
        // from the merchant code.
        assertEquals(App.server() + "pic/M0000000401-licenceId.jpg", pictures.get(0).getImgUrl());
        assertEquals("店铺主页图", pictures.get(1).getName());
        // Each tile must really show an image, not just hold a URL.
        assertTrue(App.showsPicture(tile(list, 0)) && App.showsPicture(tile(list, 1)));
        row(list, R.id.rv, 0).findViewById(R.id.tv_todetail).performClick();
        MerchSettleInDetailActivity detail = (MerchSettleInDetailActivity) App.follow(list);
        assertEquals("北京市海淀区示例路20号", text(detail, R.id.tv_detailedAddress));
        assertTrue(text(detail, R.id.tv_linkEmail).contains("kaoya@example.com"));
        assertEquals("线下门店入驻", text(detail, R.id.tv_joinType));
        assertEquals("快餐小吃", text(detail, R.id.tv_tradeType));
        assertEquals("北京市,北京市,海淀区", text(detail, R.id.tv_manageAddress));
        assertEquals("已营业", text(detail, R.id.tv_storeOpenState));
        assertEquals("营业执照", ((TextView) row(detail, R.id.rc_enclosure, 0).findViewById(R.id.tv_left)).getText().toString());
        assertEquals("查看", ((TextView) row(detail, R.id.rc_enclosure, 0).findViewById(R.id.tv_right)).getText().toString());
        assertEquals("查看", ((TextView) row(detail, R.id.rc_enclosure, 1).findViewById(R.id.tv_right)).getText().toString());
        assertTrue(App.showsPicture(preview(detail, 0)) && App.showsPicture(preview(detail, 1)));
        // The update screen is started directly with the merchant code as the "mchtCd" extra; both
        // attachments keep their state, the home-page one as 已上传.
        MerchSettleInUpdateActivity update = App.start(new android.content.Intent(detail, MerchSettleInUpdateActivity.class)
                .putExtra("mchtCd", "M0000000401"), MerchSettleInUpdateActivity.class);
        assertEquals("查看", ((TextView) row(update, R.id.rc_enclosure, 0).findViewById(R.id.tv_right)).getText().toString());
        assertEquals("已上传", ((TextView) row(update, R.id.rc_enclosure, 1).findViewById(R.id.tv_right)).getText().toString());
        forgetTaps();
        App.click(update, R.id.tv_next);
        assertTrue(App.dialogText(), App.dialogText().contains("修改已提交"));
    }

    /**
     * Job 3, update: a rejected store opens for change with its reason and goes back to 审核中,
     * where its row shows the new home-page picture; 入驻查询 finds a store by its name and by its code,
     * and lists each of more than a page of stores once as it loads more.
     */
    @Test
    public void aRejectedStoreIsChangedAndResubmitted() throws Exception {
        MerchSettleInQueryListActivity list = (MerchSettleInQueryListActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("03"), R.id.rc_promote, "入驻查询");
        forgetTaps();
        App.click(list, R.id.ll_mchtStatus);
        // Filtering by 已驳回 leaves the 咖啡馆 store first, and its detail link opens the update screen
        // instead of the read-only detail.
        choose("已驳回");
        assertEquals("示例咖啡馆", ((TextView) row(list, R.id.rv, 0).findViewById(R.id.tv_storeName)).getText().toString());
        row(list, R.id.rv, 0).findViewById(R.id.tv_todetail).performClick();
        MerchSettleInUpdateActivity update = (MerchSettleInUpdateActivity) App.follow(list);
        // The rejection reason shows as a dialog as soon as the screen opens, and must be
        // dismissed with 我知道了 before any editing.
        assertTrue(App.dialogText(), App.dialogText().contains("店铺主页图不清晰，请重新上传"));
        App.clickDialog("我知道了");
        assertEquals("修改", text(update, R.id.tv_next));
        assertEquals("中餐", text(update, R.id.tv_tradeType));
        type(update, R.id.et_linkMan, "郑十");
        App.click(update, R.id.tv_tradeType);
        // Path 1, 0 moves the type from 中餐 to the first entry of the second group, KTV.
        pickPath(update, R.id.rv, 1, 0);
        assertEquals("KTV", text(update, R.id.tv_tradeType));
        row(update, R.id.rc_enclosure, 1).findViewById(R.id.tv_right).performClick();
        App.idle();
        Activity upload = App.follow(update);
        photo(upload, R.id.iv_pic);
        App.click(upload, R.id.btn_next);
        giveBack(update, upload);
        App.click(update, R.id.tv_next);
        assertTrue(App.dialogText(), App.dialogText().contains("修改已提交"));

        // The detail of M0000000403 is opened directly; it must show the contact name and trade
        // type entered above.
        MerchSettleInDetailActivity detail = App.start(new android.content.Intent(update, MerchSettleInDetailActivity.class)
                .putExtra("mchtCd", "M0000000403"), MerchSettleInDetailActivity.class);
        assertEquals("郑十", text(detail, R.id.tv_linkMan));
        assertEquals("KTV", text(detail, R.id.tv_tradeType));
        assertEquals("查看", ((TextView) row(detail, R.id.rc_enclosure, 1).findViewById(R.id.tv_right)).getText().toString());
        assertTrue(App.showsPicture(preview(detail, 0)));
        MerchSettleInQueryListActivity after = (MerchSettleInQueryListActivity) TerminalOpeningHome.tile(
                TerminalOpeningHome.home("03"), R.id.rc_promote, "入驻查询");
        // A name fragment finds the store, and its strip now holds the re-uploaded home-page
        // picture as the second entry.
        type(after, R.id.et_merchant_name, "咖啡");
        forgetTaps();
        App.click(after, R.id.iv_search);
        assertEquals("店铺主页图", pictures(after).get(1).getName());
        assertTrue(App.showsPicture(tile(after, 0)) && App.showsPicture(tile(after, 1)));
        App.click(after, R.id.ll_mchtStatus);
        choose("已入驻");
        // Under 已入驻 the search box also accepts a full merchant code, here matching the 饺子馆 store.
        type(after, R.id.et_merchant_name, "M0000000402");
        forgetTaps();
        App.click(after, R.id.iv_search);
        assertEquals("示例饺子馆", ((TextView) row(after, R.id.rv, 0).findViewById(R.id.tv_storeName)).getText().toString());
        type(after, R.id.et_merchant_name, "M00000005"); // the 11 seeded stores M0000000501..511
        forgetTaps();
        App.click(after, R.id.iv_search);
        // Three rounds are enough to reach the end of the 11 stores.
        for (int more = 0; more < 3; more++) {
            rows(after, R.id.rv); // binds the load-more row, which asks for the next page
            App.idle();
        }
        // Set.add returns false for a code already seen, so a page loaded twice fails at the first
        // repeat.
        Set<String> shown = new HashSet<>();
        for (MerSettleListEntity.ResultBeanBean.RbcStoreListBean store
                : ((MerchSettleInQueryListActivity.MerchantSearchListAdapter) rows(after, R.id.rv).getAdapter()).getData()) {
            assertTrue(store.getMchtCd() + " shows twice", shown.add(store.getMchtCd()));
        }
        assertEquals(11, shown.size());
    }

    /** The picture of the tile of the 入驻查询 list's first row's strip. */
    private static ImageView tile(Activity list, int position) {
        // Calls pictures first so the strip is asserted visible before a tile is read; getChildAt
        // only reaches tiles already laid out.
        pictures(list);
        return ((RecyclerView) row(list, R.id.rv, 0).findViewById(R.id.rv_picList)).getChildAt(position).findViewById(R.id.iv_pic);
    }

    /** Clicks 查看 on the row of the detail's attachments and returns the picture its preview shows. */
    private static ImageView preview(Activity detail, int position) {
        row(detail, R.id.rc_enclosure, position).findViewById(R.id.tv_right).performClick();
        // The preview is a popup window, so the picture comes from the latest popup's content view
        // and not from the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_icon);
    }

    /** The pictures that the 入驻查询 list's first row shows in its strip. */
    private static List<MerSettleListEntity.ResultBeanBean.RbcStoreListBean.ImageBean> pictures(Activity list) {
        View strip = row(list, R.id.rv, 0).findViewById(R.id.ll_pic);
        // A hidden strip fails here, before its adapter data is read.
        assertEquals(View.VISIBLE, strip.getVisibility());
        return ((MerchSettleInQueryListActivity.PicListAdapter) ((RecyclerView) strip.findViewById(R.id.rv_picList)).getAdapter()).getData();
    }

    /** 商户入驻 asks for a code or a name, and an unknown merchant only shows the server's reason. */
    @Test
    public void conditionNeedsACodeOrNameAndAnUnknownMerchantOpensNothing() {
        MerchSettleInConditionActivity condition = App.start("03", MerchSettleInConditionActivity.class);
        forgetTaps();
        // With both code and name empty the query is refused with a dialog asking for either one.
        App.click(condition, R.id.tv_query);
        assertTrue(App.dialogText(), App.dialogText().contains("以上2项任意填写1项进行查询"));
        App.clickDialog("确定");
        type(condition, R.id.et_name, "不存在的商户");
        forgetTaps();
        App.click(condition, R.id.tv_query);
        assertTrue(App.dialogText(), App.dialogText().contains("未查询到可入驻的商户"));
        // Even 前往 on the not-found reply opens nothing, checked by no activity having been
        // started.
        App.clickDialog("前往");
        assertEquals(null, org.robolectric.Shadows.shadowOf(condition).getNextStartedActivity());
    }

    /** 商户入驻's bank picker lists the 21 banks twenty a page: a scroll to the end adds the 21st, once. */
    @Test
    public void theBankPickerLoadsItsNextPage() {
        Activity condition = TerminalOpeningHome.tile(TerminalOpeningHome.home("03"), R.id.rc_promote, "商户入驻");
        type(condition, R.id.et_mchtCd, "M0000000401");
        forgetTaps();
        // The query is sent with App.touch instead of App.click, and the bank field below is
        // opened the same way.
        App.touch(condition, R.id.tv_query);
        App.clickDialog("前往");
        Activity add = App.follow(condition);
        App.touch(add, R.id.tv_workBank);
        Activity banks = App.follow(add);
        ((RecyclerView) banks.findViewById(R.id.rv)).scrollToPosition(20); // to the end, as a user scrolls
        App.idle();
        // Exactly 21 rows after the scroll means the second page, holding only the 21st bank, was
        // added once; a repeated load would give more.
        assertEquals(21, DealsScreens.rows(banks, R.id.rv));
        assertEquals("中国邮政储蓄银行", ((TextView) row(banks, R.id.rv, 20).findViewById(R.id.tv)).getText().toString());
    }
}
