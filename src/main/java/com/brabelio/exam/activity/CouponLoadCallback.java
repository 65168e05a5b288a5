/*
 * Listener for one CouponListLoader request on CouponListActivity, built with that request's mode:
 * 2 means a refresh, any other value a load-more. It sets the list tag: 2 while loading, 1 when
 * another page may exist, 3 after the last page, 4 when the list is empty. CouponScrollListener
 * asks for a new page only when the tag is 1. New coupons are merged into the activity's list
 * through mergeCoupons before the adapter is notified.
 */
package com.brabelio.exam.activity;

import android.text.Html;
import android.view.View;

import com.brabelio.exam.R;
import com.brabelio.lib.api.loader.CouponListLoader;
import com.brabelio.lib.bean.Coupon;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

import java.util.List;

class CouponLoadCallback implements CouponListLoader.Listener {
    private final CouponListActivity activity;
    final int mode;

    CouponLoadCallback(CouponListActivity couponListActivity, int mode) {
        this.activity = couponListActivity;
        this.mode = mode;
    }

    @Override
    public void onStart(String msg) {
        // Tag 2 stops CouponScrollListener from starting another load while this one runs.
        activity.listView.setTag(2);
        activity.footerMoreText.setText(R.string.load_ing);
        activity.footerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        // Tag 1 lets the next load-more or pull-to-refresh request the page again.
        ToastUtil.show(activity.app, msg);
        activity.listView.setTag(1);
        activity.footerMoreText.setText(R.string.load_more);
        activity.listView.onRefreshComplete();
        activity.footerProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(List<Coupon> coupons, int returnCount, int totalPages) {
        // Mode 2 is a refresh, so the old list is replaced
        if (this.mode == 2) {
            this.activity.coupons.clear();
        }
        activity.mergeCoupons(coupons);
        // Page size 20 matches the page math in CouponScrollListener: a page of 12 means no more
        // pages (tag 3), and a page of 20 means another may exist (tag 1).
        if (coupons.size() < 20) {
            activity.listView.setTag(3);
            activity.adapter.notifyDataSetChanged();
            activity.footerMoreText.setText(R.string.load_full);
        } else {
            activity.listView.setTag(1);
            activity.adapter.notifyDataSetChanged();
            activity.footerMoreText.setText(R.string.load_more);
        }
        // This check comes after the page-size branch, so an empty list replaces tag 3 with 4 and
        // the footer shows the empty-list message.
        if (activity.adapter.getCount() == 0) {
            activity.listView.setTag(4);
            activity.footerMoreText
                    .setText(Html
                            .fromHtml("未发现优惠券，您可以关注<font color=red>示例学堂</font>微信公众平台，绑定并获取更多优惠信息。"));
        }
        LogUtil.debug("发现了新数据........");
        // This runs on success as in onError, so the refresh spinner and footer progress always
        // stop.
        activity.listView.onRefreshComplete();
        activity.footerProgress.setVisibility(View.GONE);
        LogUtil.debug("handler处理完毕.");
    }
}
