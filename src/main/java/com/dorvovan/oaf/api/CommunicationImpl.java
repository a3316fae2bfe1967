/*
 * Connects the app to a terminal over BLE, SPP or USB by posting events on the default EventBus
 * and reacting to the events that come back. openSDK must run first: it stores the connection type
 * in a static field and initialises the data hub and the matching transport, and later connect,
 * disconnect and close calls branch on that stored type. When a BTConnected event arrives, the
 * terminal is asked for its info; the reply fills the shared ConnSession, fires onConnected and
 * then sets the terminal clock. Device handlers are created lazily, one each, on first request.
 * closeSDK releases everything and unregisters from the bus.
 */
package com.dorvovan.oaf.api;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.dorvovan.common.LogUtils;
import com.dorvovan.libble.BleConnectMain;
import com.dorvovan.libbluetooth.SppConnectMain;
import com.dorvovan.libusb.UsbConnectMain;
import com.dorvovan.oaf.api.cardReader.CardReader;
import com.dorvovan.oaf.api.communication.Communication;
import com.dorvovan.oaf.api.communication.OnDeviceConnectListener;
import com.dorvovan.oaf.api.communication.OnDeviceScannerListener;
import com.dorvovan.oaf.api.communication.ScanFailEnum;
import com.dorvovan.oaf.api.display.Display;
import com.dorvovan.oaf.api.emv.EmvHandler;
import com.dorvovan.oaf.api.iccard.ICCardHandler;
import com.dorvovan.oaf.api.pinpad.PinPad;
import com.dorvovan.oaf.api.printer.Printer;
import com.dorvovan.oaf.api.storage.Storage;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.Terminal;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;
import com.dorvovan.oaf.database.DataPersistence;
import com.dorvovan.oaf.mpos.jni.MPOSJni;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import oaf.datahub.DatahubInit;

import org.scf4a.ConnSession;
import org.scf4a.Event;

public class CommunicationImpl implements Communication {

    private Display display = null;
    private Terminal terminal = null;
    private CardReader cardReader = null;
    private ICCardHandler icCardHandler = null;
    private PinPad pinPad = null;
    private EmvHandler emvHandler = null;
    private Printer printer = null;
    private Storage storage = null;
    private Context context = null;
    
    private OnDeviceScannerListener scannerListener;
    private OnDeviceConnectListener connectListener;

    /**
     * Static, so every instance shares the type chosen by the last openSDK call. It stays null
     * until openSDK runs, and while null, startConnect takes the non-USB branch.
     */
    private static Event.ConnectType connectType;

    /**
     * Only the terminal-info reply is acted on; the date-time and set-date-time callbacks are
     * empty.
     */
    OnGetTerminalInfoListener terminalInfoListener = new OnGetTerminalInfoListener() {
        @Override
        public void onReceiveDateTime(DateTimeEntity entity) {

        }

        @Override
        public void onReceiveTerminalInfo(TerminalInfoEntity entity) {
            LogUtils.d("communication--onReceiveTerminalInfo().");
            if (null != entity) {
                String firmwareVersion;
                try {
                    firmwareVersion = entity.getFirmwareVersion();
                    // A null firmware version throws here and lands in the NullPointerException
                    // handler, which reports onDisconnected instead of onConnected.
                    firmwareVersion = firmwareVersion.toLowerCase();
                    LogUtils.d("firmwareVersion:{}", firmwareVersion);
                    if (!TextUtils.isEmpty(firmwareVersion)) {
                        // A version that matches none of the substrings stays OTHER. The checks
                        // run in order, so the first match wins, and the K100 and K100S branches
                        // also run MPOSJni.init.
                        Event.ConnectMachine connectMachine = Event.ConnectMachine.OTHER;
                        if (firmwareVersion.contains("v9a") || firmwareVersion.contains("v9b")
                                || firmwareVersion.contains("v9c") || firmwareVersion.contains("v98")) {
                            connectMachine = Event.ConnectMachine.K200;
                        } else if (firmwareVersion.contains("v60")) {
                            connectMachine = Event.ConnectMachine.K100;
                            MPOSJni.init();
                        } else if (firmwareVersion.contains("v61")) {
                            connectMachine = Event.ConnectMachine.K100S;
                            MPOSJni.init();
                        } else if(firmwareVersion.contains("v32")) {
                            connectMachine = Event.ConnectMachine.N1C;
                        }

                        ConnSession.getInstance().setConnectMachine(connectMachine);
                        // Characters 1 and 2 of the lowercased version become the firmware code;
                        // for example, a version starting "v61" gives "61".
                        ConnSession.getInstance().setFirmwareCode(firmwareVersion.substring(1, 3));
                        ConnSession.getInstance().setTerminalModel(entity.getTerminalModel());
                        ConnSession.getInstance().setHardwareVersion(entity.getHardwareVersion());
                        ConnSession.getInstance().setBootVersion(entity.getBootVersion());
                        ConnSession.getInstance().setSerialNumber(entity.getSerialNumber());// set terminal serial No.
                        DataPersistence.getInstance().setTerminalSn(entity.getSn());// set terminal SN

                    }

                    // onConnected fires even when the version is empty, and in that case the
                    // session fields above are left untouched.
                    if (connectListener != null) {
                        connectListener.onConnected();
                    }

                    // The terminal clock is set only after onConnected and a 50 ms pause. The
                    // pattern gives an eight-digit date and a six-digit time joined by a hyphen,
                    // and the split turns them into the two DateTimeEntity fields.
                    if (terminal != null) {
                        SystemClock.sleep(50);
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd-HHmmss");
                        String date = fmt.format(new Date());
                        String[] timeInfo = date.split("-");
                        terminal.setDateTime(new DateTimeEntity(timeInfo[0], timeInfo[1]));// 设置终端时间
                    }
                } catch (NullPointerException e) {
                    LogUtils.e(e.getMessage());
                    if (connectListener != null) {
                        connectListener.onDisconnected();
                    }
                }
            }
        }

        @Override
        public void onSetDateTime(boolean b) {

        }
    };

    public CommunicationImpl() {
        LogUtils.d("CommunicationImpl().");
        // Registration lets the onEventMainThread methods below receive scan, connect and
        // disconnect events; closeSDK undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void openSDK(Event.ConnectType type, Context context) {
        LogUtils.d("openSDK()--connectType:{}", type);
        connectType = type;
        this.context = context;
        ConnSession.getInstance();
        DatahubInit.getInstance().init(true);
        // A type other than BLE, SPP or USB initialises no transport.
        if (type == Event.ConnectType.BLE) {
            BleConnectMain.getInstance().init(context);
        } else if (type == Event.ConnectType.SPP) {
            SppConnectMain.getInstance().init(context);
        } else if (type == Event.ConnectType.USB) {
            UsbConnectMain.getInstance().init(context);
        }
    }

    @Override
    public void startScanner(OnDeviceScannerListener listener) {
        LogUtils.d("startScanner()");
        // Scan results and failures that arrive later go to this listener, and a later call
        // replaces it.
        this.scannerListener = listener;
        EventBus.getDefault().post(new Event.StartScanner());
    }

    @Override
    public void stopScanner() {
        LogUtils.d("stopScanner()");
        EventBus.getDefault().post(new Event.StopScanner());
    }

    @Override
    public void startConnect(String deviceAddr, OnDeviceConnectListener deviceConnectListener) {
        LogUtils.d("startConnect()-- macAddr:{}", deviceAddr);
        this.connectListener = deviceConnectListener;
        // start connect
        if (connectType == Event.ConnectType.USB) {
            EventBus.getDefault().post(new Event.UsbConnect());
        } else {
            EventBus.getDefault().post(new Event.Connect(deviceAddr, connectType, true, true));
        }
    }

    @Override
    public void startDisConnect(OnDeviceConnectListener listener) {
        LogUtils.d("startDisConnect()");
        // Branches on the type stored by openSDK, not on anything passed in.
        if (connectType == Event.ConnectType.USB) {
            EventBus.getDefault().post(new Event.UsbDisConnect());
        } else {
            EventBus.getDefault().post(new Event.DisConnect(connectType));
        }
    }

    @Override
    public boolean getConnectionStatus() {
        LogUtils.d("getConnectionStatus()");
        // Reads the connection flag kept by ConnSession; no request is sent to the device.
        return ConnSession.getInstance().isConnected();
    }

    @Override
    public void closeSDK() {
        LogUtils.d("closeSDK()");
        // The disconnect is posted before the data hub, session and transport are released.
        // Unregistering comes last, so this instance receives no further events.
        EventBus.getDefault().post(new Event.DisConnect(connectType));
        DatahubInit.getInstance().release();
        ConnSession.getInstance().clear();
        if (connectType == Event.ConnectType.BLE) {
            BleConnectMain.getInstance().release();
        } else if (connectType == Event.ConnectType.SPP) {
            SppConnectMain.getInstance().release();
        } else if (connectType == Event.ConnectType.USB) {
            UsbConnectMain.getInstance().release();
        }
        this.unregisterEventBus();
    }


    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
     * 搜索设备结果
     */
    public void onEventMainThread(Event.BackScanResult event) {
        // A result with no device is reported to the scanner listener as INTERNAL_ERROR. With no
        // listener, the event is only logged.
        if (event.getDevice() != null) {
            LogUtils.d("onReceive BackScanResult. deviceName,deviceAddr:{},{}", event.getDevice().getName(),
                    event.getDevice().getAddress());
        }
        LogUtils.d("listener:{}", scannerListener);
        if (event.getDevice() != null && scannerListener != null) {
            scannerListener.onDeviceFound(event.getDevice());
        } else if (scannerListener != null) {
            scannerListener.onScanFailed(ScanFailEnum.INTERNAL_ERROR);
        }
    }

    /*
     * 搜索设备失败结果
     */
    public void onEventMainThread(Event.ScanFailed event) {
        LogUtils.d("onReceive ScanFailed.");
        // Codes 1 to 5 map to these ScanFailEnum values in order, and any other code is ignored.
        switch (event.getErrorCode()) {
            case 1:
                if (scannerListener != null) {
                    scannerListener.onScanFailed(ScanFailEnum.ALREADY_STARTED);
                }
                break;
            case 2:
                if (scannerListener != null) {
                    scannerListener.onScanFailed(ScanFailEnum.APPLICATION_REGISTRATION_FAILED);
                }
                break;
            case 3:
                if (scannerListener != null) {
                    scannerListener.onScanFailed(ScanFailEnum.INTERNAL_ERROR);
                }
                break;
            case 4:
                if (scannerListener != null) {
                    scannerListener.onScanFailed(ScanFailEnum.FEATURE_UNSUPPORTED);
                }
                break;
            case 5:
                if (scannerListener != null) {
                    scannerListener.onScanFailed(ScanFailEnum.OUT_OF_HARDWARE_RESOURCES);
                }
                break;
        }
    }

    /**
     * Once the link is up, this waits 50 ms, creates the terminal handler if getTerminal has not,
     * and requests its info. onConnected fires only from that reply, not from here.
     */
    public void onEventMainThread(Event.BTConnected event) {
        LogUtils.d("onReceive service connect and discovered");
        SystemClock.sleep(50);

        if (terminal == null) {
            terminal = new TerminalImpl();
        }
        terminal.getTerminalInfo(terminalInfoListener);
    }

    /**
     * Notifies the listener given to startConnect; nothing else is reset here.
     */
    public void onEventMainThread(Event.Disconnected event) {
        LogUtils.d("onReceive service disconnect!");

        if (connectListener != null) {
            connectListener.onDisconnected();
        }

    }

    /**
     * Each getter creates its handler once and returns the same object afterwards. The terminal
     * handler is shared with the BTConnected handler, so either one may create it first.
     */
    @Override
    public Display getDisplay() {
        if (display == null) {
            display = new DisplayImpl();
        }
        return display;
    }

    @Override
    public CardReader getCardReader() {
        if (cardReader == null) {
            // CardReaderImpl registers itself on the bus when created, so it receives card events
            // from its first request here.
            cardReader = new CardReaderImpl();
        }
        return cardReader;
    }

    @Override
    public ICCardHandler getICCardHandler() {
        if (icCardHandler == null) {
            icCardHandler = new ICCardImpl();
        }
        return icCardHandler;
    }

    @Override
    public PinPad getPinPad() {
        if (pinPad == null) {
            pinPad = new PinPadImpl();
        }
        return pinPad;
    }

    @Override
    public EmvHandler getEmvHandler() {
        if (emvHandler == null) {
            emvHandler = new EmvHandlerImpl();
        }
        return emvHandler;
    }

    @Override
    public Terminal getTerminal() {
        if (terminal == null) {
            terminal = new TerminalImpl();
        }
        return terminal;
    }

    @Override
    public Printer getPrinter() {
        if (printer == null) {
            printer = new PrinterImpl();
        }
        return printer;
    }

    @Override
    public Storage getStorage() {
        if (storage == null) {
            storage = new StorageImpl();
        }
        return storage;
    }

}
