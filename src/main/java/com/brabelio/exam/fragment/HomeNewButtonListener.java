/*
 * One click handler shared by the six new-home buttons: it looks up the clicked view's id in
 * BUTTONS and passes the matching index to HomeActions.openScreen.
 */
package com.brabelio.exam.fragment;

import android.view.View;

import com.brabelio.exam.R;

/**
 * 首页六个按钮共用的监听, 按被点击的按钮打开对应界面.
 */
class HomeNewButtonListener implements View.OnClickListener {
  /**
   * The order must match HomeActions.SCREENS. For example, newhome_btn_3 sits at index 2 and opens
   * CoinHistoryListActivity.
   */
  private static final int[] BUTTONS = { R.id.newhome_btn_1, R.id.newhome_btn_2, R.id.newhome_btn_3,
          R.id.newhome_btn_4, R.id.newhome_btn_5, R.id.newhome_btn_6 };
  final HomeFragmentNew fragment;

  HomeNewButtonListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // An id that is not in BUTTONS opens nothing.
    for (int i = 0; i < BUTTONS.length; i++) {
      if (BUTTONS[i] == v.getId()) {
        HomeActions.openScreen(fragment.getActivity(), i);
      }
    }
  }
}
