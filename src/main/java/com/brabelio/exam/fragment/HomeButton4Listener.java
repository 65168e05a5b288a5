/*
 * Click handler for the old home fragment's fourth button; it passes index 3 to
 * HomeActions.openScreen, so it follows the order of SCREENS.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 首页按钮4(优惠券): 打开 CouponListActivity.
 */
class HomeButton4Listener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeButton4Listener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.openScreen(fragment.getActivity(), 3);
  }
}
