/*
 * Uploads favorites in the background. It first checks that a user is logged in and that there is
 * data to send, then reports progress and posts the records. Every outcome goes back through
 * task.sendMessage: -1 carries failure text, 0 progress and 1 the server reply.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.db.FavoriteDao;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ValueUtil;

 class FavUploadThread extends Thread {
		final UploadFavsTask task;
		FavUploadThread(UploadFavsTask owner) {
			task = owner;
		}
		@Override
		public void run() {
			if(task.context.getLoginUser()==null){
				task.sendMessage(-1, "用户没有登陆吧?");
				return;
			}
			if (ValueUtil.isEmpty(task.favData)) {
				task.sendMessage(-1, "收藏记录已经云备份");
				return;
			}
			// 通知任务已经开始
			task.sendMessage(0, "操作进行中...");
			try {
				HttpClient.init(task.context);
				// 返回 结果
				Simple result = task.uploadFavs();
				if (task.isValid(result)) {
					task.sendMessage(1, result.toString());
					// The local favorites are deleted only after the reply passes isValid, using
					// the comma-separated ids built by the task, so a failed upload leaves them in
					// place.
					FavoriteDao.deleteByIds(task.favIds);//uploaded favids
				} else {
					LogUtil.log("发现服务器返回的错误" + result.getError_message());
					task.sendMessage(-1, result.getError_message());
				}
			} catch (Exception e) {
				e.printStackTrace();
				task.sendMessage(-1, "系统运行异常");
			}
		}

	}
