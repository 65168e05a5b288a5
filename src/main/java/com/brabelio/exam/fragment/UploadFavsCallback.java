/*
 * Last step of the new home fragment's sync chain: it toasts either the uploaded favorites count
 * with a completion note or the error, and it starts no further step.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.loader.UploadFavsTask;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 收藏备份完成, 数据同步结束.
 */
class UploadFavsCallback implements UploadFavsTask.FavUploadListener {
  final HomeFragmentNew fragment;

  UploadFavsCallback(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart(String msg) {
    LogUtil.log(msg);
  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(fragment.getActivity(), msg);
  }

  @Override
  public void onFavUploadResult(int count) {
    ToastUtil.show(fragment.getActivity(), "已备份" + count + "条收藏, 数据同步完成");
  }
}
