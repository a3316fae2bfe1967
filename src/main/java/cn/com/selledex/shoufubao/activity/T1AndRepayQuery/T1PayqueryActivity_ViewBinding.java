/*
 * Looks up each view the activity needs inside the given source view, casts it to its widget type
 * and stores it in the activity's fields, and routes taps on six of those views to the activity's
 * click method. The constructor does all of the binding in one pass. unbind reverses it: it nulls
 * the activity's fields, detaches the six listeners and drops the target, after which a second
 * unbind throws. The view2131... fields hold the six clickable views so their listeners can be
 * detached later, and they are the only state besides target. The constructor has to run before
 * unbind, and unbind can run only once.
 */
package cn.com.selledex.shoufubao.activity.T1AndRepayQuery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class T1PayqueryActivity_ViewBinding<T extends T1PayqueryActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in here; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    protected T target;
    /**
     * Each of these six fields holds one clickable view, kept only so unbind can remove its click
     * listener.
     */
    private View view2131297763;
    private View view2131297171;
    private View view2131298212;
    private View view2131298211;
    private View view2131298312;
    private View view2131298310;

    public T1PayqueryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description in its message when the id is absent; the
        // same view is then cast for the field and kept for listener cleanup.
        view = Utils.findRequiredView(source, R.id.ll_termType, "field 'll_termType' and method 'click'");
        target.ll_termType = Utils.castView(view, R.id.ll_termType, "field 'll_termType'", LinearLayout.class);
        view2131297763 = view;
        // The debounced listener ignores a rapid second tap, so click runs once per burst; all six
        // clickable views share the one click method, which must tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_termType = Utils.findRequiredViewAsType(source, R.id.tv_termType, "field 'tv_termType'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'click'");
        target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
        view2131297171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_date_start, "field 'rl_date_start' and method 'click'");
        target.rl_date_start = Utils.castView(view, R.id.rl_date_start, "field 'rl_date_start'", RelativeLayout.class);
        view2131298212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The field tv_start_date is bound to the id tv_start rather than an id of its own name;
        // tv_end_date and rv below follow the same pattern.
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start_date'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_date_end, "field 'rl_date_end' and method 'click'");
        target.rl_date_end = Utils.castView(view, R.id.rl_date_end, "field 'rl_date_end'", RelativeLayout.class);
        view2131298211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end_date'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay_success, "field 'rl_pay_success' and method 'click'");
        target.rl_pay_success = Utils.castView(view, R.id.rl_pay_success, "field 'rl_pay_success'", RelativeLayout.class);
        view2131298312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Bound as a plain View, with no cast to a widget type.
        target.view_pay_success = Utils.findRequiredView(source, R.id.view_pay_success, "field 'view_pay_success'");
        target.tv_pay_success = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tv_pay_success'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay_fail, "field 'rl_pay_fail' and method 'click'");
        target.rl_pay_fail = Utils.castView(view, R.id.rl_pay_fail, "field 'rl_pay_fail'", RelativeLayout.class);
        view2131298310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.view_pay_fail = Utils.findRequiredView(source, R.id.view_pay_fail, "field 'view_pay_fail'");
        target.tv_pay_fail = Utils.findRequiredViewAsType(source, R.id.tv_pay_fail, "field 'tv_pay_fail'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'rv'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its view references once unbinding is done.
        target.ll_termType = null;
        target.tv_termType = null;
        target.iv_arrow = null;
        target.iv_finish = null;
        target.et_search = null;
        target.rl_date_start = null;
        target.tv_start_date = null;
        target.rl_date_end = null;
        target.tv_end_date = null;
        target.rl_pay_success = null;
        target.view_pay_success = null;
        target.tv_pay_success = null;
        target.rl_pay_fail = null;
        target.view_pay_fail = null;
        target.tv_pay_fail = null;
        target.rv = null;
        target.tvEmpty = null;

        // Each listener captures target, so leaving it attached would keep the activity reachable
        // through its views; detach it before dropping the reference.
        view2131297763.setOnClickListener(null);
        view2131297763 = null;
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
        view2131298212.setOnClickListener(null);
        view2131298212 = null;
        view2131298211.setOnClickListener(null);
        view2131298211 = null;
        view2131298312.setOnClickListener(null);
        view2131298312 = null;
        view2131298310.setOnClickListener(null);
        view2131298310 = null;

        // Cleared last so the guard at the top rejects any later unbind.
        this.target = null;
    }
}
