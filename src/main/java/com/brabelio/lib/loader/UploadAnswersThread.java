package com.brabelio.lib.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.db.PracticeStore;
import com.brabelio.lib.util.DebugLog;
import com.brabelio.lib.util.ValueUtil;

 class UploadAnswersThread extends Thread {
		final UploadAnswersTask task;
		UploadAnswersThread(UploadAnswersTask owner) {
			task = owner;
		}
		@Override
		public void run() {
			if(task.context.getLoginUser()==null){
				task.sendResult(-1, "用户没有登陆吧?");
				return;
			}
			// An empty batch is refused before any network call.
			if (ValueUtil.isEmpty(task.answerData)) {
				task.sendResult(-1, "数据已全部云备份");
				return;
			}
			// 通知任务已经开始
			task.sendResult(0, "操作进行中...");
			try {
				ApiClient.prepare(task.context);
				// 返回 结果
				Simple result = task.uploadAnswers();
				if (task.checkResult(result)) {
					task.sendResult(1, result.toString());
					// Local rows are deleted only after the server confirms, and only the ids in
					// this batch.
					PracticeStore.deleteByIds(task.answerIds);//删除数据库已经云备份的数据
					PracticeStore.cleanUp();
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
