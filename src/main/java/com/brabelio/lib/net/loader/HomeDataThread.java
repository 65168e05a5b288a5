/*
 * Runs on a worker thread: sends the start, initializes HttpClient, fetches, then on a valid reply
 * stores the data and sends success, otherwise sends the server's error.
 */
package com.brabelio.lib.net.loader;

import com.brabelio.lib.bean.HomeData;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.db.ConfigDao;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.LogUtil;

/**
 * Stores every config and the categories before reporting how many configs arrived.
 */
class HomeDataThread extends Thread {
    final HomeDataLoader loader;

    HomeDataThread(HomeDataLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在同步首页数据");
        try {
            HttpClient.init(this.loader.context);
            HomeData homeData = this.loader.fetchHomeData();
            if (this.loader.isValid(homeData)) {
                // Configs are written one by one with no rollback, so an exception partway sends
                // -1 but keeps those already stored.
                for (HomeData.Config config : homeData.getList()) {
                    ConfigDao.setValue(config.getConfig_name(), config.getConfig_value());
                }
                CategoryDao.saveAll(homeData.getCategories());
                // For 12 configs the listener gets onSuccess(12) from arg1; the null obj is
                // ignored.
                this.loader.sendMessage(1, null, homeData.getList().size());
                return;
            }
            LogUtil.log("发现服务器返回的错误" + homeData.getError_message());
            this.loader.sendMessage(-1, homeData.getError_message());
        } catch (Exception e) {
            e.printStackTrace();
            this.loader.sendMessage(-1, "系统运行异常");
        }
    }
}
