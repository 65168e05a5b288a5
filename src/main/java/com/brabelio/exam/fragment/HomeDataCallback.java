/*
 * Listener for the home data load of the new home fragment. It moves the sync chain on to notices
 * whether the load succeeded or failed, so a failure here does not stop the later steps. On
 * success it updates the fragment's state and views before moving on.
 */
package com.brabelio.exam.fragment;

import com.brabelio.exam.adapter.CategoryAdapter;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.db.ConfigDao;
import com.brabelio.lib.net.loader.HomeDataLoader;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;
import com.brabelio.lib.util.UiUtil;

/**
 * 首页数据同步完成: 取用户的考试日期, 刷新分类列表并检查题目更新, 接着同步通知.
 */
class HomeDataCallback implements HomeDataLoader.Listener {
  final HomeFragmentNew fragment;

  HomeDataCallback(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart(String msg) {
    LogUtil.log(msg);
  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(fragment.getActivity(), msg);
    // Notices still sync after a failed home load, which keeps the rest of the chain running.
    fragment.syncNotices();
  }

  @Override
  public void onSuccess(int count) {
    // The fragment's current examTime is passed as the fallback, so it is kept when no
    // user_exam_time value is stored.
    fragment.examTime = ConfigDao.getValue("user_exam_time", fragment.examTime);
    fragment.categoryList.setAdapter(new CategoryAdapter(fragment.getActivity(), CategoryDao.getAll()));
    // Runs after the new adapter is set, so the fitted height is based on the fresh category list.
    UiUtil.fitListViewHeight(fragment.categoryList);
    fragment.checkDataUpdate(fragment.getActivity(), true);
    ToastUtil.show(fragment.getActivity(), "首页数据已同步");
    fragment.syncNotices();
  }
}
