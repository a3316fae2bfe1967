/*
 * onCreate binds the views, sets the header, and reads the serialized DataBean from the Intent;
 * when it is present, onCreate fills three texts and shows the bitmap that createCode builds.
 * createCode encodes the text with ZXing into a square bit matrix and copies it pixel by pixel
 * into an ARGB bitmap. onBack is left empty.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.MerAuthBean;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * 去授权: the merchant scans the code of the "authBean" extra (its requestHttp) with WeChat
 * (bus_200) or Alipay (bus_201); text1 to text3 tell how.
 */
public class ToAuthActivity extends AbstractBaseActivity {
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_text3)
    TextView tvText3;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Edge length in pixels of both the matrix and the bitmap; the pixel array holds 480 × 480 =
     * 230400 ints.
     */
    private static final int CODE_SIZE = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_to_auth);
        // Must follow setContentView so the @BindView ids resolve in the inflated layout.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "去授权");
        setLeftPreShow(true);
        setIvRightShow(false);
        MerAuthBean.ResultBeanBean.DataBean authBean = (MerAuthBean.ResultBeanBean.DataBean) getIntent().getSerializableExtra("authBean");
        // Without the extra, the texts and image keep what the layout defines.
        if (authBean != null) {
            tvText1.setText(authBean.getText1());
            tvText2.setText(authBean.getText2());
            tvText3.setText(authBean.getText3());
            // createCode returns null for an empty requestHttp or a failed encoding, and that null
            // is passed on here.
            ivCode.setImageBitmap(createCode(authBean.getRequestHttp()));
        }
    }

    /**
     * The QR code of the text, black on white; null when there is none.
     */
    private Bitmap createCode(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Without this hint ZXing encodes with its default character set; UTF-8 lets any
            // non-ASCII text in the string be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The matrix comes back at least 480 by 480, so the loops below, reading x and y under
            // 480, stay in range.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE, hints);
            int[] pixels = new int[CODE_SIZE * CODE_SIZE];
            for (int y = 0; y < CODE_SIZE; y++) {
                for (int x = 0; x < CODE_SIZE; x++) {
                    // Row-major layout puts pixel (x, y) at y × 480 + x; for example, (3, 2) lands
                    // at index 963.
                    pixels[y * CODE_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // Reads 480 pixels per row from the array into an immutable ARGB_8888 bitmap.
            return Bitmap.createBitmap(pixels, CODE_SIZE, CODE_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Nothing in this screen sends a request, so there is no reply to handle.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
