/*
 * Stand-in for the ShareSDK one-key share panel (no panel or social network off the device).
 * show() shares to one platform ("Wechat", as if the user picked it): the values set here go into
 * the platform's ShareParams, the customize callback may change them, and the callback is told the
 * share completed, with those params as the result.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
	private final Platform.ShareParams params = new Platform.ShareParams();
	private ShareContentCustomizeCallback customizeCallback;
	private PlatformActionListener callback;

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setComment(String comment) {
		params.put("comment", comment);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		customizeCallback = callback;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Platform platform = new Platform("Wechat");
		Platform.ShareParams toShare = new Platform.ShareParams();
		toShare.putAll(params);
		if (customizeCallback != null) {
			customizeCallback.onShare(platform, toShare);
		}
		if (callback != null) {
			callback.onComplete(platform, Platform.SHARE, new HashMap<String, Object>(toShare));
		}
	}
}
