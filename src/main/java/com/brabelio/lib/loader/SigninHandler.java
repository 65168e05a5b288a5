/*
 * Delivers sign-in list results on the handler's thread. A non-empty list is first saved to the
 * cache under the loader's cacheKey, which SigninThread consults on later runs. Then every
 * unintercepted result goes to the listener.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.SigninList;
import com.brabelio.lib.core.CacheManager;

class SigninHandler extends Handler {
    final SigninListLoader loader;

    SigninHandler(SigninListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            SigninList signinList = (SigninList) msg.obj;
            if (signinList != null && signinList.getList().size() > 0) {
                CacheManager.getInstance().save(signinList, this.loader.cacheKey);
            }
            this.loader.listener.onResult(signinList);
        }
    }
}
