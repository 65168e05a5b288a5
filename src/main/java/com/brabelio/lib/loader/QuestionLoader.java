/*
 * Downloads the question bank of one category page by page. submit starts a QuestionThread that
 * calls fetchQuestions repeatedly and advances the shared page field. It reports each page and the
 * end through the QuestionHandler created in the constructor, and those reports reach the listener
 * set with setListener.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.core.CacheManager;
import com.brabelio.lib.util.ValueUtil;

public class QuestionLoader extends AsyncLoader {
    protected final int type = 2;
    int catId;
    private String cacheKey = "questionlist_cache_";
    QuestionListener listener;
    /**
     * When true, QuestionThread keeps requesting pages until the server total is reached; the
     * constructor sets it to true.
     */
    boolean loadAll = false;
    /**
     * Starts at 1. QuestionThread increments it between pages, and nothing here resets it.
     */
    int page;

    public interface QuestionListener extends LoadCallback {
        void onFinished();

        void onPage(QuestionList questionList, int loadedCount, int totalCount);
    }

    public QuestionLoader(AppContext context, int catId) {
        super(context);
        this.handler = createHandler();
        this.catId = catId;
        this.page = 1;
        this.loadAll = true;
        this.cacheKey += "" + catId + "-" + this.page;
        CacheManager.init(context);
    }

    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new QuestionHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new QuestionThread(this).start();
    }

    protected QuestionList fetchQuestions() {
        QuestionList list = new QuestionList();
        try {
            QuestionParams params = new QuestionParams(this);
            list = (QuestionList) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=questions&a=download", params)).trim(), QuestionList.class);
        } catch (Exception e) {
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }
}
