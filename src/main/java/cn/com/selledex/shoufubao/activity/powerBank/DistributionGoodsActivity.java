/*
 * Collects the data needed to place power-bank devices with a merchant. It either attaches a
 * device serial number to an existing settled merchant or registers a new merchant with address,
 * industry category, opening hours, door photo, billing and profit settings. On start it requests
 * the account's merchant list. Picks made in child screens come back through onActivityResult, and
 * a door photo is uploaded before submission. The chosen merchant code batteryMchtCd decides which
 * of two requests submit sends. Each request's reply is handled in onSuccess by matching the same
 * mark string passed to sendRequestForCallback.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.MultiListEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerBankBrandModelEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.PowerTermListEntity;
import cn.com.selledex.shoufubao.activity.powerBank.entity.SettleMerchEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.LocationManager;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.mcssdk.utils.LogUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Request parameters, sending, toasts, location lookup and the latitude and longidute values come
 * from AbstractBaseActivity, since none of them is declared in this class.
 */
public class DistributionGoodsActivity extends AbstractBaseActivity {

    @BindView(R.id.tv_selectMerch)
    TextView tv_selectMerch;

    @BindView(R.id.ll_selectMch)
    LinearLayout ll_selectMch;

    @BindView(R.id.tv_deviceSn)
    TextView tv_deviceSn;

    @BindView(R.id.et_merchantName)
    EditText et_merchantName;

    @BindView(R.id.tv_merchantAddress)
    TextView tv_merchantAddress;

    @BindView(R.id.et_merchantAddressDetail)
    EditText et_merchantAddressDetail;

    @BindView(R.id.tv_industryCategory)
    TextView tv_industryCategory;

    @BindView(R.id.cb_longTerm)
    CheckBox cb_longTerm;

    @BindView(R.id.tv_openingHoursStart)
    TextView tv_openingHoursStart;

    @BindView(R.id.tv_openingHoursEnd)
    TextView tv_openingHoursEnd;

    @BindView(R.id.iv_doorPhoto)
    ImageView iv_doorPhoto;

    @BindView(R.id.rb_thirtyMinute)
    RadioButton rb_thirtyMinute;

    @BindView(R.id.rb_sixtyMinute)
    RadioButton rb_sixtyMinute;

    @BindView(R.id.et_billingSetting)
    EditText et_billingSetting;

    @BindView(R.id.et_billingCaps)
    EditText et_billingCaps;

    @BindView(R.id.et_contactName)
    EditText et_contactName;

    @BindView(R.id.et_contactPhone)
    EditText et_contactPhone;

    @BindView(R.id.tv_profitType)
    TextView tv_profitType;

    @BindView(R.id.tv_profitTitle)
    TextView tv_profitTitle;

    @BindView(R.id.et_profitScale)
    EditText et_profitScale;

    @BindView(R.id.tv_profitTips)
    TextView tv_profitTips;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    @BindView(R.id.ll_addOrUpdate)
    LinearLayout ll_addOrUpdate;


    /**
     * Used only in showEndTime, to parse startDate_yyzz into a calendar.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats a picked time as hours and minutes, for example 9:05 in the morning becomes "09:05".
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");

    private PicUtils picUtils;
    /**
     * Filled with exactly two entries in initView, with codes "1" and "2", and shown by the
     * profit-type picker.
     */
    private List<PowerBankBrandModelEntity.ResultBean.ListBean> profitTypeList;
    /**
     * Starts as the first entry of profitTypeList and is read when the "profitType" tag is
     * validated, so a profit type is sent even if the user never opens the picker.
     */
    private PowerBankBrandModelEntity.ResultBean.ListBean selectProfitType;

    /**
     * Stays null until the querySettleMerchant reply arrives, so the merchant selector checks it
     * before opening.
     */
    private List<SettleMerchEntity.ResultBean.ListBean> merchList;
    //已选商户号
    private String batteryMchtCd;
    /**
     * Holds the last picked opening-start time in HH:mm form; the matching TextView shows the same
     * value.
     */
    private String startDate_idcard;
    /**
     * Holds the last picked opening-end time in HH:mm form.
     */
    private String endDate_idcard;
    private String startDate_yyzz;
    private String endDate_yyzz;
    /**
     * Set from the upload reply; once non-empty, the photo action sheet adds a preview item.
     */
    private String doorPhotoPicUrl;
    /**
     * Set from the upload reply and sent as "doorPhoto"; submitting a new merchant is refused
     * while it is empty.
     */
    private String doorPhotoPicId;

    //省市区代码
    private String provinceCode;
    /**
     * The region fields are filled from the address picker's result, with an empty string for each
     * level the user did not reach.
     */
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    /**
     * Industry category picked in DealMultiListActivity; its code and name are sent instead of the
     * displayed text.
     */
    private MultiListEntity.ResultBean.ListBean mccBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initView, because initView writes to the bound profit labels;
        // initData then starts the merchant-list request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributiongoods);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"铺货");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initData();
    }

    /**
     * Stores the picked merchant code and hides the new-merchant form when that code is non-empty.
     * Submit then takes the short existing-merchant path.
     */
    private void refreshView(SettleMerchEntity.ResultBean.ListBean selectBean) {
        batteryMchtCd = selectBean.getMchtCd();
         // Falls back to the "choose an existing merchant" prompt when the merchant has no name.
         String hintText = !TextUtils.isEmpty(selectBean.getName())?selectBean.getName():"选择已有商户";
        tv_selectMerch.setText(hintText);

        if(!TextUtils.isEmpty(batteryMchtCd)){
            ll_addOrUpdate.setVisibility(View.GONE);
        }else{
            ll_addOrUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns at once for an empty URL, leaving the current image untouched. Memory and disk
     * caching are both turned off, so each call fetches the image again.
     */
    public void loadImgToView(final String imgUrl, final ImageView curShowView, int default_icon) {
        if(TextUtils.isEmpty(imgUrl)){
            return ;
        }
        RequestOptions options = new RequestOptions()
                .error(default_icon).skipMemoryCache(true)
                .placeholder(default_icon).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.e("onResourceReady==" + imgUrl);
                        // Clears the placeholder resource; returning false then lets Glide set the
                        // loaded drawable into the view.
                        curShowView.setImageResource(0);
                        return false;
                    }
                })
                .into(curShowView);
    }

    @Override
    public void onSuccess(JSONObject resultBean, String mark) {
        super.onSuccess(resultBean, mark);
        if (TextUtils.equals(mark, "querySettleMerchant")) {
            //查询商户列表
            SettleMerchEntity settleMerchEntity = new Gson().fromJson(resultBean.toString(), SettleMerchEntity.class);
            // "0000" is the success code checked in every branch of this method.
            if ("0000".equals(settleMerchEntity.getCode())) {
                merchList = new ArrayList<>();
                // The reply's list is copied into a fresh list, and the selector row is shown only
                // when at least one merchant came back.
                merchList.addAll(settleMerchEntity.getResultBean().getList());
                if (merchList == null || merchList.size() == 0) {
                    ll_selectMch.setVisibility(View.GONE);
                } else {
                    ll_selectMch.setVisibility(View.VISIBLE);
                }
            } else {
                showToastComm(settleMerchEntity.getCode(), settleMerchEntity.getDesc(), false);
            }
        }else if(TextUtils.equals(mark,"fileImgUpload")){
            ChoosePhotoEntity choosePhotoEntity = new Gson().fromJson(resultBean.toString(), ChoosePhotoEntity.class);
            if(TextUtils.equals("0000",choosePhotoEntity.getCode())){
                if(choosePhotoEntity.getResultBean()!=null){
                    // The id is kept for submission, while the URL is used for display and
                    // preview.
                    doorPhotoPicId = choosePhotoEntity.getResultBean().getPicId();
                    doorPhotoPicUrl = choosePhotoEntity.getResultBean().getPicUrl();
                    loadImgToView(doorPhotoPicUrl,iv_doorPhoto,R.drawable.icon_img_upload_default);
                }
            }else{
                Toast.makeText(this,choosePhotoEntity.getDesc(),Toast.LENGTH_SHORT).show();
            }
        }else  if(TextUtils.equals(mark,"secondInsertMerchant")||TextUtils.equals(mark,"insertMerchant")){
            BaseResponseEntity baseResponseEntity = new Gson().fromJson(resultBean.toString(), BaseResponseEntity.class);
            if(TextUtils.equals("0000",baseResponseEntity.getCode())){
                showToastComm(baseResponseEntity.getCode(), baseResponseEntity.getDesc(), true);
            }else{
                showToastComm(baseResponseEntity.getCode(), baseResponseEntity.getDesc(), false);
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, final String mark) {

    }


    /**
     * The first profit type is the default, and its name plus "比例" becomes the ratio field's
     * title.
     */
    private void initView() {
        profitTypeList=new ArrayList<>();
        profitTypeList.add(new PowerBankBrandModelEntity.ResultBean.ListBean("1","相对分润","注：例如你当前实际拥有1%，您可设置不超过1%的分润比例给商户"));
        profitTypeList.add(new PowerBankBrandModelEntity.ResultBean.ListBean("2","绝对分润","注：相对你当前的分润比例，可设置1%-10%的值"));
        selectProfitType = profitTypeList.get(0);
        tv_profitTitle.setText(profitTypeList.get(0).getName() + "比例");
        tv_profitType.setText(profitTypeList.get(0).getName());
        tv_profitTips.setText(profitTypeList.get(0).getTip());

        picUtils = new PicUtils(this);
    }

    private void initData() {
        // The account number must be added before the request is sent so that it travels with it.
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("querySettleMerchant", R.string.text_loading_more);
    }

    /**
     * Walks the fields in order, adding each non-empty one under the parameter name held in its
     * tag. At the first empty field it shows that field's content description and returns true.
     * For example, with name filled and address detail empty, the name is added, the address
     * prompt is shown, and true is returned. Parameters added before the stop are not removed.
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {
        boolean isEmpty = true;
        for (int index = 0; index < editTexts.length; index++) {
            if (TextUtils.isEmpty(editTexts[index].getText())) {
                showToast(editTexts[index].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            } else {
                addParams(editTexts[index].getTag().toString(), editTexts[index].getText().toString());
                isEmpty = false;
            }

        }
        return isEmpty;
    }


    /**
     * Works like dealEditTextEmpty, but some tags send stored codes rather than the displayed
     * text.
     */
    private boolean dealTextViewEmpty(TextView... textViews) {
        boolean isEmpty = true;
        for (int index = 0; index < textViews.length; index++) {
            if (TextUtils.isEmpty(textViews[index].getText())) {
                showToast(textViews[index].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            } else {

                String tag = textViews[index].getTag().toString();
                switch (tag) {
                    // The shown address is only a label, so the six region codes and names saved
                    // from the address picker are sent in its place.
                    case "merchantAddress":
                        addParams("provinceCode", "" + provinceCode);
                        addParams("provinceName", "" + provinceName);
                        addParams("cityCode", "" + cityCode);
                        addParams("cityName", "" + cityName);
                        addParams("areaCode", "" + areaCode);
                        addParams("areaName", "" + areaName);
                        break;
                    case "industryCategory":
                        // When no category bean is held, nothing is added, yet the field still
                        // counts as filled because its text is non-empty.
                        if (mccBean != null) {
                            addParams("industryCategoryCode", mccBean.getCode());
                            addParams("industryCategoryName", mccBean.getName());
                        }
                        break;
                    case "profitType":
                        // Sends "1" or "2", the code of the selected profit type.
                        if(selectProfitType!=null&&!TextUtils.isEmpty(selectProfitType.getCode())){
                            addParams("profitType", selectProfitType.getCode());
                        }
                        break;
                    default:
                        // Any other field is sent under the name held in its tag, with its
                        // displayed text as the value.
                        addParams(textViews[index].getTag().toString(), textViews[index].getText().toString());
                        break;
                }
                isEmpty = false;
            }

        }
        return isEmpty;
    }

    @OnClick({R.id.tv_selectMerch, R.id.tv_industryCategory, R.id.tv_merchantAddress, R.id.tv_openingHoursStart,
            R.id.tv_openingHoursEnd, R.id.tv_deviceSn, R.id.iv_doorPhoto, R.id.btn_submit,R.id.tv_setProfitType})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_selectMerch:
                // The picker opens only when the list has loaded and is non-empty; otherwise a "no
                // merchants" toast is shown.
                if (merchList != null && merchList.size() != 0) {
                    showMerchOptionsView(merchList);
                } else {
                    showToast("暂无商户", false);
                }
                break;
            case R.id.tv_industryCategory:  //经营类目
                // Request codes 1000, 1001 and 1003 select the branch in onActivityResult that
                // reads each child screen's result.
                Intent intent = new Intent(this, DealMultiListActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_deviceSn:
                Intent intent2 = new Intent(this, AssignableTermSnListActivity.class);
                startActivityForResult(intent2, 1000);
                break;
            case R.id.tv_openingHoursStart: //营业开始时间
                showStartTime();
                break;
            case R.id.tv_openingHoursEnd: //营业结束时间
                showEndTime();
                break;
            case R.id.tv_merchantAddress: //选择地区
                Intent intent1 = new Intent(this, MerchantSettleAddressActivity.class);
                intent1.putExtra("filterType", "1");
                intent1.putExtra("type", "1");
                startActivityForResult(intent1, 1003);
                break;
            case R.id.tv_setProfitType: //选择分润方式
                showProfitTypeOptionsView(profitTypeList);
                break;
            case R.id.iv_doorPhoto: //获取门头照
                clickTakePhoto();
                break;
            case R.id.btn_submit:
                // Added first, so both submit paths send the account number.
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                // For an existing merchant only the device serial number and the merchant code are
                // sent, and the method returns before any location check or new-merchant
                // validation.
                if(!TextUtils.isEmpty(batteryMchtCd)){
                    if(TextUtils.isEmpty(tv_deviceSn.getText())){
                        // The field's hint doubles as the prompt asking the user to pick a device.
                        showToast(tv_deviceSn.getHint().toString(), false);
                        return;
                    }else{
                        addParams("snIds", tv_deviceSn.getText().toString());
                        addParams("mchtCd",batteryMchtCd);
                        sendRequestForCallback("secondInsertMerchant", R.string.text_loading_more);
                        return;
                    }
                }

                // A saved location counts as fresh when both coordinates are non-empty and the fix
                // is at most 10*60*1000 = 600000 ms old. For example, a fix 9 minutes ago gives
                // 540000, so the form is submitted at once. A missing timestamp defaults to 0,
                // which makes any location stale.
                long lastLocationTimestamp = SfbApplication.APP_INFO.getLong("lastLocationTimestamp", 0);
                if(!TextUtils.isEmpty(latitude)&&!TextUtils.isEmpty(longidute)&&(System.currentTimeMillis() - lastLocationTimestamp)<=10*60*1000){
                    LogUtils.loge("xlee===inser...");
                    inserMerch();
                }else{
                    // With no fresh location, a new lookup runs, and the form is submitted only if
                    // the callback reports success; otherwise a "location failed" toast is shown.
                    location(new LocationManager.LocationCallback() {
                        @Override
                        public void callback(boolean result) {
                            LogUtils.loge("xlee===callban...");
                            if(result){
                                inserMerch();
                            }else{
                                Toast.makeText(DistributionGoodsActivity.this,"获取位置信息失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    },true);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first missing field with its own prompt. Values
     * from checks that already passed stay added as parameters.
     */
    private void inserMerch() {
            //设备号
            if (dealTextViewEmpty(tv_deviceSn)) {
                return;
            }

            //商户名称
            if (dealEditTextEmpty(et_merchantName)) {
                return;
            }

            //商户地址
            if (dealTextViewEmpty(tv_merchantAddress)) {
                return;
            }

            //详细地址
            if (dealEditTextEmpty(et_merchantAddressDetail)) {
                return;
            }
            //经营类目
            if (dealTextViewEmpty(tv_industryCategory)) {
                return;
            }

            // A checked long-term box is sent as "2" and an unchecked one as "1". Opening hours
            // are required only when the box is unchecked.
            if (cb_longTerm.isChecked()) {
                addParams("longTerm", "2");
            } else {
                addParams("longTerm", "1");
            }

            //经营时间
            if (!cb_longTerm.isChecked()) {
                if (dealTextViewEmpty(tv_openingHoursStart, tv_openingHoursEnd)) {
                    return;
                }
            }

            // The photo must already be uploaded; only its id is sent, not the image.
            if (TextUtils.isEmpty(doorPhotoPicId)) {
                showToast("请上传门头照", false);
                return;
            } else {
                addParams("doorPhoto", doorPhotoPicId);
            }

            // Sixty-minute billing is sent as "1" and thirty-minute as "2". With neither button
            // checked, the user is asked to choose a billing mode.
            if (rb_sixtyMinute.isChecked()) {
                addParams("billingMode", "1");
            } else if (rb_thirtyMinute.isChecked()) {
                addParams("billingMode", "2");
            } else {
                showToast("请选择计费模式", false);
                return;
            }

            //计费设置、联系人及分润比例
            if (dealEditTextEmpty(et_billingSetting, et_billingCaps,
                    et_contactName, et_contactPhone,et_profitScale)) {
                return;
            }

            // Always passes once the profit-type label is set, because initView fills it with the
            // default type.
            if(dealTextViewEmpty(tv_profitType)){//分润方式
                return;
            }

            //纬度
            addParams("latitude", latitude);
            //经度
            addParams("longitude", longidute);

            // The reply arrives in onSuccess under the "insertMerchant" mark.
            sendRequestForCallback("insertMerchant", R.string.text_loading_more);
    }

    /**
     * Allows a range from 100 years ago up to now. Because the picker shows only hours and
     * minutes, only the time of day reaches the field.
     */
    private void showStartTime() {
        hideInputMethod();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(startCalendar.get(Calendar.YEAR) - 100, startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
        Calendar endCalendar = Calendar.getInstance();
        selectionDate(startCalendar, endCalendar, true);

    }

    /**
     * Allows a range from now, or from startDate_yyzz when set, up to 100 years ahead. A parse
     * failure is only logged, and no picker is shown.
     */
    private void showEndTime() {
        hideInputMethod();
        try{
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            if(!TextUtils.isEmpty(startDate_yyzz)){
                startCalendar.setTime(sdf.parse(startDate_yyzz));
            }
            endCalendar.set(endCalendar.get(Calendar.YEAR) + 100, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
            selectionDate(startCalendar, endCalendar, false);
        }catch (ParseException e){
            e.printStackTrace();
        }

    }

    /**
     * isStart decides whether the picked time goes to the opening-start or the opening-end field.
     */
    public void selectionDate(Calendar startCalendar, Calendar endCalendar, final boolean isStart) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    startDate_idcard = sdf2.format(date);
                    tv_openingHoursStart.setText(startDate_idcard);
                } else {
                    endDate_idcard = sdf2.format(date);
                    tv_openingHoursEnd.setText(endDate_idcard);
                }
            }
        }).setRangDate(startCalendar, endCalendar).setType(TimePickerView.Type.HOURS_MINS).build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen returns here, so earlier selections are kept.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1000) { //选择设备
            // The device list screen returns the chosen item as a serializable extra, and its
            // serial number is shown.
            PowerTermListEntity.ResultBean.ListBean listBean = (PowerTermListEntity.ResultBean.ListBean) data.getSerializableExtra("deviceItem");
            if (listBean != null) {
                tv_deviceSn.setText(listBean.getSerialNum());
            }

        } else if (requestCode == 1001) {  //选择经营类目
            // The category bean is replaced by whatever came back, and the label changes only when
            // it is non-null.
            MultiListEntity.ResultBean.ListBean listBean = (MultiListEntity.ResultBean.ListBean) data.getSerializableExtra("multiItem");
            mccBean = listBean;
            if (mccBean != null) {
                tv_industryCategory.setText(mccBean.getName());
            }
        } else if (requestCode == 1003) {  //选择地区
            // The region arrives as a JSON list ordered province, city, district.
            String regBean = data.getStringExtra("regBean");
            List<AddressEntity.ResultBeanBean.DataListBean> mSelectList = new Gson().fromJson(regBean,
                    new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
                    }.getType());
            //position0为省份，position1为城市,position2为区
            if ((mSelectList.size() == 3) || 3 < mSelectList.size()) {
                provinceCode = mSelectList.get(0).getCode();
                cityCode = mSelectList.get(1).getCode();
                areaCode = mSelectList.get(2).getCode();
                provinceName = mSelectList.get(0).getName();
                cityName = mSelectList.get(1).getName();
                areaName = mSelectList.get(2).getName();
            } else if (mSelectList.size() == 2) {
                provinceCode = mSelectList.get(0).getCode();
                cityCode = mSelectList.get(1).getCode();
                areaCode = "";
                provinceName = mSelectList.get(0).getName();
                cityName = mSelectList.get(1).getName();
                areaName = "";
            } else if (mSelectList.size() == 1) {
                provinceCode = mSelectList.get(0).getCode();
                cityCode = "";
                areaCode = "";
                provinceName = mSelectList.get(0).getName();
                cityName = "";
                areaName = "";
            }
            // Shows the names joined with no separator, for example province, city and district
            // run together.
            String showText = provinceName + cityName + areaName;
            tv_merchantAddress.setText(showText);
        } else {
            switch (requestCode) {
                case 1: //拍照
                    // Camera results are read from the fixed file "sb_choose.jpg" in the app's
                    // external pictures directory, not from the intent.
                    File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                    upPhoto(temp.getAbsolutePath());
                    break;
                case 2: //相册
                    if (data != null) {
                        Uri uri = data.getData();
                        // Gallery results arrive as a content URI, which PicUtils turns into a
                        // file path before uploading.
                        String filePath = picUtils.getRealPathFromURI(uri);
                        upPhoto(filePath);
                    }
                    break;
            }

        }


    }

    private void showMerchOptionsView(final List<SettleMerchEntity.ResultBean.ListBean> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The index points into merchList, the same list passed to setPicker. Picking the
                // merchant that is already selected changes nothing.
                if(!TextUtils.equals(batteryMchtCd,merchList.get(options1).getMchtCd())){
                    refreshView(merchList.get(options1));
                }
            }
        }).setTitleText("选择商户")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.show();
    }

    private void showProfitTypeOptionsView(final List<PowerBankBrandModelEntity.ResultBean.ListBean> list) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Updates the selection and its three labels together, so the title, name and tip
                // always describe the same type.
                selectProfitType = list.get(options1);
                tv_profitTitle.setText(selectProfitType.getName() + "比例");
                tv_profitType.setText(selectProfitType.getName());
                tv_profitTips.setText(selectProfitType.getTip());
            }
        }).setTitleText("设置比例")
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.show();
    }

    private void clickTakePhoto() {
        // Preview is offered only once an upload has returned a URL.
        if (!TextUtils.isEmpty(doorPhotoPicUrl)) {
            choosePic(true);
        } else {
            choosePic(false);
        }
    }

    /**
     * The sheet lists three items when a preview is available and two otherwise.
     */
    private void choosePic(final boolean isshow) {
        String[] stringItems = null;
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
        dialog.setOnOperItemClickL(new OnOperItemClickL() {   //0 预览，1 拍照，2 从相册中取
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without the preview item every position is shifted up by one, so the same cases
                // apply. For example, position 0 in the two-item sheet means take a photo, case 1.
                switch (isshow ? position : position + 1) {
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
                dialog.dismiss();
            }
        });
    }

    private void showPicView() {
        // No preview opens until an uploaded photo id exists. The popup is anchored to the root
        // layout, then lightoff is called.
        if (TextUtils.isEmpty(doorPhotoPicId)) {
            return;
        }
        picUtils.showPopupWindow2(ll_parent, doorPhotoPicUrl,"");
        picUtils.lightoff();
    }

    private void applyPermissionTakePhone(final boolean isTakePhone) {
        // Camera and both storage permissions are requested together, and the photo or album step
        // starts only when all are granted.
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
                    public void onDenied(final List<String> permissions, boolean never) {
                        // When a permission is permanently denied, a dialog offers to open the
                        // app's permission settings; otherwise a toast asks the user to enable
                        // them.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            XXPermissions.startPermissionActivity(DistributionGoodsActivity.this, permissions);
                                        }
                                    }, null);

                        } else {
                            Toast.makeText(DistributionGoodsActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //上传照片
    public void upPhoto(String filePath) {
        // The image is scaled down through ImageFactory.ratio2, then its bytes are Base64-encoded
        // as "picStr". The reply's id and URL are stored by the "fileImgUpload" branch of
        // onSuccess.
        Bitmap littleBitmap = ImageFactory.ratio2(filePath);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(littleBitmap)));
        sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
    }

}
