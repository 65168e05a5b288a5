/*
 * A click on the header's left button calls syncHomeData on the fragment, which carries out the
 * whole sync.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 左上角同步按钮: 开始数据同步.
 */
class HeadLeftClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  HeadLeftClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // 依次同步首页数据、通知、笔记、练习记录、收藏和错题
    fragment.syncHomeData();
  }
}
