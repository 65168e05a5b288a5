package com.brabelio.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.CoinHistory;
import com.brabelio.lib.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's coin income and spending, with a button to buy coins.
 */
public class CoinHistoryListActivity extends BaseActivity {
    PullToRefreshListView listView;
    View footerView;
    TextView footerMoreText;
    ProgressBar footerProgress;
    /**
     * The adapter holds this same list, so fillData changes it in place and it must never be
     * reassigned.
     */
    final List<CoinHistory> coinHistories = new ArrayList<>();
    BaseAdapter adapter;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_history);
        findViewById(R.id.coin_buy).setOnClickListener(new BuyCoinsClickListener(this));

        this.adapter = new CoinHistoryAdapter(this, this.coinHistories);
        this.footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
        this.footerMoreText = (TextView) this.footerView.findViewById(R.id.listview_foot_more);
        this.footerProgress = (ProgressBar) this.footerView.findViewById(R.id.listview_foot_progress);
        this.listView = (PullToRefreshListView) findViewById(R.id.coin_history_list);
        // The footer is added before setAdapter, which older ListView versions require for
        // addFooterView.
        this.listView.addFooterView(this.footerView);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new CoinHistoryItemClickListener(this));
        this.listView.setOnScrollListener(new CoinHistoryScrollListener(this));
        this.listView.setOnRefreshListener(new CoinHistoryRefreshListener(this));

        // 20 is the page size given to the handler; the call below loads page 1 in mode 2, a
        // refresh.
        this.handler = new CoinHistoryHandler(this, 20, this.listView, this.adapter,
                this.footerMoreText, this.footerProgress);
        loadData(1, this.handler, 2);
    }

    /**
     * mode 2 replaces the list (refresh), 3 appends a page (load more).
     */
    void loadData(int pageNo, Handler handler, int mode) {
        // The fetch runs on its own thread, and the results come back through the handler.
        new CoinHistoryFetchThread(this, pageNo, handler, mode).start();
    }

    /**
     * Called by the handler with the fetched page; success is 1 when data holds the page's records.
     */
    @SuppressWarnings("unchecked")
    void fillData(int count, Object data, int success, int mode) {
        // On failure the list stays as it was, whatever the mode.
        if (success != 1) {
            return;
        }
        // Only mode 2 clears the list; any other mode appends the page behind the existing rows.
        if (mode == 2) {
            this.coinHistories.clear();
        }
        // When success is 1, data must be a List<CoinHistory>; this cast is not checked.
        this.coinHistories.addAll((List<CoinHistory>) data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the buy-coins screen: the balance may have changed, so reload from page 1.
        if (requestCode == 0) {
            // Request code 0 stands for the buy-coins screen here. The reload runs whatever the
            // result code is, including RESULT_CANCELED.
            loadData(1, this.handler, 2);
        }
    }
}
