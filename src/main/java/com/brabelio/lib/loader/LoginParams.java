/*
 * Request parameters for a login by user name, copying the owner's username and password.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

/** LoginParams */
class LoginParams extends HashMap<String, String> {
	final LoginTask task;

	LoginParams(LoginTask owner) {
		task = owner;
		// 用户名,密码
		put("username", task.username);
		put("password", task.password);
	}
}
