/*
 * Tips bar of the new home fragment; HomeActions.openVideoApp launches the package named by the
 * videoapp config, or its market page.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 提示栏: 打开配置的视频学习应用.
 */
class TipsClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  TipsClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.openVideoApp(fragment.getActivity());
  }
}
