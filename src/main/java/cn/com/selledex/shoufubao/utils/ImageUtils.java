package cn.com.selledex.shoufubao.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows a picture from the network in a list row.
 */
public class ImageUtils {

    public static void loadImageView(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
