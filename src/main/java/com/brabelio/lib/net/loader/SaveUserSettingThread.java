/*
 * Saves one setting locally, then posts it to the server, sending start, success or error messages
 * to the task's handler.
 */
package com.brabelio.lib.net.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.db.ConfigDao;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.LogUtil;

/**
 * Stores the setting locally first, so it holds even when the server can't be reached.
 */
class SaveUserSettingThread extends Thread {
    final SaveUserSettingTask task;

    SaveUserSettingThread(SaveUserSettingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // Comes before the start message, so a local failure sends -1 alone and skips the
            // request.
            ConfigDao.setValue(task.key, task.value);
            task.sendMessage(0, "正在保存设置");
            // Needed before saveSetting, since getInstance returns null until init.
            HttpClient.init(task.context);
            Simple result = task.saveSetting();
            if (task.isValid(result)) {
                task.sendMessage(1, result.toString());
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
