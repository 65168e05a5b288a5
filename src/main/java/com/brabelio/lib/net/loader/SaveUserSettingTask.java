package com.brabelio.lib.net.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.AsyncLoader;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.ValueUtil;

/**
 * Keeps a user setting in app_config and sends it to the server. Nobody listens for the result,
 * so the handler drops every message.
 */
public class SaveUserSettingTask extends AsyncLoader {
    String key;
    String value;

    public SaveUserSettingTask(AppContext context, String key, String value) {
        super(context);
        this.handler = createHandler();
        this.key = key;
        this.value = value;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            // A plain Handler ignores every message and binds to the constructing thread's Looper.
            this.handler = new Handler();
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new SaveUserSettingThread(this).start();
    }

    /**
     * Never returns null. Failures come back as an empty result carrying an error message.
     */
    protected Simple saveSetting() {
        Simple result = new Simple();
        try {
            SaveUserSettingParams params = new SaveUserSettingParams(this);
            // Sent as POST; the result reaches no listener.
            result = (Simple) parseJson(ValueUtil.readString(HttpClient.getInstance().post("https://api.quizbank.example/?g=android&m=user&a=save_setting", params)).trim(), Simple.class);
        } catch (Exception e) {
            // Any exception, including a null HttpClient before init, ends here with the fresh
            // empty result.
            result.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return result;
    }
}
