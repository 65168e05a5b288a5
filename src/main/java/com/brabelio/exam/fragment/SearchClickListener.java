/*
 * Search button of the new home fragment; it hands the raw search box text to HomeActions.search,
 * which trims it and rejects empty input.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 搜索题目.
 */
class SearchClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  SearchClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.search(fragment.getActivity(), fragment.searchValue.getText().toString());
  }
}
