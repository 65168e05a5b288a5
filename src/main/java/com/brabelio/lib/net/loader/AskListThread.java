/*
 * Worker for AskListLoader: announces the start, initializes HttpClient, fetches the page, and
 * sends either the list with its total or the server's error.
 */
package com.brabelio.lib.net.loader;

import com.brabelio.lib.bean.Ask;
import com.brabelio.lib.bean.AskList;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.LogUtil;

import java.util.ArrayList;

class AskListThread extends Thread {
    final AskListLoader loader;

    AskListThread(AskListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在获取问答列表...");
        try {
            HttpClient.init(this.loader.context);
            AskList askList = this.loader.fetchAsks();
            if (this.loader.isValid(askList)) {
                // The list is copied into a new ArrayList because AskListHandler casts msg.obj to
                // that type; the total rides in arg1.
                this.loader.sendMessage(1, new ArrayList<Ask>(askList.getList()), this.loader.getTotal(askList));
                return;
            }
            LogUtil.log("发现服务器返回的错误" + askList.getError_message());
            this.loader.sendMessage(-1, askList.getError_message());
        } catch (Exception e) {
            e.printStackTrace();
            this.loader.sendMessage(-1, "系统运行异常");
        }
    }
}
