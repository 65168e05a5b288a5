/*
 * Microphone button of the new home fragment; it calls startListening on the fragment's
 * speechHelper and does not handle the recognized text itself.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 麦克风: 语音输入搜索内容, 结果由 HomeVoiceInputListener 填入搜索框.
 */
class SearchMicClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  SearchMicClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.speechHelper.startListening();
  }
}
