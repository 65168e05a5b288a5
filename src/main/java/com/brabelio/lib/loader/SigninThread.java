/*
 * Loads the sign-in list off the main thread. Without a logged-in user it posts code -1 and stops
 * before any progress message. Otherwise it uses the cached list, unless forceRefresh is set or
 * nothing is cached, in which case it fetches and posts the list with its total.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.SigninList;
import com.brabelio.lib.core.CacheManager;
import com.brabelio.lib.util.LogUtil;

class SigninThread extends Thread {
    final SigninListLoader loader;

    SigninThread(SigninListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (this.loader.context.getLoginUser() == null) {
            this.loader.sendMessage(-1, "请先登陆?");
            return;
        }
        this.loader.sendMessage(0, "正在获取信息列表...");
        if (this.loader.forceRefresh || !CacheManager.getInstance().contains(this.loader.cacheKey)) {
            try {
                HttpClient.init(this.loader.context);
                SigninList signinList = this.loader.fetchSigninList();
                if (this.loader.isValid(signinList)) {
                    this.loader.sendMessage(1, signinList, this.loader.getTotal(signinList));
                    return;
                }
                LogUtil.log("发现服务器返回的错误" + signinList.getError_message());
                this.loader.sendMessage(-1, signinList.getError_message());
            } catch (Exception e) {
                e.printStackTrace();
                this.loader.sendMessage(-1, "系统运行异常");
            }
        } else {
            // This branch skips HttpClient.init and the request, and posts the cached list without
            // a total.
            this.loader.sendMessage(1, (SigninList) CacheManager.getInstance().load(this.loader.cacheKey));
        }
    }
}
