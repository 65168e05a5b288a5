package com.brabelio.lib.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.db.FavStore;
import com.brabelio.lib.util.DebugLog;
import com.brabelio.lib.util.ValueUtil;

 class FavUploadThread extends Thread {
		final UploadFavsTask task;
		FavUploadThread(UploadFavsTask owner) {
			task = owner;
		}
		@Override
		public void run() {
			if(task.context.getLoginUser()==null){
				task.sendResult(-1, "用户没有登陆吧?");
				return;
			}
			// Stops before any network call when there is nothing to send.
			if (ValueUtil.isEmpty(task.favData)) {
				task.sendResult(-1, "收藏记录已经云备份");
				return;
			}
			// 通知任务已经开始
			task.sendResult(0, "操作进行中...");
			try {
				ApiClient.prepare(task.context);
				// 返回 结果
				Simple result = task.uploadFavs();
				if (task.checkResult(result)) {
					task.sendResult(1, result.toString());
					// Deletes only the ids uploaded in this batch, after server confirmation.
					FavStore.deleteByIds(task.favIds);//uploaded favids
				} else {
					DebugLog.print("发现服务器返回的错误" + result.getError_message());
					task.sendResult(-1, result.getError_message());
				}
			} catch (Exception e) {
				e.printStackTrace();
				task.sendResult(-1, "系统运行异常");
			}
		}

	}
