/*
 * Ties a PerfectInfoActivity's three LineView fields, three text views and a container layout to
 * the views in its layout. The constructor fills each field by looking up its id. unbind clears
 * those fields and the stored target, which makes any later unbind call throw.
 */
package cn.com.selledex.shoufubao.activity.PerfectUserInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class PerfectInfoActivity_ViewBinding<T extends PerfectInfoActivity> implements Unbinder {
  protected T target;

  public PerfectInfoActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view found is not of the named
   * class, and the quoted string names the field in that error.
   */
  public PerfectInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The three line fields must be the custom LineView class at these ids; a plain View or other
    // widget at those ids makes the lookup throw.
    target.linePresectInroOne = Utils.findRequiredViewAsType(source, R.id.line_presect_inro_one, "field 'linePresectInroOne'", LineView.class);
    target.linePresectInroTwo = Utils.findRequiredViewAsType(source, R.id.line_presect_inro_two, "field 'linePresectInroTwo'", LineView.class);
    target.linePresectInroThree = Utils.findRequiredViewAsType(source, R.id.line_presect_inro_three, "field 'linePresectInroThree'", LineView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linePresectInroOne = null;
    target.linePresectInroTwo = null;
    target.linePresectInroThree = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.llContainer = null;

    this.target = null;
  }
}
