/*
 * Shows the logged-in account's merchants in a searchable list and routes each merchant to card,
 * terminal, authentication and onboarding screens. Text typed in the merchant field is debounced
 * and triggers a queryXwInfoList request. onSuccess parses the reply, swaps the adapter's data and
 * switches between the list and the empty-state text. MultiTermListAdapter binds each row and
 * builds a nested PromoteAdapter grid of action buttons from the row's card, terminal and
 * enterprise or micro status. Screens started with request code 1 cause a reload in
 * onActivityResult, so returning from card or terminal screens refreshes the list.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.mchInfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.SmallMicroMerchantActivity;
import cn.com.selledex.shoufubao.activity.FaceRecog.AuthInfoActivity;
import cn.com.selledex.shoufubao.activity.MerchantAuth.MerchantAuthListActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.cardInfo.MultiCardListActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.DyMethodEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.MchtXwInfoVoBean;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.MultiMchEntity;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.SettleCardVoBean;
import cn.com.selledex.shoufubao.activity.MultiMch.entity.SnInfoVoBean;
import cn.com.selledex.shoufubao.activity.MultiMch.termInfo.VipTermBindActivity;
import cn.com.selledex.shoufubao.activity.MultiMch.termInfo.VipTermInfoActivity;
import cn.com.selledex.shoufubao.activity.UserAuth.YlXwMchtCertActivity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.PromoteEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;

public class MultiMchListActivity extends AbstractBaseActivity {

    @BindView(R.id.et_mchCd)
    EditText etMerchantName;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private MultiTermListAdapter adapter;
    /**
     * Replaced by the server's list on each successful query rather than filled in place; the add
     * button treats a null or empty list as having no merchant yet.
     */
    private List<MultiMchEntity.ResultBean.ListBean> merchantList = new ArrayList<>();
    /**
     * Kept so onDestroy can stop the text-change stream; otherwise a pending debounced event could
     * still call getData after the screen is gone.
     */
    private Subscription searchSubscription;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The tag given to sendRequestForCallback identifies which request a reply belongs to, so
        // each branch parses the JSON into the entity type for that request.
        if ("queryXwInfoList".equals(tag)) {
            MultiMchEntity entity = new Gson().fromJson(jsonData.toString(), MultiMchEntity.class);

            // "0000" is the success code; any other code hides the list and shows the server's
            // desc as the empty-state text.
            if ("0000".equals(entity.getCode())) {
                tvEmpty.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                // With no result body the list is made visible but setNewData is skipped, so the
                // previously loaded rows stay on screen.
                if (entity.getResultBean() != null) {
                    merchantList = entity.getResultBean().getList();
                    adapter.setNewData(merchantList);
                }
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(entity.getDesc());
                rv_list.setVisibility(View.GONE);
            }

        } else if ("switchMerchantInfo".equals(tag)) {
            BaseResponseEntity entity = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (TextUtils.equals("0000", entity.getCode())) {
                // The callback is registered before the dialog is shown so that dismissing the
                // success dialog reloads the list.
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
            // Any code other than "0000" shows the server's description as a toast; success shows
            // a short toast and reloads the list.
            if (en == null || !"0000".equals(en.getCode())) {
                showToast(en.getDesc(), false);
            } else {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                getData();
            }
        }
    }

    /**
     * Left empty; every reply this screen handles is processed in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    private void getData() {
        // Both parameters are added before each send; an empty search field sends mchtCondition as
        // an empty string rather than leaving the key out.
        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");
        addParams("mchtCondition", !TextUtils.isEmpty(etMerchantName.getText()) ? etMerchantName.getText().toString() : "");
        sendRequestForCallback("queryXwInfoList", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multimch_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "我的商户");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Must run after ButterKnife.bind, because initView uses the bound EditText and
        // RecyclerView.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy drops any debounced text event still waiting to
        // fire.
        if (searchSubscription != null) searchSubscription.unsubscribe();
        super.onDestroy();
    }

    private void initView() {
        adapter = new MultiTermListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        // RxTextView emits the field's current text on subscribe, so this also performs the first
        // load; debounce waits 300 ms after the last change, e.g. three keystrokes 100 ms apart
        // send one request. debounce runs on a background scheduler, so observeOn brings the call
        // back to the main thread where views are touched.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName).debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        getData();
                    }
                });
    }

    // 处理控件点击事件
    @OnClick({R.id.btn_add})
    void onClickView(View v) {
        switch (v.getId()) {
            // 添加商户
            case R.id.btn_add:
                // With no merchants loaded the first-time certification screen opens; otherwise
                // the multi-merchant screen gets a DyMethodEntity naming the show and submit
                // methods and this caller.
                if (merchantList == null || merchantList.size() == 0) {
                    startActivity(YlXwMchtCertActivity.class);
                } else {
                    Intent intent = new Intent(this, MultiYlXwMchtCertActivity.class);
                    intent.putExtra("dyMethodEntity", new DyMethodEntity("merchantApplyXwMultiShow", "merchantApplyXwMultiSubmit", "MultiMchListActivity"));
                    startActivity(intent);
                }
                // The list closes in both cases, so going back from the opened screen does not
                // return here.
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 reload whatever the resultCode, so even a cancelled sub-screen refreshes
        // the list.
        if (requestCode == 1 || requestCode == 2) getData();
    }

    /**
     * Binds one merchant row; a row with mchtDirectInfoVo is shown as enterprise, any other as
     * micro, and the chosen info object drives the status, rejection reason and terminal-binding
     * option.
     */
    private class MultiTermListAdapter extends BaseQuickAdapter<MultiMchEntity.ResultBean.ListBean, BaseViewHolder> {
        public MultiTermListAdapter() {
            super(R.layout.item_multimch_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiMchEntity.ResultBean.ListBean item) {
            MchtXwInfoVoBean mchtDirectInfoVo = item.getMchtDirectInfoVo();
            TextView tv_xwOrMch = helper.getView(R.id.tv_xwOrMch);
            TextView tv_mchtCd = helper.getView(R.id.tv_mchtCd);
            MchtXwInfoVoBean mchtXwInfoVo = item.getMchtXwInfoVo();
            MchtXwInfoVoBean tempListItem;
            // Enterprise rows show the direct info's code with the row's own code below in
            // parentheses, e.g. "A\n( B )"; micro rows show only the row code.
            if (mchtDirectInfoVo != null) {
                tv_xwOrMch.setText("企业");
                tv_xwOrMch.setSelected(true);
                tempListItem = item.getMchtDirectInfoVo();
                tv_mchtCd.setText(tempListItem.getMchtCd() + "\n( " + item.getMchtCd() + " )");
            } else {
                tv_xwOrMch.setText("小微");
                tv_xwOrMch.setSelected(false);
                tempListItem = item.getMchtXwInfoVo();
                tv_mchtCd.setText(item.getMchtCd());
            }

            // Final so the button click listener can read it later; null when the row has neither
            // info object.
            final String ylMchtCd = tempListItem != null ? tempListItem.getMchtCd() : null;
            helper.setText(R.id.tv_mchtName, item.getMchtName());
            dealMchInfoData(helper, tempListItem);

            // 商户信息 以及 认证
            TextView tv_mchInfo = helper.getView(R.id.tv_mchInfo);
            tv_mchInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enterprise rows open the merchant authentication list and micro rows open
                    // AuthInfoActivity, both keyed by the row's mchtCd.
                    if (item.getMchtDirectInfoVo() != null) {
                        Intent it5 = new Intent(MultiMchListActivity.this, MerchantAuthListActivity.class);
                        it5.putExtra("mchtCd", item.getMchtCd());
                        startActivity(it5);
                    } else {
                        Intent intent = new Intent(MultiMchListActivity.this, AuthInfoActivity.class);
                        intent.putExtra("mchtCd", item.getMchtCd());
                        startActivity(intent);
                    }
                }
            });

            // 结算卡号
            SettleCardVoBean settleCardVo = item.getSettleCardVo();
            TextView tv_settleCardNo = helper.getView(R.id.tv_settleCardNo);
            // This flag decides the card-number visibility, whether the bind-card link or the
            // status shows, and whether any action buttons are built.
            boolean existCardmNo = settleCardVo != null && settleCardVo.existCardmNo();
            tv_settleCardNo.setVisibility(existCardmNo ? View.VISIBLE : View.GONE);
            // The text is set whenever the card object exists, even when the view stays hidden.
            if (settleCardVo != null) tv_settleCardNo.setText("结算卡：" + settleCardVo.getDesensCardNo());

            // 终端号
            final SnInfoVoBean snInfoVo = item.getSnInfoVo();
            boolean existSnNo = snInfoVo != null && snInfoVo.existSnNo();
            TextView tv_termNo = helper.getView(R.id.tv_termNo);
            tv_termNo.setVisibility(existSnNo ? View.VISIBLE : View.GONE);
            if (snInfoVo != null) tv_termNo.setText("终端号：" + snInfoVo.getSnNo());

            // 商户操作按钮
            RecyclerView rc_btn = helper.getView(R.id.rc_btn);
            // A fresh adapter is created on every bind, so a recycled row never keeps another
            // merchant's buttons or click handler.
            final PromoteAdapter promoteAdapter = new PromoteAdapter();
            rc_btn.setLayoutManager(new GridLayoutManager(MultiMchListActivity.this, 3));
            rc_btn.setAdapter(promoteAdapter);

            // 按钮管理状态
            final List<PromoteEntity> vipMadeList = new ArrayList<>();
            // 判断当前商户的结算卡是否绑定
            if (!existCardmNo) {
                // The bind-card link starts MultiCardListActivity with request code 1, so the list
                // reloads on return.
                helper.getView(R.id.tv_toBindCard).setVisibility(View.VISIBLE);
                // 绑定结算卡
                helper.getView(R.id.tv_toBindCard).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it1 = new Intent(MultiMchListActivity.this, MultiCardListActivity.class);
                        it1.putExtra("mchtCd", item.getMchtCd());
                        it1.putExtra("mchtName", item.getMchtName());
                        startActivityForResult(it1, 1);
                    }
                });
                helper.getView(R.id.tv_status).setVisibility(View.GONE);

            } else {
                helper.getView(R.id.tv_toBindCard).setVisibility(View.GONE);
                helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            }

            // 已绑定结算卡时展示操作按钮
            if (existCardmNo) {
                vipMadeList.add(new PromoteEntity("结算卡管理"));

                if (existSnNo) vipMadeList.add(new PromoteEntity("终端管理"));
                else if (tempListItem != null && tempListItem.isTermShowFlag()) vipMadeList.add(new PromoteEntity("去绑定终端"));
                if (item.getMchtDirectInfoVo() == null) vipMadeList.add(new PromoteEntity("小微扫码开通"));
                vipMadeList.add(new PromoteEntity("商户认证"));
            }

            promoteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter vipAdapter, View view, int position) {

                    // Dispatches on the label text, so each case must match exactly the label
                    // added above; the position maps into vipMadeList because that same list is
                    // the adapter's data.
                    switch (vipMadeList.get(position).getShowText()) {

                        case "结算卡管理":
                            Intent it1 = new Intent(MultiMchListActivity.this, MultiCardListActivity.class);
                            it1.putExtra("mchtCd", item.getMchtCd());
                            it1.putExtra("mchtName", item.getMchtName());
                            startActivityForResult(it1, 1);
                            break;

                        case "终端管理":
                            Intent it3 = new Intent(MultiMchListActivity.this, VipTermInfoActivity.class);
                            it3.putExtra("mchtCd", item.getMchtCd());
                            startActivityForResult(it3, 1);
                            break;

                        case "去绑定终端":
                            Intent it2 = new Intent(MultiMchListActivity.this, VipTermBindActivity.class);
                            // The row's own snInfoVo (a new one when the row has none) is filled
                            // with both merchant codes before it is sent to the bind screen.
                            SnInfoVoBean bindInfo = snInfoVo != null ? snInfoVo : new SnInfoVoBean(null, null, null, null);
                            bindInfo.setMchtCd(item.getMchtCd());
                            bindInfo.setYlMchtCd(ylMchtCd);
                            it2.putExtra("snInfoVo", bindInfo);
                            // Request code 1 makes onActivityResult reload the list after binding.
                            startActivityForResult(it2, 1);
                            break;

                        case "小微扫码开通":
                            Intent it4 = new Intent(MultiMchListActivity.this, SmallMicroMerchantActivity.class);
                            it4.putExtra("mchtCd", item.getMchtCd());
                            // Started without a request code, so returning from this screen does
                            // not reload the list.
                            startActivity(it4);
                            break;

                        case "商户认证":
                            Intent it5 = new Intent(MultiMchListActivity.this, MerchantAuthListActivity.class);
                            it5.putExtra("mchtCd", item.getMchtCd());
                            startActivity(it5);
                            break;
                        default:
                            break;
                    }
                }
            });
            promoteAdapter.setNewData(vipMadeList);
        }

        /**
         * 处理商户信息
         */
        private void dealMchInfoData(BaseViewHolder helper, MchtXwInfoVoBean item) {
            TextView tv_rejectedDesc = helper.getView(R.id.tv_rejectedDesc);

            // With null info only the rejection reason is hidden; tv_status keeps the visibility
            // set in convert.
            if (item != null) {
                tv_rejectedDesc.setText("拒绝原因：" + item.getRejectedDesc());
                dealVisibleView(tv_rejectedDesc, item.getRejectedDesc());

                TextView tv_status = helper.getView(R.id.tv_status);

                String ylStatus = item.getYlStatus();
                // The status view is selected only for status "1".
                tv_status.setSelected(TextUtils.equals("1", ylStatus));
                Drawable tempLeftDw = null;
                int tempColor = 0;
                // Status "2", "0" and "1" map to an icon and text color; any other or empty value
                // leaves the view's drawable and color unchanged.
                if (!TextUtils.isEmpty(ylStatus)) {
                    switch (ylStatus) {
                        // 2为待审核
                        case "2":
                            tempLeftDw = getResources().getDrawable(R.drawable.icon_checking);
                            tempColor = getResources().getColor(R.color.htjc_orange);
                            break;
                        // 0为不通过
                        case "0":
                            tempLeftDw = getResources().getDrawable(R.drawable.icon_refuse);
                            tempColor = getResources().getColor(R.color.htjc_red);
                            break;
                        // 1为通过
                        case "1":
                            tempLeftDw = getResources().getDrawable(R.drawable.icon_pass);
                            tempColor = getResources().getColor(R.color.htjc_bg_green);
                            break;
                        default:
                            break;
                    }
                }

                if (tempLeftDw != null) {
                    // setCompoundDrawables draws with the drawable's existing bounds, so they are
                    // set to its minimum size first or the icon would not appear.
                    tempLeftDw.setBounds(0, 0, tempLeftDw.getMinimumWidth(), tempLeftDw.getMinimumHeight());
                    tv_status.setCompoundDrawables(tempLeftDw, null, null, null);
                    tv_status.setTextColor(tempColor);
                }

                tv_status.setText(item.getYlStatusDesc());
                tv_status.setVisibility(TextUtils.isEmpty(item.getYlStatusDesc()) ? View.VISIBLE : View.GONE);
            } else {
                tv_rejectedDesc.setVisibility(View.GONE);
            }
        }

        /**
         * 处理View显示与消失
         */
        private void dealVisibleView(TextView curView, String curTextString) {
            // Null or empty text hides the view; any other text shows it.
            curView.setVisibility(TextUtils.isEmpty(curTextString) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Renders each PromoteEntity as one text cell in a row's three-column button grid.
     */
    private class PromoteAdapter extends BaseQuickAdapter<PromoteEntity, BaseViewHolder> {
        public PromoteAdapter() {
            super(R.layout.item_promote_mchbtn, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromoteEntity item) {
            // Marks the holder as not recyclable, so the grid never reuses a button view for
            // another label.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_btnManage, item.getShowText());
        }
    }
}
