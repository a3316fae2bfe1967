/*
 * Collects up to five photos (ID card front, ID card back, a handheld ID photo, a personal
 * portrait and a group photo) and submits them as a face-sign request. A tap on a photo button
 * records the target slot in choose_pic_code and opens a camera-or-album sheet. After the
 * permission check, the camera or the gallery is launched, and onActivityResult hands the returned
 * image to upPhoto. upPhoto decodes the image, rotates it by its EXIF angle, shrinks it, shows it
 * on that button and stores it in the matching Bitmap field. commit then encodes each stored
 * Bitmap as JPEG, adds it in Base64 with a digest, and sends the request, whose reply arrives in
 * onSuccess.
 */
package cn.com.selledex.shoufubao.activity.facesign;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.CryptoUtils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceSignActivity extends AbstractBaseActivity {
    @Bind(R.id.ivbtn_hyz)
    ImageButton ivbtn_hyz;
    @Bind(R.id.ivbtn_grz)
    ImageButton ivbtn_grz;
    @Bind(R.id.ivbtn_zm)
    ImageButton ivbtn_zm;
    @Bind(R.id.ivbtn_fm)
    ImageButton ivbtn_fm;
    @Bind(R.id.ivbtn_sc)
    ImageButton ivbtn_sc;
    @Bind(R.id.ll_hey)
    LinearLayout ll_hey;
    @Bind(R.id.btn_comit)
    Button btn_comit;
    //当前选择的是哪一张照片
    private int choose_pic_code=0;
    /**
     * Slot codes copied into choose_pic_code so that upPhoto knows which field a returned image
     * fills; the initial 0 matches none of them, so a result arriving before any button tap is
     * dropped.
     */
    private int TAKE_PHOTO_ZM=0x1;
    private int TAKE_PHOTO_FM=0x2;
    private int TAKE_PHOTO_SC=0x3;
    private int TAKE_PHOTO_GR=0x4;
    private int TAKE_PHOTO_HY=0x5;
    /**
     * The five Bitmap fields are filled by upPhoto and read by commit; null means that photo has
     * not been chosen yet.
     */
    private Bitmap frontImage;//身份证人像照
    private Bitmap reverseImage;//身份证国徽照
    private Bitmap handleImage;//身份证手持照
    private Bitmap personalPortraitImage;//个人人像照
    private Bitmap superImage;//合影照
    /**
     * Read once in onCreate, so the submit button keeps acting on the status held by
     * SfbApplication.mUser at creation.
     */
    private String faceSignStatu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facesign);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview,"补充面签资料");
        setLeftPreShow(true);
        setIvRightShow(false);
        faceSignStatu = SfbApplication.mUser.getFaceSignStatus();//获取面签状态

        // First-level agents (flag "1") do not need the group photo; INVISIBLE hides that row but
        // keeps its space in the layout.
        if("1".equals(SfbApplication.mUser.getFirstLevelAgent())){
            ll_hey.setVisibility(View.INVISIBLE);
        }
        btn_comit.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                //面签状态
                if(!TextUtils.isEmpty(faceSignStatu)){
                    //面签状态为02或04时,可以提交面签信息
                    if("02".equals(faceSignStatu) ||
                            "04".equals(faceSignStatu)){
                        commit();
                    }else if("01".equals(faceSignStatu)){//已通过
                        showToast("面签已通过",false);
                    }else if("03".equals(faceSignStatu)){//审核中
                        showToast("面签审核中，请等待",false);
                    }
                }
            }
        });
    }

    /**
     * 提交
     */
    private void commit() {
        addParams("accountNo",SfbApplication.mUser.getAccountNo()+"");
        //身份证人像照
        if(frontImage ==  null){
            showToast("请上传身份证人像照", false);
            return;
        }
        //身份证国徽照
        if(reverseImage == null){
            showToast("请上传身份证国徽照", false);
            return;
        }
        //身份证手持照
        if(handleImage == null){
            showToast("请上传身份证手持照", false);
            return;
        }
        //个人人像照
        if(personalPortraitImage == null){
            showToast("请上传个人人像照", false);
            return;
        }
        // getContent is called twice per photo, once for the Base64 text and once for the digest,
        // so each photo is scaled and JPEG-encoded twice; the digest is taken over the raw JPEG
        // bytes, not the Base64 string.
        addParams("frontImage", Base64Utils.encode(getContent(frontImage)));
        addParams("frontImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(frontImage)));
        addParams("revereImage",Base64Utils.encode(getContent(reverseImage)));
        addParams("revereImageSign",CryptoUtils.getInstance().EncodeDigest(getContent(reverseImage)));
        addParams("handleImage", Base64Utils.encode(getContent(handleImage)));
        addParams("handleImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(handleImage)));
        addParams("personalPortraitImage", Base64Utils.encode(getContent(personalPortraitImage)));
        addParams("personalPortraitImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(personalPortraitImage)));
        //当前这个代理商不是一级代理商才上传合影照
        if(!"1".equals(SfbApplication.mUser.getFirstLevelAgent())) {
            if (superImage == null) {
                showToast("请上传合影照", false);
                return;
            }
            addParams("superImage", Base64Utils.encode(getContent(superImage)));
            addParams("superImageSign", CryptoUtils.getInstance().EncodeDigest(getContent(superImage)));
        }
        // The tag "saveFaceSignInfoHandler" identifies this request when the reply reaches
        // onSuccess.
        sendRequestForCallback("saveFaceSignInfoHandler",R.string.progress_dialog_text_loading);

    }
    /**
     * choosePic only shows a dialog and returns at once, so choose_pic_code is already set to the
     * tapped slot before the user picks a source and before any result arrives.
     */
    public void click(View v){
        switch (v.getId()){
            case R.id.ivbtn_fm:
                choosePic();
                choose_pic_code=TAKE_PHOTO_FM;
                break;
            case R.id.ivbtn_hyz:
                choosePic();
                choose_pic_code=TAKE_PHOTO_HY;
                break;
            case R.id.ivbtn_grz:
                choosePic();
                choose_pic_code=TAKE_PHOTO_GR;
                break;
            case R.id.ivbtn_zm:
                choosePic();
                choose_pic_code=TAKE_PHOTO_ZM;
                break;
            case R.id.ivbtn_sc:
                choosePic();
                choose_pic_code=TAKE_PHOTO_SC;
                break;
            // The commit button id is routed to the group-photo slot here, the same as ivbtn_hyz.
            case R.id.btn_comit:
                choosePic();
                choose_pic_code=TAKE_PHOTO_HY;
                break;
        }
    }

    /**
     * Item 0 takes a photo and item 1 opens the album, and both go through the permission request;
     * the dialog is dismissed after either choice.
     */
    private void choosePic(){
        String[] stringItems = {"拍照","从相册中取"};
        ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0) {//拍照
                    applyPermissionTakePhone(true);
                }else if(position==1){
                    applyPermissionTakePhone(false);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * 申请拍照和存储权限
     */
    private void applyPermissionTakePhone(boolean isTakePhone){
        // Camera and both storage permissions are requested together; the camera or album opens
        // only when the all flag reports that every one of them was granted.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all){
                            if(isTakePhone) {//拍照
                                takePhoto();
                            }else{//从相册中取照片
                                openAlbum();
                            }
                        }
                    }
                    @Override
                    public void onDenied(final List<String> permissions, boolean never) {
                        // never marks a permanent denial, which can only be undone in system
                        // settings, so the dialog offers a jump to the permission page; otherwise
                        // only a toast is shown.
                        if(never){
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //跳转到权限设置
                                    XXPermissions.startPermissionActivity(FaceSignActivity.this,permissions);
                                }
                            },null);
                        }else {
                            Toast.makeText(FaceSignActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 调用摄像头获取图片
     */
    public void takePhoto() {
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The capture always goes to the same external-storage file, sb_choose.jpg, so each
            // new photo overwrites the last one; onActivityResult reads it back from that fixed
            // path.
            imageUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1 marks a camera result and 2 an album result, both in onActivityResult and
        // in upPhoto.
        startActivityForResult(takePhotoIntent, 1);
    }
    /**
     * 从相册中取照片
     */
    private void openAlbum() {
        // The picked image comes back as a content URI in the result Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Shrinks the bitmap through corpBitmap1 if needed and encodes it as JPEG at quality 75; a
     * null bitmap gives null.
     */
    private byte[] getContent(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap = corpBitmap1(bitmap);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            return baos.toByteArray();
        }
        return null;

    }
    /**
     * Caps the longer side at 2400 px and keeps the aspect ratio. Example: 3000x2000 gives r=1.5,
     * px=2400, py=1600, so both scales are 0.8; 1800x3600 gives r=0.5, py=2400, px=1200, so both
     * scales are about 0.667. A square image over the limit takes the else branch and becomes
     * 2400x2400. A bitmap within the limit is returned as the same instance.
     */
    private Bitmap corpBitmap1(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        if(w > 2400 || h > 2400){ //等比例缩小
            float scale = 0f;
            float px = w;
            float py = h;
            float r = (float)w/(float)h;
            if(w > h){ //宽的长
                px = 2400f;
                py = px/r;
            }else{
                py = 2400f;
                px = r*py;
            }
            scale = px/w; //得到的宽的倍率
            float scale2 = py/h; //得到的高的倍率
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale2);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            LogUtils.loge("上传的营业执照的大小：" + getBitmapSize(bitmap));
        }
        return bitmap;
    }
    /**
     * 获取图片文件的大小
     * @return
     */
    public static int getBitmapSize(Bitmap bitmap) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { //API 19
            return bitmap.getAllocationByteCount();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {//API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // 通过文件路径得到uri
                File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                upPhoto(requestCode, resultCode, Uri.fromFile(temp));
                break;
            case 2:
                if (data != null) {
                    upPhoto(requestCode, resultCode, data.getData());
                }
                break;
        }
    }
    /**
     * 图片设置
     *
     * @param requestCode
     * @param resultCode
     * @param uri
     */
    public void upPhoto(int requestCode, int resultCode, Uri uri) {
        // On cancel nothing changes, and choose_pic_code keeps the last slot.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Every branch has the same steps: decode, rotate by the EXIF angle, shrink through
        // ImageFactory with 480 and 800 as bounds, then show the result as the button background.
        // For camera shots the URI path is the file path; album URIs are first resolved to a file
        // path through MediaStore so the EXIF data can be read.
        if (choose_pic_code==TAKE_PHOTO_ZM&&resultCode == RESULT_OK) {
            Bitmap littleBitmap = getBitmapFromUri(uri);
            // If decoding fails, the slot keeps any photo chosen earlier.
            if (littleBitmap == null) return;
            if (requestCode == 1) {// 拍照没压缩
                frontImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                frontImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            // The front slot uses ImageFactory.ratio1, while the other four slots use
            // ImageFactory.ratio.
            frontImage = ImageFactory.ratio1(frontImage, 480f, 800f);//压缩下
            ivbtn_zm.setBackgroundDrawable(new BitmapDrawable(frontImage));
        }else if(choose_pic_code==TAKE_PHOTO_FM&&resultCode == RESULT_OK){
            Bitmap littleBitmap= getBitmapFromUri(uri);
            if (littleBitmap == null) return;
            if (requestCode == 1) {// 拍照没压缩
                reverseImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                reverseImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            reverseImage = ImageFactory.ratio(reverseImage, 480f, 800f);//压缩下
            ivbtn_fm.setBackgroundDrawable(new BitmapDrawable(reverseImage));
        }else if(choose_pic_code==TAKE_PHOTO_SC&&resultCode == RESULT_OK){
            Bitmap littleBitmap = getBitmapFromUri(uri);
            if (littleBitmap == null) return;
            if (requestCode == 1) {// 拍照没压缩
                handleImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                handleImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            handleImage = ImageFactory.ratio(handleImage, 480f, 800f);//压缩下
            ivbtn_sc.setBackgroundDrawable(new BitmapDrawable(handleImage));
        }else if(choose_pic_code==TAKE_PHOTO_GR&&resultCode == RESULT_OK){
            Bitmap littleBitmap= getBitmapFromUri(uri);
            if (littleBitmap == null) return;
            if (requestCode == 1) {// 拍照没压缩
                personalPortraitImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                personalPortraitImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            personalPortraitImage = ImageFactory.ratio(personalPortraitImage, 480f, 800f);//压缩下
            ivbtn_grz.setBackgroundDrawable(new BitmapDrawable(personalPortraitImage));
        }else if(choose_pic_code==TAKE_PHOTO_HY&&resultCode == RESULT_OK){
            Bitmap littleBitmap= getBitmapFromUri(uri);
            if (littleBitmap == null) return;
            if (requestCode == 1) {// 拍照没压缩
                superImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(uri.getPath()));
            } else if (requestCode == 2) {
                superImage = rotateBitmapByDegree(littleBitmap, getBitmapDegree(getRealPathFromURI(context, uri)));
            }
            superImage = ImageFactory.ratio(superImage, 480f, 800f);//压缩下
            ivbtn_hyz.setBackgroundDrawable(new BitmapDrawable(superImage));
        }
    }

    /**
     * Decodes the image at full resolution; any exception is logged along with the URI, and null
     * is returned.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            Logger.e("[Android]", e.getMessage());
            Logger.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * With any angle a new bitmap is created, and the source is recycled whenever the result is a
     * different instance, so callers must not use bm afterwards. If OutOfMemoryError occurs, the
     * source is returned unrotated and not recycled.
     */
    public Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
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

    /**
     * 读取照片旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    private int getBitmapDegree(String path) {
        LogUtils.loge("获取旋转角度");
        int degree = 0;
        try {
            LogUtils.loge("进try");
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            LogUtils.loge("orientation=" + orientation);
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

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.loge("return旋转角度" + degree);
        return degree;
    }

    /**
     * 通过一个存储图片的uri获取到该图片的真实路径
     *
     * @param contentURI
     * @return
     */
    public static String getRealPathFromURI(Context context, Uri contentURI) {
        String result;
        Cursor cursor = context.getContentResolver().
                query(contentURI, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();

        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : contentURI.getPath();
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Set on the first onResume so that the rejection reason is shown only once, not again when
     * the user returns from the camera, the album or settings.
     */
    private boolean isShow = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isShow) {
            isShow = true;
            //面签已驳回
            if ("02".equals(SfbApplication.mUser.getFaceSignStatus())) {
                String reason = SfbApplication.mUser.getFaceSignRefuseReason();
                if (!TextUtils.isEmpty(reason))
                    showToast(reason, false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        try {
            if ("0000".equals(jsonData.getString("code"))) {
                showToast("提交成功",true);
            }else{
                showToast(jsonData.getString("desc"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
