/*
 * Shows the direct merchants returned by the "queryDirectMerchants" request and lets the user
 * switch each merchant's voice announcement flag, one row at a time or all at once. onCreate binds
 * views, then initView builds the adapter and sends the first query, and setOnclick wires the
 * search icon and the two batch buttons. Each request is built by adding parameters with addParams
 * and then calling sendRequestForCallback with a tag. onSuccess branches on that tag. Every
 * flag-change response that reaches onSuccess ends in a fresh query, so the checkboxes are redrawn
 * from the server's answer.
 */
package cn.com.selledex.shoufubao.activity.Runmerchar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.Runmerchar.entity.DirectMerchants;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayListActivity extends AbstractBaseActivity {
    /**
     * 播报列表
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * 播报搜索
     */
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * 播报搜索
     */
    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * 语音播报-批量开启
     */
    @BindView(R.id.btn_batch_set)
    TextView btn_batch_set;
    /**
     * 语音播报-批量关闭
     */
    @BindView(R.id.btn_batch_set_right)
    TextView btn_batch_set_right;

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    /**
     * 空数据TextView
     */
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Created in initView before the first query is sent, because onSuccess calls it on every
     * query response.
     */
    private ListAdapter adapter;
    /**
     * Backing list for the rows, emptied and refilled on each query response.
     */
    private List<DirectMerchants.MerchantInfo> list = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        if ("queryDirectMerchants".equals(tag)) {
            LogUtils.loge("json2=" + jsonData.toString());
            // The old rows are removed before the reply code is checked, so a failed query leaves
            // the list blank rather than stale.
            list.clear();
            adapter.notifyDataSetChanged();
            Gson gson = new Gson();
            DirectMerchants entity = gson.fromJson(jsonData.toString(), DirectMerchants.class);
            String code = entity.getCode();
            if (code.equals("0000")) {
                DirectMerchants.ResultBean resultBean = entity.getResultBean();
                if (resultBean != null && resultBean.getMerchantList() != null) {
                    List<DirectMerchants.MerchantInfo> merchantInfoList = resultBean.getMerchantList();
                    list.addAll(merchantInfoList);
                    // A successful reply with an empty merchant list and a reply with no result or
                    // no list both end the same way: the "暂无数据" (no data) text is shown and the
                    // list is hidden.
                    if (list.size() == 0) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("暂无数据");
                        rv.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                        adapter.setNewData(list);
                    }
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无数据");
                    rv.setVisibility(View.GONE);
                }
            } else {
                // On any code other than "0000" the server's desc is toasted, the list stays
                // empty, and the empty-text view keeps whatever visibility it had before.
                try {
                    showToast(jsonData.getString("desc"), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if ("modifyMerchantsNoticeFlag".equals(tag)) {
            LogUtils.loge("json2=" + jsonData.toString());
            try {
                if (TextUtils.equals("0000", jsonData.optString("code"))) {
                    showToast("设置成功", false);
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reloading after every reply, success or not, returns a checkbox the user flipped to
            // the stored state when the change was refused.
            initData();
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }
    private void initData() {
        // The search box text is sent as the mchtCd filter. The first load runs while the box is
        // still empty.
        addParams("mchtCd", et_search.getText().toString());
        sendRequestForCallback("queryDirectMerchants", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_video_play_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "语音播报");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        setOnclick();

    }

    private void setOnclick() {
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        btn_batch_set_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand button is batch off ("0") and the other is batch on ("1"). Both
                // pass no merchant, so mchtCd is added as null.
                modifyNoticeFlag(null, false);
            }
        });
        btn_batch_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyNoticeFlag(null, true);
            }
        });
    }

    private void initView() {
        adapter = new ListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Runs last, so the adapter is attached to rv before the first query goes out.
        initData();
    }

    /**
     * 语音播报-修改开关，info为空时批量修改
     */
    private void modifyNoticeFlag(DirectMerchants.MerchantInfo info, boolean isOpen) {
        if (info != null) {
            addParams("mchtCd", info.getMchtCd());
        } else {
            addParams("mchtCd", null);
        }
        // The flag is sent as "1" for on and "0" for off.
        addParams("noticeFlag", isOpen ? "1" : "0");
        sendRequestForCallback("modifyMerchantsNoticeFlag", R.string.progress_dialog_text_loading);

    }


    /**
     * Binds each MerchantInfo to item_vedio_play_adapter, showing the merchant code, the name and
     * a checkbox for the notice flag. It starts with no data and is filled by setNewData.
     */
    public class ListAdapter extends BaseQuickAdapter<DirectMerchants.MerchantInfo, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_vedio_play_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, DirectMerchants.MerchantInfo item) {
            //      商户编号
            helper.setText(R.id.tv_mercharNo, item.getMchtCd());
//      商户名称
            helper.setText(R.id.tv_name, item.getMchtName());
            helper.setOnCheckedChangeListener(R.id.cb_notice_flag, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener is attached before setChecked below, so setChecked itself fires
                    // it. This guard returns when the new state matches item.isNoticeOpen(), which
                    // keeps binding or rebinding a row from sending a request. Only a user toggle
                    // that differs from the stored flag reaches modifyNoticeFlag.
                    if (isChecked == item.isNoticeOpen()) return;
                    modifyNoticeFlag(item, isChecked);
                }
            });
            helper.setChecked(R.id.cb_notice_flag, item.isNoticeOpen());

        }
    }
}
