/*
 * Click handler for the old home fragment's third button; it passes index 2 to
 * HomeActions.openScreen, so it follows the order of SCREENS.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 首页按钮3(金币记录): 打开 CoinHistoryListActivity.
 */
class HomeButton3Listener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeButton3Listener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.openScreen(fragment.getActivity(), 2);
  }
}
