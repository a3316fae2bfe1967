package cn.com.selledex.shoufubao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Makes pictures small enough to go up to the server: a picture is scaled down to fit a width and
 * height (a photo from a file to 480 x 800), keeping its proportions.
 */
public class ImageFactory {

    private static final float WIDTH = 480f;
    private static final float HEIGHT = 800f;

    /** The picture scaled down to fit pixelW x pixelH; a smaller one stays as it is. */
    public static Bitmap ratio(Bitmap image, float pixelW, float pixelH) {
        if (image == null) {
            return null;
        }
        float scale = Math.min(pixelW / image.getWidth(), pixelH / image.getHeight());
        if (scale >= 1f) {
            return image;
        }
        int width = Math.max(1, Math.round(image.getWidth() * scale));
        int height = Math.max(1, Math.round(image.getHeight() * scale));
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static Bitmap ratio1(Bitmap image, float pixelW, float pixelH) {
        return ratio(image, pixelW, pixelH);
    }

    /** The picture file read at a size near 480 x 800; null when it can't be read. */
    public static Bitmap ratio2(String imgPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= WIDTH && options.outHeight / (sample * 2) >= HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return ratio(BitmapFactory.decodeFile(imgPath, options), WIDTH, HEIGHT);
    }
}
