/*
 * Wraps an external Bluetooth card-reader controller behind the AbsSwiper contract, choosing
 * device name prefixes and a P8 flag from the Swiper enum. Requests go to the shared
 * CDCSwiperController obtained in initController. Every reply comes back through the single
 * controllerListener, which writes it into base-class state (devices, terminalSn, ksn, the
 * connected flag) and forwards it to the scan, connect or transaction listener set by the latest
 * request. Scanning runs on a new thread, and a separate timer ends it. A device-info reply after
 * getDeviceInfo decides between onDeviceInfo and onConnectFailed.
 */
package com.galsara.sdk.blueswipe;

import com.dynamicode.p27.lib.bluetooth4.DcBleDevice;
import com.dynamicode.p27.lib.inter.CDCSwiperController;
import com.dynamicode.p27.lib.inter.DCSwiperControllerListener;
import com.orhanobut.logger.Logger;
import com.galsara.sdk.Utils;
import com.galsara.sdk.bean.BlueDevice;
import com.galsara.sdk.bean.Swiper;
import com.galsara.sdk.blueswipe.base.AbsSwiper;
import com.galsara.sdk.blueswipe.base.BlueConnectListener;
import com.galsara.sdk.blueswipe.base.BlueScanListener;
import com.galsara.sdk.blueswipe.base.SwiperListener;
import com.galsara.sdk.utils.MoneyEncoder;
import com.galsara.sdk.utils.StringUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * DC 刷卡器
 * 连接蓝牙的返回结果：DCSwiperControllerListener回调方法onDeviceConnected（）
 */
public class SwiperDc extends AbsSwiper {
    private CDCSwiperController controller;

    /**
     * A scanned device is listed only if its name starts with one of these prefixes. The array
     * stays empty when the constructor has no case for the Swiper value, and then no device ever
     * matches.
     */
    private String[] deviceNamePrefixes = new String[0];

    /**
     * Chooses the startSwiper overload that takes the extra string argument in startTrans.
     */
    private boolean isP8 = false;

    private String swiperName;

    /**
     * Pending end-of-scan timer. It is disposed before a new one is set, so repeated startScan
     * calls leave only the latest timer running.
     */
    private Disposable scanTimer;

    public SwiperDc(Swiper swiper) {
        this.swiperName = swiper.getName();
        Logger.e("DC的name" + swiperName);
        // isP8Series is a base-class field set alongside the local isP8 flag. Any other Swiper
        // value leaves the prefixes empty and isP8 false.
        switch (swiper) {
            case P27:
                deviceNamePrefixes = new String[]{"P27", "YJ"};
                isP8Series = false;
                break;
            case P8:
                isP8 = true;

                deviceNamePrefixes = new String[]{"P84","WM31"};
                isP8Series = true;
                break;
        }
    }

    @Override
    public long getSwipeTimeout() {
        // connectDevice casts this 20 to int and passes it as the controller's connect timeout.
        return 20;
    }

    @Override
    protected void initController() {
        // Every callback below arrives only after this registration, and the other methods
        // dereference controller, so initController has to run before any of them.
        controller = CDCSwiperController.getInstance(Utils.getContext());
        controller.setM_swiperControllerListener(controllerListener);
    }

    @Override
    public void startTrans(final String transSn, final String transKey, String amount, SwiperListener swiperListener) {
        // Replaces the transaction listener, so later card, error, cancel and disconnect callbacks
        // reach this one.
        transListener = swiperListener;
        final String yuanAmount = MoneyEncoder.transferToYuan(amount);
        final int timeout = 30;
        // startSwiper is issued from a fresh thread so the call runs off the caller's thread. Its
        // results arrive through controllerListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isP8){
                    controller.startSwiper(transSn, transKey, yuanAmount, 2, timeout, "P84",false);
                }else {
                    controller.startSwiper(transSn, transKey, yuanAmount, 2, timeout, false);
                }

            }
        }).start();

    }

    @Override
    public void cancelSwiper() {
        Logger.e("@swiperP27::cancelSwiper....");
        // onCancel is sent here directly, without waiting for any device callback.
        controller.cancleTrans();
        if (transListener != null){
            transListener.onCancel();
        }
    }

    @Override
    public void getCardNumber(com.galsara.sdk.blueswipe.base.SwiperListener listener) {
        this.transListener = listener;
        // The card number comes back later in onReturnCardNum.
        controller.getCardNumber(10);
    }

    @Override
    public void getDeviceInfo() {
        // The single item is emitted on an io thread but observed on the main thread, so
        // controller.getDeviceInfo() runs on the Android main thread. The reply arrives in
        // onReturnDeviceInfo.
        Flowable.just("开始获取设备信息").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Logger.e("@swiper:" + s);
                controller.getDeviceInfo();
            }
        });
    }

    @Override
    public boolean stopSwiper() {
        // Stops any scan and drops the connection. The method returns false in every case.
        controller.stopScan();
        controller.disconnectDevice();
        return false;
    }

    @Override
    public boolean connectDevice(BlueDevice device, BlueConnectListener listener) {
        this.connectListener = listener;
        // The result arrives later through onDeviceConnected or onDeviceConnectedFailed, and this
        // method returns false regardless.
        controller.connectDevice(device.getAddress(), (int) getSwipeTimeout());
        return false;
    }

    @Override
    public long getScanTimeout() {
        return 5;
    }

    @Override
    public void startScan(BlueScanListener listener) {
        this.scanListener = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The 15 passed here exceeds the 5 from getScanTimeout. The timer below calls
                // stopScan after 5 seconds whatever this value allows.
                controller.startScan(null, 15L);
            }
        }).start();
        if (scanTimer != null) {
            scanTimer.dispose();
        }
        // After getScanTimeout() seconds (5), on the main thread, the timer stops scanning. It
        // reports onScanFailed only if the latest refresh produced an empty list. A null list
        // sends nothing.
        scanTimer = Flowable.timer(getScanTimeout(), TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                controller.stopScan();
                if (scanListener != null && devices != null && devices.size() == 0)
                    scanListener.onScanFailed();
            }
        });
    }

    @Override
    public void stopScan() {
        controller.stopScan();
    }

    DCSwiperControllerListener controllerListener = new DCSwiperControllerListener() {

        @Override
        public void onDeviceScanning() {
            Logger.e("@swiperP27::onDeviceScanning....搜索设备中……");
        }

        @Override
        public void onDeviceScanStopped() {

        }

        @Override
        public void onDeviceListRefresh(List<DcBleDevice> deviceList) {
            Logger.e("@swiperP27::onDeviceListRefresh....");
            // Each refresh replaces the shared list rather than appending to it, so devices holds
            // only the matches from the latest refresh. When deviceList is null the new list stays
            // empty and no onScanOver is sent.
            devices = new ArrayList<BlueDevice>();
            if (deviceList != null) {
                for (DcBleDevice dcBleDevice : deviceList) {

                    for (String deviceNamePrefix : deviceNamePrefixes) {
                        Logger.e("@swiperP27::onDeviceListRefresh...." + "11111" + dcBleDevice.getDeviceName());
                        // A device is kept when StringUtils.isNotEmpty accepts both its name and
                        // its address and the name starts with the current prefix.
                        if (StringUtils.isNotEmpty(new String[]{dcBleDevice.getDeviceName(),dcBleDevice.getAddress()})
                                && dcBleDevice.getDeviceName().startsWith(deviceNamePrefix)) {
                            devices.add(new BlueDevice(dcBleDevice.getDeviceName(), dcBleDevice.getAddress()));
                        }
                    }
                }
                if (scanListener != null)
                    scanListener.onScanOver(devices);
            }

        }

        @Override
        public void onDeviceConnected() {
            Logger.e("@swiperP27::onDeviceConnected....");
            // The connected flag is set before notifying, so it already holds when onConnected
            // runs.
            setConnected(true);
            if (connectListener != null) {
                connectListener.onConnected();
            }
        }

        @Override
        public void onDeviceConnectedFailed() {
            Logger.e("@swiperP27::onDeviceConnectedFailed....");
            setConnected(false);
            if (connectListener != null) {
                connectListener.onConnectFailed();
            }
        }

        @Override
        public void onDeviceDisconnected() {
            Logger.e("@swiperP27::onDeviceDisconnected....");
            setConnected(false);
            // Disconnects go to the transaction listener, not the connect listener.
            if (transListener != null) {
                transListener.onDisconnected();
            }
        }

        @Override
        public void onWaitingForDevice() {
            Logger.e("@swiperP27::onWaitingForDevice....");
        }

        @Override
        public void onReturnDeviceInfo(Map<String, String> deviceInfo) {
            Logger.e("@swiperP27::onReturnDeviceInfo....");
            for (String key :
                    deviceInfo.keySet()) {
                String value = deviceInfo.get(key);
                Logger.e("@swiper:" + "onGetDeviceInfo=====" + key + ":" + value);
                // Only the TERMINALSN and KSN keys are stored, and other keys are only logged. A
                // key absent from this reply leaves the earlier value in place.
                if ("TERMINALSN".equals(key)) {
                    terminalSn = value;
                }
                if ("KSN".equals(key)) {
                    ksn = value;
                }
            }
            // The base class's hasDeviceInfo decides the outcome. When it returns false, the
            // connect listener receives onConnectFailed instead of onDeviceInfo.
            if (connectListener != null) {
                //验证机具信息是否存在
                if (hasDeviceInfo()) {
                    connectListener.onDeviceInfo();
                } else {
                    connectListener.onConnectFailed();
                }
            }
        }

        @Override
        public void onWaitingForCardSwipe() {
            Logger.e("@swiperP27::onWaitingForCardSwipe....");
        }

        @Override
        public void onTimeout() {
            Logger.e("@swiperP27::onTimeout....");
            if (transListener != null) {
                // A controller timeout reaches the transaction listener as error -0001.
                transListener.onError("-0001", "连接超时，请重试");
            }
        }

        @Override
        public void onError(final int errorCode) {
            Logger.e("@swiperP27::onError...." + Thread.currentThread().getName());
            if (transListener != null) {
                // observeOn moves error delivery to the Android main thread. errorCode is sent as
                // its decimal string, together with the text from getErrorMessage.
                Flowable.just("错误")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                transListener.onError(String.valueOf(errorCode), getErrorMessage(errorCode));
                            }
                        });

            }
        }

        @Override
        public void onReturnCardInfo(String cardType, String encTrackInfo, String cardInfo) {
            Logger.e("@swiperP27::onReturnCardInfo...." + cardType);
            if (transListener != null) {
                // Forwards the encrypted track data and the card type, with an empty string as the
                // third argument.
                transListener.onCardInfo(encTrackInfo, cardType, "");
            }
        }

        @Override
        public void onNeedInsertICCard() {
            Logger.e("@swiperP27::onNeedInsertICCard....");
            if (transListener != null) {
                // An IC-card prompt is reported as transaction error -0011 rather than as a
                // separate event.
                transListener.onError("-0011", "请您插入IC卡！");
            }
        }

        @Override
        public void onDetectedCard() {
            Logger.e("@swiperP27::onDetectedCard....检测到银行卡");
        }

        @Override
        public void onReturnCardNum(String cardNumber) {
            Logger.e("@swiperP27::onReturnCardNum....");
            if (transListener != null) {
                transListener.onCardNumber(cardNumber);
            }
        }

        @Override
        public void onPressCancleKey() {
            Logger.e("@swiperP27::onPressCancleKey....");
            if (transListener != null) {
                transListener.onCancel();
            }
        }
    };

    /**
     * Maps controller error codes to user text. For example, 2003 gives the Bluetooth-not-open
     * text. Codes 1006 and 1009 keep the initial message, and a code with no case, such as 9999,
     * yields an empty string.
     */
    private String getErrorMessage(int errorCode) {
        String message = "请刷IC卡";
        switch (errorCode) {
            case 1002:
                message = "读卡号错误";
                break;

            case 1003:
                message = "读磁道1错误";
                break;

            case 1004:
                message = "读磁道2错误";
                break;

            case 1005:
                message = "读磁道3错误";
                break;

            case 1006:
                break;

            case 1007:
                message = "设备正在通信中";
                break;
            case 1009:
                break;

            case 1008:
                message = "卡操作错误";
                break;

            case 2000:
                message = "交易拒绝";
                break;

            case 2001:
                message = "服务不允许";
                break;

            case 2002:
                message = "交易异常";
                break;

            case 2003:
                message = "蓝牙没有打开";
                break;

            case 2004:
                message = "交易终止";
                break;

            case 2005:
                message = "POS设备连接失败";
                break;

            case 2006:
                message = "连接超时";
                break;

            case 10001:
                message = "一般错误";
                break;

            default:
                message = "";
                break;
        }
        return message;
    }
}
