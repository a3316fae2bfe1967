/*
 * Runs the final step of a merchant application, where the user fills a two-column grid of photo
 * slots and submits them. The slot list is built from the serializable draft in the launching
 * intent, or from a default set when the intent has none. Tapping a slot opens an action sheet to
 * preview, shoot or pick an image. A picked image is compressed, Base64-encoded and uploaded with
 * the slot's picture-type code, and the response writes the returned URL into the slot at
 * selectIndex. Submitting checks the required slots, then posts their URLs plus the supplement
 * URLs as one JSON list.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.TabHomeActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyMerchantEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryFiveEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryImgEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.KeyValueEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.SpecialMerchantEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.InsertSettleIcon;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ApplyMerchant5Activity extends AbstractBaseActivity {

    /**
     * Anchor view over which the preview popup is shown.
     */
    RelativeLayout llTop;
    /**
     * Grid that hosts the slot adapter, filled by initView.
     */
    RecyclerView rc_furtherImgList;
    private FurtherImgAdapter adapter;
    private String tmpMerNo;
    private String resultDetail;
    private PicUtils picUtils;
    private Bitmap littleBitmap;
    private RxPermissions rxPermissions;
    /**
     * Picture-type code of the slot being worked on; set on tap, then sent as picType and used in
     * picName by upPhoto.
     */
    private String choose_pic_code = "";
    /**
     * Title of the tapped slot, overwritten by the stored picName when a preview starts; sent as
     * picName for the preview download.
     */
    private String currentViewUrlName;
    private String currentViewUrl;

    /**
     * Fixed picture-type codes for the required slots; upload responses echo one of them as
     * picType, which onSuccess and the adapter switch on.
     */
    private static final String doorHeadUrl_code = "04";
    private static final String checkouterCounterUrl_code = "05";
    private static final String businessLocationUrl_code = "06";
    private static final String multiterm_code = "30";
    private static final String frsqjss_code = "28";
    private static final String frscqysqshzlxy_code = "33";
    private static final String bczl_code = "12";

    /**
     * Cap on supplement slots; with bczlCode 11 the generated codes run from "12" for the first
     * slot to "27" for the sixteenth, so they never equal the fixed codes above.
     */
    private int supplementMax = 16;
    private int curSupplementCount;
    private int bczlCode = 11;
    /**
     * Backing list of the adapter; each slot's index must equal its adapter position because
     * selectIndex indexes it directly.
     */
    private List<ApplyMerchantEntity> furtherImgList = new ArrayList<>();
    private boolean existMutilTerminal;
    /**
     * Set from the adapter position when a slot is tapped and read when the upload response
     * arrives, so the returned URL lands on whichever slot was tapped last.
     */
    private int selectIndex;

    private String doorHeadUrlName = "";
    private String checkouterCounterUrlName = "";
    private String businessLocationUrlName = "";
    private String mutilTermUrlName = "";
    private String frsqjssUrlName = "";
    private String frscqysqshzlxyUrlName = "";
    private String bczlUrlName = "";
    /**
     * Preview bitmaps keyed by image URL; as a WeakHashMap its entries can vanish once the key
     * string is no longer referenced, and a miss only triggers a new download.
     */
    private WeakHashMap<String, Bitmap> bitmapCache = new WeakHashMap<String,
            Bitmap>();
    /**
     * Name and URL of each uploaded image keyed by picture-type code, filled from the draft's
     * imgList and from upload responses; previews read picName from here.
     */
    private Map<String, InsertSettleIcon> mInsertIcons = new HashMap<String,
            InsertSettleIcon>();
    private String preview_pic_code = "";
    private String preview_pic_url = "";
    /**
     * Sent with both uploads and preview requests.
     */
    private String orgCode = "48502000";
    /**
     * Key and title pairs used only by defaultData to build its slots.
     */
    private List<KeyValueEntity> fixedImg = new ArrayList<>();
    /**
     * Supplement URLs collected during a submit.
     */
    private List<String> tempImgList = new ArrayList<>();

    /**
     * Handles two responses. For the submission, code 0000 opens the home tab; code 8032 shows the
     * server description in a dialog whose button reopens step 4 with the same tmpMerNo and
     * finishes this screen; any other code toasts the description.
     */
    @Override
    public void onSuccess(JSONObject jsonObject, String type) {
        super.onSuccess(jsonObject, type);
        LogUtils.loge("" + jsonObject.toString());
        if ("merchantsApplyFive".equals(type)) {
            SpecialMerchantEntity entity = new Gson().fromJson(jsonObject.toString(), SpecialMerchantEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                startActivity(TabHomeActivity.class);
                showToast("操作成功,等待审核", false);
            } else if (TextUtils.equals("8032", code)) {
                dialogshowToast.setMessage(entity.getDesc())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int position) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("tmpMerNo", tmpMerNo);
                                ApplyMerchant5Activity.this.startActivity(ApplyMerchant4Activity.class, bundle);
                                finish();
                            }
                        })
                        .create(0).show();
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("merchantUploadPicHandler".equals(type)) {
            LogUtils.loge("选择图片 json=" + jsonObject.toString());
            ChoosePhotoEntity entity = new Gson().fromJson(jsonObject.toString(), ChoosePhotoEntity.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                String picType = entity.getResultBean().getPicType();
                String picName = entity.getResultBean().getPicName();
                String picUrl = entity.getResultBean().getPicUrl();
                InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
                insertSettleIcon.setPicName(picName);
                insertSettleIcon.setPicType(picType);
                insertSettleIcon.setPicUrl(picUrl);
                // Keyed by picType, so re-uploading to the same slot replaces the name and URL a
                // later preview will use.
                mInsertIcons.put(picType, insertSettleIcon);
                LogUtil.e("xlee", "merchantUploadPicHandler===picType==" + picType);
                // Every branch writes the URL into the slot at selectIndex. Only the default
                // branch, reached by supplement codes, also appends a blank supplement slot when
                // the filled slot is the last one; filling "12" at the end adds "13".
                switch (picType) {
                    case doorHeadUrl_code:
                        dealNotifyAdapter(selectIndex, picUrl);
                        break;
                    case checkouterCounterUrl_code:
                        dealNotifyAdapter(selectIndex, picUrl);
                        break;
                    case businessLocationUrl_code:
                        dealNotifyAdapter(selectIndex, picUrl);
                        break;
                    case multiterm_code:
                        dealNotifyAdapter(selectIndex, picUrl);
                        break;
                    case frsqjss_code:
                        dealNotifyAdapter(selectIndex, picUrl);
                        break;
                    case frscqysqshzlxy_code:
                        dealNotifyAdapter(selectIndex, picUrl);
                        break;
                    default:
                        dealNotifyAdapter(selectIndex, picUrl);
                        if (selectIndex == furtherImgList.size() - 1) {
                            addSupplementData();
                        }
                        break;
                }
            }
        }
    }

    /**
     * 处理返回的数据
     *
     * @param entity
     */
    private void dealData(ApplyQueryFiveEntity entity) {
        // A null draft falls back to the default slot set.
        if (entity == null) {
            defaultData();
        } else {
            furtherImgList.clear();
            // Fixed slots carry their code, title, submit-param key, any existing server URL and
            // their index.
            furtherImgList.add(new ApplyMerchantEntity(doorHeadUrl_code, R.drawable.icon_img_upload_default,
                    "门头照", "storefrontImg", entity.getStorefrontImg(), 0));
            furtherImgList.add(new ApplyMerchantEntity(checkouterCounterUrl_code, R.drawable.icon_img_upload_default,
                    "收银台照", "ashierImg", entity.getAshierImg(), 1));
            furtherImgList.add(new ApplyMerchantEntity(businessLocationUrl_code, R.drawable.icon_img_upload_default,
                    "经营场所照", "businessImg", entity.getBusinessImg(), 2));
            // The two authorization slots appear only when the draft asks for them; their index is
            // taken from the current list size so it stays equal to their position.
            boolean showAuthor = entity.showAuthorOrRentPic();
            if (showAuthor) {
                //看情况展示
                furtherImgList.add(new ApplyMerchantEntity(frsqjss_code, R.drawable.icon_img_upload_default,
                        "签约及结算授权书", "authorizeImg", entity.getAuthorizeImg(), furtherImgList.size()));
                furtherImgList.add(new ApplyMerchantEntity(frscqysqshzlxy_code, R.drawable.icon_img_upload_default,
                        "法人手持签约授权书或租赁协议(二选一)", "handAuthorizeOrRentImg", entity.getHandAuthorizeOrRentImg(), furtherImgList.size()));
            }
            if (existMutilTerminal) {
                furtherImgList.add(new ApplyMerchantEntity(multiterm_code, R.drawable.icon_img_upload_default,
                        "多终端产品说明", "terminalDescImg", entity.getTerminalDescImg(), furtherImgList.size()));
            }
            // Each earlier supplement URL gets its own slot and advances curSupplementCount, so a
            // draft with two extra images yields codes "12" and "13".
            List<String> furtherImg = entity.getFurtherImgList();
            if (furtherImg != null) {
                for (int i = 0; i < furtherImg.size(); i++) {
                    curSupplementCount++;
                    furtherImgList.add(new ApplyMerchantEntity(bczlCode + curSupplementCount + "", R.drawable.icon_img_upload_default
                            , "furtherImgList", furtherImg.get(i)));
                }
            }
            Log.e("xlee", "curSupplementCount==" + curSupplementCount);
            // One blank supplement slot is appended while under the cap; after the two above it
            // gets "14".
            if (curSupplementCount < supplementMax) {
                curSupplementCount++;
                furtherImgList.add(new ApplyMerchantEntity(bczlCode + curSupplementCount + "", R.drawable.icon_img_upload_default
                        , "furtherImgList"));
            }
            adapter.setNewData(furtherImgList);
            // Copies the draft's stored file names and URLs into mInsertIcons by docType, so a
            // slot uploaded in an earlier session can be previewed by name.
            List<ApplyQueryImgEntity> imgList = entity.getImgList();
            for (int i = 0; i < imgList.size(); i++) {
                InsertSettleIcon insertSettleIcon = new InsertSettleIcon();
                insertSettleIcon.setPicName(imgList.get(i).getFileName());
                insertSettleIcon.setPicType(imgList.get(i).getDocType());
                insertSettleIcon.setPicUrl(imgList.get(i).getUrl());
                mInsertIcons.put(imgList.get(i).getDocType(), insertSettleIcon);
            }
        }
    }

    /**
     * Shows desc in the shared dialog with a single dismiss button.
     */
    private void showTip(String desc) {
        dialogshowToast.setMessage(desc)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        dialog.dismiss();
                    }
                })
                .create(0).show();
    }

    /**
     * Stores the uploaded URL on the slot and rebinds only that cell, so convert reloads its
     * image.
     */
    private void dealNotifyAdapter(int selectIndex, String imgUrl) {
        //调用外围的adapter添加下url
        LogUtil.e("xlee", "selectIndex==" + selectIndex);
        furtherImgList.get(selectIndex).setServerImgUrl(imgUrl);
        adapter.notifyItemChanged(selectIndex);
    }

    /**
     * recyclerview 的每个Item 的点击事件
     *
     * @param tag
     */
    private void clickTakePhoto(Object tag, String titleName, String docType) {
        // Records which slot code and title the coming upload or preview refers to.
        choose_pic_code = docType;
        currentViewUrlName = titleName;
        LogUtil.e("xlee", "choose_pic_code==" + choose_pic_code);
        // A non-empty view tag adds the preview option to the sheet.
        if (tag != null && !TextUtils.isEmpty(tag.toString())) {
            choosePic(true, choose_pic_code);
        } else {
            choosePic(false, choose_pic_code);
        }
    }

    /**
     * Shows three items (preview, camera, album) when b is true, otherwise two (camera, album).
     */
    private void choosePic(boolean b, final String str) {
        String[] arr = null;

        if (b) {
            arr = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            arr = new String[]{"拍照", "从相册中取"};
        }

        final ActionSheetDialog dialog = new ActionSheetDialog(context, arr, null);

        dialog.cornerRadius(5f)
                .itemHeight(45)
                .itemTextSize(14f)
                .cancelTextSize(14f)
                .isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343"))
                .dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Without the preview item the positions shift by one, so camera at 0 becomes 1
                // and album at 1 becomes 2, reaching the same cases.
                if (!b) {
                    position += 1;
                }
                switch (position) {
                    case 0://预览

                        preview_pic_code = str;

                        // Takes the stored name and URL for this code when present; otherwise the
                        // earlier currentViewUrl is kept.
                        if (mInsertIcons.get(preview_pic_code) != null) {
                            currentViewUrlName = mInsertIcons.get(preview_pic_code).getPicName();
                            currentViewUrl = mInsertIcons.get(preview_pic_code).getPicUrl();
                        }

                        preview_pic_url = currentViewUrl;

                        LogUtil.e("xlee", "urlCode==" + str + "==orgCode==" + orgCode + "==currentViewUrlName==" + currentViewUrlName + "===preview_pic_url==" + preview_pic_url);

                        LogUtil.e("xlee", "!hasCache(preview_pic_url)===" + (bitmapCache.get(preview_pic_url) == null));

                        // On a cache miss the image is fetched by picName; onBack caches it under
                        // preview_pic_url, so that field must hold the same URL until the response
                        // arrives.
                        if (!hasCache(preview_pic_url)) {
                            addParams("orgCode", orgCode);
                            addParams("picName", currentViewUrlName);
                            sendRequestForCallback("merchantShowPicHandler"
                                    , R.string.progress_dialog_text_loading);
                        }

                        break;
                    case 1:
                        // Each capture action first asks for its runtime permission and only
                        // toasts when it is denied.
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            // 权限已被授予
                                            picUtils.takePhoto();
                                        } else {
                                            // 权限被拒绝了
                                            showToast("请打开拍照权限", false);
                                        }
                                    }
                                });

                        break;
                    case 2:
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            // 权限已被授予
                                            picUtils.openAlbum();
                                        } else {
                                            // 权限被拒绝了
                                            showToast("请打开读取内存权限", false);
                                        }
                                    }
                                });

                        break;
                }

                // 最后消失对话框
                dialog.dismiss();
            }

        });

    }

    /**
     * Callers pass the preview URL as the key. On a hit the cached bitmap is shown in the popup
     * over llTop and lightoff is called, and true tells the caller to skip the request.
     */
    private boolean hasCache(String mPreview_picCode) {
        Bitmap cacheBitmap = bitmapCache.get(mPreview_picCode);
        if (cacheBitmap != null) {
            picUtils.showPopupWindow(llTop, cacheBitmap);
            picUtils.lightoff();
            return true;
        }
        return false;
    }

    @Override
    protected void onBack(JSONObject resultBean, String type) {
        if (type.equals("merchantShowPicHandler")) {
            try {
                String mPicAddresses = resultBean.getString("picStr");
                Logger.i(TAG_4, "onBack:\n\t mPicAddresses = " + mPicAddresses);
                byte[] bytes = null;
                Bitmap mBitmap = null;
                try {
                    bytes = Base64Utils.decode(mPicAddresses);
                    mBitmap = picUtils.decodeBitmapFromByteArray(bytes);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (mBitmap != null) {
                    bitmapCache.put(preview_pic_url, mBitmap);
                    picUtils.showPopupWindow(llTop, mBitmap);
                    picUtils.lightoff();
                } else {
                    showToast("获取图片出错", false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showToast("获取图片出错", false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_merchant5);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "商户申请");
        setRightTextCharacter("首页");
        setLeftPreShow(true);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TabHomeActivity.class);
            }
        });
        initView();
    }

    /**
     * Builds five fixed slots, plus the multi-terminal slot when flagged, each indexed by its
     * position, then appends one blank supplement slot.
     */
    private void defaultData() {
        furtherImgList.clear();
        fixedImg.add(new KeyValueEntity("storefrontImg", "门头照"));
        fixedImg.add(new KeyValueEntity("ashierImg", "收银台照"));
        fixedImg.add(new KeyValueEntity("businessImg", "经营场所照"));
        fixedImg.add(new KeyValueEntity("authorizeImg", "签约及结算授权书"));
        fixedImg.add(new KeyValueEntity("handAuthorizeOrRentImg", "法人手持签约授权书或租赁协议(二选一)"));
        if (existMutilTerminal) {
            fixedImg.add(new KeyValueEntity("terminalDescImg", "多终端产品说明"));
        }
        for (int i = 0; i < fixedImg.size(); i++) {
            furtherImgList.add(new ApplyMerchantEntity(R.drawable.icon_img_upload_default, fixedImg.get(i)
                    .getValue(), fixedImg.get(i).getParamKey(), i));
        }
        adapter.notifyDataSetChanged();
        addSupplementData();
    }

    /**
     * 补充资料
     */
    private void addSupplementData() {
        // Appends a blank slot with the next generated code, such as "13" after "12", until 16
        // supplement slots exist; past that it does nothing.
        if (curSupplementCount < supplementMax) {
            curSupplementCount++;
            furtherImgList.add(new ApplyMerchantEntity(bczlCode + curSupplementCount + "", R.drawable.icon_img_upload_default
                    , "furtherImgList"));
            Log.e("xlee", "curSupplementCount==" + curSupplementCount);
            adapter.notifyItemInserted(furtherImgList.size() - 1);
        }
    }

    /**
     * The adapter must exist before dealData, which calls setNewData or notify methods on it.
     * existMutilTerminal is read first because it decides whether the multi-terminal slot is
     * added.
     */
    private void initView() {
        picUtils = new PicUtils(this);
        rxPermissions = new RxPermissions(this);
        adapter = new FurtherImgAdapter();
        adapter.setNewData(furtherImgList);
        rc_furtherImgList.setLayoutManager(new GridLayoutManager(context, 2));
        rc_furtherImgList.setAdapter(adapter);
        Intent intent = getIntent();
        tmpMerNo = intent.getStringExtra("tmpMerNo");
        existMutilTerminal = intent.getBooleanExtra("existMutilTerminal", false);
        ApplyQueryFiveEntity entity = (ApplyQueryFiveEntity) intent.getSerializableExtra("merchantsApplyFiveDto");
        dealData(entity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        resultDetail = intent.getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }
    }

    /**
     * Only the submit button is handled.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                //提交
                addParams("tmpMerNo", tmpMerNo);
                // Cleared first so a repeat submit after a failed check does not duplicate
                // supplement URLs.
                tempImgList.clear();
                boolean flag = dealAdapterData(furtherImgList);
                // True means a required slot is empty or the list is empty, and nothing is sent.
                if (flag) {
                    return;
                }
                // Supplement URLs are sent as one JSON array string, and only when at least one
                // was uploaded.
                if (tempImgList.size() > 0) {
                    addParams("furtherImgListStr", JsonUtils.serialize(tempImgList));
                }
                sendRequestForCallback("merchantsApplyFive", R.string.progress_dialog_text_loading);
                break;
        }
    }

    /**
     * 收集各项图片参数; 缺少必传图片或列表为空时返回 true
     */
    private boolean dealAdapterData(List<ApplyMerchantEntity> furtherImgList) {
        // Walks the slots in order: supplement slots add their URL only when filled, and fixed
        // slots must have a URL and are added under their param key. The first empty fixed slot
        // toasts its title and stops, after the slots before it were already added. isEmpty turns
        // false after any slot is processed, so only an empty list returns true for that reason.
        boolean isEmpty = true;
        for (int i = 0; i < furtherImgList.size(); i++) {
            ApplyMerchantEntity entity = furtherImgList.get(i);
            if (TextUtils.equals("furtherImgList", entity.getParams())) {
                if (!TextUtils.isEmpty(entity.getServerImgUrl())) {
                    tempImgList.add(entity.getServerImgUrl());
                }
            } else if (TextUtils.isEmpty(entity.getServerImgUrl())) {
                showToast("请上传" + entity.getShowText(), false);
                return true;
            } else {
                addParams(entity.getParams(), entity.getServerImgUrl());
            }
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * Renders each slot as an image and a title; a tap on the image routes to clickTakePhoto with
     * that slot's code.
     */
    private class FurtherImgAdapter extends BaseQuickAdapter<ApplyMerchantEntity, BaseViewHolder> {

        public FurtherImgAdapter() {
            super(R.layout.item_furtherpic_adapter, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ApplyMerchantEntity item) {
            // Passes the slot's default drawable along with the server URL, which may be empty.
            picUtils.loadImgToView(item.getServerImgUrl(), (ImageView) helper.getView(R.id.iv_show), item.getDefaultImgBg());
            // An empty title falls back to the supplement label.
            helper.setText(R.id.tv_text, TextUtils.isEmpty(item.getShowText()) ? "补充资料" : item.getShowText());
            helper.getView(R.id.iv_show).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, so it stays correct after
                    // slots are inserted.
                    selectIndex = helper.getAdapterPosition();
                    switch (item.getPicType()) {
                        case doorHeadUrl_code:
                            clickTakePhoto(v.getTag(), doorHeadUrlName, doorHeadUrl_code);
                            break;
                        case checkouterCounterUrl_code:
                            clickTakePhoto(v.getTag(), checkouterCounterUrlName, checkouterCounterUrl_code);
                            break;
                        case businessLocationUrl_code:
                            clickTakePhoto(v.getTag(), businessLocationUrlName, businessLocationUrl_code);
                            break;
                        case frsqjss_code:
                            clickTakePhoto(v.getTag(), frsqjssUrlName, frsqjss_code);
                            break;
                        case frscqysqshzlxy_code:
                            clickTakePhoto(v.getTag(), frscqysqshzlxyUrlName, frscqysqshzlxy_code);
                            break;
                        case multiterm_code:
                            clickTakePhoto(v.getTag(), mutilTermUrlName, multiterm_code);
                            break;
                        // Supplement slots reach this branch and pass their own generated code.
                        default:
                            clickTakePhoto(v.getTag(), bczlUrlName, item.getPicType());
                            break;
                    }
                }
            });
        }
    }

    /**
     * 上传图片
     */
    public void upPhoto(String imagePath) {
        // Shrinks the image with ImageFactory.ratio2 before encoding it, then sends it tagged with
        // the current slot code. picName becomes the code plus "-.jpg", e.g. "04-.jpg" for the
        // storefront slot, and onSuccess routes the response by the returned picType.
        littleBitmap = ImageFactory.ratio2(imagePath);
        LogUtils.loge("操作后的图片大小:" + littleBitmap.getByteCount() + "," + littleBitmap.getWidth() + "," + littleBitmap.getHeight());
        addParams("picType", choose_pic_code);
        // 图片转化成base64格式
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        addParams("picName", choose_pic_code + "-" + ".jpg");
        addParams("tmpMerNo", tmpMerNo);
        addParams("orgCode", orgCode);

        sendRequestForCallback("merchantUploadPicHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) { //RESULT_OK = -1
            return;
        }

        switch (requestCode) {
            // Camera results are read from the fixed file sb_choose.jpg in the app's external
            // pictures directory, not from data.
            case 1: // 拍照
                File avatar = new File(context.getExternalFilesDir(Environment
                        .DIRECTORY_PICTURES), "sb_choose.jpg");
                String mAbsolutePath = avatar.getAbsolutePath();
                upPhoto(mAbsolutePath);
                break;
            case 2: // 相册
                // Album results need data to resolve the picked Uri into a file path.
                if (data != null) {
                    String imagePath = picUtils.getRealPathFromURI(data.getData());
                    upPhoto(imagePath);
                }
                break;
        }
    }
}
