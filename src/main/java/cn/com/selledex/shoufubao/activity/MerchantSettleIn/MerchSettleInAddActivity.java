/*
 * Runs the settle-in form an agent fills in for one store, identified by the "mchtCd" intent
 * extra. On creation it sends "queryStoreInfo". The reply pre-fills the text fields, supplies the
 * option lists for the two pickers, and builds the attachment rows from mInsertIcons, which is
 * keyed by picture type. Pickers and child screens for address, trade type and picture upload
 * store their chosen codes in fields, and onActivityResult routes each result by request code.
 * Pressing next checks the views in form order, passing accepted values to addParams, then
 * requires a picture on every editable attachment before sending "addMerchat".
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.MerchantSelectBank2Activity;
import cn.com.selledex.shoufubao.activity.MerchantSettle.MerchantSettleAddressActivity;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.ChildrenBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.DictListBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.MchtInfListBean;
import cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity.QueryStoreInfoEntity;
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

public class MerchSettleInAddActivity extends AbstractBaseActivity {
    /**
     * Request codes for the address screen and the trade-type screen. onActivityResult tells
     * results apart by these and by REQUEST_UPLOADPIC, so the values must stay distinct from each
     * other and from 1000 and 1002.
     */
    private static final int REQUEST_GB_PROVINCE_CITY = 1;
    private static final int REQUEST_GB_MERCHTYPE = 2;
    @BindView(R.id.tv_joinType)
    TextView tv_joinType;
    @BindView(R.id.et_consumeRatio)
    EditText et_consumeRatio;//消费占比
    @BindView(R.id.et_storeName)
    EditText et_storeName;//商店名字
    @BindView(R.id.tv_manageAddress)
    TextView tv_manageAddress;//所在省市区TextView
    @BindView(R.id.et_detailedAddress)
    EditText et_detailedAddress;//详细地址
    @BindView(R.id.tv_tradeType)
    TextView tv_tradeType;//行业类别
    @BindView(R.id.et_linkMan)
    EditText et_linkMan;//联系人
    @BindView(R.id.et_linkPhone)
    EditText et_linkPhone;//联系人手机号
    @BindView(R.id.et_linkEmail)
    EditText et_linkEmail;//邮箱
    @BindView(R.id.tv_openBeginTime)
    TextView tv_openBeginTime;//开始营业时间
    @BindView(R.id.tv_openEndTime)
    TextView tv_openEndTime;//结束营业时间
    @BindView(R.id.tv_storeOpenState)
    TextView tv_storeOpenState;//商家开通状态
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rc_enclosure)
    RecyclerView rc_enclosure;
    /**
     * Shows one row per attachment; built in initData before any server reply arrives.
     */
    private EnclosureAdapter adapter;

    private UploadPicEntity ulEntity;
    /**
     * Address levels from the address screen, read by position: index 0 province, 1 city, 2
     * county.
     */
    private List<AddressEntity.ResultBeanBean.DataListBean> addressList;
    /**
     * Province, county and city hold region codes, not display names. They are filled from the
     * query reply or the address screen and sent when the manageAddress view passes the check.
     */
    private String manageProvince;//省
    private String manageCounty;//地区
    private String manageCity;//城市

    /**
     * Both option lists come from the query reply, and their first entries become the default
     * selection in dealEchoData.
     */
    private List<DictListBean> businessList;//商家开通
    private String storeOpenState;//商家开通状态
    private List<DictListBean> rbcDictList;//入驻方式
    private String joinType;//入驻方式

    /**
     * Opening and closing times as "HH:mm" text, e.g. 9:05 in the morning becomes "09:05".
     */
    private String startDate_yyzz;
    private String endDate_yyzz;
    private SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
    /**
     * Code of the chosen industry, set from the merchant type screen; the TextView shows only the
     * name.
     */
    private String tradeType;
    private List<MchtInfListBean> mchtInfList;
    private String mchtCd;
    /**
     * Rows in the insertion order of mInsertIcons. These lists and the map share the same
     * PicImgBean objects, so changing a bean through the map changes the shown row.
     */
    private List<PicImgBean> mAdapterList = new ArrayList<>();
    private List<PicImgBean> mTempList = new ArrayList<>();
    private Map<String, String> mOldData = new HashMap<>();
    private PicUtils picUtils;
    private String consumeRatioInfo;

    /**
     * LinkedHashMap keeps the server order of attachments, with the store home page row last. Each
     * key is a picture type and is also used as the request parameter name for that picture's code
     * on submit.
     */
    private LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();
    private final int REQUEST_UPLOADPIC = 1000;
    private final int REQUEST_WORKBANK = 1002;
    private String signedProtocolKey = "signedProtocol";
    private String storeHomePageKey = "storeHomePage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchsettlein_update);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商家入驻");
        setLeftPreShow(true);
        setIvRightShow(false);
        // mchtCd is sent with both the query and the submit request.
        mchtCd = getIntent().getStringExtra("mchtCd");
        // initData must run before any reply is handled, because refreshData uses the adapter it
        // creates.
        initData();
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Dispatches replies by request tag; the code "0000" marks success for both requests.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("addMerchat".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        } else if ("queryStoreInfo".equals(tag)) {
            QueryStoreInfoEntity en = new Gson().fromJson(jsonData.toString(), QueryStoreInfoEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                // A successful query fills the form and the attachment list.
                dealEchoData(en.getResultBean());
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
            }
        }
    }

    /**
     * Copies the queried store data into the form and the state fields, then builds the attachment
     * rows. Does nothing when the result is null.
     */
    private void dealEchoData(QueryStoreInfoEntity.ResultBeanBean rb) {
        if (rb != null) {
            consumeRatioInfo = rb.getConsumeRatioInfo();
            et_storeName.setText(rb.getStoreName());
            // The label joins the three names with commas, e.g. "A,B,C", while the matching codes
            // are kept separately for submission.
            tv_manageAddress.setText(rb.getManageProvinceName() + "," + rb.getManageCityName() + "," + rb.getManageCountyName());
            manageProvince = rb.getManageProvince();
            manageCounty = rb.getManageCounty();
            manageCity = rb.getManageCity();
            et_detailedAddress.setText(rb.getDetailedAddress());
            et_linkMan.setText(rb.getLinkMan());
            et_linkPhone.setText(rb.getLinkPhone());

            businessList = rb.getBusinessList();
            // Picks the first option as the default. With an empty or null list the label and
            // value stay unset, so the empty check on submit catches it.
            if (businessList != null && businessList.size() > 0) {
                tv_storeOpenState.setText(businessList.get(0).getDictName());
                storeOpenState = businessList.get(0).getDictValue();
            }
            rbcDictList = rb.getRbcDictList();
            if (rbcDictList != null && rbcDictList.size() > 0) {
                tv_joinType.setText(rbcDictList.get(0).getDictName());
                joinType = rbcDictList.get(0).getDictValue();
            }
            mchtInfList = rb.getMchtInfList();
            // One entry per server picture, keyed by picture type. A repeated type overwrites the
            // earlier bean but keeps its original position in the map.
            for (int i = 0; mchtInfList != null && i < mchtInfList.size(); i++) {
                mInsertIcons.put(mchtInfList.get(i).getPicType(), new PicImgBean(mchtInfList.get(i).getName(), mchtInfList.get(i).getPicUrl(), true));
            }
            // The store home page row is added after the server entries, so it is always present.
            // If the server already sent that key, the entry is replaced in place.
            mInsertIcons.put(storeHomePageKey, new PicImgBean("店铺主页图", "店铺主页图", "", 7));
            Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
            // Gives each bean its map key so the row click and the upload result can find the same
            // map entry again.
            for (Map.Entry<String, PicImgBean> en : entries) {
                PicImgBean value = en.getValue();
                value.setSbPicIdKey(en.getKey());
                mAdapterList.add(value);
                mOldData.put(en.getKey(), value.getSbPicId());
            }
            refreshData();
        }
    }

    /**
     * Copies the rows into mTempList and hands that list to the adapter. Because the beans are
     * shared, a later change to a bean needs only notifyDataSetChanged.
     */
    private void refreshData() {
        mTempList.clear();
        for (int i = 0; i < mAdapterList.size(); i++) {
            mTempList.add(mAdapterList.get(i));
        }
        adapter.setNewData(mTempList);
    }

    private void initData() {
        picUtils = new PicUtils(this);
        adapter = new EnclosureAdapter();
        rc_enclosure.setLayoutManager(new LinearLayoutManager(this));
        rc_enclosure.setAdapter(adapter);
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("queryStoreInfo", R.string.progress_dialog_text_loading);
    }


    /**
     * Binds each attachment: the hint text on the left, and on the right a status that opens
     * either a viewer or the upload screen.
     */
    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {
        public EnclosureAdapter() {
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PicImgBean item) {
            // Turning off recycling keeps each row's view and the click listener bound to its own
            // item.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_left, item.getHintText());
            // Empty when no picture id is set; "查看" (view) for view-only items; "已上传" (uploaded)
            // for items with a picture id that are not view-only.
            helper.setText(R.id.tv_right, TextUtils.isEmpty(item.getSbPicId()) ? "" : (item.isOnlyLook() ? "查看" : "已上传"));
            helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // View-only items open a preview. Others open the upload screen with the
                    // current picture as the echo URL and the map key, so the result can be
                    // matched back to this entry.
                    if (item.isOnlyLook()) {
                        showPicView(item.getSbPicId(), item.getSbPicIdKey());
                    } else {
                        Intent licenceIn = new Intent(MerchSettleInAddActivity.this, PicLoadCommActivity.class);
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

    /**
     * Picks the placeholder for the preview by attachment key. The three known keys get their own
     * images; any other key gets the generic upload image.
     */
    private void showPicView(String picUrl, String sbKey) {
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
        picUtils.showPopupWindow(llTop, picUrl, defaultPic);
        picUtils.lightoff();
    }

    /**
     * Single-button message dialog built on the base class dialog; the button only dismisses it.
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
     * Routes every clickable control on the form. Pickers and child screens fill values, and
     * tv_next validates and submits.
     */
    @OnClick({R.id.tv_next, R.id.tv_joinType, R.id.tv_manageAddress, R.id.tv_tradeType, R.id.tv_storeOpenState, R.id.tv_workBank, R.id.tv_openBeginTime, R.id.tv_openEndTime, R.id.ll_ratioTip})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_openEndTime:
                showEndTime();
                break;
            case R.id.tv_openBeginTime:
                showStartTime();
                break;
            case R.id.ll_ratioTip:
                // The tip is shown only when the query reply supplied text.
                if (!TextUtils.isEmpty(consumeRatioInfo)) {
                    showTip(consumeRatioInfo, "确定");
                }
                break;
            case R.id.tv_storeOpenState:
                // Guards the picker, which would otherwise open with no options.
                if (businessList == null || 1 > businessList.size()) {
                    showToast("暂无选择方式", false);
                    return;
                }
                showListPopu("选择商家状态", businessList, 1);
                break;
            case R.id.tv_workBank:
                Intent bankIntent = new Intent(this, MerchantSelectBank2Activity.class);
                bankIntent.putExtra("parentFlag", "1");
                startActivityForResult(bankIntent, REQUEST_WORKBANK);
                break;
            case R.id.tv_tradeType:
                Intent intent = new Intent(this, MerchantTypeListActivity.class);
                startActivityForResult(intent, REQUEST_GB_MERCHTYPE);
                break;
            case R.id.tv_manageAddress:
                Intent intent2 = new Intent(this, MerchantSettleAddressActivity.class);
                intent2.putExtra("filterType", "0");
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, REQUEST_GB_PROVINCE_CITY);
                break;
            case R.id.tv_joinType:
                if (rbcDictList == null || 1 > rbcDictList.size()) {
                    showToast("暂无选择方式", false);
                    return;
                }
                showListPopu("选择入驻方式", rbcDictList, 0);
                break;
            // Fixed identity parameters are added first. The checks below then run in form order,
            // and each one stops at the first empty view with that view's content description as
            // the message.
            case R.id.tv_next:
                addParams("mchtCd", mchtCd);
                addParams("agentId", SfbApplication.mUser.getId());
                addParams("createBy", SfbApplication.mUser.getAccountNo());
                if (dealTextViewEmpty(tv_joinType))
                    return;
                if (dealEditTextEmpty(et_consumeRatio, et_storeName))
                    return;
                if (dealTextViewEmpty(tv_manageAddress))
                    return;
                if (dealEditTextEmpty(et_detailedAddress))
                    return;
                if (dealTextViewEmpty(tv_tradeType))
                    return;
                if (dealEditTextEmpty(et_linkMan, et_linkPhone, et_linkEmail))
                    return;
                if (dealTextViewEmpty(tv_openBeginTime, tv_openEndTime, tv_storeOpenState))
                    return;
                // isReturn is reset on each pass, but the loop breaks as soon as an editable
                // attachment has no picture id, so it stays true and stops submission. View-only
                // attachments are skipped and not sent.
                boolean isReturn = false;
                Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
                for (Map.Entry<String, PicImgBean> entry : entries) {
                    isReturn = false;
                    String key = entry.getKey();
                    PicImgBean value = entry.getValue();
                    if (value.isOnlyLook()) {
                        continue;
                    }
                    if (TextUtils.isEmpty(value.getSbPicId())) {
                        isReturn = true;
                        showToast("请上传" + value.getTitle(), false);
                        break;
                    } else {
                        // Sends the uploaded picture code under the attachment's key.
                        addParams(key, value.getSbPicCode());
                    }
                }
                if (isReturn) {
                    return;
                }
                sendRequestForCallback("addMerchat", R.string.progress_dialog_text_loading);
                break;
        }
    }

    /**
     * select chooses the target: 0 sets the join type, and 1 sets the store open state. options1
     * is the index into list, and the picker starts on the first entry.
     */
    private void showListPopu(String title, List<DictListBean> list, int select) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (select) {
                    case 0:
                        joinType = list.get(options1).getDictValue();
                        tv_joinType.setText(list.get(options1).getDictName());
                        break;
                    case 1:
                        storeOpenState = list.get(options1).getDictValue();
                        tv_storeOpenState.setText(list.get(options1).getDictName());
                        break;
                }

            }
        }).setTitleText(title).setSubCalSize(14).setTitleSize(18).setTitleColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.white)).setCancelColor(getResources().getColor(R.color.white)).setTitleBgColor(getResources().getColor(R.color.item_role_name_color1)).build();
        pvOptions.setPicker(list);
        hideInputMethod();
        pvOptions.setSelectOptions(0);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen returns its levels as a JSON array in "regBean", which Gson parses
        // into addressList.
        if (requestCode == REQUEST_GB_PROVINCE_CITY && resultCode == RESULT_OK) {
            String regBean = data.getStringExtra("regBean");
            addressList = new Gson().fromJson(regBean, new TypeToken<List<AddressEntity.ResultBeanBean.DataListBean>>() {
            }.getType());
            echoProCityArea();
        } else if (requestCode == REQUEST_GB_MERCHTYPE && resultCode == RESULT_OK) {
            // Only a non-null result updates the industry, so cancelling leaves the previous
            // choice.
            ChildrenBean merchTypeEntity = (ChildrenBean) data.getSerializableExtra("merchTypeEntity");
            if (merchTypeEntity != null) {
                tv_tradeType.setText(merchTypeEntity.getName());
                tradeType = merchTypeEntity.getCode();
            }
        } else if (requestCode == REQUEST_UPLOADPIC && resultCode == RESULT_OK) {//上传图片返回
            if (data != null) {
                ulEntity = (UploadPicEntity) data.getSerializableExtra("ulEntity");
                // A result counts only when it carries a picture id; otherwise the row keeps its
                // old state.
                if (ulEntity != null && !TextUtils.isEmpty(ulEntity.getSmPicId())) {
                    // The bean from the map is the same object held by the adapter, so setting its
                    // code and id and notifying refreshes that row. Putting it back under the same
                    // key keeps its order.
                    PicImgBean picImgBean = mInsertIcons.get(ulEntity.getSmPicKey());
                    picImgBean.setSbPicCode(ulEntity.getSmPicCode());
                    picImgBean.setSbPicId(ulEntity.getSmPicId());
                    mInsertIcons.put(ulEntity.getSmPicKey(), picImgBean);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Joins the names with commas for the label; for example, three entries A, B and C show
     * "A,B,C". The codes are replaced only when at least three levels are present; with fewer, the
     * label changes but the previous codes stay.
     */
    private void echoProCityArea() {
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

        if (addressList != null && addressList.size() >= 3) {
            manageProvince = addressList.get(0).getCode();
            manageCity = addressList.get(1).getCode();
            manageCounty = addressList.get(2).getCode();
        }
    }

    /**
     * Start-time picker, with the range set from 100 years before the current date up to now.
     */
    private void showStartTime() {
        hideInputMethod();
        Calendar start_idcard = Calendar.getInstance();
        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100, start_idcard.get(Calendar.MONTH), start_idcard.get(Calendar.DATE));
        selectionDate(start_idcard, Calendar.getInstance(), true);
    }

    /**
     * End-time picker, with both range bounds set to the current moment.
     */
    private void showEndTime() {
        hideInputMethod();
        Calendar start1_yyzz = Calendar.getInstance();
        Calendar end_yyzz = Calendar.getInstance();
        selectionDate(start1_yyzz, end_yyzz, false);
    }

    /**
     * Shows an hour-and-minute picker. isStart decides whether the chosen time goes to the opening
     * or the closing label, formatted as "HH:mm" (e.g. "18:30").
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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
     * Returns true and shows a toast at the first view with empty text; returns false only when
     * every view is filled, and true for an empty argument list. Every view needs a tag and a
     * content description, because both are converted with toString. Known tags send stored codes
     * instead of the shown text; for example, "manageAddress" adds the province, county and city
     * codes. Any other tag sends the displayed text under the tag's name.
     */
    private boolean dealTextViewEmpty(TextView... tvList) {
        boolean isEmpty = true;
        for (int i = 0; i < tvList.length; i++) {
            if (TextUtils.isEmpty(tvList[i].getText())) {
                showToast(tvList[i].getContentDescription().toString(), false);
                isEmpty = true;
                return isEmpty;
            }
            switch (tvList[i].getTag().toString()) {
                case "joinType":
                    addParams("joinType", joinType);
                    break;
                case "manageAddress":
                    addParams("manageProvince", manageProvince);
                    addParams("manageCounty", manageCounty);
                    addParams("manageCity", manageCity);
                    break;
                case "storeOpenState":
                    addParams("storeOpenState", storeOpenState);
                    break;
                case "tradeType":
                    addParams("tradeType", tradeType);
                    break;
                default:
                    addParams(tvList[i].getTag().toString(), tvList[i].getText().toString());
                    break;

            }
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * Same contract as dealTextViewEmpty for input fields: it stops with a toast at the first
     * empty field. Otherwise it sends each field's text under its tag as the parameter name.
     */
    private boolean dealEditTextEmpty(EditText... editTexts) {
        boolean isEmpty = true;
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
                // Logs the index of the empty field within this call's arguments.
                LogUtil.e("settlein", "kong==" + i);
                showToast(editTexts[i].getContentDescription().toString(), false);
                isEmpty = true;
                return isEmpty;
            }
            addParams(editTexts[i].getTag().toString(), editTexts[i].getText().toString());
            isEmpty = false;
        }
        return isEmpty;
    }


}
