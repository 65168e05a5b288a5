/*
 * Fetches home screen data with a GET carrying no parameters; submit starts HomeDataThread, which
 * stores the result, and HomeDataHandler reports to the Listener.
 */
package com.brabelio.lib.net.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.HomeData;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.AsyncLoader;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.loader.LoadCallback;
import com.brabelio.lib.util.ValueUtil;

import java.util.HashMap;

/**
 * Fetches the home screen's configs from the server and stores them in app_config.
 */
public class HomeDataLoader extends AsyncLoader {
    /**
     * While null, messages are dropped, so set it before submit to see the start.
     */
    Listener listener;

    public HomeDataLoader(AppContext context) {
        super(context);
        this.handler = createHandler();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new HomeDataHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new HomeDataThread(this).start();
    }

    /**
     * Never returns null. Failures come back as an empty result carrying an error message.
     */
    protected HomeData fetchHomeData() {
        HomeData data = new HomeData();
        try {
            // The empty map adds no query, so the url is requested as written unless api.server
            // swaps its host.
            data = (HomeData) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=home&a=data", new HashMap<String, String>())).trim(), HomeData.class);
        } catch (Exception e) {
            // Parse failures land here too, keeping the empty HomeData from above.
            data.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return data;
    }

    public interface Listener extends LoadCallback {
        /**
         * count is the number of configs received; categories are not counted.
         */
        void onSuccess(int count);
    }
}
