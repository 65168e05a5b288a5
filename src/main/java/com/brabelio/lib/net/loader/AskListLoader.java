/*
 * Fetches one page of user questions: submit starts AskListThread, which calls fetchAsks, and
 * AskListHandler hands the outcome to the Listener.
 */
package com.brabelio.lib.net.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.Ask;
import com.brabelio.lib.bean.AskList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.AsyncLoader;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.loader.LoadCallback;
import com.brabelio.lib.util.ValueUtil;

import java.util.ArrayList;

/**
 * Loads one page of questions asked by users.
 */
public class AskListLoader extends AsyncLoader {
    Listener listener;
    /**
     * Page number and size are read by AskListParams when fetchAsks builds the query.
     */
    int pageNo;
    int pageSize;

    public AskListLoader(AppContext context, int page, int pageSize) {
        super(context);
        this.handler = createHandler();
        this.pageNo = page;
        this.pageSize = pageSize;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new AskListHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new AskListThread(this).start();
    }

    protected AskList fetchAsks() {
        AskList list = new AskList();
        try {
            AskListParams params = new AskListParams(this);
            // GET request: with page 2 and size 20, the url gains pageno=2 and pagesize=20 after
            // an &, in HashMap order.
            list = (AskList) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=ask&a=list", params)).trim(), AskList.class);
        } catch (Exception e) {
            // Exceptions, including a failed parse, return the empty AskList created above
            // carrying this message.
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }

    public interface Listener extends LoadCallback {
        /**
         * asks is the new list that AskListThread copies from the server reply.
         */
        void onSuccess(ArrayList<Ask> asks);
    }
}
