/*
 * Click handler for the top-left sync button of the new home fragment: it calls syncHomeData on
 * the fragment it holds, which starts the fragment's chained sync.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 左上角同步按钮. bindViews 随后换成 HeadLeftClickListener, 两者做同一件事.
 */
class HeadLeftFirstListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  HeadLeftFirstListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // 依次同步首页数据、通知、笔记、练习记录、收藏和错题
    fragment.syncHomeData();
  }
}
