/*
 * Builds and shows short toasts inside a runnable posted to the main looper. show is showWithIcon
 * with no icon.
 */
package com.brabelio.lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 提示信息. 可以在任何线程调用, 提示总是在主线程显示.
 */
public class ToastUtil {

	public static void show(final Context context, final String msg) {
		showWithIcon(context, msg, 0);
	}

	/** 带图标的提示 */
	public static void showWithIcon(final Context context, final String msg, final int drawableRes) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
				// A drawable id of 0 keeps the toast's default look. Any other id swaps in a
				// LinearLayout holding the icon and then the text, side by side, since horizontal
				// is a LinearLayout's default orientation.
				if (drawableRes != 0) {
					LinearLayout layout = new LinearLayout(context);
					ImageView icon = new ImageView(context);
					icon.setImageResource(drawableRes);
					TextView text = new TextView(context);
					text.setText(msg);
					layout.addView(icon);
					layout.addView(text);
					toast.setView(layout);
				}
				toast.show();
			}
		});
	}
}
