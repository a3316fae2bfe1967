/*
 * Drives a small-merchant onboarding form whose fields come from the server. onCreate loads the
 * field list with either the new-application or the modification request, chosen by the "isUpdate"
 * extra. DynamicLayoutAdapter renders the list and calls back into this activity for photos,
 * dates, addresses, MCC codes and the protocol signature. Network replies are handled in
 * onSuccess, which dispatches on the request tag, and mCurSelectItem records which form item a
 * photo, address or MCC result belongs to, so it must be set before that request or child screen
 * starts. Submitting needs a recent location, every required field and an uploaded signature id.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements the adapter's event interface, so each row of the dynamic list reports taps here and
 * this activity edits the row's bean and refreshes the adapter.
 */
public class YlXwMchtCertActivity extends AbstractBaseActivity implements DynamicLayoutAdapter.DynamicLayoutAdapterEvent {

    @BindView(R.id.rl_review)
    RelativeLayout rl_review;
    @BindView(R.id.tv_know)
    TextView tv_know;
    @BindView(R.id.rv_auth)
    RecyclerView rv_auth;
    private DynamicLayoutAdapter adapter;
    /**
     * Selects the modification endpoints "xwModifyShow" and "xwModifyCommit" instead of
     * "merchantApplyXwShow" and "merchantApplyXwCommit".
     */
    private boolean isUpdate;
    /**
     * When true the form is never built and only the review panel is shown.
     */
    private boolean showReview;
    /**
     * The default "1" is overwritten in onCreate by the "authType" extra, which is null when that
     * extra is absent, and again by the show reply; after a successful commit, the value "1" leads
     * on to face recognition.
     */
    private String authType = "1";
    /**
     * The same list instance is handed to the adapter, so row edits made on these beans appear
     * after notifyDataSetChanged; it stays null until the show reply arrives.
     */
    private List<MerAuthBean.ResultBeanBean.DataBean> authList;
    /**
     * Set by chooseScanPhoto and cleared by choosePhoto or after upPhoto uses it; while true, the
     * next picked image goes to bank-card OCR instead of a normal upload.
     */
    private boolean isScanProcess; // 是否是扫描流程

    /**
     * The last start date picked in this screen as "yyyy-MM-dd", used as the lower bound of the
     * end-date picker.
     */
    private String startDate;
    /**
     * Address trees cached by the item's application name, so a second address pick for the same
     * item opens the popup without a new request.
     */
    private LinkedHashMap<String, List<AddressBean>> mapData = new LinkedHashMap<>();
    /**
     * The form row that the pending photo, address, MCC or dialog result is written to; each
     * adapter callback that starts such a flow sets it first.
     */
    private MerAuthBean.ResultBeanBean.DataBean mCurSelectItem;
    private List<SelectAddressPopup.IDataInfo> selectList = new ArrayList<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Default level handed to the address popup, taken from the adapter's last selectAddress call.
     */
    private int levelPosition;
    /**
     * The scaled bitmap from the last upPhoto, reused for the ID-card OCR request once the upload
     * of that picture succeeds.
     */
    private Bitmap littleBitmap; // 扫描图片转字符串，上传服务器
    public RxPermissions rxPermissions;
    private PicUtils picUtils;
    /**
     * Set only when a signature upload is sent, so the shared "fileImgUpload" tag reaches the
     * signature branch of onSuccess; cleared when that reply arrives.
     */
    private boolean isSign;
    /**
     * Picture id of the uploaded signature; dataCommit refuses to submit while it is empty, and
     * onProtocolAgree reopens the protocol popup while it is empty.
     */
    private String signId;
    /**
     * Decoded signature bitmap, shown in the popup's sign image only after its upload succeeds.
     */
    private Bitmap signPic;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    /**
     * Branches are tested in order, and the last one matches any tag equal to the current item's
     * application name, which covers both address queries and the photo uploads sent by upPhoto. A
     * code of "0000" is treated as success everywhere; other codes only show the reply's message.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Show reply: replaces the form rows, may show a prompt dialog, and may turn the header's
        // right text into a link.
        if (TextUtils.equals("merchantApplyXwShow", tag) || TextUtils.equals("xwModifyShow", tag)) { // 查询小微入网信息
            Gson gson = new Gson();
            MerAuthBean entity = gson.fromJson(jsonData.toString(), MerAuthBean.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                MerAuthBean.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    authType = resultBean.getAuthType();
                    String faceFlag = resultBean.getFaceFlag();
                    // A faceFlag of "1" skips the form entirely: the screen goes straight to face
                    // recognition and closes, so the list is never filled.
                    if (TextUtils.equals(faceFlag,"1")){ // 是否本地显示人脸识别
                        startActivity(FaceRecogActivity.class);
                        finish();
                        return;
                    }
                    authList = resultBean.getData();
                    adapter.setNewData(authList);
                    BouncedPromptBean bouncedPromptBean = resultBean.getBouncedPromptBean();
                    if (bouncedPromptBean != null) {
                        showTipKnowDialog(bouncedPromptBean.getTitle(), bouncedPromptBean.getContent());
                    }
                    // Only a next bean with non-empty text changes the header; its click opens
                    // ScanCodeAuthActivity regardless of the text.
                    NextBean nextBean = resultBean.getNextBean();
                    if (nextBean != null && !TextUtils.isEmpty(nextBean.getText())){
                        tv_right.setText(nextBean.getText());
                        tv_right.setTextSize(14f);
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(YlXwMchtCertActivity.this, ScanCodeAuthActivity.class));
                            }
                        });
                    }
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        } else if ("queryIdCardInfoHandler".equals(tag)) { // OCR查询身份证信息
            Gson gson = new Gson();
            PictureUpLoadEntity entity = gson.fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (resultBean != null) {
                    dealOcrSfzToList(resultBean);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        } else if (TextUtils.equals("merchantApplyXwCommit", tag) || TextUtils.equals("xwModifyCommit", tag)) { // 提交小微入网信息
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                if (TextUtils.equals(authType, "1")) { // 进入人脸识别
                    startActivity(FaceRecogActivity.class);
                    finish();
                } else {
                    showToastComm(baseEntity.getCode(), baseEntity.getDesc(), true);
                }
            } else {
                Toast.makeText(YlXwMchtCertActivity.this, baseEntity.getDesc(), Toast.LENGTH_SHORT).show();
            }
        } else if (isSign && "fileImgUpload".equals(tag)) { // 上传签名图片
            // Cleared first, so a later reply with the same tag is not taken for a signature.
            isSign = false;
            Gson gson = new Gson();
            ChoosePhotoEntity entity = gson.fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                if (entity.getResultBean() != null) {
                    signId = entity.getResultBean().getPicId();
                    // ivSign points at the image inside the protocol popup after showXwProtocol
                    // has run, so the signature preview appears there.
                    ivSign.setImageBitmap(signPic);
                }
            } else {
                Toast.makeText(this, entity.getDesc(), Toast.LENGTH_SHORT).show();
            }
        } else if ("orcDebitCard".equals(tag)) { // 银行卡OCR
            Gson gson = new Gson();
            DebitCardOcrEntity entity = gson.fromJson(jsonData.toString(), DebitCardOcrEntity.class);
            if ("0000".equals(entity.getCode())) {
                if (entity.getResultBean() != null) {
                    dealOcrSettleNoToList(entity.getResultBean());
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if (mCurSelectItem != null && TextUtils.equals(mCurSelectItem.getApplicationName(), tag)) {
            // Auth type "5" rows are address pickers: the reply's list is cached under the row's
            // application name and dealAddressData then opens the popup from the cache.
            if (TextUtils.equals("5", mCurSelectItem.getAuthType())) { // 查询地区
                AddressResult en = new Gson().fromJson(jsonData.toString(), AddressResult.class);
                if (en != null && "0000".equals(en.getCode())) {
                    if (en.getResultBean() != null) {
                        mapData.put(mCurSelectItem.getApplicationName(), en.getResultBean().getList());
                        dealAddressData();
                    } else {
                        showToastComm(en.getCode(), "暂无数据，请稍后重试", false);
                    }
                } else {
                    showToastComm(en.getCode(), "暂无数据，请稍后重试", false);
                }
            } else if (TextUtils.equals("1", mCurSelectItem.getAuthType())) {
                LogUtils.loge("选择图片 json=" + jsonData.toString());
                Gson gson = new Gson();
                ChoosePhotoEntity entity = gson.fromJson(jsonData.toString(), ChoosePhotoEntity.class);
                if (TextUtils.equals("0000", entity.getCode())) {
                    if (entity.getResultBean() != null) {
                        String picName = entity.getResultBean().getPicName();
                        String picUrl = entity.getResultBean().getPicUrl();
                        String picId = entity.getResultBean().getPicId();
                        // The picture id is preferred as the row's content, and the picture name
                        // is used only when the id is empty; with id "" and name "a.jpg" the
                        // content becomes "a.jpg".
                        String content = picId;
                        if (TextUtils.isEmpty(content)) {
                            content = picName;
                        }
                        if (mCurSelectItem != null) {
                            mCurSelectItem.setImgUrl(picUrl);
                            mCurSelectItem.setContent(content);
                            adapter.notifyDataSetChanged();
                            // After the ID-card front or back picture is stored, the same scaled
                            // bitmap is sent for OCR with side "0" for the front or "1" for the
                            // back.
                            switch (mCurSelectItem.getId()) {
                                case "certFrontImg": // 身份证正面OCR
                                    dealOrcSfz(mCurSelectItem, littleBitmap, "0");
                                    break;
                                case "dcertReverseImg": // 身份证反面OCR
                                    dealOrcSfz(mCurSelectItem, littleBitmap, "1");
                                    break;
                            }
                        }
                    }
                } else {
                    showToastComm(entity.getCode(), entity.getDesc(), false);
                }
            } else {
                LogUtils.loge("选择图片 json=" + jsonData.toString());
                Gson gson = new Gson();
                ChoosePhotoEntity entity = gson.fromJson(jsonData.toString(), ChoosePhotoEntity.class);
                if (TextUtils.equals("0000", entity.getCode())) {
                    if (entity.getResultBean() != null) {
                        String picName = entity.getResultBean().getPicName();
                        String picUrl = entity.getResultBean().getPicUrl();
                        String picId = entity.getResultBean().getPicId();
                        String content = picId;
                        if (TextUtils.isEmpty(content)) {
                            content = picName;
                        }
                        if (mCurSelectItem != null) {
                            mCurSelectItem.setImgUrl(picUrl);
                            mCurSelectItem.setContent(content);
                            adapter.notifyDataSetChanged();
                            switch (mCurSelectItem.getId()) {
                                case "certFrontImg": // 身份证正面OCR
                                    dealOrcSfz(mCurSelectItem, littleBitmap, "0");
                                    break;
                                case "dcertReverseImg": // 身份证反面OCR
                                    dealOrcSfz(mCurSelectItem, littleBitmap, "1");
                                    break;
                            }
                        }
                    }
                } else {
                    showToastComm(entity.getCode(), entity.getDesc(), false);
                }
            }
        }
    }

    /**
     * 身份证OCR结果填入列表
     */
    private void dealOcrSfzToList(LegalCardResultEntity resultBean) {
        // Writes OCR results into rows by id. With side "0" the "name" and "pid" rows get the name
        // and ID number; otherwise the "pidDate" row gets start date, end date and a long-term
        // flag, "1" when the result's long check is true and "0" when false. If the back-side
        // reply has no data bean, the loop stops at the first row without changes, and the list is
        // refreshed either way.
        if (authList == null || authList.size() == 0) {
            return;
        }
        for (int i = 0; i < authList.size(); i++) {
            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);
            if (side.equals("0")) { // 身份证正面
                if (TextUtils.equals("name", tempBean.getId())) {
                    tempBean.setContent(resultBean.getName());
                } else if (TextUtils.equals("pid", tempBean.getId())) {
                    tempBean.setContent(resultBean.getCitizenIdNumber());
                }
            } else if (resultBean.getDataBean() != null) { // 身份证反面
                if (TextUtils.equals("pidDate", tempBean.getId())) {
                    tempBean.setStartDate(resultBean.getDataBean().getCertifStartDate());
                    tempBean.setEndDate(resultBean.getDataBean().getCertifEndDate());
                    tempBean.setDateIsLongFlag(resultBean.getDataBean().iscertiLongCheck()?"1":"0");
                }
            } else {
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 身份证OCR的正反面
     */
    private String side;

    /**
     * Does nothing when the row has no OCR application name. The request tag is that name, so the
     * reply reaches dealOcrSfzToList only when it equals "queryIdCardInfoHandler"; the side is
     * kept in a field for that reply.
     */
    private void dealOrcSfz(MerAuthBean.ResultBeanBean.DataBean mCurSelectItem, Bitmap bm, String side) {
        if (TextUtils.isEmpty(mCurSelectItem.getOcrApplicationName())) {
            return;
        }
        this.side = side;
        addParams("side", side); // 0-正面 1-反面
        // The bitmap is turned into bytes by PicUtils and sent Base64-encoded as "picStr".
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback(mCurSelectItem.getOcrApplicationName(), R.string.progress_dialog_text_loading);
    }

    /**
     * Review mode skips initView, so the adapter, PicUtils and RxPermissions stay null in that
     * mode and no form request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xw_mcht_cert);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "小微商户入网");
        setLeftPreShow(true);
        setIvRightShow(false);

        showReview = getIntent().getBooleanExtra("showReview", false);
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        authType = getIntent().getStringExtra("authType");
        if (showReview) {
            showReview();
        } else {
            initView();
            if (isUpdate) {
                initUpdateData();
            } else {
                initData();
            }
        }
    }

    /**
     * Hides the form and shows the review panel; its button only closes the screen.
     */
    private void showReview() {
        rl_review.setVisibility(View.VISIBLE);
        rv_auth.setVisibility(View.GONE);
        tv_know.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * The adapter starts with no data and is filled by the show reply; it gets this activity as
     * its event listener.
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
     * Sends the account number and auth type; the "merchantApplyXwShow" tag picks the show branch
     * of onSuccess.
     */
    private void initData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("authType", authType);
        sendRequestForCallback("merchantApplyXwShow", R.string.progress_dialog_text_loading);
    }

    /**
     * Same parameters as initData, but the "xwModifyShow" tag asks for the data to modify.
     */
    private void initUpdateData() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("authType", authType);
        sendRequestForCallback("xwModifyShow", R.string.progress_dialog_text_loading);
    }

    /**
     * 处理界面上的必填项
     * 处理两种必填项，必填文本框和必填图片；只检查第一个未填的项
     */
    private boolean dealSmList(List<MerAuthBean.ResultBeanBean.DataBean> data) {
        // Returns true when a missing value was reported by toast, so the caller stops. Rows whose
        // isEmpty() is false are skipped, and the first row where it is true ends the loop through
        // the break. A type "7" row is a picture group: only its pictures that are required,
        // editable and without content are reported, and if none is, false is returned without
        // checking later rows. Example: rows [filled, empty text] show the second row's
        // placeholder and return true.
        boolean b = false;
        for (int i = 0; i < data.size() && !b; i++) {
            if (!authList.get(i).isEmpty()) {
                continue;
            }
            String placeHolder = authList.get(i).getPlaceHolder();
            // 处理图片
            if (TextUtils.equals("7", authList.get(i).getAuthType())) {
                List<MerAuthBean.ResultBeanBean.DataBean> picList = authList.get(i).getPicList();
                if (picList != null && picList.size() > 0) {
                    for (int j = 0; j < picList.size(); j++) {
                        if (picList.get(j).isRequired() && picList.get(j).canEdit() && TextUtils.isEmpty(picList.get(j).getContent())) {
                            Toast.makeText(this, picList.get(j).getPlaceHolder(), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                }
            } else {
                Toast.makeText(this, placeHolder, Toast.LENGTH_SHORT).show();
                b = true;
            }
            break;
        }
        return b;
    }

    /**
     * 确认使用提示Dialog
     */
    private void showDoubleDialog(ErrorBean bean) {
        // Cancel only dismisses. Confirm changes the current row only when it is an MCC selector,
        // auth type "6" with id "mcc", copying the suggested value and code from the error bean.
        dialogshowToast.setMessage(bean.getErrorDesc())
                .setTips(bean.getErrorDesc2())
                .setTitle(bean.getTitle())
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确认使用", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // 处理MCC码
                        if (TextUtils.equals("6", mCurSelectItem.getAuthType()) && TextUtils.equals("mcc", mCurSelectItem.getId())) {

                            mCurSelectItem.setContent(bean.getSmParamValue());
                            mCurSelectItem.setContentCode(bean.getSmParamCode());
                            adapter.notifyDataSetChanged();


                        }
                    }
                }).create(4).show();
    }

    /**
     * The selectable range runs from the same month and day one hundred years ago up to today.
     */
    private void showStartTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        hideInputMethod();

        Calendar start_idcard = Calendar.getInstance();
        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100, start_idcard.get(Calendar.MONTH), start_idcard.get(Calendar.DAY_OF_MONTH));

        selectionDate(start_idcard, Calendar.getInstance(), true, itemBean);
    }

    /**
     * 选择结束时间
     */

    private void showEndTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        // The lower bound is the start date picked earlier in this screen when there is one,
        // otherwise today, and the upper bound is today plus one hundred years. A start date set
        // by OCR does not update startDate, and a parse failure means no picker is shown.
        hideInputMethod();
        try {
            Calendar start1_yyzz = Calendar.getInstance();
            Calendar end_yyzz = Calendar.getInstance();
            if (!TextUtils.isEmpty(startDate)) {
                start1_yyzz.setTime(sdf.parse(startDate));
            }
            end_yyzz.set(end_yyzz.get(Calendar.YEAR) + 100, end_yyzz.get(Calendar.MONTH), end_yyzz.get(Calendar.DAY_OF_MONTH));

            selectionDate(start1_yyzz, end_yyzz, false, itemBean);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出选择时间
     */

    public void selectionDate(Calendar start, Calendar end, boolean isStart, MerAuthBean.ResultBeanBean.DataBean itemBean) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // A start pick stores the formatted date both in startDate and in the row; an end pick
            // sets the row's end date and resets the long-term flag to "0".
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStart) {
                    startDate = sdf.format(date);
                    itemBean.setStartDate(startDate);
                } else {
                    itemBean.setEndDate(sdf.format(date));
                    itemBean.setDateIsLongFlag("0");
                }
                adapter.notifyDataSetChanged();

            }
        })
                .setRangDate(start, end)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();
        pvTime.show();
    }

    /**
     * Uses the cached address list for the current row. When none is cached, or the list is empty,
     * it sends the row's query, and the reply caches the list and calls back here, so the second
     * pass opens the popup.
     */
    private void dealAddressData() {
        List<AddressBean> mAddress = mapData.get(mCurSelectItem.getApplicationName());
        //显示省份选择
        if (mAddress == null || mAddress.size() == 0) {
            queryAddress();
        } else {
            showAddressDialog(mAddress);
        }
    }

    /**
     * 显示省市县选择框
     */
    private void showAddressDialog(List<AddressBean> mAddress) {
        // Rebuilds the preselection from the row's province, city and area beans whose names are
        // non-empty. A level's hint is added whenever its bean exists, even with an empty name, so
        // the hint count equals the number of levels the row has; a row with province and city
        // beans but no area bean gets two hints.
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

        DisplayUtil.hideKeyboard(ll_parent);
        SelectAddressPopup popup = new SelectAddressPopup(this);
        popup.setData(mAddress).setSelectedList(selectList, levelPosition).setHints(hint).setOnSelectListener(new SelectAddressPopup.OnSelectListener() {
            @Override
            public void onSelect(List<SelectAddressPopup.IDataInfo> selectInfo) {
                // Picking fewer levels clears the deeper ones: one pick clears city and area, two
                // picks clear the area. Index 0, 1 and 2 of the pick are copied into the province,
                // city and area beans.
                selectList.clear();
                selectList.addAll(selectInfo);
                if (selectInfo.size() > 0) {
                    for (int i = 0; i < selectInfo.size(); i++) {
                        AddressBean tempBean = (AddressBean) selectInfo.get(i);
                        if (selectInfo.size() == 1) { // 选择了省级/地区，清空城市和区域
                            if (mCurSelectItem.getCityBean() != null) {
                                mCurSelectItem.getCityBean().clearBean();
                            }
                            if (mCurSelectItem.getAreaBean() != null) {
                                mCurSelectItem.getAreaBean().clearBean();
                            }
                        } else if (selectInfo.size() == 2) { // 选择了省级/地区+城市，清空区域
                            if (mCurSelectItem.getAreaBean() != null) {
                                mCurSelectItem.getAreaBean().clearBean();
                            }
                        }
                        if (i == 0) { // 省级/地区
                            mCurSelectItem.getProviceBean().setCode(tempBean.getCode());
                            mCurSelectItem.getProviceBean().setName(tempBean.getName());
                        } else if (i == 1) { // 城市
                            mCurSelectItem.getCityBean().setCode(tempBean.getCode());
                            mCurSelectItem.getCityBean().setName(tempBean.getName());
                        } else if (i == 2) { // 区域
                            mCurSelectItem.getAreaBean().setCode(tempBean.getCode());
                            mCurSelectItem.getAreaBean().setName(tempBean.getName());
                        }
                    }

                    // 选择经营地址后，要把城市告诉商户名称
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
        }).show();


    }

    /**
     * The tag is the row's application name, so the reply lands in the address branch of
     * onSuccess.
     */
    private void queryAddress() {
        sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
    }

    /**
     * Normal photo flow: the picked image is uploaded for this row.
     */
    @Override
    public void choosePhoto(MerAuthBean.ResultBeanBean.DataBean info) {
        isScanProcess = false;
        this.mCurSelectItem = info;
        clickTakePhoto();
    }

    /**
     * Scan flow: the picked image goes to bank-card OCR instead of being uploaded.
     */
    @Override
    public void chooseScanPhoto(MerAuthBean.ResultBeanBean.DataBean info) {
        isScanProcess = true;
        this.mCurSelectItem = info;
        clickTakePhoto();
    }

    @Override
    public void showTipDialog(ErrorBean info) {
        showTipKnowDialog(info.getTitle(), info.getErrorDesc());
    }

    /**
     * The row is stored first because the dialog's confirm handler edits mCurSelectItem.
     */
    @Override
    public void showTipActionDialog(MerAuthBean.ResultBeanBean.DataBean info) {
        this.mCurSelectItem = info;
        showDoubleDialog(info.getErrorBean());
    }

    /**
     * A value of 1 opens the end-date picker; any other value opens the start-date picker.
     */
    @Override
    public void selectDate(MerAuthBean.ResultBeanBean.DataBean info, int startOrEnd) {
        if (startOrEnd == 1) { //结束
            showEndTime(info);
        } else {
            showStartTime(info);
        }
    }

    @Override
    public void selectAddress(MerAuthBean.ResultBeanBean.DataBean info, int level) {
        this.mCurSelectItem = info;
        levelPosition = level; // 更新默认级别
        dealAddressData();
    }

    /**
     * "queryXwMcc" rows open the multi-level MCC screen, others SelectCommActivity, but only rows
     * with id "mcc" actually launch it, with request code 2000 handled in onActivityResult.
     */
    @Override
    public void selectNameCode(MerAuthBean.ResultBeanBean.DataBean info) {
        this.mCurSelectItem = info;
        Intent intent;
        if(TextUtils.equals("queryXwMcc", info.getApplicationName())) {
            intent = new Intent(this, MutilLevelMccActivity.class);
        }else{
            intent = new Intent(this, SelectCommActivity.class);
        }
        if (TextUtils.equals("mcc", info.getId())) {
            intent.putExtra("application", info.getApplicationName());
            startActivityForResult(intent, 2000);
        }
    }

    @Override
    public void showProtocol(MerAuthBean.ResultBeanBean.DataBean info) {
        if (TextUtils.equals("agreeNotify", info.getId())) {
            this.mCurSelectItem = info;
            showXwProtocol();
        }
    }

    /**
     * Toggling the agree row reopens the protocol popup only while no signature has been uploaded.
     */
    @Override
    public void onProtocolAgree(MerAuthBean.ResultBeanBean.DataBean info) {
        if (TextUtils.equals("agreeNotify", info.getId()) && TextUtils.isEmpty(signId)) {
            this.mCurSelectItem = info;
            showXwProtocol();
        }
    }

    /**
     * "checkBtn" opens a new instance of this screen with authType "2" and closes this one; the
     * new instance has no "isUpdate" extra, so it uses the new-application requests.
     */
    @Override
    public void onHyperlinkClick(MerAuthBean.ResultBeanBean.DataBean info) {
        if (TextUtils.equals("checkBtn", info.getId())) {
            Intent intent = new Intent(this, YlXwMchtCertActivity.class);
            intent.putExtra("authType", "2");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the example text in a dialog with one button that only dismisses it.
     */
    @Override
    public void onExamplelinkClick(MerAuthBean.ResultBeanBean.DataBean.ButtonListBean bindJson) {
        dialogshowToast.setMessage(bindJson.getContent())
                .setTitle(bindJson.getTitle())
                .setTitleVisible(true)
                .setPositiveButton(bindJson.getBtnLabel(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(2).show();
    }

    @Override
    public void onTitleActionClick(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    /**
     * 提交数据
     */
    @Override
    public void submit() {
        dataCommit();
    }

    /**
     * 数据提交
     */
    private void dataCommit() {
        // 定位信息缺失或超过10分钟时重新定位
        postCode = SfbApplication.APP_INFO.getString("postCode", "");
        // The post code and last fix time come from the app's stored preferences. If the post code
        // is empty or the fix is older than 10 minutes (600000 ms), a location refresh runs and
        // dataCommit starts again from its callback on success; a fix 11 minutes old (660000 ms)
        // triggers this. On failure only a toast is shown.
        long lastLocationTimeStamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);
        if (TextUtils.isEmpty(postCode) || System.currentTimeMillis() - lastLocationTimeStamp > 10 * 60 * 1000) {
            location(new LocationManager.LocationCallback() {
                @Override
                public void callback(boolean success) {
                    if (success) {
                        dataCommit();
                    } else {
                        Toast.makeText(YlXwMchtCertActivity.this, "获取位置信息失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, true);
            return;
        }
        if (authList == null || authList.size() == 0) {
            Toast.makeText(YlXwMchtCertActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing required field has already been reported by dealSmList.
        if (dealSmList(authList)) {
            return;
        }

        if (TextUtils.isEmpty(signId)) {
            Toast.makeText(YlXwMchtCertActivity.this, "请签名同意《业务开通协议》", Toast.LENGTH_SHORT).show();
            return;
        }

        // The rows are serialized to JSON text and parsed back into a JSONArray for the
        // "inputBeanList" parameter, together with the auth type and the signature id.
        String serialize = JsonUtils.serialize(authList);
        addParams("authType", authType);
        addParams("signFileId", signId);

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(serialize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addParams("inputBeanList", jsonArray);

        // The tag picks the modification or new-application commit, and both are handled in the
        // same commit branch of onSuccess.
        if (isUpdate) {
            sendRequestForCallback("xwModifyCommit", R.string.progress_dialog_text_loading);
        } else {
            sendRequestForCallback("merchantApplyXwCommit", R.string.progress_dialog_text_loading);
        }
    }

    @BindView(R.id.ll_parent)
    FrameLayout ll_parent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Bound by ButterKnife, then pointed at the popup's own image each time showXwProtocol runs.
     */
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    /**
     * Inflated once and reused by every protocol popup, so the protocol text is read from
     * resources only the first time.
     */
    View contentView;

    /**
     * The popup is 80% of the screen in each dimension, so a 1080-pixel-wide screen gives 864
     * pixels. The window is dimmed to 0.5 while it shows and restored on dismiss.
     */
    private void showXwProtocol() {
        int ScreenWidth = Utils.getScreenWidth(this);
        int screenHeight = Utils.getScreenHight(this);
        if (contentView == null) {
            contentView = getLayoutInflater().inflate(R.layout.pop_ylxw_protocol_sign, null);
            tvContent = (TextView) contentView.findViewById(R.id.tv_content);
            String protocolContent = initProtocol(R.raw.vip_start_service);
            tvContent.setText(protocolContent);
        }

        final PopupWindow popupWindow = new PopupWindow(contentView, (int) (ScreenWidth * 0.8), (int) (screenHeight * 0.8));
        // An all-zero ARGB value gives a fully transparent background.
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        changeAlpha(0.5f);
        // Not focusable and not closed by outside touches, so it is left only through the close or
        // confirm controls.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation((View) ll_parent.getParent(), Gravity.CENTER, 0, 0);
        popupWindow.update();

        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        // Repointed so the signature preview set in onSuccess shows inside this popup.
        ivSign = (ImageView) contentView.findViewById(R.id.iv_sign);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        // Closing marks the agree row as closed and refreshes the list.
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

        // Confirm refuses to close until a signature id exists, then marks the agree row as open.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(signId)) {
                    Toast.makeText(YlXwMchtCertActivity.this, "请手写签名", Toast.LENGTH_SHORT).show();
                } else {
                    popupWindow.dismiss();
                    if (mCurSelectItem != null && TextUtils.equals("agreeNotify", mCurSelectItem.getId())) {
                        mCurSelectItem.open();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Opens the handwriting screen with request code 3; its result is uploaded in
        // onActivityResult.
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(YlXwMchtCertActivity.this, TxHandSignActivity.class);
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
     * Reads the whole raw resource in 8 KB chunks into memory, decodes it as UTF-8 and turns CRLF
     * line ends into LF. On a read error, whatever was read so far is returned.
     */
    private String initProtocol(int resId) {
        InputStream is = context.getResources().openRawResource(resId);
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int current = 0;
        byte[] data = new byte[8192];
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
        return EncodingUtils.getString(buffer.toByteArray(), "UTF8").replaceAll("\r\n", "\n");
    }

    /**
     * 点击拍摄
     */
    private void clickTakePhoto() {
        // The preview option is offered only when the current row already has content.
        if (mCurSelectItem != null && !TextUtils.isEmpty(mCurSelectItem.getContent())) {
            choosePic(true);
        } else {
            choosePic(false);
        }
    }

    /**
     * 选择图片弹框
     */
    private void choosePic(boolean isshow) {
        //底部Dialog 实现方式
        String[] stringItems;
        // With the preview item missing, positions are shifted by one so that 0 always means
        // preview; in the two-item sheet, tapping the album at position 1 becomes 2 and reaches
        // the album branch.
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));

        dialog.show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!isshow) {
                    position = position + 1;
                }
                switch (position) {
                    case 0://预览
                        showPicView();
                        break;
                    case 1://拍照
                        // The camera opens only after the camera permission is granted; a refusal
                        // shows a toast.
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
                    case 2: //从相册中取
                        // The album needs both storage permissions; the call gets true only when
                        // both are granted.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Boolean>() {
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

                    default:
                        break;
                }

                dialog.dismiss();
            }
        });


    }

    /**
     * Shows the row's uploaded image URL and its background image through PicUtils and dims the
     * window.
     */
    private void showPicView() {
        if (mCurSelectItem == null) {
            return;
        }
        picUtils.showPopupWindow2(ll_parent, mCurSelectItem.getImgUrl(), mCurSelectItem.getBackgroundImg());
        picUtils.lightoff();
    }

    /**
     * 处理MCC选择、拍照、相册和手写签名的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 2000 is the MCC pick; 1 and 2 are camera and album results and 3 is the
        // handwritten signature.
        super.onActivityResult(requestCode, resultCode, data);
        // The picked MCC code and name are set on the current row and copied into the bindJson of
        // the "shopName" row; the method returns here even when no item came back.
        if (requestCode == 2000 && resultCode == RESULT_OK) { // MCC选择
            OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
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
        //回调成功
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The camera result is read from the fixed file sb_choose.jpg in the app's external
            // pictures directory.
            case 1:
                // 拍照保存的图片文件
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                String picPath = temp.getAbsolutePath();
                upPhoto(picPath);
                break;
            // The album URI is turned into a file path by PicUtils before the upload.
            case 2:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                String path = picUtils.getRealPathFromURI(uri);
                upPhoto(path);
                break;
            // The signature screen returns the bitmap bytes and a string sent as "picStr"; the
            // upload is sent only when both are present, with isSign set so the reply reaches the
            // signature branch.
            case 3: // 手写签名
                Bundle b = data.getExtras(); // 签名页回传的数据
                byte[] bytes = b.getByteArray("bitmap");
                String signImg = b.getString("signImg");
                signPic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                LogUtils.loge("xlee", "signPic==>" + signPic);

                if (!TextUtils.isEmpty(signImg) && signPic != null) {
                    isSign = true;
                    addParams("picStr", signImg);
                    sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
                }
                break;
        }
    }

    /**
     * 上传选择的照片
     */
    public void upPhoto(String filePath) {
        //将图片转JAVA字节流
        Bitmap bm = ImageFactory.ratio2(filePath);
        littleBitmap = bm;
        // The scan flow sends the image to bank-card OCR and resets the flag so the next pick is a
        // normal upload; otherwise the upload is tagged with the row's application name.
        if (isScanProcess) {// 是否是扫描流程 true-是
            dealOrcDebitCard(bm);
            isScanProcess = false;
        } else {
            // 图片内容转Base64上传
            addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
            sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
        }
    }

    /**
     * 银行卡OCR
     */
    private void dealOrcDebitCard(Bitmap bm) {
        // The reply is handled by the "orcDebitCard" branch of onSuccess.
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("orcDebitCard", R.string.progress_dialog_text_loading);
    }

    /**
     * 银行卡OCR
     */
    private void dealOcrSettleNoToList(DebitCardResultEntity resultBean) {
        // Writes the card number into every row with id "bankAcctNo" and refreshes the list; a
        // null result or an empty list changes nothing.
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


}
