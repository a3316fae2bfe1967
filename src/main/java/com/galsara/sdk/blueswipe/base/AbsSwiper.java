/*
 * Base for card readers: subclasses supply controller setup, cancel, device info and stop-scan,
 * and override whichever of the two naming sets they use. Each entry point forwards to its
 * second-set method, whose default mostly just stores the listener, so a subclass that overrides
 * either name still gets called. Readiness combines the enabled flag, a connection flag that only
 * setConnected changes, and a terminal number and KSN that must both be non-empty.
 */
package com.galsara.sdk.blueswipe.base;

import android.text.TextUtils;

import com.galsara.sdk.bean.BlueDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述信息：刷卡器的父类。SwiperFactory调用startScan、connect、pay、startSwipe、stopSwipe、
 * disconnect、close；各刷卡器实现其中的操作。刷卡器有两套命名：scan/connect/pay/readCardNumber/
 * disconnect/getTimeout/getScanTime，或startScan/connectDevice/startTrans/getCardNumber/stopSwiper/
 * getSwipeTimeout/getScanTimeout，前者默认转到后者。
 */
public abstract class AbsSwiper {
    /**
     * Set by setSwiperListener and used by startSwipe.
     */
    protected SwiperListener swiperListener;
    /**
     * Listener of the running transaction or card read; replaced by each pay, readCardNumber or
     * setSwiperListener call.
     */
    protected SwiperListener transListener;
    protected BlueConnectListener connectListener;
    protected BlueScanListener scanListener;
    protected List<BlueDevice> deviceList;
    /**
     * Starts as an empty list, unlike deviceList, which stays null until a subclass sets it.
     */
    protected List<BlueDevice> devices = new ArrayList<>();
    protected String terminalSn;
    protected String ksn;
    /**
     * 为false的刷卡器不可交易
     */
    protected boolean enabled = true;
    protected boolean isP8Series;
    /**
     * Changes only through setConnected; nothing in this class sets it on connect or disconnect.
     */
    private boolean connected;

    protected abstract void initController();

    public abstract void cancelSwiper();

    public abstract void getDeviceInfo();

    public abstract void stopScan();

    public void init() {
        initController();
    }

    public void startScan(BlueScanListener blueScanListener) {
        scan(blueScanListener);
    }

    public void scan(BlueScanListener blueScanListener) {
        this.scanListener = blueScanListener;
    }

    public boolean connect(BlueDevice blueDevice, BlueConnectListener blueConnectListener) {
        return connectDevice(blueDevice, blueConnectListener);
    }

    public boolean connectDevice(BlueDevice blueDevice, BlueConnectListener blueConnectListener) {
        this.connectListener = blueConnectListener;
        // The default stores the listener and reports failure; a reader that really connects has
        // to override it.
        return false;
    }

    public void pay(String orderNo, String transNo, String money, SwiperListener swiperListener) {
        startTrans(orderNo, transNo, money, swiperListener);
    }

    public void startTrans(String orderNo, String transNo, String money, SwiperListener swiperListener) {
        this.transListener = swiperListener;
    }

    public void readCardNumber(SwiperListener swiperListener) {
        getCardNumber(swiperListener);
    }

    public void getCardNumber(SwiperListener swiperListener) {
        this.transListener = swiperListener;
    }

    public boolean disconnect() {
        return stopSwiper();
    }

    public boolean stopSwiper() {
        // The default reports success without doing anything.
        return true;
    }

    public long getTimeout() {
        return getSwipeTimeout();
    }

    public long getSwipeTimeout() {
        // No unit is stated here; 30 and 15 are the defaults for swipe and scan.
        return 30;
    }

    public long getScanTime() {
        return getScanTimeout();
    }

    public long getScanTimeout() {
        return 15;
    }

    public void setSwiperListener(SwiperListener swiperListener) {
        this.swiperListener = swiperListener;
        // After this call both fields hold the same listener.
        this.transListener = swiperListener;
    }

    /**
     * 读卡号
     */
    public void startSwipe() {
        // Passes swiperListener, so unless setSwiperListener ran first the read gets null.
        readCardNumber(swiperListener);
    }

    public void stopSwipe() {
        cancelSwiper();
    }

    public void close() {
        disconnect();
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * 已取得终端号和KSN
     */
    protected boolean hasDeviceInfo() {
        return !TextUtils.isEmpty(terminalSn) && !TextUtils.isEmpty(ksn);
    }

    /**
     * 已连接并取得设备信息，可以交易
     */
    public boolean isDeviceReady() {
        // For example, a connected reader with terminalSn set but an empty ksn still returns
        // false.
        return enabled && isConnected() && hasDeviceInfo();
    }
}
