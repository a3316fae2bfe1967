package cn.com.selledex.shoufubao.activity.aggcodebind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.testing.App;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 2 of the deals part: an agent checks a merchant's account and ID from 聚合码牌绑定 on the open
 * tab, chooses the merchant and binds a new aggregate code to it; from its 查看 the agent binds a
 * voice box to one of a merchant's codes and unbinds it; 聚合码终端管理 counts a code it binds, and
 * one its 小微商户 entry binds; a merchant takes no more codes than it has left, a code binds once.
 */
@RunWith(RobolectricTestRunner.class)
public class AggregateCodesTest {

    static {
        App.server();
    }

    @Before
    public void forgetTheLastTaps() {
        // AntiShake keeps each button's last tap from test to test, while each test's clock starts over
        ReflectionHelpers.<Map<?, ?>>getStaticField(AntiShake.class, "LAST_CLICKS").clear();
    }

    @Test
    public void checksAMerchantAndBindsACodeToIt() {
        Activity check = DealsScreens.fromHome("03", "聚合码牌绑定");
        ((EditText) check.findViewById(R.id.et_account)).setText("13900000202");
        ((EditText) check.findViewById(R.id.et_idcard)).setText("110101198802020202");
        App.click(check, R.id.btn_submit);

        Activity choose = App.follow(check);
        DealsScreens.row(choose, R.id.rv, 0).findViewById(R.id.tv_item).performClick();

        Activity bind = App.follow(choose);
        ((TextView) bind.findViewById(R.id.et_sn)).setText("JHM202300000050");
        ((EditText) bind.findViewById(R.id.et_merchantname)).setText("星光超市");
        ((TextView) bind.findViewById(R.id.tv_city)).setText("北京市,北京市,朝阳区");
        ((EditText) bind.findViewById(R.id.et_detailaddress)).setText("建国路8号");
        // filling the form takes the user longer than the anti-shake second after the check's submit
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        App.click(bind, R.id.btn_submit);
        App.clickDialog("确定");
        assertTrue(App.dialogText(), App.dialogText().contains("操作成功"));
    }

    /** The row of the 查看 list that shows the aggregate code, or null. */
    private static View codeRow(Activity detail, String code) {
        for (int i = 0; i < DealsScreens.rows(detail, R.id.rv); i++) {
            View row = DealsScreens.row(detail, R.id.rv, i);
            if (code.contentEquals(((TextView) row.findViewById(R.id.tv_aggcodeSn)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** Opens 查看 from the 聚合码牌绑定 screen and waits for its list. */
    private static Activity codes(Activity check) throws InterruptedException {
        App.click(check, R.id.tv_right);
        Activity detail = App.follow(check);
        // the search box's first text reaches the list after its 300 ms debounce
        Thread.sleep(400);
        App.idle();
        return detail;
    }

    @Test
    public void bindsAVoiceBoxToOneCodeOfAMerchantAndUnbindsIt() throws InterruptedException {
        Activity detail = codes(DealsScreens.fromHome("03", "聚合码牌绑定"));
        // another agent's code is not listed
        assertNull(codeRow(detail, "JHM202300000097"));

        ((EditText) codeRow(detail, "JHM202300000098").findViewById(R.id.et_soundsn)).setText("YYX202399990001");
        codeRow(detail, "JHM202300000098").findViewById(R.id.tv_connVoiceBox).performClick();
        App.idle();
        View bound = codeRow(detail, "JHM202300000098");
        assertEquals(View.VISIBLE, bound.findViewById(R.id.ll_voiceBoxUnbind).getVisibility());
        assertEquals("YYX202399990001", ((TextView) bound.findViewById(R.id.tv_soundSn2)).getText().toString());
        // the merchant's other code keeps no voice box
        assertEquals(View.VISIBLE, codeRow(detail, "JHM202300000099").findViewById(R.id.ll_voiceBoxbind).getVisibility());

        bound.findViewById(R.id.tv_unconnVoiceBox).performClick();
        App.clickDialog("确定");
        View unbound = codeRow(detail, "JHM202300000098");
        assertEquals(View.VISIBLE, unbound.findViewById(R.id.ll_voiceBoxbind).getVisibility());
        assertEquals("", ((TextView) unbound.findViewById(R.id.tv_soundSn)).getText().toString());
    }

    /** Binds the code to the small merchant chosen on 聚合码牌绑定 and returns the dialog it shows. */
    private static String bindToTheSmallMerchant(Activity choose, String sn) {
        DealsScreens.row(choose, R.id.rv, 0).findViewById(R.id.tv_item).performClick();
        Activity bind = App.follow(choose);
        ((EditText) bind.findViewById(R.id.et_cordcard_sn)).setText(sn);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        App.click(bind, R.id.btn_submit);
        App.clickDialog("确定");
        String shown = App.dialogText();
        App.clickDialog("确定");
        return shown;
    }

    @Test
    public void managementAndTheSmallMerchantEntryBindCodesUpToTheMerchantsLimit() throws InterruptedException {
        Activity manager = DealsScreens.fromHome("03", "聚合码终端管理");
        // the search box's first text reaches the list after its 300 ms debounce
        Thread.sleep(400);
        App.idle();
        View shop = DealsScreens.row(manager, R.id.rv, 0);
        assertEquals("M0000000201", ((TextView) shop.findViewById(R.id.tv_mchtCd)).getText().toString());

        shop.findViewById(R.id.tv_cordBind).performClick();
        Activity bind = App.follow(manager);
        ((TextView) bind.findViewById(R.id.et_sn)).setText("JHM202300000061");
        App.click(bind, R.id.btn_submit);
        App.clickDialog("确定");

        // 聚合码牌绑定's 小微商户 entry binds to the same merchant what it has left, each code once
        Activity check = DealsScreens.fromHome("03", "聚合码牌绑定");
        ((EditText) check.findViewById(R.id.et_account)).setText("13900000201");
        ((EditText) check.findViewById(R.id.et_idcard)).setText("110101198801010201");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        App.click(check, R.id.btn_submit);
        Activity choose = App.follow(check);
        // with no SN, 码牌绑定 tells what its field takes
        DealsScreens.row(choose, R.id.rv, 0).findViewById(R.id.tv_item).performClick();
        Activity noSn = App.follow(choose);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        App.click(noSn, R.id.btn_submit);
        assertTrue(App.dialogText(), App.dialogText().contains("请输入15位码牌SN"));
        App.clickDialog("确定");
        assertTrue(bindToTheSmallMerchant(choose, "JHM202300000071").contains("操作成功"));
        String twice = bindToTheSmallMerchant(choose, "JHM202300000061");
        assertTrue(twice, twice.contains("已存在"));
        assertTrue(bindToTheSmallMerchant(choose, "JHM202300000072").contains("操作成功"));
        String noneLeft = bindToTheSmallMerchant(choose, "JHM202300000073");
        assertTrue(noneLeft, noneLeft.contains("剩余绑定张数为0"));

        DealsScreens.row(manager, R.id.rv, 0).findViewById(R.id.tv_cloudspeakerBind).performClick();
        Activity voiceBoxes = App.follow(manager);
        assertEquals("已绑定码牌：5张 剩余绑定张数：0张", ((TextView) voiceBoxes.findViewById(R.id.tv_tip)).getText().toString());
        // a code the 小微商户 entry binds lists the merchant's place before its street
        assertEquals("北京市北京市东城区东直门大街1号",
                ((TextView) codeRow(voiceBoxes, "JHM202300000071").findViewById(R.id.tv_address)).getText().toString());
        Activity detail = codes(check);
        assertNotNull(codeRow(detail, "JHM202300000071"));
        assertNull(codeRow(detail, "JHM202300000073"));
    }

    @Test
    public void bindsTheLastCodeAMerchantHasLeftAndNoMore() throws InterruptedException {
        Activity manager = DealsScreens.fromHome("03", "聚合码终端管理");
        Thread.sleep(400);
        App.idle();
        // the third merchant by number has one code left
        View shop = DealsScreens.row(manager, R.id.rv, 2);
        assertEquals("M0000000203", ((TextView) shop.findViewById(R.id.tv_mchtCd)).getText().toString());
        // 码牌绑定 counts the codes that 云音箱绑定 lists
        shop.findViewById(R.id.tv_cloudspeakerBind).performClick();
        Activity voiceBoxes = App.follow(manager);
        assertEquals("已绑定码牌：0张 剩余绑定张数：1张", ((TextView) voiceBoxes.findViewById(R.id.tv_tip)).getText().toString());
        shop.findViewById(R.id.tv_cordBind).performClick();
        Intent toBind = shadowOf(manager).peekNextStartedActivityForResult().intent;
        Activity bind = App.follow(manager);
        assertEquals("已绑定码牌：0张 剩余绑定张数：1张", ((TextView) bind.findViewById(R.id.tv_tip)).getText().toString());
        ((TextView) bind.findViewById(R.id.et_sn)).setText("JHM202300000062");
        App.click(bind, R.id.tv_city);
        MerchantSettleScreens.pickPath(bind, R.id.rv, 0, 0, 0);
        ((EditText) bind.findViewById(R.id.et_detailaddress)).setText("文三路77号");
        App.click(bind, R.id.btn_submit);
        App.clickDialog("确定");
        App.clickDialog("确定");
        shadowOf(manager).receiveResult(toBind, Activity.RESULT_OK, null);
        App.idle();

        // none left: the merchant's 码牌绑定 tells so instead of opening the form
        DealsScreens.row(manager, R.id.rv, 2).findViewById(R.id.tv_cordBind).performClick();
        App.idle();
        assertTrue(App.dialogText(), App.dialogText().contains("剩余绑定张数为0"));
        App.clickDialog("确定");

        // nor does a bind from 聚合码牌绑定 pass
        Activity check = DealsScreens.fromHome("03", "聚合码牌绑定");
        ((EditText) check.findViewById(R.id.et_account)).setText("13900000204");
        ((EditText) check.findViewById(R.id.et_idcard)).setText("110101198804040204");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        App.click(check, R.id.btn_submit);
        Activity choose = App.follow(check);
        DealsScreens.row(choose, R.id.rv, 0).findViewById(R.id.tv_item).performClick();
        Activity again = App.follow(choose);
        ((TextView) again.findViewById(R.id.et_sn)).setText("JHM202300000063");
        ((EditText) again.findViewById(R.id.et_merchantname)).setText("街角书店");
        ((TextView) again.findViewById(R.id.tv_city)).setText("北京市,北京市,西城区");
        ((EditText) again.findViewById(R.id.et_detailaddress)).setText("西单北大街3号");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        App.click(again, R.id.btn_submit);
        App.clickDialog("确定");
        assertTrue(App.dialogText(), App.dialogText().contains("剩余绑定张数为0"));

        // 查看 lists the code bound, not the one refused
        Activity detail = codes(check);
        assertNotNull(codeRow(detail, "JHM202300000062"));
        assertNull(codeRow(detail, "JHM202300000063"));

        // 云音箱绑定 lists the card at its picked place and street
        DealsScreens.row(manager, R.id.rv, 2).findViewById(R.id.tv_cloudspeakerBind).performClick();
        View card = DealsScreens.row(App.follow(manager), R.id.rv, 0);
        assertEquals("浙江省杭州市西湖区文三路77号", ((TextView) card.findViewById(R.id.tv_address)).getText().toString());
    }
}
