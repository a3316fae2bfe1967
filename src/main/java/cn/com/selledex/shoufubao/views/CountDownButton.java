/*
 * countDown disables the button and runs one tick at once, then one tick a second. Ticks report 60
 * down to 1, and the tick after 1 re-enables the button and reports the end, about 60 seconds
 * after the start.
 */
package cn.com.selledex.shoufubao.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The "get code" button of the SMS code forms: countDown locks it for 60 seconds and tells its
 * listener each remaining second (the screen shows it), then frees it and tells the end.
 */
public class CountDownButton extends AppCompatButton {

    public interface CountDownDelegateListener {
        void onCountDown(int rest);

        void onCountDownonFinished();
    }

    private static final int SECONDS = 60;

    /**
     * Later ticks run on the UI thread through this main-looper handler; the first tick runs on
     * whichever thread calls countDown.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CountDownDelegateListener mListener;
    private int mRest;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mRest > 0) {
                if (mListener != null) {
                    mListener.onCountDown(mRest);
                }
                mRest--;
                mHandler.postDelayed(this, 1000);
            } else {
                setEnabled(true);
                if (mListener != null) {
                    mListener.onCountDownonFinished();
                }
            }
        }
    };

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCountListener(CountDownDelegateListener listener) {
        mListener = listener;
    }

    public void countDown() {
        // Drops any pending tick, so pressing again restarts from 60 instead of running two
        // countdowns.
        mHandler.removeCallbacks(mTick);
        setEnabled(false);
        mRest = SECONDS;
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves its window; the button then stays disabled and the
        // end is not reported.
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
