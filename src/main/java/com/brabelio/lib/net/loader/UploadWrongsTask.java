/*
 * Joins a list of wrong-question records into one '#'-separated payload and a comma-separated id
 * list, then uploads them from a worker thread and parses the reply into a Simple. The constructor
 * does all the joining up front, so these fields do not change after it returns. submit() hands
 * the task to an UploadWrongsThread, which reads the fields, calls uploadWrongs() and reports back
 * through the task's sendMessage.
 */
package com.brabelio.lib.net.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.QFav;
import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.AsyncLoader;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.loader.LoadCallback;
import com.brabelio.lib.util.ValueUtil;

import java.util.List;

/**
 * 异步错题上传任务. Records are joined as in UploadFavsTask; the uploaded rows stay in the wrong
 * question list and are only marked as synced.
 */
public class UploadWrongsTask extends AsyncLoader {
    Listener listener;
    /**
     * Both strings stay null when the list is null or empty, and the worker thread reports that
     * case as already backed up.
     */
    String wrongData = null;
    String wrongIds = null;

    public UploadWrongsTask(AppContext context, List<QFav> wrongs) {
        super(context);
        this.handler = createHandler();
        if (wrongs != null && wrongs.size() > 0) {
            for (QFav wrong : wrongs) {
                // The first record starts both strings, and each later one is added after a
                // separator. Two records with ids 3 and 7 give wrongIds "3,7" and wrongData "a#b",
                // where a and b are their format strings.
                if (wrongData == null) {
                    wrongData = wrong.getFavFormatString();
                    wrongIds = String.valueOf(wrong.getId());
                } else {
                    wrongData = wrongData + "#" + wrong.getFavFormatString();
                    wrongIds = wrongIds + "," + wrong.getId();
                }
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        // The handler is made once: the constructor calls this and stores the result, and later
        // calls return that same handler.
        if (this.handler == null) {
            this.handler = new UploadWrongsHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        // Each call starts its own thread over the same joined records.
        new UploadWrongsThread(this).start();
    }

    /**
     * Never returns null. Failures come back as an empty result carrying an error message.
     */
    protected Simple uploadWrongs() {
        // The Simple is made before the try, so a failure still has an object to carry the
        // message.
        Simple result = new Simple();
        try {
            UploadWrongsParams params = new UploadWrongsParams(this);
            // Any failure in building the params, posting, reading the body or parsing it lands in
            // the catch below.
            result = (Simple) parseJson(ValueUtil.readString(HttpClient.getInstance().post("https://api.quizbank.example/?g=android&m=questions&a=upload_wrongs", params)).trim(), Simple.class);
        } catch (Exception e) {
            result.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return result;
    }

    public interface Listener extends LoadCallback {
        void onSuccess(int count);
    }
}
