/*
 * Uploads practice answers in the background. It requires a logged-in user and non-empty answer
 * data, sending code -1 and stopping otherwise. It then reports progress with 0, sends the reply
 * text with 1 when isValid accepts the result, or the server's error text with -1; any exception
 * becomes a generic failure.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ValueUtil;

 class UploadAnswersThread extends Thread {
		final UploadAnswersTask task;
		UploadAnswersThread(UploadAnswersTask owner) {
			task = owner;
		}
		@Override
		public void run() {
			if(task.context.getLoginUser()==null){
				task.sendMessage(-1, "用户没有登陆吧?");
				return;
			}
			if (ValueUtil.isEmpty(task.answerData)) {
				task.sendMessage(-1, "数据已全部云备份");
				return;
			}
			// 通知任务已经开始
			task.sendMessage(0, "操作进行中...");
			try {
				HttpClient.init(task.context);
				// 返回 结果
				Simple result = task.uploadAnswers();
				if (task.isValid(result)) {
					task.sendMessage(1, result.toString());
					// Local rows are removed only after a valid reply, using the comma-separated
					// ids gathered when the task was built; PracticeDao.cleanUp runs after that
					// deletion.
					PracticeDao.deleteByIds(task.answerIds);//删除数据库已经云备份的数据
					PracticeDao.cleanUp();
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
