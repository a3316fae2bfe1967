/*
 * Binds eleven views of FenRunRijieDetailAc3Ago and routes taps on four of them, tvCalendar,
 * fenrun_record, fanxian_record and tvTixian, into the activity's single click method. Those four
 * views are also kept in fields of this binding so unbind can detach their listeners; the other
 * seven are only looked up and stored on the activity.
 */
package cn.com.selledex.shoufubao.activity.FenrunRijieDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class FenRunRijieDetailAc3Ago_ViewBinding<T extends FenRunRijieDetailAc3Ago> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the activity field is nulled first, so it could
   * not serve that purpose.
   */
  private View viewTvCalendar;

  private View viewFenrunRecord;

  private View viewFanxianRecord;

  private View viewTvTixian;

  public FenRunRijieDetailAc3Ago_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  public FenRunRijieDetailAc3Ago_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same object receives both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'click'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    viewTvCalendar = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so click can tell the sources apart only
        // through the view p0 it receives.
        target.click(p0);
      }
    });
    // These seven views take no taps and need no entry in this binding beyond the activity field.
    target.tvKetiYue = Utils.findRequiredViewAsType(source, R.id.tv_keti_yue, "field 'tvKetiYue'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tv_fxsum = Utils.findRequiredViewAsType(source, R.id.tv_fxsum, "field 'tv_fxsum'", TextView.class);
    target.tv_frSum = Utils.findRequiredViewAsType(source, R.id.tv_frSum, "field 'tv_frSum'", TextView.class);
    target.tv_leiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tv_leiji'", TextView.class);
    target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fenrun_record, "field 'fenrun_record' and method 'click'");
    target.fenrun_record = Utils.castView(view, R.id.fenrun_record, "field 'fenrun_record'", TextView.class);
    viewFenrunRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanxian_record, "field 'fanxian_record' and method 'click'");
    target.fanxian_record = Utils.castView(view, R.id.fanxian_record, "field 'fanxian_record'", TextView.class);
    viewFanxianRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'click'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    viewTvTixian = view;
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

    target.tvCalendar = null;
    target.tvKetiYue = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tv_fxsum = null;
    target.tv_frSum = null;
    target.tv_leiji = null;
    target.tv_tx = null;
    target.fenrun_record = null;
    target.fanxian_record = null;
    target.tvTixian = null;

    // Detaching listeners matters because each anonymous listener holds the final target; leaving
    // them would keep the released activity reachable from its views.
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;
    viewFenrunRecord.setOnClickListener(null);
    viewFenrunRecord = null;
    viewFanxianRecord.setOnClickListener(null);
    viewFanxianRecord = null;
    viewTvTixian.setOnClickListener(null);
    viewTvTixian = null;

    this.target = null;
  }
}
