/*
 * Shows a transaction detail screen with two tabs, bind-card detail and discount detail, each held
 * by a fragment in a ViewPager. Tapping a tab label or swiping selects a page, and the page-change
 * listener then restyles both labels and asks the chosen fragment to reload. isBindcard records
 * which tab is styled as selected and starts on the bind-card tab, so that tab reloads only when
 * the user comes back to it from the discount tab.
 */
package cn.com.selledex.shoufubao.activity.gas;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

//加油交易明细
public class GasTransDetailActivity extends BaseActivity implements BaseFragment.OnTabSelectedListener{

    /**
     * Titles and fragments share one order, with index 0 for bind-card detail and 1 for discount
     * detail; the pager adapter reads both by position.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BindCardDetailFragment bindCardDetailFragment;
    private DiscountDetailFragment discountDetailFragment;
    private String resultDetail;
    /**
     * True while the bind-card label is styled as selected; it starts true to match page 0.
     */
    private boolean isBindcard = true;

    @BindView(R.id.tv_bindcard)
    TextView tv_bindcard;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_trans_detail_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header,"交易明细");

        setLeftPreShow(true);
        setIvRightShow(false);
        initView();

    }

    protected void onResume() {
        super.onResume();
        // Read on every resume, so a non-empty message in the launching intent is shown again each
        // time the screen returns.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if(!TextUtils.isEmpty(resultDetail)){
            showToast(resultDetail, false);
        }
    }

    /**
     * Only selects the page; setCurrentItem fires the page-change listener when the page actually
     * changes, and that listener restyles and reloads.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_bindcard:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_discount:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    private void changeTabSelect(int viewPagerSelectPosition) {

        // Selecting page 1 always restyles the labels and reloads the discount fragment.
        if (1 == viewPagerSelectPosition) {
            isBindcard = false;
            tv_discount.setTextColor(getResources().getColor(R.color.white));
            tv_discount.setBackgroundResource(R.drawable.select);
            tv_bindcard.setTextColor(Color.parseColor("#ff3096ff"));
            tv_bindcard.setBackgroundResource(R.drawable.unselect_meddle);

            if (null != discountDetailFragment) {
                discountDetailFragment.reloadData();
            }
        } else {
            // Selecting page 0 while it is already marked selected skips the restyle and reload,
            // so the bind-card fragment reloads only after a visit to page 1.
            if (!isBindcard) {
                isBindcard = true;
                tv_bindcard.setTextColor(getResources().getColor(R.color.white));
                tv_bindcard.setBackgroundResource(R.drawable.select);
                tv_discount.setTextColor(Color.parseColor("#ff3096ff"));
                tv_discount.setBackgroundResource(R.drawable.unselect_meddle);

                if (null != bindCardDetailFragment) {
                    bindCardDetailFragment.reloadData();
                }
            }
        }
    }

    private void initView(){
        titles.add("绑卡明细");
        titles.add("优惠明细");
        bindCardDetailFragment = BindCardDetailFragment.newInstance();
        discountDetailFragment = DiscountDetailFragment.newInstance();
        fragments.add(bindCardDetailFragment);
        fragments.add(discountDetailFragment);
        // The adapter is given the same lists that initView filled, so page order follows the
        // order of the add calls.
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
          viewpager.setOffscreenPageLimit(0);
        viewpager.setAdapter(mAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTabSelect(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void onTabSelected(Bundle bundle) {
    }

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
            // A null list gives zero pages, and getItem and getPageTitle then return null and
            // empty text.
            if (null != fragments) {
                return fragments.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int i) {
            if (null != fragments)
                return fragments.get(i);
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (null != titles)
                return titles.get(position);
            return "";
        }
    }


}
