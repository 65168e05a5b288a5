package com.brabelio.lib.bean;

/**
 * 登陆用户信息.
 */
public class UserInfo extends Result {
	int id;
	String username;
	int coins;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}
}
