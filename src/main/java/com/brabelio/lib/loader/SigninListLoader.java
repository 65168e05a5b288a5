/*
 * Loads sign-in records with caching. submit starts a SigninThread, which needs a logged-in user
 * and reads the cache or calls fetchSigninList. The SigninHandler from the constructor saves
 * non-empty lists to the cache and hands results to the listener set with setListener.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.SigninList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.core.CacheManager;
import com.brabelio.lib.util.ValueUtil;

public class SigninListLoader extends AsyncLoader {
    /**
     * A fixed key, read by SigninThread and written by SigninHandler.
     */
    String cacheKey = "signinlist_cache_";
    SigninListener listener;

    public SigninListLoader(AppContext context) {
        super(context);
        this.handler = createHandler();
        CacheManager.init(context);
    }

    public void setListener(SigninListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new SigninHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new SigninThread(this).start();
    }

    protected SigninList fetchSigninList() {
        SigninList list = new SigninList();
        try {
            SigninParams params = new SigninParams(this);
            // Exceptions leave the empty SigninList carrying an error message, for the thread's
            // validity check.
            list = (SigninList) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=signin&a=signlist", params)).trim(), SigninList.class);
        } catch (Exception e) {
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }

    public interface SigninListener extends LoadCallback {
        void onResult(SigninList list);
    }
}
