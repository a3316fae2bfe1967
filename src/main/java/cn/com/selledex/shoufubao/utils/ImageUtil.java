package cn.com.selledex.shoufubao.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * The ID photos of the identity screens: read small from a file, and as JPEG bytes.
 */
public class ImageUtil {

    public static Bitmap ratio2(String imgPath) {
        return ImageFactory.ratio2(imgPath);
    }

    public static byte[] getBitmapByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
