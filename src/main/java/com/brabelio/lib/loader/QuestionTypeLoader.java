/*
 * Loads the list of question types, using a cached copy when one exists. submit starts a
 * QuestionTypeThread that reads the cache or calls fetchQuestionTypes. The QuestionTypeHandler
 * made in the constructor caches results and passes them to the listener set with setListener.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.QtypeList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.core.CacheManager;
import com.brabelio.lib.util.ValueUtil;

public class QuestionTypeLoader extends AsyncLoader {
    /**
     * The thread checks and loads this key, and the handler saves results under it. It has no
     * per-request suffix, so all instances use one cache entry.
     */
    String cacheKey = "questioncategorylist_cache_";
    QuestionTypeListener listener;

    public QuestionTypeLoader(AppContext context) {
        super(context);
        this.handler = createHandler();
        CacheManager.init(context);
    }

    public void setListener(QuestionTypeListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new QuestionTypeHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new QuestionTypeThread(this).start();
    }

    protected QtypeList fetchQuestionTypes() {
        QtypeList list = new QtypeList();
        try {
            QuestionTypeParams params = new QuestionTypeParams(this);
            list = (QtypeList) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=questions&a=get_question_types", params)).trim(), QtypeList.class);
        } catch (Exception e) {
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }

    public interface QuestionTypeListener extends LoadCallback {
        void onResult(QtypeList list);
    }
}
