/*
 * Request parameters for a login by numeric user id, sending the id as a decimal string along with
 * the password.
 */
package com.brabelio.lib.loader;

import java.util.HashMap;

/** IdLoginParams */
class IdLoginParams extends HashMap<String,String> { 
	final IdLoginTask task;
	
    IdLoginParams(IdLoginTask owner) {
    	task=owner;
    	//用户ID,密码
		put("id", String.valueOf(task.userId));
		put("password", task.password);
    }
}
