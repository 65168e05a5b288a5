/*
 * Opens a ConfirmDialog in the fragment's activity, titled with the clicked ask's title and
 * showing its content.
 */
package com.brabelio.exam.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brabelio.lib.bean.Ask;
import com.brabelio.lib.dialog.ConfirmDialog;

/**
 * 点击一条提问: 在对话框中显示提问的全文.
 */
class AskItemClickListener implements AdapterView.OnItemClickListener {
  final AskFragment fragment;

  AskItemClickListener(AskFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // 表头和脚部不是提问
    Object item = parent.getItemAtPosition(position);
    // The row is read through the parent, not by indexing the asks list, so header offsets never
    // have to be subtracted from the position.
    if (item instanceof Ask) {
      ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
      dialog.setTitle(((Ask) item).getTitle());
      dialog.setContent(((Ask) item).getContent());
      dialog.show();
    }
  }
}
