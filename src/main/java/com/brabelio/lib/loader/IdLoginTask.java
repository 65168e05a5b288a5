/*
 * Logs in by numeric user id off the main thread. The constructor stores the credentials and
 * creates the IdLoginHandler, and submit starts an IdLoginThread. That thread calls fetchUserInfo,
 * which posts the parameters and parses the JSON reply into a UserInfo. Results reach the caller
 * through the listener set with setListener.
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
public class IdLoginTask extends AsyncLoader {
	int userId;
	String password;
	
	IdLoginListener listener;
	public void setListener(IdLoginListener l) {
		listener = l;
	}
	/**
	 * 根据指定用户提交登陆
	 */
	public IdLoginTask(AppContext context,int userId,String password) {
		super(context);
		handler = createHandler();
		this.userId = userId;
		this.password =password;
	}
	
	@Override
	@SuppressLint("HandlerLeak")
	protected Handler createHandler() {
		// A handler is built only when none exists yet, so later calls return the same instance
		// the constructor stored.
		if (handler == null) {
			handler = new IdLoginHandler(this);
		}
		return handler;
	}
	
	//提交线程登陆
	@Override
	public void submit() {
		new IdLoginThread(this).start();
	}
	
	protected UserInfo fetchUserInfo() {
		UserInfo result = new UserInfo();
		try {
			IdLoginParams params = new IdLoginParams(this);
			//get json
			String json = ValueUtil.readString(HttpClient.getInstance().post("https://api.quizbank.example/?g=android&m=user&a=idlogin", params)).trim();
			
			// The fresh UserInfo is replaced only when parsing succeeds; if the request or parsing
			// throws, that fresh object is returned with a network-failure message in its error
			// field instead of the exception.
			result=(UserInfo) parseJson(json, UserInfo.class);
			
		} catch (Exception e) {
			result.setError_message("网络访问失败,请稍候再试.");
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 主要的回调接口
	 * @see LoadCallback
	 *
	 */
	public interface IdLoginListener extends LoadCallback{
		void onUserInfo(UserInfo result);
	}
	

}
