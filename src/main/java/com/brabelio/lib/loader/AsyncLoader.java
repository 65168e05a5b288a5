/*
 * Base of the server loaders: a subclass starts a worker thread in submit, the thread reports
 * through sendMessage, and the subclass's Handler turns the messages into callbacks, with
 * interceptMessage taking start and error.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.Result;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.ValueUtil;
import com.google.gson.Gson;

/**
 * 异步加载的基类: 子类在线程里访问服务器, 用 sendMessage 把结果交给自己的 Handler.
 * 消息代码: 0 开始, 1 完成, 2 一页数据, -1 出错.
 */
public abstract class AsyncLoader {
	public AppContext context;
	/**
	 * Must be set by the subclass constructor before any sendMessage call; a Handler built with no
	 * arguments runs handleMessage on the looper of the thread that created it.
	 */
	protected Handler handler;
	/** 为 true 时不使用缓存 */
	public boolean forceRefresh = false;

	public AsyncLoader(AppContext context) {
		this.context = context;
	}

	protected abstract Handler createHandler();

	public abstract void submit();

	protected Object parseJson(String json, Class<?> cls) {
		return new Gson().fromJson(json, cls);
	}

	public void sendMessage(int what) {
		sendMessage(what, null, 0, 0);
	}

	public void sendMessage(int what, String msg) {
		sendMessage(what, msg, 0, 0);
	}

	public void sendMessage(int what, Object obj) {
		sendMessage(what, obj, 0, 0);
	}

	public void sendMessage(int what, Object obj, int arg1) {
		sendMessage(what, obj, arg1, 0);
	}

	public void sendMessage(int what, Object obj, int arg1, int arg2) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	/** 服务器没有返回错误信息即为有效 */
	public boolean isValid(Object bean) {
		// A null or non-Result bean gives false.
		return bean instanceof Result && ValueUtil.isEmpty(((Result) bean).getError_message());
	}

	public int getTotal(Object bean) {
		return ((Result) bean).getTotal();
	}

	/**
	 * 开始和出错消息交给回调, 返回 true; 其他消息返回 false, 由调用者处理.
	 */
	public boolean interceptMessage(LoadCallback callback, Message msg) {
		// Both casts expect a String in msg.obj, which the start and error messages carry.
		if (msg.what == 0) {
			callback.onStart((String) msg.obj);
			return true;
		}
		if (msg.what == -1) {
			callback.onError((String) msg.obj);
			return true;
		}
		return false;
	}
}
