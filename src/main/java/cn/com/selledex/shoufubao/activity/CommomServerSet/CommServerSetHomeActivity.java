/*
 * Hosts a two-page ViewPager whose first page is the open fragment and whose second is the close
 * fragment. The two tab headers switch pages, and onPageSelected recolors the headers and toggles
 * their underlines through changeTabSelect. The right header text opens the terminal list search.
 * Each onResume shows the intent's resultDetail extra as a toast when it is non-empty.
 */
package cn.com.selledex.shoufubao.activity.CommomServerSet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.AbstractBaseActivity;
import cn.com.selledex.shoufubao.base.BaseFragment;
import cn.com.selledex.shoufubao.views.mylistener.BaseOnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommServerSetHomeActivity extends AbstractBaseActivity implements BaseFragment.OnTabSelectedListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private CommServerSetOpenFragment openFragment;
    private CommServerSetCloseFragment closeFragment;
    @BindView(R.id.tv_select_zs)
    TextView tv_select_zs;
    @BindView(R.id.tv_select_fzs)
    TextView tv_select_fzs;
    @BindView(R.id.view_zs)
    View view_zs;
    @BindView(R.id.view_fzs)
    View view_fzs;
    /**
     * Set to "1" on page 0 and "0" on page 1 by changeTabSelect.
     */
    private String yesOrNot="1";     //通都选标志0没有  1有
    /**
     * True while the first page is selected; it lets changeTabSelect skip repainting when page 0
     * is selected again.
     */
    private boolean iszs=true;   //是否选中第一个页签
    @BindView(R.id.et_search)
    EditText et_search;
    private String resultDetail;


    @Override
    protected void onBack(JSONObject resultBean, String tag) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commserverset_search);
        ButterKnife.bind(this);
        initCustomActionBar(R.layout.include_header_right_textview, "普通服务设置");
        setLeftPreShow(true);
        setIvRightShow(false);
        setTvRightShow(true);
        initView();

    }
   @Override

    protected void onResume() {
        super.onResume();
       // The extra is read from the same intent on every resume, so its toast repeats each time
       // the activity comes back to the front.
       resultDetail = getIntent().getStringExtra("resultDetail");
       if (!TextUtils.isEmpty(resultDetail)){
           showToast(resultDetail,false);
       }
   }

    @OnClick({R.id.rl_zs, R.id.rl_fzs})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_zs:
                // The headers only move the pager; colors change later through onPageSelected.
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_fzs:
                viewpager.setCurrentItem(1);
                break;
        }
    }
    /**
     * Position 1 always repaints the headers. Any other position repaints only when coming from
     * page 1. The selected header gets the first color and a visible underline, and the other
     * header gets the second color.
     */
    private void changeTabSelect(int viewPagerSelectPosition){
        if (viewPagerSelectPosition==1){
            yesOrNot="0";
            iszs =false;
            tv_select_fzs.setTextColor(Color.parseColor("#3096FF"));
            view_fzs.setVisibility(View.VISIBLE);
            view_zs.setVisibility(View.GONE);
            tv_select_zs.setTextColor(Color.parseColor("#ffb3b3b3"));
        }else {
            if (!iszs) {
                yesOrNot="1";
                iszs =true;
                tv_select_zs.setTextColor(Color.parseColor("#3096FF"));
                view_zs.setVisibility(View.VISIBLE);
                view_fzs.setVisibility(View.GONE);
                tv_select_fzs.setTextColor(Color.parseColor("#ffb3b3b3"));
            }
        }
    }

    private void initView() {
        // tv_right is the right text view of the header layout passed to initCustomActionBar in
        // onCreate.
        tv_right.setText("终端列表");
        tv_right.setOnClickListener(new BaseOnClickListener(this) {
            @Override
            public void OnAnimClick(View view) {
                Intent intent = new Intent(CommServerSetHomeActivity.this, CommServerSetTermListSearchActivity.class);
                startActivity(intent);
            }
        });
        titles.add("开通");
        titles.add("关闭");
        // List order fixes the pages: index 0 is open and index 1 is close, which click and
        // changeTabSelect both rely on.
        openFragment =CommServerSetOpenFragment.newInstance();
        closeFragment =CommServerSetCloseFragment.newInstance();
        fragments.add(openFragment);
        fragments.add(closeFragment);
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // ViewPager raises an offscreen limit below 1 to 1, so the neighbouring page is still
        // created and kept.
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

    /**
     * Adapter serving the prebuilt fragment list. FragmentPagerAdapter calls getItem only when its
     * FragmentManager has no fragment for that position, and null lists give zero pages or an
     * empty title.
     */
    public  class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;//tab名的列表
        private List<Fragment> fragments;
        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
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
