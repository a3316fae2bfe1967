/*
 * Shows the product-opening settings held in a JSON query response passed in through fragment
 * arguments. newInstance stores the JSON, onCreate reads it back, and onCreateView inflates the
 * layout, binds the views and calls initView. initView parses the JSON with Gson. When the code is
 * "0000" and the step is at least 5, it fills checkboxes and texts and stores each raw value as a
 * tag on its row. notifyLayoutStatus then toggles whole sections from flags, and dealHideLayout
 * hides each listed row whose tag is empty.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryFourEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

/**
 * 描述： 产品开通 fragment
 */

public class ProductOpenFragment extends Fragment {

    /**
     * Raw JSON text taken from the arguments. If the fragment has no arguments it stays null; Gson
     * then returns null for it, and initView hides the content.
     */
    private String json;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    LinearLayout ll_content;
    /**
     * Row layouts in this group carry tags holding raw values, which dealHideLayout reads to
     * decide visibility.
     */
    LinearLayout ll_tOneDebitCardFlag;
    CheckBox cb_tOneDebitCardFlag;
    LinearLayout ll_tOneDebitCardFee;
    TextView tv_tOneDebitCardFee;
    LinearLayout ll_tOneDebitCardCapping;
    TextView tv_tOneDebitCardCapping;
    LinearLayout ll_showtOneDebitCardAwardFlag;
    TextView tv_tOneDebitCardAward;
    LinearLayout ll_tOneCreditCardFee;
    TextView tv_tOneCreditCardFee;
    LinearLayout ll_tZeroDebitCardFlag;
    CheckBox cb_tZeroDebitCardFlag;
    LinearLayout ll_tZeroDebitCardFee;
    TextView tv_tZeroDebitCardFee;
    LinearLayout ll_showtZeroDebitCardAwardFlag;
    TextView tv_tZeroCreditCardCapping;
    TextView tv_tZeroCreditCardAward;
    LinearLayout ll_tZeroCreditCardAward;
    LinearLayout ll_tZeroCreditCardCapping;
    LinearLayout ll_tZeroCreditCardFee;
    TextView tv_tZeroCreditCardFee;
    LinearLayout ll_education;
    LinearLayout ll_wechat_alipay;
    LinearLayout ll_cardpay;
    LinearLayout ll_unionpay_scancode;
    LinearLayout ll_unionScanType;
    CheckBox cb_unionScanType_t1;
    CheckBox cb_unionScanType_d0;
    LinearLayout ll_unionScanBelow;
    TextView tv_unionScanBelow;
    LinearLayout ll_unionScanAbove;
    TextView tv_unionScanAbove;
    LinearLayout ll_onlineScanType;
    CheckBox cb_onlineScanType_d0;
    CheckBox cb_onlineScanType_t1;
    LinearLayout ll_onlineScanFee;
    TextView tv_onlineScanFee;
    LinearLayout ll_onlineScanTeach;
    TextView tv_onlineScanTeach;
    LinearLayout ll_onlineScanPrefer;
    TextView tv_onlineScanPrefer;
    LinearLayout ll_flagD1;
    CheckBox cb_flagD1;
    //判断是否是学校
    private boolean educationFlag;
    //判断借记卡补贴是否显示
    private boolean showtOneDebitCardAwardFlag;
    //判断贷记卡补贴是否显示
    private boolean showtZeroCreditCardAwardFlag;

    /**
     * Stores the JSON under "json" in the arguments, so it is available again when the fragment is
     * re-created.
     */
    public static ProductOpenFragment newInstance(String json) {

        ProductOpenFragment fragment = new ProductOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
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
        // Inflated without a parent; the returned view is attached by the fragment's host.
        View mRootView = inflater.inflate(R.layout.fragment_apply_merchant_4th_info, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Must run after binding, because initView writes into the bound views.
        initView(json);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated call harmless, and clearing the field drops the binding.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView(String json) {
        ApplyQueryEntity entity = new Gson().fromJson(json, ApplyQueryEntity.class);

        // With no entity or result bean, the whole content is hidden and the three flags keep
        // their false defaults.
        if (entity == null || entity.getResultBean() == null) {
            ll_content.setVisibility(View.GONE);
            return;
        }

        ApplyQueryEntity.ResultBeanBean resultBean = entity.getResultBean();
        // These flags are read before the code check and are only used later, in
        // notifyLayoutStatus.
        educationFlag = resultBean.isEducationFlag();
        showtOneDebitCardAwardFlag = resultBean.showtOneDebitCardAwardFlag();
        showtZeroCreditCardAwardFlag = resultBean.showtZeroCreditCardAwardFlag();
        if (TextUtils.equals("0000", entity.getCode())) {
            ApplyQueryFourEntity fourEntity = resultBean.getMerchantsApplyFourDto();
            // The step is parsed as an integer. For example, "5" or "6" fills the views, while "4"
            // hides all content through the else branch.
            if (fourEntity != null && !TextUtils.isEmpty(resultBean.getStep()) && Integer.parseInt(resultBean.getStep()) >= 5) {

                cb_tOneDebitCardFlag.setChecked(fourEntity.gettOneDebitCardFlagCheck());
                // Tags hold the raw values. For text rows the tag is the TextView's text after
                // setText, and setText(null) leaves an empty text, so a missing value gives an
                // empty tag and dealHideLayout hides that row.
                ll_tOneDebitCardFlag.setTag(fourEntity.gettOneDebitCardFlag());
                tv_tOneDebitCardFee.setText(fourEntity.gettOneDebitCardFee());
                ll_tOneDebitCardFee.setTag(tv_tOneDebitCardFee.getText());
                tv_tOneDebitCardCapping.setText(fourEntity.gettOneDebitCardCapping());
                ll_tOneDebitCardCapping.setTag(tv_tOneDebitCardCapping.getText());
                tv_tOneDebitCardAward.setText(fourEntity.gettOneDebitCardAward());
                tv_tOneCreditCardFee.setText(fourEntity.gettOneCreditCardFee());
                ll_tOneCreditCardFee.setTag(tv_tOneCreditCardFee.getText());

                //t+0(贷记卡)
                cb_tZeroDebitCardFlag.setChecked(fourEntity.gettZeroDebitCardFlag());
                // The checkbox uses the boolean getter, while the row tag comes from
                // gettZeroDebitCardFlag2, which drives the row's visibility.
                ll_tZeroDebitCardFlag.setTag(fourEntity.gettZeroDebitCardFlag2());
                tv_tZeroDebitCardFee.setText(fourEntity.gettZeroDebitCardFee());
                ll_tZeroDebitCardFee.setTag(tv_tZeroDebitCardFee.getText());
                tv_tZeroCreditCardCapping.setText(fourEntity.gettZeroCreditCardCapping());
                ll_tZeroCreditCardCapping.setTag(tv_tZeroCreditCardCapping.getText());
                tv_tZeroCreditCardAward.setText(fourEntity.gettZeroCreditCardAward());
                //判断信用卡补贴是否显示
                ll_tZeroCreditCardAward.setVisibility(fourEntity.isNoShowtZeroCreditCardAward() ? View.GONE : View.VISIBLE);

                tv_tZeroCreditCardFee.setText(fourEntity.gettZeroCreditCardFee());
                ll_tZeroCreditCardFee.setTag(tv_tZeroCreditCardFee.getText());
                //银联扫码
                cb_unionScanType_t1.setChecked(TextUtils.equals("1", fourEntity.getUnionScanType()));
                cb_unionScanType_d0.setChecked(TextUtils.equals("0", fourEntity.getUnionScanType()));
                ll_unionScanType.setTag(fourEntity.getUnionScanType());
                tv_unionScanBelow.setText(fourEntity.getUnionScanBelow());
                ll_unionScanBelow.setTag(tv_unionScanBelow.getText());
                tv_unionScanAbove.setText(fourEntity.getUnionScanAbove());
                ll_unionScanAbove.setTag(tv_unionScanAbove.getText());
                //微信支付宝
                cb_onlineScanType_d0.setChecked(TextUtils.equals("0", fourEntity.getOnlineScanType()));
                cb_onlineScanType_t1.setChecked(TextUtils.equals("1", fourEntity.getOnlineScanType()));
                ll_onlineScanType.setTag(fourEntity.getOnlineScanType());
                tv_onlineScanFee.setText(fourEntity.getOnlineScanFee());
                ll_onlineScanFee.setTag(tv_onlineScanFee.getText());
                tv_onlineScanTeach.setText(fourEntity.getOnlineScanTeach());
                ll_onlineScanTeach.setTag(tv_onlineScanTeach.getText());
                tv_onlineScanPrefer.setText((fourEntity.getOnlineScanPrefer()));
                ll_onlineScanPrefer.setTag(tv_onlineScanPrefer.getText());

                //日间D1
                cb_flagD1.setChecked(TextUtils.equals("1", fourEntity.getFlagD1()));
                ll_flagD1.setTag(fourEntity.getFlagD1());

                //通知布局状态显示
                notifyLayoutStatus(fourEntity);

                //处理布局根据Tag值 来判断是否显示布局
                dealHideLayout(ll_tOneDebitCardFee, ll_tOneDebitCardCapping, ll_tOneCreditCardFee,
                        ll_tZeroDebitCardFlag, ll_tZeroDebitCardFee, ll_tZeroCreditCardCapping,
                        ll_unionScanType, ll_unionScanBelow, ll_unionScanAbove,
                        ll_onlineScanType, ll_onlineScanFee, ll_onlineScanTeach,
                        ll_onlineScanPrefer, ll_flagD1);

            } else {
                // Reached when the four-entity is missing, the step is empty, or the step is below
                // 5.
                ll_content.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 通知布局状态显示
     *
     * @param fourEntity
     */
    private void notifyLayoutStatus(ApplyQueryFourEntity fourEntity) {
        // The card section shows only when the t+0 debit flag is true. The union-scan and
        // online-scan sections are hidden only for type "2". The education and award rows follow
        // the result-bean flags read in initView.
        ll_cardpay.setVisibility(fourEntity.gettZeroDebitCardFlag() ? View.VISIBLE : View.GONE);
        ll_unionpay_scancode.setVisibility(TextUtils.equals("2", fourEntity.getUnionScanType()) ? View.GONE : View.VISIBLE);
        ll_wechat_alipay.setVisibility(TextUtils.equals("2", fourEntity.getOnlineScanType()) ? View.GONE : View.VISIBLE);
        ll_education.setVisibility(educationFlag ? View.VISIBLE : View.GONE);
        ll_showtOneDebitCardAwardFlag.setVisibility(showtOneDebitCardAwardFlag ? View.VISIBLE : View.GONE);
        ll_showtZeroDebitCardAwardFlag.setVisibility(showtZeroCreditCardAwardFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * 处理布局根据Tag值 来判断是否显示布局
     *
     * @param layouts
     */
    private void dealHideLayout(LinearLayout... layouts) {
        // A row is visible when its tag is non-null and the tag's text is non-empty. For example,
        // a tag of "0.5" keeps the row visible, while a tag of "" or null hides it.
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setVisibility(layouts[i].getTag() != null && !TextUtils.isEmpty(layouts[i].getTag().toString()) ? View.VISIBLE : View.GONE);
        }
    }
}
