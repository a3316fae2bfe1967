/*
 * Screen for editing an existing store settlement record, identified by the "mchtCd" intent extra.
 * On create it sends a "queryRbcStoreById" request. The reply fills the text fields, the selected
 * codes kept in fields, and an ordered map of picture entries that backs the attachment list. List
 * and time pickers then change those values directly, while the address, trade type and picture
 * upload screens return their changes through onActivityResult. Pressing the modify button
 * validates the fields in a fixed order, adds each value as a request parameter, checks that every
 * editable picture has an id, and sends "updateRbcStore".
 */
package cn.com.selledex.shoufubao.activity.MerchantSettleIn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.MerchantSelectBank2Activity;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.ChildrenBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.DictListBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.MchtInfListBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.StoreInfoDetailEntity;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.PicLoadCommActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AddressEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.mcssdk.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class MerchSettleInUpdateActivity extends AbstractBaseActivity {

    /**
     * dealEditTextEmpty reads each of these inputs. It sends the view's text under the view's tag,
     * and shows the view's content description as the prompt when the text is empty, so the layout
     * must set both.
     */
    EditText et_consumeRatio;
    EditText et_storeName;
    EditText et_detailedAddress;
    EditText et_linkMan;
    EditText et_linkPhone;
    EditText et_linkEmail;
    /**
     * Formats the time picker result as 24-hour hours and minutes; for example, a choice of 9:05
     * PM becomes "21:05".
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
    TextView tv_joinType, tv_manageAddress, tv_openBeginTime, tv_openEndTime, tv_tradeType, tv_storeOpenState, tv_next;
    LinearLayout llTop;
    RecyclerView rc_enclosure;
    private UploadPicEntity ulEntity;
    private EnclosureAdapter adapter;
    private PicUtils picUtils;
    /**
     * The four request codes 1, 2, 1000 and 1002 are distinct, so onActivityResult can tell which
     * child screen answered.
     */
    private final int REQUEST_UPLOADPIC = 1000, REQUEST_WORKBANK = 1002;
    private String mchtCd;
    private static final int REQUEST_GB_PROVINCE_CITY = 1, REQUEST_GB_MERCHTYPE = 2;
    private String startDate_yyzz;
    private String endDate_yyzz;


    /**
     * Region codes for province, county and city. They are set from the loaded record and replaced
     * by echoProCityArea, and they are sent instead of the displayed names.
     */
    private String manageProvince, manageCounty, manageCity;
    private List<AddressEntity.ResultBeanBean.DataListBean> addressList;
    /**
     * Dictionary codes kept alongside the names shown in the text views. For the matching tags,
     * dealTextViewEmpty sends these codes, not the visible text.
     */
    private String tradeType;
    private String joinType;
    private String consumeRatioInfo;
    /**
     * Option lists from the loaded record for the join type and store state pickers. A null or
     * empty list blocks the picker with a toast.
     */
    private List<DictListBean> rbcDictList;
    private List<DictListBean> businessList;
    private String storeOpenState;
    private List<MchtInfListBean> mchtInfList;
    private String signedProtocolKey = "signedProtocol";
    private String storeHomePageKey = "storeHomePage";

    /**
     * mAdapterList holds the picture entries in map order; refreshData copies it into mTempList,
     * which is the list handed to the adapter.
     */
    private List<PicImgBean> mAdapterList = new ArrayList<>();
    private List<PicImgBean> mTempList = new ArrayList<>();
    private Map<String, String> mOldData = new HashMap<>();
    /**
     * Picture entries keyed by picture type, in insertion order. The same PicImgBean objects are
     * also in mAdapterList, so updating one here after an upload changes the row the adapter
     * shows.
     */
    private LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Responses are told apart by the tag given to sendRequestForCallback; a "0000" code
        // counts as success.
        if ("updateRbcStore".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        } else if ("queryRbcStoreById".equals(tag)) {
            // On success the detail result fills the form; otherwise the server code and
            // description are shown.
            StoreInfoDetailEntity en = new Gson().fromJson(jsonData.toString(), StoreInfoDetailEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                dealEchoData(en.getResultBean());
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
            }

        }

    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Shows a one-button dialog with the message centered and no title; the button only dismisses
     * it.
     */
    private void showTip(String auditResults, String positionText) {
        dialog.setMessage(auditResults).setMessageCenter(true).setTitleVisible(false).setPositiveButton(positionText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton(null, null).create(2).show();
    }

    /**
     * A null result leaves the form unchanged. A non-empty reject reason is shown first in a
     * dialog, then every field is filled from the record.
     */
    private void dealEchoData(StoreInfoDetailEntity.ResultBeanBean rb) {
        if (rb != null) {
            if (!TextUtils.isEmpty(rb.getRejectReason())) {
                showTip(rb.getRejectReason(), "我知道了");
            }
            rbcDictList = rb.getRbcDictList();
            tv_joinType.setText(rb.getJoinTypeName());
            joinType = rb.getJoinType();
            et_consumeRatio.setText(rb.getConsumeRatio());
            consumeRatioInfo = rb.getConsumeRatioInfo();
            et_storeName.setText(rb.getStoreName());
            // Shows province, city and county names joined by commas, the same format
            // echoProCityArea builds after a new choice.
            tv_manageAddress.setText(rb.getManageProvinceName() + "," + rb.getManageCityName() + "," + rb.getManageCountyName());
            manageProvince = rb.getManageProvince();
            manageCounty = rb.getManageCounty();
            manageCity = rb.getManageCity();
            et_detailedAddress.setText(rb.getDetailedAddress());
            tv_tradeType.setText(rb.getTradeTypeName());
            tradeType = rb.getTradeType();
            et_linkMan.setText(rb.getLinkMan());
            et_linkPhone.setText(rb.getLinkPhone());
            et_linkEmail.setText(rb.getLinkEmail());
            tv_openBeginTime.setText(rb.getOpenBeginTime());
            tv_openEndTime.setText(rb.getOpenEndTime());
            businessList = rb.getBusinessList();
            tv_storeOpenState.setText(rb.getStoreOpenStateName());
            storeOpenState = rb.getStoreOpenState();

            //照片参数处理
            mchtInfList = rb.getMchtInfList();
            // Each picture from the record becomes a map entry under its picture type. A repeated
            // type replaces the earlier entry but keeps the first position.
            for (int i = 0; i < mchtInfList.size(); i++) {
                mInsertIcons.put(mchtInfList.get(i).getPicType(), new PicImgBean(mchtInfList.get(i).getName(), mchtInfList.get(i).getPicUrl(), true));
            }
            // The store home page picture is added last under its own key. If a record picture
            // already used that key, this entry replaces it in that slot.
            mInsertIcons.put(storeHomePageKey, new PicImgBean("店铺主页图", "店铺主页图", rb.getUrlHomePage(), rb.getStoreHomePage(),7));

            //业务方Map转成Adapter可用
            Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
            // Writing the key into each entry lets an adapter row tell the upload screen which map
            // entry a returned picture belongs to.
            for (Map.Entry<String, PicImgBean> en : entries) {
                PicImgBean value = en.getValue();
                value.setSbPicIdKey(en.getKey());
                mAdapterList.add(value);
                mOldData.put(en.getKey(), value.getSbPicId());//初始值备份
            }
            refreshData();

        }
    }

    /**
     * 数据处理
     */
    private void refreshData() {
        // Clears and refills mTempList rather than passing mAdapterList, so the adapter gets its
        // own list holding the same entries.
        mTempList.clear();
        for (int i = 0; i < mAdapterList.size(); i++) {
            mTempList.add(mAdapterList.get(i));
        }
        adapter.setNewData(mTempList);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchsettlein_update);
        // ButterKnife.bind wires the @OnClick handler below to the views listed in its annotation.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商家入驻");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The store id from the caller is used for the load request and again as a parameter of
        // the update.
        mchtCd = getIntent().getStringExtra("mchtCd");
        tv_next.setText("修改");
        initData();
    }

    private void initData() {
        picUtils = new PicUtils(this);
        // The adapter is created and attached before the load request, because the reply handler
        // calls setNewData on it.
        adapter = new EnclosureAdapter();
        rc_enclosure.setLayoutManager(new LinearLayoutManager(this));
        rc_enclosure.setAdapter(adapter);
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("queryRbcStoreById", R.string.progress_dialog_text_loading);
    }

    /*
    显示图片预览
     */

    private void showPicView(String picUrl, String sbKey) {
        // Picks a placeholder image by entry key. The licence, legal front and legal reverse keys
        // each have their own image; any other key gets the generic upload image.
        int defaultPic;
        if (TextUtils.equals(sbKey, Contants.licenceIdKey)) {
            defaultPic = R.drawable.icon_apply_yyzz;
        } else if (TextUtils.equals(sbKey, Contants.legalFrontIdKey)) {
            defaultPic = R.drawable.icon_apply_zm;
        } else if (TextUtils.equals(sbKey, Contants.legalReverseIdKey)) {
            defaultPic = R.drawable.icon_apply_fm;
        } else {
            defaultPic = R.drawable.icon_img_upload_default;
        }
        // The preview popup is anchored to llTop, and lightoff is called after it is shown.
        picUtils.showPopupWindow(llTop, picUrl, defaultPic);
        picUtils.lightoff();
    }

    @OnClick({R.id.tv_joinType,  R.id.tv_manageAddress, R.id.tv_tradeType, R.id.tv_storeOpenState, R.id.tv_openBeginTime, R.id.tv_openEndTime, R.id.tv_next, R.id.ll_ratioTip})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_ratioTip: {
                if (!TextUtils.isEmpty(consumeRatioInfo))
                    showTip(consumeRatioInfo,"确定");
                break;
            }
            case R.id.tv_joinType: {
                // The picker needs at least one option; a null or empty list shows a toast and
                // opens nothing.
                if (rbcDictList == null || !(1 <= rbcDictList.size())) {
                    showToast("暂无选择方式", false);
                    return;
                }
                showListPopu("选择入驻方式", rbcDictList, 0);
                break;
            }
            case R.id.tv_manageAddress: {
                // The address screen answers with REQUEST_GB_PROVINCE_CITY, and its result is
                // parsed in onActivityResult.
                Intent intent = new Intent(this, MerchantSettleAddressActivity.class);
                intent.putExtra("filterType", "0");
                intent.putExtra("type", "2");
                startActivityForResult(intent, REQUEST_GB_PROVINCE_CITY);
                break;
            }
            case R.id.tv_tradeType: {
                Intent intent = new Intent(this, MerchantTypeListActivity.class);
                startActivityForResult(intent, REQUEST_GB_MERCHTYPE);
                break;
            }
            case R.id.tv_storeOpenState: {
                if (businessList == null || !(1 <= businessList.size())) {
                    showToast("暂无选择方式", false);
                    return;
                }
                showListPopu("选择商家状态", businessList, 1);
                break;
            }
            case R.id.tv_openBeginTime: {
                showStartTime();
                break;
            }
            case R.id.tv_openEndTime: {
                showEndTime();
                break;
            }
            case R.id.tv_next: {
                // The agent and creator come from the logged-in user in SfbApplication.mUser.
                // These and the store id are added before validation runs.
                addParams("agentId", SfbApplication.mUser.getId());
                addParams("mchtCd", mchtCd);
                addParams("createBy", SfbApplication.mUser.getAccountNo());
                // The groups are joined with short-circuit ||, so validation stops at the first
                // empty view. Later views are neither checked nor added, while views before it
                // have already been added as parameters.
                if (
                        dealTextViewEmpty(tv_joinType) ||
                                dealEditTextEmpty(et_consumeRatio, et_storeName) ||
                                dealTextViewEmpty(tv_manageAddress) ||
                                dealEditTextEmpty(et_detailedAddress) ||
                                dealTextViewEmpty(tv_tradeType) ||
                                dealEditTextEmpty(et_linkMan, et_linkPhone, et_linkEmail) ||
                                dealTextViewEmpty(tv_openBeginTime, tv_openEndTime, tv_storeOpenState)
                ) {
                    return;
                }
                Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
                boolean isReturn = false;
                // Only editable entries are checked; look-only entries are skipped. An editable
                // entry with an id sends its picture code under its map key. The first one without
                // an id shows a prompt naming its title and ends the loop.
                for (Map.Entry<String, PicImgBean> entry : entries) {
                    isReturn = false;
                    String key = entry.getKey();
                    PicImgBean value = entry.getValue();
                    if (!value.isOnlyLook()) {
                        if (!TextUtils.isEmpty(value.getSbPicId())) {
                            addParams(key, value.getSbPicCode());
                        } else {
                            isReturn = true;
                            showToast("请上传" + value.getTitle(), false);
                            break;
                        }
                    }
                }

                // isReturn is true only when the loop broke on a missing picture, so the request
                // is sent only when every editable picture is present.
                if (isReturn)
                    return;

                sendRequestForCallback("updateRbcStore", R.string.progress_dialog_text_loading);
                break;
            }
            case R.id.tv_workBank: {
                Intent bankIntent = new Intent(this, MerchantSelectBank2Activity.class);
                bankIntent.putExtra("parentFlag", "1");
                startActivityForResult(bankIntent, REQUEST_WORKBANK);//调用其他页面处理结果
                break;
            }

        }
    }


    /**
     * 弹出选择列表
     *
     * @param select 0 选择入驻方式，1 选择商家状态
     */
    private void showListPopu(String title, List<DictListBean> list, int select) {

        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (select) {
                    case 0: {//选择入驻方式
                        // options1 is the index of the picked row in list. Its dictionary value
                        // becomes the sent code and its dictionary name the shown text.
                        joinType = list.get(options1).getDictValue();
                        tv_joinType.setText(list.get(options1).getDictName());
                        break;
                    }
                    case 1: {//选择商家状态
                        storeOpenState = list.get(options1).getDictValue();
                        tv_storeOpenState.setText(list.get(options1).getDictName());
                        break;
                    }
                    default:
                        break;

                }

            }
        })
                .setTitleText(title)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();
        // The first item is preselected each time. The keyboard is hidden first so it does not
        // cover the picker.
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also requires RESULT_OK, so a cancelled child screen changes nothing.
        if (requestCode == REQUEST_GB_PROVINCE_CITY && resultCode == RESULT_OK) {
            // The address screen returns the chosen regions as a JSON array string, decoded into
            // region entries in province, city, county order.
            String regBean = data.getStringExtra("regBean");
            addressList = new Gson().fromJson(regBean, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
            }.getType());
            echoProCityArea();
        } else if (requestCode == REQUEST_GB_MERCHTYPE && resultCode == RESULT_OK) {
            // A null trade type result leaves the current selection unchanged; otherwise its name
            // is shown and its code is kept for sending.
            ChildrenBean merchTypeEntity = (ChildrenBean) data.getSerializableExtra("merchTypeEntity");
            if (merchTypeEntity != null) {
                tv_tradeType.setText(merchTypeEntity.getName());
                tradeType = merchTypeEntity.getCode();
            }
        } else if (requestCode == REQUEST_UPLOADPIC && resultCode == RESULT_OK) {
            if (data != null) {
                ulEntity = (UploadPicEntity) data.getSerializableExtra("ulEntity");
                // Only a result carrying a picture id is applied. Its key finds the matching
                // entry, which receives the new picture code and id.
                if (ulEntity != null && !TextUtils.isEmpty(ulEntity.getSmPicId())) {
                    PicImgBean picImgBean = mInsertIcons.get(ulEntity.getSmPicKey());
                    picImgBean.setSbPicCode(ulEntity.getSmPicCode());
                    picImgBean.setSbPicId(ulEntity.getSmPicId());
                    // Putting the same key back keeps the entry's position. The entry is the same
                    // object shown in the list, so notifyDataSetChanged is enough to redraw it in
                    // its uploaded state.
                    mInsertIcons.put(ulEntity.getSmPicKey(), picImgBean);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    //地址回显
    private void echoProCityArea() {
        // Joins every region name with commas and no trailing comma; for entries A, B, C the text
        // becomes "A,B,C".
        if (addressList != null && addressList.size() > 0) {
            String showText = "";
            for (int i = 0; i < addressList.size(); i++) {
                if (i == addressList.size() - 1) {
                    showText += addressList.get(i).getName();
                } else {
                    showText += addressList.get(i).getName() + ",";
                }
            }
            tv_manageAddress.setText(showText);
        }
        // Codes are taken only when at least three entries came back, with indexes 0, 1 and 2 as
        // province, city and county. With fewer entries the text changes but the earlier codes are
        // kept.
        if (addressList != null && addressList.size() >= 3) {
            manageProvince = addressList.get(0).getCode();
            manageCity = addressList.get(1).getCode();
            manageCounty = addressList.get(2).getCode();
        }
    }

    private void showStartTime() {
        hideInputMethod();
        // The start picker's range runs from the same day one hundred years back up to the current
        // moment.
        Calendar start_idcard = Calendar.getInstance();
        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100, start_idcard.get(Calendar.MONTH), start_idcard.get(Calendar.DATE));
        selectionDate(start_idcard, Calendar.getInstance(), true);
    }

    private void showEndTime() {
        hideInputMethod();
        // For the end picker both range bounds are the current moment.
        Calendar start1_yyzz = Calendar.getInstance();
        Calendar end_yyzz = Calendar.getInstance();
        selectionDate(start1_yyzz, end_yyzz, false);
    }

    //选择时间
    public void selectionDate(final Calendar start, final Calendar end, final boolean isStart) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // isStart decides which text view gets the formatted time; the value is also kept
                // in startDate_yyzz or endDate_yyzz.
                if (isStart) {
                    startDate_yyzz = sdf2.format(date);
                    tv_openBeginTime.setText(startDate_yyzz);
                } else {
                    endDate_yyzz = sdf2.format(date);
                    tv_openEndTime.setText(endDate_yyzz);
                }
            }
        }).setRangDate(start, end).setType(TimePickerView.Type.HOURS_MINS).build();
        pvTime.show();

    }


    /**
     * Returns true as soon as one view is empty, after showing that view's content description.
     * Returns false only when every view has text, and true when called with no views. Each
     * non-empty view adds parameters chosen by its tag, so every view passed must have a tag.
     */
    private boolean dealTextViewEmpty(TextView... tvList) {
        boolean isEmpty = true;
        for (int i = 0; i < tvList.length; i++) {
            if (TextUtils.isEmpty(tvList[i].getText())) {
                showToast(tvList[i].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            } else {
                // For tags naming a picked value, the stored code is sent instead of the shown
                // name, and the address tag sends the three region codes. Any other tag sends the
                // visible text under the tag name.
                switch (tvList[i].getTag().toString()) {
                    case "joinType": {
                        addParams("joinType", joinType);
                        break;
                    }
                    case "manageAddress": {
                        addParams("manageProvince", manageProvince);
                        addParams("manageCounty", manageCounty);
                        addParams("manageCity", manageCity);
                        break;
                    }
                    case "storeOpenState": {
                        addParams("storeOpenState", storeOpenState);
                        break;
                    }
                    case "tradeType": {
                        addParams("tradeType", tradeType);
                        break;
                    }
                    default: {
                        addParams(tvList[i].getTag().toString(), tvList[i].getText().toString());
                        break;
                    }
                }
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    /**
     * Same rule as dealTextViewEmpty, for edit texts: stops and returns true at the first empty
     * one after showing its prompt. Each filled one sends its text under its tag.
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {
        boolean isEmpty = true;
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
                // Logs the index of the empty field within this call's arguments.
                LogUtil.e("jdoe", "kong==" + i);
                showToast(editTexts[i].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            } else {
                addParams(editTexts[i].getTag().toString(), editTexts[i].getText().toString());
                isEmpty = false;
            }
        }
        return isEmpty;
    }


    /*
     图片上传适配器
     */
    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {

        /**
         * Starts with no data; rows arrive through setNewData in refreshData.
         */
        public EnclosureAdapter() {
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicImgBean item) {
            // Rows are not recycled, so each row keeps the click listener set for its own entry.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_left, item.getHintText());
            // Empty when the entry has no picture id, "查看" for look-only entries, and "已上传" for
            // editable entries that have an id.
            helper.setText(R.id.tv_right, TextUtils.isEmpty(item.getSbPicId()) ? "" : (item.isOnlyLook() ? "查看" : "已上传"));
            helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isOnlyLook()) {
                        // Look-only entries open a preview of the current picture id.
                        showPicView(item.getSbPicId(), item.getSbPicIdKey());
                    } else {
                        // Editable entries open the upload screen with the store id, title, hint,
                        // the current picture id as the echo value, and the map key. The key lets
                        // onActivityResult match the returned picture back to its entry.
                        Intent licenceIn = new Intent(MerchSettleInUpdateActivity.this, PicLoadCommActivity.class);
                        UploadPicEntity en = new UploadPicEntity(mchtCd, item.getTitle(), item.getHintText());
                        en.setEchoUrl(item.getSbPicId());
                        en.setSmPicKey(item.getSbPicIdKey());
                        licenceIn.putExtra("ulEntity", en);
                        licenceIn.putExtra("isSettleIn", true);
                        startActivityForResult(licenceIn, REQUEST_UPLOADPIC);
                    }
                }
            });
        }
    }

}
