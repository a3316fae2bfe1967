/*
 * Binds four views of the merchant certification screen to the activity: a frame layout, a
 * recycler list, a relative layout and a text view. It nulls them again on unbind. No listeners
 * are attached here, so unbind only clears fields.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class YlXwMchtCertActivity_ViewBinding<T extends YlXwMchtCertActivity> implements Unbinder {
  protected T target;

  public YlXwMchtCertActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", FrameLayout.class);
    target.rv_auth = Utils.findRequiredViewAsType(source, R.id.rv_auth, "field 'rv_auth'", RecyclerView.class);
    target.rl_review = Utils.findRequiredViewAsType(source, R.id.rl_review, "field 'rl_review'", RelativeLayout.class);
    target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call leaves the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_parent = null;
    target.rv_auth = null;
    target.rl_review = null;
    target.tv_know = null;

    this.target = null;
  }
}
