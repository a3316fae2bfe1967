/*
 * Lets a member add missing real-name details: shop name, a merchant category (MCC) and three shop
 * photos, then submits them. On start it queries the saved record and fills the form, keeping the
 * record id, the photo ids and the photo URLs in fields. Each photo tap records which slot is
 * being filled in choose_pic_code, then opens a camera or album chooser. The picked image comes
 * back through onActivityResult and is uploaded, and onSuccess stores the returned id and URL in
 * the slot that choose_pic_code names. Requests are built with addParams and sent by
 * sendRequestForCallback under a tag, and onSuccess chooses its branch by that same tag.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.OneClickOpening.OneClickOpeningMccActivity;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.VipSuppleEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * Description:会员补充实名信息
 */

public class VipSuppleAuthInfoActivity extends AbstractBaseActivity {
    @BindView(R.id.ll_baseInfo)
    LinearLayout ll_baseInfo;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.tv_IdCardDesc)
    TextView tv_IdCardDesc;
    @BindView(R.id.tv_phoneDesc)
    TextView tv_phoneDesc;
    @BindView(R.id.tv_shopNameSample)
    TextView tv_shopNameSample;
    @BindView(R.id.tv_mcc)
    TextView tv_mcc;

    @BindView(R.id.iv_shopFrontImgId)
    ImageView iv_shopFrontImgId;
    @BindView(R.id.iv_shopIndoorImgId)
    ImageView iv_shopIndoorImgId;
    @BindView(R.id.iv_shopCashierImgId)
    ImageView iv_shopCashierImgId;
    @BindView(R.id.et_shopName)
    EditText et_shopName;

    /**
     * Created in initView and used for the preview popup, URI-to-path conversion, bitmap bytes and
     * image loading.
     */
    private PicUtils picUtils;
    /**
     * Names the photo slot the next upload result fills. It starts at 0, which matches no slot, so
     * an upload result arriving then loads into no view.
     */
    private int choose_pic_code = 0;
    /**
     * A non-empty URL enables the preview option in choosePic for that slot.
     */
    private String shopFrontImgUrl;
    private String shopIndoorImgUrl;
    private String shopCashierImgUrl;

    /**
     * Picture ids sent on submit. They come from the query or from the latest upload, and each
     * must be non-empty for the submit to proceed.
     */
    private String shopFrontImgId;
    private String shopIndoorImgId;
    private String shopCashierImgId;
    /**
     * Record id from queryRealNameInfo, sent back as "id" on submit.
     */
    private String smId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supple_vip_auth_info);
        // Binding must follow setContentView so that the annotated views exist in the layout.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "实名信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        // initView runs first because dealData, reached through initData's response, uses
        // picUtils, which is created here.
        initView();
        initData();
    }

    private void initView() {
        picUtils = new PicUtils(this);
        tv_shopNameSample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_shopNameSample.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                // Shows the shop-name rules in a dialog whose single button only dismisses it.
                dialogshowToast.setMessage(getString(R.string.shopname_tips))
                        .setTitle("店铺名称规范").setTitleVisible(true)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(2).show();
            }
        });
    }

    private void initData() {
        // The query needs only the account number; its response is handled in onSuccess under
        // "queryRealNameInfo".
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryRealNameInfo", R.string.progress_dialog_text_loading);
    }

    @OnClick({R.id.btn_next, R.id.iv_shopFrontImgId, R.id.iv_shopIndoorImgId, R.id.iv_shopCashierImgId, R.id.tv_mcc})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_shopFrontImgId:
                // The slot is recorded before the chooser opens because the upload response
                // arrives asynchronously and onSuccess reads this value to decide where it goes.
                choose_pic_code = TAKE_PHOTO_SHOPFROUTIMG;
                choosePic(shopFrontImgUrl);
                break;
            case R.id.iv_shopIndoorImgId:
                choose_pic_code = TAKE_PHOTO_SHOPINDOORIMG;
                choosePic(shopIndoorImgUrl);
                break;
            case R.id.iv_shopCashierImgId:
                choose_pic_code = TAKE_PHOTO_SHOPCASHIERIMG;
                choosePic(shopCashierImgUrl);
                break;
            case R.id.tv_mcc: //点击MCC编码
                hideInputMethod();
                Intent type = new Intent(this, OneClickOpeningMccActivity.class);
                startActivityForResult(type, MCC_REQUEST_CODE);
                break;
            case R.id.btn_next:
                // Checks run in this order: MCC, front photo, indoor photo, cashier photo. The
                // first one missing shows a toast and stops before sending.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("id", smId);
                // An empty name is sent as "" instead of being left out.
                addParams("realName", TextUtils.isEmpty(tv_realName.getText()) ? "" : tv_realName.getText().toString());
                // The shop name is optional and is omitted when the field is empty.
                if (!TextUtils.isEmpty(et_shopName.getText())) {
                    addParams("shopName", et_shopName.getText().toString());
                }
                if (TextUtils.isEmpty(tv_mcc.getText())) {
                    showToast("请选择MCC", false);
                    return;
                }
                // The code is read from the tag that onActivityResult or dealData stores, and the
                // display name from the text.
                addParams("mccCode", tv_mcc.getTag().toString());
                addParams("mccName", tv_mcc.getText().toString());

                if (TextUtils.isEmpty(shopFrontImgId)) {
                    showToast("请拍摄完整的门头招牌", false);
                    return;
                }
                addParams("shopFrontImgId", shopFrontImgId);
                if (TextUtils.isEmpty(shopIndoorImgId)) {
                    showToast("请拍摄室内的场所环境", false);
                    return;
                }
                addParams("shopIndoorImgId", shopIndoorImgId);
                if (TextUtils.isEmpty(shopCashierImgId)) {
                    showToast("请拍摄收银台照", false);
                    return;
                }
                addParams("shopCashierImgId", shopCashierImgId);
                // The response is handled in onSuccess under "supplementRealName".
                sendRequestForCallback("supplementRealName", R.string.progress_dialog_text_loading);
                break;
        }
    }

    private void choosePic(String curImgUrl) {
        final String[] stringItems;
        // Preview is offered only when the slot already has an image URL.
        if (!TextUtils.isEmpty(curImgUrl)) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5);
        dialog.itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                int pos = position;
                // Without a preview item the list is one entry shorter, so adding 1 maps positions
                // onto the same cases. With two items, position 0 becomes 1 (camera) and position
                // 1 becomes 2 (album); with three items, position 0 is the preview.
                if (TextUtils.isEmpty(curImgUrl)) {
                    pos += 1;
                }
                switch (pos) {
                    case 0:
                        // The preview popup is anchored at ll_baseInfo and shows the
                        // icon_clickuploadpic drawable.
                        picUtils.showPopupWindow(ll_baseInfo, curImgUrl, R.drawable.icon_clickuploadpic);
                        picUtils.lightoff();
                        break;
                    case 1:
                        applyPermissionTakePhone(true);
                        break;
                    case 2:
                        applyPermissionTakePhone(false);
                        break;
                }
                // The sheet closes after any choice, including a position that matches no case.
                dialog.dismiss();
            }
        });
    }

    private void applyPermissionTakePhone(final boolean isTakePhone) {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Proceeds only when every requested permission is granted; a partial
                        // grant does nothing.
                        if (all) {
                            if (isTakePhone) {
                                takePhoto();
                            } else {
                                openAlbum();
                            }

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user has permanently denied a permission, so the dialog
                        // offers the system settings page; otherwise only a toast is shown.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(VipSuppleAuthInfoActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(VipSuppleAuthInfoActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void takePhoto() {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The file name is fixed, so every capture overwrites the same file, which
            // onActivityResult then reads back.
            uri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }
        Intent tTntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tTntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1 matches the camera case in onActivityResult.
        startActivityForResult(tTntent, 1);
    }

    // 从相册中选择
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 2 matches the album case in onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * 1000 keeps the MCC request apart from the photo request codes 1 and 2.
     */
    private static final int MCC_REQUEST_CODE = 1000;
    /**
     * Slot codes written to choose_pic_code in click and matched in onSuccess; they are not
     * activity request codes.
     */
    private final int TAKE_PHOTO_SHOPFROUTIMG = 5;
    private final int TAKE_PHOTO_SHOPINDOORIMG = 6;
    private final int TAKE_PHOTO_SHOPCASHIERIMG = 7;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing, leaving the previous MCC and photos in
        // place.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == MCC_REQUEST_CODE) {
            // The MCC screen returns its choice as the "itemBean" extra; when that extra is null,
            // the current MCC is kept.
            OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
            if (itemBean != null) {
                tv_mcc.setText(itemBean.getMccName());
                tv_mcc.setTag(itemBean.getMccCode());
            }
            return;
        }
        String filePath;
        switch(requestCode){
            case 1:
                // The camera result carries no data, so the image is read from the fixed file
                // whose URI was passed as EXTRA_OUTPUT.
                File temp = new File(Environment.getExternalStorageDirectory() +"/sb_choose.jpg");
                filePath = Uri.fromFile(temp).getPath();
                fileImgUploadMethod(filePath);
                break;
            case 2:// 从相册中选择
                if (data != null) {
                    // The album returns a content URI, which is turned into a file-system path
                    // before upload.
                    filePath = picUtils.getRealPathFromURI(data.getData());
                    fileImgUploadMethod(filePath);
                }
                break;
        }
    }

    public void fileImgUploadMethod(String filePath) {
        // The image is scaled with ImageFactory.ratio2, turned into bytes and Base64-encoded. The
        // upload result is handled in onSuccess under "fileImgUpload".
        Bitmap littleBitmap = ImageFactory.ratio2(filePath);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // The base class handles the response first, then the tag selects which request this
        // response answers.
        super.onSuccess(jsonData, tag);
        if(tag.equals("queryRealNameInfo")) {
            VipSuppleEntity en = new Gson().fromJson(jsonData.toString(), VipSuppleEntity.class);
            // "0000" is the success code in every branch.
            if (en != null && "0000".equals(en.getCode())) {
                VipSuppleEntity.ResultBeanBean resultBean = en.getResultBean();
                if (resultBean != null) {
                    dealData(resultBean);
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
            }
        }else if ("fileImgUpload".equals(tag)) {
            LogUtils.loge("选择图片 json=" +jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            // TextUtils.equals also tolerates a null code, which counts as failure.
            if(TextUtils.equals("0000", entity.getCode())){
                ImageView tempIb = null;
                String picUrl = entity.getResultBean().getPicUrl();
                String picId = entity.getResultBean().getPicId();
                // For example, after a tap on the indoor image choose_pic_code is 6, so the
                // returned URL and id go to the indoor fields and the image loads into
                // iv_shopIndoorImgId.
                switch (choose_pic_code) {
                    case TAKE_PHOTO_SHOPFROUTIMG:
                        tempIb = iv_shopFrontImgId;
                        shopFrontImgUrl = picUrl;
                        shopFrontImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPINDOORIMG:
                        tempIb = iv_shopIndoorImgId;
                        shopIndoorImgUrl = picUrl;
                        shopIndoorImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPCASHIERIMG:
                        tempIb = iv_shopCashierImgId;
                        shopCashierImgUrl = picUrl;
                        shopCashierImgId = picId;
                        break;
                }
                // The view stays null when choose_pic_code matches no slot, so nothing is loaded.
                if(tempIb != null){
                    picUtils.loadImgToView(picUrl, tempIb, R.drawable.icon_upload_scanimg);
                }
            }else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }else if("supplementRealName".equals(tag)){
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            // On success the description is shown, and confirming finishes this screen and opens
            // TabHomeActivity; on failure the description appears as a toast and the form stays.
            if("0000".equals(baseEntity.getCode())){
                dialog.setMessage(baseEntity.getDesc())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                startActivity(TabHomeActivity.class);
                            }
                        }).create(0).show();
            }else{
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    private void dealData(VipSuppleEntity.ResultBeanBean resultBean) {
        // onSuccess already checks for null; this guard covers any other caller.
        if (resultBean == null) {
            return;
        }
        smId = resultBean.getId();
        tv_realName.setText(resultBean.getRealName());
        tv_IdCardDesc.setText(resultBean.getCardNo());
        tv_phoneDesc.setText(resultBean.getMobile());
        //设置图片
        shopFrontImgId = resultBean.getShopFrontImgId();
        shopIndoorImgId = resultBean.getShopIndoorImgId();
        shopCashierImgId = resultBean.getShopCashierImgId();
        picUtils.loadImgToView(resultBean.getShopFrontImg(), iv_shopFrontImgId, R.drawable.icon_clickuploadpic);
        picUtils.loadImgToView(resultBean.getShopIndoorImg(), iv_shopIndoorImgId, R.drawable.icon_clickuploadpic);
        picUtils.loadImgToView(resultBean.getShopCashierImg(), iv_shopCashierImgId, R.drawable.icon_clickuploadpic);

        // Restoring the URLs enables the preview option for photos already on file.
        shopFrontImgUrl = resultBean.getShopFrontImg();
        shopIndoorImgUrl = resultBean.getShopIndoorImg();
        shopCashierImgUrl = resultBean.getShopCashierImg();
        et_shopName.setText(resultBean.getShopName());
        tv_mcc.setText(resultBean.getMccName());
        // The tag holds the MCC code that the submit step sends as "mccCode".
        tv_mcc.setTag(resultBean.getMccCode());
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
}
