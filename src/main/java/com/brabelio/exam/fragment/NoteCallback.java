/*
 * Note sync step of the new home fragment's chain. The finished path and the error path both
 * continue to syncRecords, so a failed note sync does not stop the uploads that follow. Page
 * progress is only logged.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.loader.NoteLoader;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 笔记同步完成后接着备份练习记录.
 */
class NoteCallback implements NoteLoader.NoteListener {
  final HomeFragmentNew fragment;

  NoteCallback(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart(String msg) {
    LogUtil.log(msg);
  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(fragment.getActivity(), msg);
    fragment.syncRecords();
  }

  @Override
  public void onPage(int loadedCount, int totalCount) {
    LogUtil.log("笔记已同步" + loadedCount + "/" + totalCount);
  }

  @Override
  public void onFinished() {
    ToastUtil.show(fragment.getActivity(), "笔记已同步");
    fragment.syncRecords();
  }
}
