/*
 * Gives subclasses the application as an AppContext once the fragment is attached.
 */
package com.brabelio.lib.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.brabelio.lib.core.AppContext;

/**
 * 页面碎片的基类: 依附到界面时取得应用全局对象.
 */
public class BaseFragment extends Fragment {
  protected AppContext context;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The field is null before attach, and the cast fails unless the app's Application is an
    // AppContext.
    context = (AppContext) activity.getApplication();
  }
}
