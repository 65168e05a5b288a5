/*
 * Checks CommentView paging against the test server. With the server down, the first page fails
 * with a toast. Once the server is running, a footer click fetches page 1 again and shows both
 * comments. A second click fetches page 2, which is empty, so the two comments stay and
 * currentPage becomes 2.
 */
package com.brabelio.exam.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.lib.bean.Comment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 评论列表: 打开时取第一页, 点击底部取下一页并追加.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentViewTest {

	@Test
	public void footerLoadsNextPageAndAppends() throws Exception {
		TestSupport.deadServer();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final CommentView view = new CommentView(activity, 1); // 题目1的评论(服务器有2条)
		activity.setContentView(view);
		final TextView more = (TextView) view.footerView.findViewById(R.id.listview_foot_more);
		final String full = activity.getString(R.string.load_full);
		// 第1页失败: 加载更多重新请求第1页
		TestSupport.waitFor(() -> "网络访问失败,请稍候再试.".equals(ShadowToast.getTextOfLatestToast()));
		TestSupport.startServer();
		// No items are loaded yet, so the footer is at position 0 and the click retries page 1.
		view.performItemClick(view.footerView, 0, 0);
		TestSupport.waitFor(() -> full.equals(more.getText().toString()));
		assertEquals(2, view.getAdapter().getCount() - view.getFooterViewsCount());
		assertEquals("这题很简单.", ((Comment) view.getAdapter().getItem(0)).getContent());

		// With two comments loaded the footer is at position 2. Its text switches to loading right
		// away, before the asynchronous result arrives.
		view.performItemClick(view.footerView, 2, 0);
		assertEquals(activity.getString(R.string.load_ing), more.getText().toString());
		TestSupport.waitFor(() -> full.equals(more.getText().toString()));
		assertEquals(2, view.currentPage);
		// 第2页为空: 追加后仍是第1页的2条(不重取第1页, 也不清掉已有的)
		assertEquals(2, view.getAdapter().getCount() - view.getFooterViewsCount());
		assertEquals("注意看选项.", ((Comment) view.getAdapter().getItem(1)).getContent());
		// The footer click also shows its own toast, which is the latest one.
		assertEquals("您点击了加载更多", ShadowToast.getTextOfLatestToast());
	}
}
