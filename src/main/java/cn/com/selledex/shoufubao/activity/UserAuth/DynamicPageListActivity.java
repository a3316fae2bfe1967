/*
 * Drives a server-defined merchant verification form for resubmission. On start it requests a list
 * of form items for the merchant and channel and shows them in a RecyclerView through
 * DynamicLayoutAdapter. It then reacts to the adapter's item events: photo picks, dates,
 * addresses, code lists and protocol signing. Every network reply comes back through onSuccess,
 * which branches on the request name, so the name passed to sendRequestForCallback decides how a
 * reply is parsed. mCurSelectItem holds the item the user last acted on, and uploads, address
 * lists and picker results are written into it before the adapter is refreshed.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.JsonUtils;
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
 * 动态展示页面
 */
public class DynamicPageListActivity extends AbstractBaseActivity implements DynamicLayoutAdapter.DynamicLayoutAdapterEvent {
    @BindView(R.id.rv_auth)
    RecyclerView rv_auth;
    @BindView(R.id.ll_parent)
    FrameLayout ll_parent;
    /**
     * Created in initView and used to ask for camera or storage permission before a photo is taken
     * or picked.
     */
    public RxPermissions rxPermissions;
    private DynamicLayoutAdapter adapter;
    /**
     * Item list from the last show reply, handed to the adapter with setNewData; items are changed
     * in place, followed by notifyDataSetChanged, and dataCommit serializes this list for
     * submission.
     */
    private List<MerAuthBean.ResultBeanBean.DataBean> authList;
    private PicUtils picUtils;
    /**
     * ID card side of the last OCR request, "0" for front and "1" for back, set by dealOrcSfz;
     * dealOcrSfzToList reads it to decide which items to fill, so it must be set before the
     * queryIdCardInfoHandler reply arrives.
     */
    private String side;
    /**
     * Item the user last interacted with; several adapter callbacks overwrite it, and later
     * asynchronous results (uploads, address lists, picker results, dialog confirmations) are
     * applied to whatever it points to when they arrive.
     */
    private MerAuthBean.ResultBeanBean.DataBean mCurSelectItem;
    /**
     * Address lists cached per item applicationName, filled by the address reply so the popup can
     * reopen without another request for the same source.
     */
    private LinkedHashMap<String, List<AddressBean>> mapData = new LinkedHashMap<>();
    /**
     * Current province, city and area choice passed to SelectAddressPopup and replaced by its
     * result; rebuilt from the item before each popup.
     */
    private List<SelectAddressPopup.IDataInfo> selectList = new ArrayList<>();
    /**
     * Scaled bitmap of the last picked photo, kept so an ID front or back upload can be sent again
     * for OCR once its upload reply arrives.
     */
    private Bitmap littleBitmap;
    /**
     * Level index given by selectAddress and passed to the popup with setSelectedList.
     */
    private int levelPosition;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Last chosen start date as yyyy-MM-dd text; showEndTime uses it as the earliest selectable
     * end date.
     */
    private String startDate;
    private String mchtCd;
    private String dynamicType;
    private String channel;// 支付渠道 zfb，wx

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_pagelist);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview,"商户认证");
        setLeftPreShow(true);
        setIvRightShow(false);
        // initView must run before initData because it reads the intent extras that initData uses
        // to choose a request.
        initView();
        initData();
    }

    private void initView() {
        // mchtCd is sent with the show request, dynamicType "1" enables loading and submitting,
        // and channel selects the zfb or wx request names.
        mchtCd = getIntent().getStringExtra("mchtCd");
        dynamicType = getIntent().getStringExtra("dynamicType");
        channel = getIntent().getStringExtra("channel");
        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);
        // The adapter starts with no data; the list arrives in the show reply.
        adapter = new DynamicLayoutAdapter(null);
        // Registers this activity for the adapter's item callbacks implemented below.
        adapter.setEvent(this);
        rv_auth.setLayoutManager(new LinearLayoutManager(this));
        rv_auth.setAdapter(adapter);
    }

    private void initData() {
        // Only dynamicType "1" loads anything; with another type, or a channel other than zfb or
        // wx, no request is sent and the list stays empty, so a later submit only shows the
        // no-data toast.
        if(TextUtils.equals("1",dynamicType)){

            addParams("mchtCd",mchtCd);
            if(TextUtils.equals("zfb",channel)){
                sendRequestForCallback("zfbResubmitShow",R.string.progress_dialog_text_loading);
            }else if(TextUtils.equals("wx",channel)){
                sendRequestForCallback("wxResubmitShow",R.string.progress_dialog_text_loading);
            }
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String url) {
        super.onSuccess(jsonData, url);
        // Branches are tested in order on the request name; fixed names come first, and the last
        // branch matches any reply whose name equals the current item's applicationName, which is
        // how per-item uploads and address lists return.
        if(TextUtils.equals("zfbResubmitShow",url) || TextUtils.equals("wxResubmitShow",url)){//重新提交展示
            Gson gson = new Gson();
            MerAuthBean entity = gson.fromJson(jsonData.toString(), MerAuthBean.class);
            String code = entity.getCode();
            // Only code "0000" applies the result; any other code is shown with its desc through
            // showToastComm.
            if ("0000".equals(code)) {
                MerAuthBean.ResultBeanBean resultBean = entity.getResultBean();
                if(resultBean!=null){
                    String faceFlag = resultBean.getFaceFlag();
                    // faceFlag "1" sends the user to face recognition and closes this page before
                    // any list is shown.
                    if(TextUtils.equals(faceFlag,"1")){
                        startActivity(FaceRecogActivity.class);
                        finish();
                        return;
                    }
                    authList = resultBean.getData();
                    adapter.setNewData(authList);
                    // An optional server prompt is shown in a dialog with its title and content
                    // after the list is set.
                    BouncedPromptBean bouncedPromptBean = resultBean.getBouncedPromptBean();
                    if(bouncedPromptBean!=null){
                        showTipKnowDialog(bouncedPromptBean.getTitle(),bouncedPromptBean.getContent());
                    }
                    NextBean nextBean = resultBean.getNextBean();
                    // When the reply carries a next-step text, the header's right text view shows
                    // it and opens ScanCodeAuthActivity on click; with no text the view is left
                    // unchanged.
                    if(nextBean!=null && !TextUtils.isEmpty(nextBean.getText())){
                        tv_right.setText(nextBean.getText());
                        tv_right.setTextSize(14);
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转到继续开通收款码
                                startActivity(new Intent(DynamicPageListActivity.this,ScanCodeAuthActivity.class));
                            }
                        });
                    }

                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        }else if(TextUtils.equals("zfbResubmitSubmit",url) || TextUtils.equals("wxResubmitSubmit",url)){//重新提交结果

            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            // On "0000" a dialog shows the desc and its OK button closes the page; other codes
            // only show a toast and leave the form open for correction.
            if ("0000".equals(baseEntity.getCode())) {
                dialogshowToast.setMessage(baseEntity.getDesc()).
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The caller sees a successful resubmission.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }).create(0).show();
            } else {
                showToastComm(baseEntity.getCode(), baseEntity.getDesc(), false);
            }
        }else if ("queryIdCardInfoHandler".equals(url)) {// 实名认证  解析身份证结果
            Gson gson = new Gson();
            PictureUpLoadEntity entity = gson.fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            // On "0000" with a result, the recognized fields are copied into the list by
            // dealOcrSfzToList, using the side stored when the request was sent.
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (resultBean != null) {
                    dealOcrSfzToList(resultBean);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        }else if(isSign && "fileImgUpload".equals(url)){//手写签名图片  // 重新签名
            isSign = false;
            Gson gson = new Gson();
            ChoosePhotoEntity entity = gson.fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                if (entity.getResultBean() != null) {
                    // A non-empty signId is what dataCommit and the protocol confirm button check
                    // for a finished signature; the signed bitmap is then shown in the popup's
                    // ivSign.
                    signId = entity.getResultBean().getPicId();// 签名图片id
                    ivSign.setImageBitmap(signPic);
                }
            }else{
                Toast.makeText(this, entity.getDesc(), Toast.LENGTH_SHORT).show();
            }
        }else if("orcDebitCard".equals(url)){//识别银行卡结算账号
            Gson gson = new Gson();
            DebitCardOcrEntity entity  = gson.fromJson(jsonData.toString(), DebitCardOcrEntity.class);
            // On "0000" the recognized card number is written into the bankAcctNo item; otherwise
            // the desc is shown as a toast.
            if("0000".equals(entity.getCode()))
            {
                if(entity.getResultBean()!=null){
                    dealOcrSettleNoToList(entity.getResultBean());
                }
            }else{
                showToast(entity.getDesc(),false);
            }
        }else if (mCurSelectItem != null && TextUtils.equals(mCurSelectItem.getApplicationName(), url)) {
            // authType "5" marks an address item: its list is cached under applicationName and
            // dealAddressData is called again, which now finds the cache and opens the popup.
            if (TextUtils.equals("5", mCurSelectItem.getAuthType())) {// 省市区
                AddressResult entity = new Gson().fromJson(jsonData.toString(), AddressResult.class);
                // A missing result and a code other than "0000" both show a fixed no-data message
                // together with the code.
                if (entity != null && "0000".equals(entity.getCode())) {
                    if (entity.getResultBean() != null) {
                        mapData.put(mCurSelectItem.getApplicationName(), entity.getResultBean().getList());
                        dealAddressData();
                    }else{
                        showToastComm(entity.getCode(),"暂无数据，请稍后重试",false);
                    }
                } else {
                    showToastComm(entity.getCode(),"暂无数据，请稍后重试",false);
                }
            }else if (TextUtils.equals("1", mCurSelectItem.getAuthType())){//上传图片
                LogUtils.loge("选择图片 json=" + jsonData.toString());
                ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
                if (TextUtils.equals("0000", entity.getCode())) {
                    if (entity.getResultBean() != null) {
                        String picName = entity.getResultBean().getPicName();
                        String picUrl = entity.getResultBean().getPicUrl();
                        String picId = entity.getResultBean().getPicId();
                        String content = TextUtils.isEmpty(picId) ? picName : picId;
                        if (mCurSelectItem != null) {
                            mCurSelectItem.setImgUrl(picUrl);
                            mCurSelectItem.setContent(content);
                            adapter.notifyDataSetChanged();
                            // Uploading the ID front or back photo also starts OCR on the same
                            // scaled bitmap: id certFrontImg sends side "0" and dcertReverseImg
                            // sends side "1".
                            switch (mCurSelectItem.getId()) {
                                case "certFrontImg":// 法人身份证正面  商户认证
                                    dealOrcSfz(littleBitmap, "0");
                                    break;
                                case "dcertReverseImg":// 法人身份证反面  商户认证
                                    dealOrcSfz(littleBitmap, "1");
                                    break;
                            }
                        }
                    }
                } else {
                    showToastComm(entity.getCode(), entity.getDesc(), false);
                }
            } else {
                // Every other authType is handled the same way as a photo upload.
                LogUtils.loge("选择图片 json=" + jsonData.toString());
                ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
                if (TextUtils.equals("0000", entity.getCode())) {
                    if (entity.getResultBean() != null) {
                        String picName = entity.getResultBean().getPicName();
                        String picUrl = entity.getResultBean().getPicUrl();
                        String picId = entity.getResultBean().getPicId();
                        String content = TextUtils.isEmpty(picId) ? picName : picId;
                        if (mCurSelectItem != null) {
                            mCurSelectItem.setImgUrl(picUrl);
                            mCurSelectItem.setContent(content);
                            adapter.notifyDataSetChanged();
                            switch (mCurSelectItem.getId()) {
                                case "certFrontImg":// 法人身份证正面  商户认证
                                    dealOrcSfz(littleBitmap, "0");
                                    break;
                                case "dcertReverseImg":// 法人身份证反面  商户认证
                                    dealOrcSfz(littleBitmap, "1");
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
     * Required by the base class; this page does nothing with it.
     */
    @Override
    protected void onBack(JSONObject resultBean, String url) {

    }

    /**
     * 处理返回的实名认证展示的数据
     */
    private void dealOcrSfzToList(LegalCardResultEntity resultBean) {
        // Returns without refreshing when the list is not loaded or is empty.
        if(authList==null || authList.size()==0){
            return;
        }
        for (int i = 0; i < authList.size(); i++) {
            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);
            // For side "0" only the items with ids name and pid are filled, from the OCR name and
            // citizen ID number.
            if (side.equals("0")) {// 0有正面  1代表反面
                if (TextUtils.equals("name", tempBean.getId())) {
                    tempBean.setContent(resultBean.getName());
                } else if (TextUtils.equals("pid", tempBean.getId())) {// pid
                    tempBean.setContent(resultBean.getCitizenIdNumber());
                }
            } else {
                // When the back side has no recognized data, the loop stops at the first item and
                // the list is left unchanged, though the adapter is still refreshed.
                if (resultBean.getDataBean() == null) {// 身份证反面无法识别时
                    break;
                }
                // The pidDate item takes both start and end dates, and its long-term flag becomes
                // "1" only when iscertiLongCheck is true, otherwise "0".
                if (TextUtils.equals("pidDate", tempBean.getId())) {//有效期限有两个属性  startDate  endDate
                    tempBean.setStartDate(resultBean.getDataBean().getCertifStartDate());//证件有效期开始时间
                    tempBean.setEndDate(resultBean.getDataBean().getCertifEndDate());//证件有效期结束时间
                    String longFlag="0";
                    if(resultBean.getDataBean().iscertiLongCheck()){
                        longFlag="1";
                    }
                    tempBean.setDateIsLongFlag(longFlag);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理身份证号
     */
    private void dealOrcSfz(Bitmap bm, String s) {
        // side is stored before the request so dealOcrSfzToList can tell which face the reply
        // belongs to.
        side = s;
        addParams("side", s);
        // The bitmap is converted by PicUtils.getContent, Base64-encoded and sent as picStr
        // together with the side.
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    public void choosePhoto(MerAuthBean.ResultBeanBean.DataBean info) {//上传图片
        // Clears the scan flag so the picked image is uploaded for this item instead of going to
        // bank-card OCR.
        isScanProcess = false;
        mCurSelectItem = info;
        clickTakePhoto();
    }

    /**
     * Routes the next picked photo in upPhoto; it is reset there after an OCR send.
     */
    private boolean isScanProcess;

    @Override
    public void chooseScanPhoto(MerAuthBean.ResultBeanBean.DataBean info) {//支持ocr 识别银行卡
        // Sets the scan flag so upPhoto sends the picked image to orcDebitCard and not to the
        // item's own upload.
        isScanProcess = true;
        mCurSelectItem = info;
        clickTakePhoto();
    }

    @Override
    public void showTipDialog(ErrorBean info) {//错误提示
        showTipKnowDialog(info.getTitle(),info.getErrorDesc());
    }

    @Override
    public void showTipActionDialog(MerAuthBean.ResultBeanBean.DataBean info) {//确认使用
        // The item is stored so the dialog's confirm button can write the suggested value into it.
        mCurSelectItem = info;
        showDoubleDialog(info.getErrorBean());
    }

    @Override
    public void selectDate(MerAuthBean.ResultBeanBean.DataBean info, int startOrEnd) {
        // startOrEnd 1 opens the end-date picker; any other value opens the start-date picker.
        if (startOrEnd == 1) {//结束日期
            showEndTime(info);
        } else {//开始日期
            showStartTime(info);
        }
    }

    @Override
    public void selectAddress(MerAuthBean.ResultBeanBean.DataBean info,int position) {
        mCurSelectItem = info;
        // Stored for showAddressDialog, which passes it to the popup together with the current
        // selection.
        levelPosition = position;
        dealAddressData();
    }

    @Override
    public void selectNameCode(MerAuthBean.ResultBeanBean.DataBean info) {//选择mcc码
        mCurSelectItem = info;
        Intent intent;
        // queryXwMcc items use the multi-level picker and others the common list; either is
        // launched only for an item whose id is mcc, and its result returns under request code
        // 2000 in onActivityResult.
        if(TextUtils.equals("queryXwMcc", info.getApplicationName())){
            intent = new Intent(this,MutilLevelMccActivity.class);

        }else{
            intent = new Intent(this, SelectCommActivity.class);
        }
        if (TextUtils.equals("mcc", info.getId())) {// mcc码
            intent.putExtra("application",info.getApplicationName());
            startActivityForResult(intent, 2000);
        }

    }

    @Override
    public void showProtocol(MerAuthBean.ResultBeanBean.DataBean info) {
        // Only the agreeNotify item opens the signing popup.
        if (TextUtils.equals("agreeNotify", info.getId())) {//是否开通协议
            mCurSelectItem = info;
            showXwProtocol();
        }
    }

    @Override
    public void onProtocolAgree(MerAuthBean.ResultBeanBean.DataBean info) {
        // Agreeing again reopens the popup only while no signature has been uploaded; once signId
        // is set, the item keeps the state the adapter gave it.
        if (TextUtils.equals("agreeNotify", info.getId()) && TextUtils.isEmpty(signId)) {//同意协议  再次弹出协议
            mCurSelectItem = info;
            showXwProtocol();
        }
    }

    @Override
    public void onHyperlinkClick(MerAuthBean.ResultBeanBean.DataBean info) {
        // Only the checkBtn item reacts to a hyperlink click.
        if (TextUtils.equals("checkBtn", info.getId())) {
            // Starts a fresh instance of this page for the same merchant, type and channel (with
            // authType "2") and closes the current one.
            Intent intent = new Intent(this,DynamicPageListActivity.class);
            intent.putExtra("authType","2");
            intent.putExtra("mchtCd",mchtCd);
            intent.putExtra("dynamicType",dynamicType);
            intent.putExtra("channel",channel);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the button's title, content and label in a one-button dialog that only dismisses
     * itself.
     */
    @Override
    public void onExamplelinkClick(MerAuthBean.ResultBeanBean.DataBean.ButtonListBean bindJson) {
        //弹出内容和按钮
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

    /**
     * Title clicks have no action on this page.
     */
    @Override
    public void onTitleActionClick(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    /**
     * 显示选择日期  开始日期
     */
    private void showStartTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        hideInputMethod();

        // The start picker runs from the same month and day a hundred years back up to the current
        // moment, so a future start date cannot be picked.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(startCalendar.get(Calendar.YEAR) - 100, startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
        Calendar endCalendar = Calendar.getInstance();
        selectionDate(startCalendar, endCalendar, true, itemBean);
    }

    /**
     * 显示选择日期  结束日期
     */
    private void showEndTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        hideInputMethod();
        try {
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            // With no start date chosen yet, the end range begins now; otherwise it begins at the
            // parsed start date, and in both cases it ends a hundred years ahead. A parse failure
            // only prints the trace, and no picker is shown.
            if (!TextUtils.isEmpty(startDate)) {
                startCalendar.setTime(sdf.parse(startDate));
            }
            endCalendar.set(endCalendar.get(Calendar.YEAR) + 100, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
            selectionDate(startCalendar, endCalendar, false, itemBean);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * startCalendar
     * endCalendar
     * 选择时间
     */
    public void selectionDate(Calendar startCalendar, Calendar endCalendar, final boolean isStartTime, final MerAuthBean.ResultBeanBean.DataBean itemBean) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (isStartTime) {
                    // A start pick also stores startDate for later end pickers; an end pick sets
                    // the long-term flag to "0" because a concrete end date was chosen.
                    startDate = sdf.format(date);
                    itemBean.setStartDate(startDate);
                } else {
                    itemBean.setEndDate(sdf.format(date));
                    itemBean.setDateIsLongFlag("0");
                }
                adapter.notifyDataSetChanged();
            }
        }).setRangDate(startCalendar, endCalendar)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();

        pvTime.show();

    }

    /**
     * Uses the cached list for the item's applicationName when it has entries; otherwise it
     * requests the list, and the reply handler calls back here to open the popup.
     */
    private void dealAddressData() {
        List<AddressBean> mAddress = mapData.get(mCurSelectItem.getApplicationName());
        if (mAddress == null || mAddress.size() == 0) {
            queryAddress();
        } else {
            showAddressDialog(mAddress);
        }
    }

    private void showAddressDialog(List<AddressBean> mAddress) {
        selectList.clear();
        List<String> hint = new ArrayList<>();

        // Each level the item has (non-null bean) adds a hint, but only levels with a name go into
        // the preselected list. Example: a named province, a city bean without a name and no area
        // bean give one preselected entry and two hints.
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
        popup.setData(mAddress).setSelectedList(selectList,levelPosition).setHints(hint).setOnSelectListener(new SelectAddressPopup.OnSelectListener() {
            @Override
            public void onSelect(List<SelectAddressPopup.IDataInfo> selectInfo) {
                selectList.clear();
                selectList.addAll(selectInfo);
                // The size of the selection decides which deeper levels are cleared: one entry
                // clears city and area, two clear the area only, three clear nothing; each entry
                // then overwrites the level at its index (0 province, 1 city, 2 area).
                if (selectInfo.size() > 0) {
                    for (int i = 0; i < selectInfo.size(); i++) {
                        AddressBean tempBean = (AddressBean) selectInfo.get(i);
                        if (selectInfo.size() == 1) {//选择省  无市  无区
                            if (mCurSelectItem.getCityBean() != null) {
                                mCurSelectItem.getCityBean().clearBean();
                            }
                            if (mCurSelectItem.getAreaBean() != null) {
                                mCurSelectItem.getAreaBean().clearBean();
                            }
                        } else if (selectInfo.size() == 2) {//选择省市  无区

                            if (mCurSelectItem.getAreaBean() != null) {
                                mCurSelectItem.getAreaBean().clearBean();
                            }
                        }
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
                    // Choosing the ID card area also copies the chosen city code and name into the
                    // shopName item's bindJson, keeping the shop's city in step.
                    if(TextUtils.equals("pidArea",mCurSelectItem.getId())){//选择身份证地区  店铺地址也要改变
                        for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
                            if(TextUtils.equals(dataBean.getId(),"shopName")){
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
     * 选择省市区
     */
    private void queryAddress() {
        // The request name is the item's applicationName, so the reply returns through the last
        // onSuccess branch while this item is still current.
        sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
    }

    @Override
    public void submit() {
        dataCommit();
    }

    /**
     * Set only while a signature image is being uploaded, so onSuccess can tell that fileImgUpload
     * reply apart from others.
     */
    private boolean isSign;//上传的是否是签名图  重新签名
    /**
     * Picture id returned by the signature upload; empty until that upload succeeds.
     */
    private String signId;
    /**
     * Decoded signature bitmap from TxHandSignActivity, shown in the popup once its upload
     * succeeds.
     */
    private Bitmap signPic;
    /**
     * Stays -1 until the user taps the signature area; after that, dataCommit refuses to submit
     * without signId.
     */
    private int signFlag = -1;// 是否去签名
    private void dataCommit() {
        // Checks run in order: the list exists, required items are filled (dealSmList), then the
        // signature if signing was started.
        if(authList==null || authList.size()==0){
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        if(dealSmList(authList)){
            return;
        }

        if(signFlag!=-1){
            if(TextUtils.isEmpty(signId)){//签名未完成
                Toast.makeText(this, "请签名同意《业务开通协议》", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The edited items are serialized, parsed again into a JSONArray and sent as
        // inputBeanList; the submit name depends on channel just as the show request does, and
        // nothing is sent for other types or channels.
        String s = JsonUtils.serialize(authList);
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addParams("inputBeanList", jsonArray);
        if(TextUtils.equals("1",dynamicType)){

            if(TextUtils.equals("zfb",channel)){
                sendRequestForCallback("zfbResubmitSubmit",R.string.progress_dialog_text_loading);
            }else if(TextUtils.equals("wx",channel)){
                sendRequestForCallback("wxResubmitSubmit",R.string.progress_dialog_text_loading);
            }
        }

    }

    /**
     * 校验是否为空
     */
    private boolean dealSmList(List<MerAuthBean.ResultBeanBean.DataBean> authList) {
        // Returns true when a missing value was reported; the loop stops at the first item whose
        // isEmpty() is true, and later items are not checked in this call.
        boolean emptyFlag = false;
        for(int i=0; i<authList.size() && !emptyFlag; i++){

            if(authList.get(i).isEmpty()){
                String toastHint = authList.get(i).getPlaceHolder();
                // For authType "7" the hint comes from the first sub-item in picList that is
                // required, editable and empty, and true is returned; if none qualifies, the loop
                // breaks with false. Example: sub-items [optional and empty, required and filled]
                // give false.
                if (TextUtils.equals("7",authList.get(i).getAuthType())){
                    List<MerAuthBean.ResultBeanBean.DataBean> smList =  authList.get(i).getPicList();
                    if(smList!=null && smList.size()>0){
                        for(int j=0; j<smList.size(); j++){
                            if(smList.get(j).isRequired() && smList.get(j).canEdit() && TextUtils.isEmpty(smList.get(j).getContent())){
                                toastHint = smList.get(j).getPlaceHolder();
                                Toast.makeText(this, toastHint, Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        }
                    }
                }else {
                    // Other empty items show their own placeholder and make the result true.
                    Toast.makeText(this, toastHint, Toast.LENGTH_SHORT).show();
                    emptyFlag = true;
                }
                break;
            }

        }
        return emptyFlag;
    }

    /**
     * 重新签名
     */
    View contentView;
    /**
     * Views of the signing popup: contentView and tvContent are created once in showXwProtocol,
     * while ivSign is looked up on each show and reused by the signature upload reply.
     */
    TextView tvContent;
    ImageView ivSign;

    /**
     * Two-button dialog built from the item's ErrorBean; confirming changes data only for an
     * authType "6" item with id mcc, which takes the suggested display value and code from the
     * bean.
     */
    private void showDoubleDialog(ErrorBean bean) {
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
                        if (TextUtils.equals("6",mCurSelectItem.getAuthType()) &&
                                TextUtils.equals("mcc",mCurSelectItem.getId())) {//修改mcc码  店铺经营类目就自动优化
                            mCurSelectItem.setContent(bean.getSmParamValue());
                            mCurSelectItem.setContentCode(bean.getSmParamCode());
                            adapter.notifyDataSetChanged();
                        }

                    }
                }).create(4).show();
    }

    /**
     * 新弹出规则
     */
    private void showXwProtocol() {

        //初始化协议签名弹框
        int widthPixels = Utils.getScreenWidth(this);
        int heightPixels = Utils.getScreenHight(this);

        // The popup view and protocol text are built on the first show and reused afterwards, so
        // the raw protocol file is read only once.
        if (contentView == null) {
            LayoutInflater inflater = getLayoutInflater();
            contentView = inflater.inflate(R.layout.pop_ylxw_protocol_sign, null);
            tvContent = (TextView) contentView.findViewById(R.id.tv_content);
            String protocol = initProtocol(R.raw.vip_start_service);
            tvContent.setText(protocol);
        }

        // The popup takes 80% of the screen in each direction, truncated to int; a 1080 by 1920
        // screen gives 864 by 1536.
        final PopupWindow popupWindow = new PopupWindow(contentView, (int) (widthPixels * 0.8), (int) (heightPixels * 0.8));
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);
        // Dims the window to 0.5 while the popup is up; the dismiss listener below restores 1.0.
        changeAlpha(0.5f);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        // Shown centered on the parent view of ll_parent.
        popupWindow.showAtLocation(((View) ll_parent.getParent()), Gravity.CENTER, 0, 0);//设置弹框位置

        popupWindow.update();

        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        ivSign = (ImageView) contentView.findViewById(R.id.iv_sign);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        //关闭弹窗
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without agreeing turns the agreeNotify item off and refreshes the list.
                popupWindow.dismiss();
                if (mCurSelectItem != null && TextUtils.equals("agreeNotify", mCurSelectItem.getId())) {
                    mCurSelectItem.close();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击同意协议

                // Agreeing requires a finished signature upload; without signId the popup stays
                // open.
                if(TextUtils.isEmpty(signId)){// 签名未完成
                    Toast.makeText(DynamicPageListActivity.this, "请手写签名", Toast.LENGTH_SHORT).show();
                    return;
                }
                popupWindow.dismiss();
                if (mCurSelectItem != null && TextUtils.equals("agreeNotify", mCurSelectItem.getId())) {
                    //同意协议
                    mCurSelectItem.open();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//签名
                // Marks signing as started, which makes dataCommit require signId; the pad's
                // result comes back as request code 3.
                signFlag = 0;
                Intent intent = new Intent();
                intent.setClass(DynamicPageListActivity.this, TxHandSignActivity.class);
                intent.putExtra("showTip", false);
                startActivityForResult(intent, 3);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window alpha however the popup was closed.
                changeAlpha(1.0f);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Reads the raw resource in 8 KB chunks into memory, decodes it as UTF-8 and turns CRLF line
     * ends into LF; a read error prints the trace and returns the bytes read before it.
     */
    private String initProtocol(int order) {
        InputStream is = context.getResources().openRawResource(order);
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] data = new byte[1024 * 8];
        int current = 0;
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
     * 选择图片
     */
    private void clickTakePhoto() {

        // The preview option is offered only when the current item already has content.
        if (mCurSelectItem == null || TextUtils.isEmpty(mCurSelectItem.getContent())) {
            choosePic(false);
        } else {
            choosePic(true);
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
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Shifting the position by one when there is no preview maps both menus onto the
                // same cases: with preview, 0 is preview, 1 camera, 2 album; without it, position
                // 0 becomes case 1 (camera) and 1 becomes case 2 (album).
                switch (isshow ? position : (position + 1)) {
                    case 0:
                        showPicView();
                        break;
                    case 1:
                        // The camera needs the CAMERA permission; a denial only shows a toast.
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
                        // The album needs both storage permissions, and the callback gets true
                        // only when all requested permissions are granted.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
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

    private void showPicView() {
        // Preview shows the item's image URL and background image in the PicUtils popup and then
        // dims the screen.
        if (mCurSelectItem == null) {
            return;
        }
        picUtils.showPopupWindow2(ll_parent, mCurSelectItem.getImgUrl(), mCurSelectItem.getBackgroundImg());
        picUtils.lightoff();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code-list result writes the chosen code and name into the current item and into the
        // shopName item's bindJson; this branch returns before the generic RESULT_OK check,
        // whether or not itemBean was present.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            //获取数据data
            OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
            if (itemBean != null) {
                mCurSelectItem.setContentCode(itemBean.getMccCode());
                mCurSelectItem.setContent(itemBean.getMccName());
                for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
                    if(TextUtils.equals(dataBean.getId(),"shopName")){
                        dataBean.getBindJson().setMccCd(itemBean.getMccCode());
                        dataBean.getBindJson().setMccDesc(itemBean.getMccName());
                    }
                }
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // All other request codes are ignored unless the result is RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Code 1 reads the fixed sb_choose.jpg file in the app's external pictures directory;
            // code 2 resolves the returned content URI to a file path.
            case 1:
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            case 2:
                if (data != null) {
                    upPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
            case 3://重新签名
                // Code 3 is the signature pad, which returns the drawn image as bytes under bitmap
                // and as text under signImg; the signature is uploaded, with isSign set, only when
                // the text is present and the bytes decode.
                Bundle b = data.getExtras();
                byte[] bytes = b.getByteArray("bitmap");
                String signImg = b.getString("signImg");
                signPic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                LogUtils.loge("sign", "signPic==>" + signPic);
                if (!TextUtils.isEmpty(signImg) && signPic != null) {
                    isSign = true;
                    addParams("picStr", signImg);
                    sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
                }
                break;
        }
    }

    public void upPhoto(String img) {
        // Scales the picked file with ImageFactory.ratio2 and keeps the result in littleBitmap for
        // a later ID OCR request.
        Bitmap bitmap = ImageFactory.ratio2(img);
        littleBitmap = bitmap;
        // Scan mode sends the image to bank-card OCR and then resets the flag; otherwise the image
        // is uploaded under the current item's applicationName.
        if(isScanProcess){
            dealOrcDebitCard(bitmap);
            isScanProcess = false;
        }else{
            addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
            sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
        }
    }

    /**
     * 扫描银行卡识别卡号
     */
    private void dealOrcDebitCard(Bitmap bm) {
        // Sent under orcDebitCard; the reply fills bankAcctNo through dealOcrSettleNoToList.
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("orcDebitCard",R.string.progress_dialog_text_loading);
    }

    /**
     * 处理识别出的银行卡号
     */
    private void dealOcrSettleNoToList(DebitCardResultEntity resultBean) {

        if(resultBean==null){
            return;
        }
        if(authList==null || authList.size()==0){
            return;
        }
        // Every item with id bankAcctNo gets the recognized card number; no other item changes.
        for(int i=0; i<authList.size(); i++){
            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);
            if(TextUtils.equals("bankAcctNo", tempBean.getId())){
                tempBean.setContent(resultBean.getCard_number());
            }
        }
        adapter.notifyDataSetChanged();
    }

}
