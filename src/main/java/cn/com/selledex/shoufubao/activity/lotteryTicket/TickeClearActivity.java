/*
 * Runs the ticket-clearing screen for one device: on start it queries that device's ticket box,
 * lets the user attach a work photo and enter a remaining count, then submits a clear request. The
 * device id comes from the launching intent's "did" extra and is sent with both the query and the
 * submit. Every network result arrives in onSuccess and is routed by the tag string given to
 * sendRequestForCallback. Photos come from the camera or album after a permission check, return
 * through onActivityResult and are uploaded by upPhoto. The submit includes box fields and the
 * photo id only if those earlier steps succeeded.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.lotteryTicket.entity.TicketEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.BaseEntity;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class TickeClearActivity extends AbstractBaseActivity {
    LinearLayout ll_content;
    EditText et_leftNum;
    TextView tv_selectTicketBox;
    ImageView iv_workImgId;
    //拍照相关
    private final static String filePic = "sb_choose.jpg";
    private PicUtils picUtils;
    /**
     * Device id from the intent's "did" extra; getStringExtra gives null when the extra is absent.
     */
    private String did;
    //选择的票计箱信息，提交的时候需要
    private TicketEntity.ResultBeanBean.ListData stockData;
    /**
     * URL of the last successfully uploaded picture, used to show it in iv_workImgId and for the
     * preview popup.
     */
    private String curPicUrl;
    /**
     * Scaled bitmap built from the most recent picked or captured photo before it is encoded for
     * upload.
     */
    private Bitmap littleBitmap;
    /**
     * Server id of the last uploaded picture, sent as workImgId on submit when non-empty.
     */
    private String curPicUrlId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_clear);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "清票");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData();
    }

    private void initView() {
        picUtils = new PicUtils(this);
        did = getIntent().getStringExtra("did");
    }

    /**
     * 清票第一步
     */
    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("deviceId", did);
        addParams("type", "2");
        // The reply is handled in the queryConfTicket branch of onSuccess, which fills stockData
        // and the box label.
        sendRequestForCallback("queryConfTicket", R.string.progress_dialog_text_loading);

    }

    @Override
    protected void onBack(JSONObject resultBean, String TAG) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String TAG) {
        super.onSuccess(jsonData, TAG);
        if ("queryConfTicket".equals(TAG)) {
            LogUtils.loge("下一步" + jsonData.toString());
            TicketEntity en = new Gson().fromJson(jsonData.toString(), TicketEntity.class);
            // A code of "0000" means success; any other code shows the server's description
            // instead.
            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    stockData = en.getResultBean().getStockData();
                    // Without box data the label stays unchanged and a later submit sends no stock
                    // or box fields.
                    if (stockData == null) {
                        showToast("票箱异常", true);
                        return;
                    }
                    tv_selectTicketBox.setText(stockData.getShowName());
                } else {
                    showToast("暂无数据，请稍后重试", false);
                }
            } else {
                showToast(en.getDesc(), true);
            }
        } else if ("fileImgUpload".equals(TAG)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            ChoosePhotoEntity choosePhotoEntity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            // On failure curPicUrl and curPicUrlId keep their previous values, so an earlier
            // successful upload is still the one submitted.
            if (TextUtils.equals("0000", choosePhotoEntity.getCode())) {
                curPicUrl = choosePhotoEntity.getResultBean().getPicUrl();
                curPicUrlId = choosePhotoEntity.getResultBean().getPicId();
                picUtils.loadImgToView(curPicUrl, iv_workImgId, R.drawable.icon_img_upload_default);
            } else {
                showToastComm(choosePhotoEntity.getCode(), choosePhotoEntity.getDesc(), false);
            }
        } else if ("removeLotteryTicket".equals(TAG)) {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if (TextUtils.equals("0000", baseEntity.getCode())) {
                // Success and failure both show the server description; only the boolean flag
                // passed to showToastComm differs.
                showToastComm(baseEntity.getCode(), baseEntity.getDesc(), true);
            } else {
                showToastComm(baseEntity.getCode(), baseEntity.getDesc(), false);
            }
        }
    }


    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_workImgId:
                // The image view's tag decides whether the photo menu offers a preview entry.
                clickTakePhoto(iv_workImgId.getTag());
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_clear:
                // Submit: the parameters added here are sent together under the
                // removeLotteryTicket tag.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("deviceId", did);
                if (null != stockData) {
                    addParams("stock", stockData.getStock());
                    addParams("boxNum", stockData.getBoxNum());
                    addParams("boxTicketTypeId", stockData.getTicketTypeId());
                    // The same ticket type id from stockData is sent under both boxTicketTypeId
                    // and ticketTypeId.
                    addParams("ticketTypeId", stockData.getTicketTypeId());
                }
                // Remaining count is optional; an empty field leaves leftNum out of the request.
                if (!TextUtils.isEmpty(et_leftNum.getText())) addParams("leftNum", et_leftNum.getText().toString());
                if (!TextUtils.isEmpty(curPicUrlId)) addParams("workImgId", curPicUrlId);
                sendRequestForCallback("removeLotteryTicket", R.string.progress_dialog_text_loading);
                break;
            default:
                break;
        }
    }

    private void clickTakePhoto(Object tag) {
        // A null or empty tag means no picture is present yet, so only the camera and album
        // choices are shown.
        if (tag == null || TextUtils.isEmpty(tag.toString())) {
            //默认的图片
            choosePic(false);
        } else {
            choosePic(true);
        }
    }

    //选择图片后，自动上传到服务器
    private void choosePic(final boolean isshow) {
        String[] mStringItems2;
        if (isshow) {
            mStringItems2 = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            mStringItems2 = new String[]{"拍照", "从相册中取"};
        }
        // Menu item order matters: onOperItemClick maps each clicked position to a fixed action
        // index.
        final ActionSheetDialog dialog = new ActionSheetDialog(context, mStringItems2, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                int realPosition;
                // Shifts positions so both menus share one index scheme; without the preview item,
                // clicking "拍照" at position 0 becomes 1 and the album item at 1 becomes 2.
                realPosition = isshow ? position : position + 1;
                switch (realPosition) {
                    case 0:
                        showPicView();
                        break;
                    case 1:
                        applyPermissionTakePhone(true);
                        break;
                    case 2:
                        applyPermissionTakePhone(false);
                        break;
                }
                // The menu is closed after any choice, whether or not the chosen action starts.
                dialog.dismiss();
            }
        });
    }

    private void applyPermissionTakePhone(boolean isTakePhone) {
        // Camera plus read and write storage are requested together, since the same callback
        // serves both capture and album picking.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Acts only when all three permissions are granted; a partial grant does
                        // nothing.
                        if (all) {
                            if (isTakePhone) {
                                picUtils.takePhoto();
                            } else {
                                picUtils.openAlbum();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When a permission is permanently denied, the dialog's confirm button
                        // opens the system settings page for those permissions; otherwise a short
                        // toast is shown.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //前往设置界面
                                            XXPermissions.startPermissionActivity(TickeClearActivity.this, permissions);
                                        }
                                    }, null);
                        } else {
                            Toast.makeText(TickeClearActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //预览图片
    private void showPicView() {
        // The preview popup is anchored to ll_content and shows curPicUrl, falling back to the
        // default upload icon.
        picUtils.showPopupWindow(ll_content, curPicUrl, R.drawable.icon_img_upload_default);
        picUtils.lightoff();
    }

    //拍照回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera and album results are ignored, so nothing is uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: // 拍照
                // The captured photo is read back from the fixed path built from filePic rather
                // than from the returned intent.
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filePic);
                upPhoto(temp.getAbsolutePath());
                break;
            case 2:
                // 读取相册缩放图片
                if (data != null) {
                    // The album result's content URI is resolved to a file path before uploading.
                    upPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
            default:
                break;
        }
    }

    public void upPhoto(String imgPath) {
        // The image is scaled first so the Base64 body stays small; the encoded bytes come from
        // that scaled bitmap.
        littleBitmap = ImageFactory.ratio2(imgPath);
        addParams("picType", "01");
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        // The name gets the current time in milliseconds, giving "workImgId_" plus that number
        // plus ".jpg", so successive uploads get distinct names.
        addParams("picName", "workImgId_" + System.currentTimeMillis() + ".jpg");
        // The reply is handled in the fileImgUpload branch of onSuccess, which stores the picture
        // URL and id.
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }

}
