/*
 * Pull-to-refresh hook that reloads page 1 of coin history through the activity's handler with
 * mode 2. The mode comes back in arg1, so the fill step can tell a refresh from a load-more (mode
 * 3).
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.views.PullToRefreshListView;

class CoinHistoryRefreshListener implements PullToRefreshListView.OnRefreshListener {
    private final CoinHistoryListActivity activity;

    CoinHistoryRefreshListener(CoinHistoryListActivity coinHistoryListActivity) {
        this.activity = coinHistoryListActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadData(1, this.activity.handler, 2);
    }
}
