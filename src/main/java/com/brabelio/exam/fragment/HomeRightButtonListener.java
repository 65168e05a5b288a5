/*
 * Top-right button of the old home fragment; it delegates to HomeActions.showUnreadNotices, which
 * reads the unread count from NoticeDao.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 右上角消息按钮: 显示未读消息数.
 */
class HomeRightButtonListener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeRightButtonListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.showUnreadNotices(fragment.getActivity());
  }
}
