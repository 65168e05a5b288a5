/*
 * Fetches one page of notices by HTTP GET. submit starts a NoticeThread that calls fetchNotices.
 * Results go through the NoticeHandler built in the constructor, which forwards them to the
 * listener set with setListener.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.NoticeList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.core.CacheManager;
import com.brabelio.lib.util.ValueUtil;

public class NoticeLoader extends AsyncLoader {
    private String cacheKey = "noticelist_cache_";
    NoticeListener listener;
    /**
     * Sent as the page query parameter. The constructor leaves it at the int default of 0, and
     * nothing in this class changes it.
     */
    int page;

    public NoticeLoader(AppContext context) {
        super(context);
        this.handler = createHandler();
        CacheManager.init(context);
    }

    public void setListener(NoticeListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new NoticeHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new NoticeThread(this).start();
    }

    protected NoticeList fetchNotices() {
        NoticeList list = new NoticeList();
        try {
            NoticeParams params = new NoticeParams(this);
            // Any exception while requesting or parsing leaves the empty NoticeList carrying an
            // error message, for the thread's validity check.
            list = (NoticeList) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=notice&a=pull", params)).trim(), NoticeList.class);
        } catch (Exception e) {
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }

    public interface NoticeListener extends LoadCallback {
        void onResult(NoticeList list);
    }
}
