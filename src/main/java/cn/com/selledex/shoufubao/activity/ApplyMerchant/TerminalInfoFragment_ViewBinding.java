/*
 * Binds the eight views that TerminalInfoFragment uses from its inflated layout into the
 * fragment's fields, and clears them again on unbind(), which may succeed only once.
 */
package cn.com.selledex.shoufubao.activity.ApplyMerchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.selledex.shoufubao.R;

public class TerminalInfoFragment_ViewBinding<T extends TerminalInfoFragment> implements Unbinder {
	protected T target;

	/**
	 * Lookups throw if an id is missing or its view has another class; ll_content must be a
	 * RelativeLayout here, matching the field's type.
	 */
	public TerminalInfoFragment_ViewBinding(T target, View source) {
		this.target = target;


		target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
		target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
		target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
		target.ll_shopTerminalNumber = Utils.findRequiredViewAsType(source, R.id.ll_shopTerminalNumber, "field 'll_shopTerminalNumber'", LinearLayout.class);
		target.tv_shopTerminalNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopTerminalNumber, "field 'tv_shopTerminalNumber'", TextView.class);
		target.ll_zhuangji_area = Utils.findRequiredViewAsType(source, R.id.ll_zhuangji_area, "field 'll_zhuangji_area'", LinearLayout.class);
		target.tv_zhuangji_area = Utils.findRequiredViewAsType(source, R.id.tv_zhuangji_area, "field 'tv_zhuangji_area'", TextView.class);
		target.rc_termNumsList = Utils.findRequiredViewAsType(source, R.id.rc_termNumsList, "field 'rc_termNumsList'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Rejects a second unbind; TerminalInfoFragment nulls its unbinder after one call, so its
		// own onDestroyView does not reach this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.ll_content = null;
		target.tv_nothing = null;
		target.ll_show = null;
		target.ll_shopTerminalNumber = null;
		target.tv_shopTerminalNumber = null;
		target.ll_zhuangji_area = null;
		target.tv_zhuangji_area = null;
		target.rc_termNumsList = null;

		// Clearing target makes the check above fail on any later call.
		this.target = null;
	}
}
