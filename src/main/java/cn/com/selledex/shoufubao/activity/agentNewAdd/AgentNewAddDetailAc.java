/*
 * Activity that shows the details of one profit template. It reads the moduleId extra from the
 * Intent and sends one "queryAgentProfitModuleInfoHandler" request with it. On a "0000" reply,
 * onSuccess fills two lists: rv0 gets product entries, each listing its rule strings, and rv1 gets
 * one text line per amount band with its percent. onSuccess writes to adapter0 and adapter1, so it
 * depends on initView having created them.
 */
package cn.com.selledex.shoufubao.activity.agentNewAdd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AgentNewAddDetailAc extends AbstractBaseActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv0)
    RecyclerView rv0;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String moduleId;
    private ListAdapter0 adapter0;
    private ListAdapter1 adapter1;

    /**
     * Handles every tag the same way, because this screen sends only one request. Any code other
     * than "0000" shows the reply's desc as a toast.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge(jsonData.toString() + "");
        Gson gson = new Gson();
        AgentNewAddDetailEntity entity = gson.fromJson(jsonData.toString(), AgentNewAddDetailEntity.class);
        if ("0000".equals(entity.getCode())) {
            // The product list is handed straight to adapter0, which renders one item_policy0 row
            // per entry.
            List<AgentNewAddDetailEntity.ResultBeanBean.ProListBean> rate = entity.getResultBean().getProList();
            adapter0.setNewData(rate);
            List<AgentNewAddDetailEntity.ResultBeanBean.ProfitPerListBean> profitPerList = entity.getResultBean().getProfitPerList();
            List<String> lists = new ArrayList<>();
            lists.clear();
            // Builds one display line per profit band in the form "limit元-max元", padding, then
            // percent.
            for (int i = 0; i < profitPerList.size(); i++) {
                String s = profitPerList.get(i).getLimitAmt() + "元-" + profitPerList.get(i).getMaxAmt() + "元";
                // Adds two spaces for each character the range text is short of 20. For example,
                // "0元-10000元" has 9 characters, so it gets 11 × 2 = 22 spaces before "0.5%" is
                // added. Text of 20 or more characters gets no padding.
                if (s.length() < 20) {
                    int padding = 20 - s.length();
                    for (int j = 0; j < padding; j++) {
                        s += "  ";
                    }
                }
                lists.add(s + profitPerList.get(i).getPercent() + "%");
            }
            adapter1.setNewData(lists);
        } else {
            showToast(entity.getDesc(), false);
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_new_add_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "模板详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        moduleId = getIntent().getStringExtra("moduleId");
        // The value goes through string concatenation, so an absent extra is sent as the text
        // "null".
        addParams("moduleId", "" + moduleId);
        sendRequestForCallback("queryAgentProfitModuleInfoHandler", R.string.text_loading_more);
        initView();
    }

    private void initView() {
        adapter0 = new ListAdapter0();
        rv0.setLayoutManager(new LinearLayoutManager(context));
        rv0.setAdapter(adapter0);
        adapter1 = new ListAdapter1();
        rv1.setLayoutManager(new LinearLayoutManager(context));
        rv1.setAdapter(adapter1);
    }

    /**
     * Adapter for the product list. Each row shows mccTypeName as its title, and below it one
     * item_tv view for each rule string.
     */
    public class ListAdapter0 extends BaseQuickAdapter<AgentNewAddDetailEntity.ResultBeanBean.ProListBean, BaseViewHolder> {

        public ListAdapter0() {
            // Starts with no data; onSuccess supplies the list through setNewData.
            super(R.layout.item_policy0, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentNewAddDetailEntity.ResultBeanBean.ProListBean item) {
            helper.setText(R.id.tv_title, item.getMccTypeName());
            List<String> ruleList = item.getRuleList();
            LinearLayout ll = (LinearLayout) helper.getView(R.id.ll0);
            // Each bind appends one inflated view per rule to ll0 and never clears it. Marking the
            // holder non-recyclable stops RecyclerView from reusing it for another product, which
            // would otherwise stack the new rules under the old ones.
            helper.setIsRecyclable(false);
            for (int i = 0; i < ruleList.size(); i++) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
                TextView tv = (TextView) inflate.findViewById(R.id.tv);
                tv.setText(ruleList.get(i));
                ll.addView(inflate);
            }
        }
    }

    /**
     * Adapter for the prebuilt band strings from onSuccess; each string goes into the single tv of
     * item_tv.
     */
    public class ListAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {

        public ListAdapter1() {
            super(R.layout.item_tv, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv, item);
        }
    }
}
