/*
 * Shows the terminals of the logged-in account as a list, and routes each row's buttons to the
 * bind, unbind, code-card, speaker-box, QR-code and merchant-edit screens. onCreate builds the
 * RecyclerView and calls requestData. The "queryTerminalHandler" response then fills the adapter
 * or shows the empty view. Child screens are opened with request code 1000, and onActivityResult
 * reloads the list when any of them returns. Rows can also send a speaker-unlink request and a
 * merchant lookup, and onSuccess handles all three responses by their tag.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.termInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.CordCardBindActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.ElectronicsCordCardActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.LoudspeakerBoxBindActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.MyMerchantCodeCardBindActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.SnInfoVoBean;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TermInfoEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.TerminalListBean;
import cn.com.selledex.shoufubao.activity.MyMerchant.ModifyMerchantActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MyMerchantListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * Network replies arrive in onSuccess keyed by tag. The last terminal list is kept in terminalList
 * and mirrored in the adapter.
 */
public class MultiTermListActivity extends AbstractBaseActivity {

    /**
     * Created in initView. It must exist before the first reply arrives, which is why onCreate
     * calls initView before requestData.
     */
    private RouteListAdapter adapter;

    /**
     * Replaced as a whole by each successful reply that carries a result bean. Its first entry
     * supplies the name shown in tv_realName.
     */
    private List<TerminalListBean> terminalList;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Shown in place of the list when the reply carries no terminals.
     */
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;


    // 取第一个小微标志为"0"的商户
    private MyMerchantListEntity.ResultBeanBean.MerchantListBean get850Merchant(List<MyMerchantListEntity.ResultBeanBean.MerchantListBean> merchantList) {
        // The scan stops at the first match. Null entries are skipped, and null is returned when
        // nothing matches or the list is empty. For example, flags ["1","0","0"] return the entry
        // at index 1.
        MyMerchantListEntity.ResultBeanBean.MerchantListBean tempSelect = null;
        for (int i = 0; i < merchantList.size(); i++) {
            if (merchantList.get(i) != null && TextUtils.equals("0", merchantList.get(i).getXwFlag())) {
                tempSelect = merchantList.get(i);
                break;
            }
        }
        return tempSelect;
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Each branch handles one of the tags this activity passes to sendRequestForCallback. Any
        // other tag is left to the base class call above.
        if ("queryTerminalHandler".equals(tag)) {
            TermInfoEntity en = new Gson().fromJson(jsonData.toString(), TermInfoEntity.class);
            // Code "0000" is treated as success; any other code is passed with its description to
            // showToastComm.
            if (en != null && "0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    terminalList = en.getResultBean().getTerminalList();
                    // When the list is null or empty, only the views are switched. setNewData is
                    // not called, so the adapter is not given the empty result.
                    if (terminalList != null && terminalList.size() > 0) {
                        // The header name is taken from the first terminal only.
                        tv_realName.setText(terminalList.get(0).getRealName());
                        adapter.setNewData(terminalList);
                        rv_list.setVisibility(View.VISIBLE);
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        rv_list.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), true);
            }
        } else if ("queryMyMerchantInfo".equals(tag)) {
            // This is the reply to queryMchInfoByMchCd, which the row's update-info button
            // triggers.
            MyMerchantListEntity en = new Gson().fromJson(jsonData.toString(), MyMerchantListEntity.class);
            if ("0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    List<MyMerchantListEntity.ResultBeanBean.MerchantListBean> merchantList = en.getResultBean().getMerchantList();
                    MyMerchantListEntity.ResultBeanBean.MerchantListBean tempBean = get850Merchant(merchantList);
                    // If no merchant has flag "0", nothing happens: there is no toast and no
                    // navigation.
                    if (tempBean == null) {
                        return;
                    }
                    // Ticket status "01" blocks editing with a toast. Any other status opens
                    // ModifyMerchantActivity, passing the merchant code, business name and status
                    // in a Bundle.
                    if ("01".equals(tempBean.getTicketStatus())) {
                        showToast("变更审核中，请耐心等待", false);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("mchtCd", tempBean.getMchtCd());
                        bundle.putString("ticketName", tempBean.getNameBusi());
                        bundle.putString("ticketStatus", tempBean.getTicketStatus());
                        startActivity(ModifyMerchantActivity.class, bundle);
                    }
                }
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }else if("speakersBind".equals(tag)){
            // This is the reply to the speaker unlink confirmed in a row's dialog. On success the
            // list is reloaded, so the row is redrawn from fresh data.
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                Toast.makeText(this,"操作成功",Toast.LENGTH_SHORT).show();
                requestData();
            }else{
                showToastComm(en.getCode(), en.getDesc(), false);
            }

        }
    }

    /**
     * Empty on purpose for this screen; every reply it handles goes through onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void requestData() {
        // String concatenation turns the account number into text. It is the only parameter of the
        // terminal query and is added before the send call that uses the tag onSuccess matches.
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryTerminalHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiterm_list);
        // Binding must follow setContentView so the annotated views exist. initView in turn needs
        // rv_list to be bound.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端信息");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        requestData();
    }

    private void initView() {
        adapter = new RouteListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);

    }

    /**
     * 根据商户号查询信息
     *
     * @param mchtCd 商户号
     */
    private void queryMchInfoByMchCd(String mchtCd) {
        // Both parameters are added before the send call. The reply comes back to onSuccess under
        // "queryMyMerchantInfo".
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("queryMyMerchantInfo", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen opened with a result from a row uses request code 1000, so returning
        // from any of them reloads the list. resultCode is not checked, so a cancelled screen also
        // triggers a reload.
        if (requestCode == 1000) {
            requestData();
        }
    }

    /**
     * Binds one TerminalListBean per row from item_multiterm_adapter. It starts with null data
     * until setNewData is called.
     */
    private class RouteListAdapter extends BaseQuickAdapter<TerminalListBean, BaseViewHolder> {

        public RouteListAdapter() {
            super(R.layout.item_multiterm_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, TerminalListBean termInfo) {
            // The holder is marked non-recyclable, so RecyclerView does not reuse it for another
            // position through its recycled pool.
            helper.setIsRecyclable(false);
            TextView tv_mchCd = (TextView) helper.getView(R.id.tv_mchCd);
            // This may be replaced further down by a two-line text when the aggregate terminal's
            // merchant code starts with "850".
            String mchCd = termInfo.getMchtCd();
            helper.setText(R.id.tv_shopName, termInfo.getName());
            helper.setText(R.id.tv_termNo, termInfo.getTermId());

            TextView tv_termBind = (TextView) helper.getView(R.id.tv_termBind);
            tv_termBind.setText(termInfo.getTermId());
            // 序列号为空或为"YJ"时视为未绑定，按钮显示"点击绑定"
            boolean isBind = TextUtils.isEmpty(termInfo.getSerialNum()) || TextUtils.equals("YJ", termInfo.getSerialNum());
            // The flag reads inverted: true means no usable serial. The click handler below uses
            // it to choose the bind flow when true and the unbind flow when false.
            tv_termBind.setText(isBind ? "点击绑定" : "解除绑定");
            if (!isBind) {
                helper.setText(R.id.tv_snNo, termInfo.getSerialNum());
            } else {
                helper.setText(R.id.tv_snNo, "");
            }

            // The POS block is shown only when the bean's term show flag is set.
            helper.getView(R.id.ll_posTerm).setVisibility(termInfo.isTermShowFlag() ? View.VISIBLE : View.GONE);

            TextView tv_refuseReason = (TextView) helper.getView(R.id.tv_refuseReason);
            tv_refuseReason.setText(termInfo.getXwYlRejected());
            // A null or empty rejection reason hides the line so it takes no space.
            tv_refuseReason.setVisibility(TextUtils.isEmpty(termInfo.getXwYlRejected()) ? View.GONE : View.VISIBLE);

            tv_termBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is built at click time from the row's codes and serial. Both flows
                    // get it under "snInfoVo" with request code 1000.
                    SnInfoVoBean snInfoVo = new SnInfoVoBean(termInfo.getMchtCd(), termInfo.getYlMchtCd(), termInfo.getTermId(), termInfo.getSerialNum());
                    if (isBind) {
                        //跳转绑定终端
                        Intent it = new Intent(MultiTermListActivity.this, VipTermBindActivity.class);
                        it.putExtra("snInfoVo", snInfoVo);
                        startActivityForResult(it, 1000);
                    } else {
                        //跳转解绑终端
                        Intent it = new Intent(MultiTermListActivity.this, VipTermUnBindActivity.class);
                        it.putExtra("snInfoVo", snInfoVo);
                        startActivityForResult(it, 1000);
                    }
                }
            });

            AggregateCordEntity.ResultBeanBean cordBean = termInfo.getAggregateTerminal();
            // The aggregate-code block is shown only when the bean exists and isPass is true.
            // Otherwise the else branch at the end hides it.
            if (cordBean != null && cordBean.isPass()) {
                helper.getView(R.id.ll_aggregate_cord).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_sn, cordBean.getSn());
                helper.setText(R.id.tv_deviceNo, cordBean.getSpeakersSn());

                TextView tv_cordBindStatus = (TextView) helper.getView(R.id.tv_cordBindStatus);
                // The bind-code button appears only while no aggregate code is bound.
                tv_cordBindStatus.setVisibility(cordBean.isBindAggregateCode() ? View.GONE : View.VISIBLE);

                TextView tv_electronicscord = (TextView) helper.getView(R.id.tv_electronicscord);
                tv_electronicscord.setVisibility(cordBean.isShowJhmUrlVisible() ? View.VISIBLE : View.GONE);

                TextView tv_connet = (TextView) helper.getView(R.id.tv_connet);
                tv_connet.setVisibility(cordBean.couldBindSpeakerBox() ? View.VISIBLE : View.GONE);

                TextView tv_cancleconnet = (TextView) helper.getView(R.id.tv_cancleconnet);
                tv_cancleconnet.setVisibility(cordBean.couldUnBindSpeakerBox() ? View.VISIBLE : View.GONE);
                // changeButtonState sets the unbind or bind label. When a speaker box is bound,
                // the lines below overwrite that text with the unlink label, so the final label
                // depends on this order.
                changeButtonState(tv_cancleconnet, cordBean.isBindSpeakerBox());

                if (cordBean.isBindSpeakerBox()) {
                    tv_cancleconnet.setText("取消关联");
                    tv_cancleconnet.setSelected(true);
                    tv_cancleconnet.setTextColor(getResources().getColor(R.color.white));
                }

                // Buttons that offer an action are drawn selected with white text. That covers the
                // code-bind button when no code is bound, the link button when no box is linked,
                // and the unlink button when one is.
                if (!cordBean.isBindAggregateCode()) {
                    tv_cordBindStatus.setText(getResources().getString(R.string.text_btn_bind_terminal));
                    tv_cordBindStatus.setSelected(true);
                    tv_cordBindStatus.setTextColor(getResources().getColor(R.color.white));
                }

                if (!cordBean.isBindSpeakerBox()) {
                    tv_connet.setText("关联");
                    tv_connet.setSelected(true);
                    tv_connet.setTextColor(getResources().getColor(R.color.white));
                }

                tv_cordBindStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Merchant codes starting with "850" go to MyMerchantCodeCardBindActivity
                        // and all others to CordCardBindActivity. Both receive the bean and return
                        // through request code 1000.
                        if (cordBean.getMchtCd().startsWith("850")) {
                            Intent it = new Intent(MultiTermListActivity.this, MyMerchantCodeCardBindActivity.class);
                            it.putExtra("bean", cordBean);
                            startActivityForResult(it, 1000);
                        } else {
                            Intent it = new Intent(MultiTermListActivity.this, CordCardBindActivity.class);
                            it.putExtra("bean", cordBean);
                            startActivityForResult(it, 1000);
                        }
                    }
                });

                tv_connet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(MultiTermListActivity.this, LoudspeakerBoxBindActivity.class);
                        it.putExtra("bean", cordBean);
                        // This screen receives bindFlag "B", while the unlink path below sends "U"
                        // in a direct request without opening a screen.
                        it.putExtra("bindFlag", "B");
                        startActivityForResult(it, 1000);
                    }
                });

                tv_electronicscord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(MultiTermListActivity.this, ElectronicsCordCardActivity.class);
                        it.putExtra("jhmUrl", cordBean.getJhmUrl());
                        // Opened with startActivity rather than for a result, so returning from it
                        // does not reload the list.
                        startActivity(it);
                    }
                });

                tv_cancleconnet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean's message is shown for confirmation first. The request is sent
                        // only from the positive button, and its reply is handled under
                        // "speakersBind" in onSuccess.
                        dialogshowToast.setMessage("提示").setTips(cordBean.getYlbMsg())
                                .setMsgColor(getResources().getColor(R.color.blue))
                                .setPositiveButtonColor(getResources().getColor(R.color.blue))
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // The merchant code, the speaker serial and bindFlag "U" are added
                                // before the send call.
                                addParams("mchtCd", cordBean.getMchtCd());
                                addParams("sn", cordBean.getSpeakersSn());
                                addParams("bindFlag", "U");
                                sendRequestForCallback("speakersBind", R.string.progress_dialog_text_loading);
                            }
                        }).create(3).show();

                    }
                });
            } else {
                helper.getView(R.id.ll_aggregate_cord).setVisibility(View.GONE);
            }

            // Example: an aggregate merchant "850123" with terminal merchant "M01" shows
            // "850123\n( M01 )". Otherwise only the terminal's own code is shown, and an empty
            // aggregate code is skipped by the check.
            if (cordBean != null && !TextUtils.isEmpty(cordBean.getMchtCd()) && cordBean.getMchtCd().startsWith("850")) {
                mchCd = cordBean.getMchtCd() + "\n( " + termInfo.getMchtCd() + " )";
            }
            tv_mchCd.setText(mchCd);
            TextView tv_updateInfo = (TextView) helper.getView(R.id.tv_updateInfo);
            // The update button is shown only for cert flag "1" with a non-empty merchant code. A
            // click looks up that merchant, and the reply decides between a toast and
            // ModifyMerchantActivity.
            if (TextUtils.equals("1", termInfo.getCertFlag()) && !TextUtils.isEmpty(termInfo.getMchtCd())) {
                tv_updateInfo.setVisibility(View.VISIBLE);
                tv_updateInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryMchInfoByMchCd(termInfo.getMchtCd());
                    }
                });
            }
        }

        /**
         * 改变按钮状态
         *
         * @param tv       按钮
         * @param isSelect 是否已绑定
         */
        private void changeButtonState(TextView tv, boolean isSelect) {
            // Only the label is chosen here: true gives the unbind text and false the bind text.
            // Selection state and colour are left to the caller.
            if (isSelect) {
                tv.setText(getResources().getString(R.string.text_btn_unbind_terminal));
            } else {
                tv.setText(getResources().getString(R.string.text_btn_bind_terminal));
            }
        }
    }
}
