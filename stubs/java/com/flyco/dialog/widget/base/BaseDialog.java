/*
 * Stand-in for FlycoDialog (com.flyco.dialog), which no registry serves: what its dialogs share.
 * A plain android.app.Dialog whose content the subclass builds in code from the settings made
 * before show(); fluent setters return the dialog itself; sizes are in dp, text sizes in sp.
 * With a show animation the content plays it on show; with a dismiss animation the dialog
 * closes when that animation ends.
 */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;

@SuppressWarnings("unchecked")
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected final Context mContext;
    protected boolean mIsTitleShow = true;
    protected String mTitle = "温馨提示";
    protected float mTitleTextSize = 18;
    protected int mTitleBgColor = Color.parseColor("#3096FF");
    protected float mCornerRadius = 3;
    protected int mBgColor = Color.WHITE;
    protected int mDividerColor = Color.parseColor("#DCDCDC");
    protected float mWidthScale = 0.88f;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private View mContent;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's content, built from the current settings. */
    protected abstract View onCreateView();

    /** Window gravity; the bottom sheets override it. */
    protected int windowGravity() {
        return android.view.Gravity.CENTER;
    }

    public T isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return (T) this;
    }

    public T title(String title) {
        mTitle = title;
        return (T) this;
    }

    public T titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return (T) this;
    }

    public T titleBgColor(int titleBgColor) {
        mTitleBgColor = titleBgColor;
        return (T) this;
    }

    public T cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return (T) this;
    }

    public T bgColor(int bgColor) {
        mBgColor = bgColor;
        return (T) this;
    }

    public T dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return (T) this;
    }

    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContent = onCreateView();
        setContentView(mContent);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(windowGravity());
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        if (mShowAnim != null && mContent != null) {
            mShowAnim.playOn(mContent, null);
        }
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mContent == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (!mDismissing) {
            mDismissing = true;
            mDismissAnim.playOn(mContent, new Runnable() {
                @Override
                public void run() {
                    mDismissing = false;
                    BaseDialog.super.dismiss();
                }
            });
        }
    }

    protected int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A filled shape with this colour and the dialog's corner radius on the given corners (tl, tr, br, bl). */
    protected GradientDrawable rounded(int color, boolean tl, boolean tr, boolean br, boolean bl) {
        float r = dp(mCornerRadius);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadii(new float[]{tl ? r : 0, tl ? r : 0, tr ? r : 0, tr ? r : 0,
                br ? r : 0, br ? r : 0, bl ? r : 0, bl ? r : 0});
        return shape;
    }

    protected TextView text(String value, float sizeSp, int color, int gravity) {
        TextView view = new TextView(mContext);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(gravity);
        return view;
    }
}
