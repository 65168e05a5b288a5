/*
 * A pull-down calls loadAsks for page 1 with action 2, the refresh action that AskLoadCallback
 * passes on to the fragment.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.views.PullToRefreshListView;

/**
 * 下拉刷新: 重新加载第一页, 替换原有的列表.
 */
class AskRefreshListener implements PullToRefreshListView.OnRefreshListener {
  final AskFragment fragment;

  AskRefreshListener(AskFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadAsks(1, 2);
  }
}
