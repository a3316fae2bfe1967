/*
 * Runs a contactless card payment screen. On creation it starts a transaction through the
 * CodecFactory codec with the time and amount from the launching intent, and keeps the returned
 * data as the first command for the card. When a tag is found, through reader mode on KitKat and
 * later or through foreground dispatch into onNewIntent, it connects IsoDep on the UI thread and
 * posts processTransaction to a single worker thread. That method relays hex commands between the
 * card and the codec until the codec stops answering 9000. It then hands back an errorCode, and on
 * success a parsed result, through setResult before finishing.
 */
package com.jalsania.pos.activity;

import ese.sdk.bean.ByteCodec;
import ese.sdk.core.CodecFactory;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsania.pos.R;
import com.jalsania.pos.kernal.kernalResponse;
import com.jalsania.pos.nfc.bean.CAPDU;
import com.jalsania.pos.nfc.util.HandleData;
import com.jalsania.pos.nfc.util.TlvResolveUtil;
import com.jalsania.pos.utils.PubUtils;
import com.jalsania.pos.view.GifImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CardProcessActivity extends BaseActivity {


    /**
     * cardResponse holds the codec's receiveData from startTransaction in onCreate and becomes the
     * first command sent to the card.
     */
    private String txnTime = null, txnAmount = null, cardResponse = null;
    /**
     * Checked on the worker thread just before processTransaction runs; when true, a discovered
     * card is connected but no exchange starts.
     */
    public boolean stopped = false;
    /**
     * Current card connection, shared by the UI and worker threads; replaced on each discovery and
     * on reconnect in sendCommand, and set to null by closeIsoDep.
     */
    public IsoDep isoDep;


    /**
     * Static foreground-dispatch tables, filled in onCreate and passed to enableForegroundDispatch
     * in onResume.
     */
    public static String[][] techLists;
    private static final int STATE_IDLE = 0;
    private static final int STATE_READING = 1;
    private static final int STATE_WAITING = 2;
    private static final int STATE_DONE = 3;
    private static final int STATE_FAILED = 4;
    public static IntentFilter[] techFilters;
    /**
     * Every processTransaction call is posted to this thread's handler, so card and codec
     * exchanges run off the UI thread, one after another.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    private String logTag = "mpos_log";
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private Context appContext;
    private TextView statusView;
    private Tag currentTag;
    private String cardNumber;
    private String cardSeq;
    private String cardExpiry;
    private String cardTrack;
    private ImageView backButton;
    private TextView amountView;
    private GifImageView gifImageView;
    /**
     * Cleared in onDestroy so a tag intent arriving afterwards does not post a new exchange from
     * onNewIntent.
     */
    private boolean readerEnabled = true;
    /**
     * Parsed once in onCreate; below KitKat reader mode is skipped and tags arrive only through
     * onNewIntent.
     */
    private int sdkVersion;
    private ByteCodec eseResult;

    public void onBackPressed() {
        finish();
    }

    public void onDestroy() {
        Log.d(logTag, "CardProcessActivity onDestroy");
        // Cleared before the card is closed and the worker looper is stopped, so no further work
        // is posted from onNewIntent.
        readerEnabled = false;
        super.onDestroy();
        closeIsoDep();
        workerHandler.getLooper().quit();
        workerThread.quitSafely();
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only tag-discovery intents are handled; the single-top pending intent from onCreate
        // delivers them here.
        if ("android.nfc.action.TECH_DISCOVERED".equals(intent.getAction())) {
            Parcelable tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            try {
                currentTag = (Tag) tag;

                // connectCard returns null if connect fails; isConnected then throws, and the
                // outer catch shows the same bring-card-closer toast as a dropped connection.
                this.isoDep = connectCard(tag);
                if (isoDep.isConnected()) {
                    if (readerEnabled) {
                        workerHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if(!stopped) {
                                        processTransaction(getCardResponse(CardProcessActivity.this));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    Toast.makeText(appContext, appContext.getResources().getString(R.string.nfc_cardneedclosetophone), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(appContext, appContext.getResources().getString(R.string.nfc_cardneedclosetophone), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onPause() {
        Log.d(logTag, "CardProcessActivity onPause");
        super.onPause();
        // Foreground dispatch and reader mode are paired: both are enabled in onResume and both
        // are disabled here, so tags are claimed only while the activity is in front.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
            disableReaderMode();
        }
    }

    public void onResume() {
        Log.d(logTag, "CardProcessActivity onResume");
        super.onResume();

        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, techFilters, techLists);
            enableReaderMode();
        }

    }


    /**
     * 向卡片发送请求，并与安全芯片交换指令直至交易结束
     *
     * @param req 发给卡片的第一条指令
     */
    public void processTransaction(String req) {

        // Each round sends a hex command to the card and passes the card's answer to the codec.
        // The codec's reply, minus its last four hex characters, is the next card command. Those
        // last four characters are parsed as a decimal int, and eseStatus stays -1 when parsing
        // fails.
        Log.d(logTag, "mpos_process req length=" + hexLength(req));
        String mposCom = sendCommand(req);

        int eseStatus = -1;
        Log.d(logTag, "mposCom nfcRsp length=" + hexLength(mposCom));
        ByteCodec eseRsp = null;
        kernalResponse kernalRsp = new kernalResponse();

        // A null card answer, which means transceive failed, or an answer of exactly 6A82 skips
        // the codec and ends with error code 00FFFF.
        if (mposCom != null && !mposCom.equals("6A82")) {
            kernalRsp.parseResponse(HandleData.hexToBytes(mposCom));
            // Only a card answer that kernalResponse parses to a positive length reaches the
            // codec; otherwise the status stays -1.
            if (kernalRsp.getLength() > 0) {
                // transmit hands the card's answer bytes to the codec, which returns its reply as
                // hex in receiveData.
                eseRsp = CodecFactory.getInstance().transmit(HandleData.hexToBytes(mposCom));
                Log.d(logTag, "mposCom ese send continue rsp length=" + hexLength(eseRsp.receiveData));
                try {
                    // Example: receiveData ending in 9000 gives 9000 and enters the loop; an
                    // ending such as 6A82 throws NumberFormatException and leaves -1.
                    eseStatus = Integer.parseInt(eseRsp.receiveData.substring(eseRsp.receiveData.length() - 4));
                } catch (NumberFormatException e) {
                }
                Log.d(logTag, "mposCom ese send continue errorCode=" + eseStatus);
                while (eseStatus == 9000) {
                    // Reset first so the loop ends unless this round yields a new 9000. A codec
                    // reply of four characters or fewer, or a failed card exchange, leaves -1.
                    eseStatus = -1;
                    String nfcRsp ;
                    Log.d(logTag, "eseRsp.getReceiveData().length() = " + eseRsp.receiveData.length());
                    if (eseRsp.receiveData.length() > 4) {
                        // Strips the codec's trailing status; for example, a reply AABBCC9000
                        // sends AABBCC to the card.
                        nfcRsp = sendCommand(eseRsp.receiveData.substring(0, eseRsp.receiveData.length() - 4));
                        Log.d(logTag, "mposCom nfcRsp length=" + hexLength(nfcRsp));
                        if (nfcRsp != null) {
                            eseRsp = CodecFactory.getInstance().transmit(HandleData.hexToBytes(nfcRsp));
                            Log.d(logTag, "mposCom ese send continue eseRsp=" + eseRsp.errorCode);
                            Log.d(logTag, "mposCom ese send continue rsp length=" + hexLength(eseRsp.receiveData));
                            try {
                                eseStatus = Integer.parseInt(eseRsp.receiveData.substring(eseRsp.receiveData.length() - 4));
                            } catch (NumberFormatException e) {
                            }
                                continue;
                        }
                    }

                }//while 循环结束
                Log.d(logTag, "mposCom 111111");
            } else {
                eseStatus = -1;
            }
        } else {
            eseStatus = -1;

        }
        // -1 covers every failed path, and the caller then receives result code 1 with errorCode
        // 00FFFF.
        if (eseStatus == -1) {
            if (eseRsp != null) {
                eseRsp.errorCode = "00FFFF";
            }
            Intent intent = new Intent();
            intent.putExtra("errorCode", "00FFFF");
            setResult(1, intent);
            finish();
        } else {

           // Reached when the last codec reply ended in four digits other than 9000.
           if(!eseRsp.errorCode.equalsIgnoreCase("00FFFF")) {
               // Drops the first eight hex characters and the trailing four-character status
               // before TLV parsing; a 30-character reply yields characters 8 to 25.
               String tlv = eseRsp.receiveData.substring(8, eseRsp.receiveData.length() - 4);
               Map<?, ?> tlvMap = TlvResolveUtil.parseTlvMap(tlv);
               // Without a tag 01 entry no result is set here, and the activity simply finishes
               // below.
               String result = (String) tlvMap.get("01");
               if (result != null) {
                   // The tag 01 value is hex text: it is decoded to a string, parsed as a query
                   // string, and the map's toString is returned as result.
                   Map<String, String> data = PubUtils.parseQueryString(PubUtils.hexToString(result));
                   Intent intent = new Intent();
                   intent.putExtra("errorCode", eseRsp.errorCode);
                   intent.putExtra("result", data.toString());
                   setResult(1, intent);
                   finish();
               }
           }



        }
       Log.d(logTag, "qPbocConsumeTransmitEnd errorcode =  " + (eseRsp != null ? eseRsp.errorCode : "00FFFF"));

      finish();

    }

    /**
     * Called when the activity is first created.
     */
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Each technology has its own inner array, so a tag with any one of IsoDep, NfcV or
            // NfcF matches.
            techLists = new String[][]{{IsoDep.class.getName()}, {NfcV.class.getName()}, {NfcF.class.getName()}};
            IntentFilter ndef = new IntentFilter("android.nfc.action.TECH_DISCOVERED");
            // addDataType declares MalformedMimeTypeException, hence the surrounding try block.
            ndef.addDataType("*/*");
            techFilters = new IntentFilter[]{ndef};
        } catch (Exception e) {
            e.printStackTrace();
        }
        // requestWindowFeature has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swing_card);
        workerThread = new HandlerThread(this.getClass().getSimpleName());
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        appContext = this;

        txnTime = getIntent().getStringExtra("txnTime");
        txnAmount = getIntent().getStringExtra("txnAmt");

        // Starts the codec transaction before any card is read. A code other than 000000 returns
        // RESULT_OK with that code and finishes.
        eseResult = CodecFactory.getInstance().startTransaction(txnTime, txnAmount);
        if (!eseResult.errorCode.equalsIgnoreCase("000000")) {
            Intent intent = new Intent();
            intent.putExtra("errorCode", eseResult.errorCode);
            intent.putExtra("erroMsg", "Fail");
            setResult(RESULT_OK, intent);
            finish();
        }
        cardResponse = eseResult.receiveData;
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
        // The Beam callbacks push nothing (a null message, an empty URI array) and only show a
        // toast, so a peer-to-peer push attempt just prompts the user.
        nfcAdapter.setNdefPushMessageCallback(new NfcAdapter.CreateNdefMessageCallback() {
            public NdefMessage createNdefMessage(NfcEvent event) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), activity.getResources().getString(R.string.please_read_card_mode), Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            }
        }, this);
        nfcAdapter.setBeamPushUrisCallback(new NfcAdapter.CreateBeamUrisCallback() {

            @Override
            public Uri[] createBeamUris(NfcEvent event) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), "createBeamUris", Toast.LENGTH_SHORT).show();
                    }
                });
                return new Uri[0];
            }
        }, this);
        }

        // FLAG_ACTIVITY_SINGLE_TOP makes dispatched tags reach this running instance through
        // onNewIntent instead of starting a new one.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        // Below KitKat there is no reader mode, so the launching intent is also checked in case a
        // tag started the activity.
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            onNewIntent(getIntent());
        }

        initViews();
    }


    /**
     * These static accessors let the inner reader callback and its runnables reach this activity's
     * fields.
     */
    public static String getCardResponse(CardProcessActivity activity) {
        return activity.cardResponse;
    }

    public static Context getAppContext(CardProcessActivity activity) {
        return activity.appContext;
    }

    /**
     * Stores the tag so sendCommand can reconnect to it after a failed transceive; returns the
     * same tag.
     */
    public static Tag setCurrentTag(CardProcessActivity activity, Tag tag) {
        activity.currentTag = tag;
        return tag;
    }

    public static Handler getWorkerHandler(CardProcessActivity activity) {
        return activity.workerHandler;
    }


    public static String getLogTag(CardProcessActivity activity) {
        return activity.logTag;
    }


    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        gifImageView = findViewById(R.id.gifimage);
        gifImageView.loadResource(R.drawable.guide, new GifImageView.OnPlayListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(float time) {

            }

            @Override
            public void onPauseChanged(boolean isPause) {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onComplete() {

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * 输出log工具
     */
    private void logMessage(String message) {
        Log.d(logTag, message);
    }

    /**
     * Only lengths of command and response hex are logged, never their contents; null counts as 0.
     */
    private static int hexLength(String hex) {
        return hex == null ? 0 : hex.length();
    }


    /**
     * IC卡指令传送
     */
    private String sendCommand(String apdu) {
        CAPDU capdu = new CAPDU();
        capdu.setApdu(apdu); //设置APDU
        capdu.setApduIndex(1); //设置索引
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("9000");//设置期望返回值
        capdu.setExpSW(arrayList);
        List<CAPDU> capduList = new ArrayList<>();
        capduList.add(capdu);
        try {
            logMessage("reader 指令长度：   " + hexLength(apdu));
            //交换数据
            byte[] result = this.isoDep.transceive(HandleData.hexToBytes(apdu));
            logMessage("reader结果长度：   " + (result == null ? 0 : result.length));
            return HandleData.bytesToHexUpper(result);

        } catch (IOException e) {
            e.printStackTrace();
            // After an I/O failure the card is reconnected from currentTag if the link dropped,
            // and null is returned so processTransaction treats the round as failed.
            if (!this.isoDep.isConnected()) {
                this.isoDep = connectCard(this.currentTag);
            }
            logMessage("reader结果：  failed ");
        }
        return null;
    }


    /**
     * 关闭IC卡模块
     * */
    private void closeIsoDep() {
        if (isoDep != null) {
            try {
                isoDep.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared even when close throws.
        isoDep=null;
    }

    private void enableReaderMode() {
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (nfcAdapter != null) {
            // Listens for NFC-A only and skips the NDEF check, so MyReaderCallback receives the
            // raw tag.
            nfcAdapter.enableReaderMode(this, new MyReaderCallback(), NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }

    private void disableReaderMode() {
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (nfcAdapter != null) {
            nfcAdapter.disableReaderMode(this);
        }
    }

    /**
     * 连接IC卡
     */
    public IsoDep connectCard(Parcelable tag) {
        // IsoDep.get returns null for a tag without IsoDep, and connect then throws a
        // NullPointerException that the callers catch. An IOException from connect returns null
        // instead.
        IsoDep card = IsoDep.get((Tag) tag);
        try {
            card.connect();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        //设置超时时间
        card.setTimeout(2000);
        return card;
    }

    private void finishWithError(int errorId, String titleId, String msgId) {
        finish();
    }

    /**
     * Reader-mode entry point that follows the same path as onNewIntent: it records the tag,
     * connects on the UI thread and posts the exchange to the worker thread.
     */
    public class MyReaderCallback implements NfcAdapter.ReaderCallback {


        @Override
        public void onTagDiscovered(final Tag tag) {

            // Recorded before connecting so a later reconnect in sendCommand uses this tag.
            setCurrentTag(CardProcessActivity.this, tag);
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        CardProcessActivity.this.isoDep = CardProcessActivity.this.connectCard(tag);
                        if (CardProcessActivity.this.isoDep.isConnected()) {
                            Log.d(getLogTag(CardProcessActivity.this), "CardProcessActivity onNewIntent nfc connected");
                            getWorkerHandler(CardProcessActivity.this).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if(!stopped) {
                                            processTransaction(getCardResponse(CardProcessActivity.this));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } else {
                            Toast.makeText(getAppContext(CardProcessActivity.this), getAppContext(CardProcessActivity.this).getResources().getString(R.string.nfc_cardneedclosetophone), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getAppContext(CardProcessActivity.this), getAppContext(CardProcessActivity.this).getResources().getString(R.string.nfc_cardneedclosetophone), Toast.LENGTH_SHORT).show();
                    }
                }
            });


        }
    }
}
