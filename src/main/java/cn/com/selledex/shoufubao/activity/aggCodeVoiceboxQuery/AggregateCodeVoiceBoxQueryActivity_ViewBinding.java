/*
 * Binds the query form's views to fields of AggregateCodeVoiceBoxQueryActivity, ButterKnife style.
 * The constructor looks up each view under source by id. It stores typed views in the target's
 * fields and attaches click forwarders to the clickable ones. All of these forwarders call the
 * single target.click(View) method. The raw clickable views are also kept here, so that unbind can
 * detach their listeners after clearing the target's fields. unbind can run only once: the second
 * call finds target null and throws.
 */
package cn.com.selledex.shoufubao.activity.aggCodeVoiceboxQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

    /**
     * The type parameter lets the same binding serve subclasses of the activity.
     */
    public class AggregateCodeVoiceBoxQueryActivity_ViewBinding<T extends AggregateCodeVoiceBoxQueryActivity> implements Unbinder {
        /**
         * Held until unbind; null afterwards marks the bindings as cleared.
         */
        protected T target;

        /**
         * Kept only so unbind can remove listeners; btnConfirmView and ivScanView have no matching
         * field on the target.
         */
        private View rlStartTimeView;
        private View rlEndTimeView;
        private View lvTermTypeView;
        private View lvTermbrandView;
        private View lvTermmodelView;
        private View lvStatusListView;
        private View lvZsFlagListView;
        private View lvTermPolicyView;
        private View btnConfirmView;
        private View ivScanView;

        @UiThread
        public AggregateCodeVoiceBoxQueryActivity_ViewBinding(final T target, View source) {
            this.target = target;

            View view;
            // Clickable views follow one pattern: find the raw view, cast it to the field type,
            // store it on the target, remember the raw view here, then attach a listener.
            view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rl_start_time' and method 'click'");
            target.rl_start_time = Utils.castView(view, R.id.rl_start_time, "field 'rl_start_time'", RelativeLayout.class);
            rlStartTimeView = view;
            // DebouncingOnClickListener drops repeated clicks that arrive before the first one has
            // been handled; this holds across every view bound this way.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every clickable view routes to the same method, so click must tell them
                    // apart by p0.getId().
                    target.click(p0);
                }
            });
            // Views that need no click handling are looked up and cast in one step.
            target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
            view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rl_end_time' and method 'click'");
            target.rl_end_time = Utils.castView(view, R.id.rl_end_time, "field 'rl_end_time'", RelativeLayout.class);
            rlEndTimeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
            // Container and text input fields are bound without listeners.
            target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
            target.et_agentNo = Utils.findRequiredViewAsType(source, R.id.et_agentNo, "field 'et_agentNo'", EditText.class);
            target.et_agentName = Utils.findRequiredViewAsType(source, R.id.et_agentName, "field 'et_agentName'", EditText.class);
            view = Utils.findRequiredView(source, R.id.lv_termType, "field 'lv_termType' and method 'click'");
            target.lv_termType = Utils.castView(view, R.id.lv_termType, "field 'lv_termType'", LineView.class);
            lvTermTypeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.lv_termbrand, "field 'lv_termbrand' and method 'click'");
            target.lv_termbrand = Utils.castView(view, R.id.lv_termbrand, "field 'lv_termbrand'", LineView.class);
            lvTermbrandView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.lv_termmodel, "field 'lv_termmodel' and method 'click'");
            target.lv_termmodel = Utils.castView(view, R.id.lv_termmodel, "field 'lv_termmodel'", LineView.class);
            lvTermmodelView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.lv_statusList, "field 'lv_statusList' and method 'click'");
            target.lv_statusList = Utils.castView(view, R.id.lv_statusList, "field 'lv_statusList'", LineView.class);
            lvStatusListView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.lv_zsFlagList, "field 'lv_zsFlagList' and method 'click'");
            target.lv_zsFlagList = Utils.castView(view, R.id.lv_zsFlagList, "field 'lv_zsFlagList'", LineView.class);
            lvZsFlagListView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.lv_termPolicy, "field 'lv_termPolicy' and method 'click'");
            target.lv_termPolicy = Utils.castView(view, R.id.lv_termPolicy, "field 'lv_termPolicy'", LineView.class);
            lvTermPolicyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            // ll_showZs, tv_termTypeName and et_scan are read or shown by the activity but get no
            // click handling here.
            target.ll_showZs = Utils.findRequiredViewAsType(source, R.id.ll_showZs, "field 'll_showZs'", LinearLayout.class);
            target.tv_termTypeName = Utils.findRequiredViewAsType(source, R.id.tv_termTypeName, "field 'tv_termTypeName'", TextView.class);
            target.et_scan = Utils.findRequiredViewAsType(source, R.id.et_scan, "field 'et_scan'", EditText.class);
            // The confirm button and scan icon are wired only to click; the target has no field
            // for them.
            view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
            btnConfirmView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
            view = Utils.findRequiredView(source, R.id.iv_scan, "method 'click'");
            ivScanView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.click(p0);
                }
            });
        }

        /**
         * Subclasses that override unbind must call this implementation.
         */
        @CallSuper
        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, since target is set to null at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing the fields stops the activity from touching views after unbinding.
            target.rl_start_time = null;
            target.tv_start_date = null;
            target.rl_end_time = null;
            target.tv_end_date = null;
            target.ll_parent = null;
            target.et_agentNo = null;
            target.et_agentName = null;
            target.lv_termType = null;
            target.lv_termbrand = null;
            target.lv_termmodel = null;
            target.lv_statusList = null;
            target.lv_zsFlagList = null;
            target.lv_termPolicy = null;
            target.ll_showZs = null;
            target.tv_termTypeName = null;
            target.et_scan = null;

            // Removing each listener drops the anonymous class, and with it the reference to
            // target, from the view.
            rlStartTimeView.setOnClickListener(null);
            rlStartTimeView = null;
            rlEndTimeView.setOnClickListener(null);
            rlEndTimeView = null;
            lvTermTypeView.setOnClickListener(null);
            lvTermTypeView = null;
            lvTermbrandView.setOnClickListener(null);
            lvTermbrandView = null;
            lvTermmodelView.setOnClickListener(null);
            lvTermmodelView = null;
            lvStatusListView.setOnClickListener(null);
            lvStatusListView = null;
            lvZsFlagListView.setOnClickListener(null);
            lvZsFlagListView = null;
            lvTermPolicyView.setOnClickListener(null);
            lvTermPolicyView = null;
            btnConfirmView.setOnClickListener(null);
            btnConfirmView = null;
            ivScanView.setOnClickListener(null);
            ivScanView = null;

            // Marks the binding as cleared, so a later unbind fails fast.
            this.target = null;
        }
    }
