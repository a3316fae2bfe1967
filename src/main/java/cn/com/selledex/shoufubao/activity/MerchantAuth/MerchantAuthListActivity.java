/*
 * Builds a merchant certification form from a list of items sent by the server, then submits it
 * back. initData sends "merchantCertShow", and onSuccess handles each response by its request tag.
 * The show response puts the item list in authList and hands it to PolicyAdapter, whose convert
 * calls addChildLayout to inflate each item's view by its authType. Every row writes edits
 * straight back into its DataBean, so authList holds all form state; the submit row checks it with
 * dealSmList and serializes it whole. Photo, address, selection and error-dialog flows set
 * mCurSelectItem on click and finish later in onActivityResult or onSuccess, where the result is
 * applied to that item; a business licence or identity card upload also triggers an OCR request
 * whose answer fills other items by id.
 */
package cn.com.selledex.shoufubao.activity.MerchantAuth;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrLoadEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.YyzzOcrResultEntity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.AddressBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.AddressResult;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.BouncedPromptBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.ErrorBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.MerAuthBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.NextBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.RadioBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.popu.SelectAddressPopup;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MccNameEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.RateResultEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.RxTools.MerchanGiveDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.x.util.DisplayUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import rx.functions.Action1;

public class MerchantAuthListActivity extends AbstractBaseActivity {
    @BindView(R.id.rv_auth)
    RecyclerView rv_auth;
    @BindView(R.id.ll_parent)
    FrameLayout ll_parent;

    /**
     * Every change to authList is followed by setNewData or notifyDataSetChanged on this adapter,
     * which rebuilds the rows from the beans.
     */
    private PolicyAdapter adapter;

    /**
     * Set by dealOrcSfz just before the OCR request and read by dealOcrSfzToList when the answer
     * arrives.
     */
    private String side;//身份证方向 0 正面 1反面
    /**
     * Keyed by the address item's application name, which is also the request tag used by
     * queryAddress. A cached empty list counts as missing and is queried again.
     */
    private LinkedHashMap<String, List<AddressBean>> mapData = new LinkedHashMap<>();//用于保存查询回来的地址数据
    /**
     * Reused across address popups: showAddressDialog refills it with the current item's named
     * levels, and the popup's selection replaces it.
     */
    private List<SelectAddressPopup.IDataInfo> selectList = new ArrayList<>();

    private String startDate;//添加开始时间 剔除可以选择的结束时间
    /**
     * Formats picked dates and parses an item's start date in showEndTime, so both sides use the
     * same yyyy-MM-dd pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    public RxPermissions rxPermissions;
    /**
     * Used for camera capture, album picking, loading images into rows, previews and turning
     * bitmaps into upload bytes.
     */
    private PicUtils picUtils;
    /**
     * Click handlers set this before opening a picker, dialog or request, and upload, address,
     * selection and dialog results are written to it. A later click therefore replaces the target
     * of any result still pending.
     */
    private MerAuthBean.ResultBeanBean.DataBean mCurSelectItem;  //当前选中的item

    private int levelPosition;   //地址选中的项
    /**
     * The same list object given to the adapter: rows change its beans and submit serializes it.
     * Null until merchantCertShow succeeds.
     */
    private List<MerAuthBean.ResultBeanBean.DataBean> authList;
    /**
     * The bitmap last sent by upPhoto, kept so the OCR request sent after a successful upload uses
     * the same image.
     */
    private Bitmap littleBitmap;

    /**
     * Created once by showMerchanGiveDialog and cancelled by the claim response.
     */
    private MerchanGiveDialog giveDialog;
    /**
     * Merchant code from the launching intent, sent with both the show and the submit requests.
     */
    private String mchtCd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_merchant_auth);
        // Binding has to come before initView, which uses rv_auth.
        ButterKnife.bind(this);
        // Sets up the header, including tv_right, which the show response may turn into a
        // next-step button.
        initCustomActionBar(R.layout.include_header_right_textview, "商户认证");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // Runs after initView so the adapter exists when the show response arrives.
        initData();
    }

    private void initView() {
        mchtCd = getIntent().getStringExtra("mchtCd");
        rxPermissions = new RxPermissions(this);
        picUtils = new PicUtils(this);
        adapter = new PolicyAdapter();
        rv_auth.setLayoutManager(new LinearLayoutManager(this));
        rv_auth.setAdapter(adapter);
    }


    private void initData() {
        // Values added with addParams go out with the next sendRequestForCallback. Its tag comes
        // back to onSuccess and selects the branch there.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("merchantCertShow", R.string.progress_dialog_text_loading);
    }

    /**
     * 遍历list集合有没有空值，有空值弹提示，遇到第一个空项即停止
     *
     * @param data
     * @return
     */
    private boolean dealSmList(List<MerAuthBean.ResultBeanBean.DataBean> data) {
        // Returns true after the first missing-value toast. An empty item of any type but 7 shows
        // its placeholder and stops the scan. A type 7 item with pictures checks each picture: the
        // first one that is required, editable and has empty content shows its own placeholder and
        // returns true. If none matches, the scan moves on to the next item. An empty type 7 item
        // with no pictures ends the scan and returns false.
        boolean emptyFlag = false;
        for (int i = 0; i < data.size(); i++) {
            if (emptyFlag) break;
            // Only items whose isEmpty() is true are examined; the others are passed over.
            if (authList.get(i).isEmpty()) {
                String placeHolder = authList.get(i).getPlaceHolder();//提示语
                if (TextUtils.equals("7", authList.get(i).getAuthType())) {   //多图像的特殊处理
                    List<MerAuthBean.ResultBeanBean.DataBean> picList = authList.get(i).getPicList();

                    if (picList != null && picList.size() > 0) {
                        for (int j = 0; j < picList.size(); j++) {
                            if (picList.get(j).isRequired() && picList.get(j).canEdit() && TextUtils.isEmpty(picList.get(j).getContent())) {
                                Toast.makeText(this, picList.get(j).getPlaceHolder(), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        }
                        continue;
                    }
                } else {
                    Toast.makeText(this, placeHolder, Toast.LENGTH_SHORT).show();
                    emptyFlag = true;
                }
                break;
            }
        }
        return emptyFlag;
    }


    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // On code 0000 the returned list replaces authList and the adapter data, then an optional
        // prompt dialog and next-step button are set up. Other codes go to showToastComm.
        if ("merchantCertShow".equals(tag)) {
            Gson gson = new Gson();
            MerAuthBean entity = gson.fromJson(jsonData.toString(), MerAuthBean.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                MerAuthBean.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    authList = resultBean.getData();
                    adapter.setNewData(authList);
                    //提示弹窗
                    BouncedPromptBean bouncedPromptBean = resultBean.getBouncedPromptBean();
                    if (bouncedPromptBean != null) {
                        showTipKnowDialog(bouncedPromptBean.getTitle(), bouncedPromptBean.getContent());
                    }
                    //下一步 下次弹窗
                    NextBean nextBean = resultBean.getNextBean();
                    if (nextBean != null) {
                        // A non-empty next text turns the header's right text into a button that
                        // opens ScanCodeAuthActivity.
                        if (!TextUtils.isEmpty(nextBean.getText())) {
                            tv_right.setText(nextBean.getText());
                            tv_right.setTextSize(14);
                            tv_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //下一步跳转扫码
                                    startActivity(new Intent(MerchantAuthListActivity.this, ScanCodeAuthActivity.class));
                                }
                            });
                        }
                        // Status "1" offers the claim dialog; showMerchanGiveDialog shows it only
                        // the first time.
                        if (TextUtils.equals("1", nextBean.getStatus())) {
                            showMerchanGiveDialog();
                        }
                    }
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        } else if ("merchantUploadFile".equals(tag)) {
            LogUtils.loge("选择图片 json=" + jsonData.toString());
            Gson gson = new Gson();
            ChoosePhotoEntity entity = gson.fromJson(jsonData.toString(), ChoosePhotoEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                if (entity.getResultBean() != null) {
                    entity.getResultBean().getPicName();
                    // The returned URL becomes the content of the item whose picture was chosen;
                    // with no item selected it is not stored.
                    String picUrl = entity.getResultBean().getPicUrl();

                    if (mCurSelectItem != null) {
                        mCurSelectItem.setContent(picUrl);
                        adapter.notifyDataSetChanged();
                        // Uploading the business licence (bus_00) or identity card (bus_16) also
                        // sends littleBitmap to OCR; the card always goes with side "1".
                        switch (mCurSelectItem.getId()) {
                            case "bus_00"://营业执照
                                dealOrcYyzz(littleBitmap);
                                break;
                            case "bus_16": //身份证
                                dealOrcSfz(littleBitmap, "1");
                                break;
                        }
                    }
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        } else if ("ocrBusinessAuth".equals(tag)) {
            YyzzOcrLoadEntity entity = new Gson().fromJson(jsonData.toString(), YyzzOcrLoadEntity.class);
            // OCR answers with code 0000 and a result fill the matching items; any other code is
            // only reported.
            if ("0000".equals(entity.getCode())) {
                YyzzOcrResultEntity resultBean = entity.getResultBean();
                if (resultBean != null) {
                    dealOcrYyzzToList(resultBean);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        } else if ("queryIdCardInfoHandler".equals(tag)) {
            PictureUpLoadEntity entity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (resultBean != null) {
                    dealOcrSfzToList(resultBean);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        } else if ("merchantCertSubmit".equals(tag)) {
            PictureUpLoadEntity entity = new Gson().fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            // Both outcomes pass code and description to showToastComm and differ only in the last
            // flag.
            if ("0000".equals(entity.getCode())) {
                showToastComm(entity.getCode(), entity.getDesc(), true);
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        } else if (mCurSelectItem != null && mCurSelectItem.getApplicationName().equals(tag)) {
            if (TextUtils.equals("5", mCurSelectItem.getAuthType())) {     //地址 点击获取数据
                AddressResult en = new Gson().fromJson(jsonData.toString(), AddressResult.class);
                if (en != null && "0000".equals(en.getCode())) {
                    if (en.getResultBean() != null) {
                        // The list is cached under the application name, then dealAddressData runs
                        // again, finds it and opens the popup at levelPosition.
                        mapData.put(mCurSelectItem.getApplicationName(), en.getResultBean().getList());
                        dealAddressData();
                    } else {
                        showToastComm(en.getCode(), "暂无数据，请稍后重试", false);
                    }
                } else {
                    showToastComm(en.getCode(), "暂无数据，请稍后重试", false);
                }
            }
        } else if ("gasGetPackStatusHandler".equals(tag)) {
            RateResultEntity baseEntity = new Gson().fromJson(jsonData.toString(), RateResultEntity.class);
            // Code 0000 closes the dialog and opens MerchantRightGetActivity. Code 0093 closes it
            // and reports the gift as already claimed. Any other code shows the description and
            // leaves the dialog open.
            if ("0000".equals(baseEntity.getCode())) {
                giveDialog.cancel();
                startActivity(new Intent(this, MerchantRightGetActivity.class));

            } else if ("0093".equals(baseEntity.getCode())) {
                giveDialog.cancel();
                Toast.makeText(this, "您已经领取", Toast.LENGTH_SHORT).show();
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    private void showMerchanGiveDialog() {
        // Creates and shows the dialog only while giveDialog is null, so later calls do nothing.
        // The close icon cancels it, and the cancel listener dismisses it.
        if (giveDialog == null) {
            giveDialog = new MerchanGiveDialog(this, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            giveDialog.getIv_close().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giveDialog.cancel();
                }
            });
            //立即领取 请求接口
            giveDialog.getTv_imm_give().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The claim button sends the account number with gasGetPackStatusHandler; the
                    // outcome is handled in onSuccess.
                    getPackStatus();
                }
            });
            giveDialog.show();
        }
    }

    private void getPackStatus() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("gasGetPackStatusHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 处理Ocr上传成功的身份证，并且赋值到列表
     *
     * @param resultBean
     */
    private void dealOcrSfzToList(LegalCardResultEntity resultBean) {
        // Does nothing until the form has loaded.
        if (authList == null || authList.size() == 0) return;

        for (int i = 0; i < authList.size(); i++) {
            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);
            // side is the value dealOrcSfz stored. "0" fills name (bus_17) and ID number (bus_18).
            // Any other value fills the validity dates and long-term flag of bus_19, or nothing at
            // all when the result has no date block.
            if (side.equals("0")) {//身份证正面
                if (TextUtils.equals("bus_17", tempBean.getId())) {    //法人姓名
                    tempBean.setContent(resultBean.getName());
                } else if (TextUtils.equals("bus_18", tempBean.getId())) {    //法人身份证号
                    tempBean.setContent(resultBean.getCitizenIdNumber());
                }
            } else {
                if (resultBean.getDataBean() == null) break;
                if (TextUtils.equals("bus_19", tempBean.getId())) {    //法人身份证有效期
                    tempBean.setStartDate(resultBean.getDataBean().getCertifStartDate());
                    tempBean.setEndDate(resultBean.getDataBean().getCertifEndDate());
                    // A true long-term check is stored as "1" and false as "0", the same flag the
                    // date row toggles.
                    tempBean.setDateIsLongFlag(resultBean.getDataBean().iscertiLongCheck() ? "1" : "0");
                }

            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 处理Ocr上传成功的营业执照，并且赋值到列表
     *
     * @param resultBean
     */
    private void dealOcrYyzzToList(YyzzOcrResultEntity resultBean) {
        if (authList == null || authList.size() == 0) return;

        for (int i = 0; i < authList.size(); i++) {
            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);
            // Each id is matched on its own, so ids missing from the list are skipped; the adapter
            // is refreshed once after the loop.
            if (TextUtils.equals("bus_01", tempBean.getId())) {  //企业全称
                tempBean.setContent(resultBean.getCompany_name());
            } else if (TextUtils.equals("bus_04", tempBean.getId())) {  //统一社会信用代码
                tempBean.setContent(resultBean.getSerial_number());
            } else if (TextUtils.equals("bus_05", tempBean.getId())) {  //营业执照日期
                tempBean.setStartDate(resultBean.getBussiStartDate());
                tempBean.setEndDate(resultBean.getBussiEndDate());
                // Long-term is stored as "1" or "0", the same form the date row reads.
                tempBean.setDateIsLongFlag(resultBean.isBussiLongCheck() ? "1" : "0");
            } else if (TextUtils.equals("bus_07", tempBean.getId())) {  //营业地址
                tempBean.setContent(resultBean.getAddress());
            }
        }
        adapter.notifyDataSetChanged();
    }


    //营业执照Ocr识别
    private void dealOrcYyzz(Bitmap bm) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // The bitmap is turned into bytes by picUtils.getContent and Base64-encoded before
        // sending.
        addParams("pic", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("ocrBusinessAuth", R.string.progress_dialog_text_loading);
    }


    /**
     * 身份证正反面Ocr 识别
     *
     * @param bm
     * @param side
     */
    private void dealOrcSfz(Bitmap bm, String side) {
        // Stored before the request so the answer can be routed to the front or back fields.
        this.side = side;
        addParams("side", side);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }


    private void addChildLayout(LinearLayout llItem, MerAuthBean.ResultBeanBean.DataBean itemBean) {
        // Called on every bind by PolicyAdapter. It picks the view builder from authType and
        // appends the result to llItem. An authType outside "1" to "11" builds nothing and leaves
        // the row empty.
        if (itemBean == null) return;
        View view_type = null;
        switch (itemBean.getAuthType()) {
            case "1"://针对图片
                view_type = dealAdapter1(itemBean);
                break;
            case "2"://针对edittext
                view_type = dealAdapter2(itemBean);
                break;
            case "3"://针对单选
                view_type = dealAdapter3(itemBean);
                break;
            case "4"://针对日期选择
                view_type = dealAdapter4(itemBean);
                break;
            case "5"://针对省市区选择
                view_type = dealAdapter5(itemBean);
                break;
            case "6"://针对选择文本
                view_type = dealAdapter6(itemBean);
                break;
            case "7"://针对多图片上传
                view_type = dealAdapter7(itemBean);
                break;
            case "8"://针对开关按钮
                view_type = dealAdapter8(itemBean);
                break;
            case "9"://针对线 类型
                view_type = dealAdapter9();
                break;
            case "10"://针对协议类型
                view_type = dealAdapter10(itemBean);
                break;
            case "11"://提交
                view_type = dealAdapter11(itemBean);
                break;
        }

        // Shared decoration: the title text comes from authName. An error bean marks the title
        // selected, shows the error icon and makes it open a dialog. The icon is only looked at
        // when an error bean exists, so a layout used with errors must contain iv_error.
        if (view_type != null) {
            ErrorBean errorBean = itemBean.getErrorBean();
            TextView authName = view_type.findViewById(R.id.tv_authName);
            if (authName != null)
                authName.setText(itemBean.getAuthName());
            ImageView ivError = view_type.findViewById(R.id.iv_error);
            if (errorBean != null) {
                if (authName != null)
                    authName.setSelected(true);
                ivError.setVisibility(View.VISIBLE);
                ivError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurSelectItem = itemBean;
                        // With no second description the error is a plain tip; otherwise
                        // showDoubleDialog offers to use the suggested value.
                        if (TextUtils.isEmpty(errorBean.getErrorDesc2())) {
                            showTipKnowDialog(errorBean.getTitle(), errorBean.getErrorDesc());
                        } else {
                            showDoubleDialog(errorBean);
                        }
                    }
                });
            }
            llItem.addView(view_type);
        }
    }

    private void showDoubleDialog(ErrorBean bean) {
        // Confirm applies the suggested code and value only when mCurSelectItem is the type 6
        // bus_08 selection item. For any other item it just closes.
        dialogshowToast.setMessage(bean.getErrorDesc()).setTips(bean.getErrorDesc2()).setTitle(bean.getTitle())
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
                        //确认使用 将推荐值填入商户类型选择项
                        if (TextUtils.equals("6", mCurSelectItem.getAuthType())
                                && TextUtils.equals("bus_08", mCurSelectItem.getId())) {
                            mCurSelectItem.setContent(bean.getSmParamValue());
                            mCurSelectItem.setContentCode(bean.getSmParamCode());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }).create(4).show();
    }

    //单图片处理
    private View dealAdapter1(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        // Shows the picture URL or the background image. When editable, a tap opens the photo
        // chooser for this item.
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_singlepic_type1, null);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(itemBean.getHint());
        tvHint.setVisibility(TextUtils.isEmpty(itemBean.getHint()) ? View.GONE : View.VISIBLE);
        ImageView ivContent = view.findViewById(R.id.iv_echoPic);
        picUtils.authLoadImgToView(itemBean.getContent(), ivContent, itemBean.getBackgroundImg());
        if (itemBean.canEdit()) {
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurSelectItem = itemBean;
                    clickTakePhoto();
                }
            });
        }
        return view;
    }

    //edittext处理
    private View dealAdapter2(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_edittext_type2, null);
        EditText content = view.findViewById(R.id.et_content);
        content.setHint(itemBean.getPlaceHolder());
        content.setText(itemBean.getContent());
        // Read-only items lose their key listener so the field takes no typing; the watcher below
        // is still attached.
        if (!itemBean.canEdit()) {
            content.setKeyListener(null);
        }
        // Added after setText so loading the content does not write it back. Every later change is
        // copied into the bean, which is what submit serializes.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                itemBean.setContent(s.toString());
            }
        });
        return view;
    }

    //单选处理
    private View dealAdapter3(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_radiogroup_type3, null);
        RadioGroup rg = view.findViewById(R.id.rg);
        List<RadioBean> radioList = itemBean.getRadioList();
        if (radioList != null && radioList.size() > 0) {
            for (int i = 0; i < radioList.size(); i++) {
                RadioBean radioBean = radioList.get(i);

                RadioButton radioButton = (RadioButton) View.inflate(this, R.layout.item_auth_radiobutton_type3, null);
                radioButton.setText(radioBean.getName());
                // Each button's id is its index in radioList.
                radioButton.setId(i);
                radioButton.setChecked(radioBean.isChecked());
                // Attached after setChecked so the initial state fires nothing. When the group
                // switches choice, both the old and the new button fire, so each RadioBean's flag
                // follows its button.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        //1是勾选 0未勾选
                        radioBean.setChecked(isChecked ? "1" : "0");
                        // Changing the merchant type clears the bus_08 selection, whose choices
                        // depend on the checked bus_03 name (see dealAdapter6). All rows are then
                        // rebuilt.
                        for (int i = 0; i < authList.size(); i++) {
                            if (TextUtils.equals("bus_08", authList.get(i).getId())) {
                                authList.get(i).setContent("");
                                authList.get(i).setContentCode("");
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                radioButton.setEnabled(itemBean.canEdit());
                rg.addView(radioButton);
            }
        }
        return view;
    }

    //日期选择处理
    private View dealAdapter4(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_date_type4, null);
        TextView startDate = view.findViewById(R.id.tv_startDate);
        TextView endDate = view.findViewById(R.id.tv_endDate);
        CheckBox dateIsLongFlag = view.findViewById(R.id.cb_dateIsLongFlag);
        startDate.setHint(itemBean.getStartDatePlaceHolder());
        startDate.setText(itemBean.getStartDate());
        endDate.setHint(itemBean.getEndDatePlaceHolder());
        endDate.setText(itemBean.getEndDate());
        dateIsLongFlag.setChecked(itemBean.dateIsLongFlag());
        dateIsLongFlag.setEnabled(itemBean.canEdit());
        if (itemBean.canEdit()) {
            dateIsLongFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag first and then reads it. Example: flag "0" becomes "1", so
                    // the end date becomes 长期; flipping back to "0" empties the end date.
                    itemBean.setDateIsLongFlag(itemBean.dateIsLongFlag() ? "0" : "1");
                    itemBean.setEndDate(itemBean.dateIsLongFlag() ? "长期" : "");
                    adapter.notifyDataSetChanged();
                }
            });
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStartTime(itemBean);
                }
            });
            endDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEndTime(itemBean);
                }
            });
        }
        return view;
    }

    /**
     * 开始日期
     */
    private void showStartTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        hideInputMethod();
        // The range starts on today's month and day 100 years back and ends today, so a start date
        // cannot lie in the future.
        Calendar start_idcard = Calendar.getInstance();
        //身份证的日期后往前移100年
        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100, start_idcard.get(Calendar.MONTH), start_idcard.get(Calendar.DAY_OF_MONTH));
        selectionDate(start_idcard, Calendar.getInstance(), true, itemBean);
    }

    /**
     * 结束日期
     */
    private void showEndTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        hideInputMethod();
        try {
            Calendar start1_yyzz = Calendar.getInstance(); //时间控件的基础时间 日期选择的左边界
            Calendar end_yyzz = Calendar.getInstance();//时间控件的基础时间 日期选择的右边界
            // With no start date on this item yet, the lower bound is today. A start date that does
            // not match yyyy-MM-dd throws ParseException, and no picker is shown.
            if (!TextUtils.isEmpty(itemBean.getStartDate())) {
                Date date = sdf.parse(itemBean.getStartDate());
                start1_yyzz.setTime(date);
            }
            //结束日期往后移100年
            end_yyzz.set(end_yyzz.get(Calendar.YEAR) + 100, end_yyzz.get(Calendar.MONTH), end_yyzz.get(Calendar.DAY_OF_MONTH));
            // isStart false makes the picked date this item's end date.
            selectionDate(start1_yyzz, end_yyzz, false, itemBean);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a year-month-day picker limited to start..end. The choice is written to itemBean as
     * its start or end date.
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart, MerAuthBean.ResultBeanBean.DataBean itemBean) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    // Kept in a field that all date items share. showEndTime uses the item's own
                    // start date as the lower bound. Start dates set by OCR do not update it.
                    startDate = sdf.format(date);
                    itemBean.setStartDate(startDate);
                } else {
                    itemBean.setEndDate(sdf.format(date));
                    // Picking a real end date turns long-term off, so the 长期 text is replaced.
                    itemBean.setDateIsLongFlag("0");
                }
                adapter.notifyDataSetChanged();
            }
        }).setRangDate(start, end).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        pvTime.show();
    }


    //地址处理
    private View dealAdapter5(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        // Up to three levels. A level whose bean is null is hidden with INVISIBLE, which keeps its
        // space in the row.
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_address_type5, null);
        TextView provinceName = view.findViewById(R.id.tv_provinceName);
        TextView cityName = view.findViewById(R.id.tv_cityName);
        TextView areaName = view.findViewById(R.id.tv_areaName);
        AddressBean proviceBean = itemBean.getProviceBean();
        AddressBean cityBean = itemBean.getCityBean();
        AddressBean areaBean = itemBean.getAreaBean();
        if (proviceBean != null) {
            provinceName.setText(proviceBean.getName());
            provinceName.setHint(proviceBean.getPlaceHolder());
            TextView tv_proAuthName = view.findViewById(R.id.tv_proAuthName);
            tv_proAuthName.setText(proviceBean.getAuthName());
            view.findViewById(R.id.ll_province).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_province).setVisibility(View.INVISIBLE);
        }
        if (cityBean != null) {
            cityName.setText(cityBean.getName());
            cityName.setHint(cityBean.getPlaceHolder());
            TextView tv_cityAuthName = view.findViewById(R.id.tv_cityAuthName);
            tv_cityAuthName.setText(cityBean.getAuthName());
            view.findViewById(R.id.ll_city).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_city).setVisibility(View.INVISIBLE);
        }

        if (areaBean != null) {
            areaName.setText(areaBean.getName());
            areaName.setHint(areaBean.getPlaceHolder());
            TextView tv_areaAuthName = view.findViewById(R.id.tv_areaAuthName);
            tv_areaAuthName.setText(areaBean.getAuthName());
            view.findViewById(R.id.ll_area).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ll_area).setVisibility(View.INVISIBLE);
        }

        // Each level's click records the item and the level (0 province, 1 city, 2 area) the popup
        // should open on.
        if (itemBean.canEdit()) {
            provinceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurSelectItem = itemBean;
                    levelPosition = 0;
                    dealAddressData();
                }
            });
            cityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurSelectItem = itemBean;
                    levelPosition = 1;
                    dealAddressData();
                }
            });
            areaName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurSelectItem = itemBean;
                    levelPosition = 2;
                    dealAddressData();
                }
            });
        }
        return view;
    }

    //弹出地址选择框
    private void dealAddressData() {
        // Missing or empty triggers queryAddress. The address branch in onSuccess caches the
        // answer and calls this method again, which then shows the popup.
        List<AddressBean> mAddress = mapData.get(mCurSelectItem.getApplicationName());
        if (mAddress == null || mAddress.size() == 0) {
            queryAddress();
        } else {
            showAddressDialog(mAddress);
        }
    }

    private void showAddressDialog(List<AddressBean> mAddress) {
        // selectList gets each level that already has a name, in province, city, area order, while
        // hint gets one entry for every level bean present, named or not. Example: named province
        // and city plus an empty area bean give two selected entries and three hints.
        selectList.clear();
        List<String> hint = new ArrayList<>();
        if (mCurSelectItem.getProviceBean() != null) {
            if (!TextUtils.isEmpty(mCurSelectItem.getProviceBean().getName()))
                selectList.add(mCurSelectItem.getProviceBean());
            hint.add("选择省份/地区");
        }

        if (mCurSelectItem.getCityBean() != null) {
            if (!TextUtils.isEmpty(mCurSelectItem.getCityBean().getName()))
                selectList.add(mCurSelectItem.getCityBean());
            hint.add("选择城市");

        }


        if (mCurSelectItem.getAreaBean() != null) {
            if (!TextUtils.isEmpty(mCurSelectItem.getAreaBean().getName()))
                selectList.add(mCurSelectItem.getAreaBean());
            hint.add("选择区/县");
        }


        DisplayUtil.hideKeyboard(ll_parent);


        SelectAddressPopup popup = new SelectAddressPopup(this);
        popup.setData(mAddress)
                .setSelectedList(selectList, levelPosition)
                .setHints(hint)
                .setOnSelectListener(new SelectAddressPopup.OnSelectListener() {
                    @Override
                    public void onSelect(List<SelectAddressPopup.IDataInfo> selectInfo) {
                        // The selection replaces selectList. Entries 0, 1 and 2 are written to the
                        // province, city and area beans. A shorter selection first clears the
                        // deeper beans, so picking only a province empties city and area.
                        selectList.clear();
                        selectList.addAll(selectInfo);
                        if (selectInfo.size() > 0) {

                            for (int i = 0; i < selectInfo.size(); i++) {
                                // Entries are cast to AddressBean, the type of the list the popup
                                // was given in setData.
                                AddressBean tempBean = (AddressBean) selectInfo.get(i);
                                if (selectInfo.size() == 1) {        //选择了1级
                                    if (mCurSelectItem.getCityBean() != null)
                                        mCurSelectItem.getCityBean().clearBean();
                                    if (mCurSelectItem.getAreaBean() != null)
                                        mCurSelectItem.getAreaBean().clearBean();
                                } else if (selectInfo.size() == 2) { //选择了2级
                                    if (mCurSelectItem.getAreaBean() != null)
                                        mCurSelectItem.getAreaBean().clearBean();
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
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
                .show();
    }


    private void queryAddress() {
        // The application name is the tag, which is how onSuccess recognises the answer.
        sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
    }

    //选择项处理
    private View dealAdapter6(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_select_type6, null);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(itemBean.getContent());
        if (itemBean.canEdit()) {
            //选择文本
            view.findViewById(R.id.ll_authType6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurSelectItem = itemBean;
                    Intent intent = new Intent(MerchantAuthListActivity.this, SelectCommActivity.class);
                    // For the merchant category (bus_08), the checked name of the bus_03 radio
                    // item is passed as merchantsTypeName. With none checked a toast asks for it,
                    // but the picker still opens with an empty name.
                    if (TextUtils.equals("bus_08", itemBean.getId())) {
                        //商户类型
                        String merchantsType = "";
                        for (int i = 0; i < authList.size(); i++) {
                            if (TextUtils.equals("bus_03", authList.get(i).getId())) {
                                List<RadioBean> radioList = authList.get(i).getRadioList();
                                for (int j = 0; j < radioList.size(); j++) {
                                    if (radioList.get(j).isChecked()) {
                                        merchantsType = radioList.get(j).getName();
                                        break;
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(merchantsType)) {
                            showToast("请选择商户类型", false);
                        }
                        intent.putExtra("merchantsTypeName", merchantsType);
                    }
                    intent.putExtra("application", itemBean.getApplicationName());
                    // Request code 2000 is matched in onActivityResult, which writes the chosen
                    // code and name into mCurSelectItem.
                    startActivityForResult(intent, 2000);
                }
            });
        }
        return view;
    }

    //多图片类型处理
    private View dealAdapter7(MerAuthBean.ResultBeanBean.DataBean itemBean) {

        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_multiplepic_type7, null);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        tvHint.setText(itemBean.getHint());
        tvHint.setVisibility(TextUtils.isEmpty(itemBean.getHint()) ? View.GONE : View.VISIBLE);
        RecyclerView rv_mutilPic = view.findViewById(R.id.rv_mutilPic);
        // Each type 7 row gets its own two-column grid adapter over the item's picList; those
        // child beans are what dealSmList checks.
        MutilPicAdapter addAdapter = new MutilPicAdapter();
        rv_mutilPic.setLayoutManager(new GridLayoutManager(this, 2));
        rv_mutilPic.setAdapter(addAdapter);
        addAdapter.setNewData(itemBean.getPicList());
        return view;
    }

    //开关按钮的类型处理
    private View dealAdapter8(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_checkopen_type8, null);
        ImageView iv_openclosed = view.findViewById(R.id.iv_openclosed);
        // Content "1" means on; any other value shows the off image.
        iv_openclosed.setImageResource(TextUtils.equals("1", itemBean.getContent()) ? R.drawable.miaojie_open : R.drawable.miaojie_closed);
        if (itemBean.canEdit()) {
            iv_openclosed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //小额双免弹窗
                    if (TextUtils.equals("bus_20", itemBean.getId()) && TextUtils.equals("0", itemBean.getContent())) {
                        showSmallAmountTip();
                    }
                    // "1" becomes "0"; any other value, including empty, becomes "1".
                    itemBean.setContent(TextUtils.equals("1", itemBean.getContent()) ? "0" : "1");
                    adapter.notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    private void showSmallAmountTip() {
        dialogshowToast.setMessage("绑定终端后5个工作日内需完成银联双免开通现场注册，逾期后无法开通，详情请咨询服务商。")
                .setTitle("提示")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create(2).show();
    }


    //线类型的处理
    private View dealAdapter9() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_viewline_type9, null);
        return view;
    }

    //协议类型处理
    private View dealAdapter10(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_agreement_type10, null);
        CheckBox cb_protocol = view.findViewById(R.id.cb_protocol);
        cb_protocol.setEnabled(itemBean.canEdit());
        // State comes from isOpen, which a click toggles between "1" and "0"; the box is disabled
        // for read-only items.
        cb_protocol.setChecked(itemBean.isOpen());
        TextView tv_xieyi = view.findViewById(R.id.tv_xieyi);
        // Content is plain text; hint is wrapped in a blue font tag, and the whole string is
        // rendered through Html.fromHtml.
        String text = itemBean.getContent() +
                "<font color = '#3096FF' style='color:#3096FF;'>" + itemBean.getHint() + "</font>";
        tv_xieyi.setText(Html.fromHtml(text));
        if (itemBean.canEdit()) {
            cb_protocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemBean.setIsOpen(itemBean.isOpen() ? "0" : "1");
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // The text stays clickable on read-only items; only bus_21 opens XieyiAc.
        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals("bus_21", itemBean.getId())) {
                    //跳协议页面
                    startActivity(XieyiAc.class);
                }
            }
        });
        return view;
    }

    private View dealAdapter11(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_auth_submit_type11, null);
        Button btn_submit = view.findViewById(R.id.btn_submit);
        btn_submit.setText(itemBean.getAuthName());
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unloaded list only shows a toast. dealSmList stops on the first missing
                // value. Otherwise the whole authList, with every edit made in the rows, is
                // serialized and sent with mchtCd.
                if (authList == null || authList.size() == 0) {
                    Toast.makeText(MerchantAuthListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dealSmList(authList)) {
                    return;
                } else {
                    String serialize = JsonUtils.serialize(authList);
                    LogUtil.e("authlist", "serialize===" + serialize);

                    addParams("param", serialize);
                    addParams("mchtCd", mchtCd);
                    sendRequestForCallback("merchantCertSubmit", R.string.progress_dialog_text_loading);
                }

            }
        });
        return view;
    }


    private void clickTakePhoto() {
        // Preview is offered only when the selected item already has a picture URL.
        if (mCurSelectItem != null && !TextUtils.isEmpty(mCurSelectItem.getContent())) {
            choosePic(true);
        } else {
            choosePic(false);
        }
    }


    private void choosePic(final boolean isshow) {
        String[] stringItems;
        if (isshow) {
            stringItems = new String[]{"预览", "拍照", "从相册中取"};
        } else {
            stringItems = new String[]{"拍照", "从相册中取"};
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343"))
                .lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the preview entry the sheet has two items, so positions shift by one to
                // keep 0 preview, 1 camera, 2 album. Example: no preview, a tap on 拍照 at position
                // 0 becomes 1 and opens the camera.
                position = !isshow ? position + 1 : position;
                switch (position) {
                    case 0:
                        showPicView();
                        break;
                    case 1:
                        // Camera and album each request their permissions first; a denial shows a
                        // toast and nothing is launched.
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
                    case 2:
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
                }
                // The sheet closes at once; the permission answer arrives later through the
                // subscription.
                dialog.dismiss();
            }
        });
    }

    private void showPicView() {
        if (mCurSelectItem == null) return;
        // Shows mCurSelectItem's picture URL and background image in a popup anchored to
        // ll_parent.
        picUtils.showPopupWindow2(ll_parent, mCurSelectItem.getContent(), mCurSelectItem.getBackgroundImg());
        picUtils.lightoff();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection result is checked before the generic RESULT_OK test and returns early. It
        // reads the MCCBean extra and writes its code and name to mCurSelectItem.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            //选择文本返回
            MccNameEntity.ResultBeanBean.DataListBean mccBean = (MccNameEntity.ResultBeanBean.DataListBean) data.getSerializableExtra("MCCBean");
            mCurSelectItem.setContentCode(mccBean.getMccCode());
            mCurSelectItem.setContent(mccBean.getFlyersName());
            adapter.notifyDataSetChanged();
            return;
        }
        // Codes 1 and 2 come from the camera and album flows, and both end in upPhoto.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1: //拍照成功
                // No path comes back with this result; the photo is read from sb_choose.jpg in the
                // app's external Pictures directory.
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;
            case 2: //相册选择成功
                if (data != null) {
                    // The album returns a content URI, which is turned into a file path before
                    // upload.
                    upPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;
        }
    }


    /**
     * 上传图片
     */
    public void upPhoto(String filePath) {
        // The bitmap from ImageFactory.ratio2 is kept in littleBitmap. It is encoded as picStr
        // here and reused for OCR once the upload succeeds.
        littleBitmap = ImageFactory.ratio2(filePath);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        sendRequestForCallback("merchantUploadFile", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Starts with no data until the show response calls setNewData.
     */
    private class PolicyAdapter extends BaseQuickAdapter<MerAuthBean.ResultBeanBean.DataBean, BaseViewHolder> {


        public PolicyAdapter() {
            super(R.layout.item_merauthlist_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
            // Each bind inflates new child views and appends them to ll_base through
            // addChildLayout. The holder is marked not recyclable so it is not handed to another
            // item.
            helper.setIsRecyclable(false);
            LinearLayout ll_base = helper.getView(R.id.ll_base);
            addChildLayout(ll_base, item);
        }

    }

    /**
     * Grid adapter for the pictures of one type 7 item. Each cell acts like a single-picture row:
     * an editable cell opens the photo chooser for that picture, and an error bean shows the error
     * icon.
     */
    private class MutilPicAdapter extends BaseQuickAdapter<MerAuthBean.ResultBeanBean.DataBean, BaseViewHolder> {

        public MutilPicAdapter() {
            super(R.layout.item_auth_mutilpic_type7_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerAuthBean.ResultBeanBean.DataBean item) {
            // Cells are not recycled, so each bind sets its listeners on views that belong to one
            // picture only.
            helper.setIsRecyclable(false);
            TextView authName = helper.getView(R.id.tv_authName);
            authName.setText(item.getAuthName());
            ImageView ivContent = helper.getView(R.id.iv_echoPic);
            picUtils.authLoadImgToView(item.getContent(), ivContent, item.getBackgroundImg());
            if (item.canEdit()) {
                ivContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurSelectItem = item;
                        clickTakePhoto();
                    }
                });
            }
            ErrorBean errorBean = item.getErrorBean();
            ImageView ivError = helper.getView(R.id.iv_error);
            if (errorBean != null) {
                authName.setSelected(true);
                ivError.setVisibility(View.VISIBLE);
                ivError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like the row version in addChildLayout, this click sets
                        // mCurSelectItem before the dialog opens.
                        mCurSelectItem = item;
                        if (TextUtils.isEmpty(errorBean.getErrorDesc2())) {
                            showTipKnowDialog(errorBean.getTitle(), errorBean.getErrorDesc());
                        } else {
                            showDoubleDialog(errorBean);
                        }
                    }
                });
            }
        }
    }

}
