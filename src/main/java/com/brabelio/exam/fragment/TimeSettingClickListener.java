/*
 * Countdown settings button of the new home fragment; a click opens the same exam date dialog
 * through showExamTimeDialog.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 倒计时设置按钮: 输入考试日期.
 */
class TimeSettingClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  TimeSettingClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.showExamTimeDialog();
  }
}
