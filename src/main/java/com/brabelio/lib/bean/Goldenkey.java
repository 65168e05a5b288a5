/*
 * Result carrying the key string, which its only getter exposes.
 */
package com.brabelio.lib.bean;

/**
 * 服务器下发的金钥匙(用户的激活码).
 */
public class Goldenkey extends Result {
	String goldenkey;
	String expire_date;

	public String getGoldenkey() {
		return goldenkey;
	}
}
