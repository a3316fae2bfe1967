package cn.com.selledex.shoufubao.views.mylistener;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * A click listener that gives the tapped view a short press animation and hands the click on to
 * OnAnimClick.
 */
public abstract class BaseOnClickListener implements View.OnClickListener {

    public BaseOnClickListener(Context context) {
    }

    @Override
    public void onClick(View v) {
        ScaleAnimation press = new ScaleAnimation(1f, 0.95f, 1f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        press.setDuration(100);
        press.setRepeatCount(1);
        press.setRepeatMode(Animation.REVERSE);
        v.startAnimation(press);
        OnAnimClick(v);
    }

    public abstract void OnAnimClick(View v);
}
