/*
 * Connects the views of a DistributionGoodsActivity layout to the activity's fields and click
 * handler, and later undoes that. The constructor looks up each view by id in the source view and
 * assigns it to the matching field of the target. For nine clickable views it also installs a
 * debouncing listener that forwards the click to target.onClickView, and keeps the view in a
 * private field so unbind can detach that listener. unbind may run once after construction; it
 * clears every field it set and then drops the target.
 */
package cn.com.selledex.shoufubao.activity.powerBank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * The bound on T lets one binder serve the activity or a subclass, since it only touches the
 * fields and the onClickView method of DistributionGoodsActivity.
 */
public class DistributionGoodsActivity_ViewBinding<T extends DistributionGoodsActivity> implements Unbinder {


    /**
     * The activity being bound; it is non-null from construction until unbind, and nulling it is
     * what makes a second unbind fail.
     */
    protected T target;
    /**
     * Holds the door photo view once the constructor has run, so unbind can remove its click
     * listener; each private View field below does the same for one other clickable view.
     */
    private View view2131558561;

    private View view2131559668;

    private View view2131559676;

    private View view2131559680;

    private View view2131559666;

    private View view2131559675;

    private View view2131559684;

    private View view2131559737;

    private View view2131559758;

    /**
     * target is final so the anonymous listeners can call back into it. Every lookup is required:
     * a missing id or a view of the wrong class throws at bind time, and the description string
     * names the field or method in that error. If a lookup throws, the fields assigned before it
     * stay set.
     */
    public DistributionGoodsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ll_addOrUpdate = Utils.findRequiredViewAsType(source, R.id.ll_addOrUpdate, "field 'll_addOrUpdate'", LinearLayout.class);
        target.ll_selectMch = Utils.findRequiredViewAsType(source, R.id.ll_selectMch, "field 'll_selectMch'", LinearLayout.class);
        // Scratch variable reused for each clickable view: the view is found once as a plain View
        // and then cast for the field, so the activity field and the stored reference are the same
        // object.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_selectMerch, "field 'tv_selectMerch' and method 'onClickView'");
        target.tv_selectMerch = Utils.castView(view, R.id.tv_selectMerch, "field 'tv_selectMerch'", TextView.class);
        view2131559666 = view;
        // DebouncingOnClickListener drops a click that arrives before its posted reset runs, so a
        // quick double tap reaches onClickView once; the activity tells the views apart by the
        // View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deviceSn, "field 'tv_deviceSn' and method 'onClickView'");
        target.tv_deviceSn = Utils.castView(view, R.id.tv_deviceSn, "field 'tv_deviceSn'", TextView.class);
        view2131559737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.et_merchantName = Utils.findRequiredViewAsType(source, R.id.et_merchantName, "field 'et_merchantName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_merchantAddress, "field 'tv_merchantAddress' and method 'onClickView'");
        target.tv_merchantAddress = Utils.castView(view, R.id.tv_merchantAddress, "field 'tv_merchantAddress'", TextView.class);
        view2131559675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.et_merchantAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_merchantAddressDetail, "field 'et_merchantAddressDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_industryCategory, "field 'tv_industryCategory' and method 'onClickView'");
        target.tv_industryCategory = Utils.castView(view, R.id.tv_industryCategory, "field 'tv_industryCategory'", TextView.class);
        view2131559676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_openingHoursStart, "field 'tv_openingHoursStart' and method 'onClickView'");
        target.tv_openingHoursStart = Utils.castView(view, R.id.tv_openingHoursStart, "field 'tv_openingHoursStart'", TextView.class);
        view2131559680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_openingHoursEnd, "field 'tv_openingHoursEnd' and method 'onClickView'");
        target.tv_openingHoursEnd = Utils.castView(view, R.id.tv_openingHoursEnd, "field 'tv_openingHoursEnd'", TextView.class);
        view2131559684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // cb_longTerm and the views from rb_sixtyMinute through ll_parent are plain field bindings
        // with no listener, so unbind only nulls them.
        target.cb_longTerm = Utils.findRequiredViewAsType(source, R.id.cb_longTerm, "field 'cb_longTerm'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_doorPhoto, "field 'iv_doorPhoto' and method 'onClickView'");
        target.iv_doorPhoto = Utils.castView(view, R.id.iv_doorPhoto, "field 'iv_doorPhoto'", ImageView.class);
        view2131558561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rb_sixtyMinute = Utils.findRequiredViewAsType(source, R.id.rb_sixtyMinute, "field 'rb_sixtyMinute'", RadioButton.class);
        target.rb_thirtyMinute = Utils.findRequiredViewAsType(source, R.id.rb_thirtyMinute, "field 'rb_thirtyMinute'", RadioButton.class);
        target.et_billingSetting = Utils.findRequiredViewAsType(source, R.id.et_billingSetting, "field 'et_billingSetting'", EditText.class);
        target.et_billingCaps = Utils.findRequiredViewAsType(source, R.id.et_billingCaps, "field 'et_billingCaps'", EditText.class);
        target.et_contactName = Utils.findRequiredViewAsType(source, R.id.et_contactName, "field 'et_contactName'", EditText.class);
        target.et_contactPhone = Utils.findRequiredViewAsType(source, R.id.et_contactPhone, "field 'et_contactPhone'", EditText.class);
        target.et_profitScale = Utils.findRequiredViewAsType(source, R.id.et_profitScale, "field 'et_profitScale'", EditText.class);
        target.tv_profitTitle = Utils.findRequiredViewAsType(source, R.id.tv_profitTitle, "field 'tv_profitTitle'", TextView.class);
        target.tv_profitType = Utils.findRequiredViewAsType(source, R.id.tv_profitType, "field 'tv_profitType'", TextView.class);
        target.tv_profitTips = Utils.findRequiredViewAsType(source, R.id.tv_profitTips, "field 'tv_profitTips'", TextView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        // tv_setProfitType and btn_submit are found only for their clicks; no activity field
        // receives them, so the private fields are the only references unbind can use to detach
        // them.
        view = Utils.findRequiredView(source, R.id.tv_setProfitType, "method 'onClickView'");
        view2131559758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
        view2131559668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Fails with IllegalStateException when this binder has already been unbound, since target is
     * nulled at the end.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulls every activity field the constructor assigned, so the activity stops holding these
        // views after unbind.
        target.ll_addOrUpdate = null;
        target.ll_selectMch = null;
        target.tv_selectMerch = null;
        target.tv_deviceSn = null;
        target.et_merchantName = null;
        target.tv_merchantAddress = null;
        target.et_merchantAddressDetail = null;
        target.tv_industryCategory = null;
        target.tv_openingHoursStart = null;
        target.tv_openingHoursEnd = null;
        target.cb_longTerm = null;
        target.iv_doorPhoto = null;
        target.rb_sixtyMinute = null;
        target.rb_thirtyMinute = null;
        target.et_billingSetting = null;
        target.et_billingCaps = null;
        target.et_contactName = null;
        target.et_contactPhone = null;
        target.et_profitScale = null;
        target.tv_profitTitle = null;
        target.tv_profitType = null;
        target.tv_profitTips = null;
        target.ll_parent = null;

        // Removing each listener drops that listener's reference to target before the stored view
        // is released; the first seven views here are also cleared in the field list above.
        view2131559666.setOnClickListener(null);
        view2131559666 = null;
        view2131559737.setOnClickListener(null);
        view2131559737 = null;
        view2131559675.setOnClickListener(null);
        view2131559675 = null;
        view2131559676.setOnClickListener(null);
        view2131559676 = null;
        view2131559680.setOnClickListener(null);
        view2131559680 = null;
        view2131559684.setOnClickListener(null);
        view2131559684 = null;
        view2131558561.setOnClickListener(null);
        view2131558561 = null;
        view2131559758.setOnClickListener(null);
        view2131559758 = null;
        view2131559668.setOnClickListener(null);
        view2131559668 = null;

        // Clearing target last makes a repeated unbind throw at the check at the top.
        this.target = null;
    }
}
