/*
 * Collects one line of text in a dialog whose title, hint message, preset text and input type the
 * caller sets before showing; OK hands the text to OnInputListener, and both buttons dismiss.
 */
package com.brabelio.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.brabelio.exam.R;

/**
 * 输入对话框: 点击确定把输入的文字交给 OnInputListener, 取消则直接关闭.
 */
public class InputDialog extends Dialog implements View.OnClickListener {
	private final TextView titleView;
	private final TextView messageView;
	private final EditText valueView;
	private OnInputListener listener;

	public interface OnInputListener {
		void onResult(String value);
	}

	public InputDialog(Context context) {
		super(context);
		// Must precede setContentView; the built-in title bar is removed, so setTitle writes into
		// the layout's own title view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_input);
		titleView = (TextView) findViewById(R.id.input_title);
		messageView = (TextView) findViewById(R.id.input_message);
		valueView = (EditText) findViewById(R.id.input_value);
		findViewById(R.id.input_ok).setOnClickListener(this);
		findViewById(R.id.input_cancel).setOnClickListener(this);
	}

	public static InputDialog create(Activity activity) {
		return new InputDialog(activity);
	}

	/**
	 * Takes android.text.InputType flags, for example TYPE_CLASS_NUMBER to restrict input to
	 * digits.
	 */
	public void setInputType(int inputType) {
		valueView.setInputType(inputType);
	}

	@Override
	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	/** 输入框中预先填好的文字 */
	public void setText(String text) {
		valueView.setText(text);
	}

	/** 输入框下方的说明, 可以带 html 标记 */
	public void setMessage(String html) {
		messageView.setText(Html.fromHtml(html));
	}

	public void setOnInputListener(OnInputListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.input_ok && listener != null) {
			// Surrounding spaces are stripped, so blank input arrives as an empty string, not
			// null; with no listener the input is dropped.
			listener.onResult(valueView.getText().toString().trim());
		}
		dismiss();
	}
}
