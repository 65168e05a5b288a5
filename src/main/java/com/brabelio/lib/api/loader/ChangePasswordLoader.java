/*
 * Async loader that posts an account and a new password to the change-password endpoint. The
 * constructor creates the ChangePasswordHandler. submit starts a ChangePasswordThread given this
 * loader. changePassword performs the request and parses the reply into a Simple. Results reach
 * the Listener through the handler, which calls onSuccess unless interceptMessage handles the
 * message.
 */
package com.brabelio.lib.api.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.AsyncLoader;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.loader.LoadCallback;
import com.brabelio.lib.util.ValueUtil;

/**
 * Sets a new password for the given account.
 */
public class ChangePasswordLoader extends AsyncLoader {
    String account;
    String newPassword;
    /**
     * May be null; the handler then drops results, so set it before calling submit.
     */
    Listener listener;

    public ChangePasswordLoader(AppContext context, String account, String newPassword) {
        super(context);
        // createHandler returns any existing handler, so this assignment cannot create a second
        // one.
        this.handler = createHandler();
        this.account = account;
        this.newPassword = newPassword;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        // Created lazily and only once, whether createHandler is called from the constructor or
        // again later.
        if (this.handler == null) {
            this.handler = new ChangePasswordHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new ChangePasswordThread(this).start();
    }

    /**
     * Never returns null. Failures come back as an empty result carrying an error message.
     */
    protected Simple changePassword() {
        // Starts as an empty Simple, so the catch has an object to carry the error message.
        Simple result = new Simple();
        try {
            ChangePasswordParams params = new ChangePasswordParams(this);
            result = (Simple) parseJson(ValueUtil.readString(HttpClient.getInstance().post("https://api.quizbank.example/?g=android&m=user&a=change_password", params)).trim(), Simple.class);
        } catch (Exception e) {
            // Any exception from the request, the read or the parse ends here and becomes a fixed
            // network error message.
            result.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return result;
    }

    public interface Listener extends LoadCallback {
        void onSuccess();
    }
}
