/*
 * Click handler for the old home fragment's first button; it passes index 0 to
 * HomeActions.openScreen, so reordering SCREENS changes what it opens.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 首页按钮1(解压题库): 打开 DecompressionActivity.
 */
class HomeButton1Listener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeButton1Listener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.openScreen(fragment.getActivity(), 0);
  }
}
