/*
 * Shows the settlement details of a merchant change request as read-only text rows plus a list of
 * uploaded attachment pictures. dealData fills the text rows, builds one entry per attachment and
 * keeps those that have a picture id. dealAccountAttrAndSettle then picks a single account-type
 * bit, and refreshData passes only the pictures whose flag shares that bit to the adapter. Tapping
 * a row's right-hand text opens that picture in a popup through PicUtils. The popup uses a
 * fallback drawable chosen by the picture's key.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeSettleInfoDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.PicImgBean;
import cn.com.selledex.shoufubao.contants.Contants;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExtraSettleInfoLayout extends LinearLayout {

    LinearLayout ll_settleInfo;

    TextView tv_pubOrPri;
    TextView tv_dvpBy;
    TextView tv_accountName;

    LinearLayout ll_stlmWayDesc;
    TextView tv_stlmWayDescDesen;

    TextView tv_settleAccountNoDesen;
    TextView tv_bankName;

    LinearLayout ll_workBank;
    TextView tv_workBankName;

    TextView tv_bankBranchId;
    LinearLayout ll_dvpBy;

    RecyclerView rc_enclosure;
    /**
     * Holds every attachment with a non-empty picture id, in map insertion order, before filtering
     * by account type.
     */
    private List<PicImgBean> mAdapterList = new ArrayList<>();
    /**
     * Filtered subset of mAdapterList that the adapter displays; refreshData clears and refills
     * it.
     */
    private List<PicImgBean> mTempList = new ArrayList<>();
    private EnclosureAdapter adapter;

    private Context mContext;
    /**
     * Created in dealData and used by showPicView. Picture rows exist only after dealData has run
     * with non-null data, so it is set before any click.
     */
    private PicUtils picUtils;
    public ExtraSettleInfoLayout(Context context) {
        this(context,null);
    }

    public ExtraSettleInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other two constructors chain here, so inflation and binding run once for every way the
     * view is built.
     */
    public ExtraSettleInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root adds the layout as children. ButterKnife.bind must come
        // after it, because the bound views exist only once inflation is done.
        inflate(getContext(), R.layout.extra_settleinfo_lv, this);
        ButterKnife.bind(this);
    }


    /**
     * With null input, only the whole section is hidden. Otherwise the text rows, the attachment
     * list and the account-type filter are filled in that order.
     */
    public void dealData(ApplyChangeSettleInfoDtoBean settleInfo){
        if(settleInfo != null) {
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            picUtils = new PicUtils((Activity) mContext);
            ll_settleInfo.setVisibility(View.VISIBLE);

            tv_pubOrPri.setText(settleInfo.getPubOrPriDetail());
            tv_dvpBy.setText(settleInfo.getDvpByDetail());
            tv_accountName.setText(settleInfo.getAccountName());

            tv_stlmWayDescDesen.setText(settleInfo.getStlmWayDescDesen());
            tv_settleAccountNoDesen.setText(settleInfo.getSettleAccountNoDesen());

            // TextUtils.isEmpty is true for both null and "", so either value hides the work-bank
            // row.
            if (!TextUtils.isEmpty(settleInfo.getWorkBankName())) {
                tv_workBankName.setText(settleInfo.getWorkBankName());
            } else {
                ll_workBank.setVisibility(View.GONE);
            }

            tv_bankName.setText(settleInfo.getBankName());
            tv_bankBranchId.setText(settleInfo.getBankBranchId());

            adapter = new EnclosureAdapter();
            rc_enclosure.setLayoutManager(new LinearLayoutManager(mContext));
            rc_enclosure.setAdapter(adapter);
            // LinkedHashMap keeps put order, so the list shows pictures in this order. Reusing a
            // key would replace the earlier bean but keep its original position.
            LinkedHashMap<String ,PicImgBean> mInsertIcons = new LinkedHashMap<>();
            // The last argument is a bit mask of the account types that show the picture. 7
            // (1|2|4) shows it for all three types, 1 only when typeFLag is 1, 6 (2|4) when it is
            // 2 or 4, and 4 only when it is 4.
            mInsertIcons.put(Contants.licenceIdKey,new PicImgBean("营业执照", settleInfo.getLicenceId(),7));
            mInsertIcons.put(Contants.legalFrontIdKey,new PicImgBean("法人身份证正面", settleInfo.getLegalFrontId(),7));
            mInsertIcons.put(Contants.legalReverseIdKey,new PicImgBean("法人身份证反面", settleInfo.getLegalReverseId(),7));
            mInsertIcons.put(signatureCardIdKey,new PicImgBean("开户许可证", settleInfo.getSignatureCardId(),1));
            mInsertIcons.put(bankCardFrontIdKey,new PicImgBean("银行卡正面", settleInfo.getBankCardFrontId(),6));
            mInsertIcons.put(bankCardReverseIdKey,new PicImgBean("银行卡反面", settleInfo.getBankCardReverseId(),6));
            mInsertIcons.put(Contants.noLegalFrontIdKey,new PicImgBean("非法人身份证正面", settleInfo.getNoLegalFrontId(),4));
            mInsertIcons.put(noLegalReverseIdKey,new PicImgBean("非法人身份证反面", settleInfo.getNoLegalReverseId(),4));
            mInsertIcons.put(settleAuthIdKey,new PicImgBean("法人手持签约授权书或租赁协议", settleInfo.getSettleAuthId(),4));
            mInsertIcons.put(changeApplyIdKey,new PicImgBean("变更项的申请", settleInfo.getChangeApplyId(),7));
            mInsertIcons.put(factSheetIdKey,new PicImgBean("情况说明", settleInfo.getFactSheetId(),7));
            mInsertIcons.put(backLetterIdKey,new PicImgBean("担保函", settleInfo.getBackLetterId(),7));
            mInsertIcons.put(otherIdKey,new PicImgBean("其他", settleInfo.getOtherId(),7));

            Set<Map.Entry<String,PicImgBean>> entries = mInsertIcons.entrySet();
            // Each bean is stamped with its map key, which showPicView later matches. Only beans
            // with a non-empty picture id enter mAdapterList.
            for (Map.Entry<String ,PicImgBean> en : entries){
                PicImgBean value = en.getValue();
                value.setSbPicIdKey(en.getKey());
                if(!TextUtils.isEmpty(value.getSbPicId())){
                    mAdapterList.add(value);
                }
            }
            // The filter runs last because it reads mAdapterList and needs the adapter created
            // above.
            dealAccountAttrAndSettle(settleInfo);
        }else {
            ll_settleInfo.setVisibility(View.GONE);
        }

    }

    /**
     * Holds exactly one bit (1, 2 or 4) that refreshData ANDs against each picture's mask.
     */
    private int typeFLag;
    private void dealAccountAttrAndSettle(ApplyChangeSettleInfoDtoBean settleInfo){
        // Hidden first and shown again only in the branch that sets typeFLag to 4.
        ll_stlmWayDesc.setVisibility(View.GONE);
        if (settleInfo.isPublic()){//对公
            ll_dvpBy.setVisibility(View.GONE);
            typeFLag = 1;

        }else{//对私
            ll_dvpBy.setVisibility(View.VISIBLE);
            if (settleInfo.isDvpByYes()){
                typeFLag = 2;
            } else {
                ll_stlmWayDesc.setVisibility(View.VISIBLE);
                typeFLag = 4;
            }
        }
        refreshData();
    }

    /**
     * Example: with typeFLag 2, a mask of 1 gives 1&2=0 and the picture is dropped, while a mask
     * of 6 gives 6&2=2 and it is kept.
     */
    private void refreshData(){
        mTempList.clear();
        // keep only pictures whose type bits match the current account type
        for (int i = 0; i < mAdapterList.size(); i++) {
            PicImgBean picBean = mAdapterList.get(i);
            if ((picBean.getTypeFlag()&typeFLag)>0) {
                mTempList.add(mAdapterList.get(i));
            }
        }
        // Replaces the adapter's rows with the filtered list and refreshes the RecyclerView.
        adapter.setNewData(mTempList);
    }
    /**
     * Map keys for pictures without a Contants key. They must stay distinct from each other and
     * from the Contants keys, or a later put would overwrite an earlier picture.
     */
    private String signatureCardIdKey = "signatureCardId";
    private String bankCardFrontIdKey = "bankCardFrontId";
    private String bankCardReverseIdKey = "bankCardReverseId";
    private String noLegalReverseIdKey = "noLegalReverseId";
    private String settleAuthIdKey = "settleAuthId";
    private String changeApplyIdKey = "changeApplyId";
    private String factSheetIdKey = "factSheetId";
    private String backLetterIdKey = "backLetterId";
    private String otherIdKey = "otherId";


    private class EnclosureAdapter extends BaseQuickAdapter<PicImgBean, BaseViewHolder> {

        public EnclosureAdapter() {
            // Starts with no data. Rows appear only after refreshData calls setNewData.
            super(R.layout.item_enclosure_adapter, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PicImgBean item) {

            // Rows are not recycled, so each bound row keeps its own click listener.
            helper.setIsRecyclable(false);

            helper.setText(R.id.tv_left,item.getHintText());
            helper.setText(R.id.tv_right,"已上传");

            helper.getView(R.id.tv_right).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPicView(item.getSbPicId(),item.getSbPicIdKey());
                }
            });
        }
    }

    /**
     * Only the licence and the two legal-ID keys get a dedicated fallback drawable; for example,
     * the bank card front key falls through to the generic upload drawable. The popup is anchored
     * on ll_settleInfo, and lightoff is called right after showing it.
     */
    private void showPicView(String picUrl, String sbKey){
        int defaultPic;
        if (TextUtils.equals(sbKey,Contants.licenceIdKey)){
            defaultPic = R.drawable.icon_apply_yyzz;
        }else if (TextUtils.equals(sbKey,Contants.legalFrontIdKey)){
            defaultPic = R.drawable.icon_apply_zm;
        }else if (TextUtils.equals(sbKey,Contants.legalReverseIdKey)){
            defaultPic = R.drawable.icon_apply_fm;
        }else {
            defaultPic = R.drawable.icon_img_upload_default;
        }
        picUtils.showPopupWindow(ll_settleInfo, picUrl,defaultPic);
        picUtils.lightoff();
    }
}
