/*
 * Binds each Coupon to a coupon_item row showing its name, amount and expiry date. The Coupon
 * object itself is stored as the name view's tag, so a click handler can read it from the row
 * without looking it up by position.
 */
package com.brabelio.exam.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Coupon;

import java.util.List;

/**
 * Rows of the coupon list; the name view's tag holds the row's Coupon for the click listener.
 */
class CouponAdapter extends ArrayAdapter<Coupon> {

    CouponAdapter(Context context, List<Coupon> items) {
        super(context, R.layout.coupon_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so the text and the tag below are both overwritten
        // on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_item, parent, false);
        }
        Coupon item = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.coupon_name);
        name.setText(item.getName());
        // The tag is reset on each bind, so a recycled row always carries the coupon it now shows
        // and never the one it showed before.
        name.setTag(item);
        ((TextView) convertView.findViewById(R.id.coupon_amount)).setText(item.getAmount());
        ((TextView) convertView.findViewById(R.id.coupon_expire)).setText(item.getExpire_date());
        return convertView;
    }
}
