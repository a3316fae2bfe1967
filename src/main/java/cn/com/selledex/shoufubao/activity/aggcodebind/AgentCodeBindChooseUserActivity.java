/*
 * Lists the merchant entries carried in the "mchtInfo" extra and lets the user pick one to bind a
 * code card to. Each row's look and its tap target depend on the entry's isXw and isAuth flags. A
 * tap starts one of two binding screens with request code 1000. When that screen returns
 * RESULT_OK, this screen reports RESULT_OK to its own caller and closes, so a finished bind drops
 * back two screens.
 */
package cn.com.selledex.shoufubao.activity.aggcodebind;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.DiscountMerchant.CordCardBindActivity;
import cn.com.selledex.shoufubao.activity.aggcodemanage.AgentCodeCardBindActivity;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.AggregateCodeBindVerifyResponse;
import cn.com.selledex.shoufubao.bean.AggregateCordEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.json.JSONObject;

public class AgentCodeBindChooseUserActivity extends AbstractBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created once in initData and given the whole list at one time; no paging happens here.
     */
    private ItemAdapter codeAdapter;
    /**
     * Must come from the launching Intent; initData reads its list straight away with no null
     * check.
     */
    private AggregateCodeBindVerifyResponse.ResultBeanBean mchtInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggcord_bind_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "聚合码牌绑定");
        setLeftPreShow(true);
        setIvRightShow(false);
        // Read before initData because the adapter is filled from it in that call.
        mchtInfo = (AggregateCodeBindVerifyResponse.ResultBeanBean) getIntent().getSerializableExtra("mchtInfo");

        initData();
    }

    private void initData() {
        codeAdapter = new ItemAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(codeAdapter);
        // Replaces the adapter's data with the entry list from the extra.
        codeAdapter.setNewData(mchtInfo.getList());
    }


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the child screens started below use 1000. Any other request, or a cancelled result,
        // leaves this screen open.
        if (requestCode==1000&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Renders each entry as a single text item that opens the matching binding screen.
     */
    public class ItemAdapter extends BaseQuickAdapter<AggregateCodeBindVerifyResponse.ResultBeanBean.ListBean, BaseViewHolder> {


        public ItemAdapter() {
            // Built with no data; rows arrive later through setNewData.
            super(R.layout.item_adapter, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AggregateCodeBindVerifyResponse.ResultBeanBean.ListBean item) {
            // Rows are not recycled because the background is only set for xw or auth entries; a
            // reused view could otherwise keep the wrong background.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_item, item.getTypeName());
            // isXw is checked first, so an entry with both flags gets the small-account background
            // and, below, the CordCardBindActivity route.
            if (item.isXw()) {
                helper.setBackgroundRes(R.id.tv_item, R.drawable.icon_agent_smallaccount_bg);
            } else if (item.isAuth()) {
                helper.setBackgroundRes(R.id.tv_item, R.drawable.icon_agent_merchantauth_bg);
            }
            helper.getView(R.id.tv_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The same cord bean carries mchtCd and shop name to both screens; only the
                    // class and the extra flags differ.
                    AggregateCordEntity.ResultBeanBean cordBean = new AggregateCordEntity.ResultBeanBean();

                    if (item.isXw()) {
                        Intent intent = new Intent(AgentCodeBindChooseUserActivity.this, CordCardBindActivity.class);
                        cordBean.setMchtCd(item.getMchtCd());
                        cordBean.setShopName(item.getNameBusi());
                        intent.putExtra("bean", cordBean);
                        // The CordCardBindActivity route flags isAgent true, while the other route
                        // flags isCordManage false.
                        intent.putExtra("isAgent", true);
                        startActivityForResult(intent, 1000);
                    } else if (item.isAuth()) {
                        Intent intent = new Intent(AgentCodeBindChooseUserActivity.this, AgentCodeCardBindActivity.class);
                        cordBean.setMchtCd(item.getMchtCd());
                        cordBean.setShopName(item.getNameBusi());
                        intent.putExtra("bean", cordBean);
                        intent.putExtra("isCordManage", false);
                        startActivityForResult(intent, 1000);
                    }

                }
            });

        }
    }

}
