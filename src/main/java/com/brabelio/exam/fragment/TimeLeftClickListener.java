/*
 * Countdown text of the new home fragment; a click opens the fragment's exam date dialog through
 * showExamTimeDialog.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 点击倒计时文字: 输入考试日期.
 */
class TimeLeftClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  TimeLeftClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.showExamTimeDialog();
  }
}
