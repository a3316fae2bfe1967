/*
 * Encodes a bitmap as PNG bytes in memory. PNG is lossless, so the quality value 100 has no
 * effect.
 */
package com.galsara.sdk.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 描述信息：图片工具
 */
public class ImageUtils {
    /**
     * 图片转PNG字节
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
