/*
 * Runs a login by user id in the background. It checks, in order, that nobody is logged in yet,
 * that the id is non-zero and non-empty, and that a password is given; each failed check sends
 * code -1 and stops. It then reports progress and sends the fetched UserInfo with 1 when isValid
 * accepts it, otherwise the server's error text with -1.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ValueUtil;

/**
 * 登陆线程
 */
class IdLoginThread extends Thread {
	final IdLoginTask task;
	
	IdLoginThread(IdLoginTask owner) {
		task = owner;
	}

	@Override
	public void run() {
		if(task.context.getLoginUser()!=null){task.sendMessage(-1, "用户已经登陆吧?");return;}
		if( task.userId==0||ValueUtil.isEmpty(task.userId)){task.sendMessage(-1, "用户ID非法");return;}
		if( ValueUtil.isEmpty(task.password)){task.sendMessage(-1, "密码未填写");return;}
		task.sendMessage(0, "正在登陆...");
		try {
			HttpClient.init(task.context);
			UserInfo res=task.fetchUserInfo();
			if(task.isValid(res)){
				task.sendMessage(1, res);
			}else{
				LogUtil.log("发现服务器返回的错误"+res.getError_message());
				task.sendMessage(-1, res.getError_message());
			}
		}catch (Exception e) {
			e.printStackTrace();
			task.sendMessage(-1, "系统运行异常");
		}
	}

}
