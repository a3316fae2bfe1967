package com.galsara.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.galsara.sdk.bean.PayMode;
import com.galsara.sdk.excute.*;
import com.galsara.sdk.excute.respose.Key;
import com.galsara.sdk.phonePos.IposYSBConsumeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.ArrayList;
import java.util.List;

import standin.server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchSdkTest {
    static { TestServer.start(); }

    List<String> log = new ArrayList<>();

    ExcuteListener listener() {
        return new ExcuteListener() {
            public void onNext(TAG tag, Key key) { log.add("next " + tag + " " + key); }
            public void onError(TAG tag, String msg, String code) { log.add("error " + tag + " " + code + " " + msg); }
            public void onError(Throwable e) { log.add("throw " + e); }
        };
    }

    void await(int n) throws Exception {
        for (int i = 0; i < 100 && log.size() < n; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
    }

    @Test
    public void pipeline() throws Exception {
        PaySDK.getInstance().init(RuntimeEnvironment.getApplication());
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PaySDK.ysbnet(SdkYSBPhonePosPay.class).phoneNo("13800000017").money("12.50").payType(PayMode.PayYSBPhonePOSJXT0).excute(a, listener());
        await(1);
        System.out.println(log);
        PaySDK.getInstance().ConsumePosYSB(ShadowNfcAdapter.createMockTag(), a, "100000", "20240101120000", "12.50", "1", "", new IposYSBConsumeListener() {
            public void consumeYSBSuccess(String cardInfo, String cardNum) { log.add("card " + cardNum + " " + cardInfo); }
            public void consumeYSBError(String c, String m) { log.add("carderr " + c + m); }
        });
        System.out.println(log);
        new SdkYSBPaySignature().mobileNo("13800000017").payType(PayMode.PayYSBPhonePOSJXT0).signPic(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)).excute(a, listener());
        await(3);
        PaySDK.ysbnet(SdkYSBPhonePosMobilePay.class).mobileNo("13800000017").cardIdx("1").cardPassword("123456").cardInfo("{}").payType(PayMode.PayYSBPhonePOSJXT0).excute(a, listener());
        await(4);
        PaySDK.net(SdkUserQuery.class).phone("13800000017").excute(a, listener());
        await(5);
        for (String s : log) System.out.println(s);
    }
}
