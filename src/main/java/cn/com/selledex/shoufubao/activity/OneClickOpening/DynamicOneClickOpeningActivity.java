/*
 * Drives a dynamic merchant quick-onboarding form. It loads a list of field rows from the
 * merchantApplyQuickShow request, hands them to DynamicLayoutAdapter, and reacts to the adapter's
 * callbacks for photos, addresses, dates, bank and MCC pickers and a signed agreement. Each
 * callback first stores the tapped row in mCurSelectItem, and later request replies or activity
 * results write their values back into that row, so tapping another row before a reply arrives
 * changes where the answer lands. Replies arrive in onSuccess, which dispatches on the request
 * tag, including a tag equal to the selected row's own request name. Submission needs the rows to
 * pass dealSmList and an uploaded signature id, then sends the whole row list as JSON.
 */
package cn.com.selledex.shoufubao.activity.OneClickOpening;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.PictureUpLoadEntity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.SelectCommActivity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.AddressBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.AddressResult;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.ErrorBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.bean.MerAuthBean;
import cn.com.selledex.shoufubao.activity.MerchantAuth.popu.SelectAddressPopup;
import cn.com.selledex.shoufubao.activity.SelectBankActivity;
import cn.com.selledex.shoufubao.activity.UploadSimpleActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ChoosePhotoEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.OneClickOpenMccEntity;
import cn.com.selledex.shoufubao.activity.tx.TxHandSignActivity;
import cn.com.selledex.shoufubao.adapter.DynamicLayoutAdapter;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.Bank;
import cn.com.selledex.shoufubao.bean.BankBranch;
import cn.com.selledex.shoufubao.utils.Base64Utils;
import cn.com.selledex.shoufubao.utils.ImageFactory;
import cn.com.selledex.shoufubao.utils.JsonUtils;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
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

/**
 * 一键开通动态界面
 */
public class DynamicOneClickOpeningActivity extends AbstractBaseActivity implements DynamicLayoutAdapter.DynamicLayoutAdapterEvent {
    @BindView(R.id.rl_review)
    RelativeLayout rl_review;
    @BindView(R.id.tv_know)
    TextView tv_know;

    /**
     * Bound by ButterKnife.bind in onCreate. It is the keyboard target before the address popup
     * opens and the anchor for the photo preview, and its parent view hosts the agreement popup.
     */
    @BindView(R.id.ll_parent)
    FrameLayout ll_parent;
    @BindView(R.id.rv_auth)
    RecyclerView rv_auth;

    /**
     * Both are looked up from the agreement popup's content view in showXwProtocol, so they stay
     * null until that popup has been shown once; ivSign later receives the uploaded signature
     * bitmap.
     */
    ImageView ivSign;
    TextView tvContent;

    /**
     * Form rows returned by merchantApplyQuickShow. The same list is handed to the adapter and
     * edited in place by the handlers here, so changes show after notifyDataSetChanged and are
     * what submit serializes.
     */
    private List<MerAuthBean.ResultBeanBean.DataBean> authList;
    private DynamicLayoutAdapter adapter;
    /**
     * The row whose action was last triggered. Replies and activity results are written into it,
     * and onSuccess also compares its request name with the incoming tag.
     */
    private MerAuthBean.ResultBeanBean.DataBean mCurSelectItem;
    private PicUtils picUtils;
    /**
     * Address level the adapter asked to open, passed to the popup together with the levels
     * already chosen.
     */
    private int levelPosition;
    private String applyId;
    private String mobileNo;

    /**
     * Scaled bitmap from the last upPhoto call, reused for ID card OCR after the row's upload
     * succeeds.
     */
    private Bitmap littleBitmap;
    /**
     * When true, the next picked photo goes to debit card OCR instead of the row's upload request.
     */
    private boolean isScanProcess;

    /**
     * Address trees cached per request name, so each address row queries the server only until a
     * non-empty tree is stored for this activity instance.
     */
    private LinkedHashMap<String, List<AddressBean>> mapData = new LinkedHashMap<>();
    /**
     * Currently chosen address levels, rebuilt from the row before each popup opens and then
     * replaced by the popup's selection.
     */
    private List<SelectAddressPopup.IDataInfo> selectList = new ArrayList<>();

    public RxPermissions rxPermissions;

    /**
     * Agreement popup layout, inflated once and reused on later openings.
     */
    View contentView;
    private Bitmap signPic;
    private boolean isSign;   //是否是签名
    /**
     * Server id of the uploaded signature image; submit refuses to send while it is empty, and the
     * agreement popup's confirm button checks it too.
     */
    private String signId;

    /**
     * Last start date picked in any row, as yyyy-MM-dd; showEndTime uses it as the lower bound, so
     * an end date cannot be earlier than the most recent start choice.
     */
    private String startDate;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Paging values for the head bank query: one page of up to 1000 banks is requested and no
     * later page is fetched.
     */
    private int curPageNum = 1;
    private int pageSize = 1000;

    /**
     * Head bank list, filled by the queryHeadBankHandler reply and then reused by selectBank
     * without a new query, even if the bank area changes.
     */
    private List<Bank> banks;

    /**
     * Request codes for startActivityForResult; onActivityResult also treats codes 1 and 2 as
     * camera and album results, so these values must stay different from those.
     */
    private static final int REQUEST_BRANCH_ID = 1000;
    private static final int REQUEST_MCC = 2000;
    private static final int REQUEST_SIGN = 3000;

    /**
     * Picker tag telling showOptionsView to fill its options from banks.
     */
    private static final int SHOW_BANK = 1;
    private static final int SHOW_BRANCH_BANK = 2;

    /**
     * Reads applyId and mobileNo from the launching intent before initData, because initData sends
     * them as parameters of the form query. The notice dialog is shown while that request is still
     * loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_oneclickopening);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "快速进件");
        setLeftPreShow(true);
        setIvRightShow(false);

        applyId = getIntent().getStringExtra("applyId");
        mobileNo = getIntent().getStringExtra("mobileNo");

        initView();
        initData();

        String content = "1、根据国家相关规定，为了规范会员真实身份信息登记活动，保障会员的合法权益，新会员注册入网时需如实登记用户提供的真实身份信息，如登记无效手机号，产生的一切问题由服务商及会员自行承担。\n" +
                "2、请根据基本信息中的会员姓名填写结算信息，仔细核对确认输入的信息无误。\n" +
                "3、会员实名认证通过后，登陆的初始密码为注册手机的后六位。服务商可协助会员完成高级认证，具体操作请点击会员待办。";
        showDiyHeightDialog(content, "温馨提示", "我已阅读");
    }

    /**
     * The adapter starts with no data and is filled in onSuccess once merchantApplyQuickShow
     * answers. Registering this activity as its event target routes each row action to the
     * callbacks below.
     */
    private void initView() {
        picUtils = new PicUtils(this);

        adapter = new DynamicLayoutAdapter(null);
        adapter.setEvent(this);
        rv_auth.setLayoutManager(new LinearLayoutManager(this));
        rv_auth.setAdapter(adapter);
    }

    /**
     * Each parameter is added only when present, so an empty applyId or mobileNo is left out of
     * the request rather than sent blank.
     */
    private void initData() {
        if (!TextUtils.isEmpty(applyId)) {
            addParams("applyId", applyId);
        }
        if (!TextUtils.isEmpty(mobileNo)) {
            addParams("mobileNo", mobileNo);
        }
        sendRequestForCallback("merchantApplyQuickShow", R.string.progress_dialog_text_loading);
    }

    /**
     * Dispatches on the request tag in a fixed order, and a code of "0000" is the success value in
     * each branch that checks one. The selected-row branch compares the tag with that row's
     * request name, so the fixed tags tested before it take priority over a row whose request name
     * happens to match them.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("merchantApplyQuickShow".equals(tag)) {
            Gson gson = new Gson();
            MerAuthBean entity = gson.fromJson(jsonData.toString(), MerAuthBean.class);
            String code = entity.getCode();
            if ("0000".equals(code)) {
                MerAuthBean.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    // Keeps a reference to the parsed rows and gives the same list to the adapter,
                    // so later in-place edits of authList show up in the list. A null resultBean
                    // changes nothing and shows no toast.
                    authList = resultBean.getData();
                    adapter.setNewData(authList);
                }
            } else {
                // A failed form query shows its code and description, and the list stays empty.
                showToastComm(entity.getCode(), entity.getDesc(), true);
            }
        } else if ("queryIdCardInfoHandler".equals(tag)) {
            Gson gson = new Gson();
            PictureUpLoadEntity entity = gson.fromJson(jsonData.toString(), PictureUpLoadEntity.class);
            if ("0000".equals(entity.getCode())) {
                LegalCardResultEntity resultBean = entity.getResultBean();
                if (resultBean != null) {
                    // Only the name and ID number, or only the validity dates, are changed,
                    // depending on the side field set by the request that produced this reply.
                    dealOcrSfzToList(resultBean);
                }
            } else {
                showToastComm(entity.getCode(), entity.getDesc(), false);
            }
        } else if (tag.equals("queryHeadBankHandler")) {
            //总行
            try {
                // Reads resultBean rather than jsonData, and each entry becomes a Bank carrying
                // only the fields present. An empty list leaves banks as it was, so a null cache
                // stays null and the next selectBank queries again; with entries, the picker opens
                // straight away.
                JSONArray dataList = resultBean.getJSONArray("dataList");
                int length = dataList.length();
                if (length > 0) {
                    banks = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        JSONObject dataJson = dataList.getJSONObject(i);
                        Bank bank = new Bank();
                        if (dataJson.has("bankId")) {
                            bank.setBankId(dataJson.getString("bankId"));
                        }
                        if (dataJson.has("bankName")) {
                            bank.setBankName(dataJson.getString("bankName"));
                        }
                        banks.add(bank);
                    }
                    //显示开户行
                    showOptionsView(SHOW_BANK, "选择开户行");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (isSign && "fileImgUpload".equals(tag)) {
            // Reset first so only one reply per signature upload is taken here. This branch is
            // tested before the selected-row branch, so while isSign is set a fileImgUpload reply
            // goes to the signature even if the current row uses the same request name. The bitmap
            // is shown only once the server has returned a picture id.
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
        } else if ("orcDebitCard".equals(tag)) {
            // The card number from the scan is copied into the bankAcctNo rows; a failure only
            // toasts and leaves the form unchanged.
            DebitCardOcrEntity entity = new Gson().fromJson(jsonData.toString(), DebitCardOcrEntity.class);
            if ("0000".equals(entity.getCode())) {
                if (entity.getResultBean() != null) {
                    dealOcrSettleNoToList(entity.getResultBean());
                }
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if (mCurSelectItem != null && TextUtils.equals(mCurSelectItem.getApplicationName(), tag)) {
            // Rows with authType "5" receive an address tree. It is taken from list, or from
            // dataList when list is null, then cached under the row's request name and shown at
            // once.
            if (TextUtils.equals("5", mCurSelectItem.getAuthType())) {
                Gson gson = new Gson();
                AddressResult en = gson.fromJson(jsonData.toString(), AddressResult.class);
                if (en != null && "0000".equals(en.getCode())) {
                    if (en.getResultBean() != null) {
                        List<AddressBean> addressList = en.getResultBean().getList();
                        if (addressList == null) {
                            addressList = en.getResultBean().getDataList();
                        }
                        if (addressList != null) {
                            mapData.put(mCurSelectItem.getApplicationName(), addressList);
                            showAddressDialog(addressList);
                        }
                    } else {
                        showToastComm(en.getCode(), "暂无数据，请稍后重试", false);
                    }
                } else {
                    showToastComm(en.getCode(), "暂无数据，请稍后重试", false);
                }
            } else if (TextUtils.equals("1", mCurSelectItem.getAuthType())) {
                // Rows with authType "1" and the other row types handled below run the same steps.
                // The row keeps the returned picture URL and uses the picture id as its content,
                // falling back to the picture name when the id is empty. For the two ID card rows,
                // the scaled bitmap kept by upPhoto is then sent to ID OCR, the front as side "0"
                // and the back as side "1".
                LogUtils.loge("选择图片 json=" + jsonData.toString());
                ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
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
                                case "certFrontImg":
                                    dealOrcSfz(littleBitmap, "0");
                                    break;
                                case "dcertReverseImg":
                                    dealOrcSfz(littleBitmap, "1");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } else {
                    showToastComm(entity.getCode(), entity.getDesc(), false);
                }
            } else {
                // Same handling as the authType "1" branch above, for any other row type whose
                // upload reply arrives under its own request name.
                LogUtils.loge("选择图片 json=" + jsonData.toString());
                ChoosePhotoEntity entity = new Gson().fromJson(jsonData.toString(), ChoosePhotoEntity.class);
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
                                case "certFrontImg":
                                    dealOrcSfz(littleBitmap, "0");
                                    break;
                                case "dcertReverseImg":
                                    dealOrcSfz(littleBitmap, "1");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } else {
                    showToastComm(entity.getCode(), entity.getDesc(), false);
                }
            }
        } else if ("merchantApplyQuickCommit".equals(tag)) {
            // A "0000" code only shows a success toast; the activity stays open and the form keeps
            // its data.
            LogUtils.loge("提交json" + jsonData.toString());
            BaseEntity baseEntity = new Gson().fromJson(jsonData.toString(), BaseEntity.class);
            if ("0000".equals(baseEntity.getCode())) {
                showToast("操作成功", true);
            } else {
                showToast(baseEntity.getDesc(), false);
            }
        }
    }

    //处理下地址数据,用于选择地址
    private void dealAddressData() {
        // Called from selectAddress after mCurSelectItem is set. A missing or empty cache entry
        // triggers queryAddress, whose reply in onSuccess caches the tree and opens the popup;
        // otherwise the cached tree opens at once.
        List<AddressBean> mAddress = mapData.get(mCurSelectItem.getApplicationName());
        if (mAddress == null || mAddress.size() == 0) {
            queryAddress();
        } else {
            showAddressDialog(mAddress);
        }
    }

    /**
     * Prefills the popup with the row's province, city and area in that order, skipping levels
     * whose name is empty, and adds a hint for each level bean that exists. A row with only
     * province and city beans therefore offers two levels.
     */
    private void showAddressDialog(List<AddressBean> mAddress) {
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
        popup.setData(mAddress)
                .setSelectedList(selectList, levelPosition)
                .setHints(hint)
                .setOnSelectListener(new SelectAddressPopup.OnSelectListener() {
                    @Override
                    public void onSelect(List<SelectAddressPopup.IDataInfo> selectInfo) {
                        // The selection replaces selectList, then each chosen level is copied into
                        // the row's beans. Deeper levels are cleared when fewer are chosen:
                        // picking only a province clears city and area, picking province and city
                        // clears area, and picking all three clears nothing.
                        selectList.clear();
                        selectList.addAll(selectInfo);

                        if (selectInfo.size() > 0) {
                            for (int i = 0; i < selectInfo.size(); i++) {
                                AddressBean tempBean = (AddressBean) selectInfo.get(i);

                                if (selectInfo.size() == 1) {
                                    if (mCurSelectItem.getCityBean() != null) {
                                        mCurSelectItem.getCityBean().clearBean();
                                    }
                                    if (mCurSelectItem.getAreaBean() != null) {
                                        mCurSelectItem.getAreaBean().clearBean();
                                    }
                                } else if (selectInfo.size() == 2) {
                                    if (mCurSelectItem.getAreaBean() != null) {
                                        mCurSelectItem.getAreaBean().clearBean();
                                    }
                                }

                                // The position in the selection decides the bean: index 0 is the
                                // province, 1 the city and 2 the area.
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
                            //清空开户行相关数据
                            if (TextUtils.equals(mCurSelectItem.getId(), "bankArea")) {
                                // A new bank area makes the chosen head bank and branch invalid,
                                // so both rows are emptied, content and code alike.
                                for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
                                    if (TextUtils.equals(dataBean.getId(), "bankCode") || TextUtils.equals(dataBean.getId(), "bankBranchCode")) {
                                        dataBean.setContent("");
                                        dataBean.setContentCode("");
                                    }
                                }
                            }
                            //同步商户名称绑定的城市信息
                            if (TextUtils.equals("pidArea", mCurSelectItem.getId())) {
                                // The city chosen for the pidArea row is copied into the shopName
                                // row's bindJson as city code and description.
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
     * Uses the row's request name as the tag, which is how onSuccess recognizes the address reply
     * for this row.
     */
    private void queryAddress() {
        sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Read by dealOcrSfzToList to decide which fields the OCR reply fills; it holds only the side
     * of the most recent request.
     */
    private String side; //0正面，1反面

    /**
     * Side is stored before sending so the reply can be interpreted; the bitmap goes as Base64
     * picStr with the queryIdCardInfoHandler tag.
     */
    private void dealOrcSfz(Bitmap bm, String side) {
        this.side = side;
        addParams("side", side);
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("queryIdCardInfoHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * Walks every row. For side "0" it writes the name into the name row and the ID number into
     * the pid row; otherwise it sets start, end and the long-term flag ("1" or "0") on the pidDate
     * row. When a back-side reply has no date data, the loop stops at once, but the adapter is
     * still refreshed.
     */
    private void dealOcrSfzToList(LegalCardResultEntity resultBean) {
        if (authList == null || authList.size() == 0) return;
        for (int i = 0; i < authList.size(); i++) {
            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);
            if (side.equals("0")) {
                //正面
                if (TextUtils.equals("name", tempBean.getId())) {
                    //姓名
                    tempBean.setContent(resultBean.getName());
                } else if (TextUtils.equals("pid", tempBean.getId())) {
                    tempBean.setContent(resultBean.getCitizenIdNumber());
                }
            } else {
                //反面
                if (resultBean.getDataBean() == null) break;

                if (TextUtils.equals("pidDate", tempBean.getId())) {
                    tempBean.setStartDate(resultBean.getDataBean().getCertifStartDate());
                    tempBean.setEndDate(resultBean.getDataBean().getCertifEndDate());
                    tempBean.setDateIsLongFlag(resultBean.getDataBean().iscertiLongCheck() ? "1" : "0");
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void choosePhoto(MerAuthBean.ResultBeanBean.DataBean info) {
        // Clears the scan flag so a plain photo row uploads its picture instead of going to card
        // OCR.
        isScanProcess = false;
        mCurSelectItem = info;
        clickTakePhoto();
    }

    /**
     * Marks the next picked photo for debit card OCR instead of a plain upload; the flag stays set
     * until upPhoto runs or a plain photo row is chosen.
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

    @Override
    public void showTipActionDialog(MerAuthBean.ResultBeanBean.DataBean info) {
        // The row is stored so the dialog's confirm button knows which row to fill with the
        // suggested value.
        mCurSelectItem = info;
        showDoubleDialog(info.getErrorBean());
    }

    @Override
    public void selectDate(MerAuthBean.ResultBeanBean.DataBean info, int startOrEnd) {
        // A startOrEnd of 1 opens the end-date picker; any other value opens the start-date
        // picker.
        if (startOrEnd == 1) {
            showEndTime(info);
        } else {
            showStartTime(info);
        }
    }

    @Override
    public void selectAddress(MerAuthBean.ResultBeanBean.DataBean info, int level) {
        // The row and levelPosition are saved before dealAddressData because the popup reads them
        // when it opens, either now or after the query reply.
        mCurSelectItem = info;
        levelPosition = level;
        dealAddressData();
    }

    @Override
    public void selectNameCode(MerAuthBean.ResultBeanBean.DataBean info) {
        // An intent is built first but used only for the mcc row, which is sent with the row's
        // request name under REQUEST_MCC. Bank rows go to their own pickers instead, and other ids
        // do nothing beyond storing the row.
        mCurSelectItem = info;
        Intent intent;
        if (TextUtils.equals("queryXwMcc", info.getApplicationName())) {
            intent = new Intent(this, MutilLevelMccActivity.class);
        } else {
            intent = new Intent(this, SelectCommActivity.class);
        }
        if (TextUtils.equals("mcc", info.getId())) {
            intent.putExtra("application", info.getApplicationName());
            startActivityForResult(intent, REQUEST_MCC);
        } else if (TextUtils.equals("bankCode", info.getId())) {
            selectBank();
        } else if (TextUtils.equals("bankBranchCode", info.getId())) {
            selectBranchBank();
        }
    }

    @Override
    public void showProtocol(MerAuthBean.ResultBeanBean.DataBean info) {
        // Only the agreeNotify row opens the agreement popup; the row is stored so the popup's
        // buttons can switch it on or off.
        if (TextUtils.equals("agreeNotify", info.getId())) {
            mCurSelectItem = info;
            showXwProtocol();
        }
    }

    @Override
    public void onProtocolAgree(MerAuthBean.ResultBeanBean.DataBean info) {
        // Once a signature id exists, agreeing again does not reopen the popup; otherwise the
        // popup is shown so the user can sign.
        if (TextUtils.equals("agreeNotify", info.getId())) {
            if (TextUtils.isEmpty(signId)) {
                mCurSelectItem = info;
                showXwProtocol();
            }
        }
    }

    @Override
    public void onHyperlinkClick(MerAuthBean.ResultBeanBean.DataBean info) {

    }

    @Override
    public void onExamplelinkClick(MerAuthBean.ResultBeanBean.DataBean.ButtonListBean bindJson) {
        // The dialog's message, title and button label all come from the row's bindJson.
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
        // Only the titleInstance row acts, opening the sample upload screen without waiting for a
        // result.
        if (TextUtils.equals("titleInstance", info.getId())) {
            Intent intent = new Intent(this, UploadSimpleActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void submit() {
        // The checks run in order: rows must exist, dealSmList must report no blocking empty row,
        // and a signature id must exist; each failure shows a toast and stops. The rows are
        // serialized to a JSON string and parsed back into a JSONArray, so the whole list goes as
        // inputBeanList alongside signFileId, applyId and mobileNo.
        if (authList == null || authList.size() == 0) {
            Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            if (dealSmList(authList)) return;

            if (TextUtils.isEmpty(signId)) {
                Toast.makeText(this, "请签名同意《业务开通协议》", Toast.LENGTH_SHORT).show();
                return;
            }
            addParams("signFileId", signId);

            String serialize = JsonUtils.serialize(authList);
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(serialize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(applyId)) {
                addParams("applyId", applyId);
            }
            if (!TextUtils.isEmpty(mobileNo)) {
                addParams("mobileNo", mobileNo);
            }
            addParams("inputBeanList", jsonArray);
            sendRequestForCallback("merchantApplyQuickCommit", R.string.progress_dialog_text_loading);
        }
    }

    private void showXwProtocol() {
        // Shows the agreement popup at 80 percent of screen width and height, for example 864 by
        // 1536 on a 1080 by 1920 screen, centered on the parent of ll_parent. The window is dimmed
        // to half alpha until dismissal restores full alpha. The popup is neither focusable nor
        // closed by outside touches, so its own close and confirm buttons end it.
        final int ScreenWidth = Utils.getScreenWidth(context);
        final int screenHeight = Utils.getScreenHight(this);

        // Inflation and loading the protocol text happen only on the first call; later calls reuse
        // the same view and text, and only the ivSign lookup and the listeners are redone.
        if (contentView == null) {
            contentView = getLayoutInflater().inflate(R.layout.pop_ylxw_protocol_sign, null);
            tvContent = (TextView) contentView.findViewById(R.id.tv_content);
            String protocolContent = initProtocol(R.raw.vip_start_service);
            tvContent.setText(protocolContent);
        }
        final PopupWindow popupWindow = new PopupWindow(contentView, (int) (ScreenWidth * 0.8), (int) (screenHeight * 0.8));
        ColorDrawable cd = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(cd);
        //设置背景色
        changeAlpha(0.5f);
        //设置点击外边和返回键是否消失
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        popupWindow.showAtLocation(((View) ll_parent.getParent()), Gravity.CENTER, 0, 0);
        popupWindow.update();//更新状态

        ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        ivSign = (ImageView) contentView.findViewById(R.id.iv_sign);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);

        // Closing without confirming switches the agreeNotify row off, even if a signature was
        // already uploaded; signId itself is kept.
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

        // Confirm is allowed only after the signature upload has produced signId, and it then
        // switches the agreeNotify row on.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(signId)) {
                    Toast.makeText(DynamicOneClickOpeningActivity.this, "请手写签名", Toast.LENGTH_SHORT).show();
                } else {
                    //同意
                    popupWindow.dismiss();
                    if (mCurSelectItem != null && TextUtils.equals("agreeNotify", mCurSelectItem.getId())) {
                        mCurSelectItem.open();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The signature screen returns to onActivityResult under REQUEST_SIGN, which uploads the
        // image and, on success, shows it in ivSign.
        ivSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DynamicOneClickOpeningActivity.this, TxHandSignActivity.class);
                intent.putExtra("showTip", false);
                startActivityForResult(intent, REQUEST_SIGN);
            }
        });

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1F);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 初始化协议用户注册协议显示
     *
     * @param resID 协议资源id
     * @return 协议文本
     */
    private String initProtocol(int resID) {
        // Copies the raw resource through an 8192-byte buffer into memory, decodes it as UTF-8 and
        // turns CRLF into LF. An IOException while reading keeps whatever was read so far, and the
        // stream is closed in finally either way.
        Resources r = context.getResources();
        InputStream is = r.openRawResource(resID);
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        byte[] date = new byte[8192];
        int current = 0;
        try {
            while ((current = bis.read(date, 0, date.length)) != -1) {
                buffer.write(date, 0, current);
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

        byte[] data = buffer.toByteArray();
        String s = EncodingUtils.getString(data, "UTF8");
        return s.replaceAll("\r\n", "\n");
    }

    private void selectBank() {
        // With banks already cached, the picker opens at once. Otherwise the bankArea row must be
        // filled, or its placeholder is toasted and nothing is sent. Its province and city codes,
        // left empty if a bean is missing, go with the page values to queryHeadBankHandler, whose
        // reply fills banks and opens the picker.
        if (banks != null) {
            showOptionsView(SHOW_BANK, "选择开户行");
        } else {
            String provinceId = "";
            String cityId = "";

            for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
                if (TextUtils.equals(dataBean.getId(), "bankArea")) {
                    if (dataBean.isEmpty()) {
                        Toast.makeText(this, dataBean.getPlaceHolder(), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (dataBean.getProviceBean() != null) {
                            provinceId = dataBean.getProviceBean().getCode();
                        }
                        if (dataBean.getCityBean() != null) {
                            cityId = dataBean.getCityBean().getCode();
                        }
                    }
                }
            }

            addParams("provinceId", provinceId);
            addParams("cityId", cityId);
            addParams("pageNum", "" + curPageNum);
            addParams("pageSize", "" + pageSize);

            sendRequestForCallback("queryHeadBankHandler", R.string.progress_dialog_text_loading);
        }
    }

    private void selectBranchBank() {
        // Scans all rows in list order and stops at the first bankArea or bankCode row that is
        // empty, toasting its placeholder. With both filled, the area's province and city codes
        // and the chosen head bank code are passed to SelectBankActivity, and the picked branch
        // comes back under REQUEST_BRANCH_ID.
        String provinceId = "";
        String cityId = "";
        String bankId = "";

        for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
            if (TextUtils.equals(dataBean.getId(), "bankArea")) {
                if (dataBean.isEmpty()) {
                    Toast.makeText(this, dataBean.getPlaceHolder(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (dataBean.getProviceBean() != null) {
                        provinceId = dataBean.getProviceBean().getCode();
                    }
                    if (dataBean.getCityBean() != null) {
                        cityId = dataBean.getCityBean().getCode();
                    }
                }
            }

            if (TextUtils.equals(dataBean.getId(), "bankCode")) {
                if (dataBean.isEmpty()) {
                    Toast.makeText(this, dataBean.getPlaceHolder(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    bankId = dataBean.getContentCode();
                }
            }
        }
        Intent intent = new Intent(this, SelectBankActivity.class);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("bankId", bankId);
        intent.putExtra("cityId", cityId);
        startActivityForResult(intent, REQUEST_BRANCH_ID);
    }

    //弹出选择器
    private void showOptionsView(final int tag, String message) {
        // The keyboard is hidden before the picker shows. A choice applies only when the current
        // row is the authType "6" bankCode row: it sets the bank code and name, and clears the
        // first bankBranchCode row, since that branch was chosen under the previous bank.
        hideInputMethod();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //选择开户行
                if (tag == SHOW_BANK) {
                    Bank bank = banks.get(options1);
                    if (mCurSelectItem != null && TextUtils.equals(mCurSelectItem.getAuthType(), "6") && TextUtils.equals(mCurSelectItem.getId(), "bankCode")) {
                        mCurSelectItem.setContentCode(bank.getBankId());
                        mCurSelectItem.setContent(bank.getBankName());
                        for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
                            if (TextUtils.equals(dataBean.getId(), "bankBranchCode")) {
                                dataBean.setContentCode("");
                                dataBean.setContent("");
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }).setTitleText(message)
                .setSubCalSize(14)
                .setTitleSize(18)
                .setTitleColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.item_role_name_color1))
                .build();

        if (tag == SHOW_BANK) {
            pvOptions.setPicker(banks);
        }
        pvOptions.show();
    }

    private void showStartTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        hideInputMethod();
        // The range runs from the same day 100 years ago up to now, so a start date cannot lie in
        // the future.
        Calendar start_idcard = Calendar.getInstance();
        start_idcard.set(start_idcard.get(Calendar.YEAR) - 100, start_idcard.get(Calendar.MONTH), start_idcard.get(Calendar.DAY_OF_MONTH));
        selectionDate(start_idcard, Calendar.getInstance(), true, itemBean);
    }

    private boolean dealSmList(List<MerAuthBean.ResultBeanBean.DataBean> data) {
        // Checks rows in order and stops at the first one whose isEmpty is true. For an empty row
        // of authType "7", it looks through the row's picture list and, at the first picture that
        // is required, editable and without content, toasts and returns true; if none matches, it
        // returns false. Any other empty row toasts its placeholder and returns true. With no
        // empty row it returns false and submit continues.
        boolean emptyFlag = false;
        int i = 0;
        while (i < data.size()) {
            if (emptyFlag) {
                break;
            }
            if (authList.get(i).isEmpty()) {
                String placeHolder = authList.get(i).getPlaceHolder();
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
                    emptyFlag = true;
                }
                // 检查在第一个未填写项处结束
                break;
            } else {
                i++;
            }
        }
        return emptyFlag;
    }

    private void showEndTime(MerAuthBean.ResultBeanBean.DataBean itemBean) {
        // The lower bound is the last start date picked in any row, or now when none was picked,
        // and the upper bound is 100 years ahead. If startDate fails to parse, no picker is shown.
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
     * A start pick is stored both in the row and in startDate for the end picker's bound. An end
     * pick also sets the long-term flag to "0", since a concrete end date was chosen. Dates are
     * formatted as yyyy-MM-dd.
     */
    public void selectionDate(Calendar start, Calendar end, final boolean isStart, final MerAuthBean.ResultBeanBean.DataBean itemBean) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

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

    private void showDoubleDialog(final ErrorBean bean) {
        // Confirm writes the suggested value and code from the error bean into the current row,
        // but only when that row is the authType "6" mcc row; cancel only closes the dialog.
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
                if (TextUtils.equals("6", mCurSelectItem.getAuthType()) && TextUtils.equals("mcc", mCurSelectItem.getId())) {
                    mCurSelectItem.setContent(bean.getSmParamValue());
                    mCurSelectItem.setContentCode(bean.getSmParamCode());
                    adapter.notifyDataSetChanged();
                }
            }
        }).create(4).show();
    }

    private void clickTakePhoto() {
        // Offers a preview entry only when the row already has an image URL.
        if (mCurSelectItem != null && !TextUtils.isEmpty(mCurSelectItem.getImgUrl())) {
            choosePic(true);
        } else {
            choosePic(false);
        }
    }

    private void choosePic(final boolean isshow) {
        // Without the preview entry, item positions are shifted up by one so the switch keeps the
        // same indexes: tapping "拍照" at position 0 gives index 1, which opens the camera, and
        // position 1 gives index 2, which opens the album.
        String[] stringItems = isshow ? new String[]{"预览", "拍照", "从相册中取"} : new String[]{"拍照", "从相册中取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.cornerRadius(5).itemHeight(45).itemTextSize(14).cancelTextSize(14).isTitleShow(false);
        dialog.cancelText(Color.parseColor("#434343"));
        dialog.itemTextColor(Color.parseColor("#434343")).dividerColor(Color.parseColor("#434343")).lvBgColor(Color.parseColor("#ffffff"));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = isshow ? position : position + 1;
                switch (index) {
                    case 0:   //预览
                        showPicView();
                        break;

                    case 1: //拍照
                        applyPermissionTakePhone(true);
                        break;
                    case 2: //从相册中取
                        applyPermissionTakePhone(false);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 展示照片
     */
    private void showPicView() {
        // Shows the row's current image together with its background image in PicUtils' popup
        // anchored on ll_parent, then dims the window.
        if (mCurSelectItem == null) return;
        picUtils.showPopupWindow2(ll_parent, mCurSelectItem.getImgUrl(), mCurSelectItem.getBackgroundImg());
        picUtils.lightoff();
    }

    /**
     * 申请打开相机权限
     */
    private void applyPermissionTakePhone(final boolean isTakePhone) {
        //先检查打开相机权限是否开启，未开启弹框提示重新打开权限，开启了直接打开相机
        XXPermissions.with(DynamicOneClickOpeningActivity.this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    // The camera or album opens only when every requested permission was granted;
                    // a partial grant does nothing.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            if (isTakePhone) {
                                picUtils.takePhoto();   //打开相机
                            } else {
                                picUtils.openAlbum();
                            }
                        }
                    }

                    @Override
                    public void onDenied(final List<String> permissions, boolean never) {
                        // When the permissions have been blocked for good, a dialog offers the
                        // system permission page; otherwise only a toast appears.
                        if (never) {
                            showActionDialog("请前往设置打开拍照权限和存储权限", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    XXPermissions.startPermissionActivity(DynamicOneClickOpeningActivity.this, permissions);
                                }
                            }, null);
                        } else {
                            Toast.makeText(DynamicOneClickOpeningActivity.this, "请前往设置打开拍照权限和存储权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The branch result is checked before the RESULT_OK test because SelectBankActivity answers
     * with its own RETURN_BRANCH_ID code, and the picked branch's name and id go into the current
     * row. Everything after that test needs RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_BRANCH_ID && resultCode == SelectBankActivity.RETURN_BRANCH_ID) {
            BankBranch checkBranch = (BankBranch) data.getSerializableExtra("branchBank");
            mCurSelectItem.setContent(checkBranch.getBranchBankName());
            mCurSelectItem.setContentCode(checkBranch.getBranchBankId());
            adapter.notifyDataSetChanged();
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1://相机
                // Request code 1 is handled as a camera result and read from the fixed file
                // sb_choose.jpg in the app's external pictures folder, not from the result intent.
                File temp = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sb_choose.jpg");
                upPhoto(temp.getAbsolutePath());
                break;

            case 2://相册
                // Album results carry a content URI that PicUtils turns into a file path; a
                // missing intent is ignored.
                if (data != null) {
                    upPhoto(picUtils.getRealPathFromURI(data.getData()));
                }
                break;

            case REQUEST_MCC:
                // The chosen MCC's code and name go into the current row and are also copied into
                // the shopName row's bindJson, so both stay in step.
                OneClickOpenMccEntity.ResultBean.ListBean itemBean = (OneClickOpenMccEntity.ResultBean.ListBean) data.getSerializableExtra("itemBean");
                if (itemBean != null) {
                    mCurSelectItem.setContentCode(itemBean.getMccCode());
                    mCurSelectItem.setContent(itemBean.getMccName());

                    //同步商户名称绑定的MCC信息
                    for (MerAuthBean.ResultBeanBean.DataBean dataBean : authList) {
                        if (TextUtils.equals(dataBean.getId(), "shopName")) {
                            dataBean.getBindJson().setMccCd(itemBean.getMccCode());
                            dataBean.getBindJson().setMccDesc(itemBean.getMccName());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            case REQUEST_SIGN:
                // The signature screen returns a bitmap byte array for display and an image string
                // for upload. Only when both are usable is isSign set and the string sent with the
                // fileImgUpload tag, so onSuccess can tell the reply belongs to the signature.
                Bundle b = data.getExtras(); //签名页回传的数据
                byte[] bytes = b.getByteArray("bitmap");
                String signImg = b.getString("signImg");
                signPic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (!TextUtils.isEmpty(signImg) && signPic != null) {
                    isSign = true;
                    addParams("picStr", signImg);
                    sendRequestForCallback("fileImgUpload", R.string.progress_dialog_text_loading);
                }
                break;

            default:
                break;
        }
    }

    public void upPhoto(String filePath) {
        // Loads the picked file through ImageFactory.ratio2 and keeps it as littleBitmap for the
        // ID card OCR that follows a successful upload. In scan mode the bitmap goes only to debit
        // card OCR and the flag is cleared, so the next photo uploads normally. Otherwise it is
        // sent under the row's own request name, which onSuccess matches.
        Bitmap bitmap = ImageFactory.ratio2(filePath);
        littleBitmap = bitmap;
        if (isScanProcess) {
            dealOrcDebitCard(bitmap);
            isScanProcess = false;
        } else {
            addParams("picStr", Base64Utils.encode(picUtils.getContent(bitmap)));
            sendRequestForCallback(mCurSelectItem.getApplicationName(), R.string.progress_dialog_text_loading);
        }
    }

    private void dealOrcDebitCard(Bitmap bm) {
        // Sent with the orcDebitCard tag; the reply fills the bankAcctNo row through
        // dealOcrSettleNoToList.
        addParams("picStr", Base64Utils.encode(picUtils.getContent(bm)));
        sendRequestForCallback("orcDebitCard", R.string.progress_dialog_text_loading);
    }

    private void dealOcrSettleNoToList(DebitCardResultEntity resultBean) {
        // Writes the recognized card number into every bankAcctNo row and refreshes the list; a
        // null result or an empty form is ignored.
        if (resultBean == null) return;
        if (authList == null || authList.size() == 0) return;

        for (int i = 0; i < authList.size(); i++) {
            MerAuthBean.ResultBeanBean.DataBean tempBean = authList.get(i);
            if (TextUtils.equals("bankAcctNo", tempBean.getId())) {
                tempBean.setContent(resultBean.getCard_number());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
