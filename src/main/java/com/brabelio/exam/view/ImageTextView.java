/*
 * TextView that, for Spanned text containing ImageSpans, lays a ClickableSpan over each image. A
 * tap passes the list of all image sources and the tapped index to the registered listener. Plain
 * strings, and spanned text without images, pass through unchanged.
 */
package com.brabelio.exam.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以显示图片的文本(Html 的 img 标签), 点击图片时回调图片地址列表与位置
 */
public class ImageTextView extends TextView {
	/**
	 * Read at tap time, so it may be set before or after the text.
	 */
	private OnImageClickListener imageClickListener;

	public ImageTextView(Context context) {
		super(context);
	}

	public ImageTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnImageClickListener(OnImageClickListener listener) {
		this.imageClickListener = listener;
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Other CharSequence types, such as String, are not scanned, so their images get no click
		// handling.
		if (text instanceof Spanned) {
			ImageSpan[] images = ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
			if (images.length > 0) { // 给每张图片加上点击
				// A SpannableString copy holds the original spans plus the added clickable ones.
				SpannableString spannable = new SpannableString(text);
				final List<String> urlList = new ArrayList<String>();
				// urlList is built in the same order as images, so index i in the click callback
				// matches images[i]'s source.
				for (ImageSpan image : images) {
					urlList.add(image.getSource());
				}
				for (int i = 0; i < images.length; i++) {
					// A final copy of the index for each image, so each anonymous span reports its
					// own position.
					final int position = i;
					spannable.setSpan(new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							if (imageClickListener != null)
								imageClickListener.onImageClick(urlList, position);
						}
					}, spannable.getSpanStart(images[i]), spannable.getSpanEnd(images[i]),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// LinkMovementMethod is what delivers taps to ClickableSpans; without it the image
				// clicks would not fire.
				setMovementMethod(LinkMovementMethod.getInstance());
				text = spannable;
			}
		}
		super.setText(text, type);
	}

	/**
	 * 图片点击监听器
	 */
	public interface OnImageClickListener {
		/**
		 * @param urlList 文本中所有图片的地址
		 * @param position 点击的图片位置
		 */
		public void onImageClick(List<String> urlList, int position);
	}
}
