/*
 * Backs a list of Ask items with a row layout chosen by the caller. That layout must contain
 * ask_title, ask_content and ask_info text views. The list passed in is shown directly, so the
 * caller changes it and then notifies the adapter.
 */
package com.brabelio.exam.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Ask;

import java.util.List;

/**
 * 问答列表: 每行显示提问的标题、内容、提问人、时间和回答数.
 */
public class AskAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Ask> asks;
    private final int layoutRes;

    public AskAdapter(Activity activity, List<Ask> asks, int layoutRes) {
        this.inflater = LayoutInflater.from(activity);
        this.asks = asks;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return asks.size();
    }

    @Override
    public Object getItem(int position) {
        return asks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the ask's own id, so item click handlers receive it as their id argument.
        return asks.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and all three text views are rewritten for the current ask.
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, parent, false);
        }
        Ask ask = asks.get(position);
        ((TextView) convertView.findViewById(R.id.ask_title)).setText(ask.getTitle());
        ((TextView) convertView.findViewById(R.id.ask_content)).setText(ask.getContent());
        ((TextView) convertView.findViewById(R.id.ask_info)).setText(ask.getUsername() + "  "
                + ask.getAddtime() + "  " + ask.getAnswer_count() + "个回答");
        return convertView;
    }
}
