/*
 * Scan button of the new home fragment; HomeActions.startScan only shows a toast that scanning is
 * not supported, and no scanner is started.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 扫码: 交给手机上的扫码程序.
 */
class SearchScanClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  SearchScanClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.startScan(fragment.getActivity());
  }
}
