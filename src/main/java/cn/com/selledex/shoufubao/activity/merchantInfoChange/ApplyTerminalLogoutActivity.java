/*
 * Lists a merchant's terminals so the user can tick some and apply to deregister them. The
 * ApplyAddTerminalDtoBean from the "termInfo" extra supplies termsList, which the adapter shows,
 * and each checkbox writes its state into its entry. The Next button collects the ticked terminal
 * numbers into maps, serializes them along with the merchant code and sends the
 * "applyTerminalLogout" request; onSuccess shows the reply as a toast.
 */
package cn.com.selledex.shoufubao.activity.merchantInfoChange;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.BaseResponseEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.merchantChange.ApplyAddTerminalDtoBean;
import cn.com.selledex.shoufubao.utils.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 功    能：商户变更-申请终端注销
 */
public class ApplyTerminalLogoutActivity extends AbstractBaseActivity {
    @BindView(R.id.rc_termNumsList)
    RecyclerView rc_termNumsList;
    private List<ApplyAddTerminalDtoBean.ShopInfoListBean> termsList = new ArrayList<>();
    private ApplyMerchantTermNumsListAdapter adapter;
    private ApplyAddTerminalDtoBean termInfo;
    /**
     * One map per ticked terminal, each holding only its terminalNo; refilled on each Next press.
     */
    private ArrayList<HashMap> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        // Code "0000" counts as success, and any other code is shown as failure.
        if (TextUtils.equals("applyTerminalLogout", tag)) {
            BaseResponseEntity en = new Gson().fromJson(jsonData.toString(), BaseResponseEntity.class);
            if (en != null && TextUtils.equals("0000", en.getCode()))
                showToastComm(en.getCode(), en.getDesc(), true);
            else
                showToastComm(en.getCode(), en.getDesc(), false);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    /**
     * A null entity changes nothing, and an empty or missing list shows a toast and leaves the
     * adapter empty. Otherwise the adapter gets termsList itself, so the check changes made in
     * rows are what click reads.
     */
    private void dealData(ApplyAddTerminalDtoBean threeEntity) {
        if (threeEntity != null) {
            termsList = threeEntity.getShopInfoList();
            if (termsList == null || termsList.size() == 0) {
                showToast("暂无终端信息", true);
                return;
            }
            adapter.setNewData(termsList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_terminallogout);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "申请终端注销");
        setLeftPreShow(true);
        setIvRightShow(false);
        termInfo = (ApplyAddTerminalDtoBean) getIntent().getSerializableExtra("termInfo");
        adapter = new ApplyMerchantTermNumsListAdapter();
        rc_termNumsList.setLayoutManager(new LinearLayoutManager(this));
        rc_termNumsList.setAdapter(adapter);
        // Runs after the adapter is created, which dealData needs for setNewData.
        dealData(termInfo);
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                addParams("mchtCd", termInfo.getMchtCd());
                // Cleared first so a repeated press does not resend earlier picks; for example, T1
                // ticked and T2 not gives one map with terminalNo T1.
                list.clear();
                // The null test in the loop condition skips the loop when the intent carried no
                // terminal list.
                for (int i = 0; termsList != null && i < termsList.size(); i++) {
                    ApplyAddTerminalDtoBean.ShopInfoListBean termEntity = termsList.get(i);
                    if (termEntity.isCheck()) {
                        HashMap temp = new HashMap();
                        temp.put("terminalNo", termEntity.getTerminalNo());
                        list.add(temp);
                    }
                }

                // If nothing is ticked, a toast is shown and no request is sent.
                if (list.size() == 0) {
                    showToast("请选择注销的终端", false);
                    return;
                } else {
                    String listStr = JsonUtils.serialize(list);
                    addParams("terminalListStr", listStr);
                }
                sendRequestForCallback("applyTerminalLogout", R.string.progress_dialog_text_loading);
                break;
        }
    }

    private class ApplyMerchantTermNumsListAdapter extends BaseQuickAdapter<ApplyAddTerminalDtoBean.ShopInfoListBean, BaseViewHolder> {
        public ApplyMerchantTermNumsListAdapter() {
            super(R.layout.item_apply_termlogout, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyAddTerminalDtoBean.ShopInfoListBean item) {
            // Rows are not recycled, which keeps each checkbox tied to one entry.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_terminalNo, item.getTerminalNo());
            helper.setText(R.id.tv_terminalSN, item.getSn());
            helper.setText(R.id.tv_terminalName, item.getTerminalName());
            helper.setText(R.id.tv_installAddress, item.getInstallAddress());
            helper.setText(R.id.tv_termStatu, item.getStatusName());

            CheckBox checkBox = helper.getView(R.id.cb);
            // The old listener is removed before setChecked, so restoring the stored state fires
            // no listener and does not write into any entry; the new listener is attached
            // afterwards.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isCheck());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheck(isChecked);
                }
            });
        }
    }
}
