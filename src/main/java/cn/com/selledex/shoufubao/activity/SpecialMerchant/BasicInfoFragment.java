/*
 * Shows read-only basic details of one merchant from a JSON string handed in through newInstance.
 * The string travels in the fragment arguments and is read in onCreate. Once onCreateView has
 * bound the views, initView parses it into MchtInfoPoJo and turns its codes into display text.
 * Most fields are written only when non-empty, so the layout's own text stays otherwise. A further
 * section is shown only when the signed-in user's group code is "2".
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
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Utils;

import com.google.gson.Gson;

public class BasicInfoFragment extends Fragment {
    private String json;
    private Unbinder unbinder;

    @BindView(R.id.tv_belong)
    TextView tv_belong;
    @BindView(R.id.tv_mainbus)
    TextView tv_mainbus;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_merchantNo)
    TextView tvMerchantNo;
    @BindView(R.id.tv_merchantName)
    TextView tvMerchantName;
    @BindView(R.id.tv_xiaopiao_name)
    TextView tvXiaopiaoName;
    @BindView(R.id.tv_zhuangji_area)
    TextView tvZhuangjiArea;
    @BindView(R.id.tv_zhuangji_dizhi)
    TextView tvZhuangjiDizhi;
    @BindView(R.id.tv_merchant_contacter)
    TextView tvMerchantContacter;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tuozhanren)
    TextView tvTuozhanren;
    @BindView(R.id.tv_terminal_changquan)
    TextView tvTerminalChangquan;
    @BindView(R.id.ll_jianlian_zhiying)
    LinearLayout llJianlianZhiying;
    @BindView(R.id.tv_jiesuan_account)
    TextView tvJiesuanAccount;
    @BindView(R.id.tv_smallaccount)
    TextView tv_smallaccount;

    /**
     * Putting the JSON in the arguments lets it survive the system recreating the fragment, since
     * onCreate reads it back from there.
     */
    public static BasicInfoFragment newInstance(String json) {
        BasicInfoFragment fragment = new BasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json",json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            json = getArguments().getString("json");
            LogUtils.loge("基本信息回显="+json);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mRootView = inflater.inflate(R.layout.fragment_special_merchant_1th_info, null);
        // The unbinder is kept so that onDestroyView can clear the bound fields again.
        unbinder = ButterKnife.bind(this,mRootView);
        // Views must be bound before initView writes into them.
        initView(json);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after use because unbinding the same binding twice throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Parses the string again on every onCreateView call, so a rebuilt view gets the same content.
     */
    private void initView(String json) {

        Gson gson=new Gson();
        MchtInfoPoJo mchtInfoPoJo = gson.fromJson(json, MchtInfoPoJo.class);

        String groupCd = mchtInfoPoJo.getGroupCd();
        // A groupCd of "0", "4" or "2" selects the label; any other value leaves the label's
        // default text.
        if ("0".equals(groupCd)){
            tv_belong.setText("间联");
        }else if ("4".equals(groupCd)){
            tv_belong.setText("扫码终端");
        }else if ("2".equals(groupCd)){
            tv_belong.setText("间联直营");
        }
        //判断是借贷记
        if (!TextUtils.isEmpty(mchtInfoPoJo.getUpaccd())){
            String upaccd = mchtInfoPoJo.getUpaccd();
            // An upaccd of "0" shows the all-cards label and "1" shows the debit label; any other
            // non-empty value falls to the credit label.
            if ("0".equals(upaccd)){
                tvCardType.setText("全部");
            }else if ("1".equals(upaccd)){
                tvCardType.setText("借记卡");
            }else {
                tvCardType.setText("贷记卡");
            }
        }
        //商户名称
        if (!TextUtils.isEmpty(mchtInfoPoJo.getMerName())){
            tvMerchantName.setText(mchtInfoPoJo.getMerName());
        }
        //商户编号
        if (!TextUtils.isEmpty(mchtInfoPoJo.getTmpMerNo())){
            tvMerchantNo.setText(mchtInfoPoJo.getTmpMerNo());
        }
        //小票名称
        if (!TextUtils.isEmpty(mchtInfoPoJo.getMerNameBusi())){
            tvXiaopiaoName.setText(mchtInfoPoJo.getMerNameBusi());
        }
        //装机地区
        if (!TextUtils.isEmpty(mchtInfoPoJo.getUcbccd32Name())){
            // When a province name is present it is shown before the area name, joined by a comma;
            // otherwise only the area name is shown.
            if (!TextUtils.isEmpty(mchtInfoPoJo.getUcbccd32ProName())){
                tvZhuangjiArea.setText(mchtInfoPoJo.getUcbccd32ProName()+","
                        +mchtInfoPoJo.getUcbccd32Name());
            }else {
                tvZhuangjiArea.setText(mchtInfoPoJo.getUcbccd32Name());
            }
        }
        //装机地址
        if (!TextUtils.isEmpty(mchtInfoPoJo.getUnionAreaAddress())){
            tvZhuangjiDizhi.setText(mchtInfoPoJo.getUnionAreaAddress());
        }
        //联系人
        if (!TextUtils.isEmpty(mchtInfoPoJo.getContactName())){
            tvMerchantContacter.setText(mchtInfoPoJo.getContactName());
        }
        //联系电话
        if (!TextUtils.isEmpty(mchtInfoPoJo.getMobileNo())){
            tvPhone.setText(Utils.jiamiPhone(mchtInfoPoJo.getMobileNo()));
        }
        //经营类别
        if (!TextUtils.isEmpty(mchtInfoPoJo.getBusiMain())) {
            tv_mainbus.setText(mchtInfoPoJo.getBusiMain());
        }
        // This check reads the signed-in user's group code, not the merchant's groupCd used at the
        // top of this method.
        if ("2".equals(SfbApplication.mUser.getGroupCd())){
            llJianlianZhiying.setVisibility(View.VISIBLE);
            //拓展人
            if (!TextUtils.isEmpty(mchtInfoPoJo.getExtendMan())){
                tvTuozhanren.setText(mchtInfoPoJo.getExtendMan());
            }
            //终端产权
            if ("0".equals(mchtInfoPoJo.getTermAuth())){
                tvTerminalChangquan.setText("免投");
            }else if ("1".equals(mchtInfoPoJo.getTermAuth())){
                tvTerminalChangquan.setText("押金");
            }else if ("2".equals(mchtInfoPoJo.getTermAuth())){
                tvTerminalChangquan.setText("销售");
            }

        }else {
            llJianlianZhiying.setVisibility(View.GONE);
        }
        // Unlike the fields above, this one is written without an empty check.
        tv_smallaccount.setText(mchtInfoPoJo.getDfApplyDesc());
        //结算账户
        if ("1".equals(mchtInfoPoJo.getAccountType())){
            tvJiesuanAccount.setText("对公");
        }else {
            tvJiesuanAccount.setText("对私");
        }
    }
}
