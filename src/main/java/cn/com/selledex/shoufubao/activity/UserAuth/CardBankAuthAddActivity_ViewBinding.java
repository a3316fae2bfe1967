/*
 * Binds CardBankAuthAddActivity. The constructor looks up each view under the given root by its
 * layout ID and writes it into the activity's matching field, and unbind clears those fields
 * again. Lookups go through ButterKnife's findRequiredViewAsType, which throws if a view is absent
 * or of the wrong type, naming the quoted field in the message.
 */
package cn.com.selledex.shoufubao.activity.UserAuth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.CountDownButton;
import cn.com.selledex.shoufubao.views.LineView;

/**
 * The type parameter lets subclasses of the activity use the same binding, and target is held
 * until unbind.
 */
public class CardBankAuthAddActivity_ViewBinding<T extends CardBankAuthAddActivity> implements Unbinder {
    protected T target;

    public CardBankAuthAddActivity_ViewBinding(T target,View view){
        this.target = target;
        target.lineName = Utils.findRequiredViewAsType(view,R.id.line_card_auth_bank_add_name,"field 'lineName'",LineView.class);

        target.lineCard = Utils.findRequiredViewAsType(view,R.id.line_card_auth_bank_add_card,"field 'lineCard'",LineView.class);

        target.lineBankNo = Utils.findRequiredViewAsType(view,R.id.line_card_auth_bank_add_bankNo,"field 'lineBankNo'",LineView.class);

        target.lineBankPhone = Utils.findRequiredViewAsType(view,R.id.line_card_auth_bank_add_bankPhone,"field 'lineBankPhone'",LineView.class);

        target.btnConfirm = Utils.findRequiredViewAsType(view,R.id.btn_confirm,"field 'btnConfirm'",Button.class);

        target.et_code = Utils.findRequiredViewAsType(view,R.id.et_code,"field 'et_code'",EditText.class);

        target.btnCountdown = Utils.findRequiredViewAsType(view,R.id.btn_countdown,"field 'btnCountdown'",CountDownButton.class);

        target.tvBindCardProtocol = Utils.findRequiredViewAsType(view,R.id.tv_bind_card_protocol,"field 'tvBindCardProtocol'",TextView.class);

        target.checkProtocol = Utils.findRequiredViewAsType(view,R.id.check_protocol,"field 'checkProtocol'", CheckBox.class);

    }
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lineName = null;
        target.lineCard = null;
        target.lineBankNo = null;
        target.lineBankPhone = null;
        target.btnConfirm = null;
        target.et_code = null;
        target.btnCountdown = null;
        target.tvBindCardProtocol = null;
        target.checkProtocol = null;
        // Clearing target last releases the activity from this binding object.
        this.target = null;
    }
}
