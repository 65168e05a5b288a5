/*
 * Counts unread notices and inserts server notices whose id is not yet stored.
 */
package com.brabelio.lib.db;

import com.brabelio.lib.bean.Notice;

import java.util.List;

/**
 * 消息表 app_notice.
 */
public class NoticeDao {

	/** 未读消息的个数 */
	public static int getUnreadCount() {
		return DaoSupport.queryInt("SELECT count(*) FROM app_notice WHERE notice_have_read = 0");
	}

	/** 保存服务器上的新消息, 已保存的消息保留本地的已读状态 */
	public static void saveAll(List<Notice> notices) {
		for (Notice notice : notices) {
			// Each id is checked before inserting, so stored rows are never overwritten, and a
			// repeated id later in the list is skipped too.
			if (DaoSupport.queryInt("SELECT count(*) FROM app_notice WHERE id = ?", String.valueOf(notice.getId())) == 0) {
				DaoSupport.insert("app_notice", DaoSupport.values("app_notice", notice), false);
			}
		}
	}
}
