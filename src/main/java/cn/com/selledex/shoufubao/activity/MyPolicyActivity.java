/*
 * Loads the current user's policy with one request and shows it in three vertical lists. onCreate
 * queues the account number and sends "queryMyPolicyHandler". onSuccess parses the reply with Gson
 * into MyPolicyEntity and, on code "0000", gives the rate groups to adapter0, the percent strings
 * to adapter1 and the price-share strings to adapter2. Each titled section is revealed only when
 * its title is non-empty, and any other code shows the reply's desc as a toast.
 */
package cn.com.selledex.shoufubao.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.MyPolicyEntity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class MyPolicyActivity extends AbstractBaseActivity {
    /**
     * Feeds rv0 with rate groups; each row expands its own list of strings into child views, while
     * adapter1 and adapter2 show one string per row.
     */
    private ListAdapter0 adapter0;
    private ListAdapter1 adapter1;
    private ListAdapter2 adapter2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rv0)
    RecyclerView rv0;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("" + jsonData.toString());
        MyPolicyEntity entity = new Gson().fromJson(jsonData.toString(), MyPolicyEntity.class);
        // Only "0000" counts as success; the tag is not checked, so every reply reaching this
        // method is parsed as a policy reply.
        if ("0000".equals(entity.getCode())) {
            MyPolicyEntity.ResultBeanBean.PercentBean percent = entity.getResultBean().getPercent();
            List<MyPolicyEntity.ResultBeanBean.RateBean> rate = entity.getResultBean().getRate();
            adapter0.setNewData(rate);
            String title = percent.getTitle();
            // ll1 is made visible only when a title arrives; an empty or null title leaves it as
            // the layout set it.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                ll1.setVisibility(View.VISIBLE);
            }
            List<String> lists = percent.getLists();
            adapter1.setNewData(lists);
            MyPolicyEntity.ResultBeanBean.PriceSharePercentBean bean = entity.getResultBean().getPriceSharePercent();
            // When priceSharePercent is absent, the whole rv2 list is hidden. When it is present
            // but its lists is null, the method returns before tvTitle2 and ll2 are touched.
            if (bean != null) {
                List<String> lists_tijia = bean.getLists();
                if (lists_tijia == null)
                    return;
                adapter2.setNewData(lists_tijia);
                String title2 = bean.getTitle();
                if (!TextUtils.isEmpty(title2)) {
                    tvTitle2.setText(title2);
                    ll2.setVisibility(View.VISIBLE);
                }
            } else {
                rv2.setVisibility(View.GONE);
            }
        } else {
            showToast(entity.getDesc(), false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_policy);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "我的政策");
        setLeftPreShow(true);
        setIvRightShow(false);
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("queryMyPolicyHandler", R.string.text_loading_more);
        initView();
    }

    /**
     * Each RecyclerView gets its own vertical LinearLayoutManager and adapter; the adapters hold
     * no data until onSuccess calls setNewData.
     */
    private void initView() {

        adapter0 = new ListAdapter0();
        rv0.setLayoutManager(new LinearLayoutManager(context));
        rv0.setAdapter(adapter0);

        adapter1 = new ListAdapter1();
        rv1.setLayoutManager(new LinearLayoutManager(context));
        rv1.setAdapter(adapter1);

        adapter2 = new ListAdapter2();
        rv2.setLayoutManager(new LinearLayoutManager(context));
        rv2.setAdapter(adapter2);


    }

    /**
     * Binds one rate group: the title goes into tv_title, and each string in the group's lists
     * becomes one inflated item_tv row appended to ll0, so a group with three strings yields three
     * rows.
     */
    public class ListAdapter0 extends BaseQuickAdapter<MyPolicyEntity.ResultBeanBean.RateBean, BaseViewHolder> {
        public ListAdapter0() {
            super(R.layout.item_policy0, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyPolicyEntity.ResultBeanBean.RateBean item) {
            String title = item.getTitle();
            List<String> lists = item.getLists();
            helper.setBackgroundColor(R.id.ll, Color.parseColor("#ECF0F3"));
            helper.setText(R.id.tv_title, title);
            LinearLayout ll0 = helper.getView(R.id.ll0);
            // Rows are appended rather than replaced, so the holder is kept out of recycling; a
            // reused holder would keep the rows of its earlier item and gain new ones.
            helper.setIsRecyclable(false);
            for (int i = 0; i < lists.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText(lists.get(i));
                ll0.addView(view);
            }
        }
    }

    public class ListAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter1() {
            super(R.layout.item_tv, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv, item);
        }
    }

    /**
     * Same plain one-line rows as ListAdapter1, used here for the price-share strings.
     */
    public class ListAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
        public ListAdapter2() {
            super(R.layout.item_tv, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv, item);
        }
    }
}
