/*
 * Reports the question download of one category, given by catId. Both finishing and failing clear
 * the fragment's pendingLoad flag. Only finishing marks the category updated in CategoryDao, so a
 * failed download leaves it unmarked.
 */
package com.brabelio.exam.fragment;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.loader.QuestionLoader;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 一个分类的题目下载完成后, 把分类的本地版本记为服务器版本.
 */
class QuestionLoadCallback implements QuestionLoader.QuestionListener {
  final HomeFragmentNew fragment;
  /**
   * Category id used in progress logs and passed to markUpdated.
   */
  final int catId;

  QuestionLoadCallback(HomeFragmentNew fragment, int catId) {
    this.fragment = fragment;
    this.catId = catId;
  }

  @Override
  public void onStart(String msg) {
    // The start message is toasted here, whereas the other callbacks in this package only log it.
    ToastUtil.show(fragment.getActivity(), msg);
  }

  @Override
  public void onError(String msg) {
    // Cleared on error as well as on finish, so the flag does not stay set after a failed
    // download.
    fragment.pendingLoad = false;
    ToastUtil.show(fragment.getActivity(), msg);
  }

  @Override
  public void onPage(QuestionList questionList, int loadedCount, int totalCount) {
    LogUtil.log("分类" + catId + "已下载" + loadedCount + "/" + totalCount);
  }

  @Override
  public void onFinished() {
    fragment.pendingLoad = false;
    // 本地题目已是服务器的版本
    CategoryDao.markUpdated(catId);
    ToastUtil.showWithIcon(fragment.getActivity(), "题目数据更新完成", R.drawable.icon_toast_good_white);
  }
}
