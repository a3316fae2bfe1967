/*
 * Shows a full-screen loading overlay over the current activity's content view, kept as one shared
 * instance. showLoading builds or reuses an overlay FrameLayout, sets its tip text and attaches
 * it; hideLoading removes it after a short delay through a Handler. Both calls share rootView,
 * decorView and the Handler's queue, so a show that arrives within the hide delay cancels the
 * pending removal.
 */
package cn.com.selledex.shoufubao.apicomm;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.base.SfbApplication;

public class LoadingDialog implements View.OnClickListener {

    private static final LoadingDialog mInstance = new LoadingDialog();

    public static LoadingDialog get() {
        return mInstance;
    }

    private LoadingDialog() {

    }

    /**
     * Rebuilt whenever the current activity changes, since its views belong to one activity's
     * context.
     */
    private FrameLayout rootView;
    private ViewGroup decorView;
    private TextView tipsView;

    public void showLoading() {
        showLoading(0, "");
    }

    public void showLoading(String tips) {
        showLoading(0, tips);
    }

    public void showLoading(long duration) {
        showLoading(duration, "");
    }

    public void showLoading(long duration, int tips) {
        Activity curActivity = SfbApplication.getAppInstance().getCurActivity();
        if (curActivity == null) {
            return;
        }
        showLoading(duration, curActivity.getString(tips));
    }

    /**
     * Removes the overlay from whichever content view it was last attached to, and does nothing if
     * nothing has been shown yet.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (decorView != null && rootView != null) {
                decorView.removeView(rootView);
            }
        }
    };
    /**
     * Created with no Looper argument, so it uses the Looper of the thread that first loads this
     * class.
     */
    private Handler mHandler = new Handler();

    public void showLoading(final long duration, String tips) {
        // A negative duration hides the overlay, zero keeps it until hideLoading, and a positive
        // value hides it automatically; for example, 3000 removes it about 3.2 s later, counting
        // the 200 ms hide delay.
        if (duration < 0) {
            hideLoading();
            return;
        }

        // Cancels a hide queued by hideLoading, so a quick show right after a hide keeps the
        // overlay on screen.
        mHandler.removeCallbacks(hideRunnable);

        Activity curActivity = SfbApplication.getAppInstance().getCurActivity();
        if (curActivity == null) {
            return;
        }
        decorView = (ViewGroup) curActivity
                .getWindow().getDecorView().findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }
        // The overlay is reused for the same activity; when the current activity differs, the old
        // one is detached and a new one is built.
        if (rootView == null || rootView.getContext() != curActivity) {
            if (rootView != null && rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            rootView = new FrameLayout(curActivity);
            rootView.setLayoutParams(getRootLayoutParams());
            rootView.setId(R.id.dialog_root);

            final View loading = View.inflate(curActivity, R.layout.layout_loading, null);
            tipsView = (TextView) loading.findViewById(R.id.tv_loading_tips);
            rootView.addView(loading);
            // Being clickable with an empty listener makes the overlay swallow taps, so the screen
            // beneath cannot be touched.
            rootView.setClickable(true);
            rootView.setOnClickListener(this);
        }
        tipsView.setText(TextUtils.isEmpty(tips) ? curActivity.getString(R.string.progress_dialog_text_loading) : tips);

        // Detaching first allows a repeated show without adding the same view twice.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        decorView.addView(rootView);

        if (duration > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, duration);
        }
    }


    public void hideLoading() {
        // Clearing every pending message also drops auto-hide runnables from earlier shows; the
        // actual removal then waits 200 ms.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(hideRunnable, 200);
    }

    private ViewGroup.LayoutParams getRootLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        //默认消费点击事件
    }
}
