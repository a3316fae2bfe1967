/*
 * Looks up six views of a user base-info screen by resource id in the source view and stores them
 * in the activity's fields. Unbind clears those fields and the held activity, so it works once and
 * a second call throws.
 */
package cn.com.selledex.shoufubao.activity.PerfectUserInfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.views.LineView;

public class PerfectUserBaseInfoActivity_ViewBinding<T extends PerfectUserBaseInfoActivity> implements Unbinder {
	protected T target;

	public PerfectUserBaseInfoActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, if the id is absent or the view has another type,
		// so layout changes fail here rather than as later nulls.
		target.mLineNameView = Utils.findRequiredViewAsType(source, R.id.line_perfect_user_baseinfo_name, "field 'mLineNameView'", LineView.class);
		target.mLineNumberView = Utils.findRequiredViewAsType(source, R.id.line_perfect_user_baseinfo_number, "field 'mLineNumberView'", LineView.class);
		target.mLineCityView = Utils.findRequiredViewAsType(source, R.id.line_perfect_user_baseinfo_city, "field 'mLineCityView'", LineView.class);
		target.mLineAddrView = Utils.findRequiredViewAsType(source, R.id.line_perfect_user_baseinfo_addr, "field 'mLineAddrView'", LineView.class);
		target.mLineMailView = Utils.findRequiredViewAsType(source, R.id.line_perfect_user_baseinfo_mail, "field 'mLineMailView'", LineView.class);
		target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mLineNameView = null;
		target.mLineNumberView = null;
		target.mLineCityView = null;
		target.mLineAddrView = null;
		target.mLineMailView = null;
		target.mBtnConfirm = null;

		// Clearing target last is what makes a repeat unbind hit the exception above.
		this.target = null;
	}
}
