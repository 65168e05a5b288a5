/*
 * Main-thread receiver for CoinHistoryFetchThread results. Successful pages go to
 * CoinHistoryListActivity.fillData, and the list view's tag and footer text are updated to show
 * whether more pages can be loaded. CoinHistoryScrollListener reads that tag and starts a
 * load-more only when it is 1. Every message, including an error, ends the pull-to-refresh
 * animation and hides the progress bar.
 */
package com.brabelio.exam.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.views.PullToRefreshListView;

class CoinHistoryHandler extends Handler {
    private final CoinHistoryListActivity activity;
    final int pageSize;
    final PullToRefreshListView listView;
    final BaseAdapter adapter;
    final TextView footerText;
    final ProgressBar progressBar;

    CoinHistoryHandler(CoinHistoryListActivity coinHistoryListActivity, int pageSize, PullToRefreshListView listView, BaseAdapter adapter, TextView footerText, ProgressBar progressBar) {
        this.activity = coinHistoryListActivity;
        this.pageSize = pageSize;
        this.listView = listView;
        this.adapter = adapter;
        this.footerText = footerText;
        this.progressBar = progressBar;
    }

    // List tag: 1 = more to load, 3 = all loaded, 4 = empty
    @Override
    public void handleMessage(Message msg) {
        LogUtil.debug("初始化识配器:msg.what = " + msg.what);
        // what is the item count on success and -1 on error.
        if (msg.what >= 0) {
            // fillData receives the count, the list, arg2 and then the mode from arg1.
            activity.fillData(msg.what, msg.obj, msg.arg2, msg.arg1);
            LogUtil.debug("数据获取完成");
            // With a pageSize of 20, a page of 7 marks the list complete (tag 3) and exactly 20
            // means another page may exist (tag 1). A count above pageSize changes neither the tag
            // nor the footer.
            if (msg.what < this.pageSize) {
                this.listView.setTag(3);
                this.adapter.notifyDataSetChanged();
                this.footerText.setText(R.string.load_full);
            } else if (msg.what == this.pageSize) {
                this.listView.setTag(1);
                this.adapter.notifyDataSetChanged();
                this.footerText.setText(R.string.load_more);
            }
        } else if (msg.what == -1) {
            LogUtil.debug("出错了吧:" + msg.obj);
        }
        // This runs after every message, so an empty adapter ends with tag 4 even after an error.
        if (this.adapter.getCount() == 0) {
            this.listView.setTag(4);
            this.footerText.setText(R.string.load_empty);
        }
        LogUtil.debug("发现了新数据........");
        // This also runs for errors, so a failed refresh does not leave the spinner showing.
        this.listView.onRefreshComplete();
        this.progressBar.setVisibility(View.GONE);
        LogUtil.debug("handler处理完毕.");
    }
}
