/*
 * Runs the question download screen end to end against the local server with two seeded
 * categories. It checks the message list, the question table and the stored download_all_questions
 * flag. The single test depends on its order: a first download, a refused clear during it, refused
 * repeats, a confirmed clear, then a second download whose progress text is checked.
 */
package com.brabelio.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.db.DaoSupport;
import com.brabelio.lib.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 题库下载: 逐个分类下载, 只下载一次; 清除缓存需要确认, 下载中不能清除.
 */
@RunWith(RobolectricTestRunner.class)
public class DecompressionActivityTest {

    static int questionCount() {
        // Counts question rows directly in the app's database, apart from what the screen shows.
        return DaoSupport.queryInt("SELECT count(*) FROM app_question");
    }

    static String lastMessage(DecompressionActivity activity) {
        // The newest message is the adapter's last item.
        return activity.adapter.getItem(activity.adapter.getCount() - 1).toString();
    }

    @Test
    public void downloadsEveryCategoryOnceAndClearsOnConfirm() {
        TestSupport.startServer();
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        // Two top-level categories of the seeded server: 250 questions (3 pages) and 4.
        String sql = "INSERT INTO app_category (id, name, parentId) VALUES (?, ?, ?)";
        AppContext.getDatabase().execSQL(sql, new Object[] { 1, "综合练习", 0 });
        AppContext.getDatabase().execSQL(sql, new Object[] { 2, "判断专项", 0 });
        DecompressionActivity activity = Robolectric.buildActivity(DecompressionActivity.class).setup().get();

        activity.findViewById(R.id.decompression_download).performClick();
        // downloading is already true right after the click, so the clear below meets a download
        // in progress.
        assertTrue(activity.downloading);
        activity.findViewById(R.id.decompression_clear).performClick();
        TestSupport.waitFor(() -> "正在下载最新数据，无法清除数据.".equals(ShadowToast.getTextOfLatestToast()));
        // The run is done when the flag is off and the category list has emptied.
        TestSupport.waitFor(() -> !activity.downloading && activity.categories.isEmpty());
        assertEquals("全部解压完成,数据存放于手机内存（SD卡)中以节省流量。", lastMessage(activity));
        // 254 = 250 + 4, the questions of both categories.
        assertEquals(254, questionCount());
        // A default of false here means only a stored true passes.
        assertTrue(PreferenceUtil.getBoolean(app, "download_all_questions", false));

        activity.findViewById(R.id.decompression_download).performClick();
        assertTrue(lastMessage(activity).startsWith("若要重新下载"));
        // A later visit to the screen is told the download was done.
        DecompressionActivity again = Robolectric.buildActivity(DecompressionActivity.class).setup().get();
        // A new screen also refuses, and downloading stays false.
        again.findViewById(R.id.decompression_download).performClick();
        assertEquals("无需重复下载", lastMessage(again));
        assertFalse(again.downloading);

        // cleared and downloaded again on the first screen: the percentages count this run only
        activity.findViewById(R.id.decompression_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rows are still there while the dialog is open, so clearing needs the confirm.
        assertEquals(254, questionCount());
        dialog.findViewById(R.id.confirm_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("删除成功", lastMessage(activity));
        assertEquals(0, questionCount());
        // Reading with a default of true returns false only if false was stored.
        assertFalse(PreferenceUtil.getBoolean(app, "download_all_questions", true));

        // Messages before this index belong to the first run.
        int start = activity.adapter.getCount();
        activity.findViewById(R.id.decompression_download).performClick();
        TestSupport.waitFor(() -> !activity.downloading && activity.categories.isEmpty());
        assertEquals(254, questionCount());
        // start + 1 is this run's second message, the first category's completion: one of two
        // categories done gives 50.00%.
        assertEquals("分类[综合练习]解压完成[50.00%]", activity.adapter.getItem(start + 1).toString());
    }
}
