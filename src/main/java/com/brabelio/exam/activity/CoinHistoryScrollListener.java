/*
 * Scroll listener for the coin history list. It first forwards every event to the
 * PullToRefreshListView. It then starts a load-more when scrolling stops with the footer as the
 * last visible row and the list tag is 1. It sets tag 2 while loading so that more scroll events
 * cannot start a second request, and CoinHistoryHandler later replaces that tag with 1, 3 or 4.
 */
package com.brabelio.exam.activity;

import android.view.View;
import android.widget.AbsListView;

import com.brabelio.exam.R;
import com.brabelio.lib.util.ValueUtil;
import com.brabelio.lib.util.LogUtil;

class CoinHistoryScrollListener implements AbsListView.OnScrollListener {
    private final CoinHistoryListActivity activity;

    CoinHistoryScrollListener(CoinHistoryListActivity coinHistoryListActivity) {
        this.activity = coinHistoryListActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.debug("响应事件setOnScrollListener");
        // Forwarding lets the pull-to-refresh view track scroll state as well.
        this.activity.listView.onScrollStateChanged(view, scrollState);
        // No load-more is attempted until the list already holds items.
        if (!this.activity.coinHistories.isEmpty()) {
            boolean loadMore = false;
            // Any exception thrown while locating the footer is swallowed and leaves loadMore
            // false.
            try {
                LogUtil.debug("------" + view.getPositionForView(
                        this.activity.footerView) + "+++++"
                        + view.getLastVisiblePosition());
                if (view.getPositionForView(
                        this.activity.footerView) == view
                        .getLastVisiblePosition()) {
                    LogUtil.debug("已经滚动到了最后");
                    loadMore = true;
                }
            } catch (Exception e) {
            }
            int state = ValueUtil.toInt(this.activity.listView.getTag());
            // Tag 1 means more pages can be loaded
            if (loadMore && state == 1) {
                this.activity.listView.setTag(2);
                this.activity.footerMoreText.setText(R.string.load_ing);
                this.activity.footerProgress.setVisibility(View.VISIBLE);
                // The integer division happens before ceil, so the page is size / 20 + 1: with 40
                // items loaded this requests page 3.
                int newPageNo = (int) (Math.ceil(this.activity.coinHistories.size() / 20)
                        + 1);
                // Mode 3 comes back in arg1 to mark this as a load-more.
                this.activity.loadData(newPageNo, this.activity.handler, 3);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.activity.listView.onScroll(view, firstVisibleItem,
                visibleItemCount, totalItemCount);
    }
}
