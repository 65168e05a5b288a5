/*
 * Click handler for the old home fragment's second button; index 1 in HomeActions.SCREENS decides
 * the activity it starts.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 首页按钮2(签到): 打开 CheckInActivity.
 */
class HomeButton2Listener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeButton2Listener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.openScreen(fragment.getActivity(), 1);
  }
}
