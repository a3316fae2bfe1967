/*
 * Shows two tabs in a ViewPager: receipt details at index 0 and deduction details at index 1.
 * initView builds both fragments and the adapter. A header tap calls click, which only moves the
 * pager. The pager's onPageSelected then calls changeTabSelect, which restyles the two headers and
 * reloads the fragment on the newly chosen page. iszs records which tab is current, and yesOrNot
 * mirrors it as "1" or "0".
 */
package cn.com.selledex.shoufubao.activity.NotActiveDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 终端政策货款 收款明细、扣款明细
 */
public class NoActiveDetailListActivity extends BaseActivity implements BaseFragment.OnTabSelectedListener {

    TextView tv_select_zs;
    TextView tv_select_fzs;
    ViewPager viewpager;
    View view_zs;
    View view_fzs;

    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private String yesOrNot = "1";
    private String resultDetail;
    /**
     * Starts true because the pager opens on page 0. changeTabSelect uses it to ignore a page-0
     * selection while receipts are already current.
     */
    private boolean iszs = true;
    private ReceivablesFragment receivablesFragment;//收款明细
    private DeductionFragment deductionFragment;//扣款明细

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noactive_detail_list);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "终端政策货款明细");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume from the same intent, so a non-empty extra shows its toast again
        // each time the screen returns to the front.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
        }
    }

    /**
     * Header styling is not changed here; it follows from onPageSelected once the pager moves.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_fzs:
                //扣款明细
                viewpager.setCurrentItem(1);
                break;
            case R.id.rl_zs:
                //收款明细
                viewpager.setCurrentItem(0);
                break;
        }
    }

    /**
     * Example: moving from page 0 to page 1 sets iszs false and reloads the deduction list. Moving
     * back to 0 finds iszs false and reloads the receipts. Page 1 reloads on every selection,
     * while page 0 reloads only when coming from page 1.
     */
    private void changeTabSelect(int viewPagerSelectPosition) {
        if (viewPagerSelectPosition == 1) {
            //扣款明细
            yesOrNot = "0";
            iszs = false;
            // The selected header gets the blue text and shows its underline view; the other
            // header turns grey and hides its underline.
            tv_select_fzs.setTextColor(Color.parseColor("#3096FF"));
            view_fzs.setVisibility(View.VISIBLE);
            view_zs.setVisibility(View.GONE);
            tv_select_zs.setTextColor(Color.parseColor("#ffb3b3b3"));
            if (deductionFragment != null) {
                deductionFragment.reloadData();
            }
        } else {
            //收款明细
            if (!iszs) {
                yesOrNot = "1";
                iszs = true;
                tv_select_zs.setTextColor(Color.parseColor("#3096FF"));
                view_zs.setVisibility(View.VISIBLE);
                view_fzs.setVisibility(View.GONE);
                tv_select_fzs.setTextColor(Color.parseColor("#ffb3b3b3"));
                if (receivablesFragment != null) {
                    receivablesFragment.reloadData();
                }
            }
        }
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> fragments;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, a null item or an empty title instead of throwing.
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

    private void initView() {
        titles.add("收款明细");
        titles.add("扣款明细");
        // The order of the adds sets the page indexes that click and changeTabSelect rely on:
        // receipts at 0 and deductions at 1. The titles follow the same order.
        receivablesFragment = ReceivablesFragment.newInstance();
        deductionFragment = DeductionFragment.newInstance();
        fragments.add(receivablesFragment);
        fragments.add(deductionFragment);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // ViewPager raises an offscreen limit below 1 to 1, so with two pages both fragments stay
        // alive once created.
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

    /**
     * Empty: this BaseFragment.OnTabSelectedListener callback does nothing on this screen.
     */
    @Override
    public void onTabSelected(Bundle data) {

    }
}
