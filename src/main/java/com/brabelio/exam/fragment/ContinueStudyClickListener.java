/*
 * A click passes the fragment's current activity to HomeActions.continueStudy, which does the
 * work.
 */
package com.brabelio.exam.fragment;

import android.view.View;

/**
 * 继续学习: 提示上次练习的分类.
 */
class ContinueStudyClickListener implements View.OnClickListener {
  final HomeFragmentNew fragment;

  ContinueStudyClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    HomeActions.continueStudy(fragment.getActivity());
  }
}
