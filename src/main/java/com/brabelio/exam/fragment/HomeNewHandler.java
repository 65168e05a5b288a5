/*
 * Handler for the new home fragment that ignores each message's contents and calls updateCountdown
 * for every message it receives.
 */
package com.brabelio.exam.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 倒计时定时任务每秒发来一条消息, 在主线程刷新考试倒计时.
 */
class HomeNewHandler extends Handler {
  final HomeFragmentNew fragment;

  HomeNewHandler(HomeFragmentNew fragment) {
    // Binding to the main looper runs each update on the UI thread, whichever thread sends the
    // message.
    super(Looper.getMainLooper());
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    fragment.updateCountdown();
  }
}
