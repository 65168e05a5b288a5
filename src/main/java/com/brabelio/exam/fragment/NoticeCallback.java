/*
 * Notice sync step of the new home fragment's chain. A result is stored through NoticeDao before
 * its size is toasted, then syncNotes runs. An error skips the save but still continues to
 * syncNotes.
 */
package com.brabelio.exam.fragment;

import com.brabelio.lib.bean.NoticeList;
import com.brabelio.lib.db.NoticeDao;
import com.brabelio.lib.loader.NoticeLoader;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 通知同步完成: 保存通知, 接着同步笔记.
 */
class NoticeCallback implements NoticeLoader.NoticeListener {
  final HomeFragmentNew fragment;

  NoticeCallback(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart(String msg) {
    LogUtil.log(msg);
  }

  @Override
  public void onError(String msg) {
    ToastUtil.show(fragment.getActivity(), msg);
    fragment.syncNotes();
  }

  @Override
  public void onResult(NoticeList list) {
    // Saved before the chain moves on, so the notices are stored locally before notes begin
    // syncing.
    NoticeDao.saveAll(list.getList());
    ToastUtil.show(fragment.getActivity(), "收到" + list.getList().size() + "条消息");
    fragment.syncNotes();
  }
}
