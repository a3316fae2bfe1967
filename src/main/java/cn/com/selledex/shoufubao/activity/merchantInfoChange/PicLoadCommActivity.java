/*
 * Lets the user photograph or pick one merchant document image, uploads it, shows it, and for some
 * image kinds sends a second recognition request whose result is stored on the passed-in
 * UploadPicEntity. onCreate reads that entity and the isSettleIn flag from the launching intent.
 * Tapping the image opens an action sheet, and the camera or album result arrives in
 * onActivityResult. upPhoto scales the image and sends it to one of two upload requests. onSuccess
 * dispatches on the request tag: a successful upload records the URL and id and may start
 * recognition with the same scaled bitmap, and recognition replies attach their results to the
 * entity, which the save button returns with RESULT_OK.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.DebitCardOcrEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrResultEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.WeakHashMap;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 通用图片上传
 */
public class PicLoadCommActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private PicUtils picUtils;
    public RxPermissions rxPermissions;
    /**
     * Comes from the launching intent, is changed by the upload and recognition callbacks, and is
     * handed back on save. onCreate dereferences it straight away, so the caller must supply the
     * "ulEntity" extra.
     */
    private UploadPicEntity ulEntity;
    private WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<>();
    /**
     * Starts as the entity's echo URL and is replaced by each successfully uploaded URL. The
     * preview reads it, so preview shows the latest upload.
     */
    private String curPicUrl;       //回显的url
    /**
     * Stays -1 only until dealDefaultPic runs in onCreate. After that it holds a drawable id used
     * as the placeholder for loading and preview.
     */
    private int defaultPic=-1;              //显示默认的图片

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Both upload requests reply in the ChoosePhotoEntity shape, so they share one branch no
        // matter which endpoint isSettleIn chose.
        if ("fileImgUpload".equals(tag)||"uploadPic".equals(tag)) {
            LogUtils.loge("选择图片 json="+jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            // "0000" is the success code checked in every branch here. Any other code only shows a
            // message and leaves ulEntity unchanged.
            if (TextUtils.equals("0000", entity.getCode())) {
                String picUrl = entity.getResultBean().getPicUrl();
                String picId = entity.getResultBean().getPicId();
                curPicUrl=picUrl;
                picUtils.loadImgToView(picUrl,iv_pic,defaultPic);
                ulEntity.setSmPicId(picUrl);        //显示的url
                ulEntity.setSmPicCode(picId);         //返回的图片id


                // Recognition reuses littleBitmap, which upPhoto set before sending the upload, so
                // it reads the same scaled image. For example, a bank card key sends orcDebitCard,
                // and a key matching none of these does no recognition.
                if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.licenceIdKey)){
                    dealOrcYyzz(littleBitmap);
                }else if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.legalFrontIdKey)||TextUtils.equals(ulEntity.getSmPicKey(), Contants.legalReverseIdKey)||TextUtils.equals(ulEntity.getSmPicKey(), Contants.noLegalFrontIdKey)){
                    dealOrcSfz(littleBitmap);
                }else if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.bankCardFrontIdKey)){
                    dealOrcDebitCard(littleBitmap);
                }

            }else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }else if (TextUtils.equals("ocrBusinessAuth",tag)){
            /**
             * 营业执照图片识别
             */
            YyzzOcrLoadEntity entity = new Gson().fromJson(jsonData.toString(), YyzzOcrLoadEntity.class);
            // A recognition result is stored only on success with a non-null body. Otherwise any
            // earlier result on ulEntity is kept.
            if (TextUtils.equals("0000",entity.getCode())){
                YyzzOcrResultEntity resultBean = entity.getResultBean();
                if (resultBean!=null){
                    ulEntity.setYyzzOcrResult(resultBean);
                }
            }else {
                showToast(entity.getDesc(), false);
            }
        }else if ("queryIdCardInfoHandler".equals(tag)){
            //身份证识别
            PictureUpLoadEntity entity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if (TextUtils.equals("0000",entity.getCode())){
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (resultBean!=null){
                    ulEntity.setLegalOrcResult(resultBean);
                }
            }else {
                showToast(entity.getDesc(), false);
            }
        }else if ("orcDebitCard".equals(tag)){
            DebitCardOcrEntity entity = new Gson().fromJson(jsonData.toString(), DebitCardOcrEntity.class);
            if (TextUtils.equals("0000",entity.getCode())){
                if (entity.getResultBean()!=null){
                    ulEntity.setDebitCardResult(entity.getResultBean());
                }
            }else {
                showToast(entity.getDesc(), false);
            }


        }
    }

    /**
     * 营业执照图片识别
     */
    private void dealOrcYyzz(Bitmap bm){
        // Needs SfbApplication.mUser to be set, because its account number is sent along with the
        // image.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("pic",""+ Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("ocrBusinessAuth", R.string.progress_dialog_text_loading);
    }


    /**
     * Set from the intent in onCreate; in upPhoto it picks the uploadPic request over
     * fileImgUpload.
     */
    private boolean isSettleIn;         //是否是进件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picload_comm);
        ButterKnife.bind(this);
        ulEntity = (UploadPicEntity) getIntent().getSerializableExtra("ulEntity");
        isSettleIn = getIntent().getBooleanExtra("isSettleIn", false);

        // The header title and the description text both come from the entity. This is where a
        // missing extra would first fail.
        initCustomActionBar(R.layout.include_header, ulEntity.getTitle());
        setLeftPreShow(true);
        setIvRightShow(false);
        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);
        tv_desc.setText(ulEntity.getDesc());

        // Runs before the echo image is loaded so that defaultPic already holds a valid drawable
        // to use as the placeholder.
        dealDefaultPic();
        curPicUrl=ulEntity.getEchoUrl();
        picUtils.loadImgToView(ulEntity.getEchoUrl(),iv_pic,defaultPic);

    }

    private void dealDefaultPic() {
        // The tip starts visible and stays visible for the business licence, ID front, ID reverse
        // and bank card keys. Only other keys hide it below.
        tv_tip.setVisibility(View.VISIBLE);
        if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.licenceIdKey)){
            //营业执照
            defaultPic=R.drawable.icon_apply_yyzz;
        }else if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.legalFrontIdKey)){
            //身份证正面（人像面）
            defaultPic=R.drawable.icon_apply_zm;
        }else if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.legalReverseIdKey)){
            //身份证反面（国徽面）
            defaultPic=R.drawable.icon_apply_fm;
        }else {
            defaultPic=R.drawable.icon_img_upload_default;
            if (!TextUtils.equals(ulEntity.getSmPicKey(), Contants.bankCardFrontIdKey)){
                tv_tip.setVisibility(View.GONE);
            }
        }
        // The default drawable is set as the view background, so it still shows behind whatever
        // image loads into the view.
        iv_pic.setBackgroundResource(defaultPic);

    }

    /**
     * btn_next returns the entity, with any new URL, id and recognition results, as RESULT_OK and
     * closes the screen. A tap on the image opens the chooser instead.
     */
    public void click(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_next:
                //保存
                intent=new Intent();
                intent.putExtra("ulEntity",ulEntity);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.iv_pic:
                clickTakePhoto(iv_pic.getTag());
                break;
        }
    }

    private void clickTakePhoto(Object tag) {
        // A non-empty tag on the image view adds a preview option. A null or empty tag offers only
        // camera and album.
        if (tag!=null&&!TextUtils.isEmpty(tag.toString())){
            choosePic(true);
        }else {
            choosePic(false);
        }

    }


    private void choosePic(boolean isshow) {
        ActionSheetDialog dialog=null;
        String[] stringItems;
        if (isshow){
            stringItems = new String[]{"预览","拍照", "从相册中取"};
        }else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5f)
                .itemHeight(45f)
                .itemTextSize(14f)
                .cancelTextSize(14f)
                .isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();

        final ActionSheetDialog finalDialog = dialog;
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The two-item list has camera at 0 and album at 1. Adding one lines these up with
                // the three-item numbering, so tapping album in the short list gives 1+1 = 2 and
                // opens the album.
                if (!isshow){
                    position=position+1;
                }
                switch (position) {
                    case 0:
                        //预览
                        showPicView();
                        break;
                    case 1:
                        //拍照
                        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    picUtils.takePhoto();
                                } else {
                                    showToast("请打开拍照权限", false);
                                }
                            }
                        });
                        break;
                    case 2:
                        //从相册中选择
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    picUtils.openAlbum();
                                } else {
                                    showToast("请打开读取内存权限", false);
                                }
                            }
                        });
                        break;
                }
                // The sheet is dismissed for every choice. The permission callbacks may run after
                // it has closed.
                finalDialog.dismiss();
            }
        });
    }

    private void showPicView() {
        // The preview is anchored at fl_top and shows curPicUrl, falling back to defaultPic.
        picUtils.showPopupWindow(fl_top,curPicUrl,defaultPic);                 //回显的图片
        picUtils.lightoff();
    }


    /**
     *
     * @param key 缓存的key
     */
    private boolean hasCache(String key) {
        // Looks the key up in the weak map. On a hit it shows that bitmap in a popup anchored at
        // ll_top and returns true. On a miss it returns false and shows nothing.
        Bitmap cache = bitmapCache.get(key);
        if (cache != null){
            picUtils.showPopupWindow(ll_top,cache);
            picUtils.lightoff();
            return true;
        }

        return false;
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
    private Bitmap littleBitmap;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early, so littleBitmap and the entity keep their
        // previous values.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                //拍照后返回
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            case 2:
                // Request code 2 is an album return, and its URI is turned into a file path. A
                // null intent means nothing is uploaded.
                if (data != null) {
                    //从相册中选择照片后返回
                    upPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
        }
    }



    public void upPhoto(String filePath){
        // The scaled bitmap is kept in a field because the upload reply in onSuccess uses it again
        // for recognition.
        littleBitmap = ImageFactory.ratio2(filePath);
        // The settle-in path sends the account as createBy, the Base64 image as picUrl and
        // fileType "1". The other path sends picType "01", picStr and a generated picName.
        if (isSettleIn){
            addParams("createBy", SfbApplication.mUser.getAccountNo());
            addParams("picUrl",Base64Utils.encode(picUtils.getContent(littleBitmap)));
            addParams("fileType", "1");         //文件类型

            sendRequestForCallback("uploadPic", R.string.progress_dialog_text_loading);
        }else {
            addParams("picType",  "01");
            addParams("picStr",Base64Utils.encode(picUtils.getContent(littleBitmap)));
            // The name is built as "<smPicKey>_<current millis>.jpg", so uploads of the same kind
            // get different names.
            addParams("picName",  ulEntity.getSmPicKey() + "_" + System.currentTimeMillis() + ".jpg");
            sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
        }

    }

    /**
     * side 为0(身份证正面)，其它为 1（身份证反面）
     */
    private void dealOrcSfz(Bitmap bm) {
        // Only the three ID-card keys reach this method. legalFrontIdKey or noLegalFrontIdKey give
        // "0", and legalReverseIdKey falls through to "1".
        String side="";
        if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.legalFrontIdKey)||TextUtils.equals(ulEntity.getSmPicKey(), Contants.noLegalFrontIdKey)){
            side="0";
        }else {
            side="1";
        }
        addParams("side", side);

        addParams("picStr", ""+Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    private void dealOrcDebitCard(Bitmap bm) {
        // Unlike the business licence request, only the Base64 image is sent here, with no account
        // number.
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("orcDebitCard", R.string.progress_dialog_text_loading);
    }
}
