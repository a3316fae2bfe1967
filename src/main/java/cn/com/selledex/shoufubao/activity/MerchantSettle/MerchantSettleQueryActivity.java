/*
 * Shows a read-only view of one merchant's registration and settlement details, fetched by the
 * merchant code passed in the launching Intent. onCreate binds the views and sends a
 * "queryPosMerchantSettleInfo" request; onSuccess parses the reply with Gson and fills the
 * base-info panel through dealData and the settlement panel through dealData2. dealData2 stores
 * the merchant's names in fields and writes the is-legal-settle text before it calls
 * dealEtAccountNameEnableStatus, which reads both to choose the account name and which rows to
 * show. Two tab labels switch between the two scroll panels through dealLayoutShow.
 */
package cn.com.selledex.shoufubao.activity.MerchantSettle;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantBean;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantSettleResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.SettleAccountBean;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import org.json.JSONObject;

/**
 * The views are injected by ButterKnife in onCreate, so no field below may be touched before
 * ButterKnife.bind has run.
 */
public class MerchantSettleQueryActivity extends AbstractBaseActivity {


    /*基本信息*/
    @BindView(R.id.tv_regName)
    TextView tv_regName;
    @BindView(R.id.tv_reg_area)
        TextView tv_reg_area;
        @BindView(R.id.tv_regDetailAddress)
        TextView tv_regDetailAddress;
        @BindView(R.id.tv_openingBank)
        TextView tv_openingBank;
        @BindView(R.id.tv_openingBankName)
        TextView tv_openingBankName;
        @BindView(R.id.tv_settleAccountNo)
        TextView tv_settleAccountNo;
    @BindView(R.id.ivyyzz)
    ImageView ivyyzz;
    @BindView(R.id.ivnofrfm)
    ImageView ivnofrfm;
    @BindView(R.id.ivnofrzm)
    ImageView ivnofrzm;
    @BindView(R.id.tv_legalName)
    TextView tv_legalName;
        @BindView(R.id.tv_merNo)
        TextView tv_merNo;
        @BindView(R.id.tv_shortName)
        TextView tv_shortName;
        @BindView(R.id.tv_licenceNo)
        TextView tv_licenceNo;
        @BindView(R.id.tv_contactNumber)
        TextView tv_contactNumber;
        @BindView(R.id.tv_categoryId)
        TextView tv_categoryId;
        @BindView(R.id.tv_certificateType)
        TextView tv_certificateType;
        @BindView(R.id.tv_legalCertNo)
        TextView tv_legalCertNo;
        @BindView(R.id.iv_cashierId)
        ImageView iv_cashierId;
        @BindView(R.id.iv_shopDoorId)
        ImageView iv_shopDoorId;
        @BindView(R.id.iv_businessSiteId)
        ImageView iv_businessSiteId;
    @BindView(R.id.iv_settleBankCardImg)
    ImageView iv_settleBankCardImg;
    @BindView(R.id.iv_settleAuthImg)
    ImageView iv_settleAuthImg;
    @BindView(R.id.ivfrzm)
    ImageView ivfrzm;
    @BindView(R.id.ivfrfm)
    ImageView ivfrfm;
    @BindView(R.id.tv_busIndateStart)
    TextView tv_busIndateStart;
    @BindView(R.id.tv_busIndateEnd)
    TextView tv_busIndateEnd;
    @BindView(R.id.tv_settleCertNo)
    TextView tv_settleCertNo;
    @BindView(R.id.tv_accountName)
    TextView tv_accountName;
    @BindView(R.id.ll_accountCardNo)
    LinearLayout ll_accountCardNo;
    @BindView(R.id.ll_accountName)
    LinearLayout ll_accountName;
    @BindView(R.id.tv_isLegalSettle)
    TextView tv_isLegalSettle;

    @BindView(R.id.tv_ffraccountName)
    TextView tv_ffraccountName;

    //身份证失效日期
    @BindView(R.id.tv_legalIndateStart)
    TextView tv_legalIndateStart;
    @BindView(R.id.tv_legalIndateEnd)
    TextView tv_legalIndateEnd;

    @BindView(R.id.cb_busIsForever)
    CheckBox cb_busIsForever;
    @BindView(R.id.cb_legalIsForever)
    CheckBox cb_legalIsForever;

    @BindView(R.id.ll_nolegal_info)
    LinearLayout ll_nolegal_info;
    @BindView(R.id.ll_seize)
    LinearLayout ll_seize;
    @BindView(R.id.ll_seize2)
    LinearLayout ll_seize2;
    @BindView(R.id.ll_self)
    LinearLayout ll_self;
    @BindView(R.id.ll_enterprise_account)
    LinearLayout ll_enterprise_account;
    @BindView(R.id.tv_accountCardNo)
    TextView tv_accountCardNo;
    @BindView(R.id.ll_settleNo)
    LinearLayout ll_settleNo;
    @BindView(R.id.tv_settleAccountType)
    TextView tv_settleAccountType;
    @BindView(R.id.tv_settletip)
    TextView tv_settletip;
    @BindView(R.id.tv_baseinfo)
    TextView tv_baseinfo;
    @BindView(R.id.tv_settleinfo)
    TextView tv_settleinfo;
    @BindView(R.id.nv_baseinfo)
    NestedScrollView nv_baseinfo;
    @BindView(R.id.nv_settleinfo)
    NestedScrollView nv_settleinfo;
    /**
     * Set only in dealData2 from the merchant's registered name; dealEtAccountNameEnableStatus
     * uses it as the account name for business settlement.
     */
    private String busRegisteName;//营业执照法人名称
    /**
     * Refreshed only when the settlement is both self and legal-person-no, so in any other case it
     * keeps its earlier value, or null if it was never set.
     */
    private String noCertificateName;//非本人证书名字
    /**
     * Set in dealData2 from the merchant's legal certificate name and shown as the account name in
     * the legal-settlement branch.
     */
    private String certificateName;//证书名字



    /**
     * The base class handles the response first; only the reply whose keyTag matches the one sent
     * in initData is handled here, and every other tag is ignored.
     */
    @Override
    public void onSuccess(JSONObject resultBean, String keyTag) {
        super.onSuccess(resultBean, keyTag);
        if("queryPosMerchantSettleInfo".equals(keyTag)){
            // The whole JSON reply is converted back to text and mapped onto the response entity,
            // so the field names in the JSON must match that entity.
            MerchantSettleResponseEntity responseEntity = new Gson().fromJson(resultBean.toString(),MerchantSettleResponseEntity.class);
            //请求接口成功
            if (TextUtils.equals("0000", responseEntity.getCode())) {
                if(responseEntity.getResultBean()!=null) {
                    // A reject reason is shown in a dialog but does not stop the data from being
                    // displayed below it.
                    if(!TextUtils.isEmpty(responseEntity.getResultBean().getRejectReason())){
                        showTip(responseEntity.getResultBean().getRejectReason());
                    }
                    MerchantBean oneEntity = responseEntity.getResultBean().getMerchant();
                    // The merchant object is passed to both dealData and dealData2, because the
                    // settlement panel also needs the registered and certificate names.
                    dealData(oneEntity);
                    SettleAccountBean twoEntity = responseEntity.getResultBean().getSettleAccount();
                    dealData2(oneEntity,twoEntity);
                }else{
                    showToast("暂无数据", false);
                }
            }else{
                // Any code other than "0000" shows the server's description as a toast and leaves
                // both panels unfilled.
                showToast(responseEntity.getDesc(), false);
            }
        }
    }
    /**
     * Uses the base class's shared dialog builder; the only button just dismisses the dialog.
     */
    private void showTip(String reason) {
        dialogshowToast.setMessage(reason).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create(0).show();
    }

    /**
     * 处理账户名称(非本人身份证名称)是否可修改状态
     */
    private void dealEtAccountNameEnableStatus(SettleAccountBean twoEntity) {
        // Resets the three toggled rows to their default visibility on every call, so only the
        // non-self branch below needs to change them.
        ll_enterprise_account.setVisibility(View.GONE);
        ll_seize2.setVisibility(View.VISIBLE);
        ll_seize.setVisibility(View.VISIBLE);

        /*
         * 1. 对公结算 (账户名称跟随营业执照法人名称 )
         * isBusi 当前请求结算信息是否是对公结算
         **/
        if (twoEntity.isBusi()) {
            /* 账户名称→account_name  跟随营业执照法人名称,不可编辑,和营业执照法人名称是同一个值，不单独取自结算信息*/
            tv_accountName.setText(busRegisteName);
            // For business settlement, the photo caption reads as an account-opening proof instead
            // of a bank card.
            tv_settletip.setText("开户证明照");
            ll_settleNo.setVisibility(View.VISIBLE);
            ll_accountCardNo.setVisibility(View.GONE);
            ll_accountName.setVisibility(View.VISIBLE);
        } else {
            tv_settletip.setText("结算银行卡照");
            // If dealData2 wrote empty text here, none of the rows below are changed, and they
            // keep whatever visibility they already had.
            if(!TextUtils.isEmpty(tv_isLegalSettle.getText())){
                // Only the exact text "是" counts as legal settlement; any other non-empty text,
                // whatever it says, goes to the non-self branch.
                if(TextUtils.equals("是",tv_isLegalSettle.getText().toString())){
                    /*2.法人结算*/
                    /* 法人结算，账户名称跟随证书名字一致，不能修改*/
                    /* 账户名称→account_name 取 证书名字*/
                    tv_accountName.setText(certificateName);
                    ll_settleNo.setVisibility(View.GONE);
                    ll_accountCardNo.setVisibility(View.VISIBLE);
                    ll_accountName.setVisibility(View.VISIBLE);
                }else{
                    /*非本人结算*/
                    /*账户名称不显示，显示非法人身份证名字*/
                    tv_ffraccountName.setText(noCertificateName);
                    // The non-self branch shows the enterprise-account row with the non-legal name
                    // and hides both ll_seize rows, reversing the defaults set at the top.
                    ll_enterprise_account.setVisibility(View.VISIBLE);
                    ll_seize2.setVisibility(View.GONE);
                    ll_seize.setVisibility(View.GONE);

                    ll_settleNo.setVisibility(View.VISIBLE);
                    ll_accountCardNo.setVisibility(View.GONE);
                    ll_accountName.setVisibility(View.GONE);
                }
            }
        }
    }
    /*第二步 结算信息*/
    private void hideOrShowAccountAttrLayout(boolean settleAccountType) {
        // Despite the parameter name, this receives isSelf(): true shows the self-settlement block
        // and false hides it.
        ll_self.setVisibility(settleAccountType?View.VISIBLE:View.GONE);
    }

    /**
     * Fills the settlement panel; it must finish writing tv_isLegalSettle and the name fields
     * before its final call, which reads them.
     */
    private void dealData2(MerchantBean oneEntity,SettleAccountBean twoEntity) {
        //对公结算和法人结算时的账户名称取自基本信息
        if(oneEntity!=null) {
            // The names are stored before the null check on twoEntity, so they are kept even when
            // the settlement part is missing.
            busRegisteName = oneEntity.getRegName();
            certificateName = oneEntity.getLegalCertName();
        }

        // With no settlement data the settlement panel is hidden, but a later tab click runs
        // dealLayoutShow, which makes it visible again.
        if (twoEntity == null){
            nv_settleinfo.setVisibility(View.GONE);
            return;
        }

        tv_settleAccountType.setText(twoEntity.getSettleAccountType());
        /*对私结算时显示ll_self，否则隐藏*/
        hideOrShowAccountAttrLayout(twoEntity.isSelf());

        /*是否为法人结算*/
        tv_isLegalSettle.setText(twoEntity.getIsLegalSettleShow());
        /*结算证书号*/
        tv_settleCertNo.setText(twoEntity.getEncSettleCertNo());//结算证书号(加密-身份证 银行开户许可证号【企业】 )

        // The non-legal-person info block is shown only when isLegalPersonNo() is true.
        ll_nolegal_info.setVisibility(twoEntity.isLegalPersonNo()?View.VISIBLE:View.GONE);

        /*银行卡号*/
        tv_accountCardNo.setText(twoEntity.getEncSettleAccountNo());

        /*开户银行*/
        tv_openingBank.setText(twoEntity.getBankName());
        /*开户支行*/
        tv_openingBankName.setText(twoEntity.getBankBranchName());
        /*开户公司账号*/
        tv_settleAccountNo.setText(twoEntity.getEncSettleAccountNo());

        /*非法人证书反面照片*/
        loadImgToView(twoEntity.getSettleCertReverseUrl(), ivnofrfm, R.drawable.icon_apply_fm);
        /*非法人证书正面照片*/
        loadImgToView(twoEntity.getSettleCertFrontUrl(), ivnofrzm, R.drawable.icon_apply_zm);

        /*开户证明照片*/
        loadImgToView(twoEntity.getSettleAuthUrl(), iv_settleAuthImg, R.drawable.icon_img_upload_default);
        /*银行卡照片*/
        loadImgToView(twoEntity.getSettleAccountUrl(), iv_settleBankCardImg, R.drawable.icon_img_upload_default);


        /*账户名称显示*/
        if(twoEntity.isSelf() && twoEntity.isLegalPersonNo()) {
            //非法人结算时，取结算账户名称作为非法人姓名
            noCertificateName = twoEntity.getAccountName();
            // The name goes into the enterprise-account row, and tv_accountName is left as it was.
            tv_ffraccountName.setText(noCertificateName);
        }else{
            /*其他情况显示结算账户名称*/
            tv_accountName.setText(twoEntity.getAccountName());
        }

        // Runs last because it reads tv_isLegalSettle and the name fields set above. It may
        // overwrite tv_accountName, for example with busRegisteName when isBusi() is true.
        dealEtAccountNameEnableStatus(twoEntity);
    }

    /*第一步 基本信息*/
    private void dealData(MerchantBean oneEntity) {
        // With no merchant data the base panel is hidden and every base field keeps its layout
        // default.
        if(oneEntity==null){
            nv_baseinfo.setVisibility(View.GONE);
            return;
        }

        /*法人名称*/
        tv_legalName.setText(oneEntity.getLegalName());
        /*商户号*/
        tv_merNo.setText(oneEntity.getMerNo());
        /*商户简称*/
        tv_shortName.setText(oneEntity.getShortName());
        /*营业执照号*/
        tv_licenceNo.setText(oneEntity.getLicenceNo());
        /*商户注册名称*/
        tv_regName.setText(oneEntity.getRegName());
        /*商户经营地址*/
        tv_reg_area.setText(oneEntity.getRegProvinceName() + oneEntity.getRegCityName() + oneEntity.getRegAreaName());
        /*商户经营详细地址*/
        tv_regDetailAddress.setText(oneEntity.getRegDetailAddress());
        /*营业有效期起*/
        tv_busIndateStart.setText(oneEntity.getBusIndateStart());
        /*营业执照结束日期*/
        tv_busIndateEnd.setText(oneEntity.busIsForever()?"长期":oneEntity.getBusIndateEnd());
        /*营业执照是否是长期*/
        cb_busIsForever.setChecked(oneEntity.busIsForever());
        /*商户类别*/
        tv_categoryId.setText(oneEntity.getCategoryName());
        /*证件类型*/
        tv_certificateType.setText(oneEntity.getLegalCertName());
        /*证件号码*/
        tv_legalCertNo.setText(oneEntity.getEncLegalCertNo());
        /*证书开始日期*/
        tv_legalIndateStart.setText(oneEntity.getLegalIndateStart());
        /*证书结束日期*/
        tv_legalIndateEnd.setText(oneEntity.legalIsForever()?"长期":oneEntity.getLegalIndateEnd());
        /*银行卡预留手机号*/
        tv_contactNumber.setText(oneEntity.getEncContactNumber());
        /*证书是否是长期*/
        cb_legalIsForever.setChecked(oneEntity.legalIsForever());
        /*营业执照*/
        loadImgToView(oneEntity.getLicenceUrl(), ivyyzz, R.drawable.icon_apply_yyzz);
        /*身份证正面*/
        loadImgToView(oneEntity.getLegalFrontUrl(), ivfrzm, R.drawable.icon_apply_zm);
        /*身份证反面*/
        loadImgToView(oneEntity.getLegalReverseUrl(), ivfrfm, R.drawable.icon_apply_fm);

        /*收银台照片*/
        loadImgToView(oneEntity.getCashierUrl(), iv_cashierId, R.drawable.icon_wx_add);
        /*店门照片*/
        loadImgToView(oneEntity.getShopDoorUrl(), iv_shopDoorId, R.drawable.icon_wx_add);
        /*经营场地照片*/
        loadImgToView(oneEntity.getBusinessSiteUrl(), iv_businessSiteId, R.drawable.icon_wx_add);

    }

    /**
     * Loads one remote image into the given view, with default_icon used as both placeholder and
     * error image. Nothing is cached in memory or on disk, so each call fetches the image again.
     */
    public void loadImgToView(String imgUrl, final ImageView curShowView, final int default_icon) {
        RequestOptions options = new RequestOptions()
                .error(default_icon)
                .skipMemoryCache(true)
                .placeholder(default_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable set in the
                        // options.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtil.e("onResourceReady==" + imgUrl);
                        // Clears the view's current image resource before Glide sets the loaded
                        // drawable, which still happens because the listener returns false.
                        curShowView.setImageResource(0);
                        return false;
                    }
                })
                .into(curShowView);

    }

    /**
     * Left empty, so this activity does nothing for that callback.
     */
    @Override
    protected void onBack(JSONObject resultBean, String keyTag) {

    }

    //    查询商户结算信息
    private void initData(String mchNo) {
        //请求参数--设置网络请求参数
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        // The account number comes from the logged-in user held in the application; the merchant
        // code is sent as received, even if it is null.
        addParams("merchantCode", mchNo);
        // This key must equal the tag checked in onSuccess, or the reply will not be handled.
        sendRequestForCallback("queryPosMerchantSettleInfo", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlequery);
        // Must run right after setContentView and before anything touches a bound view.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        // getStringExtra returns null when the Intent has no "merchantCode" extra.
        String mchNo=getIntent().getStringExtra("merchantCode");
        initData(mchNo);
        // Opens on the base-info tab, so the settlement panel starts hidden.
        dealLayoutShow(true);
    }

    /**
     * Keeps the tab selection and the panel visibility in step: exactly one label is selected and
     * exactly one scroll panel is visible. For example, false selects the settlement label and
     * shows only nv_settleinfo.
     */
    private void dealLayoutShow(boolean isBaseInfo) {
        tv_baseinfo.setSelected(isBaseInfo);
        tv_settleinfo.setSelected(!isBaseInfo);
        nv_baseinfo.setVisibility(isBaseInfo?View.VISIBLE:View.GONE);
        nv_settleinfo.setVisibility(isBaseInfo?View.GONE:View.VISIBLE);

    }

    /**
     * Routes clicks by view id: the two tab labels switch panels and any other id does nothing.
     */
    public void click(View v) {
        // When AntiShake.check returns true for this view id, the click is dropped before any
        // switch happens.
        if (AntiShake.check(v.getId())) //判断是否多次点击
            return;
        switch (v.getId()) {
            case R.id.tv_baseinfo:
                dealLayoutShow(true);
                break;
            case R.id.tv_settleinfo:
                dealLayoutShow(false);
                break;
            default:
                break;
        }
    }
}
