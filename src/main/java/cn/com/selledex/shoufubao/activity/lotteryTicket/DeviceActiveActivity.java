/*
 * Collects a lottery device's activation details and posts them in one activeLotteryDevice
 * request. The device id, key and MAC come from a DeviceActiveEntity in the starting intent. The
 * province, city and area come back as JSON from MerchantSettleAddressActivity. The store photo is
 * taken or picked, compressed, uploaded as Base64 through fileImgUpload, and the returned picture
 * id is kept for the activation request. Both network replies arrive in onSuccess, told apart by
 * their tag, so the photo must be uploaded and the region picked before activate is tapped, or
 * those fields are left out of the request.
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
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.lotteryTicket.entity.DeviceActiveEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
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
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：设备激活界面
 **/
public class DeviceActiveActivity extends AbstractBaseActivity {

    /**
     * Holds the most recent compressed photo; only upPhoto writes it.
     */
    private Bitmap littleBitmap;
    private PicUtils picUtils;
    ImageView iv_frontImgId;
    TextView tv_selectProCity;
    /**
     * Picked region levels in order, replaced as a whole by the picker's result; activation reads
     * indices 0, 1 and 2 as province, city and area.
     */
    private List<AddressEntity.ResultBeanBean.DataListBean> addressList = new ArrayList<>();
    /**
     * Request code for the region picker; it has the same value 1 as the camera branch in
     * onActivityResult, so the picker's result is recognised there by its regBean extra.
     */
    private static final int REQUEST_GB_PROVINCE_CITY = 1;
    EditText et_business;
    EditText et_branchName;
    EditText et_contactName;
    EditText et_contactPhone;
    EditText et_detailAddress;
    LinearLayout ll_content;
    /**
     * Set only by a successful fileImgUpload reply: the URL feeds the preview popup and the id is
     * sent as frontImgId on activation.
     */
    private String curPicUrl;
    private String curPicUrlId;
    private DeviceActiveEntity entity;//激活时携带的参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deviceactive);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "设备激活");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private void initView() {
        picUtils = new PicUtils(this);
        // This is null when the extra is absent; click() then sends no device id, key or MAC.
        entity = (DeviceActiveEntity) getIntent().getSerializableExtra("deviceActiveEntiy");
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Server code "0000" marks success; any other code shows the server's description as a
        // failure toast.
        if ("activeLotteryDevice".equals(tag)) {
            BaseEntity en = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        } else if ("fileImgUpload".equals(tag)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            // On success the new picture replaces any earlier one, so only the last uploaded
            // photo's id is sent on activation.
            if (TextUtils.equals("0000", entity.getCode())) {
                curPicUrl = entity.getResultBean().getPicUrl();
                curPicUrlId = entity.getResultBean().getPicId();
                // The upload-prompt drawable is shown as a placeholder until the uploaded picture
                // loads.
                picUtils.loadImgToView(curPicUrl, iv_frontImgId, R.drawable.icon_clickuploadpic);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_active:
                // Parameters are queued with addParams and sent together by
                // sendRequestForCallback; empty text fields are skipped rather than sent blank.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                if (entity != null) {
                    addParams("deviceId", entity.getDeviceId());
                    addParams("deviceKey", entity.getDeviceKey());
                    addParams("deviceMac", entity.getDeviceMac());
                }
                if (!TextUtils.isEmpty(et_branchName.getText()))
                    addParams("branchName", et_branchName.getText().toString());
                if (!TextUtils.isEmpty(et_business.getText()))
                    addParams("business", et_business.getText().toString());
                if (!TextUtils.isEmpty(et_contactName.getText()))
                    addParams("contactName", et_contactName.getText().toString());
                if (!TextUtils.isEmpty(et_contactPhone.getText()))
                    addParams("contactPhone", et_contactPhone.getText().toString());
                // Region codes are sent only when at least three levels were picked; with fewer,
                // none of province, city or area goes out.
                if (addressList != null && addressList.size() >= 3) {
                    addParams("province", addressList.get(0).getCode());
                    addParams("city", addressList.get(1).getCode());
                    addParams("area", addressList.get(2).getCode());
                }
                if (!TextUtils.isEmpty(et_detailAddress.getText()))
                    addParams("detailAddress", et_detailAddress.getText().toString());
                if (!TextUtils.isEmpty(curPicUrlId))
                    addParams("frontImgId", curPicUrlId);
                sendRequestForCallback("activeLotteryDevice", R.string.progress_dialog_text_loading);
                break;
            case R.id.tv_selectProCity://商圈地址
                Intent intent = new Intent(this, MerchantSettleAddressActivity.class);
                intent.putExtra("filterType", "2");
                intent.putExtra("type", "2");
                startActivityForResult(intent, REQUEST_GB_PROVINCE_CITY);
                break;
            case R.id.iv_frontImgId://门店
                // The image's tag decides whether the action sheet also offers a preview item.
                clickTakePhoto(iv_frontImgId.getTag());
                break;
        }
    }

    private void clickTakePhoto(Object tag) {
        if (tag != null && !TextUtils.isEmpty(tag.toString())) {
            choosePic(true);
        } else {
            choosePic(false);
        }
    }

    private void choosePic(boolean isshow) {
        String[] stringItems;
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5f).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the preview item hidden, the list starts at "拍照", so positions are shifted
                // by one to share the switch: position 0 becomes 1 and opens the camera, position
                // 1 becomes 2 and opens the album.
                if (!isshow) {
                    position = position + 1;
                }
                switch (position) {
                    case 0:
                        showPicView();
                        break;
                    case 1:
                        applyPermissionTakePhone(true);
                        break;
                    case 2:
                        applyPermissionTakePhone(false);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    private void applyPermissionTakePhone(boolean isTakePhone) {
        // Camera and both storage permissions are requested together; the camera or album opens
        // only when all are granted, so a partial grant does nothing.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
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
                        // A permanent denial offers a dialog that leads to the system permission
                        // page; a plain denial shows only a toast.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(DeviceActiveActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(DeviceActiveActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showPicView() {
        // Shows curPicUrl in a popup anchored on ll_content, then dims the screen behind it.
        picUtils.showPopupWindow(ll_content, curPicUrl, R.drawable.icon_clickuploadpic);
        picUtils.lightoff();
    }


    /**
     * 省市区选择回显
     */
    private void echoProCityArea() {
        // Joins the picked names with commas, e.g. entries A, B, C give "A,B,C"; an empty list
        // leaves the text unchanged.
        if (addressList != null && addressList.size() > 0) {
            String showText = "";
            for (int i = 0; i < addressList.size(); i++) {
                if (i == addressList.size() - 1) {
                    showText = showText + addressList.get(i).getName();
                } else {
                    showText = showText + addressList.get(i).getName() + ",";
                }
            }
            tv_selectProCity.setText(showText);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region result is handled first and returns, so it never reaches the photo switch
        // below even though it uses request code 1.
        if (requestCode == REQUEST_GB_PROVINCE_CITY && resultCode == RESULT_OK && data != null && data.hasExtra("regBean")) {
            String regBean = data.getStringExtra("regBean");
            addressList = new Gson().fromJson(regBean, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
            }.getType());
            echoProCityArea();
            return;
        }
        // Cancelled camera or album results end here.
        if (resultCode != RESULT_OK) {//点击取消按钮
            return;
        }
        switch (requestCode) {
            case 1:
                // Code 1 reads a fixed file named sb_choose.jpg in the app's external pictures
                // directory; code 2 resolves the returned content URI to a file path.
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            case 2:
                if (data != null) {
                    upPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compresses the image at the given path, Base64-encodes its bytes and uploads it; onSuccess
     * then handles the reply under fileImgUpload and stores the new picture URL and id.
     */
    public void upPhoto(String fileCachePath) {
        //压缩图片
        littleBitmap = ImageFactory.ratio2(fileCachePath);
        addParams("picType", "01");
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        // The current time in milliseconds gives each uploaded file a distinct name.
        addParams("picName", "workImgId_" + System.currentTimeMillis() + ".jpg");
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }
}
