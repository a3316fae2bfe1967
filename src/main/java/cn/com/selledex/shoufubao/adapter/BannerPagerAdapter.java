/*
 * Shows a looping banner of ImageButtons. The count is reported as Integer.MAX_VALUE and each page
 * position is folded back into the list by modulo, so the same few buttons are reused across
 * endless positions.
 */
package cn.com.selledex.shoufubao.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private String TAG = "BannerPagerAdapter";
    private List<ImageButton> mListViews;
    private ViewPager mVpBanner;
    private BannerPagerAdapter mViewPager;
    private int mPosition;

    public BannerPagerAdapter(List<ImageButton> mListViews, ViewPager vpBanner) {
        this.mListViews = mListViews;
        this.mVpBanner = vpBanner;
    }

    @Override
    public int getCount() {
        return mListViews != null ? Integer.MAX_VALUE : 0;
    }

    public int getMyPosition() {
        return mPosition;
    }

    public BannerPagerAdapter getMyViewPager() {
        return mViewPager;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //对ViewPager页号求模去除View列表中要显示的项
        this.mPosition = position;
        // With 3 buttons, position 7 maps to button 1. The list must not be empty, or the modulo
        // divides by zero.
        position %= mListViews.size();
        if (position < 0) {
            position = mListViews.size() + position;
        }
        ImageButton ib = mListViews.get(position);
        //如果View已经在之前添加到了一个父组件，则必须先remove，否则会抛出IllegalStateException。
        ViewParent vp = ib.getParent();
        // A button may still be attached from an earlier position, because destroyItem removes
        // nothing, and a view can have only one parent. It is therefore detached before being
        // added to the banner pager.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(ib);
        }
        mVpBanner.addView(ib);
        return ib;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
    }


}
