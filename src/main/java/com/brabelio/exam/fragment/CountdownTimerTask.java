/*
 * Each run sends an empty message with what 0 to the fragment's uiHandler. How often it runs
 * depends on how the task is scheduled on its Timer.
 */
package com.brabelio.exam.fragment;

import java.util.TimerTask;

/**
 * 每秒触发一次, 通知 uiHandler 刷新倒计时.
 */
class CountdownTimerTask extends TimerTask {
  final HomeFragmentNew fragment;

  CountdownTimerTask(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // 定时器线程不能改界面, 交给主线程的 uiHandler
    fragment.uiHandler.sendEmptyMessage(0);
  }
}
