/*
 * Drives a Bluetooth card-reader terminal from an Android app and reports each outcome to one
 * SwiperListener. A broadcast receiver collects discovered devices and resumes a scan once the
 * adapter turns on, and the listener gets the list when discovery ends. After connectDevice opens
 * a BluetoothConnection, startTransaction runs a blocking request/reply chain on the caller's
 * thread: initialization, amount, card read, then either PIN encryption (magnetic stripe) or EMV
 * start (other card types), and finally a data-safe MAC step that builds a hex packet for
 * onSwipeResult. Card data, random factors, the device record and the MAC are kept in instance
 * fields between these steps, so a step reads what earlier steps stored.
 */
package com.zallalin.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.zallalin.device.connection.ConnectionException;
import com.zallalin.device.connection.bluetooth.BluetoothConnection;
import com.zallalin.device.manager.bluetooth.BluetoothManager;
import com.zallalin.listener.ConnectListener;
import com.zallalin.listener.InitListener;
import com.zallalin.listener.SwiperListener;
import com.zallalin.reader.PosReader;
import com.zallalin.sdk.Converter;
import com.zallalin.telephone.protocol.exception.ProtocolException;
import com.zallalin.telephone.protocol.model.CardReadType;
import com.zallalin.telephone.protocol.model.CardSupportType;
import com.zallalin.telephone.protocol.model.FontSize;
import com.zallalin.telephone.protocol.model.PrintLine;
import com.zallalin.telephone.protocol.model.TextAlignment;
import com.zallalin.telephone.protocol.model.VerticalAlignment;
import com.zallalin.telephone.protocol.pos.UplinkBaseDeviceProtocolInitiative;
import com.zallalin.telephone.protocol.pos.entities.finance.AcquirePasswordCryptographDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.AcquirePasswordCryptographUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.AcquireTrackMessageDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.AcquireTrackMessageUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.CancelOperationDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.CancelOperationUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.DataSafeManageDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.DataSafeManageUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.EMVBeginTransactionDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.EMVBeginTransactionUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.EMVOnlineDataManageDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.EMVOnlineDataManageUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.EquipmentInitializationDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.EquipmentInitializationUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.PosAcquireCardNumberDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.PosAcquireCardNumberUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.ProcessFeedbackUplink;
import com.zallalin.telephone.protocol.pos.entities.finance.ReceiveAmountDownlink;
import com.zallalin.telephone.protocol.pos.entities.finance.ReceiveAmountUplink;
import com.zallalin.telephone.protocol.pos.entity.EMVHandleResultCode;
import com.zallalin.telephone.protocol.pos.entity.MacArithmeticType;
import com.zallalin.telephone.protocol.pos.entity.PosCurrentOperationStepType;
import com.zallalin.telephone.protocol.pos.entity.PosResponseCode;
import com.zallalin.transport.error.CommException;
import com.zallalin.utils.CommUtils;
import com.zallalin.utils.Device;
import com.zallalin.utils.TransType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;

/**
 * 统一的刷卡器外观
 */

public class SwiperController implements PosReader {

    /**
     * Track sections start as "" so the length() and append calls in buildTrackPacket and
     * computePinMac still work when the device returns no value for a section.
     */
    private String secondSection = "";
    private String thirdSection = "";
    /**
     * Raw track data from the card-read reply; dataSafeManage replaces it with
     * CommUtils.encodeTrack's result before passing it to the listener.
     */
    private String trackInfo;
    private String cardSeries;  //卡序列号
    /**
     * Hex of the card time (card read) or of the authentication code (EMV path); it goes near the
     * end of both packets, just before macBlock.
     */
    private String cardTime;
    private String cardSecret; //卡密文数据
    private String ic55Data;   //转密01后的55域串ic表
    private String icExtraData; //脚本数据

    /**
     * Hex of the card number string's bytes, so a 16-digit number gives 16 bytes; buildTrackPacket
     * sends these bytes and their count.
     */
    String cardNumberHex;
    private String reservedO;
    private String reservedP;
    /**
     * First 8 characters of the block returned by the data-safe step; both packet builders count
     * and append it.
     */
    private String macBlock;
    /**
     * MAC hex from computePinMac or computeMac; dataSafeManage sends it to the device for
     * encryption.
     */
    private String mac;
    private String cardNumber;

    /**
     * Each randomFactoryN holds CommUtils.encrypt of the matching *Text value under terminalKey
     * and is sent to the device; the plain *Text value is kept for packets and MACs.
     */
    private byte[] randomFactory;
    private byte[] randomFactory1;
    private byte[] randomFactory2;
    private byte[] randomFactory3;
    /**
     * Plain random factor from the card-read step; both MACs and both packets use it, so it must
     * be set before any of them is built.
     */
    private String randomFactoryText;
    private String randomFactory1Text;
    private String randomFactory2Text;
    private String randomFactory3Text;

    /**
     * Set by startTransaction; each encrypt call that makes a random factor uses this field, not
     * the terminalKey parameters passed along the chain.
     */
    private String terminalKey;
    /**
     * PIN block from the password reply; when null or empty, computePinMac and buildTrackPacket
     * leave out the PIN part and the packet carries "00" as its length.
     */
    private byte[] pinBlock;
    /**
     * Static and set from getApplicationContext, so the singleton holds the application context,
     * not the Activity passed to getInstance; receivers are registered on it.
     */
    public static Context appContext;
    private CardReadType cardReadType;
    private String orderId;
    /**
     * Set when initialization succeeds in startTransaction; isFirmwareSupported, both packet
     * builders and both MAC methods read its id, PSAM and version, so they need a started
     * transaction.
     */
    Device device;
    /**
     * Saved from startTransaction's enableRFCard and checked in dataSafeManage to decide the last
     * flag of onSwipeResult.
     */
    private boolean rfCardEnabled = false;
    private String firstSection = "";

    private static SwiperController instance = null;

    public BluetoothAdapter bluetoothAdapter;
    private Handler handler;
    /**
     * Non-null only while a scan waits for the adapter to turn on; the receiver takes it and
     * starts the scan, and stopScan clears it to drop the request.
     */
    private Integer pendingScanTimeout = null;
    /**
     * Keeps registerReceivers and release balanced: getInstance registers again only after release
     * has unregistered, and release unregisters at most once.
     */
    private boolean receiverRegistered = false;
    /**
     * The same list object goes to onDevicesFound, and the next startScan clears it.
     */
    public List<BluetoothDevice> discoveredDevices = new ArrayList<BluetoothDevice>();

    public BluetoothConnection connection;

    String extraInfo = "";

    /**
     * Handles three broadcasts: it adds found devices, starts a pending scan when the adapter
     * reaches STATE_ON, and reports results when discovery finishes. Other actions in the filter
     * are received but ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // BluetoothDevice equality compares addresses, so a device found twice in one scan
                // is listed once.
                if (!discoveredDevices.contains(bluetoothDevice)) {
                    discoveredDevices.add(bluetoothDevice);
                }
            }

            // When startScan had to enable the adapter, it stored the timeout and returned; this
            // branch clears the pending value before calling startScan so that scan is started
            // only once.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
                    && pendingScanTimeout != null) {
                int scanTimeout = pendingScanTimeout;
                pendingScanTimeout = null;
                startScan(scanTimeout);
            }

            // Discovery ends either by itself or through timeoutTask/stopScan cancelling it; in
            // each case the listener gets the list or onNoDeviceFound here.
            if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                if (discoveredDevices.size() != 0) {
                    listener.onDevicesFound(discoveredDevices);
                } else {
                    listener.onNoDeviceFound();
                }
            }
        }
    };

    /**
     * Private so getInstance is the one way to create the object; receivers are registered at
     * construction.
     */
    private SwiperController(Context context) {
        appContext = context.getApplicationContext();
        registerReceivers();
    }

    SwiperListener listener;

    /**
     * 获取SDK唯一实例（单利模式）
     *
     * @param context
     */
    public static SwiperController getInstance(Context context) {

        // Only the first caller's context is used; later calls return the same instance and only
        // register the receiver again if release had unregistered it.
        if (instance == null) {
            instance = new SwiperController(context);
        } else if (!instance.receiverRegistered) {
            instance.registerReceivers();
        }
        return instance;
    }

    /**
     * 步骤一：初始化
     *
     * @param initListener 回调方法
     */
    private void initDevice(final InitListener initListener) {

        // Sends the initialization request and blocks on connection.receive for the reply; success
        // needs response code "00".
        try {
            EquipmentInitializationDownlink equipmentInitializationDownlink = new EquipmentInitializationDownlink();
            byte[] sendData = equipmentInitializationDownlink.toBytes();
            connection.send(sendData);
            byte[] receive = connection.receive();

            EquipmentInitializationUplink equipmentInitializationUplink = new EquipmentInitializationUplink();
            equipmentInitializationUplink.parse(receive);
            String errorCode = equipmentInitializationUplink.getResponseCode();
            // Null fields in the reply become "" so later calls such as getPosVersion in
            // isFirmwareSupported get a string.
            if (equipmentInitializationUplink.getResponseCode() != null && "00".equals(equipmentInitializationUplink.getResponseCode())) {
                Device device = new Device();
                Log.e(getClass().getSimpleName(), "------------level:" + equipmentInitializationUplink.getLevel());
                Log.e(getClass().getSimpleName(), "------------percentage:" + equipmentInitializationUplink.getPercentage());
                Log.e(getClass().getSimpleName(), "------------hardVersion:" + equipmentInitializationUplink.getHardVersion());
                Log.e(getClass().getSimpleName(), "------------number:" + equipmentInitializationUplink.getNumber());
                Log.e(getClass().getSimpleName(), "------------posSN:" + equipmentInitializationUplink.getPosSn());
                Log.e(getClass().getSimpleName(), "------------serialNumber:" + equipmentInitializationUplink.getSerialNumber());
                Log.e(getClass().getSimpleName(), "------------posVersion:" + equipmentInitializationUplink.getPosVersion());

                device.setLevel(equipmentInitializationUplink.getLevel() == null ? "" : equipmentInitializationUplink.getLevel());
                device.setPercentage(equipmentInitializationUplink.getPercentage() == null ? "" : equipmentInitializationUplink.getPercentage());
                device.setHardVersion(equipmentInitializationUplink.getHardVersion() == null ? "" : equipmentInitializationUplink.getHardVersion());
                device.setNumber(equipmentInitializationUplink.getNumber() == null ? "" : equipmentInitializationUplink.getNumber());
                device.setPosSn(equipmentInitializationUplink.getPosSn() == null ? "" : equipmentInitializationUplink.getPosSn());
                device.setSerialNumber(equipmentInitializationUplink.getSerialNumber() == null ? "" : equipmentInitializationUplink.getSerialNumber());
                device.setPosVersion(equipmentInitializationUplink.getPosVersion() == null ? "" : equipmentInitializationUplink.getPosVersion());

                initListener.onInitialized(device);
            } else {
                // The two-character hex response code, say "0A", goes through Converter.hexToBytes
                // and CommUtils.bytesToInt; that int is reported and also looks up the message in
                // PosResponseCode's code map.
                initListener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
            }
        } catch (ProtocolException e) {
            // Each failure type is reported as code -1 with the exception message, so the caller's
            // onError runs and the chain stops.
            e.printStackTrace();
            initListener.onError(-1, e.getMessage());
        } catch (ConnectionException e) {
            e.printStackTrace();
            initListener.onError(-1, e.getMessage());
        } catch (CommException e) {
            e.printStackTrace();
            initListener.onError(-1, e.getMessage());
        } catch (TimeoutException e) {
            e.printStackTrace();
            initListener.onError(-1, e.getMessage());
        }
    }

    @Override
    public int checkKeyFormat(String terminalKey) {
        // Leading and trailing spaces are ignored: a 32-character key, after trim, returns 0 and
        // any other length returns -5.
        if (terminalKey.trim().length() != 32) return -5;
        return 0;
    }

    @Override
    public void setListener(SwiperListener swiperListener) {
        this.listener = swiperListener;
    }

    @Override
    public void connectDevice(BluetoothDevice bluetoothDevice) {
        // A null device is ignored and only addresses starting with one of the two listed prefixes
        // are connected; other devices get no callback.
        if (bluetoothDevice == null) return;
        if (bluetoothDevice.getAddress().startsWith("8C:DE:52") || bluetoothDevice.getAddress().startsWith("53:54:33")) {
            try {
                // An open connection is disconnected first so only one BluetoothConnection is
                // live; the new one replaces the field.
                if ((connection != null) && connection.isConnected()) {
                    connection.disconnect();
                    connection = null;
                }

                // The third argument 60000 is passed to BluetoothConnection as given.
                connection = new BluetoothConnection(appContext, bluetoothDevice.getAddress(), 60000);
                connection.connect();

                // The connect listener is attached after connect() returns and forwards connect
                // and disconnect events to the SwiperListener; a ConnectionException from these
                // steps is only printed and the listener gets no callback.
                connection.setConnectListener(new ConnectListener() {
                    @Override
                    public void onConnected() {
                        listener.onDeviceConnected();
                    }

                    @Override
                    public void onDisconnected() {
                        listener.onDeviceDisconnected();
                    }
                });
            } catch (ConnectionException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void startScan(int timeout) {
        // The list is cleared at the start so an early return, with no adapter or while waiting
        // for it to turn on, leaves no stale devices.
        discoveredDevices.clear();
        if (bluetoothAdapter == null) {
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // enable() only starts turning the adapter on, so the timeout is saved and the
            // ACTION_STATE_CHANGED branch of the receiver runs startScan again once STATE_ON
            // arrives. If enable() returns false, the method goes on and starts discovery anyway.
            if (bluetoothAdapter.enable()) {
                pendingScanTimeout = timeout;
                return;
            }
        }

        // An earlier timeoutTask is removed so a new scan is not cut short by the previous scan's
        // timer.
        if (handler == null) handler = new Handler();
        else handler.removeCallbacks(timeoutTask);

        discoveredDevices.clear();
        // The timeout is in seconds: 12 posts timeoutTask after 12000 ms, and its cancelDiscovery
        // causes the ACTION_DISCOVERY_FINISHED that reports results.
        handler.postDelayed(timeoutTask, 1000 * timeout);
        BluetoothAdapter.getDefaultAdapter().startDiscovery();
    }

    /**
     * Runs on handler when the scan timeout expires; it only cancels discovery, and the receiver
     * then reports.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
    };

    @Override
    public void stopScan() {
        // Clearing the pending timeout keeps an adapter that turns on later from starting a scan
        // after the caller stopped it.
        pendingScanTimeout = null;
        boolean wasDiscovering = BluetoothAdapter.getDefaultAdapter().isDiscovering();
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        // handler is created in registerReceivers, so it exists once getInstance has run.
        handler.removeCallbacks(timeoutTask);

        // If discovery was running, cancelling it sends ACTION_DISCOVERY_FINISHED and the receiver
        // reports, so returning here avoids reporting twice; otherwise the current list is
        // reported directly.
        if (wasDiscovering) {
            return;
        }

        if (discoveredDevices.size() != 0) {
            listener.onDevicesFound(discoveredDevices);
        } else {
            listener.onNoDeviceFound();
        }
    }

    @Override
    public int validateParams(String transAmount, String merchantCode, String terminalId) {
        return 0;
    }

    @Override
    public int startTransaction(String rnum, String terminalKey, double amount, TransType formatType, int timeout, boolean enableRFCard) {
        // Order id and RF flag are stored before the connection check; computePinMac and
        // computeMac later hex-encode orderId, so it must be non-null.
        orderId = rnum;
        this.rfCardEnabled = enableRFCard;

        // With no open connection the listener gets onDeviceDisconnected and -1 is returned
        // without sending anything.
        if (connection == null || !connection.isConnected()) {
            listener.onDeviceDisconnected();
            return -1;
        }
        this.terminalKey = terminalKey;

        // Resets the BluetoothManager singleton before the initialization request is sent.
        BluetoothManager.getInstance().reset();

        // 初始化POS设备
        initDevice(new InitListener() {
            @Override
            public void onInitialized(Device mDevice) {
                device = mDevice;
                receiveAmount(rnum, terminalKey, amount, timeout, enableRFCard);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });

        // initDevice and every later step run synchronously on this thread, blocking in each
        // receive, so 1 is returned only after the chain has ended in onSwipeResult or onError.
        return 1;
    }

    /**
     * 步骤三：接受交易金额
     *
     * @param orderId   订单号
     * @param amount    金额
     * @param rfsEnable 是否使用非接
     */
    public void receiveAmount(String orderId, String terminalKey, double amount, int timeout, boolean rfsEnable) {
        BigDecimal transAmount;
        try {
            // BigDecimal.valueOf uses the double's shortest decimal string, so 12.5 becomes 12.5
            // and not the binary expansion of 12.5.
            transAmount = BigDecimal.valueOf(amount);

            //数据下行模块
            ReceiveAmountDownlink receiveAmountDownlink = new ReceiveAmountDownlink();
            receiveAmountDownlink.setAmount(transAmount);

            byte[] sendData = receiveAmountDownlink.toBytes();
            connection.send(sendData);

            //数据上行模块
            byte[] receiveData = connection.receive();
            ReceiveAmountUplink receiveAmountUplink = new ReceiveAmountUplink();
            receiveAmountUplink.parse(receiveData);

            String errorCode = receiveAmountUplink.getResponseCode();
            // A "00" reply moves on to the card-read step; any other code ends the chain with
            // onError.
            if (errorCode != null && "00".equals(errorCode))         //返回正确，进入下一步
            {
                acquireTrack(orderId, terminalKey, timeout, rfsEnable);
            } else       //返回其他错误，读取错误码报错
            {
                listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(-1, e.getMessage());
        }

    }

    /**
     * 步骤 四：刷卡或者插入IC卡，该方法只能由根据 receiveAmount 反馈的结果调用
     */
    private void acquireTrack(final String orderId, final String terminalKey, final int timeout, final boolean rfsEnable) {

        try {
            //数据下行模块
            randomFactoryText = CommUtils.generateRandom();
            randomFactory = CommUtils.encrypt(randomFactoryText, this.terminalKey);
            Log.e(getClass().getSimpleName(), "randomFactory:" + Converter.bytesToHex(randomFactory));

            AcquireTrackMessageDownlink acquireTrackMessageDownlink = new AcquireTrackMessageDownlink(rfsEnable);  //刷卡
            CardSupportType readIcCard = CardSupportType.ReadIcCard;
            // The request allows every card type; the local readIcCard value is not passed on.
            // Meter-card maximum amount and purchase count are sent empty.
            acquireTrackMessageDownlink.setCardSupportType(CardSupportType.AllCardSupport);  //下行: 支持类型
            acquireTrackMessageDownlink.setMaxAmount("");        //下行: 电表卡最大金额
            acquireTrackMessageDownlink.setPurchaseCount("");        //下行:电表卡总购买次数
            acquireTrackMessageDownlink.setRandomFactor(randomFactory);   //下方：随机因数加密信息
            acquireTrackMessageDownlink.setTimeout(timeout);  //刷卡超时时间

            // One line of text is sent for the device display while it waits for a card.
            List<PrintLine> printLines = new ArrayList<>();
            PrintLine pl = new PrintLine();
            pl.setText("请刷卡...");
            pl.setFontSize(FontSize.NORMAL);
            pl.setAlignment(TextAlignment.LEFT);
            pl.setVerticalAlignment(VerticalAlignment.TOP);
            printLines.add(pl);

            acquireTrackMessageDownlink.setDisplayLines(printLines);

            byte[] sendData = acquireTrackMessageDownlink.toBytes();
            connection.send(sendData);

            //数据上行模块
            byte[] recvData = connection.receive();
            AcquireTrackMessageUplink receiveAmountUpLink = new AcquireTrackMessageUplink();
            receiveAmountUpLink.parse(recvData);

            String errorCode = receiveAmountUpLink.getResponseCode();
            // A null or non-"00" code goes to the error branch; only a successful read updates the
            // card fields.
            if (errorCode != null && "00".equals(errorCode)) {
                this.cardNumber = receiveAmountUpLink.getCardNumber();
                // The card number is also kept as hex of its string bytes for buildTrackPacket.
                this.cardNumberHex = Converter.bytesToHex(cardNumber.getBytes());

                // A section is only overwritten when the reply has it, so a missing section keeps
                // its "" default or the value from an earlier run.
                if (receiveAmountUpLink.getFirstSection() != null) {
                    this.firstSection = receiveAmountUpLink.getFirstSection();
                }
                if (receiveAmountUpLink.getSecondSection() != null) {
                    this.secondSection = receiveAmountUpLink.getSecondSection();
                }
                if (receiveAmountUpLink.getThirdSection() != null) {
                    this.thirdSection = receiveAmountUpLink.getThirdSection();
                }

                this.cardTime = Converter.bytesToHex(receiveAmountUpLink.getCardTime().getBytes());

                this.trackInfo = receiveAmountUpLink.getTrackInfo();
                Log.e(getClass().getSimpleName(), "cardTime:" + (StringUtils.a(cardTime) ? "" : cardTime));

                // The read type picks the path: magnetic stripe and IC-read-as-magnetic-stripe go
                // to PIN encryption; every other type, including RF cards, goes to the EMV step.
                cardReadType = receiveAmountUpLink.getReadCardType();
                Log.i(getClass().getSimpleName(), "刷卡类型readCardType：" + cardReadType);

                if (CardReadType.ReadMagneticStripeCard == cardReadType ||
                        CardReadType.IcCardConvertMagneticStripeCardRead == cardReadType) {

                    // acquirePassword runs the data-safe step and onSwipeResult before returning,
                    // so on this path onCardNumber fires after onSwipeResult.
                    acquirePassword(receiveAmountUpLink.getCardNumber(), timeout);

                    listener.onCardNumber(cardNumber);
                } else {
                    emvBeginTransaction(timeout, rfsEnable);
                }

            } else {
                listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
            }

        } catch (Exception ex) {

            ex.printStackTrace();
            listener.onError(-1, ex.getMessage());
        }
    }

    /**
     * 步骤五: 密码加密
     */
    private void acquirePassword(String cardNumber, int timeout) throws CommException, ConnectionException, ProtocolException, TimeoutException {

        // A second random factor, encrypted under terminalKey, is used only for the PIN request;
        // its plain text goes into the PIN MAC and the track packet.
        randomFactory1Text = CommUtils.generateRandom();
        randomFactory1 = CommUtils.encrypt(randomFactory1Text, terminalKey);
        Log.e(getClass().getSimpleName(), "randomFactory1:" + Converter.bytesToHex(randomFactory1));


        //数据下行模块
        AcquirePasswordCryptographDownlink acquirePasswordCryptographDownlink = new AcquirePasswordCryptographDownlink();
        // The card number is sent so the device can form the PIN block; timeout is the same value
        // given to startTransaction.
        acquirePasswordCryptographDownlink.setCardNumber(cardNumber);
        acquirePasswordCryptographDownlink.setRandomFactor(randomFactory1);
        acquirePasswordCryptographDownlink.setTimeout(timeout);
        byte[] sendData = acquirePasswordCryptographDownlink.toBytes();
        connection.send(sendData);

        //数据上行模块
        byte[] recvData = connection.receive();
        AcquirePasswordCryptographUplink acquirePasswordCryptographUplink = new AcquirePasswordCryptographUplink();
        acquirePasswordCryptographUplink.parse(recvData);

        String errorCode = acquirePasswordCryptographUplink.getResponseCode();
        // A non-"00" code reports onError and stops before the MAC and data-safe steps; a null
        // code is treated as success.
        if (errorCode != null && !"00".equals(errorCode)) {
            errorCode = acquirePasswordCryptographUplink.getResponseCode();
            listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
            return;
        }
        // pinBlock must be stored before computePinMac, which adds its hex and randomFactory1Text
        // to the MAC input.
        this.pinBlock = acquirePasswordCryptographUplink.getPinBlock();
        this.mac = computePinMac();
        Log.e(getClass().getSimpleName(), "before_mac:" + mac);

        // Type 1 makes dataSafeManage build the track packet.
        dataSafeManage(1);  //执行数据安全域
    }

    /**
     * 步骤 六：数据安全域管理
     *
     * @param type 1：磁条卡  2：插入IC卡
     */
    private void dataSafeManage(int type) throws CommException, ConnectionException, ProtocolException, TimeoutException {

        String reservedMacBlock;

        // A third random factor is made for each data-safe request; its plain text ends both
        // packets.
        randomFactory2Text = CommUtils.generateRandom();

        randomFactory2 = CommUtils.encrypt(randomFactory2Text, terminalKey);
        Log.e(getClass().getSimpleName(), "randomFactory2:" + Converter.bytesToHex(randomFactory2));

        // true asks the device to encrypt mac with key index "1", ECB mode and padding mode 2,
        // using the encrypted random factor.
        DataSafeManageDownlink dataSafeManageDownlink = new DataSafeManageDownlink(true); //true：数据加密，false：数据解密
        dataSafeManageDownlink.setData(mac);  //数据加密
        dataSafeManageDownlink.setRandomFactor(randomFactory2);  //初始因子
        dataSafeManageDownlink.setKeyIndex("1");      //主密钥
        dataSafeManageDownlink.setArithmeticType(MacArithmeticType.ECB);         //算法模式
        dataSafeManageDownlink.setPaddingMode(2);         //填充模式

        byte[] sendData = dataSafeManageDownlink.toBytes();
        connection.send(sendData);

        //数据上行模块
        byte[] recvData = connection.receive();
        DataSafeManageUplink dataSafeManageUplink = new DataSafeManageUplink();
        dataSafeManageUplink.parse(recvData);

        String errorCode = dataSafeManageUplink.getResponseCode();
        if (errorCode != null && "00".equals(errorCode)) {
            reservedMacBlock = dataSafeManageUplink.getMacBlock();
            Log.e(getClass().getSimpleName(), "all_mac_block" + reservedMacBlock);

            // Only the first 8 characters of the returned block are kept as macBlock; the packets
            // count its length like their other hex fields.
            macBlock = reservedMacBlock.substring(0, 8);
            Log.e(getClass().getSimpleName(), "mac_block" + macBlock);

            // The encoded track replaces the raw one before it reaches the listener.
            trackInfo = CommUtils.encodeTrack(trackInfo);

            String pack = "";
            // Type 1 (from acquirePassword) builds the track packet; any other type (2 from the
            // EMV step) builds the IC packet.
            if (1 == type) {
                pack = buildTrackPacket();

                // The last onSwipeResult argument is true only for an RF card read with RF enabled
                // and firmware whose third version part is at least 42; otherwise the call after
                // the branch sends false.
                if (cardReadType == CardReadType.RFCard && rfCardEnabled && isFirmwareSupported()) {
                    listener.onSwipeResult(cardNumber, trackInfo, pack, true);
                    return;
                }
            } else {
                pack = buildIcPacket();
                if (cardReadType == CardReadType.RFCard && rfCardEnabled && isFirmwareSupported()) {
                    listener.onSwipeResult(cardNumber, trackInfo, pack, true);
                    return;
                }
            }
            listener.onSwipeResult(cardNumber, trackInfo, pack, false);
        } else {
            // A failed data-safe reply ends the chain with the mapped device error instead of a
            // swipe result.
            listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
        }
    }

    /**
     * 步骤七：EMV 开始交易
     */
    private void emvBeginTransaction(final int timeout, final boolean otp) throws CommException, ConnectionException, ProtocolException, TimeoutException {
        Log.i(getClass().getSimpleName(), "-------刷卡/插入IC卡(EMV开始交易（52H）)-------");
        // The fourth random factor is made here; its plain text enters the IC MAC and packet only
        // when the card returns extra script data.
        randomFactory3Text = CommUtils.generateRandom();
        randomFactory3 = CommUtils.encrypt(randomFactory3Text, terminalKey);
        Log.e(getClass().getSimpleName(), "randomFactory3:" + Converter.bytesToHex(randomFactory3));

        //数据下行模块
        EMVBeginTransactionDownlink emvBeginTransactionDownlink = new EMVBeginTransactionDownlink(otp);
        // The otp flag is the RF setting passed along from startTransaction.
        emvBeginTransactionDownlink.setRandomFactor(randomFactory3);
        emvBeginTransactionDownlink.setTimeout(timeout);

        // One prompt line is sent for the device display during the EMV step.
        List<PrintLine> printLines = new ArrayList<PrintLine>();
        PrintLine printLine = new PrintLine();
        printLine.setText("请输入密码");
        printLine.setFontSize(FontSize.NORMAL);
        printLine.setAlignment(TextAlignment.LEFT);
        printLine.setVerticalAlignment(VerticalAlignment.TOP);
        printLines.add(printLine);

        emvBeginTransactionDownlink.setDisplayLines(printLines);

        byte[] sendData = emvBeginTransactionDownlink.toBytes();
        connection.send(sendData);

        // The device may send several frames before the final reply, so receive is repeated until
        // a frame that is not process feedback arrives.
        boolean isAck = true;
        while (isAck) {
            //数据上行模块
            byte[] recvData = connection.receive();
            UplinkBaseDeviceProtocolInitiative uplinkBaseDeviceProtocolInitiative = new UplinkBaseDeviceProtocolInitiative();
            uplinkBaseDeviceProtocolInitiative.parse(recvData);

            // A frame whose command code byte is 0xF0 is parsed as process feedback; the step
            // switch has only a default branch, so the frame is read and the loop waits again.
            if (Arrays.equals(new byte[]{uplinkBaseDeviceProtocolInitiative.getCommandCode()}, new byte[]{(byte) 0xF0})) {
                ProcessFeedbackUplink processFeedbackUplink = new ProcessFeedbackUplink();
                processFeedbackUplink.parse(recvData);

                PosCurrentOperationStepType posCurrentOperationStepType = processFeedbackUplink.getStepType();
                switch (posCurrentOperationStepType) {
                    default:
                        break;
                }
            } else {
                // Any other command code is treated as the EMV start reply and always ends the
                // loop.
                EMVBeginTransactionUplink emvBeginTransactionUplink = new EMVBeginTransactionUplink();
                emvBeginTransactionUplink.parse(recvData);

                String errorCode = emvBeginTransactionUplink.getResponseCode();
                // A non-"00" code reports onError and returns; a null code skips both branches and
                // only ends the loop.
                if (errorCode != null && !"00".equals(errorCode)) {
                    errorCode = emvBeginTransactionUplink.getResponseCode();
                    listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
                    return;
                }

                if ("00".equals(errorCode)) {
                    this.ic55Data = emvBeginTransactionUplink.getIc55Data();

                    this.cardNumber = emvBeginTransactionUplink.getCardNumber();
                    this.cardNumberHex = Converter.bytesToHex(cardNumber.getBytes());
                    // The card number is reported before the MAC and data-safe steps, so on this
                    // path onCardNumber comes before onSwipeResult.
                    listener.onCardNumber(cardNumber);     //输入密码前，获取卡号

                    this.icExtraData = emvBeginTransactionUplink.getIcExtraData();
                    // Card serial and authentication code are kept as hex of their string bytes;
                    // cardTime is overwritten here with the authentication code's hex.
                    this.cardSeries = Converter.bytesToHex(emvBeginTransactionUplink.getCardSeries().getBytes());
                    String authenticationCode = emvBeginTransactionUplink.getAuthenticationCode();
                    this.cardTime = Converter.bytesToHex(authenticationCode.getBytes());

                    this.cardSecret = emvBeginTransactionUplink.getCardSecret();

                    // computeMac reads ic55Data, icExtraData and randomFactory3Text, so it must
                    // come after those fields are set above.
                    this.mac = computeMac();
                    Log.e(getClass().getSimpleName(), "Mac:" + mac);

                    // Type 2 makes dataSafeManage build the IC packet.
                    dataSafeManage(2);
                }
                isAck = false;
            }
        }
    }

    @Override
    public void onProgress(int currentStep, int totalSteps, String message) {

    }

    @Override
    public void processOnlineData(boolean success, String field_55, byte[] cardSeq) {
        // Sends host field 55 and the card sequence (as hex) back to the device; with no
        // connection the listener gets onDeviceDisconnected.
        if (connection != null && connection.isConnected()) {
            try {
                //数据下行模块
                EMVOnlineDataManageDownlink emvOnlineDataManageDownlink = new EMVOnlineDataManageDownlink();

                emvOnlineDataManageDownlink.setField55(field_55);
                emvOnlineDataManageDownlink.setCardSequence(Converter.bytesToHex(cardSeq));

                byte[] sendData = emvOnlineDataManageDownlink.toBytes();
                connection.send(sendData);

                //数据上行模块
                byte[] recvData = connection.receive();
                EMVOnlineDataManageUplink emvOnlineDataManageUplink = new EMVOnlineDataManageUplink();
                emvOnlineDataManageUplink.parse(recvData);

                String errorCode = emvOnlineDataManageUplink.getResponseCode();
                if (errorCode != null && "00".equals(errorCode)) {
                    // On "00" the handle result is read but the switch has only a default branch,
                    // so nothing is reported; a non-"00" code goes to onError.
                    EMVHandleResultCode emvHandleResultCode = emvOnlineDataManageUplink.getHandleResult();
                    switch (emvHandleResultCode) {
                        default:
                            break;
                    }
                } else {
                    listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
                }

            } catch (ProtocolException pe) {
                // Exceptions here are printed only; the listener is not told.
                pe.printStackTrace();
            } catch (ConnectionException ce) {
                ce.printStackTrace();
            } catch (CommException ce) {
                ce.printStackTrace();
            } catch (TimeoutException te) {
                te.printStackTrace();
            }


        } else {
            listener.onDeviceDisconnected();
        }

    }

    /**
     * 获取设备信息
     */
    @Override
    public Device getDeviceInfo() {

        // The query blocks on the device reply; null is returned both when disconnected, after
        // onDeviceDisconnected, and when queryDeviceInfo fails.
        if (connection != null && connection.isConnected()) {
            return queryDeviceInfo();
        } else {
            listener.onDeviceDisconnected();
            return null;
        }
    }

    /**
     * 终端取消操作
     */
    @Override
    public void cancelOperation() {
        if (connection != null && connection.isConnected()) {
            try {
                //数据下行模块
                CancelOperationDownlink cancelOperationDownlink = new CancelOperationDownlink();
                byte[] sendData = cancelOperationDownlink.toBytes();

                // clearBuffer is called before the cancel request is sent and flush after it, then
                // one reply is read.
                connection.clearBuffer();
                connection.send(sendData);
                connection.flush();
                byte[] recvData = connection.receive();

                //数据上行模块
                CancelOperationUplink cancelOperationUplink = new CancelOperationUplink();
                cancelOperationUplink.parse(recvData);

                String errorCode = cancelOperationUplink.getResponseCode();
                // Only a non-null, non-"00" code reaches the listener; success and exceptions
                // produce no callback.
                if (cancelOperationUplink.getResponseCode() != null && !"00".equals(errorCode)) {
                    errorCode = cancelOperationUplink.getResponseCode();
                    listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
                    return;
                }
            } catch (ProtocolException pe) {
                pe.printStackTrace();
            } catch (ConnectionException ce) {
                ce.printStackTrace();
            } catch (CommException ce) {
                ce.printStackTrace();
            } catch (TimeoutException te) {
                te.printStackTrace();
            }
        } else {
            listener.onDeviceDisconnected();
        }
    }

    @Override
    public String getPosSerial() {
        return null;
    }

    @Override
    public void release() {

        // The connection field is left set after disconnect, so connection checks elsewhere rely
        // on isConnected.
        if (connection != null && connection.isConnected()) {
            try {
                connection.disconnect();
            } catch (ConnectionException e) {
                e.printStackTrace();
            }
        }
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }

        // Unregistering twice makes Android throw IllegalArgumentException, so the flag is checked
        // and cleared; getInstance registers again later.
        if (receiverRegistered) {
            appContext.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    /**
     * 获取卡号，此时并不交易
     */
    @Override
    public void acquireCardNumber() {

        if (connection != null && connection.isConnected()) {
            PosAcquireCardNumberDownlink downlink = new PosAcquireCardNumberDownlink();
            // The value 6000 is passed to the request as given; this path only reads a card number
            // and runs no MAC or packet steps.
            downlink.setTimeout(6000);

            List<PrintLine> printLines = new ArrayList<>();
            PrintLine printLine = new PrintLine();
            printLine.setText("请刷卡...");
            printLine.setFontSize(FontSize.NORMAL);
            printLine.setAlignment(TextAlignment.LEFT);
            printLine.setVerticalAlignment(VerticalAlignment.TOP);
            printLines.add(printLine);

            downlink.setDisplayLines(printLines);

            try {

                byte[] sendData = downlink.toBytes();
                connection.send(sendData);

                byte[] recvData = connection.receive();
                PosAcquireCardNumberUplink uplink = new PosAcquireCardNumberUplink();
                uplink.parse(recvData);

                String errorCode = uplink.getResponseCode();
                if (errorCode != null && "00".equals(errorCode)) {
                    // A local cardNumber is used, so the cardNumber field from a transaction stays
                    // as it was.
                    String cardNumber = uplink.getCardNumber();

                    listener.onCardNumber(cardNumber);
                } else {
                    listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
                }

            } catch (ConnectionException e) {
                e.printStackTrace();
                // Each failure is reported as -1 with the exception message.
                listener.onError(-1, e.getMessage());
            } catch (CommException ce) {
                ce.printStackTrace();
                listener.onError(-1, ce.getMessage());
            } catch (TimeoutException te) {
                te.printStackTrace();
                listener.onError(-1, te.getMessage());
            } catch (ProtocolException pe) {
                pe.printStackTrace();
                listener.onError(-1, pe.getMessage());
            }

        } else {
            listener.onDeviceDisconnected();
        }
    }

    private void registerReceivers() {
        // The adapter is read again each time; it is null on a device without Bluetooth, and
        // startScan returns early in that case.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // new Handler() binds to the calling thread's Looper, so getInstance must run on a thread
        // that has one, such as the main thread; timeoutTask runs on it.
        handler = new Handler();

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);            //蓝牙设备被发现
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);//配对状态改变
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);    //扫描模式改变，/ 一般的适配器状态
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);           //开关状态改变 (state)标准的适配器状态
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);     //搜索结束
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);     //断开连接
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);    //连接上
        filter.addAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);/*本地设备以别的设备发现模式*/
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Several actions are in the filter, some twice; onReceive acts only on found,
        // state-changed and discovery-finished.
        appContext.registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    private Device queryDeviceInfo() {

        // Sends the same initialization request as initDevice but returns the Device instead of
        // calling back; a non-"00" code reports onError and returns null.
        try {
            //数据下行模块
            EquipmentInitializationDownlink equipmentInitializationDownlink = new EquipmentInitializationDownlink();
            byte[] sendData = equipmentInitializationDownlink.toBytes();
            connection.send(sendData);

            //数据上行模块
            byte[] receive = connection.receive();
            EquipmentInitializationUplink equipmentInitializationUplink = new EquipmentInitializationUplink();
            equipmentInitializationUplink.parse(receive);

            String errorCode = equipmentInitializationUplink.getResponseCode();
            if (equipmentInitializationUplink.getResponseCode() != null && "00".equals(equipmentInitializationUplink.getResponseCode())) {
                Device device = new Device();
                Log.e(getClass().getSimpleName(), "------------level:" + equipmentInitializationUplink.getLevel());
                Log.e(getClass().getSimpleName(), "------------percentage:" + equipmentInitializationUplink.getPercentage());
                Log.e(getClass().getSimpleName(), "------------hardVersion:" + equipmentInitializationUplink.getHardVersion());
                Log.e(getClass().getSimpleName(), "------------number:" + equipmentInitializationUplink.getNumber());
                Log.e(getClass().getSimpleName(), "------------posSN:" + equipmentInitializationUplink.getPosSn());
                Log.e(getClass().getSimpleName(), "------------serialNumber:" + equipmentInitializationUplink.getSerialNumber());
                Log.e(getClass().getSimpleName(), "------------posVersion:" + equipmentInitializationUplink.getPosVersion());

                device.setLevel(equipmentInitializationUplink.getLevel() == null ? "" : equipmentInitializationUplink.getLevel());
                device.setPercentage(equipmentInitializationUplink.getPercentage() == null ? "" : equipmentInitializationUplink.getPercentage());
                device.setHardVersion(equipmentInitializationUplink.getHardVersion() == null ? "" : equipmentInitializationUplink.getHardVersion());
                device.setNumber(equipmentInitializationUplink.getNumber() == null ? "" : equipmentInitializationUplink.getNumber());
                device.setPosSn(equipmentInitializationUplink.getPosSn() == null ? "" : equipmentInitializationUplink.getPosSn());
                device.setSerialNumber(equipmentInitializationUplink.getSerialNumber() == null ? "" : equipmentInitializationUplink.getSerialNumber());
                device.setPosVersion(equipmentInitializationUplink.getPosVersion() == null ? "" : equipmentInitializationUplink.getPosVersion());

                return device;
            } else {
                errorCode = equipmentInitializationUplink.getResponseCode();
                listener.onError(CommUtils.bytesToInt(Converter.hexToBytes(errorCode)), (String) PosResponseCode.getCodeMap().get(CommUtils.bytesToInt(Converter.hexToBytes(errorCode))));
                // Exceptions only print their stack trace and fall through to the final return
                // null without a listener call.
                return null;
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (ConnectionException e) {
            e.printStackTrace();
        } catch (CommException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 固件版本号第三段是否不低于42
     */
    private boolean isFirmwareSupported() {
        if (!StringUtils.a(device.getPosVersion())) {
            String[] ctFirmwares = device.getPosVersion().split("\\.");
            if (ctFirmwares.length != 4) return false;
            // Only the third part is compared; Integer.valueOf parses it as a decimal int.
            return Integer.valueOf(ctFirmwares[2]) >= 42;
        } else return false;
    }

    /**
     * Does the disconnect and discovery-cancel steps of release but leaves the receiver
     * registered.
     */
    private void cancelDiscoveryAndDisconnect() {

        if (connection != null && connection.isConnected()) {
            try {
                connection.disconnect();
            } catch (ConnectionException e) {
                e.printStackTrace();
            }
        }

        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }

    }

    private String buildTrackPacket() {
        // Builds the magnetic-stripe packet: "FB00", a 2-byte total length, seven 1-byte length
        // fields, then the data. Every piece is hex, so byte counts are character counts over two.
        StringBuffer sb = new StringBuffer();

        // totalLen counts hex characters of each data piece plus 2 for each 1-byte length field:
        // first, second and third section, random factor, id+PSAM, card number and PIN, which is
        // the seven 2s. "FB00" and the length field itself are not counted; 200 characters give
        // 100 bytes.
        int totalLen = (StringUtils.a(firstSection) ? 0 : firstSection.length()) + secondSection.length() +
                (StringUtils.a(thirdSection) ? 0 : thirdSection.length()) + randomFactoryText.length() + device.getId().length() + device.getPsam().length() + cardNumberHex.length() + (null == pinBlock || pinBlock.length <= 0 ? 0 : (Converter.bytesToHex(pinBlock).length() + randomFactory1Text.length())) + cardTime.length() + macBlock.length() + randomFactory2Text.length() + 2 + 2 + 2 + 2 + 2 + 2 + 2;

        // The length fields come in the same order as the data after them; an empty first or third
        // section sends length "00" and no data.
        sb.append("FB00")
                .append(CommUtils.intToHex(totalLen / 2, 4))
                .append(StringUtils.a(firstSection) ? "00" : CommUtils.intToHex(Converter.hexToBytes(firstSection).length, 2))
                .append(CommUtils.intToHex(Converter.hexToBytes(secondSection).length, 2))
                .append(StringUtils.a(thirdSection) ? "00" : CommUtils.intToHex(Converter.hexToBytes(thirdSection).length, 2))
                .append(CommUtils.intToHex(Converter.hexToBytes(randomFactoryText).length, 2))
                .append(CommUtils.intToHex(Converter.hexToBytes(device.getId()).length + Converter.hexToBytes(device.getPsam()).length, 2))
                .append(CommUtils.intToHex(Converter.hexToBytes(cardNumberHex).length, 2))
                .append(StringUtils.a(firstSection) ? "" : firstSection)
                .append(secondSection)
                .append(StringUtils.a(thirdSection) ? "" : thirdSection)
                .append(randomFactoryText)
                .append(device.getId())
                .append(device.getPsam())
                .append(cardNumberHex);

        // With a PIN the length byte covers PIN block plus random factor 1 text, e.g. 8 + 8 = 16
        // bytes; without one just "00" is written, matching the 2 counted in totalLen.
        if (pinBlock != null && pinBlock.length > 0) {
            sb.append(CommUtils.intToHex(Converter.hexToBytes(randomFactory1Text).length + pinBlock.length, 2))
                    .append(Converter.bytesToHex(pinBlock))
                    .append(randomFactory1Text);
        } else sb.append("00");

        // Card time, MAC block and the data-safe random text end the packet in this order.
        sb.append(cardTime)
                .append(macBlock)
                .append(randomFactory2Text);

        return sb.toString();
    }

    /**
     * Builds the IC/EMV packet; a 2-byte field-55 length and five 1-byte length fields make the 4
     * + 2 + 2 + 2 + 2 + 2 at the end of totalLen.
     */
    private String buildIcPacket() {
        StringBuffer sb = new StringBuffer();

        // randomFactoryText is counted twice because it is appended twice below, each time with
        // its own length field.
        int totalLen = ic55Data.length() +
                randomFactoryText.length() +
                device.getId().length() +
                device.getPsam().length() +
                cardSecret.length() +
                randomFactoryText.length() +
                cardSeries.length() +
                (null == icExtraData || icExtraData.length() <= 0 ? 0 : (icExtraData.length() + randomFactory3Text.length())) +
                cardTime.length() +
                macBlock.length() +
                randomFactory2Text.length() + 4 + 2 + 2 + 2 + 2 + 2;
        Log.i(getClass().getSimpleName(), "刷卡类型readCardType11：" + cardReadType);

        // RF card reads start with "DA00" and all other reads with "FA00"; the total length is in
        // bytes (hex characters over two) and does not count the header or itself.
        sb.append((CardReadType.RFCard == cardReadType ? "DA00" : "FA00"))
                .append(CommUtils.intToHex(totalLen / 2, 4))
                .append(CommUtils.intToHex(Converter.hexToBytes(ic55Data).length, 4))
                .append(CommUtils.intToHex(Converter.hexToBytes(randomFactoryText).length, 2))
                .append(CommUtils.intToHex(Converter.hexToBytes(randomFactoryText).length, 2))
                .append(CommUtils.intToHex(Converter.hexToBytes(device.getId()).length + Converter.hexToBytes(device.getPsam()).length, 2))
                .append(CommUtils.intToHex(Converter.hexToBytes(cardSecret).length, 2))
                .append(ic55Data);
        // The data order follows the length fields: field 55, random text, id and PSAM, card
        // secret, then random text again with the card serial.
        sb.append(randomFactoryText)
                .append(device.getId())
                .append(device.getPsam())
                .append(cardSecret);
        sb.append(randomFactoryText)
                .append(cardSeries);
        Log.e(getClass().getName(), "mCardSeries:" + cardSeries);

        // Extra script data is sent with a length byte covering it plus the fourth random text;
        // without it "00" takes the place of that length.
        if (null != icExtraData && icExtraData.length() > 0) {
            sb.append(CommUtils.intToHex(Converter.hexToBytes(icExtraData).length + Converter.hexToBytes(randomFactory3Text).length, 2))
                    .append(icExtraData)
                    .append(randomFactory3Text);
        } else {
            sb.append("00");   //ICExtradata
        }
        sb.append(cardTime)
                .append(macBlock)
                .append(randomFactory2Text);

        return sb.toString();
    }

    /**
     * 计算Mac
     */
    private String computePinMac() {
        // Builds the magnetic-stripe MAC input as one hex string: second section, optional third
        // section, random text with PIN block hex and random factor 1 text (or random text alone),
        // then id, PSAM and order id. The first section is not included.
        StringBuffer sb = new StringBuffer();

        String terminalNumber = device.getId();
        String posNumber = device.getPsam();
        // The order id is hex-encoded from its string bytes, so "A1" becomes the bytes 0x41 0x31
        // in the MAC input.
        String orderId = Converter.bytesToHex(this.orderId.getBytes());

        sb.append(secondSection);
        if (!StringUtils.a(thirdSection)) {
            sb.append(thirdSection);
        }
        // Without a PIN block only the first random text is added, matching the no-PIN form of
        // buildTrackPacket.
        if (pinBlock != null && pinBlock.length > 0) {
            sb.append(randomFactoryText)
                    .append(Converter.bytesToHex(pinBlock));
            sb.append(randomFactory1Text);
        } else sb.append(randomFactoryText);
        sb.append(terminalNumber)
                .append(posNumber)
                .append(orderId);

        Log.e(getClass().getSimpleName(), "------------mRandomFactory:" + randomFactoryText);
        Log.e(getClass().getSimpleName(), "------------mRandomFactory1:" + randomFactory1Text);
        Log.e(getClass().getSimpleName(), "------------id:" + terminalNumber);
        Log.e(getClass().getSimpleName(), "------------psam:" + posNumber);
        Log.e(getClass().getSimpleName(), "------------orderId:" + orderId);

        // The whole string goes through Converter.hexToBytes, so each part must be hex;
        // CommUtils.calculateMac's bytes are returned as hex for the data-safe step.
        return Converter.bytesToHex(CommUtils.calculateMac(Converter.hexToBytes(sb.toString())));
    }

    /**
     * 计算 MAC
     */
    private String computeMac() {
        // Builds the IC MAC input: field 55 data and the first random text, extra script data and
        // the fourth random text when present, then id, PSAM and hex order id.
        StringBuffer sb = new StringBuffer();

        String terminalNumber = device.getId();
        String posNumber = device.getPsam();
        String orderId = Converter.bytesToHex(this.orderId.getBytes());

        // The extra-data test matches buildIcPacket, so the MAC and the packet include the same
        // optional parts.
        if (null != icExtraData && icExtraData.length() > 0) {
            sb.append(ic55Data)
                    .append(randomFactoryText)
                    .append(icExtraData)
                    .append(randomFactory3Text);
        } else sb.append(ic55Data).append(randomFactoryText);
        sb.append(terminalNumber)
                .append(posNumber)
                .append(orderId);

        // The MAC is computed over the bytes of the hex string and returned as hex, which
        // dataSafeManage then sends to the device.
        return Converter.bytesToHex(CommUtils.calculateMac(Converter.hexToBytes(sb.toString())));
    }

}
