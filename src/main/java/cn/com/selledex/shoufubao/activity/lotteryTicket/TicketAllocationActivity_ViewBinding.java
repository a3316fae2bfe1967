/*
 * Binds TicketAllocationActivity to its layout: the constructor looks up each view by id in the
 * source view, casts it, and stores it in the activity's fields. Eight views get a
 * DebouncingOnClickListener that forwards to the activity's click(View), and the binding keeps
 * those views so it can detach them later. unbind reverses this by nulling each bound field and
 * listener, and works only once per binding.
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

public class TicketAllocationActivity_ViewBinding<T extends TicketAllocationActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listeners; tv_add and tv_cancle have no activity
     * field of their own.
     */
    private View tvSelectTicketView;
    private View ivWorkImgIdView;
    private View tvReduceNumView;
    private View tvAddNumView;
    private View tvReduceNumFixView;
    private View tvAddNumFixView;
    private View tvAddView;
    private View tvCancleView;

    /**
     * Must run before the activity touches any bound field; a missing or mistyped view makes the
     * Utils lookup fail, and the quoted text names the field or method involved.
     */
    public TicketAllocationActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tv_selectTicketBox = Utils.findRequiredViewAsType(source, R.id.tv_selectTicketBox, "field 'tv_selectTicketBox'", TextView.class);
        // The view is first looked up without a cast so the same reference can serve as the field,
        // the kept listener view and the listener's owner.
        View view = Utils.findRequiredView(source, R.id.tv_selectTicket, "field 'tv_selectTicket' and method 'click'");
        target.tv_selectTicket = Utils.castView(view, R.id.tv_selectTicket, "field 'tv_selectTicket'", TextView.class);
        this.tvSelectTicketView = view;
        // Every listener forwards to the single click(View) handler, which tells the views apart
        // by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_leftNum = Utils.findRequiredViewAsType(source, R.id.et_leftNum, "field 'et_leftNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_workImgId, "field 'iv_workImgId' and method 'click'");
        target.iv_workImgId = Utils.castView(view, R.id.iv_workImgId, "field 'iv_workImgId'", ImageView.class);
        this.ivWorkImgIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_reduceNum, "field 'tv_reduceNum' and method 'click'");
        target.tv_reduceNum = Utils.castView(view, R.id.tv_reduceNum, "field 'tv_reduceNum'", TextView.class);
        this.tvReduceNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addNum, "field 'tv_addNum' and method 'click'");
        target.tv_addNum = Utils.castView(view, R.id.tv_addNum, "field 'tv_addNum'", TextView.class);
        this.tvAddNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reduceNumFix, "field 'tv_reduceNumFix' and method 'click'");
        target.tv_reduceNumFix = Utils.castView(view, R.id.tv_reduceNumFix, "field 'tv_reduceNumFix'", TextView.class);
        this.tvReduceNumFixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.et_numFix = Utils.findRequiredViewAsType(source, R.id.et_numFix, "field 'et_numFix'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_addNumFix, "field 'tv_addNumFix' and method 'click'");
        target.tv_addNumFix = Utils.castView(view, R.id.tv_addNumFix, "field 'tv_addNumFix'", TextView.class);
        this.tvAddNumFixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.ll_ticketNum = Utils.findRequiredViewAsType(source, R.id.ll_ticketNum, "field 'll_ticketNum'", LinearLayout.class);
        target.ll_packNum = Utils.findRequiredViewAsType(source, R.id.ll_packNum, "field 'll_packNum'", LinearLayout.class);
        // tv_add and tv_cancle are only wired for clicks; the activity never reads them as fields.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
        this.tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
        this.tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tv_selectTicketBox = null;
        target.tv_selectTicket = null;
        target.et_leftNum = null;
        target.iv_workImgId = null;
        target.ll_content = null;
        target.et_num = null;
        target.tv_reduceNum = null;
        target.tv_addNum = null;
        target.tv_reduceNumFix = null;
        target.et_numFix = null;
        target.tv_addNumFix = null;
        target.ll_ticketNum = null;
        target.ll_packNum = null;
        // Detaching each listener before dropping the reference stops clicks from reaching the
        // activity after unbind.
        this.tvSelectTicketView.setOnClickListener(null);
        this.tvSelectTicketView = null;
        this.ivWorkImgIdView.setOnClickListener(null);
        this.ivWorkImgIdView = null;
        this.tvReduceNumView.setOnClickListener(null);
        this.tvReduceNumView = null;
        this.tvAddNumView.setOnClickListener(null);
        this.tvAddNumView = null;
        this.tvReduceNumFixView.setOnClickListener(null);
        this.tvReduceNumFixView = null;
        this.tvAddNumFixView.setOnClickListener(null);
        this.tvAddNumFixView = null;
        this.tvAddView.setOnClickListener(null);
        this.tvAddView = null;
        this.tvCancleView.setOnClickListener(null);
        this.tvCancleView = null;
        // Clearing target last marks the binding as used, so a second unbind throws.
        this.target = null;
    }
}
