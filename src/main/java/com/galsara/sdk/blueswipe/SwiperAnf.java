/*
 * Adapts a Bluetooth card reader driven through CAFSwiperController to the AbsSwiper contract.
 * Calls into the controller for scan, connect, pay, card-number and device info either return at
 * once or run on a separate thread. Results arrive later through the single controllerListener,
 * which updates inherited shared state (deviceList, terminalSn, ksn, the connected flag). It then
 * forwards each event to whichever scan, connect or swiper listener the most recent call stored.
 * The controller field stays null until initController runs, so every other operation depends on
 * it having been called first. Some callbacks are posted to the Android main thread and others
 * call listeners directly on the reporting thread.
 */
package com.galsara.sdk.blueswipe;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;
import com.zenrebex.anf01.lib.inter.AFSwiperControllerListener;
import com.zenrebex.anf01.lib.inter.CAFSwiperController;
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

public class SwiperAnf extends AbsSwiper {
    private String swiperName;
    private CAFSwiperController controller;
    /**
     * Holds the pending stop-scan timer so that a new scan can cancel the previous one.
     */
    private Disposable scanTimer;

    /**
     * Default name filter, kept for any swiper other than G30 and Anf01.
     */
    private String[] deviceNamePrefixes = new String[] { "AF60", "G30", "AF" };

    /**
     * Narrows the name prefixes per swiper; Anf01 also clears the inherited enabled flag.
     */
    public SwiperAnf(Swiper swiper) {
        swiperName = swiper.getName();

        switch (swiper) {
            case G30:
                deviceNamePrefixes = new String[] { "AF60", "G30" };
                break;
            case Anf01:
                deviceNamePrefixes = new String[] { "AF" };
                enabled = false;
                break;
            default:
                break;
        }
    }

    /**
     * The only listener registered with the controller; every asynchronous result of this class
     * passes through it.
     */
    private final AFSwiperControllerListener controllerListener = new AFSwiperControllerListener() {

        @Override
        public void onTimeout() {
            Logger.e("@swiper anf::::::onTimeout...." + Thread.currentThread().getName());
        }

        @Override
        public void onReturnCardNum(final String cardNumber) {
            Logger.e("@swiper anf::::::onReturnCardNum...." + Thread.currentThread().getName());
            if (swiperListener != null) {
                // The emitted string is ignored; the Flowable only moves the listener call onto
                // the main thread.
                Flowable.just("刷卡成功").observeOn(
                        AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                swiperListener.onCardNumber(cardNumber);

                            }
                        });
            }
        }

        @Override
        public void onReturnCardInfo(final String s1, final String s2, final String s3) {
            Logger.e("@swiper anf::::::onReturnCardInfo...." + Thread.currentThread().getName());
            if (swiperListener != null) {
                Flowable.just("刷卡成功").observeOn(
                        AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // Arguments are passed reordered: the second value first, then the
                                // first, then the third.
                                swiperListener.onSuccess(s2, s1, s3);
                            }
                        });
            }
        }

        @Override
        public void onReturnDeviceInfo(Map<String, String> map) {
            Logger.e("@swiper anf::::::onReturnDeviceInfo...." + Thread.currentThread().getName());
            // Only TERMINALSN and KSN are read; other keys are ignored, and a missing key leaves
            // the earlier value in place.
            for (String key : map.keySet()) {
                String value = map.get(key);
                if ("TERMINALSN".equals(key)) {
                    terminalSn = value;
                }
                if ("KSN".equals(key)) {
                    ksn = value;
                }
            }

            if (connectListener != null) {
                // The device-info reply is reported as success only if the connected flag is
                // already set; otherwise the connect listener gets onConnectFailed.
                if (isConnected()) {
                    connectListener.onDeviceInfo();
                } else {
                    connectListener.onConnectFailed();
                }

            }
        }

        @Override
        public void onDeviceScanning() {

        }

        @Override
        public void onDeviceScanStopped() {
            Logger.e("@swiper anf::::::onDeviceScanStopped....1" + Thread.currentThread().getName());
            if (scanListener != null) {
                // Failure is reported only for a refreshed but empty list; if no refresh has
                // happened yet, nothing is reported.
                if (deviceList != null && deviceList.size() == 0) {
                    Logger.e("@swiper anf::::::onDeviceScanStopped....2" + Thread.currentThread().getName());
                    scanListener.onScanFailed();
                }
            }
        }

        @Override
        public void onDeviceListRefresh(List<AFBleDevice> devList) {
            Logger.e("@swiper anf::::::onDeviceListRefresh...." + Thread.currentThread().getName());

            // Each refresh replaces the list, so it holds only the latest refresh's matches.
            deviceList = new ArrayList<>();

            if (devList != null) {
                for (AFBleDevice entry : devList) {
                    for (String prefix : deviceNamePrefixes) {
                        // With G30 prefixes, "G30-1" matches "G30" while "AF01" matches neither
                        // and is dropped; with the default set, "AF60x" matches both "AF60" and
                        // "AF", but is added once.
                        if (StringUtils.isNotEmpty(new String[] { entry.getDeviceName(), entry.getAddress() })
                                && entry.getDeviceName().startsWith(prefix)) {
                            BlueDevice blueDevice = new BlueDevice(entry.getDeviceName(), entry.getAddress());
                            deviceList.add(blueDevice);
                            // one entry per device, even if several prefixes match
                            break;
                        }
                    }
                }
            }
            // Called on each refresh, even when no device matched.
            if (scanListener != null) {
                //扫描结束返回结果
                scanListener.onScanOver(deviceList);
            }
        }

        @Override
        public void onDeviceConnected() {
            Logger.e("@swiper anf::::::onDeviceConnected...." + Thread.currentThread().getName());
            // The flag is set before notifying, so the listener already sees isConnected() as
            // true.
            setConnected(true);
            if (connectListener != null) {
                connectListener.onConnected();
            }
        }

        @Override
        public void onDeviceConnectedFailed() {
            Logger.e("@swiper anf::::::onDeviceConnectedFailed...." + Thread.currentThread().getName());
            setConnected(false);
            if (connectListener != null) {
                connectListener.onConnectFailed();
            }
        }

        @Override
        public void onDeviceDisconnected() {
            Logger.e("@swiper anf::::::onDeviceDisconnected...." + Thread.currentThread().getName());
            setConnected(false);
            // A disconnect ends the swipe session through onFinish, called directly on the
            // reporting thread, not through the connect listener.
            if (swiperListener != null) {
                swiperListener.onFinish();
            }
        }

        @Override
        public void onWaitingForCardSwipe() {

        }

        @Override
        public void onPressCancleKey() {
            Logger.e("@swiper anf::::::onPressCancleKey...." + Thread.currentThread().getName());
            if (swiperListener != null) {
                // User cancel is reported as onStart on the main thread; the field is checked
                // again there because it is read again when the posted call runs.
                Flowable.just("用户取消交易").observeOn(
                        AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if (swiperListener != null) {
                                    swiperListener.onStart();
                                }
                            }
                        });
            }
        }

        @Override
        public void onDetectedCard() {

        }

        @Override
        public void onDisplayBalance() {

        }

        @Override
        public void onError(final int errorCode) {
            Logger.e("@swiper anf::::::onError...." + Thread.currentThread().getName());
            if (swiperListener != null) {
                Flowable.just("错误").observeOn(
                        AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // The code is sent as text with a mapped message; for example,
                                // 2003 gives "2003" with the Bluetooth-off message.
                                swiperListener.onInfo(String.valueOf(errorCode), getErrorMessage(errorCode));
                            }
                        });
            }
        }

        @Override
        public void onNeedInsertICCard() {
            Logger.e("@swiper anf::::::onNeedInsertICCard...." + Thread.currentThread().getName());
            if (swiperListener != null) {
                // Unlike most callbacks here, this one is not posted to the main thread and uses
                // the fixed code "-0011".
                swiperListener.onInfo("-0011", "请您插入IC卡！");
            }
        }

        @Override
        public void onWaitingForDevice() {
            Logger.e("@swiper anf:::::onWaitingForDevice...." + Thread.currentThread().getName());
        }
    };

    @Override
    public long getTimeout() {
        // One value serves pay, card read and connect; readCardNumber narrows it to int.
        return 30;
    }

    @Override
    protected void initController() {
        controller = CAFSwiperController.getInstance(Utils.getContext());
        controller.setM_swiperControllerListener(controllerListener);
    }

    @Override
    public void pay(final String orderId, final String merchantId, final String amount,
                    SwiperListener swiperListener) {
        this.swiperListener = swiperListener;

        // Converted before the thread starts, so the thread captures only final locals.
        final String yuanAmount = MoneyEncoder.transferToYuan(amount);
        // startSwiper runs on a fresh thread so pay returns at once; the outcome comes back
        // through controllerListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                controller.startSwiper(orderId, merchantId, yuanAmount,
                        2,
                        getTimeout(), false);
            }
        }).start();
    }

    @Override
    public void readCardNumber(SwiperListener swiperListener) {
        this.swiperListener = swiperListener;
        // Unlike pay, this runs on the caller's thread.
        controller.getCardNumber((int) getTimeout());
    }

    @Override
    public void cancelSwiper() {
        Logger.e("@swiper anf:::cancelSwiper...." + Thread.currentThread().getName());
        // Cancels, then immediately reports onStart on the caller's thread, the same signal the
        // cancel-key callback sends.
        controller.cancleTrans();
        if(swiperListener!=null){
            swiperListener.onStart();
        }
    }

    @Override
    public void getDeviceInfo() {
        // Because of observeOn, controller.getDeviceInfo runs on the main thread; the reply
        // arrives in onReturnDeviceInfo.
        Flowable.just("开始获取设备信息").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Logger.e("@swiper:" + s);
                        controller.getDeviceInfo();
                    }
                });
    }

    @Override
    public boolean disconnect() {
        // Stops any running scan before dropping the link; the result is true regardless of
        // outcome.
        controller.stopScan();

        controller.disconnectDevice();
        return true;
    }

    @Override
    public boolean connect(BlueDevice blueDevice, BlueConnectListener connectListener) {
        this.connectListener = connectListener;
        // The return value is always false; the real outcome arrives in onDeviceConnected or
        // onDeviceConnectedFailed.
        controller.connectDevice(blueDevice.getAddress(), getTimeout());
        return false;
    }

    @Override
    public void scan(BlueScanListener scanListener) {
        this.scanListener = scanListener;
        //开启扫描
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Null is passed as the first argument, and the scan length comes from the
                // inherited getScanTime.
                controller.startScan(null, getScanTime());
            }
        }).start();

        // Disposing the earlier timer keeps it from cutting a new scan short. With a 10-second
        // scan time, scanning at 0s and again at 5s would otherwise stop the second scan at 10s
        // instead of 15s.
        if (scanTimer != null) {
            scanTimer.dispose();
        }
        scanTimer = Flowable.timer(getScanTime(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //停止扫描
                        controller.stopScan();
                    }
                });
    }

    @Override
    public void stopScan() {
        // Leaves scanTimer pending, so the timed stopScan still runs later.
        controller.stopScan();
    }

    /**
     * 1001 and 10001 share one message. 1006 and 1009 keep the initial IC-card prompt because they
     * break without assigning. Any unlisted code gets the generic retry message.
     */
    private String getErrorMessage(int errorCode) {
        String errorMessage = "请刷IC卡";
        switch (errorCode) {
            case 1001:
            case 10001:
                errorMessage = "一般错误";
                break;
            case 1002:
                errorMessage = "读卡号错误";
                break;
            case 1003:
                errorMessage = "读磁道1错误";
                break;
            case 1004:
                errorMessage = "读磁道2错误";
                break;
            case 1005:
                errorMessage = "读磁道3错误";
                break;
            case 1006:
            case 1009:
                break;
            case 1007:
                errorMessage = "设备正在通信中";
                break;
            case 1008:
                errorMessage = "卡操作错误";
                break;
            case 2000:
                errorMessage = "交易拒绝";
                break;
            case 2001:
                errorMessage = "服务不允许";
                break;
            case 2002:
                errorMessage = "交易异常";
                break;
            case 2003:
                errorMessage = "蓝牙没有打开";
                break;
            case 2004:
                errorMessage = "交易终止";
                break;
            case 2005:
                errorMessage = "POS设备连接失败";
                break;
            case 2006:
                errorMessage = "连接超时";
                break;
            default:
                errorMessage = "刷卡错误，请您重新刷卡！";
                break;
        }

        return errorMessage;
    }
}
