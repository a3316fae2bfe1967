/*
 * Wires the fifteen text views of TermainalUnBindActivity to its fields and later clears them.
 * ButterKnife.bind on the activity creates this object with the activity and its root view. The
 * constructor looks up each view by id under that root and assigns it to the matching
 * package-private field. unbind clears those fields and may be called only once.
 */
package cn.com.selledex.shoufubao.activity.TerminalManger;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TermainalUnBindActivity_ViewBinding<T extends TermainalUnBindActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The activity's layout must already be set, since every id is searched for under source.
   */
  public TermainalUnBindActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is not a TextView. The
    // quoted text names the field in that error.
    target.tv_mchtCd = Utils.findRequiredViewAsType(source, R.id.tv_mchtCd, "field 'tv_mchtCd'", TextView.class);
    target.tv_posBrand = Utils.findRequiredViewAsType(source, R.id.tv_posBrand, "field 'tv_posBrand'", TextView.class);
    target.tv_serialNum = Utils.findRequiredViewAsType(source, R.id.tv_serialNum, "field 'tv_serialNum'", TextView.class);
    target.tv_nameBusi = Utils.findRequiredViewAsType(source, R.id.tv_nameBusi, "field 'tv_nameBusi'", TextView.class);
    target.tv_mchtStatus = Utils.findRequiredViewAsType(source, R.id.tv_mchtStatus, "field 'tv_mchtStatus'", TextView.class);
    target.tv_contactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tv_contactName'", TextView.class);
    target.tv_contactPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_contactPhoneNo, "field 'tv_contactPhoneNo'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_termId = Utils.findRequiredViewAsType(source, R.id.tv_termId, "field 'tv_termId'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_installlocation = Utils.findRequiredViewAsType(source, R.id.tv_installlocation, "field 'tv_installlocation'", TextView.class);
    target.tv_tekId = Utils.findRequiredViewAsType(source, R.id.tv_tekId, "field 'tv_tekId'", TextView.class);
    target.tv_posType = Utils.findRequiredViewAsType(source, R.id.tv_posType, "field 'tv_posType'", TextView.class);
    target.tv_posName = Utils.findRequiredViewAsType(source, R.id.tv_posName, "field 'tv_posName'", TextView.class);
    target.tv_unbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to its views.
    target.tv_mchtCd = null;
    target.tv_posBrand = null;
    target.tv_serialNum = null;
    target.tv_nameBusi = null;
    target.tv_mchtStatus = null;
    target.tv_contactName = null;
    target.tv_contactPhoneNo = null;
    target.tv_status = null;
    target.tv_termId = null;
    target.tv_name = null;
    target.tv_installlocation = null;
    target.tv_tekId = null;
    target.tv_posType = null;
    target.tv_posName = null;
    target.tv_unbind = null;

    // Dropped last, after all fields are cleared, so a later call hits the check above.
    this.target = null;
  }
}
