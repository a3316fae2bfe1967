/*
 * Shows one merchant, passed in the "bean" extra, and pages through its aggregate code plates
 * together with their cloud speaker SNs. For each row the user can type or scan a speaker SN and
 * then bind it, or unbind the speaker already bound. onCreate reads the merchant number into
 * mchtCd, and initData posts a paged "queryBindMchtInfoByMchtNo" request. onSuccess merges each
 * page into list, which the adapter renders. Typed and scanned SNs are written back into the row
 * beans through setScanSoundSn, and the bind button reads the SN from there. A successful bind or
 * unbind resets to page 1 and reloads.
 */
package cn.com.selledex.shoufubao.activity.aggcodemanage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.com.selledex.Rx.scancode.ActivityScanerCode;
import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.AgentVoiceListEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.AggCodeManagerEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 直属商户绑定云音箱页面
 */
public class AgentVoiceBoxBindActivity extends AbstractBaseActivity {
    RecyclerView rv;
    TextView tvShopName;
    TextView tvMchtCd;
    LinearLayout ll_content;
    TextView tvEmpty;
    TextView tv_tip;
    /**
     * The 1-based page number to request next. Load-more increments it, and a failed page
     * decrements it again so the same page is retried.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String mchtCd;//商户号
    /**
     * Rows gathered across all loaded pages, and the data handed to the adapter on every
     * setNewData call. It is cleared only when a page-1 response arrives, and adapter positions
     * index into it.
     */
    private List<AgentVoiceListEntity.ResultBeanBean.ListBean> list = new ArrayList<>();

    /**
     * Adapter position of the row whose scan button was tapped last. It stays -1 until a scan is
     * started, and onActivityResult reads it.
     */
    private int selectIndex = -1;//当前选中的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentvoicebox_bind);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "云音箱绑定");
        setLeftPreShow(true);
        setIvRightShow(false);
        // AggCodeManagerActivity puts its tapped row item under "bean". If the extra is missing,
        // mchtCd stays null and the header stays blank, but the query below still runs.
        AggCodeManagerEntity.ResultBeanBean.ListBean itemBean = (AggCodeManagerEntity.ResultBeanBean.ListBean) getIntent().getSerializableExtra("bean");
        if (itemBean != null) {//从商户列表进入的时候
            mchtCd = itemBean.getMchtCd();
            tvShopName.setText(itemBean.getNameBusi());
            tvMchtCd.setText(itemBean.getMchtCd());
            // These counts come from the merchant list entry; onSuccess overwrites them with the
            // counts in each page response.
            tv_tip.setText("已绑定码牌：" + itemBean.getBindNum() + "张" + " " + "剩余绑定张数：" + itemBean.getNoBindNum() + "张");
        }
        initView();
        initData();
    }


    private VoiceBoxListAdapter adapter;

    private void initView() {
        adapter = new VoiceBoxListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting it, so the response is appended to list
                // rather than replacing it.
                pageNum++;
                initData();
            }
        });
        rv.setAdapter(adapter);
    }

    private void initData() {
        // The parameters are collected and then sent with a tag, and onSuccess uses that tag to
        // route the response.
        addParams("mchtCd", mchtCd);
        addParams("pageSize", "" + pageSize);
        addParams("pageNum", "" + pageNum);
        sendRequestForCallback("queryBindMchtInfoByMchtNo", R.string.progress_dialog_text_loading);
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    @Override
    public void onSimpleBack(JSONObject jsonData, String tag) {
        super.onSimpleBack(jsonData, tag);
    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // The response to a bind or an unbind; both actions use this same tag.
        if ("agentDirectMchtSpeakerBind".equals(tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && "0000".equals(en.getCode())) {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                // Going back to page 1 makes the reload clear list and refetch from the first
                // page, so every row shows its current binding.
                pageNum = 1;
                initData();
            } else {
                showToastComm(en.getCode(), en.getDesc(), false);
            }
        } else if (tag.equals("queryBindMchtInfoByMchtNo")) {
            Gson gson = new Gson();
            AgentVoiceListEntity agentVoiceListEntity = gson.fromJson(jsonData.toString(), AgentVoiceListEntity.class);
            String code = agentVoiceListEntity.getCode();
            if (code.equals("0000")) {
                AgentVoiceListEntity.ResultBeanBean resultBean = agentVoiceListEntity.getResultBean();
                if (resultBean != null) {
                    String num = resultBean.getTotal();
                    tv_tip.setText("已绑定码牌：" + resultBean.getBindNum() + "张" + " " + "剩余绑定张数：" + resultBean.getNoBindNum() + "张");
                    // A value of -1 marks a total that is missing or cannot be parsed; that case
                    // and a total of 0 both show the empty view.
                    double totalNum = -1.0;
                    if (!TextUtils.isEmpty(num)) {
                        try {
                            totalNum = Double.parseDouble(num);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (totalNum != -1.0 && totalNum != 0) {
                        if (rv.getVisibility() == View.GONE) {
                            showEmpty(false);
                        }
                        List<AgentVoiceListEntity.ResultBeanBean.ListBean> dataList = resultBean.getList();
                        // A page-1 response replaces the accumulated rows; later pages are
                        // appended.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        list.addAll(dataList);
                        if (list.size() == 0) {
                            showEmpty(true);
                        } else if (list.size() == totalNum || list.size() > totalNum) {
                            adapter.setNewData(list);
                            if (pageNum == 1) {
                                //第一面没有更多数据
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreEnd(false);
                            }
                        } else {
                            adapter.setNewData(list);
                            adapter.loadMoreComplete();
                        }
                    } else {
                        showEmpty(true);
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            } else {
                // On an error code, a later page is rolled back the same way, and the toast is
                // shown in every case.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
                showToastComm(code, agentVoiceListEntity.getDesc(), true);
            }
        }
    }

    /**
     * Shows either the empty text or the list, never both.
     */
    private void showEmpty(boolean isempty) {
        tvEmpty.setVisibility(isempty ? View.VISIBLE : View.GONE);
        tvEmpty.setText("暂无数据");
        rv.setVisibility(isempty ? View.GONE : View.VISIBLE);
    }

    public class VoiceBoxListAdapter extends BaseQuickAdapter<AgentVoiceListEntity.ResultBeanBean.ListBean, BaseViewHolder> {
        public VoiceBoxListAdapter() {
            super(R.layout.item_voicebox_bind_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentVoiceListEntity.ResultBeanBean.ListBean item) {
            // The holder is excluded from recycling, so its views stay with this row's data.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_nameBusi, item.getNameBusi());
            helper.setText(R.id.tv_addShortName, item.getAddShortName());
            helper.setText(R.id.tv_address, item.getAddress());
            helper.setText(R.id.tv_aggcodeSn, item.getSn());//码牌SN号
            helper.setText(R.id.tv_soundSn, item.getSoundSn());//云音箱SN
            // When showSound is true, the unbind panel is shown and the bind panel hidden, and the
            // reverse otherwise.
            helper.getView(R.id.ll_unbindSound).setVisibility(item.showSound() ? View.VISIBLE : View.GONE);
            helper.getView(R.id.ll_bindSound).setVisibility(item.showSound() ? View.GONE : View.VISIBLE);
            EditText et_speeksn = helper.getView(R.id.et_speeksn);
            // The field shows the SN held in the bean, whether it was typed or filled in by a
            // scan.
            et_speeksn.setText(item.getScanSoundSn());
            et_speeksn.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed text is stored in the bean at this holder's current position in list,
                    // and the bind button reads it back from there.
                    if (list.get(helper.getAdapterPosition()) == null)
                        return;
                    list.get(helper.getAdapterPosition()).setScanSoundSn(s.toString());
                }
            });
            helper.getView(R.id.iv_scan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembers the row that should receive the scan result. Request code 1000 is
                    // the one onActivityResult handles.
                    selectIndex = helper.getAdapterPosition();
                    Intent intent = new Intent(AgentVoiceBoxBindActivity.this, ActivityScanerCode.class);
                    startActivityForResult(intent, 1000);
                }
            });
            helper.getView(R.id.tv_bindvoicebox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty SN stops here and shows a toast instead of the confirmation dialog.
                    if (TextUtils.isEmpty(item.getScanSoundSn())) {
                        showToast("请输入云音箱SN号", false);
                        return;
                    }
                    dialogshowToast.setMessage(item.getScanSoundSn())
                            .setTips("请确认以上云音箱SN是否绑定(" + item.getSn() + ")的聚合码牌")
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
                            // The bind request sends the plate SN, the merchant and the entered
                            // speaker SN with flag "B". Success is handled under the shared tag.
                            addParams("aggregateSn", item.getSn());
                            addParams("mchtCd", mchtCd);
                            addParams("sn", item.getScanSoundSn());
                            addParams("bindFlag", "B");
                            sendRequestForCallback("agentDirectMchtSpeakerBind", R.string.progress_dialog_text_loading);
                        }
                    }).create(3).show();
                }
            });

            helper.getView(R.id.tv_unbindvoicebox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog text comes from getYlbMsg. Confirming sends the speaker SN that
                    // is already bound, with flag "U".
                    dialogshowToast.setMessage("提示")
                            .setTips(item.getYlbMsg())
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
                            addParams("aggregateSn", item.getSn());
                            addParams("mchtCd", mchtCd);
                            addParams("sn", item.getSoundSn());
                            addParams("bindFlag", "U");
                            sendRequestForCallback("agentDirectMchtSpeakerBind", R.string.progress_dialog_text_loading);
                        }
                    }).create(3).show();
                }
            });

        }
    }

    //扫描二维码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1000 is the scanner started from a row's iv_scan button.
            case 1000:
                if (resultCode == RESULT_OK) {
                    final Bundle bundle = data.getExtras();
                    // The list update and refresh run as a later message on the main thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String result = bundle.getString("result");
                            try {
                                // Writes the scanned text into the selected row, and
                                // notifyDataSetChanged rebinds the rows so the EditText shows it.
                                // If selectIndex is out of range, for example -1, the get throws,
                                // the catch drops the result and list is unchanged.
                                list.get(selectIndex).setScanSoundSn(result);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
                break;
        }
    }
}
