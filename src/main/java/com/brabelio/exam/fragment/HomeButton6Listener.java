/*
 * Click handler for the old home fragment's sixth button; index 5 is the last valid position in
 * HomeActions.SCREENS, so it must stay in range.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 首页按钮6(修改密码): 打开 ChangePasswordActivity.
 */
class HomeButton6Listener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeButton6Listener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.openScreen(fragment.getActivity(), 5);
  }
}
