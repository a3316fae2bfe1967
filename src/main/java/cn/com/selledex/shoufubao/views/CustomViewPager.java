/*
 * A ViewPager whose scrolling can be switched off and which holds back touch interception on some
 * pages. While setScanScroll(false) is in effect, scrollTo calls are dropped, so the page offset
 * stays where it is. Interception returns false on pages 0 to 3, so child views there receive
 * every touch; other pages fall through to ViewPager's own handling.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
	private boolean isCanScroll = true;
	private String TAG="CustomViewPager";

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Toggles whether scrollTo may move the content; it defaults to true.
	 */
	public void setScanScroll(boolean isCanScroll) {
		this.isCanScroll = isCanScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		// While disabled, every scroll request is ignored rather than queued.
		if (isCanScroll) {
			super.scrollTo(x, y);
		}
	}

    private float x,y;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int item = getCurrentItem();
		// For current items 0 to 3 this condition fails and the method returns false, so the pager
		// never intercepts on those pages.
		if (item != 0 && item != 3 && item != 1 && item != 2) {
			if (item == 1 || item == 2) {
				if (getChildCount() > 1) {
					if(ev.getAction()==MotionEvent.ACTION_DOWN){
						x=ev.getX();
						y=ev.getY();
						return false;
					}else if(ev.getAction()==MotionEvent.ACTION_MOVE){
						float newx=ev.getX();
						float newy=ev.getY();
						float varx=Math.abs(newx-x);
						float vary=Math.abs(newy-y);
						return varx != 0 && varx > vary;
					}else if(ev.getAction()==MotionEvent.ACTION_UP||ev.getAction()==MotionEvent.ACTION_CANCEL){
						return false;
					}
				}
			}
			return super.onInterceptTouchEvent(ev);
		}
		return false;
	}
}
