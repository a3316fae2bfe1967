/*
 * Drives the lottery ticket screens of the open tab by faking a camera scan: frame turns a
 * device's JSON text into a QR-code preview frame, and scan hands it to the scanner a tile opens,
 * then follows to the screen that scan starts. The tests check that a scanned device opens its
 * lock, that a box keeps what 配票 gave it until 清票 clears it, that an emptied count restarts at
 * one, that the camera's shop photo is shown, and that the agent's terminals can be searched by
 * device number or by picked status. Within a test the order matters: each later scan reads back
 * what the steps before it left on the server.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DealsScreens;
import cn.com.selledex.shoufubao.activity.MerchantSettleScreens;
import cn.com.selledex.shoufubao.activity.OnboardingScreens;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.TerminalOpeningHome;
import cn.com.selledex.shoufubao.testing.App;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 票务管理 (open tab): a scanned device's lock and its box's 配票; the agent's lottery terminals, searched by device
 * number or picked status, and one's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTicketJobTest {

    static {
        // Runs once, when the class loads, so the server is up before any test starts.
        App.server();
    }

    /** The camera's preview frame (NV21) of a QR code holding the text. */
    private static byte[] frame(String text, int size) throws Exception {
        // The QR matrix is exactly size by size pixels, so each module maps onto one luminance
        // byte of the frame.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds a full Y plane of size*size bytes followed by interleaved chroma at a quarter
        // resolution, which adds half as many bytes again: for 240, that is 57600 + 28800 = 86400
        // bytes.
        byte[] nv21 = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            // Only the Y plane is filled, row-major at y*size+x; the chroma bytes stay zero.
            for (int x = 0; x < size; x++) {
                // Dark modules become luminance 0 and light ones 255, giving the decoder the
                // highest possible contrast; BitMatrix.get takes the column first and then the
                // row.
                nv21[y * size + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return nv21;
    }

    /** The screen that the tile opens for the device whose code its scanner reads. */
    private static Activity scan(TabHomeActivity home, String tile, String device) throws Exception {
        // The cast fails at once if the tile opens some screen other than a scanner.
        ActivityScanerCode scanner = (ActivityScanerCode) TerminalOpeningHome.tile(home, R.id.rc_ticket, tile);
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to 240x240 to match the frame built by frame(device, 240) below,
        // so the scanner reads the frame with the dimensions it was made with.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);
        scanner.onPreviewFrame(frame(device, 240), camera);
        // Follows the screen that the scanner starts once it has decoded the code.
        return App.follow(scanner);
    }

    @Test
    public void scannedDeviceOpensItsLock() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        OpenLockActivity lock = (OpenLockActivity) scan(home, "开锁", "{\"deviceId\":\"TK0001\",\"deviceKey\":\"K1\",\"deviceMac\":\"00:1A:2B:3C:4D:01\"}");
        // The lock screen receives the scanned deviceId under the extra "did".
        assertEquals("TK0001", lock.getIntent().getStringExtra("did"));
        assertFalse(((TextView) lock.findViewById(R.id.codeEditText)).getText().toString().isEmpty());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void boxShowsWhatItWasGivenUntilItIsCleared() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        String device = "{\"deviceId\":\"TK0002\",\"deviceKey\":\"K2\",\"deviceMac\":\"00:1A:2B:3C:4D:02\"}";
        TicketAllocationActivity allocation = (TicketAllocationActivity) scan(home, "配票", device);
        App.touch(allocation, R.id.tv_selectTicket);
        App.clickDialog("确定"); // 刮刮乐10元, given by the pack and by the ticket
        App.touch(allocation, R.id.tv_addNum);
        App.touch(allocation, R.id.tv_addNum);
        App.touch(allocation, R.id.tv_addNumFix);
        // A picture of the work is attached before tv_add, which the allocation needs in order to
        // succeed.
        MerchantSettleScreens.photo(allocation, R.id.iv_workImgId);
        App.touch(allocation, R.id.tv_add);
        assertTrue(App.dialogText(), App.dialogText().startsWith("配票成功"));

        TicketAllocationActivity reopened = (TicketAllocationActivity) scan(home, "配票", device);
        // A fresh scan shows the allocation just made, read back from the server: the box, the
        // ticket, and the pack and ticket counts added above.
        assertEquals("1号票箱 刮刮乐10元 2包1张", ((TextView) reopened.findViewById(R.id.tv_selectTicketBox)).getText().toString());
        TickeClearActivity clear = (TickeClearActivity) scan(home, "清票", device);
        assertEquals("1号票箱 刮刮乐10元 2包1张", ((TextView) clear.findViewById(R.id.tv_selectTicketBox)).getText().toString());
        ((EditText) clear.findViewById(R.id.et_leftNum)).setText("7");
        MerchantSettleScreens.photo(clear, R.id.iv_workImgId);
        App.touch(clear, R.id.tv_clear);
        assertTrue(App.dialogText(), App.dialogText().contains("清票成功"));

        // reopened, 配票 and 清票 show the box empty
        TicketAllocationActivity again = (TicketAllocationActivity) scan(home, "配票", device);
        // Once cleared, only the box's name remains; the ticket kind and the counts are gone.
        assertEquals("1号票箱", ((TextView) again.findViewById(R.id.tv_selectTicketBox)).getText().toString());
        Activity clearAgain = scan(home, "清票", device);
        assertEquals("1号票箱", ((TextView) clearAgain.findViewById(R.id.tv_selectTicketBox)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aClearedCountStartsAgainFromOne() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        String device = "{\"deviceId\":\"TK0001\",\"deviceKey\":\"K1\",\"deviceMac\":\"00:1A:2B:3C:4D:01\"}";
        TicketAllocationActivity allocation = (TicketAllocationActivity) scan(home, "配票", device);
        App.touch(allocation, R.id.tv_selectTicket);
        App.clickDialog("确定");
        ((EditText) allocation.findViewById(R.id.et_num)).setText("");
        App.touch(allocation, R.id.tv_addNum);
        assertEquals("1", ((EditText) allocation.findViewById(R.id.et_num)).getText().toString());
    }

    @Test
    public void theCamerasPhotoOfTheShopIsUploaded() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        DeviceActiveActivity active = (DeviceActiveActivity) scan(home, "设备激活", "{\"deviceId\":\"TK0003\",\"deviceKey\":\"K3\",\"deviceMac\":\"00:1A:2B:3C:4D:03\"}");
        // the camera (PicUtils.takePhoto, request code 1 as the area picker's) writes the photo where it
        // was asked to and hands back no data
        Files.copy(new File(OnboardingScreens.photo().getPath()).toPath(),
                new File(active.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The activity is handed the camera's result by hand, just as it would be on return from
        // the camera.
        shadowOf(active).callOnActivityResult(1, Activity.RESULT_OK, null);
        // The photo copied above is read from where the camera was asked to write it and then
        // shown in the front image view.
        assertTrue(App.showsPicture(active.findViewById(R.id.iv_frontImgId)));
    }

    @Test
    public void myTerminalsAreSearchedAndShown() throws Exception {
        TabHomeActivity home = TerminalOpeningHome.home("03");
        TicketMyTermActivity terminals = (TicketMyTermActivity) TerminalOpeningHome.tile(home, R.id.rc_ticket, "我的终端");
        RecyclerView rows = terminals.findViewById(R.id.rv);
        // a header row, then the agent's two activated terminals
        assertEquals(3, rows.getAdapter().getItemCount());

        ((EditText) terminals.findViewById(R.id.et_deviceNo)).setText("TK0002");
        // The search icon must already show a picture before it is touched.
        assertNotNull(((ImageView) terminals.findViewById(R.id.iv_search)).getDrawable());
        App.touch(terminals, R.id.iv_search);
        // The header plus the one matching terminal, TK0002.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is the first match, because row 0 is the header.
        App.touch(rows.getChildAt(1).findViewById(R.id.ll));
        TicketMyTermDetailActivity detail = (TicketMyTermDetailActivity) App.follow(terminals);
        assertEquals("缺票", ((TextView) detail.findViewById(R.id.tv_deviceStatusMsg)).getText().toString());
        assertEquals("东直门网点", ((TextView) detail.findViewById(R.id.tv_networkName)).getText().toString());

        // by status instead: the device status row's picker
        ((EditText) terminals.findViewById(R.id.et_deviceNo)).setText("");
        App.touch(terminals, R.id.ll_device_status);
        MerchantSettleScreens.pickWheel("正常");
        assertEquals("正常", ((TextView) terminals.findViewById(R.id.tv_deviceStatus)).getText().toString());
        // After the pick, only the header and the one terminal with status 正常 remain, and row 1 is
        // TK0001.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("TK0001", ((TextView) DealsScreens.row(terminals, R.id.rv, 1).findViewById(R.id.tv_deviceId)).getText().toString());
    }
}
