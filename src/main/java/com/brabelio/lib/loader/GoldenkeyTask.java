/*
 * Posts an empty form to the golden key endpoint and parses the reply into a Goldenkey; submit
 * starts GoldenkeyFetchThread, and GoldenkeyHandler delivers messages to the listener set
 * beforehand.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.Goldenkey;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.ValueUtil;

import java.util.HashMap;

/**
 * 异步获取金钥匙信息任务
 *
 */
public class GoldenkeyTask extends AsyncLoader {
	GoldenkeyListener listener;

	public void setListener(GoldenkeyListener l) {
		listener = l;
	}

	public GoldenkeyTask(AppContext context) {
		super(context);
		// createHandler builds a handler only while the field is null, so this assigns it once.
		handler = createHandler();
	}

	@Override
	@SuppressLint("HandlerLeak")
	protected Handler createHandler() {
		if (handler == null) {
			handler = new GoldenkeyHandler(this);
		}
		return handler;
	}

	// 提交线程获取
	@Override
	public void submit() {
		new GoldenkeyFetchThread(this).start();
	}

	protected Goldenkey fetchGoldenkey() {
		Goldenkey result = new Goldenkey();
		try {
			// get json
			String json = ValueUtil.readString(HttpClient.getInstance().post(
					"https://api.quizbank.example/?g=android&m=user&a=goldenkey", new HashMap<String, String>())).trim();

			result = (Goldenkey) parseJson(json, Goldenkey.class);

		} catch (Exception e) {
			// On a network or parse exception, the empty Goldenkey from the first line is returned
			// carrying this message.
			result.setError_message("网络访问失败,请稍候再试.");
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 主要的回调接口
	 * 
	 * @see LoadCallback
	 * 
	 */
	public interface GoldenkeyListener extends LoadCallback {
		void onResult(Goldenkey key);
	}
}
