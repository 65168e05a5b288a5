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

	public void setId(int id) {
		this.id = id;
	}

	public int getNotice_type() {
		return notice_type;
	}

	public void setNotice_type(int notice_type) {
		this.notice_type = notice_type;
	}

	public String getNotice_title() {
		return notice_title;
	}

	public void setNotice_title(String notice_title) {
		this.notice_title = notice_title;
	}

	public String getNotice_sub_title() {
		return notice_sub_title;
	}

	public void setNotice_sub_title(String notice_sub_title) {
		this.notice_sub_title = notice_sub_title;
	}

	public String getNotice_icon() {
		return notice_icon;
	}

	public void setNotice_icon(String notice_icon) {
		this.notice_icon = notice_icon;
	}

	public String getNotice_content() {
		return notice_content;
	}

	public void setNotice_content(String notice_content) {
		this.notice_content = notice_content;
	}

	public String getNotice_url() {
		return notice_url;
	}

	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}

	public String getNotice_params() {
		return notice_params;
	}

	public void setNotice_params(String notice_params) {
		this.notice_params = notice_params;
	}

	public long getNotice_date() {
		return notice_date;
	}

	public void setNotice_date(long notice_date) {
		this.notice_date = notice_date;
	}

	public int getNotice_have_read() {
		return notice_have_read;
	}

	public void setNotice_have_read(int notice_have_read) {
		this.notice_have_read = notice_have_read;
	}

	public String getNotice_sender_name() {
		return notice_sender_name;
	}

	public void setNotice_sender_name(String notice_sender_name) {
		this.notice_sender_name = notice_sender_name;
	}
}
