/*
 * Loads notes on NoteSyncThread; NoteSyncParams is built from the loader, and NoteSyncHandler
 * turns page and finish messages into NoteListener calls.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.NoteList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.ValueUtil;

/**
 * Pulls the user's notes in pages of 100 and stores them locally. loadAll is forced on in the
 * constructor, so every page is fetched, as in QuestionLoader.
 */
public class NoteLoader extends AsyncLoader {
    NoteListener listener;
    boolean loadAll = false;
    int page;

    public interface NoteListener extends LoadCallback {
        /**
         * Fed from a what 2 message, with arg1 as the loaded count and arg2 as the total.
         */
        void onPage(int loadedCount, int totalCount);

        /**
         * Called for any message other than start, error and page, including what 1.
         */
        void onFinished();
    }

    public NoteLoader(AppContext context) {
        super(context);
        this.handler = createHandler();
        this.page = 1;
        this.loadAll = true;
    }

    public void setListener(NoteListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new NoteSyncHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new NoteSyncThread(this).start();
    }

    protected NoteList fetchNotes() {
        NoteList list = new NoteList();
        try {
            NoteSyncParams params = new NoteSyncParams(this);
            // GET request, so the params map is appended to the url as a query string.
            list = (NoteList) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=notes&a=pull", params)).trim(), NoteList.class);
        } catch (Exception e) {
            // Any exception, including a failed parse, returns the empty NoteList made above
            // carrying this message.
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }
}
