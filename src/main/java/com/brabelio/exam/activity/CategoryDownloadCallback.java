/*
 * Listener that unpacks question categories one at a time for DecompressionActivity. Each finish
 * removes the category from the activity's shared list, increments processedCount and starts the
 * new list head, so the categories run in sequence until the list is empty. Errors also count as
 * processed and clear the downloading flag, but they start no next category. When the list
 * empties, the download_all_questions preference is set to true, and DownloadClickListener reads
 * that flag to refuse a repeat download.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.loader.QuestionLoader;
import com.brabelio.lib.bean.Category;
import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.util.PreferenceUtil;

import java.text.DecimalFormat;

class CategoryDownloadCallback implements QuestionLoader.QuestionListener {
    private final DecompressionActivity activity;
    final Category category;

    CategoryDownloadCallback(DecompressionActivity decompressionActivity, Category category) {
        this.activity = decompressionActivity;
        this.category = category;
    }

    @Override
    public void onStart(String msg) {
        activity.adapter.appendMessage("分类[" + this.category.getName()
                + "]开始解压");
    }

    @Override
    public void onError(String msg) {
        // The failed category stays in categories, and nothing here starts the next one.
        activity.processedCount++;
        activity.adapter.appendMessage(msg);
        activity.downloading = false;
    }

    @Override
    public void onFinished() {
        activity.downloading = false;
        activity.processedCount++;
        // This removal must come before the percentage so that processed plus remaining equals the
        // total: with 10 categories, after the third finish it is 3*100/(3+7) = 30.00%.
        activity.categories.remove(this.category);
        // Percentage of processed categories
        String percent = "<font color='red'>" + new DecimalFormat("0.00").format((float) (activity.processedCount * 100) / (activity.processedCount + activity.categories.size()))
                + "%</font>";
        activity.adapter.appendMessage("分类[" + this.category.getName() + "]解压完成["
                + percent + "]");
        // Taking index 0 is correct because every finished category has already been removed
        // above.
        if (activity.categories.size() > 0) {
            activity.startDownload((Category) activity.categories.get(0));
            return;
        }
        activity.adapter.appendMessage("全部解压完成,数据存放于手机内存（SD卡)中以节省流量。");
        PreferenceUtil.putBoolean(activity.app, "download_all_questions", true);
    }

    @Override
    public void onPage(QuestionList questionList, int loadedCount, int totalCount) {
    }
}
