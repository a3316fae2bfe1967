/*
 * Shows the signed-in member's settlement cards and lets them add, edit, delete or pick a default
 * card. The rows come either from JSON passed in the starting intent or from a
 * "queryMemberCardList" request. Server replies come back through onSuccess and onSimpleBack,
 * picked by the request tag. Each successful delete or default change, and each return from the
 * bind screen, calls getData again to reload the list. The limitDesc from the latest list reply
 * decides whether adding a card is allowed.
 */
package cn.com.selledex.shoufubao.activity.debitCard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.UserAuth.CardAuthActivity;
import cn.com.selledex.shoufubao.activity.debitCard.entity.DebitCardListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 结算卡列表
 */
public class VipDebitCardListActivity extends AbstractBaseActivity {
    RecyclerView rc_debitCardList;
    RelativeLayout rl_addDebitCard;
    private DebitCardListAdapter adapter;
    private PicUtils picUtils;
    /**
     * Replaced as a whole by dealData with the list from the latest reply, and the same reference
     * is handed to the adapter.
     */
    private List<DebitCardListEntity.ResultBean.ListBean> merchantList = new ArrayList<>();
    /**
     * A non-empty value blocks adding a card and is shown as a toast instead; null or empty allows
     * it. It changes only when a reply carries a result bean.
     */
    private String limitDesc;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }


    /**
     * Handles only the "bindMechHandler" tag. If getString finds no "code" or no "desc" key it
     * throws, the exception is caught and printed, and no dialog appears, even when the code would
     * have been "0000".
     */
    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            if ("bindMechHandler".equals(tag)) {
                String code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")) {
                    // On "0000", closing the success dialog reloads the list through getData.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            //刷新列表
                            getData();
                        }
                    });
                    showDialogStrMsgAndReQuest("成功绑定");
                } else if ("7059".equals(code)) {
                    // Code "7059" shows the server text, and the dialog click opens
                    // CardAuthActivity. Any other code shows the text through
                    // showDialogStrMsgAndFinish.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            Intent intent = new Intent(context, CardAuthActivity.class);
                            startActivity(intent);
                        }
                    });
                    showDialogStrMsg(desc);
                } else {
                    showDialogStrMsgAndFinish(desc, false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The tag is the one passed to sendRequestForCallback, so each branch matches the request
        // that produced the reply.
        if ("queryMemberCardList".equals(tag)) {
            LogUtil.e("DebitCardList", "queryMemberCardList");
            // The whole reply is mapped onto DebitCardListEntity. A code other than "0000" is
            // passed with its desc to showToastComm.
            DebitCardListEntity en = new Gson().fromJson(jsonData.toString(), DebitCardListEntity.class);
            if ("0000".equals(en.getCode())) {
                dealData(en);
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        } else if ("removeMemberSettleCard".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // Delete and default change are handled the same way: a toast, then a reload so the
            // default mark and delete buttons match the server.
            if (en != null && "0000".equals(en.getCode())) {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                getData();
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        } else if ("updateMemberDefaultSettleCard".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                getData();
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        }
    }

    private void dealData(DebitCardListEntity en) {
        // With no result bean, the old list and limitDesc stay and the adapter keeps its current
        // rows.
        if (en.getResultBean() != null) {
            merchantList = en.getResultBean().getList();
            limitDesc = en.getResultBean().getLimitDesc();
            adapter.setNewData(merchantList);
        }
    }

    private void getData() {
        // Prefixing "" turns the account number into text, so a null value is sent as "null".
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryMemberCardList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_debitcard_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "我的结算卡");
        setLeftPreShow(true);
        setIvRightShow(false);

        // initView must run before initData, because initData can call dealData at once, and
        // dealData uses the adapter.
        initView();
        // picUtils is assigned before initData, so it exists by the time convert loads row icons.
        picUtils = new PicUtils(this);
        initData();
    }


    private void initData() {
        // When the caller already holds the list JSON, it is parsed in the same shape as a server
        // reply and no request is made. A missing or empty extra falls back to getData.
        String merchantListJson = getIntent().getStringExtra("merchantListJson");
        if (TextUtils.isEmpty(merchantListJson)) {
            getData();
        } else {
            DebitCardListEntity en = new Gson().fromJson(merchantListJson, DebitCardListEntity.class);
            dealData(en);
        }
    }

    private void initView() {
        adapter = new DebitCardListAdapter();
        rc_debitCardList.setLayoutManager(new LinearLayoutManager(this));
        rc_debitCardList.setAdapter(adapter);
    }

    public void click(View v) {
        // A true result from AntiShake.check for the view id drops the click.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_addDebitCard:
                //新增结算卡
                if (!TextUtils.isEmpty(limitDesc)) {
                    Toast.makeText(this, limitDesc, Toast.LENGTH_SHORT).show();
                } else {
                    // Request code 1000 is shared with editing, so onActivityResult reloads the
                    // list after either screen closes.
                    Intent updateIt = new Intent(this, VipBindDebitCardActivity.class);
                    startActivityForResult(updateIt, 1000);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads for any result code, including a cancelled bind screen.
        if (requestCode == 1000) {
            //刷新
            getData();
        }
    }

    /**
     * Built with null data; rows arrive through setNewData in dealData.
     */
    private class DebitCardListAdapter extends BaseQuickAdapter<DebitCardListEntity.ResultBean.ListBean, BaseViewHolder> {

        public DebitCardListAdapter() {
            super(R.layout.item_vip_debitcard_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DebitCardListEntity.ResultBean.ListBean item) {
            // Holders are not recycled, so the listeners and images bound here stay with this
            // item's row.
            helper.setIsRecyclable(false);
            ImageView iv_iconUrl = helper.getView(R.id.iv_iconUrl);
            picUtils.loadImgToView(item.getIconUrl(), iv_iconUrl, R.drawable.icon_upload_scanimg);
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_bankName, item.getBankName());
            helper.setText(R.id.tv_desensCardNo, item.getDesensCardNo());

            ImageView iv_default = helper.getView(R.id.iv_default);
            // The default card shows the checked icon; every other card shows the unchecked one.
            iv_default.setImageResource(item.isDefault() ? R.drawable.icon_check_white : R.drawable.icon_check_white_normal);
            // Tapping the toggle on the card that is already default does nothing; on another card
            // it asks to make that card the default.
            helper.getView(R.id.ll_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设为默认卡
                    if (!item.isDefault()) {
                        dealDialogToRequest("\n是否确认替换为默认卡?", "1", item);
                    }
                }
            });

            TextView tv_delete = helper.getView(R.id.tv_delete);
            // The default card has no delete button, so it cannot be removed from this list.
            tv_delete.setVisibility(item.isDefault() ? View.GONE : View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除
                    dealDialogToRequest("\n是否确认删除\n" + item.getDesensCardNo(), "2", item);
                }
            });

            helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //修改
                    Intent updateIt = new Intent(VipDebitCardListActivity.this, VipBindDebitCardActivity.class);
                    // Editing reuses the bind screen and passes the card under "bean"; request
                    // code 1000 brings a reload on return.
                    updateIt.putExtra("bean", item);
                    startActivityForResult(updateIt, 1000);
                }
            });
        }

        /**
         * flag "1" sets the card as default and "2" deletes it. Any other flag only closes the
         * dialog, and "Cancel" sends nothing.
         */
        private void dealDialogToRequest(String tips, final String flag, final DebitCardListEntity.ResultBean.ListBean item) {
            dialogshowToast.setTips(tips)
                    .setMsgColor(getResources().getColor(R.color.blue))
                    .setPositiveButtonColor(getResources().getColor(R.color.blue))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Setting a default sends the card's full identity (branch code, card
                            // number, mchtCd, name, id), while a delete sends only the account
                            // number and the id. Each reply comes back in onSuccess under the
                            // matching tag.
                            if (TextUtils.equals("1", flag)) {
                                //设为默认卡
                                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                                addParams("bankBranchCode", item.getBankBranchCode());
                                addParams("cardNo", item.getCardNo());
                                addParams("mchtCd", item.getMchtCd());
                                addParams("name", item.getName());
                                addParams("id", item.getId());
                                sendRequestForCallback("updateMemberDefaultSettleCard", R.string.progress_dialog_text_loading);
                            } else if (TextUtils.equals("2", flag)) {
                                //删除
                                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                                addParams("id", item.getId());
                                sendRequestForCallback("removeMemberSettleCard", R.string.progress_dialog_text_loading);
                            }
                        }
                    })
                    .create(3).show();
        }
    }
}
