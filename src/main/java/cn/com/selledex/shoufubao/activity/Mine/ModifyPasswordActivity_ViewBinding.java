/*
 * Binds ModifyPasswordActivity's view fields to their layout ids and hooks the code button and
 * modify button to getAuthCode and modifyPwd through debouncing click listeners. The constructor
 * must run after the layout is set, as the activity's onCreate does by binding after
 * setContentView. unbind reverses this: it nulls every field, detaches the two listeners and
 * clears target.
 */
package cn.com.selledex.shoufubao.activity.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.SwitchToggleView;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131298760;
    private View view2131296389;

    public ModifyPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'etPasswd'", EditText.class);
        target.stv = Utils.findRequiredViewAsType(source, R.id.stv, "field 'stv'", SwitchToggleView.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etReNewPassword = Utils.findRequiredViewAsType(source, R.id.et_re_new_password, "field 'etReNewPassword'", EditText.class);
        target.etAuth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'etAuth'", EditText.class);
        // tvAuth is looked up once as a plain View, cast to TextView for the field and given the
        // listener that calls getAuthCode.
        View view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'getAuthCode'");
        target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        view2131298760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getAuthCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'modifyPwd'");
        target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPwd();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of touching the already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPasswd = null;
        target.stv = null;
        target.etNewPassword = null;
        target.etReNewPassword = null;
        target.etAuth = null;
        target.tvAuth = null;
        target.btnModify = null;

        view2131298760.setOnClickListener(null);
        view2131298760 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;

        this.target = null;
    }
}
