/*
 * Top-left button of the old home fragment. It uploads every practice record returned by
 * PracticeDao through UploadAnswersTask and acts as the task's own listener, toasting the count or
 * the error. Nothing is chained after the upload, unlike the new fragment's sync.
 */
package com.brabelio.exam.fragment;

import android.view.View;

import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.loader.UploadAnswersTask;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 左上角同步按钮: 旧首页没有同步的各个步骤, 只备份练习记录.
 */
class HomeLeftButtonListener implements View.OnClickListener, UploadAnswersTask.UploadListener {
  final HomeFragment fragment;

  HomeLeftButtonListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The activity's Application is cast to AppContext. Records are read at click time, so each
    // click uploads the current set.
    UploadAnswersTask task = new UploadAnswersTask((AppContext) fragment.getActivity().getApplication(),
            PracticeDao.getRecords());
    // The listener is set before submit, so callbacks from the task reach this object.
    task.setListener(this);
    task.submit();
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
  public void onUploadResult(int count) {
    ToastUtil.show(fragment.getActivity(), "已备份" + count + "条练习记录");
  }
}
