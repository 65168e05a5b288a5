package com.brabelio.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.lib.bean.Coupon;
import com.brabelio.lib.core.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * 金币记录与优惠券: 分页列表的第一页, 下拉刷新, 空列表, 购买金币, 选择优惠券.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListActivityTest {

    /** Pulls the list down from its top and lets go, as a finger would. */
    static void pullDown(ListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        for (int y = 50; y <= 500; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 50, 500, 0));
    }

    static TextView header(ListView list) {
        return (TextView) list.getChildAt(0);
    }

    @Test
    public void coinHistoryLoadsRefreshesAndBuysCoins() {
        TestSupport.login((AppContext) RuntimeEnvironment.getApplication());
        CoinHistoryListActivity activity = Robolectric.buildActivity(CoinHistoryListActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.listView.getTag() != null);
        int count = activity.coinHistories.size();
        // The seeded user has fewer records than a page: the first page is also the last.
        assertTrue(count > 0 && count < 20);
        assertEquals(3, activity.listView.getTag());
        assertEquals("已加载全部", activity.footerMoreText.getText().toString());

        pullDown(activity.listView);
        assertEquals("正在刷新...", header(activity.listView).getText().toString());
        TestSupport.waitFor(() -> header(activity.listView).getText().toString().equals("下拉可以刷新"));
        // A refresh replaces the rows rather than adding the page again.
        assertEquals(count, activity.coinHistories.size());

        activity.findViewById(R.id.coin_buy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BuyCoinsActivity.class.getName(), intent.getComponent().getClassName());
        BuyCoinsActivity shop = Robolectric.buildActivity(BuyCoinsActivity.class, intent).setup().get();
        shop.findViewById(R.id.buy_coins_back).performClick();
        assertTrue(shop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shop).getResultCode());
        // Back on the list, it loads again from page 1.
        activity.coinHistories.clear();
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> activity.coinHistories.size() == count);
    }

    @Test
    public void couponsLoadRefreshAndPickOne() {
        TestSupport.login((AppContext) RuntimeEnvironment.getApplication());
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.coupons.size() == 2);
        assertEquals(3, activity.listView.getTag());
        assertEquals("已加载全部", activity.footerMoreText.getText().toString());

        pullDown(activity.listView);
        TestSupport.waitFor(() -> header(activity.listView).getText().toString().equals("下拉可以刷新"));
        assertEquals(2, activity.coupons.size());

        shadowOf((ListView) activity.listView).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Coupon picked = (Coupon) shadowOf(activity).getResultIntent().getSerializableExtra("coupon");
        assertEquals(activity.coupons.get(0).getName(), picked.getName());
    }

    @Test
    public void emptyListsSayNothingFound() {
        // Seeded user guest has no coupons.
        AccountScreensTest.loginAsGuest();
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        TestSupport.waitFor(() -> Integer.valueOf(4).equals(coupons.listView.getTag()));
        assertTrue(coupons.footerMoreText.getText().toString().startsWith("未发现优惠券"));

        // Without a session the server refuses the coin records; the list still says it is empty.
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        CoinHistoryListActivity coins = Robolectric.buildActivity(CoinHistoryListActivity.class).setup().get();
        TestSupport.waitFor(() -> coins.listView.getTag() != null);
        assertEquals(4, coins.listView.getTag());
        assertEquals("暂无数据", coins.footerMoreText.getText().toString());
    }
}
