/*
 * Lists the change types a merchant may apply for and, when one is tapped, asks the server for
 * that merchant's change data of that type. It then opens the matching form screen with the
 * returned data. The merchant record comes in through the launching intent and must be present
 * before the list is built. The tapped row is kept in a field between the request and the reply,
 * because the reply handler uses that row's type code to pick the target screen. A result with
 * request code 1000 and RESULT_OK passes OK back to this screen's caller and closes it.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyAddTerminalDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeBankTypeDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeDataResponse;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyChangeFeeDtoBean;
import cn.com.selledex.shoufubao.bean.merchantChange.ChangeTypeAllResponse;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import org.json.JSONObject;

public class MerchantInfoChangeCheckListActivity extends AbstractBaseActivity {
    /**
     * Filled from the "mchtInfo" intent extra. It supplies both the rows of the list and the
     * merchant code stamped onto each tapped row.
     */
    private ChangeTypeAllResponse.ResultBeanBean mchtInfo;
    private ItemAdapter codeAdapter;
    RecyclerView rv;
    /**
     * Holds the last tapped row. onSuccess reads its type code and merchant code, so a reply is
     * always routed by whichever row was tapped most recently.
     */
    private ChangeTypeAllResponse.ResultBeanBean.ListBean mCurItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcord_bind_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "商户信息变更");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The caller must supply this extra: initData calls getList on it straight away.
        mchtInfo = (ChangeTypeAllResponse.ResultBeanBean) getIntent().getSerializableExtra("mchtInfo");
        initData();

    }

    private void initData() {
        codeAdapter = new ItemAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(codeAdapter);
        // The adapter starts with no data, so this call is what fills the list.
        codeAdapter.setNewData(mchtInfo.getList());
    }

    //申请商户信息变更资料
    private void applyChangeData(ChangeTypeAllResponse.ResultBeanBean.ListBean item) {
        // Stored before sending, because the reply handler only receives the JSON and a tag, not
        // the item.
        mCurItem = item;
        addParams("mchtCd", item.getMchtCd());
        addParams("typeCode", item.getTypeCode());
        // onSuccess checks for this same "applyChangeData" string as its tag to recognise the
        // reply.
        sendRequestForCallback("applyChangeData", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onBack(JSONObject resultBean, String Tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String Tag) {
        super.onSuccess(jsonData, Tag);
        // Every successful reply is logged raw before any tag check.
        LogUtils.loge("" + jsonData.toString());
        if ("applyChangeData".equals(Tag)) {
            ApplyChangeDataResponse applyChangeDataResponse = new Gson().fromJson(jsonData.toString(), ApplyChangeDataResponse.class);
            ApplyChangeDataResponse.ResultBeanBean resultBean = applyChangeDataResponse.getResultBean();
            // Only the code "0000" counts as success. Any other code shows the server's code and
            // description as a toast and stops.
            if (applyChangeDataResponse == null || !TextUtils.equals("0000", applyChangeDataResponse.getCode())) {
                showToastComm(applyChangeDataResponse.getCode(), applyChangeDataResponse.getDesc(), false);
                return;
            }
            // If resultBean is null, the reply is accepted but no screen is opened.
            if (resultBean != null) {
                Intent intent = new Intent();
                // Each case either returns early with a toast when its data object is missing, or
                // fills the intent and breaks. An unknown code falls to default and opens nothing.
                switch (mCurItem.getTypeCode()) {
                    case "C01":
                        //基本信息变更
                        if (resultBean.getApplyChangeBasicInfoDto() == null) {
                            showToast("暂无基本信息", false);
                            return;
                        }
                        intent.putExtra("baseInfo", resultBean.getApplyChangeBasicInfoDto());
                        intent.setClass(this, ApplyChangeBaseInfoActivity.class);
                        break;
                    case "C02":
                        //结算信息变更
                        if (resultBean.getApplyChangeSettleInfoDto() == null) {
                            showToast("暂无结算信息", false);
                            return;
                        }
                        intent.putExtra("settleInfo", resultBean.getApplyChangeSettleInfoDto());
                        intent.setClass(this, ApplyChangeSettleInfoActivity.class);
                        break;
                    // C03, C10 and C11 all use the terminal data. The nested checks below pick the
                    // screen: for example, C10 opens the ticket print name screen and C11 the
                    // terminal logout screen.
                    case "C03":
                    case "C10":
                    case "C11":
                        //终端信息变更  //小票打印名称变更
                        ApplyAddTerminalDtoBean terminalDto = resultBean.getApplyAddTerminalDto();
                        if (terminalDto == null) {
                            showToast("暂无终端信息", false);
                            return;
                        }
                        // The merchant code is written into the returned object before it is put
                        // into the intent, so the next screen receives it inside the same object.
                        terminalDto.setMchtCd(mCurItem.getMchtCd());
                        intent.putExtra("termInfo", terminalDto);
                        if (TextUtils.equals("C03", mCurItem.getTypeCode())) {
                            intent.setClass(this, ApplyAddTerminalActivity.class);
                        } else if (TextUtils.equals("C10", mCurItem.getTypeCode())) {
                            intent.setClass(this, ApplyChangeTermTicketPrintNameActivity.class);
                        }else if (TextUtils.equals("C11", mCurItem.getTypeCode())) {
                            intent.setClass(this, ApplyTerminalLogoutActivity.class);
                        }
                        break;
                    case "C04":
                        //变更手续费
                        ApplyChangeFeeDtoBean applyChangeFeeDto = resultBean.getApplyChangeFeeDto();
                        if (applyChangeFeeDto == null) {
                            showToast("暂无变更手续费信息", false);
                            return;
                        }
                        applyChangeFeeDto.setMchtCd(mCurItem.getMchtCd());
                        intent.putExtra("serviceInfo", applyChangeFeeDto);
                        intent.setClass(this, ApplyChangeServiceChargeActivity.class);
                        break;
                    case "C05":
                        //申请产品开通
                        ApplyChangeFeeDtoBean productInfo = resultBean.getApplyChangeFeeDto();
                        if (productInfo == null) {
                            showToast("暂无变更产品信息", false);
                            return;
                        }
                        productInfo.setMchtCd(mCurItem.getMchtCd());
                        intent.putExtra("serviceInfo", productInfo);
                        intent.setClass(this, ApplyProductOpenActivity.class);
                        break;
                    // C06 and C07 need no returned data object, only the merchant code of the
                    // tapped row.
                    case "C06":
                        //申请解除合作关系
                        intent.putExtra("mchtCd", mCurItem.getMchtCd());
                        intent.setClass(this, ApplyTerminationOfContractActivity.class);
                        break;
                    case "C07":
                        //变更商户等级
                        intent.putExtra("mchtCd", mCurItem.getMchtCd());
                        intent.setClass(this, ApplyChangeMerchantLevelActivity.class);
                        break;

                    // C08 and C12 share one generic picture-upload screen. The three checks below
                    // set its title, type name and request action from the type code, so C08 sends
                    // "applyPreAuthorizedOpen" and C12 sends "applyScanPreAuthorizedOpen".
                    case "C08":
                    case "C12":
                        //开通预授权  /开通扫码交易预授权
                        String title;
                        String typeName;
                        String requestAction;
                        if (TextUtils.equals("C08", mCurItem.getTypeCode())) {
                            title = "申请预授权开通";
                        } else {
                            title = "申请扫码交易预授权开通";
                        }
                        if (TextUtils.equals("C08", mCurItem.getTypeCode())) {
                            typeName = "开通预授权";
                        } else {
                            typeName = "开通扫码交易预授权";
                        }
                        if (TextUtils.equals("C08", mCurItem.getTypeCode())) {
                            requestAction = "applyPreAuthorizedOpen";
                        } else {
                            requestAction = "applyScanPreAuthorizedOpen";
                        }
                        intent.putExtra("title", title);
                        // Unlike the other cases, the merchant code here comes from the reply's
                        // result rather than from the tapped row.
                        intent.putExtra("mchtCd", resultBean.getMchtCd());
                        intent.putExtra("typeName", typeName);
                        intent.putExtra("requestAction", requestAction);
                        intent.setClass(this, ApplyChangeCommDealPicActivity.class);
                        break;
                    case "C09":
                        //变更借/贷记卡交易
                        ApplyChangeBankTypeDtoBean bankBean = resultBean.getApplyChangeBankTypeDto();
                        if (bankBean == null) {
                            showToast("暂无变更信息", false);
                            return;
                        }
                        bankBean.setMchtCd(mCurItem.getMchtCd());
                        intent.putExtra("bankBean", bankBean);
                        intent.setClass(this, ApplyChangeTransCardTypeActivity.class);
                        break;
                    default:
                        return;
                }
                // Reached only through a break, so every launched intent has had its target class
                // set.
                startActivity(intent);
            }
        }
    }

    /**
     * Binds each change-type row to its name and a click handler that starts the data request for
     * that row.
     */
    public class ItemAdapter extends BaseQuickAdapter<ChangeTypeAllResponse.ResultBeanBean.ListBean, BaseViewHolder> {
        public ItemAdapter() {
            // Created with no data; initData supplies the rows through setNewData.
            super(R.layout.item_check_list_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ChangeTypeAllResponse.ResultBeanBean.ListBean item) {
            // Stops this holder from being reused for another row, so each listener stays tied to
            // the row it was created for.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_typeName, item.getTypeName());
            helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stamps the screen's merchant code onto the row before the request, because
                    // applyChangeData sends the merchant code taken from the item.
                    item.setMchtCd(mchtInfo.getMchtCd());
                    applyChangeData(item);

                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK reports success upward and finishes this list.
        // Other results leave the screen open.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
