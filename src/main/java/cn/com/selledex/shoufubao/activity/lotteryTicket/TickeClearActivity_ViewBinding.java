/*
 * Binds the ticket-clear screen: a content layout, a number input, a box-selection text and an
 * image, plus three tappable views. Taps on the image, cancel and clear views all go to the one
 * click method, which must tell them apart by the view it receives. Each tapped view is kept in
 * its own field so unbind can detach its listener.
 */
package cn.com.selledex.shoufubao.activity.lotteryTicket;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TickeClearActivity_ViewBinding<T extends TickeClearActivity> implements Unbinder {
  protected T target;

  private View viewIvWorkImgId;

  private View viewTvCancle;

  private View viewTvClear;

  public TickeClearActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public TickeClearActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.et_leftNum = Utils.findRequiredViewAsType(source, R.id.et_leftNum, "field 'et_leftNum'", EditText.class);
    target.tv_selectTicketBox = Utils.findRequiredViewAsType(source, R.id.tv_selectTicketBox, "field 'tv_selectTicketBox'", TextView.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // found is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_workImgId, "field 'iv_workImgId' and method 'click'");
    target.iv_workImgId = Utils.castView(view, R.id.iv_workImgId, "field 'iv_workImgId'", ImageView.class);
    viewIvWorkImgId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cancel and clear have no field in the activity, so this code attaches only a listener to
    // each.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'click'");
    viewTvClear = view;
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

    target.ll_content = null;
    target.et_leftNum = null;
    target.tv_selectTicketBox = null;
    target.iv_workImgId = null;

    // All three listeners are removed before the fields are dropped; skipping one would leave that
    // view holding the activity.
    viewIvWorkImgId.setOnClickListener(null);
    viewIvWorkImgId = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;

    this.target = null;
  }
}
