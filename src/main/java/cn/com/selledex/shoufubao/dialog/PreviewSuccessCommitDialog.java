/*
 * Shows the dialog_preview_successcommit layout in a dialog with the common dialog style, and lets
 * callers register listeners through two small callback interfaces, one with onYesClick and one
 * with onNoClick.
 */
package cn.com.selledex.shoufubao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.com.selledex.shoufubao.R;

public class PreviewSuccessCommitDialog extends Dialog {

	private onOkOnclickListener OnOkclickListener;
	private onChaOnclickListener noChaclickListener;


	public void setChaOnclickListener(onChaOnclickListener onNoOnclickListener) {
		this.noChaclickListener = onNoOnclickListener;

	}
	public void setYesOnclickListener(onOkOnclickListener onYesOnclickListener) {
		this.OnOkclickListener = onYesOnclickListener;
	}

	public PreviewSuccessCommitDialog(Context context) {
		super(context, R.style.common_dialog_style);
	}


	/**
	 * setContentView runs before initView and initEvent so that any view lookups they make can
	 * find the layout's views; a touch outside the dialog cancels it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_preview_successcommit);
		setCanceledOnTouchOutside(true);
		initView(); 
		initEvent();
	}
	private void initEvent() {
	}

	private void initView() {
	}



	public interface onOkOnclickListener {
		void onYesClick();
	}
	public interface onChaOnclickListener {
		void onNoClick();
	}

}
