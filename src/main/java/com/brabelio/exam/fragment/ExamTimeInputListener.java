/*
 * Stores the entered text as the fragment's exam time, then submits it and refreshes the
 * countdown. The value is stored first, so both later calls read the new one.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.dialog.InputDialog;

/**
 * 保存输入的考试日期, 提交到服务器并立即刷新倒计时.
 */
class ExamTimeInputListener implements InputDialog.OnInputListener {
  final HomeFragmentNew fragment;

  ExamTimeInputListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(String value) {
    fragment.examTime = value;
    fragment.submitExamTime();
    fragment.updateCountdown();
  }
}
