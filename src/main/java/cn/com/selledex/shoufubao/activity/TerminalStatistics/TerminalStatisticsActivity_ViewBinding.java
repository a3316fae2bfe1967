/*
 * Binds the statistics search screen's two text inputs and two radio buttons into the activity,
 * and sends taps on both radio buttons and on the search button to the one click method, which
 * must tell them apart by the view it receives. The three clickable views are also kept in private
 * fields here so that unbind can detach their listeners. unbind must come after the constructor
 * and may run only once.
 */
package cn.com.selledex.shoufubao.activity.TerminalStatistics;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalStatisticsActivity_ViewBinding<T extends TerminalStatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener; rb1 also reaches the activity through its
   * own field.
   */
  private View viewRb1;

  private View viewRb2;

  private View viewBtnSearch;

  public TerminalStatisticsActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSeachAccountNo = Utils.findRequiredViewAsType(source, R.id.et_seach_accountNo, "field 'etSeachAccountNo'", EditText.class);
    target.etSeachAccountName = Utils.findRequiredViewAsType(source, R.id.et_seach_accountName, "field 'etSeachAccountName'", EditText.class);
    // One lookup serves both the field and the listener, and castView then checks that the view is
    // a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'click'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    viewRb1 = view;
    // The listener captures target, so it has to be removed in unbind for the activity to be
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'click'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    viewRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The search button gets a listener but no activity field, so it is reachable only through
    // viewBtnSearch.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'click'");
    viewBtnSearch = view;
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

    target.etSeachAccountNo = null;
    target.etSeachAccountName = null;
    target.rb1 = null;
    target.rb2 = null;

    // Clearing each listener drops the last reference from that view back to target.
    viewRb1.setOnClickListener(null);
    viewRb1 = null;
    viewRb2.setOnClickListener(null);
    viewRb2 = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}
