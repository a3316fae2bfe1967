/*
 * Shows account details carried as a JSON string in the fragment's arguments. newInstance puts the
 * string in the arguments bundle, onCreate copies it into the json field, and onCreateView
 * inflates the layout, binds the five TextViews through ButterKnife and fills them from the parsed
 * MchtInfoPoJo. onDestroyView releases the bindings, so the view fields are only usable between
 * onCreateView and onDestroyView.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MchtInfoPoJo;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.google.gson.Gson;

public class JiesuanInfoFragment extends Fragment {
    @BindView(R.id.tv_accountName)
    TextView tvAccountName;
    @BindView(R.id.tv_accountNo)
    TextView tvAccountNo;
    @BindView(R.id.tv_kaihushengshi)
    TextView tvKaihushengshi;
    @BindView(R.id.tv_kaihuhang)
    TextView tvKaihuhang;
    @BindView(R.id.tv_zhihang)
    TextView tvZhihang;

    /**
     * Raw JSON from the arguments. It is set in onCreate, which runs before onCreateView reads it,
     * and stays null when no arguments were supplied.
     */
    private String json;
    /**
     * Set by ButterKnife.bind in onCreateView and cleared in onDestroyView, so a later view
     * creation gets a fresh binding.
     */
    private Unbinder unbinder;

    /**
     * 1.必须提供newInstance()静态方法实例化本类对象(无须暴露构造函数)，并且为Fragment设置必要的Argument参数
     * Must provide a static newInstance method to get instances of the fragment,
     * where any needed arguments may be provided and set on the fragment's arguments
     * which can later be retrieved in the fragment's onCreate method.
     */
    public static JiesuanInfoFragment newInstance(String json) {
        JiesuanInfoFragment fragment = new JiesuanInfoFragment();
        Bundle args = new Bundle();
        // The key "json" must match the key read back in onCreate.
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    public JiesuanInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; otherwise json
        // stays null.
        if (getArguments() != null) {
            json = getArguments().getString("json");
            LogUtils.loge(json);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing null instead of container means the root's layout_* attributes are not resolved
        // against a parent.
        View mRootView = inflater.inflate(R.layout.fragment_special_merchant_4th_info, null);
        // Binding must come before initView, which writes into the bound fields.
        unbinder = ButterKnife.bind(this, mRootView);
        initView(json);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard makes unbind run once per view, since the generated binding throws if it is
        // cleared twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView(String json) {
        Gson gson = new Gson();
        MchtInfoPoJo mchtInfo = gson.fromJson(json, MchtInfoPoJo.class);
        // Each view is written only when its value is non-empty, so empty fields keep the text
        // defined in the layout.
        if (!TextUtils.isEmpty(mchtInfo.getSettleName())) {
            tvAccountName.setText(mchtInfo.getSettleName());
        }

        if (!TextUtils.isEmpty(mchtInfo.getSettleAccount())) {
            // The account number goes through Utils.hideCardNo before it is shown.
            tvAccountNo.setText(Utils.hideCardNo(mchtInfo.getSettleAccount()));
        }

        // Province and city are shown only when both are present, joined with no separator;
        // province "A" and city "B" give "AB".
        if (!TextUtils.isEmpty(mchtInfo.getSettleProvinceName()) && !TextUtils.isEmpty(mchtInfo.getSettleCityName())) {
            tvKaihushengshi.setText(mchtInfo.getSettleProvinceName() + mchtInfo.getSettleCityName());
        }

        if (!TextUtils.isEmpty(mchtInfo.getCardBankName())) {
            tvKaihuhang.setText(mchtInfo.getCardBankName());
        }

        if (!TextUtils.isEmpty(mchtInfo.getSettleBankName())) {
            tvZhihang.setText(mchtInfo.getSettleBankName());
        }
    }
}
