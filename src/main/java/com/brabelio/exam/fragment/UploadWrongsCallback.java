/*
 * Wrong-question upload step of the new home fragment's chain. Success toasts the count and an
 * error toasts the message. In both cases syncFavorites runs next.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.net.loader.UploadWrongsTask;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 错题备份完成后接着备份收藏.
 */
class UploadWrongsCallback implements UploadWrongsTask.Listener {
  final HomeFragmentNew fragment;

  UploadWrongsCallback(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart(String msg) {
    LogUtil.log(msg);
  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(fragment.getActivity(), msg);
    fragment.syncFavorites();
  }

  @Override
  public void onSuccess(int count) {
    ToastUtil.show(fragment.getActivity(), "已备份" + count + "道错题");
    fragment.syncFavorites();
  }
}
