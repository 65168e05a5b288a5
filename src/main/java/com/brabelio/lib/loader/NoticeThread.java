/*
 * Fetches one notice page off the main thread after a progress message. It posts the list on
 * success or its error message with code -1, and an exception posts a generic error text.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.NoticeList;
import com.brabelio.lib.util.LogUtil;

class NoticeThread extends Thread {
    final NoticeLoader loader;

    NoticeThread(NoticeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在获取文章列表...");
        try {
            HttpClient.init(this.loader.context);
            NoticeList noticeList = this.loader.fetchNotices();
            if (this.loader.isValid(noticeList)) {
                this.loader.sendMessage(1, noticeList);
                return;
            }
            LogUtil.log("发现服务器返回的错误" + noticeList.getError_message());
            this.loader.sendMessage(-1, noticeList.getError_message());
        } catch (Exception e) {
            e.printStackTrace();
            this.loader.sendMessage(-1, "系统运行异常");
        }
    }
}
