/*
 * Shows the current user's scan-code picture. onCreate sends a getScanCodePicHandler request with
 * the user's mobile number. onSuccess parses the JSON reply with Gson into JuhemaEntity. It loads
 * the returned picture URL into the bound ImageView with Glide when the code is "0000", and
 * otherwise toasts the reply's desc. createQRcodeImage separately draws a QR code from a string
 * into the same ImageView, sized to the view's current width and height.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import org.json.JSONObject;

public class JuhemaAc extends AbstractBaseActivity {


    @BindView(R.id.imageView)
    ImageView imageView;
    /**
     * Holds the last bitmap built by createQRcodeImage; width and height are read from the view on
     * each call and size both the matrix and the pixel array.
     */
    private Bitmap temBitmap;
    private int width;
    private int height;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        JuhemaEntity mJuhemaEntity = new Gson().fromJson(jsonData.toString(), JuhemaEntity.class);
        String code = mJuhemaEntity.getCode();
        // Only code "0000" loads the picture; any other code leaves the view as it was and shows
        // the server's desc.
        if ("0000".equals(code)) {
            String scanCodePicUrl = mJuhemaEntity.getResultBean().getScanCodePicUrl();
            Glide.with(context).load(scanCodePicUrl).into(imageView);
        } else {
            showToast(mJuhemaEntity.getDesc(), false);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_juhema);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "我的收款码");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The mobile number is added as a parameter before the named request is sent; the
        // empty-string prefix turns a null number into "null".
        addParams("mobileNo", "" + SfbApplication.mUser.getMobile());
        sendRequestForCallback("getScanCodePicHandler", R.string.progress_dialog_text_loading);
    }

    public void createQRcodeImage(String url) {
        width = imageView.getWidth();           // 获取imageview控件的宽
        height = imageView.getHeight();
        QRCodeWriter writer = new QRCodeWriter();    // 声明生成二维码的类
        // A null or empty url returns before any encoding, so the view keeps its current image.
        if (url == null || "".equals(url) || url.length() < 1) {
            return;
        }
        try {

            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");                 // 设置字符编码
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, hst);   //生成二维矩阵,编码时要指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            // Row-major layout: a 200x200 view gives 40000 ints, and module (x=3, y=2) lands at
            // index 2*200+3 = 403.
            int pixels[] = new int[width * height];                     // 二维矩阵转为一维像素数组,也就是一直横着排了
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and unset modules opaque white, so the whole
                    // area is drawn with no transparency.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            temBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);    // 生成二维码图片的格式
            // A stride of width makes setPixels copy the array one row at a time into the full
            // bitmap.
            temBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            imageView.setImageBitmap(temBitmap);  // 显示到我们的ImageView上面
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
