/*
 * Receives voice recognition callbacks for the new home fragment. Errors and a failed
 * initialization are toasted. A recognized result replaces the text in the fragment's search box.
 */
package com.brabelio.exam.fragment;

import com.brabelio.exam.data.VoiceInput;
import com.brabelio.lib.util.ToastUtil;

/**
 * 语音识别的结果填入搜索框.
 */
class HomeVoiceInputListener implements VoiceInput.VoiceInputListener {
  final HomeFragmentNew fragment;

  HomeVoiceInputListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String err) {
    ToastUtil.show(fragment.getActivity(), err);
  }

  @Override
  public void onInitResult(boolean successful) {
    // A successful initialization shows nothing.
    if (!successful) {
      ToastUtil.show(fragment.getActivity(), "语音识别初始化失败");
    }
  }

  @Override
  public void onResult(String result) {
    fragment.searchValue.setText(result);
    // Places the cursor after the inserted text, so further typing appends to it.
    fragment.searchValue.setSelection(result.length());
  }
}
