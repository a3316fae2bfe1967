/*
 * Shows one merchant's details on three tabs once a detail request succeeds. The merchant comes
 * either from loose intent extras when "flag" is "1", or from a serialized Merchant otherwise.
 * initData reads that source, sets the header title, adds the merchant code as "mchtCd" and sends
 * the "merchantDetail" request. onSuccess routes that tag and, on code "0000", passes the whole
 * response string to initView. initView builds the basic, qualification and settlement fragments,
 * and each one parses the same JSON itself.
 */
package cn.com.selledex.shoufubao.activity.MerchantSearch;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.bean.Merchant;
import cn.com.selledex.shoufubao.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantSearchDetailActivity extends AbstractBaseActivity {

    TabLayout tablayout;
    ViewPager viewpager;

    Button btnGoBack;
    private Merchant merchant;
    /**
     * Filled only when flag is "1"; otherwise these stay null and merchant carries the same
     * values.
     */
    private String getMchtCd,getNameBusi,getDateDesc;

    /**
     * Read once in initData; it decides the source of the merchant code, the header title and the
     * date description passed to the first tab.
     */
    private String flag;


    /**
     * tab选项卡标题
     */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * 选项卡内容
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
        LogUtils.loge("商户详情:" + jsonData.toString());
        // Responses under other tags are ignored here, after the base class has handled them.
        if (tag.equals("merchantDetail")) {
            try {
                // Only "0000" builds the tabs; any other code shows the server's "desc" as a toast
                // and leaves the pager empty. A JSONException, such as a missing "code", is
                // printed and also leaves the pager empty.
                if ("0000".equals(jsonData.getString("code"))) {
                    initView(jsonData.toString());
                } else {
                    showToast(jsonData.getString("desc"), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_query_detail1);
        ButterKnife.bind(this);
        // Runs after the content view and ButterKnife binding, since initData starts the request
        // whose reply later fills the views.
        initData();
    }

    /**
     * Each call appends three titles and three fragments to the shared lists. The order of both
     * lists must match, because the adapter pairs them by position.
     */
    private void initView(String json) {
        titles.add("基本信息");
        titles.add("资质信息");
        titles.add("结算信息");

        // With flag "1" the date description comes from the intent extra; otherwise it comes from
        // the Merchant, which must be present.
        if ("1".equals(flag)) {
            fragments.add(BasicInfoFragment.newInstance(json,getDateDesc));
        } else {
            fragments.add(BasicInfoFragment.newInstance(json, merchant.getDateDesc()));
        }
        fragments.add(ZiZhiInfoFragment.newInstance(json));
        fragments.add(SettleInfoFragment.newInstance(json));

        // Linking the TabLayout before the adapter is set lets it rebuild its tabs from
        // getPageTitle when the ViewPager's adapter changes.
        tablayout.setupWithViewPager(viewpager);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(mAdapter);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

    }

    public void initData() {
        flag = getIntent().getStringExtra("flag");
        if("1".equals(flag)){
            getDateDesc = getIntent().getStringExtra("getDateDesc");
            getNameBusi = getIntent().getStringExtra("getNameBusi");
            getMchtCd = getIntent().getStringExtra("getMchtCd");
        }else{
            // Expects extras holding a Merchant under "checkMerchant" whenever flag is not "1".
            merchant =
                    (Merchant) getIntent().getExtras().getSerializable("checkMerchant");
        }

        if ("1".equals(flag)){
            initCustomActionBar(R.layout.include_header, "商户信息");
        }else{
            initCustomActionBar(R.layout.include_header, merchant.getNameBusi());
        }
        setLeftPreShow(true);
        //设置是否显示右侧设置按钮
        setIvRightShow(false);
        if ("1".equals(flag)){
        addParams("mchtCd", getMchtCd);
        }else{
            addParams("mchtCd", merchant.getMchtCd());
        }
        sendRequestForCallback("merchantDetail", R.string.progress_dialog_text_loading);
    }

    public void onViewClicked() {
        finish();
    }


    /**
     * Holds the activity's own lists rather than copies. getPageTitle indexes titles by the same
     * position as fragments, so titles needs at least as many entries.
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
            // A null list counts as zero pages.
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
