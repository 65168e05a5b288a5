/*
 * Title click handler of the new home fragment; HomeActions.showAppInfo toasts the app name with
 * the installed version name.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 点击标题显示应用名称和版本.
 */
class HomeNewTitleClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  HomeNewTitleClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.showAppInfo(fragment.getActivity());
  }
}
