/*
 * Binds the views of a FenRunRijieDetailAc3 layout to the activity's fields and sends clicks on
 * five of them to the activity's click method. The constructor finds each view by id inside
 * source, casts it to the field's type and stores it on target. It also keeps the five clickable
 * views in this object's own fields so unbind can detach their listeners later. unbind reverses
 * all of this, and a binding is used once: after unbind, target is null and a second call throws.
 */
package cn.com.selledex.shoufubao.activity.FenrunRijieDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.ExtraProfitDetailLayout;
import cn.com.selledex.shoufubao.views.ExtraProfitDetailTabLayout;

/**
 * T allows a subclass of the activity to use this binding, and target is held until unbind so that
 * click callbacks can reach it.
 */
public class FenRunRijieDetailAc3_ViewBinding<T extends FenRunRijieDetailAc3> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can clear the listener set on the calendar view; the other four View
     * fields below do the same for the tab layouts.
     */
    private View tvCalendarView;
    private View etlFenrunRecordView;
    private View etlFanxianRecordView;
    private View etlBuchaRecordView;
    private View etlTxRecordView;

    /**
     * source must be the root that contains every listed id. findRequiredView throws
     * IllegalStateException naming the field when an id is absent, and castView throws when the
     * view is not of the requested class, so a layout that drops or retypes one of these views
     * fails here at bind time.
     */
    public FenRunRijieDetailAc3_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click source, so it is looked up once with a description
        // naming both and then cast.
        view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'click'");
        target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
        tvCalendarView = view;
        // DebouncingOnClickListener suppresses repeat taps that arrive in quick succession, so a
        // burst of taps calls click once. The tapped view is passed through so click can tell
        // which of the five sources fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These eight views are plain fields with no listener, so this object keeps no extra
        // reference to them.
        target.tvKetiYue = Utils.findRequiredViewAsType(source, R.id.tv_keti_yue, "field 'tvKetiYue'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tv_leiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tv_leiji'", TextView.class);
        target.el_bcSum = Utils.findRequiredViewAsType(source, R.id.el_bcSum, "field 'el_bcSum'", ExtraProfitDetailLayout.class);
        target.el_frSum = Utils.findRequiredViewAsType(source, R.id.el_frSum, "field 'el_frSum'", ExtraProfitDetailLayout.class);
        target.el_tx = Utils.findRequiredViewAsType(source, R.id.el_tx, "field 'el_tx'", ExtraProfitDetailLayout.class);
        target.el_fxsum = Utils.findRequiredViewAsType(source, R.id.el_fxsum, "field 'el_fxsum'", ExtraProfitDetailLayout.class);
        view = Utils.findRequiredView(source, R.id.etl_fenrun_record, "field 'etl_fenrun_record' and method 'click'");
        target.etl_fenrun_record = Utils.castView(view, R.id.etl_fenrun_record, "field 'etl_fenrun_record'", ExtraProfitDetailTabLayout.class);
        etlFenrunRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etl_fanxian_record, "field 'etl_fanxian_record' and method 'click'");
        target.etl_fanxian_record = Utils.castView(view, R.id.etl_fanxian_record, "field 'etl_fanxian_record'", ExtraProfitDetailTabLayout.class);
        etlFanxianRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etl_bucha_record, "field 'etl_bucha_record' and method 'click'");
        target.etl_bucha_record = Utils.castView(view, R.id.etl_bucha_record, "field 'etl_bucha_record'", ExtraProfitDetailTabLayout.class);
        etlBuchaRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etl_tx_record, "field 'etl_tx_record' and method 'click'");
        target.etl_tx_record = Utils.castView(view, R.id.etl_tx_record, "field 'etl_tx_record'", ExtraProfitDetailTabLayout.class);
        etlTxRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the null check and the clearing below work on the same value.
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCalendar = null;
        target.tvKetiYue = null;
        target.rv = null;
        target.tvEmpty = null;
        target.tv_leiji = null;
        target.el_bcSum = null;
        target.el_frSum = null;
        target.el_tx = null;
        target.el_fxsum = null;
        target.etl_fenrun_record = null;
        target.etl_fanxian_record = null;
        target.etl_bucha_record = null;
        target.etl_tx_record = null;

        // Listeners are removed before the references are dropped, so the anonymous listeners,
        // which capture target, no longer keep the activity reachable through these views.
        tvCalendarView.setOnClickListener(null);
        tvCalendarView = null;
        etlFenrunRecordView.setOnClickListener(null);
        etlFenrunRecordView = null;
        etlFanxianRecordView.setOnClickListener(null);
        etlFanxianRecordView = null;
        etlBuchaRecordView.setOnClickListener(null);
        etlBuchaRecordView = null;
        etlTxRecordView.setOnClickListener(null);
        etlTxRecordView = null;

        // Clearing target last marks the binding as spent for the check above.
        this.target = null;
    }
}
