/*
 * A tap flips the state, redraws and reports the new state. Measuring asks for twice the on
 * track's intrinsic width (the off track's when no on track is set) and its height, within the
 * parent's limits. Drawing stretches the current state's track over the whole view and draws the
 * slider as a square as tall as the view.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn from three pictures: the track when on, the track when off and the
 * slider, which sits right when on and left when off. A tap turns it over and tells the listener.
 */
public class SwitchToggleView extends View {

    public interface OnSwitchListenr {
        void onSwitchChanged(boolean isOpened);
    }

    private Drawable mOnBackground;
    private Drawable mOffBackground;
    private Drawable mSlide;
    private boolean mOpened;
    private OnSwitchListenr mListener;

    public SwitchToggleView(Context context) {
        this(context, null);
    }

    public SwitchToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before invalidate and the listener run, so both see the new
                // value.
                mOpened = !mOpened;
                invalidate();
                if (mListener != null) {
                    mListener.onSwitchChanged(mOpened);
                }
            }
        });
    }

    /** The track when the switch is on. */
    public void setSwitchBackground(int resId) {
        mOnBackground = ContextCompat.getDrawable(getContext(), resId);
        // requestLayout rather than just invalidate, because the tracks decide the measured size.
        requestLayout();
    }

    /** The track when the switch is off. */
    public void setSwitchBackground2(int resId) {
        mOffBackground = ContextCompat.getDrawable(getContext(), resId);
        requestLayout();
    }

    public void setSwitchSlide(int resId) {
        mSlide = ContextCompat.getDrawable(getContext(), resId);
        // The slider does not affect measurement, so a redraw is enough.
        invalidate();
    }

    public void setOnSwitchListener(OnSwitchListenr listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable track = mOnBackground != null ? mOnBackground : mOffBackground;
        if (track == null) {
            // Without any track, the base View sizing applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // For example, a 40×30 track asks for 80×30. resolveSize lowers that to an AT_MOST limit
        // and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(track.getIntrinsicWidth() * 2, widthMeasureSpec),
                resolveSize(track.getIntrinsicHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Drawable track = mOpened ? mOnBackground : mOffBackground;
        if (track != null) {
            track.setBounds(0, 0, width, height);
            track.draw(canvas);
        }
        if (mSlide != null) {
            // For example, a 120×50 view puts the slider at 70–120 when on and at 0–50 when off.
            int left = mOpened ? width - height : 0;
            mSlide.setBounds(left, 0, left + height, height);
            mSlide.draw(canvas);
        }
    }
}
