/*
 * Fetches one page of recent sales with a given page size. submit starts a SellListThread that
 * calls fetchRecentSells and posts the list's items with the total. The SellListHandler built in
 * the constructor forwards them to the listener along with this loader's pageNo.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.bean.SimpleList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.core.CacheManager;
import com.brabelio.lib.util.ValueUtil;

import java.util.List;

public class SellListLoader extends AsyncLoader {
    private String cacheKey = "selllist_cache_";
    SellListListener listener;
    /**
     * Set in the constructor and sent as page_no and page_size; nothing in this class changes them
     * afterwards.
     */
    int pageNo;
    int pageSize;

    public SellListLoader(AppContext context, int page, int pageSize) {
        super(context);
        this.handler = createHandler();
        this.pageSize = pageSize;
        this.pageNo = page;
        this.cacheKey += "" + pageSize + "-" + page;
        CacheManager.init(context);
    }

    public void setListener(SellListListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected Handler createHandler() {
        if (this.handler == null) {
            this.handler = new SellListHandler(this);
        }
        return this.handler;
    }

    @Override
    public void submit() {
        new SellListThread(this).start();
    }

    protected SimpleList fetchRecentSells() {
        SimpleList list = new SimpleList();
        try {
            SellListParams params = new SellListParams(this);
            // Any exception while requesting or parsing keeps the empty SimpleList with an error
            // message set, for the thread's validity check.
            list = (SimpleList) parseJson(ValueUtil.readString(HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=order&a=get_recent_sell", params)).trim(), SimpleList.class);
        } catch (Exception e) {
            list.setError_message("网络访问失败,请稍候再试.");
            e.printStackTrace();
        }
        return list;
    }

    public interface SellListListener extends LoadCallback {
        void onResult(List<Simple> list, int pageNo, int total);
    }
}
