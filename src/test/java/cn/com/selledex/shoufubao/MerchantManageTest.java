package cn.com.selledex.shoufubao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.CordCardBindActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.ElectronicsCordCardActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.LoudspeakerBoxBindActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.AuthInfoActivity;
import cn.com.selledex.shoufubao.activity.MerchantQueryListActivity;
import cn.com.selledex.shoufubao.activity.MerchantRateModify.MerchantRateModifyActivity;
import cn.com.selledex.shoufubao.activity.MerchantRateModify.MerchantRateModifyListActivity;
import cn.com.selledex.shoufubao.activity.MerchantRateModify.MerchantRateModifyListActivityAgo;
import cn.com.selledex.shoufubao.activity.MerchantSearch.JieSuanInfoNewFragment;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.MultiMch.mchInfo.MultiMchListActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.termInfo.VipTermBindActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.termInfo.VipTermInfoActivity;
import cn.com.selledex.shoufubao.activity.MyMerchant.ModifyMerchantActivity;
import cn.com.selledex.shoufubao.activity.MyMerchant.MyMerchantActivity;
import cn.com.selledex.shoufubao.activity.MyMerchant.MyMerchantListActivity;
import cn.com.selledex.shoufubao.activity.OnboardingScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ApplyChangeTermTicketPrintNameActivity;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.MerchantInfoChangeCheckActivity;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.MerchantInfoChangeCheckListActivity;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.MerchantInfoChangeQueryActivity;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.RxTools.InsuranceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;

/**
 * The jobs of merchant management, each from the app's start (home menu, tabs) against the server
 * stand-in: my merchants, code cards and speaker boxes, members' several merchants, merchant
 * information changes, and merchant rate changes.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantManageTest {

    /** Hours the clock has gone on by, so that no test's taps look like a repeat of another's. */
    private static long hours;

    static {
        App.server();
    }

    @Before
    public void laterClock() {
        ShadowSystemClock.advanceBy(Duration.ofHours(hours += 10));
    }

    @Test
    public void myMerchantShowsAndItsNameChangeGoesToReview() {
        // the salesman has no merchant: 暂无数据 alone, without the merchant's row or its 我的收款码
        MyMerchantActivity none = (MyMerchantActivity) TerminalOpeningHome.menu(TerminalOpeningHome.home("16"), "我的商户");
        assertTrue(none.findViewById(R.id.tv_empty).isShown());
        assertEquals("暂无数据", text(none, R.id.tv_empty));
        assertFalse(none.findViewById(R.id.rl).isShown() || none.findViewById(R.id.tv_go2juhema).isShown());

        TabHomeActivity home = TerminalOpeningHome.home("03");
        MyMerchantActivity merchant = (MyMerchantActivity) TerminalOpeningHome.menu(home, "我的商户");
        assertEquals("M0000000101", text(merchant, R.id.tv_merchantNo));
        assertEquals("示例超市", text(merchant, R.id.tv_merchantName));
        // its 聚合码 state (smFlag 00) shows 我的收款码
        assertTrue(merchant.findViewById(R.id.tv_go2juhema).isShown());
        // the merchant's row asks to unbind the bound merchant
        App.touch(merchant, R.id.rl);
        assertTrue(App.dialogText(), App.dialogText().contains("您确定解绑\n\t示例超市?"));
        App.clickDialog("取消");

        merchant.getSupportActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        ModifyMerchantActivity modify = (ModifyMerchantActivity) App.follow(merchant);
        type(modify, R.id.et_new_merchant_name, "短名");
        App.click(modify, R.id.btnCommit);
        assertTrue(App.dialogText().contains("商户简称至少8个字符"));
        type(modify, R.id.et_new_merchant_name, "示例超市东城二号店");
        App.click(modify, R.id.btnCommit);
        App.clickDialog("确定");
        assertTrue(modify.isFinishing());

        // Opened again, the merchant is under review: a second change is refused.
        MyMerchantActivity again = (MyMerchantActivity) TerminalOpeningHome.menu(home, "我的商户");
        assertEquals("示例超市东城二号店", text(again, R.id.tv_merchantName));
        again.getSupportActionBar().getCustomView().findViewById(R.id.tv_right).performClick();
        assertTrue(App.dialogText().contains("变更审核中，请耐心等待"));
    }

    @Test
    public void speakerBoxIsBoundToTheMerchantsCodeCardAndUnbound() {
        MyMerchantListActivity list = (MyMerchantListActivity) fromMine(R.id.comm_item_my_merchant);
        scroll(list, R.id.rc_merchantList, 1);
        assertTrue(shows(list, "张三水果店"));
        assertTrue(shows(list, "JHM0001"));
        find(list.getWindow().getDecorView(), "去关联").performClick();
        LoudspeakerBoxBindActivity box = (LoudspeakerBoxBindActivity) App.follow(list);
        tap(box, R.id.btn_submit);
        assertTrue(App.dialogText().contains("请输入云音箱SN号"));
        // 张三便利店's own box is refused
        type(box, R.id.et_louds_sn, "YX00000017");
        tap(box, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("该云音箱已绑定商户"));
        App.clickDialog("确定");
        type(box, R.id.et_louds_sn, "YX0001");
        tap(box, R.id.btn_submit);
        App.clickDialog("确定");
        assertTrue(box.isFinishing());

        // Opened again, the code card shows the box, and unbinding it from the list frees the card.
        list = (MyMerchantListActivity) fromMine(R.id.comm_item_my_merchant);
        scroll(list, R.id.rc_merchantList, 1);
        assertTrue(shows(list, "YX0001"));
        assertEquals("取消关联", ((TextView) voiceBoxButton(list)).getText().toString());
        voiceBoxButton(list).performClick();
        App.clickDialog("确定");
        assertEquals("去关联", ((TextView) voiceBoxButton(list)).getText().toString());
        assertNull(find(list.getWindow().getDecorView(), "YX0001"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void codeCardIsBoundToTheMerchantThatHasNone() {
        // 终端管理 of 张三面包店, which has no card yet, offers 绑定终端
        TabHomeActivity home = TerminalOpeningHome.home("17");
        App.click(home, R.id.comm_mineMch);
        Activity merchants = App.follow(home);
        settleSearchBox();
        Activity bakery = terminalManagement(merchants, 2);
        assertEquals("绑定终端", text(bakery, R.id.tv_cordBindStatus));
        App.touch(bakery, R.id.tv_cordBindStatus);
        assertTrue(App.follow(bakery) instanceof CordCardBindActivity);

        MyMerchantListActivity list = (MyMerchantListActivity) fromMine(R.id.comm_item_my_merchant);
        // The 小微 row shows no code or speaker box links; a merchant's row does.
        String xw = texts(merchantRow(list, 0));
        assertTrue(xw, xw.contains("张三便利店") && !xw.contains("绑定") && !xw.contains("电签码"));
        // a touch on the 小微 row's name asks to switch it
        App.touch(merchantRow(list, 0).findViewById(R.id.tv_merchantNo));
        assertTrue(App.dialogText(), App.dialogText().contains("张三便利店?"));
        App.clickDialog("取消");
        assertTrue(texts(merchantRow(list, 2)).contains("绑定"));
        merchantRow(list, 2).findViewById(R.id.tv_bindcode).performClick();
        Activity bind = App.follow(list);
        type(bind, R.id.et_sn, "JHM202400000019");
        type(bind, R.id.et_merchantname, "张三面包店");
        tap(bind, R.id.tv_city);
        MerchantSettleScreens.pickPath(bind, R.id.rv, 0, 0, 1);
        assertEquals("浙江省,杭州市,上城区", text(bind, R.id.tv_city));
        type(bind, R.id.et_detailaddress, "示例路3号");
        tap(bind, R.id.btn_submit);
        App.clickDialog("确定");
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));

        // Opened again, the merchant shows its card and offers no second bind.
        list = (MyMerchantListActivity) fromMine(R.id.comm_item_my_merchant);
        View row = merchantRow(list, 2);
        assertEquals("JHM202400000019", ((TextView) row.findViewById(R.id.tv_aggcode_sn)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_bindcode).getVisibility());
        // its 电签码 shows the card just bound
        App.touch(row.findViewById(R.id.tv_electcord));
        assertTrue(App.follow(list).getIntent().getStringExtra("jhmUrl").endsWith("/qr/JHM202400000019"));
    }

    @Test
    public void memberSeesItsMerchantsAndBindsAndUnbindsATerminal() {
        TabHomeActivity home = TerminalOpeningHome.home("17");
        App.click(home, R.id.comm_mineMch);
        MultiMchListActivity list = (MultiMchListActivity) App.follow(home);
        settleSearchBox();
        assertTrue(shows(list, "张三便利店"));
        // a merchant's 商户信息 opens its details
        View info = ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_mchInfo);
        assertEquals("商户信息", ((TextView) info).getText().toString());
        App.touch(info);
        assertEquals(AuthInfoActivity.class, App.follow(list).getClass());
        scroll(list, R.id.rv_list, 1);
        assertTrue(shows(list, "张三水果店"));

        // 终端信息: terminal 20000001 has no SN yet; it is bound, and the insurance offer declined.
        View bindRow = terminalRow(TerminalOpeningHome.menu(home, "终端信息"), "20000001");
        assertEquals("点击绑定", ((TextView) bindRow).getText().toString());
        bindRow.performClick();
        VipTermBindActivity bind = (VipTermBindActivity) App.follow((Activity) bindRow.getContext());
        // the form alone before the bind, its result alone after it
        assertTrue(bind.findViewById(R.id.et_sersn).isShown());
        assertFalse(bind.findViewById(R.id.tv_terminal_bind_result).isShown());
        type(bind, R.id.et_sersn, "TS00000005");
        App.touch(bind, R.id.btn_confirm);
        assertEquals("绑定成功！", text(bind, R.id.tv_terminal_bind_result));
        assertTrue(bind.findViewById(R.id.tv_terminal_bind_result).isShown());
        assertFalse(bind.findViewById(R.id.et_sersn).isShown() || bind.findViewById(R.id.btn_confirm).isShown());
        assertTrue(App.dialogText(), App.dialogText().contains("暂不开通"));
        App.touch(((InsuranceDialog) ShadowDialog.getLatestDialog()).getIv_cancleopen());
        assertTrue(bind.isFinishing());

        // Opened again, the terminal shows its SN and is unbound.
        View unbindRow = terminalRow(TerminalOpeningHome.menu(home, "终端信息"), "20000001");
        assertTrue(shows((Activity) unbindRow.getContext(), "TS00000005"));
        assertEquals("解除绑定", ((TextView) unbindRow).getText().toString());
        unbindRow.performClick();
        Activity unbind = App.follow((Activity) unbindRow.getContext());
        App.click(unbind, R.id.btn_confirm);
        assertTrue(App.dialogText().contains("解绑成功"));
        App.clickDialog("确定");
        assertTrue(unbind.isFinishing());
    }

    /** 张三花店 has its card and no terminal: its 去绑定终端 opens 终端绑定 for its code. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void merchantWithoutATerminalOpensItsTerminalBind() {
        TabHomeActivity home = TerminalOpeningHome.home("17");
        App.click(home, R.id.comm_mineMch);
        Activity merchants = App.follow(home);
        settleSearchBox();
        App.touch((View) find(listRow(merchants, R.id.rv_list, 4), "去绑定终端").getParent());
        VipTermBindActivity bind = (VipTermBindActivity) App.follow(merchants);
        String shown = texts(bind.findViewById(R.id.line_terminal_bind_merNo));
        assertTrue(shown, shown.contains("M0000000021"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void memberTerminalsShowTheirBindAndTheCodeCardOnlyWhereThereIsOne() {
        TabHomeActivity home = TerminalOpeningHome.home("17");
        // 终端信息: the member's name, and each terminal its store; 张三便利店's first terminal shows its
        // code card and voice box, and 电签码 shows the card
        Activity terminals = TerminalOpeningHome.menu(home, "终端信息");
        assertEquals("张三", text(terminals, R.id.tv_realName));
        for (int i = 0; i < ((RecyclerView) terminals.findViewById(R.id.rv_list)).getAdapter().getItemCount(); i++) {
            String store = ((TextView) listRow(terminals, R.id.rv_list, i).findViewById(R.id.tv_shopName)).getText().toString();
            assertFalse("row " + i, store.isEmpty());
        }
        View card = listRow(terminals, R.id.rv_list, 0);
        assertEquals("JH00000017", ((TextView) card.findViewById(R.id.tv_sn)).getText().toString());
        assertEquals("YX00000017", ((TextView) card.findViewById(R.id.tv_deviceNo)).getText().toString());
        App.touch(card.findViewById(R.id.tv_electronicscord));
        assertTrue(App.follow(terminals) instanceof ElectronicsCordCardActivity);
        // a terminal without a code card offers no card links, and its 点击绑定 opens 终端绑定
        View free = listRow(terminals, R.id.rv_list, 1);
        assertFalse(free.findViewById(R.id.tv_electronicscord).isShown() || free.findViewById(R.id.tv_cancleconnet).isShown());
        assertEquals("点击绑定", ((TextView) free.findViewById(R.id.tv_termBind)).getText().toString());
        App.touch(free.findViewById(R.id.tv_termBind));
        assertTrue(App.follow(terminals) instanceof VipTermBindActivity);

        // 终端管理 of 张三水果店 shows its terminal and its code card; 张三便利店's asks before it unlinks its box
        App.click(home, R.id.comm_mineMch);
        Activity merchants = App.follow(home);
        settleSearchBox();
        Activity fruit = terminalManagement(merchants, 1);
        assertEquals("T00000018", text(fruit, R.id.no_terminal_info_terminal_one));
        assertEquals("SN0000000018", text(fruit, R.id.sn_terminal_info_terminal_one));
        assertTrue(fruit.findViewById(R.id.btn_terminal_info_terminal_one).isShown());
        assertEquals("JHM0001", text(fruit, R.id.tv_sn));
        assertTrue(fruit.findViewById(R.id.tv_electronicscord).isShown());
        Activity shop = terminalManagement(merchants, 0);
        assertEquals("JH00000017", text(shop, R.id.tv_sn));
        App.touch(shop, R.id.tv_cancleconnet);
        assertTrue(App.dialogText(), App.dialogText().contains("确定取消云音箱的关联吗？"));
        App.clickDialog("取消");
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void terminalTicketNameChangeIsAppliedAndListed() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        MerchantInfoChangeCheckActivity check = (MerchantInfoChangeCheckActivity) TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更");
        type(check, R.id.et_merNo, "M0000000101");
        App.click(check, R.id.btn_query);
        App.clickDialog("前往");
        MerchantInfoChangeCheckListActivity types = (MerchantInfoChangeCheckListActivity) App.follow(check);
        assertTrue(shows(types, "基本信息变更"));
        scroll(types, R.id.rv, 9);
        // a touch on the type's name opens its form
        App.touch(find(types.getWindow().getDecorView(), "终端小票打印名称变更"));
        ApplyChangeTermTicketPrintNameActivity apply = (ApplyChangeTermTicketPrintNameActivity) App.follow(types);
        assertEquals("T00000101", text(apply, R.id.tv_terminalNo));
        assertTrue(shows(apply, "终端编号") && shows(apply, "分店明细表照片"));
        assertEquals("请上传", ((TextView) apply.findViewById(R.id.tv_breakdownId)).getHint().toString());
        type(apply, R.id.et_shopName, "");
        App.click(apply, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("请输入小票打印名称"));
        App.clickDialog("确定");
        type(apply, R.id.et_shopName, "示例超市二店");
        upload(apply, apply.findViewById(R.id.tv_breakdownId));
        App.click(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("申请已提交"));
        App.clickDialog("确定");
        assertTrue(apply.isFinishing());

        MerchantInfoChangeQueryActivity query = (MerchantInfoChangeQueryActivity) TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更查询");
        settleSearchBox();
        assertTrue(shows(query, "终端小票打印名称变更"));
        assertTrue(shows(query, "审核中"));
        Activity look = look(query, "终端小票打印名称变更");
        assertEquals("小票打印名称 示例超市二店 终端编号 T00000101 分店明细表照片 已上传", texts(look.findViewById(R.id.ll_base)).trim());
        assertTrue(App.showsPicture(preview(look.findViewById(R.id.tv_breakdownId))));

        // the status filter: 审核通过 leaves out the changes under review
        App.touch(query, R.id.ll_type_merchant);
        MerchantSettleScreens.choose("审核通过");
        assertEquals("审核通过", text(query, R.id.tv_type_merchant));
        assertTrue(shows(query, "终端小票打印名称变更"));
        assertFalse(shows(query, "审核中"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void baseInfoChangeIsAppliedAndShowsInItsDetail() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity apply = change(home, "基本信息变更");
        assertEquals("示例超市", text(apply, R.id.et_shortName));
        // not a 小微 merchant: no nationality rows; the licence's name, address and dates show
        assertFalse(apply.findViewById(R.id.tv_nationalCode).isShown());
        assertTrue(apply.findViewById(R.id.et_regName).isShown() && apply.findViewById(R.id.et_regAddress).isShown()
                && apply.findViewById(R.id.tv_busInDateStart).isShown());
        type(apply, R.id.et_contactName, "");
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("请输入联系人姓名"));
        type(apply, R.id.et_contactName, "李四");
        type(apply, R.id.et_shortName, "示例超市三号店");
        tap(apply, R.id.tv_reg_area);
        OnboardingScreens.pick(apply, 16, new Intent().putExtra("provinceAndCityGB",
                OnboardingScreens.province("440000", "广东省", "440300", "深圳市", "440305", "南山区")));
        App.touch(apply, R.id.btn_next); // below the form: reached by scrolling it
        assertTrue(App.dialogText().contains("申请已提交"));

        MerchantInfoChangeQueryActivity query = (MerchantInfoChangeQueryActivity) TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更查询");
        type(query, R.id.imageView, "示例超市");
        settleSearchBox();
        // the detail holds the changed fields, the unchanged ones as they were, and the area's names
        Activity look = look(query, "基本信息变更");
        assertTrue(shows(look, "示例超市三号店"));
        assertTrue(shows(look, "广东省深圳市南山区"));
        assertTrue(shows(look, "李*"));
        assertTrue(shows(look, "2015-01-01\t|\t2035-01-01"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void settlementChangeIsAppliedAndShowsInItsDetail() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity apply = change(home, "结算信息变更");
        assertTrue(((RadioButton) apply.findViewById(R.id.rb_enterprise_account)).isChecked());
        // the merchant's card change flag is not set: no 主办行 row
        assertFalse(apply.findViewById(R.id.tv_workBank).isShown());
        tap(apply, R.id.rb_private_account);
        assertFalse(((RadioButton) apply.findViewById(R.id.rb_enterprise_account)).isChecked());
        type(apply, R.id.et_settleAccountNo, "");
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("请输入结算账号"));
        type(apply, R.id.et_settleAccountNo, "6222020200998877665");
        App.touch(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("申请已提交"));

        Activity look = look(TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更查询"), "结算信息变更");
        assertTrue(shows(look, "6222020200998877665"));
        assertTrue(shows(look, "私人账户"));
        // each change's fields (base info, card type, level, ...) show in its own 查看 only
        for (int id : new int[] {R.id.tv_shortName, R.id.tv_regAddress, R.id.rb_all, R.id.et_cardNo, R.id.cb_mchtStatus, R.id.tv_terminalName}) {
            assertFalse(look.findViewById(id).isShown());
        }
        assertFalse(shows(look, "添加"));
    }

    @Test
    public void merchantLevelChangeSendsItsFieldsAndShowsThem() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity apply = change(home, "商户等级变更");
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("暂无变更内容"));
        type(apply, R.id.et_cardNo, "6217000010001234567");
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("申请已提交"));

        Activity look = look(TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更查询"), "商户等级变更");
        assertTrue(shows(look, "6217000010001234567"));
    }

    @Test
    public void transactionCardTypeChangeIsAppliedAndShowsTheTypeChosen() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity apply = change(home, "交易卡类型变更");
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("暂无变更内容"));
        tap(apply, R.id.rb_loancard);
        assertFalse(((RadioButton) apply.findViewById(R.id.rb_all)).isChecked());
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("申请已提交"));

        Activity look = look(TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更查询"), "交易卡类型变更");
        assertTrue(((RadioButton) look.findViewById(R.id.rb_loancard)).isChecked());
    }

    @Test
    public void preAuthorizationIsAppliedWithAPictureThatItsDetailLists() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity apply = change(home, "开通预授权");
        upload(apply, row(apply, "变更项的申请").findViewById(R.id.tv_right));
        assertEquals("已上传", ((TextView) row(apply, "变更项的申请").findViewById(R.id.tv_right)).getText().toString());
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("申请已提交"));

        Activity look = look(TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更查询"), "开通预授权");
        assertEquals("已上传", ((TextView) row(look, "变更项的申请").findViewById(R.id.tv_right)).getText().toString());
        assertTrue(App.showsPicture(preview(row(look, "变更项的申请").findViewById(R.id.tv_right))));
    }

    @Test
    public void addTerminalTakesATypedRowThatItsDetailShows() {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity apply = change(home, "新增终端");
        tap(apply, R.id.tv_add);
        View row = ((RecyclerView) apply.findViewById(R.id.rc_termNumsList)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("传统POS", ((TextView) row.findViewById(R.id.tv_terminalType)).getText().toString());
        ((EditText) row.findViewById(R.id.et_shopName)).setText("示例超市鼓楼店");
        ((EditText) row.findViewById(R.id.et_installAddress)).setText("鼓楼东大街8号");
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText(), App.dialogText().contains("申请已提交"));

        View shown = row(look(TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更查询"), "新增终端"), "示例超市鼓楼店");
        assertEquals("传统POS", ((TextView) shown.findViewById(R.id.tv_terminalType)).getText().toString());
        assertEquals("鼓楼东大街8号", ((TextView) shown.findViewById(R.id.tv_installAddress)).getText().toString());
    }

    @Test
    public void addTerminalShowsTheInstallAreaPicked() {
        Activity apply = change(TerminalOpeningHome.home("03"), "新增终端");
        App.touch(apply, R.id.tv_zhuangji_area);
        MerchantSettleScreens.pickPath(apply, R.id.rv, 0, 0, 0);
        assertEquals("北京市,北京市,朝阳区", text(apply, R.id.tv_zhuangji_area));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void addTerminalCountsItsOwnRowsWhateverTheMerchantHolds() {
        // the merchant already holds one terminal, and the form starts with no row of its own
        Activity apply = change(TerminalOpeningHome.home("03"), "新增终端");
        App.touch(apply, R.id.tv_reduce);
        App.touch(apply, R.id.tv_add);
        assertEquals(1, ((RecyclerView) apply.findViewById(R.id.rc_termNumsList)).getAdapter().getItemCount());
        assertEquals("1", text(apply, R.id.et_termNums));
    }

    @Test
    public void terminationTicksTheMerchantStatusAndSendsItsPhoto() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        Activity apply = change(home, "终止合同");
        assertTrue(shows(apply, "变更项的申请照片"));
        assertEquals("商户状态", text(apply, R.id.cb_mchtStatus));
        tap(apply, R.id.cb_mchtStatus);
        upload(apply, apply.findViewById(R.id.tv_changeApplyId));
        assertEquals("已上传", text(apply, R.id.tv_changeApplyId));
        tap(apply, R.id.btn_next);
        assertTrue(App.dialogText().contains("申请已提交"));

        Activity look = look(TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更查询"), "终止合同");
        CheckBox status = look.findViewById(R.id.cb_mchtStatus);
        assertTrue(status.isShown() && status.isChecked());
        assertEquals("商户状态", status.getText().toString());
        assertEquals("已上传", ((TextView) row(look, "变更项的申请照片").findViewById(R.id.tv_changeApplyId)).getText().toString());
    }

    @Test
    public void smallMicroOpeningAndCodeCardApplicationSaveThePlaceAndShopTheySend() {
        TabHomeActivity home = TerminalOpeningHome.home("17");
        // 小微扫码开通 of the member's first (own) merchant keeps the name typed and the place its picker
        // gives (广东省 → 深圳市 → 南山区)
        App.click(home, R.id.comm_mineMch);
        Activity merchants = App.follow(home);
        settleSearchBox();
        Activity open = smallMicroOpening(merchants, 0);
        assertFalse(open.findViewById(R.id.tv_know).isShown());
        type(open, R.id.et_shopName, "张三便利店南门店");
        tap(open, R.id.tv_selectaddress);
        MerchantSettleScreens.area(open, 1, 0, 0);
        tap(open, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));
        assertEquals("广东省深圳市南山区", text(smallMicroOpening(merchants, 0), R.id.tv_selectaddress));
        // 张三水果店's opens with its own shop and keeps its own pick (北京市 → 北京市 → 朝阳区)
        Activity fruit = smallMicroOpening(merchants, 1);
        assertEquals("张三水果店", text(fruit, R.id.et_shopName));
        tap(fruit, R.id.tv_selectaddress);
        MerchantSettleScreens.area(fruit, 0, 0, 0);
        tap(fruit, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));
        // 我的's 小微商户认证 reads the own merchant's name, not 张三水果店's
        assertEquals("张三便利店南门店", mineShopName());
        // 张三面包店's is under review: the 审核中 panel alone, closed by its 知道了
        Activity review = smallMicroOpening(merchants, 2);
        assertTrue(shows(review, "审核中"));
        assertFalse(review.findViewById(R.id.et_shopName).isShown() || review.findViewById(R.id.btn_submit).isShown());
        App.touch(review, R.id.tv_know);
        assertTrue(review.isFinishing());

        // 聚合码牌 shows that place and shop (its form alone), and keeps the place when only the shop name
        // is sent again
        Activity apply = TerminalOpeningHome.menu(home, "聚合码牌");
        assertFalse(apply.findViewById(R.id.tv_know).isShown());
        assertEquals("广东省深圳市南山区", text(apply, R.id.tv_selectaddress));
        assertEquals("张三便利店南门店", text(apply, R.id.et_shopName));
        type(apply, R.id.et_shopName, "张三便利店西门店");
        tap(apply, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));
        apply = TerminalOpeningHome.menu(home, "聚合码牌");
        assertEquals("张三便利店西门店", text(apply, R.id.et_shopName));
        assertEquals("广东省深圳市南山区", text(apply, R.id.tv_selectaddress));

        type(apply, R.id.et_shopName, "张三便利店东门店");
        tap(apply, R.id.tv_selectaddress);
        MerchantSettleScreens.pickPath(apply, R.id.rv, 1, 0, 0);
        assertEquals("四川省成都市武侯区", text(apply, R.id.tv_selectaddress));
        tap(apply, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));

        Activity reopened = TerminalOpeningHome.menu(home, "聚合码牌");
        assertEquals("张三便利店东门店", text(reopened, R.id.et_shopName));
        assertEquals("四川省成都市武侯区", text(reopened, R.id.tv_selectaddress));
        assertEquals("张三便利店东门店", mineShopName());
        // 聚合码牌 (the account's own merchant) left 张三水果店's as it was
        fruit = smallMicroOpening(merchants, 1);
        assertEquals("张三水果店北京市北京市朝阳区", text(fruit, R.id.et_shopName) + text(fruit, R.id.tv_selectaddress));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void codeCardApplicationShowsTheCameraPhotoOfTheShopFront() throws Exception {
        Activity apply = TerminalOpeningHome.menu(TerminalOpeningHome.home("17"), "聚合码牌");
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the file provider finds its roots anew in this test's external storage
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        App.touch(apply, R.id.iv_shopFrontImg);
        ListView items = OnboardingScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        App.touch(items.getChildAt(0)); // 拍照
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the camera writes the photo where it was asked to, and hands back a data intent too (as many do)
        Files.copy(new File(OnboardingScreens.photo().getPath()).toPath(),
                new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        OnboardingScreens.pick(apply, Activity.RESULT_OK, new Intent());
        assertTrue(App.showsPicture(apply.findViewById(R.id.iv_shopFrontImg)));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void smallMicroTipLeadsToAuthorizationAndCodeCardBinding() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("17");
        App.click(home, R.id.comm_mineMch);
        Activity merchants = App.follow(home);
        settleSearchBox();
        // 张三茶叶店 waits for its authorization: 去授权 shows both codes and both merchant numbers
        Activity open = smallMicroOpening(merchants, 3);
        assertTrue(App.dialogText(), App.dialogText().contains("张三茶叶店已开通，待商户授权"));
        App.clickDialog("去授权");
        Activity auth = App.follow(open);
        assertTrue(App.showsPicture(auth.findViewById(R.id.iv_wxRequestHttp)));
        assertTrue(App.showsPicture(auth.findViewById(R.id.iv_zfbRequestHttp)));
        assertTrue(auth.findViewById(R.id.tv_wxMerNo).isShown() && auth.findViewById(R.id.tv_zfbMerNo).isShown());
        assertEquals("微信子商户号：WX0000000020", text(auth, R.id.tv_wxMerNo));
        assertEquals("支付宝子商户号：ZFB0000000020", text(auth, R.id.tv_zfbMerNo));
        // 聚合码牌绑定 opens 终端管理, whose 绑定 binds a code card to the shop's terminal
        open = smallMicroOpening(merchants, 3);
        App.clickDialog("聚合码牌绑定");
        VipTermInfoActivity terminal = (VipTermInfoActivity) App.follow(open);
        assertEquals("T00000020", text(terminal, R.id.no_terminal_info_terminal_one));
        App.touch(terminal, R.id.tv_cordBindStatus);
        Activity bind = App.follow(terminal);
        type(bind, R.id.et_cordcard_sn, "JH2026121700020");
        App.touch(bind, R.id.btn_submit);
        App.clickDialog("确定");
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));
        App.clickDialog("确定");
        MerchantSettleScreens.giveBack(terminal, bind);
        assertEquals("JH2026121700020", text(terminal, R.id.tv_sn));
        assertFalse(terminal.findViewById(R.id.tv_cordBindStatus).isShown());
        // 我的商户 shows its 电签码, and the tip reads 聚合码牌已绑定
        MyMerchantListActivity list = (MyMerchantListActivity) fromMine(R.id.comm_item_my_merchant);
        App.touch(merchantRow(list, 3).findViewById(R.id.tv_electcord));
        assertTrue(App.follow(list).getIntent().getStringExtra("jhmUrl").endsWith("/qr/JH2026121700020"));
        smallMicroOpening(merchants, 3);
        assertTrue(App.dialogText(), App.dialogText().contains("聚合码牌已绑定"));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void productOpeningPicksAProductByATouchOnItsName() {
        Activity apply = change(TerminalOpeningHome.home("03"), "产品开通");
        App.touch(apply, R.id.ll_productchoose);
        View picker = DealsScreens.newestWindow();
        RecyclerView products = picker.findViewById(R.id.rc_snlist);
        // the row takes a touch on its name and on its box alike
        App.touch(products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_choose));
        App.touch(products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_item));
        App.touch(picker.findViewById(R.id.tv_confirm));
        assertEquals("刷卡,扫码", text(apply, R.id.tv_choose));
    }

    @Test
    public void changeCheckNeedsAMerchant() {
        Activity check = TerminalOpeningHome.tile(TerminalOpeningHome.home("03"), R.id.rc_directMerchant, "商户信息变更");
        App.click(check, R.id.btn_query);
        assertTrue(App.dialogText().contains("请输入任意一项进行查询"));
    }

    @Test
    public void rateChangeFindsTheAgentsMerchant() {
        MerchantRateModifyActivity search = (MerchantRateModifyActivity) TerminalOpeningHome.menu(TerminalOpeningHome.home("03"), "费率变更");
        type(search, R.id.et_merchant_no, "M0000000101");
        App.click(search, R.id.btn_search);
        MerchantRateModifyListActivity list = (MerchantRateModifyListActivity) App.follow(search);
        assertTrue(shows(list, "示例超市"));
        assertTrue(shows(list, "M0000000101"));
    }

    @Test
    public void oldRateChangeListOutlivesARecreate() {
        // opened with the extras that 费率变更 gives its list; the system then recreates it (a dark
        // mode or font change, a reclaimed process), which restores the empty search box at once
        App.signIn("03");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantRateModifyListActivityAgo.class)
                .putExtra("merchantNo", "M0000000101").putExtra("merchantName", "").putExtra("terminalNo", "").putExtra("phone", "");
        ActivityController<MerchantRateModifyListActivityAgo> list = Robolectric.buildActivity(MerchantRateModifyListActivityAgo.class, intent).setup();
        App.idle();
        list.recreate();
        // the restored empty box drops the number: the search lists all the agent's merchants
        App.touch(list.get(), R.id.tv_search);
        assertTrue(shows(list.get(), "张三便利店"));
    }

    /** The apply screen of the change type, from 商户信息变更 for the agent's merchant. */
    private static Activity change(TabHomeActivity home, String type) {
        Activity check = TerminalOpeningHome.tile(home, R.id.rc_directMerchant, "商户信息变更");
        type(check, R.id.et_merNo, "M0000000101");
        App.click(check, R.id.btn_query);
        App.clickDialog("前往");
        Activity types = App.follow(check);
        RecyclerView list = types.findViewById(R.id.rv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            scroll(types, R.id.rv, i);
            View row = find(types.getWindow().getDecorView(), type);
            if (row != null) {
                App.touch(row);
                return App.follow(types);
            }
        }
        throw new AssertionError("no " + type);
    }

    /** The detail (查看) of the newest change of the type in 商户信息变更查询. */
    private static Activity look(Activity query, String type) {
        settleSearchBox();
        RecyclerView list = query.findViewById(R.id.rv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            scroll(query, R.id.rv, i);
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && type.contentEquals(((TextView) row.findViewById(R.id.tv_typeDesc)).getText())) {
                row.findViewById(R.id.tv_look).performClick();
                return App.follow(query);
            }
        }
        throw new AssertionError("no " + type + " change");
    }

    /** Takes a picture from the album on the upload screen that the view opens and saves it back to the form. */
    private static void upload(Activity form, View opener) throws Exception {
        opener.performClick();
        App.idle();
        Activity picture = App.follow(form);
        App.click(picture, R.id.iv_pic);
        OnboardingScreens.album(picture, OnboardingScreens.photo());
        App.click(picture, R.id.btn_next);
        OnboardingScreens.giveBack(form, picture);
    }

    /** The picture of the preview that tapping 已上传 opens. */
    private static ImageView preview(View uploaded) {
        uploaded.performClick();
        App.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_icon);
    }

    /** The row (parent view) of the visible text. */
    private static View row(Activity activity, String text) {
        App.idle();
        return (View) find(activity.getWindow().getDecorView(), text).getParent();
    }

    /** The row of the merchant at the position in 我的商户, laid out. */
    private static View merchantRow(Activity list, int position) {
        return listRow(list, R.id.rc_merchantList, position);
    }

    /** The row at the position of the activity's list, scrolled into sight and laid out in its window. */
    private static View listRow(Activity activity, int listId, int position) {
        scroll(activity, listId, position);
        return ((RecyclerView) activity.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }

    /** The 终端管理 screen of the merchant at the position in the member's list of merchants, by touch. */
    private static Activity terminalManagement(Activity merchants, int position) {
        App.touch((View) find(listRow(merchants, R.id.rv_list, position), "终端管理").getParent());
        return App.follow(merchants);
    }

    /** The 小微扫码开通 screen of the merchant at the position in the member's list of merchants. */
    private static Activity smallMicroOpening(Activity merchants, int position) {
        ((View) find(MerchantSettleScreens.row(merchants, R.id.rv_list, position), "小微扫码开通").getParent()).performClick();
        return App.follow(merchants);
    }

    /** The shop name that 我的's 小微商户认证 shows. */
    private static String mineShopName() {
        return ((TextView) listRow(fromMine(R.id.comm_item_xw_cert), R.id.rv_auth, 1).findViewById(R.id.et_content)).getText().toString();
    }

    /** The speaker box button of the list's second merchant, laid out. */
    private static View voiceBoxButton(Activity list) {
        return merchantRow(list, 1).findViewById(R.id.tv_bind_voice_box);
    }

    /** Clicks the view a while after the last tap (these screens drop a quick second tap). */
    private static void tap(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        App.click(activity, id);
    }

    /** Signs in the member, opens its home screen and taps the row of its mine tab. */
    private static Activity fromMine(int row) {
        TabHomeActivity home = TerminalOpeningHome.home("17");
        App.click(home, row);
        return App.follow(home);
    }

    /** The bind/unbind button of the terminal's row, the list's second, in the member's 终端信息. */
    private static View terminalRow(Activity terminals, String termId) {
        scroll(terminals, R.id.rv_list, 1);
        return ((View) find(terminals.getWindow().getDecorView(), termId).getParent()).findViewById(R.id.tv_termBind);
    }

    /** 结算信息 of a merchant's settlement answer: its rows and each fee row show what it holds. */
    @Test
    public void settlementInfoShowsTheAccountAndEachFee() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JieSuanInfoNewFragment info = JieSuanInfoNewFragment.newInstance("{\"resultBean\":{\"dvpBy\":\"0\","
                + "\"bankName\":\"中国工商银行\",\"settleAccount\":\"6222020200112233445\",\"productType\":\"1000,1171\","
                + "\"fee\":[{\"mchtFeeMd\":\"借记卡\",\"mchtFeePercentNum\":\"0.5\",\"mchtFeePctMaxNum\":\"20\"},"
                + "{\"mchtFeeMd\":\"贷记卡\",\"mchtFeePercentNum\":\"0.6\",\"mchtFeePctMaxNum\":\"0\"}]}}");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        App.idle();
        String shown = texts(info.getView());
        assertTrue(shown, shown.contains("账户类型 法人 开户银行 中国工商银行"));
        assertTrue(shown, shown.contains("结算卡号 622202*********3445 结算类型 T+1,秒到 借记卡 0.5%-20封顶 贷记卡 0.6%-0封顶"));
        View credit = find(info.getView(), "0.6%-0封顶");
        assertTrue(credit.getWidth() > 0);
    }

    /** 详情 of the agent's merchant in 商户查询: each tab touched shows its part of the merchant's detail. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void merchantDetailShowsEachTab() {
        MerchantQueryListActivity list = App.start("03", MerchantQueryListActivity.class);
        App.touch(((ListView) list.findViewById(R.id.ivMerchant)).getChildAt(0).findViewById(R.id.tv_show_detail));
        Activity detail = App.follow(list);
        TabLayout tabs = detail.findViewById(R.id.tablayout);
        ViewPager pager = detail.findViewById(R.id.viewpager);
        assertEquals(3, tabs.getTabCount());
        String[] shown = {"商户编号 M0000000017", "营业执照号 911101********0001", "开户银行 中国工商银行"};
        for (int i = 0; i < shown.length; i++) {
            App.touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            String page = texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView());
            assertTrue(page, page.contains(shown[i]));
        }
    }

    /** These lists are asked for once their search box has been still for 300 ms. */
    private static void settleSearchBox() {
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        App.idle();
    }

    /** Scrolls the list to the row, as a user would, and lays it out. */
    private static void scroll(Activity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).scrollToPosition(position);
        App.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean shows(Activity activity, String text) {
        App.idle();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The texts of the visible TextViews under the view, in order, each after a space. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String s = view instanceof TextView ? " " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += texts(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }

    /** The visible TextView whose text contains the text, or null. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
