/*
 * Lets a user manage the settlement cards of one merchant, whose number and name arrive as intent
 * extras. onCreate shows those, then requestData sends "queryCardListByAccount"; its reply fills
 * the card list, the default-card panel and limitDesc. Each row's set-default and delete buttons
 * go through a confirm dialog to the "saveDefaultInfoZf" or "deleteCardInfo" request, and a "0000"
 * reply to either reloads the list. Adding or editing a card opens VipMultiBindCardActivity with
 * request code 1000, and returning from it reloads the list too.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.cardInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.CardListBean;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.MultiCardEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.PicUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MultiCardListActivity extends AbstractBaseActivity {

    /**
     * These view fields are not private because MultiCardListActivity_ViewBinding, in the same
     * package, assigns them directly; rv_list is bound to R.id.rv_cardList.
     */
    RecyclerView rv_list;

    TextView tvEmpty;

    TextView tv_mchName;
    TextView tv_mchtCd;

    LinearLayout ll_mineCard;
    TextView tv_bankName;
    TextView tv_name;
    TextView tv_bankBranchName;
    TextView tv_desensCardNo;


    private List<CardListBean> allList = new ArrayList<>();
    private String mchtCd;
    private PicUtils picUtils;
    private AllCardListAdapter listAdapter;
    private String mchtName;
    /**
     * Set from each successful list reply that has a result bean. When it is non-empty, click
     * shows it as a toast and does not open the add-card screen.
     */
    private String limitDesc;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryCardListByAccount".equals(tag)) {

            MultiCardEntity en = new Gson().fromJson(jsonData.toString(), MultiCardEntity.class);
            if ("0000".equals(en.getCode())) {
                if (en.getResultBean() != null) {
                    // limitDesc, the list and the default card are only refreshed when the reply
                    // has a result bean; otherwise the previous values stay.
                    limitDesc = en.getResultBean().getLimitDesc();
                    allList = en.getResultBean().getList();
                    listAdapter.setNewData(allList);
                    // The default card arrives as its own field, separate from the list, and
                    // drives the top panel through dealCurMchCard.
                    dealCurMchCard(en.getResultBean().getDefaultCard());

                }
            }else {
                // A failed list reply only shows a toast and leaves the current rows on screen.
                showToastComm(en.getCode(),en.getDesc(),true);
            }
        } else if (TextUtils.equals("saveDefaultInfoZf",tag)
                || TextUtils.equals("deleteCardInfo",tag)){
            // Set-default and delete share one reply shape. On success the whole list is requested
            // again, so the panel and the rows both reflect the change.
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);

            if (en!=null && "0000".equals(en.getCode())) {
                Toast.makeText(MultiCardListActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                requestData();
            }else {
                showToastComm(en.getCode(),en.getDesc(),false);
            }
        }
    }
    /**
     * Hides the default-card panel when no card is given or the card reports isDefaultCardNull;
     * otherwise it fills the four text views. The panel's visibility later decides the
     * isFistBindCard extra in click.
     */
    private void dealCurMchCard(CardListBean cardListBean) {
        if (cardListBean==null||cardListBean.isDefaultCardNull()){
            ll_mineCard.setVisibility(View.GONE);
        }else {
            ll_mineCard.setVisibility(View.VISIBLE);
            tv_bankName.setText("开户行："+cardListBean.getBankName());
            tv_name.setText("姓名："+cardListBean.getDesenName());
            tv_bankBranchName.setText("开户支行："+cardListBean.getBankBranchName());
            tv_desensCardNo.setText("结算卡号："+cardListBean.getDesenAccount());
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void requestData() {
        getData();
    }

    private void getData() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", mchtCd);
        sendRequestForCallback("queryCardListByAccount", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multicard_list);
        // ButterKnife.bind runs MultiCardListActivity_ViewBinding, which fills the view fields
        // used below, so it must come before initView and the setText calls.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "结算卡管理");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        // mchtCd is read before requestData because getData sends it. If the extra is absent it
        // stays null, and the label shows null.
        mchtCd =getIntent().getStringExtra("mchtCd");
        mchtName =getIntent().getStringExtra("mchtName");
        tv_mchName.setText("商户名称："+mchtName);
        tv_mchtCd.setText("商户号："+mchtCd);
        requestData();
    }


    private void initView() {
        picUtils = new PicUtils(this);
        listAdapter = new AllCardListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(MultiCardListActivity.this));
        rv_list.setAdapter(listAdapter);
    }

    public void click(View v) {
        if (AntiShake.check(v.getId())) {        //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.rl_addDebitCard:
                if (!TextUtils.isEmpty(limitDesc)){
                    Toast.makeText(MultiCardListActivity.this, limitDesc, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent updateIt = new Intent(MultiCardListActivity.this, VipMultiBindCardActivity.class);
                updateIt.putExtra("mchtCd", mchtCd);
                // True when the default-card panel is hidden, which means no default card was
                // returned by the last list reply.
                updateIt.putExtra("isFistBindCard", ll_mineCard.getVisibility()==View.GONE );
                // Request code 1000 is shared with the row edit button; onActivityResult reloads
                // the list on it.
                startActivityForResult(updateIt,1000);
                break;
            default:
                break;
        }
    }
    /**
     * Shows a confirm dialog with the given tips. On the positive button, flag "1" sends
     * saveDefaultInfoZf with the account, the item's branch code, card number, id and name, and
     * the merchant number. Flag "2" sends deleteCardInfo with the account and the item id. Any
     * other flag only closes the dialog.
     */
    private void dealDialogToRequest(String tips, String flag, CardListBean item) {
        //确定对话框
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
                        if (TextUtils.equals("1",flag)){
                            addParams("accountNo", SfbApplication.mUser.getAccountNo());
                            addParams("bankBranchCode", item.getBankBranchCode());
                            addParams("cardNo", item.getCardNo());
                            addParams("id", item.getId());
                            addParams("mchtCd", mchtCd);
                            addParams("name", item.getName());
                            sendRequestForCallback("saveDefaultInfoZf",R.string.progress_dialog_text_loading);
                        }else if (TextUtils.equals("2",flag)){
                            addParams("accountNo", SfbApplication.mUser.getAccountNo());
                            addParams("id", item.getId());
                            sendRequestForCallback("deleteCardInfo",R.string.progress_dialog_text_loading);
                        }
                    }
                })
                .create(3)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancelled screen, so the list is fetched again
        // each time the bind screen returns.
        if (requestCode == 1000){
            requestData();
        }
    }

    private class AllCardListAdapter extends BaseQuickAdapter<CardListBean, BaseViewHolder> {

        public AllCardListAdapter() {
            super(R.layout.item_multiallcard_adapter, null);
        }


        @Override
        protected void convert(BaseViewHolder helper, CardListBean item) {
            helper.setIsRecyclable(false);
            ImageView iv_iconUrl = helper.getView(R.id.iv_iconUrl);
            picUtils.loadImgToView(item.getIconUrl(), iv_iconUrl,R.drawable.yinlian);
            helper.setText(R.id.tv_name, item.getDesensName());
            helper.setText(R.id.tv_bankName,  item.getBankName());
            helper.setText(R.id.tv_bankBranchName, item.getBankBranchName());
            helper.setText(R.id.tv_desensCardNo, item.getDesensCardNo() );
            // Listeners are set again on every bind and capture this row's item, so each button
            // acts on the card shown in its own row.
            helper.getView(R.id.tv_setDefault).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dealDialogToRequest("\n是否确认替换为默认卡?","1",item);
                }
            });
            TextView tv_delete = helper.getView(R.id.tv_delete);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dealDialogToRequest("\n是否确认删除\n"+item.getDesensCardNo(),"2",item);
                }
            });
            helper.getView(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit opens the bind screen with updateId and cardNo but without
                    // isFistBindCard, unlike the add button in click.
                    Intent updateIt = new Intent(MultiCardListActivity.this, VipMultiBindCardActivity.class);
                    updateIt.putExtra("mchtCd", mchtCd);
                    updateIt.putExtra("updateId", item.getId());
                    updateIt.putExtra("cardNo", item .getCardNo());
                    startActivityForResult(updateIt,1000);
                }
            });

        }
    }
}
