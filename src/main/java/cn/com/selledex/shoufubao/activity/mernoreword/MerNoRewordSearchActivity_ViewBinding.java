/*
 * Binds four text inputs of the search screen and a select button whose debounced click goes to
 * the activity's click method; unbind clears the inputs, detaches the listener and marks the
 * binding released.
 */
package cn.com.selledex.shoufubao.activity.mernoreword;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class MerNoRewordSearchActivity_ViewBinding<T extends MerNoRewordSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The select button has no field on the activity, so this reference is the only way unbind can
   * find it.
   */
  private View viewBtnSelect;

  public MerNoRewordSearchActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listener captures it.
   */
  public MerNoRewordSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_merNo = Utils.findRequiredViewAsType(source, R.id.et_merNo, "field 'et_merNo'", EditText.class);
    target.et_merIdcard = Utils.findRequiredViewAsType(source, R.id.et_merIdcard, "field 'et_merIdcard'", EditText.class);
    target.et_termNo = Utils.findRequiredViewAsType(source, R.id.et_termNo, "field 'et_termNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'click'");
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_merNo = null;
    target.et_merIdcard = null;
    target.et_termNo = null;

    // Detaching matters because the listener holds the activity, and leaving it would keep the
    // activity reachable from the button.
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;

    this.target = null;
  }
}
