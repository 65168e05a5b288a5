/*
 * Click handler for the top-right message button of the new home fragment; it passes the
 * fragment's activity to HomeActions.showUnreadNotices, which toasts the unread count.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 右上角消息按钮: 显示未读消息数.
 */
class HeadRightClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  HeadRightClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.showUnreadNotices(fragment.getActivity());
  }
}
