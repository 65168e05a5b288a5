/*
 * Notice row holder in which notice_date is a long and notice_have_read an int flag; only the id
 * is exposed.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 通知消息, 字段与 app_notice 表一致.
 */
public class Notice implements Serializable {
	int id;
	int notice_type;
	String notice_title;
	String notice_sub_title;
	String notice_icon;
	String notice_content;
	String notice_url;
	String notice_params;
	long notice_date;
	int notice_have_read;
	String notice_sender_name;

	public int getId() {
		return id;
	}
}
