/*
 * Shows a paged, searchable list of rows fetched from the server, lets the user change each row's
 * amounts in a popup and submit one row at a time. Text typed in et_search is debounced and passed
 * to initData, whose response onSuccess parses into the shared list and the ListAdapter. convert
 * binds each row and opens showPopupwindow, which writes a new amount into the row's bean in list
 * and enables that row's submit button. A submit sends the row's original amounts plus the change
 * made here; on success, page 1 is loaded again with the current search text. pageNum,
 * searchMerName, list, noShowGoods, noShowFalse, deductionRatios and addOrReduceFlag are shared by
 * these paths.
 */
package cn.com.selledex.shoufubao.activity.NotActiveSet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

/**
 * Request, paging and popup state live in fields because the adapter's listeners and the Rx
 * callbacks are inner classes that read and write them after bind time.
 */
public class NotActiveSetListActivityNew extends AbstractBaseActivity {


    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Created in initView; onSuccess calls its load-more methods, so initView must run before any
     * response arrives.
     */
    private ListAdapter adapter;
    /*当前的增减操作标识*/
    private int addOrReduceFlag = 1;
    /**
     * Last debounced search text, trimmed. Load-more and the reload after a submit reuse it, so
     * later pages stay filtered the same way.
     */
    private String searchMerName = "";
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Filled once in initView and used only as the base for the popup width, at 0.4 of its value.
     */
    private int Screenheigth;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * Holds the same row beans as the adapter, in the same order. Page 1 clears it before adding,
     * and later pages append exactly what addData appends. Because of that,
     * list.get(adapterPosition) in the popup and in submit reaches the bean that is bound at that
     * position.
     */
    private List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean> list = new ArrayList<>();
    /**
     * Options for the ratio dialog, replaced on each successful list response from its first
     * DataListBean.
     */
    private List<String> deductionRatios;
    /**
     * pageNum is the page last requested, starting at 1. pageSize is sent with every request and
     * also marks the last page: any reply shorter than 10 rows ends paging.
     */
    private int pageNum = 1, pageSize = 10;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * 返回结果
     *
     * @param jsonData 返回的数据
     */
    @Override
    public void onSuccess(final JSONObject jsonData, String tag) {
        // Only the submit tag is handled separately. Every other tag is parsed as a list page,
        // which is how initData's responses arrive here.
        super.onSuccess(jsonData, tag);
        if ("agentSnInactiveHandler".equals(tag)) {//已激活-设置回调
            LogUtils.loge("json1=" + jsonData.toString());//设置=提交
            Gson gson = new Gson();
            BaseEntity baseEntity = gson.fromJson(jsonData.toString(), BaseEntity.class);
            // "0000" is the only code treated as success. On success the list reloads from page 1,
            // so rows show the amounts the server now holds and every row's submit state is
            // rebuilt.
            if (baseEntity.getCode().equals("0000")) {
                showToast("设置成功", false);
                pageNum = 1;
                initData(1, searchMerName);
            } else {
                // The server's description is shown; pageNum and the list are left as they were.
                showToast("" + baseEntity.getDesc(), false);
            }

        } else {
            LogUtils.loge("json2=" + jsonData.toString());//初始化
            Gson gson = new Gson();
            ItemNotActiveSetListEntity entity = gson.fromJson(jsonData.toString(), ItemNotActiveSetListEntity.class);
            String code = entity.getCode();
            // Only a list reply with code "0000" changes the screen; other codes go to the branch
            // at the end.
            if (code.equals("0000")) {
                ItemNotActiveSetListEntity.ResultBeanBean resultBean = entity.getResultBean();
                if (resultBean != null) {//显示总交易额、设置总金额、已设置总金额
                    List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean> dataList = resultBean.getDataList();
                    // A missing or empty outer list on page 1 shows the empty text. On a later
                    // page it only ends paging, leaving the rows already loaded.
                    if (dataList == null || dataList.isEmpty()) {
                        if (pageNum == 1) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                        return;
                    }
                    //只取第一个item，内部的data才是列表数据
                    ItemNotActiveSetListEntity.ResultBeanBean.DataListBean dataListBean = dataList.get(0);
                    //判断是否显示货款列表，根据状态确定是否隐藏列表
                    noShowGoods = dataListBean.noShowGoods();
                    //判断是否显示伪激活
                    noShowFalse = dataListBean.noShowFalse();
                    List<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean> data = dataListBean.getData();
                    //扣款比例可选项
                    deductionRatios = dataListBean.getDeductionRatio();
                    // The three header totals come from the first DataListBean and are overwritten
                    // by every page, not only page 1.
                    tv1.setText(dataListBean.getAgentTotalAmt());
                    tv2.setText(dataListBean.getAgentSettotalAmt());
                    tv3.setText(dataListBean.getAgentHaveAmt());


                    // Clearing only on page 1 keeps list aligned with the adapter. setNewData
                    // replaces the adapter's rows on page 1, and addData appends on later pages.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    if (data != null) {
                        list.addAll(data);//列表数据
                    }
                    LogUtils.loge("size=" + list.size());
                    if (dataList != null) {
                        if (data != null) {
                            int size = data.size();
                            if (size == 0) {
                                if (pageNum == 1) {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    tvEmpty.setText("暂无数据");
                                    rv.setVisibility(View.GONE);
                                } else {
                                    adapter.loadMoreEnd(false);
                                }
                            } else {//非空
                                tvEmpty.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                                // A short page is the last one. Example with pageSize 10: page 1
                                // returning 4 rows shows them and hides the load-more footer with
                                // loadMoreEnd(true). Page 3 returning 4 appends them and shows the
                                // end footer with loadMoreEnd(false).
                                if (size < pageSize) {
                                    if (pageNum == 1) {//第一页,但是数据也少于每页限定
                                        adapter.setNewData(data);//一次显示完
                                        adapter.loadMoreEnd(true);//隐藏加载更多

                                    } else {//第一页之后
                                        adapter.addData(data);
                                        adapter.loadMoreEnd(false);//显示没有更多数据
                                    }
                                } else {
                                    // A full page of 10 keeps paging open. loadMoreComplete lets
                                    // the next scroll to the end call onLoadMoreRequested, which
                                    // asks for pageNum + 1.
                                    if (pageNum == 1) {
                                        adapter.setNewData(data);
                                        adapter.loadMoreComplete();
                                    } else {
                                        adapter.addData(data);
                                        adapter.loadMoreComplete();
                                    }
                                }
                            }
                        } else {
                            // A null inner data list is shown as empty, even on later pages, and
                            // loadMoreEnd is not called in that case.
                            tvEmpty.setVisibility(View.VISIBLE);
                            tvEmpty.setText("暂无数据");
                            rv.setVisibility(View.GONE);
                        }
                    }

                }

            } else if (pageNum > 1) {
                // onLoadMoreRequested has already raised pageNum, so it is stepped back and the
                // next load-more asks for the same page again. A failed page 1 changes nothing on
                // screen.
                pageNum--;
                adapter.loadMoreFail();
            }

        }

    }

    /**
     * Both flags are set from the first DataListBean on each successful page. convert reads them
     * to hide sections, and submit reads them to leave out the goods or false-activation
     * parameters.
     */
    private boolean noShowFalse, noShowGoods;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * 初始化数据
     */
    private void initData(int pageNum, String MerName) {

        // The pageNum parameter hides the field of the same name, so the page sent is whatever the
        // caller passes in. All callers pass the field's current value.
        addParams("agentId", "" + SfbApplication.mUser.getId());
        addParams("nameOrNo", "" + MerName);//名称或编号
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        // The response comes back through onSuccess under this tag and takes the list branch.
        sendRequestForCallback("agentSnInactiveDiffPriceHandler", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_not_active_set_list);
        // Binding must come before initView and initListener, which use the bound views. No page
        // is requested here: the first page comes from the search stream in initListener.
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
        // Raises pageNum before the request. If the reply is not "0000", onSuccess lowers it
        // again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum = pageNum + 1;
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

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending debounced search from calling initData after the activity
        // is gone.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 监听输入框搜索监听
     */
    private void initListener() {
        //输入停止1秒后再按输入内容搜索
        searchSubscription = RxTextView.textChangeEvents(et_search)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        searchMerName = textViewTextChangeEvent.text().toString().trim();
                        // Every new search restarts at page 1, so onSuccess clears list and
                        // replaces the adapter data.
                        pageNum = 1;
                        initData(pageNum, searchMerName);
                    }
                });
    }


    /**
     * 显示PopupWindow
     *
     * @param curMoneyTv    当前金额
     * @param title         标题
     * @param isAlreadySet  0-设置补差  1-已补差  2-设置货款  3-设置伪激活补差  4-已伪激活补差
     * @param threshold     阈值
     * @param adapterPosition 列表位置
     */
    private void showPopupwindow(double curMoneyTv, String title, int isAlreadySet, double threshold, int adapterPosition) {
        //设置contentView
        Log.e("devlog","threshold=="+threshold);
        // Builds a new popup on every call. Its listeners capture isAlreadySet, threshold and
        // adapterPosition, so each popup edits only the row and amount it was opened for.
        View contentView1 = LayoutInflater.from(this).inflate(R.layout.popup_set_money, null);
        final PopupWindow popuWindow1 = new PopupWindow(contentView1);
        popuWindow1.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popuWindow1.setWidth((int) (Screenheigth * 0.4));
        ColorDrawable cd = new ColorDrawable(0x0000000);
        popuWindow1.setBackgroundDrawable(cd);
        // The window is dimmed while the popup is open, and the dismiss listener sets it back to
        // 1.0.
        changeAlpha(0.5f);
        popuWindow1.setOutsideTouchable(true);
        popuWindow1.setFocusable(true);
        popuWindow1.showAtLocation(((View) ll_parent.getParent()), Gravity.CENTER, 0, 0);
        popuWindow1.update();
        TextView tv_title = (TextView) contentView1.findViewById(R.id.tv_title);
        TextView tv_total = (TextView) contentView1.findViewById(R.id.tv_total);
        TextView tv_calculator = (TextView) contentView1.findViewById(R.id.tv_calculator_popup);
        RadioButton tv_reduce = (RadioButton) contentView1.findViewById(R.id.tv_reduce);
        RadioButton tv_add = (RadioButton) contentView1.findViewById(R.id.tv_add);
        CustomKeyboardEditText et_pecent = (CustomKeyboardEditText) contentView1.findViewById(R.id.et_pecent);
        popuWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the add/reduce flag to add, so the next popup starts in add mode whatever
                // the last one used.
                et_pecent.setAddOrPlus(false);
                addOrReduceFlag = 1;//弹框消失后默认是增
                changeAlpha(1.0f);
            }
        });
        tv_title.setText(title);
        // Modes 0, 2 and 3 get fixed labels. Modes 1 and 4 reuse the title as the label.
        if(isAlreadySet == 3){
            tv_total.setText("伪激活已设置金额：￥" + curMoneyTv);
        } else {
            if (isAlreadySet == 0) {
                tv_total.setText("已设置补差金额：￥" + curMoneyTv);
            } else if (isAlreadySet == 2) {
                tv_total.setText("已设置货款金额：￥" + curMoneyTv);
            } else {
                tv_total.setText(title + "：￥" + curMoneyTv);
            }
        }


        // Only the goods mode (2) can subtract. In every other mode the reduce button is disabled
        // and the amount always carries a "+".
        if (isAlreadySet == 2) {//货款
            tv_reduce.setEnabled(true);
            tv_reduce.setButtonDrawable(R.drawable.reduce_select);
        } else {
            tv_reduce.setEnabled(false);
            tv_reduce.setButtonDrawable(R.drawable.icon_reduce_enable);
        }

        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to reduce moves the sign instead of clearing the digits: "+30" becomes
                // "-30". The calculate button is enabled only when something follows the sign.
                et_pecent.setAddOrPlus(true);
                addOrReduceFlag = -1;//减操作
                if (!et_pecent.getText().toString().contains("-"))
                    et_pecent.setText("-" + et_pecent.getText().toString().replace("+", ""));
                tv_reduce.setChecked(true);
                tv_add.setChecked(false);
                if (!TextUtils.isEmpty(et_pecent.getText()))
                    if (et_pecent.getText().toString().length() > 1) {
                        tv_calculator.setEnabled(true);
                    }
            }
        };
        tv_reduce.setOnClickListener(o);

        View.OnClickListener o1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the reduce handler: "-30" becomes "+30" and the flag goes back to 1.
                et_pecent.setAddOrPlus(true);
                addOrReduceFlag = 1;//加操作
                if (!et_pecent.getText().toString().contains("+"))
                    et_pecent.setText("+" + et_pecent.getText().toString().replace("-", ""));
                tv_reduce.setChecked(false);
                tv_add.setChecked(true);
                if (!TextUtils.isEmpty(et_pecent.getText()))
                    if (et_pecent.getText().toString().length() > 1) {
                        tv_calculator.setEnabled(true);
                    }
            }
        };
        tv_add.setOnClickListener(o1);

        et_pecent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Texts made of only a sign, or a sign followed by a single 0, keep the calculate
            // button disabled. Any other non-empty text enables it after its sign is fixed.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //输入不为空，且不只是符号或0
                if (!TextUtils.isEmpty(charSequence) &&
                        !TextUtils.equals("+", charSequence.toString().trim()) &&
                        !TextUtils.equals("-", charSequence.toString().trim()) &&
                        !TextUtils.equals("-0", charSequence.toString().trim()) &&
                        !TextUtils.equals("+0", charSequence.toString().trim())
                ) {
                    Log.e("devlog", "onTextChanged===" + charSequence + "===" + et_pecent.getText().toString());
                    if (isAlreadySet == 2) {//货款
                        switch (addOrReduceFlag) {
                            case -1:
                                // setText inside the watcher runs the watcher again. The contains
                                // check stops the loop because the rewritten text already has its
                                // sign. Example in reduce mode: typing "5" gives "5", it is
                                // rewritten to "-5", and the second pass leaves it alone.
                                if (!et_pecent.getText().toString().contains("-"))
                                    et_pecent.setText("-" + charSequence);
                                tv_calculator.setEnabled(true);
                                break;
                            case 1:
                                if (!et_pecent.getText().toString().contains("+"))
                                    et_pecent.setText("+" + charSequence);
                                tv_calculator.setEnabled(true);
                                break;
                        }
                    } else {//非货款
                        // Outside goods mode the sign is always "+", whatever the flag says.
                        if (!et_pecent.getText().toString().contains("+"))
                            et_pecent.setText("+" + charSequence);
                        tv_calculator.setEnabled(true);
                    }
                } else {
                    tv_calculator.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                try {
                    Log.e("devlog", "afterTextChanged222===" + charSequence + "==et_pecent.getText().toString().length()==" + et_pecent.getText().toString().length());
                    // Moves the cursor to the end after every change, so a sign added in front
                    // does not leave the cursor before the digits.
                    et_pecent.setSelection(et_pecent.getText().toString().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tv_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("devlog","threshold=="+threshold);
                String inputContent = et_pecent.getText().toString();
                boolean containsPlus = inputContent.contains("+");
                String replaceContent = inputContent.replace("+", "");

                // The "+" is removed before parsing, and a leading "-" stays, so parseContent is
                // negative only when the goods amount is being reduced.
                double parseContent = Double.parseDouble(replaceContent);
                // Each mode checks the amount against the threshold its caller worked out. Example
                // for mode 0: total 500, already set 200, so the threshold is 300. "+350" is
                // refused and "+50" makes the new set amount 250.
                if (isAlreadySet == 0) {//设置补差
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivityNew.this, "设置补差金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(adapterPosition).setSetTotalAmtNew(list.get(adapterPosition).getSetTotalAmtConvert() + parseContent);
                } else if (isAlreadySet == 1) {//已设置补差
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivityNew.this, "设置已补差金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(adapterPosition).setPaidAmtNew(list.get(adapterPosition).getPaidAmtConvert() + parseContent);
                } else if (isAlreadySet == 2) {//设置货款(可加可减)
                    // Only reductions are limited here, and additions are not checked. Example:
                    // goods 300, goods paid 100, so the threshold is 200. "-250" is refused
                    // because -250 < -200, while "-150" leaves the goods amount at 150.
                    if (!containsPlus && parseContent < -threshold) {
                        Toast.makeText(NotActiveSetListActivityNew.this, "设置货款金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(adapterPosition).setGoodsAmtNew(list.get(adapterPosition).getGoodsAmtConvert() + parseContent);
                } else if (isAlreadySet == 3) {//设置伪激活补差
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivityNew.this, "设置伪激活金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(adapterPosition).setFalseSetAmtNew(list.get(adapterPosition).getFalseSetTotalAmtConvert() + parseContent);
                } else if (isAlreadySet == 4) {//已设置伪激活补差
                    if (parseContent > threshold) {
                        Toast.makeText(NotActiveSetListActivityNew.this, "设置已补差金额超限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list.get(adapterPosition).setFalsePaidAmtNew(list.get(adapterPosition).getFalsePaidAmtConvert() + parseContent);
                }

                // Marks the row as edited. The rebind from notifyDataSetChanged then enables its
                // btn_look, which convert sets from isEnableSubmit.
                list.get(adapterPosition).setEnableSubmit(true);
                popuWindow1.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
        // Checking add and setting the text come last, after the listeners exist. The watcher
        // therefore runs on the preset text: "+" keeps the calculate button disabled, while "+100"
        // in the false-activation modes enables it at once.
        tv_add.setChecked(true);
        et_pecent.setAddOrPlus(true);

        if (isAlreadySet == 3||isAlreadySet == 4) {//伪激活
            et_pecent.setText("+100");
        } else {
            et_pecent.setText("+");
        }


    }


    /**
     * Binds one row per bean and attaches all of its per-row listeners. The adapter starts with no
     * data, and onSuccess fills it.
     */
    public class ListAdapter extends BaseQuickAdapter<ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_not_active_set_list_new2, null);
        }
        @Override
        protected void convert(BaseViewHolder helper, ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean item) {
            // The three amounts show the New values, so edits made in the popup appear before they
            // are submitted.
            helper.setText(R.id.tv_account, item.getAccountNo())
                    .setText(R.id.tv_name, item.getRealName())
                    .setText(R.id.tv_bucha_can, "￥"+item.getTotalAmt())
                    .setText(R.id.tv_bucha_ke, "￥" + item.getSetTotalAmtNew())
                    .setText(R.id.tv_bucha, "￥" + item.getPaidAmtNew())
            ;
            String deductionRatio = item.getDeductionRatio();
            // With no ratio from the server or picked, tv_bili keeps its previous text. Submit reads the
            // ratio from this view, so the value shown is the value sent.
            if (!TextUtils.isEmpty(deductionRatio)) {
                helper.setText(R.id.tv_bili, deductionRatio);
            }
            //根据后台返回字段设置按钮是否可用
            //设置补差按钮
            final TextView tvSetcompensation = (TextView)helper.getView(R.id.tv_setcompensation);
            //已补差按钮
            TextView tvCompensation = (TextView)helper.getView(R.id.tv_compensation);
            //货款
            final TextView tv_goodsAmt = (TextView)helper.getView(R.id.tv_goodsAmt);
            TextView tv_goodsPaidAmt = (TextView)helper.getView(R.id.tv_goodsPaidAmt);
            TextView tv_set_paygoods = (TextView)helper.getView(R.id.tv_set_paygoods);
            TextView tv_todetail_xz = (TextView)helper.getView(R.id.tv_todetail_xz);
            final TextView tv_pseudoact_WrittenoffDetail = (TextView)helper.getView(R.id.tv_pseudoact_WrittenoffDetail);
            TextView tv_xzmoney = (TextView)helper.getView(R.id.tv_xzmoney);

            //判断伪激活是否显示
            LinearLayout ll_falseactive = (LinearLayout)helper.getView(R.id.ll_falseactive);
            // The false-activation section is shown or hidden for all rows alike, from the flag of
            // the latest page.
            if (noShowFalse) {
                ll_falseactive.setVisibility(View.GONE);
            } else {
                ll_falseactive.setVisibility(View.VISIBLE);
            }
            TextView tv_pseudoact_falseTotalAmt = (TextView)helper.getView(R.id.tv_pseudoact_falseTotalAmt);
            TextView tv_pseudoact_falseSetTotalAmt = (TextView)helper.getView(R.id.tv_pseudoact_falseSetTotalAmt);
            TextView tv_pseudoact_falsePaidAmt = (TextView)helper.getView(R.id.tv_pseudoact_falsePaidAmt);
            TextView tv_pseudoact_WrittenoffAmt = (TextView)helper.getView(R.id.tv_pseudoact_WrittenoffAmt);

            tv_pseudoact_falseTotalAmt.setText("￥" + item.getFalseTotalAmt());
            tv_pseudoact_falseSetTotalAmt.setText("￥" + item.getFalseSetAmtNew()); //可补差（设置伪激活金额）
            tv_pseudoact_falsePaidAmt.setText("￥" + item.getFalsePaidAmtNew());//已补差伪激活（实际上是设置已补差伪激活金额）
            tv_pseudoact_WrittenoffAmt.setText("￥"+item.getExt3());

            final TextView tv_pseudoact_falseSetTotalAmtSet = (TextView)helper.getView(R.id.tv_pseudoact_falseSetTotalAmtSet);
            final TextView tv_pseudoact_falsePaidAmtSet = (TextView)helper.getView(R.id.tv_pseudoact_falsePaidAmtSet);
            // Each set button is enabled from its own flag on the bean. A disabled button receives
            // no taps, so its popup cannot open.
            tv_pseudoact_falseSetTotalAmtSet.setEnabled(!item.noCanAleaySetPseudoact());//不可设置伪激活金额
            tv_pseudoact_falsePaidAmtSet.setEnabled(!item.noCanSetPseudoact());//不可设置伪激活金额
            tvSetcompensation.setEnabled(!item.noCanSetBuCha());
            tvCompensation.setEnabled(!item.noCanBuCha());

            // When goods are hidden, their amounts are not bound. Submit then leaves out the goods
            // parameters as well.
            if (!noShowGoods) {
                helper.getView(R.id.ll_goods).setVisibility(View.VISIBLE);
                tv_goodsAmt.setText("￥" + item.getGoodsAmtNew());
                tv_goodsPaidAmt.setText("￥" + item.getGoodsPaidAmt());
            } else {
                helper.getView(R.id.ll_goods).setVisibility(View.GONE);
            }
            tv_xzmoney.setText("￥"+item.getExt1());
            //核销明细
            tv_todetail_xz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NotActiveSetListActivityNew.this, WriteOffDetailActivity.class);
                    intent.putExtra("agentId", item.getAgentId());
                    startActivity(intent);
                }
            });
            //伪激活核销明细
            tv_pseudoact_WrittenoffDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NotActiveSetListActivityNew.this, WriteOffDetailActivity.class);
                    intent.putExtra("agentId", item.getAgentId());
                    intent.putExtra("recodeFlag", "4");
                    startActivity(intent);
                }
            });
            //已补差
            tvCompensation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A converted value of -1 makes the tap do nothing. Otherwise the limit is the
                    // set amount, including unsubmitted edits, minus what is already paid.
                    // Example: set 250 and paid 100 allow up to 150 more.
                    if (item.getPaidAmtConvert() == -1)
                        return;
                    double threshold = item.getSetTotalAmtNew() - item.getPaidAmtConvert();
                    showPopupwindow(item.getPaidAmtConvert(), "已补差金额", 1, threshold, helper.getAdapterPosition());
                }
            });
            //设置补差
            tvSetcompensation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getTotalAmtConvert() == -1)
                        return;
                    // The limit is the total minus the original set amount, not minus the edited
                    // one. Repeated popups before a submit are each checked against the same
                    // limit.
                    double threshold = item.getTotalAmtConvert()-item.getSetTotalAmtConvert();
                    showPopupwindow(item.getSetTotalAmtConvert(), "设置补差金额",0, threshold, helper.getAdapterPosition());
                }
            });
            //设置货款
            tv_set_paygoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getGoodsAmtConvert() == -1 || item.getGoodsPaidAmtConvert() == -1)
                        return;
                    // The goods popup opens only if both the goods and goods-paid values convert.
                    // The limit is how far the goods amount can drop before it would fall below
                    // what is paid.
                    double threshold = item.getGoodsAmtConvert() - item.getGoodsPaidAmtConvert();
                    showPopupwindow(item.getGoodsAmtConvert(), "设置货款金额",2, threshold, helper.getAdapterPosition());
                }
            });

            //设置伪激活金额
            tv_pseudoact_falseSetTotalAmtSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.getFalseSetTotalAmtConvert() == -1  )
                        return;
                    // The limit is the false-activation total minus its original set amount,
                    // checked in mode 3.
                    double threshold = item.getFalseTotalAmtConvert() - item.getFalseSetTotalAmtConvert();
                    showPopupwindow(item.getFalseSetTotalAmtConvert(), "伪激活设置金额",3, threshold, helper.getAdapterPosition());
                }
            });
            //已补差伪激活金额
            tv_pseudoact_falsePaidAmtSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( item.getFalsePaidAmtConvert() == -1)
                        return;
                    // The limit uses the original false-activation set amount, not any edited
                    // value, minus what is already paid.
                    double threshold = item.getFalseSetTotalAmtConvert() - item.getFalsePaidAmtConvert();
                    showPopupwindow(item.getFalsePaidAmtConvert(), "伪激活已补差金额",4, threshold, helper.getAdapterPosition());
                }
            });
            /*按钮点击*/
            helper.getView(R.id.btn_look).setEnabled(item.isEnableSubmit());

            // One throttled stream serves six views. throttleFirst drops further clicks within 500
            // ms of one that passed, and each emitted view is compared with this row's views to
            // choose the action.
            RxUtils.clickView(helper.getView(R.id.tv_add),
                    helper.getView(R.id.tv_ok),
                    helper.getView(R.id.tv_pseudoact_termlist),
                    helper.getView(R.id.btn_look),
                    helper.getView(R.id.tv_bili),
                    helper.getView(R.id.tv_todetail))
                    .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<View>() {
                @Override
                public void call(View view) {
                    if (view.equals(helper.getView(R.id.tv_add))) {
                        EditText et_bucha = (EditText) helper.getView(R.id.et_bucha);
                        String bucha = et_bucha.getText().toString().trim();
                        if (!TextUtils.isEmpty(bucha)) {
                            // Each tap adds 100 to the whole number in et_bucha. Example: "300"
                            // becomes "400", and an empty field becomes "100".
                            Integer integer = Integer.valueOf(bucha);
                            Integer sum = integer + 100;
                            helper.setText(R.id.et_bucha, String.valueOf(sum));
                        } else {
                            helper.setText(R.id.et_bucha, "100");
                        }
                    } else if (view.equals(helper.getView(R.id.tv_ok)) || view.equals(helper.getView(R.id.btn_look))) {
                        ItemNotActiveSetListEntity.ResultBeanBean.DataListBean.DataBean smBean = list.get(helper.getAdapterPosition());
                        String totalAmt =smBean.getTotalAmt();//总待设置额度
                        String setTotalAmt =smBean.getSetTotalAmt();//已设置补差额度
                        TextView tv_bili = (TextView) helper.getView(R.id.tv_bili);
                        String bili = tv_bili.getText().toString().trim().replace("%", "");

                        //本次变动额度=新额度-原额度，未修改时为0
                        String smSetAmt = "0";//待设置补差额度
                        String smSetGoodsAmt = "0";//待设置货款额度
                        String smPaidAmt = "0";//待设置已补差额度
                        // Each amount sent is the change made here, new minus original, and "0"
                        // when the bean reports no change. Example: original set 200 and new 250
                        // send "50.0".
                        if (smBean.isSetTotalAmtNew()) {
                            smSetAmt = "" + (smBean.getSetTotalAmtNew() - smBean.getSetTotalAmtConvert());
                        }
                        if (smBean.isSetGoodsAmtNew()) {
                            smSetGoodsAmt = "" + (smBean.getGoodsAmtNew() - smBean.getGoodsAmtConvert());
                        }
                        if (smBean.isPaidAmtNew()) {
                            smPaidAmt = "" + (smBean.getPaidAmtNew() - smBean.getPaidAmtConvert());
                        }

                        // The row's original amounts are sent next to the changes, so the server
                        // receives both the base values and the changes.
                        addParams("agentId", SfbApplication.mUser.getId() + "");//设置者的id
                        addParams("accountNo", SfbApplication.mUser.getAccountNo() + "");//设置者的accountNo
                        addParams("setAgentId", smBean.getAgentId() + "");//被设置商户的Id
                        addParams("realName", smBean.getRealName() + "");//姓名

                        addParams("totalAmt", totalAmt + "");//总待设置额度
                        addParams("dealSetAmt", setTotalAmt + "");//已设置补差
                        addParams("setAmt", smSetAmt);//本次设置补差=待设置的补差金额

                        addParams("paidAmt", smBean.getPaidAmt() + "");//已补差
                        addParams("setPaidAmt", smPaidAmt);//本次设置已补差

                        // Goods parameters are added only when the goods section is shown,
                        // matching what convert displays.
                        if (!noShowGoods) {
                            addParams("goodsAmt", smBean.getGoodsAmt() + "");//总可用货款
                            addParams("goodsPaidAmt", smBean.getGoodsPaidAmt() + "");//已补货款
                            addParams("setGoodsAmt", smSetGoodsAmt);//待设置货款
                        }

                        String falseSetAmtNew = "0";
                        String falsePaidAmtNew = "0";
                        if (smBean.isFalseSetAmtNew()) {//设置过伪激活金额
                            falseSetAmtNew = "" + (smBean.getFalseSetAmtNew() - smBean.getFalseSetTotalAmtConvert());//待设置的伪激活金额
                        }
                        if (smBean.isFalsePaidAmtNew()) {//设置过已补差伪激活金额
                            falsePaidAmtNew = "" + (smBean.getFalsePaidAmtNew() - smBean.getFalsePaidAmtConvert());//已设置已补差伪激活金额
                        }

                        // False-activation parameters are added only when that section is shown.
                        // The two changes are still computed either way.
                        if (!noShowFalse) {
                            addParams("falseTotalAmt", smBean.getFalseTotalAmt());//未更改过的伪激活金额
                            addParams("falseSetAmt", smBean.getFalseSetTotalAmt());
                            addParams("falsePaidAmt", smBean.getFalsePaidAmt());//被设置人已补差伪激活金额
                            addParams("falseSetAmtNew", falseSetAmtNew);//被设置人设置伪激活金额---修改
                            addParams("falsePaidAmtNew", falsePaidAmtNew);//被设置人已补差伪激活金额
                        }
                        // The ratio is read from the row's view, not the bean. The "%" is removed
                        // and the value is divided by 100: "20%" is sent as "0.2".
                        addParams("deductionRatio", Double.valueOf(bili) / 100 + "");//扣款比例

                        Log.e("devlog", "提交数据=设置补差==" + smBean.isSetTotalAmtNew() + ",设置货款=" + smBean.isSetGoodsAmtNew() + ",设置已补差=" + smBean.isPaidAmtNew());
                        Log.e("devlog", "提交数据=amt==" + smSetAmt + ",setGoodsAmt=" + smSetGoodsAmt + ",smPaidAmt=" + smPaidAmt);
                        Log.e("devlog", "提交数据=amt2222==falseSetAmtNew===" + falseSetAmtNew + ",falsePaidAmtNew=" + falsePaidAmtNew);
                        // The reply comes back to onSuccess under the submit tag, which reloads
                        // page 1 on success.
                        sendRequestForCallback("agentSnInactiveHandler", R.string.progress_dialog_text_loading);
                    } else if (view.equals(helper.getView(R.id.tv_todetail))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("setAgentId", list.get(helper.getAdapterPosition()).getAgentId());//被设置商户的Id
                        // Both detail screens get the row's agent id. The false-activation
                        // terminal list also sends falseFlag "1".
                        startActivity(NotActiveDetailAc.class, bundle);
                    } else if (view.equals(helper.getView(R.id.tv_pseudoact_termlist))) {//伪激活终端列表
                        Bundle bundle = new Bundle();
                        bundle.putString("setAgentId", list.get(helper.getAdapterPosition()).getAgentId());//被设置商户的Id
                        bundle.putString("falseFlag", "1");
                        startActivity(NotActiveDetailAc.class, bundle);
                    } else if (view.equals(helper.getView(R.id.tv_bili))) {
                        //隐藏货款时，以可补差总额判断是否有设置扣款比例权限
                        if (noShowGoods) {
                            // When goods are hidden, a row whose total converts to 0 gets a toast
                            // and no ratio dialog.
                            if (item.getTotalAmtConvert() == 0) {
                                Toast.makeText(NotActiveSetListActivityNew.this, "暂无设置扣款比例权限", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The options come from the latest page's deductionRatios, so every row
                        // offers the same choices.
                        final String[] mStringItems = deductionRatios.toArray(new String[deductionRatios.size()]);
                        final NormalListDialog dialog = new NormalListDialog(context, mStringItems);
                        dialog.setCanceledOnTouchOutside(false);
                        // Closing by touching outside is turned off, so the dialog closes only
                        // when a ratio is picked.
                        dialog.title("请选择").titleBgColor(Color.parseColor("#3096FF")).show();
                        dialog.setOnOperItemClickL(new OnOperItemClickL() {
                            @Override
                            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                helper.setText(R.id.tv_bili, mStringItems[position]);
                                // The row keeps the ratio, so a rebind shows it again. Choosing a
                                // ratio counts as an edit, so the row can now be submitted.
                                list.get(helper.getAdapterPosition()).setDeductionRatio(mStringItems[position]);
                                list.get(helper.getAdapterPosition()).setEnableSubmit(true);
                                // Updates this row's button at once instead of waiting for a
                                // rebind.
                                helper.getView(R.id.btn_look).setEnabled(item.isEnableSubmit());
                                dialog.dismiss();
                            }
                        });
                    }
                }
            });

            //禁止复用，并把item存入ll的tag
            helper.setIsRecyclable(false);
            // setIsRecyclable(false) keeps this holder's views bound to this row. Other code can
            // read the bound bean from the tag stored under the R.id.ll key.
            helper.setTag(R.id.ll, item);

        }
    }
}
