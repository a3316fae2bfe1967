package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.gesture.GestureOverlayView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The signature pad of the agreement screens: while a finger writes on it, the page around it
 * does not scroll.
 */
public class CustomGestureOverlayView extends GestureOverlayView {

    public CustomGestureOverlayView(Context context) {
        super(context);
    }

    public CustomGestureOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            boolean writing = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
            getParent().requestDisallowInterceptTouchEvent(writing);
        }
        return super.dispatchTouchEvent(event);
    }
}
