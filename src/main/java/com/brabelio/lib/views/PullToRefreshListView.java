/*
 * A small state machine in onTouchEvent moves from DONE through PULL_TO_REFRESH and
 * RELEASE_TO_REFRESH to REFRESHING, and onRefreshComplete returns it to DONE. onScroll and
 * onScrollStateChanged only record the first visible row and the scroll state, which ACTION_DOWN
 * reads to decide whether a pull may start. The header is shown, grown and hidden only by changing
 * its top padding.
 */
package com.brabelio.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新的列表: 列表在顶部时向下拉过表头的高度, 松开后通知 OnRefreshListener,
 * 刷新完成后由调用者执行 onRefreshComplete().
 * 表头占第 0 行, 所以数据从第 1 行开始.
 * 滚动事件由使用者的 OnScrollListener 转交给 onScroll / onScrollStateChanged.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;
	/** 手指移动距离与表头露出距离的比例 */
	private static final int RATIO = 2;

	private TextView headerView;
	private int headerHeight;
	/**
	 * This is 15 dp in pixels, used for both the top and bottom padding of the header: 30 px at
	 * density 2.
	 */
	private int padding;
	private int state = DONE;
	private int firstItemIndex;
	private int scrollState = SCROLL_STATE_IDLE;
	/** 本次拖动的起点, -1 表示本次拖动不是下拉 */
	private float startY = -1;
	private OnRefreshListener refreshListener;

	public interface OnRefreshListener {
		void onRefresh();
	}

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		padding = (int) (15 * context.getResources().getDisplayMetrics().density);
		headerView.setPadding(0, padding, 0, padding);
		headerView.setText("下拉可以刷新");
		// measure(0, 0) is an unspecified measure, so headerHeight is the text height plus both
		// paddings; at density 2 with a 40 px line, that is 30 + 40 + 30 = 100 px.
		headerView.measure(0, 0);
		headerHeight = headerView.getMeasuredHeight();
		// A top padding of padding - headerHeight pushes the header out of sight before it is
		// added as a non-selectable row.
		showHeader(-headerHeight);
		addHeaderView(headerView, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/** 刷新完成, 收起表头 */
	public void onRefreshComplete() {
		state = DONE;
		headerView.setText("下拉可以刷新");
		showHeader(-headerHeight);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			// A fling still in progress also rules out a pull, because the list is still moving.
			case MotionEvent.ACTION_DOWN:
				// 只有列表停在顶部时才能下拉
				startY = (firstItemIndex == 0 && scrollState != SCROLL_STATE_FLING) ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// While REFRESHING, moves are ignored until onRefreshComplete resets the state.
				if (startY >= 0 && state != REFRESHING) {
					// Finger travel is halved: moving 240 px down gives pulled 120, which reaches
					// RELEASE_TO_REFRESH with a 100 px header.
					int pulled = (int) (event.getY() - startY) / RATIO;
					if (pulled > 0) {
						state = pulled >= headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
						headerView.setText(state == RELEASE_TO_REFRESH ? "松开可以刷新" : "下拉可以刷新");
						// A top padding of pulled - headerHeight + padding makes the header
						// exactly pulled pixels tall.
						showHeader(pulled - headerHeight);
						setSelection(0);
						// Returning true keeps the list from scrolling while the header grows, and
						// setSelection(0) keeps the header row at the top.
						return true;
					}
					// Moving back above the start point hides the header and lets the move reach
					// the list as a normal scroll.
					state = DONE;
					showHeader(-headerHeight);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				if (state == RELEASE_TO_REFRESH) {
					state = REFRESHING;
					headerView.setText("正在刷新...");
					// showHeader(0) keeps the whole header in view until onRefreshComplete, even
					// when no listener is set.
					showHeader(0);
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				} else if (state == PULL_TO_REFRESH) {
					// A pull that stopped short of the header height springs back without a
					// refresh.
					state = DONE;
					showHeader(-headerHeight);
				} else {
					// No pull took place, so the list gets the event unchanged and taps work as
					// usual.
					break;
				}
				// 下拉不是点击: 列表只见过按下, 松开会点中手指下的一行, 所以交给它的是取消
				event.setAction(MotionEvent.ACTION_CANCEL);
				break;
		}
		return super.onTouchEvent(event);
	}

	/** top 为负时表头向上收起 */
	private void showHeader(int top) {
		// Only the top padding moves, and the bottom one stays fixed.
		headerView.setPadding(0, top + padding, 0, padding);
	}
}
