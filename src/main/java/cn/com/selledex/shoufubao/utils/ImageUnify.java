package cn.com.selledex.shoufubao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a picture from the network (a bank's logo) in an image view.
 */
public class ImageUnify {

    private static final ImageUnify INSTANCE = new ImageUnify();

    public static ImageUnify getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
