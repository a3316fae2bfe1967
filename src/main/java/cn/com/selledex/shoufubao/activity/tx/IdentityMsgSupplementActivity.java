/*
 * Collects photos of the front and back of an identity card, shows them, and sends them with the
 * name and id number from the intent as the "depositAuth" request. Tapping either image opens an
 * action sheet to take a photo or pick one from the album, each after a permission request.
 * choose_pic_code records which side is pending, and onActivityResult hands the returned Uri to
 * upPhoto, which decodes, rotates by EXIF, scales and displays the bitmap, keeps it in mFront or
 * mSide, and stores the Uri in uris. The throttled confirm button checks both bitmaps, then
 * shrinks, JPEG-encodes, Base64-encodes and signs each one before sending. uris and
 * choose_pic_code are saved across recreation, and the bitmaps are rebuilt from the Uris.
 */
package cn.com.selledex.shoufubao.activity.tx;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.SerializMap;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.dialog.previewDialog;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.CryptoUtils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

public class IdentityMsgSupplementActivity extends AbstractBaseActivity {
    @BindView(R.id.ib_identiy_front)
    ImageView ib_identiy_front;
    @BindView(R.id.ib_identiy_side)
    ImageView ib_identiy_side;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Side the current pick is for, TAKE_PHOTO_FRONT or TAKE_PHOTO_SIDE; set in choosePic before
     * any camera or album launch and read again when the result comes back.
     */
    private int choose_pic_code;
    private Bitmap mFront, mSide;
    /**
     * These side codes are also the keys of uris. They equal the request codes 1 (camera) and 2
     * (album) in value but mean something different.
     */
    private int TAKE_PHOTO_FRONT = 1;
    private int TAKE_PHOTO_SIDE = 2;
    private String authName, authPid;
    private RxPermissions rxPermissions;
    private Uri imageUri;
    /**
     * Maps a side code to the Uri of its latest photo; created lazily wherever it is first
     * written, and saved as a Parcelable in onSaveInstanceState.
     */
    private SerializMap<Integer, Uri> uris;
    private String filename;
    private String packageName = "dy_sfb_";

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Only depositAuth responses are handled: codes "0000" and "9111" give a toast with true,
        // and any other code gives the server's desc with false.
        if ("depositAuth".equals(tag)) {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("操作成功", true);
            } else if ("9111".equals(baseEntity.getCode())) {
                showToast(baseEntity.getDesc(), true);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_msg_supp);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "身份信息补充");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        authName = getIntent().getStringExtra("authName");
        authPid = getIntent().getStringExtra("authPid");
        // Created last; it is used only from action-sheet callbacks, which need a user tap after
        // onCreate.
        rxPermissions = new RxPermissions(this);
    }

    /**
     * 调用系统相机
     */
    public void takePhoto(int requestCode) {
        // Builds an empty file named after a timestamp under imageCachePath, records its Uri in
        // uris under requestCode, and starts the camera with that same requestCode.
        if (uris == null)
            uris = new SerializMap(new HashMap<Integer, Uri>());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        filename = dateFormat.format(date);

        File file2 = new File(Contants.imageCachePath);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        // Example: requestCode 2 gives "dy_sfb_2_real_auth_" followed by a yyyyMMdd_HHmmss stamp
        // and ".jpg".
        filename = packageName + requestCode + "_real_auth_" + filename + ".jpg";
        final File file = new File(file2, filename);
        try {
            // Any earlier file of the same name is replaced by an empty one; an IOException is
            // only printed, and the camera is still launched.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android 7.0之后调用相机时需要做适配
            this.imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            this.imageUri = Uri.fromFile(file);
        }
        uris.getMap().put(requestCode, imageUri);
        // 创建开启系统摄像头的意图对象
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCode);
    }

    public void initView() {
        // Each image passes its side's current bitmap, for the preview item, and its side code.
        ib_identiy_front.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                clickTakePhoto(mFront, TAKE_PHOTO_FRONT);
            }
        });
        ib_identiy_side.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View v) {
                clickTakePhoto(mSide, TAKE_PHOTO_SIDE);
            }
        });
        // throttleFirst lets the first tap through and drops any further taps for 3000 ms, so one
        // burst of taps sends one request.
        RxUtils.clickView(btn_confirm).throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View v) {
                realAuthOnClick(v);
            }
        });
    }


    /**
     * 调用系统相机
     */
    public void takePhoto() {
        // The camera always starts with request code 1 whichever side is pending; the side is
        // known only from choose_pic_code.
        Uri imageuri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android 7.0之后调用相机时需要做适配
            // The camera writes to sb_choose_<side>.jpg at the external storage root, one file per
            // card side. onActivityResult case 1 reads that same path, so the two must change together.
            imageuri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose_" + choose_pic_code + ".jpg"));
        } else {
            imageuri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose_" + choose_pic_code + ".jpg"));
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
        startActivityForResult(intent, 1);
    }

    /**
     * 点击添加身份证照片
     */
    private void clickTakePhoto(final Bitmap bitmap, final int choose_pic_code) {
        // isshow is always false here, so the preview item is never offered.
        choosePic(false, bitmap, choose_pic_code);
    }

    /**
     * 底部弹窗 选择图片
     */
    private void choosePic(final boolean isshow, final Bitmap bitmap, final int pic_code) {
        /*1.预览 2.拍照 3.照片库中*/
        choose_pic_code = pic_code;
        // The item order matches the case numbers only when the preview item is present.
        final String[] stringItems;
        if (isshow)
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        else
            stringItems = new String[]{"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));

        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the preview item the indices shift by one: "拍照" at index 0 becomes case
                // 1 and "从相册中取" at index 1 becomes case 2.
                if (!isshow)
                    position += 1;
                switch (position) {
                    case 0: {
                        showPreviewDiag(bitmap);
                    }
                    break;

                    case 1: {
                        // The permission result arrives asynchronously; the camera opens only if
                        // it is granted.
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean)
                                    takePhoto();
                                else
                                    showToast("请打开拍照权限", false);
                            }
                        });
                    }
                    break;

                    case 2: {
                        // For several permissions RxPermissions emits a single true only when all
                        // of them are granted.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean)
                                            openAlbum();
                                        else
                                            showToast("请打开读取内存权限", false);
                                    }
                                });
                    }
                    break;
                    default:
                        break;
                }
                // The sheet closes right away, before either permission result arrives.
                dialog.dismiss();
            }
        });
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.PICK", null); //调用Android系统相册应用
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 2 marks an album result, whose picked image comes back in data.getData().
        startActivityForResult(intent, 2);
    }

    /**
     * 显示图片预览对话框
     */
    private void showPreviewDiag(Bitmap bp) {
        final previewDialog dialog = new previewDialog(this);
        dialog.show();
        dialog.setImagviewResources(bp);
        dialog.setTitle("图片预览");
        dialog.setTvMeaasgeGone();
        dialog.setChaOnclickListener(new previewDialog.onChaOnclickListener() {
            @Override
            public void onNoClick() {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }

    private void realAuthOnClick(View v) {
        // Only btn_confirm is handled here; other ids fall through after super.onClick.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // A bitmap with zero row bytes counts as not uploaded, just like null.
                if (mFront == null || mFront.getRowBytes() == 0) {
                    showToast("请上传法人身份证人像面图片", false);
                    return;
                }

                if (mSide == null || mSide.getRowBytes() == 0) {
                    showToast("请上传法人身份证国徽面图片", false);
                    return;
                }
                // getContent runs separately for each payload and each signature, so each side
                // goes through the same scale and JPEG steps twice from the same bitmap.
                addParams("operatorId", "" + SfbApplication.mUser.getId());
                addParams("authName", authName);
                addParams("authPid", authPid);
                addParams("frontImage", Base64Utils.encode(getContent(mFront)));
                addParams("frontImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(mFront)));
                addParams("revereImage", Base64Utils.encode(getContent(mSide)));
                addParams("revereImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(mSide)));
                // The reply comes back through onSuccess with the tag "depositAuth".
                sendRequestForCallback("depositAuth", R.string.progress_dialog_text_loading);
                break;
        }
    }

    public String md5(byte[] buf) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(buf);
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null bitmap; otherwise the image is limited to 600 px on its longer side
     * by corpBitmap and encoded as JPEG at quality 75.
     */
    private byte[] getContent(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap = corpBitmap(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            return baos.toByteArray();
        }
        return null;
    }

    @Override
    protected void onBack(JSONObject resultBean, String actionName) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera returns no data Uri because it wrote to EXTRA_OUTPUT, so the file path is
            // rebuilt from choose_pic_code. That value must still name the side the camera was
            // launched for, which onRestoreInstanceState keeps if the activity was recreated.
            case 1:
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose_" + choose_pic_code + ".jpg");
                upPhoto(requestCode, resultCode, Uri.fromFile(temp));
                break;

            case 2:
                // A null Intent, for example when the album is cancelled, is skipped.
                if (data != null)
                    upPhoto(requestCode, resultCode, data.getData());
                break;
            default:
                break;
        }
    }


    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        // A cancelled or failed result leaves the bitmaps, the views and uris unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (choose_pic_code == TAKE_PHOTO_FRONT) {
            if (resultCode == RESULT_OK) {
                Bitmap littleBitmap = getBitmapFromUri(uri);
                // A failed decode returns before uris is updated, so the side keeps its earlier
                // Uri.
                if (littleBitmap == null)
                    return;
                // A camera result is a file Uri whose path ExifInterface can read; an album
                // content Uri first needs getRealPathFromURI to reach a file path.
                if (requestCode == 1) {
                    mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                } else if (requestCode == 2) {
                    mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
                }
                mFront = ImageFactory.ratio(mFront, 800f, 480f);
                ib_identiy_front.setImageBitmap(mFront);
                ib_identiy_front.setVisibility(View.VISIBLE);
            }
        } else if (choose_pic_code == TAKE_PHOTO_SIDE) {
            if (resultCode == RESULT_OK) {
                Bitmap littleBitmap = getBitmapFromUri(uri);
                if (littleBitmap == null)
                    return;
                if (requestCode == 1) {
                    mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                } else if (requestCode == 2) {
                    mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
                }
                mSide = ImageFactory.ratio(mSide, 800f, 480f);
                ib_identiy_side.setImageBitmap(mSide);
                ib_identiy_side.setVisibility(View.VISIBLE);
            }
        }
        // The Uri is stored under the side code, which is what onRestoreInstanceState looks up to
        // rebuild each image.
        if (uris == null)
            uris = new SerializMap(new HashMap<Integer, Uri>());
        uris.getMap().put(choose_pic_code, uri);
    }

    /**
     * Looks up the DATA column for the Uri. A null cursor falls back to the Uri's own path; an
     * empty cursor or a missing column gives null, which getBitmapDegree reads as 0 degrees. The
     * cursor is closed in finally on every path.
     */
    public String getRealPathFromURI(Context context, Uri contentURI) {
        String result;
        Cursor cursor = context.getContentResolver().query(contentURI, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Decodes the full image; any exception is logged with the Uri and turned into null, which
     * callers treat as nothing picked.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 旋转图片
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        // Rotates with filtering. An OutOfMemoryError is swallowed and the unrotated bitmap is
        // returned. The input is recycled only when a new bitmap was produced, so callers must use
        // the returned bitmap and not bm afterwards. With 0 degrees createBitmap can return bm
        // itself, which is then kept.
        Bitmap returnBm = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    //获取条件文件是否带有旋转值
    private int getBitmapDegree(String path) {
        // Maps the EXIF orientation to clockwise degrees: 90, 180 or 270. Normal, flipped or
        // transposed values, a null path and read errors all give 0.
        int degree = 0;
        if (path == null)
            return degree;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Uris and the pending card side survive recreation; the bitmaps are rebuilt from them in
        // onRestoreInstanceState.
        outState.putParcelable("muris", uris);
        outState.putInt("choose_pic_code", choose_pic_code);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the key is missing, the current value is kept as the default.
        choose_pic_code = savedInstanceState.getInt("choose_pic_code", choose_pic_code);
        if (savedInstanceState.getParcelable("muris") != null) {
            uris = savedInstanceState.getParcelable("muris");
        }
        // With no saved Uris there is nothing to rebuild, and both images keep their layout
        // defaults.
        if (uris == null)
            return;
        setPhotoToView(ib_identiy_front, TAKE_PHOTO_FRONT);
        setPhotoToView(ib_identiy_side, TAKE_PHOTO_SIDE);
    }

    /**
     * Rebuilds one side from its saved Uri: the side is chosen by comparing view ids, and the
     * image is set as the view's background drawable. A missing Uri or a failed decode leaves the
     * view as it is.
     */
    private void setPhotoToView(ImageView iv, int requesetCode) {
        Uri uri;
        if (uris.getMap().get(requesetCode) != null) {
            uri = uris.getMap().get(requesetCode);
            Bitmap littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap != null) {
                if (iv.getId() == ib_identiy_front.getId()) {
                    mFront = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                    mFront = ImageFactory.ratio(mFront, 800f, 480f);
                    iv.setBackgroundDrawable(new BitmapDrawable(mFront));
                } else {
                    mSide = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
                    mSide = ImageFactory.ratio(mSide, 800f, 480f);
                    iv.setBackgroundDrawable(new BitmapDrawable(mSide));
                }
            }
        }
    }

    /**
     * Shrinks the image so its longer side is at most 600 px while keeping the aspect ratio.
     * Example: 1200x900 gives a ratio of 1.333, newW 600 and newH 450, so both scales are 0.5. For
     * 900x1200, newH is 600 and newW is 450. A square of 800x800 takes the else branch, giving
     * 600x600. Images with both sides at most 600 are returned unchanged.
     */
    private Bitmap corpBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float newW, newH;
        Float imageDressScale = (float) w / (float) h;
        if (w <= 600 && h <= 600) {
            return bitmap;
        } else {
            if (w > h) {
                newW = 600.0f;
                newH = newW / imageDressScale;
            } else {
                newH = 600.0f;
                newW = newH * imageDressScale;
            }
            float scaleWidth = newW / w;
            float scaleHeight = newH / h;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, w,
                    h, matrix, true);
            return newbm;
        }
    }
}
