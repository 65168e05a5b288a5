/*
 * Binds each CoinHistory in the given list to a coin_history_item row, showing its reason, time
 * and coin amount. ArrayAdapter shows the list it was handed, so the activity's own list is what
 * appears once the adapter is notified.
 */
package com.brabelio.exam.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.CoinHistory;

import java.util.List;

/**
 * Rows of the coin history list: reason, time and the coin amount.
 */
class CoinHistoryAdapter extends ArrayAdapter<CoinHistory> {

    CoinHistoryAdapter(Context context, List<CoinHistory> items) {
        super(context, R.layout.coin_history_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the previous item's text, so every text view below is set again for
        // the item now at this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.coin_history_item, parent, false);
        }
        // getItem reads straight from the backing list, so the position must lie within its
        // current size.
        CoinHistory item = getItem(position);
        ((TextView) convertView.findViewById(R.id.coin_history_reason)).setText(item.getReason());
        ((TextView) convertView.findViewById(R.id.coin_history_time)).setText(item.getAddtime());
        ((TextView) convertView.findViewById(R.id.coin_history_coins)).setText(String.valueOf(item.getCoins()));
        return convertView;
    }
}
