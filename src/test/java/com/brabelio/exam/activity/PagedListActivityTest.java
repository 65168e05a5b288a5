package com.brabelio.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import java.time.Duration;

/**
 * 金币记录与优惠券: 分页列表的第一页, 滚动到底加载更多, 最后一页, 下拉刷新, 空列表, 购买金币, 选择优惠券.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedListActivityTest {

    /** Scrolls back to the top, then pulls the header down. */
    static void pullDown(ListView list) {
        // The long drag down first brings row 0 back. The second drag then starts at the top and
        // pulls (500 - 5) / 2 = 247 px of header.
        TestSupport.drag(list, 5, 3000);
        TestSupport.drag(list, 5, 500);
    }

    /** Pushes the list up to its footer; waits until the next page has come. */
    static void loadMore(ListView list, int tag) {
        // Starts near the bottom edge and drags far up, so the list reaches its footer.
        TestSupport.drag(list, list.getHeight() - 5, -3000);
        // The tag pairs with the footer text, as the asserts below show: 1 more to load, 3 all
        // loaded, 4 empty.
        TestSupport.waitFor(() -> Integer.valueOf(tag).equals(list.getTag()));
    }

    static String header(ListView list) {
        // Child 0 is the pull header while the list is at the top.
        return ((TextView) list.getChildAt(0)).getText().toString();
    }

    static void assertPage(ListView list, TextView footer, int tag, String text) {
        assertEquals(tag, list.getTag());
        assertEquals(text, footer.getText().toString());
    }

    @Test
    public void coinHistoryPagesRefreshesAndBuysCoins() {
        TestSupport.login((AppContext) RuntimeEnvironment.getApplication());
        CoinHistoryListActivity activity = Robolectric.buildActivity(CoinHistoryListActivity.class).setup().get();
        ListView list = activity.listView;
        TestSupport.waitFor(() -> list.getTag() != null);
        // A full page is 20 rows.
        assertEquals(20, activity.coinHistories.size());
        assertPage(list, activity.footerMoreText, 1, "加载更多");
        // Page 2 is short (27 rows): paging ends there.
        loadMore(list, 3);
        // 27 = 20 + 7. Fewer than 20 rows on page 2 ends paging.
        assertEquals(27, activity.coinHistories.size());
        assertPage(list, activity.footerMoreText, 3, "已加载全部");

        pullDown(list);
        // Read right after the release, while the refresh is still running.
        assertEquals("正在刷新...", header(list));
        TestSupport.waitFor(() -> header(list).equals("下拉可以刷新"));
        // A refresh starts again from page 1, so the rows are replaced and paging can go on.
        assertEquals(20, activity.coinHistories.size());
        loadMore(list, 3);
        assertEquals(27, activity.coinHistories.size());

        activity.findViewById(R.id.coin_buy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BuyCoinsActivity.class.getName(), intent.getComponent().getClassName());
        // Back on the list, it loads again from page 1.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        // Waits for 20, since the 27 rows are replaced, not added to.
        TestSupport.waitFor(() -> activity.coinHistories.size() == 20);
    }

    @Test
    public void couponsPageRefreshAndPickOne() throws Exception {
        TestSupport.login((AppContext) RuntimeEnvironment.getApplication());
        // The server is down at first: the failed page ends the loading, and a pull asks again.
        TestSupport.deadServer();
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        ListView list = activity.listView;
        // A hidden progress bar marks the failed first load as finished.
        TestSupport.waitFor(() -> activity.footerProgress.getVisibility() == View.GONE);
        // After a failure the footer still offers more rather than claiming all are loaded.
        assertPage(list, activity.footerMoreText, 1, "加载更多");
        TestSupport.startServer();
        pullDown(list);
        TestSupport.waitFor(() -> activity.coupons.size() == 20);
        assertPage(list, activity.footerMoreText, 1, "加载更多");
        loadMore(list, 3);
        assertEquals(27, activity.coupons.size());
        assertPage(list, activity.footerMoreText, 3, "已加载全部");

        pullDown(list);
        // Time for a tap to fire: the pull must not pick the row it started on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        TestSupport.waitFor(() -> header(list).equals("下拉可以刷新"));
        assertEquals(20, activity.coupons.size());
        // The refresh sets the state back to 1 from 3.
        assertEquals(1, list.getTag());

        // Position 1 is the first coupon, since the pull header takes row 0.
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Coupon picked = (Coupon) shadowOf(activity).getResultIntent().getSerializableExtra("coupon");
        // Compared by name with the first loaded coupon.
        assertEquals(activity.coupons.get(0).getName(), picked.getName());
    }

    @Test
    public void emptyListsSayNothingFound() {
        // Seeded user guest has no coupons.
        TestSupport.login((AppContext) RuntimeEnvironment.getApplication(), "guest", "guest1");
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // Waits for state 4, the empty footer.
        TestSupport.waitFor(() -> Integer.valueOf(4).equals(coupons.listView.getTag()));
        assertTrue(coupons.footerMoreText.getText().toString().startsWith("未发现优惠券"));

        // Without a session the server refuses the coin records; the list still says it is empty.
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        CoinHistoryListActivity coins = Robolectric.buildActivity(CoinHistoryListActivity.class).setup().get();
        TestSupport.waitFor(() -> coins.listView.getTag() != null);
        // A refused request ends in the same empty state 4, not in an error.
        assertEquals(4, coins.listView.getTag());
        assertEquals("暂无数据", coins.footerMoreText.getText().toString());
    }
}
