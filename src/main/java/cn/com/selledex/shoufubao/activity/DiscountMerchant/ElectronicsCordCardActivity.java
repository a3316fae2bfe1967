/*
 * onCreate binds the views, renders the jhmUrl extra once into iv_code through createQRcode, and
 * wires two taps: the back image finishes the activity, and the save text draws ll_content onto a
 * white bitmap and inserts it into MediaStore. createQRcode encodes the string with ZXing's
 * QRCodeWriter in UTF-8 at a fixed square size, then turns the bit matrix into opaque black and
 * white pixels.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * Shows the electronic code card of a terminal: the QR code of the "jhmUrl" extra, which the
 * user can save to the gallery.
 */
public class ElectronicsCordCardActivity extends AbstractBaseActivity {

    /**
     * Side of the square code in pixels, so the pixel buffer holds 600 × 600 = 360000 ints.
     */
    private static final int CODE_SIZE = 600;

    LinearLayout ll_content;
    ImageView iv_left_prev;
    TextView tv_save_in_galley;
    ImageView iv_code;
    LinearLayout ll_bottom;
    LinearLayout ll_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronics_cordcard);
        ButterKnife.bind(this);
        iv_code.setImageBitmap(createQRcode(getIntent().getStringExtra("jhmUrl")));
        iv_left_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_save_in_galley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bmp = Bitmap.createBitmap(ll_content.getWidth(), ll_content.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                // White goes down first so that transparent parts of ll_content come out white in
                // the saved image.
                canvas.drawColor(Color.WHITE);
                ll_content.draw(canvas);
                // insertImage returns a content URI string, or null on failure, and that result
                // picks the toast; the title is a fixed prefix plus the current time in
                // milliseconds.
                String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "ysb" + System.currentTimeMillis(), null);
                showToast(saved != null ? "图片保存成功!" : "图片保存失败", false);
            }
        });
    }

    /**
     * Returns null for an empty url, which leaves the code view blank.
     */
    private Bitmap createQRcode(String url) {
        if (url == null || url.length() < 1) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE, hst);
            int[] pixels = new int[CODE_SIZE * CODE_SIZE];
            for (int y = 0; y < CODE_SIZE; y++) {
                for (int x = 0; x < CODE_SIZE; x++) {
                    // get takes column then row, while the array is row-major, so x=5, y=2 lands
                    // at 2*600+5 = 1205.
                    pixels[y * CODE_SIZE + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(CODE_SIZE, CODE_SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, CODE_SIZE, 0, 0, CODE_SIZE, CODE_SIZE);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
