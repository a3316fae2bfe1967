/*
 * Shows one merchant's details across four tabbed pages. onCreate picks the header layout from the
 * "status" extra, then sends a "queryWaitMerchantInfoHandle" request keyed by the "tmpMerNo"
 * extra. When the base class delivers the reply through onBack with that tag, initView passes the
 * reply's JSON text to each of four fragments and wires them to the ViewPager and TabLayout.
 * onResume shows any "resultDetail" extra as a toast each time the screen resumes.
 */
package cn.com.selledex.shoufubao.activity.SpecialMerchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SpecialMerchantDetailActivity extends AbstractBaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * titles and fragments are parallel lists: the title at index i labels the page at index i,
     * and the adapter holds these same list objects.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String mchtCd, resultDetail;

    @Override
    public void onSuccess(JSONObject jsonData, String tag) {
        super.onSuccess(jsonData, tag);
    }

    @Override
    protected void onBack(JSONObject resultBean, String tag) {
        // Only the reply to the request sent in onCreate builds the tabs; replies with any other
        // tag are ignored here.
        if ("queryWaitMerchantInfoHandle".equals(tag)) {
            initView(resultBean.toString());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_merchant_detail);
        ButterKnife.bind(this);
        String status = getIntent().getStringExtra("status");
        String merchant_name = getIntent().getStringExtra("merchant_name");
        String step = getIntent().getStringExtra("step");

        // Status "00" and "01" both use the header layout with a right-hand text view; any other
        // value, including a missing extra, uses the plain header. Every branch shows the back
        // arrow and hides the right icon.
        if ("00".equals(status)) {
            initCustomActionBar(R.layout.include_header_right_textview, merchant_name);
            setLeftPreShow(true);
            setIvRightShow(false);
        } else if ("01".equals(status)) {
            initCustomActionBar(R.layout.include_header_right_textview, merchant_name);
            setLeftPreShow(true);
            setIvRightShow(false);
        } else {
            initCustomActionBar(R.layout.include_header, merchant_name);
            setLeftPreShow(true);
            setIvRightShow(false);
        }

        mchtCd = getIntent().getStringExtra("tmpMerNo");
        // The "" + prefix turns a missing extra into the text "null" instead of passing a null
        // value.
        addParams("mchtCd", "" + mchtCd);
        // The tabs are built only after this reply arrives in onBack, so the pager stays empty
        // until then.
        sendRequestForCallback("queryWaitMerchantInfoHandle", R.string.progress_dialog_text_loading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the same toast shows again each time the activity returns to
        // the foreground while the intent still carries the extra.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }
    }

    private void initView(String json) {
        titles.add("基本信息");
        titles.add("资质信息");
        titles.add("产品开通");
        titles.add("结算信息");

        // Each fragment receives the whole reply JSON and picks out only the fields it displays.
        fragments.add(BasicInfoFragment.newInstance(json));
        fragments.add(ZhiziInfoFragment.newInstance(json));
        fragments.add(ProductInfoFragment.newInstance(json));
        fragments.add(JiesuanInfoFragment.newInstance(json));

        // TabLayout is linked before the adapter is set; it watches for the adapter change and
        // builds its tabs from getPageTitle.
        tablayout.setupWithViewPager(viewpager);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(mAdapter);

        // MODE_FIXED spreads the four tabs evenly across the width with no scrolling.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }


    /**
     * Serves pages and titles by position from the lists passed in; null lists yield zero pages
     * and an empty title.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public ViewPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
            super(manager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            if (fragments != null) {
                return fragments.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments != null) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null) {
                return titles.get(position);
            }
            return "";
        }

    }
}
