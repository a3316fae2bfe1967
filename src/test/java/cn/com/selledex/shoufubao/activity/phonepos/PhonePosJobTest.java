/*
 * These Robolectric tests drive the phone POS flow from activation through an amount and a card
 * tap to the result screen. Each started screen is taken with App.follow. Where the payment
 * answers off the main thread, next() polls first. The larger amount adds a polled password popup
 * and a signature screen, whose result the test hands back to the tap screen itself. A wrong check
 * code must leave an error dialog and start no screen.
 */
package cn.com.selledex.shoufubao.activity.phonepos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.testing.App;

import com.galsara.sdk.activity.HandSignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/**
 * 手机POS (home menu of a member): the phone is activated with its codes, takes an amount and is
 * paid by a tapped card on the payment SDK's card-reader stand-in; above the free amount the card's
 * password and the holder's signature come first.
 */
@RunWith(RobolectricTestRunner.class)
public class PhonePosJobTest {

    static {
        // Runs once, when the class loads, before any test.
        App.server();
    }

    /** Runs the main looper until the activity has started a screen (the SDK answers on its own threads). */
    private static Intent next(Activity from) throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep each, so about five seconds of sleep plus
        // idling, before giving up.
        for (int i = 0; i < 250; i++) {
            App.idle();
            // peekNextStartedActivity leaves the intent queued, so the caller can still follow it
            // afterwards.
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        // The message names the screen that waited, so a timeout shows which step stalled.
        throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
    }

    @Test
    public void activatedPhoneTakesACardPayment() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("17");
        PhonePosActivity activation = (PhonePosActivity) TerminalOpeningHome.menu(home, "手机POS");
        // both codes by their scan buttons
        MerchantSettleScreens.scan(activation, R.id.iv_activecode_scan, "PP0000000001");
        // Both codes arrive through the scan buttons here; the second test types them instead.
        MerchantSettleScreens.scan(activation, R.id.iv_code_scan, "123456");
        App.click(activation, R.id.btn_active);
        // Activation goes ahead only once its dialog is confirmed.
        App.clickDialog("确定");
        PhonePosTransMoneyActivity amount = (PhonePosTransMoneyActivity) App.follow(activation);

        ((EditText) amount.findViewById(R.id.et_money)).setText("12.50");
        App.click(amount, R.id.btn_next);
        // The amount screen must have started its next screen before NFC is switched on and that
        // screen is followed.
        next(amount);
        // Both the NFC system feature and an enabled default adapter are set, so the tap screen
        // sees a phone with working NFC.
        shadowOf(SfbApplication.getAppContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(SfbApplication.getAppContext())).setEnabled(true);
        PhonePosNfcTipActivity tap = (PhonePosNfcTipActivity) App.follow(amount);

        // A tag dispatched to the tap screen's adapter acts as the card touching the phone.
        shadowOf(NfcAdapter.getDefaultAdapter(tap)).dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());
        next(tap);
        PhonePosTransResultActivity result = (PhonePosTransResultActivity) App.follow(tap);
        assertEquals("交易成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        // The amount typed as "12.50" reads back with the yuan sign, "￥12.50".
        assertEquals("￥12.50", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void paymentAboveTheFreeAmountTakesThePasswordAndASignature() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("17");
        PhonePosActivity activation = (PhonePosActivity) TerminalOpeningHome.menu(home, "手机POS");
        ((EditText) activation.findViewById(R.id.et_activecode)).setText("PP0000000002");
        ((EditText) activation.findViewById(R.id.et_code)).setText("654321");
        App.click(activation, R.id.btn_active);
        App.clickDialog("确定");
        PhonePosTransMoneyActivity amount = (PhonePosTransMoneyActivity) App.follow(activation);

        ((EditText) amount.findViewById(R.id.et_money)).setText("1500.00");
        App.click(amount, R.id.btn_next);
        next(amount);
        shadowOf(SfbApplication.getAppContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(SfbApplication.getAppContext())).setEnabled(true);
        PhonePosNfcTipActivity tap = (PhonePosNfcTipActivity) App.follow(amount);
        shadowOf(NfcAdapter.getDefaultAdapter(tap)).dispatchTagDiscovered(ShadowNfcAdapter.createMockTag());

        // over the free amount: the card's password, then the holder's signature
        View password = null;
        // Uses the same 250 by 20 ms budget as next() and stops at the first popup that has a
        // content view.
        for (int i = 0; i < 250 && password == null; i++) {
            App.idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            password = popup == null ? null : popup.getContentView();
            Thread.sleep(20);
        }
        // The popup shows the card number masked, only its first five and last four digits in
        // clear.
        assertEquals("62220*******0001", ((TextView) password.findViewById(R.id.tv_cardNo)).getText().toString());
        ((EditText) password.findViewById(R.id.et_pwd)).setText("123456");
        password.findViewById(R.id.tv_confirm).performClick();
        HandSignActivity sign = (HandSignActivity) App.follow(tap);
        // The signature screen's views have no ids here, so they are reached by position: the
        // page's first child takes the strokes, and its second child holds the confirm button at
        // index 1.
        ViewGroup page = (ViewGroup) ((ViewGroup) sign.findViewById(android.R.id.content)).getChildAt(0);
        View confirm = ((ViewGroup) page.getChildAt(1)).getChildAt(1);
        // Confirming with nothing drawn must only raise the toast asking for a signature.
        confirm.performClick();
        assertEquals("为了安全校验，请您签名后提交！", ShadowToast.getTextOfLatestToast());
        long now = SystemClock.uptimeMillis();
        // A down at (5,5) followed by a move to (60,40) draws one stroke, enough for the second
        // confirm to pass.
        page.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        page.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        confirm.performClick();
        // The signature screen's recorded result code and intent are delivered to the tap screen
        // here, which then carries on with the payment.
        shadowOf(tap).receiveResult(new Intent(tap, HandSignActivity.class), shadowOf(sign).getResultCode(),
                shadowOf(sign).getResultIntent());

        next(tap);
        PhonePosTransResultActivity result = (PhonePosTransResultActivity) App.follow(tap);
        assertEquals("交易成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("￥1500.00", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void wrongCheckCodeActivatesNothing() throws Exception {
        // App.start opens the activation screen directly, without going through home.
        PhonePosActivity activation = App.start("17", PhonePosActivity.class);
        ((EditText) activation.findViewById(R.id.et_activecode)).setText("PP0000000002");
        ((EditText) activation.findViewById(R.id.et_code)).setText("000000");
        App.click(activation, R.id.btn_active);
        assertTrue(App.dialogText(), App.dialogText().startsWith("激活码或校验码不正确"));
        // getNextStartedActivity returning null shows the failed activation opened no screen.
        assertNull(shadowOf(activation).getNextStartedActivity());
    }
}
