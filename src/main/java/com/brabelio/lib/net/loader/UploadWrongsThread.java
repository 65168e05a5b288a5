/*
 * Runs one upload for an UploadWrongsTask off the main thread. Each stage is reported through the
 * task's sendMessage: code -1 on every failure path, 0 just before the request, and 1 after
 * success.
 */
package com.brabelio.lib.net.loader;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.db.FavoriteDao;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ValueUtil;

class UploadWrongsThread extends Thread {
    final UploadWrongsTask task;

    UploadWrongsThread(UploadWrongsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The checks run in this order, so a logged-out user is told about the login even when
        // there is nothing to send.
        if (task.context.getLoginUser() == null) {
            task.sendMessage(-1, "用户没有登陆吧?");
            return;
        }
        if (ValueUtil.isEmpty(task.wrongData)) {
            task.sendMessage(-1, "错题记录已经云备份");
            return;
        }
        task.sendMessage(0, "操作进行中...");
        try {
            // HttpClient is given the app context before the request is made.
            HttpClient.init(task.context);
            Simple result = task.uploadWrongs();
            if (task.isValid(result)) {
                // 错题仍留在本地, 只标记为已同步
                FavoriteDao.markSynced(task.wrongIds);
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
