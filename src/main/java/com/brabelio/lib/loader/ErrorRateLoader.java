/*
 * Loads the questions with the highest error rates for one category, filtered by a minimum rate.
 * submit starts an ErrorRateThread, which calls fetchErrorRateQuestions off the main thread.
 * Results go through the ErrorRateHandler built in the constructor, which calls the listener set
 * with setListener.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.ValueUtil;

public class ErrorRateLoader extends AsyncLoader {
    int catId = 0;
    private String cacheKey = "question_error_rate_list_cache_";
    ErrorRateListener listener;
    float minRate = 0.0f;

    public ErrorRateLoader(AppContext context, int catId, float minRate) {
        super(context);
        // createHandler builds a handler only while the field is null, so this call sets the one
        // handler every message of this loader goes through.
        this.handler = createHandler();
        this.catId = catId;
        this.minRate = minRate;
        this.cacheKey += "" + this.catId + "_" + minRate;
    }

    public void setListener(ErrorRateListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new ErrorRateHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new ErrorRateThread(this).start();
    }

    protected QuestionList fetchErrorRateQuestions() {
        QuestionList list = new QuestionList();
        try {
            ErrorRateParams params = new ErrorRateParams(this);
            // ErrorRateParams reads catId and minRate from this loader, so both are set before
            // submit. Any network or parse exception keeps the fresh empty list with an error
            // message set.
            list = (QuestionList) parseJson(ValueUtil.readString(HttpClient.getInstance().post("https://api.exam-app.example/?g=android&m=questions&a=get_error_top20_rate", params)).trim(), QuestionList.class);
        } catch (Exception e) {
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }

    public interface ErrorRateListener extends LoadCallback {
        void onResult(QuestionList list);
    }
}
