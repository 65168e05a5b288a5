/*
 * Read-only holder for one coupon; amount and expire_date are kept as strings, not as numbers or
 * dates.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 优惠券.
 */
public class Coupon implements Serializable {
	int id;
	String name;
	String amount;
	String expire_date;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAmount() {
		return amount;
	}

	public String getExpire_date() {
		return expire_date;
	}
}
