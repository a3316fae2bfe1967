/*
 * Binds the three input boxes and the commit button of an AddConnMercharActivity to its layout,
 * and unbind releases them. unbind may be called only once.
 */
package cn.com.selledex.shoufubao.activity.Runmerchar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class AddConnMercharActivity_ViewBinding<T extends AddConnMercharActivity> implements Unbinder {
  protected T target;

  public AddConnMercharActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddConnMercharActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The three EditText lookups each throw if their id is missing or holds a view that is not an
    // EditText.
    target.et_mercharNo = Utils.findRequiredViewAsType(source, R.id.et_mercharNo, "field 'et_mercharNo'", EditText.class);
    target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // btn_commit is only stored as a Button; this binding attaches no click listener to it.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_mercharNo = null;
    target.et_cardNo = null;
    target.et_phone = null;
    target.btn_commit = null;

    this.target = null;
  }
}
