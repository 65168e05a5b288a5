/*
 * Shows a title and message with OK and cancel buttons; a click reports the choice and then
 * dismisses, and any dismissal reaches onClose, so a click yields onResult followed by onClose
 * while cancelling by the back key yields only onClose.
 */
package com.brabelio.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brabelio.exam.R;

/**
 * 确认对话框: 点击确定回调 onResult(1), 取消回调 onResult(0), 对话框关闭时回调 onClose().
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
	private final TextView titleView;
	private final TextView contentView;
	private OnConfirmListener listener;

	public interface OnConfirmListener {
		/** which: 1 确定, 0 取消 */
		void onResult(int which);

		void onClose();
	}

	public ConfirmDialog(Context context) {
		super(context);
		// Must come before setContentView, because requesting a window feature after content is
		// set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm);
		titleView = (TextView) findViewById(R.id.confirm_title);
		contentView = (TextView) findViewById(R.id.confirm_content);
		findViewById(R.id.confirm_ok).setOnClickListener(this);
		findViewById(R.id.confirm_cancel).setOnClickListener(this);
		// The dialog holds one dismiss listener, so a later setOnDismissListener call replaces
		// this one and onClose stops firing.
		setOnDismissListener(this);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void setOnConfirmListener(OnConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onResult(v.getId() == R.id.confirm_ok ? 1 : 0);
		}
		dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (listener != null) {
			listener.onClose();
		}
	}
}
