/*
 * Shows the camera preview on the layout's surface and tries to decode each preview frame with
 * zxing until one holds a code. The surface callbacks own the camera. surfaceCreated opens it and
 * registers this activity for frames, and surfaceDestroyed detaches and releases it.
 * onPreviewFrame hands the first decoded Result to scanerListener. That listener either returns
 * the text to the caller or, when a ticketFlag extra is present, opens a ticket screen through
 * openTicketScreen. Each of these paths ends in finish().
 */
package cn.com.selledex.Rx.scancode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import cn.com.selledex.Rx.scancode.scaner.OnRxScanerListener;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.lotteryTicket.DeviceActiveActivity;
import cn.com.selledex.shoufubao.activity.lotteryTicket.OpenLockActivity;
import cn.com.selledex.shoufubao.activity.lotteryTicket.TickeClearActivity;
import cn.com.selledex.shoufubao.activity.lotteryTicket.TicketAllocationActivity;
import cn.com.selledex.shoufubao.activity.lotteryTicket.entity.DeviceActiveEntity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫码: the camera's preview is decoded by zxing (QR and bar codes); the first code read goes
 * back to the caller as the extra "result" of RESULT_OK. Back gives RESULT_CANCELED. Started with
 * a "ticketFlag" (票务管理), the lottery device's code opens that flag's screen instead.
 */
public class ActivityScanerCode extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Set by surfaceCreated, then released and nulled by surfaceDestroyed. Frames arrive only
     * while it is open and previewing.
     */
    private Camera camera;
    /**
     * One reader serves all frames. decodeWithState keeps the readers it sets up on the first
     * frame instead of rebuilding them, and the reset after each frame clears per-decode state.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    private final OnRxScanerListener scanerListener = new OnRxScanerListener() {
        @Override
        public void onSuccess(String type, Result result) {
            // Read on every success, so the flag the activity was started with decides which
            // branch runs.
            String ticketFlag = getIntent().getStringExtra("ticketFlag");
            if (ticketFlag != null) {
                // openTicketScreen finishes the activity itself and no result is set here, so the
                // caller sees RESULT_CANCELED.
                openTicketScreen(ticketFlag, result.getText());
                return;
            }
            Intent data = new Intent();
            data.putExtra("result", result.getText());
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onFail(String type, String message) {
            // The toast shows the given message, and finishing without a result returns
            // RESULT_CANCELED to the caller.
            Toast.makeText(ActivityScanerCode.this, message, Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    /**
     * A lottery device's code is the JSON of its id, key and MAC: "1" 配票, "2" 开锁 and "4" 清票
     * get the device id, "3" 设备激活 the whole device.
     */
    private void openTicketScreen(String ticketFlag, String code) {
        // The position is the flag minus one, so ticketFlag must be "1" to "4". For example, "4"
        // gives index 3, which is TickeClearActivity.
        Class<?>[] screens = {TicketAllocationActivity.class, OpenLockActivity.class, DeviceActiveActivity.class, TickeClearActivity.class};
        try {
            // A JSON syntax error lands in the catch below: the user sees the "not a lottery
            // device code" toast, and the screen still closes through the finish() after the try.
            DeviceActiveEntity device = new Gson().fromJson(code, DeviceActiveEntity.class);
            Intent intent = new Intent(this, screens[Integer.parseInt(ticketFlag) - 1]);
            intent.putExtra("did", device.getDeviceId());
            intent.putExtra("deviceActiveEntiy", device);
            startActivity(intent);
        } catch (JsonSyntaxException e) {
            Toast.makeText(this, "不是彩票设备的二维码", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scaner_code);
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // With no argument, Camera.open() opens the first back-facing camera. A failure here
            // or in the calls below goes to onFail, which toasts and closes the screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview to portrait; the bytes passed to onPreviewFrame
            // keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            // Registered before startPreview, so the first frame delivered already reaches
            // onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            scanerListener.onFail("camera", "无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame is delivered
            // against a released camera. Nulling the field lets a new surface reopen the camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // This camera is the callback argument, not the field. The whole frame is used: for a
        // 1280x720 preview, the first 921600 bytes (the Y plane) become the luminance image.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // Detached before reporting, so later frames cannot deliver a second result while the
            // activity finishes.
            camera.setPreviewCallback(null);
            scanerListener.onSuccess(result.getBarcodeFormat().toString(), result);
        } catch (NotFoundException e) {
            // 本帧没有码，继续扫
        } finally {
            // Runs after a hit and after a miss alike, so each frame starts from a cleared reader.
            reader.reset();
        }
    }
}
