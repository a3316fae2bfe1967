/*
 * Collects the data for the first real-name verification step and sends it as one request. Tapping
 * the front or back ID button takes a camera photo into an app-specific file, shows it, keeps it
 * as Base64 in that button's tag and sends it for recognition; onSuccess then fills the name and
 * ID number, or the validity period. Shop photos use a separate camera-or-album upload, and
 * choose_pic_code routes each returned picture id to its field. Province and city lists are
 * fetched on first use, cached in index-aligned lists and shown in a picker. submit checks that
 * the location is fresh, then the photos, text fields, area and MCC, and sends
 * queryOCRAuthNewHandler, whose result code picks the next screen.
 */
package cn.com.selledex.shoufubao.activity.FaceRecog;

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
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.OneClickOpening.OneClickOpeningMccActivity;
import cn.com.selledex.shoufubao.activity.PerfectUserInfo.PerfectUserBaseInfoActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthNewActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.City;
import cn.com.selledex.shoufubao.bean.Province;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.ImageUtil;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CountDownButton;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 实名认证第一步
 */

public class IndentiOCRNewActivity extends AbstractBaseActivity implements CountDownButton.CountDownDelegateListener {
    /**
     * Front-side ID button. After upPhoto its tag holds the photo as Base64. submit treats a null
     * tag as no photo, and a failed recognition resets the tag to null.
     */
    @BindView(R.id.ivzm)
    ImageButton ivzm;
    /**
     * Back-side ID button, with the same tag rule as ivzm; its recognition result fills
     * tvYouxiaoqi.
     */
    @BindView(R.id.ivfm)
    ImageButton ivfm;
    /**
     * Filled from back-side recognition; submit removes dots from this text before sending it.
     */
    @BindView(R.id.tvYouxiaoqi)
    TextView tvYouxiaoqi;
    /**
     * Prefilled from the logged-in user in initView and overwritten by front-side recognition, as
     * is etIdcard.
     */
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etIdcard)
    TextView etIdcard;

    /**
     * Shop photo views inside ll_vipPlugImg; each shows the picture URL returned by its own
     * fileImgUpload response.
     */
    @BindView(R.id.ib_shopFrontImgId)
    ImageView ib_shopFrontImgId;
    @BindView(R.id.ib_shopIndoorImgId)
    ImageView ib_shopIndoorImgId;
    @BindView(R.id.ib_shopCashierImgId)
    ImageView ib_shopCashierImgId;
    /**
     * Optional shop name, sent only while ll_vipPlugInfo is visible and the text is not empty.
     */
    @BindView(R.id.et_shopName)
    EditText et_shopName;
    @BindView(R.id.tv_shopNameSample)
    TextView tv_shopNameSample;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Both shop sections are set to GONE in initView. submit checks their visibility to decide
     * whether shop photos, shop name and MCC are required and sent.
     */
    @BindView(R.id.ll_vipPlugImg)
    LinearLayout ll_vipPlugImg;
    @BindView(R.id.ll_vipPlugInfo)
    LinearLayout ll_vipPlugInfo;

    /**
     * The ID button tapped last. upPhoto, doUpCheckImage and the queryIdCardInfoHandler branch of
     * onSuccess all read it to know which side they handle, so the click listeners set it before
     * the camera opens.
     */
    ImageView currentImage;
    PicUtils picUtils;
    /**
     * Camera output for ID photos, created lazily in the app's external pictures directory.
     * takePhoto(int) and onActivityResult build the same path, so the result is found even after
     * the field is lost.
     */
    private File tempFile;

    @BindView(R.id.ll_provinces_city)
    LinearLayout ll_provinces_city;
    @BindView(R.id.tv_provinces_city)
    TextView tv_provinces_city;
    @BindView(R.id.tv_mcc)
    TextView tv_mcc;

    /**
     * Provinces in server order, each with its cities. Null or empty means the list still has to
     * be fetched when the province row is tapped.
     */
    private List<Province> mProvinces;
    //    临时集合
    private List<City> cities = null;
    /**
     * Code of the city chosen in the picker, sent as areaCode.
     */
    private String cityId;

    //    省市数据
    private List<String> provinceNames = new ArrayList<>();
    /**
     * Per-province city name lists. They stay index-aligned with provinceNames and mProvinces
     * because all three are filled in the same loop, and the picker relies on this to map its two
     * indexes back to a city code.
     */
    private List<List<String>> cityNames = new ArrayList<>();
    // 当前省的市数据
    private List<String> currentCityNames = new ArrayList<>();

    /**
     * The only picker kind that showOptionsView fills and handles.
     */
    private static final int SHOW_PROVINCE_CITY = 0;
    /**
     * Request codes 1, 2, 100 and 1000 are all routed by onActivityResult, so they must stay
     * distinct.
     */
    private static final int MCC_REQUEST_CODE = 1000;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("json=" + jsonData.toString());
        // Recognition result for the ID photo just taken and uploaded by doUpCheckImage.
        if ("queryIdCardInfoHandler".equals(tag)) {
            PictureUpLoadEntity entity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                // Which side the result belongs to is decided by the button tapped last, not by
                // anything in the response. The front fills name and ID number. The back's
                // validity period fills tvYouxiaoqi, which submit() sends as dateStr.
                if (currentImage == ivzm) {
                    String citizenIdNumber = resultBean.getCitizenIdNumber();
                    String name = resultBean.getName();
                    etName.setText(name);
                    etIdcard.setText(citizenIdNumber);
                } else if (currentImage == ivfm) {
                    tvYouxiaoqi.setText(resultBean.getVaildPriod());
                }
            } else {
                // On failure, the tapped button's tag is cleared so that submit asks for a new
                // photo, and only the fields for that side are emptied.
                showToast(entity.getDesc(), false);
                currentImage.setTag(null);
                if (currentImage == ivzm) {
                    etName.setText("");
                    etIdcard.setText("");
                } else {
                    tvYouxiaoqi.setText("");
                }
            }
        }
        // Result of the final submission. 0000 opens face recognition and closes this screen. 7084
        // shows a dialog and stays here. 7088 returns to RealAuthNewActivity once the dialog is
        // confirmed. 7086 reports an expired ID card.
        if ("queryOCRAuthNewHandler".equals(tag)) {
            BaseEntity entity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            BaseEntity.ResultBeanBean blackUser = null;
            if (entity != null) {
                blackUser = entity.getResultBean();
            }
            if ("0000".equals(entity.getCode())) {
                startActivity(FaceRecogNewActivity.class);
                finish();
            } else if ("7084".equals(entity.getCode())) {
                dialogshowToast.setMessage("采集信息失败，请重新认证")
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create(0).show();
            } else if ("7088".equals(entity.getCode())) {
                dialogshowToast.setMessage("采集信息失败，请重新认证")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(RealAuthNewActivity.class);
                                finish();
                            }
                        }).create(0).show();
            } else if ("7086".equals(entity.getCode())) {
                showToast("身份证已过期", false);
            } else {
                // For any other code, toManFlag sends the user to the manual base-info page;
                // without it the server's message is shown.
                if (blackUser != null && blackUser.isToManFlag()) {//人工
                    Intent intent = new Intent();
                    intent.setClass(context, PerfectUserBaseInfoActivity.class);//完善基本信息页面
                    startActivity(intent);
                    finish();
                } else {
                    showToast(entity.getDesc(), false);
                }
            }

        } else if ("queryArea32Handle".equals(tag)) {
            mProvinces = new ArrayList<>();
            try {
                JSONArray dataList = this.resultBean.getJSONArray("dataList");
                int dataListLength = dataList.length();
                for (int i = 0; i < dataListLength; i++) {
//                    一级循环：省
                    JSONObject action = dataList.getJSONObject(i);   //一级原组装数据
                    Province pro_item = new Province();
                    if (action.has("name")) {
                        pro_item.setName(action.getString("name"));
                    }
                    if (action.has("code")) {
                        pro_item.setCode(action.getString("code"));
                    }

//                    二级循环：市
                    JSONArray agent_child = action.getJSONArray("list");
                    // Fresh cities and currentCityNames lists are created for each province, so no
                    // two provinces share a list.
                    cities = new ArrayList<>();
                    int agentListLength = agent_child.length();
                    currentCityNames = new ArrayList<>();
                    for (int agent = 0; agent < agentListLength; agent++) {
                        JSONObject agt = agent_child.getJSONObject(agent);
                        City city = new City();
                        if (agt.has("name")) {
                            city.setName(agt.getString("name"));
                        }
                        if (agt.has("code")) {
                            city.setCode(agt.getString("code"));
                        }
                        cities.add(city);
                        currentCityNames.add(city.getName());
                    }
                    cityNames.add(currentCityNames);
                    pro_item.setCities(cities);
                    mProvinces.add(pro_item);
                    provinceNames.add(pro_item.getName());
                }
                // Once parsing ends, the picker opens at once. The province row becomes clickable
                // again, and progress display is switched back on, since both were switched off
                // when the request started.
                hideInputMethod();
                showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                ll_provinces_city.setClickable(true);
                setShowProgress(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("fileImgUpload".equals(tag)) {
            // Response to a shop photo upload. choose_pic_code, set in click before the picker
            // opened, picks the view and id field. For example, code 6 stores picId in
            // shopIndoorImgId and loads picUrl into ib_shopIndoorImgId.
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                String picUrl = entity.getResultBean().getPicUrl();
                String picId = entity.getResultBean().getPicId();
                ImageView tempIb = null;
                switch (choose_pic_code) {
                    case TAKE_PHOTO_SHOPFROUTIMG:
                        tempIb = ib_shopFrontImgId;
                        shopFrontImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPINDOORIMG:
                        tempIb = ib_shopIndoorImgId;
                        shopIndoorImgId = picId;
                        break;
                    case TAKE_PHOTO_SHOPCASHIERIMG:
                        tempIb = ib_shopCashierImgId;
                        shopCashierImgId = picId;
                        break;
                    // Any other code leaves every view and id unchanged.
                    default:
                        break;
                }
                if (tempIb != null) {
                    picUtils.loadImgToView(picUrl, tempIb, R.drawable.icon_upload_scanimg);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject resultBean, String tag) {
        super.onSimpleBack(resultBean, tag);
        if (tag.equals("sendMSGHandler")) {
            showToast("发送成功", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_ocr_new2);
        butterknife.ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "实名认证");
        setLeftPreShow(true);
        setIvRightShow(false);//不显示右侧图标
        initView();
        dialogshowToast.setMessage("请使用验证的身份证进行\n实名认证")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(0).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TOKEN_VALUE = SfbApplication.APP_INFO.getString("register_token", "");
        Log.e("ocrtag", "ocr..TOKEN_VALUE set=" + !TextUtils.isEmpty(TOKEN_VALUE));
        // The province row listener is attached on each resume. With no cached provinces it
        // disables the row and fetches them; otherwise it opens the picker directly.
        ll_provinces_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvinces == null || mProvinces.size() == 0) {
                    ll_provinces_city.setClickable(false);
                    setShowProgress(false);
                    addParams("", "");
                    sendRequestForCallback("queryArea32Handle", 0);
                } else {
                    ll_provinces_city.setClickable(true);
                    hideInputMethod();
                    showOptionsView(SHOW_PROVINCE_CITY, "选择省市");
                }
            }
        });
    }

    /**
     * Builds a new picker on each call. For tag 0 one selection indexes provinceNames, cityNames
     * and mProvinces together. For example, options1 2 and option2 0 shows the third province and
     * its first city joined by a comma and stores that city's code in cityId.
     */
    private void showOptionsView(final int tag, String title) {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (tag == 0) {
                    String tx = provinceNames.get(options1) + "," + cityNames.get(options1).get
                            (option2);
                    tv_provinces_city.setText(tx);
                    tv_provinces_city.setTextColor(getResources().getColor(R.color.item_role_name_color));
                    cityId = mProvinces.get(options1).getCities().get(option2).getCode();//省市区id
                    // This flag lets submit pass its area check; it is set nowhere else in this
                    // class.
                    isSelectCity = true;
                }
            }
        }).setTitleText(title)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        if (tag == 0) {
            pvOptions.setPicker(provinceNames, cityNames);
        }
        pvOptions.show();
    }

    @Override
    public void onCountDown(int time) {
    }

    @Override
    public void onCountDownonFinished() {
    }

    /**
     * Handles taps by view id after AntiShake.check has had a chance to drop a repeated tap. Each
     * shop photo view records its code in choose_pic_code before choosePic. The MCC row opens the
     * MCC list and waits for a result.
     */
    public void click(View clickView) {
        if (AntiShake.check(clickView.getId())) {//避免某个控件快速点击
            return;
        }
        switch (clickView.getId()) {
            case R.id.ib_shopFrontImgId:
                choose_pic_code = TAKE_PHOTO_SHOPFROUTIMG;
                choosePic();
                break;
            case R.id.ib_shopIndoorImgId:
                choose_pic_code = TAKE_PHOTO_SHOPINDOORIMG;
                choosePic();
                break;
            case R.id.ib_shopCashierImgId:
                choose_pic_code = TAKE_PHOTO_SHOPCASHIERIMG;
                choosePic();
                break;
            case R.id.tv_mcc:
                hideInputMethod();
                Intent type = new Intent(this, OneClickOpeningMccActivity.class);
                startActivityForResult(type, MCC_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Offers the camera at position 0 and the album at position 1. Both go through the permission
     * request before anything starts, and any other position only closes the sheet.
     */
    private void choosePic() {
        String[] stringItems = {"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5)
                .itemHeight(45)
                .itemTextSize(14)
                .cancelTextSize(14)
                .isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    //拍照
                    applyPermissionTakePhone(true);
                } else if (position == 1) {
                    //从相册中选择
                    applyPermissionTakePhone(false);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for the camera permission and both storage permissions. Only when all are granted does
     * it start the camera (one is true) or the album.
     */
    private void applyPermissionTakePhone(boolean one) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (one) {
                                takePhoto();
                            } else {
                                openAlbum();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial offers a dialog that opens the app's permission
                        // settings; any other denial shows a toast only.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(IndentiOCRNewActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(IndentiOCRNewActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /******************************************************************************************
     * 扫描身份证的使用需要
     ******************************************************************************************/
    private static final int SFZ_CODE_TAKE_PHOTO = 100;    //拍照
    //    选择图片     类型
    private int choose_pic_code = 0;
    //    门头招牌
    private final int TAKE_PHOTO_SHOPFROUTIMG = 5;
    //    室内环境图
    private final int TAKE_PHOTO_SHOPINDOORIMG = 6;
    //    收银台照
    private final int TAKE_PHOTO_SHOPCASHIERIMG = 7;
    /**
     * Picture ids from fileImgUpload responses. submit requires all three only while ll_vipPlugImg
     * is visible.
     */
    private String shopFrontImgId;//门头招牌
    private String shopIndoorImgId;//室内环境
    private String shopCashierImgId;//收银台

    /**
     * 拍照获取图片
     */
    public void takePhoto() {
        // Shop-photo camera path. The full image goes to sb_choose.jpg at the external storage
        // root under request code 1, and onActivityResult reads the same fixed path. From Android
        // N a FileProvider content URI is used, because handing a file URI to another app throws
        // there. The authority must match a declared provider.
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        } else {
            uriForFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sb_choose.jpg"));
        }

        final Intent tTntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tTntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        startActivityForResult(tTntent, 1);
    }

    /***
     * 拍照获取图片
     */
    public void takePhoto(int request_code) {
        // The file is built once, and every ID shot overwrites the same file.
        if (tempFile == null) {
            tempFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "choose.temp");
        }
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
        } else {
            uriForFile = Uri.fromFile(tempFile);
        }

        final Intent tTntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tTntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        startActivityForResult(tTntent, request_code);
    }

    private void openAlbum() {
        // Album pick under request code 2; the chosen image's URI comes back in the result intent.
        Intent intent = new Intent("android.intent.action.PICK", null); //正对外置存储卡
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera, album or MCC screen leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            //MCC返回
            if (requestCode == MCC_REQUEST_CODE) {
                // The MCC screen returns its selection as a serializable extra. The name is shown,
                // and the code is kept in the tag, which submit sends as mccCode.
                OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
                if (itemBean != null) {
                    tv_mcc.setText(itemBean.getMccName());
                    tv_mcc.setTag(itemBean.getMccCode());
                }
            } else {
                switch (requestCode) {
                    // Case 1 ignores the intent and reads the fixed file written by takePhoto().
                    case 1://拍照
                        File temp = new File(Environment.getExternalStorageDirectory() + "/sb_choose.jpg");
                        String filePath = Uri.fromFile(temp).getPath();
                        fileImgUploadMethod(filePath);
                        break;
                    case 2://相册
                        // The album result needs the returned URI, so a null intent skips the
                        // upload.
                        if (data != null) {
                            String realPathFromURI = picUtils.getRealPathFromURI(data.getData());
                            fileImgUploadMethod(realPathFromURI);
                        }
                        break;
                    case SFZ_CODE_TAKE_PHOTO://拍照：身份证正反面
                        // takePhoto(int) is the only place that starts request SFZ_CODE_TAKE_PHOTO.
                        // If the activity was recreated meanwhile, tempFile is rebuilt from the same
                        // path. The camera wrote the full-size image here.
                        if (tempFile == null) {
                            tempFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "choose.temp");
                        }
                        upPhoto(tempFile.getPath());
                        break;
                }
            }
        }
    }

    public void fileImgUploadMethod(String filePath) {
        /*对图片进行压缩 以及进行一次base64转码*/
        Bitmap littleBitmap = ImageFactory.ratio2(filePath);
        // The compressed bitmap's bytes become picStr. The response arrives under the
        // fileImgUpload tag and is routed by choose_pic_code.
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }

    private void initView() {
        // Both shop sections start hidden, so by default submit skips the shop photo, shop name
        // and MCC checks.
        ll_vipPlugImg.setVisibility(View.GONE);
        ll_vipPlugInfo.setVisibility(View.GONE);

        // picUtils must exist before any album result or upload response, since both use it.
        picUtils = new PicUtils(this);
        //商户名称
        tv_shopNameSample.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_shopNameSample.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                dialogshowToast.setMessage(getString(R.string.shopname_tips))
                        .setTitle("店铺名称规范")
                        .setTitleVisible(true)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create(2).show();

            }
        });

        // Each ID button records itself as currentImage before asking for the camera, so the later
        // steps know which side the photo belongs to.
        ivzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = ivzm;
                sfzTakePhoto();
            }
        });
        ivfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentImage = ivfm;
                sfzTakePhoto();
            }
        });
        // throttleFirst lets the first tap through and drops further taps for 2500 ms, so a double
        // tap sends one submission.
        RxUtils.clickView(btnNext).throttleFirst(2500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
            @Override
            public void call(View view) {
                submit();
            }
        });

        // Prefills name and ID number when a logged-in user exists; front-side recognition can
        // overwrite them later.
        if (SfbApplication.mUser != null) {
            etName.setText(SfbApplication.mUser.getRealName());
            etIdcard.setText(SfbApplication.mUser.getCardNo());
        }
    }

    /**
     * Requests only the camera permission; the photo is written to tempFile under
     * SFZ_CODE_TAKE_PHOTO, and the same denial handling as applyPermissionTakePhone applies.
     */
    private void sfzTakePhoto() {

        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            takePhoto(SFZ_CODE_TAKE_PHOTO);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showActionDialog("请前往设置打开相机权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(IndentiOCRNewActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(IndentiOCRNewActivity.this, "请前往设置打开相机权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Validates and sends the verification request, or first refreshes the location. Location
     * counts as fresh when postCode is set and its stored timestamp is at most 600000 ms old. With
     * the default timestamp 0 the age equals the current epoch time, so a location that was never
     * stored always forces a refresh.
     */
    private void submit(){
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        long lastLocationTimestamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);
        // 定位信息须在10分钟内有效
        if(!TextUtils.isEmpty(postCode) && System.currentTimeMillis() - lastLocationTimestamp <= 600000L){
            /*正反面以及采集照片*/
            Object frontImage = ivzm.getTag();
            Object revereImage = ivfm.getTag();
            if (frontImage == null) {
                showToast("身份证正面照获取失败", false);
                return;
            } else if (revereImage == null) {
                showToast("身份证反面照获取失败！", false);
                return;
            }

            // Shop ids are checked and added in a fixed order: front, indoor, then cashier. The
            // first missing one stops the submission with its own message.
            if (ll_vipPlugImg.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(shopFrontImgId)) {
                    showToast("请拍摄完整的门头招牌", false);
                    return;
                } else {
                    addParams("shopFrontImgId", shopFrontImgId);
                }
                if (TextUtils.isEmpty(shopIndoorImgId)) {
                    showToast("请拍摄室内的场所环境", false);
                    return;
                } else {
                    addParams("shopIndoorImgId", shopIndoorImgId);
                }
                if (TextUtils.isEmpty(shopCashierImgId)) {
                    showToast("请拍摄收银台照", false);
                    return;
                } else {
                    //收银台大头照
                    addParams("shopCashierImgId", shopCashierImgId);
                }
            }

            /*实名信息*/
            String realName = etName.getText().toString();
            if (TextUtils.isEmpty(realName)) {
                showToast("姓名不能为空！", false);
                return;
            }
            String idcardno = etIdcard.getText().toString();
            if (TextUtils.isEmpty(idcardno)) {
                showToast("身份证号不能为空！", false);
                return;
            }
            // Accepts exactly 15 or 18 characters. For example, 16, 17 or 19 is rejected.
            if (idcardno.length() != 18 && idcardno.length() != 15) {
                showToast("身份证号只能为15或18位", false);
                return;
            }
            String dateStr = tvYouxiaoqi.getText().toString();
            if (TextUtils.isEmpty(dateStr)) {
                showToast("有效期为空", false);
                return;
            }
            // Text values are joined to an empty string, so each is sent as a string.
            addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
            addParams("frontImage", frontImage.toString());
            addParams("revereImage", revereImage.toString());
            addParams("realName", "" + realName);
            addParams("cardNo", "" + idcardno);
            // Dots are removed from the validity text, so 12.34 is sent as 1234.
            addParams("dateStr", "" + dateStr.replace(".", ""));
            if (TextUtils.isEmpty(postCode)) {
                showToast("请开启手机的定位权限和定位服务", false);
                return;
            } else {
                // The stored postCode passes through Utils.editPostCode before it is sent as
                // locationCode.
                addParams("locationCode", "" + Utils.editPostCode(postCode));
            }
            if (TextUtils.isEmpty(city)) {
                showToast("获取城市地址失败，不能执行此操作", false);
                return;
            } else {
                addParams("locationName", city);
            }
            // isSelectCity becomes true only in the picker callback, so this check fails until a
            // city has been picked.
            if (!isSelectCity) {
                showToast("请选择省市", false);
                return;
            } else {
                addParams("areaCode", cityId);
            }
            if (ll_vipPlugInfo.getVisibility() == View.VISIBLE) {
                //店铺名称
                if (!TextUtils.isEmpty(et_shopName.getText())) {
                    addParams("shopName", et_shopName.getText().toString());
                }
                //MCC
                if (TextUtils.isEmpty(tv_mcc.getText())) {
                    showToast("请选择MCC", false);
                    return;
                }
                addParams("mccCode", tv_mcc.getTag().toString());
                addParams("mccName", tv_mcc.getText().toString());
            }
            // All checks passed; the result is handled in onSuccess under queryOCRAuthNewHandler.
            sendRequestForCallback("queryOCRAuthNewHandler", R.string.progress_dialog_text_loading);

        } else {
            // After a successful location this method runs again and rereads postCode and its
            // timestamp; a failed location only shows a toast.
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean locationSuccess) {
                    if(locationSuccess){
                        submit();
                    }else{
                        Toast.makeText(IndentiOCRNewActivity.this, "获取位置信息失败", Toast.LENGTH_SHORT).show();
                    }
                }
            },true);
        }
    }

    /*****************************************************************************
     * 图片操作
     *****************************************************************************/

    public void upPhoto(String picPath) {
        // Scales the camera file. A null bitmap leaves the view, its tag and the fields untouched
        // and sends nothing.
        Bitmap bitMap = ImageUtil.ratio2(picPath);
        if (bitMap != null) {
            LogUtils.loge("操作后的图片大小:" + bitMap.getByteCount() + "," + bitMap.getWidth() + "," + bitMap.getHeight());
            if (currentImage != null) {
                currentImage.setImageBitmap(bitMap);
                // The Base64 string becomes the tag that doUpCheckImage sends for recognition and
                // that submit later sends as frontImage or revereImage.
                byte[] bytes = ImageUtil.getBitmapByteArray(bitMap);
                String s = Base64.encodeToString(bytes, Base64.NO_WRAP);
                currentImage.setTag(s);
                doUpCheckImage();
            }
        }
    }

    /**
     * 上传身份证照片进行识别
     */
    private void doUpCheckImage() {
        // side is 0 for the front and 1 for the back. upPhoto calls this only after checking that
        // currentImage is set, and the tag it reads was set just before.
        String side = "";
        String picStr = "";
        if (currentImage == ivzm) {
            side = "0";
            picStr = ivzm.getTag().toString();
        } else if (currentImage == ivfm) {
            side = "1";
            picStr = ivfm.getTag().toString();
        }
        addParams("side", "" + side);
        addParams("picStr", "" + picStr);
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

}
