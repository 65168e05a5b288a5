/*
 * Sign-in record whose timestamp in seconds is turned into a date string.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 一次签到记录, addtime 为签到时间(秒).
 */
public class Signin implements Serializable {
	int id;
	long addtime;

	/** 签到日期, 与日历保存的形式一致, 如 2018-1-1 */
	public String getAddtimeDate() {
		// Multiplying the long by 1000 gives milliseconds, and the format uses the device's
		// default time zone.
		return new SimpleDateFormat("yyyy-M-d").format(new Date(addtime * 1000));
	}
}
