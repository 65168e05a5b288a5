/*
 * Click handler that opens BuyCoinsActivity from the coin history screen, started for a result
 * with request code 0 so the purchase screen's outcome comes back to the history activity's result
 * callback.
 */
package com.brabelio.exam.activity;

import android.content.Intent;
import android.view.View;

class BuyCoinsClickListener implements View.OnClickListener {
    private final CoinHistoryListActivity activity;

    BuyCoinsClickListener(CoinHistoryListActivity coinHistoryListActivity) {
        this.activity = coinHistoryListActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.app,
                BuyCoinsActivity.class);
        this.activity.startActivityForResult(intent, 0);
    }
}
