/*
 * Collects one Activity's image helpers: preview popups, camera and gallery launches, bitmap
 * decoding and compression, Glide loading, and a digit-to-Chinese-numeral converter. Every preview
 * method builds the same popup from popup_preview at half the screen height and 85% of its width.
 * Each one dims the Activity window through changeAlpha, restores it on dismiss, and fills the
 * ImageView from a bitmap or from one of the two Glide loaders. Only the last popup built is kept,
 * so dissmiss affects only the most recent one. Camera and album launches report back through the
 * Activity's onActivityResult with request codes 1 and 2.
 */
package cn.com.selledex.shoufubao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import cn.com.selledex.shoufubao.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PicUtils {

    /**
     * Activity that owns the popups: its window alpha is changed, its inflater builds the layout,
     * and it starts the camera and album requests.
     */
    private Activity context;
    /**
     * Most recently built preview popup. Each show method overwrites it, and the dismiss listeners
     * and dissmiss act on whatever it holds at that moment.
     */
    private PopupWindow popupWindow = null;

    public PicUtils(Activity context) {
        this.context = context;
    }

    /**
     * 将整数转换为中文数字
     *
     * @param n 需要转换的整数
     * @return 中文数字，n 不大于 0 时为空串
     */
    public static String changeChineseNum(int n) {
        // Keeps the original value, because the loop below consumes n and the teen check at the
        // end still needs it.
        int leftn = n;
        String cnNums[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};//汉字数组
        // Unit for each digit position, from the ones place upward. An int has at most ten digits,
        // so these twelve entries are never exceeded.
        String cnIntRadice[] = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};//基本单位

        String ret = "";
        int c = 0;
        int unitIndex = 0;
        // Builds the result right to left and attaches a unit to every digit, zeros included: 105
        // becomes 五, then 零十五, then 一百零十五. For n of zero or less the loop never runs and the
        // result is empty.
        while (n > 0) {
            //c为当前最低位数字
            c = n % 10;
            ret = cnNums[c] + cnIntRadice[unitIndex] + ret;  //当前位数字以及对应的单位
            n /= 10;
            unitIndex++;
        }
        // For 105, the first rule collapses 零十 to 零, giving 一百零五. For 100, the raw 一百零十零 becomes
        // 一百零零, then 一百零, then 一百 once the trailing zero is dropped. For 100001000, the 零+万 rule
        // gives 一亿万一千零零零, which 亿万→亿零 and the later zero rules turn into 一亿零一千.
        ret = ret.replaceAll("零[千百十]", "零").replaceAll("零+万", "万")//因为拼接单位的时候，会把0也拼接，正则去除
                .replaceAll("零+亿", "亿").replaceAll("亿万", "亿零")
                .replaceAll("零+", "零").replaceAll("零$", "");//去除数字后面的0，即去除无意义单位
        // Only 10 to 19 drop the leading 一, so 12 reads 十二. Because the check uses the original
        // value, 112 keeps its 一十 and reads 一百一十二.
        if (leftn < 20) {
            ret = ret.replaceAll("一十", "十");//十到十九去掉开头的"一"
        }
        return ret;
    }

    /**
     * Shows the image at imgUrl in a centered preview popup, with the upload placeholder shown
     * while it loads or when the address is empty.
     */
    public void showPopupwindow(final RelativeLayout ll_parent, final String imgUrl) {
        int Screenheigth = Utils.getScreenHight(context);
        int Screenwidth = Utils.getScreenWidth(context);

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView1 = layoutInflater.inflate(R.layout.popup_preview, null);

        popupWindow = new PopupWindow(contentView1);
        // Popup is half the screen height and 85% of its width, e.g. 960 by 918 pixels on a 1080
        // by 1920 screen.
        popupWindow.setHeight((int) (Screenheigth * 0.5));
        popupWindow.setWidth((int) (Screenwidth * 0.85));
        // 0x000000 has a zero alpha byte, so this background is fully transparent; the dimming
        // comes from changeAlpha instead.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        // Dims the whole Activity window to half opacity; the dismiss listener below sets it back
        // to 1.
        changeAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is anchored to the parent of ll_parent and centered with no offset, so
        // ll_parent must already be attached to a parent view.
        popupWindow.showAtLocation((View) ll_parent.getParent(), Gravity.CENTER, 0, 0);
        popupWindow.update();

        ImageView iconView = (ImageView) contentView1.findViewById(R.id.iv_icon);
        Button btn_go_back = (Button) contentView1.findViewById(R.id.btn_go_back);
        loadImgToView(imgUrl, iconView, R.drawable.icon_img_upload_default);

        // Runs however the popup closes, including outside taps, so the window alpha is restored
        // in each of those cases.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
                popupWindow.dismiss();
            }
        });

        // This button only dismisses and leaves the alpha reset to the dismiss listener, whereas
        // the other preview methods also reset it here.
        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    // 设置背景透明度
    public void changeAlpha(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The alpha applies to the whole Activity window, from 0 (transparent) to 1 (opaque), and
        // stays at this value until another call changes it.
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Same popup as showPopupwindow, but it shows an already decoded bitmap, so no image is loaded
     * from an address.
     */
    public void showPopupWindow(final View ll_parent, Bitmap bitmap) {
        int Screenheigth = Utils.getScreenHight(context);
        int Screenwidth = Utils.getScreenWidth(context);

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView1 = layoutInflater.inflate(R.layout.popup_preview, null);

        popupWindow = new PopupWindow(contentView1);
        popupWindow.setHeight((int) (Screenheigth * 0.5));
        popupWindow.setWidth((int) (Screenwidth * 0.85));
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        changeAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation((View) ll_parent.getParent(), Gravity.CENTER, 0, 0);
        popupWindow.update();

        ImageView iconView = (ImageView) contentView1.findViewById(R.id.iv_icon);
        Button btn_go_back = (Button) contentView1.findViewById(R.id.btn_go_back);
        iconView.setImageBitmap(bitmap);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
                popupWindow.dismiss();
            }
        });

        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeAlpha(1f);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Same popup, loading picUrl through loadImgToView with the caller's drawable resource as
     * placeholder and error image.
     */
    public void showPopupWindow(final View ll_parent, String picUrl, int defaultIcon) {
        int Screenheigth = Utils.getScreenHight(context);
        int Screenwidth = Utils.getScreenWidth(context);

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView1 = layoutInflater.inflate(R.layout.popup_preview, null);

        popupWindow = new PopupWindow(contentView1);
        popupWindow.setHeight((int) (Screenheigth * 0.5));
        popupWindow.setWidth((int) (Screenwidth * 0.85));
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        changeAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation((View) ll_parent.getParent(), Gravity.CENTER, 0, 0);
        popupWindow.update();

        ImageView iconView = (ImageView) contentView1.findViewById(R.id.iv_icon);
        Button btn_go_back = (Button) contentView1.findViewById(R.id.btn_go_back);
        loadImgToView(picUrl, iconView, defaultIcon);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
                popupWindow.dismiss();
            }
        });

        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeAlpha(1f);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Same popup, loading through authLoadImgToView, where the fallback is itself an image address
     * rather than a resource.
     */
    public void showPopupWindow2(final View ll_parent, String picUrl, String defaultIcon) {
        int Screenheigth = Utils.getScreenHight(context);
        int Screenwidth = Utils.getScreenWidth(context);

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView1 = layoutInflater.inflate(R.layout.popup_preview, null);

        popupWindow = new PopupWindow(contentView1);
        popupWindow.setHeight((int) (Screenheigth * 0.5));
        popupWindow.setWidth((int) (Screenwidth * 0.85));
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        changeAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation((View) ll_parent.getParent(), Gravity.CENTER, 0, 0);
        popupWindow.update();

        ImageView iconView = (ImageView) contentView1.findViewById(R.id.iv_icon);
        Button btn_go_back = (Button) contentView1.findViewById(R.id.btn_go_back);
        authLoadImgToView(picUrl, iconView, defaultIcon);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
                popupWindow.dismiss();
            }
        });

        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeAlpha(1f);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Dims the Activity window more strongly than the popups do, to 0.3. Nothing here restores it,
     * so callers need changeAlpha(1f) afterwards.
     */
    public void lightoff() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Starts the camera writing to sb_choose.jpg at the root of external storage. The result
     * returns to mActivity with request code 1, and the picture is then read from that file rather
     * than from the returned intent.
     */
    public void takePhotoNew(Activity mActivity) {
        Uri sourceUri;
        // From Android N on, file Uris cannot be handed to another app, so a FileProvider content
        // Uri is used instead. Its authority, the package name plus .fileprovider, must match a
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sourceUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            sourceUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }

        Intent tTntent = new Intent("android.media.action.IMAGE_CAPTURE");

        tTntent.putExtra(MediaStore.EXTRA_OUTPUT, sourceUri);
        mActivity.startActivityForResult(tTntent, 1);
    }

    /**
     * Same as takePhotoNew, but it targets the app-specific Pictures folder and reports to the
     * held Activity, also with request code 1.
     */
    public void takePhoto() {
        Uri sourceUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sourceUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg"));
        } else {
            sourceUri = Uri.fromFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg"));
        }

        Intent tTntent = new Intent("android.media.action.IMAGE_CAPTURE");

        tTntent.putExtra(MediaStore.EXTRA_OUTPUT, sourceUri);
        context.startActivityForResult(tTntent, 1);
    }

    /**
     * Opens the image picker. The chosen item's content Uri returns with request code 2 and can be
     * passed to getRealPathFromURI.
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(intent, 2);
    }

    /**
     * Decodes the bytes scaled down to fit the screen, avoiding a full-size decode of large
     * photos. A null array throws on picBytes.length.
     */
    public Bitmap decodeBitmapFromByteArray(byte[] picBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // First pass only reads the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        int with = options.outWidth;
        int height = options.outHeight;

        /* 计算实际图片大小和屏幕大小的比例 */
        int inSampleSize = 1;

        // Doubles the sample size until both sides fit the screen. A 4000 by 3000 image on a 1080
        // by 1920 screen goes 1, 2, 4 and stops at 4, since 1000 and 750 both fit, giving a 1000
        // by 750 bitmap. Powers of two match how BitmapFactory applies sample sizes.
        while (with / inSampleSize > screenWidth || height / inSampleSize > screenHeight) {
            inSampleSize *= 2;
        }

        /* 设置缩放比例 */
        options.inJustDecodeBounds = false;
        // With bounds-only mode switched off just above, the second decode produces real pixels at
        // this reduced size.
        options.inSampleSize = inSampleSize;

        /* 根据设置读取图片 */
        return BitmapFactory.decodeByteArray(picBytes, 0, picBytes.length, options);
    }

    /**
     * 压缩图片
     *
     * @param bitmap 需要压缩的图片,压缩模式：JPEG  压缩质量：60/100
     * @return
     */
    public byte[] getContent(Bitmap bitmap) {
        // A null bitmap gives null. Otherwise the bitmap is encoded as JPEG at quality 60 into
        // memory; the logged bitmap size is in whole megabytes, rounded down by integer division.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);

            byte[] imgData = baos.toByteArray();

            // Despite its name, this holds the encoded size in kilobytes, rounded down: a
            // 40,000-byte result logs as 39KB.
            int quality = imgData.length / 1024;

            Logger.i("log", "getContent: " +
                    "压缩后:" +
                    "\nbitmap的大小: " + bitmap.getByteCount() / 1024 / 1024 +
                    "\n图片的宽高比: " + bitmap.getWidth() + " / " + bitmap.getHeight() +
                    "\n图片的质量： " + quality + "KB");


            return imgData;
        } else {
            return null;
        }
    }


    /**
     * 将图片转为byte数组
     *
     * @param bitmap 需要转换的图片,压缩模式为：PNG  压缩质量：100/100（无损压缩）
     * @return
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        // PNG is lossless and ignores the quality argument, so the output is usually much larger
        // than getContent's JPEG. A null bitmap gives null.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            byte[] imgData = baos.toByteArray();

            int quality = imgData.length / 1024;

            Logger.i("log", "getContent222: " +
                    "压缩后:" +
                    "\nbitmap的大小: " + bitmap.getByteCount() / 1024 / 1024 +
                    "\n图片的宽高比: " + bitmap.getWidth() + " / " + bitmap.getHeight() +
                    "\n图片的质量： " + quality + "KB");


            return imgData;
        } else {
            return null;
        }
    }


    /**
     * Returns the DATA column of the first row. When the resolver gives no cursor or no row, the
     * Uri's own path is returned instead.
     */
    public String getRealPathFromURI(Uri contentURI) {
        String result;
        // Asks only for the DATA column, so the path comes from the media provider's row for this
        // Uri.
        Cursor cursor = context.getContentResolver().query(contentURI, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            if (cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
            } else {
                result = contentURI.getPath();
            }
            // Reached after both the found-row and the empty-result branches, so the cursor is
            // closed in either case.
            cursor.close();
        }

        return result;
    }

    /**
     * An empty address shows default_icon at once without starting Glide; otherwise default_icon
     * also serves as placeholder and error image.
     */
    public void loadImgToView(String imgUrl, final ImageView curShowView, int default_icon) {
        // 地址为空，显示默认图标
        if (TextUtils.isEmpty(imgUrl)) {
            curShowView.setImageResource(default_icon);
            return;
        }

        // With memory and disk caching both off, every call fetches the image again, so a changed
        // image at the same address is not served from a cache.
        RequestOptions options = new RequestOptions()
                .error(default_icon) // 错误的时候，显示错误图片(同下)
                .skipMemoryCache(true) // 设置跳过内存缓存
                .placeholder(default_icon) // placeholder图片和失败的图片同一张
                .diskCacheStrategy(DiskCacheStrategy.NONE); // 设置缓存到磁盘的策略 （none就不会缓存)

        Glide
                .with(context)
                .load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() { // 监听响应
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Clears the current image before Glide sets the loaded drawable;
                        // returning false leaves that delivery to Glide.
                        curShowView.setImageResource(0);
                        return false;
                    }
                })
                .into(curShowView);
    }

    /**
     * Unlike loadImgToView, an empty address falls back to loading defaultIcon as another address.
     * Glide's default caching applies, with no placeholder or error image.
     */
    public void authLoadImgToView(String imgUrl, final ImageView curShowView, String defaultIcon) {
        // 地址为空，加载默认图片地址
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = defaultIcon;
        }

        Glide
                .with(context)
                .load(imgUrl)
                .listener(new RequestListener<Drawable>() { // 监听响应
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        curShowView.setImageResource(0);
                        return false;
                    }
                })
                .into(curShowView);
    }

    /**
     * Closes only the most recently built popup, and only if it is still showing; it does nothing
     * when no popup has been built yet.
     */
    public void dissmiss(){
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
