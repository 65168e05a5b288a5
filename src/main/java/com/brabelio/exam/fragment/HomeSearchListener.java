/*
 * Search button of the old home fragment; it hands the raw search box text to HomeActions.search,
 * which trims it and rejects empty input.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 搜索题目.
 */
class HomeSearchListener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeSearchListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.search(fragment.getActivity(), fragment.searchValue.getText().toString());
  }
}
