package com.brabelio.exam.fragment;

import com.brabelio.lib.loader.UploadFavsTask;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 收藏备份完成后接着备份错题.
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
    fragment.syncWrongQuestions();
  }

  @Override
  public void onFavUploadResult(int result) {
    ToastUtil.show(fragment.getActivity(), "已备份" + result + "条收藏");
    fragment.syncWrongQuestions();
  }
}
