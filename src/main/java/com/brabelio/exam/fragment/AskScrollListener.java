/*
 * Forwards every scroll event to the pull-to-refresh list so its own handling keeps working. When
 * scrolling stops with the footer as the last visible row and the list tag at 1, it sets the tag
 * to 2 and the footer to loading, then asks for the next page with action 3, which appends.
 */
package com.brabelio.exam.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.brabelio.exam.R;
import com.brabelio.lib.util.ValueUtil;

/**
 * 列表滚动到脚部时加载下一页.
 */
class AskScrollListener implements AbsListView.OnScrollListener {
  final AskFragment fragment;

  AskScrollListener(AskFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    fragment.listView.onScrollStateChanged(view, scrollState);
    // No paging happens while no asks are shown.
    if (!fragment.asks.isEmpty()) {
      boolean loadMore = false;
      try {
        // 脚部还没有显示时 getPositionForView 可能出错, 当作不加载
        loadMore = view.getPositionForView(fragment.footerView) == view.getLastVisiblePosition();
      } catch (Exception e) {
      }
      // 1 表示还有下一页
      if (loadMore && ValueUtil.toInt(fragment.listView.getTag()) == 1) {
        // The tag becomes 2 before the request starts, so further scroll stops cannot start a
        // second load until the callback sets it back.
        fragment.listView.setTag(2);
        fragment.footerText.setText(R.string.load_ing);
        fragment.footerProgress.setVisibility(View.VISIBLE);
        // 每页 20 条
        fragment.loadAsks(fragment.asks.size() / fragment.pageSize + 1, 3);
      }
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    fragment.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
  }
}
