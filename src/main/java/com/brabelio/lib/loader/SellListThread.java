/*
 * Fetches one page of recent sales off the main thread. On success it posts only the list's items
 * plus the total. Otherwise it posts the server's error message, or a generic text after an
 * exception, both with code -1.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.SimpleList;
import com.brabelio.lib.util.LogUtil;

class SellListThread extends Thread {
    final SellListLoader loader;

    SellListThread(SellListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在获取优惠券");
        try {
            HttpClient.init(this.loader.context);
            SimpleList simpleList = this.loader.fetchRecentSells();
            if (this.loader.isValid(simpleList)) {
                this.loader.sendMessage(1, simpleList.getList(), this.loader.getTotal(simpleList));
                return;
            }
            LogUtil.log("发现服务器返回的错误" + simpleList.getError_message());
            this.loader.sendMessage(-1, simpleList.getError_message());
        } catch (Exception e) {
            e.printStackTrace();
            this.loader.sendMessage(-1, "系统运行异常");
        }
    }
}
