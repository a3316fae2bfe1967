/*
 * Base for share channels, keeping the context and its resources for subclasses.
 */
package cn.com.selledex.shoufubao.utils.share;

import android.content.Context;
import android.content.res.Resources;

import cn.com.selledex.shoufubao.base.BaseActivity;

public abstract class Share implements OnShareListener {
    protected Context mContext;
    protected Resources res;

    public Share(Context context) {
        this.mContext = context;
        // The cast requires the context to be a BaseActivity; any other context throws
        // ClassCastException here.
        res = ((BaseActivity) context).getResources();
    }
}
