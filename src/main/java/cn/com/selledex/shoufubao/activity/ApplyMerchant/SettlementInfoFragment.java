/*
 * Displays, read-only, the settlement part of a merchant application from a JSON string given at
 * creation. newInstance stores the string in the arguments and onCreate reads it back.
 * onCreateView binds the views with ButterKnife and fills them through initView, which parses the
 * string with Gson into ApplyQueryEntity and takes its merchantsApplyTwoDto. Most rows get their
 * value both as text and as the row's tag. dealHideLayout then hides each of those rows whose tag
 * is null or empty. onDestroyView releases the binding.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryTwoEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

/**
 * 结算信息
 */
public class SettlementInfoFragment extends Fragment {
    @BindView(R.id.ll_content)
    LinearLayout ll_content;//结算信息
    @BindView(R.id.tv_settleType)
    TextView tv_settleType;
    @BindView(R.id.ll_settleType)
    LinearLayout ll_settleType;//结算类型
    @BindView(R.id.tv_personSettleFlag)
    TextView tv_personSettleFlag;
    @BindView(R.id.ll_personSettleFlag)
    LinearLayout ll_personSettleFlag;//法人结算卡
    @BindView(R.id.tv_noPersonCertificateNo)
    TextView tv_noPersonCertificateNo;
    @BindView(R.id.ll_noPersonCertificateNo)
    LinearLayout ll_noPersonCertificateNo;//非法人结算身份证号
    @BindView(R.id.tv_accountName)
    TextView tv_accountName;
    @BindView(R.id.ll_accountName)
    LinearLayout ll_accountName;//结算账户姓名
    @BindView(R.id.tv_accountCardNo)
    TextView tv_accountCardNo;
    @BindView(R.id.ll_accountCardNo)
    LinearLayout ll_accountCardNo;//结算账户卡号
    @BindView(R.id.tv_openingName)
    TextView tv_openingName;
    @BindView(R.id.ll_openingName)
    LinearLayout ll_openingName;//发卡行
    @BindView(R.id.tv_openingBankName)
    TextView tv_openingBankName;
    @BindView(R.id.ll_openingBankName)
    LinearLayout ll_openingBankName;//开户行
    @BindView(R.id.tv_merchantsContactsName)
    TextView tv_merchantsContactsName;
    @BindView(R.id.ll_merchantsContactsName)
    LinearLayout ll_merchantsContactsName;//商户联系人
    @BindView(R.id.tv_merchantsContactsPhone)
    TextView tv_merchantsContactsPhone;
    @BindView(R.id.ll_merchantsContactsPhone)
    LinearLayout ll_merchantsContactsPhone;//商户联系人电话

    /**
     * Raw JSON taken from the arguments; it stays null if the fragment was created without them.
     */
    private String json;
    /**
     * Held from onCreateView until onDestroyView, where it clears the bound views.
     */
    private Unbinder unbinder;

    /**
     * Puts the JSON into the arguments Bundle rather than a field, so the value is still available
     * when the fragment is re-created.
     */
    public static SettlementInfoFragment newInstance(String json) {
        SettlementInfoFragment fragment = new SettlementInfoFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("json");
            LogUtils.loge("基本信息回显=" + json);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the layout's root are not resolved
        // against container.
        View mRootView = inflater.inflate(R.layout.fragment_apply_merchant_2th_info, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // initView reads the fields that ButterKnife.bind just set, so these two steps must stay
        // in this order.
        initView(json);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus resetting unbinder means a second onDestroyView does not call
        // unbind() again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView(String json) {
        // Gson returns null for a null string, which falls to the else branch and hides the whole
        // section. A missing resultBean does the same.
        ApplyQueryEntity entity = new Gson().fromJson(json, ApplyQueryEntity.class);
        if (entity != null && entity.getResultBean() != null) {
            ApplyQueryTwoEntity resultBeanTwo = entity.getResultBean().getMerchantsApplyTwoDto();
            String code = entity.getCode();
            // Only code "0000" fills the views. Any other code leaves them as inflated.
            if (TextUtils.equals("0000", code)) {
                // With no settlement DTO, the whole section is hidden.
                if (resultBeanTwo == null) {
                    ll_content.setVisibility(View.GONE);
                    return;
                }
                tv_settleType.setText(resultBeanTwo.getSettleType());//结算类型
                // The tag holds the code rather than the shown text, so this row's visibility
                // follows getSettleTypeCode(), not getSettleType().
                ll_settleType.setTag(resultBeanTwo.getSettleTypeCode());

                tv_personSettleFlag.setText(resultBeanTwo.getPersonSettleFlag());//法人结算卡
                // This row and the ID-number row below get no tag and are left out of
                // dealHideLayout. Their visibility comes only from the entity's flags.
                ll_personSettleFlag.setVisibility(resultBeanTwo.isSelf() ? View.VISIBLE : View.GONE);

                tv_noPersonCertificateNo.setText(resultBeanTwo.getNoPersonCertificateNo());//非法人结算身份证号
                // Shown only when both isSelf() and isLegalPersonNo() are true. For example,
                // isSelf() true with isLegalPersonNo() false shows the flag row above but hides
                // this one.
                ll_noPersonCertificateNo.setVisibility(resultBeanTwo.isSelf() && resultBeanTwo.isLegalPersonNo() ? View.VISIBLE : View.GONE);

                tv_accountName.setText(resultBeanTwo.getAccountName());//结算账户姓名
                // The value is stored as the tag so dealHideLayout can judge emptiness. For
                // example, an account name of "" hides ll_accountName even though its TextView was
                // set.
                ll_accountName.setTag(resultBeanTwo.getAccountName());

                tv_accountCardNo.setText(resultBeanTwo.getAccountCardNo());//结算账户卡号
                ll_accountCardNo.setTag(resultBeanTwo.getAccountCardNo());

                tv_openingName.setText(resultBeanTwo.getCartBankName());//发卡行
                ll_openingName.setTag(resultBeanTwo.getCartBankName());

                tv_openingBankName.setText(resultBeanTwo.getOpeningBankName());//开户行
                ll_openingBankName.setTag(resultBeanTwo.getOpeningBankName());

                tv_merchantsContactsName.setText(resultBeanTwo.getMerchantsContactsName());//联系人姓名
                ll_merchantsContactsName.setTag(resultBeanTwo.getMerchantsContactsName());

                tv_merchantsContactsPhone.setText(resultBeanTwo.getMerchantsContactsPhone());//联系人电话
                ll_merchantsContactsPhone.setTag(resultBeanTwo.getMerchantsContactsPhone());

                // Must run after all tags are set, since it reads them. A row left out of this
                // list keeps whatever visibility it already has.
                dealHideLayout(ll_settleType, ll_accountName, ll_accountCardNo, ll_openingName, ll_openingBankName, ll_merchantsContactsName, ll_merchantsContactsPhone);
            }
        } else {
            ll_content.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏空白布局
     */
    private void dealHideLayout(LinearLayout... layoutViews) {
        // The null check on the tag comes before toString(), so a row is hidden when its tag is
        // null or converts to an empty string, and shown otherwise.
        for (int i = 0; i < layoutViews.length; i++) {
            layoutViews[i].setVisibility(layoutViews[i].getTag() == null || TextUtils.isEmpty(layoutViews[i].getTag().toString()) ? View.GONE : View.VISIBLE);
        }
    }
}
