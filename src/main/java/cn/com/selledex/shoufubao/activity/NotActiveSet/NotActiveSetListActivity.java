/*
 * Shows a paged, searchable list of agent rows with their compensation and goods amounts, and lets
 * the user adjust and submit each row. initData posts a page request; onSuccess parses the reply
 * into the shared list and the adapter, and fills the header totals. Editing happens in
 * showPopupwindow, which writes new amounts into the list row and enables its submit button.
 * Submitting a row posts the "agentSnInactiveHandler" request, and its success reloads from page
 * 1. State shared across these paths includes pageNum, searchMerName, list, noShowGoods and the
 * popup's sign flag addOrReduceFlag.
 */
package cn.com.selledex.shoufubao.activity.NotActiveSet;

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

public class NotActiveSetListActivity extends AbstractBaseActivity {

    /**
     * Sign mode for the goods-amount popup: 1 makes the watcher prefix "+", -1 prefix "-". The
     * dismiss listener resets it to 1, so each popup starts in add mode.
     */
    private int addOrReduceFlag = 1;
    /**
     * Screen height read in initView; the popup width is taken as 40% of it.
     */
    private int Screenheigth;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Trimmed search text from et_search, sent as nameOrNo with every page request; load-more
     * reuses it so later pages match the same search.
     */
    private String searchMerName = "";
    /**
     * Rows loaded so far across pages. The adapter gets the same row objects in the same order, so
     * adapter positions are used as indexes here for submit, detail and popup edits.
     */
    private List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();
    private ListAdapter adapter;

    /**
     * 是否隐藏货款金额
     */
    private boolean noShowGoods;


    /**
     * Any tag other than "agentSnInactiveHandler" is handled as a list-page reply.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("agentSnInactiveHandler".equals(tag)) {
            LogUtils.loge("json1=" + jsonData.toString());
            Gson gson = new Gson();
            BaseEntity dataBean = gson.fromJson(jsonData.toString(), BaseEntity.class);
            // "0000" is the success code. On success the list reloads from page 1 so rows show the
            // amounts now stored by the server.
            if (dataBean.getCode().equals("0000")) {
                showToast("设置成功",false);
                pageNum=1;
                initData(pageNum, searchMerName);
            }else{
                showToast(""+dataBean.getDesc(),false);
            }
        } else {
            LogUtils.loge("json2=" + jsonData.toString());
            Gson gson = new Gson();
            ItemNotActiveSetListEntity dataBean = gson.fromJson(jsonData.toString(), ItemNotActiveSetListEntity.class);
            if (dataBean.getCode().equals("0000")) {
                ItemNotActiveSetListEntity.ResultBeanBean resultBean = dataBean.getResultBean();
                if (resultBean != null) {
                    List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // Only the first DataListBean is read; it supplies the rows, the three header
                    // totals and the noShowGoods flag used by every row bind.
                    ItemNotActiveSetListEntity.ResultBeanBean.DataListBean dataListBean = dataList == null || dataList.isEmpty() ? null : dataList.get(0);
                    List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean> data = null;
                    if (dataListBean != null) {
                        noShowGoods = dataListBean.noShowGoods();
                        data = dataListBean.getData();
                        tv1.setText(dataListBean.getAgentTotalAmt());
                        tv2.setText(dataListBean.getAgentSettotalAmt());
                        tv3.setText(dataListBean.getAgentHaveAmt());
                    }
                    // Page 1 replaces the list, later pages append to it.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (data != null) {
                        list.addAll(data);
                    }
                    LogUtils.loge("size=" + list.size());
                    // No row data: page 1 shows the empty text instead of the list, and a later
                    // page ends load-more.
                    if (dataList==null||data == null){
                        if (pageNum == 1) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    }else{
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
                            // A page shorter than pageSize is the last one. With pageSize 10, page
                            // 2 returning 4 rows appends them and ends load-more. Page 1 passes
                            // true to loadMoreEnd, which hides the end footer when everything fits
                            // on one page.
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
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.addData(data);
                                    adapter.loadMoreComplete();
                                }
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

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Parameters are staged with addParams and then sent together. The pageNum argument shadows
     * the field of the same name.
     */
    private void initData(int pageNum, String searchMerName) {
        addParams("agentId", SfbApplication.mUser.getId() + "");
        addParams("nameOrNo", searchMerName + "");
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("agentSnInactiveDiffPriceHandler", R.string.progress_dialog_text_loading);
    }

    /**
     * 1-based page index. Load-more increments it before requesting; search and a successful
     * submit reset it to 1. pageSize also serves as the last-page test in onSuccess.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_not_active_set_list);
        // Binding must come before initView and initListener, which use the bound views.
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端政策货款设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
    }

    private void initView() {
        Screenheigth = Utils.getScreenHight(this);
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // pageNum is bumped before the request; onSuccess steps it back if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum, searchMerName);
            }
        });

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private Subscription searchSubscription;

    /**
     * Unsubscribing stops a pending debounced search from firing a request after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // RxBinding emits the current text on subscribe, so the first page load also comes through
        // here, about one second after creation. Typing restarts the 1000 ms wait; only the
        // settled text triggers a fresh page-1 search.
        searchSubscription = RxTextView.textChangeEvents(et_search)
                .debounce(1000, TimeUnit.MILLISECONDS)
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
     * Created with no data; onSuccess fills it through setNewData and addData.
     */
    public class ListAdapter extends BaseQuickAdapter<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_not_active_set_list_new, null);
        }

        /**
         * Binds one row and attaches all its click handling. Listeners are created anew on each
         * bind and capture this holder and item.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean item) {
            Log.e("xlee", "item.getSetTotalAmtNew()==" + item.getSetTotalAmtNew());
            helper.setText(R.id.tv_account, item.getAccountNo()).
                    setText(R.id.tv_name, item.getRealName()).
                    setText(R.id.tv_bucha_can, "￥" + item.getTotalAmt()).
                    setText(R.id.tv_bucha_ke, "￥" + item.getSetTotalAmtNew()).
                    setText(R.id.tv_bucha, "￥" + (item.getPaidAmt()));
            String deductionRatio = item.getDeductionRatio();
            if (!TextUtils.isEmpty(deductionRatio)) {
                helper.setText(R.id.tv_bili, deductionRatio);
            }

            TextView tvSetcompensation = helper.getView(R.id.tv_setcompensation);
            TextView tv_goodsAmt = helper.getView(R.id.tv_goodsAmt);
            TextView tv_goodsPaidAmt = helper.getView(R.id.tv_goodsPaidAmt);
            TextView tv_set_paygoods = helper.getView(R.id.tv_set_paygoods);
            // The compensation button is disabled for rows whose item reports it cannot be set.
            tvSetcompensation.setEnabled(!item.noCanSetBuCha());
            if (!noShowGoods) {
                helper.getView(R.id.ll_goods).setVisibility(View.VISIBLE);
                tv_goodsAmt.setText("￥" + item.getGoodsAmtNew());
                tv_goodsPaidAmt.setText("￥" + item.getGoodsPaidAmt());
            }else{
                helper.getView(R.id.ll_goods).setVisibility(View.GONE);
            }


            tvSetcompensation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A converted total of -1 is treated as no usable value, and the popup is not
                    // opened. Otherwise the threshold is the room left: total 500 with 200 already
                    // set gives 300, the largest increase the popup accepts.
                    if (item.getTotalAmtConvert() == -1) {
                        return;
                    }
                    double threshold = item.getTotalAmtConvert() - item.getSetTotalAmtConvert();
                    showPopupwindow(item.getSetTotalAmtConvert(), true, threshold, helper.getAdapterPosition());
                }
            });
            tv_set_paygoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both goods values must be usable. Threshold is goods amount minus paid: 800
                    // minus 300 gives 500, so the popup rejects a reduction beyond -500.
                    if (item.getGoodsAmtConvert() == -1 || item.getGoodsPaidAmtConvert() == -1) {
                        return;
                    }
                    double threshold = item.getGoodsAmtConvert() - item.getGoodsPaidAmtConvert();
                    showPopupwindow(item.getGoodsAmtConvert(), false, threshold, helper.getAdapterPosition());
                }
            });
            // The submit button follows the item's flag, which the popup confirm and the ratio
            // choice set to true.
            helper.getView(R.id.btn_look).setEnabled(item.isEnableSubmit());

            // One stream covers five views. throttleFirst drops further taps within 500 ms of the
            // first, and the handler tells the views apart by identity.
            RxUtils.clickView(helper.getView(R.id.tv_add),
                    helper.getView(R.id.tv_ok),
                    helper.getView(R.id.btn_look),
                    helper.getView(R.id.tv_bili),
                    helper.getView(R.id.tv_todetail)).
                    throttleFirst(500, TimeUnit.MILLISECONDS).
                    subscribe(new Action1<View>() {
                @Override
                public void call(View view) {
                    // Each tap adds 100 to the et_bucha text, so "250" becomes "350"; empty text
                    // starts at "100". Integer.valueOf expects whole-number text.
                    if (view.equals(helper.getView(R.id.tv_add))) {
                        EditText et_bucha = helper.getView(R.id.et_bucha);
                        String bucha = et_bucha.getText().toString().trim();
                        if (!TextUtils.isEmpty(bucha)) {
                            Integer integer = Integer.valueOf(bucha);
                            Integer sum = integer + 100;
                            helper.setText(R.id.et_bucha, String.valueOf(sum));
                        } else {
                            helper.setText(R.id.et_bucha, "100");
                        }
                    } else if (view.equals(helper.getView(R.id.tv_ok)) || view.equals(helper.getView(R.id.btn_look))) {

                        // Submit reads the row from list at the holder's current adapter position.
                        ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean smBean = list.get(helper.getAdapterPosition());
                        String totalAmt = smBean.getTotalAmt();
                        String setTotalAmt = smBean.getSetTotalAmt();
                        TextView tv_bili = helper.getView(R.id.tv_bili);
                        // The ratio label such as "30%" becomes "30" here and is sent as 0.3
                        // below.
                        String bili = tv_bili.getText().toString().trim().replace("%", "");
                        String smSetAmt = "0";
                        String smSetGoodsAmt;

                        /**
                         * 单位转换后的设置补差金额(当前设置的，包括原有和之前修改过的)是否影响了原始值
                         * 如果true，则传递最新的设置补差金额差值，否则传递0
                         */
                        if (smBean.isSetTotalAmtNew()) {
                            // Sends only the change. A new setting of 350.0 over a converted 200.0
                            // sends "150.0".
                            smSetAmt = "" + (smBean.getSetTotalAmtNew() - smBean.getSetTotalAmtConvert());

                        }
                        if (smBean.isSetGoodsAmtNew()) {
                            // Same rule for goods: the delta from the converted base, or "0" if
                            // goods were not changed.
                            smSetGoodsAmt = "" + (smBean.getGoodsAmtNew() - smBean.getGoodsAmtConvert());
                        } else {
                            smSetGoodsAmt = "0";
                        }
                        addParams("agentId", SfbApplication.mUser.getId() + "");//当前登录人id
                        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");//当前登录人帐号
                        addParams("setAgentId", smBean.getAgentId() + "");
                        addParams("realName", smBean.getRealName() + "");
                        addParams("totalAmt", totalAmt + "");//可设置补差金额(单位转换后)
                        addParams("dealSetAmt", setTotalAmt + "");//已处理的设置补差金额（单位转换后）
                        addParams("setAmt", smSetAmt);//设置补差的修改值,单位转换后
                        addParams("paidAmt", smBean.getPaidAmt() + "");//已发补差金额
                        // Goods fields are sent only while the goods section is shown.
                        if (!noShowGoods) {
                            addParams("goodsAmt", smBean.getGoodsAmt() + "");//可设置货款金额（单位转换后）
                            addParams("goodsPaidAmt", smBean.getGoodsPaidAmt() + "");//已发货款金额
                            addParams("setGoodsAmt", smSetGoodsAmt);//设置货款的修改值,单位转换后
                        }
                        addParams("deductionRatio", (Double.valueOf(bili) / 100) + "");//扣款比例
                        Log.e("xlee", "提交数据=设置补差==" + smBean.isSetTotalAmtNew() + ",设置货款=" + smBean.isSetGoodsAmtNew());
                        Log.e("xlee", "提交数据=amt==" + smSetAmt + ",setGoodsAmt=" + smSetGoodsAmt);
                        // The tag passed here selects the submit branch in onSuccess.
                        sendRequestForCallback("agentSnInactiveHandler", R.string.progress_dialog_text_loading);

                    } else if (view.equals(helper.getView(R.id.tv_todetail))) {
                        // The detail screen gets the row's agent id under "setAgentId".
                        Bundle bundle = new Bundle();
                        bundle.putString("setAgentId", list.get(helper.getAdapterPosition()).getAgentId());
                        startActivity(NotActiveDetailAc.class, bundle);
                    } else if (view.equals(helper.getView(R.id.tv_bili))) {

                        // With goods hidden and a converted total of zero, ratio choice is blocked
                        // with a toast.
                        if (noShowGoods&&item.getTotalAmtConvert()==0){
                            Toast.makeText(NotActiveSetListActivity.this, "暂无设置扣款比例权限", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Five fixed choices; the chosen position maps to the same label written
                        // into tv_bili.
                        String[] mStringItems = new String[]{"10%", "20%", "30%", "40%", "50%"};
                        final NormalListDialog dialog = new NormalListDialog(context, mStringItems);
                        // Touches outside do not close the chooser; choosing an item dismisses it.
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
                                // The row keeps the ratio, so a rebind shows it again. Choosing a
                                // ratio marks the row as ready to submit. The submit button then
                                // follows the item's flag.
                                list.get(helper.getAdapterPosition()).setDeductionRatio(mStringItems[position]);
                                list.get(helper.getAdapterPosition()).setEnableSubmit(true);
                                helper.getView(R.id.btn_look).setEnabled(item.isEnableSubmit());

                                dialog.dismiss();
                            }
                        });
                    }

                }
            });
            // Keeping this holder out of RecyclerView's recycle pool keeps the subscriptions and
            // typed text bound here attached to this row's views.
            helper.setIsRecyclable(false);
            // The bound item is also stored on the holder under R.id.ll.
            helper.setTag(R.id.ll, item);
        }

    }

    /**
     * @param curMoneyTv 当前补差金额
     * @param threshold  阀值差
     */
    private void showPopupwindow(final double curMoneyTv, final boolean isAlreadySet, final double threshold, final int position) {
        //加载弹出框的布局

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_set_money, null);
        // Popup for entering a signed change: compensation when isAlreadySet is true, goods amount
        // otherwise. Confirm adds the change to the row's converted base at position, stores it as
        // the row's new value, enables submit and rebinds the list.
        final PopupWindow popupWindow = new PopupWindow(contentView);

        //设置宽高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is 40% of screen height; a 1920 px high screen gives a 768 px wide popup.
        popupWindow.setWidth((int) (Screenheigth * 0.4));

        //点击弹出框以外的区域，弹出框会消失掉
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // The background drawable lets outside touches dismiss the popup. changeAlpha(0.5f) dims
        // the screen, and the dismiss listener restores it to 1.0.
        popupWindow.setBackgroundDrawable(dw);
        changeAlpha(0.5f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Shown centered over the parent of ll_parent.
        popupWindow.showAtLocation((View) ll_parent.getParent(), Gravity.CENTER, 0, 0);
        popupWindow.update();

        final TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_total = (TextView) contentView.findViewById(R.id.tv_total);
        final TextView tv_calculator = (TextView) contentView.findViewById(R.id.tv_calculator_popup);
        final RadioButton tv_reduce = (RadioButton) contentView.findViewById(R.id.tv_reduce);
        final RadioButton tv_add = (RadioButton) contentView.findViewById(R.id.tv_add);
        final CustomKeyboardEditText et_pecent = (CustomKeyboardEditText) contentView.findViewById(R.id.et_pecent);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Resetting the sign state here means the next popup starts in add mode, whichever
                // mode this one ended in.
                et_pecent.setAddOrPlus(false);
                addOrReduceFlag = 1;
                changeAlpha(1.0f);
            }
        });
        tv_title.setText(isAlreadySet ? "设置补差金额" : "设置货款金额");
        tv_total.setText(isAlreadySet ? "已设置补差金额：￥" + curMoneyTv : "设置货款金额：￥" + curMoneyTv);
        // Compensation mode disables the reduce button, so only increases can be entered there.
        if (isAlreadySet) {
            tv_reduce.setEnabled(false);
            tv_reduce.setButtonDrawable(R.drawable.icon_reduce_enable);

        } else {
            tv_reduce.setEnabled(true);
            tv_reduce.setButtonDrawable(R.drawable.reduce_select);
        }

        // Switches to minus and rewrites the sign: "+50" becomes "-50". Confirm is enabled only
        // when there is more than the sign.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_pecent.setAddOrPlus(true);
                addOrReduceFlag = -1;
                if (!et_pecent.getText().toString().contains("-")) {
                    et_pecent.setText("-" + et_pecent.getText().toString().replace("+", ""));
                }
                tv_reduce.setChecked(true);
                tv_add.setChecked(false);

                if (!TextUtils.isEmpty(et_pecent.getText()) && et_pecent.getText().toString().length() > 1) {
                    tv_calculator.setEnabled(true);
                }
            }
        };
        tv_reduce.setOnClickListener(listener);

        // Mirror of the reduce listener: "-50" becomes "+50" and add is checked.
        View.OnClickListener listeneradd = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                et_pecent.setAddOrPlus(true);
                addOrReduceFlag = 1;
                if (!et_pecent.getText().toString().contains("+")) {
                    et_pecent.setText("+" + et_pecent.getText().toString().replace("-", ""));
                }
                tv_reduce.setChecked(false);
                tv_add.setChecked(true);

                if (!TextUtils.isEmpty(et_pecent.getText()) && et_pecent.getText().toString().length() > 1) {
                    tv_calculator.setEnabled(true);
                }

            }
        };
        tv_add.setOnClickListener(listeneradd);

        et_pecent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Empty text, a lone sign, or "+0"/"-0" leaves nothing to apply, so confirm is
                // disabled.
                if (TextUtils.isEmpty(charSequence) || TextUtils.equals("+", charSequence.toString().trim()) ||
                        TextUtils.equals("-", charSequence.toString().trim()) ||
                        TextUtils.equals("-0", charSequence.toString().trim()) ||
                        TextUtils.equals("+0", charSequence.toString().trim())) {
                    tv_calculator.setEnabled(false);
                } else {
                    Log.e("xlee", "onTextChanged===" + charSequence + "===" + et_pecent.getText().toString());
                    // Compensation mode always forces a "+" prefix; typing "5" into cleared text
                    // yields "+5". The setText re-enters this watcher, but the second pass already
                    // sees the sign and stops.
                    if (isAlreadySet) {
                        if (!et_pecent.getText().toString().contains("+")) {
                            et_pecent.setText("+" + charSequence);
                        }
                        tv_calculator.setEnabled(true);
                    } else {
                        // Goods mode takes the prefix from addOrReduceFlag, set by the add and
                        // reduce buttons.
                        switch (addOrReduceFlag) {
                            case -1:
                                if (!et_pecent.getText().toString().contains("-")) {
                                    et_pecent.setText("-" + charSequence);
                                }
                                tv_calculator.setEnabled(true);
                                break;
                            case 1:
                                if (!et_pecent.getText().toString().contains("+")) {
                                    et_pecent.setText("+" + charSequence);
                                }
                                tv_calculator.setEnabled(true);
                                break;
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                try {
                    Log.e("xlee", "afterTextChanged222===" + charSequence + "==et_pecent.getText().toString().length()==" + et_pecent.getText().toString().length());
                    // setText moves the caret, so it is put back at the end after each change to
                    // let typing continue after the sign. Exceptions here are only logged.
                    et_pecent.setSelection(et_pecent.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Confirm strips "+" and parses the rest; a "-" stays, giving a negative change.
        // Compensation: threshold 300 rejects "+350", while "+120" over a converted 200 stores
        // 320. Goods: threshold 500 rejects "-600", while "-200" on 800 stores 600. Goods
        // increases are not bounded.
        tv_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xlee", "threshold==" + threshold);
                String inputContent = et_pecent.getText().toString();
                boolean containsPlus = inputContent.contains("+");
                String replaceContent = inputContent.replace("+", "");
                double parseContent = Double.parseDouble(replaceContent);

                if (isAlreadySet) {
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivity.this, "设置补差金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(position).setSetTotalAmtNew(list.get(position).getSetTotalAmtConvert() + parseContent);
                } else {
                    if (!containsPlus) {
                        if (parseContent < -threshold) {
                            Toast.makeText(NotActiveSetListActivity.this, "设置货款金额超限", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    list.get(position).setGoodsAmtNew(list.get(position).getGoodsAmtConvert() + parseContent);
                }
                list.get(position).setEnableSubmit(true);
                popupWindow.dismiss();
                // A full rebind shows the new amounts and the now-enabled submit button on the
                // edited row.
                adapter.notifyDataSetChanged();
            }
        });
        // Starts in add mode. Setting "+" runs the watcher, which sees a lone sign and keeps
        // confirm disabled until digits are typed.
        tv_add.setChecked(true);
        et_pecent.setAddOrPlus(true);

        et_pecent.setText("+");
    }
}
