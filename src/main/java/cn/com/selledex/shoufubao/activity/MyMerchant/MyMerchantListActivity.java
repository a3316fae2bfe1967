/*
 * Lists the user's merchants and lets them switch a merchant's binding, rename the first merchant
 * whose xwFlag is "0", and manage aggregate code cards and cloud speakers per row. Every request
 * is built with addParams and sent by sendRequestForCallback under a tag, and onSuccess and
 * onSimpleBack pick the reply apart by that tag. The list is fetched in onResume, so it reloads
 * each time the screen returns to the front. Successful switch or speaker operations call getData
 * again. merchantList holds the latest fetched rows and is read both by the adapter and by the
 * lookup helpers that drive the bottom buttons.
 */
package cn.com.selledex.shoufubao.activity.MyMerchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.ElectronicsCordCardActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.LoudspeakerBoxBindActivity;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.MyMerchantCodeCardBindActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.CardAuthActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MyMerchantListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.clickhandle.AntiShake;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMerchantListActivity extends AbstractBaseActivity {

    @BindView(R.id.btn_allclose)
    Button btn_allclose;
    @BindView(R.id.tv_updatemsg)
    TextView tv_updatemsg;
    @BindView(R.id.rc_merchantList)
    RecyclerView rc_merchantList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;

    /**
     * Created in onCreate before the first onResume fetch, so it exists when the list reply
     * reaches onSuccess.
     */
    private MerchantListAdapter adapter;
    /**
     * Replaced as a whole on each successful list reply. getSelectBean and get850Merchant scan it
     * to decide the bottom buttons' visibility and targets.
     */
    private List<MyMerchantListEntity.ResultBeanBean.MerchantListBean> merchantList = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryMyMerchantInfo".equals(tag)) {
            LogUtils.loge("我的商户" + jsonData.toString() + tag);
            MyMerchantListEntity entity = new Gson().fromJson(jsonData.toString(), MyMerchantListEntity.class);
            // Any code other than "0000" hides the list and shows the empty view, while the
            // previous merchantList stays in memory.
            if ("0000".equals(entity.getCode())) {
                merchantList = entity.getResultBean().getMerchantList();
                adapter.setNewData(merchantList);
                hideOrShowCloseView(merchantList);
            } else {
                showEmptyLayout();
            }

        } else if ("switchMerchantInfo".equals(tag)) {
            BaseResponseEntity entity = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // On success the refresh waits until the user taps the result dialog, through the
            // callback registered just before the dialog is shown.
            if (TextUtils.equals("0000", entity.getCode())) {
                setDialogCallback(new BaseActivity.DialogCallback() {
                    @Override
                    public void onDialogClick() {
                        getData();
                    }
                });
                showDialogStrMsgAndReQuest("操作成功");
            } else {
                showToast(entity.getDesc(), false);
            }
        } else if ("speakersBind".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            // Unlike the switch reply, a successful speaker unbind refreshes at once and shows
            // only a short toast.
            if (en!=null && "0000".equals(en.getCode())){
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                getData();
            }else {
                showToast(en.getDesc(),false);
            }
        }
    }

    private void hideOrShowCloseView(List<MyMerchantListEntity.ResultBeanBean.MerchantListBean> merchantList) {

        // A null or empty list counts as no data: the empty text shows, and the list and button
        // bar are hidden.
        if (merchantList == null || merchantList.size() == 0) {
            showEmptyLayout();
        } else {
            tvEmpty.setVisibility(View.GONE);
            rc_merchantList.setVisibility(View.VISIBLE);
            ll_btn.setVisibility(View.VISIBLE);
            showCloseBtn(merchantList);
        }
    }

    private void showCloseBtn(List<MyMerchantListEntity.ResultBeanBean.MerchantListBean> merchantList) {
        //allClose
        MyMerchantListEntity.ResultBeanBean.MerchantListBean tempBean = getSelectBean();
        // The switch-all button needs a merchant with status "1" and more than one merchant. With
        // two rows, one of them status "1", it shows; with a single row it stays hidden.
        btn_allclose.setVisibility(tempBean == null ? View.GONE : 1 < merchantList.size() ? View.VISIBLE : View.GONE);
        MyMerchantListEntity.ResultBeanBean.MerchantListBean merchant = get850Merchant();
        // The rename link shows whenever some merchant has xwFlag "0".
        tv_updatemsg.setVisibility(merchant == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the first non-null entry whose xwFlag is "0", or null when none matches. Null
     * entries are skipped instead of failing.
     */
    private MyMerchantListEntity.ResultBeanBean.MerchantListBean get850Merchant() {
        MyMerchantListEntity.ResultBeanBean.MerchantListBean tempSelect = null;
        for (int i = 0; i < merchantList.size(); i++) {
            if (merchantList.get(i) == null) continue;
            if (TextUtils.equals("0", merchantList.get(i).getXwFlag())) {
                tempSelect = merchantList.get(i);
                break;
            }
        }
        return tempSelect;
    }

    /**
     * Returns the first non-null entry whose status is "1", or null. Both the switch-all button's
     * visibility and its click act on this entry.
     */
    private MyMerchantListEntity.ResultBeanBean.MerchantListBean getSelectBean() {
        MyMerchantListEntity.ResultBeanBean.MerchantListBean tempSelect = null;
        for (int i = 0; i < merchantList.size(); i++) {
            if (merchantList.get(i) == null) continue;
            if (TextUtils.equals("1", merchantList.get(i).getStatus())) {
                tempSelect = merchantList.get(i);
                break;
            }
        }
        return tempSelect;
    }

    private void showEmptyLayout() {
        tvEmpty.setVisibility(View.VISIBLE);
        rc_merchantList.setVisibility(View.GONE);
        ll_btn.setVisibility(View.GONE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
        try {
            // getString throws JSONException when code or desc is missing; that is caught below
            // and leaves the screen unchanged.
            if ("bindMechHandler".equals(tag)) {
                String code = jsonData.getString("code");
                String desc = jsonData.getString("desc");
                if (code.equals("0000")) {
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            getData();
                        }
                    });
                    showDialogStrMsgAndReQuest("成功绑定");
                } else if ("7059".equals(code)) {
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
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list after returning from the rename,
        // code card or speaker screens.
        getData();
    }

    private void getData() {
        addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryMyMerchantInfo", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_merchant_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "我的商户");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    private void initView() {
        adapter = new MerchantListAdapter();
        rc_merchantList.setLayoutManager(new LinearLayoutManager(this));
        rc_merchantList.setAdapter(adapter);
    }

    public void click(View v) {
        // Clicks are dropped when AntiShake.check returns true for the view's id.
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.btn_allclose:
                MyMerchantListEntity.ResultBeanBean.MerchantListBean selectBean = getSelectBean();
                if(selectBean==null) return;
                addParams("accountNo", SfbApplication.mUser.getAccountNo());
                addParams("mchtCd", selectBean.getMchtCd());
                // The request carries submitStatus, not status, along with the merchant's xwFlag.
                // The reply is handled under switchMerchantInfo in onSuccess.
                addParams("status", selectBean.getSubmitStatus());
                addParams("xwFlag", selectBean.getXwFlag());
                sendRequestForCallback("switchMerchantInfo", R.string.text_loading_more);
                break;
            case R.id.tv_updatemsg:

                MyMerchantListEntity.ResultBeanBean.MerchantListBean tempBean = get850Merchant();
                if (tempBean == null) return;
                // Ticket status "01" blocks a new rename with a toast saying the change is under
                // review.
                if ("01".equals(tempBean.getTicketStatus())) {
                    showToast("变更审核中，请耐心等待", false);
                    return;
                }


                Bundle bundle = new Bundle();
                bundle.putString("mchtCd", tempBean.getMchtCd());
                // nameBusi is passed as ticketName, which ModifyMerchantActivity shows as the
                // current name and posts back as the old name.
                bundle.putString("ticketName", tempBean.getNameBusi());
                bundle.putString("ticketStatus", tempBean.getTicketStatus());
                startActivity(ModifyMerchantActivity.class, bundle);
                break;
        }
    }

    /**
     * Binds each merchant row. Listeners are set again on every bind so that recycled views act on
     * the item now shown, which they capture through final locals.
     */
    private class MerchantListAdapter extends BaseQuickAdapter<MyMerchantListEntity.ResultBeanBean.MerchantListBean, BaseViewHolder> {

        public MerchantListAdapter() {
            // Starts with no data; rows arrive later through setNewData.
            super(R.layout.item_my_merchant_list_new, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MyMerchantListEntity.ResultBeanBean.MerchantListBean item) {
            TextView tv_merchantNo = helper.getView(R.id.tv_merchantNo);

            // When isXwFlag is true, the business name takes the number slot and the name, code
            // card and speaker rows are hidden, so such rows offer no code card or speaker
            // actions.
            if (item.isXwFlag()) {
                tv_merchantNo.setText(item.getNameBusi());
                helper.getView(R.id.tv_merchantName).setVisibility(View.GONE);
                helper.getView(R.id.ll_aggcode).setVisibility(View.GONE);
                helper.getView(R.id.ll_voicebox).setVisibility(View.GONE);
            } else {
                tv_merchantNo.setText(item.getMchtCd());
                helper.setText(R.id.tv_merchantName, item.getNameBusi());
                helper.getView(R.id.tv_merchantName).setVisibility(View.VISIBLE);
                final AggregateCordEntity.ResultBeanBean aggregateCodeInfo = item.getQueryAggregateTerminalReq();
                // The code card and speaker rows are hidden when there is no aggregate info or
                // isPass is false.
                if (aggregateCodeInfo == null || !aggregateCodeInfo.isPass()) {
                    helper.getView(R.id.ll_aggcode).setVisibility(View.GONE);
                    helper.getView(R.id.ll_voicebox).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.tv_aggcode_sn, aggregateCodeInfo.getSn());
                    helper.setText(R.id.tv_voice_box, aggregateCodeInfo.getSpeakersSn());
                    // The bind-code link shows only while no aggregate code is bound. The speaker
                    // link shows if a speaker can be bound or unbound, labelled as unlink when one
                    // is bound and as link otherwise.
                    helper.getView(R.id.tv_bindcode).setVisibility(aggregateCodeInfo.isBindAggregateCode() ? View.GONE : View.VISIBLE);
                    helper.getView(R.id.tv_electcord).setVisibility(aggregateCodeInfo.isShowJhmUrlVisible() ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.tv_bind_voice_box).setVisibility(aggregateCodeInfo.couldBindSpeakerBox() || aggregateCodeInfo.couldUnBindSpeakerBox() ? View.VISIBLE : View.GONE);
                    helper.setText(R.id.tv_bind_voice_box, aggregateCodeInfo.isBindSpeakerBox() ? "取消关联" : "去关联");

                    helper.getView(R.id.tv_electcord).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it2 = new Intent(MyMerchantListActivity.this, ElectronicsCordCardActivity.class);
                            it2.putExtra("jhmUrl", aggregateCodeInfo.getJhmUrl());
                            startActivity(it2);
                        }
                    });
                    helper.getView(R.id.tv_bindcode).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it2 = new Intent(MyMerchantListActivity.this, MyMerchantCodeCardBindActivity.class);
                            it2.putExtra("bean", aggregateCodeInfo);
                            startActivity(it2);
                        }
                    });
                    helper.getView(R.id.tv_bind_voice_box).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A bound speaker is unbound in place after a confirm dialog that
                            // names its SN and the code card SN. Otherwise
                            // LoudspeakerBoxBindActivity opens with bindFlag "B" to bind one.
                            if (aggregateCodeInfo.isBindSpeakerBox()) {
                                dialogshowToast.setMessage(aggregateCodeInfo.getSpeakersSn())
                                        .setTips("请确认以上云音箱SN是否解绑("+aggregateCodeInfo.getSn()+")的聚合码牌")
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
                                                // bindFlag "U" marks an unbind. The reply reaches
                                                // onSuccess under speakersBind, which refreshes the
                                                // list on success.
                                                addParams("mchtCd", aggregateCodeInfo.getMchtCd());
                                                addParams("sn", aggregateCodeInfo.getSpeakersSn());
                                                addParams("bindFlag", "U");
                                                sendRequestForCallback("speakersBind", R.string.progress_dialog_text_loading);
                                            }
                                        }).create(3).show();
                            } else {
                                Intent it2 = new Intent(MyMerchantListActivity.this, LoudspeakerBoxBindActivity.class);
                                it2.putExtra("bean", aggregateCodeInfo);
                                it2.putExtra("bindFlag", "B");
                                startActivity(it2);
                            }

                        }
                    });
                }
            }

            ImageView iv_suer_statu = helper.getView(R.id.iv_suer_statu);
            // Status "0" shows the unused icon; any other value, null included, shows the in-use
            // icon.
            if ("0".equals(item.getStatus()))
                iv_suer_statu.setImageResource(R.drawable.iv_suer_statu_nouse);
            else
                iv_suer_statu.setImageResource(R.drawable.iv_suer_statu_use);

            helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch request is sent only after the user confirms. The callback is set
                    // before the dialog is shown, so the dialog runs this one.
                    setDialogCallback(new BaseActivity.DialogCallback() {
                        @Override
                        public void onDialogClick() {
                            addParams("accountNo", SfbApplication.mUser.getAccountNo());
                            addParams("mchtCd", item.getMchtCd());
                            addParams("status", item.getSubmitStatus());
                            addParams("xwFlag", item.getXwFlag());
                            sendRequestForCallback("switchMerchantInfo", R.string.text_loading_more);
                        }
                    });
                    // The prompt asks to bind when status is "0" and to unbind otherwise. It is
                    // followed by a newline, a tab and whatever tv_merchantNo shows, which is the
                    // merchant code or the business name.
                    showDialogStrMsg("您确定" + (TextUtils.equals("0", item.getStatus()) ? "绑定" : "解绑") + "\n\t" + tv_merchantNo.getText().toString() + "?");
                }
            });
        }
    }
}
