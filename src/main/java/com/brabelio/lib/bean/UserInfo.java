/*
 * Result for the logged-in user; only the username is exposed.
 */
package com.brabelio.lib.bean;

/**
 * 登陆用户信息.
 */
public class UserInfo extends Result {
	int id;
	String username;
	int coins;

	public String getUsername() {
		return username;
	}
}
