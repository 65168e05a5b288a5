/*
 * Sends the sign-in request by POST. submit starts a SigninSubmitThread, and messages go through
 * the SigninSubmitHandler created in the constructor to the Listener set with setListener.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.ValueUtil;

import java.util.HashMap;

/**
 * Submits today's check-in for the logged-in user; the server answers with a message to show.
 */
public class SigninLoader extends AsyncLoader {
    Listener listener;

    public SigninLoader(AppContext context) {
        super(context);
        // createHandler builds the handler only while the field is still null, so this call sets
        // the single handler for this loader.
        this.handler = createHandler();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new SigninSubmitHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new SigninSubmitThread(this).start();
    }

    /**
     * Never returns null. Failures come back as an empty result carrying an error message.
     */
    protected Simple submitSignin() {
        Simple result = new Simple();
        try {
            // The form is an empty HashMap, so the request carries no parameters of its own.
            result = (Simple) parseJson(ValueUtil.readString(HttpClient.getInstance().post("https://api.exam-app.example/?g=android&m=signin&a=signin", new HashMap<String, String>())).trim(), Simple.class);
        } catch (Exception e) {
            result.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return result;
    }

    public interface Listener extends LoadCallback {
        void onSuccess(String msg);
    }
}
