/*
 * Click handler for clearing cached questions. While DecompressionActivity.downloading is set it
 * refuses with a toast. Otherwise it opens a confirm dialog whose ClearCacheConfirmListener does
 * the deletion.
 */
package com.brabelio.exam.activity;

import android.view.View;

import com.brabelio.lib.dialog.ConfirmDialog;
import com.brabelio.lib.util.ToastUtil;

class ClearCacheClickListener implements View.OnClickListener {
    final DecompressionActivity activity;

    ClearCacheClickListener(DecompressionActivity decompressionActivity) {
        this.activity = decompressionActivity;
    }

    @Override
    public void onClick(View v) {
        // CategoryDownloadCallback clears this flag on finish or error, so the button works again
        // once the current category ends.
        if (this.activity.downloading) {
            ToastUtil.show(this.activity.app, "正在下载最新数据，无法清除数据.");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this.activity);
        dialog.setContent("清空缓存后将丢失本手机中的题目数据，您确定要这么做？");
        dialog.setOnConfirmListener(new ClearCacheConfirmListener(this));
        dialog.show();
    }
}
