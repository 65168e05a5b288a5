/*
 * Logs in by user name and password off the main thread. The constructor stores the credentials
 * and creates the LoginHandler, and submit starts a LoginThread. That thread calls fetchUserInfo,
 * which posts the parameters and parses the JSON reply into a UserInfo. The result goes through
 * the handler to the LoginListener set with setListener.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.ValueUtil;

/**
 * 异步登陆任务
 * 
 */
public class LoginTask extends AsyncLoader {
	/**
	 * Both default to the empty string, but the constructor overwrites them with whatever it is
	 * passed, null included.
	 */
	String username = "";
	String password = "";

	LoginListener listener;

	public void setListener(LoginListener l) {
		listener = l;
	}

	/**
	 * 根据指定用户提交登陆
	 */
	public LoginTask(AppContext context, String username, String password) {
		super(context);
		handler = createHandler();
		this.username = username;
		this.password = password;
	}

	@Override
	@SuppressLint("HandlerLeak")
	protected Handler createHandler() {
		if (handler == null) {
			handler = new LoginHandler(this);
		}
		return handler;
	}

	// 提交线程登陆
	@Override
	public void submit() {
		new LoginThread(this).start();
	}

	protected UserInfo fetchUserInfo() {
		UserInfo result = new UserInfo();
		try {
			LoginParams params = new LoginParams(this);
			// get json
			String json = ValueUtil.readString(HttpClient.getInstance().post(
					"https://api.quizbank.example/?g=android&m=user&a=login", params)).trim();

			// If the post or parsing throws, the pre-built UserInfo is returned carrying a
			// network-failure message, so the thread sees an error result instead of an exception.
			result = (UserInfo) parseJson(json, UserInfo.class);

		} catch (Exception e) {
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
	public interface LoginListener extends LoadCallback {
		void onUserInfo(UserInfo result);
	}
}
