/*
 * Shows a web page in a title-less dialog with an agree button and a close image, and sends each
 * tap to an OnDialogClick listener or, when none is set, dismisses the dialog. Callers set the
 * url, the visibility of both controls and a hold time, then call show(). show() starts a
 * main-thread countdown that keeps the agree button disabled and labelled with the seconds left;
 * dismiss() cancels it. The countdown uses up mForceSeconds, so the hold must be set again before
 * a later show.
 */
package cn.com.selledex.shoufubao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.selledex.shoufubao.R;

/**
 * An agreement page from the server in a dialog. The agree button (when shown) may be held for a
 * number of seconds so the page is read first; agreeing calls clickOK, the close mark clickErr.
 */
public class LoadH5UrlDialog extends Dialog {

    /**
     * clickOK comes from the agree button and clickErr from the close image; the dialog does not
     * dismiss itself when a listener is set, so the listener decides whether to close it.
     */
    public interface OnDialogClick {
        void clickOK();

        void clickErr();
    }

    /**
     * Base label of the agree button, used alone when enabled and with a "(Ns)" suffix during the
     * hold.
     */
    private static final String AGREE = "同意";

    private final WebView mWebView;
    private final Button mAgree;
    private final ImageView mClose;
    /**
     * Bound to the main looper so every countdown tick changes the button on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnDialogClick mOnDialogClick;
    /**
     * Seconds still to wait; the countdown lowers it to 0, where it stays until setForceTime is
     * called again.
     */
    private int mForceSeconds;

    /**
     * Runs once now and then once a second while mForceSeconds is positive: it disables the
     * button, shows the count and decrements. At 0 it re-enables the button and restores the plain
     * label. A hold of 3 shows 3s, 2s and 1s, then the plain label after about three seconds.
     */
    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            if (mForceSeconds > 0) {
                mAgree.setEnabled(false);
                mAgree.setText(AGREE + "(" + mForceSeconds + "s)");
                mForceSeconds--;
                mHandler.postDelayed(this, 1000);
            } else {
                mAgree.setEnabled(true);
                mAgree.setText(AGREE);
            }
        }
    };

    public LoadH5UrlDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_load_h5_url);
        mWebView = findViewById(R.id.wv_h5);
        // Setting a WebViewClient makes links open inside this WebView instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mAgree = findViewById(R.id.btn_agree);
        mClose = findViewById(R.id.iv_close);
        mAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClick != null) {
                    mOnDialogClick.clickOK();
                } else {
                    dismiss();
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClick != null) {
                    mOnDialogClick.clickErr();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void showAgreeBtn(boolean show) {
        mAgree.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCloseImg(boolean show) {
        mClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The agree button can be pressed only after this many seconds from showing. */
    public void setForceTime(int seconds) {
        // Zero or a negative value leaves the button enabled as soon as the dialog is shown.
        mForceSeconds = seconds;
    }

    public LoadH5UrlDialog setOnDialogClick(OnDialogClick onDialogClick) {
        mOnDialogClick = onDialogClick;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Removing any pending tick first stops a repeated show from running two countdowns that
        // would both lower the counter.
        mHandler.removeCallbacks(mCountDown);
        mCountDown.run();
    }

    @Override
    public void dismiss() {
        // Cancels the pending tick so it no longer posts updates to the button after the dialog
        // closes.
        mHandler.removeCallbacks(mCountDown);
        super.dismiss();
    }
}
