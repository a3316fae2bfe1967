package com.galsara.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galsara.sdk.activity.HandSignActivity;
import com.galsara.sdk.bean.PayMode;
import com.galsara.sdk.excute.ExcuteListener;
import com.galsara.sdk.excute.SdkUserQuery;
import com.galsara.sdk.excute.SdkYSBPaySignature;
import com.galsara.sdk.excute.SdkYSBPhonePosMobilePay;
import com.galsara.sdk.excute.SdkYSBPhonePosPay;
import com.galsara.sdk.excute.TAG;
import com.galsara.sdk.excute.respose.Key;
import com.galsara.sdk.excute.respose.KeyMobilePay;
import com.galsara.sdk.excute.respose.KeyYSBPayPhonePOS;
import com.galsara.sdk.phonePos.IposYSBConsumeListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import standin.server.TestServer;

/**
 * The payment SDK's phone-POS steps as the phone-POS screens call them, against the card-reader
 * stand-in and the server stand-in: order, card read, signature, pay; and its SDK-authorisation
 * gate.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesPaymentSdkTest {
    private static final String PHONE = "13800000017";

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    private final List<Object> answers = new ArrayList<>();
    private Activity activity;

    private final ExcuteListener<Key> listener = new ExcuteListener<Key>() {
        @Override
        public void onNext(TAG tag, Key key) {
            answers.add(key);
        }

        @Override
        public void onError(TAG tag, String msg, String code) {
            answers.add(code + " " + msg);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Object next() throws InterruptedException {
        int count = answers.size();
        for (int i = 0; i < 200 && answers.size() == count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(count);
    }

    @Test
    public void phonePosPaymentReadsTheCardSignsAndPaysTheOrderOnce() throws Exception {
        PaySDK.ysbnet(SdkYSBPhonePosPay.class).phoneNo(PHONE).money("12.50")
                .payType(PayMode.PayYSBPhonePOSJXT0).excute(activity, (ExcuteListener) listener);
        KeyYSBPayPhonePOS order = (KeyYSBPayPhonePOS) next();
        assertEquals("12.50", order.moneyOrderToYuan());

        String[] card = new String[2];
        PaySDK.getInstance().ConsumePosYSB(ShadowNfcAdapter.createMockTag(), activity, "10000",
                "1217120000", "12.50", "1", "", new IposYSBConsumeListener() {
                    @Override
                    public void consumeYSBSuccess(String cardInfo, String cardNum) {
                        card[0] = cardInfo;
                        card[1] = cardNum;
                    }

                    @Override
                    public void consumeYSBError(String errorCode, String erroMsg) {
                        card[1] = errorCode;
                    }
                });
        assertEquals("62220*******0001", card[1]);

        HandSignActivity sign = Robolectric.buildActivity(HandSignActivity.class).setup().get();
        ViewGroup page = (ViewGroup) ((ViewGroup) sign.findViewById(android.R.id.content)).getChildAt(0);
        View pad = page.getChildAt(0);
        View confirm = ((ViewGroup) page.getChildAt(1)).getChildAt(1);
        confirm.performClick();
        assertEquals("为了安全校验，请您签名后提交！", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        confirm.performClick();
        assertEquals(999, shadowOf(sign).getResultCode());
        byte[] png = shadowOf(sign).getResultIntent().getByteArrayExtra("bitmap");
        Bitmap signature = BitmapFactory.decodeByteArray(png, 0, png.length);

        new SdkYSBPaySignature().mobileNo(PHONE).payType(PayMode.PayYSBPhonePOSJXT0).signPic(signature)
                .excute(activity, (ExcuteListener) listener);
        assertTrue(next() instanceof Key);

        PaySDK.ysbnet(SdkYSBPhonePosMobilePay.class).mobileNo(PHONE).cardIdx("1").cardPassword("123456")
                .cardInfo(card[0]).payType(PayMode.PayYSBPhonePOSJXT0).excute(activity, (ExcuteListener) listener);
        KeyMobilePay paid = (KeyMobilePay) next();
        assertEquals(order.orderId(), paid.getOrderId());
        assertEquals("000000001250", paid.getOrderAmt());
        assertFalse(paid.getTransLogNo().isEmpty());

        PaySDK.ysbnet(SdkYSBPhonePosMobilePay.class).mobileNo(PHONE).cardIdx("1").cardPassword("123456")
                .cardInfo(card[0]).payType(PayMode.PayYSBPhonePOSJXT0).excute(activity, (ExcuteListener) listener);
        assertEquals("9999 订单不存在或已支付", next());
    }

    @Test
    public void sdkQueriesAreRefusedUntilTheSdkIsAuthorised() throws Exception {
        PaySDK.net(SdkUserQuery.class).phone(PHONE).excute(activity, (ExcuteListener) listener);
        assertEquals("0001 ERROR:您尚未进行SDK认证！", answers.get(0));
    }
}
