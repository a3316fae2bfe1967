/*
 * Binds the views of the card-apply layout to fields of the target activity and sends clicks on
 * eight of those views to its single click(View) method, following ButterKnife's Unbinder pattern.
 * The constructor finds each view under the source root and casts it to its field type. For each
 * clickable view it also keeps a private reference, so that unbind can later remove that view's
 * listener. Call unbind only once: it nulls the activity fields, removes every stored listener and
 * then clears target, so a second call throws.
 */
package cn.com.selledex.shoufubao.activity.DiscountMerchant;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class CordCardApplyActivity_ViewBinding<T extends CordCardApplyActivity> implements Unbinder {
    protected T target;

    /**
     * These references to the clickable views exist only so unbind can remove their listeners;
     * views bound only to fields need no such reference.
     */
    private View shopFrontImgView;
    private View shopIndoorImgView;
    private View btnSubmitView;
    private View tvSelectaddressView;
    private View tvIdCardStartTimeView;
    private View tvIdCardEndTimeView;
    private View cbIdCardIsLongView;
    private View tvKnowView;

    public CordCardApplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type, and the quoted text names the field in that error.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", FrameLayout.class);
        // The view is looked up once and used three times: for the cast field, for the listener
        // and for the reference kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_shopFrontImg, "field 'iv_shopFrontImg' and method 'click'");
        target.iv_shopFrontImg = Utils.castView(view, R.id.iv_shopFrontImg, "field 'iv_shopFrontImg'", ImageView.class);
        shopFrontImgView = view;
        // The debouncing listener drops a click that comes right after another one, and it passes
        // the clicked view on to target.click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shopIndoorImg, "field 'iv_shopIndoorImg' and method 'click'");
        target.iv_shopIndoorImg = Utils.castView(view, R.id.iv_shopIndoorImg, "field 'iv_shopIndoorImg'", ImageView.class);
        shopIndoorImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rl_checking = Utils.findRequiredViewAsType(source, R.id.rl_checking, "field 'rl_checking'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'click'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.nc_view = Utils.findRequiredViewAsType(source, R.id.nc_view, "field 'nc_view'", ScrollView.class);
        target.et_mchtName = Utils.findRequiredViewAsType(source, R.id.et_mchtName, "field 'et_mchtName'", TextView.class);
        target.et_shopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'et_shopName'", EditText.class);
        target.et_shopAddress = Utils.findRequiredViewAsType(source, R.id.et_shopAddress, "field 'et_shopAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_selectaddress, "field 'tv_selectaddress' and method 'click'");
        target.tv_selectaddress = Utils.castView(view, R.id.tv_selectaddress, "field 'tv_selectaddress'", TextView.class);
        tvSelectaddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_idCardStartTime, "field 'tv_idCardStartTime' and method 'click'");
        target.tv_idCardStartTime = Utils.castView(view, R.id.tv_idCardStartTime, "field 'tv_idCardStartTime'", TextView.class);
        tvIdCardStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_idCardEndTime, "field 'tv_idCardEndTime' and method 'click'");
        target.tv_idCardEndTime = Utils.castView(view, R.id.tv_idCardEndTime, "field 'tv_idCardEndTime'", TextView.class);
        tvIdCardEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_idCardIsLong, "field 'cb_idCardIsLong' and method 'click'");
        target.cb_idCardIsLong = Utils.castView(view, R.id.cb_idCardIsLong, "field 'cb_idCardIsLong'", CheckBox.class);
        cbIdCardIsLongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // tv_know has no field on the target and is bound only for its click handler, so the
        // stored reference is the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_know, "method 'click'");
        tvKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: target is nulled at the end of this method, so a
        // repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llTop = null;
        target.iv_shopFrontImg = null;
        target.iv_shopIndoorImg = null;
        target.rl_checking = null;
        target.btn_submit = null;
        target.nc_view = null;
        target.et_mchtName = null;
        target.et_shopName = null;
        target.et_shopAddress = null;
        target.tv_selectaddress = null;
        target.tv_cardNo = null;
        target.tv_idCardStartTime = null;
        target.tv_idCardEndTime = null;
        target.cb_idCardIsLong = null;

        // Each anonymous listener captures target, so it is removed from its view; otherwise the
        // views would keep the activity reachable after unbinding.
        shopFrontImgView.setOnClickListener(null);
        shopFrontImgView = null;
        shopIndoorImgView.setOnClickListener(null);
        shopIndoorImgView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvSelectaddressView.setOnClickListener(null);
        tvSelectaddressView = null;
        tvIdCardStartTimeView.setOnClickListener(null);
        tvIdCardStartTimeView = null;
        tvIdCardEndTimeView.setOnClickListener(null);
        tvIdCardEndTimeView = null;
        cbIdCardIsLongView.setOnClickListener(null);
        cbIdCardIsLongView = null;
        tvKnowView.setOnClickListener(null);
        tvKnowView = null;

        // Cleared last, after every field and listener, because it is the value the guard above
        // checks.
        this.target = null;
    }
}
