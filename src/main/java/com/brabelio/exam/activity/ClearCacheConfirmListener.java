/*
 * Runs the cache wipe after the user confirms. It deletes all questions through QuestionDao,
 * resets download_all_questions and nulls the activity's category list, so the next
 * DownloadClickListener click reloads the categories and starts over.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.dao.QuestionDao;
import com.brabelio.lib.dialog.ConfirmDialog;
import com.brabelio.lib.util.PreferenceUtil;

class ClearCacheConfirmListener implements ConfirmDialog.OnConfirmListener {
    private final ClearCacheClickListener outer;

    ClearCacheConfirmListener(ClearCacheClickListener clearCacheClickListener) {
        this.outer = clearCacheClickListener;
    }

    @Override
    public void onResult(int which) {
        // Only which == 1 counts as confirmation; any other value does nothing.
        if (which == 1) {
            this.outer.activity.adapter.appendMessage("开始删除数据");
            QuestionDao.deleteAll();
            PreferenceUtil.putBoolean(this.outer.activity.app, "download_all_questions", false);
            // DownloadClickListener checks for null, not for an empty list, before it reloads
            // categories.
            this.outer.activity.categories = null;
            this.outer.activity.adapter.appendMessage("删除成功");
        }
    }

    @Override
    public void onClose() {
    }
}
