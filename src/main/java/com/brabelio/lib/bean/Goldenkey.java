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

	public void setGoldenkey(String goldenkey) {
		this.goldenkey = goldenkey;
	}

	public String getExpire_date() {
		return expire_date;
	}

	public void setExpire_date(String expire_date) {
		this.expire_date = expire_date;
	}
}
