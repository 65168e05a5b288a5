/*
 * Item click handler for the coupon picker that returns the tapped coupon to the caller. It reads
 * the Coupon from the tag on the row's coupon_name TextView and stores it in the activity's coupon
 * field. It then puts the coupon in the result Intent under coupon with RESULT_OK and finishes the
 * activity.
 */
package com.brabelio.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Coupon;
import com.brabelio.lib.util.LogUtil;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private final CouponListActivity activity;

    CouponItemClickListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long keyId) {
        LogUtil.debug("响应事件setOnItemClickListener");
        // Position 0 and the footer view are excluded, so only item rows reach the tag lookup.
        if (position != 0 && view != this.activity.footerView) {
            TextView nameTv = (TextView) view.findViewById(R.id.coupon_name);
            // This relies on each row's coupon_name view carrying its Coupon as the tag.
            this.activity.coupon = (Coupon) nameTv.getTag();
            Intent data = new Intent();
            data.putExtra("coupon", this.activity.coupon);
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.finish();
        }
    }
}
