/*
 * Practice record upload step of the new home fragment's chain. Success toasts the uploaded count
 * and an error toasts the message. In both cases syncWrongQuestions runs next.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.loader.UploadAnswersTask;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 练习记录备份完成后接着备份错题.
 */
class UploadAnswersCallback implements UploadAnswersTask.UploadListener {
  final HomeFragmentNew fragment;

  UploadAnswersCallback(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart(String msg) {
    LogUtil.log(msg);
  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(fragment.getActivity(), msg);
    fragment.syncWrongQuestions();
  }

  @Override
  public void onUploadResult(int count) {
    ToastUtil.show(fragment.getActivity(), "已备份" + count + "条练习记录");
    fragment.syncWrongQuestions();
  }
}
