/*
 * Item click handler for the coin history list in CoinHistoryListActivity. Each click is written
 * to the debug log; the handler starts no navigation and changes no activity state.
 */
package com.brabelio.exam.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brabelio.lib.util.LogUtil;

class CoinHistoryItemClickListener implements AdapterView.OnItemClickListener {
    private final CoinHistoryListActivity activity;

    CoinHistoryItemClickListener(CoinHistoryListActivity coinHistoryListActivity) {
        this.activity = coinHistoryListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long keyId) {
        LogUtil.debug("响应事件setOnItemClickListener");
        if (position != 0 && view == this.activity.footerView) {
        }
    }
}
