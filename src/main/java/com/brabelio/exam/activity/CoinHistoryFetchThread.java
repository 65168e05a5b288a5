/*
 * Background thread that posts a request for one page of coin history, 20 items per page, and
 * reports back through a Handler Message. On failure, what is -1 and obj holds an error string. On
 * success, what is the item count and obj the parsed list, with arg1 carrying the caller's mode
 * and arg2 set to 1. CoinHistoryHandler receives these messages on the handler's thread and
 * compares what with its page size to decide whether more pages exist.
 */
package com.brabelio.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.bean.CoinHistory;
import com.brabelio.lib.util.ValueUtil;
import com.brabelio.lib.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class CoinHistoryFetchThread extends Thread {
    private final CoinHistoryListActivity activity;
    private final int pageNo;
    private final Handler handler;
    private final int mode;

    /**
     * mode is passed back in arg1 to tell refresh from load-more.
     */
    CoinHistoryFetchThread(CoinHistoryListActivity coinHistoryListActivity, int pageNo, Handler handler, int mode) {
        this.activity = coinHistoryListActivity;
        this.pageNo = pageNo;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void run() {
        String serverUrl = "https://api.questionbank.example/?g=android&m=user&a=coinhistory";
        Map<String, String> params = new HashMap<>();
        params.put("pageno", String.valueOf(this.pageNo));
        // The page size is fixed at 20 here. The page-number math in CoinHistoryScrollListener and
        // the pageSize given to CoinHistoryHandler must match it, or the full-page test fails.
        params.put("pagesize", String.valueOf(20));

        Message msg = new Message();
        String response = null;
        try {
            // Any exception from init or the post leaves response null, and the code below reports
            // that as a fetch failure.
            HttpClient.init(this.activity.app);
            response = ValueUtil.readString(HttpClient.getInstance().post(serverUrl, params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            msg.what = -1;
            msg.obj = "远程数据获取失败";
            this.handler.sendMessage(msg);
            return;
        }
        try {
            LogUtil.debug(" result is " + response);
            JSONObject json = new JSONObject(response);
            // The reply must have an error object with error_message and a content string; a
            // missing key throws JSONException and goes to the parse-error branch.
            String errorMsg = ((JSONObject) json.get("error")).getString("error_message");
            String content = json.getString("content");
            // A non-empty error_message takes precedence over content.
            if (errorMsg.length() > 0) {
                msg.what = -1;
                msg.obj = errorMsg;
                this.handler.sendMessage(msg);
                return;
            }
            ArrayList<CoinHistory> historyList = CoinHistory.parse(content);
            // A null from parse is reported as no data, while an empty list passes through as what
            // = 0.
            if (historyList == null) {
                msg.what = -1;
                msg.obj = "未发现数据";
                this.handler.sendMessage(msg);
                return;
            }
            // The count in what lets the handler tell a full page of 20 from a shorter last page.
            msg.what = historyList.size();
            msg.obj = historyList;
        } catch (JSONException e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = "路线解析错误";
            this.handler.sendMessage(msg);
            return;
        }
        // arg1 and arg2 are set only on success; error messages leave both at their default of 0.
        msg.arg1 = this.mode;
        msg.arg2 = 1;
        LogUtil.debug("开始设置返回");
        this.handler.sendMessage(msg);
        LogUtil.debug("开始设置返回OK");
    }
}
