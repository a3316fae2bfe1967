/*
 * Shows a searchable, paged list of merchant bindings for the signed-in account and lets each row
 * bind or unbind a sound device by its SN. Search text goes through a 300 ms debounce. Each change
 * resets to page 1 and sends the "getAggentByNo" request. The adapter's load-more callback asks
 * for the next pages. onSuccess merges each page into list, switches between the empty view and
 * the list, and closes the load-more state. An SN can be typed or scanned into a row. Bind or
 * unbind then sends "bindingStereo", and a success reloads from page 1. list, pageNum and
 * selectItem are shared by the adapter, the callbacks and onActivityResult.
 */
package cn.com.selledex.shoufubao.activity.aggcodebind;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.MerchantBindDetailListEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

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

public class AgentCodeBindDetailActivity extends AbstractBaseActivity {
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Current page. onSuccess reads this field, not the page sent, to decide whether to clear
     * list, so any reload must reset it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private AggCordDetailAdapter adapter;
    /**
     * Rows gathered over all loaded pages. The adapter shows this same list, and the text watchers
     * and scan results write into its items.
     */
    private List<MerchantBindDetailListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();//存放数据
    private static final int SCANNING_REQUEST_CODE = 1001; // 打开扫描界面请求码

    /**
     * Row whose scan button was tapped last; onActivityResult uses it to find where the scanned SN
     * belongs.
     */
    MerchantBindDetailListEntity.ResultBeanBean.ListBean selectItem;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Both requests arrive here and are told apart by the tag passed to
        // sendRequestForCallback.
        if (tag.equals("getAggentByNo")) {
            LogUtils.loge("列表json=" + jsonData.toString());
            Gson gson = new Gson();
            MerchantBindDetailListEntity merchantBindDetailListEntity = gson.fromJson(jsonData.toString(), MerchantBindDetailListEntity.class);
            String code = merchantBindDetailListEntity.getCode();
            if (code.equals("0000")) {
                MerchantBindDetailListEntity.ResultBeanBean resultBean = merchantBindDetailListEntity.getResultBean();

                if (resultBean != null) {
                    String num = resultBean.getTotal();
                    // -1 marks a total that is missing or not a number. Either that or 0 shows the
                    // empty view without touching list.
                    double totalNum = -1;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (totalNum == -1 || totalNum == 0) {
                        showEmpty(true);
                    } else {
                        // Only shows the list again if it was hidden, so an earlier empty state is
                        // undone once data arrives.
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<MerchantBindDetailListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                        // A first page replaces the old rows, so a new search does not pile onto
                        // the last one.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        LogUtils.loge("size=" + list.size());
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else {
                            // Example with pageSize 10 and total 23: pages 1 and 2 leave 10 and 20
                            // rows, so loadMoreComplete keeps paging open. Page 3 brings 23, so
                            // loading ends. If page 1 alone reaches the total, as with total 8,
                            // loadMoreEnd(true) is used instead.
                            if (list.size() == totalNum || list.size() > totalNum) {
                                adapter.setNewData(list);
                                if (pageNum == 1) {
                                    //设置加载完成
                                    adapter.loadMoreEnd(true);
                                } else {
                                    //设置加载完成
                                    adapter.loadMoreEnd(false);
                                }
                            } else {
                                adapter.setNewData(list);
                                //设置加载完成
                                adapter.loadMoreComplete();
                            }
                        }
                    }
                }
            } else {
                showToast(merchantBindDetailListEntity.getDesc(), true);
            }
        } else if ("bindingStereo".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                Toast.makeText(this, en.getDesc(), Toast.LENGTH_SHORT).show();
                // Resets the field as well as passing 1, so onSuccess clears list instead of
                // appending a second copy.
                pageNum=1;
                initData(1);// 刷新数据
            } else {
                showToast(en.getDesc(), false);
            }
        }
    }

    /**
     * Toggles the empty label and the list so that exactly one of them is visible.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    /**
     * Params must be added before sendRequestForCallback, which sends them under the
     * "getAggentByNo" tag. An empty search box sends an empty mchtCd.
     */
    private void initData(int pageNum) {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        addParams("mchtCd", TextUtils.isEmpty(etMerchantName.getText()) ? "" : etMerchantName.getText().toString().trim());
        addParams("pageSize", pageSize + "");
        addParams("pageNum", pageNum + "");
        sendRequestForCallback("getAggentByNo", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_cordbind_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "查看详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initListener();
    }

    private void initView() {

        adapter = new AggCordDetailAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Raises the field before asking, so onSuccess sees a page above 1 and appends.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                initData(pageNum);
            }
        });
        rv.setAdapter(adapter);
    }


    private Subscription searchSubscription;

    /**
     * Unsubscribing stops debounced search events from firing requests after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initListener() {
        // RxBinding emits the current text on subscribe, so this chain also triggers the first
        // page load 300 ms after onCreate. Later edits each restart the 300 ms wait, and one
        // request goes out once typing pauses.
        searchSubscription = RxTextView.textChangeEvents(etMerchantName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {

                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        pageNum = 1;
                        initData(pageNum);// 刷新数据
                    }
                });
    }

    public class AggCordDetailAdapter extends BaseQuickAdapter<MerchantBindDetailListEntity.ResultBeanBean.ListBean, BaseViewHolder> {


        public AggCordDetailAdapter() {
            super(R.layout.item_aggcord_detail_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MerchantBindDetailListEntity.ResultBeanBean.ListBean item) {
            // Not recycled because each bind adds a new text watcher and click listeners tied to
            // this row's item and position.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_mchtNo, item.getUnCertMchtNo());
            helper.setText(R.id.tv_mchtType, item.getTypeName());
            helper.setText(R.id.tv_aggcodeSn, item.getAggcodeSn());
            // bindedSund picks one of two row sections: the bind inputs when no device is bound,
            // or the bound SN with an unbind button.
            helper.getView(R.id.ll_voiceBoxbind).setVisibility(item.bindedSund() ? View.GONE : View.VISIBLE);
            helper.getView(R.id.ll_voiceBoxUnbind).setVisibility(item.bindedSund() ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_soundSn2, item.getSoundSn());
            helper.setText(R.id.tv_soundSn, item.getSoundSn());


            EditText et_soundsn = helper.getView(R.id.et_soundsn);
            // Text is filled before the watcher is attached in this call, so this fill is not
            // written back through that watcher.
            helper.setText(R.id.et_soundsn, item.getScanSoundSn());

            // Captures the adapter position at bind time; the watcher writes to list at that index
            // later.
            et_soundsn.addTextChangedListener(new MyTextWatcher(et_soundsn, helper.getAdapterPosition()));


            helper.getView(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the row before scanning because the scan result comes back to
                    // onActivityResult with no row attached.
                    selectItem = item;
                    Intent intent = new Intent(AgentCodeBindDetailActivity.this, ActivityScanerCode.class);
                    startActivityForResult(intent, SCANNING_REQUEST_CODE);

                }
            });
            helper.getView(R.id.tv_connVoiceBox).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Binding needs a typed or scanned SN. It is copied into soundSn because
                    // connVoiceBox sends soundSn.
                    if (TextUtils.isEmpty(item.getScanSoundSn())) {
                        showToast("请输入云音箱SN号", false);
                        return;
                    }
                    item.setSoundSn(item.getScanSoundSn());
                    connVoiceBox(item, true);

                }
            });
            helper.getView(R.id.tv_unconnVoiceBox).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Unbinding first asks for confirmation, showing the row's getYlbMsg text.
                    // Only the confirm button sends the request.
                    dialogshowToast.setMessage("提示")
                            .setTips(item.getYlbMsg())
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
                                    connVoiceBox(item, false);
                                }
                            })
                            .create(3).show();
                }
            });


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNING_REQUEST_CODE://  扫描
                if (resultCode == Activity.RESULT_OK) {
                    // The scanner returns the SN under the "result" key.
                    Bundle bundle = data.getExtras();
                    String snResult = bundle.getString("result");
                    // Matches by mchtNo, so every row sharing selectItem's merchant number gets
                    // the scanned SN.
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(selectItem.getMchtNo(), list.get(i).getMchtNo())) {
                            list.get(i).setScanSoundSn(snResult);
                        }
                    }
                    // Redraws all rows so the scanned SN shows up in the edit boxes.
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bind sends flag B and unbind sends U, each with the row's soundSn. The reply is handled in
     * onSuccess under "bindingStereo", which reloads page 1 on success.
     */
    private void connVoiceBox(MerchantBindDetailListEntity.ResultBeanBean.ListBean item, boolean isConn) {
        addParams("mchtCd", item.getMchtNo());
        addParams("sn", item.getSoundSn());
        addParams("bindFlag", isConn ? "B" : "U");
        sendRequestForCallback("bindingStereo", R.string.progress_dialog_text_loading);
    }


    /**
     * Keeps typed SN text in the list item, so it survives redraws and is the value the bind
     * button checks.
     */
    public class MyTextWatcher implements TextWatcher {

        private EditText editText;
        private int selectIndex;

        // item index
        public MyTextWatcher(EditText editText, int selectIndex) {
            this.editText = editText;
            this.selectIndex = selectIndex;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips rows whose list entry is null.
            if (list.get(selectIndex) == null) {
                return;
            }
            // Only an EditText tagged "soundSn" writes back; any other tag leaves the item
            // unchanged.
            switch (editText.getTag().toString()) {
                case "soundSn":
                    list.get(selectIndex).setScanSoundSn(s.toString());
                    break;
            }
        }
    }
}
