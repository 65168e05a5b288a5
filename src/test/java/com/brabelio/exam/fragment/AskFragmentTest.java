/*
 * Robolectric tests of the ask tab's pull-to-refresh list. The first test loads a 20-item page,
 * scrolls to the footer so the next page is appended, then pulls down at the top and checks that
 * the reloaded page 1 moves to the end with no duplicated ids. The second test runs with the
 * server down and checks the footer's empty-list text and the list tag. The asks helper unwraps
 * the header adapter, so counts and positions cover data items only, and id reads an item's Ask id
 * through it.
 */
package com.brabelio.exam.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.exam.activity.MainActivity;
import com.brabelio.lib.bean.Ask;
import com.brabelio.lib.views.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AskFragmentTest {

    /**
     * The list's adapter is a HeaderViewListAdapter that also counts header and footer rows. The
     * wrapped adapter gives positions in which 0 is the first Ask.
     */
    private static ListAdapter asks(PullToRefreshListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void pagesLoadOnScrollAndRefreshReplacesReloadedItems() {
        TestSupport.startServer();
        MainActivity activity = Screens.start().get();
        View page = Screens.tab(activity, R.id.main_tab_ask);
        final PullToRefreshListView list = (PullToRefreshListView) page.findViewById(R.id.android_list);
        TextView footer = (TextView) page.findViewById(R.id.listview_foot_more);

        // The first page holds exactly 20 items, and the footer then offers to load more.
        TestSupport.waitFor(() -> asks(list).getCount() == 20);
        assertEquals("加载更多", footer.getText().toString());
        int firstOfPage1 = id(list, 0);

        // scrolled so the footer is the last row: the next page is appended
        list.setSelection(list.getCount() - 1);
        Screens.idle();
        // setSelection does not report a scroll-state change, so the idle event is delivered by
        // hand to the listener held in AbsListView's private field.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestSupport.waitFor(() -> asks(list).getCount() > 20);
        // After page 2 arrives, position 20 holds its first item and the footer reads that
        // everything is loaded.
        final int total = asks(list).getCount();
        final int firstOfPage2 = id(list, 20);
        assertEquals("已加载全部", footer.getText().toString());

        // pulled down at the top: page 1 comes again and its items replace their old copies (at the end)
        while (list.getFirstVisiblePosition() > 0) {
            list.scrollListBy(-list.getHeight());
            Screens.idle();
        }
        TestSupport.drag(list, 10, 600);
        // Once the refresh lands, page 2's first item is at position 0 and the count is unchanged.
        // Page 1's items now sit at the end, so with a total of 35 its old first item is at
        // position 15.
        TestSupport.waitFor(() -> id(list, 0) == firstOfPage2);
        assertEquals(total, asks(list).getCount());
        assertEquals(firstOfPage1, id(list, total - 20));
        // The set can only reach the total size if no id appears twice.
        Set<Integer> ids = new HashSet<Integer>();
        for (int i = 0; i < total; i++) {
            ids.add(id(list, i));
        }
        assertEquals(total, ids.size());
    }

    private static int id(PullToRefreshListView list, int position) {
        return ((Ask) asks(list).getItem(position)).getId();
    }

    @Test
    public void emptyListShowsEmptyText() throws Exception {
        TestSupport.deadServer();
        try {
            MainActivity activity = Screens.start().get();
            View page = Screens.tab(activity, R.id.main_tab_ask);
            final TextView footer = (TextView) page.findViewById(R.id.listview_foot_more);
            TestSupport.waitFor(() -> footer.getText().toString().equals("暂无数据"));
            // an empty page leaves the list empty: the empty text, not "all loaded"
            AskFragment ask = (AskFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
            // An empty result handed straight to the fragment must keep the empty text rather than
            // switch to the all-loaded text.
            ask.handleLoadedAsks(new ArrayList<Ask>(), 2);
            assertEquals("暂无数据", footer.getText().toString());
            assertEquals(4, ask.listView.getTag());
        } finally {
            // Runs in finally so the server is up again even when an assertion fails.
            TestSupport.startServer();
        }
    }
}
