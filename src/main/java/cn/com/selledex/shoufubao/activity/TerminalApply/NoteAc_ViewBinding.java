/*
 * Binds NoteAc's two views with ButterKnife and clears them again; the one-argument constructor
 * roots the lookup at the activity's decor view, so the content view must be set first, and a
 * missing id throws at bind time.
 */
package cn.com.selledex.shoufubao.activity.TerminalApply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class NoteAc_ViewBinding<T extends NoteAc> implements Unbinder {
  protected T target;

  public NoteAc_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteAc_ViewBinding(T target, View source) {
    this.target = target;

    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvDsc = Utils.findRequiredViewAsType(source, R.id.tv_dsc, "field 'tvDsc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNote = null;
    target.tvDsc = null;

    this.target = null;
  }
}
