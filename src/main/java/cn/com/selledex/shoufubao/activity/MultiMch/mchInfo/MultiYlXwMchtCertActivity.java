/*
 * Runs a dynamic onboarding form for a merchant. It loads the form items from the echo endpoint
 * named by the DyMethodEntity passed in the intent and shows them through DynamicLayoutAdapter.
 * The user fills them with photos, dates, addresses, category codes and a signed agreement.
 * Adapter callbacks store the tapped item in mCurSelectItem, and the later server replies and
 * activity results write back into that item, so each action must set it before its request goes
 * out. Replies reach onSuccess and are routed by application name; an uploaded ID card side starts
 * an OCR request whose reply fills the name, ID number and validity fields. Submission first makes
 * sure a recent location is stored, then checks the required items and the signature id,
 * serializes the list and posts it to the submit endpoint.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.mchInfo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.DebitCardOcrEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.DebitCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.FaceRecogActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.ScanCodeAuthActivity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.SelectCommActivity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.AddressBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.AddressResult;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.BouncedPromptBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.ErrorBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.MerAuthBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.NextBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.popu.SelectAddressPopup;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.DyMethodEntity;
import cn.com.selledex.shoufubao.activity.OneClickOpening.MutilLevelMccActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.activity.tx.TxHandSignActivity;
import cn.com.selledex.shoufubao.adapter.DynamicLayoutAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.bigkoo.pickerview.TimePickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.x.util.DisplayUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements the adapter's event interface, so each form row hands its data item back here. Most
 * handlers store that item in mCurSelectItem before they open a picker or start a request.
 */
public class MultiYlXwMchtCertActivity extends AbstractBaseActivity implements DynamicLayoutAdapter.DynamicLayoutAdapterEvent {

    /**
     * 请求接口的类型
     */
    private String authType;

    /**
     * Holds the form rows. The adapter and layout manager are attached in initView.
     */
    @BindView(R.id.rv)
    RecyclerView rv_auth;
    /**
     * Root layout. Its parent anchors the protocol popup, the preview popup is shown against it,
     * and the keyboard is hidden from it before the address popup opens.
     */
    @BindView(R.id.fl_root)
    FrameLayout ll_parent;
    /**
     * Items from the latest successful echo reply, and null until one arrives. OCR results,
     * address picks and category picks change these objects in place, and this same list is
     * serialized on submit.
     */
    private List<MerAuthBean.ResultBeanBean.DataBean> authList;
    /**
     * Created with no data in initView. setNewData fills it from the echo reply, and
     * notifyDataSetChanged redraws it after every in-place edit of authList.
     */
    private DynamicLayoutAdapter adapter;
    /**
     * Starts the camera and album flows and shows the preview popup. It also supplies the picture
     * content that is Base64-encoded into the picStr parameter.
     */
    private PicUtils picUtils;
    /**
     * Asks for camera or storage permission before picUtils starts a capture or an album pick.
     */
    public RxPermissions rxPermissions;
    /**
     * The form item the current action applies to. onSuccess matches its application name, and
     * onActivityResult writes the chosen category into it. Starting a new action replaces the
     * target of any reply that is still pending.
     */
    private MerAuthBean.ResultBeanBean.DataBean mCurSelectItem;
    /**
     * Read from the launch intent. It names the echo and submit endpoints and carries the extra
     * show parameters. When it is null, no form is requested and submission posts nothing.
     */
    private DyMethodEntity dyMethodEntity;

    /**
     * Caches address lists under the application name of the item that asked for them, so opening
     * the same picker again skips the query. Only non-empty lists are stored.
     */
    private LinkedHashMap<String, List<AddressBean>> mapData = new LinkedHashMap<>();

    /**
     * 省市区选择的三个item
     */
    private List<SelectAddressPopup.IDataInfo> selectList = new ArrayList<>();
    @BindView(R.id.rl_review)
    RelativeLayout rl_review;
    @BindView(R.id.tv_know)
    TextView tv_know;

    /**
     * 选择的是几级地址
     */
    private int levelPosition;

    /**
     * 是否为OCR识别类型
     */
    private boolean isScanProcess;

    /**
     * Formats picked dates as yyyy-MM-dd. It also parses startDate back when it sets the lower
     * bound of the end-date picker.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Last start date picked on this screen, shared by all items. It bounds the end-date picker
     * from below; while it is empty, that picker starts at today.
     */
    private String startDate;

    /**
     * Protocol popup layout. It is inflated once and reused when the popup opens again, so the
     * agreement text is loaded only once.
     */
    View contentView;
    TextView tvContent;
    /**
     * Signature image inside the protocol popup. Tapping it opens the hand-sign screen, and it
     * shows signPic once the upload reply carries a picId.
     */
    ImageView ivSign;
    /**
     * Bitmap decoded from the bytes the hand-sign screen returns. It is put on ivSign only after
     * its upload succeeds.
     */
    private Bitmap signPic;
    /**
     * picId of the uploaded signature. While it is empty, the popup's confirm button refuses,
     * submission stops, and onProtocolAgree reopens the popup.
     */
    private String signId;
    private boolean isUpdate; // 是否更新
    /**
     * Set while a signature upload is in flight, and cleared when its reply arrives. It lets
     * onSuccess tell a fileImgUpload reply for the signature apart from other replies.
     */
    private boolean isSign;
    /**
     * Card side of the last ID OCR request, saved so the reply knows which fields to fill. "0"
     * fills name and ID number; any other value fills the validity dates.
     */
    private String side;
    private boolean showReview;
    /**
     * Scaled bitmap of the last chosen photo. It is kept so the ID card OCR can run after the
     * upload reply arrives.
     */
    private Bitmap littleBitmap;


    /**
     * Binds the views and reads authType, which defaults to "1", and dyMethodEntity. It builds the
     * adapter in initView before initDyData, because the echo reply calls adapter.setNewData. No
     * request is sent when no entity was passed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xw_mcht_cert);
        ButterKnife.bind(this);
        String applicationDesc = "小微商户入网";
        initCustomActionBar(R.layout.include_header_right_textview, applicationDesc);
        setLeftPreShow(true);
        setIvRightShow(false);

        authType = getIntent().hasExtra("authType") ? getIntent().getStringExtra("authType") : "1";
        dyMethodEntity = (DyMethodEntity) getIntent().getSerializableExtra("dyMethodEntity");
        initView();
        if (dyMethodEntity != null ) {
            initDyData();
        }
    }


    @Override
    protected void onBack(JSONObject resultBean, String applicationName) {

    }

    /**
     * Routes every reply by application name and tests the branches in order: echo endpoint, ID
     * OCR, submit endpoint, signature upload, bank card OCR, and last the current item's own
     * endpoint. A reply that matches an earlier branch never reaches a later one. In each branch a
     * code of "0000" means success, and other codes show the reply's description.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String applicationName) {
        super.onSuccess(jsonData, applicationName);

        // Echo reply. It replaces authType with the server's value, which is the value later sent
        // with submission.
        if (dyMethodEntity != null && TextUtils.equals(applicationName , dyMethodEntity.getEchoShowApplication())) {
            Gson gson = new Gson();
            MerAuthBean entity = gson.fromJson(jsonData.toString(), MerAuthBean.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                MerAuthBean.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    authType = resultBean.getAuthType(); // 获取认证类型

                    String faceFlag = resultBean.getFaceFlag();
                    // A face flag of "1" sends the user to face recognition and closes this screen
                    // before the form is shown.
                    if (TextUtils.equals(faceFlag, "1")) {
                        startActivity(FaceRecogActivity.class);
                        finish();
                        return;
                    }

                    // Replaces the whole list, so edits made to earlier items are dropped.
                    authList = resultBean.getData();
                    adapter.setNewData(authList);
                    BouncedPromptBean bouncedPromptBean = resultBean.getBouncedPromptBean();
                    if (bouncedPromptBean != null) {
                        showTipKnowDialog(bouncedPromptBean.getTitle(), bouncedPromptBean.getContent());
                    }
                    // When the reply carries a next button with text, the right header text takes
                    // that label and opens ScanCodeAuthActivity.
                    NextBean nextBean = resultBean.getNextBean();
                    if (nextBean != null && !TextUtils.isEmpty(nextBean.getText())) {
                        tv_right.setText(nextBean.getText());
                        tv_right.setTextSize(14);
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(MultiYlXwMchtCertActivity.this , ScanCodeAuthActivity.class));
                            }
                        });
                    }
                }
            } else {
                showToastComm(entity.getCode() , entity.getDesc(),true);
            }
        } else if ("queryIdCardInfoHandler".equals(applicationName)) {
            PictureUpLoadEntity entity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (resultBean != null) {
                    dealOcrSfzToList(resultBean);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(),false);
            }
        } else if (dyMethodEntity != null && TextUtils.equals(applicationName, dyMethodEntity.getSubmitApplication())) {
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                if (TextUtils.equals(authType, "1")) {
                    startActivity(FaceRecogActivity.class);
                    finish();
                } else {
                    showToastComm(baseEntity.getCode() , baseEntity.getDesc(),true);
                }
            } else {
                Toast.makeText(this, baseEntity.getDesc(), Toast.LENGTH_SHORT).show();
            }
        } else if (isSign && "fileImgUpload".equals(applicationName)) {
            isSign = false;
            ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                if (entity.getResultBean() != null) {
                    signId = entity.getResultBean().getPicId();
                    ivSign.setImageBitmap(signPic);
                }
            } else {
                Toast.makeText(this, entity.getDesc(), Toast.LENGTH_SHORT).show();
            }
        } else if ("orcDebitCard".equals(applicationName)) {

            DebitCardOcrEntity entity = new Gson().fromJson(jsonData.toString(), DebitCardOcrEntity.class);
            if ("0000".equals(entity.getCode())) {
                if (entity.getResultBean() != null) {
                    dealOcrSettleNoToList(entity.getResultBean());
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if (mCurSelectItem != null && TextUtils.equals(mCurSelectItem.getApplicationName(), applicationName)) {
            // A non-empty address list is cached under the item's application name. The
            // dealAddressData call then finds the cache and opens the popup. An empty or failed
            // reply shows a no-data toast.
            if (TextUtils.equals("5", mCurSelectItem.getAuthType())) {
                AddressResult en = new Gson().fromJson(jsonData.toString(), AddressResult.class);
                if (en != null && "0000".equals(en.getCode())) {
                    if (en.getResultBean() != null && en.getResultBean().getList() != null
                            && en.getResultBean().getList().size() > 0) {
                        mapData.put(mCurSelectItem.getApplicationName(), en.getResultBean().getList());
                        dealAddressData();
                    } else {
                        showToastComm(en.getCode(), "暂无数据，请稍后重试", false);
                    }
                } else {
                    showToastComm(en.getCode(), "暂无数据，请稍后重试",false);
                }
            } else if (TextUtils.equals("1", mCurSelectItem.getAuthType())) {
                // Picture reply. The item's content becomes picId, or picName when picId is empty,
                // and imgUrl is kept for preview.
                LogUtils.loge("选择图片 json=" + jsonData.toString());
                ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
                if (TextUtils.equals("0000", entity.getCode())) {
                    if (entity.getResultBean() != null) {
                        String picName = entity.getResultBean().getPicName();
                        String picUrl = entity.getResultBean().getPicUrl();
                        String picId = entity.getResultBean().getPicId();
                        String content = picId;
                        if (TextUtils.isEmpty(content)) { // 优先判断picId
                            content = picName;
                        }
                        if (mCurSelectItem != null) {
                            mCurSelectItem.setImgUrl(picUrl);
                            mCurSelectItem.setContent(content);
                            adapter.notifyDataSetChanged();

                            // The front and back ID image items then send the stored littleBitmap
                            // to OCR, with side "0" for the front and "1" for the back.
                            switch (mCurSelectItem.getId()) {
                                case "certFrontImg":
                                    dealOrcSfz(mCurSelectItem , littleBitmap , "0");// 人像面
                                    break;
                                case "dcertReverseImg":
                                    dealOrcSfz(mCurSelectItem , littleBitmap , "1");// 国徽面
                                    break;
                            }
                        }
                    }
                } else {
                    showToastComm(entity.getCode(), entity.getDesc(),false);
                }
            } else {
                LogUtils.loge("选择图片 json=" + jsonData.toString());
                ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
                if (TextUtils.equals("0000", entity.getCode())) {
                    if (entity.getResultBean() != null) {
                        String picName = entity.getResultBean().getPicName();
                        String picUrl = entity.getResultBean().getPicUrl();
                        String picId = entity.getResultBean().getPicId();
                        String content = picId;
                        if (TextUtils.isEmpty(content)) { // 优先判断picId
                            content = picName;
                        }
                        if (mCurSelectItem != null) {
                            mCurSelectItem.setImgUrl(picUrl);
                            mCurSelectItem.setContent(content);
                            adapter.notifyDataSetChanged();

                            switch (mCurSelectItem.getId()) {
                                case "certFrontImg":
                                    dealOrcSfz(mCurSelectItem , littleBitmap , "0");// 人像面
                                    break;
                                case "dcertReverseImg":
                                    dealOrcSfz(mCurSelectItem , littleBitmap , "1");// 国徽面
                                    break;
                            }
                        }
                    }
                } else {
                    showToastComm(entity.getCode(), entity.getDesc(),false);
                }
            }
        }
    }


    /**
     * Fills form items from the ID card OCR reply, using the side saved by dealOrcSfz. Side "0"
     * writes the name into the "name" item and the citizen ID into "pid". Any other side sets
     * start date, end date and the long-term flag on "pidDate". An empty or null list changes
     * nothing.
     */
    private void dealOcrSfzToList(LegalCardResultEntity resultBean) {
        if (authList == null || authList.size() == 0) {
            return;
        }
        for (int i = 0; i < authList.size(); i++) {

            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);

            if (side.equals("0")) {// 人像面
                if (TextUtils.equals("name", tempBean.getId())) {
                    tempBean.setContent(resultBean.getName());
                } else if (TextUtils.equals("pid", tempBean.getId())) {
                    tempBean.setContent(resultBean.getCitizenIdNumber());
                }
            } else {// 国徽面
                // On the back side, a reply without a data bean stops the loop, so no dates
                // change.
                if (resultBean.getDataBean() == null) break;
                if (TextUtils.equals("pidDate", tempBean.getId())) {
                    tempBean.setStartDate(resultBean.getDataBean().getCertifStartDate());
                    tempBean.setEndDate(resultBean.getDataBean().getCertifEndDate());
                    // The flag becomes "1" when the OCR marks the card as long-term valid, and
                    // stays "0" otherwise.
                    String dateLongFlag = "0";
                    if (resultBean.getDataBean().iscertiLongCheck()) {
                        dateLongFlag = "1";
                    }
                    tempBean.setDateIsLongFlag(dateLongFlag);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Items without an OCR application name skip OCR. The side is saved in the field before the
     * request so the reply handler can read it; the side and the encoded bitmap go with the
     * request.
     */
    private void dealOrcSfz(MerAuthBean.ResultBeanBean.DataBean mCurSelectItem, Bitmap bm , String side) {
        if (TextUtils.isEmpty(mCurSelectItem.getOcrApplicationName())) return;

        this.side = side;
        addParams("side" , side);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback(mCurSelectItem.getOcrApplicationName(), R.string.progress_dialog_text_loading);
    }


    /**
     * Sends the scanned bitmap to the fixed "orcDebitCard" endpoint. dealOcrSettleNoToList puts
     * the card number from the reply into the "bankAcctNo" item.
     */
    private void dealOrcDebitCard(Bitmap bm) {
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("orcDebitCard", R.string.progress_dialog_text_loading);
    }

    /**
     * Writes the recognized card number into every item whose id is "bankAcctNo". A null reply or
     * an empty list leaves the form unchanged.
     */
    private void dealOcrSettleNoToList(DebitCardResultEntity resultBean) {
        if (resultBean == null) {
            return;
        }
        if (authList == null || authList.size() == 0) {
            return;
        }
        for (int i = 0; i < authList.size(); i++) {
            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);
            if (TextUtils.equals("bankAcctNo", tempBean.getId())) {
                tempBean.setContent(resultBean.getCard_number());
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Builds the echo request from the account number plus every entry of the entity's
     * show-parameter map. It sends the request to the echo endpoint, whose reply is handled by the
     * first branch of onSuccess.
     */
    private void initDyData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        if (dyMethodEntity.getShowParamsMap() != null && dyMethodEntity.getShowParamsMap().size() > 0) {
            for (Map.Entry<String , String> maps : dyMethodEntity.getShowParamsMap().entrySet()) {
                addParams(maps.getKey() , maps.getValue());
            }
        }
        sendRequestForCallback(dyMethodEntity.getEchoShowApplication(), R.string.progress_dialog_text_loading);
    }

    /**
     * Adds the show parameters to those dataCommit has already added, namely auth type, signature
     * id and item list, then posts everything to the submit endpoint.
     */
    private void submitDyData() {
        if (dyMethodEntity.getShowParamsMap() != null && dyMethodEntity.getShowParamsMap().size() > 0) {
            for (Map.Entry<String , String> maps : dyMethodEntity.getShowParamsMap().entrySet()) {
                addParams(maps.getKey() , maps.getValue());
            }
        }
        sendRequestForCallback(dyMethodEntity.getSubmitApplication(), R.string.progress_dialog_text_loading);
    }

    private void showReview() {
        rl_review.setVisibility(View.VISIBLE);
        rv_auth.setVisibility(View.GONE);
        tv_know.setOnClickListener((v)->{
            finish();
        });
    }

    /**
     * Must run before any reply arrives, because onSuccess and every edit path call methods on
     * adapter.
     */
    private void initView() {
        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);
        adapter = new DynamicLayoutAdapter(null);
        adapter.setEvent(this);
        rv_auth.setLayoutManager(new LinearLayoutManager(this));
        rv_auth.setAdapter(adapter);
    }

    /**
     * 查询数据
     */
    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("authType", authType);
        sendRequestForCallback("merchantApplyXwShow", R.string.progress_dialog_text_loading);
    }

    private void initUpdateData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("authType", authType);
        sendRequestForCallback("xwModifyShow", R.string.progress_dialog_text_loading);
    }


    /**
     * 处理需要上传的信息，只检查第一个为空的项
     */
    private boolean dealSmList(List<MerAuthBean.ResultBeanBean.DataBean> data) {
        // Returns true when submission must stop. Items are read in list order: an item whose
        // isEmpty() is false is skipped, and the first empty one ends the check. For example, with
        // a filled item followed by an empty text item, the second item's placeholder is shown as
        // a toast and the method returns true.
        boolean emptyFlag = false;
        int i = 0;
        while (i < data.size() && !emptyFlag) {
            if (!authList.get(i).isEmpty()) {
                i++;
                continue;
            }

            String placeHolder = authList.get(i).getPlaceHolder();
            // An empty authType "7" item is judged by its picList. A required, editable picture
            // without content blocks submission. If every such picture has content, the check
            // moves on to the next item. With a null or empty picList it
            // falls through to the break and returns false.
            if (TextUtils.equals("7", authList.get(i).getAuthType())) {
                List<MerAuthBean.ResultBeanBean.DataBean> picList = authList.get(i).getPicList();
                if (picList != null && picList.size() > 0) {
                    for (int j = 0; j < picList.size(); j++) {
                        if (picList.get(j).isRequired() && picList.get(j).canEdit()
                                && TextUtils.isEmpty(picList.get(j).getContent())) {
                            Toast.makeText(this, picList.get(j).getPlaceHolder(), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                    i++;
                    continue;
                }
            } else {
                Toast.makeText(this, placeHolder, Toast.LENGTH_SHORT).show();
                emptyFlag = true;
            }
            break;
        }
        return emptyFlag;
    }

    /**
     * 显示dialog
     */
    private void showDoubleDialog(ErrorBean bean) {
        // Shows the error bean's texts with a cancel button and a confirm button. Confirming on a
        // type "6" item with id "mcc" replaces its content and code with the suggested value and
        // code from the bean. mCurSelectItem must already point at that item, as
        // showTipActionDialog ensures.
        dialogshowToast.setMessage(bean.getErrorDesc())
                .setTips(bean.getErrorDesc2())
                .setTitle(bean.getTitle())
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (TextUtils.equals("6", mCurSelectItem.getAuthType())
                                && TextUtils.equals("mcc", mCurSelectItem.getId())) {//经营类目 相似
                            mCurSelectItem.setContent(bean.getSmParamValue());
                            mCurSelectItem.setContentCode(bean.getSmParamCode());
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
                .create(4).show();
    }

    /**
     * The picker range runs from today's date a hundred years back up to today. For example, on a
     * day in year Y it allows the same month and day of Y-100 through today.
     */
    private void showStartTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        hideInputMethod();
        Calendar start_idcard = Calendar.getInstance();

        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100,
                start_idcard.get(Calendar.MONTH),
                start_idcard.get(Calendar.DAY_OF_MONTH));

        selectionDate(start_idcard, Calendar.getInstance(), true, itemBean);
    }

    /**
     * The lower bound is startDate when it is set, otherwise today; the upper bound is today's
     * date a hundred years ahead. If startDate fails to parse, the error is logged and no picker
     * opens.
     */
    private void showEndTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        hideInputMethod();

        try {
            Calendar start1_yyzz = Calendar.getInstance();
            Calendar end_yyzz = Calendar.getInstance();

            if (!TextUtils.isEmpty(startDate)){
                start1_yyzz.setTime(sdf.parse(startDate));
            }
            //插入100年作为结束时间的上限时间
            end_yyzz.set(end_yyzz.get(Calendar.YEAR) + 100,
                    end_yyzz.get(Calendar.MONTH),
                    end_yyzz.get(Calendar.DAY_OF_MONTH));

            selectionDate(start1_yyzz, end_yyzz, false, itemBean);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a year-month-day picker over start to end. A start pick stores the date on the item
     * and in the startDate field, so a later end pick is bounded by it. Either pick redraws the
     * list.
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart, final MerAuthBean.ResultBeanBean.DataBean itemBean) {

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (isStart) {
                    startDate = sdf.format(date);
                    itemBean.setStartDate(startDate);
                } else {
                    itemBean.setEndDate(sdf.format(date));
                    itemBean.setDateIsLongFlag("0");// 结束时间一定不是长期有效
                }

                adapter.notifyDataSetChanged();
            }
        })
                .setRangDate(start, end)//起始终止年月日设定
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();
    }


    /**
     * 处理地址的数据，没有缓存时去查询
     */
    private void dealAddressData() {
        // Opens the popup at once when this item's list is cached. Otherwise it queries; the reply
        // caches the list and calls this method again, which then opens the popup.
        List<AddressBean> mAddress = mapData.get(mCurSelectItem.getApplicationName());
        if (mAddress == null || mAddress.size() == 0) {
            queryAddress();
        } else {
            showAddressDialog(mAddress);
        }
    }

    /**
     * 展示弹窗
     */
    private void showAddressDialog(List<AddressBean> mAddress) {

        // Rebuilds selectList from the item's province, city and area beans that have a name, and
        // adds one hint for each bean that exists. For example, with province and city beans where
        // only the province is named, selectList has one entry and there are two hints.
        selectList.clear();
        List<String> hint = new ArrayList<>();
        if (mCurSelectItem.getProviceBean() != null) {
            if (!TextUtils.isEmpty(mCurSelectItem.getProviceBean().getName())) {
                selectList.add(mCurSelectItem.getProviceBean());
            }
            hint.add("选择省份/地区");
        }
        if (mCurSelectItem.getCityBean() != null) {
            if (!TextUtils.isEmpty(mCurSelectItem.getCityBean().getName())) {
                selectList.add(mCurSelectItem.getCityBean());
            }
            hint.add("选择城市");
        }
        if (mCurSelectItem.getAreaBean() != null) {
            if (!TextUtils.isEmpty(mCurSelectItem.getAreaBean().getName())) {
                selectList.add(mCurSelectItem.getAreaBean());
            }
            hint.add("选择区/县");
        }

        // Hides the soft keyboard so it does not cover the popup.
        DisplayUtil.hideKeyboard(ll_parent);
        SelectAddressPopup popup = new SelectAddressPopup(this);
        popup.setData(mAddress)
                .setSelectedList(selectList, levelPosition)
                .setHints(hint)
                .setOnSelectListener(new SelectAddressPopup.OnSelectListener() {
                    @Override
                    public void onSelect(List<SelectAddressPopup.IDataInfo> selectInfo) {
                        // The user's selection replaces selectList. Levels deeper than the
                        // selection are cleared, and each selected level is then copied by
                        // position into the item.
                        selectList.clear();
                        selectList.addAll(selectInfo);

                        if (selectInfo.size() > 0) {
                            for (int i = 0; i < selectInfo.size(); i++) {
                                AddressBean tempBean = (AddressBean) selectInfo.get(i);
                                // 如果只选择了一级地址，那么其他级地址需要清除
                                if (selectInfo.size() == 1) {
                                    if (mCurSelectItem.getCityBean() != null) {
                                        mCurSelectItem.getCityBean().clearBean();
                                    }
                                    if (mCurSelectItem.getAreaBean() != null) {
                                        mCurSelectItem.getAreaBean().clearBean();
                                    }
                                } else if (selectInfo.size() == 2) {
                                    // 如果选择了两级地址，第三级需要清除，但是第一级和第二级需要保留
                                    if (mCurSelectItem.getAreaBean() != null) {
                                        mCurSelectItem.getAreaBean().clearBean();
                                    }
                                }

                                // Position 0 goes to the province bean, 1 to the city bean and 2
                                // to the area bean. The bean for every selected position must
                                // exist, because it is written without a null check.
                                if (i == 0) {
                                    mCurSelectItem.getProviceBean().setCode(tempBean.getCode());
                                    mCurSelectItem.getProviceBean().setName(tempBean.getName());
                                } else if (i == 1) {
                                    mCurSelectItem.getCityBean().setCode(tempBean.getCode());
                                    mCurSelectItem.getCityBean().setName(tempBean.getName());
                                } else if (i == 2) {
                                    mCurSelectItem.getAreaBean().setCode(tempBean.getCode());
                                    mCurSelectItem.getAreaBean().setName(tempBean.getName());
                                }
                            }

                            // For the "pidArea" item, the chosen city code and name are also
                            // copied into the bindJson of every "shopName" item.
                            if (TextUtils.equals("pidArea", mCurSelectItem.getId())) {
                                for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
                                    if (TextUtils.equals(dataBean.getId(), "shopName")) {
                                        dataBean.getBindJson().setCityCd(mCurSelectItem.getCityBean().getCode());
                                        dataBean.getBindJson().setDealCityDesc(mCurSelectItem.getCityBean().getName());
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }
                })
                .show();
    }

    /**
     * 查询地址信息
     */
    private void queryAddress() {
        // Adds no parameters of its own. onSuccess matches the reply through mCurSelectItem's
        // application name and takes the auth type "5" branch.
        sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
    }

    /**
     * Plain photo pick for an item. It clears the scan flag so upPhoto uploads the picture to the
     * item's own endpoint.
     */
    @Override
    public void choosePhoto(MerAuthBean.ResultBeanBean.DataBean info) {
        isScanProcess = false;
        mCurSelectItem = info;
        clickTakePhoto();
    }

    /**
     * Scan pick. The flag makes upPhoto send the bitmap to bank card OCR instead of uploading it.
     */
    @Override
    public void chooseScanPhoto(MerAuthBean.ResultBeanBean.DataBean info) {
        isScanProcess = true;
        mCurSelectItem = info;
        clickTakePhoto();
    }

    @Override
    public void showTipDialog(ErrorBean info) {
        showTipKnowDialog(info.getTitle(), info.getErrorDesc());
    }

    /**
     * Stores the item first, because the dialog's confirm button writes into mCurSelectItem.
     */
    @Override
    public void showTipActionDialog(MerAuthBean.ResultBeanBean.DataBean info) {
        mCurSelectItem = info;
        showDoubleDialog(info.getErrorBean());
    }

    @Override
    public void selectDate(MerAuthBean.ResultBeanBean.DataBean info, int startOrEnd) {
        // A value of 1 opens the end-date picker; any other value opens the start-date picker.
        if (startOrEnd == 1) {
            showEndTime(info);
        } else {
            showStartTime(info);
        }
    }

    @Override
    public void selectAddress(MerAuthBean.ResultBeanBean.DataBean info, int level) {
        mCurSelectItem = info;
        // Keeps the requested level so the popup opens at that position of the address chain.
        levelPosition = level;
        dealAddressData();
    }

    @Override
    public void selectNameCode(MerAuthBean.ResultBeanBean.DataBean info) {
        mCurSelectItem = info;
        Intent intent;
        // Items whose application name is "queryXwMcc" use the multi-level category screen; others
        // use SelectCommActivity. Only items with id "mcc" actually launch it, and request code
        // 2000 is handled in onActivityResult.
        if (TextUtils.equals("queryXwMcc" , info.getApplicationName())) {
            intent = new Intent(this, MutilLevelMccActivity.class);
        } else {
            intent = new Intent(this, SelectCommActivity.class);
        }
        if (TextUtils.equals("mcc", info.getId())) {//选择经营类目
            intent.putExtra("application", info.getApplicationName());
            startActivityForResult(intent, 2000);
        }
    }

    @Override
    public void showProtocol(MerAuthBean.ResultBeanBean.DataBean info) {
        if (TextUtils.equals("agreeNotify", info.getId())) {//我已阅读并同意
            mCurSelectItem = info;
            showXwProtocol();
        }
    }

    @Override
    public void onProtocolAgree(MerAuthBean.ResultBeanBean.DataBean info) {
        // Reopens the protocol popup only while no signature has been uploaded, so a signed
        // agreement is not asked for again.
        if (TextUtils.equals("agreeNotify", info.getId()) && TextUtils.isEmpty(signId)) {
            mCurSelectItem = info;
            showXwProtocol();
        }
    }

    @Override
    public void onHyperlinkClick(MerAuthBean.ResultBeanBean.DataBean info) {
        // The "checkBtn" item restarts this screen with auth type "2" and the same entity, and
        // closes the current one.
        if (TextUtils.equals("checkBtn", info.getId())) {
            Intent intent = new Intent(this, MultiYlXwMchtCertActivity.class);
            intent.putExtra("authType", "2");
            intent.putExtra("dyMethodEntity", dyMethodEntity);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onExamplelinkClick(MerAuthBean.ResultBeanBean.DataBean.ButtonListBean bindJson) {
        // Shows the button bean's title and content in a one-button dialog that only dismisses
        // itself.
        dialogshowToast.setMessage(bindJson.getContent())
                .setTitle(bindJson.getTitle())
                .setTitleVisible(true)
                .setPositiveButton(bindJson.getBtnLabel(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(2).show();
    }

    @Override
    public void onTitleActionClick(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    @Override
    public void submit() {
        dataCommit();
    }

    /**
     * 处理提交的数据
     */
    private void dataCommit() {
        // Reuses the stored location when a post code exists and its timestamp is at most ten
        // minutes old, that is 10 * 60 * 1000 = 600000 ms. For example, a fix taken 11 minutes ago
        // gives 660000 > 600000, so location is requested again. On success, dataCommit runs again
        // and rereads the stored values.
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);

        // 如果获取到位置信息并且距离上次获取小于10分钟，那么直接使用
        if (TextUtils.isEmpty(postCode)
                || System.currentTimeMillis() - lastLocationTimeStamp > 10 * 60 * 1000) {

            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean success) {
                    if (success) {
                        dataCommit();
                    } else {
                        Toast.makeText(MultiYlXwMchtCertActivity.this, "获取位置信息失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, true);
        } else {

            if (authList == null || authList.size() == 0) {
                Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }

            // Checks run in this order: the list is not empty, the required items are filled, and
            // the signature is uploaded. The first failure shows a toast and stops.
            boolean emptyFlag = dealSmList(this.authList);
            if (emptyFlag) return;

            if (TextUtils.isEmpty(signId)) {
                Toast.makeText(this, "请签名同意《业务开通协议》", Toast.LENGTH_SHORT).show();
                return;
            }

            // Serializes the whole list to JSON text and parses it back into a JSONArray for the
            // inputBeanList parameter. A parse error is only logged.
            String serialize = JsonUtils.serialize(this.authList);
            addParams("authType", authType);
            addParams("signFileId", signId);
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(serialize);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            addParams("inputBeanList", jsonArray);

            // The request is sent only when an entity was passed in.
            if (dyMethodEntity != null) {
                submitDyData();
            }
        }
    }


    /**
     * 展示协议
     */
    private void showXwProtocol() {
        int ScreenWidth = Utils.getScreenWidth(this);
        int screenHeight = Utils.getScreenHight(this);

        // Inflates the layout and loads the agreement text on the first call only. Later calls
        // reuse the same view.
        if (contentView == null) {
            contentView = getLayoutInflater().inflate(R.layout.pop_ylxw_protocol_sign, null);
            tvContent = (TextView) contentView.findViewById(R.id.tv_content);
            String protocolContent = initProtocol(R.raw.vip_start_service);
            tvContent.setText(protocolContent);
        }

        // The popup takes 80% of the screen in each direction. For example, a 1080 by 1920 screen
        // gives 864 by 1536.
        final PopupWindow popupWindow = new PopupWindow(contentView, (int) (ScreenWidth * 0.8), (int) (screenHeight * 0.8));
        ColorDrawable cd = new ColorDrawable(0x0000000);
        popupWindow.setBackgroundDrawable(cd);
        // Dims the window behind the popup. The dismiss listener sets the alpha back to 1.
        changeAlpha(0.5f);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(((View) ll_parent.getParent()), Gravity.CENTER, 0, 0);
        popupWindow.update();

        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        ivSign = (ImageView) contentView.findViewById(R.id.iv_sign);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);

        // Closing the popup unticks the agreement item through close() and redraws the list.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (mCurSelectItem != null && TextUtils.equals("agreeNotify", mCurSelectItem.getId())) {
                    mCurSelectItem.close();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Confirm needs an uploaded signature; it then dismisses the popup and ticks the agreement
        // item through open().
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(signId)) {
                    Toast.makeText(MultiYlXwMchtCertActivity.this, "请手写签名", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();

                    if (mCurSelectItem != null && TextUtils.equals("agreeNotify", mCurSelectItem.getId())) {
                        mCurSelectItem.open();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Opens the hand-sign screen with request code 3, whose result onActivityResult uploads.
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MultiYlXwMchtCertActivity.this, TxHandSignActivity.class);
                intent.putExtra("showTip", false);
                startActivityForResult(intent, 3);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 加载阅读信息
     */
    private String initProtocol(int mResId) {
        // Reads the raw resource in 8 KB chunks into a byte buffer, decodes it as UTF-8 and turns
        // CRLF line ends into LF. A read error is logged, and whatever was read so far is
        // returned.
        InputStream is = context.getResources().openRawResource(mResId);
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int current = 0;
        byte[] data = new byte[1024 * 8];

        try {
            while ((current = bis.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, current);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String encoding = "UTF8";

        return EncodingUtils.getString(buffer.toByteArray(), encoding).replaceAll("\r\n", "\n");
    }


    /**
     * 点击选择照片
     */
    private void clickTakePhoto() {
        // Offers a preview option only when the item already has content.
        if (mCurSelectItem != null && !TextUtils.isEmpty(mCurSelectItem.getContent())) {
            choosePic(true);
        } else {
            choosePic(false);
        }
    }

    /**
     * 选择预览或者是 拍照/从相册中选择的窗口
     */
    private void choosePic(boolean isshow) {
        String[] stringItems;
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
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
                // Without the preview option the items shift up by one, so positions are moved
                // back to keep the case meanings. For example, position 0 in the two-item list
                // gives newPos 1, which takes a photo.
                int newPos = isshow ? position : position + 1;
                switch (newPos) {
                    case 0://预览
                        showPicView();
                        break;
                    case 1://拍照
                        // The camera starts only after permission is granted; a refusal shows a
                        // toast.
                        rxPermissions.request(Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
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
                    case 2://从相册中取
                        // The album opens only when both storage permissions are granted.
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(new Action1<Boolean>() {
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
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示预览
     */
    private void showPicView() {
        // Shows the item's image URL together with its background image in a popup, then dims the
        // screen.
        if (mCurSelectItem == null) return;
        picUtils.showPopupWindow2(ll_parent, mCurSelectItem.getImgUrl(), mCurSelectItem.getBackgroundImg());
        picUtils.lightoff();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The category result is handled before the general RESULT_OK check. It writes the code
        // and name into the current item and into the bindJson of every "shopName" item.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            OneClickOpenMccEntity.ResultBean.ListBean itemBean
                    = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");

            if (itemBean != null) {
                mCurSelectItem.setContentCode(itemBean.getMccCode());
                mCurSelectItem.setContent(itemBean.getMccName());
                for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
                    if (TextUtils.equals(dataBean.getId(), "shopName")) {
                        dataBean.getBindJson().setMccCd(itemBean.getMccCode());
                        dataBean.getBindJson().setMccDesc(itemBean.getMccName());
                    }
                }
                adapter.notifyDataSetChanged();
            }
            return;
        }
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1://拍照
                // The camera result is read from this fixed file in the app's external pictures
                // directory.
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            case 2://相册返回的数据
                if (data != null) {
                    upPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
            case 3://从手写签名返回的数据
                // The signature screen returns the drawing as bytes and as a Base64 string. The
                // upload is sent only when both are present, and isSign routes its reply to the
                // signature branch.
                Bundle b = data.getExtras();
                byte[] bytes = b.getByteArray("bitmap");
                String signImg = b.getString("signImg");
                signPic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                LogUtils.loge("devlog", "signPic==>" + signPic);

                if (!TextUtils.isEmpty(signImg) && signPic != null) {
                    isSign = true;
                    addParams("picStr", signImg);
                    sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
                }
                break;
        }
    }

    public void upPhoto(String filePath) {
        // Keeps the scaled bitmap in littleBitmap for a later ID OCR. In the scan flow it goes to
        // bank card OCR and the flag is cleared; otherwise it is encoded and uploaded to the
        // current item's endpoint.
        Bitmap bitmap = ImageFactory.ratio2(filePath);

        littleBitmap = bitmap;
        // 正在扫描流程
        if (isScanProcess) {
            dealOrcDebitCard(bitmap);
            isScanProcess = false;
        } else {
            addParams("picStr", Base64Utils.encode(picUtils.getContent(bitmap)));
            sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
        }
    }

}
