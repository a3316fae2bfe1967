/*
 * Fills the qualification page from the merchant reply: name, licence number and validity,
 * business and registered areas, certificate holder's name, phone, masked number and validity, and
 * the settlement type. newInstance stores the JSON text in the arguments bundle; onCreate reads it
 * back, onCreateView binds the views and fills them through initView, and onDestroyView releases
 * the bindings.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.com.selledex.shoufubao.activity.newversion.entity.MchtInfoPoJo;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.google.gson.Gson;

public class ZhiziInfoFragment extends Fragment {
    @BindView(R.id.tv_yyzzh)
    TextView tvYyzzh;
    @BindView(R.id.tv_yyzz_yxq)
    TextView tvYyzzYxq;
    @BindView(R.id.ll_yyzz_yxq)
    LinearLayout llYyzzYxq;
    @BindView(R.id.tv_jingyingdizhi)
    TextView tvJingYingDiZhi;
    @BindView(R.id.tv_faren_name)
    TextView tvFarenName;
    @BindView(R.id.tv_faren_phone)
    TextView tvFarenPhone;
    @BindView(R.id.tv_faren_idcard)
    TextView tvFarenIdcard;
    @BindView(R.id.tv_sfz_yxq)
    TextView tvSfzYxq;
    @BindView(R.id.ll_sfz_yxq)
    LinearLayout llSfzYxq;
    @BindView(R.id.tv_reg_area)
    TextView tvRegArea;
    @BindView(R.id.tv_reg_dizhi)
    TextView tvRegDizhi;
    @BindView(R.id.tv_jiesuan_fangshi)
    TextView tvJiesuanFangshi;
    @BindView(R.id.tv_qymc)
    TextView tvQymc;

    private String json;
    private Unbinder unbinder;

    /**
     * The JSON travels in the arguments Bundle so the system can recreate the fragment later with
     * the same data.
     */
    public static ZhiziInfoFragment newInstance(String json) {
        ZhiziInfoFragment fragment = new ZhiziInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            json = getArguments().getString("json");
            LogUtils.loge(json);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the root of the XML are not resolved
        // against the container.
        View mRootView = inflater.inflate(R.layout.fragment_special_merchant_2th_info, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs on each onCreateView; the pager can destroy and recreate this page's view, and json
        // stays in the field to refill it.
        initView(json);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clearing the bindings drops the fragment's references to the destroyed views;
            // nulling unbinder keeps a later call from unbinding twice.
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView(String json) {
        Gson gson = new Gson();
        // Gson fills only the MchtInfoPoJo fields whose names match JSON keys; keys with no field
        // are ignored and absent keys leave the field null.
        MchtInfoPoJo mchtInfo = gson.fromJson(json, MchtInfoPoJo.class);

        // A null or empty value leaves the view's layout text untouched instead of blanking it.
        if (!TextUtils.isEmpty(mchtInfo.getMerName())) {
            tvQymc.setText(mchtInfo.getMerName());
        }
        if (!TextUtils.isEmpty(mchtInfo.getBusiLiceNo())) {
            tvYyzzh.setText(mchtInfo.getBusiLiceNo());
        }
        // Validity "0" shows the fixed long-term label; any other value, including null, shows
        // start and end joined by " - ", and two null dates print "null - null".
        if ("0".equals(mchtInfo.getBusiLiceValidaty())) {
            tvYyzzYxq.setText("长期");
        } else {
            tvYyzzYxq.setText(mchtInfo.getBusiLiceStartDate() + " - " + mchtInfo.getBusiLiceEndDate());
        }
        // Set only when all three parts are present, joined with no separator between them.
        if (!TextUtils.isEmpty(mchtInfo.getBusiProv())
                && !TextUtils.isEmpty(mchtInfo.getBusiCity())
                && !TextUtils.isEmpty(mchtInfo.getBusiArea())) {
            tvJingYingDiZhi.setText(mchtInfo.getBusiProv() + mchtInfo.getBusiCity() + mchtInfo.getBusiArea());
        }

        if (!TextUtils.isEmpty(mchtInfo.getCertifName())) {
            tvFarenName.setText(mchtInfo.getCertifName());
        }
        // Set without a check, so a null phone leaves the view empty.
        tvFarenPhone.setText(mchtInfo.getCertifPhone());

        if (!TextUtils.isEmpty(mchtInfo.getCertifNo())) {
            // The number is shown only after Utils.hideID with arguments 6 and 4.
            tvFarenIdcard.setText(Utils.hideID(mchtInfo.getCertifNo(), 6, 4));
        }

        if ("0".equals(mchtInfo.getCertifValidaty())) {
            tvSfzYxq.setText("长期");
        } else {
            tvSfzYxq.setText(mchtInfo.getCertifStartDate() + " - " + mchtInfo.getCertifEndDate());
        }
        if (!TextUtils.isEmpty(mchtInfo.getGbProvName())
                && !TextUtils.isEmpty(mchtInfo.getGbCityName())
                && !TextUtils.isEmpty(mchtInfo.getGbAreaName())) {
            tvRegArea.setText(mchtInfo.getGbProvName() + mchtInfo.getGbCityName() + mchtInfo.getGbAreaName());
        }
        if (!TextUtils.isEmpty(mchtInfo.getRegAddr())) {
            tvRegDizhi.setText(mchtInfo.getRegAddr());
        }
        // Account type "1" picks the first label; any other value, null included, falls through to
        // dvpBy, where "0" and everything else choose between the other two labels.
        if ("1".equals(mchtInfo.getAccountType())) {
            tvJiesuanFangshi.setText("对公结算");
        } else {
            if ("0".equals(mchtInfo.getDvpBy())) {
                tvJiesuanFangshi.setText("对私结算,法人结算");
            } else {
                tvJiesuanFangshi.setText("对私结算,非法人结算");
            }
        }
    }

}
