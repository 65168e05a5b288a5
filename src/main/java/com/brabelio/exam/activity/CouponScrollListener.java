/*
 * Scroll listener for the coupon list. It forwards events to the PullToRefreshListView and
 * requests the next page when scrolling stops with the footer as the last visible row and the list
 * tag is 1. This listener does not set the loading tag itself; CouponLoadCallback.onStart sets tag
 * 2.
 */
package com.brabelio.exam.activity;

import android.widget.AbsListView;

import com.brabelio.lib.util.ValueUtil;
import com.brabelio.lib.util.LogUtil;

class CouponScrollListener implements AbsListView.OnScrollListener {
    private final CouponListActivity activity;

    CouponScrollListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.debug("响应事件setOnScrollListener");
        this.activity.listView.onScrollStateChanged(view, scrollState);
        // No load-more is attempted while the coupon list is empty.
        if (!this.activity.coupons.isEmpty()) {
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
            int tag = ValueUtil.toInt(this.activity.listView.getTag());
            // Tag 1 means more pages can be loaded
            if (loadMore && tag == 1) {
                // size / 20 is integer division, so both 20 and 35 loaded coupons request page 2.
                int newPageNo = (int) (Math.ceil(this.activity.coupons.size() / 20) + 1);
                // Mode 3 is not 2, so the callback keeps the existing coupons and merges the new
                // page into them.
                this.activity.loadCoupons(newPageNo, 3);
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
