/*
 * Pull-to-refresh hook that asks the coupon activity for page 1 in mode 2, which makes
 * CouponLoadCallback clear the current coupons before merging the new page.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.views.PullToRefreshListView;

class CouponRefreshListener implements PullToRefreshListView.OnRefreshListener {
    final CouponListActivity activity;

    CouponRefreshListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public void onRefresh() {
        this.activity.loadCoupons(1, 2);
    }
}
