/*
 * Shows a paged, searchable list of per-agent compensation, goods and pseudo-activation amounts,
 * lets the user stage new amounts for a row in a popup, and submits one row at a time. Typing in
 * the search box resets to page 1 and calls initData, which sends the list request, and the
 * adapter's load-more callback bumps pageNum for later pages. onSuccess parses each page into both
 * the list field and the adapter. Row buttons open showPopupwindow, which checks an entered amount
 * against a threshold and writes the new value into that row's bean in list before refreshing the
 * adapter. The row's confirm button sends the differences between staged and original amounts, and
 * a successful reply reloads page 1; the noShowGoods flag from the list reply decides whether
 * goods amounts are shown and sent.
 */
package cn.com.selledex.shoufubao.activity.NotActiveSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ItemNotActiveSetListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;
import cn.com.selledex.shoufubao.utils.Logger;
import cn.com.selledex.shoufubao.utils.Utils;
import cn.com.selledex.shoufubao.utils.share.RxUtils;
import cn.com.selledex.shoufubao.views.CustomKeyboardEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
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

public class NotActiveSetListActivityfalseActiveNew extends AbstractBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Sign chosen in the popup: 1 for add, -1 for reduce; the text watcher reads it in goods mode
     * to pick the prefix, and dismissing the popup resets it to 1.
     */
    private int addOrReduceFlag = 1;
    private String searchMerName = "";
    private ListAdapter adapter;
    /**
     * Every loaded row across pages, in adapter order; the popup and row handlers index it by
     * adapter position and change its beans, so it must stay aligned with the adapter's rows.
     */
    private List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();
    /**
     * Page currently requested: starts at 1, is incremented by load-more, is reset to 1 by search
     * and after a successful submit, and is stepped back when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Value from Utils.getScreenHight, used only as the base for the popup width, which is 40% of
     * it.
     */
    private int Screenheigth;
    private boolean noShowGoods;//是否隐藏货款调补差和设置货款功能，后台控制是否显示

    /**
     * Dispatches on handlerKey: the submit key gets a result check, and every other key is parsed
     * as a list page.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String handlerKey) {
        super.onSuccess(jsonData, handlerKey);
        // Submit reply: on code "0000" the whole list is reloaded from page 1 so every row shows
        // the server's new totals; any other code only toasts the returned description.
        if ("agentSnInactiveHandler".equals(handlerKey)) {
            LogUtils.loge("json1=" + jsonData.toString());
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            if (baseEntity.getCode().equals("0000")) {
                showToast("设置成功", false);
                pageNum = 1;
                initData(pageNum, searchMerName);
            } else {
                showToast("" + baseEntity.getDesc(), false);
            }
        } else {
            LogUtils.loge("json2=" + jsonData.toString());
            Gson gson = new Gson();
            ItemNotActiveSetListEntity entity = gson.fromJson(jsonData.toString(), ItemNotActiveSetListEntity.class);
            if (entity.getCode().equals("0000")) {
                ItemNotActiveSetListEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {
                    List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // Only the first DataListBean is read; its totals fill the three header
                    // TextViews and its noShowGoods flag is kept for the adapter and for submit.
                    ItemNotActiveSetListEntity.ResultBeanBean.DataListBean dataListBean = (dataList == null || dataList.isEmpty()) ? null : dataList.get(0);
                    List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean> data = null;
                    if (dataListBean != null) {
                        noShowGoods = dataListBean.noShowGoods();
                        data = dataListBean.getData();
                        tv1.setText(dataListBean.getAgentTotalAmt());
                        tv2.setText(dataListBean.getAgentSettotalAmt());
                        tv3.setText(dataListBean.getAgentHaveAmt());
                    }
                    // list is cleared only for page 1 and appended otherwise, the same way the
                    // adapter uses setNewData and addData, which keeps list indices equal to
                    // adapter positions.
                    if (pageNum == 1)
                        list.clear();
                    if (data != null)
                        list.addAll(data);
                    LogUtils.loge("size=" + list.size());
                    // A missing dataList or data on page 1 shows the empty text and hides the
                    // list; on a later page it just ends load-more.
                    if (dataList == null || data == null) {
                        if (pageNum == 1) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        int size = data.size();
                        if (size == 0) {
                            if (pageNum == 1) {
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEmpty.setText("暂无数据");
                                rv.setVisibility(View.GONE);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // A page shorter than pageSize means there are no more pages. With
                            // pageSize 10, a page-2 reply of 4 rows is appended and
                            // loadMoreEnd(false) shows the end footer, while a page-1 reply of 4
                            // rows uses loadMoreEnd(true), which hides that footer. A full page of
                            // 10 calls loadMoreComplete so scrolling can request the next page.
                            if (size < pageSize) {
                                if (pageNum == 1) {
                                    adapter.setNewData(data);
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.addData(data);
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                if (pageNum == 1) {
                                    adapter.setNewData(data);
                                } else {
                                    adapter.addData(data);
                                }
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
            } else if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
        }
    }

    /**
     * Left empty; replies for this screen are handled in onSuccess.
     */
    @Override
    protected void onBack(JSONObject resultBean, String handlerKey) {

    }

    /**
     * Stages the agent id, search text, page size and page number, then sends the list request,
     * whose reply reaches onSuccess under a key other than the submit key. The pageNum parameter
     * shadows the field, so callers pass the field in.
     */
    private void initData(int pageNum, String merName) {
        addParams("agentId", "" + SfbApplication.mUser.getId());
        addParams("nameOrNo", "" + merName);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("agentSnInactiveDiffPriceHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // No first load is sent here: the first page comes from the search subscription started in
        // initListener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_not_active_set_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端政策货款设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        // initView creates adapter, which onSuccess and the load-more path use, so it runs before
        // initListener can start a request.
        initView();
        initListener();
    }

    private void initView() {
        Screenheigth = Utils.getScreenHight(this);
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));//这里用线性显示 类似于listview
        // Load-more advances pageNum before requesting; onSuccess steps it back if that page
        // fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum, searchMerName);
            }
        });
        rv.setAdapter(adapter);
        // Row taps do nothing; all actions sit on the row's own buttons.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Binds one DataBean per row, showing amounts prefixed with ￥ and wiring the row's buttons to
     * popups, detail screens and submit. It starts empty; onSuccess supplies the data.
     */
    public class ListAdapter extends BaseQuickAdapter<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_not_active_set_list_new2_falseactive, null);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean item) {
            helper.setText(R.id.tv_account, item.getAccountNo())
                    .setText(R.id.tv_name, item.getRealName())
                    .setText(R.id.tv_bucha_can, "￥" + item.getTotalAmt())
                    .setText(R.id.tv_bucha_ke, "￥" + item.getSetTotalAmtNew())
                    .setText(R.id.tv_bucha, "￥" + item.getPaidAmtNew());
            // An empty ratio leaves tv_bili's existing text, and submit later parses whatever
            // tv_bili shows.
            String deductionRatio = item.getDeductionRatio();
            if (!TextUtils.isEmpty(deductionRatio)) {
                helper.setText(R.id.tv_bili, deductionRatio);
            }
            TextView tv_setcompensation = helper.getView(R.id.tv_setcompensation);
            TextView tv_compensation = helper.getView(R.id.tv_compensation);
            TextView tv_goodsAmt = helper.getView(R.id.tv_goodsAmt);
            TextView tv_goodsPaidAmt = helper.getView(R.id.tv_goodsPaidAmt);
            TextView tv_set_paygoods = helper.getView(R.id.tv_set_paygoods);
            TextView tv_xz = helper.getView(R.id.tv_todetail_xz);
            TextView tv_pseudoact_WrittenoffDetail = helper.getView(R.id.tv_pseudoact_WrittenoffDetail);
            TextView tv_xzmoney = helper.getView(R.id.tv_xzmoney);
            TextView tv_pseudoact_falseTotalAmt = helper.getView(R.id.tv_pseudoact_falseTotalAmt);
            TextView tv_pseudoact_falseSetTotalAmt = helper.getView(R.id.tv_pseudoact_falseSetTotalAmt);
            TextView tv_pseudoact_falsePaidAmt = helper.getView(R.id.tv_pseudoact_falsePaidAmt);
            TextView tv_pseudoact_WrittenoffAmt = helper.getView(R.id.tv_pseudoact_WrittenoffAmt);

            tv_pseudoact_falseTotalAmt.setText("￥" + item.getFalseTotalAmt());
            tv_pseudoact_falseSetTotalAmt.setText("￥" + item.getFalseSetAmtNew());
            tv_pseudoact_falsePaidAmt.setText("￥" + item.getFalsePaidAmtNew());
            tv_pseudoact_WrittenoffAmt.setText("￥" + item.getExt3());
            TextView tv_pseudoact_falseSetTotalAmtSet = helper.getView(R.id.tv_pseudoact_falseSetTotalAmtSet);
            TextView tv_pseudoact_falsePaidAmtSet = helper.getView(R.id.tv_pseudoact_falsePaidAmtSet);
            /* 设置伪激活是否可编辑后台控制 useable*/
            tv_pseudoact_falseSetTotalAmtSet.setEnabled(!item.noCanAleaySetPseudoact());
            tv_pseudoact_falsePaidAmtSet.setEnabled(!item.noCanSetPseudoact());
            /*设置补差是否可用后台控制 useable*/
            tv_setcompensation.setEnabled(!item.noCanSetBuCha());
            tv_compensation.setEnabled(!item.noCanBuCha());
            /*设置是否隐藏货款调补差和设置货款功能，后台控制*/
            if (!noShowGoods) {
                // noShowGoods comes from the first DataListBean of the page reply, so every row
                // shows or hides the goods block alike.
                helper.getView(R.id.ll_goods).setVisibility(View.VISIBLE);
                tv_goodsAmt.setText("￥" + item.getGoodsAmtNew());
                tv_goodsPaidAmt.setText("￥" + item.getGoodsPaidAmt());
            } else {
                helper.getView(R.id.ll_goods).setVisibility(View.GONE);
            }
            tv_xzmoney.setText("￥" + item.getExt1());
            // Both write-off links open WriteOffDetailActivity for the row's agent; the
            // pseudo-activation link also passes recodeFlag "4".
            tv_xz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NotActiveSetListActivityfalseActiveNew.this, WriteOffDetailActivity.class);
                    intent.putExtra("agentId", item.getAgentId());
                    startActivity(intent);
                }
            });
            tv_pseudoact_WrittenoffDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NotActiveSetListActivityfalseActiveNew.this, WriteOffDetailActivity.class);
                    intent.putExtra("agentId", item.getAgentId());
                    intent.putExtra("recodeFlag", "4");//4.伪激活
                    startActivity(intent);
                }
            });
            /*设置已补差*/
            tv_compensation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Paid compensation is capped by what has been set: threshold is the staged
                    // set amount minus the current paid amount. E.g. set 500 and paid 200 give
                    // 300, so the popup rejects +350 and turns +100 into a paid amount of 300. A
                    // -1 from the converted getter keeps the popup closed.
                    if (item.getPaidAmtConvert() == -1) return;
                    double threshold = item.getSetTotalAmtNew() - item.getPaidAmtConvert();
                    showPopupwindow(item.getPaidAmtConvert(), "已补差金额", 1, threshold, helper.getAdapterPosition());
                }
            });
            /*设置补差*/
            tv_setcompensation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set compensation is capped by the applied total: threshold is the total
                    // minus the current set amount, and the popup shows the current set amount.
                    if (item.getTotalAmtConvert() == -1) return;
                    double threshold = item.getTotalAmtConvert() - item.getSetTotalAmtConvert();
                    showPopupwindow(item.getSetTotalAmtConvert(), "设置补差金额", 0, threshold, helper.getAdapterPosition());
                }
            });
            /*设置货款 useable*/
            tv_set_paygoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods mode passes goods amount minus goods paid as threshold; the popup uses
                    // it only as a floor for reductions, and either value being -1 keeps the popup
                    // closed.
                    if (item.getGoodsAmtConvert() == -1 || item.getGoodsPaidAmtConvert() == -1)
                        return;
                    double threshold = item.getGoodsAmtConvert() - item.getGoodsPaidAmtConvert();
                    showPopupwindow(item.getGoodsAmtConvert(), "设置货款金额", 2, threshold, helper.getAdapterPosition());
                }
            });
            /*设置伪激活*/
            tv_pseudoact_falseSetTotalAmtSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pseudo-activation set amount is capped by the pseudo-activation total
                    // minus what is already set.
                    if (item.getFalseSetTotalAmtConvert() == -1) return;
                    double threshold = item.getFalseTotalAmtConvert() - item.getFalseSetTotalAmtConvert();
                    showPopupwindow(item.getFalseSetTotalAmtConvert(), "伪激活设置金额", 3, threshold, helper.getAdapterPosition());
                }
            });
            tv_pseudoact_falsePaidAmtSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pseudo-activation paid amount is capped by the set amount minus what is
                    // already paid.
                    if (item.getFalsePaidAmtConvert() == -1) return;
                    double threshold = item.getFalseSetTotalAmtConvert() - item.getFalsePaidAmtConvert();
                    showPopupwindow(item.getFalsePaidAmtConvert(), "伪激活已补差金额", 4, threshold, helper.getAdapterPosition());
                }
            });
            // Confirm stays disabled until the bean is marked submittable, which happens when a
            // popup amount is accepted or a ratio is picked.
            helper.getView(R.id.btn_look).setEnabled(item.isEnableSubmit());
            // One throttled stream serves six row views: throttleFirst keeps only the first tap in
            // each 500 ms window, so a double tap does not submit twice; the callback then checks
            // which view was tapped.
            RxUtils.clickView(helper.getView(R.id.tv_add), helper.getView(R.id.tv_ok), helper.getView(R.id.tv_pseudoact_termlist), helper.getView(R.id.btn_look), helper.getView(R.id.tv_bili), helper.getView(R.id.tv_todetail))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<View>() {
                        @Override
                        public void call(View view) {

                            if (view.equals(helper.getView(R.id.tv_add))) {//调金额+100
                                EditText et_bucha = helper.getView(R.id.et_bucha);
                                String bucha = et_bucha.getText().toString().trim();
                                if (!TextUtils.isEmpty(bucha)) {
                                    // The field must hold an integer: "250" becomes "350", and an
                                    // empty field starts at "100".
                                    Integer integer = Integer.valueOf(bucha);
                                    integer = integer + 100;
                                    helper.setText(R.id.et_bucha, String.valueOf(integer));
                                } else {
                                    helper.setText(R.id.et_bucha, "100");
                                }

                            } else if (view.equals(helper.getView(R.id.tv_ok)) || view.equals(helper.getView(R.id.btn_look))) {//点击了确定
                                // The bean is read from list at the holder's current position, so
                                // it carries any amounts the popup stored there.
                                ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean smBean = list.get(helper.getAdapterPosition());
                                String totalAmt = smBean.getTotalAmt();//申请金额
                                String setTotalAmt = smBean.getSetTotalAmt();//设置补差金额
                                TextView tv_bili = helper.getView(R.id.tv_bili);
                                String bili = tv_bili.getText().toString().trim().replace("%", "");
                                String smSetAmt = "";
                                String smSetGoodsAmt = "";
                                String smPaidAmt = "";
                                // Each amount is sent as the staged value minus the converted
                                // original, or "0" when nothing was staged. E.g. a set amount of
                                // 200 raised by +150 to 350 sends setAmt as 150, while totalAmt,
                                // dealSetAmt and paidAmt carry the server's originals.
                                if (smBean.isSetTotalAmtNew())/*是否设置补差*/ {
                                    smSetAmt = "" + (smBean.getSetTotalAmtNew() - smBean.getSetTotalAmtConvert());
                                } else {
                                    smSetAmt = "0";//设置为0
                                }
                                if (smBean.isSetGoodsAmtNew()) {
                                    smSetGoodsAmt = "" + (smBean.getGoodsAmtNew() - smBean.getGoodsAmtConvert());
                                } else {
                                    smSetGoodsAmt = "0";//设置为0
                                }
                                if (smBean.isPaidAmtNew())/*是否设置已补差*/ {
                                    smPaidAmt = "" + (smBean.getPaidAmtNew() - smBean.getPaidAmtConvert());
                                } else {
                                    smPaidAmt = "0";//设置为0
                                }


                                // All parameters must be staged before sendRequestForCallback; the
                                // reply returns to onSuccess under the submit key.
                                addParams("agentId", "" + SfbApplication.mUser.getId());
                                addParams("accountNo", "" + SfbApplication.mUser.getAccountNo());
                                addParams("setAgentId", "" + smBean.getAgentId());
                                addParams("realName", "" + smBean.getRealName());
                                addParams("totalAmt", "" + totalAmt);
                                addParams("dealSetAmt", "" + setTotalAmt);
                                addParams("setAmt", smSetAmt);//设置补差金额
                                addParams("paidAmt", "" + smBean.getPaidAmt());//查询接口返回的已补差
                                addParams("setPaidAmt", smPaidAmt);//设置已补差金额
                                // Goods parameters are sent only when the goods block is visible.
                                if (!noShowGoods) {
                                    addParams("goodsAmt", "" + smBean.getGoodsAmt());//申请货款金额
                                    addParams("goodsPaidAmt", "" + smBean.getGoodsPaidAmt());//已设置货款
                                    addParams("setGoodsAmt", smSetGoodsAmt);//货款设置
                                }
                                addParams("falseTotalAmt", smBean.getFalseTotalAmt());//调用接口返回
                                addParams("falseSetAmt", smBean.getFalseSetTotalAmt());//接口返回
                                addParams("falsePaidAmt", smBean.getFalsePaidAmt());//伪激活已补差金额
                                // Pseudo-activation deltas follow the same staged-minus-original
                                // rule and default to "0".
                                String falseSetAmtNew = "0";
                                String falsePaidAmtNew = "0";
                                if (smBean.isFalseSetAmtNew()) {
                                    falseSetAmtNew = "" + (smBean.getFalseSetAmtNew() - smBean.getFalseSetTotalAmtConvert());
                                }
                                if (smBean.isFalsePaidAmtNew()) {
                                    falsePaidAmtNew = "" + (smBean.getFalsePaidAmtNew() - smBean.getFalsePaidAmtConvert());
                                }

                                addParams("falseSetAmtNew", falseSetAmtNew);//设置伪激活金额
                                addParams("falsePaidAmtNew", falsePaidAmtNew);//更新设置已补差
                                // The ratio is tv_bili's text without % divided by 100, so "30%"
                                // is sent as 0.3.
                                addParams("deductionRatio", "" + (Double.valueOf(bili) / 100));//设置比例
                                Log.e("xlee","提交数据=设置补差=="+ smBean.isSetTotalAmtNew()+",设置货款="+ smBean.isSetGoodsAmtNew()+",设置已补差="+ smBean.isPaidAmtNew());
                                Log.e("xlee","提交数据=amt=="+ smSetAmt+",setGoodsAmt="+ smSetGoodsAmt+",smPaidAmt="+ smPaidAmt);
                                Log.e("xlee","提交数据=amt2222==falseSetAmtNew==="+ falseSetAmtNew+",falsePaidAmtNew="+ falsePaidAmtNew);

                                sendRequestForCallback("agentSnInactiveHandler", R.string.progress_dialog_text_loading);
                            } else if (view.equals(helper.getView(R.id.tv_todetail))) {
                                // Both terminal detail links open NotActiveDetailAc with the row's
                                // agent id; the pseudo-activation terminal list also passes
                                // falseFlag "1".
                                Bundle bundle = new Bundle();
                                bundle.putString("setAgentId", list.get(helper.getAdapterPosition()).getAgentId());
                                startActivity(NotActiveDetailAc.class, bundle);
                            } else if (view.equals(helper.getView(R.id.tv_pseudoact_termlist)))//伪激活终端明细
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("setAgentId", list.get(helper.getAdapterPosition()).getAgentId());
                                bundle.putString("falseFlag", "1");
                                startActivity(NotActiveDetailAc.class, bundle);
                            } else if (view.equals(helper.getView(R.id.tv_bili))) {//点击了扣款比例
                                // With goods hidden and a zero total, the ratio picker is blocked
                                // with a toast.
                                if (noShowGoods && item.getTotalAmtConvert() == 0) {
                                    Toast.makeText(NotActiveSetListActivityfalseActiveNew.this
                                            , "暂无设置扣款比例权限", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The picked index maps straight onto these labels, and the label
                                // with its % is what submit later parses.
                                final String[] mStringItems = {"10%", "20%", "30%", "40%", "50%"};
                                final NormalListDialog dialog = new NormalListDialog(context, mStringItems);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.title("请选择")
                                        .titleBgColor(Color.parseColor("#3096FF"))
                                        .show();
                                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                                    @Override
                                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (position == 0) {
                                            helper.setText(R.id.tv_bili, "10%");
                                            Logger.e("1", "10");
                                        } else if (position == 1) {
                                            helper.setText(R.id.tv_bili, "20%");
                                            Logger.e("1", "20");
                                        } else if (position == 2) {
                                            helper.setText(R.id.tv_bili, "30%");
                                            Logger.e("1", "30");
                                        } else if (position == 3) {
                                            helper.setText(R.id.tv_bili, "40%");
                                            Logger.e("1", "40");
                                        } else if (position == 4) {
                                            helper.setText(R.id.tv_bili, "50%");
                                        }
                                        // The row keeps the ratio, so a rebind shows it again.
                                        // Picking a ratio alone is enough to make the row
                                        // submittable.
                                        list.get(helper.getAdapterPosition()).setDeductionRatio(mStringItems[position]);
                                        list.get(helper.getAdapterPosition()).setEnableSubmit(true);//选择了比例
                                        helper.getView(R.id.btn_look).setEnabled(item.isEnableSubmit());
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
            // Holders are not recycled, so each row keeps its own views, listeners and the stream
            // subscribed above, and text set on tv_bili or et_bucha stays with that row.
            helper.setIsRecyclable(false);//取消局部刷新效果
            helper.setTag(R.id.ll, item);
        }
    }

    /**
     * Holds the search stream so onDestroy can stop it.
     */
    private Subscription searchSubscription;

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops a pending debounced search from sending a request after the
        // activity is gone.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // RxBinding emits the current text on subscribe, so after the 1000 ms debounce this also
        // loads the first page with an empty search. Each later pause in typing resets pageNum to
        // 1 and requests with the trimmed text, and observeOn brings the debounced event back to
        // the main thread where the views and initData are used.
        searchSubscription = RxTextView.textChangeEvents(et_search)
                .debounce(1000, TimeUnit.MILLISECONDS)//最后一次有效输入的时间
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        pageNum = 1;
                        initData(pageNum, searchMerName);

                    }
                });

    }

    /**
     * Opens a centred amount editor for one row. isAlreadySet picks the mode: 0 set compensation,
     * 1 paid compensation, 2 goods, 3 pseudo-activation set, 4 pseudo-activation paid. curMoneyTv
     * is shown as the current amount, threshold bounds the entry, and position is the list index
     * the accepted value is written to.
     */
    private void showPopupwindow(final double curMoneyTv, String title, final int isAlreadySet, final double threshold, final int position) {

        Log.e("xlee", "threshold==" + threshold);
        LayoutInflater from = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = from.inflate(R.layout.popup_set_money, null);
        final PopupWindow popupWindow = new PopupWindow(contentView);
        //设置宽高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth((int) (Screenheigth * 0.4));
        //透明背景为了显示阴影
        final ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setBackgroundDrawable(cd);  //既使有背景也需要
        //设置屏幕透明度
        changeAlpha(0.5f);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置可以获得焦点,一般都要获取焦点
        popupWindow.setFocusable(true);
        //显示PopupWindow
        popupWindow.showAtLocation(((View) ll_parent.getParent()), Gravity.CENTER, 0, 0);//居中
        //刷新状态,如果已经显示让他刷新一下更新,位置
        popupWindow.update();
        final TextView tv_title = contentView.findViewById(R.id.tv_title);
        final TextView tv_total = contentView.findViewById(R.id.tv_total);
        final TextView tv_calculator = contentView.findViewById(R.id.tv_calculator_popup);
        final RadioButton tv_reduce = contentView.findViewById(R.id.tv_reduce);
        final RadioButton tv_add = contentView.findViewById(R.id.tv_add);
        final CustomKeyboardEditText et_pecent = contentView.findViewById(R.id.et_pecent);
        // Dismissal, whether from the calculator button or an outside touch, clears the sign mode,
        // resets addOrReduceFlag to 1 and restores the window alpha dimmed above.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                et_pecent.setAddOrPlus(false);
                addOrReduceFlag = 1;
                changeAlpha(1f);
            }
        });
        tv_title.setText(title);
        // Modes 3, 0 and 2 get fixed labels; modes 1 and 4 reuse the title as the label.
        if (isAlreadySet == 3 /*设置伪激活单独处理 */) {
            tv_total.setText("伪激活已设置金额：￥" + curMoneyTv);
        } else if (isAlreadySet == 0 /*设置补差*/) {
            tv_total.setText("已设置补差金额：￥" + curMoneyTv);
        } else if (isAlreadySet == 2 /*设置货款*/) {
            tv_total.setText("已设置货款金额：￥" + curMoneyTv);
        } else {

            tv_total.setText(title + "：￥" + curMoneyTv);

        }

        // Only goods mode enables the reduce button; the other modes can only add.
        if (isAlreadySet == 2) {//货款调 允许减
            tv_reduce.setEnabled(true);
            tv_reduce.setButtonDrawable(R.drawable.reduce_select);
        } else {
            tv_reduce.setEnabled(false);
            tv_reduce.setButtonDrawable(R.drawable.icon_reduce_enable);
        }

        // Switching sign rewrites the field, so "+250" becomes "-250" on reduce and back on add.
        // The calculator is enabled only when more than the sign is present.
        View.OnClickListener reduceListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_pecent.setAddOrPlus(true);
                addOrReduceFlag = -1;
                if (!et_pecent.getText().toString().contains("-")) {
                    et_pecent.setText("-" + et_pecent.getText().toString().replace("+", ""));
                }
                tv_reduce.setChecked(true);
                tv_add.setChecked(false);
                if (!TextUtils.isEmpty(et_pecent.getText()) && et_pecent.getText().toString().length() > 1)
                    tv_calculator.setEnabled(true);
            }
        };
        tv_reduce.setOnClickListener(reduceListener);
        View.OnClickListener addListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_pecent.setAddOrPlus(true);
                addOrReduceFlag = 1;
                if (!et_pecent.getText().toString().contains("+")) {
                    et_pecent.setText("+" + et_pecent.getText().toString().replace("-", ""));
                }
                tv_reduce.setChecked(false);
                tv_add.setChecked(true);
                if (!TextUtils.isEmpty(et_pecent.getText()) && et_pecent.getText().toString().length() > 1)
                    tv_calculator.setEnabled(true);
            }
        };
        tv_add.setOnClickListener(addListener);
        // Keeps a sign at the front of the text and enables the calculator only for a non-empty
        // amount other than a bare sign or a signed zero.
        et_pecent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence) && !TextUtils.equals("+", charSequence.toString().trim())
                        && !TextUtils.equals("-", charSequence.toString().trim())
                        && !TextUtils.equals("-0", charSequence.toString().trim())
                        && !TextUtils.equals("+0", charSequence.toString().trim())
                        ) {
                    Log.e("xlee", "onTextChanged===" + charSequence + "===" + et_pecent.getText().toString());

                    // In goods mode the prefix follows addOrReduceFlag. setText re-enters this
                    // watcher, and the contains check stops the recursion once the sign is there;
                    // e.g. with flag -1, "50" becomes "-50".
                    if (isAlreadySet == 2) {//货款调 前面加减
                        switch (addOrReduceFlag) {
                            case -1:
                                if (!et_pecent.getText().toString().contains("-")) {
                                    et_pecent.setText("-" + (charSequence));
                                }
                                tv_calculator.setEnabled(true);
                                break;
                            case 1:
                                if (!et_pecent.getText().toString().contains("+")) {
                                    et_pecent.setText("+" + (charSequence));
                                }
                                tv_calculator.setEnabled(true);
                                break;
                        }
                    } else {
                        // The other modes always prefix +, so typed amounts there are never
                        // negative.
                        if (!et_pecent.getText().toString().contains("+")) {
                            et_pecent.setText("+" + (charSequence));
                        }
                        tv_calculator.setEnabled(true);
                    }
                } else {
                    tv_calculator.setEnabled(false);
                }


            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                try {
                    Log.e("xlee", "afterTextChanged222===" + charSequence + "==et_pecent.getText().toString().length()==" + et_pecent.getText().toString().length());

                    // The caret is moved to the end after each change, so prefixing a sign does
                    // not leave it before the digits.
                    et_pecent.setSelection(et_pecent.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });

        tv_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xlee", "threshold==" + threshold);

                // The text is parsed after removing +, so "+150" gives 150 and "-150" gives -150.
                String inputContent = et_pecent.getText().toString();
                boolean containsPlus = inputContent.contains("+");
                String replaceContent = inputContent.replace("+", "");
                double parseContent = Double.parseDouble(replaceContent);
                // Modes 0, 1, 3 and 4 reject any amount above threshold; an accepted amount is
                // added to the row's converted current value and stored as the staged new value.
                if (isAlreadySet == 0 /*设置补差*/) {
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivityfalseActiveNew.this, "设置补差金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(position).setSetTotalAmtNew(list.get(position).getSetTotalAmtConvert() + parseContent);
                } else if (isAlreadySet == 1 /*设置已补差*/) {
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivityfalseActiveNew.this, "设置已补差金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(position).setPaidAmtNew(list.get(position).getPaidAmtConvert() + parseContent);
                } else if (isAlreadySet == 2 /*设置货款允许减*/) {
                    // Goods mode bounds only reductions, so the result may not drop below the
                    // goods paid amount. E.g. goods 1000 and paid 400 give threshold 600, so -700
                    // is rejected and -500 stages 500; additions are not capped.
                    if (!containsPlus) {
                        if (parseContent < -threshold) {
                            Toast.makeText(NotActiveSetListActivityfalseActiveNew.this, "设置货款金额超限", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    list.get(position).setGoodsAmtNew(list.get(position).getGoodsAmtConvert() + parseContent);
                } else if (isAlreadySet == 3 /*设置伪激活*/) {
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivityfalseActiveNew.this, "设置伪激活金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(position).setFalseSetAmtNew(list.get(position).getFalseSetTotalAmtConvert() + parseContent);
                } else if (isAlreadySet == 4 /*设置伪激活已补差*/) {
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivityfalseActiveNew.this, "设置已补差金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(position).setFalsePaidAmtNew(list.get(position).getFalsePaidAmtConvert() + parseContent);
                }
                // Any accepted amount marks the row submittable, and notifyDataSetChanged rebinds
                // the rows so the new amount and the enabled confirm button appear.
                list.get(position).setEnableSubmit(true);

                popupWindow.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
        // The popup opens in add mode; modes 3 and 4 prefill +100, and the rest start with a bare
        // + that keeps the calculator disabled until digits follow.
        tv_add.setChecked(true);
        et_pecent.setAddOrPlus(true);
        if (isAlreadySet == 3 || isAlreadySet == 4)/*设置伪激活 默认 +100*/ {
            et_pecent.setText("+100");
        } else
            et_pecent.setText("+");
    }
}
