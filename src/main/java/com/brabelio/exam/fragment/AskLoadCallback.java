/*
 * Drives the list's footer and its tag state around one AskListLoader request. onStart marks the
 * list as loading. onError shows the message and settles the tag and footer text by whether any
 * asks are already shown. onSuccess passes the page and this callback's action to the fragment.
 */
package com.brabelio.exam.fragment;

import android.view.View;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Ask;
import com.brabelio.lib.net.loader.AskListLoader;
import com.brabelio.lib.util.ToastUtil;

import java.util.ArrayList;

/**
 * 一页提问加载完成后交给 AskFragment 合并; action 2 为刷新, 3 为加载更多.
 */
class AskLoadCallback implements AskListLoader.Listener {
  final AskFragment fragment;
  final int action;

  AskLoadCallback(AskFragment fragment, int action) {
    this.fragment = fragment;
    this.action = action;
  }

  @Override
  public void onStart(String msg) {
    // 2 表示正在加载, 滚动时不再发起请求
    fragment.listView.setTag(2);
    fragment.footerText.setText(R.string.load_ing);
    fragment.footerProgress.setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(fragment.getActivity(), msg);
    // Tag 4 marks an empty list, and AskScrollListener only pages when the tag is 1, so no more
    // pages are requested. When asks are present, tag 1 lets the next scroll stop try again.
    if (fragment.asks.isEmpty()) {
      fragment.listView.setTag(4);
      fragment.footerText.setText(R.string.load_empty);
    } else {
      fragment.listView.setTag(1);
      fragment.footerText.setText(R.string.load_more);
    }
    // Both the pull header and the footer spinner are reset here, whichever of the two started the
    // request.
    fragment.listView.onRefreshComplete();
    fragment.footerProgress.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(ArrayList<Ask> asks) {
    // 已有的提问按 id 被新加载的替换, 刷新不必先清空列表
    fragment.handleLoadedAsks(asks, action);
  }
}
