package standin.devices;

import com.galsara.sdk.bean.BlueDevice;
import com.galsara.sdk.bean.Swiper;
import com.galsara.sdk.blueswipe.base.AbsSwiper;
import com.galsara.sdk.blueswipe.base.BlueConnectListener;
import com.galsara.sdk.blueswipe.base.BlueScanListener;
import com.galsara.sdk.blueswipe.base.SwiperListener;

import java.util.Collections;

/**
 * Part of the card-reader stand-ins: a Bluetooth reader of the SDK whose vendor library is not
 * here (the SwiperJhl, SwiperK205, SwiperN58, SwiperWP30 and SwiperYH200 stand-ins). A scan finds
 * one reader, "<model>-STANDIN"; it connects with the terminal number and KSN of the test card
 * file, and a swipe or a card-number read gives the test card of {@link TestCard}.
 */
public class StandInSwiper extends AbsSwiper {
    private final String name;
    private final String address;

    public StandInSwiper(Swiper swiper) {
        name = swiper.getName() + "-STANDIN";
        address = String.format("00:11:22:33:%02X:%02X", swiper.ordinal(), swiper.name().length());
    }

    @Override
    protected void initController() {
    }

    @Override
    public void scan(BlueScanListener blueScanListener) {
        super.scan(blueScanListener);
        blueScanListener.onScanOver(Collections.singletonList(new BlueDevice(name, address)));
    }

    @Override
    public void stopScan() {
    }

    @Override
    public boolean connect(BlueDevice blueDevice, BlueConnectListener blueConnectListener) {
        connectListener = blueConnectListener;
        if (!address.equals(blueDevice.getAddress())) {
            blueConnectListener.onConnectFailed();
            return false;
        }
        setConnected(true);
        terminalSn = TestCard.get("terminalSn");
        ksn = TestCard.get("ksn");
        blueConnectListener.onConnected();
        blueConnectListener.onDeviceInfo();
        return true;
    }

    @Override
    public boolean disconnect() {
        setConnected(false);
        return true;
    }

    @Override
    public void getDeviceInfo() {
        if (connectListener != null) {
            if (isConnected()) {
                connectListener.onDeviceInfo();
            } else {
                connectListener.onDeviceInfoFailed();
            }
        }
    }

    @Override
    public void pay(String orderNo, String transNo, String money, SwiperListener listener) {
        swiperListener = listener;
        if (!isConnected()) {
            listener.onError("POS设备连接失败");
            return;
        }
        listener.onStart();
        listener.onSuccess(transNo, TestCard.get("track2"), "00");
    }

    @Override
    public void readCardNumber(SwiperListener listener) {
        if (listener != null) {
            listener.onCardNumber(TestCard.get("pan"));
        }
    }

    @Override
    public void cancelSwiper() {
        if (swiperListener != null) {
            swiperListener.onCancel();
        }
    }
}
