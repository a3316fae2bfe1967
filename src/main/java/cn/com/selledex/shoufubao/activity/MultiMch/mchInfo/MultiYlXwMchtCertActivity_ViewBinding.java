/*
 * Connects four views of a MultiYlXwMchtCertActivity to its fields and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type. unbind nulls the fields and then target, so a second unbind
 * throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.MultiMch.mchInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MultiYlXwMchtCertActivity_ViewBinding<T extends MultiYlXwMchtCertActivity> implements Unbinder {
  protected T target;

  public MultiYlXwMchtCertActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", FrameLayout.class);
    target.rv_auth = Utils.findRequiredViewAsType(source, R.id.rv_auth, "field 'rv_auth'", RecyclerView.class);
    target.rl_review = Utils.findRequiredViewAsType(source, R.id.rl_review, "field 'rl_review'", RelativeLayout.class);
    target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_parent = null;
    target.rv_auth = null;
    target.rl_review = null;
    target.tv_know = null;

    this.target = null;
  }
}
