/*
 * Shows a merchant's fee and product settings as read-only fields, filled from a JSON string given
 * when the fragment is created. newInstance puts the JSON into the arguments, and onCreate reads
 * it back into the json field. onCreateView then binds the layout's views, fills them through
 * initView, and disables the editable fields. initView parses the JSON into an MchtInfoPoJo and
 * handles one section at a time, either showing a block with its title and values or hiding it. It
 * picks each branch from product code strings and from the logged-in user's group code.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MchtInfoPoJo;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

public class ProductInfoFragment extends Fragment {
    @BindView(R.id.tv_jingying_leimu)
    TextView tvJingyingLeimu;
    @BindView(R.id.ll_jingying_leimu)
    LinearLayout llJingyingLeimu;
    @BindView(R.id.tv_zhengshuleixing)
    TextView tvZhengShuLeiXing;
    @BindView(R.id.et_1th_0)
    EditText et1th0;
    @BindView(R.id.et_1th_1)
    EditText et1th1;
    @BindView(R.id.et_1th_2)
    EditText et1th2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ll_2th_title)
    LinearLayout ll2thTitle;
    @BindView(R.id.et_2th_0_0_jianlianzhiying)
    EditText et2th00Jianlianzhiying;
    @BindView(R.id.et_2th_0_1)
    EditText et2th01;
    @BindView(R.id.et_2th_0_2)
    EditText et2th02;
    @BindView(R.id.ll_fuwu_feilv)
    LinearLayout llFuwuFeilv;
    @BindView(R.id.ll_jianlian_zhiying)
    LinearLayout llJianlianZhiying;
    @BindView(R.id.et_2th_0_0_jianlian)
    EditText et2th00Jianlian;
    @BindView(R.id.rl_jianlian)
    RelativeLayout rlJianlian;
    @BindView(R.id.et_2th_1)
    EditText et2th1;
    @BindView(R.id.ll_2th)
    LinearLayout ll2th;
    @BindView(R.id.view_line_rb1)
    View viewLineRb1;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.et_3th)
    EditText et3th;
    @BindView(R.id.et_4th)
    EditText et4th;
    @BindView(R.id.ll_3th)
    LinearLayout ll3th;
    @BindView(R.id.ll_4th)
    LinearLayout ll4th;
    @BindView(R.id.ll_3th_title)
    LinearLayout ll3thTitle;


    @BindView(R.id.iv3_ec)
    ImageView iv3ec;
    @BindView(R.id.et_3th_ec)
    EditText et3thec;
    @BindView(R.id.ll_3th_ec)
    LinearLayout ll3thec;
    @BindView(R.id.ll_3th_title_ec)
    LinearLayout ll3thTitleec;
    @BindView(R.id.tv_title_zfb_ec)
    TextView tv_title_zfb_ec;
    @BindView(R.id.view_ec)
    View view_ec;


    @BindView(R.id.iv3_dc)
    ImageView iv3dc;
    @BindView(R.id.et_3th_dc)
    EditText et3thdc;
    @BindView(R.id.ll_3th_dc)
    LinearLayout ll3thdc;
    @BindView(R.id.ll_3th_title_dc)
    LinearLayout ll3thTitledc;
    @BindView(R.id.tv_title_zfb_dc)
    TextView tv_title_zfb_dc;
    @BindView(R.id.view_dc)
    View view_dc;


    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.ll_4th_title)
    LinearLayout ll4thTitle;
    @BindView(R.id.tv_title_yl)
    TextView tv_title_yl;
    @BindView(R.id.tv_title_zfb)
    TextView tv_title_zfb;
    @BindView(R.id.ll_5th)
    LinearLayout ll5th;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.ll_5th_title)
    LinearLayout ll5thTitle;
    @BindView(R.id.tv_title_yl_below_1000)
    TextView tv_title_yl_below_1000;
    @BindView(R.id.et_5th)
    EditText et5th;

    /**
     * Raw JSON from the arguments. It is null until onCreate runs, and stays null if no arguments
     * were set.
     */
    private String json;
    /**
     * Handle returned by ButterKnife.bind. onDestroyView calls it once and then clears it.
     */
    private Unbinder unbinder;

    /**
     * Group code of the current user, set in initView. The value "2" selects the second layout of
     * the second section.
     */
    String groupCd;

    /**
     * Stores the JSON under the key "json", which onCreate reads back. Passing it through
     * arguments lets the value come back when the system recreates the fragment.
     */
    public static ProductInfoFragment newInstance(String json) {
        ProductInfoFragment fragment = new ProductInfoFragment();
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
        // The root is not attached to container here; the framework attaches the returned view
        // itself.
        View mRootView = inflater.inflate(R.layout.fragment_special_merchant_3th_info, null);
        // Binding must come before initView, because initView writes into the bound fields.
        unbinder = ButterKnife.bind(this, mRootView);
        initView(json);
        // These fields are disabled only after initView, so the texts it set stay visible while
        // the user cannot edit them.
        et1th0.setEnabled(false);
        et1th1.setEnabled(false);
        et1th2.setEnabled(false);
        et2th00Jianlianzhiying.setEnabled(false);
        et2th01.setEnabled(false);
        et2th02.setEnabled(false);
        et2th00Jianlian.setEnabled(false);
        et2th1.setEnabled(false);
        et3th.setEnabled(false);
        et4th.setEnabled(false);

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the handle makes a later onDestroyView skip unbind. That call would
            // otherwise throw, because the binding has already cleared its target.
            unbinder = null;
        }
    }

    /**
     * Each value is copied only when it is non-empty, so an empty or missing value leaves whatever
     * text the layout defines.
     */
    private void initView(String json) {
        Gson gson = new Gson();
        // Gson returns null for a null string, so json must be non-null here for the getter calls
        // below to work.
        MchtInfoPoJo mchtInfo = gson.fromJson(json, MchtInfoPoJo.class);
        // Reads the group code from the application's mUser, which must already be set when the
        // view is built.
        groupCd = SfbApplication.mUser.getGroupCd();
        //基础信息
        if (!TextUtils.isEmpty(mchtInfo.getMccName())) {
            tvJingyingLeimu.setText(mchtInfo.getMccName());
        }
        if (!TextUtils.isEmpty(mchtInfo.getCertTypeName())) {
            tvZhengShuLeiXing.setText(mchtInfo.getCertTypeName());
        }
        //一代费率
        if (!TextUtils.isEmpty(mchtInfo.getToDebitFee())) {
            et1th0.setText(mchtInfo.getToDebitFee());
        }
        if (!TextUtils.isEmpty(mchtInfo.getToDebitMax())) {
            et1th1.setText(mchtInfo.getToDebitMax());
        }
        if (!TextUtils.isEmpty(mchtInfo.getToCreditFee())) {
            et1th2.setText(mchtInfo.getToCreditFee());
        }
        //二代利润
        if ("1171".equals(mchtInfo.getTzPro())) {
            // Product code "1171" marks the second section as selected. It shows the selected
            // icon, the section body and its divider line.
            iv2.setImageResource(R.mipmap.xuanzeanniu);
            ll2th.setVisibility(View.VISIBLE);
            viewLineRb1.setVisibility(View.VISIBLE);
            // With group code "2", the layout holding debit fee, debit cap and service fee is
            // shown and the single-fee layout is hidden. Any other code, including null, takes the
            // else branch.
            if ("2".equals(groupCd)) {
                //间连直营
                llJianlianZhiying.setVisibility(View.VISIBLE);
                rlJianlian.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mchtInfo.getTzDebitFee())) {
                    et2th00Jianlianzhiying.setText(mchtInfo.getTzDebitFee());
                }
                if (!TextUtils.isEmpty(mchtInfo.getTzDebitMax())) {
                    et2th01.setText(mchtInfo.getTzDebitMax());
                    //储蓄卡封顶为0，则隐藏服务费率
                    if ("0".equals(mchtInfo.getTzDebitMax())) {
                        // For example, a debit cap of "0" hides the service-fee row and "20" shows
                        // it. An empty cap leaves the row as the layout sets it, because this
                        // check sits inside the non-empty test.
                        llFuwuFeilv.setVisibility(View.GONE);
                    } else {
                        llFuwuFeilv.setVisibility(View.VISIBLE);
                    }
                }
                if (!TextUtils.isEmpty(mchtInfo.getTzCreditServiceFee())) {
                    et2th02.setText(mchtInfo.getTzCreditServiceFee());
                }
                if (!TextUtils.isEmpty(mchtInfo.getTzCreditFee())) {
                    et2th1.setText(mchtInfo.getTzCreditFee());
                }
            } else {
                //间连
                llJianlianZhiying.setVisibility(View.GONE);
                // Other groups see only the debit fee, in the single-field layout. Both branches
                // fill et2th1 with the credit fee.
                rlJianlian.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mchtInfo.getTzDebitFee())) {
                    et2th00Jianlian.setText(mchtInfo.getTzDebitFee());
                }
                if (!TextUtils.isEmpty(mchtInfo.getTzCreditFee())) {
                    et2th1.setText(mchtInfo.getTzCreditFee());
                }
            }

        } else {
            // Any other code, or no code at all, hides the section title and body and shows the
            // unselected icon.
            ll2thTitle.setVisibility(View.GONE);
            iv2.setImageResource(R.mipmap._xuanzeanniu);
            ll2th.setVisibility(View.GONE);
        }
        //支付宝微信扫码
        Log.e("======","======en.getToPaymentPro()"+mchtInfo.getToPaymentPro());

        // Codes "1391" and "1381" both open the scan-payment block. The inner test only chooses
        // between the T1 and D0 titles; the fee comes from the same getter either way.
        if ("1391".equals(mchtInfo.getToPaymentPro()) || "1381".equals(mchtInfo.getToPaymentPro())) {
            if ("1391".equals(mchtInfo.getToPaymentPro())) {
                tv_title_zfb.setText("T1支付宝微信扫码");
            } else if ("1381".equals(mchtInfo.getToPaymentPro())) {
                tv_title_zfb.setText("D0支付宝微信扫码");
            }
            iv3.setImageResource(R.mipmap.xuanzeanniu);
            ll3th.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mchtInfo.getToPaymentFee())) {
                et3th.setText(mchtInfo.getToPaymentFee());
            }
        } else {
            ll3thTitle.setVisibility(View.GONE);
            iv3.setImageResource(R.mipmap._xuanzeanniu);//默认不选中
            ll3th.setVisibility(View.GONE);
        }

        //支付宝微信教育类扫码标准
        if(!TextUtils.isEmpty(mchtInfo.getEducationScanT1())){
            // T1 is checked first. When both education-standard values are non-empty, only the T1
            // title and value appear, and the D0 branch runs only when the T1 value is empty.
            ll3thec.setVisibility(View.VISIBLE);
            iv3ec.setImageResource(R.mipmap.xuanzeanniu);
            tv_title_zfb_ec.setText("T1支付宝微信教育类扫码标准");
            et3thec.setText(mchtInfo.getEducationScanT1());
        }else if(!TextUtils.isEmpty(mchtInfo.getEducationScanD0())){
            ll3thec.setVisibility(View.VISIBLE);
            iv3ec.setImageResource(R.mipmap.xuanzeanniu);
            tv_title_zfb_ec.setText("D0支付宝微信教育类扫码标准");
            et3thec.setText(mchtInfo.getEducationScanD0());
        }else{
            // With neither value present, the title row, view_ec and the body are all hidden.
            ll3thTitleec.setVisibility(View.GONE);
            view_ec.setVisibility(View.GONE);
            ll3thec.setVisibility(View.GONE);
            iv3ec.setImageResource(R.mipmap._xuanzeanniu);//默认不选中
        }

        //支付宝微信教育类扫码优惠
        if(!TextUtils.isEmpty(mchtInfo.getEducationScanT1Discount())){
            // Same order as the block above: the T1 discount wins over D0, and the block shows
            // only when one of them is non-empty.
            ll3thdc.setVisibility(View.VISIBLE);
            iv3dc.setImageResource(R.mipmap.xuanzeanniu);
            tv_title_zfb_dc.setText("T1支付宝微信教育类扫码优惠");
            et3thdc.setText(mchtInfo.getEducationScanT1Discount());
        }else if(!TextUtils.isEmpty(mchtInfo.getEducationScanD0Discount())){
            ll3thdc.setVisibility(View.VISIBLE);
            iv3dc.setImageResource(R.mipmap.xuanzeanniu);
            tv_title_zfb_dc.setText("D0支付宝微信教育类扫码优惠");
            et3thdc.setText(mchtInfo.getEducationScanD0Discount());
        }else{
            ll3thTitledc.setVisibility(View.GONE);
            view_dc.setVisibility(View.GONE);
            ll3thdc.setVisibility(View.GONE);
            iv3dc.setImageResource(R.mipmap._xuanzeanniu);//默认不选中
        }


        //银联扫码1000以上
        if ("1191".equals(mchtInfo.getToUnionPro()) || "1181".equals(mchtInfo.getToUnionPro())) {
            // Code "1191" gives the T1 title and "1181" the D0 title. Both fill et4th from
            // getToUnionFee.
            if ("1191".equals(mchtInfo.getToUnionPro())) {
                tv_title_yl.setText("T1银联扫码1000元以上");
            } else if ("1181".equals(mchtInfo.getToUnionPro())) {
                tv_title_yl.setText("D0银联扫码1000元以上");
            }
            iv4.setImageResource(R.mipmap.xuanzeanniu);
            ll4th.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mchtInfo.getToUnionFee())) {
                et4th.setText(mchtInfo.getToUnionFee());
            }
        } else {
            // Only the title row is hidden here; ll4th keeps the visibility set in the layout.
            ll4thTitle.setVisibility(View.GONE);
            iv4.setImageResource(R.mipmap._xuanzeanniu);
        }

        //银联扫码1000以下
        if ("9999".equals(mchtInfo.getToUnionProLow()) || "8888".equals(mchtInfo.getToUnionProLow())) {
            // Same pattern as the block above, with "9999" giving the T1 title and "8888" the D0
            // title. Both fill et5th from getToUnionFeeLow.
            if ("9999".equals(mchtInfo.getToUnionProLow())) {
                tv_title_yl_below_1000.setText("T1银联扫码1000元以下");
            } else if ("8888".equals(mchtInfo.getToUnionProLow())) {
                tv_title_yl_below_1000.setText("D0银联扫码1000元以下");
            }
            iv5.setImageResource(R.mipmap.xuanzeanniu);
            ll5th.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mchtInfo.getToUnionFeeLow())) {
                et5th.setText(mchtInfo.getToUnionFeeLow());
            }
        } else {
            // As in the block above, only the title row is hidden and ll5th keeps its layout
            // visibility.
            ll5thTitle.setVisibility(View.GONE);
            iv5.setImageResource(R.mipmap._xuanzeanniu);
        }

    }


}
