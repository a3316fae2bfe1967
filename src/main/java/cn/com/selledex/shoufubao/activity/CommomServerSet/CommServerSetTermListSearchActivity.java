/*
 * Hosts a two-page ViewPager with the open-list fragment and the close-list fragment, plus a
 * search box and two tab headers above it. Clicking a header moves the pager. The pager's
 * page-selected callback then restyles the headers and reloads the newly shown fragment with the
 * current search text. Each change to the search box reloads only the fragment on the current
 * page. Because a tab switch reloads with the same text, both lists are filtered by the same query
 * once each has been shown.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.BaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通服务设置 -- 服务开通 / 服务关闭 终端列表
 */
public class CommServerSetTermListSearchActivity extends BaseActivity implements BaseFragment.OnTabSelectedListener {

    @BindView(R.id.view_zs)
    View view_zs;
    @BindView(R.id.tv_select_zs)
    TextView tv_select_zs;
    @BindView(R.id.view_fzs)
    View view_fzs;
    @BindView(R.id.tv_select_fzs)
    TextView tv_select_fzs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Page titles and fragments in page order: index 0 is the open list and index 1 is the close
     * list. The adapter keeps these same list objects.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Held directly so the search watcher and the tab switch can call reloadData on these
     * fragments.
     */
    private CommServerSetTermOpenListFragment openFragment;
    private CommServerSetTermCloseListFragment closeFragment;
    private String yesOrNot = "1"; // 服务开通页为1 服务关闭页为0
    /**
     * True while page 0 is the selected tab. changeTabSelect reads it to skip restyling and
     * reloading when page 0 is selected while already marked selected.
     */
    private boolean iszs = true;
    private String resultDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commserverset_termlist_search);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header, "普通服务设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read on resume and removed once shown, so the message appears only once.
        resultDetail = getIntent().getStringExtra("resultDetail");
        if (!TextUtils.isEmpty(resultDetail)) {
            showToast(resultDetail, false);
            getIntent().removeExtra("resultDetail");
        }
    }


    /**
     * Header clicks only move the pager. Styling and reloading happen in onPageSelected, so
     * swiping and clicking share one path.
     */
    @OnClick({R.id.rl_zs, R.id.rl_fzs})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_zs:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_fzs:
                viewpager.setCurrentItem(1);
                break;
        }
    }


    private void initEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every edit, including each keystroke and each deletion, reloads the fragment on
                // the visible page with the whole box text. An emptied box passes an empty string.
                if (viewpager.getCurrentItem() == 0) {
                    if (openFragment != null) {
                        openFragment.reloadData(et_search.getText().toString());
                    }
                } else if (viewpager.getCurrentItem() == 1) {
                    if (closeFragment != null) {
                        closeFragment.reloadData(et_search.getText().toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
            }
        });
    }


    /**
     * 切换选中的标签并刷新对应列表
     */
    private void changeTabSelect(int viewPagerSelectPosition) {
        // Position 1 always restyles and reloads the close list. Any other position acts only when
        // iszs is false, that is, when coming back from page 1. For example, selecting 0 while
        // iszs is true does nothing.
        if (viewPagerSelectPosition == 1) {
            yesOrNot = "0";
            iszs = false;
            // The chosen header gets the highlight colour and its underline view. The other
            // header's underline is hidden and its text is set to the other colour.
            tv_select_fzs.setTextColor(Color.parseColor("#3096FF"));
            view_fzs.setVisibility(View.VISIBLE);
            view_zs.setVisibility(View.GONE);
            tv_select_zs.setTextColor(Color.parseColor("#ffb3b3b3"));
            if (closeFragment != null) {
                // Reloading with the current search text keeps the newly shown list filtered by
                // whatever was typed on the other page.
                closeFragment.reloadData(et_search.getText().toString());
            }
        } else if (!iszs) {
            yesOrNot = "1";
            iszs = true;
            tv_select_zs.setTextColor(Color.parseColor("#3096FF"));
            view_zs.setVisibility(View.VISIBLE);
            view_fzs.setVisibility(View.GONE);
            tv_select_fzs.setTextColor(Color.parseColor("#ffb3b3b3"));
            if (openFragment != null) {
                openFragment.reloadData(et_search.getText().toString());
            }
        }
    }


    private void initView() {
        titles.add("服务开通");
        titles.add("服务关闭");
        // Both fragments are created once here, and the adapter's getItem returns these same
        // instances.
        openFragment = CommServerSetTermOpenListFragment.newInstance();
        closeFragment = CommServerSetTermCloseListFragment.newInstance();
        fragments.add(openFragment);
        fragments.add(closeFragment);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setOffscreenPageLimit(0);
        viewpager.setAdapter(mAdapter);
        //ViewPager的监听事件
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selected page goes through changeTabSelect, whether it came from a swipe
                // or a header click.
                changeTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Empty: the BaseFragment tab callback is accepted but does nothing here.
     */
    @Override
    public void onTabSelected(Bundle bundle) {
    }


    /**
     * Serves pages straight from the given lists, so the count, each item and each title all
     * follow list position.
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
            // A null list gives zero pages, null items and empty titles. A position past the end
            // of the list still throws from List.get.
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
