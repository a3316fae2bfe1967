/*
 * Lets a merchant request a change to their settlement account and its supporting pictures. The
 * form is filled from an ApplyChangeSettleInfoDtoBean passed as the intent extra "settleInfo", and
 * the original values are recorded in mOldData. The account-type and legal-settlement radio
 * buttons set a bit filter that decides which attachment rows the adapter shows. Picture uploads,
 * head-bank choice and branch choice run in child activities, and their results come back through
 * onActivityResult by request code. On submit, click checks the fields, adds them as parameters
 * and sends only the picture IDs that changed, and onSuccess turns the reply into a toast.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.ApplyMerchant.MerchantSelectBank2Activity;
import cn.com.selledex.shoufubao.activity.FaceRecog.DebitCardResultEntity;
import cn.com.selledex.shoufubao.activity.FaceRecog.LegalCardResultEntity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.ChooseKaiHuHangActivity;
import cn.com.selledex.shoufubao.activity.SpecialMerchant.ChooseZhiHangActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BankEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ZhiHangEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.UploadPicEntity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeSettleInfoDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 申请变更结算信息
 */
public class ApplyChangeSettleInfoActivity extends AbstractBaseActivity {
    @BindView(R.id.rb_private_account)
    RadioButton rb_private_account;
    @BindView(R.id.rb_enterprise_account)
    RadioButton rb_enterprise_account;
    @BindView(R.id.rb_dvpby_yes)
    RadioButton rb_dvpby_yes;
    @BindView(R.id.rb_dvpby_no)
    RadioButton rb_dvpby_no;
    @BindView(R.id.et_accountName)
    EditText et_accountName;
    @BindView(R.id.et_stlmWayDesc)
    EditText et_stlmWayDesc;
    @BindView(R.id.et_settleAccountNo)
    EditText et_settleAccountNo;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_bankBranchId)
    TextView tv_bankBranchId;
    @BindView(R.id.rc_enclosure)
    RecyclerView rc_enclosure;
    @BindView(R.id.view_comm)
    NestedScrollView view;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.tv_workBank)
    TextView tv_workBank;
    @BindView(R.id.ll_stlmWayDesc)
    LinearLayout ll_stlmWayDesc;
    @BindView(R.id.ll_upAcccdFlag)
    LinearLayout ll_upAcccdFlag;
    @BindView(R.id.ll_dvpBy)
    LinearLayout ll_dvpBy;


    /**
     * sbPubOrPri becomes "1" for enterprise and "0" for private, and sbDvpBy becomes "0" for yes
     * and "1" for no. sbWorkBankNum is sent as workBank. firstBankCode stays empty until a head
     * bank is picked, and it decides which branch picker opens.
     */
    private String sbPubOrPri, sbDvpBy, sbWorkBankNum, firstBankCode;//是否对公、是否法人结算、总行编号
    /**
     * Read from the intent in onCreate; submit and every upload row dereference it.
     */
    private ApplyChangeSettleInfoDtoBean settleInfo;//上个页面的基础信息
    private UploadPicEntity ulEntity;
    private PicUtils picUtils;
    private EnclosureAdapter adapter;
    /**
     * mAdapterList holds every attachment bean in insertion order, and mTempList holds the subset
     * that passes the current filter and is handed to the adapter.
     */
    private List<PicImgBean> mAdapterList = new ArrayList<>();
    private List<PicImgBean> mTempList = new ArrayList<>();
    /**
     * Snapshot of the starting values, keyed by view tag for text fields and by picture key for
     * images; at submit a picture ID is sent only if it differs from this snapshot.
     */
    private Map<String, String> mOldData = new HashMap<>();
    /**
     * Insertion order fixes row order. The values are the same objects placed in mAdapterList, so
     * updating a bean here also updates its row.
     */
    private LinkedHashMap<String, PicImgBean> mInsertIcons = new LinkedHashMap<>();
    private int typeFLag = -1; //当前账户类型的位标记，用于筛选需要显示的附件
    /**
     * These keys serve both as map keys and as request parameter names passed to addParams.
     */
    private String pubOrPriKey = "pubOrPri",
            dvpByKey = "dvpBy",
            signatureCardIdKey = "signatureCardId",
            bankCardReverseIdKey = "bankCardReverseId",
            noLegalReverseIdKey = "noLegalReverseId",
            settleAuthIdKey = "settleAuthId",
            handAuthorizeOrRentImgKey = "handAuthorizeOrRentImg",
            changeApplyIdKey = "changeApplyId",
            factSheetIdKey = "factSheetId",
            backLetterIdKey = "backLetterId",
            otherIdKey = "otherId";

    /**
     * The three request codes tell onActivityResult which child screen returned.
     */
    private final int REQUEST_UPLOADPIC = 1000;
    private final int REQUEST_BANK = 1001;
    private final int REQUEST_WORKBANK = 1002;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        // Only the "applyChangeSettleInfo" reply is handled. A code of "0000" is treated as
        // success, and the code and description are shown either way.
        super.onSuccess(jsonData, tag);
        if ("applyChangeSettleInfo".equals(tag)) {
            Gson gson = new Gson();
            BaseResponseEntity en = gson.fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                showToastComm(en.getCode(), en.getDesc(), true);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }
    }

    private void dealData(ApplyChangeSettleInfoDtoBean settleInfo) {
        // A missing intent extra leaves the form blank, because everything below is skipped.
        if (null == settleInfo) return;
        this.settleInfo = settleInfo;

        ll_upAcccdFlag.setVisibility(settleInfo.upAcccdFlagVisible());
        tv_workBank.setText(settleInfo.getWorkBankName());
        sbWorkBankNum = settleInfo.getWorkBankCode();
        // Cleared so that tapping the bank name opens the full bank list until a new head bank is
        // chosen in this session.
        firstBankCode = "";

        rb_private_account.setChecked(settleInfo.isPrivate());
        rb_enterprise_account.setChecked(settleInfo.isPublic());
        rb_dvpby_yes.setChecked(settleInfo.isDvpByYes());
        rb_dvpby_no.setChecked(settleInfo.isDvpByNo());
        et_accountName.setText(settleInfo.getAccountName());
        et_stlmWayDesc.setText(settleInfo.getStlmWayDesc());

        et_settleAccountNo.setText(settleInfo.getSettleAccountNo());

        tv_bankName.setText(settleInfo.getBankName());
        tv_bankBranchId.setText(settleInfo.getBankBranchId());

        // Only the radio choices are stored here; the text fields are recorded just below.
        mOldData.put(pubOrPriKey, settleInfo.getPubOrPri());
        mOldData.put(dvpByKey, settleInfo.getDvpBy());

        // Each view's tag is used as the map key, so these views need tags in the layout.
        dealOldData(et_accountName, et_settleAccountNo, et_stlmWayDesc, tv_bankName, tv_bankBranchId);

        //处理图片
        if (!TextUtils.equals("2", settleInfo.getMerchantsType())) {
            // Merchants of type "2" get no licence row, and their account attributes are locked
            // further down.
            mInsertIcons.put(Contants.licenceIdKey, new PicImgBean("营业执照照片", "营业执照", settleInfo.getLicenceId(), true, 7));
        }
        mInsertIcons.put(Contants.legalFrontIdKey, new PicImgBean("法人身份证照片", "法人身份证正面", settleInfo.getLegalFrontId(), true, 7));
        mInsertIcons.put(Contants.legalReverseIdKey, new PicImgBean("法人身份证照片", "法人身份证反面", settleInfo.getLegalReverseId(), true, 7));
        // The trailing numbers 1, 4, 6 and 7 are tested against the filter values 1, 2 and 4 set
        // in dealAccountAttrAndSettle. For example, 6 shares a bit with 2 and 4 but not with 1,
        // and 7 shares a bit with all three.
        mInsertIcons.put(signatureCardIdKey, new PicImgBean("开户许可证照片", "开户许可证", settleInfo.getSignatureCardId(), 1));
        mInsertIcons.put(Contants.bankCardFrontIdKey, new PicImgBean("银行卡照片", "银行卡正面", settleInfo.getBankCardFrontId(), 6));
        mInsertIcons.put(bankCardReverseIdKey, new PicImgBean("银行卡照片", "银行卡反面", settleInfo.getBankCardReverseId(), 6));
        mInsertIcons.put(Contants.noLegalFrontIdKey, new PicImgBean("非法人身份证照片", "非法人身份证正面", settleInfo.getNoLegalFrontId(), 4));
        mInsertIcons.put(noLegalReverseIdKey, new PicImgBean("非法人身份证照片", "非法人身份证反面", settleInfo.getNoLegalReverseId(), 4));
        mInsertIcons.put(settleAuthIdKey, new PicImgBean("签约及结算授权书照片", "签约及结算授权书", settleInfo.getSettleAuthId(), 4));
        mInsertIcons.put(handAuthorizeOrRentImgKey, new PicImgBean("法人手持签约授权书或租赁协议照片", "法人手持签约授权书或租赁协议", settleInfo.getHandAuthorizeOrRentImgKey(), 4));
        mInsertIcons.put(changeApplyIdKey, new PicImgBean("变更项的申请照片", "变更项的申请", settleInfo.getChangeApplyId(), 7));
        mInsertIcons.put(factSheetIdKey, new PicImgBean("情况说明照片", "情况说明", settleInfo.getFactSheetId(), 7));
        mInsertIcons.put(backLetterIdKey, new PicImgBean("担保函照片", "担保函", settleInfo.getBackLetterId(), 7));
        mInsertIcons.put(otherIdKey, new PicImgBean("其他照片", "其他", settleInfo.getOtherId(), 7));
        // Copies each map key into its bean so that the adapter can pass it to the upload or
        // preview screen, and records the original ID for the change check at submit.
        for (Map.Entry<String, PicImgBean> en : mInsertIcons.entrySet()) {
            PicImgBean value = en.getValue();
            value.setSbPicIdKey(en.getKey());
            mAdapterList.add(value);
            mOldData.put(en.getKey(), value.getSbPicId());
        }

        // Must run after mAdapterList is filled, because it sets the filter and immediately builds
        // the visible list.
        dealAccountAttrAndSettle();

        if (TextUtils.equals("2", settleInfo.getMerchantsType()))
            enableSwithBotton();
    }

    private void enableSwithBotton() {
        //禁止修改账户属性及户名
        rb_private_account.setClickable(false);
        rb_enterprise_account.setClickable(false);

        rb_dvpby_yes.setClickable(false);
        rb_dvpby_no.setClickable(false);

        et_accountName.setEnabled(false);
    }

    private void refreshData() {
        mTempList.clear();
        // Rebuilds the visible list from scratch on each call. For example, with filter 4 a bean
        // flagged 6 passes (6 & 4 = 4) and a bean flagged 1 is dropped (1 & 4 = 0).
        for (int i = 0; i < mAdapterList.size(); i++) {
            PicImgBean picBean = mAdapterList.get(i);
            if ((picBean.getTypeFlag() & typeFLag) > 0) {
                mTempList.add(mAdapterList.get(i));
            }
        }
        // The same mTempList instance is passed every time, after being cleared and refilled.
        adapter.setNewData(mTempList);
    }

    private void dealOldData(TextView... views) {
        for (int i = 0; i < views.length; i++) {
            // Stores the current text of each view under its tag, so two views with the same tag
            // would overwrite each other.
            mOldData.put((String) views[i].getTag(), views[i].getText().toString());
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_change_settleinfo);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "申请变更结算信息");
        setLeftPreShow(true);
        setIvRightShow(false);

        // May be null if the caller did not put the extra; dealData then returns early.
        settleInfo = (ApplyChangeSettleInfoDtoBean) getIntent().getSerializableExtra("settleInfo");

        // Runs after ButterKnife.bind, because initData and dealData use the bound views.
        initData();
    }

    private void initData() {
        picUtils = new PicUtils(this);
        adapter = new EnclosureAdapter();
        rc_enclosure.setLayoutManager(new LinearLayoutManager(this));
        rc_enclosure.setAdapter(adapter);
        dealData(settleInfo);
    }

    /**
     * 显示大图
     *
     * @param picUrl
     */
    private void showPicView(String picUrl, String sbKey) {
        // Picks the placeholder shown by the preview popup from the picture key; any key other
        // than the three listed falls back to the generic upload icon.
        int defaultPic = 0;
        if (TextUtils.equals(sbKey, Contants.licenceIdKey))
            defaultPic = R.drawable.icon_apply_yyzz;
        else if (TextUtils.equals(sbKey, Contants.legalFrontIdKey))
            defaultPic = R.drawable.icon_apply_zm;
        else if (TextUtils.equals(sbKey, Contants.legalReverseIdKey))
            defaultPic = R.drawable.icon_apply_fm;
        else
            defaultPic = R.drawable.icon_img_upload_default;
        // The popup is anchored to llTop.
        picUtils.showPopupWindow(llTop, picUrl, defaultPic);
        picUtils.lightoff();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPLOADPIC && resultCode == RESULT_OK) {
            if (data != null) {
                ulEntity = (UploadPicEntity) data.getSerializableExtra("ulEntity");
                LogUtil.e("devlog", "onActivity---" + ulEntity.getSmPicKey() + "======" + ulEntity.getSmPicId());
                if (null != ulEntity && !TextUtils.isEmpty(ulEntity.getSmPicId())) {
                    // The key was sent to the upload screen by the adapter and comes back
                    // unchanged. The bean is updated in place, so the visible list sees the new
                    // ID, and the put stores the same object again.
                    PicImgBean picImgBean = mInsertIcons.get(ulEntity.getSmPicKey());
                    picImgBean.setSbPicId(ulEntity.getSmPicId());
                    mInsertIcons.put(ulEntity.getSmPicKey(), picImgBean);
                    // Redraws the rows so that the uploaded row shows "已上传".
                    adapter.notifyDataSetChanged();
                    // OCR results fill form fields. A non-legal ID front fills the account name
                    // and the stlmWayDesc field with the name and ID number, and a bank card front
                    // fills the account number.
                    if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.noLegalFrontIdKey)) {
                        LegalCardResultEntity legalOrcResult = ulEntity.getLegalOrcResult();
                        if (null != legalOrcResult) {
                            et_accountName.setText(legalOrcResult.getName());
                            et_stlmWayDesc.setText(legalOrcResult.getCitizenIdNumber());
                        }
                    } else if (TextUtils.equals(ulEntity.getSmPicKey(), Contants.bankCardFrontIdKey)) {
                        DebitCardResultEntity debitCardOcrEntity = ulEntity.getDebitCardResult();
                        if (null != debitCardOcrEntity) {
                            et_settleAccountNo.setText(debitCardOcrEntity.getCard_number());
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_BANK && RESULT_OK == resultCode) {
            if (data != null) {
                ZhiHangEntity.ResultBeanBean.DataListBean bankBean = (ZhiHangEntity.ResultBeanBean.DataListBean) data.getSerializableExtra("bankBean");
                if (bankBean != null) {
                    // A branch choice sets both the displayed bank name and the branch code that
                    // is submitted.
                    tv_bankName.setText(bankBean.getDicName());
                    tv_bankBranchId.setText(bankBean.getDicCode());
                }
            }
        } else if (requestCode == REQUEST_WORKBANK && RESULT_OK == resultCode) {
            if (data != null) {
                BankEntity.ResultBeanBean.WorkBankListBean bankBean = (BankEntity.ResultBeanBean.WorkBankListBean) data.getSerializableExtra("bankBean");
                firstBankCode = data.getStringExtra("firstBankCode");
                // If the new head bank differs from the merchant's original bank code, the old
                // branch no longer belongs to it, so the branch fields are cleared and must be
                // chosen again.
                if (!TextUtils.equals(firstBankCode, settleInfo.getBankCode())) {
                    tv_bankName.setText("");
                    tv_bankBranchId.setText("");
                }
                if (bankBean != null) {
                    tv_workBank.setText(bankBean.getBankName());
                    sbWorkBankNum = bankBean.getBankNum();
                }
            }
        }
    }

    /**
     * Returns true at the first empty view, after a toast showing that view's content description.
     * Otherwise it adds each value under the view's tag as a parameter and returns false. Views
     * before the empty one have already been added, and a call with no views returns true.
     */
    private boolean dealNoCheckTextEmpty(TextView... tvList) {
        boolean isEmpty = true;
        for (int i = 0; i < tvList.length; i++) {
            if (TextUtils.isEmpty(tvList[i].getText())) {
                showToast(tvList[i].getContentDescription().toString(), false);
                isEmpty = true;
                break;
            }
            addParams(tvList[i].getTag().toString(), tvList[i].getText().toString());
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * 点击事件：提交申请、选择银行及切换账户属性
     *
     * @param v
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Each check below returns right after its toast, so sendRequestForCallback is
                // reached only when everything passes.
                addParams("mchtCd", settleInfo.getMchtCd());
                if (TextUtils.isEmpty(sbPubOrPri)) {
                    showToast("请选择账户属性", false);
                    return;
                }
                addParams(pubOrPriKey, sbPubOrPri);
                // The legal-settlement choice is visible, and so required, only for private
                // accounts.
                if (ll_dvpBy.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(sbDvpBy)) {
                        showToast("请选择是否法人结算", false);
                        return;
                    }
                    addParams(dvpByKey, sbDvpBy);
                }
                if (dealNoCheckTextEmpty(et_accountName, et_settleAccountNo)) return;
                // workBank is sent only when a head bank name is shown.
                if (!TextUtils.isEmpty(tv_workBank.getText()))
                    addParams("workBank", sbWorkBankNum);
                if (dealNoCheckTextEmpty(tv_bankName, tv_bankBranchId)) return;
                // stlmWayDesc is required only when its row is visible, which is the private,
                // non-legal case.
                if (ll_stlmWayDesc.getVisibility() == View.VISIBLE && dealNoCheckTextEmpty(et_stlmWayDesc)) return;


                Set<Map.Entry<String, PicImgBean>> entries = mInsertIcons.entrySet();
                // Covers every picture key, including rows hidden by the current filter. An
                // unchanged ID is skipped, and a newly uploaded one is sent under its key.
                for (Map.Entry<String, PicImgBean> entry : entries) {
                    String key = entry.getKey();
                    PicImgBean value = entry.getValue();
                    if (!TextUtils.equals(mOldData.get(key), value.getSbPicId())) {
                        addParams(key, value.getSbPicId());
                    }
                }

                addParams("old", settleInfo.getOld());

                // The reply arrives in onSuccess under this same tag.
                sendRequestForCallback("applyChangeSettleInfo", R.string.progress_dialog_text_loading);
                break;
            case R.id.tv_workBank:
                Intent bankIntent = new Intent(this, MerchantSelectBank2Activity.class);
                bankIntent.putExtra("parentFlag", "1");
                startActivityForResult(bankIntent, REQUEST_WORKBANK);
                break;

            case R.id.tv_bankName:
                // The branch picker needs a head bank code. When the work bank number is "0" or no
                // head bank was picked in this session, the bank list opens instead. Both pickers
                // return under REQUEST_BANK.
                if (TextUtils.equals(sbWorkBankNum, "0") || TextUtils.isEmpty(firstBankCode)) {
                    Intent intent = new Intent(this, ChooseKaiHuHangActivity.class);
                    intent.putExtra("changeInfo", true);
                    startActivityForResult(intent, REQUEST_BANK);
                } else {
                    Intent intent = new Intent(this, ChooseZhiHangActivity.class);
                    intent.putExtra("changeInfo", true);
                    intent.putExtra("code", firstBankCode);
                    startActivityForResult(intent, REQUEST_BANK);
                }
                break;
            case R.id.rb_private_account:
            case R.id.rb_enterprise_account:
            case R.id.rb_dvpby_yes:
            case R.id.rb_dvpby_no:
                // Each tap on an account radio button reapplies the visibility rules and the
                // attachment filter.
                dealAccountAttrAndSettle();
                break;
            default:
                break;
        }
    }


    private void dealAccountAttrAndSettle() {
        // Hidden first, because only the private, non-legal case shows it again.
        ll_stlmWayDesc.setVisibility(View.GONE);
        // Enterprise gives filter 1. Private with legal settlement gives filter 2, and private
        // without it gives filter 4. sbDvpBy keeps its last value for enterprise but is not sent,
        // because its row is hidden.
        if (rb_enterprise_account.isChecked()) {
            ll_dvpBy.setVisibility(View.GONE);
            typeFLag = 1;
            sbPubOrPri = "1";
        } else {
            sbPubOrPri = "0";
            ll_dvpBy.setVisibility(View.VISIBLE);
            if (rb_dvpby_yes.isChecked()) {
                typeFLag = 2;
                sbDvpBy = "0";
            } else {
                ll_stlmWayDesc.setVisibility(View.VISIBLE);
                typeFLag = 4;
                sbDvpBy = "1";
            }
        }
        refreshData();
    }


    /**
     * Shows one row per attachment, with the label on the left and the upload state on the right.
     */
    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {

        public EnclosureAdapter() {
            // Starts with no data; rows arrive through setNewData in refreshData.
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PicImgBean item) {
            // Keeps each holder from being reused, so every row binds its own listener.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_left, item.getHintText());
            helper.setText(R.id.tv_right, TextUtils.isEmpty(item.getSbPicId()) ? "" : "已上传");
            helper.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows marked isOnlyLook open a preview. Other rows open the upload screen
                    // with the merchant code, title, hint, current ID as the echo URL and the
                    // picture key, and the result returns under REQUEST_UPLOADPIC.
                    if (item.isOnlyLook()) {
                        showPicView(item.getSbPicId(), item.getSbPicIdKey());
                    } else {
                        Intent licenceIn = new Intent(ApplyChangeSettleInfoActivity.this, PicLoadCommActivity.class);
                        UploadPicEntity en = new UploadPicEntity(settleInfo.getMchtCd(), item.getTitle(), item.getHintText());
                        en.setEchoUrl(item.getSbPicId());
                        en.setSmPicKey(item.getSbPicIdKey());
                        licenceIn.putExtra("ulEntity", en);
                        startActivityForResult(licenceIn, REQUEST_UPLOADPIC);
                    }
                }
            });
        }
    }


}
