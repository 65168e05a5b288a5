/*
 * Result carrying one page of coupons, with a list that starts empty rather than null.
 */
package com.brabelio.lib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponList extends Result {
	List<Coupon> list = new ArrayList<Coupon>();

	public List<Coupon> getList() {
		return list;
	}
}
