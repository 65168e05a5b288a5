package com.brabelio.lib.db;

/**
 * 消息表 app_notice.
 */
public class NoticeDao {

	/** 未读消息的个数 */
	public static int getUnreadCount() {
		return DaoSupport.queryInt("SELECT count(*) FROM app_notice WHERE notice_have_read = 0");
	}
}
