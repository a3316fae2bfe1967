/*
 * Connects ApplyMerchant4Activity's view fields to the views under a root view by id, with each
 * lookup required and type-cast. Clickable views also get a debounced listener that forwards the
 * view to target.click. Those clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears every field on the target and detaches the listeners. After that the
 * binding is spent, and a second call throws IllegalStateException.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

/**
 * T is bounded by ApplyMerchant4Activity so the fields and click method can be reached on the
 * target and on its subclasses.
 */
public class ApplyMerchant4Activity_ViewBinding<T extends ApplyMerchant4Activity> implements Unbinder {
    /**
     * Set to null by unbind; the null value is what lets unbind detect a repeat call.
     */
    protected T target;

    /**
     * Each of these holds one view that has a click listener, so unbind can remove exactly those
     * listeners later.
     */
    private View view2131296467;
    private View view2131296476;
    private View view2131296466;
    private View view2131296478;
    private View view2131296477;
    private View view2131296469;
    private View view2131296468;
    private View view2131296391;

    /**
     * source is the root under which every id is looked up; for an activity this is usually its
     * content view.
     */
    public ApplyMerchant4Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup fails at once if the id is missing or the view is the wrong type; the
        // quoted description names the field in that failure message.
        target.cb_tOneDebitCardFlag = Utils.findRequiredViewAsType(source, R.id.cb_tOneDebitCardFlag, "field 'cb_tOneDebitCardFlag'", CheckBox.class);
        target.et_tOneDebitCardFee = Utils.findRequiredViewAsType(source, R.id.et_tOneDebitCardFee, "field 'et_tOneDebitCardFee'", EditText.class);
        target.et_tOneDebitCardCapping = Utils.findRequiredViewAsType(source, R.id.et_tOneDebitCardCapping, "field 'et_tOneDebitCardCapping'", EditText.class);
        target.et_tOneDebitCardAward = Utils.findRequiredViewAsType(source, R.id.et_tOneDebitCardAward, "field 'et_tOneDebitCardAward'", EditText.class);
        target.et_tOneCreditCardFee = Utils.findRequiredViewAsType(source, R.id.et_tOneCreditCardFee, "field 'et_tOneCreditCardFee'", EditText.class);
        // Views needing both a field and a listener are found untyped first, then cast, so the
        // same reference can be kept for unbind.
        View view = Utils.findRequiredView(source, R.id.cb_tZeroDebitCardFlag, "field 'cb_tZeroDebitCardFlag' and method 'click'");
        target.cb_tZeroDebitCardFlag = Utils.castView(view, R.id.cb_tZeroDebitCardFlag, "field 'cb_tZeroDebitCardFlag'", CheckBox.class);
        view2131296476 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been processed, so a fast double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Text inputs only receive field assignments; they get no listeners and need no cleanup
        // beyond being set to null.
        target.et_tZeroDebitCardFee = Utils.findRequiredViewAsType(source, R.id.et_tZeroDebitCardFee, "field 'et_tZeroDebitCardFee'", EditText.class);
        target.et_tZeroCreditCardFee = Utils.findRequiredViewAsType(source, R.id.et_tZeroCreditCardFee, "field 'et_tZeroCreditCardFee'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cb_unionScanType_t1, "field 'cb_unionScanType_t1' and method 'click'");
        target.cb_unionScanType_t1 = Utils.castView(view, R.id.cb_unionScanType_t1, "field 'cb_unionScanType_t1'", CheckBox.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_unionScanType_d0, "field 'cb_unionScanType_d0' and method 'click'");
        target.cb_unionScanType_d0 = Utils.castView(view, R.id.cb_unionScanType_d0, "field 'cb_unionScanType_d0'", CheckBox.class);
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_unionScanBelow = Utils.findRequiredViewAsType(source, R.id.et_unionScanBelow, "field 'et_unionScanBelow'", EditText.class);
        target.et_unionScanAbove = Utils.findRequiredViewAsType(source, R.id.et_unionScanAbove, "field 'et_unionScanAbove'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cb_onlineScanType_d0, "field 'cb_onlineScanType_d0' and method 'click'");
        target.cb_onlineScanType_d0 = Utils.castView(view, R.id.cb_onlineScanType_d0, "field 'cb_onlineScanType_d0'", CheckBox.class);
        view2131296466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_onlineScanType_t1, "field 'cb_onlineScanType_t1' and method 'click'");
        target.cb_onlineScanType_t1 = Utils.castView(view, R.id.cb_onlineScanType_t1, "field 'cb_onlineScanType_t1'", CheckBox.class);
        view2131296467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_onlineScanFee = Utils.findRequiredViewAsType(source, R.id.et_onlineScanFee, "field 'et_onlineScanFee'", EditText.class);
        target.et_onlineScanTeach = Utils.findRequiredViewAsType(source, R.id.et_onlineScanTeach, "field 'et_onlineScanTeach'", EditText.class);
        target.et_onlineScanPrefer = Utils.findRequiredViewAsType(source, R.id.et_onlineScanPrefer, "field 'et_onlineScanPrefer'", EditText.class);

        // These two are the capping and award inputs whose enabled state is linked by the
        // activity's text watcher.
        target.et_tZeroCreditCardCapping = Utils.findRequiredViewAsType(source, R.id.et_tZeroCreditCardCapping, "field 'et_tZeroCreditCardCapping'", EditText.class);
        target.et_tZeroCreditCardAward = Utils.findRequiredViewAsType(source, R.id.et_tZeroCreditCardAward, "field 'et_tZeroCreditCardAward'", EditText.class);

        // Section containers whose visibility the activity switches; they are looked up as
        // LinearLayout, so another view type under these ids fails the cast.
        target.ll_cardpay = Utils.findRequiredViewAsType(source, R.id.ll_cardpay, "field 'll_cardpay'", LinearLayout.class);
        target.ll_unionpay_scancode = Utils.findRequiredViewAsType(source, R.id.ll_unionpay_scancode, "field 'll_unionpay_scancode'", LinearLayout.class);
        target.ll_wechat_alipay = Utils.findRequiredViewAsType(source, R.id.ll_wechat_alipay, "field 'll_wechat_alipay'", LinearLayout.class);
        target.ll_education = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'll_education'", LinearLayout.class);

        target.ll_showtOneDebitCardAwardFlag = Utils.findRequiredViewAsType(source, R.id.ll_showtOneDebitCardAwardFlag, "field 'll_showtOneDebitCardAwardFlag'", LinearLayout.class);
        target.ll_showtZeroDebitCardAwardFlag = Utils.findRequiredViewAsType(source, R.id.ll_showtZeroDebitCardAwardFlag, "field 'll_showtZeroDebitCardAwardFlag'", LinearLayout.class);

        // cb_openDayOne needs both a field and a listener, like the other clickable checkboxes.
        view = Utils.findRequiredView(source, R.id.cb_openDayOne, "field 'cb_openDayOne' and method 'click'");
        target.cb_openDayOne = Utils.castView(view, R.id.cb_openDayOne, "field 'cb_openDayOne'", CheckBox.class);
        view2131296468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // The next button has no field; it is looked up only to attach the listener that starts
        // validation and submission.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // cb_posTransfer is bound for its listener only and has no field on the target.
        view = Utils.findRequiredView(source, R.id.cb_posTransfer, "method 'click'");
        view2131296469 = view;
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
        // A second unbind, or one after the target is cleared, fails here instead of calling
        // methods on null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null drops the activity's references to the view tree, so any
        // later use of them in the activity will hit a null reference.
        target.cb_tOneDebitCardFlag = null;
        target.et_tOneDebitCardFee = null;
        target.et_tOneDebitCardCapping = null;
        target.et_tOneDebitCardAward = null;
        target.et_tOneCreditCardFee = null;
        target.cb_tZeroDebitCardFlag = null;
        target.et_tZeroDebitCardFee = null;
        target.et_tZeroCreditCardFee = null;
        target.cb_unionScanType_t1 = null;
        target.cb_unionScanType_d0 = null;
        target.et_unionScanBelow = null;
        target.et_unionScanAbove = null;
        target.cb_onlineScanType_d0 = null;
        target.cb_onlineScanType_t1 = null;
        target.et_onlineScanFee = null;
        target.et_onlineScanTeach = null;
        target.et_onlineScanPrefer = null;

        target.et_tZeroCreditCardCapping = null;
        target.et_tZeroCreditCardAward = null;

        target.ll_cardpay = null;
        target.ll_unionpay_scancode = null;
        target.ll_wechat_alipay = null;
        target.ll_education = null;

        target.ll_showtOneDebitCardAwardFlag = null;
        target.ll_showtZeroDebitCardAwardFlag = null;

        target.cb_openDayOne = null;

        // Removing the listeners breaks the link from each view back to the target, because each
        // listener captures the target.
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131296467.setOnClickListener(null);
        view2131296467 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;

        // The two listener-only views are detached the same way, even though the target has no
        // fields for them.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296469.setOnClickListener(null);
        view2131296469 = null;

        // Clearing target last is what makes the guard above reject a repeat call.
        this.target = null;
    }
}
