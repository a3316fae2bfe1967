/*
 * Shows the details of one merchant application in four tabs, getting the data from two server
 * responses. The full record comes either from the "jsonData" extra or from a "queryMerchantsAll"
 * request. Once that record is accepted, an audit-result dialog may be shown, and a
 * "merchantsApplyOneQuery" request is sent for the logged-in account. When that second response
 * succeeds, both JSON strings go to the tab fragments. The first JSON is stored in queryAllJson so
 * the second response handler can use it, which is why the two requests must run in this order.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryEntity;
import cn.com.selledex.shoufubao.activity.newversion.entity.ApplyQueryOneDeve;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.SfbApplication;
import cn.com.selledex.shoufubao.utils.LogUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApplyMerchantSearchActivity extends AbstractBaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * Tab titles and their fragments are kept in step by index, so title i labels fragment i;
     * initView appends to both lists.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String mchtCd;
    private String mchtFlag;
    /**
     * Raw JSON of the full-record response. It is kept from the first request until the second
     * response arrives, because the tabs are built only then.
     */
    String queryAllJson;

    /**
     * Both request tags come back through this callback, and each is told apart by its tag string.
     */
    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("详情=" + jsonData.toString());
        if ("queryMerchantsAll".equals(tag)) {
            ApplyQueryEntity entity = new Gson().fromJson(jsonData.toString(), ApplyQueryEntity.class);
            // Only code "0000" moves on to dealData. Any other code shows the response's own
            // description as a toast, and no tabs are built.
            if (TextUtils.equals("0000", entity.getCode())) {
                queryAllJson = jsonData.toString();
                dealData(entity);
            } else {
                showToast(entity.getDesc(), true);
            }
        } else if ("merchantsApplyOneQuery".equals(tag)) {
            ApplyQueryOneDeve en = new Gson().fromJson(jsonData.toString(), ApplyQueryOneDeve.class);
            if (en != null && TextUtils.equals("0000", en.getCode())) {
                // Combines the stored full-record JSON with this response, so the first tab gets
                // both.
                initView(queryAllJson,jsonData.toString());
            } else {
                showToast(en.getDesc(), true);
            }
        }
    }

    /**
     * Stops the chain when the record has no result bean: no dialog, no second request and no
     * tabs.
     */
    private void dealData(ApplyQueryEntity entity) {
        if (entity.getResultBean() == null) {
            showToast("暂无数据", true);
            return;
        }
        showTip(entity);
        // The second request is sent straight away. It does not wait for the audit dialog to be
        // dismissed.
        queryMerchantsApplyOneQuery();

    }

    /**
     * The dialog appears only when the audit results text is non-empty; its button just dismisses
     * it.
     */
    private void showTip(ApplyQueryEntity entity) {
        if (entity.getResultBean() != null) {
            String auditResults = entity.getResultBean().getAuditResults();
            if (!TextUtils.isEmpty(auditResults)) {
                dialogshowToast.setMessage(auditResults).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(0).show();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
    }

    /**
     * Uses the account number of the user held in SfbApplication.mUser. The reply arrives in
     * onSuccess under this tag.
     */
    private void queryMerchantsApplyOneQuery() {
        addParams("accountNo", SfbApplication.mUser.getAccountNo());
        sendRequestForCallback("merchantsApplyOneQuery", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_merchant_detail);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "查看详情");
        setLeftPreShow(true);
        setIvRightShow(false);
        // The merchant code is read from the "tmpMerNo" extra.
        mchtCd = getIntent().getStringExtra("tmpMerNo");
        mchtFlag = getIntent().getStringExtra("mchtFlag");
        boolean isMerchBackLog = getIntent().getBooleanExtra("isMerchBackLog", false);
        // From the backlog path, the passed-in JSON is used and no full query is sent. Its code is
        // not checked, because dealData looks only at the result bean.
        if (isMerchBackLog) {
            queryAllJson = getIntent().getStringExtra("jsonData");
            ApplyQueryEntity entity = new Gson().fromJson(queryAllJson, ApplyQueryEntity.class);
            dealData(entity);
        } else {
            addParams("mchtCd", "" + mchtCd);
            addParams("step", "6");
            addParams("mchtFlag", mchtFlag);
            sendRequestForCallback("queryMerchantsAll", R.string.progress_dialog_text_loading);
        }


    }

    /**
     * Both JSON strings are passed as-is to the fragments, which parse them themselves. The four
     * titles are added in the same order as the four fragments.
     */
    private void initView(String queryAllJson,String oneStepJson) {
        titles.add("商户信息");
        titles.add("结算信息");
        titles.add("终端信息");
        titles.add("产品开通");
        fragments.add(MerchantInfoFragment.newInstance(queryAllJson,oneStepJson));
        fragments.add(SettlementInfoFragment.newInstance(queryAllJson));
        fragments.add(TerminalInfoFragment.newInstance(queryAllJson));
        fragments.add(ProductOpenFragment.newInstance(queryAllJson));
        tablayout.setupWithViewPager(viewpager);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(mAdapter);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

    }



    /**
     * Holds the activity's own list references rather than copies, so it sees whatever those lists
     * contain.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments != null ? fragments.get(position) : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null ? titles.get(position) : "";
        }
    }
}
