/*
 * Wraps a library SwiperController behind the AbsSwiper contract. Outgoing requests call the
 * controller, and one library SwiperListener instance receives every reply. The listener writes
 * each reply into base-class state (devices, ksn, terminalSn, the connected flag) and relays it to
 * the scan, connect or transaction listener set by the latest request. Several relays hop to the
 * Android main thread through a one-item Flowable. Scan results accumulate across callbacks with
 * de-duplication by address, and device info reaches the connect listener once per connection.
 */
package com.galsara.sdk.blueswipe;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.hengbao.mpos.sdk.app.flm.Impl.SwiperController;
import com.hengbao.mpos.sdk.app.flm.Impl.TransType;
import com.hengbao.mpos.sdk.app.flm.bean.Device;
import com.hengbao.mpos.sdk.app.flm.listener.SwiperListener;
import com.orhanobut.logger.Logger;
import com.galsara.sdk.Utils;
import com.galsara.sdk.bean.BlueDevice;
import com.galsara.sdk.bean.Swiper;
import com.galsara.sdk.blueswipe.base.AbsSwiper;
import com.galsara.sdk.blueswipe.base.BlueConnectListener;
import com.galsara.sdk.blueswipe.base.BlueScanListener;
import com.galsara.sdk.utils.MoneyEncoder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SwiperImpos extends AbsSwiper {
    private SwiperController controller;

    private String[] deviceNamePrefixes = {"imPOS"};

    private String swiperName;

    /**
     * Pending end-of-scan timer. startScan disposes the previous timer before replacing it.
     */
    private Disposable scanTimer;

    public SwiperImpos(Swiper swiper) {
        this.swiperName = swiper.getName();
        switch (swiper) {
            case Impos:
                deviceNamePrefixes = new String[]{"imPOS"};
                break;
        }
    }

    @Override
    public long getSwipeTimeout() {
        return 30;
    }

    @Override
    protected void initController() {
        // Registers swiperListener, the only path by which results return. Methods that guard
        // controller against null do nothing until this has run.
        controller = SwiperController.a(Utils.getContext());
        controller.a(swiperListener);
    }

    @Override
    public void startTrans(final String transSn, final String transKey, final String amount, com.galsara.sdk.blueswipe.base.SwiperListener swiperListener) {
        // The listener is replaced before the request is made, so replies reach the new one.
        transListener = swiperListener;
        final String yuanAmount = MoneyEncoder.transferToYuan(amount);
        final int timeout = 60;

        try {
            // An empty converted amount starts no transaction and sends no callback, and so does a
            // value BigDecimal cannot parse, whose NumberFormatException is caught below. For
            // example, "12.50" becomes the double 12.5, sent with TransType.CONSUME and a timeout
            // of 60.
            if (!TextUtils.isEmpty(yuanAmount)) {


                BigDecimal amountBD = new BigDecimal(yuanAmount);
                final double amountDouble = amountBD.doubleValue();

                // The controller request runs on a new thread, off the caller's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        controller.a(transSn, transKey, amountDouble, TransType.CONSUME, timeout);

                    }
                }).start();
            }

        } catch (NumberFormatException e) {

            e.printStackTrace();
        }


    }

    @Override
    public void getCardNumber(final com.galsara.sdk.blueswipe.base.SwiperListener listener) {
        transListener = listener;
        if (controller != null) {
            // The card number returns through the listener's single-String callback.
            controller.g();

        }
    }

    @Override
    public void cancelSwiper() {
        if (controller != null) {
            // onCancel is sent below whether or not a controller exists. The listener's e() sends
            // another onCancel if the device also reports a cancel.
            controller.d();
        }
        if (transListener != null) {
            transListener.onCancel();
        }
    }

    @Override
    public void getDeviceInfo() {
        // controller.c() runs on the main thread, and the device info returns through the
        // listener's Device callback.
        Flowable.just("开始获取设备信息").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Logger.e("@swiper:" + s);
                controller.c();
            }
        });
    }

    @Override
    public boolean stopSwiper() {
        // Returns true even when controller is null.
        if (controller != null) {
            controller.b();
            controller.a();
        }
        return true;
    }

    @Override
    public boolean connectDevice(BlueDevice device, BlueConnectListener listener) {
        connectListener = listener;
        if (controller != null) {
            // This call uses the BluetoothDevice that the scan callback stored in the BlueDevice.
            // The listener's a() later notifies connectListener on success.
            controller.a(device.getDevice());
        }
        return false;
    }

    @Override
    public void startScan(BlueScanListener listener) {
        this.scanListener = listener;
        if (controller != null) {
            // The 5 passed here is separate from the timer below, which uses the base class's
            // getScanTimeout.
            controller.a(5);
        }
        if (scanTimer != null) {
            scanTimer.dispose();
        }
        // When the timer fires on the main thread, it makes the same controller call as stopScan.
        // It then reports onScanFailed only if nothing has been collected into devices, and a null
        // list sends nothing.
        scanTimer = Flowable.timer(getScanTimeout(), TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                controller.a();
                if (scanListener != null && devices != null && devices.size() == 0)
                    scanListener.onScanFailed();
            }
        });
    }

    @Override
    public void stopScan() {
        controller.a();
    }

    SwiperListener swiperListener = new SwiperListener() {
        // Counts device-info callbacks. It is reset on disconnect, so onDeviceInfo fires at most
        // once per connection.
        int count = 0;

        // Addresses already appended to devices during the current accumulation. A false result
        // from HashSet.add marks a repeat.
        Set<String> foundAddresses = new HashSet<>();

        @Override
        public void a() {
            Logger.e("Impos刷卡器：onDeviceConnected:连接成功 ");
            // The connected flag is set before onConnected runs.
            setConnected(true);
            if (connectListener != null) {
                connectListener.onConnected();
            }
        }

        @Override
        public void b() {
            Logger.e("imPOS刷卡器：onDeviceDisConnected:设备已断开! ");
            setConnected(false);
            // Resetting count lets the next connection's first device info be reported again.
            count = 0;
            if (transListener != null) {
                transListener.onDisconnected();
            }

        }

        @Override
        public void c() {
            Logger.e("imPOS刷卡器：onDeviceScanTimeout:搜索超时! ");
            // A scan timeout goes to the transaction listener as error -0002 on the main thread,
            // not to scanListener.
            Flowable.just("搜索超时")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (transListener != null) {
                                transListener.onError("-0002", "搜索超时");
                            }
                        }
                    });

        }

        @Override
        public void d() {
            Logger.e("imPOS刷卡器：onDeviceConnectTimeout:: 连接超时");

            // A connect timeout is reported on the main thread as transaction error -0001.
            Flowable.just("连接超时")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (transListener != null) {
                                transListener.onError("-0001", "连接超时");
                            }
                        }
                    });

        }

        @Override
        public void a(List devices) {
            Logger.e("imPOS刷卡器：onFindDevices:: " + devices);

            final List<BluetoothDevice> temp = new ArrayList<>();
            // The parameter shadows the outer field, so the accumulated list is reached as
            // SwiperImpos.this.devices. foundAddresses is cleared only while that list is empty,
            // so emptying the list restarts de-duplication.
            if (SwiperImpos.this.devices.isEmpty()) {
                foundAddresses.clear();
            }

            // The cast is unchecked. temp removes duplicates within this callback, and
            // foundAddresses keeps a device found in a later callback from being appended again.
            for (BluetoothDevice device : (List<BluetoothDevice>) devices) {
                // Skips null or unnamed devices and matches "imPOS" anywhere in the name. For
                // example, a first callback with A and B gives [A, B], and a second with B and C
                // appends only C, giving [A, B, C].
                if (device != null && !TextUtils.isEmpty(device.getName()) && device.getName().contains("imPOS")) {
                    if (!temp.contains(device) && foundAddresses.add(device.getAddress())) {
                        temp.add(device);
                        Logger.e("imPOS刷卡器：onFindDevices:: " + device.getName());
                        Logger.e("imPOS刷卡器：onFindDevices:: " + device.getAddress());
                        SwiperImpos.this.devices.add(new BlueDevice(device.getName(), device.getAddress(), device));
                    }
                }

            }


            // After every callback, onScanOver receives the whole accumulated list on the main
            // thread, even when nothing new was added.
            Flowable.just(devices)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List found) throws Exception {
                            if (scanListener != null)
                                scanListener.onScanOver(SwiperImpos.this.devices);
                        }
                    });

        }

        @Override
        public void a(final Device device) {

            Logger.e("K205刷卡器：onGetDeviceInfo: " + device.toString());

            // ksn and terminalSn are overwritten on every device-info callback, including repeats
            // that are not reported.
            ksn = device.d();

            terminalSn = device.c();


            // Incomplete info sends onConnectFailed each time without advancing count, so a later
            // complete reply can still produce onDeviceInfo.
            if (connectListener != null) {
                //验证机具信息是否存在
                if (hasDeviceInfo()) {
                    // 只在第一次拿到设备信息时回调
                    if (++count == 1)
                        connectListener.onDeviceInfo();
                } else {
                    connectListener.onConnectFailed();
                }
            }
        }

        @Override
        public void a(final int errorCode, final String message) {
            // Library errors pass through unchanged, as the decimal code and the message, and are
            // delivered on the main thread.
            Flowable.just(message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (transListener != null) {
                                transListener.onError(String.valueOf(errorCode), message);
                            }
                        }
                    });

        }

        @Override
        public void a(final String cardType, final String ecnSN, final String data) {

            Logger.e("imPOS刷卡器：onGetTrackData");

            // Card data reaches onCardInfo on the main thread, with cardType first, data second
            // and ecnSN third.
            Flowable.just(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (transListener != null) {
                                transListener.onCardInfo(cardType, data, ecnSN);
                            }
                        }
                    });

        }

        @Override
        public void e() {

            Logger.e("imPOS刷卡器：onSwiperCardCancel:: ");

            // A cancel reported by the device is relayed as onCancel on the main thread.
            Flowable.just("用户取消交易")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (transListener != null) {
                                transListener.onCancel();
                            }
                        }
                    });
        }

        @Override
        public void a(String cardNO) {
            // Unlike the error, card-data and cancel relays, this one stays on whichever thread
            // the library calls it from.
            Logger.e("imPOS刷卡器：onBackCardNo");
            if (transListener != null) {
                transListener.onCardNumber(cardNO);
            }
        }
    };

}
