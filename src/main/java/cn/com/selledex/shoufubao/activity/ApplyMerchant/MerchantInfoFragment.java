/*
 * Fills the merchant-information tab from two JSON strings passed in as fragment arguments.
 * onCreate reads the strings, and onCreateView inflates and binds the views, sets up the
 * shareholder list and then calls initView. initView parses the second JSON to show or hide three
 * flag rows. It parses the first JSON to fill each text view and to tag each row's layout with a
 * value. dealHideLayout then hides every row whose tag is empty. Three copy labels put the
 * merchant number, shop name or registered name on the clipboard.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryOneDeve;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryOneEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ShareHolderNumsEntity;
import cn.com.selledex.shoufubao.utils.PicUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MerchantInfoFragment extends Fragment {
    @BindView(R.id.tv_backup5)
    TextView tv_backup5;
    @BindView(R.id.ll_developPeopleFlag)
    LinearLayout ll_developPeopleFlag;
    @BindView(R.id.ll_developPersonFlag)
    LinearLayout ll_developPersonFlag;

    /**
     * Both strings are stored with putSerializable and later read back with getString, which works
     * because a String is Serializable.
     */
    public static MerchantInfoFragment newInstance(String json,String oneStepJson) {
        MerchantInfoFragment fragment = new MerchantInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("json",json);
        bundle.putSerializable("oneStepJson",oneStepJson);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both strings stay null. initView then gets a null entity from Gson and
        // hides the whole content block.
        if (getArguments() !=null){
            json = getArguments().getString("json");
            oneStepJson = getArguments().getString("oneStepJson");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_apply_merchant_1th_info, null);
        unbinder = ButterKnife.bind(this, mRootView);
        initAdapter();
        // initAdapter must run first, because initView hands the shareholder list to the adapter.
        initView(json,oneStepJson);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is cleared after unbinding, so a later call does not unbind a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The adapter starts with no data. Rows arrive only when initView calls setNewData.
     */
    private void initAdapter() {

        adapter = new ApplyMerchantShareholderNumsListAdapter();
        rc_shareholderNumsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_shareholderNumsList.setAdapter(adapter);

    }


    @BindView(R.id.tv_developPerson)
    TextView tv_developPerson;
    @BindView(R.id.tv_ext1)
    TextView tv_ext1;
    @BindView(R.id.tv_upAcccd)
    TextView tv_upAcccd;
    @BindView(R.id.tv_workBank)
    TextView tv_workBank;
    @BindView(R.id.tv_merchantsNo)
    TextView tv_merchantsNo;
    @BindView(R.id.tv_merchantsType)
    TextView tv_merchantsType;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_nationalCode)
    TextView tv_nationalCode;
    @BindView(R.id.tv_careerTypeCode)
    TextView tv_careerTypeCode;
    @BindView(R.id.tv_workUnitCode)
    TextView tv_workUnitCode;
    @BindView(R.id.tv_businessRegisterName)
    TextView tv_businessRegisterName;
    @BindView(R.id.tv_businessLicenseNo)
    TextView tv_businessLicenseNo;
    @BindView(R.id.tv_busRegAddress)
    TextView tv_busRegAddress;
    @BindView(R.id.tv_reg_area)
    TextView tv_reg_area;
    @BindView(R.id.tv_businessDetailedAddress)
    TextView tv_businessDetailedAddress;
    @BindView(R.id.tv_businessLicenseBegin)
    TextView tv_businessLicenseBegin;
    @BindView(R.id.tv_merchantsBusinessBegin)
    TextView tv_merchantsBusinessBegin;
    @BindView(R.id.tv_merchantsBusinessAddress)
    TextView tv_merchantsBusinessAddress;
    @BindView(R.id.tv_merchantsBusinessDetailAddress)
    TextView tv_merchantsBusinessDetailAddress;
    @BindView(R.id.tv_merchantsBusinessMCC)
    TextView tv_merchantsBusinessMCC;
    @BindView(R.id.tv_merchantsCertificateType)
    TextView tv_merchantsCertificateType;
    @BindView(R.id.tv_certificateName)
    TextView tv_certificateName;
    @BindView(R.id.tv_certificateType)
    TextView tv_certificateType;
    @BindView(R.id.tv_certificateNo)
    TextView tv_certificateNo;
    @BindView(R.id.tv_certificateBegin)
    TextView tv_certificateBegin;
    @BindView(R.id.tv_corporateMobile)
    TextView tv_corporateMobile;
    @BindView(R.id.tv_dfApply)
    TextView tv_dfApply;
    @BindView(R.id.tv_merchantsSelfWebsite)
    TextView tv_merchantsSelfWebsite;
    @BindView(R.id.tv_websiteAddress)
    TextView tv_websiteAddress;
    @BindView(R.id.tv_websiteRecordsNumber)
    TextView tv_websiteRecordsNumber;
    @BindView(R.id.tv_shareholderFlag)
    TextView tv_shareholderFlag;
    @BindView(R.id.tv_shareNumber)
    TextView tv_shareNumber;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.rc_shareholderNumsList)
    RecyclerView rc_shareholderNumsList;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    //----------LinearLayout--------
    @BindView(R.id.ll_developPerson)
    LinearLayout ll_developPerson;
    @BindView(R.id.ll_ext1)
    LinearLayout ll_ext1;
    @BindView(R.id.ll_upAcccd)
    LinearLayout ll_upAcccd;
    @BindView(R.id.ll_upAcccdFlag)
    LinearLayout ll_upAcccdFlag;
    @BindView(R.id.ll_workBank)
    LinearLayout ll_workBank;
    @BindView(R.id.ll_businessRegisterName)
    LinearLayout ll_businessRegisterName;
    @BindView(R.id.ll_merchantsNo)
    LinearLayout ll_merchantsNo;
    @BindView(R.id.ll_merchantsType)
    LinearLayout ll_merchantsType;
    @BindView(R.id.ll_shopName)
    LinearLayout ll_shopName;
    @BindView(R.id.ll_nationalCode)
    LinearLayout ll_nationalCode;
    @BindView(R.id.ll_careerTypeCode)
    LinearLayout ll_careerTypeCode;
    @BindView(R.id.ll_workUnitCode)
    LinearLayout ll_workUnitCode;
    @BindView(R.id.ll_businessLicenseNo)
    LinearLayout ll_businessLicenseNo;
    @BindView(R.id.ll_reg_area)
    LinearLayout ll_reg_area;
    @BindView(R.id.ll_businessDetailedAddress)
    LinearLayout ll_businessDetailedAddress;
    @BindView(R.id.ll_businessLicenseBegin)
    LinearLayout ll_businessLicenseBegin;
    @BindView(R.id.ll_merchantsBusinessBegin)
    LinearLayout ll_merchantsBusinessBegin;
    @BindView(R.id.ll_merchantsBusinessAddress)
    LinearLayout ll_merchantsBusinessAddress;
    @BindView(R.id.ll_merchantsBusinessDetailAddress)
    LinearLayout ll_merchantsBusinessDetailAddress;
    @BindView(R.id.ll_merchantsBusinessMCC)
    LinearLayout ll_merchantsBusinessMCC;
    @BindView(R.id.ll_merchantsCertificateType)
    LinearLayout ll_merchantsCertificateType;
    @BindView(R.id.ll_certificateName)
    LinearLayout ll_certificateName;
    @BindView(R.id.ll_certificateType)
    LinearLayout ll_certificateType;
    @BindView(R.id.ll_certificateNo)
    LinearLayout ll_certificateNo;
    @BindView(R.id.ll_certificateBegin)
    LinearLayout ll_certificateBegin;
    @BindView(R.id.ll_corporateMobile)
    LinearLayout ll_corporateMobile;
    @BindView(R.id.ll_dfApply)
    LinearLayout ll_dfApply;
    @BindView(R.id.ll_merchantsSelfWebsite)
    LinearLayout ll_merchantsSelfWebsite;
    @BindView(R.id.ll_websiteAddress)
    LinearLayout ll_websiteAddress;
    @BindView(R.id.ll_websiteRecordsNumber)
    LinearLayout ll_websiteRecordsNumber;
    @BindView(R.id.ll_shareholderFlag)
    LinearLayout ll_shareholderFlag;
    @BindView(R.id.ll_shareNumber)
    LinearLayout ll_shareNumber;
    @BindView(R.id.tv_copyName)
    TextView tv_copyName;
    @BindView(R.id.tv_copyRegName)
    TextView tv_copyRegName;
    /**
     * Replaced with the record's shareholder list in initView; the list is not appended to.
     */
    private List<ShareHolderNumsEntity> shareholderList = new ArrayList<>();
    private ApplyMerchantShareholderNumsListAdapter adapter;
    private String json;
    private String oneStepJson;
    private Unbinder unbinder;

    /**
     * Nothing is filled unless the full record parsed and has a result bean; otherwise the whole
     * content block is hidden.
     */
    private void initView(String json,String oneStepJson) {

        ApplyQueryEntity entity = new Gson().fromJson(json, ApplyQueryEntity.class);
        if (entity != null && entity.getResultBean()!=null) {
            ApplyQueryOneDeve en = new Gson().fromJson(oneStepJson.toString(), ApplyQueryOneDeve.class);
            // When the second response has code "0000" and a result bean, its three methods set
            // the flag rows' visibility. For any other code, all three rows are hidden. With
            // "0000" but no result bean, the rows keep their layout state.
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                if (en.getResultBean()!=null){
                    ApplyQueryOneDeve.ResultBeanBean resultBean = en.getResultBean();
                    ll_developPersonFlag.setVisibility(resultBean.developPersonFlagVisible());
                    ll_developPeopleFlag.setVisibility(resultBean.developPeopleFlagVisible());
                    ll_upAcccdFlag.setVisibility(resultBean.upAcccdFlagVisible());
                }
            } else {
                ll_developPersonFlag.setVisibility(View.GONE);
                ll_developPeopleFlag.setVisibility(View.GONE);
                ll_upAcccdFlag.setVisibility(View.GONE);
            }


            // The fields are filled only for code "0000". The copy listeners below are attached
            // either way, so on another code they copy whatever text the views already hold.
            if (TextUtils.equals("0000", entity.getCode())) {

                ApplyQueryOneEntity oneEntity = entity.getResultBean().getMerchantsApplyOneDto();
                // A missing application DTO hides the content and returns before any copy listener
                // is set.
                if (oneEntity==null){
                    ll_content.setVisibility(View.GONE);
                    return;
                }
                tv_developPerson.setText(oneEntity.getDevelopPersonName());
                // Each row layout is tagged with a value because dealHideLayout decides visibility
                // from the tag, not from the displayed text.
                ll_developPerson.setTag(oneEntity.getDevelopPersonName());

                tv_ext1.setText(oneEntity.getExt1Name());
                ll_ext1.setTag(oneEntity.getExt1Name());

                tv_upAcccd.setText(oneEntity.getUpAcCdName());
                ll_upAcccd.setTag(oneEntity.getUpAcCdName());

                // ll_developPeopleFlag is tagged here and is also passed to dealHideLayout. Its
                // visibility from the flag above is therefore replaced: it is shown when backup5
                // is non-empty and hidden when it is empty.
                tv_backup5.setText(oneEntity.getBackup5());
                ll_developPeopleFlag.setTag(oneEntity.getBackup5());

                // The text joins parent bank name, "-" and bank name, but the row's visibility
                // depends only on the bank name.
                tv_workBank.setText(oneEntity.getWorkBankParentName() + "-" + oneEntity.getWorkBankName());
                ll_workBank.setTag(oneEntity.getWorkBankName());

                tv_merchantsNo.setText(oneEntity.getTmpMerNo());
                ll_merchantsNo.setTag(oneEntity.getTmpMerNo());

                tv_merchantsType.setText(oneEntity.getMerchantsTypeName());
                // The name is shown, but the row is tagged with the type code, so the row is
                // visible whenever a code is present.
                ll_merchantsType.setTag(oneEntity.getMerchantsTypeCode());

                tv_shopName.setText(oneEntity.getShopName());
                ll_shopName.setTag(oneEntity.getShopName());

                tv_nationalCode.setText(oneEntity.getNationalCode());
                ll_nationalCode.setTag(oneEntity.getNationalCode());

                tv_careerTypeCode.setText(oneEntity.getCareerTypeName());
                ll_careerTypeCode.setTag(oneEntity.getCareerTypeName());

                tv_workUnitCode.setText(oneEntity.getWorkUnitCode());
                ll_workUnitCode.setTag(oneEntity.getWorkUnitCode());

                tv_businessRegisterName.setText(oneEntity.getBusinessRegisterName());
                ll_businessRegisterName.setTag(oneEntity.getBusinessRegisterName());

                tv_businessLicenseNo.setText(oneEntity.getBusinessLicenseNo());
                ll_businessLicenseNo.setTag(oneEntity.getBusinessLicenseNo());

                // Only this label is chosen here: merchant type code "2" gives the first label and
                // any other code the second. The label row itself is not in the hide pass.
                tv_busRegAddress.setText(TextUtils.equals("2", oneEntity.getMerchantsTypeCode()) ? "省市区" : "工商注册地址");

                // The three area names are joined, and the tag is the resulting display text
                // rather than any one name.
                tv_reg_area.setText(oneEntity.getBusinessGbProvName() + oneEntity.getBusinessGbCityName() + oneEntity.getBusinessGbAreaName());
                ll_reg_area.setTag(tv_reg_area.getText());
                tv_businessDetailedAddress.setText(oneEntity.getBusinessDetailedAddress());
                ll_businessDetailedAddress.setTag(oneEntity.getBusinessDetailedAddress());

                tv_businessLicenseBegin.setText(oneEntity.getBusinessLicenseShow());
                // The formatted value is displayed, while the raw begin value decides the row's
                // visibility.
                ll_businessLicenseBegin.setTag(oneEntity.getBusinessLicenseBegin());

                // Shows the range as begin, " ~ ", end. Visibility depends on the begin value
                // alone, so a missing end does not hide the row.
                tv_merchantsBusinessBegin.setText(oneEntity.getMerchantsBusinessBegin() + " ~ " + oneEntity.getMerchantsBusinessEnd());
                ll_merchantsBusinessBegin.setTag(oneEntity.getMerchantsBusinessBegin());

                tv_merchantsBusinessAddress.setText(oneEntity.getMerchantsGbProvName() + oneEntity.getMerchantsGbCityName() + oneEntity.getMerchantsGbAreaName());
                ll_merchantsBusinessAddress.setTag(tv_merchantsBusinessAddress.getText());

                tv_merchantsBusinessDetailAddress.setText(oneEntity.getDetailedAddress());
                ll_merchantsBusinessDetailAddress.setTag(oneEntity.getDetailedAddress());
                tv_merchantsBusinessMCC.setText(oneEntity.getMerchantsBusinessName());
                ll_merchantsBusinessMCC.setTag(oneEntity.getMerchantsBusinessName());

                tv_merchantsCertificateType.setText(oneEntity.getMerchantsCertificateName());
                ll_merchantsCertificateType.setTag(oneEntity.getMerchantsCertificateName());

                tv_certificateType.setText(oneEntity.getCertificateTypeName());
                // The tag is taken back from the text view, so it is the CharSequence as set.
                ll_certificateType.setTag(tv_certificateType.getText());

                tv_certificateName.setText(oneEntity.getCertificateName());
                ll_certificateName.setTag(oneEntity.getCertificateName());

                tv_certificateNo.setText(oneEntity.getCertificateNo());
                ll_certificateNo.setTag(oneEntity.getCertificateNo());

                tv_certificateBegin.setText(oneEntity.getCertificateBeginShow());
                ll_certificateBegin.setTag(oneEntity.getCertificateBegin());

                tv_corporateMobile.setText(oneEntity.getCorporateMobile());
                ll_corporateMobile.setTag(oneEntity.getCorporateMobile());

                tv_dfApply.setText(oneEntity.getDfApply());
                ll_dfApply.setTag(tv_dfApply.getText());

                tv_merchantsSelfWebsite.setText(oneEntity.getMerchantsSelfWebsite());
                ll_merchantsSelfWebsite.setTag(oneEntity.getMerchantsSelfWebsite());

                tv_websiteAddress.setText(oneEntity.getWebsiteAddress());
                ll_websiteAddress.setTag(oneEntity.getWebsiteAddress());

                tv_websiteRecordsNumber.setText(oneEntity.getWebsiteRecordsNumber());
                ll_websiteRecordsNumber.setTag(oneEntity.getWebsiteRecordsNumber());
                tv_shareholderFlag.setText(oneEntity.getShareholderFlag());
                ll_shareholderFlag.setTag(oneEntity.getShareholderFlag());
                tv_shareNumber.setText(oneEntity.getShareNumber());
                ll_shareNumber.setTag(oneEntity.getShareNumber());

                shareholderList = oneEntity.getShareTerminalListService();
                // In the hide pass that follows, ll_developPersonFlag and ll_upAcccdFlag are not
                // included, so they keep the visibility set from the second response.
                adapter.setNewData(shareholderList);
                //控制表格显示隐藏
                dealHideLayout(ll_developPerson, ll_ext1, ll_upAcccd, ll_developPeopleFlag, ll_workBank, ll_businessRegisterName, ll_merchantsNo,
                        ll_merchantsType,
                        ll_shopName, ll_nationalCode, ll_careerTypeCode, ll_workUnitCode,
                        ll_businessLicenseNo, ll_reg_area, ll_businessDetailedAddress, ll_businessLicenseBegin, ll_merchantsBusinessBegin,
                        ll_merchantsBusinessAddress, ll_merchantsBusinessDetailAddress, ll_merchantsBusinessMCC, ll_merchantsCertificateType,
                        ll_certificateType, ll_certificateName, ll_certificateNo, ll_certificateBegin, ll_corporateMobile,
                        ll_dfApply, ll_merchantsSelfWebsite, ll_websiteAddress, ll_websiteRecordsNumber, ll_shareholderFlag, ll_shareNumber

                );
            }

            // Copies the text the view shows when clicked, so it is an empty string if the fields
            // were never filled.
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is looked up at click time to reach the clipboard service.
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("", tv_merchantsNo.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
            // Same copy step as above, for the shop name.
            tv_copyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("", tv_shopName.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
            // Same copy step as above, for the business registered name.
            tv_copyRegName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData mClipData = ClipData.newPlainText("", tv_businessRegisterName.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no parsable record or result bean, the content block is hidden and no copy
            // listener is attached.
            ll_content.setVisibility(View.GONE);
        }
    }

    /**
     * A row is visible only when its tag is non-null and its string form is non-empty. For
     * example, a tag of "" gives GONE, and a tag of "A" gives VISIBLE. A null getter result also
     * gives GONE, because setTag(null) leaves no tag.
     */
    private void dealHideLayout(LinearLayout... layouts) {
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setVisibility(layouts[i].getTag() != null && !TextUtils.isEmpty(layouts[i].getTag().toString()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Item layout is fixed, and data starts null until setNewData supplies the list.
     */
    private class ApplyMerchantShareholderNumsListAdapter extends BaseQuickAdapter<ShareHolderNumsEntity, BaseViewHolder> {

        public ApplyMerchantShareholderNumsListAdapter() {
            super(R.layout.item_apply_merchant_shareholder_2, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareHolderNumsEntity item) {
            // The title is a fixed prefix followed by PicUtils.changeChineseNum of the 1-based
            // position. The first item passes 1, the second 2, and so on.
            helper.setText(R.id.tv_title, "股东" + PicUtils.changeChineseNum(helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_relationshipType, item.getRelationshipType());

            helper.setText(R.id.tv_relationshipName, item.getRelationshipName());

            helper.setText(R.id.tv_shareCertificateType, item.getShareCertificateTypeName());
            helper.setText(R.id.tv_certificateTypeDesc, item.getCertificateTypeDesc());

            helper.setText(R.id.tv_shareCertificateNo, item.getShareCertificateNo());
            helper.setText(R.id.tv_certificateAddress, item.getCertificateAddress());

            helper.setText(R.id.tv_shareNo, item.getShareNo());
            helper.setText(R.id.tv_shareRatio, item.getShareRatio());

            helper.setText(R.id.tv_shareAmount, item.getShareAmount());
            helper.setText(R.id.tv_shareCertificateFlag, item.getShareCertificateShow());
        }
    }
}
