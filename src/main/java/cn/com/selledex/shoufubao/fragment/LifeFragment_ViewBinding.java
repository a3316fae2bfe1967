/*
 * Binds LifeFragment's web and progress views by id in the constructor and clears them in unbind.
 * unbind nulls target at the end, so a second call throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class LifeFragment_ViewBinding<T extends LifeFragment> implements Unbinder {
  protected T target;

  public LifeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so the layout must contain both views.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web = null;
    target.progress = null;

    this.target = null;
  }
}
