package com.brabelio.lib.loader;

import com.brabelio.TestSupport;
import com.brabelio.lib.bean.Goldenkey;
import com.brabelio.lib.bean.NoticeList;
import com.brabelio.lib.bean.QtypeList;
import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.bean.SigninList;
import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** One listener for the loaders of these tests: keeps the calls in order and the last result. */
class Rec implements LoginTask.LoginListener, IdLoginTask.IdLoginListener, ShareTask.ShareListener,
        GoldenkeyTask.GoldenkeyListener, UploadAnswersTask.UploadListener, UploadFavsTask.FavUploadListener,
        QuestionLoader.QuestionListener, QuestionTypeLoader.QuestionTypeListener, SigninListLoader.SigninListener,
        ErrorRateLoader.ErrorRateListener, NoticeLoader.NoticeListener, NoteLoader.NoteListener,
        SellListLoader.SellListListener {
    final List<String> calls = new ArrayList<>();
    Object result;
    boolean done;

    public void onStart(String msg) { calls.add("start"); }
    public void onError(String msg) { end("error:" + msg, msg); }
    public void onUserInfo(UserInfo user) { end("user", user); }
    public void onShareResult(int n) { end("result", n); }
    public void onUploadResult(int n) { end("result", n); }
    public void onFavUploadResult(int n) { end("result", n); }
    public void onResult(Goldenkey key) { end("result", key); }
    public void onResult(QtypeList list) { end("result", list); }
    public void onResult(SigninList list) { end("result", list); }
    public void onResult(QuestionList list) { end("result", list); }
    public void onResult(NoticeList list) { end("result", list); }
    public void onResult(List<Simple> list, int pageNo, int total) { end("result:" + pageNo + "/" + total, list); }
    public void onPage(QuestionList list, int loaded, int total) { calls.add("page:" + loaded + "/" + total); }
    public void onPage(int loaded, int total) { calls.add("page:" + loaded + "/" + total); }
    public void onFinished() { end("finished", null); }

    private void end(String call, Object value) {
        calls.add(call);
        result = value;
        done = true;
    }

    /** Submits the loader (its listener already set to this) and waits for its last call. */
    Rec run(AsyncLoader loader) {
        done = false;
        calls.clear();
        loader.submit();
        TestSupport.waitFor(() -> done);
        return this;
    }
}
