/*
 * Click handler that starts unpacking the top-level question categories on DecompressionActivity.
 * It loads the categories with parent 0 only when the activity's list is null, resets
 * processedCount and starts the first one, and CategoryDownloadCallback chains the rest. A
 * non-null list or a download_all_questions flag already set blocks a repeat and tells the user to
 * clear the cache first. ClearCacheConfirmListener does that clearing by nulling the list and
 * resetting the flag.
 */
package com.brabelio.exam.activity;

import android.view.View;

import com.brabelio.lib.bean.Category;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.util.PreferenceUtil;
import com.brabelio.lib.util.ToastUtil;

class DownloadClickListener implements View.OnClickListener {
    private final DecompressionActivity activity;

    DownloadClickListener(DecompressionActivity decompressionActivity) {
        this.activity = decompressionActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.downloading) {
            this.activity.adapter.appendMessage("正在下载...");
            ToastUtil.show(this.activity.app, "正在下载...");
            return;
        }
        boolean packageUnzipped = PreferenceUtil.getBoolean(this.activity.app, "download_all_questions", false);
        // Null is the state ClearCacheConfirmListener leaves. Once loaded, the list stays
        // non-null, so later clicks fall through to the message at the end.
        if (this.activity.categories == null) {
            this.activity.categories = CategoryDao.listByParent(0);
            // An empty result returns without a message but leaves categories non-null, so the
            // next click shows the clear-cache message.
            if (this.activity.categories == null || this.activity.categories.size() <= 0) {
                return;
            }
            if (!packageUnzipped) {
                // Resetting the count makes the percentages in CategoryDownloadCallback start from
                // zero.
                this.activity.processedCount = 0;
                this.activity.startDownload((Category) this.activity.categories.get(0));
                return;
            } else {
                this.activity.adapter.appendMessage("无需重复下载");
                ToastUtil.show(this.activity.app, "无需重复下载");
                return;
            }
        }
        this.activity.adapter.appendMessage("若要重新下载，请先点击 清除题目缓存 ，再重新下载最新数据。");
        ToastUtil.show(this.activity.app, "若要重新下载，请先点击 清除题目缓存 ，再重新下载最新数据。");
    }
}
