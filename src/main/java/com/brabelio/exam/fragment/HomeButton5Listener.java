/*
 * Click handler for the old home fragment's fifth button; it passes index 4 to
 * HomeActions.openScreen, so it follows the order of SCREENS.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 首页按钮5(高级设置): 打开 AdvanceSettingActivity.
 */
class HomeButton5Listener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeButton5Listener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.openScreen(fragment.getActivity(), 4);
  }
}
