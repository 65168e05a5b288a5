/*
 * Checkable option row for a question. After inflation it finds the letter view and the content
 * view. It keeps checked, result and theme state, which refreshMark turns into the letter's
 * background color. A graded result outranks the checked state, so once setResult is called,
 * toggling no longer changes the color. Clicks are wired through the setOnClickListener overload
 * that takes an OnOptionClickListener: it toggles the row before calling back and ignores clicks
 * while disabled.
 */
package com.brabelio.exam.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.theme.ThemeStyle;

/**
 * 题目选项: 选项字母 + 选项内容(可含图片), 点击切换选中
 * (布局 R.layout._view_question_answer_item 的根控件)
 */
public class ImageCheckBox extends LinearLayout implements Checkable {
	// 各主题的选项文字颜色, 下标为主题值(ThemeStyle)
	private static final int[] themeTextColors = { R.color.question_radio_text_default,
			R.color.question_radio_text_huaijiu,
			R.color.question_radio_text_huyan,
			R.color.question_radio_text_qingxin,
			R.color.question_radio_text_roumei,
			R.color.question_radio_text_n };

	private TextView optionValue;      // 选项字母
	private ImageTextView optionContent; // 选项内容
	private boolean checked = false;
	private Boolean result = null;     // 对错标记, null 为未批改
	private int theme = ThemeStyle.DEFAULT;

	public ImageCheckBox(Context context) {
		super(context);
	}

	public ImageCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both child views exist only after inflation, so setOption, setTheme and the other
		// setters need this view to be built from its layout.
		optionValue = (TextView) findViewById(R.id.option_value);
		optionContent = (ImageTextView) findViewById(R.id.option_content);
		// Paints the initial mark from the default unchecked, ungraded state.
		refreshMark();
	}

	public void setOption(String value, String content) {
		optionValue.setText(value);
		optionContent.setText(content);
	}

	public void setTheme(int theme) {
		this.theme = theme;
		// theme indexes themeTextColors, so it must be 0 to 5 or the array access throws; for
		// example, 5 selects question_radio_text_n.
		optionContent.setTextColor(getResources().getColorStateList(themeTextColors[theme]));
		refreshMark();
	}

	public void setContentTextSize(int unit, int size) {
		optionContent.setTextSize(unit, size);
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		// Each change of checked state repaints the mark at once.
		refreshMark();
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	/**
	 * 标记对错
	 * @param right 是否正确
	 */
	public void setResult(boolean right) {
		// Nothing in this class sets result back to null, so an option stays graded once marked.
		this.result = right;
		refreshMark();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The children follow the row's enabled state, so their state-dependent colors match it.
		optionValue.setEnabled(enabled);
		optionContent.setEnabled(enabled);
	}

	/**
	 * 点击选项: 切换选中后回调(禁用时不响应)
	 */
	public void setOnClickListener(final OnOptionClickListener listener) {
		// This overloads rather than overrides View.setOnClickListener; calling the
		// View.OnClickListener version directly would skip the toggle and the enabled check.
		super.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isEnabled())
					return;
				toggle();
				if (listener != null)
					listener.onClick(v);
			}
		});
	}

	public void setOnImageClickListener(ImageTextView.OnImageClickListener listener) {
		optionContent.setOnImageClickListener(listener);
	}

	// 字母底色: 对为绿, 错为红, 选中为蓝, 未选为灰(夜间更暗)
	private void refreshMark() {
		int color;
		// Example: an option that is checked but graded wrong shows the wrong-answer color, not
		// the checked color.
		if (result != null)
			color = result ? Color.parseColor("#ff3aa757") : Color.parseColor("#ffd9453b");
		else if (checked)
			color = Color.parseColor("#ff3f8fd6");
		else
			color = theme == ThemeStyle.NIGHT ? Color.parseColor("#ff3a4250") : Color.parseColor("#ffb0b0b0");
		optionValue.setBackgroundColor(color);
	}

	/**
	 * 选项点击监听器
	 */
	public interface OnOptionClickListener {
		public void onClick(View v);
	}
}
