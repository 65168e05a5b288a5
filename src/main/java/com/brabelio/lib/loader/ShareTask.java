/*
 * Shares app text through a one-key share dialog and then reports the share to the server. submit
 * only shows the dialog. When a platform reports completion, ShareActionListener posts to
 * shareHandler, which calls startShareRequest to run a ShareThread. That thread posts the share
 * parameters through fetchShareResult, and its results reach the ShareListener through the handler
 * created in the constructor.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.AppInfo;
import com.brabelio.lib.util.ValueUtil;
import com.brabelio.lib.web.ApkLink;

/**
 * 异步分享任务
 * 
 * 
 * 
 */
public class ShareTask extends AsyncLoader {
	/**
	 * Default text, replaced by the constructor argument even when that argument is null.
	 */
	String shareText = "人生因拼搏而精彩,好成功靠的是持之以恒.把握生命中的每一分钟,全力以赴我们心中的梦.";
	String imageUrl;
	String siteUrl;
	/**
	 * Built in a field initializer from this, so it exists before the constructor body runs and
	 * before showShareDialog passes it to the dialog as its callback.
	 */
	private PlatformActionListener platformListener = new ShareActionListener(
			this);

	public ShareTask(AppContext context, String shareText, String imageUrl,
			String siteUrl) {
		super(context);
		handler = createHandler();
		this.shareText = shareText;
		this.imageUrl = imageUrl;
		this.siteUrl = siteUrl;
	}

	ShareListener listener;

	public void setListener(ShareListener l) {
		listener = l;
	}

	@Override
	@SuppressLint("HandlerLeak")
	protected Handler createHandler() {
		if (handler == null) {
			handler = new ShareHandler(this);
		}
		return handler;
	}

	// 显示分享面板,分享成功后再提交线程
	@Override
	public void submit() {
		showShareDialog();
	}

	final void startShareRequest() {
		new ShareThread(this).start();
	}

	protected Simple fetchShareResult() {
		Simple result = null;
		try {
			ShareParams params = new ShareParams(this);
			// get json
			String json = ValueUtil.readString(HttpClient.getInstance().post(
					"https://api.quizbank.example/?g=android&m=user&a=share", params)).trim();

			// If the request or parsing throws, result stays null and is returned as null.
			result = (Simple) parseJson(json, Simple.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public void showShareDialog() {
		OnekeyShare oks = new OnekeyShare();
		String softName = AppInfo.getAppName(context);
		oks.setTitle(softName);
		// The link put in the text is siteUrl when it is given, otherwise the download link from
		// ApkLink.getUrl.
		String apkUrl = "";
		if (siteUrl != null) {
			apkUrl = siteUrl;
		} else {
			if (context != null && context.getLoginUser() != null) {
				apkUrl = ApkLink.getUrl(context);
			} else {
				apkUrl = ApkLink.getUrl(context);
			}
		}
		// For example, text T, app name N and link L give "T - N," followed by a fixed
		// recommendation phrase and then L.
		final String shareMessage = shareText + " - " + softName + "," + "这软件值得下载!" + apkUrl;
		// The title, page and site links use siteUrl itself, while the ApkLink fallback appears
		// only inside the message text.
		oks.setSiteUrl(siteUrl);
		oks.setUrl(siteUrl);
		oks.setTitleUrl(siteUrl);
		
		oks.setText(shareMessage);
		oks.setImageUrl(imageUrl);
		oks.setComment("不错,值得推荐!");
		oks.setSite(softName);

		oks.setShareContentCustomizeCallback(new ShareCustomizeCallback(this));
		oks.setCallback(platformListener);
		oks.show(context);
	}

	/**
	 * Set up as a field initializer, so the handler exists before any completed share can post to
	 * it.
	 */
	Handler shareHandler = new ShareRefreshHandler(this);
	

	/**
	 * 主要的回调接口
	 * 
	 * @see LoadCallback
	 * 
	 */
	public interface ShareListener extends LoadCallback {
		 void onShareResult(int result);
	}
}
