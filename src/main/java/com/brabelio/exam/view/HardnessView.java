/*
 * TextView that renders a difficulty as a label followed by MAX filled or empty stars, with a text
 * color chosen by theme.
 */
package com.brabelio.exam.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brabelio.lib.theme.ThemeStyle;

/**
 * 题目难度, 以五颗星显示
 */
public class HardnessView extends TextView {
	private static final int MAX = 5;

	public HardnessView(Context context) {
		super(context);
	}

	public HardnessView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param hardness 难度(0~5, 四舍五入为星数)
	 */
	public void setHardness(float hardness) {
		// Rounded, then clamped to 0 to MAX. Example: 3.5 rounds to 4 and gives four filled stars
		// and one empty; -1 gives five empty; 7.2 gives five filled.
		int stars = Math.max(0, Math.min(MAX, Math.round(hardness)));
		StringBuilder text = new StringBuilder("难度 ");
		for (int i = 0; i < MAX; i++) {
			text.append(i < stars ? '★' : '☆');
		}
		setText(text);
	}

	public void setTheme(int theme) {
		// The night theme gets one fixed color and every other theme value gets the other.
		setTextColor(theme == ThemeStyle.NIGHT ? Color.parseColor("#ff8a7440") : Color.parseColor("#ffff9900"));
	}
}
