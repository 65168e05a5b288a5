/*
 * Builds a pull-to-refresh coupon list with a loading footer and loads pages of 20 through
 * CouponListLoader. CouponLoadCallback gets each page along with its mode. The item, scroll and
 * refresh listeners all share this activity's coupons list, footer views and adapter. The coupons
 * list is owned here and is the same list the adapter displays.
 */
package com.brabelio.exam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.api.loader.CouponListLoader;
import com.brabelio.lib.bean.Coupon;
import com.brabelio.lib.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's coupons; picking one returns it to the caller as the "coupon" extra.
 */
public class CouponListActivity extends BaseActivity {
    PullToRefreshListView listView;
    View footerView;
    TextView footerMoreText;
    ProgressBar footerProgress;
    final List<Coupon> coupons = new ArrayList<>();
    BaseAdapter adapter;
    Coupon coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);

        this.adapter = new CouponAdapter(this, this.coupons);
        this.footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
        this.footerMoreText = (TextView) this.footerView.findViewById(R.id.listview_foot_more);
        this.footerProgress = (ProgressBar) this.footerView.findViewById(R.id.listview_foot_progress);
        this.listView = (PullToRefreshListView) findViewById(R.id.coupon_list);
        this.listView.addFooterView(this.footerView);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new CouponItemClickListener(this));
        this.listView.setOnScrollListener(new CouponScrollListener(this));
        this.listView.setOnRefreshListener(new CouponRefreshListener(this));
        loadCoupons(1, 2);
    }

    /**
     * mode 2 replaces the list (refresh), 3 appends the page (load more).
     */
    void loadCoupons(int pageNo, int mode) {
        // Page size is fixed at 20 and page numbers start at 1. onCreate asks for page 1 in mode
        // 2, so the first load replaces the list.
        CouponListLoader loader = new CouponListLoader(this.app, pageNo, 20);
        loader.setListener(new CouponLoadCallback(this, mode));
        loader.submit();
    }

    /**
     * A coupon already in the list is replaced by the newly loaded copy, which goes to the end.
     */
    void mergeCoupons(List<Coupon> loaded) {
        // Worked case: with coupons [A1, B2] and loaded [B2', C3], B2 is removed and B2' appended,
        // then C3 is appended, giving [A1, B2', C3]. At most one old entry with the same id is
        // removed per loaded coupon. The inner loop stops right after remove, so the for-each
        // iterator is never advanced over the changed list.
        for (Coupon newCoupon : loaded) {
            for (Coupon old : this.coupons) {
                if (old.getId() == newCoupon.getId()) {
                    this.coupons.remove(old);
                    break;
                }
            }
            this.coupons.add(newCoupon);
        }
    }
}
