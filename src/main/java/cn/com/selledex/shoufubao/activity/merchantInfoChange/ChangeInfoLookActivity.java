/*
 * Shows the details of one merchant change record, which the caller passes in the "listBean"
 * extra. onCreate sends the record's id and type code under the tag "getMchtChangeInfoDetail".
 * onSuccess parses the reply, makes the ll_look container visible and hands each part of the
 * result to its matching section view through dealData. A non-empty dismissal description is also
 * shown in a dialog. Any code other than "0000" ends in a toast with the server's code and
 * description instead.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraAddTerminalLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraBaseInfoLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraChangeCommPicLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraChangeMerchLevelLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraChangeServiceChargeLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraChangeTransCardLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraSettleInfoLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraTermTicketPrintLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraTerminalLogoutLayout;
import cn.com.selledex.shoufubao.activity.merchantInfoChange.ExtraView.ExtraTerminationContractLayout;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeDataResponse;
import cn.com.selledex.shoufubao.bean.merchantChange.MerchantChangeListDataResponse;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 变更信息查看
 */
public class ChangeInfoLookActivity extends AbstractBaseActivity {
    /**
     * Container for all the sections. onSuccess sets it to VISIBLE once a reply with code "0000"
     * carries a result.
     */
    LinearLayout ll_look;

    /**
     * Each section view below is filled in onSuccess from one part of the detail reply.
     */
    ExtraBaseInfoLayout ex_baseInfo;
    ExtraSettleInfoLayout ex_settleInfo;
    ExtraChangeServiceChargeLayout ex_serviceCharge;
    //开通预授权
    ExtraChangeCommPicLayout ex_commPic;
    //开通扫码交易预授权
    ExtraChangeCommPicLayout ex_commPic2;
    ExtraChangeTransCardLayout ex_transCard;
    ExtraTerminationContractLayout ex_termContract;
    ExtraChangeMerchLevelLayout ex_merchLevel;
    ExtraAddTerminalLayout ex_addTerminal;
    ExtraTerminalLogoutLayout ex_terminalLogout;
    ExtraTermTicketPrintLayout ex_termPrint;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeinfo_look);
        ButterKnife.bind(this);

        initCustomActionBar(R.layout.include_header, "变更信息查看");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The caller must supply this extra, because queryMerchantsApplyOneQuery reads its id and
        // type code straight away.
        MerchantChangeListDataResponse.ResultBeanBean.ListBean listBean = (MerchantChangeListDataResponse.ResultBeanBean.ListBean) getIntent().getSerializableExtra("listBean");

        queryMerchantsApplyOneQuery(listBean);
    }


    /**
     * 单个商户变更记录进行查询
     */
    private void queryMerchantsApplyOneQuery(MerchantChangeListDataResponse.ResultBeanBean.ListBean listBean) {
        addParams("id", listBean.getId());
        addParams("typeCode", listBean.getTypeCode());

        // The reply arrives in onSuccess under this same tag, which is how it is told apart there.
        sendRequestForCallback("getMchtChangeInfoDetail", R.string.progress_dialog_text_loading);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);

        LogUtils.loge("" + jsonData.toString());
        // Only the detail reply is handled here. Other tags get nothing beyond the base class call
        // above.
        if ("getMchtChangeInfoDetail".equals(tag)) {
            ApplyChangeDataResponse en = new Gson().fromJson(jsonData.toString(), ApplyChangeDataResponse.class);
            if (TextUtils.equals("0000", en.getCode())) {
                if (en.getResultBean() != null) {
                    ll_look.setVisibility(View.VISIBLE);

                    // The dialog does not hold back the section updates: show returns at once, so
                    // the dealData calls below run while it is on screen.
                    String dismissDesc = en.getResultBean().getDismissDesc();
                    if (!TextUtils.isEmpty(dismissDesc)) {
                        showTip(dismissDesc);
                    }
                    // Every section receives its part of the result, whatever that part holds.
                    // What a section shows for a missing part depends on its own dealData.
                    ex_baseInfo.dealData(en.getResultBean().getApplyChangeBasicInfoDto());
                    ex_settleInfo.dealData(en.getResultBean().getApplyChangeSettleInfoDto());
                    ex_serviceCharge.dealData(en.getResultBean().getApplyProdOpenDto());
                    // This uses the same view type as the next line. The title string is the only
                    // difference between the two calls.
                    ex_commPic.dealData(en.getResultBean().getApplyPreAuthorizedOpenDto(), "开通预授权");
                    ex_commPic2.dealData(en.getResultBean().getApplyScanPreAuthorizedOpenDto(), "开通扫码交易预授权");
                    ex_transCard.dealData(en.getResultBean().getApplyChangeBankTypeDto());
                    ex_merchLevel.dealData(en.getResultBean().getApplyChangeMchtGradeDto());
                    ex_termContract.dealData(en.getResultBean().getApplyTerminateContractDto());
                    ex_addTerminal.dealData(en.getResultBean().getApplyAddTerminalDto());

                    ex_terminalLogout.dealData(en.getResultBean().getApplyTerminalLogoutDto());

                    ex_termPrint.dealData(en.getResultBean().getApplyChangeShortNameDto());
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
            }
        }
    }

    /**
     * Shows notify in the shared dialog builder with a single button. The button only dismisses
     * the dialog, and nothing else follows when the user acknowledges it.
     */
    private void showTip(String notify) {
        dialogshowToast.setMessage(notify).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create(0).show();
    }
}
