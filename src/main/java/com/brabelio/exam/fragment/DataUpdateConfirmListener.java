/*
 * When the dialog reports choice 1, every stored category whose new version is above its current
 * version has its questions downloaded through the fragment. Any other choice, or closing the
 * dialog, does nothing.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.bean.Category;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.dialog.ConfirmDialog;

/**
 * 确认更新后, 下载每个有新版本的分类的题目.
 */
class DataUpdateConfirmListener implements ConfirmDialog.OnConfirmListener {
  final HomeFragmentNew fragment;

  DataUpdateConfirmListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(int which) {
    if (which == 1) {
      for (Category category : CategoryDao.getAll()) {
        // For example, version 3 with new version 4 is downloaded, while equal versions are
        // skipped.
        if (category.getNewVersion() > category.getVersion()) {
          fragment.downloadQuestions(category.getId());
        }
      }
    }
  }

  @Override
  public void onClose() {
  }
}
